package com.evnorex.common.net2;

import org.apache.commons.e.c.b;
import org.apache.commons.e.tc;

public final class DefaultRequest extends b {


	public DefaultRequest(String url) {
		super(url);
		tc k = new tc();
		k.H(false);
		k.H(1);
		H(k);
	}
}
