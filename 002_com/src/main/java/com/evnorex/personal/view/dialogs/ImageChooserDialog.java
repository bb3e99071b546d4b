/*
 * Shows a modal dialog for choosing, capturing, importing or removing the picture attached to one
 * node (imageRef). The constructor looks up the node's record, loads a preview, and builds the
 * icon buttons, a folder combo and a scrollable thumbnail grid, which reloadFolders fills.
 * showForView adds the dialog to the shared openDialogs list, and dispose takes it out again.
 * Every button and combo event goes through actionPerformed, which dispatches on the event source.
 * Captures and imports write into the node's attachment directory and then call owner.onEvent. The
 * static instance field points to the most recently constructed dialog and is used by the
 * screenshot and resize callbacks.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.common.model.NodeModel;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ImageChooserDialog extends EscapeDialog implements ActionListener, ImageTarget {
	
	static final int MARGIN = 24;
	/**
	 * Side length in pixels of the square icon buttons; it is used for both their preferred and
	 * minimum size.
	 */
	static final int ICON_SIZE = 16;
	private static final String defaultTitle=StringDecryptor.decryptForCaller(""); 
	static final Logger log = LoggerFactory.getLogger(ImageChooserDialog.class);
	/**
	 * Dialogs currently on screen: showForView adds each one and dispose removes it, so a dialog
	 * that is constructed but never shown is never listed.
	 */
	private static List<ImageChooserDialog> openDialogs = new ArrayList<>();
	
	/**
	 * Opens a snip frame and does the work only when that frame closes. A cropped image, if there
	 * is one, is saved for imageRef into its attachment directory. The dialog referenced by
	 * instance is disposed in every case, including when the snip was cancelled.
	 */
	public void captureScreenshot() {		
		final ScreenSnipFrame frame = new ScreenSnipFrame();
		
		frame.addWindowListener(
				new WindowAdapter() {
					
					@Override
					public void windowClosed(WindowEvent e) {
						Image image;
						if ((image = frame.getCroppedImage()) != null) {
							boolean embed = true;
					        // Embedding is turned off only when the Swing file-dialog platform is
					        // active and the owner's floating view is open; otherwise the image is
					        // embedded.
					        if (FileDialogs.isSwingPlatform() && owner.floatingOpen) {
					        	embed = false;
					        }
							FileImporter.saveImage(
									imageRef, 
									image,
									PersonalFacade
										.of(owner)
										.getAttachmentDir(imageRef) + FileDialogs.SEPARATOR + StringDecryptor.decryptForCaller("") + StringDecryptor.decryptForCaller(""),
									embed,
									0);
							// Frees the pixel resources of the captured image once it has been
							// written, since it is not used again.
							image.flush();
							// Notifies the owner that the node's image changed so the main view
							// can redraw it.
							owner.onEvent(imageRef, false);
						}
						// Disposes the last-constructed dialog, not necessarily the one whose
						// button started the capture.
						instance.dispose();
					}
				});
	}
	
	public Node2 getImageRef() {
		return imageRef;
	}
	
	/**
	 * Collects the image files of the images folder and of its direct sub-folders.
	 */
	private void reloadFolders() {
		// Adds to folders and imageFiles without clearing them first, so callers that rescan must
		// clear both lists beforehand, as loadFolderAt does. When the path is not a directory, the
		// grid is left unchanged but the dialog is still repacked.
		File folder = new File(Launcher.getStorageDir() + 
				StringDecryptor.decryptForCaller(""));
		
		if (folder.isDirectory()) {
			
			for (File file : folder.listFiles()) {
				if ( file.isDirectory()) {
					folders.add (file);
				} else {
					if (file.getName().endsWith(StringDecryptor.decryptForCaller(""))
					    || file.getName().endsWith(StringDecryptor.decryptForCaller(""))
					    || file.getName().endsWith(StringDecryptor.decryptForCaller(""))) {
				      imageFiles.add (file);					
				      
					}
				}					
			}	
		    
			/*
			* look in each sub-folder for image files
			*/					
			if (folders.size() > 0) {
				// Only one level of sub-folders is scanned; deeper folders are never visited.
				for (int i = 0; i < folders.size(); i++) {
					File subFolder = folders.get(i);
					
					for (File file : subFolder.listFiles() ) {
						if ( file.getName().endsWith(StringDecryptor.decryptForCaller(""))
							 || file.getName().endsWith(StringDecryptor.decryptForCaller(""))
							 || file.getName().endsWith(StringDecryptor.decryptForCaller("")) ) {
							imageFiles.add (file);
						}					
					}					
				}
			}			
			fileGrid.setFiles(imageFiles);
			// With thumbsPerRow = 16 and 40 files: 40 / 16 + 1 = 3 rows, giving a height of 90 px.
			// The +1 also adds a row when the count divides exactly: 32 files also give 3 rows.
			int rows = (imageFiles.size() / thumbsPerRow) + 1; 
			int height = 30 * rows;
			fileGrid.setPreferredSize(new Dimension ( contentWidth, height ));
			fileGrid.refresh();	
			fileGrid.repaint(); 
		}
		
		pack();
		validate();
	}
	
	/**
	 * Enables the launch button only while the session is in state 3.
	 */
	public void updateLaunchButton() {
		// Type 3 enables the button and every other value disables it. The dialog calls this again
		// whenever it regains focus, so the state follows changes made while it is open.
		switch (Launcher.getMainHelper().getClipboardType()) {
			case 3:
				launchButton.setEnabled(true);
				break;
			default:
				launchButton.setEnabled(false);
		}
	}
	
	/**
	 * Must be called after the constructor, because it makes this dialog the grid's click handler,
	 * registers it in openDialogs, titles it with the record's title and then shows it centred on
	 * the given view.
	 */
	public void showForView(Events a) {
		documentView = a;
		fileGrid.setClickHandler(this);
		updateLaunchButton();
		((List) openDialogs).add(this);
		setTitle(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))  + imageRecord.getTitle());		
		pack();
		setLocationRelativeTo(a);
		setVisible(true);			
	}
		
	/**
	 * Integer division gives thumbsPerRow = 470 / 29 = 16 thumbnails per grid row.
	 */
	public ImageChooserDialog(MainFrame a, Node2 a1) {
		super(a, true);
		
		contentWidth = 470;
		thumbsPerRow = contentWidth / 29;
		fileGrid = new ThumbnailPanel();
		imageBounds = new Rectangle();
		saveButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		clearButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		captureButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		copyButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		helpButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		launchButton = new JButton(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		closeButton = new JButton(StringDecryptor.decryptForCaller(""));
		folders = new ArrayList<>();
		imageFiles = new ArrayList<>();
		
		owner = a;
		imageRef = a1;
		imageRecord = PersonalFacade
			            .of(owner)
			            .findRecord(imageRef, true, false);
		
		// With no record the constructor stops here, so the dialog gets no layout or listeners and
		// instance is not updated.
		if (imageRecord == null) return;
		
		// Passes this dialog as the ImageTarget, whose setImage replaces the preview when an image
		// is delivered that way.
		previewImage = NodePainter
	            .loadNodeImage(imageRecord, true, this);
		
		Dimension iconSize = new Dimension(ICON_SIZE, ICON_SIZE);
		
		saveButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		saveButton.setContentAreaFilled(false);
		saveButton.setBorder(null);
		saveButton.setPreferredSize(iconSize);
		saveButton.setMinimumSize(iconSize);
		saveButton.addActionListener(this);
		
		clearButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		clearButton.setContentAreaFilled(false);
		clearButton.setBorder(null);
		clearButton.setPreferredSize(iconSize);
		clearButton.setMinimumSize(iconSize);
		clearButton.addActionListener(this);
		
		// Save and clear only make sense with a preview; registerEscapeKey applies the same rule
		// again after later actions.
		if ( previewImage == null ) {			
			saveButton.setEnabled(false);
			clearButton.setEnabled(false);
		}

		captureButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		captureButton.setBorder(null);
		captureButton.setContentAreaFilled(false);
		captureButton.setPreferredSize(iconSize);
		captureButton.setMinimumSize(iconSize);
		captureButton.addActionListener(this);
		
		copyButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		copyButton.setBorder(null);
		copyButton.setContentAreaFilled(false);
		copyButton.setPreferredSize(iconSize);
		copyButton.setMinimumSize(iconSize);
		copyButton.addActionListener(this);
		
		launchButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		launchButton.setBorder(null);
		launchButton.setContentAreaFilled(false);
		launchButton.setPreferredSize(iconSize);
		launchButton.setMinimumSize(iconSize);
		launchButton.addActionListener(this);
		
		helpButton.setToolTipText(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
		helpButton.setBorder(null);
		helpButton.setContentAreaFilled(false);
		helpButton.setPreferredSize(iconSize);
		helpButton.setMinimumSize(iconSize);
		helpButton.addActionListener(this);
		
		closeButton.addActionListener(this);		
		
		contentPanel = new JPanel(new BorderLayout());		
		leftPanel = new JPanel(new BorderLayout());
		
		JPanel previewBox = new JPanel();
		previewBox.setLayout(new BoxLayout(previewBox, BoxLayout.X_AXIS));
		previewPanel = new JPanel(new BorderLayout()) {
			
			// Fits the preview into the panel, keeps its aspect ratio, centres it and never scales
			// it up. For a 144x72 image in a 72x72 panel, scale = min(0.5, 1.0) = 0.5, so it draws
			// 72x36 at (0,18). A 40x30 image gives scale 1.8, capped to 1, so it draws 40x30 at
			// (16,21).
			@Override
			public void paintComponent(Graphics a) {
				Graphics2D g2 = (Graphics2D)a;
				int w = this.getWidth();
				int h = this.getHeight();
				int x = 0,y = 0;
				
				if ( previewImage != null ) {
					int sw = previewImage.getWidth(null),
						sh = previewImage.getHeight(null);	
					
					// A width and height of -1 mean the image reports no size. The preview is
					// dropped so that later paints take the empty branch and leave imageBounds
					// covering the whole panel.
					if (sw == -1 && sh == -1) {
						imageBounds.setBounds(x, y, w, h);
						log.error(StringDecryptor.decryptForCaller(""));
						previewImage = null;
						return;
					}
					double scale = Math.min(w * 1.0 / sw, h * 1.0 / sh);
					double drawScale = Math.min(scale, 1.0);
					int dw = (int)(sw * drawScale);
					int dh = (int)(sh * drawScale);
					imageBounds.setBounds((w - dw) / 2, (h - dh) / 2, dw, dh);
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
					g2.drawImage
						( 
							previewImage, 
							imageBounds.x , imageBounds.y,
							imageBounds.x + imageBounds.width, imageBounds.y + imageBounds.height,
							0,0,sw, sh, 
							null
						);
					// Restores nearest-neighbour interpolation so the bicubic setting applies only
					// to the preview image.
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
				} else {
					imageBounds.setBounds(x, y, w, h);
				}
			}	
			
		};
		
		Dimension spacer = new Dimension(10, 10);
		previewPanel.setMinimumSize(new Dimension(72,72));
		previewPanel.setPreferredSize(new Dimension(72,72));
		
		previewBox.add(Box.createRigidArea(spacer));
		previewBox.add(previewPanel);
		
		JPanel buttonBox = new JPanel();
		buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.Y_AXIS));
		buttonBox.add(saveButton);
		buttonBox.add(Box.createRigidArea(spacer));
		buttonBox.add(clearButton);
		
		previewBox.add(buttonBox);
		
		leftPanel.add(previewBox, StringDecryptor.decryptForCaller(""));
		
		JPanel rightBox = new JPanel();
		rightBox.setLayout(new BoxLayout(rightBox, BoxLayout.Y_AXIS));
		
		JPanel topRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		topRow.add(captureButton);
		topRow.add(copyButton);
		topRow.add(launchButton);
		topRow.add(helpButton);
		topRow.add(Box.createRigidArea(new Dimension(4, 4)));		
		                                  
		JPanel comboRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		
		// This must run before the combo is built, because the combo's entries are taken from
		// folders.
		reloadFolders ();
		
	    // Entry 0 is a fixed label meaning all folders, and entry i + 1 names folders[i]. This is
	    // why actionPerformed subtracts 1 from the selected index.
	    String[] folderStrings = new String [1 + folders.size()];
	    
	    folderStrings[0] = messages.getStringWithoutMnemonic( StringDecryptor.decryptForCaller("") );
		
	    for (int i = 0; i < folders.size(); i++) {
	    	File folder = folders.get(i);
	    	folderStrings[1 + i] = folder.getName();	    	
	    }
	    
	    folderCombo = new JComboBox<String> (folderStrings);	    
		folderCombo.addActionListener(this);
		
		comboRow.add(folderCombo);
		
		rightBox.add ( topRow );
		rightBox.add ( comboRow );
		
		leftPanel.add(rightBox, StringDecryptor.decryptForCaller(""));
				
		// There is no horizontal scrollbar because the grid's preferred width is fixed at
		// contentWidth.
		JScrollPane scroll = new JScrollPane(fileGrid, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.getVerticalScrollBar().setUnitIncrement(25);
		scroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// Repaints the grid on every scroll step so the newly visible thumbnails are
				// drawn.
				fileGrid.repaint();
			}
			
		});
		
		
		contentPanel.add(leftPanel, StringDecryptor.decryptForCaller(""));
		contentPanel.add(scroll, StringDecryptor.decryptForCaller(""));
		contentPanel.add(Box.createRigidArea(spacer), StringDecryptor.decryptForCaller(""));
		contentPanel.add(Box.createRigidArea(spacer), StringDecryptor.decryptForCaller(""));

		JPanel closeRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
		closeRow.add(closeButton);
		
		contentPanel.add(closeRow, StringDecryptor.decryptForCaller(""));
		
		setContentPane(contentPanel);
		
		this.setPreferredSize(new Dimension(520, 360));
		this.setMinimumSize(new Dimension(520, 360));
		
		this.addWindowFocusListener(new WindowFocusListener() {

			@Override
			public void windowGainedFocus(WindowEvent e) {
				updateLaunchButton();
			}

			@Override
			public void windowLostFocus(WindowEvent e) {				
			}
			
		});
		this.addWindowListener(new WindowAdapter() {
			
			@Override
			public void windowClosing(WindowEvent e) {
				dispose();
			}
			
		});
		// Set only once construction has finished, so the resize and capture callbacks never see a
		// half-built dialog from this constructor.
		instance = this;
		// Stores the new size as the preferred size before pack, so pack keeps the size the user
		// dragged to.
		this.addComponentListener(new ComponentAdapter() {
			
			@Override
			public void componentResized(ComponentEvent e) {
				Rectangle r = e.getComponent().getBounds();
				instance.setPreferredSize(new Dimension(r.width, r.height));
				instance.pack();
			}
			
		});
	}
	
	/**
	 * A null path means nothing was chosen and leaves everything unchanged. The file is always
	 * copied to one fixed name in the node's attachment directory, and a source equal to that
	 * target is skipped. The timestamp update and icon invalidation make the cached icon reload
	 * before the owner is notified.
	 */
	private void importFile (String a) {	
		if ( a == null ) {
			return;
		}
		File target = new File(PersonalFacade.of(owner).getAttachmentDir(imageRef), StringDecryptor.decryptForCaller(""));
		if ( target.equals (new File (a))) {
			return;
		}
		FileOps.copyFile(a, target.toString());			
		target.setLastModified( System.currentTimeMillis());
		NodePainter.invalidateIcon (target.toString());
		owner.onEvent(imageRef, false);
	}
	
	/**
	 * Deletes the node's attached file through the model's page manager; the preview itself is
	 * cleared by the caller.
	 */
	public void detachImage(NodeModel a) {
		a.getPageManager().deleteFile(imageRef);
	}
	
	/**
	 * Returns the shared list itself, so callers see later additions and removals.
	 */
	public static List<ImageChooserDialog> getOpenDialogs() {
		return (List<ImageChooserDialog>) (List<?>) openDialogs;
	}
	
	/**
	 * Reloads the preview from the record and repacks, for use after the file on disk has changed.
	 */
	public void refreshPreview() {
		previewImage = NodePainter
            .loadNodeImage(imageRecord, true, this);
		previewPanel.repaint();
		this.repaint();
		this.pack();
	}
	
	@Override
	public void dispose() {
		// Removes the dialog from the shared list before the window is released, so the list never
		// holds a disposed dialog.
		openDialogs.remove(this);
		super.dispose();
	}
	
	@Override
	public void setImage(Image a) {
		// ImageTarget callback: swaps in a delivered image and repacks the dialog so the preview
		// panel shows it.
		previewImage = a;
		this.repaint();
		previewPanel.invalidate();
		this.pack();
	}
	
	//based on the selected folder's index, load files
	private void loadFolderAt(int a) {
		// The argument is the combo index minus 1. Any value of 0 or more lists the image files of
		// that one folder. The value -1 (the all-folders entry) clears folders and rescans
		// everything through reloadFolders, with imageFiles already cleared here.
		imageFiles.clear ();
		if ( a >= 0 ) {
		  File folder = folders.get(a);
		  imageFiles.clear();  			   	              
		  for (File file : folder.listFiles() ) {				
				if (file.getName().endsWith(StringDecryptor.decryptForCaller(""))
				    || file.getName().endsWith(StringDecryptor.decryptForCaller(""))
				    || file.getName().endsWith(StringDecryptor.decryptForCaller(""))) {
					imageFiles.add (file);
				}			
		  }

		  fileGrid.setFiles(imageFiles);
		  int rows = (imageFiles.size() / thumbsPerRow) + 1;
		  int height = 30 * rows;
		  fileGrid.setPreferredSize(new Dimension ( contentWidth, height ));	  
		  fileGrid.refresh();
		  fileGrid.repaint();
		  
		} else {
		  folders.clear();
		  reloadFolders();
		}		   	  		                
	    pack();
	}
	
	public void importPath (String a) {
		String p = a;
		importFile(p);
	    this.registerEscapeKey();		
    }
	
	@Override
	public void actionPerformed(ActionEvent a) {		
		// Dispatches on the event source; a source matching none of the branches is ignored.
		if ( a.getSource().equals(saveButton)) {
			Launcher.getSession().copyImage(previewImage);		
		} else {
			if ( a.getSource().equals(clearButton)) {
			    String title = messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));				
				int answer = Launcher.askConfirm((Object)messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) , title, JOptionPane.YES_NO_OPTION);
				// Only an explicit No cancels, so any other answer, such as closing the
				// confirmation window, goes on to delete the image.
				if ( answer == JOptionPane.NO_OPTION ) {					
					return;
				}				
				NodeModel model = owner.getSession().getModel();
				detachImage(model);										 
		        previewImage = null;
		        previewPanel.repaint();
			    this.registerEscapeKey();
		     } else {
				if ( a.getSource().equals(captureButton)) {
					captureScreenshot();
			        this.registerEscapeKey();
				} else {
					if ( a.getSource().equals(copyButton)) {
						 copyTemplate(messages);
					     this.registerEscapeKey();
					} else {
						if ( a.getSource().equals(launchButton)) {
							 // Marks imageRef as the target node before handing it to
							 // importDroppedItem together with the owner.
							 Launcher.getMainHelper().setTargetNode(imageRef);														 
							 Events.importDroppedItem(imageRef, owner);					 
						     this.registerEscapeKey ();
						} else {
							if ( a.getSource().equals(helpButton)) {
								 Launcher.showInfo(messages.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
							} else {
								if ( a.getSource().equals(folderCombo)) {
									int loc = folderCombo.getSelectedIndex();
									
									// Index 0 becomes -1, which triggers the full rescan in
									// loadFolderAt.
									loadFolderAt(loc - 1);									
								} else {
									if ( a.getSource().equals(closeButton)) {
										 dispose();
			                        }
						        }					 
					        }
				        }
			       }
		        }
	        }         
        }	
			
	}
	/**
	 * Asks for a file in a chooser that starts at Launcher.getFirstItem() and imports it;
	 * cancelling yields null, which importFile ignores.
	 */
	public void copyTemplate(EncodedStrings a) {
		String a1 = FileDialogs.chooseFile(owner.getFrame(), a.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
				Launcher.getFirstItem(), a.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
				);
		importFile(a1);
	    this.registerEscapeKey();
	}
	
	/**
	 * Enables save and clear exactly when a preview image is present, and disables both otherwise.
	 */
	private void registerEscapeKey() {
		if ( previewImage == null ) {
			saveButton.setEnabled(false);
			
			clearButton.setEnabled(false);			
		} else {
			saveButton.setEnabled(true);
			
			clearButton.setEnabled(true);
		}
	}
	
	private JPanel leftPanel;

	private ThumbnailPanel fileGrid;

	private Image previewImage;

	private int contentWidth;

	private MainFrame owner;

	private JPanel previewPanel;

	/**
	 * Area the preview was last drawn into, updated on every paint of the preview panel.
	 */
	private Rectangle imageBounds;
	 
	private JComboBox folderCombo;

	private Node2 imageRef;
	
	private JButton saveButton;
	
	private JButton clearButton;
			
	private JButton captureButton;
	
    private JPanel contentPanel;

	private JButton launchButton;
	
	private JButton copyButton;
	
	private JButton closeButton;
	
	private JButton helpButton;
	
	private Item imageRecord;
					
	/**
	 * Source of all localized labels, tooltips and messages used by the dialog.
	 */
	private EncodedStrings messages = EncodedStrings.getInstance (); 
				
	private List <File> folders;
	
	private List <File> imageFiles;
					
	private int thumbsPerRow;
								
	private Events documentView;
					
	/**
	 * Most recently constructed dialog; it is assigned at the end of the constructor and shared by
	 * every dialog.
	 */
	public static ImageChooserDialog instance;		
}
