/*
 * A dialog for one node's page image: it shows a scaled preview, lets the user copy or unlink it,
 * take a screen snippet, import a file, or share, and it browses image folders under the home
 * directory as a thumbnail grid. The constructor resolves the page, builds every control and scans
 * the folder tree. showDialog then attaches the thumbnail listener, registers the dialog in the
 * static openDialogs list and shows it. dispose removes it from that list again. The previewImage
 * field is shared by the paint code, the button handlers and bindEscapeKey, which keeps save and
 * apply enabled only while a preview exists.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodeIconRenderer;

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
import javax.swing.ScrollPaneConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageBrowserDialog extends BaseDialog implements ActionListener, ImageHolder {

	static final int ICON_SIZE=16;
	private Image previewImage;
	private Thought page;
	private static final String TEXT_CONSTANT=unnamed.x.H("");
	private JButton saveButton;
	static final int ROW_HEIGHT=24;
	static final Logger LOG=LoggerFactory.getLogger(ImageBrowserDialog.class);
	/**
	 * A static list shared by all instances: showDialog adds the dialog and dispose removes it, so
	 * it holds only dialogs that have been shown and not yet disposed.
	 */
	private static List<ImageBrowserDialog> openDialogs=new ArrayList<ImageBrowserDialog>();
	private JPanel tabPanel;
	
	/**
	 * Set to the most recently constructed dialog; the resize listener and openEditor's close
	 * handler act on this field rather than on their own dialog.
	 */
	public static ImageBrowserDialog instance;
	private ThumbnailPanel thumbnailPanel;
	private JButton openButton;
	private JComboBox folderCombo;
	private MainFrame mainWindow;
	private JButton closeButton;
	private ThoughtEditorPanel popup;
	private JButton editButton;
	private LocalizedStrings messages=LocalizedStrings.getInstance();
	/**
	 * Set in the constructor as width/29, which is 470/29 = 16, and used to divide the image count
	 * into thumbnail rows.
	 */
	private int columns;
	private int width=470;
	private com.evnorex.common.node.Node2 item;
	private JButton shareButton;
	private JButton renameButton;
	private JPanel contentPanel;
	/**
	 * Recomputed on every paint to hold where the preview was last drawn, or the whole panel when
	 * nothing is drawn.
	 */
	private Rectangle imageBounds;
	private JButton applyButton;
	private List<File> images;
	private List<File> folders;
	private JPanel imageView;
    
    @Override
    public void actionPerformed(ActionEvent event) {
        if(event.getSource().equals(saveButton)){
        	Launcher.getMainHelper().copyImage(previewImage);
        } else if(event.getSource().equals(applyButton)){
        	String title=messages.getStringWithoutMnemonic(unnamed.x.H(""));
        	int index=Launcher.askYesNo(messages.getStringWithoutMnemonic(unnamed.x.H(""))
        			, title, JOptionPane.YES_NO_OPTION);
        	// Only an explicit No aborts; any other answer, including closing the prompt, goes
        	// ahead with the unlink.
        	if(index==JOptionPane.NO_OPTION){ // No
        		return;
        	}
        	// Else allow unlink
        	ThoughtActions current=mainWindow.getInitState().getCurrentItem();
        	unlinkItem(current);
        	// Clearing the preview makes the paint code skip drawing, and the bindEscapeKey call
        	// that follows then disables save and apply.
        	previewImage=null;
            imageView.repaint();
            bindEscapeKey();        	
        } else if(event.getSource().equals(editButton)){
        	openEditor();
            bindEscapeKey();
        } else if(event.getSource().equals(renameButton)){
        	exportImage(messages);
            bindEscapeKey();
        } else if(event.getSource().equals(shareButton)){
        	Launcher.getMainHelper().setTargetNode(item);
        	ThoughtEditorPanel.saveThoughtImage(item, mainWindow);
            bindEscapeKey();
        } else if(event.getSource().equals(openButton)){
        	Launcher.showAlert(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        } else if(event.getSource().equals(folderCombo)){
        	// Combo entry 0 is the fixed first option added in the constructor, so index-1 maps
        	// entries 1..n onto folders 0..n-1 and maps entry 0 to -1, which loadFolder treats as
        	// a full rescan.
        	int index=folderCombo.getSelectedIndex();
        	loadFolder(index-1);
        } else if(event.getSource().equals(closeButton)){
        	dispose();
        }
    }

	@Override
	public void setImage(Image image) {
		previewImage=image;
		repaint();
		imageView.invalidate();
		pack();
	}

	/**
	 * Asks for a file through FileDialogs, using the user name as the third argument, then hands
	 * the result to saveImageFile; a null result leaves everything unchanged.
	 */
	public void exportImage(LocalizedStrings strings) {
		String name=FileDialogs.chooseFile(mainWindow.getActiveFrame(), 
				strings.getStringWithoutMnemonic(unnamed.x.H("")), 
				Launcher.getUserName(), 
				strings.getStringWithoutMnemonic(unnamed.x.H("")));
		saveImageFile(name);
        bindEscapeKey();
	}

	/**
	 * Follows the same copy path as exportImage but takes the path directly, without a file
	 * chooser.
	 */
	public void exportTo(String fileName) {
		String sourceFile=fileName;
		saveImageFile(sourceFile);
        bindEscapeKey();
	}

	/**
	 * If findOrCreate returns null, the constructor returns before any layout, listener or
	 * instance assignment, leaving the dialog empty.
	 */
	public ImageBrowserDialog(final MainFrame window, com.evnorex.common.node.Node2 node) {
		super(window, true);
		columns=width/29;
		this.thumbnailPanel=new ThumbnailPanel();
		imageBounds=new Rectangle();
	    saveButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    applyButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    editButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    renameButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    openButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    shareButton=new JButton(new ImageIcon(Launcher.getRootDir()+
	    		unnamed.x.H("")));
	    closeButton=new JButton(unnamed.x.H(""));
        folders=new ArrayList<File>();
        images=new ArrayList<File>();
        this.mainWindow=window;
        this.item=node;
        Dimension size=new Dimension(16, 16);
		page=DocumentFacade.forWindow(mainWindow).findOrCreate(item, true, false);
		if(page==null){
			return;
		}
		// Passes this dialog as the ImageHolder argument, and the result may be null; the check
		// below relies on that.
		previewImage=NodeIconRenderer.loadImage(page, true, this);
        saveButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        saveButton.setContentAreaFilled(false);
        saveButton.setBorder(null);
        saveButton.setPreferredSize(size);
        saveButton.setMinimumSize(size);
        saveButton.addActionListener(this);
    	applyButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
    	applyButton.setContentAreaFilled(false);
    	applyButton.setBorder(null);
    	applyButton.setPreferredSize(size);
    	applyButton.setMinimumSize(size);
    	applyButton.addActionListener(this);
        // Without a preview, save and apply start disabled; bindEscapeKey applies the same rule
        // after later actions.
        if(previewImage==null){
        	saveButton.setEnabled(false);
        	applyButton.setEnabled(false);
        	
        }
        editButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        editButton.setBorder(null);
        editButton.setContentAreaFilled(false);
        editButton.setPreferredSize(size);
        editButton.setMinimumSize(size);
        editButton.addActionListener(this);
        renameButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        renameButton.setBorder(null);
        renameButton.setContentAreaFilled(false);
        renameButton.setPreferredSize(size);
        renameButton.setMinimumSize(size);
        renameButton.addActionListener(this);
        shareButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        shareButton.setBorder(null);
        shareButton.setContentAreaFilled(false);
        shareButton.setPreferredSize(size);
        shareButton.setMinimumSize(size);
        shareButton.addActionListener(this);
        openButton.setToolTipText(messages.getStringWithoutMnemonic(unnamed.x.H("")));
        openButton.setBorder(null);
        openButton.setContentAreaFilled(false);
        openButton.setPreferredSize(size);
        openButton.setMinimumSize(size);
        openButton.addActionListener(this);
        closeButton.addActionListener(this);
        contentPanel=new JPanel(new BorderLayout());
        tabPanel=new JPanel(new BorderLayout());
        // First panel
        final JPanel imagePanel=new JPanel();
        imagePanel.setLayout(new BoxLayout(imagePanel, BoxLayout.X_AXIS));
        imageView=new JPanel(new BorderLayout()){

			@Override
			public void paintComponent(Graphics g) {
				Graphics2D g2=(Graphics2D)g;
				int pw=getWidth();
				int ph=getHeight();
				int iw=0, ih=0;
				if(previewImage!=null){
					iw=previewImage.getWidth(null);
					ih=previewImage.getHeight(null);
				}
				else {
					imageBounds.setBounds(0, 0, pw, ph);
					return;
				}
				// Image.getWidth and getHeight return -1 while the size is unknown. When both are
				// -1 the error is logged and the preview is dropped, so later paints take the null
				// branch.
				if(iw==-1&&ih==-1){
					imageBounds.setBounds(0, 0, pw, ph);
					LOG.error(unnamed.x.H(""));
					previewImage=null;
					return;
				}
				// Scale down to fit the panel, never up
				double wratio=pw*1.0/iw;
				double hratio=ph*1.0/ih;
				double ratio=Math.min(wratio, hratio);
				ratio=Math.min(ratio, 1);
				int drawWidth=(int) (iw*ratio);
				int drawHeight=(int) (ih*ratio);
				int left=(pw-drawWidth)/2;
				int top=(ph-drawHeight)/2;
				imageBounds.setBounds(left, top, drawWidth, drawHeight);
				g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
				g2.drawImage(previewImage, imageBounds.x, imageBounds.y, imageBounds.x+imageBounds.width, imageBounds.y+imageBounds.height, 0, 0, iw, ih, null);
				// Restores nearest-neighbour interpolation so that later painting with this
				// Graphics does not inherit the bicubic hint.
				g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
			}};
		Dimension gap=new Dimension(10, 10);
	    imageView.setMinimumSize(new Dimension(72, 72));
	    imageView.setPreferredSize(new Dimension(72, 72));
		imagePanel.add(Box.createRigidArea(gap));
		imagePanel.add(imageView);
		JPanel imageButtons=new JPanel();
		imageButtons.setLayout(new BoxLayout(imageButtons, BoxLayout.Y_AXIS));
		imageButtons.add(saveButton);
		imageButtons.add(Box.createRigidArea(gap));
		imageButtons.add(applyButton);
		imagePanel.add(imageButtons);
		tabPanel.add(imagePanel, unnamed.x.H(""));
		// Second panel
        JPanel panel2=new JPanel();
        panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
        JPanel buttonBox=new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonBox.add(editButton);
        buttonBox.add(renameButton);
        buttonBox.add(shareButton);
        buttonBox.add(openButton);
        buttonBox.add(Box.createRigidArea(new Dimension(4,4)));
        JPanel folderBox=new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Must run before the options array is built, because the array length comes from
        // folders.size().
        loadFolderTree();
        String[] options=new String[1+folders.size()];
        // The fixed first entry, which actionPerformed turns into index -1 to reload the whole
        // tree.
        options[0]=messages.getStringWithoutMnemonic(unnamed.x.H(""));
        for(int i=0;i<folders.size();i++){
            File file=folders.get(i);
            options[i+1]=file.getName();
        }
        folderCombo=new JComboBox(options);
        folderCombo.addActionListener(this);
        folderBox.add(folderCombo);
        panel2.add(buttonBox);
        panel2.add(folderBox);
        tabPanel.add(panel2, unnamed.x.H(""));
		// Horizontal scrolling is off, so the thumbnail width is fixed by the preferred size set
		// in loadFolder and loadFolderTree.
		JScrollPane scrollPane=new JScrollPane(this.thumbnailPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getVerticalScrollBar().setUnitIncrement(25);
		// Repaints thumbnails on every scroll step so newly exposed rows are drawn.
		scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				thumbnailPanel.repaint();				
			}
		});
		contentPanel.add(tabPanel, unnamed.x.H(""));
		contentPanel.add(scrollPane, unnamed.x.H(""));
		contentPanel.add(Box.createRigidArea(gap), unnamed.x.H(""));
		contentPanel.add(Box.createRigidArea(gap), unnamed.x.H(""));
		JPanel buttonPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(closeButton);
		contentPanel.add(buttonPanel, unnamed.x.H(""));
		setContentPane(contentPanel);
		setPreferredSize(new Dimension(520, 360));
        setMinimumSize(new Dimension(520, 360));
		addWindowFocusListener(new WindowFocusListener() {
			@Override
			public void windowLostFocus(WindowEvent arg0) {}

			@Override
			public void windowGainedFocus(WindowEvent ev) {
				// Re-reads the clipboard type each time the dialog regains focus, so the share
				// button follows clipboard changes made elsewhere.
				updateShareState();
			}
		});
		addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent event) {
				dispose();
			}});
		instance=this;
		addComponentListener(new ComponentAdapter() {
        	@Override
        	public void componentResized(ComponentEvent event){
    			Rectangle bounds=event.getComponent().getBounds();
    			instance.setPreferredSize(new Dimension(bounds.width, bounds.height));
    			instance.pack();
        	}
		});
	}

	/**
	 * A non-negative index shows only that folder's matching files. A negative index clears
	 * folders and rescans the whole tree; images is cleared first in both cases so entries are not
	 * duplicated.
	 */
	private void loadFolder(int folderIndex) {
		images.clear();
		if(folderIndex>=0){
	    	File folder=folders.get(folderIndex);
	    	images.clear();
	    	for(File entry : folder.listFiles()){
	    		if(entry.getName().endsWith(unnamed.x.H("")) 
	    				|| entry.getName().endsWith(unnamed.x.H(""))
	    				|| entry.getName().endsWith(unnamed.x.H(""))
	    		){
	    			images.add(entry);
		    	}
	    	}
	    	thumbnailPanel.setFiles(images);
	    	// Example with 16 columns: 20 images give 20/16+1 = 2 rows and a height of 60, while
	    	// 32 images give 3 rows. An empty folder still gets one 30-pixel row.
	    	int rowCount=images.size()/columns+1;
	    	int height=30*rowCount;
	    	thumbnailPanel.setPreferredSize(new Dimension(width, height));
	    	thumbnailPanel.refresh();
	    	thumbnailPanel.repaint();
		} else {
			folders.clear();
			loadFolderTree();
		}
		pack();
	}

	/**
	 * Scans one level of the images directory under the home dir: subdirectories go into folders
	 * and matching files into images, then matching files in each subfolder are added too. It
	 * appends without clearing, so callers start with empty lists; if the directory is missing,
	 * the thumbnails are left as they were.
	 */
	private void loadFolderTree() {
	    File imagesDir=new File(Launcher.getHomeDir()+unnamed.x.H(""));
	    if(imagesDir.isDirectory()){
	    	for(File entry : imagesDir.listFiles()){
	    		if(entry.isDirectory()){
	    			folders.add(entry);
	    		} else {
		    		if(entry.getName().endsWith(unnamed.x.H("")) || 
		    				entry.getName().endsWith(unnamed.x.H("")) || 
		    				entry.getName().endsWith(unnamed.x.H(""))){
		    			images.add(entry);
			    	}
	    		}
	    	}
	    	if(folders.size()>0){
		    	for(int i=0;i<folders.size();i++){
			    	File folder=folders.get(i);
			    	for(File entry : folder.listFiles()){
			    		if(entry.getName().endsWith(unnamed.x.H("")) 
			    				|| entry.getName().endsWith(unnamed.x.H(""))
			    				|| entry.getName().endsWith(unnamed.x.H(""))
			    		){
			    			images.add(entry);
				    	}
			    	}
		    	}
	    	}
	    	thumbnailPanel.setFiles(images);
	    	int rowCount=images.size()/columns+1;
	    	int height=30*rowCount;
	    	thumbnailPanel.setPreferredSize(new Dimension(width, height));
	    	thumbnailPanel.refresh();
	    	thumbnailPanel.repaint();
	    }
		pack();
	    validate();
	}


	/**
	 * A null name does nothing. Otherwise the file is copied to a fixed name in the node's folder
	 * from ensureFolder.
	 */
	private void saveImageFile(String name) {
		if(name!=null){
			File store=new File(mainWindow.ensureFolder(item), unnamed.x.H(""));
			File target=new File(name);
			// Choosing the stored file itself returns early rather than copying a file onto
			// itself.
			if(store.equals(target)){
				return;
			}
			FileUtils.copyFile(name, store.toString());
			// Touches the timestamp and evicts the renderer's cache entry so the next load reads
			// the new file, then notifies the main window for the node.
			store.setLastModified(System.currentTimeMillis());
			NodeIconRenderer.removeFromCache(store.toString());
			mainWindow.onResult(item, false);
		}
	}

	/**
	 * Removes this dialog's node from the given parent's link manager; the caller passes the main
	 * window's current item.
	 */
	public void unlinkItem(ThoughtActions parent){
		parent.getLinkManager().removeNode(item);
		
	}

	public void updateShareState() {
    	// Only clipboard type 3 enables sharing; every other value disables it.
    	switch(Launcher.getMainHelper().getClipboardType()){
		case 3 :
			shareButton.setEnabled(true);
			break;
		default:
	    	shareButton.setEnabled(false);
		}
	}

	/**
	 * Call after construction: it relies on the page resolved there, and the registration it makes
	 * is undone by dispose.
	 */
	public void showDialog(ThoughtEditorPanel sourceWindow) {
		this.popup=sourceWindow;
		thumbnailPanel.setListener(this);
        updateShareState();
		((List)openDialogs).add(this);
		setTitle(messages.getStringWithoutMnemonic(unnamed.x.H(""))+page.getTitle());
		pack();
        setLocationRelativeTo(sourceWindow);
        setVisible(true);
        
	}

	public com.evnorex.common.node.Node2 getItem() {
		return item;
	}

	public void refreshImage() {
		previewImage=NodeIconRenderer.loadImage(page, true, this);
		imageView.repaint();
		repaint();
		pack();
	}

	/**
	 * Returns the live static list itself, so callers see later additions and removals.
	 */
	public static List<ImageBrowserDialog> getOpenDialogs() {
		return (List)openDialogs;
	}

	public void openEditor() {
		// When the snipper window closes with a snippet, the snippet is saved through BackupState
		// under the node's file label, flushed, and reported to the main window. Either way the
		// dialog held in instance is disposed.
		final ScreenSnipper snipper=new ScreenSnipper();
    	snipper.addWindowListener(new WindowAdapter(){
    		@Override
    		public void windowClosed(WindowEvent event){
    			Image image;
        		if((image=snipper.getSnippet())!=null){
        			boolean saveLocation=true;
        			// In embedded mode while the main window is closing, the image is saved with
        			// saveLocation false.
        			if(FileDialogs.isEmbeddedMode() && mainWindow.closing){
        				saveLocation=false;
        			}
        			BackupState.saveImage(item, image, 
        					DocumentFacade.forWindow(mainWindow).getFileLabel(item)+FileDialogs.separator+unnamed.x.H("")+unnamed.x.H(""), saveLocation, 0);
        			image.flush();
        			mainWindow.onResult(item, false);
        		}
        		instance.dispose();
			}});
	}

	@Override
	public void dispose() {
        openDialogs.remove(this);
        super.dispose();
	}

	/**
	 * Enables save and apply exactly when a preview image is present, and disables both otherwise.
	 */
	private void bindEscapeKey() {
		if(previewImage!=null){
			saveButton.setEnabled(true);
        	applyButton.setEnabled(true);
		} else {
			saveButton.setEnabled(false);
			applyButton.setEnabled(false);
		}
	}
}
