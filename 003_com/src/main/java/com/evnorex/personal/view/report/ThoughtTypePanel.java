package com.evnorex.personal.view.report;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * Scrolling list of the thought types of the open brain (the row for untyped thoughts first),
 * checked where the report takes the type. A space key or a left click toggles the selected row.
 */
final class ThoughtTypePanel
	extends JPanel
	implements ListCellRenderer
{
	private static final int visibleRowCount = 5;

	private CustomReportDialog dialog;
	private JList typeList;
	private DefaultListModel typeModel;

	public ThoughtTypePanel(CustomReportDialog dialog)
	{
		this.dialog = dialog;

		Vector keys = dialog.getCustomReport().getThoughtTypes();
		typeModel = new DefaultListModel();
		typeModel.addElement(new ThoughtType(null, CustomReportDialog.untypedTypesText, keys.contains(null)));
		Vector types = PhoenixAPI.getInstance().getThoughtTypes();
		for (int ii = 0; types != null && ii < types.size(); ii++)
		{
			Thought type = (Thought)types.get(ii);
			typeModel.addElement(new ThoughtType(type.getId(), type.getName(), keys.contains(type.getId())));
		}

		typeList = new JList(typeModel);
		typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		typeList.setVisibleRowCount(visibleRowCount);
		typeList.setCellRenderer(this);
		typeList.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent keyEvent)
			{
				if (keyEvent.getKeyChar() == ' ')
				{
					toggleSelected();
				}
			}

			public void keyPressed(KeyEvent keyEvent)
			{
				ThoughtTypePanel.this.dialog.keyPressed(keyEvent);
			}
		});
		typeList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent mouseEvent)
			{
				if (mouseEvent.getButton() == MouseEvent.BUTTON1 && mouseEvent.getClickCount() == 1
					&& typeList.locationToIndex(mouseEvent.getPoint()) != -1)
				{
					toggleSelected();
				}
			}
		});

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(new JScrollPane(typeList));
	}

	private void toggleSelected()
	{
		ThoughtType thoughtType = (ThoughtType)typeList.getSelectedValue();
		if (thoughtType != null)
		{
			thoughtType.setSelected(!thoughtType.isSelected());
			dialog.enableResetButton();
			repaint();
		}
	}

	public int getThoughtTypeCount()
	{
		return typeModel.getSize();
	}

	public ThoughtType getThoughtType(int index)
	{
		return (ThoughtType)typeModel.getElementAt(index);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		boolean cellHasFocus)
	{
		ThoughtType thoughtType = (ThoughtType)value;
		thoughtType.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		thoughtType.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return thoughtType;
	}
}
