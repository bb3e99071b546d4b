package com.evnorex.personal.model.phoenix;

import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.database.schema.DatabaseScripts;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Copies a brain database into a new one: the old Derby or HSQLDB database of an older version
 * into the H2 database of the brain (convert), or a brain database into a fresh copy of itself
 * (convertDatabase, which BrainDatabase.recreateDatabase uses). The new database gets the current
 * schema (DatabaseScripts.createScript); the rows of every table of that schema are copied for the
 * columns both databases have. The version row is copied too, raised to the version of the schema
 * built (DatabaseScripts.currentVersion), so no upgrade script runs again on the new database.
 */
public final class DatabaseConverter {

    private static final String H2_PREFIX = "jdbc:h2:";
    private static final String H2_CREATE_SUFFIX = "_db/brain;LOCK_MODE=3;USER=sa;PASSWORD=DB_PASSWORD_PLACEHOLDER";

    private DatabaseConverter() {
    }

    /**
     * Converts the old database behind input into the H2 database of the brain at databasePath.
     * @return the version the old database had, whose first-open fixes the brain still needs
     */
    public static int convert(MainFrame view, Connection input, String databasePath, boolean compact, boolean showProgress)
            throws SQLException {
        Statement query = input.createStatement();
        ResultSet row = query.executeQuery(SqlQueries.getSystemVersionSql());
        int version = row.next() ? row.getInt(1) : DatabaseScripts.currentVersion;
        close(query);
        ProgressTracker tracker = null;
        if (showProgress) {
            tracker = new ProgressTracker(UiTextKeys.getInstance().getLabel("DATABASE_RECREATE_PROGRESS_TEXT"), "", 1);
            tracker.start();
        }
        try {
            copyDatabase(tracker, input, H2_PREFIX + databasePath + H2_CREATE_SUFFIX, compact, "");
        } finally {
            if (tracker != null) {
                tracker.setFinished(true);
            }
        }
        return version;
    }

    /**
     * Copies the database behind input into a new database at outputPath, opened with the URL
     * prefix and creation suffix of the brain (BrainDatabase keeps the prefix in its password field).
     */
    public static void convertDatabase(ProgressTracker tracker, Connection input, String outputPath, boolean isConversion,
            String brainName, String urlPrefix, String createUrlSuffix, boolean compact, String progressText, String closingText) {
        if (tracker != null) {
            tracker.setMessage(progressText);
        }
        try {
            copyDatabase(tracker, input, urlPrefix + outputPath + createUrlSuffix, compact, closingText);
        } catch (SQLException e) {
            System.out.println("The database " + brainName + " could not be copied to " + outputPath + ": " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (tracker != null && isConversion) {
                tracker.setFinished(true);
            }
        }
    }

    /** The highest id of the Entries table in either database, 0 when both are empty. */
    public static int findMaxEntryId(Connection first, Connection second) {
        int max = maxEntryId(first);
        if (second != first) {
            max = Math.max(max, maxEntryId(second));
        }
        return max;
    }

    private static int maxEntryId(Connection conn) {
        if (conn == null) {
            return 0;
        }
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT MAX(id) FROM Entries");
            int max = rs.next() ? rs.getInt(1) : 0;
            rs.close();
            return max;
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        } finally {
            close(stmt);
        }
    }

