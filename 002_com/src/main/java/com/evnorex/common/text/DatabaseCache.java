/*
 * Mirrors database tables into fixed-width binary files in one directory, one file per table, and
 * writes long text columns to separate per-row text files. open() writes a packed marker file,
 * reads table and column metadata, and builds each Table's file from query results; restoreFrom()
 * runs the unpacked marker as a SQL script and then pushes each file's rows back into the
 * database. queryWithParams and updateWithParams inline their values into SQL and route the
 * statement by its leading keyword to the matching Table. Updates queue reload requests on a
 * WhereInfoUpdater thread, which stamps them into that table's pendingTimes map. A 100 ms timer
 * then reloads entries that have been quiet for more than a second, and close() or drainAll()
 * forces whatever is still pending.
 */
package com.evnorex.common.text;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.archive2.TextFiles;
import com.evnorex.personal.settings.ProjectSettings;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import unnamed.StringDecryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;

public final class DatabaseCache {

    /**
     * Maps one table onto its file: a header of column definitions, then rows of rowSize bytes,
     * with row id n stored at dataOffset + n * rowSize, so an id is also its slot index. Columns,
     * offset and row size are fixed when the object is built. Every file read and write in this
     * class locks on the same dataFile instance.
     */
    final class Table {

        /**
         * A reload request holding either a where clause or an explicit id list. It is the key
         * type of pendingTimes and is compared during the updater's duplicate removal, so equals
         * and hashCode decide which requests count as the same.
         */
        final class WhereInfo {

            String where = null;
            int[] ids = null;

            WhereInfo(String where) {
                this.where = where;
            }

            WhereInfo(int ids[]) {
                this.ids = ids;
            }

            /**
             * One id gives that id wrapped in decrypted text, several ids give their count
             * followed by text, and a where-based request gives its clause unchanged.
             */
            public String describe() {
                if (ids != null) {
                    if (ids.length == 1) {
                        return StringDecryptor.decrypt("") + ids[0] + StringDecryptor.decrypt("");
                    }

                    return ids.length + StringDecryptor.decrypt("");
                }

                return where;
            }

            /**
             * When either side carries a where string, the where strings decide equality.
             * Otherwise the id arrays must have the same length and the same values in the same
             * order, so [3,5] and [5,3] are not equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof WhereInfo)) {
                    return false;
                }

                WhereInfo compare = (WhereInfo) obj;
                if (this.where != null || compare.where != null) {
                    return this.where.equals(compare.where);
                }

                if (this.ids.length != compare.ids.length) {
                    return false;
                }

                int z = 0;
                for (int id : this.ids) {
                    if (id != compare.ids[z]) {
                        return false;
                    }

                    z++;
                }

                return true;
            }

            /**
             * Where-based requests use the string hash. Id lists are folded with a multiplier that
             * starts at 7 and is squared each step, wrapping as an int and reset to 3 if it ever
             * becomes 1, while z is recomputed from the running sum. For [2,3]: id = 2*7*1 = 14, z
             * = 14%2+1 = 1, multiplier 49; then id = 14 + 3*49*1 = 161, so the hash is 161.
             */
            @Override
            public int hashCode() {
                if (where != null) {
                    return where.hashCode();
                }

                int id = 0;
                int multiplier = 7;
                int z = 1;
                for (int i : ids) {
                    id += (i * multiplier * z);
                    z = id % i + 1;
                    multiplier = multiplier * multiplier;
                    if (multiplier == 1) {
                        multiplier = 3;
                    }
                }

                return id;
            }
        }
        /**
         * Column definitions in file order; row layout, header encoding and SQL parameter indexes
         * all follow this order.
         */
        private List<Column> columns;
        private File dataFile;
        /**
         * rowSize is the byte width of one slot; dataOffset is the header length, 4 + 136 bytes
         * per column.
         */
        private int rowSize, dataOffset;
        /**
         * Write statement created by prepareWrite and reused by writeRow for every slot during
         * syncAll; importFile later replaces it with its own statement.
         */
        private PreparedStatement statement = null;
        /**
         * True while flushQueue is walking pendingTimes; drainPending polls it so it does not
         * reload at the same time as the timer.
         */
        protected boolean busy = false;
        /**
         * Maps a reload request to the time the updater thread handed it over; flushQueue reloads
         * an entry once idleTimeoutMs has passed since that time.
         */
        Hashtable<WhereInfo, Long> pendingTimes;
        /**
         * Created on the first enqueue and kept for the life of the table.
         */
        private WhereInfoUpdater updater;
        private String tableName;
        /**
         * Timer entry point: reloads only the entries whose quiet period has already passed.
         */
        private void flush() {
            flushQueue(false);
        }
        /**
         * A where-based request runs one query over the table, with the clause appended when it is
         * non-empty, and stores each returned row at the id read from its own column. An id-list
         * request prepares one single-parameter query and runs it once per id, storing every
         * returned row at that id. An SQL error is logged and ends the load, so rows after the
         * failing one are not refreshed.
         */
        private void loadRows(WhereInfo info) {
            try {
                if (info.ids == null) {
                    String sql = StringDecryptor.decrypt("") + tableName;

                    Statement statement = connection.createStatement();
                    if (info.where != null && info.where.length() > 0)
                        sql += StringDecryptor.decrypt("") + info.where;
                    ResultSet rs = statement.executeQuery(sql);
                    while (rs.next()) {
                        int id = rs.getInt(StringDecryptor.decrypt(""));
                        storeRow(id, rs);
                    }

                    rs.close();
                    statement.close();
                } else {
                    String sql = StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("");

                    PreparedStatement statement = connection.prepareStatement(sql);
                    for (int id : info.ids) {
                        statement.setInt(1, id);
                        ResultSet rs = statement.executeQuery();
                        while (rs.next()) {
                            storeRow(id, rs);
                        }

                        rs.close();
                    }

                    statement.close();
                }
            } catch (SQLException ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }
        }
        /**
         * Compares the whole backing arrays rather than the remaining bytes, so buffer positions
         * do not matter; both arguments come from ByteBuffer.allocate(rowSize), so their lengths
         * normally agree.
         */
        private boolean sameBytes(ByteBuffer buffer, ByteBuffer buffer2) {
            final byte[] a1 = buffer.array();
            final byte[] a2 = buffer2.array();

            if (a1.length != a2.length) {
                return false;
            }

            for (int i = 0, n = a1.length; i < n; i++) {
                if (a1[i] != a2[i]) {
                    return false;
                }
            }

            return true;
        }
        /**
         * Joins column names with a decrypted separator; the order must match placeholders() and
         * bindRow, which binds parameter idx + 1 to column idx.
         */
        private String columnNames() {
            StringBuilder names = new StringBuilder();
            for (int z = 0, n = columns.size(); z < n; z++) {
                if (z > 0) {
                    names.append(StringDecryptor.decrypt(""));
                }

                names.append(columns.get(z).name);
            }

            return names.toString();
        }
        public boolean initialize() {
            return rebuildFile(false);
        }
        /**
         * Relies on Column.equals, which compares name, type and length. A header that cannot be
         * read gives null, which never equals the list, so the caller rebuilds the file.
         */
        private boolean matchesColumns(File outputFile, List<Column> columns2) {
            // Read header
            List<Column> cols = readHeader(outputFile);
            if (!columns2.equals(cols)) {
                return false;
            }

            return true;
        }
        /**
         * Emits one decrypted token per column, with a different token for the first column than
         * for the later ones, so the placeholder count equals the column count.
         */
        private String placeholders() {
            StringBuilder placeholders = new StringBuilder();
            for (int z = 0, n = columns.size(); z < n; z++) {
                if (z > 0) {
                    placeholders.append(StringDecryptor.decrypt(""));
                } else {
                    placeholders.append(StringDecryptor.decrypt(""));
                }
            }

            return placeholders.toString();
        }
        /**
         * Despite its name this only validates: it walks each slot in the file through
         * validateRow, which asks the database for a comparison only when a slot fails its id
         * check. Progress goes to the shared tracker when one was supplied, otherwise to a
         * ProgressWorker window.
         */
        private boolean reloadRows() {
            if (dataFile == null) {
                return false;
            }

            // Example: two columns give dataOffset 4 + 272 = 276; with rowSize 16 and a file of
            // 324 bytes, (324 - 276) / 16 = 3 slots are checked.
            int nRows = (int) ((dataFile.length() - dataOffset) / rowSize);

            log.info(StringDecryptor.decrypt("") + tableName);
            ProgressWorker worker = null;

            if (reportProgress) {
                if (progress != null) {
                    progress.setStatus(StringDecryptor.decrypt("") + tableName);
                    progress.setCompleted(0);
                    progress.setTotal(nRows);
                } else {
                    // Create a progress panel
                    worker = new ProgressWorker(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + tableName, nRows);
                    worker.runOnEventThread();
                }
            }

            for (int z = 0; z < nRows; z++) {
                validateRow(z);
                if (reportProgress) {
                    if (progress != null) {
                        progress.increment();
                    } else {
                        worker.refresh();
                    }
                }
            }

            if (reportProgress) {
                if (progress != null) {
                    progress.setFinished(true);
                } else {
                    worker.cancel(true);
                }
            }

            log.info(StringDecryptor.decrypt("") + tableName);
            return true;
        }
        /**
         * Zeroing the slot makes its id column read 0, which checkRow and bindRow treat as an
         * empty slot, so the row is skipped on the next sync. The text files belonging to this id
         * are then deleted by matching the table-name prefix and an id-based suffix.
         */
        private void clearRow(int id) {
            try {
                // Wipe out the row.
                byte[] b = new byte[rowSize];
                for (int z = 0; z < rowSize; z++) {
                    b[z] = 0;
                }

                // Locking on dataFile keeps this write from interleaving with readRow, storeRow
                // and truncate, which lock on the same object.
                synchronized (dataFile) {
                    RandomAccessFile out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                    long pointer = dataOffset + ((long) id) * rowSize;
                    out.seek(pointer);
                    out.write(b);
                    out.close();
                }

                // Wipe out any extra columns.
                if (directory != null) {
                    // The filter compares upper-cased and lower-cased names, so text files written
                    // as TABLE + separator + COLUMN + id + suffix match regardless of case.
                    File[] files = directory.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            if (name.toUpperCase().startsWith(tableName.toUpperCase() + StringDecryptor.decrypt(""))
                                    && name.toLowerCase().endsWith(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt(""))) {
                                return true;
                            }
                            return false;
                        }
                    });

