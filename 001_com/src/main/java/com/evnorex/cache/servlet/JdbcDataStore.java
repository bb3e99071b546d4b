package com.evnorex.cache.servlet;

import com.evnorex.app.context.ServiceContext;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.DoubleValue;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.LongValue;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.common.node.ValueParser;
import com.evnorex.applet.navigation.RequestHandler;
import com.evnorex.db.pool.Tag2;
import com.evnorex.connection.PooledResource;
import com.evnorex.cache.ClassInstantiator;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

/**
 * This class is an implementation of a generic data storage interface
 * to read and write data from and to a JDBC data source.
 */
public final class JdbcDataStore implements StoreHandler, RequestHandler {

   /**
    * Column name for the id column of the node table.
    */
   private String idColumn = unnamed.x.d("");
   /**
    * Name of the node table.
    */
   private String nodeTable = unnamed.x.d("");
   /**
    * Column name of the value column of the node table.
    */
   private String valueTable = unnamed.x.d("");
   /**
    * Name of the table holding the attributes of stored records.
    */
   private String entryTable = unnamed.x.d("");
   /**
    * Column name for the row id column of the entry table.
    */
   private String rowIdColumn = unnamed.x.d("");
   /**
    * Column name for the name of an attribute of a stored record.
    */
   private String attrNameColumn = unnamed.x.d("");
   /**
    * Column name for the value column of the entry table.
    */
   private String nameColumn = unnamed.x.d("");
   /**
    * Column name for the type column of the entry table.
    */
   private String typeColumn = unnamed.x.d("");
   /**
    * Name of the table holding items and their labels.
    */
   private String itemTable = unnamed.x.d("");
   private String spareText = unnamed.x.d("");
   public static final String nullLiteral = unnamed.x.d("");
   /**
    * Column name of the label of an item.
    */
   private String labelColumn = unnamed.x.d("");
   /**
    * Name of the table holding all links.
    */
   private String linkTable = unnamed.x.d("");
   /**
    * Column name of the source node in the link table.
    */
   private String targetColumn = unnamed.x.d("");
   /**
    * Column name of the target node in the link table.
    */
   private String targetIdColumn = unnamed.x.d("");
   /**
    * Column name of the link type in the link table.
    */
   private String sortColumn = unnamed.x.d("");
   /**
    * Column name of the link mode in the link table.
    */
   private String typeName = unnamed.x.d("");
   /**
    * Column name of the relation id.
    */
   private String relationIdColumn = unnamed.x.d("");
   /**
    * Name of the attribute table.
    */
   private String attributeTable = unnamed.x.d("");
   private Vector columns = null;
   /**
    * If true, then read only access to the database is given.
    */
   private boolean readOnly = false;
   public static final String defaultValue = unnamed.x.d("");
   public static final String placeholder = unnamed.x.d("");
   public static final short MODE_UPDATE = 1;
   public static final short MODE_INSERT = 2;
   public static final String emptyKey = unnamed.x.d("");
   public static final String emptyMarker = unnamed.x.d("");
   public static final String emptyText = unnamed.x.d("");
   public static final String separatorChar = unnamed.x.d("");
   private PooledResource connectionProvider = null;
   private XmlConfig tableFactory = null;
   private Connection connection = null;
   private Statement statement = null;
   private StringValue rootValue = new StringValue(unnamed.x.d(""));
   private QueryFinder delegate;
   private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(JdbcDataStore.class);
   /**
    * Ids collected for a recursive delete.
    */
   private static Vector pendingDeletes = new Vector();

   /**
    * Does nothing in this store.
    */
   @Override
   public void setStorePath(String name) throws Exception {

   }

   /**
    * Not supported by this store.
    *
    * @param model Name of the model.
    * @param request Servlet request.
    * @return Always null.
    */
   @Override
   public ThoughtNode openModel(String model, HttpServletRequest request)
         throws Exception {

      return null;
   }

   /**
    * Not supported by this store.
    *
    * @param request Servlet request.
    * @return Always null.
    */
   @Override
   public ThoughtNode openSession(HttpServletRequest request)
         throws Exception {

      return null;
   }

   /**
    * Releases the statement and the connection.
    * @param request Servlet request.
    */
   @Override
   public void closeSession(HttpServletRequest request) throws Exception {

      closeResources();
   }

   /**
    * Sets the mode of all links of the entries holding the given value.
    *
    * @param value Value of the entries.
    * @param mode Link mode, 1 or 2.
    */
   @Override
   public synchronized void tuneOption(String value, short mode) throws Exception {

      try {
         if (mode != 1 && mode != 2) {
            throw new Exception(unnamed.x.d(""));
         }
         ensureConnection();
         String sql = unnamed.x.d("") + rowIdColumn + unnamed.x.d("") + entryTable
            + unnamed.x.d("") + attrNameColumn + unnamed.x.d("") + unnamed.x.d("")
            + unnamed.x.d("") + nameColumn + unnamed.x.d("") + escapeSql(value)
            + unnamed.x.d("");
         ResultSet results = connection.createStatement().executeQuery(sql);
         while (results.next()) {
            int id = results.getInt(rowIdColumn);
            sql = unnamed.x.d("") + linkTable + unnamed.x.d("") + typeName
               + unnamed.x.d("") + mode + unnamed.x.d("") + targetColumn
               + unnamed.x.d("") + id + unnamed.x.d("") + targetIdColumn
               + unnamed.x.d("") + id;
            statement.executeUpdate(sql);
         }
      } finally {
         closeResources();
      }
   }

