/*
 * A clickable icon label with a tooltip and a hand cursor. A single left click asks
 * LevelControlPanel.decrease to pass the current level minus one to StatusPanel.changeLevel.
 * LevelControlPanel stores it in nextLabel and shows it only when the level is above 1.
 */
package com.evnorex.personal.player;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.StringDecryptor;

final class PreviousIconLabel extends JLabel implements MouseListener
{
	public PreviousIconLabel(LevelControlPanel panel)
	{
		super(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
		owner = panel;
		setToolTipText(TOOLTIP);
		setCursor(StatusPanel.HAND_CURSOR);
		addMouseListener(this);
	}
	
	protected static final String TOOLTIP = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
	public static final String ICON_TEXT = StringDecryptor.decrypt("");
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		// Only a left click with a click count of exactly 1 counts, so a double click moves down a
		// single level.
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1)
			owner.decrease();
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
	
	protected LevelControlPanel owner;
}
