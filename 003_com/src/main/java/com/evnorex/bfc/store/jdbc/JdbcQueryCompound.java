/*
 * Runs SQL through a connection factory and turns each result row into a Thought whose CompositeId
 * holds "Store", "Table" and a "PKField" map of key columns. Properties are read from the table's
 * name containers, from a relation's THOUGHT/LINK layouts, or from fixed attribute tables.
 * searchThoughts and searchTable add results, and optionally Links of relation bRel, to a
 * Generation, keeping only what compoundFilter accepts for the request given to setRequest.
 * searchEvents instead returns a SearchResult pairing each thought with its parents and their
 * events. Each method here that runs SQL takes a connection from the factory and hands it back in
 * a finally block.
 */
package com.evnorex.bfc.store.jdbc;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.BrainItem;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.store.filter.CompoundFilter;
import com.evnorex.bfc.store.filter.StoreCompoundFilter;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.g.query.PropertyDefinition;
import com.evnorex.bfc.store.maps.QueryRelation;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.StoreElement;
import com.evnorex.bfc.store.remote.SearchResult;
import com.evnorex.bfc.util.record.ThoughtRecord;
import com.evnorex.bfc.util.record.ThoughtWithParents;
import com.evnorex.bfc.util.query.QueryHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
*
*  This is an extended version of the JdbcQuery class.  The compound filter is added which
*  filters out thoughts for the current request.  Marked attributes of the mapping are
*  also read into the results.
*
*/
public class JdbcQueryCompound extends JdbcQuery implements QueryHandler {

  /**
   * Every SQL-running method here borrows from this factory and returns the connection through
   * releaseConnection.
   */
  private ConnectionFactory connectionManager = null;

  /**
   * Set only by the four-argument constructor from its useAs string and passed into the
   * ColumnAliases built there.
   */
  private boolean useTrueFlag = true;
  /**
   * Compared ignoring case, so "TRUE" and "True" also count as true.
   */
  private static String trueString = "true";

  /**
   * Passed to compoundFilter.accept for every candidate thought; stays null until setRequest gets
   * a non-null object.
   */
  private HttpServletRequest request = null;

  /**
   * The field is static, so one vector is shared by all instances; once set, searchThoughts
   * records SQL errors in it instead of rethrowing them.
   */
  public static void setErrorVector(Vector vec) {
    errorVector = vec;
  }

  private static Vector errorVector = null;

  /**
   * Each acceptance check below tests for null first, so a null filter keeps every row.
   */
  private CompoundFilter compoundFilter = null;
  private ThoughtId store = null;

  /**
   * initCompoundFilter runs last because it reads store, which must be assigned first.
   */
  public JdbcQueryCompound(ThoughtId  cs, QueryResult map, ConnectionFactory cm) {
    super(cs, map);
    connectionManager = cm;
    store = cs;

    initCompoundFilter();

  }

  /**
   * Runs the three-argument constructor, then replaces columnAliases; useAs "True" gives a true
   * flag, while null or "yes" gives false.
   */
  public JdbcQueryCompound(ThoughtId cs, QueryResult map, ConnectionFactory cm, String useAs) {
    this(cs, map, cm);
    useTrueFlag = isTrueValue(useAs);
    columnAliases = new ColumnAliases(useTrueFlag);
  }

  protected ConnectionFactory getConnectionFactory() {
    return connectionManager;
  }

  /**
   * Builds the default filter from the store id's string form; setCompoundFilter called later
   * replaces it.
   */
  private void initCompoundFilter() {
    this.compoundFilter = new StoreCompoundFilter(this.store.toString());
  }


  /**
   * Nothing to free here: each query method already returns its connection before it ends.
   */
  public void release() {

  }

  /**
  *  executeUpdate    executes an update statement
  *
  */
  public int executeUpdate(String sQuery) throws SQLException {

    Connection jdbcConnection = null;
    Statement jdbcStatement = null;
    int updatedRow = - 1;

    try {
      jdbcConnection = connectionManager.getConnection();
      jdbcStatement = jdbcConnection.createStatement();

      // The row count from the driver is returned; if the call throws, the exception propagates
      // after the finally block.
      updatedRow = jdbcStatement.executeUpdate(sQuery);
    } finally {
      // The statement is closed before its connection is handed back to the factory.
      if (jdbcStatement != null)
        jdbcStatement.close();

      if (connectionManager != null && jdbcConnection != null)
        connectionManager.releaseConnection(jdbcConnection);
    }
    return updatedRow;
  }


