/*
 * Mutable Candidate describing one page: location, title, name, an optional mode and PageSource,
 * and a SettingsRegistry of RestrictedSetting items that PageNodeAdapter exposes as child values.
 * The constructor requires a non-null location and name. Title falls back to a decrypted default,
 * and mode and source stay null until set.
 */
package com.evnorex.pages;

import com.evnorex.a.settings.RestrictedSetting;
import com.evnorex.a.settings.SettingsRegistry;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 * Page entry objects
 *
 *@see      PageRegistry
 *@see      Candidate
 *@see      RestrictedSetting
 * @see com.evnorex.a.settings.SettingsRegistry
 */
public final class PageDefinition implements Candidate {

    private String mode = null;


    private String location = null;


    private String title;


    private PageSource source = null;


    private String name;


    /**
     * Item storage; countItems, hasItem, getItem, listItems and getItemNames all delegate to it.
     */
    private SettingsRegistry items;


    @Override
    public PageSource getSource(){
        return source;
    }


    @Override
    public String getName(){
        return name;
    }


    @Override
    public String getMode(){
        return mode;
    }


    public void setSource(PageSource value){
        source = value;
    }


    public void setName(String value) throws Exception {
        if (value == null)  throw new Exception(StringDecryptor.decrypt(""));
        name = value;
    }


    @Override
    public String getLocation(){
        return location;
    }


    public int countItems(){
        return items.getSettingCount();
    }


    @Override
    public String getTitle(){
        return title;
    }


    public void removeItem(String value) throws Exception {
        items.declareSetting(value);
    }


    @Override
    public String[] getItemNames(){
        return items.getSettingNames();
    }


    /**
     * Title and name are reset to null before the setters run, so a null location or name throws
     * out of the constructor. A null title becomes the default.
     */
    public PageDefinition(String locationValue, String titleValue, String nameValue) throws Exception {
        title = null;
        name = null;
        items = new SettingsRegistry();
        setLocation(locationValue);
        setTitle(titleValue);
        setName(nameValue);
    }


    @Override
    public RestrictedSetting getItem(String key){
        return (RestrictedSetting) items.getSetting(key);
    }


    /**
     * Stored as given, null included; PageNodeAdapter returns it as the entry description.
     */
    public void setMode(String value){
        mode = value;
    }


    public void setTitle(String value){
        title = ((value != null) ? value : StringDecryptor.decrypt(""));
    }


    public boolean hasItem(String key){
        return items.hasSetting(key);
    }


    public Enumeration listItems(){
        return items.getSettingValues();
    }


    public void addItem(RestrictedSetting value) throws Exception {
        items.addSetting(value);
    }


    public void setLocation(String value) throws Exception {
        if (value == null)  throw new Exception(StringDecryptor.decrypt(""));
        location = value;
    }
}
