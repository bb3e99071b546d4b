/*
 * A Hashtable of transfer attributes with typed setters and getters, each using one fixed key
 * string. Every setter skips null, so a key is either absent or holds a value. This matters
 * because Hashtable rejects null values. Getters cast whatever is stored, so a value of the wrong
 * type placed with put directly makes the matching getter throw ClassCastException.
 */
package com.evnorex.clipboard.transfer;

import unnamed.StringDecryptor;

import java.util.Hashtable;
import java.util.List;

public final class TransferAttributes extends Hashtable{
		
	/**
	 * These keys are computed once at class load; of the methods below, only setFiles uses one,
	 * while the rest build their key on each call.
	 */
	public static final String NAME_KEY = StringDecryptor.decryptXorString("");
	public static final String SUBTITLE_KEY = StringDecryptor.decryptXorString("");
	public static final String VALUE_KEY = StringDecryptor.decryptXorString("");
	public static final String PATH_KEY = StringDecryptor.decryptXorString("");
	public static final String MIME_KEY = StringDecryptor.decryptXorString("");
	public static final String TITLE_KEY = StringDecryptor.decryptXorString("");
	public static final String FLAG_KEY = StringDecryptor.decryptXorString("");
	public static final String OPTIONS_KEY = StringDecryptor.decryptXorString("");
	public static final String TYPE_KEY = StringDecryptor.decryptXorString("");
	public static final String ENTRIES_KEY = StringDecryptor.decryptXorString("");
	public static final String LABEL_KEY = StringDecryptor.decryptXorString("");
	public static final String FILES_KEY = StringDecryptor.decryptXorString("");
	
	private boolean copyable = false;
	
	/**
	 * Fills a new instance through the setters, so values that are absent stay absent in the copy;
	 * the lists are shared, not cloned. Entries and the FILES_KEY list are not carried over.
	 */
	public TransferAttributes copy(){
		
		TransferAttributes copy = new TransferAttributes();

		copy.setSubtitle(this.getSubject());
		copy.setName(this.getName());
		copy.setSubject(this.getTitle());
		copy.setTags(this.getOptions());
		copy.setNames(this.getPaths());
		copy.setOptions(this.getTags());
		copy.setFlag(this.getFlag());
		
		return copy;
	}
	
	public void setName(String value){
		// A null value leaves any existing entry in place rather than removing it.
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}

	public void setSubtitle(String value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}

	public List getNames() {
		// Returns null when the key is absent.
		return (List)get(StringDecryptor.decryptXorString(""));
	}

	public List getPaths() {
		return (List)get(StringDecryptor.decryptXorString(""));
	}

	public void setTags(List value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}

	public String getTitle() {
		return (String)get(StringDecryptor.decryptXorString(""));
	}

	public List getTags() {
		return (List)get(StringDecryptor.decryptXorString(""));
	}
	
	/**
	 * Boxed Boolean, so a missing flag reads back as null rather than false.
	 */
	public void setFlag(Boolean value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}

	public void setOptions(List value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}
	
	public List getOptions() {
		return (List)get(StringDecryptor.decryptXorString(""));
	}
	
	public void setNames(List value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}
	
	public String getName() {
		return (String)get(StringDecryptor.decryptXorString(""));
	}
	
	public void setSubject(String value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}
	
	public String getSubject() {
		return (String)get(StringDecryptor.decryptXorString(""));
	}
	
	public Boolean getFlag() {
		return (Boolean)get(StringDecryptor.decryptXorString(""));
	}
		
	public void setEntries(List value){
		if(value!=null)put(StringDecryptor.decryptXorString(""), value);
	}

	public void setFileNames(List value){
		// Alias of setNames, so both write the same entry.
		setNames(value);
	}

	public void setFiles(List value){
		if(value!=null)put(FILES_KEY, value);
	}
}
