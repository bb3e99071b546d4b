/*
 * Presents an Item as a PageEntry: its id string is the entry name and its own name is the
 * description. It carries no object, child values or name list, and the page name and prefix are
 * fixed constants.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.model.Item;

final class RecordEntry implements PageEntry {
	
	protected Item source;
	
	public RecordEntry(Item store) {
		this.source = store;
	}
	
	@Override
	public String getName() {
		return source.getId().toString();
	}
	
	@Override
	public Object getObject() {
		// No payload is attached, so callers receive null here and from getNames and getChild.
		return null;
	}
	
	@Override
	public String getPageName() {
		return unnamed.z.c("");
	}
	
	@Override
	public String getDescription() {
		return source.getName();
	}
	
	@Override
	public String[] getNames() {
		return null;
	}
	
	@Override
	public TemplateValue getChild(String key) {
		return null;
	}

	@Override
	public String getPrefix() {
		return unnamed.z.c("");
	}
}
