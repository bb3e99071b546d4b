/*
 * Renders each file-list entry as a label showing the entry's name and a 16x16 icon. The icon
 * comes from IconCache when FileDialogs reports the alternate platform and Launcher.checked is
 * false. Otherwise it comes from the file path that NodePainter.resolveIconPath returns. Whichever
 * image is used is scaled down and the full-size image is flushed. If no icon is found or loading
 * fails, the error is logged and the row is shown with no icon. Selected rows paint the list's
 * selection colors, and every label is widened to the list's width.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.NodePainter;
import unnamed.StringDecryptor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileListCellRenderer implements ListCellRenderer
{
	@Override
	public Component getListCellRendererComponent(final JList list,
												  Object value,
												  final int index,
												  final boolean isSelected,
												  final boolean cellHasFocus)
	{
		// The value must be a FileChooserDialog.FileInfo; any other type throws ClassCastException
		// here.
		final FileChooserDialog.FileInfo fi = (FileChooserDialog.FileInfo) value;
		String labelValue = fi.name;
		String path = fi.path;
		// A path that starts with the first string gets the second string put in front of it
		// before any icon lookup; other paths are used as they are.
		if (path.startsWith(StringDecryptor.decryptForCaller("")))
		{
			path = StringDecryptor.decryptForCaller("") + path;
		}
		ImageIcon ic = null;
		try
		{
			ImageIcon i = null;
			Image image = null;
			if (FileDialogs.isAlternatePlatform() && ! Launcher.checked)
			{
				if (((image = IconCache.loadIconFile(new File(path))) != null))
				{
					i = new ImageIcon(image);					
				}
			}
			// i is still null when the cache step was skipped or returned no image, so the
			// resolved icon file serves as the fallback.
			if (i == null)
			{
				String icon = NodePainter.resolveIconPath(path, StringDecryptor.decryptForCaller(""), false, true);
				if (icon == null)
				{
					log.error(StringDecryptor.decryptForCaller("")+ fi.name 
						+ StringDecryptor.decryptForCaller("")
							+ fi.path + StringDecryptor.decryptForCaller(""));
				}
				else
				{
					i = new ImageIcon(icon);
					// Only the scaled copy is kept in ic, so the full-size image is flushed to
					// release its pixel data.
					ic = new ImageIcon(i.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
					i.getImage().flush();
				}
			}
			else
			{
				ic = new ImageIcon(i.getImage().getScaledInstance(16, 16, Image.SCALE_SMOOTH));
				i.getImage().flush();
			}
		}
		catch (Exception ex)
		{
			log.error(StringDecryptor.decryptForCaller(""), ex);
		}
		// ic may be null here, giving a text-only row.
		JLabel labelRenderer = new JLabel(labelValue, ic, JLabel.LEFT)
		{
			@Override
			protected void paintComponent(final Graphics g)
			{
				// A JLabel is not opaque by default and does not fill its own background, so
				// selected rows fill it here before the text is painted.
				if (isSelected)
				{
					setBackground(list.getSelectionBackground());
					g.setColor(getBackground());
					g.fillRect(0, 0, 600, getHeight());
					setForeground(list.getSelectionForeground());
				}
				super.paintComponent(g);
			}
		};
		Dimension dimension = labelRenderer.getPreferredSize();
		// Only the width is overridden, so the row spans the list while keeping the label's
		// natural height.
		dimension.width = list.getWidth();
		labelRenderer.setPreferredSize(dimension);
		return labelRenderer;
	}

	
	static final Logger log = LoggerFactory.getLogger(FileListCellRenderer.class);
}
