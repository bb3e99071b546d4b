/*
 * Shows an undecorated, non-modal dialog placed at an offset from its owner, listing CommandAction
 * entries in a JList. A mouse press, Space or Enter commits the list's current selection: the
 * chosen action is marked through a property, the others are cleared, and the window closes.
 * Losing focus also closes it. Stateful mode comes from the owner's data mode; it preselects the
 * default entry and runs the chosen action. Width comes from the renderer's preferred width, and
 * height from row height times entry count, each capped.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Undecorated popup window allowing a choice between a list of actions.
 */
public final class ActionListPopup extends EscapeDialog implements WindowFocusListener, ListSelectionListener {

    public static final String SELECTED_KEY = unnamed.z.l("");

    /**
     * Entries are shown in array order; indexes into this array match list indexes.
     */
    CommandAction[] actions;
    int selectedIndex;
    private JList list;
    float rowHeight = 16;
    int width = 10;
    public static final String STATE_KEY = unnamed.z.l("");
    public static final int SCROLL_EXTRA = 20;
    boolean stateful = false;
    Dialog owner = null;
    public boolean hasScrollBar = false;
    JList unusedList = null;
    private static int maxWidth = 500;
    private ListItemRenderer2 renderer = null;

    private int minScreenHeight() {
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int minHeight = devices[0].getConfigurations()[0].getBounds().height;

        for (int i = 1; i < devices.length; i++) {
            if (devices[i].getConfigurations()[0].getBounds().height < minHeight) {
                minHeight = (devices[i].getConfigurations()[0].getBounds().height);
            }
        }

        return minHeight;
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        selectedIndex = list.getSelectedIndex();
    }