                    for (int i = 0, n = files.length; i < n; i++) {
                        files[i].delete();
                    }
                }
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }
        }
        /**
         * Runs only against the database that isSpecialDatabase detects. It executes a decrypted
         * statement and then logs each warning the statement produced, including every exception
         * chained beneath each warning.
         */
        private void logWarnings() {
            if (!isSpecialDatabase(connection)) {
                return;
            }

            Statement stmt = null;
            try {
                // Log warnings
                stmt = connection.createStatement();
                stmt.execute(StringDecryptor.decrypt(""));

                SQLWarning warnings = stmt.getWarnings();
                while (warnings != null) {
                    try {
                        log.warn(StringDecryptor.decrypt(""));
                        log.warn(StringDecryptor.decrypt("") + warnings.getErrorCode());
                        log.warn(StringDecryptor.decrypt("") + warnings.getLocalizedMessage());
                        log.warn(StringDecryptor.decrypt("") + warnings.getSQLState());

                        // SQLWarning extends SQLException, so the getNextException chain can be
                        // walked from the warning itself.
                        SQLException e = warnings;
                        SQLException next;
                        while ((next = e.getNextException()) != null) {
                            log.warn(StringDecryptor.decrypt(""));
                            log.warn(next.getLocalizedMessage());
                            e = next;
                        }
                    } catch (Exception ex) {
                        log.error(StringDecryptor.decrypt(""), ex);
                    }

                    warnings = warnings.getNextWarning();
                }

                stmt.close();
            } catch (SQLException err){
                log.error(StringDecryptor.decrypt(""), err);

            }
        }
        /**
         * Cuts the file back to its header, which drops every row slot but leaves the per-row text
         * files in place.
         */
        void truncate() {
            try {
                synchronized (dataFile) {
                    RandomAccessFile out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                    out.setLength(dataOffset);
                    out.close();
                }
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }
        }
        /**
         * Reading constructor used by the restore path. When the file is missing or its header
         * cannot be read, it returns early with dataFile, columns and pendingTimes still null, and
         * syncAll then reports failure because dataFile is null.
         */
        public Table(String tableName2, File file) {
            this.tableName = tableName2;

            if (!file.exists()) {
                log.error(StringDecryptor.decrypt("") + tableName2 + StringDecryptor.decrypt("") + file.getAbsolutePath());
                return;
            }

            // Read header
            List<Column> cols = readHeader(file);
            if (cols == null) {
                log.error(StringDecryptor.decrypt("") + tableName2);
                return;
            }

            this.columns = cols;
            this.dataFile = file;
            // Header layout: a 4-byte column count, then 136 bytes per column (64 chars = 128
            // bytes of name, plus a type int and a length int). Three columns give 4 + 408 = 412.
            this.dataOffset = 4 + 136 * columns.size();
            this.rowSize = computeRowSize();
            this.pendingTimes = new Hashtable<>();
        }
        private void closeStatement() {
            try {
                statement.close();
            } catch (SQLException ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }
        }
        /**
         * Must be called directly after the ResultSet getter, because wasNull reports on the last
         * column read. It writes 0 for SQL NULL and 1 otherwise, and every reader treats a 0 flag
         * as null.
         */
        private void writeNullFlag(ResultSet rs, ByteBuffer buffer) throws SQLException {
            if (rs.wasNull()) {
                buffer.putShort((short) 0);
            } else {
                buffer.putShort((short) 1);
            }
        }
        /**
         * Reads the same layout that encodeHeader writes. The zero chars that pad names are
         * dropped, so a stored name comes back as the original string. Returns null on any
         * exception.
         */
        private ArrayList<Column> readHeader(File file) {
            ArrayList<Column> readColumns = new ArrayList<>();
            try {
                FileInputStream input = new FileInputStream(file);
                byte[] b = new byte[4];
                input.read(b);
                ByteBuffer buf = ByteBuffer.wrap(b);

                final int numCols = buf.getInt();
                // More than 100 columns is treated as a corrupt header and gives null, which
                // callers handle as an unreadable file; a negative count yields an empty list.
                if (numCols > 100) {
                    // Something's not right
                    log.warn(StringDecryptor.decrypt("") + file + StringDecryptor.decrypt("") + numCols);
                    input.close();
                    return null;
                }

                for (int i = 0; i < numCols; i++) {
                    b = new byte[136];
                    input.read(b);
                    buf = ByteBuffer.wrap(b);

                    StringBuilder name = new StringBuilder();
                    for (int z = 0; z < 64; z++) {
                        char c = buf.getChar();
                        if (c != 0) {
                            name.append(c);
                        }
                    }

                    final int type = buf.getInt();
                    final int length = buf.getInt();

                    Column col = new Column();
                    col.name = name.toString();
                    col.type = type;
                    col.length = length;
                    readColumns.add(col);
                }

                input.close();
                return readColumns;
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }

            return null;
        }
        /**
         * Forces every pending request regardless of age. It first waits, polling every 10 ms, for
         * an in-progress flushQueue to clear busy, then reloads each key and clears the map. An
         * interrupt is swallowed, so it does not end the wait.
         */
        private void drainPending() {
            long start = System.currentTimeMillis();

            // Wait for any pending updates in the worker thread.
            Table updating = this;
            while (updating.busy) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                }
            }

            // The map is cleared only after the loop, so a request added by the updater thread
            // during the reload is dropped without being loaded.
            Enumeration<WhereInfo> keys = pendingTimes.keys();
            while (keys.hasMoreElements()) {
                WhereInfo info = keys.nextElement();
                loadRows(info);
            }

            pendingTimes.clear();

            long delta = System.currentTimeMillis() - start;
        }
        /**
         * Re-reads rows from the database, restricted to one id when id > -1, encodes each row
         * whose id is positive and compares it with that slot in the file. Returns false if any
         * compared row differs or if the query fails; finding no rows is only logged.
         */
        public boolean verifyRows(int id) {
            boolean success = true;

            try {
                Statement stmt = connection.createStatement();
                String sql = StringDecryptor.decrypt("") + tableName;
                if (id > -1) {
                    sql += StringDecryptor.decrypt("") + id;
                }

                ResultSet rs = stmt.executeQuery(sql);

                int rowsCompared = 0;
                while (rs.next()) {
                    int n = rs.getInt(StringDecryptor.decrypt(""));
                    if (n > 0) {
                        if (!compareRow(n, rs)) {
                            success = false;
                        }
                        rowsCompared++;
                    }
                }

                rs.close();
                stmt.close();
                if (rowsCompared == 0) {
                    log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + id);
                }
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
                return false;
            }

            return success;
        }
        /**
         * Four tables named by decrypted constants are excluded; for the others rebuildFile
         * appends the version number to both its count query and its row query.
         */
        private boolean isUserTable() {
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) || tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) || tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) || tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                return false;
            }
            return true;
        }
        /**
         * Each column costs a 2-byte null flag plus: 4 bytes for INTEGER and BIGINT (both stored
         * as int), col.length bytes for CHAR/VARCHAR (already two bytes per character), nothing
         * for LONGVARCHAR/CLOB because their bodies live in separate files, and 8 bytes for DOUBLE
         * and for TIMESTAMP millis. Example: INTEGER, VARCHAR of 20 characters (length 40) and
         * TIMESTAMP give 6 + 42 + 10 = 58. An unsupported type returns -1.
         */
        private int computeRowSize() {
            int rowSize = 0;
            for (int idx = 0, n = columns.size(); idx < n; idx++) {
                rowSize += 2;   // null flag

                Column col = columns.get(idx);
                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    rowSize += 4;
                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    rowSize += col.length;
                    break;

                case Types.LONGVARCHAR:
                case Types.CLOB:
                    break;

                case Types.DOUBLE:
                    rowSize += 8;
                    break;

                case Types.TIMESTAMP:
                    rowSize += 8;
                    break;

                default:
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    return -1;
                }
            }

            return rowSize;
        }
        /**
         * Decodes a row for log output using the same field order as bindRow. A null column
         * appends a marker but still consumes its bytes so later columns stay aligned, and the
         * original position is restored so the caller's buffer is unchanged.
         */
        private String rowToString(final ByteBuffer buffer) {
            int pos = buffer.position();
            buffer.position(0);

            StringBuilder sb = new StringBuilder();
            for (int i = 0, n = columns.size(); i < n; i++) {
                if (i != 0) {
                    sb.append(StringDecryptor.decrypt(""));
                }

                Column col = columns.get(i);
                boolean isNull = buffer.getShort() == 0;
                if (isNull) {
                    sb.append(StringDecryptor.decrypt(""));
                }

                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    int i1 = buffer.getInt();
                    if (!isNull) {
                        sb.append(i1);
                    }
                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    StringBuilder s = new StringBuilder();
                    for (int z = 0; z < col.length / 2; z++) {
                        char c = buffer.getChar();
                        if (c != 0) {
                            s.append(c);
                        }
                    }

                    if (!isNull) {
                        sb.append(s);
                    }

                    break;

                case Types.LONGVARCHAR:
                case Types.CLOB:
                    if (!isNull) {
                        sb.append(StringDecryptor.decrypt(""));
                    }
                    break;

                case Types.DOUBLE:
                    double d = buffer.getDouble();
                    if (!isNull) {
                        sb.append(d);
                    }

                    break;

                case Types.TIMESTAMP:
                    long l = buffer.getLong();
                    if (!isNull) {
                        sb.append(l);
                    }

                    break;

                default:
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    break;
                }
            }

            // Reset pointer
            buffer.position(pos);

            return sb.toString();
        }
        /**
         * Builds one parameterized write statement from the table name, column names and
         * placeholders. On the special database one table gets alternate SQL built from
         * columnList() and the version instead. A failure returns false, which makes syncAll give
         * up on the table.
         */
        private boolean prepareWrite() {
            String names = columnNames();
            String placeholders = placeholders();
            String sql = StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + names + StringDecryptor.decrypt("") + placeholders + StringDecryptor.decrypt("");

            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) && isSpecialDatabase(connection)) {
                sql = StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + columnList() + StringDecryptor.decrypt("") + version;
            }

            try {
                statement = connection.prepareStatement(sql);
            } catch (SQLException ex) {
                // One recovery path exists: for one table, when the error message contains a given
                // text, a decrypted statement is executed and the prepare is retried once; any
                // other error, or a second failure, returns false.
                if (!ex.getMessage().toLowerCase().contains(StringDecryptor.decrypt("")) || !tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    log.error(StringDecryptor.decrypt(""), ex);
                    return false;
                }

                log.info(StringDecryptor.decrypt(""));
                try {
                    Statement stmt = connection.createStatement();
                    stmt.execute(StringDecryptor.decrypt(""));
                    statement = connection.prepareStatement(sql);
                } catch (SQLException ex2) {
                    log.error(StringDecryptor.decrypt(""), ex2);
                    return false;
                }
            }

            return true;
        }
        /**
         * Wraps a where clause as a reload request and hands it to the updater.
         */
        private void scheduleWhere(String where) {
            enqueue(new WhereInfo(where));
        }
        /**
         * Reads one slot in column order and binds parameter idx + 1 for each column. Returning
         * false means the row must not be executed, either because the slot is empty or because
         * its stored id disagrees with its position. The buffer must be at position 0 on entry.
         */
        private boolean bindRow(PreparedStatement statement, ByteBuffer buffer, int id, int version) throws SQLException {
            // The column whose value is replaced by the version number; its name depends on the
            // table.
            String idCol = StringDecryptor.decrypt("");
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                idCol = StringDecryptor.decrypt("");
            }

            for (int idx = 0, n = columns.size(); idx < n; idx++) {
                Column col = columns.get(idx);
                // Every field's bytes are consumed even when the flag says null, so the next
                // column starts at the right offset; the null is bound here and the value read
                // below is left unbound.
                boolean isNull = buffer.getShort() == 0;
                if (isNull) {
                    statement.setNull(idx + 1, col.type);
                }

                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    int i = buffer.getInt();
                    if (col.name.equalsIgnoreCase(idCol)) {
                        statement.setInt(idx + 1, version);
                    } else {
                        if (!isNull) {
                            statement.setInt(idx + 1, i);
                        }
                        // The id column doubles as a slot check: 0 marks an empty slot and skips
                        // the row without an error, while a value different from the slot index
                        // logs a full field-by-field dump of the row.
                        if (col.name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                            if (i == 0) {
                                return false;
                            }

                            if (i != id) {
                                log.error(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + tableName);
                                buffer.rewind();
                                logRowDiff(buffer, id);
                                return false;
                            }
                        }
                    }

                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    StringBuilder s = new StringBuilder();
                    // Char 128 is stripped together with the zero padding, so neither reaches the
                    // database.
                    char delim = (char) 128;
                    for (int z = 0; z < col.length / 2; z++) {
                        char c = buffer.getChar();
                        if ((c != 0) && (c != delim)) {
                            s.append(c);
                        }
                    }

                    if (!isNull) {
                        statement.setString(idx + 1, s.toString());
                    }

                    break;

                // Text bodies are not in the slot; they are streamed from the per-row file written
                // by encodeRow, and a missing file binds NULL instead of failing the row. Slot -1
                // has no such file and is only logged.
                case Types.LONGVARCHAR:
                case Types.CLOB:
                    if (!isNull) {
                        if (id == -1) {
                            log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                        } else {
                            String filename = tableName.toUpperCase() + StringDecryptor.decrypt("") + col.name.toUpperCase() + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");
                            File inputFile = new File(directory, filename);
                            if (inputFile.exists()) {
                                String text = TextFiles.readFile(inputFile);
                                StringReader reader = new StringReader(text);

                                statement.setCharacterStream(idx + 1, reader, text.length());
                            } else {
                                // Set to null
                                log.warn(StringDecryptor.decrypt("") + inputFile.getAbsolutePath());
                                statement.setNull(idx + 1, col.type);
                            }
                        }
                    }

                    break;

                case Types.DOUBLE:
                    double d = buffer.getDouble();
                    if (!isNull) {
                        statement.setDouble(idx + 1, d);
                    }

                    break;

                case Types.TIMESTAMP:
                    long time = buffer.getLong();
                    if (!isNull) {
                        statement.setTimestamp(idx + 1, new Timestamp(time));
                    }

                    break;

                default:
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    break;
                }
            }

            return true;
        }
        /**
         * The updater is created lazily, so a table that never receives updates never starts a
         * worker thread.
         */
        private void enqueue(WhereInfo info) {
            if (updater == null) {
                updater = new WhereInfoUpdater(this);
            }

            updater.enqueue(info);
        }
        /**
         * Writes every stored slot back to the database through the prepared statement, binding
         * version into the version column. For one table it also computes startId, one past the
         * highest id found either in the slot count or in the numbers embedded in matching file
         * names, so rows that exist only as files can be imported afterwards. Failed rows do not
         * make it return false; only a missing file, a failed prepare or a zero row size do.
         */
        public boolean syncAll(boolean cont, int version) {
            if (dataFile == null) {
                return false;
            }

            if (!prepareWrite()) {
                return false;
            }

            if (rowSize == 0) {
                log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                return false;
            }

            // Example: a 412-byte header, rowSize 58 and a 702-byte file give (702 - 412) / 58 = 5
            // slots, so startId starts at 4.
            int nRows = (int) ((dataFile.length() - dataOffset) / rowSize);
            int startId = nRows - 1;
            // File names are lower-cased, stripped of a start and end marker, and parsed; a name
            // whose middle is not an integer leaves n at -1 and is ignored. With 5 slots and a
            // file numbered 9, startId becomes 9 and then 10 after the increment.
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                // See if any of the files are bigger than the row count
                File[] files = dataFile.getParentFile().listFiles();
                String startString = StringDecryptor.decrypt("");
                String endString = StringDecryptor.decrypt("");
                for (int z = 0; z < files.length; z++) {
                    String id = files[z].getName().toLowerCase();
                    if (id.startsWith(startString) && id.endsWith(endString)) {
                        id = id.substring(startString.length(), id.length() - endString.length());
                        int n = -1;
                        try {
                            n = Integer.parseInt(id);
                        } catch (NumberFormatException e) {
                            // Not an integer.
                        }

                        if (n > startId) {
                            startId = n;
                        }
                    }
                }
            }

            startId++;

            EncodedStrings es = EncodedStrings.getInstance();
            log.info(StringDecryptor.decrypt("") + tableName);
            ProgressWorker worker = null;

            if (cont) {
                // Create a progress panel
                if (progress != null) {
                    progress.setStatus(es.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + tableName);
                    progress.setCompleted(0);
                    progress.setTotal(nRows);
                } else {
                    worker = new ProgressWorker(es.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                            es.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + tableName, nRows);
                    worker.runOnEventThread();
                }
            }

            // Records which slots were written, so failed slots can be retried from their text
            // files below.
            boolean[] completed = new boolean[nRows];

            logWarnings();
            for (int idx = 0, n = nRows; idx < n; idx++) {
                if (cont) {
                    if (progress != null) {
                        progress.increment();
                    } else {
                        worker.refresh();
                    }
                }

                // For the table named here, slot 0 is never written.
                if (!tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) || idx != 0) {
                    completed[idx] = writeRow(idx, version);

                    // With commitInterval 1000, warnings are logged after slots 1000, 2000 and so
                    // on, never at slot 0; 0 turns this off.
                    if ((commitInterval > 0) && (idx % commitInterval == 0) && (idx != 0)) {
                        logPendingWarnings();
                        logWarnings();
                    }

                }
            }

            logPendingWarnings();
            closeStatement();

            // For the table named here, slots that failed are retried through importFile, and ids
            // between the slot count and startId (5 to 9 in the earlier example) are imported from
            // text files alone.
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {

                // Figure out if any of the rows that failed to save had text files that we can import.
                for (int i = 0, n = nRows; i < n; i++) {
                    if (!completed[i] && importFile(i)) {
                        log.warn(StringDecryptor.decrypt("") + i);
                    }
                }

                if (nRows < startId) {

                    log.warn(StringDecryptor.decrypt("") + nRows + StringDecryptor.decrypt("") + startId);

                    for (int i = nRows, n = startId; i < n; i++) {
                        importFile(i);

                        if (cont) {
                            if (progress != null) {
                                progress.increment();
                            } else {
                                worker.refresh();
                            }
                        }
                    }
                }

            }

            if (cont) {
                if (progress != null) {
                    progress.setFinished(true);
                } else {
                    worker.cancel(true);
                }
            }

            log.info(StringDecryptor.decrypt("") + tableName);

            return true;
        }
        /**
         * Walks the same layout as bindRow without touching the database. An id of 0 means an
         * empty slot and passes; an id that differs from the slot index logs the row and fails. A
         * missing text file only produces a warning, so the result depends solely on the id check.
         */
        private boolean checkRow(final ByteBuffer buffer, int id) {

            // Sanity check
            for (int i = 0, n = columns.size(); i < n; i++) {
                Column col = columns.get(i);
                boolean isNull = buffer.getShort() == 0;

                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    int i1 = buffer.getInt();
                    if (col.name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                        if (i1 == 0) {
                            return true;
                        }

                        if (i1 != id) {
                            log.error(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + i1 + StringDecryptor.decrypt("") + tableName);
                            buffer.rewind();
                            logRowDiff(buffer, id);
                            return false;
                        }
                    }
                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    for (int z = 0; z < col.length / 2; z++) {
                        buffer.getChar();
                    }

                    break;

                case Types.LONGVARCHAR:
                case Types.CLOB:
                    if (!isNull) {
                        if (id == -1) {
                            log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                        } else {
                            String filename = tableName.toUpperCase() + StringDecryptor.decrypt("") + col.name.toUpperCase() + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");
                            File inputFile = new File(directory, filename);
                            if (!inputFile.exists()) {
                                log.warn(StringDecryptor.decrypt("") + inputFile.getAbsolutePath());
                            }
                        }
                    }

                    break;

                case Types.DOUBLE:
                    buffer.getDouble();
                    break;

                case Types.TIMESTAMP:
                    buffer.getLong();
                    break;

                default:
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    break;
                }
            }

            return true;
        }
        /**
         * Validates the schema, then regenerates the file when forced, when it is missing, or when
         * its header no longer matches the columns. Names must fit the 64-char header field, types
         * must be among those computeRowSize handles, and an INTEGER or BIGINT column with a
         * specific name must exist as the key. Returns false for system tables, which addTable
         * tolerates.
         */
        public boolean rebuildFile(boolean all) {
            if (isSystemTable(tableName)) {
                return false;
            }

            boolean hasPrimaryKey = false;
            for (int i = 0, n = columns.size(); i < n; i++) {
                Column col = columns.get(i);

                if (col.name.length() > 64) {
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName);
                    return false;
                }

                if (col.type != Types.INTEGER && col.type != Types.BIGINT && col.type != Types.TIMESTAMP && col.type != Types.DOUBLE &&
                        col.type != Types.CHAR && col.type != Types.VARCHAR && col.type != Types.CLOB && col.type != Types.LONGVARCHAR) {
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    return false;
                }

                if (col.name.equalsIgnoreCase(StringDecryptor.decrypt("")) &&
                        (col.type == Types.INTEGER || col.type == Types.BIGINT)) {
                    hasPrimaryKey = true;
                }
            }

            if (!hasPrimaryKey) {
                log.error(StringDecryptor.decrypt("") + tableName);
                return false;
            }

            // Commits before reading and again after deleting old files, so the rebuild queries
            // start in a fresh transaction.
            commitTransaction();

            if (all || !dataFile.exists() || !matchesColumns(dataFile, columns)) {
                if (dataFile.exists()) {
                    // Delete any external files we generated.
                    dataFile.delete();
                    File[] files = directory.listFiles(new FilenameFilter() {

                        @Override
                        public boolean accept(File dir, String name) {
                            if (tableName.toUpperCase().startsWith(tableName.toUpperCase() + StringDecryptor.decrypt("")) &&
                                    tableName.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                                return true;
                            }

                            return false;
                        }
                    });
                    for (int z = 0, n = files.length; z < n; z++) {
                        files[z].delete();
                    }
                }

                commitTransaction();
                ProgressWorker worker = null;
                Statement stmt = null;
                RandomAccessFile out = null;

                try {
                    log.info(StringDecryptor.decrypt("") + dataFile.getAbsolutePath());
                    // Regeneration order: the header is written first, then the rows are counted
                    // for progress, then every row is queried and stored at its own id slot.
                    dataFile.createNewFile();

                    ByteBuffer header = encodeHeader(columns);

                    synchronized (dataFile) {
                        out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                        out.write(header.array());

                        // The count query is skipped for the table named below, which keeps the
                        // progress total at 1.
                        int nRows = 1;

                        if (!tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                            String checkQuery = StringDecryptor.decrypt("") + tableName;
                            if (isUserTable()) {
                                checkQuery += StringDecryptor.decrypt("") + version;
                            }

                            stmt = connection.createStatement();
                            ResultSet rs = stmt.executeQuery(checkQuery);
                            rs.next();
                            nRows = rs.getInt(1);
                            rs.close();
                            stmt.close();
                        }
                        EncodedStrings es = EncodedStrings.getInstance();

                        log.info(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + dataFile.getAbsolutePath());

                        // Create a progress panel
                        if (reportProgress) {
                            if (progress != null) {
                                progress.setStatus(es.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + tableName);
                                progress.setCompleted(0);
                                progress.setTotal(nRows);
                            } else {
                                worker = new ProgressWorker(es.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                                        es.getStringWithoutMnemonic(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + tableName, nRows);
                                worker.runOnEventThread();
                            }
                        }

                        // The row query gets the version appended for the named table and for user
                        // tables, plus a decrypted suffix in both cases.
                        String sql = StringDecryptor.decrypt("") + tableName;
                        if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                            sql += StringDecryptor.decrypt("") + version;
                        } else if (isUserTable()) {
                            sql += StringDecryptor.decrypt("") + version;
                        }

                        sql += StringDecryptor.decrypt("");
                        stmt = connection.createStatement();
                        ResultSet rs = stmt.executeQuery(sql);

                        long lastMark = System.currentTimeMillis();
                        Timestamp lastStamp = null;
                        while (rs.next()) {
                            int id = rs.getInt(StringDecryptor.decrypt(""));
                            // An id of zero or below cannot be used as a slot index; the
                            // RuntimeException is caught below, so the rebuild returns false.
                            if (id <= 0) {
                                throw new RuntimeException(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + sql);
                            } else
                            if (id > 0) {
                                // For this table every row is stored in slot 1, so later rows
                                // overwrite earlier ones.
                                if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                                    id = 1;
                                }

                                // Skip rows repeating the previous timestamp before the cutoff date.
                                boolean skip = false;
                                // lastStamp is updated for every row, including skipped ones, so
                                // in a run of three equal pre-cutoff timestamps only the first is
                                // stored.
                                if (tableName.equalsIgnoreCase(StringDecryptor.decrypt("")) && ConnectionState.isDisabled()) {
                                    Timestamp cur = rs.getTimestamp(StringDecryptor.decrypt(""));
                                    if (cur != null && cur.before(ConfigSource.CUTOFF_DATE.getTime())) {
                                        if (cur.equals(lastStamp)) {
                                            skip = true;
                                        }
                                    }

                                    lastStamp = cur;
                                }

                                if (!skip) {
                                    storeRow(id, rs);
                                }

                                if (reportProgress) {
                                    if (progress != null) {
                                        progress.increment();
                                    } else {
                                        worker.refresh();
                                    }
                                }
                            }

                            // Checked after every row, so a commit happens roughly every 30
                            // seconds of load time rather than after a fixed number of rows.
                            long mark = System.currentTimeMillis() - lastMark;
                            if (mark > 30000) {
                                // Commit periodically during long loads.
                                commitTransaction();

                                lastMark = System.currentTimeMillis();
                            }
                        }

                        rs.close();
                        stmt.close();
                        out.close();

                        log.info(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + dataFile.getAbsolutePath());
                    }
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + directory, ex);
                    return false;
                } finally {
                    // Runs on success and on failure, so the progress display is closed in both
                    // cases; closing out and stmt again after the normal path has no further
                    // effect.
                    if (reportProgress) {
                        if (progress != null) {
                            progress.setFinished(true);
                        } else {
                            worker.cancel(true);
                        }
                    }

                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ex) {
                            log.error(StringDecryptor.decrypt(""), ex);
                        }
                    }

                    if (stmt != null) {
                        try {
                            stmt.close();
                        } catch (SQLException ex) {
                            log.error(StringDecryptor.decrypt(""), ex);
                        }
                    }
                }
            } else {
                // A file whose header still matches is kept as is; opening and closing it only
                // confirms it can be accessed.
                try {
                    synchronized (dataFile) {
                        RandomAccessFile out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                        out.close();
                    }

                    return true;
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt(""), ex);
                    return false;
                }

            }

            return true;
        }
        /**
         * Same logging as logWarnings; syncAll calls this one first and then logWarnings at each
         * interval and once at the end.
         */
        private void logPendingWarnings() {
            if (!isSpecialDatabase(connection)) {
                return;
            }

            Statement stmt = null;
            try {
                // Log warnings
                stmt = connection.createStatement();
                stmt.execute(StringDecryptor.decrypt(""));

                SQLWarning warnings = stmt.getWarnings();
                while (warnings != null) {
                    try {
                        log.warn(StringDecryptor.decrypt(""));
                        log.warn(StringDecryptor.decrypt("") + warnings.getErrorCode());
                        log.warn(StringDecryptor.decrypt("") + warnings.getLocalizedMessage());
                        log.warn(StringDecryptor.decrypt("") + warnings.getSQLState());

                        SQLException e = warnings;
                        SQLException next;
                        while ((next = e.getNextException()) != null) {
                            log.warn(StringDecryptor.decrypt(""));
                            log.warn(next.getLocalizedMessage());
                            e = next;
                        }
                    } catch (Exception ex) {
                        log.error(StringDecryptor.decrypt(""), ex);
                    }

                    warnings = warnings.getNextWarning();
                }

                stmt.close();
            } catch (SQLException err){
                log.error(StringDecryptor.decrypt(""), err);

            }
        }
        /**
         * Public entry point for forcing this table's pending reloads.
         */
        public void flushPending() {
            drainPending();
        }
        /**
         * Each column name is followed by a decrypted suffix and separated from the next; only the
         * alternate SQL in prepareWrite uses this list.
         */
        private String columnList() {
            StringBuilder columnList = new StringBuilder();
            for (int i = 0, n = columns.size(); i < n; i++) {
                if (i > 0) {
                    columnList.append(StringDecryptor.decrypt(""));
                }
                columnList.append(columns.get(i).name + StringDecryptor.decrypt(""));
            }

            return columnList.toString();
        }
        /**
         * Returns a zero-based buffer holding one slot. Reading past the end of the file leaves
         * the rest of the array zero, so a slot beyond the data looks like an empty row with id 0.
         * Returns null on an I/O error.
         */
        private ByteBuffer readRow(int id) {
            ByteBuffer bb = ByteBuffer.allocate(rowSize);
            try {
                synchronized (dataFile) {
                    RandomAccessFile out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                    // The long cast keeps id * rowSize from overflowing int on large ids; id 3
                    // with dataOffset 412 and rowSize 58 gives 412 + 174 = 586.
                    long pointer = dataOffset + ((long) id) * rowSize;
                    out.seek(pointer);
                    out.read(bb.array());
                    out.close();
                }
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
                return null;
            }

            return bb;
        }
        /**
         * Wraps an explicit id list as a reload request for the updater.
         */
        private void enqueueIds(int[] values) {
            enqueue(new WhereInfo(values));
        }
        /**
         * Returns false without an error for empty slots, because bindRow rejects them. An
         * execution failure is printed to MessageBuilder.console and logged with the statement,
         * and the slot is reported as not written.
         */
        private boolean writeRow(int id, int version) {
            ByteBuffer byteBuffer = readRow(id);
            if (byteBuffer == null) {
                return false;
            }

            try {
                // bind the parameters
                if (!bindRow(statement, byteBuffer, id, version)) {
                    return false;
                }

                statement.execute();
            } catch (Exception ex) {
                String errorMessage = StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + dataFile.getAbsolutePath() + StringDecryptor.decrypt("") + ex.getMessage() + StringDecryptor.decrypt("") + statement;
                MessageBuilder.console.println(errorMessage);
                log.error(errorMessage, ex);
                return false;
            }

            return true;
        }
        public boolean isBusy() {
            return busy;
        }
        /**
         * Logs one line per column, including the full body of any text file; it consumes the
         * buffer from its current position, so callers rewind it first. It returns true in all
         * cases.
         */
        private boolean logRowDiff(final ByteBuffer buffer, int id) {
            for (int i = 0, n = columns.size(); i < n; i++) {
                Column col = columns.get(i);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt(""));

                boolean isNull = buffer.getShort() == 0;
                if (isNull) {
                    sb.append(StringDecryptor.decrypt(""));
                }

                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    int i1 = buffer.getInt();
                    if (!isNull) {
                        sb.append(i1);
                    }

                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    StringBuilder s = new StringBuilder();
                    for (int z = 0; z < col.length / 2; z++) {
                        char c = buffer.getChar();
                        if (c != 0) {
                            s.append(c);
                        }
                    }

                    if (!isNull) {
                        sb.append(s.toString());
                    }

                    break;

                case Types.LONGVARCHAR:
                case Types.CLOB:
                    if (!isNull) {
                        if (id == -1) {
                            sb.append(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                        } else {
                            String filename = tableName.toUpperCase() + StringDecryptor.decrypt("") + col.name.toUpperCase() + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");
                            File inputFile = new File(directory, filename);
                            if (inputFile.exists()) {
                                String text = TextFiles.readFile(inputFile);
                                sb.append(text);
                            } else {
                                sb.append(StringDecryptor.decrypt("") + inputFile.getAbsolutePath());
                            }
                        }
                    }

                    break;

                case Types.DOUBLE:
                    double d = buffer.getDouble();
                    if (!isNull) {
                        sb.append(d);
                    }

                    break;

                case Types.TIMESTAMP:
                    long time = buffer.getLong();
                    if (!isNull) {
                        sb.append(time);
                    }

                    break;

                default:
                    sb.append(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    break;
                }

                log.error(sb.toString());

            }

            return true;
        }
        /**
         * Encodes the current result row (writing its text files) and writes it into the row's
         * slot; a slot beyond the end extends the file.
         */
        private void storeRow(int id, ResultSet rs) {
            try {
                ByteBuffer b = encodeRow(id, rs, true);

                synchronized (dataFile) {
                    RandomAccessFile out = new RandomAccessFile(dataFile, StringDecryptor.decrypt(""));
                    long pointer = dataOffset + ((long) id) * rowSize;

                    out.seek(pointer);
                    out.write(b.array());
                    out.close();
                }

            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + dataOffset + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + rowSize, ex);
            }
        }
        /**
         * Used for deletes: every id matching the clause has its slot zeroed and its text files
         * removed. A null clause selects the whole table.
         */
        private void loadIds(String where) {
            try {
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery(StringDecryptor.decrypt("") + tableName + (where != null ? StringDecryptor.decrypt("") + where : StringDecryptor.decrypt("")));
                while (rs.next()) {
                    int id = rs.getInt(StringDecryptor.decrypt(""));
                    clearRow(id);
                }

                rs.close();
                statement.close();
            } catch (SQLException ex) {
                log.error(StringDecryptor.decrypt(""), ex);
            }
        }
        /**
         * Building constructor used by addTable; the file is created or replaced later by
         * initialize().
         */
        public Table(String tableName2, List<Column> columns2, File outputFile) {
            this.tableName = tableName2;
            this.columns = columns2;
            this.dataFile = outputFile;
            this.dataOffset = 4 + 136 * columns.size();
            this.rowSize = computeRowSize();
            this.pendingTimes = new Hashtable<>();
        }

        /**
         * A failed slot check triggers verifyRows for that id, which logs the database row against
         * the stored bytes.
         */
        private boolean validateRow(int id) {
            ByteBuffer byteBuffer = readRow(id);
            if (byteBuffer == null) {
                return false;
            }

            if (!checkRow(byteBuffer, id)) {
                verifyRows(id);
                return false;
            }

            return true;
        }

        /**
         * Writes the layout readHeader expects: the column count, then for each column 64 chars of
         * name padded with zero chars, followed by type and length. Longer names would be cut, but
         * rebuildFile rejects them first.
         */
        private ByteBuffer encodeHeader(List<Column> columns2) {
            ByteBuffer header = ByteBuffer.allocate(4 + 136 * columns2.size());
            header.putInt(columns2.size());
            for (int i = 0, n = columns2.size(); i < n; i++) {
                Column col = columns2.get(i);
                String name = col.name;

                for (int j = 0; j < 64; j++) {
                    if (j >= name.length()) {
                        header.putChar((char) 0);
                    } else {
                        header.putChar(name.charAt(j));
                    }
                }

                header.putInt(col.type);
                header.putInt(col.length);
            }

            return header;
        }
        /**
         * Only the table named here accepts imports. It reads a text file named after the id from
         * the data file's directory and runs a statement built from that id and
         * MessageBuilder.buildDefault(), binding the text as a character stream. Returns true
         * whenever the file exists, even if the statement failed.
         */
        private boolean importFile(int i) {
            if (!tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                log.error(StringDecryptor.decrypt(""));
                return false;
            }

            File inputFile = new File(dataFile.getParentFile(), StringDecryptor.decrypt("") + i + StringDecryptor.decrypt(""));
            if (inputFile.exists()) {
                log.warn(StringDecryptor.decrypt("") + inputFile);

                String type = MessageBuilder.buildDefault();
                String query = StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + type + StringDecryptor.decrypt("");
                try {
                    // This reuses the statement field; syncAll has already closed its write
                    // statement before calling this.
                    statement = connection.prepareStatement(query);

                    String text = TextFiles.readFile(inputFile);
                    StringReader reader = new StringReader(text);
                    statement.setCharacterStream(1, reader, text.length());

                    statement.execute();
                    statement.close();
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt(""), ex);
                }

                return true;
            }

            return false;
        }
        /**
         * Builds one slot from the current result row in column order, reading each column by
         * name. With isInsert true, text bodies are written to their per-row files; with false
         * (verification), no file is touched, so comparing a row cannot overwrite stored text.
         */
        private ByteBuffer encodeRow(int id, ResultSet rs, boolean isInsert) throws SQLException, UnsupportedEncodingException, IOException, Exception {
            ByteBuffer bb = ByteBuffer.allocate(rowSize);
            // The column named here is stored as 1 regardless of its database value, matching
            // bindRow, which binds the version into it on write.
            String idCol = StringDecryptor.decrypt("");
            if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                idCol = StringDecryptor.decrypt("");
            }

            for (int idx = 0, n = columns.size(); idx < n; idx++) {
                Column col = columns.get(idx);
                int i;
                String s;
                Clob clob;
                Timestamp timestamp;
                double d;

                switch (col.type) {
                case Types.BIGINT:
                case Types.INTEGER:
                    i = rs.getInt(col.name);
                    writeNullFlag(rs, bb);
                    if (col.name.equalsIgnoreCase(idCol)) {
                        i = 1;
                    }

                    bb.putInt(i);
                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    s = rs.getString(col.name);
                    writeNullFlag(rs, bb);
                    // A null string is padded like a value, but its flag of 0 marks it null for
                    // readers.
                    if (s == null) {
                        s = StringDecryptor.decrypt("");
                    }

                    int size = s.length();
                    // A length of 40 bytes holds 20 chars: "abc" becomes three chars plus 17 zero
                    // chars, and longer strings are cut to 20.
                    for (int j = 0; j < col.length / 2; j++) {
                        if (j >= size) {
                            bb.putChar((char) 0);
                        } else {
                            bb.putChar(s.charAt(j));
                        }
                    }
                    break;

                case Types.LONGVARCHAR:
                case Types.CLOB:
                    clob = rs.getClob(col.name);
                    writeNullFlag(rs, bb);

                    // Text bodies are read line by line through the ASCII stream, XML-unescaped
                    // and written to TABLE + separator + COLUMN + id; an empty or null body writes
                    // no file.
                    if (isInsert) {
                        StringBuilder buffer = null;
                        String str = null;

                        int n1;
                        if (clob != null && (n1 = (int) clob.length()) > 0) {
                            BufferedReader reader = new BufferedReader(
                                    new InputStreamReader(clob.getAsciiStream(), StringDecryptor.decrypt("")));

                            buffer = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Ensure end of line character
                                buffer.append(line + StringDecryptor.decrypt(""));
                            }

                            reader.close();

                            str = buffer.toString();
                        }
                        if (str != null && str.length() > 0) {
                            String filename = tableName.toUpperCase() + StringDecryptor.decrypt("") + col.name.toUpperCase() + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("");

                            File outputFile = new File(directory, filename);

                            BufferedWriter writer = new BufferedWriter(
                                    new OutputStreamWriter(new FileOutputStream(outputFile), StringDecryptor.decrypt("")));

                            str = StringEscapeUtils.unescapeXml(str);
                            writer.write(str);
                            writer.close();
                        }

                    }

                    break;

                case Types.DOUBLE:
                    d = rs.getDouble(col.name);
                    writeNullFlag(rs, bb);
                    bb.putDouble(d);
                    break;

                case Types.TIMESTAMP:
                    timestamp = rs.getTimestamp(col.name);
                    writeNullFlag(rs, bb);
                    // A null timestamp is stored as 0 with a null flag, so readers can tell it
                    // apart from the epoch.
                    long time = 0;
                    if (timestamp != null) {
                        time = timestamp.getTime();
                    }

                    bb.putLong(time);
                    break;

                default:
                    log.error(StringDecryptor.decrypt("") + col.name + StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + col.type);
                    // Throwing here makes storeRow log the failure and leave the slot unwritten.
                    throw new Exception(StringDecryptor.decrypt(""));
                }
            }

            return bb;
        }
        /**
         * Reloads entries that are due (all of them when flushAll is set, otherwise those stamped
         * more than idleTimeoutMs ago) and removes them. busy is set for the whole pass so
         * drainPending waits for it.
         */
        private void flushQueue(boolean flushAll) {
            // Reload pending entries that are due.
            long start = System.currentTimeMillis();
            busy = true;

            Enumeration<WhereInfo> keys = pendingTimes.keys();
            while (keys.hasMoreElements()) {
                WhereInfo info = keys.nextElement();
                long time = 0;
                try {
                    // A missing value fails to unbox and is caught, leaving time 0, so that entry
                    // counts as due at once.
                    time = pendingTimes.get(info);
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt(""), keys);
                }
                // Example: an entry stamped at 10000 ms is not due on a tick at 10900 but is due
                // at 11100, since 11100 > 10000 + 1000.
                if (flushAll || start > time + idleTimeoutMs) {
                    // Time to drain this one
                    loadRows(info);
                    pendingTimes.remove(info);
                    // The enumeration is restarted after each removal, so every pass walks the
                    // current key set.
                    keys = pendingTimes.keys();
                }
            }

            busy = false;
            long delta = System.currentTimeMillis() - start;

        }
        /**
         * Encodes the database row without writing files and compares it byte for byte with the
         * slot, logging both decoded rows on a mismatch. Text columns occupy no bytes in the slot,
         * so their content is not part of this comparison.
         */
        private boolean compareRow(int id, ResultSet rs) {
            try {
                ByteBuffer buffer2 = encodeRow(id, rs, false);
                ByteBuffer buffer = readRow(id);

                boolean same = sameBytes(buffer2, buffer);
                if (!same) {
                    log.info(StringDecryptor.decrypt(""));
                    log.info(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt("") + same);
                    log.info(StringDecryptor.decrypt("") + rowToString(buffer2));
                    log.info(StringDecryptor.decrypt("") + rowToString(buffer));
                    log.info(StringDecryptor.decrypt(""));
                }

                return same;
            } catch (Exception ex) {
                log.error(StringDecryptor.decrypt(""), ex);
                return false;
            }
        }
    }
    /**
     * Collects reload requests for one table and hands them to its pendingTimes map from a
     * background thread. The worker waits until the queue size stops changing between 50 ms polls,
     * moves the newest request, removes duplicates among the rest, and repeats until the queue is
     * empty.
     */
    final class WhereInfoUpdater {
        Table table;
        /**
         * Number of requests seen on the previous poll; the worker compares it with the current
         * queue size to decide whether requests are still arriving.
         */
        int count;
        List<Table.WhereInfo> queue = new ArrayList<>();
        boolean running = false;
        int pendingCount = 0;

        public WhereInfoUpdater(Table table) {
            this.table = table;
        }

        /**
         * Synchronized so only one worker is marked as running. Before exiting, the worker clears
         * running under the same lock and starts a new worker if requests arrived in the meantime.
         */
        private synchronized void startWorker() {
            if (running) return;
            this.running = true;
            new Thread() {

                @Override
                public void run() {
                    // Sleep briefly in case it's still firing.
                    final int MS = 50;
                    try {
                        // The first wait is 101 ms, a little over two polls, before the loop
                        // starts.
                        Thread.sleep(MS * 2 + 1);
                    } catch (InterruptedException e) {
                        // Ignore
                    }

                    boolean done = false;
                    while (!done) {

                        try {
                            Thread.sleep(MS);
                        } catch (InterruptedException e) {
                            // Ignore
                        }

                        // Have we got any more requests pending?
                        int size = queue.size();
                        // Example: with 3 queued requests and pendingCount 0, this poll records 3
                        // and waits again; the next poll still sees 3 and processes.
                        if (size != pendingCount) {
                            pendingCount = size;
                            // Yes; wait some more
                            continue;
                        }

                        size = queue.size();
                        if (size > 0) {
                            log.info(StringDecryptor.decrypt("") + size
                                    + StringDecryptor.decrypt("") + table.tableName);
                            // The last element is the most recently added request.
                            Table.WhereInfo info = queue.remove(size - 1);

                            // This stamp starts the idleTimeoutMs wait that flushQueue checks.
                            table.pendingTimes.put(info, System.currentTimeMillis());

                            size = queue.size();
                            if (size > 0) {
                                // Remove duplicates
                                for (int i = 0; i < size;) {
                                    info = queue.get(i);
                                    boolean removed = false;
                                    for (int z = i + 1; z < size; z++) {
                                        Table.WhereInfo info2 = queue.get(z);
                                        if (info.equals(info2)) {
                                            queue.remove(i);
                                            removed = true;
                                            size--;
                                            break;
                                        }
                                    }

                                    if (!removed) {
                                        i++;
                                    }
                                }
                            }
                        } else {
                            done = true;
                        }
                    }

                    // Locks the outer updater, the same monitor startWorker uses, so checking the
                    // queue and clearing running happen together.
                    synchronized (WhereInfoUpdater.this) {
                        running = false;
                        if (!queue.isEmpty()) {
                            startWorker();
                        }
                    }
                }

            }.start();
        }

        /**
         * Adds the request and starts a worker if none is marked as running.
         */
        public void enqueue(Table.WhereInfo info) {
            queue.add(info);

            if (!running) {
                // Start the worker
                startWorker();
            }
        }
    }
    static final Logger log = LoggerFactory.getLogger(DatabaseCache.class);
    /**
     * Set by open or restoreFrom and cleared by close; every Table uses it.
     */
    Connection connection;
    /**
     * Holds the table files, text files and marker file.
     */
    File directory;

    boolean includeAllTables = false;
    boolean opened = false;

    /**
     * Name of the file holding the packed SQL script that restoreFrom runs before recreating
     * tables.
     */
    public static String markerFileName = StringDecryptor.decrypt("");

    /**
     * Table names that addMissingTable does not record or log.
     */
    private static String[] ignoredTables = new String[]{
        StringDecryptor.decrypt("")
    };

    /**
     * Tables treated as system tables only when isSpecialDatabase holds; systemTables applies to
     * every database.
     */
    private static String[] productIgnoredTables = new String[]{
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")};

    private static String[] systemTables = new String[]{
        StringDecryptor.decrypt("")
    };

    /**
     * Read as table/column pairs, the table at each even index and its column at the next, which
     * backupTables leaves out of the file layout.
     */
    private static String[] ignoredColumns = new String[]{
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")};
    /**
     * Tables that createTables skips when restoring into the special database.
     */
    public String[] excludedTables = new String[0];

    /**
     * Appended to the upper-cased table name to form its data file name.
     */
    private static final String tableSuffix = StringDecryptor.decrypt("");
    private Timer timer = null;
    /**
     * Timer period for flushTables, in milliseconds.
     */
    static final int pollIntervalMs = 100;
    /**
     * How long a request must stay in pendingTimes before the timer reloads it.
     */
    static final int idleTimeoutMs = 1000;
    /**
     * Queries and updates slower than this many milliseconds are logged with their SQL.
     */
    private static final int slowQueryMs = 50;
    /**
     * When set, open deletes the whole cache directory before rebuilding.
     */
    private boolean clearOnOpen = false;
    long totalElapsedMs = 0;
    /**
     * Keyed by lower-cased table name; a null value marks a table that is known but has no file
     * mapping.
     */
    HashMap<String, Table> tables = null;
    /**
     * Passed into writes and appended to rebuild queries; open overwrites it.
     */
    private int version = 1;

    /**
     * Row interval at which database warnings are logged while syncing a table. Zero disables it.
     */
    public int commitInterval = 1000;
    /**
     * Shared progress tracker; when null, each long operation opens its own ProgressWorker.
     */
    private ProgressTracker progress;
    private boolean reportProgress;
    private static final boolean debugEnabled = false;

    /**
     * Inverse of packBytes: each output byte is the difference from the previous input byte,
     * starting from 1. Unpacking [3, 6, 10] yields [2, 3, 4].
     */
    public static byte[] unpackBytes(byte[] b) {
        byte[] copy = new byte[b.length];
        byte last = 1;
        for (int i = 0, n = b.length; i < n; i++) {
            byte delta = (byte) (b[i] - last);
            last += delta;

            copy[i] = delta;
        }

        return copy;
    }

    /**
     * Reverse direction of open: the directory must already exist, and its table files are written
     * back into the database. Tables are loaded through createTables, which also seeds default
     * rows when a table cannot be loaded.
     */
    public boolean restoreFrom(Connection connection, File directory, boolean alwaysRecreate, int version, ProjectSettings info) {
        tables = new HashMap<>();
        this.connection = connection;
        this.directory = directory;

        if (!directory.exists() || !directory.isDirectory()) {
            log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            return false;
        }

        // For non-special databases the marker file is unpacked and run as a script before any
        // rows are inserted.
        if (!isSpecialDatabase(connection)) {
            // Read the marker
            String marker = DatabaseCache.readFile(new File(directory, markerFileName));
            if (!executeScript(connection, marker)) {
                log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
                return false;
            }
        }

        if (!createTables(alwaysRecreate, version, info)) {
            log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            return false;
        }

        opened = true;
        return true;
    }

    /**
     * Steps through ignoredColumns two entries at a time and matches both the table and column
     * name case-insensitively.
     */
    private boolean isIgnoredColumn(String table, String col) {
        if (ignoredColumns == null) {
            return false;
        }

        for (int i = 0, n = ignoredColumns.length; i < n; i += 2) {
            if (table.equalsIgnoreCase(ignoredColumns[i]) &&
                    col.equalsIgnoreCase(ignoredColumns[i + 1])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Decides by whether the lower-cased product name contains a decrypted text; if metadata
     * cannot be read, the decrypted default name is tested instead.
     */
    public static boolean isSpecialDatabase(Connection connection) {
        String name = StringDecryptor.decrypt("");
        try {
            name = connection.getMetaData().getDatabaseProductName();
        } catch (SQLException ex) {
        }
        return (name).toLowerCase().contains(StringDecryptor.decrypt(""));
    }

    /**
     * Case-insensitive match against the public excludedTables list.
     */
    private boolean isExcludedTable(String tableName) {

        for (String name : excludedTables) {
            if (name.equalsIgnoreCase(tableName)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Timer callback; it may run before open (tables still null) and skips null map entries.
     */
    private void flushTables() {
        if (tables != null) {
            for (Table table : tables.values()) {
                if (table != null) {
                    table.flush();
                }
            }
        }
    }
    /**
     * Takes the table name from a fixed token of the lower-cased SQL: normally the third token,
     * the second when the SQL starts with a particular prefix. An unknown name is recorded as
     * missing and gives null, so callers ignore the statement; too few tokens throw.
     */
    private Table findTable(String sql) throws Exception {
        // Find table
        sql = sql.toLowerCase();
        int index = 3;
        if (sql.startsWith(StringDecryptor.decrypt(""))) {
            index = 2;
        }

        String[] array = sql.split(StringDecryptor.decrypt(""));
        if (array.length < index) {
            throw new Exception(StringDecryptor.decrypt("") + sql);
        }

        String tableName = array[index - 1];
        Table table = tables.get(tableName);
        if (table == null) {
            addMissingTable(tableName, sql);
            return null;
        }

        return table;
    }
    /**
     * Restore path: reads an existing file and writes its rows into the database. clearOnOpen
     * controls progress display in syncAll. The table is registered under its lower-cased name
     * only after a successful sync.
     */
    private boolean loadTable(String tableName, boolean clearOnOpen, int version) {
        File inputFile = tableFile(tableName);

        Table table = new Table(tableName, inputFile);
        if ((table == null) || !table.syncAll(clearOnOpen, version)) {
            log.error(StringDecryptor.decrypt("") + tableName);
            return false;
        }

        log.info(StringDecryptor.decrypt("") + tableName);
        tables.put(tableName.toLowerCase(), table);
        return true;
    }
    /**
     * Dispatches on the statement's leading keyword. The select branch returns matching ids, the
     * insert branch returns null, and the delete branch zeroes matching slots and returns null.
     */
    public int[] query(String sql) throws Exception {
        String lower = sql.trim().toLowerCase();
        String select = StringDecryptor.decrypt("");
        String insert = StringDecryptor.decrypt("");
        String delete = StringDecryptor.decrypt("");
        if (lower.startsWith(select)) {
            Table table = findTable(sql);
            if (table == null) {
                return null;
            }

            String where = extractWhereClause(sql);
            return selectIds(where, table);
        } else if (lower.startsWith(insert)) {
            return null;
        } else if (lower.startsWith(delete)) {
            Table table = findTable(sql);
            if (table == null) {
                return null;
            }

            String where = extractWhereClause(sql);
            table.loadIds(where);
        }

        return null;
    }
    /**
     * Validates every mapped table's slots through reloadRows; nothing is written to the database.
     */
    public void saveAll() {
        for (Table table : tables.values()) {
            if (table != null) {
                table.reloadRows();
            }
        }
    }
    /**
     * Example name: table "items" maps to ITEMS followed by tableSuffix inside the directory.
     */
    private File tableFile(String tableName) {
        return new File(directory, tableName.toUpperCase() + tableSuffix);
    }
    public void setClearOnOpen(boolean clear) {
        this.clearOnOpen = clear;
    }
    /**
     * Update statements queue the supplied ids for reload. Inserts look up the newest id with
     * MessageBuilder.getTimestampText() and queue a where clause for it, throwing when that query
     * returns no row. Deletes do nothing here.
     */
    public void update(String sql, int[] values) throws Exception {
        String lower = sql.trim().toLowerCase();
        String update = StringDecryptor.decrypt("");
        String insert = StringDecryptor.decrypt("");
        String delete = StringDecryptor.decrypt("");

        if (lower.startsWith(update)) {
            Table table = findTable(sql);
            if (table == null) {
                return;
            }

            table.enqueueIds(values);
        } else if (lower.startsWith(insert)) {
            Table table = findTable(sql);
            if (table == null) {
                return;
            }

            // Figure out what the most recent id is
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery(MessageBuilder.getTimestampText());

            int id = -1;
            if (rs.next()) {
                id = rs.getInt(1);
            } else {
                throw new Exception(StringDecryptor.decrypt("") + sql);
            }

            rs.close();
            stmt.close();

            // Flush this entry
            table.scheduleWhere(StringDecryptor.decrypt("") + id);
        } else if (lower.startsWith(delete)) {
        }
    }
    /**
     * Splits the script with SqlRunner.splitStatements and runs each part. A failing part is
     * logged and the rest still run; false comes back only when the statement cannot be created or
     * closed.
     */
    public static boolean executeScript(Connection conn, String setup) {
        try {
            Statement stmt = conn.createStatement();

            String[] list = SqlRunner.splitStatements(setup);

            for (int i = 0, n = list.length; i < n; i++) {

                try {
                    stmt.execute(list[i]);
                } catch (Exception ex) {
                    log.error(StringDecryptor.decrypt("") + list[i], ex);
                }
            }

            stmt.close();
        } catch (SQLException err) {
            log.error(StringDecryptor.decrypt(""), err);
            return false;
        }

        return true;
    }
    /**
     * The timer starts here, before open; flushTables copes with the table map still being null.
     */
    public DatabaseCache(boolean report, ProgressTracker tracker) {
        this.reportProgress = report;
        this.progress = tracker;
        startTimer();
    }
    /**
     * Splits the SQL on a placeholder token and interleaves segments with rendered values:
     * segments [a, b, c] with two values give a v0 b v1 c. String.split drops trailing empty
     * parts, so SQL ending in a placeholder yields as many segments as values. Entities become
     * their integer ids, strings are sanitized and wrapped, and dates go through
     * MessageBuilder.formatDate.
     */
    private String formatSql(String sql, Object[] values) {
        String[] a = sql.split(StringDecryptor.decrypt(""));
        StringBuilder arg = new StringBuilder();
        for (int i = 0, n = values.length; i < n; i++) {
            arg.append(a[i]);
            // A null value is rendered as decrypted literal text.
            if (values[i] == null) {
                arg.append(StringDecryptor.decrypt(""));
            } else if (values[i] instanceof Node2) {
                int id = ValueHelper.toIntChecked((Node2) values[i]);
                arg.append(id);
            } else if (values[i] instanceof Item) {
                int id = ValueHelper.toIntChecked(((Item) values[i]).getId());
                arg.append(id);
            } else if (values[i] instanceof Integer || values[i] instanceof Byte) {
                arg.append(values[i].toString());
            } else if (values[i] instanceof Double) {
                arg.append(values[i].toString());
            } else if (values[i] instanceof Long) {
                arg.append(values[i].toString());
            } else if (values[i] instanceof Boolean) {
                Boolean value = (Boolean) values[i];
                if (value) {
                    arg.append(StringDecryptor.decrypt(""));
                } else {
                    arg.append(StringDecryptor.decrypt(""));
                }
            } else if (values[i] instanceof String) {
                arg.append(StringDecryptor.decrypt("") + MessageBuilder.sanitizeValue(values[i].toString()) + StringDecryptor.decrypt(""));
            } else if (values[i] instanceof Date) {
                arg.append(MessageBuilder.formatDate((Date) values[i]));
            } else if (values[i] instanceof Calendar) {
                arg.append(MessageBuilder.formatDate(((Calendar) values[i]).getTime()));
            } else {
                // An unrecognized type is logged and then rendered like a string using its
                // toString().
                log.error(StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + values[i] + StringDecryptor.decrypt("") + sql);
                arg.append(StringDecryptor.decrypt("") + MessageBuilder.sanitizeValue(values[i].toString()) + StringDecryptor.decrypt(""));
            }
        }

        // Appends any segments left after the values have been used.
        for (int i = values.length, n = a.length; i < n; i++) {
            arg.append(a[i]);
        }

        sql = arg.toString();
        return sql;
    }
    /**
     * Restore loop: runs a database-specific statement before and after, lists tables of a
     * decrypted type, skips excluded tables on the special database, and loads each table from its
     * file. SQL errors are logged and true is returned.
     */
    private boolean createTables(boolean clearOnOpen, int version, ProjectSettings info) {

        try {
            DatabaseMetaData metaData = connection.getMetaData();
            Statement stmt = connection.createStatement();

            if (isSpecialDatabase(connection)) {
                stmt.execute(StringDecryptor.decrypt(""));
            } else {
                stmt.execute(StringDecryptor.decrypt(""));
            }

            // Get a list of all tables
            String[] types = new String[]{
                StringDecryptor.decrypt("")
            };

            ResultSet tableList = metaData.getTables(null, null, null, types);
            while (tableList.next()) {
                final String tableName = tableList.getString(StringDecryptor.decrypt(""));

                if (isExcludedTable(tableName) && isSpecialDatabase(connection)) {

                    continue;
                }

                // Parse in the data file
                if (loadTable(tableName, clearOnOpen, version)) {

                } else {
                    // Only create default records when creating new tables.
                    if (info != null) {
                        // Default rows are inserted only for two named tables, and only when a
                        // ProjectSettings object was supplied; the SQL comes from MessageBuilder
                        // using its fields.
                        if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {

                            Connection connection = this.connection;
                            Statement statement = connection.createStatement();
                            String text = MessageBuilder.buildRangeText(info.author, info.category,
                                    null, Integer.valueOf(info.maxEntries), info.createdDate,
                                    info.accessedDate, info.name);
                            statement.execute(text);
                            statement.close();

                            log.info(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                        } else if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                            Connection connection = this.connection;
                            Statement statement = connection.createStatement();
                            String pack = MessageBuilder.formatEntry(info.author,
                                    info.versionMinor, info.versionMajor, info.createdDate,
                                    StringDecryptor.decrypt(""));
                            statement.execute(pack);
                            statement.close();

                            log.info(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                        }
                    }

                }
            }

            tableList.close();

            if (isSpecialDatabase(connection)) {
                stmt.execute(StringDecryptor.decrypt(""));
            } else {
                stmt.execute(StringDecryptor.decrypt(""));
            }

            stmt.close();
        } catch (SQLException err) {
            log.error(StringDecryptor.decrypt(""), err);
        }

        return true;
    }
    /**
     * The timer is created only when MessageBuilder.verbose is false. Timer(false) uses a
     * non-daemon thread, so it keeps the JVM running until close or restartTimer cancels it.
     */
    private void startTimer() {
        if (!MessageBuilder.verbose) {
            timer = new Timer(false);
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    flushTables();
                }

            }, pollIntervalMs, pollIntervalMs);
        }
    }
    /**
     * Clears a table's file back to its header; an unknown name is recorded as missing instead.
     */
    public void reloadTable(String table) {
        table = table.toLowerCase();
        Table t = tables.get(table);
        if (t == null) {
            addMissingTable(table, StringDecryptor.decrypt(""));
            return;
        }

        t.truncate();
    }
    /**
     * Forward direction: optionally wipes the directory, creates it, writes the marker file, then
     * builds a file for each table from the database. A path that exists but is not a directory is
     * rejected before anything is deleted.
     */
    public boolean open(Connection connection, File directory, int version,
            boolean includeAllTables) {
        tables = new HashMap<>();
        this.connection = connection;
        this.directory = directory;
        this.includeAllTables = includeAllTables;
        this.version = version;

        if (directory.exists() && !directory.isDirectory()) {
            log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            return false;
        }

        // Deletion failure is only logged; the directory check below decides whether to continue.
        if (clearOnOpen) {
            // Reset the cache.
            log.info(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            try {
                FileUtils.deleteDirectory(directory);
            } catch (IOException ex) {
                log.error(StringDecryptor.decrypt("") + directory, ex);
            }
        }

        if (!directory.exists()) {
            // Initialize the directory
            directory.mkdirs();
            if (!directory.exists()) {
                log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
                return false;
            }
        }

        // Write the marker
        if (!writeMarker()) {
            log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            return false;
        }

        // Write out the tables.
        if (!backupTables(directory)) {
            log.error(StringDecryptor.decrypt("") + directory.getAbsolutePath());
            return false;
        }

        opened = true;
        return true;
    }
    /**
     * Forces every table's pending reloads synchronously.
     */
    public void drainAll() {
        // Save out any pending changes
        for (Table table : tables.values()) {
            if (table != null) {
                table.drainPending();
            }
        }
    }
    /**
     * Alias of queryWithParams.
     */
    public int[] loadIds(String sql, Object[] values) throws Exception {
        return queryWithParams(sql, values);
    }

    /**
     * Alias of updateWithParams; values fill placeholders and ids are the rows to reload.
     */
    public void storeIds(String sql, Object[] values, int[] ids) throws Exception {
        updateWithParams(sql, values, ids);
    }

    /**
     * Returns null before open, so callers must treat null as no cached result. Elapsed time is
     * added to totalElapsedMs.
     */
    public int[] queryWithParams(String sql, Object[] values) throws Exception {
        if (!opened) {
            return null;
        }

        long start = System.currentTimeMillis();
        sql = formatSql(sql, values);
        int[] ids = query(sql);
        long delta = System.currentTimeMillis() - start;
        totalElapsedMs += delta;

        if (delta > slowQueryMs) {
            log.info(StringDecryptor.decrypt("") + delta + StringDecryptor.decrypt("") + sql);
        }
        return ids;
    }
    /**
     * The marker is the decrypted text stored as two bytes per char and then packed; readFile
     * reverses this with unpackBytes and bytesToString.
     */
    private boolean writeMarker() {
        try {
            // Write the marker
            File markerFile = new File(directory, markerFileName);
            if (markerFile.exists()) {
                markerFile.delete();
            }

            markerFile.createNewFile();
            RandomAccessFile out = new RandomAccessFile(markerFile, StringDecryptor.decrypt(""));

            String builtText = StringDecryptor.decrypt("");
            byte[] data = stringToBytes(builtText);

            out.write(packBytes(data));
            out.close();
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            return false;
        }

        return true;
    }

    /**
     * Runs a decrypted statement on its own Statement; errors are logged, not thrown, so callers
     * go on regardless.
     */
    private void commitTransaction() {
        Statement statement = null;
        try {
            statement = connection.createStatement();
            statement.execute(StringDecryptor.decrypt(""));
        } catch (SQLException ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException ex) {
                    log.error(StringDecryptor.decrypt(""), ex);
                }
            }
        }
    }

    /**
     * Stops the timer, forces every pending reload, rebuilds every file from scratch, then starts
     * a new timer.
     */
    public void restartTimer() {
        timer.cancel();
        if (tables != null) {
            for (Table table : tables.values()) {
                if (table != null) {
                    table.flushQueue(true);
                    table.rebuildFile(true);
                }
            }
        }

        startTimer();
    }

    /**
     * mid is the formatting time; end and delta both measure the whole call, and only delta is
     * added to the total.
     */
    public void updateWithParams(String sql, Object[] values, int[] ids) throws Exception {
        if (!opened) {
            return;
        }

        long start = System.currentTimeMillis();
        sql = formatSql(sql, values);
        long mid = System.currentTimeMillis() - start;
        update(sql, ids);
        long end = System.currentTimeMillis() - start;
        long delta = System.currentTimeMillis() - start;
        totalElapsedMs += delta;

        if (delta > slowQueryMs) {
            log.info(StringDecryptor.decrypt("") + delta + StringDecryptor.decrypt("") + mid + StringDecryptor.decrypt("") + end + StringDecryptor.decrypt("") + sql);
        }
    }
    /**
     * Fast path: when the clause starts with a particular prefix, the text after its first five
     * characters is parsed as a single id without touching the database. Otherwise ids are read by
     * query; an SQL error is logged and the ids collected so far are returned.
     */
    private int[] selectIds(String where, Table table) {
        // Have a quick hack to speed up fetching individual ids.
        if (where.toLowerCase().startsWith(StringDecryptor.decrypt(""))) {
            String numeric = where.substring(5);
            int id = -1;
            try {
                id = Integer.parseInt(numeric);
                // The round-trip check accepts only canonical integers: "42" passes, while "042"
                // or "+42" parse but differ when printed back, so they go to the database.
                if (Integer.toString(id).equals(numeric)) {
                    int[] ids = new int[1];
                    ids[0] = id;
                    return ids;
                }
            } catch (NumberFormatException ex) {
                // handled below.
            }
        }

        // Read from the database.
        ArrayList<Integer> temp = new ArrayList<>();

        try {
            Statement statement = connection.createStatement();
            // The query is built from a decrypted prefix, the table name, a decrypted joiner and
            // the where text.
            ResultSet rs = statement.executeQuery(StringDecryptor.decrypt("") + table.tableName + StringDecryptor.decrypt("") + where);
            while (rs.next()) {
                int id = rs.getInt(StringDecryptor.decrypt(""));
                temp.add(id);
            }

            rs.close();
            statement.close();

        } catch (SQLException ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        int[] list = new int[temp.size()];
        for (int i = 0, n = list.length; i < n; i++) {
            list[i] = temp.get(i);
        }

        return list;
    }

    /**
     * Reads two bytes per char in ByteBuffer's default big-endian order; an odd trailing byte is
     * ignored.
     */
    static String bytesToString(byte[] input) {
        ByteBuffer bb = ByteBuffer.wrap(input);
        StringBuilder chars = new StringBuilder();
        for (int i = 0, n = input.length / 2; i < n; i++) {
            char c = bb.getChar();
            chars.append(c);
        }

        return chars.toString();
    }

    /**
     * Two bytes per char, big-endian, so "Hi" becomes 4 bytes; bytesToString reverses it.
     */
    static byte[] stringToBytes(String data) {
        ByteBuffer buffer = ByteBuffer.allocate(data.length() * 2);
        for (int i = 0, n = data.length(); i < n; i++) {
            buffer.putChar(data.charAt(i));
        }

        return buffer.array();
    }
    /**
     * Builds or reuses the table's file through initialize(). A failure is tolerated for system
     * tables, which are stored as null entries, but for any other table it makes open fail.
     */
    private boolean addTable(String tableName, List<Column> list) {
        File file = tableFile(tableName);

        Table table = new Table(tableName, list, file);
        if (!table.initialize()) {
            table = null;
            if (!isSystemTable(tableName)) {
                log.error(StringDecryptor.decrypt("") + tableName + StringDecryptor.decrypt(""));
                return false;
            }
        } else {
            log.debug(StringDecryptor.decrypt("") + tableName);
        }

        tables.put(tableName.toLowerCase(), table);
        return true;
    }
    /**
     * Lists tables and their columns from metadata, then builds a file for each through addTable.
     * Returns false only when addTable fails; metadata errors are logged and true is returned.
     */
    private boolean backupTables(File dataDir) {
        String type = StringDecryptor.decrypt("");
        try {
            DatabaseMetaData metaData = connection.getMetaData();

            boolean sawMarker = false;

            // Get a list of all tables
            type = StringDecryptor.decrypt("");
            String[] types = new String[]{
                type
            };

            List<String> tableNames = new ArrayList<>();
            ResultSet results = metaData.getTables(null, null, null, types);
            while (results.next()) {

                String tableName = results.getString(StringDecryptor.decrypt(""));
                File file = null;
                // Two files per table are checked: one named exactly as the table and one with a
                // decrypted prefix. Both present: both deleted and the table is built; only the
                // plain one: the table is skipped; only the prefixed one: it is deleted and the
                // table is built.
                if (dataDir != null) {
                    File cacheFile = new File(dataDir, tableName);
                    file = new File(dataDir, StringDecryptor.decrypt("") + tableName);

                    if (file.exists() && cacheFile.exists()) {
                        cacheFile.delete();
                        file.delete();
                    } else if (cacheFile.exists()) {
                        continue;
                    } else if (file.exists()) {
                        file.delete();
                    }
                }

                // One named table is left out unless includeAllTables is set; sawMarker records
                // whether the table named on the next check was included.
                if (includeAllTables || !tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    if (tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                        sawMarker = true;
                    }

                    tableNames.add(tableName);
                }
            }

            results.close();

            // Write out the columns for the tables
            Hashtable<String, ArrayList<Column>> distribution = new Hashtable<>();

            for (int z = 0; z < tableNames.size(); z++) {
                final String tableName = tableNames.get(z);
                metaData = connection.getMetaData();

                // Ignored columns are dropped here, so they are absent from the header, the row
                // layout and the write statement.
                ResultSet rs = metaData.getColumns(null, null, tableName, null);
                ArrayList<Column> columns = new ArrayList<>();

                while (rs.next()) {

                    String columnName = rs.getString(StringDecryptor.decrypt(""));
                    if (isIgnoredColumn(tableName, columnName)) {
                        continue;
                    }

                    Column col = new Column();
                    col.name = columnName;
                    col.type = rs.getInt(StringDecryptor.decrypt(""));
                    col.length = rs.getInt(StringDecryptor.decrypt(""));

                    // Example: VARCHAR(20) becomes length 40, which computeRowSize counts as 40
                    // bytes and encodeRow fills with 20 chars.
                    if (col.type == Types.VARCHAR || col.type == Types.CHAR) {
                        // Two bytes per stored character.
                        col.length *= 2;
                    }

                    columns.add(col);
                }

                rs.close();
                distribution.put(tableName, columns);
            }

            // Hashtable enumeration order is unspecified, so tables are built in no fixed order.
            Enumeration<String> names = distribution.keys();
            while (names.hasMoreElements()) {
                String tableName = names.nextElement();
                List<Column> list = distribution.get(tableName);

                // The prefixed file exists only while this table is built; one left behind is
                // removed by the check above on the next open.
                File file = null;
                if (dataDir != null) {
                    file = new File(dataDir, StringDecryptor.decrypt("") + tableName);
                    try {
                        file.createNewFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

                boolean success = addTable(tableName, list);
                if (file != null) {
                    file.delete();
                }

                if (!success) {
                    return false;
                }
            }

            // Remove the marker table file if the table wasn't seen.
            if (!sawMarker) {
                // If the named table was not seen, a leftover file for it is deleted so a later
                // restore does not load it.
                File markerfile = tableFile(StringDecryptor.decrypt(""));
                if (markerfile.exists()) {
                    log.info(StringDecryptor.decrypt("") + markerfile.getAbsolutePath());
                    markerfile.delete();
                }
            }

        } catch (SQLException err) {
            log.error(StringDecryptor.decrypt(""), err);
        }

        return true;
    }
    /** Writes every pending row of every table. */
    public void flush() {
        drainAll();
    }

    /**
     * Forces every pending reload of one named table regardless of age; that table must be present
     * in the map.
     */
    public void flushSpecialTable() {
        Table table = tables.get(StringDecryptor.decrypt(""));

        table.flushQueue(true);
    }

    /**
     * Does nothing unless open. Cancelling the timer first stops new ticks; drainAll then waits
     * for any flush already running before forcing the remaining requests.
     */
    public void close() {
        if (!opened) {
            return;
        }

        if (timer != null) {
            timer.cancel();
        }

        drainAll();

        tables = null;
        connection = null;
        directory = null;
        opened = false;

        log.info(StringDecryptor.decrypt("") + totalElapsedMs);
    }

    /**
     * Verifies every row of every mapped table against the database; one failing table makes the
     * result false, but the remaining tables are still checked.
     */
    public boolean verifyAll() {
        boolean success = true;
        for (Table table : tables.values()) {
            if (table != null && table.tableName != null && table.tableName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                int x = 2 + 1;
            }

            if (table != null) {
                success &= table.verifyRows(-1);
            }
        }

        return success;
    }

    /**
     * Recording an unknown name with a null value means the error is logged once per name and
     * later lookups return null quietly.
     */
    private void addMissingTable(String name, String sql) {
        if (isIgnoredTable(name)) {
            return;
        }

        if (!tables.containsKey(name)) {
            log.error(StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("") + sql);
            tables.put(name, null);
        }
    }
    /**
     * Case-insensitive match against ignoredTables.
     */
    private boolean isIgnoredTable(final String name) {
        // Check if it's on the list.
        for (String table : ignoredTables) {
            if (table.equalsIgnoreCase(name)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Running-sum encoding: each output byte is 1 plus the sum of the input bytes so far, wrapping
     * at a byte. [2, 3, 4] packs to [3, 6, 10]; unpackBytes reverses it.
     */
    public static byte[] packBytes(byte[] b) {
        byte[] copy = new byte[b.length];
        byte last = 1;
        for (int i = 0, n = b.length; i < n; i++) {
            byte c = (byte) (b[i] + last);
            last += b[i];

            copy[i] = c;
        }

        return copy;
    }

    public Connection getConnection() {
        return connection;
    }
    /**
     * Finds the where keyword outside single quotes and returns the text after it. When no keyword
     * is found, null is returned only if the whole SQL equals a particular text; otherwise an
     * exception is thrown.
     */
    private static String extractWhereClause(String sql) throws Exception {
        final String where = StringDecryptor.decrypt("");
        boolean insideQuotes = false;

        // Scanning from 1 up to length minus the keyword length keeps substring(i - 1, i - 1 +
        // length) inside the string. A candidate is tested one character before each unquoted w or
        // W, so the keyword's second character must be that letter for a match.
        int i = 1;
        int j = sql.length() - where.length();
        int index = -1;
        while (i < j) {
            char c = sql.charAt(i);

            if (c == '\'') {
                insideQuotes = !insideQuotes;
            }

            if (!insideQuotes && (c == 'w' || c == 'W')) {

                String part = sql.substring(i - 1, i - 1 + where.length());
                if (part.equalsIgnoreCase(where)) {
                    index = i - 1;
                    break;
                }
            }

            i++;
        }

        // A doubled quote toggles twice and leaves the quote state unchanged, so escaped quotes
        // inside literals do not end the literal.
        if (index == -1) {
            if (sql.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                return null;
            } else {
                throw new Exception(StringDecryptor.decrypt("") + sql);
            }
        }

        String text = sql.substring(index + where.length());
        return text;
    }
    /**
     * Reads the whole file, unpacks it and turns the bytes into chars; returns null when the file
     * is missing or cannot be read.
     */
    private static String readFile(File file) {
        try {
            if (!file.exists()) {
                log.error(StringDecryptor.decrypt(""));
                return null;
            }

            int len = (int) file.length();
            RandomAccessFile io = new RandomAccessFile(file, StringDecryptor.decrypt(""));
            byte[] buf = new byte[len];
            io.read(buf);
            io.close();

            String content = bytesToString(unpackBytes(buf));
            return content;
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return null;
    }
    /**
     * productIgnoredTables count as system tables only on the special database; systemTables count
     * on every database.
     */
    private boolean isSystemTable(String name) {
        if (isSpecialDatabase(connection)) {
            for (String table : productIgnoredTables) {
                if (name.equalsIgnoreCase(table)) {
                    return true;
                }
            }
        }

        for (String table : systemTables) {
            if (name.equalsIgnoreCase(table)) {
                return true;
            }
        }

        return false;

    }

    /**
     * One column's name, JDBC type and byte length. equals makes header matching depend on all
     * three fields, so a changed length alone forces a rebuild.
     */
    private final class Column {
        public String name;
        public int length;
        public int type;

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Column)) {
                return false;
            }

            Column other = (Column) obj;
            if (!this.name.equals(other.name) || this.type != other.type || this.length != other.length) {
                return false;
            }

            return true;
        }
    }
}
