package com.pelroza;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.Icon;

import com.pe.core.ByteArraySource;
import com.pe.core.SeekableSource;
import com.pe.image.Image2;
import com.pe.image.ImageSection;
import com.pe.image.PeParser;

/**
 * Loads the icon images of an executable as Swing icons.
 */
public final class IconLoader {
  /**
   * Loads all images of this icon
   * 
   * @param file the input window executable
   * @return Returns the javax.swing.Icon Types.
   * @throws IOException in case of error
   */
  public static Icon[] loadIcons(final File file) throws IOException {
    return createIcons(PeParser.parseFile(file));
  }

  /**
   * Loads an image.
   * 
   * @param file The file containing the icon.
   * @param id The id of the icon
   * @return null if failed to get the icon.
   * @throws IOException On failure.
   */
  protected static Icon loadIcon(final File file, int id) throws IOException {
    Icon[] icons;
    if ((icons = loadIcons(file)).length == 0) {
      return null;
    }
    if (id < 0) {
      id = 0;
    } else if (id > icons.length - 1) {
      id = icons.length - 1;
    }
    return icons[id];
  }

  /**
   * Creates an icon from the image section.
   * 
   * @param section The image section describing the icon block.
   * @return the icon
   */
  protected static Icon createIcon(final ImageSection section) {
    return new BitmapIcon(section);
  }

  /**
   * Loads all images to this icon.
   * 
   * @param url url
   * @return Returns the javax.swing.Icon Types.
   * @throws IOException io
   */
  public static Icon[] loadIcons(final URL url) throws IOException {
    final InputStream stream = url.openStream();
    try {
      return loadIcons(stream);
    } finally {
      if (stream != null) {
        stream.close();
      }
    }
  }

  /**
   * Loads all images ot this icon.
   * 
   * @param inStream Input stream to be used to load the icons.
   * @return Returns the javax.swing.Icon Types.
   * @throws IOException io
   */
  public static Icon[] loadIcons(final InputStream inStream) throws IOException {
    final ByteArrayOutputStream fin = new ByteArrayOutputStream();
    final byte[] data = new byte[1024];
    int count = inStream.read(data);
    while (count != -1) {
      fin.write(data, 0, count);
      count = inStream.read(data);
    }
    return loadIcons(new ByteArraySource(fin.toByteArray()));
  }

  /**
   * Loads all images of this icon.
   * 
   * @param stream providing the executable
   * @return Returns the javax.swing.Icon Types.
   * @throws IOException in case of error
   */
  public static Icon[] loadIcons(final SeekableSource stream) throws IOException {
    return createIcons(PeParser.parseImage(stream));
  }

  /**
   * Creates an icon from the Image.
   * 
   * @param image The Image to be converted
   * @return Icon The converted Icon.
   */
  protected static Icon[] createIcons(final Image2 image) {
    final Icon[] ret = new Icon[image.sectionCount()];
    for (int i = 0; i < image.sectionCount(); i++) {
      ret[i] = new BitmapIcon(image.getSection(i));
    }
    return ret;
  }
}
