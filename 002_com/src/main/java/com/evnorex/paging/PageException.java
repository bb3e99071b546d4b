/*
 * Checked exception for a requested page or index that lies outside the valid range.
 */
package com.evnorex.paging;

public final class PageException extends Exception {
	
	public PageException( ) {
		super( );
	}

	public PageException( String msg ) {
		super( msg );
	}
	
}
