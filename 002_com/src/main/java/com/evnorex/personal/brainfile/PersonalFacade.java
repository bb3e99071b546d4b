package com.evnorex.personal.brainfile;

import com.evnorex.cache3.QueryOptions;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileInfo;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ModificationRepository;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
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

public final class PersonalFacade {
    ProjectSession engine = null;
    SyncTarget host;
    private NodeModel editor;
    private EventRepository2 userStore;
    private Entry calendarStore;
    private ModelStore model;
    private FileIndex fileIndex;
    private PageCache pageLinks;
    public final static int KIND_ONE = 1, KIND_ONE_B = 1, KIND_ONE_C = 1, KIND_ZERO = 0, KIND_ZERO_B = 0, KIND_TWO = 2, KIND_THREE = 3, KIND_THREE_B = 3, KIND_FOUR = 4, KIND_ONE_D = 1,
            KIND_ONE_E = 1,
            KIND_ZERO_C = 0,
            KIND_ZERO_D = 0,
            KIND_ZERO_E = 0,
            VALUE_TWO = 2, KIND_TWO_B = 2, KIND_TWO_C = 2, KIND_SIX = 6,
            VALUE_FIVE = 5;
    public static final Node2 rootNode = ValueHelper.NUMBER_TYPE;
    private FileSyncManager fileStore;
    private ModificationRepository titles;
    static final Logger logger = LoggerFactory.getLogger(PersonalFacade.class);

