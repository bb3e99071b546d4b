/*
 * Wraps a physical JDBC Connection from BasicDataSource so that closing the wrapper returns it to
 * the pool instead of ending it. The constructor records the delegate's catalog, isolation level
 * and type map, and applies the pool's auto-commit and read-only defaults. close rolls back,
 * restores those settings, clears warnings, marks the wrapper closed and calls returnConnection.
 * While the closed flag is set, most methods throw SQLException instead of reaching the delegate.
 * BasicDataSource clears the flag with setClosed(false) when it hands the wrapper out again.
 */
package org.apache.dbcp;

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

import javax.sql.DataSource;

import unnamed.StringDecryptor;

public final class DelegatingConnection implements Connection {
  /**
   * A new wrapper starts open. close sets this flag, and setClosed(false) from the pool clears it.
   * Most methods check it before touching the delegate.
   */
  private boolean closed;
  /**
   * This catalog is read from the delegate at construction and restored on close.
   */
  protected String defaultCatalog;
  private static final String encodedMessage = StringDecryptor.decrypt("");

  /**
   * Like the other delegating methods, this throws while the wrapper is closed and otherwise
   * passes the call straight to the delegate.
   */
  public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.createStatement(resultSetType, resultSetConcurrency);
  }
  protected Connection delegate = null;
 
  /**
   * This isolation level is captured at construction and restored on close.
   */
  protected int defaultTransactionIsolation = 0;
  
  /**
   * This stays null when the driver cannot report a type map. close then restores null.
   */
  protected Map defaultTypeMap = null;
 
  protected boolean defaultReadOnly = false;
  
  /**
   * close calls returnConnection on this pool.
   */
  protected BasicDataSource dataSource = null;
  
  public void setReadOnly(boolean readOnly) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.setReadOnly(readOnly);
  }
  
  public DatabaseMetaData getMetaData() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getMetaData();
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.prepareStatement(sql);
  }

  public Statement createStatement() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.createStatement();
  }
  
  public void clearWarnings() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.clearWarnings();
  }
  
  public CallableStatement prepareCall(String sql) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.prepareCall(sql);
  }
  
  public void setAutoCommit(boolean autoCommit) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.setAutoCommit(autoCommit);
  }
  
  public boolean getAutoCommit() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getAutoCommit();
  }
  
  /**
   * The pool's auto-commit setting is applied in the constructor and again on close, whatever the
   * holder changed it to.
   */
  protected boolean defaultAutoCommit = false;
  
  public void commit() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.commit();
  }
  
  /**
   * Failures of getCatalog, getTransactionIsolation or setAutoCommit propagate, so no wrapper is
   * created. Failures reading the type map or setting read-only are ignored.
   */
  public DelegatingConnection(BasicDataSource dataSource, Connection delegate, boolean defaultAutoCommit, boolean defaultReadOnly) throws SQLException {
    this.dataSource = dataSource;
    this.delegate = delegate;
    this.defaultAutoCommit = defaultAutoCommit;
    
    this.defaultCatalog = delegate.getCatalog();
    this.defaultTransactionIsolation = delegate.getTransactionIsolation();
    try {
      // The type map call may fail with SQLException, UnsupportedOperationException, or
      // AbstractMethodError when the driver class lacks the method. All three are ignored.
      this.defaultTypeMap = delegate.getTypeMap();
    }
    catch (SQLException ex) {}catch (UnsupportedOperationException ex) {}catch (AbstractMethodError ex) {}

    this.defaultReadOnly = defaultReadOnly;

    this.delegate.setAutoCommit(this.defaultAutoCommit);
    try
    {
      this.delegate.setReadOnly(this.defaultReadOnly);
    }
    catch (SQLException ex) {}
  }
  
  /**
   * BasicDataSource.getConnection calls this to reopen a pooled wrapper before validating and
   * handing it out.
   */
  void setClosed(boolean closed)
  {
    this.closed = closed;
  }
  
  public String getCatalog() throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getCatalog();
  }
  
  public String nativeSQL(String sql) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.nativeSQL(sql);
  }
  
  public void rollback() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.rollback();
  }



  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
    throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.prepareStatement(sql, resultSetType, resultSetConcurrency);
  }
  
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.prepareCall(sql, resultSetType, resultSetConcurrency);
  }
  
  public boolean isReadOnly() throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.isReadOnly();
  }
  
  public void setTypeMap(Map map) throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.setTypeMap(map);
  }
  
  public SQLWarning getWarnings() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getWarnings();
  }
  
  /**
   * This reports the wrapper's own flag, not the delegate's state, so a returned wrapper reads as
   * closed while its physical connection stays open.
   */
  public boolean isClosed() throws SQLException {
    return this.closed;
  }
  
  public int getTransactionIsolation() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getTransactionIsolation();
  }
  
  /**
   * BasicDataSource uses this to close the physical connection itself, bypassing the
   * return-to-pool behavior.
   */
  Connection getDelegate() { return this.delegate; }
 
  public void setCatalog(String catalog) throws SQLException
  {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.setCatalog(catalog);
  }
  
  /**
   * A second close on the same wrapper throws. Each reset step ignores its own failure, so the
   * later steps still run and the wrapper still returns to the pool.
   */
  public void close() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    try
    {
      // The rollback happens before auto-commit is reset. Under JDBC, switching auto-commit on in
      // the middle of a transaction commits it, so this order discards the holder's uncommitted
      // work.
      this.delegate.rollback();
    } catch (SQLException e) {}
    try {
      this.delegate.setAutoCommit(this.defaultAutoCommit);
    } catch (SQLException e) {}
    try {
      this.delegate.setCatalog(this.defaultCatalog);
    } catch (SQLException e) {}
    try {
      this.delegate.setTransactionIsolation(this.defaultTransactionIsolation);
    } catch (SQLException e) {}
    try {
      this.delegate.setTypeMap(this.defaultTypeMap);

    }
    catch (SQLException e) {}catch (UnsupportedOperationException e) {}catch (AbstractMethodError e) {}

    try
    {
      this.delegate.setReadOnly(this.defaultReadOnly);
    }
    catch (SQLException e) {}
    try {
      this.delegate.clearWarnings();
    } catch (SQLException e) {}
    // The flag is set before the wrapper enters idlePool, so another thread never takes it from
    // the pool while it is still marked open.
    this.closed = true;
    this.dataSource.returnConnection(this);
  }
  
  public Map getTypeMap() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate.getTypeMap();
  }
  
  public void setTransactionIsolation(int level) throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    this.delegate.setTransactionIsolation(level);
  }
  
  /**
   * This is the shared guard for the one-line methods below. It returns the delegate only while
   * the wrapper is open.
   */
  private Connection open() throws SQLException {
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    return this.delegate;
  }

  public void setHoldability(int holdability) throws SQLException { open().setHoldability(holdability); }

  public int getHoldability() throws SQLException { return open().getHoldability(); }

  public Savepoint setSavepoint() throws SQLException { return open().setSavepoint(); }

  public Savepoint setSavepoint(String name) throws SQLException { return open().setSavepoint(name); }

  public void rollback(Savepoint savepoint) throws SQLException { open().rollback(savepoint); }

  public void releaseSavepoint(Savepoint savepoint) throws SQLException { open().releaseSavepoint(savepoint); }

  public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    return open().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    return open().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    return open().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException { return open().prepareStatement(sql, autoGeneratedKeys); }

  public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException { return open().prepareStatement(sql, columnIndexes); }

  public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException { return open().prepareStatement(sql, columnNames); }

  public Clob createClob() throws SQLException { return open().createClob(); }

  public Blob createBlob() throws SQLException { return open().createBlob(); }

  public NClob createNClob() throws SQLException { return open().createNClob(); }

  public SQLXML createSQLXML() throws SQLException { return open().createSQLXML(); }

  /**
   * This returns false for a closed wrapper without asking the delegate.
   */
  public boolean isValid(int timeout) throws SQLException { return !this.closed && this.delegate.isValid(timeout); }

  /**
   * Both setClientInfo variants call the delegate without the closed check, so they still reach
   * the physical connection after close.
   */
  public void setClientInfo(String name, String value) throws SQLClientInfoException { this.delegate.setClientInfo(name, value); }

  public void setClientInfo(Properties properties) throws SQLClientInfoException { this.delegate.setClientInfo(properties); }

  public String getClientInfo(String name) throws SQLException { return open().getClientInfo(name); }

  public Properties getClientInfo() throws SQLException { return open().getClientInfo(); }

  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return open().createArrayOf(typeName, elements); }

  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return open().createStruct(typeName, attributes); }

  public void setSchema(String schema) throws SQLException { open().setSchema(schema); }

  public String getSchema() throws SQLException { return open().getSchema(); }

  public void abort(Executor executor) throws SQLException { open().abort(executor); }

  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { open().setNetworkTimeout(executor, milliseconds); }

  public int getNetworkTimeout() throws SQLException { return open().getNetworkTimeout(); }

  /**
   * The wrapper itself is tried first. Otherwise the request passes to the delegate, which is
   * possible only while the wrapper is open.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this)) {
      return iface.cast(this);
    }
    return open().unwrap(iface);
  }

  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    return iface.isInstance(this) || open().isWrapperFor(iface);
  }

  /**
   * This returns the owning pool as a plain DataSource.
   */
  DataSource getDataSource() { return this.dataSource; }
}
