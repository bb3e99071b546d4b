/*
 * Fixed-size wizard window that uses a JDesktopPane as its layered pane, with a background image
 * on a low layer and the wizard content on a higher one. Images come from the shared
 * ResourceCache, which must be constructed before this frame because getInstance returns null
 * until then. The frame is sized to the image plus its own border insets. showImage swaps the
 * background later, and closing the window prints a message and exits the JVM.
 */
package com.evnorex.gui.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class MainFrame extends JFrame
{
  private int imageWidth;
  private JDesktopPane desktop;
  private JLabel imageLabel;
  private Insets insets;
  private int imageHeight;
  private WizardPanel content;
  JPanel contentPanel;

  public MainFrame()
  {
    super(StringDecryptor.decrypt(""));

    this.contentPanel = new JPanel();
    this.desktop = new JDesktopPane();
    // These image sizes and insets are only starting values. The real image size and the packed
    // frame's insets replace them before the frame bounds are set.
    this.imageWidth = 642;
    this.imageHeight = 283;
    this.insets = new Insets(31, 6, 0, 0);
    this.content = new WizardPanel();

    System.err.println(StringDecryptor.decrypt(""));
    ResourceCache cache = (ResourceCache)ResourceCache.getInstance();
    Image icon = cache.getImage(StringDecryptor.decrypt(""));
    setIconImage(icon);
    Image img = cache.getImage(StringDecryptor.decrypt(""));
    ImageIcon imgIcon = new ImageIcon(img);
    this.imageLabel = new JLabel(imgIcon);
    this.imageWidth = imgIcon.getIconWidth();
    this.imageHeight = imgIcon.getIconHeight();
    this.imageLabel.setBounds(0, 0, this.imageWidth, this.imageHeight);
    // Layer 50 keeps the image below the content panel on layer 350, because higher layers paint
    // on top.
    this.desktop.add(this.imageLabel, new Integer(50));
    setLayeredPane(this.desktop);

    this.contentPanel.setBackground(Color.orange);
    this.contentPanel.setOpaque(false);
    // The desktop pane does not size its children, so the content panel needs an explicit size. It
    // is made to match the image.
    this.contentPanel.setSize(new Dimension(this.imageWidth, this.imageHeight));
    this.contentPanel.setLayout(new BorderLayout());
    this.contentPanel.add(this.content, StringDecryptor.decrypt(""));
    this.desktop.add(this.contentPanel, new Integer(350));
    // pack makes the frame displayable, so getInsets returns the real border sizes. Example:
    // insets of top 31, left 6 and zero elsewhere around a 642 x 283 image give a 648 x 314 frame.
    pack();
    this.insets = getInsets();
    setBounds(40, 40, this.imageWidth + this.insets.left + this.insets.right, this.imageHeight + this.insets.top + this.insets.bottom);

    setResizable(false);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e) {
        System.err.println(StringDecryptor.decrypt(""));
        System.exit(0);
      }
    });
  }

  /**
   * The name must be present in the shared cache. Both components are removed and re-added so the
   * new image lands on layer 50 with the content still on layer 350. The frame bounds stay as set
   * in the constructor.
   */
  void showImage(String name) {
    ResourceCache cache = (ResourceCache)ResourceCache.getInstance();
    Image img = cache.getImage(name);
    ImageIcon imgIcon = new ImageIcon(img);
    this.imageWidth = imgIcon.getIconWidth();
    this.imageHeight = imgIcon.getIconHeight();

    this.desktop.remove(this.contentPanel);
    this.desktop.remove(this.imageLabel);

    this.imageLabel = new JLabel(imgIcon);
    this.imageLabel.setBounds(0, 0, this.imageWidth, this.imageHeight);
    this.desktop.add(this.imageLabel, new Integer(50));
    this.desktop.add(this.contentPanel, new Integer(350));
  }
}
