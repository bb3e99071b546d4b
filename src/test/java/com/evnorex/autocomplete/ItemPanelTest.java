package com.evnorex.autocomplete;

import com.evnorex.common.net.ViewItem;
import org.junit.Test;

/** The panel of the thoughts visited last, shown along the map. */
public class ItemPanelTest {

    @Test
    public void thePointerLeavingBeforeTheInitIsTaken() {
        ItemPanel panel = new ItemPanel();
        ViewItem left = new ViewItem(this);
        left.setType((short) 59);

        panel.handle2(left);
    }
}
