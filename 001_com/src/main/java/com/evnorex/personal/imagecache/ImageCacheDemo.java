/*
 * Shows every file of one directory, plus one image named by a path string, as CachedImage
 * instances tiled across a Swing panel. Each CachedImage queues itself on the shared Task as it is
 * built, and the panel repaints whenever one reports that it is loaded and scaled.
 */
package com.evnorex.personal.imagecache;

import com.evnorex.personal.clipboard.Launcher;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

/**
 *  Demo window that tiles cached images row by row.
 */
public final class ImageCacheDemo {

    static final class TestPanel extends JPanel implements PageListener
    {
        CachedImage[] images;

        @Override
        public void onImageLoaded(CachedImage e)
        {
            // Called through CachedImage.markFinished, so this repaint replaces the loading
            // placeholder that getImage returns until then.
            repaint();
        }

        @Override
        public void paintComponent(Graphics graph)
        {
            Rectangle bounds = getBounds();
            graph.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);

            int rowX = 0;
            int rowY = 0;

            int i = 0;

            while(rowY < bounds.height) {
                int rowHeight = 0;
                // rowX == 0 puts at least one image in every row, even one wider than the panel.
                // With 400-pixel images and width 1000, images go at 0 and 400, but 800+400 fails,
                // so the row holds two.
                while(rowX+images[i].getImage().getWidth(null) < bounds.width || rowX == 0) {
                    graph.drawImage(images[i].getImage(),rowX,rowY,null);
                    rowX += images[i].getImage().getWidth(null);
                    int imageHeight = images[i].getImage().getHeight(null);
                    rowHeight = (rowHeight > imageHeight) ? rowHeight : imageHeight;
                    i++;
                    if(i >= images.length) break;
                }
                if(i >= images.length) break;
                // The next row starts below the tallest image of this row.
                rowY+=rowHeight;
                rowX = 0;
            }
        }

        TestPanel()
        {
            Task loader = new Task(
                    this,Launcher.getRootDir()+
                    StringDecryptor.decryptXorString(""),false,1,1);

            File[] files = new File(StringDecryptor.decryptXorString("")).listFiles();
            // The extra slot holds the image made from a path string rather than a file.
            images = new CachedImage[files.length+1];

            // Each image is limited to 1000 wide, 350 high and 100000 pixels; the constructor
            // itself queues it when the file exists.
            for(int i = 0;i < files.length;i++)

                images[i] = new CachedImage(loader,null,files[i],(PageListener)this,1000,350,100000,false,false,true);

            images[files.length] = new CachedImage(loader,null,StringDecryptor.decryptXorString(""),
                    (PageListener)this,1000,350,100000,false,false,true);
        }
    }

    public static void main(String[] args)
    {
        JFrame frame = new JFrame(StringDecryptor.decryptXorString(""));
        frame.setBounds(100,100,1400,1000);
        frame.setLayout(new BorderLayout());
        frame.add(new TestPanel());
        frame.setVisible(true);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
