/*
 * Wraps an owning node, an index and a string value as a page entry named by the decimal index.
 * Its object is the value, and getChild exposes the owner and the value under fixed names.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

final class ResourceRef implements PageEntry {

	static final Logger LOG = LoggerFactory.getLogger(ResourceRef.class);
	
	protected Node2 owner;
	protected int index;
	protected String value;
	
	@Override
	public Object getObject() { 
		return this.value;  
	}
	
	@Override
	public String[] getNames() { 
		return new String[] { StringDecryptor.decrypt(""), StringDecryptor.decrypt("") }; 
	}
	
	public ResourceRef(Node2 owner, int index, String value) {
		this.owner = owner;
		this.index = index;
		this.value = value;
	}
	
	@Override
	public String getName() { 
		return Integer.toString(this.index); 
	}
	
	@Override
	public String getPageName() {
		return StringDecryptor.decrypt("");	
	}
	
	@Override
	public String getPrefix() { 
		return StringDecryptor.decrypt("");	 
	}
	
	@Override
	public String getDescription() {
		return null;	
	}
	
	@Override
	public TemplateValue getChild(String name) {
		try {
			if (name == null) { return null; }
			// The owner is returned as its toString text, so it must be non-null for its name to
			// match; otherwise checking moves on to the value's name and finally gives null.
			if (name.equals(StringDecryptor.decrypt("")) && this.owner != null) { return new TemplateValue(StringDecryptor.decrypt(""), this.owner.toString()); }
			if (name.equals(StringDecryptor.decrypt("")) && this.value != null) { return new TemplateValue(StringDecryptor.decrypt(""), this.value); }
			
			return null;
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
			return null;
		}
	}
}
