/*
 * Implements DataGateway over cells addressed by row and column, each holding an int value. SQL
 * text is built from fixed fragments and the numbers, then run through a Session from
 * DataAccessFactory for the stored source. Writes go through execute, which uses one session per
 * statement. Reads open their own session, turn result rows into Cell or AccessFlags objects, and
 * close the result set and session in finally. setRows runs all its statements on one session
 * created with a false flag, committing at the end or rolling back on an exception.
 */
package com.evnorex.c.h.sql;

import com.evnorex.model2.DataGateway;
import com.evnorex.access.rules.AccessFlags;
import unnamed.StringDecryptor;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import com.evnorex.c.h.tree.Session;

public final class RecordRepository implements DataGateway{

	@Override
	public void addCoordinate(Cell cell)
	throws Exception{
		// Row and value are passed to Session.checkPositive, but the column is not, so it goes
		// into the statement as given.
		int row=cell.getRow();
		Session.checkPositive(row,StringDecryptor.decrypt(""));
		int value=cell.getValue();
		Session.checkPositive(value,StringDecryptor.decrypt(""));
		int column=cell.getColumn();
		this.execute(
				new StringBuilder(
						StringDecryptor.decrypt("")).
				append(row).
				append(StringDecryptor.decrypt("")).
				append(value).
				append(StringDecryptor.decrypt("")).
				append(column).
				append(StringDecryptor.decrypt("")).
				toString());
	}
	
    /**
     * Opens a session for each call and returns the update count from Session.execute; the session
     * is closed in finally even when execute throws.
     */
    private int execute(String statement)
    throws Exception{
    	Session session=null;
    	try{
    		session=DataAccessFactory.create(source);
    		return session.execute(statement);
    	} finally{
    		session.close();
    	}
    }
	
	@Override
	public void clearCell(int row,int column)
	throws Exception{
		Session.checkPositive(row,StringDecryptor.decrypt(""));
		Session.checkPositive(column,StringDecryptor.decrypt(""));
		this.execute(
				new StringBuilder(
						StringDecryptor.decrypt("")).
				append(row).
				append(StringDecryptor.decrypt("")).
				append(column).
				toString());
	}
	
	/**
	 * Unlike the other writes, this is not an overridden DataGateway method; the statement is a
	 * fixed fragment followed by the row number only.
	 */
	public void deleteRecord(int row)
	throws Exception{
		Session.checkPositive(row,StringDecryptor.decrypt(""));
		this.execute(
				new StringBuilder(
						StringDecryptor.decrypt("")).
				append(row).
				toString());
		
	}

	@Override
	public AccessFlags getCell(int row,int column)
	throws Exception{
		Session session=null;
		AccessFlags result=null;
		ResultSet rs=null;
        try{
        	session=DataAccessFactory.create(source);
        	final String query=
        		new StringBuilder(
        				StringDecryptor.decrypt("")).
        		append(row).
        		append(StringDecryptor.decrypt("")).
        		append(column).
        		toString();
        	rs=session.query(query);
        	// Only the first matching row is read; with no rows the method returns null rather
        	// than an AccessFlags.
        	if(rs.next()){
        		int value=rs.getInt(StringDecryptor.decrypt(""));
                result=new AccessFlags(value);    
            }
        	return result;
        } finally{
        	if(rs != null){
        		rs.close();
        	}
        	session.close();
        }
	}
	
	@Override
	public List getColumn(int column)
	throws Exception{
		Session session=null;
		List temp=new ArrayList();
		ResultSet rs=null;
        try{
        	session=DataAccessFactory.create(source);
        	final String query=
        		new StringBuilder(
        				StringDecryptor.decrypt("")).
        		append(column).
        		toString();
        	rs=session.query(query);
        	// Each row yields a Cell built from the requested column plus the row and value read
        	// by column name; an empty result gives an empty list.
        	while(rs.next()){
        		
        		int row=rs.getInt(
        				StringDecryptor.decrypt(""));
        		int value=rs.getInt(
        				StringDecryptor.decrypt(""));
        		temp.add(new Cell(column,row,value));
                    
        	}
        	return temp;
        } finally{
        	if(rs != null){
        		rs.close();
        	}
        	session.close();
        }
	}

	@Override
	public List getRow(int row)
	throws Exception{
		Session session=null;
		List temp=new ArrayList();
		ResultSet rs=null;
        try{
        	session=DataAccessFactory.create(source);
        	final String query=
        		new StringBuilder(
        				StringDecryptor.decrypt("")).
        		append(row).
        		toString();
        	rs=session.query(query);
        	// Here the row comes from the argument and the column from the result, but the Cell
        	// constructor order stays column, row, value as in getColumn.
        	while(rs.next()){
        		
        		int col=rs.getInt(
        				StringDecryptor.decrypt(""));
        		int value=rs.getInt(
        				StringDecryptor.decrypt(""));
        		temp.add(new Cell(col,row,value));
                    
        	}
        	return temp;
        } finally{
        	if(rs != null){
        		rs.close();
        	}
        	session.close();
        }
	}
	
	@Override
	public void removeCoordinate(Cell cell)
	throws Exception{
		int row=cell.getRow();
		Session.checkPositive(row,StringDecryptor.decrypt(""));
		int value=cell.getValue();
		Session.checkPositive(value,StringDecryptor.decrypt(""));
		int column=cell.getColumn();
		// Unlike addCoordinate, the fragments here are filled in column, row, value order.
		this.execute(
				new StringBuilder(
						StringDecryptor.decrypt("")).
				append(column).
				append(StringDecryptor.decrypt("")).
				append(row).
				append(StringDecryptor.decrypt("")).
				append(value).
				toString());
		
	}
	
	@Override
	public void setRows(List records)
	throws Exception{
		Session session=null;
        try{
           session=DataAccessFactory.create(source,false);
           // Any exception from a check or a statement part way through the list goes to the catch
           // block, which rolls back what this session has run.
           for(int index=0; index < records.size(); index++) {
              Cell data = (Cell)records.get(index);
              int recordId=data.getRow();
              Session.checkPositive(
            		  recordId,
            		  StringDecryptor.decrypt(""));
              int value=data.getValue();
              Session.checkPositive(
            		  value,
            		  StringDecryptor.decrypt(""));
              int col = data.getColumn();
              session.execute(
                      new StringBuilder(
                    		  StringDecryptor.decrypt("")).
                      append(recordId).
                      append(StringDecryptor.decrypt("")).
                      append(value).
                      append(StringDecryptor.decrypt("")).
                      append(col).
                      append(StringDecryptor.decrypt("")).
                      toString());
           }
           session.commit();
        } catch(Exception e){
        	session.rollback();
        	e.printStackTrace();
        	throw new Exception(e.getMessage());
        }finally{
        	session.close();
        }
	}
	
	public RecordRepository(Object source){
		this.source=source;
	}
	
	
	private Object source;

}
