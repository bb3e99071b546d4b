/*
 * Routes the program's operations on one open brain to a set of stores and to the target's
 * session. The constructor takes a SyncTarget and keeps its session as engine. When the session is
 * not there yet, it registers an InitListener that fills engine and the stores later. initStores
 * builds every store over the session's DatabaseManager. ModelStore serves reads, NodeModel makes
 * changes through that same ModelStore, FileIndex and FileSyncManager handle a thought's files,
 * and EventRepository2 and Entry handle events. Most methods pass straight through to one of
 * these; many file methods first turn a string key into a number key.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.cache3.QueryOptions;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileInfo;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ModificationRepository;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.model.sync.LinkRecord;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.task.NamedRecordTask;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.fileimport.StatusEventHandler;
import com.evnorex.personal.notes.NotesEditor;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.sync.NameComparator;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Holds no state of its own beyond the session, the stores built from it, the import's current
 * node and the notification switch, so several instances over one target share data only through
 * the stores they each build.
 */
public final class PersonalFacade {
    /**
     * Null until the target reports a session: set in the constructor or in the InitListener
     * callback. isReady, isOpen and addInitListener decide by this field alone, and every method
     * that calls engine needs it set.
     */
    ProjectSession engine = null;
    /**
     * The target given to the constructor. addInitListener uses it to queue listeners while engine
     * is still null.
     */
    SyncTarget host;
    /**
     * Write side: built over the same ModelStore that model holds, so its changes land in the
     * store this facade reads from.
     */
    private NodeModel editor;
    /**
     * Event store taken from EventRepository2.getInstance for the database; getSettingsStore hands
     * it out, and the event push, find and remove methods go to it.
     */
    private EventRepository2 userStore;
    private Entry calendarStore;
    /**
     * Read side of the database, used by most lookup, count and title methods; null until the
     * stores are set up.
     */
    private ModelStore model;
    private FileIndex fileIndex;
    private PageCache pageLinks;
    /**
     * Public int constants; many names share one value, for example KIND_ONE, KIND_ONE_B,
     * KIND_ONE_C, KIND_ONE_D and KIND_ONE_E are all 1, so a value compared against them cannot
     * tell which name was meant.
     */
    public final static int KIND_ONE = 1, KIND_ONE_B = 1, KIND_ONE_C = 1, KIND_ZERO = 0, KIND_ZERO_B = 0, KIND_TWO = 2, KIND_THREE = 3, KIND_THREE_B = 3, KIND_FOUR = 4, KIND_ONE_D = 1,
            KIND_ONE_E = 1,
            KIND_ZERO_C = 0,
            KIND_ZERO_D = 0,
            KIND_ZERO_E = 0,
            VALUE_TWO = 2, KIND_TWO_B = 2, KIND_TWO_C = 2, KIND_SIX = 6,
            VALUE_FIVE = 5;
    /**
     * The root key: isRootNode compares against it, nodeOrRoot returns it for ids of 0 or below,
     * and isSystemNode and isProtected reduce to that test.
     */
    public static final Node2 rootNode = ValueHelper.NUMBER_TYPE;
    private FileSyncManager fileStore;
    private ModificationRepository titles;
    static final Logger logger = LoggerFactory.getLogger(PersonalFacade.class);

    /**
     * Sets up every store or clears every one, so the fields are either all set or all null. The
     * NodeModel and the FileSyncManager take the new ModelStore as their argument, so model must
     * be built before them.
     */
    private void initStores(DatabaseManager file) {
        // A null storage leaves every store null; callers should check isReady or isOpen first,
        // because nearly every delegating method dereferences one of these fields.
        if (file == null) {
            model = null;
            editor = null;
            fileIndex = null;
            fileStore = null;
            pageLinks = null;
            userStore = null;
            calendarStore = null;
            titles = null;
        } else {
            model = new ModelStore(file);
            editor = new NodeModel(model);
            fileIndex = new FileIndex(file);
            fileStore = new FileSyncManager(model);
            pageLinks = new PageCache(file);
            userStore = EventRepository2.getInstance(file);
            calendarStore = Entry.getInstance(file);
            titles = new ModificationRepository(file, false);
        }
    }

    /**
     * The target may not have a session yet; in that case the stores are set up
     * once the target reports it.
     *
     * @param target
     */
    public PersonalFacade(final SyncTarget target) {
        // The target is kept first, so addInitListener can register with it even when no session
        // exists yet.
        host = target;
        // A non-null session means the stores can be built at once, in the else branch below.
        engine = host.getSession();
        if (engine == null) {
            target.addListener(new InitListener() {
                @Override
                public void onInitialized() {
                    // engine is set before the stores are built, so a call that reaches isReady
                    // during initStores already sees true; the session is fetched again from the
                    // target here rather than held from construction.
                    engine = target.getSession();
                    // getSession is called a second time on this line, which assumes the session
                    // is still the one the target just reported.
                    initStores(target.getSession().getStorage());
                }
            });
        } else {
            initStores(target.getSession().getStorage());
        }
    }

    public EventRepository2 getSettingsStore() {
        return userStore;
    }

    /** @return the target (window or open brain) this facade works for */
    public SyncTarget getEditorHost() {
        return host;
    }

    public TabEntry findTab(String text) {
        return model.getTab(text);
    }

    /**
     * A listener added after initialisation is called at once, on the caller's thread. Otherwise
     * the target keeps it, and the constructor's own listener is registered with the same target.
     */
    public void addInitListener(InitListener listener)
    {
        if (engine != null) {
            listener.onInitialized();
        }
        else {
            host.addListener(listener);
        }
    }

    public boolean containsTab(final TabEntry category) {
        return model.getViewByName(category.getName()) != null;
    }

    public static Node2 integerKey(int page) {
        return ValueHelper.createIntegerValue(page);
    }

    /**
     * Links each item's id to the tab's id one at a time, in array order; an empty array makes no
     * change.
     */
    public void link(TabEntry category, Item[] objects) {
        for (int i = 0; i < objects.length; i++) {
            editor.linkToNode(category.getId(), objects[i].getId());
        }
    }

    public String getTitleById(int record) {
        return model.getTitle(record);
    }

    /** The title of the thought that bears the given name (a keyword of listNames), else the name itself. */
    public String getTitleFor(String name) {
        // lookup with a null category; only a positive id counts as found. Example: a name that
        // resolves to 12 gives getTitleById(12). If that title is null, or the lookup gives 0 or
        // less, the name itself is returned.
        int id = lookup(name, null);
        String title = id > 0 ? getTitleById(id) : null;
        return title != null ? title : name;
    }

    public String formatList(Vector list, String parent) {
        return engine.formatList(list, parent);
    }

    public ArrayList<Item> listAllItems() {
        return model.loadAllEntries();
    }

    /**
     * Finds the database that holds the item and opens a new facade over the session for that
     * database's path; returns null when find gives no database.
     */
    public static PersonalFacade of(Item object) {
        DatabaseManager file = DatabaseManager.find(object);
        return file == null ? null : new PersonalFacade(ProjectSession.forPath(file.getPath()));
    }

    public Vector getRecords() {
        return engine.getRecords();
    }

    public String getInfo() {
        return model.getLabel();
    }

    public void addTag(Integer entryId, String tagItemId) {
        editor.addTag(entryId, tagItemId);
    }

    public Node2 getCurrentPage() {
        return Launcher.getMainWindow().getActiveNode();
    }

    public int countItems() {
        return model.countItems();
    }

    public void reindex(Node2 node) {
        editor.reindex(node);
    }

    public Date getDate(Integer pageKey) {
        return model.getDate(pageKey);
    }

    public String getSessionName() {
        return engine.getSessionName();
    }

    public ScheduleEntry findUser(String id) {
        return userStore.findEventById(id);
    }

    public boolean exists(final Node2 page) {
        return (model.exists(page));
    }

    /**
     * The due date is written before the frame's change counter is raised, so anything that reacts
     * to the counter sees the new date.
     */
    public void setDateOrNull(Node2 page, Date date) {
        editor.setDueDate(page, date);
        // The main window is fetched, and then the counter of MainFrame.current is raised by one.
        Launcher.getMainWindow();
        MainFrame.current.changeCount++;

        // Clearing the date (null) also marks the page read; a non-null date leaves the read state
        // as it is.
        if (date == null) {
            editor.markRead(page);
        }
    }

    public File getFileById(int version) {
        return fileIndex.getFileById(version);
    }

    public FileRecord getFileRecord(Link2 link) {
        return model.loadDetails(ValueHelper.idOf(ValueHelper.nodeOfLink(link)));
    }

    public Vector listLinks(Node2 page) {
        return model.listLinks(page, false);
    }

    public Vector listLinks(Node2 page, boolean all) {
        return model.listLinks(page, all);
    }

    /** The links of the thought with the given id (as listLinksById). */
    public Vector listLinks(int id, boolean flag) {
        return listLinksById(id, flag);
    }

    public ArrayList<String> listNames() {
        return model.listNames();
    }

    public String joinStrings(Vector<String> linkList, String separator) {
        return engine.joinStrings(linkList, separator);
    }

    public int compare(Node2 prevPage, Node2 nextPage) {
        return model.indexOf2(prevPage, nextPage);
    }

    public int getTotal() {
        return model.getCount();
    }

    public int[] getIds(int version) {
        return model.loadIds(version);
    }

    public Date getNodeDate(Node2 n) {
        return model.getDateFor(n);
    }

    public int[] getColorPalette() {
        return engine.getColorPalette();
    }

    public SearchResults search(String text, int maxResults, int offset, int mode, Date since) {
        return engine.search(text, maxResults, offset, mode, since);
    }

    public String getStoreSummary() {
        return model.buildStatsReport();
    }

    public TabEntry getTab(String title) {
        return model.getTab(title);
    }

    public boolean isPrivate(Node2 page) {
        return model.hasContent(page);
    }

    public static int stringKeyId(Node2 pageKey) {
        return ValueHelper.toStringTypeInt(pageKey);
    }

    public SearchResults search(String text, String field, int maxResults, int offset, int mode, Date since) {
        return engine.search(text, field, maxResults, offset, mode, since);
    }

    public TabEntry findTabByTitle(String title) {
        return model.loadProfile(title);
    }

    public boolean containsName(String recId) {
        return model.existsByName(recId);
    }

