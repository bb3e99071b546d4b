package com.evnorex.tooltip;

import com.evnorex.event.ImageMessage;
import org.junit.Test;

/** The bar of the thoughts visited last, shown along the map. */
public class AutomationBaseTest {

    @Test
    public void thePointerLeavingBeforeTheInitIsTaken() {
        AutomationBase bar = new AutomationBase();
        ImageMessage left = new ImageMessage(this);
        left.setCode((short) 59);

        bar.handlePacket(left);
    }
}
