package net.java.solrator.windows.ui;

import java.awt.Insets;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;

import net.java.solrator.ThemeHook;
import net.java.solrator.ThemeState;

import unnamed.StringDecryptor;

/**
 * Installs insets defaults for the Windows theme.
 */
public final class WindowsInsetsDefaults implements ThemeHook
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
	{ return themeState.isActive() && themeState.isSupported(); }

	/**
     * Nothing to install.
     */
	public void install()
	{}

	/**
     * Puts the same 2-pixel insets under three defaults keys.
     */
	public void apply(ThemeState themeState)
	{ final UIDefaults uiDefaults = UIManager.getDefaults();
		final Insets uiInsets = new InsetsUIResource( 2, 2, 2, 2 );
		uiDefaults.put(StringDecryptor.decrypt(""), uiInsets);
		uiDefaults.put(StringDecryptor.decrypt(""), uiInsets );
		uiDefaults.put(StringDecryptor.decrypt(""), uiInsets );
	}

}
