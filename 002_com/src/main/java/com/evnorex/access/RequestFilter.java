/*
 * Denies an item when its data map has an entry under a fixed key whose text starts with either of
 * two fixed prefixes; all other items are allowed, including those without that entry, and the
 * request is never read.
 */
package com.evnorex.access;

import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;

import javax.servlet.http.HttpServletRequest;

import unnamed.StringDecryptor;

public final class RequestFilter implements AccessChecker {

    public boolean isAllowed(Item item, HttpServletRequest req) {

	MapValue mv = (MapValue)item.getData();
	Node2 t = mv.get(StringDecryptor.decrypt(""));
	if (t != null) {
	    String url = t.toString();
	    if (url.startsWith(StringDecryptor.decrypt("")) ||
		url.startsWith(StringDecryptor.decrypt("")))
		return false;
	}
	return true;
    }
}
