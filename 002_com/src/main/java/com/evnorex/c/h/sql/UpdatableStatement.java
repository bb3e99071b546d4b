package com.evnorex.c.h.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import com.evnorex.c.h.tree.Session;

public final class UpdatableStatement
	extends Session{

	@Override
	public int execute(String update) throws Exception {
		return this.runUpdate(update);
	}

	@Override
	public ResultSet query(String query)
	throws Exception{
		if(this.statement!=null){
			this.statement.close();
		}
		this.statement=
			connection.createStatement();
		return statement.executeQuery(query);
	}

	@Override
	public ResultSet select(String query) 
	throws Exception {
		ResultSet rs;
		if(this.statement!=null){
			this.statement.close();
		}
		statement=connection.
		createStatement(
				ResultSet.TYPE_SCROLL_SENSITIVE,
				ResultSet.CONCUR_UPDATABLE);
		rs=statement.executeQuery(query);
		rs.moveToInsertRow();
		return rs;
	}
	
	private int runUpdate(String update)
     throws Exception{
		if(this.statement!=null){
			this.statement.close();
		}
		this.statement=
			connection.createStatement();
		return statement.executeUpdate(update);
     }
	
    public UpdatableStatement(Connection connection) 
    throws Exception {
		this(connection,true);
	}

	public UpdatableStatement(Connection connection,boolean autocommit) 
	throws Exception {
		super(connection,autocommit);
	}
	
}
