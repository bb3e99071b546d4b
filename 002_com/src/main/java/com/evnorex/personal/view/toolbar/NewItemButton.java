/*
 * A toolbar button that opens a TagApplyDialog near its parent, built from the frame and the panel
 * with null and false as its other two arguments. Clicks, and Enter pressed with a JButton source,
 * both reach actionPerformed, which acts only when the event source is this button. Unlike the
 * open and delete buttons, it registers no entry listener, so nothing here changes its enabled
 * state.
 */
package com.evnorex.personal.view.toolbar;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;
import com.evnorex.personal.view.dialog.TagApplyDialog;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class NewItemButton extends JButton implements KeyListener, ActionListener
{

	private Frame frame;
	private EntryViewPanel model;
	private static final String toolTip = EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c(""));

	@Override
	public void keyReleased(KeyEvent event)
	{
	}

	@Override
	public void keyPressed(KeyEvent event)
	{
		Object source = event.getSource();
		int keycode = event.getKeyCode();

		// Enter is turned into a synthetic ACTION_PERFORMED event that carries the button's action
		// command, and that event is handled directly.
		if(source instanceof JButton && keycode == KeyEvent.VK_ENTER) {
			JButton button = (JButton)source;
			String label = button.getActionCommand();
			ActionEvent baction = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label);
			actionPerformed(baction);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event){
		Object source;
		if((source = event.getSource()) != null) {
			// Events from any other source are ignored; each accepted event builds a new dialog.
			if(source.equals(this)) {
				new TagApplyDialog(frame, model, null, false).showNearParent();
			}
		}
	}

	@Override
	public void keyTyped(KeyEvent event)
	{
	}

	public NewItemButton(Frame frame, EntryViewPanel model) {
		Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		this.frame = frame;
		this.model =model;
		setIcon(new ImageIcon(Launcher.getAppDataDir() + unnamed.z.c("")));
		setToolTipText(toolTip);
		setBorder(border);
		setHorizontalTextPosition(SwingConstants.RIGHT);
		setFocusable(false);
		addKeyListener(this);
		addActionListener(this);
	}
}
