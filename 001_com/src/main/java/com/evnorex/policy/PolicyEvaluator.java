/*
 * Decides what may be done with items from a level and a code read once from the token at
 * construction. Level 20 allows merging and opening, level 23 applies name and flag checks, and
 * other levels deny both. A node counts as privileged when its flags hold every bit of
 * FLAG_ELEVEN. canCopy and canCopyWithMode delegate to canMerge, canCopy with view mode 0.
 */
package com.evnorex.policy;

import com.evnorex.cache.links.Attribute;
import com.evnorex.model.Item;
import com.evnorex.common.node.NodeSet;
import com.evnorex.access.filter.Token2;
import unnamed.StringDecryptor;

public final class PolicyEvaluator implements Policy<Item> {

	Token2 context;
	int expectedValue;
	int mode;
	
	@Override
	public boolean canCopyWithMode(Item source, Item dest, byte viewMode)
			throws Exception {
		
		return canMerge(source, dest, viewMode);
	}

	@Override
	public boolean canMerge(Item node1, Item node2, byte viewMode)
			throws Exception {

		NodeSet ns1 = (NodeSet)node1.getKey();
		NodeSet ns2 = (NodeSet)node2.getKey();
		
		// Both names are read before the level check, so this runs even at level 20.
		String node1Name = ns1.get(StringDecryptor.decryptXorString("")).toString();
		String node2Name = ns2.get(StringDecryptor.decryptXorString("")).toString();
		
		// mode 20 allows every merge, mode 23 checks names and flags, any other mode allows none
		if (20 == this.mode) {
			return true;
		} else if (23 != this.mode)
		{
			return false;
		}
		
		// Both names match: two privileged nodes may merge; one privileged node suffices with view
		// mode 3, or with view mode 0 when their stored link type is 0 or 3.
		if (node1Name.equals(StringDecryptor.decryptXorString("")) && node2Name.equals(StringDecryptor.decryptXorString("")))
		{
			if (isPrivileged(node1) && isPrivileged(node2))
			{
				return true;
			}
			else if ((isPrivileged(node1) || isPrivileged(node2)) && viewMode == 3)
			{
				return true;
			}
			else if ((isPrivileged(node1) || isPrivileged(node2)) && viewMode == 0)
			{
				viewMode = node1.getLinkType(node2.getKey());
				
				if (viewMode == 0 || viewMode == 3)
				{
					return true;
				}
				
				return false;
			}
			
			return false;
		} 
		
		// Only one name matches: allowed only when that node is privileged.
		if (node1Name.equals(StringDecryptor.decryptXorString("")) || node2Name.equals(StringDecryptor.decryptXorString("")))
		{
			if (node1Name.equals(StringDecryptor.decryptXorString("")) && isPrivileged(node1))
			{
				return true;
			}
			else if (node2Name.equals(StringDecryptor.decryptXorString("")) && isPrivileged(node2))
			{
				return true;
			}
			
			return false;
		}
		
		// Neither name matches, so the merge is allowed.
		return true;
	}

	public PolicyEvaluator(Token2 context)
	{
		this.context = context;
		this.mode = context.getLevel();
		this.expectedValue = context.getCode();
	}
	
	@Override
	public boolean canDelete(Item node) throws Exception {
		// A readable value must equal the token code only at level 23; an unreadable or
		// non-numeric value allows deletion at every other level.
		if (!isPrivileged(node))
		{
			return false;
		}
		
		int value = 0;
		
		try {
			Attribute attribute = node.getAttribute(StringDecryptor.decryptXorString(""));
			value = Integer.parseInt((String)attribute.get(StringDecryptor.decryptXorString("")).getValue());
		} catch (Exception e) {
			return 23 != this.mode;
		}
		
		if (23 == this.mode)
		{
			if (this.expectedValue != value)
			{
				return false;
			}
		}
		
		return true;
	}

	/*
	 * a node does not count as privileged when its flags cannot be read.
	 */
	private boolean isPrivileged(Item node) {
		boolean isPrivileged = false;
		
		try {
			HasAccessFlags flagged = node;
			// Flags 11 or 27 qualify; flags 3 do not.
			isPrivileged = node.getFlags().hasFlag(AccessFlags.FLAG_ELEVEN);
		} catch (Exception e) {
			return false;
		}
		
		return isPrivileged;
	}

	@Override
	public boolean canCopy(Item source, Item dest) throws Exception {
		return canMerge(source, dest, (byte)0);
	}

	@Override
	public boolean canOpen(Item node, byte viewMode) throws Exception {
		// Level 23 opens only privileged nodes, 20 opens all, every other level none.
		if (23 == this.mode && isPrivileged(node))
		{
			return true;
		}
		else if (26 == this.mode)
		{
			return false;
		}
		else if (20 == this.mode)
		{
			return true;
		}
		
		return false;
	}

	@Override
	public boolean canRead(Item node) throws Exception {
		return isPrivileged(node);
	}

}
