/*
 * Orders schedule entries for the event table using the sort mode and direction read from
 * MainFrame.current on every call. The sort mode picks the first key: detail, calendar description
 * or color index. Ties, and modes that match none of these, fall through to a start-date rule that
 * puts completed entries first within the same day. Titles are the last tie-break.
 */
package com.evnorex.personal.events2;

import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.util.Calendar;
import java.util.Comparator;

import unnamed.StringDecryptor;

/**
 * The class {@code EventComparator} serves to provide support
 * for sorting event objects.
 */
public final class EventComparator implements Comparator<ScheduleEntry> {
	
	/* this variable houses the strings */
	private final EncodedStrings strings = 
			EncodedStrings.getInstance();
	
	/**
	 * The method {@code compare} orders two events by the current sort mode,
	 * then by start date, completion and title.
	 */
	@Override
	public int compare(ScheduleEntry one, ScheduleEntry two) {
		
        // Nulls are settled before the direction is read, so null entries sort first whether the
        // order is ascending or descending.
        if (one == null && two == null) {
            return 0;
        }
        if (one == null) {
            return -1;
        }
        if (two == null) {
            return 1;
        }

		// The sort-mode index selects a field name, which is then matched against looked-up
		// strings below; an index outside SORT_FIELDS would throw.
		String sortMode = ItemCollection.SORT_FIELDS[
		          MainFrame.current.getSortMode()];
	    boolean ascending = MainFrame.current.isAscending();
		// Every result below is multiplied by this value, so a compareTo result of 3 becomes -3
		// when sorting descending.
		int multiplier = 1;
	    if (!ascending) {
	            multiplier = -1;
	    }
	    // Details are compared only when they differ; equal details drop through to the date
	    // rules.
	    if (sortMode.equals(strings.getStringWithoutMnemonic(
            StringDecryptor.decrypt(""))) && 
            	!one.getDetail().equals(two.getDetail())) {
                return one.getDetail().compareTo(
                    two.getDetail()) * multiplier;
        } else if (sortMode.equals(strings.getStringWithoutMnemonic(
    			StringDecryptor.decrypt("")))) {
			// If either calendar is null, or both calendars have the same description, no early
			// return happens and the date rules decide.
			Node2 oneId = one.getCalendar();
			Node2 twoId = two.getCalendar();
			if (oneId != null && twoId != null) {
				
                        String oneDesc = one.getStore().getEventModel()
                                .describe(oneId);
                        String twoDesc = two.getStore().getEventModel()
                                .describe(twoId);

                        if (!oneDesc.equals(twoDesc)) {
                            return oneDesc.compareTo(twoDesc) * multiplier;
                        }
				}
			} else if (sortMode.equals(strings.getStringWithoutMnemonic( 
    				StringDecryptor.decrypt(""))) &&
                    	one.getColorIndex() != two.getColorIndex()) {
                // This branch returns only plus or minus one; when ascending, the higher color
                // index sorts after the lower one.
                if (one.getColorIndex() > two.getColorIndex()) {
                    return multiplier;
                }
                return multiplier * -1;
}
		// The Calendar copies serve only the day, month and year check; diff compares the full
		// timestamps.
		Calendar oneDate = Calendar.getInstance();
		Calendar twoDate = Calendar.getInstance();
		oneDate.setTime(one.getStart());
		twoDate.setTime(two.getStart());
		int diff = one.getStart().compareTo(
                    two.getStart());
    // On the same calendar day, a completed entry sorts before an uncompleted one when ascending.
    // Two completed entries get diff 0, so their titles decide instead of their times. Two
    // uncompleted entries keep their time order.
    if (oneDate.get(Calendar.DAY_OF_MONTH) == 
                    twoDate.get(Calendar.DAY_OF_MONTH) &&
            oneDate.get(Calendar.MONTH) == 
                    twoDate.get(Calendar.MONTH) &&
            oneDate.get(Calendar.YEAR) == 
                    twoDate.get(Calendar.YEAR)) {
            if (one.isCompleted() && !two.isCompleted()) {
                    return multiplier * -1;
            } else if (!one.isCompleted() && two.isCompleted()) {
                    return multiplier ;
            } else if (one.isCompleted() && two.isCompleted()) {
                diff = 0;
            }
    }
		// For example, starts at 09:00 and 14:00 on different days give a negative diff, so the
		// earlier entry comes first when ascending.
		if (diff != 0) {
		           return diff * multiplier;
		}
		
		// Both titles are lowercased before the comparison, so entries that are still tied differ
		// only by title.
		return multiplier * NaturalOrderString.compareIgnoreCase(
        		one.getEventTitle().toLowerCase(), 
                two.getEventTitle().toLowerCase());
     }
}
