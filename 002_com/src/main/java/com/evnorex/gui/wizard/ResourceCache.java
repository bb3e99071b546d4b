/*
 * Shared store of the wizard's images and a few other values, keyed by name. The constructor
 * builds every file path from a base directory. The first instance constructed becomes the shared
 * one and fills the cache; later instances build paths but load nothing. Readers fetch the shared
 * object through getInstance, which returns null until the first construction, and read entries
 * with getImage or getObject.
 */
package com.evnorex.gui.wizard;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import unnamed.StringDecryptor;

public final class ResourceCache
{
  private Image logoImage;
  private String cursorPath;
  private ImageIcon iconImage;
  private String appIconPath;
  private static Object instance = null;
  private String splashPath;
  private String iconFilePath;
  private String buttonPath;
  private String bannerPath;
  private String helpPath;
  private String baseDir;
  /**
   * Hashtable rejects null keys and values. If loadImageFile returns null for a path, the put that
   * follows throws NullPointerException and the constructor fails.
   */
  private Hashtable imageCache = new Hashtable();
  private String arrowPath;
  private String dialogPath;
  private String basePath;
  /**
   * Canonicalises the path first and returns null if that throws. Toolkit.getImage loads lazily,
   * so a missing file still yields an Image whose loading fails later.
   */
  public Image loadImageFile(String path)
  {
    File file = new File(path);
    try {
      path = file.getCanonicalPath();
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }

    return Toolkit.getDefaultToolkit().getImage(path);
  }
  /**
   * Casts whatever is stored under the name. The path String and the Dimension entries throw
   * ClassCastException here and must be read with getObject.
   */
  public Image getImage(String name) {
    return (Image)this.imageCache.get(name);
  }

  public static Object getInstance() {
    return instance;
  }

  public Object getObject(String name) {
    return this.imageCache.get(name);
  }
  /**
   * When baseDir is empty it is replaced by a system property, and that value is kept for later
   * calls. The result is baseDir, then a separator string, then the given path.
   */
  public String resolvePath(String path) {
    if (this.baseDir.length() < 1) {
      this.baseDir = System.getProperty(StringDecryptor.decrypt(""));
    }
    return this.baseDir + StringDecryptor.decrypt("") + path;
  }

  public ResourceCache() {
    // baseDir must be assigned before the first resolvePath call, because that method reads its
    // length.
    this.baseDir = StringDecryptor.decrypt("");
    this.basePath = resolvePath(StringDecryptor.decrypt(""));
    this.splashPath = resolvePath(StringDecryptor.decrypt(""));
    this.bannerPath = resolvePath(StringDecryptor.decrypt(""));
    this.buttonPath = resolvePath(StringDecryptor.decrypt(""));
    this.arrowPath = resolvePath(StringDecryptor.decrypt(""));
    this.appIconPath = resolvePath(StringDecryptor.decrypt(""));
    this.iconFilePath = resolvePath(StringDecryptor.decrypt(""));
    this.cursorPath = resolvePath(StringDecryptor.decrypt(""));
    this.dialogPath = resolvePath(StringDecryptor.decrypt(""));
    this.helpPath = resolvePath(StringDecryptor.decrypt(""));

    // only the first instance becomes the shared one and fills the cache
    if (instance != null) {
      return;
    }
    // Assigned before loading, so getInstance already returns this object while the cache is being
    // filled.
    instance = this;
    this.imageCache.put(StringDecryptor.decrypt(""), this.basePath);
    // ImageIcon loads synchronously, so the width and height stored next are known at once. Both
    // are -1 if the file cannot be read.
    this.iconImage = new ImageIcon(this.iconFilePath);
    this.imageCache.put(StringDecryptor.decrypt(""), this.iconImage.getImage());

    Dimension iconDim = new Dimension(this.iconImage.getIconWidth(), this.iconImage.getIconHeight());
    this.imageCache.put(StringDecryptor.decrypt(""), iconDim);

    this.logoImage = loadImageFile(this.appIconPath);
    this.imageCache.put(StringDecryptor.decrypt(""), this.logoImage);

    Image img = loadImageFile(this.splashPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);
    img = loadImageFile(this.bannerPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);

    img = loadImageFile(this.buttonPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);
    img = loadImageFile(this.arrowPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);

    img = loadImageFile(this.cursorPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);

    img = loadImageFile(this.dialogPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);

    img = loadImageFile(this.helpPath);
    this.imageCache.put(StringDecryptor.decrypt(""), img);
  }
}
