/*
 * Shows backup metadata for one selected node in a read-only form of five label and field rows.
 * showDialog builds the panel, calls loadItem and wraps the panel in a JDialog centred over the
 * parent frame. loadItem resolves the node through DocumentFacade, keeps the entry, its metadata
 * and a size string, then queues updateFields on the event thread, which fills the fields and
 * hides four rows when no id is found. A one-second Timer calls onRefresh, which is empty.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.dialogs.layout.LayoutUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * File Info panel.
 *
 */
public final class FileInfoPanel extends JPanel implements KeyListener, ActionListener {

	JLabel countLabel = new JLabel();
	JTextField countField = new JTextField();
	JLabel sizeLabel = new JLabel();
	JLabel descriptionLabel = new JLabel();
	JLabel pathLabel = new JLabel();
	JTextField pathField = new JTextField();
	JTextField descriptionField;
	JTextField sizeField = new JTextField();
	JTextField idField = new JTextField();
	JLabel nameLabel = new JLabel();
	/**
	 * SpringLayout grid that buildLayout fills with alternating labels and fields, two per row.
	 */
	JPanel form = new JPanel(new SpringLayout());
	String paths[];
	private MainFrame parent = null;
	BackupRecord itemInfo = null;
	boolean loaded = true;	
	/**
	 * Stays null until loadItem finds an entry; updateFields returns early while it is null, and
	 * refresh dereferences it.
	 */
	private Thought fileEntry = null;

	@Override
	public void actionPerformed(ActionEvent e) {
		
	}

	/**
	 * Called once a second by the contained <code>Timer</code>; does nothing here.
	 */
	public void onRefresh() {
		
	}
		
	/**
	 * Initializes the file info panel.
	 * @param parent The parent frame.
	 */
	public FileInfoPanel(MainFrame parent) {
		// Must exist before buildLayout runs, because buildLayout calls setEditable on it.
		descriptionField = new JTextField();
		this.parent = parent;
		// A failure while building the layout is printed and construction continues, so the panel
		// may end up with a partial form.
		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Milliseconds, so the timer fires about once a second.
		int delay = 1000; 
		ActionListener taskPerformer = new ActionListener() {
				public void actionPerformed(final ActionEvent ev) {
					FileInfoPanel.this.onRefresh();
				}
		};
		new Timer(delay, taskPerformer).start();
		// Set after buildLayout, which reads its own Messages instance; loadItem reads this field.
		this.strings = Messages.getInstance();
	}
	
	/**
	 * Refreshes the backup information.
	 */
	public void refresh() {
		this.loadItem(this.fileEntry.getNode());
		NodeIconRenderer.evictImage(this.fileEntry);
		this.parent.refreshView();
	}
	
	/**
	 * Updates the fields with any associated backup information.
	 */
	public void updateFields() { 
		if ( this.fileEntry == null ) 
			return;
		final DocumentFacade mapper = DocumentFacade.forWindow(this.parent);
		// When the node has no id of its own (-1), the first related id is used instead: id -1
		// with related ids {7, 9} shows 7.
		int id = ValueUtil.getId(this.fileEntry.getNode());
		
		int[] relatedIds = mapper.getRelatedIds(this.fileEntry.getNode());
		if ( id == -1 && relatedIds != null && relatedIds.length > 0) {
			id = relatedIds[0];
		}		
		
		countField.setText(Integer.toString(id));
		
		// itemInfo is set by loadItem whenever fileEntry is non-null, which the check above
		// guarantees.
		pathField.setText(this.itemInfo.comment);
		
		
		// Hides the id, end date and comment rows together; the first two rows stay visible.
		if (id == -1)
		{						
			descriptionLabel.setVisible(false);
			idField.setVisible(false);
			countLabel.setVisible(false);
			countField.setVisible(false);
			sizeLabel.setVisible(false);
			pathField.setVisible(false);
		}
		else
		{
			descriptionLabel.setVisible(true);
			idField.setVisible(true);
			countLabel.setVisible(true);
			countField.setVisible(true);
			sizeLabel.setVisible(true);
			pathField.setVisible(true);
		}		
		
		if ( this.itemInfo.backupDate != null ) {
			String fmtDate = DateUtils.formatDateTime(this.itemInfo.backupDate, true);
			String attachments = null;
			File[] storedFiles = mapper.getStoredFiles(this.fileEntry.getNode());
			for (int i = 0; storedFiles != null && i < storedFiles.length; i++)
				attachments = (attachments == null ? "" : attachments + ", ") + storedFiles[i].getName();
			if ( attachments != null && attachments.trim().length() > 0 )
				fmtDate += (unnamed.x.H("") + this.strings.getStringWithoutMnemonic(unnamed.x.H("")) + unnamed.x.H("") + attachments);
			this.descriptionField.setText(fmtDate);
		}
		else
			this.descriptionField.setText(unnamed.x.H(""));
		// sizeText is computed in loadItem, before this method is queued.
		this.sizeField.setText(this.sizeText);
		if ( this.itemInfo.endDate != null )
			this.idField.setText(DateUtils.formatDateTime(this.itemInfo.endDate, true));
		else
			this.idField.setText(unnamed.x.H(""));
	}
	
	/** The formatted item size text. */
	private String sizeText;
	/** The <code>Messages</code> string table. */
	Messages strings;

	public void keyPressed(KeyEvent e) {		
		handleKey(e);
	}
	
