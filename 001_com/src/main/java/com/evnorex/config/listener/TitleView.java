/*
 * Views a single Leaf; getTitle returns its name, and the inherited calls reach its values.
 */
package com.evnorex.config.listener;

import com.evnorex.config.Leaf;

public final class TitleView extends CatalogBase {
	
	public TitleView(Leaf prop) {
		super(prop);
	}
	
	public String getTitle() {
		if (backing != null) {
			return ((Leaf)backing).getName();
		}
		
		return null;
	}
   
}
