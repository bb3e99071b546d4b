/*
 * A borderless, non-focusable, icon-only button with a tooltip. A single left click calls
 * PlayerToolBar.skipPrevious, which asks the results panel to clearAll. PlayerToolBar creates it
 * in setPreviousControl and places it in rebuildLayout.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

final class PreviousButton extends JButton implements MouseListener
{
	public PreviousButton(PlayerToolBar toolBar)
	{
		Border empty = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		setBorder(empty);
		setHorizontalTextPosition(AbstractButton.RIGHT);
		setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
		setToolTipText(TOOLTIP);
		setFocusable(false);
		handler = toolBar;
		addMouseListener(this);
	}
	
	protected static final String TOOLTIP = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		// Filters to single left clicks, unlike NextButton, which reacts to every click event. A
		// double click therefore calls skipPrevious only once, and right or middle clicks do
		// nothing.
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
			handler.skipPrevious();
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
	}
	
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
	}
	
	protected PlayerToolBar handler;
}
