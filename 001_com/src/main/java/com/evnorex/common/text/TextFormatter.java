package com.evnorex.common.text;

import java.io.PrintStream;

/**
 * Holder of the program's hidden SQL and text pieces. Their text is not part of this source: each
 * method returns the text it is given, unchanged (its first text argument), and "" where it is given
 * none. Nothing here decodes or makes up SQL.
 */
public final class TextFormatter {

    public static boolean keepCache = false;

    public static PrintStream out = System.out;

    public static boolean verbose = false;

    private TextFormatter() {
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

    public static String alarmDateSql() {
        return "";
    }

    public static String archivedDateSql() {
        return "";
    }

    public static String arrowText() {
        return "";
    }

    public static String ascText() {
        return "";
    }

    public static String attachmentListSql() {
        return "";
    }

    public static String backupDetailsSql() {
        return "";
    }

    public static String bannerText2() {
        return "";
    }

    public static String batchItemSql() {
        return "";
    }

    public static String bodyText() {
        return "";
    }

    public static String buildCodeLabel(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String buildColumnClause(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildFlagSuffix(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildFooterSuffix() {
        return "";
    }

    public static String buildHeaderLine() {
        return "";
    }

    public static String buildHeaderPrefix() {
        return "";
    }

    public static String buildLabel(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String buildLabelA() {
        return "";
    }

    public static String buildLabelJ() {
        return "";
    }

    public static String buildLabelK() {
        return "";
    }

    public static String buildLabelP() {
        return "";
    }

    public static String buildLabelT() {
        return "";
    }

    public static String buildModeLabel(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String buildNumberedLabel(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildPair(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String buildQuery(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String buildRangeLine(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildRecordFlags(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String buildStatusLine(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    }

    public static String buildSuffixWithUnit() {
        return "";
    }

    public static String bulletText() {
        return "";
    }

    public static String buttonText2() {
        return "";
    }

    public static String cancelLabel() {
        return "";
    }

    public static String captionText() {
        return "";
    }

    public static String captionText2() {
        return "";
    }

    public static String checkedText() {
        return "";
    }

    public static String childCountSql() {
        return "";
    }

    public static String childCountText() {
        return "";
    }

    public static String childIdsSql() {
        return "";
    }

    public static String childIdsText() {
        return "";
    }

    public static String childKeysText() {
        return "";
    }

    public static String clearStateSql() {
        return "";
    }

    public static String closeBracketText() {
        return "";
    }

    public static String closeTag() {
        return "";
    }

    public static String closeTag2() {
        return "";
    }

    public static String closingText() {
        return "";
    }

    public static String closingText2() {
        return "";
    }

    public static String closingText3() {
        return "";
    }

    public static String codeText() {
        return "";
    }

    public static String colonText() {
        return "";
    }

    public static String columnText() {
        return "";
    }

    public static String commaText() {
        return "";
    }

    public static String commaText2() {
        return "";
    }

    public static String completedDateSql() {
        return "";
    }

    public static String conditionalSuffix(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String countLabel(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countQuery() {
        return "";
    }

    public static String countQuery(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String countText() {
        return "";
    }

    public static String createdText() {
        return "";
    }

    public static String createdDateSql() {
        return "";
    }

    public static String currentKeySql() {
        return "";
    }

    public static String currentOrderSql() {
        return "";
    }

    public static String dashText() {
        return "";
    }

    public static String dashText2() {
        return "";
    }

    public static String dashText3() {
        return "";
    }

    public static String dateByIdText() {
        return "";
    }

    public static String dateText() {
        return "";
    }

    public static String dateText2() {
        return "";
    }

    public static String datesText() {
        return "";
    }

    public static String debugText() {
        return "";
    }

    public static String defaultText() {
        return "";
    }

    public static String deleteNodeLinksSql() {
        return "";
    }

    public static String deleteNodeSql() {
        return "";
    }

    public static String describeObjectFull(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6});
    }

    public static String descriptionText2() {
        return "";
    }

    public static String detailText2() {
        return "";
    }

    public static String detailsText() {
        return "";
    }

    public static String dialogText() {
        return "";
    }

    public static String directoryMapSql() {
        return "";
    }

    public static String directoryPathSql() {
        return "";
    }

    public static String dividerText() {
        return "";
    }

    public static String dotText() {
        return "";
    }

    public static String dueDateText() {
        return "";
    }

    public static String ellipsisText2() {
        return "";
    }

    public static String emptyListText() {
        return "";
    }

    public static String emptyText3() {
        return "";
    }

    public static String endText() {
        return "";
    }

    public static String entryCountText() {
        return "";
    }

    public static String entryCreatedSql() {
        return "";
    }

    public static String entryLabelSql() {
        return "";
    }

    public static String entryModifiedSql() {
        return "";
    }

    public static String entryNameSql() {
        return "";
    }

    public static String entryText() {
        return "";
    }

    public static String entryUpdateText() {
        return "";
    }

    public static String entryValueSql() {
        return "";
    }

    public static String equalsText() {
        return "";
    }

    public static String errorText() {
        return "";
    }

    public static String errorText2() {
        return "";
    }

    public static String errorText3() {
        return "";
    }

    public static String errorText5() {
        return "";
    }

    public static String errorText6() {
        return "";
    }

    public static String eventDateSql() {
        return "";
    }

    public static String falseText2() {
        return "";
    }

    public static String fileNameSql() {
        return "";
    }

    public static String filteredRecordsSql() {
        return "";
    }

    public static String flagSuffix(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String flagSuffix2(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String footerBody() {
        return "";
    }

    public static String footerDate() {
        return "";
    }

    public static String footerDc() {
        return "";
    }

    public static String footerDc2() {
        return "";
    }

    public static String footerGd() {
        return "";
    }

    public static String footerOc() {
        return "";
    }

    public static String footerPc() {
        return "";
    }

    public static String footerText() {
        return "";
    }

    public static String footerText3() {
        return "";
    }

    public static String footerText5() {
        return "";
    }

    public static String footerText6() {
        return "";
    }

    public static String footerText7() {
        return "";
    }

    public static String formatByStyle(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String formatDate(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String formatDefaultOption() {
        return "";
    }

    public static String formatEntry(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return given(new Object[] {arg1, arg2, arg3, arg4, arg5});
    }

    public static String formatIndexedList(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String formatQuery(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatStatusCode(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String formatTagged(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatWithCase(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String formatWithFlags(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String fragmentCA() {
        return "";
    }

    public static String fragmentFA() {
        return "";
    }

    public static String fragmentFALower() {
        return "";
    }

    public static String fragmentGALower() {
        return "";
    }

    public static String fragmentText() {
        return "";
    }

    public static String fromText() {
        return "";
    }

    public static String getAboutText() {
        return "";
    }

    public static String getAssignOp() {
        return "";
    }

    public static String getBoldTag() {
        return "";
    }

    public static String getCellTag() {
        return "";
    }

    public static String getCloseTag() {
        return "";
    }

    public static String getDecoratedLabel() {
        return "";
    }

    public static String getDecoratedName() {
        return "";
    }

    public static String getDefaultHeader() {
        return "";
    }

    public static String getDefaultName() {
        return "";
    }

    public static String getDelimiter() {
        return "";
    }

    public static String getDividerTag() {
        return "";
    }

    public static String getEndTag() {
        return "";
    }

    public static String getFooter() {
        return "";
    }

    public static String getFooterText() {
        return "";
    }

    public static String getHint() {
        return "";
    }

    public static String getImageTag() {
        return "";
    }

    public static String getIndent() {
        return "";
    }

    public static String getItalicTag() {
        return "";
    }

    public static String getItemTag() {
        return "";
    }

    public static String getKeyword() {
        return "";
    }

    public static String getLabel() {
        return "";
    }

    public static String getListTag() {
        return "";
    }

    public static String getMbText() {
        return "";
    }

    public static String getMessage() {
        return "";
    }

    public static String getNdText() {
        return "";
    }

    public static String getNoteText() {
        return "";
    }

    public static String getNotice() {
        return "";
    }

    public static String getOpenTag2() {
        return "";
    }

    public static String getPrefix() {
        return "";
    }

    public static String getPrefixTag() {
        return "";
    }

    public static String getQueryText() {
        return "";
    }

    public static String getRowTag() {
        return "";
    }

    public static String getSettingsUpdate() {
        return "";
    }

    public static String getSpacerTag() {
        return "";
    }

    public static String getStatusQuery() {
        return "";
    }

    public static String getSummary() {
        return "";
    }

    public static String getTableTag() {
        return "";
    }

    public static String getTitle() {
        return "";
    }

    public static String getUbText() {
        return "";
    }

    public static String getUnderlineTag() {
        return "";
    }

    public static String goodbyeText() {
        return "";
    }

    public static String hashText() {
        return "";
    }

    public static String hashText2() {
        return "";
    }

    public static String headerText() {
        return "";
    }

    public static String headerText3() {
        return "";
    }

    public static String headingText() {
        return "";
    }

    public static String helpText() {
        return "";
    }

    public static String hiddenUpdateText() {
        return "";
    }

    public static String hintText() {
        return "";
    }

    public static String hintText2() {
        return "";
    }

    public static String hintText4() {
        return "";
    }

    public static String historySql() {
        return "";
    }

    public static String idByNameText() {
        return "";
    }

    public static String identityText() {
        return "";
    }

    public static String indexText() {
        return "";
    }

    public static String infoText2() {
        return "";
    }

    public static String infoText3() {
        return "";
    }

    public static String insertNodeSql() {
        return "";
    }

    public static String insertProfileQuery() {
        return "";
    }

    public static String itemLabelSql() {
        return "";
    }

    public static String jobText() {
        return "";
    }

    public static String jumpText() {
        return "";
    }

    public static String keyText() {
        return "";
    }

    public static String keyText3() {
        return "";
    }

    public static String labelSql() {
        return "";
    }

    public static String labelText2() {
        return "";
    }

    public static String labelText3() {
        return "";
    }

    public static String labelText4() {
        return "";
    }

    public static String lastDateText() {
        return "";
    }

    public static String leftParenText() {
        return "";
    }

    public static String legendText() {
        return "";
    }

    public static String levelName(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String limitText() {
        return "";
    }

    public static String lineText2() {
        return "";
    }

    public static String lineText3() {
        return "";
    }

    public static String linkDateText() {
        return "";
    }

    public static String linkOwnerSql() {
        return "";
    }

    public static String linkRecordQuery() {
        return "";
    }

    public static String linkUpdateSql() {
        return "";
    }

    public static String linkedIdsSql() {
        return "";
    }

    public static String linkedThoughtsQuery(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String listPendingSql() {
        return "";
    }

    public static String listText() {
        return "";
    }

    public static String loadText() {
        return "";
    }

    public static String lockStateUpdateText() {
        return "";
    }

    public static String loginLabel() {
        return "";
    }

    public static String lookupText() {
        return "";
    }

    public static String mainText() {
        return "";
    }

    public static String marginText2() {
        return "";
    }

    public static String markDateText() {
        return "";
    }

    public static String markText() {
        return "";
    }

    public static String matchText() {
        return "";
    }

    public static String menuText() {
        return "";
    }

    public static String messageText() {
        return "";
    }

    public static String modeSuffix(Object arg1, Object arg2, Object arg3) {
        return given(new Object[] {arg1, arg2, arg3});
    }

    public static String nameSql() {
        return "";
    }

    public static String namedNodesText() {
        return "";
    }

    public static String namesText() {
        return "";
    }

    public static String newGuid() {
        return "";
    }

    public static String nodeAccessedSql() {
        return "";
    }

    public static String nodeCreatedSql() {
        return "";
    }

    public static String nodeDueSql() {
        return "";
    }

    public static String nodeEndSql() {
        return "";
    }

    public static String nodeKindSql() {
        return "";
    }

    public static String nodeLabelSql() {
        return "";
    }

    public static String nodeModifiedSql() {
        return "";
    }

    public static String nodeNameSql() {
        return "";
    }

    public static String nodeStartSql() {
        return "";
    }

    public static String normalizeText(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String noteText() {
        return "";
    }

    public static String notesText() {
        return "";
    }

    public static String openBraceText() {
        return "";
    }

    public static String openBracketText() {
        return "";
    }

    public static String openTag() {
        return "";
    }

    public static String openTag2() {
        return "";
    }

    public static String openText() {
        return "";
    }

    public static String optionalSuffix(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String orderSql() {
        return "";
    }

    public static String orderText() {
        return "";
    }

    public static String pathText() {
        return "";
    }

    public static String pathsSql() {
        return "";
    }

    public static String pendingText() {
        return "";
    }

    public static String prefixSegment(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String prefixSegmentAlt(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String prefixTag() {
        return "";
    }

    public static String prefixWith(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String profilesQuery() {
        return "";
    }

    public static String promptText() {
        return "";
    }

    public static String recentIdsQuery(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String recordText() {
        return "";
    }

    public static String recordsSql() {
        return "";
    }

    public static String relatedText() {
        return "";
    }

    public static String relinkText() {
        return "";
    }

    public static String reloadSql() {
        return "";
    }

    public static String reminderDateSql() {
        return "";
    }

    public static String remindersQuery() {
        return "";
    }

    public static String removalText() {
        return "";
    }

    public static String removeRecordSql() {
        return "";
    }

    public static String reportSql() {
        return "";
    }

    public static String resetText() {
        return "";
    }

    public static String restoreLinkSql() {
        return "";
    }

    public static String restoreNodeSql() {
        return "";
    }

    public static String revisionText() {
        return "";
    }

    public static String rowCaption() {
        return "";
    }

    public static String rowText() {
        return "";
    }

    public static String saveText() {
        return "";
    }

    public static String sectionText2() {
        return "";
    }

    public static String selectAttributeSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String selectVersionText() {
        return "";
    }

    public static String semicolonText() {
        return "";
    }

    public static String skippedText() {
        return "";
    }

    public static String snapshotText() {
        return "";
    }

    public static String deleteValueText() {
        return "";
    }

    public static String removeNamedText() {
        return "";
    }

    public static String setStateText() {
        return "";
    }

    public static String linkIdText() {
        return "";
    }

    public static String itemListText() {
        return "";
    }

    public static String sourceNameSql() {
        return "";
    }

    public static String spaceText() {
        return "";
    }

    public static String spaceText2() {
        return "";
    }

    public static String starText() {
        return "";
    }

    public static String startDateSql() {
        return "";
    }

    public static String startText3() {
        return "";
    }

    public static String statusText() {
        return "";
    }

    public static String stopText() {
        return "";
    }

    public static String storageFolderSql() {
        return "";
    }

    public static String storedPathSql() {
        return "";
    }

    public static String stringLabel() {
        return "";
    }

    public static String styleText(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String subtitleText() {
        return "";
    }

    public static String subtitleText2() {
        return "";
    }

    public static String suffixFlags(Object arg1, Object arg2) {
        return given(new Object[] {arg1, arg2});
    }

    public static String suffixText() {
        return "";
    }

    public static String suffixText2() {
        return "";
    }

    public static String suffixUnlessFlag(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String summaryText() {
        return "";
    }

    public static String tabText() {
        return "";
    }

    public static String tagText() {
        return "";
    }

    public static String tailCountText() {
        return "";
    }

    public static String tailText() {
        return "";
    }

    public static String tailText3() {
        return "";
    }

    public static String textBd() {
        return "";
    }

    public static String textCb() {
        return "";
    }

    public static String textFb() {
        return "";
    }

    public static String textFd() {
        return "";
    }

    public static String textIb() {
        return "";
    }

    public static String textIn() {
        return "";
    }

    public static String textNb() {
        return "";
    }

    public static String textPd() {
        return "";
    }

    public static String textSd() {
        return "";
    }

    public static String thoughtQuery(Object arg1, Object arg2, Object arg3, Object arg4) {
        return given(new Object[] {arg1, arg2, arg3, arg4});
    }

    public static String timeLabel() {
        return "";
    }

    public static String timelineSql() {
        return "";
    }

    public static String titleHeader() {
        return "";
    }

    public static String titleSql() {
        return "";
    }

    public static String titleText2() {
        return "";
    }

    public static String titleText3() {
        return "";
    }

    public static String titleText4() {
        return "";
    }

    public static String titleText6() {
        return "";
    }

    public static String tooltipText() {
        return "";
    }

    public static String traceText() {
        return "";
    }

    public static String traceText2() {
        return "";
    }

    public static String trueText() {
        return "";
    }

    public static String trueText2() {
        return "";
    }

    public static String underscoreText() {
        return "";
    }

    public static String unitText() {
        return "";
    }

    public static String unitText2() {
        return "";
    }

    public static String unlinkNodeSql() {
        return "";
    }

    public static String updateAttributeSql(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String updateEntrySql() {
        return "";
    }

    public static String urlText() {
        return "";
    }

    public static String valueText() {
        return "";
    }

    public static String valueText2() {
        return "";
    }

    public static String valueText4() {
        return "";
    }

    public static String vendorText() {
        return "";
    }

    public static String versionLabel() {
        return "";
    }

    public static String versionUpdateText() {
        return "";
    }

    public static String viewEntriesText() {
        return "";
    }

    public static String viewText() {
        return "";
    }

    public static String warningText() {
        return "";
    }

    public static String whereText() {
        return "";
    }

    public static String wrapBrackets(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapEscaped(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapLabel(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapMessage(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapParen(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapQuoted(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapQuoted2(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapRange(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapSegment(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapTag(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapText4(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapValue(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String wrapWithMarkers(Object arg1) {
        return given(new Object[] {arg1});
    }

    public static String xmlCaption() {
        return "";
    }

    public static String yearText() {
        return "";
    }

    public static String yesText() {
        return "";
    }

    public static String getSubtitle() {
        return "";
    }

    public static String formatDefaultIndex() {
        return "";
    }

    public static String childLinkSql() {
        return "";
    }

    public static String itemAddSql() {
        return "";
    }

    public static String itemFolderSql() {
        return "";
    }

    public static String itemNameSql() {
        return "";
    }

    public static String itemOpenSql() {
        return "";
    }

    public static String itemPositionSql() {
        return "";
    }

    public static String itemRefreshSql() {
        return "";
    }

    public static String itemRemoveSql() {
        return "";
    }

    public static String lastItemSql() {
        return "";
    }

    public static String lastThoughtSql() {
        return "";
    }

    public static String lineAddSql() {
        return "";
    }

    public static String linkRemoveSql() {
        return "";
    }

    public static String moveSql() {
        return "";
    }

    public static String positionSql() {
        return "";
    }

    public static String recordLinkSql() {
        return "";
    }

    public static String nodeRenameSql() {
        return "";
    }

    public static String nodeKindUpdateSql() {
        return "";
    }

    public static String recordUnlinkSql() {
        return "";
    }

    public static String recordRenameSql() {
        return "";
    }

    public static String recordUpdateSql() {
        return "";
    }

    public static String scoreSql() {
        return "";
    }

    public static String styleCopySql() {
        return "";
    }

    public static String textAddSql() {
        return "";
    }

    public static String textRecordSql() {
        return "";
    }

    // statements of the file record a download adds (MetadataTask)
    public static String fileRecordInsertSql() {
        return "";
    }

    public static String fileRecordDeleteSql() {
        return "";
    }

    public static String fileRecordRestoreSql() {
        return "";
    }

    public static String textSaveSql() {
        return "";
    }

    public static String thoughtCheckSql() {
        return "";
    }

    public static String thoughtCreateSql() {
        return "";
    }

    public static String thoughtOpenSql() {
        return "";
    }

    public static String titleFetchSql() {
        return "";
    }

    public static String duplicateFlagSql() {
        return "";
    }

    public static String parentIdSql() {
        return "";
    }

    public static String poolSql() {
        return "";
    }

    public static String timestampSql() {
        return "";
    }

    public static String lastModifiedSql() {
        return "";
    }

    public static String removeFromAllSql() {
        return "";
    }

    public static String contentSql() {
        return "";
    }

    // statements of the data exporter (ItemStore, FileLocator)

    public static String folderIdsSql() {
        return "";
    }

    public static String linkTypeNameSql() {
        return "";
    }

    public static String sourceIdSql() {
        return "";
    }

    public static String attributeNameSql() {
        return "";
    }

    public static String attributeIdsOfLinkSql() {
        return "";
    }

    public static String attributeIdsOfNodeSql() {
        return "";
    }

    public static String linkIdsOfAttributeSql() {
        return "";
    }

    public static String nodeRevisionSql() {
        return "";
    }

    public static String nodeTypeSql() {
        return "";
    }

    public static String folderInfoSql() {
        return "";
    }
}
