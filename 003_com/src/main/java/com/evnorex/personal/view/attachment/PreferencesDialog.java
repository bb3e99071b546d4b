/*
 * Presents a non-modal, tabbed settings window that edits the user, display and brain settings
 * live, so each change shows in the main window while the dialog is still open. The constructor
 * first copies every settings object and captures several single display entries, then builds
 * seven tab panels whose listeners write straight into the shared userSettings, displaySettings
 * and brainSettings objects. OK checks the user fields, applies operating-system options such as
 * run-at-startup, hot keys and screen saver, rebuilds the menus, stores the accelerators and
 * disposes. Cancel, which also runs when the window is closed, copies the captured state back
 * before disposing. Both paths end in dispose, which saves the user preferences and the brain
 * settings.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.SelectableLabel;
import com.evnorex.personal.view.dialogs.TabbedCardPanel;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.accelerator.AcceleratorTableModel;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.AttachmentActions;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.mac.FileUtils2;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.preferences.search.SearchPreferencesPanel;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.actions.MenuBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

/**
 * Every tab is built against the same live settings objects, so the snapshot fields below must be
 * filled before any build method runs; the constructor orders its calls that way, taking all
 * copies before buildLayout and the first addTab.
 */
public class PreferencesDialog extends JDialog
{
    /**
     * Name entry of the general tab. OK reads the name from userSettings, which this field updates
     * only when it loses focus, not on each keystroke.
     */
    JTextField nameField;
    JTextField emailField;
    /**
     * Created with the dialog rather than in a build method, because OK can ask it for focus after
     * a failed screen saver check even though only the Windows or Mac branch of buildUserPanel
     * adds it to a panel.
     */
    JTextField screenSaverField = new JTextField();
    private TabbedCardPanel tabs;
    /**
     * 5 by 5 gap used by the rigid areas and the blank spacer label throughout the panels.
     */
    private static final Dimension spacer = new Dimension(5,5);
    /**
     * 35 by 15 gap used to push neighbouring controls apart horizontally in several rows.
     */
    private static final Dimension wideSpacer = new Dimension(35, 15);
    /**
     * Shared text lookup for every label, border title and mnemonic the dialog shows; it is static
     * so the static chooseWallpaper can use it without an instance.
     */
    static final UiTextKeys messages = UiTextKeys.getInstance();
    /**
     * Run-at-startup state read from Windows when the startup checkbox is built; Cancel writes it
     * back on Windows. On other systems nothing assigns it, so it keeps its default of false.
     */
    private boolean startupOnCancel;
    /**
     * Live display context passed in by the caller. Checkbox, slider and colour listeners write
     * into it directly, so the views change while the dialog is open.
     */
    BrainContext displaySettings;
    /**
     * Full copy of displaySettings taken before any panel exists; Cancel copies it back over the
     * live context in one call.
     */
    private BrainContext viewDefaults;
    /**
     * This flag and the fields down to animationSpeed hold single entries of displaySettings as
     * they were at open time. After restoring viewDefaults, Cancel sets each one again through its
     * own setter, such as setBoolean, setString, setInt or setFontName.
     */
    private boolean textShadows;
    private boolean backgrounds;
    private boolean fadeDistantThoughts;
    private boolean tileWallpaper;
    private boolean drawLinks;
    private boolean showSiblings;
    private boolean thickenLinks;
    private boolean collapseOnActivate;
    private boolean autoRecenter;
    private boolean shrinkWithDistance;
    private boolean contextSensitiveNames;
    private String savedWallpaper;
    private String fontName;
    private int animationSpeed;
    /**
     * Created only on Windows and left null elsewhere; OK tests it for null before it touches
     * run-at-startup.
     */
    private JCheckBox windowsStartupBox = null;
    /**
     * Live user settings edited by the panels; OK validates its name, email and screen saver
     * fields before accepting.
     */
    UserSettings userSettings;
    /**
     * Copy taken in the constructor, before buildUserPanel overwrites screenSaverEnabled with the
     * value read from the system, so Cancel restores the flag held before the dialog opened. OK
     * later reuses its screenSaverEnabled to hold the installed state it compares against.
     */
    private UserSettings savedUserSettings;
    /**
     * The welcome-message flag is static on UserSettings, so the userSettings copy does not hold
     * it; it is captured here on its own for Cancel.
     */
    private boolean showWelcome;
    /**
     * Live brain settings edited by the look tab. dispose saves them when they are non-null, and
     * Cancel restores them from savedBrainSettings.
     */
    private BrainSettings brainSettings;
    private BrainSettings savedBrainSettings;
    MainFrame mainWindow;
    /**
     * Wallpaper path the wallpaper checkbox switches between; buildLookPanel turns a null value
     * into an empty string so the length checks in its listener work.
     */
    String currentWallpaper;
    /**
     * Assigned in buildButtonPanel, which buildLayout calls before the window is shown, so the
     * window-closing handler finds it set.
     */
    ActionListener cancelListener = null;
    public static String pendingText = null;
    private JCheckBox advancedBox;
    private JTextField textInput = new JTextField();
    private JCheckBox optionCheckBox;
    private JCheckBox settingCheckBox;
    private JCheckBox featureCheckBox;
    /**
     * Set in buildAcceleratorsPanel to the main window's key bindings, the same object that OK
     * applies and saves and that Cancel rolls back.
     */
    AcceleratorTableModel acceleratorManager;

