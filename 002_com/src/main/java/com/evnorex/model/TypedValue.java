/*
 * Declares a serializable holder that pairs an arbitrary value object with an integer type code,
 * both replaceable through setters.
 */
package com.evnorex.model;

import java.io.Serializable;

public interface TypedValue extends Serializable
{
	public Object getValue();
	public int getType();
	
	public void setValue(Object value);
	public void setType(int type);
}
