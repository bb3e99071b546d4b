package com.evnorex.personal.view;

import java.io.File;

import javax.swing.JRadioButtonMenuItem;

/**
 * A menu item for one of the recent files; in its button group the selected item is the open file.
 */
public class FileMenuItem extends JRadioButtonMenuItem
{
   private final File file;

   public FileMenuItem(File file)
   {
      super(file.getName());
      this.file = file;
   }

   public File getFile()
   {
      return file;
   }
}
