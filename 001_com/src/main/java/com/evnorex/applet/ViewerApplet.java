/*
 * Hosts a GameBoard inside a Swing applet and wires it to a remote ClientSession so that a web
 * page can browse and open brain content. init creates the board and takes its DisplaySettings,
 * which every later step shares. Each start call attaches the board and runs buildPipeline.
 * buildPipeline loads applet parameters and properties into those settings and turns off optional
 * parts from property values. It then adds components chosen by feature numbers, and calls
 * setupStreams to create the session, open the active path and register session listeners. The
 * host page then drives navigation through the public open, select, load and command methods,
 * which find pages in the shared PageRegistry and dispatch TaskState entries to the board.
 */
package com.evnorex.applet;

import com.evnorex.client.cache.CodecConsumer;
import com.evnorex.cache.CookieCodec;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;
import com.evnorex.editor.tools.LinkTool;
import com.evnorex.editor.tools.PanTool;
import com.evnorex.editor.tools.SelectTool;
import com.evnorex.editor.tools.ZoomTool;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.license.CommandHandler;
import com.evnorex.license.SyncWorker;
import com.evnorex.license.Syncer;
import com.evnorex.server.request.RemoteClient;
import com.evnorex.remote.RemoteQueryHandler;
import com.evnorex.remote.ServerMessageHandler;
import com.evnorex.remote.SimpleQueryHandler;
import com.evnorex.applet.navigation.NavigationTarget;
import com.evnorex.applet.navigation.PageNavigator;
import com.evnorex.applet.navigation.PageRegistry;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.links.NodeRef;
import com.evnorex.common.node.NodeSet;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;
import com.evnorex.c.ui.SliderController;
import com.evnorex.autocomplete.AppletParamLoader;
import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.client.ui.widgets.ExtraLayer;
import com.evnorex.autocomplete.HaloEffect;
import com.evnorex.autocomplete.HistoryNavigator;
import com.evnorex.autocomplete.ImageLoader;
import com.evnorex.autocomplete.InstantSearchController;
import com.evnorex.autocomplete.ItemPanel;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.autocomplete.MarkerList;
import com.evnorex.autocomplete.SearchBar;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JApplet;

import unnamed.StringDecryptor;

/** Applet that shows brain content inside a web page.
 * The host page can request that any
 * contained thoughts be opened or selected
 * through the applet's public methods.
 * */
public final class ViewerApplet extends JApplet implements ViewerListener, TaskListener {

  /**
   * Gates sendDocument, sendCommand and creation of the PageNavigator; applyFeatureFlags can clear
   * it.
   */
  private boolean playbackEnabled;
  private static final String OPTION_KEY;
  /**
   * When set, buildPipeline adds an InstantSearchController.
   */
  private boolean hasCacheFlag;
  private static final String SETTING_KEY;
  /**
   * Root returned by streamer.openPath in setupStreams; it is assigned only when a server URL is
   * configured, and onPayloadChanged reads links from it.
   */
  private ThoughtNode contentTree;
  private DisplaySettings settings;
  private String archiveParam;
  private String baseUrl;
  /**
   * Created only while hasTracking is set, so handleCommand and onPayloadChanged check it for null
   * before use.
   */
  private ItemRowLayout trackingListener;
  /**
   * Gates the ItemPanel and the second SliderController that forwards to it.
   */
  private boolean hasLogging;

  /**
   * Rebuilt from slot 5 plus urlSuffix by setupStreams and by loadDocument, and handed to the
   * board when it is a CodecConsumer.
   */
  private CookieCodec session;

  private static final String FEATURE_KEY;
  private static final String PROPERTY_KEY;
  private static final String ATTRIBUTE_KEY;
  /**
   * Created in init; start and stop skip all work while it is null.
   */
  private GameBoard appletHost;

  private boolean hasListener;

  /**
   * Node parsed from the archive parameter; releaseDocument opens it once a session exists.
   */
  private Node2 currentDocument;

