/*
 * Links a node with the item that itemStore maps it to, rewrites both in the session and refreshes
 * the index and progress views. execute resolves the pair and orders it so that the lower positive
 * id becomes node. It then derives sourceItem and targetItem from that node's RecordInfo, reads
 * state, and passes the result through onCommitted and reportState. Every reporting hook ends in
 * refreshViews, which reads the fields that execute sets, so the hooks only make sense after
 * execute. When an EventCache is open and state is 2, targetItem is evicted from the cache and
 * refreshed again after reporting.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.reminder.EventCache;
import java.util.HashSet;
import unnamed.StringDecryptor;

public final class ItemLinkTask extends NodeSyncTask
{
    Node2 targetItem;
    Node2 sourceItem;
    /**
     * Set only when the constructor is asked to use the event cache; every use checks it for null
     * first.
     */
    private EventCache repo = null;
    Node2 pairedItem = null;
    /**
     * When false, refreshViews leaves the index alone and only publishes progress.
     */
    private boolean keepLinks;
    /**
     * Queried from the session for targetItem in execute; 2 is the only value that makes the cache
     * evict and refresh targetItem.
     */
    int state;
    /**
     * When false, onCommitted does nothing at all.
     */
    private boolean refreshEnabled;
    private static final String tag;
    
    @Override
    protected void reportFailure() {
        super.reportFailure();
        this.refreshViews(false);
    }
    
    /**
     * The event cache is opened only when requested; links are kept and refresh is enabled until
     * the setters change them.
     */
    public ItemLinkTask(final String label, final Node2 node, final boolean useEventCache, final DbSession dbSession) {
        super(label, node, dbSession);
        this.targetItem = null;
        this.sourceItem = null;
        this.keepLinks = true;
        this.refreshEnabled = true;
        if (useEventCache) {
            this.repo = EventCache.open(dbSession);
        }
    }
    
    @Override
    protected void reportProgress() {
        // The cache entry is evicted before the parent hook runs and refreshed again at the end of
        // refreshViews.
        if (this.repo != null && this.state == 2) {
            this.repo.evict(this.targetItem);
        }
        super.reportProgress();
        this.refreshViews(true);
    }
    
    @Override
    public boolean verifyAndApply() throws Exception {
        // Verification reruns the whole of execute, so the pair is looked up and both nodes are
        // written again.
        return this.execute();
    }
    
    @Override
    public boolean execute() throws Exception {
        if (this.node == null) {
            return false;
        }
        // pairedItem comes from the key stored for node's integer value. If no key is found, an
        // error is logged but the run goes on with pairedItem null, and pendingIds gets nothing.
        if ((this.pairedItem = ValueUtil.nodeFor(ItemLinkTask.itemStore.lookupKey(ValueUtil.intOrDefault(this.node)))) == null) {
            ItemLinkTask.log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString());
        }
        else {
            // Keep the lower id as the primary node.
            if (ValueUtil.intOrDefault(this.pairedItem) > 0 && ValueUtil.intOrDefault(this.pairedItem) < ValueUtil.intOrDefault(this.node)) {
                // Example: node id 12 with paired id 5 swaps, so node becomes 5 and pairedItem 12;
                // a paired id of 0 or below never swaps.
                final Node2 node = this.node;
                this.node = this.pairedItem;
                this.pairedItem = node;
            }
            ((HashSet)this.pendingIds).add(this.pairedItem);
        }
        // Info is read after any swap, so sourceItem and targetItem come from the lower-id item.
        final RecordInfo info = ItemLinkTask.itemStore.findInfo(ValueUtil.intOrDefault(this.node));
        this.sourceItem = ValueUtil.createNull(info.index);
        this.targetItem = ValueUtil.createNull(info.maxRows);
        // state is read for targetItem, so this must follow the assignments above.
        this.state = new Integer(ItemLinkTask.session.queryIntForNode(TextFormatter.titleText3(), ItemLinkTask.ownerId, this.targetItem));
        if (this.repo != null && this.state == 2) {
            this.repo.evict(this.targetItem);
        }
        this.refreshKey();
        // pairedItem and node are written with different statements; pairedItem is still null here
        // when the lookup above failed.
        ItemLinkTask.session.updateNode(TextFormatter.skippedText(), ItemLinkTask.ownerId, this.pairedItem);
        ItemLinkTask.session.updateNode(TextFormatter.getPrefixTag(), ItemLinkTask.ownerId, this.node);
        // onCommitted runs before reportState, so the node is scheduled before refreshViews
        // publishes progress.
        this.onCommitted();
        this.reportState();
        return true;
    }
    
    public void setRefreshEnabled(final boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }
    
    @Override
    protected void reportState() {
        super.reportState();
        this.refreshViews(false);
    }
    
    @Override
    protected void onCommitted() {
        // The node is scheduled in the TaskQueue registry only while refresh is enabled; with an
        // open cache and state 2, targetItem is also refreshed here.
        if (this.refreshEnabled) {
            TaskQueue.getRegistry().beginUpdate();
            TaskQueue.getRegistry().scheduleNode(this.node, false);
            if (this.repo != null && this.state == 2) {
                this.repo.refresh(this.targetItem);
                TaskQueue.getRegistry().endUpdate();
            }
        }
    }
    
    public void setKeepLinks(final boolean keepLinks) {
        this.keepLinks = keepLinks;
    }
    
    public ItemLinkTask(final Node2 node, final boolean useEventCache, final DbSession dbSession) {
        this(ItemLinkTask.tag, node, useEventCache, dbSession);
    }
    
    /**
     * autoExpand is true only when called from reportProgress, and false from reportFailure and
     * reportState. It chooses which code pairs are published for node, sourceItem and targetItem.
     */
    protected void refreshViews(final boolean autoExpand) {
        if (this.keepLinks) {
            // Both keys are removed first. Each side is then re-added only when the opposite side
            // is linked: a linked sourceItem re-adds, reindexes and hides targetItem, and a linked
            // targetItem does the same for sourceItem.
            ItemLinkTask.index.removeKey(ValueUtil.intOrDefault(this.node));
            ItemLinkTask.index.removeKey(ValueUtil.intOrDefault(this.pairedItem));
            if (ItemLinkTask.itemStore.isLinked(this.sourceItem)) {
                ItemLinkTask.index.add(this.targetItem);
                ItemLinkTask.index.reindex(this.targetItem);
                ItemLinkTask.store.setVisible(this.targetItem, false);
            }
            if (ItemLinkTask.itemStore.isLinked(this.targetItem)) {
                ItemLinkTask.index.add(this.sourceItem);
                ItemLinkTask.index.reindex(this.sourceItem);
                ItemLinkTask.store.setVisible(this.sourceItem, false);
            }
        }
        if (autoExpand) {
            ItemLinkTask.session.getProgress().publish(null, ValueUtil.intOrDefault(this.node), 1, 9);
            ItemLinkTask.session.getProgress().publish(this.sourceItem, ValueUtil.intOrDefault(this.node), 6, 1);
            ItemLinkTask.session.getProgress().publish(this.targetItem, ValueUtil.intOrDefault(this.node), 6, 1);
        }
        else {
            ItemLinkTask.session.getProgress().publish(null, ValueUtil.intOrDefault(this.node), 3, 9);
            ItemLinkTask.session.getProgress().publish(this.sourceItem, ValueUtil.intOrDefault(this.node), 7, 1);
            ItemLinkTask.session.getProgress().publish(this.targetItem, ValueUtil.intOrDefault(this.node), 7, 1);
        }
        // This uses the same cache guard as execute, so targetItem is refreshed after every
        // report.
        if (this.repo != null && this.state == 2) {
            this.repo.refresh(this.targetItem);
        }
    }
    
    static {
        tag = com.evnorex.personal.view.LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }
}
