package com.evnorex.documenttoolkit.transformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.StringTokenizer;

/**
 * Should be used if certain keywords should be highlighted in
 * the text file. 
 * 
 * It identifies if one of the specified keywords is in the parsed document and
 * surrounds it with a font tag which gives it a yellow background.
 * The highlight tags can also be set by using certain methods in this class
 * 
 * It also transforms the text document into a HTML document.
 * 
 */
public class TextKeywordHighlighter implements KeywordHighlighter {

    /** keywords have to be separated by this String */
    private static final String KEYWORDS_SEPARATOR = ",";

	/** Constant to set proper start for HTML document. */
	private static final String HTML_TOP_TAGS = "<HTML><HEAD></HEAD><BODY>";
	private static final String HTML_BOTTOM_TAGS = "</BODY></HTML>";

	/** keywords are highlighted with a yellow background at default */
	private static final String DEFAULT_HTML_HIGHLIGHT_TAG_BEGIN = 
			"<font style=\"background:#FFFF60\">";
	
	/** used for the end of the yellow background 
	 * keywords are highlighted with a yellow background at default */
	private static final String DEFAULT_HTML_HIGHLIGHT_TAG_END = "</font>";
    
	/** Holds the begin tag for the highlighting */
	private String htmlHighlightTagBegin;
	
	/** Holds the end tag for the highlighting */
	private String htmlHighlightTagEnd;
    
	/** Holds the keywords to be highlighted 
	 * in the format provided by the KEYWORDS_SEPARATOR*/
    private String keywords;
    
	/** Destination path for all output files. */
	private String destination_path = ".";
	
	/**
	 * Constructor for TextKeywordHighlighter, that needs the path for where 
	 * to put the highlighted Keywords
	 * @param outputPath the path that is location of the output files
	 * 
	 */
	public TextKeywordHighlighter( String outputPath ) {
		this.destination_path = outputPath;
	}
	
	/**
	 * This method reads the text file that is stated by the {@link File
	 * inputTextFile} parameter, adds the highlight HTML tags to all keywords 
	 * stored in the parameter {@link String keywords} and writes the result
	 * as HTML file into the destination path
	 * 
	 * @param inputTextFile should hold the path and name of the text file that
	 * 		  should be modified 
	 * @param keywords hold a the keywords to highlight in the text file
	 * @return the resulting HTML file
	 * @throws Exception
	 */
    public synchronized File highlight(File inputTextFile, String keywords) throws Exception {
		// preparing the file streams
		BufferedReader bufferReader = new BufferedReader( new FileReader( inputTextFile) );
		PrintWriter fOut = null;
		try {
		
		// Get the input file name without its path and add ".html" to it
    	String outputFileName = inputTextFile.getName() + ".html";
		// The output name appends ".html" (notes.txt becomes notes.txt.html), so the input is
		// never overwritten even in the same folder.
		File resultFile = new File(this.destination_path + File.separator + outputFileName );
		fOut = new PrintWriter( new FileWriter( resultFile ) );
    	String currentLine;
    	this.keywords = keywords;
		
		// put the HTML header tags into the file
		fOut.print( getHTML_TOP_TAGS_with_title(inputTextFile.getName()) );
		while ( ( currentLine = bufferReader.readLine() ) != null ) {
			// Line terminators are stripped by readLine; each line ends in <BR> and CRLF
			// regardless of platform. An empty input still gets the header and footer.
			fOut.print( addHighlightTags( currentLine ) + "<BR>\r\n" );
		}
		// put the HTML footer tags into the file
		fOut.print( HTML_BOTTOM_TAGS );
		
		return resultFile;
		} finally {
			// close the buffers
			if ( fOut != null ) {
				fOut.close();
			}
			bufferReader.close();
		}
	}

	/**
	 * Simple setter method if the HtmlHighlightTagBegin should be different
	 * from DEFAULT_HTML_HIGHLIGHT_TAG_BEGIN=&lt;font style=&quot;background:#FFFF60&quot;&gt);
	 * 
	 * @param highlightTag
	 */
	public void setHtmlHighlightTagBegin(String highlightTag) {
		this.htmlHighlightTagBegin = highlightTag;		
	}