  /**
   * Starts true from its initializer, while the other flags are set in the constructor; only
   * applyFeatureFlags clears it.
   */
  private boolean hasTracking  = true;

  /**
   * Null when no server URL is set or session setup threw.
   */
  private ClientSession streamer;
  private boolean hasBuffering;

  /**
   * PageNavigator built in buildPipeline; it stays null when playback is off or its construction
   * threw.
   */
  private NavigationTarget remoteControl;
  private static String urlSuffix;

 
  /**
   * Shared with the PageNavigator; openByName, openEntry and selectEntryAt look pages up through
   * its primary, tertiary and secondary lookups.
   */
  private PageRegistry registry;

  /**
   * Receives forwarded input from the second SliderController when hasLogging is set.
   */
  private ItemPanel dataListener;

  private static final String PARAMETER_KEY;

  private static final String ENTRY_KEY = StringDecryptor.decryptXorString("");

  private TaskListener listener;

  @Override
  public void onPathSet(TaskState task) {
  }

  @Override
  public void onPathCleared(TaskState task) {
  }

  @Override
  public void onRefresh(TaskState task) {
  }

  @Override
  public void onNodeRemoved(TaskState task) {
  }

  /**
   * Reads a link group from a named attribute of contentTree and walks the thoughts from index 0.
   * For each non-null thought it requests its page from the session and adds its key to the
   * tracking row layout.
   */
  @Override
  public void onPayloadChanged(TaskState task) {
    Vector linkSet = new Vector();

    Attribute entryAssoc;

    // Assigns and tests in one step; when contentTree has no such child, the callback does
    // nothing.
    if ((entryAssoc = contentTree.getChild(StringDecryptor.decryptXorString(""))) != null) {
      ThoughtLinkGroups links = (ThoughtLinkGroups) entryAssoc.get(StringDecryptor.decryptXorString("")).getValue();
      if (links != null) {
        for (Enumeration entries = links.thoughts(0); entries.hasMoreElements();) {
          Thought target = (Thought) entries.nextElement();
          if (target != null) {
            // The page request runs before the key is read as a NodeSet, so each thought's page is
            // fetched even when its key field is skipped.
            streamer.getPage(target.getKey());
            String linkTarget = ((NodeSet) target.getKey()).get(StringDecryptor.decryptXorString("")).toString();
            if (!linkTarget.equals(StringDecryptor.decryptXorString(""))) {
              linkSet.addElement(linkTarget);
            }
            if (trackingListener != null) {
              trackingListener.addItem(target.getKey());
            }
          }
        }
      }
    }
  }

  @Override
  public void onSelectionChanged(TaskState task) {
  }

  /**
   * Shared by openByName and openEntry. idxStr must be a decimal integer, or parseInt throws
   * NumberFormatException to the caller. Only the upper bound is checked: with three entries, "2"
   * dispatches the third one and "3" does nothing.
   */
  private void selectEntry(PageData page, String idxStr, boolean forceLoad){
    Vector entries;

    entries = page.getEntries();

    if (entries != null) {
      if (Integer.parseInt(idxStr) < entries.size()) {

  

          TaskState viewer = (TaskState) entries.elementAt(Integer.parseInt(idxStr));

    
          // forceLoad true attaches this applet as the entry's data before dispatch; false clears
          // any data it held.
          if (forceLoad) {
            viewer.setData(this);
          } else {
            viewer.setData((Object) null);
          }

          appletHost.dispatchState(viewer);
      }
    }

  }

  @Override
  public void onTaskCopied(TaskState task) {
  }

  /**
   * When a system property starts with a given prefix, the parent is resized to the full size and
   * the applet is narrowed by 40 pixels. For example, width 800 gives the parent 800 and the
   * applet 760. Any exception is caught, and super.setBounds is then skipped.
   */
  @Override
  public  synchronized void setBounds(int x, int y, int width, int height) {
    try{
      String vendor;

      vendor = System.getProperty(StringDecryptor.decryptXorString(""));
      if(vendor.startsWith(StringDecryptor.decryptXorString(""))){
        getParent().resize(width,height);
        width -= 40;
      }
      super.setBounds(x,y,width,height);
    }catch(Exception e){
    }
  }

