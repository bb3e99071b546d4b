package com.evnorex.personal.settings;

import com.evnorex.personal.clipboard.Launcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The program's settings: window, proxy, recent files and view options.
 * Public fields of simple types are saved to and loaded from the settings
 * file by name.
 */
public class Settings implements Cloneable {

    private static final Logger LOG = LoggerFactory.getLogger(Settings.class);
    private static final String RECENT_KEY = "recent.";
    private static final String STORED_KEY = "stored.";
    private static final int MAX_RECENT = 10;
    private static boolean debugMode;

    private File file;
    private List recentFiles = new ArrayList();
    private String serverUrl;
    private String serverHost;
    private String serverUser = "";
    private String serverPassword = "";
    private String serverPath;
    private String proxyPassword;
    private String userAgent = "";
    private int viewMode;
    private int sortMode;
    private boolean ascending = true;
    private boolean reverseSort;
    private boolean autoCollapse;
    private boolean verboseOutput;

    // window and session state
    public boolean unlockedOnExit;
    public boolean skipEmpty;
    public boolean wrapLines;
    public String profileName = "";
    public boolean autoReload;
    public boolean enableLog;
    public boolean dirty;
    public boolean checkLog = true;
    public String backgroundImage;
    public String lastImportFolder;
    public String lastImagePath;
    public String lastExportFolder;
    public String actionMap2;
    public String appState = "";
    public String location = "";
    public String pendingEmail = "";
    public boolean openFrameKeys;
    public String fullScreenFrame = "";
    public boolean autoLink;
    public boolean activeFrameKey;
    public int displayMode;
    public boolean treeView = true;
    public boolean showMemoryUsage;
    public boolean allowChanges = true;
    public boolean labelIndex;
    public boolean historyIndex;
    public long lastModified;
    public String language;
    public String databasePath;
    public boolean bypassCache;
    public String tagTitle;

    // network
    public boolean kioskMode;
    public boolean foreground;
    public boolean proxyEnabled;
    /** Whether a file dropped on the window is linked where it would be moved, and moved where it would be linked. */
    public boolean reverseFileDrop;
    public boolean useAuth;
    public String proxyUser = "";
    public String proxyDomain = "";
    public String proxyHost = "";
    public String proxyPort = "";
    public int refreshDelay = 30000;
    public boolean sharedLabel = true;
    public int autoSaveDelay;
    public int savedDivider;

    // view
    public double reducedScale = 0.75;
    public double enlargedScale = 1.5;
    public double spacingFactor = 1.0;
    public double marginFactor = 1.0;
    public int visibleCount = 50;
    public int levelCount = 3;

    // options
    public boolean isDefault = true;
    public boolean hasChanged;
    public boolean isFirst = true;
    public boolean boldLabels;
    /** Folder names made for new thoughts of a file-cache brain are put in title case (off unless set). */
    public boolean titleCaseFolders;
    public boolean isHidden;
    public int historyLimit = 100;
    public int pageSize = 10;
    public String filter = "";
    /** Sort column of the file list (its index, after a mark when descending). */
    public String activeDialog = "";
    public int maxLines = 3;
    public String fontName = "";
    public int maxColumns = 3;
    public boolean loaded;
    public boolean fullScreen;
    public boolean showStatusHints = true;
    public boolean usePrinter;
    public boolean useClipboard = true;
    public boolean showPreview = true;
    public boolean checkUpdates = true;
    public boolean showStatus = true;
    public boolean verbose;
    public boolean windowsIntegration = true;
    public boolean extendedLogging;
    public boolean redirect;
    public boolean showIcons = true;
    public boolean showStatusBar = true;
    public boolean useTabs;
    public boolean autoRepair = true;
    public boolean compactMode;
    // kept by the windows and dialogs that read and set them
    public boolean actionMap;
    public boolean allowMultipleWindows;
    public boolean animateChanges;
    public boolean appContext;
    public boolean attachmentsVisible;
    public int autoLocked;
    // licence state as the licence checks leave it; nothing here grants it
    public boolean activated;
    public boolean pro;
    public int slots;
    public boolean bookmarkStore;
    public transient boolean busy;
    public transient boolean busy3;
    public boolean calendarVisible;
    public boolean caseSensitive;
    public boolean contentPanel2;
    public boolean dataSource;
    public boolean disableActive;
    public boolean dividerController;
    public boolean downloadImages;
    public boolean feedbackDone;
    public boolean hideIcons;
    public boolean hideTips;
    public boolean id;
    public boolean inBrowser;
    public transient boolean initialized;
    public boolean inputMap;
    public boolean lastNode;
    public boolean layoutManager;
    public boolean linkTooltips;
    public transient boolean loadingRecent;
    public boolean minWidth;
    public boolean offlineMode;
    public boolean previousState;
    public boolean printHidden;
    public transient boolean running;
    public boolean showDetails;
    public boolean showExtras;
    public boolean showIconBadges;
    public boolean skipDefaultIcon;
    public boolean useCredentials;
    public boolean useDefaultIcon;
    public boolean useProxy;
    public boolean welcomeDisabled;
    public boolean enabled = true;
    public int cellWidth;
    public int itemFilter;
    public int limit;
    public int navigator2;
    public int sortField;
    public int source;
    public int stepSize;
    public int styleIndex;
    public String backupFrequency = "";
    public String pendingPath = "";
    public String backupPath = "";
    public String customTheme = "";
    public String history = "";
    public String historyIds = "";
    public String host = "";
    public String lastAlternateDirectory = "";
    public String lastBrowsePath = "";
    public String lastOpenPath = "";
    public String notifier = "";
    public String presetName = "";
    public String profile = "";
    public String savedPath = "";
    public String serverName = "";
    public String userName = "";

