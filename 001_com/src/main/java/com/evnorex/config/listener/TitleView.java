package com.evnorex.config.listener;

import com.evnorex.config.document.Property;

public final class TitleView extends CatalogBase {
	
	public TitleView(Property prop) {
		super(prop);
	}
	
	public String getTitle() {
		if (backing != null) {
			return ((Property)backing).getName();
		}
		
		return null;
	}
   
}
