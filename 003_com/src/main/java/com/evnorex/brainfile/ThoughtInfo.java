package com.evnorex.brainfile;

/**
 * One thought record of a brain file, as read by BrainParser.
 */
public class ThoughtInfo
{
   public int id;
   public int type;
   public byte[] name;
   public boolean internalLink;
   public byte[] location;
   public byte[] meta;
   public long created;
   public long modified;
   /** "true" when the thought is forgotten, else "false" */
   public String forgotten = "false";
   /** "true" when the thought collapses its children automatically, else "false" */
   public String autoCollapse = "false";
   /** "true" when the thought is private */
   public String privateThought;
   public int[] children;
   public int[] parents;
   public int[] jumps;
   public int[] childTypes;
   public int[] parentTypes;
   public int[] jumpTypes;
   /** name of the thought's notes file, if any */
   public String notesFile;
}
