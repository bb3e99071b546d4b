/*
 * Reads and writes a zone's background, shadow, highlight, foreground and border colors, its font
 * name and its alignment in the settings store. All of them go through one StoreHelper created in
 * the constructor. Each accessor builds its key with StringDecryptor on every call and passes the
 * zone Relation along, so values are kept per zone. ThemeStyle applies the getter results,
 * skipping nulls for all but the border color.
 */
package com.evnorex.settings.store;

import com.evnorex.cache.links.Relation;
import unnamed.StringDecryptor;

import java.awt.Color;

/**
 * Reads and writes the colors, font name and alignment setting of a zone
 * through a StoreHelper.
 */
public final class DefaultColorSettings implements PanelSettings{
    
    private static final String colorKeyA = StringDecryptor.decrypt("");
    private static final String colorKeyE = StringDecryptor.decrypt("");
    private static final String colorKeyC = StringDecryptor.decrypt("");
    private static final String colorKeyD = StringDecryptor.decrypt("");
    private static final String colorKeyB = StringDecryptor.decrypt("");
    private static final String colorKeyF = StringDecryptor.decrypt("");
    private static final String colorKeyG = StringDecryptor.decrypt("");
    
    /**
     * Shared by every getter and setter, and set only in the constructor.
     */
    private StoreHelper store; //loads and stores values in the settings store

    public DefaultColorSettings(){ 
        store = new StoreHelper();
    }//constructor
    
    @Override
    public Color getBackground(Relation s) {
		return store.getColor(StringDecryptor.decrypt(""),s);
		}        

    @Override
    public Color getShadow(Relation s) {
		return store.getColor(StringDecryptor.decrypt(""),s);
	}

    @Override
    public Color getHighlight(Relation s) {
		return store.getColor(StringDecryptor.decrypt(""),s);
	}

    @Override
    public Color getForeground(Relation s) {
		return store.getColor(StringDecryptor.decrypt(""),s);
	}


    @Override
    public String getFontName(Relation s) {
         return store.getString(StringDecryptor.decrypt(""), s);
    }   

   @Override
   public Integer getAlignment(Relation s) {
       return store.getInteger(StringDecryptor.decrypt(""),s);
    } 

    @Override
    public void setHighlight(Relation s, Color bg) {
		store.storeValue(StringDecryptor.decrypt(""), bg, s); 
	}    

   @Override
   public Color getBorderColor(Relation s) {
		// ThemeStyle passes this result straight to setBorderColor, with no null check, unlike the
		// other values it reads.
		return store.getColor(StringDecryptor.decrypt(""), s);
	}


	@Override
	public void setShadow(Relation s, Color bg) {
		store.storeValue(StringDecryptor.decrypt(""), bg, s); 
		}

	@Override
	public void setForeground(Relation s, Color bg) {
		store.storeValue(StringDecryptor.decrypt(""), bg, s); 		
	}

	@Override
	public void setBackground(Relation s, Color bg) {
		store.storeValue(StringDecryptor.decrypt(""), bg, s); 		      
	}

    @Override
    public void setFontName(Relation s, String fontname) {
        store.storeValue(StringDecryptor.decrypt(""), fontname, s); 		            
	}

    @Override
    public void setAlignment(Relation s, int w) {
    	// The int is boxed so that it is stored as an Integer, the type getAlignment reads back
    	// through getInteger.
    	store.storeValue(StringDecryptor.decrypt(""), new Integer(w), s); 		      
    }


	@Override
	public void setBorderColor(Relation s, Color bg) {
		store.storeValue(StringDecryptor.decrypt(""), bg, s); 		         
	}


       
}//class DefaultColorSettings