  /**
  *  search query
  *
  *  -not implemented
  */
  synchronized public void searchUnsupported(String sQuery, byte bRel, StoreElement se, CompositeId id, Generation refGeneration)
          throws SQLException, IOException {
    // Always throws, so callers of this search form get an IOException.
    throw new IOException("NOT IMPLEMENTED id BSQueryJDBCCompound.java ");
  }

  static Class logger;

  static {
    // Static initializers run in textual order, so this block sets logger before the log field
    // below reads it in Category.getInstance.
    Class  hsMgr = logger;
    if (hsMgr == null) {
      try {
        hsMgr = Class.forName("com.evnorex.bfc.store.jdbc.JdbcQueryCompound");
      } catch (ClassNotFoundException ex) {
        // A static initializer cannot throw checked exceptions, so the lookup failure is rethrown
        // as an error.
        throw new NoClassDefFoundError(ex.getMessage());
      }
      logger = hsMgr;
    }
  }

  private static Category log = Category.getInstance(logger);


  /**
  *  search thoughts, thru given table, connected thru given relationship with given thought
  *
  */
  synchronized public void searchThoughts(
          String sQuery, byte bRel, StoreElement se, CompositeId id, Generation restrictToThoughts,
          QueryRelation mr)
          throws SQLException, IOException {

    // temp keeps the relation as passed, because the next line swaps an empty relation for null;
    // the mr == null branch still copies temp's link attributes.
    QueryRelation temp = mr;

    mr = nonEmptyRelation(mr);
    Connection jdbcConnection = null;

    Statement jdbcStatement = null;
    ResultSet jdbcResultset = null;
    ResultSetMetaData meta = null;

    CompositeId idPK = null;
    CompositeId idResult = null;
    Thought thoughtResult = null;
    Link linkResult = null;
    String sPrimary = null;
    // storeId comes from the superclass and becomes the "Store" part of every result id.
    ThoughtId idStore = this.storeId;
    StringId idTable = new StringId(se.getTableName());
    String sPrimaryKey = null;

    // se must be a JdbcTable; any other StoreElement throws ClassCastException here.
    JdbcTable se_ = (JdbcTable)se;

    jdbcConnection = connectionManager.getConnection();
    jdbcStatement = jdbcConnection.createStatement();
    // A missing Generation is replaced with a fresh one so the adds below need no null checks.
    if (restrictToThoughts == null)
      restrictToThoughts = new Generation();

    try {
      jdbcResultset = jdbcStatement.executeQuery(sQuery);

      while (jdbcResultset.next()) {
        //create composite ids for this table

        idResult = new CompositeId();
        // The id starts empty and is filled with Store, Table and PKField later in the same pass;
        // the Link built below takes this same id object.
        thoughtResult = new Thought(idResult);

        //add the attributes in the query result
        if(se_.getAttributes().size()>0)
          addAttributes(thoughtResult,se_.getAttributes());

        //create link, if we entered with the relationship
        if (mr == null) {
          // Without a usable relation, each name container of the table becomes one property named
          // after the container, read from this row.
          Enumeration en = se_.getContainerNames();
          while(en.hasMoreElements()) {
            String attrName = (String)en.nextElement();
            NameContainer attr = getNameContainer(attrName,se_);
            if(null!= attr) {
              Vector att = getNameThoughts(attr);
              if(null != att) {
                ThoughtProperty thm = attributesFromVector(att, jdbcResultset,
                      attr.getSeparator(), attr.getName(),se_.getTableName());
                thoughtResult.setProperty(attr.getName(),thm);
              }
            }
          }

          // A link is built only for a nonzero relation and only when the filter accepts the
          // thought.
          if (bRel != 0 && (compoundFilter == null || compoundFilter.accept(thoughtResult,request))) {
            linkResult = new Link(id, idResult, bRel);
            // Link attributes from the raw relation are copied only when its attribute table is
            // non-empty.
            if(temp != null && temp.getAttributes() != null && !temp.getAttributes().isEmpty())
              addLinkAttributes("LINK", temp, linkResult, jdbcResultset);
            restrictToThoughts.add(linkResult, bRel);
          }
        } else {          //add the attributes in the relation
          // With a non-empty relation, properties come from its THOUGHT layout rather than the
          // table's containers.
          addTypeAttributes("THOUGHT", mr, thoughtResult, jdbcResultset);

          if (bRel != 0 && (compoundFilter == null || compoundFilter.accept(thoughtResult,request))) {
            linkResult = new Link(id, idResult, bRel);
            addTypeAttributes("LINK", mr, linkResult, jdbcResultset);
            restrictToThoughts.add(linkResult, bRel);
          }
        }

        //parse primary keys to set proper ids
        int iPK = 1;
        // Key columns PKField1, PKField2, ... are read while that name occurs in the query text,
        // stopping at the first missing number; a query naming PKField1 and PKField3 but not
        // PKField2 reads only PKField1. The test is a substring match, so "PKField10" also
        // satisfies the check for "PKField1".
        idPK = new CompositeId();
        while ((sQuery.indexOf(sPrimaryKey =
                               new StringBuffer("PKField").append(Integer.
                toString(iPK)).toString())) != -1) {
          sPrimary = jdbcResultset.getString(sPrimaryKey);
          idPK.put(sPrimaryKey, new StringId(sPrimary));
          iPK++;
        }

        idResult.put("Store", idStore);
        idResult.put("Table", idTable);
        idResult.put("PKField", idPK);
        // A null content aborts the whole search with IOException; the connection is still
        // released in finally.
        if (thoughtResult.getContent() == null) {
          throw new IOException("Thought is null for " + sQuery);
        }
        // The thought itself passes the same filter check as its link, and both are added under
        // bRel.
        if (compoundFilter == null || compoundFilter.accept(thoughtResult,request)) {
          restrictToThoughts.add(thoughtResult, bRel);
        }
      }

    } catch (SQLException ex) {
      // With errorVector set, the error is recorded and the method returns normally, keeping
      // whatever rows were already added.
      if (errorVector != null)
        errorVector.add(ex);
      else
        throw ex;
    } finally {
      if (jdbcStatement != null)
        jdbcStatement.close();
      if (connectionManager != null && jdbcConnection != null)
        connectionManager.releaseConnection(jdbcConnection);
    }
  }

