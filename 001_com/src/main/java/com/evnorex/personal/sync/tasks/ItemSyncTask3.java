/*
 * Applies one item change for a source id against a target node and keeps enough of the before and
 * after state to reverse and replay it. The first execute looks up the existing source link,
 * applies the item and clears the node's source. It then captures the item's title, summary, count
 * and linked nodes, writes an enabled record, publishes a header entry and updates progress. Undo
 * reverts the item, restores the saved source link, deletes the stored records and retracts the
 * entry. Replay after undo reuses the captured values instead of querying again.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Vector;

import unnamed.StringDecoder;

public final class ItemSyncTask3 extends SyncTask3
{
  private static final String logTag;


  private Integer sourceId;
  private com.evnorex.common.node.Node2 target;

  /**
   * Source link that existed before execute cleared it; undo writes it back to the node.
   */
  private Integer resultId;

  /**
   * Derived from the target's id; it is 0 until execute runs, and undo and replay use it as it
   * stands.
   */
  private int itemId;
  private String title;
  private String summary;
  private Integer resultCount;
  private Boolean enabled;
  /**
   * Nodes linked to the item, captured once in execute; undo and replay iterate it, so both need a
   * prior successful execute.
   */
  private Vector items;

  // set after a successful undo, so that the next execute redoes the change
  private boolean started;

  private com.evnorex.personal.model2.RecordStore store;


  static
  {
	    logTag = com.evnorex.personal.view.Messages.getInstance().getString(StringDecoder.decode(""));
  }

  public ItemSyncTask3(Integer sourceId, com.evnorex.common.node.Node2 target,
                       com.evnorex.common.text.DbSession session)
  {
    super(logTag, session);

    this.sourceId = sourceId;
    this.target = target;

    this.resultId = null;
    
    this.itemId = 0;
    this.title = null;
    this.summary = null;
    this.resultCount = null;
    // Never reassigned in this class; its string form is the stored record value and its boolean
    // sets the header entry's flag.
    this.enabled = new Boolean(true);
    this.items = null;

    this.store = new com.evnorex.personal.model2.RecordStore(this.session);

    this.started = false;
  }

  @Override
  public boolean execute() throws Exception
  {
    if (started)
    {
      return runCommitted();
    }

    boolean result = false;

    // A null or non-positive source id, or a missing target, makes execute return false with no
    // database change.
    if (sourceId != null && sourceId.intValue() > 0 && target != null)
    {
      resultId = new Integer(this.session.queryIntPair(
        com.evnorex.common.db.Statements.selectSourceLink(), this.sourceId,
        this.target.getId()));

      itemId = com.evnorex.common.model.ItemNodes.toItemId(
        this.target.getId()); 

      // The rest of the apply runs only when this update changes at least one row; with zero rows
      // nothing is captured and false is returned.
      if (session.update(com.evnorex.common.db.Statements.applyItem(), new Integer(this.id), new Integer(this.itemId)) > 0)
      {
        // Passing null clears the node's source link; resultId, read just above, keeps the old
        // value for undo.
        session.update(com.evnorex.common.db.Statements.setNodeSource(),
                              null, new Integer(this.id), 
                              this.target.getId());

        this.title = this.session.queryString(
          com.evnorex.common.db.Statements.selectItemTitle(), new Integer(this.id),
          new Integer(this.itemId));


        this.summary = this.session.queryString(
          com.evnorex.common.db.Statements.selectItemSummary(), new Integer(this.id),
          new Integer(this.itemId));


        this.resultCount = new Integer(
          this.session.queryIntPair(com.evnorex.common.db.Statements.selectItemCount(), new Integer(this.id), 
                               new Integer(this.itemId)));

        this.items = NodeUtil.getLinkedNodes(
          this.itemId);
        
        // One record keyed to the item's node holds the enabled value; undo removes every value
        // stored for that node, not only this one.
        this.store.setRecord(StringDecoder.decode(""),
                                    com.evnorex.common.model.ItemNodes.toNode(this.itemId),
                                    this.enabled.toString());
 

        record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
               + this.itemId + StringDecoder.decode("") + this.title + StringDecoder.decode("")
               + this.summary + StringDecoder.decode(""));

        com.evnorex.personal.view.entry.EntryRegistry r = com.evnorex.personal.view.entry.EntryRegistry.getInstance();
        com.evnorex.personal.view.entry.LineEntry header = new com.evnorex.personal.view.entry.LineEntry(
          this.itemId, this.title, this.summary,
          this.enabled.booleanValue(), this.resultCount);

        r.addEntry(header);
        r.notifyChanged(header);

        // Progress order is the target node with 3 and 1, then each linked node against the item
        // with 2 and 4, then the item node with 1 and 1. Undo swaps the 3 and 1 arguments between
        // the target and the item node.
        this.session.getProgress().update(this.target.getId(),
          0, 3, 1);

        for (int i = 0; i < this.items.size(); i++)
        {
          this.session.getProgress().update(
            (com.evnorex.common.node.Node2) this.items.get(i), 
            this.itemId, 2, 4);
        }

        this.session.getProgress().update(
          com.evnorex.common.model.ItemNodes.toNode(this.itemId),
          0, 1, 1);

        TaskQueue.getRegistry().removeNode(
          com.evnorex.common.model.ItemNodes.toNode(this.itemId));

        TaskQueue.getRegistry().flush();

        result = true;
      }
    }

    return result;
  }

  @Override
  public boolean undo() throws Exception
  {
    boolean result = false;

    // Undo proceeds, and sets started, only when the revert changes at least one row; otherwise
    // the task stays in its applied state.
    if (session.update(com.evnorex.common.db.Statements.revertItem(), new Integer(this.id),
                              new Integer(this.itemId)) > 0)
    {
      session.update(com.evnorex.common.db.Statements.setNodeSource(),
                            this.resultId, new Integer(this.id),
                            this.target.getId());

      // All values for the item node are fetched and deleted one by one; an empty array leaves
      // nothing to remove.
      com.evnorex.personal.model2.TypedValue[] records = 
        this.store.getValues(
          com.evnorex.common.model.ItemNodes.toNode(
           this.itemId));

      for (int i = 0; i < records.length; i++)
      {
        this.store.deleteRecord(records[i]);
      }

      record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
             + this.itemId + StringDecoder.decode("") + this.title + StringDecoder.decode("")
             + this.summary + StringDecoder.decode(""));

      this.session.getProgress().update(
        com.evnorex.common.model.ItemNodes.toNode(this.itemId),
        0, 3, 1);

      for (int i = 0; i < this.items.size(); i++)
      {
        this.session.getProgress().update(
          (com.evnorex.common.node.Node2) this.items.get(i), this.itemId,
          2, 4);
      }

      this.session.getProgress().update(this.target.getId(), 0, 1,
                                           1);

      com.evnorex.personal.view.entry.EntryRegistry r = com.evnorex.personal.view.entry.EntryRegistry.getInstance();

      // A fresh header is built from the captured fields, the same values execute published.
      com.evnorex.personal.view.entry.LineEntry header = new com.evnorex.personal.view.entry.LineEntry(
        this.itemId, this.title, this.summary,
        this.enabled.booleanValue(), this.resultCount);

      r.removeEntry(header);

      TaskQueue.getRegistry().removeNode(
        com.evnorex.common.model.ItemNodes.toNode(this.itemId));

      TaskQueue.getRegistry().flush();

      result = true;
    }

    if (result)
    {
      this.started = true;
    }

    return result;
  }

  /**
   * Replays the apply after undo. It repeats the update, source clearing, record write, entry
   * publishing and progress steps, but takes the title, summary, count and linked nodes from the
   * first execute instead of querying them again.
   */
  private boolean runCommitted() throws Exception
  {
    boolean result = false;

    if (session.update(com.evnorex.common.db.Statements.applyItem(), new Integer(this.id),
                              new Integer(this.itemId)) > 0)
    {
      session.update(com.evnorex.common.db.Statements.setNodeSource(),
                            null, new Integer(this.id),
                            this.target.getId());

      this.store.setRecord(StringDecoder.decode(""),
                                  com.evnorex.common.model.ItemNodes.toNode(this.itemId),
                                  this.enabled.toString());
 
      record(StringDecoder.decode("") + getDescription() + StringDecoder.decode("")
             + this.itemId + StringDecoder.decode("") + this.title + StringDecoder.decode("")
             + this.summary + StringDecoder.decode(""));

      com.evnorex.personal.view.entry.EntryRegistry r = com.evnorex.personal.view.entry.EntryRegistry.getInstance();
      com.evnorex.personal.view.entry.LineEntry header = new com.evnorex.personal.view.entry.LineEntry(
        this.itemId, this.title, this.summary,
        this.enabled.booleanValue(), this.resultCount);

      r.addEntry(header);
      r.notifyChanged(header);

      this.session.getProgress().update(this.target.getId(), 0,
                                           3, 1);

      for (int i = 0; i < this.items.size(); i++)
      {
        this.session.getProgress().update(
          (com.evnorex.common.node.Node2) this.items.get(i), this.itemId,
          2, 4);
      }

      this.session.getProgress().update(
        com.evnorex.common.model.ItemNodes.toNode(this.itemId), 0, 1,
        1);

      TaskQueue.getRegistry().removeNode(
        com.evnorex.common.model.ItemNodes.toNode(this.itemId));

      TaskQueue.getRegistry().flush();

      result = true;
    }

    return result;
  }
}
