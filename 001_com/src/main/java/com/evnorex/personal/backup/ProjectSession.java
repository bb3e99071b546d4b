package com.evnorex.personal.backup;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.Checkable;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.StatementCache;
import com.evnorex.personal.cache.actions.CacheEventHandler;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.server.request.Remote2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One open brain of the window: its database, the store and actions on its thoughts, the listeners kept
 * in step with it and the pages of search hits asked for on it.
 */
public class ProjectSession implements DbProvider, Remote2, Checkable {
    static final Logger log = LoggerFactory.getLogger(ProjectSession.class);

    /** The highest file level this program reads. */
    public static final int CURRENT_LEVEL = 1;

    private static final Hashtable<String, ProjectSession> instances = new Hashtable<String, ProjectSession>();

    DbSession database;
    private final MainFrame frame;
    private ItemStore store;
    private ThoughtActions actions;
    private DocumentFacade model;
    private ClientSession config;
    private File projectFile;
    private String path;
    private Node2 current;
    private boolean readOnly;
    private boolean autoSave = true;
    private boolean connected;
    private boolean closed = true;
    private final Vector<CacheListener> listeners = new Vector<CacheListener>();
    private final Vector<DocumentFacade.InitListener> initListeners = new Vector<DocumentFacade.InitListener>();
    private final Vector<PageResult> results = new Vector<PageResult>();
    /** The brain file's thoughts as the commands reach them through PhoenixAPI: open, it is PhoenixAPI's current brain. */
    private final BrainController brainController = new BrainController();

    public ProjectSession(MainFrame frame) {
        this.frame = frame;
    }

    /** The open session of the brain at that path, or null. */
    public static ProjectSession findInstance(String path) {
        return path == null ? null : instances.get(path);
    }

    public static void warnNewerVersion(int level) {
        if (level > CURRENT_LEVEL) {
            log.warn("brain file level " + level + " is newer than " + CURRENT_LEVEL);
        }
    }

    /**
     * Opens the brain file through the BrainController (it becomes PhoenixAPI's current brain), then the session's
     * own database in the folder, read-only when readOnly; the header holds what the brain's file says of it.
     * False when either could not be opened (the brain is closed again if the database fails).
     */
    public boolean open(String folder, String xmlPath, boolean readOnly, XmlSettings header) {
        this.readOnly = readOnly;
        this.path = xmlPath;
        if (!brainController.openBrain(xmlPath, true, false)) {
            return false;
        }
        File dir = new File(folder);
        try {
            Connection connection = DriverManager.getConnection("jdbc:h2:" + new File(dir, dir.getName()).getAbsolutePath()
                    + (readOnly ? ";ACCESS_MODE_DATA=r" : ""));
            database = new DbSession(config, this, dir, false, null, connection, new StatementCache(connection), null, File.separator,
                    dir.getAbsolutePath(), dir.getName(), header == null ? null : header.title, header == null ? 0 : header.depth);
        } catch (SQLException ex) {
            log.error(folder, ex);
            brainController.closeBrain(false);
            return false;
        }
        database.setCurrentName(xmlPath);
        store = new ItemStore(database);
        actions = new ThoughtActions(store);
        closed = false;
        connected = true;
        instances.put(xmlPath, this);
        model = new DocumentFacade(this);
        for (int i = 0; i < initListeners.size(); i++) {
            initListeners.get(i).onReady();
        }
        initListeners.clear();
        return true;
    }

    public void shutdown() {
        flush();
        brainController.closeBrain(false);
        if (path != null) {
            instances.remove(path);
        }
        if (database != null) {
            database.reset();
            try {
                if (database.getConnection() != null) {
                    database.getConnection().close();
                }
            } catch (SQLException ex) {
                log.error(path, ex);
            }
        }
        closed = true;
        connected = false;
    }

    public void flush() {
        if (actions != null) {
            actions.flush();
        }
    }

    // DbProvider

    public boolean isReady() {
        return !closed && database != null;
    }

    /** Whether the session's database is open. */
    public boolean isValid() {
        return !closed;
    }

    public ProjectSession getInitState() {
        return isReady() ? this : null;
    }

    /** The state of the session: this session, which tells whether it is locked. */
    public ProjectSession getState() {
        return this;
    }

