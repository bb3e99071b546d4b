package com.evnorex.documenttoolkit.transformer;

import com.quiotix.html.parser.HtmlDocument;
import com.quiotix.html.parser.HtmlParser;
import com.quiotix.html.parser.HtmlVisitor;
import com.quiotix.html.parser.ParseException;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * Should be used to add the complete path to all images in the HTML document. 
 *
 * For this purpose the class extends the HtmlVisitor class of the
 * Quiotix HTML parser.
 * 
 */
public class HtmlImagePathModificator extends HtmlVisitor{
	
	/**Stores the path that should be added to all images */
	private String pathToInsert = "";

	/**holds the HTML output */
	protected PrintWriter out;

	/**Reference to a List that holds the image file path 
	 * when retrieving all the images from an html document*/
	private Vector imagesList = null;
	
	/**
	 * This method parses the HTML file that is stated by the
	 * {@code fileToModify} parameter and adds the already complete path before
	 * each image name, stored in the parameter {@code pathToAdd}
	 * 
	 * @param fileToModify should hold the path and name of the HTML file that
	 * 		  should be modified 
	 * @param pathToAdd hold the path that has to be added before the image 
	 * 		  file name
	 * @throws IOException
	 * @throws ParseException
	 */
	public synchronized void addInitialImagesPath(String fileToModify, String pathToAdd) 
	throws IOException, ParseException {
		FileReader fr = new FileReader(fileToModify);
		HtmlDocument document;
		try {
			document = new HtmlParser( fr ).HtmlDocument();
		} finally {
			fr.close();
		}
		// The path is kept in an instance field that visit() reads during accept, which is why
		// these methods are synchronized.
		this.pathToInsert = pathToAdd;
		// The document is fully parsed and the reader closed before the same file is opened for
		// writing; FileWriter empties the file on open, so reversing the order would parse
		// nothing.
		this.out = new PrintWriter( new FileWriter( fileToModify ) );
		try {
			document.accept( this );
		} finally {
			this.out.close();
		}
	}

	/**
	 * This method parses the HtmlDocument that results from the InputStream 
	 * {@link InputStream inStream} parameter and adds the already complete path
	 * before each image name, stored in the parameter {@link String pathToAdd}
	 * and writes the result to the OutputStream {@link OutputStream outStream}  
	 * 
	 * @param inStream should hold the InputStream of the html file that
	 * 		  should be modified 
	 * @param outStream should hold the OutputStream in which the result should
	 *        be written
	 * @param pathToAdd hold the path that has to be added before the image 
	 * 		  file name
	 * @throws IOException
	 * @throws ParseException
	 */
	public synchronized void addInitialImagesPath( InputStream inStream, 
												   OutputStream outStream, 
												   String pathToAdd)
	throws IOException, ParseException {
		HtmlDocument document = new HtmlParser( inStream ).HtmlDocument();
		this.pathToInsert = pathToAdd;
		inStream.close();
		this.out = new PrintWriter( outStream );
		document.accept( this );
	}
	
	/**
	 * Returns a Vector with the paths and filenames of all images used in
	 * this HTML file. Used this method e.g. if you would like to
	 * copy the images into another folder
	 * 
	 * @param htmlFile should hold the File reference of the HTML file    
	 * @return images a Vector with the paths and filenames of the images
	 * @throws ParseException
	 * @throws IOException
	 */
	public synchronized Vector getImagesList(File htmlFile) throws ParseException, IOException {
		FileReader fr = new FileReader(htmlFile);
		// A non-null list makes visit() collect SRC values. It is never reset to null, so later
		// addInitialImagesPath calls on this instance also append to it.
		this.imagesList = new Vector();
		HtmlDocument document;
		try {
			document = new HtmlParser( fr ).HtmlDocument();
		} finally {
			fr.close();
		}
		// The rewritten HTML goes to a throwaway in-memory buffer; only the collected list is
		// returned.
		this.out = new PrintWriter( new CharArrayWriter() );
		document.accept( this );
		this.out.close();
		return this.imagesList;
	}
	
	/**
	 * Only IMG tags are rebuilt, and a rebuilt tag always ends in "/>". All other tags are printed
	 * as parsed.
	 */
	public void visit( HtmlDocument.Tag t ) {
	    if (t.tagName.equalsIgnoreCase("IMG")){
		    out.print( "<" + t.tagName + " " );
	        Iterator i	= t.attributeList.attributes.iterator();
	        while ( i.hasNext() ) {
	            HtmlDocument.Attribute a = (HtmlDocument.Attribute)i.next();
	            if (a.name.equalsIgnoreCase("SRC")){
	            	// With pathToInsert "img/", both a.gif and "a.gif" are written as "img/a.gif",
	            	// quoted.
	            	out.print( a.name + "=" + insertInto(this.pathToInsert, a.value) 
	            			+ " " );
				    if (this.imagesList != null) {
				    	// Stores the images path when a Vector was specified
				    	String imgSrc = a.value;
				    	// If the a.value is enclosed in quotes, we need to 
				    	// remove the quotes
				    	if (a.value.startsWith("\"")) {
				    		// Assumes the value ends with the matching quote: "a.gif" in quotes
				    		// gives a.gif. Values in single quotes are stored as they are.
				    		imgSrc = a.value.substring(1, a.value.length()-1);
				    	}
				    	this.imagesList.addElement(imgSrc);
					}
	            }
	            else {
	            	out.print( a.name + "=" + a.value + " " );
	            }
	        }	    
	        out.print( "/>" );
	    }
	    else {
	    	out.print( t );
	    }
	}

	/**
	 * This method flushes the output
	 */
	public void finish(){
		// Flushes without closing, so the underlying stream stays open.
		this.out.flush();
	}
	
	public void visit( HtmlDocument.EndTag t ) {
		out.print( t );
	}
	
	public void visit( HtmlDocument.Comment c ) {
		out.print( c );
	}
	
	public void visit( HtmlDocument.Text t ) {
		out.print( t );
	}
	
	public void visit( HtmlDocument.Newline n ) {
		// println writes the platform line separator, not the newline read from the input.
		out.println();
	}
	
	public void visit( HtmlDocument.Annotation a ) {
		out.print( a );
	}

	/**
	 * This method returns the file reference with the correct path by inserting 
	 * the already complete path into the filepath
	 * 
	 * @param s hold the already completed path
	 * @param value holds the filepath from the html file. It can also be in
	 * 		   quotes.	
	 * @return result contains the complete path to the image file.
	 */
	private String insertInto(String s, String value){
		// A leading double or single quote is recognized. For a double quote the opening quote is
		// replaced and the closing one kept from value; a single-quoted value is requoted with
		// double quotes; an unquoted value gets quotes added.
		if (value.startsWith("\"")) {
			//"+ path +value
			return "\"" + s + value.substring(1, value.length());
		}
		else if (value.startsWith("'")) {
			return "\"" + s + value.substring(1, value.length() - 1) + "\"";
		}
		else {
			//"+ path +value+"
			return	"\"" + s + value + "\"";
		}
	}
	
	
}
