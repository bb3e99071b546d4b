package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.config.SettingsListener;
import com.evnorex.common.events.EventHandler;
import com.evnorex.cache.NodeListWrapper;
import com.evnorex.core.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.core.session.ThoughtRef;
import com.evnorex.common.net.TaskState;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.core.ui.PanelComponent;
import com.evnorex.core.ui.widgets.CacheManager;
import com.evnorex.core.ui.widgets.DividerController;
import com.evnorex.core.ui.widgets.DockablePage;
import com.evnorex.autocomplete.HintOverlay;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.core.ui.widgets.NodeResultListener;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.data.brain.AttachmentLauncher;
import com.evnorex.personal.data.brain.BrainState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.SessionThread;
import com.evnorex.personal.backup.SettingChecker;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.desktop.KeyBindings;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.support.SyncWatcher;
import com.evnorex.personal.desktop.sync.SyncListener;
import com.evnorex.personal.lifecycle.ShutdownHelper;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.platform.PlatformSupport;
import com.evnorex.personal.reminder.CalendarCell;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.sidebar.SidePanel;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.dialogs.ProgressDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dock.MainFrame;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.filelist.ColumnOrderDialog;
import com.evnorex.personal.view.filelist.FileListPanel;
import com.evnorex.personal.view.filter.ItemListPanel;
import com.evnorex.personal.view.itemlist2.ListPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuActions;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class AppWindow extends MainFrame implements NodeResultListener, WindowFocusListener, WindowStateListener,
        DockableHolder, EventHandler, SettingsListener, SyncListener {

    private ClientSession graphModel;
    private Thread workerThread;
    private JPanel leftPanel;
    private EntryPanel entryPanel;
    public int dockGroup;
    private static final String splitLayoutName;
    private Point dragOrigin;
    public MainPanel mainPanel;
    public boolean previousMaximizedState;
    private int frameSpacing;
    private CalendarPanel calendarPanel;
    private String currentKey;
    int selectedIndex;
    DividerController dividerController;
    private Vector<ID> pendingTasks;
    private KeyBindings actionHandler;
    private long lastActivityTime;
    public boolean fullScreenActive;
    private long idleStartTime;
    public static AppSettings appSettings;
    private ThoughtTreeView treeView;
    private DisplaySettings controller;
    private Rectangle previousBounds;
    private int tabCount;
    private ItemListPanel contentPanel;
    private Rectangle panelBounds;
    private Node2 rootNode;
    private JPanel splitPanel;
    private SessionThread brainSession;
    public String currentBrainPath;
    private final int minWidth;
    public static String startupPath;
    public Dimension savedSize;
    private Vector<ID> history;
    private final int minHeight;
    private int splitIndex;
    private boolean advancing;
    private HintOverlay hintOverlay;
    private ListPanel listPanel;
    private Timer refreshTimer;
    private ItemRowLayout rowLayout;
    private boolean restoring;
    public MainToolbar mainToolbar;
    private InputMap savedInputMap;
    private boolean pendingDefaultOpen;
    private Rectangle lastBounds;
    private boolean layoutLoaded;
    private int lastState;
    boolean initialized;
    static Messages messages;
    static final Logger log;
    private int frameIndex;
    private long lastSaveTime;
    private int dividerPosition;
    private ArrayList<JDialog> openDialogs;
    JSplitPane mainSplitPane;
    private String lastSearch;
    private boolean modified;
    private Node2 defaultNode;
    private JDialog activeDialog;
    boolean disposed;
    private boolean busy;
    public boolean wasMaximized;
    AttachmentLauncher backupDock;
    private boolean maximized;
    private Rectangle defaultBounds;
    private Timer autoSaveTimer;
    private boolean ready;
    private List<String> frameKeys;
    private InstantSearchController activeView;
    private boolean dividerCollapsed;
    private int focusCount;
    private boolean splitMode;
    public Point savedLocation;
    private JPanel toolPanel;
    private DockablePage currentFrame;
    private String activeFrameKey;
    private DockablePage layoutModel;
    private static final String defaultLayoutName;
    private Node2 hoverNode;
    public AppMenuBar appMenuBar;
    private Node2 clickedNode;
    private Node2 pendingNode;
    private static DockingManager dockingManager;
    private long startTime;
    public static boolean debugMode;
    JPanel statusPanel;
    private SidePanel autoHideHandler;
    private String activeFrameId;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    public ProgressDialog progressDialog;
    boolean ignoreNextStateChange;
    private static final int DIVIDER_MARGIN = 10;
    private CacheManager cacheManager;
    private final boolean embedded;

    @Override
    public void windowGainedFocus(WindowEvent e) {

        Window opposite;

        if ((opposite = e.getOppositeWindow()) != null
                && opposite.getClass().getName().startsWith(StringDecryptor.decryptXorString(""))) {
            autoHideHandler.getAutoHidePane().setDirty(true);
        }

        if (getDockIndex() != -1 && !splitMode) {
            focusEditor();
        }

    }

    private void initLayout() {

        showSplitPanel(false);

        setBackground(Color.lightGray);

        autoHideHandler.setMinimumSize(new Dimension(295, 100));

        appMenuBar.initMenus();

        appMenuBar.setMenusEnabled(false, true);

        mainToolbar.init();

        mainToolbar.setFloatable(false);

        getContentPane().add(mainToolbar, StringDecryptor.decryptXorString(""));

        MenuActions.install(this);

        entryPanel = new EntryPanel(this, EntryRegistry.getInstance());

        listPanel = new ListPanel(this);

        contentPanel = new ItemListPanel(this);

        initDocking();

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

                    PlatformSupport.getInstance().openDocument(s);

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

            if (fullScreenActive && PlatformSupport.isEmbeddedMode()) {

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

            if (fullScreenActive && PlatformSupport.isEmbeddedMode()) {
                openLink(res.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
                return;
            }

            String maskedLabel = res.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

            String choice = ColumnOrderDialog.showDialog(this, node, maskedLabel, outFiles, targetLabels, (String[]) idLabels.toArray(new String[0]));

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

    public void closeDialogs() {

        while (openDialogs.size() > 0) {
            JDialog dlg = openDialogs.remove(0);
            dlg.setVisible(false);
            dlg.dispose();
        }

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

    public void showPage(CalendarCell cell) {

        if (cell == null) {
            return;
        }

        openItem(cell.getGroup());

        calendarPanel.grid.placeTask(cell, false);

        dockingManager.activateFrame(currentKey);

    }

    public void onSelectionChanged(Node2 node) {

        DocumentFacade target = new DocumentFacade(this);

        if (DocumentFacade.isVirtual(clickedNode) || advancing && !target.isFavorite(node)) {
            graphModel.copyLinks(clickedNode, (Node2) null);
        }

        advancing = target.isFavorite(node);

    }

    private void startUpdateTimer() {
        refreshTimer = new Timer(100, new UpdateHelper());
        refreshTimer.start();
    }

    public DisplaySettings getDisplaySettings() {
        return controller;
    }

    private void unhideAutohideFrames() {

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

        if (!PlatformSupport.isNativeMode()) {
            return;
        }

        SyncWatcher.init(this);

    }

    public void applyKeyBindings() {

        InputMap map = treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

        getActionHandler().bindKeys(map);

        treeView.setActionMap(getActionHandler().getActionMap());

    }

    private void showSplitPanel(boolean visible) {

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

        wasMaximized = isInFullScreen();

        dockGroup = getDockIndex();

        if (dockGroup == -1) {
            dragOrigin = currentPoint();
        } else {

            dragOrigin = getCurrentWindow().getLocation();

            previousBounds = lastBounds;
            lastBounds = getBounds();

            setDockState(-1);

        }

        dispose();

        setUndecorated(true);
        setWindowMode(false);

        if (appSettings.isPersisted()) {
            cacheManager.enable();
        }

        hintOverlay.activate();

        setVisible(true);

        if (PlatformSupport.isEmbeddedMode()) {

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

    public void setSavedBounds(String bounds) {
        lastBounds = parseBounds(bounds);
    }

    public void repaintAll() {

        contentPanel.repaint();

        entryPanel.entryList.refresh();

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

    public void focusItem(Node2 node) {
        NodeIconRenderer.evictImage(graphModel.getPage(node));
    }

    public void openItem(Node2 group) {

        ThoughtRef open;

        if ((open = new DocumentFacade(this).findOrCreate(group, true, false)) == null) {
            return;
        }

        if (!appSettings.importPrompt && SettingChecker.hasEntry(open)) {

            setPinned(true);

            log.info(StringDecryptor.decryptXorString(""));

        }

        updateSelection(open);

    }

    public boolean isListed(Node2 page) {

        Vector titles = getEditorPane().getTabStrip().getTitles();

        for (int i = 0; i < titles.size(); i++) {

            if (((String) titles.elementAt(i)).equals(page.toString())) {
                return true;
            }

        }

        return false;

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

    public void openAttachment(Node2 node, String path) {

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

        appSettings.outlineMode = !appSettings.outlineMode;

        if (!ready) {
            toggleLayout();
        }

        installLookAndFeel();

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

    public void openPendingDefault() {

        if (pendingDefaultOpen) {

            pendingDefaultOpen = false;

            openBrainFile(appSettings.getDefaultPath());

        }

    }

    public void restoreLayout() {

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

        if (brainSession == null) {
            return null;
        }

        return brainSession.getSession();

    }

    public void confirmNewDocument() {

        expandSelected();

        Messages resources;

        String title = (resources = Messages.getInstance()).getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
        String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));

        if (Launcher.askYesNo((Object) title, msg, 2) == 0) {
            createNewDocument();
        }

    }

    public void resetIdleTimer() {

        defaultNode = pendingNode;

        idleStartTime = 60000L;

    }

    private void startIdleChecker() {

        SyncJob.initialize();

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

                if (System.currentTimeMillis() - lastActivityTime < SyncJob.timeoutSeconds * 1000) {
                    return;
                }

                Date lastBackupTime = SyncJob.getLastBackupDate(getInitState().getModelRef());

                if (lastBackupTime != null) {

                    int elapsedSeconds = (int) ((System.currentTimeMillis() - lastBackupTime.getTime()) / 1000L);

                    if (elapsedSeconds <= SyncJob.extraWaitSeconds) {
                        return;
                    }

                }

                lastActivityTime = System.currentTimeMillis();

                SyncJob.startBackup(AppWindow.this, getDataSource(), appSettings.getSyncInterval(), appSettings.getSyncPath(), false, null, null, null);

            }

        });

        autoSaveTimer.setRepeats(true);

        autoSaveTimer.start();

    }

    public void openItemFromTree(Node2 group) {
        new DocumentFacade(this).markDeleted(group);
    }

    public void tryRefresh() {

        try {

            if (!hasSession() || !DocumentFacade.isValidName(appSettings.startupFlag)) {
                return;
            }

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

        if (pendingTasks != null) {

            Vector found = new Vector<>();

            for (int i = 0; i < pendingTasks.size(); i++) {
                found.add(new DocumentFacade(this).findOrCreate((Node2) pendingTasks.get(i), true, false));
            }

            TaskState msg = new TaskState(this);

            msg.setKind((short) 170);
            msg.setPriority((short) 167);
            msg.setPayload(new NodeListWrapper(new Vector(), found));

            Launcher.getMainFrame().sendMessage(msg);

            pendingTasks = null;

        }

    }

}
