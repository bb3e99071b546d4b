/*
 * Wraps one JDBC connection and keeps the statement, result set and result set metadata of the
 * most recent executeQuery call, which the row and column accessors then read. connect must be
 * called first, because getCatalog, the metadata lookups and the statement methods all go through
 * the stored connection and its DatabaseMetaData. The table lookups read only the first row of the
 * driver's primary key or best row identifier description for a table. close releases the query
 * objects and closeConnection releases the connection, as two separate steps.
 */
package com.evnorex.c.f.a.jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public final class Cell{

    /**
     * Returns null before connect has run; the lookups below pass this value as the catalog
     * argument, and under JDBC a null catalog does not narrow the search.
     */
    public String getCatalog() throws SQLException {
        String cat = null;
        if (connection != null){
            cat = connection.getCatalog();
        }

        return cat;
    }

    /**
     * The connection is stored before getMetaData is called, so it stays set even when fetching
     * the metadata fails.
     */
    public void connect(Connection conn) throws SQLException, Exception{
        try{
            connection = conn;
            metaData = connection.getMetaData();
        }
        catch(SQLException e){
            logger.error(unnamed.x.d("")+e.getMessage());
            SQLException ex = e;

            // Walks the SQLException chain through getNextException, logging the message, vendor
            // error code and SQLState of each linked exception before rethrowing.
            while(ex != null){
                logger.error(unnamed.x.d(""));
                logger.error(ex.getMessage());
                logger.error(unnamed.x.d("")+ex.getErrorCode()+unnamed.x.d("")+ex.getSQLState()+unnamed.x.d(""));
                ex = ex.getNextException();
            }

            // The rethrown exception carries the first exception's message text, and it leaves
            // this method directly, because the catch(Exception) clause below only covers the try
            // block.
            SQLException ex2 = new SQLException(unnamed.x.d("")+e.getMessage());
            throw ex2;
        }
        catch(Exception e){
            logger.error(unnamed.x.d("")+e.getMessage());
            Exception ex = new Exception(unnamed.x.d("")+e.getMessage());
            throw ex;
        }
    }

    /**
     * bestRowTransaction asks for an identifier that stays valid for the rest of the current
     * transaction, and false excludes nullable columns; a null schema does not narrow the search.
     */
    private ResultSet getBestRowIdentifier(String table) throws SQLException{
        ResultSet rs = metaData.getBestRowIdentifier(getCatalog(),
                                                     null, table, DatabaseMetaData.bestRowTransaction, false);

        return rs;
    }

    /**
     * Releases the result set and then its statement; the connection stays open until
     * closeConnection is called.
     */
    public void close() throws SQLException{
        if (resultSet != null){
            resultSet.close();
        }
        if (statement != null){
            statement.close();
        }
    }

    /**
     * Looks up the table's first primary key column and returns that column's TYPE_NAME, or null
     * when the table has no primary key or the column lookup finds nothing.
     */
    public String getColumnTypeName(String table) throws SQLException {
        ResultSet rs = getPrimaryKeys(table);
        String ret = null;

        // column 4 of the primary key description is COLUMN_NAME,
        // column 6 of the column description is TYPE_NAME
        while (rs.next()){
            // The key column name is passed as a column name pattern, so the first row of the
            // matching column descriptions supplies the type name.
            ResultSet cols = metaData.getColumns(getCatalog(), null, table, rs.getString(4));
            if (cols.next()){
                ret = cols.getString(6);
            }
            cols.close();
            // The break limits the loop to the first key row; for a composite key, JDBC orders key
            // rows by COLUMN_NAME, so a key on (id, code) resolves to code.
            break;
        }

        rs.close();

        return ret;
    }

    /**
     * Throws NullPointerException if connect has not been called.
     */
    public boolean isAutoCommit() throws SQLException{
        return connection.getAutoCommit();
    }

    public void closeConnection() throws SQLException{
        connection.close();
    }

    /**
     * idx is 1-based as in JDBC; the result is null both when no query has run and when the column
     * value is SQL NULL.
     */
    public String getString(int idx) throws SQLException{
        String ret = null;

        if (resultSet != null){
            ret = resultSet.getString(idx);
        }

        return ret;
    }

    public DatabaseMetaData getDatabaseMetaData(){
        return metaData;
    }

    /**
     * Returns the COLUMN_NAME of the first best row identifier row, or null when the driver
     * reports none.
     */
    public String getBestRowIdentifierColumn(String table) throws SQLException{
        ResultSet rs = getBestRowIdentifier(table);

        // column 2 of the best row identifier description is COLUMN_NAME
        while (rs.next()){
            String val = rs.getString(2);
            logger.debug(unnamed.x.d("")+val);
            return val;
        }

        return null;
    }

    public ResultSetMetaData refreshResultSetMetaData() throws SQLException{
        // Cleared first so that, without a current result set, no metadata from an earlier query
        // stays cached.
        resultSetMetaData = null;

        if (resultSet != null){
            resultSetMetaData= resultSet.getMetaData();
        }
        return resultSetMetaData;
    }

    /**
     * Reads the metadata cached by executeQuery or refreshResultSetMetaData, and gives null when
     * none is cached.
     */
    public String getColumnLabel(int column) throws SQLException{
        String ret = null;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnLabel(column);
        }

        return ret;
    }

    public String getSchemaName(int column) throws SQLException{
        String ret = null;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getSchemaName(column);
        }
        return ret;
    }

    private ResultSet getPrimaryKeys(String table) throws SQLException {
        return metaData.getPrimaryKeys(getCatalog(), null, table);
    }

    /**
     * -1 marks the case where no metadata is cached.
     */
    public int getColumnDisplaySize(int column) throws SQLException{
        int ret = -1;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnDisplaySize(column);
        }
        return ret;
    }

    public String getColumnName(int column) throws SQLException{
        String ret = null;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnLabel(column);
        }

        return ret;
    }

    /**
     * Returns only the first key column, so for a composite key the other columns are not
     * reported.
     */
    public String getPrimaryKeyColumn(String table) throws SQLException {
        ResultSet rs = getPrimaryKeys(table);
        String ret = null;
        // column 4 of the primary key description is COLUMN_NAME
        while(rs.next()){
            ret = rs.getString(4);
            break;
        }
        return ret;
    }

    /**
     * Moves the shared cursor that getString and getBinaryStream read; it needs a prior
     * executeQuery, since resultSet is otherwise null.
     */
    public boolean nextRow() throws SQLException{
        return resultSet.next();
    }

    public int executeUpdate(String update) throws SQLException{
        // Uses its own statement, closed right after, so the statement and result set that
        // executeQuery keeps are not touched; the return value is the update count.
        Statement stmt = connection.createStatement();
        int ret = stmt.executeUpdate(update);
        stmt.close();
        return ret;
    }

    /**
     * DATA_TYPE is a java.sql.Types code, and -1 is returned when the driver reports no
     * identifier.
     */
    public int getColumnDataType(String table) throws SQLException{
        ResultSet rs = getBestRowIdentifier(table);

        // column 3 of the best row identifier description is DATA_TYPE
        while (rs.next()){
            int val = rs.getInt(3);
            logger.debug(unnamed.x.d("")+val);
            return val;
        }

        return -1;
    }

    /**
     * Replaces the statement and result set that the accessors read, then refreshes the cached
     * metadata so getColumnCount and the column getters describe this new result.
     */
    public ResultSet executeQuery(String query) throws SQLException{
        statement = connection.createStatement();
        resultSet = statement.executeQuery(query);
        refreshResultSetMetaData();
        return resultSet;
    }

    /**
     * Gives 0 when no metadata is cached.
     */
    public int getColumnCount() throws SQLException{
        int ret= 0;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnCount();
        }
        return ret;
    }

    public String getBestRowIdentifierTypeName(String table) throws SQLException{
        ResultSet rs = getBestRowIdentifier(table);

        // column 4 of the best row identifier description is TYPE_NAME
        while (rs.next()){
            String val = rs.getString(4);
            logger.debug(val);

            return val;
        }
        return null;
    }

    public String getColumnTypeNameAt(int idx) throws SQLException{
        String ret = null;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnTypeName(idx);
        }
        return ret;
    }

    /**
     * Returns a java.sql.Types code, or -1 when no metadata is cached.
     */
    public int getColumnType(int idx) throws SQLException{
        int ret = -1;

        if (resultSetMetaData != null){
            ret = resultSetMetaData.getColumnType(idx);
        }
        return ret;
    }

    /**
     * The stream belongs to the current row, so under JDBC it must be read before the cursor moves
     * on with nextRow.
     */
    public InputStream getBinaryStream(int idx) throws SQLException{
        InputStream is = null;

        if (resultSet != null){
            is = resultSet.getBinaryStream(idx);
        }
        return is;
    }

    private Statement statement;
    private ResultSet resultSet;
    private Connection connection;
    /**
     * Set by connect and used by both table lookups.
     */
    DatabaseMetaData metaData;
    ResultSetMetaData resultSetMetaData;
    private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(Cell.class);
}
