/*
 * Applies a batch of incoming changes to the local database and files: thoughts, links, entries,
 * attachments and typed attribute values, each arriving through its own public method. Each of
 * these methods looks up the local row, builds remote and local ChangeTimestamps, lets shouldApply
 * decide which side wins, then writes the row, logs the outcome, enqueues a change code through
 * the four-argument processNode and refreshes the status counters. Skipped items are queued in
 * pendingRecords, while thoughts touched along the way gather in pendingEntries. commit runs once
 * all records are in: it marks queued records for resend, reindexes each pending thought, flushes
 * caches and writes the final statistics. Files move from rootPath into the model store's brain
 * path, with isWithin keeping both ends under their bases.
 */
package com.evnorex.common.model.history;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.io.FileUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.bfc.brain.Link;
import com.evnorex.cache3.PathUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.tooltip.PieceBoard;
import com.evnorex.common.util.PageStore;
import com.evnorex.common.util.S3Cache;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SourceTypes;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.personal.app.attributes.AttributeStore;
import com.evnorex.personal.app.attributes.AttributeType;
import com.evnorex.personal.app.attributes.AttributeValue;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.sync.task.CalendarClock;
import com.evnorex.personal.events2.Entry;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Holds the state of one run: counters, pending lists and timers are set only in the constructor
 * and never cleared, so a new instance is needed for each batch of changes.
 */
public final class ModelUpdater {

    /**
     * Incremented once per link change that recordEntryChange applies; reported by writeStats with
     * the other counters.
     */
    int removeCount;
    private boolean modified;
    public static final String SETTING_KEY;
    private static final Logger log;
    public static final int ZERO_STATE = 0;
    /**
     * Milliseconds spent in referenceIndex.refresh, summed over every processNode(Node2) call
     * during commit.
     */
    private long treeTime;
    /**
     * Receives the event of a thought during commit when the model store reports events for it;
     * unused when cloud-hosted.
     */
    Entry fileSync;
    private boolean dirty;
    /**
     * Compared in shouldApply: a side modified after this date counts as edited since the previous
     * sync.
     */
    private Date lastSyncDate;
    /**
     * Milliseconds spent in notifier.update during commit.
     */
    private long mediaTime;
    /**
     * Incremented once per entry change that addFileChange applies.
     */
    int modifyCount;
    /**
     * Written as the sync time into every row this class updates, and into the sync dates of
     * entries.
     */
    private Date timestamp;
    CalendarClock notifier;
    public static final String RESOURCE_KEY;
    private int accountId;
    NodeModel contentIndex;
    ModelStore modelStore;
    public int dateFieldCount;
    public int textFieldCount;
    AttributeStore personalStore;
    /**
     * Numeric ids of changed thoughts plus their neighbours from collectRelatedIds; read by
     * callers through getChangedIdSet.
     */
    private Set<Integer> changedIds;
    private DatabaseManager settings;
    private boolean linked;
    FileIndex referenceIndex;
    private boolean linkedChanged;
    /**
     * Really a NodeList of Node2 values, so a thought added twice is kept once; commit reindexes
     * each entry in insertion order.
     */
    ArrayList<ID> pendingEntries;
    private long indexTime;
    private long timerStart;
    /**
     * Keys of items whose local state won and must be sent back; commit passes each to
     * notifyChange.
     */
    ArrayList<ItemKind> pendingRecords;
    public static final String MESSAGE_KEY = StringDecryptor.decrypt("");
    private boolean copyMode;
    /**
     * Incremented once per attachment change that syncAttachment applies.
     */
    int updateCount;
    public static final String LABEL_KEY;
    /**
     * Base folder that incoming files are read from; setRootPath leaves it unchanged for one fixed
     * value.
     */
    String rootPath;
    /**
     * Line-based change report; logEvent, notifyChange and the file helpers write human-readable
     * lines to it.
     */
    ErrorReporter changeLog;
    /**
     * Thoughts whose pin state or access type changed while cloud-hosted; exposed through
     * getChildIds.
     */
    private Set<Integer> childIds;
    private boolean conflicted;
    /**
     * Link id to label guid for labels not found when the link arrived; applyPendingNames resolves
     * them afterwards.
     */
    private Hashtable<Integer, String> pendingNames;
    /**
     * Deletion dates already handled when dedupe is on; a second link deletion carrying the same
     * date is dropped.
     */
    HashSet<Date> seenIds;
    /**
     * Set once in the constructor from the source type; enables the deletion-date check in
     * recordEntryChange.
     */
    boolean dedupe;
    private String title;
    public static final String PROPERTY_KEY;
    int sourceType;
    /**
     * Incremented once per attribute value that recordFieldEvent applies.
     */
    int noteTotal;
    HashMap<Integer, ID> entryById;
    /**
     * Set when a pinned thought was changed or deleted by recordNote.
     */
    boolean hasNewEntry = false;
    /**
     * Counts every link record received, including those later skipped.
     */
    public int updateEvents;
    Listener statusListener;
    public int numberFieldCount;
    int addCount;
    /**
     * Guids of thoughts whose local edit beat a remote deletion in shouldApply; isIgnored checks
     * owners against it, so only thoughts handled earlier in the run can block later deletions.
     */
    ArrayList<String> ignoredNames;
    /**
     * Absolute paths of attachment files copied into the brain path during this run, with their
     * account, thought guid and local id.
     */
    private ArrayList<IdLabel> attachments;
    FileSyncManager entryWriter;
    /**
     * Counts every thought record received, including rejected ones.
     */
    public int noteCount = 0;
    public int attachmentCount;
    /**
     * Milliseconds spent updating thought events during commit.
     */
    private long mediaElapsed;
    EventRepository2 fileStore;
    /**
     * Attachment files deleted from the brain path during this run.
     */
    private ArrayList<IdLabel> pendingAttachments;
    public int entryCount;
    /**
     * Lower bound for shouldApply: a local change before this date is not treated as a local edit;
     * copyFileIfNewer also only deletes files not modified after it.
     */
    private Date baseDate;

    static {
        // Constant keys are built once when the class loads, together with the logger.
        SETTING_KEY = StringDecryptor.decrypt("");
        RESOURCE_KEY = StringDecryptor.decrypt("");
        LABEL_KEY = StringDecryptor.decrypt("");
        PROPERTY_KEY = StringDecryptor.decrypt("");
        log = LoggerFactory.getLogger(ModelUpdater.class);
    }

    /**
     * List that refuses a node already present; contains is a linear scan, so each add costs time
     * proportional to the list length.
     */
    private class NodeList extends ArrayList<Node2> {

        @Override
        public boolean add(Node2 entry) {
            if (contains(entry)) {
                return false;
            }
            return super.add(entry);
        }
    }

    private class IdSet extends HashSet<Integer> {

        /**
         * Returns true only when the id was not in the set before and has now been added.
         */
        boolean addOnce(int id) {
            if (contains(id)) {
                return false;
            }
            return super.add(id);
        }
    }

