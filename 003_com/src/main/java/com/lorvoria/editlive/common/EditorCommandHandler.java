package com.lorvoria.editlive.common;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.contrib.ssl.EasySSLProtocolSocketFactory;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.cache.ContentCache;
import com.lorvoria.editlive.PasteFilter;
import com.lorvoria.editlive.SourceFilter;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.custom.ActionController;
import com.lorvoria.editlive.custom.CustomTagController;
import com.lorvoria.editlive.custom.FileUploader;
import com.lorvoria.editlive.custom.HTTPRequestCallback;
import com.lorvoria.editlive.custom.HTTPUrlCallback;
import com.lorvoria.editlive.java2.AboutDialog;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.color.ColorDialogListener;
import com.lorvoria.editlive.java2.editor.image.editing.ImageEditorWrapper;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.plugins.PluginLoader;
import com.lorvoria.editlive.java2.editor.spelling.StringParserFactory;
import com.lorvoria.editlive.java2.editor.ui.ElementNamer;
import com.lorvoria.editlive.java2.editor.views.table.ETableView;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.license.ActivateLicense;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.java2.license.ServerRegister;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToCreateRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.java2.webdav.Repository;
import com.lorvoria.editlive.java2.webdav.WebDavRepositoryLoader;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.osx.registry.Registry;
import com.lorvoria.editlive.util.RegistryUtils;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.XMLParsingUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.colorchooser.AbstractColorChooserPanel;

import org.w3c.dom.Document;

/**
 * Central handler for the editor's state, configuration, licensing and
 * event broadcasting.
 */
public class EditorCommandHandler implements EditorEventBroadcaster, DocumentInfo, EventListener {

    public static boolean IS_MAC = VersionUtils.IS_MAC;
    public static boolean IS_WINDOWS = VersionUtils.IS_WINDOWS;
    public static boolean IS_SOLARIS = VersionUtils.IS_SOLARIS;
    public static boolean IS_SAFARI = false;
    public static boolean IS_OPERA = false;
    public static boolean IS_NETSCAPE = false;
    public static boolean IS_NETSCAPE4 = false;
    public static boolean IS_IE = false;

    private static AbstractRegistry registry;

    /**
     * Shared HTTP client, created lazily by setupClient().
     */
    protected static HttpClient httpClient = null;

    public static final Object HTML_VIEW = new Object();
    public static final Object DESIGN_VIEW = new Object();

    private static boolean spellCheckerDownload = false;

    private final ThreadPool threadPool = new ThreadPool();
    private EPane storedEditor;
    private List editorEventListeners = new ArrayList();
    private List beanListeners = new ArrayList();
    private String cookie = "";
    private String pageID = "";
    private String httpImagePostAcceptorURL = null;

    private String[][] predefinedImageList = new String[0][];

    // Licence Variables
    private int licenseStatus = 0;
    private boolean crippled = true;
    private boolean initialised = false;
    private boolean localLicenseValid = false;

    XMLConfig config;
    URL downloadURL;

    private URL pageURL;
    // Base URL of the page.
    private URL documentBaseURL;

    private boolean gridlines = true;

    private String currentFile;

    private Repository currentRepository;

    private boolean dirty = false;

    private OutputStream shellInput;
    private String charset;
    private String userAgent = "";
    /**
     * Specifies whether the <head></head> tags are needed for inserted html
     * documents.
     */
    private boolean headIncluded = true;
    private String returnBodyOnly = "true";
    private List filesToDelete = new LinkedList();

    private Log log = null;
    private License license = null;

    //indicates if the current template is in preload or not
    private String preload = null;

    private WeakHashMap tableViews = new WeakHashMap();

    private List tabs = new LinkedList();

    private ActionHandler actionHandler = null;

    private UndoRedoHandler undoRedoHandler;

    private String outputCharset;

    private String commentTemplate = "";

    // The dialogs to display in the standard image popup dialog box,
    // in the order they are added, each stored as {class, parameters}.
    private List imageDialogComponents = new LinkedList();

    // The dialogs to display in the standard hyperlink popup dialog box,
    // keyed by the class to instantiate, with its constructor parameters
    // as the value.
    private HashMap hyperlinkDialogComponents = new HashMap();

    private HTTPRequestCallback imageUploadCallback = null;

    private boolean preserveInputStructure = false;
    private boolean showSpellChecker = false;

    private int pasteSpecialOption = -1;
    private String loadtimeErrorMessage = "";
    private SourceFilter filter;

    private ErrorReporter errorReporter = new ErrorReporter();
    private JColorChooser colorChooser;

    private ElementNamer elementNamer = new ElementNamer();

    PasteFilter pasteFilter;

    private PluginLoader pluginLoader;
    private FileUploader fileUploader;
    private URL pluginDownloadURL;

    private CustomTagController customTagController;
    private ActionController actionController;

    private boolean ibmLicense = false; /* keeps track of whether or not it is an IBM license. */

    private String direction;

    /**
     * Creates a handler that reports errors to the given reporter.
     */
    public EditorCommandHandler(ErrorReporter err) {
        this.log = LogFactory.getLog("com.lorvoria.editlive.common.EditorCommandHandler");
        ContentCache.getInstance().expireNoCacheItems();
        errorReporter = err;
        registerEditorListener(this);
        customTagController = new CustomTagController();
        undoRedoHandler = new UndoRedoHandler(this);
    }