  /**
   * Returns the named column's string value for each row in row order, possibly including nulls,
   * and an empty vector when no rows match.
   */
  public Vector queryColumn(String query, String columnName) throws SQLException
  {

    Connection jdbcConnection = null;
    Statement jdbcStatement = null;
    ResultSet jdbcResultset = null;
    ResultSetMetaData meta = null;
    jdbcConnection = connectionManager.getConnection();
    jdbcStatement = jdbcConnection.createStatement();
    Vector result = new Vector();
    try {
      jdbcResultset = jdbcStatement.executeQuery(query);
      while(jdbcResultset.next())
        result.addElement(jdbcResultset.getString(columnName));
    } finally {
      if(jdbcStatement != null)
        jdbcStatement.close();
      if(connectionManager != null && jdbcConnection != null)
        connectionManager.releaseConnection(jdbcConnection);
    }
    return result;
  }

  // sometimes you want an attribute to be a concatenation of a vector into one
  // string.

  private String joinAttributeValues(Vector attribute, ResultSet jdbcResultset, String separator, String classname)
    throws SQLException {

      // Joins the non-null values of columns named property name plus classname, putting the
      // separator only between values; "a", null, "b" with "," gives "a,b", and all nulls give "".
      StringBuffer combinedString = new StringBuffer();
  
      String name;
      boolean firsttime = true;
      for(int index = 0; index < attribute.size(); index++) {
        name = jdbcResultset.getString(((PropertyDefinition)attribute.elementAt(index)).getName()+ classname);
        if(null != name) {
          if (!firsttime)
            combinedString.append(separator);
          combinedString.append(name);
          firsttime = false;
        }
      }
      return combinedString.toString();
  }

