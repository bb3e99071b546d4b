package com.evnorex.config.xml2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes a W3C document (or any node) as XML to a file.
 */
final class DocumentWriter
{
	private final boolean indent;
	private OutputStream out;

	/**
	 * @param indent whether the elements are written on indented lines
	 * @param path the file to (over)write
	 */
	DocumentWriter (boolean indent, String path) throws UnsupportedEncodingException, IOException
	{
		this.indent = indent;
		this.out = new FileOutputStream (path);
	}

	void write (Node node) throws IOException
	{
		try {
			Transformer transformer = TransformerFactory.newInstance ().newTransformer ();
			transformer.setOutputProperty (OutputKeys.INDENT, indent ? "yes" : "no");
			transformer.transform (new DOMSource (node), new StreamResult (out));
		} catch (TransformerException e) {
			IOException io = new IOException (e.getMessage ());
			io.initCause (e);
			throw io;
		}
		out.flush ();
	}

	void close () throws IOException
	{
		if (out != null) {
			out.close ();
			out = null;
		}
	}
}
