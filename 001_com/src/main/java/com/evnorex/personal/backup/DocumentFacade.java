/*
 * Wraps one project database behind a single object for the window code: almost every method
 * forwards to one of the model helpers built from the session's database (item store, item
 * updater, file locator, file transfer, event stores, modification log) or to the project session
 * itself. The constructor takes the session from a DbProvider; if the provider is not initialised
 * yet, the session and the helpers stay null until its init listener fires, and whenReady lets
 * callers wait for that. Many methods that take a Node2 first turn a virtual key (one
 * ValueUtil.isFalse accepts) into the createNull form of the integer it carries, so the helpers
 * see a plain id. Link types and categories go through a PersonalFacade reached from the provider,
 * and a few methods reach into the main window through Launcher.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.common.model.FileEntry;
import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.FileTransfer;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ModificationLog;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.personal.cache.actions.CacheEventHandler;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.tasks.RemoteSyncTask;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.sync.ItemNameComparator;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Keeps no state of its own beyond the provider, its session and the helpers built from the
 * session's database, so two facades over the same provider each construct their own set of helper
 * objects.
 */
public final class DocumentFacade {
    /**
     * Set and cleared only by applyConfig, together with the other helper fields.
     */
    private FileLocator fileModel;
    static final Logger LOG = LoggerFactory.getLogger(DocumentFacade.class);

