/*
 * Presents an Item as a PageEntry named by the item's id, but with a caller-supplied description
 * instead of the item's name. The page name and prefix are constants, and the object, child values
 * and name list are all null.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.model.Item;

final class RecordNameEntry implements PageEntry {
	
	protected String name;
	protected Item source;
	
	public RecordNameEntry(Item store, String name) {
		this.source = store;
		// This name is used only as the description. The entry's name always comes from the item
		// id.
		this.name = name;
	}
	
	@Override
	public Object getObject() {
		return null;
	}
	
	@Override
	public String getDescription() {
		return this.name;
	}

	@Override
	public String getPageName() {
		return unnamed.z.c("");
	}

	@Override
	public String getPrefix() {
		return unnamed.z.c("");
	}

	@Override
	public String getName() {
		return this.source.getId().toString();
	}

	@Override
	public TemplateValue getChild(String key) {
		return null;
	}

	@Override
	public String[] getNames() {
		return null;
	}

}
