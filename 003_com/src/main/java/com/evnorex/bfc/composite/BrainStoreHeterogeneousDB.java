/*
 * Stores thoughts, composite ids and two-way links in relational tables whose table and column
 * names come from schema properties read in init, so init must run before any other call. Each
 * composite id gets an integer index in the composite-id table, found by its string form. Each of
 * its parts becomes an id-elements row, and a nested composite part gets its own index, which is
 * stored as that part's value. Public operations share one connection and statement held in
 * fields: they acquire them with openConnection and release them in closeConnection, mostly from a
 * finally block. A link is two rows, one per direction, that point at one shared link-properties
 * row.
 */
package com.evnorex.bfc.composite;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.bfc.id.DoubleId;
import com.evnorex.bfc.id.IntegerId;
import com.evnorex.bfc.id.LongId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.g.query.PropertyDefinition;
import com.evnorex.bfc.g.remote.SearchableStore;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.ReflectiveInstantiator;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * lookupByName and getThoughtSet return null, and load and loadXml do nothing, so stored data is
 * read back only through getGeneration and searchDefaultStore.
 */
public class BrainStoreHeterogeneousDB implements HeterogeneousStore, SearchableStore {

  /** Denotes an active Link status in the BSH. */
  public static final short STATUS_ACTIVE = 1;

  /** Denotes an inactive Link status in the BSH. */
  public static final short STATUS_INACTIVE = 2;

  /**
   * These type names go into the id-elements type column: getTypeName picks one per part, and
   * loadCompositeId and collectDeleteIndexes compare them ignoring case. Parts typed "other" are
   * written but skipped when an id is rebuilt from its rows.
   */
  public static final String TYPE_INTEGER = "integer";
  public static final String TYPE_LONG = "long";
  public static final String TYPE_DOUBLE = "double";
  public static final String TYPE_STRING = "string";
  public static final String TYPE_COMPOSITE = "composite";
  public static final String TYPE_OTHER = "other";
  /**
   * Name of the servlet init parameter that holds the class name of the optional rules-based link
   * generator.
   */
  public static final String RULES_BASED_LINK_GENERATOR_PARAM = "RULES_BASED_LINK_GENERATOR";

  /**
   * These stay empty until init copies them from schema properties, and every query below is built
   * from them.
   */
  private String compositeIdTable = "";
  private String indexColumn = "";
  private String idElementsTable = "";
  private String stringRepColumn = "";
  private String idElementsKeyColumn = "";
  private String idElementsIndexColumn = "";
  private String idElementsValueColumn = "";
  private String idElementsTypeColumn = "";
  /**
   * init does not set thoughtsTable or nameColumn, so they keep these defaults. thoughtsTable is
   * also written into each id built by createCompositeId as its Table part.
   */
  private String thoughtsTable = "Thoughts";
  private String compositeIdIndexColumn = "compositeIDindex";
  private String nameColumn = "name";
  private String linksTable = "";
  private String linksIdAColumn = "";
  private String linksIdBColumn = "";
  private String linksTypeColumn = "";
  private String linksStatusColumn = "";
  private String linksForeignKeyColumn = "";
  private String linksPropertiesTable = "";
  /**
   * Filled from the schema in init. It sets the columns that link properties are inserted into,
   * updated in and loaded from. The foreign-key column is always skipped, and only INTEGER and
   * VARCHAR definitions get values.
   */
  private Vector propertyDefinitions = null;
  /**
   * Stays null unless the init parameter names a class; getGeneration asks it for extra related
   * thoughts only when it is set.
   */
  private CompositeSearchListener rulesBasedLinkGenerator;
  /**
   * While true, saveThought, deleteThought, createLink, saveLink, deleteLink and createCompositeId
   * return at once, the last two returning null, and setStoreId ignores its argument. The status,
   * delete-by-id, store-level and search methods do not check it.
   */
  private boolean closed = false;
  private ConnectionFactory connectionFactory = null;
  private SchemaConfig schema = null;
  /**
   * Both are null between operations. openConnection fills them only when connection is null, so
   * helpers called inside one operation reuse the same connection.
   */
  private Connection connection = null;
  private Statement statement = null;
  /**
   * Besides naming the store, this string is written as a temporary string representation in
   * createCompositeId and becomes the Store part of every id made there.
   */
  private StringId storeId = new StringId("BSHeterogeneousDB@NA");

  private static Category log;

  /**
   * Static, so it is shared by all instances. deleteIndexTree synchronizes on it, because the
   * per-instance lock does not keep two stores from filling it at once.
   */
  private static Vector pendingDeleteIndexes;

  public boolean isClosed() {
    return closed;
  }

  public void setClosed(boolean value) {
    closed = value;
  }

  public ThoughtSet lookupByName(String name, HttpServletRequest request) throws Exception {
    return null;
  }

  public ThoughtSet getThoughtSet(HttpServletRequest request) throws Exception {
    return null;
  }

  /**
   * Hands back the shared connection in case an operation left it open.
   */
  public void releaseConnection(HttpServletRequest request) throws Exception {
    closeConnection();
  }

  /**
   * Nothing to ready: each operation opens its own connection and hands it back.
   */
  public void load(HttpServletRequest request) throws Exception {
  }

  /**
   * Links without a relation type are not kept here; createLink takes the type.
   */
  public void linkIds(ThoughtId source, ThoughtId destination, HttpServletRequest request) throws Exception {
    throw new UnsupportedOperationException("linkIds is not supported by " + getClass().getName());
  }

