/*
 * Declares a contract to accept a string, close, reset, and compare two strings to an int.
 */
package com.evnorex.exec;

public interface Checker{
	public void accept(String omitString);
	public void close();
	public void reset();
	public int  compare(String source, String target);
}
