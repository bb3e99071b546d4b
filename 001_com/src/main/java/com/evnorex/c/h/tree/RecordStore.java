/*
 * Reads and writes PageSpan rows through Session objects opened from the source passed to the
 * constructor, implementing the ItemQuery operations. Each query and update method opens its own
 * Session through StatementFactory and closes it in a finally block, so nothing but the source is
 * kept between calls. Reads turn each result row into a PageSpan, taking from the argument
 * whichever field the query was keyed on. Single-row writes share executeUpdate, while insertLinks
 * writes a whole list in one transaction that it commits or rolls back. Offsets, lengths and ids
 * are passed through Session.checkPositive before any SQL runs, so zero or negative values throw
 * RecordNotFoundException.
 */
package com.evnorex.c.h.tree;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

public final class RecordStore implements com.evnorex.core.item.ItemQuery {

	private Object source;

	/**
	 * Runs a query keyed on the given length and builds one PageSpan per row, taking offset and
	 * total from the row and length from the argument. No rows give an empty list rather than
	 * null, and unlike the write methods the argument is not range-checked.
	 */
	@Override
	public List findLinksTo(int length)
		throws Exception
	{
		Session session;
		session = null;
		List links;
		links = new ArrayList();
		ResultSet results;
		results = null;
		try {
			session = StatementFactory.open(source);
			results = session.query(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(length).toString());
			while (results.next()) {
				int offset;
				offset = results.getInt(StringDecryptor.decryptXorString(""));
				int total;
				total = results.getInt(StringDecryptor.decryptXorString(""));
				links.add(new PageSpan(offset, length, total));
			}
			return 
			links;
		}
		finally
		{
			// The result set is closed before the session that produced it.
			if (results != null) {
				results.close();
			}
			session.close();
		}
	}

	/**
	 * Deletes the rows keyed on the given id; an id of 0 or less throws RecordNotFoundException
	 * before any SQL runs, and the row count from executeUpdate is discarded.
	 */
	public void deleteLinksFrom(int id)
		throws Exception
	{
		Session.checkPositive(id, StringDecryptor.decryptXorString(""));
		executeUpdate(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(id).toString());
		return ;
	}

	/**
	 * The source is stored as given and handed to StatementFactory.open on every call.
	 */
	public RecordStore(Object source) {
		super();
		this.source = source;
	}

	/**
	 * Inserts every PageSpan in the list in one transaction: each span is checked and written in
	 * list order, and commit runs only after the last one. If any span has a non-positive offset
	 * or length, any element is not a PageSpan, or any statement fails, the whole batch is rolled
	 * back so none of the list is stored.
	 */
	@Override
	public void insertLinks(List spans)
		throws Exception
	{
		Session session;
		session = null;
		int start = 0;
		try {
			// auto-commit is off so that all rows go in one transaction
			session = StatementFactory.open(source, false);
			int index;
			index = start;
			for(; index < spans.size(); index++)
			{
				PageSpan span;
				span = (PageSpan)spans.get(index);
				int offset = span.getOffset();
				Session.checkPositive(offset, StringDecryptor.decryptXorString(""));
				int length = span.getLength();
				Session.checkPositive(length, StringDecryptor.decryptXorString(""));
				// Total is not checked, so zero or negative totals are written as given.
				int total = span.getTotal();

				session.execute(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(offset).append(StringDecryptor.decryptXorString("")).append(length).append(StringDecryptor.decryptXorString("")).append(total).append(StringDecryptor.decryptXorString("")).toString());
			}
			session.commit();
		}
		catch (Exception err) {
			session.rollback();
			err.printStackTrace();
			// The new Exception keeps only the message, not the original type or cause.
			throw new Exception(err.getMessage());
		}
		finally
		{
			// Session.close restores the auto-commit mode the connection had before auto-commit
			// was switched off for this batch.
			session.close();
		}
		return ;
	}

	/**
	 * Deletes the row for the pair of ids after checking both are positive; the first id is
	 * checked first, so when both are invalid the first message is the one thrown.
	 */
	@Override
	public void deleteLink(int firstId, int secondId)
		throws Exception
	{
		Session.checkPositive(firstId, StringDecryptor.decryptXorString(""));
		Session.checkPositive(secondId, StringDecryptor.decryptXorString(""));
		String sql;
		sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(firstId).append(StringDecryptor.decryptXorString("")).append(secondId).toString();
		executeUpdate(sql);
		return ;
	}

