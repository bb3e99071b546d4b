package com.evnorex.personal.view;
import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.jidesoft.swing.JideTabbedPane;
import com.evnorex.c.ui.LinkRenderer;
import com.evnorex.c.ui.ThoughtNode;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.cache.graph.layout.LayoutObserver;
import com.evnorex.cache.links.NodeEntry;
import com.evnorex.cache.nodes.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.dialogs.InfoDialog;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.dock.MainFrame;
import java.awt.Rectangle;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class AppWindow extends MainFrame
  implements LayoutObserver, WindowFocusListener, WindowStateListener, DockableHolder, DbProvider, com.evnorex.common.events.CacheListener, com.evnorex.personal.spelling.LexiconListener
{
  public static String dataPath;
  public static String helpPath;
  static final Logger log;
  private static final String APP_NAME;
  public static AppSettings appSettings;
  static Messages resources;
  private static DockingManager dockingManager;
  public static boolean debugMode;
  private final boolean readOnly;
  private String activeFrameId;
  String activeFrameName;
  private InstantSearchDialog dialogFactory;
  private LayoutModel layoutModel;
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
  public boolean closing;
  private long delayMillis;
  public InfoDialog aboutDialog;
  public AppMenuBar menuBar;
  int dividerLocation;
  private boolean loading;
  private boolean activationPending;
  JSplitPane splitPane;
  JSplitPane mainSplitPane;
  JPanel contentContainer;
  TaskQueue dockHelper;
  private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();

  public void captureActiveFrameName() {
    if (dockingManager.getActiveFrame() != null)
      this.activeFrameName = dockingManager.getActiveFrame().getName();
    else
      this.activeFrameName = null;
  }

  public LayoutModel getLayoutModel() {
    return this.layoutModel;
  }

  private void applyDockingLayout(boolean save) {
    if (save) {
      dockingManager.saveLayoutData();
    }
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
    updateOutlineMode();
    if (save) {
      dockingManager.loadLayoutData();
    }
    refreshDocking();
  }

  public void startBackgroundSync() {
    if (Launcher.askConfirm(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))) == 0) {
      new Thread() {
        public void run() {
          ImportThread task = new ImportThread(AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), -1);
          task.runOnEventThread();
          int[] results = new DocumentFacade(AppWindow.this).getMappedIds(task);
          String text = AppWindow.resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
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

  public void addItemToList(NodeEntry node)
  {
    if (appSettings.getTrackingMode() != 0) {
      this.dockableList.add(node.getKey());
    }
    DocumentFacade facade = new DocumentFacade(this);
    this.dialogFactory.applyTagSelection(node, facade);
  }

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
          AppWindow.this.getEditor().selection.select(link);
          AppWindow.this.navigateTo(node);
        }
      }
      .start();
    }
  }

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

        if ((bounds != null) && (this.treeView.getMode() == 1))
          getFrame().setBounds(bounds);
      }
    }
    else {
      setSplitMode(true);
      if (bounds != null) {
        getFrame().setBounds(bounds);
      }
      if (this.dividerLocation != -1)
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run() {
            if ((bounds != null) && (AppWindow.this.dividerLocation >= AppWindow.this.splitPane.getMaximumDividerLocation() - AppWindow.this.splitPane.getDividerSize()) && (AppWindow.this.splitPane.getLastDividerLocation() >= AppWindow.this.dividerLocation - 20))
            {
              AppWindow.this.splitPane.setDividerLocation((int)(bounds.height * 0.7D));
            }
            AppWindow.this.splitPane.setDividerLocation(AppWindow.this.dividerLocation);
          }
        });
      com.evnorex.cache.ScreenBounds.submit(this.dockHelper);
    }
  }
}
