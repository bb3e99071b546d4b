/*
 * Reads one owner's brain from a relational database and the folder beside it, and turns the rows
 * into the model's Items, Link2 edges, EdgeTables, tab entries and dated records. Most methods
 * prepare a query from MessageBuilder or SqlQueries, bind the owner id taken from the
 * DatabaseManager at construction as the first parameter, read the rows and hand the statement
 * back with release(). Failures are mostly logged and answered with null, -1, an empty collection
 * or whatever was read so far. Graph loading runs through collectEntries and loadEntries, which
 * build items with createNode and links with buildEntry, and mix in folders on disk through the
 * FileIndex and FileCacheManager made in the constructor. Row scans (scanRows, iterateRecords)
 * share the depth counter and the dirty flag that markStale sets to stop them, while static fields
 * hold the remote-storage mode and timing totals for every store in the process. Many public
 * methods are thin aliases that forward to one of these.
 */
package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.db.pagecache.PageCacheWriter;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.sync.ItemListUtils;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;
import com.evnorex.common.text.ResultCollector.QueryResult;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.app.Application;
import com.evnorex.personal.brain.file.ItemChecks;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.files.FolderFilter;
import java.sql.Statement;
import java.util.Set;
import com.evnorex.common.db.SqlQueries;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.model.history.Snapshot;
import com.evnorex.common.util.ProgressTracker;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import com.evnorex.common.model.history.ChangeTimestamps;
import com.evnorex.common.model.history.ItemKind;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.view.pages.PageGroup;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.ResultSetMetaData;
import com.evnorex.personal.brainfile.VersionInfo;
import com.evnorex.personal.view.EncodedStrings;
import java.text.DecimalFormat;
import com.evnorex.common.model.history.DatedLabel;
import com.evnorex.personal.config.ServerDefaults;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.settings.ProjectSettings;
import unnamed.StringDecoder;
import com.evnorex.common.config.Preferences;
import com.evnorex.personal.brainfile.ResultHandler;
import com.evnorex.personal.text.TextCleaner;
import unnamed.StringCodec;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.filedialog.FileDialogs;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ModelStore {

  /** logger  */
  static final Logger log = LoggerFactory.getLogger(ModelStore.class);

  static long lastTouchTime=0;
  static long lastSaveTime=0;
  static long lastLoadTime=0;
  
  /**
   * The constructor sets this to 100, and the synchronized loadChildren(Node2) raises it on entry
   * and lowers it on exit. Any value other than 100 after a call therefore means a call was nested
   * or did not leave through its normal path, which that method writes to the debug log.
   */
  int defaultLimit;

  /**
   * Static, so it is shared by every store. It is only written by setBasePath and read by
   * isBasePathSet. getBasePath and the other path helpers take the database folder instead and do
   * not look at this value.
   */
  private static String basePath = null;

  /**
   * Whether the brain's files are kept in remote storage instead of its local folder; the local
   * copies are then read-only and background transfers have to finish before the files are used.
   */
  private static boolean remoteStorage = false;

  /**
   * Static, so the mode applies to every ModelStore in the process at once. isRemoteStorage,
   * isRemoteMode, isReadOnly, needsCompletionWait and isSyncSuspended all return this one value,
   * so setting it switches all of those answers together.
   */
  public static void setRemoteStorage(boolean remote) {
    remoteStorage = remote;
  }

  public static boolean isRemoteStorage() {
    return remoteStorage;
  }

  public static boolean isRemoteMode() {
    return remoteStorage;
  }

  public static boolean isReadOnly() {
    return remoteStorage;
  }

  public static boolean needsCompletionWait() {
    return remoteStorage;
  }

  /** Folder syncing stops while the local copies are read-only (remote storage). */
  public static boolean isSyncSuspended() {
    return remoteStorage;
  }

  /**
   * Nesting count of running row scans. scanRows and iterateRecords raise it before they query and
   * lower it after their catch block, and isBusy reports true while it is above zero.
   */
  private int depth = 0;

  /**
   * Read once from the database in the constructor. Most queries bind it as their first parameter,
   * which keeps every result within this one brain, and a few methods splice it into the SQL text
   * instead.
   */
  private int ownerId;

  private DatabaseManager database;

  private FileIndex fileIndex;

  /**
   * the class used to load entries
   */
  private FileIndex entryLoader;

  /**
   * Cleared at the start of each row scan and set by markStale. A running scanRows or
   * iterateRecords loop tests it before each row, stops once it is true and passes its value to
   * the callback's onFinished, so true there means the scan was cut short by markStale.
   */
  private boolean dirty;

  static long cacheCreateTime = 0;
  static long cacheCheckTime = 0;

  /**
   * Lists the integer ids found for the node. The query text depends on whether the node is a
   * non-integer reference, but both variants take the owner id and the node's integer id. Errors
   * are logged and the ids collected before the failure are returned, which can be an empty
   * vector.
   */
  public Vector getPageIds(Node2 id) {
    int i;
    Vector paths = new Vector();
    String sql;

    try {
      if ( ValueHelper.isNotIntegerRef(id))
        sql = MessageBuilder.pipeToken();
      else
        sql = MessageBuilder.textPart01();

      // The statement comes from the database pool. acquire() is called again for each binding and
      // for the execution, as in the other pooled queries of this class, and release() hands the
      // statement back only after the result set is closed.
      CachedStatement cstmt = database.getPool().prepare(sql, false);
      cstmt.acquire().setInt(1, ownerId);
      cstmt.acquire().setInt(2, ValueHelper.toIntChecked(id));

      ResultSet results = cstmt.acquire().executeQuery();
      Integer pageId = null;
      while (results.next()) {
        i = results.getInt(StringDecryptor.decrypt(""));
        pageId = new Integer(i);
        paths.add(pageId);
      }
      results.close();
      cstmt.release();

    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return paths;

  }

  public String getDbPath() {
    return database.getPath();
  }

  /**
   * Stores three derived values in the page's data record: the full item list, its visible subset
   * and the joined names of the full list. A page without a data record is left untouched. The
   * type codes follow the pairing seen across this class: -2 with lists, 12 with text and 4 with
   * integers.
   */
  public void addViewLinks(Item page) {

    DataRecord data = (DataRecord) page.get(StringDecryptor.decrypt(""));

    if (data == null)
      return;

    Vector items = ItemListUtils.loadItems(page);
    TypedValue value = new TypedValueImpl(-2, items);
    data.put(StringDecryptor.decrypt(""), value);

    Vector visible = ItemListUtils.filterVisible(items);
    value = new TypedValueImpl(-2, visible);
    data.put(StringDecryptor.decrypt(""), value);

    // the joined names are built from the full list, not the filtered one
    String item = ItemListUtils.joinNames(items);
    value = new TypedValueImpl(12, item);
    data.put(StringDecryptor.decrypt(""), value);

    return;
  }

  /**
   * saves the current collection with a specified name
   * 
   */
  public void saveNode(SyncCallback target, boolean syncvalues, String nameval,
      boolean isAutoSave) {
    // Delegates to scanRows. The name argument becomes the start date, no end date is given,
    // syncvalues selects the backup variant of the row query and isAutoSave is passed on as
    // oldestFirst. rankThoughts uses this call to walk all thoughts with its own callbacks.
    scanRows(target, syncvalues, nameval, null, isAutoSave);
  }

  public boolean isFavorite(Node2 pageid) {
    Integer pid = new Integer(ownerId);
    // The count query is tested for exactly 1 below; zero, a larger count or the -1 used elsewhere
    // in this class for a missing row all make the page not a favourite.
    int contains = database.queryInt(MessageBuilder.favoriteQuery(), pid, pageid);

    return (contains == 1) ? true : false;

  }

  /**
   * Builds one TabEntry per row of the owner's query. Each entry's boolean flag comes from the
   * page-cache settings of that row's id, and a new PageCache is created for every row. On an
   * exception the entries gathered so far are returned.
   */
  public Vector listEntries() {
    String label = null;
    String comment = null;
    int syncpath = 0;
    int position = 0;
    boolean isAutoSave = false;
    Vector sets = new Vector();
    TabEntry entry = null;

    try {
      CachedStatement cstmt = database.getPool().prepare(MessageBuilder.literal5(), false);
      cstmt.acquire().setInt(1, ownerId);
      
      Record[] cpages = null;
      PageCache cache = null;

      ResultSet results = cstmt.acquire().executeQuery();
      while (results.next()) {
        syncpath = results.getInt(StringDecryptor.decrypt(""));
        label = results.getString(StringDecryptor.decrypt(""));
        comment = results.getString(StringDecryptor.decrypt(""));
        position = results.getInt(StringDecryptor.decrypt(""));

        cache = new PageCache(database);
        cpages = cache.loadEntries(ValueHelper.createNumber(syncpath));

        // Default for a row whose settings contain no section with the tested name; the loop below
        // can only change it when such a section is found.
        isAutoSave = true;

        // the flag comes from the first entry whose column has the matching name
        for (int j = 0; j < cpages.length; j++) {
          int columnId = cpages[j].getStatus();
          ConfigSection column = cache.loadPage(columnId);

          if (column != null && column.getName().equals(StringDecryptor.decrypt(""))) {
            isAutoSave = cpages[j].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt(""));

            break;
          }
        }
        entry = new TabEntry(syncpath, label, comment, isAutoSave,
            new Integer(position));
        sets.add(entry);
      }
      results.close();
      cstmt.release();

    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return sets;
  }

  /**
   * Walks the level-1 entries of map and collects those that lack the attribute named by value in
   * their attribute record; with value null every new entry qualifies. An entry is descended into
   * only when recursive is set and its flag attribute is exactly 1. items doubles as the visited
   * set across the recursion. A failure to load the entries returns null.
   */
  public Vector collectDescendants(Node2 map, String value, boolean recursive,
      Vector items) {
    Item linkitem = null;

    if (items == null)
      items = new Vector();

    EdgeTable edges = new EdgeTable();
    String s = MessageBuilder.linkQuery(true, false, false, map, true, true,
        0);
    try {
      loadEntries(edges, s, map, true, false);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);

      return null;
    }

    TypedValue sites = null;
    NodeMap graph = null;

    for (Enumeration els = edges.entries(1); els.hasMoreElements();) {
      linkitem = (Item) els.nextElement();
      // Entries already collected are skipped, so a cycle of links ends here instead of recursing
      // again into the same node.
      if (items.contains(linkitem))
        continue;

      graph = linkitem.get(StringDecryptor.decrypt(""));
      sites = null;
      if (value != null)
        sites = graph.get(value);

      // Entries that carry the value attribute are neither collected nor descended into, so they
      // also hide everything below them from the result.
      if (sites == null) {
        items.add(linkitem);

        sites = graph.get(StringDecryptor.decrypt(""));
        if (sites != null
            && ((Integer) sites.getValue()).intValue() == 1 && recursive)
          items = collectDescendants(linkitem.getNode(), value, recursive, items);
      }
    }

    return items;
  }

  /**
   * Builds an Item for the node with two records: one holding the database handle under type code
   * 2000 and one with the attributes. Text attributes are stored only when not blank and integer
   * ones only when non-zero, except the last two integers, which are stored in every case. For the
   * date argument only its presence matters: when non-null an integer attribute holding the owner
   * id is added, and the date itself is not stored.
   */
  public Item createNode(Node2 parentpid, String id, String linktitle,
      String title, int linktype, String path, String items, int version,
      int orderby, Date type, int page, int expexp) {
    Item move = new Item(database.getListener(), parentpid, id);

    NodeMap parent = new DataRecord();
    TypedValue value = new TypedValueImpl(2000, database);

    parent.put(StringDecryptor.decrypt(""), value);
    move.put(StringDecryptor.decrypt(""), parent);

    parent = new DataRecord();

    value = new TypedValueImpl(12, linktitle);
    parent.put(StringDecryptor.decrypt(""), value);

    if (!StringUtils2.isBlank(title)) {
      value = new TypedValueImpl(12, title);
      parent.put(StringDecryptor.decrypt(""), value);
    }

    if (linktype != 0) {
      value = new TypedValueImpl(4,
          new Integer(linktype));
      parent.put(StringDecryptor.decrypt(""), value);
    }

    if (orderby != 0) {
      value = new TypedValueImpl(4,
          new Integer(orderby));
      parent.put(StringDecryptor.decrypt(""), value);
    }

    if (!StringUtils2.isBlank(path)) {
      value = new TypedValueImpl(12, path);
      parent.put(StringDecryptor.decrypt(""), value);
    }

    if (!StringUtils2.isBlank(items)) {
      value = new TypedValueImpl(12, items);
      parent.put(StringDecryptor.decrypt(""), value);
    }

    if (version != 0) {
      value = new TypedValueImpl(4,
          new Integer(version));
      parent.put(StringDecryptor.decrypt(""), value);
    }

    // Presence test only: the Date value is not read, and the stored integer is the owner id.
    if (type != null) {
      parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
          4, new Integer(ownerId)));
    }

    // Unlike the optional attributes above, these two integers are stored even when zero, so every
    // item built here carries both.
    parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
        4, new Integer(page)));
    parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
        4, new Integer(expexp)));
    move.put(StringDecryptor.decrypt(""), parent);

    return move;
  }

  /**
   * Expresses the file relative to the database folder through PathUtils. When the relative form
   * begins with the prefix tested below, the absolute path is returned instead, so callers get
   * either a relative path or a full one and must not assume which.
   */
  public String toRelativePath(File path) {
    String dbpath = database.getDir().getAbsolutePath();
    String whichpath = path.getAbsolutePath();

    String relpath = PathUtils.getRelativePath(dbpath, whichpath);
    return relpath.startsWith(StringDecryptor.decrypt("")) ? path.getAbsolutePath() : relpath;
  }

  public Date getModifiedDate(int pageid) {
    Integer pid = new Integer(ownerId);
    Integer sid = new Integer(pageid);
    Date updated = database.queryDate(MessageBuilder.modifiedDateQuery(), pid, sid);

    return updated;

  }

  /**
   * Delegates to ConnectionState. loadEntries, collectEntries (through loadEntries) and
   * listLatestNodes use this answer to leave shared nodes out of their results.
   */
  public boolean isShared(Node2 pageid) {
    return ConnectionState.sendMessage(pageid);
  }

  /**
   * Falls back to the serialized settings document when the stored name is null or blank, so the
   * result normally holds some text even for a brain without a name row.
   */
  public String getDisplayName() {
    String name = database.queryString( MessageBuilder
        .textPart28(), ownerId);
    if (StringUtils2.isBlank(name))
      name = (new SettingsDocument(null, database)).serialize(true);

    return name;

  }

  /**
   * The result is the node's display name from getDisplayName2, looked up after wrapping the id as
   * a number key.
   */
  public String getPathForId(int pageid) {
    Node2 id = ValueHelper.createNumber(pageid);
    String path = getDisplayName2(id);

    return path;
  }

  /**
   * Looks up a type node by name. The second column chooses the key kind: 0 gives a plain number
   * key, any other value an integer-value key. Returns null when no row matches or the query
   * fails.
   */
  public Node2 findByName(String ptype) {
    Node2 idtype = null;
    try {
      CachedStatement cstmt = database.getPool().prepare(MessageBuilder.typeByNameQuery(), false);
      cstmt.acquire().setString(1, ptype);

      ResultSet results = cstmt.acquire().executeQuery();
      if (results.next()) {
        int uidtype = results.getInt(StringDecryptor.decrypt(""));
        boolean isLogical = results.getInt(StringDecryptor.decrypt("")) == 0;
        idtype = isLogical ? ValueHelper.createNumber(uidtype) : ValueHelper.createIntegerValue(uidtype);
      }
      results.close();
      cstmt.release();
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return idtype;
  }

  public Date getCreatedDate3(int pageid) {
    Integer pid = new Integer(ownerId);
    Integer sid = new Integer(pageid);
    Date created = database.queryDate(MessageBuilder.getSegmentEleven(),
        pid, sid);
    return created;

  }

  /**
   * True only for a non-null, non-empty text; whitespace alone still counts as content.
   */
  public boolean hasContent(Node2 pageid) {
    Integer pid = new Integer(ownerId);
    boolean isPrivate = false;
    String text = database.queryString(MessageBuilder.contentQuery(), pid, pageid);
    if (text != null && text.length() > 0)
      isPrivate = true;

    return isPrivate;

  }

  public Date getUpdatedDate(String uiddatetime) {
    Integer pid = new Integer(ownerId);
    Date updated = database.queryDate(MessageBuilder.separatorToken(),
        pid, uiddatetime);
    return updated;

  }

  /**
   * Unlike most queries here, binds only the given id and not the store's owner id.
   */
  public Vector listPagesOfOwner(int pageid) {
    Vector pages = new Vector();

    try {
      CachedStatement cstmt = database.getPool().prepare(MessageBuilder.getSegmentThirty(), false);
      cstmt.acquire().setInt(1, pageid);

      ResultSet results = cstmt.acquire().executeQuery();
      while (results.next()) {
        Node2 id = ValueHelper.createNumber(results.getInt(StringDecryptor.decrypt("")));
        pages.add(id);
      }
      results.close();
      cstmt.release();
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return pages;
  }

  /**
   * Returns at most maxResults page records matching the text. A search text that is empty after
   * trimming returns an empty list without querying. Type 3 rows become handle-copy keys, all
   * other types plain number keys.
   */
  public List<PageRecord> searchEntries(String searchText, int maxResults) {
    ArrayList pages = new ArrayList();

    if (searchText.trim().length() == 0)
      return pages;

    try {
      CachedStatement cstmt = database.getPool().prepare(MessageBuilder.trueToken(), false);
      cstmt.acquire().setInt(1, ownerId);

      // The search parameter is the owner id in PageCacheWriter's hex form, then the text, then a
      // fixed suffix, so matches are limited to entries indexed under this owner.
      cstmt.acquire().setString(2,
          (new StringBuilder()).append(PageCacheWriter.toHex(ownerId)).append(searchText).append(StringDecryptor.decrypt("")).toString());
      cstmt.acquire().setInt(3, maxResults);

      ResultSet results = cstmt.acquire().executeQuery();
      Node2 idx = null;
      while (results.next()) {
        Date lastModified = results.getTimestamp(StringDecryptor.decrypt(""));
        String name = results.getString(StringDecryptor.decrypt(""));
        int pageId = results.getInt(StringDecryptor.decrypt(""));
        String filePath = results.getString(StringDecryptor.decrypt(""));
        int type = results.getInt(StringDecryptor.decrypt(""));
        if (type != 3)
          idx = ValueHelper.createNumber(pageId);
        else
          idx = ValueHelper.createHandleCopy(pageId);

        PageRecord e = new PageRecord(name, idx, type, lastModified.getTime(), filePath, 0, null, null);
        pages.add(e);
      }
      results.close();
      cstmt.release();
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

    return pages;

  }

  public Date getAccessDate(Node2 pageid) {
    Integer pid = new Integer(ownerId);
    Date updated = database.queryDate(MessageBuilder.accessDateQuery(), pid, pageid);
    return updated;

  }

  /**
   * Only non-integer references can be editable; a null key or an integer ref returns false
   * without a query. Editable means the query returns 3.
   */
  public boolean isEditable(Node2 pageid) {
      if (pageid == null || !ValueHelper.isNotIntegerRef(pageid))
        return false;

    Integer pid = new Integer(ownerId);

    return database.queryInt(MessageBuilder.editableQuery(), pid, pageid) == 3;

  }

  /**
   * The owner id is spliced into the query text between two fixed pieces instead of being bound as
   * a parameter.
   */
  public int countItems3() {
    Integer pid = new Integer(ownerId);

    int itemCount = database.queryCount(MessageBuilder.checkedValue(StringDecryptor.decrypt("") + pid + StringDecryptor.decrypt("")));

    return itemCount;
  }

  /**
   * Adds file-system entries to the table. Each row's label is parsed to a node, the node's item
   * is fetched through the file cache manager and added with the row's weight, and rows with a
   * non-zero weight also add a link from start to that node. A query failure is logged and the
   * table is left as it was.
   */
  public void loadChildren(EdgeTable itemMap, String queryStr, Node2 start)
      throws SQLException {

    ResultSet results = null;
    // timeout starts at 1, so the loop makes a single attempt; raising it allows retries, each
    // with a freshly prepared statement after the failed one has been released.
    int timeout = 1;
    CachedStatement cstmt = null;
    String label = null;
    Exception exception = null;

    while (timeout > 0) {
      cstmt = database.getPool().prepare(queryStr, false);
      PreparedStatement stmt = cstmt.acquire();
      stmt.setInt(1, ownerId);

      // Non-number nodes are bound by their text form, number nodes by their integer id.
      if ( ValueHelper.isNotNumberType(start))
        stmt.setString(2, start.toString());
      else
        stmt.setInt(2, ValueHelper.toIntChecked(start));

      try {
        results = stmt.executeQuery();
        // Reached only when an earlier attempt failed, to log that a later attempt succeeded.
        if (timeout != 1)
          log.info(StringDecryptor.decrypt(""));
        timeout = 0;
      } catch (SQLException sqle) {
        log.error(StringDecryptor.decrypt("") + sqle.getMessage());
        log.error(StringDecryptor.decrypt(""));
        exception = sqle;
        cstmt.release();
        timeout--;
        continue;
      }
      break;
    }

    if (results == null) {
      log.error(StringDecryptor.decrypt("") + start + StringDecryptor.decrypt("")
          + queryStr, exception);
      return;
    } else {
      while (results.next()) {
        label = results.getString(StringDecryptor.decrypt(""));
        int weight = results.getInt(StringDecryptor.decrypt(""));

        Node2 pageid = NodeParser.parse(label);
        // A label that does not parse to a placeholder node ends the whole load at that row; the
        // remaining rows are not read.
        if (!ValueHelper.isPlaceholder(pageid)) {
          log.error(StringDecryptor.decrypt("") + label);
          return;
        }

        EdgeTable links = null;
        try {
          // The item is fetched by loading the node's links at depth 1 through the file cache
          // manager and then picking the node's own entry from them.
          links = settings.collectLinks(pageid, 1, false, false, false);
        } catch (Exception ex) {
          log.error(StringDecryptor.decrypt(""), ex);
        }

        Item item = links.findEntry(pageid, 0);
        itemMap.addEntry(item, weight);
        // Rows with weight 0 add the item only; other rows also carry the link columns read below.
        if (weight != 0) {
          int type = results.getInt(StringDecryptor.decrypt(""));
          int phraseCount = results.getInt(StringDecryptor.decrypt(""));
          int limitResult = results.getInt(StringDecryptor.decrypt(""));
          int chunkSize = results.getInt(StringDecryptor.decrypt(""));
          String phrase = results.getString(StringDecryptor.decrypt(""));
          String title = results.getString(StringDecryptor.decrypt(""));
          int compare = results.getInt(StringDecryptor.decrypt(""));
          int queueId = results.getInt(StringDecryptor.decrypt(""));

          int searchFlags = results.getInt(StringDecryptor.decrypt(""));
          int linkType = results.getInt(StringDecryptor.decrypt(""));

          // buildEntry takes its arguments by position, so the order here decides which column
          // lands in which slot or attribute of the link.
          Link2 entryEdge = buildEntry(start, weight, pageid,
                  phrase, type, limitResult,
              searchFlags, title, phraseCount, chunkSize, linkType,
              compare, queueId);

          itemMap.addLink(entryEdge, weight);
        }
      }
      results.close();
      cstmt.release();

    }
  }

  public Date getSyncDate(Node2 pageid) {
    Integer pid = new Integer(ownerId);

    Date syncdate = database.queryDate(MessageBuilder.textPart27(), pid,
        pageid);
    return syncdate;
  }

  /**
   * Null for a null key; integer refs use the stored label, all other keys the display name.
   */
  public String getPagePath(Node2 pid) {
    if (pid == null)
      return null;
    else if (ValueHelper.isIntegerRef(pid))
        return getLabel(ValueHelper.toIntChecked(pid));
    else
      return getDisplayName2(pid);
  }

  /**
   * Groups the second column's ids under the first column's id, keeping row order within each
   * list: rows (5,1), (5,2), (7,3) give {5: [1, 2], 7: [3]}. Errors leave whatever was grouped so
   * far.
   */
  public Hashtable<Integer,List<Integer>> getChildrenMap(int typeId) {
    Hashtable idMap = new Hashtable();
    ResultSet rs = null;
    Integer val = null;
    String paramsql = null;
    CachedStatement cstmt = null;
    List list = null;

    try {
      paramsql = MessageBuilder.childrenMapQuery();
      cstmt = database.getPool().prepare(paramsql, false);
      cstmt.acquire().setInt(1, typeId);
      rs = cstmt.acquire().executeQuery();
      while (rs.next()) {
        val = rs.getInt(StringDecryptor.decrypt(""));
        int i = rs.getInt(StringDecryptor.decrypt(""));
        list = (List) idMap.get(val);
        if (list == null) {
          list = new ArrayList();
          idMap.put(val, list);
        }
        list.add(new Integer(i));
      }
      rs.close();
      cstmt.release();
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt("") + paramsql, ex);
    }

    return idMap;
  }

  public int countForUser(int pageId) {
    int count = 0;

    Integer pid = new Integer(ownerId);

    count = database.queryInt(MessageBuilder.userCountQuery(), pid, new Integer(pageId));

    return count;

  }

  public Date getLastVisited(Node2 pageid) {
    Integer pid = new Integer(ownerId);

    Date syncdate = database.queryDate(MessageBuilder.lastVisitedQuery(), pid,
        pageid);

    return syncdate;
  }

  /**
   * Each row's first column becomes a number key; rows come from a query bound with the owner id
   * and the node's integer id.
   */
  public Vector getLinkedItems(Node2 pageid) {
    int id = 0;
    Vector linked = new Vector();

    id = ValueHelper.toIntChecked(pageid);
    ResultCollector results = new ResultCollector(StringDecryptor.decrypt(""));

    String sqlString = MessageBuilder.linkedItemsQuery();

    database.query(sqlString, new int[] { ownerId, id }, results);

    if (results.hasRows()) {
      for (Iterator it = results.getRows().iterator(); it.hasNext();) {
        ResultCollector.QueryResult datum = (ResultCollector.QueryResult) it.next();
        linked.add(ValueHelper.createNumber(datum.getInt(0)));
      }
    }
    return linked;
    
  }

  /**
   * Gathers the level-2 entries of map into items, skipping those already present, then, when
   * recursive, repeats for each newly added entry only. Because the same vector is passed through
   * the recursion it also serves as the visited set. Returns null when the entries cannot be
   * loaded.
   */
  private Vector<Item> collectAll(Node2 map, boolean recursive,
      Vector<Item> items) {
    Item linkitem = null;

    EdgeTable graph = new EdgeTable();
    String s = MessageBuilder.linkQuery(false, true, false, map, true, true,
        2);
    try {
      loadEntries(graph, s, map, true, false);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);

      return null;
    }

    // only newly found entries are descended into
    Vector v = new Vector();
    // Level 2 here is the entry level this query fills; collectDescendants reads level 1 of its
    // tables instead.
    for (Enumeration els = graph.entries(2); els.hasMoreElements();) {
      linkitem = (Item) els.nextElement();
      if (!items.contains(linkitem)) {
        items.add(linkitem);
        v.add(linkitem);
      }
    }

    // Descending only into the entries found new at this level keeps each node from being expanded
    // twice.
    if (recursive) {
      for (Enumeration els = v.elements(); els.hasMoreElements();) {
        linkitem = (Item) els.nextElement();
        items = collectAll(linkitem.getNode(), recursive, items);
      }
    }

    return items;
  }
    // timing statistics of collectEntries
    static long setupTime = 0;
    /**
     * Static, so these totals accumulate over every collectEntries call of every store; they are
     * only written to the debug log.
     */
    static long totalQueryTime = 0;
    static long folderScanTime = 0;
    static long loadTime = 0;
    static long queryTime = 0;
    

    public static void setBasePath( String loc )
    {
        basePath = loc;
    }

    
    public static boolean isBasePathSet()
    {
        if( basePath != null ) return true;
        else return false;
    }

    /**
     * Returns the owner's entries, served from the database's thought cache when it holds any. On
     * a miss all entries are queried, turned into Items through createNode and stored in the
     * cache; commit() clears the cache so the next call rereads.
     */
    public ArrayList<Item> loadAllEntries() 
    {
    	ArrayList<Item> entries = database.getThoughtCache().getThoughts();
    	
    	// A null or empty cache both count as a miss, so an owner with no entries is queried again
    	// on every call.
    	if( entries == null || entries.size() == 0 ) {
    	
    		entries = new ArrayList();
    		
    		ResultCollector collector = new ResultCollector( unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c(""), unnamed.z.c(""),
    		        unnamed.z.c(""), unnamed.z.c("") );
    		
            database.runQuery( MessageBuilder.selectAllEntries(), new int[] { ownerId }, collector );
            
            if (collector.hasRows()) {
            	
            	for( QueryResult result: collector.getRows() ) {
            		
            		String name = result.getString( 0 );
            		int codeId = result.getInt( 1 );
            		String lastUpdateTime = result.getString( 2 );
            		String comment = result.getString( 3 );
            		int icon = result.getInt( 4 );
            		String title = result.getString( 5 );
            		String type = result.getString( 6 );
            		int fg = result.getInt( 7 );
            		int bg = result.getInt( 8 );
            		Date dStamp = result.getTimestamp( 9 );
            		int textStyle = result.getInt( 10 );
            		int eStyle = result.getInt( 11 );
            		 
            		// The row's id becomes the item's node key and the other eleven columns are
            		// passed on in the order the query returns them.
            		Item e = createNode( ValueHelper.nodeOf( codeId ), name, lastUpdateTime, comment, icon, title, type, fg, bg, dStamp, textStyle, eStyle );
            		entries.add( e );
            	}
            }
            
            database.getThoughtCache().setThoughts( entries );
    	}
    	
    	return entries;
    }
    
    /**
     * Finds entry nodes for a file path by two routes: a path inside the indexed folder is reduced
     * to a relative name and looked up by name under the default type, then every link target
     * registered for the path is looked up. Unless bTestAgainstEntries is set, only nodes for
     * which isUnlinked is false are kept. One node can appear twice when both routes find it.
     */
    public Vector findByPath( String pathname, boolean bTestAgainstEntries )
    {
    	Vector list = new Vector();
    	
    	if( entryLoader.isInside( pathname ) )
    	{
    		// Strips the folder path and the separator after it: with folder /data/brain, the path
    		// /data/brain/Notes/a.txt becomes Notes/a.txt before the replacement below.
    		String relativeName = pathname.substring( database.getDir().getAbsolutePath().length() + 1 );
    		relativeName = StringUtils2.replace( relativeName, unnamed.z.c(""), unnamed.z.c("") );

    		int index = relativeName.indexOf( unnamed.z.c("") );
    		String[] chunks = relativeName.split( unnamed.z.c("") );
      
            // Only names of at most two parts are looked up by name; deeper paths rely on the
            // path-target route below.
            if( chunks.length <= 2 )
            {
              // The name is cut at the first occurrence of the marker searched above, so only the
              // part before it is used in the lookup.
              if( index != -1 )
              {
                 relativeName = relativeName.substring( 0, index );
              }

              // queryId returns -1 when no entry has the name, and that case adds nothing.
              int id = database.queryId( MessageBuilder.selectIdByName(false), Integer.valueOf( database.getDefaultTypeId() ), relativeName );
                  
              if( id != -1 )
              {
            	  Node2 i = ValueHelper.nodeOf( id );
            
            	  // With bTestAgainstEntries set the link check is skipped, so unlinked entries
            	  // are returned too.
            	  if( bTestAgainstEntries || !isUnlinked( i ) )
            	  {
            		  if( i != null )
      			      {
      		             list.add( i );
      			      }
            	  }
              }
          }
    	}    	    
    	
        // The path is built into the SQL text, so this route uses a plain Statement that the
        // finally block closes.
        String sql = MessageBuilder.selectTargetsByPath( pathname );
        
        Statement stmt = null;
        
        try {
        	
            stmt = database.getConnection().createStatement();
            ResultSet result = stmt.executeQuery( sql );

            while (result.next()) {
 
                int targetId = result.getInt( 1 );
                
                // Each target id is mapped to a link id under the default type; -1 means none and
                // the target is dropped.
                int id = database.queryId( MessageBuilder.selectLinkId(), Integer.valueOf( database.getDefaultTypeId() ), Integer.valueOf( targetId ) );
                
                if( id != -1 )
                {
                  Node2 i = ValueHelper.nodeOf( id );
                
                  if( bTestAgainstEntries || !isUnlinked( i ) )
                  {
    		        if( i != null )
    			    {
    		          list.add( i );
    			    }
                  }
                }
            }

            result.close();

        } catch (Exception ex) {
        	
            log.error( unnamed.z.c("") + sql, ex );
            
        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException exx) { }
        }
        
        return list;
    }

    /**
     * Builds the EdgeTable of a node and its neighbours. Virtual nodes return early: a folder gets
     * the entries that point at its path as parents (when includeParents) plus the type registry's
     * edges, a tab gets its own entries, and any other kind throws. Stored nodes are read with the
     * related-nodes query and, when the file system is on, the file-related one; their sub
     * directories on disk become children, and the plain children query is the fallback when
     * nothing was found.
     */
    public EdgeTable collectEntries( Node2 node, 
                                     int level, 
                                     boolean includeChildren, 
                                     boolean includeParents, 
                                     boolean includeJumps, 
                                     boolean allowHidden )
        throws Exception
    {
        long start = System.currentTimeMillis();
        EdgeTable table = new EdgeTable();

        // Virtual nodes never reach the stored-node queries below; each virtual branch returns the
        // table it built.
        if( ValueHelper.isVirtual( node ) )
        {
            if( ValueHelper.isFolder( node ) )
            {
                if( includeParents )
                {
                    String path = PathUtil.toPath( node );
                    Vector matches;

                    // The first lookup keeps only linked entries. Only when it finds none and the
                    // connection is neither offline nor locked does a second lookup without that
                    // test run, and each of its matches that needs a refresh flags the
                    // application. The matches of whichever lookup ran last are then added as
                    // parents.
                    if( ( matches = findByPath( path, false ) ).size() == 0 
                            && !ConnectionState.isOffline() 
                            && !ConnectionState.isLocked()
                            && ( matches = findByPath( path, true ) ).size() > 0 )
                    {
                        for( int n = 0; n < matches.size(); n++ )
                        {
                            Item item = loadEntry( (Node2) matches.get( n ), true, true );
                            boolean needsRefresh = ItemChecks.needsRefresh( item );

                            if( needsRefresh )
                            {
                                Application.getInstance().setRefreshNeeded( true );
                            }
                        }
                    }

                    for( int n = 0; n < matches.size(); n++ )
                    {
                        Node2 match = (Node2) matches.get( n );
                        Item item = loadEntry( match, false, true );
                        table.addItem( item, 2 );

                        // Parents are attached at level 2, each with an edge from the folder to
                        // the match that carries an empty attribute record.
                        Link2 edge = new Link2( node, match, (byte) 2 );
                        edge.put( unnamed.z.c(""), new DataRecord() );
                        table.addEdge( edge, 2 );
                    }
                }

                // The type registry is the file cache manager; its folder edges are merged after
                // any parents found above.
                EdgeTable loaded = getTypeRegistry().loadEdges( node, level, includeChildren, includeParents, includeJumps );
                table.addAll( loaded );

            } else {

                // Any virtual node that is neither a folder nor a tab is rejected with an
                // exception naming it.
                if( !ValueHelper.isTab( node ) )
                {
                    throw new Exception( new StringBuilder( unnamed.z.c("") ).append( node ).toString() );
                }

                EdgeTable loaded = collectTabEntries( node, level, includeChildren, includeParents, includeJumps );
                table.addAll( loaded );
            }

            return table;
        }

        // With no relation requested, only the plain children query runs.
        if( !includeChildren && !includeParents && !includeJumps && !ValueHelper.isVirtual( node ) )
        {
            String sql = MessageBuilder.selectChildren( allowHidden, false, ConnectionState.getMode(), true );
            loadEntries( table, sql, node, false, false );
        }

        if( includeChildren || includeParents || includeJumps )
        {
            long queryStart = System.currentTimeMillis();
            setupTime += queryStart - start;

            // The sort order from ConnectionState is built into the SQL, and the last argument of
            // loadEntries makes it skip shared nodes.
            int order = ConnectionState.getSortOrder();
            String sql = MessageBuilder.selectRelated( includeChildren, includeParents, includeJumps, node, allowHidden, false, order );
            loadEntries( table, sql, node, false, true );

            long firstQuery = System.currentTimeMillis() - queryStart;

            // When the file system is on, file-backed relations are appended by loadChildren with
            // its own query.
            if( ConnectionState.isFileSystemEnabled() )
            {
                sql = MessageBuilder.selectFileRelated( includeChildren, includeParents, includeJumps, node );
                loadChildren( table, sql, node );
            }

            long allQueries = System.currentTimeMillis() - queryStart;
            queryTime += firstQuery;
            totalQueryTime += allQueries;
        }

        // sub folders on disk become children of the node
        if( ConnectionState.isFileSystemEnabled() && includeChildren && !ValueHelper.isVirtual( node ) )
        {
            long scanStart = System.currentTimeMillis();
            // Only existing directories that FolderFilter does not ignore become children; files
            // and ignored folders in the list are passed over.
            String[] paths = entryLoader.listPaths( node, null, true, false, false );

            for( int n = 0; paths != null && n < paths.length; n++ )
            {
                File folder = new File( paths[ n ] );

                // Each accepted directory is loaded as a folder node with depth 1 and no
                // relations, and its level-1 entries are hung under the node with level-1 edges.
                if( folder.isDirectory() && !FolderFilter.isIgnored( folder ) )
                {
                    Node2 folderNode = PathUtil.fromPath( paths[ n ] );
                    EdgeTable folderTable = getTypeRegistry().loadEdges( folderNode, 1, false, false, false );
                    Enumeration items = folderTable.entries( 1 );

                    while( items.hasMoreElements() )
                    {
                        Item item = (Item) items.nextElement();
                        table.addItem( item, 1 );

                        Link2 edge = new Link2( node, item.getNode(), (byte) 1 );
                        edge.put( unnamed.z.c(""), new DataRecord() );
                        table.addEdge( edge, 1 );
                    }
                }
            }

            folderScanTime += System.currentTimeMillis() - scanStart;
        }

        // Fallback: when a request for all three relations found nothing, the plain children query
        // fills the table.
        if( table.isEmpty() && includeChildren && includeParents && includeJumps && !ValueHelper.isVirtual( node ) )
        {
            String sql = MessageBuilder.selectChildren( allowHidden, false, ConnectionState.getMode(), true );
            loadEntries( table, sql, node, false, false );
        }

        // Adds this call's time to the static totals; the debug line then prints the call's time
        // followed by the running totals.
        long elapsed = System.currentTimeMillis() - start;
        loadTime += elapsed;

        log.debug( new StringBuilder( unnamed.z.c("") ).append( elapsed ).append( unnamed.z.c("") )
                .append( folderScanTime ).append( unnamed.z.c("") ).append( setupTime ).append( unnamed.z.c("") ).append( queryTime )
                .append( unnamed.z.c("") ).append( totalQueryTime ).append( unnamed.z.c("") ).append( loadTime )
                .toString() );

        return table;
    }

    /**
     * Returns up to count of the newest non-shared node ids, scanning ids below the owner's
     * maximum in a window that doubles while too few are found. The window starts at twice count
     * but no less than 50; for count 10 it tries windows 50, 100, 200, 400 and 800 before
     * returning what it has. The result can hold fewer than count nodes.
     */
    public Vector<Node2> listLatestNodes( int count, boolean flag )
    {
        // Raised by one before the window is subtracted: a maximum id of 120 with a window of 50
        // gives offset 71.
        int maxId = database.queryCount( MessageBuilder.selectMaxId(), ownerId );
        maxId++;

        int pageSize = 50;
        int window;

        // Twice the requested count leaves room for shared nodes, which are dropped; the floor of
        // 50 covers small requests.
        if( ( window = count * 2 ) < 50 )
        {
            window = 50;
        }

        int found = 0;
        int attempts = 0;
        int maxAttempts = 4;

        Vector<Node2> nodes = null;

        // widen the queried range until enough entries are found or the attempts run out
        while( true )
        {
            int offset = maxId - window;

            nodes = new Vector();
            found = 0;

            // The row limit equals the window size, so a larger window also admits more rows.
            ResultCollector collector = ResultCollector.of( new String[] { unnamed.z.c("") } ).withRowLimit( window );

            database.runQuery( MessageBuilder.selectRecentIds( flag ), new int[] { offset, ownerId }, collector );

            for( QueryResult result : collector.getRows() )
            {
                int id = result.getInt( 0 );
                Node2 node = ValueHelper.nodeOf( id );

                // Shared nodes are skipped and do not count toward found.
                if( isShared( node ) )
                {
                    continue;
                }

                nodes.add( node );

                if( ++found == count )
                {
                    break;
                }
            }

            attempts++;

            // attempts is counted before this test, so at most five queries run (attempts 1 to 5),
            // each with a window twice the last.
            if( found < count && attempts <= maxAttempts )
            {
                window *= 2;
                continue;
            }

            return nodes;
        }
    }

    /**
     * Collects the first column of each row; a brain without names gives an empty list.
     */
    public ArrayList<String> listNames() 
    {
    	ArrayList<String> names = new ArrayList();
    	
    	ResultCollector collector = new ResultCollector( unnamed.z.c("") );
		
        database.runQuery( MessageBuilder.selectNames(), new int[] { ownerId }, collector );
        
        if (collector.hasRows()) {
        	
        	for( QueryResult result: collector.getRows() ) {
 		        names.add( result.getString( 0 ) );
        	}
        }
   	                        
        return names;
    }
    

    /**
     * Returns a TabEntry only for tab nodes whose title and origin are both found; other nodes and
     * incomplete tabs give null. The boolean setting defaults to true and is taken from the first
     * page-cache entry whose section has the tested name.
     */
    public TabEntry loadInfo(Node2 entry ) 
    {
      TabEntry i = null;
        
      if( ValueHelper.isTab( entry ) )
      { 
        int lookup = ValueHelper.tabIdOf( entry );
    	
        String title = database.queryText( MessageBuilder.selectTabTitle(), ownerId, lookup );
        String origin = database.queryText( MessageBuilder.selectTabOrigin(), ownerId, lookup );
        Integer modified = new Integer( database.queryId( MessageBuilder.selectTabState(), ownerId, lookup ) );
        
        // Both texts must exist; a tab with only one of them is treated as missing.
        if( title != null && origin != null ) 
        {
        	PageCache pageCache = new PageCache( database );

        	// Stays true when no page-cache entry of the tab has a section with the tested name.
        	boolean flagValue = true;
        	
        	Record[] pages = pageCache.loadEntries( ValueHelper.nodeOf( lookup ) );

        	for( int c = 0; c < pages.length; c++ )
        	{
        	   int page = pages[ c ].getStatus();
        	   
        	   if (pageCache.loadPage( page ) != null && pageCache.loadPage( page ).getName().equals( unnamed.z.c("") ) ) 
        	   {
        		   flagValue = pages[c].getValue().toString().equalsIgnoreCase( unnamed.z.c("") );
        		   break;
        	   }
        	}
        
        	i = new TabEntry( lookup, title, origin, flagValue, modified ); 
        }
      }
      
      return i; 
    }

    
    public int getCount2() 
    {
        return database.queryCount( MessageBuilder.selectCount(), ownerId );
    }

    /**
     * Lists every tab of the owner with its title and a date text. Failures are logged and the
     * tabs read so far are returned.
     */
    public Vector listInfos() 
    {
        Vector list = new Vector();

        try {

            CachedStatement clientStatement = null;

            String sql = MessageBuilder.selectInfos();

            clientStatement = database.getStatementPool().prepare( sql, false );

            PreparedStatement ps1 = clientStatement.acquire();
            
            ps1.setInt( 1, ownerId );
        	
            ResultSet rs = clientStatement.acquire().executeQuery();
            
            while (rs.next()) 
            {
                int lookup = rs.getInt( unnamed.z.c("") );

                String title = rs.getString( unnamed.z.c("") );
                String day = rs.getString( unnamed.z.c("") );
                
                TabEntry c = new TabEntry( lookup, title, day );

                list.add( c );
            }

            rs.close();

            clientStatement.release();

            return list;

        } catch (Exception e2) {
        	
            log.error( unnamed.z.c(""), e2 );
        }

        return list;
    }


    /**
     * Each of the date getters below binds the owner id and the entry id into one date query and
     * returns whatever queryDate yields for it.
     */
    public Date getDateCreated( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateCreated(), ownerId, entry );
    }

    
    public Date getDateUpdated( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateUpdated(), ownerId, entry );
    }
    

    public Date getDateAdded( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateUpdated(), ownerId, entry );
    }
    

    public Date getDateViewed( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateViewed(), ownerId, entry );
    }
    

    public Date getDateModified( int entry )
    {
    	return database.queryDate( MessageBuilder.selectDateModified(), ownerId, entry );
    }

    
    public Date getDateOf( Node2 entry )
    {
    	return database.queryDate( MessageBuilder.selectNodeDate(), ownerId, entry );
    }
    

    /**
     * A missing title becomes the fixed fallback text instead of null.
     */
    public String getTitle2( int entry )
    {
    	String s = database.queryText( MessageBuilder.selectTitle(), ownerId, entry );
    	if( s == null ) s = unnamed.z.c("");
    	return s;
    }

    
    public int lookupId( int entry )
    {
    	return database.queryId( MessageBuilder.selectLookupId(), ownerId, entry );
    }
    

    /**
     * queryId signals a missing row with -1, as the other existence checks in this class rely on;
     * a null node returns false without a query.
     */
    public boolean hasEntry(Node2 e)
    {
    	if( e == null ) return false;

    	int result = database.queryId( MessageBuilder.selectEntryId( false, false ), ownerId, e );
           
    	if( result != -1 ) return true;
    	else              return false;
    }

    /**
     * Builds the table for a tab node: the tab itself at level 0, then, when children are
     * requested, the entries the tab query links to it, skipping shared ones. A key for which
     * loadInfo finds no tab gives an empty table. The default colour and font names fill the
     * item's text attributes.
     */
    private EdgeTable collectTabEntries( Node2 node, 
                                         int level, 
                                         boolean includeChildren, 
                                         boolean includeParents, 
                                         boolean includeJumps )
        throws Exception
    {
        EdgeTable table = new EdgeTable();
        TabEntry tab;

        // loadInfo returns null for non-tab nodes and for tabs without both title and origin.
        if( ( tab = loadInfo( node ) ) == null )
        {
            return table;
        }

        int state = 0;

        // A missing colour value leaves the state at 0.
        if( tab.getColor() != null )
        {
            state = tab.getColor();
        }

        String color = ConnectionState.getDefaultColorName();
        String font = ConnectionState.getDefaultFontName();

        // The tab's name, the default font and colour names and the state fill createNode's
        // positions; the trailing values are zero or null.
        Item item = createNode( node, tab.getName(), font, color, state, font, color, state, 0, null, 0, 0 );
        table.addItem( item, 0 );

        // loadAll is set, so each link also gets an empty attribute record, and shared nodes are
        // skipped.
        if( includeChildren )
        {
            String sql = MessageBuilder.selectTabChildren( ConnectionState.isLocked(), false );
            loadEntries( table, sql, node, true, true );
        }

        return table;
    }


    public Date getFileDate( Node2 pathname )
    {
    	return database.queryDate( MessageBuilder.selectFileDate(), ownerId, pathname );
    }


    /**
     * Returns 1 or 0 for folder nodes from the presence of a fixed file inside the folder, 0 for
     * other virtual nodes unless they are external or tabs, and otherwise the first column of the
     * state query. A failed query or one without rows gives 0.
     */
    public int getFileState( Node2 pathname )
    {
        // Folders are answered from the disk alone, without a query.
        if( ValueHelper.isFolder( pathname ) )
        {
            String basename = PathUtil.toPath( pathname );
            
            File directory = new File( basename + File.separator + unnamed.z.c("") ); 

            if( directory.exists() ) 
            {
                return 1;
            } else {

               return 0;
            }
        }

        if( ( ValueHelper.isVirtual( pathname ) ) && ( !ValueHelper.isExternal( pathname ) ) && ( !ValueHelper.isTab( pathname ) ) )
        {
        	return 0;
        }
        
    	int state = 0;
    
        CachedStatement statement = null;

    	String sql = MessageBuilder.selectFileState();

        try {

            // The state query is bound with the owner id, the node's id and its type id, in that
            // order.
            statement = database.getStatementPool().prepare( sql, false );

            PreparedStatement ps1 = statement.acquire();
            ps1.setInt( 1, ownerId );


            PreparedStatement ps2 = statement.acquire();
            ps2.setInt( 2, ValueHelper.idOf( pathname ) );


            PreparedStatement ps3 = statement.acquire();
            ps3.setInt( 3, ValueHelper.typeIdOf( pathname ) );          

            ResultSet rs = statement.acquire().executeQuery();        
        
            if( rs.next() ) 
            {
                state = rs.getInt( 1 );
            }

            rs.close();

            statement.release();

       } catch ( Exception ex ) {
    	   
           log.error( unnamed.z.c(""), ex );
       }

       return state;
    }
 

    /**
     * Unions the ids from the two variants (0 and 1) of the changed-ids query over the same date
     * bounds; queryIdsInRange's defaults for missing end dates apply to both.
     */
    public Set<Integer> findChangedIds( Date dateCreated, Date dateLastTouched, Date dateJoined, Date dateLastModified ) 
    {
        Set<Integer> accumulator; 
        
        String tss0 = MessageBuilder.selectChangedIds( unnamed.z.c(""), 0 );
        
        accumulator = queryIdsInRange( tss0, 
                                         dateCreated, 
                                         dateLastTouched, 
                                         dateJoined, 
                                         dateLastModified ); 

        String tss1 = MessageBuilder.selectChangedIds( unnamed.z.c(""), 1 );
            
        accumulator.addAll( queryIdsInRange( tss1, 
                                               dateCreated, 
                                               dateLastTouched, 
                                               dateJoined, 
                                               dateLastModified ) 
        );

    	return accumulator;
    }
    

    /**
     * Same scheme as findChangedIds for removed rows: variants 0 and 1 of the removed-ids query
     * are run over the same bounds and their ids are unioned.
     */
    public Set<Integer> findRemovedIds( Date idsLoadedOn, Date internalCreated, Date lastTouch, Date lastAlter )
    {
        Set<Integer> RC; 
        
        String tss0 = MessageBuilder.selectRemovedIds( 0 );
        
        RC = queryIdsInRange( tss0, 
                                idsLoadedOn, 
                                internalCreated, 
                                lastTouch, 
                                lastAlter
                              );
           
        String tss1 = MessageBuilder.selectRemovedIds( 1 );
            
        RC.addAll( queryIdsInRange( tss1,
                                      idsLoadedOn, 
                                      internalCreated, 
                                      lastTouch, 
                                      lastAlter
                                    )
                 );
           
        return RC;
    }

    
	public long getSizeBytes() 
	{
		long nFileSize = database.queryLong( MessageBuilder.selectSize(), ownerId );
		
		return nFileSize;
	}
	

	/**
	 * Only drops the cached entry list; the next loadAllEntries reloads it from the database.
	 */
	public void commit() 
	{
		database.clearThoughtCache();
	}

    
    /**
     * Returns the level-1 entries of the node's children from collectEntries; null for a null
     * node.
     */
    public Enumeration enumerate( Node2 node, boolean allowHidden )
        throws Exception
    {    	
        if( node == null ) return null;
          
        EdgeTable table = collectEntries( node, 1, true, false, false, allowHidden );

        if( table != null )
        {
            return table.entries( 1 );
        } else {
    	
            return null;
        }
    }
        
    
	/**
	 * Starts collectAll with a fresh vector; returnAllMatches is used as its recursive flag.
	 */
	public Vector<Item> getEntries( Node2 node, boolean returnAllMatches )
    {  	
        Vector<Item> collector = new Vector();
    	
    	return collectAll( node, returnAllMatches, collector );       	
    }
    
    
	/**
	 * Streams the owner's rows to the callback one at a time, passing the 1-based position, the
	 * precounted total and the live result set. The loop ends when rows run out, the callback
	 * returns false, or markStale sets dirty; onFinished then gets true only in the last case.
	 * depth is raised for the whole scan so isBusy reports it.
	 */
	public void scanRows(SyncCallback callback, boolean forBackup, String startDate, String endDate, boolean oldestFirst ) 
	{
		this.depth++;
		this.dirty = false;
		
        // The total comes from a separate count before the scan, so it can differ from the number
        // of rows actually passed if the data changes in between.
        int total = this.database.queryCount( MessageBuilder.selectRowCount( forBackup ), ownerId );
    	
        try {
        	
            // A null start date is replaced by a fixed default text before the query is built; the
            // end date is passed on as given.
            String query = MessageBuilder.selectRows( forBackup, 
                                                      ( startDate == null ) ? unnamed.z.c("") : startDate, 
                                                      endDate, 
                                                      oldestFirst 
                                                    );

            CachedStatement clientStatement = database.getStatementPool().prepare( query, false );
            
            PreparedStatement ps1 = clientStatement.acquire();
            
            ps1.setInt( 1, ownerId );
        	            
            ResultSet rs = ps1.executeQuery();

            int index = 0;
            
            // dirty is tested before each row, so markStale called from the callback stops the
            // scan before the next row.
            while( rs.next() && !this.dirty )
            {            	
                index++;

                int entry = rs.getInt( unnamed.z.c("") );

                boolean continueBackup = callback.onRecord( ValueHelper.nodeFor( entry ), index, total, rs );

                if( !continueBackup ) 
                {
                    break;
                }
            }
            
            // A callback that returns false ends the scan with false here; only markStale produces
            // true.
            boolean rollback = this.dirty;
            
            callback.onFinished( rollback );
            
            rs.close();
            clientStatement.release();

        } catch (SQLException ex) {
        	
            log.error( unnamed.z.c(""), ex );
        }

        // Lowered after the catch block, so a scan that fails with an SQLException still leaves
        // isBusy false.
        this.depth--;
  	}
	int flags;
	static long cacheStamp = 0L;
	/**
	 * File cache manager created in the constructor. loadChildren(EdgeTable, ...) fetches items
	 * through it and getTypeRegistry returns it for the folder edges of collectEntries.
	 */
	private FileCacheManager settings;

	/**
	 * Runs a date-range query and returns the matching thoughts as number keys. Parameters are the
	 * owner id, the start and end of the first range and, optionally, the second range, which is
	 * bound only when both of its ends are given. Errors leave an empty or partial set.
	 */
	@SuppressWarnings("unchecked")
	private Set<Node2> findThoughtsInRange(Date startA, Date endA, Date startB, Date endB, String templateSqlKey) {
		Set results = new HashSet();
		StatementCache driver = database.getStatementCache();
		CachedStatement statementId = null;
		Statement statement = null;
		ResultSet resultSet=null;
		try {
			statementId = driver.acquire(templateSqlKey, false);
			PreparedStatement preparedStatementB = statementId.acquire();

			preparedStatementB.setInt(1, ownerId);

			preparedStatementB.setTimestamp(2, new Timestamp(startA.getTime()));
			// A null end becomes one day (86,400,000 ms) after now, so an open range includes
			// everything up to tomorrow.
			if (endA == null) { // no end given: up to one day from now
				endA = new Date(System.currentTimeMillis() + 86400000L);
			}
			preparedStatementB.setTimestamp(3, new Timestamp(endA.getTime()));
			
			// With either end of the second range missing, parameters 4 and 5 are not bound at
			// all.
			if (startB != null && endB != null) {
				preparedStatementB.setTimestamp(4, new Timestamp(startB.getTime()));
				preparedStatementB.setTimestamp(5, new Timestamp(endB.getTime()));
			}
			
			//execute query
			resultSet = preparedStatementB.executeQuery();

			//extract
			while (resultSet.next()) {
				int thoughtId = resultSet.getInt(StringDecryptor.decrypt(""));
				Node2 node = ValueHelper.createNumber(thoughtId);
				results.add(node);
			}

			resultSet.close();
			statementId.release();
		} catch (SQLException e) {
			log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
		} finally {
			try { 
				if (statement != null) 
					statement.close();
			} catch (SQLException e) {
			}
		}

		return results;
	}

	/**
	 * Reads one snapshot row for the thought, bound with owner id and thought id; null when there
	 * is no row or the query fails.
	 */
	public Snapshot loadRecord(int thoughtId) {
		Snapshot thoughtI = null;
		CachedStatement statementId = null;
		String sql = null;
		PreparedStatement preparedStatement = null;

		sql = SqlQueries.getPreviousText();
		statementId = database.getStatementCache().acquire(sql, false);
		try {
			preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement.setInt(2, thoughtId);

			ResultSet resultSet = preparedStatement.executeQuery();
			// Only the first row is read; the columns fill the snapshot's fields one by one.
			if (resultSet.next()) {
				// extract
				thoughtI = new Snapshot();
				Snapshot thought = thoughtI;
				thought.parentId = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.ownerKey = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.groupId = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.level = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.rank = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.path = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.title = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.description = resultSet.getString(StringDecryptor.decrypt(""));
				
				thought.kind = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.version = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.kind = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.pageId = resultSet.getInt(StringDecryptor.decrypt(""));

			}

			resultSet.close();
			statementId.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""),e); //$NON-NLS-1$
		}
		return thoughtI;

	}

	/**
	 * Gets the thoughts linked to the given thought.
	 * 
	 * @param thoughtId
	 * @return the linked thoughts
	 */
	@SuppressWarnings("unchecked")

	public Vector loadLinkedThoughts(int thoughtId) {
		// Binds owner and thought id; each row's id becomes a number key, and errors return the
		// keys read so far.
		Vector linkedThoughts = new Vector();
		try {
			CachedStatement statementId = database.getStatementCache().acquire(SqlQueries.linkedThoughtsQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setInt(2, thoughtId);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			while (resultSet.next()) {
				int linkedThoughtId = resultSet.getInt(StringDecryptor.decrypt(""));
				linkedThoughts.add(ValueHelper.createNumber(linkedThoughtId));
			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return linkedThoughts;

	}
	
	
	/**
	 * Stops a running scanRows or iterateRecords loop at its next row and makes its onFinished
	 * receive true.
	 */
	public void markStale() {
		dirty = true;
	}

	public int countForOwner() {
		return database.queryInt(SqlQueries.ownerCountQuery(), ownerId);
	}

	/**
	 * A missing name becomes the fixed fallback text.
	 */
	public String getThoughtName(int thoughtId) {

		String thoughtName = database.queryString(SqlQueries.thoughtNameQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		if (thoughtName == null) {
			thoughtName = StringDecryptor.decrypt("");
		}
		return thoughtName;
	}

	public Date getDate(int thoughtId) {
		Date modDate = database.queryDate(SqlQueries.thoughtDateQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		return modDate;
	}

	/**
	 * Builds the label through buildLabel with its swap flag set.
	 */
	public String getName(int thoughtId) {
		String thoughtName1 = buildLabel(thoughtId, true);
		return (thoughtName1);
	}

	public int countSuccess(int thoughtId) {
		int cnt = database.queryCount(SqlQueries.markedQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		return (cnt);
	}

	/**
	 * Scores every thought and returns them sorted by ScoredItem's own ordering. A first scan sets
	 * each thought's base score from weighted counts of attachments, notes and labels; then train
	 * passes each add decayFactor times the score of every related thought. Scores are replaced
	 * only after a whole pass, so each pass reads the previous pass's values. Progress is reported
	 * in total*(train+1) steps, one block of total per scan.
	 */
	@SuppressWarnings("unchecked")
	public List rankThoughts(final float decayFactor, final int fileWeight, final int textWeight, final int labelWeight,
			final int train, final boolean ignoreNotes, final boolean ignoreSystemThoughtsByHuman,
			final boolean ignoreHiddenThoughtsByHuman, final boolean noLevel0, final int foldedSig,
			final ProgressTracker progressTracker) {
		log.info(StringDecryptor.decrypt("")); //$NON-NLS-1$

		final HashMap scores = new HashMap();

		// index of the files attached to thoughts
		final FileIndex fileIndex = new FileIndex(database);

		// initialize the scores with file, text, and label counts
		SyncCallback loader = new SyncCallback() {
			boolean fail = false;

			@Override
			public boolean onRecord(Node2 node, int position, int total, ResultSet resultSet) {
				//produce some log output and reporting every 100 thoughts
				if (position % 100 == 0) {
					log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(position).append(StringDecryptor.decrypt("")).append(total).toString());
					if (progressTracker != null) {
						progressTracker.setCompleted(position);
						progressTracker.setTotal(total * (train + 1));
					}
				}

				//Extract values
				String value = null;
				int rank = -1;
				Date modDate = null;
				try {
					value = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
					// A row without a name stops the first scan: the callback returns false, which
					// makes scanRows end the loop.
					if (value == null) {
						fail = true;
						return false;
					}

					rank = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
					modDate = resultSet.getTimestamp(StringDecryptor.decrypt("")); //$NON-NLS-1$
				} catch (SQLException e) {
					fail = true;
					log.error(StringDecryptor.decrypt(""),e); //$NON-NLS-1$
				}
				if (fail)
					return false;

				// rows with a non-zero flag are skipped
				try {
					// Rows whose version column is non-zero are accepted but get no record, so the
					// later passes find no record for them and pass them over.
					int version = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
					if (version != 0) {
						return true;
					}
				} catch (SQLException e) {
					log.error(StringDecryptor.decrypt(""),e);
				}

				/* initialize stats record */
				ScoredItem stats = new ScoredItem();
				stats.value = node;
				stats.name = value;
				stats.setModifiedDate(modDate);
				stats.setCreatedDate(modDate);
				stats.setRank(rank);
				stats.score = 0;

				/* add weighted stats from the different criteria */

				// attachments
				if (fileWeight != 0) {
					List attachments = fileIndex.getEntries(node, true);
					int fileCount = 0;
					// Attachments that are null or whose title is null or matches the tested text
					// are not counted: 5 attachments with one such leave 4, and fileWeight 3 then
					// adds 12.
					int filesOk = attachments.size();
					for (int f = 0; f < filesOk; f++) {
						FileInfo ae = (FileInfo) attachments.get(f);
						if (ae == null || ae.getTitle() == null || ae.getTitle().equalsIgnoreCase(StringDecryptor.decrypt(""))) //$NON-NLS-1$
						{
							fileCount++;
						}
					}
					filesOk -= fileCount;
					stats.score += (float) (fileWeight * filesOk);
				}
				// notes
				if (textWeight != 0) {
					// The note count query binds the owner id twice, then the node's integer id.
					stats.score += (float) (textWeight * database.queryCount(SqlQueries.noteCountQuery(), Integer.valueOf(ownerId), Integer.valueOf(ownerId), Integer.valueOf(ValueHelper.toIntChecked(node))));
				}
				// local labels
				if (labelWeight != 0) {
					// The label count uses the status-label query built for this node and binds
					// the owner id and the node.
					stats.score += (float) (labelWeight * database.queryCount(SqlQueries.buildStatusLabel(node, false, 1, true, true, true), Integer.valueOf(ownerId), node));
				}
				// foldedSig and noLevel0 only produce log messages here; they do not change the
				// score.
				if (foldedSig > 0) {
					log.error(StringDecryptor.decrypt(""));
				}
				if (noLevel0) {
					log.error(StringDecryptor.decrypt(""));
				}

				//put in the hash
				scores.put(node, stats);

				return true;
			}

			@Override
			public void onFinished(boolean completion) {
				fail = true;
			}
		};
		//execute the query over all known thoughts
		saveNode(loader, false, StringDecryptor.decrypt(""), false); //$NON-NLS-1$

		// add children and linked thoughts results for a number of recursive passes
		for (int i = 0; i < train; i++) {
			// Copied to a final local so the anonymous callback can read the pass number.
			final int pass = i;
			loader = new SyncCallback() {
				boolean fail = false;

				@Override
				public boolean onRecord(Node2 node, int position, int total, ResultSet resultSet) {
					//produce some log output and reporting every 100 thoughts
					if (position % 100 == 0) {
						log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(pass).append(StringDecryptor.decrypt("")).append(position).append(StringDecryptor.decrypt("")).append(
								total).toString());
						if (progressTracker != null) {
							// Pass p reports position + (p+1)*total, continuing after the first
							// scan's block: pass 0 at position 100 of 2000 reports 2100 of 6000
							// when train is 2.
							progressTracker.setCompleted(position + (pass + 1) * total);
							progressTracker.setTotal(total * (train + 1));
						}
					}

					//locate existing node
					ScoredItem stats = (ScoredItem) scores.get(node);
					// Thoughts without a record from the first scan are passed over but do not
					// stop the scan.
					if (stats == null) {
						return true;
					}

					//combine with children and links
					stats.weight = stats.score;
					// The related-thoughts query honours the three ignore flags; its rows are the
					// children or targets whose scores are added.
					String sql = SqlQueries.buildStatusLabel(node, false, 1, ignoreHiddenThoughtsByHuman, ignoreNotes, ignoreSystemThoughtsByHuman, true);
					CachedStatement statementId = database.getStatementCache().acquire(sql, false);
					try {
						PreparedStatement preparedStatement = statementId.acquire();
						preparedStatement.setInt(1, ownerId);

						preparedStatement.setInt(2, ownerId);
						preparedStatement.setInt(3, ValueHelper.toIntChecked(node));

						ResultSet simResults = statementId.acquire().executeQuery();
						//for each of their children or targets
						while (simResults.next()) {
							Node2 outId = null;

							int idInt = simResults.getInt(StringDecryptor.decrypt(""));
							outId = ValueHelper.createNumber(idInt);
							float relValue = 0;
							ScoredItem out = (ScoredItem) scores.get(outId);
							if (out != null) {
								relValue = out.score;
							}

							// Example: decay 0.5, own score 2 and neighbours scored 4 and 0 give a
							// weight of 2 + 2 + 0 = 4; a neighbour without a record adds 0.
							stats.weight += relValue * decayFactor;

							// In the first pass only, the created date is raised to the newest
							// modification date among the related thoughts; it started as the
							// thought's own modification date.
							if (pass == 0 && out != null) {
								if (out.getModifiedDate().compareTo(stats.getCreatedDate()) > 0) {
									stats.setCreatedDate(out.getModifiedDate());
								}
							}
						}
						simResults.close();
						statementId.release();

					} catch (SQLException e) {
						fail = true;
						log.error(StringDecryptor.decrypt(""), e);
						return false;
					}

					return true; // record handled
				}

				@Override
				public void onFinished(boolean completion) {
					fail = true;
				}
			};
			// Each pass runs a full scan of all thoughts with the same query as the first one.
			saveNode(loader, false, StringDecryptor.decrypt(""), false); //$NON-NLS-1$

			//set values
			for (Iterator j = scores.values().iterator(); j.hasNext();) {
				ScoredItem stats = (ScoredItem) j.next();

				// After the pass every score takes its accumulated weight, so the next pass builds
				// on it.
				stats.score = stats.weight;
			}
		}

		//convert to list
		List statsList = new ArrayList(scores.values());
		// The list is built from the map's values after the last pass, so it holds one record per
		// scored thought.
		Collections.sort(statsList);

		if (progressTracker != null) {
			progressTracker.setFinished(true);
		}

		return statsList;
	}
	
	/**
	 * Wraps whatever id the query returns as a number key; isCurrent compares keys against this
	 * result.
	 */
	public Node2 getRootThought() {
		int rootId= database.queryInt(SqlQueries.rootThoughtQuery(), ownerId);
		Node2 rootValue = ValueHelper.createNumber(rootId);
		return rootValue;
	}

	public String getBasePath() {

		return database.getDir().getAbsolutePath();
	}
	/**
	 * Unions the ids of the two block variants (0 and 1) over the same date bounds.
	 */
	public Set<Integer> collectIdsByBlock(Date startA, Date endA, Date startB, Date endB) {
		Set set = findIdsInRange(SqlQueries.buildBlock(0), startA, endA, startB, endB);
		set.addAll(findIdsInRange(SqlQueries.buildBlock(1), startA, endA, startB, endB));
		return set;
	}

	/**
	 * Runs the link-name query with the id built into the SQL text on a plain Statement that the
	 * finally block closes; null when there is no row.
	 */
	public String queryString(int linkId) {
		String name = null;
		Statement stat = null;
		try {
			ResultSet rs = null;
			stat = database.getConnection().createStatement();
			rs = stat.executeQuery(SqlQueries.appendNumber(linkId));
			if (rs.next()) {
				name = rs.getString(StringDecryptor.decrypt(""));
			}
			rs.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
		} finally {
			try {
				if (stat != null)
					stat.close();
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
			}
		}

		return name;
	}

	/**
	 * Unions the ids of the two variants (0 and 1) of one formatted query; modification bounds go
	 * first, creation bounds second.
	 */
	public Set<Integer> collectIdsByDate(Date modStart, Date modEnd, Date creStart, Date creEnd) {

		String sql = SqlQueries.formatWithCode(StringDecryptor.decrypt(""), 0);
		Set set = findIdsInRange(sql, modStart, modEnd, creStart, creEnd);
		
		sql = SqlQueries.formatWithCode(StringDecryptor.decrypt(""), 1);
		set.addAll(findIdsInRange(sql, modStart, modEnd, creStart, creEnd));
		
		return set;
	}

	/**
	 * Creates a link between two thoughts. Only the non-empty and non-zero values are stored as
	 * attributes; the type is always stored.
	 * 
	 * @param from
	 *          source thought
	 * @param direction
	 *          link direction
	 * @param to
	 *          target thought
	 * @param name
	 *          link name
	 * @return the new link
	 */
	public Link2 buildEntry(Node2 from, int direction, Node2 to, String name, int fromR, int fromB, int fromG, String description,
			int toR, int toB, int toG, int type, final int version) {
		// The link's direction is narrowed to a byte, so values above 127 wrap around: 200 becomes
		// -56. version and fromG go into the link's target and source slots rather than into its
		// attribute record.
		Link2 link = new Link2(from, to, (byte) direction);
		
		link.setTargetSlot(version);
		link.setSourceSlot(fromG);
		
		NodeMap attributes = new DataRecord();
		
		if(!StringUtils2.isBlank(name)){
		  TypedValue lvon = new TypedValueImpl(12, name);
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(fromR != 0){
		  TypedValue lvon = new TypedValueImpl(4, new Integer(fromR));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(fromB != 0){
		  TypedValue lvon = new TypedValueImpl(4, new Integer(fromB));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(!StringUtils2.isBlank(description)){
		  TypedValue lvon = new TypedValueImpl(12, description);
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(toR != 0){
		  TypedValue lvon = new TypedValueImpl(4, new Integer(toR));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(toB != 0){
		  TypedValue lvon = new TypedValueImpl(4, new Integer(toB));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		// The type attribute is stored even when zero, unlike the optional ones above.
		TypedValue lvon = new TypedValueImpl(4, new Integer(type));
		attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
	
		link.put(StringDecryptor.decrypt(""), attributes);
		
		return link;
	}

	public int getUserCount() {
		int count = database.queryInt(SqlQueries.userCountQuery(), ownerId);
		return count;
	}

	/**
	 * Loads a tab by its key text. active defaults to true and is set by the first page-cache
	 * entry whose section label matches the tested text. Null when no row matches or on failure.
	 */
	public TabEntry loadProfile(String tab) {
		TabEntry result = null;
		try {
			CachedStatement statementId = database.getStatementCache().acquire(SqlQueries.profileQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setString(2, tab);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			if (resultSet.next()) {

				int key = resultSet.getInt(StringDecryptor.decrypt(""));
				String title = resultSet.getString(StringDecryptor.decrypt(""));
				String info = resultSet.getString(StringDecryptor.decrypt(""));
				int sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean active = true;
				
				PageCache cp = new PageCache(database);
				Record[] labels = cp.loadEntries(ValueHelper.createNumber(key));
				for (int i = 0; i < labels.length; i++) {
					int labelId = labels[i].getStatus();
					ConfigSection lab = cp.loadPage(labelId);
					// The first matching label decides; later entries are not read.
					if (lab != null && lab.getLabel().equals(StringDecryptor.decrypt(""))) {
						String labelText = labels[i].getValue().toString();
						active = labelText.equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				result = new TabEntry(key, title, info, active, new Integer(sortOrder));

			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return result;
	}

	/**
	 * Same as loadProfile but with the profile-by-key query; the active flag is derived the same
	 * way.
	 */
	public TabEntry loadProfileByKey(String tab) {
		TabEntry result = null;
		try {
			CachedStatement statementId = database.getStatementCache().acquire(SqlQueries.profileByKeyQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setString(2, tab);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			if (resultSet.next()) {

				int key = resultSet.getInt(StringDecryptor.decrypt(""));
				String title = resultSet.getString(StringDecryptor.decrypt(""));
				String info = resultSet.getString(StringDecryptor.decrypt(""));
				int sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean active = true;
				
				PageCache cp = new PageCache(database);
				Record[] labels = cp.loadEntries(ValueHelper.createNumber(key));
				for (int i = 0; i < labels.length; i++) {
					int labelId = labels[i].getStatus();
					if (cp.loadPage(labelId) != null  && cp.loadPage(labelId) .getLabel().equals(StringDecryptor.decrypt(""))) {
						String labelText = labels[i].getValue().toString();
						active = labelText.equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				result = new TabEntry(key, title, info, active, new Integer(sortOrder));

			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return result;
	}

	public int countByName(String name) {
		int cnt = database.queryCount(SqlQueries.countByNameQuery(), Integer.valueOf(ownerId), name);
		return cnt;
	}

	/**
	 * Only integer refs can be marked; a null key or any other kind returns false without a query.
	 * Marked means the count is exactly 1.
	 */
	public boolean isMarked(Node2 nodeId) {
		
		if(nodeId==null || !ValueHelper.isIntegerRef(nodeId)){
			return false;
		}
		
		int cnt = database.queryCount(SqlQueries.markedQuery(), Integer.valueOf(ownerId), nodeId);
		
		if (cnt == 1) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/** The marker of the node: 1 when it is marked, else 0. */
	public int lookupMarker(Node2 nodeId) {
		return isMarked(nodeId) ? 1 : 0;
	}

	public boolean isAccessible(Node2 ref) {
		return com.evnorex.common.events.LicenseState.canAccess(ref);
	}

	public int getIdByKey(String tagKey) {
		int thoughtId = database.queryIntByKey(SqlQueries.idByKeyQuery(), tagKey);
		return thoughtId;
	}

	/**
	 * Memoises the count per thought id in the database's cache2. Once a value is cached,
	 * including 0, this method returns it without asking the database again.
	 */
	public int getCachedValue(int thoughtId) {
		Integer number = database.cache2.get(thoughtId);
		if (number == null) {
		number = database.queryCount(SqlQueries.cachedValueQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		database.cache2.put(thoughtId, number);
		}
		return number;
	}

	/**
	 * Allows five retries of a failed CLOB read, so up to six attempts.
	 */
	public String loadNoteText(Node2 node) throws Exception {

		String text = loadNotes(node, 5);
		return text;
	}

	/**
	 * Looks up each name in TableColumns.TEXT_LIST and keeps only ids greater than 1, so a name
	 * found with id 1, 0 or the -1 of a missing row is left out.
	 */
	public Set<Integer> getColumnIds() {
		Set<Integer> ids = new HashSet<>();
		for (int i = 0; i < TableColumns.TEXT_LIST.length; i++) {
			String name = TableColumns.TEXT_LIST[i];
			int id;
			if ((id = database.queryInt(MessageBuilder.nameLookup(), ownerId, name)) > 1) {
				ids.add(new Integer(id));
			}
		}
		return ids;
	}

	/** Whether the thought is a type (kind 1, as in the link kinds of NodeModel and CreateNode). */
	public boolean isTypeThought(Node2 ref) {
		return ref != null && ValueHelper.isNotIntegerRef(ref)
				&& database.queryInt(MessageBuilder.kindLookup(), ownerId, ref) == 1;
	}

	/**
	 * Same lookup as isTypeThought, testing for kind 2; null keys and integer refs give false
	 * without a query.
	 */
	public boolean isKindTwo(Node2 ref) {
		if (ref != null && ValueHelper.isNotIntegerRef(ref)) {
			if (database.queryInt(MessageBuilder.kindLookup(), ownerId, ref) == 2) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Fills edgeTable from a query bound to the owner and referenceNode, and returns whether any
	 * item row was added; rows that only add a link do not count. With skipShared, a shared
	 * reference node returns false at once and shared children are skipped. Query failure is
	 * reported to the database, logged and rethrown.
	 */
	public boolean loadEntries(EdgeTable edgeTable, String query, Node2 referenceNode, boolean loadAll, boolean skipShared) throws SQLException {
		boolean found = false;
		// Checked before any query, so a shared reference node costs no database access.
		if (skipShared && isShared(referenceNode)) return false;
		// retryCount starts at 1, so a failing query is not retried; each attempt prepares the
		// statement anew after releasing the failed one.
		int retryCount = 1;
		ResultSet resultSet = null;
		CachedStatement cached = null;
		SQLException lastError = null;

		while (retryCount > 0) {
			cached = database.getConnectionPool().getStatement(query, false);
			PreparedStatement ps = cached.acquire();
			ps.setInt(1, ownerId);
			// Queries with three parameters get the owner id in both of the first two slots; in
			// every case the node goes into the last slot.
			int paramCount = ps.getParameterMetaData().getParameterCount();
			if (paramCount == 3) ps.setInt(2, ownerId);
			// String-type nodes are bound by their integer, other non-number nodes by their text
			// form, number nodes by their id.
			if (ValueHelper.isNotNumberType(referenceNode)) {
				if (ValueHelper.isStringType(referenceNode)) {
					ps.setInt(paramCount, ValueHelper.toStringTypeInt(referenceNode));
				} else {
					ps.setString(paramCount, referenceNode.toString());
				}
			} else {
				ps.setInt(paramCount, ValueHelper.toIntChecked(referenceNode));
			}
			try {
				resultSet = ps.executeQuery();
				if (retryCount != 1) {
					log.info(StringDecryptor.decrypt(""));
				}
				retryCount = 0;
			} catch (SQLException e) {
				log.error(new StringBuilder(StringDecryptor.decrypt("")).append(e.getMessage()).toString());
				log.error(StringDecryptor.decrypt(""));
				lastError = e;
				cached.release();
				retryCount--;
			}
		}

		// Only reachable after every attempt failed; lastError then holds the last exception.
		if (resultSet == null) {
			database.reportError(query, lastError);
			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(referenceNode).toString());
			log.error(new StringBuilder(StringDecryptor.decrypt("")).append(query).toString(), lastError);
			throw lastError;
		}

		while (resultSet.next()) {
			ResultSetMetaData meta = resultSet.getMetaData();
			// Wider rows carry the child item's columns as well as the link's
			boolean hasExtendedColumns = meta.getColumnCount() > 12;
			if (hasExtendedColumns) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				Node2 childNode = ValueHelper.createNumber(childId);
				if (skipShared && isShared(childNode)) continue;
				String childLabel = resultSet.getString(StringDecryptor.decrypt(""));
				String childKind = resultSet.getString(StringDecryptor.decrypt(""));
				String linkType = resultSet.getString(StringDecryptor.decrypt(""));
				int direction = resultSet.getInt(StringDecryptor.decrypt(""));
				String location = resultSet.getString(StringDecryptor.decrypt(""));
				String description = resultSet.getString(StringDecryptor.decrypt(""));
				int typeId = resultSet.getInt(StringDecryptor.decrypt(""));
				int linkType2 = resultSet.getInt(StringDecryptor.decrypt(""));
				int linkId = resultSet.getInt(StringDecryptor.decrypt(""));
				Date modifiedDate = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				int reserved = resultSet.getInt(StringDecryptor.decrypt(""));
				int size = resultSet.getInt(StringDecryptor.decrypt(""));
				Item newItem = createNode(childNode, childLabel, childKind, linkType, direction, location, description, typeId, linkType2, modifiedDate, reserved, size);
				found = true;
				edgeTable.addEntry(newItem, linkId);

				// A link id of 0 means the row carries only the child item and no link.
				if (linkId != 0) {
					int state = resultSet.getInt(StringDecryptor.decrypt(""));
					int size2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int rank = resultSet.getInt(StringDecryptor.decrypt(""));
					int priority = resultSet.getInt(StringDecryptor.decrypt(""));
					String extra = resultSet.getString(StringDecryptor.decrypt(""));
					String extra2 = resultSet.getString(StringDecryptor.decrypt(""));
					int side = resultSet.getInt(StringDecryptor.decrypt(""));
					int side2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int side3 = resultSet.getInt(StringDecryptor.decrypt(""));
					int visible = resultSet.getInt(StringDecryptor.decrypt(""));
					Link2 link = buildEntry(referenceNode, linkId, childNode, extra, state, rank, side3, extra2, size2, priority, visible, side, side2);
					// With loadAll the link also gets an empty record under the fixed key.
					if (loadAll) {
						link.put(StringDecryptor.decrypt(""), new DataRecord());
					}
					edgeTable.addLink(link, linkId);
				}
			} else {
				// Narrow rows only describe links; a row whose link id is 0 adds nothing.
				int linkId = resultSet.getInt(StringDecryptor.decrypt(""));
				if (linkId != 0) {
					int rank = resultSet.getInt(StringDecryptor.decrypt(""));
					int priority = resultSet.getInt(StringDecryptor.decrypt(""));
					int state = resultSet.getInt(StringDecryptor.decrypt(""));
					int state2 = resultSet.getInt(StringDecryptor.decrypt(""));
					String extra = resultSet.getString(StringDecryptor.decrypt(""));
					String extra2 = resultSet.getString(StringDecryptor.decrypt(""));
					int side = resultSet.getInt(StringDecryptor.decrypt(""));
					int side2 = resultSet.getInt(StringDecryptor.decrypt(""));
					int side3 = resultSet.getInt(StringDecryptor.decrypt(""));
					int visible = resultSet.getInt(StringDecryptor.decrypt(""));
					int childId = resultSet.getInt(StringDecryptor.decrypt(""));
					Node2 childNode = ValueHelper.createNumber(childId);
					if (skipShared && isShared(childNode)) continue;
					Link2 link = buildEntry(referenceNode, linkId, childNode, extra, rank, state, side3, extra2, priority, state2, visible, side, side2);
					edgeTable.addLink(link, linkId);
				}
			}
		}

		resultSet.close();
		cached.release();
		// found is set only by wide rows, so a query returning only narrow rows reports false even
		// when links were added.
		return found;
	}

	/**
	 * Unions the ids from the two keyword variants (0 and 1) over the same date bounds.
	 */
	public Set<Integer> getIdsBetween(Date from, Date to, Date rangeStart, Date rangeEnd) {
		Set<Integer> ids = queryIdsInRange(MessageBuilder.keywordFor(0), from, to, rangeStart, rangeEnd);
		ids.addAll(queryIdsInRange(MessageBuilder.keywordFor(1), from, to, rangeStart, rangeEnd));
		return ids;
	}

	/**
	 * Non-integer refs and integer refs use different name queries; either may return null, which
	 * getText(Node2) replaces.
	 */
	public String getDisplayName(Node2 ref) {
		if (ValueHelper.isNotIntegerRef(ref)) {
			return database.queryText(MessageBuilder.segmentJd2(), ownerId, ref);
		}
		return database.queryText(MessageBuilder.textPart12(), ownerId, ref);
	}

	public Date getDateValue(int someId) {
		return database.queryDate(MessageBuilder.emptyCbUpper(), ownerId, someId);
	}

	/**
	 * Returns content number index of a node. A placeholder with index 1 reads a fixed file in its
	 * folder line by line; other placeholders, and non-number nodes that are neither string types
	 * nor integer refs, get the default text without a query. Otherwise the CLOB is read in full.
	 */
	public String readContent(Node2 reference, int index) {
		String content = StringDecryptor.decrypt("");
		// Placeholders with another index fall through to the return below with the default text.
		if (ValueHelper.isPlaceholder(reference) && index == 1) {
			File tempFile;
			String basePath = PathUtil.unwrap(reference);
			if ((tempFile = new File(new StringBuilder(String.valueOf(basePath)).append(File.separator).append(StringDecryptor.decrypt("")).toString())).exists()) {
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), StringDecryptor.decrypt("")));
					StringBuilder stringBuilder = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						// Each line gets the fixed line ending appended in place of the one
						// readLine removed.
						stringBuilder.append(new StringBuilder(String.valueOf(line)).append(StringDecryptor.decrypt("")).toString());
					}
					content = stringBuilder.toString();
				} catch (Exception e) {
					log.error(StringDecryptor.decrypt(""), e);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception e) {
							log.error(StringDecryptor.decrypt(""), e);
						}
					}
				}
			}
			return content;
		} else if (ValueHelper.isNotNumberType(reference) && !ValueHelper.isStringType(reference) &&
				!ValueHelper.isIntegerRef(reference)) {
			return content;
		}
		// The query binds owner id, node id, the content index and the node's type ordinal.
		CachedStatement query = null;
		String sql = MessageBuilder.noneText();

		try {
			query = database.getConnectionPool().getStatement(sql, false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setInt(2, ValueHelper.toIntChecked(reference));
			query.acquire().setInt(3, index);
			query.acquire().setInt(4, ValueHelper.typeOrdinal(reference));
			ResultSet resultSet;
			if ((resultSet = query.acquire().executeQuery()).next()) {
				int clobExtra;
				Clob data = resultSet.getClob(1);
				if (data != null && (
						clobExtra = (int) data.length()) > 0) {
					try {
						// getSubString is 1-based, so (1, length) reads the whole value; a null or
						// empty CLOB, no row or a failure leaves the default text.
						content = data.getSubString(1L, clobExtra);
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""), e);
					}
				}
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return content;
	}

	/**
	 * Passes only a start date, so the range runs from date to one day after now.
	 */
	public Set<Node2> getItemsOn(Date date) {
		return findThoughtsInRange(date, null, null, null, MessageBuilder.textUb());
	}

	public Date getStartDate(int id) {
		return database.queryDate(MessageBuilder.getTextND(), ownerId, id);
	}

	/**
	 * The owner id is spliced into the query text rather than bound.
	 */
	public int countRecords() {
		return database.countRows(MessageBuilder.checkedValue(new StringBuilder(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).toString()));
	}

	public int countEntries() {
		return database.countRows(MessageBuilder.checkedValue(new StringBuilder(StringDecryptor.decrypt("")).append(ownerId).append(StringDecryptor.decrypt("")).toString()));
	}

	public String getName() {
		return database.queryText(MessageBuilder.textEc(), ownerId);
	}

	public String getText(int kind) {
		String desc;
		if ((desc = database.queryText(MessageBuilder.semicolon(), ownerId, kind)) == null) {
			desc = StringDecryptor.decrypt("");
		}
		return desc;
	}

	/** The text (name) of the given ref, as getDisplayName; never null. */
	public String getText(Node2 ref) {
		String text = getDisplayName(ref);
		return text == null ? StringDecryptor.decrypt("") : text;
	}

	/**
	 * Counts through getItemsFor, so the items are loaded rather than counted in SQL.
	 */
	public int countFor(Node2 item, boolean p2) {
		return getItemsFor(item, null, p2).size();
	}

	/**
	 * Reads six timestamps of the item and builds its change record. The last-modified date is
	 * fetched with a separate query. Null when there is no row or on failure.
	 */
	public ChangeTimestamps loadRecord(Node2 item, String type) {
		ChangeTimestamps at = null;
		Date boundAt = null;
		Date readAt = null;
		Date writtenAt = null;
		Date queryAt = null;
		Date execAt = null;
		Date closedAt = null;
		PreparedStatement pstmt = null;
		CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textKb(), false);
		try {
			(pstmt = query.acquire()).setInt(1, ownerId);
			pstmt.setInt(2, ValueHelper.toIntChecked(item));
			ResultSet resultSet;
			if ((resultSet = pstmt.executeQuery()).next()) {
				boundAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				readAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				writtenAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				queryAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				execAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				closedAt = resultSet.getTimestamp(StringDecryptor.decrypt(""));
				// The later of the first and last timestamp when both exist, else the first: 10:00
				// and 11:00 give 11:00.
				Date changedAt = boundAt;
				if (closedAt != null && boundAt != null) {
					changedAt = boundAt.after(closedAt) ? boundAt : closedAt;
				}
				at = new ChangeTimestamps(new ItemKind(1, type), execAt, queryAt, readAt, getLastModified(item), changedAt);
				at.setBackupTime(boundAt);
				at.setRestoreTime(closedAt);
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return at;
	}

	/**
	 * Copies the queried ids into an int array in query order.
	 */
	public int[] getLinkedIds(int nodeId) {
		Vector<Integer> list = new Vector();
		String query = MessageBuilder.bodyEnd();
		List<Integer> result = database.queryList(query, new Object[]{ownerId, nodeId});
		list.addAll(result);
		int[] ret = new int[list.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	/**
	 * Lists the owner's page groups with trimmed names; names that are blank after trimming are
	 * skipped.
	 */
	public Vector loadNames() {
		Vector<PageGroup> names = new Vector();
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textOd(), false);
			query.acquire().setInt(1, ownerId);
			ResultSet resultSet;
			for (resultSet = query.acquire().executeQuery(); resultSet.next(); ) {
				String name;
				int id = resultSet.getInt(StringDecryptor.decrypt(""));
				if ((name = resultSet.getString(StringDecryptor.decrypt(""))).trim().length() > 0) {
					names.add(new PageGroup(ValueHelper.createNumber(id), name.trim()));
				}
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		return names;
	}

	/**
	 * Lists the tabs below the item, each with a boolean from its page-cache settings that
	 * defaults to true. String-type items return an empty vector without a query. The method is
	 * synchronized and counts its nesting in defaultLimit.
	 */
	public synchronized Vector<TabEntry> loadChildren(Node2 item) {
		Vector<TabEntry> tabs = new Vector();
		if (ValueHelper.isStringType(item)) return tabs;
		// Raised here and lowered after the catch, so the counter is back at 100 after a call that
		// returned normally.
		defaultLimit++;
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.separator2(), false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setInt(2, ValueHelper.toIntChecked(item));
			ResultSet resultSet;
			for (resultSet = query.acquire().executeQuery(); resultSet.next(); ) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				String desc = resultSet.getString(StringDecryptor.decrypt(""));
				String path = resultSet.getString(StringDecryptor.decrypt(""));
				int intFlag0 = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean isDefault = true;
				PageCache cache = new PageCache(database);
				Record[] vals = cache.loadEntries(ValueHelper.createNumber(childId));
				for (int n = 0; n < vals.length; n++) {
					int pageId = vals[n].getStatus();
					if (cache.loadPage(pageId) != null && cache.loadPage(pageId).getName().equals(StringDecryptor.decrypt(""))) {
						isDefault = vals[n].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				tabs.add(new TabEntry(childId, desc, path, isDefault, new Integer(intFlag0)));
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		defaultLimit--;
		// A value other than 100 is logged; it shows nesting or a call that left without lowering
		// the counter.
		if (defaultLimit != 100) {
			log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(defaultLimit).toString());
		}
		return tabs;
	}

	/**
	 * Null-safe front for NodeParser.parse.
	 */
	public static Node2 parseKey(String s) {
		if (s == null) {
			return null;
		}
		return NodeParser.parse(s);
	}

	/**
	 * Looks up a tab by key plus one of two suffixes chosen by isNot. When the lookup with isNot
	 * set finds nothing, it is repeated once with the other suffix; the repeat passes false, so
	 * there is no further recursion.
	 */
	private TabEntry loadByName(String key, boolean isNot) {
		TabEntry tab = null;
		String s2 = StringDecryptor.decrypt("");
		if (isNot) {
			s2 = StringDecryptor.decrypt("");
		}
		try {
			CachedStatement query = database.getConnectionPool().getStatement(MessageBuilder.textPart13(), false);
			query.acquire().setInt(1, ownerId);
			query.acquire().setString(2, new StringBuilder(String.valueOf(key)).append(s2).toString());
			ResultSet resultSet;
			if ((resultSet = query.acquire().executeQuery()).next()) {
				int childId = resultSet.getInt(StringDecryptor.decrypt(""));
				String desc = resultSet.getString(StringDecryptor.decrypt(""));
				String path = resultSet.getString(StringDecryptor.decrypt(""));
				int intFlag0 = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean isDefault = true;
				PageCache cache = new PageCache(database);
				Record[] vals = cache.loadEntries(ValueHelper.createNumber(childId));
				for (int n = 0; n < vals.length; n++) {
					int pageId = vals[n].getStatus();
					if (cache.loadPage(pageId) != null && cache.loadPage(pageId).getName().equals(StringDecryptor.decrypt(""))) {
						isDefault = vals[n].getValue().toString().equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				tab = new TabEntry(childId, desc, path, isDefault, new Integer(intFlag0));
			}
			resultSet.close();
			query.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
		// Retry once without the suffix when nothing matched
		if (tab == null && isNot) {
			return loadByName(key, false);
		}
		return tab;
	}

    /**
     * The caller positions the result set; this method only reads the current row's twelve columns
     * and passes them to createNode.
     */
    public com.evnorex.model.Item readRecord(ResultSet rs, boolean verify) throws SQLException {
        String name = rs.getString(StringDecryptor.decrypt(""));
        int typeId = rs.getInt(StringDecryptor.decrypt(""));
        String icon = rs.getString(StringDecryptor.decrypt(""));
        String color = rs.getString(StringDecryptor.decrypt(""));
        String data = rs.getString(StringDecryptor.decrypt(""));
        String details = rs.getString(StringDecryptor.decrypt(""));
        int flags = rs.getInt(StringDecryptor.decrypt(""));
        int size = rs.getInt(StringDecryptor.decrypt(""));
        int uuid = rs.getInt(StringDecryptor.decrypt(""));
        Date created = rs.getTimestamp(StringDecryptor.decrypt(""));
        int state = rs.getInt(StringDecryptor.decrypt(""));
        int bar = rs.getInt(StringDecryptor.decrypt(""));
        return createNode(ValueHelper.createNumber(typeId), name, icon, color, uuid, data, details, flags, size, created, state, bar);
    }

    /**
     * Joins fixed texts, the database path and the node's path into one descriptive string.
     */
    public String describeNode(Node2 id) {
        String dbPath = getDbPath();
        String recordPath = getPathFor(id);
        return new StringBuilder(StringDecryptor.decrypt("")).append(dbPath).append(StringDecryptor.decrypt("")).append(recordPath).toString();
    }

    /**
     * Returns the node's note text, or null for string-type and other non-number nodes. A query
     * failure is logged and null returned.
     */
    public String loadNotes(Node2 id, int retries) throws Exception {
        if (ValueHelper.isStringType(id))
            return null;
        if (ValueHelper.isNotNumberType(id))
            return null;

        String result = null;
        CachedStatement stmt = null;
        try {
            stmt = database.getStatementCache().prepare(MessageBuilder.keywordLike(), false);
            stmt.acquire().setInt(1, ownerId);
            stmt.acquire().setInt(2, ValueHelper.toIntChecked(id));
            stmt.acquire().setInt(3, ValueHelper.typeOrdinal(id));
            ResultSet rs = stmt.acquire().executeQuery();
            if (rs.next()) {
                Clob clob = rs.getClob(StringDecryptor.decrypt(""));
                if (clob != null) {
                    int len = (int) clob.length();
                    if (len > 0) {
                        try {
                            result = clob.getSubString(1L, len);
                        } catch (Exception ex) {
                            // reading the CLOB failed: retry while attempts remain
                            if (retries > 0) {
                                log.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).append( StringDecryptor.decrypt("")).append(id).append( StringDecryptor.decrypt("")).append(len).append( StringDecryptor.decrypt("")).append(retries).append(StringDecryptor.decrypt("")).toString());
                                // A failed CLOB read with retries left calls this method again
                                // with one retry less and returns that result; each retry runs a
                                // new query.
                                result = loadNotes(id, retries - 1);
                                log.error(StringDecryptor.decrypt(""));
                                return result;
                            }
                            log.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).append( StringDecryptor.decrypt("")).append(id).append( StringDecryptor.decrypt("")).append(len).append( StringDecryptor.decrypt("")).toString(), ex);
                        }
                    }
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return result;
    }

    /**
     * Any exception from reading the content is logged and gives null.
     */
    public String getTitle(int nodeId) {
        String name = null;
        try {
            name = getItemName(ValueHelper.createNumber(nodeId));
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return name;
    }

    /**
     * Alias of loadChildren(Node2) for a plain id.
     */
    public Vector<TabEntry> getChildViews(int nodeId) {
        return loadChildren(ValueHelper.createNumber(nodeId));
    }

    /**
     * Assembles a text report of owner counts, each line a localised label followed by a formatted
     * value, with one query per value. The time taken is logged.
     */
    public String buildStatsReport() {
        long start = System.currentTimeMillis();
        EncodedStrings enc = EncodedStrings.getInstance();
        String titleLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String ownerLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String nodesLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String ratioLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String linksLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String altsLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String depthLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label1 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label2 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label3 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label4 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label5 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label6 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label7 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label8 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label9 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DecimalFormat intFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        DecimalFormat numFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        DecimalFormat ratioFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        String report = StringDecryptor.decrypt("");
        Date now = new Date();
        report = (new StringBuilder(String.valueOf(report))).append(titleLabel).append(StringDecryptor.decrypt("")).append(com.evnorex.personal.archive2.DateFormats.formatDate(now, false)).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(ownerLabel).append(StringDecryptor.decrypt("")).toString();
        int totalNodes = database.countForOwner(MessageBuilder.totalCountSql(), ownerId);
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(totalNodes)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(nodesLabel).append(StringDecryptor.decrypt("")).toString();
        int linkedCount = database.countForOwner(MessageBuilder.linkedCountSql(), ownerId);
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(linkedCount)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(ratioLabel).append(StringDecryptor.decrypt("")).toString();
        // Linked nodes over all nodes: 150 and 600 give 0.25 before formatting.
        report = (new StringBuilder(String.valueOf(report))).append(ratioFmt.format((double) linkedCount / totalNodes)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(linksLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.linkCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(altsLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.altCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(depthLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.depthCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label1).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(1), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label2).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(2), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label3).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(3), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label4).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.noteCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label5).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.attachmentCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label6).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.tagCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label7).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.typeCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label8).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(database.textForOwner(MessageBuilder.sizeInfoSql(), ownerId)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label9).append(StringDecryptor.decrypt("")).toString();
        // The size line converts bytes to gibibytes by dividing by 2^30: 2,147,483,648 bytes give
        // 2.0.
        double sizeBytes = getSizeBytes();
        // bytes to gibibytes
        report = (new StringBuilder(String.valueOf(report))).append(numFmt.format(sizeBytes / 1.073741824E9D)).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        log.info((new StringBuilder(StringDecryptor.decrypt(""))).append(System.currentTimeMillis() - start).toString());
        return report;
    }

    /**
     * Unions the thoughts from the four relation variants (0 to 3) of the range query.
     */
    public Set<Node2> collectNodesBetween(Date startDate, Date endDate, Date rangeLow, Date rangeHigh) {
        Set ids = new HashSet<>();
        for (int rel = 0; rel < 4; rel++) {
            ids.addAll(findThoughtsInRange(startDate, endDate, rangeLow, rangeHigh, MessageBuilder.rangeQuerySql(rel)));
        }
        return ids;
    }

    public int countMatches(String keyword) {
        return database.queryInt(MessageBuilder.keywordCountSql(), Integer.valueOf(ownerId), keyword);
    }

    /**
     * Cuts the database path at the last occurrence of the tested separator and appends a fixed
     * suffix.
     */
    public String getParentPath() {
        String dbPath = getDatabasePath();
        int idx = dbPath.lastIndexOf(StringDecryptor.decrypt(""));
        dbPath = dbPath.substring(0, idx);
        dbPath = (new StringBuilder(String.valueOf(dbPath))).append(StringDecryptor.decrypt("")).toString();
        return dbPath;
    }

    public Date getLastModified2(Node2 id) {
        return database.queryDate(MessageBuilder.lastModifiedSql(), Integer.valueOf(ownerId), id);
    }

    /**
     * Builds a text label for a connection from its FileRecord: the names of its two endpoints
     * around a decorated label.
     */
    public String buildLabel(int connId, boolean swap) {
        FileRecord conn = loadDetails(connId);
        // sizeCode 1 marks a record shown by its folder name, or by a localised fallback when the
        // folder is empty.
        if (conn.sizeCode == 1) {
            if (StringUtils2.isEmpty(conn.folder))
                return EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            return conn.folder;
        }
        // width and weight hold the ids of the two endpoints.
        String nameA = getDisplayName2(ValueHelper.createNumber(conn.width));
        String nameB = getDisplayName2(ValueHelper.createNumber(conn.weight));
        // offset 0 swaps the two names, so the label reads from the other end.
        if (conn.offset == 0) {
            String tmp = nameA;
            nameA = nameB;
            nameB = tmp;
        }
        // The label, or a fixed text when it is empty, is decorated one of three ways: swap is
        // tested first, then height below 2, else the third form.
        String label = conn.label;
        if (!StringUtils2.isEmpty(label)) {
            if (swap) {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            } else if (conn.height < 2) {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            } else {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            }
        } else if (swap) {
            label = StringDecryptor.decrypt("");
        } else if (conn.height < 2) {
            label = StringDecryptor.decrypt("");
        } else {
            label = StringDecryptor.decrypt("");
        }
        // Result: first name, separator, label, separator, second name.
        return new StringBuilder(String.valueOf(nameA)).append(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).append(nameB).toString();
    }

    public int countItems2() {
        return database.countForOwner(MessageBuilder.depthCountSql(), ownerId);
    }

    public Date getCreatedDate(int testId) {
        return database.queryDate(MessageBuilder.createdDateSql(), Integer.valueOf(ownerId), Integer.valueOf(testId));
    }

    /**
     * Returns the file cache manager as the Context that collectEntries asks for folder edges.
     */
    public com.evnorex.data.Context getTypeRegistry() {
        return settings;
    }

    public Set<Integer> collectIdsInRange(Date rangeStart, Date rangeEnd, Date pageStart, Date pageEnd) {
        Set<Integer> ids = queryIdsInRange(MessageBuilder.idRangeSql(0), rangeStart, rangeEnd, pageStart, pageEnd);
        ids.addAll(queryIdsInRange(MessageBuilder.idRangeSql(1), rangeStart, rangeEnd, pageStart, pageEnd));
        return ids;
    }

    public String getStringValue(int valueId) {
        return database.queryString(MessageBuilder.stringValueSql(), Integer.valueOf(ownerId), Integer.valueOf(valueId));
    }

    /**
     * Reads the first row into a VersionInfo; with no row, the fresh VersionInfo is returned
     * unchanged.
     */
    public VersionInfo loadSettings(int sequence) {
        VersionInfo info = new VersionInfo();
        com.evnorex.common.text.ResultCollector collector = com.evnorex.common.text.ResultCollector.of(
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .setRowLimit(1);
        database.query(MessageBuilder.settingsSql(), new int[]{ownerId, sequence}, collector);
        if (collector.hasRows()) {
            com.evnorex.common.text.ResultCollector.QueryResult row = collector.getRows().get(0);
            info.revision = row.getInt(0);
            info.comment = row.getString(1);
            info.title = row.getString(2);
            info.modified = row.getTimestamp(3);
            info.created = row.getTimestamp(4);
            info.lastOpened = row.getTimestamp(5);
            info.author = row.getString(6);
        }
        return info;
    }

    /**
     * Reads one change record at the position; null when there is no row or on failure.
     */
    public com.evnorex.common.model.history.ChangeKey loadSummary(int position) {
        com.evnorex.common.model.history.ChangeKey result = null;
        CachedStatement cached = null;
        String sql = null;
        PreparedStatement stmt = null;
        sql = MessageBuilder.summarySql();
        cached = database.getStatementCache().prepare(sql, false);

        try {
            stmt = cached.acquire();
            stmt.setInt(1, ownerId);
            stmt.setInt(2, position);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                result = new com.evnorex.common.model.history.ChangeKey();
                result.key = rs.getString(StringDecryptor.decrypt(""));
                result.value = rs.getString(StringDecryptor.decrypt(""));
                result.revision = rs.getInt(StringDecryptor.decrypt(""));
                result.type = rs.getInt(StringDecryptor.decrypt(""));
                result.index = rs.getInt(StringDecryptor.decrypt(""));
            }
            rs.close();
            cached.release();
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return result;
    }

    /**
     * Like collectAll but with level-1 entries from the flagged query. New items are added and,
     * with p2, descended into; items is the visited set. Returns null when a level fails to load.
     */
    private Vector<com.evnorex.model.Item> collectDescendants(Node2 srcId, boolean p2, Vector<com.evnorex.model.Item> items) {
        com.evnorex.model.EdgeTable table = new com.evnorex.model.EdgeTable();
        String filter = null;
        filter = MessageBuilder.buildFlagged(true, false, false, srcId, true, true, 2);

        try {
            loadEntries(table, filter, srcId, true, false);
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            return null;
        }

        Enumeration entries = table.entries(1);
        Vector childList = new Vector();
        for (Enumeration e = entries; e.hasMoreElements(); ) {
            com.evnorex.model.Item item = (com.evnorex.model.Item) e.nextElement();
            if (!items.contains(item)) {
                items.add(item);
                childList.add(item);
            }
        }
        // recurse only into items that were newly added above
        if (p2) {
            for (entries = childList.elements(); entries.hasMoreElements(); ) {
                com.evnorex.model.Item child = (com.evnorex.model.Item) entries.nextElement();
                Node2 nodeId = child.getId();
                items = collectDescendants(nodeId, p2, items);
            }
        }
        return items;
    }

    /**
     * A -1 from the query means no row; any other value means the id exists.
     */
    public boolean exists(int id) {
        int result = database.queryInt(MessageBuilder.existsSql(), Integer.valueOf(ownerId), Integer.valueOf(id));
        if (result == -1) return false;
        return true;
    }

    static long cacheVersion;

    /**
     * Host comes from ServerDefaults and the port is the fixed 6070, not from the row; with no row
     * the empty ProjectSettings is returned.
     */
    public ProjectSettings getProjectSettings() {
        final ProjectSettings info = new ProjectSettings();
        final ResultCollector rc = ResultCollector.of(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")).setRowLimit(1);
        this.database.runQuery(MessageBuilder.projectInfoQuery(), new int[]{this.ownerId}, rc);

        if (rc.hasRows()) {
            final ResultCollector.QueryResult row = rc.getRows().get(0);
            info.id = row.getInt(0);
            info.name = row.getString(1);
            info.host = ServerDefaults.getAddress();
            info.port = 6070;
            info.description = row.getString(2);
            info.typeCode = row.getInt(3);
            info.statusCode = row.getInt(4);
            info.shared = row.getBoolean(5);
            info.locked = row.getBoolean(6);
            info.active = row.getBoolean(7);
            info.setLocation(row.getString(8));
            info.owner = row.getString(9);
            info.notes = row.getString(10);
        }

        return info;
    }

    /**
     * First child id of the node, or 0 when it has none.
     */
    public int getPrimaryId(Node2 a1) {
        int[] value = null;

        if ((value = this.getChildIds(a1)) == null || value.length < 1) {
            return 0;
        }

        return value[0];
    }

    /**
     * This method returns the item count reported by the database for the project owner.
     *
     * @return the item count for the project
     */
    public int countItems() {
        // The owner id is bound in both parameter slots.
        String sql = MessageBuilder.itemCountQuery();
        return this.database.queryInt(sql, Integer.valueOf(this.ownerId), Integer.valueOf(this.ownerId));
    }

    public String getDatabasePath() {
        return new File(this.database.getPath()).getAbsolutePath();
    }


    /**
     * Requests jumps only and returns the level-3 entries; a3 is the allowHidden flag.
     */
    public Enumeration enumerateChildren(final Node2 t, final boolean a3) throws Exception {
        if (t == null) {
            return null;
        }

        final EdgeTable localEntryTable = this.collectEntries(t, 1, false, false, true, a3);

        if (localEntryTable != null) {
            return localEntryTable.entries(3);
        }

        return null;
    }

    public boolean containsItem(final Node2 t) {
        if (t == null) {
            return false;
        }

        // -1 means no row and therefore no item.
        final int idx = this.database.queryInt(MessageBuilder.buildOptionSuffix(false, false), Integer.valueOf(this.ownerId), t);

        if (idx != -1) {
            return true;
        }

        return false;
    }


    /**
     * This method returns the label stored for a given id.
     *
     * @param a1 the id
     * @return the String label of a1; returns a default string when no label is found.
     */
    public String getLabel(final int a1) {
        String label = this.database.queryText(MessageBuilder.separator(), Integer.valueOf(this.ownerId), Integer.valueOf(a1));

        if (label == null) {
            label = StringDecoder.decode("");
        }

        return label;
    }

    /**
     * Reads the node's content with up to five retries of a failed CLOB read.
     */
    public String getItemName(final Node2 a1) throws Exception {
        return this.loadContent(a1, 5);
    }

    /**
     * The name under which the link with the given id keeps its files in the data folder;
     * an empty name when the link has none.
     */
    public String getItemName(final int linkId) {
        // A missing path gives the fixed fallback text.
        String name = this.getPathFor(ValueHelper.createIntegerValue(linkId));
        return (name != null) ? name : StringDecoder.decode("");
    }

    /**
     * a3 chooses between the flag query and the option query that containsItem also uses; either
     * way -1 means no row.
     */
    public boolean hasParentLink(final Node2 t, final boolean a3) {
        if (t == null) {
            return false;
        }

        if (a3) {
            final int idx = this.database.queryInt(MessageBuilder.buildFlagSuffix(false, false), Integer.valueOf(this.ownerId), t);

            if (idx != -1) {
                return true;
            }

            return false;
        } else {
            final int idx = this.database.queryInt(MessageBuilder.buildOptionSuffix(false, false), Integer.valueOf(this.ownerId), t);

            if (idx != -1) {
                return true;
            }

            return false;
        }
    }

    public Vector<Item> listLinks(final Node2 key, final boolean a2) {
        final Vector<Item> records = new Vector<>();
        return this.collectDescendants(key, a2, records);
    }

    /**
     * Returns up to a1 labels with their dates in query order. Any failure returns null instead of
     * a partial list.
     */
    public ArrayList<DatedLabel> listRecentEntries(final int a1) {
        ArrayList<DatedLabel> labels = new ArrayList<>();

        PreparedStatement statement = null;

        final CachedStatement cs =
                this.database.getStatementCache().acquire(MessageBuilder.keywordMax(), false);

        try {
            statement = cs.acquire();
            statement.setInt(1, this.ownerId);

            final ResultSet rs = statement.executeQuery();

            int numItems = 0;
            for (; rs.next(); ) {
                final DatedLabel label = new DatedLabel();
                label.label = rs.getString(StringDecoder.decode(""));
                label.date = rs.getTimestamp(StringDecoder.decode(""));
                labels.add(label);

                // The limit is checked after a row is added, so a1 of 0 or less still returns the
                // first row.
                if (++numItems >= a1) {
                    break;
                }
            }

            // Cleanup
            rs.close();
            cs.release();
        } catch (final Exception ex) {
            log.error(StringDecoder.decode(""), ex);
            labels = null;
        }

        return labels;
    }

    /**
     * Compares against the root thought, which is queried twice.
     */
    public boolean isCurrent(final Node2 key) {
        if (this.getRootThought() == null) {
            return false;
        }

        return this.getRootThought().equals(key);
    }

    /**
     * This method returns the count of current entries for the project owner.
     */
    public int countCurrent() {
        return this.database.countSingle(MessageBuilder.keywordCountOwned(), this.ownerId);
    }

    /**
     * Builds a TransferState for four kinds of key. A placeholder is described from its file on
     * disk; a string-type key from its tab info and one query; an integer ref from its row plus
     * its links as results; a number key from its row, with child tabs when its level is 0 and its
     * entries as results. Integer-ref and number keys without a row give null, as do other
     * non-number keys.
     */
    public TransferState buildFileInfo(final Node2 a1) {
        TransferState state = new TransferState();

        // A placeholder needs no query; only the file's name, path and modification time are
        // taken, the rest is reset.
        if (ValueHelper.isPlaceholder(a1)) {
            final String s = PathUtil.unwrap(a1);
            File file = new File(s);
            state.total = 0;
            state.label = PathUtils.getFileName(s);
            state.path = s;
            state.comment = StringDecoder.decode("");
            state.message = StringDecoder.decode("");
            state.setItems(new Vector());
            state.startedAt = new Date(file.lastModified());
            state.lastAttempt = null;
            state.createdAt = null;
            state.deadline = null;
            state.expiresAt = null;
            state.updatedAt = null;
            state.finishedAt = null;
            state.size = 0;
            state.retries = 0;
            state.name = StringDecoder.decode("");
            state.setLevel(0);
            state.rank = 0;
            state.results = new Item[0];
        } else if (ValueHelper.isStringType(a1)) {
            TabEntry info = null;
            // The tab supplies name and colour; the colour is used below as size and retries.
            info = this.loadInfo(a1);
            state.total = 0;

            state.label = info.getName();

            int size = 0;

            // A missing colour leaves size and retries at 0.
            if (info.getColor() != null) {
                size = info.getColor().intValue();
            }

            state.size = size;
            state.retries = size;

            try {
                String sql = MessageBuilder.keywordJoin();
                CachedStatement cs = this.database.getStatementCache().acquire(sql, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.getIntValue(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.startedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.setLevel(3);
                }
                // Cleanup
                rs.close();
                cs.release();
            } catch (SQLException ex) {
                log.error(StringDecoder.decode(""), ex);
            }
        } else if (ValueHelper.isIntegerRef(a1)) {
            // Integer refs are read with the same query as getPairedKeys.
            try {
                String sql = MessageBuilder.getHyphen();
                CachedStatement cs = this.database.getStatementCache().acquire(sql, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.toIntChecked(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.total = rs.getInt(StringDecoder.decode(""));
                    state.label = null;
                    state.path = rs.getString(StringDecoder.decode(""));
                    state.comment = rs.getString(StringDecoder.decode(""));
                    state.message = rs.getString(StringDecoder.decode(""));
                    state.setLevel(rs.getInt(StringDecoder.decode("")));
                    state.setItems(new Vector());
                    state.startedAt = null;
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.createdAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.deadline = null;
                    state.expiresAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.updatedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.finishedAt = null;
                    state.size = rs.getInt(StringDecoder.decode(""));
                    state.retries = rs.getInt(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.rank = -1;
                    state.failures = rs.getInt(StringDecoder.decode(""));
                    state.index = rs.getInt(StringDecoder.decode(""));
                    state.skipped = rs.getInt(StringDecoder.decode(""));
                    state.errors = rs.getInt(StringDecoder.decode(""));
                    state.processed = rs.getInt(StringDecoder.decode(""));
                    state.source = ValueHelper.createNumber(rs.getInt(StringDecoder.decode("")));
                    state.target = ValueHelper.createNumber(rs.getInt(StringDecoder.decode("")));
                } else {
                    // No row means no state; null is returned and the links are not loaded.
                    state = null;
                }
                // Cleanup
                rs.close();
                cs.release();

                if (state != null) {
                    // The node's links become the results; a null vector gives an empty array.
                    final Vector links = this.loadLinks(ValueHelper.toIntChecked(a1), false);

                    if (links != null) {
                        state.results = (Link2[]) links.toArray(new Link2[0]);
                    } else {
                        state.results = new Link2[0];
                    }
                }
            } catch (SQLException sqlException) {
                log.error(StringDecoder.decode(""), sqlException);
            }
        } else if (ValueHelper.isNotNumberType(a1)) {
            // Non-number keys of any other kind have no state.
            state = null;
        } else {
            try {
                String query = MessageBuilder.keywordJoin();
                CachedStatement cs = this.database.getStatementCache().acquire(query, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.toIntChecked(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.total = rs.getInt(StringDecoder.decode(""));
                    state.label = rs.getString(StringDecoder.decode(""));
                    state.path = rs.getString(StringDecoder.decode(""));
                    state.comment = rs.getString(StringDecoder.decode(""));
                    state.message = rs.getString(StringDecoder.decode(""));
                    state.setLevel(rs.getInt(StringDecoder.decode("")));

                    // Only level-0 states get their child tabs, loaded from the id held in total.
                    if (state.getLevel() == 0) {
                        state.setItems(this.loadChildren(ValueHelper.createNumber(state.total)));
                    } else {
                        state.setItems(new Vector());
                    }

                    state.startedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.createdAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.deadline = rs.getTimestamp(StringDecoder.decode(""));
                    state.expiresAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.updatedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.finishedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.size = rs.getInt(StringDecoder.decode(""));
                    state.retries = rs.getInt(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.rank = rs.getInt(StringDecoder.decode(""));
                } else {
                    state = null;
                }

                // Cleanup
                rs.close();
                cs.release();

                // The entries of the node, without recursion, become the results.
                if (state != null) {
                    final Vector thoughts = this.getEntries(a1, false);

                    if (thoughts != null) {
                        state.results = (Item[]) thoughts.toArray(new Item[0]);
                    } else {
                        state.results = new Item[0];
                    }
                }
            } catch (SQLException sqlException) {
                log.error(StringDecoder.decode(""), sqlException);
            }
        }

        return state;
    }

    /**
     * This method returns the ids listed for the project owner, or an empty array when there are none.
     */
    public int[] getIds() {
        // Copies the first column of each row; no rows give an empty array.
        int[] idList = null;

        // Create a ResultCollector for return values
        final ResultCollector rc = new ResultCollector(StringDecoder.decode(""));

        // Run the query
        this.database.runQuery(MessageBuilder.idListQuery(), new int[]{this.ownerId}, rc);

        if (rc.hasRows()) {
            idList = new int[rc.getRowCount()];
            for (int i = 0; i < rc.getRowCount(); ++i) {
                idList[i] = rc.getRows().get(i).getInt(0);
            }
        }

        if (idList != null) {
            return idList;
        }

        return new int[0];
    }



    /**
     * This method returns a Set of Integer ids selected by the given query for the given date bounds.
     */
    private Set<Integer> queryIdsInRange(final String query, final Date a2, Date a3, final Date a4, Date a5) {
        // Binds owner id and four timestamps. A null second end is set to the second start, so
        // that range covers one instant. Ids from the first column are returned as a set, which
        // removes duplicates; errors give what was read.
        if (a5 == null) {
            a5 = a4;
        }

        final Set<Integer> items = new HashSet<>();
        Statement stmt = null;

        try {
            // Get a statement from the cache
            final StatementCache cache = this.database.getStatementCache();
            final CachedStatement cs = cache.acquire(query, false);

            PreparedStatement pstmt = cs.acquire();
            pstmt.setInt(1, this.ownerId);

            pstmt.setTimestamp(2, new Timestamp(a2.getTime()));
            // A null first end becomes now plus 24 hours (86,400,000 ms).
            if (a3 == null) {
                // Without an end date, use one day from now
                final long aprioriDate = System.currentTimeMillis() + 24L * 60L * 60L * 1000L;
                a3 = new Date(aprioriDate);
            }
            pstmt.setTimestamp(3, new Timestamp(a3.getTime()));
            pstmt.setTimestamp(4, new Timestamp(a4.getTime()));
            pstmt.setTimestamp(5, new Timestamp(a5.getTime()));

            // Run the query
            final ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                final int id = rs.getInt(StringDecoder.decode(""));
                items.add(Integer.valueOf(id));
            }

            // Cleanup
            rs.close();
            cs.release();
        } catch (final SQLException sqlException) {

            log.error(StringDecoder.decode(""), sqlException);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (final SQLException ex) {
            }
        }

        return items;
    }

    public String pathOf(final Node2 key) {
        return getPathFor(key);
    }

    /**
     * Null for non-number keys that are neither string types nor integer refs; non-integer refs
     * and integer refs use different path queries.
     */
    public String getPathFor(final Node2 key) {
        if (ValueHelper.isNotNumberType(key) && !ValueHelper.isStringType(key) && !ValueHelper.isIntegerRef(key))
            return null;
        if (ValueHelper.isNotIntegerRef(key))
            return this.database.queryText(MessageBuilder.getDot(), Integer.valueOf(this.ownerId), key);
        return this.database.queryText(MessageBuilder.getCaret(), Integer.valueOf(this.ownerId), key);
    }

    /**
     * Returns the first row's two ids as number keys, or an empty vector when there is no row.
     */
    public Vector<Node2> getPairedKeys(final int a1) {
        final Vector<Node2> h = new Vector<>();
        final ResultCollector rc = ResultCollector.of(StringDecoder.decode(""),
                StringDecoder.decode("")).setRowLimit(1);
        this.database.runQuery(MessageBuilder.getHyphen(), new int[]{this.ownerId, a1}, rc);
        if (rc.hasRows()) {
            // Get the info from the resultset
            final ResultCollector.QueryResult row = rc.getRows().get(0);
            h.add(ValueHelper.createNumber(row.getInt(0)));
            h.add(ValueHelper.createNumber(row.getInt(1)));
        }
        return h;
    }

    /**
     * -1 means no row, so the flag is absent.
     */
    public boolean hasFlag(final int a1) {
        final int idx = this.database.queryInt(MessageBuilder.keywordOrderBy(), Integer.valueOf(this.ownerId), Integer.valueOf(a1));
        if (idx != -1)
            return true;
        return false;
    }

    /**
     * This method returns a Vector of
     * LocalEntry records representing the entries associated with a thought.
     */
    public Vector<LocalEntry> listFiles(final Node2 key) {
        Vector<LocalEntry> entries = new Vector<>();
        File file;

        // A placeholder lists only its fixed notes file, when it exists, with count 1 and the
        // file's modification time.
        if (ValueHelper.isPlaceholder(key)) {
            String path = PathUtil.unwrap(key);
            if ((file = new File(path + File.separator + StringDecoder.decode(""))).exists())
                entries.add(new LocalEntry(key, StringDecoder.decode(""), 1, new Date(file.lastModified())));
            return entries;
        }
        // Other unsupported keys get an empty vector without a query.
        if (ValueHelper.isNotNumberType(key) && !ValueHelper.isStringType(key) && !ValueHelper.isIntegerRef(key))
            return entries;
        String sql = MessageBuilder.keywordSelectAll();
        try {
            CachedStatement cachedStatement = this.database.getStatementCache().acquire(sql, false);
            cachedStatement.acquire().setInt(1, this.ownerId);
            cachedStatement.acquire().setInt(2, ValueHelper.toIntChecked(key));
            cachedStatement.acquire().setInt(3, ValueHelper.typeOrdinal(key));
            ResultSet resultSet = cachedStatement.acquire().executeQuery();
            while (resultSet.next()) {
                String name = resultSet.getString(1);
                int count = resultSet.getInt(2);
                Date date = new Date(resultSet.getTimestamp(3).getTime());
                entries.add(new LocalEntry(key, name, count, date));
            }
            resultSet.close();
            cachedStatement.release();
        } catch (Exception ex) {
            log.error(StringDecoder.decode(""), ex);
        }
        return entries;
    }

    public Date getDateValue(final String a1) {
        return this.database.queryDate(MessageBuilder.getSegmentFive(), Integer.valueOf(this.ownerId), a1);
    }

    /**
     * A null date uses the count query without a date.
     */
    public int countSince(final Node2 t, final Date a3) {
        if (a3 == null) {
            return this.database.queryInt(MessageBuilder.keywordCountSince(), Integer.valueOf(this.ownerId), t);
        }

        return this.database.queryInt(MessageBuilder.countSinceDateQuery(), Integer.valueOf(this.ownerId), t, a3);
    }

    public String lookupValue(final String a1) {
        return this.database.queryWithKey(MessageBuilder.lookupQuery(), (Object) a1);
    }
	
	static long cacheStampA = 0L;
	
	static long cacheStampB = 0L;

	/*
	 * Reads the text of a node, either from its file on disk or from the
	 * database; a failed CLOB read is retried while retries remain.
	 */
	public String loadContent(Node2 node, int retries) throws Exception {
		StringBuilder text = new StringBuilder();
		// A tab link is read as the plain node with the same id.
		if (ValueHelper.isTabLink(node)) {
			node = ValueHelper.nodeFor(ValueHelper.idOf(node));
		}
		// File nodes are read from disk; a missing file gives null.
		if (ValueHelper.isFileNode(node)) {
			String path = PathUtil.toPath(node) + StringCodec.decode("");
			File file = new File(path);
			if (!file.exists()) {
				return null;
			}
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
						StringCodec.decode("")));
				String line;
				while ((line = reader.readLine()) != null) {
					text.append(line + StringCodec.decode(""));
				}
				reader.close();
			} catch (Exception readError) {
				log.error(StringCodec.decode(""), readError);
				return null;
			}
			return TextCleaner.clean(text.toString());
		}
		// Non-number nodes other than detached ones have no stored text.
		if (ValueHelper.isNotNumberType(node) && !ValueHelper.isDetached(node)) {
			return null;
		}
		String content = StringCodec.decode("");
		CachedStatement statement = null;
		try {
			String sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);
			statement.getStatement().setInt(1, this.ownerId);
			statement.getStatement().setInt(2, ValueHelper.idOf(node));
			statement.getStatement().setInt(3, ValueHelper.typeOf(node));
			ResultSet results = statement.getStatement().executeQuery();
			Clob clob;
			int length;
			if (results.next() && (clob = results.getClob(StringCodec.decode(""))) != null
					&& (length = (int) clob.length()) > 0) {
				try {
					content = clob.getSubString(1L, length);
				} catch (Exception readError) {
					if (retries > 0) {
						log.error(StringCodec.decode("") + readError.getMessage()
								+ StringCodec.decode("") + node
								+ StringCodec.decode("") + length
								+ StringCodec.decode("")
								+ retries + StringCodec.decode(""));
						// Recurses with one retry less; the retry's result is returned as is.
						String retried = this.loadContent(node, retries - 1);
						log.error(StringCodec.decode(""));
						return retried;
					}
					log.error(StringCodec.decode("") + readError.getMessage()
							+ StringCodec.decode("") + node + StringCodec.decode("")
							+ length
							+ StringCodec.decode(""), readError);
				}
			}
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}
		// The default text or the CLOB's text is cleaned before it is returned, as the file text
		// is.
		return TextCleaner.clean(content);
	}

	public String getNoteById(int nodeId) {
		return this.getNote(ValueHelper.nodeFor(nodeId));
	}

	public boolean isAttached(Node2 node) {
		if (this.countChildren(node) > 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isBusy() {
		if (depth > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when the check query finds no row (-1); the query text depends on the extended-mode
	 * preference.
	 */
	private boolean isUnlinked(Node2 node) {
		int nodeId = ValueHelper.idOf(node);
		boolean extendedMode = Preferences.isExtendedMode();
		String sql;
		sql = MessageBuilder.unlinkedCheckQuery(extendedMode, false, Preferences.queryOption());
		int found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), Integer.valueOf(nodeId));
		if (found == -1) 
			return true;
		else return false;
	}
	
	/**
	 * Takes the owner id from the database once, so the store reads only that owner's rows for its
	 * whole life. A file index and a file cache manager are created per store, and defaultLimit
	 * starts at 100, the value loadChildren(Node2) expects after each call.
	 */
	public ModelStore(DatabaseManager database) {
		this.dirty = false;
		this.defaultLimit = 100;
		this.database = database;
		this.ownerId = database.getOwnerId();
		this.entryLoader = new FileIndex(database);
		this.settings = new FileCacheManager(database);
	}

	public FileIndex getHelper() {
		return this.entryLoader;
	}

	public FileIndex getFileIndex() {
		return getHelper();
	}

	/** The id (as text) of the link from the folder to its child; null when there is none. */
	public String getChildAt(Node2 child, Node2 folder) {
		// Link ids of 0 or below, including the -1 for none, give null.
		int id = getLinkId(folder, child);
		return id > 0 ? String.valueOf(id) : null;
	}

	/** The ids of the content of the folder. */
	public Vector getIds(Node2 folder) {
		return toIdVector(getChildIds(folder));
	}

	/** The ids of the content of the node with the id. */
	public Vector getChildIds(int id) {
		return toIdVector(getChildIds(ValueHelper.nodeFor(id)));
	}

	/**
	 * A null array gives an empty vector.
	 */
	private static Vector toIdVector(int[] ids) {
		Vector v = new Vector();
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				v.add(Integer.valueOf(ids[i]));
			}
		}
		return v;
	}

	/** The item list of the brain (XML text, as the item-list tasks write it). */
	public String getContent() {
		return database.queryString(MessageBuilder.selectItemListSql(), Integer.valueOf(ownerId));
	}

	public String getItemList() {
		return getContent();
	}

	/** When the brain was last changed. */
	public Date getLastModified() {
		return database.queryDate(MessageBuilder.selectBrainModifiedSql(), Integer.valueOf(ownerId));
	}

	public Date getTimestamp() {
		return getLastModified();
	}

	/** The store of the items (this store). */
	public ModelStore getItemStore() {
		return this;
	}

	/** The index of the files of the brain (the files of each node). */
	public FileIndex getPool2() {
		return getFileIndex();
	}

	/** The path under which the store keeps the file (relative to the brain where it can be). */
	public String find(File path) {
		return toRelativePath(path);
	}

	/** The brain's folder, where its files are kept. */
	public String getBrainPath() {
		return getBasePath();
	}

	public String getRootPath() {
		return getBasePath();
	}

	public String getBrainName() {
		return getDisplayName();
	}

	private Set<Integer> findIdsInRange(String query, Date start, Date end, Date rangeStart, Date rangeEnd) {
		return queryIdsInRange(query, start, end, rangeStart, rangeEnd);
	}

	public boolean exists(Node2 node) {
		boolean exists;
		int found;
		
		if (node == null) 
			return false;

		// -1 from the query means the node is absent; a null node returns false without a query.
		String sql = MessageBuilder.existsQuery(false, false);
		found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), node);
		if (found != -1) 
			exists = true;
		else 
			exists = false;
		return exists;
	}
	
	public String getLabel() {
		return this.getDatabasePath() + StringCodec.decode("");
	}

	/**
	 * Kind 3 nodes are returned as secondary keys, others as plain keys; -1 gives null.
	 */
	public Node2 findByName(String name, boolean exact) {
		String sql;
		sql = MessageBuilder.findByNameQuery(exact);
		int nodeId = this.database.queryInt(sql, Integer.valueOf(this.ownerId), name);
		if (nodeId != -1) {
			Node2 node = ValueHelper.nodeFor(nodeId);
			if (this.getKindOf(nodeId) == 3) {
				return ValueHelper.secondaryNode(nodeId);
			}

			return node;
		}

		return null;
	}

	public int indexOf2(Node2 first, Node2 second) {
		int index;
		
		String sql;
		sql = MessageBuilder.indexQuery();
		index = this.database.queryInt(sql, Integer.valueOf(this.ownerId), first, second);
		return index;
	}

	/**
	 * Non-number keys have no stored name: wrapped paths give the file name, tab links the tab
	 * name from loadProfile, anything else null.
	 */
	public String getDisplayName2(Node2 node) {
		if (ValueHelper.isNotNumberType(node)) {
			if (PathUtil.isWrapped(node)) {
				String path = PathUtil.toPath(node);
				return PathUtils.getFileName(path);
			}
		
			if (ValueHelper.isTabLink(node)) {
				int tabId = ValueHelper.tabIdOf(node);
				TabEntry tab = this.loadProfile(Integer.toString(tabId));
				if (tab != null) {
					return tab.getName();
				}
			}
			return null;
		}
		String sql = MessageBuilder.displayNameQuery();
		String name = this.database.queryString(sql, Integer.valueOf(this.ownerId), node);
		return name;
	}

	public Date getCreatedDate2(int nodeId) {
		String sql;
		sql = MessageBuilder.createdDateQuery();
		return this.database.queryDateById(sql, nodeId);
	}

	/**
	 * Same protocol as scanRows, but each row is a join record passed as the entry key plus the
	 * two linked node keys.
	 */
	public void iterateRecords(ResultHandler handler) {
		++this.depth;
		this.dirty = false;
		int total = this.database.queryIntById(MessageBuilder.recordCountQuery(), this.ownerId);

		try {
			String sql;
			sql = MessageBuilder.recordsQuery();
			CachedStatement statement = this.database.getStatementCache().prepare(sql, false);
			PreparedStatement prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			ResultSet results = prepared.executeQuery();
			int count = 0;
			// dirty is set elsewhere to stop the iteration early
			while (results.next() && this.dirty == false) {
				++count;
				int entryId = results.getInt(StringCodec.decode(""));
				int firstLinkId = results
						.getInt(StringCodec.decode(""));
				int secondLinkId = results.getInt(StringCodec.decode(""));
				if (!handler.handleJoin(ValueHelper.createIntegerValue(entryId), ValueHelper.nodeFor(firstLinkId),
						ValueHelper.nodeFor(secondLinkId), count, total, results)) 
					break;
			}

			// true here means markStale stopped the loop.
			handler.onFinished(this.dirty);
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}

		--this.depth;
	}

	public int countById(int nodeId) {
		Node2 node = ValueHelper.nodeFor(nodeId);
		return this.getCountFor(node);
	}

	/**
	 * Returns null, not an empty array, when the parent has no children. Kind 0 rows become plain
	 * keys, others linked-node keys.
	 */
	public Node2[] loadChildren(int parentId) {
		ResultCollector collector = new ResultCollector(
				StringCodec.decode(""), StringCodec.decode(""));
		
		String sql = MessageBuilder.childrenQuery();
		int[] params = new int[] {this.ownerId, parentId};
		this.database.runQuery(sql, params, collector);
		if (collector.hasResults()) {
			Node2[] children = new Node2[collector.size()];
		
			int index;
			int count = collector.size();
			for (index = 0; index < count; ++index) {
				ResultCollector.QueryResult row = collector.getRows().get(index);
				int childId = row.getInt(0);
				int kind = row.getInt(1);
				children[index] = kind == 0 ? ValueHelper.nodeFor(childId) : ValueHelper.linkedNodeFor(childId);
			}

			return children;
		} else {
			return null;
		}
	}

	public Date getTimestampById(Integer nodeId) {
		String sql = MessageBuilder.timestampQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), nodeId);
	}

	/**
	 * Ids below 1 give null without a query; a missing row logs a warning and returns null.
	 */
	public Link2 findLinkById(int linkId) {
		if (linkId < 1) 
			return null;

		Link2 link = null;
		CachedStatement statement = null;
		String sql = null;
		
		PreparedStatement prepared = null;
		sql = MessageBuilder.linkQuery();
		statement = this.database.getStatementCache().prepare(sql, false);
		try {
			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, linkId);
			
			ResultSet results = prepared.executeQuery();
			if (results.next()) {
				Node2 source = ValueHelper
						.nodeFor(results.getInt(StringCodec.decode("")));
				Node2 target = ValueHelper.nodeFor(results.getInt(
						StringCodec.decode("")));
				int kind = results.getInt(StringCodec.decode(""));
				int direction = results
						.getInt(StringCodec.decode(""));
				int weight = results
						.getInt(StringCodec.decode(""));
				int color = results.getInt(StringCodec.decode(""));
				int flags = results
						.getInt(StringCodec.decode(""));
				String label = results.getString(
						StringCodec.decode(""));
				String category = results
						.getString(StringCodec.decode(""));
				int style = results.getInt(StringCodec.decode(""));
				int typeId = results
						.getInt(StringCodec.decode(""));
				int state = results.getInt(
						StringCodec.decode(""));
				link = this.buildEntry(source, kind, target, label, direction, color, 
						typeId, category, weight, flags, state, linkId,
						style);
			} else {
				log.warn(StringCodec.decode("") + linkId + StringCodec.decode("")
						+ sql);
			}

			results.close();
			statement.release();
		} catch (Exception queryError) {
			log.error(StringCodec.decode(""), queryError);
		}

		return link;
	}

	public FileRecord getLinkMeta(Link2 link) {
		return this.loadDetails(ValueHelper.idOf(ValueHelper.nodeOfLink(link)));
	}

	/** The link that the node stands for (a link's node carries the link's id); null when the node is no link. */
	public Link2 findLink(Node2 node) {
		// Non-integer refs stand for no link.
		if (node == null || !ValueHelper.isIntegerRef(node))
			return null;
		return this.findLinkById(ValueHelper.idOf(node));
	}

	/** The nodes linked straight to the node: its parents and/or its children (no jumps). */
	public Set<Node2> collectRelated(Node2 node, boolean includeParents, boolean includeChildren) {
		Set<Node2> related = new HashSet<Node2>();
		if (node == null)
			return related;
		try {
			EdgeTable table = this.collectEntries(node, 1, includeChildren, includeParents, false, true);
			// Collects from levels ONE to THREE and leaves the node itself out; a failure returns
			// what was collected.
			for (int level = Link2.LEVEL_ONE; level <= Link2.LEVEL_THREE; level++) {
				for (Enumeration<Item> items = table.entries(level); items.hasMoreElements();) {
					Item item = items.nextElement();
					if (item != null && item.getNode() != null && !item.getNode().equals(node))
						related.add(item.getNode());
				}
			}
		} catch (Exception e) {
			log.error("collecting the related nodes failed", e);
		}
		return related;
	}


	public Date getLastModified(Node2 node) {
		String sql = MessageBuilder.lastModifiedQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	/**
	 * Returns the stored item of a node; null for a null, detached or missing node or on failure.
	 */
	public Item loadEntry(Node2 node, boolean detailed, boolean skipTabLinks) {
		if (node == null || ValueHelper.isDetached(node)) 
			return null;
		boolean extendedMode = Preferences.isExtendedMode();
	
		Item item = null;
		
		// Non-number keys are loaded through collectEntries, tab links too unless skipTabLinks is
		// set; the item is the level-0 entry.
		if (ValueHelper.isNotNumberType(node) && (!skipTabLinks || !ValueHelper.isTabLink(node))) {
			try {
				EdgeTable entries = this.collectEntries(node, 1, false, false, false, extendedMode);
				item = entries.itemAt(node, 0);
			} catch (Exception loadError) {
				log.error(StringCodec.decode(""), loadError);
			}

			return item;
		} else {
			int nodeId = ValueHelper.idOf(node);
 
			CachedStatement statement = null;
			String sql = null;
		
			PreparedStatement prepared = null;
			ResultSet results = null;

			sql = MessageBuilder.nodeQuery(extendedMode, detailed, Preferences.queryOption(), true);
			statement = this.database.getStatementCache().prepare(sql, false);
			try {
				prepared = statement.getStatement();
				prepared.setInt(1, this.ownerId);
				prepared.setInt(2, nodeId);
				results = prepared.executeQuery();
				if (results.next()) {
					int rowId = results.getInt(StringCodec.decode(""));
					String name = results.getString(StringCodec.decode(""));
					String ownerLabel = results.getString(
							StringCodec.decode(""))
							;
					String ownerName = results.getString(
							StringCodec.decode(""));
					String editorLabel = results.getString(StringCodec.decode(""));
					String editorName = results.getString(
							StringCodec.decode(""));
					int accessLevel = results.getInt(StringCodec.decode(""));
					int nodeType = results
							.getInt(StringCodec.decode(""))
							;
					int editAccess = results.getInt(
							StringCodec.decode(""));
					Date modified = results.getTimestamp(StringCodec.decode(""));
					
					int flags = results.getInt(StringCodec.decode(""));
					int rank = results.getInt(StringCodec.decode(""));
					Node2 ref = nodeType != 3 ? ValueHelper
									.nodeFor(rowId) : ValueHelper.secondaryNode(rowId);
					// Type 3 rows get the default owner and editor names and labels, and their
					// edit access equals their access level.
					if (nodeType == 3) {
						editorName = ownerName = Preferences.defaultName();
						editorLabel = ownerLabel = Preferences.defaultLabel()
								;
						editAccess = accessLevel;
					}

					item = this.createNode(
							ref, name, ownerLabel, ownerName, editAccess, editorLabel,
							editorName, accessLevel, nodeType, modified, flags, rank);
				} else {
					log.warn(StringCodec.decode("") + nodeId + StringCodec.decode("") + sql);
				}

				results.close();
				statement.release();
			} catch (Exception queryError) {
				log.error(StringCodec.decode(""), queryError);
			}

			return item;
		}
	}

	/**
	 * The found text is turned into a key; null when nothing matches.
	 */
	public Node2 findByKey(String key) {
		String sql = MessageBuilder.findByKeyQuery();
		String found = this.database.queryText(sql, (Object) key);
		if (found == null)
			return null;
		Node2 node = ValueHelper.nodeForKey(found);
		return node;
	}

	public String getNote(Node2 node) {
		String sql = MessageBuilder.noteQuery();
		String note = this.database.queryString(sql, Integer.valueOf(this.ownerId), node);
		if (note == null)
			note = StringCodec.decode("");
		return note;
	}

	/**
	 * Returns whether some entry points at the file's path, relative to the database directory
	 * when relative is set and the relative form does not begin with the tested prefix; otherwise
	 * the absolute path is used.
	 */
	public boolean registerFile(File file, boolean relative) {
		String path = null;
		if (relative) {
			path = PathUtils.getRelativePath(
					this.database.getDirectory().getAbsolutePath(), file.getAbsolutePath());
			if (path.startsWith(StringCodec.decode(""))) {
				relative = false;
				path = file.getAbsolutePath();
			}
		} else
			path = file.getAbsolutePath();
		return this.containsPath(path);
	}

	/** Whether an entry of the store points at the path. */
	private boolean containsPath(String path) {
		return this.findByPath(path, false).size() > 0;
	}

	public boolean isTopLevel(Node2 node) {
		if (node == null)
			return false;
		String sql = MessageBuilder.topLevelQuery(
				false, false);
		int found;
		found = this.database.queryInt(sql, Integer.valueOf(this.ownerId), node);
		if (found != -1)
			return true;
		else
			return false;
	}

	/**
	 * Collects one id per row into an int array; failures give the ids read so far, and the
	 * statement is released in the finally block.
	 */
	public int[] getChildIds(Node2 node) {
		Vector nodeList = new Vector<>();
		CachedStatement statement = null;
		
		PreparedStatement prepared = null;
		ResultSet results = null;
		String sql;
		try {
			sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);

			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, ValueHelper.idOf(node));
			prepared.setInt(3, ValueHelper.typeOf(node));
			
			results = prepared.executeQuery();
			while (results.next()) {
				int childId = results.getInt(StringCodec.decode(""));
				nodeList.add(new Integer(childId));
			}
		} catch (Exception queryError) {
			log.error(StringCodec.decode(""), queryError);
		} finally {
			try {
				if (results != null) {
					results.close();
				}
				statement.release();
			} catch (Exception closeError) {
				log.error(StringCodec.decode(""), closeError);
			}

		}

		int[] ids = new int[nodeList.size()];
		
		int index;
		for (index = 0; index < ids.length; ++index)
			ids[index] = ((Integer) nodeList.get(index)).intValue();
		return ids;
	}

	/**
	 * Follows parent links from linkId: each step asks findParentId for the next id, loads that
	 * link's row and adds it, and recurses from the parent id while it is above 0.
	 */
	public Vector<Link2> getLinkChain(int linkId, boolean recursive) {
		Vector chain = new Vector<>();
		int nextId = 0;
		ResultCollector collector = ResultCollector.create(StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode(""),
				StringCodec.decode(""), StringCodec.decode(""), StringCodec.decode("")).limit(1);
		nextId = this.findParentId(linkId);
		this.database.runQuery(MessageBuilder.linkQuery(), new int[] {this.ownerId, nextId}, collector);
		if (collector.hasResults()) {
			ResultCollector.QueryResult row = collector.getRows().get(0);
			String label = row.getString(0);
			int direction = row.getInt(1);
			String category = row.getString(2);
			int weight = row.getInt(3);
			int color = row.getInt(4);
			int flags = row.getInt(5);
			int style = row.getInt(6);
			int state = row.getInt(7);
			int typeId = row.getInt(8);
			int kind = row.getInt(9);
			int sourceId = row.getInt(10);
			int targetId = row.getInt(11);
			int rowLinkId = row.getInt(12);
			Link2 link = this.buildEntry(ValueHelper.nodeFor(sourceId), kind, ValueHelper.nodeFor(targetId),
					label, direction, color, typeId, category, weight, flags, state, rowLinkId, style);
			chain.add(link);
		}
		// findParentId's -1 ends the chain.
		if (recursive && nextId > 0) {
			chain.addAll(this.getLinkChain(nextId, recursive));
		}
		return chain;
	}

	public Date getOwnerDate() {
		return this.database.queryDateById(MessageBuilder.ownerDateQuery(), this.ownerId);
	}

	public Date getCreatedOn(Node2 node) {
		String sql = MessageBuilder.createdOnQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	public Date getCreatedAt(Integer node) {
		String sql = MessageBuilder.createdOnQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), node);
	}

	public int countChildren(Node2 node) {
		CachedStatement statement = null;
		
		PreparedStatement prepared = null;
		ResultSet results = null;
		int count = 0;
		String sql;
		try {
			sql = MessageBuilder.nodeContentQuery();
			statement = this.database.getStatementCache().prepare(sql, false);

			prepared = statement.getStatement();
			prepared.setInt(1, this.ownerId);
			prepared.setInt(2, ValueHelper.idOf(node));
			prepared.setInt(3, ValueHelper.typeOf(node));
			
			results = prepared.executeQuery();
			if (results.next()) {
				count = results.getInt(StringCodec.decode(""));
			}
			results.close();
			statement.release();
		} catch (SQLException sqlError) {
			log.error(StringCodec.decode(""), sqlError);
		}

		return count;
	}

	public Date getUpdatedDate(int nodeId) {
		String sql = MessageBuilder.updatedDateQuery();
		return this.database.queryDate(sql, Integer.valueOf(this.ownerId), Integer.valueOf(nodeId));
	}
	
	public DatabaseManager getDatabase() {
		return this.database;
	}
	
	public boolean isConnected() {
		return this.database.isOpen();
	}

    /**
     * Copies the ids of the given kind into an int array in query order; failures give the ids
     * read so far.
     */
    public int[] loadIds(final int kind) {
        Vector<Integer> ids = new Vector<Integer>();

        CachedStatement pageRecords = null;

        String sql = null;
        try {
            sql = MessageBuilder.idsByKindQuery();
            pageRecords = this.database.getPool().obtain(sql, false);
            pageRecords.acquire().setInt(1, this.ownerId);
            pageRecords.acquire().setInt(2, kind);

            ResultSet rs = pageRecords.acquire().executeQuery();
            while(rs.next()) {
                int val = rs.getInt(1);
                ids.add(new Integer(val));
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt("") + sql, e);
        }

        int[] revVal = new int[ids.size()];
        for (int i = 0; i < revVal.length; i++) {
            revVal[i] = ids.get(i);
        }
        return revVal;
    }

    /** Adds a page node with the title (hidden when the flag is set); its id, or -1. */
    public int createNode(String title, boolean hidden) {
        int id = this.database.queryInt(MessageBuilder.insertPageSql(Boolean.valueOf(hidden)), Integer.valueOf(this.ownerId), title);
        // Only successful inserts are recorded, so addedNodes lists the ids this store created.
        if (id != -1) {
            addedNodes.add(Integer.valueOf(id));
        }
        return id;
    }

    /** Ids of the page nodes this store has added (createNode) since it was made. */
    private final Vector<Integer> addedNodes = new Vector<Integer>();

    /** Ids of the page nodes this store has removed; it removes none. */
    private final Vector<Integer> removedNodes = new Vector<Integer>();

    /**
     * Returns the live vector, not a copy.
     */
    public Vector<Integer> getAddedNodes() {
        return addedNodes;
    }

    public Vector<Integer> getRemovedNodes() {
        return removedNodes;
    }

    public int getIdByName(String name, boolean flag) {
        return this.database.executeCount(MessageBuilder.flagSuffix(flag), Integer.valueOf(this.ownerId), name);
    }

    public boolean existsByName(String name) {
        if (this.database.queryDate(MessageBuilder.keywordAnd(), Integer.valueOf(this.ownerId), name) != null) {
            return true;
        }
        return false;
    }

    public int getOwnerId() {
        return this.ownerId;
    }

    /** The id of the brain the store reads (its owner id in the tables). */
    public int getBrainId() {
        return getOwnerId();
    }

    /**
     * First entry from getEntries without recursion, or null.
     */
    public synchronized Item getFirstItem(final Node2 key) {
        Vector adjEntries = null;
        if ((adjEntries = this.getEntries(key, false)) != null && adjEntries.size() > 0) {
            return (Item) adjEntries.get(0);
        }
        return null;
    }

    public Date getCreatedDate() {
        return this.database.queryDateFor(MessageBuilder.createdAtQuery(), this.ownerId);
    }

    /**
     * Level-1 entries from the flagged query; with include$, each collected entry's children are
     * appended in turn. Returns null when the first load fails.
     */
    public Vector<Item> collectChildren(final Node2 key, final boolean include$) {
        Vector tab = null;
        EdgeTable adjList = new EdgeTable();
        String sqlStatement = MessageBuilder.buildFlagged(true, false, false, key, true, false, 3);
        try {
            this.loadEntries(adjList, sqlStatement, key, true, false);
        } catch (Exception e2) {
            log.error(StringDecryptor.decrypt(""), e2);
            return null;
        }
        Enumeration edges = adjList.entries(1);
        tab = new Vector();
        while (edges.hasMoreElements()) {
            tab.add((Item) edges.nextElement());
        }
        if (include$) {
            // the enumeration also reaches entries appended while walking the vector
            edges = tab.elements();
            while (edges.hasMoreElements()) {
                Item entry = (Item) edges.nextElement();
                tab.addAll(this.collectChildren(entry.getNode(), include$));
            }
        }
        return tab;
    }

    public TabEntry getViewByName(String name) {
        return this.loadByName(name, true);
    }

    /**
     * Values of 0 and below become -1.
     */
    public int findIdByName(String name) {
        int val = this.database.executeCount(MessageBuilder.idByNameQuery(), Integer.valueOf(this.ownerId), name);
        if (val > 0) {
            return val;
        }
        return -1;
    }

    public List<PageRecord> searchItems(String key) {
        return this.searchEntries(key, 250);
    }

    public Date getDateAt(int index) {
        return this.database.queryDate(MessageBuilder.closeParen(), Integer.valueOf(this.ownerId), Integer.valueOf(index));
    }

    /**
     * The queried average is halved: 7.0 gives 3.5. The owner id is spliced into the SQL text.
     */
    public float getAverageRating() {
        return this.database.queryFloat(MessageBuilder.ratingQuery(StringDecryptor.decrypt("") + this.ownerId
                + StringDecryptor.decrypt(""))) / 2.0f;
    }

    public static Node2 keyOf(final int s) {
        return ValueHelper.createNumber(s);
    }

    public int getCount() {
        return this.database.queryIntFor(MessageBuilder.countQuery(), this.ownerId);
    }

    /**
     * Copies a node's files into destDir: creates the directory, copies the node's own file when
     * it exists, stores each attachment by kind, then writes the node's text with the marker
     * removed and copies its attachment folder. Returns true in both outcomes; errors are only
     * logged.
     */
    public boolean exportToDirectory(final Node2 node, final String destDir) {
        FileOps.mkParentDirs(new File(destDir + File.separatorChar + StringDecryptor.decrypt("")));
        File root = this.entryLoader.findFile(node);
        if (root != null && root.exists()) {
            FileOps.copyFile(root.getAbsolutePath(), destDir + FileDialogs.separator + StringDecryptor.decrypt(""));
        }
        List<FileInfo> files = new ArrayList<FileInfo>(this.entryLoader.getEntries(node, true));
        for (int i = 0; i < files.size(); ++i) {
            final FileInfo fileInfo = files.get(i);
            // Child count 3 stores the attachment as a remote setting, 2 as a local one; any other
            // value copies it recursively under its title.
            if (fileInfo.getChildCount() == 3) {
                FileDialogs.storeSettingRemote(fileInfo.getName(), fileInfo.getTitle(), destDir);
            }
            else if (fileInfo.getChildCount() == 2) {
                FileDialogs.storeSetting(fileInfo.getName(), fileInfo.getTitle(), destDir);
            }
            else {
                FileOps.copyRecursive(fileInfo.getName(), destDir + File.separatorChar + fileInfo.getTitle());
            }
        }
        try {
            String content = this.loadContent(node, 5);
            if (content != null && content.trim().length() > 0) {
                String member = content;
                int indx;
                // strip every occurrence of the marker from the content
                while ((indx = member.indexOf(StringDecryptor.decrypt(""))) >= 0) {
                    member = content.substring(0, indx) + content.substring(indx + StringDecryptor.decrypt("").length());
                    content = member;
                }
                final String outFile = destDir + File.separatorChar + StringDecryptor.decrypt("");
                final File output = new File(outFile);
                final OutputStream out = new FileOutputStream(output);
                out.write(content.getBytes(StringDecryptor.decrypt("")));
                out.close();
                FileOps.copyRecursive(this.entryLoader.getAttachmentPath(node) + File.separatorChar + StringDecryptor.decrypt(""),
                        destDir + File.separatorChar + StringDecryptor.decrypt(""));
                return true;
            }
        }
        catch (Exception e3) {
            log.error(StringDecryptor.decrypt(""), e3);
        }
        return true;
    }

    public Vector getItemsFor(final Node2 key, final String category, final boolean deep) {
        return this.collectDescendants(key, category, deep, null);
    }

    public String getFormattedName() {
        final String storeName = this.getDatabasePath();
        return DatabaseManager.resolveDataPath(storeName);
    }

    public Date getDateByKey(String key) {
        return this.database.queryDate(MessageBuilder.getSuffix(), key);
    }

    public String getTitle() {
        return this.database.queryString(MessageBuilder.title(), this.ownerId);
    }

    /**
     * Reads the first row's 25 columns into a FileRecord and loads its links using the mode column
     * as node id; without a row the empty record is returned. buildLabel reads sizeCode, folder,
     * width, weight, offset, label and height from it.
     */
    public FileRecord loadDetails(final int id) {
        FileRecord record = new FileRecord();
        ResultCollector parser = ResultCollector
                .of(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""))
                .setRowLimit(1);
        this.database.execute(MessageBuilder.keywordAsc(), new int[] { this.ownerId, id }, parser);
        if (parser.hasRows()) {
            ResultCollector.QueryResult data = parser.getRows().get(0);
            record.mode = data.getInt(0);
            record.key = data.getString(1);
            record.folder = data.getString(2);
            record.kind = data.getString(3);
            record.owner = data.getString(4);
            record.label = data.getString(5);
            record.width = data.getInt(6);
            record.weight = data.getInt(7);
            record.priority = data.getInt(8);
            record.offset = data.getInt(9);
            record.flags = data.getInt(10);
            record.note = data.getString(11);
            record.title = data.getString(12);
            record.endedAt = data.getTimestamp(13);
            record.expiry = data.getTimestamp(14);
            record.modifiedAt = data.getTimestamp(15);
            record.startedAt = data.getTimestamp(16);
            record.depth = data.getInt(17);
            record.rows = data.getInt(18);
            record.count = data.getInt(19);
            record.code = data.getInt(20);
            record.height = data.getInt(21);
            record.length = data.getInt(22);
            record.sizeCode = data.getInt(23);
            record.id = data.getInt(24);
            Vector links = this.loadLinks(record.mode, false);
            record.parts = (Link2[]) links.toArray(new Link2[0]);
        }
        return record;
    }

    public Date getDateById(int id) {
        return this.database.queryDate(MessageBuilder.finishText(), Integer.valueOf(this.ownerId), Integer.valueOf(id));
    }

    /**
     * First entry from getEntries for the item's node, or null; a null item returns null.
     */
    public synchronized Item firstByItem(final Item item) {
        if (item == null) {
            return null;
        }
        Vector ei = null;
        if ((ei = this.getEntries(item.getNode(), false)) != null && ei.size() > 0) {
            return (Item) ei.get(0);
        }
        return null;
    }

    /**
     * Any non-zero count means the flag is set.
     */
    public boolean hasFlag(String key) {
        int i = this.database.executeCount(MessageBuilder.flagQuery(), Integer.valueOf(this.ownerId), key);
        if (i != 0) {
            return true;
        }
        return false;
    }

    /**
     * Collects the level-1 entries whose flag attribute is exactly 1, each followed depth-first by
     * its own such descendants. Errors log and return what was collected.
     */
    public Vector collectDescendants(final Node2 key) {
        Vector result = new Vector();
        EdgeTable adjList = new EdgeTable();
        String sqlStatement = MessageBuilder.buildFlagged(true, false, false, key, true, true, 2);
        try {
            this.loadEntries(adjList, sqlStatement, key, true, false);
            Enumeration edges = adjList.entries(1);
            while (edges.hasMoreElements()) {
                Item edge = (Item) edges.nextElement();
                TypedValue attrib = edge.get(StringDecryptor.decrypt("")).get(StringDecryptor.decrypt(""));
                if (attrib != null) {
                    int val = (Integer) attrib.getValue();
                    if (val == 1) {
                        result.add(edge);
                        result.addAll(this.collectDescendants(edge.getNode()));
                    }
                }
            }
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return result;
    }

    /**
     * Scans the cached entry list for exact, case-sensitive name matches.
     */
    public ArrayList<Item> filterByName(String key) {
        ArrayList all = this.loadAllEntries();
        ArrayList result = new ArrayList();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            if (item.getName().equals(key)) {
                result.add(item);
            }
        }
        return result;
    }

    public boolean isEnabled(int id) {
        int i = this.database.executeCount(MessageBuilder.enabledQuery(), Integer.valueOf(this.ownerId), Integer.valueOf(id));
        if (i == 1) {
            return true;
        }
        return false;
    }

    /**
     * Binds only the node id, not the owner id.
     */
    public ArrayList getIdsForKey(final Node2 key) {
        ArrayList ids = new ArrayList();
        try {
            CachedStatement pageRecords = this.database.getPool().obtain(MessageBuilder.idsForNodeQuery(), false);
            pageRecords.acquire().setInt(1, ValueHelper.toIntChecked(key));
            ResultSet rs = pageRecords.acquire().executeQuery();
            while (rs.next()) {
                int val = rs.getInt(StringDecryptor.decrypt(""));
                ids.add(new Integer(val));
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return ids;
    }

    public Date getDateByName(String name) {
        return this.database.queryDate(MessageBuilder.keywordOrderBy(), name);
    }

    public int countOwned() {
        return this.database.executeCount(MessageBuilder.ownedCountQuery(), Integer.valueOf(this.ownerId), Integer.valueOf(this.ownerId));
    }

    /**
     * Only non-integer references qualify; a zero count from the query means removable.
     */
    public boolean isRemovable(Node2 key) {
        if (key == null || !ValueHelper.isNotIntegerRef(key)) {
            return false;
        }
        int i = this.database.executeCount(MessageBuilder.successText(), Integer.valueOf(this.ownerId), key);
        if (i == 0) {
            return true;
        }
        return false;
    }

    public int getCountFor(Node2 key) {
        return this.database.executeCount(MessageBuilder.countForNodeQuery(), Integer.valueOf(this.ownerId), key);
    }

    /**
     * Reads two ids from the first query, then passes the owner id, those two ids and id to the
     * parent query; -1 when there is no first row or a query fails.
     */
    public int findParentId(final int id) {
        int nkeyId = -1;
        try {
            String selectSql = MessageBuilder.getSemicolon();
            CachedStatement pageRecords = this.database.getPool().obtain(selectSql, false);
            pageRecords.acquire().setInt(1, this.ownerId);
            pageRecords.acquire().setInt(2, id);
            ResultSet rs = pageRecords.acquire().executeQuery();
            int ekeyId = -1;
            if (rs.next()) {
                ekeyId = rs.getInt(StringDecryptor.decrypt(""));
                nkeyId = rs.getInt(StringDecryptor.decrypt(""));
                rs.close();
                pageRecords.release();
            }
            else {
                rs.close();
                pageRecords.release();
                return -1;
            }
            return this.database.executeCount(MessageBuilder.parentIdQuery(), new Integer[] { this.ownerId, nkeyId, ekeyId, id });
        }
        catch (SQLException e) {
            log.error(StringDecryptor.decrypt(""), e);
            return -1;
        }
    }

    public Date getDateFor(Node2 key) {
        return this.database.queryDate(MessageBuilder.nodeDateQuery(), Integer.valueOf(this.ownerId), key);
    }

    /**
     * Runs the wrapped SQL on a plain Statement; -1 when there is no row or on error.
     */
    public int queryInt(String sqlStatement) {
        int value = -1;
        Statement stmt = null;
        try {
            stmt = this.database.getConnection().createStatement();
            ResultSet rs = stmt.executeQuery(MessageBuilder.quoteQuery(sqlStatement));
            if (rs.next()) {
                value = rs.getInt(StringDecryptor.decrypt(""));
            }
            rs.close();
        }
        catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (Exception e2) {
                log.error(StringDecryptor.decrypt(""), e2);
            }
        }
        return value;
    }

    /**
     * Appends the owner id to the SQL text before running it.
     */
    public Vector queryIds(String sqlStatement) {
        Vector result = new Vector();
        Statement stmt = null;
        try {
            stmt = this.database.getConnection().createStatement();
            sqlStatement = MessageBuilder.appendNumber(sqlStatement, this.ownerId);
            ResultSet rs = stmt.executeQuery(sqlStatement);
            while (rs.next()) {
                int val = rs.getInt(StringDecryptor.decrypt(""));
                result.add(new Integer(val));
            }
            rs.close();
        }
        catch (SQLException e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (SQLException e2) {}
        }
        return result;
    }

    public Date getDateForKey(Node2 key) {
        return this.database.queryDate(MessageBuilder.closeParen(), Integer.valueOf(this.ownerId), key);
    }

    /**
     * Parents only: level-2 entries of the node; null for a null key.
     */
    public Enumeration<Item> enumerateItems(Node2 key, boolean flag) throws Exception {
        EdgeTable adjList = null;
        if (key == null || (adjList = this.collectEntries(key, 1, false, true, false, flag)) == null) {
            return null;
        }
        return adjList.entries(2);
    }

    public String getNameOf(int id) {
        Node2 key = ValueHelper.createNumber(id);
        return this.getPathFor(key);
    }

    /**
     * Unions two queries in order: all ids of the first, then ids of the second not already
     * present, so [3,5] and [5,8] give [3,5,8].
     */
    public int[] getLinkedIds(Node2 key) {
        Vector ids = new Vector();
        try {
            Object[] parameters = new Object[2];
            parameters[0] = this.ownerId;
            parameters[1] = key;
            ids.addAll(this.database.queryList(MessageBuilder.getSlash(), parameters));
            parameters = new Object[2];
            parameters[0] = this.ownerId;
            parameters[1] = key;
            List list = this.database.queryList(MessageBuilder.linkedIdsQuery(), parameters);
            for (int element = 0; element < list.size(); ++element) {
                if (!ids.contains(list.get(element))) {
                    ids.add(list.get(element));
                }
            }
        }
        catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        final int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (Integer) ids.get(i);
        }
        return result;
    }

    /**
     * For integer refs, returns the parent only when it lies between 0 and the key: key 42 with
     * parent 17 gives 17, with parent 50 or -1 the key comes back unchanged. Other keys are
     * returned as they are.
     */
    public Node2 getParentKey(final Node2 key) {
        if (ValueHelper.isIntegerRef(key)) {
            final int parentKey = ValueHelper.toIntChecked(key);
            final int natParentKey = this.findParentId(parentKey);
            if (natParentKey < parentKey && natParentKey > 0) {
                return ValueHelper.createIntegerValue(natParentKey);
            }
        }
        return key;
    }

    /**
     * Lists the owner's views with key, name and hierarchy; failures give the views read so far.
     */
    public Vector listAll() {
        Vector models = new Vector();
        try {
            CachedStatement pageRecords = this.database.getPool().obtain(MessageBuilder.viewsQuery(), false);
            pageRecords.acquire().setInt(1, this.ownerId);
            ResultSet rs = pageRecords.acquire().executeQuery();
            while (rs.next()) {
                int key = rs.getInt(StringDecryptor.decrypt(""));
                String name = rs.getString(StringDecryptor.decrypt(""));
                String hierarchy = rs.getString(StringDecryptor.decrypt(""));
                TabEntry model = new TabEntry(key, name, hierarchy);
                models.add(model);
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return models;
    }

    /** The nodes that belong to the given entry. */
    public Vector getNodes(int entryId) {
        // Each row's id becomes a number key; failures give what was read.
        Vector nodes = new Vector();
        try {
            CachedStatement cstmt = database.getPool().prepare(com.evnorex.common.text.TextFormatter.urlText(), false);
            cstmt.acquire().setInt(1, ownerId);
            cstmt.acquire().setInt(2, entryId);
            ResultSet rs = cstmt.acquire().executeQuery();
            while (rs.next()) {
                nodes.add(ValueHelper.createNumber(rs.getInt(StringDecryptor.decrypt(""))));
            }
            rs.close();
            cstmt.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return nodes;
    }

    public boolean isRoot(Node2 node) {
        return isCurrent(node);
    }

    /** Whether the node is left out of the lists of items. */
    public boolean isExcluded(Node2 node) {
        return node != null && database.queryInt(MessageBuilder.excludedFlagSql(), Integer.valueOf(ownerId), node) > 0;
    }

    public boolean isFocused(Node2 node) {
        return isCurrent(node);
    }

    /** The id of the link between the two nodes; -1 when there is none. */
    public int getLinkId(Node2 from, Node2 to) {
        return indexOf2(from, to);
    }

    public Vector<Item> getChildren(Node2 node, boolean include) {
        return collectChildren(node, include);
    }

    /**
     * A null result from loadChildren becomes an empty vector.
     */
    public Vector getChildren(Node2 folder) {
        Vector children = new Vector();
        Node2[] found = loadChildren(ValueHelper.idOf(folder));
        if (found != null) {
            Collections.addAll(children, (Object[]) found);
        }
        return children;
    }

    /**
     * Loads the links to test for any, rather than counting in SQL.
     */
    public boolean hasLinks(Node2 node) {
        return listLinks(node, false).size() > 0;
    }

    public Vector<Item> loadLinks(int nodeId, boolean include) {
        return listLinks(ValueHelper.nodeFor(nodeId), include);
    }

    public String textOfNode(Node2 node) {
        return getDisplayName(node);
    }

    public String labelOfNode(int id) {
        return getLabel(id);
    }

    public String valueOfNode(int valueId) {
        return getStringValue(valueId);
    }

    public String pathOfNode(int id) {
        return getPathForId(id);
    }

    public static boolean isFileNode(Node2 node) {
        return ValueHelper.isFileNode(node);
    }

    public TransferState getState(Node2 node) {
        return buildFileInfo(node);
    }

    /** Passes every row from the start date on to the callback. */
    public void forEachRow(SyncCallback callback, boolean forBackup, String startDate, boolean oldestFirst) {
        scanRows(callback, forBackup, startDate, null, oldestFirst);
    }

    public void executeStatements(SyncCallback callback, boolean forBackup, String startDate, boolean oldestFirst) {
        scanRows(callback, forBackup, startDate, null, oldestFirst);
    }

    public Node2 findNode(String name, boolean exact) {
        return findByName(name, exact);
    }

    public Item getItem(Node2 node, boolean detailed, boolean skipTabLinks) {
        return loadEntry(node, detailed, skipTabLinks);
    }

    public String getDataDir() {
        return database.getDataPath();
    }

    public Date getCreationDate() {
        return getCreatedDate();
    }

    public TabEntry getTab(String name) {
        return getViewByName(name);
    }

    public Node2 findNode(String name) {
        return findByName(name);
    }

    /** The index of the files the nodes hold (their icons among them). */
    public FileIndex getIconStore() {
        return entryLoader;
    }

    public int[] getLinkIds(Node2 key) {
        return getLinkedIds(key);
    }

    public String getTempDir() {
        return database.getTempPath();
    }

    public Node2 getRootNode() {
        return getRootThought();
    }

    /** The thoughts that hold the entry (entity). */
    public Vector findByEntity(int entityId) {
        return getNodes(entityId);
    }

    /** Id of the link between the two nodes. */
    public int getLinkKind(Node2 from, Node2 to) {
        return getLinkId(from, to);
    }

    /** Kind of the thought with the id. */
    public int getKindOf(int id) {
        // findByName(name, exact) uses this kind to spot kind 3 nodes.
        return database.queryInt(MessageBuilder.kindLookup(), ownerId, ValueHelper.nodeFor(id));
    }

    public Vector<Item> getItems(Node2 node, boolean include) {
        return getChildren(node, include);
    }

    /** Whether the node has children. */
    public boolean isContainer(Node2 node) {
        return countChildren(node) > 0;
    }

    public Vector findItems(Node2 key, String category, boolean deep) {
        return collectDescendants(key, category, deep, null);
    }

    public Vector<Item> findItems(Node2 node, boolean returnAllMatches) {
        return getEntries(node, returnAllMatches);
    }

    public ProjectSettings getSettings() {
        return getProjectSettings();
    }

    public String getPath() {
        return getDatabasePath();
    }

    /** Id of the brain (see getOwnerId). */
    public int getBrainIndex() {
        return getOwnerId();
    }

    public int getId() {
        return getOwnerId();
    }

    public String describe(Node2 node) {
        return describeNode(node);
    }

    public String getLinkName(int linkId) {
        return queryString(linkId);
    }

    public Vector<TabEntry> getTabEntries(Node2 item) {
        return loadChildren(item);
    }

    public Item getLinkedItem(Item item) {
        return firstByItem(item);
    }

    public DatabaseManager getDataStore() {
        return getDatabase();
    }

    public Date getEntryDate(String timeStamp) {
        return getUpdatedDate(timeStamp);
    }

    public String getRoot() {
        return getRootPath();
    }

    public Hashtable<Integer, List<Integer>> groupByName(int typeId) {
        return getChildrenMap(typeId);
    }

    public Node2 findThought(String name, boolean exact) {
        return findNode(name, exact);
    }

    public int findThoughtId(String name) {
        return findIdByName(name);
    }

    public Node2 getParentOf(Node2 key) {
        return getParentKey(key);
    }

    public String getNodeName(Node2 node) {
        return getDisplayName(node);
    }

    /** The name of the thought with the given key (as getNodeName). */
    public String getName(Node2 node) {
        return getNodeName(node);
    }

    public void queryNodes(SyncCallback callback, boolean forBackup, String startDate, boolean oldestFirst) {
        forEachRow(callback, forBackup, startDate, oldestFirst);
    }

    public boolean isFolder(Node2 node) {
        return ValueHelper.isFolder(node);
    }

    public Item loadItem(Node2 node, boolean detailed, boolean skipTabLinks) {
        return loadEntry(node, detailed, skipTabLinks);
    }

    public Vector getLinkedNodes(int thoughtId) {
        return loadLinkedThoughts(thoughtId);
    }

    public ArrayList<DatedLabel> listRecentLabels(int count) {
        return listRecentEntries(count);
    }

    /** The thought key of the node: a handle key is turned into the key of its thought. */
    public Node2 resolve(Node2 node) {
        if (node != null && ValueHelper.isStringType(node)) {
            return ValueHelper.createNumber(ValueHelper.toStringTypeInt(node));
        }
        return node;
    }

    /** The stored item of the node, or null when the store has none. */
    public Item getNode(Node2 node) {
        return loadEntry(node, false, true);
    }

    public boolean isWritable(Node2 page) {
        return isEditable(page);
    }

    public boolean isReadable(Node2 page) {
        return isAccessible(page);
    }

    public boolean contains(int id) {
        return exists(id);
    }

    /** Passes every thought row to the callback (see forEachRow). */
    public void forEachThought(SyncCallback callback, boolean forBackup, String startDate, boolean oldestFirst) {
        forEachRow(callback, forBackup, startDate, oldestFirst);
    }

    /** The children of the key in the category (see getItemsFor). */
    public Vector getChildren(Node2 key, String category, boolean deep) {
        return getItemsFor(key, category, deep);
    }

    public Item getItem(int id) {
        return loadEntry(ValueHelper.nodeFor(id), false, true);
    }

    // Read by the sync (ModelUpdater) to compare the brain's rows with the server's changes. The SQL is
    // hidden text; ids are the local row ids of the owner's attachments, entries (notes) and links.

    /** Local id of the attachment with the given guid; -1 when there is none. */
    public int findAttachmentId(String guid) {
        return database.queryInt(StringDecryptor.decrypt(""), ownerId, guid);
    }

    public Date getAttachmentCreated(int attachmentId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, attachmentId);
    }

    public Date getAttachmentModified(int attachmentId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, attachmentId);
    }

    public Date getAttachmentDeleted(int attachmentId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, attachmentId);
    }

    /** When the attachment was last sent or received by the sync. */
    public Date getAttachmentTouched(int attachmentId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, attachmentId);
    }

    public Date getEntryCreated(int entryId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, entryId);
    }

    public Date getEntryModified(int entryId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, entryId);
    }

    public Date getEntryDeleted(int entryId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, entryId);
    }

    /** When the entry was last sent or received by the sync. */
    public Date getEntryTouched(int entryId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, entryId);
    }

    /** The stored text of the entry, or null. */
    public String getEntryContent(int entryId) {
        return database.queryString(StringDecryptor.decrypt(""), ownerId, entryId);
    }

    /** The thoughts that hold the entry; null when none does. */
    public Node2[] getEntryThoughts(int entryId) {
        // Null instead of an empty array when no thought holds the entry.
        List ids = database.queryList(StringDecryptor.decrypt(""), ownerId, entryId);
        if (ids.isEmpty()) {
            return null;
        }
        Node2[] thoughts = new Node2[ids.size()];
        for (int i = 0; i < thoughts.length; i++) {
            thoughts[i] = ValueHelper.toKey(((Number) ids.get(i)).intValue());
        }
        return thoughts;
    }

    public Date getLinkCreated(int linkId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, linkId);
    }

    public Date getLinkModified(int linkId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, linkId);
    }

    public Date getLinkDeleted(int linkId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, linkId);
    }

    /** When the link was last sent or received by the sync. */
    public Date getLinkTouched(int linkId) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, linkId);
    }

    /** Id of the link that mirrors the given one in the opposite direction; -1 when there is none. */
    public int getMirrorLinkId(int linkId) {
        return database.queryInt(StringDecryptor.decrypt(""), ownerId, linkId);
    }

    /** The thought with the given guid; null when there is none (deleted ones only when asked for). */
    public Node2 getThought(String guid, boolean includeDeleted) {
        // -1 from the query gives null.
        int id = database.queryInt(includeDeleted ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""),
                ownerId, guid);
        return id == -1 ? null : ValueHelper.toKey(id);
    }

    /** The name of the folder of the thought's files, below the brain's folder. */
    public String getThoughtFolder(Node2 thought) {
        return database.queryString(StringDecryptor.decrypt(""), ownerId, thought);
    }

    /** Whether calendar events are attached to the thought. */
    public boolean hasEvents(Node2 thought) {
        return database.queryInt(StringDecryptor.decrypt(""), ownerId, thought) > 0;
    }

    /** When the brain's settings were last changed. */
    public Date getSettingsDate() {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId);
    }

    /** The thought that is active in the brain; null when none is. */
    public Node2 getActiveThought() {
        int id = database.queryInt(StringDecryptor.decrypt(""), ownerId);
        return id == -1 ? null : ValueHelper.toKey(id);
    }

    /** The owner's thoughts of the given kind, as keys (deleted ones only when asked for). */
    public Vector<Node2> listThoughts(int kind, boolean includeDeleted) {
        // Each id becomes a key in query order; no rows give an empty vector.
        List ids = database.queryList(includeDeleted ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""),
                ownerId, kind);
        Vector<Node2> thoughts = new Vector<Node2>();
        for (int i = 0; i < ids.size(); i++) {
            thoughts.add(ValueHelper.toKey(((Number) ids.get(i)).intValue()));
        }
        return thoughts;
    }

    /** The guid of the brain's home thought, or null. */
    public String getHomeGuid() {
        return database.queryString(StringDecryptor.decrypt(""), ownerId);
    }

    /** When the thought was pinned; null when it is not. */
    public Date getPinDate(Node2 thought) {
        return database.queryDate(StringDecryptor.decrypt(""), ownerId, thought);
    }

    public boolean isPinned(Node2 thought) {
        return getPinDate(thought) != null;
    }

    /** Id of the thought's note (its entry); -1 when it has none. */
    public int getNoteId(Node2 thought) {
        return database.queryInt(StringDecryptor.decrypt(""), ownerId, thought);
    }

    /** Who may see the thought (its access type). */
    public int getThoughtAccessType(Node2 thought) {
        return database.queryInt(StringDecryptor.decrypt(""), ownerId, thought);
    }

    // What changed in a time range, for the export of changes (DataExporter): rows created or modified
    // between start and end, or (second range) between secondStart and secondEnd. The SQL is hidden text.

    public Set<Integer> findChangedLinkIds(Date start, Date end, Date secondStart, Date secondEnd) {
        // Each of these change finders runs one query through queryIdsInRange, so the same
        // defaults for missing end dates apply.
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    /** The file records (attachments) whose folder contents changed. */
    public Set<Integer> findUpdatedAncestorIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    /** The entries (notes) that changed. */
    public Set<Integer> findChangedResourceIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    public Set<Integer> findChangedDetailIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    /** The attribute values that changed. */
    public Set<Integer> findChangedAttrIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    public Set<Integer> findChangedFileIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    /** The links between thoughts and file records that changed. */
    public Set<Integer> findChangedLinkRefIds(Date start, Date end, Date secondStart, Date secondEnd) {
        return findIdsInRange(StringDecryptor.decrypt(""), start, end, secondStart, secondEnd);
    }

    /** The brain's folder (as getRootPath). */
    public String getRootDir() {
        return getRootPath();
    }

    /** The entries (attachments) of a thought: the same as getEntries. */
    public Vector<Item> getAttachments(Node2 node, boolean returnAllMatches) {
        return getEntries(node, returnAllMatches);
    }

    /** The notes of a node (content 1, as the notes file of a placeholder). */
    public String readContent(Node2 reference) {
        return readContent(reference, 1);
    }

    /** The entries linked below the item: the same as loadChildren. */
    public Vector<TabEntry> listLinks(Node2 item) {
        return loadChildren(item);
    }

    /** Id of the node whose field values the node takes when it has none of its own (0 or less: none). */
    public Integer getDefault(int nodeId) {
        return Integer.valueOf(database.queryInt(MessageBuilder.defaultIdSql(), Integer.valueOf(ownerId), Integer.valueOf(nodeId)));
    }

    /** The path of the brain's database (map) file. */
    public String getMapFilePath() {
        return getDatabasePath();
    }

    /** The directory of the database's table cache (beside the data and temp directories). */
    public String getCacheDirPath() {
        // The folder is resolved under the database folder from getBasePath.
        return new File(getBasePath(), StringDecryptor.decrypt("")).getAbsolutePath();
    }

    public Link2 getLink(int linkId) {
        return findLinkById(linkId);
    }

    public boolean isPlaceholder(Node2 key) {
        return ValueHelper.isPlaceholder(key);
    }

    /** A path that names no file of its own (empty), shown by a placeholder text. */
    public boolean isPlaceholder(String path) {
        // Whitespace-only paths count as empty.
        return path == null || path.trim().length() == 0;
    }
}
