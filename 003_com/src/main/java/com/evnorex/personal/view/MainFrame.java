/*
 * Builds and runs the main application window for browsing a graph of linked thoughts, where each
 * thought has children, parents and related thoughts. The window docks side panels around a
 * central thought editor and opens, converts, loads and closes brain files. The constructor only
 * prepares panels and settings. showMainWindow then calls createEditor and initializeWorkspace,
 * which builds the docking manager, plugins and key bindings that later calls rely on. Loading
 * runs loadBrain on a worker thread, then finishBrainLoad on the event thread to wire the brain
 * into the editor, search index, tags and menus. Selecting or previewing a thought only records a
 * pending ID; a 100 ms Swing timer later pushes it to the side panels and notes, so rapid
 * selections coalesce.
 */
package com.evnorex.personal.view;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.swing.JideTabbedPane;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.input.ClipboardTracker;
import com.evnorex.bfc.event.input.FocusTracker;
import com.evnorex.bfc.event.input.KeyTracker;
import com.evnorex.bfc.event.input.MouseTracker;
import com.evnorex.bfc.ids.ThoughtId;
import com.evnorex.bfc.scroll.BrainContext;
import com.evnorex.bfc.scroll.ScrollBarManager;
import com.evnorex.bfc.scroll.Scrollable;
import com.evnorex.bfc.scroll.ZoneContainer;
import com.evnorex.bfc.scroll.ZoneLayout;
import com.evnorex.bfc.ui.menu.BasePanel;
import com.evnorex.bfc.scroll.plugins.ChoicePanel;
import com.evnorex.bfc.scroll.plugins.ConnectorLayer;
import com.evnorex.bfc.scroll.plugins.CornerNotifier;
import com.evnorex.bfc.scroll.plugins.HtmlPanel;
import com.evnorex.bfc.scroll.plugins.IconManager;
import com.evnorex.bfc.scroll.plugins.ImageManager;
import com.evnorex.bfc.scroll.plugins.LinkListener;
import com.evnorex.bfc.scroll.plugins.OverlayHelper;
import com.evnorex.bfc.scroll.plugins.ScrollHandler;
import com.evnorex.bfc.scroll.plugins.ScrollingMessage;
import com.evnorex.bfc.scroll.plugins.StyleManager;
import com.evnorex.bfc.scroll.plugins.ThoughtInfoPanel;
import com.evnorex.bfc.scroll.plugins.ZoneDecorator;
import com.evnorex.bfc.scroll.plugins.ZoneListener;
import com.evnorex.bfc.scroll.plugins.ZoneNavigator;
import com.evnorex.bfc.util.DefaultLinkSelection;
import com.evnorex.bfc.util.FileExtensions;
import com.evnorex.bfc.util.StringUtils2;
import com.evnorex.bfc.util.WindowUtils;
import com.evnorex.personal.calendar.CalendarPanel;
import com.evnorex.personal.calendar.LoadMonitor;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.ThoughtXmlImporter;
import com.evnorex.personal.model.phoenix.BrainArchive;
import com.evnorex.personal.model.phoenix.BrainLoader;
import com.evnorex.personal.model.phoenix.BrainUrlIndex;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtFilter;
import com.evnorex.personal.model.phoenix.repository.ListRepository;
import com.evnorex.personal.model.phoenix.repository.Repository;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.RedoManager;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import com.evnorex.personal.model.settings.BrainModel;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.windows.WindowsShell;
import com.evnorex.personal.search.AppLog;
import com.evnorex.personal.search.DebugLog;
import com.evnorex.personal.search.broken.BrokenFile;
import com.evnorex.personal.search.broken.BrokenFiles;
import com.evnorex.personal.search.events.IndexEvent;
import com.evnorex.personal.indexing.IndexBuilder;
import com.evnorex.personal.indexing.UrlIndexBuilder;
import com.evnorex.personal.indexing.UrlIndexRefresher;
import com.evnorex.personal.search.SearchListener;
import com.evnorex.personal.search.SearchPanel;
import com.evnorex.personal.util.DateFormatter;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.util.license.FeatureFlags;
import com.evnorex.personal.view.action.ActionRegistry;
import com.evnorex.personal.view.action.HeaderBar;
import com.evnorex.personal.view.action.MainMenuBar;
import com.evnorex.personal.view.action.SearchFieldListener;
import com.evnorex.personal.view.attachment.AttachmentOwner;
import com.evnorex.personal.view.base.BaseFrame;
import com.evnorex.personal.view.filter.BrainFolderDialog;
import com.evnorex.personal.view.filter.DetailsPanel;
import com.evnorex.personal.view.filter.DialogFactory;
import com.evnorex.personal.view.filter.ProgressDialog;
import com.evnorex.personal.view.filter.ReplaceAttachmentLocationsDialog;
import com.evnorex.personal.view.filter.ReportsPanel;
import com.evnorex.personal.view.filter.StartupDialog;
import com.evnorex.personal.view.filter.TabProperties;
import com.evnorex.personal.view.filter.ThoughtDetailsDialog;
import com.evnorex.personal.view.help.ReleaseNotes;
import com.evnorex.personal.view.savedview.SavedViewManager;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.tags.panel.TagsPanel;
import com.evnorex.searchengine.SearchEngine;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Holds the editor, its plugins, the docked side panels and the loader of the open brain. Several
 * fields (settings, model, label, load monitor, docking manager, initialized) are static and
 * therefore shared by all instances of the class.
 */
