/*
 * Passes every mouse click it receives straight to a RecentFileDialog through onItemActivated,
 * with the event unchanged.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickForwarder extends MouseAdapter
{
	private RecentFileDialog handler;

	ClickForwarder(final RecentFileDialog handler)
	{
		this.handler = handler;
	}

	@Override
	public void mouseClicked(final MouseEvent evt)
	{
		this.handler.onItemActivated(evt);
	}
}
