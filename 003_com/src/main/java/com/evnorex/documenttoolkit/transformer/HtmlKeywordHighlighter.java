package com.evnorex.documenttoolkit.transformer;

import com.evnorex.documenttoolkit.converter.properties.PropertiesManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import org.apache.log4j.Category;

/**
 * Should be used if certain keywords should be highlighted in
 * the html file. 
 * 
 * It identifies if one of the specified keywords is in the parsed document and
 * surrounds it with a font tag which gives it a yellow background.
 * The highlight tags can also be set by using certain methods in this class
 *
 * 
 */
public class HtmlKeywordHighlighter extends HTMLEditorKit.ParserCallback implements KeywordHighlighter {

    /** keywords have to be separated by this String */
    private static final String KEYWORDS_SEPARATOR = ",";

    /** parser delegator that drives the parsing */
    protected ParserDelegator parserDelegator;

    /** Default parser callback. */
    private HTMLEditorKit.ParserCallback parserCallback;

    /** * Writer to write into file. */
    protected PrintWriter fOut;

    /** simple tags that are handled like start and end tags */
    protected static final String NOSCRIPT_TAG = "noscript"; 
    protected static final String LABEL_TAG = "label";
	
	/**
	 * Used when neither the properties file nor a setter provides a highlight tag.
	 */
	public static final String DEFAULT_HTML_HIGHLIGHT_TAG_BEGIN = 
		"<font style=\"background:#FFFF60\">";
	public static final String DEFAULT_HTML_HIGHLIGHT_TAG_END = "</font>";

	/** Holds the begin tag for the highlighting */
	private String htmlHighlightTagBegin;
	
	/** Holds the end tag for the highlighting */
	private String htmlHighlightTagEnd;
	
	/**
	 * Comma-separated keyword list for the current highlight call; the parser callbacks read it.
	 */
	private String keywords;
	
	/**
	 * If true, every text between a title tag are not highlighted.
	 */
	private boolean inTitleTag = false;
	
	/**
	 * If true, every text between a script tag are not highlighted.
	 */
	private boolean inScriptTag = false;
	
	/**
	 * Folder for all output files.
	 */
	protected String destination_folder = ".";

	/**
	 * System dependend line separator.
	 */
	protected String lineSeparator;
	
