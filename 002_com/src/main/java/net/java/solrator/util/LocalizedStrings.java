/*
 * Maps keys to strings from a resource bundle by putting a prefix in front of each key, and turns
 * such a string into an Action's text and mnemonic. getLocalized is the only lookup path:
 * applyToAction calls it, and it fetches the bundle through getBundle on every call, so a missing
 * key or bundle yields a marked fallback string instead of an exception.
 */
package net.java.solrator.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;

import unnamed.StringDecryptor;

/**
 * Looks up prefixed strings in a resource bundle.
 */
public final class LocalizedStrings
{
    //------------------------------------------------------------------------
    // Instance variables
    //------------------------------------------------------------------------

    private ResourceBundle bundle;
    private final String prefix;
    private final String baseName;

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    public String getLocalized( String key )
    {
        // ResourceBundle.getBundle also throws MissingResourceException when no bundle is found,
        // so this catch covers a missing bundle as well as a missing key; the fallback wraps
        // prefix plus key in two fixed strings.
        try
        { return getBundle().getString( prefix + key ); }
        catch ( MissingResourceException ex )
        { return StringDecryptor.decrypt("") + prefix + key + StringDecryptor.decrypt(""); }
    }


    public LocalizedStrings( String prefix, String baseName )
    {
        // The stored prefix already ends with a fixed suffix from StringDecryptor.decrypt, so
        // callers pass keys without it.
        this.prefix = prefix + StringDecryptor.decrypt("");
        this.baseName = baseName;
    }


    /**
     * Sets the action's text from the localized string. A single '&amp;'
     * marks the following character as mnemonic, "&amp;&amp;" stands for
     * a literal '&amp;'.
     */
    public void applyToAction( Action action, String key )
    {
        final String str = getLocalized( key );
        final StringBuffer textBuffer = new StringBuffer( str.length() );
        Integer mnemonic = null;
        char lastChar = 0;
        int i = 0;
        // lastChar is set in the loop step after each character, so it always holds the character
        // before ch. For "&File" the leading '&' is dropped, 'F' follows an '&' and becomes the
        // mnemonic (code 70), and the text becomes "File".
        for ( ; i < str.length(); lastChar = str.charAt( i++ ) )
        {
            final char ch = str.charAt( i );
            if ( lastChar == '&' )
            {
                if ( ch == '&' )
                    textBuffer.append( ch );
                else if ( mnemonic == null )
                {
                    // The mnemonic is the code of the character exactly as written, so its case is
                    // kept.
                    mnemonic = new Integer( ch );
                    textBuffer.append( ch );
                }
            }
            else if ( ch != '&' )
                textBuffer.append( ch );
        }
        // When the string has no mnemonic marker, any mnemonic already on the action is left as it
        // is.
        if ( mnemonic != null )
            action.putValue( StringDecryptor.decrypt(""), mnemonic );
        action.putValue( StringDecryptor.decrypt(""), textBuffer.toString() );
    }

    //------------------------------------------------------------------------
    // Non-public methods
    //------------------------------------------------------------------------

    private ResourceBundle getBundle( )
    {
        // Each call asks ResourceBundle.getBundle for the stored base name in the default locale.
        return ResourceBundle.getBundle( baseName );
    }

}
