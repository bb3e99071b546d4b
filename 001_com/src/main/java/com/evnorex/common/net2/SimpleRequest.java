package com.evnorex.common.net2;

import org.apache.commons.e.c.l;
import org.apache.commons.e.tc;

public final class SimpleRequest extends l {

	public SimpleRequest(String url) {
		super(url);
		tc k = new tc();
		k.H(false);
		k.H(1);
		H(k);
	}
}
