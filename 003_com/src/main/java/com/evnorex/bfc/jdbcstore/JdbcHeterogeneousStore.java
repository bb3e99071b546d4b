/*
 * Stores thoughts, their composite IDs and the links between them in SQL tables whose table and
 * column names come from the schema config that init reads, so init must run before any data call.
 * A composite ID is mapped to an integer index by storing its string form in a virtual table; its
 * elements go in an ID elements table, and nested composite elements are stored the same way under
 * their own index. A link is written as two rows, one for each direction, that share one row of
 * link properties through a foreign key. The data operations open a connection lazily in
 * openConnection, work through the shared connection and statement fields, and hand the connection
 * back in closeConnection. Reads rebuild thoughts and IDs from these indexes, and deleteId
 * collects nested element indexes before it removes rows from every table.
 */
package com.evnorex.bfc.jdbcstore;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.DoubleId;
import com.evnorex.bfc.id.CompositeIdParser;
import com.evnorex.bfc.id.IntegerId;
import com.evnorex.bfc.id.LongId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.composite.HeterogeneousStore;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.g.query.PropertyDefinition;
import com.evnorex.bfc.util.ReflectiveInstantiator;
import com.evnorex.bfc.composite.CompositeSearchListener;
import com.evnorex.bfc.composite.SchemaConfig;
import com.evnorex.bfc.composite.ServletConnectionFactory;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * A BFC Store implementation, where an object data model is
 * persisted via an underlying SQL database.
 */
public class JdbcHeterogeneousStore implements HeterogeneousStore
{
  
  // Link status codes
  public static final short
      STATUS_ACTIVE = 1,
      STATUS_INACTIVE = 2;

  // Identifiers for ID data value types.
  public static final String
      TYPE_INTEGER = "integer",
      TYPE_LONG = "long",
      TYPE_DOUBLE = "double",
      TYPE_STRING = "string",
      TYPE_COMPOSITE = "composite",
      TYPE_OTHER = "other";

  /**
   * Servlet init parameter that init reads to get the class name of an optional rules-based link
   * generator.
   */
  public static final String
      RULES_BASED_LINK_GENERATOR_PARAM = "RULES_BASED_LINK_GENERATOR";

  /**
   * Table and column names used to build every query. init replaces each of these from the schema
   * config except thoughtsTable, compositeIdIndexColumn and nameColumn, which keep the values
   * given here.
   */
  private String
      virtualTableName = ""
  // Names of table columns, for the virtual table definitions.
  ,   indexColumn = ""
  ,   stringRepColumn = ""
  // Identifiers for the ID elements subsidiary table.
  ,   idElementsTable = ""
  ,   idElementsIndexColumn = ""
  ,   idElementsHashKeyColumn = ""
  ,   idElementsValueColumn = ""
  ,   idElementsTypeColumn = ""
  // Identifiers for the Thoughts data table.
  ,   thoughtsTable = "Thoughts"
  ,   compositeIdIndexColumn = "compositeIDindex"
  ,   nameColumn = "name"
  // Identifiers for the Links data table.
  ,   linksTable = ""
  ,   linksIdAColumn = ""
  ,   linksIdBColumn = ""
  ,   linksTypeColumn = ""
  ,   linksStatusColumn = ""
  ,   linksForeignKeyColumn = ""
  // Identifiers for the Link Properties subsidiary table.
  ,   linksPropertiesTable = "";
      
  // Definitions of the properties of a link.
  private Vector propertyDefs = null;

  /**
   * Null unless init found a generator class name; when set, getRelatedThoughts adds its search
   * results to the database results.
   */
  private CompositeSearchListener rulesGenerator;

  // Store is enabled by default
  private boolean disabled = false;
  
  /**
   * Set in init. closeConnection hands the connection back only while this is non-null.
   */
  private ConnectionFactory connectionSource = null;
  /**
   * Schema config read from the connection factory in init; it supplies the table and column names
   * and the link property definitions.
   */
  private SchemaConfig settings = null;

  /**
   * Connection and statement held by the current operation, null between operations. The
   * synchronized methods share them, so openConnection can reuse the held connection for nested
   * helper calls within one operation.
   */
  private Connection connection = null;
  private Statement statement = null;
  
  /**
   * Becomes the "Store" element of every ID that createId builds; setId can replace it.
   */
  private StringId storeName = new StringId("BSHeterogeneousDB@NA");

  /**
   * Static, so one logger and one pending-delete list serve every instance; deleteIndex locks on
   * the list before it uses it.
   */
  private static Category LOG;
  private static Vector pendingDeletes;

