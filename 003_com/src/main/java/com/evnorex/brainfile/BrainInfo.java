package com.evnorex.brainfile;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The data read from a brain file by BrainParser.
 */
public class BrainInfo
{
   public String name;
   public long modifiedTime;
   /** ThoughtInfo by Integer thought id */
   public Hashtable thoughts = new Hashtable();
   /** ThoughtInfo in ascending id order */
   public Vector orderedThoughts = new Vector();
   /** Integer ids of the pinned thoughts */
   public Vector pins = new Vector();
   /** number of the home thought; 0 when the file names none */
   public int homeThoughtNum;
   public int nextThoughtId;
   public int nextLinkId;
   /** TypeInfo of the thought types */
   public Vector thoughtTypes = new Vector();
   /** TypeInfo of the link types */
   public Vector linkTypes = new Vector();
   /** FileInfo of the icon files */
   public Vector icons = new Vector();
   /** FileInfo of the notes files */
   public Vector notes = new Vector();
}
