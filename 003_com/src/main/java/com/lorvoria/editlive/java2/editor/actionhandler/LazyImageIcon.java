/*
 * Puts off fetching an icon image from a URL until the icon is first painted, measured or queried.
 * Each overridden ImageIcon method calls ensureLoaded first. On first use that method downloads
 * the image through HttpManagerImpl and wraps it in a delegate ImageIcon, and the call is then
 * forwarded to that delegate. Width and height skip the download and report 16 when no URL is set.
 */
package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.java2.http.HttpManagerImpl;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.net.URL;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;

public class LazyImageIcon extends ImageIcon {
  private URL url;
  /**
   * Stays null until ensureLoaded runs and is not reassigned afterwards, so later calls reuse the
   * same loaded icon.
   */
  ImageIcon delegate;

  public LazyImageIcon(URL url) {
    super();

    this.url = url;
  }


  public AccessibleContext getAccessibleContext() {
    ensureLoaded();
    return delegate.getAccessibleContext();
  }


  public String getDescription() {
    ensureLoaded();
    return delegate.getDescription();
  }


  public Image getImage() {
    ensureLoaded();
    return delegate.getImage();
  }


  public int getImageLoadStatus() {
    ensureLoaded();
    return delegate.getImageLoadStatus();
  }


  public ImageObserver getImageObserver() {
    ensureLoaded();
    return delegate.getImageObserver();
  }


  public void setDescription(String description) {
    ensureLoaded();
    delegate.setDescription(description);
  }


  public void setImage(Image image) {
    ensureLoaded();
    delegate.setImage(image);
  }


  public void setImageObserver(ImageObserver observer) {
    ensureLoaded();
    delegate.setImageObserver(observer);
  }


  public int getIconHeight() {
    if (url == null) {
      // Without a URL there is nothing to load; report a default 16 pixel size
      return 16;
    }
    ensureLoaded();
    return delegate.getIconHeight();
  }


  // Downloads the image on first use, falling back to a blank 16x16 image
  void ensureLoaded() {
    if (delegate == null) {
      // Each first load creates its own HttpManagerImpl; no manager instance is kept or shared
      // between icons.
      Image downloadedImage = new HttpManagerImpl().getImage(url);
      if (downloadedImage != null) {
        delegate = new ImageIcon(downloadedImage);
      } else {
        delegate = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
      }
    }
  }


  public int getIconWidth() {
    if (url == null) {
      return 16;
    }
    ensureLoaded();
    return delegate.getIconWidth();
  }


  public void paintIcon(Component c, Graphics g, int x, int y) {
    ensureLoaded();
    delegate.paintIcon(c, g, x, y);
  }
}
