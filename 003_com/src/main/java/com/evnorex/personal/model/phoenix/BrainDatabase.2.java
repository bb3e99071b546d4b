package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.generator.ThoughtGeneratorStore;
import com.evnorex.bfc.ids.ThoughtId;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.bfc.util.StringUtils2;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseBackup;
import com.evnorex.database.schema.DatabaseScripts;
import com.evnorex.database.schema.SqlDatabase;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.IconUpdater;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.database.store.StoreIds;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.UiTextKeys;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

/**
 * A brain's SQL database session. It picks Derby or H2 from SqlQueries.useAttachmentSubquery,
 * handles conversion, recovery and version checks on open, and creates and links thoughts.
 */
public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession
{
    private String password;

    private String urlSuffix;

    private String createUrlSuffix;

    private String driverClassName;

    private boolean cacheEnabled2 = true;

    private boolean compact = true;

    public static final int MODE_DEFAULT = 1;

    public static final int MODE_EXCLUSIVE = 6;

    private static UiTextKeys messages = UiTextKeys.getInstance();

    private boolean initialising;

    private HashMap cache = new HashMap<>();

    private DatabaseBackup activityLog = new DatabaseBackup();

    private HashMap linkCache = new HashMap<>();

    private boolean justOpened = true;

    private String errorDescription = "";

    private boolean recoveryDone = false;

    private SqlDatabase database = null;

    private PhoenixBrainStore cache2 = null;

    private AttachmentReader attachmentStore = null;

    private IconUpdater iconStore = null;

    private EventManager eventManager;

    private static HashMap brainsByGuid = new HashMap<>();

    private int brainID;

    private String brainDirectory;

    private String filesFolder;

    private String brainName;

    private String brainGUID;

    MainWindow brainView;

    private long startTime;

    private boolean connectionFailed;

    private boolean dirty = false;

    private static class ThoughtEntry
    {
        ThoughtId thoughtId;

        int count;

        int depth;

        int depth2;

        ThoughtEntry()
        {
        }
    }

    /**
     * Waits 500 ms on its own thread, then records the thought's activation in the view. If the
     * sleep is interrupted, the activation is still recorded.
     */
    private class DelayedCall extends Thread
    {
        private Thought thought;

        private DelayedCall(Thought thought)
        {
            this.thought = thought;
        }

        public void run()
        {
            super.run();
            try
            {
                Thread.sleep(500);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            brainView.recordThoughtActivation(this.thought);
        }
    }


    /**
     * Creates newThought under parent. When the escapeNames setting is on, the name is escaped
     * first, so the comma rule sees the escaped text. Returns null if no id was assigned.
     */
    public Thought createThought(Thought parent, Thought newThought, byte linkAttributes)
            throws Exception
    {
        if (MainWindow.userSettings.escapeNames)
        {
            String newName = newThought.getName();
            newName = NameEscaper.escape(newName);
            newThought.setName(newName);
        }

        /*
         * A leading or trailing comma in the new name adds the parent Thought's name at that end.
         */
        String newThoughtName = newThought.getName();
        if (newThoughtName.trim().startsWith(","))
        {
            // For a parent "Project", ", notes" becomes "Project, notes" and "Ideas," becomes
            // "Ideas, Project". A leading comma wins when both ends have one.
            newThoughtName = new StringBuffer(String.valueOf(parent.getName())).append(newThoughtName.trim()).toString();
            newThought.setName(newThoughtName);
        }
        else if (newThoughtName.trim().endsWith(","))
        {
            newThoughtName = new StringBuffer(String.valueOf(newThoughtName.trim())).append(" ").append(parent.getName()).toString();
            newThought.setName(newThoughtName);
        }

        // increment the recent created thought number
        MainWindow.userSettings.createdCount++;

        // createdCount has already been incremented at this point, even if linking throws or
        // returns null.
        Thought result = linkThought(parent, newThought, linkAttributes, true);

        // make a delayed call on another thread to record the activation of the new thought
        if (MainWindow.userSettings.isDelayedActivation())
        {
            Thought thisThought = result;
            DelayedCall delayedCall = new DelayedCall(thisThought);
            delayedCall.start();
        }

        return result;
    }

    /**
     * Returns null on any exception, so callers must check the result.
     */
    public Thought createThought(Thought parent, String name, byte linkAttributes,
                                 boolean shouldAddToPastThoughtList)
    {
        Thought newThought = cache2.createThought(null, name, null, null, 0, null, null, 0, 0, null, 0, 0);
        try
        {
            newThought = linkThought(parent, newThought, linkAttributes,
                                     shouldAddToPastThoughtList);
        }
        catch (Exception exception)
        {
            System.out.println(exception.getMessage());
            exception.printStackTrace();
            newThought = null;
        }
        return newThought;
    }

    /**
     * Creates a type with no parent. It returns null only on an exception; if no id comes back,
     * the thought is returned without one.
     */
    public Thought newNamedThought(String newThoughtName)
    {
        Thought newThought = cache2.createThought(null, newThoughtName, null, null, 0, null, null, 0, 0, null, 0, 0);
        try
        {
            ThoughtId newId = createThoughtType(null, newThoughtName, (byte) 0);
            if (newId != null)
            {
                newThought.setId(newId);
            }
        }
        catch (Exception exception)
        {
            System.out.println(exception.getMessage());
            exception.printStackTrace();
            newThought = null;
        }
        return newThought;
    }

    private Thought linkThought(Thought parent, Thought thought, byte linkAttributes,
                                boolean shouldAddToPastThoughtList)
            throws Exception
    {
        Thought createdThought = null;

        // A type-one parent gets a new type under it. Otherwise a normal thought is created, with
        // no parent when parent is null. Either way the id is set only when one comes back.
        if (parent != null && cache2.isTypeOne(parent.getId()))
        {
            ThoughtId newId = createThoughtType(parent.getId(), thought.getName(),
                                                linkAttributes);
            if (newId != null)
            {
                thought.setId(newId);
                createdThought = thought;
            }
        }
        else
        {
            ThoughtId newId = createThought(parent != null ? parent.getId() : null,
                                            thought.getName(), linkAttributes,
                                            shouldAddToPastThoughtList);
            if (newId != null)
            {
                thought.setId(newId);
                createdThought = thought;
            }
        }

        return createdThought;
    }

    public void verifyFixedStoreId(ThoughtId storeID) throws Exception
    {
        // The ids are compared through toString, so equal text counts as the same store. Any other
        // id throws.
        if (!storeID.toString().equals(StoreIds.FIXED_STORE_ID.toString()))
        {
            throw new Exception("This store ID is fixed.");
        }
    }

    public ThoughtId getStoreId()
    {
        return StoreIds.FIXED_STORE_ID;
    }


    /**
     * The password field holds the JDBC URL prefix. URLs are built as prefix + path + suffix. The
     * H2 open suffix has IFEXISTS=TRUE, so plain opens never create a database; only
     * createUrlSuffix can.
     */
    public BrainDatabase(MainWindow view)
    {
        if (SqlQueries.useAttachmentSubquery)
        {
            this.password = "jdbc:derby:";
            this.urlSuffix = ";bootPassword=DB_PASSWORD_PLACEHOLDER";
            this.createUrlSuffix = ";create=true;dataEncryption=true;bootPassword=DB_PASSWORD_PLACEHOLDER";
            this.driverClassName = "org.apache.derby.jdbc.EmbeddedDriver";
            this.cacheEnabled2 = true;
            this.compact = false;
        }
        else
        {
            this.password = "jdbc:h2:";
            this.urlSuffix = "_db/brain;LOCK_MODE=3;IFEXISTS=TRUE;USER=sa;PASSWORD=DB_PASSWORD_PLACEHOLDER";
            this.createUrlSuffix = "_db/brain;LOCK_MODE=3;USER=sa;PASSWORD=DB_PASSWORD_PLACEHOLDER";
            this.driverClassName = "org.h2.Driver";
            this.cacheEnabled2 = false;
            this.compact = true;
        }

        brainView = view;
    }

    public boolean openBrain(String databasePath, String brainName, boolean createIfNonExistent)
    {
        this.brainName = databasePath;
        // getParentFile is null for a path with no parent folder, so the path must include one.
        // The brainName field is set to the path, and openDatabase reads it from there.
        this.brainDirectory = new File(databasePath).getParentFile().getAbsolutePath();

        this.filesFolder = FileNameUtils.childPath(brainDirectory, "Files");
        System.out.println(new StringBuffer("Full file root: ").append(this.filesFolder).toString());

        // The caches are cleared before opening. An empty cache is what the connect helpers treat
        // as not connected.
        this.cache.clear();
        this.linkCache.clear();

        justOpened = true;
        initialising = true;
        boolean result = openDatabase(brainName, createIfNonExistent);
        if (!result)
        {
            return false;
        }

        this.brainGUID = getExtraInfo();
        database.setBrainGuid(brainGUID);

        // This replaces any brain already registered under the same GUID.
        brainsByGuid.put(brainGUID, this);

        // check for type Thoughts whose icon file is missing and locate their icons again
        Vector types = getAllThoughtTypes();
        for (Iterator i = types.iterator(); i.hasNext(); )
        {
            Thought t = (Thought) i.next();
            ThoughtProperty displayProperty = t.getProperty("pDP");
            if (displayProperty == null)
                continue;

            PropertyAttribute atr = displayProperty.getAttribute("cIP");
            if (atr == null)
                continue;

            String iconLocationAndParameters = (String) atr.getValue();
            if (iconLocationAndParameters == null || iconLocationAndParameters.length() == 0)
                continue;
            String iconLocation = ImageLoader.resolveIconPath(iconLocationAndParameters);
            if (iconLocation == null || iconLocation.length() == 0)
                continue;
            // Only types whose resolved icon path names a missing file are relocated. Types with
            // no display property, icon attribute or path are skipped.
            if (new File(iconLocation).exists())
                continue;

            System.out.println(new StringBuffer("Locating icon for Thought type ").append(t.getName()).toString());
            this.iconStore.clearIconCache(t.getId());
            this.iconStore.refreshIconPath(t.getId());
            this.iconStore.updateIcon(t.getId(), false);
        }

        return true;
    }



    /**
     * Opens or recovers the database for the path stored in the brainName field. Any connection
     * path marks success by filling the cache, and the check after the catch block relies on that.
     * An exception anywhere in the try block is only printed, so an empty cache is what turns it
     * into a failed open.
     */
    private boolean openDatabase(String brainName, boolean createIfNonExistent)
    {
        String databasePath = this.brainName;
        this.startTime = System.currentTimeMillis();
        this.resetErrorState();
        connectionFailed = false;

        System.out.println(new StringBuffer("Database driver: ").append(this.driverClassName).toString());
        // Backslashes become forward slashes before any folder name or URL is derived from the
        // path.
        databasePath = StringUtils2.replace(databasePath, "\\", "/");

        try
        {
            Class.forName(this.driverClassName);
            System.out.println(new StringBuffer("Database location: ").append(databasePath).toString());

            /*
             * If a restored _db2 folder exists next to the _db folder, make it the primary folder.
             */
            File restoredFolder = new File(new StringBuffer(String.valueOf(databasePath)).append("_db2").toString());
            File realFolder = new File(new StringBuffer(String.valueOf(databasePath)).append("_db").toString());
            // The _db folder is deleted first because the rename cannot move _db2 onto an existing
            // folder. This only happens when both folders exist. A lone _db2 folder is left alone.
            if (restoredFolder.isDirectory() && realFolder.isDirectory())
            {
                System.out.println(new StringBuffer("Deleting database folder ").append(realFolder).append(" to make room for restored database").toString());
                FileUtils.deleteDirectory(realFolder);
                System.out.println(new StringBuffer("Renaming restored database folder ").append(restoredFolder).append(" to use as the main folder").toString());
                restoredFolder.renameTo(realFolder);
            }


            /*
             * In Derby mode an existing _db folder means the brain needs a newer version of the application.
             */
            if (SqlQueries.useAttachmentSubquery && hasDerbyFolder(databasePath))
            {
                showVersionTooOld(4300);
                return false;
            }
            this.recoveryDone = false;
            boolean connected = false;
            boolean created = false;

            boolean defaultToLoadingBackup = false;
            File backupFile = new File(getBackupFilePath());
            File h2BackupFile = new File(getTempBackupPath());
            File useBackupFile = new File(new StringBuffer(String.valueOf(databasePath)).append("UseBackup").toString());
            // The continuous backup takes priority over the H2 backup. Either one is loaded by
            // default only if the UseBackup marker exists or the _db folder is missing. The marker
            // is deleted, so it applies to a single open only.
            if (backupFile.exists())
            {
                if (useBackupFile.exists() || !realFolder.exists())
                {
                    System.out.println("Defaulting to load from continuous backup");
                    defaultToLoadingBackup = true;
                    if (useBackupFile.exists())
                    {
                        useBackupFile.delete();
                    }
                }
            }
            else if (h2BackupFile.exists())
            {
                if (useBackupFile.exists() || !realFolder.exists())
                {
                    System.out.println("Defaulting to load from H2 backup");
                    defaultToLoadingBackup = true;
                    if (useBackupFile.exists())
                    {
                        useBackupFile.delete();
                    }
                }
            }
            if (!connected && !defaultToLoadingBackup)
            {
                connected |= tryDirectConnect(databasePath);
            }
            if (!connected)
            {
                // With no database folder, the steps run in order: convert a Derby brain, then
                // convert an HSQLDB brain, then create an empty one. Creation only happens when
                // createIfNonExistent is set. The created flag later skips the min-version check,
                // because the new database has no stored minimum yet.
                if (!hasDatabaseFolder(databasePath) && !defaultToLoadingBackup)
                {
                    // new and converted database
                    if (!connected)
                    {
                        connected |= convertDerbyDatabase(databasePath);
                    }
                    if (!connected)
                    {
                        connected |= convertHsqldbDatabase(databasePath);
                    }
                    if (!connected && createIfNonExistent)
                    {
                        connected |= createDatabase(databasePath, brainName, true);
                        created |= connected;
                    }
                }
                else
                {
                    // connect to existing
                    if (!defaultToLoadingBackup)
                    {
                        connected |= connectExistingDatabase(databasePath, false);
                    }

                    // Recovery runs at most once per open. It can be reached either because
                    // connecting failed or because a backup was chosen by default. The error
                    // dialog is shown only when connecting actually failed.
                    if (!connected && !this.recoveryDone)
                    {
                        // recovery - recreate the database from a backup
                        String message = null;

                        if (!defaultToLoadingBackup)
                        {
                            message = messages.getLabel("DATABASE_ERROR_ATTEMPTING_RECOVERY");
                            message = message.replaceAll("ERROR_DESCRIPTION", this.errorDescription);
                            App.showMessageDialog(message);
                        }

                        if (backupFile.exists())
                        {
                            // Any earlier _db_old folder is deleted so the rename can succeed. The
                            // failed folder is kept as _db_old rather than removed. The new
                            // database is created without initial data, because the restore
                            // supplies the content.
                            File h2Folder = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db").toString());
                            File h2FolderCorrupt = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db_old").toString());
                            if (h2FolderCorrupt.exists())
                            {
                                FileUtils.deleteDirectory(h2FolderCorrupt);
                            }
                            h2Folder.renameTo(h2FolderCorrupt);
                            connected |= createDatabase(databasePath, brainName, false);
                            if (connected)
                            {
                                Connection conn = this.openConnection(false);
                                // The connection is opened only after createDatabase has filled
                                // the cache. If the restore fails, connected is reset, and the
                                // open is reported as failed below.
                                boolean restoreDone = this.activityLog.restore(conn, this.brainDirectory, "brain_db_backup", true);
                                activityLog.release();
                                if (!restoreDone)
                                {
                                    connected = false;
                                    message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RESTORED");
                                    App.showMessageDialog(message);
                                }
                            }
                            else
                            {
                                message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED");
                                App.showMessageDialog(message);
                            }
                        }
                        else if (h2BackupFile.exists())
                        {
                            File h2Folder = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db").toString());
                            File h2FolderCorrupt = new File(new StringBuffer(String.valueOf(this.getSecondaryRoot())).append("_db_old").toString());
                            if (h2FolderCorrupt.exists())
                            {
                                FileUtils.deleteDirectory(h2FolderCorrupt);
                            }
                            h2Folder.renameTo(h2FolderCorrupt);
                            connected |= createDatabase(databasePath, brainName, false);
                            if (connected)
                            {
                                // The H2 backup is run as a SQL script into the freshly created
                                // database. Its outcome does not change connected.
                                database.executeSqlFile(SqlQueries.getEncryptedRunScriptSql(), h2BackupFile.getAbsolutePath());
                            }
                            else
                            {
                                message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_DATABASE_COULD_NOT_BE_RECREATED");
                                App.showMessageDialog(message);
                            }
                        }
                        else
                        {
                            message = messages.getLabel("DATABASE_ERROR_RECOVERY_FAILED_NO_BACKUP");
                            App.showMessageDialog(message);
                        }
                    }
                }
            }

            // if the database could not be opened in any way, abort
            if (!connected)
            {
                System.out.println("Failed to connect to the database.");
                this.brainView.scrollToolbarBack();
                String message = messages.getLabel("ERROR_DIALOG_COULD_NOT_CREATE_OR_CONNECT_TO_THE_DATABASE_DESCRIPTION");
                message = messages.replaceText(message, "APP_NAME", App.getShortAppName());
                message = new StringBuffer(String.valueOf(message)).append(this.errorDescription).append("\n").toString();
                App.showMessageDialog(message);
                return false;
            }

            int minVersion = -1;
            // A freshly created database skips this check. An existing one whose stored minimum is
            // above the running version is closed and refused.
            if (!created)
            {
                minVersion = database.queryInt(SqlQueries.getSystemMinVersionSql());
                System.out.println(new StringBuffer("Min database version: ").append(minVersion).toString());
                if (minVersion > App.getVersion())
                {
                    showVersionTooOld(minVersion);
                    this.close();
                    return false;
                }
            }

            int dbVersion = database.queryInt(SqlQueries.getSystemVersionSql());
            // Each threshold asks for its own confirmation, so a database below 4510 is asked
            // twice. Choosing option 2 at either prompt closes the database and aborts the open.
            if (dbVersion < 4510)
            {
                int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TEXT"), messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TITLE"), 2);
                if (option == 2)
                {
                    System.out.println("CANCELING OPEN");
                    this.close();
                    return false;
                }
            }
            if (dbVersion < 5101)
            {
                int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TEXT_2"), messages.getLabel("CONFIRM_DIALOG_UPDATE_DATABASE_TITLE"), 2);
                if (option == 2)
                {
                    System.out.println("CANCELING OPEN");
                    this.close();
                    return false;
                }
            }

            createPlaceholderDatabase(databasePath);

            ensureInitialData(brainName);


            if (!App.isBeta() && !App.isSpecialUser())
            {
                database.setSensitivity(SqlQueries.getNormalSensitivityLevel());
                System.out.println("Database is set to normal sensitivity level for production.");
            }
            else
            {
                database.setSensitivity(SqlQueries.getHighSensitivityLevel());
                System.out.println("Database is set to high sensitivity level for testing.");
            }



            // These stores need the open connection and must exist before upgradeDatabase runs.
            // openBrain's icon loop also uses iconStore after this method returns.
            this.brainID = this.getSchemaVersion();
            this.cache2 = new PhoenixBrainStore(this.database, this.brainID);
            this.attachmentStore = this.cache2.getAttachments();
            this.iconStore = new IconUpdater(this.database, this.cache2);

            upgradeDatabase();

            Connection conn = this.openConnection(false);
            // The backup is taken after the upgrade, so it captures the upgraded schema.
            this.activityLog.backup(conn, this.brainDirectory, "brain_db_backup");

            // This records the running version and raises the stored minimum to 5500. From then
            // on, any application reporting a version below 5500 is refused by the min-version
            // check above.
            database.execute(SqlQueries.getUpdateSystemVersionSql(), App.getVersion(), 5500);
            System.out.println("Set min version to 5500");
        }
        catch (Exception ex)
        {
            System.err.println(ex.getMessage());
            ex.printStackTrace();
        }

        if (this.cache.isEmpty())
        {
            String message = messages.getLabel("ERROR_DIALOG_ERROR_OCURRED_WHILE_TRYING_TO_OPEN_THIS_BRAIN_DESCRIPTION");
            App.showMessageDialog(message);
            return false;
        }

        // Event attributes are added only when missing. Reminders are synced only in that same
        // case, and only after the EventManager exists.
        boolean addSystemAttributes = !hasEventWhereText();
        if (addSystemAttributes)
        {
            createEventAttributes(new StringBuffer().append(this.brainID).toString());
        }

        this.eventManager = new EventManager(this.database, this.brainID);


        if (addSystemAttributes)
        {
            this.syncReminders();
        }

        System.out.println("Init database is complete");

        this.dirty = true;
        return true;
    }

    /**
     * Creates a brand new database.
     *
     * @param databasePath the path to the database
     * @param brainName the name of the brain
     * @param insertInitialData whether to insert the initial data into the new database
     * @return whether the database is connected
     * @throws Exception if the database could not be created
     */
    private boolean createDatabase(String databasePath, String brainName, boolean insertInitialData)
            throws Exception
    {
        System.out.println("Attempting to connect to the database and create it...");
        // This connection only creates the database files and is not kept. getOpenConnection must
        // then fill the cache. Failure is thrown rather than returned, unlike the other connect
        // helpers.
        DriverManager.getConnection(new StringBuffer(String.valueOf(this.password)).append(databasePath).append(this.createUrlSuffix).toString());
        this.getOpenConnection();
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - new database.");
            if (insertInitialData)
            {
                this.createDatabase(brainName);
            }
            return true;
        }
        throw new Exception("The database does not exist and could not be created.");
    }

    /**
     * Converts an old Derby database.
     *
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean convertDerbyDatabase(String databasePath)
            throws SQLException
    {
        File testFile = new File(databasePath);
        // Only in H2 mode, and only when the brain path itself is a directory. Cancelling returns
        // false so the HSQLDB conversion is tried next.
        if (!SqlQueries.useAttachmentSubquery && testFile.exists() && testFile.isDirectory())
        {
            int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION"), messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT"), 2);
            if (option == 2)
            {
                return false;
            }
            System.out.println("Found Derby database - starting conversion process...");
            try
            {
                Class.forName("org.apache.derby.jdbc.EmbeddedDriver");
            }
            catch (Exception e)
            {
                System.out.println("The Derby driver could not be loaded.");
                e.printStackTrace();
                return false;
            }
            Connection inputConnection = null;
            inputConnection = DriverManager.getConnection(new StringBuffer("jdbc:derby:").append(testFile.getAbsolutePath()).append(";bootPassword=DB_PASSWORD_PLACEHOLDER").toString());
            DatabaseConverter.convert(this.brainView, inputConnection, databasePath, false, true);
            inputConnection.close();
            System.out.println("Conversion completed, opening database...");

            this.getOpenConnection();
            if (!this.cache.isEmpty())
            {
                System.out.println("Database connection successful - normal.");
                afterConversion(databasePath);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Converts an old HSQLDB database.
     *
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean convertHsqldbDatabase(String databasePath)
            throws SQLException
    {
        File testFile1 = new File(new StringBuffer(String.valueOf(databasePath)).append(".data").toString());
        File testFile2 = new File(new StringBuffer(String.valueOf(databasePath)).append(".backup").toString());
        // Either the .data or the .backup file is enough to trigger the conversion.
        if (!testFile1.exists() && !testFile2.exists())
        {
            return false;
        }
        int option = App.showConfirmDialog(messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_DESCRIPTION"), messages.getLabel("CONFIRM_DIALOG_CONVERT_4_0_DATABASE_TEXT"), 2);
        if (option == 2)
        {
            return false;
        }
        System.out.println("Found HSQLDB database - starting conversion process...");
        try
        {
            Class.forName("org.hsqldb.jdbcDriver");
        }
        catch (Exception e)
        {
            System.out.println("The HSQLDB driver could not be loaded.");
            e.printStackTrace();
            return false;
        }
        Connection inputConnection = null;
        inputConnection = DriverManager.getConnection(new StringBuffer("jdbc:hsqldb:file:").append(databasePath).toString(), "sa", "HSQLDB_PASSWORD_PLACEHOLDER");
        DatabaseConverter.convert(this.brainView, inputConnection, databasePath, false, true);
        // The source HSQLDB database is shut down before its connection closes, so its files can
        // be moved afterwards.
        this.database.execute(SqlQueries.getShutdownSql(), inputConnection, true);
        inputConnection.close();
        System.out.println("Conversion completed, opening database...");

        this.getOpenConnection();
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - normal.");
            this.moveHsqldbFiles(databasePath);
            return true;
        }
        return false;
    }

    /**
     * Connects to an existing database.
     *
     * @param databasePath the path to the database
     * @param attemptRecover whether the connection should attempt a recovery
     * @return whether the database is connected
     */
    private boolean connectExistingDatabase(String databasePath, boolean attemptRecover)
    {
        System.out.println("Attempting to connect to existing database directly with exclusive access...");
        // Success is judged only by whether openConnection filled the cache.
        this.openConnection(attemptRecover);
        if (!this.cache.isEmpty())
        {
            System.out.println("Database connection successful - normal.");
            return true;
        }
        System.out.println("Database connection failed.");
        return false;
    }

    /**
     * Whether there is a database folder for the given path.
     *
     * @param databasePath the path to the database
     */
    private boolean hasDatabaseFolder(String databasePath)
    {
        String testPath = null;
        // In Derby mode the database is the brain path itself. In H2 mode it is the path with _db
        // appended, matching the "_db/brain" in the H2 URL.
        if (SqlQueries.useAttachmentSubquery)
        {
            testPath = databasePath;
        }
        else
        {
            testPath = new StringBuffer(String.valueOf(databasePath)).append("_db").toString();
        }
        File testFile = new File(testPath);
        if (testFile.exists() && testFile.isDirectory())
        {
            return true;
        }
        return false;
    }

    /**
     * @param databasePath the path to the database
     * @return whether the database is connected
     */
    private boolean tryDirectConnect(String databasePath)
    {
        return false;
    }

    private boolean hasDerbyFolder(String databasePath)
            throws Exception
    {
        String testPath = new StringBuffer(String.valueOf(databasePath)).append("_db").toString();
        File testFile = new File(testPath);
        if (testFile.exists())
        {
            return true;
        }
        return false;
    }

    /**
     * Tells the user that the brain needs at least the given application version.
     *
     * @param minVersion the minimum version required
     */
    private void showVersionTooOld(int minVersion)
    {
        String message = messages.getLabel("ERROR_DIALOG_BRAIN_CANNOT_BE_OPENED_WITH_THIS_VERSION_DESCRIPTION");
        message = messages.replaceText(message, "MIN_VERSION", App.getVersionString(minVersion));
        App.showMessageDialog(message);
        System.out.println(message);
    }

    /**
     * Moves old HSQLDB files to a V41DBBackup folder.
     */
    private void moveHsqldbFiles(String databasePath)
    {
        System.out.println("Moving HSQLDB files...");
        File parentFolder = new File(databasePath).getParentFile();
        // mkdir fails quietly if the folder exists already. Files are moved into it under their
        // own names.
        File backupFolder = new File(parentFolder, "V41DBBackup");
        backupFolder.mkdir();

        String[] extensions = new String[]{"script", "properties", "data", "backup", "lck", "log"};

        try
        {
            // renameTo reports failure only through its return value, so each file's presence is
            // checked again. A file that did not move is logged and the loop goes on with the
            // remaining extensions.
            for (int i = 0; i < extensions.length; i++)
            {
                File file = new File(new StringBuffer(String.valueOf(databasePath)).append(".").append(extensions[i]).toString());
                if (file.exists())
                {
                    File backupFile = new File(backupFolder, file.getName());
                    file.renameTo(backupFile);
                }
                File origFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".").append(extensions[i]).toString());
                if (origFile.exists())
                {
                    System.out.println(new StringBuffer("Could not move the file ").append(origFile.getName()).toString());
                    continue;
                }
                System.out.println(new StringBuffer("Successfully moved the file ").append(file.getName()).toString());
            }
            System.out.println("Completed moving HSQLDB files.");
        }
        catch (Exception ex)
        {
            System.err.println("An error occured while moving the HSQLDB files.");
            ex.printStackTrace();
        }
    }

    private void afterConversion(String databasePath)
    {
    }


    /**
     * Creates an HSQLDB placeholder database at the given path unless its script file already exists.
     *
     * @return whether a placeholder was attempted
     */
    private boolean createPlaceholderDatabase(String databasePath)
    {
        // An existing .script file means the HSQLDB database is already there. A leftover
        // .properties file without it is deleted before the database is created.
        File eFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".script").toString());
        if (eFile.exists())
        {
            return false;
        }
        try
        {
            eFile = new File(new StringBuffer(String.valueOf(databasePath)).append(".properties").toString());
            if (eFile.exists())
            {
                eFile.delete();
            }
            Class.forName("org.hsqldb.jdbcDriver");
            Connection conn = DriverManager.getConnection(new StringBuffer("jdbc:hsqldb:file:").append(databasePath).toString(), "sa", "");
            this.database.execute(DatabaseScripts.buildPlaceholderScript(), conn, false);
        }
        catch (Exception ex)
        {
            System.out.println("Error while creating placeholder database.");
            ex.printStackTrace();
        }
        // This returns true whenever creation was attempted, even if it threw.
        return true;
    }

}
