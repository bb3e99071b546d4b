/*
 * Wraps a JDBC Connection for one query at a time and answers schema questions about it. connect()
 * stores the connection and its DatabaseMetaData; executeQuery() keeps the statement and result
 * set, then loadMetaData() caches their column metadata, which the column accessors read,
 * returning null, -1 or 0 until a query has run. Row-identifier and primary-key lookups go through
 * the database metadata in the connection's current catalog with no schema filter. close()
 * releases the statement and result; closeConnection() releases the connection itself.
 */
package com.evnorex.cache.servlet2;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import unnamed.StringDecryptor;

public final class ResultReader
{
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(ResultReader.class);
    
    private ResultSet rs;
    
    private Statement s;
    
    /**
     * Metadata of the current result set, reset by every loadMetaData call.
     */
    ResultSetMetaData rsmd;
    
    /**
     * Set in connect(); the metadata lookups below fail if connect has not run.
     */
    DatabaseMetaData dbmd;
    
    private Connection connector;
    
    public ResultReader()
    {
        super();
    }

    public boolean isAutoCommit() throws SQLException
    {
        return connector.getAutoCommit();
    }
    
    /**
     * Closes the result before its statement; the connection stays open for further queries.
     */
    public void close() throws SQLException
    {
        if (rs != null)
            rs.close();
        if (s != null)
            s.close();
    }
    
    public void closeConnection() throws SQLException
    {
        connector.close();
    }
    
    public String getStringValue(int i) throws SQLException
    {
        String ans = null;
        if (rs != null)
            ans = rs.getString(i);
        return ans;
    }
    
    /**
     * Column 3 of a getBestRowIdentifier row is DATA_TYPE, a java.sql.Types code; -1 means the
     * driver reported no identifier column. The argument is used as the table name.
     */
    public int getRowIdDataType(String catalog) throws SQLException
    {
        ResultSet ids = this.queryBestRowIdentifier(catalog);
        if (ids.next())
        {
            int colType = ids.getInt(3);
            log.debug(StringDecryptor.decrypt("") + colType);
            return colType;
        }
        return -1;
    }
    
    public int getColumnDisplaySize(int column) throws SQLException
    {
        int ans = -1;
        if (rsmd != null)
            ans = rsmd.getColumnDisplaySize(column);
        return ans;
    }
    
    public DatabaseMetaData getMetaData()
    {
        return dbmd;
    }
    
    /**
     * Any failure fetching metadata is logged and rethrown as a new exception carrying only the
     * message; for an SQLException every chained exception is first logged with its error code and
     * SQL state. The connection is stored even when metadata retrieval fails.
     */
    public void connect(Connection conn) throws SQLException,Exception
    {
        try {
            connector = conn;
            dbmd = connector.getMetaData();
        }
        catch (SQLException e)
        {
            log.error(StringDecryptor.decrypt("") + e.getMessage());
            SQLException ex = e;
            while (ex != null)
            {
                log.error(StringDecryptor.decrypt(""));
                log.error(ex.getMessage());
                log.error(StringDecryptor.decrypt("") + ex.getErrorCode() + StringDecryptor.decrypt("") + ex.getSQLState() + StringDecryptor.decrypt(""));
                ex = ex.getNextException();
            }
            throw new SQLException(StringDecryptor.decrypt("") + e.getMessage());
        }
        catch (Exception e)
        {
            log.error(StringDecryptor.decrypt("") + e.getMessage());
            throw new Exception(StringDecryptor.decrypt("") + e.getMessage());
        }
        
    }
    
    /**
     * Replaces the stored statement and result set, so later calls to advance, the column
     * accessors and close act on this query.
     */
    public ResultSet executeQuery(String sql) throws SQLException
    {
        s = connector.createStatement();
        rs = s.executeQuery(sql);
        this.loadMetaData();
        return rs;
    }
    
    /**
     * Uses a separate statement that is closed before returning, leaving the current query's
     * result set in place; returns the affected row count.
     */
    public int executeUpdate(String s1) throws SQLException
    {
        Statement ses = connector.createStatement();
        int ans = ses.executeUpdate(s1);
        ses.close();
        return ans;
    }
    
    public String getColumnLabel(int i) throws SQLException
    {
        String ans = null;
        if (rsmd != null)
            ans = rsmd.getColumnLabel(i);
        return ans;
    }
    
