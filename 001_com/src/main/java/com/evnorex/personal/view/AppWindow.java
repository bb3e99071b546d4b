/*
 * The main application window. It builds the plex view, the docking frames, the menus, the toolbar
 * and the side panels, opens and closes a brain, and switches the frame between windowed, split,
 * docked and full-screen layouts. finishStartup completes construction: it sets up components,
 * docking and the panel registry, then shows the window and binds any loaded brain. closeBrain
 * reverses that binding and docks every floating frame. Methods share many instance fields, such
 * as the two tracked dialog lists that alternateMode chooses between, the frame keys that
 * toggleLayout hides and restores, and the activationPending flag that handleSelection sets and
 * navigateTo clears. Docking goes through one static DockingManager, and preferences, lexicon and
 * the localized status texts are static too.
 */
package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.CacheListener;
import com.evnorex.common.model.ThoughtRefs;
import com.evnorex.common.text.DbProvider;
import com.evnorex.core.commands.Command;
import com.evnorex.core.commands.CommandListener;
import com.evnorex.core.commands.history.UndoStack;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.core.model.Brain;
import com.evnorex.core.model.Selection;
import com.evnorex.core.plex.PlexContext;
import com.evnorex.core.plex.PlexController;
import com.evnorex.core.plex.PlexHost;
import com.evnorex.core.plex.PlexListener;
import com.evnorex.core.plex.PlexNavigator;
import com.evnorex.core.plex.widgets.DragLayer;
import com.evnorex.core.plex.widgets.FocusLayer;
import com.evnorex.core.plex.widgets.Highlighter;
import com.evnorex.core.plex.widgets.LabelLayer;
import com.evnorex.core.plex.widgets.LegendLayer;
import com.evnorex.core.plex.widgets.LinkLayer;
import com.evnorex.core.plex.widgets.MessageLayer;
import com.evnorex.core.plex.widgets.Overlay;
import com.evnorex.core.plex.widgets.OverlayHost;
import com.evnorex.core.plex.widgets.SearchField;
import com.evnorex.core.plex.widgets.SelectionLayer;
import com.evnorex.core.plex.widgets.ZoomControl;
import com.evnorex.core.prefs.display.DisplayFlags;
import com.evnorex.personal.brains.BrainListPanel;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.platform.menus.SystemMenuBar;
import com.evnorex.personal.store.BrainDirectory;
import com.evnorex.personal.store.local.BrainLock;
import com.evnorex.personal.store.local.BrainStore;
import com.evnorex.personal.store.local.LocalBrain;
import com.evnorex.personal.store.local.StoreMonitor;
import com.evnorex.personal.store.local.index.IndexState;
import com.evnorex.personal.store.prefs.Preferences;
import com.evnorex.personal.store.prefs.SessionPrefs;
import com.evnorex.personal.sync.remote.SyncClient;
import com.evnorex.personal.tasks.ProgressDialog;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.tasks.lexicon.Lexicon;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.tasks.startup.StartupOptions;
import com.evnorex.personal.util.AppUtil;
import com.evnorex.personal.util.LinkOpener;
import com.evnorex.personal.view.attach.Attachment;
import com.evnorex.personal.view.attach.panes.AttachmentPane;
import com.evnorex.personal.view.attach.panes.dialogs.AttachmentDialog;
import com.evnorex.personal.view.dialogs.HelpDialog;
import com.evnorex.personal.view.dialogs.LinkPanel;
import com.evnorex.personal.view.dialogs.OpenDialogs;
import com.evnorex.personal.view.dialogs.ThoughtPanel;
import com.evnorex.personal.view.dock.MainFrame;
import com.evnorex.personal.view.notes.NotesPane;
import com.evnorex.personal.view.panels.Animations;
import com.evnorex.personal.view.panels.MainMenuBar;
import com.evnorex.personal.view.panels.PanelRegistry;
import com.evnorex.personal.view.panels.Sidebar;
import com.evnorex.personal.view.tools.ToolbarManager;
import com.evnorex.personal.windows.NotesWindow;
import com.evnorex.personal.windows.NotifierWindow;
import com.evnorex.personal.windows.PreviewWindow;
import com.evnorex.personal.windows.WindowsManager;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;
import com.jidesoft.swing.JideTabbedPane;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.ThoughtNode;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.cache.links.NodeEntry;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.common.net.TaskState;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.autocomplete.BalloonPlacer;
import com.evnorex.core.view.parts.ToolPanel;
import com.evnorex.personal.base.ActionRegistry;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.cache3.Preloader;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.support.WindowSupport;
import com.evnorex.personal.view.dialogs.ListChooserDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.filter.ItemListPanel;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.menu.SelectMenu;
import java.awt.event.ComponentEvent;
import javax.swing.JMenu;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.core.session.ThoughtRef;
import com.evnorex.core.ui.PanelComponent;
import com.evnorex.core.ui.widgets.CacheManager;
import com.evnorex.core.ui.widgets.DividerController;
import com.evnorex.core.ui.widgets.DockablePage;
import com.evnorex.autocomplete.HintOverlay;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.personal.data.brain.AttachmentLauncher;
import com.evnorex.personal.data.brain.BrainState;
import com.evnorex.personal.backup.SessionThread;
import com.evnorex.personal.backup.SettingChecker;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.desktop.KeyBindings;
import com.evnorex.personal.support.SyncWatcher;
import com.evnorex.personal.lifecycle.ShutdownHelper;
import com.evnorex.personal.reminder.CalendarCell;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.sidebar.SidePanel;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.filelist.ColumnOrderDialog;
import com.evnorex.personal.view.filelist.FileListPanel;
import com.evnorex.personal.view.itemlist2.ListPanel;
import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import javax.swing.JComponent;

/**
 * The window is registered with overlay, focus, window-state, docking, cache and lexicon
 * subsystems through these interfaces. Static fields are shared by every instance, while instance
 * fields carry the layout, dialog and navigation state that the methods read from each other.
 */
