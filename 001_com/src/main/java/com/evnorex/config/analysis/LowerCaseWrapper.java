package com.evnorex.config.analysis;

import org.apache.b.d.l;

final class LowerCaseWrapper {
	public org.apache.b.d.x wrapInFilter(org.apache.b.d.x input) {
		if (input != null) {
			l stream = new l(input);
		
			return stream;
		}
		
		return null;
	}
}
