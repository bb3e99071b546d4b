/*
 * Decides which files and folders appear when a folder is listed. Names kept by the program are
 * always left out, hidden or dot-, tilde- or dollar-prefixed names are left out only when the user
 * setting hideHiddenFiles is on, and names carrying the -hidex marker are always left out.
 */
package com.evnorex.personal.model.file;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileFilter;

/**
 * A filter for objects that filters out hidden files and directories.
 */
public class HiddenFileFilter implements FileFilter {

   /**
    * A name containing this text is dropped; see shouldInclude.
    */
   public static String hiddenDotSuffix = "-hidex.";

   public static String hiddenSuffix = "-hidex";

   private boolean includeDirectories;

   public HiddenFileFilter(boolean includeDirectories) {
      this.includeDirectories = includeDirectories;
   }

   public boolean accept(File pathname) {
      return shouldInclude(pathname, includeDirectories);
   }

   /**
    * Runs as a static check, so callers can use it without building a filter. The fixed program
    * names are checked first, then the user-setting rules, then the -hidex marker, and directories
    * last. It reads the includeDirs argument, not the instance field.
    */
   public static boolean shouldInclude(File pathname, boolean includeDirs) {
      // should always exclude the notes file
      String fileName = pathname.getName();
      if (fileName.equals("PersonalBrain Notes.html")) {
         return false;
      }

      if (fileName.equals("PersonalBrain Notes")) {
         return false;
      }

      if (fileName.startsWith("EvnoRexIcon.")) {
         return false;
      }

      if (pathname.isHidden()) {
         App.getMainWindow();
         if (MainFrame.userSettings.hideHiddenFiles) {
            return false;
         }
      }

      if (fileName.startsWith(".") ||
            fileName.startsWith("~") ||
            fileName.startsWith("$")) {
         App.getMainWindow();
         if (MainFrame.userSettings.hideHiddenFiles) {
            return false;
         }
      }

      // Any name containing -hidex. also contains a dot, so the inner check always passes;
      // report-hidex.txt and notes-hidex are both rejected.
      if (fileName.indexOf(hiddenDotSuffix) != -1) {
         int dotIndex = fileName.indexOf(".");
         if (dotIndex != -1) {
            return false;
         }
      } else if (fileName.indexOf(hiddenSuffix) != -1) {
         return false;
      }

      // Directories are dropped only when the caller asks for files alone.
      if (!includeDirs) {
         if (pathname.isDirectory()) {
            return false;
         }
      }

      return true;
   }
}
