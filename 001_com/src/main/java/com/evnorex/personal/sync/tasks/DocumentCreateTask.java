/*
 * Creates a new item under a parent node and can run that creation again after finish. execute
 * fills in missing names and dates and runs an ItemFolderTask, then an IndexTask on the id it
 * produced. It then loads the created node, names it, builds thirteen typed values bound to it,
 * links it to the parent with one statement run in both directions, and registers an event. finish
 * saves those values, removes the event and finishes syncTask before folderTask. The done and
 * reverted flags carry state between calls: after finish, the next execute re-executes the kept
 * subtasks instead of building new ones.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.util.Date;

public final class DocumentCreateTask extends SyncTask3 {
    /**
     * Kept from the first execute so that finish and a later replay use the same subtask; null
     * until then.
     */
    ItemFolderTask folderTask;
    /**
     * Localized task name passed to the superclass constructor.
     */
    private static final String TASK_NAME = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private Integer itemId;
    private String name;
    private Node2 parent, itemRef;
    private String fileName;
    private String indexName;
    private String path;
    private Date createdDate, syncDate, lastDate, endDate;
    private Integer flags, kind;
    private String extension;
    private Integer version;
    private Integer parentId;
    private Integer order;
    private String label;
    private Date startDate;
    private RecordStore recordStore;
    /**
     * Built by execute, then passed one by one to recordStore.save in finish; each value is bound
     * to itemRef.
     */
    private TypedValue nameValue, createdValue, syncValue, startValue;
    private TypedValue lastValue, endValue, flagsValue, kindValue;
    private TypedValue extValue, versionValue, parentValue, labelValue, orderValue;
    private Thought session;
    private EventCache eventCache;
    private Task task;
    /**
     * Set by each execute that reaches the creation block. A later execute that finds it already
     * true counts as a replay and clears the event cache at the end.
     */
    boolean done;
    /**
     * Set by finish and cleared by execute. While it is true, execute re-runs folderTask and
     * syncTask rather than creating them.
     */
    private boolean reverted;
    private DbSession dbSession;
    /**
     * Built on folderTask's created id, so it can only exist after folderTask has executed.
     */
    IndexTask syncTask;
    
    /**
     * Null until execute has loaded the created node.
     */
    public Node2 getItemRef() {
        return itemRef;
    }

    @Override
    public boolean execute() throws Exception
    {
        // Missing file and index names get fixed default strings before any value is built from
        // them.
        if (fileName == null) fileName = StringDecryptor.decryptXorString("");
        if (indexName == null) indexName = StringDecryptor.decryptXorString("");
        // The date defaults depend on each other. syncDate falls back to lastDate, lastDate is
        // raised to syncDate when it is missing or earlier, then startDate takes lastDate and
        // endDate takes syncDate. Example: with lastDate Jan 1 and syncDate Jan 5, lastDate and
        // startDate become Jan 5. If syncDate and lastDate are both null, they stay null, and so
        // do any start or end dates not supplied.
        if (syncDate == null) syncDate = lastDate;
        if (lastDate == null || lastDate.before(syncDate)) lastDate = syncDate;
        if(startDate == null) startDate = lastDate;
        if(endDate == null) endDate = syncDate;
        // Records whether an earlier execute already completed, before this run sets done again.
        boolean revert = false;
        if (done) {
            revert = true;
        }
        // With a null or non-positive itemId nothing happens, and execute just returns the current
        // done flag.
        if (itemId != null && itemId.intValue() > 0) {
            if(reverted) {
                // Replay after finish: the same subtask objects from the first run are executed
                // again, syncTask first.
                syncTask.execute();
                folderTask.execute();
            } else {
                // A blank path is taken from the location of the parent's loaded Thought, and a
                // blank name is replaced by an identity text.
                if(path == null || path.trim().equals(StringDecryptor.decryptXorString(""))) {
                    Thought node = store.loadThought(parent, false, false);
                    path = node.getLocation();
                }
                if(name == null || name.trim().length() ==0) {
                    name = TextFormatter.identityText();
                }
                folderTask = new ItemFolderTask(itemId, name, parent, path, new Integer(1), new Integer(2), false, dbSession);
                folderTask.execute();
                // The index targets the id produced by the folder task, so it must follow
                // folderTask.execute().
                syncTask = new IndexTask(folderTask.getCreatedId(), indexName, false, false, dbSession);
                syncTask.execute();
            }
            // Both branches load the node by folderTask's created id, so itemRef points at the
            // same node whether it was just created or replayed.
            session = store.loadThought(folderTask.getCreatedId(), true, false);
            itemRef = session.getNode();
            session.setClient(Launcher.getMainFrame().getConfig());
            nodeStore.setName(session.getNode(), name);
            new RemoteSyncTask(session.getNode(), path, db).execute();
            nodeStore.setKind(session.getNode(), 2);
            nameValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, fileName);
            createdValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, createdDate);
            syncValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, syncDate);
            startValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, startDate);
            lastValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, lastDate);
            endValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, endDate);
            flagsValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, flags);
            kindValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, kind);
            extValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, extension);
            versionValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, version);
            parentValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, parentId);
            labelValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, label);
            orderValue = recordStore.createValue(StringDecryptor.decryptXorString(""), itemRef, order);
            // Same statement runs twice, once for each direction between parent and new node
            CachedStatement statement = db.getStatementSource().updateWithFlag(TextFormatter.openBracketText(), true);
            statement.acquire().setInt(1, ValueUtil.intOrDefault(parent));
            statement.acquire().setInt(2, ValueUtil.intOrDefault(session.getNode()));
            statement.acquire().setInt(3, itemId.intValue());
            statement.acquire().execute();
            statement.acquire().setInt(1, ValueUtil.intOrDefault(session.getNode()));
            statement.acquire().setInt(2, ValueUtil.intOrDefault(parent));
            statement.acquire().setInt(3, itemId.intValue());
            statement.acquire().execute();
            statement.returnToPool();
            // The handle is kept so that finish removes exactly this event.
            task = eventCache.addEventFor(session.getNode());
            db.getNotifier().notifyChange(itemRef, -1, 1, 7);
            // A failure here is ignored so that done is still set below; finish calls the same
            // method without this guard.
            try {
                MainFrame.getDialogHost().onStart();
            } catch (Exception exception) {
            }
            done = true;
            reverted = false;
            // Only a replayed run clears the event cache and calls onStart on the registry.
            if (revert == true) {
                eventCache.clearAll();
                TaskQueue.getRegistry().onStart();
            }
        }
        return done;
    }
    /**
     * Needs a prior successful execute, because it uses the values, event and subtasks that
     * execute creates. It sends a change notice with 3 where execute sent 1, and always returns
     * true after setting reverted.
     */
    @Override
    public boolean finish() throws Exception
    {
        recordStore.save(nameValue);
        recordStore.save(createdValue);
        recordStore.save(syncValue);
        recordStore.save(startValue);
        recordStore.save(lastValue);
        recordStore.save(endValue);
        recordStore.save(flagsValue);
        recordStore.save(kindValue);
        recordStore.save(extValue);
        recordStore.save(versionValue);
        recordStore.save(parentValue);
        recordStore.save(labelValue);
        recordStore.save(orderValue);
        eventCache.removeEvent(task);
        syncTask.finish();
        folderTask.finish();
        db.getNotifier().notifyChange(itemRef, -1, 3, 7);
        MainFrame.getDialogHost().onStart();
        TaskQueue.getRegistry().onStart();
        return reverted = true;
    }
    
    /**
     * Only stores the arguments and creates the record store and event cache on this.db; no work
     * happens until execute.
     */
    public DocumentCreateTask(Integer itemId, String name, Node2 parent,
            String path, String fileName, String indexName, Date createdDate,
            Date syncDate, Date lastDate, Date endDate, Integer flags,
            Integer kind, String extension, Integer version, Integer order, String label,
            Integer parentId, Date startDate, DbSession db) {
        super(TASK_NAME, db);
        folderTask = null;
        session = null;
        task = null;
        done = false;
        syncTask = null;
        dbSession = db;
        this.itemId = itemId;
        this.name = name;
        this.parent = parent;
        itemRef = null;
        this.path = path;
        this.fileName = fileName;
        this.indexName = indexName;
        this.createdDate = createdDate;
        this.syncDate = syncDate;
        this.lastDate = lastDate;
        this.endDate = endDate;
        this.flags = flags;
        this.kind = kind;
        this.extension = extension;
        this.version = version;
        this.order = order;
        this.label = label;
        this.parentId = parentId;
        this.startDate = startDate;
        reverted = false;
        recordStore = new RecordStore(this.db);
        eventCache = EventCache.create(this.db);
    }
}
