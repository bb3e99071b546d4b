package com.evnorex.bfc.store.query.jdbc;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.g.query.PropertyDefinition;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.RelationMapping;
import com.evnorex.bfc.g.query.StoreElement;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The thoughts of a JDBC store whose tables are mapped by TableElements: builds the statements
 * that read, create, change and delete thoughts and links, and leaves running them to the
 * connector that extends it (executeSearch, executeInsert, executeUpdate).
 * <p>
 * A thought id of the store holds the store's id (Store), the table's name (Table) and the key
 * values (PKField: PKField1, PKField2, ...). Key and column values stand in the statements as ?;
 * the connector binds the values collected for them where it prepares the statement (prepare).
 */
public abstract class JDBCQueries {

    protected ThoughtId storeId;

    protected ElementMap elementMap;

    protected SelectBuilder selectBuilder = new SelectBuilder(true);

    /** The values of the ? of the statement this thread is about to run, in order. */
    private final ThreadLocal parameters = new ThreadLocal();

    public JDBCQueries(ThoughtId storeId, QueryResult map) {
        this.storeId = storeId;
        this.elementMap = new ElementMap(map);
    }

    /** Runs the query and adds each thought read (and its link, for a relation) to gen. */
    public abstract void executeSearch(String query, byte bTreeRel, StoreElement el, CompositeId cid,
        Generation gen, RelationMapping r) throws SQLException, IOException, BrainException;

    /** Runs the insert and adds a thought with the new row's id to gen. */
    public abstract void executeInsert(String query, byte bTreeRel, String tablename, CompositeId cid,
        Generation gen) throws SQLException, IOException;

    /** The number of rows changed. */
    public abstract int executeUpdate(String query) throws SQLException;

    /**
     * Adds to gen the thought of the id (relation 0) or the thoughts of that relation to it
     * (1 children, 2 parents, 3 jumps), with their links.
     */
    public void retrieveThoughts(CompositeId id, byte relation, Generation gen) throws Exception {
        TableElement el = getTableElement(id);
        Vector values = new Vector();
        StringBuffer query = new StringBuffer(selectBuilder.buildSelect(el));
        query.append(" from ").append(el.getName()).append(" d");
        if (relation == 0) {
            query.append(" where ").append(keyCondition(el, id, values));
        } else {
            checkLinked(el);
            String key = "d." + el.getKeys().elementAt(0);
            String value = bind(values, keyValue(id, 1));
            query.append(", ").append(el.getLinkTable()).append(" l where (l.")
                .append(el.getLinkColumnA()).append(" = ").append(value).append(" and l.")
                .append(el.getLinkRelationColumn()).append(" = ").append(bind(values, String.valueOf(relation))).append(" and ")
                .append(key).append(" = l.").append(el.getLinkColumnB()).append(") or (l.")
                .append(el.getLinkColumnB()).append(" = ").append(bind(values, keyValue(id, 1))).append(" and l.")
                .append(el.getLinkRelationColumn()).append(" = ").append(bind(values, String.valueOf(Link.reverse(relation))))
                .append(" and ").append(key).append(" = l.").append(el.getLinkColumnA()).append(")");
        }
        parameters.set(values);
        try {
            executeSearch(query.toString(), relation, el, id, gen, null);
        } finally {
            parameters.set(null);
        }
    }

    /** An event about the thought of the id, sent by this store. */
    public BrainEvent2 createEvent(ThoughtId id) {
        BrainEvent2 event = new BrainEvent2(this);
        event.setThoughtId(id);
        return event;
    }

    /**
     * The id of a thought still to be saved in the store and table of the source thought: it has
     * no key yet, so saveThought inserts it, and it names the source (Source) and the relation
     * (Relation), so that saveThought then links the source to it.
     */
    public CompositeId createId(CompositeId source, byte relation) {
        CompositeId id = new CompositeId();
        id.put("Store", source.get("Store") == null ? storeId : source.get("Store"));
        id.put("Table", source.get("Table"));
        id.put("Source", source);
        id.put("Relation", new StringId(String.valueOf(relation)));
        return id;
    }

