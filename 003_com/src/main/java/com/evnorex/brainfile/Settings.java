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

   public Settings()
   {
   }

   /** The arguments given (the user, then the path of the brain file) are not kept: nothing reads them. */
   public Settings(String[] args)
   {
   }

   /**
    * A brain converted for the user is read whole: forgotten and private thoughts, notes and
    * attachment files.
    */
   public void parse()
   {
      includeForgotten = true;
      includePrivate = true;
      includeNotes = true;
      includeIcons = true;
   }
}