    public EditorCommandHandler(ErrorReporter err, XMLConfig config, URL pageURL, URL documentBaseURL) {
        this(err);
        this.config = config;
        this.pageURL = pageURL;
        this.documentBaseURL = documentBaseURL;
        setupCaches();
    }

    public static void setupClient() {
        if (httpClient != null) {
            return;
        }
        Log log = LogFactory.getLog("com.lorvoria.editlive.common.EditorCommandHandler");

        httpClient = new HttpClient(new MultiThreadedHttpConnectionManager());

        httpClient.getState().setCookiePolicy(CookiePolicy.COMPATIBILITY);
        new AppletHostConfigurationManager().configure(httpClient);

        try {
            String vers = System.getProperty("java.specification.version");

            if (vers != null) {
                String major = vers.substring(0, vers.indexOf("."));
                int lastDot = vers.indexOf(".", vers.indexOf("."));
                String minor;
                if (lastDot != -1) {
                    minor = vers.substring(vers.indexOf(".") + 1);
                }
                else {
                    minor = vers.substring(vers.indexOf(".") + 1, lastDot);
                }

                if (Integer.parseInt(major) >= 1 && Integer.parseInt(minor) >= 4) {
                    try {
                        Protocol myHTTPS = new Protocol("https", new EasySSLProtocolSocketFactory(), 443);
                        Protocol.registerProtocol("https", myHTTPS);
                    }
                    catch (NoClassDefFoundError e) {
                        log.debug("JSSE is not available, https connections will fail.", e);
                    }
                }
                else {
                    log.debug("Java 1.3 does not support HTTPS connections.");
                }
            }
            else {
                log.debug("Could not detect java specification version.");
            }
        }
        catch (Exception e) {
            log.debug("JSSE is not available prior to 1.4, https connections will fail.", e);
        }
    }

    protected static boolean shouldUseProxy(String host, String[] noProxyHosts) {
        if (host == null) {
            return true;
        }

        host = host.toLowerCase();
        int i = 0;
        for (; i < noProxyHosts.length; ++i) {
            if (noProxyHosts[i].startsWith("*")) {
                if (noProxyHosts[i].length() == 1) {
                    return false;
                }
                if (host.endsWith(noProxyHosts[i].substring(1).toLowerCase())) {
                    return false;
                }
            }
            else if (noProxyHosts[i].endsWith("*")) {
                if (host.startsWith(noProxyHosts[i].substring(0, noProxyHosts[i].length() - 1).toLowerCase())) {
                    return false;
                }
            }
            else {
                if (host.equalsIgnoreCase(noProxyHosts[i])) {
                    return false;
                }

            }
        }
        return true;
    }

    public void setupCaches() {
        // set image list
        predefinedImageList = config.getServerImageList();

        List imageOptions = config.getList("mediaSettings.images");

        Iterator i = imageOptions.iterator();

        while (i.hasNext()) {
            Hashtable node = (Hashtable)i.next();
            if ("imageBrowser".equals(node.get("XMLID"))) {
                if (node.containsKey("href")) {
                    Object[] params = {this, node};
                    addImageDialogComponent(imageBrowserClass == null?
                                                imageBrowserClass = classForName("com.lorvoria.editlive.java2.editor.image.imagebrowser.ImageBrowser")
                                                : imageBrowserClass, params);
                }
            }
        }

        incrementProgress(1, "Image Dialog configured from config");

        httpImagePostAcceptorURL = config.getItem("mediaSettings.httpUpload.href");

        if (httpImagePostAcceptorURL == null || httpImagePostAcceptorURL.equals("")) {
            httpImagePostAcceptorURL = config.getItem("mediaSettings.images.httpImageUpload.href");
        }

        if (httpImagePostAcceptorURL != null) {
            if (!httpImagePostAcceptorURL.startsWith("http") && !httpImagePostAcceptorURL.equalsIgnoreCase("")) {
                httpImagePostAcceptorURL = URLUtils.combineURL(getPageURL().toExternalForm(), httpImagePostAcceptorURL);
            }
        }
        incrementProgress(1, "Image Upload configured from config");

        registerCustomViews();
    }

    void registerCustomViews() {
        getCustomTagController().addCustomView("span", CustomTagData.INLINE, null, null);
        getCustomTagController().addCustomView("object", CustomTagData.COLLAPSED, eObjectViewClass == null?
                                                                 eObjectViewClass = classForName("com.lorvoria.editlive.java2.editor.views.EObjectView")
                                                                 : eObjectViewClass, null);
        getCustomTagController().addCustomView("applet", CustomTagData.COLLAPSED, eObjectViewClass == null?
                                                                 eObjectViewClass = classForName("com.lorvoria.editlive.java2.editor.views.EObjectView")
                                                                 : eObjectViewClass, null);
        getCustomTagController().addCustomView("embed", CustomTagData.COLLAPSED, eObjectViewClass == null?
                                                                eObjectViewClass = classForName("com.lorvoria.editlive.java2.editor.views.EObjectView")
                                                                : eObjectViewClass, null);
        getCustomTagController().addCustomView("label", CustomTagData.INLINE, null, null);
        getCustomTagController().addCustomView("blink", CustomTagData.INLINE, null, null);
        getCustomTagController().addCustomView("marquee", CustomTagData.INLINE, null, null);
        getCustomTagController().addCustomView("acronym", CustomTagData.INLINE, null, null);
        getCustomTagController().addCustomView("abbr", CustomTagData.INLINE, null, null);

        registerCustomTag("fieldset", CustomTagData.BLOCK, eBlockViewClass == null?
                                              eBlockViewClass = classForName("com.lorvoria.editlive.java2.editor.views.EBlockView")
                                              : eBlockViewClass, null);
        registerCustomTag("legend", CustomTagData.INLINE, null, null);
    }