    /**
     * The default declaration of the log4j logger
     */
    private static org.apache.log4j.Category cat;
    /**
     *  Static initializer. Creates the category that will be used for the
     * whole class instead of infinite creating temporary Category. Every
     * class has its own logger.
     */
    static private Class loggerClass;
    static {
        if(loggerClass == null) {
            try {
                // A failed lookup becomes NoClassDefFoundError, so class initialization fails
                // rather than running without a logger.
                loggerClass = Class.forName("com.evnorex.documenttoolkit.transformer.HtmlKeywordHighlighter");
            } catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        cat = org.apache.log4j.Category.getInstance(loggerClass);
    }
	
    /**
     * Default constructor without parameters.
     *
     */
    public HtmlKeywordHighlighter() {
    	parserDelegator = new ParserDelegator();
    }
    
    /**
     * Constructs a new HtmlKeywordHighlighter instance. 
     * Takes the destination path as argument.
     * Reads the properties from the default properties file.
     * Currently the only property used is html_highlight_tag_begin and
     * html_highlight_tag_end.
     * 
     * @param destination_path destination for all output files.
     * @throws Exception
     */
    public HtmlKeywordHighlighter( String destination_path ) throws Exception {
    	PropertiesManager propertiesManager = new PropertiesManager();
    	
    	// read() validates, so construction fails unless html_output_path, txt_output_path and
    	// exe_path are non-empty. This holds even though only the highlight tags are read here.
    	propertiesManager.read();
    	
    	// Absent keys leave these null; addHighlightTags then falls back to the defaults.
    	this.htmlHighlightTagBegin = propertiesManager.getProperties().getProperty( 
    			PropertiesManager.HTML_HIGHLIGHT_TAG_BEGIN );
    	this.htmlHighlightTagEnd = propertiesManager.getProperties().getProperty( 
    			PropertiesManager.HTML_HIGHLIGHT_TAG_END );
    	
    	// Storing destination path in global variable.
    	this.setDestination(destination_path);
    	// Initializing the ParserDelegator
    	parserDelegator = new ParserDelegator();

    	// Setting system dependend line separator
		this.lineSeparator = System.getProperty("line.separator", "\r\n");
    }

	/**
	 * Parses a HTML file and highlights all keywords if there are some specified in
	 * <code>keywords</code>.
	 * 
	 * @param inputHtmlFile input HTML file to be checked for keywords.
	 * @param keywords keywords separated by KEYWORDS_SEPARATOR.
	 * @return the output file in the destination folder.
	 * @throws Exception
	 */
	public synchronized File highlight(File inputHtmlFile, String keywords) throws Exception 
	{
		// preparing the file streams
		FileReader htmlReader = new FileReader( inputHtmlFile );
		try {
		// The output keeps the input's file name. If the destination is the input's own folder,
		// this is the same file, and the FileWriter below empties it before parsing reads it. The
		// destination must therefore differ from the input's folder.
		File resultFile = new File( 
			this.destination_folder + File.separator + inputHtmlFile.getName() );
		FileWriter fw = new FileWriter( resultFile );
		fOut = new PrintWriter( fw );
    	// Stored in a field because handleText reads it during parsing; synchronized keeps
    	// concurrent calls from mixing keywords and writers.
    	this.keywords = keywords;
    	// parse file
		parse(htmlReader);
		return resultFile;
		} finally {
			htmlReader.close();
			if (fOut != null) {
				fOut.close();
			}
		}
	}
	
	/**
	 * Sets the destination path for all output files.
	 * 
	 * @param destination_path new destination path for all output files.
	 */
	public void setDestination(String destination_path) {
		this.destination_folder = destination_path;
	}
     
     /*****************  RETURNS   ****************************
      * the leftmost keyword found in the text and its position
      * or a match with position -1 when no keyword is found
      **********************************************************/
    private KeywordMatch containsIgnoringCase(String intext, String keywords) {
        // Only "," separates keywords and spaces are kept, so "a, b" searches for "a" and " b".
        // Matching is case-insensitive because both sides are lower-cased.
        StringTokenizer st = new StringTokenizer(keywords, KEYWORDS_SEPARATOR);
        // The text length serves as the not-found position. StringTokenizer never yields empty
        // tokens, so a real match always lies below it.
        int mostLeftPos = intext.length();
        String mostLeftKeyword = "";
        
        if (intext != null) { 
        	while (st.hasMoreTokens()) {
        		int curPos;
        		String tempKeyword = st.nextToken().toLowerCase();
        		// The strict "<" makes the earlier token win at equal positions. With keywords
        		// "ab,abc" and text "abc", only "ab" is highlighted.
        		if (((curPos = intext.toLowerCase().indexOf(tempKeyword)) >= 0) &&
        				(curPos < mostLeftPos)) {
        			mostLeftPos = curPos;
        			mostLeftKeyword = tempKeyword;
        		}
        	}
        }
        	
        if (mostLeftPos == intext.length()) {
        	return new KeywordMatch(null, -1);
        }
        else {
        	return new KeywordMatch(mostLeftKeyword, mostLeftPos);
        }
    }

    /**
	 * Parses the nested HTML and calls the HTMLParserCallBacks Methods.
	 * @param htmlReader the input reader.
	 * @throws IOException
	 */
    protected void parse(Reader htmlReader) throws IOException {
    	// true tells the parser to ignore a charset declared in the document. Reader and writer
    	// are closed afterwards, so fOut must be replaced before the next parse.
    	parserDelegator.parse( htmlReader, this, true);
    	htmlReader.close();
    	fOut.flush();
    	fOut.close();
    }

    protected void printToBuffer(String string) {
		fOut.print(string);
    }
    
    protected void printToBuffer(char[] data) {
    	printToBuffer(new String(data));
    }

	/**
	 * Handles the text between all found tags during parsing. It replaces
	 * every '<' or '>' with '&lt;' or '&gt;'. Hexadecimal character references
	 * are converted to decimal ones. Outside of title and script tags the
	 * keywords are surrounded with the highlight tags.
	 */
    public void handleText(char[] data, int pos) {
    	String highlightedText = new String(data);
    	
    	// Text that is only ">" or "> >" after trimming is dropped, not escaped.
    	if ( (highlightedText.trim().equals( "> >" )) 
    			|| (highlightedText.trim().equals( ">")) ) {
			return;
		}

    	if ( highlightedText.indexOf("&#x") >= 0 ) {
    		// For example "&#x41;" becomes "&#65;".
    		highlightedText = this.replaceAllHexUnicodeChars( highlightedText );
    	}

        //do not highlight text that is in <title> or <script> tags
        if (!this.inTitleTag && !this.inScriptTag){
        	// addHighlightTags escapes the angle brackets of the text it keeps.
        	highlightedText = this.addHighlightTags(highlightedText);
        }
        else {
        	highlightedText = this.escapeAngleBrackets(highlightedText);
        }
        
    	printToBuffer(highlightedText);                
    }

    private String escapeAngleBrackets(String text) {
    	// '<' must be replaced with '&lt;'
    	// '>' must be replaced with '&gt;'
    	text = text.replaceAll( "<", "&lt;" );
    	// Only angle brackets are escaped; "&" passes through as it is.
    	return text.replaceAll( ">", "&gt;" );
    }
    
    public void handleComment(char[] data, int pos) {
		printToBuffer( "<!--" + new String(data) + "-->" );
    }


	/**
	 * Can get called multiple times for every newline in a file.
	 */
    public void handleEndOfLineString(String eol) {
    	// The parser's own end-of-line string is ignored; every line break becomes the platform
    	// separator.
    	printToBuffer( lineSeparator ); 
    }
    
    
    public void handleStartTag(HTML.Tag tag, MutableAttributeSet attSet, int pos) {
    	Object hasImpliedAttribute = attSet.getAttribute(HTMLEditorKit.ParserCallback.IMPLIED);
    	
    	if (tag == HTML.Tag.TITLE) {
    		inTitleTag = true;
    	}
    	if (tag == HTML.Tag.SCRIPT) {
    		inScriptTag = true;
    	}
    	
    	// Flags are updated before this return, so an implied TITLE or SCRIPT still suppresses
    	// highlighting. handleEndTag has no such check, so the end tag is still written.
    	if (hasImpliedAttribute == Boolean.TRUE) {
    		// If we have an implied attribute, we don't print the
    		// start tag
    		return;
    	}
    	printToBuffer( "<" + tag.toString() );
    	
		// Attributes are written only for SimpleAttributeSet; any other set yields a bare tag.
		if (attSet instanceof SimpleAttributeSet ){
			addAttributes((SimpleAttributeSet) attSet);
		}
    	printToBuffer(">");

    }
    
    public void handleEndTag(HTML.Tag tag, int pos) {
    	
    	if (tag == HTML.Tag.TITLE) {
    		inTitleTag = false;
    	}
    	if (tag == HTML.Tag.SCRIPT) {
    		inScriptTag = false;
    	}
    	
    	printToBuffer("</" + tag.toString() + ">");

        // Preformatted tags add nothing, flow-breaking tags one line break, and other block tags
        // two.
        if (!tag.isPreformatted()) {
            if (tag.breaksFlow()) {
            	printToBuffer(lineSeparator);
            } else if (tag.isBlock()) {
            	printToBuffer(lineSeparator);
            	printToBuffer(lineSeparator);
            }
        }
    }

    public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attSet, int pos) {
    	// These tags arrive as simple tags, with the ENDTAG attribute marking the closing one.
    	// They are routed to the start and end handlers so they come out as an open/close pair
    	// rather than a self-closed tag.
    	if (tag == HTML.Tag.SPAN || tag.toString().equalsIgnoreCase(NOSCRIPT_TAG) 
    		|| tag.toString().equalsIgnoreCase(LABEL_TAG)) {
  			if (hasEndtagAttribute(attSet)) {
  				handleEndTag(tag, pos);
  			}
  			else {
  				handleStartTag(tag, attSet, pos);
  			}
    	}
    	else	{
	    	printToBuffer("<" + tag.toString());
			if (attSet instanceof SimpleAttributeSet ){
				addAttributes((SimpleAttributeSet) attSet);
			}
	    	printToBuffer(("/>"));
	    	
            if (!tag.isPreformatted()) {
                if (tag.breaksFlow()) {
                	printToBuffer(lineSeparator);
                } else if (tag.isBlock()) {
                	printToBuffer(lineSeparator);
                	printToBuffer(lineSeparator);
                }
            }
    	}
    }

