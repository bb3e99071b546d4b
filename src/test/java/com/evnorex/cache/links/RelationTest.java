package com.evnorex.cache.links;

import static org.junit.Assert.assertEquals;

import com.evnorex.common.node.StringValue;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class RelationTest {

    @Test
    public void rankAndKindSurviveSerializing() throws Exception {
        Relation relation = new Relation(new StringValue("a"), new StringValue("b"), Relation.TYPE_THREE);
        relation.setRank(1);
        relation.setKind(3);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(relation);
        out.close();
        Relation read = (Relation) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(1, read.getRank());
        assertEquals(3, read.getKind());
    }
}
