/*
 * Servlet exception whose message is a fixed prefix followed by the decimal id, for example the
 * prefix then 24.
 */
package com.evnorex.params;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

final class ErrorCodeException extends ServletException {

	public ErrorCodeException (int id) {
		super (new StringBuilder (
				StringDecryptor.decryptXorString(""))
				.append(id).toString());
	}
}
