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

    private void mark(Node2 node, byte byte0)
    {
        Object obj = null;
        switch(byte0)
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

    private void putResult(Node2 node, ThoughtLinkGroups objectgroup, boolean flag,
                           boolean flag1, boolean flag2, boolean flag3)
    {
        String s = node.toString();
        ThoughtLinkGroups objectgroup1 = new ThoughtLinkGroups();
        if(flag)
        {
            synchronized(fullResults)
            {
                fullResults.put(s, objectgroup);
            }
        }
        if(flag1)
        {
            synchronized(partialResults)
            {
                partialResults.put(s, objectgroup);
            }
        }
        if(flag2)
        {
            synchronized(lightResults)
            {
                lightResults.put(s, objectgroup);
            }
        }
        if(flag3)
        {
            synchronized(basicResults)
            {
                basicResults.put(s, objectgroup);
            }
        }
    }

    public ThoughtLinkGroups getResult(Node2 node, boolean flag, boolean flag1,
                                             boolean flag2, boolean flag3)
    {
        if(node == null)
        {
            logger.info(StringDecryptor.decryptXorString(""));
            return null;
        } else
        {
            return collectResult(node, flag, flag1, flag2, flag3);
        }
    }

    private ThoughtLinkGroups collectResult(Node2 node, boolean flag, boolean flag1,
                                       boolean flag2, boolean flag3)
    {
        String s = node.toString();
        ThoughtLinkGroups objectgroup = new ThoughtLinkGroups();

        if(flag && isMarked(node, (byte)1))
        {
            synchronized(fullResults)
            {
                objectgroup.mergeFrom((ThoughtLinkGroups)fullResults.get(s));
            }
        }

        if(flag1 && isMarked(node, (byte)2))
        {
            synchronized(partialResults)
            {
                objectgroup.mergeFrom((ThoughtLinkGroups)partialResults.get(s));
            }
        }

        if(flag2 && isMarked(node, (byte)3))
        {
            synchronized(lightResults)
            {
                objectgroup.mergeFrom((ThoughtLinkGroups)lightResults.get(s));
            }
        }

        if(flag3 && isMarked(node, (byte)0))
        {
            synchronized(basicResults)
            {
                objectgroup.mergeFrom((ThoughtLinkGroups)basicResults.get(s));
            }
        }
        return objectgroup;
    }

    public boolean isMarkedAll(Node2 node)
    {
        boolean flag = true;
        flag &= isMarked(node, (byte)1);
        flag &= isMarked(node, (byte)2);
        flag &= isMarked(node, (byte)3);
        flag &= isMarked(node, (byte)0);
        return flag;
    }

    public void storeResult(Node2 node, ThoughtLinkGroups objectgroup, boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        if(node == null)
        {
            logger.info(StringDecryptor.decryptXorString(""));
            return;
        }
        putResult(node, objectgroup, flag, flag1, flag2, flag3);
        if(flag)
            mark(node, (byte)1);
        if(flag1)
            mark(node, (byte)2);
        if(flag2)
            mark(node, (byte)3);
        if(flag3)
            mark(node, (byte)0);
    }

    public boolean isMarked(Node2 node, byte byte0)
    {
        Object obj = null;
        String s = null;
        try
        {
            s = node.toString();
        }
        catch(Exception exception)
        {
            logger.error(StringDecryptor.decryptXorString(""));
            exception.printStackTrace();
            return false;
        }
        switch(byte0)
        {
        case 0: // '\0'
            synchronized(flagType0)
            {
                obj = flagType0.get(s);
            }
            break;
        case 1: // '\001'
            synchronized(flagType1)
            {
                obj = flagType1.get(s);
            }
            break;
        case 2: // '\002'
            synchronized(flagType2)
            {
                obj = flagType2.get(s);
            }
            break;
        case 3: // '\003'
            synchronized(flagType3)
            {
                obj = flagType3.get(s);
            }
            break;
        }
        if(obj != null)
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
