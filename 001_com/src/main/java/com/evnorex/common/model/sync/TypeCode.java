package com.evnorex.common.model.sync;

public final class TypeCode
{
	public TypeCode(int type, String name)
	{
		this.type = type;
		this.name = name;
	}
	
	int type;
	public final static int UPDATE = 4;
	public final static int READ = 1;
	public final static int SYNC = 5;
	public final static int DELETE = 3;
	public final static int WRITE = 2;
	String name;
};