   /**
    * Sets the node whose value is used for new records.
    */
   @Override
   public void removeRecord(Node2 node) {

      if (node != null && !readOnly &&
            node instanceof StringValue) {
         rootValue = (StringValue)node;
      }
   }

   /**
    * Creates a new record from the current root value and stores it with
    * its attributes.
    * @param node Node, from which to create the record.
    * @return The created record or null.
    */
   public synchronized Node2 createRecord(
         Node2 node, byte type, HttpServletRequest request)
            throws Exception {

      if (readOnly) return null;

      NodeSet record = null;

      try {
         ensureConnection();
         String sql = unnamed.x.d("") + nodeTable + unnamed.x.d("") + valueTable
            + unnamed.x.d("") + escapeSql(rootValue.toString()) + unnamed.x.d("");
         statement.executeUpdate(sql);
         // fetch the key
         int key;
         if ((key = findId(rootValue, unnamed.x.d(""), false)) > 0) {
            record = new NodeSet();
            record.put(unnamed.x.d(""), rootValue);
            record.put(unnamed.x.d(""), new StringValue(itemTable));
            record.put(unnamed.x.d(""), new StringValue(Integer.toString(key)));
            // turn the value into a string representation first
            // before writing it the database
            sql = unnamed.x.d("") + nodeTable + unnamed.x.d("") + valueTable
               + unnamed.x.d("") + escapeSql(record.toString()) + unnamed.x.d("")
               + idColumn + unnamed.x.d("") + key;
            statement.executeUpdate(sql);
            // write new attributes into the table
            writeAttributes(record, key);
         }
      } finally {
         closeResources();
      }
      return record;
   }

   /**
    * Returns true, if the store is read only.
    */
   @Override
   public boolean isConnected() {

      return readOnly;
   }

   /**
    * Removes the link between two nodes and its attributes.
    *
    * @param from Source node.
    * @param to Target node.
    * @param request Servlet request.
    */
   @Override
   public synchronized void linkRecords(Node2 from, Node2 to, HttpServletRequest request)
         throws Exception {

      if (readOnly) return;

      try {
         ensureConnection();
         String sql = unnamed.x.d("");
         int fromKey = findId(from, unnamed.x.d(""), true);
         int toKey = findId(to, unnamed.x.d(""), true);
         int relationId = -1;
         sql = unnamed.x.d("") + relationIdColumn + unnamed.x.d("") + linkTable
            + unnamed.x.d("") + targetColumn + unnamed.x.d("") + fromKey
            + unnamed.x.d("") + targetIdColumn + unnamed.x.d("") + toKey;
         Statement stmt;
         ResultSet results;
         if ((results = (stmt = connection.createStatement()).executeQuery(sql)).next()) {
            relationId = results.getInt(relationIdColumn);
         }
         if (fromKey > 0 && toKey > 0) {
            sql = unnamed.x.d("") + linkTable + unnamed.x.d("")
               + targetColumn + unnamed.x.d("") + fromKey + unnamed.x.d("") + targetIdColumn
               + unnamed.x.d("") + toKey + unnamed.x.d("") + unnamed.x.d("")
               + targetColumn + unnamed.x.d("") + toKey + unnamed.x.d("") + targetIdColumn
               + unnamed.x.d("") + fromKey + unnamed.x.d("");
            stmt.executeUpdate(sql);
            if (relationId > 0) {
               sql = unnamed.x.d("") + attributeTable + unnamed.x.d("")
                  + relationIdColumn + unnamed.x.d("") + relationId;
               stmt.executeUpdate(sql);
            }
         }
      } finally {
         closeResources();
      }
   }

   /**
    * Replaces a value in the entry table.
    *
    * @param oldValue Value to be replaced.
    * @param newValue New value.
    */
   @Override
   public synchronized void bindAlias(String oldValue, String newValue) throws Exception {

      try {
         ensureConnection();
         String sql = unnamed.x.d("") + entryTable + unnamed.x.d("") + nameColumn
            + unnamed.x.d("") + escapeSql(newValue) + unnamed.x.d("") + nameColumn
            + unnamed.x.d("") + escapeSql(oldValue) + unnamed.x.d("") + attrNameColumn
            + unnamed.x.d("") + unnamed.x.d("") + unnamed.x.d("");
         statement.executeUpdate(sql);
      } finally {
         closeResources();
      }
   }