    public String[] listVisiblePaths(Node2 nodeKey, Vector typeList) {
        // The file methods share this step: a string key is replaced by a number key built from
        // stringKeyId. Any other key, including a number key, is passed on unchanged. The
        // FileIndex and FileSyncManager calls then always see a key of the number kind when the
        // input was a string key.
        Node2 n = isStringKey(nodeKey) == true ? ValueHelper.createNumber(stringKeyId(nodeKey)) : nodeKey;
        return fileIndex.listVisiblePaths(n, typeList);
    }

    public int getDefaultId() {
        return model.getOwnerId();
    }

    public Node2 getActiveNode() {
        return engine.getActiveNode();
    }

    public int getLinkCount() {
        return model.countItems2();
    }

    /**
     * The vector returned by loadChildren is sorted in place by NameComparator and that same
     * vector is returned, not a copy.
     */
    public Vector<TabEntry> getSortedTabs(Node2 pageKey) {
        Vector<TabEntry> list = model.loadChildren(pageKey);
        Collections.sort(list, NameComparator.getInstance());
        return list;
    }

    /**
     * A null parent is passed on as a null parent id, and linkNodes decides what that means.
     */
    public void linkTo(Item child, Item parent) {
        editor.linkNodes(child.getId(), parent != null ? parent.getId() : null);
    }

    public void link(Integer child, Integer parent) {
        editor.linkByIds(child, parent, true);
    }

    public File[] listDirectFiles(final Node2 node) {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return (fileIndex.listDirectFiles(n));
    }

    public boolean load(final File from, final boolean locked) {
        return model.registerFile(from, locked);
    }

    public File[] listMissingFiles(final Node2 node) {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return fileIndex.listMissingFiles(n);
    }

    public void moveLinks(int fromParent, int toParent, boolean confirmed) {
        editor.mergeNodes(fromParent, toParent, confirmed);
    }

    /**
     * Unlike the other file queries, the key goes to getEntries without the string-key conversion;
     * true as the second argument, and any non-empty result counts.
     */
    public boolean hasFileEntries(Node2 n)
    {
        if (fileIndex.getEntries(n, true).size() > 0) {
            return true;
        }
        return false;
    }

    public File[] listFiles2(final Node2 node)
    {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return fileIndex.listFilesOf(n);
    }

    public int[] getDirectoryIds(final Node2 node)
    {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return fileIndex.getDirectoryIds(n);
    }

    public boolean hasMissing(final Node2 thought)
    {
        Node2 n = isStringKey(thought) == true ? ValueHelper.createNumber(stringKeyId(thought)) : thought;

        return fileIndex.hasMissing(n);
    }

    public boolean hasAny(final Node2 node)
    {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;
        return fileIndex.hasAny(n);
    }

    public String getLabel(int index)
    {
        return fileIndex.getLabelById(index);
    }

    public String fetchText(String key)
    {
        return editor.fetchText(key);
    }

    public boolean addFolderRecord(final Node2 title, final File source, final File dest)
    {
        Node2 n = isStringKey(title) == true ? ValueHelper.createNumber(stringKeyId(title)) : title;

        return fileStore.addFolderFiles(n, source, dest, false);
    }

    public boolean renameFile(final Node2 fileValue, final File source, final File dest)
    {
        return fileStore.renameFile(fileValue, source, dest);
    }

    public boolean moveFolder(Node2 fileValue, final File sourceFile, final File destFile)
    {
        Node2 n = isStringKey(fileValue) == true ? ValueHelper.createNumber(stringKeyId(fileValue)) : fileValue;

        return fileStore.moveFolder(n, sourceFile, destFile);
    }

    public boolean hasChildren(final Node2 title, final boolean recursive) {
        return model.hasParentLink(title, recursive);
    }

    public String getAttribute(int attributeKey) {
        return model.getStringValue(attributeKey);
    }

    public boolean setFileTitle(Node2 fileValue, final String name, final String time) {
        Node2 n = isStringKey(fileValue) == true ? ValueHelper.createNumber(stringKeyId(fileValue)) : fileValue;

        return fileStore.setTitle(n, name, time);
    }

    /**
     * The versions come out in the order listChildren gives the FileInfo entries. Example: three
     * entries with versions 4, 7 and 2 give {4, 7, 2}; no entries give an empty array.
     */
    public int[] listChildVersions(Node2 fileValue) {
        Node2 n = isStringKey(fileValue) == true ? ValueHelper.createNumber(stringKeyId(fileValue)) : fileValue;
        List<FileInfo> files = fileIndex.listChildren(n);
        int[] tmp = new int[files.size()];

        for (int i = 0; i < tmp.length; i++) {
            FileInfo f = files.get(i);
            tmp[i] = f.getVersion();
        }

        return tmp;
    }

    /**
     * Three cases choose the key passed to getIds, and each is handled in turn below.
     */
    public int[] getFileIds(Node2 fileValue) {
        Node2 n;

        // A string key becomes the number key of its stringKeyId.
        if (isStringKey(fileValue) == true) {
            n = ValueHelper.createNumber(stringKeyId(fileValue));
        } else if (ValueHelper.isIntegerType(fileValue)) {
            int id = ValueHelper.toInt(fileValue);
            n = ValueHelper.createNumber(id);
        } else {
            n = fileValue;
        }

        return fileIndex.getIds(n);
    }

    public void addChangeListener(final ProjectChangeListener progressListener)
    {
        engine.addChangeListener(progressListener);
    }

    public void updateRecord(Node2 parentNode, int nodeType) {
        Node2 n = isStringKey(parentNode) == true ? ValueHelper.createNumber(stringKeyId(parentNode)) : parentNode;
        fileStore.updateRecord(n, nodeType);
    }

    public static Node2 parseKey(String text) {
        return ModelStore.parseKey(text);
    }

    public File[] listExistingFiles(Node2 fileValue) {
        Node2 n = isStringKey(fileValue) == true ? ValueHelper.createNumber(stringKeyId(fileValue)) : fileValue;
        return fileIndex.listExistingFiles(n);
    }

    public void flush() {
        engine.flush();
    }

    public List<PageRecord> findRelations(String searchString)
    {
        return engine.findRelations(searchString);
    }

    public int getGeneration() {
        return model.countCurrent();
    }

    public Node2 findNode(String name) {
        return model.findNode(name);
    }

    public SearchResults searchTitles(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchTitles(text, maxResults, offset, mode, since);
    }

    public int getSessionId() {
        return engine.getSessionId();
    }

    public void copyTo(ProgressTracker run, Connection connection, String destinationName, boolean importContentOnly) {
        engine.copyTo(run, connection, destinationName, importContentOnly);
    }

    public Vector<Item> listItems(final Node2 pageKey, boolean recursive) {
        return model.getEntries(pageKey, recursive);
    }

    /** The items under the node for a list export; the whole tree below it when the options expand the hierarchy. */
    public Vector fetchItems(Node2 parent, com.evnorex.personal.backup.RenderOptions options) {
        // A null options object counts as not expanded, so only the node's direct items are
        // listed.
        return listItems(parent, options != null && options.expanded);
    }

    public Item addAttribute(final Node2 pageKey, final String attributeName, final byte nodeType, boolean add) {
        return engine.addAttribute(pageKey, attributeName, nodeType, add);
    }

    /** Makes a new node of the given kind under the parent; returns its item, loaded in full when asked. */
    public Item createItem(Node2 parent, String name, byte kind, boolean detailed) {
        // A null node from the editor gives a null item; otherwise the new node is loaded through
        // getItem, with tab links not skipped (false).
        Node2 node = editor.createNode(parent, name, kind);
        return node == null ? null : getItem(node, detailed, false);
    }

    public Item createChild(Node2 parent, String name, byte kind, boolean detailed) {
        return createItem(parent, name, kind, detailed);
    }

    public Link2 connect(Node2 linkId, Node2 toNode, byte linkType) {
        return editor.connect(linkId, toNode, linkType);
    }

    public Link2 createLink(Node2 from, Node2 to, byte linkType) {
        return connect(from, to, linkType);
    }

    public Vector listDates() {
        return (model.listEntries());
    }

    public ScheduleEntry findEvent(final Node2 eventID)
    {
        return userStore.findEvent(eventID);
    }

    public boolean pushEvent(final ScheduleEntry rec, final boolean replaceAll)
    {
        return userStore.pushEvent(rec, replaceAll);
    }

    public boolean pushEvents(final ScheduleEntry[] list, final boolean replaceAll)
    {
        return userStore.pushEventArray(list, replaceAll);
    }

    /** Removes the events (as the event store does: asks first where one of them repeats, unless skipConfirm); true once done. */
    public boolean removeEntries(final ScheduleEntry[] list, final boolean skipConfirm)
    {
        // The array is copied into a new ArrayList before the store sees it, so the caller's array
        // is not what the store holds. The method returns true whatever the removal does.
        userStore.removeEvents(new ArrayList<ScheduleEntry>(java.util.Arrays.asList(list)), skipConfirm);
        return true;
    }

    public Vector getCalendarIds(Node2 pageId) {
        return userStore.getCalendarIds(pageId);
    }

    public List loadEvents(Node2 pageId) {
        return userStore.loadEventsFor(pageId);
    }

    public SearchResults searchNotes(final String text, final int maxResults, final int offset, final int mode, final Date since)
    {
        return (engine.searchNotes(text, maxResults, offset, mode, since));
    }

    public boolean importFile(final Node2 parentTitle, final File importFile, final boolean maintainReference, final boolean move)
    {
        Node2 title = isStringKey(parentTitle) == true ? ValueHelper.createNumber(stringKeyId(parentTitle)) : parentTitle;

        return (fileStore.addFileToThought(title, importFile, null, maintainReference, move));
    }

    public void insertFile(final Node2 parentRecord, final String destFile, final String type, final boolean append)
    {
        Node2 record = isStringKey(parentRecord) == true ? ValueHelper.createNumber(stringKeyId(parentRecord)) : parentRecord;

        fileStore.insertFile(record, destFile, null, type, append);
    }

    public int countPending(ProgressWorker runnable)
    {
        return fileStore.countThoughts(runnable);
    }

    public String formatColumns(int pageKey, Vector col, int i, String sort)
    {
        return (engine.formatColumns(pageKey, col, i, sort));
    }

    public String listBetween(int pageKey, Date start, Date end, String maxResults)
    {
        return (engine.listBetween(pageKey, start, end, maxResults));
    }

