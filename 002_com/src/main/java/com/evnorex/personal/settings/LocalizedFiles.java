/*
 * Lists the files in the launcher's help directory whose names end in a fixed suffix, and turns
 * each base name into a display string. listNames fills the returned array and the static
 * baseNames list in step, so entry i of the array pairs with fileName(i). listNames must run
 * before fileName, because each call rebuilds baseNames. filePath goes the other way, from a base
 * name back to a full path.
 */
package com.evnorex.personal.settings;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.util.ArrayList;

import unnamed.StringDecryptor;

public final class LocalizedFiles
{
	private final static String RESERVED_TEXT = StringDecryptor.decrypt( "" );
	private static ArrayList baseNames = null;

	public static String[] listNames()
	{
		EncodedStrings es = EncodedStrings.getInstance();

		File directory = new File( Launcher.getHelpDir() );
		File[] files = directory.listFiles();
		ArrayList populated = new ArrayList();
		// This list is replaced on every call, so fileName indices always refer to the most recent
		// array.
		baseNames = new ArrayList();
		for( int i=0; i < files.length; i++ )
		{
			String text = files[ i ].getName();
			if( text.endsWith( StringDecryptor.decrypt( "" ) ) )
			{
				String name = text.substring( 0, text.length()-StringDecryptor.decrypt( "" ).length() );
				// Base names that contain a fixed marker string are skipped.
				if( name.indexOf( StringDecryptor.decrypt( "" ) ) == -1 )
				{
					// The upper-cased base name is the lookup key. A name with no string is
					// reported on stderr and kept out of both lists, which keeps them aligned.
					String en = es.getStringWithoutMnemonic( name.toUpperCase() );
					if( en != null )
					{
						populated.add( en );
						baseNames.add( name );
					}
					else
					{
						System.err.println( StringDecryptor.decrypt( "" ) + name );
					}
				}
			}
		}

		String[] temp = new String[ 0 ];
		temp = (String[]) populated.toArray( temp );

		return temp;
	}

	public static String filePath( String name )
	{
		return Launcher.getHelpDir() + FileDialogs.separator + name + StringDecryptor.decrypt( "" );
	}

	public static String fileName( int i )
	{
		return (String) baseNames.get( i );
	}
}
