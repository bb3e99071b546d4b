/*
 * Table cell renderer that places both the cell content and its text at the right edge.
 */
package com.evnorex.personal.view.filelist;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class RightAlignedCellRenderer extends DefaultTableCellRenderer
{
  public RightAlignedCellRenderer()
  {
    setHorizontalAlignment(SwingConstants.RIGHT);
    setHorizontalTextPosition(SwingConstants.RIGHT);
  }
}
