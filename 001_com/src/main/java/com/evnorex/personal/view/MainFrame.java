package com.evnorex.personal.view;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.events.CacheListener;
import com.evnorex.core.map.Configurator;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.core.map.completion.AutoCompleteHost;
import com.evnorex.autocomplete.ItemFilter;
import com.evnorex.autocomplete.ItemPanel;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.autocomplete.KeyHandler;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.TaskState;
import com.evnorex.core.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.core.util.platform.PlatformCheck;
import com.evnorex.personal.sync.ServerConfig;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.search.InstantSearchController;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.env.Environment;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.reminder.ReminderDialog;
import com.evnorex.personal.reminder.TaskPayload;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.SendDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.frame.DocumentFrame;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuKeyHandler;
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

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class MainFrame extends DocumentFrame implements AutoCompleteHost,
        WindowFocusListener, WindowStateListener, DockableHolder,
        DbProvider, CacheListener, LexiconListener {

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
    private static final String APP_NAME;
    private ArrayList<JDialog> dockedDialogs;
    public static AppSettings appSettings;
    private Node2 currentFile;
    private TreeView treeView;
    private Configurator configurator;
    public AutoCompleteField layoutManager;
    private static ReminderDialog dialogHost;
    private int refreshCount;
    private boolean loading;
    private Rectangle lastBounds;
    WindowGroupFrame dockHelper;
    private Node2 currentItem;
    public boolean isDirty;
    private final int windowIndex;
    private int minLevel;
    private boolean hasPendingUpdate;
    private ItemPanel navigator2;
    public MainToolbar actionHandler;
    private InputMap inputMap;
    private boolean layoutLocked;
    static final Logger log;
    private long delayMillis;
    private ArrayList<JDialog> openDialogs;
    private boolean passwordRequired;
    private ThoughtEditorPanel editorPanel;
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
    private static final String resourceKey;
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
    private ItemFilter menuModel;
    private String prefix;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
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
                            while (treeView.isBusy()
                                    || treeView.getPendingCount() > lineLimit)
                                Thread.sleep(cacheLimit / 10);

                            pickRandomNode();
                            if (treeView.getController().getMode() != MapController.MODE_TREE
                                    && treeView.getController().getMode() != MapController.MODE_NARROW
                                    && treeView.getController()
                                    .getCurrentScene().getDepth() > minLevel) {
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
            treeView.dispatch(t);
    }

    /**
     * Save the layout data
     */
    public void saveLayout2() {
        layoutMode = getController().getLayoutMode();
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

        dialogHost = ReminderDialog.getInstance(this, dockingFrameOwner);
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
                .resolveNode(node);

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

        short currentMode = treeView.getController().getMode();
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

        actionHandler.switchMode(newState);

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
            treeView.removeListener((Renderable) layoutManager);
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

        layoutManager = new AutoCompleteField(configurator);
        layoutManager.setCheckboxesVisible(false);
        layoutManager.setSearchController(activeView);
        layoutManager.setPanelVisible(false);
        layoutManager.setStartsWithMode(false);

        layoutManager.setRowIconPath(Launcher.getRootDir()
                + StringDecryptor.decryptXorString(""));
        layoutManager.setRenderer(new ItemCellRenderer(this, layoutManager));
        layoutManager.addKeyHandler((KeyHandler) menuModel);

        layoutManager.addKeyHandler(new MenuKeyHandler(this));

        treeView.addListener((EventSink) layoutManager);
        treeView.addListener((Renderable) layoutManager);
        layoutManager.setSource(treeView);
        treeView.getModel().setSource(
                layoutManager.getActiveComponent());

        if (Launcher.isCloudHosted())
            layoutManager.setVisible(false);
        showFindDialog();

    }

	public boolean isQueueEmpty() {
		if (treeView.size() == 0)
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
        TaskPayload doc;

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
                .isBusy() && appSettings.syncSelection)) {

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

}
