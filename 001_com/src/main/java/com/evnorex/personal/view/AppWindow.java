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
import com.evnorex.core.data.Thought;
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
import com.evnorex.personal.platform.Platform;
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
import com.evnorex.personal.tasks.TaskQueue;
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

public final class AppWindow extends MainFrame implements OverlayHost, WindowFocusListener, WindowStateListener,
        DockableHolder, DbProvider, CacheListener, LexiconListener {
    private String brainName;
    private FrameTracker frameTracker;
    private Brain brain;
    private Thread loaderThread;
    private static final String PREF_DIVIDER;
    private JPanel mainPanel;
    private boolean initialized;
    public static SessionPrefs sessionPrefs;
    public static Lexicon lexicon;
    private boolean closing;
    private int dividerLocation;
    public static String readyText;
    private AttachmentPane attachmentPane;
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
    private static final String LAYOUT_PATH;
    private Thought hoverThought;
    public MainMenuBar menuBar;
    private Thought expandedThought;
    private Thought parentThought;
    private static DockingManager dockingManager;
    private int frameWidth;
    private int frameHeight;
    private long startTime;
    public static boolean started;
    public JPopupMenu popupMenu;
    private String layoutName;
    JPanel centerPanel;
    private BrainListPanel brainList;
    private LabelLayer labelLayer;
    private String pendingCommand;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    public HelpDialog helpDialog;
    boolean focused;
    private static final int STEP_COUNT = 10;
    private static final int ONE_MINUTE_MS = 60000;
    private DragLayer dragLayer;
    private final boolean standalone;

    static {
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
        strings = LocalizedStrings.getInstance();
        readyText = strings.get(StringDecryptor.decryptXorString(""));
        closingText = strings.get(StringDecryptor.decryptXorString(""));
        savingText = strings.get(StringDecryptor.decryptXorString(""));
        loadingText = strings.get(StringDecryptor.decryptXorString(""));
        closingText = strings.get(StringDecryptor.decryptXorString(""));
    }

    public void finishStartup() {
        initComponents();
        plexPanel.initialize();
        initDocking();
        PanelRegistry.reset();
        PanelRegistry.attach(menuBar.primaryMenu, null, (short) 0);
        PanelRegistry.restore();
        PanelRegistry.refresh();
        PanelRegistry.applyTheme();
        plexPanel.setMinimumSize(new Dimension(200, 250));
        layoutFrames(true);
        if (!StartupOptions.isQuiet() && preferences.showStartupDialog) {
            showStartupDialog();
        }
        frameTracker = new FrameTracker(this);
        AppUtil.markStarted();
        setVisible(true);
        if (brain != null) {
            // wait until the plex panel has been laid out
            while (plexPanel.getSize().width == 0) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {}
            }
            plexPanel.setBrain(brain);
            plexPanel.refreshView();
        }
        plexContext.setOption(2, preferences.getPlexOptions());
        starting = false;
        startTimers();
        started = true;
    }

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

    public void disableMenus() {
        menuBar.setMenusEnabled(false);
        getPlexNavigator().getState().dirty = true;
    }

    public void checkStore() {
        storeMonitor.check();
    }

    private void closeBrain() {
        saveLayout();
        stopTimers();
        if (notifier != null) {
            notifier.setVisible(false);
        }
        if (brain != null) {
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
        if (getOpenDocument() != null) {
            NotesWindow.closeFor(getOpenDocument());
            PreviewWindow.closeFor(getOpenDocument());
        }
        setTitle(AppUtil.getAppTitle());
        setBrainOpen(false);
        plexPanel.setBrain((Brain) null);
        brain = null;
        sidebar.clear();
        sidebar.setActive(false);
        Iterator frameKeys = dockingManager.getAllFrames().iterator();
        while (frameKeys.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) frameKeys.next());
            if (frame.isFloated()) {
                dockingManager.toggleState(frame, false);
            }
        }
    }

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

    public void closeDialog(final JDialog dialog) {
        openDialogs.remove(dialog);
        alternateDialogs.remove(dialog);
        if (Platform.delaysDialogHide()) {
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

    private void installGlobalKeys() {
        JRootPane rootPane = getRootPane();
        savedInputMap = rootPane.getInputMap(2);
        savedActionMap = rootPane.getActionMap();
        ComponentInputMap inputMap = new ComponentInputMap(rootPane);
        ActionMap actionMap = new ActionMap();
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

    public void resetBrain() {
        LocalizedStrings localized = LocalizedStrings.getInstance();
        if (BrainLock.isHeld()) {
            AppUtil.showMessage(LocalizedStrings.getInstance().get(StringDecryptor.decryptXorString("")));
            return;
        }
        if (AppUtil.showConfirm((Object) localized.get(StringDecryptor.decryptXorString("")),
                localized.get(StringDecryptor.decryptXorString("")), 0) == 0) {
            LocalBrain localBrain = new LocalBrain(this);
            String id = localBrain.getId();
            String name = localBrain.getName();
            localBrain.setState(StringDecryptor.decryptXorString(""));
            localBrain.save();
            brainList.removeEntry(id, name);
            AppUtil.showMessage(localized.get(StringDecryptor.decryptXorString("")));
            setChrome(false, true);
            menuBar.updateMenus(false, true);
            Animations.pulse(this, 150);
        }
    }

    public void refreshBrainLists() {
        brainList.setEntries(brainList.getEntries());
        for (int i = 0; i < openDialogs.size(); i++) {
            JPanel content = (JPanel) openDialogs.get(i).getContentPane();
            if (content instanceof JPanel && content.getComponent(0) instanceof BrainListPanel) {
                BrainListPanel list = (BrainListPanel) content.getComponent(0);
                list.setEntries(list.getEntries());
            }
        }
    }

    private void recreateOverlays() {
        plexContext.reset();
        plexPanel.removeCommandListener((CommandListener) highlighter);
        plexPanel.removePlexListener((PlexListener) highlighter);
        plexPanel.removeCommandListener((CommandListener) dragLayer);
        plexPanel.removePlexListener((PlexListener) dragLayer);
        highlighter = new Highlighter();
        plexPanel.addCommandListener((CommandListener) highlighter);
        plexPanel.addPlexListener((PlexListener) highlighter);
        plexHost.setHighlighter(highlighter);
        dragLayer = new DragLayer();
        plexPanel.addCommandListener((CommandListener) dragLayer);
        plexPanel.addPlexListener((PlexListener) dragLayer);
        registerOverlays();
    }

    public void setSelectedThoughts(Thought[] thoughts) {
        selectedThoughts = thoughts;
        if (thoughts != null && thoughts.length > 0) {
            Animations.stop();
        }
    }

    public Thought getActiveThought() {
        if (brain == null) {
            return null;
        }
        return brain.getActiveThought();
    }

    public PlexController getPlexController() {
        if (plexPanel == null) {
            return null;
        }
        return plexPanel.getController();
    }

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
        if (savedExtendedState != -1) {
            restoreBounds = normalBounds;
            applyExtendedState(savedExtendedState);
        }
        if (Platform.usesFullScreenWindow()) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);
        } else if (wasMaximized) {
            setMaximized(true);
        }
        if (Platform.hasSystemMenuBar()) {
            SystemMenuBar.reinstall();
        }
        setToolbarVisible(toolbarVisible);
        fullScreen = false;
    }

    public void clearHighlight() {
        highlighter.clear();
    }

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

    @Override
    public void refresh() {}

    public void resetLayout() {
        short style = PlexController.DEFAULT_LAYOUT;
        Command command = new Command(null);
        command.setType((short) 172);
        command.setValue(style);
        execute(command);
        sidebar.setLayoutStyle(style);
        preferences.setLayoutStyle(style);
    }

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

    private void showDialogSet(boolean visible) {
        for (JDialog dialog : openDialogs) {
            dialog.setVisible(visible);
        }
        for (JDialog dialog : alternateDialogs) {
            dialog.setVisible(!visible);
        }
    }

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

    public void activatePendingThought() {
        brain.activate(pendingThought);
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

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

    public void validateFocus() {
        if (ThoughtRefs.hasTarget(focusThought)
                && !getBrainStore().getCatalog().contains(ThoughtRefs.getTarget(focusThought))) {
            setFocusThought(null);
        }
    }

    public boolean openBrainLink(String link) {
        // the brain id ends at a fixed offset behind the link prefix
        int idEnd = StringDecryptor.decryptXorString("").length() + 36;
        String brainId = link.substring(8, idEnd);
        LocalBrain localBrain = new LocalBrain(this);
        if (localBrain.isOpen() && brainId.equals(localBrain.getId())) {
            int end = link.lastIndexOf(StringDecryptor.decryptXorString(""));
            String thoughtKey;
            if (end > idEnd + 1) {
                thoughtKey = link.substring(idEnd + 1, end);
            } else {
                thoughtKey = link.substring(idEnd + 1);
            }
            Thought thought = localBrain.findThought(thoughtKey, false);
            if (thought == null) {
                AppUtil.showMessage(strings.get(StringDecryptor.decryptXorString("")));
                return false;
            }
            showThought(thought);
            return true;
        }
        String brainLocation = BrainDirectory.getInstance().findPath(brainId);
        if (brainLocation == null) {
            AppUtil.showMessage(strings.get(StringDecryptor.decryptXorString("")));
            return false;
        }
        int end = link.lastIndexOf(StringDecryptor.decryptXorString(""));
        if (end > idEnd + 1) {
            link = link.substring(0, end);
        }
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
}
