/*
 * Presents two nodes as one page entry, keyed by a string that puts the node with the lower
 * integer value first. It also carries a count, which getChild exposes, and a label, which serves
 * as the description. The constructor builds the key with combine, and parseKeys splits a dotted
 * key back into two parsed nodes.
 */
package com.evnorex.personal.cache2;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

public final class KeyPair2 implements PageEntry {

	static final Logger LOG = LoggerFactory.getLogger(KeyPair2.class);
	public static final String PREFIX = StringDecryptor.decrypt("");
	private String combined;
	private int weight;
	private String suffix;
	
	@Override
	public Object getObject() { 
		return null;  
	}
	
	@Override
	public String[] getNames() { 
		return new String[] { StringDecryptor.decrypt("") }; 
	}
	
	public KeyPair2(Node2 start, Node2 end, int count, String label) {
		// combine returns null when either node is null or both print the same, and getName then
		// returns null.
		this.combined = combine(start, end);
		this.weight = count;
		this.suffix = label;
	}
	
	@Override
	public String getName() { 
		return this.combined; 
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
		return this.suffix;	
	}
	
	@Override
	public TemplateValue getChild(String name) {
		try {
			// Only the one fixed child name yields a value, with the count written as decimal
			// text; a null or different name gives null.
			if ( name != null && name.equals(StringDecryptor.decrypt("")) == true ) { 
				return new TemplateValue(StringDecryptor.decrypt(""), Integer.toString(this.weight));
			}
			return null;
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
			return null;
		}
	}
	
	/**
	 * Combines two Node2s to create a key for a KeyPair, lower value first.
	 * @param start is the first Node.
	 * @param end is the last Node.
	 * @return the combined Node pair, or null if either is null or both are equal.
	 */
	
	public static String combine(Node2 start, Node2 end) {
		String text = null; int a, b;
		
		if ( start == null || end == null ) { return null; }
		if ( start.toString().equals(end.toString()) ) { return null; }
		
		a = ValueHelper.toIntChecked(start); b = ValueHelper.toIntChecked(end);
		
		// Equal integer values go to the else branch, so end is written first; for values 7 and 3,
		// the node valued 3 comes first.
		if ( a < b ) {
			text = start.toString() + StringDecryptor.decrypt("") + end.toString();
		} else {
			text = end.toString() + StringDecryptor.decrypt("") + start.toString();
		}
		return text;
	}
	
	public static Node2[] parseKeys(String key) {
		int where;
		
		// Splits at the first '.', so "12.40" gives halves "12" and "40"; a null key or one with
		// no dot gives null.
		if ( key != null && (where = key.indexOf('.')) != -1 ) {
			String text1 = key.substring(0, where);
			String text2 = key.substring(where+1);
			
			Node2[] pair = new Node2[2];
			
			pair[0] = PersonalFacade.parseNode(text1); pair[1] = PersonalFacade.parseNode(text2);
			return pair;
		} else { return null; }
	}
	
}