    public Date getLastDate(Integer record) {
        return (model.getTimestampById(record));
    }

    public void purge(Integer rid) {
        editor.clearEntries(rid);
    }

    public void setUpdated(Node2 thought, Date eventDate) {
        editor.setUpdated(thought, eventDate);
    }

    public int lookup(String name, String category) {
        return engine.lookup(name, category);
    }

    public SearchResults getLastResults() {
        return engine.getLastResults();
    }

    public void commit() {
        editor.commit();
    }

    public void touch() {
        editor.flushPending();
    }

    public Date getLastModified() {
        return (model.getOwnerDate());
    }

    /**
     * A null key returns null before the session is asked.
     */
    public Enumeration listFileEntries(Node2 fileValue) throws Exception {
        if (fileValue == null) {
            return null;
        }

        // The three Enumeration methods ask getEdges at depth 1 with exactly one of the three
        // booleans set: here the first, for file entries. They then read the table's entries under
        // the matching index: 1 here, 2 for directories, 3 for archives.
        EdgeTable files = engine.getEdges(fileValue, 1, true, false, false);

        // A null edge table gives null, not an empty enumeration, so callers must test for null.
        return ((files == null) ? null : files.entries(1));
    }

    public String getNodePath(Node2 pageKey) {
        return engine.getNodePath(pageKey);
    }

    public String pathOf(Node2 pageKey) {
        return getNodePath(pageKey);
    }

    /** The folder that holds the node's attachments. */
    public String getAttachmentDir(Node2 pageKey) {
        return getNodePath(pageKey);
    }

    public String getPath(Node2 pageKey) {
        return getNodePath(pageKey);
    }

    public Enumeration listDirectoryEntries(final Node2 pageKey) throws Exception {
        if (pageKey == null) {
            return null;
        }

        // Only the second flag is set, and the entries are read with index 2.
        EdgeTable directories = engine.getEdges(pageKey, 1, false, true, false);

        return ((directories == null) ? null : directories.entries(2));
    }

    public Enumeration openStream(final Node2 pageKey) throws Exception {
        if (pageKey == null) {
            return null;
        }

        // Only the third flag is set, and the entries are read with index 3.
        EdgeTable archives = engine.getEdges(pageKey, 1, false, false, true);

        return ((archives == null) ? null : archives.entries(3));
    }

    public Vector listRelated(Node2 category) {
        return model.getItemsFor(category, null, true);
    }

    public Vector findByPrefix(String namePrefix, boolean caseSensitive) {
        return model.findByPath(namePrefix, caseSensitive);
    }

    public ArrayList<Item> listByName(String title) {
        return model.filterByName(title);
    }

    public Node2[] findNodes(String text)
    {
        return (engine.findNodes(text));
    }

    public String formatLabel(String category, int id) {
        return engine.formatLabel(category, id);
    }

    public void deleteSubnode(int pageKey)
    {
        editor.removeNodeById(pageKey);
    }

    /** Deletes the thought of the key; the list panels pass false as the flag, which the store does not use. */
    public void deleteNode(Node2 key, boolean flag) {
        editor.deleteNode(key);
    }

    public String getNodeText(Node2 fileValue) throws Exception {
        if (fileValue != null && isStringKey(fileValue)) {
            fileValue = ValueHelper.createNumber(stringKeyId(fileValue));
        }

        return model.loadNoteText(fileValue);
    }

    public int countChildren(Node2 fileValue) {
        if (fileValue != null && isStringKey(fileValue)) {
            fileValue = ValueHelper.createNumber(stringKeyId(fileValue));
        }

        return model.countChildren(fileValue);
    }

    public String getExternalId(Node2 fileValue) {
        return engine.getExternalId(fileValue);
    }

    public void ignoreNode(Node2 fileValue) {
        editor.ignoreNode(fileValue);
    }

    public String getTimeline(Node2 pageKey) {
        return engine.getTimeline(pageKey);
    }

    public int countLinks(Node2 page, boolean excludeSelf) {
        return model.countFor(page, excludeSelf);
    }

    public Node2 getNode(ScheduleEntry entry) {
        return entry.getKey();
    }

    public Vector findByName(String path)
    {
        return engine.findByName(path);
    }

    /** Whether the file is in the brain already (the drop then offers to open it instead); as hasPath. */
    public boolean canImport(java.io.File file, boolean deep)
    {
        // A null file is never treated as known; otherwise the absolute path decides.
        return file != null && hasPath(file.getAbsolutePath());
    }

    /** Whether a thought of the brain already links to the path (findByName finds one). */
    public boolean hasPath(String path)
    {
        // A null result and an empty one both count as no match.
        Vector found = findByName(path);
        return found != null && !found.isEmpty();
    }

    public Node2 lookupNode(String name, boolean create)
    {
        return model.findNode(name, create);
    }

    public String getSessionTitle() {
        return engine.getSessionTitle();
    }

    public Date getAccessDate(Node2 node) {
        return model.getAccessDate(node);
    }

    public int countSince(Node2 n, Date date) {
        return model.countSince(n, date);
    }

    public boolean isRoot(final Node2 pageKey) {
        return model.isRoot(pageKey);

    }

    public boolean isPinned(final Node2 pageKey) {
        return model.isFavorite(pageKey);
    }

    public boolean hasKeyword(final int thought, final String keyword)
    {
        return (engine.hasKeyword(thought, keyword));
    }

    public static boolean isNumberKey(Node2 key) {
        return ValueHelper.isNumberType(key);
    }

    public boolean isExpanded(Node2 pageKey) {
        return model.isAttached(pageKey);
    }

    public Vector listSortedTabs() {
        Vector list = model.listAll();
        Collections.sort(list, NameComparator.getInstance());
        return list;
    }

    public boolean isTemplate(final Node2 pageKey) {
        return model.isKindTwo(pageKey);
    }

    public boolean isLinked(Item child) {
        return model.containsItem(child.getId());
    }

    public SearchResults searchLinks(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchLinks(text, maxResults, offset, mode, since);
    }

    public int getParentId(int id) {
        return model.findParentId(id);
    }

    public void dropLink(int pageId, boolean run) {
        editor.dropLink(pageId, run);
    }

    public void deleteTemp(int recId) {
        editor.deleteTemp(recId);
    }

    /** Puts the page of the given title into the group (tab) of the given id. */
    public void addToGroup(int groupId, String pageTitle) {
        linkTo(groupId, com.evnorex.common.node.ValueHelper.createValue(pageTitle));
    }

    /** Takes the page of the given title out of the group (tab) of the given id. */
    public void removeFromGroup(int groupId, String pageTitle) {
        removeLink(groupId, com.evnorex.common.node.ValueHelper.createValue(pageTitle));
    }

    /**
     * Toggles the link between the page and the tab with id pageId. The page's tabs are loaded; if
     * one has that id, the link is removed, and if none does, it is added. Example: tabs with ids
     * 4 and 9 and a pageId of 9 remove the link; a pageId of 5 adds it.
     */
    public void toggleLink(int pageId, Node2 pageTitle) {
        Iterator iterator = model.loadChildren(pageTitle).iterator();
        while (iterator.hasNext()) {
            TabEntry category = (TabEntry) iterator.next();

            // Returns at the first match, so linkTo is never reached once a link is removed.
            if (category.getId() == pageId) {
                removeLink(pageId, pageTitle);

                return;
            }
        }
        linkTo(pageId, pageTitle);
    }

    public void linkByIds(int cat_id, int pageId, boolean makePrivate) {
        editor.linkByIds(cat_id, pageId, makePrivate);
    }

    public void removeLinkRange(int pageId, int cat_id, boolean recursive) {
        editor.removeLinkRange(pageId, cat_id, recursive);
    }

    public Vector<Item> listChildren(Node2 pageKey, boolean isBeta)
    {
        return model.getChildren(pageKey, isBeta);
    }

    public void writeValue(Node2 parentNode, String label, boolean dontCheck, boolean newLeft)
    {
        if (parentNode != null && isStringKey(parentNode)) {
            parentNode = ValueHelper.createNumber(stringKeyId(parentNode));
        }

        editor.writeValue(parentNode, label, dontCheck, newLeft);
    }

    public void saveNote(Node2 key, String text, boolean toView, boolean asText) {
        writeValue(key, text, toView, asText);
    }

    /** Saves the note's text as shown in the view; quiet saves it without refreshing the view. */
    public void saveNote(Node2 key, String text, boolean quiet) {
        // quiet flips into the third argument: a quiet save passes false, a normal save passes
        // true, and the fourth argument is always false.
        writeValue(key, text, !quiet, false);
    }

    public String formatIds(Vector possibleRecords, final String folder) {
        return engine.formatIds(possibleRecords, folder);
    }

    public String formatEntry(final int id, final String sequence) {
        return (engine.formatEntry(id, sequence));
    }

    public void setFlagById(Integer recId, Boolean flagged) {
        editor.setFlag(recId, flagged);
    }

    public void logEntry(String note, Date theDate) {
        editor.logEntry(note, theDate);
    }

    public Date getEventDate(Node2 n) {
        return model.getDateForKey(n);
    }

    public int countByName(String name) {
        return model.countByName(name);
    }

    public boolean isFavorite(Node2 key) {
        return model.isFavorite(key);
    }

    public Date getNodeModified(Node2 fileValue) {
        return engine.getNodeModified(fileValue);
    }

    public String getRootTitle() {
        return model.getTitle();
    }

    public FileRecord getFileRecordById(int version) {
        return model.loadDetails(version);
    }

    public void flagNode(Node2 key) {
        editor.markFavorite(key);
    }

    public void setValue(Node2 key, String value) {
        editor.setLabel(key, value);
    }

    public void setDate(Node2 key, Date updated) {
        editor.setPublished(key, updated);
    }

    public void setModified(Node2 key, Date updated) {
        editor.setModified(key, updated);
    }

    public void setDeleted(Node2 key, Date updated) {
        editor.setDeleted(key, updated);
    }

