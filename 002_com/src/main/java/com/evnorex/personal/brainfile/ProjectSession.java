package com.evnorex.personal.brainfile;

import com.evnorex.cache3.QueryOptions;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.fileimport.StatusEventHandler;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The open brain: its database, the stores read from it, the searches run on it and the
 * listeners told of its changes. One session stands for each open brain file; they are kept
 * by the path of the file.
 */
public class ProjectSession implements SyncTarget {

    static final Logger LOGGER = LoggerFactory.getLogger(ProjectSession.class);

    /** The open sessions, keyed by the path of their brain file. */
    private static final Hashtable<String, ProjectSession> sessions = new Hashtable<String, ProjectSession>();

    DatabaseManager storage;
    private ModelStore modelStore;
    private NodeModel nodeModel;
    private FileSyncManager syncManager;
    private StatusEventHandler history;
    private boolean editable = true;
    private final Vector<ProjectChangeListener> changeListeners = new Vector<ProjectChangeListener>();
    private final Vector<PersonalFacade.InitListener> initListeners = new Vector<PersonalFacade.InitListener>();
    /** The searches run on this brain, the last one at the end. */
    private final Vector<SearchResults> results = new Vector<SearchResults>();

    public ProjectSession(DatabaseManager storage) {
        this.storage = storage;
        if (storage != null) {
            modelStore = new ModelStore(storage);
            nodeModel = new NodeModel(modelStore);
            if (storage.getPath() != null) {
                sessions.put(storage.getPath(), this);
            }
            for (int i = 0; i < initListeners.size(); i++) {
                initListeners.get(i).onInitialized();
            }
        }
    }

    /** The session open for the brain file at the path, or null when that brain is not open. */
    public static ProjectSession forPath(String path) {
        return path == null ? null : sessions.get(path);
    }

    public static ProjectSession getInstance(String path) {
        return forPath(path);
    }

    public static ProjectSession open(String path) {
        return forPath(path);
    }

    // SyncTarget

    @Override
    public ProjectSession getSession() {
        return storage == null ? null : this;
    }

    @Override
    public boolean isOpen() {
        return storage != null;
    }

    @Override
    public void addListener(PersonalFacade.InitListener listener) {
        if (storage != null) {
            listener.onInitialized();
        } else {
            initListeners.add(listener);
        }
    }

    @Override
    public NavigationController getSettings() {
        return storage == null ? null : storage.getListener();
    }

    public DatabaseManager getStorage() {
        return storage;
    }

    public Connection getConnection() {
        return storage == null ? null : storage.getConnection();
    }

    public ModelStore getModelStore() {
        return modelStore;
    }

    /** The store the title fetcher writes the fetched page titles into (the model store). */
    public ModelStore getTitleQueue() {
        return modelStore;
    }

    public NodeModel getNodeModel() {
        return nodeModel;
    }

    public NodeModel getModel() {
        return nodeModel;
    }

    public ModelStore getStore() {
        return modelStore;
    }

    public FileSyncManager getSyncManager() {
        if (syncManager == null && modelStore != null) {
            syncManager = new FileSyncManager(modelStore);
        }
        return syncManager;
    }

    /** The key the tasks of this brain are kept under: the path of its file. */
    public String getKey() {
        return storage == null ? null : storage.getPath();
    }

    /** The home thought of the brain, where it opens. */
    public Node2 getRootId() {
        NavigationController controller = getSettings();
        return controller == null ? null : controller.getStartThought();
    }

    // The queue of changes waiting to be written

    /** How many changes the queue has handled, and still holds, in all. */
    public int getLimit() {
        return storage.getProgress().getProcessedCount() + storage.getProgress().getQueueSize();
    }

    /** How many changes the queue has handled. */
    public int getIndex() {
        return storage.getProgress().getProcessedCount();
    }

    public void flushSession() {
        storage.getProgress().flush();
    }

    public StatusEventHandler getHistory() {
        if (history == null) {
            history = new StatusEventHandler(this);
        }
        return history;
    }

    // Listeners

