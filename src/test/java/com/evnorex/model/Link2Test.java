package com.evnorex.model;

import static org.junit.Assert.assertEquals;

import com.evnorex.ids.IntValue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class Link2Test {

    @Test
    public void slotsSurviveSerializing() throws Exception {
        Link2 link = new Link2(new IntValue(1), new IntValue(2), Link2.DIRECTION_FORWARD);
        link.setTargetSlot(1);
        link.setSourceSlot(3);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(link);
        out.close();
        Link2 read = (Link2) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(1, read.getTargetSlot());
        assertEquals(3, read.getSourceSlot());
    }
}
