package com.evnorex.access.rules;

import com.evnorex.access.StatusCodes;
import com.evnorex.ids.MapValue;
import com.evnorex.model.Item;
import com.evnorex.model.NodeMap;

/**
 * A rule checker that uses the status set at construction to decide
 * whether nodes or links may be used.
 * @see StatusCodes
 * @see AccessFlags
 */
public final class RuleEvaluator implements RuleChecker
{
	int level;
	StatusCodes checker;
	int state;


    /**
     * Checks rule for specified destination
     */
	@Override
	public boolean checkCurrent(Item dest) throws Exception
	{
		if (!isActive(dest)) return false;
        int code;
        try {
        	NodeMap map = dest.getMap(unnamed.z.c(""));
        	code = Integer.parseInt((String)
        		map.get(unnamed.z.c("")).getValue());
        	
        } catch (Exception e) { 
        	return true;
        }
        if (23 == state) return level == code;
        return true;
    }

	@Override
	public boolean checkState(Item pair, byte cmd) throws Exception
	{
		if (23 == state && isActive(pair)) return true;
		if (26 == state) return false;
		if (20 == state) return true;
		return false;
	}


	/**
	 * @param state  The status whose level and code are used
	 */
	public RuleEvaluator(final StatusCodes state)
	{
		this.checker = state;
		this.state = state.getLevel();
		this.level = state.getCode();
	}

	/**
	 * True if the item has full access, also if its flags can't be read
	 */
	private boolean isActive(Item src)
	{
		boolean allowed = false;

		try
		{
			allowed = src.getFlags().hasFlag(AccessFlags.FULL);

		}
		catch(Exception ignored)
		{
			return true;
		}

		return allowed;
	}


    /**
     * Checks a pair of nodes with command 0.
     * @param src
     * @param dest
     */
	@Override
	public boolean checkPair(Item src, Item dest) throws Exception
	{
		return checkPairMode(src, dest, (byte) 0);
	}

	@Override
	public boolean checkNode(Item curr) throws Exception
	{
		return isActive(curr);
	}


    /**
     * Same as checkPairMode.
     * @param src
     * @param dest
     * @param cmd
     */
	@Override
	public boolean checkPairMode2(Item src, Item dest, byte cmd) throws Exception
	{
		return checkPairMode(src, dest, cmd);
	}



    /**
     * {@inheritDoc}
     */
	@Override
	public boolean checkPairMode(Item src, Item dest, byte cmd) throws Exception
	{
		MapValue key = (MapValue) src.getKey();
		MapValue key2 = (MapValue) dest.getKey();
		String firstId = key.get(unnamed.z.c("")).toString();
		String secondId = key2.get(unnamed.z.c("")).toString();
		if (20 == state) return true;
		if (23 != state) return false;

		if (firstId.equals(unnamed.z.c(""))
		 && secondId.equals(unnamed.z.c("")))
        {
			if (isActive(src) && isActive(dest))
                return true;
			if ((isActive(src) || isActive(dest))
					&& (cmd == 3))
                return true;
			if ((isActive(src) || isActive(dest))
					&& (cmd == 0))
            {
                byte relation = src.relationTo(dest.getKey());
                return relation == 0 || relation == 3;
            }

            return false;
        }

		if (firstId.equals(unnamed.z.c("")) || secondId.equals(unnamed.z.c("")))
		{
			if (firstId.equals(unnamed.z.c("")) && isActive(src)) return true;
			if (secondId.equals(unnamed.z.c("")) && isActive(dest)) return true;
			return false;
		}

		return true;
	}
}
