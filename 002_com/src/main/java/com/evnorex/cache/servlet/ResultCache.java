/*
 * Keeps EdgeTable results in four Hashtables keyed by a Node2's toString, each paired with a flag
 * table that records which tables have been written for that key. store writes the chosen tables
 * and then sets the matching flags; fetch reads only the tables whose request flag and stored flag
 * are both set, merging them into one fresh EdgeTable through copyFrom. Each table is locked on
 * its own, while clear is synchronized on the cache object itself.
 */
package com.evnorex.cache.servlet;

import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class ResultCache	{

	private Hashtable entries;

	private Hashtable sessionEntries;

	private Hashtable localEntries;

	private Hashtable sharedEntries;

	/**
	 * Flag tables by type code: 0 marks sharedEntries, 1 entries, 2 sessionEntries and 3
	 * localEntries; stored values are always Boolean true, so only the presence of a key counts.
	 */
	private Hashtable flags0;

	private Hashtable flags1;
	
	private Hashtable flags2;

	private Hashtable flags3;
	
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(ResultCache.class);
	
	ResultCache()	{

		this.entries = null;
		
		this.sessionEntries = null;

		this.localEntries = null;

		this.sharedEntries = null;

		flags1 = null;
		
		flags2 = null;

		flags3 = null;

		this.flags0 = null;

		this.entries = new Hashtable();

		this.sessionEntries = new Hashtable();

		this.localEntries = new Hashtable();

		this.sharedEntries = new Hashtable();


		this.flags1 = new Hashtable();

		this.flags2 = new Hashtable();

		this.flags3 = new Hashtable();

		this.flags0 = new Hashtable();
	}
		
	/**
	 * Looks up the node's string in the flag table for the given type; a toString failure is
	 * logged and read as false, and a type outside 0 to 3 also yields false because o stays null.
	 */
	public boolean hasFlag(Node2 theNode, byte theFlagType)	{

		Object o = null;

		String status = null;

		try {

			status = theNode.toString();
		}
		catch(Exception ex)	{
			
			log.error(StringDecryptor.decrypt(""));
			ex.printStackTrace();
			return false;
		}
		
		switch(theFlagType)	{

			case 1:

				synchronized(this.flags1)	{

					o = this.flags1.get(status);
					
				}
				break;
				
		
			case 2:

				synchronized(this.flags2)
				{
					o = this.flags2.get(status);
					
				}
				break;

			case 3:
								
				synchronized(this.flags3)	{

					o = this.flags3.get(status);
				}
				
				break;
				
			case 0:

				synchronized(this.flags0)	{

					o = this.flags0.get(status);
				}
				break;
		}
	
		if (o != null)	{

			return true;
		}

		return false;		
	}

	/**
	 * True only when the node has been stored in all four tables; all four lookups run even after
	 * one fails, since &= does not short-circuit.
	 */
	public boolean hasAllFlags(Node2 theNode)	{
		
		boolean has = true;

		has &= this.hasFlag(theNode,(byte) 1);

		has &= this.hasFlag(theNode,(byte) 2);
		
		has &= this.hasFlag(theNode,(byte) 3);

		has &= this.hasFlag(theNode,(byte) 0);
		
		return has;
	}
		
	/**
	 * Empties all eight tables, so every flag check is false afterwards until the next store.
	 */
	public synchronized void clear()	{
		
		this.entries.clear();

		this.sessionEntries.clear();

		this.localEntries.clear();

		this.sharedEntries.clear();

		this.flags1.clear();
		
		this.flags2.clear();

		this.flags3.clear();

		this.flags0.clear();
	}
						
	private void setFlag(Node2 theNode, byte theFlagType)	{
		
		Object o = null;

		switch(theFlagType)	{

			case 0:
												
				synchronized(this.flags0)	{

					this.flags0.put(theNode.toString(),new Boolean(true));
				}
				break;

			case 1:

				synchronized(this.flags1)	{

					this.flags1.put(theNode.toString(),new Boolean(true));
				}
				
				break;

			case 2:

				synchronized(this.flags2)	{

					this.flags2.put(theNode.toString(),new Boolean(true));
				}
				break;
				
			case 3:

				synchronized(this.flags3)	{

					this.flags3.put(theNode.toString(),new Boolean(true));
				}
				break;
		}
	}

	/**
	 * Ignores a null key; otherwise writes the data first and then sets flags for the same
	 * choices, so cache=true with cacheShared=true fills entries and sharedEntries and then sets
	 * flags 1 and 0.
	 */
	public void store(Node2 theKey, EdgeTable theEntries,boolean cache, boolean cacheSession,
			 boolean cacheLocal,boolean cacheShared)	{

		// null key can't be used
		if (theKey == null)	{
			
			log.info(StringDecryptor.decrypt(""));
						
			return;
		}
		
		this.storeIn(theKey,theEntries,cache,cacheSession,cacheLocal,cacheShared);
		
		//update cache related flags
		if (cache)
		{
			this.setFlag(theKey,(byte) 1);
		}
		
		if (cacheSession)
		{
			this.setFlag(theKey,(byte) 2);
		}

		if (cacheLocal)
		{
			this.setFlag(theKey,(byte) 3);
		}

		if (cacheShared)
		{
			this.setFlag(theKey,(byte) 0);
		}
	}

	/**
	 * Returns null only for a null key; otherwise the result comes from fetchFrom.
	 */
	public EdgeTable fetch(Node2 theKey,boolean cache, boolean cacheSession,
						   boolean cacheLocal,boolean cacheShared)	{

		// null key can't be used
		if (theKey == null)	{
			
			log.info(StringDecryptor.decrypt(""));

			return null;
		}
		
		return this.fetchFrom(theKey,cache,cacheSession,cacheLocal,cacheShared);		
	}
	
	/**
	 * A later store under the same key string replaces the earlier EdgeTable in each selected
	 * table, and the same object reference is placed in every selected table.
	 */
	private void storeIn(Node2 theKey, EdgeTable theEntries,boolean cache,
						 boolean cacheSession,boolean cacheLocal,boolean cacheShared)		{

		String key = theKey.toString();

		EdgeTable old = new EdgeTable();

		if (cache)	{

			synchronized(this.entries)	{
			
				this.entries.put(key,theEntries);
			}
		}

		if (cacheSession)	{

			synchronized(this.sessionEntries)	{
			
				this.sessionEntries.put(key,theEntries);
			}
		}

		if (cacheLocal)	{

			synchronized(this.localEntries )	{
			
				this.localEntries.put(key,theEntries);
			}
		}

		if (cacheShared)	{

			synchronized(this.sharedEntries)	{
			
				this.sharedEntries.put(key,theEntries);
			}
		}
	}

	/**
	 * Starts from an empty EdgeTable and applies copyFrom for each selected table whose flag is
	 * set, in the order entries, session, local, shared; when nothing matches, the empty table is
	 * returned rather than null.
	 */
	private EdgeTable fetchFrom(Node2 theKey,boolean cache,boolean cacheSession,
							 boolean cacheLocal,boolean cacheShared)	{

		String key = theKey.toString();

		EdgeTable res;
		
		res = new EdgeTable();

		if (cache && this.hasFlag(theKey,(byte) 1))	{

			synchronized(this.entries)	{
			
				res.copyFrom((EdgeTable)this.entries.get(key));
			}
		}
		
				
		if (cacheSession && this.hasFlag(theKey,(byte) 2))	{

			synchronized(this.sessionEntries)	{
			
				res.copyFrom((EdgeTable)this.sessionEntries.get(key));
			}
		}

		
		if (cacheLocal && this.hasFlag(theKey,(byte) 3))	{

			synchronized(this.localEntries )	{
			
				res.copyFrom((EdgeTable)this.localEntries.get(key));
			}
		}

		if (cacheShared && this.hasFlag(theKey,(byte) 0))	{

			synchronized(this.sharedEntries)	{
			
				res.copyFrom((EdgeTable)this.sharedEntries.get(key));
			}
		}

		return res;	
	}
}
