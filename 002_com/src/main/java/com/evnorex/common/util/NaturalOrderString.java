/*
 * Wraps a string so that sorting compares embedded numbers by value, close to how file names are
 * often sorted. compareTo normalizes both texts through StringUtils2, splits them into tokens and
 * compares the tokens pairwise with compareToken. When every shared token ties, the whole original
 * texts decide by lower-cased collation through one default-locale Collator that all comparisons
 * share.
 */
package com.evnorex.common.util;

import com.evnorex.cache3.StringUtils2;

import java.math.BigInteger;
import java.text.Collator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Provides sorting similar to file name sorting
 */
public final class NaturalOrderString implements Comparable 
{
	final static Logger logger = LoggerFactory.getLogger(NaturalOrderString.class);
	private static Collator collator = Collator.getInstance();
	
	public static void main(String[] args)
	{
		logger.debug(Integer.toString(compareIgnoreCase(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
		logger.debug(Integer.toString(compareIgnoreCase(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
		logger.debug(Integer.toString(compareIgnoreCase(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
		logger.debug(Integer.toString(new NaturalOrderString(StringDecryptor.decrypt("")).compareTo(new NaturalOrderString(StringDecryptor.decrypt("")))));
	}
	
	String text;
	
	public NaturalOrderString(String str) 
	{
		text = str;
	}

	public int compareTo(Object obj) 
	{
		int cmp = 0;
		
		if (obj == null )
		{
			return text.compareTo((String)obj);
		}
		
		NaturalOrderString other = (NaturalOrderString) obj;
		
		// A null text on either side compares equal to anything.
		if (text == null || other.text == null ) 
		{
			return 0;
		}
		
		String s1 = StringUtils2.normalize(text);
		String s2 = StringUtils2.normalize(other.text);
		
		String[] st1 = s1.split(StringDecryptor.decrypt(""));
		String[] st2 = s2.split(StringDecryptor.decrypt(""));
		
		int c = 0;
		
		// Walks both token arrays in step and stops at the end of the shorter one; the first
		// non-zero token result wins.
		for(int i = c; i < st1.length && c < st2.length; i=c)
		{
			String tk1 = st1[c];
			String tk2 = st2[c];
			cmp = compareToken(tk1, tk2);
			
			if((cmp) != 0)
			{ 
				return cmp;
			}
			
			c++;
		}
		
		// Reached when the shorter token list ties throughout, so the full unnormalized texts
		// settle the order.
		return compareIgnoreCase(this.text, other.text);
	}
	//------------------------------------------------------------------------------------------------------------------
	public static int compareIgnoreCase(String s1, String s2)
	{
		// Both arguments must be non-null; lower-casing first removes case differences before
		// collation.
		return collator.compare(s1.toLowerCase(), s2.toLowerCase());
	}

	public static int compareLower(String s1, String s2)
	{
		return compareIgnoreCase(s1, s2);
	}
	//------------------------------------------------------------------------------------------------------------------
	public String toString() 
	{
		return text;
	}
	

	//------------------------------------------------------------------------------------------------------------------
	// Numeric tokens are compared by value first, everything else by collation
	private int compareToken(String tk1, String tk2) 
	{
		// Comparing by value puts "9" before "10", where collation would put "10" first because
		// '1' sorts before '9'.
		if(StringUtils2.isNumeric(tk1) && StringUtils2.isNumeric(tk2)) 
		{
			int ret=0;
			try{
				BigInteger big1 = new BigInteger(tk1);
				BigInteger big2 = new BigInteger(tk2);

				if((ret=big1.compareTo(big2)) != 0) return ret;
			}
			catch(NumberFormatException e)
			{
				logger.error(StringDecryptor.decrypt(""), e);
			}
			
			// Equal values such as "07" and "7", or a token that BigInteger rejects, fall back to
			// collation, so the result still depends on the text.
			return compareIgnoreCase(tk1, tk2);
		}
		return compareIgnoreCase(tk1, tk2);
	}
	//------------------------------------------------------------------------------------------------------------------
}
