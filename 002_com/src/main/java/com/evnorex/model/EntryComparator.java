/*
 * Orders items by name ignoring case, breaking ties by the string form of their ids. Identical or
 * equal items compare as 0.
 */
package com.evnorex.model;

import java.util.Comparator;

public final class EntryComparator implements Comparator<Item>
{
	private static final int GREATER = 1;
	private static final int LESS = -1;
	private static final int EQUAL = 0;

	@Override
	public int compare(Item left, Item right)
	{		
		// This starting value is overwritten in every branch below.
		int result = LESS;

		if (left == right)
		{
			result = EQUAL;
		}
		else if (left.equals(right))
		{
			result = EQUAL;
		}
		else
		{
			result = EQUAL;

			try
			{
				String leftKey = left.getName();
				String rightKey = right.getName();			
				// For example "Apple" against "banana" compares "apple" with "banana" and gives
				// -1. If either name is null the exception is caught, printed and the result is
				// LESS.
				result = leftKey.toLowerCase().compareTo(rightKey.toLowerCase());
			}
			catch (Exception e)
			{
				e.printStackTrace();
				result = LESS;
			}

			// Clamping keeps the name comparison to -1, 0 or 1, so the tie-break test below sees
			// exactly 0 on equal names.
			if (result >= GREATER)
			{
				result = GREATER;
			}
			else if (result <= LESS)
			{
				result = LESS;
			}

			if (result == EQUAL)
			{
				// This tie-break result is not clamped, so it can be any integer; each item's
				// getId() must be non-null.
				result = left.getId().toString().compareTo(right.getId().toString());
			}
		}
		
		return result;
	}

}
