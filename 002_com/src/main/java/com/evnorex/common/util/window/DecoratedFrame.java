/*
 * A JFrame that hands its content pane, title text, undecorated flag, minimized state and click
 * callback to a WindowDecorator. The decorator builds its own root panel with a painted title bar,
 * header, footer and resize grip. The overridden Swing methods act on the decorator's inner
 * content panel. applyUndecorated and setRawContentPane reach the real JFrame methods, which the
 * decorator uses while wiring itself up.
 */
package com.evnorex.common.util.window;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class DecoratedFrame extends JFrame {
  WindowDecorator delegate;

  public DecoratedFrame(final WindowDecorator.Callback callback) {
    super();
    // WindowDecorator's constructor calls back into setRawContentPane and applyUndecorated before
    // delegate is set, so those methods must stay free of delegate.
    delegate = new WindowDecorator(this, callback);
  }

  public void setMinimized(final boolean minimized) {
    delegate.setMinimized(minimized);
  }

  public void setCallback(final WindowDecorator.Callback callback) {
    delegate.setCallback(callback);
  }

  void setRawContentPane(final JPanel panel) {
    super.setContentPane(panel);
  }

  @Override
  public void setContentPane(final Container contentPane) {
    delegate.setContent(contentPane);
  }

  /**
   * Here "undecorated" means fullscreen: it removes or restores the decorator's header and footer,
   * and the native decoration stays off.
   */
  @Override
  public void setUndecorated(final boolean undecorated) {
    delegate.setFullscreen(undecorated);
  }

  public void applyUndecorated(final boolean undecorated) {
    super.setUndecorated(undecorated);
  }

  public void setDecoratedBounds(final Rectangle bounds) {
    delegate.setDecoratedBounds(bounds);
  }

  @Override
  public Container getContentPane() {
    return delegate.getContentContainer();
  }

  @Override
  public void setTitle(final String title) {
    super.setTitle(title);
    delegate.setTitleText(title);
  }

  public Rectangle getContentBounds() {
    return delegate.getContentBounds();
  }
}
