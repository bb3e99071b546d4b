/*
 * A borderless, non-focusable button whose label and icon are loaded through the application data
 * directory. Every mouse click on it calls PlayerToolBar.previous, which calls showDetailDialog on
 * the results panel. PlayerToolBar creates it in setNextControl and places it in rebuildLayout.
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

final class NextButton extends JButton implements MouseListener
{
	public NextButton(PlayerToolBar toolBar)
	{
		super(LABEL);
		Border empty = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
		setBorder(empty);
		setHorizontalTextPosition(AbstractButton.RIGHT);
		setFocusable(false);
		handler = toolBar;
		addMouseListener(this);
	}
	
	protected static final String LABEL = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	/**
	 * No button or click-count filter is applied here, unlike PreviousButton. Each click event
	 * calls previous, so a double click calls it twice.
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
		handler.previous();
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
