/*
 * Collects plugin definitions from pipe-separated URLs, pipe-separated inline XML, the plugins
 * section of the editor configuration, and a set of system plugin definitions fetched in the
 * background. It turns each definition into menu entries, advanced API classes and evaluated
 * JavaScript. Every definition ends in processPluginConfig, which reads its load policy: immediate
 * and background plugins queue their real menu item elements, while lazy plugins queue
 * placeholders whose actions, built through create, load the plugin on first use. The expected
 * call order is loadSystemPlugins, loadPlugins, then finishLoadingWithConfig, which waits for the
 * system definitions, resolves configured plugins and writes all queued menu items into one
 * plugins menu.
 */
package com.lorvoria.editlive.java2.editor.plugins;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.applets.ELJApplet;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.DelegatingAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.LorvoriaActionSource;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.util.CaseInsensitiveMap;
import com.lorvoria.editlive.util.CaseInsensitiveSet;
import com.lorvoria.editlive.util.XMLParsingUtils;

import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Handles the loading of plugins. Plugins can be loaded from one of 3 sources
 * <ul>
 *   <li>A pipe-delimited list of URLs of plugin XML files.</li>
 *   <li>The contents of a number of plugin XML configuration files
 *       separated by the pipe symbol, '|'</li>
 *   <li>The &lt;plugins&gt; section of the configuration XML</li>
 * </ul>
 */
public class PluginLoader implements LorvoriaActionSource {
    private static final Log log = LogFactory.getLog(PluginLoader.class);

    private HttpManager httpManager;
    /**
     * Base for relative plugin URLs and for plugins defined inline in the configuration.
     */
    private URL baseUrl;
    /**
     * Base for named plugins (name + ".xml"), cached system plugins and the shared
     * editlive-common.jar parent class loader; may be null.
     */
    private URL pluginBaseUrl;
    private ClassLoaderFactory classLoaderFactory = new ClassLoaderFactory();
    /**
     * Menu item Elements waiting to be copied into the configuration: the plugin's own elements
     * for eager plugins, name-only placeholders for lazy ones.
     */
    private List pendingMenuItems = new LinkedList();
    /**
     * Lazy menu items keyed by lower-cased name; create looks names up here exactly as given, so
     * callers must pass the lower-cased form stored in the placeholder.
     */
    private Map menuItemsByName = new HashMap();
    ELJBean bean;
    private ThreadPool threadPool;

    private SystemPluginDownloader systemPluginDownloader;
    /**
     * Plugin name to plugin root Element, matched case-insensitively; filled from the system
     * plugin download and from each named plugin downloaded here.
     */
    private Map pluginCache = new CaseInsensitiveMap();
    private Set loadedPluginNames = new CaseInsensitiveSet();
    boolean flag = false;
    private XMLConfig config;
    /**
     * Names of items already under the configuration's menuBar, used only to warn about clashes
     * with lazy plugin item names.
     */
    private List menuBarItemNames = new LinkedList();

    public PluginLoader(URL baseUrl, URL pluginBaseUrl, HttpManager httpManager, ELJBean bean, ThreadPool threadPool) {
        this.baseUrl = baseUrl;
        this.pluginBaseUrl = pluginBaseUrl;
        this.httpManager = httpManager;
        this.bean = bean;
        this.threadPool = threadPool;
        // The downloader is created here but fetches nothing until loadSystemPlugins hands it to
        // the thread pool.
        this.systemPluginDownloader = new SystemPluginDownloader(pluginBaseUrl, httpManager);
    }

    public void loadSystemPlugins() {
        this.systemPluginDownloader.beginDownload(threadPool);
    }

    /**
     * Must complete before any plugin is resolved by name, otherwise loadPluginByName would miss
     * the system definitions and try to download name + ".xml" instead.
     */
    void waitForSystemPlugins() {
        this.systemPluginDownloader.waitForDownloadToFinish();
        this.pluginCache.putAll(systemPluginDownloader.getSystemPluginCache());
    }
    /**
     * Either argument may be null to skip that source; URL-listed plugins are processed before
     * inline ones, so their menu items come first.
     */
    public void loadPlugins(String pluginUrls, String pluginsAsText, String textPluginBaseUrls) {
        if (pluginUrls != null) {
            loadPluginUrls(pluginUrls);
        }
        if (pluginsAsText != null) {
            loadPluginsFromText(pluginsAsText, textPluginBaseUrls);
        }
    }

