package com.evnorex.cache3;

import java.util.Calendar;
import java.util.Vector;

/**
 * Options of a query: the date range it covers and the sources it is limited to (each may be null).
 */
public final class QueryOptions {
	private Calendar startDate;
	private Calendar endDate;
	private Vector sources;

	public QueryOptions(Calendar startDate, Calendar endDate, Vector sources) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.sources = sources;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public Vector getSources() {
		return sources;
	}
}
