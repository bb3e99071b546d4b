/*
 * Serializable message carrying one Item unit, stored by reference in the setter and returned
 * unchanged by the getter.
 */
package com.evnorex.net.message;

import com.evnorex.model.Item;

public final class SingleUnitMessage implements Message
{
    public SingleUnitMessage() {}

	public Item getUnit() { return unit; }

	public void setUnit(Item unit_) { this.unit = unit_; }

	public static final long serialVersionUID = 3720509173970206322L;

	private static final int typeId = 8199;

	private Item unit;
}
