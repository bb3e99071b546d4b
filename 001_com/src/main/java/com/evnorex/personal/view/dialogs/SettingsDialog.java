/*
 * Modal dialog that edits a ThemeConfig loaded from a path built from DocumentFacade's current
 * value. It offers a font-name combo, a second combo of fixed choices, and two ColorSwatch
 * components seeded with the background and foreground. The constructor builds the whole layout,
 * then sizes, centers and shows the dialog, and showDialog only constructs it. Each combo change
 * writes into the shared settings object and calls refreshPreview, which also copies both swatch
 * colors into settings and rewrites the preview pane from settings' string form. Saving writes
 * that string to two files, then disposes the dialog and asks the main frame to refresh.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.support.ThemeConfig;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync2.FontUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.TitledBorder;

import unnamed.StringDecryptor;

public final class SettingsDialog extends JDialog
{
	/**
	 * Parallel to values: the entry shown at index i in the combo stores values[i] into
	 * settings.font, so both arrays must keep the same length and order.
	 */
	private final String[] displayNames = new String[] { StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""), };

	private final String[] values = new String[] { StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey(""),
			StringDecryptor.decryptWithCallerKey("") };

	private Messages messages = Messages.getInstance();
	MainFrame mainFrame;
	private JComboBox fontCombo;
	private JComboBox valueCombo;
	private ThemeConfig settings;
	private ColorSwatch primaryChooser;
	private ColorSwatch secondaryChooser;
	private JEditorPane previewPane;
	/**
	 * Shared rigid-area size of 5 by 10 pixels, used between the dialog sections and between the
	 * two combos.
	 */
	private final Dimension gap = new Dimension(5, 10);

	public SettingsDialog(final MainFrame frame)
	{
		// The owner is the frame's active frame, and the final true makes the dialog modal.
		super(frame.getActiveFrame(), Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
		this.mainFrame = frame;
		settings = new ThemeConfig(new DocumentFacade(frame).getCurrentValue() + StringDecryptor.decryptWithCallerKey(""));
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		final JPanel panel = new JPanel();
		final BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);
		panel.setLayout(layout);
		// Sections stack top to bottom in add order: options, then preview, then the buttons added
		// later, with a gap before each section.
		panel.add(Box.createRigidArea(gap));
		panel.add(createOptionsPanel());
		panel.add(Box.createRigidArea(gap));
		panel.add(createPreviewPanel());
		panel.add(Box.createRigidArea(gap));

		final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		final JButton saveButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				// Both files are written before the frame is asked to refresh.
				saveAll();
				SettingsDialog.this.dispose();
				frame.refreshPanel();
			}

			private void writeToFile(String filePath)
			{
				try
				{
					File settingsFile = new File(filePath);

					// Any existing file is deleted first, so the append-mode writer below starts
					// from an empty file, which ends up holding only the current settings text.
					if (settingsFile.exists())
					{
						settingsFile.delete();
					}

					OutputStreamWriter configWriter = new OutputStreamWriter(new FileOutputStream(filePath, true),
							StringDecryptor.decryptWithCallerKey(""));
					configWriter.write(settings.toString());
					configWriter.close();
				}
				catch (Exception e)
				{
					// Failures are printed and swallowed, so saveAll still attempts the second
					// file when the first one fails.
					e.printStackTrace();
				}
			}

			private void saveAll()
			{
				String filePath = new DocumentFacade(frame).getCurrentValue()
						+ StringDecryptor.decryptWithCallerKey("");

				writeToFile(filePath);

				// The second copy goes under the directory returned by Launcher.getRootDir().
				filePath = Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("");

				writeToFile(filePath);
			}
		});

		final JButton cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				SettingsDialog.this.dispose();
			}
		});

		// Embedded mode puts Cancel first and Save last; otherwise the order is reversed. A JLabel
		// sits between the two buttons in both cases.
		if (FileDialogs.isEmbeddedMode())
		{
			buttonPanel.add(cancelButton);
			buttonPanel.add(new JLabel(StringDecryptor.decryptWithCallerKey("")));
			buttonPanel.add(saveButton);
		}
		else
		{
			buttonPanel.add(saveButton);
			buttonPanel.add(new JLabel(StringDecryptor.decryptWithCallerKey("")));
			buttonPanel.add(cancelButton);
		}

		panel.add(buttonPanel);
		getContentPane().add(panel);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				super.windowClosing(e);
			}
		});
		// pack must run before the centering below, because that step uses the dialog's packed
		// width and height.
		pack();
		setResizable(false);

		if (frame != null)
		{
			// For example, with frame x=100, frame width 800 and dialog width 400, the dialog's x
			// is 100 + (800-400)/2 = 300.
			setLocation(frame.getX() + (frame.getWidth() - getWidth()) / 2,
					frame.getY() + (frame.getHeight() - getHeight()) / 2);
		}

		// The dialog is modal, so this call blocks until the dialog is disposed.
		setVisible(true);
	}

	public static void main(final String[] args)
	{
		showDialog(null);
	}

	private JPanel createPreviewPanel()
	{
		final JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));

		previewPane = new JEditorPane();
		previewPane.setBorder(BorderFactory.createLineBorder(new Color(0xca, 0xca, 0xca)));
		// The pane's height is eight times the dialog's preferred height at the moment this method
		// runs.
		previewPane.setPreferredSize(new Dimension(400, getPreferredSize().height * 8));
		previewPane.setContentType(StringDecryptor.decryptWithCallerKey(""));
		previewPane.setText(StringDecryptor.decryptWithCallerKey("")
				+ settings.toString() + StringDecryptor.decryptWithCallerKey("")
				+ messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""));
		previewPane.setEditable(false);
		panel.add(previewPane);
		return panel;
	}

	private JPanel createFontPanel()
	{
		final JPanel panel = new JPanel();
		final BoxLayout layout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(layout);

		fontCombo = new JComboBox();
		// The combo keeps its default height times 1.2, truncated to an int.
		fontCombo.setPreferredSize(
				new Dimension(250, (int) (fontCombo.getPreferredSize().height * 1.2)));
		final Font[] allFonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
		final List fonts = FontUtils.getFontNames(allFonts);
		fontCombo.setModel(new DefaultComboBoxModel(fonts.toArray()));

		// The selection is set before any listener is attached, so it does not call refreshPreview
		// while previewPane is still unset.
		fontCombo.setSelectedItem(settings.title);

		fontCombo.addItemListener(new ItemListener()
		{
			public void itemStateChanged(final ItemEvent evt)
			{
				// A value of 1 is ItemEvent.SELECTED, so the matching DESELECTED event for the old
				// item is ignored and each change updates settings once.
				if (evt.getStateChange() == 1)
				{
					settings.title = (String) fontCombo.getSelectedItem();
					refreshPreview();
				}
			}
		});
		panel.add(fontCombo);
		panel.add(Box.createRigidArea(gap));

		valueCombo = new JComboBox(displayNames);

		// The first entry in values that equals settings.font, ignoring case, is selected. If none
		// matches, the combo keeps its default selection of the first entry.
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].equalsIgnoreCase(settings.font))
			{
				valueCombo.setSelectedIndex(i);
				break;
			}
		}

		valueCombo.addItemListener(new ItemListener()
		{
			public void itemStateChanged(final ItemEvent evt)
			{
				if (evt.getStateChange() == 1)
				{
					// The selected index maps straight into values, relying on the parallel
					// arrays.
					settings.font = values[valueCombo.getSelectedIndex()];
					refreshPreview();
				}
			}
		});

		final Dimension size = valueCombo.getPreferredSize();
		// The width grows by half, for example from 100 to 150 pixels.
		valueCombo.setPreferredSize(
				new Dimension((int) (size.width * 1.5), size.height));
		panel.add(valueCombo);

		return panel;
	}

	/**
	 * The constructor itself shows the modal dialog, so this returns only after the dialog closes.
	 */
	public static void showDialog(final MainFrame frame)
	{
		new SettingsDialog(frame);
	}

	private JPanel createOptionsPanel()
	{
		final JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		// One constraints object is reused for every cell, since GridBagLayout copies it on each
		// add. Each row puts a label in column 0 and a control spanning columns 1 and 2.
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""), JLabel.LEADING),
				c);

		c.gridx = 1;
		c.gridy = 0;
		c.gridwidth = 2;

		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(createFontPanel(), c);

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(
				new JLabel(
						messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""), JLabel.LEADING),
				c);

		c.gridx = 1;
		c.gridy = 1;
		c.gridwidth = 2;

		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;
		// The swatch keeps its own color field, which refreshPreview later copies back into
		// settings.background.
		panel.add(primaryChooser = new ColorSwatch(SettingsDialog.this,
				settings.background, messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))),
				c);

		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey(""), JLabel.LEADING), c);

		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth = 2;
		c.ipadx = 0;
		c.insets = new Insets(2, 7, 2, 7);
		c.fill = GridBagConstraints.HORIZONTAL;

		panel.add(secondaryChooser = new ColorSwatch(SettingsDialog.this,
				settings.foreground, messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))), c);
		return panel;
	}

	void refreshPreview()
	{
		// Both swatch colors are copied into settings first, so the preview text, and the text
		// saved later, carry the current colors as well as the combo choices.
		settings.background = primaryChooser.color;
		settings.foreground = secondaryChooser.color;

		final String text = StringDecryptor.decryptWithCallerKey("")
				+ settings + StringDecryptor.decryptWithCallerKey("")
				+ messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey("");
		previewPane.setText(text);
	}
}
