package com.evnorex.personal.view;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.events.CacheListener;
import com.evnorex.common.text.DbProvider;
import com.evnorex.core.cache.config.PathSettings;
import com.evnorex.common.net.EventSink;
import com.evnorex.editor.tools.LinkTool;
import com.evnorex.editor.tools.PanTool;
import com.evnorex.editor.tools.SelectTool;
import com.evnorex.editor.tools.ZoomTool;
import com.evnorex.core.node.Node2;
import com.evnorex.core.scene.SceneNode;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.Renderable;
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
import com.evnorex.autocomplete.ItemFilter;
import com.evnorex.autocomplete.ItemPanel;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.core.ui.widgets.PulseEffect;
import com.evnorex.autocomplete.TrackRenderer;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DatabaseLoader;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.data.store.session.Cell;
import com.evnorex.personal.cache.actions.EventDispatcher;
import com.evnorex.personal.license.LicenseGate;
import com.evnorex.personal.license.LicenseManager;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.ClipboardTypes;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.ItemListPanel;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dialogs.components.ThemedSplitPane;
import com.evnorex.personal.view.frame.BaseFrame;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.Target;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

/**
 * This is the main application window.
 */
public final class MainFrame extends BaseFrame implements ActionCallback,
		WindowFocusListener, WindowStateListener, DockableHolder,
		DbProvider, CacheListener, LexiconListener {
	
	private JPanel contentPanel5;
	public static SettingsXml sessionManager;

	public static String defaultPath;
	
	public static String dataPath;

	private static final String defaultLayoutName;

	public static String defaultTitle;
	
	public boolean dirty3;

	private ClipboardTypes dockingFrameOwner;

	private int frameRate;

	HintOverlay dividerController;

	private Vector<ID> dockables;

	private PanTool selectionHandler;

	int currentTab;

	public FileOpener mainListener;

	public static AppSettings instance;

	private ViewState treeView;

	private DisplaySettings configurator;

	JSplitPane mainSplitPane;

	private Rectangle lastBounds;

	private static final String immutableShortcutArg = StringDecryptor.decryptXorString("");

	TaskQueue dockHelper;

	public static String helpPath;

	private Node2 currentItem;

	private DatabaseLoader dataSource;

	public static String currentMode;

	private ItemPanel navigator2;

	private Timer refreshTimer;

	private LayoutModel toolbar;

	public MainToolbar actionHandler;

	private InputMap inputMap;

	private int delayMs;

	boolean altBehavior;

	static Messages resources;

	static final Logger log;

	private SliderController dockingHelper;

	private HaloEffect nodeFactory;

	boolean maximized;

	private int compactTabsWidth;

	JSplitPane splitPane;

	AreaMap contextRouter;

	private ThoughtEditorPanel dialogFactory2;

	BackupState dockController;

	private Node2 draggedFolder;

	private boolean maximizedFlag;

	int dividerState;

	ArrayList dockableList;

	private Timer autoSaveTimer;

	private BouncingLabel clipboardHandler;

	private boolean ready;

	BalloonPlacer dirty2;

	private List<String> frameKeys;

	private Cell activeView;

	private boolean closing2;

	public PageArchive documentManager;

	private int cacheLimit;

	private boolean autoCollapse;

	private HintTab currentFrame;

	private String activeFrameKey;

	private HintTab layoutModel;

	private static final String APP_NAME;

	private Node2 currentNode;

	public Target contentView;

	private static DockingManager dockingManager;

	private long lastSaveTime;

	public static boolean debugMode;

	JPanel contentContainer;

	private FontUtils autoHideHandler;

	private ItemFilter menuModel;

	private String activeFrameId;

	private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<PhoenixAPI.InitListener>();

	public InfoDialog aboutDialog;
	
	boolean busy2;

	private ItemRowLayout cacheManager;

	private void initialize() {
		Messages messages = Messages.getInstance();
		initLayout();

		mainListener = new FileOpener(this);
		treeView.addItem((FileHandler) mainListener);

		configurator = treeView.getConfigurator();
		configurator.setOption(37, instance
				.isFlagSet());

		// read before the settings object is replaced
		final boolean openedImmutable = instance.restoreState;

		instance = new AppSettings(this);

		log.debug(StringDecryptor.decryptXorString(""));
		instance.load();

		if (!instance.isFirstLaunch()) {
			if (FileDialogs.isNativeMode()) {
				WindowsShell.setStartupShortcut(true);
			}
		}

		sessionManager = new SettingsXml(treeView.getConfigurator(), getDataSource());
		documentManager = new PageArchive(this, treeView,
				sessionManager);
		documentManager.copyFiles(Launcher.getConfigPath(), Launcher.getDataDirPath());

		Font largeFont = FileDialogs.createLargeFont((Window) this);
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

		this.cacheManager = new ItemRowLayout();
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
					public boolean accept(SceneNode node) {
						String text = node.getName();
						return (!DocumentFacade.isVirtual(text));
					}
				});
		this.toolbar.setSelectable(true);
		this.toolbar.setCompact(false);
		this.toolbar.setRenderer((TrackRenderer) new Task(this, this.toolbar));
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

		this.activeView = new Cell(this);

		SliderController controller = new SliderController(configurator,
				this.treeView.getCurrent());
		this.treeView.register((Renderable) controller);
		this.treeView.register((EventSink) controller);

		// Create itemPanel controller
		this.dockingHelper = new SliderController(configurator,
				3);
		this.dockingHelper.setItemPanel(this.navigator2);
		this.navigator2.setCallback(this.dockingHelper);

		this.treeView.register((Renderable) this.dockingHelper);
		this.treeView.register((EventSink) this.dockingHelper);

		this.menuModel = new ItemFilter(controller);
		this.treeView.register((EventSink) this.menuModel);
		this.treeView.register((Renderable) this.menuModel);

		applyDisplayFlag(instance.isFlagSet());

		focusEditor();

		dockHelper = new TaskQueue(this);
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
		
		this.dividerController = new HintOverlay(this, Launcher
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
		
		if (AppSettings.isFirstRun()) {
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
		this.dataSource.getSession().clearOwner();
		
		autoHideHandler.stop();
		dataSource.backupDatabase();
	}
	
	public void pauseViews() {
		dataSource.saveDocumentAs();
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
			this.dockController.record(node, previousLabel);
		}
	}

	public void setSidebarVisible(boolean visible) {
		this.actionHandler.setVisible(visible);
		instance.sidebarShown = visible;
	}

	public void showMainView(boolean showReminder) {
		getToolbarController().setActive(true);
		this.actionHandler.rebuild();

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
		dataSource.exportDocument();
	}

	public void clearInputMap() {
		this.treeView.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
	}
	
	public boolean containsNode(Node2 node) {
		return this.getLayoutModel().getSelectionModel().contains(node);
	}
}
