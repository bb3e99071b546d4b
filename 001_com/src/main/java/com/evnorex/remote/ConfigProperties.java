/*
 * Stores string settings in a Properties object and converts them to and from one delimited line
 * of text. parse cuts each entry at its first separator into a name and an unescaped value.
 * serialize escapes each value and joins the entries. Both directions use replaceAll, so their
 * search strings act as regular expressions.
 */
package com.evnorex.remote;

import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

public final class ConfigProperties {

    private final static String FORMAT_TEXT = StringDecryptor.decryptXorString( "" );
    private final static String SYNTAX_TEXT = StringDecryptor.decryptXorString( "" );

    /**
     * This is the live table: getProperties returns this same object, so edits made through it
     * appear in toString.
     */
    private Properties properties = new Properties();

    public Properties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return serialize();
    }

    private String serialize() {

        StringBuilder builder = new StringBuilder();

        String name;
        String properter;

        // Entries come out in Hashtable order, not insertion order. An empty table yields an empty
        // string.
        for(Enumeration enumeration = properties.propertyNames(); enumeration.hasMoreElements(); ) {

            name = (String) enumeration.nextElement();
            properter = getProperty( name );
            properter = properter.replaceAll( StringDecryptor.decryptXorString( "" ) , StringDecryptor.decryptXorString( ""  ) );

            builder.append( name );
            builder.append( StringDecryptor.decryptXorString( "" ) );
            builder.append( properter );

            // The entry delimiter goes only between entries, never after the last one.
            if( enumeration.hasMoreElements() )
                builder.append( StringDecryptor.decryptXorString( "" ) );
        }

        return builder.toString();
    }

    public ConfigProperties( String config ) throws Exception {
        super();
        parse( config );
    }

    public ConfigProperties() {
        super();
    }

    public String getProperty( String property ) {
        return properties.getProperty( property );
    }

    public void setProperty( String property, String value ) {
        properties.put( property, value );
    }

    private void parse( String config ) throws Exception {

        config = config.replaceAll( StringDecryptor.decryptXorString( "" ), StringDecryptor.decryptXorString( "" ) );

        // StringTokenizer treats its delimiter string as a set of single characters and skips
        // empty tokens, so consecutive delimiters add no entries.
        StringTokenizer tokenizer = new StringTokenizer( config, StringDecryptor.decryptXorString( "" ) );

        String nme = null;
        String value = null;

        while( tokenizer.hasMoreTokens() ) {

            String token = tokenizer.nextToken();

            int pos = 0;

            // A token with no separator stops the whole parse with an exception, and entries
            // stored before it are kept.
            if( ( pos = token.indexOf( StringDecryptor.decryptXorString( "" ) ) ) == -1 )
                throw new Exception( StringDecryptor.decryptXorString( "" ) );

            // Only the first separator splits the token; any later separators stay inside the
            // value.
            nme = token.substring( 0, pos );
            value = token.substring( pos+1 );

            value = value.replaceAll( StringDecryptor.decryptXorString( "" ), StringDecryptor.decryptXorString( "" ) );

            // A repeated name overwrites the earlier value.
            setProperty( nme, value );
        }

    }

}
