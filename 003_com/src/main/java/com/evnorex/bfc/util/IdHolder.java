/*
 * Declares a contract for objects that store and expose one ThoughtId.
 */
package com.evnorex.bfc.util;

import com.evnorex.bfc.id.ThoughtId;

public interface IdHolder
{
	public void setId( ThoughtId id );
	public ThoughtId getId( );
}
