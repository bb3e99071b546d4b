package com.evnorex.config.listener;

import com.evnorex.config.document.Property;
import com.evnorex.config.document.Section;

import java.util.Enumeration;

public final class ItemCatalog extends CatalogBase {
	
	public int getCount() {
		if (backing != null) {
			return ((Section)backing).propertyCount();
		}
		
		return 0;
	}
	
	public TitleView getNode(String name) {
		if (backing != null) {
			Property p = ((Section)backing).getProperty(name);
			
			if (p != null) {
				return p.getValues();
			}
		}
		
		return null;
	}
	
	public String getPath() {
		if (backing != null) {
			return ((Section)backing).getName();
		}
		
		return null;
	}
	
	public ItemCatalog(Section section) {
		super(section);
	}
	
	public boolean hasNode(String name) {
		if (backing != null) {
			return ((Section)backing).hasProperty(name);
		}
		
		return false;
	}
	
	public Enumeration listChildren() {
		if (backing != null) {
			return ((Section)backing).propertyNames();
		}
		
		return null;
	}
   
}
