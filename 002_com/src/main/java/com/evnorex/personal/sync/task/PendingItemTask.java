/*
 * Removes one node from a stored XML item list as an undoable task and, optionally, from the
 * policy's history. execute2 parses the list, drops the node's string entry and writes the shorter
 * list. It keeps the original list with its timestamp and the new list with a later timestamp, so
 * revert writes back the former and reapply the latter. revert sets finished on success, after
 * which execute2 goes to reapply instead of parsing again.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.tooltip.PieceBoard;
import com.evnorex.personal.view.EncodedStrings;
import java.util.Date;
import unnamed.StringDecryptor;

public final class PendingItemTask extends SyncTask4 {

    /**
     * Last value of every update statement; execute2 reads and writes nothing while it is null.
     */
    private Integer maxSize;
    /**
     * The list as read before removal; revert writes it back together with startTime.
     */
    private String rootPath;
    private String resultPath;
    private boolean finished;
    private static final String logTag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private Node2 targetNode;
    private int sourceIndex;
    private Date startTime;
    private PieceBoard historyCache;
    private Date endTime;
    private int matchIndex;

    /**
     * Position the node had in the parsed list before removal, or -1 until execute2 finds it.
     */
    public int getMatchIndex() {
        return matchIndex;
    }

    /**
     * With memorize false no history is touched on any run, undo or redo; the three-argument
     * constructor passes true.
     */
    public PendingItemTask(Integer maxSize, Node2 item, boolean memorize,
            DatabaseManager context) {
        super(logTag, context);
        this.maxSize = maxSize;
        targetNode = item;
        matchIndex = -1;
        resultPath = null;
        endTime = null;
        rootPath = null;
        startTime = null;
        if (memorize)
            historyCache = TaskManager.getPolicy().getHistory();
        else
            historyCache = null;
        sourceIndex = -1;
        finished = false;
    }

    @Override
    public boolean execute2() throws Exception {
        if (finished)
            return reapply();
        boolean result = false;
        // Without a size or a node nothing is read or written and the result is false.
        if (maxSize != null && targetNode != null) {
            rootPath = pModel.getItemList();
            startTime = pModel
                    .getTimestamp();
            resultPath = rootPath;
            XmlItemStore ids = XmlItemStore.fromXml(
                    resultPath, pModel);
            matchIndex = ids.indexOf(targetNode
                    .toString());
            // Matching uses the node's toString; when it is absent no update runs, but the history
            // step below still executes.
            if (matchIndex != -1) {
                ids.removeItem(targetNode.toString());
                resultPath = ids.toXmlString();
                if (context.executeUpdate(
                        MessageBuilder.getHintText(), resultPath, maxSize) > 0) {
                    logDebug(new StringBuilder(StringDecryptor.decrypt(""))
                            .append(getName()).append(StringDecryptor.decrypt("")).append(
                                    targetNode).append(StringDecryptor.decrypt("")).append(
                                    matchIndex).append(StringDecryptor.decrypt("")).toString());
                    // Taken only after the update changed a row; this is the timestamp reapply
                    // writes, while startTime is the one revert writes.
                    endTime = pModel
                            .getTimestamp();
                    result = true;
                }
            }
            if (historyCache != null) {
                // The history index is saved before removal so revert can put the node back at the
                // same place.
                sourceIndex = historyCache.indexOfItem(targetNode);
                historyCache.removeItem(targetNode);
            }
        }
        return result;
    }

    // Writes the shortened list again after an undo.
    private boolean reapply() {
        // Writes resultPath with endTime through openTag2 rather than the getHintText statement of
        // the first run, and removes the node from history again without changing the sourceIndex
        // execute2 saved.
        boolean result = false;
        if (historyCache != null)
            historyCache.removeItem(targetNode);
        if (context.executeUpdate(MessageBuilder.openTag2(),
                resultPath, endTime, maxSize) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
                    getName()).append(StringDecryptor.decrypt("")).append(targetNode).append(
                    StringDecryptor.decrypt("")).append(matchIndex).append(
                    StringDecryptor.decrypt("")).append(endTime).append(
                    StringDecryptor.decrypt("")).toString());
            result = true;
        }
        return result;
    }

    public PendingItemTask(Integer maxSize, Node2 item, DatabaseManager context) {
        this(maxSize, item, true, context);
    }

    @Override
    public boolean revert() throws Exception {
        boolean result = false;
        // The node goes back into history at the index execute2 saved, then the original list and
        // startTime are written.
        if (historyCache != null)
            historyCache.insertItem(sourceIndex, targetNode);
        if (context.executeUpdate(MessageBuilder.openTag2(),
                rootPath, startTime, maxSize) > 0) {
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
                    getName()).append(StringDecryptor.decrypt("")).append(targetNode).append(
                    StringDecryptor.decrypt("")).append(matchIndex).append(
                    StringDecryptor.decrypt("")).append(startTime).append(
                    StringDecryptor.decrypt("")).toString());
            result = true;
        }

        // Only a successful write sets finished, so a failed undo leaves the next execute2 on the
        // full first-run path.
        if (result)
            finished = true;
        return result;
    }
}
