package com.evnorex.database.schema;

import com.evnorex.personal.model.phoenix.DatabaseConverter;
import org.h2.tools.Csv;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Keeps a copy of the brain database's tables in a folder, one file TABLE.tbl per table, and
 * restores the tables from it. Table and column names come from the database itself; the rows
 * are written back as parameters.
 */
public class DatabaseBackup {

    static final String SUFFIX = ".tbl";

    private String name = "DatabaseBackup";
    private Connection connection;

    public void setName(String name) {
        this.name = name;
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /** Writes every table to folder/backupName/TABLE.tbl; false where a table could not be written. */
    public boolean backup(Connection conn, String folder, String backupName) {
        connection = conn;
        File dir = new File(folder, backupName);
        dir.mkdirs();
        try {
            DatabaseMetaData md = conn.getMetaData();
            ResultSet tables = md.getTables(null, conn.getSchema(), "%", new String[] {"TABLE"});
            try {
                while (tables.next()) {
                    String table = tables.getString("TABLE_NAME");
                    Statement st = conn.createStatement();
                    try {
                        ResultSet rows = st.executeQuery("SELECT * FROM " + quote(table));
                        new Csv().write(new File(dir, table + SUFFIX).getAbsolutePath(), rows, "UTF-8");
                    } finally {
                        st.close();
                    }
                }
            } finally {
                tables.close();
            }
            return true;
        } catch (SQLException e) {
            System.out.println(name + ": backup failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Reads the tables back from folder/backupName; where replace is set, each table is emptied
     * first. False where there is no backup or a table could not be restored.
     */
    public boolean restore(Connection conn, String folder, String backupName, boolean replace) {
        connection = conn;
        File[] files = new File(folder, backupName).listFiles();
        if (conn == null || files == null || files.length == 0) {
            return false;
        }
        try {
            // the database is created empty for the restore: the tables come from the schema, their rows from the backup
            if (!conn.getMetaData().getTables(null, conn.getSchema(), "THOUGHTS", null).next()) {
                String[] commands = DatabaseAccess.getUpdateCommands(DatabaseScripts.createScript);
                for (int i = 0; i < commands.length; i++) {
                    execute(conn, commands[i]);
                }
            }
            execute(conn, "SET REFERENTIAL_INTEGRITY FALSE");
            for (int i = 0; i < files.length; i++) {
                String file = files[i].getName();
                if (!file.endsWith(SUFFIX)) {
                    continue;
                }
                String table = quote(file.substring(0, file.length() - SUFFIX.length()));
                Statement st = conn.createStatement();
                try {
                    if (replace) {
                        st.executeUpdate("DELETE FROM " + table);
                    }
                } finally {
                    st.close();
                }
                ResultSet rows = new Csv().read(files[i].getAbsolutePath(), null, "UTF-8");
                try {
                    ResultSetMetaData meta = rows.getMetaData();
                    StringBuffer columns = new StringBuffer();
                    StringBuffer marks = new StringBuffer();
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        columns.append(c > 1 ? ", " : "").append(quote(meta.getColumnName(c)));
                        marks.append(c > 1 ? ", ?" : "?");
                    }
                    PreparedStatement insert = conn.prepareStatement(
                            "INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")");
                    try {
                        while (rows.next()) {
                            for (int c = 1; c <= meta.getColumnCount(); c++) {
                                insert.setString(c, rows.getString(c));
                            }
                            insert.executeUpdate();
                        }
                    } finally {
                        insert.close();
                    }
                    if (columns.toString().startsWith("\"ID\"")) {
                        // rows come back with their ids: new rows are numbered on after the highest
                        DatabaseConverter.restartIdentity(conn, table);
                    }
                } finally {
                    rows.close();
                }
            }
            execute(conn, "SET REFERENTIAL_INTEGRITY TRUE");
            return true;
        } catch (SQLException e) {
            System.out.println(name + ": restore failed: " + e.getMessage());
            return false;
        }
    }

    private static void execute(Connection conn, String sql) throws SQLException {
        Statement st = conn.createStatement();
        try {
            st.execute(sql);
        } finally {
            st.close();
        }
    }

    /** Lets go of the connection used by the last backup or restore. */
    public void release() {
        connection = null;
    }
}