    public PreferencesDialog(MainFrame owner, Component locationComp,
                UserSettings userSettings, BrainSettings brainSettings,
                BrainContext context,
                boolean onlyShowUserPanel)
    {
        // Passes false for modality, so the setVisible call at the end returns at once and the
        // caller keeps running while the dialog stays open.
        super(owner, messages.getLabel("DIALOG_PREFERENCES_TEXT"), false);
        addWindowFocusListener(
        new WindowAdapter()
        {
            @Override
            public void windowGainedFocus(WindowEvent we)
            {
                setModalState(true);
                setModalState(false);
            }
        });

        this.mainWindow = owner;
        // Turns editor spellcheck off for the dialog's lifetime; dispose turns it back on as its
        // last step.
        this.mainWindow.disableEditorSpellcheck();

        this.displaySettings = context;
        // The copy is taken before any panel is built, because panel listeners write into
        // displaySettings as soon as a control changes.
        this.viewDefaults = this.displaySettings.copy();

        // The first three entries are read from the copy and the rest from the live context; at
        // this point both hold the same values, so the source makes no difference.
        this.textShadows = this.viewDefaults.getBoolean(27);
        this.backgrounds = this.viewDefaults.getBoolean(28);
        this.fadeDistantThoughts = this.viewDefaults.getBoolean(29);
        this.savedWallpaper = this.displaySettings.getString(0);
        this.tileWallpaper = this.displaySettings.getBoolean(12);
        this.drawLinks = this.displaySettings.getBoolean(32);
        this.thickenLinks = this.displaySettings.getBoolean(35);
        this.fontName = this.displaySettings.getString(3);
        this.animationSpeed = this.displaySettings.getInt(1);
        this.collapseOnActivate = this.displaySettings.getBoolean(33);
        this.autoRecenter = this.displaySettings.getBoolean(34);
        this.shrinkWithDistance = this.displaySettings.getBoolean(30);
        this.contextSensitiveNames = this.displaySettings.getBoolean(25);
        this.showSiblings = this.displaySettings.getBoolean(7);

        this.userSettings = userSettings;
        // Copied before buildUserPanel runs, since that method replaces screenSaverEnabled with
        // the system's current state.
        this.savedUserSettings = userSettings.copy();
        this.showWelcome = UserSettings.getShowWelcomeMessage();

        this.brainSettings = brainSettings;
        this.savedBrainSettings = brainSettings.copy();

        // Creates the tab container and the button row; it must run before addTab, which needs the
        // tabs field it sets.
        buildLayout();
        // Tabs are added in a fixed order that sets their indexes. OK's checks select index 0 to
        // show a bad name or email, so the general tab holding those fields must stay first.
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceGeneral),
                    new ImageIcon(App.getResPath() + "/prefsIcons/general.png")),
                    buildUserPanel());
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceLandf),
                    new ImageIcon(App.getResPath() + "/prefsIcons/look.png")),
                    buildLookPanel());
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceColors),
                    new ImageIcon(App.getResPath() + "/prefsIcons/colors.png")),
                    buildColorsPanel());
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceUserinterface),
                    new ImageIcon(App.getResPath() + "/prefsIcons/ui.png")),
                    buildInterfacePanel());
        // The search tab is built elsewhere from the same userSettings object as the other tabs.
        addTab(new SelectableLabel( messages.getLabel("DIALOG_PREFERENCES_SEARCH_TEXT"),
                    new ImageIcon(App.getResPath() + "/prefsIcons/search.png")),
                    SearchPreferencesPanel.createSearchPanel(userSettings));
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceAdvanced),
                    new ImageIcon(App.getResPath() + "/prefsIcons/advanced.png")),
                    buildAdvancedPanel());
        addTab(new SelectableLabel( messages.getLabel(UiTextKeys.preferenceAccelerators),
                    new ImageIcon(App.getResPath() + "/prefsIcons/accelerators.png")),
                    buildAcceleratorsPanel());

        // The size comes from pack and the user cannot change it afterwards.
        setResizable(false);
        pack();
        // Centres the dialog over its owner: with the owner at x = 100 and 1000 wide and a dialog
        // 600 wide, x = 100 + (1000 - 600) / 2 = 300; y is found the same way from heights.
        setLocation(owner.getX() + (owner.getWidth() - getWidth())/2,
                    owner.getY() + (owner.getHeight() - getHeight())/2);
        setVisible(true);
    }

    /**
     * OK, Cancel and closing the window all end here, so preferences are saved each time the
     * dialog goes away; after Cancel the saved values are the restored ones, not the edits.
     */
    @Override
    public void dispose()
    {
        // The window is released first; the steps after it only touch settings and the main
        // window.
        super.dispose();

        this.userSettings.savePreferences();

        // captureActiveFrameName and activateLastFrame bracket the refresh and save below.
        this.mainWindow.captureActiveFrameName();

        // Fetched for the brain settings save below.
        PhoenixAPI pa = PhoenixAPI.getInstance(this.mainWindow);
        // A non-null current brain path shows that a brain is open; the sibling view is refreshed
        // only then.
        if (this.mainWindow.getCurrentBrainPath() != null)
        {
            this.mainWindow.refreshSiblingView();
        }

        if (this.brainSettings != null)
        {
            pa.saveBrainSettings(this.brainSettings);
        }

        // Returns to the frame noted by captureActiveFrameName, repaints so the new settings show,
        // and re-enables the spellcheck the constructor turned off.
        this.mainWindow.activateLastFrame();
        this.mainWindow.repaintViews();
        this.mainWindow.enableEditorSpellcheck();
    }

    /**
     * Static entry point. The constructor builds, centres and shows the dialog itself, so the new
     * instance needs no further call and is not kept.
     */
    public static void show(MainFrame main, Component locationComp,
                    UserSettings userSettings, BrainSettings brainSettings,
                    BrainContext context,
                    boolean onlyShowUserPanel)
    {
        new PreferencesDialog(main, locationComp, userSettings, brainSettings,
                              context,
                              onlyShowUserPanel);
    }

    /**
     * Places the tab container in the centre and the button row at the bottom, and wires window
     * closing to the cancel path.
     */
    private void buildLayout()
    {
        // Leaves window decoration to the platform frame rather than the look and feel.
        this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        getContentPane().setLayout(new BorderLayout());
        this.tabs = new TabbedCardPanel();
        this.getContentPane().add(this.tabs, BorderLayout.CENTER);
        JPanel buttonPanel = buildButtonPanel();
        getContentPane().add(buttonPanel, BorderLayout.PAGE_END);
        // With this setting the window also disposes itself after close; the listener below first
        // runs the cancel listener, so closing discards edits the same way as Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter()
            {
                @Override
            public void windowClosing(WindowEvent event)
            {
                // Passes a null event; the cancel listener does not read its argument.
                PreferencesDialog.this.cancelListener.actionPerformed(null);
            }
        });
    }

    /**
     * Builds OK and Cancel and assigns cancelListener, which the window-closing handler from
     * buildLayout depends on.
     */
    private JPanel buildButtonPanel()
    {
        ActionListener prev = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.tabs.getTabBar().selectPrevious();
            }
        };

        ActionListener next = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.tabs.getTabBar().selectNext();
            }
        };

        JPanel buttonPanel = new JPanel();
        // Right-aligned row with 10-pixel gaps between and around the buttons.
        JPanel buttonCluster = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));

        JButton buttonOK = new JButton(messages.getLabel("THOUGHT_EDITOR_SWING_OK"));
        buttonOK.setMnemonic(messages.getMnemonicChar("THOUGHT_EDITOR_SWING_OK"));

        // OK runs its checks in order and returns at the first failure, leaving the dialog open
        // with focus on the field at fault. Only when every check passes are the system settings
        // applied, menus rebuilt, bindings saved and the dialog disposed.
        ActionListener actionOK = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // An enabled screen saver needs an existing file at screenSaverPath; otherwise the
                // user is told and focus moves to the path field.
                if ((PreferencesDialog.this.userSettings.screenSaverEnabled) &&
                    (!new File(PreferencesDialog.this.userSettings.screenSaverPath).exists()))
                {
                    JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel("NO_SCREENSAVER_SPECIFIED_TEXT"));
                    PreferencesDialog.this.screenSaverField.requestFocusInWindow();
                    return;
                }

                // The name is trimmed first, so a name of spaces only counts as empty and is
                // refused.
                if (PreferencesDialog.this.userSettings.userName.trim().length() == 0)
                {
                    JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceUsernameProblem), UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceInformation), 1);

                    PreferencesDialog.this.selectTab(0);
                    PreferencesDialog.this.nameField.requestFocus();
                    PreferencesDialog.this.nameField.selectAll();
                    return;
                }
                // A name containing '@' anywhere is refused, e.g. "a@b".
                if (PreferencesDialog.this.userSettings.userName.indexOf("@") != -1)
                {
                    JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceUsernameProblem2), UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceInformation), 1);

                    PreferencesDialog.this.selectTab(0);
                    PreferencesDialog.this.nameField.requestFocus();
                    PreferencesDialog.this.nameField.selectAll();
                    return;
                }

                // indexOf gives -1 when there is no '@' and 0 when it comes first, so "ab" and
                // "@ab" fail while "a@b", with '@' at index 1, passes; nothing after the '@' is
                // checked.
                if (PreferencesDialog.this.userSettings.emailAddress.indexOf("@") <= 0)
                {
                    JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceEmailProblem), UiTextKeys.getInstance().getLabel(UiTextKeys.preferenceInformation), 1);

                    PreferencesDialog.this.selectTab(0);
                    PreferencesDialog.this.emailField.requestFocus();
                    PreferencesDialog.this.emailField.selectAll();
                    return;
                }

                // Only Windows builds the startup checkbox, so both conditions must hold before
                // its state is applied.
                if ((OperatingSystem.isWindows())
                    && (PreferencesDialog.this.windowsStartupBox != null))
                {
                    WindowsOSHelper.setRunAtStartup(PreferencesDialog.this.windowsStartupBox.isSelected());
                }

                // The installed state is read back from the system into the snapshot, so the
                // screen saver is installed or removed only when the checkbox differs from what is
                // actually installed.
                if (OperatingSystem.isWindows())
                {
                    applyHotKeys();

                    PreferencesDialog.this.savedUserSettings.screenSaverEnabled = WindowsOSHelper.isScreenSaverInstalled();
                    if (PreferencesDialog.this.userSettings.screenSaverEnabled != PreferencesDialog.this.savedUserSettings.screenSaverEnabled)
                    {
                        WindowsOSHelper.setScreenSaverInstalled(PreferencesDialog.this.userSettings.screenSaverEnabled);
                    }
                }
                else if (OperatingSystem.isMac())
                {
                    // Same comparison on Mac; a failed install or removal shows a message, but OK
                    // does not stop there and still goes on to save and dispose.
                    PreferencesDialog.this.savedUserSettings.screenSaverEnabled = FileUtils2.isScreenSaverInstalled();
                    if (PreferencesDialog.this.userSettings.screenSaverEnabled != PreferencesDialog.this.savedUserSettings.screenSaverEnabled)
                    {
                        try
                        {
                            FileUtils2.setScreenSaverInstalled(PreferencesDialog.this.userSettings.screenSaverEnabled);
                        }
                        catch (Exception e2)
                        {
                            JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel("PB_SCREENSAVER_CANNOT_INSTALL_TEXT"));
                        }

                    }

                }
                // With a brain open, every menu is rebuilt before the edited key bindings are
                // applied below.
                if (PreferencesDialog.this.mainWindow.getCurrentBrainPath() != null)
                {
                    Thought thought = PreferencesDialog.this.mainWindow.getActiveThought();
                    MenuBuilder.buildThoughtMenu(PreferencesDialog.this.mainWindow.menuBar.pageMenu, null, 0, thought, (short)0);

                    MenuBuilder.buildEditMenu(PreferencesDialog.this.mainWindow.menuBar.editMenu, null, (short)0);
                    MenuBuilder.buildFileMenu();
                    MenuBuilder.buildViewMenu();
                    MenuBuilder.buildOptionsMenu();
                    MenuBuilder.buildWindowMenu();
                    MenuBuilder.buildHelpMenu();
                }

                // Applies the bindings edited on the accelerators tab to the main window, then
                // writes them to accelerators.csv in the user folder.
                PreferencesDialog.this.mainWindow.applyKeyBindings();
                File csvFile = new File(App.getUserPath() + OperatingSystem.separator + "accelerators.csv");
                PreferencesDialog.this.mainWindow.getKeyBindings().saveCsv(csvFile);
                PreferencesDialog.this.dispose();
            }

            // Registers the global hot key from the accelerator table with one of two targets,
            // chosen by whether the controller's getEdge returns -1; the other target is
            // registered with '\000'. When the table has no hot key text, both targets get '\000'
            // with false.
            private void applyHotKeys()
            {
                if (!OperatingSystem.isWindows()) return;

                String strHotKey = "";
                // The text is read from acceleratorManager, while the registration calls below
                // read it from mainWindow.getKeyBindings(); buildAcceleratorsPanel made these the
                // same object.
                strHotKey = PreferencesDialog.this.acceleratorManager.getWindowsHotKeyText();

                if (strHotKey != null)
                {
                    if (App.getMainWindow().getController().getEdge() != -1)
                    {
                        WindowsOSHelper.registerHotKey(App.getMainWindow().getController(), PreferencesDialog.this.mainWindow.getKeyBindings().getWindowsHotKeyText());
                        WindowsOSHelper.registerHotKey(App.getMainWindow(), '\000');
                    }
                    else
                    {
                        WindowsOSHelper.registerHotKey(App.getMainWindow().getController(), '\000');
                        WindowsOSHelper.registerHotKey(App.getMainWindow(), PreferencesDialog.this.mainWindow.getKeyBindings().getWindowsHotKeyText());
                    }
                }
                else
                {
                    WindowsOSHelper.registerHotKey(App.getMainWindow().getController(), '\000', false);
                    WindowsOSHelper.registerHotKey(App.getMainWindow(), '\000', false);
                }
            }
        };
        buttonOK.addActionListener(actionOK);

        JButton buttonCancel = new JButton(messages.getLabel("THOUGHT_EDITOR_SWING_CANCEL"));
        buttonCancel.setMnemonic(messages.getMnemonicChar("THOUGHT_EDITOR_SWING_CANCEL"));

        // Cancel restores everything captured when the dialog was opened.
        this.cancelListener = new ActionListener()
        {
            // Restores in a fixed order: user settings first, so the setEnabled call reads the
            // restored activeThoughtIndicator; then the whole display context; then each entry
            // captured separately; then brain settings and key bindings.
            public void actionPerformed(ActionEvent e)
            {
                if (OperatingSystem.isWindows())
                {
                    // Puts run-at-startup back to the state read when the checkbox was built,
                    // undoing whatever the checkbox held.
                    WindowsOSHelper.setRunAtStartup(PreferencesDialog.this.startupOnCancel);
                }

                PreferencesDialog.this.userSettings.copyFrom(PreferencesDialog.this.savedUserSettings);

                UserSettings.setShowWelcomeMessage(PreferencesDialog.this.showWelcome);

                // Repeats what the active-thought indicator checkbox does, this time with the
                // restored value.
                PreferencesDialog.this.displaySettings.setEnabled(!PreferencesDialog.this.userSettings.activeThoughtIndicator);

                PreferencesDialog.this.displaySettings.copyFrom(PreferencesDialog.this.viewDefaults);

                PreferencesDialog.this.displaySettings.setBoolean(27, PreferencesDialog.this.textShadows);
                PreferencesDialog.this.displaySettings.setBoolean(28, PreferencesDialog.this.backgrounds);
                PreferencesDialog.this.displaySettings.setBoolean(29, PreferencesDialog.this.fadeDistantThoughts);

                // The wallpaper string is restored before loadWallpaper, so the view reloads the
                // image it had at open time.
                PreferencesDialog.this.displaySettings.setString(0, PreferencesDialog.this.savedWallpaper);

                PreferencesDialog.this.mainWindow.getPlexViewInterface().loadWallpaper();

                PreferencesDialog.this.displaySettings.setBoolean(12, PreferencesDialog.this.tileWallpaper);

                PreferencesDialog.this.displaySettings.setBoolean(32, PreferencesDialog.this.drawLinks);
                PreferencesDialog.this.displaySettings.setBoolean(35, PreferencesDialog.this.thickenLinks);

                // The font goes through setFontName, the same setter the font combo uses.
                PreferencesDialog.this.displaySettings.setFontName(PreferencesDialog.this.fontName);
                PreferencesDialog.this.displaySettings.setInt(1, PreferencesDialog.this.animationSpeed);

                PreferencesDialog.this.displaySettings.setBoolean(33, PreferencesDialog.this.collapseOnActivate);
                PreferencesDialog.this.displaySettings.setBoolean(34, PreferencesDialog.this.autoRecenter);
                PreferencesDialog.this.displaySettings.setBoolean(30, PreferencesDialog.this.shrinkWithDistance);
                PreferencesDialog.this.displaySettings.setBoolean(25, PreferencesDialog.this.contextSensitiveNames);
                PreferencesDialog.this.displaySettings.setBoolean(7, PreferencesDialog.this.showSiblings);

                // Also undoes the wallpaper checkbox's use of brainSettings.rootPath and the
                // text-or-background colour choice.
                PreferencesDialog.this.brainSettings.copyFrom(PreferencesDialog.this.savedBrainSettings);

                PreferencesDialog.this.mainWindow.setWanderSleepTime(MainFrame.userSettings.wanderSleepTime);

                // The spacing sliders wrote both displaySettings and MainFrame.userSettings.
                // displaySettings was restored by the copyFrom above, so these copy those values
                // back to keep the two in step.
                MainFrame.userSettings.distantThoughtSize = PreferencesDialog.this.displaySettings.distantThoughtSize;
                MainFrame.userSettings.activeThoughtSpacing = PreferencesDialog.this.displaySettings.activeThoughtSpacing;
                MainFrame.userSettings.otherThoughtSpacing = PreferencesDialog.this.displaySettings.otherThoughtSpacing;
                MainFrame.userSettings.parentChildRatio = PreferencesDialog.this.displaySettings.parentChildRatio;
                MainFrame.userSettings.outlineActiveSpacing = PreferencesDialog.this.displaySettings.outlineActiveSpacing;
                MainFrame.userSettings.outlineOtherSpacing = PreferencesDialog.this.displaySettings.outlineOtherSpacing;

                // Rolls bindings back to the last rollback point: the one set when the
                // accelerators tab was built, or a later one set by Clear, Import or Reset.
                PreferencesDialog.this.mainWindow.getKeyBindings().rollback();

                // Refreshes once more so the view shows the restored spacing and display entries
                // before the window goes away.
                PreferencesDialog.this.mainWindow.refreshSiblingView();
                PreferencesDialog.this.dispose();
            }
        };
        buttonCancel.addActionListener(this.cancelListener);
        // Mac puts Cancel before OK; other systems put OK first.
        if (OperatingSystem.isMac())
        {
            buttonCluster.add(buttonCancel);
            buttonCluster.add(buttonOK);
        }
        else
        {
            buttonCluster.add(buttonOK);
            buttonCluster.add(buttonCancel);
        }
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(buttonCluster, BorderLayout.LINE_END);
        return buttonPanel;
    }

    /**
     * Reads the index from the tab bar, while selectTab sets it through the card panel.
     */
    public int getSelectedTab()
    {
        return this.tabs.getTabBar().getSelectedIndex();
    }

    public void selectTab(int index)
    {
        this.tabs.setSelectedIndex(index);
    }

    /**
     * Gives the label the tab bar as its listener before adding the card. Each call appends, so a
     * tab's index equals the number of earlier addTab calls.
     */
    public void addTab(SelectableLabel tabLabel, JPanel tabContent)
    {
        tabLabel.setListener(this.tabs.getTabBar());
        this.tabs.addCard(tabLabel, tabContent);
    }

    /**
     * Builds the advanced tab: a grid of option checkboxes, the wander speed slider with its ghost
     * option, and spacing sliders for the normal and outline views. Each control writes its
     * setting as soon as it changes, and the spacing sliders refresh the sibling view so the
     * effect shows at once.
     */
    private JPanel buildAdvancedPanel() {

        JPanel rp = new JPanel();

        BoxLayout layout = new BoxLayout(rp, BoxLayout.Y_AXIS);
        rp.setLayout(layout);

        JPanel p = new JPanel();
        // Seven checkboxes fill this 4 by 2 grid row by row, leaving the last cell empty.
        p.setLayout(new GridLayout(4, 2, 5, 0));
        p.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_ADVANCED_OPTIONS")));

        // Checkboxes writing userSettings fields need no extra work on Cancel, which restores the
        // whole object through copyFrom.
        final JCheckBox jcShowLastBrainAtStartup =
                new JCheckBox(
                        "Open the last used Brain at startup",
                        userSettings.openLastBrainAtStartup);
        jcShowLastBrainAtStartup.addActionListener(
                new ActionListener() {
                    public void actionPerformed(final ActionEvent arg0) {
                        userSettings.openLastBrainAtStartup = jcShowLastBrainAtStartup.isSelected();
                    }
                });
        p.add(jcShowLastBrainAtStartup);

        final JCheckBox jcInstantSearchCaresDate =
                new JCheckBox(
                        "Sort instant results by most recently activated",
                        userSettings.sortInstantResultsByDate);
        jcInstantSearchCaresDate.addActionListener(
                new ActionListener() {
                    public void actionPerformed(
                            final ActionEvent e) {
                        userSettings.sortInstantResultsByDate =
                                jcInstantSearchCaresDate.isSelected();
                    }
                });
        p.add(jcInstantSearchCaresDate);

        final JCheckBox jcHideTemporaryFiles =
                new JCheckBox(
                        "Hide temporary files in Thought folders",
                        userSettings.hideHiddenFiles);
        jcHideTemporaryFiles.addActionListener(
                new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        userSettings.hideHiddenFiles =
                                jcHideTemporaryFiles.isSelected();
                    }
                });
        p.add(jcHideTemporaryFiles);

        // This box and the siblings box write display entries 25 and 7, which Cancel puts back
        // from contextSensitiveNames and showSiblings.
        final JCheckBox jcFilterRedundantName =
                new JCheckBox(
                        "Enable context-sensitive names",
                        displaySettings.getBoolean(25));
        jcFilterRedundantName.addActionListener(
                new ActionListener() {
                    public void actionPerformed(
                            final ActionEvent e) {
                        displaySettings.setBoolean(
                                25,
                                jcFilterRedundantName.isSelected());
                    }
                });
        p.add(jcFilterRedundantName);

        final JCheckBox jcForgetThoughtsBeforeDelete =
                new JCheckBox(
                        "Forget Thoughts before deleting",
                        userSettings.forgetBeforeDelete);
        jcForgetThoughtsBeforeDelete.addActionListener(
                new ActionListener() {
                    public void actionPerformed(
                            final ActionEvent arg0) {
                        userSettings.forgetBeforeDelete =
                                jcForgetThoughtsBeforeDelete.isSelected();
                    }
                });
        p.add(jcForgetThoughtsBeforeDelete);

        final JCheckBox jcShowSibling =
                new JCheckBox(
                        "Show siblings",
                        displaySettings.getBoolean(7));
        jcShowSibling.addActionListener(
                new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        displaySettings.setBoolean(
                                7,
                                jcShowSibling.isSelected());
                    }
                });
        p.add(jcShowSibling);

        final JCheckBox jcPulsateLastCreatedThoguht =
                new JCheckBox(
                        "Highlight recently created Thoughts",
                        userSettings.highlightRecentThoughts);
        jcPulsateLastCreatedThoguht.addActionListener(
                new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        userSettings.highlightRecentThoughts =
                                jcPulsateLastCreatedThoguht.isSelected();
                    }
                });
        p.add(jcPulsateLastCreatedThoguht);

        rp.add(p);

        p = new JPanel();
        final JSlider wanderSpeed = new JSlider();
        // one slider step is half a second of wander sleep time
        wanderSpeed.setValue(MainFrame.userSettings.wanderSleepTime * 2 / 1000);
        // 160 pixels wide and 20 percent taller than its default, e.g. a default height of 20
        // becomes 24 after the int cast.
        wanderSpeed.setPreferredSize(
                new Dimension(
                        160,
                        (int)(wanderSpeed.getPreferredSize().height * 1.2)));
        wanderSpeed.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        // Each step is half a second: slider value 6 gives 6 * 1000 / 2 = 3000 ms.
                        int tm = wanderSpeed.getValue() * 1000 / 2;
                        // Value 0 would give 0 ms, so it is raised to 500 ms; positions 0 and 1
                        // therefore both mean half a second.
                        if (tm == 0) {
                            tm = 500;
                        }
                        // Writes MainFrame.userSettings and the window directly, not this
                        // dialog's userSettings. Cancel pushes
                        // MainFrame.userSettings.wanderSleepTime back to the window.
                        MainFrame.userSettings.wanderSleepTime = tm;
                        mainWindow.setWanderSleepTime(tm);

                        // Interrupting a thread blocked in sleep or wait wakes it with
                        // InterruptedException; this happens only while a wander thread exists.
                        if (mainWindow.getWanderThread() != null) {
                            mainWindow.getWanderThread().interrupt();
                        }

                    }
                });

        p.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        p.setBorder(
                new TitledBorder(
                        messages.getLabel(
                                "DIALOG_PREFERENCES_WANDER_ANIMATION_SETUP")));
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        JPanel animationPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 0));
        animationPanel.add(
                new JLabel(
                        messages.getLabel("DIALOG_PREFERENCES_FAST_TEXT") + " (0.5s)"));

        // Range 0 to 40 at half a second a step covers 0.5 s to 20 s, matching the end labels,
        // with a tick every second step.
        wanderSpeed.setMinimum(0);
        wanderSpeed.setMaximum(40);
        wanderSpeed.setMajorTickSpacing(4);
        wanderSpeed.setMinorTickSpacing(2);
        wanderSpeed.setPaintTicks(true);

        animationPanel.add(wanderSpeed);
        animationPanel.add(
                new JLabel(
                        messages.getLabel("DIALOG_PREFERENCES_SLOW_TEXT") + " (20s)"));
        p.add(animationPanel, c);
        c.gridy = 1;
        // Adds 10 pixels of internal height to the ghost checkbox row below the slider.
        c.ipady = 10;

        final JCheckBox jcShowGhost =
                new JCheckBox(
                        messages.getLabel("PREFERENCE_DIALOG_WANDER_SHOW_GHOST"),
                        userSettings.showWanderGhost);
        jcShowGhost.addActionListener(
                new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        userSettings.showWanderGhost = jcShowGhost.isSelected();
                    }
                });
        p.add(jcShowGhost, c);

        rp.add(p);

        rp.add(Box.createGlue());

        p = new JPanel();

        p.setLayout(new GridBagLayout());
        c = new GridBagConstraints();

        p.setBorder(
                new TitledBorder(
                        messages.getLabel("NORMAL_PLEX_SETUP_TEXT")));
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        JLabel label =
                new JLabel(
                        messages.getLabel("DISTANT_THOUGHT_SIZE_TEXT") + ":");
        // Widens the first label to 1.5 times its preferred width while keeping its height.
        label.setPreferredSize(
                new Dimension(
                        (int)(label.getPreferredSize().width * 1.5),
                        label.getPreferredSize().height));
        p.add(label, c);
        c.gridx = 1;
        // Each slider row is laid out as label, low-end text, slider and high-end text in grid
        // columns 0 to 3.
        p.add(new JLabel("50%"), c);
        final JSlider distantThoughtSizeSlider = new JSlider();

        distantThoughtSizeSlider.setMinimum(50);
        distantThoughtSizeSlider.setMaximum(100);
        distantThoughtSizeSlider.setMajorTickSpacing(10);
        distantThoughtSizeSlider.setMinorTickSpacing(5);
        distantThoughtSizeSlider.setPaintTicks(true);

        // Stored as a fraction and shown as a percentage: 0.75 becomes 75. The cast truncates, so
        // 0.759 also shows as 75.
        distantThoughtSizeSlider.setValue((int)(displaySettings.distantThoughtSize * 100));

        distantThoughtSizeSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        // The chained assignment writes the same fraction to both objects, e.g.
                        // slider 80 gives 0.8 in displaySettings and userSettings.
                        displaySettings.distantThoughtSize =
                                userSettings.distantThoughtSize =
                                        distantThoughtSizeSlider.getValue() / 100d;
                        mainWindow.refreshSiblingView();
                    }
                });

        c.gridx = 2;
        p.add(distantThoughtSizeSlider, c);
        c.gridx = 3;
        p.add(new JLabel("100%"), c);

        c.gridx = 0;
        c.gridy = 1;
        p.add(
                new JLabel(
                        messages.getLabel("NORMAL_DISTANCE_BETWEEN_ACTIVE_TEXT")
                        + ":"),
                c);
        c.gridx = 1;
        p.add(new JLabel("100%"), c);
        final JSlider thoughtSpaceSlider = new JSlider();

        // Range 100 to 400 maps to a factor of 1.0 to 4.0: slider 250 stores 2.5.
        thoughtSpaceSlider.setMinimum(100);
        thoughtSpaceSlider.setMaximum(400);
        thoughtSpaceSlider.setMajorTickSpacing(30);
        thoughtSpaceSlider.setMinorTickSpacing(15);
        thoughtSpaceSlider.setPaintTicks(true);

        thoughtSpaceSlider.setValue((int)(displaySettings.activeThoughtSpacing * 100));

        thoughtSpaceSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        displaySettings.activeThoughtSpacing =
                                userSettings.activeThoughtSpacing =
                                        thoughtSpaceSlider.getValue() / 100d;
                        mainWindow.refreshSiblingView();
                    }
                });

        c.gridx = 2;
        p.add(thoughtSpaceSlider, c);
        c.gridx = 3;
        p.add(new JLabel("400%"), c);

        c.gridx = 0;
        c.gridy = 2;
        p.add(
                new JLabel(
                        messages.getLabel(
                                "NORMAL_DISTANCE_BETWEEN_OTHERS_TEXT") + ":"),
                c);
        c.gridx = 1;
        p.add(new JLabel("50%"), c);
        final JSlider subSpaceSlider = new JSlider();

        // Counted in tenths: 5 to 13 maps to 0.5 to 1.3, and a stored 0.9 shows as 9.
        subSpaceSlider.setMinimum(5);
        subSpaceSlider.setMaximum(13);
        subSpaceSlider.setMajorTickSpacing(1);
        subSpaceSlider.setPaintTicks(true);

        subSpaceSlider.setValue((int)(displaySettings.otherThoughtSpacing * 10));

        subSpaceSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        displaySettings.otherThoughtSpacing =
                                userSettings.otherThoughtSpacing =
                                        subSpaceSlider.getValue() / 10d;
                        mainWindow.refreshSiblingView();
                    }
                });

        c.gridx = 2;
        p.add(subSpaceSlider, c);
        c.gridx = 3;
        p.add(new JLabel("100%"), c);

        c.gridx = 0;
        c.gridy = 3;
        p.add(
                new JLabel(
                        messages.getLabel(
                                "NORMAL_PARENT_CHILD_RATIO") + ":"),
                c);
        c.gridx = 1;
        p.add(new JLabel("3"), c);
        final JSlider rectHeightSlider = new JSlider();

        // Also in tenths: 1 to 5 maps to 0.1 to 0.5.
        rectHeightSlider.setMinimum(1);
        rectHeightSlider.setMaximum(5);
        rectHeightSlider.setMajorTickSpacing(1);
        rectHeightSlider.setPaintTicks(true);

        rectHeightSlider.setValue((int)(displaySettings.parentChildRatio * 10));

        rectHeightSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        displaySettings.parentChildRatio =
                                userSettings.parentChildRatio =
                                        rectHeightSlider.getValue() / 10d;
                        mainWindow.refreshSiblingView();
                    }
                });

        c.gridx = 2;
        p.add(rectHeightSlider, c);
        c.gridx = 3;
        p.add(new JLabel("10"), c);

        rp.add(p);

        rp.add(Box.createGlue());
        p = new JPanel();
        p.setBorder(new TitledBorder(messages.getLabel("OUTLINE_PLEX_SETUP_TEXT")));

        p.setLayout(new GridBagLayout());

        // c is reused from the previous panel with only its grid position reset, so fill
        // HORIZONTAL and gridwidth 1 carry over to the outline rows.
        c.gridx = 0;
        c.gridy = 0;

        label =
                new JLabel(
                        messages.getLabel("OUTLINE_DISTANCE_BETWEEN_ACTIVE_TEXT")
                        + ":");
        label.setPreferredSize(
                new Dimension(
                        (int)(label.getPreferredSize().width * 1.4),
                        label.getPreferredSize().height));
        p.add(label, c);

        c.gridx = 1;
        p.add(new JLabel(messages.getLabel("NEAR_TEXT")), c);

        final JSlider outlineSpaceSlider = new JSlider();

        // Outline spacings are whole numbers stored without scaling; this slider spans 5 to 15.
        outlineSpaceSlider.setMinimum(5);
        outlineSpaceSlider.setMaximum(15);
        outlineSpaceSlider.setMajorTickSpacing(1);
        outlineSpaceSlider.setPaintTicks(true);

        outlineSpaceSlider.setValue(displaySettings.outlineActiveSpacing);

        outlineSpaceSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        // Writes the slider value unchanged to both objects, e.g. 9 stores 9.
                        displaySettings.outlineActiveSpacing =
                                userSettings.outlineActiveSpacing =
                                        outlineSpaceSlider.getValue();
                        mainWindow.refreshSiblingView();
                    }
                });
        c.gridx = 2;
        p.add(outlineSpaceSlider, c);
        c.gridx = 3;
        p.add(new JLabel(messages.getLabel("FAR_TEXT")), c);

        c.gridx = 0;
        c.gridy = 1;
        p.add(
                new JLabel(
                        messages.getLabel(
                                "OUTLINE_DISTANCE_BETWEEN_OTHERS_TEXT")
                        + ":"),
                c);
        c.gridx = 1;
        p.add(new JLabel(messages.getLabel("NEAR_TEXT")), c);
        final JSlider outlineGrandsonSpaceSlider = new JSlider();

        // Spans 2 to 8, also stored unchanged.
        outlineGrandsonSpaceSlider.setMinimum(2);
        outlineGrandsonSpaceSlider.setMaximum(8);
        outlineGrandsonSpaceSlider.setMajorTickSpacing(1);
        outlineGrandsonSpaceSlider.setPaintTicks(true);

        outlineGrandsonSpaceSlider.setValue(displaySettings.outlineOtherSpacing);

        outlineGrandsonSpaceSlider.addChangeListener(
                new ChangeListener() {
                    public void stateChanged(final ChangeEvent e) {
                        displaySettings.outlineOtherSpacing =
                                userSettings.outlineOtherSpacing =
                                        outlineGrandsonSpaceSlider.getValue();
                        mainWindow.refreshSiblingView();
                    }
                });
        c.gridx = 2;
        p.add(outlineGrandsonSpaceSlider, c);
        c.gridx = 3;
        p.add(new JLabel(messages.getLabel("FAR_TEXT")), c);

        rp.add(p);

        return rp;
    }

    /**
     * Builds the accelerators tab over the main window's key-binding table model. Edits reach the
     * model at once; Cancel reverts them through the rollback point set here, and OK applies and
     * saves them.
     */
    private JPanel buildAcceleratorsPanel()
    {
        JPanel rp = new JPanel();

        rp.setLayout(new BorderLayout(10, 10));
        // Shown in red until the first binding is made in the table, when it is cleared.
        final JLabel messageLabel = new JLabel(messages.getLabel("ACCELERATORS_ARE_IN_USER_FOLDER"));

        messageLabel.setForeground(Color.RED);

        this.acceleratorManager = this.mainWindow.getKeyBindings();

        // Marks the binding state Cancel returns to, unless a later Clear, Import or Reset moves
        // it.
        this.acceleratorManager.setRollbackPoint();

        final JTable table = new JTable(this.acceleratorManager)
        {
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex)
            {
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                // Selected cells keep the selection colour; other rows alternate white for even
                // rows and a pale green for odd rows, so row 0 is white.
                if (!isCellSelected(rowIndex, vColIndex))
                {
                    c.setBackground((rowIndex % 2 == 0) ? Color.WHITE : new Color(225, 250, 237));
                }
                return c;
            }
        };
        table.setRowSelectionAllowed(true);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so one binding row is edited at a time.
        table.setSelectionMode(0);
        // Selects the first row at once, which needs the model to hold at least one row.
        table.setRowSelectionInterval(0, 0);
        // Equal minimum and maximum fix column 1 at 150 pixels.
        table.getColumnModel().getColumn(1).setMaxWidth(150);

        table.getColumnModel().getColumn(1).setMinWidth(150);

        // Each key pressed while the table has focus becomes the binding of the selected row,
        // modifiers included, e.g. Ctrl+Shift+N.
        table.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                int row = table.getSelectedRow();
                // With no selection the row is -1 and nothing is bound; the upper bound rules out
                // an index past the model's rows.
                if ((row < 0) || (row >= PreferencesDialog.this.acceleratorManager.getRowCount()))
                {
                    return;
                }
                PreferencesDialog.this.acceleratorManager.bind(row, KeyStroke.getKeyStrokeForEvent(e));
                messageLabel.setForeground(Color.BLACK);
                messageLabel.setText("");
                table.repaint();
            }
        });
        JScrollPane jScrollPane = new JScrollPane(table);
        jScrollPane.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

        rp.setBorder(new TitledBorder(""));

        rp.add(jScrollPane, "Center");

        // Each time the panel is shown, selects the row the model reports as selected, keeping
        // table and model in step.
        rp.addComponentListener(new ComponentAdapter()
        {
            @Override
            public void componentShown(ComponentEvent e)
            {
                table.setRowSelectionInterval(PreferencesDialog.this.acceleratorManager.getSelectedRowNumber(), PreferencesDialog.this.acceleratorManager.getSelectedRowNumber());
            }
        });
        JPanel mbPanel = new JPanel();
        BoxLayout mbLayout = new BoxLayout(mbPanel, BoxLayout.X_AXIS);
        mbPanel.setLayout(mbLayout);

        mbPanel.add(Box.createRigidArea(spacer));

        mbPanel.add(messageLabel);

        mbPanel.add(Box.createGlue());

        // Clear, Import and Reset each set a new rollback point before clearing, so Cancel then
        // returns to the state just before the most recent of them, including bindings made
        // earlier in this dialog.
        mbPanel.add(new JButton(new AbstractAction(messages.getLabel("CLEAR_ACCELERATORS"))
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.acceleratorManager.setRollbackPoint();

                PreferencesDialog.this.acceleratorManager.clearBindings();

                table.setRowSelectionInterval(PreferencesDialog.this.acceleratorManager.getSelectedRowNumber(), PreferencesDialog.this.acceleratorManager.getSelectedRowNumber());
            }

        }) );
        mbPanel.add(new JButton(new AbstractAction(messages.getLabel("IMPORT_ACCELERATORS"))
        {
            public void actionPerformed(ActionEvent e)
            {
                // The file chooser starts in the user folder with a csv filter and returns null
                // when the user cancels.
                String fileName = OperatingSystem.chooseFile(PreferencesDialog.this.mainWindow,
                                                             PreferencesDialog.messages.getLabel("DIALOG_PREFERNCES_IMPORT_ACCELERATORS_FROM_CVS"),
                                                             App.getUserPath(), "*.csv");

                // On cancel nothing changes, not even the rollback point.
                if (fileName == null)
                {
                    return;
                }

                PreferencesDialog.this.acceleratorManager.setRollbackPoint();

                PreferencesDialog.this.acceleratorManager.clearBindings();

                // Bindings were cleared just before, so the file replaces the table instead of
                // merging with it.
                PreferencesDialog.this.acceleratorManager.loadCsv(new File(fileName));

                table.setRowSelectionInterval(PreferencesDialog.this.acceleratorManager.getSelectedRowNumber(), PreferencesDialog.this.acceleratorManager.getSelectedRowNumber());
            }

        }) );
        mbPanel.add(new JButton(new AbstractAction(messages.getLabel("EXPORT_ACCELERATORS"))
        {
            public void actionPerformed(ActionEvent e)
            {
                // Export writes the bindings as they stand in the dialog, whether or not OK has
                // applied them.
                JFileChooser chooser = new JFileChooser(App.getUserPath());
                chooser.setDialogTitle(PreferencesDialog.messages.getLabel("DIALOG_PREFERNCES_EXPORT_ACCELERATORS_TO_CVS"));

                if (chooser.showSaveDialog(PreferencesDialog.this) == JFileChooser.APPROVE_OPTION)
                {
                    PreferencesDialog.this.mainWindow.getKeyBindings().saveCsv(chooser.getSelectedFile());
                }
            }
        }) );
        mbPanel.add(new JButton(new AbstractAction(messages.getLabel("RESET_ACCELERATORS_TO_DEFAULT"))
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.acceleratorManager.setRollbackPoint();

                PreferencesDialog.this.acceleratorManager.clearBindings();

                // Reset clears first, then loads the default set.
                PreferencesDialog.this.acceleratorManager.loadDefaultCsv();

                table.setRowSelectionInterval(PreferencesDialog.this.acceleratorManager.getSelectedRowNumber(), PreferencesDialog.this.acceleratorManager.getSelectedRowNumber());
            }

        }) );
        mbPanel.add(Box.createRigidArea(spacer));

        rp.add(mbPanel, "South");

        // Instructions go on top, with the table in the centre and the button row at the bottom.
        JLabel instructions = new JLabel(messages
                .getLabel("ACCELERATOR_INSTRUCTIONS"));

        rp.add(instructions, "North");

        return rp;
    }

    /**
     * Builds the general tab: name and email, a block of general checkboxes, and on Windows or Mac
     * a screen saver section. Some rows appear only on Windows, and Mac adds extra vertical gaps
     * between rows.
     */
    private JPanel buildUserPanel()
    {
        JPanel rp = new JPanel();

        rp.setLayout(new BoxLayout(rp, BoxLayout.Y_AXIS));

        JPanel userInfoPanel = new JPanel(new GridBagLayout());
        userInfoPanel.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_USER_TEXT")));

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;

        constraints.gridwidth = 1;
        constraints.ipadx = 0;
        constraints.insets = new Insets(2, 7, 2, 7);
        // 2 is GridBagConstraints.HORIZONTAL, stretching labels and fields to their cell width.
        constraints.fill = 2;

        // 11 is SwingConstants.TRAILING, so the label text sits against its field.
        JLabel jlab = new JLabel(messages.getLabel("DIALOG_PREFERENCES_USER_NAME_TEXT") + ":", 11);
        userInfoPanel.add(jlab, constraints);

        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.ipadx = 10;

        this.nameField = new JTextField(30);
        userInfoPanel.add(this.nameField, constraints);
        this.nameField.setText(this.userSettings.userName);
        // The name is committed on focus loss, so OK's checks see the text as it was when the
        // field last lost focus.
        this.nameField.addFocusListener(
        new FocusListener()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                PreferencesDialog.this.userSettings.userName = PreferencesDialog.this.nameField.getText();
            }

            @Override
            public void focusGained(FocusEvent e)
            {
                // Selecting all on focus makes typing replace the whole name.
                PreferencesDialog.this.nameField.selectAll();
            }
        });
        constraints.gridx = 0;
        constraints.gridy = 1;

        constraints.gridwidth = 1;
        constraints.ipadx = 0;

        userInfoPanel.add(jlab = new JLabel(messages.getLabel("DIALOG_PREFERENCES_EMAIL_ADDRESS_TEXT") + ":", 11), constraints);

        constraints.gridx = 1;
        constraints.gridy = 1;

        constraints.gridwidth = 2;
        constraints.ipadx = 10;
        this.emailField = new JTextField(30);
        userInfoPanel.add(this.emailField, constraints);
        this.emailField.setText(this.userSettings.emailAddress);
        // The email field follows the same commit-on-focus-loss rule as the name field.
        this.emailField.addFocusListener(
        new FocusListener()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                PreferencesDialog.this.userSettings.emailAddress = PreferencesDialog.this.emailField.getText();
            }

            @Override
            public void focusGained(FocusEvent e)
            {
                PreferencesDialog.this.emailField.selectAll();
            }
        });
        constraints.gridx = 0;
        constraints.gridy = 2;

        // A blank label spanning three columns adds a small vertical gap before the description.
        constraints.gridwidth = 3;
        jlab = new JLabel(" ");
        jlab.setPreferredSize(spacer);
        userInfoPanel.add(jlab, constraints);

        constraints.gridy = 3;

        // Read-only text used as a wrapping label: not editable, not focusable, transparent and
        // sized 420 by 50.
        JTextArea lDescription = new JTextArea(messages.getLabel("DIALOG_PREFERENCES_USER_DESCRIPTION"));
        lDescription.setLineWrap(true);
        lDescription.setEditable(false);
        lDescription.setFocusable(false);
        lDescription.setPreferredSize(new Dimension(420, 50));
        lDescription.setWrapStyleWord(true);
        lDescription.setOpaque(false);
        lDescription.setEditable(false);
        rp.add(Box.createRigidArea(spacer));
        userInfoPanel.add(lDescription, constraints);

        rp.add(Box.createRigidArea(spacer));
        rp.add(userInfoPanel);

        userInfoPanel = new JPanel();
        userInfoPanel.setLayout(new BoxLayout(userInfoPanel, BoxLayout.Y_AXIS));
        userInfoPanel.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_GENERAL_TEXT") + " " + messages.getLabel("DIALOG_PREFERENCES_OPTIONS_TEXT")));

        Box hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        // This row, holding the startup and heavyweight options, exists only on Windows.
        if (OperatingSystem.isWindows())
        {
            hbox = Box.createHorizontalBox();
            hbox.add(Box.createRigidArea(spacer));

            this.windowsStartupBox = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_OPEN_PERSONALBRAIN_WHEN_WINDOWS_STARTS_TEXT"));

            // One system query sets both the checkbox and startupOnCancel, so Cancel restores
            // exactly the state first shown.
            this.windowsStartupBox.setSelected(this.startupOnCancel = WindowsOSHelper.isRunAtStartup());

            final JCheckBox checkBoxUseHeavyweightComponents = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_USE_HEAVYWEIGHT_COMPONENTS"));

            checkBoxUseHeavyweightComponents.setSelected(this.userSettings.getHeavyweightComponentsUsed());

            checkBoxUseHeavyweightComponents.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Written both to userSettings and to display entry 37; Cancel's copyFrom
                    // calls restore both.
                    PreferencesDialog.this.userSettings.setHeavyweightComponentsUsed(checkBoxUseHeavyweightComponents.isSelected());
                    PreferencesDialog.this.displaySettings.setBoolean(37, checkBoxUseHeavyweightComponents.isSelected());
                }
            });
            hbox.add(this.windowsStartupBox);

            hbox.add(Box.createRigidArea(wideSpacer));
            hbox.add(checkBoxUseHeavyweightComponents);
            hbox.add(Box.createGlue());

            userInfoPanel.add(hbox);
        }

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxCheckUpdates = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_CHECK_FOR_PROGRAM_UPDATES_AT_STARTUP_TEXT"));

        chkBoxCheckUpdates.setSelected(this.userSettings.checkForUpdates);

        chkBoxCheckUpdates.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.checkForUpdates = chkBoxCheckUpdates.isSelected();
            }
        });
        hbox.add(chkBoxCheckUpdates);
        hbox.add(Box.createGlue());

        final JButton btnNotesCSS = new JButton(UiTextKeys.getInstance().getLabel("DIALOG_CSS_MENU_TEXT"));
        hbox.add(btnNotesCSS);
        hbox.add(Box.createGlue());
        btnNotesCSS.addActionListener(
        new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent paramActionEvent)
            {
                // Opens the CSS editor over the main window.
                CssEditor.open(PreferencesDialog.this.mainWindow);
            }
        });

        // Mac gets two extra gaps above this row.
        if (OperatingSystem.isMac())
        {
            userInfoPanel.add(Box.createRigidArea(spacer));
            userInfoPanel.add(Box.createRigidArea(spacer));
        }

        userInfoPanel.add(hbox);

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxJavaUpdate = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_JAVA_UPDATE_TEXT"));

        chkBoxJavaUpdate.setSelected(this.userSettings.showJavaUpdate);

        chkBoxJavaUpdate.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.showJavaUpdate = chkBoxJavaUpdate.isSelected();
            }
        });
        hbox.add(chkBoxJavaUpdate);
        hbox.add(Box.createGlue());

        if (OperatingSystem.isMac())
        {
            userInfoPanel.add(Box.createRigidArea(spacer));
        }
        userInfoPanel.add(hbox);

        // The libraries update option exists only on Windows.
        if (OperatingSystem.isWindows())
        {
            hbox = Box.createHorizontalBox();
            hbox.add(Box.createRigidArea(spacer));

            final JCheckBox chkBoxLibrariesUpdate = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_INDEXING_LIBRARIES_UPDATE_TEXT"));

            chkBoxLibrariesUpdate.setSelected(this.userSettings.showLibrariesUpdate);

            chkBoxLibrariesUpdate.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    PreferencesDialog.this.userSettings.showLibrariesUpdate = chkBoxLibrariesUpdate.isSelected();
                }
            });
            hbox.add(chkBoxLibrariesUpdate);
            hbox.add(Box.createGlue());

            userInfoPanel.add(hbox);
        }

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxSaveImagesLocally = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SAVE_IMAGES_LOCALLY_TEXT"));

        chkBoxSaveImagesLocally.setSelected(this.userSettings.saveImagesLocally);

        chkBoxSaveImagesLocally.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.saveImagesLocally = chkBoxSaveImagesLocally.isSelected();
            }
        });
        hbox.add(chkBoxSaveImagesLocally);
        hbox.add(Box.createGlue());
        if (OperatingSystem.isMac())
        {
            userInfoPanel.add(Box.createRigidArea(spacer));
        }
        userInfoPanel.add(hbox);

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxShowMemory = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_MEMORY_USAGE_IN_TOOLBAR_TEXT"));

        chkBoxShowMemory.setSelected(this.userSettings.showMemoryInfo);

        chkBoxShowMemory.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.showMemoryInfo = chkBoxShowMemory.isSelected();
            }
        });
        hbox.add(chkBoxShowMemory);
        hbox.add(Box.createGlue());
        if (OperatingSystem.isMac())
        {
            userInfoPanel.add(Box.createRigidArea(spacer));
        }
        userInfoPanel.add(hbox);

        if (OperatingSystem.isMac())
        {
            userInfoPanel.add(Box.createRigidArea(spacer));
            userInfoPanel.add(Box.createRigidArea(spacer));
        }

        rp.add(Box.createRigidArea(spacer));
        rp.add(Box.createGlue());
        if (OperatingSystem.isMac())
        {
            rp.add(Box.createRigidArea(new Dimension(10, 30)));
        }
        rp.add(userInfoPanel);

        rp.add(Box.createGlue());

        // The screen saver section exists only on Windows and Mac, the two systems OK can install
        // a screen saver on.
        if ((OperatingSystem.isWindows()) || (OperatingSystem.isMac()))
        {
            rp.add(Box.createGlue());

            userInfoPanel = new JPanel();
            userInfoPanel.setLayout(new BoxLayout(userInfoPanel, BoxLayout.X_AXIS));
            userInfoPanel.setBorder(new TitledBorder(messages.getLabel("SETUP_SCREEN_SAVER_TEXT")));

            final JCheckBox chkBoxEnableScreenSaver = new JCheckBox(messages.getLabel("ENABLE_PERSONALBRAIN_SCREEN_SAVER_TEXT"));

            // The system's value replaces the stored flag as the panel is built; the constructor
            // copied userSettings earlier, so Cancel restores the stored flag rather than the
            // system one.
            this.userSettings.screenSaverEnabled = OperatingSystem.isScreenSaverEnabled();

            chkBoxEnableScreenSaver.setSelected(this.userSettings.screenSaverEnabled);

            chkBoxEnableScreenSaver.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    PreferencesDialog.this.userSettings.screenSaverEnabled = chkBoxEnableScreenSaver.isSelected();
                }
            });
            userInfoPanel.add(Box.createRigidArea(spacer));
            userInfoPanel.add(chkBoxEnableScreenSaver);
            userInfoPanel.add(Box.createHorizontalStrut(15));

            // Shows the stored path; the field changes only through the chooser below.
            this.screenSaverField.setText(this.userSettings.screenSaverPath);

            JPanel heightLimitPanel = new JPanel();
            heightLimitPanel.setLayout(new GridLayout());
            constraints.gridx = 0;
            constraints.gridy = 0;

            constraints.gridwidth = 1;
            constraints.ipadx = 0;
            constraints.insets = new Insets(2, 7, 2, 7);
            heightLimitPanel.add(this.screenSaverField, constraints);
            userInfoPanel.add(heightLimitPanel);

            // The chooser opens on a mouse press in the field.
            this.screenSaverField.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent event)
                {
                    // Starts in the folder of the current screen saver when that folder exists,
                    // otherwise in the user's home.
                    String startPath = App.getUserHome();
                    String current = PreferencesDialog.this.userSettings.screenSaverPath;
                    if (!StringUtils2.isEmpty(current))
                    {
                        File dir = new File(current).getParentFile();
                        if ((dir != null) && dir.exists())
                        {
                            startPath = dir.getPath();
                        }
                    }

                    String file = OperatingSystem.chooseFile(PreferencesDialog.this.mainWindow,
                                                             UiTextKeys.getInstance().getLabel("PB_SCREENSAVER_SELECT_SCREENSAVER_TEXT"),
                                                             startPath, "*.jar");

                    if (file != null)
                    {
                        // Only names ending in ".jar" are accepted, and the test is
                        // case-sensitive, so "saver.JAR" is refused with a message; cancelling the
                        // chooser returns null and leaves the path as it was.
                        if (file.endsWith(".jar"))
                        {
                            PreferencesDialog.this.userSettings.screenSaverPath = file;
                            PreferencesDialog.this.screenSaverField.setText(PreferencesDialog.this.userSettings.screenSaverPath);
                        }
                        else
                        {
                            JOptionPane.showMessageDialog(PreferencesDialog.this, UiTextKeys.getInstance().getLabel("NOT_SCREENSAVER_FILE_TEXT"));
                        }
                    }
                }
            });
            userInfoPanel.add(Box.createHorizontalStrut(5));

            rp.add(Box.createGlue());
            rp.add(Box.createRigidArea(spacer));
            rp.add(userInfoPanel);
        }

        return rp;
    }

    /**
     * Lets the user pick a wallpaper, applies it through AttachmentActions and records the path in
     * userSettings.wallpaperPath; cancelling changes neither. It is static so callers can use it
     * without a dialog instance.
     */
    public static void chooseWallpaper(MainFrame main, BrainContext displaySettings, UserSettings userSettings)
    {
        String startPath = App.getUserHome();

        if (!StringUtils2.isEmpty(userSettings.wallpaperPath))
        {
            File file = new File(userSettings.wallpaperPath);

            // Starts in the folder of the previous wallpaper when that folder still exists,
            // otherwise in the user's home.
            if (file.getParentFile().exists())
            {
                startPath = file.getParent();
            }
        }
        String wallpaper = OperatingSystem.chooseFile(main, messages.getLabel("DIALOG_PREFERENCES_SELECT_WALLPAPER_TEXT"), startPath, messages.getLabel("DIALOG_PREFERENCES_SELECT_WALLPAPER_FILTER_TEXT"));

        if (wallpaper == null)
        {
            return;
        }

        AttachmentActions fa = new AttachmentActions(main);
        // The wallpaper is applied before its path is recorded, so userSettings changes only after
        // a file was chosen.
        fa.setAsWallpaper(wallpaper);
        userSettings.wallpaperPath = wallpaper;
    }

    /**
     * Builds the look tab: a left column of thought display options, a right column of view
     * options including wallpaper, links and child columns, then the animation slider and the font
     * chooser below. Each control writes its setting as soon as it changes.
     */
    private JPanel buildLookPanel()
    {
        JPanel rp = new JPanel();
        rp.setLayout(new BoxLayout(rp, BoxLayout.Y_AXIS));

        rp.add(Box.createGlue());

        Box hBox = Box.createHorizontalBox();

        Box vBox = Box.createVerticalBox();

        final JCheckBox chkBoxTextShadow = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_TEXT_SHADOWS_TEXT"));

        chkBoxTextShadow.setSelected(this.displaySettings.getBoolean(27));

        chkBoxTextShadow.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(27, chkBoxTextShadow.isSelected());
            }
        });
        Box hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxTextShadow);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxBackground = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_BACKGROUNDS_TEXT"));

        chkBoxBackground.setSelected(this.displaySettings.getBoolean(28));

        chkBoxBackground.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(28, chkBoxBackground.isSelected());
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxBackground);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxThumbnail = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_LOAD_THUMBNAILS_FOR_LARGE_IMAGES_TEXT"));

        chkBoxThumbnail.setSelected(this.userSettings.showImageThumbnails);

        chkBoxThumbnail.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.showImageThumbnails = chkBoxThumbnail.isSelected();
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxThumbnail);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(Box.createRigidArea(spacer));

        hbox.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_BACKGROUND_COLORS_OR_TEXT")));

        hbox.add(Box.createHorizontalStrut(10));
        final JComboBox comboTextOrBkground = new JComboBox();
        // The preferred width is pinned at 50 while the height stays the default.
        comboTextOrBkground.setPreferredSize(new Dimension(50, comboTextOrBkground.getPreferredSize().height));

        String[] strTorB = { messages.getLabel("DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_TEXT"), messages.getLabel("DIALOG_PREFERENCES_BACKGROUND_COLORS_RENDER_BACKGROUND") };

        comboTextOrBkground.setModel(new DefaultComboBoxModel(strTorB));

        // Index 1 means background colours and index 0 text colours.
        comboTextOrBkground.setSelectedIndex(this.brainSettings.thoughtBackgroundColorsEnabled ? 1 : 0);

        // Item listeners fire for both the deselected and the newly selected item; taking the flag
        // from getSelectedIndex gives the same result both times.
        comboTextOrBkground.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent arg0)
            {
                PreferencesDialog.this.brainSettings.thoughtBackgroundColorsEnabled = comboTextOrBkground.getSelectedIndex() == 1;
            }
        });
        hbox.add(comboTextOrBkground);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxFade = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_FADE_DISTANTS_THOUGHTS_TEXT"));

        chkBoxFade.setSelected(this.displaySettings.getBoolean(29));

        chkBoxFade.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(29, chkBoxFade.isSelected());
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxFade);
        hbox.add(Box.createRigidArea(wideSpacer));
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxShrink = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHRINK_WITH_DISTANCE_TEXT"));

        chkBoxShrink.setSelected(this.displaySettings.getBoolean(30));

        chkBoxShrink.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(30, chkBoxShrink.isSelected());
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxShrink);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxIcon = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_NOTES_ICONS_TEXT"));

        chkBoxIcon.setSelected(this.userSettings.showNotesIcons);

        chkBoxIcon.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.showNotesIcons = chkBoxIcon.isSelected();
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxIcon);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        final JCheckBox chkBoxHideAllTags = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_HIDE_ALL_TAGS_TEXT"));

        chkBoxHideAllTags.setSelected(this.userSettings.getHideTags());

        chkBoxHideAllTags.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.setHideTags(chkBoxHideAllTags.isSelected());
            }
        });
        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));
        hbox.add(chkBoxHideAllTags);
        hbox.add(Box.createGlue());

        vBox.add(hbox);

        vBox.setBorder(new TitledBorder(messages.getLabel("TAB_SEARCH_THOUGHTS_TEXT")));

        hBox.add(vBox);

        hBox.add(Box.createRigidArea(spacer));

        Box thoughtsBox = vBox;
        vBox = Box.createVerticalBox();

        Box lBox = Box.createHorizontalBox();
        lBox.setBackground(thoughtsBox.getBackground());
        lBox.add(Box.createRigidArea(spacer));
        final JCheckBox chkBoxWallpaper = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_WALLPAPER_TEXT"));

        this.currentWallpaper = this.displaySettings.getString(0);
        // A null path becomes empty so the length checks here and in the listener work.
        if (this.currentWallpaper == null) {
            this.currentWallpaper = "";
        }
        // Checked only when a wallpaper is set; the tooltip then shows its path, otherwise a hint.
        chkBoxWallpaper.setSelected(this.currentWallpaper.length() > 0);
        if (!chkBoxWallpaper.isSelected()) {
            chkBoxWallpaper.setToolTipText(messages.getLabel("DIALOG_PREFERENCES_WALLPAPER_TOOLTIP"));

        }
        else {
            chkBoxWallpaper.setToolTipText(this.currentWallpaper);
        }

        final JButton bChange = new JButton(messages.getLabel(UiTextKeys.preferenceChange));

        bChange.setEnabled(chkBoxWallpaper.isSelected());

        // Unchecking stores the current path in brainSettings.rootPath, clears display string 0
        // and reloads, removing the wallpaper while keeping the path for later. Checking again
        // uses currentWallpaper, or else the stored rootPath; with neither it opens the chooser
        // and unchecks the box if no wallpaper path results.
        chkBoxWallpaper.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e) {

                bChange.setEnabled(chkBoxWallpaper.isSelected());

                if (!chkBoxWallpaper.isSelected()) {
                    if (PreferencesDialog.this.currentWallpaper.length() > 0) {
                        PreferencesDialog.this.brainSettings.rootPath = PreferencesDialog.this.currentWallpaper;
                        PreferencesDialog.this.displaySettings.setString(0, "");
                        PreferencesDialog.this.mainWindow.getPlexViewInterface().loadWallpaper();
                    }

                    chkBoxWallpaper.setText(PreferencesDialog.messages.getLabel("DIALOG_PREFERENCES_WALLPAPER_TEXT"));

                    chkBoxWallpaper.setToolTipText(PreferencesDialog.messages.getLabel("DIALOG_PREFERENCES_WALLPAPER_TOOLTIP"));

                } else {
                    if (PreferencesDialog.this.currentWallpaper.length() == 0) {
                        PreferencesDialog.this.currentWallpaper = PreferencesDialog.this.brainSettings.rootPath;
                    }
                    if (PreferencesDialog.this.currentWallpaper.length() == 0) {

                        PreferencesDialog.chooseWallpaper(PreferencesDialog.this.mainWindow, PreferencesDialog.this.displaySettings, PreferencesDialog.this.userSettings);

                        // chooseWallpaper records its pick in userSettings.wallpaperPath, so a
                        // null or empty path here means nothing has been chosen.
                        if ((PreferencesDialog.this.userSettings.wallpaperPath == null) ||
                            (PreferencesDialog.this
                            .userSettings.wallpaperPath.length() == 0)) {
                            chkBoxWallpaper.setSelected(false);
                            bChange.setEnabled(false);
                            return;
                        }
                    }
                    else
                    {
                        // Puts the remembered path back into display string 0 and reloads so the
                        // wallpaper shows again.
                        PreferencesDialog.this.displaySettings.setString(0, PreferencesDialog.this.currentWallpaper);

                        PreferencesDialog.this.mainWindow.getPlexViewInterface().loadWallpaper();
                    }

                    chkBoxWallpaper.setToolTipText(PreferencesDialog.this.currentWallpaper);
                }
            }
        });
        lBox.add(chkBoxWallpaper);

        bChange.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Change opens the chooser directly and leaves currentWallpaper and the tooltip as
                // they were.
                PreferencesDialog.chooseWallpaper(PreferencesDialog.this.mainWindow, PreferencesDialog.this.displaySettings, PreferencesDialog.this.userSettings);
            }

        });
        lBox.add(Box.createRigidArea(wideSpacer));
        lBox.add(bChange);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        final JCheckBox chkBoxTileWallpaper = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_TILE_WALLPAPER_TEXT"));

        chkBoxTileWallpaper.setSelected(this.displaySettings.getBoolean(12));

        chkBoxTileWallpaper.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(12, chkBoxTileWallpaper.isSelected());
            }
        });
        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(chkBoxTileWallpaper);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        final JCheckBox chkBoxIndicator = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_ACTIVE_THOUGHT_INDICATOR_TEXT"));

        chkBoxIndicator.setSelected(this.userSettings.activeThoughtIndicator);

        chkBoxIndicator.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.activeThoughtIndicator = chkBoxIndicator.isSelected();

                // The display context is enabled exactly when the indicator is off, and Cancel
                // repeats this with the restored flag.
                PreferencesDialog.this.displaySettings.setEnabled(!PreferencesDialog.this.userSettings.activeThoughtIndicator);
            }
        });
        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(chkBoxIndicator);
        lBox.add(Box.createRigidArea(wideSpacer));
        lBox.add(Box.createRigidArea(wideSpacer));
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        final JCheckBox chkBoxLink = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_DRAW_LINKS_TEXT"));

        chkBoxLink.setSelected(this.displaySettings.getBoolean(32));

        chkBoxLink.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(32, chkBoxLink.isSelected());
            }
        });
        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(chkBoxLink);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        final JCheckBox chkBoxThicken = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_THICKEN_HIGHLIGHTED_LINKS_TEXT"));

        chkBoxThicken.setSelected(this.displaySettings.getBoolean(35));

        chkBoxThicken.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(35, chkBoxThicken.isSelected());
            }
        });
        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(chkBoxThicken);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        final JCheckBox chkBoxWelcome = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_WELCOME_MESSAGE"));

        // Static flag; Cancel restores it from showWelcome.
        chkBoxWelcome.setSelected(UserSettings.getShowWelcomeMessage());

        chkBoxWelcome.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                UserSettings.setShowWelcomeMessage(chkBoxWelcome.isSelected());
            }
        });
        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(chkBoxWelcome);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        lBox = Box.createHorizontalBox();

        lBox.add(Box.createRigidArea(spacer));
        lBox.add(Box.createRigidArea(spacer));

        lBox.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_MAX_CHILD_COLUMNS")));

        lBox.add(Box.createHorizontalStrut(10));
        final JComboBox comboMaxChildColumns = new JComboBox();

        String[] strMaxChildClumns = { "2", "4", "6", "8" };

        comboMaxChildColumns.setModel(new DefaultComboBoxModel(strMaxChildClumns));

        // Turns the stored count into an index by count / 2 - 1: 6 gives index 2, showing "6"; an
        // odd count rounds down, so 5 gives index 1, showing "4".
        comboMaxChildColumns.setSelectedIndex(App.getMainWindow().getPlexViewInterface().getContext().getInt(2) / 2 - 1);

        comboMaxChildColumns.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent arg0)
            {
                // Reverses the mapping with index * 2 + 2: index 3 gives 8, written to
                // userSettings and to the main window's view context.
                int amountOfColumns = comboMaxChildColumns.getSelectedIndex() * 2 + 2;
                PreferencesDialog.this.userSettings.setChildThoughtColumnsAmount(amountOfColumns);
                App.getMainWindow().getPlexViewInterface().getContext().setInt(2, amountOfColumns);
            }
        });
        lBox.add(comboMaxChildColumns);
        lBox.add(Box.createGlue());

        vBox.add(lBox);

        vBox.add(Box.createRigidArea(spacer));

        vBox.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_PLEX_TEXT")));

        hBox.add(vBox);

        rp.add(hBox);

        rp.add(Box.createGlue());

        JPanel p = new JPanel();

        final JSlider animationSpeed = new JSlider();
        animationSpeed.setValue(this.displaySettings.getInt(1));
        // 150 pixels wide and 1.2 times its default height.
        animationSpeed.setPreferredSize(new Dimension(150, (int)(animationSpeed.getPreferredSize().height * 1.2D)));

        animationSpeed.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                // Writes display entry 1 on every move; Cancel restores it from animationSpeed.
                PreferencesDialog.this.displaySettings.setInt(1, animationSpeed.getValue());
            }

        });
        p.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        p.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_ANIMATION_TEXT")));
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.ipady = 0;
        JPanel animationPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 0));
        animationPanel.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_FAST_TEXT")));

        // Range 0 to 42, with major ticks every 20 and minor ticks every 5.
        animationSpeed.setMinimum(0);
        animationSpeed.setMaximum(42);
        animationSpeed.setMajorTickSpacing(20);
        animationSpeed.setMinorTickSpacing(5);
        animationSpeed.setPaintTicks(true);

        animationPanel.add(animationSpeed);
        animationPanel.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_SLOW_TEXT")));
        p.add(animationPanel, c);

        rp.add(Box.createRigidArea(wideSpacer));
        rp.add(p);

        p = new JPanel();
        final JComboBox fontCombo = new JComboBox();
        fontCombo.setPreferredSize(new Dimension(150, (int)(fontCombo.getPreferredSize().height * 1.2D)));

        p.setLayout(new GridBagLayout());
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;

        c.gridwidth = 1;
        c.ipadx = 0;
        c.insets = new Insets(2, 7, 2, 7);
        p.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_FONT_TEXT")));

        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Lists every font family installed on this machine.
        String[] fontNames = ge.getAvailableFontFamilyNames();
        fontCombo.setModel(new DefaultComboBoxModel(fontNames));
        // A non-editable JComboBox ignores an item not in its list, so a stored font that is not
        // installed leaves the first family showing and fires no change.
        fontCombo.setSelectedItem(this.displaySettings.getString(3));
        fontCombo.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent arg0)
            {
                // Writes through setFontName, the setter Cancel also uses.
                PreferencesDialog.this.displaySettings.setFontName((String)fontCombo.getSelectedItem());
            }
        });
        p.add(fontCombo);

        rp.add(Box.createRigidArea(wideSpacer));
        rp.add(p);

        return rp;
    }

    private void setModalState(boolean isModal)
    {
    }

    /**
     * Builds the colours tab: one list entry per non-empty name in BrainContext.colorNames,
     * holding its index in the display context and its current colour. Clicking an entry opens a
     * modal colour chooser whose changes are written live.
     */
    private JPanel buildColorsPanel()
    {
        JPanel rp = new JPanel();

        rp.setLayout(new BorderLayout(10, 10));

        Vector colorPrefs = new Vector();
        for (int i = 0; i < BrainContext.colorNames.length; i++)
        {
            String name = BrainContext.colorNames[i];
            // Empty names are skipped, so list positions differ from colour indexes; each
            // ColorPref keeps its own index for writing the colour back.
            if (name.length() > 0)
            {
                ColorPref colorPref = new ColorPref(i, name, this.displaySettings.getColor(i));

                colorPrefs.add(colorPref);
            }
        }
        final JList colors = new JList();
        final Component parent = colors;

        // Sorted by ColorPref's natural order before display.
        Collections.sort(colorPrefs);
        colors.setListData(colorPrefs);
        final int colorCount = colorPrefs.size();

        ColorListRenderer colorCellRenderer = new ColorListRenderer();
        colors.setCellRenderer(colorCellRenderer);

        colors.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent event)
            {
                int index = colors.getSelectedIndex();
                // No selection gives -1; the upper bound rules out an index past the list.
                if ((index < 0) || (index >= colorCount))
                {
                    return;
                }
                ColorPref pref = (ColorPref)colors.getSelectedValue();

                JColorChooser chooser = new JColorChooser(pref.color);
                PreferencesDialog.ColorChooserPanel panel = new PreferencesDialog.ColorChooserPanel(PreferencesDialog.this, pref, chooser);

                // The dialog is modal, so this call returns after it closes. With null as the OK
                // listener, OK keeps the colour already written live; the panel is the cancel
                // listener and puts the original colour back.
                JColorChooser.createDialog(PreferencesDialog.this, PreferencesDialog.messages.getLabel("SELECT_COLOR_TEXT"), true, chooser, null, panel).setVisible(true);

                // Redraws the list so the chosen entry shows its new colour.
                colors.invalidate();
                colors.repaint();
            }

        });
        JScrollPane jScrollPane = new JScrollPane(colors);
        jScrollPane.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

        rp.setBorder(new TitledBorder(""));

        rp.add(jScrollPane, "Center");

        return rp;
    }

    /**
     * Builds the user interface tab in three bordered sections: general interaction options, the
     * expanded view entries 33 and 34, and the ESP sync options, whose keyboard option appears
     * only on Windows.
     */
    private JPanel buildInterfacePanel()
    {
        JPanel rp = new JPanel();

        rp.setLayout(new BoxLayout(rp, BoxLayout.Y_AXIS));

        rp.add(Box.createGlue());

        JPanel srp = new JPanel();
        srp.setLayout(new BoxLayout(srp, BoxLayout.Y_AXIS));
        srp.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_USERINTERFACE_TEXT")));

        Box hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxWheel = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_MOUSE_WHEEL_RESIZING_TEXT"));

        chkBoxWheel.setSelected(this.displaySettings.isSmooth());

        chkBoxWheel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setSmooth(chkBoxWheel.isSelected());
            }

        });
        hbox.add(chkBoxWheel);
        hbox.add(Box.createGlue());
        srp.add(hbox);
        srp.add(Box.createGlue());

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxClickToOpen = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_CLICK_ACTIVE_THOUGHT_TO_OPEN_CREATE_TEXT"));

        chkBoxClickToOpen.setSelected(this.userSettings.openOnClickActive);

        chkBoxClickToOpen.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.openOnClickActive = chkBoxClickToOpen.isSelected();
            }

        });
        hbox.add(chkBoxClickToOpen);
        hbox.add(Box.createGlue());

        srp.add(hbox);
        srp.add(Box.createGlue());

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));
        hbox.add(Box.createRigidArea(spacer));

        hbox.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_LINK_FILES_ON_DRAG_AND_DROP_TO_PERSONALBRAIN_TEXT")));

        hbox.add(Box.createHorizontalStrut(10));
        final JComboBox comboLinkOrMove = new JComboBox();

        String[] strDorM = { messages.getLabel("DIALOG_PREFERENCES_ON_DRAG_AND_DROP_MOVE"), messages.getLabel("DIALOG_PREFERENCES_ON_DRAG_AND_DROP_LINK") };

        comboLinkOrMove.setModel(new DefaultComboBoxModel(strDorM));

        // Index 1 means link and index 0 means move.
        comboLinkOrMove.setSelectedIndex(this.userSettings.linkOnFileDrop ? 1 : 0);

        comboLinkOrMove.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent arg0)
            {
                PreferencesDialog.this.userSettings.linkOnFileDrop = comboLinkOrMove
                        .getSelectedIndex() == 1;
            }
        });
        hbox.add(comboLinkOrMove);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxUpdateOnMouseover = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_UPDATE_TOOLS_ON_MOUSEOVER"));

        chkBoxUpdateOnMouseover.setSelected(this.userSettings.updateToolsOnMouseover);

        chkBoxUpdateOnMouseover.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.updateToolsOnMouseover = chkBoxUpdateOnMouseover.isSelected();
            }

        });
        hbox.add(chkBoxUpdateOnMouseover);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxCapitalize = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_AUTOMATICALLY_CAPITALIZE_ON_CREATION_TEXT"));

        chkBoxCapitalize.setSelected(this.userSettings.autoCapitalizeNames);

        chkBoxCapitalize.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.autoCapitalizeNames = chkBoxCapitalize.isSelected();
            }

        });
        hbox.add(chkBoxCapitalize);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxVirtual = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_SHOW_VIRTUAL_THOUGHTS_FOR_FOLDERS_TEXT"));

        chkBoxVirtual.setSelected(this.userSettings.showVirtualThoughts);

        chkBoxVirtual.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.showVirtualThoughts = chkBoxVirtual.isSelected();
            }

        });
        hbox.add(chkBoxVirtual);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxActivateLast = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_ACTIVATE_LAST_CREATED_THOUGHT_TEXT"));

        chkBoxActivateLast.setSelected(this.userSettings.getActivateLastCreatedThought());

        chkBoxActivateLast.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.setActivateLastCreatedThought(chkBoxActivateLast.isSelected());
            }

        });
        hbox.add(chkBoxActivateLast);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkHidePinsInPMode = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_HIDE_PINS_IN_PMODE_TEXT"));

        chkHidePinsInPMode.setSelected(this.userSettings.getHidePinsInPMode());

        chkHidePinsInPMode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.setHidePinsInPMode(chkHidePinsInPMode.isSelected());

                // In presentation mode the pin layer is removed or added at once to match the new
                // setting and the window repainted; otherwise only the setting changes.
                if (PreferencesDialog.this.mainWindow.presentationMode)
                {
                    if (PreferencesDialog.this.userSettings.getHidePinsInPMode())
                    {
                        PreferencesDialog.this.mainWindow.getPlexViewInterface().removeLayer(PreferencesDialog.this.mainWindow.getPinManager());
                    }
                    else
                    {
                        PreferencesDialog.this.mainWindow.getPlexViewInterface().addLayer(PreferencesDialog.this.mainWindow.getPinManager());
                    }
                    PreferencesDialog.this.mainWindow.repaint();
                }
            }

        });
        hbox.add(chkHidePinsInPMode);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        rp.add(srp);

        rp.add(Box.createGlue());

        srp = new JPanel();
        srp.setLayout(new BoxLayout(srp, BoxLayout.Y_AXIS));
        srp.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_EXPANDED_VIEW_TEXT")));

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxCollapse = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_COLLAPSE_ON_ACTIVATE_TEXT"));

        chkBoxCollapse.setSelected(this.displaySettings.getBoolean(33));

        chkBoxCollapse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(33, chkBoxCollapse.isSelected());
            }
        });
        hbox.add(chkBoxCollapse);
        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxRecenter = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_AUTOMATICALLY_RECENTER_TEXT"));

        chkBoxRecenter.setSelected(this.displaySettings.getBoolean(34));

        chkBoxRecenter.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.displaySettings.setBoolean(34, chkBoxRecenter.isSelected());
            }

        });
        hbox.add(chkBoxRecenter);
        hbox.add(Box.createGlue());

        srp.add(hbox);

        rp.add(srp);

        rp.add(Box.createGlue());

        JPanel espHbox = new JPanel();
        espHbox.setLayout(new BoxLayout(espHbox, BoxLayout.X_AXIS));
        espHbox.setBorder(new TitledBorder(messages.getLabel("DIALOG_PREFERENCES_ESP_SYNC_TEXT")));
        espHbox.add(Box.createRigidArea(spacer));

        srp = new JPanel();
        srp.setLayout(new BoxLayout(srp, BoxLayout.Y_AXIS));

        hbox = Box.createHorizontalBox();

        final JCheckBox chkBoxClipboard = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_MONITOR_CLIPBOARD_TEXT"));

        chkBoxClipboard.setSelected(this.userSettings.espClipboard);

        chkBoxClipboard.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.espClipboard = chkBoxClipboard.isSelected();
            }

        });
        hbox.add(chkBoxClipboard);
        hbox.add(Box.createGlue());

        srp.add(hbox);

        if (OperatingSystem.isWindows())
        {
            hbox = Box.createHorizontalBox();

            final JCheckBox chkBoxKeyboard = new JCheckBox(
                    messages.getLabel(
                            "DIALOG_PREFERENCES_MONITOR_KEYBOARD_TEXT"));

            chkBoxKeyboard.setSelected(this.userSettings.espKeyboard);

            chkBoxKeyboard.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent paramAnonymousActionEvent)
                {
                    PreferencesDialog.this.userSettings.espKeyboard = chkBoxKeyboard.isSelected();
                }
            });
            hbox.add(chkBoxKeyboard);
            hbox.add(Box.createGlue());

            srp.add(hbox);
        }

        hbox = Box.createHorizontalBox();

        final JCheckBox chkBoxIgnore = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_IGNORE_TEXT_THAT_IS_ALL_LOWERCASE_TEXT"));

        chkBoxIgnore.setSelected(this.userSettings.espIgnoreLowercase);

        chkBoxIgnore.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.espIgnoreLowercase = chkBoxIgnore.isSelected();
            }

        });
        hbox.add(chkBoxIgnore);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        espHbox.add(srp);

        srp = new JPanel();
        srp.setLayout(new BoxLayout(srp, BoxLayout.Y_AXIS));

        hbox = Box.createHorizontalBox();
        hbox.add(Box.createRigidArea(spacer));

        final JCheckBox chkBoxIfNotUsed = new JCheckBox(messages.getLabel("DIALOG_PREFERENCES_CANCEL_IF_NOT_USED_WITHIN_ONE_MINUTE_TEXT"));

        chkBoxIfNotUsed.setSelected(this.userSettings.espCancelIfNotUsed);

        chkBoxIfNotUsed.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PreferencesDialog.this.userSettings.espCancelIfNotUsed = chkBoxIfNotUsed.isSelected();
            }

        });
        hbox.add(chkBoxIfNotUsed);
        hbox.add(Box.createGlue());

        srp.add(hbox);

        hbox = Box.createHorizontalBox();

        hbox.add(Box.createRigidArea(spacer));

        hbox.add(new JLabel(messages.getLabel("DIALOG_PREFERENCES_ACTIVATION_TEXT")));

        hbox.add(Box.createHorizontalStrut(10));
        final JComboBox comboActivation = new JComboBox();

        String[] strAorS = { messages.getLabel("DIALOG_PREFERENCES_AUTOMATICALLY_ACTIVATE_TEXT"), messages.getLabel("DIALOG_PREFERENCES_SUGGEST_ONLY_TEXT") };

        comboActivation.setModel(new DefaultComboBoxModel(strAorS));

        // Index 1 means "suggest only".
        comboActivation.setSelectedIndex(this.userSettings.espActivate == 1 ? 1 : 0);

        // Loading maps every stored value other than 1 to index 0, and the listener stores the
        // index itself, so only 0 or 1 is written back.
        comboActivation.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent arg0)
            {
                PreferencesDialog.this.userSettings.espActivate = comboActivation
                        .getSelectedIndex();
            }
        });
        // Equal minimum and maximum at the preferred size keep the box layout from stretching the
        // combo.
        comboActivation.setMinimumSize(comboActivation.getPreferredSize());
        comboActivation.setMaximumSize(comboActivation.getPreferredSize());
        hbox.add(comboActivation);

        hbox.add(Box.createGlue());

        srp.add(hbox);

        espHbox.add(Box.createGlue());

        espHbox.add(srp);

        rp.add(espHbox);

        rp.add(Box.createGlue());

        return rp;
    }

    /** Takes the dialog's input while no color chooser of its color list is open; off while one is. */
    static void setColorPickerActive(PreferencesDialog dialog, boolean active)
    {
        dialog.setEnabled(active);
    }

    /**
     * Serves as the chooser's preview panel, as a listener on its selection model and as the
     * chooser dialog's cancel listener. It holds the starting colour in previewColor and writes
     * each change straight into the dialog's display context.
     */
    static class ColorChooserPanel extends JPanel implements ChangeListener, ActionListener
    {
        ColorPref colorPref;
        /**
         * Colour the entry had when the chooser opened; cancel restores it.
         */
        Color previewColor;
        JColorChooser chooser;
        /**
         * Gives access to the dialog's displaySettings and mainWindow fields.
         */
        final PreferencesDialog dialog;

        public ColorChooserPanel(PreferencesDialog dialog, ColorPref colorPref, JColorChooser chooser)
        {
            this.dialog = dialog;
            this.colorPref = colorPref;
            this.chooser = chooser;
            this.chooser.getSelectionModel().addChangeListener(this);
            // Installing itself as preview panel ties the chooser's preview updates to this
            // class's setForeground.
            this.chooser.setPreviewPanel(this);
            JPanel p = new JPanel();
            setLayout(new BorderLayout());
            add(p, "Center");
            // The chooser starts at the entry's colour, and previewColor keeps that colour for
            // cancel.
            this.chooser.setColor(this.colorPref.color);
            this.previewColor = this.colorPref.color;
        }

        /**
         * The JPanel constructor can call setForeground while installing look-and-feel colours,
         * before colorPref is assigned, so the null check skips that call. Later foreground
         * changes are written into the display context and the sibling view is refreshed.
         */
        @Override
        public void setForeground(Color color)
        {
            super.setForeground(color);
            if (this.colorPref != null)
            {
                this.colorPref.color = color;
                this.dialog.displaySettings.setColor(this.colorPref.index, this.colorPref.color);
                this.dialog.mainWindow.refreshSiblingView();
            }
        }

        /**
         * Runs on each selection change in the chooser; the view's buffers are invalidated before
         * repaint so it redraws with the new colour.
         */
        public void stateChanged(ChangeEvent e)
        {
            this.colorPref.color = this.chooser.getColor();
            this.dialog.displaySettings.setColor(this.colorPref.index, this.colorPref.color);

            this.dialog.mainWindow.getPlexViewInterface().invalidateBuffers();
            this.dialog.mainWindow.getPlexViewInterface().repaint();
        }

        /**
         * Cancel path: writes back the colour captured at construction, undoing the live edits
         * made while the chooser was open.
         */
        public void actionPerformed(ActionEvent e)
        {
            this.colorPref.color = this.previewColor;
            this.dialog.displaySettings.setColor(this.colorPref.index, this.colorPref.color);
            this.dialog.mainWindow.getPlexViewInterface().invalidateBuffers();
            this.dialog.mainWindow.getPlexViewInterface().repaint();
        }
    }
}
