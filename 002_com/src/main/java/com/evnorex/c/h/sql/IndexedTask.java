/*
 * Runs one statement for a single row id. execute checks rowId with Session.checkPositive, opens a
 * Session from DataAccessFactory for the stored target, executes a fixed fragment followed by the
 * id, and closes the session.
 */
package com.evnorex.c.h.sql;

import com.evnorex.exception.ConfigException;
import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

public final class IndexedTask {
	
	public IndexedTask(int rowId,Object index) 
	throws ConfigException{
		this.setRowId(rowId);
		this.target=index;
	}
	
	/**
	 * Leaves rowId at 0 until setRowId is called.
	 */
	public IndexedTask(Object index)
	throws ConfigException{
		this.target=index;
	}
	
	private Object target;
	
	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	private int rowId;
	
	public void execute()
	throws Exception{
		Session.checkPositive(
				rowId,StringDecryptor.decrypt(""));
		Session s=null;
		try{
			s=DataAccessFactory.create(target);
			s.execute(new StringBuilder(StringDecryptor.decrypt("")).
					append(rowId).toString());
		} finally{
			s.close();
		}
	}

}
