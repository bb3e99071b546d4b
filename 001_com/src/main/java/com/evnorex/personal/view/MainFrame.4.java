package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.download.PackageInstaller;
import com.evnorex.common.events.CacheListener;
import com.evnorex.common.events.ListenerRegistry;
import com.evnorex.common.text.DbProvider;
import com.evnorex.cache.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.core.cache.registry.SpellingRegistry;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.core.links.LinkTarget;
import com.evnorex.cache.links.Relation;
import com.evnorex.core.node.Node2;
import com.evnorex.c.ui.MapController;
import com.evnorex.c.ui.Renderable;
import com.evnorex.core.ui.ViewSwitcher;
import com.evnorex.autocomplete.AreaMap;
import com.evnorex.autocomplete.BouncingLabel;
import com.evnorex.autocomplete.HaloEffect;
import com.evnorex.autocomplete.HintOverlay;
import com.evnorex.autocomplete.ItemFilter;
import com.evnorex.core.ui.autocomplete.PanelItem;
import com.evnorex.autocomplete.Switchable;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.model.FileIndex;
import com.evnorex.personal.sync.SyncJob;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.cache3.CacheManager;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.support.SyncWatcher;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.spelling.EditLiveSpellChecker;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.dialogs.LinkEditorPanel;
import com.evnorex.personal.view.dialogs.NewLinkDialog;
import com.evnorex.personal.view.dialogs.PathPickerDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dock.DockingFrame;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.entry.ui.EntryPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.MenuActions;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class MainFrame extends DockingFrame implements Switchable, WindowFocusListener, WindowStateListener,
        DockableHolder, DbProvider, CacheListener, LexiconListener {
    private BackupTask syncTask;
    private ClientSession graphModel;
    private Thread workerThread;
    public static EditLiveSpellChecker licenseManager;
    private boolean idleCheckPending;
    private EntryPanel viewPanel;
    public HomePageView contentPanel;
    private boolean busy;
    private CalendarPanel calendarPanel;
    HaloEffect dividerController;
    private ArrayList<JDialog> dockedDialogs;
    public boolean closing;
    private long last;
    public static AppSettings appSettings;
    private Node2 selectedNode;
    private ViewState treeView;
    private String statusText;
    private boolean loading;
    DockHelperFrame dockHelper;
    private DatabaseLoader brainSession;
    public static String currentMode;
    private Vector<ID> history;
    private boolean restoring;
    private Timer refreshTimer;
    private boolean advancing;
    private Rectangle savedBounds2;
    static LocalizedStrings resources;
    public static final int DEFAULT_WIDTH = 800;
    static final Logger log;
    private int frameIndex;
    private ViewSwitcher viewSwitcher;
    private long idleInterval;
    private ItemFilter menuModel;
    boolean layoutLocked;
    private ArrayList<JDialog> openDialogs;
    JSplitPane splitPane;
    AreaMap contextRouter2;
    private boolean pendingOpen;
    private ThoughtEditorPanel dialogFactory2;
    private InstantSearchDialog dialogFactory;
    private final long startTime;
    boolean dockedMode;
    BackupState backupState;
    private Node2 previousNode;
    private boolean maximized;
    private Rectangle defaultBounds;
    boolean frameReady;
    int dividerState;
    ArrayList pendingItems;
    private static final String APP_NAME;
    public static final int DEFAULT_HEIGHT = 600;
    public boolean dirty;
    private Timer idleTimer;
    private BouncingLabel clipboardHandler;
    private boolean frameClosed;
    private boolean frameLocked;
    private int zoomFactor;
    private boolean autoCollapse;
    private JPanel contentPanel2;
    private PanelItem currentFrame;
    private Node2[] folderList;
    private static final String RESOURCE_NAME;
    private Node2 activeNode;
    public AppMenuBar contentView;
    private Node2 homeNode;
    private static DockingManager dockingManager;
    private long lastSaveTime;
    public static boolean startupComplete;
    JPanel sidePanel;
    private FontUtils autoHideHandler;
    private HintOverlay hintOverlay;
    private String pendingUrl;
    private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
    boolean refreshPending;

    public void openFile(String file, boolean skipValidationChecks) {
        LocalizedStrings resources = LocalizedStrings.getInstance();
        if (!skipValidationChecks && DocumentFacade.isValidName(file)) {
            String test2 = StringDecryptor.decryptXorString("");
            test2 = resources.getStringWithoutMnemonic(test2);
            String url = PathUtil.normalize(PathUtil.toUrl(file));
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
            file = FileDialogs.openFileChooser(getActiveFrame(), title, path, description);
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
                if (!loadBrainInBackground(file, false, false, true)) {
                    contentView.setMenusEnabled(false, true);
                    contentPanel.refresh();
                    log.error(StringDecryptor.decryptXorString(""));
                    return;
                }
                open(file, false, false);
                backupState.backupBrowser(pathf, graphModel.getCurrentUrl(), true, false);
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
        openBrain(file, false, true, false);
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
        treeView = new ViewState();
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
        return viewPanel;
    }

    private void createNewDocument() {
        String path = new DocumentFacade(this).getCurrentKey();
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
            openBrain(file, true, false, true);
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
                if (getController().getDockPosition() == -1) {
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
        treeView.setActionMap(getActionHandler().getMap());
    }

    public void advanceWizard() {
        if (!autoCollapse) {
            return;
        }
        if (!dockedMode) {
            switch (treeView.getState()) {
                case 0:
                    treeView.setState(1);
                    switchContentPane(false);
                    break;
                case 1:
                    if (treeView.contains(currentFrame)) {
                        dividerController.shiftHorizontal(currentFrame.getSize().width * -1);
                        treeView.remove((Renderable) currentFrame);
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

        switch (treeView.getState()) {
            case 0:
                treeView.setState(1);
                switchContentPane(false);
                break;
            case 1:
                treeView.setState(2);
                break;
            case 2:
                treeView.setState(3);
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
        MenuActions.reset();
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
        dialogFactory2.setNode(node);
        viewPanel.setNode(node);
        calendarPanel.setNode(node);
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
        return brainSession.getSession().getStructure();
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
            syncTask.stopBackup();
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
            clipboardHandler.setItem((LinkTarget) null);
        } else {
            clipboardHandler.setItem(new DocumentFacade(this).findOrCreate(node, false, false));
        }
    }

    public CalendarPanel getCalendarPanel() {
        return calendarPanel;
    }
}
