/*
 * Presents a Node2 resource as a PageEntry whose name is the resource's string form and whose
 * description is a supplied name. The page name and prefix are constants, and no object, child
 * values or name list are provided.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;

final class UriEntry implements PageEntry {
	
	protected Node2 resource;
	protected String name;
	
	public UriEntry(Node2 resource, String name) {
		this.resource = resource;
		this.name = name;
	}
	
	@Override
	public String getPrefix() {
		return unnamed.z.c("");
	}

	@Override
	public TemplateValue getChild(String name) {
		return null;
	}

	@Override
	public String getDescription() {
		return this.name;
	}

	@Override
	public String[] getNames() {
		return null;
	}

	@Override
	public String getName() {
		// Throws a NullPointerException if the entry was built with a null resource.
		return this.resource.toString();
	}

	@Override
	public String getPageName() {
		return unnamed.z.c("");
	}

	@Override
	public Object getObject() {
		return null;
	}
}
