/*
 * Holds a fetched resource's metadata and content reader as a PageEntry. getNames lists the keys
 * whose fields are set, and getChild returns a TemplateValue for one of those keys. The name
 * reports the size and the description reports the resource name.
 */
package com.evnorex.personal.cache2;

import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.node.Node2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ResourceEntry implements PageEntry {
	
	protected boolean complete;
	protected String encoding;
	protected String contentType;
	protected String language;
	protected String name;
	protected int size;
	protected Reader reader;
	protected Node2 uri;
	
	final static Logger log = LoggerFactory.getLogger(ResourceEntry.class);
	
	@Override
	public Object getObject() {
		// Callers always get a Reader: a StringReader over a constant string stands in when no
		// reader was given.
		if (reader != null)
			return reader;
		else
			return new StringReader(unnamed.z.c(""));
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
		// The entry name is the size in decimal, for example 2048 becomes "2048".
		return Integer.toString(this.size);
	}
	
	@Override
	public String getDescription() {
		return this.name;
	}

	@Override
	public String[] getNames() {
		// A key is added only for non-null fields, and the last key is always present, so the
		// array has 1 to 5 elements.
		Vector<String> names = new Vector<String>();
		if (this.uri != null)
			names.add(unnamed.z.c(""));
		if (this.contentType != null)
			names.add(unnamed.z.c(""));
		if (this.encoding != null)
			names.add(unnamed.z.c(""));
		if (this.language != null)
			names.add(unnamed.z.c(""));
		names.add(unnamed.z.c(""));
		String[] result = new String[names.size()];
		for (int i = 0; i < names.size(); i++)
			result[i] = names.get(i);
		return result;
	}
	
	@Override
	public TemplateValue getChild(String name) {
		
		if (name != null) {
			try {
				// Each branch requires its field to be non-null. A requested key whose field is
				// null fails its match and ends in null.
				if (name.equals(unnamed.z.c("")) && this.uri != null)
					return new TemplateValue(unnamed.z.c(""), this.uri.toString());
				else if (name.equals(unnamed.z.c("")) && this.contentType != null)
					return new TemplateValue(unnamed.z.c(""), this.contentType);
				else if (name.equals(unnamed.z.c("")) && this.encoding != null)
					return new TemplateValue(unnamed.z.c(""), this.encoding);
				else if (name.equals(unnamed.z.c("")) && this.language != null)
					return new TemplateValue(unnamed.z.c(""), this.language);
				else if (name.equals(unnamed.z.c("")))
					return new TemplateValue(unnamed.z.c(""), this.complete ? unnamed.z.c("") : unnamed.z.c(""));
				else
					return null;
			}
			catch (Exception x) {
				// Any failure while building a value is logged and reported as null, like an
				// unknown key.
				log.error(unnamed.z.c(""), x);
				return null;
			}
		}
		else
			return null;
	}
	
	public ResourceEntry(Node2 resource, int size, String name, String contentType,
			String encoding, String language, boolean complete, Reader value) {
		this.uri = resource;
		this.size = size;
		this.name = name;
		this.contentType = contentType;
		this.encoding = encoding;
		this.language = language;
		this.complete = complete;
		this.reader = value;
	}

}