    void registerCustomTag(String tagName,
                           int type, Class viewClass, Object extraData) {
        if (ETag.getDeclaredETag(tagName) == null) {
            getCustomTagController().addCustomView(tagName, type, viewClass, extraData);
        }
    }

    public void incrementProgress(int val, String message) {
        // initialisation progress.
        broadcastEditorEvent(new TextEvent(this, 83, message, val));
    }

    public void initWithURL(String sXML, URL urlPage) throws Exception {
        incrementProgress(1, "Initialising HTTPManager to download config");
        setupClient();

        try {
            String xml = new HttpManagerImpl().getXMLAsString(new URL(sXML));
            if (xml != null) {
                incrementProgress(5, "XML Config downloaded");
                initWithXML(xml, urlPage);
            }
            else {
                log.debug("Unable to download XML Config from " + urlPage);
                setLoadtimeErrorMessage(Languages.getString(1185,
                                                            new String[] { sXML, Languages.getString(1602), "" }));
            }
        }
        catch (MalformedURLException e) {
            log.debug("Unable to download XML Config from " + urlPage);
            setLoadtimeErrorMessage(Languages.getString(1185,
                                                        new String[] { sXML, "Connection failed or file not found", "" }));
            throw e;
        }
    }

    public void initWithDOM(Document dom, URL urlPage) throws Exception {
        config = new XMLConfig(dom);
        incrementProgress(2, "Parsed XML Config");
        init(urlPage);
    }

