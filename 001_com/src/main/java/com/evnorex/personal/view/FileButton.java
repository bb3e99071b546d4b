/*
 * A button standing for one file, showing the file's base name as text and its path, cut at a
 * marker string, as tooltip. It marks itself selected when clicked. All instances share one
 * default icon, loaded once from a path under Launcher's root directory.
 */
package com.evnorex.personal.view;

import com.evnorex.tooltip.IconButton;
import com.evnorex.personal.clipboard.Launcher;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.StringDecryptor;

/**
 * Button for a single file.
 */
public final class FileButton extends IconButton {
    
    private static final String ICON_PATH = 
        Launcher.getRootDir() + 
        StringDecryptor.decryptXorString("") + 
        StringDecryptor.decryptXorString("");

    private static final Icon DEFAULT_ICON = new ImageIcon(ICON_PATH);

    public FileButton withName(String name) {
        return (name.equals(name)) ? this : null;
    }
    
    private File file;
    public FileButton(final File file) {
        super(DEFAULT_ICON);
        setOpaque(true);
        displayName = baseName(file.getAbsolutePath());
        setText(displayName);
        String abpath = file.getAbsolutePath();
        // The tooltip keeps the absolute path only up to the last occurrence of a marker string
        // from StringDecryptor.
        abpath = abpath.substring(0, abpath.lastIndexOf(StringDecryptor.decryptXorString("")));
        setToolTipText(abpath);
        this.file = file;
        setMargin(new Insets(0,2,0,2));
        setIconTextGap(0);
        final FileButton self = this;
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
               // Clicking only sets the selected state; this class never clears it.
               self.setSelected(true);
            }
        });
    }
    
    String displayName;

    /**
     * Takes the text after the last File.separator, then cuts it before the last occurrence of the
     * marker string. If the marker is absent, lastIndexOf gives -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException, so the constructor fails too.
     */
    private static String baseName(String filepath) {
    	int index = filepath.lastIndexOf(File.separator);
    	String name = filepath.substring(index + 1, filepath.length());
    	index = name.lastIndexOf(StringDecryptor.decryptXorString(""));
    	name = name.substring(0, index);
    	return name;
    }
    
    public File getFile() { return file; }
}