  /**
   * s must be a JdbcTable; the container may be null when the name is unknown, which callers
   * check.
   */
  private NameContainer getNameContainer(String attrName, StoreElement s) {
    return((JdbcTable)s).getContainer(attrName);
  }

  private Vector getNameThoughts(NameContainer attrs) {
    return(attrs).getProperties();
  }


  /**
   * Reads each marked attribute's column via ColumnAliases.columnName, skipping null values.
   * Before every non-null value after the first, a "SEPARATOR" entry with the separator is put;
   * with values for x and y both present, the map gets x, then SEPARATOR and y, and with only one
   * present it gets no SEPARATOR.
   */
  public PropertyMap attributesFromMarked(CalendarEvent se, ResultSet rs,
            String separator, String className, String table)
            throws SQLException {
    String name;
    PropertyMap thm = new PropertyMap();
    boolean firsttime = true;
    int sz = se.getCount();

    for(int index = 0; index < sz; index++) {
      String curAttr = se.getAttribute(index);
      name = rs.getString(ColumnAliases.columnName(curAttr, className, table));
      if (null != name) {
        if (!firsttime)
          thm.put("SEPARATOR", new PropertyValue(12, separator));
        thm.put(curAttr, new PropertyValue(12, name));
        firsttime = false;
      }
    }
    return thm;
  }

  /**
   * Null or any text other than "true" in any case gives false.
   */
  private boolean isTrueValue(String val) {
    boolean result = false;
    if((val != null) && trueString.equalsIgnoreCase(val))
      result = true;

    return result;
  }





  /**
   * Adds the z-th marked group of sa as one property named after its container; the table must
   * have a container of that name, since its separator is read without a null check.
   */
  private void addSelectAttribute(SelectAttribute sa,JdbcTable se,String table, BrainItem thing, int z, ResultSet contents) throws SQLException {
    CalendarEvent attrListe = sa.getMarked(z);
    String attr = attrListe.getContainerName();
    NameContainer attrCon = se.getContainer(attr);
    String separator = attrCon.getSeparator();
    ThoughtProperty thm = attributesFromMarked(attrListe,
              contents, separator, attr,table);
    thing.setProperty(attr,thm);
  }

  // convenience methods

  private PropertyMap attributesFromVector(Vector attribute, ResultSet jdbcResultset, String separator, String className, String table)
    throws SQLException {

      // Same pattern as attributesFromMarked, but each value takes its type from the
      // PropertyDefinition and column names come from the definitions.
      PropertyMap prop = new PropertyMap();

      String name;
      boolean firsttime = true;
      for(int index = 0; index < attribute.size(); index++) {
        PropertyDefinition character = (PropertyDefinition)attribute.elementAt(index);
        name = jdbcResultset.getString(ColumnAliases.columnName(character.getName(),className,table));

        if(null != name) {
          if (!firsttime)
            prop.put("SEPARATOR",new PropertyValue(12,separator));
          prop.put(character.getName(),new PropertyValue(character.getType(),name));
          firsttime = false;
        }
      }

  return prop;
  }

  private void addTypeAttributes(String type ,QueryRelation mr, BrainItem thing,ResultSet contents) throws SQLException {
    // Only the layout registered under the given type (THOUGHT or LINK here) is used; an absent
    // layout adds nothing.
    EventLayout ta = mr.getLayout(type);
    if(ta != null) {
      for(int x = 0; x < ta.getSelectCount();x++) {
        SelectAttribute sa = ta.getSelect(x) ;
        JdbcTable se = (JdbcTable)sa.getElement();
        String table = se.getTableName();


        // Every marked group of every select in the layout becomes its own property on the thing.
        for(int z = 0; z < sa.getMarkedCount(); z++) {
          addSelectAttribute(sa,se,table,thing, z,contents);
        }


      }
    } else {
      return;
    }
  }

