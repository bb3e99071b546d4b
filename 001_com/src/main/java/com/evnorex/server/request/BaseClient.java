/*
 * Implements Remote2 locally: Thought entries live in an EntryStore and Relation links in a
 * LinkCache, and each operation reads or changes one of these two stores. openPath registers a
 * Thought for a numeric text key and sets counter from that key. nextKey then hands out the
 * following integers as fresh keys, so swapEntries gives an entry the key after the one last
 * opened or issued. fetchGraph gathers a node and its stored neighbours into ThoughtLinkGroups,
 * one group per direction code. The current node and the flag behind isConnected are plain fields
 * that no other operation consults.
 */
package com.evnorex.server.request;

import com.evnorex.cache.links.EntryStore;
import com.evnorex.cache.links.LinkCache;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtNode;
import unnamed.StringDecryptor;

import java.util.Iterator;

public class BaseClient implements Remote2
{
  /**
   * Thoughts keyed by node; lookups here decide which neighbours fetchGraph reports.
   */
  protected EntryStore nodes;
  /**
   * Relations between nodes: linkEntry and syncLink add to it, and putValue removes from it.
   */
  protected LinkCache store;
  private com.evnorex.common.node.Node2 current;
  private String label;
  /**
   * Last numeric key opened or issued; openPath sets it and nextKey advances it before use.
   */
  private int counter;
  /**
   * Flag returned by isConnected and set by setConnected; nothing else reads it.
   */
  private boolean readOnly;

   public BaseClient()
  {
    readOnly = false;
    nodes = null;
    store = null;
    label = null;
    counter = 0;
    current = new com.evnorex.common.node.StringValue(StringDecryptor.decryptXorString(""));
    nodes = new EntryStore();
    store = new LinkCache( null );
  }

  @Override
  public com.evnorex.common.node.Node2 fetchCurrent() {
    return current;
  }

  @Override
  public void deleteEntry(com.evnorex.common.node.Node2 term) throws Exception
  {
    nodes.removeThought(term);
  }

  @Override
  public void putValue(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2
      value) throws Exception
  {
    store.removeLink(keys, value);
  }

  @Override
  public ThoughtNode openRoot() throws Exception
  {
    // With no entries the root is opened from a constant key. Otherwise the first stored Thought's
    // key is reopened, which also resets counter from that key.
    if (nodes.getEntries().size() == 0)
      return openPath(StringDecryptor.decryptXorString(""));
    else
    {
      Thought label = (Thought) nodes.getEntries().firstElement();
      return openPath(label.getKey().toString());
    }
  }

  /**
   * Both arguments are ignored. Each call pre-increments counter, so after openPath("5") the next
   * keys are "6", then "7".
   */
  public com.evnorex.common.node.Node2 nextKey(com.evnorex.common.node.Node2 piece, byte
                                  index) throws Exception
  {
    com.evnorex.common.node.StringValue key = null;
    key = new com.evnorex.common.node.StringValue(Integer.toString(++counter));
    return key;
  }

  @Override
  public boolean isClosed() {
    return false;
  }

  @Override
  public void reload() throws Exception
  {
    ;
  }

  @Override
  public boolean isConnected()
  {
    return readOnly;
  }

  @Override
  public void setConnected(boolean flag)
  {
    readOnly = flag;
  }

  @Override
  public boolean isLocal()
  {
    return false;
  }

  @Override
  public void syncEntry(Thought entry) throws Exception
  {
    nodes.addEntry(entry);
  }

  @Override
  public ThoughtNode openPath(String value) throws Exception
  {
    // An empty text yields null and leaves the stores and counter unchanged.
    if (value.length() < 1)
      return null;
    ThoughtNode root = new ThoughtNode();
    root.right = toKey(value);
    root.text = value;
    // A Thought is added only when none exists for this key, so reopening a path never adds a
    // second one.
    if (nodes.get(root.right) == null)
      nodes.addEntry(new Thought(root.right, value));
    root.key = root.right;
    // The key's text is parsed as an int. A non-numeric path such as "abc" throws
    // NumberFormatException after its Thought has already been added.
    if (root.right instanceof com.evnorex.common.node.StringValue)
      counter = Integer.parseInt(((com.evnorex.common.node.StringValue) root.right)
          .toString());
    else
      throw new Exception(StringDecryptor.decryptXorString(""));
    return root;
  }

  private com.evnorex.common.node.Node2 toKey(String text)
  {
    return new com.evnorex.common.node.StringValue(text);
  }

  @Override
  public String toString()
  {
    return StringDecryptor.decryptXorString("");
  }

  @Override
  public void setCurrent(com.evnorex.common.node.Node2 term) {
    current = term;
  }

  @Override
  public Relation moveEntry(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2
                            piece,
                            com.evnorex.common.node.Node2 term, byte index)
      throws Exception
  {
    // When the old and new targets match, no link is removed. Otherwise the keys–piece link is
    // dropped through putValue before keys–term is linked.
    if (piece.equals(term))
      return linkEntry(keys, piece, index);
    putValue(keys, piece);
    return linkEntry(keys, term, index);
  }

  @Override
  public Thought swapEntries(Thought lookup,
                                    Thought anchor, byte start)
      throws
      Exception
  {
    com.evnorex.common.node.StringValue ck = null;
    com.evnorex.common.node.Node2 item = null;
    // lookup's key must be a StringValue or the cast throws. nextKey ignores it, so anchor simply
    // gets the next counter value and is then stored through syncEntry.
    ck = (com.evnorex.common.node.StringValue) lookup.getKey();
    item = nextKey(ck, start);
    anchor.setKey(item);
    syncEntry(anchor);
    return anchor;
  }

  @Override
  public Relation linkEntry(com.evnorex.common.node.Node2 keys, com.evnorex.common.node.Node2
                            foot, byte index)
      throws Exception
  {
    Relation link = new Relation(keys, foot, index);
    syncLink(link);
    return link;
  }

  @Override
  public ThoughtLinkGroups fetchGraph(com.evnorex.common.node.Node2 keys, int len, boolean in, boolean out,
                         boolean both)
  {
    // Group 0 holds the Thought for keys itself. Each requested flag adds one neighbour group,
    // with in=1, out=2 and both=3, and len is not consulted.
    ThoughtLinkGroups data = new ThoughtLinkGroups();
    Thought da = nodes.get(keys);
    data.addThought(da, (byte)0);

    if (in)
      addNeighbors(keys, (byte) 1, data);

    if (out)
      addNeighbors(keys, (byte) 2, data);

    if (both)
      addNeighbors(keys, (byte) 3, data);
    return data;
  }

  @Override
  public void syncLink(Relation from) throws Exception
  {
    store.putLink(from);
  }

  private void addNeighbors(com.evnorex.common.node.Node2 term, byte size, ThoughtLinkGroups data)
  {
    // Neighbours with no stored Thought are skipped, so every added link has its Thought in the
    // same group.
    Iterator patch = store.getNeighbors(term, size).iterator();
    while (patch.hasNext())
    {
      com.evnorex.common.node.Node2 lag = (com.evnorex.common.node.Node2) patch.next();
      Thought thought = nodes.get(lag);
      if (thought != null)
      {
        data.addThought(thought, size);
        data.addLink(new Relation(term, lag, size), size);
      }
    }
  }
}
