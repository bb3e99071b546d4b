package com.evnorex.personal.model.phoenix;

import java.util.Date;

/**
 * A page of thoughts as the finders of BrainDatabase describe it: the where clause, the sort
 * clause, the extra tables to join, the paging values and the date the list is filtered by.
 * The list model that shows it runs the query.
 */
public class ThoughtList {

	private final String filter;
	private final String orderClause;
	private final String extraTables;
	private final int limit;
	private final int offset;
	private final Date date;

	public ThoughtList(String filter, String orderClause, String extraTables, int limit, int offset, Date date) {
		this.filter = filter;
		this.orderClause = orderClause;
		this.extraTables = extraTables;
		this.limit = limit;
		this.offset = offset;
		this.date = date;
	}

	public String getFilter() {
		return filter;
	}

	public String getOrderClause() {
		return orderClause;
	}

	/** Tables joined besides the thoughts table, with their leading comma, or null. */
	public String getExtraTables() {
		return extraTables;
	}

	/** The page size; 0 for no limit. */
	public int getLimit() {
		return limit;
	}

	public int getOffset() {
		return offset;
	}

	public Date getDate() {
		return date;
	}
}
