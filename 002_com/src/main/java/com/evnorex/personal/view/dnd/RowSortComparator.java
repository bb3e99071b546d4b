/*
 * Orders table rows held as String arrays by one of four column-based modes. Column 0, compared
 * case-insensitively in natural order, breaks ties or, for any other mode value, decides the whole
 * order. setSortMode picks the mode and direction; with persistSettings set it also stores them in
 * static defaults that each later constructor copies. compare may write into a row array,
 * replacing a null column 2.
 */
package com.evnorex.personal.view.dnd;

import com.evnorex.common.util.NaturalOrderString;

import java.util.Comparator;

/**
 * Comparator for sorting table rows given as string arrays.
 */
public final class RowSortComparator implements Comparator {

    /**
     * When true, setSortMode also overwrites the static defaults shared by every instance.
     */
    boolean persistSettings;

    public boolean isDescending() {
        return descending;
    }

    public static int getDefaultSortMode() {
        return defaultSortMode;
    }

    public static boolean isDefaultDescending() {
        return defaultDescending;
    }

    private void toggleDescending() {
        this.descending = descending ? false : true;
    }

    /**
     * Returns 1 when only the first row is flagged and the order is ascending, -1 when descending,
     * and 0 when both flags match; each mode then keeps or flips this sign itself.
     */
    private int compareFlags(boolean flag1, boolean flag2) {
        if(flag1 && !flag2)
            return descending ? -1 : 1;
        if(flag2 && !flag1)
            return descending ? 1 : -1;
        return 0;
    }

    public int getSortMode() {
        return sortMode;
    }

    public int getPreviousMode() {
        return previousMode;
    }

    /**
     * Copies the static defaults, so a new comparator starts from whatever the last persisting
     * setSortMode call stored.
     */
    public RowSortComparator(boolean persistSettings) {
        this.previousMode = sortMode;
        this.sortMode = defaultSortMode;
        this.previousMode = sortMode;
        this.descending = defaultDescending;
        this.persistSettings = persistSettings;
    }

    public static void setDefaultSortMode(int mode) {
        defaultSortMode = mode;
    }

    public static void setDefaultDescending(boolean value) {
        defaultDescending = value;
    }

    private static int compareStrings(String string1, String string2) {
        return NaturalOrderString.compareIgnoreCase(string1, string2);
    }

    /**
     * previousMode equals sortMode after every call, so picking the current mode again toggles
     * direction and any other mode restarts ascending: setSortMode(2), then (2), then (3) gives
     * ascending, descending, ascending.
     */
    public void setSortMode(int sortMode) {
        if(this.previousMode == sortMode) {
            toggleDescending();
        } else {
            descending = false;
        }
        this.sortMode = sortMode;
        this.previousMode = this.sortMode;
        if(this.persistSettings) {
            setDefaultSortMode(this.sortMode);
            setDefaultDescending(this.descending);
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        boolean mainSortApplied = false;
        // Any element that is not a String[] throws ClassCastException.
        String row1[] = (String[])obj1;
        String row2[] = (String[])obj2;
        if(row1[2] == null)
            row1[2] = unnamed.StringDecryptor.decrypt("");
        if(row2[2] == null)
            row2[2] = unnamed.StringDecryptor.decrypt("");
        String label1 = row1[0].toLowerCase();
        String label2 = row2[0].toLowerCase();

        boolean notesBlank1 = row1[6].equalsIgnoreCase(unnamed.StringDecryptor.decrypt(""));
        boolean notesBlank2 = row2[6].equalsIgnoreCase(unnamed.StringDecryptor.decrypt(""));

        // Mode 1 compares the number before a fixed marker in column 1. Flagged rows take
        // MAX_VALUE ascending or -1 descending, so either way they follow rows with non-negative
        // values. A missing marker or a bad number counts as 0.0.
        if(sortMode == 1) {
            double links1;
            if(row1[6].equalsIgnoreCase(unnamed.StringDecryptor.decrypt("")))
                links1 = descending ? -1 : Double.MAX_VALUE;
            else
                try {
                    links1 = Double.parseDouble(row1[1].substring(0, row1[1].indexOf(unnamed.StringDecryptor.decrypt(""))));
                }
                catch(Exception ex) {
                    links1 = 0.0D;
                }
            double links2;
            if(row2[6].equalsIgnoreCase(unnamed.StringDecryptor.decrypt("")))
                links2 = descending ? -1 : Double.MAX_VALUE;
            else
                try {
                    links2 = Double.parseDouble(row2[1].substring(0, row2[1].indexOf(unnamed.StringDecryptor.decrypt(""))));
                }
                catch(Exception ex) {
                    links2 = 0.0D;
                }

            int result = descending ? Double.compare(links2, links1) : Double.compare(links1, links2);
            if(result != 0)
                return result;

            // A tie here falls to column 0, which mainSortApplied keeps ascending even in
            // descending mode.
            mainSortApplied = true;

        } else if(sortMode == 2) {
            // When neither row is flagged, column 2 decides. Otherwise a flagged row follows an
            // unflagged one in both directions, because the descending flip turns compareFlags' -1
            // back into 1.
            if(!notesBlank1 && !notesBlank2) {
                int compareNotes = descending ? compareStrings(row2[2], row1[2]) : compareStrings(row1[2], row2[2]);
                if(compareNotes != 0)
                    return compareNotes;
            } else {
                int compare = compareFlags(notesBlank1, notesBlank2);
                if (descending) {
                    compare = compare == 1 ? -1 : 1;
                }
                if(compare != 0)
                    return compare;
            }
            mainSortApplied = true;
        } else if(sortMode == 3) {
            if(!notesBlank1 && !notesBlank2) {
                // Column 7 is read as epoch milliseconds, and ascending puts the later date first;
                // a non-numeric value throws NumberFormatException out of compare.
                java.util.Date date1 = new java.util.Date(Long.parseLong(row1[7]));
                java.util.Date date2 = new java.util.Date(Long.parseLong(row2[7]));
                int compareDate = descending ? date1.compareTo(date2) : date2.compareTo(date1);
                if (compareDate != 0)
                    return compareDate;
            } else {
                int compare = compareFlags(notesBlank1, notesBlank2);
                if (descending) {
                    compare = compare == -1 ? 1 : -1;
                }
                if(compare != 0)
                    return compare;
            }
            mainSortApplied = true;
        } else if(sortMode == 4) {
            if(!notesBlank1 && !notesBlank2) {
                // The column 4 result is returned directly, with no column 0 tie-break, and
                // flagged rows use compareFlags without a flip.
                return descending ? compareStrings(row2[4], row1[4]) : compareStrings(row1[4], row2[4]);
            }

            int compare = compareFlags(notesBlank1, notesBlank2);
            if (compare != 0)
                return compare;

            mainSortApplied = true;
        }

        // apply secondary sort against name
        if(descending && !mainSortApplied)
            return compareStrings(label2, label1);
        else
            return compareStrings(label1, label2);

    }

    private boolean descending;
    private int sortMode;
    private int previousMode;

    private static boolean defaultDescending = false;
    private static int defaultSortMode = 0;
}
