/*
 * Arranges one ItemCell per entry of an EntryPanel in columns filled top to bottom inside a
 * horizontally scrolling panel, with the number of rows per column fitted to the current height.
 * rebuild discards and recreates every cell through layoutCells and runs on resize and on list,
 * add and remove events unless the main frame is full screen. refresh sets each cell's count label
 * and, for a given node, its checked and enabled state from the DocumentFacade. Cells report
 * selection through their public selected flag, which getSelectedItem and getSelectedIndices scan
 * in order.
 */
package com.evnorex.personal.view.itemlist;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.entry.event.EntryEvent;
import com.evnorex.personal.view.entry.event.EntryListener;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ItemGrid extends JPanel implements EntryListener {

    static final Logger logger = LoggerFactory.getLogger(ItemGrid.class);

    /**
     * ItemCell objects in model order, replaced wholesale by layoutCells.
     */
    private Vector cells;
    /**
     * Widest preferred cell width times 1.8; cellHeight below starts at 1 and is never reset, so
     * it only grows across rebuilds and is never zero.
     */
    private int cellWidth;
    private int cellHeight;
    public EntryPanel model;
    public Color background;
    /**
     * Components recoloured by applyBackground: the content panel, the most recently built column
     * and the scroll pane.
     */
    private JComponent layers[];
    private JPanel content;
    JScrollPane scrollPane;

    /**
     * Returns the first selected cell's entry in grid order, or null when none is selected.
     */
    public LineEntry getSelectedItem() {
        for (int i = 0; i < cells.size(); i++)
            if (((ItemCell)cells.elementAt(i)).selected)
                return ((ItemCell)cells.elementAt(i)).getItem();

        return null;
    }

    public MainFrame getSelectionState() {
        return model.getOwner();
    }

    /**
     * Both passes loop to model.getCount(), so the cell vector matches the model. Example: a
     * widest preferred width of 178 becomes 320, since 178 * 1.8 = 320.4 is cast back to int by
     * the compound assignment.
     */
    private void layoutCells() {
        cells.clear();
        cellWidth = 10;
        for (int i = 0; i < model.getCount(); i++) {
            ItemCell cell = new ItemCell(model.getEntryAt(i), i, this);
            cells.add(cell);
            if (cell.getPreferredSize().width > cellWidth)
                cellWidth = cell.getPreferredSize().width;
            if (cell.getPreferredSize().height > cellHeight)
                cellHeight = cell.getPreferredSize().height;
        }
        cellWidth *= 1.8;
        // Every cell gets the same fixed size so the BoxLayout columns line up.
        for (int i = 0; i < model.getCount(); i++) {
            ((ItemCell)cells.elementAt(i)).setCellWidth(cellWidth);
            ((ItemCell)cells.elementAt(i)).setPreferredSize(new Dimension(cellWidth, cellHeight));
            ((ItemCell)cells.elementAt(i)).setMinimumSize(new Dimension(cellWidth, cellHeight));
            ((ItemCell)cells.elementAt(i)).setMaximumSize(new Dimension(cellWidth, cellHeight));
        }

    }

    /**
     * Columns other than the last one built keep their old colour, because only that one is held
     * in layers.
     */
    public void applyBackground(Color bgColor) {
        background = bgColor;
        for (int i = 0; i < layers.length; i++)
            if (layers[i] != null)
                layers[i].setBackground(bgColor);

        for (int i = 0; i < cells.size(); i++)
            ((ItemCell)cells.elementAt(i)).setBackground(background);

    }

    /**
     * A null node leaves every cell unchanged and only repaints. Otherwise every count label is
     * updated, and for an excluded or favorite node no sorted views are read, so all boxes end
     * unchecked and disabled.
     */
    public void refresh(Node2 node) {
        if (node != null) {
            DocumentFacade mapModel = DocumentFacade.forFrame(model.getOwner());
            Vector selections = null;
            if (!DocumentFacade.isExcluded(node) && !mapModel.isFavorite(node))
                selections = mapModel.getSortedViews(node);
            for (int i = 0; i < cells.size(); i++) {
                ItemCell cell = (ItemCell)cells.elementAt(i);
                int count = mapModel.countOf(cell.getItem().getKey());
                cell.setIndex(count);
                if (selections != null) {
                    LineEntry line = cell.getItem();
                    if (selections.contains(line))
                        cell.setChecked(true);
                    else
                        cell.setChecked(false);
                    cell.setEnabled(true);
                } else {
                    cell.setChecked(false);
                    cell.setEnabled(false);
                }
            }

        }
        repaint();
    }

    public ItemGrid(final EntryPanel model) {
        cells = new Vector();
        // Starting at 1 keeps rebuild's division by cellHeight from dividing by zero before any
        // cell is measured.
        cellHeight = 1;
        layers = new JComponent[3];
        content = new JPanel();
        // Columns extend sideways, so only a horizontal scroll bar is offered.
        scrollPane = new JScrollPane(content, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.model = model;
        BoxLayout layout = new BoxLayout(content, BoxLayout.X_AXIS);
        content.setLayout(layout);
        // Every resize rebuilds the cells, so the row count tracks the new height.
        addComponentListener(new ComponentAdapter() {

            public void componentResized(ComponentEvent componentevent) {
                validate();
                rebuild();
            }

        });
    }

    public void rebuild() {
        removeAll();
        background = Launcher.getMainFrame().getDisplaySettings().getColor(0);
        // With no entries the grid is left empty after removeAll, and only the colour source is
        // reapplied.
        if (model.getCount() <= 0) {
            model.applyColorSource();
            return;
        }

        layoutCells();
        content.removeAll();
        content.setBackground(background);
        layers[0] = content;
        // rows per column follow the height; one row less if the columns overflow the width
        int height = getHeight();
        // Example: 10 cells, height 100 and cellHeight 22 give 4 rows and 3 columns; if 3 columns
        // are wider than the grid, 3 rows and 4 columns follow.
        int rows = ((height / cellHeight) != 0) ? (height / cellHeight) : 1;
        int columns = (cells.size() + rows - 1) / rows;
        int totalWidth = columns * cellWidth;
        if (totalWidth > getWidth() && rows > 1) {
            rows--;
            columns = (cells.size() + rows - 1) / rows;
        }
        Dimension cellSize = new Dimension(cellWidth, cellHeight);
        int next = 0;
        for (int n = 0; n < columns; n++) {
            JPanel column = new JPanel();
            column.setBackground(background);
            layers[1] = column;
            BoxLayout columnLayout = new BoxLayout(column, BoxLayout.Y_AXIS);
            column.setLayout(columnLayout);
            // next walks the cells in order across all columns; the break leaves the last column
            // short when the cells do not fill it.
            for (int i1 = 0; i1 < rows; i1++) {
                ItemCell cell = (ItemCell)cells.elementAt(next++);
                cell.setMaximumSize(cellSize);
                column.add(cell);
                if (next >= cells.size())
                    break;
            }

            // Glue below the cells keeps them at the top of each column, and the horizontal glue
            // after the columns keeps the columns at the left.
            column.add(Box.createVerticalGlue());
            content.add(column);
        }

        content.add(Box.createHorizontalGlue());
        scrollPane.setBackground(background);
        layers[2] = scrollPane;
        BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
        setLayout(layout);
        add(scrollPane);
        scrollPane.invalidate();
        model.applyColorSource();
    }

    /**
     * Reads the registry, not the cell vector, so the result does not depend on the last rebuild.
     */
    public LineEntry getItem(int i) {
        return model.getRegistry().getEntry(i);
    }

    /**
     * Positions of the selected cells in ascending order; the array is empty when none is
     * selected.
     */
    public int[] getSelectedIndices() {
        ArrayList indexList = new ArrayList();
        for (int i = 0; i < cells.size(); i++)
            if (((ItemCell)cells.elementAt(i)).selected)
                indexList.add(Integer.valueOf(i));

        int indices[] = new int[indexList.size()];
        for (int i = 0; i < indices.length; i++)
            indices[i] = ((Integer)indexList.get(i)).intValue();

        return indices;
    }

    public void deselectOthers(ItemCell cell) {
        for (int i = 0; i < cells.size(); i++)
            if (cells.elementAt(i) != cell)
                ((ItemCell)cells.elementAt(i)).deselect();

    }

    /**
     * In full-screen mode the grid is left as it is until a later resize or list event rebuilds
     * it.
     */
    public void onListChanged() {
        if (getSelectionState().isFullScreen())
            return;
        rebuild();
    }

    /**
     * A change to a single entry does not relayout the grid.
     */
    public void onEntryChanged(EntryEvent e) {
    }

    public void onEntryAdded(EntryEvent e) {
        if (getSelectionState().isFullScreen())
            return;
        rebuild();
    }

    public void onEntryRemoved(EntryEvent e) {
        if (getSelectionState().isFullScreen())
            return;
        rebuild();
    }

}