public class MainFrame extends BaseFrame implements ZoneListener,
        WindowFocusListener, WindowStateListener, DockableHolder {
    /**
     * Wander-thread timing: the thread sleeps this many ms between picks, and a tenth of it (5 ms
     * at 50) while the editor is busy.
     */
    private int wanderSleepMillis = 50;
    /**
     * Capacity of recentThoughts in pickRandomThought; it also sets the odds of revisiting a
     * thought, since the draw bound there is maxRecentThoughts + 2 - howLongAgo.
     */
    private int maxRecentThoughts = 2000;
    /**
     * Scroll offset that the wander loop compares with the viewport's vertical scroll before it
     * dispatches an event of type 175.
     */
    private int wanderIdleThreshold = 100;
    /**
     * The wander loop keeps waiting while the editor's busy count is above this value.
     */
    private int wanderBusyThreshold = 100;
    /**
     * Result limit handed both to the choice panel's repository and to the search field's model.
     */
    private int completionLimit = 50;
    private final boolean forceFlag = false;
    /**
     * Target frames per second; initializeWorkspace passes 1000 / frameRate as editor option 6,
     * which is 33 ms at 30 because of integer division.
     */
    private int frameRate = 30;
    /**
     * Built by a field initializer with a reference to this frame, before the constructor body
     * runs, so anything it reads from this frame at that moment still holds default values.
     */
    public MainMenuBar menuBar = new MainMenuBar(this);
    public HeaderBar headerBar = new HeaderBar(this);
    ChoicePanel thoughtEditorDialog = null;
    /**
     * Created only when the calendar feature is enabled; loadBrain and closeBrainOnEdt check it
     * for null before using it.
     */
    private static LoadMonitor loadMonitor;
    /**
     * Guards addCalendarFrame so the calendar dock frame is added at most once; initMainTabs also
     * sets it when it adds that frame itself.
     */
    boolean calendarAdded = false;
    private static final boolean testMode = false;
    private NotesEditor notesPanel = null;
    private TabProperties propertiesPanel = null;
    private DetailsPanel detailsPanel = null;
    private TagsPanel tagsPanel;
    private WelcomePanel welcomePanel = null;
    private JPanel contentPanel = null;
    private JDialog overlayDialog = null;
    /**
     * PhoenixAPI singleton obtained in the constructor and used for every thought, attachment and
     * brain-file query in this class.
     */
    PhoenixAPI api = null;
    /**
     * Loaded in the constructor, then replaced in initializeWorkspace by a settings object built
     * with this frame. Code reading it before that point sees the first instance.
     */
    public static UserSettings brainSettings = null;
    /**
     * Created in initializeWorkspace from the editor context; null until then.
     */
    public static BrainModel brainModel = null;
    private static String brainLabel = null;
    public SearchController searchController = null;
    /**
     * Set to true as the very last step of showMainWindow.
     */
    public static boolean initialized = false;
    /**
     * True until showMainWindow is nearly done. While it is true, finishBrainLoad does not give
     * the brain to the editor; showMainWindow does that itself.
     */
    private boolean startupPending = true;
    /**
     * Milliseconds left before the update timer reopens deferredThoughtID; 0 means no countdown is
     * running. Each timer tick subtracts UPDATE_STEP.
     */
    private long idleCountdown = 0L;
    /**
     * 60000 ms is 600 ticks of the 100 ms update timer.
     */
    private static final int AUTO_RESET_MILLIS = 60000;
    /**
     * Value of currentID captured when the countdown is armed; it is the thought reopened when the
     * countdown reaches zero.
     */
    private ThoughtId deferredThoughtID = null;
    private ThoughtId[] selectedIDs = null;
    TreeSet sortedThoughts = new TreeSet();
    private JPanel centerPanel = null;
    private SearchPanel searchPanel = null;
    private ReportsPanel reportsPanel = null;
    private CalendarPanel calendarPanel = null;
    /**
     * Last bounds passed through setBounds while the window was not maximized; getBoundsString and
     * enterFullscreen read it.
     */
    private Rectangle normalBounds = new Rectangle();
    /**
     * Tracked from window-state events and setMaximized rather than read from getExtendedState.
     */
    private boolean maximized;
    EditorPanel thoughtEditor;
    private BrainContext editorSettings;
    /**
     * Brain taken from the loader in finishBrainLoad and cleared in closeBrainOnEdt; many methods
     * return early when it is null.
     */
    private Brain currentBrain;
    CornerNotifier cornerNotifier = new CornerNotifier(this);
    ScrollingMessage scrollingMessage = new ScrollingMessage();
    OverlayHelper overlayHelper = new OverlayHelper();
    /**
     * Message queued by setPendingMessage; the next tick of the update timer that runs while
     * timerActive is true shows it and clears it.
     */
    private String pendingMessage = null;
    /**
     * Created by the first loadBrain call and reused for every later brain.
     */
    private BrainLoader brainLoader;
    public ThoughtActions thoughtActions; // thought-related actions

    private BrainEvent brainEvent;

    private ConnectorLayer pinManager; // pinned thoughts manager
    private HtmlPanel webViewer; // for URL attachments
    private ZoneNavigator graphView; // for graph view
    private ScrollHandler scrollManager;
    private ScrollBarManager fastScroller;
    private BasePanel searchField;
    private Repository repository;
    private StyleManager renderer; // thought renderer
    /**
     * Whether the docked tool frames are available; only toggleToolsVisible flips it.
     */
    private boolean toolsVisible = true;
    /**
     * Lets toggleToolsVisible show its status hint only the first time the tools are hidden.
     */
    private boolean pendingToolsHint = true;
    /**
     * Loop flag of the wander thread; clearing it ends the loop after the current pass.
     */
    private boolean wandering = false;
    /**
     * Tools visibility when wandering started. Stopping compares it with toolsVisible to decide
     * whether to toggle the tools back.
     */
    private boolean wanderedBefore;
    private Thread wanderThread = null;
    /**
     * Created in showMainWindow and shut down in saveAndReset.
     */
    private SessionTask sessionTask = null;

    // One-shot countdowns run by the update timer; they limit how often
    // the participant views are reloaded after a thought editor action.
    private final long pollDelay = 50L; // time per update-timer cycle
    /**
     * Zero or below means idle. scheduleThoughtLoad and requestRefresh set it to pollDelay, and
     * each tick subtracts UPDATE_STEP, so 50 - 100 = -50 fires on the first tick.
     */
    private long loadDelay = -1L; // delay count
    /**
     * Thought waiting to be pushed to the side panels when loadDelay runs out.
     */
    private ThoughtId pendingThought = null;
    /**
     * Assigned only in updateViews. The timer skips a reload when pendingThought equals it, unless
     * forceRefresh is set.
     */
    private ThoughtId selectedID = null; // thought shown in the views
    private boolean forceRefresh = false; // if true then forced update
    /**
     * 200 ms is two timer ticks: 200 becomes 100, then 0, which triggers showNotesFor.
     */
    private final long PREVIEW_DELAY = 200L; // notes delay
    private long noteDelay = -1L; // notes delay count
    private ThoughtId pendingNoteID = null; // last requested notes
    private ThoughtId lastNoteID = null; // last shown notes
    /**
     * While false, each timer tick still restarts the timer and counts down idleCountdown, but
     * leaves view loads, notes loads and pending messages untouched.
     */
    private boolean timerActive = true; // set to false externally to pause
    /**
     * Number of activations requested from the API by loadRecentActivations.
     */
    private int recentCount = 50; // size of recently used list
    /**
     * Opens files, URLs and folders for thoughts, and imports a converted old-format brain in
     * openBrainFile; built with this frame.
     */
    BrainUrlIndex attachmentOpener = new BrainUrlIndex(this);

    /**
     * Raised by enterFullscreen and lowered by exitFullscreen.
     */
    public boolean suppressNavPlaceholder = false;

    /**
     * Window state captured by enterFullscreen and restored by exitFullscreen.
     */
    public Dimension savedSize;
    public Point savedLocation;
    public boolean wasMaximized;
    public boolean hadTitleBar;
    public int savedLayer;

    public boolean welcomeShown = false;

    /**
     * IDs stored by queueThoughts and consumed once by flushQueuedThoughts, which resets the field
     * to null.
     */
    private Vector queuedThoughts = null;

    /**
     * Loads the image synchronously through MediaTracker, so its width and height are known before
     * the label is sized. Any exception while loading skips the image, and no label is added.
     */
    private void loadSplashImage(String fileName) {
        Image image = null;
        try {
            MediaTracker mt = new MediaTracker(this);
            image = Toolkit.getDefaultToolkit().createImage(fileName);
            mt.addImage(image, 0);
            mt.waitForAll();
        } catch (Exception exc) {
            exc.printStackTrace();
            return;
        }
        ImageIcon icon = new ImageIcon(image);
        JLabel title = new JLabel(icon);
        title.setSize(image.getWidth(null), image.getHeight(null));
        addTitleLabel(title);
    }

    /**
     * Creates the main window.
     */
    public MainFrame() {
        addWindowFocusListener(this);
        addWindowStateListener(this);

        getContentPane().setLayout(new BorderLayout());
        // This settings object is replaced in initializeWorkspace, after its
        // heavyweight-components flag has been read there.
        brainSettings = new UserSettings(null);
        brainSettings.loadPreferences();
        contentPanel = new JPanel();

        centerPanel = new JPanel(new BorderLayout());
        welcomePanel = new WelcomePanel(this);
        notesPanel = new NotesEditor(this);
        searchPanel = new SearchPanel(this);
        calendarPanel = new CalendarPanel();
        if (FeatureFlags.isCalendarEnabled())
            loadMonitor = new LoadMonitor(this, calendarPanel);

        // Each call adds a title label only if its image loads; logo 1 is added last.
        loadSplashImage(App.getResPath() + "/titleLogo2.png");
        loadSplashImage(App.getResPath() + "/titleLogo3.png");
        loadSplashImage(App.getResPath() + "/titleLogo4.png");
        loadSplashImage(App.getResPath() + "/titleLogo5.png");
        loadSplashImage(App.getResPath() + "/titleLogo1.png");

        setIconImage(new ImageIcon(App.getResPath() + "/icon32.png").getImage());

        api = PhoenixAPI.getInstance(); // the API used to access the
                                        // database
    }

    public NotesEditor getNotesPanel() {
        return notesPanel;
    }

    /**
     * Null when no brain is open.
     */
    public ThoughtId getCurrentBrainInfo() {
        if (this.currentBrain == null)
            return null;
        return this.currentBrain.getBrainId();
    }

    /**
     * Displays the main window.
     */
    public void showMainWindow() {

        // The editor must exist before initializeWorkspace, which lays out centerPanel around it
        // and registers plugins on it.
        createEditor();

        thoughtEditor.refreshZones();
        initializeWorkspace();

        // Runs after initializeWorkspace, whose initLayout has already rebuilt the menu bar and
        // bound actions to this frame.
        ActionRegistry.init();
        ActionRegistry.register(menuBar.keyMap, null, (short) 0);
        ActionRegistry.installMenus();
        ActionRegistry.finish();

        thoughtEditor.setMinimumSize(new Dimension(200, 250));

        // Preferences are loaded again, this time into the settings object that
        // initializeWorkspace created, and then applied.
        brainSettings.loadPreferences();
        brainSettings.applyPreferences();

        // Saves the current docking layout, applies the floating and tab options of the current
        // mode, then reloads the layout.
        setHeavyweightLayout(true);

        // With the calendar feature off and advanced docking saved as on, toggleDockMode flips the
        // saved mode to off and rearranges the frames.
        if (!FeatureFlags.isCalendarEnabled() && brainSettings.advancedDockingMode)
            toggleDockMode();

        sessionTask = new SessionTask(this);
        if (BrowserLauncher.isWindows())
            WindowsShell.initialize(super.getWindowHandle(), brainSettings.getShellOptions());
        // The splash is hidden only once the whole workspace is built, just before the window
        // appears.
        App.hideSplash();
        setVisible(true);

        // An empty user name triggers the startup dialog; only an "OK" result refreshes the
        // sibling views.
        if (brainSettings.userName.length() == 0) {
            String value = StartupDialog.show(this, this, brainSettings,
                    brainModel, getThoughtEditor().getContext(), true);
            if (value.equalsIgnoreCase("OK"))
                refreshSiblings();
        }

        // A brain can be loaded before startup finishes. Because finishBrainLoad skips setBrain
        // while startupPending is true, the editor receives that brain here.
        if (currentBrain != null) {
            // wait until the thought editor has been sized before attempting
            // to load and layout the brain
            while (thoughtEditor.getSize().width == 0) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException exc1) {
                }
            }
            thoughtEditor.setBrain(currentBrain);
            thoughtEditor.finishLoad();
        }

        editorSettings.setIntOption(2, brainSettings.getDisplayMode());

        // From here on, finishBrainLoad hands new brains to the editor itself.
        startupPending = false;
        // The update timer starts only now, so thought selections scheduled earlier reach the side
        // panels on its first ticks.
        startUpdateTimer();
        if (BrowserLauncher.isExtendedStyleSupported())
            startIdleTimer();

        initialized = true;
    }

    private Thread backgroundTask = null;

    /**
     * Starts at most one background thread; a call while the earlier thread is still alive does
     * nothing. The thread is a daemon, so it does not keep the JVM running.
     */
    private void startBackgroundTask() {
        if (backgroundTask != null && backgroundTask.isAlive())
            return;
        backgroundTask = new Thread() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(500);
                    } catch (Exception exc) {

                    }
                }
            }
        };
        backgroundTask.setDaemon(true);
        backgroundTask.start();
    }

    /**
     * Passes an event to the thought editor.
     * 
     * @param e
     *            the fired event
     */
    public void dispatchEvent(BrainEvent e) {
        // Null events are dropped. createEditor must have run, since thoughtEditor is used without
        // a check.
        if (e != null)
            thoughtEditor.dispatch(e);
    }

    /**
     * Returns the current brain object.
     * 
     * @return the current brain
     */
    public Brain getCurrentBrain() {
        return this.currentBrain;
    }

    /**
     * Returns the view object of the thought editor.
     * 
     * @return the current view
     */
    public ZoneContainer getEditorView() {
        if (this.thoughtEditor == null)
            return null;
        return this.thoughtEditor.getLayout();
    }

    /**
     * Returns the thought editor.
     * 
     * @return the thought editor
     */
    public ZoneLayout getThoughtEditor() {
        return this.thoughtEditor;
    }

    /**
     * Initializes the visible components of the main window.
     */
    private void initLayout() {
        // false fills the center of the content pane with the welcome panel.
        switchContentPane(false);
        setBackground(Color.lightGray);
        notesPanel.setMinimumSize(new Dimension(295, 100));

        menuBar.rebuild();

        menuBar.setEnabledState(false, true);
        headerBar.init();
        headerBar.setFloatable(false);
        getContentPane().add(headerBar, BorderLayout.NORTH);

        ActionRegistry.bind(this);

        propertiesPanel = new TabProperties(this, true);

        detailsPanel = new DetailsPanel(this);

        tagsPanel = new TagsPanel(this, TagManager.getInstance());

        reportsPanel = new ReportsPanel(this);

        // Must come after the side panels exist, because initMainTabs wraps each of them in a dock
        // frame.
        initMainTabs();
    }

    /**
     * Opens the attachment folder of a thought, creating it if needed.
     */
    public void openAttachmentFolder(Thought t) {
        // mkdirs can fail without an exception, so existence is checked again. On failure a
        // localized message is shown and nothing is opened.
        String path = api.getAttachmentPath(t.getId());
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            if (!file.exists()) {
                String message = UiStringKeys.getInstance()
                        .getTextWithoutMnemonic("MESSAGE_DIALOG_THOUGHT_FOLDER_COULD_NOT_BE_CREATED_DESCRIPTION");
                App.showMessageDialog(message);
                return;
            }
        }
        attachmentOpener.openAttachment(t, path);
    }

    /**
     * Opens what a thought points to: for file-brain store IDs the stored path itself, for other
     * thoughts their attachments. One file or one URL opens directly; any other mix asks the user
     * to choose; none goes to openNoAttachments. openWith selects the open-with-application path
     * for files.
     */
    public void openThoughtFolder(Thought t, boolean openWith) {
        UiStringKeys languageManager = UiStringKeys.getInstance();

        if (api.isFileBrainStoreID(t.getId())) {
            String dbPath = api.getAttachmentPath(t.getId());
            // A path ending in .brain, in any letter case, opens as another brain; any other path
            // goes to the default browser.
            if (dbPath.toLowerCase().endsWith(".brain"))
                App.getMainWindow().openBrain(dbPath);
            else
                try {
                    BrowserLauncher.getDefaultBrowser().open(dbPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            return;
        }
        // Foreign thoughts are only logged to standard output.
        if (api.isForeignID(t.getId())) {
            System.out.println(new StringBuffer(
                    "Can't open the foreign thought ").append(t.getName())
                    .toString());
            return;
        }

        // Refreshes the stored attachment list before the files and URLs below are read.
        api.updateThoughtAttachments(t.getId(), false);

        File[] files = PhoenixAPI.getThoughtFiles(t.getId());
        Vector names = new Vector();

        // names is passed to the URL lookup and later handed to the chooser as a String array.
        String[] urls = api.getThoughtURLs(t.getId(), names);

        // Cases: 0 files and 0 URLs, exactly 1 file and no URL, or exactly 1 URL and no file.
        // Every other mix, such as 1 file plus 1 URL or 2 files, goes to the chooser.
        if (files.length == 0 && urls.length == 0) {
            attachmentOpener.openNoAttachments(t);
        } else if (files.length == 1 && urls.length == 0) {
            try {
                if (openWith)
                    attachmentOpener.openWithApp(t, files[0].getCanonicalPath());
                else
                    attachmentOpener.openAttachment(t,
                            files[0].getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (files.length == 0 && urls.length == 1) {
            try {
                attachmentOpener.openUrl(t, urls[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String dialogTitle = languageManager
                    .getTextWithoutMnemonic("DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT");
            String selectedLocation = AttachmentOwner.chooseAttachment(this, t,
                    dialogTitle, files, urls, (String[]) names
                            .toArray(new String[0]));

            // The type is read from AttachmentOwner's static state after the chooser returns; a
            // null location means the user cancelled.
            String selectedType = AttachmentOwner.getSelectedType();
            if (selectedLocation == null)
                return;

            // Type "url" opens as a URL; any other type is treated as a file path.
            if (selectedType.equals("url"))
                attachmentOpener.openUrl(t, selectedLocation);
            else if (openWith)
                attachmentOpener.openWithApp(t, selectedLocation);
            else
                attachmentOpener.openAttachment(t, selectedLocation);
        }
    }

    public void openAttachmentFile(Thought thought, String path) {
        // A null path does nothing. An existing regular file is opened by its canonical path;
        // anything else, including a directory or a missing file, is opened as a URL.
        if (path != null) {
            File ff = new File(path);
            if (ff.exists() && ff.isFile()) {
                try {
                    attachmentOpener.openAttachment(thought, ff
                            .getCanonicalPath());
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
                return;
            }
            attachmentOpener.openUrl(thought, path);
        }
    }

    /**
     * History-tracking stuff
     */
    private java.util.Vector navHistory = new java.util.Vector();
    /**
     * At most 100 entries; recordHistory drops the oldest beyond that.
     */
    private final int HISTORY_LIMIT = 100;
    /**
     * Set by goBack and goForward so that the next recordHistory call leaves the list alone;
     * recordHistory always clears it again.
     */
    private boolean skipHistory = false;
    private int historyIndex = -1;

    /**
     * Appends the thought unless skipHistory is set or the thought equals the current entry. Going
     * back and then selecting a new thought discards the forward part: [A,B,C] at index 1 plus D
     * gives [A,B,D] at index 2.
     */
    private void recordHistory(Thought t) {
        ThoughtId id = t.getId();
        if (skipHistory
                || (historyIndex != -1 && id.equals(navHistory
                        .elementAt(historyIndex))))
            ;
        else {
            // Truncates everything after the current entry before appending.
            navHistory.setSize(historyIndex + 1);
            navHistory.add(id);
            // When a 101st entry is added, the oldest is removed and the index decremented, so
            // after the increment below it stays at 99, the last slot.
            if (navHistory.size() > HISTORY_LIMIT) {
                navHistory.remove(0);
                --historyIndex;
            }
            ++historyIndex;
        }
        skipHistory = false;
    }

    /**
     * Moves the index before opening, so the following recordHistory call, guarded by skipHistory,
     * does not push the target again.
     */
    public void goBack() {
        if (!canGoBack())
            return;
        skipHistory = true;
        --historyIndex;
        ThoughtId id = (ThoughtId) navHistory.elementAt(historyIndex);
        openThought(id);
    }

    public void goForward() {
        if (!canGoForward())
            return;
        skipHistory = true;
        ++historyIndex;
        ThoughtId id = (ThoughtId) navHistory.elementAt(historyIndex);
        openThought(id);
    }

    public boolean canGoBack() {
        // Going back needs at least two entries, since index 0 has nothing before it.
        if (historyIndex > 0)
            return true;
        return false;
    }

    public boolean canGoForward() {
        // With an empty list, -1 < -1 is false, so going forward is unavailable.
        if (historyIndex < navHistory.size() - 1)
            return true;
        return false;
    }

    /**
     * Thought last handed to the delayed loader by a selection or preview; previewThought skips
     * repeats of it.
     */
    private ThoughtId previewedID = null; // last previewed thought
    /**
     * Last selected thought; previewThought falls back to it when called with null.
     */
    private ThoughtId previousID = null; // last selected thought
    private Timer updateTimer;

    /**
     * Handles the selection of a thought in the thought editor.
     * 
     * @param t
     *            the selected thought
     */
    public void selectThought(Thought t) {
        // Results are cleared even for a null thought.
        clearResults();

        if (t == null)
            return;

        // currentID still holds the previous primary thought here; if it is a tag store ID, that
        // tag is updated before currentID changes.
        if (api.isTagStoreID(currentID))
            currentBrain.updateTag(currentID, null);
        // While navigating (set by setNavigationTarget) or wandering, the primary thought is kept
        // and shown in the info panel. navigating is reset, so the next ordinary selection takes
        // the other branch.
        if (navigating || wandering) {
            if (currentID != null)
                setInfoThought(currentID);
            navigating = false;
        } else {
            // An ordinary selection cancels any pending idle return and becomes the new primary
            // thought.
            cancelIdleCountdown();
            currentID = t.getId();
            setInfoThought(null);
        }
        recordHistory(t);
        this.previousID = t.getId();
        this.previewedID = t.getId();
        // Recording the selection as sent stops navigateTo from dispatching the same thought
        // again.
        this.lastSentID = t.getId();
        scheduleThoughtLoad(t.getId(), false);

        propertiesPanel.setThoughtIfNeeded(false);
    }

    /**
     * Schedules a load only when the ID differs from the last previewed one, the editor is not
     * busy and the activeFilterOption7 setting is on. A null thought means going back to
     * previousID.
     */
    public void previewThought(Thought t) {
        cancelIdleCountdown();
        ThoughtId previewId = null;
        if (t == null) {
            previewId = previousID;
        } else {
            previewId = t.getId();
        }

        if ((this.previewedID == null || !previewId.equals(this.previewedID))
                && !thoughtEditor.isBusy() && brainSettings.activeFilterOption7) {
            this.previewedID = previewId;
            scheduleThoughtLoad(previewId, true);
        }
    }

    /**
     * Removes any active idle timeout.
     */
    public void cancelIdleCountdown() {
        this.idleCountdown = 0L;
    }

    /**
     * Sets the active idle timeout.
     */
    public void armIdleCountdown() {
        // The thought that is current when the countdown is armed is reopened 60 s later, unless
        // cancelIdleCountdown runs first.
        this.deferredThoughtID = this.currentID;
        this.idleCountdown = MainFrame.AUTO_RESET_MILLIS;
    }

    /**
     * Sets the updates to refresh the display.
     */
    public void requestRefresh() {
        // Takes effect only if pendingThought is non-null; forceRefresh then reloads it even when
        // it equals selectedID.
        this.loadDelay = pollDelay; // request refresh next cycle
        forceRefresh = true;
    }

    /**
     * Sets up a timed entry to load the indicated thought ID.
     * 
     * @param id
     *            the thought ID to load
     * @param isPreview
     *            if true then this is a preview action
     */
    private void scheduleThoughtLoad(ThoughtId id, boolean isPreview) {
        // Views load on the next timer tick and notes on the second, because each tick subtracts
        // 100 ms. Previews and selections are scheduled the same way.
        this.loadDelay = pollDelay; // request refresh next cycle

        this.pendingThought = id;
        this.noteDelay = PREVIEW_DELAY; // request note load
        this.pendingNoteID = id;
    }

    /**
     * Period of the update timer, and the amount every countdown drops per tick.
     */
    private final int UPDATE_STEP = 100; // ms
    Timer idleTimer;

    /**
     * Private class used to support the main update timer.
     */
    private class UpdateTimerListener implements ActionListener {
        /**
         * Handles timer requests.
         * 
         * @param e
         *            the action event
         */
        public void actionPerformed(ActionEvent e) {
            // The idle countdown runs even while timerActive is false.
            if (idleCountdown > 0) {
                idleCountdown -= UPDATE_STEP;
                if (idleCountdown <= 0) {
                    idleCountdown = 0;
                    openThought(deferredThoughtID);
                }
            }

            // restart drops any queued firing and schedules the next one UPDATE_STEP ms from now.
            updateTimer.restart();
            try {
                if (timerActive) {
                    if (loadDelay > 0) {
                        loadDelay -= UPDATE_STEP;
                        // Loads only if the pending thought differs from what the views already
                        // show, or a refresh was forced, so reselecting the shown thought does no
                        // work.
                        if (loadDelay <= 0 && pendingThought != null
                                && (selectedID == null
                                        || !pendingThought.equals(selectedID) || forceRefresh)) {
                            forceRefresh = false;
                            updateViews(pendingThought);
                        }
                    }
                    // Notes reload only when the requested thought differs from the one the notes
                    // panel last received.
                    if (noteDelay > 0) {
                        noteDelay -= UPDATE_STEP;
                        if (noteDelay <= 0 && pendingNoteID != null
                                && (lastNoteID == null || !pendingNoteID
                                        .equals(lastNoteID))) {
                            showNotesFor(pendingNoteID);
                        }
                    }

                    if (pendingMessage != null) {
                        App.showMessageDialog(pendingMessage);
                        pendingMessage = null;
                    }
                }
            } catch (Exception exc) {
                // Exceptions are logged and ignored; the timer was already restarted above, so
                // later ticks still run.
                System.err
                        .println("Error in update timer caught - ignoring...");
                exc.printStackTrace();
            }
        }
    }

    /**
     * Restarts its own 1 s timer on each tick and does no other work.
     */
    private class IdleTimerListener implements ActionListener {
        /**
         * Handles timer requests.
         * 
         * @param e
         *            the action event
         */
        public void actionPerformed(ActionEvent e) {
            idleTimer.restart();
        }
    }

    /**
     * Loads null into the notes editor and into every side panel.
     */
    private void clearNavigation() {
        showNotesFor(null);
        updateViews(null);
    }

    private void startUpdateTimer() {
        updateTimer = new Timer(UPDATE_STEP, new UpdateTimerListener());
        updateTimer.start();
    }

    private void startIdleTimer() {
        idleTimer = new Timer(1000, new IdleTimerListener());
        idleTimer.start();
    }

    public void setPendingMessage(String message) {
        pendingMessage = message;
    }

    /**
     * Thought IDs recently visited by wandering, oldest first, capped at maxRecentThoughts.
     */
    private java.util.ArrayList recentThoughts = new java.util.ArrayList();

    /**
     * Picks the next wander step from the active thought's children, parents and related thoughts,
     * plus siblings (the other children of each parent), and prefers thoughts not visited
     * recently. Opens the pick and returns its ID, or returns null when no brain is open or there
     * are no candidates.
     */
    private ThoughtId pickRandomThought() {
        if (currentBrain == null)
            return null;
        Thought t = currentBrain.getActiveThought();

        Vector thoughts = new Vector();
        thoughts.addAll(t.getChildren());
        Vector parents = t.getParents();
        thoughts.addAll(parents);
        thoughts.addAll(t.getRelated());

        // Each parent's children are fetched through a new Thought built with an empty name, and
        // the active thought is removed from them.
        Vector siblings = new Vector();
        for (int i = 0; i < parents.size(); i++) {
            ThoughtId pId = (ThoughtId) parents.elementAt(i);
            Thought p = new Thought(currentBrain, pId, "");
            Vector s = p.getChildren();
            s.remove(t.getId());
            siblings.addAll(s);
        }

        // Seeded from the clock on every call.
        Random r = new Random(System.currentTimeMillis());
        ThoughtId nextID = null;
        while (nextID == null) {
            // one pick in four goes to a sibling
            if (siblings.size() > 0 && r.nextInt(4) == 0) {
                int tn = r.nextInt(siblings.size());
                nextID = (ThoughtId) siblings.elementAt(tn);
            } else if (thoughts.size() > 0) {
                int tn = r.nextInt(thoughts.size());
                nextID = (ThoughtId) thoughts.elementAt(tn);
            } else {
                canGoBack();
                if (nextID == null || nextID.equals(t.getId()))
                    return null;
            }

            // howLongAgo is 1 for the newest entry and equals size for the oldest.
            int index = recentThoughts.indexOf(nextID);
            int size = recentThoughts.size();
            int howLongAgo = size - index;

            if (index == -1) {
                // not visited recently
                break;
            }
            // the longer ago a thought was visited, the likelier it is
            // chosen again
            if (r.nextInt(maxRecentThoughts + 2 - howLongAgo) == 0) {
                // With a capacity of 2000, the newest entry is accepted again with chance 1/2001,
                // and the oldest entry of a full list (howLongAgo 2000) with chance 1/2. An
                // accepted ID moves to the end of the list.
                recentThoughts.remove(nextID);
                break;
            }
            // Rejected: draw again.
            nextID = null;
        }
        recentThoughts.add(nextID);
        // A list over capacity loses its oldest entry.
        if (recentThoughts.size() > maxRecentThoughts)
            recentThoughts.remove(0);

        openThought(nextID);
        return nextID;
    }

    /**
     * Last thought ID dispatched by navigateTo or set by a selection; navigateTo does not send it
     * again.
     */
    private ThoughtId lastSentID = null;
    private ThoughtInfoPanel thoughtInfoPanel;
    /**
     * Set by setNavigationTarget just before it opens a thought, and cleared by the next
     * selectThought.
     */
    private boolean navigating;
    private ThoughtId currentID; // primary (current) thought

    /**
     * Sends an event of type 52 carrying the thought to the editor. Nothing is sent for null, for
     * the previously selected thought once history has started, or for the thought last sent.
     */
    public void navigateTo(Thought t) {
        if (t == null)
            return;
        if (this.historyIndex != -1 && t.getId().equals(this.previousID)) {
            // already the selected thought
        } else {

            if (lastSentID != null && lastSentID.equals(t.getId()))
                return;
            BrainEvent event = new BrainEvent(null);
            event.setThought(t);
            event.setType((short) 52);
            this.dispatchEvent(event);
            lastSentID = t.getId();
        }
    }

    /**
     * Opens the indicated thought.
     * 
     * @param id
     *            the thought ID
     */
    public void openThought(ThoughtId id) {
        // If navigation is switched off but ThoughtFilter reports the thought as active,
        // navigation is switched on before navigating.
        Thought t = api.getThought(id, true);
        if (!brainSettings.navigationEnabled && ThoughtFilter.isActive(t)) {
            setNavigationEnabled(true);
        }
        navigateTo(t);
    }

    /**
     * Updates the attachment panel and other displays based on sibling count.
     */
    public void refreshSiblings() {
        BrainEvent event = new BrainEvent(null);
        event.setThoughtId(this.selectedID);
        event.setType((short) 153);
        event.setAction("getSiblings");
        this.dispatchEvent(event);
        event.setType((short) 151);
        this.dispatchEvent(event);

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                calendarPanel.refresh();
            }
        });
    }

    /**
     * Same two dispatches as refreshSiblings, without the calendar refresh.
     */
    public void refreshSiblingsNow() {
        BrainEvent brainEvent = new BrainEvent(null);
        brainEvent.setThoughtId(this.selectedID);
        brainEvent.setType((short) 153);
        brainEvent.setAction("getSiblings");
        this.dispatchEvent(brainEvent);
        brainEvent.setType((short) 151);
        this.dispatchEvent(brainEvent);
    }

    /**
     * Updates the participating views to show the indicated thought ID.
     * 
     * @param id
     *            the selected thought ID
     */
    private void updateViews(ThoughtId id) {
        this.selectedID = id;

        propertiesPanel.setThought(id);
        detailsPanel.setThought(id);
        tagsPanel.setThought(id);
        calendarPanel.setThought(id);
    }

    public void refreshHeader() {
        // headerBar is refreshed later on the event thread, so callers on any thread can use this.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                headerBar.refresh();
            }
        });
    }

    /**
     * lastNoteID changes only when the queued task runs, so until then the timer compares against
     * the previous value.
     */
    public void showNotesFor(ThoughtId id) {
        boolean updateNotesInSwingThread = true;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                lastNoteID = id;
                notesPanel.showThought(id, true);
            }
        });
    }

    /**
     * Creates the thought editor object.
     */
    private void createEditor() {
        thoughtEditor = new EditorPanel();
        thoughtEditor.setToolbarVisible(false);
        thoughtEditor.setEditorVisible(false);
        thoughtEditor.getLayout().setEditable(true);
        centerPanel.add(thoughtEditor, BorderLayout.CENTER);
        centerPanel.setMinimumSize(new Dimension(200, 250));
    }

    /**
     * Builds the window layout and registers the plugins of the thought
     * editor.
     */
    private void initializeWorkspace() {
        UiStringKeys languageManager = UiStringKeys.getInstance();

        initLayout();

        thoughtActions = new ThoughtActions(this);

        thoughtEditor.addListener(thoughtActions);

        brainEvent = new BrainEvent(null);

        editorSettings = thoughtEditor.getContext();

        // Reads the heavyweight flag from the constructor's settings before they are replaced;
        // setHeavyweight applies it near the end.
        boolean useHeavy = brainSettings.getHeavyweightComponentsUsed();
        brainSettings = new UserSettings(this);
        // On Windows, when no preferences file exists yet, the application is set to start with
        // Windows.
        if (!brainSettings.prefsFileExists()
                && BrowserLauncher.isWindows())
            WindowsShell.setStartWithWindows(true);
        brainModel = new BrainModel(thoughtEditor.getContext());
        searchController = new SearchController(this, thoughtEditor, brainModel);

        brainLabel = brainModel.getLabel(true);

        // When the platform reports a system font, the editor uses its name as the default font.
        Font defFont = BrowserLauncher.getSystemFont((Window) this);
        if (defFont != null) {
            System.out.println(new StringBuffer(
                    "Setting default Plex font to system font ").append(
                    defFont.getFontName()).toString());
            editorSettings.setDefaultFont(this, defFont.getFontName());
        }
        editorSettings.setIntOption(6, 1000 / frameRate);
        editorSettings.setOption(37, BrowserLauncher.isWindows());

        thoughtEditor.setActionHandler(thoughtActions);
        thoughtEditor.addPlugin(new ThoughtEditorListener(this));

        // Property classes are registered by fully qualified class name.
        editorSettings.registerThoughtProperties("com.evnorex.personal.view.PhoenixThoughtRepProperties");
        editorSettings.registerLinkProperties("com.evnorex.personal.view.PhoenixLinkRepProperties");

        editorSettings.setOption(27, true);
        editorSettings.setOption(28, true);
        editorSettings.setOption(34, false);
        editorSettings.setOption(33, false);

        editorSettings.setMemoryMode("MEMORY");
        editorSettings.applyOptions();

        editorSettings.setOption(12, false);
        editorSettings.setOption(8, true);
        editorSettings.setOption(21, true);

        // Most components below are added to the editor both as plugins and as scrollables.
        thoughtInfoPanel = new ThoughtInfoPanel();
        thoughtEditor.addScrollable((Scrollable) thoughtInfoPanel);
        thoughtEditor.addPlugin(thoughtInfoPanel);

        renderer = new StyleManager();
        thoughtEditor.addScrollable((Scrollable) renderer);
        thoughtEditor.addPlugin(renderer);

        thoughtEditor.addPlugin(new ZoneDecorator());

        thoughtEditor.addPlugin(new MouseTracker());
        thoughtEditor.addPlugin(new KeyTracker());
        thoughtEditor.addPlugin(new FocusTracker());
        thoughtEditor.addPlugin(new ClipboardTracker());

        graphView = new ZoneNavigator();
        thoughtEditor.addPlugin(graphView);
        thoughtEditor.addScrollable((Scrollable) graphView);

        pinManager = new ConnectorLayer();
        thoughtEditor.addPlugin(pinManager);
        thoughtEditor.addScrollable((Scrollable) pinManager);

        webViewer = new HtmlPanel(editorSettings, "file:///"
                + App.getResPath());
        webViewer.setEditable(true);
        webViewer.setBordered(false);
        // Link clicks in the HTML viewer go to a PanelListener bound to this frame.
        webViewer.setLinkListener((LinkListener) new PanelListener(this, webViewer));
        thoughtEditor.add(webViewer);
        thoughtEditor.addPlugin(webViewer);

        ImageManager imageManager = new ImageManager();
        thoughtEditor.setImageManager(imageManager);

        IconManager iconManager = new IconManager();
        thoughtEditor.addPlugin(iconManager);
        thoughtEditor.addScrollable((Scrollable) iconManager);

        thoughtEditor.addPlugin(overlayHelper);
        thoughtEditor.addScrollable((Scrollable) overlayHelper);

        // ChoicePanel's OK and cancel icons are static fields, set here before the dialog is
        // created.
        ChoicePanel.OK_ICON = new ImageIcon(App.getResPath()
                + "/buttonOk.png");
        ChoicePanel.CANCEL_ICON = new ImageIcon(App.getResPath()
                + "/buttonCancel.png");

        thoughtEditorDialog = new ChoicePanel(ChoicePanel.getFrame(this),
                thoughtEditor, null, languageManager
                        .getTextWithoutMnemonic("THOUGHT_EDITOR_SWING_EXISTING_THOUGHTS"),
                languageManager
                        .getTextWithoutMnemonic("THOUGHT_EDITOR_SWING_OK"),
                languageManager
                        .getTextWithoutMnemonic("THOUGHT_EDITOR_SWING_CANCEL"));
        thoughtEditorDialog.setHandler(new PanelListener(this,
                thoughtEditorDialog.getPanel()));

        // The repository backs this dialog and the search field built in setHeavyweight;
        // finishBrainLoad loads it.
        repository = new ListRepository();
        thoughtEditorDialog.setData(repository, completionLimit);

        thoughtEditorDialog.setParentPane(thoughtEditor.getTopPane());
        thoughtEditor.addPlugin(thoughtEditorDialog);
        thoughtEditor.addPlugin(thoughtEditorDialog);

        // One scroll-bar manager follows the editor layout. The second, fastScroller, is linked
        // with graphView in both directions, and resetEditor relinks it when the graph view is
        // replaced.
        ScrollBarManager scrollBarManager = new ScrollBarManager(editorSettings,
                thoughtEditor.getLayout());
        thoughtEditor.addScrollable((Scrollable) scrollBarManager);
        thoughtEditor.addPlugin(scrollBarManager);

        fastScroller = new ScrollBarManager(editorSettings, 3);
        fastScroller.setGraphView(graphView);
        graphView.setScrollBar(fastScroller);
        thoughtEditor.addScrollable((Scrollable) fastScroller);
        thoughtEditor.addPlugin(fastScroller);

        // scrollManager wraps the layout-bound scroll-bar manager; setHeavyweight adds it as a
        // child of the search field, so it must exist first.
        scrollManager = new ScrollHandler(scrollBarManager);
        thoughtEditor.addPlugin(scrollManager);
        thoughtEditor.addScrollable((Scrollable) scrollManager);

        // Builds the search field, which focusSearchField on the next line needs.
        setHeavyweight(useHeavy);

        focusSearchField();

        // This frame and the search panel both listen for search events, such as the IndexEvents
        // fired in finishBrainLoad and checkSearchIndex.
        SearchListener searchListener = SearchListener.getInstance();
        searchListener.addListener(this);
        searchListener.addListener(searchPanel);
        thoughtEditor.addPlugin(searchListener);

        thoughtEditor.addPlugin(cornerNotifier);
        thoughtEditor.addScrollable((Scrollable) cornerNotifier);

        thoughtEditor.addPlugin(scrollingMessage);
        thoughtEditor.addScrollable((Scrollable) scrollingMessage);

        wireEditorListeners();
        installSearchKeys();
        brainSettings.restoreEditorState();

        propertiesPanel.refresh();

        // A first run shows a scrolling welcome message.
        if (UserSettings.isFirstRun()) {
            scrollingMessage.showScrolling(languageManager
                    .getTextWithoutMnemonic("MESSAGE_SCROLLING_WELCOME_TO_EVNOREX_TEXT"),
                    null, null, true, 50, editorSettings);
        }
    }

    public ScrollHandler getScrollManager() {
        return scrollManager;
    }

    /**
     * Also called by resetEditor after the graph view and pin manager are recreated.
     */
    private void wireEditorListeners() {
        thoughtEditor.register(thoughtEditor.getLayout());
        thoughtEditor.register(scrollManager);
        thoughtEditor.register(overlayHelper);
        thoughtEditor.register(scrollingMessage);
        thoughtEditor.register(cornerNotifier);

        thoughtEditor.getLayout().setZone(ZoneContainer.ZONE_DEFAULT);
    }

    private void installSearchKeys() {
        // free F6 and F8 from the split panes
        InputMap map = (InputMap) UIManager.get("SplitPane.ancestorInputMap");
        KeyStroke keyStrokeF6 = KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0);
        KeyStroke keyStrokeF8 = KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0);
        map.remove(keyStrokeF6);
        map.remove(keyStrokeF8);

        // WHEN_IN_FOCUSED_WINDOW makes the keys work whenever the window has focus, not only when
        // the editor has it.
        InputMap imap = thoughtEditor.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap amap = thoughtEditor.getActionMap();

        registerActions(imap, amap);
    }

    /**
     * Binds F3 to focus the search field, F5 to show and focus the notes tab, and Insert to create
     * a child of the active thought; each action is keyed by its name.
     */
    public void registerActions(InputMap imap, ActionMap amap) {
        Action action = null;

        action = new AbstractAction("focusSearch") {
            public void actionPerformed(ActionEvent event) {
                focusSearchField();
            }
        };
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), action.getValue(Action.NAME));
        amap.put(action.getValue(Action.NAME), action);

        action = new AbstractAction("focusNotes") {
            public void actionPerformed(ActionEvent event) {
                showNotesTab();
            }
        };
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), action.getValue(Action.NAME));
        amap.put(action.getValue(Action.NAME), action);

        action = new AbstractAction("addChild") {
            public void actionPerformed(ActionEvent event) {
                thoughtEditor.getLayout().getActiveThought().createChild(true);
            }
        };
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), action.getValue(Action.NAME));
        amap.put(action.getValue(Action.NAME), action);
    }

    /**
     * Opens the brain at the indicated path.
     * 
     * @param path
     *            if supplied then the path of the brain to open
     */
    public void openBrain(String path) {
        // Refuses a brain that the API reports as already open.
        openBrainFile(path, false);
    }

    /**
     * Opens the brain at the indicated path.
     * 
     * @param path
     *            if supplied then the path of the brain to open
     * @param ignoreIfOpen
     *            if true then the brain is opened even if it is already open
     */
    public void openBrainFile(String path, boolean ignoreIfOpen) {
        // Resolves the path: it asks for a file if the path is blank, converts .brn, extracts
        // .brainzip and adds .brain. It then checks the file and its _brain folder and loads
        // asynchronously. Most cancel or failure paths schedule the welcome panel again.
        UiStringKeys languageManager = UiStringKeys.getInstance();
        if (!ignoreIfOpen && api.isBrainOpen(path)) {
            String message = languageManager
                    .getTextWithoutMnemonic("BRAIN_ALREADY_OPEN");
            // Example: "/x/Work.brain" gives "Work" for the BRAIN_NAME placeholder.
            String brainName = FileExtensions.removeExtension(FileExtensions.getFileName(path));
            message = message.replace("BRAIN_NAME", brainName);
            App.showMessageDialog(message);
            return;
        }

        // If a starting path is not provided, display the file by which
        // the user can select the brain file to open.
        if (StringUtils2.isBlank(path)) {
            // The chooser starts in the last brain's folder, or in the default folder when there
            // is no last brain or it has no parent.
            String myBrainPath = brainSettings.getLastBrain();
            if (!(StringUtils2.isBlank(myBrainPath))) {
                File lastBrainFile = new File(myBrainPath);
                if (lastBrainFile.getParentFile() != null)
                    myBrainPath = lastBrainFile.getParentFile().getAbsolutePath();
                else
                    myBrainPath = BrainUrlIndex.getDefaultFolder();
            } else {
                myBrainPath = BrainUrlIndex.getDefaultFolder();
            }
            path = BrowserLauncher
                    .chooseFile(
                            this,
                            languageManager
                                    .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_TEXT"),
                            myBrainPath, languageManager
                                    .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_SELECT_PERSONALBRAIN_FILE_TO_OPEN_FILTER"));
            if (path == null) {
                welcomePanel.showWelcomeLater();
                return;
            }
        }

        // Old .brn files need FeatureFlags.isUpgradeAllowed; the converted brain is expected next
        // to the old file.
        if (path.toLowerCase().endsWith(".brn")) {
            if (!FeatureFlags.isUpgradeAllowed()) {
                App.showMessageDialog(languageManager
                        .getTextWithoutMnemonic("MESSAGE_DIALOG_CONVERSION_CANNOT_BE_DONE_WITHOUT_UPGRADING_DESCRIPTION"));
                welcomePanel.showWelcomeLater();
                return;
            }
            // a converted brain has the same path with the extension
            // ".brain"
            String testPath = path.substring(0, path.length() - 4) + ".brain";
            File testFile = new File(testPath);
            // No converted file yet: after a Yes, testPath is loaded synchronously on this thread,
            // finished, and the old file is imported into its active thought.
            if (!testFile.exists()) {
                int choice = App.showConfirmDialog(languageManager
                        .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_CONVERT_BRAIN_DESCRIPTION"),
                        languageManager
                                .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_CONVERT_BRAIN_TEXT"),
                        JOptionPane.YES_NO_OPTION);
                if (choice != JOptionPane.YES_OPTION) {
                    welcomePanel.showWelcomeLater();
                    return;
                }
                String sourcePath = path;
                path = testPath;
                // Menus stay disabled during the conversion; finishBrainLoad or the failure branch
                // enables them again.
                menuBar.setEnabledState(false, false);
                if (loadBrain(path, false, false, true) == false) {
                    menuBar.setEnabledState(false, true);
                    welcomePanel.showWelcomeLater();
                    System.out.println("        ##########failed to load?????");
                    return;
                }

                finishBrainLoad(path, false, false);

                attachmentOpener.importFrom(sourcePath,
                        currentBrain.getActiveThought(), true, false);

                welcomePanel.showWelcomeLater();
                return;
            }
            // A converted file already exists, so the user may open it instead.
            int choice = App.showConfirmDialog(languageManager
                    .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_DESCRIPTION"),
                    languageManager
                            .getTextWithoutMnemonic("DIALOG_OPEN_BRAIN_OPEN_CONVERTED_BRAIN_TEXT"),
                    JOptionPane.YES_NO_OPTION);
            if (choice != JOptionPane.YES_OPTION) {
                welcomePanel.showWelcomeLater();
                return;
            }
            path = testPath;
        }

        if (path.toLowerCase().endsWith(".brainzip".toLowerCase())) {
            // The archive is extracted into a folder the user picks, starting from longTermFolder.
            // The returned path replaces the zip path, and null means extraction failed.
            String extractPath = BrowserLauncher.chooseFolder(this, languageManager
                    .getTextWithoutMnemonic("DIALOG_BRAINZIP_EXTRACT_BRAINZIP_TO_TEXT"),
                    longTermFolder());
            if (extractPath == null)
                return;
            BrainArchive bam = new BrainArchive();
            path = bam.extract(extractPath, new File(path));
            if (path == null) {
                welcomePanel.showWelcomeLater();
                return;
            }
        }

        // A path without the extension gets it: "/x/Work" is opened as "/x/Work.brain".
        if (!path.toLowerCase().endsWith(".brain")) {
            path = path + ".brain";
        }
        File brainFile = new File(path);

        if (!brainFile.exists()) {
            String dialogTitle = languageManager
                    .getTextWithoutMnemonic("MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_TEXT");
            String dialogMessage = languageManager
                    .getTextWithoutMnemonic("MESSAGE_DIALOG_BRAIN_FILE_DOES_NOT_EXIST_DESCRIPTION");
            dialogMessage = languageManager.replaceText(dialogMessage, "BRAIN_FILE",
                    path);
            App.showMessageDialog(dialogMessage, dialogTitle,
                    JOptionPane.ERROR_MESSAGE);
            welcomePanel.showWelcomeLater();
            return;
        }

        // The data folder is the path without ".brain" plus "_brain", for example "/x/Work_brain".
        // If it is missing, BrainArchive.arrange is tried, and a failure is only reported, not
        // fatal.
        int cut = path.toLowerCase().lastIndexOf(".brain");
        if (cut != -1) {
            String brainFolderPath = path.substring(0, cut) + "_brain";
            File brainFolder = new File(brainFolderPath);
            if (!brainFolder.exists()) {
                boolean arranged = BrainArchive.arrange(brainFile);
                if (!arranged) {
                    App.showMessageDialog(languageManager
                            .getTextWithoutMnemonic("MESSAGE_BRAIN_FOLDER_NOT_FOUND"));
                }
            }
        }
        loadBrainAsync(path, false, true, false);
    }

    /**
     * Called after a brain closes. It clears caches, replaces the graph view and pin manager with
     * fresh instances, relinks fastScroller to the new graph view and re-registers the editor
     * listeners.
     */
    private void resetEditor() {
        editorSettings.clearCaches();

        thoughtEditor.removePlugin(graphView);
        thoughtEditor.unregister(graphView);

        thoughtEditor.removePlugin(pinManager);
        thoughtEditor.unregister(pinManager);

        // Create a new graph view
        graphView = new ZoneNavigator();

        thoughtEditor.addPlugin(graphView);
        thoughtEditor.addScrollable((Scrollable) graphView);

        fastScroller.setGraphView(graphView);

        // Create a new pin manager
        pinManager = new ConnectorLayer();

        thoughtEditor.addPlugin(pinManager);
        thoughtEditor.addScrollable((Scrollable) pinManager);

        wireEditorListeners();
    }

    private boolean loadingBrain = false;

    private void loadBrainAsync(final String path, final boolean newBrain,
            final boolean checkForIndex, final boolean createIfNonExistent) {
        // Ignores calls while a load is running. loadBrain runs on a new thread, then
        // finishBrainLoad or the failure handling runs on the event thread; the menus stay
        // disabled until one of them enables them.
        if (loadingBrain)
            return; // already loading
        loadingBrain = true;
        menuBar.setEnabledState(false, false);
        new java.lang.Thread(new Runnable() {
            public void run() {
                final boolean success = loadBrain(path, newBrain, checkForIndex,
                        createIfNonExistent);
                // The flag is cleared on the worker thread before the UI step is queued, so
                // another load can start before finishBrainLoad has run.
                loadingBrain = false;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (!success) {
                            welcomePanel.showWelcomeLater();
                            menuBar.setEnabledState(false, true);
                        } else
                            finishBrainLoad(path, newBrain, checkForIndex);
                    }
                });
            }
        }).start();
    }

    /**
     * Closes any open brain first; close runs its UI teardown on the event thread and waits for
     * it. Returns false if the loader cannot open the path.
     */
    private boolean loadBrain(String path, boolean newBrain,
            boolean checkForIndex, boolean createIfNonExistent) {
        // Clearing these lets the first preview and navigation in the new brain go through.
        previewedID = null;
        previousID = null;

        if (brainLoader != null && !brainLoader.isClosed()) {
            welcomePanel.showClosingBrain(brainLoader.getPath());
            long ms = System.currentTimeMillis();
            close(false, false);
            long ms2 = System.currentTimeMillis();
            System.out.println(new StringBuffer("Close completed in ").append(
                    ms2 - ms).toString());
        }
        welcomePanel.showOpeningBrain(path);
        if (brainLoader == null)
            brainLoader = new BrainLoader();
        long ms = System.currentTimeMillis();
        if (!brainLoader.open(path, createIfNonExistent, newBrain)) {
            welcomePanel.showWelcomeLater();
            return false;
        }
        long ms2 = System.currentTimeMillis();
        System.out.println(new StringBuffer("Load completed in ").append(ms2
                - ms).toString());
        if (loadMonitor != null)
            loadMonitor.finish();

        return true;
    }

    /**
     * Runs on the event thread after a successful load. The brain is taken from the loader before
     * the title, activations and start thought are set, and the editor receives it only once
     * showMainWindow has cleared startupPending.
     */
    private void finishBrainLoad(String path, boolean newBrain,
            boolean checkForIndex) throws HeadlessException {
        long start = System.currentTimeMillis();
        System.out.println(new StringBuffer(
                "UI initialization stage 1, time: ").append(
                System.currentTimeMillis() - start).toString());
        headerBar.rebuild();
        // Store the current brain path and update the GUI
        brainSettings.addRecentBrain(path, false);
        brainSettings.resetBrainState();
        currentBrain = brainLoader.getBrain();

        String brainName = api.getBrainName();
        setTitle(new StringBuffer(String.valueOf(brainName)).append(" - ").append(
                App.getShortAppName()).toString());
        System.out.println(new StringBuffer(
                "UI initialization stage 2, time: ").append(
                System.currentTimeMillis() - start).toString());
        menuBar.setEnabledState(true, true);
        System.out.println(new StringBuffer(
                "UI initialization stage 2.1, time: ").append(
                System.currentTimeMillis() - start).toString());

        loadRecentActivations();
        System.out.println(new StringBuffer(
                "UI initialization stage 3, time: ").append(
                System.currentTimeMillis() - start).toString());
        // A default start passes null to showStart; otherwise the thought requested at launch is
        // passed.
        if (App.isDefaultStart())
            brainLoader.showStart(null);
        else
            brainLoader.showStart(App.getStartThought());
        System.out.println(new StringBuffer(
                "UI initialization stage 4, time: ").append(
                System.currentTimeMillis() - start).toString());
        if (!startupPending) {
            System.out.println(new StringBuffer(
                    "UI initialization stage 4.1, time: ").append(
                    System.currentTimeMillis() - start).toString());
            thoughtEditor.setBrain(currentBrain);
            System.out.println(new StringBuffer(
                    "UI initialization stage 4.2, time: ").append(
                    System.currentTimeMillis() - start).toString());
            thoughtEditor.finishLoad();
        }
        System.out.println(new StringBuffer(
                "UI initialization stage 5, time: ").append(
                System.currentTimeMillis() - start).toString());
        // true replaces the welcome panel with the docking content.
        switchContentPane(true);
        restoreBounds2();
        System.out.println(new StringBuffer(
                "UI initialization stage 6, time: ").append(
                System.currentTimeMillis() - start).toString());

        // Undo and redo history from the previous brain is dropped.
        UndoManager undoManager = UndoManager.getInstance();
        RedoManager redoManager = RedoManager.getInstance();
        undoManager.clearStack();
        redoManager.clearStack();

        // The index is pointed at this brain only when a search engine named "PersonalEngine"
        // exists: the brain folder plus the name of the index home folder.
        SearchEngine searchEngine = SearchEngine.getEngine("PersonalEngine");
        if (searchEngine != null) {
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
            File indexHome = searchEngine.getIndexConfig().getHome();
            try {
                searchEngine.setIndexPath(new StringBuffer(String.valueOf(phoenixAPI
                        .getBrainFolderPath())).append(File.separator).append(
                        indexHome.getName()).toString());
                // A locked index turns off the normal index check; the user may start a full
                // rebuild instead.
                if (searchEngine.isLocked()) {
                    checkForIndex = false;
                    UiStringKeys languageManager = UiStringKeys.getInstance();
                    int option = App
                            .showConfirmDialog(languageManager
                                    .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_DESCRIPTION"),
                                    languageManager
                                            .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_LOCK_TEXT"),
                                    JOptionPane.YES_NO_OPTION);
                    if (option == JOptionPane.YES_OPTION) {
                        AppLog.start();
                        AppLog.write(new StringBuffer(
                                "Start indexing [").append(
                                new java.util.Date()).append("]").toString());
                        AppLog.flush();

                        IndexEvent indexEvent = new IndexEvent(this, 0);
                        SearchListener searchListener = SearchListener
                                .getInstance();
                        AppLog.write(new StringBuffer("IndexEvent fired [")
                                .append(indexEvent).append("]").toString());
                        searchListener.fire(indexEvent);
                    }
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
                welcomePanel.showWelcomeLater();
            }

            // A new brain is always indexed; an existing one is checked in the background only
            // when checkForIndex is still true.
            if (newBrain) {
                AppLog.start();
                AppLog.write(new StringBuffer("Start indexing [").append(
                        new java.util.Date()).append("]").toString());
                AppLog.flush();

                IndexEvent indexEvent = new IndexEvent(this, 0, false, false);
                SearchListener searchListener = SearchListener.getInstance();
                AppLog.write(new StringBuffer("IndexEvent fired [").append(
                        indexEvent).append("]").toString());
                searchListener.fire(indexEvent);
            } else if (checkForIndex)
                checkSearchIndex();
        }
        System.out.println(new StringBuffer(
                "UI initialization stage 7, time: ").append(
                System.currentTimeMillis() - start).toString());
        if (searchField != null)
            searchField.setPlaceholder("");
        if (searchPanel != null)
            searchPanel.refresh();
        DebugLog.close();
        AppLog.close();
        System.out.println(new StringBuffer(
                "UI initialization stage 8, time: ").append(
                System.currentTimeMillis() - start).toString());
        String brokenDocumentsToReport = "";
        BrokenFiles brokenFiles = BrokenFiles.getInstance();
        // Entries are copied to an array first because the loop below adds to BrokenFiles, which
        // changes count() while iterating.
        if (brokenFiles.count() > 0) {
            BrokenFile[] brokenFile = new BrokenFile[brokenFiles.count()];
            for (int ii = 0; ii < brokenFiles.count(); ii++) {
                brokenFile[ii] = brokenFiles.get(ii);
            }

            for (int ii = 0; ii < brokenFile.length; ii++) {
                BrokenFile broken_file = brokenFile[ii];
                // Each unresolved entry is logged, and a new entry for the same file with the
                // current date is added.
                if (broken_file.getResolved() == null) {
                    String document = broken_file.getFile().getAbsolutePath();
                    String message = new StringBuffer(
                            "Problem while indexing: ").append(document)
                            .toString();
                    System.out.println(message);
                    brokenDocumentsToReport = new StringBuffer(
                            brokenDocumentsToReport).append(document).append(
                            "\n").toString();
                    brokenFiles.add(new BrokenFile(broken_file.getFile(),
                            new Date()));
                }
            }
        }

        brokenDocumentsToReport.length();
        System.out.println(new StringBuffer(
                "UI initialization stage 9a, time: ").append(
                System.currentTimeMillis() - start).toString());
        System.out.println("Loading tags...");

        TagManager tagManager = TagManager.getInstance();
        tagManager.load();

        // Example: 0 prints "No tags", 1 prints "1 tag", 5 prints "5 tags".
        int countTags = tagManager.getTagCount();

        System.out.println(new StringBuffer("  ").append(
                countTags == 0 ? "No tags" : countTags == 1 ? "1 tag"
                        : new StringBuffer(String.valueOf(countTags)).append(
                                " tags").toString()).append("\n").toString());

        System.out.println(new StringBuffer(
                "UI initialization stage 9b, time: ").append(
                System.currentTimeMillis() - start).toString());
        // Final steps refresh the header, reset the viewport, refresh thought properties, reload
        // the repository and clear the saved-view name.
        refreshHeader();
        thoughtEditor.getLayout().getViewport().reset();
        PhoenixThoughtRepProperties.refreshAll();
        ThoughtXmlImporter.initThoughtLists();
        repository.load();
        SavedViewManager.getInstance().clearCurrentViewName();
        startBackgroundTask();
        initMenuBar();
        System.out.println(new StringBuffer(
                "UI initialization complete, time: ").append(
                System.currentTimeMillis() - start).toString());
        // Release notes show at most once per frame instance, because of welcomeShown.
        if (brainSettings.showTipsAtStartup && !welcomeShown) {
            ReleaseNotes.show(this);
            welcomeShown = true;
        }
        welcomePanel.showWelcomeLater();
    }

    /**
     * Installs the JIDE look-and-feel extension: the default style when extended styles are
     * supported, otherwise style 0.
     */
    private void initMenuBar() {
        if (BrowserLauncher.isExtendedStyleSupported())
            LookAndFeelFactory.installJideExtension();
        else
            LookAndFeelFactory.installJideExtension(0);
    }

    /**
     * Rebuilds the brain's past-thought list from the last recentCount activations, reversed and
     * without duplicates: [C,B,C,A] reversed is [A,C,B,C], which adds A, C and B. Needs an open
     * brain.
     */
    public void loadRecentActivations() {
        currentBrain.clearPastThoughts();

        java.util.Vector pastThoughts = api.getLastActivations(recentCount);
        Collections.reverse(pastThoughts); // Chron order

        java.util.Vector added = new java.util.Vector();
        java.util.Enumeration e = pastThoughts.elements();
        while (e.hasMoreElements()) {
            ThoughtId id = (ThoughtId) e.nextElement();
            // Bypass duplicates
            if (!added.contains(id)) {
                added.add(id);
                currentBrain.addPastThought(id);
            }
        }

        graphView.refreshNavigation();
    }

    public void refreshNavigationAll() {
        graphView.refreshNavigation();
    }

    private void restoreBounds2() {
        BrainEvent event = new BrainEvent(null);
        event.setType((short) 170);
        event.setCommand((short) 169);
        dispatchEvent(event);
    }

    /**
     * Runs on a new thread and asks at most one question. It offers a full rebuild when
     * IndexBuilder.defaultFlag is set (cleared here, so it asks once) or when no builder is
     * running. Otherwise it offers a web-page index update if the URL index is not safe, or else
     * schedules a URL refresh.
     */
    private void checkSearchIndex() throws HeadlessException {
        new Thread(new Runnable() {
            public void run() {
                IndexBuilder indexBuilder = new IndexBuilder();
                AppLog.write(new StringBuffer("IndexBuilder created [").append(
                        indexBuilder).append("]").toString());
                UiStringKeys languageManager = UiStringKeys.getInstance();
                // restoreBackup sets this flag before reopening a brain extracted from an old
                // backup.
                if (IndexBuilder.defaultFlag) {
                    IndexBuilder.defaultFlag = false;
                    int option = App
                            .showConfirmDialog(languageManager
                                    .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_DESCRIPTION"),
                                    languageManager
                                            .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_SEARCH_INDEX_NEEDED_TEXT"),
                                    JOptionPane.OK_CANCEL_OPTION);

                    if (option == JOptionPane.OK_OPTION) {
                        AppLog.start();
                        AppLog.write(new StringBuffer(
                                "Start indexing [").append(
                                new java.util.Date()).append("]").toString());
                        AppLog.flush();

                        IndexEvent indexEvent = new IndexEvent(this, 0);
                        SearchListener searchListener = SearchListener
                                .getInstance();
                        AppLog.write(new StringBuffer("IndexEvent fired [")
                                .append(indexEvent).append("]").toString());
                        searchListener.fire(indexEvent);
                    }
                } else if (!indexBuilder.isRunning()) {
                    int option = App
                            .showConfirmDialog(languageManager
                                    .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_DESCRIPTION"),
                                    languageManager
                                            .getTextWithoutMnemonic("DIALOG_INDEX_REBUILD_INCOMPLETE_SEARCH_INDEX_TEXT"),
                                    JOptionPane.OK_CANCEL_OPTION);
                    if (option == JOptionPane.OK_OPTION) {
                        AppLog.start();
                        AppLog.write(new StringBuffer(
                                "Start indexing [").append(
                                new java.util.Date()).append("]").toString());
                        AppLog.flush();

                        IndexEvent indexEvent = new IndexEvent(this, 0);
                        SearchListener searchListener = SearchListener
                                .getInstance();
                        AppLog.write(new StringBuffer("IndexEvent fired [")
                                .append(indexEvent).append("]").toString());
                        searchListener.fire(indexEvent);
                    }

                } else {
                    UrlIndexBuilder urlIndexBuilder = new UrlIndexBuilder();
                    AppLog.write(new StringBuffer("UrlIndexBuilder created [")
                            .append(urlIndexBuilder).append("]").toString());
                    if (!urlIndexBuilder.isIndexSafe()) {
                        int option = App
                                .showConfirmDialog(languageManager
                                        .getTextWithoutMnemonic("DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_DESCRIPTION"),
                                        languageManager
                                                .getTextWithoutMnemonic("DIALOG_INDEX_UPDATE_INCOMPLETE_WEBPAGES_INDEX_TEXT"),
                                        JOptionPane.OK_CANCEL_OPTION);

                        if (option == JOptionPane.OK_OPTION) {
                            AppLog.start();
                            AppLog.write(new StringBuffer(
                                    "Start indexing [").append(
                                    new java.util.Date()).append("]")
                                    .toString());
                            AppLog.flush();

                            // The web-page update fires an IndexEvent with argument 1, where full
                            // rebuilds use 0.
                            IndexEvent indexEvent = new IndexEvent(this, 1);
                            SearchListener searchListener = SearchListener
                                    .getInstance();
                            AppLog.write(new StringBuffer("IndexEvent fired [")
                                    .append(indexEvent).append("]").toString());
                            searchListener.fire(indexEvent);
                        }
                    } else {
                        UrlIndexRefresher urlIndexRefresher = UrlIndexRefresher
                                .getInstance();
                        urlIndexRefresher.schedule();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns true if a brain is currently open.
     */
    public boolean isBrainOpen() {
        if (brainLoader == null || brainLoader.getBrain() == null)
            return false;
        return true;
    }

    public void close(boolean quickly, boolean showWelcome) {
        // Does nothing when no loader exists. quickly saves state and closes the loader without
        // touching the UI. Otherwise the UI teardown runs first, then the loader closes, the
        // editor is reset and the welcome panel shown; showWelcome also schedules it again.
        if (brainLoader == null)
            return;
        if (quickly) {
            System.out.println("closeBrain q stage 1");
            saveState();
            System.out.println("closeBrain q stage 2");
            brainLoader.close(true);
            System.out.println("closeBrain q stage 3");
            return;
        }
        // invokeAndWait cannot be called from the event thread itself, so that case calls the
        // teardown directly.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        closeBrainOnEdt();
                    }
                });
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            closeBrainOnEdt();
        }
        brainLoader.close(false);
        resetEditor();
        welcomePanel.showWelcome();
        if (showWelcome)
            welcomePanel.showWelcomeLater();
    }

    /**
     * Notes and properties are saved before the views are cleared and the brain is detached from
     * the editor.
     */
    private void closeBrainOnEdt() {
        this.saveState();
        clearNavigation();
        if (loadMonitor != null)
            loadMonitor.setVisible(false);
        if (currentBrain != null) {
            setNavigationEnabled(false);
            setInfoThought(null);
            getEditorView().setZone(ZoneContainer.ZONE_DEFAULT);
        }
        reportsPanel.flush(); // Flush cached reports
        this.setTitle(App.getShortAppName());
        switchContentPane(false);

        this.thoughtEditor.setBrain(null);
        currentBrain = null;
        headerBar.refresh();
        headerBar.reset();

        // dock all floating frames
        Collection allFrames = dockingManager.getAllFrames();
        Iterator ite = allFrames.iterator();
        while (ite.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) ite.next());
            if (frame.isFloated())
                dockingManager.toggleState(frame, false);
        }
    }

    public void setSelectedIDs(ThoughtId[] thoughtIds) {
        this.selectedIDs = thoughtIds;
    }

    public ThoughtId[] getSelectedIDs() {
        return this.selectedIDs;
    }

    /**
     * false puts the header bar and then the welcome panel in the center region; true puts the
     * header on top and the docking content in the center.
     */
    private void switchContentPane(boolean useWelcomePanel) {
        getContentPane().removeAll();
        if (!useWelcomePanel) {
            headerBar.reset();
            getContentPane().add(headerBar, BorderLayout.CENTER);
            getContentPane().add(welcomePanel, BorderLayout.CENTER);
        } else {
            getContentPane().add(headerBar, BorderLayout.NORTH);
            getContentPane().add(contentPanel, BorderLayout.CENTER);
        }
        repaint();
    }

    public void pinThought(ThoughtId thoughtID) {
        api.createPin(thoughtID, pinManager, brainModel);
    }

    public void unpinThought(ThoughtId thoughtID) {
        api.removePin(thoughtID, pinManager, brainModel);
    }

    public ConnectorLayer getPinManager() {
        return pinManager;
    }

    public static BrainModel getBrainModel() {
        return brainModel;
    }

    /**
     * Starting hides the tools, pauses the update timer and starts a loop: every wanderSleepMillis
     * it waits for the editor to be idle, then opens a random neighbour on the event thread.
     * Stopping clears the flag, interrupts the sleep, resumes the timer and restores the tools.
     * Returns the new state.
     */
    public boolean toggleWander() {
        if (!wandering) {
            wandering = true;
            wanderedBefore = this.toolsVisible;
            if (toolsVisible)
                toggleToolsVisible();
            setTimerEnabled(false);
            wanderThread = new Thread(new Runnable() {
                public void run() {
                    int count = 0;
                    long startWander = System.currentTimeMillis();
                    while (wandering) {
                        try {
                            Thread.sleep(wanderSleepMillis);
                            // With the default settings this polls every 5 ms while the editor is
                            // busy or its busy count is above wanderBusyThreshold.
                            while (thoughtEditor.isBusy()
                                    || thoughtEditor.getBusyCount() > wanderBusyThreshold) {
                                Thread.sleep(wanderSleepMillis / 10);
                            }

                            // pickRandomThought runs on the event thread; this wander thread waits for it.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    pickRandomThought();

                                    // Outside the editing and default zones, once scrolled further
                                    // than wanderIdleThreshold, an event of type 175 is dispatched
                                    // after each step.
                                    if (thoughtEditor.getLayout().getZone() != ZoneContainer.ZONE_EDITING
                                            && thoughtEditor.getLayout().getZone() != ZoneContainer.ZONE_DEFAULT
                                            && thoughtEditor.getLayout().getViewport()
                                                    .getScrollY() > wanderIdleThreshold) {
                                        BrainEvent event = new BrainEvent(null);
                                        event.setType((short) 175);
                                        dispatchEvent(event);
                                    }
                                }
                            });

                        } catch (InterruptedException exc) {

                        } catch (InvocationTargetException exc) {
                            exc.printStackTrace();
                        }

                        // Every 100 steps the count and the elapsed ms are logged.
                        count++;
                        if (count % 100 == 0)
                            System.out.println(new StringBuffer(
                                    "Wander activated ").append(count).append(
                                    " Thoughts in ").append(
                                    System.currentTimeMillis() - startWander)
                                    .toString());
                    }
                }
            });
            wanderThread.start();
        } else {
            wandering = false;
            wanderThread.interrupt();
            setTimerEnabled(true);
            // Tools are toggled back only if their visibility now differs from when wandering
            // began.
            if (wanderedBefore != this.toolsVisible)
                toggleToolsVisible();
        }
        return wandering;
    }

    public boolean isWandering() {
        return wandering;
    }

    /**
     * Same as the stop branch of toggleWander; does nothing when not wandering.
     */
    public void stopWander() {
        if (wandering) {
            wandering = false;
            wanderThread.interrupt();
            setTimerEnabled(true);
            if (wanderedBefore != this.toolsVisible)
                toggleToolsVisible();
        }
    }

    public boolean isMaximized() {
        return maximized;
    }

    /**
     * Maximized bounds reach one pixel past each screen edge: a 1920×1080 screen gives (-1, -1,
     * 1922, 1082). Unmaximizing sets the extended state to 0, the normal state.
     */
    public void setMaximized(boolean isMainWindowMaximized) {
        this.maximized = isMainWindowMaximized;
        if (isMainWindowMaximized) {
            // cover the whole screen, hiding the window borders
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Rectangle rect = new Rectangle();
            rect.y = -1;
            rect.x = -1;
            rect.height = screenSize.height + 2;
            rect.width = screenSize.width + 2;
            this.setMaximizedBounds(rect);
            this.setExtendedState(this.getExtendedState() | MAXIMIZED_BOTH);
        } else
            this.setExtendedState(0);
    }

    /**
     * Parses "x,y,width,height" as written by getBoundsString, for example "10,20,800,600". Any
     * other token count is ignored, while a non-integer token throws NumberFormatException.
     * WindowUtils.placeWindow is then called with the same rectangle.
     */
    public void restoreBounds(String bounds) {
        StringTokenizer tok = new StringTokenizer(bounds, ",");
        if (tok.countTokens() != 4)
            return; // not valid
        int x = Integer.parseInt(tok.nextToken());
        int y = Integer.parseInt(tok.nextToken());
        int width = Integer.parseInt(tok.nextToken());
        int height = Integer.parseInt(tok.nextToken());
        setBounds(x, y, width, height);
        WindowUtils.placeWindow(this, new Rectangle(x, y, width, height));
    }

    /**
     * Routes through the four-int override below.
     */
    public void setBounds(Rectangle rect) {
        setBounds(rect.x, rect.y, rect.width, rect.height);
    }

    /**
     * Counts calls to setBounds; the first two always apply.
     */
    int resizeCount = 0;
    boolean restoreOnResize = false;
    private static DockingManager dockingManager;

    /**
     * Keeps normalBounds in step with unmaximized bounds. The first two calls always reach
     * super.setBounds; if the frame is maximized then, restoreOnResize makes the next state change
     * keep maximized true. After that, calls made while maximized are ignored.
     */
    public void setBounds(int x, int y, int width, int height) {
        // remember the unmaximized bounds
        if (!(getExtendedState() == MAXIMIZED_BOTH && resizeCount >= 2))
            if (normalBounds != null) {
                normalBounds.x = x;
                normalBounds.y = y;
                normalBounds.width = width;
                normalBounds.height = height;
            }

        if (!(isMaximized() && resizeCount >= 2)) {
            if (isMaximized())
                restoreOnResize = true;
            super.setBounds(x, y, width, height);
        }
        resizeCount++;
    }

    /**
     * Produces the format that restoreBounds reads back.
     */
    public String getBoundsString() {
        Rectangle r = normalBounds;
        return new StringBuffer().append(r.x).append(",").append(r.y).append(
                ",").append(r.width).append(",").append(r.height).toString();
    }

    public void clearHint() {
    }

    public void showCornerMessage(String message) {
        scrollingMessage.show(message, editorSettings);
    }

    public void showStatus(String message) {
        showStatusMessage(message, false);
    }

    public void showStatusMessage(String message, boolean canClear) {
        showTimedMessage(message, 5000, canClear);
    }

    /**
     * With canClear the message is removed after twice the display time (5000 ms shown, removed at
     * 10000 ms); otherwise -1 is passed.
     */
    public void showTimedMessage(String message, int millis,
            boolean canClear) {
        int removeMillis = -1;
        if (canClear)
            removeMillis = millis * 2; // auto-clear in double the time

        cornerNotifier.show(new StringBuffer(String.valueOf(App.getResPath())).append(
                "/cornerIcon.png").toString(), message, "", millis,
                removeMillis);
    }

    /**
     * clear set to false shows a message dialog; true shows the text as a scrolling corner message
     * instead.
     */
    public void showMessage(String message, boolean clear) {
        if (!clear)
            App.showMessageDialog(message);
        else
            showCornerMessage(message);
    }

    public boolean isEditing() {
        return thoughtEditor.isBusy();
    }

    public void saveState() {
        System.out.println("stbs 1");
        notesPanel.saveNotesState(false);
        System.out.println("stbs 2");
        propertiesPanel.flush();
        System.out.println("stbs 3");
    }

    public SearchPanel getSearchPanel() {
        return searchPanel;
    }

    public CalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    public TabProperties getPropertiesPanel() {
        return propertiesPanel;
    }

    /**
     * Re-enabling after a pause reschedules the last previewed thought, so the views catch up with
     * selections made meanwhile, for example during wandering.
     */
    public void setTimerEnabled(boolean enabled) {
        if (enabled && !timerActive) {
            timerActive = enabled;
            scheduleThoughtLoad(previewedID, false);
        }
        timerActive = enabled;
    }

    public void undo() {
        brainLoader.undo();
    }

    public void redo() {
        brainLoader.redo();
    }

    public void resetUndo() {
        brainLoader.resetUndo();
    }

    public void backupBrain() {
        brainLoader.backup();
    }

    public void compactBrain() {
        brainLoader.compact();
    }

    /**
     * Picks a location starting from longTermFolder and loads it with newBrain set, which makes
     * finishBrainLoad fire an indexing event; a blank result does nothing.
     */
    public void showThoughtDialog() {
        String myBrainPath = longTermFolder();
        String path = BrainFolderDialog.selectBrain(this, myBrainPath);
        if (!(StringUtils2.isBlank(path))) {
            loadBrainAsync(path, true, false, true);
        }
    }

    /**
     * Returns the last brain's folder when that folder exists, otherwise the default folder from
     * BrainUrlIndex.
     */
    public String longTermFolder() {
        String myBrainPath = brainSettings.getLastBrain();
        if (!(StringUtils2.isBlank(myBrainPath))) {
            File lastBrainFile = new File(myBrainPath);
            File parentFile = lastBrainFile.getParentFile();
            if (parentFile != null && parentFile.exists())
                myBrainPath = parentFile.getAbsolutePath();
            else
                myBrainPath = BrainUrlIndex.getDefaultFolder();
        } else {
            myBrainPath = BrainUrlIndex.getDefaultFolder();
        }
        return myBrainPath;
    }

    /**
     * Renames inside the brain, closes it, then renames the _brain folder and the .brain file to
     * the sanitized name. If the file rename fails, the folder is renamed back. On any failure the
     * old path is reopened, otherwise the new one.
     */
    public void renameBrain() {
        UiStringKeys languageManager = UiStringKeys.getInstance();

        String name = api.getBrainName();
        name = (String) App.showInputDialog(
                languageManager
                        .getTextWithoutMnemonic("DIALOG_RENAME_BRAIN_DESCRIPTION"),
                languageManager
                        .getTextWithoutMnemonic("DIALOG_RENAME_BRAIN_TEXT"),
                JOptionPane.QUESTION_MESSAGE, null, name);
        if (!StringUtils2.isBlank(name)) {
            name = name.trim();
            api.setBrainName(name);

            close(false, false);
            menuBar.setEnabledState(false, false);

            String brainPath = brainSettings.getLastBrain();
            // Cutting 6 characters removes ".brain": "/x/Work.brain" gives "/x/Work_brain", so the
            // last brain path must end in that extension.
            String brainFolderPath = brainPath.substring(0,
                    brainPath.length() - 6)
                    + "_brain";
            String parentPath = new File(brainPath).getParentFile()
                    .getAbsolutePath();
            name = FileExtensions.sanitizeName(name);
            String nBrainPath = parentPath + "/" + name + ".brain";
            String nBrainFolderPath = parentPath + "/" + name + "_brain";
            File brainFolderFile = new File(brainFolderPath);
            boolean success = false;
            if (brainFolderFile.renameTo(new File(nBrainFolderPath))) {
                File brainFile = new File(brainPath);
                if (brainFile.renameTo(new File(nBrainPath))) {
                    success = true;
                    App.getMainWindow();
                    brainSettings.replaceToggleButton(brainFolderFile,
                            new File(nBrainFolderPath));
                } else
                    // undo the folder rename
                    new File(nBrainFolderPath).renameTo(brainFolderFile);
            }
            if (!success) {
                nBrainPath = brainPath;
                App.showMessageDialog(languageManager
                        .getTextWithoutMnemonic("DIALOG_RENAME_BRAIN_FILE_AND_FOLDER_COULD_NOT_BE_RENAMED_TEXT"));
            }
            openBrain(nBrainPath);
        }
    }

    public String getBrainLabel() {
        return brainLabel;
    }

    public void focusSearchField() {
        searchField.requestFocus();
    }

    public boolean isSearchFocused() {
        return searchField.hasFocus();
    }

    public void windowGainedFocus(WindowEvent windowEvent) {
        if (getWindowState() != -1) {
            focusSearchField();
        }
    }

    public void windowLostFocus(WindowEvent windowEvent) {
    }

    public void setHomeThought(Thought thought) {
        api.setHomeThought(thought.getId());
    }

    public HtmlPanel getWebViewer() {
        return webViewer;
    }

    public void closeOverlay() {
        if (overlayDialog != null) {
            overlayDialog.setVisible(false);
            overlayDialog.dispose();
            overlayDialog = null;
        }
    }

    public void openOverlay() {
        overlayDialog = DialogFactory.create(this);
    }

    public void setNavigationEnabled(boolean b) {
        brainSettings.navigationEnabled = b;

        if (b == false) {
            goToRecentThought(false);
            closeOverlay();
        } else {
            openOverlay();
        }
        refreshSiblings();
    }

    public void goToRecentThought(boolean includeActive) {
        java.util.Vector ids = api.getLastActivations(2);
        if (ids.size() == 0)
            return;
        if (!includeActive)
            openThought((ThoughtId) ids.get(0));
        else {
            if (ids.size() == 1)
                openThought((ThoughtId) ids.get(0));
            else
                openThought((ThoughtId) ids.get(1));
        }
    }

    /**
     * A count of 1 names the thought; any other count, including 0, uses the plural text with the
     * count.
     */
    public boolean confirmDelete(int count, String name) {
        UiStringKeys languageManager = UiStringKeys.getInstance();

        String dialogTitle, dialogMessage;
        dialogTitle = dialogMessage = null;
        if (count == 1) {
            dialogTitle = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_DELETE_THOUGHT_TEXT");

            dialogMessage = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_DELETE_THOUGHT_DESCRIPTION");
            dialogMessage = languageManager.replaceText(dialogMessage,
                    "THOUGHT_NAME", name);
        } else {
            dialogTitle = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_DELETE_THOUGHTS_TEXT");

            dialogMessage = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_DELETE_THOUGHTS_DESCRIPTION");
            dialogMessage = languageManager.replaceText(dialogMessage,
                    "THOUGHT_COUNT", Integer.toString(count));
        }
        if (dialogTitle == null)
            dialogTitle = App.getShortAppName();
        int option = App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION);
        if (option == JOptionPane.OK_OPTION)
            return true;
        return false;
    }

    /**
     * The local flag is true, so this returns true without showing any dialog.
     */
    public boolean confirmForget(int count, String name) {
        boolean SKIP_CONFIRM_FORGET = true;
        if (SKIP_CONFIRM_FORGET)
            return true;

        UiStringKeys languageManager = UiStringKeys.getInstance();

        String dialogTitle, dialogMessage;
        dialogTitle = dialogMessage = null;
        if (count == 1) {
            dialogTitle = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_FORGET_THOUGHT_TEXT");
            dialogMessage = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_FORGET_THOUGHT_DESCRIPTION");
            dialogMessage = languageManager.replaceText(dialogMessage,
                    "THOUGHT_NAME", name);
        } else {
            dialogTitle = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_FORGET_THOUGHTS_TEXT");

            dialogMessage = languageManager
                    .getTextWithoutMnemonic("WARNING_DIALOG_FORGET_THOUGHTS_DESCRIPTION");
            dialogMessage = languageManager.replaceText(dialogMessage,
                    "THOUGHT_COUNT", Integer.toString(count));
        }
        if (dialogTitle == null)
            dialogTitle = App.getShortAppName();
        int option = App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION);
        if (option == JOptionPane.OK_OPTION)
            return true;
        return false;
    }

    public void setBrainVisible(boolean b) {
        headerBar.setVisible(b);
        App.getMainWindow();
        brainSettings.showToolbar = b;
    }

    /**
     * Uses the thought open in the context's current editor when it differs from the active
     * thought.
     */
    public void showThoughtInfo() {
        Thought t = currentBrain.getActiveThought();
        if (this.getThoughtEditor().getContext().currentEditor != null
                && !this.getThoughtEditor().getContext().currentEditor
                        .getThoughtId().equals(t.getId()))
            t = this.getThoughtEditor().getContext().currentEditor.getThought();
        String target = t.getName();
        ThoughtDetailsDialog.show(this, target);
    }

    public void setInteractive(boolean inBackground) {
        super.setInteractive(inBackground);
        brainSettings.alwaysOnTop = inBackground;
    }

    public void setWaitCursor(boolean waiting) {
        if (waiting) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Block user interaction
            getGlassPane().setVisible(true);
            getGlassPane().setCursor(
                    Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            getGlassPane().setCursor(Cursor.getDefaultCursor());
            getGlassPane().setVisible(false);
            setCursor(Cursor.getDefaultCursor());
        }
    }

    public void confirmRebuildDatabase2() {
        api.compareBackupToDatabase();
    }

    public void showStatistics() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager
                .getTextWithoutMnemonic("DIALOG_STATISTICS_TEXT");
        String dialogMessage = api.getBrainStatistics();
        App.showMessageDialog(dialogMessage, dialogTitle);
    }

    public void setBackgroundSpellcheck(boolean backgroundSpellcheck) {
        notesPanel.setSpellcheck(backgroundSpellcheck);
    }

    public void clearResults() {
        if (getCurrentBrain() == null)
            return;
        getCurrentBrain().clearFirst();
    }

    /**
     * Both clearResults and clearCurrent do nothing without an open brain; clearCurrent also
     * reloads the recent activations.
     */
    public void clearCurrent() {
        if (getCurrentBrain() == null)
            return;
        getCurrentBrain().clearSecond();
        loadRecentActivations();
    }

    /**
     * Docks floated frames before saving the layout, then stops the session task and clears undo
     * and redo.
     */
    public void saveAndReset() {
        saveDockLayout();
        if (sessionTask != null)
            sessionTask.shutdown();

        UndoManager undoManager = UndoManager.getInstance();
        RedoManager redoManager = RedoManager.getInstance();
        undoManager.clearStack();
        redoManager.clearStack();
    }

    public void setInfoThought(ThoughtId id) {
        if (id == null)
            thoughtInfoPanel.setThought(null);
        else
            thoughtInfoPanel.setThought(api.getThought(id));
    }

    /**
     * The home thought is ignored. When espActivate is 1 the target only appears in the info
     * panel. Otherwise it opens with navigating set, so selectThought keeps the primary thought;
     * with espCancelIfNotUsed, a 60 s countdown then returns to that thought unless an ordinary
     * selection or a preview cancels it.
     */
    public void setNavigationTarget(ThoughtId id) {
        if (id.equals(api.getHomeThoughtID()))
            return;
        if (brainSettings.espActivate == 1)
            setInfoThought(id);
        else {
            if (brainSettings.espCancelIfNotUsed)
                armIdleCountdown();
            navigating = true;
            openThought(id);
        }
    }

    public void repaintViews() {
        reportsPanel.repaint();
        if (overlayDialog != null)
            overlayDialog.repaint();
    }

    public TagsPanel getTagsPanel() {
        return tagsPanel;
    }

    public ReportsPanel getReportsPanel() {
        return reportsPanel;
    }

    /**
     * Enables calendar support in the notes and the header on every call, but adds the dock frame
     * only once and only when the calendar feature is enabled.
     */
    public void addCalendarFrame() {
        getNotesPanel().setCalendarEnabled(true);
        headerBar.rebuildCalendar();
        if (FeatureFlags.isCalendarEnabled() && !calendarAdded) {
            calendarAdded = true;
            UiStringKeys languageManager = UiStringKeys.getInstance();
            ImageIcon emptyIcon = new ImageIcon(createImage(1, 1));
            String calendarTitle = languageManager
                    .getTextWithoutMnemonic("TAB_CALENDAR_TEXT");
            DockableFrame dFrame = createDockFrame(calendarTitle, "calendar",
                    this.calendarPanel, 2);
            dFrame.setFrameIcon(emptyIcon);
            dockingManager.addFrame(dFrame);
        }
    }

    /**
     * A pending restoreOnResize from setBounds consumes one event and forces maximized to true.
     * Otherwise only a full maximize or NORMAL changes the flag; other states, such as iconified,
     * leave it as it is.
     */
    public void windowStateChanged(WindowEvent evt) {
        int newState = evt.getNewState();
        if (restoreOnResize) {
            restoreOnResize = false;
            maximized = true;
            return;
        }
        if (newState == MAXIMIZED_BOTH)
            maximized = true;
        else if (newState == NORMAL)
            maximized = false;
    }

    public void refreshPropertyWindows() {
        List tpwList = TabProperties.getAll();
        for (int x1 = 0; x1 < tpwList.size(); x1++) {
            TabProperties thisTPW = (TabProperties) tpwList.get(x1);
            thisTPW.refresh();
        }
    }

    /**
     * A null ID means the active thought, and nothing happens without one. Property windows
     * showing that thought update later on the event thread, using the list captured now.
     */
    public void refreshThoughtViews(ThoughtId id, boolean refreshAttachments) {
        if (id == null) {
            if (currentBrain == null)
                return;
            if (currentBrain.getActiveThought() == null)
                return;
            id = currentBrain.getActiveThought().getId();
        }

        if (refreshAttachments)
            PhoenixAPI.getInstance().updateThoughtAttachments(id, true);

        PhoenixThoughtRepProperties.refreshThought(id);
        final ThoughtId useId = id;
        final List tpwList = TabProperties.getAll();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int x1 = 0; x1 < tpwList.size(); x1++) {
                    TabProperties thisTPW = (TabProperties) tpwList.get(x1);
                    if (thisTPW.getThoughtId() != null
                            && thisTPW.getThoughtId().equals(useId))
                        thisTPW.updateView();
                }
            }
        });
        refreshSiblings();
    }

    public static boolean isThoughtExcluded(ThoughtId id) {
        return App.getMainWindow().getWebViewer().getLinkIndex().isExcluded(id);
    }

    public void clearActivityLog() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager
                .getTextWithoutMnemonic("DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_TEXT");
        String dialogMessage = languageManager
                .getTextWithoutMnemonic("DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_DESCRIPTION");
        int option = App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION);
        if (option == JOptionPane.OK_OPTION) {
            PhoenixAPI.getInstance().clearThoughtActivityLog();
        }
    }

    /**
     * After a Yes to the cannot-be-undone warning, the replace-locations dialog runs between
     * startBatch and endBatch on CommandManager.
     */
    public void confirmUndo() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager
                .getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
        String dialogMessage = languageManager
                .getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
        int userOption = App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.YES_NO_OPTION);
        if (userOption == JOptionPane.YES_OPTION) {
            CommandManager.getInstance().startBatch();
            new ReplaceAttachmentLocationsDialog(this).showDialog();
            CommandManager.getInstance().endBatch();
        }
    }

    /**
     * After confirmation, opens the first thought found for the location; no match does nothing.
     */
    public void activateAttachment(String targetLocation) {
        UiStringKeys languageManager = UiStringKeys.getInstance();

        String dialogTitle = languageManager
                .getTextWithoutMnemonic("CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_TEXT");

        String dialogMessage = languageManager
                .getTextWithoutMnemonic("CONFIRM_DIALOG_ACTIVATE_THOUGHT_FOR_A_GIVEN_ATTACHMENT_DESCRIPTION");

        int option = App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            Vector v = api.getThoughtIDsFromAttachmentLocation(targetLocation,
                    false);
            if (v.size() > 0)
                openThought((ThoughtId) v.get(0));
        }
    }

    /**
     * Creates the docking manager around contentPanel and adds a frame for each side panel, plus
     * the calendar when it is enabled. It then puts the editor's center panel in the workspace,
     * loads the saved layout and shows the frames.
     */
    private void initMainTabs() {
        initMenuBar();

        dockingManager = new DefaultDockingManager(this, this.contentPanel);
        dockingManager.setGroupAllowedOnSidePane(false);
        dockingManager.setDoubleClickAction(1);
        dockingManager.setHideFloatingFramesWhenDeactivate(true);
        dockingManager.setHideFloatingFramesOnSwitchOutOfApplication(true);
        dockingManager.setHidable(false);
        dockingManager.setEasyTabDock(true);
        dockingManager.setProfileKey("PersonalBrain");
        setHeavyweightLayout(false);
        dockingManager.setShowInitial(false);
        dockingManager.beginLoadLayoutData();

        UiStringKeys languageManager = UiStringKeys.getInstance();
        String label;
        label = languageManager.getTextWithoutMnemonic("TAB_NOTES_TEXT");
        String label2 = languageManager
                .getTextWithoutMnemonic("TAB_PROPERTIES_TEXT");
        String label3 = languageManager.getTextWithoutMnemonic("TAB_TAGS_TEXT");
        String label4 = languageManager
                .getTextWithoutMnemonic("TAB_DETAILS_TEXT");
        String label5 = languageManager.getTextWithoutMnemonic("TAB_SEARCH_TEXT");
        String label6 = languageManager.getTextWithoutMnemonic("TAB_REPORTS_TEXT");

        ImageIcon image = new ImageIcon(createImage(1, 1));

        DockableFrame dFrame = createDockFrame(label, "notes", notesPanel, 1);
        dFrame.setFrameIcon(image);
        // The notes editor's menu bar is attached to its frame when the frame has none and the
        // menu has items.
        if (dFrame.getJMenuBar() == null
                && notesPanel.getEditor().getMenuBar().getMenuCount() > 0)
            dFrame.setJMenuBar(notesPanel.getEditor().getMenuBar());
        dockingManager.addFrame(dFrame);

        dFrame = createDockFrame(label2, "properties", propertiesPanel, 2);
        dFrame.setFrameIcon(image);
        dockingManager.addFrame(dFrame);

        dFrame = createDockFrame(label3, "tags", tagsPanel, 2);
        dFrame.setFrameIcon(image);
        dockingManager.addFrame(dFrame);

        dFrame = createDockFrame(label4, "details", detailsPanel, 2);
        dFrame.setFrameIcon(image);
        dockingManager.addFrame(dFrame);

        dFrame = createDockFrame(label5, "search", searchPanel, 2);
        dFrame.setFrameIcon(image);
        dockingManager.addFrame(dFrame);

        dFrame = createDockFrame(label6, "reports", reportsPanel, 2);
        dFrame.setFrameIcon(image);
        dockingManager.addFrame(dFrame);

        if (FeatureFlags.isCalendarEnabled()) {
            calendarAdded = true;
            String label7 = languageManager
                    .getTextWithoutMnemonic("TAB_CALENDAR_TEXT");
            dFrame = createDockFrame(label7, "calendar", this.calendarPanel, 2);
            dFrame.setFrameIcon(image);
            dockingManager.addFrame(dFrame);
        }

        dockingManager.getWorkspace().add(centerPanel);
        dockingManager.loadLayoutData();
        dockingManager.showInitial();
        // fall back to the default layout when frames are missing
        if ((FeatureFlags.isCalendarEnabled() && dockingManager
                .getAllVisibleFrameKeys().length < 7)
                || dockingManager.getAllVisibleFrameKeys().length < 6) {
            // With the calendar, 6 visible frames out of 7 trigger the reset; without it, 5 out of
            // 6 do.
            dockingManager.resetToDefault();
        }
    }

    /**
     * Flips the saved mode and makes the tools visible. Leaving advanced mode first takes frames
     * out of autohide and docks floated ones, then re-applies the layout on the event thread after
     * a 250 ms pause; entering it re-applies the layout at once.
     */
    public void toggleDockMode() {
        brainSettings.advancedDockingMode = !brainSettings.advancedDockingMode;
        if (!toolsVisible)
            this.toggleToolsVisible();
        initMenuBar();
        if (!brainSettings.advancedDockingMode) {
            unautohideAll();
            floatAllFrames();
            new java.lang.Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(250L);
                    } catch (InterruptedException ex1) {
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            setHeavyweightLayout(true);
                        }
                    });
                }
            }).start();
        } else
            setHeavyweightLayout(true);
    }

    /**
     * With reload, the layout is saved before and loaded after the option change, so the frame
     * arrangement survives. Advanced mode allows floating, autohide and title bars; simple mode
     * turns them off and puts tabs on top, shown even for a single tab.
     */
    private void setHeavyweightLayout(boolean reload) {
        if (reload)
            dockingManager.saveLayoutData();
        if (brainSettings != null && brainSettings.advancedDockingMode) {
            dockingManager.setFloatable(true);
            dockingManager.setAutohidable(true);
            dockingManager.setShowTitleBar(true);
            dockingManager
                    .setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer() {
                        public void customize(JideTabbedPane tabbedPane) {
                            if (BrowserLauncher.isWindows())
                                tabbedPane.setTabShape(1);
                        }
                    });
        } else {
            dockingManager.setFloatable(false);
            dockingManager.setAutohidable(false);
            dockingManager.setShowTitleBar(false);
            dockingManager
                    .setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer() {
                        public void customize(JideTabbedPane tabbedPane) {
                            tabbedPane.setTabPlacement(JideTabbedPane.TOP);
                            tabbedPane.setHideOneTab(false);
                            if (BrowserLauncher.isWindows())
                                tabbedPane.setTabShape(1);
                        }
                    });
        }
        updateOutlineMode();
        if (reload)
            dockingManager.loadLayoutData();
        initMenuBar();
    }

    private void updateOutlineMode() {
        if (!brainSettings.advancedDockingMode)
            dockingManager.setOutlineMode(3);
        else
            dockingManager.setOutlineMode(1);
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    /**
     * Static helper; index sets the frame's initial position on its side, while init mode, side
     * and button set use fixed values.
     */
    protected static DockableFrame createDockFrame(final String title,
            final String name, final Component component,
            final int index) {
        Icon icon = null;

        icon = new ImageIcon();

        DockableFrame frame = new DockableFrame(title, icon);

        frame.setInitMode(4);
        frame.setInitSide(2);
        frame.setInitIndex(index);
        frame.setAvailableButtons(30);
        frame.setPreferredSize(new Dimension(100, 100));
        frame.add(component);
        return frame;
    }

    private void saveDockLayout() {
        floatAllFrames();
        dockingManager.saveLayoutData();
        System.out.println("Dock layout data saved.");
    }

    /**
     * Toggles the state of every frame that is currently floated, the same call closeBrainOnEdt
     * uses to dock floating frames.
     */
    private void floatAllFrames() {
        List names = dockingManager.getAllFrameNames();
        for (Iterator i = names.iterator(); i.hasNext();) {
            String name = (String) i.next();
            DockableFrame dFrame = dockingManager.getFrame(name);
            if (dFrame.isFloated())
                dockingManager.toggleState(name, false);
        }
    }

    /**
     * Takes every autohidden frame out of autohide.
     */
    private void unautohideAll() {
        List names = dockingManager.getAllFrameNames();
        for (Iterator i = names.iterator(); i.hasNext();) {
            String name = (String) i.next();
            DockableFrame dFrame = dockingManager.getFrame(name);
            if (dFrame.isAutohide())
                dockingManager.toggleAutohideState(name);
        }
    }

    /**
     * Makes every dock frame unavailable or available according to the state before the call, then
     * flips toolsVisible once.
     */
    public void toggleToolsVisible() {
        List names = dockingManager.getAllFrameNames();
        for (Iterator i = names.iterator(); i.hasNext();) {
            String name = (String) i.next();
            if (toolsVisible) {
                dockingManager.setFrameUnavailable(name);
                // tell the user once how to get the tools back
                if (pendingToolsHint) {
                    pendingToolsHint = false;
                    showStatusMessage(UiStringKeys.getInstance()
                            .getTextWithoutMnemonic("MESSAGE_TOOLS_HIDDEN"), true);
                }
            } else
                dockingManager.setFrameAvailable(name);
        }
        toolsVisible = !toolsVisible;
    }

    String activeFrameName = null;

    /**
     * Pairs with restoreActiveFrame, which shows the tools if needed before activating the saved
     * frame again.
     */
    public void saveActiveFrame() {
        if (dockingManager.getActiveFrame() != null)
            activeFrameName = dockingManager.getActiveFrame().getName();
        else
            activeFrameName = null;
    }

    public void restoreActiveFrame() {
        if (activeFrameName != null) {
            if (!this.toolsVisible)
                toggleToolsVisible();
            dockingManager.activateFrame(activeFrameName);
        }
    }

    public void resetDocking() {
        dockingManager.resetToDefault();
    }

    public void showSearchTab() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String searchTitle = languageManager.getTextWithoutMnemonic("TAB_SEARCH_TEXT");
        showTab(searchTitle);
    }

    /**
     * Queued on the event thread; shows the tools first if they are hidden, then asks the docking
     * manager to show the frame for label.
     */
    private void showTab(final String label) {
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (!MainFrame.this.toolsVisible)
                        MainFrame.this.toggleToolsVisible();
                    MainFrame.dockingManager.showFrame(label);
                }
            });
        } catch (java.lang.Exception e) {
        }
    }

    public void showCalendarTabPanel() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String calendarTitle = languageManager.getTextWithoutMnemonic("TAB_CALENDAR_TEXT");
        showTab(calendarTitle);
    }

    public void showNotesTab() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String notesTitle = languageManager.getTextWithoutMnemonic("TAB_NOTES_TEXT");
        showTab(notesTitle);
        // Focus moves to the notes editor in a second queued task, which runs after the tab is
        // shown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                notesPanel.focusEditor();
            }
        });
    }

    public void confirmRebuildDatabase() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager.getTextWithoutMnemonic("DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT");
        String dialogMessage = languageManager.getTextWithoutMnemonic("DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION");

        // On OK, rebuildDatabase leaves a marker beside the database and reopens the brain.
        if (App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
            rebuildDatabase();
    }

    /**
     * Prefers the current default backup, then the old-format one; each needs two confirmations
     * with the backup's date filled in. The current backup goes through rebuildDatabase. The old
     * one is extracted on a background thread with a progress dialog, and the callback reopens the
     * brain with the index-rebuild prompt armed.
     */
    public void restoreBackup() {
        File oldBackupFile = new File(api.getOldDefaultBackupFilePath());
        final UiStringKeys lm = UiStringKeys.getInstance();

        File backupFile = new File(api.getDefaultH2BackupFilePath());
        String title = lm
                .getTextWithoutMnemonic("MESSAGE_PROCEED_WITH_BACKUP_TITLE");
        String message = lm
                .getTextWithoutMnemonic("MESSAGE_PROCEED_WITH_BACKUP_TEXT1");
        String message2 = lm
                .getTextWithoutMnemonic("MESSAGE_PROCEED_WITH_BACKUP_TEXT2");

        if (backupFile.exists()) {
            // replaceAll treats BACKUP_DATE as a regular expression; it has no special characters,
            // so it matches literally.
            message = message.replaceAll("BACKUP_DATE", DateFormatter.format(
                    new java.util.Date(backupFile.lastModified()), true));
            message2 = message2.replaceAll("BACKUP_DATE", DateFormatter.format(
                    new java.util.Date(backupFile.lastModified()), true));

            if (App.showConfirmDialog(message, title,
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
                    && App.showConfirmDialog(message2, title,
                            JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
                rebuildDatabase();
        } else if (oldBackupFile.exists()) {
            message = message.replaceAll("BACKUP_DATE",
                    DateFormatter.format(new java.util.Date(oldBackupFile.lastModified()), true));
            message2 = message2.replaceAll("BACKUP_DATE", DateFormatter.format(
                    new java.util.Date(oldBackupFile.lastModified()), true));

            if (App.showConfirmDialog(message, title,
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
                    && App.showConfirmDialog(message2, title,
                            JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                final ProgressTracker tracker = new ProgressTracker(
                        new ProgressTracker.Callback() {
                            public void run() {
                                String path = api.getDatabasePath();
                                // The brain path is the database path cut before its last
                                // "_brain".
                                path = path.substring(0, path
                                        .lastIndexOf("_brain"));
                                IndexBuilder.defaultFlag = true;
                                openBrain(path);
                            }
                        });
                new Thread() {
                    public void run() {
                        boolean completed = api.extract(
                                oldBackupFile.getAbsolutePath(), tracker);
                        if (!completed) {
                            tracker.cancel();
                        }
                    }
                }.start();
                ProgressDialog.show(App.getMainWindow(), lm
                        .getTextWithoutMnemonic("MESSAGE_EXTRACTING_BACKUP_TITLE"),
                        tracker, false);
            }
        } else {
            message = lm.getTextWithoutMnemonic("MESSAGE_NO_BACKUP_EXISTS_TEXT");
            App.showMessageDialog(message);
        }
    }

    /**
     * Swing allows setUndecorated only on a frame that is not displayable, so the frame is
     * disposed first. The header and menu bar are removed, pins are hidden in advanced mode, and
     * Escape is bound to exitFullscreen.
     */
    public void enterFullscreen() {
        new Thread() {
            public void run() {
                brainSettings.saveBounds(MainFrame.this);
            }
        }.start();

        wasMaximized = isMaximized();
        // Size and location come from normalBounds, the unmaximized bounds, so exiting restores
        // them even if the window was maximized.
        savedSize = new Dimension(normalBounds.width, normalBounds.height);
        savedLocation = new Point(normalBounds.x, normalBounds.y);
        this.setVisible(false);
        this.dispose();
        if (!isMaximized())
            setMaximized(true);
        this.setUndecorated(true);
        getContentPane().remove(headerBar);
        setJMenuBar(null);
        savedLayer = getWindowState();
        hadTitleBar = this.hasTitleBar();
        this.setWindowType(-1);
        this.setBordersVisible(false);
        if (brainSettings.isAdvancedMode()) {
            pinManager.hidePins();
        }
        graphView.enterFullscreenMode();
        setVisible(true);

        final AbstractAction escAction = new AbstractAction(
                "escfullscreen") {
            public void actionPerformed(ActionEvent event) {
                exitFullscreen();
            }
        };

        this.getRootPane().registerKeyboardAction(escAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        suppressNavPlaceholder = true;
    }

    /**
     * Reverses enterFullscreen. It unmaximizes, restores the saved unmaximized size and location,
     * and maximizes again only if the window was maximized before; the Escape binding is removed.
     */
    public void exitFullscreen() {
        setVisible(false);
        this.dispose();
        setUndecorated(false);
        getContentPane().add(headerBar, BorderLayout.NORTH);
        setJMenuBar(menuBar);
        this.setWindowType(savedLayer);
        this.setMaximized(false);
        this.setSize(savedSize);
        this.setLocation(savedLocation);
        if (wasMaximized)
            setMaximized(true);
        pinManager.showPins();
        graphView.exitFullscreenMode();
        setVisible(true);
        if (BrowserLauncher.isWindows()) {
            WindowsShell.clearWindowCache();
        }
        this.getRootPane().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        this.setBordersVisible(hadTitleBar);

        suppressNavPlaceholder = false;
    }

    /**
     * Creates a "UseBackup" marker beside the database path and reopens the brain even though it
     * is open; if the marker cannot be created, nothing is reopened. The path must contain
     * "_brain": "/x/Work_brain/db" reopens "/x/Work", to which openBrainFile appends ".brain".
     */
    private void rebuildDatabase() {
        String path = api.getDatabasePath();

        // marks that the next open should restore from the backup
        File useBackupFile = new File(path + "UseBackup");
        try {
            useBackupFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        path = path.substring(0, path.lastIndexOf("_brain"));
        openBrainFile(path, true);
    }

    public void clearHistory() {
        if (repository instanceof ListRepository)
            ((ListRepository) repository).refreshList(true, false);
    }

    public BrainContext getEditorSettings() {
        return editorSettings;
    }

    public boolean isEditable(ThoughtId id) {
        return false;
    }

    /**
     * Resolves each queued ID to a thought and dispatches them as a selection with no links, in an
     * event of type 170 with command 167, then clears the queue. With nothing queued it does
     * nothing.
     */
    public void flushQueuedThoughts() {
        if (queuedThoughts != null) {
            Vector thoughts = new Vector();
            for (int i = 0; i < queuedThoughts.size(); i++)
                thoughts.add(api.getThought(
                        ((ThoughtId) queuedThoughts.get(i)), true));

            BrainEvent rEvent = new BrainEvent(this);
            rEvent.setType((short) 170);
            rEvent.setCommand((short) 167);
            rEvent.setSelection(new DefaultLinkSelection(new Vector(),
                    thoughts));
            App.getMainWindow().dispatchEvent(rEvent);
            queuedThoughts = null;
            return;
        }
    }

    public void queueThoughts(Vector thoughtIds) {
        queuedThoughts = thoughtIds;
    }

    /**
     * Switches popups, tooltips, docking and editor option 37 between heavyweight and lightweight,
     * then rebuilds the search field. Any earlier field is disposed and unregistered first, and
     * the new one becomes the editor toolbar. dockingManager, thoughtEditorDialog, repository and
     * scrollManager must already exist.
     */
    public void setHeavyweight(boolean useHeavyweight) {
        dockingManager.setHeavyweightComponentEnabled(useHeavyweight);
        // Heavyweight popups are used exactly when lightweight ones are disabled, hence the
        // negation.
        JPopupMenu.setDefaultLightWeightPopupEnabled(!useHeavyweight);
        ToolTipManager.sharedInstance()
                .setLightWeightPopupEnabled(!useHeavyweight);
        editorSettings.setOption(37, useHeavyweight);

        thoughtEditorDialog.setMinimized(true);
        UiStringKeys languageManager = UiStringKeys.getInstance();

        SearchListener searchListener = SearchListener.getInstance();

        // replace any existing search field
        if (searchField != null) {
            searchField.dispose();
            thoughtEditor.removePlugin(searchListener);
            thoughtEditor.removePlugin(searchField);
            thoughtEditor.unregister(searchField);
        }
        searchField = new BasePanel(editorSettings);
        searchField.setText(languageManager.getTextWithoutMnemonic("BUTTON_SEARCH_TEXT"));
        searchField.setSingleLine(false);
        searchField.setModel(repository, completionLimit);
        searchField.setEditable(false);
        searchField.setTakesFocus(false);
        searchField.setListener(new PanelListener(this, searchField));

        searchField.addChild(scrollManager);

        searchField.addChild(new SearchFieldListener(this));
        thoughtEditor.addPlugin(searchField);
        thoughtEditor.addScrollable((Scrollable) searchField);
        searchField.setZone(thoughtEditor);

        thoughtEditor.getTopPane().setToolbar(searchField.getInnerPanel());
    }
}
