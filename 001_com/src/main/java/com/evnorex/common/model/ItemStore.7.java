package com.evnorex.common.model;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.core.entity.Link;
import com.evnorex.cache.links.Relation;
import com.evnorex.core.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.personal.app.session.SessionState;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.LocalizedStrings;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ItemStore {

    static final Logger log = LoggerFactory.getLogger(ItemStore.class);

    private SessionState sessionState;

    private DbSession connections;

    private int userId;

    private int counter = 0;

    private boolean enabled = false;

    public int getCountFor(int thoughtID) {
        try {
            final String query = TextFormatter.getRowTag();
            final CachedStatement stmt = connections.getStatementCache().getStatement(query, false);

            stmt.acquire().setInt(1, userId);
            stmt.acquire().setInt(2, thoughtID);

            final ResultSet rs = stmt.acquire().executeQuery();

            int childLinks = -1;
            int parentLinks = -1;

            if (rs.next()) {
                parentLinks = rs.getInt(StringDecryptor.decryptXorString(""));
                childLinks = rs.getInt(StringDecryptor.decryptXorString(""));

            } else {
                rs.close();
                stmt.returnToPool();
                return -1;
            }

            rs.close();
            stmt.returnToPool();

            int count = connections.queryCount(TextFormatter.bannerText2(), new Integer[] { Integer.valueOf(userId),
                                                            Integer.valueOf(childLinks),
                                                            Integer.valueOf(parentLinks),
                                                            Integer.valueOf(thoughtID) });
            return count;

        } catch (SQLException sqle) {
            log.error(StringDecryptor.decryptXorString(""), sqle);
        }

        return -1;
    }

    public String getDisplayName(int id) {

        return getName(ValueUtil.createNull(id));
    }

    public ArrayList listIds(Node2 item) {

        ArrayList results = new ArrayList();

        try {
            CachedStatement stmt = connections.getStatementCache().getStatement(TextFormatter.getOpenTag2(), false);

            stmt.acquire().setInt(1, ValueUtil.defaultId(item));

            ResultSet rs = stmt.acquire().executeQuery();

            while (rs.next()) {

                int id = rs.getInt(StringDecryptor.decryptXorString(""));
                results.add(new Integer(id));
            }

            rs.close();
            stmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return results;
    }

    public int countRecords() {

        return connections.countMatching(TextFormatter
                .prefixSegment(new StringBuilder(StringDecryptor.decryptXorString(""))
                        .append(userId).append(StringDecryptor.decryptXorString("")).toString()));
    }

    public int[] loadIds() {
        int[] ids = null;

        final QueryResultSet rs = new QueryResultSet(StringDecryptor.decryptXorString(""));

        connections.runQuery(TextFormatter.fragmentCA(), new int[]{userId}, rs);

        if (rs.hasRows()) {

            ids = new int[rs.getRowCount()];
            int rowCount = rs.getRowCount();

            for (int i = 0; i < rowCount; i++) {

                ids[i] = ((QueryResultSet.QueryResult) rs.getRows().get(i)).getInt(0);
            }
        }

        return ids != null ? ids : new int[0];
    }

    public Set<Integer> findIds(Date start, Date end, Date modStart, Date modEnd) {
        final Set<Integer> thoughts = queryIds(
                                            TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 0),
                                            start, end, modStart, modEnd);

        thoughts.addAll(queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 1),
                start, end, modStart, modEnd));

        return thoughts;
    }

    public String buildReport() {
        final long start = System.currentTimeMillis();

        final LocalizedStrings bundle = LocalizedStrings.getInstance();

        final String groupCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String totalCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String remoteCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String percentageLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String emptyCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String attachmentCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String altCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String lockCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String flagCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String hyperlinkCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String autoLinkCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String dragDropCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String copiesCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String longestCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String largestCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String sizeLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));

        final DecimalFormat intFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));
        final DecimalFormat gbFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));
        final DecimalFormat percentFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));

        String report = StringDecryptor.decryptXorString("");
        report = new StringBuilder(String.valueOf(report))
                .append(groupCountLabel)
                .append(StringDecryptor.decryptXorString(""))
                .append(DateUtils.formatRelativeDate(new Date(), false))
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(totalCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        int total = connections.queryUserCount(TextFormatter.fragmentGALower(), userId);

        report = new StringBuilder(String.valueOf(report)).append(intFormat.format(total)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(remoteCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        int remote = connections.queryUserCount(TextFormatter.buildLabelK(), userId);

        report = new StringBuilder(String.valueOf(report)).append(intFormat.format(remote)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(percentageLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        double percent = (double) remote / total;

        report = new StringBuilder(String.valueOf(report)).append(percentFormat.format(percent)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(emptyCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.subtitleText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(attachmentCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.labelText2(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(altCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.stopText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(lockCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(1), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(flagCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(2), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(hyperlinkCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(3), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(autoLinkCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.dashText2(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(dragDropCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.fromText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(copiesCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.limitText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(longestCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.footerText7(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(largestCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(connections.queryValue(TextFormatter.underscoreText(), userId))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(sizeLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        long size = getTotalSize();

        report = new StringBuilder(String.valueOf(report))
                .append(gbFormat.format(size / 1073741824.0D))
                .append(StringDecryptor.decryptXorString("")).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
                .append(System.currentTimeMillis() - start).toString());

        return report;
    }

    public int getAccessCount(Node2 item) {

        int count = 0;

        if (ValueUtil.isEmptyValue(item)) {
            String path = ValueHelper.toText(item);

            File file = new File(new StringBuilder(String.valueOf(path))
                    .append(File.separator)
                    .append(StringDecryptor.decryptXorString("")).toString());

            if (file.exists()) {
                return 1;
            }

            return 0;
        }

        if (ValueUtil.isNotNull(item) && !ValueUtil.isTrueValue(item) && !ValueUtil.isFalse(item)) {
            return 0;
        }

        CachedStatement stmt = null;
        ResultSet rs = null;
        final String query = TextFormatter.dividerText();

        try {
            stmt = connections.getStatementCache().getStatement(query, false);

            stmt.acquire().setInt(1, userId);
            stmt.acquire().setInt(2, ValueUtil.defaultId(item));
            stmt.acquire().setInt(3, ValueUtil.toBitFlag(item));

            rs = stmt.acquire().executeQuery();

            if (rs.next()) {

                count = rs.getInt(1);
            }

            rs.close();
            stmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return count;
    }

    public boolean isLinked(Node2 item) {

        if (item == null) {
            return false;
        }

        int linkCount = connections.queryForNode(TextFormatter.suffixFlags(false, false), Integer.valueOf(userId),
                item);

        return linkCount != -1;
    }

    public String getNote(int thoughtID) {

        String name = connections.queryString(TextFormatter
                .titleHeader(), Integer.valueOf(userId),
                Integer.valueOf(thoughtID));

        return (name != null) ? name : StringDecryptor.decryptXorString("");
    }

    public String getText(int thoughtID) {

        return connections.queryString(TextFormatter
                .getSubtitle(), Integer.valueOf(userId),
                Integer.valueOf(thoughtID));
    }

    /**
     * Checks the Node2 instance passed against the flag query.
     *
     * @param item reference to a Node2 instance, may be null.
     * @return false for null or when the query returns -1, true otherwise.
     */
    public boolean isFlagged(Node2 item) {

        if (item == null) {
            return false;
        }

        int linkCount = connections.queryForNode(TextFormatter.flagSuffix2(false, false), Integer.valueOf(userId),
                item);

        return linkCount != -1;
    }

    public int countRows() {

        return connections.countMatching(TextFormatter
                .prefixSegment(new StringBuilder(StringDecryptor.decryptXorString(""))
                        .append(userId).append(StringDecryptor.decryptXorString("")).toString()));
    }

    /**
     * Returns the first entry of the vector listed for the thought passed.
     *
     * @param thought reference to a Node2 instance.
     * @return the first link listed for the thought, or null if there is none.
     */
    public synchronized Link getFirst(Node2 thought) {

        final Vector vec = getThoughts(thought, false);

        if (vec != null && vec.size() > 0) {

            return (Link) vec.get(0);
        }

        return null;
    }

    /**
     * Loads a single item using the database ID unique parameter we pass.
     *
     * @param id an unique id for this item we are loading.
     * @return the relation object created. null will be returned if the id is below 1 or the item was not found.
     */
    public Relation loadEntry(int id) {

        if (id < 1) {
            return null;
        }

        Relation relation = null;

        CachedStatement cachedStmt = null;
        String sql = null;
        PreparedStatement stmt = null;

        sql = TextFormatter.buildLabelT();

        cachedStmt = connections.getStatementCache().getStatement(sql, false);

        try {

            stmt = cachedStmt.acquire();

            stmt.setInt(1, userId);
            stmt.setInt(2, id);

            final ResultSet rs = stmt.executeQuery();

            if (rs.next()) {

                final Node2 parent = ValueUtil.createNull(rs.getInt(StringDecryptor.decryptXorString("")));
                final Node2 child = ValueUtil.createNull(rs.getInt(StringDecryptor.decryptXorString("")));

                final int childCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int alternateParentCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int alternateChildCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int status = rs.getInt(StringDecryptor.decryptXorString(""));

                final int padding = rs.getInt(StringDecryptor.decryptXorString(""));

                final String text = rs.getString(StringDecryptor.decryptXorString(""));

                final String alternateRelationship = rs.getString(StringDecryptor.decryptXorString(""));

                final int definedRelationship = rs.getInt(StringDecryptor.decryptXorString(""));
                final int otherParentCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int anchor = rs.getInt(StringDecryptor.decryptXorString(""));

                relation = createEntry(parent,
                        childCount,
                        child,
                        text,
                        alternateParentCount,
                        status,
                        otherParentCount,
                        alternateRelationship,
                        alternateChildCount,
                        padding,
                        anchor,
                        id,
                        definedRelationship);

            } else {

                log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(sql).toString());
            }

            rs.close();
            cachedStmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return relation;
    }

    /**
     * Runs the total query, passing the user id for both of its parameters.
     *
     * @return the count returned by the query.
     */
    public int countTotal() {

        return connections.queryIntPair(TextFormatter.falseText2(),
                Integer.valueOf(userId),
                Integer.valueOf(userId));
    }

    public List<SearchRecord> findByName(final String query) {

        return searchLinks(query, 250);
    }

    public String getTextFor(int thoughtID) {

        String text = connections.queryString(TextFormatter.dotText(),
                Integer.valueOf(userId),
                Integer.valueOf(thoughtID));

        return (text != null) ? text : StringDecryptor.decryptXorString("");
    }

    /**
     * Responsible for retrieving the total count for this user.
     *
     * @return the count returned by the query.
     */
    public int getTotal() {

        return connections.queryUserCount(TextFormatter
                .formatDefaultIndex(), userId);
    }

    /**
     * Checks the thought passed against the owner query.
     *
     * @param thought reference to a Node2 instance.
     * @return true if the query returns 1, false otherwise or if the thought does not qualify.
     */
    public boolean hasOwner(Node2 thought) {

        if (thought == null || !ValueUtil.isNotTrue(thought)) {

            return false;
        }

        int count = connections.queryForNode(TextFormatter.infoText3(),
                                            Integer.valueOf(userId),
                                            thought);

        return (count == 1);
    }

    public Hashtable<Integer, List<Integer>> groupByKey(int userId) {

        final Hashtable retval = new Hashtable();
        CachedStatement cachedStmt = null;
        String sql = null;
        PreparedStatement stmt = null;

        try {
            sql = TextFormatter.commaText();
            cachedStmt = connections.getStatementCache().getStatement(sql, false);

            stmt = cachedStmt.acquire();

            stmt.setInt(1, userId);

            final ResultSet rs = stmt.executeQuery();
            Integer parentID;
            int childID;
            List list;

            while (rs.next()) {

                parentID = Integer.valueOf(rs.getInt(StringDecryptor.decryptXorString("")));
                childID = rs.getInt(StringDecryptor.decryptXorString(""));

                if ((list = (List) retval.get(parentID)) == null) {

                    list = new ArrayList();
                    retval.put(parentID, list);
                }

                list.add(Integer.valueOf(childID));
            }

            rs.close();
            cachedStmt.returnToPool();

        } catch (Exception e) {

            log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(sql).toString(), e);
        }

        return retval;
    }

    public Date getDate(final Node2 item) {

        final Date date = connections
                .queryDate(TextFormatter.closingText3(),
                        Integer.valueOf(userId),
                        item);
        return date;
    }

    public int countFor(final Node2 item) {

        final int count = connections.queryForNode(TextFormatter.textNb(),
                Integer.valueOf(userId),
                item);

        return count;
    }

    private Set<Integer> queryIds(final String sql, final Date start, final Date end, final Date modStart, final Date modEnd)
    {
        final Set<Integer> results = new HashSet<Integer>();
        final Date modifiedEnd = (modEnd == null) ? modStart : modEnd;
        Statement stmt = null;
        ResultSet rs = null;

        try
        {
            final StatementCache holder = connections.getStatementCache();
            final CachedStatement cachedStmt = holder.getStatement(sql, false);
            final PreparedStatement pstmt = cachedStmt.acquire();

            pstmt.setInt(1, userId);
            pstmt.setTimestamp(2, new Timestamp(start.getTime()));

            // a missing end date means one day from now
            final Date finalEnd = (end == null) ? new Date((System.currentTimeMillis() + 86400000L)) : end;

            pstmt.setTimestamp(3, new Timestamp(finalEnd.getTime()));
            pstmt.setTimestamp(4, new Timestamp(modStart.getTime()));
            pstmt.setTimestamp(5, new Timestamp(modifiedEnd.getTime()));

            rs = pstmt.executeQuery();

            while (rs.next())
            {
                final int id = rs.getInt(StringDecryptor.decryptXorString(""));
                results.add(new Integer(id));
            }

            rs.close();
            cachedStmt.returnToPool();
        }
        catch (SQLException sqle)
        {
            log.error(StringDecryptor.decryptXorString(""), sqle);
        }
        finally
        {
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException ignore) {}
        }

        return results;
    }

}
