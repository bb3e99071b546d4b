/*
 * Orders file list rows, each a String[], by the chosen column, falling back to the lowercase name
 * in values[0]. Choosing the same column again through setSortColumn flips the direction, while a
 * new column starts ascending. When the constructor flag is set, each choice is also stored in
 * static defaults that later instances start from. Rows marked by values[6] are kept apart from
 * ordinary rows in the size, type, date and subtitle columns.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.common.util.NaturalOrderString;

import java.util.Comparator;
import java.util.Date;

public final class SortComparator implements Comparator {

	private int sortColumn;
	private static int defaultSortColumn = 0;
	/**
	 * This initialiser sees sortColumn as 0; the constructor then sets the real value.
	 */
	private int lastSortColumn = sortColumn;
	private boolean descending;
	private static boolean defaultDescending = false;
	/**
	 * When true, setSortColumn copies the column and direction into the static defaults.
	 */
	boolean comparatorDisabled;

	/**
	 * Sorts file list rows by the selected column.
	 * 
	 * @param disableSorting
	 *            - when set, column changes are also stored as the defaults
	 */
	public SortComparator(boolean disableSorting) {
		this.sortColumn = defaultSortColumn;
		this.lastSortColumn = sortColumn;
		this.descending = defaultDescending;
		comparatorDisabled = disableSorting;
	}

	public int getSortColumn() {
		return sortColumn;
	}

	/**
	 * With column 2 ascending, setSortColumn(2) makes it descending, and setSortColumn(3) then
	 * starts ascending again.
	 */
	public void setSortColumn(int sortColumn) {
		if (lastSortColumn == sortColumn) {
			toggleDescending();
		} else {
			descending = false;
		}
		this.sortColumn = sortColumn;
		lastSortColumn = sortColumn;
		if (comparatorDisabled) {
			setDefaultSortColumn(sortColumn);
			setDefaultDescending(descending);
		}
	}

	private void toggleDescending() {
		if (!descending)
			descending = true;
		else
			descending = false;
	}

	private static int compareText(String o1, String o2) {
		return NaturalOrderString.compareLower(o1, o2);
	}

	public static int getDefaultSortColumn() {
		return defaultSortColumn;
	}

	public int getLastSortColumn() {
		return lastSortColumn;
	}

	public static boolean isDefaultDescending() {
		return defaultDescending;
	}

	public boolean isDescending() {
		return descending;
	}

	public static void setDefaultDescending(boolean defaultDescending) {
		SortComparator.defaultDescending = defaultDescending;
	}

	public int compare(Object o1, Object o2) {
		String[] row1 = (String[]) o1;
		String[] row2 = (String[]) o2;

		int value = 0;
		boolean tested = false;
		// Null type cells are replaced in the row arrays themselves, so sorting changes the
		// caller's data.
		if (row1[2] == null)
			row1[2] = unnamed.x.d("");
		if (row2[2] == null)
			row2[2] = unnamed.x.d("");
		String n1 = row1[0].toLowerCase();
		String n2 = row2[0].toLowerCase();
		boolean url1 = row1[6]
			.equalsIgnoreCase(unnamed.x.d(""));
		boolean url2 = row2[6]
			.equalsIgnoreCase(unnamed.x.d(""));

		if (sortColumn == 1) {
			double size1;
			// Marked rows get −1 when descending and Double.MAX_VALUE otherwise, so they sort last
			// in both directions.
			if (row1[6].equalsIgnoreCase(unnamed.x.d(""))) {
				if (descending) {
					size1 = -1;
				} else {
					size1 = Double.MAX_VALUE;
				}
			} else {
				try {
					// The size is the number before the separator in values[1]; a missing
					// separator or an unparsable number counts as 0.
					size1 = Double.parseDouble(row1[1]
						.substring(0,
							row1[1].indexOf(unnamed.x.d(""))));
				} catch (Exception e) {
					size1 = 0;
				}
			}

			double size2;
			if (row2[6].equalsIgnoreCase(unnamed.x.d(""))) {
				if (descending) {
					size2 = -1;
				} else {
					size2 = Double.MAX_VALUE;
				}
			} else {
				try {
					size2 = Double.parseDouble(row2[1]
						.substring(0,
							row2[1].indexOf(unnamed.x.d(""))));
				} catch (Exception e) {
					size2 = 0;
				}

			}
			if (descending) {
				value = Double.compare(size2, size1);
			} else {
				value = Double.compare(size1, size2);
			}
			if (value != 0)
				return value;
			tested = true;
		} else if (sortColumn == 2) {
			if (!url1 && !url2) {
				if (descending) {
					value = compareText(row2[2], row1[2]);
				} else {
					value = compareText(row1[2], row2[2]);
				}
				if (value != 0)
					return value;
			} else {
				// compareFlags already depends on direction, and in descending order any result
				// other than 1 then becomes 1.
				value = compareFlags(url1, url2);
				if (descending) {
					if (value == 1)
						value = -1;
					else
						value = 1;
				}
				if (value != 0)
					return value;
			}
			tested = true;
			
		} else if (sortColumn == 3) {
			if (!url1 && !url2) {
				// values[7] is parsed as milliseconds, and when not descending, later times come
				// first.
				Date d1 = new Date(Long.parseLong(row1[7]));
				Date d2 = new Date(Long.parseLong(row2[7]));
				if (descending) {
					value = d1.compareTo(d2);
				} else {
					value = d2.compareTo(d1);
				}
				if (value != 0)
					return value;
			} else {
				value = compareFlags(url1, url2);
				if (descending) {
					if (value == -1)
						value = 1;
					else
						value = -1;
				}
				if (value != 0)
					return value;
			}
			tested = true;
		} else if (sortColumn == 4) {
			if (!url1 && !url2) {
				// The subtitle column returns at once for ordinary rows, with no name tie-break.
				if (descending) {
					return compareText(row2[4],
						row1[4]);
				} else {
					return compareText(row1[4],
						row2[4]);
				}
			}
			value = compareFlags(url1, url2);
			if (value != 0)
				return value;
			tested = true;
		}
		// Ties after a tested column, and every comparison when not descending, use the ascending
		// name; only an untested column in descending order reverses by name.
		if (!descending || tested) {
			return compareText(n1, n2);
		}
		return compareText(n2, n1);

	}

	/**
	 * A marked row goes after an ordinary one when ascending and before it when descending; equal
	 * marks give 0.
	 */
	private int compareFlags(boolean url1, boolean url2) {
		if (url1 && !url2) {
			if (descending) {
				return -1;
			} else {
				return 1;
			}
		}
		if (url2 && !url1) {
			if (descending) {
				return 1;
			} else {
				return -1;
			}

		}
		return 0;
	}

	public static void setDefaultSortColumn(int defaultSortColumn) {
		SortComparator.defaultSortColumn = defaultSortColumn;
	}

}
