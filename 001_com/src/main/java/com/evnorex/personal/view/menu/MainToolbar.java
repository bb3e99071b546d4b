/*
 * Builds the main window's toolbar: fixed command buttons, a row of item buttons taken from a
 * FileListPanel, a progress panel, a memory label and a license-dependent home button.
 * rebuildToolbar re-creates the item buttons on each call and fits them to the current width,
 * moving trailing ones behind an overflow button whose popup lists them. A key-stroke map ties
 * shortcuts to buttons, and triggering a shortcut feeds a synthetic event into the same
 * actionPerformed that handles clicks, the one-second clock timer and the overflow popup. init
 * must run after construction, since most methods use buttons it creates; setConnected and
 * updateVisibility return early until it has. enabledFlag, cleared by setConnected and set by
 * enableAll, decides whether rebuilt add buttons start disabled.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.c.ui.MapController;
import com.evnorex.common.net.ViewItem;
import com.evnorex.tooltip.IconButton;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialChecker;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.support.KeyStrokeFormatter;
import com.evnorex.personal.view.FileButton;
import com.evnorex.personal.view.FileListPanel;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.ActionDialog;
import com.evnorex.personal.view.dialogs.ProgressPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dialogs2.AddTopicsDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class MainToolbar extends JToolBar implements ActionListener {
    private MainFrame mainFrame = null;
    private JComponent spacerComponent;
    private FileListPanel itemFactory;
    private ProgressPanel toolbarLabelPanel;
    private JLabel memoryLabel;

    private JButton homeButton;
    private JButton helpButton;
    private JButton toolsButton;
    private JButton newButton;
    private JButton historyButton;
    private JButton searchButton;
    private JButton forwardButton;
    private JButton backButton;
    private JButton lastNavButton;
    private JButton reloadButton;
    private JButton animationButton;

    private JButton extraButton;
    private JButton hiddenButton;
    /**
     * The static logoIcon is initialized when the class loads, before any instance field, so this
     * button gets the icon even though its declaration comes later in the source.
     */
    private JButton overflowButton = new JButton(logoIcon);

    private static final Icon logoIcon =
            new ImageIcon(Launcher.getRootDir() + File.separator + StringDecryptor.decryptXorString(""));

    Timer clockTimer;
    Timer animationTimer;

    Icon alternateIcon = null;
    Icon defaultIcon = null;
    /**
     * Stays -1 until the first rebuild, so refreshLayout(false) never triggers a rebuild before
     * one has run.
     */
    private int lastWidth = -1;
    /**
     * Set by rebuildToolbar to 32 plus the current widths of the fixed controls; moveOverflowItems
     * compares it with the toolbar width.
     */
    private int minWidth;
    /**
     * Sum of preferred widths of the item buttons, increased by the overflow button's width once
     * that button is shown.
     */
    private int overflowWidth;

    /**
     * Filled by createButton with property key to button; setShortcut fails for any key not
     * registered here.
     */
    private HashMap buttonsByName = new HashMap();
    short viewMode = MapController.MODE_NARROW;

    /**
     * Item buttons in toolbar order; moveOverflowItems takes from the end, so the rightmost ones
     * leave first.
     */
    LinkedList<FileButton> visibleButtons;
    LinkedList<FileButton> hiddenButtons;

    static final Logger LOG = LoggerFactory.getLogger(MainToolbar.class);

    /**
     * Maps each KeyStroke to the button it fires; read by triggerShortcut, getShortcutIndex and
     * bindKeys.
     */
    private java.util.HashMap shortcutMap = new java.util.HashMap();

    public void setShortcut(String name, KeyStroke keyStroke) {
        // Throws a RuntimeException when the name was never passed to createButton.
        JButton button = (JButton) buttonsByName.get(name);
        if (button == null)
            throw new RuntimeException(StringDecryptor.decryptXorString("")
                    + name + StringDecryptor.decryptXorString(""));

        // With a key the tooltip gains the formatted keystroke and the key is registered; without
        // one the tooltip shows the localized name alone.
        if (keyStroke != null) {
            String keyStrokeString = KeyStrokeFormatter.format(keyStroke);
            button.setToolTipText(LocalizedStrings.getInstance().getStringWithoutMnemonic(name) + StringDecryptor.decryptXorString("") + keyStrokeString);
            shortcutMap.put(keyStroke, button);
        } else {
            button.setToolTipText(LocalizedStrings.getInstance().getStringWithoutMnemonic(name));
            button.getInputMap().put(keyStroke, null);
        }
    }

    public void refreshLayout(boolean forced) {
        // Rebuilds on demand or when the width has changed since the last rebuild, which is what
        // lets item buttons move in and out of overflow on resize.
        if (forced || (lastWidth != -1 && lastWidth != getWidth())) {
            rebuildToolbar();
        }
        // Calls the superclass directly because this class's repaint() delegates back here;
        // calling repaint() would recurse.
        super.repaint();
    }

    /**
     * Returns true if the license level is below 1.
     */
    private boolean isSingleTab() {
        if (LicenseManager.getLicenseLevel() < 1)
            return true;

        return false;
    }

    /**
     * Adds the toolbar to the main frame and disables its buttons.
     */
    public void setConnected(boolean enabled) {
        // Before init the buttons are null, so the call does nothing.
        if (newButton == null)
            return;

        try {
            // Layout errors are printed and swallowed so the buttons below are still disabled.
            Launcher.getMainFrame().getContentPane().add(this, StringDecryptor.decryptXorString(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // While the flag is false, rebuildToolbar disables the add button on each rebuild and
        // updateVisibility skips enableAll.
        enabledFlag = false;
        forwardButton.setEnabled(false);
        backButton.setEnabled(false);
        newButton.setEnabled(false);

        reloadButton.setEnabled(false);
        lastNavButton.setEnabled(false);
        toolsButton.setEnabled(false);
        animationButton.setEnabled(false);

        // The flag was just cleared, so the item panel resets whenever enabled is false.
        if (!enabledFlag && !enabled)
            itemFactory.reset();

        if (enabled)
            disableAllItems();
    }

    public void disableLastButton() {
        lastNavButton.setEnabled(false);
    }

    /** Position, among the shown item buttons, of the button bound to the key; -1 if none. */
    public int getShortcutIndex(KeyStroke keyStroke) {
        Object button = shortcutMap.get(keyStroke);
        return (button == null || visibleButtons == null) ? -1 : visibleButtons.indexOf(button);
    }

    public void clearShortcuts() {
        shortcutMap.clear();
    }

    public boolean triggerShortcut(KeyStroke keyStroke) {
        // Disabled buttons are skipped and false is returned; an enabled one counts as handled
        // even if actionPerformed then ignores it in read-only state.
        JButton button = (JButton) shortcutMap.get(keyStroke);
        if (button != null && button.isEnabled()) {
            // Uses the button as the event source so actionPerformed picks the same branch as for
            // a real click.
            ActionEvent event = new ActionEvent(button, 0, null);
            actionPerformed(event);

            return true;
        }

        return false;
    }

    /** Runs the toolbar command bound to the key of the event; true when one ran. */
    public boolean processKey(java.awt.event.KeyEvent event) {
        return triggerShortcut(KeyStroke.getKeyStrokeForEvent(event));
    }

    /** Puts the shortcut keys into the given input map; each runs its button through this toolbar's action map. */
    public void bindKeys(javax.swing.InputMap map) {
        java.util.Iterator keys = shortcutMap.keySet().iterator();
        while (keys.hasNext()) {
            final KeyStroke keyStroke = (KeyStroke) keys.next();
            // The keystroke itself serves as the action-map key, linking this input-map entry to
            // the action added next.
            map.put(keyStroke, keyStroke);
            getActionMap().put(keyStroke, new javax.swing.AbstractAction() {
                public void actionPerformed(ActionEvent event) {
                    triggerShortcut(keyStroke);
                }
            });
        }
    }

    public MainToolbar(MainFrame parent) {
        // Only stores the frame; no component exists until init runs.
        mainFrame = parent;
    }

    /** The item the owning window's map is at, or null. */
    public com.evnorex.model.Item getActiveItem() {
        return mainFrame.getActiveItem();
    }

    private void updateHomeButton() {
        // With a license level of 1 or more, the home button is zeroed and removed rather than
        // just hidden, so it takes no room in the layout.
        if (!isSingleTab()) {
            homeButton.setBounds(0, 0, 0, 0);
            remove(homeButton);
            return;
        }

        int level = LicenseManager.getLicenseLevel();
        String text = LicenseManager.getStatusMessage(level, true);
        LocalizedStrings strings = LocalizedStrings.getInstance();
        String toolTip = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        if (level < 2)
            toolTip = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        // The icon name derives from the lowercased status text unless the trial check passes, in
        // which case a level-specific icon replaces it.
        String iconPath = StringDecryptor.decryptXorString("") + text.toLowerCase();

        if (TrialChecker.canRun(mainFrame) && level == 0)
            iconPath = StringDecryptor.decryptXorString("");
        else if (TrialChecker.canRun(mainFrame) && level == 1)
            iconPath = StringDecryptor.decryptXorString("");

        homeButton.setToolTipText(toolTip);
        ImageIcon image = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("") + iconPath + StringDecryptor.decryptXorString(""));
        homeButton.setIcon(image);
    }

    private JButton createButton(String property, String imageName, boolean hasName, boolean visible) {
        Icon image = null;
        JButton button;

        // Icons load from files under the launcher root directory; with a null image name the
        // button has no icon.
        if (imageName != null)
            image = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("") + imageName + StringDecryptor.decryptXorString(""));

        if (image != null) {
            if (imageName.indexOf(StringDecryptor.decryptXorString("")) != -1)
                button = new IconButton(image);
            else
                button = new JButton(image);
        } else {
            button = new JButton();
        }

        // Registered before any early use so setShortcut can find the button by the same property
        // key that supplies its localized text.
        buttonsByName.put(property, button);

        String text = LocalizedStrings.getInstance().getStringWithoutMnemonic(property);

        if (hasName)
            button.setText(text);
        else
            button.setToolTipText(text);

        // The empty border keeps 2 pixels above and below and none at the sides, packing buttons
        // tightly.
        button.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
        button.setIconTextGap(1);
        button.addActionListener(this);

        if (visible)
            add(button);

        // Non-focusable so clicking a toolbar button does not take keyboard focus from the editor.
        button.setFocusable(false);
        return button;
    }

    public void init() {
        memoryLabel = new JLabel(StringDecryptor.decryptXorString(""));

        spacerComponent = new JComponent() {
            public Dimension getPreferredSize() {
                return new Dimension(1, 0);
            }
        };

        // Created before the buttons because rebuildToolbar reads its visibility and width.
        toolbarLabelPanel = new ProgressPanel(this);

        // Create the toolbar buttons.
        homeButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        forwardButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        backButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        newButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        addSeparator();

        toolsButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        reloadButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        lastNavButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        addSeparator();

        animationButton = createButton(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), false, true);
        addSeparator();

        extraButton = createButton(StringDecryptor.decryptXorString(""), null, false, true);
        extraButton.setVisible(false);

        hiddenButton = createButton(StringDecryptor.decryptXorString(""), null, false, true);
        hiddenButton.setVisible(false);

        // This panel is replaced by the rebuild below; it exists here so the first rebuild has
        // elements to remove.
        itemFactory = new FileListPanel(this);

        historyButton = itemFactory.getAddButton();
        searchButton = itemFactory.getRemoveButton();
        // Adopts the frame's width first so the overflow fit in rebuildToolbar measures against a
        // real width.
        setSize(mainFrame.getWidth(), getHeight());
        rebuildToolbar();
        setConnected(false);

        overflowButton.addActionListener(this);
        updateVisibility();

        // Fires every second with this toolbar as listener; actionPerformed recognizes it by
        // source and refreshes the memory text.
        clockTimer = new Timer(1000, this);
        clockTimer.start();
    }

    /**
     * Returns true if the last navigation button should be enabled.
     *
     * @param modeInt the editor mode, or -1 to use the current mode
     */
    public static boolean isAccountEnabled(int modeInt) {
        if (modeInt == -1)
            modeInt = Launcher.getMainFrame().getEditor().getMode();

        // Tree mode always enables the button; other modes defer to whether the editor is
        // editable.
        if (modeInt == MapController.MODE_TREE)
            return true;
        else
            return Launcher.getMainFrame().getEditor().isEditable();
    }

    private void moveOverflowItems() {
        int usedWidth = 0;
        hiddenButtons = new LinkedList<FileButton>();
        boolean overflowShown = false;

        // Keeps removing the last visible button while the fixed width plus the remaining item
        // width exceeds the toolbar. Example: width 600, minWidth 400, three 100-wide items
        // (overflowWidth 300): 600 < 700 removes one, and showing a 20-wide overflow raises
        // overflowWidth to 320; 600 < 620 removes a second; 600 < 520 fails, so two are hidden.
        while (getWidth() < minWidth + overflowWidth - usedWidth && visibleButtons.size() > 0) {
            FileButton button = visibleButtons.removeLast();
            usedWidth += button.getPreferredSize().getWidth();

            if (!overflowShown && button instanceof FileButton) {
                // The overflow button is sized to an item button's height so the row stays even.
                Dimension size = overflowButton.getPreferredSize();
                size.height = button.getPreferredSize().height;
                overflowButton.setMaximumSize(size);
                overflowButton.setPreferredSize(size);
                overflowShown = true;
                overflowButton.setVisible(true);

                overflowWidth += overflowButton.getPreferredSize().getWidth();
            }

            // Appended as removed, so hiddenButtons runs right to left; the overflow popup walks
            // it backwards to restore left-to-right order.
            remove(button);
            ((LinkedList) hiddenButtons).add(button);
        }
    }

    /**
     * Updates the state of the navigation buttons on the toolbar.
     */
    public void refreshState() {
        // Without a session the toolbar is rebuilt and every command disabled instead of updating
        // individual buttons.
        if (!mainFrame.hasSession()) {
            rebuildToolbar();
            setConnected(false);
            return;
        }
        // Sets the two navigation buttons from the frame's history state, then the mode-dependent
        // buttons, before laying out again.
        forwardButton.setEnabled(mainFrame.canGoBack());
        backButton.setEnabled(mainFrame.hasNextTab());
        updateButtons(-1);
        rebuildToolbar();
    }

    public void repaint() {
        // Routes every repaint request through the width check, so a resize seen during painting
        // triggers a rebuild.
        refreshLayout(false);
    }

    private void rebuildToolbar() {
        // Recorded first so the repaint at the end sees an unchanged width and does not rebuild
        // again.
        lastWidth = getWidth();

        // getWidth returns the laid-out size, so controls not yet laid out count as zero.
        minWidth = 32;
        minWidth += forwardButton.getWidth();
        minWidth += backButton.getWidth();
        minWidth += newButton.getWidth();

        minWidth += toolsButton.getWidth();
        minWidth += reloadButton.getWidth();
        minWidth += lastNavButton.getWidth();
        minWidth += animationButton.getWidth();
        if (isSingleTab())
            minWidth += homeButton.getWidth();

        minWidth += historyButton.getWidth();
        minWidth += searchButton.getWidth();

        if (memoryLabel.isVisible())
            minWidth += memoryLabel.getWidth();

        if (toolbarLabelPanel.isVisible())
            minWidth += toolbarLabelPanel.getWidth();

        // Removes the old item buttons and all trailing controls so the rebuild re-adds everything
        // in a fixed order: items, overflow, add, remove, spacer, panel, memory label, home.
        for (Enumeration<JButton> buttons = itemFactory.getElements(); buttons.hasMoreElements();)
            remove((Component) buttons.nextElement());

        remove(historyButton);
        remove(searchButton);
        remove(spacerComponent);
        remove(toolbarLabelPanel);
        remove(memoryLabel);
        remove(homeButton);

        // A fresh panel on each rebuild, so its add and remove buttons need this listener and the
        // focus setting again.
        itemFactory = new FileListPanel(this);

        historyButton = itemFactory.getAddButton();
        historyButton.addActionListener(this);
        historyButton.setFocusable(false);
        searchButton = itemFactory.getRemoveButton();
        searchButton.addActionListener(this);
        searchButton.setFocusable(false);

        Enumeration<JButton> buttons = itemFactory.getElements();
        visibleButtons = new LinkedList<FileButton>();
        overflowWidth = 0;

        while (buttons.hasMoreElements()) {
            JButton button = buttons.nextElement();
            button.setFocusable(false);
            overflowWidth += button.getPreferredSize().getWidth();
            add(button);

            if (button instanceof FileButton) {
                button.setVisible(true);
                // Only FileButton elements get the tab popup listener and join the list that
                // overflow may hide.
                button.addMouseListener(new PageTabPopupListener(this, (FileButton) button));
                ((LinkedList) visibleButtons).add(button);
            }
        }

        add(overflowButton);
        // Hidden until moveOverflowItems finds something to move.
        overflowButton.setVisible(false);
        overflowButton.setFocusable(false);
        moveOverflowItems();

        // While disconnected, the freshly created add button starts disabled.
        if (!enabledFlag)
            historyButton.setEnabled(false);

        add(historyButton);
        add(searchButton);
        add(spacerComponent);
        add(toolbarLabelPanel);
        add(memoryLabel);

        if (isSingleTab())
            add(homeButton);

        repaint();
    }

    /**
     * Returns the item panel of the toolbar.
     */
    public FileListPanel getItems() {
        return itemFactory;
    }

    /**
     * Disables all entries of the item panel.
     */
    private void disableAllItems() {
        Enumeration<JButton> buttons = itemFactory.getElements();

        while (buttons.hasMoreElements()) {
            FileButton button = (FileButton) buttons.nextElement();
            button.setEnabled(false);
        }
    }

    /**
     * Returns true if the reload button should be enabled.
     *
     * @param modeInt the editor mode, or -1 to use the current mode
     */
    public static boolean isMemoryEnabled(int modeInt) {
        if (modeInt == -1)
            modeInt = Launcher.getMainFrame().getEditor().getMode();

        if (modeInt == MapController.MODE_NARROW)
            return true;
        else
            return Launcher.getMainFrame().getEditor().isEnabledInMode();
    }

    /**
     * Handles the toolbar buttons and the clock timer.
     */
    public void actionPerformed(ActionEvent event) {
        // Ignore commands while the editor pane is read-only.
        if (mainFrame.getEditorPane().getState().readOnly) {
            LOG.debug(StringDecryptor.decryptXorString(""));
            return;
        }

        Object source = event.getSource();

        // Each button branch also requires the source to be enabled, so a stale event from a
        // disabled button does nothing.
        if (source == forwardButton && forwardButton.isEnabled())
            CommandAction.dispatchCommand(mainFrame, 900);
        else if (source == backButton && backButton.isEnabled())
            CommandAction.dispatchCommand(mainFrame, 901);
        else if (source == newButton && newButton.isEnabled())
            CommandAction.dispatchCommand(mainFrame, 902);
        else if (source == toolsButton && toolsButton.isEnabled())
            PopupMenuController.getInstance().showDefaultMenu((Component) source);
        else if (source == animationButton && animationButton.isEnabled())
            SyncJob.startWithUi(mainFrame, mainFrame.getDataSource());
        else if (source == reloadButton && reloadButton.isEnabled()) {
            short mode = mainFrame.getEditor().getMode();

            // Narrow mode switches the panel to tree; other modes send command 176 unless the view
            // is too large. Example: 300 nodes in list mode exceeds 256 and shows the alert, while
            // 300 in grid mode is under 1024 and sends the command.
            if (mode == MapController.MODE_NARROW) {
                Launcher.getMainFrame().setPanelState(MapController.MODE_TREE, true);
            } else {
                int count = mainFrame.getEditor().getCurrentView().getNodeCount();

                if ((count > 256 && mode == MapController.MODE_LIST) ||
                        (count > 1024 && mode == MapController.MODE_GRID)) {
                    LocalizedStrings strings = LocalizedStrings.getInstance();
                    String message = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                    Launcher.showAlert(message);
                } else {
                    ViewItem viewItem = new ViewItem(this);
                    viewItem.setCommand((short) 176);
                    mainFrame.sendMessage(viewItem);
                }
            }
        } else if (source == lastNavButton && lastNavButton.isEnabled()) {
            short mode = mainFrame.getEditor().getMode();

            // Tree mode switches back to narrow; other modes send command 175 and, if the editor
            // is then in list mode, disable this button.
            if (mode == MapController.MODE_TREE) {
                Launcher.getMainFrame().setPanelState(MapController.MODE_NARROW, true);
            } else {
                ViewItem viewItem = new ViewItem(this);
                viewItem.setCommand((short) 175);
                mainFrame.sendMessage(viewItem);

                if (mainFrame.getEditor().getMode() == MapController.MODE_LIST)
                    lastNavButton.setEnabled(false);
            }
        } else if (source == helpButton && helpButton.isEnabled()) {
            // The help button has no action.
        } else if (source == homeButton && homeButton.isEnabled()) {
            // Levels below 2 open the action dialog; higher levels show the splash.
            if (LicenseManager.getLicenseLevel() < 2)
                ActionDialog.show(Launcher.getMainFrame());
            else
                Launcher.showSplash(false);
        } else if (source == clockTimer) {
            updateMemoryText();
            // Restarting resets the one-second delay from this tick.
            clockTimer.restart();
        } else if (source == overflowButton && overflowButton.isEnabled()) {
            JPopupMenu menu = new JPopupMenu();

            // Iterates backwards to list the hidden buttons in their original left-to-right order.
            for (int index = hiddenButtons.size() - 1; index >= 0; index--) {
                FileButton button = hiddenButtons.get(index);
                menu.add(new SyncedCheckMenuItem(button));
            }

            menu.show(overflowButton, 0, overflowButton.getHeight());
        } else if (source == extraButton)
            new AddTopicsDialog(mainFrame.getActiveFrame(), mainFrame.getNavigatorModel(), mainFrame.getCurrentSelection(), false).showNearNode();
        else if (source == hiddenButton)
            ThoughtEditorPanel.pasteNode(mainFrame, mainFrame.getCurrentSelection(), false, true);
    }

    /**
     * Updates the memory-info text.
     */
    void updateMemoryText() {
        // Until the frame's settings exist and are initialized, the label gets a fixed text
        // instead of memory figures.
        if (mainFrame == null || mainFrame.appSettings == null || !mainFrame.appSettings.initialized) {
            memoryLabel.setText(StringDecryptor.decryptXorString(""));
            return;
        }

        Runtime runtime = Runtime.getRuntime();
        long usedMem = runtime.totalMemory() - runtime.freeMemory();
        // Scales bytes to tenths of a MiB with integer math, then divides by 10.0f for one
        // decimal. Example: 52,428,800 used bytes give 500, shown as 50.0.
        usedMem = usedMem * 10 / (1024 * 1024);
        // The second figure is the runtime's free memory, scaled the same way.
        long maxMem = runtime.freeMemory();
        maxMem = maxMem * 10 / (1024 * 1024);

        LocalizedStrings strings = LocalizedStrings.getInstance();
        String memoryString = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        String freeString = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        memoryLabel.setText(usedMem / 10.0f + StringDecryptor.decryptXorString("") + memoryString + StringDecryptor.decryptXorString("") + maxMem / 10.0f + StringDecryptor.decryptXorString("") + freeString + StringDecryptor.decryptXorString(""));
    }

    /**
     * Starts true, so buttons created before any setConnected call are treated as enabled.
     */
    private boolean enabledFlag = true;

    public void updateVisibility() {
        if (newButton == null)
            return;

        updateHomeButton();

        // The home button is refreshed in every case, but other buttons are re-enabled only when
        // not disconnected.
        if (enabledFlag)
            enableAll();
    }

    /** Shows whether a sync runs: the sync button spins meanwhile. */
    public void setRunning(boolean running) {
        setAnimating(running);
    }

    /**
     * Modifies the toolbar to show an animation if the argument is true.
     */
    public void setAnimating(boolean value) {
        // The sync button is disabled while animating and re-enabled afterwards only in new-UI
        // mode.
        animationButton.setEnabled(!value && Launcher.newUiMode);

        if (value) {
            // Each 120 ms tick increments the counter and wraps at 12; tick 0 uses the base name
            // and the others append counter + 1, giving 2 through 12.
            frameCounter = 0;

            animationTimer = new Timer(120, new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    frameCounter++;

                    // 12 images total
                    if (frameCounter == 12)
                        frameCounter = 0;

                    String imageNumber = StringDecryptor.decryptXorString("");
                    if (frameCounter > 0)
                        imageNumber += (frameCounter + 1);

                    ImageIcon imageIcon = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString("") + imageNumber + StringDecryptor.decryptXorString(""));
                    animationButton.setIcon(imageIcon);
                }
            });

            animationTimer.setRepeats(true);
            animationTimer.start();
        } else if (animationTimer != null) {
            animationTimer.stop();
            animationTimer = null;

            ImageIcon imageIcon = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
            animationButton.setIcon(imageIcon);
        }
    }

    int frameCounter = 0;

    /**
     * Updates the reload and last navigation buttons for the given editor mode.
     *
     * @param mode the editor mode, or -1 to use the current mode
     */
    public void updateButtons(int mode) {
        boolean enabled = isMemoryEnabled(mode);
        boolean accountEnabled = isAccountEnabled(mode);

        // Mode -1 makes both checks read the editor's current mode.
        reloadButton.setEnabled(enabled);
        lastNavButton.setEnabled(accountEnabled);
    }

    /**
     * Enables the new, tools and animation buttons.
     */
    public void enableAll() {
        enabledFlag = true;

        newButton.setEnabled(true);
        // The tools button depends on a valid license and the sync button on new-UI mode and the
        // frame settings' activeFrameKey being false, so enabling may still leave either off.
        toolsButton.setEnabled(LicenseGate.isLicenseValid());
        animationButton.setEnabled(Launcher.newUiMode && !mainFrame.appSettings.activeFrameKey);
    }
}
