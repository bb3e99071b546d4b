package org.apache.connpool;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A pooled connection of a PooledDataSource: it passes every call to the raw
 * connection, and close() hands it back to the pool's idle queue instead of closing it.
 */
final class Item implements Connection {
    private final PooledDataSource pool;
    private final Connection raw;
    private boolean defaultAutoCommit;
    private final boolean defaultReadOnly;

    Item(PooledDataSource pool, Connection raw, boolean defaultAutoCommit, boolean defaultReadOnly) throws SQLException {
	this.pool = pool;
	this.raw = raw;
	this.defaultReadOnly = defaultReadOnly;
	setDefaultAutoCommit(defaultAutoCommit);
	try {
	    raw.setReadOnly(defaultReadOnly);
	} catch (SQLException e) {
					// not supported by every driver
	}
    }

    /** The connection of the driver that this item wraps. */
    Connection getRawConnection() {
	return raw;
    }

    void setDefaultAutoCommit(boolean autoCommit) throws SQLException {
	defaultAutoCommit = autoCommit;
	raw.setAutoCommit(autoCommit);
    }

    /** Rolls back what is left open, restores the defaults and returns the connection to the pool. */
    public void close() throws SQLException {
	try {
	    if (!raw.getAutoCommit()) raw.rollback();
	    raw.setAutoCommit(defaultAutoCommit);
	    raw.setReadOnly(defaultReadOnly);
	    raw.clearWarnings();
	} catch (SQLException e) {
					// the pool checks the connection again when it hands it out
	}
	pool.releaseConnection(this);
    }

    public Statement createStatement() throws SQLException { return raw.createStatement(); }
    public PreparedStatement prepareStatement(String sql) throws SQLException { return raw.prepareStatement(sql); }
    public CallableStatement prepareCall(String sql) throws SQLException { return raw.prepareCall(sql); }
    public String nativeSQL(String sql) throws SQLException { return raw.nativeSQL(sql); }
    public void setAutoCommit(boolean autoCommit) throws SQLException { raw.setAutoCommit(autoCommit); }
    public boolean getAutoCommit() throws SQLException { return raw.getAutoCommit(); }
    public void commit() throws SQLException { raw.commit(); }
    public void rollback() throws SQLException { raw.rollback(); }
    public boolean isClosed() throws SQLException { return raw.isClosed(); }
    public DatabaseMetaData getMetaData() throws SQLException { return raw.getMetaData(); }
    public void setReadOnly(boolean readOnly) throws SQLException { raw.setReadOnly(readOnly); }
    public boolean isReadOnly() throws SQLException { return raw.isReadOnly(); }
    public void setCatalog(String catalog) throws SQLException { raw.setCatalog(catalog); }
    public String getCatalog() throws SQLException { return raw.getCatalog(); }
    public void setTransactionIsolation(int level) throws SQLException { raw.setTransactionIsolation(level); }
    public int getTransactionIsolation() throws SQLException { return raw.getTransactionIsolation(); }
    public SQLWarning getWarnings() throws SQLException { return raw.getWarnings(); }
    public void clearWarnings() throws SQLException { raw.clearWarnings(); }
    public Statement createStatement(int type, int concurrency) throws SQLException { return raw.createStatement(type, concurrency); }
    public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException { return raw.prepareStatement(sql, type, concurrency); }
    public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException { return raw.prepareCall(sql, type, concurrency); }
    public Map<String, Class<?>> getTypeMap() throws SQLException { return raw.getTypeMap(); }
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException { raw.setTypeMap(map); }
    public void setHoldability(int holdability) throws SQLException { raw.setHoldability(holdability); }
    public int getHoldability() throws SQLException { return raw.getHoldability(); }
    public Savepoint setSavepoint() throws SQLException { return raw.setSavepoint(); }
    public Savepoint setSavepoint(String name) throws SQLException { return raw.setSavepoint(name); }
    public void rollback(Savepoint savepoint) throws SQLException { raw.rollback(savepoint); }
    public void releaseSavepoint(Savepoint savepoint) throws SQLException { raw.releaseSavepoint(savepoint); }
    public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { return raw.createStatement(type, concurrency, holdability); }
    public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException { return raw.prepareStatement(sql, type, concurrency, holdability); }
    public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException { return raw.prepareCall(sql, type, concurrency, holdability); }
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { return raw.prepareStatement(sql, autoGeneratedKeys); }
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { return raw.prepareStatement(sql, columnIndexes); }
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { return raw.prepareStatement(sql, columnNames); }
    public Clob createClob() throws SQLException { return raw.createClob(); }
    public Blob createBlob() throws SQLException { return raw.createBlob(); }
    public NClob createNClob() throws SQLException { return raw.createNClob(); }
    public SQLXML createSQLXML() throws SQLException { return raw.createSQLXML(); }
    public boolean isValid(int timeout) throws SQLException { return raw.isValid(timeout); }
    public void setClientInfo(String name, String value) throws SQLClientInfoException { raw.setClientInfo(name, value); }
    public void setClientInfo(Properties properties) throws SQLClientInfoException { raw.setClientInfo(properties); }
    public String getClientInfo(String name) throws SQLException { return raw.getClientInfo(name); }
    public Properties getClientInfo() throws SQLException { return raw.getClientInfo(); }
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return raw.createArrayOf(typeName, elements); }
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return raw.createStruct(typeName, attributes); }
    public void setSchema(String schema) throws SQLException { raw.setSchema(schema); }
    public String getSchema() throws SQLException { return raw.getSchema(); }
    public void abort(Executor executor) throws SQLException { raw.abort(executor); }
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { raw.setNetworkTimeout(executor, milliseconds); }
    public int getNetworkTimeout() throws SQLException { return raw.getNetworkTimeout(); }
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : raw.unwrap(iface); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || raw.isWrapperFor(iface); }
}