    /**
     * Applies one remote attachment. A known attachment goes through the ignore check and
     * shouldApply; a new one gets a fresh row. Files are then copied or deleted by location type,
     * the attachment row is rewritten, the attachment is linked to its entry and thought, and the
     * owning thought is queued for reindexing in commit.
     */
    public void syncAttachment(String attachmentId, String name, String entryGuid, int locationType, String location,
                               String thoughtGuid, long fileSize, String fileType, Date createdDate,
                               Date modifiedDate, Date deletedDate) {
        attachmentCount++;
        modified = true;
        // Type 4 marks an attachment key for notifyChange when it is queued for resend.
        ChangeTimestamps remoteChange = new ChangeTimestamps(new ItemKind(4, attachmentId), createdDate, modifiedDate,
                deletedDate, null, null);
        int localId;
        // findAttachmentId returns -1 for an attachment not yet stored locally.
        boolean hadId = (localId = modelStore.findAttachmentId(attachmentId)) != -1;
        ChangeTimestamps localChange = null;
        if (hadId) {
            localChange = new ChangeTimestamps(new ItemKind(4, attachmentId),
                    modelStore.getAttachmentCreated(localId),
                    modelStore.getAttachmentModified(localId), modelStore.getAttachmentDeleted(localId),
                    modelStore.getAttachmentTouched(localId), null);
            boolean shouldApplyChange = true;
            boolean compare = true;
            // A remote deletion whose owning thought already kept its local edit in this run is
            // not compared: the key is queued for resend and the attachment stays.
            if (deletedDate != null) {
                int ownerId = settings.queryInt(DatabaseManager.selectAttachmentThoughtId(),
                        accountId, localId);
                String ownerGuid = settings.queryString(DatabaseManager.selectThoughtGuid(),
                        accountId, ownerId);
                if (isIgnored(ownerGuid)) {
                    ((ArrayList) pendingRecords).add(localChange.key);
                    shouldApplyChange = false;
                    compare = false;
                }
            }
            if (compare) {
                shouldApplyChange = shouldApply(localChange, remoteChange);
            }
            // Rejected change. The one extra case handled here is a remote deletion of a live
            // local attachment: the entry's sync dates are refreshed so it is sent again, and an
            // entry with no reference is linked again through markEntry.
            if (!shouldApplyChange) {
                logEvent(3, attachmentId, name, 0);
                if (localChange.deleted == null && remoteChange.deleted != null) {
                    int entryId;
                    if ((entryId = settings.queryInt(DatabaseManager.selectAttachmentEntryId(),
                            accountId, localId)) == -1) {
                        log.error(StringDecryptor.decrypt(""),
                                new Exception(StringDecryptor.decrypt("") + localId));
                        return;
                    }
                    Date entrySyncDate;
                    // Entries that were never synced have no sync date; nothing is refreshed or
                    // relinked for them.
                    if ((entrySyncDate = settings.queryDate(DatabaseManager.selectEntrySyncDate(),
                            accountId, entryId)) == null) {
                        return;
                    }
                    settings.update(DatabaseManager.updateEntrySyncDates(), getTimestamp(), getTimestamp(),
                            accountId, entryId);
                    boolean unreferenced = settings.queryInt(DatabaseManager.selectEntryReference(),
                            accountId, entryId) == -1;
                    if (!unreferenced) {
                        return;
                    }
                    if (!entryById.containsKey(entryId)) {
                        log.error(StringDecryptor.decrypt(""),
                                new Exception(StringDecryptor.decrypt("") + entryId));
                        return;
                    }
                    Node2 entry;
                    if ((entry = (Node2) entryById.get(entryId)) == null) {
                        log.error(StringDecryptor.decrypt(""),
                                new Exception(StringDecryptor.decrypt("") + entryId));
                        return;
                    }
                    markEntry(entry, entryId);
                }
                return;
            }
        } else {
            // The insert query returns the id of the new attachment row, used by all later updates
            // in this call.
            localId = settings.queryInt(DatabaseManager.insertAttachment(), accountId, attachmentId);
        }

        // Reason codes passed to logEvent: 1 new row, 3 remote deletion, 9 local row was deleted,
        // 2 plain update; 0 is used above for a rejected change.
        if (!hadId) {
            logEvent(3, attachmentId, name, 1);
        } else if (remoteChange.deleted != null) {
            logEvent(3, attachmentId, name, 3);
        } else if (localChange.deleted != null) {
            logEvent(3, attachmentId, name, 9);
        } else {
            logEvent(3, attachmentId, name, 2);
        }
        Date fileDate = null;
        File sourceFile = null;
        int entryId = -1;
        Node2 entry = null;
        // The container thought is the first thought of the stored entry; when the entry has none,
        // entryById is consulted with the attachment id.
        if (hadId) {
            entryId = settings.queryInt(DatabaseManager.selectAttachmentEntryId(), accountId, localId);
            Node2[] containers;
            if ((containers = modelStore.getEntryThoughts(entryId)) == null) {
                Node2 altEntry;
                if ((altEntry = (Node2) entryById.get(localId)) != null) {
                    entry = altEntry;
                }
            } else {
                entry = containers[0];
            }
        }
        if (remoteChange.deleted == null) {
            // Location type 1 is a path relative to rootPath and type 2 an absolute path; for
            // either, the file's modification time becomes fileDate, which stays null if the file
            // is missing.
            if (locationType == 1 || locationType == 2) {
                if (locationType == 1) {
                    sourceFile = new File(PathUtils.join(rootPath, location));
                } else {
                    sourceFile = new File(location);
                }
                if (sourceFile.exists()) {
                    fileDate = new Date(sourceFile.lastModified());
                }
            }
            // Type 1 files are copied to the same relative path under the brain path; when either
            // side falls outside its base the method returns before the row is written.
            if (locationType == 1) {
                File targetFile = new File(PathUtils.join(modelStore.getBrainPath(), location));
                if (!isWithin(rootPath, sourceFile) || !isWithin(modelStore.getBrainPath(), targetFile)) {
                    log.error(StringDecryptor.decrypt("") + sourceFile);
                    return;
                }
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }
                try {
                    // The copied target is recorded in attachments so isAttachedPath can recognise
                    // it for the rest of the run; a failed copy also returns before any row
                    // update.
                    FileUtils.copyFile(sourceFile, targetFile);
                    ((ArrayList) attachments).add(new IdLabel(accountId, thoughtGuid, localId,
                            targetFile.getAbsolutePath()));
                } catch (IOException ex) {
                    log.error(StringDecryptor.decrypt("") + sourceFile, ex);
                    return;
                }
                // When the stored relative path differs from the new one, the old copy is removed,
                // but only if it is not a file copied in this run and it lies under the brain
                // path.
                String oldPath;
                if ((oldPath = settings.queryString(DatabaseManager.selectAttachmentLocation(),
                        accountId, localId)) != null && !oldPath.equals(location)) {
                    File oldFile = new File(PathUtils.join(modelStore.getBrainPath(), oldPath));
                    if (!isAttachedPath(oldFile.getAbsolutePath()) && isWithin(modelStore.getBrainPath(), oldFile)) {
                        ((ArrayList) pendingAttachments).add(new IdLabel(accountId, thoughtGuid, localId,
                                oldFile.getAbsolutePath()));
                        deleteFileAndEmptyParent(oldFile);
                    }
                }
            }
        } else {
            // Remote deletion: the stored location decides which local file goes; type 1 is
            // relative to the brain path, type 3 relative to the thought's folder.
            int localPathType = settings.queryInt(DatabaseManager.selectAttachmentLocationType(),
                    accountId, localId);
            String localPath = null;
            if (localPathType == 1 || localPathType == 3) {
                localPath = settings.queryString(DatabaseManager.selectAttachmentLocation(),
                        accountId, localId);
            }
            if (localPathType == 1) {
                File fileToDelete = new File(PathUtils.join(modelStore.getBrainPath(), localPath));
                // The type 1 file is deleted only when its path is in attachments and under the
                // brain path; it is then recorded in pendingAttachments.
                if (isAttachedPath(fileToDelete.getAbsolutePath())
                        && isWithin(modelStore.getBrainPath(), fileToDelete)) {
                    ((ArrayList) pendingAttachments).add(new IdLabel(accountId, thoughtGuid, localId,
                            fileToDelete.getAbsolutePath()));
                    deleteFileAndEmptyParent(fileToDelete);
                }
            } else if (localPathType == 3 && entry != null) {
                String folderName = modelStore.getThoughtFolder(entry);
                String filePath;
                if ((filePath = PathUtils.resolvePath(modelStore.getBrainPath()
                        + StringDecryptor.decrypt("") + folderName, localPath)) != null) {
                    File fileToDelete = new File(filePath);
                    if (isWithin(modelStore.getBrainPath(), fileToDelete)) {
                        deleteFileAndEmptyParent(fileToDelete);
                    }
                }
            }
        }
        // One update writes all remote fields; fileDate is null for deletions and for missing
        // files, and the sync timestamp comes from getTimestamp.
        settings.update(DatabaseManager.updateAttachment(), name, remoteChange.created, remoteChange.modified,
                fileDate, getTimestamp(), remoteChange.deleted, location, locationType, fileType,
                fileSize, accountId, localId);
        // For a new attachment the entry id is only known from the entry guid; a lookup of 0 or
        // less is logged.
        if (entryId == -1 && entryGuid != null
                && (entryId = settings.queryInt(DatabaseManager.selectEntryId(), accountId, entryGuid)) <= 0) {
            log.error(StringDecryptor.decrypt(""),
                    new Exception(StringDecryptor.decrypt("") + entryGuid));
        }
        // Resolve the container thought from the entry when the earlier lookup did not find one.
        if (entry == null && entryId != -1) {
            Node2[] containers;
            if ((containers = modelStore.getEntryThoughts(entryId)) == null) {
                log.error(StringDecryptor.decrypt(""),
                        new Exception(StringDecryptor.decrypt("") + attachmentId
                                + StringDecryptor.decrypt("") + modelStore.getBrainName()
                                + StringDecryptor.decrypt("") + entryId));
            } else {
                entry = containers[0];
            }
        }

