/*
 * Saves a ViewSettings object as XML text and loads it back. serialize builds a DOM with a general
 * section, an optional color section and an optional recent-files section, then writes it out
 * through a Transformer. loadXml parses that text and sends each element to a setter on the
 * settings, based on its tag name. Paths are passed through PathUtils against the
 * DatabaseManager's base directory on the way out and resolved against it on the way in. dataPath
 * travels as indexed string 10000, which the loader keeps out of the settings.
 */
package com.evnorex.personal.settings;

import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.util.PageStore;
import com.evnorex.core.ViewSettings;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.StringDecryptor;

public final class SettingsDocument
	extends XmlSerializer
	implements Cloneable
{
	// fields
	private DatabaseManager baseDir = null;
	/**
	 * This is the object being saved or loaded. When it is null, serialize writes default values
	 * and parseSettings returns false at once.
	 */
	private ViewSettings settings = null;
	/**
	 * dataPath is not held in the settings. It is written and read as the indexed element numbered
	 * 10000.
	 */
	public String dataPath = StringDecryptor.decrypt( "" );
	/**
	 * It is built from baseDir in the constructor or replaced by setProfile. When it is null or
	 * empty, recent entries are loaded exactly as written.
	 */
	private ModelStore resourceLookup = null;
	static final Logger LOG = LoggerFactory.getLogger(SettingsDocument.class);

	public void setProfile( ModelStore profile )
	{
		resourceLookup = profile;
	}

	/**
	 * Returns PathUtils.getRelativePath of the candidate against the base directory's absolute
	 * path. Null or empty input, or a missing baseDir, returns the candidate unchanged.
	 */
	private String absolutize( String candidatePath )
	{
		if( candidatePath == null ||
			candidatePath.length() == 0 ||
			baseDir == null
		)
			return candidatePath;

		String propertyFilePath = baseDir.getBaseDir().getAbsolutePath();
		if( propertyFilePath == null )
		{
			return candidatePath;
		}

		return PathUtils.getRelativePath( propertyFilePath, candidatePath );
	}
	// constructors
	public SettingsDocument( ViewSettings settings, DatabaseManager baseDir  )
	{
		// No ContentHandler is passed, so this class uses only the static DOM helpers of
		// XmlSerializer and none of its handler-based write methods.
		super( null );
		this.settings = settings;
		this.baseDir = baseDir;
		// The ModelStore exists only when a base directory is given. Otherwise it stays null until
		// setProfile is called.
		if( this.baseDir != null )
			resourceLookup = new ModelStore( this.baseDir );
	}


	// public methods
	public SettingsDocument copy()
	{
		try
		{
			// Object.clone makes a shallow copy, so the copy shares settings, baseDir and
			// resourceLookup with the original.
			Object clone = clone();
			return (SettingsDocument) clone;
		}
		catch( CloneNotSupportedException e )
		{
			// not thrown, as this class implements Cloneable
			return null;
		}
	}
	/**
	 * Returns the XML text, or null if any step fails. When includeRecent is set, a non-null
	 * recent list takes precedence over the settings' own recent files.
	 */
	public String serialize( boolean includeRecent, List recent )
	{
		StringWriter writer = new StringWriter();
		PrintWriter out = new PrintWriter( writer );
		org.w3c.dom.Document document = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation implementation = builder.getDOMImplementation();
			document = implementation.createDocument(null, StringDecryptor.decrypt( "" ), null );
			Element root = document.getDocumentElement();
			Element container;
			Node text;
			Element el;

			// The general section starts with a text node, followed by its child elements.
			container = document.createElementNS( null, StringDecryptor.decrypt( "" ) );
			text = document.createTextNode( StringDecryptor.decrypt( "" ) );
			container.appendChild( text );

			// Options 12, 43 and 42 are written as booleans, and false is used when there are no
			// settings. parseSettings maps the same tag names back to the same option numbers.
			el = createBooleanElement( document, StringDecryptor.decrypt( "" ), (settings == null) ? false : settings.isOptionSet( 12 ) );
			container.appendChild( el );

			el = createBooleanElement( document, StringDecryptor.decrypt( "" ), (settings == null) ? false : settings.isOptionSet( 43 ) );
			container.appendChild( el );

			el = createBooleanElement( document, StringDecryptor.decrypt( "" ), (settings == null) ? false : settings.isOptionSet( 42 ) );
			container.appendChild( el );

			// When index 0 is missing, a fixed default is used before the path is made relative.
			String propertyFilePath = (settings == null ? null : settings.getString( 0 ));
			if( propertyFilePath == null )
				propertyFilePath = StringDecryptor.decrypt( "" );

			el = createIndexedElement(document, 0, absolutize(propertyFilePath));
			container.appendChild( el );

			// Index 10000 lies past the settings' own string indices. parseSettings routes it into
			// dataPath instead of the settings.
			el = createIndexedElement(document, 10000, absolutize(dataPath));
			container.appendChild( el );

			// The font name is index 3; when loading, it goes through setFontName instead of
			// setString.
			String fontName = settings == null ? StringDecryptor.decrypt( "" ) : settings.getString( 3 );
			el = createIndexedElement( document, 3, fontName );
			container.appendChild( el );

			root.appendChild( container );

			// colors
			if( settings != null )
			{
				container = document.createElementNS( null, StringDecryptor.decrypt( "" ) );
				text = document.createTextNode( StringDecryptor.decrypt( "" ) );
				container.appendChild( text );

				// The index i is both the position in the color names and the color slot passed to
				// getColor. Colors whose name is empty are not written.
				for( int i=0; i < settings.getColorNames().length; i++ )
				{
					String colorName = settings.getColorNames()[ i ];
					if( colorName.length() > 0 )
					{
						el = createIntElement(document, StringDecryptor.decrypt( "" ), settings.getColor(i).getRGB());
						el.setAttribute( StringDecryptor.decrypt( "" ), i + "" );
						container.appendChild( el );
					}
				}
				root.appendChild( container );
			}

			if( includeRecent )
			{
				container = document.createElementNS( null, StringDecryptor.decrypt( "" ) );
				text = document.createTextNode( StringDecryptor.decrypt( "" ) );
				container.appendChild( text );

				// num counts only non-null entries, so the written indices have no gaps: a list
				// [a, null, b] is written with indices 0 and 1.
				int num = 0;
				if( recent != null )
				{
					for( int i=0; i < recent.size(); i++ )
					{
						Object obj = recent.get( i );
						if( obj != null )
						{
							el = createStringElement( document, StringDecryptor.decrypt( "" ), obj.toString() );
							el.setAttribute( StringDecryptor.decrypt( "" ), num + "" );
							container.appendChild( el );
							num += 1;
						}
					}
				}
				else
				if( settings != null )
				{
					// The settings' recent Vector is used only when no explicit list was given.
					Vector files = settings.getRecentFiles();
					for( int i=0; i < files.size(); i++ )
					{
						Object obj = files.get( i );
						if( obj != null )
						{
							el = createStringElement( document, StringDecryptor.decrypt( "" ), obj.toString() );
							el.setAttribute( StringDecryptor.decrypt( "" ), num + "" );
							container.appendChild( el );
							num += 1;
						}
					}
				}
				root.appendChild( container );
			}

			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult( out );

			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			transformer.setOutputProperty( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
			transformer.setOutputProperty( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
			transformer.setParameter(StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );
			transformer.setOutputProperty(StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) );

			transformer.transform( source, result );
		}
		catch( Exception e )
		{
			// On any failure the writers are closed and null is returned, so the caller never gets
			// partial XML.
			LOG.error(StringDecryptor.decrypt( "" ), e );
			out.close();
			try
			{
				writer.close();
			}
			catch( Exception ex )
			{
				LOG.error(StringDecryptor.decrypt( "" ), ex );
			}
			return null;
		}
		out.close();
		try
		{
			writer.close();
		}
		catch( Exception e )
		{
			LOG.error(StringDecryptor.decrypt( "" ), e );
			return null;
		}

		// StringWriter.close has no effect, so its text is still readable here.
		return writer.toString();
	}
	public String serialize( boolean includeRecent )
	{
		return serialize( includeRecent, null );
	}
	/**
	 * Returns true once every element has been processed. It returns false for null or blank
	 * input, when there are no settings, or on any exception; in that case the settings changed so
	 * far stay changed.
	 */
	private boolean parseSettings( String xmlStr, String controlPath )
	{
		if( xmlStr == null || StringUtils2.isBlank( xmlStr ) || settings == null )
			return false;

		String str;
		String tagname;
		int controlNum;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// no external entities or DTDs while reading the settings
			factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		}
		catch( ParserConfigurationException pce )
		{
			// parser without these features: keep its defaults
		}
		try
		{
			// The recent list is cleared before parsing, so loaded entries replace the old ones. A
			// parse that fails still leaves the list empty.
			settings.clearRecent();
			DocumentBuilder builder = factory.newDocumentBuilder();

			ByteArrayInputStream stream = new ByteArrayInputStream( xmlStr.getBytes() );
			org.w3c.dom.Document document = builder.parse( stream );
			stream.close();
			Element root = document.getDocumentElement();
			// This gets the elements below the root that match the requested tag name, at any
			// depth and in document order.
			NodeList children = root.getElementsByTagName(StringDecryptor.decrypt( "" ) );
			for( int i=0; i < children.getLength(); i++ )
			{
				Element element = (Element) children.item( i );
				tagname = element.getTagName();
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
				{
					if( resourceLookup == null || resourceLookup.getCount() == 0 )
					{
						settings.addRecent( getText( element ) );
						continue;
					}
					else
					{
						String obj = getText( element );
						// Simple keys are added as they are. Other entries are converted to a
						// display string and looked up, and only entries that match a node are
						// added, as that node's text. A null conversion is dropped without
						// logging.
						if( PageStore.isSimpleKey( obj ) )
						{
							settings.addRecent( obj );
							continue;
						}
						else
						{
							obj = PageStore.toDisplayString( resourceLookup, obj );
							if( obj != null )
							{
								com.evnorex.common.node.Node2 ni = resourceLookup.findNode( obj, false );
								if( ni != null )
									settings.addRecent( ni.toString() );
								else
									LOG.error(StringDecryptor.decrypt( "" ) + obj );
							}
						}
					}
				}
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
				{
					str = element.getAttribute(StringDecryptor.decrypt( "" ) );
					// A bad index attribute throws, and the outer catch then stops the whole load.
					// A bad color value is only logged and skipped.
					controlNum = Integer.parseInt( str );
					str = element.getAttribute(StringDecryptor.decrypt( "" ) );
					if( str.equals(StringDecryptor.decrypt( "" ) ) )
					{
						try
						{
							int color = getHexInt( element );
							settings.setColor( controlNum, new Color( color ) );
						}
						catch( Exception e )
						{
							LOG.error(StringDecryptor.decrypt( "" ) + getText( element ), e );
						}
					}
				}
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
				{
					int num;

					str = element.getAttribute(StringDecryptor.decrypt( "" ) );
					num = Integer.parseInt( str );
					// Indices below 10000 go into the settings, 10000 goes to dataPath, and larger
					// indices are ignored.
					if( num < 10000 )
					{
						if( num == 0 )
						{
							// An explicit controlPath from loadXml wins over the stored text. The
							// stored text is resolved against the base directory.
							if( controlPath == null )
								controlPath = resolvePath(getText( element ));

							if( resourceLookup != null )
							{
								// When a fixed file exists in the profile's data directory, its
								// absolute path replaces whichever path was chosen.
								File testFile = new File( resourceLookup.getDataDir(), StringDecryptor.decrypt( "" ) );
								if( testFile.exists() )
								{
									if( !controlPath.equals( testFile.getAbsolutePath()) )
										controlPath = testFile.getAbsolutePath();
								}
							}
							settings.setString( num, controlPath );
						}
						else
						if( num == 3 )
							settings.setFontName( getText( element ) );
						else
							settings.setString( num, getText( element ) );
					}
					else
					if( num == 10000 )
					{
						dataPath = resolvePath(getText( element ));
					}
				}
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
				{
					str = element.getAttribute(StringDecryptor.decrypt( "" ) );
					controlNum = Integer.parseInt( str );
					// Both the index attribute and the text are parsed as decimal, and a bad
					// number stops the load.
					settings.setInt( controlNum, Integer.parseInt( getText( element ) ) );
				}
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
					settings.setOption( 12, getBoolean( element ) );
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
					settings.setOption( 43, getBoolean( element ) );
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
					settings.setOption( 42, getBoolean( element ) );
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
					settings.setOption( 30, getBoolean( element ) );
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) )
					settings.setOption( 29, getBoolean( element ) );
				else
				if( tagname.equals(StringDecryptor.decrypt( "" ) ) || 
					tagname.equals(StringDecryptor.decrypt( "" ) ) || 
					tagname.equals(StringDecryptor.decrypt( "" ) )
				)
				{
					// this is the skip case
				}
				else
				{
					// Unknown tags are logged and skipped, and loading goes on with the next
					// element.
					LOG.error(StringDecryptor.decrypt( "" ) + tagname + StringDecryptor.decrypt( "" ) );
				}
			}

			return true;
		}
		catch( Exception e )
		{
			LOG.error(StringDecryptor.decrypt( "" ), e );
		}

		return false;
	}
	/**
	 * Resolves the path against the base directory through PathUtils. The resolved path is
	 * returned only if a file exists there; otherwise the input comes back unchanged. Null, empty
	 * input or a missing baseDir also return the input.
	 */
	private String resolvePath( String path )
	{
		if( path == null ||
			path.length() == 0 ||
			baseDir == null
		)
			return path;

		String propertyFilePath = baseDir.getBaseDir().getAbsolutePath();
		if( propertyFilePath == null )
		{
			return path;
		}

		String controlPath = PathUtils.resolvePath( propertyFilePath, path );

		File testPath = new File( controlPath );
		if( !testPath.exists() )
		{
			return path; // no file at the resolved path, keep the given one
		}

		return controlPath;
	}
	// public methods
	public boolean loadXml( String xmlStr )
	{
		return parseSettings( xmlStr, null );
	}
	public boolean loadXml( String xmlStr, String controlPath )
	{
		return parseSettings( xmlStr, controlPath );
	}
	/**
	 * Copies every field declared in this class by reference, so fields of XmlSerializer such as
	 * handler are not copied. Private fields are reachable because the caller is the declaring
	 * class. A field the reflection call refuses is logged, and the remaining fields are still
	 * copied.
	 */
	public void copyFrom( SettingsDocument other )
	{
		Class cl = getClass();
		Field[] fields = cl.getDeclaredFields();
		for( int i=0; i < fields.length; i++ )
		{
			try
			{
				fields[ i ].set( this, fields[ i ].get( other ) );
			}
			catch( IllegalArgumentException e )
			{
				LOG.error(StringDecryptor.decrypt( "" ) + e.getClass().getName() + StringDecryptor.decrypt( "" ) + fields[ i ].getName() );
			}
			catch( IllegalAccessException e )
			{
				LOG.error(StringDecryptor.decrypt( "" ) + e.getClass().getName() + StringDecryptor.decrypt( "" ) + fields[ i ].getName() );
			}
		}
	}
}
