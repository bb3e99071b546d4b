package com.evnorex.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * This class is used to convert RTF files into HTML.
 */

public  final class RichTextConverter
{
	private static final Logger logger = Logger.getLogger(RichTextConverter.class);

	private RTFEditorKit	rtfKit;
	private HTMLEditorKit	htmlKit;

	/**
	 * 
	 * ctor.
	 */
	public RichTextConverter ()
	{
		if(logger.isDebugEnabled()) logger.debug((Object) unnamed.x.d (""));
		this.rtfKit	= new RTFEditorKit ();
		if(logger.isDebugEnabled()) logger.debug((Object) unnamed.x.d (""));
		this.htmlKit	= new HTMLEditorKit ();
		if(logger.isDebugEnabled()) logger.debug((Object) unnamed.x.d (""));
	} // ctor


	/**
	 * 
	 * this function converts a fixed .rtf file into a fixed HTML file.
	 * The arguments are not used.
	 */
	public static void main (String[] args) 
	{
		BasicConfigurator.configure();
		
		// convert an .rtf file to an HTML String
		RichTextConverter con = new RichTextConverter ();
		
		File rtfInFile = new File (unnamed.x.d (""));

		String html = con.convertFile (rtfInFile);

		// write the HTML String to an HTML file
		File htmlOutFile = new File (unnamed.x.d (""));
		
		try
		{
			htmlOutFile.createNewFile ();
			FileWriter fileWriter	= new FileWriter (htmlOutFile, false);
			fileWriter.write (html);
			fileWriter.close ();
		} // try
		catch (IOException ioex)
		{} // catch
	} // main


	/**
	 * 
	 * this function converts a source .rtf file into an HTML string
	 * @param file the rtf file to be converted to HTML
	 * @return the HTML string contained in <file>. Returns null if the file DNE.
	 */
	public String convertFile (File file)
	{
		try
		{
			InputStream inputStream = new FileInputStream (file);
			return convertStream (inputStream);
		} // try
		catch (FileNotFoundException fnfex)
		{
			logger.error((Object) unnamed.x.d (""));
			fnfex.printStackTrace ();
		} // catch
		return null;
	} // convertFile


	/**
	 * 
	 * this function converts a source .rtf file into an HTML string
	 * @param fileStream the input stream containing the .rtf file to be converted to HTML
	 * @return the HTML string contained in <file>. Returns null if the document could not
	 * be loaded or converted.
	 */
	public String convertStream (InputStream fileStream)
	{
		try 
		{
			Document document = loadDocument (fileStream);
			if (document == null)
			{
				return null;
			} // if
			StringWriter writer	= new StringWriter ();
			DefaultStyledDocument dsd = (DefaultStyledDocument)document;
			this.htmlKit.write (writer, document, 0, dsd.getLength ());
			return writer.toString ();
		} // try
		catch (IOException ioex)
		{
			logger.error((Object) unnamed.x.d (""));
			ioex.printStackTrace ();
		} // catch
		catch (BadLocationException ble)
		{
			logger.error((Object) unnamed.x.d (""));
			ble.printStackTrace ();
		} // catch
		return null;
	} // convertStream

	/**
	 * 
	 * this function loads the content of an RTF stream into a Document object 
	 * which is used within this class; the implementation
	 * of Document is DefaultStyledDocument
	 * @param fileStream - An input stream from which to obtain the document
	 * @return The loaded document, or null if it could not be loaded
	 */
	public Document loadDocument (InputStream fileStream)
	{
		Document	doc	= null;
		try
		{
			StyleContext styleCxt	= new StyleContext ();
			DefaultStyledDocument styledDoc	= new DefaultStyledDocument (styleCxt);

			this.rtfKit.read (fileStream, styledDoc, 0);
			doc			= styledDoc;

			fileStream.close ();
			
		} // try 
		catch (BadLocationException ble)
		{
			logger.error((Object) unnamed.x.d (""));
			ble.printStackTrace ();
		} // catch
		catch (IOException ioex)
		{
			logger.error((Object) unnamed.x.d (""));
			ioex.printStackTrace ();
		} // catch
		return doc;
	} // loadDocument
} // RichTextConverter
