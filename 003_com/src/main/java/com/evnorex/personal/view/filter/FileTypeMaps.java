package com.evnorex.personal.view.filter;

import java.util.Hashtable;

/**
 * The file types found in the registry's ShellNew entries, each keyed by its extension. A type
 * stands in at most one of shellNewFiles, templateFiles and nullFiles; descriptions and icons hold
 * its description and icon path.
 */
public class FileTypeMaps {

    /** Extension to the template File found in the SHELLNEW folder or at the path as given. */
    public static Hashtable shellNewFiles = new Hashtable();

    /** Extension to the template File found in the system profile Templates folder. */
    public static Hashtable templateFiles = new Hashtable();

    /** Extensions whose new file starts empty (NullFile); the value is "". */
    public static Hashtable nullFiles = new Hashtable();

    /** Extension to the description of its file type. */
    public static Hashtable descriptions = new Hashtable();

    /** Extension to the path of its icon, "" when there is none. */
    public static Hashtable icons = new Hashtable();
}
