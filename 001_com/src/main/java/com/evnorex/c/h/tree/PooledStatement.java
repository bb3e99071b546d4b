package com.evnorex.c.h.tree;

import com.evnorex.db.pool.ConnectionSource;
import java.sql.Connection;
import java.sql.ResultSet;
import unnamed.StringDecoder;

/**
 * Session that takes its connection from a {@link ConnectionSource} and releases it on close.
 */
public final class PooledStatement extends Session {

	private ConnectionSource pool;

	public PooledStatement(ConnectionSource pool, boolean auto) throws Exception {
		super((Connection) pool.getConnection(), auto);
		this.pool = pool;
	}

	/**
	 * Runs the statement as an update, then returns the next result set if there is one.
	 */
	@Override
	public ResultSet select(String sql) throws Exception {
		int updated;
		checkPositive(updated = runUpdate(sql), StringDecoder.decode(""));
		ResultSet rs = null;
		if (statement.getMoreResults())
			rs = statement.getResultSet();
		return rs;
	}

	/**
	 * Closes the previous statement, if any, and executes the given one on a new statement.
	 */
	private void run(String sql) throws Exception {
		if (statement != null)
			statement.close();
		statement = connection.createStatement();
		statement.execute(sql);
	}

	@Override
	public ResultSet query(String sql) throws Exception {
		run(sql);
		return statement.getResultSet();
	}
	
	@Override
	public void close() throws Exception {
		super.close();
		pool.release(connection);
	}

	private int runUpdate(String sql) throws Exception {
		run(sql);
		return statement.getUpdateCount();
	}
	
	@Override
	public int execute(String sql) throws Exception {
		return runUpdate(sql);
	}
}
