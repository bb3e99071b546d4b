/*
 * Collects query rows as plain values read by column name, in the order the column names were
 * given, so a QueryResult's index n holds the n-th column. addRow copies the current ResultSet row
 * and returns whether the row limit is still unmet. The typed getters return the stored value only
 * when it already has the expected Java type, and otherwise print a message and return null or 0.
 */
package com.evnorex.common.text;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

public final class QueryResultSet {
	public static QueryResultSet of(String... columns) {
		return new QueryResultSet(columns);
	}
	private List<QueryResult> rows;
	private String[] columns;
	private int rowCount;
	private int maxRows;
	public QueryResultSet(String... columns) {
		this.rowCount = 0;
		this.maxRows = 0;
		this.rows = new ArrayList<>();
		this.columns = columns;
	}

	public int getRowCount() {
		return this.rowCount;
	}

	public QueryResultSet setMaxRows(int maxRows) {
		this.maxRows = maxRows;
		return this;
	}

	public boolean hasRows() {
		return this.rowCount > 0;
	}

	/**
	 * Returns false only when this row makes the count equal maxRows: with maxRows 3 the third
	 * call returns false. With the default 0 the count, which is at least 1 after an add, never
	 * matches, so every call returns true.
	 */
	public boolean addRow(final ResultSet rs) throws SQLException {
		rows.add(new QueryResult(rs));
		++this.rowCount;
		if (this.rowCount == this.maxRows) {
			return false;
		}
		return true;
	}

	public List<QueryResult> getRows() {
		return rows;
	}

	public boolean hasResults() {
		return hasRows();
	}

	public List<QueryResult> getResults() {
		return getRows();
	}

	public final class QueryResult {

		private final Object[] values;

		public QueryResult(final ResultSet rs) throws SQLException {
			// Reads every named column from the current row at once, so the ResultSet may move on
			// afterwards.
			this.values = new Object[columns.length];
			for (int i = 0, count = columns.length; i < count; i++) {
				this.values[i] = rs.getObject(columns[i]);
			}
		}

		public String getString(int index) {
			final Object value = this.values[index];
			if (value == null) {
				return null;
			}
			if (value instanceof String) {
				return (String) value;
			}
			if (value instanceof Clob) {
				Clob clob = (Clob) value;
				String sql = StringDecryptor.decryptXorString("");
				try {
					// The Clob's length is cast to int and read whole from position 1, as Clob
					// positions start at 1; an empty Clob or a read failure returns the fixed
					// default string.
					int len = (int) clob.length();
					if (len > 0) {
						sql = clob.getSubString(1l, len);
					}
				} catch (Exception e) {
				}
				return sql;
			}
			System.err.println(StringDecryptor.decryptXorString(""));
			return null;
		}
		/**
		 * A null, a non-Integer, or a value of 0 or below all give false, through getInt.
		 */
		public boolean isNonZero(int index) {
			return this.getInt(index) > 0;
		}

		public Integer getInteger(int index) {
			final Object value = this.values[index];
			if (value == null) {
				return null;
			}
			if (value instanceof Integer) {
				return (Integer) value;
			}
			System.err.println(StringDecryptor.decryptXorString(""));
			return null;
		}

		public int getInt(int index) {
			final Object value = this.values[index];
			if (value == null) {
				return 0;
			}
			if (value instanceof Integer) {
				return (Integer) value;
			}
			System.err.println(StringDecryptor.decryptXorString(""));
			return 0;
		}

		public java.util.Date getDate(int index) {
			return getTimestamp(index);
		}

		public Timestamp getTimestamp(int index) {
			final Object value = this.values[index];
			if (value == null) {
				return null;
			}
			if (value instanceof Timestamp) {
				return (Timestamp) value;
			}
			System.err.println(StringDecryptor.decryptXorString(""));
			return null;
		}

		public Boolean getBoolean(int index) {
			final Object value = this.values[index];
			if (value == null) {
				return null;
			}
			if (value instanceof Boolean) {
				return (Boolean) value;
			}
			System.err.println(StringDecryptor.decryptXorString(""));
			return null;
		}

	}
}
