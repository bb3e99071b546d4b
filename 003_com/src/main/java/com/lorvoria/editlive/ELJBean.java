package com.lorvoria.editlive;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ErrorReporter;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.EventUtils;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.ViewClickListener;
import com.lorvoria.editlive.custom.ActionController;
import com.lorvoria.editlive.custom.CustomTagController;
import com.lorvoria.editlive.custom.FileUploader;
import com.lorvoria.editlive.custom.HTTPRequestCallback;
import com.lorvoria.editlive.custom.HTTPUrlCallback;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.Editor;
import com.lorvoria.editlive.java2.editor.Uploader;
import com.lorvoria.editlive.java2.editor.actionhandler.ConfigActionHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.plugins.PluginLoader;
import com.lorvoria.editlive.java2.editor.ui.menubar.EMenuBar;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.LoggingUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;
import java.util.ResourceBundle;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Document;

public class ELJBean extends JPanel {

  static Log log = LogFactory.getLog(ELJBean.class);
  static final int lessWidth = 0;
  static final int lessHeight = 0;
  
  String body = "";
  String styles = "";
  String configurationURL = "";
  String document = "";
  
  File configurationFile = null;
  int height;
  int width;
  String configurationText = "";
  Document configurationDOM = null;
  
  EditorCommandHandler _edCommand;
  EMenuBar _menuBar;
  Editor _editor;
  boolean _inited = false;
  boolean calledDefault = false;
  boolean _menuEmbedded = true;
  boolean _toolbarEmbedded= true; 
  BeanFocusListener _focusListener;
  boolean allowJBInit = true;
  private boolean readOnly = false;
  private URL pluginBaseURL;
  

  /**
   * Only sets levels when none are set yet. The "error" default is applied first so that a
   * registry value, if present, overrides it.
   */
  private static void initLogging() {
    if (!LoggingUtils.isLogLevelSet()) {
      LoggingUtils.setDebugLevel("error");
      LoggingUtils.setDebugLevelFromRegistry();
    }
  }
  
  private static void logEnvironmentDetails() {
    if (log.isDebugEnabled()) {
      log.debug("ELJ Bean Version: " + getVersion());
      log.debug("Java VM Details: Vendor=" + System.getProperty("java.vm.vendor") +
                      "  Vendor version=" + System.getProperty("java.vm.version") +
                      "  Java Version=" + System.getProperty("java.version"));
      log.debug("Default charset: " + System.getProperty("file.encoding"));
      log.debug("Locale: " + Languages.getLocale());
    }
  }

  /**
   * Sets a JVM-wide system property, so it affects every bean in the process; a null directory
   * throws.
   */
  public static void setSettingsDirectory(File settingsDirectory) {
    System.setProperty("com.lorvoria.editlive.settings.dir", settingsDirectory.getAbsolutePath());
  }

  public static void enableDebugLogging() {
    LoggingUtils.enableDebugging();
    logEnvironmentDetails();
  }
  public ELJBean() {
    this(true);
  }

