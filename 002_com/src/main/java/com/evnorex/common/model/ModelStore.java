package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.db.pagecache.PageCacheWriter;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.ids.Node2;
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
import com.evnorex.personal.cache.ColumnMeta;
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

public final class ModelStore {

  /** logger  */
  static final Logger log = LoggerFactory.getLogger(ModelStore.class);

  static long lastTouchTime=0;
  static long lastSaveTime=0;
  static long lastLoadTime=0;
  
  int defaultLimit;

  private static String basePath = null;

  private int depth = 0;

  private int ownerId;

  private DatabaseManager database;

  private FileIndex fileIndex;

  /**
   * the class used to load entries
   */
  private FileCacheManager entryLoader;

  private boolean dirty;

  static long cacheCreateTime = 0;
  static long cacheCheckTime = 0;

  public Vector getPageIds(Node2 id) {
    int i;
    Vector paths = new Vector();
    String sql;

    try {
      if ( ValueHelper.isNotIntegerRef(id))
        sql = MessageBuilder.pipeToken();
      else
        sql = MessageBuilder.textPart01();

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
    scanRows(target, syncvalues, nameval, null, isAutoSave);
  }

  public boolean isFavorite(Node2 pageid) {
    Integer pid = new Integer(ownerId);
    int contains = database.queryInt(MessageBuilder.favoriteQuery(), pid, pageid);

    return (contains == 1) ? true : false;

  }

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

        isAutoSave = true;

        // the flag comes from the first entry whose column has the matching name
        for (int j = 0; j < cpages.length; j++) {
          int columnId = cpages[j].getColumnId();
          ColumnMeta column = cache.getColumn(columnId);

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
      if (items.contains(linkitem))
        continue;

      graph = linkitem.get(StringDecryptor.decrypt(""));
      sites = null;
      if (value != null)
        sites = graph.get(value);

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

    if (type != null) {
      parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
          4, new Integer(ownerId)));
    }

    parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
        4, new Integer(page)));
    parent.put(StringDecryptor.decrypt(""), new TypedValueImpl(
        4, new Integer(expexp)));
    move.put(StringDecryptor.decrypt(""), parent);

    return move;
  }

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

  public boolean isShared(Node2 pageid) {
    return ConnectionState.sendMessage(pageid);
  }

  public String getDisplayName() {
    String name = database.queryString( MessageBuilder
        .textPart28(), ownerId);
    if (StringUtils2.isBlank(name))
      name = (new SettingsDocument(null, database)).serialize(true);

    return name;

  }

  public String getPathForId(int pageid) {
    Node2 id = ValueHelper.createNumber(pageid);
    String path = getDisplayName2(id);

    return path;
  }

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

  public List<PageRecord> searchEntries(String searchText, int maxResults) {
    ArrayList pages = new ArrayList();

    if (searchText.trim().length() == 0)
      return pages;

    try {
      CachedStatement cstmt = database.getPool().prepare(MessageBuilder.trueToken(), false);
      cstmt.acquire().setInt(1, ownerId);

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

  public boolean isEditable(Node2 pageid) {
      if (pageid == null || !ValueHelper.isNotIntegerRef(pageid))
        return false;

    Integer pid = new Integer(ownerId);

    return database.queryInt(MessageBuilder.editableQuery(), pid, pageid) == 3;

  }

  public int countItems3() {
    Integer pid = new Integer(ownerId);

    int itemCount = database.queryCount(MessageBuilder.checkedValue(StringDecryptor.decrypt("") + pid + StringDecryptor.decrypt("")));

    return itemCount;
  }

  public void loadChildren(EdgeTable itemMap, String queryStr, Node2 start)
      throws SQLException {

    ResultSet results = null;
    int timeout = 1;
    CachedStatement cstmt = null;
    String label = null;
    Exception exception = null;

    while (timeout > 0) {
      cstmt = database.getPool().prepare(queryStr, false);
      PreparedStatement stmt = cstmt.acquire();
      stmt.setInt(1, ownerId);

      if ( ValueHelper.isNotNumberType(start))
        stmt.setString(2, start.toString());
      else
        stmt.setInt(2, ValueHelper.toIntChecked(start));

      try {
        results = stmt.executeQuery();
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
        if (!ValueHelper.isPlaceholder(pageid)) {
          log.error(StringDecryptor.decrypt("") + label);
          return;
        }

        EdgeTable links = null;
        try {
          links = entryLoader.collectLinks(pageid, 1, false, false, false);
        } catch (Exception ex) {
          log.error(StringDecryptor.decrypt(""), ex);
        }

        Item item = links.findEntry(pageid, 0);
        itemMap.addEntry(item, weight);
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

  public String getPagePath(Node2 pid) {
    if (pid == null)
      return null;
    else if (ValueHelper.isIntegerRef(pid))
        return getLabel(ValueHelper.toIntChecked(pid));
    else
      return getDisplayName2(pid);
  }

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
    for (Enumeration els = graph.entries(2); els.hasMoreElements();) {
      linkitem = (Item) els.nextElement();
      if (!items.contains(linkitem)) {
        items.add(linkitem);
        v.add(linkitem);
      }
    }

    if (recursive) {
      for (Enumeration els = v.elements(); els.hasMoreElements();) {
        linkitem = (Item) els.nextElement();
        items = collectAll(linkitem.getNode(), recursive, items);
      }
    }

    return items;
  }
}