    private void initStores(DatabaseManager file) {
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
        host = target;
        engine = host.getSession();
        if (engine == null) {
            target.addListener(new InitListener() {
                @Override
                public void onInitialized() {
                    engine = target.getSession();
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
        return model.findTab(text);
    }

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
        return editor.containsTab(category);
    }

    public static Node2 integerKey(int page) {
        return ValueHelper.createIntegerValue(page);
    }

    public void link(TabEntry category, Item[] objects) {
        for (int i = 0; i < objects.length; i++) {
            editor.link(category.getId(), objects[i].getId());
        }
    }

    public String getTitleById(int record) {
        return model.getTitleById(record);
    }

    public String formatList(Vector list, String parent) {
        return engine.formatList(list, parent);
    }

    public ArrayList<Item> listAllItems() {
        return model.listAllItems();
    }

    public static PersonalFacade of(Item object) {
        DatabaseManager file = DatabaseManager.find(object);
        return file == null ? null : new PersonalFacade(ProjectSession.forPath(file.getPath()));
    }

    public Vector getRecords() {
        return engine.getRecords();
    }

    public String getInfo() {
        return model.getInfo();
    }

    public void addTag(Integer a, String b) {
        editor.addTag(a, b);
    }

    public Node2 getCurrentPage() {
        return Launcher.getMainWindow().getCurrentPage();
    }

    public int countItems() {
        return model.countItems();
    }

    public void reindex(Node2 q) {
        editor.reindex(q);
    }

    public Date getDate(Integer pageKey) {
        return model.getDate(pageKey);
    }

    public String getSessionName() {
        return engine.getSessionName();
    }

    public ScheduleEntry findUser(String b) {
        return userStore.findEventById(b);
    }

    public boolean exists(final Node2 page) {
        return (model.exists(page));
    }

    public void setDateOrNull(Node2 page, Date date) {
        editor.setDateOrNull(page, date);
        Launcher.getMainWindow();
        MainFrame.current.changeCount++;

        if (date == null) {
            editor.setReviewed(page);
        }
    }

    public File getFileById(int version) {
        return fileIndex.getFileById(version);
    }

    public FileRecord getFileRecord(Link2 t) {
        return model.getFileRecord(t);
    }

    public Vector listLinks(Node2 page) {
        return model.listLinks(page);
    }

    public ArrayList<String> listNames() {
        return model.listNames();
    }

    public String joinStrings(Vector<String> linkList, String arg1) {
        return engine.joinStrings(linkList, arg1);
    }

    public int compare(Node2 prevPage, Node2 nextPage) {
        return model.compare(prevPage, nextPage);
    }

    public int getTotal() {
        return model.getTotal();
    }

    public int[] getIds(int version) {
        return model.getIds(version);
    }

    public Date getNodeDate(Node2 n) {
        return model.getNodeDate(n);
    }

    public int[] getColorPalette() {
        return engine.getColorPalette();
    }

    public SearchResults search(String arg1, int arg2, int arg3, int arg4, Date date) {
        return engine.search(arg1, arg2, arg3, arg4, date);
    }

    public String getStoreSummary() {
        return model.getSummary();
    }

    public TabEntry getTab(String title) {
        return model.getTab(title);
    }

    public boolean isPrivate(Node2 page) {
        return model.isPrivate(page);
    }

    public static int stringKeyId(Node2 pageKey) {
        return ValueHelper.toStringTypeInt(pageKey);
    }

    public SearchResults search(String arg1, String arg2, int arg3, int arg4, int arg5, Date date) {
        return engine.search(arg1, arg2, arg3, arg4, arg5, date);
    }

    public TabEntry findTabByTitle(String title) {
        return model.findTabByTitle(title);
    }

    public boolean containsName(String recId) {
        return model.containsName(recId);
    }

    public String[] listVisiblePaths(Node2 nodeKey, Vector typeList) {
        Node2 n = isStringKey(nodeKey) == true ? ValueHelper.createNumber(stringKeyId(nodeKey)) : nodeKey;
        return fileIndex.listVisiblePaths(n, typeList);
    }

    public int getDefaultId() {
        return model.getDefaultId();
    }

    public Node2 getActiveNode() {
        return engine.getActiveNode();
    }

    public int getLinkCount() {
        return model.getLinkCount();
    }

    public Vector<TabEntry> getSortedTabs(Node2 pageKey) {
        Vector<TabEntry> list = model.getTabs(pageKey);
        Collections.sort(list, NameComparator.getInstance());
        return list;
    }

    public void linkTo(Item child, Item parent) {
        editor.linkTo(child.getId(), parent != null ? parent.getId() : null);
    }

    public void link(Integer child, Integer parent) {
        editor.link(child, parent);
    }

    public File[] listDirectFiles(final Node2 node) {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return (fileIndex.listDirectFiles(n));
    }

    public boolean load(final File from, final boolean locked) {
        return model.load(from, locked);
    }

    public File[] listMissingFiles(final Node2 node) {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return fileIndex.listMissingFiles(n);
    }

    public void moveLinks(int a, int b, boolean l) {
        editor.moveLinks(a, b, l);
    }

    public boolean hasFileEntries(Node2 n)
    {
        if (fileIndex.listEntries(n, true).size() > 0) {
            return true;
        }
        return false;
    }

    public File[] listFiles2(final Node2 node)
    {
        Node2 n = isStringKey(node) == true ? ValueHelper.createNumber(stringKeyId(node)) : node;

        return fileIndex.listFiles2(n);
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
        return fileIndex.getLabel(index);
    }

    public String fetchText(String key)
    {
        return editor.fetchText(key);
    }

    public boolean addFolderRecord(final Node2 title, final File source, final File dest)
    {
        Node2 n = isStringKey(title) == true ? ValueHelper.createNumber(stringKeyId(title)) : title;

        return fileStore.addFolderRecord(n, source, dest);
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
        return model.hasChildren(title, recursive);
    }

    public String getAttribute(int attributeKey) {
        return model.getAttribute(attributeKey);
    }

    public boolean setFileTitle(Node2 fileValue, final String name, final String time) {
        Node2 n = isStringKey(fileValue) == true ? ValueHelper.createNumber(stringKeyId(fileValue)) : fileValue;

        return fileStore.setTitle(n, name, time);
    }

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

    public int[] getFileIds(Node2 fileValue) {
        Node2 n;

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

    public static Node2 parseKey(String D) {
        return ModelStore.parseKey(D);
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
        return model.getGeneration();
    }

    public Node2 findNode(String A) {
        return model.findNode(A);
    }

    public SearchResults searchTitles(String A, int B, int C, int D, Date d) {
        return engine.searchTitles(A, B, C, D, d);
    }

    public int getSessionId() {
        return engine.getSessionId();
    }

    public void copyTo(ProgressTracker run, Connection connection, String destinationName, boolean importContentOnly) {
        engine.copyTo(run, connection, destinationName, importContentOnly);
    }

    public Vector<Item> listItems(final Node2 pageKey, boolean recursive) {
        return model.getItems(pageKey, recursive);
    }

    public Item addAttribute(final Node2 pageKey, final String attributeName, final byte nodeType, boolean add) {
        return engine.addAttribute(pageKey, attributeName, nodeType, add);
    }

    /** Makes a new node of the given kind under the parent; returns its item, loaded in full when asked. */
    public Item createItem(Node2 parent, String name, byte kind, boolean detailed) {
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
        return (model.listDates());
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

    public Vector getCalendarIds(Node2 pageId) {
        return userStore.getCalendarIds(pageId);
    }

    public List loadEvents(Node2 pageId) {
        return userStore.loadEventsFor(pageId);
    }

    public SearchResults searchNotes(final String line, final int Y, final int month, final int day, final Date end)
    {
        return (engine.searchNotes(line, Y, month, day, end));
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
        return fileStore.countPending(runnable);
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
        return (model.getLastDate(record));
    }

    public void purge(Integer rid) {
        editor.purge(rid);
    }

    public void setUpdated(Node2 thought, Date eventDate) {
        editor.setUpdated(thought, eventDate);
    }

    public int lookup(String a, String b) {
        return engine.lookup(a, b);
    }

    public SearchResults getLastResults() {
        return engine.getLastResults();
    }

    public void commit() {
        editor.commit();
    }

    public void touch() {
        editor.touch();
    }

    public Date getLastModified() {
        return (model.getLastModified());
    }

    public Enumeration listFileEntries(Node2 fileValue) throws Exception {
        if (fileValue == null) {
            return null;
        }

        EdgeTable files = engine.getEdges(fileValue, 1, true, false, false);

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

        EdgeTable directories = engine.getEdges(pageKey, 1, false, true, false);

        return ((directories == null) ? null : directories.entries(2));
    }

    public Enumeration openStream(final Node2 pageKey) throws Exception {
        if (pageKey == null) {
            return null;
        }

        EdgeTable archives = engine.getEdges(pageKey, 1, false, false, true);

        return ((archives == null) ? null : archives.entries(3));
    }

    public Vector listRelated(Node2 category) {
        return model.listRelated(category, null, true);
    }

    public Vector findByPrefix(String namePrefix, boolean caseSensitive) {
        return model.findByPrefix(namePrefix, caseSensitive);
    }

    public ArrayList<Item> listByName(String title) {
        return model.findByName(title);
    }

    public Node2[] findNodes(String p)
    {
        return (engine.findNodes(p));
    }

    public String formatLabel(String category, int id) {
        return engine.formatLabel(category, id);
    }

    public void deleteSubnode(int pageKey)
    {
        editor.deleteSubnode(pageKey);
    }

    public String getNodeText(Node2 fileValue) throws Exception {
        if (fileValue != null && isStringKey(fileValue)) {
            fileValue = ValueHelper.createNumber(stringKeyId(fileValue));
        }

        return model.getNodeText(fileValue);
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
        return model.countLinks(page, excludeSelf);
    }

    public Node2 getNode(ScheduleEntry entry) {
        return entry.getNode();
    }

    public Vector findByName(String path)
    {
        return engine.findByName(path);
    }

    public Node2 lookupNode(String name, boolean create)
    {
        return model.lookupNode(name, create);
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
        return model.isPinned(pageKey);
    }

    public boolean hasKeyword(final int thought, final String keyword)
    {
        return (engine.hasKeyword(thought, keyword));
    }

    public static boolean isNumberKey(Node2 ID) {
        return ValueHelper.isNumberType(ID);
    }

    public boolean isExpanded(Node2 pageKey) {
        return model.isExpanded(pageKey);
    }

    public Vector listSortedTabs() {
        Vector list = model.listTabs();
        Collections.sort(list, NameComparator.getInstance());
        return list;
    }

    public boolean isTemplate(final Node2 pageKey) {
        return model.isTemplate(pageKey);
    }

    public boolean isLinked(Item child) {
        return editor.isLinked(child);
    }

    public SearchResults searchLinks(String a, int B, int C, int D, Date d) {
        return engine.searchLinks(a, B, C, D, d);
    }

    public int getParentId(int id) {
        return model.getParentId(id);
    }

    public void dropLink(int pageId, boolean run) {
        editor.dropLink(pageId, run);
    }

    public void deleteTemp(int recId) {
        editor.deleteTemp(recId);
    }

    public void toggleLink(int pageId, Node2 pageTitle) {
        Iterator iterator = model.getTabs(pageTitle).iterator();
        while (iterator.hasNext()) {
            TabEntry category = (TabEntry) iterator.next();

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
        Vector<Item> list = model.getChildren(pageKey, isBeta);
        return list;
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

    public String formatIds(Vector possibleRecords, final String folder) {
        return engine.formatIds(possibleRecords, folder);
    }

    public String formatEntry(final int K, final String sequence) {
        return (engine.formatEntry(K, sequence));
    }

    public void setFlagById(Integer recId, Boolean flagged) {
        editor.setFlag(recId, flagged);
    }

    public void logEntry(String note, Date theDate) {
        editor.logEntry(note, theDate);
    }

    public Date getEventDate(Node2 n) {
        return model.getEventDate(n);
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
        return model.getRootTitle();
    }

    public FileRecord getFileRecordById(int version) {
        return model.getFileRecordById(version);
    }

    public void flagNode(Node2 key) {
        editor.flagNode(key);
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
        try {
            String text = document;
            if (!inDialog) {
                if (Launcher.getMainWindow().getNoteForm().getNode().equals(key)) {
                    JDialog dialog = Launcher.getMainWindow().getNoteDialog(key);
                    int caret = ((NotesEditor) dialog.getContentPane().getComponent(0)).getEditor()
                            .getHTMLPane().getCaretPosition();
                    Launcher.getMainWindow().getNoteForm().getEditor().setDocument(text);
                    Launcher.getMainWindow().getNoteForm().getEditor().setDirty(false);
                    Launcher.getMainWindow().getNoteForm().getEditor().getHTMLPane().setCaretPosition(caret);
                }
            } else {
                JDialog dialog = Launcher.getMainWindow().getNoteDialog(key);
                if (dialog != null) {
                    int caret = Launcher.getMainWindow().getNoteForm().getEditor().getHTMLPane().getCaretPosition();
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

    public void setFlag(int subnode, boolean flagged) {
        editor.removeFavorite(subnode, flagged);
    }

    public void removeLink(int targetNode, Node2 key) {
        editor.dropLink(targetNode, key);
    }

    public boolean hasFlag(Node2 key) {
        return model.hasFlag(key);
    }

    public void writeFile(Node2 key, String dsc) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        fileStore.updatePath(n, dsc);
    }

    public boolean setLink(Node2 key, String fileName, String newName) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.setLink(n, fileName, newName);
    }

    public void archive(int subnode, boolean flagged) {
        editor.archive(subnode, flagged);
    }

    public void lockNode(Node2 key) {
        editor.lockNode(key);
    }

    public boolean addLinks(Node2 key, File fromFile, File toFile, boolean includeFiles) {
        return fileStore.addLinks(key, fromFile, toFile, includeFiles);
    }

    public boolean hasFile(Node2 key, String fileName) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return model.hasFile(n, fileName);
    }

    public void save() {
        model.save();
    }

    // The generated default title counts as no title
    public String getCustomTitle(Node2 key) {
        String title = titles.getTitle(key);
        Launcher.getMainWindow();
        StringBuilder builder = new StringBuilder(String.valueOf(MainFrame.current.getTitlePrefix()))
                .append(StringDecryptor.decrypt(""));
        Launcher.getMainWindow();
        String defaultTitle = builder.append(MainFrame.current.getTitleSuffix()).toString();

        if ((title == null) || (title.trim().length() == 0) || (title.equals(defaultTitle))) {
            return null;
        }

        return title;
    }

    public void setText(Node2 key, String title) {
        if (key != null && isStringKey(key)) {
            key = ValueHelper.createNumber(stringKeyId(key));
        }
        editor.setText(key, title);
        try {
            String text = model.getNodeText(key);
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

    public String getTitle(Node2 fileValue) {
        if(fileValue==null){
            return null;
        }
        return model.getTitle(fileValue);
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
        return model.listNodesByTab(id);
    }

    public int getRootId() {
        return model.getRootId();
    }

    public Vector listByType(final int id) {
        return model.listByType(id);
    }

    public int[] listFileIds(Node2 key) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileIndex.listFileIds(n);
    }

    public void removeFile(int id) {
        fileStore.removeFile(id);
    }

    public int getNodeCount() {
        return model.getNodeCount();
    }

    public void setEditable(boolean edit) {
        engine.setEditable(edit);
    }

    public String getSessionLabel(int nodeKey) {
        return engine.getLabel(nodeKey);
    }

    public int[] listPending(ProgressWorker worker) {
        return fileStore.listPending(worker);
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

    public String getNodeLabel(Node2 K) {
        return model.getNodeLabel(K);
    }

    public void setOrder(Node2 link, int sortType) {
        editor.setOrder(link, sortType);
    }

    public void setOrder(Node2 link, Item before) {
        editor.setOrder(link, before != null ? before.getId() : null);
    }

    public void markRead(Node2 clusterKey) {
        editor.markRead(clusterKey);
    }

    public void removeGraph(String tmpGraphName) {
        editor.removeGraph(tmpGraphName);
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

    public static Node2 numberKey(int id) {
        return ValueHelper.createNumber(id);
    }

    public void linkTo(int parentPageId, Node2 hookName) {
        editor.linkTo(parentPageId, hookName);
    }

    public static boolean deleteFile(String brfilePath) {
        return DatabaseManager.deleteFile(brfilePath);
    }

    /** True when the file is held open by another running copy (its lock stays). */
    public static boolean isKnownFile(String brfilePath) {
        return deleteFile(brfilePath);
    }

    public void visitItems(RecordCallback callback, boolean returnUids) {
        visitItems(callback, returnUids, null);
    }

    public void visitItems(RecordCallback callback, boolean returnUids, String excludePageId) {
        model.visitItems(callback, returnUids, excludePageId, true);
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

    public IndexedFile getIndexedFile(int id) {
        return fileIndex.getIndexedFile(id);
    }

    public String getStoreName() {
        return model.getName();
    }

    public int[] getTabIds(Node2 key) {
        return model.getTabIds(key);
    }

    public static boolean isTextKey(Node2 key) {
        return ValueHelper.isTextType(key);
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
        return editor.getState();
    }

    public SearchResults getSearchResults(int index) {
        return engine.getResults(index);
    }

    public boolean setAlias(Node2 key, String first, String second) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.setAlias(n, first, second);
    }

    public void runNamedTask(Node2 key, String name) {
        new NamedRecordTask(key, name, engine.getStorage()).execute();
    }

    public void setKind(Node2 key, int kind) {
        editor.setKind(key, kind);
    }

    public SearchResults search(Node2 key, String arg2, int arg3, int arg4, int arg5, Date date) {
        return engine.search(key, arg2, arg3, arg4, arg5, date);
    }

    public String getNodeSummary(Node2 key) {
        return engine.getNodeSummary(key);
    }

    public int getIdByName(String name) {
        return model.getIdByName(name);
    }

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
        return model.listNodes(id, flag);
    }

    public boolean isIgnored(Node2 key) {
        return model.isIgnored(key);
    }

    public void linkTo(TabEntry category, Item[] objects) {
        for (int i = 0; i < objects.length; i++) {
            editor.linkTo(category.getId(), objects[i].getId());
        }
    }

    public void register(ModelCallback callback) {
        model.register(callback);
    }

    public void linkTo(TabEntry category, Node2 key) {
        editor.linkTo(category.getId(), key);
    }

    public void clearSelection() {
        editor.clearSelection();
    }

    public SearchResults searchTags(String A, int B, int C, int D, Date d) {
        return engine.searchTags(A, B, C, D, d);
    }

    public Node2 resolveNode(String name) {
        return engine.resolveNode(name);
    }

    public String getTypeName(int id) {
        return model.getTypeName(id);
    }

    public void setNodeText(int id, String text, boolean flag) {
        editor.setNodeText(id, text, flag);
    }

    public void runWorker(ProgressWorker worker) {
        editor.runWorker(worker);
    }

    public void setNote(int subnode, boolean hidden) {
        editor.setNote(subnode, hidden);
    }

    public void copyFile(File source, File dest) {
        fileStore.copyFile(source, dest);
    }

    public void setPriority(Node2 key, int priority) {
        editor.setPriority(key, priority);
    }

    public int createNode(String name, int first, int second, int third) {
        return editor.createNode(name, first, second, third);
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
        return fileIndex.getFilePath(id);
    }

    public Item findItem(String name) {
        return engine.findItem(name);
    }

    public void markVisited(Node2 key) {
        editor.markVisited(key);
    }

    public Date getCreated(Node2 key) {
        return model.getCreated(key);
    }

    public void linkAllTo(Item[] children, Item parent) {
        for (int i = 0; i < children.length; i++) {
            linkTo(children[i], parent);
        }
    }

    public void linkRange(int a, int b, boolean flag) {
        editor.linkRange(a, b, flag);
    }

    public boolean renameEntry(Node2 key, String first, String second) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileStore.renameEntry(n, first, second);
    }

    public String resolvePath(String first, String second) {
        return engine.resolvePath(first, second);
    }

    public SearchResults searchFiles(String A, int B, int C, int D, Date d) {
        return engine.searchFiles(A, B, C, D, d);
    }

    public void unlinkRange(int a, int b, boolean flag) {
        editor.unlinkRange(a, b, flag);
    }

    public boolean hasTab(int id) {
        return model.hasTab(id);
    }

    public static boolean isStringKey(Node2 key) {
        return ValueHelper.isStringType(key);
    }

    public void rebuild() {
        editor.rebuild();
    }

    public void expand(Node2 key) {
        editor.expand(key);
    }

    public NodeDetails getDetails(Node2 key) {
        return model.getDetails(key);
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
        return ValueHelper.createKeyValue(id);
    }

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
        return model.getTabName(id);
    }

    public SearchResults searchDates(String A, int B, int C, int D, Date d) {
        return engine.searchDates(A, B, C, D, d);
    }

    public void loadSettings(SettingsDocument document) {
        String settings = engine.getSettingsText();
        document.load(settings);
    }

    public Date getModified(Node2 key) {
        return model.getModified(key);
    }

    public Vector<Link2> listLinksById(int id, boolean flag) {
        return model.listLinksById(id, flag);
    }

    public int addFileRecord(FileRecord record) {
        return editor.addFileRecord(record);
    }

    public void syncNode(Node2 key) {
        if (fileStore == null) {
            logger.info(StringDecryptor.decrypt(""));
            return;
        }
        fileStore.syncNode(key);
    }

    public SearchResults searchEvents(String A, int B, int C, int D, Date d) {
        return engine.searchEvents(A, B, C, D, d);
    }

    public void updateNode(Integer id, String text, Integer value, Boolean flag) {
        editor.updateNode(id, text, value, flag);
    }

    public void saveSettings(SettingsDocument document) {
        if (document == null) {
            return;
        }
        String settings = document.store(true);
        if (editor != null) {
            editor.applySettings(settings);
        }
    }

    public void releaseNode(Node2 key) {
        if (fileStore == null) {
            logger.info(StringDecryptor.decrypt(""));
            return;
        }
        fileStore.releaseNode(key);
    }

    public int getTabCount(int id) {
        return model.getTabCount(id);
    }

    public void setArchived(Node2 key, boolean archived) {
        engine.setArchived(key, archived);
    }

    public String getNodeUrl(Node2 key) {
        return engine.getNodeUrl(key);
    }

    public boolean isOpen() {
        if (engine != null && engine.isOpen()) {
            return true;
        }
        return false;
    }

    public SearchResults searchAttributes(String A, int B, int C, int D, Date d) {
        return engine.searchAttributes(A, B, C, D, d);
    }

    public SearchResults searchText(String A, int B, int C, int D, Date d) {
        return engine.searchText(A, B, C, D, d);
    }

    public String getStoreId() {
        if (!isOpen()) {
            return null;
        }
        return model.getStoreId();
    }

    public void setNodeLabel(int id, String label, boolean flag) {
        editor.setNodeLabel(id, label, flag);
    }

    public boolean isVisible(Node2 key) {
        return model.isVisible(key);
    }

    public String getNotes(Node2 key) {
        return model.getNotes(key);
    }

    public String getFileTitle(Node2 key) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        return fileIndex.getFileTitle(n);
    }

    public void setShared(Node2 key, boolean shared) {
        Node2 n = isStringKey(key) == true ? ValueHelper.createNumber(stringKeyId(key)) : key;

        fileStore.setShared(n, shared);
    }

    public interface InitListener {
        void onInitialized();
    }
}
