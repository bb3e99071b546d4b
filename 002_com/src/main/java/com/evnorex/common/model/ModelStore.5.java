package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.ids.Node2;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brain.file.DataSourceObject;
import com.evnorex.personal.brainfile.VersionInfo;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

// ============================================================
// ModelStore.java — owner/access to particular brain data
// ============================================================
public final class ModelStore {

    static final Logger log = LoggerFactory.getLogger(ModelStore.class);

    private FileIndex entryLoader;
    private int ownerId;
    private static String basePath = null;
    private com.evnorex.common.text.DatabaseManager database;
    int defaultLimit;

    private com.evnorex.personal.brain.settings.BrainSettings settings;
    static long lastLoadTime;

    public com.evnorex.model.Item readRecord(ResultSet rs, boolean verify) throws SQLException {
        String name = rs.getString(StringDecryptor.decrypt(""));
        int typeId = rs.getInt(StringDecryptor.decrypt(""));
        String icon = rs.getString(StringDecryptor.decrypt(""));
        String color = rs.getString(StringDecryptor.decrypt(""));
        String data = rs.getString(StringDecryptor.decrypt(""));
        String details = rs.getString(StringDecryptor.decrypt(""));
        int flags = rs.getInt(StringDecryptor.decrypt(""));
        int size = rs.getInt(StringDecryptor.decrypt(""));
        int uuid = rs.getInt(StringDecryptor.decrypt(""));
        Date created = rs.getTimestamp(StringDecryptor.decrypt(""));
        int state = rs.getInt(StringDecryptor.decrypt(""));
        int bar = rs.getInt(StringDecryptor.decrypt(""));
        return createNode(ValueHelper.createNumber(typeId), name, icon, color, uuid, data, details, flags, size, created, state, bar);
    }

    public String describeNode(Node2 id) {
        String dbPath = getDbPath();
        String recordPath = getPathFor(id);
        return new StringBuilder(StringDecryptor.decrypt("")).append(dbPath).append(StringDecryptor.decrypt("")).append(recordPath).toString();
    }

