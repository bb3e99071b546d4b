package com.evnorex.personal.archive.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Thought icons loaded through the image cache, as the node painter asks it for them. */
public class ImageCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CountDownLatch loaded = new CountDownLatch(1);
    private final AtomicInteger told = new AtomicInteger();
    private ImageCache cache;
    private File icon;

    @Before
    public void cacheAsThePainterMakesIt() throws Exception {
        icon = new File(folder.getRoot(), "trip.png");
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", icon);
        ImageListener painter = new ImageListener() {
            public void onImageLoaded(CachedImage image) {
                told.incrementAndGet();
                loaded.countDown();
            }
        };
        cache = new ImageCache(null, new File(folder.getRoot(), "loading.gif").getPath(), false, 1, painter, 2304, 5000, 2500);
        cache.setLoader(new ExtensionImageLoader());
    }

    @Test
    public void anIconIsLoadedScaledIntoItsBoxAndTheListenerIsToldOnce() throws Exception {
        CachedImage image = cache.obtain("Trip", icon, 48, 48, 0, false, false, true);
        assertSame(image, cache.obtain("Trip", icon, 48, 48, 0, false, false, true));
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertTrue(image.isReady());
        assertEquals("Trip", image.getOwner());
        Image scaled = image.getImage();
        assertEquals(48, scaled.getWidth(null));
        assertEquals(24, scaled.getHeight(null));
        Thread.sleep(500);
        assertEquals(1, told.get());
    }

    @Test
    public void aPixelLimitShrinksTheIconKeepingItsShape() throws Exception {
        CachedImage image = cache.obtain("Trip", icon, 0, 0, 800, false, false, true);
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        Image scaled = image.getImage();
        assertEquals(40, scaled.getWidth(null));
        assertEquals(20, scaled.getHeight(null));
    }

    @Test
    public void aMissingIconFileGivesNoImage() throws Exception {
        CachedImage image = cache.obtain("Trip", new File(folder.getRoot(), "gone.png"), 48, 48, 0, false, false, true);
        assertNull(image.getSource());
        assertNull(image.getImage());
        assertFalse(loaded.await(1, TimeUnit.SECONDS));
    }
}
