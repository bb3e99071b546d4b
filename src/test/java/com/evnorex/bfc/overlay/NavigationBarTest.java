package com.evnorex.bfc.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's Back/Forward bar over the brain database: the history of the thoughts the map activates, and Back
 * through the input controller, which routes a copy (clone) of each event; the room its buttons take at the top
 * of the map, and the outline of the button under the pointer.
 */
public class NavigationBarTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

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

    /** The bar as the map starts it (100) over the context, with a Home button of a 20x16 icon at the top left. */
    private NavigationBar startedWithAHomeButton(BrainContext context) throws Exception {
        context.addDisplayFrame("$Home", "Home", "home.png", "", "ANCHOR_TOP_LEFT");
        // the map's panel without a screen to paint on (its constructor makes cursors, which needs one), its image
        // manager handing out the icon
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        BrainPanel panel = (BrainPanel) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(BrainPanel.class);
        final BufferedImage icon = new BufferedImage(20, 16, BufferedImage.TYPE_INT_RGB);
        panel.setImageManager(new ImageManager() {
            public synchronized void postRequest(BrainEvent event) {
                event.setImage(icon);
            }
        });
        NavigationBar bar = new NavigationBar();
        BrainEvent start = new BrainEvent(this);
        start.setType((short) 100);
        start.setBrainContext(context);
        start.setPanel(panel);
        start.setThought(map.getActiveThought());
        bar.handleEvent(start);
        return bar;
    }

    @Test
    public void aButtonAnchoredAtTheTopGetsItsRoomAtTheTopWhateverTheBottomInset() throws Exception {
        // the past thoughts strip with its search keeps 28 at the bottom: the Home button still gets 16 + 2 at the top
        BrainContext context = MapBrainRule.viewOf(800, 600);
        context.setTopInset(0);
        context.setBottomInset(28);
        startedWithAHomeButton(context);
        assertEquals(18, context.getTopInset());
        // the pin bar has made the top strip 24 high: the button fits and the strip stays as it is
        context = MapBrainRule.viewOf(800, 600);
        context.setTopInset(24);
        context.setBottomInset(0);
        startedWithAHomeButton(context);
        assertEquals(24, context.getTopInset());
    }

    @Test
    public void theButtonUnderThePointerIsOutlinedInYellow() throws Exception {
        BrainContext context = MapBrainRule.viewOf(800, 600);
        NavigationBar bar = startedWithAHomeButton(context);
        BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        bar.paint(screen.getGraphics(), context); // places Home

        Field frames = NavigationBar.class.getDeclaredField("frames");
        frames.setAccessible(true);
        Rectangle home = new Rectangle(((InfoBalloon) ((List<?>) frames.get(bar)).get(0)).getBounds());
        BrainEvent move = new BrainEvent(this);
        move.setType((short) 57);
        move.setPosition((int) home.getCenterX(), (int) home.getCenterY());
        bar.handleEvent(move);
        bar.paint(screen.getGraphics(), context);

        // the outline is drawn under the icon, so it shows along the icon's right edge
        assertEquals(Color.YELLOW.getRGB(), screen.getRGB(home.x + home.width, (int) home.getCenterY()));
    }
}
