package com.evnorex.archive;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * Loads the wizard's images and the help path into one table keyed by short names. getInstance
 * returns the first registry built, and null before that.
 */
public class ImageRegistry {
    private static Object instance = null;
    private Hashtable images = new Hashtable();
    /**
     * Must be declared before the path fields below. Their initializers call resolvePath, which
     * reads basePath, and a later declaration would leave it null at that point.
     */
    private String basePath = "";

    // Cached background image
    private Image backgroundImage;

    // Cached welcome image
    private ImageIcon welcomeIcon;

    private String helpFile = resolvePath("help\\PBExporterHelp.htm");
    private String cancelButtonPath = resolvePath("images\\pbe_cancel_button.gif"); // Cancel
    private String helpButtonPath = resolvePath("images\\pbe_help_button.gif"); // Help
    private String backButtonPath = resolvePath("images\\pbe_back_button.gif"); // Back
    private String nextButtonPath = resolvePath("images\\pbe_next_button.gif"); // Next
    private String backgroundPath = resolvePath("images\\pbe_background.gif");
    private String welcomePath = resolvePath("images\\pbe_welcome.gif");
    private String iconPath = resolvePath("images\\icon_small.gif"); 
    private String finishButtonPath =  resolvePath("images\\pbe_finish_button.gif");
    private String browseButtonPath = resolvePath("images\\pbe_browse_button_gray.gif");


    public ImageRegistry() {
        // Only the first instance registers itself and fills its table; a later one returns here
        // with an empty table.
        if(instance != null)
            return;
        instance = this;

        // Put the String path of the help file in the Hashtable.
        images.put("helpPath", this.helpFile);

        // Load the welcome image and put it in the images Hashtable
        this.welcomeIcon = new ImageIcon(this.welcomePath);

        // ImageIcon waits for the pixels, so the size read next is already known; a file that
        // could not be read gives -1 for both.
        this.images.put("welcome", this.welcomeIcon.getImage());

        // now add its size as a Dimension object
        Dimension dim = new Dimension(this.welcomeIcon.getIconWidth(), this.welcomeIcon.getIconHeight());
        this.images.put("imageSize", dim);


        // Load the background image and keep a reference to it
        backgroundImage = loadImage(backgroundPath);
        images.put("background", this.backgroundImage); // Add image to Hashtable using key

        // Load the remaining images and put them in the images Hashtable

        Image image = this.loadImage(cancelButtonPath);
        images.put("cancel", image);  // Add image to Hashtable using key

        image = loadImage(helpButtonPath);
        images.put("help", image);  // Add image to Hashtable using key

        image = loadImage(backButtonPath);
        images.put("back", image);  // Add image to Hashtable using key

        image = loadImage(nextButtonPath);
        images.put("next", image); // Add image to Hashtable using key

        image = loadImage(iconPath);
        images.put("brainIcon", image); // Add image to Hashtable using key

        image = loadImage(finishButtonPath);
        images.put("finish", image); // Add image to Hashtable using key

        image = loadImage(browseButtonPath);
        images.put("browse", image); // Add image to Hashtable using key

    }

    public static Object getInstance() {
        return instance;
    }

    /**
     * Returns null only when the canonical path cannot be worked out. Toolkit.getImage returns at
     * once and loads later, so a missing file does not fail here.
     */
    public Image loadImage(String imagePath) {
        // Get the File representation of the image
        File f = new File(imagePath);
        try {
            imagePath = f.getCanonicalPath();
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }

        // Load the image from its canonical path
        Image image = Toolkit.getDefaultToolkit().getImage(imagePath);
        return image;
    }

    /**
     * Use only for keys that hold an Image. "imageSize" holds a Dimension and "helpPath" a String,
     * and casting those throws ClassCastException; use get for them. An unknown key gives null.
     */
    public Image getImage(String imageKey) {
        return (Image)this.images.get(imageKey);
    }

    public Object get(String key) {
        return this.images.get(key);
    }

    /**
     * Falls back to the user.dir property on first use. Example: with user.dir C:\PB,
     * "images\\a.gif" becomes "C:\PB\images\a.gif". The separator is always a backslash.
     */
    public String resolvePath(String path) {
        if(this.basePath.length() < 1)
            this.basePath = System.getProperty("user.dir");
        String fullPath = new StringBuffer(String.valueOf(this.basePath)).append("\\").append(path).toString();
        return fullPath;
    }
}
