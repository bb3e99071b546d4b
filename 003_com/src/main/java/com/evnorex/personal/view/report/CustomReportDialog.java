/*
 * Shows a modal dialog where the user edits a CustomReport's filters: selected thought types,
 * included and excluded tags, an attachment option and a set of attachment types. The constructor
 * builds the child panels with this object, so they can read the owner frame and report back
 * through it. It lines them up beside equal-width labels above a Reset, OK and Cancel row, and
 * applies the same option-6 fallback that resetFromReport repeats. showDialog centres the dialog,
 * then blocks until it is disposed. OK copies panel state back into the report and sets confirmed,
 * while Cancel and Escape only dispose it.
 */
package com.evnorex.personal.view.report;

import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Listens to its own three buttons for keys and actions; TagListPanel also forwards its key
 * presses here, so Escape in the tag list cancels the dialog.
 */
final class CustomReportDialog
   implements KeyListener, ActionListener
{
	private static final UiTextKeys messages = UiTextKeys.getInstance();
	
	protected static final String dialogTitleText = messages.getLabel("DIALOG_CUSTOM_REPORT_TITLE");
	
	/**
	 * Template whose REPORT_NAME placeholder the constructor replaces with the report's name.
	 */
	protected static final String titleWithNameText = messages.getLabel("DIALOG_CUSTOM_REPORT_TITLE_AND_NAME");
	
	protected static final String typesText = messages.getLabel("DIALOG_CUSTOM_REPORT_TYPES_TEXT");
	protected static final String untypedTypesText = messages.getLabel("DIALOG_CUSTOM_REPORT_TYPES_UNTYPED_TEXT");

	protected static final String tagsText = messages.getLabel("DIALOG_CUSTOM_REPORT_TAGS_TEXT");
	protected static final String untaggedTagsText = messages.getLabel("DIALOG_CUSTOM_REPORT_TAGS_UNTAGGED_TEXT");
	
	protected static final String attachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_TEXT");

	protected static final String ignoreAttachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_IGNORE_ATTACHMENTS_TEXT");
	protected static final String noAttachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_NO_ATTACHMENTS_TEXT");
	protected static final String atLeastOneAttachmentText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_AT_LEAST_ONE_ATTACHMENT_TEXT");
	protected static final String internalAttachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_INTERNAL_ATTACHMENTS_TEXT");
	protected static final String externalAttachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_EXTERNAL_ATTACHMENTS_TEXT");
	protected static final String urlAttachmentsText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_URL_ATTACHMENTS_TEXT");
	protected static final String specificAttachmentTypeText = messages.getLabel("DIALOG_CUSTOM_REPORT_ATTACHMENTS_SPECIFIC_ATTACHMENT_TYPE_TEXT");

	private static final String resetButtonText = messages.getLabel("BUTTON_RESET_TEXT");
	private static final String okButtonText = messages.getLabel("BUTTON_OK_TEXT");
	private static final String cancelButtonText = messages.getLabel("BUTTON_CANCEL_TEXT");
	
	/**
	 * Pixel sizes for the rigid spacer areas built in the constructor.
	 */
	private static final int verticalBorderSize = 15;
	private static final int verticalBorderSizeBottom = 15;
	private static final int horizontalBorderSize = 20;
	private static final int horizontalMarginSize = 20;
	private static final int horizontalSeparatorSize = 10;
	private static final int horizontalGapSize = 20;
	private static final int verticalSeparatorSize = 10;
	
	private MainFrame ownerFrame;
	private CustomReport customReport;
	private JDialog dialog;
	private ThoughtTypePanel thoughtTypePanel;
   private TagListPanel tagListPanel;
   private AttachmentOptionPanel attachmentOptionPanel;
   private AttachmentTypeListPanel attachmentTypeListPanel;
	private JButton resetButton;
	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Set only by saveToReport, and returned by showDialog, so Cancel, Escape or closing the
	 * window leaves it false.
	 */
	private boolean confirmed;
	
	/**
	 * ownerFrame and customReport are assigned before the child panels are created because the
	 * panels are built with this object and read both back, as TagListPanel does through
	 * getOwnerFrame and getCustomReport.
	 */
	public CustomReportDialog(MainFrame ownerFrame, CustomReport customReport)
	{
		String dialogTitle;
		String reportName;
		
		dialogTitle = dialogTitleText;
		// A null name keeps the plain title; any other name is put in place of REPORT_NAME in the
		// titled template.
		reportName = customReport.getName();
		if (reportName != null)
		{
			dialogTitle = messages.replaceText(titleWithNameText, "REPORT_NAME", reportName);
		}
		
		this.ownerFrame = ownerFrame;
		this.customReport = customReport;
		// Modal, so setVisible in showDialog does not return until saveToReport or cancel disposes
		// the dialog.
		this.dialog = new JDialog(this.ownerFrame, dialogTitle, true);
		
		this.thoughtTypePanel = new ThoughtTypePanel(this);

		this.tagListPanel = new TagListPanel(this);
		
		this.attachmentOptionPanel = new AttachmentOptionPanel(this);
      this.attachmentTypeListPanel = new AttachmentTypeListPanel(this);

      this.resetButton = new JButton(resetButtonText);
		this.okButton = new JButton(okButtonText);
		this.cancelButton = new JButton(cancelButtonText);
		
		this.confirmed = false;

		// Option 6 uses the attachment types selected in the list; fall back to option 0 when none is selected.
		if (this.customReport.getAttachmentOption() == 6)
		{
			if (!this.attachmentTypeListPanel.isAnySelected())
			{
				this.attachmentOptionPanel.setSelectedOption(0);
				this.attachmentTypeListPanel.setEnabled(false);
			}
		}
		// With no attachment types to choose from, the specific-type option is disabled so option
		// 6 cannot be picked.
		if (this.attachmentTypeListPanel.getAttachmentTypeCount() == 0)
		{
			this.attachmentOptionPanel.disableSpecificOption();
		}
		
		// Reset starts disabled because the panels still match the report; TagListPanel enables it
		// after a change.
		this.resetButton.setEnabled(false);
		
      // Each button reports keys here so that, through keyPressed, Enter presses the focused
      // button and Escape cancels.
      this.resetButton.addKeyListener(this);
		this.resetButton.addActionListener(this);
		this.okButton.addKeyListener(this);
		this.okButton.addActionListener(this);
		this.cancelButton.addKeyListener(this);
		this.cancelButton.addActionListener(this);

		// Set component sizes.

		JLabel typesLabel = new JLabel(typesText);
		JLabel tagsLabel = new JLabel(tagsText);
		JLabel attachmentsLabel = new JLabel(attachmentsText);
      JLabel emptyLabel = new JLabel();
		
		Dimension typesLabelSize = typesLabel.getPreferredSize();
		Dimension tagsLabelSize = tagsLabel.getPreferredSize();
		Dimension attachmentsLabelSize = attachmentsLabel.getPreferredSize();
		Dimension emptyLabelSize = emptyLabel.getPreferredSize();
		
		// The widest label width is given to all four labels, so the selection areas to their
		// right start at one x position; e.g. widths 40, 52 and 61 give every label width 61.
		Dimension greaterSize = typesLabelSize;

      if (tagsLabelSize.width > greaterSize.width)
      {
         greaterSize = tagsLabelSize;
      }
      if (attachmentsLabelSize.width > greaterSize.width)
      {
         greaterSize = attachmentsLabelSize;
      }
      if (emptyLabelSize.width > greaterSize.width)
      {
         greaterSize = emptyLabelSize;
      }

		// Only the width is widened and each label keeps its own height; setting minimum and
		// maximum as well stops BoxLayout from stretching or shrinking it.
		typesLabelSize.width = greaterSize.width;
      tagsLabelSize.width = greaterSize.width;
      attachmentsLabelSize.width = greaterSize.width;
      emptyLabelSize.width = greaterSize.width;

      typesLabel.setPreferredSize(typesLabelSize);
		typesLabel.setMinimumSize(typesLabelSize);
		typesLabel.setMaximumSize(typesLabelSize);

		tagsLabel.setPreferredSize(tagsLabelSize);
		tagsLabel.setMinimumSize(tagsLabelSize);
		tagsLabel.setMaximumSize(tagsLabelSize);

		attachmentsLabel.setPreferredSize(attachmentsLabelSize);
		attachmentsLabel.setMinimumSize(attachmentsLabelSize);
		attachmentsLabel.setMaximumSize(attachmentsLabelSize);

		emptyLabel.setPreferredSize(emptyLabelSize);
		emptyLabel.setMinimumSize(emptyLabelSize);
		emptyLabel.setMaximumSize(emptyLabelSize);
		
		Dimension resetButtonSize = resetButton.getPreferredSize();
		Dimension okButtonSize = okButton.getPreferredSize();
		Dimension cancelButtonSize = cancelButton.getPreferredSize();
		
		// The buttons get one size, the widest preferred size, and the same Dimension object is
		// set on all three.
		greaterSize = resetButtonSize;
		if (okButtonSize.width > greaterSize.width)
		{
			greaterSize = okButtonSize;
		}
		if (cancelButtonSize.width > greaterSize.width)
		{
			greaterSize = cancelButtonSize;
		}
		resetButton.setPreferredSize(greaterSize);
		resetButton.setMinimumSize(greaterSize);
		resetButton.setMaximumSize(greaterSize);
		okButton.setPreferredSize(greaterSize);
		okButton.setMinimumSize(greaterSize);
		okButton.setMaximumSize(greaterSize);
		cancelButton.setPreferredSize(greaterSize);
		cancelButton.setMinimumSize(greaterSize);
		cancelButton.setMaximumSize(greaterSize);

		// Construct the dialog.

		Dimension topBorder = new Dimension(0, verticalBorderSize);
		Dimension bottomBorder = new Dimension(0, verticalBorderSizeBottom);
		Dimension rightBorder = new Dimension(horizontalBorderSize, 0);
		Dimension leftBorder = new Dimension(horizontalBorderSize, 0);
		Dimension hSeparator1 = new Dimension(0, horizontalSeparatorSize);
		Dimension hSeparator2 = new Dimension(0, horizontalBorderSize);
		Dimension vSeparator = new Dimension(verticalSeparatorSize, 0);
		// Computed after the buttons were equalized, so with button width W it is 10 + W + 10 + W
		// + 10; e.g. W = 80 gives a 190-pixel gap between Reset and the OK and Cancel pair.
		Dimension extraSeparator = new Dimension(verticalSeparatorSize +
			okButton.getPreferredSize().width +
			verticalSeparatorSize +
			cancelButton.getPreferredSize().width +
			verticalSeparatorSize, 0);
		
		// Thought types.

		// Label area panel.

		JPanel panelA1 = new JPanel();
		panelA1.setLayout(new BoxLayout(panelA1, BoxLayout.X_AXIS));
		panelA1.add(Box.createRigidArea(leftBorder));
		panelA1.add(typesLabel);
		panelA1.add(Box.createRigidArea(vSeparator));

		// Putting the label row at NORTH keeps the label at the top when the panel on its right is
		// taller.
		JPanel panelA2 = new JPanel();
		panelA2.setLayout(new BorderLayout());
		panelA2.add(panelA1, BorderLayout.NORTH);

		// Thought type panel.

		JPanel panelA3 = new JPanel();
		panelA3.setLayout(new BoxLayout(panelA3, BoxLayout.X_AXIS));
		panelA3.add(thoughtTypePanel);
		panelA3.add(Box.createRigidArea(rightBorder));
		
		JPanel panelA4 = new JPanel();
		panelA4.setLayout(new BorderLayout());
		panelA4.add(panelA3, BorderLayout.CENTER);

		// Thought types panel.

		JPanel panelA = new JPanel();
		panelA.setLayout(new BorderLayout());
		// The label column takes its preferred width at WEST while the thought type panel fills
		// the rest at CENTER.
		panelA.add(panelA2, BorderLayout.WEST);
		panelA.add(panelA4, BorderLayout.CENTER);
		
		// Thought types panel with top border.

		JPanel panelB = new JPanel();
		panelB.setLayout(new BoxLayout(panelB, BoxLayout.Y_AXIS));
		panelB.add(Box.createRigidArea(topBorder));
		panelB.add(panelA);
		
		// Tags area panel.

		// Label area panel.

		JPanel panelC1 = new JPanel();
		panelC1.setLayout(new BoxLayout(panelC1, BoxLayout.X_AXIS));
		panelC1.add(Box.createRigidArea(leftBorder));
		panelC1.add(tagsLabel);
		panelC1.add(Box.createRigidArea(vSeparator));
		
		JPanel panelC2 = new JPanel();
		panelC2.setLayout(new BorderLayout());
		panelC2.add(panelC1, BorderLayout.NORTH);
		
		// Tag list panel.

		JPanel panelC3 = new JPanel();
		panelC3.setLayout(new BoxLayout(panelC3, BoxLayout.X_AXIS));
		panelC3.add(tagListPanel);
		panelC3.add(Box.createRigidArea(rightBorder));

		JPanel panelC4 = new JPanel();
		panelC4.setLayout(new BorderLayout());
		panelC4.add(panelC3, BorderLayout.CENTER);

		// Tags panel.

		JPanel panelC = new JPanel();
		panelC.setLayout(new BorderLayout());
		panelC.add(panelC2, BorderLayout.WEST);
		panelC.add(panelC4, BorderLayout.CENTER);

		// Tags panel with top border.

		JPanel panelD = new JPanel();
		panelD.setLayout(new BoxLayout(panelD, BoxLayout.Y_AXIS));
		panelD.add(Box.createRigidArea(hSeparator1));
		panelD.add(panelC);

		// Attachments area panel

		// Label area panel.

		JPanel panelE1 = new JPanel();
		panelE1.setLayout(new BoxLayout(panelE1, BoxLayout.X_AXIS));
		panelE1.add(Box.createRigidArea(leftBorder));
		panelE1.add(attachmentsLabel);
      panelE1.add(Box.createRigidArea(vSeparator));

		JPanel panelE2 = new JPanel();
		panelE2.setLayout(new BorderLayout());
		panelE2.add(panelE1, BorderLayout.NORTH);

		// Attachment option panel.
		
      JPanel panelE3 = new JPanel();
      panelE3.setLayout(new BoxLayout(panelE3, BoxLayout.X_AXIS));
      panelE3.add(attachmentOptionPanel);
      panelE3.add(Box.createRigidArea(rightBorder));
      
      // The option panel keeps its own height at the top of the column with a 10-pixel gap below,
      // and the attachment type list takes the remaining space in CENTER.
      JPanel panelE4 = new JPanel();
      panelE4.setLayout(new BoxLayout(panelE4, BoxLayout.Y_AXIS));
      panelE4.add(panelE3);
      panelE4.add(Box.createRigidArea(hSeparator1));
      
      // Attachment type list panel.

		JPanel panelE5 = new JPanel();
      panelE5.setLayout(new BoxLayout(panelE5, BoxLayout.X_AXIS));
      panelE5.add(attachmentTypeListPanel);
      panelE5.add(Box.createRigidArea(rightBorder));

      JPanel panelE6 = new JPanel();
      panelE6.setLayout(new BorderLayout());
      panelE6.add(panelE4, BorderLayout.NORTH);
      panelE6.add(panelE5, BorderLayout.CENTER);
		
		// Attachments panel.

		JPanel panelE = new JPanel();
		panelE.setLayout(new BorderLayout());
		panelE.add(panelE2, BorderLayout.WEST);
		panelE.add(panelE6, BorderLayout.CENTER);
		
		// Attachments panel with top border.

		JPanel panelF = new JPanel();
		panelF.setLayout(new BoxLayout(panelF, BoxLayout.Y_AXIS));
		panelF.add(Box.createRigidArea(hSeparator1));
		panelF.add(panelE);
		// An extra gap below the attachments row separates the selection area from the button row.
		panelF.add(Box.createRigidArea(hSeparator2));
		
		// Build the upper portion of the dialog with the label and selection areas.

		JPanel panelX = new JPanel();
		panelX.setLayout(new BoxLayout(panelX, BoxLayout.Y_AXIS));
		panelX.add(panelB);
		panelX.add(panelD);
		panelX.add(panelF);

		// Construct button panel.

		JPanel panelY = new JPanel();
		panelY.setLayout(new BoxLayout(panelY, BoxLayout.X_AXIS));

		JPanel panelY1 = new JPanel();
		panelY1.setLayout(new BoxLayout(panelY1, BoxLayout.X_AXIS));

		// On Mac the order is Cancel then OK, elsewhere OK then Cancel; either way the pair sits
		// at the right end through panelY3's EAST slot.
		if (OperatingSystem.isMac())
		{
			panelY1.add(cancelButton);
			panelY1.add(Box.createRigidArea(vSeparator));
			panelY1.add(okButton);
		}
		else
		{
			panelY1.add(okButton);
			panelY1.add(Box.createRigidArea(vSeparator));
			panelY1.add(cancelButton);
		}

		JPanel panelY2 = new JPanel();
		panelY2.setLayout(new BorderLayout());
		// Reset sits alone at the left end of the button row.
		panelY2.add(resetButton, BorderLayout.WEST);

		JPanel panelY3 = new JPanel();
		panelY3.setLayout(new BorderLayout());
		panelY3.add(panelY1, BorderLayout.EAST);

		panelY.add(Box.createRigidArea(leftBorder));
		panelY.add(panelY2);
		panelY.add(Box.createRigidArea(extraSeparator));
		panelY.add(panelY3);
		panelY.add(Box.createRigidArea(rightBorder));

		JPanel panelZ = new JPanel();
		panelZ.setLayout(new BoxLayout(panelZ, BoxLayout.Y_AXIS));
		panelZ.add(panelY);
		panelZ.add(Box.createRigidArea(bottomBorder));

		// Construct dialog content panel.

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(panelX, BorderLayout.CENTER);
		contentPane.add(panelZ, BorderLayout.SOUTH);

		// Set dialog parameters.

		dialog.setContentPane(contentPane);
		// pack lays out and sizes the window from its contents before the size is set to the
		// preferred size.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
	}
	
	public MainFrame getOwnerFrame()
	{
		return this.ownerFrame;
	}
	
	/**
	 * Returns true only if OK was pressed; every other way of closing returns false.
	 */
	public boolean showDialog()
	{
		Rectangle rectangle;
		Point point;
		
		// Centres on the owner: owner centre minus half the content pane size; e.g. an owner at
		// (100, 50) sized 800x600 has centre (500, 350), and a 400x300 content pane puts the
		// dialog at (300, 200).
		rectangle = this.ownerFrame.getBounds();
		point = rectangle.getLocation();
		point.x += rectangle.width / 2;
		point.y += rectangle.height / 2;
		rectangle = this.dialog.getContentPane().getBounds();
		point.x -= rectangle.width / 2;
		point.y -= rectangle.height / 2;
		this.dialog.setLocation(point);
		
		// Blocks here until the dialog is disposed, because the dialog is modal.
		dialog.setVisible(true);
		
		// Here the dialog has been closed.
		
		return this.confirmed;
	}
	
	public CustomReport getCustomReport()
	{
		return this.customReport;
	}
	
	public void enableAttachmentTypes()
	{
		this.attachmentTypeListPanel.setEnabled(true);
	}
	
	public void disableAttachmentTypes()
	{
		this.attachmentTypeListPanel.setEnabled(false);
	}
	
	/**
	 * TagListPanel calls this after any tag state change; the constructor and resetFromReport turn
	 * it off again.
	 */
	public void enableResetButton()
	{
		this.resetButton.setEnabled(true);
	}
	
	public void disableResetButton()
	{
		this.resetButton.setEnabled(false);
	}
	
	public void keyTyped(KeyEvent keyEvent)
	{
	}

	/**
	 * Enter on a focused button re-dispatches that button's own action, while Escape from any
	 * listened component, buttons or tag list, acts as Cancel; Enter from a non-button source such
	 * as the tag list does nothing.
	 */
	public void keyPressed(KeyEvent keyEvent)
	{
		Object source;
		int keyCode;
		ActionEvent actionEvent;
		
		source = keyEvent.getSource();
		keyCode = keyEvent.getKeyCode();
		if (
			(source instanceof JButton) &&
			(keyCode == KeyEvent.VK_ENTER)
		)
		{
			JButton sourceButton;
			String commandString;
			
			sourceButton = (JButton)source;
			commandString = sourceButton.getActionCommand();
			actionEvent = new ActionEvent(
				sourceButton,
				ActionEvent.ACTION_PERFORMED,
				commandString);
			actionPerformed(actionEvent);
		}
		else if (keyCode == KeyEvent.VK_ESCAPE)
		{
			String commandString;
			
			commandString = this.cancelButton.getActionCommand();
			actionEvent = new ActionEvent(
				this.cancelButton,
				ActionEvent.ACTION_PERFORMED,
				commandString);
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent keyEvent)
	{
	}

	/**
	 * Dispatches by source identity, so an event from any other source is ignored.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		Object source;
		
		source = actionEvent.getSource();
		if (source == this.resetButton)
		{
			resetFromReport();
		}
		else if (source == this.okButton)
		{
			saveToReport();
		}
		else if (source == this.cancelButton)
		{
			cancel();
		}
	}

	/**
	 * Discards unsaved edits by reloading every panel from the report, which saveToReport has not
	 * touched.
	 */
	private void resetFromReport()
	{
		Vector thoughtTypes;
		
		// Set the thought types.
		
		thoughtTypes = this.customReport.getThoughtTypes();
		for (int ii = 0; ii < this.thoughtTypePanel.getThoughtTypeCount(); ii++)
		{
			ThoughtType thoughtType;
			
			thoughtType = this.thoughtTypePanel.getThoughtType(ii);
			// A thought type is selected exactly when its key is in the report's list.
			thoughtType.setSelected(
				thoughtTypes.contains(thoughtType.getKey()));
		}
		this.thoughtTypePanel.repaint();

		// Set the tags.
		
		Vector includedTags;
		Vector excludedTags;
		
		includedTags = this.customReport.getIncludedTags();
		excludedTags = this.customReport.getExcludedTags();
		
		for (int ii = 0; ii < this.tagListPanel.getTagCount(); ii++)
		{
			ThoughtTag thoughtTag;
			int state;
			
			thoughtTag = this.tagListPanel.getTag(ii);
			
			// Tag state: 0 neither, 1 included, 2 excluded.
			state = 0;
			// A key found in both lists becomes included, because that check comes first.
			if (includedTags.contains(thoughtTag.getKey()))
			{
				state = 1;
			}
			else if (excludedTags.contains(thoughtTag.getKey()))
			{
				state = 2;
			}
			thoughtTag.setState(state);
		}
		this.tagListPanel.repaint();
		
		// Set attachment options.
		
		this.attachmentOptionPanel.setSelectedOption(
			this.customReport.getAttachmentOption());
		
		Vector attachmentTypes;
		
		attachmentTypes = this.customReport.getAttachmentTypes();
		for (int ii = 0; ii < this.attachmentTypeListPanel.getAttachmentTypeCount(); ii++)
		{
			AttachmentType attachmentType;
			
			attachmentType = this.attachmentTypeListPanel.getAttachmentType(ii);
			attachmentType.setSelected(
				attachmentTypes.contains(attachmentType.getKey()));
		}
		this.attachmentTypeListPanel.repaint();
		// The list stays usable only for option 6; the fallback below then handles option 6 with
		// nothing selected, as the constructor does.
		if (this.customReport.getAttachmentOption() != 6)
		{
			this.attachmentTypeListPanel.setEnabled(false);
		}
		if (this.customReport.getAttachmentOption() == 6)
		{
			if (!this.attachmentTypeListPanel.isAnySelected())
			{
				this.attachmentOptionPanel.setSelectedOption(0);
				this.attachmentTypeListPanel.setEnabled(false);
			}
		}
		if (this.attachmentTypeListPanel.getAttachmentTypeCount() == 0)
		{
			this.attachmentOptionPanel.disableSpecificOption();
		}
		
		// The panels match the report again, so Reset has nothing left to undo.
		this.resetButton.setEnabled(false);
	}

	/**
	 * Clears each report list and rebuilds it from panel state, so keys no longer selected are
	 * dropped; then confirms and closes.
	 */
	private void saveToReport()
	{
		int attachmentOption;
		
		// Set the thought types.
		
		this.customReport.clearThoughtTypes();

		for (int ii = 0; ii < this.thoughtTypePanel.getThoughtTypeCount(); ii++)
		{
			ThoughtType thoughtType;
			
			thoughtType = this.thoughtTypePanel.getThoughtType(ii);
			if (thoughtType.isSelected())
			{
				this.customReport.addThoughtType(thoughtType.getKey());
			}
		}

		// Set the tags.
		
		this.customReport.clearTags();
		this.customReport.clearExcludedTags();
		
		for (int ii = 0; ii < this.tagListPanel.getTagCount(); ii++)
		{
			ThoughtTag thoughtTag;
			
			thoughtTag = this.tagListPanel.getTag(ii);
			if (thoughtTag.getState() == 1)
			{
				this.customReport.addIncludedTag(thoughtTag.getKey());
			}
			else if (thoughtTag.getState() == 2)
			{
				this.customReport.addExcludedTag(thoughtTag.getKey());
			}
		}

		// Set attachment options.
		
		attachmentOption = this.attachmentOptionPanel.getSelectedOption();
		// Option 6 with no attachment type selected is stored as option 0, the same fallback used
		// when loading.
		if (attachmentOption == 6)
		{
			if (!this.attachmentTypeListPanel.isAnySelected())
			{
				attachmentOption = 0;
			}
		}
		this.customReport.setAttachmentOption(attachmentOption);
		
		// Selected attachment types are saved even when option 6 is not the chosen option.
		this.customReport.clearAttachmentTypes();
		for (int ii = 0; ii < this.attachmentTypeListPanel.getAttachmentTypeCount(); ii++)
		{
			AttachmentType attachmentType;
			
			attachmentType = this.attachmentTypeListPanel.getAttachmentType(ii);
			if (attachmentType.isSelected())
			{
				this.customReport.addAttachmentType(attachmentType.getKey());
			}
		}
		
		// Set before dispose so that showDialog, which resumes once the dialog is disposed,
		// returns true.
		confirmed = true;
		this.dialog.dispose();
	}

	/**
	 * Leaves the report and confirmed untouched, so showDialog returns false.
	 */
	private void cancel()
	{
		this.dialog.dispose();
	}
}
