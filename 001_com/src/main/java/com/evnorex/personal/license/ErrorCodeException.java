/*
 * Checked exception that carries an integer code with an optional message; callers read the code
 * back through getCode.
 */
package com.evnorex.personal.license;

public final class ErrorCodeException extends Exception {
	
	private int code;
	
	public int getCode() { return code; }
	
	public ErrorCodeException(int code, String msg) {
		super(msg);
		this.code = code;
	}
	
	public ErrorCodeException(int code) {
		super();
		this.code = code;
	}

}
