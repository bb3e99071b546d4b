/*
 * Starts the wizard. It tries the system look and feel, keeping the default if that fails and
 * printing the chosen name if it succeeds. It then registers a native-library search path with
 * DefaultLibraryLoader and constructs a ResourceCache before creating and showing the MainFrame,
 * whose panels read the cache through ResourceCache.getInstance.
 */
package com.evnorex.startup;

import com.jniwrapper.DefaultLibraryLoader;
import com.evnorex.gui.wizard.MainFrame;
import com.evnorex.gui.wizard.ResourceCache;

import javax.swing.UIManager;

import unnamed.StringDecryptor;

public final class Launcher {

  public static void main(String arg[]) {
  MainFrame frame;

    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    System.out.println(StringDecryptor.decrypt("") + UIManager.getLookAndFeel().getName());
    } catch (Exception e) {}

  // Add the path where the native libraries are placed
  DefaultLibraryLoader.getInstance().addPath(StringDecryptor.decrypt(""));

  ResourceCache config = new ResourceCache();

  frame = new MainFrame();
    frame.show();


  }
}
