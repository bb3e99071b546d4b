/*
 * A window that loads icons from a URL and shows each one as a left-aligned button labeled with
 * its width, height and bit count.
 */
package com.pelroza;

import java.awt.FlowLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public final class ViewerFrame extends JFrame {
  JPanel contentPane;
  JPanel buttonPanel = new JPanel();

  /**
   * Loads the icons from the given URL and shows each one as a button.
   * 
   * @throws IOException if the icons cannot be loaded
   */
  public ViewerFrame(final String inputFileName) throws IOException {
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    contentPane = (JPanel) this.getContentPane();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    setTitle(unnamed.z.c(""));

    // The argument must be a URL string, because the URL constructor otherwise throws
    // MalformedURLException, which is an IOException.
    final URL url = new URL(inputFileName);
    final Icon[] bits = IconLoader.loadIcons(url);
    setTitle(unnamed.z.c("") + url.toExternalForm());
    for (int i = 0; i < bits.length; i++) {
      final Icon icon = bits[i];
      // The cast holds because IconLoader.createIcons builds only BitmapIcon instances.
      final BitmapIcon bi = (BitmapIcon) icon;
      final String text = bi.getIconWidth() + unnamed.z.c("") + bi.getIconHeight() + unnamed.z.c("") + bi.getBitCount();
      final JButton jit = new JButton(text, icon);
      buttonPanel.add(jit);
    }
    contentPane.add(buttonPanel);
  }
}
