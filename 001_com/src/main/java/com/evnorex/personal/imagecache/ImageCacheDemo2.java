/*
 * Opens a window whose panel asks an ImageCache for one image per file in a directory, plus one
 * more image by path, and draws whatever each CachedImage currently holds in rows, left to right.
 * The cache calls back through onImageLoaded. That callback repaints the panel and counts loads,
 * and once the count equals the number of requested images it logs the milliseconds elapsed since
 * startTime was set.
 */
package com.evnorex.personal.imagecache;

import static unnamed.StringCipher.decryptXorString;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Test application for loading the images
 */
public final class ImageCacheDemo2
{
    static final Logger log = LoggerFactory.getLogger(ImageCacheDemo2.class);
    public static void main(String[] args)
    {
        JFrame frame = new JFrame(decryptXorString(""));
        frame.setBounds(100, 100, 1400, 1000);
        frame.setLayout(new BorderLayout());
        frame.add(new TestPanel());
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    
    /**
     * Set when the class is initialised, before main builds the frame, so the logged time also
     * covers window and cache setup.
     */
    static long startTime = System.currentTimeMillis();

    static final class TestPanel extends JPanel implements PageListener
    {
        CachedImage[] images;
        /**
         * Incremented once per callback and compared with images.length, so the timing is logged
         * when the callback count first equals the array size.
         */
        int loadedCount=0;
        @Override
        public void paintComponent(Graphics g)
        {
            Rectangle r = this.getBounds();
            //paint top to bottom and wrap when needed:
            g.fillRect(r.x, r.y, r.width, r.height);
            int x = 0;
            int y = 0;
            int h;
            int highestOnLine;
            int i = 0;
            // Each pass of the outer loop draws one row. A row starts at x=0 and y moves down by
            // the tallest image drawn in it.
            while(y < r.height)
            {        
                highestOnLine = 0;
                // Stops the row when the next image would reach or pass the right edge. The x!=0
                // test still lets a row's first image be drawn even if it is wider than the panel.
                // If every image were 150 pixels wide on a 1400 pixel panel, the tenth image would
                // give 1350+150=1500>=1400, so nine fit per row.
                while(!((x+images[i].getImage().getWidth(null)>=r.width)&&x!=0))
                {
                    g.drawImage(images[i].getImage(), x, y, null);
                    x += images[i].getImage().getWidth(null);
                    h = images[i].getImage().getHeight(null);
                    highestOnLine = highestOnLine>h?highestOnLine:h;
                    i++;
                    if(i>=images.length)
                    {
                        break;
                    }
                }
                // Both loops must end here once every image is placed, because i would otherwise
                // index past the array in the next row.
                if(i>=images.length)
                {
                    return;
                }
                x=0;
                y += highestOnLine;
            }
        }
        
        TestPanel()
        {
            ImageCache cache = new ImageCache(this, Launcher.getRootDir()+decryptXorString(""), false, 1, this,1000000, 3000, 1000);
            cache.registerLoader(new LocalImageLoader());
            File[] files = new File(decryptXorString("")).listFiles();
            // One extra slot holds the image requested by path after all the files.
            images = new CachedImage[files.length+1];
            for(int i = 0; i < files.length; i++)
            {
                images[i] = cache.getOrCreateFromFile(null, files[i], 0, 150, 100000, false, false, true);
            }
            String path = decryptXorString("");
            images[files.length] = cache.getOrCreate(null, path, 0, 150, 100000, false, false, true);
        }

        @Override
        public void onImageLoaded(CachedImage image)
        {
            this.repaint();
            loadedCount++;
            if(loadedCount==images.length)
            {
                log.debug(new StringBuilder(decryptXorString("")).append((System.currentTimeMillis()-startTime)).toString());
            }
        }
    }

}
