package com.evnorex.common.model;

import com.evnorex.common.model.history.DatedLabel;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.text.StatementCache;
import com.evnorex.cache3.PathUtils;
import com.evnorex.ids.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.personal.config.ServerDefaults;
import com.evnorex.personal.brainfile.TransferState;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.settings.ProjectSettings;
import com.evnorex.personal.view.entries.TabEntry;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecoder;

/**
 * Data store of the knowledge model, queried through cached SQL statements.
 */
public final class ModelStore {

    private static final Logger log = LoggerFactory.getLogger(ModelStore.class);

    static long lastSaveTime;

    static long lastLoadTime;

    private int ownerId;

    static long cacheStamp;

    static
{
        cacheStamp = 0L;
        cacheVersion = 0L;
    }

    private static String basePath;

    static {
        ModelStore.basePath = null;
    }

    private DatabaseManager database;
    private FileIndex entryLoader;
    private FileCacheManager settings;

    static long cacheVersion;

    int defaultLimit;

    public ProjectSettings getProjectSettings() {
        final ProjectSettings info = new ProjectSettings();
        final ResultCollector rc = ResultCollector.of(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")).setRowLimit(1);
        this.database.runQuery(MessageBuilder.projectInfoQuery(), new int[]{this.ownerId}, rc);

        if (rc.hasRows()) {
            final ResultCollector.QueryResult row = (ResultCollector.QueryResult) rc.getRows().get(0);
            info.id = row.getInt(0);
            info.name = row.getString(1);
            info.host = ServerDefaults.getAddress();
            info.port = 6070;
            info.description = row.getString(2);
            info.typeCode = row.getInt(3);
            info.statusCode = row.getInt(4);
            info.shared = row.getBoolean(5);
            info.locked = row.getBoolean(6);
            info.active = row.getBoolean(7);
            info.setLocation(row.getString(8));
            info.owner = row.getString(9);
            info.notes = row.getString(10);
        }

        return info;
    }

    public int getPrimaryId(Node2 a1) {
        int[] value = null;

        if ((value = this.getChildIds(a1)) == null || value.length < 1) {
            return 0;
        }

        return value[0];
    }

    /**
     * This method returns the item count reported by the database for the project owner.
     *
     * @return the item count for the project
     */
    public int countItems() {
        String sql = MessageBuilder.itemCountQuery();
        return this.database.queryInt(sql, Integer.valueOf(this.ownerId), Integer.valueOf(this.ownerId));
    }

    public String getDatabasePath() {
        return (this.database.getPath()).getAbsolutePath();
    }


    public Enumeration enumerateChildren(final Node2 t, final boolean a3) throws Exception {
        if (t == null) {
            return null;
        }

        final EdgeTable localEntryTable = this.collectEntries(t, 1, false, false, true, a3);

        if (localEntryTable != null) {
            return localEntryTable.entries(3);
        }

        return null;
    }

    public boolean containsItem(final Node2 t) {
        if (t == null) {
            return false;
        }

        final int idx = this.database.queryInt(MessageBuilder.buildOptionSuffix(false, false), Integer.valueOf(this.ownerId), t);

        if (idx != -1) {
            return true;
        }

        return false;
    }


    /**
     * This method returns the label stored for a given id.
     *
     * @param a1 the id
     * @return the String label of a1; returns a default string when no label is found.
     */
    public String getLabel(final int a1) {
        String label = this.database.queryText(MessageBuilder.separator(), Integer.valueOf(this.ownerId), Integer.valueOf(a1));

        if (label == null) {
            label = StringDecoder.decode("");
        }

        return label;
    }

    public String getItemName(final Node2 a1) throws Exception {
        return this.loadContent(a1, 5);
    }

    public boolean hasParentLink(final Node2 t, final boolean a3) {
        if (t == null) {
            return false;
        }

        if (a3) {
            final int idx = this.database.queryInt(MessageBuilder.buildFlagSuffix(false, false), Integer.valueOf(this.ownerId), t);

            if (idx != -1) {
                return true;
            }

            return false;
        } else {
            final int idx = this.database.queryInt(MessageBuilder.buildOptionSuffix(false, false), Integer.valueOf(this.ownerId), t);

            if (idx != -1) {
                return true;
            }

            return false;
        }
    }

    public Vector<Item> listLinks(final Node2 key, final boolean a2) {
        final Vector<Item> records = new Vector<>();
        return this.collectDescendants(key, a2, records);
    }

    public ArrayList<DatedLabel> listRecentEntries(final int a1) {
        ArrayList<DatedLabel> labels = new ArrayList<>();

        PreparedStatement statement = null;

        final CachedStatement cs =
                this.database.getStatementCache().acquire(MessageBuilder.keywordMax(), false);

        try {
            statement = cs.acquire();
            statement.setInt(1, this.ownerId);

            final ResultSet rs = statement.executeQuery();

            int numItems = 0;
            for (; rs.next(); ) {
                final DatedLabel label = new DatedLabel();
                label.label = rs.getString(StringDecoder.decode(""));
                label.date = rs.getTimestamp(StringDecoder.decode(""));
                labels.add(label);

                if (++numItems >= a1) {
                    break;
                }
            }

            // Cleanup
            rs.close();
            cs.release();
        } catch (final Exception ex) {
            log.error(StringDecoder.decode(""), ex);
            labels = null;
        }

        return labels;
    }

    public boolean isCurrent(final Node2 key) {
        if (this.getRootThought() == null) {
            return false;
        }

        return this.getRootThought().equals(key);
    }

    /**
     * This method returns the count of current entries for the project owner.
     */
    public int countCurrent() {
        return this.database.countSingle(MessageBuilder.keywordCountOwned(), this.ownerId);
    }

    public TransferState buildFileInfo(final Node2 a1) {
        TransferState state = new TransferState();

        if (ValueHelper.isPlaceholder(a1)) {
            final String s = PathUtil.unwrap(a1);
            File file = new File(s);
            state.total = 0;
            state.label = PathUtils.getFileName(s);
            state.path = s;
            state.comment = StringDecoder.decode("");
            state.message = StringDecoder.decode("");
            state.setItems(new Vector());
            state.startedAt = new Date(file.lastModified());
            state.lastAttempt = null;
            state.createdAt = null;
            state.deadline = null;
            state.expiresAt = null;
            state.updatedAt = null;
            state.finishedAt = null;
            state.size = 0;
            state.retries = 0;
            state.name = StringDecoder.decode("");
            state.setLevel(0);
            state.rank = 0;
            state.results = new Item[0];
        } else if (ValueHelper.isStringType(a1)) {
            TabEntry info = null;
            info = this.loadInfo(a1);
            state.total = 0;

            state.label = info.getName();

            int size = 0;

            if (info.getColor() != null) {
                size = info.getColor().intValue();
            }

            state.size = size;
            state.retries = size;

            try {
                String sql = MessageBuilder.keywordJoin();
                CachedStatement cs = this.database.getStatementCache().acquire(sql, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.getIntValue(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.startedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.setLevel(3);
                }
                // Cleanup
                rs.close();
                cs.release();
            } catch (SQLException ex) {
                log.error(StringDecoder.decode(""), ex);
            }
        } else if (ValueHelper.isIntegerRef(a1)) {
            try {
                String sql = MessageBuilder.getHyphen();
                CachedStatement cs = this.database.getStatementCache().acquire(sql, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.toIntChecked(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.total = rs.getInt(StringDecoder.decode(""));
                    state.label = null;
                    state.path = rs.getString(StringDecoder.decode(""));
                    state.comment = rs.getString(StringDecoder.decode(""));
                    state.message = rs.getString(StringDecoder.decode(""));
                    state.setLevel(rs.getInt(StringDecoder.decode("")));
                    state.setItems(new Vector());
                    state.startedAt = null;
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.createdAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.deadline = null;
                    state.expiresAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.updatedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.finishedAt = null;
                    state.size = rs.getInt(StringDecoder.decode(""));
                    state.retries = rs.getInt(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.rank = -1;
                    state.failures = rs.getInt(StringDecoder.decode(""));
                    state.index = rs.getInt(StringDecoder.decode(""));
                    state.skipped = rs.getInt(StringDecoder.decode(""));
                    state.errors = rs.getInt(StringDecoder.decode(""));
                    state.processed = rs.getInt(StringDecoder.decode(""));
                    state.source = ValueHelper.createNumber(rs.getInt(StringDecoder.decode("")));
                    state.target = ValueHelper.createNumber(rs.getInt(StringDecoder.decode("")));
                } else {
                    state = null;
                }
                // Cleanup
                rs.close();
                cs.release();

                if (state != null) {
                    final Vector links = this.loadLinks(ValueHelper.toIntChecked(a1), false);

                    if (links != null) {
                        state.results = (Link2[]) links.toArray(new Link2[0]);
                    } else {
                        state.results = new Link2[0];
                    }
                }
            } catch (SQLException sqlException) {
                log.error(StringDecoder.decode(""), sqlException);
            }
        } else if (ValueHelper.isNotNumberType(a1)) {
            state = null;
        } else {
            try {
                String query = MessageBuilder.keywordJoin();
                CachedStatement cs = this.database.getStatementCache().acquire(query, false);
                cs.acquire().setInt(1, this.ownerId);
                cs.acquire().setInt(2, ValueHelper.toIntChecked(a1));
                final ResultSet rs = cs.acquire().executeQuery();

                if (rs.next()) {
                    state.total = rs.getInt(StringDecoder.decode(""));
                    state.label = rs.getString(StringDecoder.decode(""));
                    state.path = rs.getString(StringDecoder.decode(""));
                    state.comment = rs.getString(StringDecoder.decode(""));
                    state.message = rs.getString(StringDecoder.decode(""));
                    state.setLevel(rs.getInt(StringDecoder.decode("")));

                    if (state.getLevel() == 0) {
                        state.setItems(this.getTabEntries(ValueHelper.createNumber(state.total)));
                    } else {
                        state.setItems(new Vector());
                    }

                    state.startedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.lastAttempt = rs.getTimestamp(StringDecoder.decode(""));
                    state.createdAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.deadline = rs.getTimestamp(StringDecoder.decode(""));
                    state.expiresAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.updatedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.finishedAt = rs.getTimestamp(StringDecoder.decode(""));
                    state.size = rs.getInt(StringDecoder.decode(""));
                    state.retries = rs.getInt(StringDecoder.decode(""));
                    state.name = rs.getString(StringDecoder.decode(""));
                    state.rank = rs.getInt(StringDecoder.decode(""));
                } else {
                    state = null;
                }

                // Cleanup
                rs.close();
                cs.release();

                if (state != null) {
                    final Vector thoughts = this.getEntries(a1, false);

                    if (thoughts != null) {
                        state.results = (Item[]) thoughts.toArray(new Item[0]);
                    } else {
                        state.results = new Item[0];
                    }
                }
            } catch (SQLException sqlException) {
                log.error(StringDecoder.decode(""), sqlException);
            }
        }

        return state;
    }

    /**
     * This method returns the ids listed for the project owner, or an empty array when there are none.
     */
    public int[] getIds() {
        int[] idList = null;

        // Create a ResultCollector for return values
        final ResultCollector rc = new ResultCollector(StringDecoder.decode(""));

        // Run the query
        this.database.runQuery(MessageBuilder.idListQuery(), new int[]{this.ownerId}, rc);

        if (rc.hasRows()) {
            idList = new int[rc.getRowCount()];
            for (int i = 0; i < rc.getRowCount(); ++i) {
                idList[i] = ((ResultCollector.QueryResult)rc.getRows().get(i)).getInt(0);
            }
        }

        if (idList != null) {
            return idList;
        }

        return new int[0];
    }



    /**
     * This method returns a Set of Integer ids selected by the given query for the given date bounds.
     */
    private Set<Integer> queryIdsInRange(final String query, final Date a2, Date a3, final Date a4, Date a5) {
        if (a5 == null) {
            a5 = a4;
        }

        final Set<Integer> items = new HashSet<>();
        Statement stmt = null;

        try {
            // Get a statement from the cache
            final StatementCache cache = this.database.getStatementCache();
            final CachedStatement cs = cache.acquire(query, false);

            PreparedStatement pstmt = cs.acquire();
            pstmt.setInt(1, this.ownerId);

            pstmt.setTimestamp(2, new Timestamp(a2.getTime()));
            if (a3 == null) {
                // Without an end date, use one day from now
                final long aprioriDate = System.currentTimeMillis() + 24L * 60L * 60L * 1000L;
                a3 = new Date(aprioriDate);
            }
            pstmt.setTimestamp(3, new Timestamp(a3.getTime()));
            pstmt.setTimestamp(4, new Timestamp(a4.getTime()));
            pstmt.setTimestamp(5, new Timestamp(a5.getTime()));

            // Run the query
            final ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                final int id = rs.getInt(StringDecoder.decode(""));
                items.add(Integer.valueOf(id));
            }

            // Cleanup
            rs.close();
            cs.release();
        } catch (final SQLException sqlException) {

            log.error(StringDecoder.decode(""), sqlException);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (final SQLException ex) {
            }
        }

        return items;
    }

    public String getPathFor(final Node2 key) {
        if (ValueHelper.isNotNumberType(key) && !ValueHelper.isStringType(key) && !ValueHelper.isIntegerRef(key))
            return null;
        if (ValueHelper.isNotIntegerRef(key))
            return this.database.queryText(MessageBuilder.getDot(), Integer.valueOf(this.ownerId), key);
        return this.database.queryText(MessageBuilder.getCaret(), Integer.valueOf(this.ownerId), key);
    }

    public Vector<Node2> getPairedKeys(final int a1) {
        final Vector<Node2> h = new Vector<>();
        final ResultCollector rc = ResultCollector.of(StringDecoder.decode(""),
                StringDecoder.decode("")).setRowLimit(1);
        this.database.runQuery(MessageBuilder.getHyphen(), new int[]{this.ownerId, a1}, rc);
        if (rc.hasRows()) {
            // Get the info from the resultset
            final ResultCollector.QueryResult row = (ResultCollector.QueryResult)rc.getRows().get(0);
            h.add(ValueHelper.createNumber(row.getInt(0)));
            h.add(ValueHelper.createNumber(row.getInt(1)));
        }
        return h;
    }

    public boolean hasFlag(final int a1) {
        final int idx = this.database.queryInt(MessageBuilder.keywordOrderBy(), Integer.valueOf(this.ownerId), Integer.valueOf(a1));
        if (idx != -1)
            return true;
        return false;
    }

    /**
     * This method returns a Vector of
     * LocalEntry records representing the entries associated with a thought.
     */
    public Vector<LocalEntry> listFiles(final Node2 key) {
        Vector<LocalEntry> entries = new Vector<>();
        File file;

        if (ValueHelper.isPlaceholder(key)) {
            String path = PathUtil.unwrap(key);
            if ((file = new File(path + File.separator + StringDecoder.decode(""))).exists())
                entries.add(new LocalEntry(key, StringDecoder.decode(""), 1, new Date(file.lastModified())));
            return entries;
        }
        if (ValueHelper.isNotNumberType(key) && !ValueHelper.isStringType(key) && !ValueHelper.isIntegerRef(key))
            return entries;
        String sql = MessageBuilder.keywordSelectAll();
        try {
            CachedStatement cachedStatement = this.database.getStatementCache().acquire(sql, false);
            cachedStatement.acquire().setInt(1, this.ownerId);
            cachedStatement.acquire().setInt(2, ValueHelper.toIntChecked(key));
            cachedStatement.acquire().setInt(3, ValueHelper.typeOrdinal(key));
            ResultSet resultSet = cachedStatement.acquire().executeQuery();
            while (resultSet.next()) {
                String name = resultSet.getString(1);
                int count = resultSet.getInt(2);
                Date date = new Date(resultSet.getTimestamp(3).getTime());
                entries.add(new LocalEntry(key, name, count, date));
            }
            resultSet.close();
            cachedStatement.release();
        } catch (Exception ex) {
            log.error(StringDecoder.decode(""), ex);
        }
        return entries;
    }

    public Date getDateValue(final String a1) {
        return this.database.queryDate(MessageBuilder.getSegmentFive(), Integer.valueOf(this.ownerId), a1);
    }

    public int countSince(final Node2 t, final Date a3) {
        if (a3 == null) {
            return this.database.queryInt(MessageBuilder.keywordCountSince(), Integer.valueOf(this.ownerId), t);
        }

        return this.database.queryInt(MessageBuilder.countSinceDateQuery(), Integer.valueOf(this.ownerId), t, a3);
    }

    public String lookupValue(final String a1) {
        return this.database.queryWithKey(MessageBuilder.lookupQuery(), (Object) a1);
    }
}
