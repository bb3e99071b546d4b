package net.java.solrator.windows.xp;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

import unnamed.StringDecryptor;

/**
 * <code>XPTableUI</code> applies a configurable grid mode to tables.
 *
 */
public final class XPTableUI extends BasicTableUI {

  /**
   * Table default grid lines. This is the default for this L&F. Individual
   * lines can be turned on or off.
   */
  public static final Object DEFAULT_GRID_MODE = new Integer(0);

  /**
   * Table grid mode: no lines are shown (horizontal nor vertical).
   */
  public static final Object NO_GRID_MODE = new Integer(1);

  /**
   * Table grid mode: only horizontal lines are shown.
   */
  public static final Object HORIZONTAL_GRID_MODE = new Integer(2);

  /**
   * Table grid mode: only vertical lines are shown.
   */
  public static final Object VERTICAL_GRID_MODE = new Integer(3);

  /**
   * Creates a UI for a JTable
   *
   * @param c a component containing a JTable
   * @return the UI object
   */
  public static ComponentUI createUI(final JComponent c) {
    return new XPTableUI();
  }

  /**
   * Applies the grid mode from the UI defaults to the table.
   */
  @Override
  public void installUI(final JComponent c) {
    super.installUI(c);

    // Check user preferences
    Object o = UIManager.get(StringDecryptor.decrypt(""));
    Object mode = o != null ? o : DEFAULT_GRID_MODE;

    // Apply to table according to current mode
    if (c instanceof JTable) {
      final JTable table = (JTable) c;
      if (NO_GRID_MODE.equals(mode)) {
        // Make no lines
        table.setShowGrid(false);
      } else if (HORIZONTAL_GRID_MODE.equals(mode)) {
        // Turn off vertical lines only
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(false);
      } else if (VERTICAL_GRID_MODE.equals(mode)) {
        // Turn off horizontal lines only
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(true);
      }
    }
  }
}