	/**
	 * Looks up the row for the pair of ids and wraps its integer column in AccessFlags. Only the
	 * first row is read; with no row the method returns null, so callers must handle a missing
	 * level.
	 */
	@Override
	public com.evnorex.policy.AccessFlags findLevel(int firstId, int secondId)
		throws Exception
	{
		Session session;
		session = null;
		com.evnorex.policy.AccessFlags level;
		level = null;
		ResultSet results;
		results = null;
		try {
			session = StatementFactory.open(source);
			String sql;
			sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(firstId).append(StringDecryptor.decryptXorString("")).append(secondId).toString();
			results = session.query(sql);
			if (results.next()) {
				int flags = results.getInt(StringDecryptor.decryptXorString(""));
				level = new com.evnorex.policy.AccessFlags(flags);
			}
			return 
			level;
		}
		finally
		{
			if (results != null) {
				results.close();
			}
			session.close();
		}
	}

	/**
	 * Runs one statement on a freshly opened session and returns the count from Session.execute;
	 * the session is closed even when execute throws. deleteLinksFrom, deleteLink, insertLink and
	 * updateLink all write through here.
	 */
	private int executeUpdate(String sql)
		throws Exception
	{
		Session session;
		session = null;
		try {
			session = StatementFactory.open(source);
			int count;
			count = session.execute(sql);
			return 
			count;
		}
		finally
		{
			session.close();
		}
	}

	/**
	 * Writes one PageSpan after checking offset and length are positive; total is used unchecked.
	 * The values go into the SQL in the order total, offset, length, unlike insertLinks and
	 * updateLink, which use offset, length, total.
	 */
	@Override
	public void insertLink(PageSpan span)
		throws Exception
	{
		int offset = span.getOffset();
		Session.checkPositive(offset, StringDecryptor.decryptXorString(""));
		int length = span.getLength();
		Session.checkPositive(length, StringDecryptor.decryptXorString(""));
		int total;
		total = span.getTotal();
		executeUpdate(
		new StringBuilder().append(StringDecryptor.decryptXorString("")).append(total).append(StringDecryptor.decryptXorString("")).append(offset).append(StringDecryptor.decryptXorString("")).append(length).toString());
		return ;
	}

	/**
	 * Counterpart of findLinksTo keyed on offset: each row supplies length and total, and every
	 * returned PageSpan carries the argument as its offset. No rows give an empty list.
	 */
	@Override
	public List findLinksFrom(int offset)
		throws Exception
	{
		Session session;
		session = null;
		List links;
		links = new ArrayList();
		ResultSet results;
		results = null;
		try {
			session = StatementFactory.open(source);
			String sql;
			sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(offset).toString();
			results = session.query(sql);
			while (results.next()) {
				int length;
				length = results.getInt(StringDecryptor.decryptXorString(""));
				int total = results.getInt(StringDecryptor.decryptXorString(""));
				links.add(new PageSpan(offset, length, total));
			}
			return 
			links;
		}
		finally
		{
			if (results != null) {
				results.close();
			}
			session.close();
		}
	}

	/**
	 * Rewrites the stored row for a span after checking offset and length are positive; the SQL is
	 * built from offset, length and total in that order, and the count from executeUpdate is not
	 * used.
	 */
	@Override
	public void updateLink(PageSpan span)
		throws Exception
	{
		String sql;
		int offset = span.getOffset();
		Session.checkPositive(offset, StringDecryptor.decryptXorString(""));
		int length = span.getLength();
		Session.checkPositive(length, StringDecryptor.decryptXorString(""));
		int total;
		total = span.getTotal();
		sql = new StringBuilder().append(StringDecryptor.decryptXorString("")).append(offset).append(StringDecryptor.decryptXorString("")).append(length).append(StringDecryptor.decryptXorString("")).append(total).append(StringDecryptor.decryptXorString("")).toString();
		executeUpdate(sql);
		return ;
	}

}