    public void initWithXML(String sXML, URL urlPage) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("XML Configuration File: " + sXML);
        }
        try {
            incrementProgress(1, "Parsing XML Config");
            initWithDOM(XMLParsingUtils.parseXML(sXML), urlPage);
        }
        catch (Exception e) {
            setLoadtimeErrorMessage(Languages.getString(1195));
            e.printStackTrace();
        }
    }

    public void init(URL urlPage) throws Exception {
        setupClient();
        incrementProgress(1, "after checking if HTTPManager is initialised");
        pageURL = urlPage;
        String baseURL = config.getItem("document.html.head.base.href");
        if (baseURL != null &&
            !"".equals(baseURL.trim())) {
            setDocumentBaseURL(baseURL);
        }

        if(pluginLoader != null) {
            pluginLoader.finishLoadingWithConfig(getConfig());
        }
        incrementProgress(1, "Plugin loader has finished loading with config.");

        String sPageDomain = urlPage.getHost();
        AbstractRegistry registry = getRegistry();

        if (!registry.contains("Component ID")) {
            GUID guid = new GUID();

            registry.addProperty("Component ID", guid.getGUID());
        }
        log.debug("Read from registry without exception.");
        // check development license.
        String sDevelLicence = registry.getProperty("License_DEVELOPER");

        if (sDevelLicence != null) {
            if (!sDevelLicence.equals("")) {
                licenseStatus = ServerRegister.isLegalLocal(sDevelLicence, "DEVELOPER", registry);
                if (licenseStatus != 0) {
                    crippled = false;
                    license = new License("", "", "DEVELOPER", false, sDevelLicence, "");
                }
            }
        }

        // Check licenses in xml file.
        if (licenseStatus == 0) {
            Vector vLicenses = config.getList("lorvoriaLicenses");
            boolean onlyLocalhost = true;

            if (vLicenses.size() > 0) {
                // There can be more than one license; the next one may be
                // valid for this domain.
                int i;

                for (i = 0; i < vLicenses.size(); i++) {
                    Hashtable hLicense = (Hashtable)vLicenses.get(i);
                    License license = new License(hLicense);

                    if (!license.isLocalHostLicense()) {
                        onlyLocalhost = false;
                    }

                    if (license.requiresActivation()) {
                        new ActivateLicense(errorReporter, this, license);
                    }

                    log.debug("Check license local.");
                    checkLocalLicense(license, sPageDomain);
                    if (isLicensedLocally()) {
                        break;
                    }
                }
                if (vLicenses.size() > 0) {
                    if (i == vLicenses.size()) {
                        log.error("No valid licenses found.");
                    }
                }
            }

            // Keep the error message only if a license was rejected for this
            // host and not all licenses were localhost licenses.
            if (licenseStatus != 0 || !localLicenseValid || onlyLocalhost) {
                loadtimeErrorMessage = "";
            }
        }
        incrementProgress(2, "Licenses from config file checked");

        // check the 30 day trial.
        boolean using30DayTrial = false;

        if (licenseStatus == 0) {

            // this will always be using the 30 day trial if it is available
            incrementProgress(1, "about to check 30 day trial in EditorCommandHandler");
            using30DayTrial = RegistryUtils.isEditor30DayTrialAvailable(sPageDomain);
            if (using30DayTrial) {
                log.debug("Using 30 day trial.");
                crippled = false;
            }
            else {
                log.debug("30 day trial is not available");
                setLoadtimeErrorMessage(Languages.getString(265));
            }
            incrementProgress(1, "finished checking 30 day trial in EditorCommandHandler");
        }

        setupCaches();
        initialised = true;
        incrementProgress(1, "Configuration init complete");
        log.trace("exit initWithURL(String sXML, URL urlPage)");
        applyParserConfig();
        applyGridlinesConfig();
    }

    private void applyGridlinesConfig() {
        boolean show = true;
        if ("false".equalsIgnoreCase(getConfig().getItem("wysiwygEditor.showgridlines"))) {
            // if value is absent, equalsIgnoreCase() returns false so not setting is fine.
            show = false;
        }
        setGridlines(show);
    }

    private void applyParserConfig() {
        String alternativeParser = config.getItem("spellcheck.alternativeParser");
        if (alternativeParser !=null) {
            StringParserFactory.setUseLorvoriaParser(alternativeParser.trim().equalsIgnoreCase("true"));
        }
    }

    private boolean isLicensedLocally() {
        return licenseStatus == 1;
    }

    /**
     * Register a listener for all editor events and errors. Only display
     * components should use this method of registering listeners.
     *
     * @param listener : A class with a listener interface
     */
    public void registerEditorListener(EventListener listener) {
        editorEventListeners = copyWithAdded(editorEventListeners, listener);
        if (listener instanceof EPane) {
            storedEditor = (EPane)listener;
        }
    }

    public List getEditorEventListeners() {
        return Collections.unmodifiableList(editorEventListeners);
    }

    public List getBeanListeners() {
        return Collections.unmodifiableList(beanListeners);
    }

    /**
     * Registers a listener that receives events before the editor listeners
     * and may handle them.
     *
     * @param l
     */
    public void registerBeanEditorListener(EventListener l) {
        beanListeners = copyWithAdded(beanListeners, l);
    }

    private List copyWithAdded(List list, Object l) {
        List modifiedCopy = new ArrayList(list);

        modifiedCopy.add(l);

        return modifiedCopy;
    }

    private List copyWithRemoved(List list, Object l) {
        List modifiedCopy = new ArrayList(list);

        modifiedCopy.remove(l);

        return modifiedCopy;
    }

    public void removeBeanEditorListener(EventListener l) {
        beanListeners = copyWithRemoved(beanListeners, l);
    }

    public void removeEditorListener(EventListener listener) {
        editorEventListeners = copyWithRemoved(editorEventListeners, listener);
    }

    /**
     * Broadcasts an event to the bean listeners until one handles it and,
     * if it is still unhandled, to the editor listeners.
     */
    public void broadcastEditorEvent(TextEvent event) {
        Iterator i = beanListeners.iterator();
        while (i.hasNext() && !event.isHandled()) {
            EventListener l = (EventListener)i.next();

            try {
                l.raiseEvent(event);
            }
            // I think it's probably a good idea to catch all errors that a plugin could
            // throw to avoid affecting the state of the editor.
            catch (Throwable t) {
                log.error("Error raising event to plugin ", t);
            }
        }
        if (!event.isHandled()) {
            for (int x = 0; x < editorEventListeners.size(); x++) {
                EventListener target = (EventListener)editorEventListeners.get(x);
                target.raiseEvent(event);
            }
        }
    }

    public void raiseEvent(TextEvent e) {
        switch (e.getActionCommand()) {
        case 84:
            showAboutDialog();
            getStoredEditor().requestFocus();
            break;
        case 259:
            reinitialise();
            break;
        case 323:
            logDiagnostics();
            break;
        default:
            break;
        }

    }

    private void logDiagnostics() {
        getConfig().logConfiguration();
        log.debug("User Agent: " + getUserAgent());
        log.debug("Current license: " + getLicense());
    }

    private void reinitialise() {
        URL url = getPageURL();
        try {
            init(url);
        }
        catch (Exception ex) {
            log.error("Failed to reinitialize.", ex);
        }
    }

    private void showAboutDialog() {
        AboutDialog about = new AboutDialog(JOptionPane.getFrameForComponent(storedEditor),
                                            getProductName(), getLicense());
        about.setVisible(true);
    }

    public void genericTextAction(int action) {

        broadcastEditorEvent(new TextEvent(this, action, "", 1));

    }

    /**
     * Checks a license against the current domain and registry then sets the
     * licenseStatus if it is locally valid.
     *
     * @param license License
     * @param strParentDom String
     */
    private void checkLocalLicense(License license, String strParentDom) throws Exception {
        if (!isLicensedLocally()) {
            // if license not local.
            ServerRegister sReg = new ServerRegister(getRegistry(), license, strParentDom);

            licenseStatus = sReg.checkLicense();
            if (sReg.getErrorMessage() != null) {
                setLoadtimeErrorMessage(sReg.getErrorMessage());
            }
            log.debug("Local license checked as: " + licenseStatus);
            if (licenseStatus != 0) {
                this.license = license;
                crippled = false;
                localLicenseValid = false;
            }
            else {
                localLicenseValid = true;
            }
        }
        else {
            log.debug("Ignoring license element with key " + license.getKey() + ", already licensed.");
        }
    }

    /**
     * Returns the Registry class appropriate to this operating system. It is
     * created on the first call and reused afterwards.
     *
     * @return the registry
     */
    public static AbstractRegistry getRegistry() throws
        UnableToCreateRegistryException, UnableToReadRegistryException {
        if (registry == null) {
            if (System.getProperty("java.vm.vendor").toLowerCase().indexOf("apple") >= 0) {
                // we are on OSX
                registry = new Registry();
            }
            else {
                String osNameInLowercase = System.getProperty("os.name").toLowerCase();
                if (osNameInLowercase.startsWith("sunos") || (osNameInLowercase.indexOf("linux") >= 0)) {
                    registry = new com.lorvoria.editlive.linux.registry.Registry();
                }
                else {
                    registry = new com.lorvoria.editlive.win.registry.Registry();
                }
            }
        }

        return registry;
    }

    public String getHTTPLocalImageRoot() {
        String httpLocalImageRoot = null;
        XMLConfig config = getConfig();

        if (config != null) {
            httpLocalImageRoot = config.getItem("mediaSettings.httpUpload.base");

            if (httpLocalImageRoot == null || httpLocalImageRoot.equals("")) {
                httpLocalImageRoot = config.getItem("mediaSettings.images.httpImageUpload.base");

                if (httpLocalImageRoot == null || httpLocalImageRoot.equals("")) {
                    // init DAV upload info if any.
                    Repository httpImageDavUploadLocation = WebDavRepositoryLoader.getImageUploadDAVLocation(config, getPageURL());

                    if (httpImageDavUploadLocation != null) {
                        httpLocalImageRoot = httpImageDavUploadLocation.getBaseMapping();
                    }
                }
            }
        }
        return httpLocalImageRoot;
    }

    public String getHTTPImagePostAcceptorURL() {
        return httpImagePostAcceptorURL;
    }

    public String[][] getPredefinedHyperlinkList() {
        return config.getHyperlinkList();
    }

    public String[][] getPredefinedEmailList() {
        if (config == null) {
            return new String[0][0];
        }
        return config.getMailToList();
    }

    public String[][] getPredefinedImageList() {
        return predefinedImageList;
    }

    public XMLConfig getConfig() {
        return config;
    }

    public URL getPageURL() {
        return pageURL;
    }

    public void setPageURL(URL pageURL) {
        this.pageURL = pageURL;
    }

    public boolean isCrippled() {
        return crippled;
    }

    public boolean isInitialised() {
        return initialised;
    }

    /**
     * Returns the document source.
     *
     * @return String : The HTML document as a String
     */
    public String getSourceAll() {
        if (storedEditor == null) {
            return null;
        }

        // retrieve the HTML
        applyResamplingToImages();
        final String sourceFromStoredEditor = getSourceFromStoredEditor();
        broadcastSourceRetrieved();

        return sourceFromStoredEditor;
    }

    // A method used to signal that the source has been retrieved.
    private void broadcastSourceRetrieved() {
        broadcastEditorEvent(new TextEvent(this, 340, null, -1));
    }

    public String getSourceFromStoredEditor() {
        return storedEditor.getSource();
    }

    public void applyResamplingToImages() {
        ImageEditorWrapper.resampleImages(storedEditor.getHTMLPane());
    }

    /**
     * Sets the document source.
     *
     * @param html : A String containing HTML.
     */
    public void setSourceAll(String html) {
        storedEditor.setSource(html);
    }

    /**
     * Use setSource(String html, String styles) instead.
     */
    public void setSource(String html) {
        setSource(html, getStyles());
    }

    /**
     * Sets the source and styles, preserving the input structure if that
     * option is set.
     */
    public void setSource(String html, String styles) {
        storedEditor.setSource(html, styles, preserveInputStructure);
    }

    public String getStyles() {
        try {
            return storedEditor.getStyles();
        }
        catch (NullPointerException e) {
            // bad !! but this might need to happen for now
            log.error("No editor registered.");
            return "";
        }
    }

    public void setCookie(String cookieString, URL url) {
        if (cookieString != null) {
            setupClient(); // ensure that the http client is ready for use.
            cookie = cookieString;

            if (url == null) {
                log.error("Failed to set cookie '" + cookieString + "' due to no domain.");
                return;
            }
            if (cookieString.indexOf("=") >= 0) {
                /* If we have been passed something which isn't a cookie, note, that we
                 * cannot be sure of this, as the value could begin with '='.
                 */
                String sDomain = url.getHost();

                // use the parent domain so the cookie also applies to sibling hosts
                if (sDomain.indexOf(".") >= 0) {
                    sDomain = sDomain.substring(sDomain.indexOf("."));
                }
                HttpManagerImpl.setCookie(sDomain, cookieString);
            }
        }
    }

    public String getCookie() {
        return cookie;
    }

    public boolean getGridlines() {
        return gridlines;
    }

    public void setGridlines(boolean shown) {
        gridlines = shown;

        // update any tables
        ETableView tableView;

        Iterator i = tableViews.keySet().iterator();
        while (i.hasNext()) {
            tableView = (ETableView)i.next();

            if (tableView != null) {
                tableView.updateGridlines();
            }
        }
    }

    public void addTableView(ETableView view) {
        tableViews.put(view, null); // value ignored
    }

    public String getCurrentFile() {
        return currentFile;
    }

    public Repository getCurrentRepository() {
        return currentRepository;
    }

    public String getCurrentFileAsURL() {
        if (currentFile == null) {
            return null;
        }
        else {
            if (currentFile.toLowerCase().startsWith("http")) {
                return currentFile;
            }
            File f = new File(currentFile);

            try {
                return f.toURL().toString();
            }
            catch (MalformedURLException e) {
                log.error("Failed to convert file path to an URL.");
                return null;
            }
        }
    }

    public void setCurrentFile(String filepath) {
        currentFile = filepath;
    }

    public void setCurrentRepository(Repository rep) {
        currentRepository = rep;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setIsDirty(boolean isDirty) {
        final boolean oldIsDirty = dirty;
        dirty = isDirty;

        if (oldIsDirty != isDirty) {
            broadcastEditorEvent(new TextEvent(this, 324, new Boolean(isDirty), -1));
        }
    }

    public void setShellInput(OutputStream stream) {
        shellInput = stream;
    }

    public OutputStream getShellInput() {
        return shellInput;
    }

    public boolean setCharset(String charSet) {
        if (charSet != null) {
            try {
                "test".getBytes(charSet);

                this.charset = charSet;

                return true;
            }
            catch (UnsupportedEncodingException e) {
                log.error("Unsupported encoding: " + charSet);
                return false;
            }
        }
        else {
            return false;
        }
    }

    public String getCharset() {
        if (charset == null) {
            return System.getProperty("file.encoding");
        }

        return charset;
    }

    public String getOutputCharset() {
        if (outputCharset == null) {
            return charset;
        }
        else {
            return outputCharset;
        }
    }

    public void setOutputCharset(String encoding) {
        outputCharset = encoding;
    }

    public void setUserAgent(String str) {
        if (str != null) {
            String lower = str.toLowerCase();

            if (lower.indexOf("opera") >= 0) {
                IS_OPERA = true;
            }
            else {
                if (lower.indexOf("safari") >= 0) {
                    IS_SAFARI = true;
                }
                else {
                    if (lower.indexOf("msie") >= 0) {
                        IS_IE = true;
                    }
                    else {
                        if (lower.indexOf("mozilla") >= 0) {
                            IS_NETSCAPE = true;
                            if (str.toLowerCase().indexOf("msie") < 0 &&
                                str.toLowerCase().indexOf("mozilla/4") > -1) {
                                IS_NETSCAPE4 = true;
                            }
                        }
                    }
                }
            }
        }
        userAgent = str;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public static HttpClient getHttpClient() {
        if (httpClient == null) {
            setupClient();
        }
        return httpClient;
    }

    public static String parseRealmFromChallenge(String challenge) {
        String realm = null;

        try {
            StringTokenizer strtok = new StringTokenizer(challenge, "=");
            strtok.nextToken().trim();
            realm = strtok.nextToken().trim();

            int firstq = realm.indexOf('\"');
            int lastq = realm.lastIndexOf('\"');

            if (firstq + 1 < lastq) {
                realm = realm.substring(firstq + 1, lastq);
            }
        }
        catch (Exception ex) {
            System.err.println("Failed to parse realm: " + challenge + " - " + ex.getMessage());
            return null;
        }

        return realm;
    }

    public void cleanUp() {
        broadcastEditorEvent(new TextEvent(this, 6, "", 0));
        editorEventListeners.clear();
        storedEditor = null;
        config = null;
        shellInput = null;
        getCustomTagController().clear();
        customTagController = null;
        predefinedImageList = null;
        threadPool.clear(); // terminate background threads
        initialised = false;

        removeScheduledFiles();
    }

    public void removeScheduledFiles() {
        Iterator i = filesToDelete.iterator();

        while (i.hasNext()) {
            File f = (File)i.next();

            try {
                f.delete();
            }
            catch (Exception e) {
                log.debug("Failed to remove file: " + f, e);
            }
        }
    }

    /**
     * @param f A file to be deleted when the editor cleans up.
     */
    public void addFileForDeletion(File f) {
        log.debug("Scheduling file for removal: " + f);
        filesToDelete.add(f);
    }

    public boolean isHeadIncluded() {
        return headIncluded;
    }

    public void setHeadIncluded(boolean headIncluded) {
        this.headIncluded = headIncluded;
    }

    /**
     * Check if a html fragment contains a head tag
     */
    public boolean includesHead(String source) {
        return (source != null && source.toLowerCase().indexOf("<html") >= 0);
    }

    public String getReturnBodyOnly() {
        return returnBodyOnly;
    }

    public void setReturnBodyOnly(String returnBodyOnly) {
        this.returnBodyOnly = returnBodyOnly;
    }

    public boolean useFileNetScripting() {
        Object val = getConfig().getItem("htmlFilter.useFileNetScripting");

        return (val != null) && (val.toString().equalsIgnoreCase("true"));
    }

    public Object[] getTab(int position) {
        if (position >= tabs.size()) {
            return null;
        }
        return (Object[])tabs.get(position);
    }

    public void addTab(String name, Object value, boolean isURL) {
        Boolean bURL = isURL? Boolean.TRUE : Boolean.FALSE;

        tabs.add(new Object[] { name, value, bURL });
    }

    public static String detectXMLCharset(String xml) {
        String enc = detectExplicitXMLCharset(xml);

        if (enc == null) {
            enc = "UTF-8";
        }
        return enc;
    }

    public static String detectExplicitXMLCharset(String xml) {
        if (xml != null) {
            if (xml.startsWith("<?xml")) {
                String decl = xml.substring(0, xml.indexOf("?>"));

                if (decl.indexOf("encoding") >= 0) {
                    decl = decl.substring(decl.indexOf("encoding"));
                }
                else {
                    return null;
                }
                if (decl.indexOf("'") >= 0) {
                    decl = decl.substring(decl.indexOf("'") + 1);
                    decl = decl.substring(0, decl.indexOf("'"));
                }
                else {
                    if (decl.indexOf("\"") >= 0) {
                        decl = decl.substring(decl.indexOf("\"") + 1);
                        decl = decl.substring(0, decl.indexOf("\""));
                    }
                }
                return decl;
            }
            else {
                return null;
            }
        }
        return null;
    }

    public static String getProductName() {
        return "EditLive!";
    }

    public void setActionHandler(ActionHandler handler) {
        actionHandler = handler;
        actionController = new ActionController(handler);
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    public ThreadPool getThreadPool() {
        return threadPool;
    }

    public UndoRedoHandler getUndoRedoHandler() {
        return undoRedoHandler;
    }

    public EPane getStoredEditor() {
        return storedEditor;
    }

    public void setPreload(String sPre) {
        if (sPre.length() > 0) {
            this.preload = sPre;
        }
    }

    public String getPreload() {
        return preload;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public String getPageID() {
        return pageID;
    }

    public void addCustomDictionaryWord(String sWord) {
        if (sWord.endsWith("'s")) {
            sWord = sWord.substring(0, sWord.lastIndexOf("'s"));
        }
        else if (sWord.endsWith("'")) {
            sWord = sWord.substring(0, sWord.lastIndexOf("'"));
        }

        try {
            
            final AbstractRegistry registry = getRegistry();
            Vector vec = null;
            // The registry gives null until the first word is stored. The words are stored as the
            // serialized Vector's bytes in Base64, text that every registry keeps whole.
            if (registry.getProperty("custom_words") == null || registry.getProperty("custom_words").equals("")) {
                vec = new Vector();
                vec.add(sWord);
            }
            else {

                String vecAsString = new String(registry.getProperty("custom_words"));
                ByteArrayInputStream bIn = new ByteArrayInputStream(Base64.getDecoder().decode(vecAsString));
                ObjectInputStream oIn = new ObjectInputStream(bIn);

                vec = (Vector)oIn.readObject();
                if (!vec.contains(sWord)) {
                    vec.add(sWord);
                }
            }

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            ObjectOutputStream oOut = new ObjectOutputStream(bOut);

            oOut.writeObject(vec);

            final String vecAsString = Base64.getEncoder().encodeToString(bOut.toByteArray());
            AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {

                    try {
                        getRegistry().addProperty("custom_words", vecAsString);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    return null;
                }
            });

            if (getStoredEditor() != null &&
                getStoredEditor().getBackGroundChecker() != null) {
                getStoredEditor().getBackGroundChecker().addWord(sWord);
                getStoredEditor().getBackGroundChecker().removeHighlights();
                getStoredEditor().getBackGroundChecker().recheckAll();
                getStoredEditor().getHTMLPane().repaint();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Vector getCustomDictionaryWords() {
        Vector vec = new Vector();

        try {
            AbstractRegistry registry = getRegistry();

            if (registry.getProperty("custom_words") != null && !registry.getProperty("custom_words").equals("")) {

                String vecAsString = new String(registry.getProperty("custom_words"));
                ByteArrayInputStream bIn = new ByteArrayInputStream(Base64.getDecoder().decode(vecAsString));
                ObjectInputStream oIn = new ObjectInputStream(bIn);

                vec = (Vector)oIn.readObject();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return vec;
    }

    public static void setRegistry(AbstractRegistry registry) {
        EditorCommandHandler.registry = registry;
    }

    public void setDocumentBaseURL(String url) {
        try {
            if(!url.endsWith("/")) {
                url = url + "/";
            }
            documentBaseURL = new URL(url);
        }
        catch(Exception e) {
            log.error("An exception occured while setting the document base.", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns a document base url. If none is supplied through the
     * <document><head><base href=""/></head></document> config then
     * we go the fallback route of getFallbackDocumentBaseURL()
     */
    public URL getDocumentBaseURL() {
        if (documentBaseURL==null) {
            return getFallbackDocumentBaseURL();
        }
        return documentBaseURL;
    }

    /**
     * This method will retrieve the first part of the page URL that
     * can be used to form a base URL for the current page.
     * For instance if the URL is: http://host.example/app/index.jsp
     * then the returned URL will be http://host.example/app/
     * @return the base URL, or the page URL if it cannot be derived
     */
    private URL getFallbackDocumentBaseURL() {
        URL pageURL = getPageURL();

        try {
            if(pageURL==null) {
                return pageURL;
            }
            return new URL(pageURL,new URI(pageURL.toExternalForm(), true).getCurrentHierPath());
        }
        catch(Exception e) {
            log.debug("unable to retrieve the base page url.", e);
        }
        return pageURL;
    }

    public String getCommentTemplate() {
        return commentTemplate;
    }

    public void setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public void addImageDialogComponent(Class c, Object[] params) {
        imageDialogComponents.add(new Object[] { c, params });
    }

    public List getImageDialogComponents() {
        return imageDialogComponents;
    }

    public void addHyperlinkDialogComponent(Class c, Object[] params) {
        hyperlinkDialogComponents.put(c, params);
    }

    public Map getHyperlinkDialogComponents() {
        return hyperlinkDialogComponents;
    }

    public void setImageUploadHTTPRequestCallback(HTTPRequestCallback req) {
        imageUploadCallback = req;
    }

    public HTTPRequestCallback getImageUploadHttpRequestCallback() {
        return imageUploadCallback;
    }

    public void setHTTPUrlCallback(HTTPUrlCallback req) {
        HttpManagerImpl.setHTTPUrlCallback(req);
    }

    public HTTPUrlCallback getHttpUrlCallback() {
        return HttpManagerImpl.getHttpUrlCallback();
    }

    public void setPreserveInputStructure(boolean b) {
        preserveInputStructure = b;
    }

    public boolean getPreserveInputStructure() {
        return preserveInputStructure;
    }

    public void setSpellCheckerDownload(boolean b) {
        spellCheckerDownload = b;
    }

    public boolean isSpellCheckerDownload() {
        return spellCheckerDownload;
    }

    public void setShowSpellChecker(boolean b) {
        showSpellChecker = b;
    }

    public boolean isShowSpellChecker() {
        return showSpellChecker;
    }

    public void setPasteSpecialOption(int option) {
        pasteSpecialOption = option;
    }

    public int getPasteSpecialOption() {
        return pasteSpecialOption;
    }

    public String getLoadtimeErrorMessage() {
        return loadtimeErrorMessage;
    }

    /**
     * Only the first error message is kept; later ones are ignored until
     * the message is cleared.
     */
    public void setLoadtimeErrorMessage(String error) {
        if(loadtimeErrorMessage.equals("")) {
            loadtimeErrorMessage = error;
        }
    }

    public SourceFilter getFilter() {
        return filter;
    }

    public void setFilter(SourceFilter filter) {
        this.filter = filter;
    }

    public License getLicense() {
        return license;
    }

    void setLicense(License license) {
        this.license = license;
    }

    public JColorChooser getColorChooser() {
        if (colorChooser == null) {
            colorChooser = new JColorChooser();
            JTextField hexValue = JComponentFactory.createTextField(6);
            AbstractColorChooserPanel panel = colorChooser.getChooserPanels()[0];

            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(Box.createGlue());
            Box b = Box.createHorizontalBox();

            b.add(Box.createGlue());

            b.add(new JLabel(Languages.getString(300) + ":"));
            hexValue.setMaximumSize(hexValue.getPreferredSize());
            b.add(hexValue);
            HexNumberDocument doc = new HexNumberDocument();
            doc.addDocumentListener(new ColorDialogListener(colorChooser, hexValue));
            hexValue.setDocument(doc);
            b.add(Box.createGlue());
            panel.add(b);
            panel.add(Box.createGlue());
            hexValue.setText("ffffff");
            hexValue.setName("hexValue");
        }
        return colorChooser;
    }

    public URL getPluginDownloadURL() {
        if (pluginDownloadURL != null) {
            return pluginDownloadURL;
        }
        if (downloadURL == null) {
            return null;
        }
        else {
            return URLUtils.combineURL(downloadURL, "plugins/");
        }
    }

    public void setPluginDownloadURL(URL pluginDownloadURL) {
        this.pluginDownloadURL = pluginDownloadURL;
    }

    public URL getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(URL url) {
        downloadURL = url;
    }

    public ElementNamer getElementNamer() {
        return elementNamer;
    }

    public PasteFilter getPasteFilter() {
        return pasteFilter;
    }

    public void setPasteFilter(PasteFilter filter) {
        this.pasteFilter = filter;
    }

    public PluginLoader getPluginLoader() {
        return pluginLoader;
    }

    public void setPluginLoader(PluginLoader pluginLoader) {
        this.pluginLoader = pluginLoader;
    }

    private Object jsObject;

    /** Keeps the host page's script object, through which the editor calls back into the page. */
    public void setJSObject(Object jsObject) {
        this.jsObject = jsObject;
    }

    public Object getJSObject() {
        return jsObject;
    }

    public FileUploader getFileUploader() {
        return fileUploader;
    }

    public void setFileUploader(FileUploader fileUploader) {
        this.fileUploader = fileUploader;
    }

    public CustomTagController getCustomTagController() {
        return customTagController;
    }

    public ActionController getActionController() {
        return actionController;
    }

    public void setCustomTagController(CustomTagController customTagController) {
        this.customTagController = customTagController;
    }

	public void setIBMLicense(boolean ibmLicense) {
    	this.ibmLicense = ibmLicense;
	}

    public boolean isIBMLicense() {
    	return ibmLicense;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

	public static void resetHttpClient() {
		httpClient = null;
	}

    static Class imageBrowserClass;

    static Class eObjectViewClass;

    static Class eBlockViewClass;

    static Class classForName (String className) {
        try {
            return Class.forName (className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)
                new NoClassDefFoundError ().initCause (e);
        }
    }


}
