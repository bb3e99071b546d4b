package net.java.solrator.windows.xp;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.text.DefaultCaret;

import unnamed.StringDecryptor;

/**
 * <code>Caret</code> implementation that will automatically
 * select the text in the associated text component
 * if there was a focus transfer not started by the mouse
 * and a UIManager setting is turned on.
 *
 */
public class XPCaret extends DefaultCaret implements UIResource {

  private boolean firstFocus = true;

  @Override
  public void focusLost(final java.awt.event.FocusEvent e) {
    super.focusLost(e);

    if (!e.isTemporary()) {
      firstFocus = true;
    }
  }

  @Override
  public void mouseReleased(final MouseEvent e) {
    super.mouseReleased(e);

    // A popup trigger takes the focus without selecting all text
    if (e.isPopupTrigger()) {
      firstFocus = false;

      if (getComponent() != null && getComponent().isEnabled()
          && getComponent().isRequestFocusEnabled()) {
        getComponent().requestFocus();
      }
    }
  }

  @Override
  public void mousePressed(final MouseEvent e) {

    // A left click or popup trigger keeps the next focus gain from selecting all text
    if (SwingUtilities.isLeftMouseButton(e) || e.isPopupTrigger()) {
      firstFocus = false;
    }

    super.mousePressed(e);
  }

  @Override
  public void focusGained(final FocusEvent e) {
    if (getComponent().isEnabled()) {
      setVisible(true);
      setSelectionVisible(true);
    }

    if (getComponent().isEnabled() && firstFocus
        && UIManager.getBoolean(StringDecryptor.decrypt(""))) {
      super.setDot(0);
      super.moveDot(getComponent().getDocument().getLength());
    }
  }

}
