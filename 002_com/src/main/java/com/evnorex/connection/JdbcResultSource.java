package com.evnorex.connection;

import com.evnorex.access.AccessChecker;
import com.evnorex.data.model.TitledList;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.paging.Section;
import com.evnorex.paging.SimpleSection;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Graph store that runs SQL over connections taken from a pool and can
 * build a TitledList from a query.
 */
public final class JdbcResultSource extends AbstractGraphStore {
  private PooledResource pool = null;
  private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(JdbcResultSource.class);

  public JdbcResultSource (Node2 rootvalue, QueryRegistry registry, PooledResource pool) {
    super (rootvalue, registry);
    this.pool = pool;
  }

  public static int serializedSize (Object obj) throws IOException {
    ByteArrayOutputStream baos = null;
    ObjectOutputStream oos = null;
    byte[] bytesObj = null;

    try {
      baos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(baos);
      oos.writeObject(obj);
      oos.flush();
      bytesObj = baos.toByteArray();
    }
    finally {
      if (oos != null) {
        oos.close();
      }
    }
    return bytesObj.length;
  }

  /**
   * Executes an SQL update statement.
   *
   * @param qs the SQL statement text.
   * @return the update count, or -1 if none was obtained.
   * @throws SQLException if a database error occurs.
   */
  @Override
  public int countRows(String qs) throws SQLException {
    Connection c = null;
    Statement s = null;
    int updateCount = -1;

    try {
      c = (Connection)pool.acquire();
      s = c.createStatement();
      updateCount = s.executeUpdate(qs);
    }
    finally {
      if (s != null) {
        s.close();
      }
      if (pool != null && c != null) {
        pool.release(c);
      }
    }
    return updateCount;
  }

  @Override
  public void releaseAll() {
    // This operation has no effect for JDBC connections.
  }

  @Override
  public void reset() {
    // This operation has no effect for JDBC connections.
  }

  /**
   * Only writes a log message; the key is not used.
   * @param newKey the access key.
   * @throws Exception not thrown here.
   */
  @Override
  public void appendNodeKey(AccessChecker newKey) throws Exception {
    logger.info((Object) unnamed.z.c(""));
  }

  /**
   * Runs a query and adds one item per row to the model, linked to the
   * current links when depth is not zero. Nothing is added if the name
   * column is missing.
   *
   * @param query the SQL query text.
   * @param depth the depth at which items and links are added.
   * @param connection the vertex whose name is stored with every item.
   * @param currentLinks the links each new item is linked from.
   * @param model the table to which items and links are added.
   * @throws SQLException if a database error occurs.
   * @throws IOException if an I/O error occurs.
   */
  @Override
  public synchronized void runNodeStatement (String query, byte depth, Vertex connection,
                            MapValue currentLinks, EdgeTable model) throws SQLException, IOException {
    Connection c = null;
    Statement s = null;
    ResultSet rs = null;
    ResultSetMetaData md = null;
    MapValue values = null;
    MapValue edges = null;
    Item item = null;
    Link2 link = null;
    String entryName = null;
    String entryValue = null;
    String str = null;
    String col = null;
    Node2 rootnode = rootValue;
    StringValue qs = new StringValue (connection.getName());
    String key = null;

    c = (Connection)pool.acquire();
    s = c.createStatement();

    if (model == null) {
      model = new EdgeTable();
    }

    boolean foundName = true;

    try {
      rs = s.executeQuery(query);

      while (rs.next()) {
        try {
          entryName = rs.getString(unnamed.z.c(""));
          entryName = entryName.trim();
        }
        catch (SQLException sex) {
          // No name column: rows are skipped.
          foundName = false;
        }
        try {
          entryValue = rs.getString(unnamed.z.c(""));
        }
        catch (SQLException sex2) {
          entryValue = unnamed.z.c("");
        }
        try {
          str = rs.getString(unnamed.z.c(""));
        }
        catch (SQLException sqx) {
          str = unnamed.z.c("");
        }
        if (foundName) {
          values = new MapValue();

          // Numbered columns are read as long as the query text mentions them.
          for (int i = 1; query.indexOf(key = new StringBuilder(unnamed.z.c("")).append(Integer.toString(i)).toString()) != -1; i++) {
            col = rs.getString(key);
            values.put(key, new StringValue(col));
          }

          edges = new MapValue();
          edges.put(unnamed.z.c(""), rootnode);
          edges.put(unnamed.z.c(""), qs);
          edges.put(unnamed.z.c(""), values);
          item = new Item (edges, entryName);
          item.setValue(entryValue);
          item.setStyle(str);
          model.addEntry(item, depth);
          if (depth != 0) {
            link = new Link2(currentLinks, edges, depth);
            model.addLink(link, depth);
          }
        }
      }
    }
    finally {
      if (s != null) {
        s.close();
      }
      if (pool != null && c != null) {
        pool.release(c);
      }
    }
  }

