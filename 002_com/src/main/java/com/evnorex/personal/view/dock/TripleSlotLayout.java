/*
 * Layout manager for at most three components, each in a slot chosen by constraint name. The left
 * slot sits at its preferred size near the left edge and the right slot near the right edge. The
 * middle slot is centred in the window when it fits between them, otherwise centred in the gap
 * between them, and hidden when the gap is too narrow.
 */
package com.evnorex.personal.view.dock;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import unnamed.StringDecryptor;

public final class TripleSlotLayout implements LayoutManager
{
    @Override
    public void addLayoutComponent(String name, Component comp)
    {
        // Names are matched ignoring case, and unmatched names are ignored. A second component
        // under the same name replaces the first in its slot.
        if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
            slots[0] = comp;

        if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
            slots[1] = comp;

        if (name.equalsIgnoreCase(StringDecryptor.decrypt("")))
            slots[2] = comp;
    }

    @Override
    public void layoutContainer(Container parent)
    {
        int windowWidth = parent.getWidth();
        int leftBound = ZERO;
        // leftBound and rightBound mark the horizontal space left free for the middle slot.
        int rightBound = windowWidth;

        if (slots[0] != null)
        {
            leftBound = SIDE_GAP + slots[0].getPreferredSize().width;
            slots[0].setBounds(SIDE_GAP, TOP_GAP, slots[0]
                    .getPreferredSize().width, slots[0].getPreferredSize().height);
        }

        if (slots[2] != null)
        {
            // Example: a window 500 wide with a right slot 60 wide places that slot at x = 438 and
            // y = 2, and rightBound becomes 438.
            rightBound = windowWidth - slots[2].getWidth() - SIDE_GAP;
            slots[2].setBounds(windowWidth - slots[2].getWidth()
                    - SIDE_GAP, TWO, slots[2].getPreferredSize().width, slots[2]
                    .getPreferredSize().height);
        }

        int idealCenterPos;
        if (slots[1] != null)
        {
            // Window centre is tried first. A window of 500 and a middle 100 wide give 200, which
            // is kept if leftBound < 200 and rightBound > 300.
            idealCenterPos = (windowWidth / 2) - (slots[1].getWidth() / 2);
            if ((leftBound < idealCenterPos)
                    && (rightBound > idealCenterPos + slots[1].getPreferredSize().width))
            {
                slots[1].setBounds(idealCenterPos, ZERO, slots[1]
                        .getPreferredSize().width, slots[1].getPreferredSize().height);
                slots[1].setVisible(true);
            }
            else
            {
                // Otherwise the middle is centred in the gap: leftBound 150, rightBound 438 and
                // width 100 give x = 150 + 94 = 244. A gap no wider than the component hides it.
                if ((rightBound - leftBound) > slots[1].getPreferredSize().width)
                {
                    int maxSpace = rightBound - leftBound;
                    maxSpace -= slots[1].getPreferredSize().width;

                    slots[1].setBounds(leftBound + maxSpace / 2, ZERO,
                            slots[1].getPreferredSize().width, slots[1]
                                    .getPreferredSize().height);
                    slots[1].setVisible(true);
                }
                else
                {
                    slots[1].setVisible(false);
                }
            }
        }
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
        for (int i = 0; i < 3; i++)
        {
            if ((slots[i] != null) && (slots[i].equals(comp)))
            {
                slots[i] = null;
            }
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return this.minimumLayoutSize(parent);
    }

    /**
     * Width reserves the wider side slot on both sides, so a centred middle clears either one, and
     * adds the middle's width; height is the tallest slot. Sides of 80 and 60 with a middle of 100
     * give 260, and gaps are not counted.
     */
    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        int width = ZERO, height = ZERO;
        if (slots[0] != null)
            width = slots[0].getPreferredSize().width;

        if ((slots[2] != null)
                && (slots[2].getPreferredSize().width > width))
            width = slots[2].getPreferredSize().width;

        width *= TWO;
        if (slots[1] != null)
            width += slots[1].getPreferredSize().width;

        if (slots[0] != null)
            height = slots[0].getPreferredSize().height;
        if ((slots[1] != null)
                && (slots[1].getPreferredSize().height > height))
            height = slots[1].getPreferredSize().height;
        if ((slots[2] != null)
                && (slots[2].getPreferredSize().height > height))
            height = slots[2].getPreferredSize().height;

        return new Dimension(width, height);
    }

    private final static int TOP_GAP = 4;

    private final static int SIDE_GAP = 2;

    /**
     * Public constraint names for callers to pass when adding components to a panel using this
     * layout.
     */
    public final static String LEFT_KEY;

    public final static String CENTER_KEY;

    public final static String RIGHT_KEY = StringDecryptor.decrypt("");

    static
    {
        LEFT_KEY = StringDecryptor.decrypt("");
        CENTER_KEY = StringDecryptor.decrypt("");
    }

    private final static int ZERO = 0;

    private final static int TWO = 2;

    private Component[] slots = new Component[3];
}
