/*
 * Session whose connection is borrowed from a PooledResource in the constructor and handed back in
 * close, after the Session's own close. Each query, select or execute call closes the previous
 * Statement and creates a new one.
 */
package com.evnorex.c.h.sql;

import com.evnorex.connection.PooledResource;
import unnamed.StringDecryptor;

import java.sql.Connection;
import java.sql.ResultSet;
import com.evnorex.c.h.tree.Session;

public final class ConnectionStatement extends Session{
	
	
	public ConnectionStatement(
			PooledResource holder,boolean autocommit) 
	throws Exception{
		super((Connection)holder.acquire(),autocommit);
		this.holder=holder;
	}
	
	private PooledResource holder;
	
	@Override
	public void close() throws Exception {
		super.close();
		holder.release(connection);
	}
	
	@Override
	public ResultSet query(String query)
	throws Exception{
		this.runStatement(query);
		return statement.getResultSet();
	}
	
	@Override
	public ResultSet select(String query) 
	throws Exception {
		ResultSet rs=null;
		// select runs the text as an update and passes its update count to checkPositive. It
		// returns the next result set only when getMoreResults reports one, and null otherwise.
		this.checkPositive(
				this.runUpdate(query),
				StringDecryptor.decrypt(""));
		if(statement.getMoreResults()){
			rs=statement.getResultSet();
		}
		return rs;
	}
	
	@Override
	public int execute(String update) 
	throws Exception {
		return this.runUpdate(update);
	}
	
	private int runUpdate(String update)
    throws Exception{
		this.runStatement(update);
		return statement.getUpdateCount();
    }
	
	private void runStatement(String statement)
	throws Exception{
		if(this.statement!=null){
			this.statement.close();
		}
		this.statement=
			connection.createStatement();
		this.statement.execute(statement);
	}

}
