package com.evnorex.bfc.e.worker;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.bfc.MapBrainRule;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.undoredo.UndoManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * The map's thought editor commits (create by name, delete), as the input controller hands them to the brain over the
 * database and the brain controller joins the request handler and the thought remover; each is one undo step.
 */
public class RequestHandlerTest {
    @Rule
    public final MapBrainRule database = new MapBrainRule();

    private Brain map;
    private BrainDatabase brain;
    private PhoenixAPI api;
    private ThoughtId tent, stove;

    @Before
    public void openNewBrainWithTwoThoughts() throws Exception {
        brain = database.database();
        api = PhoenixAPI.getInstance();
        tent = database.child(database.home(), "Tent");
        stove = database.child(database.home(), "Stove");
        map = database.openMap(map -> {
            RequestHandler handler = new RequestHandler(map);
            ThoughtRemover remover = new ThoughtRemover(map);
            remover.setMode((short) 1);
            remover.setUnlinkEnabled(false);
            handler.setHelper(remover);
            return handler;
        });
        map.stop(); // the loaders are not needed here
    }

    @Test
    public void namesTypedWithSemicolonsBecomeChildrenOfTheEditedThoughtEachUnderItsOwnName() throws Exception {
        UndoManager undo = UndoManager.getInstance(brain.getBrainGUID());
        int steps = undo.getUndoCount();
        BrainEvent edit = new BrainEvent(this);
        edit.setBrainContext(new BrainContext());
        edit.setPrimaryThought(map.getThought(tent));
        edit.setName("Pegs; Poles");
        edit.setCreateMode(1);
        edit.setType((short) 156);
        assertTrue(map.dispatch(edit));

        List<String> names = new ArrayList<String>();
        for (Object id : api.getThought(tent).getChildren())
            names.add(api.getThoughtName((ThoughtId) id));
        assertEquals(asList("Pegs", "Poles"), names);
        assertEquals(2, map.getAdjacentIds(tent, Link.CHILD).size());

        // each child is made with its link in one step: one undo takes the last thought away, not only its link
        assertEquals(steps + 2, undo.getUndoCount());
        ThoughtId poles = (ThoughtId) api.getThought(tent).getChildren().get(1);
        assertTrue(undo.undo());
        assertNull(api.getThought(poles));
    }

    @Test
    public void aThoughtDeletedInTheMapIsForgottenAndOneUndoBringsItBack() throws Exception {
        map.setActiveId(api.getHomeThoughtID()); // the active thought is never deleted
        UndoManager undo = UndoManager.getInstance(brain.getBrainGUID());
        int steps = undo.getUndoCount();

        BrainEvent delete = new BrainEvent(this);
        delete.setBrainContext(new BrainContext());
        delete.setThought(map.getThought(tent));
        delete.setType((short) 155);
        assertTrue(map.dispatch(delete));
        assertTrue(brain.isForgotten(tent));
        assertEquals(steps + 1, undo.getUndoCount());

        assertTrue(undo.undo());
        assertFalse(brain.isForgotten(tent));
    }
}
