package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.model.ThoughtId;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.database.progress.ProgressTracker;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseAccess;
import com.evnorex.database.schema.DatabaseScripts;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.dialogs.ProgressDialog;
import com.evnorex.personal.model.phoenix.undoredo.AddExternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddInternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.AddUrlAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.UndoableCommand;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.legacy.settings.LegacySettingsUpgrader;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession {

    private String password;
    private String createUrlSuffix;
    private boolean compact = true;
    
    private static UiTextKeys messages = UiTextKeys.getInstance();
    private DatabaseAccess database = null;
    private AttachmentReader attachmentStore = null;
    private int brainID;
    private String brainDirectory;
    private String brainName;
    MainWindow brainView;

    private static class ThoughtEntry {
    	ThoughtId thoughtId;
    	int count;
    	int depth;
    	int depth2;

    	ThoughtEntry() {}
    }

    private void upgradeDatabase() {
        int dbVersion = database.queryInt(SqlQueries.getSystemVersionSql());
        System.out.println("Database is version " + dbVersion);

        // upgradeVersions and upgradeScripts are parallel arrays. Every script whose version is
        // above the stored version runs, in array order.
        for (int i = 0; i < DatabaseScripts.upgradeVersions.length; i++) {
            int version = DatabaseScripts.upgradeVersions[i];
            if (dbVersion < version) {
                System.out.println("Updating for compliance with version " + version);

                String[] updateCommands = DatabaseAccess.getUpdateCommands(DatabaseScripts.upgradeScripts[i]);
                String versionString = App.getVersionString(version);

                ProgressDialog progress = new ProgressDialog(
                    messages.getText("MESSAGE_UPDATING_DATABASE_TITLE"),
                    messages.getText("MESSAGE_UPDATING_DATABASE_TEXT") + " " + versionString,
                    updateCommands.length);

                progress.show();

                for (int n = 0; n < updateCommands.length; n++) {
                    int status = database.executeUpdate(updateCommands[n]);
                    // A failed command is only logged; the remaining commands and scripts still
                    // run.
                    if (status == -1) {
                        System.err.println("There was an exception while updating database, command: " + updateCommands[n]);
                    }
                    progress.advance();
                }

                progress.finish(true);
                System.out.println("Version " + version + " update complete");
            }
        }

        // Runs after the scripts so the entry id sequence reflects rows they may have added.
        updateEntryIdSequence();
        // Receives the version read before the scripts ran, so the fixes for older databases still
        // apply.
        upgradeFromVersion(dbVersion);

        long start = System.currentTimeMillis();
        setColumnSelectivity();
        long end = System.currentTimeMillis();
        System.out.println("Set column selectivity in " + (end - start));
    }

    public void recreateDatabase(ProgressTracker tracker,
                                 Connection input,
                                 String outputPath,
                                 boolean isConversion) {

        // Without an input connection this brain's own connection is converted.
        if (input == null) {
            input = getConnection();
        }

        DatabaseConverter.convertDatabase(tracker, 
                input, outputPath, isConversion, brainName, password, createUrlSuffix, compact,
                messages.getText("DATABASE_RECREATE_PROGRESS_TEXT"),
                messages.getText("DATABASE_RECREATE_CLOSING_NEW_DATABASE_TEXT")
        );
    }

    private void updateEntryIdSequence() { 
        int maxId = DatabaseConverter.findMaxEntryId(getConnection(), getConnection());
        // Restarts the id sequence just past the highest entry id, e.g. highest 41 gives 42.
        database.executeScript(SqlQueries.getSetMaxIdSql("Entries", "id", maxId + 1));
    }

    /**
     * Runs version specific fixes the first time a database created
     * with an older version is opened.
     */
    private void upgradeFromVersion(int dbVersion) {
        // Legacy settings are carried over only for databases older than 5000.
        if (dbVersion < 5000){
            LegacySettingsUpgrader.upgrade(this);
        }

        if (dbVersion < 4507) {
            System.out.println("Updating notes status...");
            int maxThoughtId = database.queryMaxInt(SqlQueries.getMaxIdSql("Thoughts", "id"));
            // The dialog's total equals the highest thought id, one step per id.
            ProgressDialog progress = new ProgressDialog(
                    messages.getText("MESSAGE_UPDATING_NOTES_STATUS_TITLE"),
                    messages.getText("MESSAGE_UPDATING_NOTES_STATUS_TEXT"),
                    maxThoughtId);
            progress.show();

            try {
                // Walks every id from 1 to the maximum, including ids with no thought. The first
                // exception stops the rest, but the dialog is still finished.
                for (int n = 1; n <= maxThoughtId; n++) {
                    updateNotesCount(ThoughtIdConverter.toThoughtId(n));
                    progress.advance();
                }
            } catch (Exception e) {
                System.out.println("Caught exception while updating notes status: " + e.getMessage());
                e.printStackTrace();
            }
            progress.finish(true);
            System.out.println("Done updating notes status");
        }

        if (dbVersion < 4514) {
            // Deletes the backed-up Entries table file, if any, for databases older than 4514.
            File entriesTableFile = new File(getBackupFilePath(), "ENTRIES.tbl");
            if (entriesTableFile.exists()) {
                entriesTableFile.delete();
            }
        }

        // Runs for databases older than 4520 and for those from 5001 to 5009; version 5000 itself
        // is left out of both ranges.
        if (dbVersion < 4520 || (dbVersion > 5000 && dbVersion < 5010)) {
            System.out.println("Checking for entries that are used by more than one thought.");
            Statement stat = null;
            String sqlCommand = SqlQueries.getEntryUsageCountsSql();
            Vector affectedThoughtIds = new Vector();

            try {
                stat = getOpenConnection().createStatement();
                ResultSet result = null;
                result = stat.executeQuery(sqlCommand);

                int num;
                int entryId;
                // Only rows before the first count below 2 are handled, so the usage query must
                // return entries in descending count order.
                while (result.next()) {
                    num = result.getInt("num");
                    if (num >= 2) {
                        entryId = result.getInt("entryId");
                        System.out.println("Found double used entry: " + entryId);
                        int[] thoughtIds = getThoughtIdsForEntry2(entryId);
                        System.out.println("Entry: " + entryId + " is associated with thoughts " + thoughtIds[0] + " and " + thoughtIds[1]);
                        // The second object id returned counts as the duplicate; the first keeps
                        // the shared entry.
                        int dupeThtId = thoughtIds[1];
                        int[] attachmentIds = getAttachmentIds2(entryId);
                        // Only entries that carry attachments add their thoughts to the list shown
                        // to the user afterwards.
                        if (attachmentIds.length > 0) {
                            System.out.println("Entry: " + entryId + " is associated with ids: ");
                            affectedThoughtIds.add(ThoughtIdConverter.toThoughtId(thoughtIds[0]));
                            affectedThoughtIds.add(ThoughtIdConverter.toThoughtId(thoughtIds[1]));
                            for (int i=0;i<attachmentIds.length;i++) {
                                System.out.println("  " + attachmentIds[i]);
                            }
                        }
                        // Unlinks the duplicate thought from the shared entry before the
                        // attachments are re-added to it through the commands below.
                        database.executeParameterized(SqlQueries.deleteEntryToObjectSql(), 0,
                                dupeThtId, entryId, brainID);
                        // Re-create the attachments for the duplicate thought
                        for (int i=0;i<attachmentIds.length;i++) {
                            String name = attachmentStore.getName(attachmentIds[i]);
                            File file = attachmentStore.getFile(attachmentIds[i]);

                            UndoableCommand command = null;
                            // An attachment with no file is treated as a URL attachment.
                            if (file != null) {
                                if (attachmentStore.isFileAttachment(file)) {
                                    command = new AddInternalAttachmentCommand(
                                            new Integer(brainID),
                                            ThoughtIdConverter.toThoughtId(dupeThtId),
                                            name,
                                            file,
                                            brainView
                                    );
                                }
                                else {
                                    command = new AddExternalAttachmentCommand(
                                            new Integer(brainID),
                                            ThoughtIdConverter.toThoughtId(dupeThtId),
                                            name,
                                            file,
                                            brainView
                                    );
                                }
                                System.out.println("Attachment " + attachmentIds[i] + " found. File, " + name + ", location: " + file.getAbsolutePath());
                            }
                            else {
                                String urlLoc = attachmentStore.getUrl(attachmentIds[i]);
                                command = new AddUrlAttachmentCommand(
                                        new Integer(brainID),
                                        ThoughtIdConverter.toThoughtId(dupeThtId),
                                        name,
                                        urlLoc,
                                        brainView
                                );
                                System.out.println("Attachment " + attachmentIds[i] + " found. URL, " + name + ", location: " + urlLoc);
                            }
                            command.execute();
                        }
                    } else {
                        break;
                    }
                }
                result.close();
            } catch (Exception e) {
                System.err.println("SQL error, statement = " + sqlCommand);
                e.printStackTrace();
            }
            finally {
                if (stat != null) {
                    // Failures while closing are ignored so they cannot hide an earlier error.
                    try {stat.close();}catch (SQLException e) {}
                }
            }

            if (affectedThoughtIds.size() > 0) {
                brainView.addSessionListener(affectedThoughtIds);
                String message = messages.getText("MESSAGE_DOUBLE_USED_ENTRY_IDS_FIXED_AND_THOUGHTS_SELECTED");
                // Both thoughts of each fixed entry were added, so three entries with attachments
                // give a count of 6, with a thought counted again if it shares several entries.
                message = message.replaceAll("NUM_THOUGHTS", new StringBuffer().append(affectedThoughtIds.size()).toString());
                App.showMessageDialog(message);
            }
            System.out.println("Finished checking for entries that are used by more than one thought.");
        }

        if (dbVersion < 5100) {
            // A null date means no upgrade row for 5011 was found. The table is dropped and
            // rebuilt, which removes any rows already in it, then seeded with that row.
            Date upgradeDate = getDateForVersion(5011);
            if (upgradeDate == null) {
                System.out.println("The above exception is expected and will only happen once. Now updating database to prevent this in the future...");
                database.executeScript("DROP TABLE IF EXISTS SystemNotes; " +
                        "CREATE TABLE SystemNotes (" +
                        "  id INT GENERATED BY DEFAULT AS IDENTITY (START WITH 1) PRIMARY KEY," +
                        "  syskey VARCHAR(32) NOT NULL," +
                        "  int1 INT," +
                        "  int2 INT," +
                        "  note1 VARCHAR(256)," +
                        "  date1 TIMESTAMP" +
                        ");" +
                        "INSERT INTO SystemNotes ( syskey, int1, date1 ) VALUES ( 'upgrade', 5011, CURRENT_TIMESTAMP ); "
                );
            }
        }
    }

    /**
     * Returns the ids of the first two objects using the entry, -1 where there are fewer.
     */
    private int[] getThoughtIdsForEntry2(int entryId) {
        // Slots stay -1 when fewer than two objects use the entry.
        int[] ret = new int[] {-1,-1};

        Statement stat = null;
        String command = SqlQueries.getEntryObjectIdsSql(entryId);

        try {
            stat = getOpenConnection().createStatement();
            int i = 0;
            ResultSet result = null;
            result = stat.executeQuery(command);

                while (result.next()) {
                    ret[i] = result.getInt("objectId");
                    i++;
                    // Stops after two rows; any further objects using the entry are not returned.
                    if (i == 2) {break;}
                }
            result.close();
        } catch (Exception e) {
            System.err.println("SQL error, statement = " + command);
            e.printStackTrace();
        }
        finally {
            if (stat != null) {
                try {stat.close();}catch (SQLException e) {}
            }
        }

        return ret;
    }

    public void updateNotesCount(ThoughtId id) {
        // Recomputes the cached notes count from the entries with a body.
        int notesCount = database.queryIntById(SqlQueries.countEntriesWithBodySql(), id);
        database.updateWithId(SqlQueries.setCachedNotesCountSql(),
                new Integer(notesCount),
                id);
    }

    /**
     * Sets every public column to selectivity 1, then applies the configured selectivities.
     */
    private void setColumnSelectivity() {
        // Selectivity is not adjusted when the attachment subquery is in use.
        if (SqlQueries.useAttachmentSubquery) {
            return;
        }
        
        Connection conn = getOpenConnection();
        Statement stat = null;
        Statement stat2 = null;

        try {
            stat = conn.createStatement();
            stat2 = conn.createStatement();

            String getColumns =
                    "SELECT table_name, column_name " +
                    "FROM INFORMATION_SCHEMA.COLUMNS " +
                    "WHERE table_schema = 'PUBLIC';";
            ResultSet result = stat.executeQuery(getColumns);

            // Every public column is reset to selectivity 1 first, so only the listed columns end
            // up with other values.
            while (result.next()) {
                String table = result.getString(1);
                String column = result.getString(2);
                String changeSelectivity = "ALTER TABLE " + table + " ALTER COLUMN " + column + " SELECTIVITY 1";
                stat2.execute(changeSelectivity);
            }
            result.close();

            for (int i=0;i<DatabaseScripts.columnSizes.length;i++) {
                String selInfo = DatabaseScripts.columnSizes[i];
                // Each entry must read "table,column,selectivity". An entry with fewer fields
                // throws, and the exception skips every entry after it.
                String[] selInfoArr = selInfo.split(",");
                String changeSelectivity =
                        "ALTER TABLE " + selInfoArr[0] + " " +
                        "ALTER COLUMN " + selInfoArr[1] + " " +
                        "SELECTIVITY " + selInfoArr[2];
                stat2.execute(changeSelectivity);
            }
            stat2.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (stat != null) {
                try {stat.close();}catch (SQLException e) {}
            }
        }
    }

    public String getDatabasePath() {
    	return brainDirectory;
    }

    /**
     * Gets the full file path of the .brain file for this
     * database.  The file does not need to actually exist in the
     * filesystem; its path is just derived with string manipulation.
     * 
     * @return full file path for a .brain file
     */
    String getBrainFilePath() {
    	String path = brainDirectory;
    	// brainDirectory must contain "_brain", otherwise substring throws. Text from the last
    	// "_brain" onward is replaced, e.g. "/x/Notes_brain" gives "/x/Notes.brain".
    	path = brainDirectory.substring(0, brainDirectory.lastIndexOf("_brain"));
    	path = path + ".brain";
    	return path;
    }
    
    public int getSchemaVersion() {
        return database.queryInt(SqlQueries.getBrainIdsSql());
    }
}
