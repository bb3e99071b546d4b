/*
 * Serializable PageEntry filled in by TemplateDocumentMapper.fromDocument, holding location, mode,
 * content and title strings plus named TemplateValue children in an Attributes2 map. The getters
 * expose these under the PageEntry names: getName returns the location, getDescription the mode,
 * getObject the content, getPrefix the title and getPageName the name. TemplateDocumentMapper
 * relies on this mapping in both directions. Location and name must be non-empty, and the other
 * strings fall back to a decrypted default instead of null.
 */
package com.evnorex.cache;

import com.evnorex.util.Attributes2;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Templates cache entry
 * @see TemplateValue
 */
final class TemplateElement implements PageEntry, Serializable {

    private String location;


    private String mode;


    private String content;


    private String name;


    private String title;


    /**
     * Children are keyed by value.getName() in addValue, which is the key getChild looks them up
     * by.
     */
    private Attributes2 children;


    public void setContent(String value){
        if (value == null)
            content = StringDecryptor.decrypt("");
        else
            content = value;
    }


    @Override
    public String[] getNames(){
        String currentString = null;
        Enumeration keys = children.keys();
        Vector storage = new Vector();
        while (keys.hasMoreElements()){
            currentString = (String) keys.nextElement();
            storage.add(currentString);
        }
        if (storage.size() > 0){
            int i = 0;
            String result[] = new String[storage.size()];
            while (i < storage.size()){
                result[i] = (String) storage.get(i);
                i++;
            }
            return result;
        }
        return null;
    }


    @Override
    public String getPrefix(){
        return title;
    }


    public void setMode(String value){
        if (value == null)
            mode = StringDecryptor.decrypt("");
        else
            mode = value;
    }


    public void addValue(TemplateValue value) throws Exception {
        if (value == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        children.put(value.getName(), value);
    }


    public void setTitle(String value){
        if (value == null)
            title = StringDecryptor.decrypt("");
        else
            title = value;
    }


    @Override
    public String getDescription(){
        return mode;
    }


    @Override
    public String getName(){
        return location;
    }


    /**
     * Throws NullPointerException for null and a plain Exception for an empty value; setName
     * follows the same rules.
     */
    public void setLocation(String value) throws Exception {
        if (value == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (value.length() == 0){
            throw new Exception(StringDecryptor.decrypt(""));
        }
        location = value;
    }


    @Override
    public String getPageName(){
        return name;
    }


    @Override
    public Object getObject(){
        return content;
    }


    @Override
    public TemplateValue getChild(String name){
        return (TemplateValue) children.get(name);
    }


    public void setName(String value) throws Exception {
        if (value == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (value.length() == 0){
            throw new Exception(StringDecryptor.decrypt(""));
        }
        name = value;
    }


    /**
     * Location and name are validated first, so a null or empty one throws before the defaults and
     * the child map are set up.
     */
    public TemplateElement(String location, String name) throws Exception {
        setLocation(location);
        mode = StringDecryptor.decrypt("");
        content = StringDecryptor.decrypt("");
        title = StringDecryptor.decrypt("");
        setName(name);
        children = new Attributes2();
    }

}
