package com.evnorex.personal.model.file;

import com.evnorex.personal.os.OperatingSystem;

import java.io.File;
import java.io.FileFilter;

/**
 * A filter that accepts only directories. When
 * {@link OperatingSystem#isRemovable()} holds, system folders are left out.
 */
public class DirectoryFilter implements FileFilter {

   public boolean accept(File pathname) {
      if (OperatingSystem.isRemovable()) {
         if (!pathname.isDirectory()) {
            return false;
         }
         // Only directories reach this check, so plain files never get a system-folder lookup.
         if (OperatingSystem.isSystemFolder(pathname)) {
            return false;
         }
         return true;
      } else
         return pathname.isDirectory();
   }
}