    /**
     * System plugins are merged before the config's plugins section is read, because name lookups
     * there consult pluginCache; menu items are added last so every plugin processed above
     * contributes.
     */
    public void finishLoadingWithConfig(XMLConfig config) {
        waitForSystemPlugins();
        raiseProgressEvent(1, "system plugin xml loaded");
        loadPluginsFromConfig(config);
        raiseProgressEvent(1, "plugins loaded from config");
        addPluginMenuItemsToConfiguration(config.getRootConfigItem());
    }

    private void raiseProgressEvent(int val, String message) {
        // Sends a TextEvent with event code 83 through the bean, carrying the message and the
        // given value.
        bean.raiseEvent(new TextEvent(this, 83, message, val));
    }

    /**
     * Each element child of the plugins node is resolved by its first matching attribute: name
     * (cache or download), then url (relative to baseUrl), otherwise the element itself is treated
     * as an inline plugin definition against baseUrl.
     */
    void loadPluginsFromConfig(XMLConfig config) {
        this.config = config;
        Node pluginsElement =  config.getNodeFor("plugins");
        if (pluginsElement != null) {
            NodeList pluginElements = pluginsElement.getChildNodes();
            for(int i = 0; i < pluginElements.getLength(); i++) {
                Node plugin = pluginElements.item(i);
                // Node type 1 is ELEMENT_NODE, so text and comment nodes between plugin elements
                // are skipped.
                if (plugin.getNodeType()==1) {
                    Node nameAttribute = plugin.getAttributes().getNamedItem("name");
                    if (nameAttribute != null) {
                        loadPluginByName(nameAttribute.getNodeValue());
                    } else {
                        Node urlAttribute = plugin.getAttributes().getNamedItem("url");
                        if (urlAttribute != null) {
                            loadPluginFromRelativeUrl(urlAttribute.getNodeValue());
                        } else {
                            processPluginConfig((Element)plugin, baseUrl);
                        }

                    }
                }
            }
        }
    }

