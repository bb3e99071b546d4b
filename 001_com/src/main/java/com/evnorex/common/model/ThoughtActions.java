/*
 * Turns user-level operations on items, thoughts, links and records into database work for one
 * user, either as a parameterized update through the DbSession with SQL from TextFormatter or as a
 * task object that runs at once, runs immediately, or goes to the TaskQueue named after the
 * current session. The constructor takes the ItemStore, its DbSession, that session's user id and
 * a LinkManager over the same store, and most statements bind that user id. A static map shared by
 * all instances holds per-attribute, per-node lock objects: lockFor fills it and invalidate
 * empties it for a node. Compound operations such as removeCompletely, exportBackup, connect with
 * linkPair, and the recursive setAttribute run their steps in a fixed order. Many int-id methods
 * take a boolean guard and only log and return when it has the rejected value.
 */
package com.evnorex.common.model;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.io.FileUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Relation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.backup.GuidGenerator;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.sync.tasks.AppointmentTask;
import com.evnorex.personal.sync.tasks.AttachmentNodeTask;
import com.evnorex.personal.sync.tasks.BatchJob;
import com.evnorex.personal.sync.tasks.BatchTask;
import com.evnorex.personal.data.store.tasks.ChildLinkTask;
import com.evnorex.personal.sync.tasks.CompositeTask;
import com.evnorex.personal.sync.tasks.DebouncedNotifyTask;
import com.evnorex.personal.sync.tasks.FixedResultTask;
import com.evnorex.personal.sync.tasks.RecordSaveTask;
import com.evnorex.personal.sync.tasks.FolderSaveTask;
import com.evnorex.personal.sync.tasks.ImageFetchTask;
import com.evnorex.personal.data.store.tasks.ItemAddTask;
import com.evnorex.personal.sync.tasks.ItemChangeTask;
import com.evnorex.personal.sync.tasks.ItemDownloadTask;
import com.evnorex.personal.sync.tasks.ItemFolderTask;
import com.evnorex.personal.sync.tasks.ItemLinkTask;
import com.evnorex.personal.sync.tasks.ItemListTask;
import com.evnorex.personal.data.store.tasks.ItemOpenTask;
import com.evnorex.personal.data.store.tasks.ItemPositionTask;
import com.evnorex.personal.data.store.tasks.ItemRefreshTask;
import com.evnorex.personal.data.store.tasks.ItemRemoveTask;
import com.evnorex.personal.sync.tasks.ItemSyncTask;
import com.evnorex.personal.sync.tasks.ItemUpdateJob;
import com.evnorex.personal.data.store.tasks.LineAddTask;
import com.evnorex.personal.data.store.tasks.LinkRemoveTask;
import com.evnorex.personal.sync.tasks.SyncTask;
import com.evnorex.personal.sync.tasks.DefaultTask;
import com.evnorex.personal.sync.tasks.TextTask;
import com.evnorex.personal.data.store.tasks.MoveTask;
import com.evnorex.personal.sync.tasks.NamedTask;
import com.evnorex.personal.sync.tasks.DisabledMergeJob;
import com.evnorex.personal.sync.tasks.PairSyncTask;
import com.evnorex.personal.data.store.tasks.PositionTask;
import com.evnorex.personal.data.store.tasks.RecordLinkTask;
import com.evnorex.personal.data.store.tasks.RecordRenameTask;
import com.evnorex.personal.data.store.tasks.RecordUpdateTask;
import com.evnorex.personal.sync.tasks.SyncTask2;
import com.evnorex.personal.sync.tasks.RemoteSyncTask;
import com.evnorex.personal.sync.tasks.RootJob;
import com.evnorex.personal.data.store.tasks.ScoreTask;
import com.evnorex.personal.data.store.tasks.StyleCopyTask;
import com.evnorex.personal.sync.tasks.SyncTask3;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.data.store.tasks.TextSaveTask;
import com.evnorex.personal.data.store.tasks.ThoughtCheckTask;
import com.evnorex.personal.data.store.tasks.ThoughtCreateTask;
import com.evnorex.personal.data.store.tasks.ThoughtOpenTask;
import com.evnorex.personal.data.store.tasks.TitleFetchTask;
import com.evnorex.personal.sync.tasks.TitledNodeTask;
import com.evnorex.personal.sync.tasks.ZeroCountTask;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.LineEntry;

import java.awt.BorderLayout;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Convenience methods that act on the item store and its database session.
 */
public final class ThoughtActions {
    /**
     * Shared by every instance; used only to log guard rejections, caught exceptions and a few
     * debug values.
     */
    static final Logger log = LoggerFactory.getLogger(ThoughtActions.class);

    private final long timeoutMillis = 1000;

    /**
     * Stores shared lock references.
     */
    public static Map<String, HashMap<ID, Object>> sharedCache = null;
    /**
     * Plain backing map for sharedCache. Single calls through the wrapper are synchronized, but
     * iterating it needs an explicit lock on sharedCache, which invalidate takes.
     */
    private static HashMap<String, HashMap<ID, Object>> cacheBacking = new HashMap<String, HashMap<ID, Object>>();
    static {
        // The synchronized view is the object that invalidate locks, so code that iterates the
        // cache must lock this wrapper and not cacheBacking.
        sharedCache = Collections.synchronizedMap(cacheBacking);
    }

    /**
     * Underlying {@link ItemStore} that this is a wrapper for.
     */
    private ItemStore session = null;
    /**
     * Taken from the ItemStore at construction; every SQL statement and task in this class goes
     * through this one DbSession.
     */
    private DbSession dataStore = null;
    private LinkManager linkManager = null;
    /**
     * Read once in the constructor. If the DbSession later reports another user, this instance
     * keeps binding the id it read here.
     */
    private int userId;
    private long lastLoadedId = -1;
    private boolean enabled = true;

    /**
     * dataStore has to be assigned before userId because the user id is read from it. The
     * LinkManager is built over the same ItemStore, so the link work in exportBackup, link and
     * linkPair uses the same store.
     */
    public ThoughtActions(ItemStore session) {
        this.session = session;
        dataStore = session.getDbSession();
        userId = dataStore.getUserId();
        linkManager = new LinkManager(session);
    }

    /**
     * Moves the entry stored under the old name to the new name.
     *
     * @param oldName
     * @param newName
     */
    public void renameTo(final String oldName, final String newName) {
        Date date;
        // The date is read under the old key before anything is written, so that the renamed entry
        // keeps its original date.
        date = session.getDateForKey(oldName);
        // A result of -1 means no entry exists for this user and name. The exception then carries
        // the old name so the caller can see which key was missing.
        int id = dataStore.queryInt(
                TextFormatter.tailText3(), userId, oldName);
        if (id == -1) {
            throw new RuntimeException(
                    unnamed.x.d("")
                            + oldName);
        }
        // Uses the same statement as the update branch of updateOrCreate. Here both numbers are
        // reset to 0, newName goes into the slot that updateOrCreate fills with mime, and oldName
        // is the key.
        dataStore.executeUpdate(
                TextFormatter.saveText(), 0, 0, newName, date, oldName);
    }

    /** Removes the entry stored under the name (the one renameTo would move). */
    public void removeNote(final String name) {
        // Binds the user id first and then the name. No existence check is made here, unlike
        // renameTo.
        dataStore.executeUpdate(TextFormatter.removeNamedText(), userId, name);
    }

    /**
     * Remove given local item.
     *
     * @param localId
     */
    public void removeLink(final int localId, boolean userSource) {
        // This runs only for user-sourced calls. Any other caller gets a logged error and nothing
        // is removed.
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        // The int id is wrapped with ValueUtil.createTrue, the same wrapper used by clearNote,
        // openRecord, renameItemById and setIndent, so that the task gets a Node2.
        SyncTask3 task = new LinkRemoveTask(ValueUtil.createTrue(localId),
                dataStore);
        task.executeQuietly();
    }

    /**
     * Fold and remove the node.
     *
     * @param node Node.
     */
    public void removeCompletely(final Node2 node) {
        // The node leaves the link manager first. The stored name and order are then recomputed,
        // and each may fall back to the first thought's attributes when the store has no value.
        linkManager.removeNode(node);
        updateName(node);
        updateOrder(node);
    }

    /**
     * Creates an empty item for the current url.
     *
     * @return String
     */
    public String createEmptyItem() {
        String url = session.getUrl();
        // The identity string is made once and used for all three statements and as the return
        // value, so all three rows refer to the same new item.
        String identity = TextFormatter.identityText();
        dataStore.executeUpdate(
                TextFormatter.commaText2(), identity, new Integer(userId));
        // Each of the two label rows gets its own guid, built by wrapping the current url in fixed
        // text. Both rows are keyed by url, identity and user.
        String guid = unnamed.x.d("") + url
                + unnamed.x.d("");
        dataStore.executeUpdate(
                TextFormatter.itemLabelSql(), url, identity, userId,
                guid);
        String guid2 = unnamed.x.d("") + url + unnamed.x.d("");
        dataStore.executeUpdate(
                TextFormatter.loginLabel(), url, identity, userId,
                guid2);
        return identity;
    }

