/*
 * Exposes folders on disk as a graph of nodes and links for a Context: paths are wrapped into
 * Node2 locations, and loadEdges walks outward from a start path, collecting folder entries (level
 * and link kind 1), the parent folder (2) and shortcut targets (3) into an EdgeTable, one level at
 * a time up to a depth. Directory listings go through listFilesCached, a static cache keyed by the
 * folder string whose entries expire after 500 ms. Five static path lists (pinned, favorites,
 * history, recent, hidden) classify paths through getPathType, which also walks up to ancestors,
 * and entries found to be category roots are dropped from listings while autoClean is on. Further
 * static helpers create, rename and delete folders on disk, compute tree sizes with progress
 * output, and move a path between the first four lists by removing it from the other three. All
 * caches, flags and lists are static, so every instance shares them, and each construction
 * replaces the shared rootLocation.
 */
package com.evnorex.personal.filecache;

import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.data.Context;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.style.DefaultStyleAccessor;
import com.evnorex.style.StyleAttributes;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.brainfile.TitleFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Instances hold only the database, style store, current path and a few flags; everything
 * consulted while building tables lives in the static fields below.
 */
public final class FileCacheManager implements Context  {
    /**
     * Category codes. The same numbers pick the arrays in getPaths and the labels in typeLabel: 1
     * pinned, 2 favorites, 3 history, 4 recentPaths, 5 hiddenPaths. getPathType also returns 4 for
     * a path lying below a pinned entry.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PINNED = 1;
    public static final int TYPE_FAVORITE = 2;
    public static final int TYPE_CHILD = 3;
    public static final int TYPE_LEGACY = 4;
    public static final int TYPE_HIDDEN = 5;

    final static Logger LOG = LoggerFactory.getLogger(FileCacheManager.class);

    /**
     * Chooses between the two hiding rules in filterNames: while false, entries whose
     * File.isHidden is true are skipped; while true, five extra name tests are applied instead of
     * isHidden.
     */
    private static boolean tracing = false;

    /**
     * Limit applied by truncateName to a folder name before it is created or renamed; a
     * 70-character name keeps its first 64 characters.
     */
    public static final int MAX_NAME_LENGTH = 64;
    /**
     * Longest full path accepted by bindWithAttrs and moveNode; longer paths are refused with a
     * message that quotes this number.
     */
    public static final int MAX_PATH_LENGTH = 228;
    /**
     * Fixed strings resolved once, when the class is loaded.
     */
    public static final String DEFAULT_PATH = StringDecryptor.decrypt("");
    public static final String EMPTY = StringDecryptor.decrypt("");
    public static final String DEFAULT_NAME = StringDecryptor.decrypt("");

    /**
     * Database given to the constructor; createNode stores it in a second record of every node,
     * and collectLevels looks up parent folders only while it is non-null.
     */
    private DatabaseManager context;
    /**
     * Receives the tooltip and font name that applyDisplayName sets for each node.
     */
    private StyleAttributes store;
    /**
     * Set to true by init and changed only by setReadOnly; isReadOnly returns it as is.
     */
    private boolean enabled;
    private String currentPath;
    private DefaultStyleAccessor eventSink;
    /**
     * Loaded by init only when ManagedSession.enabled is true, and used to read basePath.
     */
    private static ResourceBundle messages = null;

    /**
     * Time at which each listing in fileCache was taken, under the same folder key;
     * listFilesCached and evictCache write and remove both tables together.
     */
    private static Hashtable listTimes = new Hashtable();

    /**
     * Per-path booleans. nodeFor sets dirtyFlags for a file whose parent folder is a category
     * root, filterNames sets lockFlags for a folder in which any entry was one, and isFlagged
     * reports true when either is set.
     */
    static Hashtable dirtyFlags = new Hashtable();
    static Hashtable lockFlags = new Hashtable();
    /**
     * Unfiltered File arrays from File.listFiles, keyed by folder.toString(); the array handed out
     * for an unfiltered request is this cached instance, so callers must not change its elements.
     */
    private static Hashtable fileCache = new Hashtable();

    /**
     * Prefix for the font names written by applyDisplayName; read from the bundle only in a
     * managed session and left null otherwise.
     */
    private static String basePath = null;
    /**
     * Location compared by setCurrentName and returned by getCurrentName; static, so the most
     * recently constructed instance decides it for all.
     */
    private static Node2 rootLocation;
    /**
     * Shortcut links found by collectMatching, grouped under the path of their target location;
     * collectCached replays them when that path is expanded later, and deleteLocalFile drops a
     * group after deleting a shortcut.
     */
    private static Hashtable entriesByKey = new Hashtable();

    /**
     * While true, entries that are category roots (getPathType 2 or 4) are left out of child
     * listings and parent lookups; loadEdges toggles it when asked for depth 2 outside a managed
     * session.
     */
    private static boolean autoClean = true;

    /**
     * While true, shortcut files are ignored both as children in filterNames and as level-3
     * targets in collectMatching.
     */
    private static boolean cacheDisabled = false;
    /**
     * Category lists, all empty at start. Every change assigns a new array instead of writing into
     * the current one, so an array returned by getPaths is not altered by later adds or removes.
     */
    static String[] recentPaths = new String[0];
    static String[] favorites = new String[0];
    static String[] history = new String[0];
    static String[] pinned = new String[0];
    static String[] hiddenPaths = new String[0];

    /**
     * Shared by both constructors. Creates a fresh style store and event accessor for this
     * instance and, in a managed session, also loads the bundle and resets the lists to the given
     * path.
     */
    private void init(DatabaseManager database, String path) {
        this.context = database;
        this.currentPath = path;

        // Written to the static field, so constructing a second manager replaces the name seen by
        // the first.
        rootLocation = new StringValue(StringDecryptor.decrypt(""));
        enabled = true;
        store = new StyleAttributes();
        eventSink = new DefaultStyleAccessor();

        // Outside a managed session messages and basePath keep their earlier values, which are
        // null unless another instance loaded them.
        if( ManagedSession.enabled) {
            messages = ResourceBundle.getBundle(StringDecryptor.decrypt(""));
            basePath = messages.getString(StringDecryptor.decrypt(""));
            resetToPath(path);
        }
    }

    /**
     * Uses the path returned by Launcher.getSecondArg() as the current path.
     */
    public FileCacheManager(DatabaseManager database) {
        this.init(database, Launcher.getSecondArg());
    }

    public FileCacheManager(DatabaseManager database, String path) {
        this.init(database, path);
    }

    @Override
    public void setReadOnly(boolean enabled) {
        this.enabled = enabled;
    }

    public static void setAutoClean(boolean clean) {
        autoClean = clean;
    }

    /**
     * Returns at once outside a managed session. Otherwise recentPaths becomes the fixed drive
     * roots, favorites is emptied and history holds only the given path; pinned and hiddenPaths
     * are left as they were.
     */
    public static void resetToPath(String path) {
        if( !ManagedSession.enabled) {
            return ;
        }

        recentPaths = listDriveRoots();
        favorites = new String[0];
        history = new String[1];
        history[0] = path;
    }

    /**
     * Returns the absolute paths of the file-system roots that SystemIntegration reports as fixed
     * drives, and an empty array whenever FileDialogs.isAlternatePlatform() is false.
     */
    private static String[] listDriveRoots() {
        File[] roots = File.listRoots();
        String[] found = new String[roots.length];
        int count = 0;

        int i;
        for (i = 0; i < roots.length; i++) {
            // Both tests are made per root, so on the other platform no root is kept and count
            // stays 0.
            if (FileDialogs.isAlternatePlatform() && SystemIntegration.isFixedDrive(roots[i])) {
                found[count] = roots[i].getAbsolutePath();
                count++;
            }
        }

        // Copies the first count slots into an array of exact length, dropping the unused tail of
        // found.
        String[] result = new String[count];
        i = 0;

        while (i < count) {
            result[i] = found[i];
            i++;
        }

        return result;
    }

    /**
     * Resolves the node's path and lists the folder that contains it, as listFilesFiltered does.
     */
    public static File[] listChildFiles(Item node, boolean useCache, boolean includeSelf, boolean includeAll) {
        String path = pathOf(node.getNode());
        return listFilesFiltered(path, useCache, includeSelf, includeAll);
    }

    /**
     * Inverse of toLocation: turns a wrapped location back into its path string.
     */
    public static String pathOf(Node2 node) {
        return PathUtil.unwrap(node);
    }

