package com.pelroza;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Starts <code>ViewerFrame</code> in a new window.
 */
public final class ViewerLauncher {
  /**
   * Should the window be packed or validated?
   */
  boolean packWindow = false;

  /**
   * Starts the application: creates a ViewerFrame, sizes it, and centers it on the screen.
   * 
   * @throws IOException if the icons cannot be loaded
   */
  public ViewerLauncher(final String inputFileName) throws IOException {
    final ViewerFrame frame = new ViewerFrame(inputFileName);
    if (packWindow) {
      frame.pack();
    } else {
      frame.validate();
    }
    // Center the window
    frame.setSize(new Dimension(300, 200));
    Dimension dm;
    final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    if ((dm = frame.getSize()).height > screenSize.height) {
      dm.height = screenSize.height;
    }
    if (dm.width > screenSize.width) {
      dm.width = screenSize.width;
    }
    frame.setLocation((screenSize.width - dm.width) / 2, (screenSize.height - dm.height) / 2);

    frame.setVisible(true);
  }

  /**
   * Main method: Creates a ViewerLauncher.
   */
  public static void main(final String[] args) {
    if (args.length > 0) {
      SwingUtilities.invokeLater(new Runnable() {
        private final String[] arguments = args;

        public void run() {
          try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
          } catch (Exception e) {
            e.printStackTrace();
          }
          try {
            new ViewerLauncher(arguments[0]);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      System.err.println(unnamed.z.c(""));
    }
  }
}
