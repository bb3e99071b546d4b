package com.evnorex.core.records.sql.query;

import com.evnorex.access.AccessEvaluator;
import com.evnorex.access.rules.AccessFlags;
import com.evnorex.access.rules.FlagProvider;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.tree.Session;
import com.evnorex.core.access.query.QueryContext;
import java.sql.ResultSet;

/**
 * A query whose rows each give an owner code (first column) and stored access flags (second
 * column); evaluating it with an access evaluator gives the flags a user has on all the rows
 * together (the union of the flags of each row).
 */
public final class FlagQuery {

    private final QueryContext context;

    private final String query;

    public FlagQuery(QueryContext context, String query) {
        this.context = context;
        this.query = query;
    }

    public FlagProvider evaluate(AccessEvaluator evaluator) throws Exception {
        int bits = AccessFlags.NONE;
        Session session = DataAccessFactory.create(context.getSource());
        ResultSet rs = null;
        try {
            rs = session.query(query);
            while (rs.next()) {
                int owner = rs.getInt(1);
                AccessFlags stored = new AccessFlags(rs.getInt(2));
                bits |= evaluator.evaluate(owner, stored).getBits();
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            session.close();
        }
        final AccessFlags result = new AccessFlags(bits);
        return new FlagProvider() {
            public AccessFlags getFlags() {
                return result;
            }
        };
    }
}
