/*
 * Loads rows from two database schemas and turns them into a CacheRequest made of items and links.
 * The constructor reads a row-source node and two ElementGroup schemas from the connection
 * provider. load() runs loadEntries first: it builds one Item per row of the main schema and
 * stores each row's record in entries, keyed by its id. loadRecords then builds one Link2 per row
 * of the detail schema and finds both endpoints in that same entries table. Running loadRecords
 * without loadEntries first leaves every endpoint null. The items and links are then wrapped
 * together in a DefaultQueryResult.
 */
package com.evnorex.cache3;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.cache.jdbc.RelationTextWriter;
import com.evnorex.connection.QuotedValue;
import com.evnorex.model.TypedValueImpl;
import com.evnorex.ids.StringValue;
import com.evnorex.cache.jdbc.Constraint;
import com.evnorex.connection.Vertex;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.model.DataRecord;
import com.evnorex.model.NodeMap;
import com.evnorex.model.Link2;
import com.evnorex.model.Item;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.MapValue;
import com.evnorex.servlet.context.ContextAccessor;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.tree.Session;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class DataSourceObject
{
    private static final String tableName;
    static
    {
        tableName = StringDecryptor.decrypt("");
    }
    private static final String idColumn;
    static
    {
        idColumn = StringDecryptor.decrypt("");
    }

    /*
     * Declare attributes
     */
    private ElementGroup schema;
    /**
     * Node taken from the request processor's handle at construction; loadEntries puts it into
     * every entry record under a constant key.
     */
    private Node2 rowSource;
    private ElementGroup detailSchema;
    private static final String fieldPrefix = StringDecryptor.decrypt("");
    private ContextAccessor connectionProvider;
    /**
     * Maps a contributor id string to the MapValue record of that row. loadEntries fills it and
     * loadRecords reads it to resolve link endpoints, so its contents depend on loadEntries having
     * run.
     */
    private Hashtable entries;
    /**
     * Supplies the select-list part of the entry query, built from the main schema.
     */
    private RelationTextWriter sqlBuilder = new RelationTextWriter();

    /*
     * Constructor
     */
    public DataSourceObject(ContextAccessor connectionProvider) throws Exception
    {
        entries = new Hashtable();
        this.connectionProvider = connectionProvider;

        // Declared outside the try so that finally can hand the processor back to the provider
        // even when a later lookup throws. If getRequestProcessor itself throws, src stays null
        // and nothing is set back.
        AbstractHandler src = null;
        try
        {
            src = this.connectionProvider.getRequestProcessor();
            this.rowSource = src.getHandle().getCurrentName();
            QueryRegistry srcConfig = this.connectionProvider.getDefaultStatus();
            // Both schemas are fetched from the default status by constant keys and cast to
            // ElementGroup; an entry of another type throws ClassCastException here.
            this.schema = (ElementGroup) srcConfig.getEntry(StringDecryptor.decrypt(""));
            this.detailSchema = (ElementGroup) srcConfig.getEntry(StringDecryptor.decrypt(""));
        }
        finally
        {
            if (src != null)
            {
                this.connectionProvider.setRequestProcessor(src);
            }
        }
    }

    /*
     * Return the fields of the given table
     */
    private Vector getFields(Constraint table)
    {
        return table.getEntries();
    }

    /*
     * Return a Record object from the Result row. Fields whose value is null
     * are left out.
     */
    private DataRecord buildRecord(Vector fieldNames, ResultSet r, String label, String tableAlias, String tableName) throws SQLException
    {
        DataRecord record = new DataRecord();
        boolean isFirst = true;
        // i and k advance together, since k = ++i only copies the incremented index, so each field
        // is visited once, in vector order.
        for (int i = 0, k = 0; k < fieldNames.size(); k = ++i)
        {
            QuotedValue field = null;
            field = (QuotedValue) fieldNames.elementAt(i);
            String value = null;
            // The column label is the field value with tableAlias and tableName appended, so the
            // query must select columns under those combined labels. ResultSet.getString throws
            // SQLException for a label it does not know.
            if ((value = r.getString(new StringBuilder(String.valueOf(field.getValue())).append(tableAlias).append(tableName).toString())) != null)
            {
                // The label entry goes in under a constant key before every non-null value except
                // the first. Example: fields a, b and c with values null, "x" and "y" give b, then
                // the label, then c. With only one non-null field no label is added, and with none
                // the record comes back empty.
                if (!isFirst)
                {
                    record.put(StringDecryptor.decrypt(""), new TypedValueImpl(Types.VARCHAR, label));
                }
                TypedValueImpl fv = new TypedValueImpl(field.getMode(), value);
                isFirst = false;
                record.put(field.getValue(), fv);
            }
        }
        return record;
    }

    /*
     * Return a vector of links built from the relationship table rows
     */
    private Vector loadRecords() throws Exception
    {
        // The query text is built from constant fragments around the detail schema's name.
        StringBuilder sql = new StringBuilder();
        sql.append(StringDecryptor.decrypt(""));
        sql.append(StringDecryptor.decrypt(""));
        sql.append(this.detailSchema.getName());
        sql.append(StringDecryptor.decrypt(""));
        Vector records = new Vector();
        Session dbAccessProvider = null;
        ResultSet table = null;
        try
        {
            /*
             * Open a session and return the relationship table rows
             */
            dbAccessProvider = DataAccessFactory.create(connectionProvider.getDefaultModuleInfo());
            table = dbAccessProvider.query(sql.toString());
            ResultSetMetaData metadata = table.getMetaData();
            while (table.next())
            {
                HashMap record = new HashMap();
                Node2 to = null;
                Node2 cn = null;
                byte edgeType = 0;
                // JDBC columns are 1-based. i grows at the end of the body and k = i copies it, so
                // columns 1 through getColumnCount are each read once.
                for (int i = 1, k = 1; k <= metadata.getColumnCount(); k = i)
                {
                    /*
                     * Get column value associated with field name
                     */
                    String fieldName = metadata.getColumnName(i);
                    String value = null;
                    // Null columns are kept out of the map, so buildRecordFromMap treats them as
                    // absent fields.
                    if ((value = table.getString(i)) != null)
                    {
                        record.put(fieldName, value);
                        // Three constant column names choose the first endpoint, the second
                        // endpoint and the edge-type code. Each id is looked up in entries, so an
                        // id with no loaded entry leaves that endpoint null.
                        if (fieldName.equals(StringDecryptor.decrypt("")))
                        {
                            /*
                             * Look up the entry loaded for this id
                             */
                            to = (Node2) entries.get(value);
                        }
                        else if (fieldName.equals(StringDecryptor.decrypt("")))
                        {
                            cn = (Node2) this.entries.get(value);
                        }
                        else if (fieldName.equals(StringDecryptor.decrypt("")))
                        {
                            /*
                             * Set the edge type according to the edge type code
                             * value
                             */
                            if (value.startsWith(StringDecryptor.decrypt("")))
                                edgeType = 2;
                            else
                                edgeType = 3;
                        }
                    }
                    i++;
                }
                /*
                 * Construct a link between the two entries with the edge type
                 */
                Link2 relationship = new Link2(to, cn, edgeType);
                /*
                 * Build a detail Record for each table of the detail schema
                 */
                Enumeration e = null;
                // Each child table of the detail schema gets its record from the column map copied
                // above rather than from the ResultSet. The map keys are the column names reported
                // by the metadata, so field values must match those names.
                for (e = this.detailSchema.getChildNames(); e.hasMoreElements();)
                {
                    Constraint table2 = null;
                    Vector fieldNames = null;
                    if ((table2 = lookupTable((String) e.nextElement(), this.detailSchema)) != null)
                    {
                        /*
                         * Construct a detail Record from the relationship table
                         */
                        if ((fieldNames = getFields(table2)) != null)
                        {
                            // The record is stored in the link under the table's name, so a later
                            // table with the same name would replace it.
                            NodeMap record2 = buildRecordFromMap(fieldNames, record, table2.getLabel(), table2.getName(), this.detailSchema.getName());
                            /*
                             * Add Record to relationship
                             */
                            relationship.put(table2.getName(), record2);
                        }
                    }
                }
                // Links are collected in the order of the result rows.
                records.add(relationship);
            }
        }
        finally
        {
            if (table != null)
            {
                table.close();
            }
            dbAccessProvider.close();
        }
        return records;
    }

    /*
     * Return a vector of items for the contributor table rows. Each row's
     * record is also stored by its id so that links can refer to it.
     */
    private Vector loadEntries() throws Exception
    {
        // Root schema name, wrapped once and shared by every entry record.
        StringValue rootName = new StringValue(this.schema.getName());
        StringBuilder sql = new StringBuilder();
        // The select list comes from sqlBuilder, followed by constant fragments and the main
        // schema's name. The id-column scan below searches this same text.
        sql.append(this.sqlBuilder.describeEntity(this.schema));
        sql.append(StringDecryptor.decrypt(""));
        sql.append(this.schema.getName());
        sql.append(StringDecryptor.decrypt(""));
        Vector contributors = new Vector();
        Session dbAccessProvider = null;
        ResultSet table = null;
        try
        {
            /*
             * Open a session and return the contributor table rows
             */
            dbAccessProvider = DataAccessFactory.create(connectionProvider.getDefaultModuleInfo());
            table = dbAccessProvider.query(sql.toString());
            while (table.next())
            {
                /*
                 * Construct a new record and its item
                 */
                MapValue record = new MapValue();
                Item entry = new Item(record);
                Enumeration e = null;
                for (e = this.schema.getChildNames(); e.hasMoreElements();)
                {
                    Constraint contributorTable = null;
                    Vector fields = null;
                    if ((contributorTable = lookupTable((String) e.nextElement(), this.schema)) != null)
                    {
                        if ((fields = getFields(contributorTable)) != null)
                        {
                            /*
                             * Construct a Record from the Result row and add it
                             * to the item
                             */
                            NodeMap detail = buildRecord(fields, table, contributorTable.getLabel(), contributorTable.getName(), this.schema.getName());
                            entry.put(contributorTable.getName(), detail);
                        }
                    }
                }

                // Id columns are named by a constant prefix plus 1, 2, and so on. Each name is
                // read while the query text contains it, and the scan stops at the first missing
                // number. Example: if the text contains the prefix with 1 and 2, idValues gets
                // both, and contributorId ends as the value of column 2. indexOf is a substring
                // test, so the name only has to appear somewhere in the text.
                MapValue idValues = new MapValue();
                String contributorId = null;
                int k = 1;
                while (true)
                {
                    String columnName = null;
                    String value = null;
                    columnName = new StringBuilder(StringDecryptor.decrypt("")).append(Integer.toString(k)).toString();
                    if (sql.toString().indexOf(columnName) != -1)
                    {
                        value = table.getString(columnName);
                        contributorId = value;
                        StringValue cid = new StringValue(contributorId);
                        idValues.put(columnName, cid);
                        k++;
                    }
                    else
                    {
                        break;
                    }
                }
                /*
                 * Add the row source, the root name and the id values to the
                 * contributor record
                 */
                record.put(StringDecryptor.decrypt(""), this.rowSource);
                record.put(StringDecryptor.decrypt(""), rootName);
                record.put(StringDecryptor.decrypt(""), idValues);
                // Hashtable rejects a null key, so a row whose last id column is null, or a query
                // with no id column, throws NullPointerException here. A duplicate id replaces the
                // earlier record, so links resolve to the last such row, while both items stay in
                // the list.
                this.entries.put(contributorId, record);

                contributors.addElement(entry);
            }
        }
        finally
        {
            if (table != null)
            {
                table.close();
            }
            dbAccessProvider.close();
        }

        return contributors;
    }

    /*
     * Return a Record constructed from a HashMap
     */
    private DataRecord buildRecordFromMap(Vector fields, HashMap map, String label, String tableAlias, String tableName)
    {
        // Same rules as buildRecord, including the label entry placed between values, but values
        // come from the row map instead of the ResultSet.
        DataRecord record = new DataRecord();
        boolean isFirst = true;
        for (int i = 0, k = 0; k < fields.size(); k = ++i)
        {
            QuotedValue field = null;
            field = (QuotedValue) fields.elementAt(i);
            String value = null;
            if ((value = (String) map.get(field.getValue())) != null)
            {
                if (!isFirst)
                {
                    record.put(StringDecryptor.decrypt(""), new TypedValueImpl(Types.VARCHAR, label));
                }
                TypedValueImpl fv = new TypedValueImpl(field.getMode(), value);
                isFirst = false;
                record.put(field.getValue(), fv);
            }
        }
        return record;
    }

    /*
     * Return the table of the given structure by its name
     */
    private Constraint lookupTable(String tableName, Vertex tableStructure)
    {
        // Casts to ElementGroup, so only schema nodes of that type can be searched; a name with no
        // child table gives whatever getChild returns for it, which the callers check for null.
        return ((ElementGroup) tableStructure).getChild(tableName);
    }

    /*
     * Load the contributor entries and the links between them
     */
    public CacheRequest load() throws Exception
    {
        /*
         * Build a list of items from the contributor table
         */
        Vector contributors = loadEntries();

        /*
         * Build a list of links for the relationship table
         */
        Vector edges = loadRecords();

        /*
         * Construct the result from the links of the relationship table and
         * the items of the contributor table
         */
        return new DefaultQueryResult(edges, contributors);
    }

}
