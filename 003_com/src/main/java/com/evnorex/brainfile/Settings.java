package com.evnorex.brainfile;

/**
 * What BrainParser reads from a brain file.
 */
public class Settings
{
   public boolean includeForgotten;
   public boolean includePrivate;
   public boolean includeNotes;
   public boolean includeIcons;
}
