/*
 * Builds SQL text from a table name and parallel column and value arrays. startClause gives a
 * fixed prefix followed by the table name, buildAssignments joins each column with its value at
 * the same index, and buildSql concatenates the two. A missing table, columns or values, or arrays
 * of different lengths, raise PoolException.
 */
package com.evnorex.c.f.a.jdbc;

import java.io.Serializable;
import unnamed.StringDecryptor;

final class UpdateQuery implements Serializable {

    String table;
    String[] columns;
    String[] values;

    /**
     * startClause runs first, so a missing table is reported before missing columns.
     */
    public String buildSql() throws PoolException {
        StringBuilder sql = new StringBuilder(50);
        sql.append(startClause());
        sql.append(buildAssignments());
        return sql.toString();
    }

    /**
     * For example, 3 columns and 2 values throw; buildAssignments checks both arrays for null
     * before calling this.
     */
    public void checkSameLength(Object[] a, Object[] b) throws PoolException {
        if (a.length != b.length) {
            throw new PoolException(StringDecryptor.decryptXorString(""));
        }
    }

    public String[] getValues() {
        return values;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    /**
     * Empty arrays produce an empty builder, so buildSql then returns only the prefix and table
     * name.
     */
    public StringBuilder buildAssignments() throws PoolException {
        int i = 0;
        StringBuilder sql = new StringBuilder();


        requireNonNull(columns, StringDecryptor.decryptXorString(""));
        requireNonNull(values, StringDecryptor.decryptXorString(""));

        checkSameLength(columns, values);

        for (i = 0; i < columns.length; ++i) {
            // The first pair gets a different leading text than the later ones, which are
            // separated from each other.
            sql.append((i == 0) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""));
            sql.append(columns[i] + StringDecryptor.decryptXorString("") + values[i]);
        }
        return sql;
    }

    public StringBuilder startClause() throws PoolException {
        StringBuilder sql = new StringBuilder(StringDecryptor.decryptXorString(""));
        requireNonNull(table, StringDecryptor.decryptXorString(""));
        sql.append(table);
        return sql;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    /**
     * The exception message is the given name followed by fixed text.
     */
    public void requireNonNull(Object o, String msg) throws PoolException {
        if (o == null) {
            throw new PoolException(msg + StringDecryptor.decryptXorString(""));
        }
    }

    public String[] getColumns() {
        return columns;
    }
}
