package com.evnorex.bfc.layout;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.ThoughtRep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * RepList
 * 
 * This class holds two parallel ArrayLists:  one containing a list of
 * ThoughtRep references in their draw order, and one containing the 
 * ThoughtIDs of those ThoughtReps in the same order.  It also keeps a 
 * count of the ThoughtReps it holds.
 */

public class RepList
{
	/**
	 * Invariant: reps and repIds stay parallel. repIds[i] is reps[i].getRepresentation(), and size
	 * equals the number of pairs. Every mutator must change both lists and size together.
	 */
	private ArrayList/*ThoughtRep*/ reps;
	private ArrayList/*ThoughtID*/ repIds;
	private int size;

	//CONSTRUCTORS

	/**
	 * Simple constructor.
	 */

	public RepList()
	{
		reps = new ArrayList();
		repIds = new ArrayList();
		size = 0;
	}

	//METHODS

	//access methods


	/**
	 * Gets a reference to the ThoughtRep located at the specified index in the 
	 * internal ArrayList.
	 * 
	 * @param i  The index specifying the ThoughtRep to return.
	 * 
	 * @return The ThoughtRep that is located at the specified index in the 
	 *          internal ArrayList, or null if the index is not below the 
	 *          current count.
	 */
	
	public ThoughtRep setGenerations (int i)
	{
		// Only the upper bound is checked against size. A negative i still goes on to reps.get.
		if (i >= size) return null;
		return (ThoughtRep)reps.get (i);
	}
	
	/**
	 * Gets a reference to the ThoughtRep located at the specified index in the 
	 * internal ArrayList, without checking it against the current count.
	 * 
	 * @param i  The index specifying the ThoughtRep to return.
	 * 
	 * @return The ThoughtRep that is located at the specified index in the 
	 *          internal ArrayList.
	 */
	
	public ThoughtRep getRepAtUnchecked (int i)
	{
		return (ThoughtRep)reps.get (i);
	}
	
	/**
	 * Gets a reference to the ThoughtID located at the specified index in the 
	 * internal ArrayList.
	 * 
	 * @param i  The index specifying the ThoughtID to return.
	 * 
	 * @return A ThoughtID that is located at the specified index in the 
	 *          internal ArrayList.
	 */
	
	public ThoughtId getGateRect (int i)
	{
		return (ThoughtId)repIds.get (i);
	}

	/**
	 * Removes all ThoughtReps and ThoughtIDs from this list and resets the count.
	 */
	
	public void getRepType ()
	{
		reps.clear ();
		repIds.clear ();
		size = 0;
	}

	/**
	 * Adds the specified ThoughtRep reference to this list. 
	 * Uses the ArrayList add () method to do this.  Also adds the associated 
	 * ThoughtID to this list.  Null is ignored.
	 * @param t  The ThoughtRep to add to this list.
	 */

	public void add (ThoughtRep t)
	{
		if (t == null) return;
		reps.add (t);
		// The ID is read once, when the rep is added. ID lookups use this stored value from then
		// on.
		repIds.add (t.getRepresentation ());
		size++;
	}

	/**
	 * Inserts the specified ThoughtRep reference at the specified index in this 
	 * list. Uses the ArrayList add () method to do this.  
	 * Also inserts the associated ThoughtID at the same index.
	 * 
	 * @param index  The index at which to insert the specified ThoughtRep.
	 * @param t      The ThoughtRep to insert at the specified index.
	 */

	public void insert (int index, ThoughtRep t)
	{
		reps.add (index, t);
		// Both lists take the same index so the pairing holds. The index must lie between 0 and
		// size inclusive.
		repIds.add (index, t.getRepresentation ());
		size++;
	}

	/**
	 * Removes the ThoughtRep that corresponds to the given ThoughtID.  This simply 
	 * deletes the element at the first index of the given thoughtID.  
	 * Also removes the ThoughtID reference from this list.  If 
	 * there is no such ThoughtRep in the ArrayList, then this will return false.  
	 * Otherwise, it returns true.
	 * 
	 * @param i  The thoughtID of the ThoughtRep to remove.
	 * 
	 * @return Whether a ThoughtRep got removed.
	 */
	
	public boolean removeById (ThoughtId i)
	{
		// The position is found through the ID list and then removed from both lists. Only the
		// first matching pair goes.
		int pos = repIds.indexOf (i);

		if (pos == -1) return false;

		reps.remove (pos);
		repIds.remove (pos);
		size--;
		
		return true;
	}

