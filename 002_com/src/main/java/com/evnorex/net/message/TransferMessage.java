/*
 * Serializable message carrying two Item units and a byte mode, each set through its own setter.
 */
package com.evnorex.net.message;

import com.evnorex.model.Item;

public final class TransferMessage implements Message
{
    public TransferMessage() {}

	public static final long serialVersionUID = 6074150897040272270L;

	public static final int typeId = 8215;

	public void setFirstUnit(Item firstUnit) { this.firstUnit = firstUnit; }

	/**
	 * Mode stays zero unless set; the two units are set independently, so either may be null while
	 * the other is set.
	 */
	public void setMode(byte mode) { this.mode = mode; }

	public byte getMode() { return mode; }

	public Item getFirstUnit() { return firstUnit; }

	public void setSecondUnit(Item secondUnit) { this.secondUnit = secondUnit; }

	public Item getSecondUnit() { return secondUnit; }

	private byte mode;

	private Item firstUnit;

	private Item secondUnit;
}
