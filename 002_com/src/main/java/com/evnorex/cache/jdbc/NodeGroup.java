package com.evnorex.cache.jdbc;

import com.evnorex.connection.Vertex;

import java.util.ArrayList;

/**
 * This is a class containing a root node
 * and an ArrayList of Node objects
 */
public final class NodeGroup {

   public static final int NO_INDEX = -1;

   /** A root node */
   private Vertex root;

   /** An ArrayList of Node objects */
   private ArrayList nodes;

   /**
    * A getter for the root Vertex
    */
   public Vertex getRoot()
   {
      return root;
   }

   /**
    * Returns a NamedStringList object given an index
    */
   public NamedStringList getNode(int index)
   {
      return (NamedStringList) (nodes.get(index));
   }

   /**
    * Returns a string for a node
    */
   public String formatNodeValue(NamedStringList node, int index)
   {
      return node.itemAt(index) + node.getName() + root.getName();
   }

   /**
    * Returns the single matching NamedStringList
    * within the node map where the name
    * of the NamedStringList is nameSought
    */
   public NamedStringList findNodeByName(String nameSought)
   {
      NamedStringList node = null;

      for (int i = 0; i < nodes.size(); i++)
      {
         node = getNode(i);

         if (node.getName().equals(nameSought))
            return node;
      }
      return null;
   }

   /**
    * Indexes into the ArrayList of Nodes and sums the
    * size() of each
    */
   public int countAllValues()
   {
      int i = 0;
      int sum = 0;
      if(!hasNodeAt(i)) return -1;

      for (i = 0; i < nodes.size(); i++)
         sum += getNode(i).size();

      return sum;
   }

   /**
    * Create an empty NodeGroup
    */
   public NodeGroup()
   {
      nodes = new ArrayList();
   }

   /**
    * Returns true if the nodes list exists and
    * i is less than the size of the nodes ArrayList
    */
   private boolean hasNodeAt(int i)
   {
      return (nodes != null) && (i < nodes.size());
   }

   /**
    * A setter for the root Vertex
    */
   public void setRoot(Vertex aRoot)
   {
      root = aRoot;
   }

   /**
    * Returns an array of strings representing
    * all of the values for each node
    */
   public String[] getAllValues()
   {
      int i = 0;
      String[] result = null;
      String[] nodeValues = null;
      result = new String[Math.max(countAllValues(), 0)];
      int resultArrayIndex = 0;

      for (i = 0; i < nodeCount(); i++)
      {
         nodeValues = getNodeValues(i);
         System.arraycopy(
            nodeValues,
            0,
            result,
            resultArrayIndex,
            nodeValues.length);
         resultArrayIndex += nodeValues.length;
      }

      return result;
   }

   /**
      Return the number of nodes in this NodeGroup
    */
   public int nodeCount()
   {
      if(!hasNodeAt(0))
         return -1;
      else
         return nodes.size();
   }

   /**
      Adds a node to the nodes list
    */
   public boolean addNode(NamedStringList node)
   {
      return nodes.add(node);
   }

   /**
      Returns an array containing NodeGroup values concatenated
      with the given node and the root name, for a given node
      indicated by an index
    */
   public String[] getNodeValues(int index)
   {
      NamedStringList node = getNode(index);
      String[] strings = new String[node.size()];

      for (int i = 0; i < node.size(); i++)
         strings[i] = formatNodeValue(node, i);
      return strings;
   }

   /**
   * Constructs a NodeGroup using a root node
    */
   public NodeGroup(Vertex aRoot)
   {
      setRoot(aRoot);
      nodes = new ArrayList();
   }
}
