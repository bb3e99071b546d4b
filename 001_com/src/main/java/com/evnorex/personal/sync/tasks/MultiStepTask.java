/*
 * Groups one FolderSaveTask for each id that itemStore lists for an item and drives them as a
 * single SyncTask3. The first execute builds the steps and runs them in order. commit then walks
 * them in reverse; when every step succeeds it sets started. After that, execute replays the
 * stored steps through applyAllSteps instead of building new ones.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class MultiStepTask extends SyncTask3
{
    private static final String tagName;
    /**
     * Set only by a fully successful commit; it switches execute from building steps to replaying
     * them.
     */
    private boolean started;
    private Integer ownerId;
    private Node2 item;
    private Vector steps;
    
    @Override
    public boolean commit() throws Exception {
        boolean b = true;
        // Steps are committed last to first; the first failure stops the walk and leaves started
        // false.
        for (int i = this.steps.size() - 1; i >= 0; --i) {
            if (!((FolderSaveTask)this.steps.get(i)).commit()) {
                b = false;
                break;
            }
        }
        if (b) {
            this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.item).toString());
        }
        if (b) {
            this.started = true;
        }
        return b;
    }
    
    private boolean applyAllSteps() throws Exception {
        boolean b = true;
        // Replays the steps in their original order and stops at the first one that fails.
        for (int i = 0; i < this.steps.size(); ++i) {
            if (!((FolderSaveTask)this.steps.get(i)).execute()) {
                b = false;
                break;
            }
        }
        if (b) {
            this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.item).toString());
        }
        return b;
    }
    
    @Override
    public boolean execute() throws Exception {
        if (this.started) {
            return this.applyAllSteps();
        }
        boolean b = false;
        // Needs a positive ownerId and a non-null item; otherwise execute returns false and
        // creates no steps.
        if (this.ownerId != null && this.ownerId > 0 && this.item != null) {
            final java.util.List<Integer> listIds = MultiStepTask.itemStore.listIds(this.item);
            for (int i = 0; i < listIds.size(); ++i) {
                final Integer n = listIds.get(i);
                final FolderSaveTask folderSaveTask;
                // A failing step ends the loop with false, but steps that already ran stay in
                // steps; an empty id list also returns false.
                if (!(folderSaveTask = new FolderSaveTask(this.ownerId, this.item, n, MultiStepTask.session)).execute()) {
                    b = false;
                    break;
                }
                this.steps.add(folderSaveTask);
                b = true;
            }
            if (b) {
                this.logMessage(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.getTag()).append(StringDecryptor.decryptXorString("")).append(this.item).toString());
            }
            return b;
        }
        return b;
    }
    
    public MultiStepTask(final Integer ownerId, final Node2 item, final DbSession dbSession) {
        super(StringDecryptor.decryptXorString(""), dbSession);
        this.ownerId = ownerId;
        this.item = item;
        this.steps = new Vector();
        this.started = false;
    }
    
    static {
        tagName = StringDecryptor.decryptXorString("");
    }
}