    /** Links the first thought to the second by the relation, as seen from the first. */
    public Link createLink(CompositeId id1, CompositeId id2, byte relation) throws Exception {
        TableElement el = getTableElement(id1);
        checkLinked(el);
        Vector values = new Vector();
        update(new StringBuffer("insert into ").append(el.getLinkTable()).append(" (")
            .append(el.getLinkColumnA()).append(", ").append(el.getLinkColumnB()).append(", ")
            .append(el.getLinkRelationColumn()).append(") values (").append(bind(values, keyValue(id1, 1)))
            .append(", ").append(bind(values, keyValue(id2, 1))).append(", ").append(bind(values, String.valueOf(relation))).append(")")
            .toString(), values);
        return new Link(id1, id2, relation);
    }

    /** Removes the links between the two thoughts, in both directions. */
    public void deleteLink(CompositeId id1, CompositeId id2) throws Exception {
        TableElement el = getTableElement(id1);
        checkLinked(el);
        Vector values = new Vector();
        update(new StringBuffer("delete from ").append(el.getLinkTable()).append(" where ")
            .append(linkPair(el, id1, id2, values)).append(" or ").append(linkPair(el, id2, id1, values)).toString(), values);
    }

    /** Writes the link's relation, adding the link where the two thoughts are not linked. */
    public void saveLink(Link link) throws Exception {
        CompositeId left = (CompositeId) link.getLeftId();
        CompositeId right = (CompositeId) link.getRightId();
        TableElement el = getTableElement(left);
        checkLinked(el);
        byte relation = link.getRelationFor(left);
        String update = "update " + el.getLinkTable() + " set " + el.getLinkRelationColumn() + " = ";
        Vector values = new Vector();
        Vector reverseValues = new Vector();
        if (update(update + bind(values, String.valueOf(relation)) + " where " + linkPair(el, left, right, values), values) == 0
            && update(update + bind(reverseValues, String.valueOf(Link.reverse(relation))) + " where " + linkPair(el, right, left, reverseValues), reverseValues) == 0) {
            createLink(left, right, relation);
        }
    }

    /** Deletes the thought's row and its links. */
    public void deleteThought(CompositeId id) throws Exception {
        TableElement el = getTableElement(id);
        if (el.getLinkTable() != null) {
            Vector values = new Vector();
            update(new StringBuffer("delete from ").append(el.getLinkTable()).append(" where ")
                .append(el.getLinkColumnA()).append(" = ").append(bind(values, keyValue(id, 1))).append(" or ")
                .append(el.getLinkColumnB()).append(" = ").append(bind(values, keyValue(id, 1))).toString(), values);
        }
        Vector values = new Vector();
        update(new StringBuffer("delete from ").append(el.getName()).append(" where ")
            .append(keyCondition(el, id, values)).toString(), values);
    }

