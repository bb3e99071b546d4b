/*
 * Counts and exports records held by an application loader; each count runs a relaxed single-term
 * query through the loader's dispatcher and takes the size of the result group named by the table.
 * exportRecords runs the same query and writes each result's metadata text to its own file in a
 * folder under the brain summary folder, naming files by a numeric key parsed from the name value.
 * hasChanges compares six local facade counters with six such counts and reports whether any pair
 * differs. A failure is logged, and a count then reports zero.
 */
package com.evnorex.personal.sync;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.scheduling.factory.ScheduleFactory;
import com.evnorex.scheduling.factory.SpellSuggester;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Request;
import com.evnorex.query.node.SimpleTermNode;
import com.evnorex.cache.TemplateValue;

import java.io.File;
import java.io.FileWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Counts records through the application loader and exports them to files.
 */
public final class RecordExporter {

    static final Logger LOG = LoggerFactory.getLogger(RecordExporter.class);

    /**
     * Each public count passes its own decoded table and term to countRecords; hasChanges pairs
     * each with a facade counter.
     */
    static public int countExportable() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    static public int countRecordsToSend() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    static public int countPending() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    static public int countFailed() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    /**
     * Returns the number of records the query found, even when the folder is missing or writing a
     * file fails, so it is not a count of files written.
     */
    static public int exportRecords(SyncTarget context) {
        String mid = unnamed.StringDecoder.decode("");
        String table = unnamed.StringDecoder.decode("");
        String mName = unnamed.StringDecoder.decode("");
        int total = 0;
        // With no loader, nothing is queried or written and 0 is returned.
        ApplicationLoader appLoader = ApplicationLoader.find(mid);
        if (appLoader != null) {
            try {
                ScheduleFactory factory = appLoader.getDispatcher();
                SpellSuggester ss = factory.create();
                SimpleTermNode tn = new SimpleTermNode(unnamed.StringDecoder.decode(""), mName);
                tn.getOptions().setRelaxed(true);
                ConfigEntry r = null;
                // A null group leaves total at zero and skips the export.
                r = ss.suggest(table, tn).getGroup(table);
                if (r != null) {
                    total = r.size();
                    if (total > 0) {
                        PersonalFacade dataSource = PersonalFacade.forTarget(context);
                        File exportFolder = new File(dataSource.getSummary());
                        // Exports only when the summary folder exists and is a directory.
                        if (exportFolder.exists() && exportFolder.isDirectory()) {
                            File exportFile = new File(exportFolder.getAbsolutePath() + File.separator
                                            + unnamed.StringDecoder.decode("") + File.separator
                                            + unnamed.StringDecoder.decode(""));
                            // The export target is a directory built two levels down; mkdirs
                            // creates both levels at once when they are missing.
                            if (exportFile.exists() == false) {
                                exportFile.mkdirs();
                            }
                            if (exportFile.exists() && exportFile.isDirectory()) {
                                int index = 0;
                                int count = total;
                                while (index < count) {
                                    Request r2 = null;
                                    // Each request must carry both named values; a missing one
                                    // throws, the outer catch logs it, and the remaining records
                                    // are skipped while total is still returned.
                                    r2 = r.getRequest(index);
                                    TemplateValue nameValue = r2.getValue(unnamed.StringDecoder.decode(""));
                                    TemplateValue metaValue = r2.getValue(unnamed.StringDecoder.decode(""));
                                    // The file name's number comes from the key parsed out of the
                                    // name value's text.
                                    int id = ValueHelper.toIntChecked(PersonalFacade.parseKey(nameValue.getText()));
                                    String exportContent = metaValue.getText();
                                    File currentFile = new File(exportFile.getAbsolutePath() + File.separator + id
                                                    + unnamed.StringDecoder.decode(""));
                                    // Pick a numbered file name that is not taken yet
                                    if (currentFile.exists()) {
                                        // Numbering starts at 2: for id 12, with the base name and
                                        // the name ending in 2 both taken, the loop settles on 3.
                                        int recount = 2;
                                        do {
                                            currentFile = new File(exportFile.getAbsolutePath() + File.separator + id
                                                            + unnamed.StringDecoder.decode("") + recount
                                                            + unnamed.StringDecoder.decode(""));
                                            recount++;
                                        } while (currentFile.exists());
                                    }
                                    currentFile.createNewFile();
                                    FileWriter fr = null;
                                    // A failed write for one record is logged and the loop goes on
                                    // to the next record.
                                    try {
                                        fr = new FileWriter(currentFile);
                                        fr.write(exportContent);
                                        fr.close();
                                    } catch (Exception e) {
                                        LOG.error(unnamed.StringDecoder.decode(""), e);
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                LOG.error(unnamed.StringDecoder.decode(""), ex);
            }
        }
        return total;
    }

    static public int countSent() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    /**
     * Gathers and logs all twelve counts before comparing, then returns true if any of the six
     * pairs differs. For example, 5 against 5 and then 3 against 4 gives true.
     */
    static public boolean hasChanges(SyncTarget context) {
        boolean changes = false;
        PersonalFacade dataSource = PersonalFacade.forTarget(context);
        int source = dataSource.getGeneration();
        int target = countExportable();
        int remoteSource = dataSource.getNodeCount();
        int remoteTarget = countRecordsToSend();
        int recvSource = dataSource.countEntries();
        int recvTarget = countPending();
        int encSource = dataSource.getLinkCount();
        int encTarget = countSent();
        int confSource = dataSource.countItems();
        int confTarget = countFailed();
        int junkSource = dataSource.getTotal();
        int junkTarget = countRejected();
        LOG.info(unnamed.StringDecoder.decode(""));
        LOG.info(unnamed.StringDecoder.decode("") + source + unnamed.StringDecoder.decode("") + target);
        LOG.info(unnamed.StringDecoder.decode("") + remoteSource + unnamed.StringDecoder.decode("") + remoteTarget);
        LOG.info(unnamed.StringDecoder.decode("") + recvSource + unnamed.StringDecoder.decode("") + recvTarget);
        LOG.info(unnamed.StringDecoder.decode("") + encSource + unnamed.StringDecoder.decode("") + encTarget);
        LOG.info(unnamed.StringDecoder.decode("") + confSource + unnamed.StringDecoder.decode("") + confTarget);
        LOG.info(unnamed.StringDecoder.decode("") + junkSource + unnamed.StringDecoder.decode("") + junkTarget);
        if (source != target) {
            changes = true;
        } else if (remoteSource != remoteTarget) {
            changes = true;
        } else if (recvSource != recvTarget) {
            changes = true;
        } else if (encSource != encTarget) {
            changes = true;
        } else if (confSource != confTarget) {
            changes = true;
        } else if (junkSource != junkTarget) {
            changes = true;
        }
        return changes;
    }

    static public int countRejected() {
        return countRecords(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""));
    }

    /**
     * The table is used both as the query target and as the group name read back; the type is the
     * term's value. With no loader, a null group or any exception, the result is 0.
     */
    static public int countRecords(String table, String type) {
        int total = 0;
        ApplicationLoader appLoader = ApplicationLoader.find(unnamed.StringDecoder.decode(""));
        if (appLoader != null) {
            try {
                ScheduleFactory factory = appLoader.getDispatcher();
                SpellSuggester ss = factory.create();
                SimpleTermNode tn = new SimpleTermNode(unnamed.StringDecoder.decode(""), type);
                tn.getOptions().setRelaxed(true);
                ConfigEntry r = null;
                r = ss.suggest(table, tn).getGroup(table);
                if (r != null) {
                    total = r.size();
                }
            } catch (Exception ex) {
                LOG.error(unnamed.StringDecoder.decode(""), ex);
            }
        }
        return total;
    }
}