  /**
   * Each entry of the relation's attribute table becomes its own single-entry property map keyed
   * by the same name; values come from the relation, not the row, so every link gets the same
   * values.
   */
  private void addLinkAttributes(String type ,QueryRelation mr, BrainItem thing, ResultSet contents)
    throws SQLException
  {
    Hashtable atts = mr.getAttributes();
    Enumeration keys = atts.keys();
    PropertyMap prop;
    while(keys.hasMoreElements())
    {
      String key = (String)keys.nextElement();
      Object val = atts.get(key);
      prop = new PropertyMap();
      prop.put(key,new PropertyValue(4,val));
      thing.setProperty(key,prop);
    }
  }


  /**
  *  searches one element of the database
  *
  */
  synchronized public void searchTable(String sQuery, byte bRel, String sResultTable, CompositeId id, Generation refGeneration)
          throws SQLException, IOException {
      
      Connection jdbcConnection = null;
      Statement jdbcStatement = null;
      ResultSet jdbcResultset = null;
      ResultSetMetaData meta = null;

      CompositeId idPK = null;
      CompositeId idResult = null;
      Thought thoughtResult = null;      
      String sPrimary = null;
      ThoughtId idStore = this.storeId;
      StringId idTable = new StringId(sResultTable);      
      String sPrimaryKey = null;
      
      try {
          jdbcConnection = connectionManager.getConnection();
          jdbcStatement = jdbcConnection.createStatement();
          if (refGeneration == null)
              refGeneration = new Generation();
          
          // A failing query, such as an update statement, yields one thought carrying the caller's
          // id, subject to the filter, and the method returns; the finally block still releases
          // the connection.
          try {
              jdbcResultset = jdbcStatement.executeQuery(sQuery);
              meta = jdbcResultset.getMetaData();
          } catch (SQLException ex) {
              log.error("Update statement ");
              thoughtResult = new Thought(id);
              if (compoundFilter == null || compoundFilter.accept(thoughtResult,request)) {
                  refGeneration.add(thoughtResult, bRel);
              }
              return;
          }
          
          while (jdbcResultset.next()) {
              
              //parse primary keys
              idPK = new CompositeId();
              // Reads PKField1 through PKFieldN where N is the column count, so every result
              // column must be named that way; a two-column result must expose PKField1 and
              // PKField2, or getString throws.
              for (int iPK = 1; iPK <= meta.getColumnCount(); iPK++) {
                  sPrimaryKey = new StringBuffer("PKField").append(Integer.
                          toString(iPK)).toString();
                  sPrimary = jdbcResultset.getString(sPrimaryKey);
                  idPK.put(sPrimaryKey, new StringId(sPrimary));
              }
              
              idResult = new CompositeId();
              idResult.put("Store", idStore);
              idResult.put("Table", idTable);
              idResult.put("PKField", idPK);
              
              // Thoughts found here carry only their id, no properties.
              thoughtResult = new Thought(idResult);
              if (compoundFilter == null || compoundFilter.accept(thoughtResult, request)) {
                  refGeneration.add(thoughtResult, bRel);
              }
             
          }
          
      } finally {
          if (jdbcStatement != null)
              jdbcStatement.close();
          if (connectionManager != null && jdbcConnection != null)
              connectionManager.releaseConnection(jdbcConnection);
      }
  }
  


  public void resetState() {

  }

