package com.evnorex.store.phoenix;

import com.evnorex.bfc.id.ThoughtFolders;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainDatabase;
import com.evnorex.personal.model.phoenix.queries.SqlQueries;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Reads the attachments of the thoughts of a brain: the files in a thought's folder of the brain
 * (type 1), files elsewhere (type 2) and web addresses (type 3). A file kept in the brain folder is
 * stored by its path relative to that folder. The attachments of a thought are read once and
 * kept until clearAttachmentCache or reload.
 */
public class AttachmentReader {

    public static final int TYPE_INTERNAL_FILE = 1;
    public static final int TYPE_EXTERNAL_FILE = 2;
    public static final int TYPE_URL = 3;

    /** The notes folder beside a thought's notes page: the program's name and " Notes". */
    private static final String NOTES_FOLDER = com.evnorex.personal.controller.App.getShortAppNameWithoutVersion() + " Notes";

    /** One row of the Attachments table. */
    private static final class Row {
        int id;
        String location;
        Date modified;
        int type;
        String name;
    }

    private final BrainDatabase db;
    private final HashMap cache = new HashMap();

    public AttachmentReader(BrainDatabase db) {
        this.db = db;
    }

    /** Forgets what was read. */
    public synchronized void close() {
        cache.clear();
    }

    public synchronized void reload() {
        cache.clear();
    }

    public synchronized void clearAttachmentCache(ThoughtId id) {
        cache.remove(id);
    }