   /**
    * Deletes the given node.
    * @param node Node to be deleted.
    */
   @Override
   public synchronized void deleteRecord(Node2 node, HttpServletRequest request)
         throws Exception {

      if (readOnly) return;

      if (node instanceof NodeSet) {
         try {
            ensureConnection();
            String sql = unnamed.x.d("");
            // find key first
            int key;
            if ((key = findId(node, unnamed.x.d(""), true)) > 0) {
               sql = unnamed.x.d("") + itemTable + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + key;
               statement.executeUpdate(sql);
               sql = unnamed.x.d("") + entryTable + unnamed.x.d("") + rowIdColumn
                  + unnamed.x.d("") + key;
               statement.executeUpdate(sql);
               sql = unnamed.x.d("") + linkTable + unnamed.x.d("") + targetColumn
                  + unnamed.x.d("") + key;
               statement.executeUpdate(sql);
               sql = unnamed.x.d("") + linkTable + unnamed.x.d("") + targetIdColumn
                  + unnamed.x.d("") + key;
               statement.executeUpdate(sql);
               sql = unnamed.x.d("") + nodeTable + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + key;
               statement.executeUpdate(sql);
            }
         } finally {
            closeResources();
         }
         return;
      }
      throw new Exception(unnamed.x.d(""));
   }

   /**
    * Removes a record and its child records from the datastore.
    * @param node Record to be removed.
    */
   @Override
   public synchronized void unregister(Node2 node) throws Exception {

      try {
         ensureConnection();
         int key = findId(node, unnamed.x.d(""), true);
         removeSubtree(key);
      } finally {
         closeResources();
      }
   }

   /**
    * Stores a link between two nodes in both directions.
    * @param from Origin of the link.
    * @param to Destination of the link.
    * @param type Link type.
    * @param request Servlet request.
    */
   @Override
   public synchronized Relation readRecord(Node2 from, Node2 to, byte type, HttpServletRequest request)
         throws Exception {

      if (readOnly) return null;

      Relation relation = null;

      try {
         ensureConnection();
         int relationId = lookupId(null);
         int fromKey = ensureId(from, unnamed.x.d(""));
         int toKey = ensureId(to, unnamed.x.d(""));
         String template = unnamed.x.d("");
         String sql = unnamed.x.d("");
         template = unnamed.x.d("") + linkTable + unnamed.x.d("") + targetColumn
            + unnamed.x.d("") + targetIdColumn + unnamed.x.d("") + sortColumn
            + unnamed.x.d("") + typeName + unnamed.x.d("") + relationIdColumn
            + unnamed.x.d("");
         sql = template + unnamed.x.d("") + fromKey + unnamed.x.d("") + toKey
            + unnamed.x.d("") + type + unnamed.x.d("") + 1 + unnamed.x.d("")
            + relationId + unnamed.x.d("");
         statement.executeUpdate(sql);
         // the reverse link
         sql = template + unnamed.x.d("") + toKey + unnamed.x.d("") + fromKey
            + unnamed.x.d("");
         switch (type) {
            case 1:
               sql += unnamed.x.d("") + relationId + unnamed.x.d("");
               break;
            case 2:
               sql += unnamed.x.d("") + relationId + unnamed.x.d("");
               break;
            case 3:
               sql += type + unnamed.x.d("") + 1 + unnamed.x.d("") + relationId
                  + unnamed.x.d("");
               break;
            default:
               break;
         }
         statement.executeUpdate(sql);
         relation = new Relation(from, to, type);
      } finally {
         closeResources();
      }
      return relation;
   }

   /**
    * Creates a new record from the node of a thought and stores it
    * into another thought.
    *
    * @param from Source thought.
    * @param to Target thought.
    * @param type Link type.
    * @throws Exception On any error.
    */
   @Override
   public Thought moveRecord(Thought from, Thought to, byte type,
                                  HttpServletRequest request) throws Exception {

      NodeSet fromNode = (NodeSet)from.getNode();
      NodeSet toNode = (NodeSet)createRecord(fromNode, type, request);
      to.setKey(toNode);
      writeResponse(to, request);

      return to;
   }

   /**
    * Stores a relation and its attributes. An existing link only gets
    * its attributes updated.
    * @param relation Relation to be stored.
    * @param request Servlet request.
    */
   @Override
   public synchronized void saveResult(Relation relation, HttpServletRequest request)
         throws Exception {

      if (readOnly) return;
      if (relation == null) return;

      try {
         ensureConnection();
         String template = unnamed.x.d("");
         String sql = unnamed.x.d("");
         int fromKey = ensureId(relation.getFrom(), unnamed.x.d(""));
         int toKey = ensureId(relation.getTo(), unnamed.x.d(""));
         int relationType = relation.typeFor(relation.getFrom());
         // check, whether the link already exists
         int relationId = -1;
         boolean exists = false;
         sql = unnamed.x.d("") + relationIdColumn + unnamed.x.d("") + linkTable
            + unnamed.x.d("") + targetColumn + unnamed.x.d("") + fromKey
            + unnamed.x.d("") + targetIdColumn + unnamed.x.d("") + toKey;
         Statement stmt;
         ResultSet results;
         if ((results = (stmt = connection.createStatement()).executeQuery(sql)).next()) {
            exists = true;
            relationId = results.getInt(relationIdColumn);
         }
         if (relationId < 1) {
            relationId = lookupId(relation.getChild(attributeTable));
         } else {
            updateRecord(relation.getChild(attributeTable), relationId);
         }
         if (!exists) {
            template = unnamed.x.d("") + linkTable + unnamed.x.d("") + targetColumn
               + unnamed.x.d("") + targetIdColumn + unnamed.x.d("") + sortColumn
               + unnamed.x.d("") + typeName + unnamed.x.d("") + relationIdColumn
               + unnamed.x.d("");
            sql = template + unnamed.x.d("") + fromKey + unnamed.x.d("") + toKey
               + unnamed.x.d("") + relationType + unnamed.x.d("") + 1
               + unnamed.x.d("") + relationId + unnamed.x.d("");
            stmt.executeUpdate(sql);
            // the reverse link
            sql = template + unnamed.x.d("") + toKey + unnamed.x.d("") + fromKey
               + unnamed.x.d("");
            switch (relationType) {
               case 1:
                  sql += unnamed.x.d("") + relationId + unnamed.x.d("");
                  break;
               case 2:
                  sql += unnamed.x.d("") + relationId + unnamed.x.d("");
                  break;
               case 3:
                  sql += relationType + unnamed.x.d("") + 1 + unnamed.x.d("")
                     + relationId + unnamed.x.d("");
                  break;
               default:
                  break;
            }
            results.close();
            stmt.executeUpdate(sql);
         }
      } finally {
         closeResources();
      }
   }

