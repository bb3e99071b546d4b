/*
 * Tries to load a native library once, when the class is initialized, and exposes the string from
 * the native getShellDialogFontImpl through getShellDialogFont, which returns null whenever
 * loading failed.
 */
package net.java.solrator.windows;

import unnamed.StringDecryptor;

/**
 * Provide access to native APIs not directly accessible via Java.
 */
public final class NativeUtils
{
    private static boolean loaded;
    static {
        // A missing library only clears the flag, so the class still initializes.
        try 
        { System.loadLibrary( StringDecryptor.decrypt("") ); loaded = true; }
        catch (UnsatisfiedLinkError ex)
        { loaded = false; }
    }


    public static final String getShellDialogFont()
    {
        if ( !loaded )
            return null;
        return getShellDialogFontImpl();
    }


    private static final native String getShellDialogFontImpl();

    public static void main( String[] args )
    {
        System.out.println( getShellDialogFont() );
    }

}
