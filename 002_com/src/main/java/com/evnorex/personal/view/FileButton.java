/*
 * A button that stands for one attached file. It shows one icon shared by all instances, loaded
 * from a path under the application data directory. Its label is the file's base name, its tooltip
 * is the path, and it marks itself selected when clicked. The file is kept so callers can read it
 * back through getFile.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.widget.IconButton;
import unnamed.StringDecryptor;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class FileButton extends IconButton {

    /**
     * Returns this button whenever name is non-null. The name is not stored, and a null name
     * throws NullPointerException from equals.
     */
    public FileButton withName(String name) {
        if (name.equals(name)) {
            return this;
        }

        return null;
    }

    /**
     * Built once when the class loads, by appending two decoded segments to the application data
     * directory.
     */
    private static final String iconPath = (new StringBuilder(String.valueOf(Launcher.getAppDataDir()))).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).toString();
    private static final Icon icon = new ImageIcon(iconPath);

    String displayName;
    private File file;

    public FileButton(File attachedFile) {
        super(icon);
        setOpaque(true);
        displayName = fileBaseName(attachedFile.getAbsolutePath());
        setText(displayName);
        String titlePath;
        titlePath = attachedFile.getAbsolutePath();
        // The tooltip is the absolute path cut before the last occurrence of a decoded marker. If
        // the path has no marker, lastIndexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        setToolTipText(titlePath.substring(0, titlePath.lastIndexOf(StringDecryptor.decrypt(""))));
        file = attachedFile;
        setMargin(new Insets(0, 2, 0, 2));
        setIconTextGap(0);

        // Captured so the anonymous listener can select this button when it fires.
        FileButton thisButton = this;
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                thisButton.setSelected(true);
            }

        });
    }

    /**
     * Takes the text after the last File.separator, then cuts it before the last decoded marker.
     * With separator "/", "/docs/x" gives pathIndex 5 and label "x". A path with no separator
     * gives -1, so the whole string is kept. A label without the marker makes substring throw.
     */
    private static String fileBaseName(String filePath) {
        int pathIndex = filePath.lastIndexOf(File.separator);
        String label;
        label = filePath.substring(pathIndex + 1, filePath.length());
        return label.substring(0, label.lastIndexOf(StringDecryptor.decrypt("")));
    }

    public File getFile() {
        return file;
    }
}