    // Puts the text into the note form or, when asked for, into the node's open note dialog
    public void refreshDocument(Node2 key, String document, boolean inDialog) {
        // Every exception from the window lookups, the cast and the editor calls is caught below
        // and logged, so this method never throws to its caller.
        try {
            String text = document;
            // Without inDialog, the text goes to the main notes panel, and only while that panel
            // shows the same key.
            if (!inDialog) {
                if (Launcher.getMainWindow().getNotesPanel().getNode().equals(key)) {
                    JDialog dialog = Launcher.getMainWindow().findDialog(key);
                    // The first component of the dialog's content pane is cast to NotesEditor, and
                    // the caret is read from the dialog's editor.
                    int caret = ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor()
                            .getHTMLPane().getCaretPosition();
                    // The document is replaced, then the dirty flag is cleared, so the new text
                    // does not count as an unsaved change; then the caret is put back.
                    Launcher.getMainWindow().getNotesPanel().getEditor().setDocument(text);
                    Launcher.getMainWindow().getNotesPanel().getEditor().setDirty(false);
                    Launcher.getMainWindow().getNotesPanel().getEditor().getHTMLPane().setCaretPosition(caret);
                }
            } else {
                // With inDialog, a key that has no open dialog leaves everything unchanged.
                JDialog dialog = Launcher.getMainWindow().findDialog(key);
                if (dialog != null) {
                    // The caret is read from the main notes panel and applied to the dialog's
                    // editor after its document is replaced and its dirty flag cleared.
                    int caret = Launcher.getMainWindow().getNotesPanel().getEditor().getHTMLPane().getCaretPosition();
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().setDocument(text);
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().setDirty(false);
                    ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor().getHTMLPane()
                            .setCaretPosition(caret);
                }
            }
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
        }
    }

    public void setTitle(Node2 key, String newTitle) {
        editor.setTitle(key, newTitle);
    }

    /** Writes the text as the thought's note (as setNote); the drop uses it for a note still empty. */
    public void setTitle(Node2 key, String text, boolean plain, boolean force) {
        setNote(key, text, plain, force);
    }

    public void setFlag(int subnode, boolean flagged) {
        editor.removeFavorite(subnode, flagged);
    }

    public void removeLink(int targetNode, Node2 key) {
        // The tab's id and the key's id go to removeLinkRange with true as the flag, the same flag
        // the removeLinkRange method passes through from its caller.
        editor.removeLinkRange(targetNode, ValueHelper.idOf(key), true);
    }

    public boolean hasFlag(Node2 key) {
        return model.isMarked(key);
    }

