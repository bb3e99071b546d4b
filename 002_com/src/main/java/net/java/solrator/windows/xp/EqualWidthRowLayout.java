package net.java.solrator.windows.xp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out components in a centered row, all with the width of the widest one.
 *
 */
public final class EqualWidthRowLayout implements LayoutManager {
    private final int minWidth;
    private final int gap;

    public EqualWidthRowLayout(final int minWidth, final int gap) {
        super();
        this.minWidth = minWidth;
        this.gap = gap;
    }

    public void addLayoutComponent(final String name, final Component comp) {
    }

    /**
     * returns a size into array whoe elements are
     * <ul>
     * <li> width of the widest component [0]
     * <li> height of the highest component[1]
     * </ul>
     *
     * @param components components
     * @return array of dimensions
     */
    private int[] computeCellSize(final Component[] components) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < components.length; i++) {
            final Component component = components[i];
            final Dimension componentSize = component.getPreferredSize();
            width = Math.max(width, Math.max(minWidth, componentSize.width));
            height = Math.max(height, componentSize.height);
        }
        return new int[]{width, height};
    }

    public void removeLayoutComponent(final Component comp) {
    }

    /**
     * returns minimum layout size for this layout manager
     */
    public Dimension minimumLayoutSize(final Container parent) {
        final Component[] components = parent.getComponents();
        final Insets insets = parent.getInsets();
        if (components == null || components.length <= 0) {
            return new Dimension(insets.left + insets.right, insets.top
              + insets.bottom);
        }
        final int[] size = computeCellSize(components);
        final int cellWidth = size[0];
        final int cellHeight = size[1];
        final int width = cellWidth * components.length + gap
          * (components.length - 1) + insets.left + insets.right;
        return new Dimension(width, cellHeight + insets.top + insets.bottom);
    }

    public Dimension preferredLayoutSize(final Container parent) {
        return minimumLayoutSize(parent);
    }

    /**
     * re-layouts all child components with the same width.
     * The direction of distribution is reverted when the layout is not from the written
     * language orientation
     */
    public void layoutContainer(final Container parent) {
        final Component[] components = parent.getComponents();
        final int componentCount = components.length;
        if (components == null || componentCount <= 0) {
            return;
        }
        final int cellWidth = computeCellSize(components)[0];
        final Insets insets = parent.getInsets();
        int cellX = insets.top;
        int cellY = (parent.getSize().width - insets.left - insets.right - (cellWidth * componentCount + gap
          * (componentCount - 1))) / 2;
        int cellXdiff = cellWidth + gap;
        if (!parent.getComponentOrientation().isLeftToRight()) {
            cellY = parent.getSize().width - insets.right - (cellY - insets.left) - cellWidth;
            cellXdiff = -cellXdiff;
        }
        for (int i = 0; i < componentCount; i++) {
            final Component component = components[i];
            component.setBounds(cellY, cellX, cellWidth, component.getPreferredSize().height);
            cellY += cellXdiff;
        }
    }
}
