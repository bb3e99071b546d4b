package net.java.solrator.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;

import unnamed.StringDecryptor;

/**
 * Image icon that loads its image on first use. The resource name is taken
 * from a resource bundle, using a key that includes the color depth and the
 * resolution of the screen, with less specific keys as fallbacks.
 */
public final class LocalizedImageIcon extends ImageIcon
{

    //------------------------------------------------------------------------
    // Member variables
    //------------------------------------------------------------------------

    /**
     * Resource bundle containing resource names
     */
    private       ResourceBundle bundle;
    private       Class resourceClass;
    private       String         bundleKey;
    private       ImageIcon      delegate;

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    public void setImage(Image image)
    {
        loadDelegate().setImage(image);
    } // setImage()
    
    public void setDescription(String description)
    {
        loadDelegate().setDescription(description);
    } // setDescription()
    
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        loadDelegate().paintIcon(c, g, x, y);
    } // paintIcon()
    
    public int getIconWidth()
    {
        return loadDelegate().getIconWidth();
    } // getIconWidth()
    
    public AccessibleContext getAccessibleContext()
    {
        return loadDelegate().getAccessibleContext();
    } // getAccessibleContext()
    
    public int getImageLoadStatus()
    {
        return loadDelegate().getImageLoadStatus();
    } // getImageLoadStatus()
    
    /**
     * Loads the icon on first call. The key with color depth and resolution
     * is tried first, then the key with color depth only, then the plain key.
     */
    private ImageIcon loadDelegate()
    {
        if (null == delegate)
        {
            final String colorDepth = String.valueOf(
                Toolkit.getDefaultToolkit().getColorModel().getPixelSize());
            final String resolution = String.valueOf(
                Toolkit.getDefaultToolkit().getScreenResolution());
            final StringBuffer sb = new StringBuffer(
                bundleKey.length() + colorDepth.length() + resolution.length());
            sb.append(bundleKey).append(StringDecryptor.decrypt("")).append(colorDepth).append(StringDecryptor.decrypt("")).append(resolution);
            String resourceName;
            try
            {
                resourceName = bundle.getString(sb.toString());
            }
            catch(MissingResourceException ex)
            {
                // Key with color depth only
                try
                {
                    sb.setLength(bundleKey.length() + colorDepth.length() + 1);
                    resourceName = bundle.getString(sb.toString());
                }
                catch(MissingResourceException mre)
                {
                    // Plain key
                    sb.setLength(bundleKey.length());
                    resourceName = bundle.getString(sb.toString());
                }
            } // try
            delegate = new ImageIcon(resourceClass.getResource(resourceName));
        }
        return delegate;
    } // loadDelegate()
    
    public ImageObserver getImageObserver()
    {
        return loadDelegate().getImageObserver();
    } // getImageObserver()
    
    public LocalizedImageIcon(ResourceBundle bundle, Class resourceClass,
        String bundleKey)
    {
        super();
        this.bundle        = bundle;
        this.bundleKey     = bundleKey;
        this.resourceClass = resourceClass;
    } // LocalizedImageIcon()
    
    public Image getImage()
    {
        return loadDelegate().getImage();
    } // getImage()
    
    public void setImageObserver(ImageObserver o)
    {
        loadDelegate().setImageObserver(o);
    } // setImageObserver()
    
    public String toString()
    {
        return loadDelegate().toString();
    } // toString()
    
    static Class forName(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch(java.lang.ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    } // forName()
    
    public static void main(String[] args)
    {
        final LocalizedImageIcon lii = new LocalizedImageIcon(
            ResourceBundle.getBundle(StringDecryptor.decrypt("")),
            loaderClass == null ? (loaderClass = forName("")) : loaderClass,
            StringDecryptor.decrypt(""));
        Toolkit.getDefaultToolkit().getDesktopProperty(StringDecryptor.decrypt(""));
        lii.getIconWidth();
    } // main()
    
    public String getDescription()
    {
        return loadDelegate().getDescription();
    } // getDescription()
    
    public int getIconHeight()
    {
        return loadDelegate().getIconHeight();
    } // getIconHeight()
    
    static Class loaderClass;
} // LocalizedImageIcon
