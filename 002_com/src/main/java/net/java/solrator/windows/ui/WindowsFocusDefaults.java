package net.java.solrator.windows.ui;

import javax.swing.UIManager;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;

import unnamed.StringDecryptor;

public final class WindowsFocusDefaults implements ThemeHook
{
	public boolean isSupported(ThemeState themeState)
	{ return isApplicable(themeState); }

	/**
	 * Installs once, then applies to the given state.
	 */
	public void install(ThemeState themeState)
	{ install();
		apply(themeState);
	}

	/**
	 * The defaults stay as they are.
	 */
	public void uninstall()
	{}


//----------------------------------------------------------------------------
	// Public methods
//----------------------------------------------------------------------------	
	/**
     * Answer whether this ThemeHook is to be used with the supplied ThemeState
     */
	public boolean isApplicable(ThemeState themeState)
	{ return themeState.isActive() && themeState.isSupported() && themeState.hasFeature( ThemeState.FEATURE );}

	/**
     * Puts a string default once, before the first apply() call.
     */
	public void install()
	{ UIManager.put(StringDecryptor.decrypt(""),
		StringDecryptor.decrypt(""));
	}

	/**
     * Clears a default by setting it to an empty string.
     */
	public void apply(ThemeState themeState)
	{ UIManager.put( StringDecryptor.decrypt(""), "" );
	}

}
