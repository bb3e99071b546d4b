package com.evnorex.brainfile;

/**
 * An icon or notes file found in a brain folder, as matched by BrainParser.
 */
public class FileInfo
{
   /** the thought the file belongs to, BrainParser.NONE if none */
   public int thoughtId;
   public String fileName;
   public String path;
}
