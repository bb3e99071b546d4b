/*
 * Converts typed values to XML text and back. The static create methods build a DOM element with a
 * single text child, and the static get methods and parseDate read an element's first child text
 * back. The instance write methods send the same values as SAX events through the handler given at
 * construction: a start, then the characters, then an end. writeString and createStringElement
 * escape their text, and getText unescapes it. Dates are read in three forms: two text patterns
 * and epoch milliseconds.
 */
package com.evnorex.personal.settings;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

import unnamed.StringDecryptor;

public class XmlSerializer
{
	private static final String DEFAULT_TEXT = StringDecryptor.decrypt( "" );
	private static final String EXTRA_TEXT = StringDecryptor.decrypt( "" );
	/**
	 * Every instance write method calls this handler directly.
	 */
	private ContentHandler handler;
	static final Logger LOG = LoggerFactory.getLogger(XmlSerializer.class);

	/**
	 * Integer.toHexString writes lowercase hex with no prefix, and negatives as two's complement:
	 * -1 gives "ffffffff".
	 */
	public static Element createHexElement( Document document, String name, int value )
	{
		// <tag>hexvalue</tag>
		Element element = document.createElementNS( null, name );
		Node child = document.createTextNode( Integer.toHexString( value ) );
		element.appendChild( child );

		return element;
	}

	public static Element createIntElement( Document document, String name, int value )
	{
		// <tag>value</tag>
		Element element = document.createElementNS( null, name );
		Node child = document.createTextNode( value + "" );
		element.appendChild( child );

		return element;
	}


	public static double getDouble( Element el )
	{
		return Double.parseDouble( getText( el ) );
	}

	/**
	 * Returns null for null or blank input, or when parsing fails, which is logged. The first
	 * marker found decides which pattern is used, and text with neither marker is read as epoch
	 * milliseconds: "1000" is one second after the epoch.
	 */
	public static Date parseDate( String value )
	{
		Date result = null;
		if( value != null )
		{
			value = value.trim();
			if( value.length() != 0 )
			{
				if( value.indexOf( StringDecryptor.decrypt( "" ) ) != -1 )
				{
					try
					{
						// A new formatter is created per call, so no SimpleDateFormat instance is
						// shared between threads.
						SimpleDateFormat psf = new SimpleDateFormat( StringDecryptor.decrypt( "" ) );
						result = psf.parse( value );
					}
					catch( ParseException pe )
					{
						LOG.error(StringDecryptor.decrypt( "" ) + value, pe );
						return null;
					}
				}
				else
				if( value.indexOf( StringDecryptor.decrypt( "" ) ) != -1 )
				{
					try
					{
						SimpleDateFormat psf = new SimpleDateFormat( StringDecryptor.decrypt( "" ) );
						result = psf.parse( value );
					}
					catch( ParseException pe )
					{
						LOG.error(StringDecryptor.decrypt( "" ) + value, pe );
						return null;
					}
				}
				else
				{
					try
					{
						result = new Date( Long.parseLong( value ) );
					}
					catch( NumberFormatException e )
					{
						LOG.error(StringDecryptor.decrypt( "" ) + value, e );
						return null;
					}
				}
			}
		}

		return result;
	}

	/**
	 * The tag name is fixed and the index goes in an attribute, which parseSettings reads back.
	 * Unlike createStringElement, the value is not escaped.
	 */
	protected static Element createIndexedElement( Document document, int num, String value )
	{
		// text element carrying its index as an attribute
		Element element = document.createElementNS( null, StringDecryptor.decrypt( "" ) );
		element.setAttribute( StringDecryptor.decrypt( "" ), num + "" );
		Node child = document.createTextNode( value );
		element.appendChild( child );

		return element;
	}

	public void writeLong( String name, long value )
		throws SAXException
	{
		// The number is written as decimal text through writeString, so it goes through the same
		// filtering.
		writeString( name, "" + value );
	}
	public static String formatDate( Date date )
	{
		if( date == null )
		{
			return StringDecryptor.decrypt( "" );
		}
		else
		{
			SimpleDateFormat simpleformat = new SimpleDateFormat(StringDecryptor.decrypt(""));
			return simpleformat.format( date );
		}
	}

