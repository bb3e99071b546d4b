package com.evnorex.common.util;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

import java.io.File;
import java.util.Vector;

/**
 * Reads the recent entries that the settings keep: newer settings hold node keys (the text form of a
 * Node2), older ones hold the thought's folder path or its name.
 */
public final class PageStore
{
	private PageStore()
	{
	}

	/** Whether the entry is already a node key: it reads back as a node with the same text form. */
	public static boolean isSimpleKey( String entry )
	{
		if( entry == null || entry.length() == 0 || !Character.isDigit( entry.charAt( entry.length() - 1 ) ) )
			return false;
		Node2 node = ModelStore.parseKey( entry );
		return node != null && entry.equals( node.toString() );
	}

	/**
	 * The name under which the store finds the thought of an old-style entry: the name of the thought
	 * whose folder the entry points to, else the entry itself as a name; null when nothing is left.
	 */
	public static String toDisplayString( ModelStore store, String entry )
	{
		if( entry == null )
			return null;
		String text = entry.trim();
		if( text.length() == 0 )
			return null;
		if( store != null && new File( text ).isAbsolute() )
		{
			Vector nodes = store.findByPath( text, false );
			if( nodes != null && nodes.size() > 0 )
			{
				int id = ValueHelper.idOf( (Node2) nodes.get( 0 ) );
				if( id != -1 )
					return store.getThoughtName( id );
			}
			return null;
		}
		return text;
	}
}
