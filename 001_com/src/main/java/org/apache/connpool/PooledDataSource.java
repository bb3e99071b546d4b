package org.apache.connpool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PooledDataSource implements
			javax.sql.DataSource {
    /**
     * Associated Driver with the URL , will be null until someone
     * connects
     */
    protected java.sql.Driver driver;
	
    protected Log logger = LogFactory.getLog(getClass());
	
    /**
     * Login timeout in seconds for obtaining a connection; zero means
     * waiting without limit
     */
    protected int loginTimeout;
	
    /**
     * Log writer being used by this DataSource
     */
    protected PrintWriter logWriter;
	
    /**
     * Total number of connections opened by this DataSource.
     * This value will never be more than the maxActive connections
     */
    protected int totalConnections;
	
    /**
     * Default setting for Autocommit property of a connection
     */
    protected boolean defaultAutoCommit;
	
    /**
     * The maximum idle connections setting
     */
    protected int maxIdle;
	
    /**
     * The Connection pool
     */
    protected java.util.LinkedList idleConnections;
	
    /**
     * Once pool had been closed, cannot be used ; needs to be reinitialized
     */
    protected boolean closed=false;
	
    private static final String LABEL = unnamed.x.d("");
	
    /**
     * Driver Classname to load when the pool is initialized
     */
    protected String driverClassName;
	
    /**
     * Maximum number of connections that can be open at any given time
     */
    protected int maxActive;
	
    /**
     * Connect Url
     */
    protected String connectUrl;
	
    /**
     * Initial number of connections in the pool
     */
    protected int initialSize;
	
    /**
     * Default Username
     */
    protected String user;
	
    /**
     * Connection Initialization SQL, set once per connection at init
     **/
    protected String connectionInitSql ;
	
    /**
     * Query used to validate connections
     */
    protected String validationQuery;
	
    /**
     * Additional Connection Properties including user,password.
     */
    protected Properties connectionProperties;
	
    /**
     * The default readonly state
     */
    protected boolean defaultReadOnly;
	
	
    /**
     * The number of connections that are in use.
     */
    protected int numActive;
	
    /**
     * The default password to pass to the JDBC dabase chosen
     */
    protected String password;
	
    /**
     * Url shown in log messages and in toString
     */
    protected String url;
	
    public PooledDataSource(){
	idleConnections = new LinkedList();
	driver=null;
	loginTimeout=0;
	logWriter=null;
	totalConnections=0;
	defaultAutoCommit=true;
	maxIdle=0;
	url = null;
	driverClassName=null;
	maxActive=2;
	initialSize=1;
	user=null;
	connectionInitSql=null;
	validationQuery=null;
	connectionProperties=new Properties();
	defaultReadOnly=false;
	connectUrl = null;
	numActive=0;
	password=null;
    }
	
    public void setValidationQuery(String validQuery){
	validationQuery = validQuery;
    }
	
    public String getValidationQuery(){
	return validationQuery;
    }
	
    public void setConnectionInitSql(String sql){
	connectionInitSql = sql;
    }
	
    public String getConnectionInitSql(){
	return connectionInitSql;
    }
	
    public void setPassword(String secret){
	password = secret;
	addProperty(unnamed.x.d(""), password );
    }
	
    public String getPassword(){
	return password;
    }
	
    public void setDefaultReadOnly(boolean def){
	defaultReadOnly=def;
    }
	
    public boolean getDefaultReadOnly(){
	return defaultReadOnly;
    }
	
    public void setDefaultAutoCommit( boolean def){
	defaultAutoCommit = def;
    }
	
    public boolean getDefaultAutoCommit(){
	return defaultAutoCommit;
    }
	
	
    public void setInitialSize(int i){
	initialSize =i;
    }
	
    public int getInitialSize(){
	return initialSize;
    }
	
    public void setUser(String u){
	user = u;
	addProperty(unnamed.x.d(""), user );
    }
	
    public String getUser(){
	return user;
    }
	
    public void setUrl(String u){
	url = u;
    }
	
    public String getUrl(){
	return url;
    }
	
	
    public void setConnectUrl(String url){
	connectUrl = url;
    }
	
    public String getConnectUrl(){
	return connectUrl;
    }
	
    public void setDriverClassName(String documentText){
	driverClassName = documentText;
    }
	
    public String getDriverClassName(){
	return driverClassName;
    }
	
    public void setMaxIdle(int max){
	maxIdle = max;
    }
	
    public int getMaxIdle(){
	return maxIdle;
    }
	
    public void setMaxActive(int maxActive){
	this.maxActive = maxActive;
    }
	
    public int getMaxActive(){
	return maxActive;
    }
	
    public int getNumActive(){
	return numActive;
    }
	
    public int getTotalConnections(){
	return totalConnections;
    }
	
	
	
    public Connection getConnection() throws SQLException{
	if(logger.isInfoEnabled())
	    logger.info(unnamed.x.d(""));

	if(closed){
	    throw new SQLException (unnamed.x.d(""));
	}
	if(driver==null){
					// we haven't tried to connect to the database
					// before.  initialize the pool now.
	    initPool();
	}

	int i=0; // count number of iterations
	while(true){
	    if(logger.isInfoEnabled()){
		logger.info(unnamed.x.d("") + totalConnections + unnamed.x.d("")+numActive);
	    }
					// check login timeout, if any, and if it has exceeded, throw an
					// exception
	    if (loginTimeout > 0 && i >= loginTimeout) {
		if (logger.isInfoEnabled()) {
		    logger.info(unnamed.x.d(""));
		}
		throw new SQLException(unnamed.x.d(""));
	    }
	    synchronized(idleConnections){
					// check for idle connections
		if( !idleConnections.isEmpty() ){
					// get the connection from the idle queue
		    Item item = (Item) idleConnections.removeFirst();
		    if(logger.isInfoEnabled()){
			logger.info(unnamed.x.d(""));
		    }
		    item.setDefaultAutoCommit(defaultAutoCommit);
		    try{
			this.initializeConnection(item);
		    }catch(SQLException e){
			logger.warn (unnamed.x.d(""));
			try{
			    item.getRawConnection().close();
			}catch(SQLException ee){
					// ignore
			}
			totalConnections--;
			continue;

		    }

		    // add the active count
		    numActive++;
		    if(logger.isInfoEnabled()){
			logger.info(unnamed.x.d("") + totalConnections + unnamed.x.d("")+numActive);
		    }
		    return item;
		}
	    }
	    Connection c = null;
				// create a new connection if the max connections have not been exceeded
	    if ( totalConnections < maxActive && (c = createConnection()) != null) {

		try {
		    this.initializeConnection(c);
		}catch (SQLException e){
		    throw e;
		}
					// increment the active connections
		numActive++;

		if(logger.isInfoEnabled()){
		    logger.info(unnamed.x.d("") + totalConnections + unnamed.x.d("")+numActive);
		}
		return c;
	    }
	    if(logger.isInfoEnabled()){
		logger.info(unnamed.x.d(""));
	    }

	    try {
		Thread.sleep(1000);
		i++;
	    } catch (InterruptedException e) {
					// ignore
	    }
	}
    }
    /**
     * Not supported for this data source.
     * @exception java.sql.SQLException always
     */
    public Connection getConnection(String u,String p) throws SQLException{
	throw new SQLException(unnamed.x.d(""));
    }
	
    /**
     * Closes all connections of the pool and marks it as closed.
     */
    public void close() throws SQLException{
	if(closed) {
	    throw new SQLException(unnamed.x.d(""));
	}
	if(logger.isDebugEnabled()){
	    logger.debug(unnamed.x.d(""));
	}

	while(totalConnections > 0){
	     // we will get the connection, close, and decrement our usage store
	     ((Item) this.getConnection()).getRawConnection().close();
	     --totalConnections;
	 }

	 // mark closed so that no one else gets a connection
	 closed = true;
	 driver=null;
       }
	
    public void setLoginTimeout(int seconds) throws SQLException {
	loginTimeout = seconds;
    }
	
    public int getLoginTimeout() throws SQLException{
	return loginTimeout;
    }
	
    public void setLogWriter(PrintWriter out) throws SQLException {
	logWriter = out;
    }
	
    public PrintWriter getLogWriter() throws SQLException {
	return logWriter;
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
	throw new java.sql.SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
	if (iface.isInstance(this)) return iface.cast(this);
	throw new SQLException(iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
	return iface.isInstance(this);
    }
	
    /**
     * Initialize the pool
     * Loads the JDBC driver and fills the idle queue with the initial
     * connections; does nothing if the driver is already loaded.
     */
    public void initPool()throws SQLException{
					// check to see if connection pool has already been initialized
	if ( driver != null )
	    return;
	if(logger.isDebugEnabled()){
	    logger.debug(unnamed.x.d(""));
	}
					// Load the driver and instantiate it via the Java Class Loader
	try {
	    driver = (Driver) instantiate(driverClassName);
	} catch (Throwable t) {
	    throw new SQLException(unnamed.x.d("")+ t);

	}
	int start=0;
					// creating connections inside a synchronized block
					// on the idle queue
	synchronized(idleConnections){
	    while(start++ < initialSize){
		idleConnections.addLast(createConnection());
	    }
	}
	closed = false;
    }
	
    /**
     * Loads the named class and creates an instance of it.
     */
    private static Object instantiate(String driverClassName)
	throws ClassNotFoundException, IllegalAccessException,
	InstantiationException {

	return loadClass(driverClassName).newInstance();
    }
	
    /**
     * Cached class whose loader is used when there is no context class loader
     */
    static Class defaultClass;
	
    /**
     * Loads a class through the context class loader, falling back to the
     * loader of the default class.
     */
    private static Class loadClass(String driverClassName)
	throws ClassNotFoundException{
					// we first try to load
					// the class from our context loader
	ClassLoader contextLoader;
	contextLoader = Thread.currentThread().getContextClassLoader();
	if (contextLoader == null) {
	    if (defaultClass == null) {
		defaultClass = forName("");
	    }
	    contextLoader = defaultClass.getClassLoader();
	}
	return contextLoader.loadClass(driverClassName);
    }
	
    /**
     * Load the class by name. This is used , in case we cannot load it via the
     * ContextLoader
     */
    static Class forName(String driverName){
	Class objectToBeLoaded;
	try{
	    objectToBeLoaded = Class.forName(driverName);
	}catch(ClassNotFoundException e){
	    throw new NoClassDefFoundError(e.getMessage());
	}
	return objectToBeLoaded;
    }
	
    /**
     * Returns the Connections to the Idle Pool
     */
    void releaseConnection(Item connectionToBeReturned){

	if(logger.isInfoEnabled()){
	    logger.info(unnamed.x.d("") + totalConnections + unnamed.x.d("")+ (numActive-1));
	}
	synchronized(idleConnections){
	    this.idleConnections.addLast(connectionToBeReturned);
					// the released connection is no longer active
	    numActive--;
	}
    }

    /**
     * Instantiate a new Connection Object, log an error if the
     * maximum number of connections is reached.
     */
    protected synchronized Connection createConnection() throws SQLException {
	if (totalConnections < maxActive) {
	    if (logger.isInfoEnabled()) {
		logger.info(unnamed.x.d(""));
	    }
					// connect to the database
	    java.sql.Connection npc = driver.connect(connectUrl, connectionProperties);
	    totalConnections++;
	    return new Item(this,npc, defaultAutoCommit,defaultReadOnly);
	} else {
	    logger.error(unnamed.x.d(""));
	    return null;
	}
    }
	
    /**
     * Method to be invoked after every connection to run the
     * initialization SQL and the validation query, if set.
     */
    protected void initializeConnection( java.sql.Connection connection)
	throws SQLException {
					// do the connect initialization sql
	if (connectionInitSql != null) {
	    if (logger.isDebugEnabled()) {
		logger.debug(unnamed.x.d("") + connectionInitSql + unnamed.x.d(""));
	    }
	    Statement stmt = connection.createStatement();
	    try {
		stmt.execute(connectionInitSql);
		stmt.close();
		stmt = null;
	    } catch (SQLException e) {
		logger.warn(unnamed.x.d("") + e.getMessage(), e);
		try {
		    if (stmt != null) stmt.close();
		} catch (SQLException throwaway) {
					// ignore
		}
		throw e;
	    }
	}
	if( validationQuery != null){
	    if (logger.isDebugEnabled()) {
		logger.debug(unnamed.x.d("") + validationQuery + unnamed.x.d(""));
	    }
	    ResultSet rset = null;
	    Statement stmt = connection.createStatement();
	    try {
		rset = stmt.executeQuery(validationQuery);
		while( rset.next() );
		rset.close();
		stmt.close();
		rset = null; stmt = null;
	    } catch (SQLException e) {
		logger.warn(unnamed.x.d("") + e.getMessage(), e);
		try {
		    if (rset != null) rset.close();
		} catch (SQLException throwaway) {
					// ignore
		}
		try {
		    if (stmt != null) stmt.close();
		} catch (SQLException throwaway) {
					// ignore
		}
		throw e;
	    }
	}
    }
	
    /**
     * Writes a message and the stack trace to the log writer.
     * @param msg message to be logged.
     * @param t Throwable to be logged with this message
     */
    protected void logWithException(String msg,Throwable t){
	if (logWriter != null) {
	    logWriter.print(unnamed.x.d(""));
	    logWriter.print(url);
	    logWriter.print(unnamed.x.d(""));
	    logWriter.println(msg);
	    t.printStackTrace(logWriter);
	}
    }
	
	
    /**
     * Add to the connection properties
     */
    public void addProperty(String key, String value){
	connectionProperties.put(key,value);
    }
	
    protected void log(String str) {
	if (logWriter != null) {
	    logWriter.print(unnamed.x.d(""));
	    logWriter.print(url);
	    logWriter.print(unnamed.x.d(""));
	    logWriter.println(str);
	}
    }
	
    /**
     * Description of the Method
     *
     * @return textual Description of the Object
     */
    public String toString() {
	StringBuffer strBuff = new StringBuffer(unnamed.x.d(""));
					// simple writes
	strBuff.append(unnamed.x.d(""));
	strBuff.append(totalConnections);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(defaultAutoCommit);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(closed);
	if ( url != null ) {
	    strBuff.append(unnamed.x.d(""));
	    strBuff.append(url);
	}
	strBuff.append(unnamed.x.d(""));
	strBuff.append(driverClassName);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(loginTimeout);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(maxActive);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(initialSize);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(user);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(defaultReadOnly);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(connectUrl);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(numActive);
	strBuff.append(unnamed.x.d(""));
	strBuff.append(password == null ? null : "****");
	strBuff.append(unnamed.x.d(""));
	return strBuff.toString();
    }
	
}