    /**
     * Looks up a field used for counting in the DB.
     *
     * @param info Record info.
     * @return result
     */
    public int computeScore(final RecordInfo info) {
        // Stays null when the task fails, and that case is mapped to 0 below.
        Integer id = null;
        ScoreTask checker = new ScoreTask(
                new Integer(userId), info.token, new Integer(
                        info.checkCount), new Integer(info.errorCode),
                Integer.valueOf(info.retryCount), dataStore);

        // Uses executeNowQuietly. queryScore builds the same task from explicit arguments but uses
        // executeQuietly.
        if (checker.executeNowQuietly()) {
            id = checker.getScore();
        }

        // A failed run and a null score both give 0, so a caller can't tell them apart from a real
        // score of 0.
        if (id != null) {
            return id;
        }
        return 0;
    }

    /**
     * Same ScoreTask as computeScore, with the fields passed one by one instead of taken from a
     * RecordInfo. It returns 0 when executeQuietly reports false.
     */
    public int queryScore(String token, int checkCount, int errorCode, int retryCount) {
        int score = 0;
        ScoreTask checker = new ScoreTask(new Integer(userId), token, new Integer(checkCount),
                new Integer(errorCode), Integer.valueOf(retryCount), dataStore);
        if (checker.executeQuietly()) {
            score = checker.getScore();
        }
        return score;
    }

    /**
     * @param title
     * @return
     */
    public String fetchTitle(final String title) {
        TitleFetchTask task = new TitleFetchTask(new Integer(userId),
                title, dataStore);
        // The task's boolean result is ignored. getTitle is read either way, so a failed lookup
        // returns whatever the task holds.
        task.executeQuietly();
        return task.getTitle();
    }

    /**
     * @return {@link LinkManager} holding local items.
     */
    public LinkManager getLinkManager() {
        return linkManager;
    }

    /**
     * @param uuid UUID.
     */
    public void refreshRelations(final Node2 uuid) {
        // The user id is bound twice before the node. The number found is then written back with
        // summaryText, the same statement setStatus uses to reset this field to 0.
        int id = dataStore.queryNumber(TextFormatter.debugText(), userId,
                userId, uuid);
        dataStore.executeUpdate(
                TextFormatter.summaryText(), new Integer(id), userId, uuid);
    }

    /**
     * @param uuid UUID.
     */
    public void updateName(final Node2 uuid) {
        // The name stored for this user and node is the first choice. Only an empty result from
        // TextUtil.isEmpty triggers the fallback below.
        String newName = dataStore.queryString(TextFormatter.nameSql(),
                userId, uuid);
        if (TextUtil.isEmpty(newName)) {
            /*
             * Fall back to the value stored on the first thought.
             */
            Vector thoughts = session.getThoughts(uuid, false);
            // Only the first thought returned by getThoughts is consulted. With no thoughts the
            // name stays as read.
            if (thoughts.size() > 0) {
                Thought parent = (Thought) thoughts.get(0);
                Attribute tname = parent.getAttribute(unnamed.x.d(""));
                Attribute2 origName = tname.get(unnamed.x.d(""));

                if (origName != null) {
                    String value = (String) origName.getValue();
                    if (value != null) {
                        newName = value;
                    }
                }
            }
        }

        // Null is replaced by fixed text, so the comparison below always has a non-null value to
        // compare.
        if (newName == null) {
            newName = unnamed.x.d("");
        }

        // The label currently stored is read separately. A null label is normalized the same way,
        // so two missing values compare equal and cause no write.
        String label = dataStore.queryString(
                TextFormatter.dashText3(), userId,
                uuid);
        if (label == null) {
            label = unnamed.x.d("");
        }

        // A write happens only when the label differs. For example, a stored label "A" and a
        // computed name "A" leave the row and the pool's children untouched.
        if (!label.equals(newName)) {
            dataStore.executeUpdate(
                    TextFormatter.descriptionText2(), newName,
                    userId, uuid);

            // For a pool, every node that collectNodes returns gets the same name, with one update
            // statement per child.
            if (session.isPool(uuid)) {
                /*
                 * If current node is a pool, update its children as well.
                 */
                Vector allChildren = session.collectNodes(uuid,
                        unnamed.x.d(""), true);
                for (int i = 0; i < allChildren.size(); i++) {
                    Thought child = (Thought) allChildren.get(i);
                    dataStore.executeUpdate(
                            TextFormatter.descriptionText2(), newName,
                            userId, child.getId());
                }
            }
        }
    }

    /**
     * @param uuid UUID.
     */
    public void updateOrder(final Node2 uuid) {
        // A stored order of 0 counts as "no order". A row whose real order is 0 also takes the
        // fallback from the first thought.
        int newOrder = dataStore.queryInt(
                TextFormatter.orderSql(), userId, uuid);
        if (newOrder == 0) {
            /*
             * Fall back to the value stored on the first thought.
             */
            Vector thoughts = session.getThoughts(uuid, false);
            // Example: the stored order is 0, the first thought's attribute holds 5 and the
            // current order is 3. newOrder becomes 5, the node is updated to 5, and a pool's
            // children are set to 5 as well.
            if (thoughts.size() > 0) {
                Thought parent = (Thought) thoughts.get(0);
                Attribute tname = parent.getAttribute(unnamed.x.d(""));
                Attribute2 sortVal = tname.get(unnamed.x.d(""));

                if (sortVal != null) {
                    Integer value = (Integer) sortVal.getValue();
                    if (value != null) {
                        newOrder = value;
                    }
                }
            }
        }

        int currentOrder = dataStore.queryInt(
                TextFormatter.currentOrderSql(), userId, uuid);
        // The update is skipped when the current and computed orders match, which also keeps the
        // pool's children untouched.
        if (currentOrder != newOrder) {
            dataStore.executeUpdate(
                    TextFormatter.openBraceText(), new Integer(newOrder),
                    userId, uuid);

            if (session.isPool(uuid)) {
                /*
                 * If current node is a pool, update its children as well.
                 */
                Vector allChildren = session.collectNodes(uuid,
                        unnamed.x.d(""), true);
                // The child ids are gathered so that a single statement from formatIndexedList
                // updates them all. The step is skipped for an empty pool, so that method never
                // gets an empty list.
                if (allChildren.size() > 0) {
                    Vector childList = new Vector(allChildren.size());
                    for (int i = 0; i < allChildren.size(); i++) {
                        Thought child = (Thought) allChildren.get(i);
                        childList.add(child.getId());
                    }
                    dataStore.executeSql(
                            TextFormatter.formatIndexedList(childList,
                                    newOrder, userId));
                }
            }
        }
    }

    /**
     * Returns the monitor object for one attribute and node. Later calls with the same pair return
     * the same object until invalidate or removeKey drops it, so callers that synchronize on it
     * are serialized per attribute and node.
     */
    static public Object lockFor(final String attr, final Node2 node) {
        Object attrLock = null;

        // The attribute already has a map. A node seen for the first time gets a new plain Object,
        // and a known node gets its existing one.
        if (sharedCache.containsKey(attr)) {
            HashMap map = sharedCache.get(attr);
            Map mapWrapper = Collections.synchronizedMap(map);
            if (!mapWrapper.containsKey(node)) {
                mapWrapper.put(node, new Object());
            }
            attrLock = mapWrapper.get(node);
        } else {
            // This is the first request for this attribute: a new inner map is registered under
            // it, and the node's lock object is created at once.
            HashMap map = new HashMap();
            sharedCache.put(attr, map);
            Map mapWrapper = Collections.synchronizedMap(map);
            mapWrapper.put(node, new Object());
            attrLock = mapWrapper.get(node);
        }

        return attrLock;
    }

