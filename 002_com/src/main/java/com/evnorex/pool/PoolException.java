/*
 * Checked exception that carries only a message and no cause.
 */
package com.evnorex.pool;

public final class PoolException extends Exception {
	public PoolException(String message){
		super(message);
	}
}
