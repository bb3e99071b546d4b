/*
 * Builds and runs the main toolbar: fixed command buttons, a row of file buttons from a
 * VaultSelectionPanel, a sync spinner, a license button and a memory readout. Clicks from every
 * button, the overflow button and the memory timer all reach one actionPerformed, which branches
 * on the event source, and keyboard shortcuts registered by setShortcut enter the same handler
 * through dispatchShortcut. initComponents must run after the constructor before any method that
 * touches the buttons. Every repaint passes through relayout, which rebuilds the bar when its
 * width changes and moves file buttons that no longer fit into an overflow popup.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.core.BoardController;
import com.evnorex.common.net.TaskState;
import com.evnorex.personal.archive2.DataSourceObject;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.license.TrialPeriod;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.remote.SyncTask;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.FileButton;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.VaultSelectionPanel;
import com.evnorex.personal.view.dialogs.ProgressOverlay;
import com.evnorex.personal.view.dialogs.Events;
import com.evnorex.personal.view.dialogs.UpdateDialog;
import com.evnorex.personal.view.dialog.TagApplyDialog;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.ContextMenuListener;
import com.evnorex.personal.view.menu.PopupMenuController;
import com.evnorex.widget.IconButton;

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

public final class MainToolBar extends JToolBar implements ActionListener, com.evnorex.personal.view.menu.MenuHost {

    /**
     * Set once by the constructor; actionPerformed, refreshState and the license icon read the
     * window's state through it.
     */
    private MainFrame window = null;

    private JLabel memoryLabel;
    private JButton spinnerButton;
    private JButton primaryButton;
    private VaultSelectionPanel selectionPanel;
    private JButton secondaryButton;
    /**
     * One object for the life of the bar; rebuild re-adds it after the file buttons and fitButtons
     * shows it only once at least one file button has moved out.
     */
    private JButton overflowButton = new JButton(blankIcon);
    private JButton firstButton; // first nav button
    private JButton secondButton; // second nav button
    private JButton thirdButton; // third nav button
    private JButton menuButton;
    private JButton addButton;
    private JButton detachButton;
    private JButton licenseButton;
    private JButton switcherButton;
    private JComponent spacer;
    private JButton detailsButton;
    private JButton tagButton;
    /**
     * Rebuilt on each rebuild, in panel order; fitButtons takes buttons from its tail and appends
     * them to overflowButtons.
     */
    LinkedList<FileButton> visibleButtons;
    LinkedList<FileButton> overflowButtons;
    /**
     * Space taken by everything except the file buttons: a 32-pixel margin plus the current widths
     * of the fixed components, summed in rebuild.
     */
    private int requiredWidth;
    /**
     * Sum of the preferred widths of all panel buttons, plus the overflow button's width once
     * fitButtons shows it.
     */
    private int buttonsWidth; // the width of all the buttons
    /**
     * Filled by createButton under each button's key so setShortcut can find a button by name.
     */
    private HashMap buttonsByName = new HashMap();
    /**
     * Cleared by attach and set by enableAll; rebuild uses it to keep the new primary button
     * disabled, refreshButtons to decide whether to re-enable.
     */
    private boolean enabled = true;
    /**
     * Stays -1 until the first rebuild, so a non-forced relayout does not rebuild before then.
     */
    private int lastWidth = -1;
    /**
     * Ticks every second into actionPerformed, which refreshes the memory label and restarts it.
     */
    Timer memoryTimer;

    /**
     * KeyStroke to button, written by setShortcut, read by dispatchShortcut and emptied by
     * clearStrokes.
     */
    private HashMap strokeMap = new HashMap();

    private ProgressOverlay progressOverlay;

    short defaultMode = BoardController.modeSingle;

    static final Logger log = LoggerFactory.getLogger(MainToolBar.class);

    private static final Icon blankIcon;

    static {
        // Loaded once per class; the static block runs before overflowButton's field initializer,
        // so that button always gets this icon.
        blankIcon = new ImageIcon(Launcher.getAppDataDir() + File.separator + StringDecryptor.decrypt(""));
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Every source, including the memory timer tick and shortcuts, is dropped while the window
        // is busy.
        if (window.isBusy()) {
            log.debug(StringDecryptor.decrypt(""));
            return;
        }

        Object src = e.getSource();
        // Each branch also checks isEnabled, so a click that lands after a button was disabled
        // does nothing.
        if (src == firstButton && firstButton.isEnabled()) {
            CommandAction.performCommand(window, 900);
        } else if (src == secondButton && secondButton.isEnabled()) {
            CommandAction.performCommand(window, 901);
        } else if (src == thirdButton && thirdButton.isEnabled()) {
            CommandAction.performCommand(window, 902);
        } else if (src == menuButton && menuButton.isEnabled()) {
            PopupMenuController.getInstance().showMenuBelow((Component) src);
        } else if (src == spinnerButton && spinnerButton.isEnabled()) {
            SyncTask.promptAndSync(window, window.getCommonModel());
        } else if (src == addButton && addButton.isEnabled()) {
            // Add: from single mode the view switches to triple; in other modes a node limit
            // applies first.
            short mode = window.getPaletteModel().getMode();
            if (mode == BoardController.modeSingle) {
                Launcher.getMainWindow().setViewMode(BoardController.modeTriple, true);
            } else {
                int size = window.getPaletteModel().getRenderer().getNodeCount();
                // Over 256 nodes in quad mode or over 1024 in quint mode only an info message
                // appears; for example 300 nodes block in quad but pass in quint.
                if ((size > 256 && mode == BoardController.modeQuad) || (size > 1024 && mode == BoardController.modeQuint)) {
                    EncodedStrings encoded = EncodedStrings.getInstance();
                    Launcher.showInfo(encoded.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                } else {
                    // Otherwise a kind 176 TaskState with this bar as its source is sent to the
                    // window.
                    TaskState img = new TaskState(this);
                    img.setKind((short) 176);
                    window.sendMessage(img);
                }
            }
        } else if (src == detachButton && detachButton.isEnabled()) {
            // detach/unlink
            short mode = window.getPaletteModel().getMode();
            // Detach mirrors add: triple returns to single, any other mode sends a kind 175
            // message.
            if (mode == BoardController.modeTriple) {
                Launcher.getMainWindow().setViewMode(BoardController.modeSingle, true);
            } else {
                TaskState img = new TaskState(this);
                img.setKind((short) 175);
                window.sendMessage(img);
                // The mode is read again after sendMessage, so it reflects any change that message
                // made; ending in quad disables the detach button.
                if (window.getPaletteModel().getMode() == BoardController.modeQuad) {
                    detachButton.setEnabled(false);
                }
            }
        } else if (src == switcherButton && switcherButton.isEnabled()) {
            // no action assigned
        } else if (src == licenseButton && licenseButton.isEnabled()) {
            // License levels below 2 open the update dialog; 2 and above open the other dialog.
            if (LicenseManager.getLicenseLevel() < 2) {
                UpdateDialog.show(Launcher.getMainWindow());
            } else {
                Launcher.showDialog(false);
            }
        } else if (src == memoryTimer) {
            updateMemory();
            memoryTimer.restart();
        } else if (src == overflowButton && overflowButton.isEnabled()) {
            // The popup is built fresh on each click; overflowButtons holds buttons in reverse,
            // since fitButtons appends from the tail of visibleButtons, so walking it backwards
            // restores left-to-right order: visible A,B,C,D losing D then C gives [D,C], shown as
            // C,D.
            JPopupMenu menu = new JPopupMenu();
            for (int i = overflowButtons.size() - 1; i >= 0; i--) {
                RecentItemMenuItem item = new RecentItemMenuItem(overflowButtons.get(i));
                menu.add(item);
            }
            menu.show(overflowButton, 0, overflowButton.getHeight());
        } else if (src == tagButton && window.getViewSource() != null) {
            // Launch the tag apply dialog
            TagApplyDialog dlg = new TagApplyDialog(window.getFrame(), window.getViewSource(), window.getActiveNode(), false);
            dlg.showNearParent();
        } else if (src == detailsButton) {
            Events.open(window, window.getActiveNode(), false, true);
        }
    }

    /**
     * Turns off every button the selection panel enumerates, including ones not currently on the
     * bar.
     */
    private void disableAll() {
        Enumeration en = selectionPanel.getButtons();
        while (en.hasMoreElements()) {
            FileButton current = (FileButton) en.nextElement();
            current.setEnabled(false);
        }
    }

    /**
     * Puts the bar into the main window's content pane and disables the command buttons until
     * enableAll or refreshState turns them back on.
     */
    public void attach(final boolean overlay) {
        // toolbar components not created yet
        if (thirdButton == null) {
            return;
        }

        try {
            Launcher.getMainWindow().getContentPane().add(this, StringDecryptor.decrypt(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        enabled = false;
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        thirdButton.setEnabled(false);
        menuButton.setEnabled(false);

        addButton.setEnabled(false);
        detachButton.setEnabled(false);
        spinnerButton.setEnabled(false);

        // enabled was just cleared, so overlay alone decides: without an overlay the selection is
        // cleared, with one the file buttons are disabled instead.
        if (!enabled && !overlay) {
            selectionPanel.clearSelection();
        }
        if (overlay) {
            disableAll();
        }
    }

    public VaultSelectionPanel getSelectionPanel() {
        return selectionPanel;
    }

    public void clearStrokes() {
        strokeMap.clear();
    }

    /**
     * Passing -1 uses the palette's current mode; add and detach are set independently, so both
     * can be enabled at once.
     */
    public void updateForMode(final int mode) {
        boolean canLink = canLink(mode);
        boolean canDetach = canDetach(mode);

        // link vs unlink
        addButton.setEnabled(canLink);
        detachButton.setEnabled(canDetach);
    }

    /**
     * Only third, menu and spinner are changed here; first, second, add and detach keep the state
     * set by refreshState and updateForMode.
     */
    public void enableAll() {
        enabled = true;

        thirdButton.setEnabled(true);
        menuButton.setEnabled(LicenseGuard.checkLevel1());
        spinnerButton.setEnabled(Launcher.enabled && !MainFrame.current.activeFrameKey);
    }

    public void disableDetach() {
        detachButton.setEnabled(false);
    }


    /**
     * Rebuilds when forced or when the width differs from the one recorded by the last rebuild.
     */
    public void relayout(final boolean force) {
        if (force || (lastWidth != -1 && lastWidth != getWidth())) {
            // rebuild, and figure out which things we can show and which ones
            // can't be shown
            rebuild();
        }

        // super.repaint is required here, because this class's repaint calls relayout and would
        // recurse.
        super.repaint();
    }

    /**
     * Triple mode can always detach; any other mode depends on whether the main window's palette
     * has a game, whatever mode was passed.
     */
    public static boolean canDetach(final int mode) {
        int selectedMode = (mode == -1) ? Launcher.getMainWindow().getPaletteModel().getMode() : mode;
        if (selectedMode == BoardController.modeTriple) {
            return true;
        }
        return Launcher.getMainWindow().getPaletteModel().hasGame();
    }

    /**
     * Single mode can always link; any other mode depends on whether the main window's palette can
     * undo.
     */
    public static boolean canLink(final int mode) {
        int selectedMode = (mode == -1) ? Launcher.getMainWindow().getPaletteModel().getMode() : mode;
        if (selectedMode == BoardController.modeSingle) {
            return true;
        }
        return Launcher.getMainWindow().getPaletteModel().canUndo();
    }

    void updateMemory() {
        // With no window or with memory display switched off, the label is emptied and no figures
        // are read.
        if (window == null || MainFrame.current == null || !MainFrame.current.showMemoryUsage)
            {
            memoryLabel.setText(StringDecryptor.decrypt(""));
            return;
            }
        Runtime rt = Runtime.getRuntime();
        long total = rt.totalMemory();
        long free = rt.freeMemory();
        long used = total - free;
        // Figures are kept in tenths of a megabyte: 50 MB used is 52,428,800 bytes, times 10 and
        // divided by 1,048,576 gives 500, shown as 50.0 after dividing by 10f.
        used *= 10;
        used /= (1024 * 1024);
        // Free memory is read again rather than reusing the earlier value, so used plus free can
        // differ slightly from total.
        free = rt.freeMemory() * 10;
        free /= (1024 * 1024);
        EncodedStrings encoded = EncodedStrings.getInstance();
        String usedName = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String freeName = encoded.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        memoryLabel.setText(used / 10f + StringDecryptor.decrypt("") + usedName + StringDecryptor.decrypt("") + free / 10f + StringDecryptor.decrypt("") + freeName + StringDecryptor.decrypt(""));
    }

    /**
     * An unknown name throws; a stroke adds the shortcut text to the tooltip and registers it for
     * dispatchShortcut, while null only resets the tooltip, so an earlier stroke stays mapped
     * until clearStrokes.
     */
    public void setShortcut(final String buttonName, final KeyStroke ks) {
        JButton button = (JButton) buttonsByName.get(buttonName);
        if (button == null) {
            throw new RuntimeException(StringDecryptor.decrypt("") + buttonName + StringDecryptor.decrypt(""));
        }
        if (ks != null) {
            String shortcutText = DataSourceObject.formatStroke(ks);
            button.setToolTipText((EncodedStrings.getInstance()).getStringWithoutMnemonic(buttonName) + StringDecryptor.decrypt("") + shortcutText);
            strokeMap.put(ks, button);
        } else {
            button.setToolTipText((EncodedStrings.getInstance()).getStringWithoutMnemonic(buttonName));
            button.getInputMap().put(ks, null);
        }
    }


    /**
     * Sums the fixed widths, swaps in a fresh VaultSelectionPanel, adds its buttons and the
     * overflow button, trims with fitButtons, then re-adds the trailing components.
     */
    private void rebuild() {
        lastWidth = getWidth();
        requiredWidth = 32;

        // These are current laid-out widths, so they are zero for components that have not been
        // laid out yet.
        requiredWidth += firstButton.getWidth();
        requiredWidth += secondButton.getWidth();
        requiredWidth += thirdButton.getWidth();
        requiredWidth += menuButton.getWidth();

        requiredWidth += addButton.getWidth();
        requiredWidth += detachButton.getWidth();

        requiredWidth += spinnerButton.getWidth();

        // The license button counts only when it will be added back at the end of rebuild.
        if (isLicenseLocked())
            requiredWidth += licenseButton.getWidth();

        requiredWidth += primaryButton.getWidth();
        requiredWidth += secondaryButton.getWidth();

        if (memoryLabel.isVisible()) {
            requiredWidth += memoryLabel.getWidth();
        }
        if (progressOverlay.isVisible()) {
            requiredWidth += progressOverlay.getWidth();
        }

        // real rebuild
        Enumeration en = selectionPanel.getButtons();
        // The old panel's buttons and the trailing parts are removed first so the new set is not
        // added beside them.
        while (en.hasMoreElements()) {
            Component current = (Component) en.nextElement();

            remove(current);
        }
        remove(primaryButton);
        remove(secondaryButton);
        remove(spacer);
        remove(progressOverlay);
        remove(memoryLabel);
        remove(licenseButton);

        selectionPanel = new VaultSelectionPanel(this);
        primaryButton = selectionPanel.getPrimaryButton();
        primaryButton.addActionListener(this);
        primaryButton.setFocusable(false);
        secondaryButton = selectionPanel.getSecondaryButton();
        secondaryButton.addActionListener(this);
        secondaryButton.setFocusable(false);
        en = selectionPanel.getButtons();

        // Only FileButton instances are tracked, so other panel buttons are added to the bar but
        // never moved to the overflow list.
        visibleButtons = new LinkedList();

        buttonsWidth = 0;
        while (en.hasMoreElements()) {
            JButton current = (JButton) en.nextElement();
            current.setFocusable(false);
            // Preferred rather than current widths are used, since new buttons have not been laid
            // out yet.
            buttonsWidth += current.getPreferredSize().getWidth();
            add(current);
            if (current instanceof FileButton) {
                current.setVisible(true);
                current.addMouseListener(new ContextMenuListener(this, (FileButton) current));
                ((LinkedList) visibleButtons).add((FileButton) current);
            }
        }
        add(overflowButton);
        overflowButton.setVisible(false);
        overflowButton.setFocusable(false);
        fitButtons();


        // While the bar is disabled the newly created primary button starts disabled as well.
        if (!enabled) {
            primaryButton.setEnabled(false);
        }

        add(primaryButton);
        add(secondaryButton);

        // Re-added after the file buttons so the spacer, progress overlay, memory label and
        // license button stay at the right end.
        add(spacer);
        add(progressOverlay);
        add(memoryLabel);
        if (isLicenseLocked())
            add(licenseButton);
        repaint();
    }

    /**
     * Locked means a license level below 1.
     */
    private boolean isLicenseLocked() {
        if (LicenseManager.getLicenseLevel() < 1) {
            return true;
        }
        return false;
    }

    /**
     * Builds one bar button: optional icon from the application data folder, text or tooltip from
     * EncodedStrings by key, a slim border, this bar as listener, and registration under the key
     * for setShortcut.
     */
    private JButton createButton(final String key, final String icon, final boolean isText, final boolean isBar) {
        Icon ic = null;
        if (icon != null)
        {
            ic = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + icon + StringDecryptor.decrypt(""));
        }
        JButton button;

        if (ic != null) {
            // Icon names containing the marker string get an IconButton; others a plain JButton.
            if (icon.indexOf(StringDecryptor.decrypt("")) != -1) {
                button = new IconButton(ic);
            } else {
                button = new JButton(ic);
            }
        } else {
            button = new JButton();
        }

        buttonsByName.put(key, button);
        String text = (EncodedStrings.getInstance()).getStringWithoutMnemonic(key);
        if (isText)
        {
            button.setText(text);
        }
        else
        {
            button.setToolTipText(text);
        }
        button.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0)); // reduce
        // border
        // size
        button.setIconTextGap(1); // reduce icon-text offset
        button.addActionListener(this);
        // When isBar is set the button goes onto the bar right away, so the order of createButton
        // calls fixes left-to-right order.
        if (isBar) {
            add(button);
        }
        button.setFocusable(false);
        return button;
    }

    /**
     * Returns false for an unmapped or disabled button; otherwise calls actionPerformed directly
     * with the button as source and returns true, even if the busy check then drops the event.
     */
    public boolean dispatchShortcut(final KeyStroke stroke) {
        JButton button = (JButton) strokeMap.get(stroke);
        if (button == null || !button.isEnabled()) {
            return false;
        }
        final ActionEvent e = new ActionEvent(button, 0, null);
        actionPerformed(e);
        return true;
    }

    /**
     * While the bar is narrower than requiredWidth + buttonsWidth - extraWidth, file buttons move
     * from the end to the overflow list; for width 800, required 500 and four 100-pixel buttons,
     * two move after a 20-pixel overflow button appears, since 800 < 820 but not < 720.
     */
    private void fitButtons() {
        int extraWidth = 0;
        overflowButtons = new LinkedList();

        boolean first = false;
        MainToolBar tb = this;
        // move buttons that do not fit into the overflow list
        while (tb.getWidth() < (requiredWidth + buttonsWidth - extraWidth) && visibleButtons.size() > 0) {
            FileButton current = visibleButtons.removeLast();
            extraWidth += current.getPreferredSize().getWidth();
            // On the first move the overflow button takes that file button's height, becomes
            // visible, and its width joins buttonsWidth so later checks count it.
            if (!first && current instanceof FileButton) {
                Dimension size = overflowButton.getPreferredSize();
                size.height = current.getPreferredSize().height;
                overflowButton.setMaximumSize(size);
                overflowButton.setPreferredSize(size);
                first = true;
                overflowButton.setVisible(true);
                buttonsWidth += overflowButton.getPreferredSize().getWidth();
            }
            remove(current);
            ((LinkedList) overflowButtons).add(current);
        }
    }

    Icon defaultIcon = null;
    Icon lastIcon = null;
    Timer spinnerTimer = null;
    int frameIndex = 0;

    /**
     * The spinner button is disabled while spinning; a 120 ms repeating timer cycles twelve
     * frames, and stopping drops the timer and restores the still icon.
     */
    public void setSpinning(final boolean spinning) {
        spinnerButton.setEnabled(!spinning && Launcher.enabled);
        if (spinning) {
            frameIndex = 0;
            spinnerTimer = new Timer(120, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // The index is raised before drawing, so the first tick shows frame 1; after
                    // 11 it wraps to 0.
                    frameIndex++;
                    if (frameIndex == 12) {
                        frameIndex = 0;
                    }
                    String frame = StringDecryptor.decrypt("");
                    // Frame 0 uses the base name; frames 1 to 11 append index + 1, giving suffixes
                    // 2 to 12.
                    if (frameIndex > 0) {
                        frame += (frameIndex + 1);
                    }
                    ImageIcon ic = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + frame + StringDecryptor.decrypt(""));
                    spinnerButton.setIcon(ic);
                }
            });
            spinnerTimer.setRepeats(true);
            spinnerTimer.start();
        } else if (spinnerTimer != null) {
            spinnerTimer.stop();
            spinnerTimer = null;
            ImageIcon ic = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            spinnerButton.setIcon(ic);
        }
    }


    /**
     * Every repaint request goes through relayout, which then calls the superclass repaint.
     */
    @Override
    public void repaint() {
        relayout(false);
    }

    /**
     * Without a session the bar is rebuilt and then disabled with its selection cleared; with one,
     * first follows hasNextTab, second follows canGoBack, add and detach follow the current mode,
     * then the bar is rebuilt.
     */
    public void refreshState() {
        if (!window.hasSession()) {
            rebuild();
            attach(false);
        } else {
            firstButton.setEnabled(window.hasNextTab());
            secondButton.setEnabled(window.canGoBack());
            updateForMode(-1);
            rebuild();
        }
    }

    /** The choices of the vault panel changed: the bar is laid out again for the window's state. */
    public void refresh() {
        refreshState();
    }

    /**
     * Only stores the window; initComponents builds the components and must be called before other
     * methods.
     */
    public MainToolBar(final MainFrame window) {
        this.window = window;
    }


    /**
     * When not locked the license button is removed with zero bounds; otherwise the tooltip
     * depends on level and the icon file is built from the level's lowercase message name.
     */
    private void updateLicenseIcon() {
        if (!isLicenseLocked()) {
            licenseButton.setBounds(0, 0, 0, 0);
            remove(licenseButton);
            return;
        }
        int level = LicenseManager.getLicenseLevel();
        String name = LicenseManager.getMessage(level, true);
        String toolTip = (EncodedStrings.getInstance()).getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        if (level < 2) {
            toolTip = (EncodedStrings.getInstance()).getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        }
        String file = StringDecryptor.decrypt("") + name.toLowerCase();
        // When TrialPeriod.isLicensed reports true, levels 0 and 1 use fixed icon names instead of
        // the message name.
        if (TrialPeriod.isLicensed(window) && level == 0) {
            file = StringDecryptor.decrypt("");
        } else if (TrialPeriod.isLicensed(window) && level == 1) {
            file = StringDecryptor.decrypt("");
        }
        licenseButton.setToolTipText(toolTip);
        ImageIcon image = new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("") + file + StringDecryptor.decrypt(""));
        licenseButton.setIcon(image);
    }


    /**
     * The license icon is always updated, but buttons are re-enabled only if enabled is set, so a
     * bar disabled by attach stays disabled.
     */
    public void refreshButtons() {
        // toolbar components not created yet
        if (thirdButton == null) {
            return;
        }
        updateLicenseIcon();
        if (enabled) {
            enableAll();
        }
    }

    public void initComponents() {
        memoryLabel = new JLabel(StringDecryptor.decrypt(""));
        // Preferred size is one pixel wide and zero tall.
        spacer = new JComponent() {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(1, 0);
            }
        };
        progressOverlay = new ProgressOverlay(this);
        licenseButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);

        firstButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);
        secondButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);
        thirdButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);

        // Separators mark the groups: navigation, menu with add and detach, then the spinner.
        addSeparator();

        menuButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);
        addButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);
        detachButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);

        addSeparator();

        spinnerButton = createButton(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);

        addSeparator();

        // Tag and details get no icon and start hidden.
        tagButton = createButton(StringDecryptor.decrypt(""), null, false, true);
        tagButton.setVisible(false);
        detailsButton = createButton(StringDecryptor.decrypt(""), null, false, true);
        detailsButton.setVisible(false);

        selectionPanel = new VaultSelectionPanel(this);

        primaryButton = selectionPanel.getPrimaryButton();
        secondaryButton = selectionPanel.getSecondaryButton();

        // The bar takes the window's width so the first rebuild's fitButtons has a real width to
        // compare against.
        setSize(window.getWidth(), getHeight());

        rebuild();
        // After the first rebuild the commands start disabled until refreshState or enableAll
        // enables them.
        attach(false);
        // Added only here, not in rebuild, because the same overflow button is reused across
        // rebuilds.
        overflowButton.addActionListener(this);
        refreshButtons();
        memoryTimer = new Timer(1000, this);
        memoryTimer.start();
    }
}