    /**
     * @param localId
     * @param transientId
     */
    public void notifyChange(final int localId, final String transientId,
            boolean userSource) {
        // The guard is the reverse of the other guarded methods: this update runs only when
        // userSource is false.
        if (userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        // Binds the transient id, then the user, then the local id.
        dataStore.executeUpdate(
                TextFormatter.spaceText2(), transientId,
                userId, new Integer(localId));
    }

    /**
     * Queues an add or delete task for the given node.
     *
     * @param uuid
     *            UUID
     * @param type
     *            Action type.
     */
    public void applyAction(final Node2 uuid, final int type) {
        try {
        // The queue is looked up by the session's current name, so the task goes to the same queue
        // as the other queued operations for that session.
        TaskQueue queue = TaskQueue.forSession(dataStore.getCurrentName());
        SyncTask3 task = null;
            // Type 1 queues an add and type 0 queues a download. Any other value leaves task null,
            // and nothing is submitted.
            if (type == 1) {
                task = new ItemAddTask(uuid, dataStore);
            } else if (type == 0) {
                    task = new ItemDownloadTask(uuid, dataStore);
            }
            if (task != null) {
                    queue.submit(task);
                }
            } catch (Exception e) {
                // Errors from queue lookup or submission are logged and not rethrown, so the
                // caller can't tell whether the task was queued.
                log.error(unnamed.x.d(""), e);
        }
    }

    public void clearItem(int uuid) {
        // An int-valued attribute with no parent id given, so setAttribute looks up the parent and
        // passes the value down to children.
        setAttribute(uuid, unnamed.x.d(""), false, null, null);
    }

    /**
     * Write the report to the given output stream.
     *
     * @param out Output stream of choice.
     * @return {@code true} if successful.
     */
    public boolean writeReport(final PrintStream out) {
        // Returns true once every row has been printed. If any exception is caught, the method
        // logs it and returns headerWritten, which stays false.
        CachedStatement stmt = null;
        ResultSet rs = null;

        boolean headerWritten = false;

        JDialog dialog = new JDialog(Launcher.getMainFrame(), false);
        JProgressBar progressBar = null;

        try {
            String projection;

            ArrayList targetIds = new ArrayList();
            ArrayList names = new ArrayList();
            projection = TextFormatter.reportSql();
            stmt = dataStore.getStatementCache().getStatement(projection, false);
            PreparedStatement find = stmt.acquire();

            // Every row is copied into the two lists before the dialog appears, so the result set
            // is fully read before any UI work begins.
            rs = find.executeQuery();

            while (rs.next()) {
                targetIds.add(Integer.valueOf(rs.getInt(1)));
                names.add(rs.getString(2));
            }

            dialog.setLocationRelativeTo(Launcher.getMainFrame());
            dialog.setAlwaysOnTop(true);

            // The bar is indeterminate because the loop below prints rows that are already in
            // memory and doesn't report progress.
            progressBar = new JProgressBar(
                    JProgressBar.HORIZONTAL);
            progressBar.setIndeterminate(true);
            progressBar.setString(unnamed.x.d(""));

            progressBar.setStringPainted(true);

            JPanel panel = new JPanel();
            panel.add(progressBar);

            JPanel contentPane = new JPanel();
            contentPane.setLayout(new BorderLayout());
            contentPane.add(panel, unnamed.x.d(""));
            contentPane.setBorder(BorderFactory.createEmptyBorder(
                    20, 20, 20, 20));

            dialog.setContentPane(contentPane);
            dialog.pack();
            dialog.setVisible(true);
            // 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing the non-modal dialog disposes it.
            // The finally block also disposes it.
            dialog.setDefaultCloseOperation(2);

            // One formatted line is written per row, with the id and name in the order the query
            // returned them. The stream isn't closed here, and exportBackup closes it after a
            // successful write.
            for (
                    int i = 0; i < targetIds.size(); i++) {
                out.printf(unnamed.x.d(""), targetIds.get(i),
                        names.get(i));
            }

            return true;
        } catch (Exception e) {
            log.error(unnamed.x.d(""), e);
        } finally {
            // The dialog is disposed only when the progress bar was created, that is, once the
            // query had finished.
            if (progressBar != null) {
                progressBar.setVisible(false);
                if (dialog != null) {
                    dialog.dispose();
                }
            }
            // The result set is closed and the statement returned to the statement cache even when
            // the report fails.
            try {
                rs.close();
            } catch (SQLException e1) {
            }
            stmt.release();
        }

        return headerWritten;
    }

    /**
     * Writes the report, marks all listed items and copies their attachments
     * into the export directory.
     */
    public void exportBackup() {
        LocalizedStrings strings = LocalizedStrings.getInstance();
        File exportDir = new File(dataStore.getExportDirectory());
        String errorMessage = strings.getStringWithoutMnemonic(unnamed.x.d(""))
                .replace(unnamed.x.d(""), exportDir.getAbsolutePath());
        // An existing path that is a regular file can't take the export, so the user gets the
        // message with the absolute path and nothing is written.
        if (exportDir.exists() && !exportDir.isDirectory()) {
            Launcher.showMessage(errorMessage);
            return;
        }
        // mkdirs also creates missing parents. If it fails, the same message is shown.
        if (!exportDir.exists() && !exportDir.mkdirs()) {
            Launcher.showMessage(errorMessage);
            return;
        }
        PrintStream report = null;
        // The report file sits directly inside the export directory under a fixed name.
        String reportPath = new StringBuilder(String.valueOf(dataStore.getExportDirectory()))
                .append(FileDialogs.SEPARATOR).append(unnamed.x.d("")).toString();
        // From here on, errorMessage names the report file. This message is shown if the stream
        // can't be opened, and also when writeReport returns false.
        errorMessage = strings.getStringWithoutMnemonic(unnamed.x.d(""))
                .replace(unnamed.x.d(""), reportPath);
        try {
            report = new PrintStream(new File(reportPath));
        } catch (Exception e) {
            Launcher.showMessage(errorMessage);
            return;
        }
        // The rest of the export runs only after a successful report. Otherwise control falls
        // through to the message at the end of the method.
        if (writeReport(report)) {
            report.close();
            ResultSet rs = null;
            CachedStatement stmt = null;
            ImportThread progress = null;
            try {
                // All items of this user are listed, and the matching count query supplies the
                // total for the progress thread.
                String sql = TextFormatter.buildQuery(true, unnamed.x.d(""), null, true);
                StatementCache cache = dataStore.getStatementCache();
                stmt = cache.getStatement(sql, false);
                PreparedStatement find = stmt.acquire();
                find.setInt(1, userId);
                rs = find.executeQuery();
                int total = dataStore.queryNumber(TextFormatter.countQuery(true), userId);
                int count = 0;
                progress = new ImportThread(unnamed.x.d(""), unnamed.x.d(""), total);
                progress.begin();
                // For each item, the file locator's cache is cleared and the link manager marks
                // the item as changed, so the rebuild below treats every listed item as changed.
                while (rs.next()) {
                    count++;
                    int id = rs.getInt(unnamed.x.d(""));
                    String name = rs.getString(unnamed.x.d(""));
                    session.getFileLocator().clearCache(ValueUtil.createRef(id));
                    linkManager.markChanged(ValueUtil.createRef(id), true);
                    progress.step();
                    progress.setMessage(name);
                }
            } catch (SQLException e) {
                log.error(unnamed.x.d(""), e);
            } finally {
                // The progress thread is finished even when the query fails, so it doesn't stay
                // open after an SQL error.
                if (progress != null) {
                    progress.finish(true);
                }
                try {
                    rs.close();
                } catch (SQLException e1) {
                }
                stmt.release();
            }
            // Total -1 gives an open-ended progress thread. The link rebuild runs only after every
            // item has been marked changed.
            progress = new ImportThread(strings.getStringWithoutMnemonic(unnamed.x.d("")),
                    strings.getStringWithoutMnemonic(unnamed.x.d("")), -1);
            progress.begin();
            linkManager.rebuild(progress);
            try {
                String sql = TextFormatter.attachmentListSql();
                StatementCache cache = dataStore.getStatementCache();
                stmt = cache.getStatement(sql, false);
                PreparedStatement find = stmt.acquire();
                rs = find.executeQuery();
                // All attachment names are read before any file is copied, so the size of the copy
                // progress is known up front.
                ArrayList names = new ArrayList();
                while (rs.next()) {
                    names.add(rs.getString(unnamed.x.d("")));
                }
                // The copies are numbered from 1 in the export directory. A failed copy gives its
                // number back: with names a, b and c where b fails, a becomes 1 and c becomes 2.
                int index = 1;
                progress = new ImportThread(unnamed.x.d(""), unnamed.x.d(""), names.size());
                progress.begin();
                Iterator iter = names.iterator();
                while (iter.hasNext()) {
                    String name = (String) iter.next();
                    try {
                        FileUtils.copyFile(new File(dataStore.getDataDirectory(),
                                name + unnamed.x.d("")),
                                new File(dataStore.getExportDirectory(),
                                        index + unnamed.x.d("")));
                    } catch (IOException e) {
                        // A failed copy does not use up a file number
                        index--;
                    }
                    index++;
                    progress.step();
                }
            } catch (SQLException e) {
                log.error(unnamed.x.d(""), e);
            } finally {
                progress.finish(true);
                try {
                    rs.close();
                } catch (SQLException e1) {
                }
                stmt.release();
            }
            // The DbSession is reconnected after the export queries and copies. Then the user is
            // told, and the export folder is opened.
            dataStore.reconnect();
            Launcher.showMessage(strings.getStringWithoutMnemonic(unnamed.x.d("")));
            try {
                // Failing to open the folder is logged only, because the export itself has already
                // finished.
                FileDialogs.getInstance().openFolder(exportDir.getAbsolutePath());
            } catch (IOException e) {
                log.error(unnamed.x.d(""), e);
            }
            return;
        }
        Launcher.showMessage(errorMessage);
    }

    public void deleteItemNode(final Node2 uuid) {
        ItemRemoveTask rel = new ItemRemoveTask(new Integer(userId),
                uuid, dataStore);
        rel.executeQuietly();
    }

    /**
     * Delete record with the given id.
     *
     * @param uuid Record id.
     */
    public void deleteRecord(int uuid) {
        final int urn = uuid;
        // Unlike most deletes here, only the record id goes to the task and the user id isn't
        // passed.
        AppointmentTask task = new AppointmentTask(new Integer(urn),
                dataStore);
        task.executeQuietly();
    }

    /**
     * @param uuid UUID
     */
    public void deleteRecordNode(Node2 uuid) {
        final Node2 urn = uuid;
        AttachmentNodeTask task = new AttachmentNodeTask(
                new Integer(userId), urn, dataStore);
        task.executeQuietly();
    }

    /**
     * Deletes the stored text of the given node.
     *
     * @param uuid Node.
     */
    public void deleteAttachment(final Node2 uuid) {
        // Nodes that ValueUtil.isEmptyValue accepts are handled as files: the node's text plus a
        // fixed suffix gives the path. The boolean result of the delete is ignored.
        if (ValueUtil.isEmptyValue(uuid)) {
            String text = ValueHelper.toText(uuid);
            String name = text + unnamed.x.d("");
            File file = new File(name);
            file.delete();
        } else if (ValueUtil.isNotNull(uuid)) {
            /*
             * No local storage for these items.
             */
        } else {
            // Other nodes are handled only when their order index is positive. For those, a node
            // without thoughts gets a FolderSaveTask with that index, and a node with thoughts has
            // its text replaced by fixed text through TextSaveTask.
            int add = session.getOrderIndex(uuid);
            if (add > 0) {
                int thoughtLabels;
                thoughtLabels = session.getThoughts(uuid, true)
                        .size();
                if (thoughtLabels == 0) {
                    FolderSaveTask merge = new FolderSaveTask(
                            new Integer(userId), uuid,
                            new Integer(add), dataStore);
                    merge.executeQuietly();
                } else {
                    TextSaveTask merge = new TextSaveTask(uuid,
                            unnamed.x.d(""), true, false, dataStore);
                    merge.executeQuietly();
                }
            }
        }
    }

    /**
     * @param uuid UUID.
     * @param summary Notes.
     */
    public void setValue(final Node2 uuid, final String summary,
            boolean addOp, boolean toggles) {
        // When addOp is true the text is saved in place, otherwise a record is created. The
        // toggles flag is passed on as override or addOp.
        if (addOp) {
            setTextAndSave(uuid, summary, toggles);
        } else {
            createItem(uuid, summary, toggles);
        }
    }

    /**
     * Saves the text of the given node, into a file for file nodes.
     */
    public void setTextAndSave(final Node2 uuid, final String summary,
            boolean override) {
        // For file-backed nodes the text goes to the node's path plus a fixed suffix, written with
        // a fixed encoding. A null summary is written as fixed text.
        if (ValueUtil.isEmptyValue(uuid)) {
            String text = ValueHelper.toText(uuid);
            text += unnamed.x.d("");
            File file = new File(text);

            try {

                OutputStream os = new BufferedOutputStream(
                        new FileOutputStream(file));
                OutputStreamWriter writer = new OutputStreamWriter(os,
                        unnamed.x.d(""));
                writer.write(summary != null ? summary : unnamed.x.d(""));
                writer.close();
            } catch (IOException exp) {
                log.error(unnamed.x.d(""), exp);
            }
        } else if (ValueUtil.isNotNull(uuid)
                && !ValueUtil.isTrueValue(uuid)) {
            /*
             * Nothing is saved for these items.
             */
        } else {
            // A node that already has a positive order index is saved through TextSaveTask.
            // Otherwise createItem runs, and because addItem's first branch can't hold for such a
            // node, that leads straight to resolveId without coming back here.
            int add = session.getOrderIndex(uuid);
            if (add > 0) {
                TextSaveTask merge = new TextSaveTask(uuid, summary, true, false, dataStore);
                merge.executeQuietly();
            } else {
                createItem(uuid, summary, override);
            }
        }
    }

    /**
     * @param uuid Node.
     * @param task Task whose group and owner are used.
     */
    public void addNodeAt(final Node2 uuid, final Task task) {
        // The reminder task supplies only its group and owner. The node and user id come from this
        // instance.
        CompositeTask subTask = new CompositeTask(
                new Integer(userId), uuid, task.getGroup(), task.getOwner(),
                dataStore);
        subTask.executeQuietly();
    }

    /**
     * @param uuid UUID.
     * @param start Date.
     */
    public void setStartDate(int uuid, final Date start) {
        // The date is bound first, then the user, then the int id boxed as Integer.
        dataStore.executeUpdate(
                TextFormatter.startDateSql(), start, userId,
                new Integer(uuid));
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setRevisionDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.statusText(), date, userId, uuid);
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setTimestamp(int uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.timestampSql(), date, userId,
                new Integer(uuid));
    }

