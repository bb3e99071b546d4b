/*
 * Turns a source object into a Session by its runtime type: a ConnectionSource gives a JdbcQuery,
 * a Connection gives a StatementDatabase, and anything else throws.
 */
package com.evnorex.c.h.tree;

import com.evnorex.db.pool.ConnectionSource;
import java.sql.Connection;
import unnamed.StringDecoder;

public final class StatementFactory {


	public static Session open(Object source) throws Exception {
		// The one-argument form always passes auto as true; RecordDao's batch methods pass false
		// and commit themselves.
		return open(source, true);
	}


	/**
	 * Opens a session on a connection pool or on a plain JDBC connection.
	 */
	public static Session open(Object data, boolean auto) throws Exception {
		Session session = null;
		if (data instanceof ConnectionSource)
			session = new JdbcQuery((ConnectionSource) data, auto);
		else if (data instanceof Connection)
			session = new StatementDatabase((Connection) data, auto);
		else 
			throw new Exception(StringDecoder.decode("") + data + StringDecoder.decode(""));
		return session; 
	}
}