        if (remoteChange.deleted == null) {
            int linkCount;
            // The attachment-entry link row is inserted only when a count for this pair returns 0,
            // so repeated syncs do not duplicate it.
            if (entryId != -1 && (linkCount = settings.queryInt(DatabaseManager.countAttachmentEntry(),
                    accountId, localId, entryId)) == 0) {
                settings.update(DatabaseManager.insertAttachmentEntry(), localId, entryId, 0, accountId);
            }
            // Type 3 files live inside the thought's folder: an existing, non-empty source under
            // rootPath is copied to the same folder name under the brain path; copy failures are
            // logged and the sync continues.
            if (entry != null && locationType == 3) {
                String folderName = modelStore.getThoughtFolder(entry);
                String sourcePath;
                File source;
                if ((sourcePath = PathUtils.resolvePath(rootPath + StringDecryptor.decrypt("") + folderName,
                        location)) != null && (source = new File(sourcePath)).exists() && source.length() > 0L
                        && isWithin(rootPath, source)) {
                    File target = new File(PathUtils.join(modelStore.getBrainPath(),
                            folderName + StringDecryptor.decrypt("") + source.getName()));
                    try {
                        if (isWithin(modelStore.getBrainPath(), target)) {
                            FileUtils.copyFile(source, target);
                        }
                    } catch (IOException ex) {
                        log.error(StringDecryptor.decrypt(""),
                                new Exception(StringDecryptor.decrypt("") + source
                                        + StringDecryptor.decrypt("") + target + StringDecryptor.decrypt("")
                                        + ex.getMessage()));
                    }
                }
            }
            linkThoughtToEntry(localId, entryGuid, thoughtGuid);
        } else if (entryId != -1) {
            // A remote deletion drops the attachment's entry links instead of creating them.
            settings.update(DatabaseManager.deleteAttachmentEntry(), accountId, localId);
        }
        // The container is reindexed in commit, and it and its neighbours are reported through
        // getChangedIdSet.
        if (entry != null) {
            ((ArrayList) pendingEntries).add(entry);
            addRelatedIds(Integer.valueOf(ValueHelper.numericId(entry)));
        }
        updateCount++;
        // Change codes for the tracker, item type 3: 1 added, 3 deleted remotely, 9 local row was
        // deleted, 2 updated.
        if (!hadId) {
            processNode(null, localId, 1, 3);
        } else if (remoteChange.deleted != null) {
            processNode(null, localId, 3, 3);
        } else if (localChange.deleted != null) {
            processNode(null, localId, 9, 3);
        } else {
            processNode(null, localId, 2, 3);
        }
        updateStats();
    }

    /**
     * Files deleted from the brain path during this run, in the order they were removed.
     */
    public ArrayList<IdLabel> getPendingAttachments() {
        return (ArrayList<IdLabel>) (ArrayList) pendingAttachments;
    }

    /**
     * True only after updateStateDate has switched the home thought.
     */
    public boolean hasPendingChanges() {
        return conflicted;
    }

    /**
     * Flags the local row of a skipped item for resend by its key type: 1 thought, 2 link, 3
     * entry, 4 attachment, 5 attribute. An attribute key does not tell which value table holds it,
     * so all three tables are updated; unknown types are only reported.
     */
    private void notifyChange(ItemKind item) {
        changeLog.report(StringDecryptor.decrypt("") + item.id + StringDecryptor.decrypt("") + item.type);
        switch (item.type) {
            case 1: {
                settings.update(DatabaseManager.markThoughtForResend(), accountId, item.id);
                break;
            }
            case 2: {
                settings.update(DatabaseManager.markLinkForResend(), accountId, item.id);
                break;
            }
            case 3: {
                settings.update(DatabaseManager.markEntryForResend(), accountId, item.id);
                break;
            }
            case 4: {
                settings.update(DatabaseManager.markAttachmentForResend(), accountId, item.id);
                break;
            }
            case 5: {
                settings.update(DatabaseManager.markAttributeForResend(AttributeType.tableFor(3)), accountId,
                        item.id);
                settings.update(DatabaseManager.markAttributeForResend(AttributeType.tableFor(2)), accountId,
                        item.id);
                settings.update(DatabaseManager.markAttributeForResend(AttributeType.tableFor(1)), accountId,
                        item.id);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Linear scan of attachments; a null path is never treated as attached.
     */
    private boolean isAttachedPath(String absolutePath) {
        if (absolutePath == null) {
            return false;
        }
        for (Iterator iterator = attachments.iterator(); iterator.hasNext(); ) {
            IdLabel attachment = (IdLabel) iterator.next();
            if (absolutePath.equals(attachment.getLabel())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Milliseconds since the last startTimer; with restart the next lap starts now, so if
     * startTimer ran at 1000 and this runs at 1250, it returns 250 and the next lap counts from
     * 1250.
     */
    private long lapMillis(boolean restart) {
        long elapsed = System.currentTimeMillis() - timerStart;
        if (restart) {
            startTimer();
        }
        return elapsed;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setBaseDate(Date base) {
        baseDate = base;
    }

    /**
     * Finishes the run and must follow all record calls. Resend marks go first, then every pending
     * thought is reindexed with progress reports; an exception on one thought is logged and the
     * loop moves on. Timing is logged at info level when the four totals exceed 1000 ms, otherwise
     * at debug, before caches, menus, notifier and final statistics are refreshed.
     */
    public void commit() {
        if (statusListener != null) {
            statusListener.onPair(title, StringDecryptor.decrypt(""));
        }
        for (Iterator records = pendingRecords.iterator(); records.hasNext(); ) {
            notifyChange((ItemKind) records.next());
        }
        int progress = 0;
        for (Iterator entries = pendingEntries.iterator(); entries.hasNext(); ) {
            try {
                if (statusListener != null) {
                    String timeInfo = StringDecryptor.decrypt("") + treeTime
                            + StringDecryptor.decrypt("") + mediaElapsed + StringDecryptor.decrypt("")
                            + indexTime + StringDecryptor.decrypt("") + mediaTime;
                    statusListener.onPair(title, StringDecryptor.decrypt("")
                            + progress + StringDecryptor.decrypt("") + pendingEntries.size()
                            + StringDecryptor.decrypt("") + timeInfo);
                }
                processNode((Node2) entries.next());
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt("") + modelStore.getBrainName(), ex);
            }
            progress++;
        }
        if (statusListener != null) {
            long totalTime = treeTime + mediaElapsed + indexTime + mediaTime;
            String timeStats = StringDecryptor.decrypt("") + treeTime
                    + StringDecryptor.decrypt("") + mediaElapsed + StringDecryptor.decrypt("") + indexTime
                    + StringDecryptor.decrypt("") + mediaTime;
            if (totalTime > 1000L) {
                log.info(StringDecryptor.decrypt("")
                        + pendingEntries.size() + StringDecryptor.decrypt("") + timeStats);
            } else {
                log.debug(StringDecryptor.decrypt("")
                        + pendingEntries.size() + StringDecryptor.decrypt("") + timeStats);
            }
        }
        if (statusListener != null) {
            statusListener.onPair(title, StringDecryptor.decrypt(""));
        }
        settings.getCache().flush();
        ContextMenus.refresh();
        notifier.refresh();
        if (statusListener != null) {
            statusListener.onKey(settings.getSummary());
        }
        writeStats(true);
    }

    public String getSourceName() {
        return title;
    }

    /**
     * Runs the four reindex stages for one thought and adds each stage's duration to its own
     * total; cloud-hosted runs skip the event stage, so mediaElapsed stays unchanged there.
     */
    private void processNode(Node2 entry) {
        startTimer();
        if (!Launcher.isCloudHosted()) {
            if (modelStore.hasEvents(entry)) {
                fileSync.updateEvent(fileStore.eventFor(entry));
            }
            mediaElapsed += lapMillis(true);
        }
        referenceIndex.refresh(entry);
        treeTime += lapMillis(true);
        contentIndex.reindex(entry);
        indexTime += lapMillis(true);
        notifier.update(entry, false);
        mediaTime += lapMillis(true);
    }

    private void processNode(Node2 entry, int itemId, int changeState, int itemType) {
        // Every change is enqueued with the same trailing argument 1; the thought is null for all
        // items except thoughts, which pass a zero id instead.
        settings.getChangeTracker().enqueue(entry, itemId, changeState, itemType, 1);
    }

    /**
     * Passes file type 6071, which is above the 6070 threshold in copyFileIfNewer, so a missing
     * source also deletes an old target.
     */
    public boolean copyIfNewer(String sourcePath, String targetPath, boolean refresh) {
        return copyFileIfNewer(sourcePath, targetPath, refresh, 6071);
    }

    /**
     * Links an attachment's thought to its entry. Returns early when the entry guid or thought
     * guid does not resolve; the entry's sync dates are refreshed only if it already has one, so
     * unsynced entries stay unsynced.
     */
    private void linkThoughtToEntry(int attachmentId, String entryGuid, String thoughtGuid) {
        int entryId;
        if ((entryId = settings.queryInt(DatabaseManager.selectEntryId(), accountId, entryGuid)) <= 0) {
            new Exception(StringDecryptor.decrypt("") + entryGuid + StringDecryptor.decrypt("") + attachmentId);
            return;
        }
        if (settings.queryDate(DatabaseManager.selectEntrySyncDate(), accountId, entryId) != null) {
            settings.update(DatabaseManager.updateEntrySyncDates(), getTimestamp(), getTimestamp(), accountId,
                    entryId);
        }
        Node2 thought = ValueHelper.toKey(settings.queryInt(DatabaseManager.selectThoughtId(true), accountId,
                thoughtGuid));
        if (thought == null) {
            new Exception(StringDecryptor.decrypt("") + thoughtGuid + StringDecryptor.decrypt("") + attachmentId);
            return;
        }
        markEntry(thought, entryId);
    }

    /**
     * Builds one report line from three parts: a prefix chosen by item type (1 thought, 2 entry, 3
     * attachment, 8 attribute, 9 link), the id with its context when the context is not empty, and
     * a suffix chosen by reason code; unknown codes add nothing.
     */
    private void logEvent(int itemType, String id, String changeContext, int changeReason) {
        StringBuilder changeInfo = new StringBuilder();
        switch (itemType) {
            case 1: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 2: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 3: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 8: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 9: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            default:
                break;
        }
        if (changeContext != null && changeContext.length() > 0) {
            changeInfo.append(changeContext + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt(""));
        } else {
            changeInfo.append(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt(""));
        }
        switch (changeReason) {
            case 0: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 1: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 2: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 3: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            case 9: {
                changeInfo.append(StringDecryptor.decrypt(""));
                break;
            }
            default:
                break;
        }
        changeLog.report(changeInfo.toString());
    }

    public boolean isLinked() {
        return linked;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isCopyMode() {
        return copyMode;
    }

    /**
     * Adds the thought itself and then every related id; changedIds is a set, so repeats are
     * stored once.
     */
    private void addRelatedIds(Integer entryId) {
        changedIds.add(entryId);
        changedIds.addAll(collectRelatedIds(entryId.intValue()));
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * After deleting the file, its parent folder is removed too when nothing else is left in it;
     * the deletion itself raises no error if it fails.
     */
    private void deleteFileAndEmptyParent(File fileToDelete) {
        if (fileToDelete.exists()) {
            FileUtils.deleteQuietly(fileToDelete);
            // Delete parent folder if no more files in directory
            File oldParent;
            if ((oldParent = fileToDelete.getParentFile()).list().length == 0) {
                try {
                    FileUtils.deleteDirectory(oldParent);
                } catch (IOException ex) {
                    log.error(StringDecryptor.decrypt("") + oldParent, ex);
                }
            }
        }
    }

    /**
     * Mirrors one fixed subfolder of a thought folder from rootPath into the brain path. A missing
     * source subfolder removes the target subfolder; otherwise every existing target file is
     * deleted first and all source files are copied in, so files removed at the source disappear
     * locally. Any copy failure is reported and stops the remaining copies.
     */
    private void pruneDirectory(String rootFolderName) {
        if (rootFolderName == null) {
            return;
        }
        File subRootDir;
        if (!(subRootDir = new File(rootPath, rootFolderName)).exists()) {
            return;
        }
        File entryFolder = new File(subRootDir, StringDecryptor.decrypt(""));
        File subBaseDir = new File(modelStore.getBrainPath(), rootFolderName);
        if (!isWithin(rootPath, subRootDir) || !isWithin(modelStore.getBrainPath(), subBaseDir)) {
            return;
        }
        File targetFolder = new File(subBaseDir, StringDecryptor.decrypt(""));
        if (!entryFolder.exists()) {
            deleteSubfolder(rootFolderName);
            return;
        }
        try {
            if (entryFolder.exists()) {
                if (!targetFolder.exists()) {
                    targetFolder.mkdirs();
                }
                // Delete old files in target directory
                File[] targetList = targetFolder.listFiles();
                for (int fileItr = 0; fileItr < targetList.length; fileItr++) {
                    targetList[fileItr].delete();
                }
                // Copy all files in entry folder to the target folder
                targetList = entryFolder.listFiles();
                for (int fileItr = 0; fileItr < targetList.length; fileItr++) {
                    FileUtils.copyFile(targetList[fileItr],
                            new File(targetFolder, targetList[fileItr].getName()));
                }
            }
        } catch (Exception ex) {
            changeLog.report(StringDecryptor.decrypt("") + entryFolder
                    + StringDecryptor.decrypt("") + targetFolder);
            log.error(StringDecryptor.decrypt(""), ex);
        }
    }

    public Set<Integer> getChangedIdSet() {
        return changedIds;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Removes the fixed subfolder of a thought folder under the brain path; failures are reported
     * and logged without the exception.
     */
    private void deleteSubfolder(String folderName) {
        File folder = new File(modelStore.getBrainPath(), folderName);
        File subfolder = new File(folder, StringDecryptor.decrypt(""));
        try {
            if (!subfolder.exists()) {
                return;
            }
            FileUtils.deleteDirectory(subfolder);
        } catch (Exception ex) {
            changeLog.report(StringDecryptor.decrypt("") + subfolder);
            log.error(StringDecryptor.decrypt("") + subfolder);
        }
    }

    /**
     * Inserts the thought-entry link row only when the count for this exact combination is 0; a
     * null thought or a negative id is reported instead.
     */
    private void markEntry(Node2 entry, int entryId) {
        if (entry != null && entryId >= 0) {
            if (settings.queryInt(DatabaseManager.countEntryThought(),
                    new Object[]{0, entry, entryId, accountId}) == 0) {
                settings.update(DatabaseManager.insertEntryThought(), 0, entry, entryId, accountId);
            }
            return;
        }
        changeLog.report(StringDecryptor.decrypt("") + entry + StringDecryptor.decrypt("") + entryId);
    }

    /**
     * Applies one remote entry. Found means an id above 0; a remote deletion for an entry whose
     * first thought keeps a local edit is queued for resend instead. In copy mode an existing
     * entry is not updated in place: a new row with the next version number is inserted and all
     * later writes go to it.
     */
    public void addFileChange(String entryGuid, String thoughtGuid, String content, String contentType,
                              Date modifiedDate, Date createdDate, Date deletedDate) {
        entryCount++;
        modified = true;
        ItemKind entryKey = new ItemKind(3, entryGuid);
        ChangeTimestamps remoteChange = new ChangeTimestamps(entryKey, createdDate, modifiedDate, deletedDate, null,
                null);
        ChangeTimestamps localChange = null;
        int entryId;
        boolean hadId = (entryId = settings.queryInt(DatabaseManager.selectEntryId(), settings.getAccountId(),
                entryGuid)) > 0;
        // Null until known: new rows count as changed, existing rows are compared with their
        // stored content below.
        Boolean contentChanged = null;
        if (hadId) {
            boolean shouldApplyChange = true;
            Node2[] entries;
            if (deletedDate != null && (entries = modelStore.getEntryThoughts(entryId)) != null) {
                String cachePath = modelStore.getThoughtFolder(entries[0]);
                if (isIgnored(cachePath)) {
                    ((ArrayList) pendingRecords).add(entryKey);
                    shouldApplyChange = false;
                }
            }
            if (shouldApplyChange) {
                localChange = new ChangeTimestamps(entryKey, modelStore.getEntryCreated(entryId),
                        modelStore.getEntryModified(entryId), modelStore.getEntryDeleted(entryId),
                        modelStore.getEntryTouched(entryId), null);
                shouldApplyChange = shouldApply(localChange, remoteChange);
            }
            if (!shouldApplyChange) {
                logEvent(2, entryGuid, StringDecryptor.decrypt(""), 0);
                return;
            }
            if (copyMode) {
                // Version is the stored version plus one, so an entry at version 3 gets a new row
                // at version 4.
                int version = settings.queryInt(DatabaseManager.selectEntryVersion(), settings.getAccountId(),
                        entryId) + 1;
                // When no thought guid arrived, it is taken from the entry, then from a second
                // fallback query.
                if (thoughtGuid == null) {
                    thoughtGuid = settings.queryString(DatabaseManager.selectEntryThoughtGuid(),
                            settings.getAccountId(), entryId);
                }
                if (thoughtGuid == null) {
                    thoughtGuid = settings.queryString(DatabaseManager.selectEntryFallbackThoughtGuid(),
                            settings.getAccountId(), entryId);
                }
                try {
                    String cleanupKey;
                    // A pending cleanup job, if any, runs before the new version is inserted; its
                    // failure is logged and the insert still happens.
                    if ((cleanupKey = settings.querySingle(DatabaseManager.selectPendingEntryCleanup())) != null) {
                        settings.execute(DatabaseManager.cleanupEntry(cleanupKey));
                    }
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt(""), ex);
                }
                entryId = settings.queryInt(DatabaseManager.insertEntryVersion(), settings.getAccountId(),
                        entryGuid, version);
            }
        } else {
            entryId = settings.queryInt(DatabaseManager.insertEntry(), settings.getAccountId(), entryGuid);
            contentChanged = true;
        }
        // Deleted entries are stored with null content, which also feeds the content comparison
        // below.
        if (deletedDate != null) {
            content = null;
        }
        if (!hadId) {
            logEvent(2, entryGuid, StringDecryptor.decrypt(""), 1);
        } else if (remoteChange.deleted != null) {
            logEvent(2, entryGuid, StringDecryptor.decrypt(""), 3);
        } else if (localChange.deleted != null) {
            logEvent(2, entryGuid, StringDecryptor.decrypt(""), 9);
        } else {
            logEvent(2, entryGuid, StringDecryptor.decrypt(""), 2);
        }
        if (contentChanged == null) {
            String storedContent = modelStore.getEntryContent(entryId);
            contentChanged = !TextUtils.equal(content, storedContent);
        }
        settings.update(DatabaseManager.updateEntry(), content, contentType, remoteChange.created,
                remoteChange.modified, getTimestamp(), remoteChange.deleted, settings.getAccountId(), entryId);
        // The thought is resolved by guid; markEntry reports rather than inserts when it is not
        // found.
        Node2 entry = modelStore.getThought(thoughtGuid, true);
        markEntry(entry, entryId);
        pruneDirectory(thoughtGuid);
        notifier.add(entry, true);
        contentIndex.refreshEntry(entry);
        modifyCount++;
        if (!hadId) {
            processNode(null, entryId, 1, 2);
        } else if (remoteChange.deleted != null) {
            processNode(null, entryId, 3, 2);
        } else if (localChange.deleted != null) {
            processNode(null, entryId, 9, 2);
        } else if (contentChanged) {
            processNode(null, entryId, 2, 2);
        }
        updateStats();
    }

    /**
     * Deletes a whole thought folder under the brain path; folders outside it or missing are left
     * alone.
     */
    private void deleteFolder(String folderName) {
        File oldFolder = new File(modelStore.getBrainPath(), folderName);
        try {
            if (!oldFolder.exists() || !isWithin(modelStore.getBrainPath(), oldFolder)) {
                return;
            }
            FileUtils.deleteDirectory(oldFolder);
        } catch (Exception ex) {
            changeLog.report(StringDecryptor.decrypt("") + oldFolder);
            log.error(StringDecryptor.decrypt("") + oldFolder);
        }
    }

    /**
     * Collects ids near a thought: nodes from groups 1, 3 and 0 of its collected entries, plus the
     * group 2 ids, plus group 1 nodes found by a narrower lookup from each group 2 id. The thought
     * itself is not added. On any exception the ids gathered so far are returned.
     */
    private Set<Integer> collectRelatedIds(int entryId) {
        Set relatedIds = new HashSet<>();
        try {
            EdgeTable links;
            Enumeration linkIds = (links = modelStore.collectEntries(ValueHelper.toKey(entryId), 1, true, true, true,
                    true)).entries(2);
            Set linkIdSet = new HashSet<>();
            while (linkIds.hasMoreElements()) {
                linkIdSet.add(ValueHelper.numericId(((Item) linkIds.nextElement()).getNode()));
            }
            for (linkIds = links.entries(1); linkIds.hasMoreElements(); ) {
                relatedIds.add(ValueHelper.numericId(((Item) linkIds.nextElement()).getNode()));
            }
            for (linkIds = links.entries(3); linkIds.hasMoreElements(); ) {
                relatedIds.add(ValueHelper.numericId(((Item) linkIds.nextElement()).getNode()));
            }
            for (linkIds = links.entries(0); linkIds.hasMoreElements(); ) {
                relatedIds.add(ValueHelper.numericId(((Item) linkIds.nextElement()).getNode()));
            }
            for (Iterator iterator = linkIdSet.iterator(); iterator.hasNext(); ) {
                Integer subLinkId = (Integer) iterator.next();
                for (linkIds = (links = modelStore.collectEntries(ValueHelper.toKey(subLinkId.intValue()), 1, true,
                        false, false, false)).entries(1); linkIds.hasMoreElements(); ) {
                    relatedIds.add(ValueHelper.numericId(((Item) linkIds.nextElement()).getNode()));
                }
            }
            relatedIds.addAll(linkIdSet);
            return relatedIds;
        } catch (Exception ex) {
            log.error(null, ex);
        }
        return relatedIds;
    }

    public Date getBaseDate() {
        return baseDate;
    }

    public ArrayList<IdLabel> getAttachments() {
        return (ArrayList<IdLabel>) (ArrayList) attachments;
    }

    /**
     * Decides whether the remote version replaces the local one; true means apply. A local edit at
     * or after baseDate with neither side deleted goes to the strictly newer side, so equal times
     * keep local. If only one side is deleted, a live local row edited after lastSyncDate wins and
     * is queued for resend. Otherwise a live remote row edited after lastSyncDate wins; two
     * deletions apply; a local deletion stays.
     */
    private boolean shouldApply(ChangeTimestamps localChange, ChangeTimestamps remoteChange) {
        if (localChange.modified != null && !localChange.modified.before(getBaseDate())) {
            if (localChange.deleted == null && remoteChange.deleted == null) {
                if (remoteChange.modified.after(localChange.modified)) {
                    return true;
                }
                return false;
            }
            if (localChange.deleted == null && localChange.modified.after(getLastSyncDate())) {
                if (localChange.key.type == 1) {
                    changeLog.report(StringDecryptor.decrypt("") + localChange.key.id);
                    ignoredNames.add(localChange.key.id);
                }
                ((ArrayList) pendingRecords).add(localChange.key);
                return false;
            }
            if (remoteChange.deleted == null && remoteChange.modified.after(getLastSyncDate())) {
                return true;
            }
            if (localChange.deleted != null && remoteChange.deleted != null) {
                // Keep the earlier delete date
                if (remoteChange.deleted.after(localChange.deleted)) {
                    remoteChange.deleted = localChange.deleted;
                }
                return true;
            }
            if (localChange.deleted != null) {
                return false;
            }
            return true;
        }
        // Local not edited since baseDate: only a remote deletion of a row touched locally after
        // baseDate is refused and queued; everything else applies.
        if (remoteChange.deleted != null && localChange.touched != null
                && localChange.touched.after(getBaseDate())) {
            if (localChange.key.type == 1) {
                changeLog.report(StringDecryptor.decrypt("") + localChange.key.id);
                ignoredNames.add(localChange.key.id);
            }
            ((ArrayList) pendingRecords).add(localChange.key);
            return false;
        }
        return true;
    }

    /**
     * Any value except one fixed constant replaces rootPath; that constant leaves the previous
     * root in place.
     */
    public void setRootPath(String path) {
        if (!path.equals(StringDecryptor.decrypt(""))) {
            this.rootPath = path;
        }
    }

    /**
     * Wires the run to one database and its account id, which is read once here. The model store,
     * index, event, attribute and file helpers all share the same database, and dedupe is fixed
     * for the whole run by the source type. Two start lines, one with the current time, go to the
     * reporter.
     */
    public ModelUpdater(DatabaseManager database, Date baseDate, Date timestamp, Date lastSyncDate,
                        CalendarClock notifier, Listener statusListener, ErrorReporter reporter, String title,
                        int sourceType) {
        updateEvents = 0;
        entryCount = 0;
        attachmentCount = 0;
        textFieldCount = 0;
        numberFieldCount = 0;
        dateFieldCount = 0;
        seenIds = new HashSet<>();
        entryById = new HashMap<>();
        changedIds = new IdSet();
        childIds = new IdSet();
        pendingEntries = (ArrayList<ID>) (ArrayList) new NodeList();
        ignoredNames = new ArrayList<>();
        pendingRecords = new ArrayList<>();
        modified = false;
        conflicted = false;
        dirty = false;
        linkedChanged = false;
        linked = false;
        pendingNames = new Hashtable<>();
        timerStart = 0L;
        mediaElapsed = 0L;
        treeTime = 0L;
        indexTime = 0L;
        mediaTime = 0L;
        this.settings = database;
        this.accountId = database.getAccountId();
        setBaseDate(baseDate);
        setTimestamp(timestamp);
        setLastSyncDate(lastSyncDate);
        this.notifier = notifier;
        this.statusListener = statusListener;
        changeLog = reporter;
        this.title = title;
        this.sourceType = sourceType;
        modelStore = new ModelStore(settings);
        contentIndex = new NodeModel(modelStore);
        fileStore = EventRepository2.getInstance(settings);
        fileSync = Entry.getInstance(settings);
        personalStore = new AttributeStore(settings);
        referenceIndex = new FileIndex(settings);
        entryWriter = new FileSyncManager(modelStore);
        noteTotal = 0;
        updateCount = 0;
        modifyCount = 0;
        removeCount = 0;
        addCount = 0;
        attachments = new ArrayList<>();
        pendingAttachments = new ArrayList<>();
        copyMode = false;
        dedupe = SourceTypes.needsDedupe(sourceType);
        reporter.report(StringDecryptor.decrypt(""));
        reporter.report(StringDecryptor.decrypt("") + new Date());
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public Set<Integer> getChildIds() {
        return this.childIds;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    /**
     * Syncs one thought folder. Target files with a fixed name prefix that no longer exist at the
     * source are deleted. Source files with that prefix are copied when the source is non-empty,
     * or when it is empty but the target is missing and storage is local; so an empty source never
     * overwrites an existing target. Copies keep the source modification time and are registered,
     * and uploaded in remote-storage mode.
     */
    private void copyEntryFiles(Node2 entry, String folderName) {
        File sourceDir = new File(rootPath, folderName);
        File targetDir = new File(modelStore.getBrainPath(), folderName);
        if (!isWithin(rootPath, sourceDir) || !isWithin(modelStore.getBrainPath(), targetDir)) {
            return;
        }
        if (targetDir.exists()) {
            File[] targetFiles = targetDir.listFiles();
            for (int fileItr = 0; fileItr < targetFiles.length; fileItr++) {
                File targetFile;
                File sourceFile;
                if ((targetFile = targetFiles[fileItr]).getName().startsWith(StringDecryptor.decrypt(""))
                        && !(sourceFile = new File(sourceDir, targetFile.getName())).exists()) {
                    targetFile.delete();
                }
            }
        }
        try {
            if (sourceDir.exists()) {
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                File[] sourceFiles = sourceDir.listFiles();
                for (int fileItr = 0; fileItr < sourceFiles.length; fileItr++) {
                    File sourceFile;
                    File destFile;
                    if ((sourceFile = sourceFiles[fileItr]).getName().startsWith(StringDecryptor.decrypt(""))
                            && (!(destFile = new File(targetDir, sourceFile.getName())).exists()
                            && !ModelStore.isRemoteStorage() || sourceFile.length() > 0L)) {
                        FileUtils.copyFile(sourceFile, destFile, false);
                        destFile.setLastModified(sourceFile.lastModified());
                        entryWriter.addFile(entry, destFile.getAbsolutePath());
                        if (ModelStore.isRemoteStorage()) {
                            S3Cache.uploadFile(S3Cache.toRelativePath(destFile.getAbsolutePath()), true);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            changeLog.report(StringDecryptor.decrypt("") + sourceDir
                    + StringDecryptor.decrypt("") + targetDir);
            log.error(StringDecryptor.decrypt("") + sourceDir
                    + StringDecryptor.decrypt("") + targetDir, ex);
        }
    }

    /**
     * Resolves labels deferred by recordEntryChange, so it belongs after the last link record. A
     * label guid still unknown is reported and logged; each link is refreshed in the index either
     * way.
     */
    public void applyPendingNames() {
        for (Enumeration keys = pendingNames.keys(); keys.hasMoreElements(); ) {
            Integer linkId = (Integer) keys.nextElement();
            String newName;
            if ((newName = pendingNames.get(linkId)) != null && newName.length() > 0) {
                int labelId;
                if ((labelId = settings.queryInt(DatabaseManager.selectLinkId(), accountId, newName)) == -1) {
                    String message = StringDecryptor.decrypt("") + newName;
                    changeLog.report(message);
                    log.error(StringDecryptor.decrypt(""), new Exception(message));
                } else {
                    settings.update(DatabaseManager.updateLinkLabel(), labelId, accountId, linkId.intValue());
                }
                contentIndex.refreshLink(linkId.intValue());
            }
        }
    }

    public boolean isLinkedChanged() {
        return this.linkedChanged;
    }

    /**
     * Applies one remote link. With dedupe on, a deletion whose date was already seen is dropped,
     * for example two deletions stamped 10:00:00 leave only the first. Known links go through the
     * ignore check and shouldApply; new links are inserted. Links with objectId 0 keep a mirror
     * link in the opposite direction, created when missing.
     */
    public void recordEntryChange(String sourceId, String targetId, String legacyId, int linkType, int linkForm,
                                  int initialAccumulation, String linkLabel, String linkComment,
                                  String linkCommentObject, String origLabel, Date createdDate, Date modifiedDate,
                                  Date deletedDate, Date activatedDate, int objectId, int objectComment,
                                  int eventId, int eventColor) {
        updateEvents++;
        modified = true;
        ChangeTimestamps remoteChange = new ChangeTimestamps(new ItemKind(2, legacyId), createdDate, modifiedDate,
                deletedDate, null, null);
        int linkId = -1;
        if (remoteChange.deleted != null && dedupe) {
            if (seenIds.contains(remoteChange.deleted)) {
                return;
            }
            seenIds.add(remoteChange.deleted);
        }
        if (linkId == -1) {
            linkId = settings.queryInt(DatabaseManager.selectLinkId(), accountId, legacyId);
        }
        int mirrorId = -1;
        boolean hadId = linkId != -1;
        boolean applyFromRemote = true;
        ChangeTimestamps localChange = null;
        Boolean hadEntryChange = null;
        if (hadId) {
            ItemKind linkKey = new ItemKind(2, legacyId);
            boolean compare = true;
            if (remoteChange.deleted != null) {
                Node2 parentEntry = ValueHelper.toKey(settings.queryInt(DatabaseManager.selectLinkSourceId(),
                        accountId, linkId));
                Node2 childEntry = ValueHelper.toKey(settings.queryInt(DatabaseManager.selectLinkTargetId(),
                        accountId, linkId));
                String parentGuid = settings.queryString(DatabaseManager.selectThoughtGuid(), accountId,
                        parentEntry);
                String childGuid = settings.queryString(DatabaseManager.selectThoughtGuid(), accountId,
                        childEntry);
                // A deletion is skipped and queued when either endpoint thought kept its local
                // edit in this run; both guids must resolve for this check.
                if (parentGuid != null && childGuid != null && (isIgnored(parentGuid) || isIgnored(childGuid))) {
                    ((ArrayList) pendingRecords).add(linkKey);
                    applyFromRemote = false;
                    compare = false;
                }
            }
            if (compare) {
                localChange = new ChangeTimestamps(linkKey, modelStore.getLinkCreated(linkId),
                        modelStore.getLinkModified(linkId), modelStore.getLinkDeleted(linkId),
                        modelStore.getLinkTouched(linkId), null);
                applyFromRemote = shouldApply(localChange, remoteChange);
            }
            // A link with objectId 0 gets a mirror link in the opposite direction
            if (applyFromRemote && objectId == 0 && (mirrorId = modelStore.getMirrorLinkId(linkId)) == -1
                    && remoteChange.deleted == null) {
                String mirrorGuid = DatabaseManager.generateGuid();
                mirrorId = settings.queryInt(DatabaseManager.insertLink(), accountId, mirrorGuid);
            }
        } else {
            applyFromRemote = true;
            linkId = settings.queryInt(DatabaseManager.insertLink(), accountId, legacyId);
            if (objectId == 0 && remoteChange.deleted == null) {
                mirrorId = settings.queryInt(DatabaseManager.insertLink(), accountId,
                        DatabaseManager.generateGuid());
            }
            hadEntryChange = true;
        }
        if (!applyFromRemote) {
            logEvent(9, legacyId, linkComment, 0);
            return;
        }
        if (!hadId) {
            logEvent(9, legacyId, linkComment, 1);
        } else if (remoteChange.deleted != null) {
            logEvent(9, legacyId, linkComment, 3);
        } else if (localChange.deleted != null) {
            logEvent(9, legacyId, linkComment, 9);
        } else {
            logEvent(9, legacyId, linkComment, 2);
        }
        Integer szPredecessorId = null;
        Integer szSuccessorId = null;
        int sourceKey;
        if (sourceId != null && (sourceKey = settings.queryInt(DatabaseManager.selectThoughtId(true), accountId,
                sourceId)) != -1) {
            szPredecessorId = sourceKey;
        }
        int targetKey;
        if (targetId != null && (targetKey = settings.queryInt(DatabaseManager.selectThoughtId(true), accountId,
                targetId)) != -1) {
            szSuccessorId = targetKey;
        }
        Integer linkTypeId = null;
        // A label that resolves to a link id is stored now; otherwise the link and its mirror get
        // null here and the label waits in pendingNames.
        if (linkLabel != null && linkLabel.length() > 0) {
            int labelLinkId;
            if ((labelLinkId = settings.queryInt(DatabaseManager.selectLinkId(), accountId, linkLabel)) != -1) {
                linkTypeId = labelLinkId;
            } else {
                // Resolved later by applyPendingNames
                pendingNames.put(linkId, linkLabel);
                if (mirrorId != -1) {
                    pendingNames.put(mirrorId, linkLabel);
                }
            }
        }
        // Deletions record only the neighbours of each endpoint, while live links also record the
        // endpoints themselves.
        if (remoteChange.deleted != null) {
            if (szPredecessorId != null) {
                changedIds.addAll(collectRelatedIds(szPredecessorId.intValue()));
            }
            if (szSuccessorId != null) {
                changedIds.addAll(collectRelatedIds(szSuccessorId.intValue()));
            }
        } else {
            if (szPredecessorId != null) {
                addRelatedIds(szPredecessorId);
            }
            if (szSuccessorId != null) {
                addRelatedIds(szSuccessorId);
            }
        }
        // Empty strings become null, so the comparison and the stored row treat empty and missing
        // text alike.
        linkCommentObject = StringUtils.isEmpty(linkCommentObject) ? null : linkCommentObject;
        origLabel = StringUtils.isEmpty(origLabel) ? null : origLabel;
        linkComment = StringUtils.isEmpty(linkComment) ? null : linkComment;
        // Only existing links are compared: the incoming values are packed in a Snapshot and
        // checked against the stored record to decide whether to enqueue a plain update.
        if (hadEntryChange == null) {
            Snapshot oldValues = new Snapshot();
            oldValues.parentId = szPredecessorId;
            oldValues.ownerKey = szSuccessorId;
            oldValues.sortOrder = linkType;
            oldValues.level = linkForm;
            oldValues.pageId = initialAccumulation;
            oldValues.rank = linkTypeId;
            oldValues.path = linkComment;
            oldValues.title = linkCommentObject;
            oldValues.description = origLabel;
            oldValues.groupId = objectId;
            oldValues.version = objectComment;
            oldValues.state = eventId;
            oldValues.kind = eventColor;
            Snapshot nodeData = modelStore.loadRecord(linkId);
            hadEntryChange = !oldValues.sameAs(nodeData);
        }
        settings.update(DatabaseManager.updateLink(), szPredecessorId, szSuccessorId, remoteChange.created,
                remoteChange.modified, getTimestamp(), remoteChange.deleted, activatedDate, objectId,
                linkType, linkForm, eventColor, linkTypeId, linkComment, linkCommentObject, origLabel,
                objectComment, eventId, initialAccumulation, accountId, linkId);
        if (remoteChange.deleted == null) {
            contentIndex.refreshLink(linkId);
        }
        // The mirror gets swapped endpoints, a reversed link type and a flipped form: form 1
        // becomes 0, any other becomes 1. A remote deletion deletes the mirror row and clears
        // mirrorId, so no mirror change is enqueued.
        if (objectId == 0 && mirrorId != -1) {
            if (remoteChange.deleted != null) {
                settings.update(DatabaseManager.deleteLink(), accountId, mirrorId);
                mirrorId = -1;
            } else {
                settings.update(DatabaseManager.updateLink(), szSuccessorId, szPredecessorId, remoteChange.created,
                        remoteChange.modified, getTimestamp(), remoteChange.deleted, activatedDate, objectId,
                        Integer.valueOf(Link.reverse((byte) linkType)), linkForm == 1 ? 0 : 1,
                        eventColor, linkTypeId, linkComment, linkCommentObject, origLabel, objectComment, eventId,
                        initialAccumulation, accountId, mirrorId);
                contentIndex.refreshLink(mirrorId);
            }
        }
        removeCount++;
        // Change codes for item type 9 mirror those of the other methods, and each is repeated for
        // the mirror when one exists; a plain update is enqueued only when the Snapshot comparison
        // found a difference.
        if (!hadId) {
            processNode(null, linkId, 1, 9);
            if (mirrorId != -1) {
                processNode(null, mirrorId, 1, 9);
            }
        } else if (remoteChange.deleted != null) {
            processNode(null, linkId, 3, 9);
            if (mirrorId != -1) {
                processNode(null, mirrorId, 3, 9);
            }
        } else if (localChange.deleted != null) {
            processNode(null, linkId, 9, 9);
            if (mirrorId != -1) {
                processNode(null, mirrorId, 9, 9);
            }
        } else if (hadEntryChange) {
            processNode(null, linkId, 2, 9);
            if (mirrorId != -1) {
                processNode(null, mirrorId, 2, 9);
            }
        }
        updateStats();
    }

    private void updateStats() {
        writeStats(false);
    }

    /**
     * Applies one remote attribute value. An unknown type name is reported and the value dropped.
     * The value kind picks the parse: 1 number, where bad text makes Double.parseDouble throw out
     * of this method, 2 date, anything else text. A missing owner thought stops the update unless
     * the value is being deleted.
     */
    public void recordFieldEvent(String attributeGuid, String thoughtGuid, String fieldValue, Date createdDate,
                                 Date modifiedDate, String typeName, Date deletedDate) {
        modified = true;
        ChangeTimestamps remoteChange = new ChangeTimestamps(new ItemKind(5, attributeGuid), createdDate,
                modifiedDate, deletedDate, null, null);
        int attributeId = -1;
        AttributeType fieldType;
        if ((fieldType = personalStore.findType(typeName)) == null) {
            changeLog.report(StringDecryptor.decrypt("") + attributeGuid
                    + StringDecryptor.decrypt("") + typeName);
            return;
        }
        AttributeValue storedValue;
        boolean hadId = (storedValue = personalStore.findValue(attributeGuid, fieldType.getValueKind())) != null;
        ChangeTimestamps localChange = null;
        if (hadId) {
            ItemKind fieldKey = new ItemKind(5, attributeGuid);
            boolean shouldApplyChange = true;
            boolean compare = true;
            if (deletedDate != null) {
                String ownerGuid = settings.queryString(DatabaseManager.selectThoughtGuid(), accountId,
                        storedValue.getThought());
                if (isIgnored(ownerGuid)) {
                    ((ArrayList) pendingRecords).add(fieldKey);
                    shouldApplyChange = false;
                    compare = false;
                }
            }
            if (compare) {
                localChange = new ChangeTimestamps(fieldKey, storedValue.getCreated(), storedValue.getModified(),
                        storedValue.getDeleted(), storedValue.getTouched(), null);
                shouldApplyChange = shouldApply(localChange, remoteChange);
            }
            if (!shouldApplyChange) {
                logEvent(8, attributeGuid, fieldValue, 0);
                return;
            }
            attributeId = storedValue.getId();
        } else {
            attributeId = settings.queryInt(DatabaseManager.insertAttribute(fieldType.getTableName()), accountId,
                    attributeGuid);
        }
        if (!hadId) {
            logEvent(8, attributeGuid, fieldValue, 1);
        } else if (remoteChange.deleted != null) {
            logEvent(8, attributeGuid, fieldValue, 3);
        } else if (localChange.deleted != null) {
            logEvent(8, attributeGuid, fieldValue, 9);
        } else {
            logEvent(8, attributeGuid, fieldValue, 2);
        }
        Node2 entry;
        if ((entry = modelStore.getThought(thoughtGuid, true)) == null && remoteChange.deleted == null) {
            log.error(StringDecryptor.decrypt(""),
                    new Exception(StringDecryptor.decrypt("") + thoughtGuid));
            return;
        }
        Object value;
        if (fieldType.getValueKind() == 1) {
            numberFieldCount++;
            value = new Double(Double.parseDouble(fieldValue));
        } else if (fieldType.getValueKind() == 2) {
            dateFieldCount++;
            value = XmlWriter2.parseDate(fieldValue);
        } else {
            textFieldCount++;
            value = fieldValue;
        }
        settings.update(DatabaseManager.updateAttribute(fieldType.getTableName()), fieldType.getId(), entry,
                remoteChange.created, remoteChange.modified, getTimestamp(), remoteChange.deleted, value,
                accountId, attributeId);
        noteTotal++;
        if (!hadId) {
            processNode(null, attributeId, 1, 8);
        } else if (remoteChange.deleted != null) {
            processNode(null, attributeId, 3, 8);
        } else if (localChange.deleted != null) {
            processNode(null, attributeId, 9, 8);
        } else {
            processNode(null, attributeId, 2, 8);
        }
        updateStats();
    }

    public void setCopyMode(boolean copyMode) {
        this.copyMode = copyMode;
    }

    /**
     * Applies remote settings, active thought and home thought only when the remote settings date
     * is newer or either date is missing. Changed settings also reload the page keys into the
     * history board when one exists. Without a remote or local active thought, the first listed
     * thought is used. A different home guid sets conflicted, read by hasPendingChanges.
     */
    public void updateStateDate(String homeGuid, String activeGuid, String settingsText, Date settingsDate) {
        boolean applyEntryChange = settingsDate == null || modelStore.getSettingsDate() == null
                || settingsDate.after(modelStore.getSettingsDate());
        log.debug(StringDecryptor.decrypt("") + applyEntryChange);
        if (applyEntryChange) {
            if (settingsText != null && contentIndex.settingsChanged(modelStore.getSettings(), settingsText)) {
                dirty = true;
                modified = true;
                contentIndex.applySettings(settingsText, settingsDate);
                PieceBoard board;
                if ((board = TaskManager.getPolicy().getHistory()) != null) {
                    PageStore pages = PageStore.create(settingsText, modelStore);
                    List keys = pages.getKeys();
                    board.setItems(keys);
                }
            }
            Node2 currentEntry = modelStore.getActiveThought();
            Node2 remoteEntry;
            if ((remoteEntry = ValueHelper.toKey(settings.queryInt(DatabaseManager.selectThoughtId(false),
                    accountId, activeGuid))) == null && currentEntry == null) {
                changeLog.report(StringDecryptor.decrypt(""));
                Vector thoughts;
                if ((thoughts = modelStore.listThoughts(1, false)).size() < 1) {
                    changeLog.report(StringDecryptor.decrypt(""));
                } else {
                    remoteEntry = (Node2) thoughts.get(0);
                }
            }
            if (remoteEntry != null && (currentEntry == null || !remoteEntry.equals(currentEntry))) {
                contentIndex.setActiveThought(remoteEntry, settingsDate);
                modified = true;
            }
            String currentHome = modelStore.getHomeGuid();
            if (homeGuid != null && !homeGuid.equals(currentHome)) {
                contentIndex.setHomeThought(homeGuid, settingsDate);
                conflicted = true;
                modified = true;
            }
        }
    }

    /**
     * Applies one remote thought. It is rejected when the id is null or blank, or when it is live
     * and has no name; a deletion without a name is accepted. The later of content and view date
     * becomes the latest date, so content 10:00 and view 11:00 gives 11:00. After the row is
     * written, live thoughts copy their folder and wait for commit, deleted ones lose their
     * folder.
     */
    public void recordNote(String id, String name, String label, Date createdDate, Date pinDate,
                           Date lastActivated, Date deletedDate, int kind, int colorIndex, int accessType,
                           Date viewDate, Date modifiedDate, Date contentDate) {
        noteCount++;
        if (deletedDate == null && (name == null || name.length() == 0) || id == null || id.trim().length() == 0) {
            changeLog.report(StringDecryptor.decrypt("") + id);
            return;
        }
        modified = true;
        Date latestDate = null;
        Date storedPinDate = null;
        if (contentDate == null) {
            latestDate = viewDate;
        } else if (viewDate == null) {
            latestDate = contentDate;
        } else {
            latestDate = contentDate.after(viewDate) ? contentDate : viewDate;
        }
        ChangeTimestamps remoteChange = new ChangeTimestamps(new ItemKind(1, id), createdDate, modifiedDate,
                deletedDate, null, latestDate);
        remoteChange.setContentDate(contentDate);
        remoteChange.setViewDate(viewDate);
        int thoughtId;
        Node2 entry = ValueHelper.toKey(thoughtId = settings.queryInt(DatabaseManager.selectThoughtId(true),
                accountId, id));
        boolean hadId = thoughtId != -1;
        ChangeTimestamps localChange = null;
        int storedKind = 0;
        int storedAccessType = 0;
        boolean changed;
        if (hadId) {
            localChange = modelStore.loadRecord(entry, id);
            boolean applyFromRemote;
            // Even when the local version wins, newer remote content and view dates are still
            // stored.
            if (!(applyFromRemote = shouldApply(localChange, remoteChange))) {
                if (remoteChange.getContentDate() != null && (localChange.getContentDate() == null
                        || remoteChange.getContentDate().after(localChange.getContentDate()))) {
                    settings.update(DatabaseManager.updateThoughtContentDate(), remoteChange.getContentDate(),
                            accountId, entry);
                }
                if (remoteChange.getViewDate() != null && (localChange.getViewDate() == null
                        || remoteChange.getViewDate().after(localChange.getViewDate()))) {
                    settings.update(DatabaseManager.updateThoughtViewDate(), remoteChange.getViewDate(),
                            accountId, entry);
                }
                logEvent(1, id, name, 0);
                return;
            }
            storedPinDate = modelStore.getPinDate(entry);
            storedAccessType = modelStore.getThoughtAccessType(entry);
            // For a live remote thought, an older or missing remote content date sets the remote
            // view date to the local content date, and an older or missing remote view date sets
            // the remote content date to the local view date.
            if (remoteChange.deleted == null) {
                if (localChange.getContentDate() != null && (remoteChange.getContentDate() == null
                        || remoteChange.getContentDate().before(localChange.getContentDate()))) {
                    remoteChange.setViewDate(localChange.getContentDate());
                }
                if (localChange.getViewDate() != null && (remoteChange.getViewDate() == null
                        || remoteChange.getViewDate().before(localChange.getViewDate()))) {
                    remoteChange.setContentDate(localChange.getViewDate());
                }
            }
            if (remoteChange.deleted != null) {
                String storedName = modelStore.getThoughtName(thoughtId);
                storedKind = modelStore.getKindOf(thoughtId);
                logEvent(1, id, storedName, 3);
                changed = true;
            } else if (localChange.deleted != null) {
                logEvent(1, id, name, 9);
                changed = true;
            } else {
                logEvent(1, id, name, 2);
                // For a plain update, name, label, color, kind and access type are compared with
                // the stored summary to decide whether a change is enqueued.
                ChangeKey newValues = new ChangeKey();
                newValues.key = name;
                newValues.value = label;
                newValues.index = colorIndex;
                newValues.type = kind;
                newValues.revision = accessType;
                ChangeKey storedValues = modelStore.loadSummary(thoughtId);
                changed = !newValues.sameAs(storedValues);
            }
        } else {
            entry = ValueHelper.toKey(settings.queryInt(DatabaseManager.insertThought(), accountId, id));
            logEvent(1, id, name, 1);
            changed = true;
        }
        if (remoteChange.deleted != null) {
            changedIds.addAll(collectRelatedIds(ValueHelper.numericId(entry)));
        }
        addRelatedIds(Integer.valueOf(ValueHelper.numericId(entry)));
        settings.update(DatabaseManager.updateThought(), name, remoteChange.created, remoteChange.modified,
                remoteChange.getViewDate(), getTimestamp(), pinDate, remoteChange.deleted, lastActivated,
                remoteChange.getContentDate(), accessType, kind, label, colorIndex, accountId, entry);
        if (remoteChange.deleted == null) {
            copyEntryFiles(entry, id);
            ((ArrayList) pendingEntries).add(entry);
            if (pinDate != null && modelStore.isPinned(entry)) {
                hasNewEntry = true;
            }
        } else {
            deleteFolder(id);
            if (modelStore.isPinned(entry)) {
                hasNewEntry = true;
            }
            notifier.remove(entry);
        }
        addCount++;
        // Pin changes add their own codes before the update code: 5 when a stored pin date is
        // cleared, 4 when a pin date is newly set.
        if (!hadId) {
            processNode(entry, 0, 1, 1);
        } else if (remoteChange.deleted != null) {
            processNode(entry, 0, 3, 1);
        } else {
            if (storedPinDate != null && pinDate == null) {
                processNode(entry, 0, 5, 1);
            } else if (storedPinDate == null && pinDate != null) {
                processNode(entry, 0, 4, 1);
            }
            if (localChange.deleted != null) {
                processNode(entry, 0, 9, 1);
            } else if (changed) {
                processNode(entry, 0, 2, 1);
            }
            if (Launcher.isCloudHosted() && (storedPinDate != null && pinDate == null
                    || storedPinDate == null && pinDate != null || storedAccessType != accessType)) {
                childIds.add(thoughtId);
            }
        }
        updateStats();
        // Cloud-hosted only: kind 1 on either side sets linkedChanged; otherwise kind 3 on either
        // side sets linked.
        if (Launcher.isCloudHosted()) {
            if (kind != 1 && storedKind != 1) {
                if (kind == 3 || storedKind == 3) {
                    linked = true;
                }
            } else {
                linkedChanged = true;
            }
        }
    }

    /**
     * Works on one fixed file name in both folders. A non-empty source is copied when the target
     * is missing or older, keeping the modification time. When the source is missing and fileType
     * is above 6070, a target not modified after baseDate is deleted. Only a copy returns true,
     * though both branches set modified and may notify the policy.
     */
    public boolean copyFileIfNewer(String key, String folderPath, boolean allowRefresh, int fileType) {
        boolean copied = false;
        File sourceFile = new File(key, StringDecryptor.decrypt(""));
        File destFile = new File(folderPath, StringDecryptor.decrypt(""));
        if (sourceFile.exists()) {
            if (sourceFile.length() > 0L && (!destFile.exists()
                    || sourceFile.lastModified() > destFile.lastModified())) {
                try {
                    FileUtils.copyFileToDirectory(sourceFile, new File(folderPath), true);
                    copied = true;
                    modified = true;
                    if (allowRefresh) {
                        TaskManager.getPolicy().fileChanged(destFile.getPath());
                    }
                    changeLog.report(StringDecryptor.decrypt(""));
                } catch (IOException ex) {
                    log.error(StringDecryptor.decrypt(""), ex);
                }
            }
        } else if (fileType > 6070 && destFile.exists() && destFile.lastModified() <= baseDate.getTime()) {
            modified = true;
            destFile.delete();
            if (allowRefresh) {
                TaskManager.getPolicy().fileChanged(destFile.getPath());
            }
        }
        return copied;
    }

    private void startTimer() {
        timerStart = System.currentTimeMillis();
    }

    /**
     * Fills a status template, chosen by complete, with the add, remove, modify, update and
     * attribute counters in that order; replaceAll treats each key as a regular expression. The
     * complete call also writes the totals to the change report.
     */
    public void writeStats(boolean complete) {
        String message = null;
        if (!complete) {
            message = EncodedStrings.getInstance().get(StringDecryptor.decrypt(""));
        } else {
            message = EncodedStrings.getInstance().get(StringDecryptor.decrypt(""));
        }
        message = message.replaceAll(StringDecryptor.decrypt(""), String.valueOf(addCount));
        message = message.replaceAll(StringDecryptor.decrypt(""), String.valueOf(removeCount));
        message = message.replaceAll(StringDecryptor.decrypt(""), String.valueOf(modifyCount));
        message = message.replaceAll(StringDecryptor.decrypt(""), String.valueOf(updateCount));
        message = message.replaceAll(StringDecryptor.decrypt(""), String.valueOf(noteTotal));
        notifier.setStatus(message);
        if (complete) {
            changeLog.report(StringDecryptor.decrypt("") + addCount + StringDecryptor.decrypt("") + removeCount
                    + StringDecryptor.decrypt("") + modifyCount + StringDecryptor.decrypt("") + updateCount
                    + StringDecryptor.decrypt("") + noteTotal + StringDecryptor.decrypt(""));
        }
    }

    /**
     * Matches the owner guid exactly against guids collected by shouldApply; a null guid matches
     * only if null was added.
     */
    private boolean isIgnored(String cachePath) {
        return ignoredNames.contains(cachePath);
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first, then walks up from the
     * file's parent: base /data/brain and file /data/brain/../x.txt give /data/x.txt, whose
     * parents /data and / never equal the base, so false. A null base means the working directory;
     * an I/O error gives false.
     */
    private static boolean isWithin(String basePath, File file) {
        try {
            File base = new File(basePath == null ? "" : basePath).getCanonicalFile();
            File current = file.getCanonicalFile().getParentFile();
            while (current != null) {
                if (current.equals(base)) {
                    return true;
                }
                current = current.getParentFile();
            }
            return false;
        } catch (IOException ex) {
            return false;
        }
    }
}
