package com.evnorex.c.h.sql;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.c.h.tree.Session;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.connection.PooledResource;
import com.evnorex.model.Item;
import com.evnorex.model2.Record;
import com.evnorex.model2.Row;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * What is stored for one record (the owner), under the record's numeric id: its rows (another
 * record with access flags and a position, one row per record) and the page entries that the
 * link store keeps under the id (its composite id there).
 */
public final class RecordStore {

    private static final String ROWS = "record_rows";

    private static final String SELECT_ROWS =
        "SELECT record_id, flags, position FROM " + ROWS + " WHERE owner_id = ?";

    private final int ownerId;

    private final Object source;

    private final JdbcLinkStore links;

    public RecordStore(Item owner, Object source) throws Exception {
        ownerId = idOf(owner);
        Session.checkPositive(ownerId, "record without a numeric id: " + owner);
        this.source = source;
        links = new JdbcLinkStore(source);
    }

    /** The numeric id of the record, read from its key. */
    public static int idOf(Item record) {
        return getPages(record.getData());
    }

    /** The numeric id of the given key (the id its rows and entries are stored under). */
    public static int getPages(Node2 node) {
        return ValueHelper.idOf(node);
    }

    /** Removes everything stored for the record: its rows and its entries. */
    public void deleteAll() throws Exception {
        clear();
        List entries = links.findRecords(ownerId);
        for (int i = 0; i < entries.size(); i++) {
            PageInfo entry = (PageInfo) entries.get(i);
            links.removeRecord(new PageInfo(entry.getRowCount(), entry.getTotalPages(), ownerId));
        }
    }

    /** Stores the given entries (as the link store lists them for another id) for the record. */
    public void insertEntries(List entries) throws Exception {
        for (int i = 0; i < entries.size(); i++) {
            PageInfo entry = (PageInfo) entries.get(i);
            links.addRecord(new PageInfo(entry.getRowCount(), entry.getTotalPages(), ownerId));
        }
    }

    /** All rows of the record, in the order of their positions. */
    public List loadAll() throws Exception {
        List rows = new ArrayList();
        Connection con = open();
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(SELECT_ROWS + " ORDER BY position");
            ps.setInt(1, ownerId);
            ResultSet rs = ps.executeQuery();
            while (rs.next())
                rows.add(readRow(rs));
            rs.close();
        } finally {
            if (ps != null)
                ps.close();
            close(con);
        }
        return rows;
    }

    /** The row that holds the record with the given id; fails if there is none. */
    public Row findById(int recordId) throws Exception {
        Session.checkPositive(recordId, "record id must be positive: " + recordId);
        Connection con = open();
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(SELECT_ROWS + " AND record_id = ?");
            ps.setInt(1, ownerId);
            ps.setInt(2, recordId);
            ResultSet rs = ps.executeQuery();
            try {
                if (!rs.next())
                    throw new com.evnorex.c.h.tree.RecordNotFoundException("no row for record " + recordId);
                return readRow(rs);
            } finally {
                rs.close();
            }
        } finally {
            if (ps != null)
                ps.close();
            close(con);
        }
    }

    /** Adds a row for a record the owner has no row for yet. */
    public void insert(Row row) throws Exception {
        int recordId = recordIdOf(row);
        update("INSERT INTO " + ROWS + " (owner_id, record_id, flags, position) VALUES (?, ?, ?, ?)",
            new int[] {ownerId, recordId, bitsOf(row.getValue()), row.getPosition()});
    }

    /** Writes the row: replaces the row of its record, or adds it when there is none. */
    public void save(Row row) throws Exception {
        int recordId = recordIdOf(row);
        int n = update("UPDATE " + ROWS + " SET flags = ?, position = ? WHERE owner_id = ? AND record_id = ?",
            new int[] {bitsOf(row.getValue()), row.getPosition(), ownerId, recordId});
        if (n == 0)
            insert(row);
    }

    /**
     * Changes the stored row {@code current} with the fields of {@code replacement} that are set
     * (flags, record, a position above 0); fails if none of them is.
     */
    public void update(Row current, Row replacement) throws Exception {
        int recordId = recordIdOf(current);
        AccessFlags flags = replacement.getValue() != null ? replacement.getValue() : current.getValue();
        int newRecord = replacement.getRecord() != null && replacement.getRecord().getWeight() > 0
            ? replacement.getRecord().getWeight() : recordId;
        int position = replacement.getPosition() > 0 ? replacement.getPosition() : current.getPosition();
        if (replacement.getValue() == null && newRecord == recordId && position == current.getPosition())
            throw new com.evnorex.c.h.tree.RecordNotFoundException("nothing to change in row " + current);
        int n = update("UPDATE " + ROWS + " SET record_id = ?, flags = ?, position = ? WHERE owner_id = ? AND record_id = ?",
            new int[] {newRecord, bitsOf(flags), position, ownerId, recordId});
        Session.checkPositive(n, "no row for record " + recordId);
    }

    /** Removes the row that holds the record with the given id. */
    public void deleteLink(int recordId) throws Exception {
        Session.checkPositive(recordId, "record id must be positive: " + recordId);
        int n = update("DELETE FROM " + ROWS + " WHERE owner_id = ? AND record_id = ?",
            new int[] {ownerId, recordId});
        Session.checkPositive(n, "no row for record " + recordId);
    }

    /** Removes all rows of the record. */
    public void clear() throws Exception {
        update("DELETE FROM " + ROWS + " WHERE owner_id = ?", new int[] {ownerId});
    }

    private Row readRow(ResultSet rs) throws Exception {
        Record record = new JdbcPageStore2(source).findById(rs.getInt(1));
        return new RowImpl(new AccessFlags(rs.getInt(2)), record, rs.getInt(3));
    }

    private static int recordIdOf(Row row) throws Exception {
        Session.checkNotNull(row.getRecord(), "row without a record: " + row);
        int id = row.getRecord().getWeight();
        Session.checkPositive(id, "record id must be positive: " + id);
        return id;
    }

    private static int bitsOf(AccessFlags flags) {
        return flags == null ? AccessFlags.NONE : flags.getBits();
    }

    private int update(String sql, int[] values) throws Exception {
        Connection con = open();
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(sql);
            for (int i = 0; i < values.length; i++)
                ps.setInt(i + 1, values[i]);
            return ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
            close(con);
        }
    }

    private Connection open() throws Exception {
        if (source instanceof PooledResource)
            return (Connection) ((PooledResource) source).acquire();
        if (source instanceof Connection)
            return (Connection) source;
        throw new Exception("no connection source: " + source);
    }

    private void close(Connection con) {
        if (source instanceof PooledResource && con != null)
            ((PooledResource) source).release(con);
    }
}
