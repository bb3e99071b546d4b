package com.evnorex.common.util;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

import com.evnorex.core.ViewSettings;
import com.evnorex.personal.settings.SettingsDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Reads the recent entries that the settings keep: newer settings hold node keys (the text form of a
 * Node2), older ones hold the thought's folder path or its name.
 */
public final class PageStore
{
	private final List keys = new ArrayList();

	private PageStore()
	{
	}

	/** The recent entries of the settings text, read against the store, as node keys. */
	public static PageStore create( String settingsText, ModelStore store )
	{
		PageStore pages = new PageStore();
		ViewSettings settings = new ViewSettings();
		SettingsDocument document = new SettingsDocument( settings, null );
		document.setProfile( store );
		if( document.loadXml( settingsText ) )
		{
			Vector recent = settings.getRecentFiles();
			for( int i = 0; i < recent.size(); i++ )
			{
				Object entry = recent.get( i );
				if( entry != null && isSimpleKey( entry.toString() ) )
					pages.keys.add( ModelStore.parseKey( entry.toString() ) );
			}
		}
		return pages;
	}

	/** The node keys, most recent first as the settings list them. */
	public List getKeys()
	{
		return keys;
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
