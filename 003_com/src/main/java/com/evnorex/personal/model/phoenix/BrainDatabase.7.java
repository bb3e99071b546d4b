package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.core.ThoughtId;
import com.evnorex.bfc.generator.ThoughtGeneratorStore;
import com.evnorex.database.schema.ActivityLog;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlExecutor;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.view.UiTextKeys;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession {
    private static UiTextKeys messages = UiTextKeys.getInstance();
    private boolean cacheEnabled = true;
    private ActivityLog activityLog = new ActivityLog();
    private SqlExecutor database = null;
    private PhoenixBrainStore thoughtCache = null;
    private int brainID;

    private static class ThoughtEntry {
        ThoughtId thoughtId;
        int count;
        int depth;
        int depth2;

        ThoughtEntry() {
        }
    }

    public int[] getTypeIds() {
        String sql = SqlQueries.getTypeIdsSql();
        Vector typeIds = new Vector();
        Statement stat = null;
        try {
            stat = getConnection().createStatement();
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                int idn = result.getInt("id");
                typeIds.add(new Integer(idn));
            }
            result.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        int[] ret = new int[typeIds.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) typeIds.get(i)).intValue();
        }
        return ret;
    }

    public String buildStatistics() {
        long start = System.currentTimeMillis();
        String thoughtsString = messages.getLabel(
                "DIALOG_STATISTICS_THOUGHTS_TEXT");
        String linksString = messages.getLabel(
                "DIALOG_STATISTICS_LINKS_TEXT");
        String linksPerThoughtString = messages.getLabel(
                "DIALOG_STATISTICS_LINKS_PER_THOUGHT_TEXT");
        String notesString = messages.getLabel(
                "DIALOG_STATISTICS_NOTES_TEXT");
        String internalString = messages.getLabel(
                "DIALOG_STATISTICS_INTERNAL_FILE_ATTACHMENTS_TEXT");
        String externalString = messages.getLabel(
                "DIALOG_STATISTICS_EXTERNAL_FILE_ATTACHMENTS_TEXT");
        String urlsString = messages.getLabel(
                "DIALOG_STATISTICS_URL_ATTACHMENTS_TEXT");
        String thoughtTypesString = messages.getLabel(
                "DIALOG_STATISTICS_THOUGHT_TYPES_TEXT");
        String linkTypesString = messages.getLabel(
                "DIALOG_STATISTICS_LINK_TYPES_TEXT");
        String forgottenThoughtsString = messages.getLabel(
                "DIALOG_STATISTICS_FORGOTTEN_THOUGHTS_TEXT");
        String activationsString = messages.getLabel(
                "DIALOG_STATISTICS_ACTIVATIONS_TEXT");
        String guidString = messages.getLabel(
                "DIALOG_STATISTICS_GUID_TEXT");

        String stats = "";
        stats += thoughtsString + " ";
        int thoughts = database.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL"));
        stats += thoughts;
        stats += "\n";

        stats += linksString + " ";
        double links = database.countRows(SqlQueries.countLinksWhereSql("deletedDateTime IS NULL"));
        links /= 2.0;
        stats += links;
        stats += "\n";

        stats += linksPerThoughtString + " ";
        DecimalFormat f = new DecimalFormat("0.00");
        stats += f.format((links / thoughts));
        stats += "\n";

        stats += notesString + " ";
        stats += database.countRows(SqlQueries.countEntriesWhereSql("body IS NOT NULL AND body <> '' AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += internalString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 1 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += externalString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 2 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += urlsString + " ";
        stats += database.countRows(SqlQueries.countAttachmentsWhereSql("attachmentType = 3 AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += thoughtTypesString + " ";
        stats += database.countRows(SqlQueries.countThoughtsWhereSql("deletedDateTime IS NULL AND isType <> 0"));
        stats += "\n";

        stats += linkTypesString + " ";
        stats += database.countRows(SqlQueries.countLinksWhereSql("deletedDateTime IS NULL AND isType <> 0"));
        stats += "\n";

        stats += forgottenThoughtsString + " ";
        stats += database.countRows(SqlQueries.countThoughtsWhereSql("forgottenDateTime IS NOT NULL AND deletedDateTime IS NULL"));
        stats += "\n";

        stats += activationsString + " ";
        stats += database.countRows(SqlQueries.getLastActivityIdSql());
        stats += "\n";

        stats += guidString + " ";
        stats += database.queryString(SqlQueries.getBrainGuidSql(), 1);
        stats += "\n";

        System.out.println("Generated statistics in " + (System.currentTimeMillis() - start));
        return stats;
    }

    public int countOrphanThoughts() {
        return database.countRows(SqlQueries.countNormalThoughtsSql());
    }

    public int countUnlinkedThoughts() {
        return database.countRows(SqlQueries.countLabeledThoughtsSql());
    }

    public int countLongThoughts() {
        return database.countRows(SqlQueries.countUserTagThoughtsSql(brainID));
    }

    public int countAttachedThoughts() {
        return database.countRows(SqlQueries.countEntryThoughtsSql());
    }

    public int countThoughtTypes() {
        return database.countRows(SqlQueries.countAttachmentEntriesSql());
    }

    public int countActivations() {
        return database.countRows(SqlQueries.countTypeThoughtsSql());
    }

    public Vector getThoughtIdsByType(String typeName) {
        String sql;
        int id;
        Vector types = new Vector();

        Statement stat = null;
        try {
            stat = getConnection().createStatement();

            sql = SqlQueries.getLinkIdByNameSql(typeName, brainID);
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                id = result.getInt("id");
                types.add(new Integer(id));
            }
            result.close();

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
        return types;
    }

    /**
     * Finds the thoughts related to the thought given, crawling outward
     * up to the maximum distance set in the options.
     *
     * @param id      the thought to start from.
     * @param options which relations to follow and how far to crawl.
     * @return a vector of all the thoughts related to the one given
     *         in the way given.  The thought with the ID given is the
     *         first one in the list.
     */
    public Vector findRelatedThoughts(ThoughtId id, CrawlerOptions options) {
        Vector resultThts = new Vector();
        Vector resultIds = new Vector();
        resultThts.add(thoughtCache.getThought(id, false));
        resultIds.add(id);

        Vector toCrawl = new Vector();
        Vector nextCrawl = new Vector();

        // IDs of thoughts that have already been tested.
        Vector crawled = new Vector();

        // Linked thoughts of this thought will now be crawled.
        toCrawl.add(id);

        if (!options.parents && !options.children && !options.neighbors) {
            return resultThts;
        }

        int curDistance = 0;

        while ((toCrawl.size() > 0) && (curDistance < options.maxDistance)) {
            curDistance++;

            // First, crawl all the thoughts at the current
            // distance.  This is necessary because
            // options.onlyResultParents may be true, and to find the
            // parents, we would need for all the thoughts at the
            // current distance to already be in resultThts.
            for (int i = 0; i < toCrawl.size(); i++) {
                ThoughtId curId = (ThoughtId) toCrawl.elementAt(i);

                if (!crawled.contains(curId)) {
                    crawled.add(curId);
                    Generation gen = null;

                    try {
                        gen = loadGenerations(curId, 1,
                                options.parents, options.children,
                                options.neighbors);

                        Vector curGen = new Vector();
                        Enumeration e = gen.getThoughts(1);
                        curGen.addAll(Collections.list(e));

                        e = gen.getThoughts(2);
                        curGen.addAll(Collections.list(e));

                        e = gen.getThoughts(3);
                        curGen.addAll(Collections.list(e));

                        Vector thoughtsFound = new Vector();

                        // Add all the thoughts on this level of the
                        // generation (e.g. all the parents) to a
                        // temporary vector; that way,
                        // options.onlyResultParents can be used to
                        // exclude thoughts at this level (e.g. the
                        // neighbors) when they do not have all their
                        // parents already in the list.
                        for (int i2 = 0; i2 < curGen.size(); i2++) {
                            Thought tht = (Thought) curGen.elementAt(i2);

                            if (!crawled.contains(tht.getId())) {
                                if (options.onlyResultParents) {
                                    Vector parentIds = tht.getParentIds();
                                    boolean exclude = false;

                                    for (int i3 = 0; i3 < parentIds.size();
                                         i3++) {
                                        ThoughtId parentId = (ThoughtId)
                                                parentIds.elementAt(i3);

                                        if (!resultIds.contains(parentId)) {
                                            exclude = true;
                                            break;
                                        }
                                    }

                                    if (exclude) {
                                        continue;
                                    }
                                }

                                thoughtsFound.add(tht);
                            }
                        }

                        for (int i2 = 0; i2 < thoughtsFound.size(); i2++) {
                            Thought tht = (Thought) thoughtsFound.elementAt(i2);
                            resultThts.add(tht);
                            resultIds.add(tht.getId());
                            nextCrawl.add(tht.getId());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            toCrawl.clear();
            toCrawl.addAll(nextCrawl);
            nextCrawl.clear();
        }

        return resultThts;
    }

    public void enumerateThoughts(ThoughtCallback callback,
                                  boolean includeForgotten,
                                  String fields) {
        thoughtCache.forEachThought(callback, includeForgotten, fields);
    }

    public void setCacheEnabled(boolean value) {
        cacheEnabled = value;
    }

    public Date getThoughtDate(Thought tht) {
        return database.queryDate(SqlQueries.getThoughtLinksModSql(), tht);
    }

    public ThoughtId[] findIdsByName(String name) {
        int num = -1;
        String sql = SqlQueries.getThoughtIdsByNameSql(name, brainID,
                getState());

        Statement stat = null;
        Vector ids = new Vector();
        try {
            stat = getConnection().createStatement();
            ResultSet result = stat.executeQuery(sql);
            while (result.next()) {
                num = result.getInt(1);
                ids.add(ThoughtIdConverter.toThoughtId(num));
            }
            result.close();
        } catch (Exception e1) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e1.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        if (num == -1) {
            return null;
        } else {
            return (ThoughtId[]) ids.toArray(new ThoughtId[0]);
        }
    }

    public ThoughtId findIdByGuid(String guid) {
        int thtNum = database.queryInt(SqlQueries.getThoughtIdByGuidSql(), guid);
        if (thtNum != -1) {
            ThoughtId id = ThoughtIdConverter.toThoughtId(thtNum);
            return id;
        } else {
            return null;
        }
    }

    public int findNumByGuid(String guid) {
        int id = database.queryInt(SqlQueries.getLinkIdByGuidSql(), guid);
        return id;
    }

    public String buildIdFilter(String filter, Vector ids) {
        return SqlQueries.addThoughtIdFilter(filter, ids);
    }

    public String buildDateFilter(int type, Date date1, Date date2,
                                  String filter) {
        return SqlQueries.addDateRangeFilter(type, date1, date2, filter);
    }

    public String buildThoughtTypeFilter(Vector thoughtTypes, String filter) {
        if ((thoughtTypes != null) && thoughtTypes.size() > 0) {
            Vector inheritingThoughtTypes = new Vector();
            for (int ii = 0; ii < thoughtTypes.size(); ii++) {
                Thought thoughtType = (Thought) thoughtTypes.get(ii);
                if (thoughtType != null) {
                    inheritingThoughtTypes.addAll(
                            thoughtCache.getNestedTypes(thoughtType.getId()));
                }
            }
            for (int ii = 0; ii < inheritingThoughtTypes.size(); ii++) {
                Thought thoughtType = (Thought) inheritingThoughtTypes.get(ii);
                if (!thoughtTypes.contains(thoughtType)) {
                    thoughtTypes.add(thoughtType);
                }
            }
        }
        return SqlQueries.addThoughtTypeFilter(thoughtTypes, filter);
    }

    public String buildTagsFilter(int type, Vector tags, String filter) {
        return SqlQueries.addTagFilter(type, brainID, tags, filter);
    }

    public String buildTypeFilter(int type, String filter) {
        return SqlQueries.addAttachmentFilter(type, filter);
    }

    public String buildAttachmentTypeFilter(Vector attachmentTypes,
                                            String filter) {
        return SqlQueries.addAttachmentFormatFilter(attachmentTypes, filter);
    }

    public String buildTagIdFilter(String filter, int tagID) {
        return SqlQueries.addUserTagFilter(filter, tagID);
    }

    public String buildFilterByType(String filter, int filterType) {
        if (filterType == 0) {
            return SqlQueries.addNoAttachmentFilter(filter);

        } else if (filterType == 1) {
            return SqlQueries.addHasAttachmentFilter(filter);

        } else if (filterType == 2) {
            return SqlQueries.addOnlyTypeOneAttachmentFilter(filter);

        } else if (filterType == 3) {
            return SqlQueries.addOnlyTypeTwoAttachmentFilter(filter);

        } else if (filterType == 4) {
            return SqlQueries.addOnlyTypeThreeAttachmentFilter(filter);
        }

        return filter;
    }

    public String buildFormatFilter(String filter, String format) {
        return SqlQueries.addFormatFilter(filter, format);
    }

    /**
     * Loads the file formats of all file attachments.
     */
    public Vector loadAttachmentFormats() {
        Vector attachmentTypes = new Vector();
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            String queryString = SqlQueries.getAttachmentFormatsSql(brainID);

            statement = getConnection().createStatement();
            // Perform the query
            resultSet = statement.executeQuery(queryString);

            while (resultSet.next()) {
                String format = resultSet.getString("format");
                // Just to be sure!
                if (format != null) {
                    format = format.trim();
                    // Must have some length
                    if (format.length() > 0) {
                        // File formats do not have any slashes in them!
                        if (format.indexOf("/") == -1 && format.indexOf("\\") == -1) {
                            attachmentTypes.add(format);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (Exception e2) {
                System.out.println(e2.getMessage());
                e2.printStackTrace();
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (Exception e3) {
                System.out.println(e3.getMessage());
                e3.printStackTrace();
            }
        }
        return attachmentTypes;
    }

    public void clearActivityLog() {
        database.execute(SqlQueries.getCreateActivityLogTableSql());
        activityLog.setName("ActivityLog");
    }

    public String getThoughtTypeName(ThoughtId id) {
        Vector types = thoughtCache.getParentTypes(id, false);
        if (types.size() == 0) {
            return null;
        } else {
            return ((Thought) types.get(0)).getName();
        }
    }

    public int[] getLinkedIds(ThoughtId id) {
        Vector linkIds = new Vector();
        Statement stat = null;
        String sql = null;
        try {
            stat = getConnection().createStatement();

            sql = SqlQueries.getLinkIdsFromSql(id);
            ResultSet result = stat.executeQuery(sql);
            int ret;
            while (result.next()) {
                ret = result.getInt(1);
                linkIds.add(new Integer(ret));
            }
            result.close();
            sql = SqlQueries.getLinkIdsToSql(id);
            result = stat.executeQuery(sql);
            while (result.next()) {
                ret = result.getInt(1);
                Integer toAdd = new Integer(ret);
                // skip links already returned by the first query
                if (!linkIds.contains(toAdd)) {
                    linkIds.add(toAdd);
                }
            }
            result.close();
        } catch (Exception e1) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e1.printStackTrace();
        } finally {
            try {
                if (stat != null) {
                    stat.close();
                }
            } catch (SQLException e1) {
            }
        }
        int[] ret = new int[linkIds.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) linkIds.get(i)).intValue();
        }
        return ret;
    }

    public Vector findLinkedThoughts(ThoughtId thoughtID) {
        Vector linkedThoughtsA = new Vector();
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            int idB = ThoughtIdConverter.toNumber(thoughtID);
            statement = getConnection().createStatement();
            resultSet = statement.executeQuery(SqlQueries.getSourceIdsForTargetSql(idB));
            while (resultSet.next()) {
                int idA = resultSet.getInt("idA");
                linkedThoughtsA.add(ThoughtIdConverter.toThoughtId(idA));
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        } finally {
            if (resultSet != null) {
                try {
                    resultSet.close();
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                    e.printStackTrace();
                }
            }
            if (statement != null) {
                try {
                    statement.close();
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return linkedThoughtsA;
    }

    public int[] getAttachmentIds2(int entryID) {
        Vector attachmentIDs = new Vector();
        PooledStatement pse = null;
        String sql = null;
        try {

            // attachment ids for specified entry
            sql = SqlQueries.getAttachmentIdsByEntrySql();
            pse = getStatementCache().prepare(sql, false);
            pse.getStatement().setInt(1, entryID);
            ResultSet result = pse.getStatement().executeQuery();
            int ret;
            while (result.next()) {
                ret = result.getInt(1);
                attachmentIDs.add(new Integer(ret));
            }
            result.close();
            pse.release();
        } catch (Exception e) {
            System.err.println(
                    "SQL error, statement = " + sql);
            e.printStackTrace();
        }

        int[] ret = new int[attachmentIDs.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((Integer) attachmentIDs.get(i)).intValue();
        }

        return ret;
    }
}
