/*
 * Caches ThoughtLinkGroups per node in four result tables (full, partial, light and basic), keyed
 * by the node's toString. Each table is paired with a flag table that records whether that kind
 * has been stored. storeResult writes the tables and then sets the flags. getResult merges into a
 * fresh ThoughtLinkGroups only the requested kinds whose flag is set. Flag numbers map full to 1,
 * partial to 2, light to 3 and basic to 0. Each table is locked on its own, while clear locks the
 * whole cache.
 */
package com.evnorex.servlet;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.common.node.Node2;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class ResultCache
{
	private Hashtable fullResults;
	private Hashtable partialResults;
	private Hashtable lightResults;
	private Hashtable basicResults;
	private Hashtable flagType1;
	private Hashtable flagType2;
	private Hashtable flagType3;
	private Hashtable flagType0;
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(com.evnorex.servlet.ResultCache.class);

	ResultCache()
    {
        fullResults = null;
        partialResults = null;
        lightResults = null;
        basicResults = null;
        flagType1 = null;
        flagType2 = null;
        flagType3 = null;
        flagType0 = null;
        fullResults = new Hashtable();
        partialResults = new Hashtable();
        lightResults = new Hashtable();
        basicResults = new Hashtable();
        flagType1 = new Hashtable();
        flagType2 = new Hashtable();
        flagType3 = new Hashtable();
        flagType0 = new Hashtable();
    }

    /**
     * A flag value outside 0 to 3 matches no case and changes nothing.
     */
    private void mark(Node2 node, byte flagType)
    {
        Object mark = null;
        switch(flagType)
        {
        case 1: // '\001'
            synchronized(flagType1)
            {
                flagType1.put(node.toString(), new Boolean(true));
            }
            break;
        case 2: // '\002'
            synchronized(flagType2)
            {
                flagType2.put(node.toString(), new Boolean(true));
            }
            break;
        case 3: // '\003'
            synchronized(flagType3)
            {
                flagType3.put(node.toString(), new Boolean(true));
            }
            break;
        case 0: // '\0'
            synchronized(flagType0)
            {
                flagType0.put(node.toString(), new Boolean(true));
            }
            break;
        }
    }

    /**
     * The same groups reference goes into every selected table, and a later store under the same
     * node key replaces the earlier one. If groups is null and any flag is true, Hashtable.put
     * throws a NullPointerException, so storeResult fails before marking.
     */
    private void putResult(Node2 node, ThoughtLinkGroups groups, boolean full,
                           boolean partial, boolean light, boolean basic)
    {
        String s = node.toString();
        ThoughtLinkGroups objectgroup1 = new ThoughtLinkGroups();
        if(full)
        {
            synchronized(fullResults)
            {
                fullResults.put(s, groups);
            }
        }
        if(partial)
        {
            synchronized(partialResults)
            {
                partialResults.put(s, groups);
            }
        }
        if(light)
        {
            synchronized(lightResults)
            {
                lightResults.put(s, groups);
            }
        }
        if(basic)
        {
            synchronized(basicResults)
            {
                basicResults.put(s, groups);
            }
        }
    }

    public ThoughtLinkGroups getResult(Node2 node, boolean full, boolean partial,
                                             boolean light, boolean basic)
    {
        // A null node is logged and yields null, unlike the always-present group that
        // collectResult returns.
        if(node == null)
        {
            logger.info(StringDecryptor.decryptXorString(""));
            return null;
        } else
        {
            return collectResult(node, full, partial, light, basic);
        }
    }

    private ThoughtLinkGroups collectResult(Node2 node, boolean full, boolean partial,
                                       boolean light, boolean basic)
    {
        String s = node.toString();
        ThoughtLinkGroups groups = new ThoughtLinkGroups();

        // Checking the flag first keeps kinds that were never stored out of the merge. For
        // example, after storeResult(n, g, true, false, false, true), the call getResult(n, true,
        // true, true, true) passes g to mergeFrom once from the full table and once from the basic
        // table.
        if(full && isMarked(node, (byte)1))
        {
            synchronized(fullResults)
            {
                groups.mergeFrom((ThoughtLinkGroups)fullResults.get(s));
            }
        }

        if(partial && isMarked(node, (byte)2))
        {
            synchronized(partialResults)
            {
                groups.mergeFrom((ThoughtLinkGroups)partialResults.get(s));
            }
        }

        if(light && isMarked(node, (byte)3))
        {
            synchronized(lightResults)
            {
                groups.mergeFrom((ThoughtLinkGroups)lightResults.get(s));
            }
        }

        if(basic && isMarked(node, (byte)0))
        {
            synchronized(basicResults)
            {
                groups.mergeFrom((ThoughtLinkGroups)basicResults.get(s));
            }
        }
        // When nothing requested is marked, the result is an empty group, never null.
        return groups;
    }

    /**
     * The result is true only when all four kinds have been stored for the node; the &= form still
     * evaluates every check.
     */
    public boolean isMarkedAll(Node2 node)
    {
        boolean allMarked = true;
        allMarked &= isMarked(node, (byte)1);
        allMarked &= isMarked(node, (byte)2);
        allMarked &= isMarked(node, (byte)3);
        allMarked &= isMarked(node, (byte)0);
        return allMarked;
    }

    public void storeResult(Node2 node, ThoughtLinkGroups groups, boolean full, boolean partial, boolean light, boolean basic)
    {
        if(node == null)
        {
            logger.info(StringDecryptor.decryptXorString(""));
            return;
        }
        // Results go in before the flags, so by the time collectResult sees a flag, the matching
        // table already holds the entry.
        putResult(node, groups, full, partial, light, basic);
        if(full)
            mark(node, (byte)1);
        if(partial)
            mark(node, (byte)2);
        if(light)
            mark(node, (byte)3);
        if(basic)
            mark(node, (byte)0);
    }

    public boolean isMarked(Node2 node, byte flagType)
    {
        Object mark = null;
        String s = null;
        try
        {
            // A null node throws here and is reported as not marked instead of propagating.
            s = node.toString();
        }
        catch(Exception exception)
        {
            logger.error(StringDecryptor.decryptXorString(""));
            exception.printStackTrace();
            return false;
        }
        switch(flagType)
        {
        case 0: // '\0'
            synchronized(flagType0)
            {
                mark = flagType0.get(s);
            }
            break;
        case 1: // '\001'
            synchronized(flagType1)
            {
                mark = flagType1.get(s);
            }
            break;
        case 2: // '\002'
            synchronized(flagType2)
            {
                mark = flagType2.get(s);
            }
            break;
        case 3: // '\003'
            synchronized(flagType3)
            {
                mark = flagType3.get(s);
            }
            break;
        }
        // An unknown flagType leaves mark null, so the check reads as false.
        if(mark != null)
            return true;
        else
            return false;
    }

    public synchronized void clear()
    {
        fullResults.clear();
        partialResults.clear();
        lightResults.clear();
        basicResults.clear();
        flagType1.clear();
        flagType2.clear();
        flagType3.clear();
        flagType0.clear();
    }

}
