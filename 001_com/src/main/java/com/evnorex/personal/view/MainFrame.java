package com.evnorex.personal.view;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.model.NavigationController;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.common.events.CacheListener;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.core.map.completion.AutoCompleteHost;
import com.evnorex.tooltip.ItemFilter;
import com.evnorex.autocomplete.ItemPanel;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.tooltip.KeyHandler;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.TaskState;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.core.util.platform.PlatformCheck;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.settings.Settings;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.tasks.startup.StartupOptions;
import com.evnorex.personal.view.dialogs.OpenDialogs;
import com.evnorex.personal.windows.NotesWindow;
import com.evnorex.personal.windows.NotifierWindow;
import com.evnorex.personal.windows.PreviewWindow;
import com.evnorex.personal.windows.WindowsManager;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.cache3.Preloader;
import com.evnorex.core.ui.PanelComponent;
import com.evnorex.personal.data.brain.AttachmentLauncher;
import com.evnorex.personal.brainfile.ProjectSession;
import com.evnorex.personal.backup.SettingChecker;
import com.evnorex.personal.view.filelist.ColumnOrderDialog;
import com.evnorex.personal.view.filelist.FileListPanel;
import java.awt.GraphicsDevice;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.Plex;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.search.SearchPanel;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.view.action.HeaderBar;
import com.evnorex.personal.view.filter.ReportsPanel;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.env.Environment;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.reminder.ReminderDialog;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.SendDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuKeyHandler;
import com.evnorex.personal.view.tags.TagManager;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ToolTipManager;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

import unnamed.StringDecryptor;
import com.jidesoft.docking.DockableFrame;
import com.evnorex.bfc.id.ID;
import com.evnorex.core.cache.config.PathSettings;
import com.evnorex.editor.tools.LinkTool;
import com.evnorex.editor.tools.PanTool;
import com.evnorex.editor.tools.SelectTool;
import com.evnorex.editor.tools.ZoomTool;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.SliderController;
import com.evnorex.core.ui.widgets.ActionCallback;
import com.evnorex.autocomplete.AreaMap;
import com.evnorex.autocomplete.AutoCompletePopup;
import com.evnorex.autocomplete.BalloonPlacer;
import com.evnorex.autocomplete.BouncingLabel;
import com.evnorex.autocomplete.HaloEffect;
import com.evnorex.autocomplete.HintOverlay;
import com.evnorex.core.ui.widgets.HintTab;
import com.evnorex.autocomplete.HistoryNavigator;
import com.evnorex.autocomplete.ImageLoader;
import com.evnorex.autocomplete.InputFilter;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.core.ui.widgets.PulseEffect;
import com.evnorex.autocomplete.TrackRenderer;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ItemListPanel;
import com.evnorex.personal.view.dialogs.components.ThemedSplitPane;
import com.evnorex.personal.view.menu.CommandAction;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.history.FileEntry;
import com.evnorex.personal.history.HistoryStore;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.sync.tasks.RecoveryTask;
import com.evnorex.personal.sync.tasks.ResumeTask;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.dialogs.SearchEngineDialog;
import com.evnorex.personal.view.itemlist2.ListPanel;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.panels.side.SidePanel;
import com.evnorex.personal.view.tips.TipDialog;
import com.evnorex.store.Database;
import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.TimerTask;
import javax.swing.ActionMap;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import unnamed.StringDecoder;
import com.evnorex.common.download.PackageInstaller;
import com.evnorex.common.events.ListenerRegistry;
import com.evnorex.core.cache.registry.SpellingRegistry;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.personal.model.FileIndex;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.cache3.CacheManager;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.support.SyncWatcher;
import com.evnorex.personal.spelling.EditLiveSpellChecker;
import com.evnorex.personal.view.dialogs.LinkEditorPanel;
import com.evnorex.personal.view.dialogs.NewLinkDialog;
import com.evnorex.personal.view.dialogs.PathPickerDialog;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.lang.reflect.InvocationTargetException;
import com.evnorex.calendar.CalendarCell;
import com.evnorex.common.model.RatedEntry;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.backup2.BackupJob;
import com.evnorex.personal.backup2.BackupScheduler;
import com.evnorex.personal.backup2.CrawlJob;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.backup.SessionThread;
import com.evnorex.personal.sync.tasks.MainViewBridge;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.support.KeyStrokeFormatter;
import com.evnorex.personal.view.dialogs.ProgressPanel;
import java.awt.BorderLayout;
import java.util.HashMap;
import com.jidesoft.docking.DefaultDockingManager;
import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.model.SettingsStore;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.ImportTask;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.dialogs.WelcomeDialog;
import com.evnorex.personal.view.rules.FilterRule;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.Random;

