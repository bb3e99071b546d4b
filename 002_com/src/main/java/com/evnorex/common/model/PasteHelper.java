/*
 * Imports thoughts, links, entries and attachments into the model store in two passes chosen by
 * the host's state. Pass 0 asks the user how to resolve each conflict and queues the chosen option
 * labels in pendingResults. Pass 1 replays those labels in the same order and writes through sync
 * tasks and the NodeModel property writer. queueThought creates or reuses nodes and maps each
 * import key to a store name in idMap, and addThought resolves link endpoints through that map and
 * records ids in indexMap. finishSync applies the queued dates, links created nodes to the root
 * and refreshes the main window.
 */
package com.evnorex.common.model;

import org.apache.commons.io.FileUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.model.Item;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.export.XmlImportHandler;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.sync.task.ChainedTask;
import com.evnorex.personal.sync.task.ClearNodeParent;
import com.evnorex.personal.sync.task.CreateNode;
import com.evnorex.personal.sync.task.DeleteNode;
import com.evnorex.personal.sync.task.InsertTask;
import com.evnorex.personal.sync.task.LevelTask;
import com.evnorex.personal.sync.task.NamedRecordTask;
import com.evnorex.personal.sync.task.NamedTask;
import com.evnorex.personal.sync.task.ResourceTask;
import com.evnorex.personal.sync.task.SimpleSyncTask;
import com.evnorex.personal.sync.task.SyncPairTask;
import com.evnorex.personal.sync.task.SyncPairTask2;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.events2.EventRepository2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PasteHelper
{
    static final Logger log = LoggerFactory.getLogger(PasteHelper.class);
    /**
     * Source of every prompt text and option label, read through getStringWithoutMnemonic.
     */
    private EncodedStrings messages = EncodedStrings.getInstance();
    private ModelStore modelStore;
    private XmlImportHandler host = null;
    /**
     * Import key to store name ("series"), filled by queueThought. A key mapped to null marks a
     * node the user chose to skip. addThought, updateLinkTimes, registerNode and finishSync read
     * it.
     */
    private Map<String, String> idMap;
    /**
     * Import key to the integer id of an entry or link, written by addThought. An id of 0 makes
     * processPendingEntries delete rather than pair.
     */
    private Map<String, Integer> indexMap;
    /**
     * Key given to registerNode mapped to its resolved node. addAttachment only works for keys
     * registered here.
     */
    private Map<String, ID> entityMap;
    /**
     * Per-thought dates queued by queueThought and applied in finishSync during pass 1.
     */
    private List<ThoughtInfo> thoughtInfos;
    /**
     * Nodes newly created by queueThought. The list is static, so all instances share it until
     * resetCaches replaces it; finishSync links its editable members to the root.
     */
    private static ArrayList<ID> createdIds;
    /**
     * Every node queueThought handled, whether created or reused; its size is shown by
     * saveSyncCounts.
     */
    private static ArrayList<ID> processedIds;
    /**
     * FIFO of chosen option labels: pass 0 appends each answer and pass 1 removes from the head.
     * Both passes must therefore ask in the same order. It is static and replaced by every
     * constructor.
     */
    private static List<String> pendingResults = null;
    private EventRepository2 itemIndex;
    private com.evnorex.personal.events2.Entry scheduler;
    private PageCache pageCache;
    private boolean syncEnabled;
    private DatabaseManager session;
    /**
     * Owner and target keys recorded in both directions during pass 0, so queueThought can find
     * the counterpart of a position-2 thought.
     */
    private static Map<String, String> reverseMap;
    /**
     * Sticky answers for entry conflicts: restoring makes every later conflict update the existing
     * entry, finished makes every later conflicting entry return early.
     */
    private boolean restoring;
    private boolean finished;
    /**
     * Node shown when the import ends: the first node processed in pass 1, replaced by any later
     * stored node with a newer creation date.
     */
    Node2 earliestNode;
    private Date latestDate;
    /**
     * Four option labels for entry and link conflicts; index 0 is the default answer.
     */
    private final String[] stateCodes;
    private String pendingMode;
    /**
     * Six option labels for node conflicts: indexes 0 and 3 reuse the existing node, 1 and 4
     * create a new one, 2 and 5 skip the thought.
     */
    private final String[] actionCodes;
    /**
     * Last chosen node action for positions other than 1 and 3; stateB and typeStateC hold it for
     * positions 1 and 3. Each serves as both prompt default and standing answer.
     */
    private String stateA;
    private String stateB;
    private String typeStateC;
    private String targetFolder = null;
    private String pendingAction;
    private FileSyncManager linkWriter;
    private FileIndex treeIndex;
    private NodeModel propertyWriter;
    private Node2 rootNode;
    /**
     * Counter for the placeholder series given to skipped nodes in pass 0.
     */
    private int nextTempId;
    private boolean stopped;
    private String baseName = null;
    /**
     * Set after the one 200 ms pause that precedes the first node prompt.
     */
    private boolean sleptOnce;
    /**
     * Thought name to non-empty title, filled by addThought and consumed by processPendingEntries.
     * Being a Hashtable, it rejects a null key.
     */
    private Hashtable<String, String> nameMap2;
    private ProgressWorker progressListener = null;
    /**
     * Number for the next placeholder node made in pass 0; it starts at 2 and grows by one per
     * node.
     */
    private int entityCounter;
    /**
     * Set once the user picks stateCodes[2] at a link conflict; later link conflicts are accepted
     * without asking.
     */
    private boolean skipMerge;
    /**
     * While set, no conflict prompts appear, notes are not written, and queueThought looks up
     * existing nodes only for positions 1 and 3.
     */
    private boolean suspended;

    /**
     * For each thought name in nameMap2, treats its stored title as a second import key and looks
     * up the ids of both in indexMap. A nonzero second id pairs the two with SyncPairTask; zero
     * deletes the first with DeleteNode. If either id is missing, a warning is logged and the name
     * is skipped. Hashtable enumeration order is unspecified, so tasks run in no fixed order. The
     * progress counter counts every key, skipped ones included.
     */
    public void processPendingEntries()
    {
        int count = 0;
        for (Enumeration<String> enumeration = nameMap2.keys(); enumeration.hasMoreElements(); )
        {
            reportProgress(messages.getStringWithoutMnemonic(unnamed.z.c("")) + unnamed.z.c("")
                    + (++count));

            String key = enumeration.nextElement();
            String newKey = null;

            if ((newKey = nameMap2.get(key)) != null && newKey.length() > 0)
            {
                Integer secondId = indexMap.get(newKey);
                Integer firstId = indexMap.get(key);

                if (secondId == null || firstId == null)
                {
                    log.warn(unnamed.z.c(""));
                    continue;
                }
                else
                {
                    if (secondId != 0)
                    {
                        new SyncPairTask(new Integer(firstId), new Integer(secondId), session).run();
                    }
                    else
                    {
                        new DeleteNode(new Integer(firstId), session).run();
                    }
                }
            }
        }
    }

    /**
     * Field initializers, including messages, run after super(), so both label arrays can be built
     * before the state fields take their index-0 defaults. syncEnabled is set to true first and
     * then overwritten by the argument. resetCaches at the end clears the static node lists for
     * this import.
     */
    public PasteHelper(XmlImportHandler host, DatabaseManager session, Node2 rootNode,
            ProgressWorker progressListener, boolean syncEnabled)
    {
        super();
        this.actionCodes = new String[] {
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")) };
        this.stateCodes = new String[] {
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                messages.getStringWithoutMnemonic(unnamed.z.c("")) };
        this.thoughtInfos = new ArrayList<ThoughtInfo>();
        this.suspended = false;
        this.skipMerge = false;
        this.stopped = false;
        this.stateA = actionCodes[0];
        this.stateB = actionCodes[0];
        this.typeStateC = actionCodes[0];
        this.latestDate = null;
        this.earliestNode = null;
        this.pendingAction = stateCodes[0];
        this.pendingMode = stateCodes[0];
        this.restoring = false;
        this.finished = false;
        this.nameMap2 = new Hashtable<String, String>();
        this.entityCounter = 2;
        this.nextTempId = 0;
        this.sleptOnce = false;
        this.syncEnabled = true;
        this.session = session;
        this.rootNode = rootNode;
        this.progressListener = progressListener;
        this.host = host;
        this.syncEnabled = syncEnabled;
        modelStore = new ModelStore(session);
        propertyWriter = new NodeModel(modelStore);
        itemIndex = EventRepository2.getInstance(session);
        scheduler = com.evnorex.personal.events2.Entry.getInstance(session);
        pageCache = itemIndex.getCalendarStore();
        treeIndex = new FileIndex(session);
        linkWriter = new FileSyncManager(modelStore);
        pendingResults = new ArrayList<String>();
        idMap = new HashMap<String, String>();
        indexMap = new HashMap<String, Integer>();
        reverseMap = new HashMap<String, String>();
        entityMap = new HashMap<String, ID>();
        resetCaches();
    }

    /**
     * Sets the base name.
     * 
     * @param baseName the string.
     */
    public void setBaseName(String baseName)
    {
        this.baseName = baseName;
    }

    /**
     * Silent in pass 0, so progress appears only while data is written.
     */
    public void reportProgress(String msg)
    {
        if (getMode() == 0)
        {
            return;
        }

        if (progressListener != null)
        {
            progressListener.setMessage(msg);
        }
    }

    /**
     * Works only for a thought name registered through registerNode. Type 1 is a file in the data
     * directory named from the node's path plus contentType, type 2 is the file at attachmentName,
     * and type 3 inserts attachmentName with no file. Any other type is logged and ignored.
     */
    public void addAttachment(String thoughtName, int type, String contentType, String attachmentName,
        long fileSize, String lastModified, Date creation, Date modified)
    {
        Node2 node = null;
        if ((node = (Node2) entityMap.get(thoughtName)) == null)
        {
            return;
        }

        if (type < 1 || type > 3)
        {
            log.error(unnamed.z.c("") + type);
            return;
        }

        File srcFile = null;
        if (type == 1)
        {
            String fileName = String.valueOf(modelStore.getPathFor(node)) + unnamed.z.c("") + contentType;
            srcFile = new File(PathUtils.resolvePath(modelStore.getDataDir(), fileName));
        }
        else if (type == 2)
        {
            srcFile = new File(attachmentName);
        }

        // By operator precedence this reads (fileSize < 0 && type == 1) || type == 2, so type 2
        // always takes the file length, type 1 only when the given size is negative.
        if (fileSize < 0 && type == 1 || type == 2)
        {
            fileSize = srcFile.length();
        }

        if (lastModified == null)
        {
            lastModified = PathUtils.getExtension(contentType);
        }

        if (creation == null && (type == 1 || type == 2))
        {
            creation = new Date(srcFile.lastModified());
        }

        if (modified == null && (type == 1 || type == 2))
        {
            modified = new Date(srcFile.lastModified());
        }

        // Types 1 and 2 differ only in the fourth argument to addFileToThought.
        switch (type)
        {
            case 1:
                linkWriter.addFileToThought(node, srcFile, null, true, false);
                return;
            case 2:
                linkWriter.addFileToThought(node, srcFile, null, false, false);
                return;
            case 3:
                linkWriter.insertFile(node, attachmentName, null, contentType, false);
                return;
            default:
                return;
        }
    }

    /**
     * Runs only in pass 1 and creates a page only when none is named ownerNode, so repeated calls
     * add nothing. createPage receives the target before the owner.
     */
    public void addEdgeIfAbsent(String ownerNode, String targetNode, int index, boolean enabled, boolean flag)
    {
        if (getMode() == 0)
        {
            return;
        }

        if (pageCache.findPageByName(ownerNode) == null)
        {
            pageCache.createPage(targetNode, ownerNode, index, enabled, flag);
        }
    }

    /**
     * Folders with one of the accepted prefixes, or containing the marker, are stored as given. A
     * folder with the backup prefix is rebased on Launcher.getBackupPath(), keeping the text from
     * the prefix's last character onward. For an n-character prefix the substring starts at index
     * n-1, so that character joins the backup path to the remainder. Anything else is logged but
     * still stored.
     */
    public void setTargetFolder(String targetFolder)
    {
        if (targetFolder.startsWith(unnamed.z.c("")) || targetFolder.startsWith(unnamed.z.c(""))
                || targetFolder.contains(unnamed.z.c("")))
        {
            this.targetFolder = targetFolder;
        }
        else
        {
            String prefix = unnamed.z.c("");
            if (targetFolder.startsWith(prefix))
            {
                this.targetFolder = Launcher.getBackupPath() + targetFolder.substring(prefix.length() - 1);
            }
            else
            {
                log.error(unnamed.z.c("") + targetFolder);
                this.targetFolder = targetFolder;
            }
        }
    }

    public void addThought(String thoughtName, String thoughtTitle, String ownerNode, String targetNode,
        String showModes, int showtype, int showOrder, Date expires, Date modified, int priority, int order,
        int linksCount, Date linkCreateDate, String linkType, String isLatest, int level,
        Date linkLastSyncDate, int fontcolor)
    {
        // Non-empty titles are kept for processPendingEntries.
        if (thoughtTitle != null && thoughtTitle.length() > 0)
        {
            nameMap2.put(thoughtName, thoughtTitle);
        }

        // Endpoints are resolved to store names through idMap, falling back to the raw keys when a
        // key was never mapped.
        String ownerName = idMap.get(ownerNode);
        String targetName = idMap.get(targetNode);

        // Recorded only in pass 0, so the pass-1 queueThought can check whether a thought's
        // counterpart was imported.
        if (getMode() == 0)
        {
            reverseMap.put(ownerNode, targetNode);
            reverseMap.put(targetNode, ownerNode);
        }

        Node2 ownerEntity = null, targetEntity = null;

        if (ownerName == null)
        {
            ownerName = ownerNode;
        }

        if (targetName == null)
        {
            targetName = targetNode;
        }

        ownerEntity = modelStore.findNode(ownerName, false);
        targetEntity = modelStore.findNode(targetName, false);

        // Processing continues only when both endpoints exist in the store, or when neither
        // endpoint is given (a standalone entry).
        boolean includeCurrent = false;
        if (ownerEntity != null && targetEntity != null)
        {
            includeCurrent = true;
        }

        // When one endpoint is the root, a ChainedTask in pass 1 links the other endpoint to the
        // root. This happens only if that other endpoint's key was imported; otherwise the whole
        // call stops below.
        if (includeCurrent && (modelStore.isRoot(ownerEntity) || modelStore.isRoot(targetEntity)))
        {
            Node2 from, to;
            String selectSource;
            if (modelStore.isRoot(targetEntity))
            {
                from = ownerEntity;
                to = targetEntity;
                selectSource = ownerNode;
            }
            else
            {
                from = targetEntity;
                to = ownerEntity;
                selectSource = targetNode;
            }

            // the thought that is not the root must already have been imported
            if (idMap.get(selectSource) == null)
            {
                includeCurrent = false;
            }
            else
            {
                if (getMode() != 0)
                {
                    SyncTask4 task = new ChainedTask(new Integer(session.getResult()), from, to, session);
                    task.execute();
                }
            }
        }
        else if (ownerNode == null && targetNode == null)
        {
            includeCurrent = true;
        }

        if (!includeCurrent)
        {
            return;
        }

        boolean isInsert = false, isInvalidEntity = false;
        int refModified = -1;
        // Showtype 1 is an entry, not a link, so both endpoints are cleared. countMatches gives
        // the id of an existing entry with this name, or -1 when there is none.
        if (showtype == 1)
        {
            if (ownerEntity != null || targetEntity != null)
            {
                log.error(unnamed.z.c(""));
                ownerEntity = null;
                targetEntity = null;
            }

            refModified = modelStore.countMatches(thoughtName);
            if (refModified != -1)
            {
                // For a conflicting entry with no sticky answer, pass 0 asks and queues the
                // answer, and pass 1 takes the head of the queue. An empty queue makes remove(0)
                // throw IndexOutOfBoundsException. stateCodes[0] updates the existing entry, [2]
                // does so for all later conflicts, [3] skips all later conflicts, and [1] keeps
                // the existing entry untouched. Suspended imports never ask and keep the existing
                // entry.
                if (!suspended)
                {
                    if (!restoring && !finished)
                    {
                        if (getMode() == 0)
                        {
                            pendingMode = (String) Launcher.askInput(
                                    messages.getStringWithoutMnemonic(unnamed.z.c("")) + unnamed.z.c("")
                                            + showModes,
                                    messages.getStringWithoutMnemonic(unnamed.z.c("")),
                                    1, stateCodes, pendingMode);
                            if (pendingMode == null)
                            {
                                host.setCancelled(true);
                                return;
                            }

                            pendingResults.add(pendingMode);
                        }
                        else if (getMode() == 1)
                        {
                            pendingMode = pendingResults.remove(0);
                        }
                        else
                        {
                            throw new org.apache.commons.lang.UnhandledException(unnamed.z.c(""), null);
                        }

                        // resolve the pending mode
                        if (pendingMode.equals(stateCodes[0]))
                        {
                            isInsert = true;
                        }
                        else if (pendingMode.equals(stateCodes[2]))
                        {
                            restoring = true;
                            isInsert = true;
                        }
                        else if (pendingMode.equals(stateCodes[3]))
                        {
                            finished = true;
                        }
                    }
                    else
                    {
                        if (restoring)
                        {
                            isInsert = true;
                        }
                        else
                        {
                            if (finished)
                            {
                                // A sticky skip returns before indexMap records this name.
                                return;
                            }
                        }
                    }
                }

                // Update the index map.
                if (isInvalidEntity)
                {
                    refModified = -1;
                }
                else
                {
                    // Example: countMatches returns 42 and the answer is stateCodes[0]. indexMap
                    // gets 42, and the four tasks below rewrite order, colour, show modes and link
                    // count of entry 42.
                    if (isInsert)
                    {
                        indexMap.put(thoughtName, new Integer(refModified));
                    }
                    else
                    {
                        indexMap.put(thoughtName, new Integer(refModified));
                    }
                }
            }

            // insert the new entry
            if (refModified == -1 || isInsert)
            {
                if (getMode() != 0)
                {
                    FileRecord row = new FileRecord();
                    row.rank = showOrder;
                    row.mode = showtype;
                    row.expiry = expires;
                    row.modifiedAt = modified;
                    row.rows = priority;
                    row.count = linksCount;
                    row.startedAt = linkCreateDate;
                    row.kind = linkType;
                    row.note = isLatest;
                    row.code = level;
                    row.endedAt = linkLastSyncDate;
                    row.folder = showModes;
                    row.color = fontcolor;

                    if (isInsert)
                    {
                        new LevelTask(ValueHelper.createIntegerValue(refModified), new Integer(showOrder), session)
                                .execute();

                        new ResourceTask(ValueHelper.createIntegerValue(refModified), new Integer(fontcolor), session)
                                .execute();

                        new SimpleSyncTask(ValueHelper.createIntegerValue(refModified), showModes, session)
                                .execute();

                        new NamedTask(ValueHelper.createIntegerValue(refModified), new Integer(linksCount), false,
                                session).execute();
                    }
                    else
                    {
                        // A fresh entry gets the id returned by InsertTask. On failure the id
                        // becomes 0, which skips the property writes and later makes
                        // processPendingEntries delete.
                        InsertTask dbTask = new InsertTask(row, session);
                        if (dbTask.execute())
                        {
                            refModified = dbTask.getRowId();
                        }
                        else
                        {
                            refModified = 0;
                        }
                    }

                    if (refModified != 0)
                    {
                        // Names starting with the marker prefix, and suspended imports, get no
                        // note.
                        if (!thoughtName.startsWith(unnamed.z.c("")) && !suspended)
                        {
                            propertyWriter.setNote(refModified, thoughtName, false);
                        }

                        if (expires != null)
                        {
                            propertyWriter.setDate(refModified, expires);
                        }

                        if (linkLastSyncDate != null)
                        {
                            propertyWriter.setCreation(refModified, linkLastSyncDate);
                        }

                        propertyWriter.setEntryDate(refModified, modified);
                    }
                }
                indexMap.put(thoughtName, new Integer(refModified));
            }

            // Copies the folder named after the thought under targetFolder into the data
            // directory, under the entry's item name.
            String entityName = modelStore.getItemName(refModified);
            copyAttachment(thoughtName, entityName);
        }
        else if (modified == null)
        {
            int index = modelStore.getLinkId(ownerEntity, targetEntity);
            int normalizedIndex = modelStore.getMirrorLinkId(index);
            if (normalizedIndex < index)
            {
                index = normalizedIndex;
            }

            Item ownerItem = modelStore.getItem(ownerEntity, false, false);
            Item targetItem = modelStore.getItem(targetEntity, false, false);
            // Asks only when both endpoint items exist, a link already joins them, and the import
            // is neither suspended nor past a "skip asking" answer. A sticky stop returns at once.
            if (ownerItem != null && targetItem != null)
            {
                if (!suspended && index > -1 && !skipMerge)
                {
                    if (stopped)
                    {
                        return;
                    }

                    if (getMode() == 0)
                    {
                        pendingAction = (String) Launcher.askInput(
                                messages.getStringWithoutMnemonic(unnamed.z.c("")) + unnamed.z.c("")
                                        + ownerItem.getKey() + unnamed.z.c("") + targetItem.getKey(),
                                messages.getStringWithoutMnemonic(unnamed.z.c("")),
                                1, stateCodes, pendingAction);
                        if (pendingAction == null)
                        {
                            host.setCancelled(true);
                            return;
                        }

                        pendingResults.add(pendingAction);
                    }
                    else if (getMode() == 1)
                    {
                        // In pass 1 an empty answer queue logs the pair and skips this link
                        // instead of throwing.
                        if (pendingResults.size() <= 0)
                        {
                            log.error(unnamed.z.c("") + ownerItem.getKey() + unnamed.z.c("")
                                    + targetItem.getKey() + unnamed.z.c(""));
                            return;
                        }

                        pendingAction = pendingResults.remove(0);
                    }
                    else
                    {
                        throw new org.apache.commons.lang.UnhandledException(unnamed.z.c(""), null);
                    }

                    // stateCodes[1] skips this link, [2] accepts it and stops further link
                    // questions, [3] skips it and every later conflicting link, and [0] accepts
                    // it.
                    if (pendingAction.equals(stateCodes[1]))
                    {
                        return;
                    }
                    else if (pendingAction.equals(stateCodes[2]))
                    {
                        skipMerge = true;
                    }
                    else if (pendingAction.equals(stateCodes[3]))
                    {
                        stopped = true;
                        return;
                    }
                }
            }

            // Pass 0 only collects answers, so nothing below is written.
            if (getMode() == 0)
            {
                return;
            }

            // connect may create the link, so its id is read again after connecting and stored
            // under the thought name.
            propertyWriter.connect(ownerEntity, targetEntity, (byte) priority);

            index = modelStore.getLinkId(ownerEntity, targetEntity);
            indexMap.put(thoughtName, new Integer(index));

            propertyWriter.renameNode(index, (showModes == null) ? null : showModes, true);

            if (!thoughtName.startsWith(unnamed.z.c("")) && !suspended
                    && modelStore.countMatches(thoughtName) == -1)
            {
                propertyWriter.setNote(index, thoughtName, false);
            }

            propertyWriter.linkAlt(index, showOrder, true);

            propertyWriter.mergeNodes(index, fontcolor, true);

            // Passes whether the given order differs from the one the store holds for this link.
            int showOrder2 = modelStore.lookupId(index);
            boolean showOrderSet = (order != showOrder2);

            propertyWriter.setLinkCount(index, linksCount, showOrderSet, true);

            propertyWriter.setPairedValue(index, level, true);

            if (expires != null)
            {
                propertyWriter.setDate(index, expires);
            }

            if (linkLastSyncDate != null)
            {
                propertyWriter.setCreation(index, linkLastSyncDate);
            }

            propertyWriter.setEntryDate(index, modified);

            String entityName = modelStore.getItemName(index);
            copyAttachment(thoughtName, entityName);
        }
    }

    /**
     * Runs only in pass 1, for a thought already imported and an owner page that exists. When the
     * store name differs from the import key, a new page entry is always added instead of reusing
     * the one found at the target path. Missing creation and modification dates default to now,
     * while the expiry is set to modified even when it is null.
     */
    public void updateLinkTimes(String ownerNode, String targetNode, String thoughtName,
        String conversationMessage, Date showLinkDate, Date linkLastSyncDate, Date modified)
    {
        if (getMode() == 0)
        {
            return;
        }

        if (thoughtName == null)
        {
            return;
        }

        ConfigSection page = pageCache.findPageByName(ownerNode);
        String itemKey = idMap.get(thoughtName);
        if (page == null || itemKey == null)
        {
            return;
        }

        boolean updated = !itemKey.equals(thoughtName);

        Record dbEntry = pageCache.findEntryByPath(targetNode, ownerNode);

        reportProgress(messages.getStringWithoutMnemonic(unnamed.z.c("")));

        Node2 entityRef = modelStore.findNode(itemKey, false);
        if (updated || dbEntry == null)
        {
            dbEntry = pageCache.addEntry(page, entityRef, conversationMessage);
        }

        Date creation = new Date();
        if (showLinkDate != null)
        {
            creation = showLinkDate;
        }

        Date modifiedDate = new Date();
        if (linkLastSyncDate != null)
        {
            modifiedDate = linkLastSyncDate;
        }

        dbEntry.setCreated(creation);
        dbEntry.setModified(modifiedDate);
        dbEntry.setExpires(modified);

        pageCache.saveEntry(dbEntry, page.getTypeCode());
    }

    /**
     * Overwrites a file with a fixed name in the store's temp directory; IOException is logged,
     * not thrown.
     */
    public void writeStatusFile(String status)
    {
        File file = new File(modelStore.getTempDir(), unnamed.z.c(""));
        FileWriter fw;
        try
        {
            fw = new FileWriter(file);
            fw.write(status);
            fw.close();
        }
        catch (IOException ex)
        {
            log.error(unnamed.z.c(""), ex);
        }
    }

    /**
     * sysTime is the import key. Its store name from idMap is tried first, then its id from
     * indexMap turned into a node. The node found is registered under key for addAttachment, and a
     * non-blank showFirstWord is written to it. fullCreation holds when lastSyncDate is null or
     * equals the marker, ignoring case.
     */
    public void registerNode(String key, String showFirstWord, String lastSyncDate, String sysTime)
    {
        String value = idMap.get(sysTime);
        Integer index = indexMap.get(sysTime);
        boolean fullCreation = (lastSyncDate == null || lastSyncDate.equalsIgnoreCase(unnamed.z.c("")));
        if (value != null) // value
        {
            Node2 node = null;
            if ((node = modelStore.findNode(value, false)) != null)
            {
                ((Map) entityMap).put(key, node);

                if (showFirstWord != null && showFirstWord.trim().length() > 0)
                {
                    propertyWriter.writeValue(node, showFirstWord, true, fullCreation);
                }
            }
        }
        else if (index != null) // index
        {
            Node2 node = null;
            if ((node = ValueHelper.createIntegerValue(index.intValue())) != null)
            {
                ((Map) entityMap).put(key, node);

                if (showFirstWord != null && showFirstWord.trim().length() > 0)
                {
                    propertyWriter.writeValue(node, showFirstWord, true, fullCreation);
                }
            }
        }
        else
        {
            log.error(unnamed.z.c("") + sysTime + unnamed.z.c("") + key + unnamed.z.c(""));
        }
    }

    /**
     * Copies the folder targetFolder/key, with file dates kept by FileUtils.copyDirectory, to
     * dataDir/md5. The copy happens only when both canonical paths stay under their base
     * directories and the source exists. An empty key is skipped, since it would name targetFolder
     * itself. Failures are logged, not thrown.
     */
    private void copyAttachment(String key, String md5)
    {
        if (key.length() > 0)
        {
            File fileName = new File(targetFolder, key);
            File sourceName = new File(modelStore.getDataDir(), md5);

            try
            {
                if (isInside(new File(targetFolder, ""), fileName)
                        && isInside(new File(modelStore.getDataDir(), ""), sourceName)
                        && fileName.exists())
                {
                    FileUtils.copyDirectory(fileName, sourceName, true);
                }
            }
            catch (Exception ex)
            {
                log.error(unnamed.z.c("") + fileName + unnamed.z.c("") + sourceName, ex);
            }
        }
    }

    /**
     * The trailing separator keeps sibling prefixes out: with base "/data", the file "/data2/x"
     * does not match "/data/". Canonical paths resolve ".." and links before the comparison.
     */
    private static boolean isInside(File base, File file) throws IOException
    {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator))
        {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Fills two placeholders in the status text with the counts of created and processed nodes and
     * logs the same counts.
     */
    private void saveSyncCounts()
    {
        String text = null;
        text = EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c(""));
        text = text.replaceAll(unnamed.z.c(""), String.valueOf(createdIds.size()));
        text = text.replaceAll(unnamed.z.c(""), String.valueOf(processedIds.size()));
        Launcher.getMainWindow().setStatusText(text);
        log.info(unnamed.z.c("") + createdIds.size() + unnamed.z.c("") + processedIds.size() + unnamed.z.c(""));
    }

    public void queueThought(String nodeKey, String nodeName, String nodeTitle, Date createdDate_,
            Date lastSyncDate_, Date createdDate, Date lastModifiedDate, int position, int level, int nodeType,
            Date endDate, Date modifiedDate, Date lastSyncDate)
    {
        // Position 2 goes ahead only when its counterpart from reverseMap has a non-null store
        // name in idMap.
        if (position == 2)
        {
            String id = reverseMap.get(nodeKey);
            if (idMap.get(id) == null)
            {
                return;
            }
        }

        // Dates are queued before any skip decision, so finishSync visits skipped keys too; for
        // those, idMap gives null and nothing is written.
        thoughtInfos.add(new ThoughtInfo(nodeKey, endDate, modifiedDate, lastSyncDate));

        boolean isEntityInMemory = false, skipProcess = false;
        // Keys with the marker prefix are never looked up and always get a new node.
        boolean existsDate = (nodeKey.startsWith(unnamed.z.c("")));
        if (existsDate)
        {
            skipProcess = true;
        }

        if (suspended && position != 1 && position != 3)
        {
            skipProcess = true;
        }

        Node2 entry = null;

        if (!skipProcess)
        {
            entry = modelStore.findNode(nodeKey, true);
            if (entry != null)
            {
                // An existing node that has a parent is reused without asking.
                isEntityInMemory = modelStore.getParentOf(entry) != null;
            }
        }

        Item item = null;
        String series = null;
        if (entry != null && position != 2)
        {
            String selectMode = this.stateA;
            if (position == 1)
            {
                selectMode = stateB;
            }
            else if (position == 3)
            {
                selectMode = typeStateC;
            }

            if (isEntityInMemory)
            {
                selectMode = actionCodes[0];
            }
            else
            {
                // A suspended import skips existing nodes at positions 1 and 3. Otherwise a
                // standing answer among labels 0 to 2 asks again, while labels 3 to 5 apply
                // without asking.
                if (suspended && (position == 1 || position == 3))
                {
                    selectMode = actionCodes[2];
                }
                else if ((selectMode.equals(actionCodes[0]) || selectMode.equals(actionCodes[1])
                        || selectMode.equals(actionCodes[2])))
                {
                    if (!sleptOnce)
                    {
                        try
                        {
                            sleptOnce = true;
                            Thread.sleep(200);
                        }
                        catch (InterruptedException ex)
                        {
                            log.error(unnamed.z.c(""), ex);
                        }
                    }

                    if (getMode() == 0)
                    {
                        String msg = null;
                        String title = null;

                        msg = messages.getStringWithoutMnemonic(unnamed.z.c(""));
                        title = messages.getStringWithoutMnemonic(unnamed.z.c(""));

                        if (position == 1)
                        {
                            msg = messages.getStringWithoutMnemonic(unnamed.z.c(""));
                            title = messages.getStringWithoutMnemonic(unnamed.z.c(""));
                        }
                        else if (position == 3)
                        {
                            msg = messages.getStringWithoutMnemonic(unnamed.z.c(""));
                            title = messages.getStringWithoutMnemonic(unnamed.z.c(""));
                        }

                        // quoteReplacement makes '$' and '\' in the node name literal in the
                        // message.
                        msg = msg.replaceAll(unnamed.z.c(""), Matcher.quoteReplacement(nodeName));
                        msg = msg.replaceAll(unnamed.z.c(""), Matcher.quoteReplacement(nodeName));

                        selectMode = (String) Launcher.askInput(msg, title, 1, actionCodes, selectMode);

                        if (selectMode == null)
                        {
                            host.setCancelled(true);
                            return;
                        }

                        pendingResults.add(selectMode);
                    }
                    else if (getMode() == 1)
                    {
                        // In pass 1 an empty queue leaves the standing answer in force rather than
                        // throwing.
                        if (pendingResults.size() > 0)
                        {
                            selectMode = pendingResults.remove(0);
                        }
                    }
                    else
                    {
                        throw new org.apache.commons.lang.UnhandledException(unnamed.z.c(""), null);
                    }

                    if (selectMode == null)
                    {
                        host.setCancelled(true);
                        return;
                    }
                    else if (position == 1)
                    {
                        this.stateB = selectMode;
                    }
                    else if (position == 3)
                    {
                        this.typeStateC = selectMode;
                    }
                    else
                    {
                        this.stateA = selectMode;
                    }
                }
            }

            // Labels 0 and 3 reuse the node under its key; labels 1 and 4 drop it and create a new
            // one; labels 2 and 5 map the key to null and return.
            if (selectMode.equals(actionCodes[0]) || selectMode.equals(actionCodes[3]))
            {
                series = nodeKey;
            }
            else if (selectMode.equals(actionCodes[1]) || selectMode.equals(actionCodes[4]))
            {
                entry = null;
                skipProcess = true;
            }
            else if (selectMode.equals(actionCodes[2]) || selectMode.equals(actionCodes[5]))
            {
                log.debug(unnamed.z.c("") + nodeKey);
                idMap.put(nodeKey, null);
                return;
            }
        }
        else if (position == 2)
        {
            skipProcess = true;
            entry = null;
        }

        // Pass 0 makes an in-memory placeholder numbered from entityCounter (2, 3, ...) without
        // store writes, while pass 1 runs a CreateNode task and loads the new item.
        if (entry == null)
        {
            log.debug(unnamed.z.c("") + nodeKey);

            if (getMode() == 0)
            {
                entry = ValueHelper.createNumber(entityCounter++);
                item = new Item();
                item.setNode(entry);
            }
            else
            {
                CreateNode taskCreate = new CreateNode(new Integer(session.getResult()), null, null,
                        nodeName, new Integer(0), new Integer(0), false, session);

                taskCreate.execute();

                item = modelStore.getItem(taskCreate.getNodeId(), false, false);
            }

            entry = item.getNode();

            ((ArrayList) createdIds).add(entry);

            // A new node that is not being skipped gets its key as label and series in pass 1, or
            // the placeholder's text in pass 0. A new node replacing a skipped or existing one
            // gets a temp counter in pass 0, or its store path in pass 1.
            if (!skipProcess)
            {
                if (getMode() == 0)
                {
                    series = item.getNode().toString();
                }
                else
                {
                    propertyWriter.setLabel(entry, nodeKey);
                    series = nodeKey;
                }
            }
            else
            {
                if (getMode() == 0)
                {
                    series = String.valueOf(nextTempId++);
                }
                else
                {
                    series = modelStore.getPathFor(entry);
                }
            }
        }
        else
        {
            log.debug(unnamed.z.c("") + nodeKey + unnamed.z.c("") + isEntityInMemory);

            // A reused node is detached from its parent when it had one, then renamed.
            if (getMode() != 0)
            {
                if (isEntityInMemory) {
                    ClearNodeParent taskClear = new ClearNodeParent(entry, 0, session);
                    taskClear.execute();
                }

                NamedRecordTask taskSetName = new NamedRecordTask(entry, nodeName, session);
                taskSetName.execute();
            }
        }

        idMap.put(nodeKey, series);

        ((ArrayList) processedIds).add(entry);

        if (getMode() == 0)
        {
            return;
        }

        // The update flag is true only when the series differs from the key, which in pass 1 means
        // a new node named by its store path. The dates shift places: createdDate_ becomes
        // createdDate, lastSyncDate_ lastModifiedDate, createdDate lastAccessedDate and
        // lastModifiedDate startDate.
        applyNodeProperties(entry, (!series.equals(nodeKey)), nodeTitle, createdDate_, lastSyncDate_,
                createdDate, lastModifiedDate, position, level, nodeType);

        // remember the most recent node to show when the import is done
        if ((modelStore.containsItem(entry) && createdDate != null)
                && (latestDate == null || latestDate.compareTo(createdDate) < 0) || earliestNode == null)
        {
            latestDate = createdDate;
            earliestNode = entry;
        }

        // Refreshes everything that hangs off the node: each tree index id, page entries and
        // calendar events. Its note is then deleted, and the attachment folder is copied.
        int[] currentIds = treeIndex.getIds(entry);
        if (currentIds != null)
        {
            for (int i = 0; i < currentIds.length; i++)
            {
                linkWriter.processThought(currentIds[i]);
            }
        }

        pageCache.updateEntries(entry);

        List ids = itemIndex.getCalendarIds(entry);
        itemIndex.pushEvents(ids, false);

        propertyWriter.deleteNote(entry);

        copyAttachment(nodeKey, series);
    }

    public void setSuspended(boolean suspended)
    {
        this.suspended = suspended;
    }

    /**
     * The timestamp, level and node action are always written, even when startDate is null; the
     * other properties only when given. The published date is set only for the update case.
     */
    private void applyNodeProperties(Node2 node, boolean update, String nodeTitle, Date createdDate,
        Date lastModifiedDate, Date lastAccessedDate, Date startDate, int position, int level, int nodeType)
    {
        if (nodeTitle != null)
        {
            propertyWriter.setTitle(node, nodeTitle);
        }

        if (update && createdDate != null)
        {
            propertyWriter.setPublished(node, createdDate);
        }

        propertyWriter.setTimestamp(node, startDate);

        if (lastModifiedDate != null)
        {
            propertyWriter.setModified(node, lastModifiedDate);
        }

        if (lastAccessedDate != null)
        {
            propertyWriter.setCreated(node, lastAccessedDate);
        }

        if (position != 0)
        {
            propertyWriter.setOrder(node, position);
        }

        propertyWriter.setLevel(node, level);
        propertyWriter.addNodeAction(node, nodeType);
    }

    /**
     * Returns the current import pass: 0 collects the answers to the overwrite questions,
     * 1 replays the collected answers. Without a handler the replay pass is assumed.
     * 
     * @return the state from the handler.
     */
    private int getMode()
    {
        if (host == null)
        {
            return 1;
        }

        return host.getState();
    }

    /**
     * Called by the constructor and by the pass-0 finishSync, so pass 1 starts with empty static
     * lists.
     */
    public static void resetCaches()
    {
        createdIds = new ArrayList<ID>();
        processedIds = new ArrayList<ID>();
    }

    /**
     * Returns the shared static list itself, which resetCaches later replaces.
     */
    public static List getProcessedIds()
    {
        return processedIds;
    }

    public void finishSync(boolean rebuild, String createMethod)
    {
        // The end of pass 0 restores the default and sticky answers and clears the node lists. The
        // queued answers in pendingResults are kept for pass 1 to replay.
        if (getMode() == 0)
        {
            this.stateA = actionCodes[0];
            this.stateB = actionCodes[0];
            this.typeStateC = actionCodes[0];
            skipMerge = false;
            stopped = false;
            restoring = false;
            finished = false;

            resetCaches();
            return;
        }

        String msg = "";
        host.reset();

        int count = thoughtInfos.size();
        // The dates queued by queueThought land as follows: its endDate argument (stored as
        // startDate) goes to setModified, modifiedDate (stored as endDate) to setUpdated, and
        // lastSyncDate to setDeleted. The progress text reads label, i+1, label, count.
        for (int i = 0; i < count; i++)
        {
            // Publish progress.
            msg = (messages.getStringWithoutMnemonic(unnamed.z.c("")));
            msg += unnamed.z.c("");
            msg += (i + 1);
            msg += unnamed.z.c("");
            msg += (messages.getStringWithoutMnemonic(unnamed.z.c("")));
            msg += unnamed.z.c("") + count;
            reportProgress(msg);

            ThoughtInfo info = thoughtInfos.get(i);
            String fileId_ = info.getName();
            String entityName = idMap.get(fileId_);

            Date createdDate = info.getStartDate();
            Date lastAccessedDate = info.getEndDate();
            Date lastModifiedDate = info.getModifiedDate();

            Node2 entity;
            if (entityName != null && (entity = modelStore.findNode(entityName, true)) != null)
            {
                propertyWriter.reindex(entity);

                if (createdDate != null)
                {
                    propertyWriter.setModified(entity, createdDate);
                }

                if (lastAccessedDate != null)
                {
                    propertyWriter.setUpdated(entity, lastAccessedDate);
                }

                if (lastModifiedDate != null)
                {
                    propertyWriter.setDeleted(entity, lastModifiedDate);
                }
            }
        }

        host.reset();

        scheduler.clearCache();

        // Searches the created editable nodes with links for one whose link reaches an editable
        // node other than the root. showHadLink is never reset inside the loop, so only the first
        // link id of each node decides.
        if (rootNode != null)
        {
            boolean moveRoot2 = false;

            if (!moveRoot2)
            {
                boolean hasEntry = false;

                // look for a created node with a link to another editable node that is not the root link
                for (int i = 0; i < createdIds.size(); i++)
                {
                    Node2 entity = (Node2) createdIds.get(i);
                    int[] rawLinkIds = modelStore.getLinkIds(entity);

                    if (rawLinkIds.length != 0 && modelStore.isEditable(entity))
                    {
                        int linkIndex = modelStore.getLinkId(rootNode, entity);
                        boolean showHadLink = true;

                        for (int i1 = 0; i1 < rawLinkIds.length; i1++)
                        {
                            if (linkIndex == rawLinkIds[i1])
                            {
                                showHadLink = false;
                            }
                            else
                            {
                                Vector entitySet = modelStore.getPairedKeys(rawLinkIds[i1]);
                                Node2 otherEntity = (Node2) entitySet.get(0);
                                if (otherEntity.equals(entity))
                                {
                                    otherEntity = (Node2) entitySet.get(1);
                                }

                                if (!modelStore.isEditable(otherEntity))
                                {
                                    showHadLink = false;
                                }
                            }

                            if (showHadLink)
                            {
                                hasEntry = true;
                                break;
                            }
                        }
                    }
                }

                // no such node: link every editable created node to the root
                if (!hasEntry)
                {
                    for (int i = 0; i < createdIds.size(); i++)
                    {
                        Node2 entity = (Node2) createdIds.get(i);
                        if (modelStore.isEditable(entity))
                        {
                            SyncTask4 task = new SyncPairTask2(new Integer(session.getResult()), rootNode, entity,
                                    new Integer(1), new Integer(0), session, false);
                            task.execute();
                        }
                    }
                }
            }
            else
            {
                for (int i = 0; i < createdIds.size(); i++)
                {
                    Node2 entity = (Node2) createdIds.get(i);
                    int[] rawLinkIds = modelStore.getLinkIds(entity);

                    if (rawLinkIds.length == 0 && modelStore.isEditable(entity))
                    {
                        SyncTask4 task = new SyncPairTask2(new Integer(session.getResult()), rootNode,
                                (Node2) createdIds.get(i), new Integer(1), new Integer(0), session, false);
                        task.execute();
                    }
                }
            }

            // Links the node to be shown to the root when no link joins them yet and it is
            // editable.
            int show = modelStore.getLinkId(rootNode, earliestNode);
            if (show == -1 && modelStore.isEditable(earliestNode))
            {
                SyncTask4 task = new SyncPairTask2(new Integer(session.getResult()), rootNode, earliestNode,
                        new Integer(1), new Integer(0), session, false);
                task.execute();
            }
        }

        // Looks up the node named by createMethod. When found, it gets a layout date of now and is
        // unlinked, and the former root's relations are cleared.
        if (rebuild && createMethod != null)
        {
            Node2 oldValue = modelStore.getRootNode();

            Node2 value;
            if ((value = ValueHelper.parseValue(
                session.queryString(MessageBuilder.flagSuffix(false), Integer.valueOf(session.getResult()),
                    createMethod))) != null)
            {
                propertyWriter.setLayout(value, new Date());

                propertyWriter.unlinkNode(value);

                propertyWriter.clearRelations(oldValue);
            }
        }

        // Status counts and the reload always happen; the shown node moves only when syncEnabled.
        saveSyncCounts();
        Launcher.getMainWindow().reloadThoughts(true);

        if (syncEnabled)
        {
            Launcher.getMainWindow().showNode(earliestNode);
        }
    }

    public String getBaseName()
    {
        return this.baseName;
    }

    /**
     * Dates kept per queued thought until finishSync. The constructor stores accessDate as endDate
     * and modifyDate as modifiedDate.
     */
    private final class ThoughtInfo
    {
        private String thoughtName;
        private Date startDate;
        private Date modifiedDate;
        private Date endDate;

        protected Date getStartDate()
        {
            return startDate;
        }

        protected ThoughtInfo(String thoughtName, Date createDate, Date accessDate, Date modifyDate)
        {
            this.thoughtName = thoughtName;
            this.startDate = createDate;
            this.endDate = accessDate;
            this.modifiedDate = modifyDate;
        }

        protected String getName()
        {
            return thoughtName;
        }

        protected Date getEndDate()
        {
            return endDate;
        }

        protected Date getModifiedDate()
        {
            return modifiedDate;
        }
    }
}