  /**
   * If the class named below cannot be loaded, loading this class fails with NoClassDefFoundError
   * and the store cannot be used at all.
   */
  static
  {
    Class logClass;
    try
    {
      logClass = Class.forName("com.evnorex.bfc.composite.BrainStoreHeterogeneousDB");
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
    LOG = Category.getInstance(logClass);
    pendingDeletes = new Vector();
  }
  
  public JdbcHeterogeneousStore()
  {
  }
  
  /**
   * Most write calls on a disabled store return without side effect.
   */
  public boolean isDisabled()
  {
    return disabled;
  }
  
  /**
   * Most write calls on a disabled store return without side effect.
   */
  public void setDisabled(boolean val)
  {
    disabled = val;
  }
  
  public ThoughtSet getThoughtByName(String name,
      HttpServletRequest request) throws Exception
  {
    // No lookup is made; callers always get null.
    return null;
  }

  public ThoughtSet getThought(HttpServletRequest request)
      throws Exception
  {
    // No lookup is made; callers always get null.
    return null;
  }
  
  public void releaseConnection(HttpServletRequest request) throws Exception
  {
      // The request is not used; this only closes the shared statement and hands the connection
      // back.
      closeConnection();
  }
  
  public synchronized void saveThought(Thought thought,
      HttpServletRequest request) throws Exception
  {
    if(disabled) return;
    // Only a composite ID can be mapped to an index, so any other ID type is rejected with an
    // exception.
    ThoughtId compositeId = thought.getId();
    if(compositeId instanceof CompositeId)
    {
        try
          {
          openConnection();
    
          // Returns the existing index, or inserts a virtual table row and the element rows for a
          // first-seen ID and returns the new index.
          int index = getOrCreateIndex(compositeId, "");
            // Looks up the thoughts row for this index to decide between INSERT and UPDATE, so a
            // thought saved twice updates its name in place instead of adding a second row.
            String query = new StringBuffer().append("SELECT ").append(indexColumn).append(" FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
    
          ResultSet rs = statement.executeQuery(query);
          if(!rs.next())
          {
            query = new StringBuffer().append("INSERT INTO ").append(thoughtsTable).append(" (").append(indexColumn).append(",").append(nameColumn).append(") ").append("VALUES(").append(index).append(",?)").toString();
          }
          else
          {
            query = new StringBuffer().append("UPDATE ").append(thoughtsTable).append(" SET ").append(nameColumn).append(" = ? ").append("WHERE ").append(indexColumn).append(" = ").append(index).toString();
          }
          rs.close();
    
          PreparedStatement ps = connection.prepareStatement(query);
          // The name is bound as a parameter, and a null name is stored as an empty string.
          ps.setString(1, orEmpty(thought.getName()));
          ps.executeUpdate();
          ps.close();
        }
        finally
          {
          // Runs even when a statement throws, so the connection is always handed back.
          closeConnection();
      }
    }
    else
    {
      throw new Exception("Thought's ID is not an IDComposite object.");
    }
  }
  
  public synchronized void deleteThoughtId(ThoughtId compositeId,
      HttpServletRequest request) throws Exception
  {
    if(disabled) return;
    if(compositeId instanceof CompositeId)
    {
      try
      {
        openConnection();
        String query = "";
        // Gives -1 for an ID that is not stored; a non-composite ID was already rejected above, so
        // the index check below is the only guard.
        int index = findIndex(compositeId, "", true);
        if(index > 0)
        {
                // Removes rows for this one index only; deleteId is the path that also walks
                // nested composite element indexes.
                query = new StringBuffer().append("DELETE FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
          statement.executeUpdate(query);
    
                query = new StringBuffer().append("DELETE FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(index).toString();
          statement.executeUpdate(query);
    
          // Must run before the link rows are deleted, because it reads their foreign keys to find
          // the link property rows to remove.
          deleteLinksFor(index);
                query = new StringBuffer().append("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).toString();
          statement.executeUpdate(query);
    
                query = new StringBuffer().append("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdBColumn).append(" = ").append(index).toString();
          statement.executeUpdate(query);
    
                query = new StringBuffer().append("DELETE FROM ").append(virtualTableName).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
          statement.executeUpdate(query);
        }
      }
      finally
      {
          closeConnection();
      }
    }
    else
    {
      throw new Exception("Not an IDComposite object.");
    }
  }

  public synchronized Link addLink(ThoughtId sourceId,
      ThoughtId destinationId, byte relType, HttpServletRequest request)
      throws Exception
  {
    if(disabled) return null;
    Link link = null;
    try
    {
    openConnection();

    // Passing null inserts a property row with defaults (0 for integer columns, empty string for
    // varchar columns) and returns its new key, which both link rows below share.
    int indexFK = insertProperties((ThoughtProperty)null);

    // Both IDs get indexes created if they are not yet stored, so a link can be made before either
    // thought has been saved.
    int idA = getOrCreateIndex(sourceId, "");
    int idB = getOrCreateIndex(destinationId, "");

        
    String queryTop = "";
    String query = "";
        // Add index from A to B
        queryTop = new StringBuffer().append("INSERT INTO ").append(linksTable).append(" (").append(linksIdAColumn).append(",").append(linksIdBColumn).append(",").append(linksTypeColumn).append(",").append(linksStatusColumn).append(",").append(linksForeignKeyColumn).append(")").toString();
        // The forward row stores the given type and status 1, the same value as STATUS_ACTIVE. For
        // A=5, B=8, relType 1 and key 20 the query ends "VALUES(5,8,1,1,20)".
        query = new StringBuffer().append(queryTop).append(" VALUES(").append(idA).append(",").append(idB).append(",").append(relType).append(",").append(1).append(",").append(indexFK).append(")").toString();

        statement.executeUpdate(query);
        
    // Add index from B to A
        query = new StringBuffer().append(queryTop).append(" VALUES(").append(idB).append(",").append(idA).append(",").toString();
        
         // The reverse link swaps child (1) and parent (2)
         switch(relType)
         {
           // Child link seen from the other end is a parent link: with the values above the
           // reverse row is "VALUES(8,5,2,1,20)".
           case 1:
                   query = new StringBuffer().append(query).append("2,1,").append(indexFK).append(")").toString();
             break;
    
           case 2:
                   // Parent link reversed becomes a child link: the reverse row gets type 1.
                   query = new StringBuffer().append(query).append("1,1,").append(indexFK).append(")").toString();
             break;
    
           case 3:
                   // Type 3 is kept the same in both directions.
                   query = new StringBuffer().append(query).append(relType).append(",").append(1).append(",").append(indexFK).append(")").toString();
             break;
         }
        statement.executeUpdate(query);
        // The returned link is built from the arguments only and carries no properties.
        link = new Link(sourceId,destinationId,relType);
      }
      finally
      {
          closeConnection();
      }
    return link;
  }
  
  public synchronized void saveLink(Link link, HttpServletRequest request) throws Exception
  {
    if(disabled) return;
    if(link == null )return;
    try
    {
    openConnection();
    String queryTop = "";
    String query = "";
    int idA = getOrCreateIndex(link.getSourceId(), "");
    int idB = getOrCreateIndex(link.getDestinationId(), "");
    
        // The relation type is read relative to the source, so it matches the direction of the
        // forward row written below.
        int relType = link.getRelationType(link.getSourceId());

    int indexFK = -1;
        boolean updateMode = false;

    // Only the forward row is checked; if it exists, the link is treated as already stored and
    // only its properties are touched.
    query = new StringBuffer().append("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(idA).append(" AND ").append(linksIdBColumn).append(" = ").append(idB).toString();
        // A separate statement is used because the shared one may still be in use by helper calls
        // made during this operation.
        Statement st = connection.createStatement();
    ResultSet rs = st.executeQuery(query);
    if(rs.next())
    {
            updateMode = true;
            indexFK = rs.getInt(linksForeignKeyColumn);
    }
    rs.close();

        // A key below 1 means there is no forward row, so a new property row is inserted;
        // otherwise the existing row is updated in place.
        if(indexFK < 1)
        {
      // Link properties are kept under the properties table name as key, the same key
      // addRelatedLinks uses when it loads them.
      indexFK = insertProperties(link.getProperty(linksPropertiesTable));
    }
    else
    {
            updateProperties(link.getProperty(linksPropertiesTable), indexFK);
      }
        // New link rows are written only when no forward row was found, so saving the same link
        // twice does not duplicate rows.
        if(!updateMode)
        {
        // Add index from A to B
      queryTop = new StringBuffer().append("INSERT INTO ").append(linksTable).append(" (").append(linksIdAColumn).append(",").append(linksIdBColumn).append(",").append(linksTypeColumn).append(",").append(linksStatusColumn).append(",").append(linksForeignKeyColumn).append(")").toString();
        query = new StringBuffer().append(queryTop).append(" VALUES(").append(idA).append(",").append(idB).append(",").append(relType).append(",").append(1).append(",").append(indexFK).append(")").toString();
        st.executeUpdate(query);
        
        // Add index from B to A
        query = new StringBuffer().append(queryTop).append(" VALUES(").append(idB).append(",").append(idA).append(",").toString();
          
          // The reverse link swaps child (1) and parent (2)
          switch(relType)
    		{
                // Same reversal as in addLink: type 1 becomes 2 on the reverse row, 2 becomes 1,
                // and 3 stays 3.
                case 1:
                  query = new StringBuffer().append(query).append("2,1,").append(indexFK).append(")").toString();
                  break;

                case 2:
                  query = new StringBuffer().append(query).append("1,1,").append(indexFK).append(")").toString();
                  break;

      			case 3:
                  query = new StringBuffer().append(query).append(relType).append(",").append(1).append(",").append(indexFK).append(")").toString();
                  break;
    		}
        rs.close();
        st.executeUpdate(query);
    }
    st.close();
    }
    finally
    {
    closeConnection();
  }
    }

  /**
   * The database counts as Oracle when its product name contains "Oracle"; any error while reading
   * the metadata makes this return false, so the other path is taken.
   */
  private static boolean isOracle(Connection con)
  {
    boolean bRC = false;
    try
    {
      String driverDatabaseName = 
        con.getMetaData().getDatabaseProductName();

      String databaseName = "Oracle";
      if(  driverDatabaseName != null
        && driverDatabaseName.indexOf(databaseName) != -1)
      {
        bRC = true;
    }
    } catch(Exception ex)
    {
    }
    return bRC;
  }

  /**
   * Inserts one link property row and returns its generated key, or -1 if no key could be read.
   */
  private int insertProperties(ThoughtProperty attributes) throws Exception
  {
    String query = "";
    boolean isOracle = isOracle(connection);
    if(!isOracle)
    {
      // For databases other than Oracle the statement is a batch that turns off row counts,
      // inserts, and then selects the identity value the insert generated as NEW_INDEX, so
      // executeQuery returns the new key.
      query = new StringBuffer().append(query).append("set nocount on ; ").toString();
    }
        query = new StringBuffer().append(query).append("INSERT INTO ").append(linksPropertiesTable).append(" (").toString();
        String names = "";
        String values = "";
        Vector params = new Vector();
        boolean first = true;

    // Each property definition becomes one column, except the foreign key column, which the
    // database generates.
    Enumeration defs = propertyDefs.elements();
    while(defs.hasMoreElements())
    {
      PropertyDefinition propDef = (PropertyDefinition)defs.nextElement();
      String name = propDef.getName();
      if(name.equalsIgnoreCase(linksForeignKeyColumn)) continue;
      if(!first)
      {
            names = new StringBuffer().append(names).append(",").toString();
            values = new StringBuffer().append(values).append(",").toString();
      }
      first = false;
            names = new StringBuffer().append(names).append(name).toString();
      // Integer values are written straight into the SQL text, while strings become "?" parameters
      // collected in order. With definitions "weight" INTEGER and "label" VARCHAR and values 5 and
      // "x", this gives names "weight,label", values "5,?" and the parameter list ["x"].
      switch(propDef.getType())
      {
        case Types.INTEGER :
          if(attributes != null)
          {
                    values = new StringBuffer().append(values).append(getPropertyValue(attributes, name)).toString();
          }
          else
          {
                    values = new StringBuffer().append(values).append("0").toString();
          }
          break;

        case Types.VARCHAR :
          if(attributes != null)
          {
                    values = new StringBuffer().append(values).append("?").toString();
                    // A null string property is bound as an empty string.
                    params.addElement(orEmpty((String)getPropertyValue(attributes, name)));
          }
          else
          {
                    values = new StringBuffer().append(values).append("''").toString();
          }
          break;
      }
    }
 
        query = new StringBuffer().append(query).append(names).append(") ").append("VALUES(").append(values).append(")").toString();
    if(!isOracle)
    {
        query = new StringBuffer().append(query).append(" ; select @@identity as NEW_INDEX").toString();
    }
            LOG.debug(new StringBuffer().append("QUERY = ").append(query).toString());
    PreparedStatement ps = connection.prepareStatement(query);
    // Parameters are bound in the order they were collected, which matches the order of the "?"
    // marks in the values list.
    setStrings(ps, params);

    Statement st = connection.createStatement();

    ResultSet rs = ps.executeQuery();
    // On Oracle the insert result is discarded and the new key is read as the largest
    // linkPropertiesIndex in LinkProperties; these names are fixed in the query and do not come
    // from the config.
    if(isOracle)
    {
      rs.close();
      ps.close();
      query = "SELECT MAX(linkPropertiesIndex) NEW_INDEX FROM LinkProperties";
      rs = st.executeQuery(query);
    }
    // Stays -1 when no row comes back; callers store that value as the link's foreign key.
    int newIndex = -1;
    if(rs.next())
    {
      newIndex = rs.getInt("NEW_INDEX");
    }
    rs.close();
    ps.close();
    st.close();
    return newIndex;
  }
  
  private void updateProperties(ThoughtProperty attributes, int index) throws Exception
  {
    // A null property map or a negative key leaves the row unchanged.
    if(attributes == null || index < 0) return;
        String query = new StringBuffer().append("UPDATE ").append(linksPropertiesTable).append(" SET ").toString();
    String values = "";
    Vector params = new Vector();
    boolean first = true;

    Enumeration defs = propertyDefs.elements();
    while(defs.hasMoreElements())
    {
      PropertyDefinition propDef = (PropertyDefinition)defs.nextElement();
      String name = propDef.getName();
      if(name.equalsIgnoreCase(linksForeignKeyColumn)) continue;
      if(!first)
      {
            values = new StringBuffer().append(values).append(",").toString();
      }
      first = false;
      
      // Builds a SET list in definition order, for example "weight = 5,label = ?" with "label"
      // bound as a parameter, and limits the update to the row with the given foreign key.
      switch(propDef.getType())
      {
        case Types.INTEGER :
                    values = new StringBuffer().append(values).append(name).append(" = ").append(getPropertyValue(attributes, name)).toString();
          break;

        case Types.VARCHAR :
                    values = new StringBuffer().append(values).append(name).append(" = ?").toString();
                    params.addElement(orEmpty((String)getPropertyValue(attributes, name)));
          break;
      }
    }
        query = new StringBuffer().append(query).append(values).append(" WHERE ").append(linksForeignKeyColumn).append(" = ").append(index).toString();

    PreparedStatement st = connection.prepareStatement(query);
    setStrings(st, params);
    st.executeUpdate();
    st.close();
  }
  
  private Object getPropertyValue(ThoughtProperty attributes, String name)
  {
    Object value = null;
    // If the map has no attribute for this name, att is null and the next call throws
    // NullPointerException.
    PropertyAttribute att = attributes.getAttribute(name);
    value = att.getValue();
    return value;
  }

  
  public synchronized void deleteLink(ThoughtId compositeIdA,
      ThoughtId compositeIdB, HttpServletRequest request) throws Exception
  {
    if(disabled) return;
    try
    {
    openConnection();
    String query = "";
    // Both IDs must be composite, or findIndex throws; an unknown ID gives -1 and nothing is
    // deleted.
    int indexA = findIndex(compositeIdA, "", true);
    int indexB = findIndex(compositeIdB, "", true);

    int indexFK = -1;
        // The property key is read from the forward row only, before any link row is removed.
        query = new StringBuffer().append("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(indexA).append(" AND ").append(linksIdBColumn).append(" = ").append(indexB).toString();
        Statement st = connection.createStatement();
    ResultSet rs = st.executeQuery(query);
    if(rs.next())
    {
            indexFK = rs.getInt(linksForeignKeyColumn);
    }

        if(indexA > 0 && indexB > 0)
        {
            // Removes the rows for both directions in one statement.
            query = new StringBuffer().append("DELETE FROM ").append(linksTable).append(" WHERE (").append(linksIdAColumn).append(" = ").append(indexA).append(" AND ").append(linksIdBColumn).append(" = ").append(indexB).append(") ").append(" OR (").append(linksIdAColumn).append(" = ").append(indexB).append(" AND ").append(linksIdBColumn).append(" = ").append(indexA).append(")").toString();

            st.executeUpdate(query);

      // The shared property row is deleted only after both link rows are gone, and only if the
      // forward row had a positive key.
      if(indexFK > 0)
      {
                query = new StringBuffer().append("DELETE FROM ").append(linksPropertiesTable).append(" WHERE ").append(linksForeignKeyColumn).append(" = ").append(indexFK).toString();
        st.executeUpdate(query);
      }
        }
    }
    finally
    {
    closeConnection();
  }
    }
  
  public synchronized Generation getRelatedThoughts(ThoughtId id,
      int numberOfGenerations, boolean children, boolean parents,
      boolean jumps, HttpServletRequest request)
  {
    // Only one level is read: the root thought at generation 0 plus the thoughts and links
    // directly linked to it.
    Generation gen = new Generation();
    try
    {
    openConnection();
        
    // An ID that is not stored gives -1, so no database rows are added, but the rules generator is
    // still consulted below.
    int index = findIndex(id, "", true);
    if(index > 0)
    {
      Thought thought = null;
      thought = loadThought(index);
      if(thought != null)
      {
      gen.addThought(thought, 0);
    }
      if(children)
      {
              // The link type is also used as the generation number: children go in generation 1,
              // parents in 2, jumps in 3.
              addRelatedLinks(id, index, (byte)1, gen);
      }
      if(parents)
      {
                addRelatedLinks(id, index, (byte)2, gen);
      }
      if(jumps)
      {
                addRelatedLinks(id, index, (byte)3, gen);
      }
    }

    // generates related links using rules-based link generators
    if(rulesGenerator != null)
    {
      if(children)
      {
        // Each requested direction is searched separately, one generation deep, and the results
        // are merged into the same generation.
        gen.addAll(rulesGenerator
          .searchGenerations(id, 1, true, false, false, request));
      }
      if(parents)
      {
        gen.addAll(rulesGenerator
          .searchGenerations(id, 1, false, true, false, request));
      }
      if(jumps)
      {
        gen.addAll(rulesGenerator
          .searchGenerations(id, 1, false, false, true, request));
      }
    }
    // closes connection
    closeConnection();
    }
    catch (Exception ex)
    {
      // Errors are printed, not thrown, so callers get whatever was gathered before the failure;
      // the connection is still handed back.
      ex.printStackTrace();
      try
      {
        closeConnection();
      }
      catch (Exception closeEx)
      {
        closeEx.printStackTrace();
      }
    }
    return gen;
  }
  
  public Thought linkThoughts(Thought sourceThought, Thought newThought,
      byte rel, HttpServletRequest request) throws Exception
  {
        // Both thoughts must carry composite IDs, or the cast throws ClassCastException.
        CompositeId sourceId = (CompositeId)sourceThought.getId();

        // The new ID is created before the save because saveThought rejects thoughts without a
        // composite ID. If the store is disabled, createId returns null and saveThought returns
        // without writing.
        CompositeId newId = (CompositeId)createId(sourceId, rel, request);
    
    newThought.setId(newId);
    
    saveThought(newThought, request);

    return newThought;
  }
  
  public synchronized ThoughtId createId(ThoughtId sourceId, byte relType,
      HttpServletRequest request) throws Exception
  {
    // The new ID depends only on storeName and the new index; sourceId and relType do not enter
    // it.
    if(disabled) return null;
    CompositeId id = null;
    try
    {
    openConnection();

        // Inserts a placeholder row holding the store name, so the database assigns the index that
        // the lookup below reads back.
        String query = new StringBuffer().append("INSERT INTO ").append(virtualTableName).append(" (").append(stringRepColumn).append(") VALUES(?)").toString();
    PreparedStatement ps = connection.prepareStatement(query);
    ps.setString(1, orEmpty(storeName.toString()));
    ps.executeUpdate();
    ps.close();

    // performCheck is off because storeName is a StringId, not a composite ID.
    int index = findIndex(storeName, "", false);
    if(index > 0)
    {
      // For index 42 the ID holds Store = storeName, Table = the thoughts table name and PKField =
      // "42".
      id = new CompositeId();
      id.putElement("Store", storeName);
            id.putElement("Table", new StringId(thoughtsTable));
      id.putElement("PKField", new StringId(Integer.toString(index)));
            // Replaces the placeholder with the ID's own string form, so findIndex on this
            // composite ID finds this row later.
            query = new StringBuffer().append("UPDATE ").append(virtualTableName).append(" SET ").append(stringRepColumn).append(" = ? ").append("WHERE ").append(indexColumn).append(" = ").append(index).toString();
      ps = connection.prepareStatement(query);
      ps.setString(1, orEmpty(id.toString()));
      ps.executeUpdate();
      ps.close();
   
      // Writes the three elements as string-type rows under the new index.
      saveKeys(id, index);
    }
    }
    finally
    {
    closeConnection();
  }
    return id;
  }
  
  public String toString()
  {
    return storeName.toString();
  }
  
  public void setId(ThoughtId id)
  {
    // A null or non-StringId ID is ignored, and so is any ID while the store is disabled.
    if(id == null || disabled || !(id instanceof StringId) ) return;
    storeName = (StringId)id;
  }
  
  public ThoughtId getId()
  {
    // Returns a new StringId built from the name's string, so changing the result leaves storeName as
    // it is.
    return new StringId(storeName.toString());
  }
  
  public synchronized void setStatusForId(ThoughtId id, short status)
      throws Exception
  {
    try
    {
    // Only the two defined status values are accepted, and the check runs before any connection is
    // opened.
    if(status != STATUS_ACTIVE && status != STATUS_INACTIVE)
      throw new Exception("Not a valid BSH status.");

    openConnection();
    
    int index = findIndex(id, "", true);
    
    Statement st = connection.createStatement();
    // Sets the status on every link row that touches the index in either direction;
    // getRelatedThoughts reads only rows with status 1.
    String query = new StringBuffer().append("UPDATE ").append(linksTable).append(" SET ").append(linksStatusColumn).append(" = ").append(status).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(index).toString();
    st.executeUpdate(query);
    }
    finally
    {
    closeConnection();
  }
  }
  
  public synchronized void setStoreStatus(String storeName, short status) throws Exception
  {
    try
    {
    if(status != STATUS_ACTIVE && status != STATUS_INACTIVE)
      throw new Exception("Not a valid BSH status.");

    openConnection();
        // Finds every index whose "Store" element equals the given name, then sets the status on
        // each link row touching those indexes.
        String query = new StringBuffer().append("SELECT ").append(idElementsIndexColumn).append(" FROM ").append(idElementsTable).append(" WHERE ").append(idElementsHashKeyColumn).append(" = '").append("Store").append("' AND ").append(idElementsValueColumn).append(" = ?").toString();

    PreparedStatement st = connection.prepareStatement(query);
    st.setString(1, orEmpty(storeName));
    ResultSet rs = st.executeQuery();

    while(rs.next())
    {
      int index = rs.getInt(idElementsIndexColumn);
            query = new StringBuffer().append("UPDATE ").append(linksTable).append(" SET ").append(linksStatusColumn).append(" = ").append(status).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(index).toString();
      // The shared statement runs the updates while the prepared statement's result set is still
      // being read.
      statement.executeUpdate(query);
    }
    }
    finally
    {
    closeConnection();
  }
  }
  
  public synchronized void deleteId(ThoughtId id) throws Exception
  {
    try
    {
    openConnection();
    // A non-composite ID throws here; an ID that is not stored gives -1, which deleteIndex skips.
    int index = findIndex(id, "", true);
    deleteIndex(index);
    }
    finally
    {
    closeConnection();
  }
  }
  
  private void deleteIndex(int index) throws Exception
  {
    // Locking the static list keeps two instances from filling and clearing it at the same time.
    synchronized(pendingDeletes)
    {
    try
    {
    // Cleared before collecting so that no leftover indexes are deleted, and cleared again in
    // finally so none are kept after a failure.
    pendingDeletes.clear();
    // Collects the index and then, depth first, every nested composite element index. If index 10
    // holds a composite element with value "11", and 11 holds one with "12", the list is [10, 11,
    // 12].
    collectDeleteIndexes(index);

    String query = "";
    Enumeration indexes = pendingDeletes.elements();
    Statement st = connection.createStatement();
    while(indexes.hasMoreElements())
    {
      index = ((Integer)indexes.nextElement()).intValue();
      // Negative indexes, such as -1 from a failed lookup, are skipped; zero and above are
      // deleted.
      if(index >= 0)
      {
                LOG.info(new StringBuffer().append("BSH_DB: Deleting index ").append(index).toString());
        // Link properties and links go first, then the thoughts row, the element rows and the
        // virtual table row for the index.
        deleteLinksFor(index);
                query = new StringBuffer().append("DELETE FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
        st.executeUpdate(query);
      
                query = new StringBuffer().append("DELETE FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(index).toString();
        st.executeUpdate(query);

                query = new StringBuffer().append("DELETE FROM ").append(virtualTableName).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
        st.executeUpdate(query);
      }
    }
    }
    finally
    {
    pendingDeletes.clear();
    }
    }
  }
  
  private void deleteLinksFor(int index) throws Exception
  {
    Statement st = connection.createStatement();
        // Collects the property key of every link row touching the index in either direction.
        String query = new StringBuffer().append("SELECT ").append(linksForeignKeyColumn).append(" FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(index).toString();

    ResultSet rs = st.executeQuery(query);
    
    String delete = "";
    boolean first = true;
    while(rs.next())
    {
      int indexFK = rs.getInt(linksForeignKeyColumn);
      // Keys of zero or below are skipped, so a link saved with key -1 adds nothing. Keys 7 and 9
      // build the condition "fk = 7 OR fk = 9", with the configured column name.
      if(indexFK > 0)
      {
        if(!first)
        {
                    delete = new StringBuffer().append(delete).append(" OR ").toString();
        }
        first = false;
                delete = new StringBuffer().append(delete).append(linksForeignKeyColumn).append(" = ").append(indexFK).toString();
      }
    }
    
    // The property rows are removed only when at least one key was found, and before the link
    // rows, whose keys would be lost once those rows are gone.
    if(delete.length() > 0)
    {
            query = new StringBuffer().append("DELETE FROM ").append(linksPropertiesTable).append(" WHERE ").append(delete).toString();
      st.executeUpdate(query);
    }
        query = new StringBuffer().append("DELETE FROM ").append(linksTable).append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" OR ").append(linksIdBColumn).append(" = ").append(index).toString();
    st.executeUpdate(query);
  }
  
  public synchronized void deleteStore(String storeName) throws Exception
  {
    try
    {
    openConnection();
        String query = new StringBuffer().append("SELECT ").append(indexColumn).append(" FROM ").append(virtualTableName).append(" WHERE (").append(stringRepColumn).append(" LIKE ?)").toString();

    PreparedStatement st = connection.prepareStatement(query);
    // The name is matched anywhere in the stored string form, so every virtual table row whose
    // string contains it is deleted together with its nested indexes, links and elements.
    st.setString(1, "%" + orEmpty(storeName) + "%");
    ResultSet rs = st.executeQuery();

    while(rs.next())
    {
      int index = rs.getInt(indexColumn);
      deleteIndex(index);
    }
    }
    finally
    {
    closeConnection();
  }
  }
    
  public synchronized void renameStore(String oldName, String newName)
      throws Exception
  {
    try
    {
    openConnection();
        // Only "Store" element rows are renamed; the stored string forms in the virtual table and
        // the storeName field are left unchanged.
        String query = new StringBuffer().append("UPDATE ").append(idElementsTable).append(" SET ").append(idElementsValueColumn).append(" = ? WHERE ").append(idElementsValueColumn).append(" = ? AND ").append(idElementsHashKeyColumn).append(" = '").append("Store").append("'").toString();
    PreparedStatement ps = connection.prepareStatement(query);
    ps.setString(1, orEmpty(newName));
    ps.setString(2, orEmpty(oldName));
    ps.executeUpdate();
    ps.close();
    }
    finally
    {
    closeConnection();
  }
  }
  
  public void importXml(String xmlFile) throws Exception
  {
  }

  // The composite's names for the calls above.

  public void loadXml(String xmlFile) throws Exception
  {
    // Delegates to importXml.
    importXml(xmlFile);
  }

  public void setStoreId(ThoughtId id)
  {
    // Delegates to setId, so the same rules apply: disabled store, null or non-StringId IDs are
    // ignored.
    setId(id);
  }

  /**
   * Nothing to ready: each operation opens the connection and hands it back.
   */
  public void load(HttpServletRequest request) throws Exception
  {
  }

  public Link createLink(ThoughtId sourceId, ThoughtId destinationId,
      byte relType, HttpServletRequest request) throws Exception
  {
    // Delegates to addLink, so a disabled store returns null.
    return addLink(sourceId, destinationId, relType, request);
  }

  /**
   * Links without a relation type are not kept here; createLink takes the type.
   */
  public void linkIds(ThoughtId source, ThoughtId destination,
      HttpServletRequest request) throws Exception
  {
    // Always throws, whatever the arguments.
    throw new UnsupportedOperationException("linkIds is not supported by " + getClass().getName());
  }

  public Generation getGeneration(ThoughtId id, int numberOfGenerations,
      boolean children, boolean parents, boolean jumps, HttpServletRequest request)
  {
    // Delegates to getRelatedThoughts, so errors are printed and not thrown.
    return getRelatedThoughts(id, numberOfGenerations, children, parents, jumps, request);
  }
  
  /**
   * Reads the table and column names from the config and, if one is
   * configured, creates the rules-based link generator.
   */
  public void init(ServletConfig file) throws Exception
  {
    // The connection source must be a ServletConnectionFactory, because the settings are read from
    // it.
    connectionSource = new ServletConnectionFactory(file);
        // The cast cannot fail, since the factory was created on the line above.
        settings = ((ServletConnectionFactory)connectionSource).getSchemaConfig();  
    
    // Pick up the jdbc table and column names.
    virtualTableName = settings.getProperty("VIRTUALTABLENAME");
    indexColumn = settings.getProperty("INDEX");
    stringRepColumn = settings.getProperty("STRING_REP");

    idElementsTable = settings.getProperty("ID_ELEMENTS_TABLE_NAME");
    idElementsIndexColumn = settings.getProperty("ID_ELEMENTS_INDEX");
    idElementsHashKeyColumn = settings.getProperty("ID_ELEMENTS_HASH_KEY");
    idElementsValueColumn = settings.getProperty("ID_ELEMENTS_VALUE");
    idElementsTypeColumn = settings.getProperty("ID_ELEMENTS_TYPE");

    linksTable = settings.getProperty("LINKS_TABLE_NAME");
    linksIdAColumn = settings.getProperty("LINKS_ID_A");
    linksIdBColumn = settings.getProperty("LINKS_ID_B");
    linksTypeColumn = settings.getProperty("LINKS_TYPE");
    linksStatusColumn = settings.getProperty("LINKS_STATUS");
    linksForeignKeyColumn = settings.getProperty("LINKS_FOREIGN_KEY");
    linksPropertiesTable = settings.getProperty("LINKS_PROPERTIES_TABLE_NAME");

    // These definitions drive the inserting, updating and loading of link properties; a definition
    // named like the foreign key column is skipped in all three.
    propertyDefs = settings.getPropertyDefinitions();
    
    String rulesBasedLinkGeneratorClassName =
        file.getInitParameter(RULES_BASED_LINK_GENERATOR_PARAM);

        LOG.info(new StringBuffer().append("rulesbasedLinkGenerator class name = ").append(rulesBasedLinkGeneratorClassName).toString());
    
    // With no parameter set, rulesGenerator stays null and only database links are returned.
    if(rulesBasedLinkGeneratorClassName != null)
    {
      ReflectiveInstantiator objectConstructor =
        new ReflectiveInstantiator(rulesBasedLinkGeneratorClassName);

      // The generator is built through a one-argument constructor whose parameter type is the
      // runtime class of the brain context.
      Class[] cls = new Class[1];
      cls[0] = BrainContext.getInstance(file).getClass();
      objectConstructor.setConstructor(cls);

      Object[] obj = new Object[1];
      obj[0] = BrainContext.getInstance(file);
      objectConstructor.createInstance(obj);

      // Fails with ClassCastException if the configured class is not a CompositeSearchListener.
      rulesGenerator =
        (CompositeSearchListener)objectConstructor.getInstance();

            LOG.info(new StringBuffer().append("user defined RulesBasedLinkGeneratior = ").append(rulesGenerator).toString());
    }
  }
  
  private void addRelatedLinks(ThoughtId id, int index,
      byte type, Generation gen)
      throws Exception
  {
    if(index > 0)
    {
            // Joins the links table with the CompositeID table, whose names here are fixed and not
            // taken from the config, to get each linked thought's string ID; only rows of the
            // given type with status 1 are read.
            String query = new StringBuffer().append("SELECT ").append(linksIdBColumn).append(",").append(linksForeignKeyColumn).append(", CompositeID.stringRep FROM ").append(linksTable).append(", CompositeID").append(" WHERE ").append(linksIdAColumn).append(" = ").append(index).append(" AND CompositeID.compositeIDindex = compositeIDindexB").append(" AND ").append(linksTypeColumn).append(" = ").append(type).append(" AND ").append(linksStatusColumn).append(" = ").append(1).toString();
      Statement st = connection.createStatement();
      ResultSet rs = st.executeQuery(query);
    
      while(rs.next())
      {
              int indexB = rs.getInt(linksIdBColumn);
        int indexFK = rs.getInt(linksForeignKeyColumn);
              if(indexB > 0)
        {
          String stringID = rs.getString("stringRep");
          // If the string form parses to an ID, that ID is used directly and the linked thought is
          // not loaded or added to the generation; only the link is.
          ThoughtId idRel = CompositeIdParser.parse(stringID);
                if(idRel == null)
        {
          // When parsing gives null, the thought is loaded and added at the generation given by
          // the link type, and its ID is used for the link.
          Thought thought = loadThought(indexB);
                    if(thought != null)
          {
                      gen.addThought(thought, type);
                      idRel = thought.getId();
        }
        else
        {
                      // No thought found, so get just the ID
                      idRel = loadId(indexB);
                    }
        }
        Link relLink = new Link(id, idRel, type);
                // Properties are stored under the properties table name, the same key saveLink
                // reads when the link is written back.
                relLink.setProperty(linksPropertiesTable, loadProperties(indexFK));
                    gen.addLink(relLink, type);
        }
      }
    }
  }
  
  private ThoughtProperty loadProperties(int indexFK) throws Exception
  {
    String query = new StringBuffer().append("SELECT * FROM ").append(linksPropertiesTable).append(" WHERE ").append(linksForeignKeyColumn).append(" = ").append(indexFK).toString();
    Statement st = connection.createStatement();
    ResultSet rs = st.executeQuery(query);
    
    // A key with no matching row returns an empty map.
    ThoughtProperty prop = new PropertyMap();
    if(rs.next())
    {
      Enumeration defs = propertyDefs.elements();
      while(defs.hasMoreElements())
      {
        PropertyDefinition propDef = (PropertyDefinition)defs.nextElement();
        String name = propDef.getName();
        if(name.equalsIgnoreCase(linksForeignKeyColumn)) continue;

        PropertyAttribute att = null;
        Object value = null;
        String test = null;
        switch(propDef.getType())
        {
          case Types.INTEGER :
                      // A SQL NULL in an integer column is read as 0.
                      value = new Integer(rs.getInt(name));
            break;

          case Types.VARCHAR :
                      // A SQL NULL in a varchar column becomes an empty string. For other SQL
                      // types value stays null.
                      value = "";
            test = rs.getString(name);
            if(test != null) value = new String(test);
            break;
        }
        
        att = new PropertyValue(0, value );
        prop.setAttribute(name, att);
      }
      st.close();
      return prop;
    }
    st.close();
    return prop;
  }
  
  private int getOrCreateIndex(ThoughtId compositeId, String parentIndex)
      throws Exception
  {
    int index = -1;
    // A non-composite ID throws here, before anything is inserted.
    index = findIndex(compositeId, parentIndex, true);
    if(index == -1)
    {
      String stringRep = ((CompositeId)compositeId).toString();
      String query = "";
      // Nested IDs are stored as "parent,id": the same inner ID under index 42 is kept as
      // "42,<id>", so each parent gets its own row for it. findIndex must build the same prefix to
      // find the row again.
      if(parentIndex.length() > 0)
      {
                stringRep = new StringBuffer().append(parentIndex).append(",").append(stringRep).toString();
      }
            query = new StringBuffer().append("INSERT INTO ").append(virtualTableName).append(" (").append(stringRepColumn).append(") VALUES(?)").toString();
      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, orEmpty(stringRep));
      ps.executeUpdate();
      ps.close();
      // The check is off because the type is already known to be composite from the lookup above.
      index = findIndex(compositeId, parentIndex, false);
      if(index > 0)
      {
        // Element rows are written only for a newly inserted index, so an existing ID's elements
        // are not duplicated.
        saveKeys(compositeId, index);
      }
    }
    return index;
  }

  private void saveKeys(ThoughtId compositeId, int index) throws Exception
  {
    Vector keyTypes = ((CompositeId)compositeId).getKeys();
    String query = "";
    if(index > 0)
    {
      int size = keyTypes.size();
      for(int i = 0; i < size; i++)
      {
        String key = (String)keyTypes.elementAt(i);
        ThoughtId id = ((CompositeId)compositeId).getElement(key);
        String type = getTypeName(id);
        String value = id.toString();
        // A composite element is stored by index, not by value: it is first given its own row
        // under this index as parent, and its index in decimal is the stored value. For parent 42
        // and a nested element whose new index is 43, the row is (42, key, "composite", "43").
        if(type.equalsIgnoreCase(TYPE_COMPOSITE))
        {
                    int indexR = getOrCreateIndex(id, new StringBuffer().append(index).toString());
                    value = new StringBuffer().append(indexR).toString();
        }
                query = new StringBuffer().append("INSERT INTO ").append(idElementsTable).append(" (").append(idElementsIndexColumn).append(",").append(idElementsHashKeyColumn).append(",").append(idElementsTypeColumn).append(",").append(idElementsValueColumn).append(") ").append("VALUES(").append(index).append(",?,?,?)").toString();
        PreparedStatement st = connection.prepareStatement(query);
        st.setString(1, orEmpty(key));
        st.setString(2, orEmpty(type));
        st.setString(3, orEmpty(value));
        st.executeUpdate();
        st.close();
      }
    }

  }

  /**
   * Returns the index in the store for the given ID, or -1 if it is not stored.
   * With performCheck set, the ID must be a composite ID.
   */
  private int findIndex(ThoughtId compositeId, String parentIndex, boolean performCheck)
      throws Exception
  {
    boolean runQuery = true;
    // With the check off, a StringId such as the store name can be looked up, as createId does for
    // its placeholder row.
    if(performCheck)
    {
      if(!(compositeId instanceof CompositeId))
      {
        runQuery = false;
      }
    }
    if(runQuery)
    {
      String stringRep = compositeId.toString();
      String query = "";
      int index = -1;
      if(parentIndex.length() > 0)
      {
                stringRep = new StringBuffer().append(parentIndex).append(",").append(stringRep).toString();
      }
            query = new StringBuffer().append("SELECT ").append(indexColumn).append(" FROM ").append(virtualTableName).append(" WHERE ").append(stringRepColumn).append(" = ?").toString();
      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, orEmpty(stringRep));
      ResultSet rs = ps.executeQuery();
      // When several rows share the same string form, the first row returned is used.
      if(rs != null && rs.next())
      {
        index = rs.getInt(indexColumn);
      }
      if(rs != null) rs.close();
      ps.close();
      return index;
    }
    else
    {
      throw new Exception("Not an IDComposite object.");
    }
  }
  
  private Thought loadThought(int index) throws Exception
  {
    Thought thought = null;
    // An index of zero or below, or one with no thoughts row, gives null.
    if(index > 0)
    {
      String query = "";
      Statement st = connection.createStatement();
            query = new StringBuffer().append("SELECT * FROM ").append(thoughtsTable).append(" WHERE ").append(indexColumn).append(" = ").append(index).toString();
      ResultSet rs = st.executeQuery(query);
      if(rs != null && rs.next())
      {
        // The ID comes from the ID tables, not the thoughts row, which holds only the index and
        // the name.
        ThoughtId id = loadId(index);
        thought = new Thought(id, rs.getString(nameColumn));
      }
    }
    return thought;
  }
  
  private ThoughtId loadId(int index) throws Exception
  {
    String query = "";
    CompositeId id = null;

    // Try the stored string ID first.
    boolean USE_STRING_ID_SHORTCUT = true;
    if(USE_STRING_ID_SHORTCUT)
    {
            // Reads the stored string form from the CompositeID table, whose names here are fixed
            // and not taken from the config, and returns the parsed ID when parsing succeeds.
            query = new StringBuffer().append("SELECT stringRep FROM CompositeID WHERE compositeIDindex = ").append(index).toString();
      Statement st = connection.createStatement();
      ResultSet rs = st.executeQuery(query);
      if(rs != null && rs.next())
      {
        String stringId = rs.getString("stringRep");
        id = (CompositeId)CompositeIdParser.parse(stringId);
        if(id != null)
        {
          return id;
        }
      }
    }
    
    // Otherwise build the ID from the stored data elements.
    query = new StringBuffer().append("SELECT * FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(index).toString();
    Statement st = connection.createStatement();
    ResultSet rs = st.executeQuery(query);
    if(rs != null)
    {
      id = new CompositeId();
      while(rs.next())
      {
                String key = rs.getString(idElementsHashKeyColumn);
                String type = rs.getString(idElementsTypeColumn);
          String value = rs.getString(idElementsValueColumn);
                if(type.equalsIgnoreCase(TYPE_INTEGER))
        {
          id.putElement(key, new IntegerId(Integer.parseInt(value)));
        }
                else if(type.equalsIgnoreCase(TYPE_LONG))
        {
          id.putElement(key, new LongId(Long.parseLong(value)));
        }
                else if(type.equalsIgnoreCase(TYPE_DOUBLE))
        {
          id.putElement(key, new DoubleId(Double.parseDouble(value)));
        }
                else if(type.equalsIgnoreCase(TYPE_STRING))
        {
          id.putElement(key, new StringId(value));
        }
                else if(type.equalsIgnoreCase(TYPE_COMPOSITE))
        {
                    // A composite element's value is the index of its nested ID, which is rebuilt
                    // recursively.
                    ThoughtId idR = loadId(Integer.parseInt(value));
          id.putElement(key, idR);
        }
      }
      // An index with no element rows gives an empty composite ID, not null; elements of type
      // "other" are skipped.
      return id;
    }
    return id;
  }
  
  private void collectDeleteIndexes(int index) throws Exception
  {
    String query = "";
    // Adds the index before its nested ones, so the list is in depth-first order from the root.
    pendingDeletes.addElement(new Integer(index));
        query = new StringBuffer().append("SELECT * FROM ").append(idElementsTable).append(" WHERE ").append(idElementsIndexColumn).append(" = ").append(index).toString();
    Statement st = connection.createStatement();
    ResultSet rs = st.executeQuery(query);
    if(rs != null)
    {
      while(rs.next())
      {
        String type = rs.getString(idElementsTypeColumn);
        String value = rs.getString(idElementsValueColumn);
            if(type.equalsIgnoreCase(TYPE_COMPOSITE))
        {
          collectDeleteIndexes(Integer.parseInt(value));
        }
      }
    }
  }
  
  private String getTypeName(ThoughtId id)
  {
      // The name is written to the element type column by saveKeys and read back by loadId; an ID
      // of any other class is stored as "other".
      String type = TYPE_OTHER;
    if(id instanceof IntegerId)
    {
        type = TYPE_INTEGER;
    }
    else if(id instanceof DoubleId)
    {
        type = TYPE_DOUBLE;
    }
    else if(id instanceof LongId)
    {
        type = TYPE_LONG;
    }
    else if(id instanceof StringId)
    {
        type = TYPE_STRING;
    }
    else if(id instanceof CompositeId)
    {
        type = TYPE_COMPOSITE;
    }
      return type;
  }
  
  /**
   * If there is no open jdbc connection, get one from the
   * connection source, and connect to a statement.
   */
  private void openConnection() throws Exception
  {
    if(connection == null)
    {
      // A new connection and statement are fetched only when none is held, so helper calls inside
      // one operation use the same connection.
      connection = connectionSource.getConnection();
      statement = connection.createStatement();
    }    
  }

  /**
   * Closes the statement and hands the connection back to the connection source.
   */
  private void closeConnection() throws Exception
  {
      // The statement is closed on every call; the connection is handed back and cleared only when
      // both it and the factory are set, so the next openConnection fetches a fresh one.
      if(statement!=null) statement.close();
      if(connectionSource != null && connection != null)
      {
          connectionSource.releaseConnection(connection);
          connection = null;
      }
  }  

  public synchronized Generation search(Object input,
      Object request) throws Exception
  {
    Generation generation = new Generation();
    // The input must be a Hashtable with a String under "NAME" and an Integer under "TYPE"; other
    // contents throw a cast or null pointer exception.
    Hashtable evt = (Hashtable)input;
    String name = (String)evt.get("NAME");
    int type = ((Integer)evt.get("TYPE")).intValue();

    // A type of 1 returns an empty generation without running a query.
    if(type!=1)
    {
      // The first pattern matches names that start with the text; the second matches names where
      // the text starts a word after a space. For "rain", "rainbow" matches the first and "acid
      // rain" the second.
      String query = new StringBuffer().append(" select * from ").append(thoughtsTable).append(" where (").append(nameColumn).append(" like ?) or ").append(" (").append(nameColumn).append(" like ?) ").toString();
      openConnection();
      try
      {
      // Replaces the statement that openConnection created with a new one on the same connection.
      if(statement!=null) statement.close();
        
      statement = connection.createStatement();
    
      PreparedStatement ps = connection.prepareStatement(query);
      ps.setString(1, orEmpty(name) + "%");
      ps.setString(2, "% " + orEmpty(name) + "%");
      ResultSet rs = ps.executeQuery();

      while(rs.next())
      {
        int index = rs.getInt(indexColumn);
        // Each matched thought is rebuilt with its ID from the ID tables and added at generation
        // 0.
        ThoughtId id = loadId(index);
        Thought thought = new Thought(id, rs.getString(nameColumn));
        generation.addThought(thought, 0);
      }
      }
      finally
      {
      closeConnection();
      }

     }
     return generation;
  }
  
    /**
     * Writes escape before each occurrence of searchedChar; with override
     * set, the character itself is dropped.
     */
    public static String escapeChar(String s, String escape, int searchedChar, boolean override)
    {
        StringWriter newString = new StringWriter();
        // A null input gives an empty string.
        if(s == null) return "";
        StringReader sr = new StringReader(s);
        try
        {    
            boolean done = false;
            while(!done)
            {
                int ch = sr.read();
                if(ch == -1)
                {
                    done = true;
                }
                else if(ch == searchedChar)
                    {
                        newString.write(escape);
                        if(!override)
                        {
                            newString.write(ch);
                        }
                    }
                else
                {
                      newString.write(ch);
                }
            }
        }
        catch(IOException ex)
            {
              // Reading a StringReader does not normally throw, but if it does the result is null.
              return null;
            }
        return newString.toString();
    }
    public static String escapeQuotes(String s)
    {
        // Doubles each single quote, for example "it's" becomes "it''s".
        return escapeChar(s, "'", '\'', false);
    }

    private static String orEmpty(String s)
    {
        // Every string bound as a statement parameter goes through here, so a null is stored as an
        // empty string.
        return s == null ? "" : s;
    }

    private static void setStrings(PreparedStatement ps, Vector params) throws SQLException
    {
        // Parameter positions start at 1, so the list must be in the same order as the "?" marks
        // in the query.
        for(int i = 0; i < params.size(); i++)
        {
            ps.setString(i + 1, (String)params.elementAt(i));
        }
    }

}
