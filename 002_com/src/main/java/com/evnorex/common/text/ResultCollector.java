/*
 * Copies rows of a JDBC ResultSet into memory. For each row it keeps the values of the columns
 * named at construction, in that order, so they can be read by index. A caller feeds rows through
 * addRow, whose return says whether to keep reading, and then reads the list of QueryResult. The
 * typed getters do not convert: a value of another type gives null or 0 and a message on stderr.
 */
package com.evnorex.common.text;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

public final class ResultCollector {

	/**
	 * A limit of 0 means no limit: addRow compares after incrementing, so the count is already 1
	 * at the first check and never equals 0.
	 */
	public ResultCollector(String... columns) {
		rowLimit = 0;
		rows = new ArrayList<QueryResult>();
		this.columns = columns;
	}

    public ResultCollector setRowLimit(int limit) {
		rowLimit = limit;
		return this;
	}

	public final class QueryResult {
		
		/**
		 * Reads each column by its label, in the order given at construction, so getter index 0 is
		 * the first name passed.
		 */
		public QueryResult(ResultSet rs) throws SQLException {
			values = new Object[columns.length];
			for (int i = 0, count = columns.length; i < count; i++)
				values[i] = rs.getObject(columns[i]);

		}

		public boolean isPositive(int column) {
			return getInt(column) > 0;
		}

		public Boolean getBoolean(int column) {
			Object o = values[column];
			if (o == null)
				return null;
			if (o instanceof Boolean)
				return (Boolean) o;
			System.err.println(StringDecryptor.decrypt(""));
			return null;
		}

		public Integer getInteger(int column) {
			Object o = values[column];
			if (o == null)
				return null;
			if (o instanceof Integer)
				return (Integer) o;
			System.err.println(StringDecryptor.decrypt(""));
			return null;
		}

		public Timestamp getTimestamp(int column) {
			Object o = values[column];
			if (o == null)
				return null;
			if (o instanceof Timestamp)
				return (Timestamp) o;
			System.err.println(StringDecryptor.decrypt(""));
			return null;
		}

		/**
		 * Returns the Timestamp itself, which is a java.util.Date subclass.
		 */
		public java.util.Date getDate(int column) {
			return getTimestamp(column);
		}

		/**
		 * Both null and a non-Integer value give 0, the latter with a message on stderr, so
		 * isPositive is false for them; a Long 5 reads as 0.
		 */
		public int getInt(int column) {
			Object o = values[column];
			if (o == null)
				return 0;
			if (o instanceof Integer)
				return ((Integer) o).intValue();
			else
			{
				System.err.println(StringDecryptor.decrypt(""));
				return 0;
			}
		}

		public String getString(int column) {
			Object o = values[column];
			if (o == null)
				return null;
			if (o instanceof String)
				return (String) o;
			// Reads the whole Clob starting at position 1, since JDBC counts from 1; an empty Clob
			// or a failed read returns the default text.
			if (o instanceof Clob) {
				Clob cl = (Clob) o;
				String sql = StringDecryptor.decrypt("");
				try {
					int len = (int) cl.length();
					if (len > 0)
						sql = cl.getSubString(1L, len);
				} catch (Exception e) {
				}
				return sql;
			} else {
				System.err.println(StringDecryptor.decrypt(""));
				return null;
			}
		}

		private final Object values[];
	}

	public static ResultCollector of(String... columns) {
		return new ResultCollector(columns);
	}

	/**
	 * The row that reaches the limit is still stored; with limit 3 the calls return true, true,
	 * then false.
	 */
	public boolean addRow(ResultSet rs) throws SQLException {
		rows.add(new QueryResult(rs));
		rowCount++;
		if (rowCount == rowLimit)
			return false;
		else
			return true;
	}

	public List<QueryResult> getRows() {
		return rows;
	}

	public int getRowCount() {
		return rowCount;
	}

	public boolean hasRows() {
		if (rowCount > 0)
			return true;
		else
			return false;
	}

	private List<QueryResult> rows;
	private String columns[];
	private int rowCount;
	private int rowLimit;

	public static ResultCollector create(String... columns) {
		return of(columns);
	}

	public ResultCollector withRowLimit(int limit) {
		return setRowLimit(limit);
	}

	public int size() {
		return getRowCount();
	}

	public boolean hasResults() {
		return hasRows();
	}

	public ResultCollector limit(int limit) {
		return setRowLimit(limit);
	}

	public List<QueryResult> getResults() {
		return getRows();
	}
}
