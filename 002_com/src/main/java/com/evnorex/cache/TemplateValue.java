/*
 * Named template value holding either a text string or a Reader, with no setters. Its type is
 * TYPE_TEXT or TYPE_READER and tells which payload is set. Both constructors reject a null or
 * empty name, any of five reserved decrypted names and a null payload, so every instance has a
 * valid name and exactly one non-null payload.
 */
package com.evnorex.cache;

import java.io.Reader;
import java.io.Serializable;

import unnamed.StringDecryptor;

/**
 * Template values storage class
 *
 * @see TemplateElement
 */
public final class TemplateValue implements Serializable {

    private Reader reader;


    /**
     * Fixed by the constructor used: getText is null for reader values and getReader is null for
     * text values.
     */
    private int type;
    public final static int TYPE_READER =   1;


    private String name;


    private String text;


    public final static int TYPE_TEXT = 0;


    public int getType(){
        return type;
    }


    public TemplateValue(String name, String text) throws Exception {
        if (name == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (name.length() == 0){
            throw new Exception(StringDecryptor.decrypt(""));
        }
        if (name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))){
            // The message is a decrypted prefix followed by the rejected name.
            throw new Exception(StringDecryptor.decrypt("") + name);
        }
        if (text == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        this.name = name;
        this.text = text;
        this.reader = null;
        this.type = TemplateValue.TYPE_TEXT;
    }


    /**
     * Same checks as the text constructor, applied to a Reader payload.
     */
    public TemplateValue(String name, Reader reader) throws Exception {
        if (name == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        if (name.length() == 0){
            throw new Exception(StringDecryptor.decrypt(""));
        }
        if (name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))
        || name.equals(StringDecryptor.decrypt(""))){
            throw new Exception(StringDecryptor.decrypt("") + name);
        }
        if (reader == null){
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
        this.name = name;
        this.text = null;
        this.reader = reader;
        this.type = TemplateValue.TYPE_READER;
    }


    public Reader getReader(){
        return reader;
    }


    public String getName(){
        return name;
    }


    public String getText(){
        return text;
    }


    /** The id a value names (its text, as the index stores ids); null for a reader value. */
    public String getId(){
        return type == TYPE_TEXT ? text : null;
    }

}