  ELJBean(boolean init, EditorCommandHandler edCommand) {
    this(init, null, null, 800, 600, (File) null, edCommand);
  }
  public ELJBean(boolean init) {
    this(init, null, null, 800, 600, (File) null, null);
  }


  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, URL xmlURL) {
    this(true, sHTML, sStyles, iWidth, iHeight, xmlURL, null);
  }
  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, URL xmlURL, boolean init) {
    this(init, sHTML, sStyles, iWidth, iHeight, xmlURL, null);
  }

  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, String sXML) {
    this(true, sHTML, sStyles, iWidth, iHeight, sXML, null);
  }
  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, String sXML, boolean init) {
    this(init, sHTML, sStyles, iWidth, iHeight, sXML, null);
  }


  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, File fXML) {
    this(true, sHTML, sStyles, iWidth, iHeight, fXML, null);
  }
  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, File fXML, boolean init) {
    this(init, sHTML, sStyles, iWidth, iHeight, fXML, null);
  }


  public ELJBean(String sHTML, String sStyles, int iWidth, int iHeight, Document dXML, boolean init) {
    this(init, sHTML, sStyles, iWidth, iHeight, dXML, null);
  }


  /**
   * config may be a String, URL, File or Document; any other type, including null, leaves every
   * source empty, so the bundled default configuration is used. In testing mode it returns before
   * any fields are set or components are built.
   */
  private ELJBean(boolean init, String sHTML, String sStyles, int iWidth, int iHeight, Object config, EditorCommandHandler edCommand) {
    _edCommand = edCommand;
    initLogging();
    logEnvironmentDetails();
    if (UIUtils._testingMode)
      return;
    if(config instanceof String) {
      configurationText = (String)config;
    } else if(config instanceof URL) {
      configurationURL = ((URL)config).toExternalForm();
    } else if(config instanceof File) {
      configurationFile = (File)config;
    } else if(config instanceof Document) {
      configurationDOM = (Document)config;
    }

    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    if (sHTML != null) {
      // HTML containing "<body" in any case is kept as a full document; anything else is kept as a
      // body fragment.
      if (sHTML.toLowerCase().indexOf("<body")==-1)
        body = sHTML;
      else
        document = sHTML;
    }
    if (sStyles != null)
      styles = sStyles;
    width = iWidth;
    height = iHeight;

    allowJBInit = init;
    try {
      // With init false only the command handler is created, so listeners and settings can be
      // attached before init() builds the UI.
      if(init) { 
        initialize();
      } else {
        ensureEditorCommandHandler();
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  public boolean isMenuEmbedded() {
    return _menuEmbedded;
  }
  
  public static String getVersion() {
    return "6.6.1.36";
  }
  
  /**
   * Re-adds the menu bar only when it exists and has menus, matching the rule used in
   * initialize().
   */
  public void setMenuEmbedded(boolean embed) {
    if (_menuEmbedded != embed) {
      _menuEmbedded = embed;
      if (_menuEmbedded) {  
          if(_menuBar != null && _menuBar.getMenuCount() > 0)
            add(_menuBar, BorderLayout.NORTH);
      } else {
        if(_menuBar != null)
          remove(_menuBar);
      }
    }
  }

  public JMenuBar getMenuBar() {
    return _menuBar; 
  }

  public boolean isToolBarEmbedded() {
    return _toolbarEmbedded;
  }

  /**
   * Before init only the flag is recorded; the toolbar is updated only once the editor exists.
   */
  public void setToolBarEmbedded(boolean embed) {
    if (_toolbarEmbedded != embed) {
      _toolbarEmbedded = embed;
      if (_inited) {
        _editor.setToolBarShown(_toolbarEmbedded);
      }
    }
  }
  
  public JComponent getToolBar() {
    return _editor.getToolBar();
  }

  public String getBody() {
    if (_inited)
      return EventUtils.getBody(_edCommand, true);
    return body;
  }
  /**
   * Before init the body is trimmed and the stored document cleared, so the body wins in
   * initialize(); a null argument throws from trim(). After init the new source also clears undo
   * history.
   */
  public void setBody(String sBody) {
    if (_inited) {
      _edCommand.setSource(sBody);
      _edCommand.getStoredEditor().clearUndos();
    } else {  // calling setBody before it initializes must supercede the document
      body = sBody.trim();
      document = null;
      initialize();

    }
  }

  public int getCharacterCount() {
    if (_inited)
      return EventUtils.getCharacterCount(_edCommand.getStoredEditor().getHTMLDocument(), true);
    return 0;
  }

  public int getWordCount() {
    if (_inited)
      return EventUtils.getWordCount(_edCommand.getStoredEditor().getHTMLDocument());
    return 0;
  }

  public String getCurrentURL() {
    if (_inited)
      return EventUtils.getCurrentURL(_edCommand);
    return "";
  }

  public String getConfigurationURL() {
    return configurationURL;
  }

  public void setConfigurationURL(String conf) {
    configurationURL = conf;
    reloadConfiguration();
  }
  
  public File getConfigurationFile() {
    return configurationFile;
  }

  public void setConfigurationFile(File confFile) {
    configurationFile = confFile;
    reloadConfiguration();
  }

  /**
   * captureContent() must run before resetEditorState(), because getStyles() and getDocument()
   * read from the live editor only while _inited is true. The reverse order would re-init with
   * stale content.
   */
  private void reloadConfiguration() {
    captureContent();
    if (allowJBInit) {
      resetEditorState();
      try {
        initialize();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  public String getConfigurationText() {
    return configurationText;
  }
  public void setConfigurationText(String confT) {
    configurationText = confT;
    captureContent();
    if (allowJBInit) {
      resetEditorState();
      initialize();
    }
  }
  
  private void captureContent() {
    if(_inited) {
      styles = getStyles();
      document = getDocument();
    }
  }

  public String getDocument() {
    if (_inited) {
        return EventUtils.getDocument(_edCommand, true);
    } else {
      return document;
    }
  }

  /**
   * Unlike setBody(), setting the document before init only stores it and does not trigger
   * initialize().
   */
  public void setDocument(String doc)  {
    if (_inited) {
        _edCommand.getStoredEditor().setSource(doc,null);
        _edCommand.getStoredEditor().clearUndos();
    } else {  // calling setDocument before it initializes must supercede the body
      document = doc.trim();
    }
  }
    
  public String getHyperlinkAtCursor() {
    if (_inited)
      return EventUtils.getHyperlinkAtCursor(_edCommand);
    return "";
  }

  public String getSelectedText() {
    if (_inited)
      return EventUtils.getSelectedText(_edCommand);
    return "";
  }
  
  public String getWordAtCursor() {
    if (_inited)
      return EventUtils.getWordAtCursor(_edCommand);
    return "";
  }

  public void clearUndos(){
    _edCommand.getStoredEditor().getUndoRedoHandler().clear();
    _edCommand.getStoredEditor().updateCanUndoRedoStatus();
  }

  public void init() {
    allowJBInit = true;
    initialize();
  }
  
  /**
   * Builds or rebuilds the whole component. It does nothing while allowJBInit is false, so a bean
   * made with init false stays empty until init() is called. If the configuration step throws, it
   * returns early and leaves _inited false; on every other path, including a failed load that only
   * shows the error label, _inited ends up true.
   */
  private void initialize() {
    if (!allowJBInit) {
      return;
    }
    // Drops every child (menu bar, editor, error label) so a re-init does not stack a second
    // editor under the first.
    while (getComponentCount() > 0) {
      remove(getComponent(0));
    }
    if(_edCommand == null) {
      ensureEditorCommandHandler();
    }
    
    _focusListener = new BeanFocusListener(this);
    
    setLayout(new BorderLayout());
    setPreferredSize(new Dimension(width, height));

    
    URL url = null;
    // The base URL comes first from the Java Web Start code base, then from the
    // com.lorvoria.designer.url system property, and is otherwise left null.
    try {
    	url = lookupCodeBase(url);
    } catch(Exception e) {
      log.debug("WebStart not in use.");  
    } catch(Throwable thrown) {
      log.debug("Failed to determine base URL.", thrown);
    }
    if (url == null &&
        System.getProperty("com.lorvoria.designer.url") != null) {
      try {
        url = new URL(System.getProperty("com.lorvoria.designer.url"));
      }
      catch(Exception ex) {
        log.error("Failed to parse designer URL.", ex);
      }
    }
    try {
        PluginLoader pluginLoader = new PluginLoader(url, pluginBaseURL, new HttpManagerImpl(), this, _edCommand.getThreadPool());
        pluginLoader.loadSystemPlugins();
      _edCommand.setPluginLoader(pluginLoader);

      // fall back to an empty base URL when none could be determined
      if (url == null) {
          url = new URL("http://");
      }


      log.debug("Configuring with base URL: " + url);
      // The bundled default is only loaded on a first init with no DOM, file, text or URL
      // supplied.
      boolean loadDefaultConfig =  (!_inited && configurationDOM == null && configurationFile == null && configurationText.equals("") && configurationURL.equals(""));
      if (loadDefaultConfig) {
          
          loadDefaultConfiguration();
      }
      
      // Configuration sources are tried in a fixed order: DOM, then text, then file, then URL.
      // Setting a second source therefore has no effect while one earlier in this order is still
      // set.
      if(getConfigurationDOM() != null) {
        _edCommand.initWithDOM(getConfigurationDOM(), url);
      } else if(!getConfigurationText().equals("")) {
        _edCommand.initWithXML(getConfigurationText(), url);

        // if loaded from the default file then reset the configurationText property to "" so that
        // it is not populated with the contents of standard.xml.
        if (calledDefault)
          configurationText = "";
      } else if(getConfigurationFile() != null) {
        String text = readTextFile(configurationFile);
        _edCommand.initWithXML(text, url);
      } else if(!getConfigurationURL().equals("")) {
        _edCommand.initWithURL(getConfigurationURL(), url);
      } else {
        JOptionPane.showMessageDialog(null, Languages.getString(310,"1"),
                                      Languages.getString(68), JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (Exception e) {
        e.printStackTrace();
        showLoadErrorMessage();
        return;
    }

    if (!_edCommand.isCrippled() && _edCommand.isInitialised() )
    {
      String content;
      // Content precedence is a full document, then a body fragment, then an empty html/body
      // shell. getDocument() can be null after setBody() runs before init.
      if(getDocument() != null && !getDocument().equals(""))
        content = getDocument();
      else if(!getBody().equals(""))
        content = getBody();
      else
        content = "<html><body></body></html>";
      log.debug("Initialising editor and content");
      _edCommand.setActionHandler(new ConfigActionHandler(_edCommand));
      _editor = new Editor(content, styles, _edCommand, false, readOnly);

      log.debug("Initialising Menu Bar");
      _menuBar = _editor.createMenuBar();

        // A menu bar with no menus is never added, so an empty strip is not shown above the
        // editor.
        if (_menuBar.getMenuCount() > 0)
          add(_menuBar, BorderLayout.NORTH);
      repaint();
      add(_editor, BorderLayout.CENTER);
      
      // Focus listeners and the init-done event are deferred to the event dispatch thread, after
      // the components added here are in place. Listeners therefore see that event later than this
      // method returns.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          _edCommand.getStoredEditor().getHTMLPane().addFocusListener(_focusListener);
          _edCommand.getStoredEditor().getTextPane().addFocusListener(_focusListener);      
          _inited = true;
          
          // Fire an init done event.
          _edCommand.broadcastEditorEvent(new TextEvent(ELJBean.this, 228, null, -1));
        }
      });
    } else {
      showLoadErrorMessage();
    }

    revalidate();
    validate();
    repaint();
    _inited = true;
  }
  
  private void showLoadErrorMessage() {
    String errorMessage;
    if((getLoadTimeErrorMessage()).equals("")) {
      errorMessage = Languages.getString(19);
    } else {
      errorMessage = getLoadTimeErrorMessage();
      
    }
    add(new JLabel(errorMessage));
  }
  
  private void ensureEditorCommandHandler() {
    if(_edCommand == null) {
      _edCommand = new EditorCommandHandler(new ErrorReporter());
    }
    
    // Registered on every call, including each re-init, and always on the current handler.
    _edCommand.registerBeanEditorListener(new EventListener() {
      public void raiseEvent(TextEvent e) {
        if(e.getActionCommand() == 323) {
          logEnvironmentDetails();
        } else if(e.getActionCommand() == 83) {
          if(log.isDebugEnabled()) {
            log.debug(e.getExtraObject());
          }
        }
      }
    });
  }
  
  /**
   * Reads standard.xml from this class's package. A missing resource leads to an exception that is
   * caught here and reported in a dialog. Lines are rejoined with "\n" in the platform default
   * charset.
   */
  private void loadDefaultConfiguration() {
    try {
      // loads the default configuration file when no configuration
      // has been given
      InputStream ins = this.getClass().getResourceAsStream("standard.xml");
      BufferedReader br = new BufferedReader(new InputStreamReader(ins));
      String toWrite = "";
      String line = br.readLine();
      while (line != null) {
        toWrite += line + "\n";
        line = br.readLine();
      }
      br.close();
      configurationText = toWrite;
      calledDefault = true;
    }
    catch (Exception f) {
      f.printStackTrace();
      JOptionPane.showMessageDialog(null,
                                    Languages.getString(311,"2"));
    }
  }

  /**
   * On any read failure a dialog is shown and "" is returned, which the caller still passes to
   * initWithXML(). Lines are rejoined with "\n" in the platform default charset.
   */
  private String readTextFile(File f) {
    
    try {
      BufferedReader br = new BufferedReader(new FileReader(f));
      
      String line = br.readLine();
      StringBuffer buf = new StringBuffer();
      
      while (line != null) {
        buf.append(line);
        buf.append("\n");
        line = br.readLine();
      }
      br.close();
      return buf.toString();
    } catch(Exception e) {
      String[] args = {"3", f.getName()};
      
      JOptionPane.showMessageDialog(null, Languages.getString(312,args));
      return "";
    }
  }

  public void setCookie(String cookie) {
    _edCommand.setCookie(cookie, _edCommand.getPageURL());
  }

  public void setCookie(String cookie, URL url) {
    _edCommand.setCookie(cookie, url);
  }

  public String getCookie() {
    return _edCommand.getCookie();
  }

  public String getCustomTagContent(String id) {
    Map customTags = _edCommand.getCustomTagController().getCustomTags();
    return (String)customTags.get(id);
  }

  /**
   * Only replaces content for IDs already registered; an unknown ID throws
   * IllegalArgumentException instead of adding a new tag.
   */
  public void setCustomTagContent(String id, String value) {
    Map customTags = _edCommand.getCustomTagController().getCustomTags();
    if(!customTags.containsKey(id)) {
      throw new IllegalArgumentException("Invalid custom tag ID. Custom tag does not exist");
    }
    customTags.put(id, value);
  }
  

  public void setOutputCharacterSet(String charset) {
    _edCommand.setOutputCharset(charset);
  }
  
  public String getOutputCharacterSet() {
    return _edCommand.getOutputCharset();
  }

  /**
   * Changes only the current size; the width and height used for the preferred size in
   * initialize() are left unchanged.
   */
  public void setWidth(int width){
    Dimension d = new Dimension(width, this.getHeight());
    this.setSize(d);
  }

   public void setHeight(int height){
     Dimension d = new Dimension(this.getWidth(), height);
     this.setSize(d);
   }

    /**
     * Before init, and when init is allowed, new styles cause a full rebuild rather than being
     * stored for later.
     */
    public void setStyles(String sStyles) {
      styles = sStyles;
      if(_inited) {
        _edCommand.getStoredEditor().setStyles(sStyles);
      } else if(allowJBInit) {  // Would be initting the bean now, so just reset it.
        resetEditorState();
        initialize();
      }
    }

    public String getStyles() {
      if(_inited) {
        return EventUtils.getStyles(_edCommand);
      } else {
        return styles;
      }
    }

    public boolean isDirty() {
      return EventUtils.isDirty(_edCommand);
    }
    
    public void setDirty(boolean dirty) {
      _edCommand.setIsDirty(dirty);
    }

    public void addEditorEventListener(EventListener oListener) {
      _edCommand.registerBeanEditorListener(oListener);
    }
    
    public void removeEditorEventListener(EventListener oListener) {
      _edCommand.removeBeanEditorListener(oListener);
    }

    public void raiseEvent(TextEvent e) {
        _edCommand.broadcastEditorEvent(e);

    }

    /**
     * Edits made directly through this pane bypass the editor's own change tracking, which is why
     * the access is logged.
     */
    public synchronized JTextPane getHTMLPane() {
      log.debug("HTMLPane retrieved. Untracked modifications may be made which will cause problems with track changes.");
      EPane storedEditor = _edCommand.getStoredEditor();
      return storedEditor.getHTMLPane();
    }

    public synchronized JTextComponent getTextPane() {
      return _edCommand.getStoredEditor().getTextPane();
    }


  public void registerCustomBlockTag(String tagName, Icon startIcon, String startLabel, Icon endIcon, String endLabel, ViewClickListener listener) {
    getCustomTagController().registerCustomBlockTag(tagName, startIcon, startLabel, endIcon, endLabel, listener);
  }

  public void registerCustomInlineTag(String tagName, Icon startIcon, String startLabel, Icon endIcon, String endLabel, ViewClickListener listener) {
    getCustomTagController().registerCustomInlineTag(tagName, startIcon, startLabel, endIcon, endLabel, listener);
  }

  public void registerCustomEmptyTag(String tagName, Icon icon, String label, ViewClickListener listener) {
    getCustomTagController().registerCustomEmptyTag(tagName, icon, label, listener);
  }

  public void registerCustomBlockView(String tagName, String viewClass, Object extraData) {
    try {
        registerCustomBlockView(tagName, Class.forName(viewClass), extraData);
    } catch  (ClassNotFoundException e) {
      log.error("Failed to register view.", e);
    }
  }

  public void registerCustomBlockView(String tagName, Class viewClass, Object extraData) {
    getCustomTagController().registerCustomBlockView(tagName, viewClass, extraData);
  }

  public void registerCustomInlineView(String tagName, String viewClass, Object extraData) {
    try {
        registerCustomInlineView(tagName, Class.forName(viewClass), extraData);
    } catch  (ClassNotFoundException e) {
      log.error("Failed to register view.", e);
    }
  }

  public void registerCustomInlineView(String tagName, Class viewClass, Object extraData) {
    getCustomTagController().registerCustomInlineView(tagName, viewClass, extraData);
  }

  public void registerCustomEmptyView(String tagName, String viewClass, Object extraData) {
    try {
        registerCustomEmptyView(tagName, Class.forName(viewClass), extraData);
    } catch  (ClassNotFoundException e) {
      log.error("Failed to register view.", e);
    }
  }

  public void registerCustomEmptyView(String tagName, Class viewClass, Object extraData) {
    getCustomTagController().registerCustomEmptyView(tagName, viewClass, extraData);
  }

  public void registerCustomCollapsedView(String tagName, String viewName, Object extraData) {
    try {
        registerCustomCollapsedView(tagName, Class.forName(viewName), extraData);
    } catch  (ClassNotFoundException e) {
      log.error("Failed to register view.", e);
    }
  }

  public void registerCustomCollapsedView(String tagName, Class viewName, Object extraData) {
    getCustomTagController().registerCustomCollapsedView(tagName, viewName, extraData);
  }
  
  public void setUnregisteredCustomTagView(Class viewClass, Object extraData) {
    getCustomTagController().setUnregisteredCustomTagView(viewClass, extraData);
  }


  private URL lookupCodeBase(URL url) throws Throwable{
    BasicService basicService = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");
    url = basicService.getCodeBase();
    
    return url;
  }

  public Document getConfigurationDOM() {
    return configurationDOM;
  }

  public void setConfigurationDOM(Document doc) {
    configurationDOM = doc;
    captureContent();
    if (allowJBInit) {
      resetEditorState();
      initialize();
    }
  }
  
  /**
   * Nulling _edCommand makes initialize() build a new command handler. Cookies, listeners,
   * callbacks and filters set on the old handler through this class are not carried over.
   */
  private void resetEditorState() {
    _editor = null;
    _edCommand = null;
    _inited = false;
  }
  
  /**
   * The HTML is URL-encoded before being sent as an event, using the handler's charset when one is
   * set and the default encoding otherwise.
   */
  public void insertHTMLAtCursor(String html) {
    String encoded;
    
    if (_edCommand.getCharset() != null)
      encoded = URLUtils.encode(html, null, _edCommand.getCharset());
    else
      encoded = URLUtils.encode(html);    
    raiseEvent(new TextEvent(this, 82, encoded, 2));    
  }

  public void uploadLocalImages() {
    (new Uploader(_edCommand)).uploadLocalResources();
  }
  
  public boolean isCrippled() {
    return _edCommand.isCrippled();
  }

  public void setBrowserCallback(Object object) {
    _edCommand.setJSObject(object);
  }

  public void addImageDialogComponent(String className, Object[] params) {
    try {
      Class clazz = Class.forName(className);
      addImageDialogComponent(clazz, params);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();  
    }
  }

  public void addImageDialogComponent(Class clazz, Object[] params) {
    _edCommand.addImageDialogComponent(clazz, params); 
  }

    public void addHyperlinkDialogComponent(String className, Object[] params) {
        try {
            Class clazz = Class.forName(className);
            addHyperlinkDialogComponent(clazz, params);
        } catch (ClassNotFoundException e) {
            log.error("Failed to register hyperlink dialog component: " + className, e);
        }
    }

    public void addHyperlinkDialogComponent(Class clazz, Object[] params) {
        _edCommand.addHyperlinkDialogComponent(clazz, params);
    }

    public String getBaseURL() {
    return _edCommand.getDocumentBaseURL().toExternalForm();
  }
  public void setBaseURL(String url) {
    _edCommand.setDocumentBaseURL(url);
  }

  public void setImageUploadHTTPRequestCallback(HTTPRequestCallback req){
    this._edCommand.setImageUploadHTTPRequestCallback(req); 
  }
  
  public void setHTTPUrlCallback(HTTPUrlCallback req){
    this._edCommand.setHTTPUrlCallback(req);
  }
  
  public HTTPUrlCallback getHttpUrlCallback() {
    return this._edCommand.getHttpUrlCallback();
  }

  /**
   * A static call, so the bundle is not scoped to this bean.
   */
  public void setCustomResourceBundle(ResourceBundle bundle) {
    Languages.setCustomResourceBundle(bundle);
  }
  
  public void setFilter(SourceFilter filter) {
    _edCommand.setFilter(filter);
  }
  
  public SourceFilter getFilter() {
    return _edCommand.getFilter();
  }
  
  /** Sets the HTTP layer used by the editor.
   * @param layerId the identifier of the HTTP layer
   **/
  public void setHttpLayerManager(String layerId) {
    HttpManagerImpl.setHttpLayerManager(layerId);
  }

  
  public boolean isInitFinished() {
    return _inited;
  }

  /**
   * Returns action given its name, or null if there is no action controller
   * @param name - the name of the action
   */
  public LorvoriaAction getAction(String name){
    ActionController actionController = getActionController();
    if(actionController == null){
      return null;
    }
    else{
      return actionController.getAction(name);
    }
  }

  public LorvoriaAction getAction(Map scheme){
    ActionController actionController = getActionController();
    if(actionController == null){
      return null;
    }
    else{
      return actionController.getAction(scheme);
    }
  }
  
  public OperationManager getOperationManager() {
    if (_edCommand.getStoredEditor() != null) {
      return _edCommand.getStoredEditor().getOperationManager();
    }
    else {
      return null;
    }
  }

  public DocumentModifier getDocumentModifier() {
    if (_edCommand.getStoredEditor() != null) {
      return _edCommand.getStoredEditor().getDocumentModifier();
    }
    else {
      return null;
    }

  }

  /**
   * readOnly is only read when the Editor is constructed in initialize(), so changing it
   * afterwards takes effect on the next (re)initialisation.
   */
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean getReadOnly() {
    return this.readOnly;
  }
  
  public void setPasteFilter(PasteFilter filter) {
    _edCommand.setPasteFilter(filter);
  }
  
  public PasteFilter getPasteFilter() {
    return _edCommand.getPasteFilter();
  }

  public void setUsername(String name) {
    _edCommand.broadcastEditorEvent(new TextEvent(this, 303, name, -1));  
  }

  /**
   * @return the editor pane's JScrollPane, or null if there is no editor
   */
  public JScrollPane getScrollPane() {
    EPane storedEditor = _edCommand.getStoredEditor();
    if (storedEditor != null) {
      return storedEditor.getScrollPane();
    }
    else {
      return null;
    }
  }

  public void setCurrentFile(File file){
    _edCommand.setCurrentFile(file.toString());
  }

  public File getCurrentFile(){
    if (_edCommand.getCurrentFile() != null) {
      return new File(_edCommand.getCurrentFile());
    }
    else {
      return null;
    }
  }

  /**
   * Sets the language of the editor's menus and messages for every editor in this process, as a
   * locale name such as "en_GB" or "de".
   */
  public static void setGlobalLocale(String locale) {
    Languages.setLocale(locale);
  }

  /**
   * @return the editing pane, or null before the editor is initialised
   */
  public synchronized com.lorvoria.editlive.view.LorvoriaEditorPane getEditorPane() {
    if (_edCommand == null || _edCommand.getStoredEditor() == null) {
      return null;
    }
    return (com.lorvoria.editlive.view.LorvoriaEditorPane) getHTMLPane();
  }

  private com.lorvoria.editlive.spelling.SpellerLoader spellerLoader;

  /**
   * Sets what loads the spell checker the host program supplies.
   */
  public void setSpellerLoader(com.lorvoria.editlive.spelling.SpellerLoader loader) {
    this.spellerLoader = loader;
  }

  public com.lorvoria.editlive.spelling.SpellerLoader getSpellerLoader() {
    return spellerLoader;
  }

  public String getLoadTimeErrorMessage() {
    return _edCommand.getLoadtimeErrorMessage(); 
  }

  /**
   * A null license counts as licensed, whatever allowTrial is.
   */
  public final boolean isLicensedForEnterpriseEdition(boolean allowTrial){
    License license = _edCommand.getLicense();
    return (license == null || license.includesEnterpriseEdition(allowTrial));
  }

  public void setFileUploader(FileUploader fileUploader) {
    _edCommand.setFileUploader(fileUploader);
  }
  
  public ConfigItem getConfig() {
    XMLConfig config = _edCommand.getConfig();
    if(config == null) {
      return null;
    } else {
      return config.getRootConfigItem();
    }
  }

    /**
     * Sets the base URL handed to the plugin loader.
     *
     * @param pluginBaseURL the base URL for the plugins
     */
    void setPluginBaseURL(URL pluginBaseURL) {
        this.pluginBaseURL = pluginBaseURL;
    }

    public CustomTagController getCustomTagController(){
      return _edCommand.getCustomTagController();
    }

    public ActionController getActionController(){
      return _edCommand.getActionController();
    }

    
    /**
     * Listens to focus events on the editor panes and passes them
     * on to the bean as if they came from the bean itself.
     */
    private static class BeanFocusListener implements FocusListener {

      private ELJBean bean;
      
      public BeanFocusListener(ELJBean bean) {
        this.bean = bean;
      }
      
      public void focusGained(FocusEvent e) {
        bean.processFocusEvent(retargetFocusEvent(e));
      }

      public void focusLost(FocusEvent e) {
        bean.processFocusEvent(retargetFocusEvent(e));
      }

      /**
       * The event is copied with the bean as its source, so bean listeners see focus changes as
       * the bean's own. If the runtime lacks the constructor that takes the opposite component, an
       * event without it is built instead.
       */
      private FocusEvent retargetFocusEvent(FocusEvent e) {
        
        try {
          return
              new FocusEvent(bean, e.getID(),
                             e.isTemporary(), e.getOppositeComponent());
        }
        catch (NoSuchMethodError nsme) {
          return
              new FocusEvent(bean, e.getID(),
                             e.isTemporary());
        }
      }
    }
}
