package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.calendar.CalendarCell;
import com.evnorex.common.cache.CacheListener;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.model.RatedEntry;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.net.TaskState;
import com.evnorex.core.model.ThoughtRef;
import com.evnorex.core.node.Node2;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ThoughtNode;
import com.evnorex.autocomplete.AreaMap;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.core.view.autocomplete.AutoCompleteOwner;
import com.evnorex.autocomplete.BalloonPlacer;
import com.evnorex.core.view.autocomplete.LayoutSelector;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.backup2.BackupJob;
import com.evnorex.personal.backup2.BackupScheduler;
import com.evnorex.personal.backup2.CrawlJob;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.platform.PlatformInfo;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.reminder.ReminderDialog;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.SessionThread;
import com.evnorex.personal.store.backup.tasks.FrameTaskListener;
import com.evnorex.personal.store.backup.tasks.TaskQueue;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.support.KeyStrokeFormatter;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ProgressPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.filter.ItemListPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.MainToolbar;
import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class MainFrame extends com.evnorex.personal.view.dock.MainFrame implements AutoCompleteOwner,
                WindowFocusListener, WindowStateListener, DockableHolder, DbProvider, CacheListener, LexiconListener {
  private String frameIdCards;

  private ClipboardMatcher syncTask;

  private Thread workerThread;

  private JPanel contentPanel5;

  private boolean loaded;

  private int dialogMode;

  private ActionMap actionMap;

  private static final String defaultLayoutName;

  public HomePageView bottomPanel;

  private boolean busy3;

  private JPanel editorPanel;

  private int frameSpacing;

  private CalendarPanel dockingFrameOwner;

  private Node2 currentNode2;

  private String currentKey;

  private int frameRate;

  private SearchResultsPanel dataSource;

  int dividerLocation;

  private Node2 pendingNode2;

  private Vector<ID> dockables;

  private ArrayList<JDialog> dockedDialogs;

  private KeyStrokeFormatter actionRegistry;

  private long lastActivityTime;

  private final long pollIntervalMs;

  public boolean busyFlag;

  public boolean closing;

  private long idleStartTime;

  int currentTab;

  /**
   * Application preferences.
   */
  public static AppSettings instance;

  private String lastFilePath;

  private Node2 currentFile;

  private ViewState treeView;

  private DisplaySettings configurator;

  public String currentFilePath;

  JSplitPane mainSplitPane;

  private String statusText;

  public AutoCompleteField layoutManager;

  private static ReminderDialog dialogHost;

  private int columnCount;

  private boolean loading;

  private ItemListPanel navigator;

  private Rectangle lastBounds;

  WindowGroupFrame dockHelper;

  String activeFrameName;

  private Node2 currentItem;

  private JPanel contentPanel3;

  private DatabaseLoader brainSession;

  public boolean isDirty;

  private final int maxRecent;

  private Vector<ID> history;

  private final int defaultDividerPos;

  private int minLevel;

  private boolean hasPendingUpdate;

  private boolean advancing;

  public MainToolbar actionHandler;

  private InputMap inputMap;

  private boolean loaded2;

  private Rectangle savedBounds2;

  private boolean firstRun;

  private int delayMs;

  boolean altBehavior;

  private String statusTip;

  static LocalizedStrings resources;

  static final Logger log;

  private int frameIndex;

  private long delayMillis;

  boolean dividerLocked;

  private ArrayList<JDialog> openDialogs;

  JSplitPane splitPane;

  AreaMap contextRouter;

  private String currentFrameKey;

  private boolean passwordRequired;

  private ThoughtEditorPanel dialogFactory2;

  private Node2 defaultNode;

  private JDialog activeDialog;

  private final long fadeDelayMs;

  boolean dockedMode;

  private boolean busy;

  BackupState dockController;

  private Node2 draggedFolder;

  private boolean maximized;

  private Rectangle defaultBounds;

  private boolean collectingStats;

  private int dividerState;

  ArrayList dockableList;

  private Node2 delayedNode;

  public static final int DEFAULT_HEIGHT = 600;

  private static final String defaultTitle2;

  public boolean dirty;

  public String lastFrameKey;

  private Node2 baseFolder;

  private boolean ready;

  BalloonPlacer dirty2;

  private List<String> frameKeys;

  private boolean restoring;

  private boolean closing2;

  public PageArchive documentManager;

  private int cacheLimit;

  private ArrayList<ID> recentNodes;

  private boolean splitMode;

  private boolean loadInProgress;

  private JPanel contentPanel2;

  private LayoutSelector currentFrame;

  private Node2[] folderList;

  private String activeFrameKey;

  private LayoutSelector layoutModel;

  private static final String standardLayoutName;

  private Node2 currentNode;

  public AppMenuBar contentView;

  private Node2 clickedNode;

  private static DockingManager dockingManager;

  private int layoutVersion;

  private int lineLimit;

  private long lastSaveTime;

  private String lastMessage;

  JPanel contentContainer;

  private FontUtils autoHideHandler;

  private String activeFrameId;

  /**
   * Listeners for state changes during initialization/shutdown.
   */
  private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();

  public InfoDialog aboutDialog;

  boolean refreshPending;

  private static final int DEFAULT_LIMIT = 10;

  private final boolean readOnly;

  public MainFrame() {

    cacheLimit = 500;
    delayMs = 2000;
    minLevel = 100;
    lineLimit = 100;
    dialogMode = 50;
    readOnly = false;
    frameRate = 30;
    contentView = new AppMenuBar(this);
    actionHandler = new MainToolbar(this);
    altBehavior = false;
    autoHideHandler = null;
    dialogFactory2 = null;
    editorPanel = null;
    contentPanel5 = null;
    bottomPanel = null;
    aboutDialog = null;
    contentPanel3 = null;
    activeDialog = null;
    documentManager = null;
    firstRun = true;
    idleStartTime = 0L;
    defaultNode = null;
    folderList = null;
    contentPanel2 = null;
    dataSource = null;
    navigator = null;
    dockingFrameOwner = null;
    closing2 = true;
    splitMode = false;
    dividerLocked = false;
    dockedMode = false;
    dockHelper = null;
    lastBounds = null;
    dividerLocation = -1;
    defaultBounds = new Rectangle();
    savedBounds2 = new Rectangle();
    currentFrame = null;
    layoutModel = null;
    contextRouter = new AreaMap();
    dirty2 = new BalloonPlacer();
    dockableList = new ArrayList<>();
    lastMessage = null;
    brainSession = new DatabaseLoader();
    layoutManager = null;
    ready = true;
    loading = false;
    workerThread = null;
    syncTask = null;
    pollIntervalMs = 50L;
    delayMillis = -1L;
    pendingNode2 = null;
    currentNode = null;
    loaded = false;
    fadeDelayMs = 200L;
    lastSaveTime = -1L;
    delayedNode = null;
    draggedFolder = null;
    busy3 = true;
    layoutVersion = 50;
    dockController = new BackupState(this);
    closing = false;
    busyFlag = false;
    dockables = null;
    currentFilePath = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    statusText = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    frameIdCards = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    currentFrameKey = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    activeFrameId = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    statusTip = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    currentKey = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    lastFrameKey = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    openDialogs = new ArrayList<>();
    dockedDialogs = new ArrayList<>();
    lastActivityTime = 0L;
    isDirty = false;
    history = new Vector<>();
    maxRecent = 100;
    advancing = false;
    frameIndex = -1;
    currentFile = null;
    clickedNode = null;
    currentItem = null;
    hasPendingUpdate = false;
    baseFolder = null;
    defaultDividerPos = 100;
    recentNodes = new ArrayList<>();
    currentNode2 = null;
    columnCount = 4;
    lastFilePath = standardLayoutName;
    loadInProgress = false;
    busy = false;
    dividerState = 0;
    refreshPending = false;
    frameKeys = new ArrayList<>();
    activeFrameKey = null;
    restoring = false;
    activeFrameName = null;
    inputMap = null;
    actionMap = null;
    loaded2 = false;
    frameSpacing = -1;
    collectingStats = false;

    log.info(StringDecryptor.decryptXorString(""));

    TaskQueue.register(new FrameTaskListener(this));

    Task.register(new FrameTaskListener(this));

    log.info(StringDecryptor.decryptXorString(""));

    startIdleChecker();

    initListeners = new ArrayList<>();

    log.info(StringDecryptor.decryptXorString(""));

    actionRegistry = new KeyStrokeFormatter(this);

    log.info(StringDecryptor.decryptXorString(""));

    this.addWindowFocusListener(this);
    this.addWindowStateListener(this);

    getContentPane().setLayout(new BorderLayout());

    // Labels for the calendar cells.
    LocalizedStrings resources2 = LocalizedStrings.getInstance();

    log.info(StringDecryptor.decryptXorString(""));

    CalendarCell.setLabels(
              resources2.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
              resources2.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
              resources2.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
              resources2.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

    log.info(StringDecryptor.decryptXorString(""));

    if (instance == null) {

      instance = new AppSettings(null);
      instance.initialize();
    }

    log.info(StringDecryptor.decryptXorString(""));

    this.contentPanel3 = new JPanel();

    this.contentPanel2 = new JPanel(new BorderLayout());

    this.bottomPanel = new HomePageView(this);

    this.initServices(true);

    this.autoHideHandler = new FontUtils(this);

    this.dockController = new BackupState(this);

    this.dialogFactory2 = new ThoughtEditorPanel(this, true);

    log.info(StringDecryptor.decryptXorString(""));

    this.editorPanel = new JPanel(new BorderLayout());

    this.editorPanel.add(this.autoHideHandler, StringDecryptor.decryptXorString(""));

    this.contentPanel5 = new JPanel(new BorderLayout());

    this.contentPanel5.add(this.dialogFactory2, StringDecryptor.decryptXorString(""));

    log.info(StringDecryptor.decryptXorString(""));

    this.dataSource = new SearchResultsPanel(this);

    CalendarCell.prefix = LocalizedStrings.getInstance()
              .getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

    dockingFrameOwner = new CalendarPanel(this);

    log.info(StringDecryptor.decryptXorString(""));

    initDockHelper();

    log.info(StringDecryptor.decryptXorString(""));

    this.setIconImage(new ImageIcon(Launcher.getRootDir() + StringDecryptor
              .decryptXorString("")).getImage());

    log.info(StringDecryptor.decryptXorString(""));
  }

  @Override
  public void setVisibleWanted(boolean m) {

    super.setVisibleWanted(m);
    instance.pinned = m;
  }

  public void setDockables(Vector<Node2> model) {

    dockables = (Vector<ID>) (Vector) model;

  }

  @Override
  protected void onBoundsChanged(int x, int y, int k, int l) {

    // Keep the last normal bounds; skip while maximized with the divider state settled.
    if (this.getExtendedState() == MAXIMIZED_BOTH && dividerState >= 2 || defaultBounds == null) {

      return;
    }
    defaultBounds.x = x;
    defaultBounds.y = y;
    defaultBounds.width = k;
    defaultBounds.height = l;
  }

  private void showFrameLater(final String key) {

    try {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

          if (!ready) {
            toggleLayout();
          }
          dockingManager.showFrame(key);

        }
      });
    } catch (Exception e) {

    }
  }

  public void setSplitMode(boolean k) {

    // Nothing to do if the mode is unchanged or the application was not started normally.
    if (splitMode == k || !Launcher.isNormalStart()) {
      return;
    }
    boolean mode = activeDialog != null;
    if (mode) {
      closeDialog();
    }
    if (dialogHost != null) {
      dialogHost.dispose();
    }
    if (k) {

      if (instance.isPopupEnabled()) {
        applyPopupMode(false);
      }
      splitMode = true;

      layoutModel.setLayoutName(lastFilePath);

      Rectangle aBounds = contentPanel2.getBounds();
      Point aLocation = aBounds.getLocation();
      SwingUtilities.convertPointToScreen(aLocation, contentPanel2);
      aBounds.setLocation(aLocation);
      dockHelper.setInitialBounds(aBounds);

      // Switch components
      dockingManager.getWorkspace().remove(contentPanel2);
      dockingManager.getWorkspace().add(contentContainer);

      splitPane.setTopComponent(contentPanel2);

      contentPanel5.remove(dialogFactory2);
      editorPanel.remove(autoHideHandler);

      mainSplitPane.setLeftComponent(autoHideHandler);
      mainSplitPane.setRightComponent(dialogFactory2);

      if (PlatformInfo.hasScreenMenuBar()) {

        setJMenuBar(null);
        dockHelper.setJMenuBar(contentView);

      }

      dockHelper.setVisible(true);

      // Give the top component all the space and split the lower pane evenly.
      splitPane.setDividerLocation(1.0);
      mainSplitPane.setDividerLocation(0.5);

      treeView.prepareSplitView();

      treeView.setViewMode(currentTab);

      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

          setVisible(false);
        }
      });

      // One-time notice on the first switch to split mode.
      if (!dividerLocked) {

        dividerLocked = true;

        logNavigation(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                  2000, true);
      }
    } else {
      if (instance.isPopupEnabled()) {
        applyPopupMode(true);
      }

      splitMode = false;

      dockingManager.getWorkspace().remove(contentContainer);
      splitPane.setTopComponent(contentContainer);
      dockingManager.getWorkspace().add(contentPanel2);

      mainSplitPane.setLeftComponent(null);
      mainSplitPane.setRightComponent(null);

      contentPanel5.add(dialogFactory2, StringDecryptor.decryptXorString(""));
      editorPanel.add(autoHideHandler, StringDecryptor.decryptXorString(""));

      // Remember the split-mode layout and restore the normal one.
      this.lastFilePath = this.layoutModel.getLayoutName();

      if (this.ready) {
        this.layoutModel.setLayoutName(MainFrame.standardLayoutName);
      } else {
        this.layoutModel.setLayoutName(MainFrame.defaultLayoutName);
      }

      if (PlatformInfo.hasScreenMenuBar()) {

        dockHelper.setJMenuBar(null);
        setJMenuBar(contentView);
      }

      dockHelper.setVisible(false);

      treeView.setOpaque(true);

      treeView.setViewMode(3);
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {

          setVisible(true);
          componentResized(null);
        }
      });

    }

    // Reopen the dialog that was closed above.
    if (mode) {
      showDialog();
    }

    initDockHelper();

    swapViews();

    showFindDialog();

  }

  public String ensureFolder(Node2 aFolder) {

    DocumentFacade m2 = new DocumentFacade(this);

    String v = m2.getFileLabel(aFolder);

    File folder = new File(v);

    if (!folder.exists()) {
      folder.mkdirs();
      if (!folder.exists()) {
        Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
        return null;
      }
    }

    return v;
  }

  public void loadRecent() {

    if (this.collectingStats) {
      // Already running
      return;
    }

    final ProgressTracker r = new ProgressTracker(new ProgressTracker.ProgressTrackerCallback() {

      @Override
      public void onProgress(ProgressTracker tracker) {
      }

      @Override
      public void onFinished() {
      }
    });

    this.collectingStats = true;

    new Thread() {
      @Override
      public void run() {

        int max = 100;
        List results = getInitState().getModelRef().getRankedEntries(0.6F, 5, 2, 1, 3, false, false,
                  true, false, 0, r);

        TaskState state = new TaskState(this);
        state.setCategory((short) 170);
        state.setCode((short) 169);

        sendMessage(state);

        Iterator it = results.iterator();
        int index = 0;
        Vector v = new Vector();
        DocumentFacade m2 = new DocumentFacade(MainFrame.this);

        while (it.hasNext() && index < max) {

          RatedEntry se = (RatedEntry) it.next();
          v.add(m2.findNode(se.getSource(), false, true));
          index++;
        }

        // Send list of key items
        if (v.size() != 0) {

          Collections.reverse(v);

          state = new TaskState(this);
          state.setCategory((short) 170);
          state.setCode((short) 167);
          state.setPayload(new NodeListWrapper(new Vector(), v));
          sendMessage(state);

        }

        it = results.iterator();
        index = 0;
        // Ratings are scaled so that the first entry maps to 1000.
        HashMap map = new HashMap();
        float maxPulse = 0.0F;

        while (it.hasNext() && index < max * 100) {

          RatedEntry se = (RatedEntry) it.next();

          if (index == 0) {

            maxPulse = se.getRating();
          }

          int exploration = (int) (se.getRating() * 1000.0F / maxPulse);

          log.debug(StringDecryptor.decryptXorString("") + index + StringDecryptor.decryptXorString("") + exploration);

          map.put(se.getSource(), new Integer(exploration));
          index++;
        }

        NodeIconRenderer.setPulseLevels(map);

        collectingStats = false;
      }

    }.start();

    new Thread() {
      @Override
      public void run() {

        ProgressPanel.runTask(r, resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
      }
    }.start();

  }

  /**
   * Passes the key to the context router together with the display settings.
   * 
   * @param key
   */
  public void showLink(String key) {

    contextRouter.open(key, configurator);

    return;
  }

  public void resetDocking() {

    dockingManager.resetToDefault();
  }

  private void switchContentPane(boolean arg) {

    if (arg) {
      splitPane.setTopComponent(null);
      dockHelper.setContentPane(contentPanel2);
      ScreenBounds.ensureVisible(dockHelper);
    } else {
      dockHelper.setContentPane(splitPane);
      splitPane.setTopComponent(contentPanel2);
    }

    dockHelper.setContentMode(arg);
  }

  /**
   * @return
   */
  public static ReminderDialog getReminderDialog() {

    return dialogHost;
  }

  public void stopBackgroundTask() {

    if (this.loading) {

      this.loading = false;
      // Try to stop task immediately.
      workerThread.interrupt();

      setControlsEnabled(true);

      if (this.passwordRequired != ready) {

        toggleLayout();
      }
    }

  }

  /**
   * Checks in the background whether a backup or a crawl is due and, after asking the user,
   * dispatches the matching notice; otherwise schedules the backup checker.
   */
  public void runStartupChecks() throws HeadlessException {

    final DbProvider m = this;
    // Check for a pending backup, then for a pending crawl.
    new Thread(new Runnable() {
      @Override
      public void run() {

        BackupJob backup = new BackupJob(m);

        PageCache sp = new PageCache(m);

        sp.append(StringDecryptor.decryptXorString("") + backup + StringDecryptor.decryptXorString(""));

        LocalizedStrings resources = LocalizedStrings.getInstance();

        if (BackupJob.enabled && !SessionThread.isActive()) {

          BackupJob.enabled = false;

          int option = Launcher.askYesNo(
                    (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    2);

          if (option == 0) {

            sp.resetPause();

            sp.append(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
            sp.incrementPause();
            Notice notice = new Notice(sp, this, 0);
            EventDispatcher scheduler = EventDispatcher.getInstance();

            sp.append(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
            scheduler.dispatch(notice);
          }
        } else if (!backup.isUpToDate() && !SessionThread.isActive()) {

          int option = Launcher.askYesNo(
                    (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    2);

          if (option == 0) {

            sp.resetPause();

            sp.append(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
            sp.incrementPause();
            Notice notice = new Notice(sp, this, 0);
            EventDispatcher scheduler = EventDispatcher.getInstance();

            sp.append(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
            scheduler.dispatch(notice);
          }
        } else {

          CrawlJob cMonitor = new CrawlJob(m);

          sp.append(StringDecryptor.decryptXorString("") + cMonitor + StringDecryptor.decryptXorString(""));

          if (!cMonitor.isUpToDate() && !SessionThread.isActive()) {

            int option = Launcher.askYesNo(
                      (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                      resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                      2);

            if (option == 0) {

              sp.resetPause();

              sp.append(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
              sp.incrementPause();
              Notice notice = new Notice(sp, this, 1);
              EventDispatcher scheduler = EventDispatcher.getInstance();

              sp.append(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
              scheduler.dispatch(notice);
            }
          } else {

            BackupScheduler checker = BackupScheduler.getInstance(m);
            checker.schedule();
          }
        }
      }
    }).start();

  }

  public boolean isReady3() {

    return this.treeView.isActiveView();
  }

  /**
   * Returns the node of the thought selected in the editor, in the menu model or in the
   * configuration, in that order.
   * 
   * @return node2
   */
  public Node2 currentFolder() {

    ThoughtRef aFolder = null;

    ThoughtNode item = this.getEditorPane().getState().selectedNode;

    if (item != null) {

      aFolder = item.getItem();
    }

    if (aFolder == null) {

      aFolder = this.getMenuModel().getSelectedThought();
    }

    if (aFolder == null) {

      if (this.getConfig() == null) {
        return null;
      }

      aFolder = this.getConfig().getFocusedThought();
    }

    return aFolder.getNode();
  }

  public void openSearchResults(String selection) {

    LocalizedStrings resources = LocalizedStrings.getInstance();

    String title = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

    int option = Launcher.askYesNo(
              (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), title,
              0);

    if (option == 0) {

      DocumentFacade m2 = new DocumentFacade(this);

      Vector results = m2.searchItems(selection, false);

      if (results.size() > 0) {

        Node2 item = (Node2) results.get(0);

        openItem(item);

      }
    }

  }
}
