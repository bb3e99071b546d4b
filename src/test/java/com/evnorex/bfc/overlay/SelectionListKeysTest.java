package com.evnorex.bfc.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import java.awt.MenuComponent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import javax.swing.SwingUtilities;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's selection panel: Enter on a thought of its list activates that thought (the list tells the panel 170
 * with the activate code 1265, and the panel sends 52 for the selected thought); a right click on the list opens its
 * menu for the listed thoughts.
 */
public class SelectionListKeysTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    @Test
    public void enterOnASelectedThoughtActivatesIt() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();

        BrainContext context = new BrainContext();
        SelectionPanel panel = new SelectionPanel(context, "file:/tmp/");
        panel.setListener(event -> map.dispatch(event));
        ThoughtList list = panel.getList();
        // what attach sets, less its AWT pop-up menu, which needs a display
        java.lang.reflect.Field brainField = ThoughtList.class.getDeclaredField("brain");
        brainField.setAccessible(true);
        brainField.set(list, map);
        list.addThought(map.getThought(tent));
        list.setSelectedIndex(0);
        assertNotEquals(tent, map.getActiveThought().getId());

        // Enter released on the list, delivered to its key listeners as AWT does for the focused list
        KeyEvent enter = new KeyEvent(list, KeyEvent.KEY_RELEASED, 0L, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : list.getKeyListeners()) {
            l.keyReleased(enter);
        }

        assertEquals(tent, map.getActiveThought().getId());
    }

    @Test
    public void aRightClickOnTheListOpensItsMenuForTheListedThoughts() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        Brain map = brain.openMap();
        map.setActiveId(brain.home());
        map.loadThought(brain.home(), true, true, true); // its links, which the map's loaders read in the background
        ThoughtList list = new SelectionPanel(new BrainContext(), "file:/tmp/").getList();
        set(list, "brain", map);
        // the menu attach makes (as buildMenu joins it to the list), its AWT items made without the display they need
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        ThoughtPopupMenu menu = (ThoughtPopupMenu) unsafe.allocateInstance(ThoughtPopupMenu.class);
        for (Field f : ThoughtPopupMenu.class.getDeclaredFields()) {
            if (MenuComponent.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                f.set(menu, unsafe.allocateInstance(f.getType()));
            }
        }
        menu.app = list;
        menu.brain = map;
        list.add(menu.popupMenu);
        set(list, "popupHandler", menu);
        list.addThought(map.getThought(tent));

        MouseEvent rightClick = new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0L, InputEvent.BUTTON3_MASK, 5, 5, 1,
                true, MouseEvent.BUTTON3);
        try {
            list.mouseClicked(rightClick);
            fail();
        } catch (RuntimeException e) {
            assertEquals("parent not showing on screen", e.getMessage()); // the menu is shown; here there is no screen
        }
        assertEquals("Unlink Selected Thoughts From Work", menu.unlinkSelectedItem.getLabel());
        assertTrue(menu.unlinkSelectedItem.isEnabled()); // Tent is a child of the active thought
    }

    @Test
    public void aSelectedThoughtRenamedOnTheMapStaysSelectedUnderItsNewName() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        ThoughtId stove = brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();
        map.stop();
        // the panel among the listeners of the map panel's controller, as MapControllerTest builds it
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        BrainPanel mapPanel = (BrainPanel) ((sun.misc.Unsafe) theUnsafe.get(null)).allocateInstance(BrainPanel.class);
        InputController controller = new InputController(mapPanel);
        controller.setBrain(map);
        SelectionPanel panel = new SelectionPanel(new BrainContext(), "file:/tmp/");
        controller.addListener(panel);
        controller.start();
        ThoughtList list = panel.getList();
        set(list, "brain", map);
        list.addThought(map.getThought(tent));
        list.addThought(map.getThought(stove));
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));

        // Tent renamed as the name dialog hands the brain the rename (154); the brain's notice (106) reaches the panel
        BrainEvent rename = new BrainEvent(this);
        rename.setEventType((short) 154);
        rename.setThought(map.getThought(tent));
        rename.setName("Big tent");
        rename.setBrain(map);
        rename.setBrainContext(new BrainContext());
        SwingUtilities.invokeAndWait(() -> map.dispatch(rename));
        for (int i = 0; i < 50 && "Tent".equals(list.getModel().getElementAt(1)); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertEquals("Big tent", PhoenixAPI.getInstance().getThought(tent).getLabel());
        assertEquals("Big tent", list.getModel().getElementAt(1));
        assertEquals(1, list.getSelectedIndex());
    }

    @Test
    public void deselectingAListedThoughtThatIsNotSelectedKeepsTheOtherSelection() throws Exception {
        ThoughtId tent = brain.child(brain.home(), "Tent");
        ThoughtId stove = brain.child(brain.home(), "Stove");
        Brain map = brain.openMap();
        ThoughtList list = new SelectionPanel(new BrainContext(), "file:/tmp/").getList();
        set(list, "brain", map);
        list.addThought(map.getThought(tent));
        list.addThought(map.getThought(stove));
        list.setSelectedIndex(0); // Stove, the newest row comes first

        assertTrue(list.deselectThought(map.getThought(tent)));
        assertEquals(0, list.getSelectedIndex());
        list.clearSelection();
        assertTrue(list.deselectThought(map.getThought(stove))); // nothing selected
        assertEquals(-1, list.getSelectedIndex());
    }

    private static void set(ThoughtList list, String name, Object value) throws Exception {
        Field field = ThoughtList.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(list, value);
    }
}
