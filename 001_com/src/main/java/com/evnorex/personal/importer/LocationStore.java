/*
 * Keeps a persistent map from titles to file locations in one lazily created instance. The map is
 * loaded from a file under the data directory when the instance is constructed, and rewritten in
 * full on every register call. Registering a location first removes every other title that maps to
 * it.
 */
package com.evnorex.personal.importer;

import com.evnorex.personal.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LocationStore {

	static final Logger logger=LoggerFactory.getLogger(LocationStore.class);
	
	private File storageFile= new File( com.evnorex.personal.clipboard.Launcher.getDataDir()+unnamed.x.d(""));

	private HashMap<String, String>entries;

	private LocationStore(){
		load();
	}

	public String find( String title){
		String retVal;
		// An entry whose file no longer exists stays in the map but is reported as null.
		if( (retVal=entries.get( title))==null)
			return null;

		File found= new File( retVal);
		if( found.exists())
			return retVal;
		return null;
	}
	
	private void save(){

		StringBuilder sb=new StringBuilder();
		for( Iterator iter= this.entries.keySet().iterator(); iter.hasNext(); ){
			String key= (String)iter.next();
			sb.append( key);
			sb.append( unnamed.x.d(""));
			sb.append( entries.get( key));
			sb.append( unnamed.x.d(""));
		}
		try{
			FileUtil.writeString( this.storageFile, sb.toString());
		}
		catch( IOException e){
			logger.error(unnamed.x.d(""), e);
		}
	}

	private static LocationStore instance= null;

	public static LocationStore getInstance(){
		if( instance==null)
			instance= new LocationStore();
		return instance;
	}

	public void register( String title, String location){

		// Each pass removes one title with this location and breaks out before the iterator can
		// see the changed map; the loop ends when no title holds the location.
		while( entries.containsValue( location)){

			for( Iterator iter= entries.keySet().iterator(); iter.hasNext(); ){
				String otherName= (String)iter.next();
				String otherLocation= entries.get( otherName);
				if( !otherLocation.equals( location))
					continue;
				entries.remove( otherName);
				break;
			}
		}
		this.entries.put( title, location);
		this.save();
	}

	private void load(){

		this.entries=new HashMap<>();
		if( !this.storageFile.exists())
			return;

		String[] lines= FileUtil.readFile( this.storageFile).split( unnamed.x.d(""));
		for( String line: lines){
			String[] parts= null;
			int separator;
			// Lines without a separator, or with it at index 0 (an empty key), are skipped; the
			// value starts three characters after the separator index.
			if( (separator= line.indexOf( unnamed.x.d("")))>0){
				parts= new String[2];
				parts[ 0]= line.substring( 0, separator).trim();
				parts[ 1]= line.substring( separator+3).trim();
			}
			if( parts==null)
				continue;
			this.entries.put( parts[ 0].trim(), parts[ 1].trim());
		}
	}
}
