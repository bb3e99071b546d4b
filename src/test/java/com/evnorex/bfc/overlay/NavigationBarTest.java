package com.evnorex.bfc.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The map's Back/Forward bar over the brain database: the history of the thoughts the map activates, and Back
 * through the input controller, which routes a copy (clone) of each event; and the room its buttons take at the
 * top of the map.
 */
public class NavigationBarTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private Brain map;
    private ThoughtId tent, stove, pegs;

    @Before
    public void openNewBrainWithAFewThoughts() throws Exception {
        tent = brain.child(brain.home(), "Tent");
        stove = brain.child(brain.home(), "Stove");
        pegs = brain.child(tent, "Pegs");
        map = brain.openMap();
    }

    /** The brain's notice that a thought was activated (104), from the given source. */
    private void activated(NavigationBar bar, Object source, ThoughtId id) {
        BrainEvent event = new BrainEvent(source);
        event.setType((short) 104);
        event.setThought(map.getThought(id));
        bar.handleEvent(event);
    }

    @Test
    public void eachOtherThoughtActivatedIsAddedOnceAndTheBarsOwnStepsAddNothing() throws Exception {
        NavigationBar bar = new NavigationBar();
        activated(bar, map, tent);
        activated(bar, map, stove);
        activated(bar, map, stove);
        activated(bar, map, pegs);
        activated(bar, bar, tent); // Back, sent by the bar itself

        Field history = NavigationBar.class.getDeclaredField("history");
        history.setAccessible(true);
        assertEquals(asList(tent, stove, pegs), (List<?>) history.get(bar));
    }

    @Test
    public void backSentWithAThoughtIdActivatesThatThoughtThroughTheControllersCopy() throws Exception {
        // Back, as the Back/Forward bar sends it: event 52 with the id of the thought to go back to
        BrainEvent back = new BrainEvent(this);
        back.setThought(map.getThought(tent));
        back.setType((short) 52);
        back.setThoughtId(stove);
        map.handleEvent((BrainEvent) back.clone());
        assertEquals(stove, map.getActiveThought().getId());
    }

    /** The top inset the bar leaves when it starts (100) with a Home button of a 16 pixel icon anchored at the top left. */
    private int topInsetAfterStart(int topInset, int bottomInset) throws Exception {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageManager images = new ImageManager(); // the panel's image manager, as the map makes it
        BrainEvent load = new BrainEvent(this);
        load.setLocation(file.getPath());
        images.postRequest(load);
        Image icon = load.getImage();
        for (int i = 0; i < 200 && icon.getHeight(null) < 0; i++)
            Thread.sleep(10); // the icon has loaded, as it has by the time the map starts

        BrainContext context = MapBrainRule.viewOf(800, 600);
        context.setTopInset(topInset);
        context.setBottomInset(bottomInset);
        context.addDisplayFrame("$Home", "Home", file.getPath(), "", "ANCHOR_TOP_LEFT");
        // the map's panel without a screen to paint on (its constructor makes cursors, which needs one)
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        BrainPanel panel = (BrainPanel) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(BrainPanel.class);
        panel.setImageManager(images);

        BrainEvent start = new BrainEvent(this);
        start.setType((short) 100);
        start.setBrainContext(context);
        start.setPanel(panel);
        start.setThought(map.getThought(brain.home()));
        new NavigationBar().handleEvent(start);
        return context.getTopInset();
    }

    @Test
    public void aButtonAnchoredAtTheTopGetsItsRoomAtTheTopWhateverTheBottomInset() throws Exception {
        // the past thoughts strip with its search keeps 28 at the bottom: the Home button still gets 16 + 2 at the top
        assertEquals(18, topInsetAfterStart(0, 28));
        // the pin bar has made the top strip 24 high: the button fits and the strip stays as it is
        assertEquals(24, topInsetAfterStart(24, 0));
    }
}