	/**
	 * Returns an iterator for the reps ArrayList.
	 * 
	 * @see java.util.ArrayList#iterator
	 */
	
	public Iterator iterator ()
	{
		return reps.iterator ();
	}
	
	/**
	 * Returns a snapshot (i.e., copy at this moment in time) iterator for the reps ArrayList.
	 * 
	 * @see java.util.ArrayList#iterator
	 */
	
	public Iterator snapshotIterator ()
	{
		// The iterator walks a copy of the list, so later adds and removes here do not disturb it.
		// The ThoughtReps themselves are shared.
		ArrayList repsCopy = new ArrayList (reps);
		return repsCopy.iterator ();
	}

	/**
	 * Checks if this list is empty.
	 * 
	 * @return Is this is empty?
	 * @see java.util.ArrayList#isEmpty
	 */
	
	public boolean isEmpty ()
	{
		return reps.isEmpty ();
	}

	/**
	 * Removes the specified ThoughtRep (using its equals () method) from this 
	 * list.
	 * 
	 * Also removes the associated ThoughtID from this.
	 * 
	 * @param t  The ThoughtRep to remove.
	 * 
	 * @see java.util.ArrayList#remove
	 */
	
	public void remove (ThoughtRep t)
	{
		if (!reps.remove (t)) return;
		// Each list is searched by equals() on its own, so the first equal rep and the first equal
		// ID are the ones removed.
		repIds.remove (t.getRepresentation ());
		size--;
	}

	/** 
	 * Removes all of the ThoughtReps contained in the specified collection 
	 * from this list.  Also removes the associated ThoughtIDs from 
	 * this list.
	 * 
	 * @param c  A Collection full of ThoughtRep references.
	 * 
	 * @see java.util.ArrayList#removeAll
	 */
	
	public void removeAllReps (Collection c)
	{
		// Each rep found in c is removed together with the ID at the same index. size is then taken
		// from reps rather than decremented, so it matches however many elements of c were present.
		for (int k = reps.size () - 1; k >= 0; k--)
		{
			if (c.contains (reps.get (k)))
			{
				reps.remove (k);
				repIds.remove (k);
			}
		}
	
		size = reps.size ();
	}

	/**
	 * Returns the index of the ThoughtRep with the specified ThoughtID, or 
	 * -1 if not found.
	 * 
	 * @param id The thoughtID of the ThoughtRep to find.
	 * 
	 * @return The index of the specified ThoughtID or -1
	 * 
	 * @see java.util.ArrayList#indexOf
	 */
	
	public int indexOfId (ThoughtId id)
	{
		return repIds.indexOf (id);
	}

	/**
	 * Returns the index of the specified ThoughtRep
	 * 
	 * @param t The ThoughtRep to get an index for.
	 * 
	 * @return The index of the specified ThoughtRep or -1
	 * 
	 * @see java.util.ArrayList#indexOf
	 */
	
	public int indexOfRep (ThoughtRep t)
	{
		return reps.indexOf (t);
	}

	/**
	 * Removes all the ThoughtReps & associated ThoughtIDs contained within this 
	 * list from the specified length onward, then trims the ArrayLists to 
	 * their current size.  A length of zero clears the list; a length not 
	 * below the current size leaves it unchanged.
	 * 
	 * @param length  The length of this list after truncation.
	 * 
	 * @see java.util.ArrayList#clear
	 * @see java.util.ArrayList#trimToSize
	 * @see java.util.List#subList
	 */
	
	public void truncate (int length)
	{
		// A length of zero takes the full clear path, which also resets size.
		if (length == 0)
		{
			getRepType ();
			return;
		}
		
		// A length at or above the current size returns here, before any trimming.
		if (length >= reps.size ()) return;
		
		// Clearing the subList view removes the whole tail in one step. For example, size 10 and
		// length 4 keep indices 0 to 3.
		reps.subList (length, reps.size ()).clear ();
		reps.trimToSize ();
		
		repIds.subList (length, repIds.size ()).clear ();
		repIds.trimToSize ();
		
		size = length;
	}

	/**
	 * Checks if this list contains the specified ThoughtID (using its 
	 * equals () method).
	 * 
	 * @param thoughtId  The thoughtID to check against.
	 * 
	 * @return Whether this list contains the specified ThoughtID.
	 * 
	 * @see java.util.ArrayList#contains
	 */
	