    private static void copyDatabase(ProgressTracker tracker, Connection input, String outputUrl, boolean compact, String closingText)
            throws SQLException {
        Connection output = DriverManager.getConnection(outputUrl);
        try {
            Statement create = output.createStatement();
            String[] commands = DatabaseAccess.getUpdateCommands(DatabaseScripts.createScript);
            for (int i = 0; i < commands.length; i++) {
                create.execute(commands[i]);
            }
            close(create);
            List tables = listTables(output);
            if (tracker != null) {
                tracker.setMaximum(tables.size());
            }
            for (int i = 0; i < tables.size(); i++) {
                copyTable(input, output, (String) tables.get(i));
                if (tracker != null) {
                    tracker.setValue(i + 1);
                }
            }
            PreparedStatement version = output.prepareStatement("UPDATE BrainSystemInfo SET version = ? WHERE version < ?");
            version.setInt(1, DatabaseScripts.currentVersion);
            version.setInt(2, DatabaseScripts.currentVersion);
            version.executeUpdate();
            close(version);
            if (tracker != null) {
                tracker.setMessage(closingText);
            }
            Statement shutdown = output.createStatement();
            shutdown.execute(compact ? "SHUTDOWN COMPACT" : "SHUTDOWN");
            close(shutdown);
        } finally {
            try {
                output.close();
            } catch (SQLException ignored) {
                // closed by the shutdown
            }
        }
    }

    /** The tables of the new schema, parents first as the creation script makes them. */
    private static List listTables(Connection conn) throws SQLException {
        List tables = new ArrayList();
        String[] commands = DatabaseAccess.getUpdateCommands(DatabaseScripts.createScript);
        for (int i = 0; i < commands.length; i++) {
            String[] words = commands[i].trim().split("[\\s(]+");
            if (words.length > 2 && words[0].equalsIgnoreCase("CREATE") && words[1].equalsIgnoreCase("TABLE")) {
                tables.add(words[2]);
            }
        }
        return tables;
    }

    private static void copyTable(Connection input, Connection output, String table) throws SQLException {
        List inputColumns = listColumns(input, table);
        if (inputColumns.isEmpty()) {
            return; // the old database has no such table
        }
        List columns = new ArrayList();
        List outputColumns = listColumns(output, table);
        for (int i = 0; i < outputColumns.size(); i++) {
            if (inputColumns.contains(outputColumns.get(i))) {
                columns.add(outputColumns.get(i));
            }
        }
        if (columns.isEmpty()) {
            return;
        }
        StringBuffer names = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < columns.size(); i++) {
            names.append(i == 0 ? "" : ", ").append(columns.get(i));
            marks.append(i == 0 ? "?" : ", ?");
        }
        Statement select = input.createStatement();
        PreparedStatement insert = output.prepareStatement("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")");
        try {
            ResultSet rs = select.executeQuery("SELECT " + names + " FROM " + table);
            while (rs.next()) {
                for (int i = 0; i < columns.size(); i++) {
                    insert.setObject(i + 1, rs.getObject(i + 1));
                }
                insert.executeUpdate();
            }
            rs.close();
        } finally {
            close(select);
            close(insert);
        }
        if (columns.contains("ID")) {
            restartIdentity(output, table);
        }
    }

    /** Rows copied with their ids leave the identity where it was: it goes on past the highest id. */
    public static void restartIdentity(Connection output, String table) throws SQLException {
        Statement stmt = output.createStatement();
        try {
            ResultSet rs = stmt.executeQuery("SELECT MAX(id) FROM " + table);
            int max = rs.next() ? rs.getInt(1) : 0;
            rs.close();
            stmt.execute("ALTER TABLE " + table + " ALTER COLUMN id RESTART WITH " + (max + 1));
        } finally {
            close(stmt);
        }
    }

    /** The upper-case column names of the table, empty when the database has no such table. */
    private static List listColumns(Connection conn, String table) throws SQLException {
        List columns = new ArrayList();
        DatabaseMetaData meta = conn.getMetaData();
        String[] spellings = {table, table.toUpperCase(Locale.ENGLISH)};
        for (int s = 0; s < spellings.length && columns.isEmpty(); s++) {
            ResultSet rs = meta.getColumns(null, null, spellings[s], null);
            while (rs.next()) {
                columns.add(rs.getString("COLUMN_NAME").toUpperCase(Locale.ENGLISH));
            }
            rs.close();
        }
        return columns;
    }

    private static void close(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException ignored) {
                // nothing left to release
            }
        }
    }
}
