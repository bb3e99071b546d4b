package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;

import com.evnorex.cache.links.GraphException;
import com.evnorex.common.net.ViewItem;
import java.lang.reflect.Field;
import java.util.Vector;
import org.junit.Test;

/** The messages shown to the user one at a time, in a popup the setup event makes. */
public class InstantSearchControllerTest {

    private static Vector pending(InstantSearchController controller) throws Exception {
        Field field = InstantSearchController.class.getDeclaredField("pendingMessages");
        field.setAccessible(true);
        return (Vector) field.get(controller);
    }

    @Test
    public void aMessageBeforeTheSetupIsKeptForLater() throws Exception {
        InstantSearchController controller = new InstantSearchController("Messages");
        ViewItem message = new ViewItem(this);
        message.setType((short) 115);
        message.setText("The map was saved.");

        controller.handle2(message);

        assertEquals(1, pending(controller).size());
    }

    @Test
    public void aWaitingForTheDialogMessageBeforeTheSetupIsKeptForLater() throws Exception {
        InstantSearchController controller = new InstantSearchController("Messages");
        ViewItem message = new ViewItem(this);
        message.setType((short) 115);
        message.setSubCode((short) 17);
        message.setError(new GraphException(16));
        message.setText("Please answer the open dialog first.");

        controller.handle2(message);

        assertEquals(1, pending(controller).size());
    }
}
