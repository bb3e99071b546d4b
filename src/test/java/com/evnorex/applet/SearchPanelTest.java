package com.evnorex.applet;

import static org.junit.Assert.assertEquals;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The applet's floating search panel, as it hands a picked result on. */
public class SearchPanelTest {

    @Test
    public void aPickWithNoResultSelectedHandsNothingOn() {
        SearchPanel panel = new SearchPanel(new DisplaySettings());
        final List<ViewItem> handedOn = new ArrayList<ViewItem>();
        panel.forward(new EventSink() {
            public void handle2(ViewItem item) {
                handedOn.add(item);
            }

            public void forward(EventSink sink) {
            }
        });
        ViewItem pick = new ViewItem(this);
        pick.setCommand((short) 1261);
        pick.setSubCode((short) 1265);

        panel.handle2(pick);

        assertEquals(0, handedOn.size());
    }
}
