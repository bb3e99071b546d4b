/*
 * Pairs a name with a reader; the string constructor wraps non-null text in a StringReader, and
 * null text leaves the reader null.
 */
package com.evnorex.source;

import java.io.Reader;
import java.io.StringReader;

final public class NamedReader{
	private String name;
	private Reader reader;
	public NamedReader(String name, String str){
		this.name = name;
		if(str != null)
			reader = new StringReader(str);
		else
			reader = null;
	}
	public NamedReader(String name, Reader input){
		this.name = name;
		this.reader = input;
	}
	public Reader getReader(){
		return reader;
	}
	public String getName(){
		return name;
	}
}