  @Override
  public void onModeChanged(TaskState task) {
  }

  @Override
  public void onNodeMoved(TaskState task) {
  }

  /**
   * Command 1 adds the thought's key to the tracking layout and command 3 removes it. Other codes,
   * or tracking being off, leave it untouched.
   */
  @Override
  public void handleCommand(short cmd,Thought content){
    if(trackingListener == null){
      return;
    }
    switch(cmd){
    case 1:
      trackingListener.addItem(content.getKey());
      break;
    case 3:
      trackingListener.removeItem(content.getKey());
      break;
    }
  }

  @Override
  public void onLabelChanged(TaskState task) {
  }

  @Override
  public void onActionRequested(TaskState task) {
  }

  @Override
  public ClientSession getStreamer(){
    return streamer;
  }

  @Override
  public void onLinkAdded(TaskState viewer) {
  }

   /**
    * Forwards the node to the PageNavigator only while one exists and playback is enabled;
    * otherwise the call is a no-op.
    */
   public void sendDocument(Node2 node) throws Exception {
    if(remoteControl != null && playbackEnabled){
     remoteControl.exchange(node);
    }
  }

  @Override
  public void onNameChanged(TaskState task) {
  }

  @Override
  public void onStateReset(TaskState task) {
  }

  @Override
  public void onFolderOpened(TaskState task) {
  }

  /**
   * The board's settings object is kept so that buildPipeline and setupStreams configure the same
   * instance. Event routing and action queue attachment are switched off before the board is
   * added.
   */
  @Override
  public void init(){
    appletHost = new GameBoard();
    settings = appletHost.getSettings();
    appletHost.setEventRouting(false);
    appletHost.setActionQueueAttached(false);
    add(appletHost);
  }

  /**
   * Appends six strings to the settings before AppletParamLoader and the property loads run in
   * buildPipeline.
   */
  private void resetSettings(){
    settings.addString(StringDecryptor.decryptXorString(""));
    settings.addString(StringDecryptor.decryptXorString(""));
    settings.addString(StringDecryptor.decryptXorString(""));
    settings.addString(StringDecryptor.decryptXorString(""));
    settings.addString(StringDecryptor.decryptXorString(""));
    settings.addString(StringDecryptor.decryptXorString(""));
  }

  @Override
  public void onPriorityChanged(TaskState task) {
  }



  @Override
  public void onStageChanged(TaskState task) {
  }