    /**
     * Plugin texts and base URLs are paired by position: for "A|B" with bases "%|sub/", A resolves
     * against baseUrl and B against baseUrl + "sub/". Plugins beyond the last base token also use
     * baseUrl.
     */
    private void loadPluginsFromText(String pluginText, String textPluginBaseUrls) {
        StringTokenizer baseUrls = null;
        if (textPluginBaseUrls != null) {
            baseUrls = new StringTokenizer(textPluginBaseUrls, "|");
        }
        StringTokenizer st = new StringTokenizer(pluginText, "|");
        while (st.hasMoreElements()) {
            try {
                URL pluginBaseUrl = resolvePluginBaseUrl(baseUrls);
                parsePluginConfig(URLUtils.decode(st.nextToken()), pluginBaseUrl);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Consumes one token per call, keeping the base tokenizer in step with the plugin tokenizer;
     * "%" keeps the default base.
     */
    private URL resolvePluginBaseUrl(StringTokenizer baseUrls) throws MalformedURLException {
        URL pluginBaseUrl = baseUrl;
        if (baseUrls != null && baseUrls.hasMoreElements()) {
            String pluginBase = baseUrls.nextToken();
            if (!pluginBase.equals("%")) {
                pluginBaseUrl = new URL(baseUrl, pluginBase);
            }

        }
        return pluginBaseUrl;
    }

    private void loadPluginUrls(String pluginUrls) {
        StringTokenizer st = new StringTokenizer(pluginUrls, "|");
        while (st.hasMoreElements()) {
            String relativeUrl = st.nextToken();
            loadPluginFromRelativeUrl(relativeUrl);
        }
    }

    private void loadPluginFromRelativeUrl(String relativeUrl) {
        downloadPluginConfig(baseUrl, relativeUrl);
    }

    /**
     * The combined URL of the config file becomes the plugin's base, so its jar and script paths
     * resolve relative to the file itself. Returns null when the download yields nothing or any
     * Throwable occurs; both cases are logged rather than thrown.
     */
    private Element downloadPluginConfig(URL baseUrl, String relativeUrl) {
        try {
            URL configFileUrl = URLUtils.combineURL(baseUrl, relativeUrl);
            String configText = httpManager.getXMLAsString(configFileUrl);
            if (configText == null) {
                log.error("Failed to download plugin configuration: " + configFileUrl);
            } else {
                return parsePluginConfig(configText, configFileUrl);
            }
        } catch (Throwable t) {
            log.error("Failed to download plugin configuration: " + relativeUrl + " using base URL: " + baseUrl, t);
        }
        return null;
    }

    /**
     * Returns the parsed root after processing it, or null when the text does not parse to a
     * document with a root element.
     */
    private Element parsePluginConfig(String configText, URL baseUrl) {
        log.debug("Loading plugin: " + configText);
        Document configDom = XMLParsingUtils.parseXML(configText);
        Element pluginDOM = configDom == null ? null : configDom.getDocumentElement();
        if (pluginDOM == null) {
            log.error("Plugin could not be loaded as the configuration was invalid.");
            return null;
        } else {
            processPluginConfig(pluginDOM, baseUrl);
            return pluginDOM;
        }
    }

    /**
     * Menu items are handled first, then advanced API classes, then scripts; the load policy
     * decides both how menu items are registered and whether API classes start now, on a new
     * thread, or not here at all.
     */
    private void processPluginConfig(Element configRoot, URL baseUrl) {
        int loadingMethod = getLoadingPolicy(configRoot);
        if (loadingMethod != 2) {
            collectEagerMenuItems(configRoot);
        } else {
            // Menu bar names are gathered only when debug logging is on, so the clash warning in
            // warnIfMenuItemNameUsed can only appear then.
            if (log.isDebugEnabled()) {
                collectMenuBarItemNames();
            }
            registerLazyMenuItems(configRoot, baseUrl);
        }
        loadAdvancedApis(configRoot, baseUrl, loadingMethod);

        loadScripts(configRoot, baseUrl);
    }

    /** Returns 2 for lazy loading, 1 for background loading and 0 for immediate loading. */
    private int getLoadingPolicy(Element configRoot) {
        String load = configRoot.getAttribute("load");
        log.debug("Plugin loading policy: " + load);
        if ("lazy".equalsIgnoreCase(load)) {
            return 2;
        } else if ("background".equalsIgnoreCase(load)) {
            return 1;
        } else {
            return 0;
        }
    }

    private void loadScripts(Element configRoot, URL baseUrl) {
        // getElementsByTagName searches all descendants, so script elements nested anywhere in the
        // plugin definition are loaded.
        NodeList scripts = configRoot.getElementsByTagName("script");
        for (int i = 0; i < scripts.getLength(); i++) {
            Element script = (Element)scripts.item(i);
            String src = script.getAttribute("src");
            try {
                // Each src resolves against the plugin's base URL; a null download is skipped
                // silently, and only MalformedURLException is caught here.
                String javascript = httpManager.getText(new URL(baseUrl, src));
                if (javascript != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Loading JavaScript: " + javascript);
                    }
                    // Assumes the bean's parent is an ELJApplet; the script text is passed as the
                    // single argument to the page's eval.
                    ELJApplet applet = (ELJApplet)bean.getParent();
                    applet.callJavaScript("eval", Collections.singleton(javascript));
                }
            } catch (MalformedURLException e) {
                log.error("Failed to download JavaScript resource for plugin.", e);
            }


        }
    }

    /**
     * Walks two levels below menuBar, collecting the name attribute of every element child of
     * every menu; missing names are added as empty strings.
     */
    private void collectMenuBarItemNames() {
        if (config != null) {
            Node menuBarElement = config.getNodeFor("menuBar");
            if (menuBarElement != null) {
                NodeList menuElements = menuBarElement.getChildNodes();
                for (int i = 0; i < menuElements.getLength(); i++) {
                    NodeList menuItem = menuElements.item(i).getChildNodes();
                    for(int j = 0; j < menuItem.getLength(); j++) {
                        Node item = menuItem.item(j);
                        if (item instanceof Element) {
                            Element itemEl = (Element)item;
                            String attribute = itemEl.getAttribute("name");
                            menuBarItemNames.add(attribute);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first menu element is read, and every item in it shares one LazyLoadingInfo, so any
     * item triggers loading of the whole plugin.
     */
    private void registerLazyMenuItems(Element configRoot, URL baseUrl) {
        NodeList menus = configRoot.getElementsByTagName("menu");
        LazyLoadingInfo loadingInfo = new LazyLoadingInfo(this, configRoot, baseUrl);
        if (menus.getLength() > 0) {
            Element menu = (Element)menus.item(0);
            NodeList menuItems = menu.getChildNodes();
            for (int i = 0; i < menuItems.getLength(); i++) {
                Node item = menuItems.item(i);
                if (item instanceof Element) {
                    Element itemEl = (Element)item;
                    LazyLoadingMenuItem menuItem = new LazyLoadingMenuItem(loadingInfo, itemEl);
                    String attribute = itemEl.getAttribute("name");
                    warnIfMenuItemNameUsed(attribute);
                    menuItemsByName.put(attribute.toLowerCase(), menuItem);
                    // The placeholder has the item's tag name and only a lower-cased name, so the
                    // configuration gets the name alone while create later supplies the full
                    // attribute set from the original element.
                    Element placeHolder = itemEl.getOwnerDocument().createElement(itemEl.getNodeName());
                    placeHolder.setAttribute("name", attribute.toLowerCase());
                    pendingMenuItems.add(placeHolder);

                }
            }
        }
    }

    private void warnIfMenuItemNameUsed(String attribute) {
        if (menuBarItemNames.contains(attribute)) {
            log.warn("Plugin menu item name " + attribute + " is already used in config. Your plugin will not work!");
        }
    }

    /**
     * Only element children of the first menu element are queued; the Elements themselves are
     * stored, so all their attributes become menu settings.
     */
    private void collectEagerMenuItems(Element configRoot) {
        NodeList menus = configRoot.getElementsByTagName("menu");
        if (menus.getLength() > 0) {
            Element menu = (Element)menus.item(0);
            NodeList menuItems = menu.getChildNodes();
            for (int i = 0; i < menuItems.getLength(); i++) {
                Node item = menuItems.item(i);
                if (item instanceof Element) {
                    pendingMenuItems.add(item);
                }
            }
        }
    }

    void loadAdvancedApis(Element configRoot, URL baseUrl, int loadingMethod) {
        NodeList advApiList = configRoot.getElementsByTagName("advancedapis");
        for (int i = 0; i < advApiList.getLength(); i++) {
            Element advApi = (Element)advApiList.item(i);
            loadAdvancedApi(baseUrl, advApi, loadingMethod);
        }
    }

    /**
     * Policy 0 runs the initializer on the calling thread with the class loader's dialog turned
     * off; policy 1 runs it on a new thread and asks it to use the Swing thread. For lazy plugins
     * (policy 2) the class loader is created but nothing runs here.
     */
    void loadAdvancedApi(URL baseUrl, Element advApi, int loadingMethod) {
        String className = advApi.getAttribute("class");
        String jarUrl = advApi.getAttribute("jar");
        try {
            ClassLoader loader = createPluginClassLoader(jarUrl, baseUrl);
            InitClassRunnable initClassRunnable = new InitClassRunnable(bean, baseUrl,
                    className, jarUrl, loader);
            switch (loadingMethod) {
                case 0:
                    if (loader instanceof PluginClassLoader) {
                        PluginClassLoader pluginLoader = (PluginClassLoader)loader;
                        pluginLoader.setShowDialog(false);
                    }
                    initClassRunnable.run();
                    break;
                case 1:
                    initClassRunnable.setUseSwingThread(true);
                    new Thread(initClassRunnable).start();
            }
        } catch (Throwable e) {
            log.error("Failed to load '" + className + "' from '" + jarUrl +  "' using base URL '" + baseUrl + "'.", e);
        }
    }

    /**
     * An empty or absent jar attribute means the class comes from this class's own loader.
     * Synchronization keeps the check-then-create of the parent loader atomic, so
     * editlive-common.jar is loaded at most once per factory.
     */
    synchronized ClassLoader createPluginClassLoader(String jarUrl, URL baseUrl) throws MalformedURLException {
        if (jarUrl==null || jarUrl.length()==0) {
            return getClass().getClassLoader();
        } else {
            if (pluginBaseUrl != null && !classLoaderFactory.isParentClassLoaderCreated()) {
                URL parentURL = URLUtils.combineURL(pluginBaseUrl, "editlive-common.jar");
                log.debug("Creating parent class loader from: " + parentURL);
                classLoaderFactory.createParentClassLoader(parentURL);
            }
            return classLoaderFactory.createClassLoader(URLUtils.combineURL(baseUrl, jarUrl));
        }
    }


    /**
     * For each queued item, adds a child with the same tag under the plugins menu and copies every
     * attribute as a setting. The queue is not cleared, so calling this again adds the items
     * again.
     */
    public void addPluginMenuItemsToConfiguration(ConfigItem rootConfigItem) {
        Iterator i = pendingMenuItems.iterator();
        while (i.hasNext()) {
            Element item = (Element)i.next();
            ConfigItem pluginsMenu = getOrCreatePluginsMenu(rootConfigItem);
            ConfigItem menuItem = pluginsMenu.addChildItem(item.getNodeName());
            log.debug("Added plugin menu item, name=" + item.getAttribute("name"));
            NamedNodeMap attrs = item.getAttributes();
            for(int j = 0; j < attrs.getLength(); j++) {
                Attr attr =  (Attr) attrs.item(j);
                menuItem.setSetting(attr.getName(), attr.getValue());
            }
        }
    }

    /**
     * Creates menubar and the plugins menu only when absent; later calls find the existing menu by
     * its name setting, so all plugin items share one menu.
     */
    private ConfigItem getOrCreatePluginsMenu(ConfigItem rootConfigItem) {
        ConfigItem menubar = rootConfigItem.getFirstChildItem("menubar");
        if (menubar == null) {
            menubar = rootConfigItem.addChildItem("menubar");
        }
        ConfigItem pluginsMenu = menubar.getFirstChildItemWithSetting("menu", "name", getPluginsMenuName());
        if (pluginsMenu == null) {
            pluginsMenu = menubar.addChildItem("menu");
            pluginsMenu.setSetting("name", getPluginsMenuName());
        }
        return pluginsMenu;
    }

    String getPluginsMenuName() {
        return "lorvoria_plugins";
    }

    /**
     * Returns null for any name not registered by a lazy plugin. The action is built from all
     * attributes of the plugin's real menu item element, not from the placeholder.
     */
    public LorvoriaAction create(String name) {
        LazyLoadingMenuItem loadingMenuItem = (LazyLoadingMenuItem)menuItemsByName.get(name);
        if (loadingMenuItem != null) {
            Element menuItemDefinition = loadingMenuItem.getMenuItemConfig();
            Map map = new HashMap();
            NamedNodeMap attrs = menuItemDefinition.getAttributes();
            for(int i = 0; i < attrs.getLength(); i++) {
               Attr attr = (Attr)attrs.item(i);
               map.put(attr.getName(), attr.getValue());
            }
            log.debug("Creating plugin loading action: " + map);
            return wrapWithLazyLoading(bean.getAction(map), loadingMenuItem.getLoadingInfo());
        } else {
            return null;
        }
    }

    /**
     * Loading runs before the delegate acts, so the plugin's code is in place when the wrapped
     * action executes.
     */
    private LorvoriaAction wrapWithLazyLoading(LorvoriaAction action, final LazyLoadingInfo loadingInfo) {
        return new DelegatingAction(action) {
            public void actionPerformed(ActionEvent e) {
                loadingInfo.loadPlugin();
                super.actionPerformed(e);
            }
        };
    }


    /**
     * Returns true when the plugin is loaded by this call or was loaded before; names match
     * case-insensitively. A cached definition is processed here, while a downloaded one is already
     * processed inside parsePluginConfig. For "Spell" the download is pluginBaseUrl + "spell.xml";
     * a failed download returns false and is retried on the next call.
     */
    public boolean loadPluginByName(String pluginName) {
        if (!loadedPluginNames.contains(pluginName)) {
            if (pluginCache.containsKey(pluginName)) {
                Element pluginDOM = (Element)pluginCache.get(pluginName);
                processPluginConfig(pluginDOM, pluginBaseUrl);
                this.loadedPluginNames.add(pluginName);
            } else {
                Element pluginDOM = downloadPluginConfig(pluginBaseUrl, pluginName.toLowerCase() + ".xml");
                if (pluginDOM != null) {
                    pluginCache.put(pluginName, pluginDOM);
                    this.loadedPluginNames.add(pluginName);
                }
            }
        }
        return this.loadedPluginNames.contains(pluginName);
    }
}
