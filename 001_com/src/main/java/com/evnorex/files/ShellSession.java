package com.evnorex.files;

public abstract interface ShellSession
{
	public abstract void start();
	
	public abstract void stop();

	public abstract int run(String in, String out);

	public default int run2(String in, String out) {
		return run(in, out);
	}
	
	public abstract void setPrefix(String prefix);
}