public final class MainFrame extends com.evnorex.personal.view.dock.MainFrame implements AutoCompleteHost,
        WindowFocusListener, WindowStateListener, DockableHolder,
        DbProvider, SyncTarget, CacheListener, com.evnorex.autocomplete.Task, LexiconListener, com.evnorex.common.events.Listener,
        com.evnorex.personal.view.entry.event.EntryListener {

    private String pendingTitle;
    private ClientSession clientSession;
    private Thread workerThread;
    private JPanel contentContainer;
    public StatusBar statusBar;
    private int layoutMode;
    private CalendarPanel dockingFrameOwner;
    private SearchResultsPanel dataSource;
    int dividerLocation;
    private Node2 delayedNode;
    private static final String APP_NAME = StringDecryptor.decryptXorString("");
    private ArrayList<JDialog> dockedDialogs;
    public static Settings appSettings;
    private Node2 currentFile;
    private GameBoard treeView;
    private DisplaySettings configurator;
    public AutoCompleteField layoutManager;
    private static ReminderDialog dialogHost;
    private int refreshCount;
    private boolean loading;
    private Rectangle lastBounds;
    WindowGroupFrame dockHelper;
    private Node2 currentItem;
    public boolean isDirty;
    private int windowIndex;
    private int minLevel;
    private boolean hasPendingUpdate;
    private ItemPanel navigator2;
    public MainToolbar actionHandler;
    private InputMap inputMap;
    private boolean layoutLocked;
    static final Logger log = org.slf4j.LoggerFactory.getLogger(MainFrame.class);
    private long delayMillis;
    private ArrayList<JDialog> openDialogs;
    private boolean passwordRequired;
    private JPanel editorPanel;
    BackupState dockController;
    private boolean maximized;
    private Rectangle defaultBounds;
    int dividerState;
    private Node2 pendingNode2;
    private Node2 baseFolder;
    private boolean ready;
    private InstantSearchController activeView;
    private boolean started;
    private int cacheLimit;
    private boolean autoCollapse;
    private JPanel statusPanel;
    private String activeFrameKey;
    private static final String resourceKey = StringDecryptor.decryptXorString("");
    private Node2 selectedNode;
    public AppMenuBar contentView;
    private Node2 pendingNode;
    private Node2 clickedNode;
    private static DockingManager dockingManager;
    private int layoutVersion;
    private int lineLimit;
    private long settleMillis;
    public static boolean debugMode;
    JPanel footerPanel;
    private FontUtils autoHideHandler;
    private com.evnorex.tooltip.SelectionFilter menuModel;
    private String prefix;
    private ArrayList<DocumentFacade.InitListener> initListeners = new ArrayList<>();
    boolean busy2;
    private static final int DELAY_STEPS = 10;
    private ItemRowLayout rowLayout;

    public boolean toggleRunning() {
        if (!loading) {
            loading = true;

            passwordRequired = ready;
            if (ready)
                toggleLayout();

            setBusy(false);
            setRefreshDelay(appSettings.refreshDelay);
            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int j = 0;
                    long curStart = System.currentTimeMillis();

                    while (loading) {
                        try {
                            // wait while the tree view is busy or has too much pending
                            while (treeView.isMapBusy()
                                    || treeView.getPendingCount() > lineLimit)
                                Thread.sleep(cacheLimit / 10);

                            pickRandomNode();
                            if (treeView.getMapController().getMode() != MapController.MODE_TREE
                                    && treeView.getMapController().getMode() != MapController.MODE_NARROW
                                    && treeView.getMapController()
                                    .getCurrentScene().getDepthLevel() > minLevel) {
                                TaskState m;
                                (m = new TaskState(null)).setKind((short) 175);
                                sendMessage(m);
                            }

                            Thread.sleep(cacheLimit);

                        } catch (InterruptedException ie) {
                        }

                        j++;
                        if (j % 100 == 0) {
                            long curStop = System.currentTimeMillis();
                            log.info(StringDecryptor
                                    .decryptXorString("")
                                    + j
                                    + StringDecryptor
                                    .decryptXorString("") + (curStop - curStart));

                        }
                    }
                }
            });
            workerThread.start();
        } else {
            loading = false;
            workerThread.interrupt();
            setBusy(true);
            if (passwordRequired != ready)
                toggleLayout();
        }
        return loading;
    }

    public Frame getFrame() {
        return dockHelper;
    }

    /**
     * Refresh the view
     */
    public void refreshView() {
        sendPresenceMessages();
    }

    public void startSession() {

        log.info(StringDecryptor
                        .decryptXorString("")
                        + ((System.currentTimeMillis() / 1000) % 100));

        rowLayout.reset();
        navigator2.suspend();
        toggleLayout();
        enterFullScreen();
        toggleRunning();
        installKeyBindings();
        moveCursorAway();

        log.info(StringDecryptor
                        .decryptXorString("")
                        + ((System.currentTimeMillis() / 1000) % 100));

    }

    public void sendPresenceMessages() {
        TaskState m;
        (m = new TaskState(null))
                .setKind((short) 153);
        m.setPayload((Object) StringDecryptor.decryptXorString(""));
        sendMessage(m);

        m.setKind((short) 151);
        sendMessage(m);
    }

    public void showNode(Node2 node) {
        new DocumentFacade(this).dropNode(node);
    }

    public void showPreferences() {
        SendDialog.open(this);
    }

    public void clearWorkspace(boolean a) {
        if (a) {
            appSettings.setPaths(StringDecryptor.decryptXorString(""),
                    StringDecryptor.decryptXorString(""),
                    StringDecryptor.decryptXorString(""),
                    StringDecryptor.decryptXorString(""),
                    StringDecryptor.decryptXorString(""));
            appSettings.save();
        }

        if (getDockPosition() != -1)
            applyDockPosition(-1);
        shutdown(true);
        ServerConfig.setSessionId(null);

    }

    /**
     * @param delay
     *            the delay to set
     */
    public void setRefreshDelay(int delay) {
        this.cacheLimit = delay;
    }

    public String getBoundsText() {
        return updateBounds(lastBounds);
    }

    private void installLookAndFeel() {
        if (Environment.usesDefaultLook())
            LookAndFeelFactory.installJideExtension();
        else
            LookAndFeelFactory.installJideExtension(0);
    }

    /**
     * Dispatches the given message to the tree view, if any.
     *
     * @param t
     *            the message to dispatch
     */
    public void sendMessage(TaskState t) {
        if (t != null)
            treeView.dispatchState(t);
    }

    /**
     * Save the layout data
     */
    public void saveLayout() {
        layoutMode = getController().getEdge();
        dockingManager.saveLayoutData();
    }

    public boolean isDockedMode() {
        return autoCollapse;
    }

    public void setPinned(boolean complete) {
        appSettings.showAllItems = complete;
        if (!complete) {
            selectDefaultNode();
            closeDialog();
        } else
            showDialog();
        refreshView();
    }

    private void initDockHelper() {
        if (!LicenseGate
                .isBasicLicensed())
            return;

        reminderDialog = dialogHost = ReminderDialog.getInstance(this, dockingFrameOwner);
    }

    public void selectDefaultNode() {
        Vector listed;
        if ((listed = new DocumentFacade(this).listIds(1, appSettings.showAllItems)).size() == 0) {
            openItem(new DocumentFacade(this).getSelected());
            return;
        }
        openItem((Node2) listed.get(0));
    }

    public JDialog findDialog(Node2 node) {
        node = getInitState().getModelRef()
                .resolveAlias(node);

        int i = 0;

        ArrayList<JDialog> dialogList = openDialogs;
        if (autoCollapse)
            dialogList = dockedDialogs;

        while (i < dialogList.size()) {
            JPanel som = (JPanel) dialogList.get(i)
                    .getContentPane();
            if (som instanceof JPanel && som.getComponent(0) instanceof FontUtils
                    && ((FontUtils) som.getComponent(0)).getNode().equals(node)) {
                return dialogList.get(i);
            }

            i++;
        }

        return null;
    }

    private void clearSelection() {
        hasPendingUpdate = false;
        clickedNode = null;
        pendingNode = null;
        currentFile = null;
        baseFolder = null;
    }

    public void copyNodeLink() {
        String msg = LocalizedStrings
                .getInstance()
                .getString(
                        StringDecryptor.decryptXorString(""));
        Launcher.showInfo(new DocumentFacade(this)
                .getCurrentPath(), msg);
    }

    public void reorderNodes() {
        clientSession.clearHistory();

        Vector listed = new DocumentFacade(this).listIds(layoutVersion, appSettings.showAllItems);

        // drop duplicates, keeping the first occurrence
        Vector reward = new Vector();
        for (Enumeration ch = listed.elements(); ch.hasMoreElements();) {
            Node2 node = (Node2) ch
                    .nextElement();
            if (reward.contains(node)) {
                continue;
            }
            reward.add(node);
        }

        Collections.reverse(reward);
        for (Enumeration ch = reward.elements(); ch.hasMoreElements();) {
            Node2 node = (Node2) ch
                    .nextElement();
            clientSession.getHistoryIndex(node);
        }
        navigator2.relayout();
    }

    public void setPanelState(short newState, boolean switchToDash) {
        if (newState == MapController.MODE_LIST)
            isDirty = switchToDash;

        short currentMode = treeView.getMapController().getMode();
        boolean done;

        if (newState == currentMode && newState != MapController.MODE_LIST) {
            return;
        }
        done = false;
        if (newState == MapController.MODE_LIST) {
            if (switchToDash) {
                DocumentManager docMgr = DocumentManager
                        .getInstance();
                done = docMgr.loadDocument(StringDecryptor
                        .decryptXorString(""));
            } else if (currentMode == MapController.MODE_LIST) {
                TaskState m;
                (m = new TaskState(null))
                        .setKind((short) 175);
                m.setPriority(newState);
                sendMessage(m);
                done = true;
            }
        }

        if (!done) {
            TaskState m;
            (m = new TaskState(null))
                    .setKind((short) 172);
            m.setPriority(newState);
            sendMessage(m);
        }

        actionHandler.updateButtons(newState);

        // keep track
        appSettings.setActiveMode(newState);
    }

    private void prepareNode(Node2 node,
                             boolean wakeup) {
        delayMillis = 50L;
        delayedNode = node;
        settleMillis = 200L;
        pendingNode2 = node;
    }

    public void focusEditor() {
        if (layoutManager == null)
            return;
        layoutManager.requestFocus();
    }

    public void applyPopupMode(boolean b) {
        dockingManager.setHeavyweightComponentEnabled(b);
        JPopupMenu
                .setDefaultLightWeightPopupEnabled(!b);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(!b);
        configurator.setOption(37, b);

        LocalizedStrings localMsg;
        localMsg = LocalizedStrings.getInstance();
        EventDispatcher th;

        th = EventDispatcher.getInstance();

        if (layoutManager != null) {
            layoutManager.detachContainer();
            treeView.removeListener(th);
            treeView.removeListener((EventSink) layoutManager);
            treeView.removeLayer((Renderable) layoutManager);
        }
        AutoCompleteField.setButtonTexts(
                localMsg.getString(StringDecryptor.decryptXorString("")),
                Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
        AutoCompleteField.setPrimaryButtonTexts(
                localMsg.getString(StringDecryptor.decryptXorString("")),
                Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
        AutoCompleteField.setExtraButton(null,
                Launcher.getRootDir() + StringDecryptor.decryptXorString(""),
                new AutoCompleteField.ExtraButtonListener() {
                    @Override
                    public void onButtonClick(JButton a, int index) {
                        new PageListPopup(treeView, a, MainFrame.this);
                    }
                });

        searchField = layoutManager = new AutoCompleteField(configurator);
        layoutManager.setCheckboxesVisible(false);
        layoutManager.setSearchEngine(activeView);
        layoutManager.setPanelVisible(false);
        layoutManager.setStartsWithMode(false);

        layoutManager.setRowIconPath(Launcher.getRootDir()
                + StringDecryptor.decryptXorString(""));
        layoutManager.setSearchOptions(new ItemCellRenderer(this, layoutManager));
        layoutManager.addKeyHandler((KeyHandler) menuModel);

        layoutManager.addKeyHandler(new MenuKeyHandler(this));

        treeView.addListener((EventSink) layoutManager);
        treeView.addLayer((Renderable) layoutManager);
        layoutManager.attachContainer(treeView);
        treeView.getModel().setSource(
                layoutManager.getActiveComponent());

        if (Launcher.isCloudHosted())
            layoutManager.setVisible(false);
        showFindDialog();

    }

	public boolean isQueueEmpty() {
		if (treeView.getPendingCount() == 0)
			return true;
		else
			return false;
	}

	public void setZoomLevel(int level) {
		appSettings.zoomLevel = this.dividerLocation = level;
	}

    @Override
    public void setBounds(int x, int y, int width, int height) {

        if (getExtendedState() != MainFrame.MAXIMIZED_BOTH || dividerState < 2)
            if (defaultBounds != null) {
                defaultBounds.x = x;
                defaultBounds.y = y;
                defaultBounds.width = width;
                defaultBounds.height = height;

            }
        // once maximized, only the first two calls reach the frame
        if (!isMaximized2() || dividerState < 2) {
            if (isMaximized2())
                busy2 = true;
            super.setBounds(x, y, width, height);
        }

        dividerState++;
    }

    public void restoreBounds(String b) {
        int x, y, w, h;

        StringTokenizer tkn;

        tkn = new StringTokenizer(b, StringDecryptor
                .decryptXorString(""));
        if (tkn.countTokens() != 4)
            return;

        x = Integer.parseInt(tkn.nextToken());
        y = Integer.parseInt(tkn.nextToken());
        w = Integer.parseInt(tkn.nextToken());
        h = Integer.parseInt(tkn.nextToken());

        setBounds(x, y, w, h);

        ScreenBounds.fitOnScreen(this, new Rectangle(x, y, w, h));

    }

    // handling of the node link
    public void sendNodeRequest(Node2 node) {
        Task doc;

        doc = new DocumentFacade(this).getAsset(node);
        showPage(doc);
    }

    /**
     * @return the search results panel
     */
    public SearchResultsPanel getDataStore() {
        return dataSource;
    }

    public DbSession getDataSource() {
        if (getInitState() == null)
            return null;
        return getInitState().getDatabase();
    }

    public String getWindowBoundsText() {
        return updateBounds(defaultBounds);
    }

    public boolean isMaximized2() {
        return maximized;
    }

    public void selectNode(Node2 item,
                           short selMode) {
        if (item == null) {
            item = currentItem;
            if (selMode == 70) {
                baseFolder = null;
            } else {

                if (baseFolder != null) {
                    item = baseFolder;
                }
            }

        } else if (selMode == 70)
            baseFolder = item;

        if (selMode == 70
                && configurator.selectionLayer != null)
            return;

        resetIdleTime();

        if (currentFile == null
                || (!currentFile.equals(item) && !treeView
                .isMapBusy() && appSettings.syncSelection)) {

            currentFile = item;
            prepareNode(currentFile, true);
        }
    }

    public void applyTheme(String theme) {
        appSettings.theme = theme;
        if (PlatformCheck.isEnabled()) {
            updateLicense(false);
            updateLicense(true);
        }

        for (int i = 0; i < openDialogs.size(); i++) {
            JPanel som = (JPanel) openDialogs.get(i)
                    .getContentPane();
            if (som instanceof JPanel && som.getComponent(0) instanceof FontUtils) {
                ((FontUtils) som.getComponent(0))
                        .refreshFonts();
            }
        }

        autoHideHandler.refreshFonts();

    }
	
	private JPanel contentPanel5;
	public static SettingsXml sessionManager;

	public static String defaultPath;
	
	public static String dataPath;

	private static final String defaultLayoutName = StringDecryptor.decryptXorString("");

	public static String defaultTitle;
	
	public boolean dirty3;

	private int frameRate;

	HintOverlay dividerController;

	private Vector<ID> dockables;

	private PanTool selectionHandler;

	int currentTab;

	public FileOpener mainListener;

	public static Settings instance;

	JSplitPane mainSplitPane;

	private static final String immutableShortcutArg = StringDecryptor.decryptXorString("");

	public static String helpPath;

	public static String currentMode;

	private Timer refreshTimer;

	private LayoutModel toolbar;

	private int delayMs;

	boolean altBehavior;

	static Messages resources;

	private SliderController dockingHelper;

	private HaloEffect nodeFactory;

	private int compactTabsWidth;

	JSplitPane splitPane;

	AreaMap contextRouter;

	private ThoughtEditorPanel dialogFactory2;

	private Node2 draggedFolder;

	private boolean maximizedFlag;

	ArrayList dockableList;

	private Timer autoSaveTimer;

	private BouncingLabel clipboardHandler;

	BalloonPlacer dirty2;

	private List<String> frameKeys;

	private boolean closing2;

	public BackupManager documentManager;
	/** The same backup manager under the name the 002_com callers use. */
	public BackupManager eventHub;

	private HintTab currentFrame;

	private HintTab layoutModel;

	private Node2 currentNode;

	private long lastSaveTime;

	private String activeFrameId;

	public InfoDialog aboutDialog;

	private ItemRowLayout cacheManager;

	private void initialize() {
		Messages messages = Messages.getInstance();
		createEditorPanel();
		entryPanel = new EntryPanel(this, EntryRegistry.getInstance());
		contentPanel4 = new ListPanel(this);

		mainListener = new FileOpener(this);
		treeView.setDropTarget(new java.awt.dnd.DropTarget(treeView, mainListener));

		displaySettings = configurator = treeView.getConfigurator();
		configurator.setOption(37, instance
				.isFlagSet());

		// read before the settings object is replaced
		final boolean openedImmutable = instance.restoreState;

		appSettings = settings = current = instance = preferences = new Settings(this);

		log.debug(StringDecryptor.decryptXorString(""));
		instance.load();

		if (!instance.isFirstLaunch()) {
			if (FileDialogs.isNativeMode()) {
				WindowsShell.setStartupShortcut(true);
			}
		}

		sessionManager = new SettingsXml(treeView.getConfigurator(), getDataSource());
		eventHub = documentManager = new BackupManager(this, treeView,
				sessionManager);
		documentManager.copyFiles(Launcher.getConfigPath(), Launcher.getDataDirPath());

		Font largeFont = FileDialogs.getDefaultFont((Window) this);
		if (largeFont != null) {
			log.info(StringDecryptor.decryptXorString("") + largeFont.getFontName());
			configurator.setFontName(largeFont.getFontName());
		}

		configurator.setTiming(6, (1000 / frameRate));

		treeView.register(mainListener);
		treeView.register(new ExtraButtonHandler(this));

		configurator.setLabel("");
		configurator.setSubtitle("");
		configurator.setTitle(StringDecryptor.decryptXorString(""));

		configurator.applyProperties();

		configurator.setOption(12, false);

		configurator.setOption(8, true);

		clipboardHandler = new BouncingLabel();
		treeView.register((Renderable) clipboardHandler);
		treeView.register((EventSink) clipboardHandler);

		this.nodeFactory = new HaloEffect();
		this.treeView.register((Renderable) this.nodeFactory);
		this.treeView.register((EventSink) this.nodeFactory);

		this.treeView.register(new PulseEffect());

		this.treeView.register(new ZoomTool());

		this.selectionHandler = new PanTool();
		this.treeView.register(this.selectionHandler);

		this.treeView.register(new LinkTool());
		this.treeView.register(new SelectTool());

		this.navigator2 = new ItemPanel();
		this.treeView.register((EventSink) this.navigator2);
		this.treeView.register((Renderable) this.navigator2);

		this.rowLayout = this.cacheManager = new ItemRowLayout();
		this.treeView.register((EventSink) this.cacheManager);
		this.treeView.register((Renderable) this.cacheManager);

		if (LicenseManager.isLegacyMode()) {
			Clock clock = new Clock();
			this.treeView.register(clock);
		}

		this.toolbar = new LayoutModel(this.configurator,
				StringDecryptor.decryptXorString("") + Launcher.getRootDir(),
				new InputFilter() {
					@Override
					public boolean accept(Node2 node) {
						return (!DocumentFacade.isVirtual(node));
					}
				});
		this.toolbar.setSelectable(true);
		this.toolbar.setCompact(false);
		this.toolbar.setRenderer(new ItemCellRenderer(this, this.toolbar));
		this.treeView.add(this.toolbar);
		this.treeView.register(this.toolbar);

		ImageLoader cache = new ImageLoader();
		this.treeView.setImageLoader(cache);

		HistoryNavigator history = new HistoryNavigator();
		this.treeView.register((EventSink) history);
		this.treeView.register((Renderable) history);

		this.treeView.register((EventSink) this.dirty2);
		this.treeView.register((Renderable) this.dirty2);

		initServices(openedImmutable);

		AutoCompletePopup.searchIcon = new ImageIcon(Launcher
				.getRootDir()
				+ StringDecryptor.decryptXorString(""));

		AutoCompletePopup.closeIcon = new ImageIcon(Launcher
				.getRootDir()
				+ StringDecryptor.decryptXorString(""));

		AutoCompletePopup.titlePrefix = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		AutoCompletePopup.modeOneSuffix = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		AutoCompletePopup.modeTwoSuffix = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		AutoCompletePopup.modeThreeSuffix = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		AutoCompletePopup.listTitle = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		AutoCompletePopup.pendingTitleSuffix = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		AutoCompletePopup.editTitle = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		LayoutModel.title = messages
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		this.activeView = new InstantSearchController(this);
		com.evnorex.personal.search.SearchListener.getInstance().setMainFrame(this);

		SliderController controller = new SliderController(configurator,
				this.treeView.getMapController());
		this.treeView.register((Renderable) controller);
		this.treeView.register((EventSink) controller);

		// Create itemPanel controller
		this.dockingHelper = new SliderController(configurator,
				3);
		this.dockingHelper.setItemPanel(this.navigator2);
		this.navigator2.setCallback(this.dockingHelper);

		this.treeView.register((Renderable) this.dockingHelper);
		this.treeView.register((EventSink) this.dockingHelper);

		this.menuModel = new com.evnorex.tooltip.SelectionFilter(this.treeView.getMapController());
		this.treeView.register((EventSink) this.menuModel);
		this.treeView.register((Renderable) this.menuModel);

		applyDisplayFlag(instance.isFlagSet());

		focusEditor();

		dockHelper = new WindowGroupFrame(this);
		dockHelper.addWindowListener(new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				Launcher.getMainFrame().onResult((Node2) null, true);
			}
		});
		
		dockHelper.addComponentListener(new ComponentListener() {
			@Override
			public void componentShown(ComponentEvent e) {
			}

			@Override
			public void componentResized(ComponentEvent e) {
				storeBounds(e.getComponent().getBounds());
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}

			@Override
			public void componentMoved(ComponentEvent e) {
				storeBounds(e.getComponent().getBounds());
			}

			private void storeBounds(Rectangle r) {
				lastBounds = new Rectangle(r);
				MainFrame.instance.windowState = MainFrame.this.updateBounds(lastBounds);
			}
		});

		UIManager.put(StringDecryptor.decryptXorString(""), BorderFactory
				.createEmptyBorder());

		this.splitPane = new ThemedSplitPane(
				JSplitPane.VERTICAL_SPLIT, true);
		this.splitPane.setOneTouchExpandable(true);
		dockHelper.setContentPane(this.splitPane);
		
		this.mainSplitPane = new ThemedSplitPane(
				JSplitPane.HORIZONTAL_SPLIT, true);
		this.mainSplitPane.setOneTouchExpandable(true);
		
		contentContainer = new JPanel();

		this.splitPane.setTopComponent(contentContainer);

		this.splitPane.setBottomComponent(this.mainSplitPane);
		this.mainSplitPane.setMinimumSize(new java.awt.Dimension(0, 0));
		this.splitPane.setResizeWeight(1.0);
		this.mainSplitPane.setResizeWeight(0.5);

		this.mainSplitPane.addComponentListener(new ComponentListener() {

			@Override
			public void componentHidden(ComponentEvent e) {
			}

			@Override
			public void componentShown(ComponentEvent e) {
			}

			@Override
			public void componentResized(ComponentEvent e) {
				if (autoCollapse) {
					int loc = splitPane.getDividerLocation();
					if ((loc + 10) >= splitPane.getMaximumDividerLocation()) {
						layoutModel.setText(defaultLayoutName);
					} else {
						layoutModel.setText(APP_NAME);
					}
				}
			}

			@Override
			public void componentMoved(ComponentEvent e) {
			}
		});

		EventDispatcher msgDisp = EventDispatcher.getInstance();
		this.treeView.register(msgDisp);
		
		this.hintOverlay = this.dividerController = new HintOverlay(this, Launcher
				.isNormalStart() ? 25 : 5);
		this.treeView.register((EventSink) this.dividerController);
		this.treeView.register((Renderable) this.dividerController);

		ActionCallback compactor = new ActionCallback() {
			@Override
			public void execute() {
				toggleLayout();
			}
		};

		if (instance.compactLayout) {
			this.layoutModel = new HintTab(defaultLayoutName,
					compactor, 0);
		} else {
			this.layoutModel = new HintTab(APP_NAME,
					compactor, 0);
		}

		this.treeView.register((EventSink) this.layoutModel);
		this.treeView.register((Renderable) this.layoutModel);

		if (Launcher.isNormalStart()) {
			ActionCallback linker = new ActionCallback() {
				@Override
				public void execute() {
					advanceWizard();
				}
			};

			int margin = this.layoutModel.getSize().width + 5;
			
			this.currentFrame = new HintTab(Launcher
					.getRootDir()
					+ StringDecryptor.decryptXorString(""), linker, margin);
			this.treeView.register((EventSink) this.currentFrame);
		}
		
		this.treeView.register((EventSink) this.contextRouter);
		this.treeView.register((Renderable) this.contextRouter);
		
		registerEditorListeners();
		setupKeyBindings();
		applyKeyBindings();

		instance.applyDefaults();

		dialogFactory2.updateReloadButton();
		
		WindowListener closeListener = new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if (Launcher.isShutdownDone())
							return;
						log.info((StringDecryptor.decryptXorString("")));
						Launcher.shutdownApp(true, true, false);
					}
				});
			}
		};

		addWindowListener(closeListener);
		dockHelper.addWindowListener(closeListener);
		
		if (Settings.isFirstRun()) {
			String message = messages
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			this.contextRouter.addItem(message, null, null, true, 50,
					configurator);
		}
	}

	public void setLayoutLocked(boolean locked) {
		this.autoHideHandler.setLocked(locked);
	}

	public static SettingsXml getSettingsStore() {
		return sessionManager;
	}
	
	public void disposeViews() {
		this.brainSession.getSession().clearOwner();
		
		autoHideHandler.stop();
		brainSession.backupDatabase();
	}
	
	public void pauseViews() {
		brainSession.saveDocumentAs();
	}

	private void initServices(boolean openedImmutable) {
		String enterpriseKey = resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String requestPath = resources
				.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

		updateLicense(openedImmutable);

		PathSettings.configure(enterpriseKey, requestPath, defaultPath, currentMode, dataPath, defaultTitle, helpPath);
	}

	public void saveNodeLabel(Node2 node) {
		String previousLabel = ensureFolder(node);
		if (previousLabel != null) {
			this.dockController.openFile(previousLabel);
		}
	}

	public void setSidebarVisible(boolean visible) {
		this.actionHandler.setVisible(visible);
		instance.sidebarShown = visible;
	}

	public void showMainView(boolean showReminder) {
		getToolbarController().setActive(true);
		this.actionHandler.refreshLayout(true);

		if (LicenseGate.isBasicLicensed() && !this.altBehavior) {
			this.altBehavior = true;
			Messages messages = Messages.getInstance();

			ImageIcon icon = new ImageIcon(createImage(1, 1));

			DockableFrame frame = createDockableFrame(messages
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
					StringDecryptor.decryptXorString(""), this.dockingFrameOwner,
					2);

			frame.setFrameIcon(icon);

			dockingManager.addFrame(frame);
		}

		if (showReminder && Launcher.getOpenCount(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))) == 0) {
			CommandAction.dispatchCommand(this, 707);
		}
	}

	public void toggleHelpDialog() {
		if (!ItemListPanel.isOpen()) {
			ItemListPanel.createDialog(this);
		} else {
			ItemListPanel.closeIfOpen();
		}
	}

	public void refreshViews() {
		brainSession.exportDocument();
	}

	public void clearInputMap() {
		this.treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
	}
	
	public boolean containsNode(Node2 node) {
		return this.getLayoutModel().getSelectionModel().contains(node);
	}

	private ClientSession graphModel;
	private int dialogMode;
	private SidePanel viewPanel = new SidePanel(this);
	public HomePageView bottomPanel;
	private int frameSpacing;
	private CalendarPanel calendarPanel;
	private Node2 currentNode2;
	public boolean busyFlag;
	private String statusText;
	public String currentFilePath;
	private String lastFilePath;
	private int columnCount;
	private JPanel contentPanel2;
	private DatabaseLoader brainSession;
	private Vector<ID> history;
	private ListPanel contentPanel4;
	private boolean advancing;
	private boolean loaded2;
	private boolean firstRun;
	private int frameIndex;
	private InstantSearchDialog dialogFactory;
	private boolean busy;
	private boolean ready2;
	int dividerPosition;
	private boolean swapped;
	private static final String DEFAULT_TITLE = StringDecryptor.decryptXorString("");
	private String lastMessage;
	JPanel contentPanel3;
	private String currentFilePath2;
	private static final int DEFAULT_LIMIT = 10;

	private void open(final String inputPath, boolean alert, boolean getScript) throws HeadlessException {
		long start = System.currentTimeMillis();
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));

		history.clear();
		frameIndex = -1;
		actionHandler.enableAll();
		if (appSettings.windowBounds != null) {
			lastBounds = parseBounds(appSettings.windowBounds);
			if (lastBounds.width < 1 || lastBounds.height < 1) {
				lastBounds = null;
			}
		}
		dividerLocation = appSettings.layoutMode;
		appSettings.load(inputPath, false, true);
		userSettings.addRecentBrain(inputPath, false);
		appSettings.restore();
		clientSession = graphModel = brainSession.getSession().getConfig();
		updateTitle();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		contentView.setMenusEnabled(true, true);
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		enableFtp();
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (Launcher.hasNoFileArg()) {
			brainSession.runScript(null);
		} else {
			String fileArg = Launcher.getFileArg();
			String url;
			if ((url = Launcher.getPendingUrl()) != null) {
				Launcher.setPendingUrl(null);
				Node2 node;
				if ((node = getInitState().getModel().findNode(url, false)) != null) {
					fileArg = node.toString();
				} else {
					Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(
							StringDecoder.decode("")));
				}
			}
			brainSession.runScript(fileArg);
		}

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (!firstRun) {
			log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
			treeView.setState(graphModel);
			log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
			treeView.rebuild();
		}
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		setSidebarVisible2(true);
		sendDefaultCommand();
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		ResumeTask task = ResumeTask.forFrame(this);
		RecoveryTask task2 = RecoveryTask
				.forFrame(this);
		if (task != null) {
			task.resume(getInitState().getRootNode());
		}
		if (task2 != null) {
			task2.start();
		}
		Database db = Database.getInstance(StringDecoder.decode(""));
		final com.evnorex.personal.cache.StartupLog pc = new com.evnorex.personal.cache.StartupLog(
				this);

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		activeView.attach(this, alert);
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (db != null) {
			File file = db.getFile();

			try {
				DocumentFacade df = new DocumentFacade(this);
				String path = String.valueOf(df.getCurrentValue()) + File.separator + file.getName();

				db.setAutoCommit(path, true);
				log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
				if (!db.isOpen()) {
					getScript = false;
					log.info(StringDecoder.decode("") + path);
				}
			} catch (Exception e) {
				log.error(StringDecoder.decode(""), e);
				bottomPanel.refresh();
			}
			if (alert) {
				pc.flush();
				pc.writeText(StringDecoder.decode("") + new Date()
						+ StringDecoder.decode(""));
				pc.closeCache(this);

				Notice n = new Notice(pc, this, 0, false,
						false);
				com.evnorex.personal.cache.actions.EventDispatcher d = com.evnorex.personal.cache.actions.EventDispatcher
						.getInstance();
				pc.writeText(StringDecoder.decode("") + n + StringDecoder.decode(""));
				d.dispatch(n);
			} else if (getScript) {
				runStartupChecks();
			}
		}

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (layoutManager != null) {
			layoutManager.setInputText(StringDecoder.decode(""));
		}

		if (dataSource != null) {
			dataSource.reset();
		}
		pc.flush();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		String msg = StringDecoder.decode("");
		HistoryStore store = HistoryStore.getInstance();
		if (store.size() > 0) {
			FileEntry[] liste = new FileEntry[store.size()];

			for (int i = 0; i < store.size(); i++) {
				liste[i] = store.get(i);
			}

			for (int i = 0; i < liste.length; i++) {
				FileEntry e = liste[i];
				if (e.getDate() == null) {
					String abs = e.getFile().getAbsolutePath();
					log.debug(StringDecoder.decode("") + abs);
					msg += abs + StringDecoder.decode("");
					store.add(new FileEntry(e.getFile(), new Date()));
				}
			}
		}
		msg.length();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));

		busy = true;
		EntryRegistry reg = EntryRegistry.getInstance();
		reg.addListener(this);
		busy = false;
		viewPanel.header.update();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		contentPanel4.connect();
		scheduleRefresh();
		NodeIconRenderer.clearCaches();
		autoHideHandler.reset();
		com.evnorex.common.model.ThoughtImporter.clearSharedLists();
		activeView.refresh();
		DocumentManager.getInstance().clearCurrent();
		refreshRepeatedly();
		dialogFactory2.registerListeners();
		installLookAndFeel();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (appSettings.showTips && !busyFlag) {
			TipDialog.openTip(this);
			busyFlag = true;
		}

		log.info(StringDecoder.decode(""));
		openPath(appSettings.getStartPath(), true);
		log.info(StringDecoder.decode(""));

		if (Launcher.isServerMode()) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					MainFrame.this.startSession();
				}
			});
		}
		com.evnorex.common.events.ListenerRegistry.register(this);
		if (appSettings.delayedRefresh && closing2) {
			closing2 = false;
			final java.util.Timer tim = new java.util.Timer();
			tim.schedule(new TimerTask() {
				private boolean armed = false;

				@Override
				public void run() {
					if (armed) {
						refreshPanel();
						tim.cancel();
					}
					if (clickedNode != null) {
						armed = true;
					}
				}
			}, 100L, 100L);

		} else if (appSettings.restrictedMode) {
			ready = false;
			layoutModel.showPath(Launcher.getRootDir() + StringDecoder.decode(""));
			String temp = MainFrame.dockingManager.getFirstFrameKey();
			while (temp != null) {
				frameKeys.add(temp);
				MainFrame.dockingManager.setFrameUnavailable(temp);
				temp = MainFrame.dockingManager.getNextFrame(temp);
			}
		} else {
			ready = true;
		}
	}

	public void openFile(String path) {
		openFile(path, false);
	}

	@Override
	public void addInitListener(DocumentFacade.InitListener e) {
		((ArrayList) initListeners).add(e);
	}

	public void setTitle2(String title) {
		lastMessage = title;
	}

	public int getLayoutMode() {
		return dividerLocation;
	}

	public void renameCurrentFile() {
		LocalizedStrings resources = LocalizedStrings.getInstance();
		if (BackupState.isLocked()) {
			Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode("")));
			return;
		}
		DocumentFacade df = new DocumentFacade(this);
		String currentFile = df.getLastKey();
		String itemName = (String) Launcher.askInputDialog(resources
				.getStringWithoutMnemonic(StringDecoder.decode("")), resources
				.getStringWithoutMnemonic(StringDecoder.decode("")),
				JOptionPane.QUESTION_MESSAGE, null, currentFile);
		if (TextUtil.isEmpty(itemName)) {
			return;
		}
		itemName = itemName.trim();
		// rename file.
		String newName = PathUtil.sanitizeName(itemName);
		df.removeByName(newName);
		closeSession(false, false);
		this.contentView.setMenusEnabled(false, false);
		String currentPath = appSettings.getCurrentPath();

		String oldDataPath = currentPath.substring(0, currentPath.length() - 6)
				+ StringDecoder.decode("");
		String parentDir = new File(currentPath).getParentFile().getAbsolutePath();
		String newPath = parentDir + StringDecoder.decode("") + newName
				+ StringDecoder.decode("");
		String newDataPath = parentDir + StringDecoder.decode("") + newName
				+ StringDecoder.decode("");

		boolean success = false;
		File dataFile = new File(oldDataPath);
		if (FileUtil.moveFile(dataFile, new File(newDataPath))) {
			if (FileUtil.relocate(new File(currentPath), new File(newPath))) {
				success = true;
				appSettings.renameEntry(dataFile, new File(newDataPath));
				appSettings.setRecentIndex(0);
			} else {
				FileUtil.moveFile(new File(newDataPath), dataFile);
				Launcher.showAlert(resources
						.getStringWithoutMnemonic(StringDecoder.decode("")));
			}
		} else {
			try {
				FileUtils.copyFile(new File(newDataPath), dataFile);
				FileUtils.deleteDirectory(new File(newDataPath));
			} catch (IOException e) {
				log.error(StringDecoder.decode(""), e);
			}
			df.removeByName(currentFile);
			Launcher.showAlert(resources
					.getStringWithoutMnemonic(StringDecoder.decode("")));
		}
		if (!success) {
			newPath = currentPath;
		}

		openFile(newPath);
	}

	public void refreshAutoHide() {
		showFrameLater(currentFilePath);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				autoHideHandler.refresh();
				if (dockingManager.isAutohideShowingInProgress()) {
					new Thread() {
						@Override
						public void run() {
							try {
								Thread.sleep(300L);
							} catch (Exception ignored) {
							}
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									autoHideHandler.refresh();
								}
							});
						}
					}.start();
				}
			}
		});
	}

	// Records a visited node; the history keeps at most 100 entries.
	private void pushHistory(Node2 r) {
		if (!advancing) {
			if (frameIndex == -1 || !r.equals(history.elementAt(frameIndex))) {
				history.setSize(frameIndex + 1);
				((Vector) history).add(r);
				if (history.size() > 100) {
					history.remove(0);
					frameIndex--;
				}
				frameIndex++;
			}
		}
		advancing = false;
	}

	public void lockView() {
		contentView.setMenusEnabled(false, true);
		getEditorPane().getSettings().editable = false;
	}

	public ThoughtEditorPanel getPropertiesDialog() {
		return dialogFactory2;
	}

	public boolean checkPassword(int mode, String path) {
		String t = resources.getStringWithoutMnemonic(StringDecoder.decode(""));
		t = resources.replaceText(t, StringDecoder.decode(""), path);
		t += StringDecoder.decode("") + resources.getStringWithoutMnemonic(StringDecoder.decode(""));
		int i = Launcher.askYesNo(t,
				Launcher.getAppTitle(), JOptionPane.YES_NO_OPTION);
		if (i == JOptionPane.YES_OPTION) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isReady2() {
		return ready;
	}

	public String getWorkingDirectory() {
		String path = appSettings.getCurrentPath();
		if (!TextUtil.isEmpty(path)) {
			File f = new File(path).getParentFile();
			if (f != null && f.exists()) {
				path = f.getAbsolutePath();
			} else {
				path = BackupState.getDefaultDirectory();
			}
		} else {
			path = BackupState.getDefaultDirectory();
		}
		return path;
	}

	private void setupKeyBindings() {
		InputMap imap = (InputMap) UIManager.get(StringDecoder.decode(""));

		KeyStroke s1 = KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0);
		KeyStroke s2 = KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0);
		imap.remove(s1);
		imap.remove(s2);
		InputMap imap2 = treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap amap2 = treeView.getActionMap();
		bindActions(imap2, amap2);
	}

	public void showProperties() {
		Thought page = graphModel
				.getCurrentPage();
		if (getEditorPane().getSettings().currentSelection != null) {
			if (!getEditorPane().getSettings().currentSelection.getItem().getId().equals(page.getId())) {
				page = getEditorPane().getSettings().currentSelection.getItem();
			}
		}
		String text = page.getTitle();

		SearchEngineDialog.prompt(this, text);
	}

	public void shutdown(final boolean swap) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				timeStartup();
				if (swap) {
					setVisible(false);
					Launcher.showWelcome();
				}
			}
		}).start();
	}

	public Node2 getSelectedNode() {
		Node2 a;
		if ((a = ContextMenus.getSelected()) != null) {
			return a;
		}
		return getCurrentSelection();
	}

	private void showFindDialog() {
		if (dialogFactory != null) {
			treeView.removeListener(this.dialogFactory);
		}
		dialogFactory = new InstantSearchDialog(treeView,
				StringDecoder.decode(""), this);
		this.dialogFactory.setSearcher(this.activeView, this.dialogMode);
		treeView.addListener(this.dialogFactory);
		dialogFactory
				.setRenderer(new ItemCellRenderer(this,
						dialogFactory.getSuggestionList()));
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public void updateSelection(Thought page) {
		if (page == null) {
			return;
		}
		if (frameIndex == -1 || !page.getId().equals(clickedNode)) {
			if (currentNode2 != null && currentNode2.equals(page.getId())) {
				return;
			}

			TaskState inputPromptResult;
			(inputPromptResult = new TaskState(null))
					.setSource(page);
			inputPromptResult.setKind((short) 52);
			sendMessage(inputPromptResult);
			currentNode2 = page.getKey();
		}
	}

	private void expandSelected() {
		DocumentFacade df = new DocumentFacade(this);
		Vector toExpand = new Vector();
		Iterator items = df.getItems().iterator();
		while (items.hasNext()) {
			Thought n = (Thought) items.next();
			String seq = null;
			Attribute2 a = n.getAttribute(StringDecoder.decode("")).get(StringDecoder.decode(""));
			if (a != null) {
				seq = (String) a.getValue();
			}
			String arc = null;
			a = n.getAttribute(StringDecoder.decode("")).get(StringDecoder.decode(""));
			if (a != null) {
				arc = (String) a.getValue();
			}
			if (!TextUtil.isEmpty(arc) && TextUtil.isEmpty(seq)) {
				toExpand.add(n);
				toExpand.addAll(df.getChildItems(n.getKey(), true));
			}
		}
		Iterator children = toExpand.iterator();
		while (children.hasNext()) {
			Thought n = (Thought) children.next();
			onResult(n.getKey(), true);
		}
	}

	private void swapViews() {
		if (!FileDialogs.isNativeMode()) {
			return;
		}
		if (swapped) {
			com.evnorex.personal.listener.system.WindowsShell.setWindowHotKey(
					this, (char) (0));
			com.evnorex.personal.listener.system.WindowsShell.setWindowHotKey(
					dockHelper, (char) (1));
		} else {
			com.evnorex.personal.listener.system.WindowsShell.setWindowHotKey(
					dockHelper, (char) (0));
			com.evnorex.personal.listener.system.WindowsShell.setWindowHotKey(
					this, (char) (1));
		}
	}
    private BackupScheduler syncTask;
    public static EditLiveSpellChecker licenseManager;
    private boolean idleCheckPending;
    public HomePageView contentPanel;
    public boolean closing;
    private long last;
    private boolean restoring;
    private Rectangle savedBounds2;
    public static final int DEFAULT_WIDTH = 800;
    private long idleInterval;
    AreaMap contextRouter2;
    private boolean pendingOpen;
    private long startTime;
    boolean dockedMode;
    BackupState backupState;
    private Node2 previousNode;
    boolean frameReady;
    ArrayList pendingItems;
    public static final int DEFAULT_HEIGHT = 600;
    public boolean dirty;
    private Timer idleTimer;
    private boolean frameClosed;
    private boolean frameLocked;
    private int zoomFactor;
    private Node2[] folderList;
    private static final String RESOURCE_NAME = StringDecryptor.decryptXorString("");
    private Node2 activeNode;
    private Node2 homeNode;
    public static boolean startupComplete;
    JPanel sidePanel;
    private HintOverlay hintOverlay;
    private String pendingUrl;
    boolean refreshPending;

    public void openFile(String file, boolean skipValidationChecks) {
        LocalizedStrings resources = LocalizedStrings.getInstance();
        if (!skipValidationChecks && DocumentFacade.isValidName(file)) {
            String test2 = StringDecryptor.decryptXorString("");
            test2 = resources.getStringWithoutMnemonic(test2);
            String url = PathUtil.normalize(PathUtil.toUrl(new File(file)));
            String test3 = StringDecryptor.decryptXorString("");
            test2 = test2.replaceAll(test3, url);
            Launcher.showAlert(test2);
            return;
        }
        if (TextUtil.isEmpty(file)) {
            String path = appSettings.getLastDirectory();
            if (!TextUtil.isEmpty(path)) {
                File origin = new File(path);
                if (origin.getParentFile() != null) {
                    path = origin.getParentFile().getAbsolutePath();
                } else {
                    path = BackupState.defaultDirectory();
                }
            } else {
                path = BackupState.defaultDirectory();
            }
            String title = StringDecryptor.decryptXorString("");
            title = resources.getStringWithoutMnemonic(title);
            String description = StringDecryptor.decryptXorString("");
            description = resources.getStringWithoutMnemonic(description);
            file = FileDialogs.chooseFile(getActiveFrame(), title, path, description);
            if (file == null || !new File(file).exists()) {
                contentPanel.refresh();
                return;
            }
        }

        if (file.toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
            if (!LicenseGate.isLicenseValid()) {
                Launcher.showAlert(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                contentPanel.refresh();
                return;
            }
            // companion file next to the selected one, with another extension
            String path = file.substring(0, file.length() - 4) + StringDecryptor.decryptXorString("");
            File f = new File(path);
            if (!f.exists()) {
                String question = StringDecryptor.decryptXorString("");
                question = resources.getStringWithoutMnemonic(question);
                String title = StringDecryptor.decryptXorString("");
                title = resources.getStringWithoutMnemonic(title);
                int answer = Launcher.askYesNo((Object) question, title, 0);
                if (answer != 0) {
                    contentPanel.refresh();
                    return;
                }
                String pathf = file;
                file = path;
                contentView.setMenusEnabled(false, false);
                if (!loadBrain(file, false, false, true)) {
                    contentView.setMenusEnabled(false, true);
                    contentPanel.refresh();
                    log.error(StringDecryptor.decryptXorString(""));
                    return;
                }
                open(file, false, false);
                new com.evnorex.personal.brainfile.FileImporter(this).startImport(pathf, graphModel.getCurrentUrl(), true, false);
                contentPanel.refresh();
                return;
            }
            String question = StringDecryptor.decryptXorString("");
            question = resources.getStringWithoutMnemonic(question);
            String title = StringDecryptor.decryptXorString("");
            title = resources.getStringWithoutMnemonic(title);
            int answer = Launcher.askYesNo((Object) question, title, 0);
            if (answer != 0) {
                contentPanel.refresh();
                return;
            }
            file = path;
        }

        if (file.toLowerCase().endsWith(StringDecryptor.decryptXorString("").toLowerCase())) {
            String title = StringDecryptor.decryptXorString("");
            title = resources.getStringWithoutMnemonic(title);
            String target = FileDialogs.showOpenDialog(getActiveFrame(), title, getWorkingDirectory());
            if (target == null) {
                return;
            }
            PackageInstaller task = new PackageInstaller(null);
            if ((file = task.installFrom(target, new File(file), true)) == null) {
                contentPanel.refresh();
                return;
            }
        }

        if (!file.toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
            file += StringDecryptor.decryptXorString("");
        }
        File f = new File(file);
        if (!f.exists()) {
            String title = StringDecryptor.decryptXorString("");
            title = resources.getStringWithoutMnemonic(title);
            String textFormat = StringDecryptor.decryptXorString("");
            textFormat = resources.getStringWithoutMnemonic(textFormat);
            String text = resources.replaceText(textFormat, StringDecryptor.decryptXorString(""), file);
            if (Launcher.askYesNo((Object) text, title, 2) == 0) {
                appSettings.addRecent(file);
                contentPanel.reload();
            }
            contentPanel.refresh();
            return;
        }

        int splitIndex = file.toLowerCase().lastIndexOf(
                StringDecryptor.decryptXorString(""));
        if (splitIndex != -1) {
            String file1 = file.substring(0, splitIndex);
            file1 += StringDecryptor.decryptXorString("");
            File origin1 = new File(file1);
            if (!origin1.exists() && !PackageInstaller.relocateSingleArchive(f)) {
                Launcher.showAlert(resources
                        .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
            }
        }
        loadBrainInBackground(file, false, true, false);
    }

    public void openNextDocument() {
        if (!hasNextTab()) {
            return;
        }
        advancing = true;
        frameIndex++;
        Node2 node = (Node2) history.elementAt(frameIndex);
        openItem(node);
        checkMaximizedFrames();
    }

    private void timeStartup() {
        if (brainSession != null) {
            contentPanel.showMessage(brainSession.getLastPath());
        }

        long start = System.currentTimeMillis();
        if (!closeSession(false, true)) {
            return;
        }
        long end = System.currentTimeMillis();
        log.info(StringDecryptor.decryptXorString("") + (end - start));
        contentView.setMenusEnabled(false, true);
    }

    private void createEditorPanel() {
        treeView = new GameBoard();
        treeView.setCompact(false);
        treeView.setInteractive(false);
        treeView.getMapController().setAutoLayout(true);
        contentPanel2.add(treeView, StringDecryptor.decryptXorString(""));
        contentPanel2.setMinimumSize(new Dimension(200, 250));
    }

    public void refreshRepeatedly() {
        new Thread() {
            @Override
            public void run() {
                int count = 0;
                while (count < 20) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                    focusEditor();
                    count++;
                }
            }
        }.start();
    }

    public Rectangle parseBounds(String text) {
        Rectangle bounds = new Rectangle();
        StringTokenizer tokens = new StringTokenizer(text, StringDecryptor.decryptXorString(""));
        if (tokens.countTokens() != 4) {
            log.error(StringDecryptor.decryptXorString(""));
            return bounds;
        }
        bounds.x = Integer.parseInt(tokens.nextToken());
        bounds.y = Integer.parseInt(tokens.nextToken());
        bounds.width = Integer.parseInt(tokens.nextToken());
        bounds.height = Integer.parseInt(tokens.nextToken());
        return bounds;
    }

    public void closeDialogs() {
        while (openDialogs.size() > 0) {
            JDialog dlg = openDialogs.remove(0);
            dlg.setVisible(false);
            dlg.dispose();
        }
    }

    protected static DockableFrame createDockableFrame(String key, String title, java.awt.Component frameComponent, int index) {
        DockableFrame frame = new DockableFrame(key) {
            @Override
            public void setKey(String key) {
                super.setKey(key);
                super.setTitle(key);
                super.setTabTitle(key);
            }
        };
        frame.setInitMode(4);
        frame.setInitSide(2);
        frame.setInitIndex(index);
        frame.setAvailableButtons(30);
        frame.setPreferredSize(new Dimension(100, 100));
        frame.add(frameComponent);
        return frame;
    }

    public boolean isMaximizedWindow() {
        return maximized;
    }

    /** Whether the window system shows the frame maximized now. */
    public boolean isInFullScreen() {
        return (getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH;
    }

    public void applyMaximized(boolean maximized, Point position) {
        this.maximized = maximized;
        if (maximized) {
            Rectangle bounds = ScreenUtils.boundsAt(position);
            bounds.x = -1;
            bounds.y = -1;
            bounds.height += 2;
            bounds.width += 2;
            setMaximizedBounds(bounds);
            setExtendedState(getExtendedState() | Frame.MAXIMIZED_BOTH);
        } else {
            setExtendedState(Frame.NORMAL);
        }
    }

    public void resetLayout() {
        autoHideHandler.setEnabled(false);
        dialogFactory2.saveEdits();
    }

    public void showAboutDialog() {
        String title = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        LocalizedStrings strings = LocalizedStrings.getInstance();
        title = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        String question = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        if (Launcher.askYesNo((Object) question, title, 2) == 0) {
            new DocumentFacade(this).flushAll();
        }
    }

    public EntryPanel getNavigatorModel() {
        return entryPanel;
    }

    private void createNewDocument() {
        String path = new DocumentFacade(this).getCurrentPath();
        File origin = new File(new File(path).getParentFile(),
                StringDecryptor.decryptXorString(""));
        try {
            origin.createNewFile();
        } catch (IOException cause) {
            log.error(StringDecryptor.decryptXorString(""), cause);
            return;
        }

        path = path.substring(0, path.lastIndexOf(StringDecryptor.decryptXorString("")));
        openFile(path, true);
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
    }

    private void moveCursorAway() {
        try {
            Robot robo = new Robot();
            robo.mouseMove(5000, 5000);
        } catch (AWTException e) {
        }
    }

    private void updateLicense(boolean forceReload) {
        if (!LicenseGate.isBasicLicensed()) {
            forceReload = false;
        }

        try {
            String path = FileIndex.pathFor(appSettings.indexPath);
            File file = new File(path);
            if (forceReload && file.exists()) {
                if (licenseManager == null) {
                    licenseManager = new EditLiveSpellChecker(file);
                }
                licenseManager.addChangeListener(this);
                SpellingRegistry.register(licenseManager);
            } else {
                SpellingRegistry.unregister();
            }
            onResult((Node2) null, false);
        } catch (Exception cause) {
            log.error(StringDecryptor.decryptXorString(""), cause);
        }
    }

    public DatabaseLoader getDocumentSession() {
        return brainSession;
    }

    public void showOptionsDialog() {
        NewLinkDialog dialog = new NewLinkDialog(this);
        dialog.bindEscapeKey();
    }

    public void setBusy(boolean b) {
        if (b && !busy) {
            busy = b;
            prepareNode(selectedNode, false);
        }
        busy = b;
    }

    public Frame getActiveFrame() {
        if (autoCollapse) {
            return dockHelper;
        }
        return this;
    }

    public void promptOpenFile() {
        String file, start = getWorkingDirectory();
        if (!TextUtil.isEmpty(file = PathPickerDialog.pick(this, start))) {
            loadBrainInBackground(file, true, false, true);
        }
    }

    public void resetIdleTime() {
        last = 0L;
    }

    public void enableFastIdleCheck() {
        idleInterval = 50L;
        idleCheckPending = true;
    }

    @Override
    public void applyDockPosition(int position) {
        if (isDockedMode()) {
            return;
        }

        if (!closing && !Launcher.isServerMode() && FileDialogs.isNativeMode()) {
            // move the window hot key to whichever frame stays visible
            if (position == -1) {
                WindowsShell.setWindowHotKey(super.getController(), '\0');
                WindowsShell.setWindowHotKey(this, '\u0001');
            } else {
                WindowsShell.setWindowHotKey(this, '\0');
                WindowsShell.setWindowHotKey(super.getController(), '\u0001');
                if (getController().getEdge() == -1) {
                    savedBounds2 = new Rectangle(defaultBounds);
                }
            }
        }

        if (position == -1 && savedBounds2.width != 0 && savedBounds2.height != 0) {
            setVisible(false);
            super.applyDockPosition(position);
            setBounds(savedBounds2);
            setVisible(true);
        } else {
            super.applyDockPosition(position);
        }
    }

    public void applyActionMap() {
        treeView.setActionMap(getActionHandler().getActionMap());
    }

    public void advanceWizard() {
        if (!autoCollapse) {
            return;
        }
        if (!dockedMode) {
            switch (treeView.getMode()) {
                case 0:
                    treeView.setMode(1);
                    switchContentPane(false);
                    break;
                case 1:
                    if (treeView.containsLayer((Renderable) currentFrame)) {
                        dividerController.shiftHorizontal(currentFrame.getSize().width * -1);
                        treeView.removeLayer((Renderable) currentFrame);
                    }
                    setZoomLevel(splitPane.getDividerLocation());
                    setDialogsVisible(true);
                    setSplitMode(false);
                    restoreLayout();
                    return;
                default:
                    break;
            }
            return;
        }

        switch (treeView.getMode()) {
            case 0:
                treeView.setMode(1);
                switchContentPane(false);
                break;
            case 1:
                treeView.setMode(2);
                break;
            case 2:
                treeView.setMode(3);
                break;
            case 3:
                setZoomLevel(splitPane.getDividerLocation());
                setSplitMode(false);
                restoreLayout();
                return;
            default:
                break;
        }
    }

    public void runInBackground() {
        new Thread() {
            @Override
            public void run() {
                ImportThread importer = new ImportThread(resources
                        .getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                        resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), -1);
                importer.runOnEventThread();
                int count = new DocumentFacade(MainFrame.this).countFor(importer);
                String text = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
                text = resources.replaceText(text,
                        StringDecryptor.decryptXorString(""),
                        count + "");
                Launcher.showAlert(text);
            }
        }.start();
    }

    public FontUtils getToolbarController() {
        return autoHideHandler;
    }

    public Node2[] getOpenDocuments() {
        return folderList;
    }

    public JDialog findDialogFor(Relation relation) {
        ArrayList<JDialog> reference = openDialogs;
        if (autoCollapse) {
            reference = dockedDialogs;
        }
        int index = 0;
        while (index < reference.size()) {
            JDialog dialog = reference.get(index++);
            JPanel tmp = (JPanel) dialog.getContentPane();
            if (tmp instanceof LinkEditorPanel) {
                LinkEditorPanel deditor = (LinkEditorPanel) tmp;
                if (deditor.getCurrentItem().matches(relation)) {
                    return reference.get(index - 1);
                }
            }
        }
        return null;
    }

    /** The open dialog that edits the link (a LinkEditPanel), or null. */
    public JDialog findDialog(com.evnorex.model.Link2 link) {
        ArrayList<JDialog> reference = autoCollapse ? dockedDialogs : openDialogs;
        for (int i = 0; link != null && i < reference.size(); i++) {
            if (reference.get(i).getContentPane() instanceof com.evnorex.personal.view.dialogs.LinkEditPanel
                    && link.equals(((com.evnorex.personal.view.dialogs.LinkEditPanel) reference.get(i).getContentPane()).getLink())) {
                return reference.get(i);
            }
        }
        return null;
    }

    public boolean closeSession(boolean closing, boolean reopenBrowser) {
        if (brainSession == null) {
            return false;
        }

        if (BackupState.isRunning()) {
            Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
            return false;
        }

        dialogFactory2.pageView.flush();
        CommandAction.updateAllEnabled();
        clearSelection();
        SyncJob.resetMode();
        if (loading) {
            workerThread.interrupt();
        }
        closeDialogs();
        disposeDialogs();
        ListenerRegistry.unregister(this);
        CacheManager.getInstance().reset();
        ContextMenus.setSelection(null);
        if (FileDialogs.isNativeMode()) {
            SyncWatcher.cleanTempFiles();
        }

        if (treeView.getMapController().getMode() == MapController.MODE_LIST) {
            DocumentManager manager = DocumentManager.getInstance();
            manager.save(StringDecryptor.decryptXorString(""), true);
        }
        DocumentManager.reset();
        SyncJob.stopSync(MainFrame.this);
        if (closing) {
            log.info(StringDecryptor.decryptXorString(""));
            resetLayout();
            log.info(StringDecryptor.decryptXorString(""));
            brainSession.closeDatabase(true);
            log.info(StringDecryptor.decryptXorString(""));
            return true;
        }
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        closeProject();
                    }
                });
            } catch (InvocationTargetException cause) {
                log.error(StringDecryptor.decryptXorString(""), cause);
            } catch (InterruptedException cause) {
                log.error(StringDecryptor.decryptXorString(""), cause);
            }
        } else {
            closeProject();
        }

        brainSession.closeDatabase(false);
        resetListeners();

        if (reopenBrowser) {
            contentPanel.reload();
            contentPanel.refresh();
        }
        return true;
    }

    public boolean hasOpenDialogs() {
        if (openDialogs.size() > 0) {
            return true;
        }
        return false;
    }

    private void setActiveDocument(Node2 node) {
        activeNode = node;
        dialogFactory2.loadThought(node);
        viewPanel.setNode(node);
        calendarPanel.setSelected(node);
    }

    public HintOverlay getHintOverlay() {
        return hintOverlay;
    }

    public boolean hasSession() {
        if (brainSession != null && brainSession.getKernel() != null) {
            return true;
        }
        return false;
    }

    public void showMessage(String text, boolean message) {
        if (!message) {
            Launcher.showAlert(text);
        } else {
            showLink(text);
        }
    }

    private void checkMaximizedFrames() {
        Iterator iter = dockingManager.getAllFrameNames().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            if (dockingManager.getFrame(key).isMaximized()) {
                scheduleRefresh();
                return;
            }
        }
    }

    @Override
    public String getKey() {
        if (brainSession.getSession() == null) {
            return null;
        }
        return brainSession.getSession().getKey();
    }

    public void runIntegrityCheck() {
        if (Launcher.askYesNo((Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), 0)
                != 0) {
            return;
        }
        getTagManager().loadTagsInThread();
    }

    public void showSystemWarning() {
        Launcher.shutdownApp(true, true, true);
    }

    public void openPath(String path, boolean load) {
        logNavigation(path, 5000, load);
    }

    public void shutdownTasks() {
        hideController();
        if (syncTask != null) {
            syncTask.cancelSchedule();
        }
    }

    private void copyConfigFiles() {
        DocumentFacade manager = new DocumentFacade(this);
        File config = new File(manager.getCurrentValue(),
                StringDecryptor.decryptXorString(""));
        if (!config.exists()) {
            File template = null;
            if (FileDialogs.isEmbeddedMode()) {
                template = new File(Launcher.getRootDir(),
                        StringDecryptor.decryptXorString(""));
            } else {
                template = new File(Launcher.getRootDir(),
                        StringDecryptor.decryptXorString(""));
            }
            if (template.exists()) {
                FileUtil.copyFile(template.getAbsolutePath(), config
                        .getAbsolutePath());
            } else {
                log.error(StringDecryptor.decryptXorString(""));
            }
        }
    }

    private void updateTitle() {
        String key = new DocumentFacade(this).getLastKey();
        String name = key + StringDecryptor.decryptXorString("")
                + Launcher.getAppTitle();

        setTitle(name);
        dockHelper.setTitle(key);
    }

    public void disposeDialogs() {
        while (dockedDialogs.size() > 0) {
            JDialog dial = dockedDialogs.remove(0);
            dial.setVisible(false);
            dial.dispose();
        }
    }

    private void clearActiveDocument() {
        displayNode((Node2) null);
        setActiveDocument((Node2) null);
    }

    public void addDialog(JDialog dialog) {
        if (autoCollapse) {
            dockedDialogs.add(dialog);
        } else {
            openDialogs.add(dialog);
        }
    }

    public void showDocumentPreview(Node2 node) {
        if (node == null) {
            clipboardHandler.setItem((Thought) null);
        } else {
            clipboardHandler.setItem(new DocumentFacade(this).findOrCreate(node, false, false));
        }
    }

    public CalendarPanel getCalendarPanel() {
        return calendarPanel;
    }
  private String frameIdCards;

  private boolean loaded;

  private ActionMap actionMap;

  private boolean busy3;

  private String currentKey;

  private KeyStrokeFormatter actionRegistry;

  private long lastActivityTime;

  private final long pollIntervalMs;

  private long idleStartTime;

  private ItemListPanel navigator;

  String activeFrameName;

  private final int maxRecent;

  private final int defaultDividerPos;

  private String statusTip;

  boolean dividerLocked;

  /** Whether the divider of the main split pane is locked in place. */
  public boolean isDividerLocked() {
    return dividerLocked;
  }

  private String currentFrameKey;

  private Node2 defaultNode;

  private JDialog activeDialog;

  private final long fadeDelayMs;

  private boolean collectingStats;

  private static final String defaultTitle2 = StringDecryptor.decryptXorString("");

  public String lastFrameKey;

  private ArrayList<ID> recentNodes;

  private boolean splitMode;

  private boolean loadInProgress;

  private static final String standardLayoutName = StringDecryptor.decryptXorString("");

  private final boolean readOnly;

  public MainFrame() {
    activeInstance = this;

    brainSettings = userSettings = new UserSettings(this);
    userSettings.loadPreferences();
    cacheLimit = 500;
    delayMs = 2000;
    minLevel = 100;
    lineLimit = 100;
    dialogMode = 50;
    readOnly = false;
    frameRate = 30;
    contentView = new AppMenuBar(this);
    menuBar = contentView;
    actionHandler = new MainToolbar(this);
    toolbarActions = mainToolbar = actionHandler;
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

    TaskQueue.setRegistry(new MainViewBridge(this));

    Task.setClock(new MainViewBridge(this));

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
      instance = current;
    }
    if (instance == null) {

      current = instance = preferences = new Settings(null);
      instance.initialize();
    }
    appSettings = settings = instance;

    log.info(StringDecryptor.decryptXorString(""));

    this.contentPanel3 = new JPanel();

    this.contentPanel2 = new JPanel(new BorderLayout());

    this.homePageView = this.contentPanel = this.bottomPanel = new HomePageView(this);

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

    calendarPanel = dockingFrameOwner = new CalendarPanel(this);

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
  protected void onBoundsChanged(int x, int y, int width, int height) {

    // Keep the last normal bounds; skip while maximized with the divider state settled.
    if (this.getExtendedState() == MAXIMIZED_BOTH && dividerState >= 2 || defaultBounds == null) {

      return;
    }
    defaultBounds.x = x;
    defaultBounds.y = y;
    defaultBounds.width = width;
    defaultBounds.height = height;
  }

  /** Brings the search results frame forward. */
  public void showSearchTab() {
    showFrameLater(searchFrameKey);
  }

  public void showFrameLater(final String key) {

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
      dockHelper.setBounds(aBounds);

      // Switch components
      dockingManager.getWorkspace().remove(contentPanel2);
      dockingManager.getWorkspace().add(contentContainer);

      splitPane.setTopComponent(contentPanel2);

      contentPanel5.remove(dialogFactory2);
      editorPanel.remove(autoHideHandler);

      mainSplitPane.setLeftComponent(autoHideHandler);
      mainSplitPane.setRightComponent(dialogFactory2);

      if (FileDialogs.hasSystemMenuBar()) {

        setJMenuBar(null);
        dockHelper.setJMenuBar(contentView);

      }

      dockHelper.setVisible(true);

      // Give the top component all the space and split the lower pane evenly.
      splitPane.setDividerLocation(1.0);
      mainSplitPane.setDividerLocation(0.5);

      treeView.prepareSplitView();

      treeView.setMode(currentTab);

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

      if (FileDialogs.hasSystemMenuBar()) {

        dockHelper.setJMenuBar(null);
        setJMenuBar(contentView);
      }

      dockHelper.setVisible(false);

      treeView.setOpaque(true);

      treeView.setMode(3);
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
        List results = getInitState().getModelRef().computeRanking(0.6F, 5, 2, 1, 3, false, false,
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
          v.add(m2.getNode(se.getSource(), false, true));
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

        StartupLog sp = new StartupLog(m);

        sp.appendText(StringDecryptor.decryptXorString("") + backup + StringDecryptor.decryptXorString(""));

        LocalizedStrings resources = LocalizedStrings.getInstance();

        if (BackupJob.enabled && !SessionThread.isActive()) {

          BackupJob.enabled = false;

          int option = Launcher.askYesNo(
                    (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    2);

          if (option == 0) {

            sp.resetPause();

            sp.appendText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
            sp.incrementPause();
            Notice notice = new Notice(sp, this, 0);
            EventDispatcher scheduler = EventDispatcher.getInstance();

            sp.appendText(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
            scheduler.dispatch(notice);
          }
        } else if (!backup.isUpToDate() && !SessionThread.isActive()) {

          int option = Launcher.askYesNo(
                    (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                    2);

          if (option == 0) {

            sp.resetPause();

            sp.appendText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
            sp.incrementPause();
            Notice notice = new Notice(sp, this, 0);
            EventDispatcher scheduler = EventDispatcher.getInstance();

            sp.appendText(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
            scheduler.dispatch(notice);
          }
        } else {

          CrawlJob cMonitor = new CrawlJob(m);

          sp.appendText(StringDecryptor.decryptXorString("") + cMonitor + StringDecryptor.decryptXorString(""));

          if (!cMonitor.isUpToDate() && !SessionThread.isActive()) {

            int option = Launcher.askYesNo(
                      (Object) resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                      resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                      2);

            if (option == 0) {

              sp.resetPause();

              sp.appendText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
              sp.incrementPause();
              Notice notice = new Notice(sp, this, 1);
              EventDispatcher scheduler = EventDispatcher.getInstance();

              sp.appendText(StringDecryptor.decryptXorString("") + notice + StringDecryptor.decryptXorString(""));
              scheduler.dispatch(notice);
            }
          } else {

            BackupScheduler checker = syncTask = BackupScheduler.getInstance(m);
            checker.schedule();
          }
        }
      }
    }).start();

  }

  public boolean isTreeViewActive() {

    return this.treeView.isActiveView();
  }

  /**
   * Returns the node of the thought selected in the editor, in the menu model or in the
   * configuration, in that order.
   * 
   * @return node2
   */
  public Node2 currentFolder() {

    Thought aFolder = null;

    com.evnorex.client.ui.Cell item = this.getEditorPane().getSettings().selectedNode;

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

      aFolder = this.getConfig().getCurrentPage();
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
    private String entryFrameKey;
    private boolean forceActivate;
    private EntryPanel entryPanel;
    public HomePageView homePageView;
    private boolean uiReady;
    private JPanel mainPanel;
    private JPanel toolsPanel;
    private String toolsFrameKey;
    private DisplaySettings displaySettings;
    public String mainFrameKey;
    private String editorFrameKey;
    private static ReminderDialog reminderDialog;
    private Node2 hoveredNode;
    private JPanel dockingPanel;
    public String currentBrainPath;
    private SearchResultsPanel searchResultsPanel;
    public MainToolbar toolbarActions;
    private Rectangle savedBounds;
    private int recentLimit;
    private String navigatorFrameKey;
    private String searchFrameKey;
    private ThoughtEditorPanel thoughtEditor;
    private JDialog welcomeDialog;
    private Node2 shownNode;
    ArrayList unfilteredNodes;
    private JPanel workspacePanel;
    public AppMenuBar menuBar;
    private Node2 markedNode;
    private Node2 anchorNode;
    private long previewDelay;
    private String pendingLaunch;
    private String calendarFrameKey;

    public boolean isFiltered(Node2 node) {
        int mode;
        if ((mode = appSettings.getFilterMode()) == 0) {
            return false;
        }
        if (this.unfilteredNodes.contains(node)) {
            return false;
        }
        FilterRule filter;
        if ((filter = this.navigator.getActiveFilter()) == null) {
            return false;
        }
        boolean matched = filter.matches(node);
        if (mode == 1) {
            return !matched;
        }
        return matched;
    }

    public boolean matchesStoredValue(int kind, String value, boolean alternate) {
        LocalizedStrings strings = LocalizedStrings.getInstance();
        String expected = null;
        String actual = null;
        if (kind == 1) {
            expected = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            if (alternate) {
                actual = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            } else {
                actual = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            }
            actual = strings.substitute(actual, StringDecryptor.decryptXorString(""), value);
        } else {
            expected = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            actual = strings.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
            actual = strings.substitute(actual, StringDecryptor.decryptXorString(""), Integer.toString(kind));
        }
        if (expected == null) {
            expected = Launcher.getVersion();
        }
        return Launcher.askConfirm((Object) actual, expected, 2) == 0;
    }

    private void sendDefaultCommand() {
        TaskState task;
        (task = new TaskState(null)).setKind((short) 170);
        task.setPriority((short) 169);
        this.sendMessage(task);
    }

    public void goBack() {
        if (!this.canGoBack()) {
            return;
        }

        this.advancing = true;
        --this.frameIndex;
        Node2 node = (Node2) this.history.elementAt(this.frameIndex);
        this.openItem(node);
        this.checkMaximizedFrames();
    }

    public void addConnection(Node2 node1, Node2 node2) {
        TaskState task;
        (task = new TaskState(null)).setKind((short) 158);

        DocumentFacade facade;
        Thought links1 = (facade = new DocumentFacade(this)).findOrCreate(node1, true, false);
        Thought links2 = facade.findOrCreate(node2, true, false);
        task.setRootNode(links1);
        task.setAlternate(links2);
        task.setUndoable(true);
        task.setLocked(true);
        sendMessage(task);
    }

    @Override
    public ClientSession getConfig() {
        return this.brainSession != null && this.brainSession.getSession() != null ? this.brainSession.getSession().getConfig() : null;
    }

    // Binds every public or static int field of the looked-up class as a key code
    private void bindKeyStrokes(InputMap inMap, Object actionName) {
        Field[] fields = null;

        try {
            fields = (Class.forName(StringDecryptor.decryptXorString(""))).getDeclaredFields();

            for (int i = 0; i < fields.length; ++i) {
                if ((fields[i].getModifiers() & 9) != 0 && fields[i].getType().toString().equals(StringDecryptor.decryptXorString(""))) {
                    int id = fields[i].getInt(null);
                    inMap.put(KeyStroke.getKeyStroke(id, 0), actionName);
                }
            }
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }

    }

    @Override
    public void setBounds(Rectangle r) {
        this.setBounds(r.x, r.y, r.width, r.height);
    }

    @Override
    public void handleUpdate(String value) {
        this.autoHideHandler.refresh();
    }

    @Override
    public boolean isReady() {
        return this.brainSession != null && this.brainSession.getSession() != null ? this.brainSession.getSession().isReady() : false;
    }

    public boolean canGoBack() {
        return this.frameIndex > 0;
    }

    private void loadBrainInBackground(final String path, final boolean userSpecified, final boolean reset, final boolean readOnly) {
        if (this.loadInProgress) {
            return;
        }
        final MainFrame frame = this;
        this.loadInProgress = true;
        this.menuBar.setMenusEnabled(false, false);
        (new Thread((new Runnable() {
            @Override
            public void run() {
                frame.toolbarActions.setConnected(true);
                if (MainFrame.this.aboutDialog != null && MainFrame.this.aboutDialog.isVisible()) {
                    MainFrame.this.aboutDialog.actionPerformed(null);
                }
                final boolean loaded = MainFrame.this.loadBrain(path, userSpecified, reset, readOnly);
                MainFrame.this.loadInProgress = false;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (!loaded) {
                            MainFrame.this.homePageView.refresh();
                            MainFrame.this.menuBar.setMenusEnabled(false, true);
                        } else {
                            MainFrame.this.open(path, userSpecified, reset);
                            if (MainFrame.reminderDialog != null) {
                                MainFrame.reminderDialog.refresh();
                            }

                            MainFrame.this.initIfEnabled();
                            CommandAction.updateAllEnabled();
                            if (userSpecified) {
                                final List files = PathPickerDialog.getSelectedFiles();
                                (new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        boolean single = files.size() == 1;
                                        Iterator iterator = files.iterator();

                                        while (iterator.hasNext()) {
                                            String filename = ((File) iterator.next()).getAbsolutePath();
                                            DbSession session = MainFrame.this.getDataSource();
                                            ImportThread thread = new ImportThread(MainFrame.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                                                    MainFrame.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),
                                                    9);
                                            thread.start();
                                            ImportTask task = new ImportTask(session);
                                            ItemSaxHandler.importFile(session, filename, MainFrame.this.getCurrentSelection(), false, thread, new FileEntityResolver(),
                                                    task, false, single);

                                            while (!thread.isFinished()) {
                                                try {
                                                    Thread.sleep(1000L);
                                                } catch (InterruptedException ex) {
                                                }
                                            }
                                        }

                                    }
                                })).start();
                            }
                        }

                    }
                });
            }
        }))).start();
    }

    public ItemListPanel getNavigator() {
        return this.navigator;
    }

    // Jumps to a random linked node, sometimes to a sibling, avoiding recently visited ones
    private Node2 openRandomNode() {
        if (this.clientSession == null) {
            return null;
        }
        Thought links = this.clientSession.getCurrentPage();
        Vector candidates;
        (candidates = new Vector<>()).addAll(links.getChildren());
        Vector parents = links.getParents();
        candidates.addAll(parents);
        candidates.addAll(links.getJumps());
        Vector siblings = new Vector<>();
        for (int i = 0; i < parents.size(); ++i) {
            Node2 parent = (Node2) parents.elementAt(i);
            Thought parentLinks;
            Vector children;
            (children = (parentLinks = new Thought(this.clientSession, parent, StringDecryptor.decryptXorString(""))).getChildren()).remove(links.getKey());
            siblings.addAll(children);
        }
        Random random = new Random(System.currentTimeMillis());
        Node2 next = null;
        while (next == null) {
            if (siblings.size() > 0 && random.nextInt(4) == 0) {
                int index = random.nextInt(siblings.size());
                next = (Node2) siblings.elementAt(index);
            } else if (candidates.size() > 0) {
                int index = random.nextInt(candidates.size());
                next = (Node2) candidates.elementAt(index);
            } else {
                this.canGoBack();
                if (next == null || next.equals(links.getKey())) {
                    return null;
                }
            }
            int recentIndex = this.recentNodes.indexOf(next);
            int size;
            int age = (size = this.recentNodes.size()) - recentIndex;
            if (recentIndex != -1) {
                if (random.nextInt(this.recentLimit + 2 - age) == 0) {
                    this.recentNodes.remove(next);
                } else {
                    next = null;
                }
            }
        }
        ((ArrayList) this.recentNodes).add((Object) next);
        if (this.recentNodes.size() > this.recentLimit) {
            this.recentNodes.remove(0);
        }
        this.openItem(next);
        return next;
    }

    public String updateBounds(Rectangle r) {
        return r == null ? null : r.x + StringDecryptor.decryptXorString("") + r.y + StringDecryptor.decryptXorString("") + r.width + StringDecryptor.decryptXorString("") + r.height;
    }

    public void applyPinned(boolean settings) {
        this.closeSession(settings, this.isLayoutChanged());
    }

    private void initDocking() {
        this.prepareDocking();
        dockingManager = new DefaultDockingManager(this, this.dockingPanel) {
            // Pairs of stored layout key and current frame key
            private final String[][] keyMap = new String[][]{{StringDecryptor.decryptXorString(""), MainFrame.this.mainFrameKey},
                    {StringDecryptor.decryptXorString(""), MainFrame.this.editorFrameKey}, {StringDecryptor.decryptXorString(""), MainFrame.this.entryFrameKey},
                    {StringDecryptor.decryptXorString(""), MainFrame.this.searchFrameKey}, {StringDecryptor.decryptXorString(""), MainFrame.this.calendarFrameKey},
                    {StringDecryptor.decryptXorString(""), MainFrame.this.navigatorFrameKey}, {StringDecryptor.decryptXorString(""), MainFrame.this.toolsFrameKey},
                    {StringDecryptor.decryptXorString(""), MainFrame.this.lastFrameKey}};

            private String lookupValue(String key) {
                for (int i = 0; i < this.keyMap.length; ++i) {
                    if (this.keyMap[i][0].equals(key)) {
                        return this.keyMap[i][1];
                    }
                }

                throw new RuntimeException(StringDecryptor.decryptXorString("") + key);
            }

            private String lookupKey(String value) {
                for (int i = 0; i < this.keyMap.length; ++i) {
                    if (this.keyMap[i][1].equals(value)) {
                        return this.keyMap[i][0];
                    }
                }

                throw new RuntimeException(StringDecryptor.decryptXorString("") + value);
            }

            private void applySaveKeys() {
                String[] keys = MainFrame.dockingManager.getAllFrames().toArray(new String[0]);

                for (int i = 0; i < keys.length; ++i) {
                    String key = keys[i];
                    DockableFrame frame = MainFrame.dockingManager.getFrame(key);
                    String narrowerKey = this.lookupKey(key);
                    frame.setKey(narrowerKey);
                }

            }

            private void applyLoadKeys() {
                String[] keys = MainFrame.dockingManager.getAllFrames().toArray(new String[0]);

                for (int i = 0; i < keys.length; ++i) {
                    String key = keys[i];
                    DockableFrame frame = MainFrame.dockingManager.getFrame(key);
                    String widerKey = this.lookupValue(key);
                    frame.setKey(widerKey);
                }

            }

            @Override
            public void saveLayoutData() {
                this.applySaveKeys();
                super.saveLayoutData();
                this.applyLoadKeys();
            }

            @Override
            public void loadLayoutData() {
                this.applySaveKeys();
                super.loadLayoutData();
                this.applyLoadKeys();
            }
        };
        if (FileDialogs.isNativeMode()) {
            dockingManager.setHeavyweightComponentEnabled(true);
        }

        dockingManager.setGroupAllowedOnSidePane(false);
        dockingManager.setDoubleClickAction(1);
        dockingManager.setHideFloatingFramesWhenDeactivate(true);
        dockingManager.setHideFloatingFramesOnSwitchOutOfApplication(true);
        dockingManager.setHidable(false);
        dockingManager.setEasyTabDock(true);
        dockingManager.setProfileKey(StringDecryptor.decryptXorString(""));
        this.applyDockingLayout(false);
        UIManager.put(StringDecryptor.decryptXorString(""), 0);
        dockingManager.setShowInitial(false);
        dockingManager.beginLoadLayoutData();
        ImageIcon icon = new ImageIcon(this.createImage(1, 1));

        DockableFrame frame;
        (frame = this.createDockableFrame(this.mainFrameKey, StringDecryptor.decryptXorString(""), this.mainPanel, 1)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        (frame = this.createDockableFrame(this.editorFrameKey, StringDecryptor.decryptXorString(""), this.editorPanel, 2)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        this.thoughtEditor.setDockableFrame(frame);
        (frame = this.createDockableFrame(this.entryFrameKey, StringDecryptor.decryptXorString(""), this.entryPanel, 2)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        (frame = this.createDockableFrame(this.searchFrameKey, StringDecryptor.decryptXorString(""), this.searchResultsPanel, 2)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        (frame = this.createDockableFrame(this.calendarFrameKey, StringDecryptor.decryptXorString(""), this.calendarPanel, 2)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        (frame = this.createDockableFrame(this.navigatorFrameKey, StringDecryptor.decryptXorString(""), this.navigator, 2)).setFrameIcon(icon);
        dockingManager.addFrame(frame);
        if (LicenseGate.isBasicLicensed()) {
            this.altBehavior = true;
            (frame = this.createDockableFrame(this.toolsFrameKey, StringDecryptor.decryptXorString(""), this.toolsPanel, 2)).setFrameIcon(icon);
            dockingManager.addFrame(frame);
        }

        dockingManager.getWorkspace().add(this.workspacePanel);
        dockingManager.loadLayoutData();
        dockingManager.showInitial();
        if ((!LicenseGate.isBasicLicensed() || dockingManager.getAllVisibleFrameKeys().length == 7) && (LicenseGate.isBasicLicensed() || dockingManager.getAllVisibleFrameKeys().length == 6)) {
            ;
        } else {
            dockingManager.resetToDefault();
        }
    }

    public void hideWelcomeDialog() {
        if (this.welcomeDialog != null) {
            this.welcomeDialog.setVisible(false);
            this.welcomeDialog.dispose();
            this.welcomeDialog = null;
        }
    }

    public void showWelcomeDialog() {
        if (this.welcomeDialog != null && this.welcomeDialog.isVisible()) {
            return;
        }
        this.welcomeDialog = WelcomeDialog.open(this);
    }

    private boolean loadBrain(String path, boolean userSpecified, boolean reset, boolean readOnly) {
        this.previousNode = null;
        this.markedNode = null;
        this.hoveredNode = null;
        this.selectedNode = null;
        boolean visible;
        if (visible = this.isEditorShown()) {
            this.showEditor(false);
        }

        if (this.brainSession != null && !this.brainSession.isClosed()) {
            this.homePageView.showMessage(this.brainSession.getLastPath());
            long t1 = System.currentTimeMillis();
            if (!this.closeSession(false, false)) {
                return false;
            }

            long t2 = System.currentTimeMillis();
            log.info(StringDecryptor.decryptXorString("") + (t2 - t1));
        }

        this.homePageView.showPrimaryMessage(path);
        this.currentBrainPath = path.substring(0, path.lastIndexOf(StringDecryptor.decryptXorString("")));
        this.currentBrainPath = this.currentBrainPath + StringDecryptor.decryptXorString("");
        long t1 = System.currentTimeMillis();
        if (!this.brainSession.openDatabase(path, readOnly, userSpecified)) {
            this.homePageView.refresh();
            if (visible) {
                this.showEditor(true);
            }

            return false;
        } else {
            this.brain = this.brainSession.getSession().getBrain();
            copyConfigFiles();

            SettingsStore store;
            String xml = (store = new SettingsStore(this.getDataSource())).loadText();
            sessionManager.setSettings(store);
            XmlItemStore itemStore;
            if ((itemStore = XmlItemStore.parse(xml, store)) != null) {
                itemStore.refreshReferences();
                sessionManager.loadXmlWithPath(itemStore.toXmlString(), this.displaySettings.getEntry(0));
            }

            this.getEditorPane().reload();
            long t2 = System.currentTimeMillis();
            log.info(StringDecryptor.decryptXorString("") + (t2 - t1));

            for (int i = 0; i < this.initListeners.size(); ++i) {
                this.initListeners.get(i).onReady();
            }

            this.initListeners.clear();
            if (visible) {
                this.showEditor(true);
            }

            return true;
        }
    }

    public void displayNode(Node2 node) {
        if (this.brain != null && this.brain.getActiveThought() != null && this.findDialog(node) != null) {
            ((FontUtils) this.findDialog(node).getContentPane().getComponent(0)).hidePopup();
        }

        this.autoHideHandler.showNode(node);
    }

    public void openEditor() {
        (new DocumentFacade(this)).flushPending();
    }

    public void saveCurrent() {
        this.brainSession.saveDocument();
    }

    public DockingManager getDockingManager() {
        return dockingManager;
    }

    private void hideController() {
        this.restoreFrames();
        dockingManager.saveLayoutData();
        log.info(StringDecryptor.decryptXorString(""));
    }

    public void updatePanels(String mode) {

        int i;
        JPanel pnl;
        for (i = 0; i < this.openDialogs.size(); ++i) {
            pnl = (JPanel) this.openDialogs.get(i).getContentPane();
            if (pnl instanceof ThoughtEditorPanel) {
                ((ThoughtEditorPanel) pnl).setViewName(mode);
            }
        }

        for (i = 0; i < this.dockedDialogs.size(); ++i) {
            pnl = (JPanel) this.dockedDialogs.get(i).getContentPane();
            if (pnl instanceof ThoughtEditorPanel) {
                ((ThoughtEditorPanel) pnl).setViewName(mode);
            }
        }

    }

    public void reveal() {
        List docked = ThoughtEditorPanel.getOpenDialogs();

        int i;
        for (i = 0; i < docked.size(); ++i) {
            ((ThoughtEditorPanel) docked.get(i)).updateReloadButton();
        }

        List browsers = ImageBrowserDialog.getOpenDialogs();

        for (i = 0; i < browsers.size(); ++i) {
            ((ImageBrowserDialog) browsers.get(i)).updateShareState();
        }

    }

    public String canDock() {
        return this.savedBounds.x + StringDecryptor.decryptXorString("") + this.savedBounds.y + StringDecryptor.decryptXorString("") + this.savedBounds.width + StringDecryptor.decryptXorString("") + this.savedBounds.height;
    }

    private final class UpdateHelper implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            if (MainFrame.this.idleStartTime > 0L) {
                MainFrame.this.idleStartTime -= 100L;
                if (MainFrame.this.idleStartTime <= 0L) {
                    MainFrame.this.idleStartTime = 0L;
                    MainFrame.this.openItem(MainFrame.this.defaultNode);
                }
            }
            MainFrame.this.refreshTimer.restart();

            try {
                if (MainFrame.this.uiReady && !MainFrame.this.getEditorPane().isMapBusy()) {
                    if (MainFrame.this.delayMillis > 0L) {
                        MainFrame.this.delayMillis -= 100L;
                        if (MainFrame.this.delayMillis <= 0L && MainFrame.this.pendingNode != null
                                && (MainFrame.this.currentNode == null || !MainFrame.this.pendingNode.equals(MainFrame.this.currentNode) || MainFrame.this.forceActivate)) {
                            MainFrame.this.forceActivate = false;
                            MainFrame.this.setActiveDocument(MainFrame.this.pendingNode);
                        }
                    }

                    if (MainFrame.this.previewDelay > 0L) {
                        MainFrame.this.previewDelay -= 100L;
                        if (MainFrame.this.previewDelay <= 0L && MainFrame.this.delayedNode != null
                                && (MainFrame.this.shownNode == null || !MainFrame.this.delayedNode.equals(MainFrame.this.shownNode))) {
                            MainFrame.this.autoHideHandler.hidePopup();
                            MainFrame.this.displayNode(MainFrame.this.delayedNode);
                        }
                    }

                    if (MainFrame.this.pendingLaunch != null) {
                        Launcher.openTarget(MainFrame.this.pendingLaunch);
                        MainFrame.this.pendingLaunch = null;
                    }
                }
            } catch (Exception ex) {
                MainFrame.log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }
    }

    // Members the 003_com and 002_com callers use on the main window (from 003_com's copy of this class).

    public HeaderBar headerBar = new HeaderBar(this);

    /**
     * Static and shared across the application. initializeWorkspace replaces it, so a reference
     * taken before then points at the old object.
     */
    public static UserSettings brainSettings = null;

    public static boolean initialized = false;

    public boolean navigating;

    public boolean welcomeShown = false;

    private BrainPanel brainEditor;

    private ThoughtId selectedID;

    private ThoughtId[] selectedIDs = null;

    private NotesEditor notesPanel = null;

    private SearchPanel searchPanel = null;

    private ReportsPanel reportsPanel = null;

    /** The settings of 002_com's callers; Launcher loads them at start, and the window keeps them as instance. */
    public static Settings current;

    /** The same settings under the name other callers use. */
    public static Settings settings;

    /** The settings document of 002_com's callers. */
    public static SettingsDocument dataModel;

    public static MainFrame currentLayout;

    public String frameId;

    public static String appName;

    public static String userName;

    public static String sharedLabel;

    public static String startupTitle;

    public static String profileName;

    public static MainFrame getInstance() {
        return Launcher.getMainFrame();
    }

    public static SettingsDocument getWorkspace() {
        return dataModel;
    }

    public static MainFrame currentLayoutCache() {
        return currentLayout;
    }

    /**
     * Passes an event to the thought editor.
     * 
     * @param e
     *            the fired event
     */
    public void dispatchEvent(BrainEvent e) {
        // Null events are dropped. createEditor must have run.
        if (e != null)
            brainEditor.getController().postEvent(e);
    }

    /**
     * Returns the current brain object.
     * 
     * @return the current brain
     */
    public Brain getCurrentBrain() {
        return this.brain;
    }

    /**
     * Returns the view object of the thought editor.
     * 
     * @return the current view
     */
    public Plex getEditorView() {
        // Null until createEditor has run.
        if (this.brainEditor == null)
            return null;
        return this.brainEditor.getScene();
    }

    /**
     * Returns the thought editor.
     * 
     * @return the thought editor
     */
    public BrainPanel getThoughtEditor() {
        return this.brainEditor;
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
        // The same event object is dispatched twice, with only its type changed in between, so a
        // handler must not keep a reference to it.
        event.setType((short) 151);
        this.dispatchEvent(event);

        // Deferred to the event thread, so the calendar refreshes after both dispatches above.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                calendarPanel.refreshDisplay();
            }
        });
    }

    /**
     * Opens the brain at the indicated path.
     * 
     * @param path
     *            if supplied then the path of the brain to open
     */
    public void openBrain(String path) {
        openFile(path, false);
    }

    /** The path of the brain that closeForBrainSwitch closed, for reopenAfterSwitch. */
    private String switchedBrainPath;

    /** Another process (the screen saver) takes the open brain: it is closed and its path kept. */
    public void closeForBrainSwitch() {
        switchedBrainPath = appSettings.getCurrentPath();
        closeSession(false, false);
    }

    /** The brain that closeForBrainSwitch closed is opened again. */
    public void reopenAfterSwitch() {
        String path = switchedBrainPath;
        switchedBrainPath = null;
        if (path != null && path.length() > 0) {
            openBrain(path);
        }
    }

    public ReportsPanel getReportsPanel() {
        return reportsPanel;
    }

    public ThoughtId[] getSelectedIDs() {
        return this.selectedIDs;
    }

    public void setSelectedIDs(ThoughtId[] thoughtIds) {
        this.selectedIDs = thoughtIds;
    }

    /**
     * Whether the thought is in the selection that the reports list adds thoughts to and takes
     * them out of (it marks such thoughts).
     */
    public static boolean isThoughtExcluded(ThoughtId id) {
        MainFrame window = getInstance();
        ThoughtId[] ids = window == null ? null : window.selectedIDs;
        for (int i = 0; ids != null && i < ids.length; i++) {
            if (ids[i].equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The loaded thoughts of the selected ids (none when no brain is open). */
    public Thought[] getSelectedThoughts() {
        ThoughtId[] ids = this.selectedIDs;
        Vector<Thought> result = new Vector<Thought>();
        for (int i = 0; ids != null && brain != null && i < ids.length; i++) {
            Thought thought = brain.getThought(ids[i]);
            if (thought != null) {
                result.add(thought);
            }
        }
        return result.toArray(new Thought[result.size()]);
    }

    /** The notes editor of the open brain's thoughts, made on first use. */
    public NotesEditor getNotesPanel() {
        if (notesPanel == null)
            notesPanel = new NotesEditor(this);
        return notesPanel;
    }

    /** Shows or hides the header bar, the toolbar of the user's settings. */
    public void setBrainVisible(boolean b) {
        headerBar.setVisible(b);
        brainSettings.showToolbar = b;
    }

    /** Turns spell checking as you type in the notes editor on or off. */
    public void setBackgroundSpellcheck(boolean backgroundSpellcheck) {
        if (notesPanel != null) {
            notesPanel.setSpellcheck(backgroundSpellcheck);
        }
    }

    public SearchPanel getSearchPanel() {
        return searchPanel;
    }

    public boolean isSearchPaneShown() {
        return searchPanel != null && searchPanel.isShowing();
    }

    public boolean isLicensed() {
        return LicenseManager.isLicensed();
    }

    public void focusSearchField() {
        searchField.requestFocus();
    }

    // Members of the main window from AppWindow.java, the other part of this class (same fields, same
    // interfaces), that the callers use.

    private Brain brain;
    public boolean wasMaximized;
    private WindowsManager windowsManager;
    private ArrayList<JDialog> alternateDialogs;
    public static Settings preferences;
    /** The user's settings, loaded when the window is made; the same object as brainSettings. */
    public static UserSettings userSettings;
    public AutoCompleteField searchField;
    private static NotifierWindow notifier;
    public Dimension savedSize;
    private boolean locked;
    private boolean starting;
    boolean docked;
    static LocalizedStrings strings = LocalizedStrings.getInstance();
    ArrayList modeHistory;
    public Point savedLocation;
    public JPopupMenu popupMenu;

    public void finishStartup() {
        initialize();
        initDocking();
        restoreLayout();
        if (!StartupOptions.isQuiet() && preferences.showWelcome) {
            showWelcomeDialog();
        }
        Launcher.markStarted();
        setVisible(true);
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

    /** The view mode stored in the preferences (see setViewMode). */
    public int getViewMode() {
        return preferences.getViewMode();
    }

    public void closeBrain() {
        saveLayout();
        stopTimers();
        if (notifier != null) {
            notifier.setVisible(false);
        }
        if (brain != null) {
            dialogFactory2.saveEdits();
            OpenDialogs.closeAll();
            // a released Escape key resets the search field
            searchField.keyReleased(new KeyEvent(this, 0, System.currentTimeMillis(), 0, 27, ' '));
        }
        actionHandler.refreshState();
        windowsManager.getHistory().clear();
        if (getOpenDocument() != null) {
            NotesWindow.closeFor(getOpenDocument());
            PreviewWindow.closeFor(getOpenDocument());
        }
        setTitle(Launcher.getAppTitle());
        brain = null;
        setSidebarVisible2(false);
        Iterator frameKeys = dockingManager.getAllFrames().iterator();
        while (frameKeys.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) frameKeys.next());
            if (frame.isFloated()) {
                dockingManager.toggleState(frame, false);
            }
        }
    }

    public void closeDialog(final JDialog dialog) {
        openDialogs.remove(dialog);
        dockedDialogs.remove(dialog);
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

    public boolean isLocked() {
        return locked;
    }

    public Thought getActiveThought() {
        if (brain == null) {
            return null;
        }
        return brain.getActiveThought();
    }

    /** The root thought of the open brain. */
    public Thought getRootNode() {
        return brain == null ? null : brain.getRootThought();
    }

    /** Brings the view up to date (after an import). */
    public void refresh() {
        refreshView();
    }

    public boolean isSearchFocused() {
        return searchField.hasFocus();
    }
  private boolean activationPending;

  public void captureActiveFrameName() {
    if (dockingManager.getActiveFrame() != null)
      this.activeFrameName = dockingManager.getActiveFrame().getName();
    else
      this.activeFrameName = null;
  }

  public LayoutModel getLayoutModel() {
    return this.toolbar;
  }

  public boolean isLoading()
  {
    return this.loading;
  }

  public void openNode(Node2 node) {
    new DocumentFacade(this).discardNode(node);
  }

  private Point dragOrigin;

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

  public void activateLastFrame() 
  {
    if (activeFrameName != null)
    {
      if (!ready)
        toggleLayout();
      
      dockingManager.activateFrame(activeFrameName);
    }
  }

  /** Navigates to a thought (null: the clicked one); the code tells which event asked for it. */
  public void navigateTo(Node2 a, short code)
  {
    navigateTo(a);
  }

  public void navigateTo(Node2 a) 
  {
    if (a == null)
      a=clickedNode;

    if (a == null)
      return;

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
      cancelPendingSelection();
      pendingNode=a;
      showDocumentPreview((Node2)null);
    }

    if (ValueUtil.isNotNull(a))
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

      setZoomLevel(mainSplitPane.getDividerLocation());

      treeView.setDropMode(0);
      switchContentPane(true);
    } else
    {
      advanceWizard();
      mainSplitPane.setDividerLocation(dividerLocation);

      if (columnCount == 3)
        ScreenBounds.ensureVisible(dockHelper);

      if (columnCount<= 1)
        advanceWizard();

      if (columnCount == 0)
      {
        savedLocation=defaultBounds.getLocation();
        enterFullScreen();
      }

      columnCount=4;
    }
  }

  public void scheduleRefresh() 
  {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        actionHandler.refreshState();
      }
    });
  }
    public int dockGroup;
    private static final String splitLayoutName = StringDecryptor.decryptXorString("");
    public boolean previousMaximizedState;
    public boolean fullScreenActive;
    private Rectangle previousBounds;
    private Rectangle panelBounds;
    public MainToolbar mainToolbar;
    AttachmentLauncher backupDock = new AttachmentLauncher(this);
    private boolean dividerCollapsed;
    boolean ignoreNextStateChange;

    @Override
    public void windowGainedFocus(WindowEvent e) {

        Window opposite;

        if ((opposite = e.getOppositeWindow()) != null
                && opposite.getClass().getName().startsWith(StringDecryptor.decryptXorString(""))) {
            autoHideHandler.getAutoHidePane().setDirty(true);
        }

        if (getDockState() != -1 && !splitMode) {
            focusEditor();
        }

    }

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

        String[] targetLabels = target.getNamesFor(node, idLabels);

        if (outFiles.length == 0 && targetLabels.length == 0) {

            if (fullScreenActive && FileDialogs.isEmbeddedMode()) {

                openLink(res.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));

                return;

            } else {

                backupDock.openEmpty(node);

            }

        } else if (outFiles.length == 1 && targetLabels.length == 0) {

            try {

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

            if (fullScreenActive && FileDialogs.isEmbeddedMode()) {
                openLink(res.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                return;
            }

            String maskedLabel = res.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

            String choice = ColumnOrderDialog.showDialog(this, node, maskedLabel, outFiles, targetLabels, idLabels.toArray(new String[0]));

            String lastChoice = ColumnOrderDialog.lastChoice();

            if (choice == null) {
                return;
            }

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

        if (!treeView.hasPage(currentFrame)) {
            dividerController.setWidth(currentFrame.getPageSize().width);
            treeView.addPage((PanelComponent) currentFrame);
            treeView.repaint();
        }

        setDividerSizes(panelBounds);

        setDialogsVisible(false);

    }

    public void toggleLayout() {

        if (splitMode) {

            if (mainSplitPane.getDividerLocation() + 10 < mainSplitPane.getMaximumDividerLocation()) {

                dividerPosition = mainSplitPane.getDividerLocation();

                layoutModel.loadLayout(splitLayoutName);

                dividerCollapsed = false;

            } else {

                layoutModel.loadLayout(defaultLayoutName);

                dividerCollapsed = true;

            }

            if (dividerCollapsed) {

                if (dividerPosition + 10 >= mainSplitPane.getMaximumDividerLocation() || dividerPosition < mainSplitPane.getMinimumDividerLocation()) {
                    dividerPosition = mainSplitPane.getMaximumDividerLocation() / 2;
                }

                mainSplitPane.setDividerLocation(dividerPosition);

            } else {

                dividerPosition = mainSplitPane.getDividerLocation();

                mainSplitPane.setDividerLocation(1.0d);

            }

            dividerCollapsed = !dividerCollapsed;

            return;

        }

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

    public void applyKeyBindings() {

        InputMap map = treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

        getActionHandler().bindKeys(map);

        treeView.setActionMap(getActionHandler().getActionMap());

    }

    public void enterFullScreen() {

        if (splitMode) {
            setSplitMode(false);
        }

        if (!Launcher.isServerMode()) {

            new Thread() {

                @Override
                public void run() {

                    try {

                        Thread.sleep(2000L);

                    } catch (InterruptedException e) {
                    }

                    MainFrame.this.openPath(Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), true);

                }

            }.start();

        }

        previousMaximizedState = isMaximizedWindow();

        savedSize = new Dimension(defaultBounds.width, defaultBounds.height);

        savedLocation = new Point(defaultBounds.x, defaultBounds.y);

        setVisible(false);

        getContentPane().remove(mainToolbar);

        setJMenuBar(null);

        wasMaximized = isInFullScreen();

        dockGroup = getDockState();

        if (dockGroup == -1) {
            dragOrigin = getLocation();
        } else {

            dragOrigin = getController().getLocation();

            previousBounds = lastBounds;
            lastBounds = getBounds();

            setDockPosition(-1);

        }

        dispose();

        setUndecorated(true);
        setWindowMode(false);

        if (appSettings.isPersisted()) {
            cacheManager.enable();
        }

        hintOverlay.activate();

        setVisible(true);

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
                            device.setFullScreenWindow(MainFrame.this);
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

    public void repaintAll() {

        contentPanel.repaint();

        entryPanel.entryList.refresh((Node2) null);

        if (activeDialog != null) {
            activeDialog.repaint();
        }

    }

    public void reloadCurrent() {
        showFrameLater(currentKey);
    }

    public void reloadLast() {
        showFrameLater(activeFrameId);
    }

    public void openLink(String path) {
        openPath(path, false);
    }

    public void openLink(String text, boolean show) {
        openPath(text, show);
    }

    /** Opens a link given by its text (as openLink); false for an empty link, which names nothing. */
    public boolean handleLink(String link) {
        if (link == null || link.length() == 0)
            return false;
        openLink(link);
        return true;
    }

    public void focusItem(Node2 node) {
        NodeIconRenderer.evictImage(graphModel.getPage(node));
    }

    public void openItem(Node2 group) {

        Thought open;

        if ((open = new DocumentFacade(this).findOrCreate(group, true, false)) == null) {
            return;
        }

        if (!appSettings.importPrompt && SettingChecker.hasEntry(open)) {

            setPinned(true);

            log.info(StringDecryptor.decryptXorString(""));

        }

        updateSelection(open);

    }

    public boolean hasNextTab() {

        if (frameIndex < history.size() - 1) {
            return true;
        }

        return false;

    }

    @Override
    public void windowStateChanged(WindowEvent e) {

        int state = e.getNewState();

        if (ignoreNextStateChange) {

            ignoreNextStateChange = false;

            maximized = true;

            return;

        }

        if (state == MAXIMIZED_BOTH) {

            maximized = true;

        } else if (state == NORMAL) {

            maximized = false;

        }

    }

    public MainToolbar getActionHandler() {
        return actionHandler;
    }

    public void applyLayout() {
        viewPanel.setNode(getSelectedNode());
    }

    @Override
    public void onResult(Node2 node, boolean active) {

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

        NodeIconRenderer.addPinnedFor(this, node);

        final List editors = ThoughtEditorPanel.getOpenDialogs();

        final List browsers = ImageBrowserDialog.getOpenDialogs();

        final Node2 current = node;

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {

                for (int i = 0; i < editors.size(); i++) {

                    ThoughtEditorPanel editor;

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

        refreshView();

    }

    public void restoreLayout() {

        setFrameSpacing(frameSpacing);

        dockingManager.loadLayoutData();

    }

    public Thread getWorkerThread() {
        return workerThread;
    }

    @Override
    public com.evnorex.personal.backup.ProjectSession getInitState() {

        if (brainSession == null) {
            return null;
        }

        return brainSession.getSession();

    }

    // The names that the 002_com start chain (Launcher) uses for these members.

    public boolean getSkipEmpty() {
        return isDockedMode();
    }

    public boolean shutdown(boolean closeAll, boolean reopenBrowser) {
        return closeSession(closeAll, reopenBrowser);
    }

    /** Locks the view again while the window stays locked. */
    public void checkAutoLock() {
        if (isLocked()) {
            lockView();
        }
    }

    public void resetState() {
        shutdownTasks();
    }

    public void setVisibleFlag(boolean visible) {
        setVisibleWanted(visible);
    }

    public void minimize() {
        setExtendedState(ICONIFIED);
    }

    /** Minimizes the window, or brings it back from the task bar (to show what it is asked to). */
    public void setMinimizedMode(boolean minimized) {
        if (minimized)
            minimize();
        else if ((getExtendedState() & ICONIFIED) != 0)
            setExtendedState(getExtendedState() & ~ICONIFIED);
    }

    // SyncTarget: the 002_com names of the DbProvider members.

    /** The brain file's session of the open brain (kept under the path of its file), or null. */
    public ProjectSession getSession() {
        com.evnorex.personal.backup.ProjectSession session = getInitState();
        return session == null ? null : ProjectSession.forPath(session.getKey());
    }

    public boolean isOpen() {
        return isReady();
    }

    public void addListener(final PersonalFacade.InitListener listener) {
        addInitListener(new DocumentFacade.InitListener() {
            public void onReady() {
                listener.onInitialized();
            }
        });
    }

    public NavigationController getSettings() {
        return getSession() == null ? null : getSession().getSettings();
    }

    // The names that 002_com's callers use for these members.

    public com.evnorex.personal.backup.ProjectSession getBrain() {
        return getInitState();
    }

    public void execute(TaskState t) {
        sendMessage(t);
    }

    public void refreshToolbar() {
        if (actionHandler != null)
            actionHandler.refreshState();
    }

    public void setWaitCursor(boolean wait) {
        setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    /** Ends the waiting state of the window and brings its toolbar back in line, e.g. when a brain could not be opened. */
    public void scrollToolbarBack() {
        setWaitCursor(false);
        refreshToolbar();
    }

    /** 003_com's name of getActiveThought. */
    public Thought getCurrentBrainPath() {
        return getActiveThought();
    }

    public TagManager getTagManager() {
        return TagManager.getInstance();
    }

    /** The map canvas that 002_com's callers draw, hit-test and drop files on; made on first use. */
    private com.evnorex.core.GameCanvas canvas;

    public com.evnorex.core.GameCanvas getCanvas() {
        if (canvas == null) {
            FileDropHandler drop = new FileDropHandler();
            drop.setHandler(new Table(this));
            canvas = drop;
        }
        return canvas;
    }

    /** Shows a message as an alert. */
    public void showMessage(String text) {
        showMessage(text, false);
    }

    /** The profile this window was opened with. */
    public String getProfileName() {
        return current != null ? current.profileName : profileName;
    }

    public ClientSession getNavigationModel() {
        return getConfig();
    }

    /** A word was added to the user's lexicon. */
    public void wordAdded(String word) {
        log.debug("word added to the lexicon: " + word);
    }

    /** The menus and popup menus that the menu builder fills. */
    public final com.evnorex.personal.view.menu.BrainMenuBar mainMenuBar = new com.evnorex.personal.view.menu.BrainMenuBar();

    /** The canvas's view settings: colours, options and panel bounds. */
    public com.evnorex.core.ViewSettings getSessionState() {
        return getCanvas().getSettings();
    }

    /** The controller of the board the canvas shows. */
    public com.evnorex.core.BoardController getPaletteModel() {
        return getCanvas().getCurrentTool();
    }

    /** Shows the changed thoughts and links again: the displays that depend on the siblings are updated. */
    public void refreshSiblingView() {
        refreshSiblings();
    }

    /** Whether the window shows the map as a presentation; the presentation command switches it. */
    public boolean presentationMode;

    /** Set by the layout command; while false, docking again loads the layout back from the layout file. */
    public boolean layoutSaved;

    /** Whether the layout changed since it was last saved. */
    public boolean isLayoutChanged() {
        return !layoutSaved;
    }

    /** The item the map of the open brain is at (as the brain file's settings keep it), or null. */
    public com.evnorex.model.Item getActiveItem() {
        return getSettings() == null ? null : getSettings().getCurrentItem();
    }

    /** The item filter of the map, which knows the thought selected there. */
    public com.evnorex.tooltip.SelectionFilter getMenuModel() {
        return menuModel;
    }

    /** The hint of the map was acted upon: it is put away. */
    public void perform() {
        dividerController.show(null, null, null, 0, 0);
    }

    /** Shows in the toolbar whether a transfer of the brain to the server runs. */
    private void enableFtp() {
        actionHandler.setRunning(SyncJob.isRunning());
    }

    /** The display settings of the window's board: theme colours, options and bounds. */
    public DisplaySettings getDisplaySettings() {
        return treeView != null ? treeView.getSettings() : null;
    }

    /** The node the window last navigated to. */
    public Node2 getCurrentSelection() {
        return currentItem;
    }

    /** Drops the node still waiting to be selected. */
    private void cancelPendingSelection() {
        pendingNode = null;
    }

    /** Tells the user something, as an alert. */
    public void showNotice(String text) {
        Launcher.showAlert(text);
    }

    /** Hides the window's active dialog, if one is open. */
    public void closeDialog() {
        if (activeDialog != null) {
            activeDialog.setVisible(false);
        }
    }

    /** Shows the window's active dialog again. */
    public void showDialog() {
        if (activeDialog != null) {
            activeDialog.setVisible(true);
        }
    }

    /** The listener registry's notice for the node: handled as a cache result. */
    public void onEvent(Node2 node, boolean displayed) {
        onResult(node, displayed);
    }

    /** The node of the active document. */
    public Node2 getActiveNode() {
        return activeNode;
    }

    /** Whether the node is the active document's node (the list renderers mark it). */
    public boolean isFocusedNode(Node2 node) {
        return node != null && node.equals(getActiveNode());
    }

    /** The board the window's map is drawn on (the commands print, hit-test and focus it). */
    public GameBoard getBoard() {
        return treeView;
    }

    // Members the window's own code calls (both versions of this class).

    /** The board that shows the map and its editor state. */
    public GameBoard getEditorPane() {
        return treeView;
    }

    /** The timed walk clicks one point of the board at random. */
    private void pickRandomNode() {
        Random random = new Random();
        treeView.broadcastClick(random.nextInt(Math.max(1, treeView.getWidth())),
                random.nextInt(Math.max(1, treeView.getHeight())));
    }

    private void installKeyBindings() {
        applyKeyBindings();
    }

    private void applyDisplayFlag(boolean on) {
        configurator.setOption(37, on);
    }

    public void setSidebarVisible2(boolean visible) {
        setSidebarVisible(visible);
    }

    public void setDialogsVisible(boolean visible) {
        for (int i = 0; i < dockedDialogs.size(); i++)
            dockedDialogs.get(i).setVisible(visible);
    }

    /** Closes the window's side of the open brain (on the event thread). */
    private void closeProject() {
        closeBrain();
    }

    private void resetListeners() {
        initListeners.clear();
    }

    public void setControlsEnabled(boolean enabled) {
        contentView.setMenusEnabled(enabled, true);
    }

    public boolean isEditorShown() {
        return editorPanel != null && editorPanel.isVisible();
    }

    public void showEditor(boolean show) {
        if (editorPanel != null)
            editorPanel.setVisible(show);
    }

    /** The node of the open document, or null. */
    public Node2 getOpenDocument() {
        return getActiveNode();
    }

    /** Shows the text in the status bar. */
    public void showStatus(String text) {
        showStatus(text, true);
    }

    /** Shows the text in the status bar for the given time. */
    public void showStatus(String text, int millis, boolean alert) {
        setStatus(text, millis, alert);
    }

    public void showStatus(String text, boolean show) {
        statusText = text;
        if (show && statusBar != null)
            statusBar.setText(text);
    }

    private void startTimers() {
        if (refreshTimer != null)
            refreshTimer.start();
        if (autoSaveTimer != null)
            autoSaveTimer.start();
        if (idleTimer != null)
            idleTimer.start();
    }

    private void stopTimers() {
        if (refreshTimer != null)
            refreshTimer.stop();
        if (autoSaveTimer != null)
            autoSaveTimer.stop();
        if (idleTimer != null)
            idleTimer.stop();
    }

    // Members the other windows, dialogs and tasks call on the main window.

    /** Whether a floating panel of the window is open (dialogs then open beside it). */
    public boolean floatingOpen;

    /** Shows a short note in the window's status line. */
    public void showCornerMessage(String text) {
        showStatus(text, true);
    }

    public void setProgress(String text) {
        showStatus(text, true);
    }

    public void showProgress(String text) {
        showStatus(text, true);
    }

    public void showError(String text, boolean alert) {
        showMessage(text, !alert);
    }

    public void closeAllPageDialogs() {
        closeDialogs();
    }

    /** Closes the docked thought property windows. */
    public void closeAllTPWs() {
        disposeDialogs();
    }

    public void disposeDialog(JDialog dialog) {
        openDialogs.remove(dialog);
        dockedDialogs.remove(dialog);
        dialog.setVisible(false);
        dialog.dispose();
    }

    /** Whether the node passes the window's active filter. */
    public boolean isAllowed(Node2 node) {
        return !isFiltered(node);
    }

    public void refreshNode(Node2 node, boolean active) {
        onResult(node, active);
    }

    public void openPage(String page) {
        openLink(page);
    }

    public void selectThoughtInternal(ThoughtId id) {
        if (id instanceof Node2)
            navigateTo((Node2) id);
        else
            brain.setActiveId(id);
    }

    /** Selects the thought and, when asked, shows its attachments beside it. */
    public void selectThoughtWithAttachments(ThoughtId id, boolean showAttachments) {
        selectThoughtInternal(id);
        if (showAttachments)
            applyLayout();
    }

    public void onExternalPageSelected(Node2 node) {
        navigateTo(node);
    }

    public void setInputEnabled(boolean enabled) {
        treeView.setEnabled(enabled);
        setControlsEnabled(enabled);
    }

    /** Asks the new brain's name and folder, then makes it and opens it. */
    public void newBrain() {
        promptOpenFile();
    }

    /** Whether the node is among the nodes the window shows. */
    public boolean canShow(Node2 node) {
        return containsNode(node);
    }

    public static ReminderDialog getDialogHost() {
        return dialogHost;
    }

    /** The database of the open session, or null. */
    public com.evnorex.common.text.DatabaseManager getCommonModel() {
        ProjectSession session = getSession();
        return session == null ? null : session.getStorage();
    }

    /** The window that was made last (the shell's hot key needs it). */
    public static MainFrame activeInstance;

    public void setStatus(String text) {
        showStatus(text, true);
    }

    public void setStatusText(String text) {
        showStatus(text, true);
    }

    /** Shows the text in the status line; an alert also shows it in a message box. */
    public void setStatus(String text, boolean alert) {
        showStatus(text, true);
        if (alert && text != null)
            showNotice(text);
    }

    /** Shows the text in the status line and clears it after the given milliseconds (none if 0 or less). */
    public void setStatus(final String text, int millis, boolean alert) {
        setStatus(text, alert);
        if (millis > 0) {
            Timer clear = new Timer(millis, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (text != null && text.equals(statusText))
                        showStatus(null, true);
                }
            });
            clear.setRepeats(false);
            clear.start();
        }
    }

    public void postMessage(String text, int millis, boolean alert) {
        setStatus(text, millis, alert);
    }

    public void setProgress(String text, boolean alert) {
        setStatus(text, alert);
    }

    public void showWarning(String text) {
        showNotice(text);
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isIdle() {
        return !busy && !loading;
    }

    public void registerDialog(JDialog dialog) {
        addDialog(dialog);
    }

    public void removeDialog(JDialog dialog) {
        closeDialog(dialog);
    }

    public void hideDialog(JDialog dialog) {
        closeDialog(dialog);
    }

    public void refreshNode(Node2 node) {
        onResult(node, true);
    }

    public void refreshNode(ThoughtId id, boolean active) {
        if (id instanceof Node2)
            onResult((Node2) id, active);
    }

    public void focusNode(Node2 node) {
        navigateTo(node);
    }

    public void setCurrentNode(Node2 node) {
        setActiveDocument(node);
    }

    public void reloadCurrentPage() {
        reloadCurrent();
    }

    /** The frame that the window's dialogs belong to. */
    public Frame getOwnerFrame() {
        return this;
    }

    /** The thread of the timed walk over the map, or null. */
    public Thread getWorker() {
        return getWorkerThread();
    }

    public Thread getWanderThread() {
        return getWorkerThread();
    }

    public JDialog findDialogForNode(Node2 node) {
        return findDialog(node);
    }

    public boolean confirmRemoval(int itemCount, String itemName) {
        return confirmAction(itemCount, itemName);
    }

    public Node2 getCurrentId() {
        return getCurrentSelection();
    }

    public boolean hasEditorFocus() {
        return treeView != null && treeView.hasFocus();
    }

    /** The index of the open dialog that is showing, or -1. */
    public int getActiveDialogIndex() {
        for (int i = 0; i < openDialogs.size(); i++)
            if (openDialogs.get(i).isShowing())
                return i;
        return -1;
    }

    /** The display settings of the map (its numbered values and colours). */
    public DisplaySettings getViewSettings() {
        return getDisplaySettings();
    }

    public DisplaySettings getColorScheme() {
        return getDisplaySettings();
    }

    public boolean isMaximized() {
        return isMaximized2();
    }

    public String getBoundsString() {
        return getBoundsText();
    }

    /** The pause of the timed walk between two steps, in milliseconds. */
    public void setWanderSleepTime(int millis) {
        cacheLimit = millis;
    }

    public void savePageTitle(Node2 node) {
        saveNodeLabel(node);
    }

    public void updateActiveFrameName() {
        captureActiveFrameName();
    }

    public void repaintViews() {
        repaintAll();
    }

    public JDialog findDialogForPage(Node2 node) {
        return findDialog(node);
    }

    /** Starts the watcher of the native sync folder, on the platforms that have one. */
    private void initIfEnabled() {
        if (!FileDialogs.isNativeMode())
            return;
        SyncWatcher.init(this);
    }

    /** Switches between the split layout and the single view. */
    public void toggleSplitLayout() {
        setSplitMode(!splitMode);
    }

    /** Whether the item list's filter is on. */
    public boolean hasItemFilter() {
        return appSettings != null && appSettings.getFilterMode() != 0;
    }

    /** The open brain's session (its item store, model and database). */
    public com.evnorex.personal.backup.ProjectSession getModel() {
        return getInitState();
    }

    /** The controller of the map the window shows. */
    public MapController getEditor() {
        return treeView.getMapController();
    }

    private com.evnorex.personal.accelerator.AcceleratorTableModel keyBindings;

    /** The window's keyboard shortcuts, read on first use. */
    public com.evnorex.personal.accelerator.AcceleratorTableModel getKeyBindings() {
        if (keyBindings == null)
            keyBindings = new com.evnorex.personal.accelerator.AcceleratorTableModel(this);
        return keyBindings;
    }

    private void applyDockingLayout(boolean save) {
        if (save)
            dockingManager.saveLayoutData();
        boolean floating = appSettings != null && appSettings.floatingPanels;
        dockingManager.setFloatable(floating);
        dockingManager.setAutohidable(floating);
        dockingManager.setShowTitleBar(floating);
    }

    // Members the window's own code calls.

    private void registerEditorListeners() {
        dialogFactory2.registerListeners();
    }

    /** Puts the toolbar's shortcut keys and their actions into the board's maps. */
    private void bindActions(InputMap imap, ActionMap amap) {
        actionHandler.bindKeys(imap);
        ActionMap actions = actionHandler.getActionMap();
        Object[] keys = actions.keys();
        for (int i = 0; keys != null && i < keys.length; i++) {
            amap.put(keys[i], actions.get(keys[i]));
        }
    }

    /** Shows a line in the status bar for the given time. */
    private void logNavigation(final String text, int millis, boolean show) {
        log.info(text);
        showStatus(text, show);
        Timer clear = new Timer(millis, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (text != null && text.equals(statusText))
                    showStatus("", true);
            }
        });
        clear.setRepeats(false);
        clear.start();
    }

    /** Starts the timer that counts down the idle and delayed actions (UpdateHelper restarts it). */
    private void startIdleChecker() {
        refreshTimer = new Timer(100, new UpdateHelper());
        refreshTimer.setRepeats(false);
        refreshTimer.start();
    }

    public void rebuildWindow() {
        getContentPane().invalidate();
        getContentPane().validate();
        repaint();
    }

    /** Puts the divider of the main split pane at the right edge of the given panel bounds. */
    private void setDividerSizes(Rectangle bounds) {
        if (bounds != null && mainSplitPane != null)
            mainSplitPane.setDividerLocation(bounds.width);
    }

    /** Full screen (false) or a normal window (true): the status bar shows only in a normal window. */
    private void setWindowMode(boolean windowed) {
        fullScreenActive = !windowed;
        if (statusBar != null)
            statusBar.setVisible(windowed);
    }

    /** The gap between the docked frames: the divider size of the main split pane; -1 keeps it. */
    private void setFrameSpacing(int spacing) {
        frameSpacing = spacing;
        if (spacing >= 0 && mainSplitPane != null)
            mainSplitPane.setDividerSize(spacing);
    }

    /** Makes the panel the docking manager lays its frames out in. */
    private void prepareDocking() {
        if (dockingPanel == null) {
            dockingPanel = new JPanel(new BorderLayout());
            getContentPane().add(dockingPanel, BorderLayout.CENTER);
        }
    }

    /** Docks the floating frames again, so that the saved layout has them in place. */
    private void restoreFrames() {
        if (dockingManager == null)
            return;
        Iterator frameKeys = dockingManager.getAllFrames().iterator();
        while (frameKeys.hasNext()) {
            DockableFrame frame = dockingManager.getFrame((String) frameKeys.next());
            if (frame != null && frame.isFloated()) {
                dockingManager.toggleState(frame, false);
            }
        }
    }

    // Members the menu and list callers use on the window.

    /** Switches the map to the given view mode (MapMode). */
    /** The flag of the last setViewMode(mode, flag): the menus check one of the two view items by it. */
    public boolean lastExpanded;

    public void setViewMode(short mode, boolean switchToDash) {
        lastExpanded = switchToDash;
        setPanelState(mode, switchToDash);
    }

    public Node2 getCurrentNode() {
        return activeNode;
    }

    /** Brings the enabled state of the menu commands up to date. */
    public void refreshMenus() {
        CommandAction.updateAllEnabled();
    }

    public boolean containsItem(Node2 node) {
        return containsNode(node);
    }

    /** Opens the item a task belongs to and brings the calendar frame forward (as AppWindow.showPage does for a cell). */
    private void showPage(Task task) {
        if (task == null) {
            return;
        }
        openItem(task.getGroup());
        dockingManager.activateFrame(currentKey);
    }

    // EntryListener: the side panel's header names the active item and follows the entries.

    @Override
    public void onEntryAdded(com.evnorex.personal.view.entry.event.EntryEvent args) {
        viewPanel.header.update();
    }

    @Override
    public void onEntryRemoved(com.evnorex.personal.view.entry.event.EntryEvent args) {
        viewPanel.header.update();
    }

    @Override
    public void onListChanged() {
        viewPanel.header.update();
    }

    @Override
    public void onEntryChanged(com.evnorex.personal.view.entry.event.EntryEvent args) {
        viewPanel.header.update();
    }

    // Members the view, dialog, import and brain callers use on the window.

    /** The brain panel that shows the plex (the thought map) of the open brain. */
    public BrainPanel getPlexViewInterface() {
        return brainEditor;
    }

    public BrainPanel getBrainView() {
        return brainEditor;
    }

    /** The floating item panel whose hidden items the file import leaves out; null while the window shows none. */
    private com.evnorex.tooltip.SidePanel floatingItemPanel;

    public com.evnorex.tooltip.SidePanel getViewState() {
        return floatingItemPanel;
    }

    /** The notes editor docked in the window (not a dialog), made on first use. */
    private com.evnorex.personal.editor.EditorPanel dockedNotesEditor;

    public com.evnorex.personal.editor.EditorPanel getDockLayout() {
        if (dockedNotesEditor == null)
            dockedNotesEditor = new com.evnorex.personal.editor.EditorPanel(this, false);
        return dockedNotesEditor;
    }

    public void showItem(Node2 item) {
        showNode(item);
    }

    /** Shows the text in the status line for a few seconds. */
    public void showTimedMessage(String text) {
        setStatus(text, 5000, false);
    }

    /** The settings of the open brain (pins, colours, wallpaper) that PhoenixAPI loads and saves. */
    public static com.evnorex.personal.model.settings.BrainSettings brainPropertiesModel;

    /** The row layout of the item list (the items the list's shortcut keys open). */
    public ItemRowLayout getDb() {
        return rowLayout;
    }

    /** Shows a message (an error's text) in the status line. */
    public void applyStyle(String text) {
        setStatus(text);
    }

    /** Shows the item already made under the given name or path instead of making another one. */
    public void showExistingNode(String path) {
        Node2 node = new DocumentFacade(this).findNode(path, true);
        if (node != null)
            navigateTo(node);
    }

    /** True while the floating window is open (as floatingOpen). */
    public boolean isFloating() {
        return floatingOpen;
    }

    public boolean isHistoryMode() {
        return floatingOpen;
    }

    /** Whether the frame that groups the window's own windows (getFrame()) is there: the hot key moves to it when the views swap. */
    public boolean hasSecondaryWindow() {
        return dockHelper != null;
    }

    public boolean hasMainFrame() {
        return dockHelper != null;
    }

    public Node2 getCurrentPage() {
        return getCurrentNode();
    }

    /** The thought editor docked in the window. */
    public ThoughtEditorPanel getEditorPanel() {
        return dialogFactory2;
    }

    /** Asks the user to confirm the removal of the given items. */
    public boolean verifyPassword(int itemCount, String itemName, boolean prompt) {
        return confirmAction(itemCount, itemName);
    }

    public void clearHistory() {
        clientSession.clearHistory();
    }

    public void refreshAll() {
        refreshView();
    }

    public void disableEditorSpellcheck() {
        setBackgroundSpellcheck(false);
    }

    public void enableEditorSpellcheck() {
        setBackgroundSpellcheck(true);
    }

    /** The open editor dialog (a ThoughtEditorPanel) that shows the given node, or null. */
    public JDialog findEditorWindow(com.evnorex.common.store.NodeRecord node) {
        ArrayList<JDialog> dialogList = autoCollapse ? dockedDialogs : openDialogs;
        for (int i = 0; dialogList != null && i < dialogList.size(); i++) {
            JDialog dialog = dialogList.get(i);
            if (dialog.getContentPane() instanceof ThoughtEditorPanel
                    && node != null && node.equals(((ThoughtEditorPanel) dialog.getContentPane()).getThought())) {
                return dialog;
            }
        }
        return null;
    }

    public void selectNode(Node2 node) {
        navigateTo(node);
    }

    public void selectNode(Node2 node, boolean active) {
        navigateTo(node);
    }

    public void selectItem(com.evnorex.model.Item item) {
        if (item != null)
            navigateTo(item.getId());
    }

    /** The node the keyboard context menu opens on. */
    public Node2 currentThoughtLocation() {
        return getCurrentNode();
    }

    /** Brings the calendar frame forward. */
    public void showCalendarTab() {
        showFrameLater(calendarFrameKey);
    }

    /** Shows the thought the given attachment location belongs to (the first one, when several use it). */
    public void activateAttachment(String location) {
        PhoenixAPI api = PhoenixAPI.getInstance();
        Vector ids = api != null ? api.getThoughtIDsFromAttachmentLocation(location, false) : null;
        if (ids != null && ids.size() > 0)
            selectThoughtWithAttachments((ThoughtId) ids.get(0), true);
    }

    public void activateAttachmentThought(String location) {
        activateAttachment(location);
    }

    public void showExistingAttachment(String location) {
        activateAttachment(location);
    }

    /** Selects the thought a search hit names and shows its attachments. */
    public void selectAttachment(Thought thought, String attachmentPath) {
        if (thought != null)
            selectThoughtWithAttachments(thought.getId(), true);
    }

    /** Goes back to the thought shown before, if there is one. */
    public void selectPreviousThought(boolean skipRemoved) {
        goBack();
    }

    /** The name of the open brain. */
    public String getBrainNameText() {
        Brain b = getCurrentBrain();
        return b != null ? b.getName() : null;
    }

    /** The instant search of the open window: it indexes the brain again when thoughts or events change. */
    public static InstantSearchController getDynamicSearchManager() {
        return activeInstance != null ? activeInstance.activeView : null;
    }

    /** Sets the name of the user the window works for. */
    public void setUser(String name) {
        userName = name;
    }

    /** Puts the path first among the recent brains, where Launcher.getFirstItem reads it back. */
    public void setBasePath(String path) {
        current.addRecentFile(path);
    }

    /** Finds the item made for the given path and shows it. */
    public void searchAndOpen(String path) {
        showExistingNode(path);
    }

    /** The window's key bindings (the hot key and menu keys). */
    public com.evnorex.personal.accelerator.AcceleratorTableModel getHistoryManager() {
        return getKeyBindings();
    }

    /** The selected nodes, when the selection holds nodes; else null. */
    public Node2[] getSelectedLocations() {
        ThoughtId[] ids = getSelectedIDs();
        return ids instanceof Node2[] ? (Node2[]) ids : null;
    }

    /** The overlays of the brain panel: the group selection panel and the pins. Null until the brain panel has them. */
    private com.evnorex.bfc.overlay.SelectionPanel selectionOverlay;
    private com.evnorex.bfc.overlay.PinPanel pinOverlay;

    public com.evnorex.bfc.overlay.SelectionPanel getDockedPanel() {
        return selectionOverlay;
    }

    public com.evnorex.bfc.overlay.PinPanel getPinManager() {
        return pinOverlay;
    }

    // Members that the menu commands (CommandAction, ContextMenus, BrainAction, MenuBuilder) call on the window.

    /** The options menu's Web Search: asks for a web search of the thought's name (showProperties). */
    public void showThoughtInfo() {
        showProperties();
    }

    /** Names the saved layouts that the theme menu lists (items 2200 + index). */
    public interface ThemeNames {
        String[] getThemeNames();
    }

    /** The theme menu's list: the saved layouts of DocumentManager, in its order (openIndex opens one). */
    public ThemeNames mainToolbarController = new ThemeNames() {
        public String[] getThemeNames() {
            return (String[]) com.evnorex.personal.view.documents.DocumentManager.getInstance().listNames().toArray(new String[0]);
        }
    };

    /** The entries view whose items the tool bar's tag button tags; null while the window shows none. */
    private com.evnorex.personal.view.entries.ui.EntryViewPanel viewSource;

    public com.evnorex.personal.view.entries.ui.EntryViewPanel getViewSource() {
        return viewSource;
    }

    /** The platform host that the file list publishes files to. */
    private final com.evnorex.personal.view.filelist.ScriptHost scriptHost = new com.evnorex.personal.view.filelist.ScriptHost();

    public com.evnorex.personal.view.filelist.ScriptHost getScriptHost() {
        return scriptHost;
    }

    /** Opens the log file the program writes (the file of log4j's file appender). */
    public void showLog() {
        java.util.Enumeration appenders = org.apache.log4j.Logger.getRootLogger().getAllAppenders();
        while (appenders.hasMoreElements()) {
            Object appender = appenders.nextElement();
            if (appender instanceof org.apache.log4j.FileAppender
                    && ((org.apache.log4j.FileAppender) appender).getFile() != null) {
                FileDialogs.openFileExternally(new File(((org.apache.log4j.FileAppender) appender).getFile()));
                return;
            }
        }
    }

    /** The trash of this version is the forgotten thoughts: shows them. */
    public void showTrash() {
        setShowForgotten(true);
    }

    /** Asks for a folder and imports its files and folders as thoughts below the active thought (BackupThread). */
    public void importFiles() {
        String dir = FileDialogs.chooseDirectory(getFrame(), null, BackupState.getDefaultDirectory());
        if (dir != null && getActiveNode() != null)
            new com.evnorex.personal.backup.BackupThread(this, getActiveNode(), dir, true).start();
    }

    public void expandNode(Node2 node) {
        if (node == null)
            return;
        new DocumentFacade(this).setExpanded(node, true);
        refreshView();
    }

    /** Asks for a new name of the thought and gives it that name. */
    public void renameNode(Node2 node) {
        if (node == null)
            return;
        DocumentFacade df = new DocumentFacade(this);
        Object name = Launcher.askInputDialog(null, Launcher.getAppTitle(), 3, null, df.getLabel(node));
        if (name != null && ((String) name).trim().length() > 0) {
            df.setNodeName(node, ((String) name).trim());
            refreshView();
        }
    }

    /** Asks for a file and attaches it to the thought, as the file importer adds files (it decides copy or link; asLink is not told apart). */
    public void attachFile(Node2 node, boolean asLink) {
        if (node == null)
            return;
        String path = FileDialogs.chooseFile(getFrame(), null, BackupState.getDefaultDirectory(), null);
        if (path != null)
            new BackupState(this).importFile(node, path, true, false);
    }

    /** Attaches the file at the path to the node, as attachFile does with a chosen file. */
    public void attachFile(Node2 node, String path) {
        if (node != null && path != null)
            new BackupState(this).importFile(node, path, true, false);
    }

    /** Shows or hides the help window. */
    public void showHelp() {
        toggleHelpDialog();
    }

    /** Quits the program the way closing the window does; restart is handed to the session's shutdown. */
    public void exit(boolean restart) {
        Launcher.shutdownApp(true, true, restart);
    }

    /** Shows or hides the tool bar (the user's showToolbar setting). */
    public void setToolbarVisible(boolean visible) {
        setBrainVisible(visible);
    }

    public void toggleToolbar() {
        setToolbarVisible(!headerBar.isVisible());
    }

    public void toggleStatusBar() {
        instance.showStatusBar = !instance.showStatusBar;
        if (statusBar != null)
            statusBar.setVisible(instance.showStatusBar);
    }

    public void toggleSearchBar() {
        if (searchField != null)
            searchField.setVisible(!searchField.isVisible());
    }

    public void toggleSidebar() {
        setSidebarVisible(!instance.sidebarShown);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen == fullScreenActive)
            return;
        if (fullScreen)
            enterFullScreen();
        else
            exitFullScreen();
    }

    /** Leaves full screen (see enterFullScreen): frame, menu bar and the bounds from before come back. */
    public void exitFullScreen() {
        if (!fullScreenActive)
            return;
        if (FileDialogs.isEmbeddedMode())
            ScreenUtils.getDevice(dragOrigin).setFullScreenWindow(null);
        setVisible(false);
        dispose();
        setUndecorated(false);
        setWindowMode(true);
        setJMenuBar(contentView);
        if (dockGroup != -1) {
            setDockPosition(dockGroup);
        } else {
            setSize(savedSize);
            setLocation(savedLocation);
        }
        setVisible(true);
        if (previousMaximizedState)
            applyMaximized(true, dragOrigin);
    }

    /** The presentation command has set presentationMode already; the presentation shows the map full screen. */
    public void enterPresentation() {
        setFullScreen(true);
    }

    public void exitPresentation() {
        setFullScreen(false);
    }

    public void applyAlwaysOnTop(boolean onTop) {
        userSettings.alwaysOnTop = onTop;
        setTopmost(onTop);
    }

    /** Asks before deleting count items (the first named name) that have descendants below them. */
    public boolean confirmDelete(int count, String name, int descendants) {
        return confirmRemoval(count + descendants, name);
    }

    public void openNodeFile(Node2 node) {
        if (node != null)
            openFile(node, false);
    }

    public void openRecentFile(String path) {
        if (path != null)
            openFile(path, false);
    }

    public void openSettingsFile(String path) {
        openFile(path, false);
    }

    public void showCalendar() {
        showFrameLater(calendarFrameKey);
    }

    /** Whether the calendar frame shows (the check mark of the calendar command). */
    public boolean isPanelShown() {
        return calendarPanel != null && calendarPanel.isShowing();
    }

    public void showSearch() {
        showSearchTab();
        focusSearchField();
    }

    public void showSearchAll() {
        showSearchTab();
    }

    public void refreshLists() {
        refreshPanel();
        repaintViews();
    }

    /** The nodes visited lately, in the order the session keeps them; null while no session. */
    public Node2[] getHistoryIds() {
        java.util.Vector<Node2> history = clientSession == null ? null : clientSession.getHistory();
        return history == null ? null : history.toArray(new Node2[history.size()]);
    }

    public Node2[] getRecentNodes() {
        return getHistoryIds();
    }

    public void zoomIn() {
        setZoomLevel(appSettings.zoomLevel + 1);
        refreshView();
    }

    public void zoomOut() {
        setZoomLevel(appSettings.zoomLevel - 1);
        refreshView();
    }

    public void resetZoom() {
        setZoomLevel(0);
        refreshView();
    }

    public void setCompact(boolean compact) {
        instance.compactMode = compact;
        refreshView();
    }

    public void setShowForgotten(boolean show) {
        instance.showForgotten = show;
        // the brain's views and the thought menu's tick read it from the user settings
        userSettings.showForgotten = show;
        refreshView();
    }

    public void setWrapNames(boolean wrap) {
        instance.wrapNames = wrap;
        repaintAll();
    }

    /** Lays the window's frames out again (after a layout was loaded or saved). */
    public void relayout() {
        getContentPane().validate();
        repaint();
    }

    public boolean isDefaultLayout() {
        return !isLayoutChanged();
    }

    public void applyEditorActionMap() {
        if (treeView != null && actionHandler != null)
            applyActionMap();
    }

    /** Binds the keys again once a command has taken its key (commands made before the map exists wait for it). */
    public void keyMapChanged() {
        if (treeView != null && actionHandler != null)
            applyKeyBindings();
    }

    /** Opens the brain that was open last again. */
    public void reloadBrain() {
        if (currentBrainPath != null)
            openBrain(currentBrainPath);
    }

    public void refreshPlex() {
        refreshSiblings();
    }

    public void rebuildPlex() {
        refreshSiblings();
        repaintViews();
    }

    /** Reloads the shown thoughts; all repaints the other views as well. */
    public void reloadThoughts(boolean all) {
        refreshSiblings();
        if (all)
            repaintViews();
    }

    public void refreshSpellcheck() {
        setBackgroundSpellcheck(userSettings.backgroundSpellcheck);
    }

    public void switchDockLayout() {
        toggleLayout();
    }

    public void toggleDockLayout() {
        toggleLayoutMode();
    }

    /** Shows the active thought's attachments once the events that changed it are done. */
    public void scheduleAttachmentPreview() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                clipboardHandler.setItem(getActiveThought());
            }
        });
    }

    /** Shows the thought under the mouse in the preview (as showDocumentPreview does); null shows none. */
    public void previewThought(Thought thought) {
        clipboardHandler.setItem(thought);
    }

    /** Lets the timer load the thought that waits for the views at its next step (within 100 ms). */
    public void sendPendingThoughts() {
        if (pendingNode != null && delayMillis > 100L)
            delayMillis = 100L;
    }

    public void setHomeThought(Thought thought) {
        PhoenixAPI.getInstance(this).setHomeThought(thought.getId());
        BrainPanel panel = getThoughtEditor();
        if (panel != null && panel.getContext() != null)
            panel.getContext().setHomeThought(thought);
    }

    /** Whether the node menus are on (they are off while no brain is open). */
    public boolean menusEnabled() {
        return contentView == null || contentView.viewMenu.isEnabled();
    }

    /** The open brain's session; null while none is open. */
    public com.evnorex.personal.backup.ProjectSession getContent() {
        return getInitState();
    }

    /** The brain database and the calendar hand a thought to the view a moment after it is activated. */
    public void recordThoughtActivation(Thought thought) {
        updateSelection(thought);
    }

    /** Selects the thoughts with the given ids (the database selects the thoughts it mended). */
    public void addSessionListener(Vector thoughtIds) {
        setSelectedIDs((ThoughtId[]) thoughtIds.toArray(new ThoughtId[0]));
    }

    /** True once the welcome panel has been shown: the other startup dialogs then wait. */
    public boolean addSessionListener() {
        return welcomeShown;
    }

    /** Puts the title back to the open document's name (or sets the given title). */
    public void resetTitle(String title, boolean alert) {
        if (title == null)
            updateTitle();
        else
            setTitle(title);
    }

    /** The model of the thought map (active thought, removal of thoughts); null while no brain is open. */
    public NavigationController getPlex() {
        return getSettings();
    }

    /** The panel that lists the items the node commands work on (the floating item panel), made on first use. */
    public com.evnorex.tooltip.SidePanel getSelectionPanel() {
        if (floatingItemPanel == null)
            floatingItemPanel = new com.evnorex.tooltip.SidePanel(getSessionState(), com.evnorex.tooltip.SidePanel.baseName);
        return floatingItemPanel;
    }

    public com.evnorex.tooltip.SidePanel getItemView() {
        return getSelectionPanel();
    }

    /** The controller of the map view (its mode and scenes). */
    public MapController getViewManager() {
        return getEditor();
    }

    /** Pins the thought to the brain's pin overlay (saved with the brain's settings). */
    public void pinThought(ThoughtId thoughtID) {
        PhoenixAPI.getInstance().createPin(thoughtID, pinOverlay, brainPropertiesModel);
    }

    public void unpinThought(ThoughtId thoughtID) {
        PhoenixAPI.getInstance().removePin(thoughtID, pinOverlay, brainPropertiesModel);
    }

    public void showStatistics() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager.getTextWithoutMnemonic("DIALOG_STATISTICS_TEXT");
        com.evnorex.personal.controller.App.showMessageDialog(PhoenixAPI.getInstance().getBrainStatistics(), dialogTitle);
    }

    public void compareBackup() {
        PhoenixAPI.getInstance().compareBackupToDatabase();
    }

    /** Deletes the thoughts' activity log once the user agrees. */
    public void deleteActivityLog() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager.getTextWithoutMnemonic("DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_TEXT");
        String dialogMessage = languageManager.getTextWithoutMnemonic("DIALOG_ACTIVITY_LOG_DELETE_THOUGHT_ACTIVITY_LOG_DESCRIPTION");
        if (com.evnorex.personal.controller.App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            PhoenixAPI.getInstance().clearThoughtActivityLog();
        }
    }

    /**
     * Once the user agrees, marks that the next open restores the brain's database from the backup
     * and opens the brain again.
     */
    public void rebuildDatabase() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager.getTextWithoutMnemonic("DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_TEXT");
        String dialogMessage = languageManager.getTextWithoutMnemonic("DIALOG_DATABASE_REBUILD_BRAIN_DATABASE_DESCRIPTION");
        if (com.evnorex.personal.controller.App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
            return;
        String path = PhoenixAPI.getInstance().getDatabasePath();
        try {
            new File(path + "UseBackup").createNewFile();
        } catch (IOException e) {
            log.error(path, e);
            return;
        }
        openBrain(path.substring(0, path.lastIndexOf("_brain")));
    }

    /** Sets the docked mode that isDockedMode reports. */
    public void setDocked(boolean docked) {
        autoCollapse = docked;
    }

    /** The account the user signs in with on the server; null while none is set. */
    public String getAccountId() {
        return instance == null ? null : instance.getLoginName();
    }

    /** The open brain's id (its key); null while no brain is open. */
    public String getBrainId() {
        return getKey();
    }

    /** Looks for a newer version now, even where automatic checks are off, and shows errors. */
    public void checkUpdates() {
        Launcher.launchAsync(true, false, true);
    }

    /** The thought menu's Open Thought Folder: opens the thought's folder (made when missing) through the desktop. */
    public void pasteThought(Thought thought) {
        String path = PhoenixAPI.getInstance(this).getAttachmentPath(thought.getId());
        File folder = new File(path);
        if (!folder.exists() && !folder.mkdirs()) {
            com.evnorex.personal.controller.App.showMessageDialog(com.evnorex.personal.view.UiTextKeys.getInstance()
                .getLabel("MESSAGE_DIALOG_THOUGHT_FOLDER_COULD_NOT_BE_CREATED_DESCRIPTION"));
            return;
        }
        new com.evnorex.personal.model.phoenix.AttachmentActions(this).openAttachment(thought, path);
    }

    /** The tasks' notice that a node's content (e.g. its image) changed: the window shows it again. */
    public void setNodeVisible(Node2 node, boolean active) {
        refreshNode(node, active);
    }

    /** Whether the window was opened read-only. */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * The thought menu's Open Attachment (with cut, Open Attachment With, which asks for the
     * program): opens the thought's attachment, the one the user picks when it has several.
     */
    public void copyThought(Thought thought, boolean cut) {
        if (thought == null) {
            return;
        }
        com.evnorex.personal.model.phoenix.AttachmentActions actions = new com.evnorex.personal.model.phoenix.AttachmentActions(this);
        String[] picked = actions.pickAttachment(thought,
                com.evnorex.personal.view.UiTextKeys.getInstance().getLabel("DIALOG_ATTACHMENT_SELECT_ATTACHMENT_TO_OPEN_TEXT"));
        if (picked == null) {
            return;
        }
        if ("url".equals(picked[1])) {
            actions.openUrl(thought, picked[0]);
        } else if (cut) {
            actions.openWith(thought, picked[0]);
        } else {
            actions.openAttachment(thought, picked[0]);
        }
    }

    /**
     * The file menu's Replace Attachment Locations: once the user agrees to an operation that cannot be
     * undone, the replace dialog, whose changes fall in one batch.
     */
    public void undoOperation() {
        UiStringKeys languageManager = UiStringKeys.getInstance();
        String dialogTitle = languageManager.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_TEXT");
        String dialogMessage = languageManager.getTextWithoutMnemonic("UNDOREDO_OPERATION_CANNOT_BE_UNDONE_DESCRIPTION");
        if (com.evnorex.personal.controller.App.showConfirmDialog(dialogMessage, dialogTitle,
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            com.evnorex.personal.model.phoenix.undoredo.CommandManager commands =
                com.evnorex.personal.model.phoenix.undoredo.CommandManager.getInstance(this);
            commands.startBatch();
            new com.evnorex.personal.view.filter.ReplaceAttachmentLocationsDialog(this).showDialog();
            commands.endBatch();
        }
    }

    /** The open brain's database, the store that the actions read and change; null before one is open. */
    public com.evnorex.personal.model.phoenix.BrainDatabase applyDockSettings() {
        com.evnorex.database.schema.BrainSession session = PhoenixAPI.getInstance(this).getBrainSession();
        return session == null ? null : session.getDatabase();
    }

    /** Shows the selection again for the active thought, e.g. after thoughts were deleted. */
    public void updateSelection() {
        updateSelection(getActiveThought());
    }

    /** The floating item panel (as getSelectionPanel()), that the settings collapse or expand. */
    public com.evnorex.tooltip.SidePanel getFloatingPanel() {
        return getSelectionPanel();
    }

    /** The thought's image was set or pasted: the window shows the node again (as setNodeVisible). */
    public void setImage(Node2 node, boolean active) {
        setNodeVisible(node, active);
    }

    /** The item panel whose selection the combo menus act on. */
    public com.evnorex.tooltip.SidePanel getView() {
        return getSelectionPanel();
    }

    /** Whether the calendar frame is hidden (state of the calendar command's check item). */
    public boolean framesHidden() {
        return !isPanelShown();
    }

    /** The agenda command shows the calendar frame. */
    public void showAgenda() {
        showCalendar();
    }

    /** Asks before deleting count items (the first named name). */
    public boolean confirmDelete(int count, String name) {
        return confirmRemoval(count, name);
    }

    /** Asks before deleting the named entry, as checkPassword does for records. */
    public boolean confirmPasswordPrompt(int mode, String name) {
        return checkPassword(mode, name);
    }

    /** Asks the user to confirm the removal of the given items (as verifyPassword). */
    public boolean verifyAccess(int itemCount, String itemName, boolean prompt) {
        return verifyPassword(itemCount, itemName, prompt);
    }

    /** Opens the linked thought in the window (as openItem). */
    public void openLink(Node2 target) {
        openItem(target);
    }

    /** Whether the calendar frame is hidden (as framesHidden). */
    public boolean isFramesHidden() {
        return framesHidden();
    }

    /** Collapses or restores the side panel's divider (as toggleLayout). */
    public void toggleSideDivider() {
        toggleLayout();
    }

    /** Opens the thought in the window (as openItem(Node2)); the flag is not used here. */
    public void openItem(Node2 node, boolean newWindow) {
        openItem(node);
    }

    /** The open dialog of the thought, or null (as findDialog). */
    public JDialog findDialogFor(Node2 node) {
        return findDialog(node);
    }

    // Members that CommandAction's commands call on the window.

    /** The listener that the sync tasks tell of changed, added and removed thoughts (set up by the window, see TaskQueue.setRegistry). */
    public com.evnorex.personal.sync.tasks.NoOpSyncListener getSyncManager() {
        return TaskQueue.getRegistry();
    }

    /** The queue that passes the open brain's changes on to the caches and the index; null while no brain is open. */
    public com.evnorex.common.model.ChangeDispatcher getIndexer() {
        return getDataSource() == null ? null : getDataSource().getProgress();
    }

    /** The pinned thoughts as a list, in pin order. */
    public com.evnorex.personal.view.pages.PinsList getPinsPanel() {
        return new com.evnorex.personal.view.pages.PinsList(this, pinOverlay);
    }

    /** The overview map: the board draws it (option 27 of its display settings). */
    public GameBoard getMiniMap() {
        return getBoard();
    }

    /** Shows all links, or only the links of the selected or hovered thought (option 32 of the map's display settings). */
    public void toggleLinks() {
        DisplaySettings settings = getViewSettings();
        if (settings == null)
            return;
        settings.setOption(32, !settings.hasOption(32));
        refreshView();
    }

    /** Brings the frame forward that edits the tags (the entry registry's panel). */
    public void showTags() {
        showFrameLater(entryFrameKey);
    }

    /** Opens the preferences, where the map's colours are chosen. */
    public void showColors() {
        com.evnorex.personal.view.dialogs.PreferencesDialog.showDialog(this, instance, sessionManager, getBoard().getSettings(), false);
    }

    /** Shares the open brain: runs the share command, which asks the server for the brain's share link. */
    public void showShareDialog() {
        CommandAction.execute(this, CommandAction.CMD_1401);
    }

    /** Shows the open brain's report (its counts of thoughts, links and files). */
    public void showReport() {
        Launcher.showInfo(new DocumentFacade(this).getReport(), Launcher.getAppTitle());
    }
}
