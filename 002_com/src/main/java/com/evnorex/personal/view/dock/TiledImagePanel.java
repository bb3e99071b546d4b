/*
 * Panel that paints one image, loaded from a file under the application data directory, repeated
 * across its whole area from the top-left corner. The constructor blocks on a MediaTracker until
 * loading ends, so the image size is known by the first paint.
 */
package com.evnorex.personal.view.dock;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class TiledImagePanel extends JPanel
{
    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        Dimension d = getSize();

        // An image that failed to load has no usable size to tile with
        if (width <= 0 || height <= 0)
            return;
        
        // Tiles step by the image size, and the panel edge clips the last row and column; a
        // 64-pixel image on a 150-pixel panel is drawn at 0, 64 and 128.
        for (int x = 0; x < d.width; x+=width)
        {
            for (int y = 0; y < d.height; y+=height)
            {
               g.drawImage(image, x, y, null);
            }
        }
    }

    public TiledImagePanel()
    {
        try
        {
            MediaTracker tracker = new MediaTracker(this);
            image = Toolkit.getDefaultToolkit().createImage(Launcher.getAppDataDir() + StringDecryptor.decrypt(""));
            tracker.addImage(image, 0);
            tracker.waitForAll();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    Image image = null;
}