    /** Whether the content of the brain may not be written now: opened read-only, or closed. */
    public boolean isLocked() {
        return readOnly || closed;
    }

    /** The open brain that PhoenixAPI and the commands act on; null while none is open. */
    public com.evnorex.bfc.brain.Brain getBrain() {
        return brainController.getBrainSession();
    }

    /** The controller of the open brain, whose exports the file menu runs. */
    public BrainController getBrainController() {
        return brainController;
    }

    /** The database session the stores of this session read from. */
    public DbSession getSource() {
        return database;
    }

    public ClientSession getConfig() {
        return config;
    }

    public void addInitListener(DocumentFacade.InitListener listener) {
        if (isReady()) {
            listener.onReady();
        } else {
            initListeners.add(listener);
        }
    }

    // What the session holds

    public boolean isOpen() {
        return isReady();
    }

    public DbSession getDatabase() {
        return database;
    }

    /** How many changes the database's queue has handled, and still holds, in all. */
    public int getTotalCount() {
        return database.getProgress().getProcessedCount() + database.getProgress().getQueueSize();
    }

    /** How many changes the database's queue has handled. */
    public int getLoadedCount() {
        return database.getProgress().getProcessedCount();
    }

    /** Lets the database's queue write the changes it holds (an import waits for them, see getLoadedCount). */
    public void suspend() {
        database.getProgress().resume();
    }

    public DbSession getHandler() {
        return database;
    }

    /** The database the session's task queue works on. */
    public DbSession getSelection() {
        return database;
    }

    public ItemStore getItemStore() {
        return store;
    }

    public ItemStore getModelRef() {
        return store;
    }

    /** The key the session is known by: the path of its brain file. */
    public String getKey() {
        return path;
    }

    /** What the brain knows of its thoughts: names, dates, links. */
    public ItemStore getThoughtInfo() {
        return store;
    }

    public ItemStore getNodeStore() {
        return store;
    }

    public ItemStore getStore() {
        return store;
    }

    /** The store that queued background work (such as subtitle look-ups) writes to. */
    public ItemStore getQueue() {
        return store;
    }

    public ThoughtActions getCurrentItem() {
        return actions;
    }

    public FileLocator getLocator() {
        return store == null ? null : new FileLocator(store);
    }

    public Node2 getRootNode() {
        return findRoot();
    }

    public Node2 getActiveNode() {
        return current != null ? current : findRoot();
    }

    public Node2 getActiveNodeId() {
        return getActiveNode();
    }

    public String getTitle() {
        return store == null ? null : store.getProjectName();
    }

    /** Whether the file is one of the brain's own files. */
    public boolean hasFile(String path) {
        return store != null && path != null && store.checkFile(new File(path), false);
    }

    public ThoughtActions getActions() {
        return actions;
    }

    public DocumentFacade getModel() {
        return model;
    }

    /** The window's file index: the files attached to thoughts. */
    public com.evnorex.personal.brainfile.PersonalFacade getFileIndex() {
        return com.evnorex.personal.brainfile.PersonalFacade.of(frame);
    }

    /** Writes new file nodes and brings the thoughts' files in step. */
    public com.evnorex.personal.brainfile.PersonalFacade getNodeWriter() {
        return getFileIndex();
    }

    /** The files that hold the thoughts' notes (kept with the thoughts' other files). */
    public com.evnorex.personal.brainfile.PersonalFacade getNotes() {
        return getFileIndex();
    }

    /** The files attached to thoughts, by id. */
    public com.evnorex.personal.brainfile.PersonalFacade getAttachments() {
        return getFileIndex();
    }

    /** The queue of change events of the window's open file, that progress listeners follow. */
    public com.evnorex.common.model.ChangeQueue getEventHub() {
        com.evnorex.personal.brainfile.ProjectSession session = frame.getSession();
        return session == null || session.getStorage() == null ? null : session.getStorage().getProgress();
    }

    /** The thoughts and their links (the store of the brain). */
    public ItemStore getLinks() {
        return store;
    }

    /** Labels of the thoughts. */
    public ItemStore getLabels() {
        return store;
    }

    /** When the thought was last changed here. */
    public Date getDate(Node2 key) {
        return store == null ? null : store.getLastModified(key);
    }

    public Connection getConnection() {
        return database == null ? null : database.getConnection();
    }