  /**
   * Inserts or updates the thought's name in the thoughts table, keyed by its composite index.
   * getOrCreateIndex first registers the id and its element rows when they are new. An id that is
   * not a CompositeId throws, and a closed store returns without writing.
   */
  public synchronized void saveThought(Thought thought, HttpServletRequest request) throws Exception {
    // Do not allow changed to the thought if closed
    if (closed) {
      return;
    }

    ThoughtId compositeId = thought.getId();

    if (compositeId instanceof CompositeId) {

      try {
        openConnection();

        // An empty parent index means the id is looked up by its plain string form rather than
        // with a parent prefix.
        int index = getOrCreateIndex(compositeId, "");
        String query = new StringBuffer("SELECT ").append(indexColumn).append(" FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn)
            .append(" = ").append(index).toString();

        // Whether a thoughts row already exists for the index decides between INSERT and UPDATE,
        // so saving twice does not add a second row.
        ResultSet rs = statement.executeQuery(query);

        if (!rs.next()) {
          query =
              new StringBuffer("INSERT INTO ").append(thoughtsTable).append(" (").append(indexColumn).append(",").append(nameColumn)
                  .append(") VALUES(").append(index).append(",?)").toString();
        }
        else {
          query =
              new StringBuffer("UPDATE ").append(thoughtsTable).append(" SET ").append(nameColumn).append(" = ?")
                  .append(" WHERE ").append(indexColumn).append(" = ").append(index)
                  .toString();
        }

        rs.close();
        PreparedStatement ps = connection.prepareStatement(query);
        // The name is always bound as a parameter; sqlText turns a null name into an empty string.
        ps.setString(1, sqlText(thought.getName()));
        ps.executeUpdate();
        ps.close();

      }
      finally {
        closeConnection();
      }
    }
    else {
      throw new Exception("Thought's ID is not an IDComposite object.");
    }
  }

  /**
   * Removes a composite id's thought row, element rows, link rows with their property rows, and
   * finally its composite-id row. Only this index is cleared; nested composite parts keep their
   * own rows, unlike deleteCompositeId.
   */
  public synchronized void deleteThought(ThoughtId compositeId, HttpServletRequest request) throws Exception {
    if (closed) {
      return;
    }

    if (compositeId instanceof CompositeId) {

      try {
        openConnection();

        String query = "";
        // findIndex throws for ids that are not CompositeId and returns -1 for unknown ones, so
        // deleting an unknown id does nothing.
        int index = findIndex(compositeId, "", true);

        if (index > 0) {
          query = new StringBuffer("DELETE FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index)
              .toString();
          statement.executeUpdate(query);

          query = new StringBuffer("DELETE FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(index)
              .toString();
          statement.executeUpdate(query);

          // Property rows have to go before the link rows, since their keys are found by reading
          // the link rows.
          deleteLinksAndProperties(index);

          query = new StringBuffer("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ")
              .append(index).toString();
          statement.executeUpdate(query);

          query = new StringBuffer("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdBColumn).append(" = ")
              .append(index).toString();
          statement.executeUpdate(query);

          query = new StringBuffer("DELETE FROM ").append(compositeIdTable).append(" WHERE ").append(indexColumn).append(" = ").append(index)
              .toString();
          statement.executeUpdate(query);
        }
      }
      finally {
        closeConnection();
      }
    }
    else {
      throw new Exception("Not an IDComposite object.");
    }
  }

  /**
   * Writes a new link as two rows that share a new link-properties row holding default values.
   * Unknown source or destination ids are registered on the way. Unlike saveLink, it does not
   * check for an existing link, so calling it twice for the same pair adds two more rows.
   */
  public synchronized Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType, HttpServletRequest request)
      throws Exception {
    if (closed) {
      return null;
    }

    Link link = null;

    try {
      openConnection();

      // The property row comes first because both link rows need its generated index. With null
      // props, integer columns get 0 and text columns get "".
      int indexFK = insertLinkProperties(null);

      //get the composite Ids
      int idA = getOrCreateIndex(sourceId, "");
      int idB = getOrCreateIndex(destinationId, "");

      String queryTop = "";
      String query = "";

      queryTop =
          new StringBuffer("INSERT INTO ").append(linksTable).append(" (").append(linksIdAColumn).append(",").append(linksIdBColumn)
              .append(",").append(linksTypeColumn).append(",").append(linksStatusColumn).append(",").append(linksForeignKeyColumn)
              .append(")").toString();

      // The forward row keeps relType and is always marked active.
      query =
          new StringBuffer(queryTop).append(" VALUES(").append(idA).append(",").append(idB).append(",").append(relType).append(",").append(
              STATUS_ACTIVE).append(",").append(indexFK).append(")").toString();

      statement.executeUpdate(query);

      // getGeneration reads type 1 as children, 2 as parents and 3 as jumps. So relType 1 from A
      // to B writes rows (A,B,1,1,fk) and (B,A,2,1,fk): a child link seen from A is a parent link
      // seen from B.
      query = new StringBuffer(queryTop).append(" VALUES(").append(idB).append(",").append(idA).append(",").toString();

      // the reverse row stores the opposite relation type
      switch (relType) {
      case 1:
        query = new StringBuffer(query).append("2,1,").append(indexFK).append(")").toString();
        break;
      case 2:
        query = new StringBuffer(query).append("1,1,").append(indexFK).append(")").toString();
        break;
      case 3:
        query = new StringBuffer(query).append(relType).append(",").append(STATUS_ACTIVE).append(",").append(indexFK).append(")").toString();
        break;
      }

      statement.executeUpdate(query);

      // The returned Link is built from the arguments; nothing is read back from the tables.
      link = new Link(sourceId, destinationId, relType);
    }
    finally {
      closeConnection();
    }

    return link;
  }

  /**
   * Saves a link's properties and writes its two link rows only when no row from source to
   * destination exists yet. For an existing link only the property row changes; its type and
   * status are left alone. A null link is ignored.
   */
  public synchronized void saveLink(Link link, HttpServletRequest request) throws Exception {
    if (closed) {
      return;
    }

    if (link == null) {
      return;
    }

    try {
      openConnection();

      String queryTop = "";
      String query = "";

      //get the composite Ids
      int idA = getOrCreateIndex(link.getSourceId(), "");
      int idB = getOrCreateIndex(link.getDestinationId(), "");
      // The relation type is the one the link reports as seen from its source, so the forward row
      // matches the sourceId-to-destinationId direction.
      int relType = link.getRelationType(link.getSourceId());
      int indexFK = -1;
      boolean updateMode = false;

      // Only the source-to-destination row is looked up. Both direction rows carry the same
      // foreign key, so one row is enough to find the property row.
      query =
          new StringBuffer("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(
              linksIdAColumn).append(" = ").append(idA).append(" AND ").append(linksIdBColumn).append(" = ").append(idB).toString();

      Statement st = connection.createStatement();

      ResultSet rs = st.executeQuery(query);

      if (rs.next()) {
        updateMode = true;
        indexFK = rs.getInt(linksForeignKeyColumn);
      }
      rs.close();

      // A foreign key below 1, whether no row was found or the row has none, leads to a new
      // property row. Otherwise the existing row is overwritten. The properties are kept on the
      // link under the properties table's name, the same key addRelatedLinks uses when loading.
      if (indexFK < 1) {
        indexFK = insertLinkProperties(link.getProperty(linksPropertiesTable));
      }
      else {
        updateLinkProperties(link.getProperty(linksPropertiesTable), indexFK);
      }

      // As in createLink, the reverse row flips types 1 and 2 and keeps type 3.
      if (!updateMode) {
        queryTop =
            new StringBuffer("INSERT INTO ").append(linksTable).append(" (").append(linksIdAColumn).append(",").append(linksIdBColumn)
                .append(",").append(linksTypeColumn).append(",").append(linksStatusColumn).append(",").append(linksForeignKeyColumn)
                .append(")").toString();

        query =
            new StringBuffer(queryTop).append(" VALUES(").append(idA).append(",").append(idB).append(",").append(relType).append(",").append(
                STATUS_ACTIVE).append(",").append(indexFK).append(")").toString();

        st.executeUpdate(query);

        query = new StringBuffer(queryTop).append(" VALUES(").append(idB).append(",").append(idA).append(",").toString();

        switch (relType) {
        case 1:
          query = new StringBuffer(query).append("2,1,").append(indexFK).append(")").toString();
          break;
        case 2:
          query = new StringBuffer(query).append("1,1,").append(indexFK).append(")").toString();
          break;
        case 3:
          query =
              new StringBuffer(query).append(relType).append(",").append(STATUS_ACTIVE).append(",").append(indexFK).append(")").toString();
          break;
        }

        rs.close();
        st.executeUpdate(query);
      }
      st.close();
    }
    finally {
      closeConnection();
    }
  }

  /**
   * True only when the driver's product name contains "Oracle". A null name or any metadata
   * failure gives false, which sends insertLinkProperties down its other path.
   */
  private static boolean isOracle(Connection con) {
    try {
      String driverDatabaseName = con.getMetaData().getDatabaseProductName();
      String databaseName = "Oracle";
      if (driverDatabaseName == null || driverDatabaseName.indexOf(databaseName) == -1) {
        return false;
      }
      return true;
    }
    catch (Exception e) {
      return false;
    }
  }

  /**
   * Inserts one link-properties row over every configured column except the foreign key and
   * returns its generated index, or -1 when none comes back. With props given, each of those
   * columns needs an attribute in props, because getPropertyValue reads the attribute's value
   * directly.
   */
  private int insertLinkProperties(ThoughtProperty props) throws Exception {
    String query = "";
    boolean isOracle = isOracle(connection);
    // On the non-Oracle path the statement runs as one Transact-SQL batch through executeQuery.
    // SET NOCOUNT ON stops the INSERT's row count from coming back first, so the first result is
    // the identity select appended below.
    if (!isOracle) {
      query = new StringBuffer(query).append("set nocount on ; ").toString();
    }

    query = new StringBuffer(query).append("INSERT INTO ").append(linksPropertiesTable).append(" (").toString();

    String names = "";
    String values = "";
    Vector paramTypes = new Vector();
    Vector paramValues = new Vector();
    boolean first = true;
    Enumeration elements = propertyDefinitions.elements();

    while (elements.hasMoreElements()) {
      PropertyDefinition def = (PropertyDefinition) elements.nextElement();
      String name = def.getName();

      // skip indexFK because it is set manually with indexFK
      if (!name.equalsIgnoreCase(linksForeignKeyColumn)) {
        if (!first) {
          names = new StringBuffer(names).append(",").toString();
          values = new StringBuffer(values).append(",").toString();
        }

        first = false;
        names = new StringBuffer(names).append(name).toString();

        // The names and "?" placeholders are built in the same order as paramTypes and
        // paramValues. For example, definitions weight INTEGER and label VARCHAR give
        // "(weight,label) VALUES(?,?)" with two parameters.
        switch (def.getType()) {
        case Types.INTEGER:

          values = new StringBuffer(values).append("?").toString();
          paramTypes.addElement(new Integer(Types.INTEGER));
          if (props != null) {
            paramValues.addElement(getPropertyValue(props, name));
          }
          else {
            paramValues.addElement(new Integer(0));
          }
          break;
        case Types.VARCHAR:

          values = new StringBuffer(values).append("?").toString();
          paramTypes.addElement(new Integer(Types.VARCHAR));
          if (props != null) {
            paramValues.addElement((String) getPropertyValue(props, name));
          }
          else {
            paramValues.addElement("");
          }
          break;
        }
      }
    }

    query = new StringBuffer(query).append(names).append(") VALUES(").append(values).append(")").toString();

    if (!isOracle) {
      query = new StringBuffer(query).append(" ; select @@identity as NEW_INDEX").toString();
    }

    log.debug(new StringBuffer("QUERY = ").append(query).toString());
    PreparedStatement ps = connection.prepareStatement(query);
    setParameters(ps, paramTypes, paramValues);
    ResultSet rs = ps.executeQuery();
    Statement st = null;

    // On Oracle the insert's own result is dropped, and the new index is read as the highest
    // linkPropertiesIndex in LinkProperties. These table and column names are fixed in the query
    // rather than taken from the schema.
    if (isOracle) {
      rs.close();

      ps.close();

      st = connection.createStatement();

      query = "SELECT MAX(linkPropertiesIndex) NEW_INDEX FROM LinkProperties";
      rs = st.executeQuery(query);
    }
    int newIndex = -1;
    if (rs.next()) {
      newIndex = rs.getInt("NEW_INDEX");
    }
    rs.close();
    ps.close();
    if (st != null) {
      st.close();
    }
    return newIndex;
  }

  /**
   * Overwrites every configured property column of the row whose foreign key equals index,
   * skipping the key column itself. For example, weight and label give "UPDATE T SET weight =
   * ?,label = ? WHERE fk = 7". Null props or a negative index does nothing.
   */
  private void updateLinkProperties(ThoughtProperty props, int index) throws Exception {
    if (props == null || index < 0) {
      return;
    }

    String query = new StringBuffer("UPDATE ").append(linksPropertiesTable).append(" SET ").toString();

    String values = "";
    Vector paramTypes = new Vector();
    Vector paramValues = new Vector();
    boolean first = true;
    Enumeration elements = propertyDefinitions.elements();

    while (elements.hasMoreElements()) {
      PropertyDefinition def = (PropertyDefinition) elements.nextElement();
      String name = def.getName();

      // skip indexFK because it is set manually with indexFK
      if (!name.equalsIgnoreCase(linksForeignKeyColumn)) {
        if (!first) {
          values = new StringBuffer(values).append(",").toString();
        }

        first = false;

        switch (def.getType()) {
        case Types.INTEGER:
          values = new StringBuffer(values).append(name).append(" = ?").toString();
          paramTypes.addElement(new Integer(Types.INTEGER));
          paramValues.addElement(getPropertyValue(props, name));
          break;
        case Types.VARCHAR:
          values = new StringBuffer(values).append(name).append(" = ?").toString();
          paramTypes.addElement(new Integer(Types.VARCHAR));
          paramValues.addElement((String) getPropertyValue(props, name));
          break;
        }
      }
    }

    query =
        new StringBuffer(query).append(values).append(" WHERE ").append(linksForeignKeyColumn).append(" = ").append(index).toString();

    PreparedStatement ps = connection.prepareStatement(query);
    setParameters(ps, paramTypes, paramValues);

    ps.executeUpdate();
    ps.close();
  }

  /**
   * Binds values to 1-based positions in order, so types and values must have the same length and
   * order. VARCHAR always goes through setString, with null becoming "". A null of another type is
   * bound with setNull, and anything else with setObject using the given SQL type.
   */
  private static void setParameters(PreparedStatement ps, Vector types, Vector values) throws Exception {
    for (int i = 0; i < values.size(); i++) {
      int sqlType = ((Integer) types.elementAt(i)).intValue();
      Object value = values.elementAt(i);
      if (sqlType == Types.VARCHAR) {
        ps.setString(i + 1, sqlText((String) value));
      }
      else if (value == null) {
        ps.setNull(i + 1, sqlType);
      }
      else {
        ps.setObject(i + 1, value, sqlType);
      }
    }
  }

  /**
   * Maps null to "" so that no text parameter is ever bound as null; a null name or value is
   * stored as an empty string.
   */
  private static String sqlText(String s) {
    return (s == null) ? "" : s;
  }

  /**
   * The named attribute must exist in props, because its value is read without a null check.
   */
  private Object getPropertyValue(ThoughtProperty props, String name) {
    Object value = null;
    PropertyAttribute att = props.getAttribute(name);

    value = att.getValue();

    return value;
  }

  /**
   * Deletes both direction rows between two ids and then their shared property row. If either id
   * is unknown, findIndex returns -1 and nothing is deleted.
   */
  public synchronized void deleteLink(ThoughtId compositeIdA, ThoughtId compositeIdB, HttpServletRequest request) throws Exception {
    if (closed) {
      return;
    }

    try {
      openConnection();

      String query = "";
      int indexA = findIndex(compositeIdA, "", true);
      int indexB = findIndex(compositeIdB, "", true);
      int indexFK = -1;

      // The foreign key is read from the A-to-B row only. Since both rows share it, this is enough
      // to find the property row, but it is read before any rows are deleted.
      query =
          new StringBuffer("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(
              linksIdAColumn).append(" = ").append(indexA).append(" AND ").append(linksIdBColumn).append(" = ").append(indexB).toString();

      Statement st = connection.createStatement();

      ResultSet rs = st.executeQuery(query);

      if (rs.next()) {
        indexFK = rs.getInt(linksForeignKeyColumn);
      }

      // Both direction rows are removed by one statement, and the property row only when a
      // positive key was found.
      if ((indexA > 0) && (indexB > 0)) {
        query =
            new StringBuffer("DELETE FROM ").append(linksTable).append(" WHERE (").append(linksIdAColumn).append(" = ").append(indexA)
                .append(" AND ").append(linksIdBColumn).append(" = ").append(indexB).append(") ").append(" OR (").append(linksIdAColumn)
                .append(" = ").append(indexB).append(" AND ").append(linksIdBColumn).append(" = ").append(indexA).append(")").toString();

        st.executeUpdate(query);

        if (indexFK > 0) {
          query =
              new StringBuffer("DELETE FROM ").append(linksPropertiesTable).append(" WHERE ").append(linksForeignKeyColumn).append(" = ")
                  .append(indexFK).toString();

          st.executeUpdate(query);
        }
      }
    }
    finally {
      closeConnection();
    }
  }

  /**
   * Collects the thought for id at level 0, then its active stored links and related thoughts at
   * levels 1, 2 or 3 for children, parents and jumps, then whatever the rules-based generator
   * adds. Only one level of stored links is read; numberOfGenerations is not used here. Any
   * exception is printed and swallowed, so callers get whatever was gathered before the failure.
   */
  public synchronized Generation getGeneration(ThoughtId id, int numberOfGenerations, boolean children, boolean parents, boolean jumps,
      HttpServletRequest request) {
    // query the model to get related thoughts
    Generation gen = new Generation();

    try {
      openConnection();

      int index = findIndex(id, "", true);

      if (index > 0) {
        Thought t = null;
        t = loadThought(index);
        if (t != null) {
          gen.add(t, 0);
        }

        if (children) {
          addRelatedLinks(id, index, (byte) 1, gen);
        }

        if (parents) {
          addRelatedLinks(id, index, (byte) 2, gen);
        }

        if (jumps) {
          addRelatedLinks(id, index, (byte) 3, gen);
        }
      }

      // The generator is asked even when the id has no stored index, always for a single level,
      // with one call per requested direction.
      if (rulesBasedLinkGenerator != null) {
        if (children) {
          gen.addAll(rulesBasedLinkGenerator.searchGenerations(id, 1, true, false, false, request));
        }

        if (parents) {
          gen.addAll(rulesBasedLinkGenerator.searchGenerations(id, 1, false, true, false, request));
        }

        if (jumps) {
          gen.addAll(rulesBasedLinkGenerator.searchGenerations(id, 1, false, false, true, request));
        }
      }

      // The connection is released on both the normal path and the error path.
      closeConnection();

    }
    catch (Exception ex) {
      ex.printStackTrace();
      try {
        closeConnection();
      }
      catch (Exception closeEx) {
        closeEx.printStackTrace();
      }
    }

    return gen;
  }

  /**
   * Gives newThought a fresh composite id and saves it. Both thoughts must carry CompositeId ids
   * or the casts throw. When the store is closed, the new id is null and saveThought returns
   * without writing.
   */
  public Thought createRelatedThought(Thought sourceThought, Thought newThought, byte rel, HttpServletRequest request) throws Exception {
    CompositeId sourceId = (CompositeId) sourceThought.getId();
    CompositeId newId = (CompositeId) createCompositeId(sourceId, rel, request);
    newThought.setId(newId);
    saveThought(newThought, request);
    return newThought;
  }

  /**
   * Makes a new id whose PKField is its own generated index. It first inserts a row holding
   * storeId's string so that the generated index can be found. Then it builds Store, Table and
   * PKField parts, rewrites the row's string to the new id's form, and writes the element rows.
   * The relType argument is not read.
   */
  public synchronized ThoughtId createCompositeId(ThoughtId sourceId, byte relType, HttpServletRequest request) throws Exception {
    if (closed) {
      return null;
    }

    CompositeId id = null;

    try {
      openConnection();

      String query =
          new StringBuffer("INSERT INTO ").append(compositeIdTable).append(" (").append(stringRepColumn).append(") VALUES(?)").toString();

      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, sqlText(storeId.toString()));
      ps.executeUpdate();
      ps.close();

      // get just-created compositeID index
      int index = findIndex(storeId, "", false);

      // For example, index 42 gives parts Store = storeId, Table = "Thoughts" and PKField = "42".
      if (index > 0) {
        // create compositeID
        id = new CompositeId();

        // store name/wrapper
        id.setPart("Store", storeId);

        // table name
        id.setPart("Table", new StringId(thoughtsTable));

        // primary key field
        id.setPart("PKField", new StringId(Integer.toString(index)));

        query =
            new StringBuffer("UPDATE ").append(compositeIdTable).append(" SET ").append(stringRepColumn).append(" = ? WHERE ").append(
                indexColumn).append(" = ").append(index).toString();

        ps = connection.prepareStatement(query);
        ps.setString(1, sqlText(id.toString()));
        ps.executeUpdate();
        ps.close();
        saveCompositeElements(id, index);
      }
    }
    finally {
      closeConnection();
    }

    return id;
  }


  public String toString() {
    return storeId.toString();
  }

  /**
   * Only a non-null StringId is accepted, and only while the store is open; anything else is
   * ignored without error.
   */
  public void setStoreId(ThoughtId id) {
    if ((id != null) && (!closed) && (id instanceof StringId)) {
      storeId = (StringId) id;
    }
  }

  /**
   * Returns a new StringId built from the stored string, so callers never get the field itself.
   */
  public ThoughtId getStoreId() {
    return new StringId(storeId.toString());
  }

  /**
   * Sets the status on every link row that has the id's index on either side, so both direction
   * rows of each link change together. An invalid status throws before any connection is opened,
   * and an id that is not a CompositeId throws from findIndex.
   */
  public synchronized void setStatusForId(ThoughtId id, short status) throws Exception {
    try {
      if ((status != STATUS_ACTIVE) && (status != STATUS_INACTIVE)) {
        throw new Exception("Not a valid BSH status.");
      }
      openConnection();

      int index = findIndex(id, "", true);

      Statement st = connection.createStatement();

      String query =
          new StringBuffer("UPDATE ").append(linksTable).append(" SET ").append(linksStatusColumn).append(" = ").append("" + status).append(
              " WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(
              index).toString();

      st.executeUpdate(query);
    }
    finally {
      closeConnection();
    }
  }

  /**
   * Finds every composite index whose Store element equals storeName and sets the status on all
   * link rows touching each one. Only ids that have a Store part, such as those made by
   * createCompositeId, are reached this way.
   */
  public synchronized void setStatusForStore(String storeName, short status) throws Exception {
    try {
      if ((status != STATUS_ACTIVE) && (status != STATUS_INACTIVE)) {
        throw new Exception("Not a valid BSH status.");
      }
      openConnection();

      String query =
          new StringBuffer("SELECT ").append(idElementsIndexColumn).append(" FROM ").append(idElementsTable).append(" WHERE ").append(
              idElementsKeyColumn).append(" = '").append("Store").append("' AND ").append(idElementsValueColumn).append(" = ?")
              .toString();

      PreparedStatement st = connection.prepareStatement(query);
      st.setString(1, sqlText(storeName));

      ResultSet rs = st.executeQuery();

      while (rs.next()) {
        int index = rs.getInt(idElementsIndexColumn);

        query =
            new StringBuffer("UPDATE ").append(linksTable).append(" SET ").append(linksStatusColumn).append(" = ").append("" + status)
                .append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ")
                .append(index).toString();

        // The update runs on the shared statement, while rs stays open on the separate prepared
        // statement st.
        statement.executeUpdate(query);
      }
    }
    finally {
      closeConnection();
    }
  }

  /**
   * Deletes the id's index together with every nested composite index reachable through its
   * element rows, including their thoughts and links.
   */
  public synchronized void deleteCompositeId(ThoughtId id) throws Exception {
    try {
      openConnection();

      int index = findIndex(id, "", true);

      deleteIndexTree(index);
    }
    finally {
      closeConnection();
    }
  }

  /**
   * Collects the index and all its nested composite indexes into the shared vector, then deletes
   * each one's link and property rows, thought row, element rows and composite-id row.
   */
  private void deleteIndexTree(int index) throws Exception {
    synchronized (pendingDeleteIndexes) {
    try {
      pendingDeleteIndexes.clear();

      collectDeleteIndexes(index);

      Enumeration elements = pendingDeleteIndexes.elements();

      Statement st = connection.createStatement();

      while (elements.hasMoreElements()) {
        index = ((Integer) elements.nextElement()).intValue();

        // An unknown id reaches here as -1. It is collected but skipped, so nothing is deleted.
        if (index >= 0) {
          log.info(new StringBuffer("BSH_DB: Deleting index ").append(index).toString());

          deleteLinksAndProperties(index);

          String query = new StringBuffer("DELETE FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(
              index).toString();

          st.executeUpdate(query);

          query =
              new StringBuffer("DELETE FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(
                  index).toString();

          st.executeUpdate(query);

          query = new StringBuffer("DELETE FROM ").append(compositeIdTable).append(" WHERE ").append(indexColumn).append(" = ").append(
              index).toString();

          st.executeUpdate(query);
        }
      }
    }
    finally {
      // The vector is cleared even after a failure, so a failed delete cannot leave indexes behind
      // for the next call.
      pendingDeleteIndexes.clear();
    }
    }
  }

  /**
   * Deletes every link row that has index on either side, after deleting their property rows. The
   * keys are joined into one OR condition; for example, keys 5 and 9 give "fk = 5 OR fk = 9". Both
   * direction rows repeat the same key, which only repeats a term. Keys of 0 or less are skipped.
   */
  private void deleteLinksAndProperties(int index) throws Exception {
    Statement st = connection.createStatement();

    String query =
        new StringBuffer("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(
            linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(index).toString();

    ResultSet rs = st.executeQuery(query);

    String delete = "";
    boolean first = true;

    while (rs.next()) {
      int indexFK = rs.getInt(linksForeignKeyColumn);

      if (indexFK > 0) {
        if (!first) {
          delete = new StringBuffer(delete).append(" OR ").toString();
        }

        first = false;
        delete = new StringBuffer(delete).append(linksForeignKeyColumn).append(" = ").append(indexFK).toString();
      }
    }

    // With no positive keys, no property DELETE is issued and only the link rows are removed.
    if (delete.length() > 0) {

      query = new StringBuffer("DELETE FROM ").append(linksPropertiesTable).append(" WHERE ").append(delete).toString();

      st.executeUpdate(query);
    }

    query =
        new StringBuffer("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(
            " OR ").append(linksIdBColumn).append(" = ").append(index).toString();

    st.executeUpdate(query);
  }

  /**
   * Deletes the trees of all composite indexes whose string representation contains storeName
   * anywhere. In the LIKE pattern, % and _ inside the name act as wildcards, and a null name
   * becomes "%%", which matches every row.
   */
  public synchronized void deleteStoreByName(String storeName) throws Exception {
    try {
      openConnection();

      String query =
          new StringBuffer("SELECT ").append(indexColumn).append(" FROM ").append(compositeIdTable).append(" WHERE (").append(
              stringRepColumn).append(" LIKE ?)").toString();

      PreparedStatement st = connection.prepareStatement(query);
      st.setString(1, new StringBuffer("%").append(sqlText(storeName)).append("%").toString());

      ResultSet rs = st.executeQuery();

      while (rs.next()) {
        int index = rs.getInt(indexColumn);

        deleteIndexTree(index);
      }
    }
    finally {
      closeConnection();
    }
  }

  /**
   * Changes only id-element rows with key Store whose value equals oldName; the stored string
   * representations in the composite-id table are not rewritten.
   */
  public synchronized void renameStore(String oldName, String newName) throws Exception {
    try {
      openConnection();

      String query =
          new StringBuffer("UPDATE ").append(idElementsTable).append(" SET ").append(idElementsValueColumn).append(" = ?").append(
              " WHERE ").append(idElementsValueColumn).append(" = ?").append(
              " AND ").append(idElementsKeyColumn).append(" = '").append("Store").append("'").toString();
      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, sqlText(newName));
      ps.setString(2, sqlText(oldName));
      ps.executeUpdate();
      ps.close();
    }
    finally {
      closeConnection();
    }
  }

  public void loadXml(String xmlFile) throws Exception {
  }


  /**
   * Reads the connection factory, the schema and every configurable table and column name, then
   * optionally builds the rules-based link generator. The schema can only be read because the
   * factory created here is a ServletConnectionFactory.
   */
  public void init(ServletConfig file) throws Exception {
    connectionFactory = new ServletConnectionFactory(file);
    schema = ((ServletConnectionFactory) connectionFactory).getSchemaConfig();

    compositeIdTable = schema.getProperty("VIRTUALTABLENAME");
    indexColumn = schema.getProperty("INDEX");
    stringRepColumn = schema.getProperty("STRING_REP");

    idElementsTable = schema.getProperty("ID_ELEMENTS_TABLE_NAME");
    idElementsIndexColumn = schema.getProperty("ID_ELEMENTS_INDEX");
    idElementsKeyColumn = schema.getProperty("ID_ELEMENTS_HASH_KEY");
    idElementsValueColumn = schema.getProperty("ID_ELEMENTS_VALUE");
    idElementsTypeColumn = schema.getProperty("ID_ELEMENTS_TYPE");

    linksTable = schema.getProperty("LINKS_TABLE_NAME");
    linksIdAColumn = schema.getProperty("LINKS_ID_A");
    linksIdBColumn = schema.getProperty("LINKS_ID_B");
    linksTypeColumn = schema.getProperty("LINKS_TYPE");
    linksStatusColumn = schema.getProperty("LINKS_STATUS");
    linksForeignKeyColumn = schema.getProperty("LINKS_FOREIGN_KEY");
    linksPropertiesTable = schema.getProperty("LINKS_PROPERTIES_TABLE_NAME");
    propertyDefinitions = schema.getPropertyDefinitions();

    // Without this parameter the generator stays null, and getGeneration returns stored links
    // only.
    String rulesBasedLinkGeneratorClassName = file.getInitParameter(RULES_BASED_LINK_GENERATOR_PARAM);

    log.info(new StringBuffer("rulesbasedLinkGenerator class name = ").append(rulesBasedLinkGeneratorClassName).toString());

    // The generator's constructor is looked up for the runtime class of the BrainContext instance.
    // The created object must be a CompositeSearchListener, or the cast fails.
    if (rulesBasedLinkGeneratorClassName != null) {

      ReflectiveInstantiator objectConstructor = new ReflectiveInstantiator(rulesBasedLinkGeneratorClassName);
      Class[] cls = new Class[1];
      cls[0] = (BrainContext.getInstance(file)).getClass();
      objectConstructor.setConstructor(cls);

      Object[] obj = new Object[1];
      obj[0] = BrainContext.getInstance(file);
      objectConstructor.createInstance(obj);

      rulesBasedLinkGenerator = (CompositeSearchListener) objectConstructor.getInstance();
      log.info(new StringBuffer("user defined RulesBasedLinkGeneratior = ").append(rulesBasedLinkGenerator).toString());
    }

  }

  /**
   * Adds to gen the active links of one type that start at index, each with its loaded properties,
   * at level type. The target's id is parsed from its stored string. Only when parsing returns
   * null is the target thought loaded and added, or, failing that, its id rebuilt from element
   * rows. The join uses fixed CompositeID column names instead of the configured ones.
   */
  private void addRelatedLinks(ThoughtId id, int index, byte type, Generation gen) throws Exception {
    if (index > 0) {
      String query =
          new StringBuffer("SELECT ").append(linksIdBColumn).append(",").append(linksForeignKeyColumn).append(", CompositeID.stringRep FROM ")
              .append(linksTable).append(", CompositeID").append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(
                  " AND CompositeID.compositeIDindex = compositeIDindexB").append(" AND ").append(linksTypeColumn).append(" = ").append(
                  type).append(" AND ").append(linksStatusColumn).append(" = ").append(STATUS_ACTIVE).toString();

      Statement st = connection.createStatement();

      ResultSet rs = st.executeQuery(query);

      while (rs.next()) {
        int indexB = rs.getInt(linksIdBColumn);
        int indexFK = rs.getInt(linksForeignKeyColumn);

        // get composite id by index
        if (indexB > 0) {
          String stringID = rs.getString("stringRep");
          ThoughtId idRel = CompositeIdParser.parse(stringID);

          // When parsing succeeds, only the link is added, not the target thought.
          if (idRel == null) {
            Thought t = loadThought(indexB);

            if (t != null) {
              gen.add(t, type);
              idRel = t.getId();
            }
            else {
              idRel = loadCompositeId(indexB);
            }
          }

          Link link = new Link(id, idRel, type);
          link.setProperty(linksPropertiesTable, loadLinkProperties(indexFK));
          gen.add(link, type);
        }
      }
    }
  }

  /**
   * Returns a PropertyMap with one attribute for each configured column except the foreign key, or
   * an empty map when no row has that key, for example key 0. A SQL NULL integer reads as 0, a
   * NULL text as "", and columns of other types get an attribute with a null value.
   */
  private ThoughtProperty loadLinkProperties(int indexFK) throws Exception {
    String query =
        new StringBuffer("SELECT * FROM ").append(linksPropertiesTable).append(" WHERE ").append(linksForeignKeyColumn).append(" = ").append(
            indexFK).toString();

    Statement st = connection.createStatement();

    ResultSet rs = st.executeQuery(query);

    ThoughtProperty prop = new PropertyMap();

    if (rs.next()) {
      Enumeration elements = propertyDefinitions.elements();

      while (elements.hasMoreElements()) {
        PropertyDefinition def = (PropertyDefinition) elements.nextElement();
        String name = def.getName();

        // skip primary key this is a foreign key
        if (!name.equalsIgnoreCase(linksForeignKeyColumn)) {
          PropertyAttribute att = null;
          Object value = null;
          String test = null;

          switch (def.getType()) {
          case Types.INTEGER:
            value = new Integer(rs.getInt(name));
            break;
          case Types.VARCHAR:
            value = "";
            test = rs.getString(name);

            if (test != null) {
              value = new String(test);
            }

            break;
          }

          att = new PropertyValue(0, value);

          prop.setAttribute(name, att);
        }
      }

    }

    rs.close();
    st.close();
    return prop;
  }

  /**
   * Returns the index for the id, inserting its composite-id row and element rows when it is new.
   * A non-empty parentIndex prefixes the stored string: parent "12" and id string S are stored as
   * "12,S". The same nested id under two parents therefore gets two rows.
   */
  private int getOrCreateIndex(ThoughtId compositeId, String parentIndex) throws Exception {
    int index = -1;
    index = findIndex(compositeId, parentIndex, true);

    if (index == -1) {
      String stringRep = ((CompositeId) compositeId).toString();
      String query = "";

      if (parentIndex.length() > 0) {
        stringRep = new StringBuffer(parentIndex).append(",").append(stringRep).toString();
      }

      query =
          new StringBuffer("INSERT INTO ").append(compositeIdTable).append(" (").append(stringRepColumn).append(") VALUES(?)").toString();

      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, sqlText(stringRep));
      ps.executeUpdate();
      ps.close();

      // The lookup after the insert skips the type check; a non-composite id would already have
      // thrown in the first findIndex.
      index = findIndex(compositeId, parentIndex, false);

      if (index > 0) {
        saveCompositeElements(compositeId, index);
      }
    }
    return index;
  }

  /**
   * Writes one element row (index, key, type, value) per part, in the order getKeys gives. For
   * example, Store part "s" gives (42,"Store","string","s"). A composite part is first registered
   * under this index as parent, and its own index, such as "57", becomes the stored value, which
   * makes the method recursive.
   */
  private void saveCompositeElements(ThoughtId compositeId, int index) throws Exception {
    Vector keyTypes = ((CompositeId) compositeId).getKeys();
    String query = "";

    if (index > 0) {
      int size = keyTypes.size();

      for (int i = 0; i < size; i++) {
        String key = (String) keyTypes.elementAt(i);
        ThoughtId id = ((CompositeId) compositeId).getPart(key);
        String type = getTypeName(id);
        String value = id.toString();

        if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_COMPOSITE)) {
          int indexR = getOrCreateIndex(id, index + "");
          value = indexR + "";
        }

        query =
            new StringBuffer("INSERT INTO ").append(idElementsTable).append(" (").append(idElementsIndexColumn).append(",").append(
                idElementsKeyColumn).append(",").append(idElementsTypeColumn).append(",").append(idElementsValueColumn).append(") ").append(
                "VALUES(").append(index).append(",?,?,?)").toString();

        PreparedStatement st = connection.prepareStatement(query);
        st.setString(1, sqlText(key));
        st.setString(2, sqlText(type));
        st.setString(3, sqlText(value));

        st.executeUpdate();
        st.close();
      }
    }
  }

  /**
   * Returns the first index whose stored string equals the id's string, with the parent prefix
   * when one is given, or -1 when no row matches. With performCheck set, anything other than a
   * CompositeId throws; without it, StringId lookups such as storeId work.
   */
  private int findIndex(ThoughtId compositeId, String parentIndex, boolean performCheck) throws Exception {
    boolean runQuery = true;

    if (performCheck && (!(compositeId instanceof CompositeId))) {
      runQuery = false;
    }

    if (runQuery) {
      String stringRep = compositeId.toString();
      String query = "";
      int index = -1;

      if (parentIndex.length() > 0) {
        stringRep = new StringBuffer(parentIndex).append(",").append(stringRep).toString();
      }

      query =
          new StringBuffer("SELECT ").append(indexColumn).append(" FROM ").append(compositeIdTable).append(" WHERE ").append(
              stringRepColumn).append(" = ?").toString();

      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, sqlText(stringRep));
      ResultSet rs = ps.executeQuery();

      if ((rs != null) && (rs.next())) {
        index = rs.getInt(indexColumn);
      }

      ps.close();

      return index;
    }
    else {
      throw new Exception("Not an IDComposite object.");
    }
  }

  /**
   * Returns null for index 0 or below, or when no thought row exists. Otherwise the id comes from
   * loadCompositeId and the name from the name column.
   */
  private Thought loadThought(int index) throws Exception {
    Thought thought = null;

    if (index > 0) {
      String query = "";
      Statement st = connection.createStatement();

      query =
          new StringBuffer("SELECT * FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index)
              .toString();

      ResultSet rs = st.executeQuery(query);

      if ((rs != null) && (rs.next())) {
        ThoughtId id = loadCompositeId(index);
        thought = new Thought(id, rs.getString(nameColumn));
      }
    }

    return thought;
  }

  /**
   * Prefers parsing the stored string from the CompositeID table (fixed names). If there is no row
   * or parsing gives null, it rebuilds the id from element rows. Composite parts are loaded
   * recursively by the index held in their value, and "other" rows are skipped. With no element
   * rows, an empty CompositeId is returned.
   */
  private ThoughtId loadCompositeId(int index) throws Exception {
    String query = "";
    CompositeId id = null;

    // try the stored string representation before rebuilding from the id elements
    boolean USE_STRING_ID_SHORTCUT = true;

    if (USE_STRING_ID_SHORTCUT) {
      query = new StringBuffer("SELECT stringRep FROM CompositeID WHERE compositeIDindex = ").append(index).toString();
      Statement st = connection.createStatement();

      ResultSet rs = st.executeQuery(query);

      if ((rs != null) && (rs.next())) {
        String stringId = rs.getString("stringRep");
        id = (CompositeId) CompositeIdParser.parse(stringId);

        if (id != null) {
          return id;
        }
      }
    }

    query =
        new StringBuffer("SELECT * FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(
            index).toString();

    Statement st = connection.createStatement();

    ResultSet rs = st.executeQuery(query);

    if (rs != null) {
      id = new CompositeId();

      while (rs.next()) {
        String key = rs.getString(idElementsKeyColumn);
        String type = rs.getString(idElementsTypeColumn);
        String value = rs.getString(idElementsValueColumn);

        if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_INTEGER)) {
          id.setPart(key, new IntegerId(Integer.parseInt(value)));
        }
        else if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_LONG)) {
          id.setPart(key, new LongId(Long.parseLong(value)));
        }
        else if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_DOUBLE)) {
          id.setPart(key, new DoubleId(Double.parseDouble(value)));
        }
        else if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_STRING)) {
          id.setPart(key, new StringId(value));
        }
        else if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_COMPOSITE)) {
          ThoughtId idR = loadCompositeId(Integer.parseInt(value));
          id.setPart(key, idR);
        }
      }
    }

    return id;
  }

  /**
   * Appends index, then walks its composite parts depth first, so parents always come before their
   * nested ids. For example, 42 with part 57, which in turn holds part 60, gives [42, 57, 60].
   */
  private void collectDeleteIndexes(int index) throws Exception {
    String query = "";

    pendingDeleteIndexes.addElement(new Integer(index));

    query =
        new StringBuffer("SELECT * FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(
            index).toString();

    Statement st = connection.createStatement();

    ResultSet rs = st.executeQuery(query);

    if (rs != null) {
      while (rs.next()) {
        String type = rs.getString(idElementsTypeColumn);
        String value = rs.getString(idElementsValueColumn);

        if (type.equalsIgnoreCase(BrainStoreHeterogeneousDB.TYPE_COMPOSITE)) {
          collectDeleteIndexes(Integer.parseInt(value));
        }
      }
    }
  }

  /**
   * Any ThoughtId type not listed here is stored as "other" and is dropped when the id is rebuilt
   * from its element rows.
   */
  private String getTypeName(ThoughtId id) {
    String type = BrainStoreHeterogeneousDB.TYPE_OTHER;

    if (id instanceof IntegerId) {
      type = BrainStoreHeterogeneousDB.TYPE_INTEGER;
    }
    else if (id instanceof DoubleId) {
      type = BrainStoreHeterogeneousDB.TYPE_DOUBLE;
    }
    else if (id instanceof LongId) {
      type = BrainStoreHeterogeneousDB.TYPE_LONG;
    }
    else if (id instanceof StringId) {
      type = BrainStoreHeterogeneousDB.TYPE_STRING;
    }
    else if (id instanceof CompositeId) {
      type = BrainStoreHeterogeneousDB.TYPE_COMPOSITE;
    }

    return type;
  }

  /**
   * Acts only when no connection is held, so nested helper calls within one operation share the
   * connection and the statement made with it.
   */
  private void openConnection() throws Exception {
    if (connection == null) {
      connection = connectionFactory.getConnection();
      statement = connection.createStatement();
    }

  }

  /**
   * The statement is closed but not cleared, so a second call closes it again, which JDBC treats
   * as a no-op. The connection is released only once, because it is set to null.
   */
  private void closeConnection() throws Exception {
    if (statement != null) {
      statement.close();
    }

    if ((connectionFactory != null) && (connection != null)) {
      connectionFactory.releaseConnection(connection);
      connection = null;
    }
  }

  /**
   * Expects a Hashtable with a String under NAME and an Integer under TYPE; TYPE 1 returns an
   * empty generation without querying. Names match when they start with the name or contain a
   * space followed by it: "ca" matches "cat" and "big cat" but not "scat". A null name matches
   * every thought. Each match is added at level 0.
   */
  public synchronized Generation searchDefaultStore(Object input, Object request) throws Exception {
    Generation generation = new Generation();
    Hashtable evt = (Hashtable) input;

    String name = (String) evt.get("NAME");
    int type = ((Integer) evt.get("TYPE")).intValue();

    if (type == 1) {
      return generation;
    }

    String query =
        new StringBuffer(" select * from ").append(thoughtsTable).append(" where (").append(nameColumn).append(" like ?) or ").append(
            " (").append(nameColumn).append(" like ?) ").toString();

    openConnection();

    PreparedStatement ps = null;
    try {
      ps = connection.prepareStatement(query);
      ps.setString(1, new StringBuffer(sqlText(name)).append("%").toString());
      ps.setString(2, new StringBuffer("% ").append(sqlText(name)).append("%").toString());
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        int index = rs.getInt(indexColumn);
        ThoughtId id = loadCompositeId(index);
        Thought thought = new Thought(id, rs.getString(nameColumn));
        generation.add(thought, 0);
      }
    }
    finally {
      if (ps != null) {
        ps.close();
      }
      closeConnection();
    }

    return generation;
  }

  // Writes escape before each searchedChar (or in its place when override is set).
  public static String escapeChar(String s, String escape, int searchedChar, boolean override) {
    // A null input gives "", and an IOException from the reader gives null. With override set, the
    // escape replaces the character: for "it's" with escape "\\" the result is "it\s".
    StringWriter newString = new StringWriter();
    if (s == null) {
      return "";
    }
    StringReader sr = new StringReader(s);
    try {
      boolean done = false;
      while (done == false) {
        int c = sr.read();
        if (c == -1) {
          done = true;
          continue;
        }
        if (c == searchedChar) {
          newString.write(escape);
          if (override == false) {
            newString.write(c);
          }
        }
        else {
          newString.write(c);
        }
      }

    }
    catch (IOException iox) {
      return null;
    }

    return newString.toString();
  }

  /**
   * Doubles each single quote, character code 39: "O'Neil" becomes "O''Neil", and null becomes "".
   */
  public static String escapeSql(String s) {
    return escapeChar(s, "'", 39, false);
  }

  static {
    // The delete-index vector is created once for the class, which is why every instance shares
    // it.
    log = Category.getInstance(BrainStoreHeterogeneousDB.class);
    pendingDeleteIndexes = new Vector();
  }
}
