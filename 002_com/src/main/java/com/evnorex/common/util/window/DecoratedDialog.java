/*
 * A JDialog that hands its content pane, title text and undecorated flag to a WindowDecorator. The
 * decorator supplies a custom root panel with a painted title bar and a resize grip.
 * setContentPane and getContentPane act on the decorator's inner content panel, and setUndecorated
 * toggles its header and footer. applyUndecorated and setRawContentPane reach the real JDialog
 * methods, which the decorator needs while it installs itself.
 */
package com.evnorex.common.util.window;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class DecoratedDialog extends JDialog {
  WindowDecorator delegate;

  public DecoratedDialog(final Frame parent,
                         final String title,
                         final boolean modal,
                         final WindowDecorator.Callback callback) {
    super(parent, title, modal);
    // The decorator's constructor calls setRawContentPane and applyUndecorated on this dialog
    // before delegate is assigned, so those two methods must not use delegate.
    delegate = new WindowDecorator(this, callback);
  }

  @Override
  public void setUndecorated(final boolean undecorated) {
    delegate.setFullscreen(undecorated);
  }

  public void applyUndecorated(final boolean undecorated) {
    super.setUndecorated(undecorated);
  }

  @Override
  public void setTitle(final String title) {
    super.setTitle(title);
    delegate.setTitleText(title);
  }

  /**
   * Package-private so only the decorator can replace the actual content pane, bypassing the
   * override below.
   */
  void setRawContentPane(final JPanel panel) {
    super.setContentPane(panel);
  }

  public Rectangle getContentBounds() {
    return delegate.getContentBounds();
  }
  
  @Override
  public Container getContentPane() {
    return delegate.getContentContainer();
  }
  
  public void setDecoratedBounds(Rectangle bounds) {
    delegate.setDecoratedBounds(bounds);
  }
  
  @Override
  public void setContentPane(final Container contentPane) {
    delegate.setContent(contentPane);
  }
}
