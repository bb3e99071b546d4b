package com.evnorex.personal.view.report;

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
 * Scrolling list of the file formats of the open brain's attachments, checked where the report
 * takes the format (attachment option 6). A space key or a left click toggles the selected row
 * while the list is enabled.
 */
final class AttachmentTypeListPanel
	extends JPanel
	implements ListCellRenderer
{
	private static final int visibleRowCount = 5;

	private CustomReportDialog dialog;
	private JList typeList;
	private DefaultListModel typeModel;

	public AttachmentTypeListPanel(CustomReportDialog dialog)
	{
		this.dialog = dialog;

		Vector keys = dialog.getCustomReport().getAttachmentTypes();
		typeModel = new DefaultListModel();
		Vector formats = PhoenixAPI.getInstance().getAttachmentTypes();
		for (int ii = 0; formats != null && ii < formats.size(); ii++)
		{
			String format = (String)formats.get(ii);
			typeModel.addElement(new AttachmentType(format, keys.contains(format)));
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
				AttachmentTypeListPanel.this.dialog.keyPressed(keyEvent);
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
		AttachmentType attachmentType = (AttachmentType)typeList.getSelectedValue();
		if (attachmentType != null && typeList.isEnabled())
		{
			attachmentType.setSelected(!attachmentType.isSelected());
			dialog.enableResetButton();
			repaint();
		}
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		typeList.setEnabled(enabled);
	}

	public int getAttachmentTypeCount()
	{
		return typeModel.getSize();
	}

	public AttachmentType getAttachmentType(int index)
	{
		return (AttachmentType)typeModel.getElementAt(index);
	}

	public boolean isAnySelected()
	{
		for (int ii = 0; ii < typeModel.getSize(); ii++)
		{
			if (getAttachmentType(ii).isSelected())
			{
				return true;
			}
		}
		return false;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		boolean cellHasFocus)
	{
		AttachmentType attachmentType = (AttachmentType)value;
		attachmentType.setEnabled(list.isEnabled());
		attachmentType.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		attachmentType.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		return attachmentType;
	}
}
