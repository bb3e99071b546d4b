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
import java.awt.event.ActionEvent;
import java.util.Collections;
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
}
