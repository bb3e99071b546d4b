package com.evnorex.c.f.a.jdbc;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.db.pool.PoolConnectionSource;

import java.sql.Connection;

/**
 * ConnectionHolder 
 * 
 * ConnectionHolder allows a source to be set for a connection pool or 
 * callable data source.  
 *The source needs to be released to make 
 * the connection immediately available to other consumers of the source.
 */

public class ConnectionHolder {
    private ConnectionSource dataSource;//stores the connection source
    
    protected Connection connection;//stored for a transaction


    
    public void setDataSource(ConnectionSource dataSource) {
        //called to store the connection source
        this.dataSource = dataSource;
    }

    public void setConnectionPool(ConnectionPool pool) {
        //called to set the connection pool 
        //creates a pool connection source and assigns it
        this.dataSource = new PoolConnectionSource(pool);
    }
    
    public void releaseConnection() {
        //called to release the connections thus making it available
        //for other consumers
        dataSource.release(connection);
        
    } 

    //call to return a connection from the source 
    public Connection getConnection() {
        connection = (Connection)dataSource.getConnection();
        return connection;
    }

}
