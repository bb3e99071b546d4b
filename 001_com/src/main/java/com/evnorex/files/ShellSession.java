package com.evnorex.files;

public abstract interface ShellSession
{
	public abstract void start2();
	
	public abstract void stop();

	public abstract int run2(String in, String out);
	
	public abstract void setPrefix(String prefix);
}