    /**
     * Advances the result cursor to the next row.
     */
    public boolean advance() throws SQLException
    {
        return rs.next();
    }
    
    /**
     * Returns COLUMN_NAME (column 4) of the first primary-key row only, or null when the table has
     * no primary key.
     */
    public String getPrimaryKeyName(String subject) throws SQLException
    {
        ResultSet keys = this.queryPrimaryKeys(subject);
        String colName = null;
        if (keys.next())
        {
                colName = keys.getString(4);
        }
        return colName;
    }
    
    /**
     * Takes the first key column's name, then looks it up with getColumns, whose column 6 is
     * TYPE_NAME, the database-specific type name.
     */
    public String getPrimaryKeyTypeName(String subject) throws SQLException
    {
        ResultSet keys = this.queryPrimaryKeys(subject);
        String colTypeName = null;
        if (keys.next())
        {
            ResultSet cols = dbmd.getColumns(this.getCatalog(), null, subject, keys.getString(4));
            if (cols.next())
            {
                colTypeName = cols.getString(6);
            }
            cols.close();
        }
        keys.close();
        return colTypeName;
    }
    
    /**
     * Column 4 of the best-row-identifier row is TYPE_NAME; null when no identifier exists. The
     * argument is a table name.
     */
    public String getRowIdTypeName(String catalog) throws SQLException
    {
        ResultSet ids = this.queryBestRowIdentifier(catalog);
        if (ids.next())
        {
            String colType = ids.getString(4);
            log.debug(colType);
            return colType;
        }
        return null;
    }
    
    /**
     * Scope 1 is DatabaseMetaData.bestRowTransaction, an identifier valid for the rest of the
     * transaction; false leaves out nullable columns.
     */
    private ResultSet queryBestRowIdentifier(String table) throws SQLException
    {
        String cat = this.getCatalog();
        return dbmd.getBestRowIdentifier(cat, null, table, 1, false);
    }
    
    /**
     * Null before connect; a null catalog passed to the metadata calls means the catalog is not
     * used to narrow the search.
     */
    public String getCatalog() throws SQLException
    {
        String ans = null;
        if (connector != null)
            ans = connector.getCatalog();
        return ans;
    }
    
    private ResultSet queryPrimaryKeys(String table) throws SQLException
    {
        return dbmd.getPrimaryKeys(this.getCatalog(), null, table);
    }
    
    public String getRowIdColumnName(String catalog) throws SQLException
    {
        ResultSet ids = this.queryBestRowIdentifier(catalog);
        String colName = null;
        if (ids.next())
        {
            colName = ids.getString(2);
            log.debug(StringDecryptor.decrypt("") + colName);
            return colName;
        }
        return colName;
    }
    
    public String getColumnTypeName(int column) throws SQLException
    {
        String colTypeName  = null;
        if (rsmd != null)
            colTypeName = rsmd.getColumnTypeName(column);
        return colTypeName;
    }
    
    public String getColumnLabelFromMeta(int column) throws SQLException
    {
        String colName  = null;
        if (rsmd != null)
            colName = rsmd.getColumnLabel(column);
        return colName;
    }
    
    public String getSchemaName(int column) throws SQLException
    {
        String colName  = null;
        if (rsmd != null)
            colName = rsmd.getSchemaName(column);
        return colName;
    }
    
    /**
     * Returns 0 rather than -1 when no query has run, so loops over the columns do nothing.
     */
    public int getColumnCount() throws SQLException
    {
        int ans = 0;
        if (rsmd != null)
            ans = rsmd.getColumnCount();
        return ans;
    }
    
    public int getColumnType(int column) throws SQLException
    {
        int ans = -1;
        if (rsmd != null)
            ans = rsmd.getColumnType(column);
        return ans;
    }
    
    public InputStream getBinaryStream(int column) throws SQLException
    {
        InputStream ans = null;
        if (rs != null)
            ans = rs.getBinaryStream(column);
        return ans;
    }
        
    
    /**
     * Clears the cached metadata first so a null result set never leaves an earlier query's
     * metadata behind.
     */
    public ResultSetMetaData loadMetaData() throws SQLException
    {
        rsmd = null;
        if (rs != null)
            rsmd = rs.getMetaData();
        return rsmd;
    }
}