    public void setLastModified(Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.lastModifiedSql(), date, userId, uuid);
    }

    /** Takes the node out of all the lists it stands in. */
    public void removeFromAll(Node2 uuid) {
        dataStore.executeUpdate(
                TextFormatter.removeFromAllSql(), userId, uuid);
    }

    public void setContent(Node2 uuid, String text) {
        dataStore.executeUpdate(
                TextFormatter.contentSql(), text, userId, uuid);
    }

    public void setUpdatedDate(int uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.getSummary(), date, userId,
                new Integer(uuid));
    }

    public void setChangedDate(int uuid, final Date date) {
        // This runs the same statement with the same bindings as setUpdatedDate, so the two
        // setters write the same field.
        dataStore.executeUpdate(
                TextFormatter.getSummary(), date, userId,
                new Integer(uuid));
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setDeletedDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.whereText(), date, userId, uuid);
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setPublishedDate(final String uuid, final Date date) {
        // The binding order here is key, date, user, which differs from the date, user, node order
        // of most setters. setReminderDate and addNote use the same order.
        dataStore.executeUpdate(
                TextFormatter.openTag(), uuid, date, new Integer(userId));
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setEventDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.eventDateSql(), date, userId, uuid);
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setCompletedDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.completedDateSql(), date, userId, uuid);
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setStart(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.suffixText2(), date, userId, uuid);
    }

    /**
     * @param uuid UUID.
     * @param date Date.
     */
    public void setModifiedDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.equalsText(), date, userId, uuid);
    }

    public void setReminderDate(final Node2 uuid, final Date date) {
        // Like setPublishedDate, this binds the node first, then the date, then the user id.
        dataStore.executeUpdate(
                TextFormatter.reminderDateSql(), uuid, date, new Integer(userId));
    }

    /** Sets the date the node was created (an import keeps the date of the source). */
    public void setCreatedDate(final Node2 uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.createdDateSql(), date, userId, uuid);
    }

    /**
     * Deletes the node and notifies each of its sub items.
     *
     * @param uuid UUID.
     */
    public void deleteRelated(final Node2 uuid) {
        // The sub items are loaded before the batch runs, so they are still known for the
        // notifications after the node is gone.
        Vector children = session.loadSubItems(uuid);

        List list = new ArrayList();
        list.add(uuid);
        // Batch mode 0. moveToTrash uses the same task with mode 1 for a single node.
        BatchTask batch = new BatchTask(list, new Integer(0), dataStore);
        batch.executeQuietly();
        Iterator iter = children.iterator();

        while (iter.hasNext()) {
            LineEntry entry = (LineEntry) iter.next();

            // One progress event is posted per former sub item, with the deleted node and the
            // entry's key, using the same fixed codes for each.
            dataStore.getProgress().post(
                    uuid, entry.getKey(), 2, 4);
        }
    }

    /**
     * @param entry Entry.
     * @param thoughts Thoughts.
     */
    public void applyStyles(final LineEntry entry,
            Thought[] thoughts) {
        BatchJob job = new BatchJob(entry, thoughts,
                dataStore);
        job.executeQuietly();
    }

    public void copyStyles(final LineEntry entry, Thought[] thoughts) {
        new StyleCopyTask(entry, thoughts, dataStore).executeQuietly();
    }

    /**
     * Append decorated text to the current text of the node.
     *
     * @param uuid UUID.
     * @param s String.
     */
    public void appendText(final Node2 uuid, String s) {
        // The decoration is applied before the existing content is read, so only the new text is
        // wrapped, not the whole result.
        s = decorateName(s);

        String prelim = unnamed.x.d("");
        // A failed read is logged and the text is appended to the fixed starting value, so the
        // save below still runs.
        try {
            prelim = session.readContent(uuid);
        } catch (Exception ignored) {
            log.error(unnamed.x.d(""), ignored);
        }

        s = prelim + s;

        // override is true, so a node without an order index gets a new record through createItem.
        setTextAndSave(uuid, s, true);
    }

    /**
     * @param s String.
     * @return Decorated string.
     */
    private String decorateName(String s) {
        TextUtil.replaceAll(s, unnamed.x.d(""), unnamed.x.d(""));

        // The text is wrapped in a fixed prefix and suffix.
        s = unnamed.x.d("") + s + unnamed.x.d("");
        return s;
    }

    /**
     * @param uuid Node
     * @param name Summary.
     * @param addOp Operation type.
     */
    public int createItem(final Node2 uuid, final String name, boolean addOp) {
        // userSource is always false from here. The result is a record id, or -1 when addItem only
        // saved the text or the save failed.
        return addItem(uuid, name, addOp, false);
    }

    public void moveItem(int uuid, int uuid2, boolean arg3) {
        // Only true passes this guard. The move then runs at once with executeNowQuietly, while
        // moveBy queues the same MoveTask with executeQuietly.
        if (!arg3) {
            log.error(unnamed.x.d(""));
            return;
        }
        MoveTask task = new MoveTask(
                new Integer(uuid), new Integer(uuid2), dataStore);
        task.executeNowQuietly();
    }

    public void rejectAction(Relation rel) throws Exception {
        // This method always throws, so every caller has to handle the exception.
        throw new Exception(unnamed.x.d(""));
    }

    public Node2 createNamed(Node2 uuid, final String name,
            final byte family, final boolean force) {
        Node2 newItem = null;
        try {
            TaskQueue queue = TaskQueue.forSession(dataStore.getCurrentName());
            // The second argument is null. Family and the fixed 0 are boxed for the task's Integer
            // parameters.
            ItemFolderTask task = new ItemFolderTask(
                    new Integer(userId), null, uuid, name, new Integer(
                            family), Integer.valueOf(0), force, dataStore);
            // The created id is read only when the queue accepted the task. Otherwise, or on any
            // exception, null is returned.
            if (queue.submit(task)) {
                newItem = task.getCreatedId();
            }
        } catch (Exception nsa) {
            log.error(unnamed.x.d(""), nsa);
        }
        return newItem;
    }

    /**
     * Creates node at given position.
     */
    public Node2 createThought(final Node2 uuid, String name,
            byte direction) {
        Node2 item = null;
        try {
            TaskQueue queue = TaskQueue.forSession(dataStore.getCurrentName());
            // Same pattern as createNamed: the result is null unless submission succeeds and the
            // task reports a created id.
            ThoughtCreateTask task = new ThoughtCreateTask(
                    new Integer(userId), uuid, name, new Integer(
                            direction), dataStore);
            if (queue.submit(task)) {
                item = task.getCreatedId();
            }
        } catch (Exception nsa) {
            log.error(unnamed.x.d(""), nsa);
        }

        return item;
    }

    public void moveToFolder(int recordId, int parentId, boolean STAGE) {
        if (!STAGE) {
            log.error(unnamed.x.d(""));
            return;
        }
        // The record id is wrapped with createTrue for the task. attachTo uses the same RootJob
        // for nodes that aren't local.
        RootJob task = new RootJob(
                ValueUtil.createTrue(recordId),
                new Integer(parentId), dataStore);
        task.executeQuietly();
    }

    public void moveBy(int id, int range, boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        MoveTask task = new MoveTask(
                new Integer(id), new Integer(range), dataStore);
        task.executeQuietly();
    }

    public void postNote() {
        // Each call uses a fresh GuidGenerator value with the current time, so addTimedNotes gets
        // a new key every time.
        addTimedNotes(new GuidGenerator().toString(), new Date());
    }

    public void updateRecord(Integer recordId, String name, Integer parentId, Boolean flag) {
        new RecordUpdateTask(recordId, name, parentId, flag, dataStore).executeQuietly();
    }

    public void flush() {
        dataStore.flush();
    }

    public void replaceLink(int uuid, int id, boolean STAGE) {
        if (!STAGE) {
            log.error(unnamed.x.d(""));
            return;
        }
        // The related id comes from session.getCountFor. The pending statement is applied to both
        // ids before the second statement is applied to both.
        int childId = session.getCountFor(uuid);
        dataStore.executeUpdate(
                TextFormatter.pendingText(), id, userId,
                uuid);
        dataStore.executeUpdate(
                TextFormatter.pendingText(), id, userId,
                childId);
        dataStore.executeUpdate(
                TextFormatter.getItalicTag(), userId, uuid);
        dataStore.executeUpdate(
                TextFormatter.getItalicTag(), userId, childId);
    }

    public void reorder(Node2 uuid) {
        // Without a position. reorderTo passes an explicit position to the same job.
        ItemUpdateJob job = new ItemUpdateJob(
                new Integer(userId), uuid, dataStore);
        job.executeQuietly();
    }

    public void reorderTo(Node2 uuid, int position) {
        new ItemUpdateJob(new Integer(userId), uuid, position, dataStore).executeQuietly();
    }

    public void linkChild(int recordId, int parentId, boolean STAGE) {
        if (!STAGE) {
            log.error(unnamed.x.d(""));
            return;
        }
        ChildLinkTask task = new ChildLinkTask(ValueUtil.createTrue(recordId),
                new Integer(parentId), dataStore);
        task.executeQuietly();
    }

    public void setChildOrder(int recordId, int parentId, boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        // The flag is fixed at false. setIndent passes its targetId argument in that slot.
        TitledNodeTask task = new TitledNodeTask(
                ValueUtil.createTrue(recordId), new Integer(parentId), false, dataStore);
        task.executeQuietly();
    }

    /**
     * Saves the text of the given item, creating a record where needed.
     *
     * @param localId
     * @param text
     * @return record id, or -1
     */
    public int addItem(final Node2 localId, final String text,
            boolean addOp, boolean userSource) {
        // A node that ValueUtil.isNotNull accepts but isTrueValue rejects has its text saved in
        // place, and -1 is returned because no record is involved.
        if (ValueUtil.isNotNull(localId) && !ValueUtil.isTrueValue(localId)) {
            setTextAndSave(localId, text, addOp);
            return -1;
        }
        return resolveId(localId, text, addOp, userSource);
    }

    /**
     * @param localId
     * @param text
     * @param addOp
     * @return record id, or -1
     */
    private int resolveId(final Node2 localId, final String text,
            boolean addOp, boolean userSource) {

        // Stays null when the task fails, so both a failed save and a missing record id give -1.
        Integer recordId = null;
        final TextSaveTask merge = new TextSaveTask(localId, text, addOp,
                userSource, dataStore);
        if (merge.executeQuietly()) {
            recordId = merge.getRecordId();
        }
        return recordId != null
                ? recordId : -1;
    }

    public void linkItems(Node2 newItem, Node2 localId) {
        // The task takes the arguments in the reverse order of this method's parameters: localId
        // first, then newItem.
        ImageFetchTask task = new ImageFetchTask(localId,
                newItem, dataStore);
        task.executeQuietly();
    }

    /**
     * @param newItem New item.
     */
    public void unlinkItem(Node2 newItem) {
        ItemChangeTask job = new ItemChangeTask(
                new Integer(userId), newItem, dataStore);
        job.executeQuietly();
    }

    public void syncNote(Node2 uuid, String text) {
        new RemoteSyncTask(uuid, text, dataStore).executeQuietly();
    }

    public void connectItems(final Node2 localId, final Node2 newItem) {
        // The relation count between the two nodes is wrapped with createTrue and handed to
        // ItemLinkTask with the flag set.
        int children = session.countRelations(localId, newItem);
        ItemLinkTask merge = new ItemLinkTask(
                ValueUtil.createTrue(children), true, dataStore);
        merge.executeQuietly();
    }

    /**
     * Links the first node with the image node.
     *
     * @param localId
     * @param newItem
     * @param newImg
     * @param typeHint
     */
    public Relation connectNew(final Node2 localId, final Node2 newItem,
            final Node2 newImg, final byte typeHint) {
        // Same relation count as connectItems. The returned Relation is built whether or not the
        // task succeeded.
        int version = session.countRelations(localId, newItem);
        log.debug(unnamed.x.d("") + version);
        ItemSyncTask merge = new ItemSyncTask(
                ValueUtil.createTrue(version), true, localId,
                newImg, null, new Integer(typeHint), null, null, null, null, false,
                dataStore);
        merge.executeQuietly();
        return new Relation(localId, newImg, typeHint);
    }

    public void queueLink(Node2 source, Node2 target) {
        try {
            Integer owner = new Integer(userId);
            // The link is queued with this user as owner. Any error in lookup or submit is logged
            // and not rethrown.
            TaskQueue.forSession(dataStore.getCurrentName()).submit(new SyncTask(owner, source, target, dataStore));
        } catch (Exception e) {
            log.error(unnamed.x.d(""), e);
        }
    }

    public void link(Node2 first, Node2 second) {
        // Both flags are computed before the possible swap below, so they keep describing the
        // original first and second arguments.
        boolean firstIsFalse = ValueUtil.isFalse(first);
        boolean secondIsFalse = ValueUtil.isFalse(second);
        // When second is not a non-null value and first is file-backed, the two are exchanged so
        // that the file-backed node ends up second for the path case below.
        if (!ValueUtil.isNotNull(second) && ValueUtil.isEmptyValue(first)) {
            Node2 swap = first;
            first = second;
            second = swap;
        }
        // A false-ref node paired with one that isNotNull rejects is linked as a record, using the
        // int taken from the false ref.
        if (!ValueUtil.isNotNull(second) && firstIsFalse) {
            linkRecord(ValueUtil.intIfFalse(first), second);
            return;
        }
        if (!ValueUtil.isNotNull(first) && secondIsFalse) {
            linkRecord(ValueUtil.intIfFalse(second), first);
            return;
        }
        if (!ValueUtil.isNotNull(first) && ValueUtil.isEmptyValue(second)) {
            String path = FileSystemProvider.pathOf(second);
            // A path under the file locator's root is skipped while the session's queue has no
            // running task. Otherwise the link manager links the path.
            if (session.getFileLocator().isUnderRoot(path) && !TaskQueue.forSession(dataStore.getCurrentName()).hasRunning()) {
                return;
            }
            linkManager.linkPath(first, path);
            return;
        }
        connectItems(first, second);
    }

    public void linkRecord(int recordId, Node2 node) {
        new RecordLinkTask(new Integer(recordId), node, dataStore).executeQuietly();
    }

    /**
     * Links two nodes; the link mode follows from the link counts of both
     * nodes and the type hint.
     */
    public Relation connect(Node2 localId, Node2 newItem, byte typeHint) {
        // If either node is file-backed, the link counts aren't consulted and linkPair gets stage
        // 0.
        if (ValueUtil.isEmptyValue(newItem)
                || ValueUtil.isEmptyValue(localId)) {
            return linkPair(localId, newItem, typeHint, 0);
        } else {
            int firstStage = 0;
            int recordType1 = session.countLinks(ValueUtil
                    .intOrDefault(localId));

            // A node with a link count of 3 that isn't already a false ref is replaced by a false
            // ref for the same int, so linkPair treats it as a record.
            if (recordType1 == 3
                    && !ValueUtil.isFalse(localId)) {
                localId = ValueUtil
                        .createFalseRef(ValueUtil
                                .intOrDefault(localId));
            }

            int recordType2 = session.countLinks(ValueUtil
                    .intOrDefault(newItem));
            if (recordType2 == 3
                    && !ValueUtil.isFalse(newItem)) {
                newItem = ValueUtil.createFalseRef(ValueUtil
                        .intOrDefault(newItem));
            }

            // Counts 0 and 0 give stage 0 for any hint. For example, counts 0 and 3 with hint 2
            // give stage 4, and counts 1 and 1 with hint 1 or 2 give stage 2.
            if (recordType1 == 0 && recordType2 == 0) {
                firstStage = 0;
            } else if (recordType1 == 0 && recordType2 == 3
                    && typeHint == 2) {
                firstStage = 4;
            } else if (recordType1 == 3 && recordType2 == 0
                    && typeHint == 1) {
                firstStage = 4;
            } else if (recordType1 == 0 && recordType2 == 1
                    && typeHint == 2) {
                firstStage = 1;
            } else if (recordType1 == 1 && recordType2 == 0
                    && typeHint == 1) {
                firstStage = 1;
            } else if (recordType1 == 1 && recordType2 == 1
                    && (typeHint == 1 || typeHint == 2)) {
                firstStage = 2;
            } else if (recordType1 == 0 && recordType2 == 2
                    && typeHint == 1) {
                firstStage = 3;
            } else {
                // The only pairing left is counts 2 and 0 with hint 2, which gives stage 3. Every
                // other combination logs an error and returns null without linking.
                if (recordType1 != 2 || recordType2 != 0 || typeHint != 2) {
                    log.error(unnamed.x.d(""));
                    return null;
                }
                firstStage = 3;
            }

            return linkPair(localId, newItem, typeHint, firstStage);
        }
    }

    /**
     * Creates the link between both nodes for the given stage.
     *
     * @param directory First node.
     * @param direction Second node.
     * @param relation Link direction.
     * @param status Link stage.
     */
    private Relation linkPair(Node2 directory, Node2 direction, byte relation, int status) {
        // Stages 1 and 2 are queued through queueLink. Every other stage is applied directly here.
        if (status != 2 && status != 1) {
            // Two nodes that both pass isNotNull can't be linked directly, so null is returned.
            if (ValueUtil.isNotNull(direction) && ValueUtil.isNotNull(directory)) {
                return null;
            }
            // A file-backed first node with relation 2 is swapped to second place, and the
            // relation becomes 1.
            if (!ValueUtil.isNotNull(direction) && ValueUtil.isEmptyValue(directory) && relation == 2) {
                relation = 1;
                Node2 swap = directory;
                directory = direction;
                direction = swap;
            }
            if (ValueUtil.isFalse(direction) && !ValueUtil.isNotNull(directory)) {
                Node2 swap = directory;
                directory = direction;
                direction = swap;
            }
            // A file-backed second node with relation 1 is attached as a file to the first. Both
            // nodes then get the same progress event.
            if (!ValueUtil.isNotNull(directory) && ValueUtil.isEmptyValue(direction) && relation == 1) {
                File file = new File(FileSystemProvider.pathOf(direction));
                linkManager.attachFile(directory, file, null, false, false);
                dataStore.getProgress().post(directory, 0, 6, 1);
                dataStore.getProgress().post(direction, 0, 6, 1);
            } else if (ValueUtil.isFalse(directory) && !ValueUtil.isNotNull(direction)) {
                setParent(ValueUtil.intIfFalse(directory), direction);
                relation = 1;
            } else {
                new SyncTask2(new Integer(userId), directory, direction, new Integer(relation),
                        new Integer(status), dataStore, true).executeQuietly();
            }
            // The Relation shows the order and relation after any swaps, which can differ from
            // what the caller passed.
            return new Relation(directory, direction, relation);
        }
        // Relation 1 queues from the second node to the first, relation 2 from the first to the
        // second, and any other value returns null.
        if (relation == 1) {
            queueLink(direction, directory);
        } else {
            if (relation != 2) {
                return null;
            }
            queueLink(directory, direction);
        }
        return new Relation(directory, direction, relation);
    }

    public void setSummaryText(final String value) {

        log.debug(unnamed.x.d("") + value);
        dataStore.executeUpdate(
                TextFormatter.getCloseTag(), userId, value);
    }

    public void addNote(String uuid, final Date date) {
        dataStore.executeUpdate(
                TextFormatter.archivedDateSql(), uuid, date, new Integer(userId));
    }

    /**
     * @param value Code
     * @param date Date.
     */
    public void addTimedNotes(String value, final Date date) {
        // Two statements run: the summary is stored for this user first, then a row with user,
        // value and date.
        setSummaryText(value);
        log.debug(unnamed.x.d("") + value);
        dataStore.executeUpdate(
                TextFormatter.getIndent(), userId, value, date);
    }

    /**
     * @param value2 Code.
     */
    public void addTag(String value2) {
        // No user id is bound. The value gets a fixed suffix before binding.
        dataStore.executeUpdate(
                TextFormatter.tagText(), value2 + unnamed.x.d(""));
    }

    /**
     * @param uuid UUID.
     */
    public void setActive(final int uuid) {
        dataStore.executeUpdate(
                TextFormatter.getBoldTag(), userId, uuid);
    }

    public void setCurrentKey(String key) {
        dataStore.executeUpdate(TextFormatter.currentKeySql(), key, new Integer(userId));
    }

    public void removeRecord(int id) {
        // Only the record id is bound, and no user id.
        dataStore.executeUpdate(TextFormatter.removeRecordSql(), Integer.valueOf(id));
    }

    /** Resets the thought's type/colour settings to the default: the same reset the facade's resetNode does. */
    public void resetType(Node2 uuid) {
        openThought(uuid);
    }

    public void openThought(Node2 uuid) {
        // A null node is ignored. Nodes that aren't local use FixedResultTask, local false refs
        // open as records by their int id, and other local nodes use ThoughtOpenTask.
        if (uuid != null) {
            if (!ValueUtil.isLocal(uuid)) {
                new FixedResultTask(uuid, dataStore).executeQuietly();
            } else if (ValueUtil.isFalse(uuid)) {
                openItem(new Integer(ValueUtil
                        .intIfFalse(uuid)));
            } else {
                new ThoughtOpenTask(uuid, dataStore).executeQuietly();
            }
        }
    }

    /**
     * Marks duplicate records, keeping the one with the longest text of
     * each group.
     *
     * @param thread Progress.
     */
    public void printResults(ImportThread thread) {
        int newItems = 0;

        final LocalizedStrings messages = LocalizedStrings
                .getInstance();
        thread.setMessage(messages
                .getStringWithoutMnemonic(unnamed.x.d("")));

        // Groups of record ids come from session.groupByKey(0). A group with fewer than two ids
        // has no duplicates and is skipped.
        Hashtable groupedMap = session.groupByKey(0);
        Iterator iter = groupedMap.keySet().iterator();
        List resultList = new ArrayList();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            List group = (List) groupedMap.get(key);

            if (group.size() < 2) {
                continue;
            }

            // This counts groups that have duplicates, not records. It drives the status message
            // at the end.
            newItems++;
            Integer best = (Integer) group.get(0);
            String bestText = session.getText(best.intValue());
            int bestLength = 0;
            if (bestText != null) {
                bestLength = bestText.length();
            }
            // Each group is walked once, and every id that isn't the current longest is marked.
            // For example, [7 with length 3, 9 with length 10, 4 with length 10] marks 7 and 4 and
            // keeps 9, because a tie keeps the earlier id. Null text counts as length 0.
            for (int i = 1; i < group.size(); i++) {
                Integer next = (Integer) group.get(i);
                String nextText = session.getText(next.intValue());
                int nextLength = 0;
                if (nextText != null) {
                    nextLength = nextText.length();
                }
                if (nextLength > bestLength) {
                    resultList.add(best);
                    best = next;
                    bestText = nextText;
                    bestLength = nextLength;
                } else {
                    resultList.add(next);
                }
            }
        }

        int itemCount = resultList.size();
        thread.setMaximum(itemCount);

        for (int i = 0; i < itemCount; i++) {
            String temp;
            temp = messages
                    .getStringWithoutMnemonic(unnamed.x.d(""));
            // Two placeholders in the message are filled in order with the 1-based position and
            // the total. replaceFirst treats its first argument as a regular expression.
            temp = temp.replaceFirst(unnamed.x.d(""), Integer.valueOf(i + 1).toString());
            temp = temp.replaceFirst(unnamed.x.d(""), Integer.valueOf(itemCount).toString());
            thread.setMessage(temp);
            Integer transformed = (Integer) resultList.get(i);
            // Each marked record gets two updates, both binding the fixed value 1 with the record
            // id.
            dataStore
                    .executeUpdate(
                            TextFormatter
                                    .duplicateFlagSql(),
                            Integer.valueOf(1), transformed, Integer.valueOf(1));
            dataStore.executeUpdate(
                    TextFormatter.getListTag(), Integer.valueOf(1),
                    transformed);
            thread.step();
        }

        // The status line and view refresh happen only when at least one group had duplicates.
        if (newItems > 0) {
            String temp = messages
                    .getStringWithoutMnemonic(unnamed.x.d(""));
            temp = temp.replaceAll(unnamed.x.d(""), Integer.toString(newItems));
            Launcher.getMainFrame().showStatus(temp, true);
            Launcher.getMainFrame().refreshView();
        }
    }

    public void setPosition(int uuid) {
        PositionTask task = new PositionTask(
                new Integer(uuid), dataStore);
        task.executeQuietly();
    }

    /**
     * @param n Uuid
     */
    public void archive(final Node2 n) {
        markSeen(n);
    }

    /**
     * @param n Uuid
     */
    public void markSeen(final Node2 n) {
        ItemListTask remove = new ItemListTask(
                n, dataStore);
        remove.executeQuietly();
    }

    /**
     * @param transientId
     * @param status
     */
    public void setFlag(Node2 transientId, int status) {
        // The flag is written first and the progress event posted afterwards, so listeners see the
        // stored state.
        dataStore.executeUpdate(
                TextFormatter.errorText2(), new Integer(status), userId,
                transientId);
        dataStore.getProgress().post(
                transientId, 0, 2, 1);
    }

    public void setRecordFlag(Integer recordId, Boolean flag) {
        new RecordSaveTask(recordId, flag, dataStore).executeQuietly();
    }

    /**
     * Updates the entry stored under the given key, or inserts it when
     * there is none.
     */
    public void updateOrCreate(final String transientId, final int first,
            final int second, final String mime, final Date date) {
        // The existence check binds only the key, unlike renameTo, which also binds the user id.
        // -1 means there is no entry.
        if (dataStore.queryInt(TextFormatter.tailText3(), (Object) transientId) != -1) {
            dataStore.executeUpdate(
                    TextFormatter.saveText(),
                    Integer.valueOf(first),
                    Integer.valueOf(second),
                    mime,
                    date,
                    transientId);
        } else {
            // The insert binds the key first. The update binds it last.
            dataStore.executeUpdate(
                    TextFormatter.traceText2(), transientId,
                    Integer.valueOf(first), Integer.valueOf(second),
                    mime, date);
        }
    }

    /**
     * Writes the session settings as XML.
     *
     * @param targetFilename Target file name, or {@code null}.
     */
    public void exportText(String targetFilename) {
        XmlSettings sess = session.loadProfile();
        log.debug(unnamed.x.d("") + session.getParentDirectory());
        String str;
        try {
            str = sess.toXml();
            // A null XML result is replaced by fixed text, so the writer always gets a string.
            if (str == null) {
                str = unnamed.x.d("");
            }
            File targetFile;
            // The session's parent-directory path is used as a file and created empty if it is
            // missing.
            targetFile = new File(session.getParentDirectory());
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            // With a file name given, the target becomes a file of that name next to that path.
            // With null, the XML goes into the path itself.
            if (targetFilename != null) {
                targetFile = targetFile.getParentFile();
                targetFile = new File(targetFile, targetFilename);
            }
            FileWriter writer;
            writer = new FileWriter(targetFile);
            writer.write(str);
            writer.close();
        } catch (IOException io) {
            log.error(unnamed.x.d(""), io);
        }
    }

    /** Drops what the caches hold for the node, so that it is read again. */
    public void invalidate(final Node2 node) {
        // Iterating the values of a synchronized map requires holding its lock. Removing the node
        // from every attribute map means the next lockFor call creates a new lock object.
        synchronized (sharedCache) {
            for (HashMap<ID, Object> entries : sharedCache.values()) {
                entries.remove(node);
            }
        }
    }

    /** Reads the name of the node from the store again (the sync tasks call it after invalidate()). */
    public void reload(final Node2 node) {
        updateName(node);
    }

    /** Sets the state of the node (2: changed, to be shown again). */
    public void markState(final Node2 node, final int state) {
        dataStore.executeUpdate(TextFormatter.setStateText(), new Integer(state), userId, node);
    }

    /**
     * Reload database.
     */
    public void reload() {
        dataStore.execute(TextFormatter.reloadSql());
    }

    public void reset() {
        // With the verbose flag set, this throws instead of running the fixed SQL.
        if (TextFormatter.verbose) {
            throw new RuntimeException(
                    unnamed.x.d(""));
        }
        dataStore.executeSql(unnamed.x.d(""));
    }

    /**
     * @param note Node.
     * @param key  Value.
     */
    public void attachTo(Node2 note, int key) {
        // The same three-way split as openThought. Nodes that aren't local go to RootJob, local
        // false refs go to setRange with their int id, and other local nodes go to
        // ItemPositionTask.
        Node2 transformFor = note;

        if (transformFor != null) {
            if (!ValueUtil.isLocal(transformFor)) {
                new RootJob(
                        transformFor,
                        new Integer(key), dataStore).executeQuietly();
            } else if (ValueUtil.isFalse(transformFor)) {
                setRange(new Integer(ValueUtil.intIfFalse(transformFor)),
                        new Integer(key));
            } else {
            	new ItemPositionTask(transformFor, new Integer(key), dataStore)
                .executeQuietly();
            }
        }
    }

    public void setNote(Node2 uuid, String text) {
        // Null text and whitespace-only text such as "  " both count as blank. Blank text clears
        // the note with DefaultTask for local nodes or DisabledMergeJob for others.
        if (ValueUtil.isLocal(uuid)) {
            if (text != null && text.trim().length() != 0) {
                new TextTask(uuid, text, dataStore).executeQuietly();
            } else {
                new DefaultTask(uuid, dataStore).executeQuietly();
            }
        } else if (text != null && text.trim().length() != 0) {
            new NamedTask(uuid, text, dataStore).executeQuietly();
        } else {
            new DisabledMergeJob(uuid, dataStore).executeQuietly();
        }
    }

    /** Gives the thought its name (as setSummary does). */
    public void setName(Node2 value, String name) {
        setSummary(value, name);
    }

    /** Keeps the description as the thought's note. */
    public void setDescription(Node2 value, String text) {
        setNote(value, text);
    }

    public void setSummary(Node2 value, String text) {
        dataStore
                .executeUpdate(
                        TextFormatter.labelText4(), text, userId, value);
    }

    /**
     * Saves the title when it differs from the current one.
     *
     * @param summary Title.
     */
    public void setTitle(String summary) {
        // The stored text is compared with isChanged, so text that differs only in what the
        // normalization removes isn't written again.
        if (!this.isChanged(session.loadText(), summary)) {
            return;
        }

        dataStore.executeUpdate(
                TextFormatter.titleSql(), summary, new Integer(userId));
    }

    public void renameRecord(Integer recordId, String name) {
        new RecordRenameTask(recordId, name, dataStore).executeQuietly();
    }

    /**
     * Compares both texts after normalizing them; {@code null} counts as
     * changed.
     */
    public boolean isChanged(String oldText, String newText) {
        // Both texts get the same four replacements before equals is applied. If either is null
        // the result is true, so even null against null counts as changed.
        if (oldText != null && newText != null) {
            oldText = StringUtils.replace(oldText, unnamed.x.d(""), unnamed.x.d(""));
            oldText = StringUtils.replace(oldText, unnamed.x.d(""), unnamed.x.d(""));
            oldText = StringUtils.replace(oldText, unnamed.x.d(""), unnamed.x.d(""));
            oldText = StringUtils.replace(oldText, unnamed.x.d(""), unnamed.x.d(""));
            newText = StringUtils.replace(newText, unnamed.x.d(""), unnamed.x.d(""));
            newText = StringUtils.replace(newText, unnamed.x.d(""), unnamed.x.d(""));
            newText = StringUtils.replace(newText, unnamed.x.d(""), unnamed.x.d(""));
            newText = StringUtils.replace(newText, unnamed.x.d(""), unnamed.x.d(""));
            if (oldText.equals(newText)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean addLine(LineEntry entry) {
        LineAddTask task = new LineAddTask(
                new Integer(userId), entry, dataStore);
        return task.executeQuietly();
    }

    public boolean checkThought(Thought thought) {
        return new ThoughtCheckTask(new Integer(userId), thought, dataStore).executeQuietly();
    }

    public void setStatus(Node2 value) {
        // Same statement as refreshRelations, with the value fixed at 0.
        dataStore.executeUpdate(
                TextFormatter.summaryText(), new Integer(0), userId, value);
    }

    public void clearState(Node2 value) {
        // Only the node is bound, with no user id.
        dataStore.executeUpdate(TextFormatter.clearStateSql(), value);
    }

    public void refreshItem(Node2 value) {
        new ItemRefreshTask(value, dataStore).executeQuietly();
    }

    /** The stored order (rank) of the entry; null when there is none. */
    private static Integer orderOf(final LineEntry entry) {
        return entry == null ? null : entry.getRank();
    }

    public void connectTo(final Thought transientId) {
        if (transientId != null) {
            // False refs get their int id and the rank of a new display entry, which may be null,
            // passed to setRange. Other nodes are synced with the thought's name, as syncNote
            // does.
            if (ValueUtil.isFalse((Node2) transientId.getId())) {
                setRange(new Integer(
                        ValueUtil.intIfFalse((Node2) transientId.getId())),
                        orderOf(session.createDisplayEntry((Node2) transientId.getId())));
            } else {
            	new RemoteSyncTask((Node2) transientId.getId(), transientId.getName(), dataStore).executeQuietly();
            }
        }
    }

    /**
     * @param reApply Record id.
     * @param addition Must be {@code true}.
     */
    public void setChildPosition(final int reApply, boolean addition) {
        if (!addition) {
            log.error(unnamed.x.d(""));
            return;
        }

        ZeroCountTask zeroOp = new ZeroCountTask(
                new Integer(reApply), dataStore);
        // Runs at once with executeNowQuietly. applyChildPosition queues the same task with
        // executeQuietly.
        zeroOp.executeNowQuietly();
    }

    public void applyChildPosition(final int reApply, boolean addition) {
        if (!addition) {
            log.error(unnamed.x.d(""));
            return;
        }
        new ZeroCountTask(new Integer(reApply), dataStore).executeQuietly();
    }

    public void clearNote(int recordId, boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        new DisabledMergeJob(ValueUtil.createTrue(recordId), dataStore).executeQuietly();
    }

    public void openRecord(int recordId, boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        new FixedResultTask(ValueUtil.createTrue(recordId), dataStore).executeQuietly();
    }

    /**
     * Sets the alarm date, or clears it for {@code null}.
     *
     * @param transientId Node.
     * @param stime {@link Date} or {@code null}.
     */
    public void setAlarm(final Node2 transientId, Date stime) {
        // A null date clears the alarm with a statement that binds only the user and node. Either
        // way the same progress event follows.
        if (stime == null) {
            dataStore
                    .executeUpdate(
                            TextFormatter.tooltipText(), userId, transientId);
        } else {
            dataStore.executeUpdate(
                    TextFormatter.alarmDateSql(), stime, userId,
                    transientId);
        }
        dataStore.getProgress().post(
                transientId, 0, 8, 1);
    }

    /**
     * @param segmentNo
     * @param newName
     */
    public void renameItemById(final int segmentNo, final String newName,
            boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        SyncTask3 merge = new NamedTask(
                ValueUtil.createTrue(segmentNo), newName, dataStore);
        merge.executeQuietly();
    }

    public void setIndent(final int transientId, final int siblingType,
            boolean targetId, boolean userSource) {
        if (!userSource) {
            log.error(unnamed.x.d(""));
            return;
        }
        TitledNodeTask merge = new TitledNodeTask(
                ValueUtil.createTrue(transientId), new Integer(
                        siblingType), targetId, dataStore);
        merge.executeQuietly();
    }

    public void removeEntry(final int msg) {
        setAttribute(msg, unnamed.x.d(""), false,
                null, null);
    }

    public void clearItemRelations(int msg) {
    	setAttribute(msg, unnamed.x.d(""), false,
                null, null);
    }

    public void deleteEverywhere(int msg) {
        // Four passes over the same record, in order: the text-valued attribute first, then three
        // int-valued ones. Each pass walks the record's whole child subtree.
        deleteAndClose(msg);
        clearItem(msg);
        clearItemRelations(msg);
        removeEntry(msg);
    }

    public void deleteAndClose(int msg) {
        setAttribute(msg, unnamed.x.d(""), true,
                null, null);
    }

    /**
     * Sets an attribute of the record, taking the parent's value when the
     * record has none, and passes the value on to the record's children.
     */
    private void setAttribute(int id, String attrName, boolean textValue,
            Integer parentId, Object inherited) {
        // The parent id is looked up only on the first call. Recursive calls pass the current
        // record as the parent.
        if (parentId == null) {
            parentId = session.getParentId(id);
        }
        // Inheritance is considered only when the record has a positive parent id, so a top-level
        // record keeps its own value, which is written back unchanged.
        boolean inherit = parentId.intValue() > 0;
        Object value = null;
        // A non-empty own string, or an own int greater than 0, keeps the record's value and stops
        // inheritance for this record.
        if (textValue) {
            value = dataStore.queryString(TextFormatter.selectAttributeSql(attrName),
                    Integer.valueOf(userId), Integer.valueOf(id));
            if (value != null && !((String) value).isEmpty()) {
                inherit = false;
            }
        } else {
            value = dataStore.queryInt(TextFormatter.selectAttributeSql(attrName),
                    Integer.valueOf(userId), Integer.valueOf(id));
            if (((Integer) value).intValue() > 0) {
                inherit = false;
            }
        }
        // The value from the parent comes from the recursive caller when one was passed, which
        // saves a query per child. Otherwise it is read from the parent row.
        if (inherit) {
            if (inherited != null) {
                value = inherited;
            } else if (textValue) {
                value = dataStore.queryString(TextFormatter.selectAttributeSql(attrName),
                        Integer.valueOf(userId), parentId);
            } else {
                value = dataStore.queryInt(TextFormatter.selectAttributeSql(attrName),
                        Integer.valueOf(userId), parentId);
            }
        }
        // The stored value is written under a fixed prefix plus the attribute name.
        dataStore.executeUpdate(TextFormatter.updateAttributeSql(unnamed.x.d("") + attrName), value,
                Integer.valueOf(userId), Integer.valueOf(id));
        // Example: record 5 has parent 2, own int 0, and the parent holds 3, so 5 gets 3. Its
        // child 8, with own value 0, gets 3 passed down without a query. Its child 9, with own
        // value 4, keeps 4 and passes 4 on to its own children.
        if (dataStore.queryInt(TextFormatter.childCountSql(), Integer.valueOf(userId), Integer.valueOf(id)) > 0) {
            QueryResultSet results = new QueryResultSet(unnamed.x.d(""));
            dataStore.query(TextFormatter.childIdsSql(), new int[]{userId, id}, results);
            Iterator iter = results.getRows().iterator();
            while (iter.hasNext()) {
                QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) iter.next();
                int childId = row.getInt(0);
                setAttribute(childId, attrName, textValue, Integer.valueOf(id), value);
            }
        }
    }

    public void setRange(final Integer transientId,
                final Integer path) {
    	new DebouncedNotifyTask(transientId, path,
            dataStore).executeQuietly();
    }

    public void setParent(int transientId, Node2 sit) {
        PairSyncTask task = new PairSyncTask(
                new Integer(transientId), sit, dataStore);
        task.executeQuietly();
    }

    /**
     * @param explicitId Record id.
     */
    public void openItem(final Integer explicitId) {
        ItemOpenTask task = new ItemOpenTask(explicitId, dataStore);
        task.executeQuietly();
    }

    /**
     * @param segmentNo Node.
     */
    public void setLabel(Node2 segmentNo) {
        dataStore
                .executeUpdate(TextFormatter.labelSql(),
                        userId, segmentNo);
    }
    
    /**
     * @param segmentNo Node.
     */
    public void setVersionLabel(Node2 segmentNo) {
        dataStore
                .executeUpdate(TextFormatter.versionLabel(), new Integer(userId), segmentNo);
    }
    
    /**
     * @param selectedItems Item
     */
    public void moveToTrash(final Node2 selectedItems) {
        List listToDelete = new ArrayList();
        listToDelete.add(selectedItems);
        // Batch mode 1, as opposed to mode 0 in deleteRelated.
        BatchTask batch = new BatchTask(listToDelete, 1, dataStore);
        batch.executeQuietly();
    }

    /** Drops what the caches hold for the node with the given id. */
    public void removeKey(int id) {
        // The id is turned into a node so that the same per-node removal from every attribute map
        // applies.
        invalidate(ValueUtil.nodeFor(id));
    }

    /** Takes the node into the caches again, with its name read anew. */
    public void add(Node2 node) {
        reload(node);
    }

    /** Reads the order of the node from the store again. */
    public void reindex(Node2 node) {
        updateOrder(node);
    }

    /** Removes the entry stored under the name (as updateOrCreate stores one). */
    public void setLabelText(String name) {
        removeNote(name);
    }

    public void recordVisit(String name, Date date) {
        addNote(name, date);
    }
}
