package com.evnorex.bfc.store.jdbc;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.maps.QueryRelation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The query engine of a JDBC store: it turns the store's table mapping (its JdbcTable elements
 * and their relations) into SQL. The ids of the thoughts it finds are composite: "Store" (the
 * store's id), "Table" (the table's name) and "PKField" (PKField1, PKField2, ... the values of
 * the table's key columns).
 */
public abstract class JdbcQuery {

    /** The event type of a thought that a search found. */
    public static final short THOUGHT_FOUND_EVENT = 52;

    protected ThoughtId storeId;
    protected QueryResult map;
    protected ColumnAliases columnAliases = new ColumnAliases(true);

    public JdbcQuery(ThoughtId storeId, QueryResult map) {
        this.storeId = storeId;
        this.map = map;
    }

    /** The connections the engine's own queries run on. */
    protected abstract ConnectionFactory getConnectionFactory();

    /** The event that tells of a found thought. */
    protected BrainEvent2 eventFor(ThoughtId id) {
        BrainEvent2 event = new BrainEvent2(null);
        event.setEventType(THOUGHT_FOUND_EVENT);
        event.setThoughtId(id);
        return event;
    }

    /** The mapped table of that name, or null. */
    protected JdbcTable findTable(String tableName) {
        if (map == null || tableName == null) {
            return null;
        }
        for (Enumeration en = map.getElements(); en.hasMoreElements();) {
            Object element = en.nextElement();
            if (element instanceof JdbcTable
                    && tableName.equals(((JdbcTable) element).getTableName())) {
                return (JdbcTable) element;
            }
        }
        return null;
    }

    /**
     * Adds the thoughts related to the given one through the relations of its table of the given
     * type (1 children, 2 parents, 3 jumps) to the generation at that level, each with the link
     * from the given thought. Thoughts of an unmapped table have no relations.
     */
    public void searchRelated(CompositeId id, byte relation, Generation generation)
            throws SQLException {
        ThoughtId tablePart = id.getPart("Table");
        JdbcTable table = findTable(tablePart == null ? null : tablePart.toString());
        if (table == null) {
            return;
        }
        Vector keyValues = keyValues(id, table);

        for (Enumeration en = table.getRelations(); en.hasMoreElements();) {
            QueryRelation r = (QueryRelation) en.nextElement();
            JdbcTable related = findTable(r.getTargetTable());
            if (r.getType() != relation || related == null || r.isEmpty()
                    || related.getKeyColumns().isEmpty()) {
                continue;
            }
            searchRelation(relatedQuery(table, related, r), keyValues, id, related, relation,
                    generation);
        }
    }

    /** The values of PKField1, PKField2, ... of the id, one for each key column of the table. */
    private Vector keyValues(CompositeId id, JdbcTable table) throws SQLException {
        ThoughtId keyPart = id.getPart("PKField");
        if (!(keyPart instanceof CompositeId)) {
            throw new SQLException("No key in the id " + id);
        }
        Vector values = new Vector();
        for (int i = 1; i <= table.getKeyColumns().size(); i++) {
            ThoughtId value = ((CompositeId) keyPart).getPart("PKField" + i);
            if (value == null) {
                throw new SQLException("The id " + id + " has no PKField" + i);
            }
            values.addElement(value.toString());
        }
        return values;
    }

    /**
     * SELECT the related row's key columns as PKField1... FROM the table (s) and the related
     * table (d), joined by the relation's conditions, for the row whose key values are given as
     * parameters.
     */
    private String relatedQuery(JdbcTable table, JdbcTable related, QueryRelation r) {
        StringBuffer sql = new StringBuffer("SELECT ");
        Vector keys = related.getKeyColumns();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columnAliases.alias("d." + keys.elementAt(i), "PKField" + (i + 1)));
        }
        sql.append(" FROM ").append(table.getTableName()).append(" s, ")
           .append(related.getTableName()).append(" d WHERE ");
        for (int i = 0; i < r.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            sql.append('(').append(r.elementAt(i)).append(')');
        }
        Vector ownKeys = table.getKeyColumns();
        for (int i = 0; i < ownKeys.size(); i++) {
            sql.append(" AND s.").append(ownKeys.elementAt(i)).append(" = ?");
        }
        return sql.toString();
    }

    private void searchRelation(String sql, Vector keyValues, CompositeId id, JdbcTable related,
            byte relation, Generation generation) throws SQLException {
        ConnectionFactory connections = getConnectionFactory();
        Connection connection = connections.getConnection();
        PreparedStatement statement = null;
        try {
            statement = connection.prepareStatement(sql);
            for (int i = 0; i < keyValues.size(); i++) {
                statement.setString(i + 1, (String) keyValues.elementAt(i));
            }
            ResultSet rs = statement.executeQuery();
            int keyCount = related.getKeyColumns().size();
            while (rs.next()) {
                CompositeId key = new CompositeId();
                for (int i = 1; i <= keyCount; i++) {
                    key.put("PKField" + i, new StringId(rs.getString("PKField" + i)));
                }
                CompositeId relatedId = new CompositeId();
                relatedId.put("Store", storeId);
                relatedId.put("Table", new StringId(related.getTableName()));
                relatedId.put("PKField", key);

                generation.add(new Link(id, relatedId, relation), relation);
                generation.add(new Thought(relatedId), relation);
            }
            rs.close();
        } finally {
            if (statement != null) {
                statement.close();
            }
            connections.releaseConnection(connection);
        }
    }
}