public final class AppWindow extends MainFrame implements OverlayHost, WindowFocusListener, WindowStateListener,
        DockableHolder, DbProvider, CacheListener, LexiconListener {
    private String brainName;
    private FrameTracker frameTracker;
    private Brain brain;
    private Thread loaderThread;
    private static final String PREF_DIVIDER;
    private JPanel mainPanel;
    private boolean initialized;
    /**
     * Static and shared by every AppWindow. The static initializer leaves it null, so a reader
     * that runs before it is assigned gets null.
     */
    public static SessionPrefs sessionPrefs;
    public static Lexicon lexicon;
    private boolean closing;
    private int dividerLocation;
    public static String readyText;
    private AttachmentPane attachmentPane;
    /**
     * exitFullScreen treats -1 as "no extended state saved" and only reapplies the state when the
     * value differs from -1.
     */
    public int savedExtendedState;
    private ActionMap savedActionMap;
    public static String savingText;
    private static final String BACKUP_LAYOUT_PATH;
    private Point dragStart;
    public ModeBar modeBar;
    private boolean dragging;
    public static String loadingText;
    public boolean wasMaximized;
    private JPanel contentPanel;
    private int sidebarWidth;
    private WindowsManager windowsManager;
    private Thought pendingThought;
    private String lastSearch;
    private int sidebarHeight;
    private SyncClient syncClient;
    int statusLevel;
    private Thought homeThought;
    MessageLayer messageLayer;
    private Vector<ID> backIds;
    private static final String PREF_DOCKING;
    /**
     * Holds the dialogs shown when the main set is hidden. showDialogSet always gives this list
     * the opposite visibility of openDialogs, and the two find methods search it instead of
     * openDialogs while alternateMode is true.
     */
    private ArrayList<JDialog> alternateDialogs;
    private TaskQueue taskQueue;
    private long lastSaveTime;
    private static final String PREF_TOOLBAR;
    private final long autoSaveInterval;
    public boolean readOnly;
    public boolean fullScreen;
    private UndoStack undoStack;
    private long lastActivity;
    int splitWidth;
    public ActionRegistry actions;
    public static Preferences preferences;
    private static final String PREF_LAYOUT;
    private String currentFilePath;
    private Thought clipboardThought;
    private PlexPanel plexPanel;
    private PlexContext plexContext;
    public String brainPath;
    JSplitPane horizontalSplit;
    private String brainTitle;
    private Rectangle normalBounds;
    private static final String PREF_BOUNDS;
    public SearchField searchField;
    private static NotifierWindow notifier;
    private int tabIndex;
    private boolean modified;
    private ToolbarManager toolbarManager;
    private Rectangle floatingBounds;
    private static final String PREF_FRAMES = StringDecryptor.decryptXorString("");
    StatusLine statusLine;
    public static String closingText;
    String pendingLink;
    private Thought focusThought;
    private JPanel toolbarPanel;
    private StoreMonitor storeMonitor;
    public String userName;
    public boolean printing;
    public Dimension savedSize;
    private Vector<ID> forwardIds;
    private final int minWidth;
    private int historyIndex;
    private boolean locked;
    private Highlighter highlighter;
    private NotesPane notesPane;
    private Timer autoSaveTimer;
    private LegendLayer legendLayer;
    private boolean restoring;
    public Sidebar sidebar;
    private InputMap savedInputMap;
    private boolean sidebarVisible;
    private Rectangle restoreBounds;
    /**
     * Cleared near the end of finishStartup, just before the timers start.
     */
    private boolean starting;
    private int lastWidth;
    boolean docked;
    private String lastMessage;
    static LocalizedStrings strings;
    public static final int DEFAULT_WIDTH = 800;
    static final Logger logger;
    private int lastHeight;
    private PlexHost plexHost;
    private long lastClickTime;
    private FocusLayer focusLayer;
    boolean dirtyLayout;
    private int dialogCount;
    /**
     * closeDialog removes an entry and only hides its dialog. closeDialogs drains the whole list
     * and also disposes each dialog.
     */
    private ArrayList<JDialog> openDialogs;
    JSplitPane verticalSplit;
    SelectionLayer selectionLayer;
    private String lastQuery;
    private boolean searching;
    private ThoughtPanel thoughtPanel;
    private LinkPanel linkPanel;
    private Thought lastThought;
    private JDialog progressDialog;
    private final long idleTimeout;
    boolean layoutPending;
    private boolean shuttingDown;
    public boolean toolbarVisible;
    BrainLock brainLock;
    private Thought draggedThought;
    private boolean menuVisible;
    private Rectangle dockedBounds;
    boolean autoHide;
    int autoHideDelay;
    /**
     * Emptied by setViewMode whenever the view mode actually changes.
     */
    ArrayList modeHistory;
    private Thought sourceThought;
    private static final String PREF_STATE;
    public static final int DEFAULT_HEIGHT = 600;
    private static final String PREF_SIDEBAR;
    public boolean opening;
    private Timer idleTimer;
    private ZoomControl zoomControl;
    public String lastOpenedPath;
    private Thought targetThought;
    private boolean reloading;
    LinkLayer linkLayer;
    private List<String> recentPaths;
    private IndexState indexState;
    private boolean indexing;
    private boolean embedded;
    public PanelState panelState;
    private int zoomLevel;
    private ArrayList<ID> recentIds;
    private boolean alternateMode;
    public Point savedLocation;
    private boolean moving;
    private JPanel statusPanel;
    private Overlay leftOverlay;
    private Thought[] selectedThoughts;
    private String exportPath;
    private Overlay rightOverlay;
    /**
     * Built once in the static initializer from the home path plus a fixed suffix, and never
     * reassigned.
     */
    private static final String LAYOUT_PATH;
    private Thought hoverThought;
    public MainMenuBar menuBar;
    private Thought expandedThought;
    private Thought parentThought;
    /**
     * Static, so every AppWindow drives the same docking manager and sees the same frame keys.
     */
    private static DockingManager dockingManager;
    private int frameWidth;
    private int frameHeight;
    private long startTime;
    /**
     * Set true only as the last step of finishStartup, so it stays false while any earlier startup
     * step runs.
     */
    public static boolean started;
    public JPopupMenu popupMenu;
    private String layoutName;
    JPanel centerPanel;
    private BrainListPanel brainList;
    private LabelLayer labelLayer;
    private String pendingCommand;
    /**
     * Starts as an empty list, so callers can add listeners before startup completes without a
     * null check.
     */
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    public HelpDialog helpDialog;
    boolean focused;
    private static final int STEP_COUNT = 10;
    private static final int ONE_MINUTE_MS = 60000;
    private DragLayer dragLayer;
    private final boolean standalone;

    static {
        // Each key and localized text is read once at class load. Later changes to
        // LocalizedStrings do not reach these static fields.
        PREF_BOUNDS = StringDecryptor.decryptXorString("");
        PREF_STATE = StringDecryptor.decryptXorString("");
        PREF_DIVIDER = StringDecryptor.decryptXorString("");
        PREF_SIDEBAR = StringDecryptor.decryptXorString("");
        PREF_LAYOUT = StringDecryptor.decryptXorString("");
        PREF_TOOLBAR = StringDecryptor.decryptXorString("");
        PREF_DOCKING = StringDecryptor.decryptXorString("");
        logger = LoggerFactory.getLogger(AppWindow.class);
        lexicon = null;
        preferences = null;
        sessionPrefs = null;
        started = false;
        LAYOUT_PATH = String.valueOf(AppUtil.getHomePath()) + StringDecryptor.decryptXorString("");
        BACKUP_LAYOUT_PATH = String.valueOf(AppUtil.getHomePath()) + StringDecryptor.decryptXorString("");
        // strings has to be assigned before the text lookups that follow, because each of them
        // calls strings.get.
        strings = LocalizedStrings.getInstance();
        readyText = strings.get(StringDecryptor.decryptXorString(""));
        closingText = strings.get(StringDecryptor.decryptXorString(""));
        savingText = strings.get(StringDecryptor.decryptXorString(""));
        loadingText = strings.get(StringDecryptor.decryptXorString(""));
        closingText = strings.get(StringDecryptor.decryptXorString(""));
    }

    /**
     * Finishes startup in a fixed order: components, plex panel, docking, panel registry, then
     * frame layout. It then shows the window, binds any brain that is already loaded, applies the
     * plex options and starts the timers. getFrameTracker returns null until this method has
     * reached the FrameTracker step.
     */
    public void finishStartup() {
        initComponents();
        plexPanel.initialize();
        initDocking();
        PanelRegistry.reset();
        // The registry is cleared, attached to the primary menu with a null argument and 0,
        // restored, refreshed and themed, in that order. Each step acts on what the previous one
        // set up.
        PanelRegistry.attach(menuBar.primaryMenu, null, (short) 0);
        PanelRegistry.restore();
        PanelRegistry.refresh();
        PanelRegistry.applyTheme();
        // The minimum size is set before layoutFrames, so the frame layout is computed with it
        // already in place.
        plexPanel.setMinimumSize(new Dimension(200, 250));
        layoutFrames(true);
        // The startup dialog is skipped in quiet mode even when the preference asks for it.
        if (!StartupOptions.isQuiet() && preferences.showStartupDialog) {
            showStartupDialog();
        }
        frameTracker = new FrameTracker(this);
        Launcher.markStarted();
        setVisible(true);
        // With no brain loaded, the wait and the binding are both skipped and only the options and
        // timers are set up.
        if (brain != null) {
            // wait until the plex panel has been laid out
            while (plexPanel.getSize().width == 0) {
                // The loop polls every 50 ms. An interrupt is swallowed and polling continues
                // until the panel reports a non-zero width.
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {}
            }
            plexPanel.setBrain(brain);
            plexPanel.refreshView();
        }
        // Plex option 2 is applied after the brain binding, so it acts on the view that was just
        // refreshed.
        plexContext.setOption(2, preferences.getPlexOptions());
        starting = false;
        startTimers();
        started = true;
    }

    /**
     * Passing the current mode does nothing, so modeHistory is kept. A new mode clears the
     * history, stores the mode and shows one of three status texts: one for 1, one for 2, and a
     * shared one for any other value.
     */
    public void setViewMode(int mode) {
        if (mode != preferences.getViewMode()) {
            modeHistory.clear();
            preferences.setViewMode(mode);
            if (mode == 1) {
                showStatus(LocalizedStrings.getInstance().get(StringDecryptor.decryptXorString("")), true);
            } else if (mode == 2) {
                showStatus(LocalizedStrings.getInstance().get(StringDecryptor.decryptXorString("")), true);
            } else {
                showStatus(LocalizedStrings.getInstance().get(StringDecryptor.decryptXorString("")), true);
            }
        }
    }

    /**
     * Besides disabling the menus, this marks the navigator state dirty so it is treated as stale
     * afterwards.
     */
    public void disableMenus() {
        menuBar.setMenusEnabled(false);
        getPlexNavigator().getState().dirty = true;
    }

    public void checkStore() {
        storeMonitor.check();
    }

    /**
     * Layout saving and timer shutdown run even when no brain is open. The editor commit, the
     * dialog closing, the selection reset and the search-field reset run only while a brain is
     * loaded.
     */
    private void closeBrain() {
        saveLayout();
        stopTimers();
        if (notifier != null) {
            notifier.setVisible(false);
        }
        if (brain != null) {
            // The pending edit is committed before edit mode ends, so leaving edit mode does not
            // drop it.
            plexPanel.getController().getEditor().commit();
            setEditMode(false);
            OpenDialogs.closeAll();
            selectThought((Thought) null);
            getPlexController().setMode(PlexController.NORMAL_MODE);
            plexPanel.getController().getEditor().commit();
            // a released Escape key resets the search field
            searchField.keyReleased(new KeyEvent(this, 0, System.currentTimeMillis(), 0, 27, ' '));
        }
        toolbarManager.reset();
        windowsManager.getHistory().clear();
        // Notes and preview windows are closed for the open document before the brain is detached
        // below.
        if (getOpenDocument() != null) {
            NotesWindow.closeFor(getOpenDocument());
            PreviewWindow.closeFor(getOpenDocument());
        }
        setTitle(Launcher.getAppTitle());
        setBrainOpen(false);
        // The plex panel is detached before the brain field is cleared. From here on,
        // getActiveThought and getSelection return null.
        plexPanel.setBrain((Brain) null);
        brain = null;
        sidebar.clear();
        sidebar.setActive(false);
        // Walks every known frame and docks each one that is floating, so no floating window
        // outlives the closed brain.
        Iterator frameKeys = dockingManager.getAllFrames().iterator();
        while (frameKeys.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) frameKeys.next());
            if (frame.isFloated()) {
                dockingManager.toggleState(frame, false);
            }
        }
    }

    /**
     * Predefined cursor 3 is Cursor.WAIT_CURSOR. Showing the glass pane with the same cursor makes
     * the wait cursor appear over every child component, not just the frame. Clearing undoes both
     * in reverse order.
     */
    public void setBusy(boolean busy) {
        if (busy) {
            setCursor(Cursor.getPredefinedCursor(3));
            getGlassPane().setVisible(true);
            getGlassPane().setCursor(Cursor.getPredefinedCursor(3));
        } else {
            getGlassPane().setCursor(Cursor.getDefaultCursor());
            getGlassPane().setVisible(false);
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * The dialog leaves both tracking lists at once, so the find methods stop returning it even
     * while its hide is still delayed. The dialog is only hidden, not disposed.
     */
    public void closeDialog(final JDialog dialog) {
        openDialogs.remove(dialog);
        alternateDialogs.remove(dialog);
        // When FileDialogs asks for a delayed hide, a new thread waits 250 ms and then hides the
        // dialog on the event dispatch thread. Otherwise it is hidden immediately on the calling
        // thread.
        if (FileDialogs.delaysDialogHide()) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(250L);
                    } catch (Exception e) {}
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setVisible(false);
                        }
                    });
                }
            }.start();
        } else {
            dialog.setVisible(false);
        }
    }

    public FrameTracker getFrameTracker() {
        return frameTracker;
    }

    /**
     * Swaps the root pane's WHEN_IN_FOCUSED_WINDOW maps (condition 2) for fresh ones after saving
     * the originals in savedInputMap and savedActionMap. The fresh ActionMap has no parent, so
     * keys bound only in the old maps stop working while this pair is installed.
     */
    private void installGlobalKeys() {
        JRootPane rootPane = getRootPane();
        savedInputMap = rootPane.getInputMap(2);
        savedActionMap = rootPane.getActionMap();
        // That condition requires a ComponentInputMap tied to the root pane; Swing rejects a plain
        // InputMap there.
        ComponentInputMap inputMap = new ComponentInputMap(rootPane);
        ActionMap actionMap = new ActionMap();
        // A new plain Object serves as the action key, so it cannot collide with any key already
        // in use. Every key that bindKeys maps to it runs onGlobalKey.
        Object actionKey = new Object();
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AppWindow.this.onGlobalKey();
            }
        };
        actionMap.put(actionKey, action);
        bindKeys(inputMap, actionKey);
        rootPane.setInputMap(2, inputMap);
        rootPane.setActionMap(actionMap);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * A held BrainLock stops the reset with a message before any confirmation is asked. Only a
     * confirming answer (0) changes and saves the brain state.
     */
    public void resetBrain() {
        LocalizedStrings localized = LocalizedStrings.getInstance();
        if (BrainLock.isHeld()) {
            AppUtil.showMessage(LocalizedStrings.getInstance().get(StringDecryptor.decryptXorString("")));
            return;
        }
        if (AppUtil.showConfirm((Object) localized.get(StringDecryptor.decryptXorString("")),
                localized.get(StringDecryptor.decryptXorString("")), 0) == 0) {
            LocalBrain localBrain = new LocalBrain(this);
            // The id and name are read before the state change and the save, and then used to
            // remove the matching entry from brainList.
            String id = localBrain.getId();
            String name = localBrain.getName();
            localBrain.setState(StringDecryptor.decryptXorString(""));
            localBrain.save();
            brainList.removeEntry(id, name);
            AppUtil.showMessage(localized.get(StringDecryptor.decryptXorString("")));
            // After the reset, the chrome and menus are updated and the window is pulsed with
            // argument 150.
            setChrome(false, true);
            menuBar.updateMenus(false, true);
            Animations.pulse(this, 150);
        }
    }

    /**
     * Re-applies each list's own entries, making it refresh from its current data. This is done
     * for the main brainList and for every tracked dialog whose content holds a BrainListPanel as
     * its first child.
     */
    public void refreshBrainLists() {
        brainList.setEntries(brainList.getEntries());
        for (int i = 0; i < openDialogs.size(); i++) {
            // Every tracked dialog's content pane must be a JPanel with at least one child, or the
            // cast or getComponent(0) throws.
            JPanel content = (JPanel) openDialogs.get(i).getContentPane();
            if (content instanceof JPanel && content.getComponent(0) instanceof BrainListPanel) {
                BrainListPanel list = (BrainListPanel) content.getComponent(0);
                list.setEntries(list.getEntries());
            }
        }
    }

    /**
     * The old highlighter and drag layer are removed as both command and plex listeners before
     * replacements are created. This keeps events from reaching old and new instances together.
     * registerOverlays then restores the fixed layer order.
     */
    private void recreateOverlays() {
        plexContext.reset();
        plexPanel.removeCommandListener((CommandListener) highlighter);
        plexPanel.removePlexListener((PlexListener) highlighter);
        plexPanel.removeCommandListener((CommandListener) dragLayer);
        plexPanel.removePlexListener((PlexListener) dragLayer);
        highlighter = new Highlighter();
        plexPanel.addCommandListener((CommandListener) highlighter);
        plexPanel.addPlexListener((PlexListener) highlighter);
        // plexHost keeps its own reference, so it must be given the new highlighter as well.
        plexHost.setHighlighter(highlighter);
        dragLayer = new DragLayer();
        plexPanel.addCommandListener((CommandListener) dragLayer);
        plexPanel.addPlexListener((PlexListener) dragLayer);
        registerOverlays();
    }

    /**
     * The array is stored as given, including null. Only a non-empty selection stops the running
     * animation.
     */
    public void setSelectedThoughts(Thought[] thoughts) {
        selectedThoughts = thoughts;
        if (thoughts != null && thoughts.length > 0) {
            Animations.stop();
        }
    }

    /**
     * Returns null whenever no brain is open, for example after closeBrain.
     */
    public Thought getActiveThought() {
        if (brain == null) {
            return null;
        }
        return brain.getActiveThought();
    }

    /**
     * Returns null until plexPanel exists, so callers reached during early startup must check the
     * result.
     */
    public PlexController getPlexController() {
        if (plexPanel == null) {
            return null;
        }
        return plexPanel.getController();
    }

    /**
     * The import runs on a new thread with a progress dialog whose third argument is -1. Any
     * Exception from runImport is logged and swallowed, and the dialog is then closed on both
     * success and failure.
     */
    public void importInBackground() {
        new Thread() {
            @Override
            public void run() {
                ProgressDialog progress = new ProgressDialog(AppWindow.strings.get(StringDecryptor.decryptXorString("")),
                        AppWindow.strings.get(StringDecryptor.decryptXorString("")), -1);
                progress.open();
                LocalBrain localBrain = new LocalBrain(AppWindow.this);
                try {
                    localBrain.runImport(progress);
                } catch (Exception e) {
                    AppWindow.logger.error(StringDecryptor.decryptXorString(""), e);
                }
                progress.close(true);
            }
        }.start();
    }

    public void showSearchIfEmpty() {
        if (plexPanel.getItemCount() == 0) {
            searchField.setVisible(true);
        }
    }

    /**
     * Nothing happens unless the confirmation returns 0. The rebuild then runs on a new thread, so
     * this method returns before the index is rebuilt.
     */
    public void rebuildIndex() {
        if (AppUtil.confirm(strings.get(StringDecryptor.decryptXorString(""))) == 0) {
            new Thread() {
                @Override
                public void run() {
                    AppWindow.this.getBrainStore().getIndex().rebuild();
                }
            }.start();
        }
    }

    /**
     * Searches alternateDialogs instead of openDialogs while alternateMode is true. Returns the
     * first AttachmentDialog whose attachment equals the argument, or null when none matches.
     */
    public JDialog findAttachmentDialog(Attachment attachment) {
        ArrayList<JDialog> dialogs = openDialogs;
        if (alternateMode) {
            dialogs = alternateDialogs;
        }
        for (int i = 0; i < dialogs.size(); i++) {
            if (dialogs.get(i) instanceof AttachmentDialog
                    && ((AttachmentDialog) dialogs.get(i)).getAttachment().equals(attachment)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Reverses enterFullScreen using the savedSize and savedLocation that it stored. The frame is
     * hidden and disposed first, because setUndecorated may only be called on a frame that is not
     * displayable.
     */
    public void exitFullScreen() {
        setVisible(false);
        dispose();
        setUndecorated(false);
        getContentPane().add(sidebar, StringDecryptor.decryptXorString(""));
        setJMenuBar(menuBar);
        setMaximized(false);
        setSize(savedSize);
        setLocation(savedLocation);
        dragLayer.reattach();
        highlighter.reattach();
        setVisible(true);
        // normalBounds becomes restoreBounds before the saved extended state is applied, so a
        // later return to normal size uses those bounds.
        if (savedExtendedState != -1) {
            restoreBounds = normalBounds;
            applyExtendedState(savedExtendedState);
        }
        // Where FileDialogs reports a full-screen window, the screen device's full-screen window
        // is released. Otherwise the frame is maximized again if it was maximized when full screen
        // started.
        if (FileDialogs.usesFullScreenWindow()) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
        } else if (wasMaximized) {
            setMaximized(true);
        }
        if (FileDialogs.hasSystemMenuBar()) {
            SystemMenuBar.reinstall();
        }
        // The toolbar visibility is applied again from the stored flag. fullScreen is cleared only
        // after all restoring is done.
        setToolbarVisible(toolbarVisible);
        fullScreen = false;
    }

    public void clearHighlight() {
        highlighter.clear();
    }

    /**
     * Calls bringToFront in a fixed sequence: the optional left and right overlays first, then
     * controller, label, link, selection and message layers. A null overlay is simply skipped. The
     * controller is then put back into NORMAL_MODE.
     */
    private void registerOverlays() {
        if (leftOverlay != null) {
            plexPanel.bringToFront((PlexListener) leftOverlay);
        }
        if (rightOverlay != null) {
            plexPanel.bringToFront((PlexListener) rightOverlay);
        }
        plexPanel.bringToFront((PlexListener) plexPanel.getController());
        plexPanel.bringToFront((PlexListener) labelLayer);
        plexPanel.bringToFront((PlexListener) linkLayer);
        plexPanel.bringToFront((PlexListener) selectionLayer);
        plexPanel.bringToFront((PlexListener) messageLayer);
        plexPanel.getController().setMode(PlexController.NORMAL_MODE);
    }

    /**
     * Returns without showing anything while AppUtil is silent. With fade, the fade time is twice
     * the duration, so a duration of 1500 gives 3000. Without fade, -1 is passed instead.
     */
    public void flashMessage(String message, int duration, boolean fade) {
        if (AppUtil.isSilent()) {
            return;
        }
        int fadeTime = -1;
        if (fade) {
            fadeTime = duration * 2;
        }
        messageLayer.show(String.valueOf(AppUtil.getHomePath()) + StringDecryptor.decryptXorString(""), message,
                StringDecryptor.decryptXorString(""), duration, fadeTime);
    }

    public PlexNavigator getPlexNavigator() {
        return plexPanel;
    }

    /**
     * Implemented as a no-op, so a refresh through this interface has no effect on the window.
     */
    @Override
    public void refresh() {}

    /**
     * A command of type 172 carrying DEFAULT_LAYOUT is executed. The same style is then written to
     * the sidebar and the preferences, so all three agree.
     */
    public void resetLayout() {
        short style = PlexController.DEFAULT_LAYOUT;
        Command command = new Command(null);
        command.setType((short) 172);
        command.setValue(style);
        execute(command);
        sidebar.setLayoutStyle(style);
        preferences.setLayoutStyle(style);
    }

    /**
     * Docks every floating frame by name. Frames that are already docked or autohidden are left
     * unchanged.
     */
    private void dockFloatingFrames() {
        Iterator frameNames = dockingManager.getAllFrameNames().iterator();
        while (frameNames.hasNext()) {
            String name = (String) frameNames.next();
            DockableFrame frame = dockingManager.getFrame(name);
            if (frame.isFloated()) {
                dockingManager.toggleState(name, false);
            }
        }
    }

    /**
     * The two sets always get opposite visibility: true shows openDialogs and hides
     * alternateDialogs, and false does the reverse.
     */
    private void showDialogSet(boolean visible) {
        for (JDialog dialog : openDialogs) {
            dialog.setVisible(visible);
        }
        for (JDialog dialog : alternateDialogs) {
            dialog.setVisible(!visible);
        }
    }

    /**
     * Exactly four tokens are read as x, y, width and height, so "10", "20", "800", "600" gives an
     * 800x600 rectangle at (10,20). Any other count logs an error and returns an all-zero
     * rectangle. A non-numeric token makes Integer.parseInt throw NumberFormatException.
     */
    public Rectangle parseBounds(String text) {
        Rectangle bounds = new Rectangle();
        StringTokenizer tokens = new StringTokenizer(text, StringDecryptor.decryptXorString(""));
        if (tokens.countTokens() != 4) {
            logger.error(StringDecryptor.decryptXorString(""));
            return bounds;
        }
        bounds.x = Integer.parseInt(tokens.nextToken());
        bounds.y = Integer.parseInt(tokens.nextToken());
        bounds.width = Integer.parseInt(tokens.nextToken());
        bounds.height = Integer.parseInt(tokens.nextToken());
        return bounds;
    }

    /**
     * Uses the same list choice as findAttachmentDialog. A match is a dialog whose content pane is
     * a ThoughtPanel holding a thought equal to the argument.
     */
    public JDialog findThoughtDialog(Thought thought) {
        ArrayList<JDialog> dialogs = openDialogs;
        if (alternateMode) {
            dialogs = alternateDialogs;
        }
        for (int i = 0; i < dialogs.size(); i++) {
            JPanel content = (JPanel) dialogs.get(i).getContentPane();
            if (content instanceof ThoughtPanel && ((ThoughtPanel) content).getThought().equals(thought)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    public boolean isSearchFocused() {
        return searchField.hasFocus();
    }

    /**
     * Requires an open brain; it dereferences brain without a check.
     */
    public void activatePendingThought() {
        brain.activate(pendingThought);
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

    /**
     * setCompact receives the opposite of the current flag. The preference is then read back from
     * DisplayFlags, so it records whatever state setCompact actually produced.
     */
    public void syncCompactMode() {
        setCompact(!DisplayFlags.isCompact());
        preferences.compactMode = DisplayFlags.isCompact();
    }

    public Selection getSelection() {
        if (brain == null) {
            return null;
        }
        return brain.getSelection();
    }

    /**
     * focusThought is cleared only when it points to a target that the store's catalog no longer
     * contains. A focus without a target is kept.
     */
    public void validateFocus() {
        if (ThoughtRefs.hasTarget(focusThought)
                && !getBrainStore().getCatalog().contains(ThoughtRefs.getTarget(focusThought))) {
            setFocusThought(null);
        }
    }

    /**
     * The brain id is the text from index 8 up to idEnd, and any thought key starts at idEnd + 1.
     * The link must be at least idEnd characters long, or substring throws.
     */
    public boolean openBrainLink(String link) {
        // the brain id ends at a fixed offset behind the link prefix
        int idEnd = StringDecryptor.decryptXorString("").length() + 36;
        String brainId = link.substring(8, idEnd);
        LocalBrain localBrain = new LocalBrain(this);
        if (localBrain.isOpen() && brainId.equals(localBrain.getId())) {
            // The key ends at the last separator when that lies beyond idEnd + 1, and otherwise
            // runs to the end of the link. With idEnd at 44 and a separator at 60, the key is
            // substring(45, 60). With no separator, or one before 46, the key is substring(45).
            int end = link.lastIndexOf(StringDecryptor.decryptXorString(""));
            String thoughtKey;
            if (end > idEnd + 1) {
                thoughtKey = link.substring(idEnd + 1, end);
            } else {
                thoughtKey = link.substring(idEnd + 1);
            }
            // A key that does not resolve shows a message and returns false without changing the
            // view.
            Thought thought = localBrain.findThought(thoughtKey, false);
            if (thought == null) {
                AppUtil.showMessage(strings.get(StringDecryptor.decryptXorString("")));
                return false;
            }
            showThought(thought);
            return true;
        }
        // For a brain that is not open, its location is looked up. An unknown id shows a message
        // and returns false.
        String brainLocation = BrainDirectory.getInstance().findPath(brainId);
        if (brainLocation == null) {
            AppUtil.showMessage(strings.get(StringDecryptor.decryptXorString("")));
            return false;
        }
        // The trailing part after the last separator is cut off, so only the brain part of the
        // link is opened or launched.
        int end = link.lastIndexOf(StringDecryptor.decryptXorString(""));
        if (end > idEnd + 1) {
            link = link.substring(0, end);
        }
        // Local brains are opened by LinkOpener with the trimmed link. Other brains launch the
        // text after idEnd and are then opened by location.
        if (LocalBrain.isLocalPath(brainLocation)) {
            new LinkOpener().open(link);
            return true;
        }
        AppUtil.launch(link.substring(idEnd + 1));
        openBrain(brainLocation);
        return true;
    }

    public String describeSelection(Selection selection) {
        return describeThought(selection.getThought());
    }
  public static String dataPath;
  public static String helpPath;
  static final Logger log;
  private static final String APP_NAME;
  public static Settings appSettings;
  static Messages resources;
  public static boolean debugMode;
  private String activeFrameId;
  String activeFrameName;
  private InstantSearchDialog dialogFactory;
  private LayoutModel layoutModel;
  /**
   * Receives node keys from addItemToList only while the tracking mode is non-zero.
   */
  ArrayList dockableList;
  private Node2 currentNode;
  private boolean autoCollapse;
  boolean dockedMode;
  int currentTab;
  boolean busy;
  private Rectangle savedBounds;
  private Rectangle defaultBounds;
  private boolean firstRun;
  private ViewState treeView;
  public boolean dirty;
  private long delayMillis;
  public InfoDialog aboutDialog;
  private boolean loading;
  private boolean activationPending;
  JSplitPane splitPane;
  JSplitPane mainSplitPane;
  JPanel contentContainer;
  TaskQueue dockHelper;

  /**
   * Records the active frame's name, or null when no frame is active. activateLastFrame uses it
   * later to reactivate that frame.
   */
  public void captureActiveFrameName() {
    if (dockingManager.getActiveFrame() != null)
      this.activeFrameName = dockingManager.getActiveFrame().getName();
    else
      this.activeFrameName = null;
  }

  public LayoutModel getLayoutModel() {
    return this.layoutModel;
  }

  /**
   * With save set, the current layout data is saved before the settings change and loaded after
   * it, so the frame arrangement survives the switch. A null appSettings takes the second branch,
   * the same as floating panels turned off.
   */
  private void applyDockingLayout(boolean save) {
    if (save) {
      dockingManager.saveLayoutData();
    }
    // Floating panels turn on floating, autohide and title bars, and put the tabs at placement 3,
    // which is the bottom in Swing's tab placement constants.
    if ((appSettings != null) && (appSettings.floatingPanels)) {
      dockingManager.setFloatable(true);
      dockingManager.setAutohidable(true);
      dockingManager.setShowTitleBar(true);
      dockingManager.setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer()
      {
        public void customize(JideTabbedPane tabbedPane) {
          tabbedPane.setTabPlacement(3);
          if (FileDialogs.isNativeMode())
            tabbedPane.setTabShape(1);
        }

      });
    }
    else
    {
      // Without floating panels, all three features are off and the tabs sit at placement 1, the
      // top. setHideOneTab(false) keeps the tab strip visible even when a pane holds a single
      // frame.
      dockingManager.setFloatable(false);
      dockingManager.setAutohidable(false);
      dockingManager.setShowTitleBar(false);
      dockingManager.setTabbedPaneCustomizer(new DockingManager.TabbedPaneCustomizer()
      {
        public void customize(JideTabbedPane tabbedPane) {
          tabbedPane.setTabPlacement(1);
          tabbedPane.setHideOneTab(false);
          if (FileDialogs.isNativeMode())
            tabbedPane.setTabShape(1);
        }

      });
    }
    // The outline mode is applied before any saved layout is reloaded, and refreshDocking runs
    // last so it works with every new setting.
    updateOutlineMode();
    if (save) {
      dockingManager.loadLayoutData();
    }
    refreshDocking();
  }

  /**
   * Runs only after a confirming answer of 0. The task is then run on a new thread and reports two
   * counts from getMappedIds.
   */
  public void startBackgroundSync() {
    if (Launcher.askConfirm(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))) == 0) {
      new Thread() {
        public void run() {
          ImportThread task = new ImportThread(AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), -1);
          task.runOnEventThread();
          int[] results = new DocumentFacade(AppWindow.this).getMappedIds(task);
          String text = AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
          // The two counts go into the message's two placeholders in order. A result of [12, 3]
          // puts "12" into the first and "3" into the second, and each int becomes text by
          // concatenation with "".
          text = AppWindow.resources.replaceText(text, StringDecryptor.decryptXorString(""), results[0] + "");
          text = AppWindow.resources.replaceText(text, StringDecryptor.decryptXorString(""), results[1] + "");
          Launcher.showAlert(text);
        }
      }
      .start();
    }
  }

  public boolean isLoading()
  {
    return this.loading;
  }

  public void openNode(Node2 node) {
    new DocumentFacade(this).discardNode(node);
  }

  /**
   * The key is recorded only while the tracking mode is non-zero, but the tag selection is applied
   * in every case.
   */
  public void addItemToList(NodeEntry node)
  {
    if (appSettings.getTrackingMode() != 0) {
      this.dockableList.add(node.getKey());
    }
    DocumentFacade facade = new DocumentFacade(this);
    this.dialogFactory.applyTagSelection(node, facade);
  }

  /**
   * Selecting the node that is already selected does nothing. View mode 1 only previews the node.
   * Other modes return early while suspended or active, otherwise they optionally reset the idle
   * timer, set activationPending and open the item.
   */
  public void handleSelection(Node2 node) {
    if (node.equals(new DocumentFacade(this).getSelected())) {
      return;
    }
    if (appSettings.getViewMode() == 1) {
      showDocumentPreview(node);
    } else {
      if ((isSuspended()) || (isActive()))
        return;
      if (appSettings.resetIdleOnSelect) {
        resetIdleTimer();
      }
      this.activationPending = true;
      openItem(node);
    }
  }

  /**
   * A record version of 0 takes the first node from index and the second from maxRows. Any other
   * version swaps the two sources.
   */
  public void showRelatedPair(Node2 node) {
    RecordInfo info = new DocumentFacade(this).getRecord(ValueUtil.intIfTrue(node));
    Node2 first;
    Node2 second;
    if (info.version == 0) {
      first = ValueUtil.createNull(info.index);
      second = ValueUtil.createNull(info.maxRows);
    } else {
      first = ValueUtil.createNull(info.maxRows);
      second = ValueUtil.createNull(info.index);
    }

    if (first != null) {
      openItem(first);
      // Polling runs on its own thread every 100 ms and looks up both thoughts and the link
      // between them in the editor's graph. It stops as soon as a link is found or after the
      // counter passes 50.
      new Thread() {
        public void run() {
          ThoughtNode child = null;
          ThoughtNode parent = null;
          LinkRenderer link = null;
          int counter = 0;
          // Poll until the link between both thoughts shows up, giving up after about five seconds
          while (link == null) {
            try {
              Thread.sleep(100L);
            } catch (InterruptedException ie) {
            }
            counter++;
            child = AppWindow.this.getEditor().getGraph().findThought(first);
            parent = AppWindow.this.getEditor().getGraph().findThought(second);
            link = AppWindow.this.getEditor().getGraph().findLink(child, parent);
            if (counter > 50) {
              AppWindow.log.error(StringDecryptor.decryptXorString(""));
              break;
            }
          }
          // The link is selected before navigateTo runs for the original node, and both calls are
          // made from the polling thread.
          AppWindow.this.getEditor().selection.select(link);
          AppWindow.this.navigateTo(node);
        }
      }
      .start();
    }
  }

  /**
   * Does nothing unless Launcher reports a normal start. Otherwise savedBounds is reset to a copy
   * of defaultBounds, the layout is saved, any toolbar location is cleared to -1, and currentTab
   * becomes 3 when docked or 1 when not.
   */
  public void applyWindowBounds(Rectangle bounds) {
    if (!Launcher.isNormalStart()) return;
    this.savedBounds = new Rectangle(this.defaultBounds);
    if (this.closing) {
      rebuildWindow();
    }
    saveLayout();
    if (getToolbarLocation() != -1) {
      setToolbarLocation(-1);
    }
    if (this.dockedMode)
      this.currentTab = 3;
    else {
      this.currentTab = 1;
    }
    // With autoCollapse, the tree view steps down one mode. Undocked, only mode 1 changes (to 0,
    // switching the content pane). Docked, mode 1 goes to 0, 2 to 1 and 3 to 2.
    if (this.autoCollapse) {
      if (!this.dockedMode) {
        switch (this.treeView.getMode()) {
        case 1:
          this.treeView.setMode(0);
          switchContentPane(true);
          break;
        default:
          break;
        }
      } else {
        switch (this.treeView.getMode()) {
        case 1:
          this.treeView.setMode(0);
          switchContentPane(true);
          break;
        case 2:
          this.treeView.setMode(1);
          break;
        case 3:
          this.treeView.setMode(2);
          break;
        default:
          break;
        }

        // Bounds are applied only when the docked step ends in mode 1. A docked tree in mode 2
        // drops to 1 and gets the bounds, while one in mode 3 drops to 2 and does not.
        if ((bounds != null) && (this.treeView.getMode() == 1))
          getFrame().setBounds(bounds);
      }
    }
    else {
      // Without autoCollapse, split mode is turned on and the bounds are applied to the frame at
      // once.
      setSplitMode(true);
      if (bounds != null) {
        getFrame().setBounds(bounds);
      }
      // A stored divider location of -1 means none is remembered, so no divider update is queued.
      if (this.dividerLocation != -1)
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run() {
            // Deferred with invokeLater so the split pane has taken its new size first. If the
            // stored location lies within one divider width of the maximum, and the last location
            // is at most 20 below it, the divider is first set to 70% of the bounds height (600
            // gives 420). With maximum 600, divider size 10, a stored 595 and a last location of
            // 580, both tests pass.
            if ((bounds != null) && (AppWindow.this.dividerLocation >= AppWindow.this.splitPane.getMaximumDividerLocation() - AppWindow.this.splitPane.getDividerSize()) && (AppWindow.this.splitPane.getLastDividerLocation() >= AppWindow.this.dividerLocation - 20))
            {
              AppWindow.this.splitPane.setDividerLocation((int)(bounds.height * 0.7D));
            }
            // The stored location is then always applied, after any 70% step.
            AppWindow.this.splitPane.setDividerLocation(AppWindow.this.dividerLocation);
          }
        });
      com.evnorex.cache.ScreenBounds.submit(this.dockHelper);
    }
  }

  private static final String settingsKey;

  public AppMenuBar contentView;

  public AutoCompleteField layoutManager;

  private DisplaySettings configurator;

  BalloonPlacer dirty2;

  public MainToolbar actionHandler;

  private ActionRegistry actionRegistry;
  private WindowSupport windowSupport;
  private ToolPanel toolPanel;
  private ThoughtEditorPanel dialogFactory2;
  private InputMap keyInputMap;
  
  private int columnCount;
  private final int defaultDividerPos;
  private int savedState;
  private String currentKey;
  private String statusTip;
  private String statusText;
  private String frameIdCards;
  public String currentBrainPath;

  private SearchResultsPanel dataSource;
  private ItemListPanel navigator;

  private Node2 pendingNode;
  private Node2 currentItem;
  private Node2 clickedNode;
  private Node2 currentNode2;
  private Node2 currentFile;

  private JPanel contentPanel5;

  private Point dragOrigin;
  private Rectangle savedBounds2;
  boolean dockingReady;

  private boolean ready;

  /**
   * Registers each named action in actionRegistry, reusing one local variable for each instance.
   * Each anonymous action reads the fields at the moment it fires, so the frame actions activate
   * whatever key their field holds at that moment, not at binding time.
   */
  public void bindActions(InputMap inputMap, ActionMap actions) {
    Action action=null;

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        treeView.requestFocus();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        refreshAutoHide();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // Activates the frame whose key is in statusText when the action fires.
        dockingManager.activateFrame(statusText);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(frameIdCards);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(activeFrameId);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(statusTip);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(currentKey);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        CommandAction cmd;
        
        // Does nothing when no command is built for the current folder. Otherwise the command runs
        // at once with a null event.
        if ((cmd=ContextMenus.createThoughtMenu(currentFolder()))==null)
          return;

        cmd.actionPerformed(null);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        toggleLayout();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // The message is placed at the centre of the editor pane, x plus half the width and y plus
        // half the height. Bounds (0,0,800,600) give (400,300).
        TaskState m=new TaskState(this);
        Rectangle r=getEditorPane().getBounds();
        Point loc=r.getLocation();
        loc.x+=r.width/2;
        loc.y+=r.height/2;
        m.setPosition(loc.x,loc.y);
        // Kind 0xFF (255), priority 0x9C (156), index 1, the settings mode and the locked flag are
        // set before the message is sent.
        m.setKind((short)0xFF);
        m.setPriority((short)0x9C);
        m.setIndex(1);
        m.setMode(getConfig().getSettingsMode());
        m.setLocked(true);

        sendMessage(m);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.reloadList();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // The three actions that follow differ only in the level passed to the navigator: 0, 1 and
        // 2.
        navigator.setLevel(0);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.setLevel(1);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.setLevel(2);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // The collapsed state is flipped, and the event that matches the new state is fired:
        // fireSelectionAlt when now collapsed, fireSelection when expanded.
        dataSource.setCollapsed(!dataSource.isCollapsed());

        if (dataSource.isCollapsed())
          dataSource.fireSelectionAlt();
        else
          dataSource.fireSelection();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // Only acts in compact mode. The highlight is flipped and the event for the new state is
        // fired: navigate when highlighted, navigate back otherwise.
        if (!dataSource.isCompact())
          return;
        
        dataSource.setHighlighted(!dataSource.isHighlighted());

        if (dataSource.isHighlighted())
          dataSource.fireNavigate();
        else
          dataSource.fireNavigateBack();          
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dataSource.fireDetailsRequest();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dataSource.reset();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // Toggles flag 42 on the controller by writing back the opposite of its current value.
        getController2().setFlag(42,!getController2().isFlagSet(42));
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        configurator.setFlag(32,!configurator.isFlagSet(32));
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // Flag 7 is toggled first, so sendPresenceMessages runs with the new value.
        configurator.setFlag(7,!configurator.isFlagSet(7));
        sendPresenceMessages();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        appSettings.collectingStats=!appSettings.collectingStats;
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        appSettings.setDebugOutput(!appSettings.isDebugOutput());
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // Toggles word wrap. Each branch then opens a different localized path with the second
        // argument true.
        if (appSettings.wordWrap)
        {
          appSettings.wordWrap=false;
          openPath(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),true);
        } else
        {
          appSettings.wordWrap=true;
          openPath(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),true);
        }
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        Node2 folder;
        // The current folder becomes the context-menu selection, and the link items are stored in
        // the static SelectMenu.defaultItems. That static is shared with the color-menu action
        // below, so whichever menu was built last owns it.
        ContextMenus.setSelection(folder=currentFolder());
        SelectMenu.defaultItems=ContextMenus.buildLinkMenuItems(folder,false,true);
        JMenu popup=new SelectMenu(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            ,SelectMenu.defaultItems,true,false,1);
        ThoughtNode node=getEditor().getNodeView().getNodeFor(folder);
        popupMenu=popup.getPopupMenu();

        // The popup opens 2 px right of the folder's node, level with its top. The point is
        // converted from tree-view to window coordinates, so a node with right edge 150 and top 40
        // gives tree point (152,40) before conversion.
        Point p=new Point(node.getRight()+2,node.getTop()); 
        p=SwingUtilities.convertPoint(treeView, p, AppWindow.this);

        popup.getPopupMenu().show(AppWindow.this,p.x,p.y);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // The color-menu variant first gives the tree view focus, then builds its menu with
        // different flags (false, false, 2) from the link menu.
        treeView.requestFocus();
        Node2 folder;
        ContextMenus.setSelection(folder=currentFolder());
        SelectMenu.defaultItems=ContextMenus.buildColorMenuItems(folder,false,true);
        JMenu popup=new SelectMenu(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            ,SelectMenu.defaultItems,false,false,2);

        ThoughtNode node=getEditor().getNodeView().getNodeFor(folder);
        popupMenu=popup.getPopupMenu();

        Point p=new Point(node.getRight()+2,node.getTop()); 
        p=SwingUtilities.convertPoint(treeView, p, AppWindow.this);

        popup.getPopupMenu().show(AppWindow.this,p.x,p.y);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        openOptionsDialog();               
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        // A second key registers toggleLayout as well, so both names trigger the same layout
        // switch.
        toggleLayout();               
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    // The layout-mode toggle is registered only on a normal start, so its key is absent from the
    // registry otherwise.
    if (Launcher.isNormalStart())
    {
      action=new AbstractAction(StringDecryptor.decryptXorString("")) {
        @Override
        public void actionPerformed(ActionEvent a0) {
          toggleLayoutMode();               
        }
      };

      actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    }

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        DocumentFacade df=new DocumentFacade(AppWindow.this);
        Node2[] nodes=getLayoutModel().getSelectionModel().getSelectedNodes();
        // With a selection, variant 0 is used only when every selected node has at least one
        // reference in the model. The first node with none switches to variant 1.
        boolean selected=nodes.length > 0;

        if (selected)
        { 
          boolean allWired=true;

          for (Node2 n2:nodes)
            if (AppWindow.this.getInitState().getModel().countReferences(n2)==0)
            {
              allWired=false;
              break;
            }
          if (allWired)
          {
            CommandAction.applyToItems(AppWindow.this,getDataSource(),df
                ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),nodes,0);
            return;
          }
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),nodes,1);
          return;
        }
        // Without a selection, the current folder uses variant 0 when it has exactly one
        // reference, and variant 1 for none or for two or more.
        Node2 node=currentFolder();
        int cnt=AppWindow.this.getInitState().getModel().countReferences(node);

        if (cnt == 1) 
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),new Node2[]{node},0);
        else
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),new Node2[]{node},1); 
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
  }

  public boolean confirmAction(int itemCount, String itemName) 
  {
    // The confirmation prompt is disabled; the code below it is never reached.
    if (true)
      return true;
    LocalizedStrings strings=LocalizedStrings.getInstance();
    String caption=null;
    String message=null;

    if (itemCount == 1) {
      caption = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      message = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      message = strings.replaceText(message, StringDecryptor.decryptXorString(""), itemName); 
    } else {
      caption = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      message = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
      message = strings.replaceText(message, StringDecryptor.decryptXorString(""), Integer.toString(itemCount)); 
    }

    if (caption == null)
    {
      caption=Launcher.getAppTitle();
    }

    int res = Launcher.askYesNo((Object) message,caption,2);

    return (res == 0);
  }

  /**
   * Does nothing until a frame name has been captured. If the frames are currently hidden (ready
   * false), toggleLayout first makes them available again so the activation can find the frame.
   */
  public void activateLastFrame() 
  {
    if (activeFrameName != null)
    {
      if (!ready)
        toggleLayout();
      
      dockingManager.activateFrame(activeFrameName);
    }
  }

  /**
   * A null node falls back to clickedNode, and nothing happens when both are null. The remaining
   * steps open the node, disable the dialog's actions and start a preload for it.
   */
  public void navigateTo(Node2 a) 
  {
    if (a == null)
      a=clickedNode;

    if (a == null)
      return;

    // While an activation is pending or a load is running, pendingNode is kept and
    // activationPending is cleared. The else belongs to the inner if, so with no pendingNode
    // neither preview call is made.
    if (activationPending || loading)
    {
      if (pendingNode != null)
        if (appSettings.restoreOnDone)
          showDocumentPreview(pendingNode);
        else
          showDocumentPreview((Node2)null);

      activationPending=false;
    } else
    {
      // Otherwise any pending selection is cancelled, the node becomes pendingNode and the preview
      // is cleared.
      cancelPendingSelection();
      pendingNode=a;
      showDocumentPreview((Node2)null);
    }

    // Only valid nodes enter the history and become clickedNode. An invalid node still becomes the
    // current item and is opened below.
    if (ValueUtil.isValid(a))
    {
      pushHistory(a);
      clickedNode=a;
    }
    
    currentItem=a;
    currentFile=a;
    currentNode2=a;

    openFile(a,false);
 
    dialogFactory2.setActionsEnabled(false);
    
    new Preloader(this,a).preload();
  }

  /**
   * columnCount acts as the layout state, and every call from a value other than 4 ends at 4. From
   * 4, the next state is 0 when closing (with a rebuild), 1 when not docked (copying
   * defaultBounds), and 3 when docked.
   */
  public void toggleLayoutMode() 
  {
    if (columnCount == 4)
    {
      if (closing)
      {
        columnCount=0;
        rebuildWindow();
        refreshPanel();
      } else
      if (!isDockedMode())
      {
        columnCount=1;
        savedBounds2=new Rectangle(defaultBounds);
        refreshPanel();
      } else
        columnCount=3;

      // The divider location is kept as the zoom level before the drop mode is reset and the
      // content pane switched.
      setZoomLevel(mainSplitPane.getDividerLocation());

      treeView.setDropMode(0);
      switchContentPane(true);
    } else
    {
      // Going back to 4 advances the wizard once, or twice when columnCount is 0 or 1, and
      // restores the stored divider location. A state of 3 also makes sure dockHelper is visible.
      advanceWizard();
      mainSplitPane.setDividerLocation(dividerLocation);

      if (columnCount == 3)
        ScreenBounds.ensureVisible(dockHelper);

      if (columnCount<= 1)
        advanceWizard();

      // State 0 also enters full screen, after taking savedLocation from defaultBounds.
      if (columnCount == 0)
      {
        savedLocation=defaultBounds.getLocation();
        enterFullScreen();
      }

      columnCount=4;
    }
  }

  @Override
  public void componentResized(ComponentEvent e) 
  {
    Rectangle bounds=getBounds();

    // While closing in embedded mode, bounds that exactly fill the screen under dragOrigin are
    // grown by one pixel on every side, and the method returns without the normal handling. Bounds
    // (0,0,1920,1080) become (-1,-1,1922,1082). The resize this causes no longer matches and goes
    // through the normal path.
    if (closing && FileDialogs.isEmbeddedMode())
    {
      Rectangle r2=ScreenUtils.screenRectFor(dragOrigin);

      if (bounds.equals(r2))
      {
        setBounds(bounds.x-1,bounds.y-1,bounds.width+2,bounds.height+2);
        return;
      }
    }

    super.componentResized(e);

    // After the superclass handling, the tree's drop target is refreshed and the column widths
    // follow the new window width.
    treeView.refreshDropTarget();
    layoutManager.adjustWidths(getBounds().width);
  }

  public void scheduleRefresh() 
  {
    // The refresh is queued on the event dispatch thread, so this can be called from any thread
    // and runs after the events already queued.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        actionHandler.refreshState();
      }
    });
  }

  public void openOptionsDialog() {
    new ListChooserDialog(this);
  }

    private ClientSession graphModel;
    private Thread workerThread;
    private JPanel leftPanel;
    private EntryPanel entryPanel;
    public int dockGroup;
    private static final String splitLayoutName;
    public boolean previousMaximizedState;
    private int frameSpacing;
    private CalendarPanel calendarPanel;
    int selectedIndex;
    DividerController dividerController;
    private Vector<ID> pendingTasks;
    private long lastActivityTime;
    public boolean fullScreenActive;
    private long idleStartTime;
    private DisplaySettings controller;
    private Rectangle previousBounds;
    private int tabCount;
    private Rectangle panelBounds;
    private Node2 rootNode;
    private JPanel splitPanel;
    private SessionThread brainSession;
    public static String startupPath;
    private Vector<ID> history;
    private final int minHeight;
    private int splitIndex;
    private boolean advancing;
    private HintOverlay hintOverlay;
    private ListPanel listPanel;
    private Timer refreshTimer;
    private ItemRowLayout rowLayout;
    public MainToolbar mainToolbar;
    private boolean pendingDefaultOpen;
    private Rectangle lastBounds;
    private boolean layoutLoaded;
    private int lastState;
    static Messages messages;
    private int frameIndex;
    private int dividerPosition;
    private Node2 defaultNode;
    private JDialog activeDialog;
    boolean disposed;
    AttachmentLauncher backupDock;
    private boolean maximized;
    private List<String> frameKeys;
    private InstantSearchController activeView;
    private boolean dividerCollapsed;
    private int focusCount;
    private boolean splitMode;
    private DockablePage currentFrame;
    private String activeFrameKey;
    private static final String defaultLayoutName;
    private Node2 hoverNode;
    public AppMenuBar appMenuBar;
    private SidePanel autoHideHandler;
    boolean ignoreNextStateChange;
    private static final int DIVIDER_MARGIN = 10;
    private CacheManager cacheManager;

    @Override
    public void windowGainedFocus(WindowEvent e) {

        Window opposite;

        // The opposite window is null when focus comes from outside this application, so only
        // focus arriving from one of this application's windows whose class name starts with the
        // configured prefix marks the autohide pane dirty.
        if ((opposite = e.getOppositeWindow()) != null
                && opposite.getClass().getName().startsWith(StringDecryptor.decryptXorString(""))) {
            autoHideHandler.getAutoHidePane().setDirty(true);
        }

        // The editor is refocused only while docked (index not -1) and not in split mode.
        if (getDockIndex() != -1 && !splitMode) {
            focusEditor();
        }

    }

    private void initLayout() {

        // Starts from the non-split content pane, then sets the background, the autohide pane's
        // minimum size of 295x100, the menus (disabled) and a non-floating toolbar.
        showSplitPanel(false);

        setBackground(Color.lightGray);

        autoHideHandler.setMinimumSize(new Dimension(295, 100));

        appMenuBar.initMenus();

        appMenuBar.setMenusEnabled(false, true);

        mainToolbar.init();

        mainToolbar.setFloatable(false);

        getContentPane().add(mainToolbar, StringDecryptor.decryptXorString(""));

        MenuActions.install(this);

        // The entry, list and content panels are created before initDocking, so they exist when
        // docking is set up.
        entryPanel = new EntryPanel(this, EntryRegistry.getInstance());

        listPanel = new ListPanel(this);

        contentPanel = new ItemListPanel(this);

        initDocking();

    }

    /**
     * Root nodes either open in the main frame, when their label has the given ending, or open as
     * a document, with an IOException only logged. Special nodes that are not virtual are logged
     * and ignored. Every other node is collapsed and dispatched by how many output files and
     * target labels it has.
     */
    public void openFile(Node2 node, boolean choosePath) {

        Messages res = Messages.getInstance();

        DocumentFacade target = new DocumentFacade(this);

        if (DocumentFacade.isRoot(node)) {

            String s;

            if ((s = target.getFileLabel(node)).toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
                Launcher.getMainFrame().openFile(s);
            } else {
                try {

                    FileDialogs.getInstance().openDocument(s);

                } catch (IOException e) {

                    log.error(StringDecryptor.decryptXorString(""), e);

                }
            }

            return;

        } else if (DocumentFacade.isSpecial(node) && !DocumentFacade.isVirtual(node)) {

            log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(node).toString());

            return;

        }

        target.setExpanded(node, false);

        File[] outFiles = target.getOutputFiles(node);

        Vector<String> idLabels = new Vector<String>();

        // getNamesFor also fills idLabels, which the chooser dialog below shows next to the
        // labels.
        String[] targetLabels = target.getNamesFor(node, idLabels);

        // With neither files nor labels, embedded full screen opens a localized link and returns.
        // Otherwise an empty entry is opened for the node.
        if (outFiles.length == 0 && targetLabels.length == 0) {

            if (fullScreenActive && FileDialogs.isEmbeddedMode()) {

                openLink(res.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

                return;

            } else {

                backupDock.openEmpty(node);

            }

        } else if (outFiles.length == 1 && targetLabels.length == 0) {

            try {

                // With a single file, choosePath picks openAt over openWith. Both receive the
                // canonical path, so a failure to resolve it is only logged.
                if (choosePath) {
                    backupDock.openAt(node, outFiles[0].getCanonicalPath());
                } else {
                    backupDock.openWith(node, outFiles[0].getCanonicalPath());
                }

            } catch (IOException e) {

                log.error(StringDecryptor.decryptXorString(""), e);

            }

        } else if (outFiles.length == 0 && targetLabels.length == 1) {

            try {

                backupDock.addLinked(node, targetLabels[0]);

            } catch (Exception e) {

                log.error(StringDecryptor.decryptXorString(""), e);

            }

        } else {

            // Two or more candidates in total, such as two files or one file and one label, go to
            // a chooser dialog. Embedded full screen opens a localized link instead of the dialog.
            if (fullScreenActive && FileDialogs.isEmbeddedMode()) {
                openLink(res.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                return;
            }

            String maskedLabel = res.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

            String choice = ColumnOrderDialog.showDialog(this, node, maskedLabel, outFiles, targetLabels, (String[]) idLabels.toArray(new String[0]));

            String lastChoice = ColumnOrderDialog.lastChoice();

            // A null choice means the dialog was cancelled and nothing is opened.
            if (choice == null) {
                return;
            }

            // lastChoice decides whether the chosen item is linked or opened. Opening again uses
            // choosePath to pick between openAt and openWith.
            if (lastChoice.equals(StringDecryptor.decryptXorString(""))) {
                backupDock.addLinked(node, choice);
            } else {

                if (choosePath) {
                    backupDock.openAt(node, choice);
                } else {
                    backupDock.openWith(node, choice);
                }

            }

        }

    }

    public void refreshPanel() {

        // The page is added only when the tree view lacks it, so repeated calls never duplicate
        // it. The divider controller takes the page width before the page is added.
        if (!treeView.hasPage(currentFrame)) {
            dividerController.setWidth(currentFrame.getPageSize().width);
            treeView.addPage((PanelComponent) currentFrame);
            treeView.repaint();
        }

        // The divider sizes follow panelBounds, and the dialogs are hidden each time, even when
        // the page was already present.
        setDividerSizes(panelBounds);

        setDialogsVisible(false);

    }

    /**
     * Always removes from the front until the list is empty, hiding and disposing each dialog.
     * alternateDialogs is not touched.
     */
    public void closeDialogs() {

        while (openDialogs.size() > 0) {
            JDialog dlg = openDialogs.remove(0);
            dlg.setVisible(false);
            dlg.dispose();
        }

    }

    public void toggleLayout() {

        // In split mode the divider moves between a remembered position and fully collapsed. With
        // maximum 800 and location 500, 510 is below 800, so 500 is remembered and the divider
        // goes to 1.0. On the next call the location is near 800, and 500 is restored.
        if (splitMode) {

            if (mainSplitPane.getDividerLocation() + 10 < mainSplitPane.getMaximumDividerLocation()) {

                dividerPosition = mainSplitPane.getDividerLocation();

                layoutModel.loadLayout(splitLayoutName);

                dividerCollapsed = false;

            } else {

                layoutModel.loadLayout(defaultLayoutName);

                dividerCollapsed = true;

            }

            // This reads the flag just set above. The collapsed case restores the remembered
            // position, falling back to half the maximum when that position is within 10 px of the
            // maximum or below the minimum. The other case remembers the current spot and moves
            // the divider to proportion 1.0.
            if (dividerCollapsed) {

                if (dividerPosition + 10 >= mainSplitPane.getMaximumDividerLocation() || dividerPosition < mainSplitPane.getMinimumDividerLocation()) {
                    dividerPosition = mainSplitPane.getMaximumDividerLocation() / 2;
                }

                mainSplitPane.setDividerLocation(dividerPosition);

            } else {

                dividerPosition = mainSplitPane.getDividerLocation();

                mainSplitPane.setDividerLocation(1.0d);

            }

            // The flag is inverted after use, so the next call sees the state it has just
            // produced.
            dividerCollapsed = !dividerCollapsed;

            return;

        }

        // Outside split mode, ready true hides the frames: one layout is loaded, the docking data
        // saved, the active key remembered, and every frame key walked from first to next,
        // recorded in frameKeys and made unavailable.
        if (ready) {

            layoutModel.loadLayout(new StringBuilder(String.valueOf(Launcher.getRootDir())).append(StringDecryptor.decryptXorString("")).toString());

            dockingManager.saveLayoutData();

            activeFrameKey = dockingManager.getActiveFrameKey();

            String key = dockingManager.getFirstFrameKey();

            // hide every docked frame, remembering its key for the way back
            while (key != null) {

                frameKeys.add(key);

                dockingManager.setFrameUnavailable(key);

                key = dockingManager.getNextFrame(key);

            }

        } else {

            // ready false loads the other layout, makes each recorded key available again and
            // reactivates the remembered frame. ready then flips for the next call.
            layoutModel.loadLayout(new StringBuilder(String.valueOf(Launcher.getRootDir())).append(StringDecryptor.decryptXorString("")).toString());

            Iterator iter = frameKeys.iterator();

            while (iter.hasNext()) {

                String key = (String) iter.next();

                dockingManager.setFrameAvailable(key);

            }

            dockingManager.activateFrame(activeFrameKey);

        }

        ready = !ready;

    }

    public boolean isFullScreen() {
        return busy;
    }

    public void showPage(CalendarCell cell) {

        // A null cell is ignored. Otherwise its group is opened, the cell placed in the calendar
        // grid, and the frame under currentKey activated.
        if (cell == null) {
            return;
        }

        openItem(cell.getGroup());

        calendarPanel.grid.placeTask(cell, false);

        dockingManager.activateFrame(currentKey);

    }

    public void onSelectionChanged(Node2 node) {

        DocumentFacade target = new DocumentFacade(this);

        // && binds tighter than ||, so clickedNode's links are copied when clickedNode is virtual,
        // or when the previous node was a favorite and this one is not.
        if (DocumentFacade.isVirtual(clickedNode) || advancing && !target.isFavorite(node)) {
            graphModel.copyLinks(clickedNode, (Node2) null);
        }

        // advancing records whether this node is a favorite, for the next call to compare against.
        advancing = target.isFavorite(node);

    }

    private void startUpdateTimer() {
        // A Swing Timer repeats by default and fires on the event dispatch thread, so the helper
        // runs there every 100 ms until the timer is stopped.
        refreshTimer = new Timer(100, new UpdateHelper());
        refreshTimer.start();
    }

    public DisplaySettings getDisplaySettings() {
        return controller;
    }

    private void unhideAutohideFrames() {

        // Each autohidden frame has its autohide state toggled, so it returns to a normal docked
        // frame. Other frames are unchanged.
        Iterator iter = dockingManager.getAllFrameNames().iterator();

        while (iter.hasNext()) {

            String name = (String) iter.next();

            DockableFrame frame = dockingManager.getFrame(name);

            if (frame.isAutohide()) {
                dockingManager.toggleAutohideState(name);
            }

        }

    }

    private void initIfEnabled() {

        // Sync watching starts only in native mode.
        if (!FileDialogs.isNativeMode()) {
            return;
        }

        SyncWatcher.init(this);

    }

    public void applyKeyBindings() {

        // Keys go into the tree view's WHEN_IN_FOCUSED_WINDOW map, so they work while any part of
        // the window has focus. The tree view's action map is replaced by the handler's own.
        InputMap map = treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

        getActionHandler().bindKeys(map);

        treeView.setActionMap(getActionHandler().getActionMap());

    }

    private void showSplitPanel(boolean visible) {

        // The content pane is emptied and rebuilt with the toolbar plus one main component.
        // Without the split panel, the toolbar is collapsed and mainPanel is used.
        getContentPane().removeAll();

        if (!visible) {

            mainToolbar.setExpanded(false);

            getContentPane().add(mainToolbar, StringDecryptor.decryptXorString(""));

            getContentPane().add(mainPanel, StringDecryptor.decryptXorString(""));

        } else {

            getContentPane().add(mainToolbar, StringDecryptor.decryptXorString(""));

            getContentPane().add(splitPanel, StringDecryptor.decryptXorString(""));

        }

        repaint();

    }

    /**
     * Leaves split mode first. The current maximized state and defaultBounds are saved as
     * savedSize and savedLocation for exitFullScreen, then the toolbar and menu bar are removed
     * while the frame is hidden.
     */
    public void enterFullScreen() {

        if (splitMode) {
            setSplitMode(false);
        }

        // Outside server mode, a new thread opens a localized path about 2 s later, independent of
        // the rest of this method.
        if (!Launcher.isServerMode()) {

            new Thread() {

                @Override
                public void run() {

                    try {

                        Thread.sleep(2000L);

                    } catch (InterruptedException e) {
                    }

                    AppWindow.this.openPath(Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);

                }

            }.start();

        }

        previousMaximizedState = isMaximizedWindow();

        savedSize = new Dimension(defaultBounds.width, defaultBounds.height);

        savedLocation = new Point(defaultBounds.x, defaultBounds.y);

        setVisible(false);

        getContentPane().remove(mainToolbar);

        setJMenuBar(null);

        // wasMaximized is read before the frame changes, and exitFullScreen later uses it to
        // decide whether to maximize again.
        wasMaximized = isInFullScreen();

        dockGroup = getDockIndex();

        // When not docked (index -1) the origin is the current point. When docked, the current
        // window's location is used, the last bounds shift into previousBounds, the current bounds
        // become lastBounds and the dock state is reset.
        if (dockGroup == -1) {
            dragOrigin = currentPoint();
        } else {

            dragOrigin = getCurrentWindow().getLocation();

            previousBounds = lastBounds;
            lastBounds = getBounds();

            setDockState(-1);

        }

        // The frame must be disposed before setUndecorated(true), because that call is only
        // allowed on a frame that is not displayable.
        dispose();

        setUndecorated(true);
        setWindowMode(false);

        if (appSettings.isPersisted()) {
            cacheManager.enable();
        }

        hintOverlay.activate();

        setVisible(true);

        // Embedded mode waits 2 s and then makes this frame the full-screen window of the device
        // under dragOrigin. That call runs directly on the event dispatch thread, or through
        // invokeAndWait so it has completed before the bounds are set.
        if (FileDialogs.isEmbeddedMode()) {

            final GraphicsDevice device = ScreenUtils.getDevice(dragOrigin);

            try {

                Thread.sleep(2000L);

            } catch (InterruptedException e) {
            }

            if (SwingUtilities.isEventDispatchThread()) {

                device.setFullScreenWindow(this);

            } else {

                try {

                    SwingUtilities.invokeAndWait(new Runnable() {

                        @Override
                        public void run() {
                            device.setFullScreenWindow(AppWindow.this);
                        }

                    });

                } catch (Exception e) {
                    log.error(StringDecryptor.decryptXorString(""), e);
                }

            }

            setBounds(ScreenUtils.getBounds(dragOrigin));

        } else if (!isMaximizedWindow()) {
            applyMaximized(true, dragOrigin);
        }

        fullScreenActive = true;

    }

    private void updateOutlineMode() {

        // Outline mode off selects mode 3 and on selects mode 1. updateOutlineMode is called from
        // applyDockingLayout whenever the docking settings are reapplied.
        if (!appSettings.outlineMode) {
            dockingManager.setOutlineMode(3);
        } else {
            dockingManager.setOutlineMode(1);
        }

    }

    /**
     * Creates a dockable frame with the given key.
     */
    protected static DockableFrame createDockableFrame(String key, String title, Component frameComponent, int index) {

        // The setKey override keeps the title and tab title equal to the key whenever the key
        // changes after construction.
        DockableFrame frame = new DockableFrame(key) {

            @Override
            public void setKey(String key) {

                super.setKey(key);

                super.setTitle(key);

                super.setTabTitle(key);

            }

        };

        // The initial mode, side and index decide where the frame first appears when no saved
        // layout places it. The preferred size of 100x100 is only a starting size.
        frame.setInitMode(4);

        frame.setInitSide(2);

        frame.setInitIndex(index);

        frame.setAvailableButtons(30);

        frame.setPreferredSize(new Dimension(100, 100));

        frame.add(frameComponent);

        return frame;

    }

    public void setSavedBounds(String bounds) {
        // A string without four tokens leaves lastBounds as an all-zero rectangle, and a
        // non-numeric token throws.
        lastBounds = parseBounds(bounds);
    }

    public void repaintAll() {

        contentPanel.repaint();

        entryPanel.entryList.refresh();

        // The active dialog is repainted only when one is set.
        if (activeDialog != null) {
            activeDialog.repaint();
        }

    }

    public void reloadCurrent() {
        // Shows the frame whose key is in currentKey at a later point rather than immediately.
        // reloadLast does the same with activeFrameId.
        showFrameLater(currentKey);
    }

    public void reloadLast() {
        showFrameLater(activeFrameId);
    }

    public void openLink(String path) {
        openPath(path, false);
    }

    public void focusItem(Node2 node) {
        // Evicts the cached image for the node's page, so it is drawn again next time.
        NodeIconRenderer.evictImage(graphModel.getPage(node));
    }

    public void openItem(Node2 group) {

        ThoughtRef open;

        // A null result from findOrCreate ends the method with nothing opened.
        if ((open = new DocumentFacade(this).findOrCreate(group, true, false)) == null) {
            return;
        }

        // With the import prompt off and an existing entry for the reference, the view is pinned
        // and a message logged. The selection update below runs in every non-null case.
        if (!appSettings.importPrompt && SettingChecker.hasEntry(open)) {

            setPinned(true);

            log.info(StringDecryptor.decryptXorString(""));

        }

        updateSelection(open);

    }

    public boolean isListed(Node2 page) {

        // Compares page.toString() with each tab title, so two pages with the same text count as
        // the same tab.
        Vector titles = getEditorPane().getTabStrip().getTitles();

        for (int i = 0; i < titles.size(); i++) {

            if (((String) titles.elementAt(i)).equals(page.toString())) {
                return true;
            }

        }

        return false;

    }

    public boolean hasNextTab() {

        // True while frameIndex is before the last history index. With 5 entries, index 3 gives
        // true and index 4 gives false. An empty history gives a limit of -1, so the result is
        // always false.
        if (frameIndex < history.size() - 1) {
            return true;
        }

        return false;

    }

    @Override
    public void windowStateChanged(WindowEvent e) {

        int state = e.getNewState();

        // One event is swallowed after ignoreNextStateChange is set. It is treated as maximized,
        // whatever its new state.
        if (ignoreNextStateChange) {

            ignoreNextStateChange = false;

            maximized = true;

            return;

        }

        // Only exact MAXIMIZED_BOTH or NORMAL states change the flag. A combined state such as
        // iconified plus maximized matches neither and leaves maximized unchanged.
        if (state == MAXIMIZED_BOTH) {

            maximized = true;

        } else if (state == NORMAL) {

            maximized = false;

        }

    }

    public void openAttachment(Node2 node, String path) {

        // A null path is ignored. An existing regular file is opened by its canonical path.
        // Anything else, including a directory or a missing file, is linked with the path as
        // given.
        if (path != null) {

            File file;

            if ((file = new File(path)).exists() && file.isFile()) {

                try {
                    backupDock.openWith(node, file.getCanonicalPath());
                } catch (Exception e) {
                    log.error(StringDecryptor.decryptXorString(""), e);
                }

            } else {
                backupDock.addLinked(node, path);
            }

        }

    }

    public void toggleOutlineMode() {

        // The flag is flipped first, and hidden frames are restored through toggleLayout before
        // the look and feel is reinstalled.
        appSettings.outlineMode = !appSettings.outlineMode;

        if (!ready) {
            toggleLayout();
        }

        installLookAndFeel();

        // Outline off unhides autohidden frames, restores frames, then applies the docking layout
        // on the event dispatch thread after a 250 ms wait on a new thread. Outline on applies it
        // at once.
        if (!appSettings.outlineMode) {

            unhideAutohideFrames();

            restoreFrames();

            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        Thread.sleep(250L);
                    } catch (InterruptedException e) {
                    }

                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            AppWindow.this.applyDockingLayout(false);
                        }

                    });

                }

            }).start();

        } else {
            applyDockingLayout(false);
        }

    }

    public KeyBindings getActionHandler() {
        return actionHandler;
    }

    public void applyLayout() {
        SidePanel.showFor(this, getSelectedNode());
    }

    @Override
    public void onResult(Node2 node, boolean active) {

        // For a null node, the node of the graph model's current page is used. The method returns
        // early when there is no model or no page.
        if (node == null) {

            if (graphModel == null) {
                return;
            }

            if (graphModel.getCurrentPage() == null) {

                log.info(StringDecryptor.decryptXorString(""));

                return;

            }

            node = graphModel.getCurrentPage().getNode();

        } else if (active && node != graphModel.getCurrentPage().getNode()) {
            new DocumentFacade(this).setExpanded(node, true);
        }

        NodeIconRenderer.registerCallback(this, node);

        // The open editor and browser lists are read now, while the refresh of their dialogs runs
        // later on the event dispatch thread.
        final List editors = ThoughtEditorPanel.getOpenDialogs();

        final List browsers = ImageBrowserDialog.getOpenDialogs();

        // A final copy is needed because node is reassigned above, and the anonymous Runnable may
        // only capture effectively final locals.
        final Node2 current = node;

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < editors.size(); i++) {

                    ThoughtEditorPanel editor;

                    // Editors without a thought are skipped. Only the first browser showing the
                    // current node refreshes its image, because the loop stops there.
                    if ((editor = (ThoughtEditorPanel) editors.get(i)).getThought() != null) {
                        editor.refresh();
                    }

                }

                FileListPanel.refreshCurrent();

                Iterator iter = browsers.iterator();

                while (iter.hasNext()) {

                    ImageBrowserDialog browser = (ImageBrowserDialog) iter.next();

                    if (browser.getItem().equals(current)) {
                        browser.refreshImage();
                        break;
                    }

                }

            }

        });

        // refreshView runs at once on the calling thread, before the deferred dialog refresh
        // queued above.
        refreshView();

    }

    public void openPendingDefault() {

        // The flag is cleared before the brain file opens, so any call during openBrainFile finds
        // it false and does not open a second time.
        if (pendingDefaultOpen) {

            pendingDefaultOpen = false;

            openBrainFile(appSettings.getDefaultPath());

        }

    }

    public void restoreLayout() {

        // The frame spacing is set before the saved docking layout is loaded.
        setFrameSpacing(frameSpacing);

        dockingManager.loadLayoutData();

    }

    public Thread getWorkerThread() {
        return workerThread;
    }

    public void refreshIfActive() {

        if (activeView instanceof InstantSearchController) {
            activeView.rebuildIndex(true, false);
        }

    }

    @Override
    public BrainState getInitState() {

        // Returns null until a brain session exists.
        if (brainSession == null) {
            return null;
        }

        return brainSession.getSession();

    }

    public void confirmNewDocument() {

        // The selection is expanded before the question is asked. A new document is created only
        // when the answer is 0.
        expandSelected();

        Messages resources;

        String title = (resources = Messages.getInstance()).getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        if (Launcher.askYesNo((Object) title, msg, 2) == 0) {
            createNewDocument();
        }

    }

    public void resetIdleTimer() {

        // pendingNode is copied into defaultNode, and the idle start value is set to 60000, the
        // same as ONE_MINUTE_MS.
        defaultNode = pendingNode;

        idleStartTime = 60000L;

    }

    private void startIdleChecker() {

        SyncJob.initialize();

        // Ticks every 10000 ms on the event dispatch thread, and each tick starts a backup only
        // when every check passes. A session must exist, the schedule must be due with no sync
        // running, and no task may be queued for the interval key.
        autoSaveTimer = new Timer(10000, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                if (!hasSession()) {
                    return;
                }

                if (!appSettings.isScheduled(getCurrentSyncKey(), appSettings.columnCount, appSettings.getSyncInterval()) || isSyncing()) {
                    return;
                }

                if (TaskQueue.forSession(AppWindow.this).forKey(SyncJob.intervalSeconds)) {
                    return;
                }

                // A backup also needs timeoutSeconds to have passed since lastActivityTime. With
                // 300, that is 300000 ms.
                if (System.currentTimeMillis() - lastActivityTime < SyncJob.timeoutSeconds * 1000) {
                    return;
                }

                Date lastBackupTime = SyncJob.getLastBackupDate(getInitState().getModelRef());

                if (lastBackupTime != null) {

                    // Milliseconds become whole seconds by integer division, so 125900 ms counts
                    // as 125. The backup waits while that value is at most extraWaitSeconds.
                    // Without any earlier backup, this check is skipped.
                    int elapsedSeconds = (int) ((System.currentTimeMillis() - lastBackupTime.getTime()) / 1000L);

                    if (elapsedSeconds <= SyncJob.extraWaitSeconds) {
                        return;
                    }

                }

                // lastActivityTime is reset before the backup starts, so the next tick has to wait
                // the full timeout again.
                lastActivityTime = System.currentTimeMillis();

                SyncJob.startBackup(AppWindow.this, getDataSource(), appSettings.getSyncInterval(), appSettings.getSyncPath(), false, null, null, null);

            }

        });

        autoSaveTimer.setRepeats(true);

        autoSaveTimer.start();

    }

    public void openItemFromTree(Node2 group) {
        // Marks the group deleted through DocumentFacade; nothing is opened or selected.
        new DocumentFacade(this).markDeleted(group);
    }

    public void tryRefresh() {

        // Any exception is logged and swallowed. The refresh needs an open session and a valid
        // startup flag.
        try {

            if (!hasSession() || !DocumentFacade.isValidName(appSettings.startupFlag)) {
                return;
            }

            // When a refresh is due, the menus are disabled and pendingDefaultOpen is set for
            // openPendingDefault before shutdown is prepared.
            if (shouldRefresh(false, true)) {

                appMenuBar.setMenusEnabled(false, true);

                pendingDefaultOpen = true;

                ShutdownHelper.prepare();

            }

        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }

    }

    public void flushPending() {

        // A null list means nothing is pending, and the method returns without sending anything.
        if (pendingTasks != null) {

            Vector found = new Vector<>();

            for (int i = 0; i < pendingTasks.size(); i++) {
                // Each entry is resolved with findOrCreate, and a null result is added as is.
                found.add(new DocumentFacade(this).findOrCreate((Node2) pendingTasks.get(i), true, false));
            }

            TaskState msg = new TaskState(this);

            // The message has kind 170 and priority 167, and carries an empty first vector and the
            // resolved list. It is sent through the main frame.
            msg.setKind((short) 170);
            msg.setPriority((short) 167);
            msg.setPayload(new NodeListWrapper(new Vector(), found));

            Launcher.getMainFrame().sendMessage(msg);

            // The list is cleared after sending, so a second call sends nothing until new entries
            // arrive.
            pendingTasks = null;

        }

    }
}