	/**
	 * Simple setter method if the HtmlHighlightTagEnd should be different
	 * from the default value DEFAULT_HTML_HIGHLIGHT_TAG_END=&lt;/font&gt;;
	 * 
	 * @param highlightTagEnd
	 */
	public void setHtmlHighlightTagEnd(String highlightTagEnd) {
		this.htmlHighlightTagEnd = highlightTagEnd;
	}

	/**
	 * Puts the text string into the TITLE-tag
	 * @param title Characters for the TITLE of the HTML
	 * @return the start-tag with the added title string
	 */
	private String getHTML_TOP_TAGS_with_title(String title) {
		// The title goes just before </HEAD>: <HTML><HEAD><TITLE>a.txt</TITLE></HEAD><BODY>. It is
		// escaped so names with "&" or "<" stay text.
		return HTML_TOP_TAGS.substring(0, HTML_TOP_TAGS.indexOf("</HEAD>")) 
		+ "<TITLE>" + escapeHtml(title) + "</TITLE>"
		+ HTML_TOP_TAGS.substring(HTML_TOP_TAGS.indexOf("</HEAD>"));
		
	}
	
	/**
	 * Adds the highlight tags around the keyword in the text.
	 * @param text contains the text where the tags should be added
	 * @return text with added tags
	 */
    private String addHighlightTags(String text) {

    	// Defaults are filled in on first use, so setters called before highlight() take
    	// precedence.
    	if ( this.htmlHighlightTagBegin == null ) {
    		this.htmlHighlightTagBegin = DEFAULT_HTML_HIGHLIGHT_TAG_BEGIN;
    	}
    	
    	if ( this.htmlHighlightTagEnd == null ) {
    		this.htmlHighlightTagEnd = DEFAULT_HTML_HIGHLIGHT_TAG_END;
    	}
		
		String before;
		String after;
		String keyword;
		String caseSensitive;
		KeywordMatch keywordMatch = this.containsIgnoringCase( text, this.keywords );
		int posWhereText = keywordMatch.getPositionFound();
		keyword = keywordMatch.getKeywordFound();
        if ( posWhereText != -1 && !keyword.equals("") && keyword != null) { 
	     	//traverses through the string, called recursively
	       	before = text.substring( 0, posWhereText );
	        caseSensitive = text.substring( posWhereText, posWhereText+keyword.length());
	       	after = text.substring( posWhereText+keyword.length() );
	       	// Keywords are matched against the raw text and each piece is escaped afterwards, so
	       	// only the highlight tags stay unescaped. Keyword "a&b" matches "a&b" and is written
	       	// as "a&amp;b" between the tags.
	       	text = escapeHtml( before ) + this.htmlHighlightTagBegin + escapeHtml( caseSensitive )
	       	+ this.htmlHighlightTagEnd + addHighlightTags( after );
       }
        else {
        	text = escapeHtml( text );
        }
        return text;
    }

    /**
     * Encodes the characters of plain text that have a meaning in HTML.
     * @param text plain text
     * @return the text as HTML character data
     */
    private static String escapeHtml(String text) {
    	// null yields the empty string.
    	if (text == null) {
    		return "";
    	}
    	StringBuffer sb = new StringBuffer(text.length());
    	for (int i = 0; i < text.length(); i++) {
    		char c = text.charAt(i);
    		switch (c) {
    			case '&': sb.append("&amp;"); break;
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }

    private KeywordMatch containsIgnoringCase(String intext, String keywords) {
        // Same rules as the HTML highlighter: only "," separates, tokens are lower-cased, and the
        // earlier token wins at equal positions.
        StringTokenizer st = new StringTokenizer( keywords, KEYWORDS_SEPARATOR );
        int mostLeftPos = intext.length();
        String mostLeftKeyword = "";
        
        if (intext != null) { 
        	while (st.hasMoreTokens()) {
        		int curPos;
        		String tempKeyword = st.nextToken().toLowerCase();
        		if ( ((curPos = intext.toLowerCase().indexOf(tempKeyword)) >= 0) &&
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


}
