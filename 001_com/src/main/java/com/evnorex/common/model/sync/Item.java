package com.evnorex.common.model.sync;

public final class Item
{
	public int getNumber()
	{
		return number;
	}
	public String getLabel()
	{
		return label;
	}
	public int getSize()
	{
		return size;
	}
	public String getTitle()
	{
		return title;
	}

	private int number;
	private String label;
	private int size;
	private String title;
	
	public Item(int number, String title, int size, String label)
	{
		this.number = number;
		this.title = title;
		this.size = size;
		this.label = label;
	}
	
	private Item()
	{
	}
};
