// Stand-in for JIDE's docking framework (com.jidesoft.docking.DockableFrame): a panel, known by its key, that a
// DockingManager places beside the workspace (in a tab group by side and index), floats in its own window,
// auto-hides behind a button, or hides.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class DockableFrame extends JPanel {
    public static final int STATE_DOCKED = 4;
    public static final int STATE_FLOATING = 1;
    public static final int STATE_AUTOHIDE = 2;
    public static final int STATE_HIDDEN = 0;

    private String key;
    private String title;
    private String tabTitle;
    private Icon frameIcon;
    private JMenuBar menuBar;
    private final JPanel content = new JPanel(new BorderLayout());
    private final JLabel titleBar = new JLabel();
    private int initMode = STATE_DOCKED;
    private int initSide = DockingManager.SIDE_SOUTH;
    private int initIndex;
    private int availableButtons;
    int state = STATE_DOCKED;
    boolean available = true;

    public DockableFrame(String key) {
        this(key, null);
    }

    public DockableFrame(String key, Icon icon) {
        super.setLayout(new BorderLayout());
        super.addImpl(titleBar, BorderLayout.NORTH, -1);
        super.addImpl(content, BorderLayout.CENTER, -1);
        frameIcon = icon;
        setKey(key);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        setName(key);
        if (title == null)
            setTitle(key);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleBar.setText(title);
    }

    public String getTabTitle() {
        return tabTitle != null ? tabTitle : title;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public Icon getFrameIcon() {
        return frameIcon;
    }

    public void setFrameIcon(Icon icon) {
        frameIcon = icon;
        titleBar.setIcon(icon);
    }

    public JMenuBar getJMenuBar() {
        return menuBar;
    }

    public void setJMenuBar(JMenuBar bar) {
        if (menuBar != null)
            content.remove(menuBar);
        menuBar = bar;
        if (bar != null)
            content.add(bar, BorderLayout.NORTH);
        content.revalidate();
    }

    void setShowTitleBar(boolean show) {
        titleBar.setVisible(show);
    }

    /** Components added to the frame go into its content area. */
    @Override
    protected void addImpl(Component comp, Object constraints, int index) {
        content.add(comp, constraints == null ? BorderLayout.CENTER : constraints, index);
    }

    @Override
    public void setLayout(LayoutManager layout) {
        if (content == null)
            super.setLayout(layout);
        else
            content.setLayout(layout);
    }

    public int getInitMode() {
        return initMode;
    }

    public void setInitMode(int mode) {
        initMode = mode;
        state = mode;
    }

    public int getInitSide() {
        return initSide;
    }

    public void setInitSide(int side) {
        initSide = side;
    }

    public int getInitIndex() {
        return initIndex;
    }

    public void setInitIndex(int index) {
        initIndex = index;
    }

    public int getAvailableButtons() {
        return availableButtons;
    }

    public void setAvailableButtons(int buttons) {
        availableButtons = buttons;
    }

    public boolean isFloated() {
        return state == STATE_FLOATING;
    }

    public boolean isAutohide() {
        return state == STATE_AUTOHIDE;
    }

    public boolean isDocked() {
        return state == STATE_DOCKED;
    }

    public boolean isHidden() {
        return state == STATE_HIDDEN || !available;
    }

    /** The stand-in never maximises a frame over the others. */
    public boolean isMaximized() {
        return false;
    }
}
