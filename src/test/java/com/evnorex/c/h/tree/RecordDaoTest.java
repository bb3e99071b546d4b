package com.evnorex.c.h.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evnorex.core.item.Link2;
import com.evnorex.policy.AccessFlags;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The link rows RecordDao writes for one owner. */
public class RecordDaoTest {

    @Test
    public void aListOfLinksIsWrittenWithAutoCommitOffSoAFailureCanRollItBack() throws Exception {
        final boolean[] autoCommit = { true };
        final List<Boolean> writes = new ArrayList<Boolean>();
        final Statement statement = (Statement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Statement.class }, (proxy, method, args) -> {
                    if (!method.getName().equals("executeUpdate"))
                        return null;
                    writes.add(autoCommit[0]);
                    return 1;
                });
        Connection connection = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Connection.class }, (proxy, method, args) -> {
                    if (method.getName().equals("setAutoCommit"))
                        autoCommit[0] = (Boolean) args[0];
                    return method.getName().equals("getAutoCommit") ? (Object) autoCommit[0]
                            : method.getName().equals("createStatement") ? statement : null;
                });
        ItemImpl item = new ItemImpl();
        item.setPriority(3);
        List<Link2> links = Arrays.<Link2>asList(new LinkImpl(new AccessFlags(1), item), new LinkImpl(null, item));

        try {
            new RecordDao(5, connection).saveAll(links);
            fail("a link without access flags was saved");
        } catch (Exception expected) {
            // the second link has no access flags
        }
        assertEquals(Arrays.asList(false), writes);
    }
}