    public void addChangeListener(ProjectChangeListener listener) {
        if (listener != null && !changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeChangeListener(ProjectChangeListener listener) {
        changeListeners.remove(listener);
    }

    /** Reads the brain again and tells the listeners. */
    public void refresh() {
        if (storage != null) {
            storage.refresh();
        }
        for (int i = 0; i < changeListeners.size(); i++) {
            changeListeners.get(i).projectChanged(this);
        }
    }

    /** Drops the thoughts held in memory; they are read from the database again when asked for. */
    public void flush() {
        if (storage != null) {
            storage.clearThoughtCache();
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    // Names of the brain

    public String getSessionName() {
        return modelStore == null ? null : modelStore.getBrainName();
    }

    public String getSessionTitle() {
        return modelStore == null ? null : modelStore.getTitle();
    }

    public int getSessionId() {
        return modelStore == null ? 0 : modelStore.getOwnerId();
    }

    public String getSessionStatus() {
        return modelStore == null ? null : modelStore.buildStatsReport();
    }

    public String getSettingsText() {
        return modelStore == null ? null : modelStore.lookupValue(StringDecryptor.decrypt(""));
    }

    // Searches: each is kept, so that its results can be asked for again by number

    private SearchResults run(String text, String field, int maxResults, int offset, int mode, Date since) {
        SearchResults found = new SearchResults(text, field, null, maxResults, offset, since, mode);
        found.load();
        results.add(found);
        return found;
    }

    public SearchResults search(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, null, maxResults, offset, mode, since);
    }

    public SearchResults search(String text, String field, int maxResults, int offset, int mode, Date since) {
        return run(text, field, maxResults, offset, mode, since);
    }

    public SearchResults search(Node2 key, String field, int maxResults, int offset, int mode, Date since) {
        return run(key == null ? null : key.toString(), field, maxResults, offset, mode, since);
    }

    public SearchResults searchTitles(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchNotes(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchLinks(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchTags(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchFiles(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchDates(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchEvents(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchAttributes(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults searchText(String text, int maxResults, int offset, int mode, Date since) {
        return run(text, StringDecryptor.decrypt(""), maxResults, offset, mode, since);
    }

    public SearchResults getLastResults() {
        return results.isEmpty() ? null : results.lastElement();
    }

    public SearchResults getResults(int index) {
        return index < 0 || index >= results.size() ? null : results.get(index);
    }

    public Vector getRecords() {
        Vector all = new Vector();
        for (int i = 0; i < results.size(); i++) {
            SearchResults found = results.get(i);
            for (int j = 0; j < found.getCount(); j++) {
                all.add(found.getItem(j));
            }
        }
        return all;
    }

    public List<PageRecord> findRelations(String text) {
        return modelStore.searchItems(text);
    }

    public List<PageRecord> findRelationsLimited(String text, int maxResults) {
        return modelStore.searchEntries(text, maxResults);
    }

    public Node2[] findNodes(String text) {
        List<PageRecord> found = modelStore.searchItems(text);
        Vector<Node2> nodes = new Vector<Node2>();
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i).source != null) {
                nodes.add(found.get(i).source);
            }
        }
        return nodes.toArray(new Node2[nodes.size()]);
    }

    public Vector findByName(String path) {
        return modelStore.findByPath(path, true);
    }

    public Node2 resolveNode(String name) {
        return modelStore.findByName(name);
    }

    public Item findItem(String name) {
        Node2 node = resolveNode(name);
        return node == null ? null : modelStore.loadEntry(node, false, false);
    }

    /** The id of the node of that name, else that of the category's node. */
    public int lookup(String name, String category) {
        int id = modelStore.findIdByName(name);
        if (id > 0 || category == null) {
            return id;
        }
        return modelStore.findIdByName(category);
    }

    public boolean hasKeyword(int thought, String keyword) {
        String text = modelStore.getNoteById(thought);
        return text != null && keyword != null && text.toLowerCase().indexOf(keyword.toLowerCase()) >= 0;
    }

    public Vector query(Node2 key, QueryOptions options) {
        Vector<Item> items = modelStore.getEntries(key, true);
        if (options == null || (options.getStartDate() == null && options.getEndDate() == null)) {
            return items;
        }
        Vector kept = new Vector();
        for (int i = 0; i < items.size(); i++) {
            Date date = modelStore.getLastModified(items.get(i).getId());
            if (date == null) {
                continue;
            }
            if (options.getStartDate() != null && date.before(options.getStartDate().getTime())) {
                continue;
            }
            if (options.getEndDate() != null && date.after(options.getEndDate().getTime())) {
                continue;
            }
            kept.add(items.get(i));
        }
        return kept;
    }

    // Nodes

    public Node2 getActiveNode() {
        NavigationController controller = getSettings();
        Item item = controller == null ? null : controller.getCurrentNode();
        return item == null ? null : item.getId();
    }

    public EdgeTable getEdges(Node2 key, int level, boolean children, boolean parents, boolean jumps) throws Exception {
        return modelStore.collectEntries(key, level, children, parents, jumps, false);
    }

    public String getNodePath(Node2 key) {
        return modelStore.getPathFor(key);
    }

    public String getNodeUrl(Node2 key) {
        String path = getNodePath(key);
        return path == null ? null : new File(path).toURI().toString();
    }

    public String getNodeSummary(Node2 key) {
        return modelStore.describeNode(key);
    }

    public String getExternalId(Node2 key) {
        return key == null ? null : modelStore.getDisplayName2(key);
    }

    public Date getNodeModified(Node2 key) {
        return modelStore.getLastModified(key);
    }

    public Date getModifiedDate(Node2 key) {
        return getNodeModified(key);
    }

    public String getLabel(int id) {
        return modelStore.getLabel(id);
    }

    public String getTimeline(Node2 key) {
        Date created = modelStore.getCreatedOn(key);
        Date modified = modelStore.getLastModified(key);
        return joinStrings(dates(created, modified), StringDecryptor.decrypt(""));
    }

    private static Vector<String> dates(Date first, Date second) {
        Vector<String> list = new Vector<String>();
        if (first != null) {
            list.add(first.toString());
        }
        if (second != null) {
            list.add(second.toString());
        }
        return list;
    }

    /** The child of the node that holds the attribute of that name; with add set, it is made when missing. */
    public Item addAttribute(Node2 key, String name, byte type, boolean add) {
        Node2 attribute = modelStore.findByName(name, true);
        if (attribute == null && add) {
            attribute = nodeModel.createNode(key, name, type);
        }
        return attribute == null ? null : modelStore.loadEntry(attribute, true, false);
    }

    /** Archiving takes the thought away (as NodeModel.unlinkNode does); the model has no step that brings one back. */
    public void setArchived(Node2 key, boolean archived) {
        if (archived)
            nodeModel.unlinkNode(key);
    }

    public String resolvePath(String base, String name) {
        if (name == null) {
            return base;
        }
        File file = new File(name);
        if (file.isAbsolute() || base == null) {
            return file.getPath();
        }
        return new File(base, name).getPath();
    }

    /** The custom colours the user keeps in the brain's settings. */
    public int[] getColorPalette() {
        String text = modelStore.lookupValue(StringDecryptor.decrypt(""));
        if (text == null || text.trim().length() == 0) {
            return new int[0];
        }
        String[] parts = text.split(StringDecryptor.decrypt(""));
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                colors[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ex) {
                LOGGER.warn(parts[i], ex);
            }
        }
        return colors;
    }

    /** Copies the brain's rows into the database of the connection, telling the tracker how far it got. */
    public void copyTo(ProgressTracker tracker, Connection target, String name, boolean contentOnly) {
        Vector ids = modelStore.listAll();
        for (int i = 0; i < ids.size(); i++) {
            Item item = modelStore.loadEntry((Node2) ids.get(i), !contentOnly, contentOnly);
            if (item != null) {
                copyItem(target, name, item);
            }
            if (tracker != null) {
                tracker.setCompleted(i + 1);
            }
        }
        if (tracker != null) {
            tracker.setFinished(true);
        }
    }

    private void copyItem(Connection target, String name, Item item) {
        PreparedStatement statement = null;
        try {
            statement = target.prepareStatement(StringDecryptor.decrypt(""));
            statement.setString(1, name);
            statement.setString(2, String.valueOf(item.getId()));
            statement.setString(3, String.valueOf(item));
            statement.executeUpdate();
        } catch (SQLException ex) {
            LOGGER.error(StringDecryptor.decrypt(""), ex);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException ex) {
                    LOGGER.error(StringDecryptor.decrypt(""), ex);
                }
            }
        }
    }

    // Texts made of lists

    public String joinStrings(Vector<String> list, String separator) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; list != null && i < list.size(); i++) {
            if (i > 0 && separator != null) {
                text.append(separator);
            }
            text.append(list.get(i));
        }
        return text.toString();
    }

    private String join(Vector list) {
        Vector<String> texts = new Vector<String>();
        for (int i = 0; list != null && i < list.size(); i++) {
            texts.add(String.valueOf(list.get(i)));
        }
        return joinStrings(texts, StringDecryptor.decrypt(""));
    }

    public String formatList(Vector list, String parent) {
        return parent == null ? join(list) : parent + StringDecryptor.decrypt("") + join(list);
    }

    public String formatIds(Vector ids, String folder) {
        return formatList(ids, folder);
    }

    public String formatRows(String name, Vector rows, int count) {
        Vector shown = new Vector();
        for (int i = 0; rows != null && i < rows.size() && (count <= 0 || i < count); i++) {
            shown.add(rows.get(i));
        }
        return formatList(shown, name);
    }

    public String formatColumns(int key, Vector columns, int sortColumn, String order) {
        String label = modelStore.getLabel(key);
        Vector sorted = new Vector(columns == null ? new Vector() : columns);
        if (sortColumn > 0 && sortColumn < sorted.size()) {
            sorted.insertElementAt(sorted.remove(sortColumn), 0);
        }
        return formatList(sorted, order == null ? label : label + StringDecryptor.decrypt("") + order);
    }

    public String formatEntry(int id, String sequence) {
        return sequence + StringDecryptor.decrypt("") + id;
    }

    public String formatName(String label, int anchorId) {
        return anchorId <= 0 ? label : label + StringDecryptor.decrypt("") + modelStore.getLabel(anchorId);
    }

    public String formatLabel(String category, int id) {
        return category + StringDecryptor.decrypt("") + modelStore.getLabel(id);
    }

    public String listBetween(int key, Date start, Date end, String maxResults) {
        Vector<String> labels = new Vector<String>();
        int max = maxResults == null ? 0 : Integer.parseInt(maxResults.trim());
        int[] ids = modelStore.getChildIds(ModelStore.keyOf(key));
        for (int i = 0; ids != null && i < ids.length && (max <= 0 || labels.size() < max); i++) {
            Date date = modelStore.getUpdatedDate(ids[i]);
            if (date != null && (start == null || !date.before(start)) && (end == null || !date.after(end))) {
                labels.add(modelStore.getLabel(ids[i]));
            }
        }
        return joinStrings(labels, StringDecryptor.decrypt(""));
    }
}