	protected void addAttributes(SimpleAttributeSet sAttSet) {
		// Get an enumeration of the attributes on any start tag.
		Enumeration attributeNames = sAttSet.getAttributeNames();
		while (attributeNames.hasMoreElements()) {
			Object att = attributeNames.nextElement();
			String attValue = sAttSet.getAttribute(att).toString();
			
			// Replace " with &quot; so that we don't get an invalid 
			// opentag exception.
			if (attValue.indexOf('"')>=0) {
				attValue = attValue.replaceAll("\"", "&quot;");
			}
			printToBuffer(" " + att);
			// Every attribute is followed by a space, e.g. <a href="x" >.
			printToBuffer("=\"" + attValue+"\" ");
		}
	}
    
	/**
	 * Parse errors are ignored and output continues.
	 */
	public void handleError(String error, int pos) {
    }

	protected boolean hasEndtagAttribute(MutableAttributeSet attSet) {
		Enumeration attributeNames = attSet.getAttributeNames();
		Object att;
  
		while (attributeNames.hasMoreElements()) {
			att = attributeNames.nextElement();
			
			if (att == HTML.Attribute.ENDTAG) {
				return true;
			}
		}
		return false;
	}
	
	public void setHTMLHighlightTagBegin(String htmlTagBegin) {
		htmlHighlightTagBegin = htmlTagBegin;
	}
	
