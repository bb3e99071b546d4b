/*
 * Reads a configuration file under the launcher's root directory into a character buffer and puts
 * the base directory into its text. It hands that text to the shared editor bean, then initializes
 * the bean and returns its text pane.
 */
package com.evnorex.personal.sync2;

import com.lorvoria.editlive.ELJBean;
import com.evnorex.personal.clipboard.Launcher;

import java.io.File;
import java.io.FileReader;

import javax.swing.text.JTextComponent;

import unnamed.URLImgHTTPCache;

public final class EditorPaneLoader {

   /**
    * Editor bean
    */
   static ELJBean editor = new ELJBean( false );

   /**
    * Loads the editor configuration and returns the editor's text pane
    * @return javax.swing.text.JTextComponent
    */
   public static JTextComponent loadEditorPane() {
      String s = URLImgHTTPCache.decryptString("");
      File file = new File( Launcher.getRootDir() + URLImgHTTPCache.decryptString("") + s
            + URLImgHTTPCache.decryptString("") );
      char[] c = new char[ (int) file.length() ];
      FileReader fd = null;
      try {
         fd = new FileReader(file);
         fd.read(c, 0, (int) file.length());
         fd.close();
         String config = new String(c);

         // Insert the base directory into the configuration
         config = config.replaceAll( URLImgHTTPCache.decryptString(""),
               Launcher.getBaseDir().replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString("")) );

         editor.setConfigurationText( config );

      } catch ( Exception ioe ) {
         ioe.printStackTrace();
      }
      // This runs even after a read failure, so a missing or unreadable file still gives an
      // initialized editor, just without the configuration text.
      editor.init();
      return editor.getTextPane();
   }

}
