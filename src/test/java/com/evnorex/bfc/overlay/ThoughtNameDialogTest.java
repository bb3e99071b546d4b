package com.evnorex.bfc.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import javax.swing.JPanel;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's name dialog over the brain database: the open request of the thought menu or of a drag from a gate into
 * empty space (type 255, rename or create as its sub type) opens it, and OK hands the brain the rename or the new
 * thought as the map's controller hands them on (brain.dispatch), which renames the thought or makes the child.
 */
public class ThoughtNameDialogTest {
    @Rule
    public final MapBrainRule brain = new MapBrainRule();

    private Brain map;
    private PhoenixAPI api;
    private ThoughtId tent;
    private ThoughtNameDialog dialog;

    @Before
    public void openANewBrainAndTheDialog() throws Exception {
        api = PhoenixAPI.getInstance();
        tent = brain.child(brain.home(), "Tent");
        map = brain.openMap();
        dialog = new ThoughtNameDialog("file:/tmp/");
        dialog.setMaxLength(125);
        dialog.setListener(event -> map.dispatch(event));
    }

    private void openTypeAndPressOk(short request, String name) throws Exception {
        BrainEvent open = new BrainEvent(this);
        open.setType((short) 255);
        open.setSubType(request);
        open.setLinkType(1);
        open.setThought(map.getThought(tent));
        open.setPosition(300, 300);
        open.setBrain(map); // the controller's requests carry the map's brain and view settings
        open.setBrainContext(new BrainContext());
        dialog.handleEvent(open);
        assertTrue(dialog.isOpen());

        java.lang.reflect.Field field = ThoughtNameDialog.class.getDeclaredField("nameField");
        field.setAccessible(true);
        JTextField nameField = (JTextField) field.get(dialog);
        nameField.setText(name);
        dialog.actionPerformed(new ActionEvent(nameField, 0, "ok"));
        assertFalse(dialog.isOpen());
    }

    @Test
    public void renamingThroughTheDialogRenamesTheThought() throws Exception {
        openTypeAndPressOk((short) 154, "Big tent");
        assertEquals("Big tent", api.getThought(tent).getLabel());
    }

    @Test
    public void creatingThroughTheDialogMakesTheNamedChild() throws Exception {
        openTypeAndPressOk((short) 156, "Pegs");
        ThoughtId[] pegs = api.findThoughtsNamed("Pegs");
        assertEquals(1, pegs.length);
        assertTrue(Collections.list(api.getChildren(tent)).contains(api.getThought(pegs[0])));
    }

    @Test
    public void aKeyTypedAfterPastingTooLongANameBringsBackTheLastNameWithTheCaretAtItsEnd() throws Exception {
        java.lang.reflect.Field field = ThoughtNameDialog.class.getDeclaredField("nameField");
        field.setAccessible(true);
        JTextField nameField = (JTextField) field.get(dialog);
        nameField.setText("Pegs");
        dialog.keyTyped(new KeyEvent(nameField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 's'));
        String pasted = String.join(" ", Collections.nCopies(20, "Long name")); // 199 characters, over the 125
        nameField.setText(pasted);
        nameField.setCaretPosition(pasted.length()); // a key typed at the end
        dialog.keyTyped(new KeyEvent(nameField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
        assertEquals("Pegs", nameField.getText());
        assertEquals(4, nameField.getCaretPosition());
    }

    @Test
    public void anEnterInTheReopenedDialogOverALongNameDoesNotStoreTheTextOfAnEarlierUse() throws Exception {
        String longName = String.join(" ", Collections.nCopies(20, "Long name")); // 199 characters, over the 125
        ThoughtId longOne = brain.child(brain.home(), longName);
        java.lang.reflect.Field field = ThoughtNameDialog.class.getDeclaredField("nameField");
        field.setAccessible(true);
        JTextField nameField = (JTextField) field.get(dialog);
        BrainEvent open = new BrainEvent(this);
        open.setType((short) 255);
        open.setSubType((short) 156); // Add a Child, "Peg" typed, then its "s" (the key sees "Peg"), OK
        open.setLinkType(1);
        open.setThought(map.getThought(tent));
        open.setBrain(map);
        open.setBrainContext(new BrainContext());
        dialog.handleEvent(open);
        nameField.setText("Peg");
        dialog.keyTyped(new KeyEvent(nameField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 's'));
        nameField.setText("Pegs");
        dialog.actionPerformed(new ActionEvent(nameField, 0, "ok"));
        open.setSubType((short) 154); // Edit Thought on the long name, the caret put at 3, Enter
        open.setThought(map.getThought(longOne));
        dialog.handleEvent(open);
        nameField.setCaretPosition(3);
        dialog.keyTyped(new KeyEvent(nameField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
        dialog.keyReleased(new KeyEvent(nameField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertEquals(longName.substring(0, 125), api.getThought(longOne).getLabel()); // as OK alone stores it
    }

    @Test
    public void aDragFromTheTitleBarsLastRowMovesTheDialogAndOneFromTheBorderAboveItDoesNot() throws Exception {
        JPanel applet = new JPanel(null); // the panel the dialog floats over
        applet.setSize(800, 600);
        applet.add(dialog);
        BrainEvent open = new BrainEvent(this);
        open.setType((short) 255);
        open.setSubType((short) 154);
        open.setThought(map.getThought(tent));
        open.setPosition(400, 300);
        dialog.handleEvent(open);
        assertTrue(dialog.isOpen());
        Rectangle bar = dialog.titleBar.getBounds(); // one border pixel in from the dialog's edge
        assertTrue(pressStartsDrag(bar.x + 10, bar.y + bar.height - 1));
        assertFalse(pressStartsDrag(bar.x + 10, 0));
    }

    /** Presses at a point of the dialog, drags 40 pixels right and lets go: did the dialog move? */
    private boolean pressStartsDrag(int x, int y) {
        Point before = dialog.getLocation();
        dialog.dispatchEvent(new MouseEvent(dialog, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
        dialog.dispatchEvent(new MouseEvent(dialog, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x + 40, y, 0, false));
        dialog.dispatchEvent(new MouseEvent(dialog, MouseEvent.MOUSE_RELEASED, 0, 0, x + 40, y, 1, false, MouseEvent.BUTTON1));
        boolean moved = !before.equals(dialog.getLocation());
        dialog.setLocation(before);
        return moved;
    }
}
