package com.evnorex.personal.view.attachment2;

import com.evnorex.personal.view.attachment.FileComparator;
import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Sorts the attachments by the column whose header is clicked; a second click on the same column
 * reverses the order. The properties are shown anew so that the rows are sorted again. Changes of
 * the columns repaint the header, so its sort arrow follows the sorted column.
 */
public class TableHeaderHandler extends MouseAdapter implements TableColumnModelListener {

    private final ThoughtPropertiesWindow properties;
    private final FileComparator comparator;
    private JTableHeader header;

    public TableHeaderHandler(ThoughtPropertiesWindow properties, FileComparator comparator) {
        this.properties = properties;
        this.comparator = comparator;
    }

    public void mouseClicked(MouseEvent e) {
        if (!(e.getSource() instanceof JTableHeader) || comparator == null)
            return;
        header = (JTableHeader) e.getSource();
        TableColumnModel columns = header.getColumnModel();
        int viewIndex = columns.getColumnIndexAtX(e.getX());
        if (viewIndex < 0)
            return;
        comparator.setSortMode(columns.getColumn(viewIndex).getModelIndex());
        if (properties != null)
            properties.refresh();
        header.repaint();
    }

    private void repaintHeader() {
        if (header != null)
            header.repaint();
    }

    public void columnAdded(TableColumnModelEvent e) {
        repaintHeader();
    }

    public void columnRemoved(TableColumnModelEvent e) {
        repaintHeader();
    }

    public void columnMoved(TableColumnModelEvent e) {
        repaintHeader();
    }

    public void columnMarginChanged(ChangeEvent e) {
        repaintHeader();
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}
