/*
 * Creates a pair of mirrored link rows between two distinct nodes as an undoable task, or hands
 * the work to a Link2Task delegate when a range between them already exists. execute2 first reads
 * a kind for each node and checks for links in both directions. It then inserts one row per
 * direction, reads back their ids, runs an Entry subtask per node, refreshes views and records the
 * change. revert and applyChanges act on the saved ids, subtasks and delegate. A successful revert
 * sets finished, sending later execute2 calls to applyChanges.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Link2;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.view.EncodedStrings;
import java.util.Date;
import unnamed.StringDecryptor;

public final class SyncPairTask2 extends SyncTask4 {

    private String leftLabel;
    private Integer leftCount;
    private String rightLabel;
    private Date leftModified;
    private Integer leftRevision;
    private Date rightModified;
    private Integer leftCheck;
    private boolean autoSave;
    private Date resultTime;
    private String rightPath;
    /**
     * newLimit from the constructor; must be non-null, is used to look for existing links, and is
     * written as-is in the left row and reversed in the right row.
     */
    private Integer requestLimit;
    private static final String logTag = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private Integer rightSize;
    private Integer rightRevision;
    private Integer rightCheck;
    private Integer rightFlags;
    private String leftHash;
    private Integer rightLimit;
    private Date resultTimestamp;
    private EventRepository2 leftStore;
    private Integer leftAttribute;
    /**
     * Set from checkFlag; together with a right-node kind of 2 it turns on the expandEvent and
     * updateEvent calls in execute2, revert and applyChanges.
     */
    private boolean checksEnabled;
    private String rightHash;
    private String leftKey;
    private static final long MILLIS_PER_SECOND = 1000;
    /**
     * Entry subtasks for each node, kept only when their first execute2 returned true and replayed
     * or reverted together with the pair.
     */
    private SyncTask4 leftSubTask;
    private Node2 leftNode;
    /**
     * Set when execute2 found an existing range and the Link2Task it built succeeded; once set,
     * revert and applyChanges forward to it and ignore the row ids.
     */
    private SyncTask4 delegate;
    private Integer rightAttribute;
    private Node2 rightNode;
    private Integer leftRevisionCount;
    /**
     * newRevision from the constructor; must be non-null for execute2, is written into both rows
     * and is passed to the Link2Task.
     */
    private Integer maxDepth;
    private Integer rightMask;
    private SyncTask4 rightSubTask;
    private Integer rightExtra;
    private Integer leftTimestamp;
    private String rightName;
    private String leftSource;
    private Integer rightFlag;
    private Integer rightCount;
    private Integer rightLength;
    private com.evnorex.personal.events2.Entry syncStore;
    /**
     * Must be positive for execute2 to do anything, and becomes the first value of both inserted
     * rows.
     */
    private Integer depth;
    /**
     * Kind read for rightNode by selectNodeKind; null until execute2 passes its node checks, and
     * revert and applyChanges read it without a null check when checksEnabled is set, so they need
     * a prior execute2.
     */
    private Integer precedence;
    private Integer leftMode;
    private Integer rightMeta;
    private Integer leftMeta;
    /**
     * Set by a successful revert; from then on execute2 calls applyChanges instead of inserting
     * new rows.
     */
    private boolean finished;
    private boolean autoApply;
    /**
     * Id of the inserted left-to-right row, with rightRevision holding the right-to-left one; both
     * are read back after the inserts and key every later update and change record.
     */
    private Integer leftSuggestion;

    /**
     * Null until the row path of execute2 runs; then requestLimit cast to byte and reversed by
     * Link2.reverseDirection.
     */
    public Integer getRightMask() {
        return rightMask;
    }

    public Node2 getRightNode() {
        return rightNode;
    }

    /**
     * Read when execute2, revert or applyChanges runs; false skips the policy refresh and, on
     * revert, removePair.
     */
    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    // Re-applies the link after it was undone.
    private boolean applyChanges() throws Exception {
        // Replays with values captured by the first run: getSegmentNine gets each row's own and
        // opposite numeric values, the retry count and that row's id, and the right update is
        // tried only if the left one changed a row.
        boolean result = false;
        ScheduleEntry se;
        // When checks are on and the right node's kind is 2, the replay opens with expandEvent
        // here and, on the row path, ends with updateEvent below.
        if (checksEnabled && precedence.intValue() == 2) {
            se = leftStore.findEvent(rightNode);
            syncStore.expandEvent(se);
        }
        // With a delegate, its own execute2 decides the result and the row updates below are
        // skipped.
        if (delegate != null)
            return delegate.execute2();
        else {
            if (context.executeUpdate(
                    MessageBuilder.getSegmentNine(),
                    leftAttribute, leftMode,
                    Integer.valueOf(retryCount), leftSuggestion) > 0) {
                if (context.executeUpdate(
                        MessageBuilder.getSegmentNine(),
                        rightAttribute, rightSize,
                        Integer.valueOf(retryCount), rightRevision) > 0) {
                    // These log lines match those of execute2 but also carry the four dates read
                    // after the first insert.
                    logDebug(
                            new StringBuilder(StringDecryptor.decrypt(""))
                                    .append(getName())
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftSuggestion)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftRevision)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftHash)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftAttribute)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftMode)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftSource)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightPath)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightLimit)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(resultTime)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(resultTimestamp)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftTimestamp)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftCount)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftKey)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftMeta)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightCheck)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightFlags)
                                    .append(StringDecryptor.decrypt("")).toString());
                    logDebug(
                            new StringBuilder(StringDecryptor.decrypt(""))
                                    .append(getName())
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightRevision)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightLength)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightName)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightAttribute)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightSize)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightHash)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftLabel)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightMask)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftModified)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightModified)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(leftRevisionCount)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightCount)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightLabel)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightFlag)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightMeta)
                                    .append(StringDecryptor.decrypt(""))
                                    .append(rightExtra)
                                    .append(StringDecryptor.decrypt("")).toString());
                    // Subtasks are re-executed only if they succeeded in the first run; their
                    // results do not affect this method's result.
                    if (leftSubTask != null)
                        leftSubTask.execute2();
                    if (rightSubTask != null)
                        rightSubTask.execute2();

                    if (autoApply) {
                        if (pModel.isFocused(leftNode)) {
                            cModel.invalidate(rightNode);
                            cModel.reload(rightNode);
                            yModel.update(rightNode, false);
                        }
                        if (pModel.isFocused(rightNode)) {
                            cModel.invalidate(leftNode);
                            cModel.reload(leftNode);
                            yModel.update(leftNode, false);
                        }
                    }

                    // Changes are recorded under the smaller of the two row ids, e.g. ids 41 and
                    // 42 give 41, with code 6 as on the first run.
                    int min = Math.min(leftSuggestion.intValue(),
                            rightRevision.intValue());
                    context.getChangeTracker()
                            .record(leftNode, min, 6, 1);
                    context.getChangeTracker()
                            .record(rightNode, min, 6, 1);

                    if (autoSave)
                        TaskManager.getPolicy().refresh();
                    result = true;
                }
            }
        }
        // The closing updateEvent runs whether or not the row updates changed anything.
        if (checksEnabled && precedence.intValue() == 2) {
            se = leftStore.findEvent(rightNode);
            syncStore.updateEvent(se);
        }
        return result;
    }

    /**
     * Returns rightLimit, which equals requestLimit once the row path of execute2 has run and is
     * null otherwise, including on the delegate path.
     */
    public Integer getResultCount() {
        return rightLimit;
    }

    /**
     * newLimit and newRevision become requestLimit and maxDepth; every other row value starts null
     * and is filled only by execute2.
     */
    public SyncPairTask2(Integer newDepth, Node2 leftNode, Node2 rightNode,
            Integer newLimit, Integer newRevision, DatabaseManager context,
            boolean checkFlag) {
        super(logTag, context);
        // leftStore finds a node's schedule entry and syncStore expands or updates it; both are
        // used only when checkFlag is true.
        leftStore = EventRepository2.getInstance(context);
        syncStore = com.evnorex.personal.events2.Entry.getInstance(context);
        depth = newDepth;
        this.leftNode = leftNode;
        this.rightNode = rightNode;
        leftCheck = null;
        precedence = null;
        requestLimit = newLimit;
        maxDepth = newRevision;
        leftSuggestion = null;
        rightRevision = null;
        leftRevision = null;
        rightLength = null;
        leftHash = null;
        rightName = null;
        leftAttribute = null;
        rightAttribute = null;
        leftMode = null;
        rightSize = null;
        leftSource = null;
        rightHash = null;
        rightPath = null;
        leftLabel = null;
        rightLimit = null;
        rightMask = null;
        resultTime = null;
        leftModified = null;
        resultTimestamp = null;
        rightModified = null;
        leftTimestamp = null;
        leftRevisionCount = null;
        leftCount = null;
        rightCount = null;
        leftKey = null;
        rightLabel = null;
        leftMeta = null;
        rightFlag = null;
        rightCheck = null;
        rightMeta = null;
        rightFlags = null;
        rightExtra = null;
        leftSubTask = null;
        rightSubTask = null;
        delegate = null;
        // View and policy refreshes are both on by default; the setters turn them off.
        autoApply = true;
        autoSave = true;
        finished = false;
        checksEnabled = checkFlag;
    }

    /**
     * False skips reloading the counterpart of a focused node after execute2, revert or
     * applyChanges.
     */
    public void setAutoApply(boolean autoApply) {
        this.autoApply = autoApply;
    }

    @Override
    public boolean execute2() throws Exception {
        // After a successful revert the rows still have their saved ids, so a redo replays updates
        // instead of inserting again.
        if (finished)
            return applyChanges();
        boolean result = false;
        ScheduleEntry se;
        // Nothing is read or written unless depth is positive and the two nodes are non-null and
        // not equal; in each of those cases the result is false.
        if (depth != null && depth.intValue() > 0) {
            if (leftNode != null && rightNode != null && !leftNode.equals(rightNode)) {
                leftCheck = new Integer(context
                        .queryInt(MessageBuilder.selectNodeKind(),
                                Integer.valueOf(retryCount), leftNode));
                // Only the right node's kind drives the schedule-entry calls; it is read before
                // any insert so expandEvent comes first.
                precedence = new Integer(context
                        .queryInt(MessageBuilder.selectNodeKind(),
                                Integer.valueOf(retryCount), rightNode));
                if (checksEnabled && precedence.intValue() == 2) {
                    se = leftStore.findEvent(rightNode);
                    if (se != null)
                        syncStore.expandEvent(se);
                }
                // compareWithinLimit returns a positive id when a matching row exists left to
                // right with the limit, or else right to left with the reversed value; the task
                // goes on only when both give zero or less.
                if (requestLimit != null && maxDepth != null) {
                    if (compareWithinLimit(leftNode, rightNode,
                            requestLimit) <= 0) {
                        // compareBidirectional counts rows described left to right and, only if
                        // there are none, right to left; a positive count becomes the first
                        // argument of a Link2Task.
                        int compared = compareBidirectional(leftNode, rightNode);
                        if (compared > 0) {
                            delegate = new Link2Task(
                                    ValueHelper.createIntegerValue(compared), true,
                                    leftNode, rightNode, null, requestLimit,
                                    maxDepth, null, null, null, false,
                                    context);
                            // A succeeding delegate renames this task and stays in delegate for
                            // later undo and redo; a failing one is set back to null, and result
                            // is already true in both cases.
                            result = true;
                            if (delegate.execute2())
                                setName(EncodedStrings.getInstance()
                                        .getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                            else
                                delegate = null;
                        } else {
                            // Each row holds its own node in the third or fifth value and the
                            // other node in the fourth or sixth: a number when the node is
                            // numeric, its toString text otherwise.
                            leftRevision = depth;
                            rightLength = depth;
                            leftHash = MessageBuilder.buildDefault();
                            rightName = MessageBuilder.buildDefault();
                            // Both numeric: e.g. left 7 and right 9 give leftAttribute 7 and
                            // leftMode 9 in the left row, rightAttribute 9 and rightSize 7 in the
                            // right row, and the text values stay null.
                            if (!ValueHelper.isNotNumberType(leftNode)
                                    && !ValueHelper.isNotNumberType(rightNode)) {
                                leftAttribute = new Integer(
                                        ValueHelper.toIntChecked(leftNode));
                                rightAttribute = new Integer(
                                        ValueHelper.toIntChecked(rightNode));
                                leftMode = new Integer(
                                        ValueHelper.toIntChecked(rightNode));
                                rightSize = new Integer(
                                        ValueHelper.toIntChecked(leftNode));
                            } else {
                                // A non-numeric node takes the text path: a message goes to
                                // standard error and the matching text fields are filled instead
                                // of the integer ones.
                                System.err.println(StringDecryptor.decrypt(""));
                                if (!ValueHelper.isNotNumberType(leftNode)
                                        && ValueHelper.isNotNumberType(rightNode)) {
                                    leftAttribute = new Integer(
                                            ValueHelper.toIntChecked(leftNode));
                                    rightHash = rightNode.toString();
                                    rightPath = rightNode.toString();
                                    rightSize = new Integer(
                                            ValueHelper.toIntChecked(leftNode));
                                } else if (ValueHelper.isNotNumberType(leftNode)
                                        && !ValueHelper.isNotNumberType(rightNode)) {
                                    leftSource = leftNode.toString();
                                    rightAttribute = new Integer(
                                            ValueHelper.toIntChecked(rightNode));
                                    leftMode = new Integer(
                                            ValueHelper.toIntChecked(rightNode));
                                    leftLabel = leftNode.toString();
                                } else {
                                    // Neither is numeric: all four text values are set and the
                                    // four integer fields stay null.
                                    leftSource = leftNode.toString();
                                    rightHash = rightNode.toString();
                                    rightPath = rightNode.toString();
                                    leftLabel = leftNode.toString();
                                }
                            }
                            rightLimit = requestLimit;
                            // The cast keeps only the low eight bits, so a limit of 300 is passed
                            // as 44 and 200 as -56 before reversing.
                            rightMask = new Integer(
                                    Link2
                                            .reverseDirection((byte) requestLimit
                                                    .intValue()));
                            // The left row gets 0 and the right row 1 in the eighth value; both
                            // get maxDepth in the ninth.
                            leftTimestamp = new Integer(0);
                            leftRevisionCount = new Integer(1);
                            leftCount = maxDepth;
                            rightCount = maxDepth;
                            // Both inserts use the same indent statement with thirteen values
                            // each; the right row is inserted only if the left insert changed a
                            // row, and a failed left insert leaves the result false.
                            if (context.executeUpdate(
                                    MessageBuilder.indent(), leftRevision,
                                    leftHash, leftAttribute, leftMode, leftSource,
                                    rightPath, rightLimit, leftTimestamp,
                                    leftCount, leftKey, leftMeta, rightCheck,
                                    rightFlags) > 0
                                    && context
                                            .executeUpdate(
                                                    MessageBuilder.indent(),
                                                    rightLength, rightName,
                                                    rightAttribute, rightSize,
                                                    rightHash, leftLabel,
                                                    rightMask, leftRevisionCount,
                                                    rightCount, rightLabel,
                                                    rightFlag, rightMeta,
                                                    rightExtra) > 0) {
                                // The ids are looked up by describeRange with the node order
                                // swapped for the second, matching the two inserts; revert and
                                // applyChanges use them as keys.
                                leftSuggestion = new Integer(
                                        context.queryId(MessageBuilder
                                                .describeRange(leftNode, rightNode,
                                                        retryCount)));
                                rightRevision = new Integer(
                                        context.queryId(MessageBuilder
                                                .describeRange(rightNode, leftNode,
                                                        retryCount)));
                                logDebug(new StringBuilder(
                                        StringDecryptor.decrypt(""))
                                        .append(getName())
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftSuggestion)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftRevision)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftHash)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftAttribute)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftMode)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftSource)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightPath)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightLimit)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftTimestamp)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftCount)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftKey)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftMeta)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightCheck)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightFlags)
                                        .append(StringDecryptor.decrypt("")).toString());
                                logDebug(new StringBuilder(
                                        StringDecryptor.decrypt(""))
                                        .append(getName())
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightRevision)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightLength)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightName)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightAttribute)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightSize)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightHash)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftLabel)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightMask)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(leftRevisionCount)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightCount)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightLabel)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightFlag)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightMeta)
                                        .append(StringDecryptor.decrypt(""))
                                        .append(rightExtra)
                                        .append(StringDecryptor.decrypt("")).toString());
                                // The four dates read here appear only in this class's debug log
                                // lines.
                                resultTime = context.queryDate(
                                        MessageBuilder.literal20(),
                                        Integer.valueOf(retryCount),
                                        leftSuggestion);
                                leftModified = context.queryDate(
                                        MessageBuilder.literal20(),
                                        Integer.valueOf(retryCount),
                                        rightRevision);
                                resultTimestamp = context.queryDate(
                                        MessageBuilder.selectLinkDate(),
                                        Integer.valueOf(retryCount),
                                        leftSuggestion);
                                rightModified = context.queryDate(
                                        MessageBuilder.selectLinkDate(),
                                        Integer.valueOf(retryCount),
                                        rightRevision);
                                // Entry here is a SyncTask4, not the events2 Entry type of
                                // syncStore; each subtask is kept only if its execute2 returned
                                // true, so undo and redo skip those that did nothing.
                                leftSubTask = new Entry(leftNode,
                                        context);
                                if (!leftSubTask.execute2())
                                    leftSubTask = null;
                                rightSubTask = new Entry(rightNode,
                                        context);
                                if (!rightSubTask.execute2())
                                    rightSubTask = null;
                                // The counterpart of a focused node is invalidated, reloaded and
                                // updated; both branches run if both nodes are focused.
                                if (autoApply) {
                                    if (pModel.isFocused(leftNode)) {
                                        cModel.invalidate(rightNode);
                                        cModel.reload(rightNode);
                                        yModel.update(rightNode, false);
                                    }
                                    if (pModel.isFocused(rightNode)) {
                                        cModel.invalidate(leftNode);
                                        cModel.reload(leftNode);
                                        yModel.update(leftNode, false);
                                    }
                                }
                                // Recorded with code 6 here and in applyChanges and with 7 in
                                // revert, each time under the smaller row id.
                                int min = Math.min(leftSuggestion.intValue(),
                                        rightRevision.intValue());
                                context.getChangeTracker()
                                        .record(leftNode, min, 6, 1);
                                context.getChangeTracker()
                                        .record(rightNode, min, 6, 1);
                                if (autoSave)
                                    TaskManager.getPolicy().refresh();
                                result = true;
                            }
                        }
                    }
                }
            }
            // This closing call checks precedence for null because the node checks above may have
            // skipped reading it.
            if (checksEnabled && precedence != null && precedence.intValue() == 2) {
                se = leftStore.findEvent(rightNode);
                if (se != null)
                    syncStore.updateEvent(se);
            }
        }
        return result;
    }

    /**
     * Queries formatRange from n1 to n2 with the limit and, only when that gives zero or less,
     * from n2 to n1 with the limit cast to byte and reversed; the second result is returned as is,
     * so zero or less means neither direction matched.
     */
    private int compareWithinLimit(Node2 n1, Node2 n2, Integer limit) {
        int multi;
        if ((multi = context.queryId(MessageBuilder.formatRange(n1, n2,
                limit.intValue(), retryCount))) > 0)
            return multi;
        else
            return context.queryId(MessageBuilder.formatRange(n2, n1,
                    Link2.reverseDirection((byte) limit.intValue()), retryCount));
    }

    /**
     * Counts rows by describeRange from n1 to n2 and falls back to n2 to n1 only when the first
     * count is zero or less; a positive result is the first count found, not a sum.
     */
    private int compareBidirectional(Node2 n1, Node2 n2) {
        int multi;
        if ((multi = context.queryCount(MessageBuilder.describeRange(n1, n2,
                retryCount))) > 0)
            return multi;
        else
            return context.queryCount(MessageBuilder.describeRange(n2, n1,
                    retryCount));
    }

    @Override
    public boolean revert() throws Exception {
        // Undoes through the delegate if one exists; otherwise runs getSegmentFour on the left id
        // and, only if that changed a row, on the right id, and only both succeeding reverts the
        // subtasks, refreshes views and records the change.
        boolean result = false;
        ScheduleEntry se;
        if (checksEnabled && precedence.intValue() == 2) {
            se = leftStore.findEvent(rightNode);
            syncStore.expandEvent(se);
        }
        if (delegate != null) {
            // finished follows the delegate's result, so a failed delegate undo leaves execute2 on
            // its first-run path.
            finished = delegate.revert();
            return finished;
        } else {
            if (context.executeUpdate(MessageBuilder.getSegmentFour(),
                    Integer.valueOf(retryCount), leftSuggestion) > 0) {
                if (context.executeUpdate(MessageBuilder.getSegmentFour(),
                        Integer.valueOf(retryCount), rightRevision) > 0) {
                    logDebug(new StringBuilder(StringDecryptor.decrypt(""))
                            .append(getName())
                            .append(StringDecryptor.decrypt(""))
                            .append(leftSuggestion)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftRevision)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftHash)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftAttribute)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftMode)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftSource)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightPath)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightLimit)
                            .append(StringDecryptor.decrypt(""))
                            .append(resultTime)
                            .append(StringDecryptor.decrypt(""))
                            .append(resultTimestamp)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftTimestamp)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftCount)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftKey)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftMeta)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightCheck)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightFlags)
                            .append(StringDecryptor.decrypt("")).toString());
                    logDebug(new StringBuilder(StringDecryptor.decrypt(""))
                            .append(getName())
                            .append(StringDecryptor.decrypt(""))
                            .append(rightRevision)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightLength)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightName)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightAttribute)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightSize)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightHash)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftLabel)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightMask)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftModified)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightModified)
                            .append(StringDecryptor.decrypt(""))
                            .append(leftRevisionCount)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightCount)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightLabel)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightFlag)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightMeta)
                            .append(StringDecryptor.decrypt(""))
                            .append(rightExtra)
                            .append(StringDecryptor.decrypt("")).toString());
                    // Subtasks are reverted after both row updates, in the same left-then-right
                    // order in which they ran.
                    if (leftSubTask != null)
                        leftSubTask.revert();
                    if (rightSubTask != null)
                        rightSubTask.revert();
                    if (autoApply) {
                        if (pModel.isFocused(leftNode)) {
                            cModel.invalidate(rightNode);
                            cModel.reload(rightNode);
                            yModel.update(rightNode, false);
                        }
                        if (pModel.isFocused(rightNode)) {
                            cModel.invalidate(leftNode);
                            cModel.reload(leftNode);
                            yModel.update(leftNode, false);
                        }
                    }
                    int min = Math.min(leftSuggestion.intValue(),
                            rightRevision.intValue());
                    context.getChangeTracker()
                            .record(leftNode, min, 7, 1);
                    context.getChangeTracker()
                            .record(rightNode, min, 7, 1);
                    // With autoSave on, the pair is removed from the policy before its refresh;
                    // execute2 and applyChanges only refresh.
                    if (autoSave) {
                        TaskManager.getPolicy().removePair(leftNode, rightNode);
                        TaskManager.getPolicy().refresh();
                    }
                    result = true;
                }
            }
            // Only success sets finished, which routes the next execute2 to applyChanges.
            if (result)
                finished = true;
        }
        if (checksEnabled && precedence.intValue() == 2) {
            se = leftStore.findEvent(rightNode);
            syncStore.updateEvent(se);
        }
        return result;
    }

    public Node2 getLeftNode() {
        return leftNode;
    }
}
