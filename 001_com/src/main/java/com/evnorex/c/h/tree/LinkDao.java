/*
 * Stores and reads node bounds and link access flags with SQL built at run time. Each method opens
 * its own session through StatementFactory on the shared source, runs one statement and closes the
 * session in a finally block. insert, delete and update check their ids before any SQL is built.
 * find returns flags from the first matching row or null, and findAll turns each row into a
 * NodeBounds.
 */
package com.evnorex.c.h.tree;

import com.evnorex.policy.AccessFlags;
import com.evnorex.core.item.Mapping;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringDecoder;

/**
 * Reads and writes node bounds and link access flags.
 */
public final class LinkDao implements Mapping {
	
	/**
	 * Passed unchanged to StatementFactory.open on every call, so it must be a ConnectionSource or
	 * a Connection or each method fails there.
	 */
	private Object source;

	@Override
	public void insert(NodeBounds bounds) throws Exception {
		int parent, left, right;
		// id and left go through checkPositive before the statement is built, but right gets no
		// check and goes into the SQL as it is.
		Session.checkPositive(parent = bounds.getId(), StringDecoder.decode(""));
		Session.checkPositive(left = bounds.getLeft(), StringDecoder.decode(""));
		right = bounds.getRight();
		StringBuilder sb = new StringBuilder(); 
		sb.append(StringDecoder.decode("")).append(parent);
		sb.append(StringDecoder.decode("")).append(left);
		sb.append(StringDecoder.decode("")).append(right).append(StringDecoder.decode(""));
		// The update count also goes through checkPositive, so an insert that changes no rows
		// reaches the same check as a bad id.
		Session.checkPositive(executeUpdate(sb.toString()), StringDecoder.decode(""));
	}

	@Override
	public void delete(int id, int left) throws Exception {
		Session.checkPositive(id, StringDecoder.decode(""));
		Session.checkPositive(left, StringDecoder.decode(""));
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode("")).append(id);
		sb.append(StringDecoder.decode("")).append(left);
		// The update count is not checked, so a delete that matches no rows returns normally.
		executeUpdate(sb.toString());
	}

	@Override
	public void update(NodeBounds bounds) throws Exception {
		int parent, left, right;
		Session.checkPositive(parent = bounds.getId(), StringDecoder.decode(""));
		Session.checkPositive(left = bounds.getLeft(), StringDecoder.decode(""));
		right = bounds.getRight();
		// Values are appended in the order right, id, left, unlike insert's id, left, right; the
		// fragments between them must follow this order.
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(right).append(StringDecoder.decode("")).append(parent);
		sb.append(StringDecoder.decode("")).append(left);
		executeUpdate(sb.toString());
	}

	/**
	 * Opens a new session with the default auto flag, returns the count from session.execute, and
	 * closes the session even when execute throws.
	 */
	private int executeUpdate(String sql) throws Exception {
		Session session = null;
		try {
			session = StatementFactory.open(source);
			return session.execute(sql);
		} finally {
			session.close();
		}
	}

	public LinkDao(Object source) {
		this.source = source;
	}

	@Override
	public AccessFlags find(int parent, int child) throws Exception {
		AccessFlags flags = null;
		ResultSet rs = null;
		Session session = null;
		try {
			session = StatementFactory.open(source);
			String sql = new StringBuilder(StringDecoder.decode("")).append(parent)
				.append(StringDecoder.decode("")).append(child).toString();
			rs = session.query(sql);
			// Only the first row is read, and flags stays null when there is none.
			if (rs.next()) {
				int access = rs.getInt(StringDecoder.decode(""));
				flags = new AccessFlags(access);
			}
		} finally {
			// The result set is closed before its session because it comes from that session's
			// statement.
			if (rs != null)
				rs.close();
			session.close();
		}
		return flags;
	}

	@Override
	public List findAll(int id) throws Exception {
		List list = new ArrayList();
		ResultSet rs = null;
		Session session = null;
		try {
			session = StatementFactory.open(source);
			String sql = new StringBuilder(StringDecoder.decode("")).append(id).toString();
			rs = session.query(sql);
			while (rs.next()) {
				int left = rs.getInt(StringDecoder.decode(""));
				int right = rs.getInt(StringDecoder.decode(""));
				// The id in each NodeBounds is the argument, not a column, so every element shares
				// it; no rows give an empty list.
				list.add(new NodeBounds(id, left, right));
			}
		} finally {
			if (rs != null)
				rs.close();
			session.close();
		}
		return list;
	}
}