    public ActionListPopup(final Dialog owner, final CommandAction[] actions, final int x, final int y) {
        super(owner, false);
        this.owner = owner;
        // The owner must be a CellFormat, otherwise this cast throws ClassCastException.
        stateful = ((CellFormat) owner).isDataMode();
        setLayout(new BorderLayout());
        this.actions = actions;
        list = new JList(this.actions);
        // Reads the last element, so an empty actions array throws ArrayIndexOutOfBoundsException
        // here.
        Color valueColor = (Color) actions[actions.length - 1].getValue(unnamed.z.l(""));

        final Color borderColor = Launcher.getMainWindow().getColorScheme().getColor(2);
        final Color backgroundColor = Launcher.getMainWindow().getColorScheme().getColor(35);
        if (valueColor == null) {
            valueColor = borderColor;
        }
        Color listColor = backgroundColor;

        list.setBackground(listColor);

        selectedIndex = findDefaultIndex();

        // In stateful mode the default entry is highlighted; otherwise -1 leaves nothing selected.
        list.setSelectedIndex(stateful ? selectedIndex : -1);

        // The renderer must exist before computeWidth runs, which only adds the renderer's width
        // when it is non-null.
        renderer = new ListItemRenderer2(stateful);
        list.setCellRenderer(renderer);
        list.addListSelectionListener(this);

        list.addMouseListener(
                new MouseAdapter() {
                    @Override
                    public void mousePressed(final MouseEvent e) {
                        commitSelection();
                    }
                }
        );

        list.addKeyListener(
                new KeyListener() {
                    @Override
                    public void keyReleased(final KeyEvent e) {
                    }

                    @Override
                    public void keyTyped(final KeyEvent e) {
                    }

                    @Override
                    public void keyPressed(final KeyEvent e) {
                        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                            commitSelection();
                        } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                            commitSelection();
                        }
                    }
                }
        );
        final JScrollPane scrollPane = new JScrollPane(list);
        // Arguments are evaluated left to right, so the width is computed and stored before the
        // height. Example: renderer width 150 gives 190, which becomes 200 after the final +10.
        final Dimension d = new Dimension(computeWidth(), registerEscapeKey());
        setPreferredSize(d);
        add(scrollPane, unnamed.z.l(""));
        addWindowFocusListener(this);
        setUndecorated(true);
        setLocation(owner.getX() + x, owner.getY() + y);
        ((JPanel) getContentPane()).setBorder(BorderFactory.createLineBorder(borderColor, 1));
        // The window is packed before placeOnScreen so its final size is known when it is
        // positioned.
        pack();
        ScreenUtils.placeOnScreen(this);
        setVisible(true);
    }

    private int computeWidth() {
        final int extra = 40;
        int computedWidth = 0;

        if (renderer != null) {
            computedWidth = renderer.getPreferredWidth(actions) + extra;
        }

        // Uses the full unclipped list height. Example: 40 rows of 18 is 720, which exceeds a 600
        // screen, so 20 is added for the scroll bar.
        if (actions.length * computeRowHeight() > minScreenHeight()) {
            hasScrollBar = true;
            computedWidth += 20;
        }

        if (computedWidth > maxWidth) {
            computedWidth = maxWidth;
        }

        // Also stores the result in the width field; the 500 cap applies before the final +10, so
        // the maximum is 510.
        return (width = computedWidth + 10);
    }

    @Override
    public void windowGainedFocus(final WindowEvent e) {
    }

    @Override
    public void windowLostFocus(final WindowEvent e) {
        // Clicking anywhere outside the popup dismisses it without committing anything.
        dispose();
    }

    /**
     * Returns the first action whose property equals the marker string, also writing it to
     * selectedIndex. With no match it falls back to 0. Example: a marker on the third action gives
     * 2.
     */
    private int findDefaultIndex() {
        for (int i = 0; i < actions.length; i++) {
            if (unnamed.z.l("").equals(actions[i].getValue(unnamed.z.l("")))) {
                selectedIndex = i;
                return i;
            }
        }

        return 0;
    }

    /**
     * Uses the font's line height on the alternate platform and a fixed 18 otherwise, caching the
     * value in rowHeight.
     */
    private float computeRowHeight() {
        int h = getFontMetrics(getFont()).getHeight();

        if (FileDialogs.isAlternatePlatform()) {
            rowHeight = (float) h;
        } else {
            rowHeight = (float) 18;
        }

        return rowHeight;
    }

    public void commitSelection() {
        // getSelectedIndex gives -1 when nothing is selected; then the popup only closes.
        selectedIndex = list.getSelectedIndex();

        if (selectedIndex >= 0) {
            activateSelected();
        }

        dispose();
    }

    private void activateSelected() {
        final CommandAction listAction = (CommandAction) list.getSelectedValue();

        // When the chosen action already carries the marker value, nothing changes and no action
        // runs.
        if (unnamed.z.l("").equals(listAction.getValue(unnamed.z.l("")))) {
            return;
        }

        listAction.putValue(unnamed.z.l(""), unnamed.z.l(""));

        for (int i = 0; i < actions.length; i++) {
            if (i != selectedIndex) {
                actions[i].putValue(unnamed.z.l(""), null);
            }
        }
        // Only in stateful mode is the action invoked, with a null event, so it must tolerate
        // that. The marking is repeated afterwards, so the final property state is this one
        // whatever actionPerformed left behind.
        if (stateful) {
            listAction.actionPerformed(null);
            listAction.putValue(unnamed.z.l(""), unnamed.z.l(""));

            for (int i = 0; i < actions.length; i++) {
                if (i != selectedIndex) {
                    actions[i].putValue(unnamed.z.l(""), null);
                }
            }

            return;
        }
    }

    private int registerEscapeKey() {
        // The int cast applies to the row height before multiplying. Example: 10 rows of 18 plus 4
        // gives 184, capped at the smallest screen height.
        int h = (int) computeRowHeight() * actions.length + 4;

        if (h > minScreenHeight()) {
            h = minScreenHeight();
        }

        return h;
    }
}
