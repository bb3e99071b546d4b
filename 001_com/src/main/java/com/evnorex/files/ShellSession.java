package com.evnorex.files;

/**
 * A converter process the file importer runs commands through. Implementations override one
 * method of each pair start/start2 and run/run2; the other calls it.
 */
public abstract interface ShellSession
{
	public default void start2() {
		start();
	}

	public default void start() {
		start2();
	}
	
	public abstract void stop();

	public default int run2(String in, String out) {
		return run(in, out);
	}

	public default int run(String in, String out) {
		return run2(in, out);
	}
	
	public abstract void setPrefix(String prefix);
}
