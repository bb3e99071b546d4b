package com.evnorex.personal.view.dialogs.layout;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Arranges the components of a container that uses SpringLayout in a grid of rows and columns,
 * each column as wide as its widest cell and each row as high as its highest cell.
 */
public final class LayoutUtil {

    private LayoutUtil() {
    }

    /**
     * @param parent a container whose layout is a SpringLayout; its components fill the grid row
     *            by row
     * @param initialX the space left of the first column
     * @param initialY the space above the first row
     * @param xPad the space between two columns
     * @param yPad the space between two rows
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY,
            int xPad, int yPad) {
        if (!(parent.getLayout() instanceof SpringLayout))
            return;
        SpringLayout layout = (SpringLayout) parent.getLayout();
        int count = Math.min(rows * cols, parent.getComponentCount());

        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++) {
                Component cell = cellAt(parent, r, c, cols, count);
                if (cell != null)
                    width = Spring.max(width, layout.getConstraints(cell).getWidth());
            }
            for (int r = 0; r < rows; r++) {
                Component cell = cellAt(parent, r, c, cols, count);
                if (cell != null) {
                    SpringLayout.Constraints constraints = layout.getConstraints(cell);
                    constraints.setX(x);
                    constraints.setWidth(width);
                }
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++) {
                Component cell = cellAt(parent, r, c, cols, count);
                if (cell != null)
                    height = Spring.max(height, layout.getConstraints(cell).getHeight());
            }
            for (int c = 0; c < cols; c++) {
                Component cell = cellAt(parent, r, c, cols, count);
                if (cell != null) {
                    SpringLayout.Constraints constraints = layout.getConstraints(cell);
                    constraints.setY(y);
                    constraints.setHeight(height);
                }
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
    }

    public static void makeGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad,
            int yPad) {
        makeCompactGrid(parent, rows, cols, initialX, initialY, xPad, yPad);
    }

    public static void arrangeGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad,
            int yPad) {
        makeCompactGrid(parent, rows, cols, initialX, initialY, xPad, yPad);
    }

    public static void layoutGridCells(Container parent, int rows, int cols, int initialX, int initialY,
            int xPad, int yPad) {
        makeCompactGrid(parent, rows, cols, initialX, initialY, xPad, yPad);
    }

    private static Component cellAt(Container parent, int row, int col, int cols, int count) {
        int index = row * cols + col;
        return index < count ? parent.getComponent(index) : null;
    }
}
