package com.evnorex.connection;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Registry of vertices keyed by name and of transition graphs.
 */
public final class QueryRegistry {
  final public static String label = unnamed.z.c("");
  private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(QueryRegistry.class);
  private Vector items = new Vector();

  /**
   * Remove an entry from the registry.
   * @param key the key of the entry to be removed.
   */
  public void removeEntry (String key) {
    entries.remove(key);
  }

  /**
   * Add graph to the list if not present yet.
   * @param graph the graph to be added.
   */
  public void addItem (TransitionGraph graph) {
    if (!items.contains(graph)) {
      items.addElement(graph);
    }
  }

  @Override
  public boolean equals (Object other) {
    boolean result = false;
    Vertex currentValue = null;
    TransitionGraph currentItem = null;

    if (this == other) {
      return true;
    }

    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    else {
      QueryRegistry otherItem = (QueryRegistry)other;
      Enumeration e = entries.elements();

      result = items.equals(otherItem.getItems());
      if (result == true) {
        result = entries.equals(otherItem.entries);
      }
    }

    return result;
  }

  /**
   * Interface to get objects from the registry.
   * @param key the name/key value for the object to be fetched.
   * @return the Vertex associated with key.
   */
  public Vertex getEntry (String key) {
    return (Vertex)entries.get(key);
  }

  // Vertex objects keyed by name.
  private Hashtable entries = new Hashtable();

  /**
   * Interface to get all entries.
   * @return an Enumeration of objects in the entries table.
   */
  public Enumeration getEntries() {
    return entries.elements();
  }

  public Vector getItems() {
    return items;
  }

  /**
   * Interface to put a Vertex into the registry.
   * @param connection the Vertex to put into the registry.
   */
  public void putEntry (Vertex connection) {
    entries.put(connection.getName(), connection);
  }
}
