/*
 * Upgrades one account's stored database from the schema version recorded in it to the current
 * one. update() reads the stored version, brings folder data in line, runs each upgrade script
 * newer than that version, then fixes timestamps, repairs id sequences, records a new entry id and
 * applies column patches. upgrade() instead runs the version-specific data migrations in migrate
 * and then writes the current version. Every method shares one DatabaseManager, the helper models
 * built from it in the constructor, and the account id. Progress goes to an optional
 * ProgressCallback, which is checked for null before each call.
 */
package com.evnorex.common.text;

import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.database.schema.DatabaseScripts;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.sync.task.FileSyncTask2;
import com.evnorex.personal.sync.task.FileTask;
import com.evnorex.personal.sync.task.PublishTask;
import com.evnorex.personal.sync.task.SyncTask4;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ConfigSource {
    static final Logger LOG = LoggerFactory.getLogger(ConfigSource.class);
    /**
     * Holds the slot id pairs of segments that migrate found to have children, or null when there
     * were none; it is only set when migrate runs its segment stage, and getPendingIds returns it
     * as is.
     */
    Vector pendingIds;
    NodeModel syncer;
    com.evnorex.common.model.FileIndex modelStore;
    public static final GregorianCalendar CUTOFF_DATE = new GregorianCalendar(2012, 3, 1);
    /**
     * Taken from the database manager in the constructor and bound into most queries here, so the
     * work is scoped to a single account.
     */
    int accountId;
    DatabaseManager database;
    /**
     * May be null; every call site checks it first.
     */
    ProgressCallback callback;
    com.evnorex.common.model.ModelStore reader;

    /**
     * Reads the directory map through a fresh FileIndex and hands it to a FileSyncManager over the
     * shared reader, which updates the folder roots; update calls this before it counts thoughts.
     */
    private void saveSettings() {
        Hashtable settings = new FileIndex(database).getDirMap();
        FileSyncManager manager = new FileSyncManager(reader);
        manager.updateFolderRoots(settings);
    }

    // Applies the data migrations needed for a database stored at the given schema version.
    private void migrate(int version) {
        // Stage for versions below 4507: counts the account's rows, reports that total, then calls
        // rotateNode for ids 1 up to the total in order, so a total of 3 rotates ids 1, 2 and 3.
        if (version < 4507) {
            LOG.info(StringDecryptor.decrypt(""));
            int i = database.countRows(MessageBuilder.buildQuery(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId));
            if (null != callback) {
                callback.onTotal(i);
            }
            try {
                // c is the id passed on and j bounds the loop; both start at 1 and rise together,
                // so the loop runs exactly total times and none when the total is 0.
                int c = 1;
                int j = c;
                do {
                    if (j > i) {
                        break;
                    }
                    syncer.rotateNode(ValueHelper.createNumber(c));
                    if (null != callback) {
                        callback.onStep();
                    }
                    c += 1;
                    j++;
                }
                while (true);
            }
            catch (Exception e) {
                // An exception ends the rotation early, but onFinished(true) and the later stages
                // still run.
                LOG.error(StringDecryptor.decrypt(""), e);
            }
            if (null != callback) {
                callback.onFinished(true);
            }
            LOG.info(StringDecryptor.decrypt(""));
        }
        File file;
        // Short-circuit evaluation means the file is only built and checked when the version is
        // below 4514.
        if (version < 4514 && (file = new File(database.getDataPath(), StringDecryptor.decrypt(""))).exists()) {
            file.delete();
        }
        // Because && binds tighter than ||, this stage runs for versions below 4520 or strictly
        // between 5000 and 5010; 5005 runs it, 5010 does not.
        if (version < 4520 || version > 5000 && version < 5010) {
            LOG.info(StringDecryptor.decrypt(""));
            java.util.List segmentList = new Vector();
            ResultCollector resultset = new ResultCollector(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            DatabaseManager managers = database;
            String s = MessageBuilder.segmentQuery();
            int ai[] = {
                    accountId
            };
            managers.runQuery(s, ai, resultset);
            Iterator iterator;
            // Column 0 of each row is a count and column 1 a segment id; the loop stops at the
            // first row whose count is below 2, so later rows are not examined even if they would
            // qualify.
            for (iterator = resultset.getRows().iterator(); iterator.hasNext(); ) {
                ResultCollector.QueryResult queryresult = (ResultCollector.QueryResult) iterator.next();
                int i1 = queryresult.getInt(0);
                if (i1 < 2) {
                    break;
                }
                int j1 = queryresult.getInt(1);
                LOG.warn(new StringBuilder(StringDecryptor.decrypt("")).append(j1).toString());
                // Yields two slot ids for the segment, either of which is -1 when fewer rows were
                // found.
                int ai1[] = findSlotIds(j1);
                LOG.warn((new StringBuilder(StringDecryptor.decrypt("")).append(j1).append(StringDecryptor.decrypt("")).append(ai1[0]).append(StringDecryptor.decrypt("")).append(ai1[1])).toString());
                // The second slot id is the target that both the update and the child tasks below
                // are pointed at.
                int k = ai1[1];
                int al[];
                // When the segment has children, both slot ids are queued in segmentList and each
                // child id is logged.
                if ((al = reader.getChildIds(ValueHelper.nodeFor(j1))).length > 0) {
                    LOG.warn(new StringBuilder(StringDecryptor.decrypt("")).append(j1).append(StringDecryptor.decrypt("")).toString());
                    segmentList.add(ValueHelper.createNumber(ai1[0]));
                    segmentList.add(ValueHelper.createNumber(ai1[1]));
                    int i2;
                    for (i2 = 0; i2 < al.length; i2++) {
                        LOG.warn(new StringBuilder(StringDecryptor.decrypt("")).append(al[i2]).toString());
                    }

                }
                // Runs for every processed row, whether or not it has children, with parameters 0,
                // k, the segment id and the account id in that order.
                database.update(MessageBuilder.getGapCodes(), Integer.valueOf(0), Integer.valueOf(k), Integer.valueOf(j1), Integer.valueOf(accountId));
                int j2;
                for (j2 = 0; j2 < al.length; j2++) {
                    String s1 = modelStore.getLabelById(al[j2]);
                    file = modelStore.getFileById(al[j2]);
                    SyncTask4 task;
                    // A child with a file gets a FileSyncTask2 when the file lies in a root known
                    // to the model store and a FileTask otherwise; a child without a file gets a
                    // PublishTask carrying its text.
                    if (file != null) {
                        if (modelStore.isInRoot(file)) {
                            task = new FileSyncTask2(new Integer(accountId), ValueHelper.createNumber(k), s1, file, null, database);
                        } else {
                            task = new FileTask(new Integer(accountId), ValueHelper.createNumber(k), s1, file, null, database);
                        }
                        LOG.warn((new StringBuilder(StringDecryptor.decrypt("")).append(al[j2]).append(StringDecryptor.decrypt("")).append(s1).append(StringDecryptor.decrypt("")).append(file.getAbsolutePath())).toString());
                    } else {
                        String s2 = modelStore.getText(al[j2]);
                        task = new PublishTask(new Integer(accountId), ValueHelper.createNumber(k), s1, s2, null, database);
                        LOG.warn((new StringBuilder(StringDecryptor.decrypt("")).append(al[j2]).append(StringDecryptor.decrypt("")).append(s1).append(StringDecryptor.decrypt("")).append(s2)).toString());
                    }
                    // Each task's failure is caught on its own, so one failing child does not stop
                    // the others.
                    try {
                        task.execute2();
                    }
                    catch (Exception exception) {
                        LOG.error(StringDecryptor.decrypt(""), exception);
                    }
                }

            }

            // An empty list becomes null, so callers of getPendingIds see null rather than an
            // empty Vector.
            if (segmentList.size() > 0) {
                pendingIds = (Vector) segmentList;
            } else {
                pendingIds = null;
            }
            LOG.info(StringDecryptor.decrypt(""));
        }
        Date date;
        // date is only read when the version is below 5100; the stage then runs a statement and
        // records version 5011, so once that record exists it is not repeated.
        if (version < 5100 && (date = reader.getDate(5011)) == null) {
            LOG.info(StringDecryptor.decrypt(""));
            database.execute(StringDecryptor.decrypt(""));
            database.update(MessageBuilder.recordVersion(), StringDecryptor.decrypt(""), new Integer(5011), null, null);
        }
        // For each id the query returns, the stored url is mapped to a data file and an existing
        // file's length is written back; lengths above Integer.MAX_VALUE are stored as -1, so a 3
        // GB file records -1.
        if (version < 6036) {
            List ids;
            Iterator iterator1;
            for (iterator1 = (ids = database.queryIds(MessageBuilder.getWarningText(), accountId)).iterator(); iterator1.hasNext(); ) {
                Integer id = (Integer) iterator1.next();
                String url = database.queryString(MessageBuilder.getEndText(), Integer.valueOf(accountId), id);
                file = FileIndex.findDataFile(url, database);
                if (file != null && file.exists()) {
                    Long length = new Long(file.length());
                    if (length.longValue() > 2147483647L) {
                        length = new Long(-1L);
                    }
                    database.update(MessageBuilder.updateFileLength(), length, Integer.valueOf(accountId), id);
                }
            }

        }
    }

    /**
     * Walks the account's ids one at a time: each query returns the next id after the current one,
     * and -1 ends the walk. Dates with a non-zero millisecond part are skipped, and the rest are
     * written back through the update statement. Progress is the id value over the row total, so
     * id 50 of 200 reports 0.25 whatever the number of ids already seen. The changes are committed
     * once, at the end, only when some row changed, and the return value says whether any did.
     */
    public boolean fixTimestamps() {
        boolean changed = false;
        int updatedCount = 0;
        if (null != callback) {
            callback.onStart();
        }
        LOG.info(StringDecryptor.decrypt(""));
        int total = database.countRows(MessageBuilder.buildQuery(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId));
        int id = 0;
        Date date;
        for (; -1 != (id = database.queryIntFor(MessageBuilder.textPart23(), Integer.valueOf(accountId), Integer.valueOf(id))); ) {
            date = database.queryDate(MessageBuilder.finishText(), Integer.valueOf(accountId), Integer.valueOf(id));
            // For example, a time ending .500 is skipped, while one ending .000 goes on to the
            // update.
            if (date.getTime() % 1000L != 0L) {
                continue;
            }
            int rows = database.update(MessageBuilder.introText(), Integer.valueOf(accountId), date, Integer.valueOf(id));
            double progress = (double) id / (double) total;
            // The logged percentage keeps one decimal: 0.12345 times 1000 rounds to 123, and
            // dividing by 10 gives 12.3.
            LOG.info((new StringBuilder(StringDecryptor.decrypt("")).append(rows).append(StringDecryptor.decrypt("")).append(date).append(StringDecryptor.decrypt("")).append(updatedCount).append(StringDecryptor.decrypt("")).append((double) Math.round(progress * 1000D) / 10D).append(StringDecryptor.decrypt(""))).toString());
            if (null != callback) {
                // The ratio sent here is the same id-based one described above.
                callback.onProgress(progress);
            }
            if (rows > 0) {
                changed = true;
                updatedCount += rows;
            }
        }

        if (null != callback) {
            callback.onFinished(true);
        }
        if (changed) {
            // Passes true to commit; the same call also ends repairTable.
            database.commit(true);
        }
        return changed;
    }

    /**
     * The list holds table and column names as consecutive pairs that are read two at a time, so
     * its four entries give two calls to repairTable.
     */
    private void rebuildIndexes() {
        String rebuildList[] = {
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
        };
        int i = 0;
        do {
            if (i >= rebuildList.length) {
                return;
            }
            String s = rebuildList[i];
            String s1 = rebuildList[i + 1];
            repairTable(s, s1);
            i += 2;
        }
        while (true);
    }

    /**
     * -1 means no stored version and never requires an update. Otherwise it returns true below
     * 6080, from 7000 to 7031, or at exactly 7099; 7031 gives true, and 6080 and 7032 give false.
     */
    public static boolean requiresUpdate(int i) {
        if (i == -1) {
            return false;
        }
        if (i > 6999 && i < 7032 || i == 7099 || i < 6080) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false without changes when no version is stored. Otherwise it runs migrate for the
     * stored version, writes the current script version together with 6070, and refreshes the
     * database before returning true.
     */
    public boolean upgrade() {
        int i = database.queryInt(MessageBuilder.getLatestVersion());
        if (i == -1) {
            return false;
        }
        migrate(i);
        if (!com.evnorex.common.events.ConnectionState.isDisabled()) {
            LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(DatabaseScripts.currentVersion).toString());
        }
        database.update(MessageBuilder.getEditText(), Integer.valueOf(DatabaseScripts.currentVersion), Integer.valueOf(6070));
        database.refresh();
        return true;
    }

    public Vector getPendingIds() {
        return pendingIds;
    }

    /**
     * Returns false when no version is stored; every other path returns true, even when individual
     * script commands fail.
     */
    public boolean update() {
        int version = database.queryInt(MessageBuilder.getLatestVersion());
        if (!com.evnorex.common.events.ConnectionState.isDisabled()) {
            LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(version).toString());
        }
        if (version == -1) {
            return false;
        }
        // Below 7110 the folder work depends on ConnectionState: when it is not disabled, folder
        // roots are saved and thoughts counted; when it is disabled, syncSets deletes the thoughts
        // whose ids are missing.
        if (version < 7110) {
            if (!com.evnorex.common.events.ConnectionState.isDisabled()) {
                LOG.info(StringDecryptor.decrypt(""));
                saveSettings();
                FileSyncManager m = new FileSyncManager(reader);
                int ct = m.countThoughts((ProgressWorker) null);
                LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(ct).append(StringDecryptor.decrypt("")).toString());
            } else {
                LOG.info(StringDecryptor.decrypt(""));
                syncSets();
            }
        }
        // The current handler is kept so that it can be put back after the scripts and the
        // timestamp fix; until then, errors are only logged with their message and exception.
        ErrorHandler2 handler2 = database.errorHandler;
        database.errorHandler = new ErrorHandler2() {

            @Override
            public void onError(String message, Exception exception) {
                LOG.error((new StringBuilder(StringDecryptor.decrypt(""))).append(message).append(StringDecryptor.decrypt("")).toString());
                LOG.error(StringDecryptor.decrypt(""), exception);
            }
        };
        int i1;
        // upgradeVersions and upgradeScripts are parallel arrays indexed by i1, and each stage
        // newer than the stored version runs in array order; a stored 6100 with stages 6090, 6104
        // and 7000 runs only the last two.
        for (i1 = 0; i1 < DatabaseScripts.upgradeVersions.length; i1++) {
            int code = DatabaseScripts.upgradeVersions[i1];
            if (version < code) {
                LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(code).toString());
                String sArray[] = DatabaseAccess.getUpdateCommands(DatabaseScripts.upgradeScripts[i1]);
                if (null != callback) {
                    callback.onStageBegin(code, sArray.length);
                }
                for (int j1 = 0; j1 < sArray.length; j1++) {
                    LOG.debug((new StringBuilder(StringDecryptor.decrypt(""))).append(code).append(StringDecryptor.decrypt("")).append(j1).append(StringDecryptor.decrypt("")).append(sArray[j1]).toString());
                    // A command for which lookupId returns -1 is logged with the base directory,
                    // stage and command text, and the remaining commands still run.
                    if (database.lookupId(sArray[j1]) == -1) {
                        LOG.error((new StringBuilder(StringDecryptor.decrypt(""))).append(database.getBaseDir()).append(StringDecryptor.decrypt("")).append(code).append(StringDecryptor.decrypt("")).append(sArray[j1]).toString());
                    }
                    if (null != callback) {
                        callback.onStep();
                    }
                }

                if (null != callback) {
                    callback.onFinished(true);
                }
                LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(code).append(StringDecryptor.decrypt("")).toString());
            }
        }

        // Timestamps are only fixed for stored versions below 6104, and only when ConnectionState
        // is not disabled.
        if (!com.evnorex.common.events.ConnectionState.isDisabled() && version < 6104) {
            fixTimestamps();
        }
        database.errorHandler = handler2;
        if (!com.evnorex.common.events.ConnectionState.isDisabled()) {
            rebuildIndexes();
        }
        bumpVersion();
        // i1 is reused here for a query result; when that is positive and the second count is not,
        // the statement is run.
        i1 = database.queryInt(MessageBuilder.getTempPath());
        if (i1 > 0 && database.queryInt(MessageBuilder.getSegmentSix()) <= 0) {
            database.execute(MessageBuilder.emptyStatement());
        }
        if (!com.evnorex.common.events.ConnectionState.isDisabled() && database.queryInt(MessageBuilder.emptyCountQuery()) <= 0) {
            database.lookupId(MessageBuilder.nullValue());
        }
        // Patches run last, after all scripts and repairs.
        executePatches();
        return true;
    }

    /**
     * Reads the largest entry id through the same connection, passed in twice, and writes an entry
     * with that value plus one.
     */
    private void bumpVersion() {
        int version = com.evnorex.personal.model.phoenix.DatabaseConverter.findMaxEntryId(database.getConnection(), database.getConnection());
        database.execute(MessageBuilder.formatEntry(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), version + 1));
    }

    /**
     * Compares the account-scoped row count with the prefixed count and returns unless the
     * difference exceeds both 1000 and twice the prefixed count; 5000 against 1000 gives 4000 and
     * is repaired, while 1500 against 1000 gives 500 and is skipped.
     */
    private void repairTable(String tableName, String columnName) {
        int rowCount1 = database.countRows(MessageBuilder.buildQuery(tableName, columnName, accountId));
        int rowCount2 = database.countRows(MessageBuilder.prefixed(tableName));
        int diff = rowCount1 - rowCount2;
        if (diff <= 1000 || diff <= rowCount2 * 2) {
            return;
        }
        if (null != callback) {
            callback.onFileStarted(tableName);
        }
        LOG.error((new StringBuilder(StringDecryptor.decrypt(""))).append(tableName).append(StringDecryptor.decrypt("")).append(rowCount2).append(StringDecryptor.decrypt("")).append(rowCount1).append(StringDecryptor.decrypt("")).append(diff).append(StringDecryptor.decrypt("")).toString());
        // beginRepair here is always paired with finishRepair after the loop.
        database.execute(MessageBuilder.beginRepair());
        int j = 0;
        int k = 0;
        int rowIndex = -1;
        // Positions run from 1 to the account-scoped count; a position whose id differs from the
        // position has its row renumbered to that position, and j counts the renumbered rows.
        for (k = 1; k < rowCount1 + 1; k++) {
            int rowId = database.queryIntAt(MessageBuilder.formatPair(tableName, columnName), k);
            if (rowId != k) {
                int rowValue = database.queryIntAt(MessageBuilder.combine(tableName, columnName, accountId), k);
                // A value of -1 ends the scan and records the position reached, which later
                // decides whether the entry is written and committed.
                if (-1 == rowValue) {
                    rowIndex = k;
                    break;
                }
                // The ratio divides by the prefixed count rather than by the number of positions
                // being walked.
                double completionRatio = (double) k / (double) rowCount2;
                LOG.info((new StringBuilder(StringDecryptor.decrypt(""))).append(rowValue).append(StringDecryptor.decrypt("")).append(k).append(StringDecryptor.decrypt("")).append(j).append(StringDecryptor.decrypt("")).append((double) Math.round(completionRatio * 1000D) / 10D).append(StringDecryptor.decrypt("")).toString());
                if (null != callback) {
                    callback.onProgress(completionRatio);
                }
                database.update(MessageBuilder.formatTriple(tableName, columnName, StringDecryptor.decrypt(""), accountId), Integer.valueOf(k), Integer.valueOf(rowValue));
                // For two particular table names, the same renumbering is applied to two further
                // tables each, so their references follow the new ids.
                if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    database.update(MessageBuilder.formatTriple(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId), Integer.valueOf(k), Integer.valueOf(rowValue));
                    database.update(MessageBuilder.formatTriple(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId), Integer.valueOf(k), Integer.valueOf(rowValue));
                }
                if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    database.update(MessageBuilder.formatTriple(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId), Integer.valueOf(k), Integer.valueOf(rowValue));
                    database.update(MessageBuilder.formatTriple(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), accountId), Integer.valueOf(k), Integer.valueOf(rowValue));
                }
                j++;
            }

        }

        // Only when the scan stopped on -1 is the entry for that position written, two related
        // tables updated, and the work committed.
        if (-1 != rowIndex) {
            database.execute(MessageBuilder.formatEntry(tableName, columnName, rowIndex));
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                database.update(MessageBuilder.joinPair2(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")), new Object[]{
                        Integer.valueOf(rowIndex)
                });
                database.update(MessageBuilder.joinPair2(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")), new Object[]{
                        Integer.valueOf(rowIndex)
                });
            }
            database.commit(true);
        }
        database.execute(MessageBuilder.finishRepair());
        if (null != callback) {
            callback.onFinished(true);
        }
        return;
    }

    /**
     * Returns false without changes when the file in the base directory is missing; otherwise
     * deletes it and returns the result of rebuildAll.
     */
    public boolean resetDatabase() {
        DatabaseManager db = database;
        File file = new File(db.getBaseDir(), StringDecryptor.decrypt(""));
        if (!file.exists()) {
            return false;
        } else {
            file.delete();
            return rebuildAll();
        }
    }

    /**
     * Returns the first column of at most the first two result rows, leaving -1 for any row that
     * is missing; a single row holding 7 gives {7, -1}.
     */
    private int[] findSlotIds(int i) {
        int ai[] = {
                -1, -1
        };
        ResultCollector resultCollector = new ResultCollector(StringDecryptor.decrypt(""));
        database.runQuery(MessageBuilder.slotQuery(), new int[]{
                accountId, i
        }, resultCollector);
        Iterator iterator1;
        int j = 0;
        for (iterator1 = resultCollector.getRows().iterator(); iterator1.hasNext(); ) {
            ResultCollector.QueryResult queryResult = (ResultCollector.QueryResult) iterator1.next();
            ai[j] = queryResult.getInt(0);
            j++;
            if (j == 2) {
                break;
            }
        }

        return ai;
    }

    /**
     * Finds the missing ids, picks the directory ids among them, and deletes the thoughts for both
     * sets through a FileSyncManager.
     */
    private void syncSets() {
        FileIndex index = new FileIndex(database);
        Set<Integer> ids = index.findMissingIds(StringDecryptor.decrypt(""));
        Set<Integer> dirIds = index.selectIds(ids);
        FileSyncManager man = new FileSyncManager(reader);
        man.deleteThoughts(ids, dirIds);
    }


    /**
     * reader is built before syncer because the NodeModel is constructed over it; modelStore is a
     * separate FileIndex over the same database.
     */
    public ConfigSource(DatabaseManager databasemanager, ProgressCallback progresscallback) {
        database = databasemanager;
        accountId = databasemanager.getResult();
        reader = new com.evnorex.common.model.ModelStore(database);
        syncer = new NodeModel(reader);
        modelStore = new com.evnorex.common.model.FileIndex(database);
        callback = progresscallback;
    }

    /**
     * Runs a query for table and column pairs and executes one statement built from each pair,
     * then one statement built from the first three parts of each columnSizes entry. Any exception
     * is logged and ends all remaining patches.
     */
    private void executePatches() {
        Connection conn = database.getConnection();
        Statement stmt = null;
        Statement stmt1 = null;
        try {
            stmt = conn.createStatement();
            stmt1 = conn.createStatement();
            String sql = StringDecryptor.decrypt("");
            ResultSet rs = stmt.executeQuery(sql);
            // The update clause runs after the body, so each statement built from a row is
            // executed straight after it is built; an empty result executes nothing.
            for (; rs.next(); stmt1.execute(sql)) {
                String table = rs.getString(1);
                String column = rs.getString(2);
                sql = (new StringBuilder(StringDecryptor.decrypt(""))).append(table).append(StringDecryptor.decrypt("")).append(column).append(StringDecryptor.decrypt("")).toString();
            }

            rs.close();
            int i = 0;
            do {
                if (i >= DatabaseScripts.columnSizes.length) {
                    break;
                }
                // An entry that splits into fewer than three parts throws here, and the catch ends
                // the patching.
                String columns[] = DatabaseScripts.columnSizes[i].split(StringDecryptor.decrypt(""));
                String update = (new StringBuilder(StringDecryptor.decrypt(""))).append(columns[0]).append(StringDecryptor.decrypt("")).append(columns[1]).append(StringDecryptor.decrypt("")).append(columns[2]).toString();
                stmt1.execute(update);
                i++;
            } while (true);
            stmt1.close();
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decrypt(""), e);
            return;
        }
        finally {
            // The query statement is always closed here, and the close error is ignored.
            if (stmt != null) {
                try {
                    stmt.close();
                }
                catch (SQLException ignored) {
                }
            }
        }
    }


    /**
     * Uses a new ModelStore over the database rather than the shared reader, and resolves the
     * location of each node that executeStatements reports. It returns true whatever the outcome.
     */
    public boolean rebuildAll() {
        final DatabaseManager db = database;
        final com.evnorex.common.model.ModelStore reader = new com.evnorex.common.model.ModelStore(db);
        com.evnorex.common.model.FileSyncManager manager = new FileSyncManager(reader);
        final com.evnorex.common.model.FileSyncManager sync = manager;
        String sql = StringDecryptor.decrypt("");
        reader.executeStatements(new SyncCallback() {

            @Override
            public void onFinished(boolean done) {
                // A file is created in the base directory only when the run reports success, and a
                // failure to create it is only logged.
                if (done) {
                    LOG.error(new StringBuilder(StringDecryptor.decrypt("")).append(db.getDir().getAbsolutePath()).toString());
                    try {
                        File file = new File(db.getBaseDir(), StringDecryptor.decrypt(""));
                        file.createNewFile();
                    }
                    catch (IOException ioexception) {
                        LOG.error(StringDecryptor.decrypt(""), ioexception);
                    }
                }
            }

            @Override
            public boolean onRecord(com.evnorex.common.node.Node2 node, int i, int j, ResultSet resultset) {
                sync.resolveLocation(node);
                // Integer arithmetic logs every hundredth record with a whole percentage: record
                // 300 of 1000 logs 30, and record 250 is not logged.
                if (i % 100 == 0) {
                    LOG.debug((new StringBuilder(StringDecryptor.decrypt(""))).append(db.path).append(StringDecryptor.decrypt("")).append(i * 100 / j).append(StringDecryptor.decrypt("")).toString());
                }
                // Returning true lets executeStatements go on to the next record.
                return true;
            }
        }, false, sql, false);
        LOG.debug((new StringBuilder(StringDecryptor.decrypt(""))).append(db.path).toString());
        return true;
    }

    /**
     * This class calls onStart when the timestamp fix begins, onTotal in migrate, onStageBegin for
     * each script stage with its command count, onStep for each item, onProgress with ratios,
     * onFileStarted with a table name in repairTable, and onFinished(true) at the end of each
     * phase.
     */
    public interface ProgressCallback {
        public void onFinished(boolean f);

        public void onFileStarted(String path);

        public void onProgress(double ratio);

        public void onStep();

        public void onTotal(int total);

        public void onStageBegin(int version, int numOfTables);

        public void onStart();
    }


}
