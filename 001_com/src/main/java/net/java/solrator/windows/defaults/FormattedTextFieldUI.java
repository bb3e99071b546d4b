/*
 * Formatted text field UI that adds behaviour on top of the basic one, each piece switched by a
 * boolean UIManager flag: an XPCaret, flat fills for disabled or read-only fields, and cursor
 * changes. A CaretDocumentHandler is created in installListeners, told of document replacements in
 * propertyChange, and disposed in uninstallListeners.
 */
package net.java.solrator.windows.defaults;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import net.java.solrator.windows.xp.XPCaret;
import unnamed.StringDecryptor;

public final class FormattedTextFieldUI extends BasicFormattedTextFieldUI {
  /**
   * Null until installListeners runs, which is why propertyChange checks it before forwarding.
   */
  private CaretDocumentHandler documentHandler;

  public void installUI(JComponent component) {
    super.installUI(component);
  }

  protected void installListeners() {
    super.installListeners();

    this.documentHandler = new CaretDocumentHandler(this.getComponent());
  }

  public static ComponentUI createUI(JComponent component) {
    return new FormattedTextFieldUI();
  }

  protected Caret createCaret() {
    // The flag is read on every call, so a change to it affects only carets created afterwards.
    if (UIManager.getBoolean(StringDecryptor.decryptXorString("")) ) {
      return new XPCaret();
    }
    else {
      return super.createCaret();
    }
  }

  protected void uninstallListeners() {
    super.uninstallListeners();

    this.documentHandler.dispose();
  }

  protected void paintBackground(Graphics graphics) {
    // Disabled is tested before read-only, so a field that is both gets the first color. Each
    // flagged branch fills the full component bounds; in every other case the basic background
    // painting runs.
    if (UIManager.getBoolean(StringDecryptor.decryptXorString("")) && !this.getComponent().isEnabled()) {
      Color color = UIManager.getColor(StringDecryptor.decryptXorString(""));

      graphics.setColor(color);
      graphics.fillRect(0, 0, this.getComponent().getWidth(), this.getComponent().getHeight());
    }
    else if (UIManager.getBoolean(StringDecryptor.decryptXorString("")) && !this.getComponent().isEditable()) {
      Color color = UIManager.getColor(StringDecryptor.decryptXorString(""));

      graphics.setColor(color);
      graphics.fillRect(0, 0, this.getComponent().getWidth(), this.getComponent().getHeight());
    }
    else {
      super.paintBackground(graphics);
    }
  }

  protected void propertyChange(PropertyChangeEvent event) {
    super.propertyChange(event);

    // When the document property changes, both the old and the new document are handed to the
    // handler.
    if ( StringDecryptor.decryptXorString("").equals(event.getPropertyName()) && this.documentHandler != null) {
      this.documentHandler.documentChanged(
          (Document) event.getOldValue(),
          (Document) event.getNewValue()
          );
    }

    if (UIManager.getBoolean(StringDecryptor.decryptXorString("")) && (event.getPropertyName().equals(StringDecryptor.decryptXorString("") ) || event.getPropertyName().equals(StringDecryptor.decryptXorString("")))) {
      // The event source is cast to JTextField. Enabled fields get the text cursor and disabled
      // ones the default arrow.
      JTextField field = (JTextField) event.getSource();

      if (field.isEnabled()) {
        field.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
      }
      else {
        field.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }
}