    public void writeFile(Node2 key, String dsc) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        fileStore.updatePath(n, dsc);
    }

    public boolean setLink(Node2 key, String fileName, String newName) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.moveFileRecord(n, fileName, newName);
    }

    public void archive(int subnode, boolean flagged) {
        editor.removeEntry(subnode, flagged);
    }

    public void lockNode(Node2 key) {
        // lockAll with the key's id and true as the flag.
        editor.lockAll(ValueHelper.idOf(key), true);
    }

    public boolean addLinks(Node2 key, File fromFile, File toFile, boolean includeFiles) {
        return fileStore.addFolderFiles(key, fromFile, toFile, includeFiles);
    }

    public boolean hasFile(Node2 key, String fileName) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        // -1 from queryIdByName means the node has no file of that name; any other id means it has
        // one.
        return fileIndex.queryIdByName(fileName, n) != -1;
    }

    public void save() {
        model.commit();
    }

    /** Brings the files of the thought in step and commits. */
    public void save(Node2 key) {
        // The sync runs before the commit, so the commit comes after whatever the file sync
        // writes. If fileStore is null, syncNode only logs and the commit still runs.
        syncNode(key);
        save();
    }

    // The generated default title counts as no title
    public String getCustomTitle(Node2 key) {
        // The stored name is compared against a default built from the current frame's title
        // prefix, a fixed middle string and the title suffix.
        String title = titles.lookupName(key);
        Launcher.getMainWindow();
        StringBuilder builder = new StringBuilder(String.valueOf(MainFrame.current.getTitlePrefix()))
                .append(StringDecryptor.decrypt(""));
        Launcher.getMainWindow();
        String defaultTitle = builder.append(MainFrame.current.getTitleSuffix()).toString();

        // Null, blank (after trim) and a title exactly equal to the built default all give null.
        // Any other title is returned untrimmed.
        if ((title == null) || (title.trim().length() == 0) || (title.equals(defaultTitle))) {
            return null;
        }

        return title;
    }

    public void setText(Node2 key, String title) {
        // A string key is turned into a number key before both the title write and the note read,
        // so both use the same key.
        if (key != null && isStringKey(key)) {
            key = ValueHelper.createNumber(stringKeyId(key));
        }
        editor.setTitle(key, title);
        try {
            // The note is read back after the title change and pushed into the node's open dialog;
            // when no dialog is open, refreshDocument changes nothing. A failing read is logged
            // and the title change stays.
            String text = model.loadNoteText(key);
            refreshDocument(key, text, true);
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
        }
    }

    public void clearNode(Node2 key) {
        editor.clearNode(key);
    }

    public void remove(String path) {
        editor.sendMessage(path);
    }

    /** Deletes the tab entry; true when it was deleted. */
    public boolean remove(TabEntry entry) {
        return editor.removeTab(entry);
    }

    public String getTitle(Node2 fileValue) {
        // A null key gives null without asking the store.
        if(fileValue==null){
            return null;
        }
        return model.getDisplayName(fileValue);
    }

    public String titleOf(Node2 key) {
        return getTitle(key);
    }

    public String getNodeName(Node2 key) {
        return getTitle(key);
    }

    public String formatName(String label, int anchorId) {
        return engine.formatName(label, anchorId);
    }

    public Vector<Node2> listNodesByTab(int id) {
        return model.getNodes(id);
    }

    public int getRootId() {
        return ValueHelper.idOf(model.getRootThought());
    }

    public Vector listByType(final int id) {
        return model.listPagesOfOwner(id);
    }

    public int[] listFileIds(Node2 key) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileIndex.listFileIds(n);
    }

    public void removeFile(int id) {
        fileStore.deleteFile(ValueHelper.nodeOf(id));
    }

    public int getNodeCount() {
        return model.countRecords();
    }

    public int countEntries() {
        return model.countEntries();
    }

    public void setEditable(boolean edit) {
        engine.setEditable(edit);
    }

    public String getSessionLabel(int nodeKey) {
        return engine.getLabel(nodeKey);
    }

    public int[] listPending(ProgressWorker worker) {
        return fileStore.syncAll(worker);
    }

    public void lockAll(int pageKey, boolean deleteSubnode) {
        editor.lockAll(pageKey, deleteSubnode);
    }

    public Vector query(Node2 nodeKey, QueryOptions options) {
        return engine.query(nodeKey, options);
    }

    public boolean isUnderRoot(String path) {
        return fileIndex.isUnderRoot(path);
    }

    public String getNodeLabel(Node2 key) {
        return model.getDisplayName2(key);
    }

    public void setOrder(Node2 link, int sortType) {
        editor.setOrder(link, sortType);
    }

    public void setOrder(Node2 link, Item before) {
        // A null before item passes a null id, and moveNode decides where the node goes then.
        editor.moveNode(link, before != null ? before.getId() : null);
    }

    public void markRead(Node2 clusterKey) {
        editor.markRead(clusterKey);
    }

    public void removeGraph(String tmpGraphName) {
        new File(tmpGraphName).delete();
    }

    public void markFavorite(Node2 linkKey) {
        editor.markFavorite(linkKey);
    }

    public StatusEventHandler getHistory() {
        return engine.getHistory();
    }

    public SyncTarget getEngine() {
        return engine;
    }

    /** Registers the updater for the change events of the open database. */
    public void attachUpdater(ProgressListener updater) {
        engine.getStorage().getChangeTracker().addListener(updater);
    }

    /** Stops sending the change events to the updater. */
    public void detachUpdater(ProgressListener updater) {
        engine.getStorage().getChangeTracker().removeListener(updater);
    }

    public static Node2 numberKey(int id) {
        return ValueHelper.createNumber(id);
    }

    public void linkTo(int parentPageId, Node2 hookName) {
        editor.linkToNode(parentPageId, hookName);
    }

    public static boolean deleteFile(String brfilePath) {
        return DatabaseManager.deleteFile(brfilePath);
    }

    /** True when the file is held open by another running copy (its lock stays). */
    public static boolean isKnownFile(String brfilePath) {
        return deleteFile(brfilePath);
    }

    public void visitItems(SyncCallback callback, boolean returnUids) {
        visitItems(callback, returnUids, null);
    }

    public void visitItems(SyncCallback callback, boolean returnUids, String excludePageId) {
        model.forEachRow(callback, returnUids, excludePageId, true);
    }

    public List<ScheduleEntry> getCachedEvents(Calendar today) {
        return calendarStore.getCachedEvents(today);
    }

    public List<ScheduleEntry> getEventsOnDay(Calendar startDate, boolean requiresLoad) {
        return calendarStore.getEventsOnDay(startDate, true);
    }

    public void refreshSession() {
        engine.refresh();
    }

    public SyncRecord getIndexedFile(int id) {
        return fileIndex.getSyncRecord(id);
    }

    public String getStoreName() {
        return model.getName();
    }

    public int[] getTabIds(Node2 key) {
        return model.getLinkIds(key);
    }

    public static boolean isTextKey(Node2 key) {
        return ValueHelper.isStringType(key);
    }

    /** True for a node that stands for a path on disk rather than a node of the database. */
    public static boolean isDirectory(Node2 key) {
        return ValueHelper.isPlaceholder(key);
    }

    public static Node2 toNode(String text) {
        return parseKey(text);
    }

    public static Node2 nodeByName(String url) {
        return parseKey(url);
    }

    public static Node2 toNodeId(int id) {
        return numberKey(id);
    }

    public static Node2 nodeFor(int id) {
        return numberKey(id);
    }

    public static Node2 nodeFor(String text) {
        return parseKey(text);
    }

    /** True for the key of a tab (category). */
    public static boolean isTracked(Node2 key) {
        return isStringKey(key);
    }

    public static boolean isFolder(Node2 key) {
        return isStringKey(key);
    }

    public static int idOf(Node2 key) {
        return stringKeyId(key);
    }

    public Vector<TabEntry> tabsOf(Node2 pageKey) {
        return getSortedTabs(pageKey);
    }

    public Enumeration childrenOf(Node2 pageKey) throws Exception {
        return listFileEntries(pageKey);
    }

    public Enumeration getChildren(Node2 pageKey) throws Exception {
        return listFileEntries(pageKey);
    }

    public Enumeration getParents(Node2 pageKey) throws Exception {
        return listDirectoryEntries(pageKey);
    }

    /** The items of the thought's parents; null when they cannot be read. */
    public Vector parentsOf(Node2 pageKey, boolean checked) {
        // Any exception from the edge lookup is logged and turned into a null result.
        try {
            Enumeration e = listDirectoryEntries(pageKey);
            // The enumeration is drained into a new Vector; a null key or a null edge table gives
            // null, not an empty Vector.
            return e == null ? null : new Vector(Collections.list(e));
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
            return null;
        }
    }

    public File getFile(int id) {
        return getFileById(id);
    }

    public Date getDate(Node2 key) {
        return getModified(key);
    }

    public Date getModifiedDate(Node2 key) {
        return getModified(key);
    }

    public FileRecord recordFor(int id) {
        return getFileRecordById(id);
    }

    public FileRecord getFileRecord(int id) {
        return getFileRecordById(id);
    }

    public String getEditorState() {
        return engine.getSessionStatus();
    }

    public SearchResults getSearchResults(int index) {
        return engine.getResults(index);
    }

    public boolean setAlias(Node2 key, String first, String second) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.setTitle(n, first, second);
    }

    public void runNamedTask(Node2 key, String name) {
        new NamedRecordTask(key, name, engine.getStorage()).execute();
    }

    public void setKind(Node2 key, int kind) {
        editor.addNodeAction(key, kind);
    }

    public SearchResults search(Node2 key, String field, int maxResults, int offset, int mode, Date since) {
        return engine.search(key, field, maxResults, offset, mode, since);
    }

    public String getNodeSummary(Node2 key) {
        return engine.getNodeSummary(key);
    }

    public int getIdByName(String name) {
        return model.findIdByName(name);
    }

    /**
     * The result has the same length and order as keys, and each item is loaded with the same two
     * flags. Example: two keys give a two-element array.
     */
    public Item[] getItems(Node2[] keys, boolean first, boolean second) {
        Item[] items = new Item[keys.length];
        for (int i = 0; i < keys.length; i++) {
            items[i] = getItem(keys[i], first, second);
        }
        return items;
    }

    public void removeChangeListener(ProjectChangeListener listener) {
        engine.removeChangeListener(listener);
    }

    public Vector<Node2> listNodes(int id, boolean flag) {
        return model.getPairedKeys(id);
    }

    public boolean isIgnored(Node2 key) {
        return model.hasFlag(ValueHelper.idOf(key));
    }

    public void linkTo(TabEntry category, Item[] objects) {
        for (int i = 0; i < objects.length; i++) {
            editor.linkToNode(category.getId(), objects[i].getId());
        }
    }

    public void register(ProjectChangeListener callback) {
        engine.addChangeListener(callback);
    }

    public void linkTo(TabEntry category, Node2 key) {
        editor.linkToNode(category.getId(), key);
    }

    /** Moves the items into the tab: takes each out of the other tabs it stands in, then puts them all in. */
    public void move(TabEntry category, Item[] objects) {
        for (int i = 0; i < objects.length; i++) {
            // The item's tabs are loaded through getSortedTabs, and the sort order decides the
            // order in which it is taken out of them.
            Vector<TabEntry> tabs = getSortedTabs(objects[i].getId());
            for (int j = 0; j < tabs.size(); j++) {
                // Only tabs whose id differs from the target's are detached, one item at a time.
                if (tabs.get(j).getId() != category.getId()) {
                    editor.detachFiles(tabs.get(j), new Item[] { objects[i] });
                }
            }
        }
        // All items are attached to the target tab in a single call after every detach is done.
        editor.attachFiles(category, objects);
    }

    public void clearSelection() {
        editor.flushPending();
    }

    public SearchResults searchTags(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchTags(text, maxResults, offset, mode, since);
    }

    public Node2 resolveNode(String name) {
        return engine.resolveNode(name);
    }

    public String getTypeName(int id) {
        return model.getText(id);
    }

    public void setNodeText(int id, String text, boolean flag) {
        editor.setNote(id, text, flag);
    }

    public void runWorker(ProgressWorker worker) {
        editor.removeDuplicates(worker);
    }

    public void setNote(int subnode, boolean hidden) {
        editor.setFlag(subnode, hidden);
    }

    public void copyFile(File source, File dest) {
        fileStore.copyFile(null, source, dest);
    }

    public void setPriority(Node2 key, int priority) {
        editor.setPriority(key, priority);
    }

    public int createNode(String name, int first, int second, int third) {
        return editor.addLink(name, first, second, third);
    }

    public static PersonalFacade of(SyncTarget target) {
        return new PersonalFacade(target);
    }

    public static PersonalFacade getInstance(SyncTarget target) {
        return of(target);
    }

    /** The folder that holds the brain's own files. */
    public String getSummary() {
        return engine.getStorage().getBaseDirPath();
    }

    /** True when the brain is open and holds the node. */
    public boolean isPresent(Node2 node) {
        // isOpen is tested first, so exists is never called on a facade whose session is missing
        // or closed.
        return isOpen() && exists(node);
    }

    public Item getItem(Node2 key, boolean detailed, boolean skipTabLinks) {
        return model.loadEntry(key, detailed, skipTabLinks);
    }

    public static PersonalFacade forTarget(SyncTarget target) {
        return of(target);
    }

    public static Node2 parseNode(String text) {
        return parseKey(text);
    }

    public static PersonalFacade forBrain(SyncTarget target) {
        return of(target);
    }

    public static PersonalFacade forWindow(SyncTarget target) {
        return of(target);
    }

    /** True once the target's session is open and the stores are set up. */
    public boolean isReady() {
        return engine != null;
    }

    public Date getLastUseDate() {
        return getLastModified();
    }

    /** Returns the date stored under the given key, or null. */
    public Date getCustomDate(int key) {
        return getDate(Integer.valueOf(key));
    }

    public String getFilePath(int id) {
        return fileIndex.getPathById(id);
    }

    public Item findItem(String name) {
        return engine.findItem(name);
    }

    public void markVisited(Node2 key) {
        editor.markReadNode(key);
    }

    public Date getCreated(Node2 key) {
        return model.getCreatedOn(key);
    }

    public void linkAllTo(Item[] children, Item parent) {
        for (int i = 0; i < children.length; i++) {
            linkTo(children[i], parent);
        }
    }

    public void linkRange(int startId, int endId, boolean confirmed) {
        editor.linkByIds(startId, endId, confirmed);
    }

    public boolean renameEntry(Node2 key, String first, String second) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.moveFileRecord(n, first, second);
    }

    public String resolvePath(String first, String second) {
        return engine.resolvePath(first, second);
    }

    public SearchResults searchFiles(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchFiles(text, maxResults, offset, mode, since);
    }

    public void unlinkRange(int startId, int endId, boolean confirmed) {
        editor.removeLinkRange(startId, endId, confirmed);
    }

    public boolean hasTab(int id) {
        return model.exists(id);
    }

    public static boolean isStringKey(Node2 key) {
        return ValueHelper.isStringType(key);
    }

    public void rebuild() {
        editor.commit();
    }

    public void expand(Node2 key) {
        editor.addSubnode(ValueHelper.idOf(key));
    }

    public TransferState getDetails(Node2 key) {
        return model.getState(key);
    }

    public String formatRows(String name, Vector rows, int count) {
        return engine.formatRows(name, rows, count);
    }

    public String getSessionStatus() {
        return engine.getSessionStatus();
    }

    public Date getDateById(int id) {
        return model.getDateById(id);
    }

    public static Node2 keyFromId(int id) {
        return ValueHelper.nodeOf(id);
    }

    /**
     * Returns the id of the tab of that name, looking it up a second time after fetchText handles
     * the name when the first lookup finds nothing.
     */
    public int getTabId(String name) {
        TabEntry tab = model.getTab(name);
        if (tab == null) {
            // look the tab up again after the editor has handled the name
            fetchText(name);
            tab = model.getTab(name);
        }
        return tab.getId();
    }

    public String getTabName(int id) {
        return model.getLabel(id);
    }

    public SearchResults searchDates(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchDates(text, maxResults, offset, mode, since);
    }

    /**
     * The session's settings text is handed to the document's XML loader as it is.
     */
    public void loadSettings(SettingsDocument document) {
        String settings = engine.getSettingsText();
        document.loadXml(settings);
    }

    public Date getModified(Node2 key) {
        return model.getLastModified(key);
    }

    public Vector<Link2> listLinksById(int id, boolean flag) {
        return model.getLinkChain(id, flag);
    }

    public int addFileRecord(FileRecord record) {
        Integer id = fileStore.importFile(ValueHelper.nodeOf(record.id), record.title, record.path, record.kind);
        // A null id from importFile means the file was not added and is reported as -1; otherwise
        // the new id is returned.
        return id == null ? -1 : id.intValue();
    }

    public void syncNode(Node2 key) {
        // Without a file store (stores not set up), the sync is skipped after a log line and
        // nothing is thrown.
        if (fileStore == null) {
            logger.info(StringDecryptor.decrypt(""));
            return;
        }
        // false here, while releaseNode passes true for the same call; releaseNode(key, changed)
        // passes its own flag and skips the log.
        fileStore.syncNode(key, false);
    }

    public SearchResults searchEvents(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchEvents(text, maxResults, offset, mode, since);
    }

    public void updateNode(Integer id, String text, Integer value, Boolean flag) {
        editor.updateRecord(id, text, value, flag);
    }

    public void saveSettings(SettingsDocument document) {
        // A null document saves nothing.
        if (document == null) {
            return;
        }
        String settings = document.serialize(true);
        // The document is serialized first; when the stores are not set up, the text is dropped
        // and nothing is written.
        if (editor != null) {
            editor.saveName(settings);
        }
    }

    public void releaseNode(Node2 key) {
        if (fileStore == null) {
            logger.info(StringDecryptor.decrypt(""));
            return;
        }
        fileStore.syncNode(key, true);
    }

    public int getTabCount(int id) {
        return model.countById(id);
    }

    public void setArchived(Node2 key, boolean archived) {
        engine.setArchived(key, archived);
    }

    public String getNodeUrl(Node2 key) {
        return engine.getNodeUrl(key);
    }

    /**
     * False before the session arrives and while the session reports it is not open.
     */
    public boolean isOpen() {
        if (engine != null && engine.isOpen()) {
            return true;
        }
        return false;
    }

    public SearchResults searchAttributes(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchAttributes(text, maxResults, offset, mode, since);
    }

    public SearchResults searchText(String text, int maxResults, int offset, int mode, Date since) {
        return engine.searchText(text, maxResults, offset, mode, since);
    }

    public String getStoreId() {
        // null while the brain is not open. Otherwise the owner id is turned into its decimal
        // text, for example 42 gives "42".
        if (!isOpen()) {
            return null;
        }
        return String.valueOf(model.getOwnerId());
    }

    public void setNodeLabel(int id, String label, boolean flag) {
        editor.renameNode(id, label, flag);
    }

    public boolean isVisible(Node2 key) {
        return model.exists(key);
    }

    public String getNotes(Node2 key) {
        return model.getNote(key);
    }

    public String getFileTitle(Node2 key) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.resolveDisplayName(n);
    }

    public void setShared(Node2 key, boolean shared) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        // After the string-key conversion, the flag is set on the key's id.
        editor.setFlag(ValueHelper.idOf(n), shared);
    }

    public interface InitListener {
        void onInitialized();
    }

    // Node kinds and keys

    public static boolean isLinkedNode(Node2 key) {
        return key != null && ValueHelper.isTabLink(key);
    }

    public static boolean isFileNode(Node2 key) {
        return key != null && ValueHelper.isFileNode(key);
    }

    public static boolean isResourceNode(Node2 key) {
        return key != null && ValueHelper.isExternal(key);
    }

    public static boolean isCacheRootNode(Node2 key) {
        return key != null && ValueHelper.isVirtual(key);
    }

    /**
     * Compared with the root key as the receiver, so a null key gives false.
     */
    public static boolean isRootNode(Node2 key) {
        return rootNode.equals(key);
    }

    public static boolean isInUse(String path) {
        return isKnownFile(path);
    }

    /** True for a path that may not be written, such as a file of the program's own folder. */
    public static boolean isProtectedPath(String path) {
        // A path that does not exist is never protected; only an existing file that cannot be
        // written counts.
        File file = new File(path);
        return file.exists() && !file.canWrite();
    }

    public static Node2 nodeFromLink(String link) {
        return parseKey(link);
    }

    public static Node2 nodeFromId(String id) {
        return parseKey(id);
    }

    /**
     * Ids above 0 become integer keys; 0 and negative ids give the root key. Example: 8 gives the
     * integer key 8, and 0 gives rootNode.
     */
    public static Node2 nodeOrRoot(int id) {
        return id > 0 ? integerKey(id) : rootNode;
    }

    public static Node2 getNodeById(int id) {
        return integerKey(id);
    }

    public static int getId(Node2 key) {
        return ValueHelper.toInt(key);
    }

    public static String resolveSourcePath(String path) {
        // null stays null; any other path is made absolute against the working directory, without
        // checking that it exists.
        return path == null ? null : new File(path).getAbsolutePath();
    }

    public boolean isLeafNode(Node2 key) {
        return !model.isAttached(key);
    }

    public boolean isValueNode(Node2 key) {
        return key != null && ValueHelper.isStringType(key);
    }

    public boolean isAttached(Node2 key) {
        return model.isAttached(key);
    }

    public boolean isReadOnly(Node2 key) {
        return !model.isEditable(key);
    }

    public boolean isRestricted(Node2 key) {
        return !model.isEditable(key);
    }

    public boolean isLocked(Node2 key) {
        return !model.isEditable(key);
    }

    // Items

    public Item attachNode(Node2 key, boolean detailed, boolean skipTabLinks) {
        return getItem(key, detailed, skipTabLinks);
    }

    public Item attach(Node2 key, boolean detailed, boolean skipTabLinks) {
        return getItem(key, detailed, skipTabLinks);
    }

    public Item wrapNode(Node2 key, boolean detailed, boolean skipTabLinks) {
        return getItem(key, detailed, skipTabLinks);
    }

    public ArrayList<Item> getAllItems() {
        return listAllItems();
    }

    public ArrayList<Item> getNodes() {
        return listAllItems();
    }

    public Vector getPages() {
        return model.listAll();
    }

    public Vector getNodesAt(int id) {
        return model.getNodes(id);
    }

    public Vector getTabs(String title) {
        Node2 key = model.findNode(title);
        return key == null ? new Vector() : model.loadChildren(key);
    }

    public Vector getLinkedEntries(Node2 key) {
        return model.getLinkedItems(key);
    }

    public Vector getLinkTargets(Node2 key, boolean include) {
        return model.getChildren(key, include);
    }

    public Vector findRecords(String text) {
        return findByName(text);
    }

    public Vector findByQuery(String text, boolean exact) {
        return model.findByPath(text, exact);
    }

    public List<PageRecord> listByPrefix(String prefix) {
        return model.searchItems(prefix);
    }

    public List getScheduleEntries(Node2 key) {
        return loadEvents(key);
    }

    public TransferState getProperties(Node2 key) {
        return model.getState(key);
    }

    public FileRecord getRecord(int id) {
        return getFileRecordById(id);
    }

    public FileRecord getRecord(Link2 link) {
        return getFileRecord(link);
    }

    /** The ids of the owner's link types (records), in the store's order; see getRecord(int). */
    public int[] getSelection() {
        return model.getIds();
    }

    /** The link's row as the store holds it: its id, its ends and the link type it carries (0 for none). */
    public LinkRecord getLinkInfo(Link2 link) {
        LinkRecord info = new LinkRecord();
        // The id comes from the link's node; the other fields are filled only when the store finds
        // a link of that id.
        info.id = ValueHelper.idOf(ValueHelper.nodeOfLink(link));
        Link2 stored = model.findLinkById(info.id);
        if (stored != null) {
            info.sourceId = ValueHelper.idOf(stored.getSource());
            info.targetId = ValueHelper.idOf(stored.getTarget());
            // findLinkById keeps the link's type id in the source slot (see ModelStore.buildEntry)
            info.typeId = stored.getSourceSlot();
        }
        return info;
    }

    /** Gives the link (and its mirror link) the record with that id (0 for none). */
    public void assignRecord(Link2 link, int recordId, boolean confirmed) {
        editor.setPairedValue(ValueHelper.idOf(ValueHelper.nodeOfLink(link)), recordId, confirmed);
    }

    /** Gives the link with the id (and its mirror link) the record with that id (0 for none), as assignRecord(Link2, ...). */
    public void assignRecord(int linkId, int recordId, boolean confirmed) {
        editor.setPairedValue(linkId, recordId, confirmed);
    }

    /** Gives the thought the category (the type thought the category menu lists, see getNodes); null takes it away. */
    public void setCategory(Node2 key, Node2 category) {
        editor.setTypeId(key, category == null ? 0 : ValueHelper.idOf(category));
    }

    /** Takes the record off the link and its mirror link. */
    public void clearRecord(Link2 link, boolean confirmed) {
        assignRecord(link, 0, confirmed);
    }

    public int addRecord(FileRecord record) {
        return addFileRecord(record);
    }

    public void applyLabel(TabEntry category, Node2 key) {
        linkTo(category, key);
    }

    // Ids, counts and texts

    public int childCount(Node2 key) {
        return countChildren(key);
    }

    public int[] childIds(Node2 key) {
        return model.getChildIds(key);
    }

    public int[] listChildIds(Node2 key) {
        return model.getChildIds(key);
    }

    public int[] getChildIds() {
        return model.getChildIds(model.getRootThought());
    }

    public int[] getPageIds(Node2 key) {
        return model.getLinkedIds(key);
    }

    public int[] getLinkIds(Node2 key) {
        return model.getLinkIds(key);
    }

    public int[] getRecordIds(Node2 key) {
        return fileIndex.listFileIds(key);
    }

    public int countEntries(Node2 key) {
        return fileIndex.countEntries(key);
    }

    public int getDistance(Node2 from, Node2 to) {
        return model.indexOf2(from, to);
    }

    public Node2 currentRoot() {
        return model.getRootThought();
    }

    public String getNameOf(int id) {
        return model.getNameOf(id);
    }

    public String getPageTitle(int id) {
        return model.getTitle(id);
    }

    public String getPagePath(int id) {
        return model.getPathForId(id);
    }

    public String textOf(Node2 key) {
        return model.getNote(key);
    }

    public String renderNode(Node2 key) {
        return model.describeNode(key);
    }

    public String readNodeText(Node2 key) {
        try {
            return getNodeText(key);
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
            return null;
        }
    }

    public String getSourceName(Node2 key) {
        return fileIndex.getSourceName(ValueHelper.toInt(key));
    }

    public Date getFallbackDate(Integer id) {
        return model.getCreatedAt(id);
    }

    // Files

    public FileIndex getFileIndex() {
        return fileIndex;
    }

    public String getBaseDirectory() {
        return model.getBasePath();
    }

    public String getPrefix() {
        return model.getBasePath();
    }

    public String getDirectoryFor(Node2 key) {
        return getNodePath(key);
    }

    public String directoryFor(Node2 key) {
        return getNodePath(key);
    }

    public String getFolderPath(Node2 key) {
        return fileStore.getFolderPath(key, false);
    }

    public File fileFor(int id) {
        return fileIndex.getFileById(id);
    }

    public File getRecordFile(int id) {
        return fileIndex.getFileById(id);
    }

    public File getPageFile(int id) {
        return fileIndex.getFileById(id);
    }

    public String pathFor(int id) {
        return fileIndex.getPathById(id);
    }

    public String getLink(int id) {
        return fileIndex.getPathById(id);
    }

    /**
     * listFiles and getFiles pass the key to the index as given, without the string-key conversion
     * that listFiles2 applies.
     */
    public File[] listFiles(Node2 key) {
        return fileIndex.listFilesOf(key);
    }

    public File[] getFiles(Node2 key) {
        return fileIndex.listFilesOf(key);
    }

    /** Names of the files the node holds, joined by commas; null when it holds none. */
    public String getUserValue(Node2 key) {
        // A null array and an empty array both leave names null.
        File[] files = getFiles(key);
        String names = null;
        for (int i = 0; files != null && i < files.length; i++)
            names = (names == null ? "" : names + ", ") + files[i].getName();
        return names;
    }

    public String[] collectNames(Node2 key, Vector<String> names) {
        return fileIndex.getIconNames(key, names);
    }

    public String getIconPath(Node2 key) {
        File icon = fileIndex.getIconFile(key);
        return icon == null ? null : icon.getPath();
    }

    public boolean attachFile(Node2 key, File file, boolean keepReference, boolean move) {
        return importFile(key, file, keepReference, move);
    }

    public boolean attachPath(Node2 key, String path, String name, boolean refresh) {
        // The folder record is added first; the index refresh runs only when asked, and the result
        // of the add is returned either way.
        boolean added = fileStore.addFolderRecord(key, name, path);
        if (refresh) {
            fileIndex.refresh(key);
        }
        return added;
    }

    public boolean attachUrl(Node2 key, String url, String name, boolean refresh) {
        boolean added = fileStore.addLink(key, name, url);
        if (refresh) {
            fileIndex.refresh(key);
        }
        return added;
    }

    public boolean addLink(Node2 key, String name, String url, boolean refresh) {
        return attachUrl(key, url, name, refresh);
    }

    /** Makes the url (or path) the thought's link target, under the given name (as attachUrl). */
    public boolean setNodeTarget(Node2 key, String url, String name, boolean refresh) {
        return attachUrl(key, url, name, refresh);
    }

    /**
     * The FileSyncManager adds the file with a null kind. Success means a non-null id; the refresh
     * runs whether or not the add worked.
     */
    private boolean addFileEntry(Node2 key, String path, String name, boolean refresh) {
        Integer id = fileStore.importFile(key, name, path, null);
        if (refresh) {
            fileIndex.refresh(key);
        }
        return id != null;
    }

    /** Records the file, written into the thought's folder, as a file of the thought. */
    public boolean setNoteFile(Node2 key, String path) {
        // The file's own name, taken from the path, is the entry's name, and the index is always
        // refreshed.
        return addFileEntry(key, path, new File(path).getName(), true);
    }

    public boolean addEntry(Node2 key, String path, String name, boolean refresh) {
        return addFileEntry(key, path, name, refresh);
    }

    public boolean addItem(Node2 key, String path, String name, boolean refresh) {
        return addFileEntry(key, path, name, refresh);
    }

    public boolean importItem(Node2 key, String path, String name, boolean refresh) {
        return addFileEntry(key, path, name, refresh);
    }

    public boolean importNamed(Node2 key, String path, String name, boolean refresh) {
        return addFileEntry(key, path, name, refresh);
    }

    public boolean copyFileTo(Node2 key, File source, File dest, boolean refresh) {
        boolean copied = fileStore.copyFile(key, source, dest);
        if (refresh) {
            fileIndex.refresh(key);
        }
        return copied;
    }

    public boolean exportFile(Node2 key, File source, File dest) {
        return fileStore.copyFile(key, source, dest);
    }

    public boolean moveFile(Node2 key, File from, File to) {
        return fileStore.renameFile(key, from, to);
    }

    public boolean renameDirectory(Node2 key, File from, File to) {
        return fileStore.moveFolder(key, from, to);
    }

    public boolean renameNode(Node2 key, String from, String to) {
        return fileStore.moveFileRecord(key, from, to);
    }

    public void setFileKey(Node2 key, int id) {
        fileStore.updateRecord(key, id);
    }

    public void reset() {
        fileStore.resetState();
    }

    // Changes

    public void setLabel(Node2 key, String label) {
        editor.setLabel(key, label);
    }

    public void setTimestamp(Node2 key, Date time) {
        editor.setTimestamp(key, time);
    }

    public void setState(Node2 key, int state) {
        editor.setState(key, state);
    }

    /** The id of the link between the two nodes; -1 when there is none. */
    public int getLinkId(Node2 from, Node2 to) {
        return model.getLinkId(from, to);
    }

    public void setItemType(Node2 key, int type) {
        editor.addNodeAction(key, type);
    }

    public void setCreated(Node2 key, Date date) {
        editor.setCreated(key, date);
    }

    public void attachAlias(int id, Node2 key) {
        editor.linkToNode(id, key);
    }

    public void linkNode(Node2 key, int id) {
        editor.linkToNode(id, key);
    }

    public Link2 linkNodes(Node2 from, Node2 to, byte type) {
        return connect(from, to, type);
    }

    public void addNote(Node2 key, String text) {
        editor.saveContent(key, text);
    }

    public int addText(Node2 key, String text, boolean plain, boolean force) {
        return editor.saveNodeText(key, text, plain, force);
    }

    public void invalidate(Node2 key) {
        editor.invalidate(key);
    }

    public void markDirty(Node2 key) {
        editor.invalidate(key);
    }

    /**
     * invalidate always runs; reindex runs after it only when asked.
     */
    public void markDirty(Node2 key, boolean reindex) {
        editor.invalidate(key);
        if (reindex) {
            editor.reindex(key);
        }
    }

    public void markChanged(Node2 key, boolean reindex) {
        markDirty(key, reindex);
    }

    /**
     * Refreshes only while notifications are on. refreshNode refreshes regardless of that switch.
     */
    public void refreshItem(Node2 key) {
        if (notifications) {
            fileIndex.refresh(key);
        }
    }

    public void refreshNode(Node2 key) {
        fileIndex.refresh(key);
    }

    public void refreshNode(Node2 key, boolean force) {
        refreshNode(key);
    }

    public void notifyUpdated(Node2 key) {
        if (notifications) {
            fileIndex.refresh(key);
        }
    }

    public void notifyRenamed(Node2 key) {
        if (notifications) {
            editor.syncTitle(key);
        }
    }

    /**
     * The node an import set; null means getCurrentNode falls back to the window's active node.
     */
    private Node2 currentNode;

    /** The node an import works on: the one it set, else the window's active one. */
    public Node2 getCurrentNode() {
        return currentNode != null ? currentNode : getActiveNode();
    }

    public void setCurrentNode(Node2 key) {
        currentNode = key;
    }

    public void reload(SettingsDocument document) {
        loadSettings(document);
    }

    public void loadWorkspace(SettingsDocument document) {
        loadSettings(document);
    }

    public void applySettings(SettingsDocument document) {
        saveSettings(document);
    }

    /**
     * Starts true. Only refreshItem, notifyUpdated and notifyRenamed read it.
     */
    private boolean notifications = true;

    /** Turns the change notices of refreshItem, notifyUpdated and notifyRenamed off (during a bulk import) or on. */
    public void setNotifications(boolean on) {
        notifications = on;
    }

    public boolean isNotifying() {
        return notifications;
    }

    public void link(Item child, Item parent) {
        linkTo(child, parent);
    }

    public void setFlag(Node2 key, int value) {
        // The key's int value becomes the record id; any non-zero value means flagged. Example: 2
        // gives true and 0 gives false.
        editor.setFlag(Integer.valueOf(ValueHelper.toInt(key)), Boolean.valueOf(value != 0));
    }

    public void setFlag(Node2 key, boolean flagged) {
        setFlag(key, flagged ? 1 : 0);
    }

    public int setNote(Node2 key, String text, boolean plain, boolean force) {
        return editor.saveNodeText(key, text, plain, force);
    }

    /**
     * Unlike syncNode and releaseNode(key), a missing file store is skipped silently here, with no
     * log line.
     */
    public void releaseNode(Node2 key, boolean changed) {
        if (fileStore != null) {
            fileStore.syncNode(key, changed);
        }
    }

    /** True when the file lies in the brain's own folder, that is, it is attached already. */
    public boolean isLinked(File file, boolean refresh) {
        return fileIndex.isInRoot(file);
    }

    public boolean copyFile(Node2 key, String from, String to) {
        return fileStore.copyFile(key, new File(from), new File(to));
    }

    public Item findItem(Node2 key, boolean detailed, boolean skipTabLinks) {
        return getItem(key, detailed, skipTabLinks);
    }

    public Vector<Item> listItems(Node2 key) {
        return listItems(key, false);
    }

    /** The brain's root is the one node the program itself keeps. */
    public static boolean isSystemNode(Node2 key) {
        return isRootNode(key);
    }

    /** True where no thought may be added under the key: keys that are no regular node of the brain. */
    public static boolean isAddBlocked(Node2 key) {
        return isSpecial(key);
    }

    public static boolean isProtected(Node2 key) {
        return isRootNode(key);
    }

    /** True for a key that is no regular node of the brain. */
    public static boolean isSpecial(Node2 key) {
        return key != null && !ValueHelper.isNumberType(key);
    }

    public void markModified(Node2 key) {
        markDirty(key);
    }

    public Item loadItem(Node2 key, boolean detailed, boolean skipTabLinks) {
        return getItem(key, detailed, skipTabLinks);
    }

    public boolean isExportable(Node2 key) {
        return model.exists(key);
    }

    public boolean isImportable(Node2 key) {
        return model.isEditable(key);
    }

    public boolean containsNode(Node2 key) {
        return model.exists(key);
    }

    public Date getAccessed(Node2 key) {
        return model.getAccessDate(key);
    }

    public String currentTitle() {
        return model.getTitle();
    }

    public String getRootName() {
        return model.getBrainName();
    }

    public SearchResults getPage(int index) {
        return engine.getResults(index);
    }

    public ScheduleEntry entryFor(Node2 key) {
        return findEvent(key);
    }

    public List<ScheduleEntry> getEventsFor(Calendar day) {
        return getEventsOnDay(day, true);
    }

    /** A folder whose files an import takes in: an existing folder that is not hidden. */
    public boolean isIndexable(File folder, boolean hidden) {
        // hidden is the caller's flag; the folder's own hidden attribute is not checked. A null or
        // non-directory file gives false.
        return folder != null && folder.isDirectory() && !hidden;
    }

    /** Runs the callback over the brain's records; it is done when this returns. */
    public void registerCallback(SyncCallback callback, boolean returnUids) {
        visitItems(callback, returnUids);
    }

    /** Nothing stays registered once registerCallback has returned. */
    public void unregisterCallback(SyncCallback callback) {
    }

    // Index of the window's files (FileImporter reaches it as the session's file index and node writer)

    public int addToIndex(String path, Node2 key) {
        return addLabeledToIndex(path, new File(path).getName(), key);
    }

    /**
     * The index is refreshed after every add, even a failed one; a null id comes back as -1.
     */
    public int addLabeledToIndex(String path, String label, Node2 key) {
        Integer id = fileStore.importFile(key, label, path, null);
        fileIndex.refresh(key);
        return id == null ? -1 : id.intValue();
    }

    public String getDirectoryName(Node2 key) {
        return getAttachmentDir(key);
    }

    public boolean hasChildren(String path) {
        return com.evnorex.personal.filecache.FileCacheManager.hasChildren(path);
    }

    /** Makes a new file in the thought's folder (a copy of the template, if any); false if it exists and check is set. */
    public boolean createNode(Node2 key, String fileName, String template, String title, boolean check) {
        // The file lives in the node's attachment folder under the given name.
        File file = new File(getAttachmentDir(key), fileName);
        // With check set, an existing file stops the call with false. Without check, an existing
        // file is reused: the template is copied over it, or createNewFile leaves it as it is.
        if (check && file.exists()) {
            return false;
        }
        try {
            // The folder is created first, so the copy or the new file has a place to go.
            file.getParentFile().mkdirs();
            if (template != null) {
                copyFile(new File(template), file);
            } else {
                file.createNewFile();
            }
        } catch (java.io.IOException e) {
            // An IOException is logged and reported as false, and no index entry is made.
            logger.error(e.toString(), e);
            return false;
        }
        // The entry is recorded under the given title, with the index refreshed; the result is
        // what addEntry reports.
        return addEntry(key, file.getPath(), title, true);
    }

    public int[] syncAll() {
        return fileStore.syncAll(null);
    }

    // under the names the menus, tables and dialogs use

    public static boolean isFile(Node2 key) {
        return isFileNode(key);
    }

    public boolean contains(Node2 key) {
        return containsNode(key);
    }

    public Item findItemByName(String name) {
        return findItem(name);
    }

    public String getNodeContent(Node2 key) throws Exception {
        return getNodeText(key);
    }

    public Vector<TabEntry> getTabsFor(Node2 key) {
        return tabsOf(key);
    }

    public Item resolveItem(Node2 key, boolean detailed, boolean skipTabLinks) {
        return loadItem(key, detailed, skipTabLinks);
    }

    public Item findRecord(Node2 key, boolean detailed, boolean skipTabLinks) {
        return findItem(key, detailed, skipTabLinks);
    }

    /** Copies the file to the destination (as copyFile). */
    public void link(File source, File dest) {
        copyFile(source, dest);
    }

    /** Drops the node's file entry for the path, if there is one. */
    public void removeFile(Node2 key, String path) {
        // -1 from queryIdByPath means no entry for the path, and then nothing is removed.
        int id = fileIndex.queryIdByPath(path, key);
        if (id != -1) {
            removeFile(id);
        }
    }

    /** Links the items under the parent (as linkAllTo). */
    public void addItemsTo(Item[] children, Item parent) {
        linkAllTo(children, parent);
    }

    /** Links the node under the parent item. */
    public void addItemTo(Node2 key, Item parent) {
        editor.linkNodes(key, parent != null ? parent.getId() : null);
    }

    /** The search text limited to the date range of that kind (1 created, 2 modified, 3 activated: the filter's 3, 2, 1). */
    public String addDateRange(int type, Date from, Date to, String filter) {
        // The kind numbers are swapped for the filter: 1 becomes 3 and 3 becomes 1, while 2 and
        // any other value pass unchanged. Example: type 1 (created) reaches the filter as 3.
        return com.evnorex.database.schema.SqlQueries.addDateRangeFilter(type == 1 ? 3 : type == 3 ? 1 : type, from, to, filter);
    }

    /** The search text limited to the attachment category of that number (0 none, 1 any, 2-4 one kind). */
    public String addCategory(String filter, int category) {
        // Each number from 0 to 4 picks a single filter method in turn below.
        if (category == 0) {
            return com.evnorex.database.schema.SqlQueries.addNoAttachmentFilter(filter);
        } else if (category == 1) {
            return com.evnorex.database.schema.SqlQueries.addHasAttachmentFilter(filter);
        } else if (category == 2) {
            return com.evnorex.database.schema.SqlQueries.addOnlyTypeOneAttachmentFilter(filter);
        } else if (category == 3) {
            return com.evnorex.database.schema.SqlQueries.addOnlyTypeTwoAttachmentFilter(filter);
        } else if (category == 4) {
            return com.evnorex.database.schema.SqlQueries.addOnlyTypeThreeAttachmentFilter(filter);
        }
        // Any category outside 0 to 4 leaves the search text unchanged.
        return filter;
    }

    /** The search text limited to attachments of the kind of that index. */
    public String addCategoryIndex(int type, String filter) {
        return com.evnorex.database.schema.SqlQueries.addAttachmentFilter(type, filter);
    }

    /** The search text limited to attachments of that file format. */
    public String addNamedCategory(String filter, String format) {
        return com.evnorex.database.schema.SqlQueries.addFormatFilter(filter, format);
    }

    /** The search text limited to attachments of the given file formats. */
    public String addCategoryCriteria(Vector formats, String filter) {
        return com.evnorex.database.schema.SqlQueries.addAttachmentFormatFilter(formats, filter);
    }

    /** The search text limited to the thoughts that bear the given keywords (names of listNames). */
    public String addPropertyCriteria(Vector<String> keywords, String filter) {
        // A null or empty keyword list leaves the search text unchanged.
        if (keywords == null || keywords.size() == 0) {
            return filter;
        }
        Vector ids = new Vector();
        for (int i = 0; i < keywords.size(); i++) {
            // Each keyword is resolved with a null category; names that give 0 or less are left
            // out. Example: keywords that resolve to 7 and 0 give the id list [7].
            int id = lookup(keywords.get(i), null);
            if (id > 0) {
                ids.add(Integer.valueOf(id));
            }
        }
        // The id list can be empty here when no keyword resolved, and it is still passed to the
        // filter.
        return com.evnorex.database.schema.SqlQueries.addThoughtIdFilter(filter, ids);
    }

    /** The search text limited to the group (tag) of that id. */
    public String addGroup(String filter, int groupId) {
        return com.evnorex.database.schema.SqlQueries.addUserTagFilter(filter, groupId);
    }

    /** The search text limited to the given thoughts. */
    public String addTextCriteria(Vector thoughts, String filter) {
        return com.evnorex.database.schema.SqlQueries.addThoughtObjectsFilter(filter, thoughts);
    }

    /** Searches the thoughts that have no parent link. */
    public SearchResults searchUnlinked(String filter, int period, int maxResults, int offset, Date since) {
        return search(com.evnorex.database.schema.SqlQueries.addUnlinkedFilter(filter), period, maxResults, offset, since);
    }

    /** The thought types of the open brain (Thought objects). */
    public ArrayList getTypes() {
        return new ArrayList(com.evnorex.personal.model.phoenix.PhoenixAPI.getInstance().getThoughtTypes());
    }

    /** The file formats of the attachments of the open brain. */
    public Vector getCategoryNames() {
        return com.evnorex.personal.model.phoenix.PhoenixAPI.getInstance().getAttachmentTypes();
    }

    /** Searches the thoughts of that type or of a type under it. */
    public SearchResults searchByType(com.evnorex.bfc.id.ThoughtId type, String filter, int period, int maxResults,
            int offset, Date since) {
        // Gathers the thought types whose id equals type, then adds the types that inherit from
        // it, and searches with all of them as the type filter.
        Vector types = new Vector();
        ArrayList all = getTypes();
        for (int i = 0; i < all.size(); i++) {
            // Every element of getTypes is cast to Thought, so the list must hold only Thought
            // objects.
            if (type.equals(((com.evnorex.bfc.brain.Thought) all.get(i)).getId())) {
                types.add(all.get(i));
            }
        }
        types.addAll(com.evnorex.personal.model.phoenix.PhoenixAPI.getInstance().getInheritingThoughtTypes(type));
        return search(com.evnorex.database.schema.SqlQueries.addThoughtTypeFilter(types, filter), period, maxResults,
                offset, since);
    }

    /** Searches the thoughts that have a type. */
    public SearchResults searchAllTypes(String filter, int period, int maxResults, int offset, Date since) {
        return search(com.evnorex.database.schema.SqlQueries.addThoughtTypeFilter(new Vector(getTypes()), filter), period,
                maxResults, offset, since);
    }

    /** The search text limited to the thoughts of the given ids (the session's history of that brain). */
    public String addSessionFilter(String filter, Node2[] ids, String brainId) {
        Vector list = new Vector();
        // A null id array gives an empty list; otherwise the keys keep their order.
        for (int i = 0; ids != null && i < ids.length; i++) {
            list.add(ids[i]);
        }
        return com.evnorex.database.schema.SqlQueries.addThoughtIdFilter(filter, list);
    }

    /** Searches the thoughts pinned in the window. */
    public SearchResults searchPinned(String filter, int period, int maxResults, int offset, Date since) {
        // A missing window or a missing pin panel gives an empty id list instead of failing.
        MainFrame window = Launcher.getMainWindow();
        com.evnorex.bfc.overlay.PinPanel pins = window == null ? null : window.getPinManager();
        Vector ids = pins == null ? new Vector() : pins.getPinIds();
        return search(com.evnorex.database.schema.SqlQueries.addThoughtIdFilter(filter, ids), period, maxResults,
                offset, since);
    }

    /**
     * The search text limited to thoughts in (type 0) or not in (type 1) the groups (tags) of those ids.
     * The tag filter takes no all/any logic (0 all, 1 any), so logic is not passed on.
     */
    public String addGroupCriteria(int type, Vector ids, int logic, String filter) {
        // A null or empty id list leaves the search text unchanged, so no tag filter is added.
        if (ids == null || ids.size() == 0) {
            return filter;
        }
        // getStoreId gives null when the brain is not open, and that null goes to the filter as
        // the store id.
        return com.evnorex.database.schema.SqlQueries.addTagFilter(type, getStoreId(), ids, filter);
    }

    /** Searches the thoughts that are in any group. */
    public SearchResults searchAllGroups(String filter, int period, int maxResults, int offset, Date since) {
        Vector groups = listSortedTabs();
        Vector ids = new Vector();
        // Every tab's id is collected in the NameComparator order of listSortedTabs.
        for (int i = 0; i < groups.size(); i++) {
            ids.add(Integer.valueOf(((TabEntry) groups.get(i)).getId()));
        }
        // Type 0 asks for thoughts in the groups; the 1 given as logic is dropped by
        // addGroupCriteria.
        return search(addGroupCriteria(0, ids, 1, filter), period, maxResults, offset, since);
    }
}
