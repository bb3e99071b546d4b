/*
 * Makes clone a public method of every implementing type, alongside the Cloneable marker.
 */
package com.evnorex.pool;

public interface Duplicable extends Cloneable {
	Object clone() throws CloneNotSupportedException;
}
