/*
 * Holds a page's content as one of text, a Reader or a File, with kind recording which one. Each
 * setter rejects null, clears the other two members and sets the kind. Every public constructor
 * goes through one setter, so kind is set on each built instance.
 */
package com.evnorex.pages;

import java.io.File;
import java.io.Reader;

import unnamed.StringDecryptor;

/**
 * Page sources 
 */
public final class PageSource {

    private Reader reader;


    private File file;


    private String kind;
    
    private String text = null;


    /**
     * Kind constants are decrypted once at class load; the setters assign kind from their own
     * decrypted literals.
     */
    public final static String KIND_TEXT =            StringDecryptor.decrypt("");


    public final static String KIND_READER =          StringDecryptor.decrypt("");


    public final static String KIND_FILE =            StringDecryptor.decrypt("");



    public final void setFile(File value) throws Exception {
        if (value == null)  throw new Exception(StringDecryptor.decrypt(""));
        text = null;
        reader = null;
        file = value;
        kind = StringDecryptor.decrypt("");
    }


    /**
     * Reached only through this() from the public constructors.
     */
    private PageSource(){
        reader = null;
        file = null;
        kind = null;
    }


    public final void setReader(Reader value) throws Exception {
        if (value == null)  throw new Exception(StringDecryptor.decrypt(""));
        text = null;
        reader = value;
        file = null;
        kind = StringDecryptor.decrypt("");
    }


    public PageSource(File file) throws Exception {
        this();
        setFile(file);
    }


    public final String getKind(){
        return kind;
    }


    public PageSource(String text) throws Exception {
        this();
        setText(text);
    }


    public PageSource(Reader reader) throws Exception {
        this();
        setReader(reader);
    }


    public final Reader getReader(){
        return reader;
    }


    public final String getText(){
        return text;
    }


    public final void setText(String value) throws Exception {
        if (value == null)  throw new Exception(StringDecryptor.decrypt(""));
        text = value;
        reader = null;
        file = null;
        kind = StringDecryptor.decrypt("");
    }


    public final File getFile(){
        return file;
    }

}