    /** Gives the thought of the node the kind (see ItemStore.setKind). */
    public void setNodeKind(Node2 id, int kind) {
        nodeStore.setKind(id, kind);
    }
    /**
     * Same updater call as setLabel: the name is stored through setSummary.
     */
    public void setNodeName(Node2 id, String name) {
        nodeUpdater.setSummary(id, name);
    }
    /**
     * Adapts the caller's RowCallback to the ResultHandler that scanRows expects: each row is
     * forwarded with null in the first and third positions, and the callback's boolean result is
     * handed straight back to scanRows. The fixed arguments false, null, null, false match
     * forEachNode except for the second one, which forEachNode takes from its caller.
     */
    public void removeItem(RowCallback formatter) {
        nodeStore.scanRows(new ResultHandler() {
            public boolean onRow(Node2 node, int id, int actionType, java.sql.ResultSet rs) {
                return formatter.onRow(null, node, null, id, actionType, rs);
            }

            public void onComplete(boolean partialRun) {
                formatter.onComplete(partialRun);
            }
        }, false, null, null, false);
    }
    public EventStore getAssetStore() {
        return assetStore;
    }
    /**
     * The same store call whose size getDescendantCount returns.
     */
    public Vector getChildren(Node2 target) {
        return nodeStore.collectDescendants(target);
    }
    /**
     * Builds a key from a plain integer through ValueUtil.createNull; getNodeAt and lookup give
     * the same result, while getNodeIdAt builds the other form with createTrue, which isSpecial
     * and getRelatedIds treat differently.
     */
    public static Node2 getNodeById(int index) {
        return ValueUtil.createNull(index);
    }
    public LineEntry findByName(String name) {
        return nodeStore.findUserByName(name);
    }
    public Vector listEntries(Node2 parentId, RenderOptions dstType) {
        return session.listEntries(parentId, dstType);
    }
    /**
     * A key that ValueUtil.isFalse accepts (a virtual key, see isVirtual) is rebuilt as the
     * createNull form of the integer intIfFalse extracts before the transfer sees it; any other
     * key passes through unchanged. For example, a virtual key carrying 42 becomes createNull(42),
     * the same key getNodeById(42) returns. The same conversion recurs in many file and transfer
     * methods below.
     */
    public boolean copyNode(Node2 target, String from, String to) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return transfer.copyEntry(id, from, to);
    }
    public int getCount() {
        return nodeStore.countItems2();
    }
    public String getFileName(int fileId) {
        return fileModel.getFileName(fileId);
    }
    public void removeById(int id) {
        nodeUpdater.deleteRecord(id);
    }
    public Task getAsset(Node2 id) {
        return assetStore.getTask(id);
    }
    /**
     * Same call as purgeNode, and as delete with everywhere set to true.
     */
    public void clearNode(Node2 nodeId) {
        nodeUpdater.removeCompletely(nodeId);
    }
    public PageResult newEntry(String name, int type, int entryType,
                               int refId, Date time) {
        return (session.newEntry(name, type, entryType, refId, time));
    }
    public Node2[] findIds(String tag) {
        return session.findIds(tag);
    }
    public Date getDateOf(int index) {
        return nodeStore.fetchDate(index);
    }
    public int countOf(int type) {
        return nodeStore.getCachedValue(type);
    }
    public String getReport() {
        return nodeStore.buildReport();
    }
    public int getSize() {
        return nodeStore.getTotal();
    }
    public boolean isLocked(Node2 type) {
        return nodeStore.isLinked(type);
    }
    // Rebuilds the model helpers for the given database, or drops them when there is none
    private void applyConfig(DbSession dummySession) {
        // A null database clears every helper, after which a method that uses one of them throws
        // NullPointerException; refreshNode, removeCopy and saveDocument test their helper for
        // null, while most other methods call it directly.
        if (dummySession == null) {
            nodeStore = null;
            nodeUpdater = null;
            fileModel = null;
            transfer = null;
            storage = null;
            assetStore = null;
            calendarStore = null;
            metadata = null;
        } else {
            // The store is built first because the updater and the file transfer are constructed
            // on top of it rather than on the session; the file locator, record store, event
            // stores and modification log take the session's database directly.
            nodeStore = new ItemStore(dummySession);
            nodeUpdater = new ThoughtActions(nodeStore);
            fileModel = new FileLocator(dummySession);
            transfer = new FileTransfer(nodeStore);
            storage = new RecordStore(dummySession);
            assetStore = EventStore.forDatabase(dummySession);
            calendarStore = EventCache.forDatabase(dummySession);
            // The modification log is opened with false as its second argument; in this class it
            // is read only by getEditorName.
            metadata = new ModificationLog(dummySession, false);
        }
    }
    public PageResult grabEntryOf(String regex,
                                  int entryType,
                                  int type,
                                  int refId,
                                  Date time) {
        return (session.grabEntry(regex, entryType, type, refId, time));
    }
    public PageResult createEntry(String tag,
                                  int itemSplitType,
                                  int entryType,
                                  int ifNotExist,
                                  Date id) {
        return (session.createEntry(tag, itemSplitType, entryType, ifNotExist, id));
    }
    /**
     * Each call, whatever the date, increments the change counter in the main window's settings,
     * so the application's main frame must exist. A null date also clears the node's state after
     * the alarm is set, so passing null removes the date and then resets the state, in that order.
     */
    public void setNodeDate(Node2 id, Date modifiedTime) {
        nodeUpdater.setAlarm(id, modifiedTime);
        Launcher.getMainFrame().appSettings.changeCount++;
        if (modifiedTime == null) {
            nodeUpdater.clearState(id);
        }

    }
    /**
     * Same updater call as setPinned: the boolean becomes removeLink's second argument.
     */
    public void setFlag(int nodeId, boolean archive) {
        nodeUpdater.removeLink(nodeId, archive);
    }
    public Vector<Node2> listIds(int startId, boolean in) {
        return nodeStore.findRecentRefs(startId, in);
    }
    /**
     * The result has exactly targets.length slots in input order, each filled by findOrCreate with
     * the same two flags; a null array throws at targets.length before anything is looked up.
     */
    public Thought[] convertAll(Node2[] targets,
                                boolean selectLocalOnly,
                                boolean selectArchivesOnly) {
        Thought[] res = new Thought[targets.length];
        for (int i = 0; i < targets.length; i++) {
            res[i] = findOrCreate(targets[i], selectLocalOnly, selectArchivesOnly);
        }
        return res;
    }
    /**
     * Same call as commitAll and flushPending; flushAll flushes the session instead of the
     * updater.
     */
    public void flush() {
        nodeUpdater.flush();
    }
    public boolean exportNodeTo(Node2 targetId, File pathTo, File pathFrom) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return transfer.exportFile(id, pathTo, pathFrom);
    }
    public boolean isReadable(Node2 nodeId) {
        return nodeStore.isFlagged(nodeId);
    }
    /**
     * Answers with the store's isArchived result for the node, as given, with no virtual-key
     * conversion.
     */
    public boolean hasChildren(Node2 nodeId) {
        return nodeStore.isArchived(nodeId);
    }
    public void setState(Node2 nodeId, int flag) {
        nodeUpdater.attachTo(nodeId, flag);
    }
    /**
     * Sorts the vector the store returns in place with the shared name comparator and returns that
     * same vector, so the order is the comparator's, not the store's.
     */
    public Vector<LineEntry> getSortedViews(Node2 nodeId) {
        Vector<LineEntry> res = nodeStore.loadSubItems(nodeId);
        Collections.sort(res, ItemNameComparator.getInstance());
        return res;
    }
    public boolean matchEntry(int refId, String regex) {
        return session.matchEntry(refId, regex);
    }
    public int[] getFileIds(Node2 target) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return fileModel.getIdsOfFiles(id);
    }
    public void removeByName(String rName) {
        nodeUpdater.removeNote(rName);
    }
    public void removeNodeId(Integer nodeId) {
        nodeUpdater.openItem(nodeId);
    }
    public void unlinkNode(Node2 nodeId) {
        nodeUpdater.unlinkItem(nodeId);
    }
    /**
     * With no database applied the transfer helper is null; the call is then logged at info level
     * and skipped instead of throwing.
     */
    public void refreshNode(Node2 target) {
        if (transfer == null) {
            LOG.info(StringDecryptor.decryptXorString(""));
            return;
        }
        transfer.refresh(target);
    }
    public void setEnabled(int nodeId, boolean archive) {
        nodeUpdater.clearNote(nodeId, archive);
    }
    public File getFile(int record) {
        return fileModel.getFileById(record);
    }
    public File[] getFiles(Node2 target) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return fileModel.getVisibleFiles(id);
    }
    public List<SearchRecord> findAllByName(String name) {
        return session.getChildren(name);
    }
    public Date getModifiedDate(Node2 id) {
        return nodeStore.getCreatedDate(id);
    }
    public String formatList(Vector items, String row) {
        return session.joinNames(items, row);
    }
    /** @return the facade of the provider's open database (the main window is a provider), null without one */
    public static DocumentFacade getInstance(DbProvider provider) {
        // Only this entry point and its aliases check the provider for null; create, of and
        // fromWindow construct directly, and the constructor calls getInitState on the provider at
        // once.
        return provider == null ? null : new DocumentFacade(provider);
    }
    /**
     * forWindow, forFrame, getFacade, fromProvider, prepareDocument and the static enumerateLinks
     * all return exactly what getInstance returns, a new facade on every call; the static
     * enumerateLinks is an overload of the instance method of the same name that enumerates a
     * node's link groups.
     */
    public static DocumentFacade forWindow(DbProvider provider) {
        return getInstance(provider);
    }
    public static DocumentFacade forFrame(DbProvider provider) {
        return getInstance(provider);
    }
    public static DocumentFacade getFacade(DbProvider provider) {
        return getInstance(provider);
    }
    public static DocumentFacade fromProvider(DbProvider provider) {
        return getInstance(provider);
    }
    public static DocumentFacade prepareDocument(DbProvider provider) {
        return getInstance(provider);
    }
    public static DocumentFacade enumerateLinks(DbProvider provider) {
        return getInstance(provider);
    }
    /**
     * Finds the DbSession that owns the thought, then the ProjectSession registered under that
     * session's current name, and builds a facade on it; a thought with no session gives null.
     * Here the ProjectSession serves as the provider, the same type getContext hands back.
     */
    public static DocumentFacade fromSource(Thought source) {
        DbSession ds = DbSession.find(source);
        if (ds == null) {
            return null;
        }
        return new DocumentFacade(ProjectSession.findInstance(ds.getCurrentName()));
    }
    /**
     * Returns the file locator's anyMissing answer for the converted key.
     */
    public boolean hasFiles(Node2 targetId) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return fileModel.anyMissing(id);
    }
    public String formatRange(int startId, Date start, Date end, String keyword) {
        return session.formatRange(startId, start, end, keyword);
    }
    public Thought createNode(Node2 parentId,
                              String name,
                              byte linkType,
                              boolean archive) {
        return session.createThought(parentId, name, linkType, archive);
    }
    public String getLabel(Node2 target) {
        return nodeStore.getLabel(target);
    }
    public int getIdByName(String name) {
        return nodeStore.queryInt(name);
    }
    /**
     * Returns the session's root thought, not the window's selection; getCurrentNode asks the main
     * frame for that.
     */
    public Node2 getSelected() {
        return session.findRoot();
    }
    /**
     * Chain of defaults: this overload passes topDown false, the next passes a null link title to
     * addNamed, and addNamed calls the store's addEntry with true as its last argument.
     */
    public void addWithDefault(ResultHandler handler) {
        addWithDefault(handler, false);
    }
    public void addWithDefault(ResultHandler handler, boolean topDown) {
        addNamed(handler, topDown, null);
    }
    public int getTotal() {
        return nodeStore.countTotal();
    }
    public int getRevision() {
        return nodeStore.countItems();
    }
    public int getDepth() {
        return nodeStore.getLimit();
    }
    public int getOrder(Node2 dstId, boolean currentOnly) {
        return nodeStore.countItems(dstId, currentOnly);
    }
    public String getTitleAt(int nodeId) {
        return nodeStore.lookupName(nodeId);
    }
    public void setNamed(int nodeId, String newName, boolean addToRecent) {
        nodeUpdater.renameItemById(nodeId, newName, addToRecent);
    }
    /** @return true while the database can be read (see isOpen) */
    public boolean isEnabled() {
        return isOpen();
    }
    /**
     * The session field is tested first because it stays null until the provider reports its
     * initial state, so a facade whose provider is still starting reports closed instead of
     * throwing.
     */
    public boolean isOpen() {
        if (session != null && session.isOpen()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same store call as isExportable.
     */
    public boolean isPinned(Node2 typeId) {
        return nodeStore.hasNode(typeId);
    }
    /**
     * Besides the virtual-key conversion used elsewhere, this method also maps a key that
     * ValueUtil.isTrue accepts (the form getNodeIdAt builds) to the createNull form of the integer
     * intIfTrue extracts, so both special forms reach the locator as plain keys. getAttachmentIds
     * calls the same locator method without converting at all.
     */
    public int[] getRelatedIds(Node2 target) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        else if (ValueUtil.isTrue(target))
            id = ValueUtil.createNull(ValueUtil.intIfTrue(target));
        return fileModel.getRecordIds(id);
    }
    public Node2 findNode(String name, boolean checkLinks) {
        return nodeStore.findByName(name, checkLinks);
    }
    public boolean isHidden(Node2 source, boolean parentFirst) {
        return nodeStore.existsRelation(source, parentFirst);
    }
    /**
     * Same updater call as unlinkNode and forget.
     */
    public void markDeleted(Node2 target) {
        nodeUpdater.unlinkItem(target);
    }
    /**
     * A null key skips the conversion and reaches the store's getIdOf unchanged.
     */
    public int getIndexOf(Node2 parent) {
        Node2 id = parent;
        // Virtual ids are looked up through the id they stand for
        if (id != null && isVirtual(parent))
            id = ValueUtil.createNull(getRootId(parent));
        return nodeStore.getIdOf(id);
    }
    /**
     * Hands the tasks to the event store's storeTasks and returns its success flag; nothing is
     * read back.
     */
    public boolean loadAssets(Task[] task, boolean secured) {
        return assetStore.storeTasks(task, secured);
    }
    public boolean moveNode(Node2 target, String path, String newPath) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return transfer.moveEntry(id, path, newPath);
    }
    /**
     * A key is virtual exactly when ValueUtil.isFalse holds for it; getRootId then gives the
     * integer it carries, and the createNull form of that integer is the key the storage calls
     * receive.
     */
    public static boolean isVirtual(Node2 target) {
        return ValueUtil.isFalse(target);
    }
    public int getActiveCount() {
        return nodeStore.countForUser();
    }
    public void dropNode(Node2 source) {
        nodeUpdater.reorder(source);
    }
    public Vector getAll() {
        return nodeStore.getNames();
    }
    /**
     * The store's addEntry always receives true as its last argument from this facade.
     */
    public void addNamed(ResultHandler handler, boolean topDown, String linkTitle) {
        nodeStore.addEntry(handler, topDown, linkTitle, true);
    }
    public String getValue(String key, String value) {
        return session.mapName(key, value);
    }
    public Date getDateById(Integer nodeId) {
        return nodeStore.getTimestampFor(nodeId);
    }
    /**
     * Serialises the settings with toXml(true) and stores the text through the updater's setTitle.
     * A null document does nothing, and before a database is applied the XML is built and then
     * dropped because there is no updater. commitDocument works in the other direction, loading
     * from the session's model path.
     */
    public void saveDocument(SettingsXml doc) {
        if (doc == null)
            return;
        String s = doc.toXml(true);
        if (nodeUpdater != null)
            nodeUpdater.setTitle(s);
    }

    public void setLevel(int nodeId, int signalId, boolean archive) {
        nodeUpdater.linkChild(nodeId, signalId, archive);
    }

    public LineEntry findView(String nodeUrl) {
        return nodeStore.findUserByName(nodeUrl);
    }

    public PageResult openEntry(String assetName,
                                int isFolder,
                                int taskId,
                                int entryTypeId,
                                Date secured) {
        return session.openEntry(assetName, isFolder, taskId, entryTypeId, secured);
    }
    /**
     * Also reached through placeNode and addLineType when the thought lacks the line type.
     */
    public void setParent(int destId, Node2 modelId) {
        nodeUpdater.setParent(destId, modelId);
    }
    public int[] getAllIds() {
        return session.getIds();
    }
    public Date getCreated(Node2 targetId) {
        return nodeStore.getLastAccess(targetId);
    }
    public boolean isFavorite(Node2 nodeId) {
        return nodeStore.hasOwner(nodeId);
    }
    public void saveToDb(ProgressTracker tracker,
                         Connection connection,
                         String result2,
                         boolean temp) {
        session.saveToDb(tracker, connection, result2, temp);
    }

    public ArrayList<Thought> getItems() {
        return nodeStore.getAllThoughts();
    }

    public void setChecked(int nodeId, boolean archive) {
        nodeUpdater.openRecord(nodeId, archive);
    }

    public String getTextAt(String name, int max) {
        return session.formatText(name, max);
    }

    public boolean loadFile(File type, boolean checkLinks) {
        return nodeStore.checkFile(type, checkLinks);
    }

    public PageResult getEntryAt(int index) {
        return session.makeEntry(index);
    }

    public Date getAccessDate(Node2 targetId) {
        return nodeStore.getLastAccess(targetId);
    }

    public boolean removeNodeEntry(Thought node) {
        return nodeUpdater.checkThought(node);
    }

    /**
     * The three enumerate methods differ only in the three boolean flags passed to getLinkGroups
     * and in the group index passed to thoughts: this one uses false, false, true and group 3,
     * enumerateNodes uses true, false, false and group 1, and enumerateLinks uses false, true,
     * false and group 2. A null key or a null group set gives null, not an empty enumeration.
     */
    public Enumeration enumerateItems(Node2 nodeId) throws Exception {
        if (nodeId != null) {
            ThoughtLinkGroups cl = session.getLinkGroups(nodeId,
                    1,
                    false, false, true);
            if (cl != null)
                return cl.thoughts(3);
        }
        return null;
    }

    public int indexOfDate(Node2 nodeId, Date date) {
        return nodeStore.countEntriesSince(nodeId, date);
    }
    public PageResult createTagged(String tag,
                                   String nodeTitle,
                                   int itemSplitType,
                                   int entryType,
                                   int ifExists,
                                   Date secured) {
        return session.createTagged(tag, nodeTitle, itemSplitType, entryType, ifExists, secured);
    }
    /**
     * node1's key is read unconditionally, so it must not be null; a null node2 is sent to
     * connectItems as a null key. replaceNodes applies this with one replacement to each array
     * element in order.
     */
    public void replaceNode(Thought node1, Thought node2) {
        nodeUpdater.connectItems(node1.getKey(), node2 != null ?
                node2.getKey() :
                null);
    }

    /**
     * Overload of isValidId; both ask the store's hasEntry, one with a key, one with an int.
     */
    public boolean isActive(Node2 nodeId) {
        return nodeStore.hasEntry(nodeId);
    }
    /**
     * Same test as isReserved: whether ValueUtil reports the key as its empty value.
     */
    public static boolean isRoot(Node2 modelId) {
        return ValueUtil.isEmptyValue(modelId);
    }
    public PageResult addByName(String regex,
                                int entryType,
                                int type,
                                int refId,
                                Date time) {
        return (session.addByName(regex, entryType, type, refId, time));
    }
    /**
     * Reads the record from the file locator by int id, while getDetails and getMetadata read a
     * BackupRecord from the node store by key.
     */
    public BackupRecord getRawEntry(int id) {
        return fileModel.loadDetails(id);
    }

    public void setOrderAt(Node2 nodeId, int orderLevel) {
        nodeUpdater.reorderTo(nodeId, orderLevel);
    }
    public String getSummary(Node2 target) {
        return session.getSummary(target);
    }
    public ArrayList<Thought> findItems(String term) {
        return nodeStore.filterByName(term);
    }
    /**
     * Each group of constants is its own number space and values recur across groups (2 is
     * MODE_SPLIT, ORDER_DATE, FLAG_SHARED and KIND_LINK), so a constant only carries meaning in
     * the call it belongs to.
     */
    static final public int MODE_SPLIT = 2;
    static final public int MODE_EDIT = 1;
    static final public int MODE_VIEW_ALL = 4;

    static final public int ORDER_DATE = 2;
    static final public int ORDER_NAME = 1;
    static final public int FILTER_RECENT = 3;

    static final public int LEVEL_NONE = 0;
    static final public int LEVEL_ACTIVE = 1;
    static final public int LEVEL_ARCHIVED = 6;

    static final public int STATE_DEFAULT = 0;
    static final public int STATE_CLOSED = 3;
    static final public int STATE_PENDING = 5;

    static final public int FLAG_NONE = 0;
    static final public int FLAG_SHARED = 2;

    static final public int SCOPE_LOCAL = 0;
    static final public int SCOPE_REMOTE = 1;
    /**
     * Defined as SCOPE_LOCAL, so it equals 0 and cannot be told apart from SCOPE_LOCAL by value.
     */
    static final public int SCOPE_ANY = SCOPE_LOCAL;

    static final public int KIND_FILE = 1;
    static final public int KIND_LINK = 2;
    /**
     * The shared ValueUtil.nullValue key, the same object on every access rather than one built by
     * createNull.
     */
    static final public Node2 rootId = ValueUtil.nullValue;

    /**
     * The provider the facade was built from, kept for whenReady and menuFacade; getContext
     * returns the session field, not this one.
     */
    DbProvider context;
    /**
     * Null until the provider has an initial state; the init listener registered by the
     * constructor fills it in.
     */
    ProjectSession session = null;
    /**
     * The helpers below are built together by applyConfig from the session's database and cleared
     * together when there is none.
     */
    private ItemStore nodeStore = null;
    private ThoughtActions nodeUpdater = null;
    private FileTransfer transfer;
    private RecordStore storage;
    private EventStore assetStore;
    private EventCache calendarStore;
    private ModificationLog metadata;

    /**
     * The parameter, though named session, is the provider; the field session receives its
     * getInitState() result. If that is already there the helpers are built at once, otherwise a
     * listener is registered that, when onReady fires, first assigns the session field and then
     * builds the helpers from the state's database.
     */
    public DocumentFacade(DbProvider session) {
        this.context = session;
        this.session = session.getInitState();
        if (this.session == null) {
            session.addInitListener(new InitListener() {
                @Override
                public void onReady() {
                    DocumentFacade.this.session = session.getInitState();
                    applyConfig(session.getInitState().getDatabase());

                }
            });
        } else {
            applyConfig(session.getInitState().getDatabase());
        }
    }

    /**
     * Same updater call as archive.
     */
    public void registerReadOnly(Node2 targetId) {
        nodeUpdater.markSeen(targetId);
    }
    public String readText(Node2 nodeId) {
        return session.getText(nodeId);
    }
    public LineEntry findView2(String nodeUrl) {
        return nodeStore.findUser(nodeUrl);
    }
    /**
     * Passes the key as given, with no virtual-key conversion, unlike copyNode and copyTo.
     */
    public boolean copyFile(Node2 targetId, File path, File newPath) {
        return transfer.copyFile(targetId, path, newPath);
    }
    public int[] getMappedIds(ImportThread thread) {
        return transfer.mapIds(thread);
    }

    public Date getLastDate() {
        return nodeStore.getLastModified();
    }
    public void setNamedDate(String name, Date date) {
        nodeUpdater.addNote(name, date);
    }
    /**
     * Returns the locator's getFilesWithoutLinks result for the converted key.
     */
    public File[] getOutputFiles(Node2 targetId) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return fileModel.getFilesWithoutLinks(id);
    }
    public int countFor(ImportThread thread) {
        return transfer.countIds(thread);
    }
    public RecordInfo getRecord(int nodeId) {
        return nodeStore.loadDetails(nodeId);
    }
    public CacheEventHandler getDisplay() {
        return session.getDiagnostics();
    }
    public String getTitle() {
        return nodeUpdater.createEmptyItem();
    }
    public void updateFlag(int i, int nodeId, boolean mode) {
        nodeUpdater.moveItem(i, nodeId, mode);
    }
    /**
     * Returns the ProjectSession, which is itself a DbProvider and is null until initialisation;
     * the provider passed to the constructor stays in context.
     */
    public DbProvider getContext() {
        return session;
    }
    public void setTitleFor(Integer nodeId, String key) {
        nodeUpdater.renameRecord(nodeId, key);
    }
    public PageResult addTagged(String nodeTitle,
                                int itemSplitType,
                                int entryType,
                                int ifExists,
                                Date secured) {
        return session.addTagged(nodeTitle, itemSplitType, entryType, ifExists, secured);
    }
    /**
     * Same updater reload as save; reset reloads the store instead.
     */
    public void refresh() {
        nodeUpdater.reload();
    }
    /**
     * Same as getNodeById and lookup.
     */
    public static Node2 getNodeAt(int index) {
        return ValueUtil.createNull(index);
    }
    public String getFileLabel(Node2 id) {
        Node2 target = id;
        if (ValueUtil.isFalse(id))
            target = ValueUtil.createNull(ValueUtil.intIfFalse(id));
        return fileModel.getStoragePath(target);
    }
    /**
     * Same updater call as registerReadOnly.
     */
    public void archive(Node2 targetId) {
        nodeUpdater.markSeen(targetId);
    }
    public void setPinned(int nodeId, boolean flag) {
        nodeUpdater.removeLink(nodeId, flag);
    }
    public Vector getSorted(Node2 nodeId) {
        return nodeStore.collectNodes(nodeId, null, true);
    }
    public Node2 findByKey(String key) {
        return session.findRootThought(key);
    }
    /**
     * Reports true whatever happens inside, since the outcome of removeEntry is not looked at; a
     * null view throws before anything is removed.
     */
    public boolean removeView(LineEntry view) {
        nodeUpdater.removeEntry(view.getKey());
        return true;
    }
    public String getSelectedName() {
        return session.getProjectDir();
    }
    public void moveFile(File path, File newPath) {
        transfer.moveFile(path, newPath);
    }
    public void deleteFileAt(int fileIndex) {
        transfer.deleteFile(fileIndex);
    }
    public PageResult addNamedEntry(String assetName,
                                    int topDown,
                                    int taskId,
                                    int entryTypeId,
                                    Date secured) {
        return session.addNamedEntry(assetName, topDown, taskId, entryTypeId, secured);
    }
    /**
     * Callers in this class use it only after isVirtual has accepted the key (getIndexOf,
     * updateTitle, setText, readContent).
     */
    public static int getRootId(Node2 node) {
        return ValueUtil.intIfFalse(node);
    }
    public int[] getFileIndexes(Node2 targetId) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return fileModel.getIdsOfType3(id);
    }
    public Vector getAssetsFor(Node2 id) {
        return assetStore.getTasks(id);
    }

    public Vector<Thought> getChildItems(Node2 sourceId,
                                         boolean checkLinks) {
        return nodeStore.getEntries(sourceId, checkLinks);
    }
    public int compareNames(String name, String tag) {
        return session.compareNames(name, tag);
    }
    /**
     * Sets the updater's revision date; setTimestamp sets its modified date, a different call.
     */
    public void setModified(Node2 id, Date modifiedTime) {
        nodeUpdater.setRevisionDate(id, modifiedTime);
    }
    public void discardNode(Node2 nodeId) {
        nodeUpdater.deleteItemNode(nodeId);
    }
    public String joinNames(Vector items, String moduleType) {
        return session.formatVector(items, moduleType);
    }
    /**
     * Same updater call as setLinkFlags and setLinkOrder; setOrderFlag2 with the same arguments
     * calls moveBy instead.
     */
    public void setOrderFlag(int destId, int orderLevel, boolean in) {
        nodeUpdater.replaceLink(destId, orderLevel, in);
    }
    public String getDescription(Node2 targetId) {
        return nodeStore.getFullPath(targetId);
    }

    public String getNameById(int nodeId, String name) {
        return session.getNameById(nodeId, name);
    }

    /**
     * The virtual-key conversion runs only for a non-null key; a null key reaches setValue as is.
     */
    public void updateTitle(Node2 nodeId, String tag, boolean linkOnly, boolean archive) {
        if (nodeId != null  && isVirtual(nodeId))
            nodeId = ValueUtil.createNull(getRootId(nodeId));
        nodeUpdater.setValue(nodeId, tag, linkOnly, archive);
    }

    public Date getTimestamp(Node2 targetId) {
        return nodeStore.getDate(targetId);
    }

    /**
     * Sorts the store's full entry list in place by the shared name comparator before returning
     * it, as getSortedViews does for one thought.
     */
    public Vector getSortedItems() {
        Vector<LineEntry> items  = nodeStore.listAllEntries();
        Collections.sort(items, ItemNameComparator.getInstance());
        return items;
    }

    public void setOrderFlag2(int destId, int orderLevel, boolean in) {
        nodeUpdater.moveBy(destId, orderLevel, in);
    }

    /**
     * Answers with the store's isCurrent result for the key.
     */
    public boolean isDirty(Node2 targetId) {
        return nodeStore.isCurrent(targetId);
    }

    public void archiveById(int nodeId) {
        nodeUpdater.setPosition(nodeId);
    }
    public String getNameAt(int nodeId) {
        return nodeStore.getLabelById(nodeId);
    }

    public void flushAll() {
        session.flush();
    }

    public boolean hasFile(String fileName) {
        return fileModel.isUnderRoot(fileName);
    }
    public int saveEntry(String email, int address, int count, int itemSplitType) {
        return nodeUpdater.queryScore(email, address, count, itemSplitType);
    }

    public String buildText(String byName, Vector rs, int max) {
        return session.buildText(byName, rs, max);
    }
    public String getStatus() {
        return session.getStatus();
    }
    public String getPreview(Node2 nodeId) {
        return session.getPreview(nodeId);
    }
    public Thought getItem(String sId) {
        return session.findThought(sId);
    }
    public Node2 findNodeByName(String key) {
        return nodeStore.lookupKeyByName(key);
    }
    /**
     * Same call as refresh.
     */
    public void save() {
        nodeUpdater.reload();
    }
    public int getLevel(int nodeId) {
        return nodeStore.getCountFor(nodeId);
    }
    public boolean isLinked(Node2 nodeId) {
        return nodeStore.isLinked2(nodeId);
    }

    public boolean isOwned(Node2 nodeId) {
        return nodeStore.isUnlinked(nodeId);
    }
    public File[] getBackupFiles(Node2 targetId) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return fileModel.listFiles(id);
    }
    public void setPosition(Node2 id, int signalId) {
        nodeUpdater.applyAction(id, signalId);
    }
    public PageResult getCurrent() {
        return session.getCurrentEntry();
    }
    /**
     * Builds a sync task for the node and session id over the session's database and calls execute
     * directly; any exception is logged with its stack trace and not rethrown, so the caller gets
     * no sign of failure.
     */
    public void sendMessage(Node2 nodeId, String sessionId) {
        RemoteSyncTask task = new RemoteSyncTask(nodeId, sessionId, session.getDatabase());
        try {
            task.execute();
        } catch (Exception e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
        }
    }
    /**
     * Besides its own callers, getKeyFor uses this to prepare a missing user entry before looking
     * again.
     */
    public String getValueFor(String key) {
        return nodeUpdater.fetchTitle(key);
    }
    /**
     * Builds the createTrue form of the id; such keys count as special in isSpecial, and
     * getRelatedIds converts them back to the createNull form.
     */
    public static Node2 getNodeIdAt(int id) {
        return ValueUtil.createTrue(id);
    }
    /**
     * Paired with removeListener; both go straight to the session, which must already exist.
     */
    public void registerListener(CacheListener listener) {
        session.addListener(listener);
    }
    public String joinStrings(Vector<String> setValues, String glue) {
        return session.buildList(setValues, glue);
    }
    public Vector<Node2> getIdsFor(int nodeId) {
        return nodeStore.getChildIds(nodeId);
    }

    public Vector searchItems(String in, boolean archive) {
        return nodeStore.findNodesByPath(in, archive);
    }
    public String getLabelOf(Node2 srcId) {
        return session.getFirstParent(srcId);
    }
    public boolean transferFile(Node2 target,
                                File oldPath,
                                File newPath,
                                boolean files) {
        return transfer.transferFile(target, oldPath, newPath, files);
    }
    public List<Task> getTasksFor(Calendar day) {
        return calendarStore.getTasksOn(day);
    }
    /**
     * Returns the updater's computeScore result; addRecord is the same call.
     */
    public int saveRecord(RecordInfo record) {
        return nodeUpdater.computeScore(record);
    }
    public void setDeletedDate(Node2 targetId, Date date) {
        nodeUpdater.setDeletedDate(targetId, date);
    }
    public void setCreatedDate(Node2 targetId, Date date) {
        nodeUpdater.setCreatedDate(targetId, date);
    }
    public void setLinkFlags(int linkId, int flags, boolean archive) {
        nodeUpdater.replaceLink(linkId, flags, archive);
    }
    public String getTitleById(int nodeId) {
        return nodeStore.getLabelById(nodeId);
    }
    /**
     * getMetadata returns exactly this.
     */
    public BackupRecord getDetails(Node2 nodeId) {
        return nodeStore.loadNodeInfo(nodeId);
    }
    public Task findTask(String name) {
        return assetStore.findTask(name);
    }
    /**
     * Only asks the task for its owner; getNodeOf stores the task first and then asks the event
     * store.
     */
    public Node2 getTaskNode(Task task) {
        return task.resolveOwner();
    }
    /**
     * Writes the note, then reads the stored content back and pushes it into an open note dialog
     * through showDocument with temporaryOnly true, so the dialog shows what the store returns
     * rather than the text passed in. Failures while reading back or showing are logged, but a
     * failure inside syncNote propagates to the caller.
     */
    public void setText(Node2 nodeId, String text) {
        if (nodeId != null && isVirtual(nodeId))
            nodeId = ValueUtil.createNull(getRootId(nodeId));
        nodeUpdater.syncNote(nodeId, text);
        try {
            String html = nodeStore.readContent(nodeId);
            showDocument(nodeId, html, true);
        } catch (Exception e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
        }
    }
    public void commitAll() {
        nodeUpdater.flush();
    }
    /**
     * The local identity is the user name and machine name from the main window's settings joined
     * by a fixed separator string. An author that is null, blank after trimming (whitespace only
     * counts as blank) or equal to that joined string gives null; with user u and machine m,
     * author x comes back as x.
     */
    public String getEditorName(Node2 nodeId) {
        String author = metadata.lookupName(nodeId);
        String localAuthor = Launcher.getMainFrame().appSettings.getUserName()
                + StringDecryptor.decryptXorString("")
                + Launcher.getMainFrame().appSettings.getMachineName();
        // Only an author other than the local default is reported
        if (author != null && author.trim().length() != 0 && !author.equals(localAuthor)) {
            return author;
        }
        return null;
    }
    public String getFilePath(int fileId) {
        return fileModel.getStoredPath(fileId);
    }
    /**
     * Same store call as isActive, taking an int instead of a key.
     */
    public boolean isValidId(int nodeId) {
        return nodeStore.hasEntry(nodeId);
    }
    public boolean containsName(String name) {
        return nodeStore.existsByName(name);
    }
    public RecordInfo getRecordFor(Relation relation) {
        return nodeStore.resolveItem(relation);
    }
    public File[] getStoredFiles(Node2 targetId) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return fileModel.getExistingFiles(id);
    }
    /**
     * Same value as getPath, but reads the session without checking it for null.
     */
    public String getQueryText() {
        return session.getDbPath();
    }

    public PageResult createDated(Node2 key, String ownerKey,
                                  int itemSplitType,
                                  int type,
                                  int refId,
                                  Date time) {
        return session.createDated(key, ownerKey, itemSplitType, type, refId, time);
    }
    public Vector<Thought> getAllItems(Node2 targetId,
                                       boolean checkLinks) {
        return nodeStore.getThoughts(targetId, checkLinks);
    }

    public String getLastName() {
        return nodeStore.getUrl();
    }
    /**
     * Stores the note only; setText also converts virtual keys and refreshes an open dialog.
     */
    public void setContent(Node2 nodeId, String content) {
        nodeUpdater.setNote(nodeId, content);
    }
    public void applyImport(ImportThread thread) {
        nodeUpdater.printResults(thread);
    }
    public void setLinkOrder(int destId, int orderLevel, boolean in) {
        nodeUpdater.replaceLink(destId, orderLevel, in);
    }
    /**
     * The transfer receives the converted key and the boolean unchanged.
     */
    public void setExpanded(Node2 modelId, boolean saveProperties) {
        Node2 target = modelId;
        if (ValueUtil.isFalse(modelId))
            target = ValueUtil.createNull(ValueUtil.intIfFalse(modelId));
        transfer.setExpanded(target, saveProperties);
    }

    /**
     * Despite its name, sets the updater's completed date for the key.
     */
    public void setReminder(Node2 targetId, Date date) {
        nodeUpdater.setCompletedDate(targetId, date);
    }

    public void setStatus(Integer nodeId, Boolean ofType) {
        nodeUpdater.setRecordFlag(nodeId, ofType);
    }

    public void setRead(Node2 nodeId, boolean archive) {
        session.setRead(nodeId, archive);
    }
    public int getActiveId() {
        return session.findProjectId();
    }
    public int[] getChildIds(int nodeId) {
        return nodeStore.listIds(nodeId);
    }
    public void setPair(Integer nodeId, Integer nodeId2) {
        nodeUpdater.setRange(nodeId, nodeId2);
    }
    public String formatValue(int id,
                              Vector values, int max, String separator) {
        return session.formatValue(id, values, max, separator);
    }
    public Date getLastModified(Node2 nodeId) {
        return nodeStore.getDateFor(nodeId);
    }
    /**
     * Returns the locator's hasLocalFile answer for the converted key.
     */
    public boolean isBackedUp(Node2 target) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return fileModel.hasLocalFile(id);
    }
    public Enumeration enumerateNodes(Node2 nodeId) throws Exception {
        if (nodeId != null) {
            ThoughtLinkGroups cl = session.getLinkGroups(nodeId,
                    1,
                    true,
                    false,
                    false);
            if (cl != null)
                return cl.thoughts(1);
        }
        return null;
    }
    public void setOwner(Node2 target, String value) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        transfer.setOwner(id, value);
    }
    public void setMode(Node2 target, int newMode) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        transfer.setMode(id, newMode);
    }
    /**
     * Guarded like refreshNode: with no transfer helper the call is logged at info level and
     * skipped.
     */
    public void removeCopy(Node2 target) {
        if (transfer == null) {
            LOG.info(StringDecryptor.decryptXorString(""));
            return;
        }
        transfer.removeCopy(target);
    }
    public Relation getRelation(Node2 source, Node2 id, byte linkType) {
        return nodeUpdater.connect(source, id, linkType);
    }
    public Vector getNodesAt(int nodeId) {
        return nodeStore.getNodes(nodeId);
    }

    public Vector searchNames(String query) {
        return session.listChildren(query);
    }

    public String getFormattedName() {
        return nodeStore.getProjectName();
    }

    /**
     * Links the view's key to each relation's key in array order through linkRecord; addItemsTo is
     * the same call. A null element stops the loop with an exception after the earlier ones have
     * been linked.
     */
    public void addItemsTo2(LineEntry view,
                            Thought[] relations) {
        for (int i = 0; i < relations.length; i++) {
            nodeUpdater.linkRecord(view.getKey(), relations[i].getKey());
        }
    }
    public static Node2 parseNode(String text) {
        return ItemStore.parseNodeRef(text);
    }
    public List<Task> getTasksFor(Calendar day, boolean all) {
        return calendarStore.findTasks(day, true);
    }
    public static boolean isReserved(Node2 nodeId) {
        return ValueUtil.isEmptyValue(nodeId);
    }
    public void replaceNodes(Thought[] nodes, Thought replacement) {
        for (int i = 0; i < nodes.length; i++) {
            replaceNode(nodes[i], replacement);
        }
    }
    public void updateItem(Integer nodeId, String name, Integer typeId, Boolean flag) {
        nodeUpdater.updateRecord(nodeId, name, typeId, flag);
    }
    public void removeListener(CacheListener listener) {
        session.removeListener(listener);
    }
    public static DocumentFacade create(DbProvider provider) {
        return new DocumentFacade(provider);
    }
    /**
     * True exactly when the locator returns at least one record for the key with true as second
     * argument; the key is not converted from a virtual id.
     */
    public boolean hasLinkedFiles(Node2 target) {
        if (fileModel.getRecordsFor(target, true).size() > 0) {
            return true;
        }
        return false;
    }
    public PageResult findEntry(String tag,
                                int entryType1,
                                int entryType2,
                                int entryType3,
                                Date dateTime) {
        return session.findEntry(tag, entryType1, entryType2, entryType3, dateTime);
    }
    /**
     * Each record the locator returns is cast to FileEntry and its kind taken, giving one value
     * per record in list order: records of kinds 1, 1 and 2 yield [1, 1, 2]. The values are kinds,
     * not record ids, and a record of another type throws ClassCastException.
     */
    public int[] getFileEntryIds(Node2 target) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        List entries = fileModel.getRecords(id);
        int[] ids = new int[entries.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((FileEntry) entries.get(i)).getKind();
        }
        return ids;
    }
    /**
     * Same store call as compareNodes.
     */
    public int getLinkCount(Node2 source, Node2 target) {
        return nodeStore.countRelations(source, target);
    }
    public static boolean isValidName(String name) {
        return DbSession.isValidName(name);
    }
    /**
     * saveAsset is the same call, and findTask and findAsset likewise share one lookup.
     */
    public boolean saveTask(Task task, boolean secured) {
        return assetStore.storeTask(task, secured);
    }
    public boolean saveAsset(Task task, boolean secured) {
        return assetStore.storeTask(task, secured);
    }
    public Task findAsset(String name) {
        return assetStore.findTask(name);
    }
    /**
     * Returns the event store's due events for the time given.
     */
    public List<Task> getAssetsByDate(Calendar time) {
        return assetStore.getDueEvents(time);
    }
    public List<Task> getAssetsOn(Calendar day, boolean withExcluded) {
        return assetStore.getEventsOn(day, withExcluded);
    }
    /**
     * Stores a changed task on its owner node and returns that node (null if
     * the task has none).
     */
    public Node2 getNodeOf(Task task) {
        return assetStore.storeTask(task, true) ? assetStore.findOwner(task) : null;
    }
    public ArrayList<String> getNameList() {
        return nodeStore.listNames();
    }
    /**
     * Loads XML from the path the session reports into the given document; doc must not be null
     * here, while setSessionManager tests for null first.
     */
    public void commitDocument(SettingsXml doc) {
        String s = session.getModelPath();
        doc.loadXml(s);
    }
    public void setAutoSave(boolean autoSave) {
        session.setAutoSave(autoSave);
    }
    /**
     * Passes null as the transfer's third argument, where exportNodeTo passes its pathFrom.
     */
    public boolean exportWith(Node2 targetId,
                              File path,
                              boolean copyOnly,
                              boolean selectArchivesOnly) {
        Node2 id = targetId;
        if (ValueUtil.isFalse(targetId))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(targetId));
        return transfer.exportFileTo(id, path, null, copyOnly, selectArchivesOnly);
    }

    /**
     * Reloads the store, not the updater as refresh and save do.
     */
    public void reset() {
        nodeStore.reload();
    }
    public String getLabelFor(String regex, int resultIndex) {
        return session.getLabelFor(regex, resultIndex);
    }
    /**
     * Calls the transfer's importFile with the converted key and both paths as given; the
     * four-argument importFile works out the destination itself.
     */
    public boolean copyTo(Node2 target, File path, File newPath) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return transfer.importFile(id, path, newPath);
    }
    /**
     * Returns the store's exportTo result for the converted key and the user name.
     */
    public boolean isNamed(Node2 target, String userName) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return nodeStore.exportTo(id, userName);
    }
    /**
     * Calls the transfer's renameEntry, while moveNode with the same arguments calls moveEntry.
     */
    public boolean moveTo(Node2 target, String path, String newPath) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return transfer.renameEntry(id, path, newPath);
    }
    /**
     * Passes null as the transfer's third argument and the move flag last.
     */
    public void applyChange(Node2 target, String path, String newPath, boolean move) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        transfer.applyChange(id, path, null, newPath, move);
    }
    /**
     * A null thought is passed on as a null key.
     */
    public void setNodeOf(Node2 userId, Thought nodeId) {
        nodeUpdater.linkItems(userId, nodeId != null ? nodeId.getKey() : null);
    }
    /** Links each of the given thoughts to the target, as setNodeOf does for one. */
    public void insertAll(Thought[] items, Thought target) {
        // A null array is treated as empty; a null element throws when its key is read, after the
        // earlier ones have been linked.
        for (int i = 0; items != null && i < items.length; i++) {
            setNodeOf(items[i].getKey(), target);
        }
    }
    /**
     * Replaces the HTML shown in an editor for the node and marks it unmodified while keeping the
     * caret where it was. With temporaryOnly false the main toolbar's editor is updated, and only
     * when the toolbar's current thought equals targetId; with true, the node's own note dialog is
     * updated if one is open.
     */
    public void showDocument(Node2 targetId, String html,
                             boolean temporaryOnly) {
        try {
            String s = html;
            if (!temporaryOnly) {
                if (Launcher.getMainFrame().getToolbarController().getCurrentThought().equals(targetId)) {
                    NotesEditor toolbar = (NotesEditor)
                            Launcher.getMainFrame().findDialog(targetId).getContentPane().getComponent(0);
                    // The caret is read from the editor in the node's dialog, not from the toolbar
                    // editor it is applied to; if findDialog gives null here, the resulting
                    // exception ends the method in the catch below.
                    int pos = toolbar.getEditor().getHTMLPane().getCaretPosition();
                    Launcher.getMainFrame().getToolbarController().getEditor().setDocument(s);
                    Launcher.getMainFrame().getToolbarController().getEditor().setDirty(false);
                    // Swing's setCaretPosition rejects a position beyond the new document's length
                    // with an IllegalArgumentException, which lands in the catch after the
                    // document has already been replaced and marked clean.
                    Launcher.getMainFrame().getToolbarController().getEditor().getHTMLPane().setCaretPosition(pos);
                }

            } else {
                JDialog dialog = Launcher.getMainFrame().findDialog(targetId);
                if (dialog != null) {
                    // Mirror image of the branch above: the caret comes from the toolbar editor
                    // and is applied to the dialog's editor. Component 0 of the dialog's content
                    // pane is expected to be a NotesEditor; anything else throws
                    // ClassCastException, caught below.
                    int pos = Launcher.getMainFrame().getToolbarController().getEditor().getHTMLPane().getCaretPosition();
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().setDocument(s);
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().setDirty(false);
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().getHTMLPane().setCaretPosition(pos);
                }
            }
        } catch (Exception e) {
            // Any failure in either branch is logged with its stack trace and swallowed, so
            // callers such as setText cannot tell whether the display changed.
            LOG.error(StringDecryptor.decryptXorString(""),e);

        }
    }
    /**
     * Same updater call as applyTo and applyLineType, here with each relation's key as the second
     * argument.
     */
    public void addFiles(LineEntry view,
                         Thought[] relations) {
        for (int i = 0; i < relations.length; i++) {
            nodeUpdater.setParent(view.getKey(), relations[i].getKey());
        }
    }
    public String getAllText() {
        return nodeStore.getParentDirectory();
    }

    public Vector getNames() {
        return session.listNames();
    }
    public boolean isCollapsed(Node2 targetId) {
        return nodeStore.isActiveFor(targetId);
    }

    public List getAssetsOf(Node2 targetNodeId) {
        return assetStore.listTasks(targetNodeId);
    }
    public PageResult createEntryAt(String tag,
                                           int entryType1,
                                           int entryType2,
                                           int entryType3,
                                           Date dateTime) {
        return session.createEntryAt(tag, entryType1, entryType2, entryType3, dateTime);
    }

    /**
     * attachTo receives the key first and the int second, the order setState passes them in.
     */
    public void setByIndex(int nodeId, Node2 modelId) {
        nodeUpdater.attachTo(modelId, nodeId);
    }
    public int getIdOf(String name) {
        return nodeStore.countByTag(name);
    }
    public void purgeNode(Node2 nodeId) {
        nodeUpdater.removeCompletely(nodeId);
    }
    public void removeEntry(String nodeName) {
       nodeUpdater.setSummaryText(nodeName);
    }

    public Node2 getCurrentNode() {
        return Launcher.getMainFrame().getCurrentSelection();
    }

    public void resetNode(Node2 targetId) {
        nodeUpdater.openThought(targetId);
    }
    public void applyTo(LineEntry view, Node2 nodeId) {
        nodeUpdater.setParent(view.getKey(), nodeId);
    }
    /**
     * Exceptions from the store reach the caller; getNodeText2 catches them and returns null
     * instead, and does not convert virtual keys.
     */
    public String readContent(Node2 targetId) throws Exception {
        if (targetId != null && isVirtual(targetId))
            targetId = ValueUtil.createNull(getRootId(targetId));
        return nodeStore.readContent(targetId);
    }
    public String getNodeText2(Node2 srcId) {
        if (srcId == null) return null;
        try {
            return nodeStore.readContent(srcId);
        } catch (Exception e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
            return null;
        }
    }

    public boolean setNodeOf2(Node2 target, String path, String newPath) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return transfer.replaceEntry(id, path, newPath);
    }
    public Date getDeadline(Node2 target) {
        return session.getDeadline(target);
    }
    public void setFlagFor(int langId, String userName, boolean enabled) {
        nodeUpdater.notifyChange(langId, userName, enabled);
    }
    /**
     * Runs the callback at once on the caller's thread when the session is already known;
     * otherwise adds it to the provider's init listeners, the same mechanism the constructor uses
     * to build the helpers.
     */
    public void whenReady(InitListener callback) {
        if (session != null) {
            callback.onReady();
        } else {
            context.addInitListener(callback);
        }
    }

    public String getDescriptionOf(Node2 nodeId) {
        return session.getSettingValue(nodeId);
    }
    /**
     * Same store call as getTotal.
     */
    public int getVersionNumber() {
        return nodeStore.countTotal();
    }
    public String getLastKey() {
        return nodeStore.getProjectName();
    }
    /**
     * Null while no open session exists; otherwise the store's root directory.
     */
    public String getCurrentValue() {
        if (!isOpen())
            return null;
        return nodeStore.getRootDirectory();
    }

    public PageResult addTimed(String regex,
                               int entryType,
                               int type,
                               int refId,
                               Date time) {
        return (session.addTimed(regex, entryType, type, refId, time));
    }
    /**
     * lookupNode and getNode return exactly this.
     */
    public Thought findOrCreate(Node2 nodeId, boolean selectLocalOnly, boolean selectArchivesOnly) {
        return nodeStore.loadThought(nodeId, selectLocalOnly, selectArchivesOnly);
    }
    /**
     * Scans the line types the thought already has: if one has key id, setByIndex is called and
     * the method returns, otherwise setParent is called. With keys 3 and 5 present, placeNode(5,
     * n) goes to setByIndex and placeNode(4, n) to setParent.
     */
    public void placeNode(int id, Node2 modelId) {
        Vector<LineEntry> items = nodeStore.loadSubItems(modelId);
        for (LineEntry item : items) {
            if (item.getKey() == id) {
                setByIndex(id, modelId);
                return;
            }
        }
        setParent(id, modelId);
    }
    public Date getTimestampFor(Integer nodeId) {
        return nodeStore.getTimestampFor(nodeId);
    }
    public String getTextById(int nodeId) {
        return nodeStore.getTextFor(nodeId);
    }
    public String getNameFor(int filter) {
        return session.getNameFor(filter);
    }
    /**
     * The second lookup relies on getValueFor having produced the entry; if the user is still not
     * found, reading the key throws NullPointerException.
     */
    public int getKeyFor(String userName) {
        LineEntry view = nodeStore.findUser(userName);
        if (view == null) {
            getValueFor(userName);
            view = nodeStore.findUser(userName);
        }
        return view.getKey();
    }
    /**
     * Same updater call as setDeletedDate.
     */
    public void setDeletedDate2(Node2 targetId, Date date) {
        nodeUpdater.setDeletedDate(targetId, date);
    }
    public void clearSelection() {
        session.clearSelection();
    }
    public void setEnabledAt(int node, boolean archive) {
        nodeUpdater.applyChildPosition(node, archive);
    }
    public int[] getIdsOf(Node2 target) {
        return nodeStore.loadIdsFor(target);
    }
    /**
     * Returns the locator's path strings for the converted key, filtered by the types vector as
     * the locator applies it.
     */
    public String[] getNamesFor(Node2 target, Vector types) {
        Node2 id = target;
        if (ValueUtil.isFalse(target))
            id = ValueUtil.createNull(ValueUtil.intIfFalse(target));
        return fileModel.getPathsOnly(id, types);
    }

    public Enumeration enumerateLinks(Node2 nodeId) throws Exception {
        if (nodeId != null) {
            ThoughtLinkGroups cl = session.getLinkGroups(nodeId,
                    1,
                    false, true, false);
            if (cl != null)
                return cl.thoughts(2);
        }
        return null;
    }
    /**
     * getRelations returns exactly this.
     */
    public Vector<Relation> loadEntries(int nodeTitle,
                                  boolean checkLinks) {
        return nodeStore.getRelations(nodeTitle, checkLinks);
    }

    // Notified once the project session has become available
    /** True for a key that stands for one of the fixed values rather than a thought of the brain. */
    public static boolean isSpecial(Node2 nodeId) {
        return ValueUtil.isNull(nodeId) || ValueUtil.isTrue(nodeId) || ValueUtil.isFalse(nodeId);
    }

    /**
     * True for any key that isSpecial or isReserved accepts; isNodeBased is close to its negation,
     * but excludes only null and special keys, not reserved ones.
     */
    public static boolean isExcluded(Node2 nodeId) {
        return isSpecial(nodeId) || isReserved(nodeId);
    }

    public static Node2 lookup(int id) {
        return getNodeById(id);
    }

    public static Node2 getNodeByKey(String key) {
        return parseNode(key);
    }

    public static DocumentFacade of(DbProvider provider) {
        return new DocumentFacade(provider);
    }

    public boolean isNodeBased(Node2 nodeId) {
        return nodeId != null && !isSpecial(nodeId);
    }

    public boolean isExportable(Node2 nodeId) {
        return nodeStore.hasNode(nodeId);
    }

    public void setLabel(Node2 nodeId, String name) {
        nodeUpdater.setSummary(nodeId, name);
    }

    public void setPublished(Integer nodeId, Boolean published) {
        nodeUpdater.setRecordFlag(nodeId, published);
    }

    public void updateNodeText(int nodeId, String name, boolean userSource) {
        nodeUpdater.renameItemById(nodeId, name, userSource);
    }

    /**
     * Reads the store's note, not its content as readContent does.
     */
    public String getNodeText(Node2 nodeId) {
        return nodeStore.getNote(nodeId);
    }

    /**
     * Passes the key without the virtual-key conversion that getFileLabel applies before the same
     * locator call.
     */
    public String getFolderPath(Node2 nodeId) {
        return fileModel.getStoragePath(nodeId);
    }

    public File[] getAttachmentFiles(Node2 nodeId) {
        return fileModel.getLocalFiles(nodeId);
    }

    public int[] getAttachmentIds(Node2 nodeId) {
        return fileModel.getRecordIds(nodeId);
    }

    public int[] getOrderedIds(Node2 nodeId) {
        return nodeStore.loadIdsFor(nodeId);
    }

    /**
     * Builds the full descendant vector only to count it.
     */
    public int getDescendantCount(Node2 nodeId) {
        return nodeStore.collectDescendants(nodeId).size();
    }

    public int compareNodes(Node2 first, Node2 second) {
        return nodeStore.countRelations(first, second);
    }

    /**
     * The store's root id, while getSelected asks the session for its root.
     */
    public Node2 getHomeId() {
        return nodeStore.getRootId();
    }

    /**
     * Asks for recent refs with 1 and false and takes the first; a null or empty vector gives
     * null.
     */
    public Node2 getRecentId() {
        Vector<Node2> recent = nodeStore.findRecentRefs(1, false);
        return recent == null || recent.isEmpty() ? null : recent.get(0);
    }

    public String getExportName() {
        return nodeStore.getProjectName();
    }

    /**
     * The flag is forwarded as scanRows' second argument; the remaining arguments match
     * removeItem.
     */
    public void forEachNode(ResultHandler handler, boolean forBackup) {
        nodeStore.scanRows(handler, forBackup, null, null, false);
    }

    public void forget(Node2 nodeId) {
        nodeUpdater.unlinkItem(nodeId);
    }

    /**
     * True removes the node completely, the same as purgeNode; false moves it to the trash.
     */
    public void delete(Node2 nodeId, boolean everywhere) {
        if (everywhere) {
            nodeUpdater.removeCompletely(nodeId);
        } else {
            nodeUpdater.moveToTrash(nodeId);
        }
    }

    public void arrange(Node2 nodeId, int position) {
        nodeUpdater.reorderTo(nodeId, position);
    }

    /**
     * The destination is a file of the same name inside the node's storage folder from the
     * locator; copyOnly and localOnly are not passed on.
     */
    public boolean importFile(Node2 nodeId, File file, boolean copyOnly, boolean localOnly) {
        return transfer.importFile(nodeId, file, new File(fileModel.getStoragePath(nodeId), file.getName()));
    }

    public int addRecord(RecordInfo record) {
        return saveRecord(record);
    }

    public Thought lookupNode(Node2 nodeId, boolean selectLocalOnly, boolean selectArchivesOnly) {
        return findOrCreate(nodeId, selectLocalOnly, selectArchivesOnly);
    }

    public Vector<Relation> getRelations(int nodeId, boolean checkLinks) {
        return loadEntries(nodeId, checkLinks);
    }

    public void setTimestamp(Node2 nodeId, Date date) {
        nodeUpdater.setModifiedDate(nodeId, date);
    }

    /** Whether the file is one the brain knows. */
    public boolean isKnown(String path) {
        // A null path gives false without touching the store; otherwise it is the same check
        // loadFile makes with false.
        return path != null && nodeStore.checkFile(new File(path), false);
    }

    public String getFileLabelAt(int fileId) {
        return fileModel.getFileName(fileId);
    }

    /**
     * Null while no session exists; getCurrentPath returns the same value.
     */
    public String getPath() {
        return session == null ? null : session.getDbPath();
    }

    /**
     * Constructs directly, without getInstance's null check.
     */
    public static DocumentFacade fromWindow(DbProvider provider) {
        return new DocumentFacade(provider);
    }

    public Thought getNode(Node2 nodeId, boolean selectLocalOnly, boolean selectArchivesOnly) {
        return findOrCreate(nodeId, selectLocalOnly, selectArchivesOnly);
    }

    public File getDocumentFile(int fileId) {
        return fileModel.getFileById(fileId);
    }

    public void setIndex(Node2 nodeId, int position) {
        nodeUpdater.reorderTo(nodeId, position);
    }

    public void setFullEntry(Integer nodeId, String name, Integer typeId, Boolean flag) {
        nodeUpdater.updateRecord(nodeId, name, typeId, flag);
    }

    public void flushPending() {
        nodeUpdater.flush();
    }

    public String getCurrentPath() {
        return getPath();
    }

    /** Loads the open brain's settings into the window's settings document. */
    public void setSessionManager(SettingsXml doc) {
        if (doc != null) {
            commitDocument(doc);
        }
    }

    /** Every line type (view entry) of the brain. */
    public Vector getLineTypes() {
        return nodeStore.loadViewEntries();
    }

    /** The line types a thought has been given. */
    public Vector getLineTypesOf(Node2 nodeId) {
        return nodeStore.loadSubItems(nodeId);
    }

    /** Gives the thought the line type with that key (as placeNode does for one it lacks). */
    public void addLineType(int key, Node2 nodeId) {
        setParent(key, nodeId);
    }

    /** Takes the line type with that key from the thought (as placeNode does for one it has). */
    public void removeLineType(int key, Node2 nodeId) {
        setByIndex(key, nodeId);
    }

    /**
     * Applies applyTo to each node in array order, so every node gets the view's key through
     * setParent.
     */
    public void applyLineType(LineEntry view, Node2[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            applyTo(view, nodes[i]);
        }
    }

    /**
     * Links the view's key to each node key directly, while addItemsTo2 takes the keys from
     * thoughts.
     */
    public void applyLinkLineType(LineEntry view, Node2[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            nodeUpdater.linkRecord(view.getKey(), nodes[i]);
        }
    }

    public void addItemsTo(LineEntry view, Thought[] relations) {
        addItemsTo2(view, relations);
    }

    /** The stored versions (backup copies) of a thought's file. */
    public File[] getVersions(Node2 targetId) {
        return getBackupFiles(targetId);
    }

    /**
     * Callback the provider invokes once the initial state exists; the constructor registers one
     * to build the helpers, and whenReady registers the caller's.
     */
    public interface InitListener {
        void onReady();
    }

    /** The stored details of the node (as getDetails), under the name the editors use. */
    public BackupRecord getMetadata(Node2 nodeId) {
        return getDetails(nodeId);
    }

    /** The key of the view of that name, or -1. */
    public int getViewIndex(String name) {
        LineEntry view = findView(name);
        return view == null ? -1 : view.getKey();
    }

    /** Sets the link's color value (setChecked clears it to 0). */
    public void setRange(int linkId, int color, boolean archive) {
        nodeUpdater.moveToFolder(linkId, color, archive);
    }

    // Link types (the tags of links), categories and forgotten thoughts, for the commands of the
    // link and category menus (ContextMenus lists both through PersonalFacade).

    /** The facade over the same brain that the link and category menus read; null while no brain is open in the window. */
    private com.evnorex.personal.brainfile.PersonalFacade menuFacade() {
        // A context that is not a SyncTarget, or one whose session is still null, gives null,
        // which every caller below turns into an empty or no-op result.
        if (!(context instanceof com.evnorex.common.text.SyncTarget)
                || ((com.evnorex.common.text.SyncTarget) context).getSession() == null)
            return null;
        return com.evnorex.personal.brainfile.PersonalFacade.of((com.evnorex.common.text.SyncTarget) context);
    }

    /** The ids of the link types, in the order the link menu lists them (after its two fixed entries). */
    public int[] getTagIds() {
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        return facade == null ? new int[0] : facade.getSelection();
    }

    /** The link with its link type: the link's id, and the type's name and colour (null where the link has no type). */
    public com.evnorex.personal.core.data.TagEntry getEntry(com.evnorex.model.Link2 link) {
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        if (facade == null || link == null)
            return null;
        // A typeId of 0 or less means the link has no type, and a type record that cannot be found
        // also leaves name and colour null. A stored colour of 0 counts as no colour; any other
        // int is read as packed RGB by java.awt.Color, so 0xFF8000 becomes opaque orange. The last
        // two TagEntry arguments are always null here.
        com.evnorex.common.model.sync.LinkRecord info = facade.getLinkInfo(link);
        String name = null;
        java.awt.Color color = null;
        if (info.typeId > 0) {
            com.evnorex.personal.brainfile.FileRecord type = facade.getRecord(info.typeId);
            if (type != null) {
                name = type.folder;
                color = type.color != 0 ? new java.awt.Color(type.color) : null;
            }
        }
        return new com.evnorex.personal.core.data.TagEntry(info.id, name, color, null, null);
    }

    /** Gives the link with the id (and its mirror link) the link type with the id. */
    public void assignTag(int linkId, int tagId, boolean confirmed) {
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        // Negative ids are dropped, which makes the -1 from createTag a no-op; 0 passes, and is
        // the value clearTag sends to take a type away.
        if (facade == null || tagId < 0)
            return;
        facade.assignRecord(linkId, tagId, confirmed);
    }

    /** Takes the link type off the link with the id (and its mirror link). */
    public void clearTag(int linkId, boolean confirmed) {
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        if (facade != null)
            facade.assignRecord(linkId, 0, confirmed);
    }

    /**
     * A new link type with the name, colours and font. The store of this version keeps only the link
     * types it was given and has no way to add one, so no type is made: -1 (which assignTag ignores).
     */
    public int createTag(String name, java.awt.Color color, java.awt.Color textColor, java.awt.Font font) {
        LOG.warn("no link type made for " + name + ": the store cannot add link types");
        return -1;
    }

    /** The categories (type thoughts) in the order the category menu lists them. */
    public ArrayList getCategories() {
        // Holds the ids of the items getNodes returns, in that order; getPending builds the labels
        // from the same call, so index i of both lists names the same category as long as getNodes
        // returns the same list both times. A missing facade or a null list gives an empty list.
        ArrayList categories = new ArrayList();
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        if (facade != null) {
            ArrayList<com.evnorex.model.Item> items = facade.getNodes();
            for (int i = 0; items != null && i < items.size(); i++) {
                categories.add(items.get(i).getId());
            }
        }
        return categories;
    }

    /** The names of the categories, in the order of getCategories (the own categories a search filter can pick). */
    public Vector getPending() {
        Vector names = new Vector();
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        if (facade != null) {
            ArrayList<com.evnorex.model.Item> items = facade.getNodes();
            for (int i = 0; items != null && i < items.size(); i++) {
                names.add(items.get(i).getLabel());
            }
        }
        return names;
    }

    /** Gives the thought the category; null takes its category away. */
    public void setCategory(Node2 nodeId, Node2 category) {
        // A null thought is skipped, while a null category is passed on to the facade.
        com.evnorex.personal.brainfile.PersonalFacade facade = menuFacade();
        if (facade != null && nodeId != null)
            facade.setCategory(nodeId, category);
    }

    /** Gives each of the thoughts the category; null takes their category away. */
    public void setCategoryAll(Node2[] nodeIds, Node2 category) {
        for (int i = 0; nodeIds != null && i < nodeIds.length; i++) {
            setCategory(nodeIds[i], category);
        }
    }

    /** Brings a forgotten thought back (kind 0, a thought shown as any other; see ItemStore.isForgotten). */
    public void restore(Node2 nodeId) {
        // Thoughts that are not forgotten keep their kind; a forgotten one gets kind 0 through the
        // store directly, the same setKind call that setNodeKind makes.
        if (nodeStore.isForgotten(nodeId))
            nodeStore.setKind(nodeId, 0);
    }

    /**
     * The key that shares the brain with the id on the server. This version keeps no share key (sharing
     * needs the server account), so there is none: null.
     */
    public String getShareKey(String brainId) {
        return null;
    }
}
