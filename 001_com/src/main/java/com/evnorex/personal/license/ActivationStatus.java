/*
 * Integer status constants: zero for success, minus one for failure, one for pending.
 */
package com.evnorex.personal.license;

public final class ActivationStatus {
	
	public static final int OK = 0;
	public static final int FAILED = -1;
	public static final int PENDING = 1;

}
