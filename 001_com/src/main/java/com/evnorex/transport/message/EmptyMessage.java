package com.evnorex.transport.message;

/*
	A message that carries no data.
*/
public final class EmptyMessage implements Message {
	public static final long SERIAL_VERSION_UID = 1244992171265759329L;
	public static final int TYPE_CODE = 8214;


}
