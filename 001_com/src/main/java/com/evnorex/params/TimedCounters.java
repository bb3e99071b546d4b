/*
 * Keeps a running total, an optional timestamp and eight counters: a primary and a secondary one
 * for each of the ids 23, 20, 22 and 25. setField stores a counter and adds the same count to the
 * total. getField reads a counter back. Both throw ErrorCodeException for any other id. The String
 * setters parse decimal text and ignore null.
 */
package com.evnorex.params;

import java.util.Date;

import unnamed.StringDecryptor;

public final class TimedCounters {

	public static final int NONE = -1;
	/**
	 * UNIT is the starting value of all eight counters, so getField on a counter never set returns
	 * 1.
	 */
	public static final int UNIT = 1;

	/**
	 * Starts at 0. Only setTotal replaces it; setField only adds to it.
	 */
	private int total;

	private int primaryCount23 = UNIT;
	private int primaryCount20 = UNIT;
	private int primaryCount22 = UNIT;
	private int primaryCount25 = UNIT;

	private int secondaryCount23 = UNIT;
	private int secondaryCount20 = UNIT;
	private int secondaryCount22 = UNIT;
	private int secondaryCount25 = UNIT;

	/**
	 * Stays null until setTimestamp is called, so getTimestamp can return null.
	 */
	private Date timestamp = null;

	private org.apache.log4j.Logger log =
			org.apache.log4j.Logger.getLogger(TimedCounters.class);
	// ----------------------------------------------------------------------
	public void setTimestamp (long millis) {
		timestamp = new Date (millis);
	}
	// ----------------------------------------------------------------------
	public void setTotal (int total) {
		this.total = total;
	}
	// ----------------------------------------------------------------------
	public void setFieldFromText (
			int id, String count, boolean secondary) throws ErrorCodeException {
		int countInt;
		if (count != null) {
			// Non-numeric text throws NumberFormatException, which is neither caught nor declared
			// here. A null count changes nothing.
			countInt = Integer.parseInt (count);
			setField (id, countInt, secondary);
		}
	}
	// ----------------------------------------------------------------------
	public void setField (int id, int count, boolean secondary)
			throws ErrorCodeException {
		if (secondary) {
			switch (id) {
				case 23: secondaryCount23 = count; break;
				case 20: secondaryCount20 = count; break;
				case 22: secondaryCount22 = count; break;
				case 25: secondaryCount25 = count; break;
				// An unknown id throws before any counter or the total changes.
				default: throw new ErrorCodeException (id);
			}
		} else {
			switch (id) {
				case 23: primaryCount23 = count; break;
				case 20: primaryCount20 = count; break;
				case 22: primaryCount22 = count; break;
				case 25: primaryCount25 = count; break;
				default: throw new ErrorCodeException (id);
			}
		}
		// Counts add even when the same field is set again. For example, from a total of 0,
		// setField(23, 5, false) and then setField(23, 3, false) leave primaryCount23 at 3 and the
		// total at 8.
		total += count;
		// toString runs only when debug logging is on.
		if (log.isDebugEnabled()) { log.debug(this); }
	}
	// ----------------------------------------------------------------------
	@Override
	public String toString() {
		// The text holds the total and the four secondary counters; the primary counters are not
		// included.
		StringBuilder builder = new StringBuilder();
		builder.append (
			StringDecryptor.decryptXorString("")
		).append (total).append (StringDecryptor.decryptXorString(""));
		builder.append (
			StringDecryptor.decryptXorString("")
		).append (secondaryCount23).append (StringDecryptor.decryptXorString(""));
		builder.append (
			StringDecryptor.decryptXorString("")
		).append (secondaryCount20).append (StringDecryptor.decryptXorString(""));
		builder.append (
			StringDecryptor.decryptXorString("")
		).append (secondaryCount22).append (StringDecryptor.decryptXorString(""));
		builder.append (
			StringDecryptor.decryptXorString("")
		).append (secondaryCount25).append (StringDecryptor.decryptXorString(""));
		return builder.toString();
	}
	// --------------------------------------------------------------------
	public Date getTimestamp() {
		return timestamp;
	}
	// ----------------------------------------------------------------------
	public TimedCounters() {
		timestamp = null;
	}
	// ----------------------------------------------------------------------
	public void setTotal (String count) {
		int countInt;
		if (count != null) {
			// Unlike setField, this replaces the total instead of adding to it.
			countInt = Integer.parseInt (count);
			setTotal (countInt);
		}
	}
	// ----------------------------------------------------------------------
	public int getField (int id, boolean secondary)
		throws ErrorCodeException {
		int retval = 0;
		if (secondary) {
			switch (id) {
				case 23: retval = secondaryCount23; break;
				case 20: retval = secondaryCount20; break;
				case 22: retval = secondaryCount22; break;
				case 25: retval = secondaryCount25; break;
				default: throw new ErrorCodeException (id);
			}
		} else {
			switch (id) {
				case 23: retval = primaryCount23; break;
				case 20: retval = primaryCount20; break;
				case 22: retval = primaryCount22; break;
				case 25: retval = primaryCount25; break;
				default: throw new ErrorCodeException (id);
			}
		}
		return retval;
	}
	// ----------------------------------------------------------------------
	public int getTotal() {
		return total;
	}
	// ----------------------------------------------------------------------
}