    public boolean isEnabled() {
        return enabled;
    }

    /** Reads the settings again from their file. */
    public void reload() {
        loadConfig();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public void setStyleIndex(int index) {
        styleIndex = index;
    }

    public void setStepSize(int size) {
        stepSize = size;
    }

    public String getDisplayName() {
        return profileName;
    }

    public String getUsername() {
        return getUserName();
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginToken() {
        return serverPassword;
    }

    public int getLocalDirCount() {
        return getRecentFileCount();
    }

    public String getLocalDir(int index) {
        return getRecentFile(index);
    }

    /** Saves the settings as they now stand. */
    public void applyChanges() {
        saveConfig();
    }

    public void copyFrom(Settings other) {
        restore(other);
    }

    public void applyCredentials(HttpClient client) {
        configureHttpClient(client);
    }

    public void configureProxy(HttpClient client) {
        configureHttpClient(client);
    }

    /** Whether forgotten thoughts are shown. */
    public boolean showForgotten;
    /** Whether long thought names wrap. */
    public boolean wrapNames;
    /** Whether the search matches approximately. */
    public boolean approximateMatching;

    /** The path of the recent file at the given index. */
    public String getSettingsPath(int index) {
        return getRecentFile(index);
    }

    public void removeRecent(int index) {
        recentFiles.remove(index);
    }

    public String getSyncUser() {
        return serverUser;
    }

    public String getSyncPassword() {
        return serverPassword;
    }

    public void setSyncUser(String user) {
        serverUser = user;
    }

    public void setSyncPassword(String password) {
        serverPassword = password;
    }

    /** Set when the user asks, in the confirm dialog at the start, to go on without logging in; a login clears it. */
    public boolean autorun;
    /** The name of the user who logged in to the web account. */
    public String firstName = "";
    public String lastName = "";

    /** Keeps the account the user logged in with (as setLogin and saveCredentials do); the caller saves. */
    public void setUserInfo(String user, String password, String firstName, String lastName, String guid) {
        loginName = user;
        serverPassword = password;
        this.firstName = firstName;
        this.lastName = lastName;
        accountGuid = guid;
    }

    public boolean networkSettingsEnabled;
    public boolean previousBounds;
    public boolean mainListener;
    public String period = "";
    public String fastRefresh = "";
    public String titlePrefix = "";
    public String titleSuffix = "";
    /** Changes made since the settings were last saved; not kept. */
    public transient int changeCount;

    /** The name the user logs on with, as the author of local changes. */
    public String getUserName() {
        return System.getProperty("user.name", "");
    }

    /** The name of this computer on the network; empty when it cannot be found. */
    public String getMachineName() {
        try {
            return java.net.InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "";
        }
    }

    public String getTitlePrefix() {
        return titlePrefix;
    }

    public String getTitleSuffix() {
        return titleSuffix;
    }

    /** Sets the proxy of these settings on the client. */
    public void applyNetworkSettings(HttpClient client) {
        configureHttpClient(client);
    }

    /** Settings kept in the given file; null for the default settings file. */
    public Settings(File file) {
        this.file = file;
    }

    private File getFile() {
        if (file == null) {
            file = new File(Launcher.getSettingsPath());
        }
        return file;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Encodes a value (a password) for storing or sending. */
    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.encodeBase64(value.getBytes("UTF-8")), "US-ASCII");
        } catch (IOException e) {
            return value;
        }
    }