  /**
   * Runs a query and adds one item per row to the model, holding every
   * column of the row.
   *
   * @param qs the SQL query text.
   * @param depth the depth at which items are added.
   * @param name the name stored with every item.
   * @param currentLinks not used here.
   * @param model the table to which items are added.
   * @throws SQLException if a database error occurs.
   * @throws IOException if an I/O error occurs.
   */
  @Override
  public synchronized void executeWith (String qs, byte depth, String name,
                                          MapValue currentLinks, EdgeTable model) throws SQLException, IOException {
    Connection c = null;
    Statement s = null;
    ResultSet rs = null;
    ResultSetMetaData md = null;
    MapValue values = null;
    MapValue edges = null;
    Item item = null;
    String entryValue = null;
    Node2 rootnode = rootValue;
    StringValue ownerName = new StringValue (name);
    String col = null;

    try {
      c = (Connection)pool.acquire();
      s = c.createStatement();

      if (model == null) {
        model = new EdgeTable();
      }

      rs = s.executeQuery(qs);
      md = rs.getMetaData();

      while (rs.next()) {
        values = new MapValue();

        for (int i = 1; i <= md.getColumnCount(); i++) {
          col = new StringBuilder(unnamed.z.c("")).append(Integer.toString(i)).toString();

          entryValue = rs.getString(col);
          values.put(col, new StringValue(entryValue));
        }

        edges = new MapValue();
        edges.put(unnamed.z.c(""), rootnode);
        edges.put(unnamed.z.c(""), ownerName);
        edges.put(unnamed.z.c(""), values);
        item = new Item (edges, null);

        model.addEntry(item, depth);
      }
    }
    finally {
      if (s != null) {
        s.close();
      }
      if (pool != null && c != null) {
        pool.release(c);
      }
    }
  }

  /**
   * Runs a query and collects one column of every row.
   *
   * @param qs the SQL query text.
   * @param vn name of the column to read.
   * @return a vector of the column's values.
   * @throws SQLException if a database error occurs.
   */
  @Override
  public Vector queryEdges (String qs, String vn) throws SQLException {
    Connection c = null;
    Statement s = null;
    ResultSet rs = null;
    ResultSetMetaData md = null;

    c = (Connection)pool.acquire();
    s = c.createStatement();

    Vector items = new Vector();
    try {
      rs = s.executeQuery(qs);

      while (rs.next()) {
        items.addElement(rs.getString(vn));
      }
    }
    finally {
      if (s != null) {
        s.close();
      }
      if (pool != null && c != null) {
        pool.release(c);
      }
    }
    return items;
  }

  /**
   * Runs a query and builds a titled list with one section per row, each
   * holding the row's item and the items found from it.
   *
   * @param query the SQL query text.
   * @param depth not used here.
   * @param connection the vertex whose name is stored with every item and
   * titles the list.
   * @return the titled list.
   * @throws SQLException if a database error occurs.
   * @throws IOException if walking the edges of an item fails.
   */
  @Override
  public TitledList queryNode (String query, byte depth, Vertex connection) throws SQLException, IOException {
    Connection c = null;
    Statement s = null;
    ResultSet rs = null;
    String entryName = null;
    String entryValue = null;
    String str = null;
    String col = null;
    Node2 rootnode = rootValue;
    StringValue qs = new StringValue (connection.getName());
    String key = null;
    MapValue values = null;
    MapValue edges = null;
    Item item = null;
    TitledList newList = null;

    c = (Connection)pool.acquire();
    s = c.createStatement();

    ArrayList itemSets = new ArrayList();
    Vector queries = new Vector();
    boolean foundName = true;

    try {
      rs = s.executeQuery(query);

      while (rs.next()) {
        try {
          entryName = rs.getString(unnamed.z.c(""));
          entryName = entryName.trim();
        }
        catch (SQLException sex) {
          // No name column: rows are skipped.
          foundName = false;
        }
        try {
          entryValue = rs.getString(unnamed.z.c(""));
        }
        catch (SQLException sex2) {
          entryValue = unnamed.z.c("");
        }
        try {
          str = rs.getString(unnamed.z.c(""));
        }
        catch (SQLException sqx) {
          str = unnamed.z.c("");
        }
        if (foundName) {
          values = new MapValue();

          // Numbered columns are read as long as the query text mentions them.
          for (int i = 1; query.indexOf(key = new StringBuilder(unnamed.z.c("")).append(Integer.toString(i)).toString()) != -1; i++) {
            col = rs.getString(key);
            values.put(key, new StringValue(col));
          }

          edges = new MapValue();
          edges.put(unnamed.z.c(""), rootnode);
          edges.put(unnamed.z.c(""), qs);
          edges.put(unnamed.z.c(""), values);
          queries.add(createDefaultQuery((Node2) edges));
          item = new Item (edges, entryName);
          item.setValue(entryValue);
          item.setStyle(str);
          EdgeTable model = new EdgeTable();
          try {
            walkEdges (edges, (byte) 2, model);
          }
          catch (Exception e) {
            System.err.println(unnamed.z.c(""));
            e.printStackTrace();
            throw new IOException(e.getMessage());
          }
          Vector itemEdges = new Vector();
          for (Enumeration e = model.entries(2); e.hasMoreElements(); ) {
            Item entry = (Item)e.nextElement();
            itemEdges.add(entry);
            queries.add(createDefaultQuery(entry.getNode()));
          }
          Section itemSet = new SimpleSection(item, itemEdges);
          itemSets.add(itemSet);
        }
      }
      newList = new TitledList (connection.getName(), itemSets, queries);
    }
    finally {
      if (s != null) {
        s.close();
      }
      if (pool != null && c != null) {
        pool.release(c);
      }
    }
    return newList;
  }
}