   /**
    * Turns read only access on or off.
    *
    * @param enabled True for read only access.
    */
   @Override
   public void setEnabled(boolean enabled) {

      readOnly = enabled;
   }

   /**
    * Returns a copy of the root node.
    */
   @Override
   public Node2 getCurrent() {

      return new StringValue(rootValue.toString());
   }

   @Override
   public Node2 getId() {

      return getCurrent();
   }

   /**
    * Reads the attributes of a relation.
    *
    * @param key Relation id.
    * @return Attributes of the relation.
    */
   private Attribute loadRecord(int key) throws Exception {

      String sql = unnamed.x.d("") + attributeTable + unnamed.x.d("")
         + relationIdColumn + unnamed.x.d("") + key;
      ResultSet results = connection.createStatement().executeQuery(sql);
      Attribute record = new TagMap();
      if (results.next()) {
         // fetch and map result sets contents into the record object
         Enumeration cols = columns.elements();
         while (cols.hasMoreElements()) {
            Tag2 field = (Tag2)cols.nextElement();
            String name = field.getName();
            // skip the relation id
            if (!name.equalsIgnoreCase(relationIdColumn)) {
               Attribute2 entry = null;
               Object val = null;
               String text = null;
               switch (field.getKind()) {
                  case 4:
                     val = new Integer(results.getInt(name));
                     break;
                  case 12:
                     val = unnamed.x.d("");
                     text = results.getString(name);
                     if (text != null) {
                        val = new String(text);
                     }
                     break;
                  default:
                     break;
               }
               entry = new TaggedValue(0, val);
               record.put(name, entry);
            }
         }
         return record;
      }
      return record;
   }

   /**
    * Removes all links of a record and their attributes.
    *
    * @param id Id of the record.
    */
   private void removeLinks(int id) throws Exception {

      Statement stmt = connection.createStatement();
      // fetch related relation ids
      String sql = unnamed.x.d("") + relationIdColumn + unnamed.x.d("") + linkTable
         + unnamed.x.d("") + targetColumn + unnamed.x.d("") + id
         + unnamed.x.d("") + targetIdColumn + unnamed.x.d("") + id;
      ResultSet results = stmt.executeQuery(sql);
      String table = unnamed.x.d("");
      boolean first = true;
      while (results.next()) {
         int relationId;
         if ((relationId = results.getInt(relationIdColumn)) > 0) {
            if (!first)
               table += unnamed.x.d("");
            first = false;
            table += relationIdColumn + unnamed.x.d("") + relationId;
         }
      }
      // remove relation attributes
      if (table.length() > 0) {
         sql = unnamed.x.d("") + attributeTable + unnamed.x.d("") + table;
         stmt.executeUpdate(sql);
      }
      // remove link table entries
      sql = unnamed.x.d("") + linkTable + unnamed.x.d("") + targetColumn
         + unnamed.x.d("") + id + unnamed.x.d("") + targetIdColumn
         + unnamed.x.d("") + id;
      stmt.executeUpdate(sql);
   }

   /**
    * Removes a record and all records referenced by it from the database.
    *
    * @param key Id of the record.
    */
   private void removeSubtree(int key) throws Exception {

      try {
         // do a first run over the tree and gather all ids
         pendingDeletes.clear();
         collectIds(key);
         Enumeration ids = pendingDeletes.elements();
         Statement stmt = connection.createStatement();
         while (ids.hasMoreElements()) {
            int id;
            if ((id = ((Integer)ids.nextElement()).intValue()) >= 0) {
               log.info(unnamed.x.d("") + id);
               // remove record links and attributes
               removeLinks(id);
               String sql = unnamed.x.d("") + itemTable + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + id;
               stmt.executeUpdate(sql);
               sql = unnamed.x.d("") + entryTable + unnamed.x.d("") + rowIdColumn
                  + unnamed.x.d("") + id;
               stmt.executeUpdate(sql);
               sql = unnamed.x.d("") + nodeTable + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + id;
               stmt.executeUpdate(sql);
            }
         }
      } finally {
         pendingDeletes.clear();
      }
   }

