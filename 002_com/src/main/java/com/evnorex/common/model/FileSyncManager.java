/*
 * Keeps the file and folder records attached to thoughts in step with the file system and the
 * database behind a DatabaseManager session. Most public methods either queue a task on the
 * TaskManager and report whether it was accepted, or run a task or SQL statement directly on the
 * same thread. syncFolder is the main path: it resolves a thought's folder through FileIndex,
 * compares the folder listing with the attached records, then adds, re-dates, repaths or renames
 * entries. It finishes by refreshing the thought's modified date and folder name through
 * resolveModifiedDate and resolveFolder. syncAll repairs every file record, and countThoughts runs
 * syncFolder across every thought.
 */
package com.evnorex.common.model;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.events.ListenerRegistry;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.brainfile.SyncRecord;
import com.evnorex.personal.data.brainfile.task.AddFolderFilesTask;
import com.evnorex.personal.data.brainfile.task.AddFolderTask;
import com.evnorex.personal.data.brainfile.task.AddItemsTask;
import com.evnorex.personal.data.brainfile.task.AddLinkTask;
import com.evnorex.personal.sync.task.CopyTask;
import com.evnorex.personal.data.brainfile.task.DeleteFilesTask;
import com.evnorex.personal.sync.task.FileSyncTask2;
import com.evnorex.personal.sync.task.FileTagTask;
import com.evnorex.personal.sync.task.FileTask;
import com.evnorex.personal.sync.task.FileTaskWrapper;
import com.evnorex.personal.sync.task.FileUploadTask;
import com.evnorex.personal.sync.task.FolderSyncTask;
import com.evnorex.personal.sync.task.IndexTask;
import com.evnorex.personal.sync.task.PublishTask;
import com.evnorex.personal.data.brainfile.task.RefreshTitleTask;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.data.brainfile.task.UpdateRecordTask;
import com.evnorex.personal.filecache.FileVisibilityFilter;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.NodePainter;

import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Holds no state beyond the session, the model store and a FileIndex over that same session, all
 * set once in the constructor.
 */
public final class FileSyncManager
{
    /**
     * Database handle taken from the model store; its getResult value is bound as a parameter in
     * nearly every statement issued here.
     */
    private DatabaseManager session;

    /**
     * Model store that supplies the brain path, icon store, attachments, children and display
     * names.
     */
    private ModelStore thoughts;

    private FileIndex fileIndex;

    /**
     * Result codes returned by handleItem and counted by syncAll; STATE_ADDED is also compared
     * against SyncRecord.flags, and STATE_UPDATED is passed to notifyChanged.
     */
    private static final int STATE_NONE = 0;

    private static final int STATE_ADDED = 1;

    private static final int STATE_UPDATED = 2;

    static final Logger log = LoggerFactory.getLogger(FileSyncManager.class);

    /**
     * The FileIndex is built on the same session, so index lookups and the updates made here read
     * and write one database.
     */
    public FileSyncManager(ModelStore root)
    {
        session = root.getDatabase();
        thoughts = root;
        fileIndex = new FileIndex(session);
    }

    /**
     * Runs a FileTask on the calling thread instead of queuing it, and returns the new file id
     * only when execute reports success, otherwise null. addFileToThought uses it for non-attached
     * references, and handleItem uses it for records flagged 2.
     */
    public Integer importFile(Node2 key, String display, String file, String comment)
    {
        Integer id = null;
        FileTask task = new FileTask(
            new Integer(session.getResult()), key, display, new File(file), comment, session);

        if (task.execute())
        {
            id = task.getFileId();
        }

        return id;
    }

    /**
     * Rewrites the stored path of one attached file to its path relative to the session directory.
     * syncFolder calls it when a listed file matches an attachment only when letter case is
     * ignored. Files outside the index root are left alone.
     */
    private void indexFile(Node2 folder, File file)
    {
        if (!fileIndex.isUnderRoot(file.getAbsolutePath()))
        {
            return;
        }

        // Get file name relative to root.
        String relativeName = PathUtils.getRelativePath(session.getDir().getAbsolutePath(),
            file.getAbsolutePath());

        // Find record associated with attached file.
        int id = fileIndex.queryIdByPath(file.getAbsolutePath(), folder);

        // The record id comes from a path lookup scoped to the folder thought, so this update
        // changes only that thought's record for the file.
        session.update(MessageBuilder.updateFilePathSql(),
            relativeName, Integer.valueOf(session.getResult()), new Integer(id));

        session.getProgress().notifyChanged(folder, id, STATE_UPDATED, 3);
    }

