package com.evnorex.common.text;

import java.io.PrintStream;

/**
 * Holder of the program's hidden SQL and text pieces. Their text is not part of this source: each
 * method returns the text it is given, unchanged (its first text argument), and "" where it is given
 * none. Nothing here decodes or makes up SQL.
 */
public final class MessageBuilder {

    public static PrintStream console = System.out;

    public static boolean verbose = false;

    private MessageBuilder() {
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

    public static String accessDateQuery() {
        return "";
    }

    public static String addEntrySql() {
        return "";
    }

    public static String altCountSql() {
        return "";
    }

    public static String appendNumber(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String attachmentCountSql() {
        return "";
    }

    public static String beginRepair() {
        return "";
    }

    public static String blankText() {
        return "";
    }

    public static String bodyEnd() {
        return "";
    }

    public static String bodyStart() {
        return "";
    }

    public static String buildDefault() {
        return "";
    }

    public static String buildFlagSuffix(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildFlagged(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildOptionSuffix(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildQuery(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String buildRangeText(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildSignatureText() {
        return "";
    }

    public static String checkedValue(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String childCountSql() {
        return "";
    }

    public static String childIdsSql() {
        return "";
    }

    public static String childrenMapQuery() {
        return "";
    }

    public static String childrenQuery() {
        return "";
    }

    public static String cleanupSql() {
        return "";
    }

    public static String clearAllSql() {
        return "";
    }

    public static String clearDueDateSql() {
        return "";
    }

    public static String clearEntriesSql() {
        return "";
    }

    public static String clearPairedSql() {
        return "";
    }

    public static String clearSegment() {
        return "";
    }

    public static String closeBlock() {
        return "";
    }

    public static String closeParen() {
        return "";
    }

    public static String closeTag() {
        return "";
    }

    public static String combine(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String commaToken() {
        return "";
    }

    public static String composeHeader() {
        return "";
    }

    public static String contentQuery() {
        return "";
    }

    public static String countByNameSql() {
        return "";
    }

    public static String countFileRefSql() {
        return "";
    }

    public static String countForNodeQuery() {
        return "";
    }

    public static String countNodesSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countQuery() {
        return "";
    }

    public static String countRecords() {
        return "";
    }

    public static String countSinceDateQuery() {
        return "";
    }

    public static String countSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String createFolderName() {
        return "";
    }

    public static String createdAtQuery() {
        return "";
    }

    public static String createdDateQuery() {
        return "";
    }

    public static String createdDateSql() {
        return "";
    }

    public static String createdOnQuery() {
        return "";
    }

    public static String currentTitleSql() {
        return "";
    }

    public static String currentTypeIdSql() {
        return "";
    }

    public static String dateUpdateQuery() {
        return "";
    }

    public static String deadlineQuery() {
        return "";
    }

    public static String decorate(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String deleteDocumentQuery() {
        return "";
    }

    public static String deleteFileRecordSql() {
        return "";
    }

    public static String deleteQuery() {
        return "";
    }

    public static String deleteRecordQuery() {
        return "";
    }

    public static String depthCountSql() {
        return "";
    }

    public static String describeRange(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String displayNameQuery() {
        return "";
    }

    public static String divider() {
        return "";
    }

    public static String editableQuery() {
        return "";
    }

    public static String emptyCbUpper() {
        return "";
    }

    public static String emptyCountQuery() {
        return "";
    }

    public static String emptyFb() {
        return "";
    }

    public static String emptyStatement() {
        return "";
    }

    public static String enabledQuery() {
        return "";
    }

    public static String endDateQuery() {
        return "";
    }

    public static String endTimeQuery() {
        return "";
    }

    public static String existsQuery(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String existsSql() {
        return "";
    }

    public static String favoriteQuery() {
        return "";
    }

    public static String fieldValueSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String findByKeyQuery() {
        return "";
    }

    public static String findByNameQuery(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String findEntrySql() {
        return "";
    }

    public static String findFileIdByPathSql() {
        return "";
    }

    public static String findThoughtByFilePathSql() {
        return "";
    }

    public static String finishRepair() {
        return "";
    }

    public static String finishText() {
        return "";
    }

    public static String firstDateQuery() {
        return "";
    }

    public static String flagQuery() {
        return "";
    }

    public static String flagSuffix(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String flushPendingSql() {
        return "";
    }

    public static String footer() {
        return "";
    }

    public static String footerText() {
        return "";
    }

    public static String format(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatDate(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String formatEntry(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String formatEntry(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5});
    }

    public static String formatFlags(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatPair(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatRange(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String formatRecord(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5});
    }

    public static String formatTriple(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String getBackText() {
        return "";
    }

    public static String getBang() {
        return "";
    }

    public static String getBullet() {
        return "";
    }

    public static String getCaret() {
        return "";
    }

    public static String getCheckText() {
        return "";
    }

    public static String getChildIdsSql() {
        return "";
    }

    public static String getChildrenSql() {
        return "";
    }

    public static String getCloseText() {
        return "";
    }

    public static String getColon() {
        return "";
    }

    public static String getCountByIdSql() {
        return "";
    }

    public static String getCountEntriesSql() {
        return "";
    }

    public static String getCountSql(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String getDeleteText() {
        return "";
    }

    public static String getDirMapSql() {
        return "";
    }

    public static String getDot() {
        return "";
    }

    public static String getEditText() {
        return "";
    }

    public static String getEndText() {
        return "";
    }

    public static String getEntriesByValueSql() {
        return "";
    }

    public static String getEntriesSql() {
        return "";
    }

    public static String getFileByIdSql() {
        return "";
    }

    public static String getFileNameSql() {
        return "";
    }

    public static String getFirstText() {
        return "";
    }

    public static String getFolderNameSql() {
        return "";
    }

    public static String getGapCodes() {
        return "";
    }

    public static String getHintText() {
        return "";
    }

    public static String getHyphen() {
        return "";
    }

    public static String getIdByPathSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getIdsInSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String getItemByFileSql() {
        return "";
    }

    public static String getLabelSql() {
        return "";
    }

    public static String getLatestVersion() {
        return "";
    }

    public static String getModeText() {
        return "";
    }

    public static String getOpenText() {
        return "";
    }

    public static String getOtherByFileSql() {
        return "";
    }

    public static String getPathsByItemSql() {
        return "";
    }

    public static String getPipe() {
        return "";
    }

    public static String getRestoreText() {
        return "";
    }

    public static String getSegmentEight() {
        return "";
    }

    public static String getSegmentEleven() {
        return "";
    }

    public static String getSegmentFive() {
        return "";
    }

    public static String getSegmentFour() {
        return "";
    }

    public static String getSegmentNine() {
        return "";
    }

    public static String getSegmentSix() {
        return "";
    }

    public static String getSegmentThirty() {
        return "";
    }

    public static String getSegmentThirtyTwo() {
        return "";
    }

    public static String getSegmentTwentyOne() {
        return "";
    }

    public static String getSegmentTwentySeven() {
        return "";
    }

    public static String getSemicolon() {
        return "";
    }

    public static String getSlash() {
        return "";
    }

    public static String getSpacer() {
        return "";
    }

    public static String getStar() {
        return "";
    }

    public static String getStartText() {
        return "";
    }

    public static String getSuffix() {
        return "";
    }

    public static String getSyncRecordSql() {
        return "";
    }

    public static String getTempPath() {
        return "";
    }

    public static String getTextHd() {
        return "";
    }

    public static String getTextJC() {
        return "";
    }

    public static String getTextND() {
        return "";
    }

    public static String getTextSql() {
        return "";
    }

    public static String getTimestampText() {
        return "";
    }

    public static String getTotalCountSql() {
        return "";
    }

    public static String getUpdateFolderNameSql() {
        return "";
    }

    public static String getUpdateLinkSql() {
        return "";
    }

    public static String getUpdatePathText() {
        return "";
    }

    public static String getWarningText() {
        return "";
    }

    public static String hideDuplicateSql() {
        return "";
    }

    public static String idByNameQuery() {
        return "";
    }

    public static String idListQuery() {
        return "";
    }

    public static String idRangeSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String idsByKindQuery() {
        return "";
    }

    public static String idsForNodeQuery() {
        return "";
    }

    public static String indent() {
        return "";
    }

    public static String indexQuery() {
        return "";
    }

    public static String insertClientLinkSql() {
        return "";
    }

    public static String insertClientPathSql() {
        return "";
    }

    public static String insertEntrySql() {
        return "";
    }

    public static String insertPageSql() {
        return "";
    }

    public static String insertQuery() {
        return "";
    }

    public static String insertRecord() {
        return "";
    }

    public static String introText() {
        return "";
    }

    public static String itemCountQuery() {
        return "";
    }

    public static String itemRevertQuery() {
        return "";
    }

    public static String itemUpdateQuery() {
        return "";
    }

    public static String joinPair(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String joinPair2(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String keywordAnd() {
        return "";
    }

    public static String keywordAsc() {
        return "";
    }

    public static String keywordAvg() {
        return "";
    }

    public static String keywordCountOwned() {
        return "";
    }

    public static String keywordCountSince() {
        return "";
    }

    public static String keywordCountSql() {
        return "";
    }

    public static String keywordFor(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String keywordJoin() {
        return "";
    }

    public static String keywordLike() {
        return "";
    }

    public static String keywordMax() {
        return "";
    }

    public static String keywordOrderBy() {
        return "";
    }

    public static String keywordSelectAll() {
        return "";
    }

    public static String keywordUnion() {
        return "";
    }

    public static String kindCountSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String kindLookup() {
        return "";
    }

    public static String lastModifiedQuery() {
        return "";
    }

    public static String lastModifiedSql() {
        return "";
    }

    public static String lastVisitedQuery() {
        return "";
    }

    public static String linkCountSql() {
        return "";
    }

    public static String linkQuery() {
        return "";
    }

    public static String linkQuery(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String linkedCountSql() {
        return "";
    }

    public static String linkedIdsQuery() {
        return "";
    }

    public static String linkedItemsQuery() {
        return "";
    }

    public static String literal20() {
        return "";
    }

    public static String literal23() {
        return "";
    }

    public static String literal26() {
        return "";
    }

    public static String literal5() {
        return "";
    }

    public static String logEntrySql() {
        return "";
    }

    public static String lookupQuery() {
        return "";
    }

    public static String markDuplicateSql() {
        return "";
    }

    public static String maxSequenceSql() {
        return "";
    }

    public static String modifiedDateQuery() {
        return "";
    }

    public static String modifiedTimeQuery() {
        return "";
    }

    public static String nameLookup() {
        return "";
    }

    public static String newClientId() {
        return "";
    }

    public static String nodeContentQuery() {
        return "";
    }

    public static String nodeDateQuery() {
        return "";
    }

    public static String nodeQuery(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String noneText() {
        return "";
    }

    public static String noteCountSql() {
        return "";
    }

    public static String noteQuery() {
        return "";
    }

    public static String notificationFullUpdateQuery() {
        return "";
    }

    public static String notificationIdQuery() {
        return "";
    }

    public static String notificationUpdateQuery() {
        return "";
    }

    public static String nullValue() {
        return "";
    }

    public static String openTag() {
        return "";
    }

    public static String openTag2() {
        return "";
    }

    public static String opening() {
        return "";
    }

    public static String ownedCountQuery() {
        return "";
    }

    public static String ownerDateQuery() {
        return "";
    }

    public static String pageByIdSql() {
        return "";
    }

    public static String parentCountQuery() {
        return "";
    }

    public static String parentIdQuery() {
        return "";
    }

    public static String pendingCountQuery() {
        return "";
    }

    public static String pendingText() {
        return "";
    }

    public static String pipeToken() {
        return "";
    }

    public static String prefixed(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String projectInfoQuery() {
        return "";
    }

    public static String quoteOpen() {
        return "";
    }

    public static String quoteQuery(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String rangeQuerySql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String ratingQuery(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String recordCountQuery() {
        return "";
    }

    public static String recordEventSql() {
        return "";
    }

    public static String recordVersion() {
        return "";
    }

    public static String recordsQuery() {
        return "";
    }

    public static String registerClientSql() {
        return "";
    }

    public static String resetSql() {
        return "";
    }

    public static String restoreRecordQuery() {
        return "";
    }

    public static String reviewDateQuery() {
        return "";
    }

    public static String sanitizeValue(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String saveNameSql() {
        return "";
    }

    public static String secondDateQuery() {
        return "";
    }

    public static String segmentAb() {
        return "";
    }

    public static String segmentEc() {
        return "";
    }

    public static String segmentJd2() {
        return "";
    }

    public static String segmentQuery() {
        return "";
    }

    public static String selectAllEntries() {
        return "";
    }

    public static String selectAttachmentsSql() {
        return "";
    }

    public static String selectChangedIds(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String selectChildren(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String selectCount() {
        return "";
    }

    public static String selectDateCreated() {
        return "";
    }

    public static String selectDateModified() {
        return "";
    }

    public static String selectDateUpdated() {
        return "";
    }

    public static String selectDateViewed() {
        return "";
    }

    public static String selectDocumentsSql() {
        return "";
    }

    public static String selectEndDate() {
        return "";
    }

    public static String selectEntryId(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String selectFileDate() {
        return "";
    }

    public static String selectFileIdRangeSql() {
        return "";
    }

    public static String selectFileRelated(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String selectFileState() {
        return "";
    }

    public static String selectFolderModifiedSql() {
        return "";
    }

    public static String selectFolderNameSql() {
        return "";
    }

    public static String selectFolderPathSql() {
        return "";
    }

    public static String selectIdByName(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectInfos() {
        return "";
    }

    public static String selectLinkDate() {
        return "";
    }

    public static String selectLinkId() {
        return "";
    }

    public static String selectLookupId() {
        return "";
    }

    public static String selectMaxId() {
        return "";
    }

    public static String selectNames() {
        return "";
    }

    public static String selectNodeDate() {
        return "";
    }

    public static String selectNodeKind() {
        return "";
    }

    public static String selectNodesSql(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String selectPageByIdSql() {
        return "";
    }

    public static String selectPageByNameSql() {
        return "";
    }

    public static String selectPageNameSql() {
        return "";
    }

    public static String selectPagesSql() {
        return "";
    }

    public static String selectRecentIds(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectRelated(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String selectRemovedIds(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectRowCount(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectRows(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String selectSize() {
        return "";
    }

    public static String selectStartDate() {
        return "";
    }

    public static String selectTabChildren(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String selectTabOrigin() {
        return "";
    }

    public static String selectTabState() {
        return "";
    }

    public static String selectTabTitle() {
        return "";
    }

    public static String selectTargetsByPath(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectText() {
        return "";
    }

    public static String selectThoughtModifiedSql() {
        return "";
    }

    public static String selectThoughtsSql() {
        return "";
    }

    public static String selectTitle() {
        return "";
    }

    public static String semicolon() {
        return "";
    }

    public static String sendActionSql() {
        return "";
    }

    public static String sendMessageSql() {
        return "";
    }

    public static String separator() {
        return "";
    }

    public static String separator2() {
        return "";
    }

    public static String separatorToken() {
        return "";
    }

    public static String setAddressSql() {
        return "";
    }

    public static String setCreatedSql() {
        return "";
    }

    public static String setDateByNameSql() {
        return "";
    }

    public static String setDateSql() {
        return "";
    }

    public static String setDeletedSql() {
        return "";
    }

    public static String setDueDateSql() {
        return "";
    }

    public static String setEntryDateSql() {
        return "";
    }

    public static String setEntryTimeSql() {
        return "";
    }

    public static String setFieldSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String setLabelSql() {
        return "";
    }

    public static String setLayoutSql() {
        return "";
    }

    public static String setModifiedSql() {
        return "";
    }

    public static String setNoteSql() {
        return "";
    }

    public static String setOrderSql() {
        return "";
    }

    public static String setPairedValueSql() {
        return "";
    }

    public static String setPublishedSql() {
        return "";
    }

    public static String setSequenceSql() {
        return "";
    }

    public static String setTimestampSql() {
        return "";
    }

    public static String setTitleSql() {
        return "";
    }

    public static String containerLinkSql() {
        return "";
    }

    public static String containerUnlinkSql() {
        return "";
    }

    public static String removeTagSql() {
        return "";
    }

    public static String removeTagRevertSql() {
        return "";
    }

    public static String ignoreNodeSql() {
        return "";
    }

    public static String ignoreNodeRevertSql() {
        return "";
    }

    public static String addToTagSql() {
        return "";
    }

    public static String addToTagRevertSql() {
        return "";
    }

    public static String fileKindSql() {
        return "";
    }

    public static String fileKindRevertSql() {
        return "";
    }

    public static String folderKindSql() {
        return "";
    }

    public static String folderKindRevertSql() {
        return "";
    }

    public static String lockThoughtSql() {
        return "";
    }

    public static String lockThoughtRevertSql() {
        return "";
    }

    public static String moveChildrenSql() {
        return "";
    }

    public static String moveChildrenRevertSql() {
        return "";
    }

    public static String tabItemRemoveSql() {
        return "";
    }

    public static String tabItemRestoreSql() {
        return "";
    }

    public static String setTypeIdSql() {
        return "";
    }

    public static String setUpdatedSql() {
        return "";
    }

    public static String settingsSql() {
        return "";
    }

    public static String sizeInfoSql() {
        return "";
    }

    public static String slotQuery() {
        return "";
    }

    public static String spacer() {
        return "";
    }

    public static String startDateQuery() {
        return "";
    }

    public static String startTimeQuery() {
        return "";
    }

    public static String stringValueSql() {
        return "";
    }

    public static String successText() {
        return "";
    }

    public static String suffixToken() {
        return "";
    }

    public static String summarySql() {
        return "";
    }

    public static String syncTimeQuery() {
        return "";
    }

    public static String tagCountSql() {
        return "";
    }

    public static String tagUpdateQuery() {
        return "";
    }

    public static String textEc() {
        return "";
    }

    public static String textJb() {
        return "";
    }

    public static String textKb() {
        return "";
    }

    public static String textOc() {
        return "";
    }

    public static String textOd() {
        return "";
    }

    public static String textPart01() {
        return "";
    }

    public static String textPart03() {
        return "";
    }

    public static String textPart08() {
        return "";
    }

    public static String textPart11() {
        return "";
    }

    public static String textPart12() {
        return "";
    }

    public static String textPart13() {
        return "";
    }

    public static String textPart23() {
        return "";
    }

    public static String textPart25() {
        return "";
    }

    public static String textPart27() {
        return "";
    }

    public static String textPart28() {
        return "";
    }

    public static String textPart36() {
        return "";
    }

    public static String textPart37() {
        return "";
    }

    public static String textPb() {
        return "";
    }

    public static String textUb() {
        return "";
    }

    public static String timestampLabel() {
        return "";
    }

    public static String timestampQuery() {
        return "";
    }

    public static String title() {
        return "";
    }

    public static String titleSql() {
        return "";
    }

    public static String topLevelQuery(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String totalCountSql() {
        return "";
    }

    public static String totalQuery() {
        return "";
    }

    public static String touchThoughtSql() {
        return "";
    }

    public static String trailer() {
        return "";
    }

    public static String trueToken() {
        return "";
    }

    public static String typeByNameQuery() {
        return "";
    }

    public static String typeCountSql() {
        return "";
    }

    public static String typeIdSql() {
        return "";
    }

    public static String unlinkedCheckQuery(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String unlockNodeSql() {
        return "";
    }

    public static String updateChildrenFolderSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String updateCloudFolderNameSql() {
        return "";
    }

    public static String updateEditedSql() {
        return "";
    }

    public static String updateEntry() {
        return "";
    }

    public static String updateEntrySql() {
        return "";
    }

    public static String updateEntrySql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String deleteEntrySql() {
        return "";
    }

    public static String selectItemListSql() {
        return "";
    }

    public static String setStateSql() {
        return "";
    }

    public static String excludedFlagSql() {
        return "";
    }

    public static String insertPageSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectBrainModifiedSql() {
        return "";
    }

    public static String updateEntryWithDates() {
        return "";
    }

    public static String updateFileDateSizeSql() {
        return "";
    }

    public static String updateFileLength() {
        return "";
    }

    public static String updateFileNameKindSql() {
        return "";
    }

    public static String updateFilePathSql() {
        return "";
    }

    public static String updateFileTitleSql() {
        return "";
    }

    public static String updateFirstText() {
        return "";
    }

    public static String updateFolderModifiedSql() {
        return "";
    }

    public static String updateFolderNameSql() {
        return "";
    }

    public static String updateFolderRootSql() {
        return "";
    }

    public static String updateItemsTitleSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String updateItemsTypeIdSql(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String updatePageSql() {
        return "";
    }

    public static String updateQuery() {
        return "";
    }

    public static String updatedDateQuery() {
        return "";
    }

    public static String userCountQuery() {
        return "";
    }

    public static String versionQuery() {
        return "";
    }

    public static String viewsQuery() {
        return "";
    }

    public static String withCaSuffix() {
        return "";
    }

    public static String withFlagPrefix() {
        return "";
    }

    public static String wrap(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrap2(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapBracketed(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapDateColumn(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapInParens(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapStatement(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapString(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapStringAndNumber(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String wrapWithSuffix(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapWithSuffix2(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapWithTags(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String saveTabSql() {
        return "";
    }

    public static String saveTabRevertSql() {
        return "";
    }

    public static String saveItemSql() {
        return "";
    }

    public static String saveItemRevertSql() {
        return "";
    }

    public static String scheduleSql() {
        return "";
    }

    public static String scheduleRevertSql() {
        return "";
    }

    public static String flagThoughtSql() {
        return "";
    }

    public static String flagThoughtRevertSql() {
        return "";
    }

    public static String setRecordFlagSql() {
        return "";
    }

    public static String setRecordFlagRevertSql() {
        return "";
    }

    public static String markReadSql() {
        return "";
    }

    public static String markReadRevertSql() {
        return "";
    }

    public static String markVisitedSql() {
        return "";
    }

    public static String markVisitedRevertSql() {
        return "";
    }

    public static String addFolderFileRevertSql() {
        return "";
    }

    public static String addFolderFileSql() {
        return "";
    }

    public static String addFolderRevertSql() {
        return "";
    }

    public static String addFolderSql() {
        return "";
    }

    public static String addItemRevertSql() {
        return "";
    }

    public static String addItemSql() {
        return "";
    }

    public static String addLinkRevertSql() {
        return "";
    }

    public static String addLinkSql() {
        return "";
    }

    public static String deleteFilesSql() {
        return "";
    }

    public static String refreshTitleSql() {
        return "";
    }

    public static String updateRecordSql() {
        return "";
    }

    public static String defaultIdSql() {
        return "";
    }
}