    /**
     * Lists the folder holding path, not path itself: for "C:\a\b" the last separator is at index
     * 4, giving folder "C:\a". Returns null when path has no separator or that folder is not a
     * directory.
     */
    public static File[] listFilesFiltered(String path, boolean useCache, boolean includeSelf, boolean includeAll) {
        int separatorIndex = path.lastIndexOf(FileDialogs.separator);
        String folderPath;
        if (separatorIndex != -1) {
            // keep the separator of a drive root such as "C:\"
            if (separatorIndex == 2) {
                separatorIndex++;
            }

            folderPath = path.substring(0, separatorIndex);
            File folder = new File(folderPath);
            // The listing comes from the shared cache when useCache is true and no filter is
            // applied, so every entry of the folder is returned.
            return !folder.isDirectory() ? null : listFilesCached(folder, null, useCache);
        } else {
            return null;
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public static boolean isAutoClean() {
        return autoClean;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return this.enabled;
    }

    /**
     * Link events are ignored.
     */
    public void onEvent(Link2 link) {
    }

    /**
     * Written only by filterNames, once per folder it filters, with whether any entry of that
     * folder was a category root.
     */
    private static void setLockFlag(String path, boolean flag) {
        lockFlags.put(path, new Boolean(flag));
    }

    /**
     * True when getPathType gives 2 (exact favorite) or 4 (exact recent path, or a path below a
     * pinned or recent entry). For example, with "C:\Docs" pinned, "C:\Docs\x" yields 4 and counts
     * as a root.
     */
    public static boolean isCacheRoot(Node2 node) {
        int type = FileCacheManager.getPathType(FileCacheManager.pathOf(node), true);
        return type == 4 || type == 2;
    }

    @Override
    public DataNode getInitialContext() throws Exception {
        String path = Launcher.getSecondArg();
        return this.lookup(path);
    }

    @Override
    public DataNode lookup(String path) throws Exception {
        DataNode result = this.buildResult(path);
        if(  result.first == null ) {
            return this.getInitialContext();
        } else {
            // base and first point to the same location for a resolved path.
            result.base = result.first;
            this.currentPath = path;
            return result;
        }
    }

    /**
     * Produces the type-12 value stored in each node's first record: the absolute path of the data
     * file FileIndex finds for path, or the application data folder plus a fixed suffix when none
     * exists.
     */
    private static TypedValueImpl rootEntry(String path) {
        String location = Launcher.getAppDataDir() + StringDecryptor.decrypt("");
        File dataFile = FileIndex.findDataFile(path);
        if (dataFile != null) {
            location = dataFile.getAbsolutePath();
        }

        return new TypedValueImpl(12, location);
    }

    /**
     * Fills a DataNode with the wrapped absolute location in first and the file name in name.
     */
    private DataNode buildResult(String path) {
        DataNode result = new DataNode();
        Node2 location = null;
        File file = null;

        try {
            file = new File(path);
            if( file != null ) {
                location = FileCacheManager.toLocation(file.getAbsolutePath());
            }
        } catch (Exception e) {
            LOG.error(StringDecryptor.decrypt("") + path + StringDecryptor.decrypt("") + e.getMessage());
            return result;
        } finally {
            result.first = location;
            if( file != null ) {
                result.name = file.getName();
            }
        }

        return result;
    }

    @Override
    public void reconnect() throws Exception {
    }

    /**
     * Rebuilds a path with the extension dropped when it names an existing regular file:
     * "C:\a\notes.txt" becomes "C:\a\notes", while a folder path is returned unchanged. Returns
     * null when there is no separator.
     */
    public static String withDisplayName(String path) {
        int separatorIndex = path.lastIndexOf(FileDialogs.separator);
        if( separatorIndex != -1 ) {
            String folderPath = path.substring(0, separatorIndex);
            File file = new File(path);
            String name = path.substring(separatorIndex + 1);
            // isFile is false for folders and for paths that do not exist, which keep their full
            // last segment.
            if( file.isFile() ) {
                name = PathUtils.stripExtension(name);
            }

            String displayName = name;
            return folderPath + FileDialogs.separator + displayName;
        } else {
            return null;
        }
    }

    /**
     * Sets a node's tooltip and font name from the entries of the folder that holds the node's
     * path, read from the listing cache.
     */
    private void applyDisplayName(Item node) {
        File[] files = FileCacheManager.listChildFiles(node, true, false, false);
        String tooltip = StringDecryptor.decrypt("");
        String fontName = basePath + StringDecryptor.decrypt("");

        // No entries: default tooltip and a fixed name appended to basePath.
        if (files == null || files.length == 0) {
            this.store.setTooltip(node, tooltip);
            this.store.setFontName(node, fontName);
            return;
        }

        // Exactly one entry: both values come from that entry's file name.
        if (files.length == 1) {
            fontName = basePath + files[0].getName();
            tooltip = files[0].getName();
        } else {
            // Several entries: a localized tooltip and a fixed font name without basePath.
            EncodedStrings strings = EncodedStrings.getInstance();
            tooltip = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            fontName = StringDecryptor.decrypt("");
        }

        this.store.setTooltip(node, tooltip);
        this.store.setFontName(node, fontName);
    }

    /**
     * Applies applyDisplayName to each Item in the enumeration; used on the entries of table
     * levels 1 to 3.
     */
    private void updateAll(Enumeration nodes) {
        Enumeration remaining = nodes;

        while (remaining.hasMoreElements()) {
            Item node = (Item)nodes.nextElement();
            this.applyDisplayName(node);
        }

    }

    /**
     * Returns the parent folder's path, or null when there is no parent or the parent matches one
     * of the fixed names or fixed-prefix patterns tested here; getPathType stops walking up at
     * that point. Each non-null result is logged at info level.
     */
    public static String parentPath(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if( parent == null )
            return (String) null;
        String parentName = parent.getPath();
        // The third test needs both the prefix match and no further occurrence of a fixed string
        // after the first two characters.
        if( parentName.equalsIgnoreCase(StringDecryptor.decrypt("")) || parentName.equalsIgnoreCase(StringDecryptor.decrypt("")) || parentName.startsWith(StringDecryptor.decrypt("")) && parentName.substring(2).indexOf(StringDecryptor.decrypt("")) == -1) {
            return (String) null;
        } else {
            LOG.info(StringDecryptor.decrypt("") + path + StringDecryptor.decrypt("") + parentName);
            return parentName;
        }
    }

    /** As loadEdges. */
    public EdgeTable collectLinks(Node2 start, int depth, boolean children, boolean parents, boolean shortcuts) throws Exception {
        return loadEdges(start, depth, children, parents, shortcuts);
    }

    @Override
    public EdgeTable loadEdges(Node2 start, int depth, boolean children, boolean parents, boolean shortcuts) throws Exception {
        EdgeTable table = new EdgeTable();
        if( ManagedSession.enabled && isCacheRoot(start) ) {
            return table;
        } else {
            Vector pending = new Vector();
            pending.add(start);
            String path = FileCacheManager.pathOf(start);
            // hasChildren is true when the path exists or its parent folder has any entries.
            if( !FileCacheManager.hasChildren(path) ) {
                return table;
            } else {
                String name = PathUtils.getFileName(path);
                Item startNode = this.createNode(start, name);
                // Level 0 holds only the start node; levels 1, 2 and 3 receive folder entries,
                // parent folders and shortcut targets.
                table.addEntry(startNode, 0);
                Vector visited = new Vector();
                System.currentTimeMillis();
                // A depth-2 request outside a managed session first brings autoClean in line with
                // start: off for a category root, on otherwise. When it had to change, the toolbar
                // is refreshed and the table is returned holding only the start node; a call with
                // autoClean already matching goes on to collect.
                if( depth == 2 && !ManagedSession.enabled ) {
                    if( isCacheRoot(start)) {
                        if( isAutoClean() ) {
                            FileCacheManager.setAutoClean(false);
                            Launcher.getMainWindow().refreshToolbar();
                            return table;
                        }
                    } else if( !isAutoClean() ) {
                        FileCacheManager.setAutoClean(true);
                        Launcher.getMainWindow().refreshToolbar();
                        return table;
                    }
                }

                // The three flags decide only which kinds are gathered from start itself; deeper
                // levels gather all three kinds.
                this.collectLevels(pending, visited, table, depth, children, parents, shortcuts);
                // Styles are applied only in a managed session, to the start node and to every
                // entry of levels 1 to 3.
                if( ManagedSession.enabled ) {
                    this.applyDisplayName(startNode);
                    Enumeration entries = table.entries(1);
                    this.updateAll(entries);
                    entries = table.entries(2);
                    this.updateAll(entries);
                    entries = table.entries(3);
                    this.updateAll(entries);
                }

                return table;
            }
        }
    }

    /**
     * Expands one level: for each pending node gathers folder entries, the parent folder and
     * shortcut targets as the flags allow, plus links replayed from entriesByKey, then recurses on
     * the newly found nodes until depth runs out.
     */
    private void collectLevels(Vector pending, Vector visited, EdgeTable table, int depth, boolean children, boolean parents, boolean shortcuts) {
        Vector found = new Vector();
        for (int i = 0; i < pending.size(); i++) {
            Node2 node = (Node2) pending.elementAt(i);
            File file = new File(pathOf(node));
            if (children) {
                found.addAll(this.collectChildren(node, table, file));
            }
            // Parent lookup needs the database; a ModelStore entry for the absolute path blocks
            // the parent folder from being added.
            if (parents && this.context != null) {
                boolean attachmentsVisible = Launcher.getMainWindow().settings.attachmentsVisible;
                Vector attachments = new ModelStore(this.context).findByPath(file.getAbsolutePath(), false);
                if (attachments.size() == 0) {
                    found.addAll(this.collectParent(node, table, file));
                }
            }
            if (shortcuts) {
                found.addAll(this.collectRecursive(node, table, file));
            }
            // Runs for every node regardless of the flags; collectCached itself checks them
            // against the kind of each stored link.
            found.addAll(this.collectCached(pathOf(node), table, children, parents, shortcuts));
        }

        Vector next = new Vector();
        for (int i = 0; i < found.size(); i++) {
            Node2 node = (Node2) found.elementAt(i);
            // Uses Node2 equality, so nodes already expanded on this or an earlier level are not
            // expanded again.
            if (!pending.contains(node) && !visited.contains(node)) {
                next.add(node);
            }
        }

        // Marked as visited before recursing so the next level does not come back to them.
        visited.addAll(pending);
        // Depth counts levels: with depth 1 only the pending nodes are expanded; with depth 2 the
        // nodes found from them are expanded once more.
        if (--depth == 0) {
            return;
        }

        // From the second level on, all three kinds are collected whatever the caller asked for.
        this.collectLevels(next, visited, table, depth, true, true, true);
    }

    @Override
    public void addEntry(Item node) throws Exception {
        FileCacheManager.moveNode(node);
    }

    /**
     * Same node as createNodeWithParent builds, without the database record.
     */
    public static Item nodeForPath(String path) {
        return FileCacheManager.createNodeWithParent(path, null);
    }

    /**
     * Builds an Item for path named after its last segment, with the rootEntry record. A second
     * record holding the owner's database is added only when owner is non-null.
     */
    public static Item createNodeWithParent(String path, FileCacheManager owner) {
        Node2 location = FileCacheManager.toLocation(path);
        int separatorIndex = path.lastIndexOf(FileDialogs.separator);
        String name;
        if (separatorIndex != -1) {
            name = path.substring(separatorIndex + 1);
        } else {
            name = path;
        }

        Item node = new Item(location);
        // Every match of a fixed pattern in the name is replaced before the name is set.
        name = name.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        node.setName(name);
        node.setOwner(Launcher.getMainWindow().getSettings());
        DataRecord record = new DataRecord();
        // Both records go under the same fixed key pair as in createNode, so nodes from either
        // method carry the same layout.
        record.put(StringDecryptor.decrypt(""), FileCacheManager.rootEntry(path));
        TypedValueImpl value = new TypedValueImpl(12, StringDecryptor.decrypt(""));
        record.put(StringDecryptor.decrypt(""), value);
        node.putRecord(StringDecryptor.decrypt(""), record);
        if (owner != null) {
            record = new DataRecord();
            record.put(StringDecryptor.decrypt(""), new TypedValueImpl(2000, owner.context));
            node.putRecord(StringDecryptor.decrypt(""), record);
        }
        return node;
    }

    @Override
    public Item bindWithAttrs(Item parent, Item child, byte kind) throws Exception {
        LOG.debug(StringDecryptor.decrypt("") + parent.getNode() + StringDecryptor.decrypt("") + child.getName() + StringDecryptor.decrypt("") + kind);
        EncodedStrings strings = EncodedStrings.getInstance();
        String folderPath = FileCacheManager.pathOf(parent.getNode());
        boolean truncated = false;
        String title = child.getName();
        String folderName = truncateName(PathUtils.sanitizeFileName(title));
        // The sanitized, 64-character-limited name is compared with the title before title casing,
        // so a change of letter case alone does not count as truncation.
        if( !folderName.equals(title)) {
            truncated = true;
        }

        if( Launcher.getMainWindow().settings.titleCaseFolders) {
            folderName = TitleFormatter.toTitleCase(folderName);
        }

        String newPath = folderPath + FileDialogs.separator + folderName;
        // hasChildren also reports a path whose parent folder has entries, so this refuses
        // whenever the parent folder is not empty.
        if( FileCacheManager.hasChildren(newPath)) {
            Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            throw new Exception(StringDecryptor.decrypt("") + newPath + StringDecryptor.decrypt(""));
        }

        // Checked after the existence test, so an existing folder is reported in preference to an
        // overlong path.
        if( newPath.length() > MAX_PATH_LENGTH ) {
            String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(MAX_PATH_LENGTH));
            Launcher.getMainWindow().showMessage(message);
            throw new Exception(StringDecryptor.decrypt(""));
        }

        File folder = new File(newPath);
        // mkdirs also returns false when the folder already exists.
        if( !folder.mkdirs() ) {
            Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            throw new Exception(StringDecryptor.decrypt(""));
        }

        Node2 location = FileCacheManager.toLocation(folder.getAbsolutePath());
        // The new folder is added to the history list and removed from the other three categories.
        FileCacheManager.addHistory(newPath);
        // The node keeps the caller's original title even though the folder on disk may carry the
        // sanitized, truncated or title-cased name.
        child = this.createNode(location, title);
        // The truncation notice is shown only after the folder was created.
        if( truncated ) {
            String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            message = strings.replace(message, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            Launcher.getMainWindow().showMessage(message);
        }

        return child;
    }

    @Override
    public Link2 bindNew(Node2 source, Node2 target, byte kind) throws Exception {
        LOG.debug(StringDecryptor.decrypt("") + source + StringDecryptor.decrypt("") + target);
        String sourcePath = FileCacheManager.pathOf(source);
        String targetPath = FileCacheManager.pathOf(target);
        Link2 link;
        if( kind == 1 && this.isChildOf(sourcePath, targetPath) || kind == 2 && this.isChildOf(targetPath, sourcePath) ) {
            link = new Link2(source, target, kind);
            // Each accepted link receives two empty records under fixed keys, as links built
            // during collection do.
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            return link;
        } else if( kind == 3 ) {
            return null;
        } else {
            return null;
        }
    }

    @Override
    public Link2 moveBinding(Node2 source, Node2 oldTarget, Node2 newTarget, byte kind) throws Exception {
        if( oldTarget.equals(newTarget)) {
            return this.bindNew(source, oldTarget, kind);
        } else {
            this.bindName(source, oldTarget);
            return this.bindNew(source, newTarget, kind);
        }
    }

    /**
     * When exactly one of the two nodes is a category root, its path goes to history and true is
     * returned; when both or neither are roots nothing changes.
     */
    private boolean addRootToHistory(Node2 first, Node2 second) {
        boolean firstIsRoot = isCacheRoot(first);
        boolean secondIsRoot = isCacheRoot(second);
        if (firstIsRoot != secondIsRoot) {
            String rootPath = null;
            String firstPath = pathOf(first);
            String secondPath = pathOf(second);
            if (firstIsRoot) {
                rootPath = firstPath;
            } else {
                rootPath = secondPath;
            }
            addHistory(rootPath);
            return true;
        }
        return false;
    }

    /**
     * Tests whether child lies exactly one level below parent, after dropping one trailing
     * separator from parent. With parent "C:\a\": "C:\a\b" is true, "C:\a\b\c" is false, and
     * "C:\ab" is false because the character after the prefix is not the separator. The comparison
     * is case-sensitive.
     */
    private boolean isChildOf(String parent, String child) {
        if (parent.endsWith(FileDialogs.separator)) {
            parent = parent.substring(0, parent.length() - 1);
        }
        if (child.startsWith(parent) && child.length() > parent.length() + 1
                && new StringBuilder().append(child.charAt(parent.length())).toString().equals(FileDialogs.separator)) {
            String rest = child.substring(parent.length() + 1);
            if (rest.indexOf(FileDialogs.separator) == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps a path into the location object used as a node key; pathOf reverses it.
     */
    public static MapValue toLocation(String path) {
        return PathUtil.wrap(path);
    }

    /**
     * Reads a fixed key from the location map; moveNode takes the string form of this value as the
     * folder path to rename.
     */
    public static Node2 getParent(Node2 node) {
        return ((MapValue)node).get(StringDecryptor.decrypt(""));
    }

    @Override
    public void setCurrentName(Node2 target) throws Exception {
        if( !target.toString().equals(rootLocation.toString())) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void bindName(Node2 first, Node2 second) throws Exception {
        LOG.debug(StringDecryptor.decrypt("") + first + StringDecryptor.decrypt("") + second);
        String firstPath = FileCacheManager.pathOf(first);
        String secondPath = FileCacheManager.pathOf(second);
        // The table argument may be null here because collectMatching does not touch the table
        // while a wanted path is given.
        Vector matches = this.collectMatching(FileCacheManager.toLocation(firstPath), null, new File(firstPath), secondPath);
        if( matches == null || matches.size() == 0 ) {
            matches = this.collectMatching(FileCacheManager.toLocation(secondPath), null, new File(secondPath), firstPath);
        }

        if( matches != null && matches.size() != 0 ) {
            final File shortcut = (File)matches.elementAt(0);
            // Deletion runs on its own thread, so bindName returns before the user answers the
            // confirmation dialog.
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    FileCacheManager.deleteLocalFile(shortcut);
                }
            } );
            worker.start();
        }
    }

    /**
     * Does nothing unless FileDialogs.isAlternatePlatform() is true. Asks for confirmation, then
     * deletes the shortcut file, drops the cached links stored under its target and refreshes the
     * toolbar; any exception is logged and reported with a message.
     */
    private static void deleteLocalFile(File file) {
        if( !FileDialogs.isAlternatePlatform()) {
            return ;
        }

        EncodedStrings strings = EncodedStrings.getInstance();
        String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        message = strings.replace(message, StringDecryptor.decrypt(""), file.getAbsolutePath());
        // Answer 0 is the first option of the confirmation dialog; any other answer leaves the
        // file in place.
        if( Launcher.askConfirm((Object) message, title, 0) == 0 ) {
            String target;
            try {
                // The target is resolved before delete, because the key for entriesByKey cannot be
                // read from the shortcut afterwards.
                target = SystemIntegration.resolveShortcut(file);
                file.delete();
                entriesByKey.remove(target);
                Launcher.getMainWindow().refreshToolbar();
            } catch (Exception e) {
                LOG.error(StringDecryptor.decrypt(""), e);
                Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

            }

        }

    }

    /**
     * Builds an Item for a location with the given display name, the rootEntry record and a second
     * record carrying this instance's database as a type-2000 value.
     */
    public Item createNode(Node2 location, String name) {
        Item node = new Item(location);
        node.setName(name);
        node.setOwner(Launcher.getMainWindow().getSettings());
        DataRecord record = new DataRecord();
        record.put(StringDecryptor.decrypt(""), FileCacheManager.rootEntry(FileCacheManager.pathOf(location)));
        TypedValueImpl value = new TypedValueImpl(12, StringDecryptor.decrypt(""));
        record.put(StringDecryptor.decrypt(""), value);
        node.putRecord(StringDecryptor.decrypt(""), record);
        record = new DataRecord();
        record.put(StringDecryptor.decrypt(""), new TypedValueImpl(2000, this.context));
        node.putRecord(StringDecryptor.decrypt(""), record);
        return node;
    }

    /**
     * Adds one level-1 node and one kind-1 link (parent to entry) for each entry name of folder
     * that filterNames keeps, and returns the new locations.
     */
    private Vector collectChildren(Node2 parent, EdgeTable table, File folder) {
        Vector added = new Vector();
        // useCache is false, so the folder is read afresh; the new listing still replaces the
        // cached one.
        File[] files = FileCacheManager.listFilesCached(folder, new DirectoryFilter(), false);
        if( files == null ) {
            return added;
        }

        // File ordering compares path names, which sets the order of the table entries and lets
        // filterNames compare each name with the one kept before it.
        Arrays.sort(files);
        String[] names = new String[files.length];

        int i;
        for (i = 0; i < names.length; i++) {
            names[i] = files[i].getName();
        }

        // filterNames may drop names and strips extensions from files, so the result can be
        // shorter than files and must not be indexed alongside it; entry paths for files therefore
        // have no extension, matching withDisplayName.
        names = FileCacheManager.filterNames(folder, names, files);
        String folderPath = null;

        try {
            folderPath = folder.getAbsolutePath();
        } catch (Exception e) {
            LOG.error(StringDecryptor.decrypt(""), e);
            return added;
        }

        for (i = 0; i < names.length; i++) {
            Node2 location = null;
            String childPath = folderPath + FileDialogs.separator + names[i];
            location = FileCacheManager.toLocation(childPath);
            String childName = PathUtils.getFileName(childPath);
            Item childNode = this.createNode(location, childName);
            table.addEntry(childNode, 1);
            // Links run from the expanded node to each entry, the direction bindNew checks for
            // kind 1.
            Link2 link = new Link2(parent, location, (byte)1);
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            table.addLink(link, 1);
            added.add(location);
        }

        return added;
    }

    /**
     * Adds the parent folder of folder as a level-2 node with a kind-2 link from child to it,
     * unless nodeFor returns null for that parent.
     */
    private Vector collectParent(Node2 child, EdgeTable table, File folder) {
        Vector added = new Vector();
        Item parentNode;
        if ((parentNode = this.nodeFor(folder)) != null) {
            table.addEntry(parentNode, 2);
            Link2 link = new Link2(child, parentNode.getNode(), (byte)2);
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            link.put(StringDecryptor.decrypt(""), new DataRecord());
            table.addLink(link, 2);
            added.add(parentNode.getNode());
        }
        return added;
    }

    /**
     * Scans the shortcut files of folder, on the alternate platform only. With wantedPath set it
     * returns a one-element list holding the first shortcut whose target, shown without extension,
     * equals wantedPath ignoring case; with wantedPath null it adds a level-3 node and kind-3 link
     * for each target that isArchiveName rejects and returns their locations.
     */
    private Vector collectMatching(Node2 source, EdgeTable table, File folder, String wantedPath) {
        Vector found = new Vector();
        if (cacheDisabled) {
            return found;
        }
        // Uses the cached listing, so shortcuts created within the last 500 ms may be missed.
        File[] files = FileCacheManager.listFilesCached(folder, null, true);
        if( files == null ) {
            return found;
        }

        String folderPath = null;

        int i;
        try {
            folderPath = folder.getAbsolutePath();
        } catch (Exception e) {
            FileCacheManager.LOG.error(StringDecryptor.decrypt(""), e);
            return found;
        }

        for (i = 0; i < files.length; i++) {
            String name = files[i].getName();
            String shortcutPath = null;
            // The extension is compared ignoring case; files with other extensions are skipped.
            if( PathUtils.getExtension(name).equalsIgnoreCase(StringDecryptor.decrypt("")) && FileDialogs.isAlternatePlatform()) {
                shortcutPath = folderPath + FileDialogs.separator + name;
                String target = SystemIntegration.resolveShortcut(new File(shortcutPath));
                if( wantedPath != null ) {
                    String displayPath = FileCacheManager.withDisplayName(target);
                    // The first match ends the scan, so only one shortcut is ever returned for a
                    // wanted path.
                    if( displayPath.equalsIgnoreCase(wantedPath)) {
                        found.add(files[i]);
                        return found;
                    }
                } else if( !FileCacheManager.isArchiveName(target) ) {
                    String displayPath = FileCacheManager.withDisplayName(target);
                    Node2 location = FileCacheManager.toLocation(displayPath);
                    String displayName = PathUtils.getFileName(displayPath);
                    Item targetNode = this.createNode(location, displayName);
                    table.addEntry(targetNode, 3);
                    Link2 link = new Link2(source, location, (byte)3);
                    link.put(StringDecryptor.decrypt(""), new DataRecord());
                    link.put(StringDecryptor.decrypt(""), new DataRecord());
                    table.addLink(link, 3);
                    // Links are grouped under the target location's path, so expanding that path
                    // later replays the link through collectCached.
                    String key = FileCacheManager.pathOf(location);
                    Vector links = (Vector)entriesByKey.get(key);
                    if( links == null ) {
                        links = new Vector();
                    }

                    // Any equal link is removed before adding, so scanning the same folder again
                    // keeps one copy of each link.
                    links.remove(link);
                    links.add(link);
                    entriesByKey.put(key, links);
                    found.add(location);
                }
            }
        }

        return found;
    }

    /**
     * True when the lower-cased name ends with any of eight fixed suffixes; filterNames keeps such
     * shortcut targets as entries, while collectMatching links the others.
     */
    private static boolean isArchiveName(String name) {
        String lowerName = name.toLowerCase();
        return !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) && !lowerName.endsWith(StringDecryptor.decrypt("")) ? false : true;
    }

    /**
     * Delegates with no wanted path, so every qualifying shortcut in folder becomes a level-3
     * entry of the table.
     */
    private Vector collectRecursive(Node2 source, EdgeTable table, File folder) {
        return this.collectMatching(source, table, folder, null);
    }

    /**
     * Replays the links stored under key: for each one whose kind at its target is 1, 2 or 3 and
     * whose matching flag is set, adds the link's source as a node at that level plus a link from
     * target back to source, and returns those sources.
     */
    private Vector collectCached(String key, EdgeTable table, boolean children, boolean parents, boolean shortcuts) {
        Vector added = new Vector();
        Vector links = (Vector)entriesByKey.get(key);
        if( links == null ) {
            return new Vector();
        }

        for (int i = 0; i < links.size(); i++) {
            Link2 link = (Link2)links.elementAt(i);
            Link2 newLink;
            String name;
            Item node;
            // The three tests are independent, so a link is handled once for each of the kinds
            // that kindFor reports and the flags allow.
            if( link.kindFor(link.getTarget()) == 1 && children ) {
                name = PathUtils.getFileName(FileCacheManager.pathOf(link.getSource()));
                node = this.createNode(link.getSource(), name);
                table.addEntry(node, 1);
                // The table receives a reversed link, running from the stored target to its
                // source.
                newLink = new Link2(link.getTarget(), link.getSource(), (byte)1);
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                table.addLink(newLink, 1);
                added.add(link.getSource());
            }

            if( link.kindFor(link.getTarget()) == 2 && parents ) {
                name = PathUtils.getFileName(FileCacheManager.pathOf(link.getSource()));
                node = this.createNode(link.getSource(), name);
                table.addEntry(node, 2);
                newLink = new Link2(link.getTarget(), link.getSource(), (byte)2);
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                table.addLink(newLink, 2);
                added.add(link.getSource());
            }

            if( link.kindFor(link.getTarget()) == 3 && shortcuts ) {
                name = PathUtils.getFileName(FileCacheManager.pathOf(link.getSource()));
                node = this.createNode(link.getSource(), name);
                table.addEntry(node, 3);
                newLink = new Link2(link.getTarget(), link.getSource(), (byte)3);
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                link.put(StringDecryptor.decrypt(""), new DataRecord());
                table.addLink(newLink, 3);
                added.add(link.getSource());
            }
        }

        return added;
    }

    /**
     * Builds the node for file's parent folder. Returns null when there is no parent, when the
     * parent matches the fixed names that parentPath also rejects, or when the parent is a
     * category root while autoClean is on.
     */
    private Item nodeFor(File file) {
        File parent = file.getParentFile();
        if( parent == null )
            return (Item) null;
        String parentName = parent.getPath();
        if( parentName.equalsIgnoreCase(StringDecryptor.decrypt("")) || parentName.equalsIgnoreCase(StringDecryptor.decrypt("")) || parentName.startsWith(StringDecryptor.decrypt("")) && parentName.substring(2).indexOf(StringDecryptor.decrypt("")) == -1) {
            return (Item) null;
        } else {
            // Exact test: 2 for an exact favorite, 4 for an exact recent path or one below a
            // pinned or recent entry.
            int type = FileCacheManager.getPathType(parentName, true);
            if( type == 4 || type == 2 ) {
                FileCacheManager.setFlag(file.getPath(), true);
                // The dirty flag set just above stays true on this early return; in every other
                // case it is cleared before the node is returned.
                if( autoClean ) {
                    return (Item) null;
                }
            }

            Item node = null;
            if( parent != null ) {
                String name = PathUtils.getFileName(parentName);
                // A root folder has an empty file name, so its absolute path is used as the
                // display name.
                if( name.length() < 1 ) {
                    try {
                        name = parent.getAbsolutePath();
                    } catch (Exception e) {
                        LOG.error(StringDecryptor.decrypt("") + parent);
                        name = parent.getPath();
                    }
                }

                String filePath = file.getPath();
                try {
                    parentName = parent.getAbsolutePath();
                } catch (Exception e) {
                    LOG.error(StringDecryptor.decrypt("") + file);
                }

                try {
                    filePath = file.getAbsolutePath();
                } catch (Exception e) {
                    LOG.error(StringDecryptor.decrypt("") + file, e);
                }

                // Built from the parent's absolute path when that can be resolved, otherwise from
                // its plain path.
                node = this.createNode(FileCacheManager.toLocation(parentName), name);
            }

            FileCacheManager.setFlag(file.getPath(), false);
            return node;
        }
    }

    /**
     * True when one path begins with the other plus a separator, ignoring case; the arguments are
     * swapped first so the shorter one is the prefix. For "Docs" and "Docs\old" the result is
     * true; "Doc" and "Docs" give false because no separator follows.
     */
    private static boolean startsWithPath(String first, String second) {
        String prefix;
        if( second.length() < first.length() ) {
            prefix = second;
            second = first;
            first = prefix;
        }

        prefix = first + FileDialogs.separator;
        prefix = prefix.toLowerCase();
        return second.toLowerCase().startsWith(prefix) ? true : false;
    }

    /**
     * Lists folder, reusing a listing no older than 500 ms when useCache is true, and returns only
     * the entries the filter accepts when one is given. Returns null when File.listFiles does, and
     * then nothing is cached.
     */
    public static File[] listFilesCached(File folder, FileFilter filter, boolean useCache) {
        int lookups = 0;
        // cached listings expire after this many milliseconds
        long maxAge = 500L;
        lookups++;
        File[] files = null;
        String key = folder.toString();
        // Example: a listing taken at t=1000 is reused by a call at t=1400 but discarded and read
        // again at t=1600, since 600 exceeds maxAge.
        if( useCache ) {
            files = (File[])fileCache.get(key);
            if( files != null ) {
                Date listedAt = (Date)listTimes.get(key);
                Date now = new Date();
                if( now.getTime() - listedAt.getTime() > maxAge ) {
                    fileCache.remove(key);
                    listTimes.remove(key);
                    files = null;
                }
            }
        }

        // A fresh listing is stored even when useCache is false, so later cached calls can reuse
        // it.
        if( files == null ) {
            files = folder.listFiles();
            if( files == null ) {
                return (File[])null;
            }
            fileCache.put(key, files);
            Date listedAt = new Date();
            listTimes.put(key, listedAt);
        }

        // Without a filter the cached array itself is returned, not a copy.
        if( filter == null ) {
            return files;
        } else {
            // Accepted entries are gathered in order into a scratch array and then copied into one
            // of exact length.
            File[] accepted = new File[files.length];
            int count = 0;

            int i;
            for (i = 0; i < files.length; i++) {
                if( filter.accept(files[i]) ) {
                    accepted[count++] = files[i];
                }
            }

            File[] result = new File[count];

            for (i = 0; i < count; i++) {
                result[i] = accepted[i];
            }

            return result;
        }
    }

    /**
     * Decides which entry names of folder show as children, where names[i] is the name of
     * files[i]. Drops fixed names, hidden or pattern-matched names, unwanted shortcuts and, while
     * autoClean is on, category roots; strips extensions from kept files and collapses consecutive
     * names where one is the other plus a separator. Writes stripped names back into names and
     * records in lockFlags whether any root was seen.
     */
    public static String[] filterNames(File folder, String[] names, File[] files) {
        boolean rootFound = false;
        String[] kept = new String[names.length];
        int count = 0;
        String lastKept = null;
        for (int i = 0; i < names.length; i++) {
            boolean skip = false;
            // Either fixed name is skipped before any other test.
            if (names[i].equals(StringDecryptor.decrypt(""))) {
                skip = true;
            }
            if (names[i].equals(StringDecryptor.decrypt(""))) {
                skip = true;
            }
            boolean managed = false;
            if (ManagedSession.enabled) {
                managed = false;
            }
            // managed is false on both branches, so these name tests are applied to every name not
            // yet skipped.
            if (!skip && !managed) {
                skip |= names[i].startsWith(StringDecryptor.decrypt(""));
                skip |= names[i].toLowerCase().endsWith(StringDecryptor.decrypt(""));
                // Chooses which hiding rules apply, as described on tracing.
                if (!tracing) {
                    skip |= files[i].isHidden();
                } else {
                    skip |= names[i].startsWith(StringDecryptor.decrypt(""));
                    skip |= names[i].startsWith(StringDecryptor.decrypt(""));
                    skip |= names[i].equals(StringDecryptor.decrypt(""));
                    skip |= names[i].endsWith(StringDecryptor.decrypt(""));
                    skip |= names[i].endsWith(StringDecryptor.decrypt(""));
                }
            }
            // A shortcut name on the alternate platform is kept only when its resolved target
            // passes isArchiveName, and dropped altogether while cacheDisabled is set.
            if (!skip && names[i].endsWith(StringDecryptor.decrypt("")) && FileDialogs.isAlternatePlatform()) {
                if (cacheDisabled) {
                    skip = true;
                } else {
                    String shortcutPath = null;
                    shortcutPath = folder + FileDialogs.separator + names[i];
                    if (!isArchiveName(SystemIntegration.resolveShortcut(new File(shortcutPath)))) {
                        skip = true;
                    }
                }
            }
            if (!skip) {
                // Each surviving entry's full path is tested; rootFound is noted even when
                // autoClean keeps the entry visible.
                int type = getPathType(folder.getPath() + FileDialogs.separator + names[i], true);
                if (type == 4 || type == 2) {
                    rootFound = true;
                    if (autoClean) {
                        skip = true;
                    }
                }
            }
            if (!skip) {
                // Extensions are dropped from files only, so a folder "a.b" keeps its full name.
                if (files[i].isFile()) {
                    names[i] = PathUtils.stripExtension(names[i]);
                }
                if (lastKept != null) {
                    // When the current name and the last kept one are related, the shorter
                    // replaces the kept one in its slot, so count does not grow; unrelated names
                    // are appended.
                    if (startsWithPath(lastKept, names[i])) {
                        if (lastKept.length() > names[i].length()) {
                            kept[count - 1] = names[i];
                        }
                    } else {
                        lastKept = names[i];
                        kept[count] = names[i];
                        count++;
                    }
                } else {
                    lastKept = names[i];
                    kept[count] = names[i];
                    count++;
                }
            }
        }
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            result[i] = kept[i];
        }
        // Recorded for the folder after every call, so lockFlags reflects the latest filtering.
        setLockFlag(folder.getPath(), rootFound);
        return result;
    }

    /**
     * Drops the cached listing and its time, so the next cached call reads the folder again.
     */
    public static void evictCache(File folder) {
        fileCache.remove(folder.toString());
        listTimes.remove(folder.toString());
    }

    /**
     * Finds the first type from 1 to 4 whose label equals label and adds path to that category; a
     * label that matches none of them changes nothing. label must not be null.
     */
    public static void addByType(String label, String path) {
        int type = 1;

        while(type <= 4 && !label.equals(FileCacheManager.typeLabel(type))) {
            ++type;
        }

        if( type > 4 ) {
            return;
        }

        switch(type) {
            case 1:
                FileCacheManager.addPinnedPath(path);
                break;
            case 2:
                FileCacheManager.addFavorite(path);
                break;
            case 3:
                FileCacheManager.addHistory(path);
                break;
            case 4:
                FileCacheManager.addRecentPath(path);
                break;
            case 5:
                FileCacheManager.addHidden(path);
        }

    }

    /**
     * Keeps at most MAX_NAME_LENGTH characters; shorter names are returned unchanged.
     */
    public static String truncateName(String name) {
        if( name.length() > MAX_NAME_LENGTH ) {
            return name.substring(0, MAX_NAME_LENGTH);
        } else {
            return name;
        }
    }

    /**
     * Fixed label for each category code 1 to 5, or null for any other value.
     */
    public static String typeLabel(int type) {
        switch(type) {
            case 1:
                return StringDecryptor.decrypt("");
            case 2:
                return StringDecryptor.decrypt("");
            case 3:
                return StringDecryptor.decrypt("");
            case 4:
                return StringDecryptor.decrypt("");
            case 5:
                return StringDecryptor.decrypt("");
            default:
                return (String) null;
        }
    }

    /**
     * Returns the live array for a category code, or null for a code outside 1 to 5.
     */
    public static String[] getPaths(int type) {
        switch (type) {
            case 1:
                return pinned;
            case 2:
                return favorites;
            case 3:
                return history;
            case 4:
                return recentPaths;
            case 5:
                return hiddenPaths;
            default:
                return null;
        }
    }

    /**
     * Stores the flag for path; an absent entry reads as false in isFlagged.
     */
    private static void setFlag(String path, boolean flag) {
        dirtyFlags.put(path, new Boolean(flag));
    }

    /**
     * True when either the dirty flag or the lock flag recorded for path is true; a path with
     * neither entry reads as false.
     */
    public static boolean isFlagged(String path) {
        Boolean dirty = (Boolean)dirtyFlags.get(path);
        Boolean locked = (Boolean)lockFlags.get(path);
        boolean isDirty = false;
        boolean isLocked = false;
        if( dirty != null ) {
            isDirty = dirty.booleanValue();
        }

        if( locked != null ) {
            isLocked = locked.booleanValue();
        }

        return isDirty || isLocked ? true : false;
    }

    /**
     * Returns a new array one longer with value at the end; duplicates are not checked here.
     */
    private static String [] appendString(String [] list, String value) {
        String [] result = new String[list.length + 1];

        for (int i = 0; i < list.length; i++) {
            result[i] = list[i];
        }

        result[list.length] = value;
        return result;
    }

    /**
     * Compares entries with value after normalizing both, ignoring case. Returns the original
     * array when nothing matches, including when it is empty; otherwise returns a copy one shorter
     * with the matching entry left out.
     */
    private static String[] removeFromList(String[] list, String value) {
        if( list.length == 0 ) {
            return list;
        } else {
            value = PathUtils.normalize(value);
            String [] result = new String[list.length - 1];
            boolean found = false;
            int offset = 0;

            for (int i = 0; i < list.length; i++) {
                String entry = PathUtils.normalize(list[i]);
                if (entry.equalsIgnoreCase(value)) {
                    found = true;
                    offset = 1;
                    continue;
                }

                // Reaching the last entry with no match means value is absent, so the unchanged
                // list is returned.
                if( i == list.length - 1 && !found ) {
                    return list;
                }

                result[i - offset] = list[i];
            }

            return result;
        }
    }

    /**
     * Empties all five category lists; caches and flags are kept.
     */
    public static void clearAll() {
        FileCacheManager.history = new String[0];
        FileCacheManager.pinned = new String[0];
        recentPaths = new String[0];
        FileCacheManager.favorites = new String[0];
        hiddenPaths = new String[0];
    }

    /**
     * Walks file depth-first, adding one to secondCount per folder, one to thirdCount per file and
     * each file's length to totalCount, and writes progress into both text fields when sizeField
     * is non-null. countField must then be non-null too, since only sizeField is tested.
     */
    private static synchronized void computeSizeRecursive(File file, Vector collected, Counters counters, JTextField sizeField, JTextField countField) throws IOException, InterruptedException {
        EncodedStrings strings = EncodedStrings.getInstance();
        String numberPattern = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String sizeUnit = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String folderLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String fileLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String otherLabel = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        // Folder listings are read afresh rather than from the cache.
        if( file.isDirectory() ) {
            ++counters.secondCount;
            File[] files = listFilesCached(file, null, false);

            for (int i = 0; i < files.length; i++) {
                if( files[i].isDirectory() ) {
                    // Subfolders are counted inside the recursive call, before the loop moves on
                    // to the next entry.
                    computeSizeRecursive(files[i], collected, counters, sizeField, countField);
                } else {
                    ++counters.thirdCount;
                    counters.totalCount += files[i].length();
                }

                // refresh the progress fields every tenth entry
                if( i % 10 == 0 ) {
                    if( sizeField != null ) {
                        DecimalFormat format = new DecimalFormat(numberPattern);
                        // The size is shown in units of 1024 bytes: a total of 2048 bytes is
                        // formatted as 2 with the localized pattern.
                        String sizeText = format.format(counters.totalCount / 1024.0);
                        sizeText = sizeText + StringDecryptor.decrypt("") + sizeUnit;
                        sizeField.setText(sizeText);
                        countField.setText(format.format(counters.secondCount) + StringDecryptor.decrypt("") + folderLabel + StringDecryptor.decrypt("") + format.format(counters.thirdCount) + StringDecryptor.decrypt("") + fileLabel + StringDecryptor.decrypt("") + format.format(counters.firstCount) + StringDecryptor.decrypt("") + otherLabel);
                    }

                    // The 1 ms pause happens once per ten entries and once per call, and lets an
                    // interrupt end the walk with InterruptedException.
                    Thread.sleep(1L);
                }
            }

            new Vector();
        } else if( file.exists() ) {
            ++counters.thirdCount;
            counters.totalCount += file.length();
        }

        // A final refresh after each call shows totals that include the last entries of each
        // folder.
        if( sizeField != null ) {
            DecimalFormat format = new DecimalFormat(numberPattern);
            String sizeText = format.format(counters.totalCount / 1024.0);
            sizeText = sizeText + StringDecryptor.decrypt("") + sizeUnit;
            sizeField.setText(sizeText);
            countField.setText(format.format(counters.secondCount) + StringDecryptor.decrypt("") + folderLabel + StringDecryptor.decrypt("") + format.format(counters.thirdCount) + StringDecryptor.decrypt("") + fileLabel + StringDecryptor.decrypt("") + format.format(counters.firstCount) + StringDecryptor.decrypt("") + otherLabel);
        }

        Thread.sleep(1L);
    }

    /**
     * Removes path from recentPaths.
     */
    public static void addRecent(String path) {
        FileCacheManager.recentPaths = FileCacheManager.removeFromList(recentPaths, path);
    }

    /**
     * Refused when the exact type is 2; a pinned path tests as 1 first and so can still be added.
     * Otherwise appends path to favorites and removes it from history, pinned and recentPaths.
     */
    public static boolean addFavorite(String path) {
        if( getPathType(path, true) == 2 ) {
            return false;
        } else {
            favorites = FileCacheManager.appendString(favorites, path);
            removeFromHistory(path);
            setPinned(path);
            addRecent(path);
            return true;
        }
    }

    /**
     * Refused when the type is 4, which also holds for any path below a pinned or recent entry:
     * with "C:\" recent, adding "C:\work" returns false. Otherwise appends path and removes it
     * from history, pinned and favorites.
     */
    public static boolean addRecentPath(String path) {
        if( getPathType(path, true) == 4 ) {
            return false;
        } else {
            recentPaths = FileCacheManager.appendString(recentPaths, path);
            removeFromHistory(path);
            setPinned(path);
            addFavoritePath(path);
            return true;
        }
    }

    /**
     * Refused when the type is 3, which also covers paths below a history entry. Otherwise appends
     * path and removes it from recentPaths, favorites and pinned.
     */
    public static boolean addHistory(String path) {
        if( getPathType(path, true) == 3 ) {
            return false;
        } else {
            FileCacheManager.history = FileCacheManager.appendString(history, path);
            addRecent(path);
            addFavoritePath(path);
            setPinned(path);
            return true;
        }
    }

    /**
     * Compares exact strings, so a differently cased or unnormalized path is added again.
     * hiddenPaths is not consulted by getPathType.
     */
    private static boolean addHidden(String path) {
        for (int i = 0; i < FileCacheManager.hiddenPaths.length; ++i) {
            if( FileCacheManager.hiddenPaths[i].equals(path)) {
                return false;
            }
        }

        hiddenPaths = appendString(hiddenPaths, path);
        return true;
    }

    /**
     * Refused when the exact type is 1. Otherwise appends path and removes it from recentPaths,
     * favorites and history.
     */
    public static boolean addPinnedPath(String path) {
        if( FileCacheManager.getPathType(path, true) == 1 ) {
            return false;
        } else {
            pinned = FileCacheManager.appendString(pinned, path);
            addRecent(path);
            addFavoritePath(path);
            removeFromHistory(path);
            return true;
        }
    }

    /**
     * Adds path to category 1 to 4; any other code is ignored.
     */
    public static void addToCategory(String path, int type) {
        switch(type) {
            case 1:
                addPinnedPath(path);
                break;
            case 2:
                addFavorite(path);
                break;
            case 3:
                addHistory(path);
                break;
            case 4:
                addRecentPath(path);
        }

    }

    /**
     * Removes path from history.
     */
    public static void removeFromHistory(String path) {
        history = FileCacheManager.removeFromList(history, path);
    }

    /**
     * Removes path from pinned.
     */
    public static void setPinned(String path) {
        pinned = FileCacheManager.removeFromList(pinned, path);
    }

    /**
     * Removes path from favorites.
     */
    public static void addFavoritePath(String path) {
        FileCacheManager.favorites = FileCacheManager.removeFromList(favorites, path);
    }

    /**
     * Delegates to hasChildren with the file's absolute path.
     */
    public static boolean existsInCache(File file) {
        return FileCacheManager.hasChildren(file.getAbsolutePath());
    }

    /**
     * True when listChildrenOf returns at least one File: the path itself exists or its parent
     * folder has any entries.
     */
    public static boolean hasChildren(String path) {
        return FileCacheManager.listChildrenOf(path, true, true).size() > 0 ? true : false;
    }

    /**
     * Returns the path as a File when it exists, followed by every entry of its parent folder,
     * read without the cache. Without a separator in path, only the path itself can appear.
     */
    public static Vector listChildrenOf(String path, boolean includeSelf, boolean includeAll) {
        Vector result = new Vector();
        File[] files = FileCacheManager.listFilesFiltered(path, false, includeSelf, includeAll);
        File file = new File(path);
        if( file.exists()) {
            result.add(file);
        }

        if( files == null ) {
            return result;
        } else {
            for (int i = 0; i < files.length; i++) {
                result.add(files[i]);
            }

            return result;
        }
    }

    /**
     * Same as listChildrenOf for the node's resolved path.
     */
    public static Vector listChildrenOfNode(Item node, boolean includeSelf, boolean includeAll) {
        String path = FileCacheManager.pathOf(node.getNode());
        return FileCacheManager.listChildrenOf(path, includeSelf, includeAll);
    }

    /**
     * Measures the node first, then, when owner is non-null, asks for confirmation with the size
     * and counts, and finally deletes every File that listChildrenOfNode returns. Returns false
     * when measuring fails, the user cancels or a deletion throws; with owner null no question is
     * asked.
     */
    public static boolean deleteTree(Item node, Component owner) {
        Counters counters = new Counters();
        Vector collected = new Vector(100, 100);

        try {
            // No text fields are passed, so only the counters are filled.
            FileCacheManager.computeSizeWithProgress(node, collected, counters, null, null);
        } catch (Exception e) {
            LOG.error(StringDecryptor.decrypt("") + node, e);
            return false;
        }

        EncodedStrings strings = EncodedStrings.getInstance();
        if( owner != null ) {
            Object[] options = new Object[2];
            Object firstOption = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            Object secondOption = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            options[0] = firstOption;
            options[1] = secondOption;
            DecimalFormat format = new DecimalFormat(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            // Size shown in units of 1024 bytes followed by a localized unit label.
            String sizeText = format.format(counters.totalCount / 1024.0) + StringDecryptor.decrypt("") + strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            message = strings.replace(message, StringDecryptor.decrypt(""), node.getName());
            message = strings.replace(message, StringDecryptor.decrypt(""), sizeText);
            message = strings.replace(message, StringDecryptor.decrypt(""), format.format(counters.secondCount));
            message = strings.replace(message, StringDecryptor.decrypt(""), format.format(counters.thirdCount));
            message = strings.replace(message, StringDecryptor.decrypt(""), format.format(counters.firstCount));
            // The first option is replaced before the dialog opens, so two localized strings are
            // offered: the replaced first option and the original second one.
            secondOption = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            options[0] = secondOption;
            int choice = Launcher.askOption(message, Launcher.getSettingsPath(), -1, 2, options, options[0]);
            // Index 1, the second option, cancels.
            if (choice == 1) {
                return false;
            }
        }

        LOG.info(StringDecryptor.decrypt("") + node);

        try {
            Vector files = FileCacheManager.listChildrenOfNode(node, true, true);

            for (int i = 0; i < files.size(); i++) {
                File file = (File)files.elementAt(i);
                // Folders are removed with their contents by FileUtils.forceDelete, which throws
                // on failure; File.delete for files reports failure only by its return value,
                // which is not checked.
                if( file.isDirectory() ) {
                    FileUtils.forceDelete(file);
                } else {
                    file.delete();
                }
            }

            // Returns true when no exception was thrown, even if a plain file could not be
            // deleted.
            return true;
        } catch (Exception e) {
            LOG.error(StringDecryptor.decrypt("") + node, e);
            // The error message is shown only when there is an owner component.
            if( owner != null ) {
                String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                if( e.getMessage() != null ) {
                    message = message + StringDecryptor.decrypt("") + e.getMessage();
                }

                Launcher.getMainWindow().showMessage(message, true);
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Starts the counters from the entries of the folder holding the node's path: their lengths
     * replace totalCount and their number is added to thirdCount. Then walks the node's display
     * path recursively, adding to the same counters. Synchronized on the class, like
     * computeSizeRecursive.
     */
    public static synchronized void computeSizeWithProgress(Item node, Vector collected, Counters counters, JTextField sizeField, JTextField countField) throws IOException, InterruptedException {
        File[] files = FileCacheManager.listChildFiles(node, false, true, true);
        long totalSize = 0L;

        for (int i = 0; i < files.length; i++) {
            totalSize += files[i].length();
        }

        counters.totalCount = totalSize;
        counters.thirdCount += files.length;
        File root = new File(FileCacheManager.getDisplayPath(node));
        FileCacheManager.computeSizeRecursive(root, collected, counters, sizeField, countField);
    }

    /**
     * The node's path with the extension dropped when it names an existing file, as
     * withDisplayName computes.
     */
    public static String getDisplayPath(Item node) {
        String path = FileCacheManager.pathOf(node.getNode());
        return FileCacheManager.withDisplayName(path);
    }

    /**
     * Classifies a path. With exact set the path is normalized and tested against pinned (1) and
     * favorites (2); then history (3) and recentPaths (4) are tested. On no match it recurses on
     * the parent with exact off, where pinned yields 4 and favorites are not tested. Returns 0
     * once parentPath gives null.
     */
    public static int getPathType(String path, boolean exact) {
        if( exact ) {
            path = PathUtils.normalize(path);
        }

        int i;
        String entry;
        // All comparisons normalize the stored entry and ignore case.
        if( exact ) {
            for (i = 0; i < pinned.length; i++) {
                entry = PathUtils.normalize(pinned[i]);
                if (path.equalsIgnoreCase(entry)) {
                    return 1;
                }
            }

            for (i = 0; i < favorites.length; i++) {
                entry = PathUtils.normalize(favorites[i]);
                if (path.equalsIgnoreCase(entry)) {
                    return 2;
                }
            }
        }

        // For ancestors, a pinned folder marks the whole subtree as 4, the same code as a recent
        // path.
        if( !exact ) {
            for (i = 0; i < pinned.length; i++) {
                entry = PathUtils.normalize(pinned[i]);
                if (path.equalsIgnoreCase(entry)) {
                    return 4;
                }
            }
        }

        for (i = 0; i < history.length; i++) {
            entry = PathUtils.normalize(history[i]);
            if (path.equalsIgnoreCase(entry)) {
                return 3;
            }
        }

        for (i = 0; i < recentPaths.length; i++) {
            entry = PathUtils.normalize(recentPaths[i]);
            if (path.equalsIgnoreCase(entry)) {
                return 4;
            }
        }

        // Example: with history holding "C:\a", "C:\a\b\c" matches nothing itself, then "C:\a\b"
        // matches nothing, then "C:\a" returns 3.
        String parent = parentPath(path);
        if( parent == null ) {
            return 0;
        } else {
            return getPathType(parent, false);
        }
    }

    /**
     * Fills the category lists with starting values, but only when pinned, history, recentPaths
     * and favorites are all empty; hiddenPaths is not counted.
     */
    public static void ensureDefaults() {
        int total = FileCacheManager.history.length + pinned.length + recentPaths.length + favorites.length;
        if( total != 0 ) {
            return ;
        }
        // On the alternate platform: drive roots as recent paths, three history folders under the
        // default directory and the default directory pinned.
        if( FileDialogs.isAlternatePlatform() ) {
            FileCacheManager.recentPaths = FileCacheManager.listDriveRoots();
            FileCacheManager.favorites = new String[0];
            EncodedStrings.getInstance();
            history = new String[3];
            history[0] = Launcher.getDefaultDir() + StringDecryptor.decrypt("");
            history[1] = Launcher.getDefaultDir() + StringDecryptor.decrypt("");
            history[2] = Launcher.getDefaultDir() + StringDecryptor.decrypt("");
            pinned = new String[1];
            pinned[0] = Launcher.getDefaultDir();
        } else {
            FileCacheManager.recentPaths = FileCacheManager.listDriveRoots();
            FileCacheManager.favorites = new String[0];
            FileCacheManager.history = new String[]{Launcher.getDefaultDir()};
        }
    }

    /**
     * For a node that ModelStore treats as a file node, returns the absolute path of the data file
     * FileIndex finds for it; otherwise, or when no data file exists, null.
     */
    public static String getFilePath(Node2 node) {
        if(!ModelStore.isFileNode(node)) {
            return null;
        } else {
            File dataFile = FileIndex.findDataFile(FileCacheManager.pathOf(node));
            return dataFile == null ? (String) null : dataFile.getAbsolutePath();
        }
    }

    @Override
    public Node2 getCurrentName() {
        return FileCacheManager.rootLocation;
    }

    @Override
    public void invoke(Node2 node) throws Exception {
    }

    @Override
    public void unbindBinding(Link2 link) throws Exception {
        throw new UnsupportedOperationException(StringDecryptor.decrypt(""));
    }

    /**
     * Renames a node's folder to the node's current name inside the same parent and moves the
     * entries found for the node to names built from the new path. Refuses, with a message and
     * false, when the folder is the default directory, has no parent, or the sanitized, truncated
     * name would differ from the node name or make the path exceed MAX_PATH_LENGTH.
     */
    public static boolean moveNode(Item node) {
        EncodedStrings strings = EncodedStrings.getInstance();
        // The folder path comes from the location's parent entry, while the entries to move come
        // from listing around the node's own path.
        String oldPath = FileCacheManager.getParent((MapValue) node.getNode()).toString();
        if (oldPath.equalsIgnoreCase(Launcher.getDefaultDir())) {
            Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            return false;
        }

        File folder = new File(oldPath);
        boolean isFolder = folder.isDirectory();
        // Listed before anything is copied and without the cache, so the moves use the state read
        // at this point.
        File[] files = FileCacheManager.listChildFiles(node, false, true, true);
        folder = folder.getParentFile();
        if( folder == null ) {
            Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            return false;
        }

        String newPath = null;

        try {
            String newName = node.getName();
            newName = PathUtils.sanitizeFileName(newName);
            newName = FileCacheManager.truncateName(newName);
            // The new folder sits beside the old one, under the same parent.
            newPath = folder.getAbsolutePath() + FileDialogs.separator + newName;
            if( newPath.length() > MAX_PATH_LENGTH ) {
                String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(MAX_PATH_LENGTH));
                Launcher.getMainWindow().showMessage(message);
                return false;
            }

            // Unlike bindWithAttrs, any change from sanitizing or truncating stops the rename here
            // instead of proceeding with a notice.
            if( !newName.equals(node.getName()) ) {
                String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                message = strings.replace(message, StringDecryptor.decrypt(""), Integer.toString(MAX_NAME_LENGTH));
                message = strings.replace(message, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                Launcher.getMainWindow().showMessage(message);
                return false;
            }
        } catch (Exception e) {
            Launcher.getMainWindow().showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            LOG.error(StringDecryptor.decrypt(""), e);
            return false;
        }

        newPath = PathUtils.normalize(newPath);
        boolean success = true;
        int i;
        // A folder is copied to the new path with FileOps.copyPath; a failed copy shows a message
        // and skips the moves.
        if( isFolder ) {
            success &= FileOps.copyPath(oldPath, newPath);
            if( !success ) {
                String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                message = strings.replace(message, StringDecryptor.decrypt(""), oldPath);
                Launcher.getMainWindow().showMessage(message);
            }
        }

        if( success && files.length > 0 ) {
            File[] originals = new File[files.length];

            for (i = 0; i < files.length; i++) {
                originals[i] = files[i];
                // Keeps the part of each entry name past the old folder's last segment: old path
                // "C:\x\Report" and entry "Report.txt" give ".txt", so the target becomes the new
                // path plus ".txt".
                String suffix = FileCacheManager.relativeSuffix(oldPath, files[i].getName());
                File target = new File(newPath + suffix);
                success &= FileOps2.moveFile(files[i], target);
                // The first failed move shows a message, tries to move entries back, copies the
                // folder back when one was copied, and returns false.
                if( !success ) {
                    String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    message = strings.replace(message, StringDecryptor.decrypt(""), newPath + suffix);
                    Launcher.getMainWindow().showMessage(message);

                    for (int j = 0; j < i; j++) {
                        FileOps2.moveFile(files[i], originals[i]);
                    }

                    if( isFolder ) {
                        FileOps.copyPath(newPath, oldPath);
                    }

                    return success;
                }
            }
        }

        return success;
    }

    /**
     * Returns name with as many leading characters removed as the last segment of base has: base
     * "C:\x\Report" and name "Report.txt" give ".txt". The prefix itself is not compared, and a
     * name shorter than the segment is logged and yields null.
     */
    public static String relativeSuffix(String base, String name) {
        String suffix = null;
        try {
            int separatorIndex;
            if( (separatorIndex = base.lastIndexOf(FileDialogs.separator)) != -1 ) {
                base = base.substring(separatorIndex + 1);
            }

            suffix = name.substring(base.length());
        } catch (Exception e) {
            LOG.error(StringDecryptor.decrypt(""), e);
        }

        return suffix;
    }

    /**
     * Instance flag read by isOpen; close sets it and nothing resets it.
     */
    private boolean contextClosed = false;

    public boolean isOpen() {
        return !contextClosed;
    }

    /**
     * Only marks this instance closed; the static caches and lists are left untouched.
     */
    public void close() {
        contextClosed = true;
    }
}
