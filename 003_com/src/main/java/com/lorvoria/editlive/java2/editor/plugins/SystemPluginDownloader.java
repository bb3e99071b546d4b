/*
 * Fetches systemplugins.xml once on a pooled thread, from pluginBaseUrl when it is set or
 * otherwise from the classpath next to PluginLoader, and records every named element child of the
 * first plugins element in a map keyed by that name. beginDownload must be called before
 * waitForDownloadToFinish for the wait to block; the wait polls until run has finished, after
 * which getSystemPluginCache may be read.
 */
package com.lorvoria.editlive.java2.editor.plugins;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.util.XMLParsingUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class SystemPluginDownloader implements Runnable {
    private static final Log log = LogFactory.getLog(SystemPluginDownloader.class);
    /**
     * Volatile flags let the waiting thread see the worker's progress; the finished flag is
     * written after the map is filled, so a waiter that sees it true also sees the map's contents.
     */
    private volatile boolean downloadFinished = false;
    private volatile boolean downloadStarted = false;
    private final URL pluginBaseUrl;
    private final HttpManager httpManager;
    private final Map systemPluginCache = new HashMap();

    public SystemPluginDownloader(URL pluginBaseURL, HttpManager httpManager) {
        pluginBaseUrl = pluginBaseURL;
        this.httpManager = httpManager;
    }

    public void run() {
        try {
            fetchSystemPluginDefinitions();
        } finally {
            this.downloadFinished = true;
        }
    }

    void fetchSystemPluginDefinitions() {
        log.debug("Downloading system plugin definitions");
        URL systemPluginsURL;
        if (this.pluginBaseUrl == null) {
            systemPluginsURL = PluginLoader.class.getResource("systemplugins.xml");
        } else {
            systemPluginsURL = URLUtils.combineURL(this.pluginBaseUrl, "systemplugins.xml");
        }
        if (systemPluginsURL == null) {
            log.debug("No System Plugin XML found");
        } else {
            String systemPluginXML = httpManager.getText(systemPluginsURL);
            if (systemPluginXML == null) {
                log.debug("No System Plugin XML found");
            } else {
                parseSystemPluginXml(systemPluginXML);
            }
        }
    }

    private void parseSystemPluginXml(String systemPluginXML) {
        if (log.isDebugEnabled()) {
            log.debug("Loading systemplugins.xml. Content: \n" + systemPluginXML);
        }

        Document configDom = XMLParsingUtils.parseXML(systemPluginXML);
        if (configDom == null) {
            log.error("System plugins could not be downloaded");
        } else if (configDom.getDocumentElement() == null) {
            log.error("System plugins could not be loaded as the configuration was invalid.");
            configDom = null;
        } else {
            registerSystemPlugins(configDom);
        }
    }

    private void registerSystemPlugins(Document configDom) {
        // getElementsByTagName finds plugins elements at any depth, and only the first one is
        // used.
        NodeList plugins = configDom.getDocumentElement().getElementsByTagName("plugins");
        if (plugins.getLength() > 0) {
            Node pluginsElement = plugins.item(0);
            NodeList pluginElements = pluginsElement.getChildNodes();
            for (int i = 0; i < pluginElements.getLength(); i++) {
                Node plugin = pluginElements.item(i);
                if (plugin.getNodeType()==Node.ELEMENT_NODE) {
                    Node name = plugin.getAttributes().getNamedItem("name");
                    // Plugins without a name or with an empty name are skipped; with duplicate
                    // names the later element replaces the earlier one.
                    if (name != null && !name.getNodeValue().equals("")) {
                        systemPluginCache.put(name.getNodeValue(), plugin);
                    }

                }
            }
        }
    }

    public Map getSystemPluginCache() {
        return this.systemPluginCache;    
    }

    /**
     * Returns at once if no download was started; otherwise sleeps in 50 ms steps. On interruption
     * it restores the interrupt flag and returns early, possibly before the map is filled.
     */
    public void waitForDownloadToFinish() {
        while (downloadStarted && !downloadFinished) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                log.debug("Interrupted while waiting for system plugins", e);
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void beginDownload(ThreadPool threadPool) {
        // The started flag is set before the task is handed over, so a wait issued right after
        // this call cannot return before the worker finishes.
        this.downloadStarted = true;
        threadPool.borrowObject().setTask(this);
    }
}
