/*
 * Wraps a JDBC Connection for one unit of work: the constructor records the connection's current
 * auto-commit mode and sets the requested one, and close() closes the last statement and puts the
 * recorded mode back. The statement field holds the most recent statement, set by the
 * parameterised query overload and closed by close(). commit and rollback pass straight to the
 * connection and matter only when the session was opened with auto-commit off. The static helpers
 * turn a non-positive number or a null into RecordNotFoundException.
 */
package com.evnorex.c.h.tree;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public abstract class Session {

	protected Connection connection;
	/**
	 * Auto-commit mode the connection had before this session changed it; close() restores it.
	 */
	private boolean autoCommit;
	protected Statement statement;

	public void commit()
		throws Exception
	{
		connection.commit();
		return ;
	}

	/**
	 * Passes for 1 and up; 0 and negatives throw RecordNotFoundException with the given message,
	 * e.g. checkPositive(0, msg) throws and checkPositive(1, msg) returns.
	 */
	public static void checkPositive(int value, String message)
		throws com.evnorex.c.h.tree.RecordNotFoundException
	{
		if (value <= 0) {
			throw new com.evnorex.c.h.tree.RecordNotFoundException(message);
		} else {
			return ;
		}
	}

	public abstract ResultSet query(String sql)
		throws Exception;

	// runs the query with the value bound to its one parameter
	public ResultSet query(String sql, String value)
		throws Exception
	{
		// Only one statement is held at a time, so the previous one is closed first; by JDBC rules
		// any ResultSet from it becomes unusable.
		if (statement != null)
			statement.close();
		PreparedStatement prepared = connection.prepareStatement(sql);
		statement = prepared;
		prepared.setString(1, value);
		return prepared.executeQuery();
	}

	/**
	 * Closes the held statement and restores the saved auto-commit mode, but leaves the connection
	 * itself open for whoever supplied it. With a null connection it does nothing.
	 */
	public void close()
		throws Exception
	{
		if (connection != null) {
			if (statement != null) {
				statement.close();
			}
			connection.setAutoCommit(autoCommit);
		}
		return ;
	}

	public abstract int execute(String sql)
		throws Exception;

	public abstract ResultSet select(String sql)
		throws Exception;

	// remembers the connection's auto-commit mode so close() can restore it
	public Session(Connection connection, boolean autoCommit)
		throws Exception
	{
		super();
		this.connection = connection;
		// The old mode must be read before setAutoCommit below, or close() would restore the new
		// mode instead.
		this.autoCommit = this.connection.getAutoCommit();
		this.connection.setAutoCommit(autoCommit);
	}

	public void rollback()
		throws Exception
	{
		connection.rollback();
		return ;
	}

	/**
	 * Null counterpart of checkPositive, throwing the same RecordNotFoundException with the given
	 * message.
	 */
	public static void checkNotNull(Object value, String message)
		throws Exception
	{
		if (value == null) {
			throw new com.evnorex.c.h.tree.RecordNotFoundException(message);
		}
		return ;
	}

}
