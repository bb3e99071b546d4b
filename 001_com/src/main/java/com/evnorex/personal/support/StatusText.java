package com.evnorex.personal.support;

import unnamed.StringDecryptor;

final public class StatusText {
	public static final int STATUS_FAILED = -1;
	public static final int STATUS_IDLE = 0;
	public static final int STATUS_DONE = 1;
	public int status;
	private String text =StringDecryptor.decryptXorString("");

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
