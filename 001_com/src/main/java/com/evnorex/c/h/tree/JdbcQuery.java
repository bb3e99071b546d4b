/*
 * A Session backed by a connection borrowed from a ConnectionSource, which close hands back after
 * the superclass close has run. Each query, select or execute call closes the previous statement
 * held in the inherited statement field before it creates a new one. Closing a JDBC statement
 * closes its result set, so only the result set from the latest call stays usable.
 */
package com.evnorex.c.h.tree;

import java.sql.Connection;
import java.sql.ResultSet;

import com.evnorex.db.pool.ConnectionSource;

public final class JdbcQuery extends Session
{ 

    private ConnectionSource source;

    public JdbcQuery( ConnectionSource source ) throws Exception
    { 
       this( source, true );

    } // end ctor

    public JdbcQuery( ConnectionSource source, boolean autoCommit ) throws Exception
    { 
        super( (Connection)source.getConnection(), autoCommit );

        this.source = source;
    } // end ctor

    private int update( String statement ) throws Exception
    { 
        if( this.statement != null )
            this.statement.close();

        this.statement = connection.createStatement();
        
        int updateCount = this.statement.executeUpdate( statement );

        return updateCount;
    } // end-method

    public ResultSet select( String statement ) throws Exception
    { 
        if( this.statement != null )
            this.statement.close();

        // The statement is scroll-sensitive and updatable because the returned result set is moved
        // to its insert row, and that move needs an updatable result set.
        this.statement = connection.createStatement( ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE );
        
        ResultSet rs = this.statement.executeQuery( statement );
        rs.moveToInsertRow();

        return rs;
    } // end-method

    public ResultSet query( String statement ) throws Exception
    { 
        if( this.statement != null )
            this.statement.close();
        
        this.statement = connection.createStatement();
       
        ResultSet rs = this.statement.executeQuery( statement );

        return rs;    
    } // end-method

   public int execute( String statement ) throws Exception
   {
    return update( statement );
   } 

    /**
     * The connection goes back to the source only after the superclass close has run.
     */
    public void close() throws Exception
    { 
        super.close();

        source.releaseConnection( connection );
    } // end-method

} // end JdbcQuery
