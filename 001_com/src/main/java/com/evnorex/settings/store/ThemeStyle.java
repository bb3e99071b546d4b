package com.evnorex.settings.store;

import com.evnorex.cache.links.Relation;
import com.evnorex.c.ui.TextStyle;

import java.awt.Color;

/**
 * Text style that takes its colors, font name and alignment from the stored
 * settings of its view's zone.
 */
public final class ThemeStyle extends TextStyle {

    //Zone whose stored settings are applied
    protected Relation zone = null; 

    protected PanelSettings colorSettings = null;

    @Override
    public void applyDefaults(){ 
        super.applyDefaults();
        
        colorSettings = new DefaultColorSettings();
        zone = owner.getKind();

        //Apply each stored setting that is present
        try {
            Color col;

            if((col = colorSettings.getHighlight(zone)) != null){
                setHighlight(col);
            }
            
            if((col = colorSettings.getShadow(zone)) != null){
                setShadow(col);
            }
                
            if((col = colorSettings.getForeground(zone)) != null){
                setForeground(col);
            }
            if((col = colorSettings.getBackground(zone)) != null){
                setBackground(col);
            }            
            
            String fontname;
            if((fontname = colorSettings.getFontName(zone)) != null){
                setFontName(fontname);
            }
            Integer alignment;

            if((alignment = colorSettings.getAlignment(zone)) != null){
                setAlignment(alignment.intValue());
            }

        }catch(ClassCastException ce){
             ce.printStackTrace();
        }
    
        setBorderColor(colorSettings.getBorderColor(zone));
        
    }//applyDefaults()
    

    
}//class ThemeStyle
