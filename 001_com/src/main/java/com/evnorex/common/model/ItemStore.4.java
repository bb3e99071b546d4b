package com.evnorex.common.model;
import com.evnorex.common.model.details.EntryDetails;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.data.SearchIndexer;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.cache.links.Relation;
import com.evnorex.core.graph.Thought;
import com.evnorex.core.node.Node2;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.view.entry.LineEntry;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ItemStore
{
  static final Logger log = LoggerFactory.getLogger(ItemStore.class);
  private EntryStore entryStore;
  private static String    cacheKey = null;
  private int nestingDepth = 0;
  static long counter;
  int depth;
  private int userId;
  private DbSession connections;

  public static void setCacheKey(final String cacheKey)
  {
    ItemStore.cacheKey = cacheKey;
  }

  public Vector getLinkedNodes(final Node2 parentNode)
  {
    final Vector<Node2> linkedNodes = new Vector<Node2>();
    final int parentId = NodeLookup.idOf(parentNode);
    final QueryResultSet resultSet = new QueryResultSet(StringDecryptor.decryptXorString(""));
    this.connections.runQuery(TextFormatter.textSd(), new int[] { this.userId, parentId }, resultSet);
    if (resultSet.hasResults()) {
      Iterator iterator = resultSet.getResults().iterator();
      while (iterator.hasNext()) {
        final QueryResultSet.QueryResult result = (QueryResultSet.QueryResult)iterator.next();
		linkedNodes.add(NodeLookup.nodeFor(result.getInt(0)));
      }
    }
    return linkedNodes;
  }
  
  public Set<Integer> getIdsBetween2(final Date firstNameStartDate, final Date firstNameEndDate, final Date lastNameStartDate, final Date lastNameEndDate) {
    final Set<Integer> results = this.queryIds(TextFormatter.styleText(0), firstNameStartDate, firstNameEndDate, lastNameStartDate, lastNameEndDate);
    results.addAll(this.queryIds(TextFormatter.styleText(1), firstNameStartDate, firstNameEndDate, lastNameStartDate, lastNameEndDate));
    return results;
  }
  
  public RecordInfo resolveItem(final Relation rel) {
    final Node2 node = NodeLookup.nodeOf(rel);
    final int nodeId = NodeLookup.idOf(node);
    return this.getRecordInfo(nodeId);
  }

  public Date getTimestampFor(final Integer iD) {
    return this.connections.queryDate(TextFormatter.closingText3(), this.userId, iD);
  }

  public String getFormattedId() {
    return DbSession.formatName(this.getBrainName());
  }

  public Vector listEntries() {
    final Vector lines = new Vector();
    try {
      final CachedStatement dataQuery = this.connections.getStatements().prepare(TextFormatter.textFd(), false);
      dataQuery.acquire().setInt(1, this.userId);
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        final String key = rs.getString(StringDecryptor.decryptXorString(""));
        final String text = rs.getString(StringDecryptor.decryptXorString(""));
        final LineEntry lineEntry = new LineEntry(id, key, text);
        lines.add(lineEntry);
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    return lines;
  }

  public synchronized Vector<LineEntry> loadSubItems(final Node2 parentNode) {
    final Vector<LineEntry> subItems = new Vector<LineEntry>();
    if (NodeLookup.isPlaceholder(parentNode)) {
      return subItems;
    }
    ++this.depth;
    try {
      final CachedStatement dataQuery = this.connections.getStatements().prepare(TextFormatter.getCloseTag(), false);
      dataQuery.acquire().setInt(1, this.userId);
      dataQuery.acquire().setInt(2, NodeLookup.idOf(parentNode));
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int nodeId = rs.getInt(StringDecryptor.decryptXorString(""));
        final String id = rs.getString(StringDecryptor.decryptXorString(""));
        final String title = rs.getString(StringDecryptor.decryptXorString(""));
        final int position = rs.getInt(StringDecryptor.decryptXorString(""));

        final RecordStore recordStore = new RecordStore(this.connections);

        boolean isObsolete = true;

        // the flag is taken from the first attribute of the node whose name matches
        final TypedValue[] values = recordStore.getValues(NodeLookup.nodeFor(nodeId));
        for (int i = 0; i < values.length; ++i) {
          final int key = values[i].getKey();
          if (recordStore.getAttribute(key) != null && recordStore.getAttribute(key).getName().equals(StringDecryptor.decryptXorString(""))) {
            isObsolete = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
            break;
          }
        }

        final Integer pos = new Integer(position);
        final LineEntry lineEntry = new LineEntry(nodeId, id, title, isObsolete, pos);
        subItems.add(lineEntry);
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    --this.depth;
    if (this.depth != 100) {
      ItemStore.log.debug(StringDecryptor.decryptXorString("") + this.depth);
    }
    return subItems;
  }

  public void addEntry(final ResultHandler resultHandler, final boolean isRootNode, final String date, final boolean processStartup) {
    this.scanRows(resultHandler, isRootNode, date, null, processStartup);
  }

  public int lookupIndex(final int id) {
    return this.connections.queryInt(TextFormatter.indexText(), this.userId, id);
  }

  public Vector findNodesByPath(final String path, final boolean includeDeleted) {
    final Vector<Node2> results = new Vector<Node2>();
    if (this.entryStore.containsPath(path)) {
      String relativePath = path.substring(this.connections.getFolder().getAbsolutePath().length() + 1);
      relativePath = TextUtil.replaceAll(relativePath, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
      final int locIdx = relativePath.indexOf(StringDecryptor.decryptXorString(""));
      final String[] tokens = relativePath.split(StringDecryptor.decryptXorString(""));
      if (tokens.length <= 2) {
        if (locIdx != -1) {
          relativePath = relativePath.substring(0, locIdx);
        }
        final int thoughtId = this.connections.queryInt(TextFormatter.suffixUnlessFlag(false), this.connections.getBrainId(), relativePath);
        if (thoughtId != -1) {
          Node2 node = NodeLookup.nodeFor(thoughtId);
          if (!includeDeleted && this.isDeleted(node)) {
            node = null;
          }
          if (node != null) {
            results.add(node);
          }
        }
      }
    }
    final String sql = TextFormatter.wrapEscaped(path);
    Statement st = null;
    try {
      st = this.connections.getConnection().createStatement();
      ResultSet rs = st.executeQuery(sql);
      while (rs.next()) {
        final int thoughtId2 = rs.getInt(1);
        Node2 node;
        final int id = this.connections.queryInt(TextFormatter.getImageTag(), this.connections.getBrainId(), thoughtId2);
        if (id != -1) {
          node = NodeLookup.nodeFor(id);
          if (!includeDeleted && this.isDeleted(node)) {
            node = null;
          }
          if (node != null) {
            results.add(node);
          }
        }
      }
      rs.close();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString("") + sql, ex);
    }
    finally {
      if (st != null) {
        try {
          st.close();
        }
        catch (SQLException ex2) {}
      }
    }
    return results;
  }

  public Vector<Thought> getThoughts(final Node2 parentNode, final boolean allNodes) {
    final Vector<Thought> result = new Vector<Thought>();
    return this.collectDescendants(parentNode, allNodes, result);
  }

  public Date getDateByIndex(final int n) {
    return this.connections.queryDate(TextFormatter.textIb(), this.userId, n);
  }

  public String getUrl() {
    return this.connections.getUrl();
  }

  public Date getDateByName(final String titleTemplate) {
    return this.connections.queryDate(TextFormatter.dateByNameText(), this.userId, titleTemplate);
  }

  public Date getDateFor(final Node2 node) {
    return this.connections.queryDate(TextFormatter.footerGd(), this.userId, node);
  }

  public Date getLastModified(final Node2 node) {
    return this.connections.queryDate(TextFormatter.getLabel(), this.userId, node);
  }

  public int getId() {
    return this.userId;
  }
  
  public int getIdOf(final Node2 node) {
    final int[] id = this.loadIdsFor(node);
    if (id != null && id.length >= 1) {
      return id[0];
    }

    return 0;
  }

  public ArrayList<Thought> filterByName(final String searchKey) {
    final ArrayList<Thought> thoughtList = this.getAllThoughts();
    final ArrayList<Thought> filteredList = new ArrayList<Thought>();
    for (final Thought thought : thoughtList) {
      if (thought.getName().equals(searchKey)) {
        filteredList.add(thought);
      }
    }
    return filteredList;
  }
  
  public List<SearchRecord> searchLinks(final String searchKey, final int fetchSize) {
    final ArrayList<SearchRecord> searchInfoList = new ArrayList<SearchRecord>();
    if (searchKey.trim().length() == 0) {
      return searchInfoList;
    }
    try {
      final CachedStatement stmt = this.connections.getStatements().prepare(TextFormatter.startText3(), false);
      stmt.acquire().setInt(1, this.userId);
      stmt.acquire().setString(2, SearchIndexer.hexPrefix(this.userId) + searchKey + StringDecryptor.decryptXorString(""));
      stmt.acquire().setInt(3, fetchSize);
      ResultSet rs = stmt.acquire().executeQuery();
      while (rs.next()) {
        final Date date = rs.getTimestamp(StringDecryptor.decryptXorString(""));
        final String title = rs.getString(StringDecryptor.decryptXorString(""));
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        final String halo = rs.getString(StringDecryptor.decryptXorString(""));
        final int type = rs.getInt(StringDecryptor.decryptXorString(""));
        Node2 node;
        if (type != 3) {
          node = NodeLookup.nodeFor(id);
        }
        else {
          node = NodeLookup.linkFor(id);
        }
        final SearchRecord info = new SearchRecord(title, node, type, date.getTime(), halo, 0, null, null);
        searchInfoList.add(info);
      }
      rs.close();
      stmt.returnToPool();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), ex);
    }
    return searchInfoList;
  }

  public Thought readThought(final ResultSet rs, final boolean readOnly) throws SQLException {
    final String name = rs.getString(StringDecryptor.decryptXorString(""));
    final int nodeId = rs.getInt(StringDecryptor.decryptXorString(""));
    final String titleTemplate = rs.getString(StringDecryptor.decryptXorString(""));
    final String state = rs.getString(StringDecryptor.decryptXorString(""));
    final String color = rs.getString(StringDecryptor.decryptXorString(""));
    final String noteText = rs.getString(StringDecryptor.decryptXorString(""));
    final int sortKey = rs.getInt(StringDecryptor.decryptXorString(""));
    final int leaveFlag = rs.getInt(StringDecryptor.decryptXorString(""));
    final int structureId = rs.getInt(StringDecryptor.decryptXorString(""));
    final Date timeStamp = rs.getTimestamp(StringDecryptor.decryptXorString(""));
    final int age = rs.getInt(StringDecryptor.decryptXorString(""));
    final int weight = rs.getInt(StringDecryptor.decryptXorString(""));
    return this.createThought(NodeLookup.nodeFor(nodeId), name, titleTemplate, state, structureId, color, noteText, sortKey, leaveFlag, timeStamp, age, weight);
  }

  public EntryDetails loadEntryDetails(final int index) {
    EntryDetails details = null;
    final String sql = TextFormatter.detailsText();
    final CachedStatement stmt = this.connections.getStatements().prepare(sql, false);
    try {
      final PreparedStatement ps = stmt.acquire();
      ps.setInt(1, this.userId);
      ps.setInt(2, index);
      final ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        details = new EntryDetails();
        details.text = rs.getString(StringDecryptor.decryptXorString(""));
        details.detail = rs.getString(StringDecryptor.decryptXorString(""));
        details.kind = rs.getInt(StringDecryptor.decryptXorString(""));
        details.state = rs.getInt(StringDecryptor.decryptXorString(""));
        details.rank = rs.getInt(StringDecryptor.decryptXorString(""));
      }
      rs.close();
      stmt.returnToPool();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), ex);
    }
    return details;
  }

  public XmlSettings loadProfile() {
    final XmlSettings dbDetails = new XmlSettings();
    final QueryResultSet qrs = QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
    this.connections.runQuery(TextFormatter.mainText(), new int[] { this.userId }, qrs);
    if (qrs.hasResults()) {
      final QueryResultSet.QueryResult result = (QueryResultSet.QueryResult)qrs.getResults().get(0);
      dbDetails.count = result.getInt(0);
      dbDetails.host = result.getString(1);
      dbDetails.width = Launcher.getPort();
      dbDetails.height = 6070;
      dbDetails.author = result.getString(2);
      dbDetails.depth = result.getInt(3);
      dbDetails.level = result.getInt(4);
      dbDetails.createdDate = result.getDate(5);
      dbDetails.modifiedDate = result.getDate(6);
      dbDetails.expiryDate = result.getDate(7);
      dbDetails.setLabel(result.getString(8));
      dbDetails.owner = result.getString(9);
      dbDetails.title = result.getString(10);
    }
    return dbDetails;
  }

  public Vector getIds(final Node2 node) {
    final Vector ids = new Vector();
    try {
      String sql;
      if (NodeLookup.isLinkNode(node)) {
        sql = TextFormatter.getUnderlineTag();
      }
      else {
        sql = TextFormatter.textFb();
      }
      final CachedStatement dataQuery = this.connections.getStatements().prepare(sql, false);
      dataQuery.acquire().setInt(1, this.userId);
      dataQuery.acquire().setInt(2, NodeLookup.idOf(node));
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        ids.add(new Integer(id));
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    return ids;
  }

}
