/*
 * Cloneable subtype that makes clone callable through the interface, since interface methods are
 * public.
 */
package com.evnorex.pool;

public interface Copyable extends Cloneable {

	Object clone() throws CloneNotSupportedException;
}
