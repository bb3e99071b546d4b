package com.evnorex.schema.parse;

import com.evnorex.db.pool.Junction;
import com.evnorex.db.pool.Tag2;

import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class SchemaRegistry {
    private final int slotCount = 4;

    private Vector columns;
    private Hashtable properties;
    private Vector pendingIndexes;

    private Tag2[] columnSlots = new Tag2[slotCount];

    private final int leftKind = 1, rightKind = 2, unionKind = 3, noneKind = 0;


    /**
     * Converts a human readable type string into an internal type value.
     *
     * @param s String
     * @return byte
     */
    public static byte typeFromName(String s) {
        if (s.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return 3;
        if (s.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return 1;
        if (s.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return 2;
        return 0;
    }

    /**
     * Converts an internal type value to a human readable string.
     *
     * @param t byte
     * @return String
     */
    public static String typeToName(byte t) {
        if (t == 3)
            return StringDecryptor.decryptXorString("");
        if (t == 1)
            return StringDecryptor.decryptXorString("");
        if (t == 2)
            return StringDecryptor.decryptXorString("");
        return StringDecryptor.decryptXorString("");
    }

    public Tag2 findColumn(String s) {
        int i;
        if ((i = findColumnIndex(s)) != -1)
            return (Tag2) columns.elementAt(i);
        return null;
    }

    /**
     * Returns the index of the column with the given name or -1 if no such
     * column exists.
     *
     * @param name String
     * @return int
     */
    public int findColumnIndex(String name) {
        for (int i = 0; i < columns.size(); i++)
            if (((Tag2) columns.elementAt(i)).getName().compareTo(name) == 0)
                return i;
        return -1;
    }

    /**
     * Returns the column index of a given column or -1 if no such column exists.
     *
     * @param col Tag2
     * @return int
     */
    public int indexOfColumn(Tag2 col) {
        for (int i = 0; i < columns.size(); i++) {
            Tag2 b = (Tag2) columns.elementAt(i);
            if (b.getName().compareTo(col.getName()) == 0 &&
                b.getKind() == col.getKind() &&
                b.getLabel().compareTo(col.getLabel()) == 0)
                return i;
        }
        return -1;
    }

    public int addColumn(Tag2 col) {
        columns.addElement(col);
        return columns.size() - 1;
    }

    /**
     * Returns a column by its index position in the column list.
     *
     * @param index index of column
     * @return the column at the index
     */
    public Tag2 columnAt(int index) {
        if (index >= 0 && index < columns.size())
            return (Tag2) columns.elementAt(index);
        return null;
    }

    /**
     * Associates a column-slot with a given column depending on the tag's name.
     * For one tag the index is only added to an internal list. This list is
     * processed during the build of the index.
     *
     * @param index int
     * @param tag String
     */
    public void applyAttribute(int index, String tag) {
        if (tag.compareTo(StringDecryptor.decryptXorString("")) == 0)
            pendingIndexes.addElement(new Integer(index));
        if (tag.compareTo(StringDecryptor.decryptXorString("")) == 0)
            columnSlots[0] = columnAt(index);
        if (tag.compareTo(StringDecryptor.decryptXorString("")) == 0)
            columnSlots[1] = columnAt(index);
        if (tag.compareTo(StringDecryptor.decryptXorString("")) == 0)
            columnSlots[2] = columnAt(index);
        if (tag.compareTo(StringDecryptor.decryptXorString("")) == 0)
            columnSlots[3] = columnAt(index);
    }

    public SchemaRegistry() {
        columns = new Vector();
        pendingIndexes = new Vector();
        properties = new Hashtable();
    }

    /**
     * Stores a property.
     *
     * @param name String
     * @param value String
     */
    public void putProperty(String name, String value) {
        properties.put(name, value);
    }

    /**
     * Returns all columns as a vector.
     *
     * @return Vector
     */
    public Vector getColumns() {
        return columns;
    }

    /**
     * Builds a new index from the four column slots. If any slot is empty
     * all slots are cleared and null is returned.
     *
     * @param s String
     * @return Junction
     */
    private Junction buildFromSlots(String s) {
        // check if all slots are filled
        for (int i = 0; i < slotCount; i++)
            if (columnSlots[i] == null) {
                for (i = 0; i < slotCount; i++)
                    columnSlots[i] = null;
                return null;
            }
        Junction ind = new Junction(s,
                                      columnSlots[0],
                                      columnSlots[1],
                                      columnSlots[2],
                                      columnSlots[3]);
        for (int i = 0; i < slotCount; i++)
            columnSlots[i] = null;
        return ind;
    }

    /**
     * Builds a new index from the columns collected in the pending list.
     *
     * @param name String
     * @return Junction
     */
    private Junction buildFromPending(String name) {
        if (pendingIndexes.size() < 1)
            return null;
        Junction ind = new Junction(name, columnAt(((Integer) pendingIndexes.firstElement()).intValue()));
        for (int i = 1; i < pendingIndexes.size(); i++)
            ind.addTag(columnAt(((Integer) pendingIndexes.elementAt(i)).intValue()));
        pendingIndexes.removeAllElements();
        return ind;
    }

    /**
     * Translates a sql type name to a sql type code.
     *
     * @param t String
     * @return int
     */
    public static int sqlTypeCode(String t) {
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.VARCHAR;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.INTEGER;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.CHAR;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.ARRAY;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.BIGINT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.BINARY;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.BIT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.BLOB;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.CLOB;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.DATE;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.DECIMAL;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.DISTINCT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.DOUBLE;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.FLOAT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.JAVA_OBJECT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.LONGVARBINARY;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.LONGVARCHAR;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.NULL;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.NUMERIC;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.OTHER;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.REAL;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.REF;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.SMALLINT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.STRUCT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.TIME;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.TIMESTAMP;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.TINYINT;
        if (t.compareTo(StringDecryptor.decryptXorString("")) == 0)
            return Types.VARBINARY;
        return 0;
    }

    /**
     * Translates a sql type integer into a sql type name.
     *
     * @param t int
     * @return String
     */
    public static String sqlTypeName(int t) {
        if (t == Types.VARCHAR)
            return StringDecryptor.decryptXorString("");
        if (t == Types.INTEGER)
            return StringDecryptor.decryptXorString("");
        if (t == Types.CHAR)
            return StringDecryptor.decryptXorString("");
        if (t == Types.ARRAY)
            return StringDecryptor.decryptXorString("");
        if (t == Types.BIGINT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.BINARY)
            return StringDecryptor.decryptXorString("");
        if (t == Types.BIT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.BLOB)
            return StringDecryptor.decryptXorString("");
        if (t == Types.CLOB)
            return StringDecryptor.decryptXorString("");
        if (t == Types.DATE)
            return StringDecryptor.decryptXorString("");
        if (t == Types.DECIMAL)
            return StringDecryptor.decryptXorString("");
        if (t == Types.DISTINCT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.DOUBLE)
            return StringDecryptor.decryptXorString("");
        if (t == Types.FLOAT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.JAVA_OBJECT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.LONGVARBINARY)
            return StringDecryptor.decryptXorString("");
        if (t == Types.LONGVARCHAR)
            return StringDecryptor.decryptXorString("");
        if (t == Types.NULL)
            return StringDecryptor.decryptXorString("");
        if (t == Types.NUMERIC)
            return StringDecryptor.decryptXorString("");
        if (t == Types.OTHER)
            return StringDecryptor.decryptXorString("");
        if (t == Types.REAL)
            return StringDecryptor.decryptXorString("");
        if (t == Types.REF)
            return StringDecryptor.decryptXorString("");
        if (t == Types.SMALLINT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.STRUCT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.TIME)
            return StringDecryptor.decryptXorString("");
        if (t == Types.TIMESTAMP)
            return StringDecryptor.decryptXorString("");
        if (t == Types.TINYINT)
            return StringDecryptor.decryptXorString("");
        if (t == Types.VARBINARY)
            return StringDecryptor.decryptXorString("");
        return null;
    }

    /**
     * Builds a new index from the slot columns or the pending columns and
     * attaches the collected properties to it.
     *
     * @param s String
     * @return Junction
     */
    public Junction build(String s) {
        Junction ind = null;
        if ((ind = buildFromSlots(s)) != null) {
            ind.setAttributes(properties);
            properties = new Hashtable();
            return ind;
        }
        else if ((ind = buildFromPending(s)) != null) {
            ind.setAttributes(properties);
            properties = new Hashtable();
            return ind;
        }
        return null;
    }

}
