package net.java.solrator.windows.ui;

import javax.swing.ListCellRenderer;

/**
 * A list cell renderer that paints the focus over the whole list rather than
 * over the lead cell only: the <code>WindowsListUI</code> repaints the whole
 * list when the focus of such a list changes.
 */
public interface PrinterObject extends ListCellRenderer
{
}
