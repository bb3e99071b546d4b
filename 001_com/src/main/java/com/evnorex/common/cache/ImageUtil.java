/*
 * Converts AWT images to BufferedImages, detects alpha, lists ImageIO formats and writes cropped
 * thumbnails. copyToBufferedImage is the core path: it reuses a suitable BufferedImage, otherwise
 * asks hasAlpha and draws into a screen-compatible image or a plain ARGB/RGB one. Format lists are
 * normalized once and kept in static fields. resizeImageFile reads a file, fills the target size
 * through scaleToFill and writes the result.
 */
package com.evnorex.common.cache;

import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ImageUtil
{
	static final Logger logger = LoggerFactory.getLogger(ImageUtil.class);

	public static final String defaultText = StringDecryptor.decryptXorString("");

	/**
	 * Filled on the first call to the matching getter and reused after that; callers get the
	 * shared array, so changing its elements changes what later calls return.
	 */
	private static String[] readerFormats = null;
	private static String[] writerFormats = null;

	public static String[] getReaderFormats()
	{
		if (readerFormats == null)
		{
			readerFormats = normalizeFormatNames(ImageIO.getReaderFormatNames());
		}
		
		return readerFormats;
	}

	public static BufferedImage toBufferedImage(Image image)
	{
		return copyToBufferedImage(image, false);
	}

	public static boolean hasAlpha(Image image)
	{
		// If buffered image, the color model is readily available
		if (image instanceof BufferedImage)
		{
			BufferedImage bufferedImage = (BufferedImage)image;
			return bufferedImage.getColorModel().hasAlpha();
		}
		else if (FileDialogs.isEmbeddedMode() && System.getProperty(StringDecryptor.decryptXorString("")).startsWith(StringDecryptor.decryptXorString("")))
		{
			logger.warn(StringDecryptor.decryptXorString(""));
			return false;
		}

		// Other images grab a single pixel at the origin only to get the source's color model; a
		// grab failure or a missing model is reported as no alpha.
		PixelGrabber pgb = new PixelGrabber(image, 0, 0, 1, 1, false);
		try	{ pgb.grabPixels();	}
		catch (Exception e) {logger.error(StringDecryptor.decryptXorString("") + e.getMessage() + StringDecryptor.decryptXorString("")); return false; }
		catch (IllegalAccessError e) { logger.error(StringDecryptor.decryptXorString("") + e.getMessage() + StringDecryptor.decryptXorString("")); return false; }
		ColorModel cm;
		if ((cm=pgb.getColorModel()) == null) return false;
		return(cm.hasAlpha());
	}

	public static BufferedImage copyToBufferedImage(Image image, boolean forceARGB)
	{
		if (image instanceof BufferedImage)
		{
			boolean conditionA = forceARGB;
			boolean conditionB = forceARGB && ((BufferedImage)image).getType()==BufferedImage.TYPE_INT_ARGB;
			// The input is returned as is unless ARGB is forced, or when forced and it is already
			// TYPE_INT_ARGB; a forced BufferedImage of another type falls through to a copy.
			if (!conditionA || conditionB)
			{
				return (BufferedImage)image;
			}
		}

		// Ensure image is fully loaded
		image = new ImageIcon(image).getImage();

		// A negative value from either call means the size is unknown, and the caller then gets
		// null instead of an image.
		int width = image.getWidth(null);
		int height = image.getHeight(null);

		// Don't do anything if we don't know dimensions
		if (width < 0 || height < 0)	
		{
			logger.error(StringDecryptor.decryptXorString(""));
			return null;
		}

		BufferedImage bufferedImage = null;

		boolean hasAlpha = hasAlpha(image);

		// Forcing ARGB skips the screen-compatible image, because that path picks its own pixel
		// layout.
		if (!forceARGB)
		{
			// Create the buffered image
			GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();

			try
			{
				GraphicsDevice graphicsDevice = graphicsEnvironment.getDefaultScreenDevice();
				GraphicsConfiguration graphicsConfiguration = graphicsDevice.getDefaultConfiguration();

				// Create a buffered image using the default color model
				int transparency = (hasAlpha)?Transparency.BITMASK:Transparency.OPAQUE;
				// With alpha the compatible image uses BITMASK transparency, so each pixel is
				// fully opaque or fully clear; a headless system throws and leaves bufferedImage
				// null for the fallback below.
				bufferedImage = graphicsConfiguration.createCompatibleImage(width, height, transparency);
			}
			catch (HeadlessException e)
			{
				// The system does not have a screen
			}
		}

		if (bufferedImage == null)
		{
			// Create a buffered image using the default color model
			int type = BufferedImage.TYPE_INT_ARGB;
			// RGB is used only when there is no alpha and ARGB is not forced; forceARGB=true with
			// an opaque source still yields TYPE_INT_ARGB.
			if (!hasAlpha && !forceARGB) {type = BufferedImage.TYPE_INT_RGB;}
			bufferedImage = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
		}

		// Copy image to buffered image
		Graphics g = bufferedImage.createGraphics();

		// Clear to fully transparent pixels
		g.setColor(new Color(0,0,0,0));
		g.fillRect(0, 0, image.getWidth(null), image.getHeight(null));
		g.drawImage(image, 0, 0, null);
		g.dispose();

		return bufferedImage;
	}

	//! Returns an image from disk.
	/*!
	\param pathname The full pathname of the desired image.

	\return The image.
	*/
	public static Image loadImage(String pathname)
	{
		return Toolkit.getDefaultToolkit().createImage(pathname);
	}

	//! Creates a image from a buffered image.
	/*!
	\param bufferedImage The buffered image.

	\return The image.
	*/
	public static Image toImage(BufferedImage bufferedImage)
	{
		return Toolkit.getDefaultToolkit().createImage(bufferedImage.getSource());
	}

	public static String[] getWriterFormats()
	{
		if (writerFormats == null)
		{
			writerFormats = normalizeFormatNames(ImageIO.getWriterFormatNames());
		}

		return writerFormats;
	}

	private static String[] normalizeFormatNames(String[] formats)
	{
		Set<String> normalized = new HashSet<String>();
		for (int i=0; i<formats.length; i++)
		{
			// Lowercasing before adding to a set merges names that differ only in case, such as
			// "JPG" and "jpg"; the order of the returned array is not defined.
			String format = formats[i].toLowerCase();
			normalized.add(format);

		}

		return normalized.toArray(new String[0]);
	}

	public static void resizeImageFile(File sourceFile, File thumbnailFile, int width, int height) throws IOException
	{
		Image image = ImageIO.read(sourceFile);
		BufferedImage resized = scaleToFill(width, height, image);
		// The source is flushed as soon as it has been scaled, before the write.
		image.flush();

		thumbnailFile.mkdirs(); // Create parent folders if necessary
		ImageIO.write(resized, StringDecryptor.decryptXorString(""), thumbnailFile);
		resized.flush();
	}

	public static BufferedImage scaleToFill(int width, int height, Image image)
	{
		int pW = image.getWidth(null), pH = image.getHeight(null);
		// The larger ratio makes the source cover the whole target, with the overflow cropped
		// evenly on both sides; a 400x200 source into 100x100 gives scale 0.5, so the centered
		// region from x 100 to 300 and y 0 to 200 is drawn.
		double scale = Math.max(1.0 * width / pW, 1.0 * height / pH);

		// Resize image
		BufferedImage buffered = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
		Graphics2D g = buffered.createGraphics();
		g.setColor(Color.WHITE);
		// Transparent source pixels end up white, since the TYPE_INT_BGR target has no alpha
		// channel.
		g.fillRect(0, 0, width, height);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g.drawImage(image,
				0, 0, width, height,
				(pW - (int) (width / scale)) / 2, (pH - (int) (height / scale)) / 2,
				(pW + (int) (width / scale)) / 2, (pH + (int) (height / scale)) / 2,
				null);
		g.dispose();

		return buffered;
	}
}
