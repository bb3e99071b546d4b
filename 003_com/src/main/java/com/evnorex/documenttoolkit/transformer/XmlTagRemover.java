package com.evnorex.documenttoolkit.transformer;

import com.quiotix.html.parser.HtmlDocument;
import com.quiotix.html.parser.HtmlParser;
import com.quiotix.html.parser.HtmlVisitor;
import com.quiotix.html.parser.ParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * This class cleans HTML files of custom XML tags that some
 * applications write into the HTML code.
 * 
 * All text from a "&lt;?" up to the following "/&gt;" is removed.
 */
public class XmlTagRemover extends HtmlVisitor {

	/** * Writer to write into file. */
	protected PrintWriter out;
	
	/**
	 * Boolean flag if we are inside an xml tag (&lt;? ... /&gt;)
	 * or outside.
	 */
	private boolean inXmlTag = false;
	
	/**
	 * Folder for all output files.
	 */
	protected String destination_folder = ".";

	/**
	 * Default constructor without any parameters.
	 */
	public XmlTagRemover() {
		
	}
	
	/**
	 * Constructs a new XmlTagRemover instance and takes the destination
	 * directory where the files should be created as input.
	 * 
	 * @param destination_path destination folder for all output files.
	 * @throws Exception
	 */
	public XmlTagRemover(String destination_path) throws Exception {
		// Storing destination path in global variable.
    	this.setDestination(destination_path);
    }

	/**
	 * This method will be called from outside. It checks the document 
	 * and replaces the HTML code as described above.
	 * 
	 * @param inputHtmlFile the File with the html code to be altered.
	 * @throws IOException
	 * @throws ParseException
	 * @return resultFile file with html code that does not contain any
	 * custom XML tags.
	 */
	public synchronized File parse(File inputHtmlFile) 
		throws IOException, ParseException {
		FileReader fr = new FileReader(inputHtmlFile);
		// The input is fully parsed and closed before the writer opens, so the destination may be
		// the input's own folder; the file is then replaced.
		HtmlDocument document;
		try {
			document = new HtmlParser( fr ).HtmlDocument();
		} finally {
			fr.close();
		}
		File resultFile = new File(
				this.destination_folder + File.separator + inputHtmlFile.getName());
		this.out = new PrintWriter( new FileWriter( resultFile ) );
		// The writer is closed once the document has been written.
		this.inXmlTag = false;
		try {
			document.accept( this );
		} finally {
			this.out.close();
		}
		return resultFile;
	}

	/**
	 * This method parses the HtmlDocument that results from the InputStream 
	 * {@link InputStream inStream} parameter and replaces the XML tags and writes the result to
	 * the OutputStream {@link OutputStream outStream} 
	 * 
	 * @param inStream should hold the InputStream of the html file that
	 * 		  should be modified 
	 * @param outStream should hold the OutputStream in which the result should
	 *        be written
	 * @throws IOException
	 * @throws ParseException
	 */
	
	public synchronized void parse(InputStream inStream,OutputStream outStream) 
	throws IOException, ParseException {
		HtmlDocument document = new HtmlParser( inStream ).HtmlDocument();
		inStream.close();
		this.out = new PrintWriter( outStream );
		this.inXmlTag = false;
		document.accept( this );
	}
	
	/**
	 * This method will be called from outside. It checks the document 
	 * and replaces the HTML code as described above.
	 * 
	 * @param inputHtmlStr String holding html to be altered
	 * @return String holding altered HTML, or empty String ""
	 * @throws ParseException
	 */
	public synchronized String parse(String inputHtmlStr) 
		throws ParseException {
		StringReader strReader = new StringReader(inputHtmlStr);
		HtmlDocument document = new HtmlParser(strReader).HtmlDocument();
		strReader.close();
		StringWriter strWriter = new StringWriter();
		this.out = new PrintWriter( strWriter );
		this.inXmlTag = false;
		document.accept( this );
		return strWriter.toString();
	}
	
	/**
	 * Sets the destination path for all output files.
	 * 
	 * @param destination_path new destination path for all output files.
	 */
	public void setDestination(String destination_path) {
		this.destination_folder = destination_path;
	}
	
    /**
     * Only text nodes are filtered; tags, comments, annotations and newlines pass through, even
     * while inside an XML tag.
     */
    public void visit( HtmlDocument.Tag t ) {
    	out.print( t );
    }

    public void visit( HtmlDocument.EndTag t ) {
    	out.print( t );
    }

    public void visit( HtmlDocument.Comment c ) {
    	out.print( c );
    }

    public void visit( HtmlDocument.Text t ) {
    	String text = t.toString();
    	
    	// Remove all XML tags from current text.
    	text = this.removeXMLTags(text);
    	
    	out.print(text);
    }

    public void visit( HtmlDocument.Newline n ) {
		out.println();
	}

    public void visit( HtmlDocument.Annotation a ) {
    	out.print( a );
    }
	
	/**
	 * This method flushes the output
	 */
	public void finish(){
		this.out.flush();
	}
	
	/**
	 * This method removes all text that is enclosed in custom XML tags
	 * (from &lt;? up to /&gt;)
	 * 
	 * @param input current line of text to be cleaned of tags
	 * @return output result of text without tags
	 */
	private String removeXMLTags(String input){
    	
		// Outside a tag, text before "<?" is kept and the rest is cleaned again, so "a<?x/>b"
		// yields "ab".
		if (!inXmlTag && input.indexOf("<?")>=0) {
			inXmlTag = true;
			return input.substring(0, input.indexOf("<?"))
				+ this.removeXMLTags(input.substring(input.indexOf("<?")+2));
		}
		
		if (inXmlTag) {
			if (input.indexOf("/>")>=0) {
				inXmlTag = false;
				// Skips the two characters of "/>": "x/>rest" yields "rest".
				return this.removeXMLTags(input.substring(input.indexOf("/>")+2, input.length()));
			}

			return "";
				
		}
		else {
			return input;
		}
	}	
			
}