    /**
     * Queues an AddLinkTask on the TaskManager for the brain path. Returns true only if submit
     * accepted it; an exception is logged and yields false.
     */
    public boolean addLink(Node2 key, String display, String url)
    {
        boolean b = false;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            AddLinkTask task = new AddLinkTask(key, display, url, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Looks up the TaskManager by session.getPath() rather than the brain path used by the other
     * submits, and ignores the submit result, so callers get no feedback.
     */
    public void deleteFiles(Node2 key)
    {
        try
        {
            TaskManager mgr = TaskManager.getInstance(session.getPath());
            DeleteFilesTask task = new DeleteFilesTask(key, session);

            mgr.submit(task);
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }
    }

    /**
     * Queues a FileTaskWrapper for the source and destination; the submit result and any exception
     * are swallowed after logging.
     */
    public void moveFile(File sourceFile, File dest)
    {
        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            FileTaskWrapper task = new FileTaskWrapper(sourceFile, dest, session);

            mgr.submit(task);
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }
    }

    /**
     * Queues a FileUploadTask that copies sourceFile to f for the thought. syncFolder calls it
     * with a sanitized destination name when a listed file's name fails
     * PathUtils.sanitizeFileName.
     */
    public boolean copyFile(Node2 key, File sourceFile, File f)
    {
        boolean b = false;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            FileUploadTask task = new FileUploadTask(key, sourceFile, f, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /** Attaches the file at the path to the thought, shown under its file name. */
    public Integer addFile(Node2 key, String path)
    {
        File f = new File(path);
        return addFile(key, f.getName(), f, null);
    }

    /**
     * Runs FileSyncTask2 on the calling thread and returns the new file id, or null if execute
     * fails. addFileToThought passes its display argument here as comment, with the file name as
     * display.
     */
    public Integer addFile(Node2 key, String display, File f, String comment)
    {
        Integer id = null;
        FileSyncTask2 task = new FileSyncTask2(
            new Integer(session.getResult()), key, display, f, comment, session);

        if (task.execute())
        {
            id = task.getFileId();
        }

        return id;
    }

    /**
     * Only delegates to createFolder, which runs an IndexTask for the path. syncFolder calls it
     * when an attached file lies under the thought's folder path.
     */
    public void updatePath(Node2 key, String path)
    {
        createFolder(key, path);
    }

    /**
     * Changes the caller's Hashtable in place: the first pass removes every entry whose path is
     * not an existing directory. The second pass then runs one update per surviving id. Always
     * returns true; statement failures are only printed.
     */
    public boolean updateFolderRoots(Hashtable<Integer, String> folders)
    {
        // Drop entries whose folder no longer exists.
        for (Iterator entries = folders.entrySet().iterator(); entries.hasNext();)
        {
            Map.Entry entry = (Map.Entry) entries.next();
            File dir = new File((String) entry.getValue());

            if (!dir.exists() || !dir.isDirectory())
            {
                // Removing through the iterator is what allows deleting entries during the walk
                // without a ConcurrentModificationException.
                entries.remove();
            }
        }

        for (Iterator entries = folders.entrySet().iterator(); entries.hasNext();)
        {
            Map.Entry entry = (Map.Entry) entries.next();
            CachedStatement st = null;

            try
            {
                String sql = MessageBuilder.updateFolderRootSql();
                st = session.getStatementCache().prepare(sql, true);

                // Parameter 1 is a fixed string, not the entry's path; only the map key, bound as
                // parameter 2, varies between statements.
                st.acquire().setString(1, StringDecryptor.decrypt(""));
                st.acquire().setInt(2, (Integer) entry.getKey());
                st.acquire().executeUpdate();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // Each prepared statement is released and closed in finally, so one failed update
                // does not keep the statement for the next entry.
                if (st != null)
                {
                    st.release();
                    st.close();
                }
            }
        }

        return true;
    }

    /**
     * Returns a count of changes found for the thought, or 0 when sync is suspended, the key fails
     * both ValueHelper checks, or it is null. The changed flag from the caller is ORed with
     * changes found here, and it decides whether resolveFolder runs at the end.
     */
    public int syncFolder(Node2 thought, boolean changed)
    {
        boolean folderSynced = false;

        if (ModelStore.isSyncSuspended())
        {
            return 0;
        }

        if (ValueHelper.isNotIntegerRef(thought) && ValueHelper.isNotNumberType(thought))
        {
            return 0;
        }

        if (thought == null)
        {
            return 0;
        }

        int totalChanged = 0;
        // resolvePath may return null; every later use of path checks for null first.
        String path = fileIndex.resolvePath(thought);
        File folder = null;

        if (path != null)
        {
            folder = new File(path);
        }

        File[] files = null;
        File file = null;

        // When the folder is missing, every attached file counts as a change, and each one sets
        // changed, so any attachment leads to resolveFolder.
        if ((folder == null) || !folder.exists())
        {
            // Folder does not exist.  Check files attached to thought.
            Vector referenceDates = new Vector();
            // getFilesWithDates fills the second vector with dates alongside the returned files;
            // only the files are used in this branch.
            Vector attached = fileIndex.getFilesWithDates(thought, referenceDates);

            totalChanged = attached.size();

            for (Enumeration files2 = attached.elements(); files2.hasMoreElements();)
            {
                file = (File) files2.nextElement();

                // Check folder's path vs file's path.
                if ((path != null) && file.getAbsolutePath().startsWith(path))
                {
                    // Merely update the path in the record.
                    updatePath(thought, file.getAbsolutePath());

                    log.warn(StringDecryptor.decrypt("") + folder.getAbsolutePath() +
                        StringDecryptor.decrypt("") + file.getAbsolutePath() +
                        StringDecryptor.decrypt(""));
                }
                else
                {
                    String name = file.getName();
                    String newName = PathUtils.sanitizeFileName(name);

                    if (!name.equals(newName))
                    {

                        File newFile = new File(file.getParent(), newName);

                        // First tries to queue a CopyTask to the sanitized name. If that is
                        // refused, it falls back to retitling and repathing the record;
                        // moveFileRecord runs only if setTitle succeeded.
                        if (!moveFolder(thought, file, newFile))
                        {
                            if (!setTitle(thought, file.getAbsolutePath(), newName) ||
                                !moveFileRecord(thought, file.getAbsolutePath(),
                                    newFile.getAbsolutePath()))
                            {
                                log.error(StringDecryptor.decrypt("") + file.getAbsolutePath());
                            }
                        }
                    }
                }

                changed = true;
            }

            if (changed)
            {
                resolveFolder(thought);
            }

            return totalChanged;
        }

        files = folder.listFiles();

        Vector oldDates = new Vector();
        // oldDates is read later at indexes found in a copy of attached, so the two vectors are
        // taken as parallel, one date per attached file.
        Vector attached = fileIndex.getFilesWithDates(thought, oldDates);

        // Create copy of array.
        Vector oldDatesClone = new Vector();

        // The copy keeps indexes aligned with oldDates after attached shrinks through the remove
        // calls below.
        oldDatesClone.addAll(attached);

        // Passed as the ignoreCase argument, so the first lookup is an exact, case-sensitive path
        // match.
        boolean foldersOnly = false;

        for (int i = 0; i < files.length; i++)
        {
            boolean checkedFile = false;

            // Ensure attached files are up to date.
            if (indexOfFile(attached, files[i], foldersOnly) == -1)
            {
                // Attached path differs only in case; update the record.
                if (!FileDialogs.isStandalone() &&
                    (indexOfFile(attached, files[i], true) != -1))
                {
                    checkedFile = true;

                    indexFile(thought, files[i]);
                }
                else if (FileVisibilityFilter.isVisible(files[i], true))
                {
                    // Counted as soon as the file is visible and unattached, even if the license
                    // gate or the add below refuses it.
                    totalChanged++;

                    boolean canAddFile = true;

                    // Without level-2 licensing, a thought that already has any file or folder
                    // attached gets no more files; null id arrays count as empty. insertFile and
                    // addFileToThought apply the same gate.
                    if (!LicenseGuard.checkLevel2())
                    {
                        // Check to see if thought has existing attached files.
                        int[] filesAttached = fileIndex.listFileIds(thought);
                        int[] foldersAttached = fileIndex.getDirectoryIds(thought);

                        if (filesAttached == null)
                        {
                            filesAttached = new int[0];
                        }

                        if (foldersAttached == null)
                        {
                            foldersAttached = new int[0];
                        }

                        if (filesAttached.length + foldersAttached.length != 0)
                        {
                            canAddFile = false;
                        }
                    }

                    if (canAddFile)
                    {
                        addFileToThought(thought, files[i], null, true, true);

                        // Check file was added.
                        Vector vFiles2 = fileIndex.getFilesWithDates(thought, (Vector) null);

                        if (indexOfFile(vFiles2, files[i], foldersOnly) == -1)
                        {
                            // Not attached; try to recover an existing record for the file.
                            String relativeName = PathUtils.getRelativePath(
                                session.getDir().getAbsolutePath(),
                                files[i].getAbsolutePath());

                            // A positive id means a record for this relative path already exists
                            // elsewhere. handleItem deletes it and tries to re-attach it, and only
                            // STATE_ADDED is logged as a recovery.
                            int fileId = session.queryInt(
                                MessageBuilder.findFileIdByPathSql(), relativeName);

                            if (fileId > 0)
                            {
                                int result = handleItem(fileId, thoughts.getRootThought());

                                if (result == STATE_ADDED)
                                {
                                    log.warn(StringDecryptor.decrypt("") + files[i].getAbsolutePath());
                                }
                                else
                                {
                                    log.error(StringDecryptor.decrypt("") +
                                        files[i].getAbsolutePath() +
                                        StringDecryptor.decrypt(""));
                                }
                            }
                            else
                            {
                                log.error(StringDecryptor.decrypt("") + files[i].getAbsolutePath() +
                                    StringDecryptor.decrypt(""));
                            }
                        }
                        else
                        {
                            // Only a confirmed add sets folderSynced, which is what makes
                            // resolveModifiedDate run after the loop.
                            folderSynced = true;
                            changed = true;

                            log.info(StringDecryptor.decrypt("") +
                                files[i].getAbsolutePath() +
                                StringDecryptor.decrypt(""));
                        }
                    }
                }
            }
            else
            {
                checkedFile = true;
            }

            if (checkedFile)
            {
                // Update the record if the modification date changed.
                Date d = new Date(files[i].lastModified());
                // The case-insensitive lookup in the copy finds both exact and case-only matches,
                // so every file that reaches here has a date to compare against.
                int index = indexOfFile(oldDatesClone, files[i], true);

                if (!d.equals(oldDates.get(index)))
                {
                    folderSynced = true;

                    recordFile(thought, files[i]);
                    totalChanged++;
                }

                // Whatever remains in attached after the loop is an attachment with no matching
                // file in the folder listing.
                attached.remove(files[i]);

            }

            // Get sanitized file name.
            String name = files[i].getName();
            // This runs for every listed file, whatever happened above. A name that changes under
            // sanitizing is queued for copying to the sanitized name in the same folder.
            String newName = PathUtils.sanitizeFileName(name);

            if (!name.equals(newName))
            {
                String newPath = PathUtils.resolvePath(path, newName);
                File dest = new File(newPath);

                if (!copyFile(thought, files[i], dest))
                {
                    log.error(StringDecryptor.decrypt("") + files[i].getAbsolutePath());
                }
            }
        }

        // Check attached files not found in the folder.
        for (Enumeration files2 = attached.elements(); files2.hasMoreElements();)
        {
            file = (File) files2.nextElement();

            // Check folder's path vs file's path.
            if ((path != null) && file.getAbsolutePath().startsWith(path))
            {
                File f = new File(file.getAbsolutePath());

                if (f.exists())
                {
                    if (removeDuplicates(thought))
                    {
                        totalChanged++;

                        log.info(StringDecryptor.decrypt("") + thought);
                    }
                    else
                    {
                        log.info(StringDecryptor.decrypt("") + file.getAbsolutePath() +
                            StringDecryptor.decrypt(""));
                    }
                }
                else
                {
                    // Merely update path in DBMS table.
                    updatePath(thought, file.getAbsolutePath());

                    log.info(StringDecryptor.decrypt("") + file.getAbsolutePath() +
                        StringDecryptor.decrypt(""));

                    totalChanged++;
                }
            }
            else
            {
                String name = file.getName();
                String newName = PathUtils.sanitizeFileName(name);

                if (!name.equals(newName))
                {
                    File newFile = new File(file.getParent(), newName);

                    if (!moveFolder(thought, file, newFile))
                    {
                        if (!setTitle(thought, file.getAbsolutePath(), newName) ||
                            !moveFileRecord(thought, file.getAbsolutePath(),
                                newFile.getAbsolutePath()))
                        {
                            log.error(StringDecryptor.decrypt("") +
                                file.getAbsolutePath());
                        }
                    }
                }
            }

            changed = true;
        }

        // folderSynced is set only when a file was added or its date differed, so an unchanged
        // folder skips the modified-date query and write.
        if (folderSynced)
        {
            resolveModifiedDate(thought);
        }

        if (changed)
        {
            resolveFolder(thought);
        }

        return totalChanged;
    }

    /**
     * Writes an attached file's modification date and size into its record and notifies progress
     * listeners. Files outside the index root are ignored.
     */
    private void recordFile(Node2 folder, File file)
    {
        if (!fileIndex.isUnderRoot(file.getAbsolutePath()))
        {
            return;
        }

        // Find record associated with attached file.
        int id = fileIndex.queryIdByPath(file.getAbsolutePath(), folder);

        Long l = new Long(file.length());

        // Sizes that do not fit in an int are stored as -1: a 3,000,000,000-byte file is recorded
        // as -1, and a 1,000-byte file as 1000.
        if (l.longValue() > Integer.MAX_VALUE)
        {
            // Sizes beyond the int range are stored as -1.
            l = new Long(-1);
        }

        session.update(MessageBuilder.updateFileDateSizeSql(),
            new Date(file.lastModified()), l, Integer.valueOf(session.getResult()),
                new Integer(id));

        session.getProgress().notifyChanged(folder, id, STATE_UPDATED, 3);
    }

    /**
     * Passing null as the path makes resolveFolderName read the stored folder path first.
     */
    public String getFolderPath(Node2 key, boolean forceUpdate)
    {
        return resolveFolderName(key, null, forceUpdate);
    }

    /**
     * Repoints the record found for source to dest, stored exactly as given. Only when at least
     * one row changed does it move cache files, touch the thought and notify listeners. Returns
     * whether the update changed a row.
     */
    public boolean moveFileRecord(Node2 thought, String source, String dest)
    {
        int id = fileIndex.queryIdByPath(source, thought);

        if (session.update(MessageBuilder.updateFilePathSql(),
                dest, Integer.valueOf(session.getResult()), new Integer(id)) > 0)
        {
            CacheFileUtils.moveCacheFiles(thoughts, thought, source, dest);

            session.update(MessageBuilder.touchThoughtSql(),
                Integer.valueOf(session.getResult()), thought);

            session.getProgress().notifyChanged(thought, id, STATE_UPDATED, 3);

            return true;
        }

        return false;
    }

    /**
     * Queues an AddFolderTask and reports whether submit accepted it; exceptions are logged and
     * yield false.
     */
    public boolean addFolderRecord(Node2 key, String display, String path)
    {
        boolean b = false;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            AddFolderTask task = new AddFolderTask(key, display, path, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Runs UpdateRecordTask on the calling thread; its result is ignored.
     */
    public void updateRecord(Node2 key, int id)
    {
        UpdateRecordTask task = new UpdateRecordTask(key, new Integer(id), session);

        task.execute();
    }

    /**
     * While ConnectionState is disabled, a non-empty path is prefixed with
     * IconCache.emptyIconName. The startsWith check keeps repeated calls from adding the prefix
     * twice. Returns the path as stored, prefix included.
     */
    public String setFolderName(Node2 thought, String path)
    {
        if (ConnectionState.isDisabled() &&
            !StringUtils2.isEmpty(path) && !path.startsWith(IconCache.emptyIconName))
        {
            path = IconCache.emptyIconName + path;
        }

        // Keys that fail isNotIntegerRef's test use the folder-name statement, and all others use
        // the cloud one. Both bind the brain index from the model store rather than
        // session.getResult.
        if (ValueHelper.isNotIntegerRef(thought))
        {
            session.update(MessageBuilder.updateCloudFolderNameSql(), path,
                Integer.valueOf(thoughts.getBrainIndex()), thought);
        }
        else
        {
            session.update(MessageBuilder.updateFolderNameSql(), path,
                Integer.valueOf(thoughts.getBrainIndex()), thought);
        }

        return path;
    }

    /**
     * Works out a folder path in stages: the given path, then the stored folder path, then a path
     * property on the first attachment, and finally a fixed fallback. It stores the result as the
     * folder name only when it differs from the current one. Listeners are notified only on that
     * change, and forceUpdate is passed only to the dispatch for the thought itself.
     */
    public String resolveFolderName(Node2 thought, String path, boolean forceUpdate)
    {
        if (path == null)
        {
            path = session.queryString(
                MessageBuilder.selectFolderPathSql(),
                Integer.valueOf(session.getResult()), thought);
        }

        if (StringUtils2.isEmpty(path))
        {
            // Try first attachment.
            Vector attachments = thoughts.getAttachments(thought, false);

            if (attachments.size() > 0)
            {
                Item item = (Item) attachments.get(0);
                NodeMap properties = item.getProperties(StringDecryptor.decrypt(""));
                TypedValue value = properties.get(StringDecryptor.decrypt(""));

                if (value != null)
                {
                    String tempPath = (String) value.getValue();

                    if (!StringUtils2.isEmpty(tempPath) &&
                        !tempPath.startsWith(StringDecryptor.decrypt("")))
                    {
                        // With the connection disabled the attachment's path is trusted unchecked.
                        // Otherwise a path missing on disk is replaced by one re-derived from the
                        // attachment's own key through syncFolderPath.
                        if (ConnectionState.isDisabled())
                        {
                            path = tempPath;
                        }
                        else
                        {
                            // Sync with file system.
                            File f = new File(tempPath);

                            if (!f.exists())
                            {
                                path = syncFolderPath(item.getKey());
                            }
                            else
                            {
                                path = tempPath;
                            }
                        }
                    }
                }
            }
        }

        if (path == null)
        {
            path = StringDecryptor.decrypt("");
        }

        // Resolve path against current folder name, and update if different.
        String currentPath = session.queryString(
            MessageBuilder.selectFolderNameSql(),
            Integer.valueOf(session.getResult()), thought);

        if (currentPath == null)
        {
            currentPath = StringDecryptor.decrypt("");
        }

        if (!currentPath.equals(path))
        {
            setFolderName(thought, path);

            // For type thoughts the new folder also goes to their children: each child is
            // dispatched first, then one statement updates all collected keys together.
            if (thoughts.isTypeThought(thought))
            {
                Vector v = thoughts.getChildren(thought, StringDecryptor.decrypt(""), true);

                if (v.size() > 0)
                {
                    // Collect child keys and notify listeners for each.
                    Vector keys = new Vector(v.size());

                    for (int k = 0; k < v.size(); k++)
                    {
                        Item item = (Item) v.get(k);
                        Node2 key2 = item.getKey();

                        keys.add(key2);

                        ListenerRegistry.dispatch(session.getPath(), key2, false);
                    }

                    // Update folder for all collected children.
                    session.execute(
                        MessageBuilder.updateChildrenFolderSql(keys, path,
                            session.getResult()));
                }
            }

            ListenerRegistry.dispatch(session.getPath(), thought, forceUpdate);
        }

        return path;
    }

    /**
     * Runs syncFolder with changed set for each thought the model store visits, and returns the
     * summed change counts rather than the number of thoughts. The listener, if any, is cancelled
     * once the walk returns.
     */
    public int countThoughts(ProgressWorker listener)
    {
        // Sync the folder of every thought visited by the callback.
        ModifiedThoughtCallback callback =
            new ModifiedThoughtCallback(listener);

        thoughts.forEachThought(callback, false, null, false);

        if (listener != null)
        {
            listener.cancel(true);
        }

        return callback.count;
    }

    /**
     * Finds the thought that owns the item id through the index, then refreshes that record
     * through updateRecord.
     */
    public void processThought(int itemId)
    {
        // Find thought for item.
        Node2 thought = fileIndex.findItem(itemId);

        updateRecord(thought, itemId);
    }

    /**
     * Repairs one file record. It reads the record and deletes it before anything else, so
     * outcomes that add nothing leave the record removed. It then either re-adds the file to a
     * thought named by the path's first segment, or leaves it if another thought references the
     * path. Otherwise it re-attaches the file to key according to record.flags.
     */
    private int handleItem(int id, Node2 key)
    {
        int returnValue = STATE_NONE;

        SyncRecord record = fileIndex.getSyncRecord(id);

        log.warn(StringDecryptor.decrypt("") + id +
            StringDecryptor.decrypt("") + record.path);

        // The delete binds record.version, where removeDuplicates binds the file id.
        session.update(MessageBuilder.deleteFileRecordSql(),
            Integer.valueOf(session.getResult()),
            Integer.valueOf(record.version));

        boolean addedToWrongThought = false;
        String userPath;
        int index;

        // Path may start with a user segment before the first '/'.
        if (record.flags == FileSyncManager.STATE_ADDED &&
            (index = (userPath = StringUtils2.replace(record.path, StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))).indexOf('/')) != -1)
        {
            File sourceFile = fileIndex.toFile(record.path);
            String userName = userPath.substring(0, index);
            Node2 thought = null;
            Node2 tempNode = thoughts.findThought(userName, true);

            if (tempNode != null)
            {
                thought = tempNode;
            }
            else
            {
                int id2 = thoughts.findThoughtId(userName);

                if (id2 > 0)
                {
                    thought = ValueHelper.toKey(id2);
                }
            }

            if (thought != null)
            {
                addFileToThought(
                    thought, sourceFile, null, true, true);

                log.warn(StringDecryptor.decrypt("") + id +
                    StringDecryptor.decrypt("") + record.path +
                    StringDecryptor.decrypt("") + thought);

                returnValue = STATE_ADDED;
                addedToWrongThought = true;
            }
        }

        if (!addedToWrongThought)
        {
            // Returns -1 when no thought references the path; any other value means the file is
            // already attached elsewhere, so nothing is re-added and the result stays STATE_NONE.
            int n = session.queryInt(
                MessageBuilder.findThoughtByFilePathSql(), record.path);

            if (n != -1)
            {
                log.warn(StringDecryptor.decrypt("") + id +
                    StringDecryptor.decrypt("") + record.path +
                    StringDecryptor.decrypt("") + n);
            }
            else
            {
                // Re-attach file to the given thought according to its kind.
                switch (record.flags)
                {
                    case 2:
                        importFile(key, record.owner, record.path, null);

                        log.warn(StringDecryptor.decrypt("") + id +
                            StringDecryptor.decrypt("") + record.path +
                            StringDecryptor.decrypt(""));

                        returnValue = STATE_UPDATED;

                        break;
                    case 3:
                    {
                        // !false is always true, so case 3 always ends at the break inside this
                        // block.
                        if (!false)
                        {
                            addNote(key, record.owner, record.path, null);

                            log.warn(StringDecryptor.decrypt("") + id +
                                StringDecryptor.decrypt("") + record.path +
                                StringDecryptor.decrypt(""));

                            returnValue = STATE_UPDATED;
                            break;
                        }
                    }
                    // Any other flag value adds nothing, and the record stays deleted with
                    // STATE_NONE returned.
                    default:
                        log.warn(StringDecryptor.decrypt("") + id +
                            StringDecryptor.decrypt("") +
                            record.path + StringDecryptor.decrypt("") + record.flags +
                            StringDecryptor.decrypt(""));
                }
            }
        }

        return returnValue;
    }

    /**
     * Prepares the thought's cache files and refreshes its folder name through getFolderPath,
     * whose return value is dropped. It then returns what resolveFolder computes.
     */
    public String resolveLocation(Node2 thought)
    {
        CacheFileUtils.prepareThought(thoughts, thought);

        getFolderPath(thought, false);

        return resolveFolder(thought);
    }

    /**
     * Linear scan comparing absolute paths; returns the first matching index or -1. Every element
     * must be a File, or the cast fails.
     */
    private int indexOfFile(Vector files, File file, boolean ignoreCase)
    {
        String path = file.getAbsolutePath();

        for (int i = 0; i < files.size(); i++)
        {
            File fileElement = (File) files.get(i);

            if (ignoreCase)
            {
                if (fileElement.getAbsolutePath().equalsIgnoreCase(path))
                {
                    return i;
                }
            }
            else
            {
                if (fileElement.getAbsolutePath().equals(path))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Queues a FileTagTask for the file id and reports whether submit accepted it.
     */
    public boolean addTag(Integer fileId, String tag)
    {
        boolean b = false;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            FileTagTask task = new FileTagTask(fileId, tag, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Queues a CopyTask from sourceFile to f. syncFolder tries this first for sanitizing renames
     * and treats false as the cue to rewrite the record instead.
     */
    public boolean moveFolder(Node2 key, File sourceFile, File f)
    {
        boolean b = false;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            CopyTask task = new CopyTask(key, sourceFile, f, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Pauses the session's TaskManager, collects every file id in chunks, runs handleItem on each
     * against the root thought, runs a cleanup statement and resumes. Returns the counts of
     * STATE_ADDED and STATE_UPDATED results, in that order.
     */
    public int[] syncAll(ProgressWorker listener)
    {
        TaskManager taskManager = TaskManager.getInstance(session.getPath());

        taskManager.pause(session);

        String query = MessageBuilder.countSql(StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            session.getResult());

        int totalCount = session.queryCount(query);

        if (listener != null)
        {
            listener.setProgress(totalCount);
        }

        int chunkSize = 500, chunkIndex = 0;
        int lowerLimit, upperLimit;
        List itemIds = new ArrayList();

        // Fetch item ids in chunks.
        for (int i = 0; i < totalCount; i += chunkSize)
        {
            lowerLimit = (chunkIndex++) * chunkSize;
            upperLimit = lowerLimit + chunkSize + 1;

            List l = session.queryList(MessageBuilder.selectFileIdRangeSql(),
                    new Object[] { Integer.valueOf(lowerLimit), Integer.valueOf(upperLimit) });

            log.debug(StringDecryptor.decrypt("") + upperLimit
                + StringDecryptor.decrypt("") + totalCount + StringDecryptor.decrypt("") + l.size()
                + StringDecryptor.decrypt(""));

            itemIds.addAll(l);

            if (listener != null)
            {
                listener.updateProgress(upperLimit);
            }
        }

        if (listener != null)
        {
            listener.dispose();
        }
        log.warn(StringDecryptor.decrypt("") + itemIds.size());

        int state, count1 = 0, count2 = 0;
        Node2 rootNode = thoughts.getRootThought();

        // Ids are handled only after every chunk is fetched, so the records deleted by handleItem
        // do not shift the ranges being read.
        for (Iterator i = itemIds.iterator(); i.hasNext();)
        {
            int id = ((Integer) i.next()).intValue();

            state = handleItem(id, rootNode);

            switch (state)
            {
                case FileSyncManager.STATE_ADDED:
                    count1++;

                    break;
                case FileSyncManager.STATE_UPDATED:
                    count2++;
                default:
                    break;
            }
        }

        session.execute(MessageBuilder.cleanupSql());
        taskManager.resume();

        if (listener != null)
        {
            listener.cancel(true);
        }

        return new int[] { count1, count2 };
    }

    /**
     * Adds a note-style reference through addNote, passing kind as its display text. The same
     * level-2 gate as addFileToThought applies, and refusal shows a license message. With
     * checkName, any existing reference to the same path makes it return false.
     */
    public boolean insertFile(
        Node2 thought, String path, String comment, String kind, boolean checkName)
    {
        boolean canAddFile = true;

        if (!LicenseGuard.checkLevel2())
        {
            // Check to see if thought has existing attached files.
            int[] filesAttached = fileIndex.listFileIds(thought);
            int[] foldersAttached = fileIndex.getDirectoryIds(thought);

            if (filesAttached == null)
            {
                filesAttached = new int[0];
            }

            if (foldersAttached == null)
            {
                foldersAttached = new int[0];
            }

            if (filesAttached.length + foldersAttached.length != 0)
            {
                canAddFile = false;
            }
        }

        if (!canAddFile)
        {
            LicenseGuard.showMessage(StringDecryptor.decrypt(""));

            return false;
        }

        int n = 0;

        if (checkName)
        {
            n = session.queryCount(MessageBuilder.countFileRefSql(),
                    Integer.valueOf(session.getResult()), path);
        }

        if ((n > 0) && checkName)
        {
            return false;
        }

        Integer fileId = addNote(thought, kind, path, comment);
        
        if (fileId != null)
        {
            return true;
        }
	
        return false;
    }

    /**
     * Rejects null or empty titles and cuts long ones to 256 characters, so a 300-character title
     * keeps its first 256. Only when the update changes a row does it touch the thought and notify
     * listeners.
     */
    public boolean setTitle(Node2 key, String path, String title)
    {
        if ((title == null) || (title.length() == 0))
        {
            return false;
        }

        if (title.length() > 256)
        {
            title = title.substring(0, 256);
        }

        // Find record associated with attached file.
        int id = fileIndex.queryIdByPath(path, key);

        int result = session.update(MessageBuilder.updateFileTitleSql(),
                title, Integer.valueOf(session.getResult()), new Integer(id));

        if (result > 0)
        {
            session.update(MessageBuilder.touchThoughtSql(),
                Integer.valueOf(session.getResult()), key);

            session.getProgress().notifyChanged(key, id, STATE_UPDATED, 3);

            return true;
        }

        return false;
    }

    /**
     * Runs a PublishTask on the calling thread and returns the new file id, or null if execute
     * fails.
     */
    public Integer addNote(Node2 key, String display, String path, String comment)
    {
        Integer id = null;

        PublishTask task = new PublishTask(
                new Integer(session.getResult()), key, display, path, comment, session);

        if (task.execute())
        {
            id = task.getFileId();
        }

        return id;
    }

    /**
     * Uses the icon-derived name from syncFolderPath as the folder name. If that is empty or
     * starts with a fixed marker, it falls back to resolveDisplayName, which stores a name itself
     * when needed.
     */
    public String resolveFolder(Node2 key)
    {
        String path = syncFolderPath(key);

        if ((StringUtils2.isEmpty(path)) || path.startsWith(StringDecryptor.decrypt("")))
        {
            return resolveDisplayName(key);
        }

        setFolderName(key, path);

        return path;
    }

    /**
     * String-type keys are converted to number keys before a FolderSyncTask is queued; the result
     * reports whether submit accepted it.
     */
    public boolean renameFile(Node2 key, File sourceFile,
        File f)
    {
        boolean b = false;

        if (ValueHelper.isStringType(key))
        {
            int id2 = ValueHelper.toStringTypeInt(key);

            key = ValueHelper.createNumber(id2);
        }

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            FolderSyncTask task = new FolderSyncTask(
                    new Integer(session.getResult()), key, sourceFile, f, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Chooses the latest of the newest file date, the stored folder-modified date and the
     * thought's modified date, skipping nulls. With 10:00, 09:00 and 11:00 it picks 11:00 and
     * writes it because it differs from 09:00. If all three are null nothing is written and null
     * is returned.
     */
    private Date resolveModifiedDate(Node2 key)
    {
        Date fileDate = fileIndex.getLatestDate(key);
        Date resolvedDate = session.queryDate(MessageBuilder.selectFolderModifiedSql(),
            Integer.valueOf(session.getResult()), key);
        Date modified = session.queryDate(MessageBuilder.selectThoughtModifiedSql(),
            Integer.valueOf(session.getResult()), key);
        Date latestDate = fileDate;

        if ((fileDate == null) ||
            (resolvedDate != null && resolvedDate.compareTo(latestDate) > 0))
        {
            latestDate = resolvedDate;
        }

        if ((latestDate == null) ||
            (modified != null &&  modified.compareTo(latestDate) > 0))
        {
            latestDate = modified;
        }

        if ((latestDate != null) && !latestDate.equals(resolvedDate))
        {
            session.update(MessageBuilder.updateFolderModifiedSql(),
                latestDate, Integer.valueOf(session.getResult()), key);
        }

        // Returns a new Date so the caller cannot change the object used for the comparison.
        return latestDate == null ? null : new Date(latestDate.getTime());
    }

    /**
     * Sets the name and kind of one file record in one statement; the row count is ignored.
     */
    public void setNameAndKind(int id, String name, String kind)
    {
        session.update(MessageBuilder.updateFileNameKindSql(),
            name, kind, Integer.valueOf(session.getResult()), Integer.valueOf(id));
    }

    /**
     * Picks a name from the thought's icon files through IconCache.chooseIconPath and returns it.
     * It is stored as the folder name only when it is not empty and differs from the thought's
     * display name.
     */
    public String resolveDisplayName(Node2 key)
    {
        File[] thoughtFiles = thoughts.getIconStore().getIconFiles(key);
        String[] names = thoughts.getIconStore().getIconNames(key, null);
        String title = thoughts.getDisplayName(key);

        if (title == null)
        {
            title = StringDecryptor.decrypt("");
        }

        String displayName =
            IconCache.chooseIconPath(thoughts.getIconStore(), key, thoughtFiles, names);

        if (displayName == null)
        {
            displayName = StringDecryptor.decrypt("");
        }

        if (!title.equals(displayName) && !displayName.isEmpty())
        {
            setFolderName(key, displayName);
        }

        return displayName;
    }

    /**
     * Joins the ids in base with a separator, for example 4 and 7 into 4, separator, 7, and
     * appends the list to two fixed statement prefixes run one after the other. An empty base runs
     * nothing and returns true. A failure in the first statement still lets the second run, and
     * either failure makes the result false.
     */
    public boolean deleteThoughts(Set<Integer> base, Set<Integer> children)
    {
        boolean b = true;

        if (base.isEmpty())
        {
            return b;
        }

        String query = null;
        Iterator i = base.iterator();
        Integer id = (Integer) i.next();

        query = id.toString();

        while (i.hasNext())
        {
            id = (Integer) i.next();
            query = new StringBuilder(query).append(StringDecryptor.decrypt(""))
                .append(id.toString()).toString();
        }

        CachedStatement st = null;

        try
        {
            String sql = new StringBuilder(StringDecryptor.decrypt(""))
                .append(query).toString();
            st = session.getStatementCache().prepare(sql, true);

            st.acquire().executeUpdate();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            b = false;
        }
        finally
        {
            if (st != null)
            {
                st.release();
                st.close();
            }
        }

        // st still refers to the first, already closed statement until prepare returns, so the
        // finally below can close it again if prepare throws.
        try
        {
            String sql = new StringBuilder(StringDecryptor.decrypt(""))
                .append(query).toString();
            st = session.getStatementCache().prepare(sql, true);

            st.acquire().executeUpdate();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            b = false;
        }
        finally
        {
            if (st != null)
            {
                st.release();
                st.close();
            }
        }

        return b;
    }

    /**
     * Runs one fixed reset statement through the session.
     */
    public void resetState()
    {
        session.execute(MessageBuilder.resetSql());
    }

    /**
     * Converts string-type keys to number keys, as renameFile does, before queuing an
     * AddFolderFilesTask; copyFile is passed through to the task.
     */
    public boolean addFolderFiles(Node2 key, File childFolder,
        File f, boolean copyFile)
    {
        boolean b = false;

        if (ValueHelper.isStringType(key))
        {
            int id2 = ValueHelper.toStringTypeInt(key);

            key = ValueHelper.createNumber(id2);
        }

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            AddFolderFilesTask task = new AddFolderFilesTask(
                    new Integer(session.getResult()), key, copyFile, childFolder, f, session);

            if (mgr.submit(task))
            {
                b = true;
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return b;
    }

    /**
     * Deletes the thought's icon file from disk, if it has one, and drops the painter's cached
     * image for that path; the delete result is not checked.
     */
    public void deleteFile(Node2 key)
    {
        File f;

        if ((f = thoughts.getIconStore().getIconFile(key)) != null)
        {
            f.delete();

            NodePainter.invalidateIcon(f.getAbsolutePath());
        }
    }

    /**
     * Repeatedly scans the thought's file records for two with the same path, deletes the later
     * one and reloads the index. It starts over after each delete because the id list has changed,
     * and stops after a full pass finds no pair. With ids 5, 8 and 9 where 5 and 9 share a path, 9
     * is deleted and the rescan of 5 and 8 ends it, returning true.
     */
    public boolean removeDuplicates(Node2 thought)
    {
        int count = 0;
        boolean skip = true;

        while (skip)
        {
            skip = false;

            // Get all files attached to thought.
            int[] fileIds = fileIndex.getIds(thought);

            for (int i = 0; i < fileIds.length; i++)
            {
                SyncRecord record1 = fileIndex.getSyncRecord(fileIds[i]);

                if (record1.path != null)
                {
                    for (int j = i + 1; j < fileIds.length; j++)
                    {
                        SyncRecord record2 = fileIndex.getSyncRecord(fileIds[j]);

                        // Check if two files attached to this thought have same path.
                        if (record2.path != null)
                        {
                            // Paths are compared case-sensitively, so two records differing only
                            // in letter case are both kept.
                            if (record1.path.equals(record2.path))
                            {
                                ++count;

                                log.warn(StringDecryptor.decrypt("") + record2.path +
                                    StringDecryptor.decrypt("") + thought);

                                // Remove the duplicate record.
                                session.update(
                                    MessageBuilder.deleteFileRecordSql(),
                                    Integer.valueOf(session.getResult()), Integer.valueOf(fileIds[j]));

                                fileIndex.reloadEntries(thought);

                                skip = true;

                                break;
                            }
                        }
                    }

                    // The break above leaves only the inner loop; this one also leaves the outer
                    // loop so the rescan begins.
                    if (skip)
                    {
                        break;
                    }
                }
            }
        }

        if (count > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Queues an AddItemsTask and returns its added count only when submit accepted it; otherwise,
     * or on an exception, returns 0.
     */
    public int addItems(Vector<Integer> ids, Vector<String> iconNames)
    {
        int n = 0;

        try
        {
            TaskManager mgr = TaskManager.getInstance(thoughts.getBrainPath());
            AddItemsTask task = new AddItemsTask(ids, iconNames, session);

            if (mgr.submit(task))
            {
                n = task.getAddedCount();
            }
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }

        return n;
    }

    /** Links the file at the path to the thought (as linking a file node to it does). */
    public boolean addFileToThought(Node2 thought, String path)
    {
        return addFileToThought(thought, new File(path), null, false, false);
    }

    /**
     * Adds a file after two license checks: level 1 is required at all, and without level 2 the
     * thought must have nothing attached yet. When attach is set the reference is relative to the
     * brain directory and the file goes through addFile. Otherwise the absolute path is used and
     * goes through importFile. display is passed as the comment in both cases.
     */
    public boolean addFileToThought(
        Node2 thought, File file, String display, boolean attach, boolean checkName)
    {
        if (!LicenseGuard.checkLevel1())
        {
            return false;
        }

        boolean canAddFile = true;

        if (!LicenseGuard.checkLevel2())
        {
            // Check to see if thought has existing attached files.
            int[] filesAttached = fileIndex.listFileIds(thought);
            int[] foldersAttached = fileIndex.getDirectoryIds(thought);

            if (filesAttached == null)
            {
                filesAttached = new int[0];
            }

            if (foldersAttached == null)
            {
                foldersAttached = new int[0];
            }

            if (filesAttached.length + foldersAttached.length != 0)
            {
                canAddFile = false;
            }
        }

        if (!canAddFile)
        {
            LicenseGuard.showMessage(StringDecryptor.decrypt(""));

            return false;
        }

        // Compute database reference.
        String fileRef = null;

        if (attach)
        {
            // Get path relative to the brain directory.
            fileRef = PathUtils.getRelativePath(session.getDir().getAbsolutePath(),
                file.getAbsolutePath());

            // A relative path starting with this marker is stored as a plain reference: attach is
            // cleared and the absolute path used instead.
            if (fileRef.startsWith(StringDecryptor.decrypt("")))
            {
                attach = false;
                fileRef = file.getAbsolutePath();
            }
        }
        else
        {
            // Keep absolute path from system root.
            fileRef = file.getAbsolutePath();
            // The normalized, lower-cased path is searched for a fixed substring; a match shows an
            // info message and refuses the add.
            String checkedPath = StringUtils2.replace(
                    PathUtils.normalize(fileRef).toLowerCase(),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (checkedPath.indexOf(StringDecryptor.decrypt("")) != -1)
            {
                Launcher.showInfo(
                    EncodedStrings.getInstance().getStringWithoutMnemonic(
                        StringDecryptor.decrypt("")));

                return false;
            }
        }

        int n = 0;

        // With checkName, any existing record holding the same reference makes the add return
        // false; without it n stays 0 and nothing is refused for duplicates.
        if (checkName)
        {
            n = session.queryCount(MessageBuilder.countFileRefSql(),
                    Integer.valueOf(session.getResult()), fileRef);
        }

        if (attach)
        {
            if ((n > 0) && checkName)
            {
                return false;
            }

            Integer fileId = addFile(thought, file.getName(), file, display);
	    
            if (fileId != null)
            {
                return true;
            }
	    
            return false;
        }

        if ((n > 0) && checkName)
        {
            return false;
        }

        Integer fileId = importFile(thought, file.getName(), fileRef, display);
        
        if (fileId != null)
        {
            return true;
        }
	    
        return false;
    }

    /**
     * Runs an IndexTask for the key and path on the calling thread.
     */
    public void createFolder(Node2 key, String path)
    {
        new IndexTask(key, path, session).execute();
    }

    /**
     * Builds a name from the thought's icon files. With an icon file, it is that file's path plus
     * the chosen icon path from a fixed marker on, when the marker occurs. For type thoughts
     * without one, it is the chosen icon path alone. If the result already equals both the stored
     * folder path and the display name, nothing is written. Otherwise refreshTitle runs, and the
     * re-read display name is returned rather than the computed path.
     */
    public String syncFolderPath(Node2 key)
    {
        File f = thoughts.getIconStore().getIconFile(key);
        String iconPath = StringDecryptor.decrypt("");
        String k = null;

        if (f != null)
        {
            iconPath = f.getAbsolutePath();

            File[] iconFiles = thoughts.getIconStore().getIconFiles(key);
            final String[] iconNames = thoughts.getIconStore().getIconNames(key, null);

            k = IconCache.chooseIconPath(thoughts.getIconStore(), key, iconFiles, iconNames);

            if (k == null)
            {
                k = StringDecryptor.decrypt("");
            }

            int index = k.indexOf(StringDecryptor.decrypt(""));

            if (index != -1)
            {
                k = k.substring(index);
                iconPath += k;
            }
        }
        else
        {
            if (thoughts.isTypeThought(key))
            {
                File[] iconFiles = thoughts.getIconStore().getIconFiles(key);
                final String[] iconNames = thoughts.getIconStore().getIconNames(key, null);

                iconPath = IconCache.chooseIconPath(
                        thoughts.getIconStore(), key, iconFiles, iconNames);

                if (iconPath == null)
                {
                    iconPath = StringDecryptor.decrypt("");
                }
            }
        }

        // Compare to resolved folder path and current title.
        String currentPath = session.queryString(
            MessageBuilder.selectFolderPathSql(),
            Integer.valueOf(session.getResult()), key);

        if (currentPath == null)
        {
            currentPath = StringDecryptor.decrypt("");
        }

        String currentTitle = thoughts.getDisplayName(key);

        if (iconPath.equals(currentPath) && iconPath.equals(currentTitle))
        {
            return currentTitle;
        }

        refreshTitle(key, iconPath);

        return thoughts.getDisplayName(key);
    }

    /**
     * Integer-ref keys are skipped. Other keys run RefreshTitleTask on the calling thread, and any
     * exception is logged rather than thrown.
     */
    public void refreshTitle(Node2 key, String iconPath)
    {
        if (ValueHelper.isIntegerRef(key))
        {
            return;
        }

        try
        {
            RefreshTitleTask task = new RefreshTitleTask(key, iconPath, session);

            task.execute();
        }
        catch (Exception ex)
        {
            log.error(StringDecryptor.decrypt(""), ex);
        }
    }

    /**
     * Callback for countThoughts: each visited record updates the listener and adds that thought's
     * syncFolder change count to count, which countThoughts returns.
     */
    final class ModifiedThoughtCallback implements SyncCallback
    {
        int count = 0;

        ProgressWorker listener;

        ModifiedThoughtCallback(ProgressWorker listener)
        {
            this.listener = listener;
        }

        @Override
        public boolean onRecord(Node2 key, int current, int total, ResultSet rset)
        {
            if (listener != null)
            {
                listener.setProgress(total);
                listener.updateProgress(current);
            }

            // changed is passed as true, so each visited thought also gets its folder name
            // resolved.
            count += syncFolder(key, true);

            // Keep going.
            return true;
        }

        @Override
        public void onFinished(boolean cancelled)
        {
        }
    }

    /**
     * Same as syncFolder with the same arguments.
     */
    public int syncNode(Node2 thought, boolean changed)
    {
        return syncFolder(thought, changed);
    }

    /** Brings the folder of a node up to date after a change (see syncFolder). */
    public int update(Node2 thought, boolean changed)
    {
        return syncFolder(thought, changed);
    }
}