    public void setListener(ClientSession config) {
        this.config = config;
        if (database != null) {
            database.setConfig(config);
        }
    }

    public void setProjectFile(File file) {
        this.projectFile = file;
    }

    public String getModelPath() {
        return projectFile == null ? null : projectFile.getPath();
    }

    public String getProjectDir() {
        return database == null ? null : database.getDirPath();
    }

    public String getDbPath() {
        return database == null ? null : database.getDbPath();
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    public void setAutoCommit(boolean autoCommit) {
        try {
            if (getConnection() != null) {
                getConnection().setAutoCommit(autoCommit);
            }
        } catch (SQLException ex) {
            log.error(path, ex);
        }
    }

    public String getStatus() {
        return store == null ? null : store.buildReport();
    }

    public CacheEventHandler getDiagnostics() {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) instanceof CacheEventHandler) {
                return (CacheEventHandler) listeners.get(i);
            }
        }
        return null;
    }

    public void addListener(CacheListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            database.getProgress().addListener(listener);
        }
    }

    public void removeListener(CacheListener listener) {
        listeners.remove(listener);
        database.getProgress().removeListener(listener);
    }

    /** Tells the listeners that the node changed in the given way (one of the CacheListener actions). */
    public void fireChanged(Node2 node, int id, int action) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onChanged(node, id, action, 0, System.currentTimeMillis(), 0, 0);
        }
    }

    public void clearSelection() {
        current = null;
    }

    /** The window lets go of the session: the listeners it registered are dropped. */
    public void clearOwner() {
        for (int i = 0; i < listeners.size(); i++) {
            database.getProgress().removeListener(listeners.get(i));
        }
        listeners.clear();
        initListeners.clear();
    }

    // Pages of search hits; each is kept so that it can be asked for again by number

    private PageResult run(String text, String field, int mode, int maxResults, int offset, Date since) {
        PageResult found = new PageResult(text, field, mode, maxResults, offset, since);
        found.load(store);
        results.add(found);
        return found;
    }

    public PageResult newEntry(String name, int type, int maxResults, int offset, Date since) {
        return run(name, null, type, maxResults, offset, since);
    }

    public PageResult grabEntry(String regex, int type, int maxResults, int offset, Date since) {
        return run(regex, null, type, maxResults, offset, since);
    }

    public PageResult createEntry(String tag, int type, int maxResults, int offset, Date since) {
        return run(tag, null, type, maxResults, offset, since);
    }

    public PageResult openEntry(String name, int type, int maxResults, int offset, Date since) {
        return run(name, null, type, maxResults, offset, since);
    }

    public PageResult addByName(String regex, int type, int maxResults, int offset, Date since) {
        return run(regex, null, type, maxResults, offset, since);
    }

    public PageResult addTagged(String name, int type, int maxResults, int offset, Date since) {
        return run(name, null, type, maxResults, offset, since);
    }

    public PageResult addNamedEntry(String name, int type, int maxResults, int offset, Date since) {
        return run(name, null, type, maxResults, offset, since);
    }

    public PageResult findEntry(String tag, int type, int maxResults, int offset, Date since) {
        return run(tag, null, type, maxResults, offset, since);
    }

    public PageResult createEntryAt(String tag, int type, int maxResults, int offset, Date since) {
        return run(tag, null, type, maxResults, offset, since);
    }

    public PageResult addTimed(String regex, int type, int maxResults, int offset, Date since) {
        return run(regex, null, type, maxResults, offset, since);
    }

    public PageResult createTagged(String tag, String field, int type, int maxResults, int offset, Date since) {
        return run(tag, field, type, maxResults, offset, since);
    }

    public PageResult createDated(Node2 key, String field, int type, int maxResults, int offset, Date since) {
        return run(key == null || store == null ? null : store.getLabel(key), field, type, maxResults, offset, since);
    }

    public PageResult makeEntry(int index) {
        return index < 0 || index >= results.size() ? null : results.get(index);
    }

    public PageResult getCurrentEntry() {
        return results.isEmpty() ? null : results.lastElement();
    }

    public List<SearchRecord> getChildren(String name) {
        return store == null ? new ArrayList<SearchRecord>() : store.findByName(name);
    }

    public List<SearchRecord> getChildrenLimit(String name, int limit) {
        return store == null ? new ArrayList<SearchRecord>() : store.searchLinks(name, limit);
    }

    public Vector listChildren(String query) {
        Vector found = new Vector();
        if (store != null && store.filterByName(query) != null) {
            found.addAll(store.filterByName(query));
        }
        return found;
    }

    public Node2[] findIds(String tag) {
        Vector list = listChildren(tag);
        Node2[] ids = new Node2[list.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Thought) list.get(i)).getNode();
        }
        return ids;
    }

    public boolean matchEntry(int id, String regex) {
        String label = store == null ? null : store.getLabel(id);
        return label != null && regex != null && label.matches(regex);
    }

    public String getLabelFor(String regex, int resultIndex) {
        Vector list = listChildren(regex);
        return resultIndex < 0 || resultIndex >= list.size() ? null : ((Thought) list.get(resultIndex)).getName();
    }

    // Thoughts

    public Vector listEntries(Node2 parent, RenderOptions options) {
        return store == null ? new Vector() : store.collectNodes(parent, null, false);
    }

    public Thought createThought(Node2 parent, String name, byte linkType, boolean archive) {
        Node2 key = actions.createThought(parent, name, linkType);
        if (key != null && archive) {
            actions.setFlag(key, 1);
        }
        return key == null ? null : findThought(key);
    }

    private Thought findThought(Node2 key) {
        ArrayList<Thought> found = store.filterByName(store.getLabel(key));
        for (int i = 0; found != null && i < found.size(); i++) {
            if (key.equals(found.get(i).getNode())) {
                return found.get(i);
            }
        }
        return null;
    }

    public Thought findThought(String id) {
        Node2 key = ItemStore.parseNodeRef(id);
        return key == null || store == null ? null : findThought(key);
    }

    public Node2 findRoot() {
        return store == null ? null : store.getRootId();
    }

    public Node2 findRootThought(String key) {
        return store == null ? null : store.lookupKeyByName(key);
    }

    public int findProjectId() {
        return store == null ? 0 : store.getId();
    }

    public int[] getIds() {
        return store == null ? new int[0] : store.loadIds();
    }

    public Vector listNames() {
        return store == null ? new Vector() : new Vector(store.listNames());
    }

    public String mapName(String key, String fallback) {
        String value = store == null ? null : store.lookupValue(key);
        return value == null ? fallback : value;
    }

    public String getSettingValue(Node2 key) {
        return store == null ? null : store.getDisplayName(key);
    }

    public String getText(Node2 key) {
        return store == null ? null : store.getNote(key);
    }

    public String getSummary(Node2 key) {
        return store == null ? null : store.getLabel(key);
    }

    public String getPreview(Node2 key) {
        String text = getText(key);
        return text == null || text.length() <= 200 ? text : text.substring(0, 200);
    }

    public String getFirstParent(Node2 key) {
        return store == null ? null : store.getFullPath(key);
    }

    public Date getDeadline(Node2 key) {
        return store == null ? null : store.getDateFor(key);
    }

    public String getNameById(int id, String fallback) {
        String label = store == null ? null : store.getLabel(id);
        return label == null ? fallback : label;
    }

    public String getNameFor(int id) {
        return store == null ? null : store.getDisplayName(id);
    }

    public void setRead(Node2 key, boolean archive) {
        actions.markSeen(key);
        if (archive) {
            actions.setFlag(key, 1);
        }
    }

    public ThoughtLinkGroups getLinkGroups(Node2 key, int level, boolean children, boolean parents, boolean jumps)
            throws Exception {
        return store == null ? null : store.fetchThoughts(key, level, children, parents, jumps, false);
    }

    /**
     * Backs the brain up: its database files are copied into the folder of the path, replacing files
     * there only when overwrite is set. The tracker is told how far it got.
     */
    public void saveToDb(ProgressTracker tracker, Connection target, String path, boolean overwrite) {
        flush();
        File[] files = database == null || database.getDir() == null ? null : database.getDir().listFiles();
        if (target != null) {
            log.warn("backup into a database connection is not supported; " + path);
        }
        if (path != null && files != null) {
            File folder = new File(path);
            folder.mkdirs();
            for (int i = 0; i < files.length; i++) {
                File to = new File(folder, files[i].getName());
                if (files[i].isFile() && (overwrite || !to.exists())) {
                    try {
                        Files.copy(files[i].toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException ex) {
                        log.error(to.getPath(), ex);
                    }
                }
                if (tracker != null) {
                    tracker.setCompleted(i + 1);
                }
            }
        }
        if (tracker != null) {
            tracker.setFinished(true);
        }
    }

    // Texts made of lists

    public String buildList(Vector<String> list, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (i > 0 && separator != null) {
                text.append(separator);
            }
            text.append(list.get(i));
        }
        return text.toString();
    }

    private static Vector<String> texts(Vector list, int max) {
        Vector<String> texts = new Vector<String>();
        for (int i = 0; list != null && i < list.size() && (max <= 0 || i < max); i++) {
            texts.add(String.valueOf(list.get(i)));
        }
        return texts;
    }

    public String joinNames(Vector items, String separator) {
        return buildList(texts(items, 0), separator);
    }

    public String formatVector(Vector items, String separator) {
        return buildList(texts(items, 0), separator);
    }

    public String buildText(String title, Vector rows, int max) {
        String list = buildList(texts(rows, max), ", ");
        return title == null ? list : title + ": " + list;
    }

    public String formatText(String name, int max) {
        return name == null || max <= 0 || name.length() <= max ? name : name.substring(0, max);
    }

    public String formatValue(int id, Vector values, int max, String separator) {
        return getNameById(id, "") + ": " + buildList(texts(values, max), separator);
    }

    /** The names of the thoughts under the start whose date lies in the range, joined by the keyword. */
    public String formatRange(int startId, Date start, Date end, String separator) {
        Vector<String> labels = new Vector<String>();
        Vector<Node2> children = store == null ? null : store.getChildIds(startId);
        for (int i = 0; children != null && i < children.size(); i++) {
            Date date = store.getDateFor(children.get(i));
            if (date != null && (start == null || !date.before(start)) && (end == null || !date.after(end))) {
                labels.add(store.getLabel(children.get(i)));
            }
        }
        return buildList(labels, separator);
    }

    public int compareNames(String name, String other) {
        if (name == null || other == null) {
            return name == null ? (other == null ? 0 : -1) : 1;
        }
        return name.compareToIgnoreCase(other);
    }

    // Remote2: the session as the source of its client's thoughts

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isLocal() {
        return true;
    }

    public void reload() throws Exception {
        if (store != null) {
            store.reload();
        }
    }

    public Node2 fetchCurrent() throws Exception {
        return current != null ? current : findRoot();
    }

    public void setCurrent(Node2 key) throws Exception {
        current = key;
        if (key != null) {
            actions.openThought(key);
        }
    }

    public void putValue(Node2 key, Node2 value) throws Exception {
        actions.link(key, value);
    }

    public Relation moveEntry(Node2 key, Node2 from, Node2 to, byte type) throws Exception {
        actions.unlinkItem(key);
        return actions.connect(to, key, type);
    }

    public Relation linkEntry(Node2 key, Node2 other, byte type) throws Exception {
        return actions.connect(key, other, type);
    }

    public void syncEntry(Thought thought) throws Exception {
        actions.refreshItem(thought.getNode());
    }

    public Thought swapEntries(Thought thought, Thought anchor, byte type) throws Exception {
        actions.connect(anchor.getNode(), thought.getNode(), type);
        return thought;
    }

    public void deleteEntry(Node2 key) throws Exception {
        actions.removeCompletely(key);
    }

    public ThoughtNode openRoot() throws Exception {
        return node(findRoot());
    }

    public ThoughtNode openPath(String name) throws Exception {
        return node(findRootThought(name));
    }

    private ThoughtNode node(Node2 key) {
        if (key == null) {
            return null;
        }
        ThoughtNode node = new ThoughtNode();
        node.key = key;
        node.text = store.getLabel(key);
        return node;
    }

    public void syncLink(Relation relation) throws Exception {
        actions.refreshRelations(relation.getFrom());
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isConnected() {
        return connected;
    }

    public ThoughtLinkGroups fetchGraph(Node2 key, int level, boolean children, boolean parents, boolean jumps)
            throws Exception {
        return getLinkGroups(key, level, children, parents, jumps);
    }
}
