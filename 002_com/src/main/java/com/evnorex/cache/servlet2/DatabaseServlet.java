/*
 * Builds a connection pool when the container initialises the servlet. An XML file named by an
 * init parameter is parsed, and its formatter configures the pool. Only after that are the servlet
 * and the parser published as servlet-context attributes. Callers borrow connections through
 * getConnection and return them through releaseConnection, while destroy removes both attributes
 * and shuts the pool down.
 */
package com.evnorex.cache.servlet2;

import java.sql.Connection;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import com.evnorex.data.stream.PropertyTable;
import com.evnorex.report.xml.XmlModelParser;

import unnamed.StringDecryptor;

public class DatabaseServlet extends HttpServlet{
	
	protected ConnectionPool connectionPool = null;
	public static final String CONTEXT_KEY = 		StringDecryptor.decrypt( "" );
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(DatabaseServlet.class);
	protected PropertyTable settings;
	private XmlModelParser poolConfig;
	
	protected void initialize() throws ServletException{
	
		connectionPool = new ConnectionPool();
		logger.info( StringDecryptor.decrypt( "" ) );
		settings = new PropertyTable();
		String configname = getInitParameter( StringDecryptor.decrypt( "" ) );
		try{
			poolConfig = new XmlModelParser( false );
			poolConfig.parseFile( configname );
			connectionPool.initFromConfig( poolConfig.getFormatter() );
			getServletContext().setAttribute( StringDecryptor.decrypt( "" ), this );
			getServletContext().setAttribute( StringDecryptor.decrypt( "" ), poolConfig );
			logger.info( StringDecryptor.decrypt( "" ) );
		}
		catch ( Exception e ){
			logger.error( new StringBuilder( StringDecryptor.decrypt( "" ) ).append( e.getMessage() ).toString() );
			e.printStackTrace();
			throw new ServletException(  e.getMessage()  );
		}
	}

	/**
	 * Returns null rather than throwing when no pool was created, for example before init has run.
	 */
	public Connection getConnection() throws Exception{
		Connection connection = null;
		if( connectionPool != null )
		 connection = connectionPool.getConnection();
		 
		 return connection;
	}
	
	/**
	/* @see Servlet init()
	/**/
	
	@Override
	public void init( ServletConfig config ) throws ServletException{
		super.init( config );
		// super.init must come first, because getInitParameter and getServletContext inside
		// initialize read the config it stores.
		initialize();
	}

	/**
	/* @see Servlet destroy()
	/**/

	@Override
	public void destroy(){
		getServletContext().removeAttribute(StringDecryptor.decrypt( "" ));
		getServletContext().removeAttribute(StringDecryptor.decrypt( "" ));
		if(connectionPool!=null)
			connectionPool.shutdown();
		super.destroy();
	}

	public void releaseConnection( Connection conn ){
		if( connectionPool != null )
			connectionPool.releaseConnection( conn );
	}
	
	public ConnectionPool getPool(){
		return connectionPool;
	}
}
