package com.evnorex.personal.view.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The attachment options of the report dialog, one radio button each: 0 ignore attachments,
 * 1 no attachments, 2 at least one attachment, 3 internal, 4 external, 5 urls, 6 of the attachment
 * types listed below (the type list is enabled only for option 6).
 */
final class AttachmentOptionPanel
	extends JPanel
	implements ActionListener
{
	private static final int specificOption = 6;

	private CustomReportDialog dialog;
	private JRadioButton[] optionButtons;

	public AttachmentOptionPanel(CustomReportDialog dialog)
	{
		this.dialog = dialog;

		String[] texts = new String[] {
			CustomReportDialog.ignoreAttachmentsText,
			CustomReportDialog.noAttachmentsText,
			CustomReportDialog.atLeastOneAttachmentText,
			CustomReportDialog.internalAttachmentsText,
			CustomReportDialog.externalAttachmentsText,
			CustomReportDialog.urlAttachmentsText,
			CustomReportDialog.specificAttachmentTypeText };

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		ButtonGroup group = new ButtonGroup();
		optionButtons = new JRadioButton[texts.length];
		for (int ii = 0; ii < texts.length; ii++)
		{
			optionButtons[ii] = new JRadioButton(texts[ii]);
			optionButtons[ii].addActionListener(this);
			group.add(optionButtons[ii]);
			add(optionButtons[ii]);
		}
		setSelectedOption(dialog.getCustomReport().getAttachmentOption());
	}

	public int getSelectedOption()
	{
		for (int ii = 0; ii < optionButtons.length; ii++)
		{
			if (optionButtons[ii].isSelected())
			{
				return ii;
			}
		}
		return 0;
	}

	public void setSelectedOption(int option)
	{
		if (option < 0 || option >= optionButtons.length)
		{
			option = 0;
		}
		optionButtons[option].setSelected(true);
	}

	/** Turns the option for specific attachment types off (there are none to pick from). */
	public void disableSpecificOption()
	{
		if (optionButtons[specificOption].isSelected())
		{
			optionButtons[0].setSelected(true);
		}
		optionButtons[specificOption].setEnabled(false);
	}

	public void actionPerformed(ActionEvent actionEvent)
	{
		if (getSelectedOption() == specificOption)
		{
			dialog.enableAttachmentTypes();
		}
		else
		{
			dialog.disableAttachmentTypes();
		}
		dialog.enableResetButton();
	}
}
