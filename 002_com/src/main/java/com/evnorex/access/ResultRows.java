/*
 * Wraps a StatusCodes source as a RowSource. The constructor loads every row for the source's
 * level through a JDBC page store, while code and level are passed straight through to the wrapped
 * source.
 */
package com.evnorex.access;

import com.evnorex.connection.PooledResource;
import com.evnorex.model2.ItemQuery;
import com.evnorex.model2.Record;
import com.evnorex.c.h.sql.JdbcPageStore;
import com.evnorex.core.query.sql.errors.SourceMissingException;

import java.util.List;

import unnamed.StringDecryptor;

public final class ResultRows implements RowSource {

    public int getCode() {
        return source.getCode();
    }
    public int getLevel() {
        return source.getLevel();
    }
    public List getRows() throws Exception {
	return rows;
    }
    /**
     * A null source throws SourceMissingException before any query runs. Rows are fetched only
     * here, so getRows returns the same list on each call.
     */
    public ResultRows(StatusCodes s, PooledResource cp) throws Exception {
        source=null;
        rows=null;
        source = s;

        if(source == null) throw new SourceMissingException();
        else {

            ItemQuery query = new JdbcPageStore(source.getLevel(), cp);
            rows = query.findAll();
        }
    }

    /**
     * Joins each Record's weight with a fixed separator between entries and none after the last,
     * so weights 3, 5 and 7 give three values with two separators; an empty list gives an empty
     * string.
     */
    public String toString() {

        if(rows.size() == 0)
            return new String();
        else {
            Record code;
            StringBuilder sb = new StringBuilder();

            for(int i = 0; i < rows.size(); i++) {
                code = (Record)rows.get(i);
                sb.append(code.getWeight());

                if(i + 1 != rows.size())
                    sb.append(StringDecryptor.decrypt(""));
            }

            return sb.toString();
        }
    }

    private StatusCodes source;
    private List rows;
}
