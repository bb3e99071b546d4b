package com.evnorex.personal.view.dnd;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer that right-aligns cell text.
 */

public final class RightAlignedCellRenderer extends DefaultTableCellRenderer {
    public RightAlignedCellRenderer()
    {
        setHorizontalAlignment(RIGHT);
        setHorizontalTextPosition(RIGHT);
    }
}
