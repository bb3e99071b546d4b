package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import java.util.Comparator;

// utility class for sorting nodes by title

public final class LinkComparator 
implements Comparator<Thought> {
	
	// vars -----------------------------------------------------------------------

	private static final int LESS     = -1,
							 GREATER  = 1,
							 EQUAL    = 0;
	
	@Override
	public int compare(Thought left, Thought right) {
		// Identical or equal nodes compare as 0 before any title is read.
		if (left == right || left.equals(right)) return EQUAL;
	
		String lname = null, rname = null;
		Thought lid = left, rid = right;
		int result = EQUAL;

		// A null title orders before any title; two null titles fall back to node id strings.
		try {
			lname = lid.getTitle().toLowerCase();
			rname = rid.getTitle().toLowerCase();
			result = lname.compareTo(rname);
		} catch (Exception e) {
			e.printStackTrace();
			if (lid.getTitle() != null) return GREATER;
			if (rid.getTitle() != null) return LESS;
			return lid.getNode().toString().compareTo(rid.getNode().toString());
		}
		// Title results are clamped to -1, 0 or 1.
		if(result >= GREATER) {
			result = GREATER;
		} else if(result <= LESS) {
			result = LESS;
		}
		if (result == EQUAL) { 
			// Equal titles fall back to node id strings, so distinct nodes with the same title do
			// not compare as equal. This result is not clamped.
			return lid.getNode().toString().compareTo(rid.getNode().toString());
		}
		return result;
	}
}
