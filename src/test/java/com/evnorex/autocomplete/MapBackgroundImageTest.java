package com.evnorex.autocomplete;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.common.net.ViewItem;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The map's background image, loaded by the board through its image loader (the loader read the command under another name and did nothing). */
public class MapBackgroundImageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void set(Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = GameBoard.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void theBackgroundImageChosenForTheMapIsLoaded() throws Exception {
        File file = folder.newFile("background.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        DisplaySettings settings = new DisplaySettings();
        settings.setString(0, file.toURI().toURL().toString());

        // the board without a screen (its constructor reads strings that stay hidden)
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        GameBoard board = (GameBoard) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(GameBoard.class);
        set(board, "settings", settings);
        set(board, "request", new ViewItem(board));
        ImageLoader loader = new ImageLoader();
        board.setImageLoader(loader);

        // the board's first paint hands itself to the loader, as GameBoard does
        ViewItem notification = new ViewItem(board);
        notification.setCode((short) 103);
        notification.setHandler(settings);
        notification.setCallback(board);
        loader.handle2(notification);

        board.updateText();
        // while the image loads, each paint of the board asks the loader again (360)
        java.lang.reflect.Method poll = GameBoard.class.getDeclaredMethod("loadImage", String.class, short.class);
        poll.setAccessible(true);
        for (int i = 0; i < 100 && board.getCachedImage() == null; i++) {
            Thread.sleep(20);
            set(board, "cachedImage", poll.invoke(board, settings.getText(0), (short) 360));
        }
        assertNotNull(board.getCachedImage());
    }

    @Test
    public void anImageThatFailedToLoadCanBeAskedForAgain() throws Exception {
        String name = new File(folder.getRoot(), "missing.png").toURI().toURL().toString();
        DisplaySettings settings = new DisplaySettings();
        settings.setString(0, name);

        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        GameBoard board = (GameBoard) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(GameBoard.class);
        set(board, "settings", settings);
        set(board, "request", new ViewItem(board));
        ImageLoader loader = new ImageLoader();
        board.setImageLoader(loader);
        ViewItem notification = new ViewItem(board);
        notification.setCode((short) 103);
        notification.setHandler(settings);
        notification.setCallback(board);
        loader.handle2(notification);

        // an item's icon under that name is loaded and waited for, and fails
        ViewItem icon = new ViewItem(this);
        icon.setCode((short) 205);
        icon.setCaption(name);
        loader.handle2(icon);
        assertNull(icon.getIcon());

        // the board then asks for the same name as its background, without waiting
        java.lang.reflect.Method load = GameBoard.class.getDeclaredMethod("loadImage", String.class, short.class);
        load.setAccessible(true);
        assertNull(load.invoke(board, name, (short) 206));
    }
}