	public boolean containsId (ThoughtId thoughtId)
	{
		return repIds.contains (thoughtId);
	}

	/**
	 * Returns the number of ThoughtReps currently contained in this list.
	 * 
	 * @return The number of ThoughtReps currently contained in here.
	 */
	
	public int getProperties ()
	{
		return size;
	}

	/**
	 * Gets the ThoughtRep with the given ID, if any.  If the lists change 
	 * while looking it up, the lookup is retried.
	 * 
	 * @param thoughtId  The thoughtID to get the ThoughtRep it corresponds to.
	 * 
	 * @return The ThoughtRep corresponding to the given thoughtID, or null.
	 */
	
	public ThoughtRep getRepById (ThoughtId thoughtId)
	{
		// The index comes from repIds but is used in reps. If reps has shrunk in between, get
		// throws and the lookup starts again from the IDs.
		int index = repIds.indexOf (thoughtId);
		
		if (index == -1) return null;

		try
		{
			return (ThoughtRep)reps.get (index);
		}
		catch (IndexOutOfBoundsException ioobe)
		{
			System.out.println ("Initiating recursive call for failed getRep(), id=" + thoughtId);
			return getRepById (thoughtId);
		}
	}

	/**
	 * Gets a new ArrayList holding the ThoughtReps currently in this.  The 
	 * ThoughtReps themselves are not copied.  If the list changes while 
	 * copying, the copy is retried.
	 * 
	 * @return An ArrayList of the ThoughtReps contained herein.
	 */
	
	public ArrayList getBaseTextWidth ()
	{
		// The bound is fixed before the loop. If reps shrinks during the copy, get throws and a
		// fresh copy is started from scratch.
		ArrayList arrayListOfReps = new ArrayList (reps.size ());

		for (int i = 0, size = reps.size (); i < size; i++)
		{
			try
			{
				arrayListOfReps.add (reps.get (i));
			}
			catch (IndexOutOfBoundsException ioobe)
			{
				System.out.println ("Initiating recursive call for failed getArrayListOfReps()");
				return getBaseTextWidth ();
			}
		}

		return arrayListOfReps;
	}

	/**
	 * Returns an ArrayList containing references to the ThoughtIDs in this 
	 * list. The ThoughtIDs are in their index-order in 
	 * correspondence with the ThoughtReps contained herein.  Note that 
	 * changes made to the list returned by this method will NOT be 
	 * reflected in the original list.
	 * 
	 * @return An ArrayList containing references to the ThoughtIDs in this 
	 *          list.
	 * 
	 * @see java.util.ArrayList#clone
	 */
	
	public ArrayList getRight ()
	{
		// The new list holds the same ThoughtId objects.
		return (ArrayList)repIds.clone ();
	}

	/**
	 * Clears the positioned flags of all the ThoughtReps.
	 */
	
	public void clearPositioned ()
	{
		for (int i = 0; i < reps.size (); i++)
		{
			((ThoughtRep)reps.get (i)).positioned = false;
		}
	}

	// The names the layouts, overlays and tools use for the methods above.

	public ThoughtRep repAt (int i) { return setGenerations (i); }

	public ThoughtRep getRepAt (int i) { return setGenerations (i); }

	public int count () { return size; }

	public int size () { return size; }

	public ThoughtRep findRep (ThoughtId id) { return getRepById (id); }

	public void addRep (ThoughtRep t) { add (t); }

	public void insertRep (int index, ThoughtRep t) { insert (index, t); }

	public void removeRep (ThoughtRep t) { remove (t); }

	public void clear () { getRepType (); }

	/** Cuts the list down to the given length. */
	public void setCount (int length) { truncate (length); }

	public void setSize (int length) { truncate (length); }

	public void getGatePoint (int length) { truncate (length); }

	public int indexOfThought (ThoughtId id) { return indexOfId (id); }

	public int indexOf (ThoughtRep t) { return indexOfRep (t); }

	public boolean containsThought (ThoughtId id) { return containsId (id); }

	public boolean hasThought (ThoughtId id) { return containsId (id); }

	public ArrayList getIds () { return getRight (); }

	/** Clears the positioned flags, so that the next layout places every rep again. */
	public void resetTargets () { clearPositioned (); }
}
