/*
 * Checked exception for a value that fails validation, with either a given or a default message.
 */
package com.evnorex.crypto;

public final class ValidationException extends Exception {

	public ValidationException( String m ) {
		super( m );
	}
	
	public ValidationException( ) {
		super( unnamed.z.c( "" ) );
	}

}