	/**
	 * A zero minimum size lets enclosing layouts shrink the panel freely.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(0, 0);
	}

	/**
	 * Shows the file info panel in a separate dialog frame.
	 * @param parent The parent frame.
	 * @param selection The object whose info is being shown.
	 * @return The instantiated file panel.
	 */
	public static FileInfoPanel showDialog(final MainFrame parent, final com.evnorex.common.node.Node2 selection) {
		final FileInfoPanel panel = new FileInfoPanel(parent);
		// Field values arrive later through invokeLater, so they are filled after the dialog
		// opens.
		panel.loadItem(selection);
		panel.setVisible(true);
		final JDialog dialog = new JDialog(parent.getOwnerFrame());
		dialog.setContentPane(panel);
		dialog.pack();
		
		dialog.setTitle(parent.getModel().getLabels().getLabel(selection));
		// Widens the packed dialog to 2.5 times its width, so 200 pixels become 500.
		dialog.setBounds(dialog.getX(), dialog.getY(), (int) (dialog.getWidth() * 2.5), dialog.getHeight());
		
		final Dimension newDim = new Dimension(parent.getWidth(), parent.getHeight());
		// Centres horizontally over the parent: parent x 100 and width 800 with dialog width 500
		// give x = 100 + 150 = 250.
		final int x = parent.getX() + (int) ((newDim.getWidth() - dialog.getWidth()) / 2d);
		final int y = parent.getY() + (int) ((newDim.getHeight() - dialog.getHeight()) / 2d);
		dialog.setLocation(x, y);
		dialog.setVisible(true);
		
		FileDialogs.setDialogFlag(dialog, false);		
		return panel;
	}



	public void keyReleased(KeyEvent e) {
		handleKey(e);
	}
	
	/**
	 * Handles all keyboard events on this <code>Component</code>. 
	 * @param e The original event.
	 */
	public void handleKey(KeyEvent e) {
		// The cast requires the event source to be a JTextField.
		JTextField source = (JTextField) e.getSource();
		final String text = source.getText().trim();		
	}


	/**
	 * Builds the file panel layout parameters.
	 * @throws Exception
	 */
	private void buildLayout() throws Exception {
		final Messages strings = Messages.getInstance();
		this.nameLabel.setText(strings.getStringWithoutMnemonic(unnamed.x.H("")));
		this.descriptionField.setEditable(false);
		this.pathLabel.setText(strings.getStringWithoutMnemonic(unnamed.x.H("")));
		this.sizeField.setEditable(false);
		this.descriptionLabel.setText(strings.getStringWithoutMnemonic(unnamed.x.H("")));
		this.idField.setEditable(false);
		this.countLabel.setText(strings.getStringWithoutMnemonic(unnamed.x.H("")));
		this.countField.setEditable(false);
		this.sizeLabel.setText(strings.getStringWithoutMnemonic(unnamed.x.H("")));
		this.pathField.setEditable(false);
		// Each line adds one row, and updateFields toggles the pairs of the last three rows
		// together.
		this.form.add(this.nameLabel);    this.form.add(this.descriptionField);
		this.form.add(this.pathLabel);    this.form.add(this.sizeField);
		this.form.add(this.descriptionLabel);    this.form.add(this.idField);
		this.form.add(this.countLabel);    this.form.add(this.countField);
		this.form.add(this.sizeLabel);    this.form.add(this.pathField);
		LayoutUtil.arrangeGrid(this.form, 5, 2, 5, 5, 5, 5);
		this.setLayout(new BorderLayout());
		this.add(this.form, unnamed.x.H(""));
	}


	public void keyTyped(KeyEvent e) {
		handleKey(e);
	}
	

	/**
	 * With fileEntry null, later updateFields calls return without touching the fields.
	 */
	public void clear() {		
		this.onRefresh();
		this.fileEntry = null;
	}
	
	
	public void loadItem(final com.evnorex.common.node.Node2 source) {
		this.form.setVisible(true);
		final DocumentFacade mapper = DocumentFacade.forWindow(this.parent);
		Thought entry = null;
		// A null source leaves entry null, which clears itemInfo and sizeText below.
		if (source != null)
			entry = mapper.lookupNode(source, false, false);
		// onRefresh runs before the new entry replaces the old one.
		this.onRefresh();
		this.fileEntry  = entry;
		if ( entry == null ) {
			this.itemInfo = null;
			this.sizeText = unnamed.x.H("");
		}
		else {
			this.itemInfo = mapper.getMetadata(source);
			final File[] backupFiles = mapper.getBackupFiles(source);
			long fileSize = 0;
			this.sizeText = unnamed.x.H("");
			// A null file array counts as zero bytes.
			if ( backupFiles != null ) {
				for(int i = 0; i < backupFiles.length; ++i)
					fileSize += backupFiles[i].length();
			}
			// The byte total is divided by 1024 before formatting, so 3072 bytes are formatted as
			// 3 using the pattern from the string table.
			DecimalFormat fmt = new DecimalFormat(this.strings.getStringWithoutMnemonic(unnamed.x.H("")));
			this.sizeText = fmt.format(fileSize / 1024d) + unnamed.x.H("") + this.strings.getStringWithoutMnemonic(unnamed.x.H(""));
		}
		// Deferring updateFields lets it run on the event thread after the current event finishes.
		SwingUtilities.invokeLater(new Runnable() { 
			public void run() { 
				FileInfoPanel.this.updateFields(); 
			} 
		});
	}
	
}
