package com.evnorex.config.element;

import unnamed.StringDecryptor;

/** A subclass of SimpleTerm to facilitate terms that do not have a field specified */
public final class UnfieldedTerm extends SimpleTerm {

	public UnfieldedTerm(final String in_text) {
		super(StringDecryptor.decryptXorString(""), in_text);
	}
}