	public void endElement( String name )
		throws SAXException
	{
		// The namespace URI and local name are fixed strings; only the qualified name changes.
		handler.endElement(StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), name );
	}
	public void startElement( String name )
		throws SAXException
	{
		handler.startElement(StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), name, new AttributesImpl() );
	}

	/**
	 * The whole array is sent in one call. If that fails, the error is logged, invalid XML
	 * characters are stripped and the call is tried once more. A second failure is logged and
	 * swallowed, so this method itself never passes that error on.
	 */
	private void writeCharacters( char[] ch )
		throws SAXException
	{
		try
		{
			handler.characters( ch, 0, ch.length );
		}
		catch( Exception e )
		{
			LOG.error(StringDecryptor.decrypt( "" ), e );

			// retry with the characters not allowed in XML removed
			String strVal = new String( ch );
			strVal = stripInvalidXmlChars( strVal );

			try
			{
				char[] cleaned = strVal.toCharArray();
				handler.characters( cleaned, 0, cleaned.length );
			}
			catch( Exception ee )
			{
				LOG.error(StringDecryptor.decrypt( "" ), ee );
			}
		}
	}


	/**
	 * Only the first child node is read, so text split across several nodes returns only its first
	 * part. The DOM has already decoded entities, and unescapeXml removes the extra level added by
	 * createStringElement: "a&b" is stored as "a&amp;b", and reading it back gives "a&b".
	 */
	public static String getText( Element element )
	{
		Node child = element.getFirstChild();
		if( child == null )
			return StringDecryptor.decrypt( "" );
		else
		{
			String strValue = child.getNodeValue();
			strValue = StringEscapeUtils.unescapeXml( strValue );
			return strValue;
		}
	}

	public static Element createColorElement( Document document, String name, Color color )
	{
		// hex RGB text with a marker attribute
		Element el = document.createElementNS( null, name );
		el.setAttribute( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
		// getRGB includes alpha, so opaque white becomes "ffffffff".
		Node text = document.createTextNode( Integer.toHexString( color.getRGB() ) );
		el.appendChild( text );

		return el;
	}

	public static Element createDateElement( Document document, String name, Date value )
	{
		// <tag>formatted date</tag>
		Element el = document.createElementNS( null, name );

		String textValue = null;
		// A time of zero is treated the same as null and written as the fixed placeholder.
		if( value == null || value.getTime() == 0L )
			textValue = StringDecryptor.decrypt( "" );
		else
		{
			textValue = formatDate( value );
		}
		Node text = document.createTextNode( textValue );
		el.appendChild( text );

		return el;
	}

	/**
	 * Writes one of two fixed strings. getBoolean returns true only for an exact match with the
	 * true string.
	 */
	public static Element createBooleanElement( Document document, String name, boolean value )
	{
		Element element = document.createElementNS( null, name );
		String textValue = StringDecryptor.decrypt( "" );
		if( value == true )
			textValue = StringDecryptor.decrypt( "" );
		Node text = document.createTextNode( textValue );
		element.appendChild( text );

		return element;
	}

	/**
	 * The low 32 bits are kept: "ff0000ff" parses to 4278190335 and becomes -16776961. Higher bits
	 * are dropped, and a leading '-' is accepted.
	 */
	public static int getHexInt( Element el )
	{
		// parsed as a long so that values above 0x7FFFFFFF wrap to negative ints
		return (int) ( Long.parseLong( getText( el ), 16 ) & ~0L );
	}

	/**
	 * The handler may be null, as SettingsDocument passes it; such an instance can use only the
	 * static helpers.
	 */
	public XmlSerializer( ContentHandler handler )
	{
		super();
		this.handler = handler;
	}

	public static Date getDate( Element element )
	{
		Node child = element.getFirstChild();
		if( child == null )
			return null;
		else
		{
			String strValue = child.getNodeValue();
			return parseDate( strValue );
		}
	}

	public static Element createLongElement( Document document, String name, long value )
	{
		Element el = document.createElementNS( null, name );
		Node text = document.createTextNode( value + "" );
		el.appendChild( text );

		return el;
	}

	/**
	 * A null date or epoch zero is written as a fixed placeholder. The text is not escaped.
	 */
	public void writeDate( String name, Date date )
		throws SAXException
	{
		startElement( name );

		String textValue = null;
		if( date == null || date.getTime() == 0L )
			textValue = StringDecryptor.decrypt( "" );
		else
		{
			textValue = formatDate( date );
		}

		writeCharacters( textValue.toCharArray() );

		endElement( name );
	}

	public void writeString( String name, String value )
		throws SAXException
	{
		if( value == null )
			value = StringDecryptor.decrypt( "" );

		// Everything from the first NUL onward is dropped: "ab\0cd" becomes "ab".
		int nullIndex = value.indexOf( (char) 0 );
		if( nullIndex != -1 )
		{
			// cut the value at the first null character
			value = value.substring( 0, nullIndex );
		}

		value = stripInvalidXmlChars( value );

		// Escaping runs after stripping, so the handler receives text that is already escaped.
		writeChars( name, StringEscapeUtils.escapeXml( value ).toCharArray() );
	}

	public static long getHexLong( Element el )
	{
		return Long.parseLong( getText( el ), 16 );
	}


	public static Element createHexLongElement( Document document, String name, long value )
	{
		// <tag>hexvalue</tag>
		Element element = document.createElementNS( null, name );
		// Long.toHexString writes the unsigned form: -1 becomes sixteen 'f' characters.
		Node child = document.createTextNode( Long.toHexString( value ) );
		element.appendChild( child );

		return element;
	}

	public static int getInt( Element el )
	{
		return Integer.parseInt( getText( el ) );
	}

	public static Element createDoubleElement( Document document, String name, double value )
	{
		Element el = document.createElementNS( null, name );
		Node text = document.createTextNode( value + "" );
		el.appendChild( text );

		return el;
	}

	/**
	 * Null becomes a fixed default. The text is escaped before the text node is created, and
	 * getText's unescape reverses it.
	 */
	public static Element createStringElement( Document document, String name, String value )
	{
		if( value == null )
			value = StringDecryptor.decrypt( "" );

		Element el = document.createElementNS( null, name );
		Node text = document.createTextNode( StringEscapeUtils.escapeXml( value ) );
		el.appendChild( text );

		return el;
	}

	public static long getLong( Element el )
	{
		return Long.parseLong( getText( el ) );
	}

	public static boolean getBoolean( Element el )
	{
		boolean flag = false;
		String value = getText( el );
		if( value != null )
		{
			if( value.equals( StringDecryptor.decrypt( "" ) ) )
				flag = true;
		}

		return flag;
	}

	// keeps only the characters allowed in XML 1.0
	public String stripInvalidXmlChars( String value )
	{
		StringBuilder result = new StringBuilder();

		if( value == null || StringDecryptor.decrypt( "" ).equals( value ) )
			return StringDecryptor.decrypt( "" );
		else
		{
			for( int i=0; i < value.length(); i++ )
			{
				char cur = value.charAt( i );
				if( cur == 0x9 ||
					cur == 0xA ||
					cur == 0xD ||
					( cur >= 0x20 && cur <= 0xD7FF ) ||
					( cur >= 0xE000 && cur <= 0xFFFD )
					|| ( cur >= 0x10000 && cur <= 0x10FFFF )
				)
				{
					// keep this character
				}
				else
				{
					// not interested in this character
					continue;
				}

				result.append( cur );
			}

			return result.toString();
		}
	}

	protected static Element createIndexedIntElement( Document document, int num, int value )
	{
		// int element carrying its index as an attribute
		Element element = document.createElementNS( null, StringDecryptor.decrypt( "" ) );
		element.setAttribute( StringDecryptor.decrypt( "" ), num + "" );
		Node child = document.createTextNode( value + "" );
		element.appendChild( child );

		return element;
	}

	/**
	 * One of two fixed strings goes straight to writeChars, with no escaping.
	 */
	public void writeBoolean( String name, boolean value )
		throws SAXException
	{
		String strVal = StringDecryptor.decrypt( "" );
		if( value == true )
			strVal = StringDecryptor.decrypt( "" );

		writeChars( name, strVal.toCharArray() );
	}

	/**
	 * If startElement throws, no characters or end event are sent.
	 */
	private void writeChars( String name, char[] chars )
		throws SAXException
	{
		startElement( name );

		writeCharacters( chars );

		endElement( name );
	}

	public void writeInt( String name, int value )
		throws SAXException
	{
		// The number is written as decimal text through writeString.
		writeString( name, "" + value );
	}
}
