/*
 * Renders each entry of a list of RecentFileDialog.FileInfo values as a new JLabel that shows the
 * entry's label text and a 16x16 icon. In native file-dialog mode, when Launcher.updateAvailable
 * is false, the icon comes from the file itself through ImageLoader. In every other case, or when
 * that load yields nothing, the icon comes from a path that NodeIconRenderer.resolvePath finds.
 * Any failure is logged and the cell is still returned, without an icon. Selected cells paint the
 * list's selection colours, and every label is stretched to the list's current width.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.NodeIconRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/******************
 * Renders individual cell of the file list
 * 	
 */
public final class FileCellRenderer implements ListCellRenderer {
	
	static final Logger log = LoggerFactory.getLogger(FileCellRenderer.class);
	
	/**
	 * The cast of value sits outside the try block, so a list value that is not a
	 * RecentFileDialog.FileInfo throws here instead of being logged. index and cellHasFocus do not
	 * affect the result, and a new label is built on every call instead of reusing one.
	 */
	public Component getListCellRendererComponent(final JList list,
			Object value, int index, final boolean isSelected,
			boolean cellHasFocus) {
		
	    ImageIcon icon = null;
	    
		RecentFileDialog.FileInfo elm = (RecentFileDialog.FileInfo) value;
	    String text = elm.label;
	    String filename = elm.path;          
	    // When the stored path starts with one fixed string, another fixed string is put in front
	    // of it before any image lookup; other paths are used unchanged.
	    if (filename.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
	        filename = StringDecryptor.decryptWithCallerKey("") + filename;
	    }
	    
	    ImageIcon imageIcon = null; 
	    
	    try {
	    	Image i = null;
		    // An image is read from the file only in native file-dialog mode with
		    // Launcher.updateAvailable false; a null result leaves imageIcon null so the
		    // resolved-path branch below runs.
		    if (FileDialogs.isNativeMode() && !Launcher.updateAvailable) {
		    	i = ImageLoader.load(new File(filename));
		    	if (i != null) {
		    		imageIcon = new ImageIcon(i);
		    	}
	    	}
		
		    if (imageIcon == null) {
			    // Fallback icon lookup: a null result means no icon could be found, which is
			    // logged with the entry's label and original path, and icon stays null.
			    String fn = NodeIconRenderer.resolvePath(filename, StringDecryptor.decryptWithCallerKey(""), false, true);
			    if (fn == null) {
			    	log.error(StringDecryptor.decryptWithCallerKey("") + elm.label + StringDecryptor.decryptWithCallerKey("") + elm.path + StringDecryptor.decryptWithCallerKey(""));
			    } else {
					imageIcon = new ImageIcon(fn);
					
					// The full-size image is reduced to 16x16 with smooth scaling, then the
					// original image is flushed to release its resources; the same two steps are
					// repeated in the else branch for the natively loaded image.
					icon = new ImageIcon(imageIcon.getImage().getScaledInstance(16, 16,Image.SCALE_SMOOTH));
					imageIcon.getImage().flush();
			    }
		    } else {
				icon = new ImageIcon(imageIcon.getImage().getScaledInstance(16, 16,Image.SCALE_SMOOTH));
				imageIcon.getImage().flush();
		    }
			
	    } catch (Exception ex) {
	    	// Any exception from loading or scaling lands here, leaving icon null, so the label
	    	// below is still built with text only.
	    	log.error(StringDecryptor.decryptWithCallerKey(""), ex);
	    }
	    
	    final JLabel lbl = new JLabel(text, icon, SwingConstants.LEFT) {
		    // For selected cells the background is filled in the list's selection colour and the
		    // foreground switched before normal painting; unselected cells keep the label
		    // defaults.
		    protected void paintComponent(Graphics g) {
				if (isSelected) {
					this.setBackground(list.getSelectionBackground());
					g.setColor(this.getBackground()); 
					g.fillRect(0, 0, 600,  this.getHeight());
					this.setForeground(list.getSelectionForeground());
				}
		    	super.paintComponent(g);
		    }
		};
		
	    // Only the width is overridden, to the list's width at render time, while the label's own
	    // preferred height is kept.
	    Dimension d = lbl.getPreferredSize();
	    d.width = list.getWidth(); 
	    lbl.setPreferredSize(d);
	    return lbl;
	}
}
