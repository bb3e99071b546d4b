/*
 * A modal dialog that edits a ThemeConfig built from the main frame's dock-layout settings. It
 * edits a font family, a style, and background and foreground colors. Both combo boxes write
 * straight into settings and call updatePreview. updatePreview also pulls the two swatch colors
 * into settings and shows settings.toString() in the preview pane. The update button writes
 * settings to two files, disposes the dialog and refreshes the parent's panels; cancel and the
 * close box only dispose. The constructor builds, packs, centers and shows the dialog, so creating
 * one is all that opening it takes.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.archive2.ThemeConfig;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.editor.EditorPanel;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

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
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class SettingsDialog extends JDialog
{
	public static void main(String[] args)
	{
		show(null);
	}

	/**
	 * Must run after settings is assigned, because it reads settings.title (the font family) and
	 * settings.subtitle (the style value) to preselect both combos.
	 */
	private JPanel createFontRow()
	{
		JPanel panel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(boxLayout);
		
		fontCombo = new JComboBox();
		Dimension size = fontCombo.getPreferredSize();
		// The width is fixed at 250 and the height is 1.2 times the default; for example, a
		// default height of 20 becomes 24.
		size = new Dimension(250, (int)(size.height * 1.2));
		fontCombo.setPreferredSize(size);
		
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Font[] fonts = ge.getAllFonts();
		List<String> families = EditorPanel.getUsableFamilies(fonts);
		fontCombo.setModel(new DefaultComboBoxModel(families.toArray()));
		// A non-editable JComboBox ignores items that are not in its model. If the stored family
		// is not among the usable families, the combo stays on the first family while
		// settings.title keeps its old value until the user picks one.
		fontCombo.setSelectedItem(settings.title);
		// Listeners are added only after preselection, so the initial selection does not call
		// updatePreview before the preview pane and swatches exist.
		fontCombo.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				// A change fires DESELECTED for the old item and SELECTED for the new one;
				// filtering on SELECTED makes each change update settings once.
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					settings.title = (String)fontCombo.getSelectedItem();
					updatePreview();
				}
			}
		});
		panel.add(fontCombo);
		panel.add(Box.createRigidArea(spacerSize));

		// styleLabels and styleValues are parallel, seven entries each. Index i shows label i and
		// stores value i.
		styleCombo = new JComboBox(styleLabels);
		// Preselect the style that matches the current settings
		for (int i = 0; i < styleValues.length; ++i)
		{
			// Matching ignores case; if nothing matches, the combo stays on index 0 without
			// changing settings.subtitle.
			if (styleValues[i].equalsIgnoreCase(settings.subtitle))
			{
				styleCombo.setSelectedIndex(i);
				break;
			}
		}	
		styleCombo.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					settings.subtitle = styleValues[styleCombo.getSelectedIndex()];
					updatePreview();
				}
			}
		});
		size = styleCombo.getPreferredSize();
		// Widens the style combo by half; for example, 100 pixels becomes 150.
		size = new Dimension((int)(size.width * 1.5), size.height);
		styleCombo.setPreferredSize(size);
		panel.add(styleCombo);
		return panel;
	}

	/**
	 * Builds a three-row GridBag form with the label in column 0 and the control spanning columns
	 * 1 and 2. The rows are font and style, then the background color swatch, then the foreground
	 * color swatch. Each cell gets a fresh constraints object, so values never carry over between
	 * cells.
	 */
	private JPanel createFormPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		GridBagConstraints constr;
		int row = 0;
		
		constr = new GridBagConstraints();
		constr.gridx = 0;
		constr.gridy = row;
		constr.gridwidth = 1;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller(""),
			SwingConstants.LEADING);
		panel.add(label, constr);
		
		constr = new GridBagConstraints();
		constr.gridx = 1;
		constr.gridy = row;
		constr.gridwidth = 2;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		panel.add(createFontRow(), constr);
		++row;

		constr = new GridBagConstraints();
		constr.gridx = 0;
		constr.gridy = row;
		constr.gridwidth = 1;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller(""),
			SwingConstants.LEADING);
		panel.add(label, constr);
		
				constr = new GridBagConstraints();
		constr.gridx = 1;
		constr.gridy = row;
		constr.gridwidth = 2;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		// sizeField starts from backgroundColor, and updatePreview copies its color back there.
		sizeField = new ColorSwatch(this, settings.backgroundColor, strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));	
		panel.add(sizeField, constr);
		++row;
			

				constr = new GridBagConstraints();
		constr.gridx = 0;
		constr.gridy = row;
		constr.gridwidth = 1;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller(""),
			SwingConstants.LEADING);
		panel.add(label, constr);
		
				constr = new GridBagConstraints();
		constr.gridx = 1;
		constr.gridy = row;
		constr.gridwidth = 2;
		constr.ipadx = 0;
		constr.insets = new Insets(2, 7, 2, 7);
		constr.fill = GridBagConstraints.HORIZONTAL;
		// styleField starts from foregroundColor and is copied back there in the same way.
		styleField = new ColorSwatch(this, settings.foregroundColor, strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));	
		panel.add(styleField, constr);
		++row;
			
		return panel;
	}
	
	/**
	 * Copies both swatch colors into settings before building the text, so the preview and any
	 * later file write reflect the current swatch choices.
	 */
	void updatePreview()
	{
		settings.backgroundColor = sizeField.color;
		settings.foregroundColor = styleField.color;
		// The preview text is settings.toString() placed between fixed strings and a localized
		// sample.
		String formatted = StringDecryptor.decryptForCaller("")
			+ settings + StringDecryptor.decryptForCaller("") + strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller("");
		preview.setText(formatted);
	}

	private JPanel createPreviewPanel()
	{
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
		preview = new JEditorPane();
		preview.setBorder(BorderFactory.createLineBorder(new Color(202, 202, 202)));
		// The height is eight times the dialog's preferred height at this moment, taken before the
		// form is added to the content pane.
		Dimension size = getPreferredSize();
		preview.setPreferredSize(new Dimension(400, size.height * 8));
		preview.setContentType(StringDecryptor.decryptForCaller(""));
		// The first preview shows the owner's dock-layout content; only after the first combo
		// change does updatePreview show the edited settings.
		String formatted = StringDecryptor.decryptForCaller("")
			+ owner.getDockLayout().getContent() + StringDecryptor.decryptForCaller("") + strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) + StringDecryptor.decryptForCaller("");
		preview.setText(formatted);
		preview.setEditable(false);
		panel.add(preview);

		return panel;
	}

    private final String[] styleLabels = new String[] 
	{                
        StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller(""),         
		StringDecryptor.decryptForCaller("")       
	};

	private final Dimension spacerSize = new Dimension(5, 10);

	private final String[] styleValues = new String[] 
	{                
        StringDecryptor.decryptForCaller(""),                                    
		StringDecryptor.decryptForCaller(""),                                   
		StringDecryptor.decryptForCaller(""),
		StringDecryptor.decryptForCaller(""),                                   
		StringDecryptor.decryptForCaller(""),          
		StringDecryptor.decryptForCaller(""),                            
		StringDecryptor.decryptForCaller("")
	};

    private ColorSwatch sizeField;

    private ColorSwatch styleField;
	
	private JComboBox styleCombo;
	
	private JEditorPane preview;
	
	private JComboBox fontCombo;
	
	/**
	 * The working copy shared by the combos, updatePreview and the file writes.
	 */
	private ThemeConfig settings;

    public SettingsDialog(final MainFrame parent)
	{
        super(parent.getFrame()
			, EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);
		owner = parent;
		// Must be assigned before the form is built, since createFontRow and createFormPanel read
		// it.
		settings = new ThemeConfig(parent.getDockLayout().getLayoutSettings());
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		JPanel mainPanel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(mainPanel, BoxLayout.Y_AXIS);
		mainPanel.setLayout(boxLayout);
		mainPanel.add(Box.createRigidArea(spacerSize));
		mainPanel.add(createFormPanel());
		mainPanel.add(Box.createRigidArea(spacerSize));
		mainPanel.add(createPreviewPanel());
		mainPanel.add(Box.createRigidArea(spacerSize));
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		JButton updateButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		updateButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
                // Writes both files, then disposes the dialog, and only then refreshes the parent.
                writeFiles();
				dispose();
				parent.refreshPanels();
			}
			
			// Replaces the file with the current settings
			private void writeFile(String dir)
			{
				try
				{
					File f = new File(dir);
					if (f.exists())
					{
						f.delete();
					}
					OutputStreamWriter outputWriter = new OutputStreamWriter(new FileOutputStream(dir, true),
					StringDecryptor.decryptForCaller(""));						
					outputWriter.write(settings.toString());
					outputWriter.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
			private void writeFiles()
			{
				// The two targets are the PersonalFacade summary path and the app-data directory,
				// each with a suffix; each is written separately.
				String dir = new PersonalFacade(parent).getSummary() + StringDecryptor.decryptForCaller("");
				writeFile(dir);
				dir = Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("");
				writeFile(dir);
			}
        });
		JButton cancelButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		cancelButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
        });
		// On the Swing platform cancel comes first; otherwise update comes first. A label sits
		// between the buttons in either order.
		if (FileDialogs.isSwingPlatform())
		{
			buttonPanel.add(cancelButton);
			buttonPanel.add(new JLabel(StringDecryptor.decryptForCaller("")));
			buttonPanel.add(updateButton);		
		}
		else
		{
			buttonPanel.add(updateButton);		
			buttonPanel.add(new JLabel(StringDecryptor.decryptForCaller("")));
			buttonPanel.add(cancelButton);
		}
		mainPanel.add(buttonPanel);
		
        getContentPane().add(mainPanel);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Closing only defers to the default behavior: DISPOSE_ON_CLOSE disposes the dialog
        // without writing, like cancel.
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e) 
			{
				super.windowClosing(e);
            }
        });
        pack();
        setResizable(false);
		if (parent != null)
		{
			// Centers over the parent. Example: parent x 100 and width 800 with a 400-wide dialog
			// gives 100 + (800 - 400) / 2 = 300.
			this.setLocation(parent.getX() + (parent.getWidth()  - this.getWidth())  / 2,
					parent.getY() + (parent.getHeight() - this.getHeight()) / 2);
		}
        // The dialog is modal, so this call blocks until it is disposed, and the constructor
        // returns only then.
        setVisible(true);
    }
	
	/**
	 * Field initializers run before the constructor body, so strings, styleLabels and styleValues
	 * are ready when the form is built, even though they appear later in the source.
	 */
	private EncodedStrings strings = EncodedStrings.getInstance();
	MainFrame owner;

	/**
	 * No reference is kept because the constructor does all the work, including showing the
	 * dialog.
	 */
	public static void show(final MainFrame parent)
	{
		new SettingsDialog(parent);
	}

}