    public String loadNotes(Node2 id, int retries) throws Exception {
        if (ValueHelper.isStringType(id))
            return null;
        if (ValueHelper.isNotNumberType(id))
            return null;

        String result = null;
        CachedStatement stmt = null;
        try {
            stmt = database.getStatementCache().prepare(MessageBuilder.keywordLike(), false);
            stmt.acquire().setInt(1, ownerId);
            stmt.acquire().setInt(2, ValueHelper.toIntChecked(id));
            stmt.acquire().setInt(3, ValueHelper.typeOrdinal(id));
            ResultSet rs = stmt.acquire().executeQuery();
            if (rs.next()) {
                Clob clob = rs.getClob(StringDecryptor.decrypt(""));
                if (clob != null) {
                    int len = (int) clob.length();
                    if (len > 0) {
                        try {
                            result = clob.getSubString(1L, len);
                        } catch (Exception ex) {
                            // reading the CLOB failed: retry while attempts remain
                            if (retries > 0) {
                                log.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).append( StringDecryptor.decrypt("")).append(id).append( StringDecryptor.decrypt("")).append(len).append( StringDecryptor.decrypt("")).append(retries).append(StringDecryptor.decrypt("")).toString());
                                result = loadNotes(id, retries - 1);
                                log.error(StringDecryptor.decrypt(""));
                                return result;
                            }
                            log.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).append( StringDecryptor.decrypt("")).append(id).append( StringDecryptor.decrypt("")).append(len).append( StringDecryptor.decrypt("")).toString(), ex);
                        }
                    }
                }
            }
            rs.close();
            stmt.release();
        } catch (SQLException ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return result;
    }

    public String getTitle(int nodeId) {
        String name = null;
        try {
            name = getItemName(ValueHelper.createNumber(nodeId));
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return name;
    }

    public Vector<TabEntry> getChildViews(int nodeId) {
        return loadChildren(ValueHelper.createNumber(nodeId));
    }

    public String buildStatsReport() {
        long start = System.currentTimeMillis();
        EncodedStrings enc = EncodedStrings.getInstance();
        String titleLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String ownerLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String nodesLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String ratioLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String linksLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String altsLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String depthLabel = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label1 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label2 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label3 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label4 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label5 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label6 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label7 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label8 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String label9 = enc.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        DecimalFormat intFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        DecimalFormat numFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        DecimalFormat ratioFmt = new DecimalFormat(StringDecryptor.decrypt(""));
        String report = StringDecryptor.decrypt("");
        Date now = new Date();
        report = (new StringBuilder(String.valueOf(report))).append(titleLabel).append(StringDecryptor.decrypt("")).append(com.evnorex.personal.archive2.DateFormats.formatDate(now, false)).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(ownerLabel).append(StringDecryptor.decrypt("")).toString();
        int totalNodes = database.countForOwner(MessageBuilder.totalCountSql(), ownerId);
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(totalNodes)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(nodesLabel).append(StringDecryptor.decrypt("")).toString();
        int linkedCount = database.countForOwner(MessageBuilder.linkedCountSql(), ownerId);
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(linkedCount)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(ratioLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(ratioFmt.format((double) linkedCount / totalNodes)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(linksLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.linkCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(altsLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.altCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(depthLabel).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.depthCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label1).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(1), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label2).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(2), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label3).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.kindCountSql(3), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label4).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.noteCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label5).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.attachmentCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label6).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.tagCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label7).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(intFmt.format(database.countForOwner(MessageBuilder.typeCountSql(), ownerId))).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label8).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(database.textForOwner(MessageBuilder.sizeInfoSql(), ownerId)).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(label9).append(StringDecryptor.decrypt("")).toString();
        double sizeBytes = getSizeBytes();
        // bytes to gibibytes
        report = (new StringBuilder(String.valueOf(report))).append(numFmt.format(sizeBytes / 1.073741824E9D)).append(StringDecryptor.decrypt("")).toString();
        report = (new StringBuilder(String.valueOf(report))).append(StringDecryptor.decrypt("")).toString();
        log.info((new StringBuilder(StringDecryptor.decrypt(""))).append(System.currentTimeMillis() - start).toString());
        return report;
    }

    public Set<Node2> collectNodesBetween(Date startDate, Date endDate, Date rangeLow, Date rangeHigh) {
        Set ids = new HashSet<>();
        for (int rel = 0; rel < 4; rel++) {
            ids.addAll(findThoughtsInRange(startDate, endDate, rangeLow, rangeHigh, MessageBuilder.rangeQuerySql(rel)));
        }
        return ids;
    }

    public int countMatches(String keyword) {
        return database.queryInt(MessageBuilder.keywordCountSql(), Integer.valueOf(ownerId), keyword);
    }

    public String getParentPath() {
        String dbPath = getDatabasePath();
        int idx = dbPath.lastIndexOf(StringDecryptor.decrypt(""));
        dbPath = dbPath.substring(0, idx);
        dbPath = (new StringBuilder(String.valueOf(dbPath))).append(StringDecryptor.decrypt("")).toString();
        return dbPath;
    }

    public Date getLastModified2(Node2 id) {
        return database.queryDate(MessageBuilder.lastModifiedSql(), Integer.valueOf(ownerId), id);
    }

    public String buildLabel(int connId, boolean swap) {
        DataSourceObject conn = loadDetails(connId);
        if (conn.sizeCode == 1) {
            if (StringUtils2.isEmpty(conn.folder))
                return EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
            return conn.folder;
        }
        String nameA = getDisplayName2(ValueHelper.createNumber(conn.width));
        String nameB = getDisplayName2(ValueHelper.createNumber(conn.weight));
        if (conn.offset == 0) {
            String tmp = nameA;
            nameA = nameB;
            nameB = tmp;
        }
        String label = conn.label;
        if (!StringUtils2.isEmpty(label)) {
            if (swap) {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            } else if (conn.height < 2) {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            } else {
                label = new StringBuilder(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).toString();
            }
        } else if (swap) {
            label = StringDecryptor.decrypt("");
        } else if (conn.height < 2) {
            label = StringDecryptor.decrypt("");
        } else {
            label = StringDecryptor.decrypt("");
        }
        return new StringBuilder(String.valueOf(nameA)).append(StringDecryptor.decrypt("")).append(label).append(StringDecryptor.decrypt("")).append(nameB).toString();
    }

    public int countItems2() {
        return database.countForOwner(MessageBuilder.depthCountSql(), ownerId);
    }

    public Date getCreatedDate(int testId) {
        return database.queryDate(MessageBuilder.createdDateSql(), Integer.valueOf(ownerId), Integer.valueOf(testId));
    }

    public com.evnorex.data.Context getTypeRegistry() {
        return settings;
    }

    public Set<Integer> collectIdsInRange(Date rangeStart, Date rangeEnd, Date pageStart, Date pageEnd) {
        Set<Integer> ids = queryIdsInRange(MessageBuilder.idRangeSql(0), rangeStart, rangeEnd, pageStart, pageEnd);
        ids.addAll(queryIdsInRange(MessageBuilder.idRangeSql(1), rangeStart, rangeEnd, pageStart, pageEnd));
        return ids;
    }

    public String getStringValue(int valueId) {
        return database.queryString(MessageBuilder.stringValueSql(), Integer.valueOf(ownerId), Integer.valueOf(valueId));
    }

    public VersionInfo loadSettings(int sequence) {
        VersionInfo info = new VersionInfo();
        com.evnorex.common.text.ResultCollector collector = com.evnorex.common.text.ResultCollector.of(
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .setRowLimit(1);
        database.query(MessageBuilder.settingsSql(), new int[]{ownerId, sequence}, collector);
        if (collector.hasRows()) {
            com.evnorex.common.text.ResultCollector.QueryResult row = (com.evnorex.common.text.ResultCollector.QueryResult) collector.getRows().get(0);
            info.revision = row.getInt(0);
            info.comment = row.getString(1);
            info.title = row.getString(2);
            info.modified = row.getTimestamp(3);
            info.created = row.getTimestamp(4);
            info.lastOpened = row.getTimestamp(5);
            info.author = row.getString(6);
        }
        return info;
    }

    public com.evnorex.common.model.history.ChangeKey loadSummary(int position) {
        com.evnorex.common.model.history.ChangeKey result = null;
        CachedStatement cached = null;
        String sql = null;
        PreparedStatement stmt = null;
        sql = MessageBuilder.summarySql();
        cached = database.getStatementCache().prepare(sql, false);

        try {
            stmt = cached.acquire();
            stmt.setInt(1, ownerId);
            stmt.setInt(2, position);
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                result = new com.evnorex.common.model.history.ChangeKey();
                result.key = rs.getString(StringDecryptor.decrypt(""));
                result.value = rs.getString(StringDecryptor.decrypt(""));
                result.revision = rs.getInt(StringDecryptor.decrypt(""));
                result.type = rs.getInt(StringDecryptor.decrypt(""));
                result.index = rs.getInt(StringDecryptor.decrypt(""));
            }
            rs.close();
            cached.release();
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
        }
        return result;
    }

    private Vector<com.evnorex.model.Item> collectDescendants(Node2 srcId, boolean p2, Vector<com.evnorex.model.Item> items) {
        com.evnorex.model.EdgeTable table = new com.evnorex.model.EdgeTable();
        String filter = null;
        filter = MessageBuilder.buildFlagged(true, false, false, srcId, true, true, 2);

        try {
            loadEntries(table, filter, srcId, true, false);
        } catch (Exception ex) {
            log.error(StringDecryptor.decrypt(""), ex);
            return null;
        }

        Enumeration entries = table.entries(1);
        Vector childList = new Vector();
        for (Enumeration e = entries; e.hasMoreElements(); ) {
            com.evnorex.model.Item item = (com.evnorex.model.Item) e.nextElement();
            if (!items.contains(item)) {
                items.add(item);
                childList.add(item);
            }
        }
        // recurse only into items that were newly added above
        if (p2) {
            for (entries = childList.elements(); entries.hasMoreElements(); ) {
                com.evnorex.model.Item child = (com.evnorex.model.Item) entries.nextElement();
                Node2 nodeId = child.getId();
                items = collectDescendants(nodeId, p2, items);
            }
        }
        return items;
    }

    public boolean exists3(int id) {
        int result = database.queryInt(MessageBuilder.existsSql(), Integer.valueOf(ownerId), Integer.valueOf(id));
        if (result == -1) return false;
        return true;
    }
}
