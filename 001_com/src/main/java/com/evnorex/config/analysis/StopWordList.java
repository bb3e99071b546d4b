/*
 * Loads a set of stop words from a text file and answers lookups against it. Each line loses
 * everything from '#' onward, is normalized and lowercased, and is kept if non-empty. containsWord
 * applies the same normalization, so lookups match the stored forms. Loaded sets are cached by
 * absolute path in a static map shared by all instances.
 */
package com.evnorex.config.analysis;

import com.evnorex.config.table.ObjectMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

import unnamed.StringDecryptor;

public final class StopWordList {
	private final static int COMMENT_CHAR = (byte) '#';
	/**
	 * Shared across instances and touched only inside the synchronized loadWords. A path already
	 * cached is never reread, so edits made to the file after its first load are not seen.
	 */
	private static ObjectMap cache = null;
	
	/**
	 * Null when the file held no words; size and containsWord treat that as an empty list.
	 */
	private HashSet<String> words;
	private File file;
	
	public Set<String> getWords() {
		return words;
	}
	
	public File getFile() {
		return file;
	}
	
	/**
	 * Throws NullPointerException for a null path, and a plain Exception ending with the absolute
	 * path when the path is not an existing regular file.
	 */
	public StopWordList(String filepath) throws Exception {
		if (filepath == null) {
			throw new NullPointerException(StringDecryptor.decryptXorString(""));
		}
		
		file = new File(filepath);
		
		if (file.exists() && file.isFile()) {
			words = loadWords(file);
		}
		else {
			throw new Exception(new StringBuilder(StringDecryptor.decryptXorString("")).append(file.getAbsolutePath()).toString());
		}
	}
	
	private static synchronized HashSet<String> loadWords(File file) throws Exception {
		HashSet<String> result;
		
		if (cache != null && cache.containsKey(file.getAbsolutePath())) {
			result = (HashSet) cache.get(file.getAbsolutePath());
		}
		else {
	    	HashSet<String> list = new HashSet<String>();
	    	BufferedReader reader = null;
	    	
	    	try {
				String line;
				
			    reader = new BufferedReader(new FileReader(file));
			    
			    for (line = reader.readLine(); line != null; line = reader.readLine()) {
			    	int offset;
			    	
			    	/*
			    	 * Remove comments
			    	 */
			    	if ((offset = line.indexOf(COMMENT_CHAR)) != -1) {
			    		line = line.substring(0, offset);
			    	}
			    	
			    	line = normalizeWord(line);
			    	line = line.toLowerCase();
			    	
			    	if (line.length() > 0 && !list.contains(line)) {
					    list.add(line);
			    	}
			    }
	    	}
	    	finally {
			    if (reader != null) {
			    	reader.close();
			    }
	    	}
	    	
		    // Empty results are not cached and come back as null, so such a file is read again for
		    // each new instance.
		    if (list.size() > 0) {
			    if (cache == null) {
			    	cache = new ObjectMap();
			    }
			    
			    cache.put(file.getAbsolutePath(), list);
			    
			    result = list;
		    }
		    else {
		    	result = null;
		    }
		}
		
		return result;
	}
	
    private static String normalizeWord(String input) {
	    String result;
	    
	    result = input.trim();
	    result = result.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	    
	    // The second replacement repeats until a pass leaves the length unchanged, so matches
	    // exposed by an earlier pass are also replaced.
	    for (;;) {
	    	int sc = result.length();
	    	String output = result.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	    	int tc = output.length();
		    
	    	result = output;
	    	
	    	if (sc == tc) { break; }
	    }
	    
	    return result;
    }
	
	public boolean containsWord(String word) {
		if (words != null && word != null) {
			word = normalizeWord(word);
			word = word.toLowerCase();
			
			return words.contains(word);
		}
		
		return false;
	}
	
	public int size() {
		if (words != null) {
			return words.size();
		}
		
		return 0;
	}
}
