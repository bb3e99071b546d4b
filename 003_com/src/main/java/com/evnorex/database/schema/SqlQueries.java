package com.evnorex.database.schema;

import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * The brain database's SQL, on the tables BrainDatabase creates. Most statements are the ones the
 * queries class of the brain model (personal.model.phoenix.queries.SqlQueries) already holds; values
 * are bound by the callers.
 */
public final class SqlQueries {

    /** True in the Derby mode (attachments found by subquery, database at the brain path); false in the H2 mode. */
    public static boolean useAttachmentSubquery = false;

    /** Formats date and time for the database. */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private static final int NORMAL_SENSITIVITY = 0;

    private static final int HIGH_SENSITIVITY = 1;

    private SqlQueries() {
    }

    /** A new unique id for a link. */
    public static String getLinkUid() {
        return UUID.randomUUID().toString();
    }

    public static int getNormalSensitivityLevel() {
        return NORMAL_SENSITIVITY;
    }

    public static int getHighSensitivityLevel() {
        return HIGH_SENSITIVITY;
    }

    /** Adds the attachment condition of that code: 0 none, 1 any, 2-4 only attachments of type one, two, three. */
    public static String addAttachmentFilter(int type, String filter) {
        if (type == 0) {
            return addNoAttachmentFilter(filter);
        } else if (type == 1) {
            return addHasAttachmentFilter(filter);
        } else if (type == 2) {
            return addOnlyTypeOneAttachmentFilter(filter);
        } else if (type == 3) {
            return addOnlyTypeTwoAttachmentFilter(filter);
        } else if (type == 4) {
            return addOnlyTypeThreeAttachmentFilter(filter);
        }
        return filter;
    }

    /** Thoughts with an attachment of any of the formats (each condition built by the given format filter). */
    public static String addAttachmentFormatFilter(java.util.Vector formats, String filter) {
        if (formats == null || formats.size() == 0) {
            return filterAnd(filter, "1 = 0");
        }
        StringBuffer any = new StringBuffer("(");
        for (int i = 0; i < formats.size(); i++) {
            if (i > 0) {
                any.append(" OR ");
            }
            any.append(com.evnorex.personal.model.phoenix.queries.SqlQueries.filterByAttachmentFormat("",
                    String.valueOf(formats.get(i))));
        }
        return filterAnd(filter, any.append(")").toString());
    }

