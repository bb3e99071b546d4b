package com.evnorex.autocomplete;

import com.evnorex.cache.links.Node2;

public interface InputFilter {

	boolean accept(Node2 node);
	
}
