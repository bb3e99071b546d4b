/*
 * Shows a thumbnail of the image at path, shrunk to fit the label's height and centered. The image
 * is loaded lazily on the first paint through ThumbnailPanel.loadThumbnail, which receives this
 * label as its target. setImage stores a delivered image and repaints, so the next paint draws it.
 * Until an image exists, only the background is filled.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.ImageTarget;
import unnamed.StringDecryptor;

import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class ImagePreviewLabel extends JLabel implements ImageTarget, ImageHolder
{
	private Image image = null;

	public String getPath()
	{
		return path;
	}

	@Override
	public void setImage(Image img)
	{
		image = img;
		this.repaint();
	}
	
	ImagePreviewLabel(String path)
	{
		super(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller("")));
		this.setPreferredSize(new Dimension(24, 24));
		this.path = path;
	}
	
	private String path;
	
	@Override
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		if (image == null)
		{
			// Runs only while image is null; if the loader returns null, every paint asks again
			// until an image arrives here or through setImage.
			image = ThumbnailPanel.loadThumbnail(path, false, this);
		}
		
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());

        Composite saveComposite = g2.getComposite();
        g2.setComposite(saveComposite);
       
		if (image != null)
		{
			// Shrink the image to fit the label height, keeping its aspect ratio
			double size = getHeight();
			int imgWidth = image.getWidth(null);
			int imgHeight = image.getHeight(null);
			// Images that already fit are drawn at natural size. Example: height 24 and a 48x32
			// image give imgHeight = 24*32/48 = 16 and imgWidth = 24, drawn at offset (0, 4).
			if (imgWidth > size || imgHeight > size)
			{
				if (imgWidth > imgHeight)
				{
					imgHeight = (int)(size * imgHeight / imgWidth);
					imgWidth = (int)size;
				}
				else
				{
					imgWidth = (int)(size * imgWidth / imgHeight);
					imgHeight = (int)size;
				}
				// A very thin image can round to 0 on its short side, so that side is clamped to 1
				// pixel.
				if (imgWidth == 0)
				{
					imgWidth = 1;
				}
				if (imgHeight == 0)
				{
					imgHeight = 1;
				}
			}				
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
			g2.drawImage(image, ((int)size - imgWidth) / 2, ((int)size - imgHeight) / 2, imgWidth, imgHeight, null);
			// The interpolation hint is set back so later drawing on the same Graphics is not
			// smoothed.
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		}
	}
}
