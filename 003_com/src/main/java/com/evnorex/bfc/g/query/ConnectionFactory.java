package com.evnorex.bfc.g.query;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Hands out the database connections of a store; each connection taken is given back with
 * releaseConnection.
 */
public interface ConnectionFactory
{
   Connection getConnection() throws SQLException;

   void releaseConnection(Connection connection) throws SQLException;
}
