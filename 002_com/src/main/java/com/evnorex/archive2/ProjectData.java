package com.evnorex.archive2;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the data of a loaded project.
 */
public final class ProjectData {

    public String title = unnamed.z.c("");
    
    public String description = unnamed.z.c("");

    public int version = 0;
       
    public int flags = 0;
    
    public long lastModified = 0;
    
    public Vector tags = new Vector();

    public Vector notes = new Vector();

    public Vector links = new Vector();

    public Vector files = new Vector();

    /** Image resources for this project */
    public Vector images = new Vector();

    /** Files referenced by path in this project */
    public Vector paths = new Vector();
    
    /** Miscellaneous attributes */
    public Hashtable attributes = new Hashtable();
    
    public ProjectData() {
        
    }
}
