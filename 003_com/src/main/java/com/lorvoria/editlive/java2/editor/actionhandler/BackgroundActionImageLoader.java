/*
 * Receives a finished image through the ImageCallback method and installs it as the small icon of
 * the Swing action given at construction, putting a blank 16x16 RGB image in place when the image
 * is null.
 */
package com.lorvoria.editlive.java2.editor.actionhandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.http.ImageCallback;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BackgroundActionImageLoader implements ImageCallback {
   private static final Log log = LogFactory.getLog(BackgroundActionImageLoader.class);
   Action action;

   public BackgroundActionImageLoader(Action action) {
      this.action = action;
   }

   public void imageLoaded(Image image, boolean errorOnLoading) {
      Icon icon;
      if (image != null) {
         log.debug("valid icon");
         icon = new ImageIcon(image);
      } else {
         log.debug("using default");
         icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
      }
      // Storing the icon under SMALL_ICON makes the action fire a property change, which lets
      // Swing components bound to it show the new icon.
      action.putValue(Action.SMALL_ICON, icon);
   }
}
