/*
 * Persists map-shaped node values, their named entries, items' secondary text and typed links
 * between values in SQL tables, and reads them back as nodes, items and edge tables. Most
 * operations follow one pattern: ensureConnection borrows a pooled connection and a shared
 * Statement, the method joins configured table and column names with escaped values into SQL text,
 * and closeResources hands the connection back. A value's id is found by searching for its text
 * through findId, with a parent id in front of the text for nested values. getOrCreateId and
 * writeEntries add the row and its entries recursively when it is missing, and loadNode rebuilds a
 * value from those entries. A link is stored as a record row plus one row per direction, and
 * deleteTree removes a value together with its nested values and links. initialize must run first,
 * since it creates the connection source and sets the names and the record column list.
 */
package com.evnorex.config3;

import com.evnorex.cache3.ClassLoader;
import com.evnorex.connection.PooledResource;
import com.evnorex.connection.QuotedValue;
import com.evnorex.data.model.Invoker;
import com.evnorex.ids.DoubleValue;
import com.evnorex.ids.IntValue;
import com.evnorex.ids.LongValue;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.DataRecord;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.servlet.context.ContextAccessor;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

/**
 * Node store that keeps node values, their entries and the links between
 * them in SQL tables.
 */
public final class JdbcNodeStore
    implements RouteLifecycle, Invoker
{

    /**
     * When true, save, both saveNode overloads, getLink, saveItem, saveRelation and syncNodes
     * return at once without touching the database; the level, route, invoke and getEdges methods
     * do not read it. Only the constructor and setFlag assign it.
     */
    private boolean closed;

    /**
     * Reports the negation of closed, so a store is open from construction until setFlag(true) is
     * called.
     */
    @Override
    public boolean isOpen()
    {
        return !closed;
    }

    /**
     * Creates a fresh stored instance around the current root value. A row is written from the
     * root text and its id found again; then a MapValue holding the root, the nodeTable name and
     * the id text is built, that map's text is written to the same row keyed by id, and its
     * entries go to the relation table. Returns the new map, or null when closed or when the id
     * lookup finds no row.
     */
    public synchronized Node2 save(Node2 fromRoute, byte relationType, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return null; }

        MapValue newInstance = null;
        String serial;

        try
        {
            //  If the connection has been lost, then open a new one
            ensureConnection();
            //  Add a row for the root value
            serial = StringDecryptor.decrypt("");
            // The statement text is built from schemaPrefix, tableName and the root value's text
            // with apostrophes escaped; findId then searches that same table for that same text,
            // so the two must keep the same table pieces.
            serial = serial + schemaPrefix;
            serial = serial + StringDecryptor.decrypt("");
            serial = serial + tableName;
            serial = serial + StringDecryptor.decrypt("");
            serial = serial + escapeQuotes(rootValue.toString());
            serial = serial + StringDecryptor.decrypt("");
            statement.executeUpdate(serial);

            int id;

            //  Look up the ID of the new row
            if((id = findId(rootValue, StringDecryptor.decrypt(""), false)) > 0)
            {
                //  Create the new instance
                newInstance = new MapValue();
                // The three entries hold the root value, the nodeTable name and the row id as
                // decimal text; for id 42 the third entry is the StringValue "42".
                newInstance.put(StringDecryptor.decrypt(""), rootValue);
                newInstance.put(StringDecryptor.decrypt(""), new StringValue(nodeTable));
                newInstance.put(StringDecryptor.decrypt(""), new StringValue(Integer.toString(id)));
                serial = StringDecryptor.decrypt("");
                serial = serial + schemaPrefix;
                serial = serial + StringDecryptor.decrypt("");
                serial = serial + tableName;
                serial = serial + StringDecryptor.decrypt("");
                // The escaped text of the new map is placed in the statement together with
                // primaryKeyColumn and the id, so it targets the very row whose id was just looked
                // up.
                serial = serial + escapeQuotes(newInstance.toString());
                serial = serial + StringDecryptor.decrypt("");
                serial = serial + primaryKeyColumn;
                serial = serial + StringDecryptor.decrypt("");
                serial = serial + id;

                //  Store the serialized instance in its row
                statement.executeUpdate(serial);
                //  Store the entries of the new instance
                writeEntries(newInstance, id);
            }
        }
        finally
        {
            // Runs on success and on any SQL failure, closing the shared statement and handing the
            // connection back to the pool; the next call acquires a new one through
            // ensureConnection.
            closeResources();
        }

        // Null tells the caller nothing was stored, either because the store is closed or because
        // the row could not be found again after it was written.
        return newInstance;
    }  //  End save(...)

    //  Constructors
    public JdbcNodeStore()
    {
        // Gives every table and column name field a fixed default. initialize later overwrites
        // most of them from configuration, but nodeTable, orderColumn and valueColumn keep these
        // defaults because initialize never sets them.
        super();
        tableName = StringDecryptor.decrypt("");
        relationTable = StringDecryptor.decrypt("");
        parentColumn = StringDecryptor.decrypt("");
        nameColumn = StringDecryptor.decrypt("");
        childIdColumn = StringDecryptor.decrypt("");
        typeNameColumn = StringDecryptor.decrypt("");
        nodeTable = StringDecryptor.decrypt("");
        orderColumn = StringDecryptor.decrypt("");
        valueColumn = StringDecryptor.decrypt("");
        linkTable = StringDecryptor.decrypt("");
        linkColumnA = StringDecryptor.decrypt("");
        linkColumnB = StringDecryptor.decrypt("");
        typeValueColumn = StringDecryptor.decrypt("");
        nodeTypeColumn = StringDecryptor.decrypt("");
        idColumnAlias = StringDecryptor.decrypt("");
        idColumn = StringDecryptor.decrypt("");
        elementList = null;
        closed = false;
        // With connectionSource, settings and connection null, no database work is possible until
        // initialize has created the connection source; ensureConnection would fail on the null
        // source.
        connectionSource = null;
        settings = null;
        connection = null;
        statement = null;
        // The root starts as a StringValue; save, toString and getRoot read it, and
        // saveNode(Node2) may replace it with another StringValue.
        rootValue = new StringValue(StringDecryptor.decrypt(""));
    }  //  End JdbcNodeStore()

    //  Escape single quotes in a value for use in SQL
    public static String escapeQuotes(String source)
    {
        // Each apostrophe in source gets the fixed sequence written before it and is itself kept,
        // because controlChar is false; a null source yields escapeWith's fixed default. Node
        // text, keys, names and VARCHAR field values pass through here before being placed in SQL
        // text.
        String quoteSequence = StringDecryptor.decrypt("");
        char quotable = '\'';

        return escapeWith(source, quoteSequence, (int)quotable, false);
    }  //  End escapeQuotes(...)

    /**
     * Accepts only a MapValue and throws for anything else, though a closed store returns before
     * that check. When the value has a row, five statements keyed by its id run against nodeTable,
     * the relation table's parent column, the link table's A and B columns and the main value
     * table. These are the tables and key columns deleteTree visits for each node, but here
     * without collecting descendants or link records.
     */
    @Override
    public synchronized void saveNode(Node2 oldInstance, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return; }

        if(oldInstance instanceof MapValue)
        {
            try
            {
                //  If the connection has been lost, then open a new one
                ensureConnection();
                // This local String shadows the Statement field, so the statements below are
                // executed through this.statement; renaming either one changes which object is
                // meant.
                String statement = StringDecryptor.decrypt("");
                int id;
                // isLink true would make findId throw for a non-MapValue, but that case cannot
                // reach here because of the instanceof check above. Nothing runs when no row
                // matches the value's text.
                if((id = findId(oldInstance, StringDecryptor.decrypt(""), true)) > 0)
                {
                    statement = StringDecryptor.decrypt("");
                    statement = statement + nodeTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;

                    this.statement.executeUpdate(statement);

                    statement = StringDecryptor.decrypt("");
                    statement = statement + relationTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + parentColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;

                    this.statement.executeUpdate(statement);

                    statement = StringDecryptor.decrypt("");
                    statement = statement + linkTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + linkColumnA;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;

                    this.statement.executeUpdate(statement);

                    statement = StringDecryptor.decrypt("");
                    statement = statement + linkTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + linkColumnB;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;

                    this.statement.executeUpdate(statement);

                    statement = StringDecryptor.decrypt("");
                    statement = statement + schemaPrefix;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;

                    this.statement.executeUpdate(statement);
                }
            }
            finally
            {
                closeResources();
            }

            return;
        }  //  End if the object is an instance

        // Reached only for a non-MapValue on an open store, and no connection has been acquired by
        // then.
        throw new Exception(StringDecryptor.decrypt(""));
    }  //  End saveNode(...)

    /**
     * Creates a link between two values and stores it as one link record plus two directed rows in
     * the link table. Both values get ids through getOrCreateId, so values never stored before are
     * written first, with their entries. Returns an in-memory Link2 with the same type, or null
     * when closed; the stored record holds only default column values because insertRecord
     * receives no record.
     */
    @Override
    public synchronized Link2 getLink(Node2 srcInstance, Node2 tgtInstance, byte relationType, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return null; }

        Link2 newLink = null;

        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();
            //  Insert a new link record
            int linkId = insertRecord((NodeMap)null);
            // getOrCreateId returns the id of an already stored value or writes the value and its
            // entries first; the record id was taken before this, so both directed rows can carry
            // it.
            int srcId = getOrCreateId(srcInstance, StringDecryptor.decrypt(""));

            int tgtId = getOrCreateId(tgtInstance, StringDecryptor.decrypt(""));
            String statement = StringDecryptor.decrypt("");
            String statement1 = StringDecryptor.decrypt("");
            statement = StringDecryptor.decrypt("");
            statement = statement + linkTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnA;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnB;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + typeValueColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + nodeTypeColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + idColumnAlias;
            statement = statement + StringDecryptor.decrypt("");
            // statement keeps only the shared column list of the link table, and statement1
            // appends one row's values to it. The forward row's values are srcId, tgtId, the
            // relation type, MODE_INSERT and the record id.
            statement1 = statement + StringDecryptor.decrypt("");
            statement1 = statement1 + srcId;
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + tgtId;
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + relationType;
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + MODE_INSERT;
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + linkId;
            statement1 = statement1 + StringDecryptor.decrypt("");
            //  Create the records in the link table
            this.statement.executeUpdate(statement1);
            //  Insert the reverse row
            statement1 = statement;
            // Starting again from the bare column list keeps the forward values out of the reverse
            // row, which puts the ids in the order tgtId, srcId.
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + tgtId;
            statement1 = statement1 + StringDecryptor.decrypt("");
            statement1 = statement1 + srcId;
            statement1 = statement1 + StringDecryptor.decrypt("");

            // For types 1 and 2 the reverse row's values after the ids come from a fixed piece per
            // type plus the record id, not from relationType; type 3 reuses relationType,
            // MODE_INSERT and the record id exactly as the forward row does.
            switch(relationType)
            {
                case 1:

                    statement1 = statement1 + StringDecryptor.decrypt("");
                    statement1 = statement1 + linkId;
                    statement1 = statement1 + StringDecryptor.decrypt("");

                    break;

                case 2:

                    statement1 = statement1 + StringDecryptor.decrypt("");
                    statement1 = statement1 + linkId;
                    statement1 = statement1 + StringDecryptor.decrypt("");

                    break;

                case 3:

                    statement1 = statement1 + relationType;
                    statement1 = statement1 + StringDecryptor.decrypt("");
                    statement1 = statement1 + MODE_INSERT;
                    statement1 = statement1 + StringDecryptor.decrypt("");
                    statement1 = statement1 + linkId;
                    statement1 = statement1 + StringDecryptor.decrypt("");

                    break;
            }  //  End switch(link type)

            this.statement.executeUpdate(statement1);
            //  Create a link instance
            newLink = new Link2(srcInstance, tgtInstance, relationType);
        }
        finally
        {
            closeResources();
        }

        return newLink;
    }  //  End getLink(...)

    //  Methods from the Invoker interface
    @Override
    public Item transferItem(Item parentItem, Item childItem, byte relationType, HttpServletRequest req)
        throws Exception
    {
        // Stores a new instance through save, makes it the child item's node, writes the child's
        // secondary text through saveItem and returns the same child object. The parent item's
        // node must be a MapValue or the cast throws. When the store is closed, save returns null
        // and saveItem returns early, leaving the child with a null node. This method is not
        // synchronized, so another thread may run a store call between save and saveItem.
        MapValue parentInstance = (MapValue)parentItem.getNode();
        MapValue childInstance = (MapValue)save(parentInstance, relationType, req);

        childItem.setNode(childInstance);
        saveItem(childItem, req);

        return childItem;
    }  //  End transferItem(...)

    /**
     * Closes the shared statement if one exists and returns the connection to the pool, clearing
     * the field so the next ensureConnection acquires a fresh connection and statement. The
     * statement field keeps the closed object until then; under JDBC a second close has no effect,
     * which lets close and the finally blocks call this repeatedly.
     */
    private void closeResources()
        throws Exception
    {
        if(statement != null){ statement.close(); }
        if(connectionSource != null && connection != null)
        {
            connectionSource.release(connection);

            connection = null;
        }
    }  //  End closeResources()

    /**
     * Reads the link record whose idColumnAlias equals linkId from the table named by idColumn and
     * returns it as a DataRecord keyed by column name. Columns come from elementList, each a
     * QuotedValue giving a name and a java.sql.Types code. The query uses its own Statement, so a
     * caller's open result set on another statement stays valid; no match returns an empty record.
     */
    private NodeMap readRecord(int linkId)
        throws Exception
    {
        //  Read the record belonging to a link
        String sqlStmt = StringDecryptor.decrypt("");
        sqlStmt = sqlStmt + idColumn;
        sqlStmt = sqlStmt + StringDecryptor.decrypt("");
        sqlStmt = sqlStmt + idColumnAlias;
        sqlStmt = sqlStmt + StringDecryptor.decrypt("");
        sqlStmt = sqlStmt + linkId;
        //  Get the link record
        ResultSet rs = connection.createStatement().executeQuery(sqlStmt);
        NodeMap newRecord = new DataRecord();

        while(rs.next())
        {
            for(Enumeration enumeration = elementList.elements(); enumeration.hasMoreElements();)
            {
                QuotedValue qv = (QuotedValue)enumeration.nextElement();

                //  Read each field into the appropriate record element
                String column = qv.getValue();

                // The id column is the record's key, already known as linkId, so it is not stored
                // as a field.
                if(column.equalsIgnoreCase(idColumnAlias)){ continue; }

                int fieldMode = qv.getMode();
                TypedValue recordData = null;
                Object columnValue = null;
                String stringValue = null;

                // Columns with any type code other than VARCHAR and INTEGER keep columnValue null
                // and are still added to the record.
                switch(fieldMode)
                {
                    case Types.VARCHAR:

                        // A VARCHAR field starts as a fixed default and is replaced only when
                        // getString returns non-null, so an SQL NULL becomes that default rather
                        // than null.
                        columnValue = StringDecryptor.decrypt("");

                        if((stringValue = rs.getString(column)) != null){ columnValue = new String(stringValue); }

                        break;

                    case Types.INTEGER:

                        // getInt returns 0 for an SQL NULL, so a missing integer reads back as 0.
                        columnValue = new Integer(rs.getInt(column));

                        break;
                }  //  End switch(type mode)

                //  Construct a TypedValue object for the current field
                recordData = new TypedValueImpl(0, columnValue);
                //  Add the new TypedValue field to the record
                newRecord.put(column, recordData);
            }  //  End for(all columns)

            // The break stops after the first row, so at most one record row is read even if
            // several share the id.
            break;
        }  //  End if(there is new data)

        return newRecord;
    }  //  End readRecord(...)

    /**
     * Reports whether the connection's database product name contains a fixed marker; a null name
     * or any metadata failure gives false. insertRecord uses the answer to choose how to wrap its
     * statement and how to read back the new id.
     */
    private static boolean isSupportedDatabase(Connection conn)
    {
        boolean supported = false;

        try
        {
            DatabaseMetaData metaData = conn.getMetaData();
            String dbName = metaData.getDatabaseProductName();
            String testName = StringDecryptor.decrypt("");
            if(dbName != null)
            {
                if(dbName.indexOf(testName) != -1){ supported = true; }
            }
        }
        catch(Exception exc){ return false; }

        return supported;
    }  //  End isSupportedDatabase(...)

    /**
     * Looks up the main-table row whose value text equals the instance's text and returns its
     * primary key, or -1 when none matches. A non-empty nodeType goes in front of the text with a
     * fixed separator, so the same nested map under parents 17 and 30 is searched as two different
     * texts, one starting with 17 and one with 30. With isLink true any non-MapValue throws; with
     * false any node is accepted.
     */
    private int findId(Node2 instance, String nodeType, boolean isLink)
        throws Exception
    {
        boolean isMapValue = true;

        if(isLink && !(instance instanceof MapValue)){ isMapValue = false; }

        if(isMapValue)
        {
            String nodeValue = instance.toString();
            String sqlStatement = StringDecryptor.decrypt("");
            int existingId = -1;

            // An empty nodeType leaves the text unprefixed; getOrCreateId applies the same rule
            // when writing, and the two must match for a later lookup to succeed.
            if(nodeType.length() > 0)
            {
                nodeValue = nodeType + StringDecryptor.decrypt("") + nodeValue;
            }  //  End if

            sqlStatement = StringDecryptor.decrypt("");
            sqlStatement = sqlStatement + primaryKeyColumn;
            sqlStatement = sqlStatement + StringDecryptor.decrypt("");
            sqlStatement = sqlStatement + schemaPrefix;
            sqlStatement = sqlStatement + StringDecryptor.decrypt("");
            sqlStatement = sqlStatement + tableName;
            sqlStatement = sqlStatement + StringDecryptor.decrypt("");
            sqlStatement = sqlStatement + escapeQuotes(nodeValue);
            sqlStatement = sqlStatement + StringDecryptor.decrypt("");

            ResultSet rs = null;

            //  Determine whether or not this resource already exists in the db
            if((rs = statement.executeQuery(sqlStatement)) != null)
            {
                // Only the first matching row counts; when duplicate texts exist, the id is
                // whichever row the database returns first.
                if(rs.next()){ existingId = rs.getInt(primaryKeyColumn); }
            }  //  End if instance exists

            return existingId;
        }  //  End if

        throw new Exception(StringDecryptor.decrypt(""));
    }  //  End findId(...)

    /**
     * Finds each parent id whose relation entry holds childValue in childIdColumn, with a further
     * condition on nameColumn, and for each writes levelValue into nodeTypeColumn of the link rows
     * keyed by that id in linkColumnA and linkColumnB. nodeTypeColumn is the column getLink and
     * saveRelation fill with MODE_INSERT and attachDescendants compares with MODE_INSERT. The
     * closed flag is not checked.
     */
    @Override
    public synchronized void setLevelFor(String childValue, short levelValue)
        throws Exception
    {
        try
        {
            // Only 1 and 2 are accepted; the check sits inside the try, so closeResources still
            // runs after the exception although no connection was acquired.
            if(levelValue != 1 && levelValue != 2){ throw new Exception(StringDecryptor.decrypt("")); }
            //  Open a new connection if the current one is down
            ensureConnection();
            String statement = StringDecryptor.decrypt("");
            statement = statement + parentColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + relationTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + nameColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + childIdColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + escapeQuotes(childValue);
            statement = statement + StringDecryptor.decrypt("");

            // The query runs on its own Statement because the updates in the loop use
            // this.statement; executing on the same Statement would close this result set
            // mid-loop.
            ResultSet rs = connection.createStatement().executeQuery(statement);

            while(rs.next())
            {
                int id = rs.getInt(parentColumn);

                statement = StringDecryptor.decrypt("");
                statement = statement + linkTable;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + nodeTypeColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + levelValue;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnA;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + id;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnB;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + id;

                this.statement.executeUpdate(statement);
            }
        }
        finally
        {
            closeResources();
        }
    }  //  End setLevelFor(...)

    /**
     * Stores the item's secondary text in nodeTable under the id of its node, writing the node's
     * rows first through getOrCreateId when needed. A first query checks for a nodeTable row with
     * that id and chooses between two statement forms: one naming primaryKeyColumn and valueColumn
     * with the id and text, the other giving valueColumn the text for the row keyed by the id.
     * loadRef and invoke read valueColumn back as an item's text.
     */
    @Override
    public synchronized void saveItem(Item anItem, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return; }

        Node2 object = anItem.getNode();

        if(object instanceof MapValue)
        {
            try
            {
                //  If the connection has been lost, then open a new one
                ensureConnection();
                int id = getOrCreateId(object, StringDecryptor.decrypt(""));
                String statement = StringDecryptor.decrypt("");
                statement = statement + primaryKeyColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + nodeTable;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + primaryKeyColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + id;

                ResultSet rs = this.statement.executeQuery(statement);

                if(!rs.next())
                {
                    statement = StringDecryptor.decrypt("");
                    statement = statement + nodeTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + valueColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + escapeQuotes(anItem.getSecondaryText());
                    statement = statement + StringDecryptor.decrypt("");
                }
                else
                {
                    statement = StringDecryptor.decrypt("");
                    statement = statement + nodeTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + valueColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + escapeQuotes(anItem.getSecondaryText());
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + id;
                }

                // The existence result is read and closed before this.statement runs the write,
                // since executing on the same Statement would close it anyway.
                rs.close();

                this.statement.executeUpdate(statement);
            }
            finally
            {
                closeResources();
            }

            return;
        }  //  End if the object is an instance

        // Thrown on an open store for a node that is not a MapValue, including a null node,
        // because instanceof is false for null.
        throw new Exception(StringDecryptor.decrypt(""));
    }  //  End saveItem(...)

    /**
     * Writes a Link2. Ids for source and target are found or created, and the type comes from
     * kindFor on the source. The first source-to-target link row decides the record: with no
     * usable id a new record is inserted from the link's record under idColumn, otherwise that
     * record row is updated. Rows in both directions are written only when no source-to-target row
     * existed, so saving the same link twice updates the record without duplicating rows.
     */
    @Override
    public synchronized void saveRelation(Link2 link, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return; }

        // A null link is ignored silently, before any connection is acquired.
        if(link == null){ return; }

        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();
            String statement = StringDecryptor.decrypt("");
            String statement1 = StringDecryptor.decrypt("");
            //  Get the IDs of the source and target resources
            int srcId = getOrCreateId(link.getSource(), StringDecryptor.decrypt(""));
            int tgtId = getOrCreateId(link.getTarget(), StringDecryptor.decrypt(""));
            // kindFor is asked with the source end, whereas getLink takes the type directly as an
            // argument.
            int linkType = link.kindFor(link.getSource());
            int linkId = -1;
            boolean linkExists = false;

            statement = StringDecryptor.decrypt("");
            statement = statement + idColumnAlias;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnA;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + srcId;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnB;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + tgtId;
            //  Get the current link

            Statement sql = connection.createStatement();
            ResultSet rs = sql.executeQuery(statement);

            // Only the first source-to-target row is used; linkId stays -1 when none exists, which
            // leads to a new record below. link.get(idColumn) reads the record under the same key
            // attachDescendants uses when it attaches readRecord's result to a link.
            if(rs.next()){ linkExists = true; linkId = rs.getInt(idColumnAlias); }
            //  Create or update the link record
            if(linkId < 1){ linkId = insertRecord(link.get(idColumn)); }
            else{ updateRecord(link.get(idColumn), linkId); }

            // The two directed rows are built as in getLink, with linkType in place of
            // relationType, including the per-type form of the reverse row.
            if(!linkExists)
            {
                statement = StringDecryptor.decrypt("");
                statement = statement + linkTable;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnA;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnB;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + typeValueColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + nodeTypeColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + idColumnAlias;
                statement = statement + StringDecryptor.decrypt("");
                statement1 = statement + StringDecryptor.decrypt("");
                statement1 = statement1 + srcId;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + tgtId;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + linkType;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + MODE_INSERT;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + linkId;
                statement1 = statement1 + StringDecryptor.decrypt("");
                //  Create the records in the link table
                sql.executeUpdate(statement1);
                //  Insert the reverse row
                statement1 = statement;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + tgtId;
                statement1 = statement1 + StringDecryptor.decrypt("");
                statement1 = statement1 + srcId;
                statement1 = statement1 + StringDecryptor.decrypt("");

                switch(linkType)
                {
                    case 1:

                        statement1 = statement1 + StringDecryptor.decrypt("");
                        statement1 = statement1 + linkId;
                        statement1 = statement1 + StringDecryptor.decrypt("");

                        break;

                    case 2:

                        statement1 = statement1 + StringDecryptor.decrypt("");
                        statement1 = statement1 + linkId;
                        statement1 = statement1 + StringDecryptor.decrypt("");

                        break;

                    case 3:

                        statement1 = statement1 + linkType;
                        statement1 = statement1 + StringDecryptor.decrypt("");
                        statement1 = statement1 + MODE_INSERT;
                        statement1 = statement1 + StringDecryptor.decrypt("");
                        statement1 = statement1 + linkId;
                        statement1 = statement1 + StringDecryptor.decrypt("");

                        break;
                }  //  End switch(link type)

                // The lookup result is closed before the reverse row is written through the same
                // Statement.
                rs.close();

                sql.executeUpdate(statement1);
            }
        }
        finally
        {
            closeResources();
        }
    }  //  End saveRelation(...)

    /**
     * Recursively collect all ids of nodes under the given ID
     * and place them on the ID stack
     */
    private void collectIds(int parentId)
        throws Exception
    {
        // Adds parentId to the shared idStack and then, depth first, the ids held by entries whose
        // type name equals one fixed name, so each parent comes before its children. For node 5
        // with such entries 8 and 9, where 8 holds 12, the stack becomes 5, 8, 12, 9. Callers must
        // clear idStack first, as deleteTree does; a child value that is not an integer throws
        // NumberFormatException.
        String statement = StringDecryptor.decrypt("");
        //  Push the parent ID onto the stack of IDs
        idStack.addElement(new Integer(parentId));
        //  Get all of the parent's children
        statement = StringDecryptor.decrypt("");
        statement = statement + relationTable;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + parentColumn;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + parentId;
        // Each level makes its own Statement, so the recursive call's query does not close the
        // result set being walked here.
        ResultSet rs = connection.createStatement().executeQuery(statement);

        if(rs != null)
        {
            while(rs.next())
            {
                String typeName = rs.getString(typeNameColumn);
                String childValue = rs.getString(childIdColumn);

                if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    //  Recursively collect all IDs beneath the current node ID
                    collectIds(Integer.parseInt(childValue));
                }
            }
        }
    }  //  End collectIds(...)

    /**
     * Recursively fetch a node value under the given ID
     */
    private Node2 loadNode(int parentId)
        throws Exception
    {
        // Rebuilds the node stored under parentId. It first reads a serialized value through a
        // query built from fixed text and the id, and returns it when it parses to a map.
        // Otherwise a MapValue is built from the relation entries: each entry's type name picks an
        // IntValue, LongValue, DoubleValue, StringValue or, by recursion on the id the entry
        // holds, a nested map. Entries matching none of the five names are left out, and a node
        // with no entries yields an empty map.
        String statement = StringDecryptor.decrypt("");
        MapValue object = null;

        {
            //  Try the stored serialized value first
            statement = StringDecryptor.decrypt("");
            statement = statement + parentId;

            Statement sql = connection.createStatement();
            ResultSet rs = sql.executeQuery(statement);

            if(rs != null)
            {
                if(rs.next())
                {
                    String strValue = rs.getString(StringDecryptor.decrypt(""));

                    // A parsed node that is not a MapValue makes this cast throw
                    // ClassCastException; a null parse result falls through to the entry-based
                    // rebuild.
                    object = (MapValue)NodeParser.parse(strValue);

                    if(object != null) return object;
                }
            }
        }
        //  Get all of the parent's children
        statement = StringDecryptor.decrypt("");
        statement = statement + relationTable;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + parentColumn;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + parentId;
        Statement sql = connection.createStatement();
        ResultSet rs = sql.executeQuery(statement);

        if(rs != null)
        {
            object = new MapValue();

            while(rs.next())
            {
                String nodeName = rs.getString(nameColumn);
                String typeName = rs.getString(typeNameColumn);
                String childValue = rs.getString(childIdColumn);

                if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    IntValue newValue = new IntValue(Integer.parseInt(childValue));

                    object.put(nodeName, newValue);
                }
                else if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    LongValue newValue = new LongValue(Long.parseLong(childValue));

                    object.put(nodeName, newValue);
                }
                else if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    DoubleValue newValue = new DoubleValue(Double.parseDouble(childValue));

                    object.put(nodeName, newValue);
                }
                else if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    StringValue newValue = new StringValue(childValue);

                    object.put(nodeName, newValue);
                }
                else if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    // For nested values the child column holds the nested node's id, as
                    // writeEntries stores it, so the recursion follows that id.
                    int childId = Integer.parseInt(childValue);
                    Node2 child = loadNode(childId);

                    object.put(nodeName, child);
                }
            }
        }

        return object;
    }  //  End loadNode(...)

    /**
     * Serves a lookup from a Hashtable of arguments: a selection string and an Integer mode are
     * read under fixed keys, and mode MODE_INSERT returns an empty table without any database
     * call. Otherwise nodeTable rows whose valueColumn meets two conditions on the escaped
     * selection become items, each holding the node rebuilt by loadNode and the row's value text,
     * added with 0.
     */
    @Override
    public synchronized EdgeTable invoke(Object args, Object self)
        throws Exception
    {
        EdgeTable children = new EdgeTable();
        Hashtable values = (Hashtable)args;
        String selection = (String)values.get(StringDecryptor.decrypt(""));

        // A missing mode entry makes intValue throw NullPointerException; the mode is checked
        // before any connection is acquired.
        if(((Integer)values.get(StringDecryptor.decrypt(""))).intValue() == MODE_INSERT){ return children; }

        String statement = StringDecryptor.decrypt("");
        statement = statement + nodeTable;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + valueColumn;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + escapeQuotes(selection);
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + valueColumn;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + escapeQuotes(selection);
        statement = statement + StringDecryptor.decrypt("");
        //  Open a new connection if the current one is down
        ensureConnection();
        // A fresh Statement replaces the one ensureConnection just created, so the result set
        // below belongs to this.statement and closeResources closes it.
        this.statement = connection.createStatement();
        //  Retrieve the matching records
        ResultSet rs = this.statement.executeQuery(statement);

        while(rs.next())
        {
            //  Get the primary key
            int key = rs.getInt(primaryKeyColumn);
            //  Load the node value for the key
            Node2 instance = loadNode(key);
            Item value = new Item(instance, rs.getString(valueColumn));

            children.addEntry(value, 0);
        }  //  End while(there are more results)

        // Reached only when every row loaded; after an exception the connection stays in the field
        // and the next ensureConnection call reuses it instead of acquiring another.
        closeResources();

        return children;
    }  //  End invoke(...)

    /**
     * Works on the link between two stored values without creating them: ids come from findId,
     * which throws for non-MapValues and gives -1 for values not stored. The record id is read
     * from the first source-to-target row before one statement covering both directions of the
     * pair runs, and the record statement keyed by that id runs only when one was found.
     */
    @Override
    public synchronized void syncNodes(Node2 srcInstance, Node2 tgtInstance, HttpServletRequest req)
        throws Exception
    {
        if(closed){ return; }

        try
        {
            //  If the connection is down, then open a new one
            ensureConnection();
            String statement = StringDecryptor.decrypt("");
            int srcId = findId(srcInstance, StringDecryptor.decrypt(""), true);
            int tgtId = findId(tgtInstance, StringDecryptor.decrypt(""), true);
            int linkId = -1;

            statement = StringDecryptor.decrypt("");
            statement = statement + idColumnAlias;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnA;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + srcId;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnB;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + tgtId;
            //  Get the current link if one exists
            Statement sql = connection.createStatement();
            ResultSet rs = sql.executeQuery(statement);

            if(rs.next()){ linkId = rs.getInt(idColumnAlias); }

            // Both ids must be positive; with srcId 7 and tgtId -1, only the lookup query above
            // has run and nothing else is executed.
            if(srcId > 0 && tgtId > 0)
            {
                //  Handle the link rows in both directions
                statement = StringDecryptor.decrypt("");
                statement = statement + linkTable;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnA;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + srcId;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnB;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + tgtId;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnA;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + tgtId;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + linkColumnB;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + srcId;
                statement = statement + StringDecryptor.decrypt("");
                sql.executeUpdate(statement);

                // The record id was captured before the two-direction statement ran, since that
                // statement targets the rows the id was read from.
                if(linkId > 0)
                {
                    //  Handle the record of the link
                    statement = StringDecryptor.decrypt("");
                    statement = statement + idColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + idColumnAlias;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + linkId;
                    sql.executeUpdate(statement);
                }
            }
        }
        finally
        {
            closeResources();
        }
    }  //  End syncNodes(...)

    /**
     * Adds to children every link row that starts at parentId with the given relation type,
     * filtered on nodeTypeColumn with MODE_INSERT. For each row with a positive target id the
     * child node comes from parsing a text column of the row; when that gives null, the stored
     * item is loaded and added as an entry with the relation type, and without one the node is
     * rebuilt by loadNode. Each child also yields a Link2 carrying its link record under idColumn.
     */
    private void attachDescendants(Node2 parentInstance, int parentId, byte relationType, EdgeTable children)
        throws Exception
    {
        if(parentId > 0)
        {
            String statement = StringDecryptor.decrypt("");
            statement = statement + linkColumnB;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + idColumnAlias;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnA;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + parentId;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + typeValueColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + relationType;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + nodeTypeColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + MODE_INSERT;

            Statement sql = connection.createStatement();
            ResultSet rs = sql.executeQuery(statement);

            // loadRef, loadNode and readRecord each create their own Statements, so this result
            // set stays open while they run.
            while(rs.next())
            {
                int childId = rs.getInt(linkColumnB);
                int linkId = rs.getInt(idColumnAlias);

                if(childId > 0)
                {
                    Item childItem;
                    String objectValue = rs.getString(StringDecryptor.decrypt(""));
                    Node2 childInstance = NodeParser.parse(objectValue);
                    //  Without a parsable value, fall back to the stored item or node
                    if(childInstance == null)
                    {
                        //  Fetch the child item
                        childItem = loadRef(childId);

                        if(childItem != null)
                        {
                            children.addEntry(childItem, relationType);

                            childInstance = childItem.getNode();
                        }
                        else{ childInstance = loadNode(childId); }
                    }  //  End if child is null

                    Link2 newLink = new Link2(parentInstance, childInstance, relationType);
                    //  Add the link record to the new link
                    newLink.put(idColumn, readRecord(linkId));
                    // Every child row produces a link, whether its node came from parsing, from an
                    // item or from loadNode; only the item path also adds an entry.
                    children.addLink(newLink, relationType);
                }  //  End if
            }  //  End while(there are more records to process)
        }  //  End if(parent id > 0)
    }  //  End attachDescendants(...)

    /**
     * Writes one relation-table row per key of the map under parentId, holding the key, the type
     * name from typeOf and the value text. A value whose type name equals one fixed name is stored
     * as its own node through getOrCreateId with the parent id as nodeType, and the row holds that
     * node's id. For parent 17 whose key a holds such a new value that gets id 23, its entries are
     * written under 23 before the row 17, a, type name, 23. Nothing happens when parentId is zero
     * or below.
     */
    private void writeEntries(Node2 instance, int parentId)
        throws Exception
    {
        Vector keys = ((MapValue)instance).keys();
        String statement = StringDecryptor.decrypt("");

        //  Step through all of the keys, and add the corresponding elements to the database
        if(parentId > 0)
        {
            for(int i = 0, count = keys.size(); i < count; i++)
            {
                //  Get the next key
                String key = (String)keys.elementAt(i);
                //  Get a node value for the current element
                Node2 value = ((MapValue)instance).get(key);
                //  Get the values required to create the database record
                String typeName = typeOf(value);
                // toString runs before the type check, so a null value in the map throws
                // NullPointerException here.
                String nodeValue = value.toString();
                //  Nested values are stored under their own ID
                if(typeName.equalsIgnoreCase(StringDecryptor.decrypt("")))
                {
                    int valueId = getOrCreateId(value, "" + parentId);

                    nodeValue = "" + valueId;
                }  //  End if

                statement = StringDecryptor.decrypt("");
                statement = statement + relationTable;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + parentColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + nameColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + typeNameColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + childIdColumn;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + parentId;
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + escapeQuotes(key);
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + escapeQuotes(typeName);
                statement = statement + StringDecryptor.decrypt("");
                statement = statement + escapeQuotes(nodeValue);
                statement = statement + StringDecryptor.decrypt("");

                //  Create the record in the relation table
                Statement sql = connection.createStatement();
                sql.executeUpdate(statement);
            }  //  End for(all children)
        }  //  End if(the parent record exists)
    }  //  End writeEntries(...)

    /**
     * Writes the link record whose idColumnAlias equals linkId from the given NodeMap, building
     * one column and value pair per configured column except the id column. INTEGER values go in
     * as read and VARCHAR values are escaped and wrapped in fixed pieces; for columns id, label
     * VARCHAR and weight INTEGER only label and weight appear. Returns without work for a null
     * record or a negative linkId.
     */
    private void updateRecord(NodeMap record, int linkId)
        throws Exception
    {
        if(record == null || linkId < 0){ return; }

        //  Update the record belonging to a link
        String statement = StringDecryptor.decrypt("");
        statement = statement + idColumn;
        statement = statement + StringDecryptor.decrypt("");
        //  Get the column values from the elementList
        Enumeration enumeration = elementList.elements();
        String fields = StringDecryptor.decrypt("");
        boolean firstCol = true;

        while(enumeration.hasMoreElements())
        {
            QuotedValue qv = (QuotedValue)enumeration.nextElement();
            String column = qv.getValue();
            //  Skip the ID column of the link table
            if(column.equalsIgnoreCase(idColumnAlias)){ continue; }

            // The separator goes before each column after the first non-id one, so none leads the
            // list.
            if(!firstCol)
            {
                //  Append a separator between fields
                fields = fields + StringDecryptor.decrypt("");
            }  //  End if

            //  Reset the first column flag
            firstCol = false;

            int colType = qv.getMode();

            switch(colType)
            {
                case Types.INTEGER:

                    fields = fields + column;
                    fields = fields + StringDecryptor.decrypt("");
                    // readField takes the plain value out of the record's TypedValue, so the
                    // record must hold an entry for every configured column.
                    fields = fields + readField(record, column);

                    break;

                case Types.VARCHAR:

                    String stringValue = (String)readField(record, column);
                    fields = fields + column;
                    fields = fields + StringDecryptor.decrypt("");
                    stringValue = escapeQuotes(stringValue);
                    fields = fields + stringValue;
                    fields = fields + StringDecryptor.decrypt("");

                    break;
            }  //  End switch(field type)
        }  //  End while(there are more fields to read)

        statement = statement + fields;
        //  Restrict the update to the given ID
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + idColumnAlias;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkId;
        Statement sql = connection.createStatement();
        sql.executeUpdate(statement);
    }  //  End updateRecord(...)

    /**
     * Collects the stored item for the instance plus its children, parents and cross links as
     * relation types 1, 2 and 3, then merges what the configured provider returns for each
     * requested direction. Failures are caught and printed and whatever was gathered is returned;
     * a non-MapValue instance ends the same way because findId throws. The provider is asked even
     * when the instance has no stored row, and the closed flag is not checked.
     */
    @Override
    public synchronized EdgeTable getEdges(Node2 instance, int depth, boolean includeChildren,
        boolean includeParents, boolean includeCrossLinks, HttpServletRequest req)
    {
        EdgeTable children = new EdgeTable();

        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();

            int id;

            if((id = findId(instance, StringDecryptor.decrypt(""), true)) > 0)
            {
                Item item = null;

                // An entry with relation 0 is added only when nodeTable holds a row for the id, as
                // saveItem writes.
                if((item = loadRef(id)) != null)
                {
                    children.addEntry(item, 0);
                }

                if(includeChildren)
                {
                    // The numbers 1, 2 and 3 are relation types as stored in typeValueColumn by
                    // getLink and saveRelation.
                    attachDescendants(instance, id, (byte)1, children);
                }

                if(includeParents)
                {
                    attachDescendants(instance, id, (byte)2, children);
                }

                if(includeCrossLinks)
                {
                    attachDescendants(instance, id, (byte)3, children);
                }
            }

            //  Merge the results of the configured provider
            if(providerHandler != null)
            {
                if(includeChildren)
                {
                    // Each provider call asks for one direction at a time with depth 1.
                    children.addAll(providerHandler.createResponse(instance, 1, true, false, false, req));
                }

                if(includeParents)
                {
                    children.addAll(providerHandler.createResponse(instance, 1, false, true, false, req));
                }

                if(includeCrossLinks)
                {
                    children.addAll(providerHandler.createResponse(instance, 1, false, false, true, req));
                }
            }

            // Only the success path releases the connection; after a caught exception it stays in
            // the field for the next ensureConnection to reuse.
            closeResources();
        }
        catch(Exception exc)
        {
            // The exception is not rethrown, so callers cannot tell a failure from an instance
            // with no edges.
            exc.printStackTrace();
        }

        return children;
    }  //  End getEdges(...)

    @Override
    public void close(HttpServletRequest req)
        throws Exception
    {
        // Only releases the statement and connection; the closed flag is untouched, so later calls
        // work again after acquiring a new connection.
        closeResources();
    }  //  End close(...)

    /**
     * Takes no action for the route name; setup happens in initialize.
     */
    @Override
    public void initRoute(String routeName)
        throws Exception
    {
    }  //  End initRoute(...)

    /**
     * Maps the five value classes to fixed type names, with a fixed default for anything else,
     * including null. writeEntries stores the result in typeNameColumn, and loadNode and
     * collectIds compare that column with fixed names to decide how to rebuild or follow an entry.
     */
    private String typeOf(Node2 value)
    {
        String typeName = StringDecryptor.decrypt("");

        if(value instanceof IntValue){ typeName = StringDecryptor.decrypt(""); }
        else if(value instanceof DoubleValue){ typeName = StringDecryptor.decrypt(""); }
        else if(value instanceof LongValue){ typeName = StringDecryptor.decrypt(""); }
        else if(value instanceof StringValue){ typeName = StringDecryptor.decrypt(""); }
        else if(value instanceof MapValue){ typeName = StringDecryptor.decrypt(""); }

        return typeName;
    }  //  End typeOf(...)

    /**
     * Adds a link record row to the table named by idColumn and returns its new id, or -1 when
     * none is read back. Column and value lists are built in step from elementList, skipping the
     * id column; with a null record, as getLink passes, INTEGER and VARCHAR columns get fixed
     * defaults. When the product name lacks the marker the statement gets extra fixed text around
     * it and the id comes from its own result; on the detected product a second query reads the
     * id.
     */
    private int insertRecord(NodeMap record)
        throws Exception
    {
        //  Insert a record into the link record table
        String statement = StringDecryptor.decrypt("");
        boolean supported;

        // supported is computed once here and read again after the query, so both choices follow
        // the same metadata check.
        if(!(supported = isSupportedDatabase(connection)))
        {
            statement = statement + StringDecryptor.decrypt("");
        }

        statement = statement + StringDecryptor.decrypt("");
        statement = statement + idColumn;
        statement = statement + StringDecryptor.decrypt("");

        String columns = StringDecryptor.decrypt("");
        String values = StringDecryptor.decrypt("");
        boolean firstCol = true;

        for(Enumeration enumeration = elementList.elements(); enumeration.hasMoreElements();)
        {
            QuotedValue qv = (QuotedValue)enumeration.nextElement();
            String column = qv.getValue();
            //  Skip the ID column of the link table
            if(column.equalsIgnoreCase(idColumnAlias)){ continue; }

            if(!firstCol)
            {
                //  Append separators between fields
                columns = columns + StringDecryptor.decrypt("");
                values = values + StringDecryptor.decrypt("");
            }  //  End if

            firstCol = false;
            columns = columns + column;

            switch(qv.getMode())
            {
                case Types.INTEGER:

                    // The break inside the branch skips the default; the record must hold an entry
                    // for the column.
                    if(record != null)
                    {
                        values = values + readField(record, column);

                        break;
                    }

                    values = values + StringDecryptor.decrypt("");

                    break;

                case Types.VARCHAR:

                    if(record != null)
                    {
                        values = values + StringDecryptor.decrypt("");
                        values = values + escapeQuotes((String)readField(record, column));
                        values = values + StringDecryptor.decrypt("");

                        break;
                    }

                    values = values + StringDecryptor.decrypt("");

                    break;
            }  //  End switch(field type)
        }  //  End for(all columns)

        statement = statement + columns;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + values;
        statement = statement + StringDecryptor.decrypt("");

        if(!supported)
        {
            statement = statement + StringDecryptor.decrypt("");
        }

        log.debug(StringDecryptor.decrypt("") + statement);

        Statement sql = connection.createStatement();
        // Run with executeQuery so its result set can supply the id on the path that skips the
        // second query.
        ResultSet rs = sql.executeQuery(statement);

        //  On the detected database product the new ID is read with a second query
        if(supported)
        {
            // The first result set and Statement are closed before a new Statement runs the fixed
            // id query.
            rs.close();
            sql.close();
            sql = connection.createStatement();
            statement = StringDecryptor.decrypt("");
            rs = sql.executeQuery(statement);
        }

        int id = -1;

        // Only the first row is read, from a fixed column name; an empty result leaves -1.
        if(rs.next()){ id = rs.getInt(StringDecryptor.decrypt("")); }

        rs.close();

        return id;
    }  //  End insertRecord(...)

    /**
     * Removes the tree stored for one value: its id comes from findId, which throws for
     * non-MapValues, and deleteTree does the work. For a value with no row the id is -1, which
     * collectIds pushes but deleteTree's loop skips.
     */
    @Override
    public synchronized void removeRoute(Node2 instance)
        throws Exception
    {
        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();
            int id = findId(instance, StringDecryptor.decrypt(""), true);

            deleteTree(id);
        }
        finally
        {
            closeResources();
        }
    }  //  End removeRoute(...)

    /**
     * Returns the stored item for an id: only when nodeTable has a row for it is the node rebuilt
     * with loadNode and paired with the row's valueColumn text. Ids of zero or below and ids
     * without a row give null.
     */
    private Item loadRef(int id)
        throws Exception
    {
        Item item = null;

        if(id > 0)
        {
            String statement = StringDecryptor.decrypt("");
            Statement sql = connection.createStatement();

            statement = StringDecryptor.decrypt("");
            statement = statement + nodeTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + primaryKeyColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + id;

            ResultSet rs;

            // loadNode opens its own Statements, so this result set can still be read for
            // valueColumn after the node is rebuilt.
            if((rs = sql.executeQuery(statement)) != null && rs.next())
            {
                Node2 instance = loadNode(id);

                item = new Item(instance, rs.getString(valueColumn));
            }
        }

        return item;
    }  //  End loadRef(...)

    /**
     * Clears the links of one node in two steps. It reads the record ids of the link rows that
     * hold the id in linkColumnA or linkColumnB, and runs one statement on the record table naming
     * each positive record id, joined by a fixed separator; for records 4 and 9 the condition
     * names idColumnAlias with 4, then with 9. Then one statement runs on the link table for the
     * id in both columns. Record ids are read first because they come from the link rows the
     * second statement targets.
     */
    private void deleteLinks(int id)
        throws Exception
    {
        Statement sql = connection.createStatement();
        String statement = StringDecryptor.decrypt("");
        statement = statement + idColumnAlias;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkTable;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkColumnA;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + id;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkColumnB;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + id;

        ResultSet rs = sql.executeQuery(statement);
        String condition = StringDecryptor.decrypt("");
        boolean first = true;

        //  Collect the records of all links to or from the node
        while(rs.next())
        {
            int linkId;

            if((linkId = rs.getInt(idColumnAlias)) > 0)
            {
                if(!first)
                {
                    condition = condition + StringDecryptor.decrypt("");
                }

                first = false;
                condition = condition + idColumnAlias;
                condition = condition + StringDecryptor.decrypt("");
                condition = condition + linkId;
            }
        }

        // With no linked records the condition stays empty and the record-table statement is
        // skipped.
        if(condition.length() > 0)
        {
            statement = StringDecryptor.decrypt("");
            statement = statement + idColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + condition;

            sql.executeUpdate(statement);
        }

        statement = StringDecryptor.decrypt("");
        statement = statement + linkTable;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkColumnA;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + id;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + linkColumnB;
        statement = statement + StringDecryptor.decrypt("");
        statement = statement + id;

        sql.executeUpdate(statement);
    }  //  End deleteLinks(...)

    /**
     * Acquires a pooled connection and a fresh shared Statement only when none is held, so
     * repeated calls within one operation reuse them; connectionSource must have been set by
     * initialize.
     */
    private void ensureConnection()
        throws Exception
    {
        if(connection == null)
        {
            connection = (Connection)connectionSource.acquire();
            statement = connection.createStatement();
        }
    }  //  End ensureConnection()

    /**
     * Unwraps the TypedValue stored under column in record and returns its plain value.
     */
    private Object readField(NodeMap record, String column)
    {
        TypedValue qv = null;
        Object answer = null;

        qv = record.get(column);
        answer = qv.getValue();

        return answer;
    }  //  End readField(...)

    /**
     * Copies source character by character, writing escapeCharacters before each character equal
     * to escapeChar; with controlChar false the character itself follows, with true it is dropped.
     * With escape text X and the apostrophe as escapeChar, a'b becomes aX'b, or aXb when
     * controlChar is true. A null source gives a fixed default and a read failure gives null.
     */
    public static String escapeWith(String source, String escapeCharacters, int escapeChar, boolean controlChar)
    {
        //  Each character in the new string will be compared to escapeChar
        StringWriter stringWriter = new StringWriter();

        if(source == null){ return StringDecryptor.decrypt(""); }

        StringReader stringReader = new StringReader(source);
        boolean atEnd = false;

        try
        {
            while(!atEnd)
            {
                int next = stringReader.read();

                if(next == -1){ atEnd = true; }
                else
                {
                    if(next == escapeChar)
                    {
                        stringWriter.write(escapeCharacters);

                        if(!controlChar){ stringWriter.write(next); }
                    }
                    else{ stringWriter.write(next); }
                }
            }  //  End while
        }
        catch(IOException exc){ return null; }

        return stringWriter.toString();
    }  //  End escapeWith(...)

    /**
     * Returns the id of the row holding the instance's text, writing that row and the instance's
     * entries when findId finds none. The text is prefixed with nodeType and the separator exactly
     * as findId does, so the second lookup finds the row just written; changing one prefix rule
     * without the other would make each call add another row. Returns -1 when the row cannot be
     * found after writing, and the first lookup throws for a non-MapValue.
     */
    private int getOrCreateId(Node2 instance, String nodeType)
        throws Exception
    {
        int instanceId = -1;

        if((instanceId = findId(instance, nodeType, true)) == -1)
        {
            String nodeValue = ((MapValue)instance).toString();
            String statement = StringDecryptor.decrypt("");

            if(nodeType.length() > 0)
            {
                nodeValue = nodeType + StringDecryptor.decrypt("") + nodeValue;
            }  //  End if

            statement = StringDecryptor.decrypt("");
            statement = statement + schemaPrefix;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + tableName;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + escapeQuotes(nodeValue);
            statement = statement + StringDecryptor.decrypt("");
            //  Make the new record and get its ID
            this.statement.executeUpdate(statement);

            // The second lookup passes isLink false; the instance is already known to be a
            // MapValue, so the result matches what true would give.
            if((instanceId = findId(instance, nodeType, false)) > 0)
            {
                //  Store the entries of the instance
                writeEntries(instance, instanceId);
            }  //  End if
        }

        return instanceId;
    }  //  End getOrCreateId(...)

    /**
     * Runs one statement over relationTable built from childIdColumn with the escaped
     * providerName, then childIdColumn with the escaped hostRouteName, and a condition on
     * nameColumn. The closed flag is not checked.
     */
    @Override
    public synchronized void mapRoute(String hostRouteName, String providerName) throws Exception
    {
        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();
            String statement = StringDecryptor.decrypt("");
            statement = statement + relationTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + childIdColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + escapeQuotes(providerName);
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + childIdColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + escapeQuotes(hostRouteName);
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + nameColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + StringDecryptor.decrypt("");
            this.statement.executeUpdate(statement);
        }
        finally
        {
            closeResources();
        }
    }

    /**
     * Delete every tree stored under the given value, then close the connection
     * @param oldRouteName String
     * @throws Exception
     */
    @Override
    public synchronized void removeRouteByName(String oldRouteName)
        throws Exception
    {
        // Looks up every main-table row whose text matches the escaped name with no type prefix
        // and deletes the tree for each. The query runs on its own Statement, so the statements
        // deleteTree creates do not close it mid-loop. Rows that getOrCreateId wrote with a
        // non-empty nodeType carry a prefix and are not matched by the name alone.
        try
        {
            //  Open a new connection if the current one is down
            ensureConnection();
            //  Get the IDs stored under the given value
            String statement = StringDecryptor.decrypt("");

            statement = statement + primaryKeyColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + schemaPrefix;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + tableName;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + escapeQuotes(oldRouteName);
            statement = statement + StringDecryptor.decrypt("");
            ResultSet rs = connection.createStatement().executeQuery(statement);

            while(rs.next())
            {
                //  Get the primary ID
                int id = rs.getInt(primaryKeyColumn);
                //  Now delete the tree
                deleteTree(id);
            }  //  End while(there are more records to process)
        }
        finally
        {
            closeResources();
        }
    }  //  End removeRouteByName(...)

    /**
     * Returns the root value's text, the text save writes as a new row.
     */
    @Override
    public String toString(){ return rootValue.toString(); }

    /**
     * Writes levelValue into nodeTypeColumn of the link rows keyed by the value's id in
     * linkColumnA and linkColumnB, as one pass of setLevelFor's loop does. Levels other than 1 and
     * 2 throw before a connection is acquired; a value without a row is looked up as -1 and the
     * statement still runs with that id.
     */
    @Override
    public synchronized void setLevel(Node2 newValue, short levelValue)
        throws Exception
    {
        try
        {
            String statement;

            if(levelValue != 1 && levelValue != 2){ throw new Exception(StringDecryptor.decrypt("")); }
            //  Open a new connection if the current one is down
            ensureConnection();

            int id = findId(newValue, StringDecryptor.decrypt(""), true);
            Statement sql = connection.createStatement();

            statement = StringDecryptor.decrypt("");
            statement = statement + linkTable;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + nodeTypeColumn;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + levelValue;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnA;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + id;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + linkColumnB;
            statement = statement + StringDecryptor.decrypt("");
            statement = statement + id;
            sql.executeUpdate(statement);
        }
        finally
        {
            closeResources();
        }
    }  //  End setLevel(...)

    /**
     * Must run before any database call: it builds the connection source from the servlet config,
     * reads fifteen table and column names and the link record column list from its configuration,
     * and creates the provider that getEdges merges in. A provider is made only when a fixed init
     * parameter names a class; it gets one constructor argument, the ContextAccessor instance for
     * this config, declared with that instance's runtime class.
     */
    @Override
    public void initialize(ServletConfig config)
        throws Exception
    {
        //  Get the connection configuration information
        connectionSource = new ConnectionSource(config);
        // The configuration is read from the same ConnectionSource object the store later acquires
        // connections from.
        settings = ((ConnectionSource) connectionSource).getConfig();
        //  Get the table and column names
        schemaPrefix = settings.lookup(StringDecryptor.decrypt(""));
        primaryKeyColumn = settings.lookup(StringDecryptor.decrypt(""));
        tableName = settings.lookup(StringDecryptor.decrypt(""));
        //  Get the relation table definition
        relationTable = settings.lookup(StringDecryptor.decrypt(""));
        parentColumn = settings.lookup(StringDecryptor.decrypt(""));
        nameColumn = settings.lookup(StringDecryptor.decrypt(""));
        childIdColumn = settings.lookup(StringDecryptor.decrypt(""));
        typeNameColumn = settings.lookup(StringDecryptor.decrypt(""));
        //  Get the link table definition
        linkTable = settings.lookup(StringDecryptor.decrypt(""));
        linkColumnA = settings.lookup(StringDecryptor.decrypt(""));
        linkColumnB = settings.lookup(StringDecryptor.decrypt(""));
        typeValueColumn = settings.lookup(StringDecryptor.decrypt(""));
        nodeTypeColumn = settings.lookup(StringDecryptor.decrypt(""));
        idColumnAlias = settings.lookup(StringDecryptor.decrypt(""));
        // idColumn is used as the link record table's name in SQL text and as the key of a link's
        // record; the element list read next gives that table's columns, each a QuotedValue with a
        // name and a java.sql.Types code.
        idColumn = settings.lookup(StringDecryptor.decrypt(""));
        //  Get the column definitions of the link records
        elementList = settings.getEntries();
        //  Get the name of the provider class to instantiate
        String className = config.getInitParameter(StringDecryptor.decrypt(""));

        log.info(StringDecryptor.decrypt("")+className);

        if(className != null)
        {
            // ClassLoader here is the imported com.evnorex.cache3 type, not java.lang.ClassLoader.
            ClassLoader loader = new ClassLoader(className);

            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = ContextAccessor.getInstance(config).getClass();
            loader.setParameterTypes(parameterTypes);

            Object[] arguments = new Object[1];
            arguments[0] = ContextAccessor.getInstance(config);
            loader.setArguments(arguments);
            //  Instantiate the Provider class
            providerHandler = (ResponseFactory) loader.instantiate();
            // A failure in instantiate or in the cast propagates out of initialize, leaving
            // providerHandler unset.
            log.info(StringDecryptor.decrypt("")+providerHandler);
        }  //  End if
    }  //  End initialize(...)

    /**
     * Always returns null without reading the database.
     */
    @Override
    public DataNode loadNode(String url, HttpServletRequest req)
        throws Exception
    {
        return null;
    }  //  End loadNode(...)

    /**
     * Builds a new StringValue from the root text on each call instead of handing out the field.
     */
    @Override
    public Node2 getRoot()
    { return new StringValue(rootValue.toString()); }

    /**
     * true makes the guarded write methods return immediately; false enables them again.
     */
    @Override
    public void setFlag(boolean flag)
    {
        closed = flag;
    }

    /**
     * Removes a node and every nested node under it. All ids are gathered first with collectIds,
     * because the relation rows it follows are among those the loop targets; then, parents first,
     * each id's links, nodeTable row, relation entries and main-table row are handled. Negative
     * ids are skipped. idStack is cleared before and after, including on failure, because it is
     * one static list shared by every instance.
     */
    private void deleteTree(int parentId)
        throws Exception
    {
        //  Get a list of all of the IDs to delete
        try
        {
            idStack.clear();
            collectIds(parentId);

            Enumeration enumeration = idStack.elements();
            Statement sql = connection.createStatement();

            //  Step through the IDs and delete all rows built around them
            while(enumeration.hasMoreElements())
            {
                int last;
                String statement;

                if((last = ((Integer)enumeration.nextElement()).intValue()) >= 0)
                {
                    log.info(StringDecryptor.decrypt("")+last);
                    //  Delete all of the links that go directly to or from the current node
                    deleteLinks(last);
                    //  Now delete the node itself
                    statement = StringDecryptor.decrypt("");
                    statement = statement + nodeTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + last;

                    sql.executeUpdate(statement);
                    //  Delete the entries of the current node
                    statement = StringDecryptor.decrypt("");
                    statement = statement + relationTable;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + parentColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + last;

                    sql.executeUpdate(statement);

                    statement = StringDecryptor.decrypt("");
                    statement = statement + schemaPrefix;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + primaryKeyColumn;
                    statement = statement + StringDecryptor.decrypt("");
                    statement = statement + last;

                    sql.executeUpdate(statement);
                }
            }  //  End while(there are more IDs)
        }
        finally
        {
            idStack.clear();
        }
    }  //  End deleteTree(...)

    /**
     * Always returns null without reading the database.
     */
    @Override
    public DataNode readResult(HttpServletRequest req)
        throws Exception
    {
        return null;
    }  //  End readResult(...)

    /**
     * Replaces the root only with a non-null StringValue on an open store; anything else is
     * ignored without error.
     */
    @Override
    public void saveNode(Node2 newRoot)
    {
        if(newRoot != null && !closed && newRoot instanceof StringValue)
        {
            rootValue = (StringValue)newRoot;
        }
    }  //  End saveNode(...)

    //  Private Members
    private static org.apache.log4j.Logger log;
    /**
     * Column definitions of the link record table, set by initialize; null until then, so
     * readRecord, insertRecord and updateRecord need initialize to have run.
     */
    private Vector elementList;
    /**
     * schemaPrefix and primaryKeyColumn start with fixed defaults that initialize overwrites;
     * together with tableName they name the main value table that findId, getOrCreateId, save and
     * removeRouteByName query or write.
     */
    private String schemaPrefix = StringDecryptor.decrypt("");
    private String primaryKeyColumn = StringDecryptor.decrypt("");
    private String tableName;
    private String relationTable;
    private String parentColumn;
    private String nameColumn;
    private String typeNameColumn;
    private String childIdColumn;
    private String linkTable;
    private String linkColumnA;
    private String linkColumnB;
    private String typeValueColumn;
    private String nodeTypeColumn;
    private String idColumn;
    /**
     * nodeTable holds items' secondary text in valueColumn keyed by primaryKeyColumn; it and
     * valueColumn are set only by the constructor.
     */
    private String nodeTable;
    private String idColumnAlias;
    private String orderColumn;
    private String valueColumn;
    /**
     * Shared Statement for the operation in progress: created by ensureConnection, replaced in
     * invoke and closed by closeResources. Queries whose result sets stay open while other SQL
     * runs use their own Statements instead.
     */
    private Statement statement;
    /**
     * Extra edge source for getEdges; null when no provider class is configured.
     */
    private ResponseFactory providerHandler;
    /**
     * Static, so one id list is shared by all instances; deleteTree clears it around each use.
     */
    private static Vector idStack = new Vector();

    private ConfigDocument settings;
    /**
     * Non-null only while an operation holds a pooled connection; closeResources sets it back to
     * null.
     */
    private Connection connection;
    private PooledResource connectionSource;
    /**
     * Current root value, read by save, toString and getRoot and replaced by saveNode(Node2).
     */
    private StringValue rootValue;

    public static final String separator = StringDecryptor.decrypt("");
    public static final String nullMarker = StringDecryptor.decrypt("");
    public static final String emptyValue = StringDecryptor.decrypt("");
    public static final String blankText;
    public static final String nullSentinel;
    public static final String emptyText;
    public static final String sqlPrefix;
    /**
     * MODE_INSERT is written into nodeTypeColumn for new link rows and compared there by
     * attachDescendants; setLevel and setLevelFor may overwrite that column with 1 or 2, and
     * invoke treats a mode argument of this value as a request for no results.
     */
    public static final short MODE_INSERT = 1;
    public static final short MODE_UPDATE = 2;

    /**
     * Runs once when the class loads, before any instance exists, so log is ready for initialize,
     * insertRecord and deleteTree.
     */
    static
    {
        blankText = StringDecryptor.decrypt("");
        nullSentinel = StringDecryptor.decrypt("");
        emptyText = StringDecryptor.decrypt("");
        sqlPrefix = StringDecryptor.decrypt("");
        log = org.apache.log4j.Logger.getLogger(JdbcNodeStore.class);
    }

}
