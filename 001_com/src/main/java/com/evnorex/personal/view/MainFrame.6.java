package com.evnorex.personal.view;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.events.CacheListener;
import com.evnorex.common.model.SettingsStore;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.core.app.events.AppEventListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.core.links.NodeLinks;
import com.evnorex.core.node.Node2;
import com.evnorex.personal.autohide.AutoHideHandler;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.ImportTask;
import com.evnorex.personal.data.Importer;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.data.store.xml.XmlImporter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.reminder.ReminderDialog;
import com.evnorex.personal.tools.ToolsPanel;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.PathPickerDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dialogs.WelcomeDialog;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.filter.ItemListPanel;
import com.evnorex.personal.view.frame.BaseFrame;
import com.evnorex.personal.view.rules.FilterRule;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.toolbar.ToolbarActions;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class MainFrame extends BaseFrame implements AppEventListener, WindowFocusListener, WindowStateListener, DockableHolder, DbProvider, CacheListener, LexiconListener {
    private String entryFrameKey;
    private ClientSession clientSession;
    private JPanel editorPanel;
    public static SettingsXml sessionManager;
    private boolean forceActivate;
    private EntryPanel entryPanel;
    public HomePageView homePageView;
    private boolean uiReady;
    private JPanel mainPanel;
    private ToolsPanel toolsPanel;
    private String toolsFrameKey;
    private CalendarPanel calendarPanel;
    private Node2 pendingNode;
    private ArrayList<JDialog> dockedDialogs;
    private long idleStartTime;
    public static AppSettings appSettings;
    private Node2 previousNode;
    private DisplaySettings displaySettings;
    public String mainFrameKey;
    private String editorFrameKey;
    private static ReminderDialog reminderDialog;
    private ItemListPanel navigator;
    private Node2 hoveredNode;
    private JPanel dockingPanel;
    private DatabaseLoader brainSession;
    public String currentBrainPath;
    private Vector<ID> history;
    private SearchResultsPanel searchResultsPanel;
    private Timer refreshTimer;
    private boolean advancing;
    public ToolbarActions toolbarActions;
    private Rectangle savedBounds;
    private int recentLimit;
    boolean altBehavior;
    private String navigatorFrameKey;
    static LocalizedStrings resources;
    static final Logger log;
    private int frameIndex;
    private long delayMillis;
    private ArrayList<JDialog> openDialogs;
    private String searchFrameKey;
    private ThoughtEditorPanel thoughtEditor;
    private Node2 defaultNode;
    private JDialog welcomeDialog;
    private Node2 shownNode;
    ArrayList unfilteredNodes;
    private Node2 delayedNode;
    public boolean dirty;
    public String lastFrameKey;
    private Node2 selectedNode;
    private XmlImporter xmlImporter;
    private ArrayList<ID> recentNodes;
    private boolean loadInProgress;
    private JPanel workspacePanel;
    private static final String APP_NAME;
    private Node2 currentNode;
    public AppMenuBar menuBar;
    private Node2 markedNode;
    private Node2 anchorNode;
    private static DockingManager dockingManager;
    private long previewDelay;
    private String pendingLaunch;
    JPanel contentContainer;
    private AutoHideHandler autoHideHandler;
    private String calendarFrameKey;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    public InfoDialog aboutDialog;
    boolean busy;
    private static final int DEFAULT_LIMIT = 10;
    private final boolean readOnly;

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
        return Launcher.compare((Object) actual, expected, 2) == 0;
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
        NodeLinks links1 = (facade = new DocumentFacade(this)).findOrCreate(node1, true, false);
        NodeLinks links2 = facade.findOrCreate(node2, true, false);
        task.setRootNode(links1);
        task.setAlternate(links2);
        task.setUndoable(true);
        task.setLocked(true);
        sendMessage(task);
    }

    @Override
    public ClientSession getConfig() {
        return this.brainSession != null && this.brainSession.getController() != null ? this.brainSession.getController().getConfig() : null;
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
        return this.brainSession != null && this.brainSession.getController() != null ? this.brainSession.getController().isReady() : false;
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
                                            Importer.importFile(session, filename, MainFrame.this.getCurrentNode().getId(), false, thread, new FileEntityResolver(),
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
        NodeLinks links = this.clientSession.getActiveLinks();
        Vector candidates;
        (candidates = new Vector<>()).addAll(links.getChildren());
        Vector parents = links.getParents();
        candidates.addAll(parents);
        candidates.addAll(links.getOtherLinks());
        Vector siblings = new Vector<>();
        for (int i = 0; i < parents.size(); ++i) {
            Node2 parent = (Node2) parents.elementAt(i);
            NodeLinks parentLinks;
            Vector children;
            (children = (parentLinks = new NodeLinks(this.clientSession, parent, StringDecryptor.decryptXorString(""))).getChildren()).remove(links.getCenter());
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
                if (next == null || next.equals(links.getCenter())) {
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
            copyConfigFiles();

            SettingsStore store;
            String xml = (store = new SettingsStore(this.getDataSource())).loadText();
            sessionManager.setSettings(store);
            XmlItemStore itemStore;
            if ((itemStore = XmlItemStore.parse2(xml, store)) != null) {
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
        if (this.getPlexView() != null && this.getPlexView().getActiveThought() != null && this.findDialog(node) != null) {
            ((AutoHideHandler) this.findDialog(node).getContentPane().getComponent(0)).hidePopup();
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
                if (MainFrame.this.uiReady && !MainFrame.this.getEditorPane().getState().busy) {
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
                        Launcher.launch(MainFrame.this.pendingLaunch);
                        MainFrame.this.pendingLaunch = null;
                    }
                }
            } catch (Exception ex) {
                MainFrame.log.error(StringDecryptor.decryptXorString(""), ex);
            }
        }
    }
}
