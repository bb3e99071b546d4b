package com.evnorex.cache.servlet2;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;

import unnamed.StringDecryptor;

/**
* SqlQuery assembles a statement from its base sql, a filter, an order by clause and a page size,
* hands it to a ResultReader and returns the rows as a vector of hashtables,
* where each hashtable holds column label / value pairs.
*/
public final class SqlQuery extends ConnectionHolder
{
	
	private String orderBy;
	private String filter;
	private String[] columns;
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(SqlQuery.class);
	
	public SqlQuery() throws SQLException, Exception{
		filter = null;
		columns = null;
		sql = StringDecryptor.decrypt( "" );
		orderBy = null;
		statement = null;
		statement = new ResultReader();
	}
	
	int pageSize = 0;
	private String sql;
	private ResultReader statement;

	/**
	* run obtains a connection and passes it to the statement holder
	*/
	
	public void run() throws SQLException, Exception{
		this.getConnection();
		statement.connect(connection);
	}
	
	/**
	* setPageSize  stores the page size from string to int
	*/
	
	public void setPageSize(String aPageSize) throws NumberFormatException{
		pageSize = Integer.parseInt(aPageSize);
	}
	
	/**
	* setFilter stores the users where statement
	*/
	
	public void setFilter(String aWhere){
		filter = aWhere;
	}
	
	/**
	* setOrderBy stores the order by String
	*/
	
	public void setOrderBy(String anOrderBy){
		orderBy = anOrderBy;
	}
	
	/**
	* buildStatement puts all the elements together and passes the result
	* to the statement holder.
	*/
	
	public void buildStatement() throws SQLException{
		String fullSql = sql + filter + StringDecryptor.decrypt( "" ) + orderBy + StringDecryptor.decrypt( "" )  + pageSize;
		statement.executeQuery(fullSql);
	}
	
	public String getQueryText() throws SQLException{
		return null;
	}
	
	/**
	* fetchAll reads every row into a vector of hashtables and closes the statement holder
	*/
	
	public Vector fetchAll() throws SQLException{
		int colCount = statement.getColumnCount();
		Vector vec = new Vector();
		while(statement.advance()){
			Hashtable rowhash = readRow(colCount);
			vec.addElement(rowhash);
		}
		statement.close();
		return vec;
	}
	
	/**
	* addSql places the 'statement' in the holder
	*/
	
	public void addSql(String sql) throws SQLException{
		statement.executeQuery(sql);
	}
	
	/**
	* executeUpdate formalises running the update query with the holder
	*/
	
	public int executeUpdate(String sql) throws SQLException{
		return statement.executeUpdate(sql);
	}
	
	
	/**
	/* ----------------------------------------------------------------------------------
	/* Utility Methods
	/* ----------------------------------------------------------------------------------
	*/
	
	public String getPageSize(){
		return Integer.toString(pageSize);
	}
	
	public String getFilter(){
		return filter;
	}
	
	public void setColumns(String[] colnames){
		columns = colnames;
	}
	
	public String[] getColumns(){
		return columns;
	}
	
	
	private Hashtable readRow(int numColumns) throws SQLException{
		String name;
		String value;
		Hashtable nameValues = new Hashtable();
		for (int i = 1; i <= numColumns; i++){
			
			Object objValue  = statement.getStringValue(i);
			if (objValue !=  null){
			
				name = statement.getColumnLabelFromMeta( i );
				value = statement.getStringValue(i);
				nameValues.put(name,value);
			}
		}
		return nameValues;
	}
	
	public static void main( String args[] ){
		ConnectionPool pool = null;
		BasicConfigurator.configure();
		try{
			pool = new ConnectionPool();
			Connection conn = pool.getConnection();
			CallableStatement cs = conn.prepareCall( StringDecryptor.decrypt( "" ) );
			cs.setInt( 1, 3 );
			ResultSet results = cs.executeQuery();
			ResultSetMetaData md = null;
			if( results != null ){
				md = results.getMetaData();
			}
			
			while( results.next() ){
				for( int i = 1; i <= md.getColumnCount(); i ++ ){
					String str = results.getString( i );
					logger.debug( str );
				}
			}
			pool.releaseConnection( conn );
			
		}catch( Exception e ){
			logger.error( new StringBuilder( StringDecryptor.decrypt( "" ) ).append( e.getMessage() ).toString() );
			e.printStackTrace();
		}finally{
			pool.shutdown();
		}
	}

}