  /**
   * Not synchronized, unlike the other searches. Each row is built as in searchThoughts without a
   * relation, then its event and its parents are gathered into a SearchResult named after the
   * table.
   */
  public SearchResult searchEvents(String sQuery, byte bRel, StoreElement se) throws SQLException, IOException {

    Connection jdbcConnection = null;
    Statement jdbcStatement = null;
    ResultSet jdbcResultset = null;
    ResultSetMetaData meta = null;

    CompositeId idPK = null;
    CompositeId idResult = null;
    Thought thoughtResult = null;

    String sPrimary = null;
    ThoughtId idStore = this.storeId;
    StringId idTable = new StringId(se.getTableName());
    String sPrimaryKey = null;
    SearchResult container = null;

    JdbcTable se_ = (JdbcTable)se;

    jdbcConnection = connectionManager.getConnection();
    jdbcStatement = jdbcConnection.createStatement();

    // thoughts holds one ThoughtWithParents per row in row order; brainEvents lists each row's
    // event followed by one event per parent.
    ArrayList thoughts = new ArrayList();
    Vector brainEvents = new Vector();

    try {
      jdbcResultset = jdbcStatement.executeQuery(sQuery);

      while (jdbcResultset.next()) {
              //create composite ids for this table
        idResult = new CompositeId();
        thoughtResult = new Thought(idResult);

        //add the attributes in the query result
        if(se_.getAttributes().size()>0)
          addAttributes(thoughtResult,se_.getAttributes());

        Enumeration en = se_.getContainerNames();
        while(en.hasMoreElements()) {
          String attrName = (String)en.nextElement();
          NameContainer attr = getNameContainer(attrName,se_);
          if(null!= attr) {
            Vector att = getNameThoughts(attr);
            if(null != att) {
              ThoughtProperty thm = attributesFromVector(att, jdbcResultset,
                                                         attr.getSeparator(), attr.getName(),se_.getTableName());
              thoughtResult.setProperty(attr.getName(),thm);
            }
          }
        }

        //parse primary keys
        int iPK = 1;
        idPK = new CompositeId();
        while ((sQuery.indexOf(sPrimaryKey =
                               new StringBuffer("PKField").append(Integer.
                toString(iPK)).toString())) != -1) {
          sPrimary = jdbcResultset.getString(sPrimaryKey);
          idPK.put(sPrimaryKey, new StringId(sPrimary));
          iPK++;
        }

        idResult.put("Store", idStore);
        idResult.put("Table", idTable);
        idResult.put("PKField", idPK);
        //get Brain Event
        BrainEvent2 brainEvent = eventFor((ThoughtId) idResult);
        brainEvents.add(brainEvent);

        //Parents search
        Generation parentGener = new Generation();
        try {
          // Any failure while finding parents ends the whole search as an IOException carrying the
          // original message.
          searchRelated(idResult, (byte) 2, parentGener);
        } catch (Exception ex) {
          log.error("BSQueryJDBCCompound executeSearchQuery API");
          ex.printStackTrace();
          throw new IOException(ex.getMessage());
        }
        Vector parentThoughts = new Vector();
        // Parents are taken from the same relation slot, 2, that searchRelated was asked to fill.
        for (Enumeration en1 = parentGener.elements(2); en1.hasMoreElements(); ) {
          Thought parentThought = (Thought) en1.nextElement();
          parentThoughts.add(parentThought);
          BrainEvent2 parent_event = eventFor(parentThought.getId());
          brainEvents.add(parent_event);
        }
        ThoughtRecord record = new ThoughtWithParents(thoughtResult, parentThoughts);
        thoughts.add(record);


      }
      container = new SearchResult(se.getTableName(), thoughts, brainEvents);
      return container;
    } finally {
      if (jdbcStatement != null)
        jdbcStatement.close();
      if (connectionManager != null && jdbcConnection != null)
        connectionManager.releaseConnection(jdbcConnection);
    }
  }

  /**
   * Each fixed attribute becomes a one-entry property map; values must be Strings, or the cast
   * throws ClassCastException.
   */
  private void addAttributes(Thought thought, Hashtable attrs) {
    Enumeration enAttrs = attrs.keys();

    while (enAttrs.hasMoreElements()) {
      String propName = (String)enAttrs.nextElement();
      PropertyMap prop = new PropertyMap();
      prop.put(propName, new PropertyValue(12, (
          String) attrs.get(propName)));
      thought.setProperty(propName, prop);
    }
  }


  /**
   * A non-null argument must be an HttpServletRequest or the cast throws; null clears the request
   * seen by the filter.
   */
  public void setRequest(Object req) {
    if(req != null)
      this.request = (HttpServletRequest)req;
    else
      this.request = null;
  }

  /**
   * Passing null turns off filtering in every search, since each check accepts when the filter is
   * null.
   */
  public void setCompoundFilter(CompoundFilter cpm) throws Exception {
    this.compoundFilter = cpm;
  }

  /**
   * Returns the relation only when its iterator has at least one element; an empty relation is
   * treated like no relation.
   */
  private QueryRelation nonEmptyRelation(QueryRelation mr) {
    if(mr == null)
      return null;
    ListIterator iter = mr.listIterator();
    boolean bool =  iter.hasNext();
    if(bool)
      return mr;
    else
      return null;
  }

}