  /**
   * Every optional part starts enabled; applyFeatureFlags, called from buildPipeline, can only
   * turn parts off.
   */
  public ViewerApplet(){
    hasLogging = true;
    hasBuffering = true;
    playbackEnabled = true;
    hasListener = true;
    hasCacheFlag = true;
    registry = new PageRegistry();
    session = null;
    baseUrl = StringDecryptor.decryptXorString("");
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onUrgentUpdate(TaskState task) {
  }

  /**
   * Acts only when from plus urlSuffix forms the same URL as the configured server URL. In that
   * case it parses the cookie into a node, replaces the codec session and opens the node in the
   * session. A malformed URL is printed and the method returns.
   */
  public void loadDocument(String from,String urlCookie){
    URL absolute = null;
    URL relative = null;

    try{
      absolute = new URL(from+StringDecryptor.decryptXorString(""));
      relative = new URL(settings.getServerUrl());
    }catch(Exception e){
      e.printStackTrace();
      return;
    }

    Node2 url = null;

    // URL.equals compares protocol, host, port and file, and may resolve host names.
    if(relative.equals(absolute)){
      try{
        url = CookieCodec.parse(urlCookie);
        session = new CookieCodec(settings.getSlot5()+urlSuffix);
        if(appletHost instanceof CodecConsumer){
            ((CodecConsumer)appletHost).setDataProvider(session);
        }
      }catch(Exception e){
        e.printStackTrace();
      }
      streamer.openUrl(url);
    }
  }

  /**
   * The whole pipeline is built on every start call, after the board is attached.
   */
  @Override
  public void start(){
    if(appletHost != null){
      appletHost.attach();
      buildPipeline();
    }
  }

  @Override
  public void stop(){
    if(appletHost !=null ){
      appletHost.shutdown();
    }
  }

  /**
   * The order matters: parameters and properties must be in the settings before applyFeatureFlags
   * reads them, and the flags must be final before any component is created. Components that are
   * both Renderable and EventSink are added twice, once for each role.
   */
  private void buildPipeline(){
    SearchBar searchField;
    AutoCompleteField completionField;
    InstantSearchController searchController;
    MarkerList visited;
    LayoutModel nodeTree;
    SliderController controller;
    SliderController fileController;
    HaloEffect halo;
    ImageLoader imgLoader;
    HistoryNavigator navigator;

    resetSettings();

    // The loader is constructed only for its effect on the settings; the instance is not kept.
    new AppletParamLoader(this,settings);

    settings.applyProperties();
    settings.loadProperties();

    Hashtable props;

    props = settings.getProperties();

    applyFeatureFlags(props);

    

    // Slot 4 becomes the base URL passed to the PageNavigator below.
    baseUrl = settings.getSlot4();

    if(hasListener){
      listener = new ViewerTaskListener(this);
      appletHost.addComponent(listener);
    }

    visited = new MarkerList();
    appletHost.addComponent((Renderable)visited);
    appletHost.addComponent((EventSink)visited);

    if(settings.hasFeature(1)){
      halo = new HaloEffect();
      appletHost.addComponent((Renderable)halo);
      appletHost.addComponent((EventSink)halo);
    }

    imgLoader = new ImageLoader();
    appletHost.setImageLoader(imgLoader);

    navigator = new HistoryNavigator();
    appletHost.addComponent((EventSink)navigator);
    appletHost.addComponent((Renderable)navigator);

    if(settings.hasFeature(16)){
      appletHost.addComponent(new ExtraLayer());
    }


    // Feature 3 suppresses the zoom, link and select tools and the search bar here, and the
    // CommandHandler and Syncer in setupStreams.
    if(settings.hasFeature(4) && !settings.hasFeature(3)){
	 appletHost.addComponent(new ZoomTool());
    }

    if(settings.hasFeature(5)){
      appletHost.addComponent(new PanTool());
    }

    if(!settings.hasFeature(3)){
      appletHost.addComponent(new LinkTool());
      appletHost.addComponent(new SelectTool());
    }

    if(hasLogging){
      dataListener = new ItemPanel();
      appletHost.addComponent((EventSink)dataListener);
      appletHost.addComponent((Renderable)dataListener);
    }

    if(hasTracking){
      trackingListener = new ItemRowLayout();
      appletHost.addComponent((EventSink)trackingListener);
      appletHost.addComponent((Renderable)trackingListener);
    }

    // Added both as a Swing child of the board and as a board component.
    nodeTree = new LayoutModel(settings,getCodeBase().toString());
    appletHost.add(nodeTree);
    appletHost.addComponent(nodeTree);


    controller = new SliderController(settings,appletHost.getMapController());
    appletHost.addComponent((Renderable)controller);
    appletHost.addComponent((EventSink)controller);

    if(hasLogging){
      // This controller takes the int 3 instead of the map controller and forwards to
      // dataListener, which exists because the same hasLogging test created it.
      fileController = new SliderController(settings,3);
      fileController.forward(dataListener);
      appletHost.addComponent((Renderable)fileController);
      appletHost.addComponent((EventSink)fileController);
    }

    if(!settings.hasFeature(3)){
      searchField=new SearchBar(getCodeBase().toString());
      searchField.setMaxLength(125);
      appletHost.addComponent(searchField);
      appletHost.add(searchField);


    }

    if(settings.hasFeature(9)){
      completionField = new AutoCompleteField(settings);
      completionField.setCheckboxesVisible(false);
      appletHost.addComponent((EventSink)completionField);
      appletHost.addComponent((Renderable)completionField);
      appletHost.add(completionField);
    }

    if(hasCacheFlag){
      searchController = new InstantSearchController(getCodeBase().toString());
      appletHost.addComponent(searchController);
    }


    // Layers are reordered only after every optional component is in; this applet is then added as
    // the last component.
    appletHost.reorderLayers(5);
    appletHost.addComponent(this);

    // Read before setupStreams, which parses it into currentDocument.
    archiveParam = getParameter(StringDecryptor.decryptXorString(""));
    setupStreams(false);

    // The board receives the session even when setupStreams left it null.
    appletHost.setState(streamer);

    appletHost.enableInput();

    if(playbackEnabled){
      try{
        // Built after setupStreams so that the session exists for the SimpleQueryHandler; any
        // failure is printed and leaves remoteControl null.
        remoteControl = new PageNavigator(new URL(settings.getServerUrl()),baseUrl,getAppletContext(),appletHost,registry);
        if(settings.hasFeature(9)){
          streamer.addListener(new SimpleQueryHandler((PageNavigator)remoteControl));
        }
      }catch(Exception e){
        e.printStackTrace();
      }
    }

  }

  @Override
  public void onNodeCreated(TaskState task) {
  }

  /**
   * Status 264 or 265 sends the previous target's item through sendDocument; other statuses are
   * ignored and exceptions are printed.
   */
  @Override
  public void onKindChanged(TaskState task) {

      NodeRef prevNode;

      prevNode = task.getPreviousTarget();

      try {
        switch (task.getStatus()) {
        case 264:
        case 265:
          sendDocument(prevNode.getItem());
          break;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    
  }

  @Override
  public void onDeferredUpdate(TaskState task) {
  }

  /**
   * Called from setupStreams once a session exists, so the document named by the archive parameter
   * is opened first.
   */
  private void releaseDocument(){
    if(currentDocument != null){
      streamer.openUrl(currentDocument);
    }
  }

  @Override
  public void onVisibilityChanged(TaskState task) {
  }

  @Override
  public void onDataChanged(TaskState task) {
  }

  /**
   * Unlike selectEntry, this checks neither bounds nor the forceLoad choice: a bad index
   * propagates as declared. The entry always gets this applet as data, and it is dispatched only
   * when its effective path differs from the session's current URL.
   */
  public void selectEntryAt(String from,String idxString) throws IndexOutOfBoundsException, NumberFormatException {
    PageData page;

    page = registry.getSecondary(from);

    if(page == null){
      return;
    }

    TaskState selected;
    Vector entries;

    entries = page.getEntries();

    if(entries != null){

      selected = (TaskState)entries.elementAt(Integer.parseInt(idxString));


      if(!selected.getEffectivePath().equals(streamer.getCurrentUrl())){

        selected.setData(this);

        appletHost.dispatchState(selected);
      }
    }
  }

  /**
   * Passes the name to the PageNavigator only while playback is enabled and a navigator exists.
   */
  public void sendCommand(String command){
    if(remoteControl != null && playbackEnabled){
      remoteControl.openByName(command);
    }
  }

  /**
   * Re-dispatches each non-null task to the board.
   */
  @Override
  public void onTaskUpdated(TaskState task) {
   if(task != null){
    appletHost.dispatchState(task);
  }
  }

  /**
   * Looks the page up through the tertiary lookup; an unknown name returns silently.
   */
  public void openEntry(String name, String idxStr, boolean forceLoad){
    PageData page;

    page = registry.getTertiary(name);

    if(page == null){
      return;
    }

    selectEntry(page,idxStr,forceLoad);
  }

  /**
   * Looks the page up through the primary lookup; an unknown name returns silently.
   */
  public void openByName(String name, String idxStr, boolean forceLoad){
    PageData page;

    page = registry.getPrimary(name);

    if(page == null){
      return;
    }

    selectEntry(page,idxStr,forceLoad);
  }

  /**
   * Builds the codec session, parses the archive parameter, opens the server session and active
   * path, and then registers the session handlers in the finally block.
   */
  protected void setupStreams(boolean doReset) {
    try {

      session = new CookieCodec(settings.getSlot5()+urlSuffix);

      if(appletHost instanceof CodecConsumer){
        ((CodecConsumer)appletHost).setDataProvider(session);
      }

      if (archiveParam != null) {
        try {
          // A parse failure is ignored and leaves any earlier currentDocument in place.
          currentDocument= CookieCodec.parse(archiveParam);

        } catch (Exception e) {
        }
      }

      if(appletHost instanceof CodecConsumer){
        ((CodecConsumer)appletHost).setDataProvider(session);
      }

      // Cleared first so that a missing server URL or a failure leaves no session from an earlier
      // call.
      streamer = null;

      String ret = settings.getServerUrl();

      if(ret != null){
        // The four RemoteClient instances all point at the same server URL.
        streamer = new ClientSession(new RemoteClient(new URL(ret)), new RemoteClient(new URL(ret)),new RemoteClient(new URL(ret)),new RemoteClient(new URL(ret)));

        String activePath;

        activePath = settings.getActivePath();

        contentTree = streamer.openPath(activePath);
      }
    } catch (Exception exception) {
      exception.printStackTrace(System.err);
      // The finally block sees null and registers nothing.
      streamer = null;
    }finally{

      // once a session exists, register its handlers
      if(streamer != null){
        releaseDocument();


        if(!settings.hasFeature(3)){

          CommandHandler response = new CommandHandler(streamer);
          streamer.addListener(response);


          // The Syncer is registered with the CommandHandler, not with the session directly.
          Syncer syncer = new Syncer(streamer);
          response.register(syncer);
        }

        if(settings.hasFeature(9)){
          try{
	    streamer.addListener(new RemoteQueryHandler(new URL(settings.getServerUrl())));
          }catch(Exception ex){
  	   ex.printStackTrace(System.err);
          }
        }
        try{
          streamer.addListener(new ServerMessageHandler(new URL(settings.getServerUrl())));
        }catch(Exception ex){
 	  ex.printStackTrace(System.err);
        }
        if(hasBuffering){
          // The interval is the stored int 4 times 500, so a stored 6 gives 3000.
          streamer.addListener(new SyncWorker(streamer,settings.getIntValue(4) * 500));
        }
      }
    }
  }
  
  // a feature stays on only while its property is absent or has the expected value
  private void applyFeatureFlags(Hashtable properties){
    
    // A missing property keeps the flag on. A present value turns it off unless it matches the
    // expected string ignoring case, so an absent key leaves logging on while any other value
    // turns it off. Values must be Strings, or the cast throws.
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
    	hasListener = false;
    }
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
        hasLogging = false;
    }
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
        hasTracking = false;
    }
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
        playbackEnabled = false;
    }
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
        hasBuffering= false;
    }
    if(properties.get(StringDecryptor.decryptXorString("")) != null && !((String)properties.get(StringDecryptor.decryptXorString(""))).equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
        hasCacheFlag = false;
    }
  }

  static{
    // Runs once at class load and fills the lookup key constants and the URL suffix.
    PARAMETER_KEY = StringDecryptor.decryptXorString("");
  
    OPTION_KEY = StringDecryptor.decryptXorString("");
  
    PROPERTY_KEY = StringDecryptor.decryptXorString("");
  
    ATTRIBUTE_KEY = StringDecryptor.decryptXorString("");
  
    FEATURE_KEY = StringDecryptor.decryptXorString("");
  
    SETTING_KEY = StringDecryptor.decryptXorString("");
  
    urlSuffix = StringDecryptor.decryptXorString("");
  }
}
