/*
 * Views a Group and adds child access on top of the inherited key-value calls. getNode wraps a
 * child Leaf in a new TitleView on each call and returns null when that child is missing.
 */
package com.evnorex.config.listener;

import com.evnorex.config.Group;
import com.evnorex.config.Leaf;

import java.util.Enumeration;

public final class ItemCatalog extends CatalogBase {
	
	public int getCount() {
		if (backing != null) {
			return ((Group)backing).childCount();
		}
		
		return 0;
	}
	
	public TitleView getNode(String name) {
		if (backing != null) {
			Leaf p = ((Group)backing).getChild(name);
			
			if (p != null) {
				return new TitleView(p);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the group's own name.
	 */
	public String getPath() {
		if (backing != null) {
			return ((Group)backing).getName();
		}
		
		return null;
	}
	
	public ItemCatalog(Group section) {
		super(section);
	}
	
	public boolean hasNode(String name) {
		if (backing != null) {
			return ((Group)backing).hasChild(name);
		}
		
		return false;
	}
	
	public Enumeration listChildren() {
		if (backing != null) {
			return ((Group)backing).childValues();
		}
		
		return null;
	}
   
}
