/*
 * A Swing panel that edits one link between two items: its title, a type picked from the facade's
 * current selection, a color, a numeric size and two read-only date fields. showDialog builds the
 * panel, loads the link through setLink and wraps it in a non-modal dialog registered with the
 * owning MainFrame. Edits travel from the controls through actionPerformed, applyColor and
 * saveTitle into the DocumentFacade store. Each write is followed by loadLink or reloadLink, which
 * re-read the FileRecord from PersonalFacade and refill the fields later on the event thread.
 * Typing in the title only sets a dirty flag, which a 2.5-second timer or the next setLink or
 * clearLink commits; the loading and updating flags keep writes from firing while fields are being
 * filled.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.view.ColorPickerButton;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.LayoutUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LinkEditPanel extends JPanel implements KeyListener, ActionListener
{
	/**
	 * Adds fourteen components (twelve label/control pairs plus two spacers) in row order, and
	 * LayoutUtil arranges them as 7 rows by 2 columns. Each label therefore sits beside the
	 * component added right after it, so the add order must stay paired.
	 */
	private void buildLayout() throws Exception
	{
		setLayout(new SpringLayout());
		EncodedStrings encoded = EncodedStrings.getInstance();
		nameLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		LinkEditPanel panel = this;
		// The combo and both buttons report to this panel, and actionPerformed tells them apart by
		// comparing the event source.
		typeCombo.addActionListener(this);
		typePanel.add(typeCombo);
		renameButton.addActionListener(this);
		typePanel.add(renameButton);
		deleteButton.addActionListener(this);
		typePanel.add(deleteButton);
		titleLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		titleField.addKeyListener(this);
		typeLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		resetButton.addActionListener(this);
		colorLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		sizeCombo.setRenderer(new FontSizeRenderer());
		sizeCombo.addActionListener(this);
		extraLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		detailField.setEditable(false);
		detailLabel.setText(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
		infoField.setEditable(false);
		panel.add(nameLabel);
		panel.add(typePanel);
		panel.add(titleLabel);
		panel.add(titleField);
		panel.add(typeLabel);
		panel.add(colorPanel);
		panel.add(colorLabel);
		panel.add(sizeCombo);
		panel.add(extraLabel);
		panel.add(detailField);
		panel.add(detailLabel);
		panel.add(infoField);
		JLabel leftSpacer = new JLabel();
		JLabel rightSpacer = new JLabel();
		rightSpacer.setPreferredSize(new Dimension(300, 5));
		panel.add(leftSpacer);
		panel.add(rightSpacer);
		LayoutUtil.layoutGridCells(panel, 7, 2, 5, 5, 5, 5);
	}
		
	/**
	 * Stays true from construction until the first deferred refresh has run; while it is set,
	 * saveTitle does nothing.
	 */
	boolean loading;
	/**
	 * While true, applyColor returns without writing anything.
	 */
	private boolean suppressed;
    
	/**
	 * Records which link is shown, reads its FileRecord and keeps that record's mode in linkId.
	 * When refresh is set and the record carries a non-zero id, the record is replaced by the one
	 * for that id, but linkId keeps the first mode. The field refresh is queued with invokeLater
	 * and loading is cleared only afterwards, so a timer-driven saveTitle in between compares
	 * nothing against stale fields.
	 */
	private void loadLink(Link2 value, boolean refresh)
	{
		loading = true;
		link = value;
		linkInfo = this.facade.getFileRecord(link);
		linkId = linkInfo.mode;
		if (linkInfo.id != 0 && refresh)
		{
			linkInfo = this.facade.getFileRecord(linkInfo.id);
		}
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				refreshFields();
				loading = false;
			}
		});
	}
	
	/**
	 * Gathers the distinct non-zero colors of the selected records in first-seen order. Color
	 * equality compares RGB, so selected rows of 0xFF0000, 0 and 0xFF0000 give a single red entry.
	 */
	private Color[] collectColors()
	{
		System.currentTimeMillis();
		int[] selection = this.facade.getSelection();
		Vector<FileRecord> selections;
		selections = new Vector<FileRecord>();
		for (int index = 0; index < selection.length; index++)
		{
			FileRecord target = (this.facade).getFileRecord(selection[index]);
			selections.add(target);
		}
		Vector<Color> colors = new Vector<Color>();
		for (int index = 0; index < selections.size(); index++)
		{
			FileRecord info = selections.get(index);
			int color = info.rows;
			if (color != 0)
			{
				Color rgb = new Color(color);
				if (!colors.contains(rgb))
				{
					colors.add(rgb);
				}
			}
		}
		return colors.toArray(new Color[0]);
	}

	/**
	 * Rebuilds the type list on every refresh because it comes from the current selection.
	 * updating is held while the selection is set in code, so actionPerformed ignores the combo
	 * events this causes. The else branch relies on index 0 being the placeholder type that
	 * buildLinkTypes always adds first.
	 */
	public void refreshFields()
	{
		Vector<LinkEditPanel.LinkType> elements = buildLinkTypes();
		truncateTypeNames(elements);
		typeCombo.setModel(new DefaultComboBoxModel<LinkEditPanel.LinkType>(elements));
		updating = true;
		if (linkInfo.sizeCode != 0)
		{
			deleteButton.setEnabled(true);
			for (int index = 0; index < elements.size(); index++)
			{
				LinkEditPanel.LinkType variable = elements.get(index);
				if (variable.typeId == linkInfo.mode)
				{
					typeCombo.setSelectedIndex(index);
					break;
				}
			}
		}
		else
		{
			deleteButton.setEnabled(false);
			typeCombo.setSelectedIndex(0);
		}
		updating = false;
		titleField.setText(linkInfo.folder);
		// The size code is matched as a string; if it is not one of the combo's entries, the
		// non-editable combo keeps its previous choice.
		sizeCombo.setSelectedItem(linkInfo.code + "");
		// Pins the minimum size to the preferred size so the grid cannot shrink the combo.
		sizeCombo.setMinimumSize(sizeCombo.getPreferredSize());

		// A null date shows a decoded fallback text instead of a formatted time.
		if (linkInfo.endedAt != null)
		{
			infoField.setText(DateFormats.formatDateAndTime(linkInfo.endedAt, true));
		}
		else
		{
			infoField.setText(unnamed.StringDecoder.decode(""));
		}
		if (linkInfo.expiry != null)
		{
			detailField.setText(DateFormats.formatDateAndTime(linkInfo.expiry, true));
		}
		else
		{
			detailField.setText(unnamed.StringDecoder.decode(""));
		}
	}

	/**
	 * Commits any pending title edit before the link is dropped.
	 */
	public void clearLink()
	{
		saveTitle();
		link = null;
	}

	/**
	 * Reuses an open dialog for the same link instead of opening a second one. Both end items are
	 * loaded only to build the dialog title.
	 */
	public static void showDialog(final MainFrame owner, Link2 link)
	{
		LinkEditPanel panel;
		JDialog existing;
		if ((existing = owner.findDialog(link)) != null)
		{
			existing.setVisible(true);
			return;
		}
		panel = new LinkEditPanel(owner);
		Item sourceNode = panel.facade.loadItem(link.getSource(), false, false);
		Item targetNode = panel.facade.loadItem(link.getTarget(), false, false);
		panel.setLink(link, true);
		panel.setVisible(true);
		final JDialog dialog = new JDialog(owner.getFrame());
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setTitle(sourceNode.getName() + unnamed.StringDecoder.decode("") + targetNode.getName());
		dialog.setResizable(false);
		Dimension d = dialog.getSize();
		// Widens the packed dialog by 100 pixels, then centres it on the owner; an owner at x=100
		// with width 800 and a dialog width of 400 gives dx = 100 + 200 = 300.
		d.width += 100;
		dialog.setSize(d);
		Dimension us = new Dimension(owner.getWidth(), owner.getHeight());
		int dx = owner.getX() + (int)((us.getWidth() - dialog.getWidth()) / 2);
		int dy = owner.getY() + (int)((us.getHeight() - dialog.getHeight()) / 2);
		dialog.setLocation(dx, dy);
		dialog.setVisible(true);
		// Closing asks the owner to hide the dialog, and registerDialog lets later calls find it
		// through findDialog.
		dialog.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				owner.hideDialog(dialog);
			}
		});
		FileDialogs.setWindowModal(dialog, false);
		owner.registerDialog(dialog);
	}

	/**
	 * Runs from the timer and before every link switch. dirty is cleared first, so one edit is
	 * written only once. The text is trimmed, so "  Foo " against a stored "Foo" writes nothing.
	 * An empty title goes through setEnabled and any other title through setNamed. The selected
	 * type's label is patched in place so the combo shows the new name without a rebuild, and
	 * reloadLink(false) only refreshes the toolbar.
	 */
	public void saveTitle()
	{
		if (!loading)
		{
			if (dirty)
			{
				dirty = false;
				String oldTitle = linkInfo.folder;
				String newTitle = titleField.getText().trim();
				if (!newTitle.equals(oldTitle))
				{
					if (newTitle == null || newTitle.length() <= 0)
					{
						store.setEnabled(linkInfo.mode, true);
					}
					else
					{
						store.setNamed(linkInfo.mode, newTitle, true);
					}
					linkInfo.folder = newTitle;
					LinkEditPanel.LinkType selected = (LinkEditPanel.LinkType)typeCombo.getSelectedItem();
					if (selected.typeId > 0)
					{
						selected.label = newTitle;
						typeCombo.repaint();
					}
					reloadLink(false);
				}
			}
		}
	}
    
	public void setLink(Link2 link, boolean refresh)
	{
		saveTitle();
		loadLink(link, refresh);
	}
    
	/**
	 * With refresh set, reloads the same link and follows the record id only when sizeCode is
	 * non-zero; in every case the owner's toolbar is refreshed.
	 */
	public void reloadLink(boolean refresh)
	{
		if (refresh)
		{
			setLink(link, linkInfo.sizeCode != 0);
		}
		owner.refreshToolbar();
	}
    
	/**
	 * Shortens labels in place before the combo model is built: a 45-character label becomes its
	 * first 38 characters plus a decoded suffix.
	 */
	private void truncateTypeNames(Vector<LinkEditPanel.LinkType> types)
	{
		for (int index = 0; index < types.size(); index++)
		{
			LinkEditPanel.LinkType type = types.get(index);
			if (type.label.length() > 40)
			{
				type.label = type.label.substring(0, 38) + unnamed.StringDecoder.decode("");
			}
		}
	}

	/**
	 * All three key callbacks go through markTitleDirty; only titleField is registered as a key
	 * source here.
	 */
	public void keyTyped(KeyEvent e)
	{
		markTitleDirty(e);
	}

	public Link2 getLink()
	{
		return link;
	}
    
	/**
	 * Fields start from an empty FileRecord with loading set, so nothing is saved until the first
	 * loadLink refresh completes. A failure in buildLayout is logged and the panel is still built.
	 */
	public LinkEditPanel(MainFrame owner)
	{
		updating = false;
		nameLabel = new JLabel();
		titleField = new JTextField();
		titleLabel = new JLabel();
		colorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		resetButton = new JButton();
		typeLabel = new JLabel();
		sizeCombo = new JComboBox<String>(new String[] { unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""),
				unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""),
				unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""),
				unnamed.StringDecoder.decode("") });
		colorLabel = new JLabel();
		detailField = new JTextField();
		extraLabel = new JLabel();
		infoField = new JTextField();
		detailLabel = new JLabel();
		linkInfo = new FileRecord();
		linkId = 0;
		ready = true;
		loading = true;
		facade = null;
		dirty = false;
		link = null;
		this.owner = null;
		suppressed = false;
		this.owner = owner;
		facade = PersonalFacade.forWindow(this.owner);
		store = DocumentFacade.forWindow(this.owner);
		try
		{
			buildLayout();
		}
		catch (Exception e)
		{
			LOG.error(unnamed.StringDecoder.decode(""), e);
		}
		// periodically commit pending title edits
		int period = 2500;
		ActionListener saveTitle = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				saveTitle();
			}
		};
		new Timer(period, saveTitle).start();
		// savedColor is the restore point for onCancel. previewColor writes each previewed color
		// straight to the store, and a null color stands for no color, stored as 0.
		colorPanel.add(new ColorPickerButton(owner, null)
		{
			private int savedColor;
			{
				savedColor = linkInfo.rows;
			}

			public void previewColor(Color color)
			{
				applyColor(color);
			}

			public void onCancel()
			{
				LinkEditPanel.this.applyColor(savedColor);
			}

			public void applyColor(Color color)
			{
				if (color == null)
				{
					LinkEditPanel.this.applyColor(0);
				}
				else
				{
					LinkEditPanel.this.applyColor(color.getRGB());
				}
			}

			// Clears the popup's selection, takes the current color as the new restore point and
			// marks it in the popup when one is set.
			public void onPicked()
			{
				getPopup().clearSelection();
				savedColor = linkInfo.rows;
				if (linkInfo.rows != 0)
				{
					getPopup().select(new Color(linkInfo.rows));
				}

			}
		});
	}
    
	/**
	 * A value of 0 means no color and is cleared through setChecked; any other value is written
	 * through setRange. After either write the record is re-read through reloadLink(true).
	 */
	private void applyColor(int color)
	{
		if (suppressed)
		{
			return;
		}
		LOG.debug(unnamed.StringDecoder.decode("") + color);
		linkInfo.rows = color;
		if (color != 0)
		{
			store.setRange(linkInfo.mode, color, true);
		}
		else
		{
			store.setChecked(linkInfo.mode, true);
		}
		reloadLink(true);
	}

	public void keyPressed(KeyEvent e)
	{
		markTitleDirty(e);
	}
    
	public void keyReleased(KeyEvent e)
	{
		markTitleDirty(e);
	}

	public void markTitleDirty(KeyEvent e)
	{
		if (e.getSource() == titleField)
		{
			dirty = true;
		}
	}

	/**
	 * Set while refreshFields selects a type in code, so the combo's action event is not treated
	 * as a user choice.
	 */
	boolean updating;
	JLabel nameLabel;
	JTextField titleField;
	JLabel titleLabel;
	JLabel typeLabel;
	JPanel colorPanel;
	JButton resetButton;
	/**
	 * Holds strings that actionPerformed parses as integer size codes.
	 */
	JComboBox sizeCombo;
	JLabel colorLabel;
	JTextField infoField;
	JTextField detailField;
	JLabel extraLabel;
	JLabel detailLabel;
	FileRecord linkInfo;
	/**
	 * The mode of the record first read for the link; type assignments and renames are keyed on
	 * it.
	 */
	int linkId;
	boolean ready;
	boolean dirty;
	/**
	 * Caps the combo width so it and both buttons fit within the title field width minus 20. For
	 * example, a 400-pixel title with 80- and 70-pixel buttons gives a cap of 250. When the
	 * difference is not positive, as before layout when the title width is 0, the natural width is
	 * kept.
	 */
	JComboBox typeCombo = new JComboBox() {
		@Override
		public Dimension getPreferredSize()
		{
			Dimension prefSize = super.getPreferredSize();
			int titleWidth = LinkEditPanel.this.titleField.getSize().width;
			int buttonsWidth = LinkEditPanel.this.renameButton.getPreferredSize().width
					+ LinkEditPanel.this.deleteButton.getPreferredSize().width;
			int diff = titleWidth - buttonsWidth - 20;
			if (diff > 0)
				prefSize.width = Math.min(prefSize.width, diff);
			return prefSize;
		}
	};
	JButton renameButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
	static final Logger LOG = LoggerFactory.getLogger(LinkEditPanel.class);
	private PersonalFacade facade;
	// the link's properties are written as the link editor of this version writes them
	private DocumentFacade store;
	private Link2 link;
	JButton deleteButton = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecoder.decode("")));
	private MainFrame owner;

	/**
	 * Dispatches on the event source. Reset acts only when a color is set. A size write happens
	 * only when the parsed code changes, and 0 goes through setFlag. Delete needs sizeCode 1 and a
	 * confirmation result of 0, the first option.
	 */
	public void actionPerformed(ActionEvent e)
	{
		EncodedStrings encoded = EncodedStrings.getInstance();
		if (e.getSource() == resetButton && linkInfo.rows != 0)
		{
			linkInfo.rows = 0;
			store.setChecked(this.linkInfo.mode, true);
			reloadLink(true);
		}
		else if (e.getSource() == sizeCombo)
		{
			int existingCode = linkInfo.code;
			linkInfo.code = Integer.parseInt((String)sizeCombo.getSelectedItem());
			if (existingCode != linkInfo.code)
			{
				if (linkInfo.code != 0)
				{
					store.setLevel(linkInfo.mode, linkInfo.code, true);
				}
				else
				{
					store.setFlag(linkInfo.mode, true);
				}
				reloadLink(true);
			}
		}
		else if (e.getSource() == deleteButton && linkInfo.sizeCode == 1)
		{
			String message = encoded.replace(encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")),
					unnamed.StringDecoder.decode(""), linkInfo.folder);
			int result = Launcher.askConfirm(message, encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode("")), 0);
			if (result == 0)
			{
				store.archiveById(linkInfo.mode);
				loadLink(link, false);
				reloadLink(true);
			}
		}
		else if (e.getSource() == renameButton)
		{
			String message = encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode(""));
			String title = encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode(""));
			// A null answer means the dialog was cancelled; an empty answer is replaced by a
			// decoded default. saveEntry returns a type id: a non-zero id is assigned to linkId
			// through setOrderFlag, and 0 falls back to setPinned.
			String answer = (String)Launcher.askInput(title, message, JOptionPane.QUESTION_MESSAGE, null, linkInfo.folder);
			if (answer != null)
			{
				if (answer.length() == 0)
				{
					answer = encoded.getStringWithoutMnemonic(unnamed.StringDecoder.decode(""));
				}
				linkInfo.folder = answer;
				int type = store.saveEntry(linkInfo.folder, linkInfo.rows, linkInfo.code, linkInfo.length);
				if (type != 0)
					store.setOrderFlag(linkId, type, true);
				else
					store.setPinned(linkId, true);
				loadLink(link, true);
			}
		}
		else if (e.getSource() == typeCombo && !updating)
		{
			LinkEditPanel.LinkType selected = (LinkEditPanel.LinkType)typeCombo.getSelectedItem();
			if (selected.typeId == 0)
			{
				if (linkInfo.sizeCode == 1)
				{
					this.store.setPinned(linkId, true);
					loadLink(link, false);
					reloadLink(true);
				}
			}
			else
			{
				if (selected.typeId != 0)
					this.store.setOrderFlag(linkId, selected.typeId, true);
				else
					this.store.setPinned(linkId, true);
				loadLink(link, true);
				reloadLink(true);
			}
		}
	}
    
	/**
	 * Index 0 is always a placeholder with id 0, followed by one entry per selected record, built
	 * from that record's mode and folder.
	 */
	private Vector<LinkEditPanel.LinkType> buildLinkTypes()
	{
		Vector<LinkEditPanel.LinkType> types = new Vector<LinkEditPanel.LinkType>();
		types.add(new LinkType(0, EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecoder.decode(""))));
		int[] selection = this.facade.getSelection();
		for (int index = 0; index < selection.length; index++)
		{
			FileRecord target = this.facade.getFileRecord(selection[index]);
			LinkType linkType = new LinkType(target.mode, target.folder);
			types.add(linkType);
		}
		return types;
	}
    
	/**
	 * toString returns the label so the combo shows it, and the label stays mutable so
	 * truncateTypeNames and saveTitle can change it in place.
	 */
	private final class LinkType
	{
		int typeId;
		String label;
		
		public LinkType(int typeId, String label)
		{
			this.typeId = typeId;
			this.label = label;
		}
		
		public String toString()
		{
			return label;
		}
	}
	
	private final class ColorButton extends JButton
	{
		private int colorValue;
		
		public void setColorValue(int colorValue)
		{
			this.colorValue = colorValue;
		}
		
		public ColorButton(String label)
		{
			super(label);
		}
		
		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			g.setColor(new Color(colorValue));
			Rectangle bounds = getBounds();
			// Converts the bounds from the parent's coordinates to the button's own, so a 30x20
			// button is filled at (4,4) with a size of 22x12.
			bounds = SwingUtilities.convertRectangle(this.getParent(), bounds, this);
			int margin = 4;
			g.fillRect(bounds.x + margin, bounds.y + margin, bounds.width - margin * 2, bounds.height - margin * 2);
		}
	}
}
