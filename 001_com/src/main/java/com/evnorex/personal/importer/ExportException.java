/*
 * Unchecked exception that carries only a message; ThoughtStore throws it when a lookup or update
 * fails.
 */
package com.evnorex.personal.importer;

public final class ExportException extends RuntimeException{

	public ExportException(String hint){
		super( hint);
	}
}
