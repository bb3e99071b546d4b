/*
 * Section backed by a header Item, whose name serves as the title, and by a list of items held as
 * given. toString joins the header and the list after fixed prefixes.
 */
package com.evnorex.paging;

import com.evnorex.model.Item;

import java.util.List;

public final class SimpleSection implements Section {

	private Item header;

	private List items;

	public List getItems() {
		return items;
	}

	public String getTitle() {
		// The constructor does not check for null, so a null header throws NullPointerException
		// here.
		return header.getName();
	}

	
	public SimpleSection( Item header, List items ) {
		this.header = header;
		this.items = items;
	}

	public String toString( ) {
	 StringBuilder buffer = new StringBuilder();
	 buffer.append( unnamed.z.c( "" ) ).append( header );
	 buffer.append( unnamed.z.c( "" ) ).append( items );
	 return buffer.toString( );
	}
	
	
}