	public void setHTMLHighlightTagEnd(String htmlTagEnd) {
		htmlHighlightTagEnd = htmlTagEnd;
	}
	
	/**
	 * Adds the highlight tags around the keyword in the text.
	 * @param text contains the text where the tags should be added
	 * @return text with added tags
	 */
    private String addHighlightTags(String text) {

    	// Defaults are filled in on first use, so tags set before highlighting take precedence.
    	if (htmlHighlightTagBegin == null) {
    		htmlHighlightTagBegin = DEFAULT_HTML_HIGHLIGHT_TAG_BEGIN;
    	}
    	if (htmlHighlightTagEnd == null) {
    		htmlHighlightTagEnd = DEFAULT_HTML_HIGHLIGHT_TAG_END;
    	}
		
		String before;
		String after;
		String keyword;
		String caseSensitive;
		KeywordMatch keywordMatch = this.containsIgnoringCase(text, this.keywords);
		int posWhereText = keywordMatch.getPositionFound();
		keyword = keywordMatch.getKeywordFound();
        if (posWhereText != -1 && !keyword.equals("") && keyword != null) { 
     	//traverses through the string, called recursively
       	before = escapeAngleBrackets(text.substring(0, posWhereText));
        // The slice is taken from the original text, so the source casing is kept. The lower-cased
        // keyword only supplies the length: keyword "foo" on "FOO bar" highlights "FOO".
        caseSensitive = escapeAngleBrackets(text.substring(posWhereText, posWhereText+keyword.length()));
       	after = text.substring(posWhereText+keyword.length());
       	// One recursion level per match in this text chunk. With keyword "ab", "xabyab" becomes x,
       	// tagged ab, y, tagged ab.
       	text = before+htmlHighlightTagBegin + caseSensitive + htmlHighlightTagEnd + addHighlightTags(after);
       }
        else {
        	text = escapeAngleBrackets(text);
        }
        return text;
    }

    /**
     * This static method transforms any Hexnumber to an Integer
     * @param inString the Hex number in String format
     * @return the integer value of the hexnumber
     * @throws Exception when the string is not a hexnumber
     */
     public static int hexToDec(String inString) throws Exception
     {
          // Digits are read right to left with weight 16^n: "1F" gives 15 + 1*16 = 31. Lower case
          // is accepted and an empty string gives 0. The sum is computed in double and cast at
          // each step, so values beyond int range become Integer.MAX_VALUE.
          String hexChars  = "0123456789ABCDEF";
          int num     = 0;
          int n       = 0;
          for ( int i = inString.length() - 1; i >= 0 ; i-- )
          {
               String character = inString.substring( i, i + 1 ).toUpperCase();
               int index        = hexChars.indexOf( character );
               if (index < 0) throw new Exception("Invalid Hexadecimal Number");
               num = (int) ( num + index*Math.pow( 16, n));
               n++;
          }
          return num;
     }
     
    /**
     * Converts hexadecimal character references (&#x...) into decimal ones,
     * processing the remaining text recursively.
     */
    protected String replaceAllHexUnicodeChars(String input){
    	String allNumbers = "0123456789ABCDEFabcdef";
    	int position;
    	if ((position = input.indexOf("&#x")) >= 0) {
    		int endPosition;
    		if (input.indexOf(";")>0 && input.indexOf(";")-position>5) {
    			endPosition = input.indexOf(";");
    		}
    		else {
    			endPosition = position+3;
    			while ((endPosition<input.length())
    					&& (allNumbers.indexOf(input.charAt(endPosition)) >= 0)){
    			endPosition++;
    			}
    		}
    		String hexUnicode = input.substring(position+3, endPosition);
    		String processed = input.substring(0, endPosition);
    		String rest = input.substring(endPosition, input.length());
   			try {
   				// Example: "&#x41;" gives hexUnicode "41", processed "&#x41" becomes "&#65", and
   				// rest ";" is appended.
   				processed = processed.replaceAll("&#x"+hexUnicode,
   						"&#"+hexToDec(hexUnicode));
   			} catch (Exception x) {
   				// On a non-hex value the reference is left unchanged and processing continues with
   				// the rest.
   				cat.error("'"+hexUnicode+"'");
   				x.printStackTrace();
   			}
    		// One recursion level per reference in the text.
    		input = processed + replaceAllHexUnicodeChars(rest);
    	}
    	return input;
    }

}
