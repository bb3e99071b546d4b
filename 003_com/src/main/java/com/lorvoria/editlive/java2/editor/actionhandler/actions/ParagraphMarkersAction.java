/*
 * Toggle for paragraph markers. A click only fires event 238; the selected state and label change
 * only when event 239 (on, label string 1129) or event 240 (off, label string 1130) arrives back.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.languages.Languages;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * A semi-stateful action.
 *
 * It is normally not in a selected state, but moves into it when it receives
 * feedback that paragraph markers are on.
 */
public class ParagraphMarkersAction extends LorvoriaAction implements EventListener
{
	private EventListener listener;

	/**
	 * Starts unselected with the "off" label, which also serves as the tooltip. Later events
	 * change only the name, never the tooltip.
	 */
	public ParagraphMarkersAction(EventListener listener, Icon icon)
	{
		this.listener = listener;

		this.putValue(AbstractAction.MNEMONIC_KEY, new Integer('P'));
		this.putValue(AbstractAction.SHORT_DESCRIPTION, Languages.getString(1130));
		this.putValue(AbstractAction.NAME, Languages.getString(1130));
        this.putValue(AbstractAction.SMALL_ICON, icon);
	}

	public void actionPerformed(ActionEvent e)
	{
		// State is not flipped here, so the button follows whatever state the receiver reports
		// back.
		listener.raiseEvent(new TextEvent(this, 238, null, -1));
	}

	public void raiseEvent(TextEvent e)
	{
		if (e.getActionCommand() == 239)
		{
			setSelected(true);
			this.putValue(AbstractAction.NAME, Languages.getString(1129));
		}
		else if (e.getActionCommand() == 240)
		{
			setSelected(false);
			this.putValue(AbstractAction.NAME, Languages.getString(1130));
		}
	}
}
