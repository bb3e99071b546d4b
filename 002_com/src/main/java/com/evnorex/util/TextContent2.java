/*
 * Reads a reader to the end into one string, or stops early once a positive character limit is
 * reached. Reads happen in 5120-character chunks, so the text can overshoot the limit by up to one
 * chunk. With limit 100 and a first read of 5120 characters, all 5120 are kept. The reader is
 * always closed, and a null reader gives empty text.
 */
package com.evnorex.util;

final public class TextContent2{
	
	private String text;
	
	public String toString(){
		return text;
	}

	public TextContent2(java.io.Reader in) throws Exception{
		text = readAll(in, 0);
	}
	
	public TextContent2(java.io.Reader in, int maxNumChars) throws Exception{
		// Zero or a negative limit means no limit.
		if(maxNumChars <= 0)
			text = readAll(in, 0);
		else
			text = readAll(in, maxNumChars);
	}
	
	private String readAll(java.io.Reader in, int maxNumChars) throws Exception{
		
		StringBuffer sb = new StringBuffer();
		
		char chars[] = new char[5 * 1024];
		
		int numRead = 0;
		int totalRead = 0;
		
		if(in != null)
		{
			try
			{
				
				// A read of 0 also ends the loop, the same as end of stream (-1).
				while((numRead = in.read(chars)) > 0)
				{
					sb.append(chars, 0, numRead);
					
					totalRead = totalRead + numRead;
					
					if(maxNumChars > 0 && totalRead >= maxNumChars)
						break;
				}
			}
			finally
			{
				in.close();
			}
		}
		
		return sb.toString();
	}
	
	public String getText(){
		return text;
	}
}
