/*
 * Splits text on one separator character, trims each piece and drops empty ones. It returns null
 * instead of an empty array when the input is null or no piece remains. For example, " a, ,b "
 * split on ',' yields {"a", "b"}.
 */
package com.evnorex.util;

import java.util.Vector;

final public class StringSplitter{
	public static String[] split(String str, int ch){
		
		Vector result = new Vector();
		if(str != null){
			int index = 0, last = 0, next;
			do{
				next = str.indexOf(ch, last);
				if(next == -1)
					index = str.length();
				else
					index = next;
	
				String s = str.substring(last, index).trim();
				if(s.length() > 0)
					result.add(s);
	
				// Steps past the separator. On the final pass index equals the length, but next is
				// -1, so the loop ends there.
				last = index + 1;
			} while(next != -1);
		}
		
		if(result.size() > 0){
			String array[] = new String[result.size()];
			for(int i = 0; i < result.size(); i++)
				array[i] = (String)result.get(i);
			
			return array;
		}
		else
			return null;
	}
}