    /** Private thoughts (access control on). */
    public static String addAutoChangeFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterActionTypeOne(filter);
    }

    /** Type 1 activated, 2 modified, 3 created (queries.SqlQueries.FILTER_...); no end date: after the first only. */
    public static String addDateRangeFilter(int type, java.util.Date date1, java.util.Date date2, String filter) {
        String range = date2 == null
                ? com.evnorex.personal.model.phoenix.queries.SqlQueries.dateFilterAfter(type, date1)
                : com.evnorex.personal.model.phoenix.queries.SqlQueries.dateFilterBetween(type, date1, date2);
        if (range.length() == 0) {
            return filter;
        }
        return filterAnd(filter, range);
    }

    public static String addEntryBodyFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterHasNotes(filter);
    }

    public static String addForgottenFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterForgottenThoughts(filter);
    }

    public static String addFormatFilter(String filter, String format) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterByAttachmentFormat(filter, format);
    }

    public static String addHasAttachmentFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterHasAttachments(filter);
    }

    public static String addNoAttachmentFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterNoAttachments(filter);
    }

    public static String addNoParentLinkFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterNotInDirectedLink(filter);
    }

    /** Public thoughts (access control off). */
    public static String addNonAutoChangeFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterDefaultActionType(filter);
    }

    public static String addNormalFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterNonTypeThoughts(filter);
    }

    public static String addNotChildOfTypeFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterNotChildOfType(filter);
    }

    public static String addNotForgottenFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterActiveThoughts(filter);
    }

    /** Thoughts in none of the brain's user tags (the tags queries.SqlQueries.countUserTagThoughts counts). */
    public static String addNotUserTagFilter(String filter, int brainID) {
        return filterAnd(filter, "Thoughts.id NOT IN (SELECT thoughtId FROM SetToThought WHERE setId IN "
                + "(SELECT id FROM ThoughtSets WHERE brainId = " + brainID + " AND sourceType = 'UserTag' AND status = 0 "
                + "AND setUser IS NULL))");
    }

    public static String addOnlyTypeOneAttachmentFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterAttachmentTypeOne(filter);
    }

    public static String addOnlyTypeThreeAttachmentFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterAttachmentTypeThree(filter);
    }

    public static String addOnlyTypeTwoAttachmentFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterAttachmentTypeTwo(filter);
    }

    /** Type 0: thoughts in any of the tags (ids) of the brain; type 1: thoughts in none of them. */
    public static String addTagFilter(int type, Object brainID, java.util.Vector tags, String filter) {
        if (type != 0 && type != 1) {
            return filter;
        }
        String ids = filterIdList(tags);
        if (ids.length() == 0) {
            return type == 0 ? filterAnd(filter, "1 = 0") : filter;
        }
        int brain = filterIdNumber(brainID);
        return filterAnd(filter, "Thoughts.id " + (type == 0 ? "IN" : "NOT IN")
                + " (SELECT thoughtId FROM SetToThought WHERE setId IN (SELECT id FROM ThoughtSets WHERE "
                + (brain >= 0 ? "brainId = " + brain + " AND " : "") + "id IN (" + ids + ")))");
    }

    /** Thoughts of the ids (numbers, thought ids or their text); none: no thought. */
    public static String addThoughtIdFilter(String filter, java.util.Vector ids) {
        String list = filterIdList(ids);
        return filterAnd(filter, list.length() == 0 ? "1 = 0" : "Thoughts.id IN (" + list + ")");
    }

    public static String addThoughtObjectsFilter(String filter, java.util.Vector thoughts) {
        if (thoughts == null || thoughts.size() == 0) {
            return filterAnd(filter, "1 = 0");
        }
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterByThoughtObjects(filter, thoughts);
    }

    /** Thoughts that are children of one of the type thoughts (as queries.SqlQueries.filterNotChildOfType). */
    public static String addThoughtTypeFilter(java.util.Vector thoughtTypes, String filter) {
        String list = filterIdList(thoughtTypes);
        return filterAnd(filter, list.length() == 0 ? "1 = 0"
                : "Thoughts.id IN (SELECT idB FROM Links WHERE dir = 1 AND idA IN (" + list + "))");
    }

    public static String addUnlinkedFilter(String filter) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterNotInLinkedSubgraph(filter);
    }

    public static String addUserTagFilter(String filter, int tagID) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.filterInTag(filter, tagID);
    }

    public static String buildLinkQuery(com.evnorex.bfc.id.ThoughtId arg1, boolean arg2, int arg3, boolean arg4, boolean arg5, boolean arg6) {
        return buildLinkQuery(arg1, arg2, arg3, arg4, arg5, arg6, false);
    }

    /**
     * The links out of the thought (parameter 1; parameter 2 the date in state 4) to the linked thoughts the
     * arguments keep (as getLinkedThoughtsSql): their other ends (column idB) where selectIds is set, else their count.
     */
    public static String buildLinkQuery(com.evnorex.bfc.id.ThoughtId id, boolean showForgotten, int state, boolean children, boolean parents, boolean jumps, boolean selectIds) {
        return linkedThoughtsSql(selectIds ? "SELECT b.idB" : "SELECT COUNT(*)", children, parents, jumps, id, showForgotten, false, state);
    }

    public static String buildThoughtListSql(String whereClause, String orderByClause, String extraTables, java.util.Date date) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.buildThoughtSelect(whereClause, orderByClause, extraTables, date);
    }

    /** The thoughts named exactly so; the view state is the open brain's (the given query reads it). */
    public static String buildThoughtNameSearchSql(String query, int brainID, int state) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtsByExactName(query, brainID);
    }

    /** The thoughts whose names start so; the view state is the open brain's (the given query reads it). */
    public static String buildThoughtSearchSql(String query, int brainID, java.util.Date date, int state) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.searchThoughts(query, brainID, date);
    }

    public static String countAttachmentEntriesSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countAttachmentsOfActiveThoughts();
    }

    public static String countAttachmentsByLocationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countAttachmentsByLocation();
    }

    public static String countAttachmentsWhereSql(String whereClause) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countAttachmentsWhere(whereClause);
    }

    public static String countBrainsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countBrains();
    }

    public static String countEntriesWhereSql(String whereClause) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countEntriesWhere(whereClause);
    }

    public static String countEntriesWithBodySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countNotesForThoughtPrepared();
    }

    public static String countEntryThoughtsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countNotesForThought();
    }

    public static String countLabeledThoughtsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countThoughtsWithLabel();
    }

    public static String countLinksWhereSql(String whereClause) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countLinksWhere(whereClause);
    }

    public static String countNormalThoughtsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countThoughtsWithNotes();
    }

    public static String countSystemInfoSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countBrainSystemInfo();
    }

    public static String countThoughtsSql(boolean includeForgotten) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countNonTypeThoughts(includeForgotten);
    }

    public static String countThoughtsWhereSql(String whereClause) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countThoughtsWhere(whereClause);
    }

    /** Counts the events: thoughts of type 2 (see EventManager), forgotten ones left out. */
    public static String countTypeThoughtsSql() {
        return "SELECT COUNT(id) FROM Thoughts WHERE isType = 2 AND forgottenDateTime IS NULL";
    }

    public static String countUserTagThoughtsSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.countUserTagThoughts(arg1);
    }

    public static String deleteEntrySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.deleteEntry();
    }

    public static String deleteEntryToObjectSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.deleteEntryToObject();
    }

    public static String deleteLinkByIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.deleteLinkById();
    }

    public static String deleteLinkSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.deleteLink();
    }

    public static String finishThoughtSetSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.finishThoughtSet();
    }

    public static String getAclStateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtACType();
    }

    public static String getActivationDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectActivationDateTime();
    }

    public static String getAttachmentFormatsSql(int brainId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentFormats(brainId);
    }

    public static String getAttachmentGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentGuid();
    }

    public static String getAttachmentIdByLocationSql(String location) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentIdByLocation(location);
    }

    public static String getAttachmentIdsByEntrySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentIdsForEntry();
    }

    public static String getAttachmentLocationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentLocation();
    }

    public static String getAttachmentRowSql(int attachmentId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentRowById(attachmentId);
    }

    public static String getAttachmentThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsForAttachment();
    }

    public static String getAttachmentTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectAttachmentType();
    }

    public static String getAttachmentsByLocationLikeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectImageAttachmentsByLocation();
    }

    public static String getAttributesByNameSql() {
        return "SELECT id FROM Attributes WHERE name = ?";
    }

    public static String getBrainDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainCreationDateTime();
    }

    public static String getBrainGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainGuid();
    }

    public static String getBrainIdsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainIds();
    }

    public static String getBrainNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainName();
    }

    public static String getBrainPrefsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainXmlPrefsById();
    }

    public static String getBrainSettingsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainXmlPrefs();
    }

    public static String getBrainSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainRow(arg1);
    }

    public static String getCachedIconPathSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtCachedIconPath();
    }

    public static String getCheckpointSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.checkpointDatabase();
    }

    public static String getCreateActivityLogTableSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.createActivityLogTable();
    }

    public static String getCreationDateByIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectCreationDateTimePrepared();
    }

    public static String getDisplayModificationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectDisplayModificationDateTime();
    }

    public static String getEncryptedRunScriptSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.runEncryptedScriptFrom();
    }

    public static String getEncryptedScriptSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.scriptToEncrypted();
    }

    public static String getEntriesForThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryIdsAndBodyForThought();
    }

    public static String getEntryBodySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryBody();
    }

    public static String getEntryCreationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryCreationDateTime();
    }

    public static String getEntryGuidByIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryGuidForId();
    }

    public static String getEntryGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryGuid();
    }

    public static String getEntryIdsForAttachmentSql(int attachmentId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryIdsForAttachment(attachmentId);
    }

    public static String getEntryModificationDatesSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryModificationDates();
    }

    public static String getEntryModificationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryModificationDateTime();
    }

    public static String getEntryObjectIdsSql(int entryId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectObjectIdsForEntry(entryId);
    }

    public static String getEntryRowSql(int entryId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryRowById(entryId);
    }

    public static String getEntryUsageCountsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryUsageCounts();
    }

    public static String getEntryVersionSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryVersion();
    }

    public static String getForgottenDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtForgottenDateTime();
    }

    public static String getHomeThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectHomeIdForBrain();
    }

    /** Binds brainId, GUID, name, creationDateTime, modificationDateTime, deletedDateTime, isDisplayed, isEditable, orderRank, dataType. */
    public static String getInsertAttributeSql() {
        return "INSERT INTO Attributes ( brainId, GUID, name, creationDateTime, modificationDateTime, deletedDateTime, "
                + "isDisplayed, isEditable, orderRank, dataType ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
    }

    /** Binds GUID, name; the new id comes back as the generated key. */
    public static String getInsertBrainSql() {
        return "INSERT INTO Brains ( GUID, name, ownerId, creationDateTime ) VALUES ( ?, ?, NULL, CURRENT_TIMESTAMP )";
    }

    public static String getInsertEntryAtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.insertEntryWithVersion();
    }

    public static String getInsertEntryToObjectSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.insertEntryToObject();
    }

    public static String getInsertLinkWithIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.insertLinkWithId();
    }

    public static String getInsertSetToThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.insertSetToThought();
    }

    /** Binds GUID, fileServerRoot; version and minVersion are the running version. */
    public static String getInsertSystemInfoParamSql() {
        int version = com.evnorex.personal.controller.App.getVersion();
        return "INSERT INTO BrainSystemInfo ( GUID, version, minVersion, ownerId, backupSkipped, creationDateTime, "
                + "fileServerRoot ) VALUES ( ?, " + version + ", " + version + ", NULL, 0, CURRENT_TIMESTAMP, ? )";
    }

    /** Binds brainId, GUID, name, sourceType; a query whose one value is the new set's id. */
    public static String getInsertThoughtSetSql() {
        return "SELECT id FROM FINAL TABLE ( INSERT INTO ThoughtSets ( brainId, GUID, name, startDateTime, "
                + "modificationDateTime, sourceType ) VALUES ( ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, ? ) )";
    }

    /** As the given insertLinkTypeWithBrain, without its Derby key select: the key comes back as the generated key. */
    public static String getInsertTypeLinkSql() {
        return "INSERT INTO Links (brainId, GUID, idA, idB, dir, creationDateTime, modificationDateTime, isType, isBackward, meaning, name, color, thickness) VALUES (?, ?, NULL, NULL, 0, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 1, 0, 0, ?, ?, ?)";
    }

    public static String getInsertTypeLinkWithIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.insertLinkTypeWithId();
    }

    public static String getInstantSearchSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.searchInstantSearchByPhrase();
    }

    public static String getLastActivityIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectMaxActivityLogId();
    }

    public static String getLinkBackwardSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIsBackward();
    }

    public static String getLinkBrainIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkBrainId();
    }

    public static String getLinkByIdSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkRowById(arg1);
    }

    public static String getLinkColorInheritorsSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdsForLinkType(arg1);
    }

    public static String getLinkColorSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkColor();
    }

    /** The links out of the thought (parameter 1) made after the date (parameter 2). */
    public static String getLinkCountSinceSql() {
        return "SELECT COUNT(*) FROM Links WHERE idA = ? AND creationDateTime > ?";
    }

    /** The links out of the thought (parameter 1). */
    public static String getLinkCountSql() {
        return "SELECT COUNT(*) FROM Links WHERE idA = ?";
    }

    public static String getLinkCreationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkCreationDateTime();
    }

    public static String getLinkDirSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkDir();
    }

    public static String getLinkForeignSourceSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkForeignIdA();
    }

    public static String getLinkForeignTargetSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkForeignIdB();
    }

    public static String getLinkGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkGuid();
    }

    public static String getLinkIdByEndpointsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdForPair();
    }

    public static String getLinkIdByGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdByGuid();
    }

    public static String getLinkIdByNameSql(String arg1, int arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdByName(arg1, arg2);
    }

    public static String getLinkIdForIdsSql(com.evnorex.bfc.id.ThoughtId arg1, com.evnorex.bfc.id.ThoughtId arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdBetween(arg1, arg2);
    }

    public static String getLinkIdsFromSql(com.evnorex.bfc.id.ThoughtId arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinksFromThought(arg1);
    }

    public static String getLinkIdsToSql(com.evnorex.bfc.id.ThoughtId arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinksToThought(arg1);
    }

    public static String getLinkIsTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIsType();
    }

    public static String getLinkMeaningSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkMeaning();
    }

    public static String getLinkModificationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkModificationDateTime();
    }

    public static String getLinkNameInheritorsSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdsByLinkType(arg1);
    }

    public static String getLinkNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkName();
    }

    public static String getLinkOrderClause(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.linkOrderClause(arg1);
    }

    public static String getLinkRowSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkRow(arg1);
    }

    public static String getLinkSourceIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdA();
    }

    public static String getLinkTargetIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdB();
    }

    public static String getLinkTargetsSql(boolean arg1, boolean arg2, boolean arg3, com.evnorex.bfc.id.ThoughtId arg4) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectOutgoingLinksPrepared(arg1, arg2, arg3, arg4);
    }

    public static String getLinkThicknessInheritorsSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkIdsWithLinkType(arg1);
    }

    public static String getLinkThicknessSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkThickness();
    }

    public static String getLinkTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkType();
    }

    /**
     * The thoughts linked from the thought (parameter 1) with their links, in the columns loadThoughts reads.
     * onlyTypeLinks keeps the links of meaning 1 or 2; else the state filters the linked thoughts: 2 the types only,
     * 4 the normal ones activated after the date (parameter 2), any other but 0 the normal ones.
     */
    public static String getLinkedThoughtsSql(boolean children, boolean parents, boolean jumps, com.evnorex.bfc.id.ThoughtId id, boolean showForgotten, boolean onlyTypeLinks, int state) {
        return linkedThoughtsSql("SELECT a.id, a.name, a.cachedIconPath, a.cachedLabel, a.cachedColor, a.isType, a.iconPath, a.label, a.color, a.forgottenDateTime, a.ACType, a.cachedNotesCount, b.dir, b.cachedColor cachedLinkColor, b.cachedThickness, b.color linkColor, b.thickness, b.cachedName cachedLinkLabel, b.name linkLabel, b.id linkId",
                children, parents, jumps, id, showForgotten, onlyTypeLinks, state);
    }

    /** All the thoughts linked from the thought (parameter 1; parameter 2 the date in state 4), as getLinkedThoughtsSql. */
    public static String getLinksSql(com.evnorex.bfc.id.ThoughtId arg1, boolean arg2, int arg3) {
        return getLinkedThoughtsSql(true, true, true, arg1, arg2, false, arg3);
    }

    public static String getMaxIdSql(String arg1, String arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectMaxId(arg1, arg2);
    }

    public static String getMaxObjectIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectMaxActivityLogIdNow();
    }

    public static String getMinThoughtIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectMinThoughtId();
    }

    public static String getNormalThoughtIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectNonTypeThoughtId();
    }

    public static String getRecentThoughtsSql(int minId, int brainId, boolean showForgotten) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectRecentActivityObjectIds(minId, brainId,
                showForgotten);
    }

    public static String getReverseLinkIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectReverseLinkId();
    }

    /** A new GUID for a new row (a value, not a statement). */
    public static String getSchemaSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.getStorageDescription();
    }

    public static String getSetIdsForThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectSetIdsForThought();
    }

    public static String getSetMaxIdSql(String arg1, String arg2, int arg3) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.alterIdentityRestart(arg1, arg2, arg3);
    }

    public static String getSetThoughtIdsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsInSet();
    }

    /** In filter mode 4 the caller binds, second, the date after which the thoughts were activated. */
    public static String getSetThoughtsSql(boolean arg1, boolean arg2) {
        String sql = com.evnorex.personal.model.phoenix.queries.SqlQueries.selectSetThoughts(arg1, arg2);
        return com.evnorex.store.settings.Settings.getFilterMode() == 4 ? sql + " AND activationDateTime > ?" : sql;
    }

    public static String getShutdownSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.shutdownDatabase();
    }

    public static String getSourceIdsForTargetSql(int arg1) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkSourcesToThought(arg1);
    }

    public static String getSystemMinVersionSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainSystemMinVersion();
    }

    public static String getSystemVersionSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectBrainSystemVersion();
    }

    public static String getThoughtACTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtACType();
    }

    public static String getThoughtBrainIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtBrainId();
    }

    /**
     * The thought with the id (the first parameter), its columns as the loaders read them. Unless
     * ignoreFilters, the view state filters it: in the recent state (4) the caller binds the date
     * the thought must be activated after as the second parameter.
     */
    public static String getThoughtByIdSql(boolean showForgotten, boolean ignoreFilters, int state) {
        String sql = "SELECT Thoughts.id, Thoughts.name, cachedIconPath, cachedLabel, cachedColor, isType, iconPath, "
                + "label, color, forgottenDateTime, ACType, cachedNotesCount, 0 dir FROM Thoughts WHERE id = ?";
        return ignoreFilters ? sql : sql + thoughtStateFilter(showForgotten, state);
    }

    public static String getThoughtColorSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtColor();
    }

    public static String getThoughtDisplayModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtDisplayModificationDateTime();
    }

    public static String getThoughtEntriesSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectEntryIdsForThought();
    }

    public static String getThoughtFieldsSql(boolean includeForgotten, int brainId, String fields) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtFieldsForBrain(includeForgotten,
                brainId, fields);
    }

    public static String getThoughtGuidForIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtGuidForId();
    }

    public static String getThoughtGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtGuid();
    }

    public static String getThoughtIdByGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdByGuid();
    }

    /** The id of the thought with the id (the first parameter) if the filters let it show; see getThoughtByIdSql. */
    public static String getThoughtIdSql(boolean showForgotten, boolean ignoreFilters, int state) {
        String sql = "SELECT id FROM Thoughts WHERE id = ?";
        return ignoreFilters ? sql : sql + thoughtStateFilter(showForgotten, state);
    }

    /** The given builder reads the view state of the open brain itself. */
    public static String getThoughtIdsByNameSql(String name, int brainId, int state) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsByName(name, brainId);
    }

    public static String getThoughtIdsForAttachmentSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsForAttachment();
    }

    public static String getThoughtIdsForEntrySql(int entryId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIdsOfEntry(entryId);
    }

    public static String getThoughtKeywordsAllSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtKeywordsAll();
    }

    public static String getThoughtKeywordsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtKeywords();
    }

    public static String getThoughtLabelSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtLabel();
    }

    public static String getThoughtLinksModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtLinksModificationDateTime();
    }

    public static String getThoughtNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtName();
    }

    /**
     * The sort clause of a thought list. Sorting by activations (6) counts the activations after the
     * list's date, which the list binds as the clause's parameter.
     */
    public static String getThoughtOrderClause(int sortBy) {
        if (sortBy == 6) {
            return "ORDER BY (SELECT COUNT(ActivityLog.id) FROM ActivityLog WHERE ActivityLog.objectId = Thoughts.id "
                    + "AND ActivityLog.objectType = 0 AND ActivityLog.startDateTime > ?) DESC, upper(Thoughts.name)";
        }
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.thoughtOrderClause(sortBy);
    }

    /** The thought's forgotten time: deleting a thought forgets it first, and deletes one already forgotten. */
    public static String getThoughtPropertySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtForgottenDateTime();
    }

    public static String getThoughtRealModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtRealModificationDateTime();
    }

    /** The whole row of the thought (its id is the parameter; the given method does not use its argument). */
    public static String getThoughtRowSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtRow(null);
    }

    public static String getThoughtSetByGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtSetsByGuid();
    }

    public static String getThoughtSetGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtSetGuid();
    }

    public static String getThoughtSetNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtSetName();
    }

    public static String getThoughtTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtIsType();
    }

    public static String getThoughtTypesByNameSql(String typeName, int brainId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectTypeThoughtsByName(typeName, brainId);
    }

    public static String getThoughtTypesSql(int brainId) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectTypeThoughtsForBrain(brainId);
    }

    public static String getThoughtUserTagsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectThoughtSetsContaining();
    }

    /** The ids of the link types (its caller lists the link types). */
    public static String getTypeIdsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectTypeLinkIdsSorted();
    }

    public static String getTypeLinkIdSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectLinkExistsQuery();
    }

    /** The id of the thought if it is an event (a thought of type 2, as EventManager.findEvent reads them). */
    public static String getTypeThoughtIdSql() {
        return "SELECT id FROM Thoughts WHERE id = ? AND isType = 2";
    }

    public static String getUpdateSystemVersionSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateBrainSystemVersions();
    }

    public static String getUserTagSearchSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.searchThoughtSetsByName();
    }

    /** Binds brainId, the tag's id. */
    public static String getUserTagSetByIdSql() {
        return "SELECT id, guid, name FROM ThoughtSets WHERE brainId = ? AND sourceType = 'UserTag' "
                + "AND status = 0 AND setUser IS NULL AND id = ?";
    }

    public static String getUserTagSetsByNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectUserTagSetsByName();
    }

    public static String getUserTagSetsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.selectUserTagSetsForBrain();
    }

    /** Binds the version; the date the database was upgraded to it. */
    public static String getVersionDateSql() {
        return "SELECT date1 FROM SystemNotes WHERE syskey = 'upgrade' AND int1 = ?";
    }

    public static String setActivationDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateActivationDateTime();
    }

    public static String setActivationNowSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateActivationDateTimeNow();
    }

    public static String setAttachmentLocationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateAttachmentLocationNow();
    }

    public static String setAttachmentModifiedSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateAttachmentModificationDateTime();
    }

    public static String setAttachmentNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateAttachmentNameNow();
    }

    /** Binds GUID, brain id. */
    public static String setBrainGuidSql() {
        return "UPDATE Brains SET GUID = ? WHERE id = ?";
    }

    public static String setBrainHomeSql2() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateBrainHomeThoughtId();
    }

    public static String setBrainNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateBrainName();
    }

    public static String setBrainSettingsSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateBrainXmlPrefs();
    }

    public static String setCachedColorForThoughtsSql(java.util.Vector ids, int color) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtsCachedColor(ids, color);
    }

    public static String setCachedLabelForThoughtsSql(java.util.Vector ids, String text) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtsCachedLabel(ids, text);
    }

    public static String setCachedLabelSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtCachedLabel();
    }

    public static String setCachedNotesCountSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtCachedNotesCount();
    }

    public static String setCreationDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateCreationDateTime();
    }

    public static String setEntryVersionSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateEntryVersion();
    }

    public static String setForgottenDateSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateForgottenDateTime();
    }

    public static String setLinkCachedColorSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkCachedColor();
    }

    public static String setLinkCachedNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkCachedName();
    }

    public static String setLinkCachedThicknessSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkCachedThickness();
    }

    public static String setLinkColorAtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkColorWithDate();
    }

    public static String setLinkColorSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkColorNow();
    }

    public static String setLinkColorsSql(String arg1, int arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinksCachedColor(arg1, arg2);
    }

    public static String setLinkGuidSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkGuid();
    }

    public static String setLinkMeaningSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkMeaning();
    }

    public static String setLinkNamesSql(String arg1, String arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinksCachedName(arg1, arg2);
    }

    public static String setLinkNameSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkNameNow();
    }

    public static String setLinkTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkType();
    }

    public static String clearLinkNameSql() {
        return "UPDATE Links SET name = NULL WHERE id = ?";
    }

    public static String clearLinkColorSql() {
        return "UPDATE Links SET color = NULL WHERE id = ?";
    }

    public static String clearLinkThicknessSql() {
        return "UPDATE Links SET thickness = NULL WHERE id = ?";
    }

    /** Takes a thought's own color off (NULL, as RemoveThoughtColorCommand writes it); the thought id is the parameter. */
    public static String clearThoughtColorSql() {
        return "UPDATE Thoughts SET color = NULL, realModificationDateTime = CURRENT_TIMESTAMP, "
                + "displayModificationDateTime = CURRENT_TIMESTAMP WHERE id = ?";
    }

    public static String clearLinkTypeSql() {
        return "UPDATE Links SET linkType = NULL WHERE id = ?";
    }

    public static String setLinkThicknessAtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkThicknessWithDate();
    }

    public static String setLinkThicknessSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkThicknessNow();
    }

    public static String setLinkThicknessesSql(String arg1, int arg2) {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinksCachedThickness(arg1, arg2);
    }

    public static String setRealModificationSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateRealModificationDateTime();
    }

    public static String setThoughtBrainIdSql() {
        return "UPDATE Thoughts SET brainId = ? WHERE id = ?";
    }

    public static String setThoughtCachedColorSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtCachedColorById();
    }

    public static String setThoughtDisplayModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtDisplayModificationDateTime();
    }

    public static String setThoughtForgottenSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtForgottenDateTime();
    }

    public static String setThoughtLabelAtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtLabelWithDates();
    }

    public static String setThoughtLabelSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtLabelNow();
    }

    public static String setThoughtLinksModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtLinksModificationDateTime();
    }

    public static String setThoughtSetNameOnlySql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtSetName();
    }

    public static String setThoughtSetStatusSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtSetStatus();
    }

    /** Writes the thought's GUID (its only caller, PhoenixAPI.setThoughtGUID, passes one). */
    public static String setThoughtTextSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtGuid();
    }

    public static String setThoughtTypeSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateThoughtIsType();
    }

    public static String touchLinkSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.updateLinkModificationNow();
    }

    public static String touchThoughtDisplayModSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.touchThoughtDisplayModification();
    }

    public static String unforgetThoughtSql() {
        return com.evnorex.personal.model.phoenix.queries.SqlQueries.unforgetThought();
    }

    /** The select, from the links (b) out of the thought (parameter 1) joined to the thoughts they lead to (a), as getLinkedThoughtsSql says. */
    private static String linkedThoughtsSql(String select, boolean children, boolean parents, boolean jumps, com.evnorex.bfc.id.ThoughtId id, boolean showForgotten, boolean onlyTypeLinks, int state) {
        StringBuffer sql = new StringBuffer(select).append(" FROM Links b JOIN Thoughts a ON a.id = b.idB WHERE b.")
                .append(com.evnorex.store.phoenix.ThoughtIdConverter.isForeignId(id) ? "foreignIdA" : "idA").append(" = ?");
        if (!showForgotten) {
            sql.append(" AND a.forgottenDateTime IS NULL");
        }
        if (onlyTypeLinks) {
            sql.append(" AND (b.meaning = 1 OR b.meaning = 2)");
        }
        if (!children) {
            sql.append(" AND b.dir != 1");
        }
        if (!parents) {
            sql.append(" AND b.dir != 2");
        }
        if (!jumps) {
            sql.append(" AND b.dir != 3");
        }
        if (!onlyTypeLinks && state != 0) {
            if (state == 2) {
                sql.append(" AND a.isType = 1");
            } else if (state == 4) {
                sql.append(" AND a.isType = 0 AND a.activationDateTime > ?");
            } else {
                sql.append(" AND a.isType = 0");
            }
        }
        return sql.toString();
    }

    /** The filter of getThoughtByIdSql and getThoughtIdSql: forgotten thoughts, then the view state. */
    private static String thoughtStateFilter(boolean showForgotten, int state) {
        String filter = showForgotten ? "" : " AND forgottenDateTime IS NULL";
        if (state == 0) {
            return filter;
        }
        if (state == 2) {
            return filter + " AND isType = 1";
        }
        if (state == 4) {
            return filter + " AND isType = 0 AND activationDateTime > ?";
        }
        return filter + " AND isType = 0";
    }

    /** The filter with the condition added (AND), as the given filters add theirs. */
    private static String filterAnd(String filter, String condition) {
        if (filter == null || filter.length() == 0) {
            return condition;
        }
        return filter + " AND " + condition;
    }

    /** The row number of a Number, Thought, ThoughtId or its text; -1 where it has none. */
    private static int filterIdNumber(Object item) {
        if (item instanceof Number) {
            return ((Number) item).intValue();
        } else if (item instanceof com.evnorex.bfc.brain.Thought) {
            return com.evnorex.personal.model.phoenix.BrainDatabase.getIdNumber(((com.evnorex.bfc.brain.Thought) item).getId());
        } else if (item instanceof com.evnorex.bfc.id.ThoughtId) {
            return com.evnorex.personal.model.phoenix.BrainDatabase.getIdNumber((com.evnorex.bfc.id.ThoughtId) item);
        } else if (item instanceof String) {
            try {
                return Integer.parseInt(((String) item).trim());
            } catch (NumberFormatException e) {
                com.evnorex.bfc.id.ThoughtId id = com.evnorex.personal.model.phoenix.BrainDatabase.parseThoughtId((String) item);
                return id == null ? -1 : com.evnorex.personal.model.phoenix.BrainDatabase.getIdNumber(id);
            }
        }
        return -1;
    }

    /** The row numbers of the items, comma separated (items without one left out). */
    private static String filterIdList(java.util.Vector items) {
        StringBuffer list = new StringBuffer();
        for (int i = 0; items != null && i < items.size(); i++) {
            int id = filterIdNumber(items.get(i));
            if (id >= 0) {
                if (list.length() > 0) {
                    list.append(", ");
                }
                list.append(id);
            }
        }
        return list.toString();
    }
}