    private synchronized List rows(ThoughtId id) {
        List rows = (List) cache.get(id);
        if (rows != null) {
            return rows;
        }
        rows = new ArrayList();
        int number = ThoughtIdConverter.toInt(id);
        if (number < 0 || ThoughtIdConverter.isVirtual(id)) {
            return rows;
        }
        Connection conn = db.getConnection();
        if (conn == null) {
            return rows;
        }
        String sql = SqlQueries.selectAttachmentsForThought();
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setInt(1, number);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Row row = new Row();
                row.id = rs.getInt(1);
                row.location = rs.getString(2);
                Timestamp modified = rs.getTimestamp(3);
                row.modified = modified == null ? null : new Date(modified.getTime());
                row.type = rs.getInt(4);
                row.name = rs.getString(5);
                rows.add(row);
            }
            rs.close();
            cache.put(id, rows);
        } catch (SQLException e) {
            db.logFailure(sql, e);
        } finally {
            close(ps);
        }
        return rows;
    }

    /** The location and type of one attachment, or null when there is no such attachment. */
    private Row row(int attachmentId) {
        Connection conn = db.getConnection();
        if (conn == null) {
            return null;
        }
        String sql = SqlQueries.selectAttachmentLocationAndType();
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            ps.setInt(1, attachmentId);
            ResultSet rs = ps.executeQuery();
            Row row = null;
            if (rs.next()) {
                row = new Row();
                row.id = attachmentId;
                row.location = rs.getString(1);
                row.type = rs.getInt(2);
            }
            rs.close();
            return row;
        } catch (SQLException e) {
            db.logFailure(sql, e);
            return null;
        } finally {
            close(ps);
        }
    }

    private static void close(PreparedStatement ps) {
        if (ps != null) {
            try {
                ps.close();
            } catch (SQLException e) {
                // nothing left to do
            }
        }
    }

    private boolean isFile(Row row) {
        return row.type == TYPE_INTERNAL_FILE || row.type == TYPE_EXTERNAL_FILE;
    }

    /** The full path of a stored file location: relative locations are inside the brain folder. */
    private String resolve(String location) {
        if (location == null) {
            return null;
        }
        File file = new File(location);
        if (file.isAbsolute() || db.getBrainFolder() == null) {
            return location;
        }
        return new File(db.getBrainFolder(), location).getPath();
    }

    // ---- the thought's folder

    /** The folder of the thought in the brain folder (named by its GUID), the folder a folder thought stands for, or null. */
    public String getFolderPath(ThoughtId id) {
        if (ThoughtIdConverter.isFolderId(id)) {
            return ThoughtFolders.getFolderPath(id);
        }
        if (ThoughtIdConverter.isVirtual(id) || db.getBrainFolder() == null) {
            return null;
        }
        String guid = db.queryString(SqlQueries.selectThoughtGuid(), id);
        if (guid == null || guid.length() == 0) {
            return null;
        }
        return new File(db.getBrainFolder(), guid).getPath();
    }

    public String getAttachmentFolder(ThoughtId id) {
        return getFolderPath(id);
    }

    public String getAttachmentFolderPath(ThoughtId id) {
        return getFolderPath(id);
    }

    public String getAttachmentPath(ThoughtId id) {
        return getFolderPath(id);
    }

    /** The icon file of the thought, or null when it has none. */
    public File getIconFile(ThoughtId id) {
        if (ThoughtIdConverter.isVirtual(id)) {
            return null;
        }
        String path = db.queryString(SqlQueries.selectThoughtIconPath(), id);
        if (path == null || path.length() == 0) {
            return null;
        }
        File icon = new File(path);
        if (!icon.isAbsolute()) {
            String folder = getFolderPath(id);
            icon = folder == null ? new File(resolve(path)) : new File(folder, path);
        }
        return icon;
    }

    /** True when the path lies inside the brain folder. */
    public boolean isUnderBrainFolder(String location) {
        File brainFolder = db.getBrainFolder();
        if (location == null || brainFolder == null) {
            return false;
        }
        String root = brainFolder.getAbsolutePath();
        String path = new File(location).getAbsolutePath();
        return path.length() > root.length() && path.startsWith(root)
                && (path.charAt(root.length()) == '/' || path.charAt(root.length()) == '\\');
    }

    public boolean isInternalFile(String path) {
        return isUnderBrainFolder(path);
    }

    public boolean isInternal(File file) {
        return file != null && isUnderBrainFolder(file.getAbsolutePath());
    }

    /** True for a file kept in the brain folder (an internal attachment). */
    public boolean isFileAttachment(File file) {
        return isInternal(file);
    }

    public boolean isFolder(String path) {
        return path != null && new File(path).isDirectory();
    }

    /** True for a file that exists and may be attached. */
    public boolean isValidFile(String path) {
        return path != null && new File(path).isFile();
    }

    // ---- one attachment

    public String getName(int attachmentId) {
        return db.queryString(SqlQueries.selectAttachmentName(), new Integer(attachmentId));
    }

    public String getAttachmentName(int attachmentId) {
        return getName(attachmentId);
    }

    /** The file of a file attachment; null for a web address or an unknown id. */
    public File getFile(int attachmentId) {
        Row row = row(attachmentId);
        if (row == null || !isFile(row) || row.location == null) {
            return null;
        }
        return new File(resolve(row.location));
    }

    /** The address of a web address attachment; null for a file or an unknown id. */
    public String getUrl(int attachmentId) {
        Row row = row(attachmentId);
        return row == null || row.type != TYPE_URL ? null : row.location;
    }

    // ---- the attachments of a thought

    private int[] ids(ThoughtId id, boolean files, boolean urls) {
        List rows = rows(id);
        int count = 0;
        int[] ids = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (isFile(row) ? files : urls && row.type == TYPE_URL) {
                ids[count++] = row.id;
            }
        }
        int[] result = new int[count];
        System.arraycopy(ids, 0, result, 0, count);
        return result;
    }

    public int[] getFileAttachmentIds(ThoughtId id) {
        return ids(id, true, false);
    }

    public int[] getUrlAttachmentIds(ThoughtId id) {
        return ids(id, false, true);
    }

    public int[] getFileIds(ThoughtId id) {
        return getFileAttachmentIds(id);
    }

    public int[] getUrlIds(ThoughtId id) {
        return getUrlAttachmentIds(id);
    }

    public int[] getAttachmentIds(ThoughtId id) {
        return ids(id, true, true);
    }

    /** The ids (Integer) of the thought's file attachments, and of its web addresses too when includeUrls is set. */
    public Vector listAttachments(ThoughtId id, boolean includeUrls) {
        Vector list = new Vector();
        int[] ids = ids(id, true, includeUrls);
        for (int i = 0; i < ids.length; i++) {
            list.add(new Integer(ids[i]));
        }
        return list;
    }

    /** Name, full path and type of each attachment: the files, and the web addresses too when includeUrls is set. */
    public ArrayList getAttachmentInfos(ThoughtId id, boolean includeUrls) {
        ArrayList infos = new ArrayList();
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (!isFile(row) && !(includeUrls && row.type == TYPE_URL)) {
                continue;
            }
            AttachmentInfo info = new AttachmentInfo();
            info.name = row.name;
            info.path = isFile(row) ? resolve(row.location) : row.location;
            info.type = row.type;
            infos.add(info);
        }
        return infos;
    }

    /**
     * The full paths of the thought's attachments: its files when files is set, its web addresses
     * when urls is set, and the files of its notes folder when notes is set. The names are added
     * to names when it is given.
     */
    public String[] getLocations(ThoughtId id, Vector names, boolean files, boolean urls, boolean notes) {
        Vector locations = new Vector();
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (isFile(row) ? files : urls && row.type == TYPE_URL) {
                locations.add(isFile(row) ? resolve(row.location) : row.location);
                if (names != null) {
                    names.add(row.name);
                }
            }
        }
        if (notes) {
            File[] noteFiles = listNotesFolder(id);
            for (int i = 0; i < noteFiles.length; i++) {
                locations.add(noteFiles[i].getPath());
                if (names != null) {
                    names.add(noteFiles[i].getName());
                }
            }
        }
        return (String[]) locations.toArray(new String[locations.size()]);
    }

    private File[] files(ThoughtId id, boolean internal, boolean external) {
        Vector files = new Vector();
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (row.location != null && (row.type == TYPE_INTERNAL_FILE ? internal
                    : external && row.type == TYPE_EXTERNAL_FILE)) {
                files.add(new File(resolve(row.location)));
            }
        }
        return (File[]) files.toArray(new File[files.size()]);
    }

    public File[] getFiles(ThoughtId id) {
        return files(id, true, true);
    }

    public File[] getInternalFiles(ThoughtId id) {
        return files(id, true, false);
    }

    public File[] getExternalFiles(ThoughtId id) {
        return files(id, false, true);
    }

    public boolean hasInternalFile(ThoughtId id) {
        return getInternalFiles(id).length > 0;
    }

    public boolean hasExternalFile(ThoughtId id) {
        return getExternalFiles(id).length > 0;
    }

    private File[] listNotesFolder(ThoughtId id) {
        String folder = getFolderPath(id);
        File[] files = folder == null ? null : new File(folder, NOTES_FOLDER).listFiles();
        return files == null ? new File[0] : files;
    }

    /** The thought's files, with the rich text files of its notes folder. */
    public File[] getFilesIncludingNoteRtfs(ThoughtId id) {
        Vector files = new Vector();
        File[] attached = getFiles(id);
        for (int i = 0; i < attached.length; i++) {
            files.add(attached[i]);
        }
        File[] notes = listNotesFolder(id);
        for (int i = 0; i < notes.length; i++) {
            if (notes[i].getName().toLowerCase().endsWith(".rtf")) {
                files.add(notes[i]);
            }
        }
        return (File[]) files.toArray(new File[files.size()]);
    }

    /** The web addresses of the thought; their names are added to names when it is given. */
    public String[] getUrls(ThoughtId id, Vector names) {
        return getLocations(id, names, false, true, false);
    }

    /** The id of the thought's attachment at the given location (stored or full path), or -1. */
    public int findAttachmentId(String location, ThoughtId id) {
        if (location == null) {
            return -1;
        }
        String full = resolve(location);
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (location.equals(row.location) || (isFile(row) && full.equals(resolve(row.location)))) {
                return row.id;
            }
        }
        return -1;
    }

    public int getAttachmentId(String path, ThoughtId id) {
        return findAttachmentId(path, id);
    }

    /** The latest modification time of the thought's attachments, or null when it has none. */
    public Date getAttachmentModDate(ThoughtId id) {
        Date latest = null;
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Date modified = ((Row) rows.get(i)).modified;
            if (modified != null && (latest == null || modified.after(latest))) {
                latest = modified;
            }
        }
        return latest;
    }

    /**
     * The files kept in the thought's folder that are attached to it; the stored modification
     * time of each is added to modDates at the same index.
     */
    public Vector getExistingFiles(ThoughtId id, Vector modDates) {
        Vector files = new Vector();
        List rows = rows(id);
        for (int i = 0; i < rows.size(); i++) {
            Row row = (Row) rows.get(i);
            if (row.type == TYPE_INTERNAL_FILE && row.location != null) {
                files.add(new File(resolve(row.location)));
                modDates.add(row.modified);
            }
        }
        return files;
    }
}
