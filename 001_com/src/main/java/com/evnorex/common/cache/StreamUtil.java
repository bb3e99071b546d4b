package com.evnorex.common.cache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import unnamed.StringDecryptor;

public final class StreamUtil
{
	//! Converts a string into an input stream.
	/*!
	\param text The string.

	\return The input stream.
	*/
	public static InputStream toInputStream(String text)
	{
		byte[] encodedBytes = null;
		try {encodedBytes = text.getBytes(StringDecryptor.decryptXorString(""));}
		catch (UnsupportedEncodingException e) {e.printStackTrace();}
		return new ByteArrayInputStream(encodedBytes);
	}

	//! Returns the content of an input stream as a string.
	/*!
	\param stream The stream to read.

	\return The stream content.

	\throw IOException
	*/
	public static String readString(InputStream stream) throws IOException
	{
		if (stream != null)
		{
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = null;
			try
			{
				reader = new BufferedReader(new InputStreamReader(stream, StringDecryptor.decryptXorString("")));
				String line;
				while((line=reader.readLine()) != null) {sb.append(line);}
			}
			finally
			{
				stream.close();
				if (reader != null) {reader.close();}
			}

			return sb.toString();
		}

		return StringDecryptor.decryptXorString("");
	}
}
