package com.evnorex.personal.view;

import com.jidesoft.docking.DockableHolder;
import com.jidesoft.docking.DockingManager;
import com.evnorex.common.cache.CacheListener;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.net.TaskState;
import com.evnorex.core.node.Node2;
import com.evnorex.cache.ScreenBounds;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ThoughtNode;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.autocomplete.BalloonPlacer;
import com.evnorex.core.view.parts.InputHost;
import com.evnorex.core.view.parts.ToolPanel;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.model.AppSettings;
import com.evnorex.personal.base.ActionRegistry;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.spelling.LexiconListener;
import com.evnorex.personal.cache3.Preloader;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.support.WindowSupport;
import com.evnorex.personal.view.dialogs.ListChooserDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.dock.MainFrame;
import com.evnorex.personal.view.filter.ItemListPanel;
import com.evnorex.personal.view.menu.AppMenuBar;
import com.evnorex.personal.view.menu.CommandAction;
import com.evnorex.personal.view.menu.MainToolbar;
import com.evnorex.personal.view.menu.MenuActions;
import com.evnorex.personal.view.menu.SelectMenu;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;

import unnamed.StringDecryptor;

public final class AppWindow extends MainFrame 
  implements InputHost,WindowFocusListener,WindowStateListener,DockableHolder,
  DbProvider,CacheListener,LexiconListener
{
  static final Logger log;

  public static String helpPath;

  private static final String settingsKey;

  public AppMenuBar contentView;

  public AutoCompleteField layoutManager;
  private FileDropHandler treeView;

  private static DockingManager dockingManager;

  private DisplaySettings configurator;
  public static AppSettings appSettings;

  BalloonPlacer dirty2;

  public MainToolbar actionHandler;

  private ActionRegistry actionRegistry;
  private WindowSupport windowSupport;
  private ToolPanel toolPanel;
  private ThoughtEditorPanel dialogFactory2;
  private InputMap keyInputMap;
  private ArrayList<JDialog> openDialogs;
  private ArrayList<PhoenixAPI.InitListener> initListeners = new ArrayList<>();
  
  private int columnCount;
  private final int defaultDividerPos;
  int dividerLocation;
  private int savedState;

  private long lastSaveTime;
  private String currentKey;
  private String statusTip;
  private String statusText;
  String activeFrameName;
  private String activeFrameId;
  private String frameIdCards;
  public String currentBrainPath;

  private SearchResultsPanel dataSource;
  private ItemListPanel navigator;

  private Node2 pendingNode;
  private Node2 currentItem;
  private Node2 clickedNode;
  private Node2 currentNode;
  private Node2 currentNode2;
  private Node2 currentFile;
  
  JSplitPane mainSplitPane;
  JSplitPane splitPane;

  private JPanel contentPanel5;

  PanelFrame dockHelper;

  private Point dragOrigin;
  public Point savedLocation;
  private Rectangle savedBounds2;
  private Rectangle defaultBounds;

  public JPopupMenu popupMenu;

  public static boolean debugMode;

  public boolean closing;
  private boolean loading;
  private boolean activationPending;
  boolean layoutPending;
  boolean dockingReady;
  boolean started;

  private boolean ready;

  public void bindActions(InputMap inputMap, ActionMap actions) {
    Action action=null;

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        treeView.requestFocus();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        refreshAutoHide();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(statusText);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(frameIdCards);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(activeFrameId);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(statusTip);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dockingManager.activateFrame(currentKey);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        CommandAction cmd;
        
        if ((cmd=MenuActions.getCommandFor(currentFolder()))==null)
          return;

        cmd.actionPerformed(null);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        toggleLayout();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        TaskState m=new TaskState(this);
        Rectangle r=getEditorPane().getBounds();
        Point loc=r.getLocation();
        loc.x+=r.width/2;
        loc.y+=r.height/2;
        m.setPosition(loc.x,loc.y);
        m.setKind((short)0xFF);
        m.setPriority((short)0x9C);
        m.setIndex(1);
        m.setMode(getConfig().getSettingsMode());
        m.setLocked(true);

        sendMessage(m);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.reloadList();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.setLevel(0);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.setLevel(1);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        navigator.setLevel(2);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dataSource.setCollapsed(!dataSource.isCollapsed());

        if (dataSource.isCollapsed())
          dataSource.fireSelectionAlt();
        else
          dataSource.fireSelection();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        if (!dataSource.isCompact())
          return;
        
        dataSource.setHighlighted(!dataSource.isHighlighted());

        if (dataSource.isHighlighted())
          dataSource.fireNavigate();
        else
          dataSource.fireNavigateBack();          
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dataSource.fireDetailsRequest();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        dataSource.reset();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        getController2().setFlag(42,!getController2().isFlagSet(42));
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        configurator.setFlag(32,!configurator.isFlagSet(32));
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        configurator.setFlag(7,!configurator.isFlagSet(7));
        sendPresenceMessages();
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        appSettings.collectingStats=!appSettings.collectingStats;
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        appSettings.setDebugOutput(!appSettings.isDebugOutput());
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        if (appSettings.wordWrap)
        {
          appSettings.wordWrap=false;
          openPath(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),true);
        } else
        {
          appSettings.wordWrap=true;
          openPath(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),true);
        }
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        Node2 folder;
        MenuActions.prepareFor(folder=currentFolder());
        SelectMenu.defaultItems=MenuActions.buildItems(folder,false,true);
        JMenu popup=new SelectMenu(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            ,SelectMenu.defaultItems,true,false,1);
        ThoughtNode node=getEditor().getNodeView().getNodeFor(folder);
        popupMenu=popup.getPopupMenu();

        Point p=new Point(node.getRight()+2,node.getTop()); 
        p=SwingUtilities.convertPoint(treeView, p, AppWindow.this);

        popup.getPopupMenu().show(AppWindow.this,p.x,p.y);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        treeView.requestFocus();
        Node2 folder;
        MenuActions.prepareFor(folder=currentFolder());
        SelectMenu.defaultItems=MenuActions.buildMenuItems(folder,false,true);
        JMenu popup=new SelectMenu(LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))
            ,SelectMenu.defaultItems,false,false,2);

        ThoughtNode node=getEditor().getNodeView().getNodeFor(folder);
        popupMenu=popup.getPopupMenu();

        Point p=new Point(node.getRight()+2,node.getTop()); 
        p=SwingUtilities.convertPoint(treeView, p, AppWindow.this);

        popup.getPopupMenu().show(AppWindow.this,p.x,p.y);
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        openOptionsDialog();               
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    
    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        toggleLayout();               
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);

    if (Launcher.isNormalStart())
    {
      action=new AbstractAction(StringDecryptor.decryptXorString("")) {
        @Override
        public void actionPerformed(ActionEvent a0) {
          toggleLayoutMode();               
        }
      };

      actionRegistry.register(StringDecryptor.decryptXorString(""), action);
    }

    action=new AbstractAction(StringDecryptor.decryptXorString("")) {
      @Override
      public void actionPerformed(ActionEvent a0) {
        DocumentFacade df=new DocumentFacade(AppWindow.this);
        Node2[] nodes=getLayoutModel().getSelectionModel().getSelectedNodes();
        boolean selected=nodes.length > 0;

        if (selected)
        { 
          boolean allWired=true;

          for (Node2 n2:nodes)
            if (AppWindow.this.getInitState().getModel().countReferences(n2)==0)
            {
              allWired=false;
              break;
            }
          if (allWired)
          {
            CommandAction.applyToItems(AppWindow.this,getDataSource(),df
                ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),nodes,0);
            return;
          }
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),nodes,1);
          return;
        }
        Node2 node=currentFolder();
        int cnt=AppWindow.this.getInitState().getModel().countReferences(node);

        if (cnt == 1) 
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),new Node2[]{node},0);
        else
          CommandAction.applyToItems(AppWindow.this,getDataSource(),df
              ,LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString("")),new Node2[]{node},1); 
      }
    };

    actionRegistry.register(StringDecryptor.decryptXorString(""), action);
  }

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

    if (ValueUtil.isValid(a))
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

  @Override
  public void componentResized(ComponentEvent e) 
  {
    Rectangle bounds=getBounds();

    if (closing && FileDialogs.isEmbeddedMode())
    {
      Rectangle r2=ScreenUtils.screenRectFor(dragOrigin);

      if (bounds.equals(r2))
      {
        setBounds(bounds.x-1,bounds.y-1,bounds.width+2,bounds.height+2);
        return;
      }
    }

    super.componentResized(e);

    treeView.refreshDropTarget();
    layoutManager.adjustWidths(getBounds().width);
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

  public void openOptionsDialog() {
    new ListChooserDialog(this);
  }
}
