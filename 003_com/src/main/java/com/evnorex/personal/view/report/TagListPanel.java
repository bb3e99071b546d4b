/*
 * Shows the report's tags in a five-row scrolling single-selection list, where each tag object is
 * drawn as its own cell and holds a state of neither, included or excluded. Space on the selected
 * tag or a single left click advances that state and enables the dialog's Reset button. Right
 * clicks and Mac control-clicks are detected but do nothing. Key presses are passed on to the
 * dialog so Escape in the list cancels it.
 */
package com.evnorex.personal.view.report;

import com.evnorex.personal.os.OperatingSystem;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

final class TagListPanel
	extends JPanel
	implements ListCellRenderer, KeyListener, MouseListener
{
   private static final int visibleRowCount = 5;
	
	private static final boolean enabledFlag = true;
	
	private CustomReportDialog dialog;
	private JList tagList;

	public TagListPanel(CustomReportDialog dialog)
	{
		JScrollPane scrollPane;
		
		this.dialog = dialog;
		
		tagList = new JList();
		// The model is built from the dialog's owner frame and report, so the dialog must set both
		// before creating this panel.
		tagList.setModel(new TagListModel(dialog.getOwnerFrame(), dialog.getCustomReport()));
		tagList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tagList.setLayoutOrientation(JList.VERTICAL);
      tagList.setVisibleRowCount(visibleRowCount);
		tagList.setCellRenderer(this);
		tagList.addKeyListener(this);
		tagList.addMouseListener(this);

      scrollPane = new JScrollPane(tagList);
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scrollPane);
	}
	
	public int getTagCount()
	{
		TagListModel thoughtTagListModel;
		
		thoughtTagListModel = (TagListModel)tagList.getModel();
		return thoughtTagListModel.getSize();
	}
	
	public ThoughtTag getTag(int index)
	{
		TagListModel thoughtTagListModel;
		ThoughtTag thoughtTag;
		
		thoughtTagListModel = (TagListModel)tagList.getModel();
		thoughtTag = (ThoughtTag)thoughtTagListModel.getElementAt(index);
		return thoughtTag;
	}
	
	/**
	 * Returns the tag object itself as the cell and recolours it on each call for the selected or
	 * normal look.
	 */
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus)
	{
		ThoughtTag thoughtTag;
		
		thoughtTag = (ThoughtTag)value;
		thoughtTag.setBackground(isSelected
			? list.getSelectionBackground()
			: list.getBackground());
		thoughtTag.setForeground(isSelected
			? list.getSelectionForeground()
			: list.getForeground());
		return thoughtTag;
	}

	public void keyTyped(KeyEvent keyEvent)
	{
		char keyChar;
		
		keyChar = keyEvent.getKeyChar();
		
		if (keyChar == ' ')
		{
			int index;
			
			// Acts only when a row is selected; Space is read here as a typed character, not as a
			// key code.
			index = tagList.getSelectedIndex();
			if (index != -1)
			{
				ThoughtTag thoughtTag;
				
				thoughtTag = (ThoughtTag)tagList.getSelectedValue();
				if (thoughtTag != null)
				{
					// Cycle the tag state: neither -> included -> excluded -> neither.
					if (thoughtTag.getState() == 0)
					{
						thoughtTag.setState(1);
					}
					else if (thoughtTag.getState() == 1)
					{
						thoughtTag.setState(2);
					}
					else if (thoughtTag.getState() == 2)
					{
						thoughtTag.setState(0);
					}
			
					dialog.enableResetButton();
					repaint();
				}
			}
		}
	}

	public void keyPressed(KeyEvent keyEvent)
	{
		// Passes presses to the dialog, where Escape cancels; Enter from the list is not a button
		// and is ignored there.
		dialog.keyPressed(keyEvent);
	}

	public void keyReleased(KeyEvent keyEvent)
	{
	}

	public void mouseClicked(MouseEvent mouseEvent)
	{
		boolean popupMenu;

		popupMenu = false;
		// The right button, or on Mac Control with the left button, counts as a popup request,
		// which this panel then ignores.
		if (mouseEvent.getButton() == MouseEvent.BUTTON3)
		{
			popupMenu = true;
		}
		// Apart from the button bit, the modifiers must equal exactly CTRL_MASK. Control-click with
		// any other modifier held is handled as a plain left click.
		if (
			OperatingSystem.isMac() &&
			(mouseEvent.getButton() == MouseEvent.BUTTON1) &&
			((mouseEvent.getModifiers() & ~InputEvent.BUTTON1_MASK) == InputEvent.CTRL_MASK)
		)
		{
			popupMenu = true;
		}
		
		if (popupMenu)
		{
		}
		else if (mouseEvent.getButton() == MouseEvent.BUTTON1)
		{
			// Only the first click of a series changes state; the second click of a double click
			// has count 2 and is ignored, so a double click advances the state once.
			if (mouseEvent.getClickCount() == 1)
			{
				Point point;
				int index;
				
				point = mouseEvent.getPoint();
				// locationToIndex returns the nearest row, so it is -1 only for an empty list; the
				// state change is then applied to the selected value, not to the row at that
				// index.
				index = tagList.locationToIndex(point);
				if (index != -1)
				{
					ThoughtTag thoughtTag;
					
					thoughtTag = (ThoughtTag)tagList.getSelectedValue();
					if (thoughtTag != null)
					{
						Rectangle rectangle;
						
						rectangle = thoughtTag.getBounds();
						
						if (thoughtTag.getState() == 0)
						{
							thoughtTag.setState(1);
						}
						else if (thoughtTag.getState() == 1)
						{
							thoughtTag.setState(2);
						}
						else if (thoughtTag.getState() == 2)
						{
							thoughtTag.setState(0);
						}
						
						dialog.enableResetButton();
						repaint();
					}
				}
			}
			else if (mouseEvent.getClickCount() == 2)
			{
			}
		}
	}

	public void mousePressed(MouseEvent mouseEvent)
	{
	}

	public void mouseReleased(MouseEvent mouseEvent)
	{
	}

	public void mouseEntered(MouseEvent mouseEvent)
	{
	}

	public void mouseExited(MouseEvent mouseEvent)
	{
	}
}
