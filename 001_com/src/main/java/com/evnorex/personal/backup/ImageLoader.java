package com.evnorex.personal.backup;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Loads the images of files, folders and class-path resources, and keeps those of files for reuse.
 */
public final class ImageLoader {

    private static final Map<String, Image> cache = new HashMap<String, Image>();

    private ImageLoader() {
    }

    /**
     * @return the image of a class-path resource, or a blank placeholder when it is missing
     */
    public static Image loadResource(String name) {
        URL url = name == null ? null : ImageLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
        if (url != null) {
            try {
                Image image = ImageIO.read(url);
                if (image != null) {
                    return image;
                }
            } catch (Exception e) {
                // falls back to the placeholder
            }
        }
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * @return the image held in the file, or null if it holds none
     */
    public static synchronized Image load(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        String key = file.getAbsolutePath();
        Image image = cache.get(key);
        if (image == null) {
            try {
                image = ImageIO.read(file);
            } catch (Exception e) {
                image = null;
            }
            if (image != null) {
                cache.put(key, image);
            }
        }
        return image;
    }

    /**
     * @return the location of the named icon (images/icons/NAME.gif): on the class path if it is there,
     *         else in the res folder of the program's folder
     */
    public static URL getIconUrl(String name) {
        String path = "images/icons/" + name + ".gif";
        URL url = ImageLoader.class.getResource("/" + path);
        if (url == null) {
            try {
                url = new File(new File(System.getProperty("user.dir"), "res"), path).toURI().toURL();
            } catch (Exception e) {
                url = null;
            }
        }
        return url;
    }

    /**
     * @return the image of a file (null for a folder or a file that holds no image)
     */
    public static Image loadImage(File file) {
        return load(file);
    }

    /**
     * @return the image of the file, or a blank placeholder when there is none
     */
    public static Image loadFile(File file) {
        Image image = load(file);
        return image != null ? image : new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * Forgets the loaded images and repaints the component so that they are read again.
     */
    public static void load(Component component) {
        synchronized (ImageLoader.class) {
            cache.clear();
        }
        if (component != null) {
            component.repaint();
        }
    }

    /**
     * @return the folder of that name in the user's home folder if it exists, else the home folder
     */
    public static String resolvePath(String name) {
        String home = System.getProperty("user.home");
        if (name != null && name.length() > 0) {
            File folder = new File(home, name);
            if (folder.isDirectory()) {
                return folder.getPath();
            }
        }
        return home;
    }
}
