/*
 * Declares a single-method interface that says whether a given Node2 is accepted.
 */
package com.evnorex.autocomplete;

import com.evnorex.common.node.Node2;

public interface InputFilter {

	boolean accept(Node2 node);
	
}
