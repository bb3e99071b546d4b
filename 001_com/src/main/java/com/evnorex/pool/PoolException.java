package com.evnorex.pool;

/**
 * This class represents a Pool Exception.
 *
 */
public final class PoolException extends Exception {


		public PoolException(String s) {
				super(s);
		}
}
