package com.evnorex.database.schema;

import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * Holder of the brain database's hidden SQL text. The text is not part of this source: each method
 * returns the text it is given, unchanged (its first text argument), and "" where it is given none.
 * Nothing here decodes or makes up SQL.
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

    /** The hidden text a call is given: its first text argument, unchanged; "" where it has none. */
    private static String given(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                return (String) args[i];
            }
        }
        return "";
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

    public static String addAttachmentFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addAttachmentFormatFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addAutoChangeFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addDateRangeFilter(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String addEntryBodyFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addForgottenFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addFormatFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addHasAttachmentFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNoAttachmentFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNoParentLinkFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNonAutoChangeFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNormalFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNotChildOfTypeFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNotForgottenFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addNotUserTagFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addOnlyTypeOneAttachmentFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addOnlyTypeThreeAttachmentFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addOnlyTypeTwoAttachmentFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addTagFilter(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String addThoughtIdFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addThoughtObjectsFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addThoughtTypeFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String addUnlinkedFilter(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String addUserTagFilter(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildLinkQuery(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6});
    }

    public static String buildLinkQuery(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildThoughtListSql(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String buildThoughtNameSearchSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String buildThoughtSearchSql(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String countAttachmentEntriesSql() {
        return "";
    }

    public static String countAttachmentsByLocationSql() {
        return "";
    }

    public static String countAttachmentsWhereSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countBrainsSql() {
        return "";
    }

    public static String countEntriesWhereSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countEntriesWithBodySql() {
        return "";
    }

    public static String countEntryThoughtsSql() {
        return "";
    }

    public static String countLabeledThoughtsSql() {
        return "";
    }

    public static String countLinksWhereSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countNormalThoughtsSql() {
        return "";
    }

    public static String countSystemInfoSql() {
        return "";
    }

    public static String countThoughtsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countThoughtsWhereSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countTypeThoughtsSql() {
        return "";
    }

    public static String countUserTagThoughtsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String deleteEntrySql() {
        return "";
    }

    public static String deleteEntryToObjectSql() {
        return "";
    }

    public static String deleteLinkByIdSql() {
        return "";
    }

    public static String deleteLinkSql() {
        return "";
    }

    public static String finishThoughtSetSql() {
        return "";
    }

    public static String getAclStateSql() {
        return "";
    }

    public static String getActivationDateSql() {
        return "";
    }

    public static String getAttachmentFormatsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getAttachmentGuidSql() {
        return "";
    }

    public static String getAttachmentIdByLocationSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getAttachmentIdsByEntrySql() {
        return "";
    }

    public static String getAttachmentLocationsSql() {
        return "";
    }

    public static String getAttachmentLocationSql() {
        return "";
    }

    public static String getAttachmentRowSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getAttachmentThoughtSql() {
        return "";
    }

    public static String getAttachmentTypeSql() {
        return "";
    }

    public static String getAttachmentsByLocationLikeSql() {
        return "";
    }

    public static String getAttributesByNameSql() {
        return "";
    }

    public static String getBrainDateSql() {
        return "";
    }

    public static String getBrainGuidSql() {
        return "";
    }

    public static String getBrainIdsSql() {
        return "";
    }

    public static String getBrainNameSql() {
        return "";
    }

    public static String getBrainPrefsSql() {
        return "";
    }

    public static String getBrainSettingsSql() {
        return "";
    }

    public static String getBrainSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getCachedIconPathSql() {
        return "";
    }

    public static String getCheckpointSql() {
        return "";
    }

    public static String getCreateActivityLogTableSql() {
        return "";
    }

    public static String getCreationDateByIdSql() {
        return "";
    }

    public static String getDisplayModificationSql() {
        return "";
    }

    public static String getEncryptedRunScriptSql() {
        return "";
    }

    public static String getEncryptedScriptSql() {
        return "";
    }

    public static String getEntriesForThoughtSql() {
        return "";
    }

    public static String getEntryBodySql() {
        return "";
    }

    public static String getEntryCreationSql() {
        return "";
    }

    public static String getEntryGuidByIdSql() {
        return "";
    }

    public static String getEntryGuidSql() {
        return "";
    }

    public static String getEntryIdsForAttachmentSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getEntryModificationDatesSql() {
        return "";
    }

    public static String getEntryModificationSql() {
        return "";
    }

    public static String getEntryObjectIdsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getEntryRowSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getEntryUsageCountsSql() {
        return "";
    }

    public static String getEntryVersionSql() {
        return "";
    }

    public static String getForgottenDateSql() {
        return "";
    }

    public static String getHomeThoughtSql() {
        return "";
    }

    public static String getInsertAttributeSql() {
        return "";
    }

    public static String getInsertBrainSql() {
        return "";
    }

    public static String getInsertEntryAtSql() {
        return "";
    }

    public static String getInsertEntryToObjectSql() {
        return "";
    }

    public static String getInsertLinkWithIdSql() {
        return "";
    }

    public static String getInsertSetToThoughtSql() {
        return "";
    }

    public static String getInsertSystemInfoParamSql() {
        return "";
    }

    public static String getInsertThoughtSetSql() {
        return "";
    }

    public static String getInsertTypeLinkSql() {
        return "";
    }

    public static String getInsertTypeLinkWithIdSql() {
        return "";
    }

    public static String getInstantSearchSql() {
        return "";
    }

    public static String getLastActivityIdSql() {
        return "";
    }

    public static String getLinkBackwardSql() {
        return "";
    }

    public static String getLinkBrainIdSql() {
        return "";
    }

    public static String getLinkByIdSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkColorInheritorsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkColorSql() {
        return "";
    }

    public static String getLinkCountSinceSql() {
        return "";
    }

    public static String getLinkCountSql() {
        return "";
    }

    public static String getLinkCreationSql() {
        return "";
    }

    public static String getLinkDirSql() {
        return "";
    }

    public static String getLinkForeignSourceSql() {
        return "";
    }

    public static String getLinkForeignTargetSql() {
        return "";
    }

    public static String getLinkGuidSql() {
        return "";
    }

    public static String getLinkIdByEndpointsSql() {
        return "";
    }

    public static String getLinkIdByGuidSql() {
        return "";
    }

    public static String getLinkIdByNameSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getLinkIdForIdsSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getLinkIdsFromSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkIdsToSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkIsTypeSql() {
        return "";
    }

    public static String getLinkMeaningSql() {
        return "";
    }

    public static String getLinkModificationSql() {
        return "";
    }

    public static String getLinkNameInheritorsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkNameSql() {
        return "";
    }

    public static String getLinkOrderClause(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkRowSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkSourceIdSql() {
        return "";
    }

    public static String getLinkTargetIdSql() {
        return "";
    }

    public static String getLinkTargetsSql(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String getLinkThicknessInheritorsSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getLinkThicknessSql() {
        return "";
    }

    public static String getLinkTypeSql() {
        return "";
    }

    public static String getLinkedThoughtsSql(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String getLinksSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getMaxIdSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getMaxObjectIdSql() {
        return "";
    }

    public static String getMinThoughtIdSql() {
        return "";
    }

    public static String getNormalThoughtIdSql() {
        return "";
    }

    public static String getRecentThoughtsSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getReverseLinkIdSql() {
        return "";
    }

    public static String getSchemaSql() {
        return "";
    }

    public static String getSetIdsForThoughtSql() {
        return "";
    }

    public static String getSetMaxIdSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getSetThoughtIdsSql() {
        return "";
    }

    public static String getSetThoughtsSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getShutdownSql() {
        return "";
    }

    public static String getSourceIdsForTargetSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getSystemMinVersionSql() {
        return "";
    }

    public static String getSystemVersionSql() {
        return "";
    }

    public static String getThoughtACTypeSql() {
        return "";
    }

    public static String getThoughtBrainIdSql() {
        return "";
    }

    public static String getThoughtByIdSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getThoughtColorSql() {
        return "";
    }

    public static String getThoughtDisplayModSql() {
        return "";
    }

    public static String getThoughtEntriesSql() {
        return "";
    }

    public static String getThoughtFieldsSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getThoughtGuidForIdSql() {
        return "";
    }

    public static String getThoughtGuidSql() {
        return "";
    }

    public static String getThoughtIdByGuidSql() {
        return "";
    }

    public static String getThoughtIdSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getThoughtIdsByNameSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String getThoughtIdsForAttachmentSql() {
        return "";
    }

    public static String getThoughtIdsForEntrySql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getThoughtKeywordsAllSql() {
        return "";
    }

    public static String getThoughtKeywordsSql() {
        return "";
    }

    public static String getThoughtLabelSql() {
        return "";
    }

    public static String getThoughtLinksModSql() {
        return "";
    }

    public static String getThoughtNameSql() {
        return "";
    }

    public static String getThoughtOrderClause(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getThoughtPropertySql() {
        return "";
    }

    public static String getThoughtRealModSql() {
        return "";
    }

    public static String getThoughtRowSql() {
        return "";
    }

    public static String getThoughtSetByGuidSql() {
        return "";
    }

    public static String getThoughtSetGuidSql() {
        return "";
    }

    public static String getThoughtSetNameSql() {
        return "";
    }

    public static String getThoughtTypeSql() {
        return "";
    }

    public static String getThoughtTypesByNameSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getThoughtTypesSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getThoughtUserTagsSql() {
        return "";
    }

    public static String getTypeIdsSql() {
        return "";
    }

    public static String getTypeLinkIdSql() {
        return "";
    }

    public static String getTypeThoughtIdSql() {
        return "";
    }

    public static String getUpdateSystemVersionSql() {
        return "";
    }

    public static String getUserTagSearchSql() {
        return "";
    }

    public static String getUserTagSetByIdSql() {
        return "";
    }

    public static String getUserTagSetsByNameSql() {
        return "";
    }

    public static String getUserTagSetsSql() {
        return "";
    }

    public static String getVersionDateSql() {
        return "";
    }

    public static String setActivationDateSql() {
        return "";
    }

    public static String setActivationNowSql() {
        return "";
    }

    public static String setAttachmentLocationSql() {
        return "";
    }

    public static String setAttachmentModifiedSql() {
        return "";
    }

    public static String setAttachmentNameSql() {
        return "";
    }

    public static String setBrainGuidSql() {
        return "";
    }

    public static String setBrainHomeSql2() {
        return "";
    }

    public static String setBrainNameSql() {
        return "";
    }

    public static String setBrainSettingsSql() {
        return "";
    }

    public static String setCachedColorForThoughtsSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String setCachedLabelForThoughtsSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String setCachedLabelSql() {
        return "";
    }

    public static String setCachedNotesCountSql() {
        return "";
    }

    public static String setCreationDateSql() {
        return "";
    }

    public static String setEntryVersionSql() {
        return "";
    }

    public static String setForgottenDateSql() {
        return "";
    }

    public static String setLinkCachedColorSql() {
        return "";
    }

    public static String setLinkCachedNameSql() {
        return "";
    }

    public static String setLinkCachedThicknessSql() {
        return "";
    }

    public static String setLinkColorAtSql() {
        return "";
    }

    public static String setLinkColorSql() {
        return "";
    }

    public static String setLinkColorsSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String setLinkGuidSql() {
        return "";
    }

    public static String setLinkMeaningSql() {
        return "";
    }

    public static String setLinkNamesSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String setLinkNameSql() {
        return "";
    }

    public static String setLinkTypeSql() {
        return "";
    }

    public static String clearLinkNameSql() {
        return "";
    }

    public static String clearLinkColorSql() {
        return "";
    }

    public static String clearLinkThicknessSql() {
        return "";
    }

    public static String clearThoughtColorSql() {
        return "";
    }

    public static String clearLinkTypeSql() {
        return "";
    }

    public static String setLinkThicknessAtSql() {
        return "";
    }

    public static String setLinkThicknessSql() {
        return "";
    }

    public static String setLinkThicknessesSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String setRealModificationSql() {
        return "";
    }

    public static String setThoughtBrainIdSql() {
        return "";
    }

    public static String setThoughtCachedColorSql() {
        return "";
    }

    public static String setThoughtDisplayModSql() {
        return "";
    }

    public static String setThoughtForgottenSql() {
        return "";
    }

    public static String setThoughtLabelAtSql() {
        return "";
    }

    public static String setThoughtLabelSql() {
        return "";
    }

    public static String setThoughtLinksModSql() {
        return "";
    }

    public static String setThoughtSetNameOnlySql() {
        return "";
    }

    public static String setThoughtSetStatusSql() {
        return "";
    }

    public static String setThoughtTextSql() {
        return "";
    }

    public static String setThoughtTypeSql() {
        return "";
    }

    public static String touchLinkSql() {
        return "";
    }

    public static String touchThoughtDisplayModSql() {
        return "";
    }

    public static String unforgetThoughtSql() {
        return "";
    }
}
