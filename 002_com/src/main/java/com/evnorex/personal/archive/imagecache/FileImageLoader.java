/*
 * Reads an image file with ImageIO, turns it into a Toolkit image, and stores it on the optional
 * target without notifying listeners.
 */
package com.evnorex.personal.archive.imagecache;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public final class FileImageLoader extends ImageLoader
{
	FileImageLoader()
	{
		//intentionally empty
	}
	
	private static Image toImage(BufferedImage bufferedImage)
	{
		return Toolkit.getDefaultToolkit().createImage(bufferedImage.getSource());
	}

	public Image load(String source, CachedImage target, boolean assigned)
	{

		BufferedImage loaded = null;

		try {
			File f = new File(source);
			// ImageIO.read returns null when no reader accepts the file, so toImage throws, the
			// catch prints the trace, and null is returned.
			loaded = ImageIO.read(f);
			Image image = toImage(loaded);
			loaded.flush();
			if (target != null) {
				target.image = image;
			}
			return(image);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return(null);
	}
}
