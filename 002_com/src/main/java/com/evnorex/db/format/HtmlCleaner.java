package com.evnorex.db.format;

import unnamed.StringDecryptor;

/** HtmlCleaner.java
 *
 *  NOTE: This class converts HTML source to plain text.
 *  It removes the tags and expands entities.
 *
 */


public final class HtmlCleaner {
    
    private String source = null;
    private String text = null;

	/**
     * Constructor
     *
     * @param source  Source HTML
     */
    
    public HtmlCleaner( String source ) {
        this.source = source;
        this.text = this.cleanHtml( this.source );
    }
	
    /**
     * Returns the original source HTML
     *
     * @return  Original source HTML
     */
	
    public String getSource() { 
        return this.source;
    }
    
	/**
     * Returns the cleaned text converted from the HTML
     *
     * @return Cleaned plain text
     */
	
    public String getText() {
		return this.text; 
	}
	
	/**
     * Implements the cleaning algorithm and removes
	 * all HTML tags
     *
     * @param html_source   Source plain HTML text
     * @return              Cleaned plain text
     */
    
    private String cleanHtml( String html_source ) {
        String returnText = null;
        
        if ( html_source != null ) {
            StringBuilder buffer = new StringBuilder( StringDecryptor.decrypt("") );
            
            for ( int i = 0; i < html_source.length(); i++ ) {
                char c;
                
                switch ( c = html_source.charAt( i ) ) {
                    case '<':
                        //  Here we remove anything within a tag
                        int depth = 1;
                        for ( i++; i < html_source.length(); i++ ) {
                            c = html_source.charAt( i );
                            if ( c == '>' ) {
                                depth--;
                            } else if ( c == '<' ) {
                                depth++;
                            }
                            if ( depth == 0 ) {
                                break;
                            }
                        }
                        break;
                    case '&':
                        //  Here we expand any &xxx; entities with special
                        //  characters...
                        i++;
                        StringBuilder entity = new StringBuilder( StringDecryptor.decrypt("") );
                        for ( ; i < html_source.length(); i++ ) {
                            c = html_source.charAt( i );
                            if ( c == ';' ) {
                                break;
                            } else {
                                entity.append( c );
                            }
                        }
                        String s = this.decodeEntity( entity.toString() );
                        if ( s.equals( StringDecryptor.decrypt("") ) ) {
                            //  Look at the following entity; it is only
                            //  consumed when it decodes to some text
                            entity = new StringBuilder( StringDecryptor.decrypt("") );
                            int next = i + 1;
                            for ( ; next < html_source.length(); next++ ) {
                                c = html_source.charAt( next );
                                if ( c == ';' ) {
                                    break;
                                } else {
                                    entity.append( c );
                                }
                            }
                            String t = this.decodeEntity( entity.toString() );
                            if ( t.length() > 0 ) {
                                s = t;
                                i = next;
                            }
                        } else if ( s.length() == 0 ) {
                            s = StringDecryptor.decrypt("");
                        }
                        buffer.append( s );
                        break;
                    default:
                        buffer.append( c );
                        break;
                }
            }
            
            //  Collapse adjacent whitespace...
            String[] tokens = buffer.toString().split( StringDecryptor.decrypt("") );
            buffer = new StringBuilder( StringDecryptor.decrypt("") ); boolean wasNull = false;
            for ( int i = 0; i < tokens.length; i++ ) {
                if ( tokens[ i ].trim().length() == 0 ) {
                    // This was a blank token...
                    if ( wasNull ) {
                        //  Skip duplicates - no point...
                        continue;
                    }
                    
                    wasNull = true;
                    
                } else {
                    wasNull = false;
                }
                buffer.append( tokens[ i ].trim() + StringDecryptor.decrypt("") );
            }
            
            //  Lets also trim off the end while we are at it...
            buffer = new StringBuilder( buffer.toString().trim() );
            
            returnText = buffer.toString();
        }
        
        return returnText;
    }
    
	/**
     * Test method, cleans a fixed sample text and prints
     * the result on the command line.
     *
     * @param args  Not used
     */
    
    public static void main( String[] args ) // for testing
    {
        String sampleName = StringDecryptor.decrypt("");
        
        HtmlCleaner cleaner = new HtmlCleaner( sampleName );
        String text = cleaner.getText();
        
        System.out.println( StringDecryptor.decrypt("") + text );
    }
    
	/**
     * Decodes the body of an entity, either a character
     * number or a name, into its text.
     *
     * @param text  Text to decode
     */
    
    private String decodeEntity( String text ) {
        if ( text.startsWith( StringDecryptor.decrypt("") ) ) {
            char c = 0x00;
            try {
                int index = Integer.parseInt( text.substring( 1 ) );
                c = ( char ) index;
            } catch (NumberFormatException e) { return StringDecryptor.decrypt(""); }
            return String.valueOf( c );
        }
        if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else if ( text.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
            return StringDecryptor.decrypt("");
        } else {
            return StringDecryptor.decrypt("");
        }
    }    
}
