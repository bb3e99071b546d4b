/*
 * Resolves a message key through a ResourceBundle and fills in arguments with MessageFormat,
 * falling back to the bare key when that fails. The bundle comes either from a constructor
 * argument or from a servlet context attribute read by loadBundle. The key and arguments are set
 * afterwards, and must be in place before format is called.
 */
package com.evnorex.messages;

import com.evnorex.cache3.Localized;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public class LocalizedMessage implements ErrorPageAware, Localized {

	private String key;
	private Object[] arguments;
	private boolean enabled;
	private ResourceBundle bundle;

	public void setEnabled( boolean enabled ) {
		this.enabled = enabled;
	}	
	
	public void setArguments( Object[] arguments ) {
		this.arguments = arguments;
	}
	
	
	public LocalizedMessage( ServletConfig config ) {
		loadBundle( config );
		this.enabled = true;
	}

	
	
	/**
	 * Leaves the bundle null and enabled false, so format returns the key until a bundle is
	 * loaded.
	 */
	public LocalizedMessage( ) {
		super();
	}

	/**
	 * Any failure returns the key itself, whether it is a null bundle, a missing key or a
	 * malformed pattern. For example, the pattern "Page {0} of {1}" with arguments 2 and 5 gives
	 * "Page 2 of 5".
	 */
	public String format() {
		String message = null;
		try {
			 message = bundle.getString( key );
			 return MessageFormat.format( message, arguments );
		} catch ( Exception e ) { 
			return key;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Object[] getArguments() {
		return arguments;
	}

	public String getKey( ) {
		return key;
	}



	public LocalizedMessage( ResourceBundle bundle ) {
		this.bundle = bundle;
		this.enabled = true;
	}

	public void setKey( String key ) {
		this.key = key;
	}



	/**
	 * An absent attribute leaves the bundle null, and a value of another type throws
	 * ClassCastException.
	 */
	public void loadBundle( ServletConfig config ) {
		ServletContext context = config.getServletContext( );
		bundle  = ( ResourceBundle ) context.getAttribute( unnamed.z.c( "" ) );
	}
	
}
