/*
 * Sorts items and links into four ThoughtBatch buckets chosen by level: 0 for the root bucket and
 * Link2.LEVEL_ONE to LEVEL_THREE for the others. Each method finds its bucket through bucketFor,
 * and the synchronized methods run their bucket operation under this table's lock, while the alias
 * methods reach that lock through the method they call. The add methods ignore null arguments and
 * report an unknown level on standard error. copyFrom merges another table's buckets level by
 * level, collectLinks draws from the three numbered levels only, and the four buckets are written
 * and read in the same order.
 */
package com.evnorex.model;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.StringDecryptor;

public final class EdgeTable implements Externalizable
{
	private ThoughtBatch primaryBucket;
	private ThoughtBatch secondaryBucket;
	private ThoughtBatch tertiaryBucket;
	private ThoughtBatch rootBucket;
	
	@Override
	public void readExternal(ObjectInput in) 
		throws IOException, ClassNotFoundException
	{
		this.primaryBucket = (ThoughtBatch)in.readObject();
		this.secondaryBucket = (ThoughtBatch)in.readObject();
		this.tertiaryBucket = (ThoughtBatch)in.readObject();
		this.rootBucket = (ThoughtBatch)in.readObject();
	}

	public synchronized boolean isComplete()
	{
		// True only when all four buckets report empty.
		return this.primaryBucket.isEmpty() 
			&& this.secondaryBucket.isEmpty()
			&& this.tertiaryBucket.isEmpty()
			&& this.rootBucket.isEmpty();
	}
	
	public synchronized boolean containsLink(Node2 id, int iLevel)
	{
		ThoughtBatch table = bucketFor(iLevel);
		return table.hasId(id);
	}

	/**
	 * Levels 0 to 3 map to buckets and any other level, for example 4, yields null. containsLink,
	 * entries, findEntry and iterateLinks use the result without a check, so they need a valid
	 * level.
	 */
	private ThoughtBatch bucketFor(int iLevel)
	{
		ThoughtBatch table = null;
		switch (iLevel)
		{
			case 0:
			{
				table = rootBucket;
				break;
			}
			case Link2.LEVEL_ONE:
			{
				table = primaryBucket;
				break;
			}
			case Link2.LEVEL_TWO:
			{
				table = secondaryBucket;
				break;
			}
			case Link2.LEVEL_THREE:
			{
				table = tertiaryBucket;
				break;
			}
		}
		return table;
	}
	
	public synchronized void addEntry(Item item, int iLevel)
	{
		if (item == null)
		{
			return;
		}

		// For an unknown level the level is printed to standard error and the item is not stored.
		ThoughtBatch table = bucketFor(iLevel);
		if (table == null)
		{
			System.err.println(StringDecryptor.decrypt("") 
					+ iLevel);
		}
		else
		{			
			table.addThought(item);
		}
	}
	
	public synchronized Enumeration<Item> entries(int iLevel)
	{
		ThoughtBatch table = bucketFor(iLevel);
		return table.thoughts();
	}
	
	/**
	 * Not synchronized itself; the lock is taken inside addEntry.
	 */
	public void addItem(Item item, int iLevel)
	{
		addEntry(item, iLevel);
	}

	public void addEdge(Link2 link, int iLevel)
	{
		addLink(link, iLevel);
	}

	/** Merges the entries and links of the other table into this one. */
	public void addAll(EdgeTable that)
	{
		// copyFrom takes the lock of this table.
		copyFrom(that);
	}

	public synchronized void addLink(Link2 link, int iLevel)
	{
		if (link == null)
		{
			return;
		}

		// For an unknown level the level is printed to standard error and the link is not stored.
		ThoughtBatch table = bucketFor(iLevel);
		if (table == null)
		{
			System.err.println(StringDecryptor.decrypt("") 
					+ iLevel);
		}
		else
		{
			table.addLink(link);
		}
	}
	
	public synchronized Item findEntry(Node2 id, int iLevel)
	{
		Item eltValue = null;
		
		Iterator elements = null;
		ThoughtBatch table = bucketFor(iLevel);
		// A linear scan that returns the first item whose id equals id, skipping null items, or
		// null when none matches; each non-null item's getId() must be non-null.
		for (elements = table.thoughtIterator(); 
			elements.hasNext(); )
		{
			Item eltItem = (Item)elements.next();
			if (eltItem != null)
			{
				if (eltItem.getId().equals(id))
				{
					eltValue = eltItem;
					break;
				}
			}
		}
		
		return eltValue;
	}
		
	public synchronized Iterator<Link2> iterateLinks(int iLevel)
	{
		ThoughtBatch lbLinks = bucketFor(iLevel);
		return lbLinks.linkIterator();
	}
	
	/**
	 * Not synchronized; gathers the takeLinks results of levels one, two and three in that order
	 * and never consults the root bucket.
	 */
	public ArrayList<Link2> collectLinks(Node2 id, HashSet<Node2> nodes)
	{
		ArrayList<Link2> set = new ArrayList<Link2>();
		set.addAll(this.primaryBucket.takeLinks(id, nodes));
		set.addAll(this.secondaryBucket.takeLinks(id, nodes));
		set.addAll(this.tertiaryBucket.takeLinks(id, nodes));
		return set;
	}
	
	public synchronized void copyFrom(EdgeTable that)
	{
		Enumeration keys = null;
		Item eltSource = null;
		Link2 linkSource = null;
		
		// A null source table leaves this one unchanged.
		if (that == null)
		{
			return;
		}
		
		// Each bucket merges the other table's bucket of the same level, including the root bucket
		// below.
		this.primaryBucket.merge(that.bucketFor(Link2.LEVEL_ONE));		
		this.secondaryBucket.merge(that.bucketFor(Link2.LEVEL_TWO));
		this.tertiaryBucket.merge(that.bucketFor(Link2.LEVEL_THREE));
		
		this.rootBucket.merge(that.bucketFor(0));
	}
	
	/**
	 * Each bucket is built with the level that bucketFor maps to it.
	 */
	public EdgeTable()
	{
		this.primaryBucket = new ThoughtBatch(Link2.LEVEL_ONE);
		this.secondaryBucket = new ThoughtBatch(Link2.LEVEL_TWO);
		this.tertiaryBucket = new ThoughtBatch(Link2.LEVEL_THREE);
		this.rootBucket = new ThoughtBatch(0);	
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// The order must match readExternal.
		out.writeObject(this.primaryBucket);
		out.writeObject(this.secondaryBucket);
		out.writeObject(this.tertiaryBucket);
		out.writeObject(this.rootBucket);
	}

	/**
	 * Same result as isComplete.
	 */
	public boolean isEmpty()
	{
		return isComplete();
	}

	public Item itemAt(Node2 id, int iLevel)
	{
		return findEntry(id, iLevel);
	}
}
