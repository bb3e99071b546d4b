/*
 * Replaces BasicListUI's focus listener with one that repaints on focus gain and loss. When the
 * list's renderer is a PrinterObject the whole list is repainted; otherwise only the lead cell's
 * bounds are, and nothing is repainted when there is no lead. The static package methods all
 * return the same protected list field, which is how the inner listener reaches it.
 */
package net.java.solrator.windows.ui;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

public final class WindowsListUI
    extends BasicListUI
{

//----------------------------------------------------------------------------
	// Public methods
//----------------------------------------------------------------------------
	/**
	 * @return a focus listener that repaints the list when focus changes.
	 */
	protected FocusListener createFocusListener()
	{ return new ListFocusListener();
	}

	/**
	 * Returns a new instance on each call, so no UI state is shared between lists.
	 */
	public static ComponentUI createWindowsListUI(JComponent component)
	{ return new WindowsListUI();
	}

//----------------------------------------------------------------------------
	// Package-private methods implementation
//----------------------------------------------------------------------------
	static JList getListForLeadSelection(final WindowsListUI outer)
	{ return outer.list;
	}

	static JList getListForRenderer(final WindowsListUI outer)
	{ return outer.list;
	}

	static JList getListForRepaint(final WindowsListUI outer)
	{ return outer.list;
	}

	static JList getListForRepaintRect(final WindowsListUI outer)
	{ return outer.list;
	}

	static JList getListForBounds(final WindowsListUI outer)
	{ return outer.list;
	}

//----------------------------------------------------------------------------
	// Private methods implementation
//----------------------------------------------------------------------------
	private final class ListFocusListener
		implements FocusListener
	{ private final WindowsListUI outer = WindowsListUI.this;

		public void focusLost(FocusEvent e)
		{ updateFocusRect();
		} // focusLost()

		public void focusGained(FocusEvent e)
		{ updateFocusRect();
		} // focusGained()

		// Repaints the whole list for PrinterObject renderers, otherwise only the lead cell.
		private void updateFocusRect()
		{ if ( getListForRenderer(outer).getCellRenderer() instanceof PrinterObject )
				getListForRepaint(outer).repaint();
			else
			{ int leadIndex = getListForLeadSelection(outer).getLeadSelectionIndex();
				// getLeadSelectionIndex returns -1 when there is no lead, leaving no cell to
				// repaint.
				if ( leadIndex != -1 )
				{ Rectangle r = outer.getCellBounds( getListForBounds(outer), leadIndex, leadIndex );
					// Repaints just the rectangle that getCellBounds gives for the one-cell range
					// of the lead index, in list coordinates.
					getListForRepaintRect(outer).repaint( r.x, r.y, r.width, r.height );
				} // if
			} // if / else
		} // updateFocusRect()
	
	} // ListFocusListener

}