    /**
     * Writes the thought's properties into the columns of its table's containers: an update of
     * its row, or, for a thought whose id has no key yet, an insert, after which the thought gets
     * the new row's id and, for an id made by createId in a linked table, is linked to its source.
     */
    public void saveThought(Thought thought) throws Exception {
        CompositeId id = (CompositeId) thought.getId();
        TableElement el = getTableElement(id);
        Vector columns = new Vector();
        Vector values = new Vector();
        for (Enumeration e = el.getContainerNames(); e.hasMoreElements();) {
            DataContainer container = el.getContainer((String) e.nextElement());
            ThoughtProperty property = thought.getProperty(container.getName());
            if (property == null) {
                continue;
            }
            Vector attributes = container.getAttributes();
            for (int i = 0; i < attributes.size(); i++) {
                String column = ((PropertyDefinition) attributes.elementAt(i)).getName();
                Object value = property.getValue(column);
                columns.addElement(column);
                values.addElement(value == null ? null : value.toString());
            }
        }
        if (id.get("PKField") != null) {
            if (columns.isEmpty()) {
                return;
            }
            StringBuffer sql = new StringBuffer("update ").append(el.getName()).append(" set ");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(columns.elementAt(i)).append(" = ?");
            }
            update(sql.append(" where ").append(keyCondition(el, id, values)).toString(), values);
        } else {
            StringBuffer sql = new StringBuffer("insert into ").append(el.getName()).append(" (");
            StringBuffer valueList = new StringBuffer();
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(columns.elementAt(i));
                valueList.append(i == 0 ? "" : ", ").append("?");
            }
            sql.append(") values (").append(valueList).append(")");
            Generation gen = new Generation();
            parameters.set(values);
            try {
                executeInsert(sql.toString(), (byte) 0, el.getName(), id, gen);
            } finally {
                parameters.set(null);
            }
            Enumeration created = gen.getThoughts(0);
            if (created.hasMoreElements()) {
                CompositeId newId = (CompositeId) ((Thought) created.nextElement()).getId();
                thought.setId(newId);
                ThoughtId source = id.get("Source");
                ThoughtId relation = id.get("Relation");
                // a table without a link table holds no relations
                if (source instanceof CompositeId && relation != null && el.getLinkTable() != null) {
                    createLink((CompositeId) source, newId, Byte.parseByte(relation.toString()));
                }
            }
        }
    }

    /** The mapped table of the id's Table part. */
    protected TableElement getTableElement(CompositeId id) throws Exception {
        ThoughtId table = id == null ? null : id.get("Table");
        StoreElement el = table == null ? null : elementMap.getElement(table.toString());
        if (!(el instanceof TableElement)) {
            throw new Exception("No mapped table for the id " + id);
        }
        return (TableElement) el;
    }

    private void checkLinked(TableElement el) throws Exception {
        if (el.getLinkTable() == null || el.getKeys().isEmpty()) {
            throw new Exception("The table " + el.getName() + " has no links.");
        }
    }

    /** The value of the id's key PKField + index. */
    private String keyValue(CompositeId id, int index) throws Exception {
        ThoughtId pk = id.get("PKField");
        ThoughtId value = pk instanceof CompositeId ? ((CompositeId) pk).get("PKField" + index) : null;
        if (value == null) {
            throw new Exception("The id " + id + " has no key PKField" + index);
        }
        return value instanceof StringId ? ((StringId) value).getValue() : value.toString();
    }

    private String keyCondition(TableElement el, CompositeId id, Vector values) throws Exception {
        Vector keys = el.getKeys();
        if (keys.isEmpty()) {
            throw new Exception("The table " + el.getName() + " has no key columns.");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            sb.append(i == 0 ? "" : " and ").append(keys.elementAt(i)).append(" = ")
                .append(bind(values, keyValue(id, i + 1)));
        }
        return sb.toString();
    }

    private String linkPair(TableElement el, CompositeId a, CompositeId b, Vector values) throws Exception {
        return new StringBuffer("(").append(el.getLinkColumnA()).append(" = ").append(bind(values, keyValue(a, 1)))
            .append(" and ").append(el.getLinkColumnB()).append(" = ").append(bind(values, keyValue(b, 1)))
            .append(")").toString();
    }

    /** Collects the value for the statement and returns its placeholder. */
    private static String bind(Vector values, String value) {
        values.addElement(value);
        return "?";
    }

    /** Runs the update with the values bound to its ?. */
    private int update(String sql, Vector values) throws SQLException {
        parameters.set(values);
        try {
            return executeUpdate(sql);
        } finally {
            parameters.set(null);
        }
    }

    /**
     * Prepares the query on the connection and binds the values collected for it by this class;
     * a statement of the connector's own has none.
     */
    protected PreparedStatement prepare(Connection connection, String query) throws SQLException {
        Vector values = (Vector) parameters.get();
        PreparedStatement statement = connection.prepareStatement(query);
        for (int i = 0; values != null && i < values.size(); i++) {
            if (values.elementAt(i) == null) {
                statement.setNull(i + 1, Types.VARCHAR);
            } else {
                statement.setString(i + 1, (String) values.elementAt(i));
            }
        }
        return statement;
    }
}
