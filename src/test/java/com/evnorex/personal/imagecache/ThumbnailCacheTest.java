package com.evnorex.personal.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The image browser's thumbnails: an image file is loaded in the background and scaled to fit its box. */
public class ThumbnailCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anImageIsLoadedScaledToFitTheThumbnailAndServedFromTheCacheUntilCleared() throws Exception {
        File picture = folder.newFile("wide.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        final CountDownLatch loaded = new CountDownLatch(1);
        // as the image browser's thumbnail panel sets its cache up
        final ImageCache cache = new ImageCache(null, folder.getRoot().getPath(), false, 1,
            page -> loaded.countDown(), 1000000, 3000, 1000);
        cache.registerLoader(new LocalImageLoader());

        final CachedImage[] thumbnail = new CachedImage[1];
        SwingUtilities.invokeAndWait(() -> thumbnail[0] =
            cache.getOrCreateFromFile(picture.getPath(), picture, 24, 24, 100000, false, false, true));
        assertTrue("the thumbnail is not loaded", loaded.await(5, TimeUnit.SECONDS));

        SwingUtilities.invokeAndWait(() -> {
            assertTrue(thumbnail[0].isFinished());
            Image image = thumbnail[0].getImage();
            // 200 x 100 fitted into 24 x 24 keeps its proportions
            assertEquals(24, image.getWidth(null));
            assertEquals(12, image.getHeight(null));
            assertSame(thumbnail[0], cache.getOrCreateFromFile(picture.getPath(), picture, 24, 24, 100000,
                false, false, true));
            cache.clear();
            assertTrue(cache.entries.isEmpty());
        });
    }
}