   /**
    * Collects the id and all child ids recursively into the pending
    * delete list.
    *
    * @param key Id of the record.
    */
   private void collectIds(int key)
         throws Exception {

      String sql = unnamed.x.d("");
      pendingDeletes.addElement(new Integer(key));
      sql = unnamed.x.d("") + entryTable + unnamed.x.d("") + rowIdColumn
         + unnamed.x.d("") + key;
      ResultSet results = connection.createStatement().executeQuery(sql);
      if (results != null) {
         while (results.next()) {
            String type = results.getString(typeColumn);
            String value = results.getString(nameColumn);
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               collectIds(Integer.parseInt(value));
            }
         }
      }
   }

   /**
    * Returns the value of an attribute.
    */
   private Object lookupValue(Attribute record, String id) {

      Object value = null;
      value = record.get(id).getValue();
      return value;
   }

   /**
    * Writes the entries of a node set into the entry table. Nested node
    * sets are stored as records of their own.
    *
    * @param node Node set to be written.
    * @param key Id of the record.
    */
   private void writeAttributes(Node2 node, int key)
         throws Exception {

      Vector keys = ((NodeSet)node).toVector();
      String insert = unnamed.x.d("");
      if (key > 0) {
         int num = keys.size();
         for (int i = 0; i < num; i++) {
            String name = (String)keys.elementAt(i);
            Node2 child = ((NodeSet)node).get(name);
            String type = typeOf(child);
            String value = child.toString();
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               // register the child node
               int childKey = ensureId(child, String.valueOf(key));
               value = String.valueOf(childKey);
            }
            insert = unnamed.x.d("") + entryTable + unnamed.x.d("") + rowIdColumn
               + unnamed.x.d("") + attrNameColumn + unnamed.x.d("") + typeColumn
               + unnamed.x.d("") + nameColumn + unnamed.x.d("") + unnamed.x.d("")
               + key + unnamed.x.d("") + escapeSql(name) + unnamed.x.d("")
               + escapeSql(type) + unnamed.x.d("") + escapeSql(value)
               + unnamed.x.d("");
            Statement stmt = connection.createStatement();
            stmt.executeUpdate(insert);
         }
      }
   }

   /**
    * Returns the type name under which a node is stored.
    */
   private String typeOf(Node2 node) {

      String type = unnamed.x.d("");
      if (node instanceof IntValue) {
         type = unnamed.x.d("");
      } else if (node instanceof DoubleValue) {
         type = unnamed.x.d("");
      } else if (node instanceof LongValue) {
         type = unnamed.x.d("");
      } else if (node instanceof StringValue) {
         type = unnamed.x.d("");
      } else if (node instanceof NodeSet) {
         type = unnamed.x.d("");
      }
      return type;
   }

   /**
    * Looks up the id of a node in the node table.
    *
    * @param node Node to look up.
    * @param append Prefix of the stored value, may be empty.
    * @param strong If true, only node sets are accepted.
    * @return The id or -1.
    */
   private int findId(Node2 node, String append, boolean strong)
         throws Exception {

      boolean validKey = true;
      if (strong) {
         if (!(node instanceof NodeSet))
            validKey = false;
      }
      if (validKey) {
         String result = node.toString();
         String select = unnamed.x.d("");
         int id = -1;
         if (append.length() > 0)
            result = append + unnamed.x.d("") + result;
         select = unnamed.x.d("") + idColumn + unnamed.x.d("") + nodeTable
            + unnamed.x.d("") + valueTable + unnamed.x.d("") + escapeSql(result)
            + unnamed.x.d("");
         ResultSet results;
         if ((results = statement.executeQuery(select)) != null && results.next()) {
            id = results.getInt(idColumn);
         }
         return id;
      }
      throw new Exception(unnamed.x.d(""));
   }

   /**
    * Returns the items whose label matches the given path.
    */
   @Override
   public synchronized ThoughtLinkGroups queryDefault(Object param,
                                       Object session) throws Exception {

      ThoughtLinkGroups links = new ThoughtLinkGroups();
      Hashtable context = (Hashtable)param;
      String path = (String)context.get(unnamed.x.d(""));
      if (((Integer)context.get(unnamed.x.d(""))).intValue() != 1) {
         String select = unnamed.x.d("") + itemTable + unnamed.x.d("") + labelColumn
            + unnamed.x.d("") + escapeSql(path) + unnamed.x.d("") + unnamed.x.d("")
            + labelColumn + unnamed.x.d("") + escapeSql(path) + unnamed.x.d("");
         ensureConnection();
         statement = connection.createStatement();
         ResultSet results = statement.executeQuery(select);
         while (results.next()) {
            int key = results.getInt(idColumn);
            Node2 node = loadValue(key);
            Thought item = new Thought(node, results.getString(labelColumn));
            links.addThought(item, 0);
         }
         closeResources();
         return links;
      }
      return links;
   }

   private static boolean isSupportedDatabase(Connection connection) {

      try {
         String databaseProductName = connection.getMetaData().
            getDatabaseProductName();
         String supportedProductName = unnamed.x.d("");
         if (databaseProductName == null ||
               databaseProductName.indexOf(supportedProductName) == -1) {
            return false;
         }
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public static String escapeSql(String str) {

      return replaceChar(str, unnamed.x.d(""), (int)'\'', false);
   }

   private void ensureConnection()
         throws Exception {

      if (connection == null) {
         connection = (Connection)connectionProvider.acquire();
         statement = connection.createStatement();
      }
   }

   private void closeResources()
         throws Exception {

      if (statement != null)
         statement.close();
      if (connectionProvider != null && connection != null) {
         connectionProvider.release(connection);
         connection = null;
      }
   }

   /**
    * Updates the attributes of an existing relation.
    *
    * @param record Attributes of the relation.
    * @param relationId Relation id.
    */
   private void updateRecord(Attribute record, int relationId) throws Exception {

      if (record != null && relationId >= 0) {
         String sql = unnamed.x.d("") + attributeTable + unnamed.x.d("");
         String values = unnamed.x.d("");
         boolean first = true;
         Enumeration cols = columns.elements();
         while (cols.hasMoreElements()) {
            Tag2 field = (Tag2)cols.nextElement();
            String name = field.getName();
            if (!name.equalsIgnoreCase(relationIdColumn)) {
               if (!first) {
                  values += unnamed.x.d("");
               }
               first = false;
               switch (field.getKind()) {
                  case 4:
                     values += name + unnamed.x.d("") + lookupValue(record, name);
                     break;
                  case 12:
                     values += name + unnamed.x.d("")
                        + escapeSql((String)lookupValue(record, name)) + unnamed.x.d("");
                     break;
                  default:
                     break;
               }
            }
         }
         sql += values + unnamed.x.d("") + relationIdColumn + unnamed.x.d("") + relationId;
         Statement stmt = connection.createStatement();
         stmt.executeUpdate(sql);
      }
   }

   /**
    * Inserts a new attribute row and returns its relation id.
    *
    * @param newRecord Attribute values, or null for default values.
    * @return The new relation id or -1.
    */
   private int lookupId(Attribute newRecord)
         throws Exception {

      // mapping varies with the database product
      String insert = unnamed.x.d("");
      boolean supported = isSupportedDatabase(connection);
      if (!supported)
         insert += unnamed.x.d("");
      insert += unnamed.x.d("") + attributeTable + unnamed.x.d("");
      String names = unnamed.x.d("");
      String values = unnamed.x.d("");
      boolean first = true;
      Enumeration cols = columns.elements();
      while (cols.hasMoreElements()) {
         Tag2 field = (Tag2)cols.nextElement();
         String name = field.getName();
         if (!name.equalsIgnoreCase(relationIdColumn)) {
            if (!first) {
               names += unnamed.x.d("");
               values += unnamed.x.d("");
            }
            first = false;
            names += name;
            switch (field.getKind()) {
               case 4:
                  if (newRecord != null)
                     values += lookupValue(newRecord, name);
                  else
                     values += unnamed.x.d("");
                  break;
               case 12:
                  if (newRecord != null) {
                     values += unnamed.x.d("")
                        + escapeSql((String)lookupValue(newRecord, name)) + unnamed.x.d("");
                  } else
                     values += unnamed.x.d("");
                  break;
               default:
                  break;
            }
         }
      }
      insert += names + unnamed.x.d("") + values + unnamed.x.d("");
      if (!supported) {
         insert += unnamed.x.d("");
      }
      log.debug(unnamed.x.d("") + insert);
      // perform the insert and fetch the new key
      Statement stmt = connection.createStatement();
      ResultSet results = stmt.executeQuery(insert);
      if (supported) {
         results.close();
         stmt.close();
         stmt = connection.createStatement();
         insert = unnamed.x.d("");
         results = stmt.executeQuery(insert);
      }
      int lookupId = -1;
      if (results.next()) {
         lookupId = results.getInt(unnamed.x.d(""));
      }
      results.close();
      return lookupId;
   }

   /**
    * Returns the id of a node set, storing it first if it is not yet known.
    */
   private int ensureId(Node2 node, String append)
         throws Exception {

      int key = -1;
      if ((key = findId(node, append, true)) == -1) {
         String result = ((NodeSet)node).toString();
         String insert = unnamed.x.d("");
         if (append.length() > 0)
            result = append + unnamed.x.d("") + result;
         insert = unnamed.x.d("") + nodeTable + unnamed.x.d("") + valueTable
            + unnamed.x.d("") + escapeSql(result) + unnamed.x.d("");
         statement.executeUpdate(insert);
         if ((key = findId(node, append, false)) > 0)
            writeAttributes(node, key);
      }
      return key;
   }

   /**
    * Returns the item with the given id and its label, or null.
    *
    * @param key Id of the item.
    */
   private Thought findItem(int key)
         throws Exception {

      Thought item = null;

      if (key > 0) {
         String select = unnamed.x.d("");
         Statement stmt = connection.createStatement();
         select = unnamed.x.d("") + itemTable + unnamed.x.d("") + idColumn
            + unnamed.x.d("") + key;
         ResultSet results;
         if ((results = stmt.executeQuery(select)) != null && results.next()) {
            Node2 node = loadValue(key);
            item = new Thought(node, results.getString(labelColumn));
         }
      }
      return item;
   }

   /**
    * Reads the links of the selected node from the data store and from
    * the delegate, if one is configured.
    *
    * @param request Servlet request.
    * @return Groups with the links information.
    */
   @Override
   public synchronized ThoughtLinkGroups readRecords(Node2 node,
                                       int level,
                                       boolean all,
                                       boolean children,
                                       boolean parents,
                                       HttpServletRequest request) {

      ThoughtLinkGroups groups = new ThoughtLinkGroups();

      try {
         ensureConnection();
         // fetch id for the selected node first
         int id;
         if ((id = findId(node, unnamed.x.d(""), true)) > 0) {
            Thought item = null;
            if ((item = findItem(id)) != null)
               groups.addThought(item, 0);
            if (all)
               readRecord(node, id, (byte)1, groups);

            if (children)
               readRecord(node, id, (byte)2, groups);

            if (parents)
               readRecord(node, id, (byte)3, groups);
         }

         if (delegate != null) {
            if (all)
               groups.mergeFrom(delegate.search(node, 1, true, false, false, request));
            if (children) {
               groups.mergeFrom(delegate.search(node,
                  1, false, true, false, request));
            }
            if (parents) {
               groups.mergeFrom(delegate.search(node,
                  1, false, false, true, request));
            }
         }
         closeResources();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return groups;
   }

   private void readRecord(Node2 node, int key, byte type,
                          ThoughtLinkGroups groups) throws Exception {

      if (key > 0) {
         String select = unnamed.x.d("") + targetIdColumn + unnamed.x.d("")
            + relationIdColumn + unnamed.x.d("") + linkTable + unnamed.x.d("")
            + unnamed.x.d("") + targetColumn + unnamed.x.d("") + key
            + unnamed.x.d("") + unnamed.x.d("") + sortColumn + unnamed.x.d("")
            + type + unnamed.x.d("") + typeName + unnamed.x.d("") + 1;
         ResultSet results = connection.createStatement().executeQuery(select);
         while (results.next()) {
            // pick up the target id and relation id
            int targetId = results.getInt(targetIdColumn);
            int relationId = results.getInt(relationIdColumn);
            if (targetId > 0) {
               String itemText = results.getString(unnamed.x.d(""));
               Node2 target = ValueParser.parseValue(itemText);
               if (target == null) {
                  // pick out a referenced item first
                  Thought dest = findItem(targetId);
                  if (dest != null) {
                     groups.addThought(dest, type);
                     target = dest.getNode();
                  } else {
                     target = loadValue(targetId);
                  }
               }
               Relation relation = new Relation(node, target, type);
               relation.putChild(attributeTable, loadRecord(relationId));
               groups.addLink(relation, type);
            }
         }
      }
   }

   private Node2 loadValue(int key)
         throws Exception {

      String select = unnamed.x.d("");
      NodeSet nodeX = null;
      if (true) {
         select = unnamed.x.d("") + key;
         Statement stmt = connection.createStatement();
         ResultSet results = stmt.executeQuery(select);
         if (results != null && results.next()) {
            String content = results.getString(unnamed.x.d(""));
            nodeX = (NodeSet)ValueParser.parseValue(content);
            if (nodeX != null) {
               return nodeX;
            }
         }
      }
      // not a parsable value, then build it from the entry table
      select = unnamed.x.d("") + entryTable + unnamed.x.d("") + rowIdColumn
         + unnamed.x.d("") + key;
      Statement stmt = connection.createStatement();
      ResultSet results = stmt.executeQuery(select);
      if (results != null) {
         nodeX = new NodeSet();
         while (results.next()) {
            String caption = results.getString(attrNameColumn);
            String type = results.getString(typeColumn);
            String value = results.getString(nameColumn);
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               nodeX.put(caption, new IntValue(Integer.parseInt(value)));
            } else
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               nodeX.put(caption, new LongValue(Long.parseLong(value)));
            } else
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               nodeX.put(caption, new DoubleValue(Double.parseDouble(value)));
            } else
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               nodeX.put(caption, new StringValue(value));
            } else
            if (type.equalsIgnoreCase(unnamed.x.d(""))) {
               Node2 child = loadValue(Integer.parseInt(value));
               nodeX.put(caption, child);
            }
         }
         return nodeX;
      }
      return nodeX;
   }

   public static String replaceChar(String str, String rgx, int oldChar,
                                    boolean removeOldChar) {

      StringReader inputStr = null;
      StringWriter outputStr = new StringWriter();
      boolean doFlag;
      int ch;
      if (str == null) {
         return unnamed.x.d("");
      } else
         inputStr = new StringReader(str);
      try {
         for (doFlag = false; !doFlag;) {
            if ((ch = inputStr.read()) == -1)
               doFlag = true;
            else
            if (ch == oldChar) {
               outputStr.write(rgx);
               if (!removeOldChar)
                  outputStr.write(ch);
            } else
               outputStr.write(ch);
         }
      } catch (IOException e) {
         return null;
      }
      return outputStr.toString();
   }

   /**
    * Removes the records whose node value matches the given value.
    *
    * @param value Stored node value.
    */
   @Override
   public synchronized void clearKeyAlias(String value) throws Exception {

      try {
         ensureConnection();
         String sql = unnamed.x.d("") + idColumn + unnamed.x.d("") + nodeTable
            + unnamed.x.d("") + valueTable + unnamed.x.d("") + escapeSql(value)
            + unnamed.x.d("");
         ResultSet results = connection.createStatement().executeQuery(sql);
         while (results.next()) {
            int key = results.getInt(idColumn);
            removeSubtree(key);
         }
      } finally {
         closeResources();
      }
   }

   /**
    * Reads the table and column names from the configuration and creates
    * the optional delegate.
    * @param servlet Servlet configuration.
    */
   @Override
   public void start(ServletConfig servlet)
         throws Exception {

      connectionProvider = new ConnectionSource(servlet);
      tableFactory = ((ConnectionSource)connectionProvider).getFactory();
      nodeTable = tableFactory.getAttribute(unnamed.x.d(""));
      idColumn = tableFactory.getAttribute(unnamed.x.d(""));
      valueTable = tableFactory.getAttribute(unnamed.x.d(""));
      entryTable = tableFactory.getAttribute(unnamed.x.d(""));
      rowIdColumn = tableFactory.getAttribute(unnamed.x.d(""));
      attrNameColumn = tableFactory.getAttribute(unnamed.x.d(""));
      nameColumn = tableFactory.getAttribute(unnamed.x.d(""));
      typeColumn = tableFactory.getAttribute(unnamed.x.d(""));
      linkTable = tableFactory.getAttribute(unnamed.x.d(""));
      targetColumn = tableFactory.getAttribute(unnamed.x.d(""));
      targetIdColumn = tableFactory.getAttribute(unnamed.x.d(""));
      sortColumn = tableFactory.getAttribute(unnamed.x.d(""));
      typeName = tableFactory.getAttribute(unnamed.x.d(""));
      relationIdColumn = tableFactory.getAttribute(unnamed.x.d(""));
      attributeTable = tableFactory.getAttribute(unnamed.x.d(""));
      columns = tableFactory.getNames();
      String className = servlet.getInitParameter(unnamed.x.d(""));
      log.info(unnamed.x.d("") + className);
      if (className != null) {
         ClassInstantiator invoker = new ClassInstantiator(className);
         Class parameter[] = new Class[1];
         parameter[0] = ServiceContext.getInstance(servlet).getClass();
         invoker.setParameterTypes(parameter);
         Object data[] = new Object[1];
         data[0] = ServiceContext.getInstance(servlet);
         invoker.setArguments(data);
         delegate = (QueryFinder)invoker.instantiate();
         log.info(unnamed.x.d("") + delegate);
      }
   }

   /**
    * Sets the mode of all links of a node.
    *
    * @param node Node whose links are changed.
    * @param mode Link mode, 1 or 2.
    */
   @Override
   public synchronized void tuneEntry(Node2 node, short mode) throws Exception {

      try {
         if (mode != 1 && mode != 2) {
            throw new Exception(unnamed.x.d(""));
         }
         ensureConnection();
         int key = findId(node, unnamed.x.d(""), true);
         Statement stmt = connection.createStatement();
         String sql = unnamed.x.d("") + linkTable + unnamed.x.d("") + typeName
            + unnamed.x.d("") + mode + unnamed.x.d("") + targetColumn
            + unnamed.x.d("") + key + unnamed.x.d("") + targetIdColumn
            + unnamed.x.d("") + key;
         stmt.executeUpdate(sql);
      } finally {
         closeResources();
      }
   }

   /**
    * Stores the label of a thought, inserting or updating its item row.
    *
    * @param thought Thought to be stored.
    * @param request Servlet request.
    */
   @Override
   public synchronized void writeResponse(Thought thought, HttpServletRequest request)
         throws Exception {

      if (readOnly) return;

      Node2 node;
      if ((node = thought.getNode()) instanceof NodeSet) {
         try {
            ensureConnection();
            int key = ensureId(node, unnamed.x.d(""));
            String sql = unnamed.x.d("") + idColumn + unnamed.x.d("") + itemTable
               + unnamed.x.d("") + idColumn + unnamed.x.d("") + key;
            ResultSet results;
            if (!(results = statement.executeQuery(sql)).next()) {
               sql = unnamed.x.d("") + itemTable + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + labelColumn + unnamed.x.d("") + key
                  + unnamed.x.d("") + escapeSql(thought.getLabel()) + unnamed.x.d("");
            } else {
               sql = unnamed.x.d("") + itemTable + unnamed.x.d("") + labelColumn
                  + unnamed.x.d("") + unnamed.x.d("") + escapeSql(thought.getLabel())
                  + unnamed.x.d("") + unnamed.x.d("") + idColumn
                  + unnamed.x.d("") + key;
            }
            results.close();
            statement.executeUpdate(sql);
         } finally {
            closeResources();
         }
         return;
      }
      throw new Exception(unnamed.x.d(""));
   }

   @Override
   public String toString() {

      return rootValue.toString();
   }

}
