package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.generator.ThoughtGeneratorStore;
import com.evnorex.bfc.thought.ThoughtFolders;
import com.evnorex.bfc.thought.ThoughtId;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.Database;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.IconUpdater;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.edition.license.LicenseState;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.model.file.HiddenFileFilter;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.UiTextKeys;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession {

    private static UiTextKeys messages = UiTextKeys.getInstance();

    private Database database = null;

    private PhoenixBrainStore thoughtCache = null;

    private AttachmentReader attachmentStore = null;

    private IconUpdater iconManager = null;

    private int brainID;

    private String filesFolder;

    private String brainName;

    private int state = 1;

    private static class ThoughtEntry {

        ThoughtId thoughtId;

        int count;

        int depth;

        int depth2;

    }

    public int[] getNoteIds(ThoughtId thoughtID) {
        Vector ids = new Vector();
        PooledStatement pse = null;
        ResultSet resultSet = null;
        try {
            String sqlString = SqlQueries.getEntriesForThoughtSql();
            pse = getStatementCache().prepare(sqlString, false);
            pse.getPreparedStatement().setInt(1, ThoughtIdConverter.toStoreId(thoughtID));
            resultSet = pse.getPreparedStatement().executeQuery();
            while (resultSet.next()) {
                int noteID = resultSet.getInt("id");
                ids.add(new Integer(noteID));
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                pse.release();
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
        int[] noteIDs = new int[ids.size()];
        for (int i = 0; i < noteIDs.length; i++) {
            noteIDs[i] = ((Integer) ids.get(i)).intValue();
        }
        return noteIDs;
    }

    public boolean attachFile(File file, boolean isInternal) {
        String location = null;
        if (isInternal) {
            location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
            if (location.startsWith(".")) {
                isInternal = false;
                location = file.getAbsolutePath();
            }
        } else {
            location = file.getAbsolutePath();
        }
        return (hasAttachmentAt(location));
    }

    public String getAttachmentLocation(File file) {
        String location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
        if (location.startsWith(".")) {
            location = file.getAbsolutePath();
        }
        return location;
    }

    public boolean attachFileToThought(ThoughtId id, File file, boolean isInternal, boolean failIfAttachedAlready) {
        if (!LicenseState.isLicensed()) {
            return false;
        }
        // Without the pro edition a thought may hold only one attachment
        if (!LicenseState.isProEdition()) {
            int[] fileIDs = attachmentStore.getFileAttachmentIds(id);
            int[] urlIDs = attachmentStore.getUrlAttachmentIds(id);
            if (fileIDs == null) {
                fileIDs = new int[0];
            }
            if (urlIDs == null) {
                urlIDs = new int[0];
            }
            if (fileIDs.length + urlIDs.length != 0) {
                LicenseState.showUpgradeMessage(messages.getLabel("ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION"));
                return false;
            }
        }
        String location = null;
        if (isInternal) {
            location = FileNameUtils.getRelativePath(filesFolder, file.getAbsolutePath());
            if (location.startsWith(".")) {
                isInternal = false;
                location = file.getAbsolutePath();
            }
        } else {
            location = file.getAbsolutePath();
        }
        int count = 0;
        if (failIfAttachedAlready) {
            count = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        }
        if (isInternal) {
            if (count > 0 && failIfAttachedAlready) {
                return false;
            }
            if (addInternalAttachment(id, file.getName(), file) != null) {
                return true;
            }
        } else {
            if (count > 0 && failIfAttachedAlready) {
                return false;
            }
            if (addExternalAttachment(id, file.getName(), location) != null) {
                return true;
            }
        }
        return false;
    }

    public void onFileAttached(Thought thought, File file) {
    }

    public boolean hasAttachmentAt(String location) {
        int amount = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        if (amount != 0) {
            return true;
        }
        return false;
    }

    public boolean attachLocation(ThoughtId thoughtId, String location, String name, boolean failIfAttachedAlready) {
        // Without the pro edition a thought may hold only one attachment
        if (!LicenseState.isProEdition()) {
            int[] fileIDs = attachmentStore.getFileAttachmentIds(thoughtId);
            int[] urlIDs = attachmentStore.getUrlAttachmentIds(thoughtId);
            if (fileIDs == null) {
                fileIDs = new int[0];
            }
            if (urlIDs == null) {
                urlIDs = new int[0];
            }
            if (fileIDs.length + urlIDs.length != 0) {
                LicenseState.showUpgradeMessage(messages.getLabel("ERROR_DIALOG_PRO_EDITION_REQUIRED_TO_ADD_MULTIPLE_ATTACHMENTS_TO_A_SINGLE_THOUGHT_DESCRIPTION"));
                return false;
            }
        }
        int count = 0;
        if (failIfAttachedAlready) {
            count = database.countRows(SqlQueries.countAttachmentsByLocationSql(), location);
        }
        if (count > 0 && failIfAttachedAlready) {
            return false;
        }
        if (addUrlAttachment(thoughtId, name, location) != null) {
            return true;
        }
        return false;
    }

    public boolean hasUrlAttachment(String url) {
        int amount = database.countRows(SqlQueries.countAttachmentsByLocationSql(), url);
        if (amount != 0) {
            return true;
        }
        return false;
    }

    public int saveNoteContent(ThoughtId thoughtID, String content) {
        if (ThoughtIdConverter.isForeignThought(thoughtID)) {
            writeNoteFile(thoughtID, content);
            return -1;
        }
        return addEntry(thoughtID, content);
    }

    public void writeNoteFile(ThoughtId id, String content) {
        if (ThoughtIdConverter.isFolderThought(id)) {
            String path = ThoughtFolders.getFolderPath(id);
            path += ("/PersonalBrain Notes.html");
            File file = new File(path);
            try {
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                outputStreamWriter.write(content);
                outputStreamWriter.close();
            } catch (IOException ex2) {
                ex2.printStackTrace();
                return;
            }
            return;
        } else if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        } else {
            int entryId = getNoteEntryId(id);
            if (entryId > 0) {
                updateEntry(id, entryId, content);
            } else {
                entryId = saveNoteContent(id, content);
            }
        }
    }

    public void removeNote(ThoughtId id) {
        if (ThoughtIdConverter.isFolderThought(id)) {
            String path = ThoughtFolders.getFolderPath(id);
            path += ("/PersonalBrain Notes.html");
            File file = new File(path);
            file.delete();
            return;
        } else if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        }
        int entryId = getNoteEntryId(id);
        if (entryId > 0) {
            int attachCount = attachmentStore.listAttachments(id, true).size();
            if (attachCount == 0) {
                removeEntry(id, entryId);
            } else {
                updateEntry(id, entryId, "");
            }
        }
    }

    public int getNoteEntryId(ThoughtId id) {
        PooledStatement pse = null;
        int entryId = 0;
        try {
            String sql = SqlQueries.getEntriesForThoughtSql();
            pse = getStatementCache().prepare(sql, false);
            pse.getPreparedStatement().setInt(1, ThoughtIdConverter.toStoreId(id));
            ResultSet result = pse.getPreparedStatement().executeQuery();
            if (result.next()) {
                entryId = result.getInt("id");
            }
            result.close();
            pse.release();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return entryId;
    }

    public void updateFileAttachment(ThoughtId id, File file, Date fileDate) {
        if (!attachmentStore.isValidFile(file.getAbsolutePath())) {
            return;
        }
        String location = FileNameUtils.getRelativePath(getRootPath(), file.getAbsolutePath());
        int attachId = attachmentStore.findAttachmentId(location, id);
        database.updateRow(SqlQueries.setAttachmentModifiedSql(), fileDate, new Integer(attachId));
        notifyChange(id, attachId, 2, 3);
    }

    public String getRootPath() {
        return filesFolder;
    }

    public String getSecondaryRoot() {
        return brainName;
    }

    public void setCreatedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setThoughtLinksModSql(), dateTime, id);
    }

    public void setModifiedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setForgottenDateSql(), dateTime, id);
    }

    public void setFollowedDate(ThoughtId id, Date dateTime) {
        SqlQueries.dateTimeFormat.format(dateTime);
        database.updateRow(SqlQueries.setRealModificationSql(), dateTime, id);
    }

    public void setDeletedDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setThoughtDisplayModSql(), dateTime, id);
    }

    public void setLastAccessDate(ThoughtId id, Date dateTime) {
        database.updateRow(SqlQueries.setCreationDateSql(), dateTime, id);
    }

    public void setSentDate(ThoughtId id, Date dateTime) {
        if (dateTime == null) {
            database.updateRowForId(SqlQueries.setActivationNowSql(), id);
        } else {
            database.updateRow(SqlQueries.setActivationDateSql(), dateTime, id);
        }
        notifyChange(id, 0, 8, 1);
        MainWindow.userSettings.activationChangeCount++;
    }

    public Date getModifiedDate(ThoughtId id) {
        Date aModDate = attachmentStore.getAttachmentModDate(id);
        Date tModDate = database.queryDate(SqlQueries.getDisplayModificationSql(), id);
        Date eModDate = database.queryDate(SqlQueries.getEntryModificationDatesSql(), id);
        // Latest of the attachment, thought and entry modification dates
        Date ret = aModDate;
        if (ret == null || tModDate != null && tModDate.compareTo(ret) > 0) {
            ret = tModDate;
        }
        if (ret == null || eModDate != null && eModDate.compareTo(ret) > 0) {
            ret = eModDate;
        }
        if (ret != null && !ret.equals(tModDate)) {
            database.updateRow(SqlQueries.setThoughtDisplayModSql(), ret, id);
        }
        if (ret == null) {
            return null;
        }
        return new Date(ret.getTime());
    }

    public Date getCreationDate(ThoughtId id) {
        Date ret = database.queryDate(SqlQueries.getCreationDateByIdSql(), id);
        return ret;
    }

    public int getState() {
        return state;
    }

    public void setState(int nextState) {
        state = nextState;
    }

    public String getThoughtDescription(Thought thought) {
        return database.queryString(SqlQueries.getThoughtGuidSql(), thought);
    }

    public void refreshAttachments(ThoughtId id, boolean forceIconUpdate) {
        if (ThoughtIdConverter.isForeignThought(id)) {
            return;
        }
        boolean iconUpdate = forceIconUpdate;
        if (id == null) {
            return;
        }
        String location = attachmentStore.getAttachmentFolder(id);
        File folder = null;
        if (location != null) {
            folder = new File(location);
        }
        File[] files = (File[]) null;
        boolean modUpdateRequired = false;
        if (folder != null && folder.exists()) {
            files = folder.listFiles();
            Vector modDates = new Vector();
            Vector existingFiles = attachmentStore.getExistingFiles(id, modDates);
            Vector startingFiles = new Vector();
            startingFiles.addAll(existingFiles);
            for (int i = 0; i < files.length; i++) {
                if (!containsFile(existingFiles, files[i])) {
                    if (HiddenFileFilter.shouldInclude(files[i], true)) {
                        boolean allowAdd = true;
                        if (!LicenseState.isProEdition()) {
                            int[] fileIDs = attachmentStore.getFileAttachmentIds(id);
                            int[] urlIDs = attachmentStore.getUrlAttachmentIds(id);
                            if (fileIDs == null) {
                                fileIDs = new int[0];
                            }
                            if (urlIDs == null) {
                                urlIDs = new int[0];
                            }
                            if (fileIDs.length + urlIDs.length != 0) {
                                allowAdd = false;
                            }
                        }
                        if (allowAdd) {
                            attachFileToThought(id, files[i], true, true);
                            modUpdateRequired = true;
                            iconUpdate = true;
                        }
                    }
                } else {
                    Date fileDate = new Date(files[i].lastModified());
                    int fileNum = startingFiles.indexOf(files[i]);
                    if (!fileDate.equals(modDates.get(fileNum))) {
                        modUpdateRequired = true;
                        updateFileAttachment(id, files[i], fileDate);
                    }
                    existingFiles.remove(files[i]);
                }
            }
            // Whatever is left was not found in the thought folder
            Enumeration removeFiles = existingFiles.elements();
            while (removeFiles.hasMoreElements()) {
                File rf = (File) removeFiles.nextElement();
                if (rf.getAbsolutePath().startsWith(location)) {
                    File testFile = new File(rf.getAbsolutePath());
                    if (testFile.exists()) {
                        System.out.println("The internal file " + rf.getAbsolutePath() + " was almost removed because it was not found during the initial check.");
                    } else {
                        removeAttachment(id, rf.getAbsolutePath());
                        System.out.println("The internal file " + rf.getAbsolutePath() + " appears to have been removed from the Thought folder and has been removed as an attachment.");
                    }
                }
                iconUpdate = true;
            }
        } else {
            Vector existingFiles = attachmentStore.getExistingFiles(id, new Vector());
            Enumeration removeFiles = existingFiles.elements();
            while (removeFiles.hasMoreElements()) {
                File rf = (File) removeFiles.nextElement();
                if (rf.getAbsolutePath().startsWith(location)) {
                    removeAttachment(id, rf.getAbsolutePath());
                    System.out.println("The Thought folder " + folder.getAbsolutePath() + " appears to have been deleted internal attachment " + rf.getAbsolutePath() + " has been removed.");
                }
                iconUpdate = true;
            }
        }
        if (modUpdateRequired) {
            getModifiedDate(id);
        }
        if (iconUpdate) {
            iconManager.refreshIcon(id);
        }
    }

    private boolean containsFile(Vector existingFiles, File file) {
        String filePath = file.getAbsolutePath();
        for (int i = 0; i < existingFiles.size(); i++) {
            File testFile = (File) existingFiles.get(i);
            if (testFile.getAbsolutePath().equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public String getThoughtNotes(ThoughtId id) {
        if (ThoughtIdConverter.isForeignThought(id)) {
            return null;
        }
        return database.queryString(SqlQueries.getCachedIconPathSql(), id);
    }

    public boolean moveAttachment(ThoughtId thoughtId, String oldLocation, String newLocation) {
        int attachId = attachmentStore.findAttachmentId(oldLocation, thoughtId);
        if (database.updateRow(SqlQueries.setAttachmentLocationSql(), newLocation, new Integer(attachId)) > 0) {
            AttachmentEvents.onAttachmentMoved(this, thoughtId, oldLocation, newLocation);
            database.updateRowForId(SqlQueries.touchThoughtDisplayModSql(), thoughtId);
            notifyChange(thoughtId, attachId, 2, 3);
            return true;
        }
        return false;
    }

    public boolean renameAttachment(ThoughtId thoughtId, String location, String newName) {
        int attachId = attachmentStore.findAttachmentId(location, thoughtId);
        if (database.updateRow(SqlQueries.setAttachmentNameSql(), newName, new Integer(attachId)) > 0) {
            database.updateRowForId(SqlQueries.touchThoughtDisplayModSql(), thoughtId);
            notifyChange(thoughtId, attachId, 2, 3);
            return true;
        }
        return false;
    }

    public Vector instantSearch(String query, int maxResults) {
        Vector results = new Vector();
        Statement stat = null;
        String sql = null;
        try {
            stat = getConnection().createStatement();
            boolean trailingSpace = query.endsWith(" ");
            query = query.trim();
            if (trailingSpace) {
                sql = (SqlQueries.buildThoughtNameSearchSql(query, brainID, getState()));
                ResultSet result = stat.executeQuery(sql);
                for (int count = 0; result.next() && count < maxResults; ++count) {
                    Thought thought = thoughtCache.readThought(result);
                    results.add(thought);
                }
                result.close();
                query += " ";
            }
            long start = System.currentTimeMillis();
            int matches = 0;
            int passes = 0;
            int daySpan = 10;
            int maxPasses = 6;
            Vector moreResults = null;
            // Widen the date window each pass; the last pass has no date filter
            while (matches < 14 && passes < maxPasses) {
                moreResults = new Vector();
                GregorianCalendar filterDate = new GregorianCalendar();
                filterDate.add(Calendar.DAY_OF_YEAR, -daySpan);
                Date date = filterDate.getTime();
                if (passes == maxPasses - 1) {
                    date = null;
                }
                sql = (SqlQueries.buildThoughtSearchSql(query, brainID, date, getState()));
                ResultSet result = stat.executeQuery(sql);
                for (matches = 0; result.next() && matches < maxResults; ++matches) {
                    Thought thought = thoughtCache.readThought(result);
                    moreResults.add(thought);
                }
                result.close();
                ++passes;
                daySpan *= 2;
            }
            System.out.println("Instant Search for '" + query + "' found " + moreResults.size() + " matches in " + passes + " queries, time: " + (System.currentTimeMillis() - start));
            results.addAll(moreResults);
        } catch (SQLException ex) {
            System.err.println("Exception for SQL: " + sql);
            ex.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e) {
            }
        }
        return results;
    }

    public int createSetEntry(String name, String type) {
        return (database.queryInt(SqlQueries.getInsertThoughtSetSql(), new Integer(brainID), SqlQueries.getSchemaSql(), name, type));
    }

    public void updateSetStatus(int setId, int status) {
        database.executeUpdate(SqlQueries.setThoughtSetStatusSql(), status, setId);
    }

    public void setThoughtSet(ThoughtId id, int setId) {
        database.updateRow(SqlQueries.getInsertSetToThoughtSql(), new Integer(setId), id);
    }

    public void deleteSet(int setId) {
        database.runStatement(SqlQueries.finishThoughtSetSql(), setId);
    }

    public LinkProperties getLinkInfo(int linkId) {
        LinkProperties info = new LinkProperties();
        Statement stat = null;
        try {
            stat = getConnection().createStatement();
            String sql = (SqlQueries.getLinkRowSql(linkId));
            ResultSet result = stat.executeQuery(sql);
            if (result.next()) {
                info.id = result.getInt("id");
                info.guid = result.getString("GUID");
                info.name = result.getString("name");
                info.labelForward = result.getString("labelForward");
                info.labelBackward = result.getString("labelBackward");
                info.cachedName = result.getString("cachedName");
                info.idA = result.getInt("idA");
                info.idB = result.getInt("idB");
                info.dir = result.getInt("dir");
                info.isBackward = result.getInt("isBackward");
                info.meaning = result.getInt("meaning");
                info.foreignIdA = result.getString("foreignIdA");
                info.foreignIdB = result.getString("foreignIdB");
                info.modificationDateTime = result.getTimestamp("modificationDateTime");
                info.creationDateTime = result.getTimestamp("creationDateTime");
                info.deletedDateTime = result.getTimestamp("deletedDateTime");
                info.followDateTime = result.getTimestamp("followDateTime");
                info.cachedColor = result.getInt("cachedColor");
                info.color = result.getInt("color");
                info.cachedThickness = result.getInt("cachedThickness");
                info.thickness = result.getInt("thickness");
                info.isType = result.getInt("isType");
                info.linkType = result.getInt("linkType");
            }
            result.close();
            Vector types = getSuperLinks(info.id, false);
            info.types = (Link[]) types.toArray(new Link[0]);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e) {
            }
        }
        return info;
    }

    public LinkProperties getLinkInfoByLink(Link link) {
        int linkId = database.queryInt(SqlQueries.getLinkIdByEndpointsSql(), link.getIdA(), link.getIdB());
        return getLinkInfo(linkId);
    }

    public int findLinkId(ThoughtId idA, ThoughtId idB) {
        return (database.queryInt(SqlQueries.getLinkIdByEndpointsSql(), idA, idB));
    }

    public boolean hasLinkType(int linkTypeID) {
        int linkTypeId = database.lookupInt(SqlQueries.getTypeLinkIdSql(), linkTypeID);
        if (linkTypeId != -1) {
            return true;
        }
        return false;
    }
}
