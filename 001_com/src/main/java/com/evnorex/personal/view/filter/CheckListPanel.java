/*
 * Shows the rows of a RowListModel in a scrolling JList and lets the user toggle them by mouse or
 * space bar. The panel renders each CheckRowPanel element itself and handles the list's key and
 * mouse events. It calls owner.updateButtons() after every toggle and forwards key presses to the
 * owner.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/****************************************************
 * list of checkboxes and labels + keyboard navigation
 ********************************************************/

final class CheckListPanel extends JPanel implements ListCellRenderer,
		KeyListener, MouseListener {

	/**
	 * Number of rows the list asks its scroll pane to show at once.
	 */
	private final static int VISIBLE_ROWS = 5;

	private JList list;
	private SelectionDialog owner;

	public CheckRowPanel getRow(int n) {
		CheckRowPanel panel = (CheckRowPanel) ((RowListModel) list.getModel())
				.getElementAt(n);
		return panel;
	}

	public void keyPressed(KeyEvent e) {
		owner.keyPressed(e);
	}

	public void mousePressed(MouseEvent e) {

	}

	public CheckListPanel(SelectionDialog owner) {
		this.owner = owner;
		// create the list
		list = new JList();
		list.setModel(new RowListModel(this.owner.getMainFrame(), this.owner
				.getModel()));
		// The value 0 selects single selection here and vertical layout on the next line; toggling
		// acts on getSelectedValue, so exactly one row is the target.
		list.setSelectionMode(0);
		list.setLayoutOrientation(0);
		list.setVisibleRowCount(VISIBLE_ROWS);
		list.setCellRenderer(this);
		list.addKeyListener(this);
		list.addMouseListener(this);

		// Any mode other than 6 disables the list, which also unchecks every row through
		// setEnabled.
		if (this.owner.getModel().getMode() != 6) {
			setEnabled(false);
		}

		JScrollPane pane = new JScrollPane(list);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(pane);
	}

	/**
	 * Returns at the first checked row; an empty model gives false.
	 */
	public boolean anyChecked() {
		RowListModel model = (RowListModel) list.getModel();
		int n = 0;
		for (; n < model.getSize(); n++) {
			CheckRowPanel panel = (CheckRowPanel) model.getElementAt(n);
			if (panel.isChecked())
				return true;
		}
		return false;
	}

	public void mouseClicked(MouseEvent e) {
		boolean rightButton = false;

		// right click
		if (e.getButton() == MouseEvent.BUTTON3) {
			rightButton = true;
		}

		// ctrl + left click counts as a right click in this mode
		if (FileDialogs.isEmbeddedMode()
				&& e.getButton() == MouseEvent.BUTTON1
				&& (e.getModifiers() & ~MouseEvent.BUTTON1_MASK) == MouseEvent.CTRL_MASK) {
			// The mask test needs Ctrl to be the only modifier besides button 1; such a click then
			// never toggles.
			rightButton = true;
		}

		// toggle on mouse click in checkbox only
		if (!rightButton && e.getButton() == MouseEvent.BUTTON1) {
			// A single click toggles the selected row only when its x lies within the checkbox's
			// horizontal range taken from the row's getBounds; an index of -1 (no row) skips it.
			if (e.getClickCount() == 1) {
				Point point = e.getPoint();
				int n = list.locationToIndex(point);
				if (n != -1) {
					CheckRowPanel panel = (CheckRowPanel) list
							.getSelectedValue();
					if (panel != null && panel.isEnabled()) {
						Rectangle rect = panel.getBounds();
						if (point.x >= rect.x
								&& point.x <= (rect.x + rect.width)) {
							panel.setChecked(!panel.isChecked());
							owner.updateButtons();
							repaint();
						}
					}
				}
			} else if (e.getClickCount() == 2) {
				// A double click toggles the selected row wherever it lands.
				CheckRowPanel panel = (CheckRowPanel) list.getSelectedValue();
				if (panel != null && panel.isEnabled()) {
					panel.setChecked(!panel.isChecked());
					owner.updateButtons();
					repaint();
				}
			}
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Returns the model element itself, recoloured; disabled rows keep the plain list colours even
	 * when selected.
	 */
	public Component getListCellRendererComponent(JList list_in, Object obj,
			int ix, boolean sel, boolean focus) {
		CheckRowPanel cellPanel = (CheckRowPanel) obj;
		Color col = list_in.getBackground();
		if (cellPanel.isEnabled() && sel)
			col = list_in.getSelectionBackground();
		cellPanel.setBackground(col);
		col = list_in.getForeground();
		if (cellPanel.isEnabled() && sel)
			col = list_in.getSelectionForeground();
		cellPanel.setForeground(col);
		return cellPanel;
	}

	public void keyTyped(KeyEvent e) {
		// Space toggles the selected row unless none is selected or that row is disabled.
		if (e.getKeyChar() == ' ') {
			int n = list.getSelectedIndex();
			if (n == -1)
				return;
			CheckRowPanel obj = (CheckRowPanel) list.getSelectedValue();
			if (obj == null || !obj.isEnabled())
				return;
			obj.setChecked(!obj.isChecked());
			owner.updateButtons();
			repaint();
		}
	}

	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * Passes the flag to each row and to the list; disabling also clears every checkbox, so
	 * anyChecked then returns false.
	 */
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		RowListModel model = (RowListModel) list.getModel();
		int n = 0;
		while (n < model.getSize()) {
			CheckRowPanel obj = (CheckRowPanel) model.getElementAt(n);
			obj.setEnabled(b);
			if (!b)
				obj.setChecked(false);
			n++;
		}
		list.setEnabled(b);
	}

	public int getCount() {
		return ((RowListModel) list.getModel()).getSize();
	}

}
