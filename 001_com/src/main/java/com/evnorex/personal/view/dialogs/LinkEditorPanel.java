/*
 * A Swing panel that edits the record behind one Relation through the DocumentFacade of its owning
 * MainFrame. show reuses the dialog already registered for a link, or wraps a new panel in a
 * JDialog centred on the main window. setItem commits any pending title edit, then loadItem
 * fetches the record and defers refresh to the event thread, which fills the type combo, title,
 * size and date fields. The loading and updatingType flags stop those programmatic changes from
 * being written back. Button, combo, colour-picker and timer actions write to the store, then
 * notifyChanged reloads the item and asks the owner to refresh its view.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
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

public final class LinkEditorPanel extends JPanel
		implements
			KeyListener,
			ActionListener {
	static final Logger log = LoggerFactory.getLogger(LinkEditorPanel.class);
	JLabel nameLabel;
	JLabel typeLabel;
	/**
	 * The preferred width is capped so the combo, the edit and delete buttons and 20 pixels of
	 * slack fit inside the title field's current width: with a 300-pixel field and buttons of 80
	 * and 60, the cap is 300 - 160 = 140. Before the field is laid out its width is 0, max is
	 * negative, and the natural width is kept.
	 */
	JComboBox linkTypeCombo = new JComboBox() {
		public Dimension getPreferredSize() {
			Dimension prefSize = super.getPreferredSize();
			int btnWidth = editButton.getPreferredSize().width
					+ deleteButton.getPreferredSize().width + 20;
			int max = titleField.getSize().width - btnWidth;
			if (max > 0) {
				prefSize.width = Math.min(prefSize.width, max);
			}
			return prefSize;
		}
	};
	/**
	 * Pairs a record id with the text shown in the type combo; toString returns the label so the
	 * combo renders it, and the label is mutable so truncateNames and commitText can rewrite it in
	 * place.
	 */
	private final class LinkType {
		int typeId;
		String label;

		public LinkType(int typeId, String name) {
			this.typeId = typeId;
			this.label = name;
		}

		public String toString() {
			return label;
		}
	}
	private final class ColorButton extends JButton {
		private int color;

		public void setColor(int color) {
			this.color = color;
		}

		public ColorButton(String name) {
			super(name);
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			g.setColor(new Color(color));
			// fill the button face with the colour, inset by a few pixels
			Rectangle r = getBounds();
			// getBounds is in the parent's coordinates, so it is converted to this button's own
			// space before the inset fill; a 60x24 button gets a 52x16 rectangle starting 4 pixels
			// in.
			r = SwingUtilities.convertRectangle(getParent(), r, this);
			int d = 4;
			g.fillRect(r.x + d, r.y + d, r.width - 2 * d, r.height - 2 * d);
		}
	}
	JButton clearColorButton;
	JTextField titleField;
	JPanel colorPanel;
	JLabel sizeLabel;
	JComboBox sizeCombo;
	JLabel descriptionLabel;
	JTextField notesField;
	JTextField descriptionField;
	JLabel colorLabel;
	JLabel titleLabel;
	RecordInfo record;
	/**
	 * Id of the record belonging to the link itself, captured before loadItem may swap record for
	 * the one referenced by kind, so edit and type changes address the link's own entry.
	 */
	int currentId;
	/**
	 * True from construction until the deferred refresh finishes; commitText does nothing while it
	 * is set.
	 */
	boolean loading;
	/**
	 * Set while refresh selects a combo entry so the resulting action event is not treated as a
	 * user choice.
	 */
	boolean updatingType;
	boolean active;
	private DocumentFacade store;
	/**
	 * Set by key events in the title field and cleared by commitText.
	 */
	boolean textDirty;
	private Relation currentItem;
	private MainFrame owner;
	private boolean ignoreColorChanges;
	JButton editButton;
	JButton deleteButton;

	/**
	 * The fourteen components must be added in label/value pairs, because makeCompactGrid lays
	 * them out as 7 rows of 2 in insertion order.
	 */
	private void layoutComponents() throws Exception {
		JPanel contentPanel = this;
		contentPanel.setLayout(new SpringLayout());
		Messages rb = Messages.getInstance();
		titleLabel.setText(rb.getString(unnamed.x.H("")));

		JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		linkTypeCombo.addActionListener(this);
		editButton.addActionListener(this);
		deleteButton.addActionListener(this);
		typePanel.add(linkTypeCombo);
		typePanel.add(editButton);
		typePanel.add(deleteButton);
		nameLabel.setText(rb.getString(unnamed.x.H("")));
		titleField.addKeyListener(this);

		typeLabel.setText(rb.getString(unnamed.x.H("")));
		clearColorButton.addActionListener(this);
		colorLabel.setText(rb.getString(unnamed.x.H("")));
		sizeCombo.setRenderer(new FontSizeRenderer());
		sizeCombo.addActionListener(this);
		sizeLabel.setText(rb.getString(unnamed.x.H("")));
		descriptionField.setEditable(false);
		descriptionLabel.setText(rb.getString(unnamed.x.H("")));
		notesField.setEditable(false);
		contentPanel.add(titleLabel);
		contentPanel.add(typePanel);
		contentPanel.add(nameLabel);
		contentPanel.add(titleField);
		contentPanel.add(typeLabel);
		contentPanel.add(colorPanel);
		contentPanel.add(colorLabel);
		contentPanel.add(sizeCombo);
		contentPanel.add(sizeLabel);
		contentPanel.add(descriptionField);
		contentPanel.add(descriptionLabel);
		contentPanel.add(notesField);
		JLabel lab1 = new JLabel();
		JLabel lab2 = new JLabel();
		// The 300-pixel placeholder in the last row sets the minimum width of the second column.
		lab2.setPreferredSize(new Dimension(300, 5));
		contentPanel.add(lab1);
		contentPanel.add(lab2);
		LayoutUtil.makeCompactGrid(contentPanel, 7, 2, 5, 5, 5, 5);
	}

	/**
	 * The combo model is rebuilt from the store on every call. When record.priority is non-zero,
	 * the entry whose typeId equals record.flags is selected. Otherwise the first entry (typeId 0)
	 * is selected and the edit button is disabled.
	 */
	public void refresh() {
		Vector<LinkType> types = this.buildLinkTypes();
		truncateNames(types);
		DefaultComboBoxModel model = new DefaultComboBoxModel(types);
		linkTypeCombo.setModel(model);
		this.updatingType = true;
		if (record.priority != 0) {
			editButton.setEnabled(true);
			for (int i = 0; i < types.size(); i++) {
				if (types.get(i).typeId == record.flags) {
					linkTypeCombo.setSelectedIndex(i);
					break;
				}
			}
		} else {
			editButton.setEnabled(false);
			linkTypeCombo.setSelectedIndex(0);
		}
		this.updatingType = false;
		titleField.setText(record.token);
		// The size is selected by its string form, so errorCode 12 selects "12". If this fires an
		// action event, actionPerformed parses the same value, finds no change and writes nothing.
		sizeCombo.setSelectedItem("" + record.errorCode);
		sizeCombo.setMinimumSize(sizeCombo.getPreferredSize());
		// Creation time goes to notesField and last modification to descriptionField; a missing
		// date shows a fixed string instead.
		if (record.createdAt != null) {
			notesField.setText(DateFormatter.format(record.createdAt,
					true));
		} else {
			notesField.setText(unnamed.x.H(""));
		}
		if (record.lastModified != null) {
			descriptionField.setText(DateFormatter.format(
					record.lastModified, true));
		} else {
			descriptionField.setText(unnamed.x.H(""));
		}
	}

	public Relation getCurrentItem() {
		return currentItem;
	}

	public void keyTyped(KeyEvent e) {
		this.markTextChanged(e);
	}
	/**
	 * Sets loading first so the commit timer ignores the title field until the new values are
	 * shown. With resync and a non-zero kind, the displayed record becomes the referenced one,
	 * while currentId keeps the link's own id. Refresh runs later on the event thread, and loading
	 * is cleared only after it completes.
	 */
	private void loadItem(Relation item, boolean resync) {
		this.loading = true;
		this.currentItem = item;
		this.record = this.store.getRecordFor(this.currentItem);
		this.currentId = this.record.flags;
		if (this.record.kind != 0 && resync) {
			this.record = this.store.getRecord(this.record.kind);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				LinkEditorPanel.this.refresh();
				loading = false;
			}
		});
	}

	/**
	 * Builds every component before layoutComponents wires them. Layout failures are logged rather
	 * than thrown, so the panel is still created.
	 */
	public LinkEditorPanel(MainFrame owner) {
		this.deleteButton = new JButton(Messages.getInstance().getString(unnamed.x.H("")));
		this.store = null;
		this.textDirty = false;
		this.currentItem = null;
		this.owner = null;
		this.editButton = new JButton(Messages.getInstance().getString(unnamed.x.H("")));
		this.titleLabel = new JLabel();
		this.titleField = new JTextField();
		this.nameLabel = new JLabel();
		this.colorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		this.clearColorButton = new JButton();
		this.typeLabel = new JLabel();
		this.sizeCombo = new JComboBox(new String[]{unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H(""),
				unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H(""), unnamed.x.H(""),
				unnamed.x.H("")});
		this.colorLabel = new JLabel();
		this.descriptionField = new JTextField();
		this.sizeLabel = new JLabel();
		this.notesField = new JTextField();
		this.descriptionLabel = new JLabel();
		this.record = new RecordInfo();
		this.currentId = 0;
		this.active = true;
		this.loading = true;
		this.updatingType = false;
		this.ignoreColorChanges = false;
		this.owner = owner;
		this.store = DocumentFacade.forWindow(this.owner);
		try {
			layoutComponents();
		} catch (Exception e) {
			log.error(unnamed.x.H(""), e);
		}
		// periodically commit edits typed into the title field
		int delay = 2500;
		ActionListener taskPerformer = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				commitText();
			}
		};
		new Timer(delay, taskPerformer).start();
		// lastColor holds the colour in effect when the picker opened, so cancelling restores it.
		// Previews and selections are applied to the store immediately, and a null colour is
		// stored as 0.
		colorPanel.add(new com.evnorex.personal.view.ColorButton(owner, null) {
			private int lastColor;

			{
				lastColor = record.checkCount;
			}

			public void onColorCancelled() {
				applyColor(lastColor);
			}

			public void onPickerOpened() {
				getPopup().clearSelection();
				lastColor = record.checkCount;
				if (record.checkCount != 0)
					getPopup().setSelectedColor(new Color(record.checkCount));
			}

			public void onColorSelected(Color selectedColor) {
				if (selectedColor == null) {
					applyColor(0);
				} else {
					applyColor(selectedColor.getRGB());
				}
			}

			public void onColorPreview(Color selectedColor) {
				onColorSelected(selectedColor);
			}
		});
	}

	public void keyPressed(KeyEvent e) {
		this.markTextChanged(e);
	}
	/**
	 * A non-zero colour is stored with setRange; 0 clears it through setChecked. Either way the
	 * item is reloaded and the owner view refreshed.
	 */
	private void applyColor(int color) {
		if (this.ignoreColorChanges)
			return;
		log.debug(unnamed.x.H("") + color);
		record.checkCount = color;
		if (color != 0) {
			this.store.setRange(record.flags, color, true);
		} else {
			this.store.setChecked(record.flags, true);
		}
		notifyChanged(true);
	}
	public void markTextChanged(KeyEvent e) {
		if (e.getSource() == titleField) {
			this.textDirty = true;
		}
	}
	/**
	 * Committing first sends pending title text to the previous record before the record is
	 * replaced.
	 */
	public void setItem(Relation item, boolean resync) {
		this.commitText();
		this.loadItem(item, resync);
	}

	/**
	 * Collects the distinct non-zero colours of all records in id order. Color equality compares
	 * RGB values, so repeated colours appear once.
	 */
	private Color[] buildColors() {
		System.currentTimeMillis();
		int[] ids = this.store.getAllIds();
		Vector<RecordInfo> items = new Vector();
		for (int i = 0; i < ids.length; i++) {
			items.add(this.store.getRecord(ids[i]));
		}
		Vector<Color> colors = new Vector();
		for (int i = 0; i < items.size(); i++) {
			int col;
			if ((col = items.get(i).checkCount) != 0) {
				Color c = new Color(col);

				if (!colors.contains(c))
					colors.add(c);
			}
		}
		return colors.toArray(new Color[0]);
	}

	private void truncateNames(Vector<LinkType> types) {
		for (int i = 0; i < types.size(); i++) {
			LinkType type = types.get(i);
			// Labels longer than 40 characters keep their first 38 and gain a fixed suffix, so a
			// 50-character name shows 38 characters plus that suffix.
			if (type.label.length() > 40) {
				type.label = type.label.substring(0, 38) + unnamed.x.H("");
			}
		}
	}

	/**
	 * Only one dialog exists per link: an existing one is just shown again. A new dialog is titled
	 * from the two endpoint names, widened by 100 pixels after pack, and centred: a main window at
	 * x 100 and 1000 wide with a 400-wide dialog gives x = 100 + 300 = 400. Closing the dialog
	 * removes it from the main frame's registry.
	 */
	public static void show(MainFrame main, Relation link) {
		JDialog linkFrame = main.findDialogFor(link);
		if (linkFrame != null) {
			linkFrame.setVisible(true);
		} else {
			LinkEditorPanel linkEdit = new LinkEditorPanel(main);
			final Thought from = linkEdit.store.getNode(link.getFrom(), false,
					false);
			final Thought to = linkEdit.store.getNode(link.getTo(), false, false);
			linkEdit.setItem(link, true);
			linkEdit.setVisible(true);
			linkFrame = new JDialog(main.getFrame());
			linkFrame.setContentPane(linkEdit);
			linkFrame.pack();
			linkFrame.setTitle(from.getName() + unnamed.x.H("") + to.getName());
			linkFrame.setResizable(false);
			Dimension frameSize = linkFrame.getSize();
			frameSize.width += 100;
			linkFrame.setSize(frameSize);
			Dimension parentSize = new Dimension(main.getWidth(), main
					.getHeight());
			final JDialog finalFrame = linkFrame;
			final MainFrame finalMain = main;
			int x = main.getX()
					+ (int) ((parentSize.getWidth() - finalFrame.getWidth()) / 2);
			int y = main.getY()
					+ (int) ((parentSize.getHeight() - finalFrame.getHeight()) / 2);
			finalFrame.setLocation(x, y);
			finalFrame.setVisible(true);
			finalFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					finalMain.removeDialog(finalFrame);
				}
			});
			FileDialogs.setDialogFlag(linkFrame, false);
			main.addDialog(linkFrame);
		}
	}

	public void clearItem() {
		this.commitText();
		this.currentItem = null;
	}

	/**
	 * Reloads with resync only when the record has a non-zero priority, then always refreshes the
	 * owner's view.
	 */
	public void notifyChanged(boolean resync) {
		if (resync)
			this.setItem(this.currentItem, this.record.priority != 0);
		this.owner.refreshView();
	}

	/**
	 * Each branch writes only on a real change or confirmation. Size 0 goes through setFlag
	 * instead of setLevel. Delete applies only to priority 1 records and asks first. Edit ignores
	 * a cancelled dialog, replaces an empty entry with a default name, and links currentId to the
	 * id returned by saveEntry, or pins it when that id is 0. Type 0 pins priority 1 records; any
	 * other type is written with setOrderFlag and reloaded with resync.
	 */
	public void actionPerformed(ActionEvent evt) {
		Messages rb = Messages.getInstance();
		if (evt.getSource() == this.clearColorButton) {
			if (record.checkCount != 0) {
				record.checkCount = 0;
				this.store.setChecked(record.flags, true);
				this.notifyChanged(true);
			}
		} else if (evt.getSource() == this.sizeCombo) {
			int prev = record.errorCode;
			record.errorCode = Integer.parseInt((String) this.sizeCombo
					.getSelectedItem());
			if (prev != record.errorCode) {
				if (record.errorCode != 0) {
					this.store.setLevel(record.flags, record.errorCode, true);
				} else {
					this.store.setFlag(record.flags, true);
				}
				notifyChanged(true);
			}
		} else if (evt.getSource() == this.deleteButton) {
			if (record.priority == 1) {
				String message = rb.replaceText(rb
						.getString(unnamed.x.H("")), unnamed.x.H(""), record.token);
				int result = Launcher.askYesNo((Object) message, rb
						.getString(unnamed.x.H("")),
						JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.YES_OPTION) {
					this.store.archiveById(record.flags);
					this.loadItem(currentItem, false);
					notifyChanged(true);
				}
			}
		} else if (evt.getSource() == this.editButton) {
			String input = (String) Launcher.askInputDialog(
					rb.getString(unnamed.x.H("")), rb
							.getString(unnamed.x.H("")),
					JOptionPane.QUESTION_MESSAGE, null, record.token);
			if (input != null) {
				if (input.length() == 0)
					input = rb.getString(unnamed.x.H(""));
				record.token = input;
				int link = this.store.saveEntry(record.token,
						record.checkCount, record.errorCode,
						record.retryCount);
				if (link != 0) {
					this.store.setOrderFlag(this.currentId, link, true);
				} else {
					this.store.setPinned(this.currentId, true);
				}
				this.loadItem(this.currentItem, true);
			}
		} else if (evt.getSource() == this.linkTypeCombo && !this.updatingType) {
			LinkType type = (LinkType) this.linkTypeCombo.getSelectedItem();
			if (type.typeId == 0) {
				if (record.priority == 1) {
					this.store.setPinned(this.currentId, true);
					this.loadItem(this.currentItem, false);
					notifyChanged(true);
				}
			} else {
				if (type.typeId != 0) {
					this.store
							.setOrderFlag(this.currentId, type.typeId, true);
				} else {
					this.store.setPinned(this.currentId, true);
				}
				this.loadItem(this.currentItem, true);
				notifyChanged(true);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		this.markTextChanged(e);
	}

	/**
	 * Entry 0 is the localized "no type" choice; each store id then adds one entry built from its
	 * record's flags and token.
	 */
	private Vector<LinkType> buildLinkTypes() {
		Vector<LinkType> types = new Vector();
		Messages rb = Messages.getInstance();
		types.add(new LinkType(0, rb.getString(unnamed.x.H(""))));
		int[] ids = this.store.getAllIds();
		for (int i = 0; i < ids.length; i++) {
			RecordInfo record = this.store.getRecord(ids[i]);
			types.add(new LinkType(record.flags, record.token));
		}
		return types;
	}

	/**
	 * Returns while loading or when no key event has arrived since the last commit. A trimmed
	 * title equal to the stored token writes nothing. An empty title goes through setEnabled, any
	 * other through setNamed. The selected combo entry is renamed in place. notifyChanged(false)
	 * refreshes only the owner, since a reload would rewrite the title field while the user may
	 * still be typing.
	 */
	public void commitText() {
		if (this.loading)
			return;
		if (!this.textDirty) {
			return;
		}
		if (this.textDirty) {
			this.textDirty = false;
			String newTitle = this.titleField.getText().trim();
			if (!newTitle.equals(record.token)) {
				if (newTitle == null || newTitle.length() <= 0) {
					this.store.setEnabled(record.flags, true);
				} else {
					this.store.setNamed(record.flags, newTitle, true);
				}
				record.token = newTitle;
				LinkType type = (LinkType) this.linkTypeCombo
						.getSelectedItem();
				if (type.typeId > 0) {
					type.label = newTitle;
					this.linkTypeCombo.repaint();
				}
				notifyChanged(false);
			}
		}
	}
}
