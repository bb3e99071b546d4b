package com.evnorex.common.net2;

import static unnamed.StringDecoder.decryptXorString;

import com.evnorex.personal.clipboard.Launcher;

import org.apache.commons.e.fc;

public final class TimeoutHttpClient extends fc {

	private static int DEFAULT_TIMEOUT = 5000;

	public TimeoutHttpClient() {
		this(DEFAULT_TIMEOUT);
	}

	public TimeoutHttpClient(int timeout) {
		H(timeout);
		H((long) timeout);
		d(timeout);
		C().H(
				decryptXorString(""), //$NON-NLS-1$
				decryptXorString("") + Launcher.formatCode(8));
	}
}
