/*
 * Lays out up to three components in a bar: one pinned left, one pinned right and one centred,
 * each at its preferred size. Components register by constraint name through addLayoutComponent
 * and leave through removeLayoutComponent. layoutContainer places the two sides first, so the
 * centre component is then centred, shifted into the gap between them, or hidden. The preferred
 * size equals the minimum size.
 */
package com.evnorex.personal.view.dock;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import unnamed.StringDecryptor;

public final class TabBarLayout implements LayoutManager
{
    private static final int LEFT_Y = 4;
    private static final int LEFT_GAP = 2;
    private static final int RIGHT_GAP = 2;
    private static final int ZERO_GAP = 0;
    /**
     * Slot indexes are 0 left, 1 centre and 2 right. Every method skips an empty slot.
     */
    private Component[] slots;
    public final static String LEFT_CONSTRAINT = StringDecryptor.decryptXorString("");
    public final static String CENTER_CONSTRAINT = StringDecryptor.decryptXorString("");
    public final static String RIGHT_CONSTRAINT = StringDecryptor.decryptXorString("");

	public TabBarLayout()
	{
		this.slots = new Component[3];
	}
    
	@Override
	public void addLayoutComponent(String name, Component component)
	{
        // The name is compared case-insensitively with three strings in turn. A name that matches
        // none leaves the component in no slot, so this layout never sizes or places it.
        if (name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
            slots[0] = component;
        if (name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
            slots[1] = component;
        if (name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
            slots[2] = component;
	}

	@Override
	public void layoutContainer(Container parent)
	{
		int width = parent.getWidth();
		// left and right bound the gap available to the centre slot. They stay at 0 and the full
		// width when a side slot is empty.
		int left = 0, center, right = width;
		if (slots[0] != null)
		{
			left = slots[0].getPreferredSize().width + LEFT_GAP;
			slots[0].setBounds(LEFT_GAP, LEFT_Y, slots[0].getPreferredSize().width, slots[0].getPreferredSize().height);
		}
		if (slots[2] != null)
		{
			// The right slot's x position and the gap boundary use its current width, while its
			// bounds use its preferred size.
			right = width - slots[2].getWidth() - RIGHT_GAP;
			slots[2].setBounds(width - slots[2].getWidth() - RIGHT_GAP, 2,
					slots[2].getPreferredSize().width, slots[2].getPreferredSize().height);
		}
		if (slots[1] != null)
		{
			// Example: width 300, left preferred 40 (so left = 42), right width 50 (so right =
			// 248), centre 100 wide. center = 100, which fits between 42 and 248, so the centre
			// slot goes at x 100.
			center = width / 2 - slots[1].getWidth() / 2;
			if (left < center && right > center + slots[1].getPreferredSize().width )
			{
				slots[1].setBounds(center, ZERO_GAP, slots[1].getPreferredSize().width, slots[1].getPreferredSize().height);
				slots[1].setVisible(true);
			}
			else if (right - left > slots[1].getPreferredSize().width)
			{
				// When the true centre would overlap a side, the slot is centred in the gap
				// instead. With left = 122 and right = 248, the free space is 26, so x = 135.
				int totalSpace = right - left;
				int freeSpace = totalSpace - slots[1].getPreferredSize().width;
				int leftGap = freeSpace / 2;
				center = left + leftGap;
				slots[1].setBounds(center, ZERO_GAP, slots[1].getPreferredSize().width, slots[1].getPreferredSize().height);
				slots[1].setVisible(true);
			}
			else
			{
				// A gap no wider than the centre's preferred width hides the slot instead of
				// letting it overlap the sides.
				slots[1].setVisible(false);
			}
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container parent)
	{
		int width = 0, height = 0;
		if (slots[0] != null)
			width = slots[0].getPreferredSize().width;
		if (slots[2] != null)
			if (slots[2].getPreferredSize().width > width)
				width = slots[2].getPreferredSize().width;
		// Doubling the wider side leaves equal room on both sides, so the centre slot can sit at
		// the true middle. Example: sides 40 and 50 with a centre of 100 give a width of 200.
		width *= 2;
		if (slots[1] != null)
				width += slots[1].getPreferredSize().width;
		if (slots[0] != null)
			height = slots[0].getPreferredSize().height;
		if (slots[1] != null)
			if (slots[1].getPreferredSize().height > height)
				height = slots[1].getPreferredSize().height;
		if (slots[2] != null)
			if (slots[2].getPreferredSize().height > height)
				height = slots[2].getPreferredSize().height;
		return new Dimension(width, height);
	}

	@Override
	public Dimension preferredLayoutSize(Container parent)
	{
		return minimumLayoutSize(parent);
	}

	@Override
	public void removeLayoutComponent(Component component)
	{			
		// Clears every slot that holds the component, so a component added under several names is
		// removed completely.
		for (int i = 0; i < 3; i++)
			if (slots[i] != null && slots[i].equals(component))
				 slots[i] = null;
	}
}
