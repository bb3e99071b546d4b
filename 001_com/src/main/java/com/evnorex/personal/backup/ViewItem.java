package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.importer.PersonalDataExporter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the open brain for the save, save-as and export commands of DatabaseLoader. Saving copies
 * the brain's database files to the chosen place (ProjectSession.saveToDb); exporting writes every
 * thought as the program's export text (PersonalDataExporter, as the export command does) into the
 * chosen file. One write runs at a time; DatabaseLoader.releaseLock frees a write that hangs.
 */
final class ViewItem {

    static final Logger LOG = LoggerFactory.getLogger(ViewItem.class);

    /** False while a save or an export runs. */
    private static boolean released = true;

    private final ProjectSession session;

    ViewItem(ProjectSession session) {
        this.session = session;
    }

    static void setReleased(boolean value) {
        released = value;
    }

    private static synchronized boolean acquire() {
        if (!released) {
            return false;
        }
        released = false;
        return true;
    }

    /** Saves the brain's files into the folder of the path; files there are replaced when overwrite is set. */
    void setCaption(String path, String resourceDir, boolean copyMetadata, boolean overwrite,
            boolean preserveDates, boolean includeSubfolders, int format, boolean groups, boolean isNew) {
        if (session == null || !acquire()) {
            LOG.warn(path);
            return;
        }
        try {
            session.saveToDb(null, null, path, overwrite);
        } finally {
            released = true;
        }
    }

    /** Exports all thoughts of the brain into the file of the path; an existing file stays unless overwrite is set. */
    void exportFlat(String path, boolean copyMetadata, boolean overwrite, boolean preserveDates,
            boolean includeSubfolders, int format, boolean groups, boolean isNew) {
        File out = new File(path);
        if (session == null || (out.exists() && !overwrite) || !acquire()) {
            LOG.warn(path);
            return;
        }
        try {
            final ArrayList<Node2> all = new ArrayList<Node2>();
            new DocumentFacade(session).forEachNode(new ResultHandler() {
                public boolean onRow(Node2 node, int id, int actionType, ResultSet rs) {
                    all.add(node);
                    return true;
                }

                public void onComplete(boolean partialRun) {
                }
            }, true);
            PersonalDataExporter exporter = new PersonalDataExporter(session.getDatabase(), null, null, 3);
            exporter.exportNodes(new HashSet<Node2>(all));
            exporter.export((PersonalDataExporter.TelepathyChannelCallback) null);
            String content = exporter.getOutput();
            File made = ItemSaxHandler.resolveFile(content);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            if (made != null) {
                FileUtils.copyFile(made, out);
            } else {
                BufferedWriter w = new BufferedWriter(new FileWriter(out));
                w.write(content);
                w.close();
            }
        } catch (Exception ex) {
            LOG.error(path, ex);
        } finally {
            released = true;
        }
    }
}