    private static String decryptValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decodeBase64(value.getBytes("US-ASCII")), "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    private static boolean isStored(Field field) {
        int mod = field.getModifiers();
        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !Modifier.isPublic(mod)) {
            return false;
        }
        Class type = field.getType();
        return type == String.class || type == boolean.class || type == int.class
                || type == long.class || type == double.class;
    }

    public void loadConfig() {
        File f = getFile();
        if (!f.exists()) {
            return;
        }
        Properties props = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(f);
            props.load(in);
        } catch (IOException e) {
            LOG.error("", e);
            return;
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException e) { }
            }
        }
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String value = props.getProperty(field.getName());
            if (value == null || !isStored(field)) {
                continue;
            }
            try {
                Class type = field.getType();
                if (type == String.class) field.set(this, value);
                else if (type == boolean.class) field.setBoolean(this, Boolean.valueOf(value).booleanValue());
                else if (type == int.class) field.setInt(this, Integer.parseInt(value));
                else if (type == long.class) field.setLong(this, Long.parseLong(value));
                else if (type == double.class) field.setDouble(this, Double.parseDouble(value));
            } catch (Exception e) {
                LOG.warn(field.getName(), e);
            }
        }
        serverUrl = props.getProperty("serverUrl");
        serverHost = props.getProperty("serverHost");
        serverUser = props.getProperty("serverUser", "");
        serverPassword = decryptValue(props.getProperty("serverPassword", ""));
        serverPath = props.getProperty("serverPath");
        proxyPassword = decryptValue(props.getProperty("proxyPassword"));
        userAgent = props.getProperty("userAgent", userAgent);
        viewMode = Integer.parseInt(props.getProperty("viewMode", String.valueOf(viewMode)));
        sortMode = Integer.parseInt(props.getProperty("sortMode", String.valueOf(sortMode)));
        ascending = Boolean.valueOf(props.getProperty("ascending", String.valueOf(ascending))).booleanValue();
        reverseSort = Boolean.valueOf(props.getProperty("reverseSort", String.valueOf(reverseSort))).booleanValue();
        autoCollapse = Boolean.valueOf(props.getProperty("autoCollapse", String.valueOf(autoCollapse))).booleanValue();
        verboseOutput = Boolean.valueOf(props.getProperty("verboseOutput", String.valueOf(verboseOutput))).booleanValue();
        recentFiles.clear();
        for (int i = 0; i < MAX_RECENT; i++) {
            String recent = props.getProperty(RECENT_KEY + i);
            if (recent != null) {
                recentFiles.add(recent);
            }
        }
        stored.clear();
        for (java.util.Iterator it = props.stringPropertyNames().iterator(); it.hasNext();) {
            String key = (String) it.next();
            if (key.startsWith(STORED_KEY)) {
                stored.setProperty(key.substring(STORED_KEY.length()), props.getProperty(key));
            }
        }
    }

    public void saveConfig() {
        Properties props = new Properties();
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (!isStored(field)) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (value != null) {
                    props.setProperty(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                LOG.warn(field.getName(), e);
            }
        }
        putIfSet(props, "serverUrl", serverUrl);
        putIfSet(props, "serverHost", serverHost);
        putIfSet(props, "serverUser", serverUser);
        putIfSet(props, "serverPassword", encrypt(serverPassword));
        putIfSet(props, "serverPath", serverPath);
        putIfSet(props, "proxyPassword", encrypt(proxyPassword));
        putIfSet(props, "userAgent", userAgent);
        props.setProperty("viewMode", String.valueOf(viewMode));
        props.setProperty("sortMode", String.valueOf(sortMode));
        props.setProperty("ascending", String.valueOf(ascending));
        props.setProperty("reverseSort", String.valueOf(reverseSort));
        props.setProperty("autoCollapse", String.valueOf(autoCollapse));
        props.setProperty("verboseOutput", String.valueOf(verboseOutput));
        for (int i = 0; i < recentFiles.size(); i++) {
            props.setProperty(RECENT_KEY + i, (String) recentFiles.get(i));
        }
        for (java.util.Iterator it = stored.stringPropertyNames().iterator(); it.hasNext();) {
            String key = (String) it.next();
            props.setProperty(STORED_KEY + key, stored.getProperty(key));
        }
        File f = getFile();
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(f);
            props.store(out, null);
            dirty = false;
        } catch (IOException e) {
            LOG.error("", e);
        } finally {
            if (out != null) {
                try { out.close(); } catch (IOException e) { }
            }
        }
    }

    private static void putIfSet(Properties props, String key, String value) {
        if (value != null) {
            props.setProperty(key, value);
        }
    }

    public void saveSettings() {
        saveConfig();
    }

    public void saveLayout() {
        saveConfig();
    }

    public void syncAndSave() {
        saveConfig();
    }

    public Settings copy() {
        try {
            Settings copy = (Settings) clone();
            copy.recentFiles = new ArrayList(recentFiles);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    // server connection

    public void setConnection(String url, String host, String user, String password, String path) {
        serverUrl = url;
        serverHost = host;
        serverUser = user;
        serverPassword = password;
        serverPath = path;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getServerUser() {
        return serverUser;
    }

    /** Stores the server's connection under the names the account dialog reads back. */
    public void saveRemoteSettings(String host, String port, String user, String password, String path) {
        this.host = host;
        historyIds = port;
        userName = user;
        serverPassword = password;
        notifier = path;
    }

    // proxy

    public void setProxy(String user, String domain, String host, String password, String port) {
        proxyUser = user;
        proxyDomain = domain;
        proxyHost = host;
        proxyPassword = password;
        proxyPort = port;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    private int getProxyPortNumber() {
        try {
            return Integer.parseInt(proxyPort.trim());
        } catch (RuntimeException e) {
            return 80;
        }
    }

    /** Sets the proxy of the whole program from these settings. */
    public void applyNetwork() {
        if (proxyEnabled && proxyHost != null && proxyHost.length() > 0) {
            System.setProperty("http.proxyHost", proxyHost);
            System.setProperty("http.proxyPort", String.valueOf(getProxyPortNumber()));
            System.setProperty("https.proxyHost", proxyHost);
            System.setProperty("https.proxyPort", String.valueOf(getProxyPortNumber()));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** Sets the proxy, and its login when one is used, on a client. */
    public void configureHttpClient(HttpClient client) {
        if (client == null || proxyHost == null || proxyHost.length() == 0) {
            return;
        }
        client.getHostConfiguration().setProxy(proxyHost, getProxyPortNumber());
        if (useAuth) {
            String host = "";
            try {
                host = java.net.InetAddress.getLocalHost().getHostName();
            } catch (IOException e) {
            }
            client.getState().setProxyCredentials(AuthScope.ANY,
                    new NTCredentials(proxyUser, proxyPassword, host, proxyDomain));
        }
    }

    public void registerClient(HttpClient client) {
        configureHttpClient(client);
    }

    public void configureClient(HttpClient client) {
        configureHttpClient(client);
    }

    public void handleRequest(HttpClient client) {
        configureHttpClient(client);
    }

    // recent files

    public List getRecentFiles() {
        return recentFiles;
    }

    public int getRecentFileCount() {
        return recentFiles.size();
    }

    public String getRecentFile(int index) {
        return (String) recentFiles.get(index);
    }

    public String getFirstRecent() {
        return recentFiles.isEmpty() ? null : (String) recentFiles.get(0);
    }

    public void addRecentFile(String path) {
        if (path == null) {
            return;
        }
        recentFiles.remove(path);
        recentFiles.add(0, path);
        while (recentFiles.size() > MAX_RECENT) {
            recentFiles.remove(recentFiles.size() - 1);
        }
    }

    public void removeRecentFile(File file) {
        if (file != null) {
            recentFiles.remove(file.getPath());
            recentFiles.remove(file.getAbsolutePath());
        }
    }

    public int getFileCount() {
        return getRecentFileCount();
    }

    public void removeFile(File file) {
        removeRecentFile(file);
    }

    public void moveFileUp(File file) {
        int index = recentFiles.indexOf(file.getPath());
        if (index > 0) {
            recentFiles.add(index - 1, recentFiles.remove(index));
        }
    }

    public void moveFileDown(File file) {
        int index = recentFiles.indexOf(file.getPath());
        if (index >= 0 && index < recentFiles.size() - 1) {
            recentFiles.add(index + 1, recentFiles.remove(index));
        }
    }

    // view options

    public int getSortMode() {
        return sortMode;
    }

    public boolean isAscending() {
        return ascending;
    }

    public boolean isReverseSort() {
        return reverseSort;
    }

    public void setReverseSort(boolean reverse) {
        reverseSort = reverse;
    }

    public boolean isAutoCollapse() {
        return autoCollapse;
    }

    public void setAutoCollapse(boolean collapse) {
        autoCollapse = collapse;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String agent) {
        userAgent = agent;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
    }

    public boolean isVerbose() {
        return verboseOutput;
    }

    public void setVerbose(boolean verbose) {
        verboseOutput = verbose;
    }

    // settings of the earlier settings class (kept in the same file by name)
    public boolean allowOverlap, alternateGamma, autoChecked, autoExpand, builtinViewer, cacheEnabled = true;
    public boolean collectingStats, combineIcons, compactLayout, customMenu, delayedRefresh, dockMirrored;
    public boolean externalViewer, extraChecked, floatingPanels, frameIndex, highlightVisited, httpSettingsEnabled;
    public boolean importPrompt, keepOnTop, keepSettings, loginEnabled, modeChecked, offline, onlineEnabled = true;
    public boolean optionChecked, outlineMode, pinned, resetIdleOnSelect, restoreOnDone, restoreOnStartup;
    public boolean restoreState, restrictedMode, runAtStartup, showAllItems, showGrid, showHiddenItems;
    public boolean showHints = true, showIndent, showLineNumbers, showSignals, showTips = true, showWelcome = true;
    public boolean sidebarShown, syncBlocked, syncEnabled, syncSelection, usePartialCopy, valid = true, wordWrap;
    public boolean locked, virtual, trimSpaces, popupEnabled, flagSet, debugOutput;
    public double borderWidth, depth, margin, scale = 1.0;
    public int lineHeight, lineSpacing, layoutMode, zoomLevel, size, step = 1, tileSize = 3;
    public int thumbnailSize, filterMode, trackingMode, activeMode, maxFileSizeMb = 10, syncInterval;
    public long firstUseTime;
    public String brainFile = "", defaultPath = "", indexPath, linkText = "", loginName = "", loginUser = "";
    public String mode = "", order = "", startupFlag, theme, versionLabel = "", windowBounds, windowState;
    public String startPath, lastDirectory = "", syncPath, pathSeparator = "", licenseOwner = "", accountGuid;
    /** Address of the account server. */
    public String columnCount = "";
    public String feedbackText = "", userEmail = "";
    /** The program that opens folders, as the user chose it. */
    public String licenseManager;
    public int listStyle;
    /** Page set up of printing; kept for the session only. */
    public java.awt.print.PageFormat pageFormat;
    /** Whether a printed map is centred on the page (see ScalePrintable); kept for the session only. */
    public boolean printOptions;
    private int recentIndex;

    /** Settings of the given window, kept in the default settings file. */
    public Settings(Object owner) {
        this((File) null);
    }

    public void initialize() {
        loadConfig();
    }

    public void load() {
        loadConfig();
    }

    /** Loads the settings and makes the given file the current one. */
    public void load(String path, boolean save, boolean current) {
        loadConfig();
        if (current) {
            addRecentFile(path);
            recentIndex = 0;
        }
        if (save) {
            saveConfig();
        }
    }

    public void applyDefaults() {
        applyNetwork();
    }

    public void restore() {
        applyNetwork();
    }

    public void save() {
        saveConfig();
    }

    public void flush() {
        saveConfig();
    }

    public Settings snapshot() {
        return copy();
    }

    /** Puts back every stored field of a copy made by snapshot(). */
    public void restore(Settings saved) {
        if (saved == null) {
            return;
        }
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                if (isStored(fields[i])) fields[i].set(this, fields[i].get(saved));
            } catch (IllegalAccessException e) {
                LOG.warn(fields[i].getName(), e);
            }
        }
        recentFiles = new ArrayList(saved.recentFiles);
        setConnection(saved.serverUrl, saved.serverHost, saved.serverUser, saved.serverPassword, saved.serverPath);
        proxyPassword = saved.proxyPassword;
        userAgent = saved.userAgent;
        viewMode = saved.viewMode;
        sortMode = saved.sortMode;
        ascending = saved.ascending;
        reverseSort = saved.reverseSort;
        autoCollapse = saved.autoCollapse;
        verboseOutput = saved.verboseOutput;
    }

    public static boolean snapshotState() {
        return debugMode;
    }

    public static void restoreAll(boolean state) {
        debugMode = state;
    }

    public static boolean isFirstRun() {
        return !new File(Launcher.getSettingsPath()).exists();
    }

    public boolean isFirstLaunch() {
        return isFirst;
    }

    public static String encodePassword(String value) {
        return encrypt(value);
    }

    public static String escape(String value) {
        try {
            return value == null ? "" : java.net.URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    public void applyHttpSettings(HttpClient client) {
        configureHttpClient(client);
    }

    public void configureHttp(HttpClient client) {
        configureHttpClient(client);
    }

    // account

    public void setLogin(String name, String user, String server, String password, String link) {
        loginName = name;
        loginUser = user;
        serverHost = server;
        serverPassword = password;
        linkText = link;
    }

    public void saveCredentials(String name, String email, String firstName, String lastName, String guid) {
        loginName = name;
        loginUser = email;
        accountGuid = guid;
        saveConfig();
    }

    public String showDialog() {
        return loginName;
    }

    public String getSessionName() {
        return loginUser;
    }

    public String getPassword() {
        return serverPassword;
    }

    public String getLicense() {
        return licenseOwner;
    }

    /** Whether the stored value of a column was set for this name and user. */
    public boolean getSettingValue(String name, String column, String user) {
        return Boolean.valueOf(props(name, column, user)).booleanValue();
    }

    public boolean isScheduled(String name, String column, String user) {
        return getSettingValue(name, column, user);
    }

    public void storeSetting(String name, String column, String user, boolean value) {
        stored.setProperty(name + '.' + column + '.' + user, String.valueOf(value));
    }

    private final Properties stored = new Properties();

    private String props(String name, String column, String user) {
        return stored.getProperty(name + '.' + column + '.' + user);
    }

    // files and paths

    public void setPaths(String brain, String defaults, String start, String last, String index) {
        brainFile = brain;
        defaultPath = defaults;
        startPath = start;
        lastDirectory = last;
        indexPath = index;
    }

    public String getStartPath() {
        return startPath;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public String getLastDirectory() {
        return lastDirectory;
    }

    public String getSyncPath() {
        return syncPath;
    }

    public String getSyncInterval() {
        return String.valueOf(syncInterval);
    }

    public String getCurrentPath() {
        return recentIndex < recentFiles.size() ? getRecentFile(recentIndex) : null;
    }

    public void setRecentIndex(int index) {
        recentIndex = index;
    }

    public void addRecent(String path) {
        addRecentFile(path);
    }

    public void renameEntry(File from, File to) {
        int index = recentFiles.indexOf(from.getPath());
        if (index >= 0) {
            recentFiles.set(index, to.getPath());
        }
    }

    public int getCount() {
        return getFileCount();
    }

    public void insertFile(File file) {
        if (file != null) {
            recentFiles.add(Math.min(recentIndex + 1, recentFiles.size()), file.getPath());
        }
    }

    public void deleteFile(File file) {
        removeFile(file);
    }

    public void renameFile(File file) {
        if (file != null) {
            renameEntry(new File(getCurrentPath()), file);
        }
    }

    // view options

    public void setActiveMode(short mode) {
        activeMode = mode;
    }

    public int getFilterMode() {
        return filterMode;
    }

    public int getTrackingMode() {
        return trackingMode;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public boolean isPopupEnabled() {
        return popupEnabled;
    }

    public boolean isPersisted() {
        return !dirty;
    }

    public boolean isDebugOutput() {
        return debugOutput;
    }

    public void setDebugOutput(boolean debug) {
        debugOutput = debug;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public boolean isTrimSpaces() {
        return trimSpaces;
    }

    public void setTrimSpaces(boolean trim) {
        trimSpaces = trim;
    }

    public String getPathSeparator() {
        return pathSeparator;
    }

    public void setPathSeparator(String separator) {
        pathSeparator = separator;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public void setThumbnailSize(int size) {
        thumbnailSize = size;
    }

    public void setZoomLevel(int level) {
        zoomLevel = level;
    }
}
