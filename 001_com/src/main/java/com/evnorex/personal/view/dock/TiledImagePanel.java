/*
 * Loads one image synchronously when constructed, then paints copies of it in rows and columns
 * from the top-left corner to cover the whole panel.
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
    Image background = null;

    public TiledImagePanel()
    {
    	try
    	{
		    MediaTracker mediaTracker = new MediaTracker(this);
		    background = Toolkit.getDefaultToolkit().createImage(Launcher.getRootDir() + StringDecryptor.decryptXorString(""));
		    mediaTracker.addImage(background, 0);
			mediaTracker.waitForAll();
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int iW = background.getWidth(null);
        int iH = background.getHeight(null);
        // an image that failed to load has no size to tile by
        if (iW <= 0 || iH <= 0)
            return;
        Dimension containerSize = this.getSize();

        // Tiles start at 0 and step by the image size, so the last row and column may be cut off
        // at the panel edge. Example: a 100x50 panel with a 30x20 image uses x 0, 30, 60, 90 and y
        // 0, 20, 40, which makes 12 draws.
        for (int x = 0; x < containerSize.width; x += iW)
        {
            for (int y = 0; y < containerSize.height; y += iH)
                g.drawImage(background, x, y, null);
        }
    }
}
