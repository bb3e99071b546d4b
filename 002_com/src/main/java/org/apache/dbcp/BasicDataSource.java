/*
 * Keeps a small pool of JDBC connections, opened through a Driver that is loaded by class name,
 * and hands them out wrapped in DelegatingConnection. initPool loads the driver once and fills
 * idlePool with initialSize connections. getConnection takes an idle connection first and
 * validates it. Failing that, it opens a new one while numOpen is below maxActive, and otherwise
 * sleeps one second per round until loginTimeout rounds have passed. Closing a wrapper hands it
 * back through returnConnection, which appends it to idlePool. numOpen counts physical connections
 * and numActive counts those handed out. idlePool's monitor guards the list, while
 * createConnection synchronizes on the data source itself.
 */
package org.apache.dbcp;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import unnamed.StringDecryptor;

public class BasicDataSource
  implements DataSource
{
  protected int initialSize = 1;
  protected String username = null;
  protected int maxWait = 0;
  /**
   * This is the number of one-second waits getConnection allows before it fails. A value of zero
   * or less removes the limit.
   */
  protected int loginTimeout = 0;
  
  /**
   * validateConnection runs this SQL, before the validation query, each time an idle or new
   * connection is handed out. A null value skips it.
   */
  protected String connectionInitSql = null;
  
  /**
   * logMessage and logException write to this writer. While it is null they do nothing.
   */
  protected PrintWriter logWriter = null;
  
  private static final String encodedMessage = StringDecryptor.decrypt("");
  
  protected String password;
  
  protected String driverClassName;
  
  protected boolean defaultAutoCommit;
  
  /**
   * This stays null until initPool loads the driver, and becomes null again after close.
   * getConnection treats null as the signal to call initPool.
   */
  protected Driver driver = null;
  
  /**
   * These are connections handed out and not yet returned. getConnection raises the count and
   * returnConnection lowers it.
   */
  protected int numActive;
  
  /**
   * validateConnection runs this query and reads every row. A null value skips the check.
   */
  protected String validationQuery;
  
  /**
   * These properties are passed to Driver.connect on every new connection. setUsername and
   * setPassword also store their values here, so they reach the driver.
   */
  protected Properties connectionProperties;
  
  protected Log log;
  
  /**
   * This caps numOpen. getConnection and createConnection both compare against it before opening a
   * connection.
   */
  protected int maxActive;
  protected String logPrefix;
  protected boolean defaultReadOnly;
  protected String url;
  
  /**
   * The defaults are auto-commit on, read-only off, at most 2 open connections, 1 opened up front,
   * and no wait limit.
   */
  public BasicDataSource()
  {
    this.log = LogFactory.getLog(getClass());
    this.loginTimeout = 0;
    this.logWriter = null;

    this.numOpen = 0;

    this.defaultAutoCommit = true;

    this.maxWait = 0;
    this.logPrefix = null;
    this.driverClassName = null;
    this.maxActive = 2;
    this.initialSize = 1;
    this.username = null;
    this.connectionInitSql = null;
    this.validationQuery = null;
    this.connectionProperties = new Properties();
    this.defaultReadOnly = false;
    this.url = null;
    this.numActive = 0;
    this.password = null;
  }
  
  /**
   * The driver check makes repeated calls harmless: once a driver is loaded, no further
   * connections are opened. Clearing closed at the end lets a direct call reopen a pool after
   * close.
   */
  public void initPool()
    throws SQLException
  {
    if (this.driver != null) {
      return;
    }
    if (this.log.isDebugEnabled()) {
      this.log.debug(StringDecryptor.decrypt(""));
    }
    try {
      // Any Throwable from loading or instantiating the driver class, such as a missing class or a
      // missing no-arg constructor, is rethrown as an SQLException carrying the throwable's text.
      this.driver = ((Driver)createDriver(this.driverClassName));
    }
    catch (Throwable t)
    {
      throw new SQLException(new StringBuffer().append(StringDecryptor.decrypt("")).append(t).toString());
    }




    int i = 0;
    // Each createConnection call adds one to numOpen, so afterwards numOpen equals the number of
    // connections placed in idlePool.
    synchronized (this.idlePool) {
      while (i < this.initialSize) {
        this.idlePool.addLast(createConnection());
        i++;
      }
    }
    this.closed = false;
  }
  /**
   * These are physical connections opened and not yet closed. createConnection raises the count;
   * it drops when an invalid idle connection is discarded or when close shuts a connection.
   */
  protected int numOpen;
  
  public String toString()
  {
    StringBuffer buf = new StringBuffer(StringDecryptor.decrypt(""));
    

    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.numOpen);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.defaultAutoCommit);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.closed);
    if (this.logPrefix != null) {
      buf.append(StringDecryptor.decrypt(""));
      buf.append(this.logPrefix);
    }
    

    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.driverClassName);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.loginTimeout);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.maxActive);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.initialSize);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.username);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.defaultReadOnly);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.url);
    buf.append(StringDecryptor.decrypt(""));
    buf.append(this.numActive);
    buf.append(StringDecryptor.decrypt(""));
    // The password is shown only as a mask, or as null when unset.
    buf.append(this.password == null ? null : "****");
    buf.append(StringDecryptor.decrypt(""));
    return buf.toString();
  }
  
  /**
   * The method loops until it can return a connection: first an idle one, then a newly opened one,
   * and otherwise it waits a second and tries again.
   */
  public Connection getConnection() throws SQLException {
    int count = 0;
    DelegatingConnection conn = null;
    if (this.log.isInfoEnabled())
      this.log.info(StringDecryptor.decrypt(""));
    // The closed check comes before lazy initialization, so a closed pool is not silently reopened
    // here.
    if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    
    if (this.driver == null) {
      initPool();
    }
    
    while (true)
    {
      if (this.log.isInfoEnabled())
      {
        this.log.info(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.numOpen).append(StringDecryptor.decrypt("")).append(this.numActive).toString());
      }
      
      // count holds completed one-second sleeps. With loginTimeout 5, the sixth check finds count
      // 5 and throws, after about five seconds.
      if ((this.loginTimeout > 0) && (count >= this.loginTimeout)) {
        if (this.log.isInfoEnabled()) this.log.info(StringDecryptor.decrypt(""));
        throw new SQLException(StringDecryptor.decrypt(""));
      }
      


      synchronized (this.idlePool)
      {
        if (!this.idlePool.isEmpty())
        {
          conn = (DelegatingConnection)this.idlePool.removeFirst();
          if (this.log.isInfoEnabled()) this.log.info(StringDecryptor.decrypt(""));
          // The wrapper must be reopened before validation, because its createStatement throws
          // while it is marked closed.
          conn.setClosed(false);
          

          try
          {
            validateConnection(conn);
          } catch (SQLException e) {
            this.log.warn(StringDecryptor.decrypt(""));
            // A connection that fails validation is closed for real and dropped from numOpen. The
            // loop then tries the next idle connection or a new one, without counting a wait.
            try {
              conn.getDelegate().close();
            }
            catch (SQLException ee) {}
            this.numOpen -= 1;
            continue;
          }
          this.numActive += 1;
          if (this.log.isInfoEnabled()) {
            this.log.info(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.numOpen).append(StringDecryptor.decrypt("")).append(this.numActive).toString());
          }
          return conn;
        }
      }
      

      Connection created;
      // createConnection repeats the maxActive check under its own lock and returns null at the
      // cap. In that case this branch is skipped and the loop waits.
      if ((this.numOpen < this.maxActive) && ((created = createConnection()) != null)) {
        try {
          validateConnection(created);

        }
        catch (SQLException e)
        {
          // A fresh connection that fails validation makes the whole call fail with that exception
          // instead of retrying.
          throw e;
        }
        this.numActive += 1;
        if (this.log.isInfoEnabled()) {
          this.log.info(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.numOpen).append(StringDecryptor.decrypt("")).append(this.numActive).toString());
        }
        return created;
      }
      

      if (this.log.isInfoEnabled()) {
        this.log.info(StringDecryptor.decrypt(""));
      }
      try
      {
        // An interrupt ends the sleep early, and that round is not counted toward loginTimeout.
        Thread.sleep(1000L);
        count++;
      }
      catch (InterruptedException e) {}
    }
  }
  

  public void setUrl(String url)
  {
    this.url = url;
  }
  
  public int getInitialSize() { return this.initialSize; }
  
  public String getValidationQuery() {
    return this.validationQuery;
  }
  
  public void close() throws SQLException { if (this.closed) {
      throw new SQLException(StringDecryptor.decrypt(""));
    }
    if (this.log.isDebugEnabled()) {
      this.log.debug(StringDecryptor.decrypt(""));
    }
    // take each open connection out of the pool and close the physical connection
    while (this.numOpen > 0) {
      ((DelegatingConnection)getConnection()).getDelegate().close();
      this.numOpen -= 1;
    }
    // Setting closed makes later getConnection calls throw. Clearing driver means a later initPool
    // would load it again.
    this.closed = true;
    
    this.driver = null;
  }
  
  public void setInitialSize(int initialSize) {
    this.initialSize = initialSize;
  }
  
  public void setMaxWait(int maxWait) { this.maxWait = maxWait; }
  
  public int getMaxActive() {
    return this.maxActive;
  }
  
  public void setLogWriter(PrintWriter out) throws SQLException {
    this.logWriter = out;
  }
  
  /**
   * This method is synchronized on the data source, so concurrent callers cannot both pass the cap
   * check. numOpen rises only after connect returns, so a failed connect leaves the count
   * unchanged.
   */
  protected synchronized Connection createConnection() throws SQLException {
    if (this.numOpen < this.maxActive) {
      if (this.log.isInfoEnabled()) this.log.info(StringDecryptor.decrypt(""));
      Connection con = this.driver.connect(this.url, this.connectionProperties);
      
      this.numOpen += 1;
      
      // The wrapper applies the pool's auto-commit and read-only defaults to the new physical
      // connection.
      return new DelegatingConnection(this, con, this.defaultAutoCommit, this.defaultReadOnly);
    }
    this.log.error(StringDecryptor.decrypt(""));
    return null;
  }
  
  /**
   * The init SQL runs first, then the validation query. If either fails, its statement and result
   * set are closed with close errors ignored, and the original exception is rethrown to
   * getConnection.
   */
  protected void validateConnection(Connection conn) throws SQLException
  {
    if (this.connectionInitSql != null) {
      if (this.log.isDebugEnabled()) {
        this.log.debug(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.connectionInitSql).append(StringDecryptor.decrypt(""))
          .toString());
      }
      Statement stmt = conn.createStatement();
      try {
        stmt.execute(this.connectionInitSql);
        stmt.close();
      } catch (SQLException e) {
        this.log.warn(new StringBuffer().append(StringDecryptor.decrypt("")).append(e.getMessage()).toString(), e);
        try {
          if (stmt != null) {
            stmt.close();
          }
        } catch (SQLException ee) {}
        throw e;
      }
    }
    if (this.validationQuery != null) {
      if (this.log.isDebugEnabled()) {
        this.log.debug(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.validationQuery).append(StringDecryptor.decrypt(""))
          .toString());
      }
      ResultSet rs = null;
      Statement stmt = conn.createStatement();
      try {
        rs = stmt.executeQuery(this.validationQuery);
        // read through all rows of the validation result
        while (rs.next()) {}
        rs.close();
        stmt.close();
      } catch (SQLException e) {
        this.log.warn(new StringBuffer().append(StringDecryptor.decrypt("")).append(e.getMessage()).toString(), e);
        try {
          if (rs != null) {
            rs.close();
          }
        } catch (SQLException ee) {}
        try {
          if (stmt != null) {
            stmt.close();
          }
        } catch (SQLException ee) {}
        throw e;
      }
    }
  }
  
  /**
   * The message is printed between fixed text and logPrefix, followed by the stack trace. A null
   * prefix is printed as "null".
   */
  protected void logException(String message, Throwable t)
  {
    if (this.logWriter != null) {
      this.logWriter.print(StringDecryptor.decrypt(""));
      this.logWriter.print(this.logPrefix);
      this.logWriter.print(StringDecryptor.decrypt(""));
      this.logWriter.println(message);
      t.printStackTrace(this.logWriter);
    }
  }
  
  protected void logMessage(String message) {
    if (this.logWriter != null) {
      this.logWriter.print(StringDecryptor.decrypt(""));
      this.logWriter.print(this.logPrefix);
      this.logWriter.print(StringDecryptor.decrypt(""));
      this.logWriter.println(message);
    }
  }
  
  /**
   * Per-call credentials are not supported, and every call throws. The username and password set
   * on the data source apply instead.
   */
  public Connection getConnection(String username, String password) throws SQLException
  {
    throw new SQLException(StringDecryptor.decrypt(""));
  }
  
  public int getMaxWait()
  {
    return this.maxWait;
  }
  
  public void setDriverClassName(String driverClassName) { this.driverClassName = driverClassName; }
  
  public int getNumActive()
  {
    return this.numActive;
  }
  
  public int getNumOpen()
  {
    return this.numOpen;
  }
  
  /**
   * The idle connections form a FIFO: getConnection removes from the front, while initPool and
   * returnConnection append to the back, so the longest-idle connection is reused first.
   */
  protected LinkedList idlePool = new LinkedList();
  
  public int getLoginTimeout() throws SQLException
  {
    return this.loginTimeout;
  }
  
  public void setDefaultAutoCommit(boolean defaultAutoCommit) {
    this.defaultAutoCommit = defaultAutoCommit;
  }
  
  protected boolean closed = false;
  
  public String getLogPrefix()
  {
    return this.logPrefix;
  }
  
  public String getUsername() { return this.username; }
  

  /**
   * DelegatingConnection.close calls this after resetting the connection's state. The log line
   * shows numActive minus one because the decrement happens afterwards, inside the lock.
   */
  void returnConnection(DelegatingConnection conn)
  {
    if (this.log.isInfoEnabled()) {
      this.log.info(new StringBuffer().append(StringDecryptor.decrypt("")).append(this.numOpen).append(StringDecryptor.decrypt("")).append(this.numActive - 1).toString());
    }
    synchronized (this.idlePool) {
      this.idlePool.addLast(conn);
      this.numActive -= 1;
    }
  }
  
  public void setLoginTimeout(int loginTimeout) throws SQLException {
    this.loginTimeout = loginTimeout;
  }
  
  public void setMaxActive(int maxActive) { this.maxActive = maxActive; }
  
  /**
   * This is a cached class whose loader loadDriverClass uses when the thread has no context class
   * loader.
   */
  static Class sourceClass;
  
  /**
   * The password is also stored as a connection property, so only connections opened after this
   * call receive it.
   */
  public void setPassword(String password)
  {
    this.password = password;
    addConnectionProperty(StringDecryptor.decrypt(""), this.password);
  }
  
  public String getConnectionInitSql()
  {
    return this.connectionInitSql;
  }
  
  public void setValidationQuery(String validationQuery)
  {
    this.validationQuery = validationQuery;
  }
  
  public void addConnectionProperty(String name, String value)
  {
    this.connectionProperties.put(name, value);
  }
  
  public void setLogPrefix(String logPrefix) {
    this.logPrefix = logPrefix;
  }
  
  public String getPassword()
  {
    return this.password;
  }
  
  public void setDefaultReadOnly(boolean defaultReadOnly)
  {
    this.defaultReadOnly = defaultReadOnly;
  }
  
  public boolean getDefaultReadOnly() { return this.defaultReadOnly; }
  
  public void setConnectionInitSql(String connectionInitSql)
  {
    this.connectionInitSql = connectionInitSql;
  }
  
  /**
   * The thread's context class loader is preferred, so drivers visible to the calling application
   * can be found. The cached class's loader is the fallback.
   */
  private static Class loadDriverClass(String driverClassName) throws ClassNotFoundException
  {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl == null) {
      cl = (sourceClass == null ? (sourceClass = classForName("")) : sourceClass)
        .getClassLoader();
    }
    return cl.loadClass(driverClassName);
  }
  
  /**
   * The driver is built through its public no-arg constructor, and instantiation errors propagate
   * to initPool.
   */
  private static Object createDriver(String driverClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException
  {
    Class clazz = loadDriverClass(driverClassName);
    return clazz.newInstance();
  }
  
  /**
   * Like setPassword, this also stores the value as a connection property, which affects only
   * connections opened afterwards.
   */
  public void setUsername(String username) {
    this.username = username;
    addConnectionProperty(StringDecryptor.decrypt(""), this.username);
  }
  
  public String getUrl()
  {
    return this.url;
  }
  
  public String getDriverClassName()
  {
    return this.driverClassName;
  }
  
  public PrintWriter getLogWriter()
    throws SQLException
  {
    return this.logWriter;
  }
  
  public boolean getDefaultAutoCommit() {
    return this.defaultAutoCommit;
  }
  
  /**
   * The checked ClassNotFoundException is turned into NoClassDefFoundError, so callers need no
   * throws clause.
   */
  static Class classForName(String clazzName)
  {
    try {
      return Class.forName(clazzName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * Only this data source itself can be unwrapped. Any other interface fails with an SQLException
   * carrying that interface's name.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (iface.isInstance(this)) {
      return iface.cast(this);
    }
    throw new SQLException(iface.getName());
  }

  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    return iface.isInstance(this);
  }
}
