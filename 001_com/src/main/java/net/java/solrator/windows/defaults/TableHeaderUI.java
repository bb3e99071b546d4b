/*
 * Windows table header UI that swaps in its own header renderer during installation and puts the
 * earlier one back on uninstall. Only a renderer marked UIResource is replaced, so a renderer set
 * by the application is left alone. Uninstall restores the original only if the patched renderer
 * is still in place.
 */
package net.java.solrator.windows.defaults;

import com.sun.java.swing.plaf.windows.WindowsTableHeaderUI;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import unnamed.StringDecryptor;

public final class TableHeaderUI extends WindowsTableHeaderUI {
  private TableCellRenderer originalRenderer;

  public void installUI(JComponent component) {
    super.installUI(component);
    // Saved before any replacement so uninstallUI can put it back.
    this.originalRenderer = this.header.getDefaultRenderer();

    if (this.originalRenderer instanceof javax.swing.plaf.UIResource) {
      this.header.setDefaultRenderer(new PatchedTableCellRenderer());
    }
  }

  public static ComponentUI createUI(JComponent component) {
    return new TableHeaderUI();
  }

  public void uninstallUI(JComponent component) {
    if (this.header.getDefaultRenderer() instanceof PatchedTableCellRenderer) {
      this.header.setDefaultRenderer(this.originalRenderer);
    }

    super.uninstallUI(component);
  }

  private static final class PatchedTableCellRenderer extends DefaultTableCellRenderer implements javax.swing.plaf.UIResource {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      JTableHeader header;

      // Colors and font are copied from the table's header on each call. With no table or no
      // header, the previous settings stay.
      if (table != null && (header = table.getTableHeader()) != null) {
        this.setForeground(header.getForeground());
        this.setBackground(header.getBackground());
        this.setFont(header.getFont());
      }

      String text = value == null ? StringDecryptor.decryptXorString("") : value.toString();

      // A null value and an empty text are both replaced by fixed strings from StringDecryptor.
      // The border is fetched from UIManager on every call.
      this.setText(text.length() > 0 ? text : StringDecryptor.decryptXorString(""));
      this.setBorder(UIManager.getBorder(StringDecryptor.decryptXorString("")));
      return this;
    }
  }
}
