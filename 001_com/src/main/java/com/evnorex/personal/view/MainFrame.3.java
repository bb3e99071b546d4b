package com.evnorex.personal.view;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.autocomplete.AutoCompleteHost;
import com.evnorex.autocomplete.HaloEffect;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.autocomplete.PathLabel;
import com.evnorex.bfc.id.ID;
import com.evnorex.cache.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Page;
import com.evnorex.common.events.CacheListener;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.net.TaskState;
import com.evnorex.messaging.state.StateHandler;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.views.ActiveView;
import com.evnorex.personal.history.FileEntry;
import com.evnorex.personal.history.HistoryStore;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.docking.AutoHideHandler;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.sync.tasks.RecoveryTask;
import com.evnorex.personal.sync.tasks.ResumeTask;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.dialogs.SearchEngineDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.documents.DocumentManager;
import com.evnorex.personal.view.frame.BaseFrame;
import com.evnorex.personal.view.itemlist2.ListPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.panels.side.SidePanel;
import com.evnorex.personal.view.tips.TipDialog;
import com.evnorex.store.Database;
import com.evnorex.c.ui.SliderController;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.slf4j.Logger;

import unnamed.StringDecoder;

public final class MainFrame extends BaseFrame implements
		AutoCompleteHost,
		WindowFocusListener, WindowStateListener, DockableHolder,
		DbProvider, CacheListener,
		LexiconListener {

	private ClientSession graphModel;
	private int dialogMode;
	public static String defaultPath;
	private SidePanel viewPanel;
	public HomePageView bottomPanel;
	public static String defaultTitle;
	private int frameSpacing;
	private CalendarPanel calendarPanel;
	private Node2 currentNode2;
	private SearchResultsPanel dataSource;
	int dividerLocation;
	public boolean busyFlag;
	private StateHandler stateHandler;
	public static AppSettings appSettings;
	private String statusText;
	private FileDropHandler treeView;
	public String currentFilePath;
	private String lastFilePath;
	public AutoCompleteField layoutManager;
	private int columnCount;
	private Rectangle lastBounds;
	WindowGroupFrame dockHelper;
	private JPanel contentPanel2;
	private DatabaseLoader brainSession;
	private Vector<ID> history;
	private ListPanel contentPanel4;
	private LayoutModel toolbar;
	private boolean advancing;
	public MainToolbar actionHandler;
	private boolean loaded2;
	private boolean firstRun;
	static LocalizedStrings resources;
	static final Logger log;
	private int frameIndex;
	private SliderController dockingHelper;
	private HaloEffect nodeFactory;
	private int dividerState;
	private ThoughtEditorPanel dialogFactory2;
	private InstantSearchDialog dialogFactory;
	private boolean busy;
	private boolean ready2;
	int dividerPosition;
	private static final String APP_NAME;
	private boolean ready;
	private List<String> frameKeys;
	private ActiveView activeView;
	private boolean closing2;
	private boolean swapped;
	private JPanel contentContainer;
	private PathLabel layoutModel;
	private static final String DEFAULT_TITLE;
	private Node2 pendingNode;
	public AppMenuBar contentView;
	private Node2 clickedNode;
	private Node2 currentNode;
	private static DockingManager dockingManager;
	private long lastSaveTime;
	private String lastMessage;
	JPanel contentPanel3;
	private AutoHideHandler autoHideHandler;
	private String currentFilePath2;
	private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<PhoenixAPI.InitListener>();
	boolean maximized;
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
		appSettings.restore();
		graphModel = brainSession.getSession();
		updateTitle();

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		contentView.refreshItems(true, true);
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
				if ((node = getInitState().getIndex().findNode(url, false)) != null) {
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
			treeView.setSession(graphModel);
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
		Database db = Database.find(StringDecoder.decode(""));
		final com.evnorex.personal.cache.StartupLog pc = new com.evnorex.personal.cache.StartupLog(
				this);

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		activeView.attach(this, alert);
		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (db != null) {
			File file = db.getLocation().getFile();

			try {
				DocumentFacade df = new DocumentFacade(this);
				String path = String.valueOf(df.getCurrentValue()) + File.separator + file.getName();

				db.load(path, true);
				log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
				if (db.isSyncDisabled()) {
					getScript = false;
					log.info(StringDecoder.decode("") + path);
				}
			} catch (Exception e) {
				log.error(StringDecoder.decode(""), e);
				bottomPanel.refresh();
			}
			if (alert) {
				pc.start();
				pc.append(StringDecoder.decode("") + new Date()
						+ StringDecoder.decode(""));
				pc.finish();

				Notice n = new Notice(pc, this, 0, false,
						false);
				com.evnorex.personal.cache.actions.EventDispatcher d = com.evnorex.personal.cache.actions.EventDispatcher
						.getInstance();
				pc.append(StringDecoder.decode("") + n + StringDecoder.decode(""));
				d.dispatch(n);
			} else if (getScript) {
				runStartupChecks();
			}
		}

		log.info(StringDecoder.decode("") + (System.currentTimeMillis() - start));
		if (layoutManager != null) {
			layoutManager.setText2(StringDecoder.decode(""));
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
		this.contentView.refreshItems(false, false);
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
				org.apache.commons.d.t.H(new File(newDataPath), dataFile);
				org.apache.commons.d.t.i(new File(newDataPath));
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
		contentView.setLocked(true);
		getEditorPane().getViewOptions().editing = false;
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
		Page page = graphModel
				.getCurrentPage();
		if (getEditorPane().getSelection().current != null) {
			if (!getEditorPane().getSelection().current.getId().equals(page.getId())) {
				page = getEditorPane().getSelection().current.getPage();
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
		if ((a = MenuActions.getContextNode()) != null) {
			return a;
		}
		return getCurrentSelection();
	}

	private void showFindDialog() {
		if (dialogFactory != null) {
			treeView.removeDialog(this.dialogFactory);
		}
		dialogFactory = new InstantSearchDialog(treeView,
				StringDecoder.decode(""), this);
		this.dialogFactory.bind(this.activeView, this.dialogMode);
		treeView.addDialog(this.dialogFactory);
		dialogFactory
				.setRenderer(new ItemCellRenderer(this,
						dialogFactory.getSuggestionList()));
	}

	public void setReady(boolean flag) {
		ready = flag;
	}

	public void updateSelection(Page page) {
		if (page == null) {
			return;
		}
		if (frameIndex == -1 || !page.getId().equals(clickedNode)) {
			if (currentNode2 != null && currentNode2.equals(page.getId())) {
				return;
			}

			TaskState inputPromptResult;
			(inputPromptResult = new TaskState(null))
					.setPage(page);
			inputPromptResult.setKind((short) 52);
			sendMessage(inputPromptResult);
			currentNode2 = page.getId();
		}
	}

	private void expandSelected() {
		DocumentFacade df = new DocumentFacade(this);
		Vector toExpand = new Vector();
		Iterator items = df.getItems().iterator();
		while (items.hasNext()) {
			Page n = (Page) items.next();
			String seq = null;
			Attribute2 a = n.getSection(StringDecoder.decode("")).getAttribute(StringDecoder.decode(""));
			if (a != null) {
				seq = (String) a.getValue();
			}
			String arc = null;
			a = n.getSection(StringDecoder.decode("")).getAttribute(StringDecoder.decode(""));
			if (a != null) {
				arc = (String) a.getValue();
			}
			if (!TextUtil.isEmpty(arc) && TextUtil.isEmpty(seq)) {
				toExpand.add(n);
				toExpand.addAll(df.getChildItems(n.getId(), true));
			}
		}
		Iterator children = toExpand.iterator();
		while (children.hasNext()) {
			Page n = (Page) children.next();
			onResult(n.getId(), true);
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
}
