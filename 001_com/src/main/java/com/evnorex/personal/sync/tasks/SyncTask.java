/*
 * For a source node, it runs an ItemLinkTask on the id of the source's first link, if it has one,
 * and, when a target node is given, a SyncTask2 from source to target. After success it refreshes
 * the source in the node cache and view, records a TimestampTask and notifies the registry; after
 * failure it rolls back whichever subtask ran. rollback undoes the subtasks in reverse order and
 * sets finished, so the next execute replays the same subtasks through completeIfReady.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.core.link.NodeLink;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import java.util.Vector;

import unnamed.StringDecoder;

public final class SyncTask extends SyncTask3 {

	  private Node2 sourceKey;
	  private Node2 targetKey;
	  private SyncTask3 localTask;
	  private SyncTask3 remoteTask;
	  private boolean finished;
	  private TimestampTask progress;
	  /**
	   * Passed on to SyncTask2; execute does nothing unless it is set and above zero.
	   */
	  private Integer retryCount;
	  private static final String title;

	  static {
	    title = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecoder.decode(""));
	  }

	  public SyncTask(final Integer count, final Node2 fromKey, final Node2 toKey, final DbSession session)
	  {
	    super(SyncTask.title, session);
	    this.retryCount = count;
	    this.sourceKey = fromKey;
	    this.targetKey = toKey;
	    this.localTask = null;
	    this.remoteTask = null;
	    this.finished = false;
	  }

	  @Override
	public boolean execute() throws Exception {
	    // once rolled back, executing again replays the existing steps
	    if (this.finished) {
	      return completeIfReady();
	    }
	    boolean result = false;
	    // Returns false without side effects when the count is null or not positive, or when there
	    // is no source.
	    if (this.retryCount != null && this.retryCount > 0 && this.sourceKey != null)
	    {
	      boolean skip = false;
	      // Targeting the source itself is a no-op.
	      if (this.targetKey != null && this.targetKey.equals(this.sourceKey)) {
	        skip = true;
	      }
	      if (!skip) {
	        Node2 pivotKey = null;
	        final Vector list;
	        // Only the first link is used; its linked node is the pivot.
	        if ((list = links.getLinks(this.sourceKey, false)).size() > 0) {
	          pivotKey = ((NodeLink) list.get(0)).getLinkedNode();
	        }
	        // There is nothing to do when there is neither a target nor an existing link, or when
	        // the source is already linked to the target.
	        if (this.targetKey == null && pivotKey == null) {
	          skip = true;
	        }
	        else if (this.targetKey != null && pivotKey != null && this.targetKey.equals(pivotKey)) {
	          skip = true;
	        }
	        if (!skip) {
	          if (pivotKey != null) {
	            this.localTask = new ItemLinkTask(ValueUtil.intOrDefault(links.getLinkId(this.sourceKey, pivotKey)), false, session);
	            ((ItemLinkTask)this.localTask).setKeepLinks(false);
	            ((ItemLinkTask)this.localTask).setRefreshEnabled(false);
	            if (!this.localTask.execute()) {
	              this.localTask = null;
	            }
	            // With no target, the ItemLinkTask alone decides success; with a target, success
	            // depends on SyncTask2.
	            if (this.localTask != null && this.targetKey == null) {
	              result = true;
	            }
	          }
	          if (this.targetKey != null) {
	            // hasLinks is asked after the ItemLinkTask ran, so priority is 2 only if the
	            // source still has a link at this point, otherwise 1.
	            int priority = 1;
	            if (links.hasLinks(this.sourceKey)) {
	              priority = 2;
	            }
	            this.remoteTask = new SyncTask2(this.retryCount, this.sourceKey, this.targetKey, new Integer(2), new Integer(priority), session, true);
	            ((SyncTask2)this.remoteTask).setSelectOnExecute(false);
	            ((SyncTask2)this.remoteTask).setRefreshEnabled(false);
	            if (!this.remoteTask.execute()) {
	              this.remoteTask = null;
	            }
	            if (this.remoteTask != null) {
	              result = true;
	            }
	          }
	        }
	        if (result) {
	          log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceKey + StringDecoder.decode("") + this.targetKey + StringDecoder.decode(""));
	          nodeCache.invalidate(this.sourceKey);
	          nodeCache.reload(this.sourceKey);
	          nodeView.update(this.sourceKey, false);
	          // The progress task exists only after a successful execute; rollback undoes it and
	          // completeIfReady runs it again.
	          this.progress = new TimestampTask(this.sourceKey, session);
	          this.progress.execute();
	          TaskQueue.getRegistry().onRefresh();
	          TaskQueue.getRegistry().onNodeStateChanged(this.sourceKey, false);
	        }
	        else {
	          if (this.remoteTask != null) {
	            this.remoteTask.rollback();
	          }
	          if (this.localTask != null) {
	            this.localTask.rollback();
	          }
	        }
	      }
	    }
	    return result;
	  }

	  @Override
	public boolean rollback() throws Exception {
	    boolean result = false;
	    // Remote first, then local, the reverse of execute; a failed remote rollback stops before
	    // the local one and leaves finished false.
	    if (this.remoteTask == null || this.remoteTask.rollback()) {
	      result = true;
	      if (this.localTask != null && !this.localTask.rollback()) {
	        result = false;
	      }
	      if (result) {
	        log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceKey + StringDecoder.decode("") + this.targetKey + StringDecoder.decode(""));
	        nodeCache.invalidate(this.sourceKey);
	        nodeCache.reload(this.sourceKey);
	        nodeView.update(this.sourceKey, false);
	        if (this.progress != null) {
	          this.progress.rollback();
	        }
	        TaskQueue.getRegistry().onRefresh();
	        TaskQueue.getRegistry().onNodeStateChanged(this.sourceKey, false);
	      }
	    }
	    if (result) {
	      this.finished = true;
	    }
	    return result;
	  }

	  private boolean completeIfReady() throws Exception {
	    boolean result = false;
	    // Replays in execute's order, local then remote; a missing subtask counts as done.
	    if (this.localTask == null || this.localTask.execute()) {
	      result = true;
	      if (this.remoteTask != null && !this.remoteTask.execute()) {
	        result = false;
	      }
	    }
	    if (result) {
	      log(StringDecoder.decode("") + super.getTitle() + StringDecoder.decode("") + this.sourceKey + StringDecoder.decode("") + this.targetKey + StringDecoder.decode(""));
	      nodeCache.invalidate(this.sourceKey);
	      nodeCache.reload(this.sourceKey);
	      nodeView.update(this.sourceKey, false);
	      if (this.progress != null) {
	        this.progress.execute();
	      }
	      TaskQueue.getRegistry().onRefresh();
	      TaskQueue.getRegistry().onNodeStateChanged(this.sourceKey, false);
	    }
	    return result;
	  }

}
