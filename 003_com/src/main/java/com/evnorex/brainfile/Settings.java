package com.evnorex.brainfile;

/**
 * What BrainParser reads from a brain file.
 */
public class Settings
{
   /** the arguments given: the user, then the path of the brain file */
   private String[] args = new String[0];
   public String userId;
   public String brainPath;

   public boolean includeForgotten;
   public boolean includePrivate;
   public boolean includeNotes;
   public boolean includeIcons;

   public Settings()
   {
   }

   public Settings(String[] args)
   {
      if(args != null)
         this.args = args;
   }

   /**
    * Reads the arguments. A brain converted for the user is read whole: forgotten and private
    * thoughts, notes and attachment files.
    */
   public void parse()
   {
      userId = args.length > 0 ? args[0] : null;
      brainPath = args.length > 1 ? args[1] : null;
      includeForgotten = true;
      includePrivate = true;
      includeNotes = true;
      includeIcons = true;
   }
}
