/*
 * Stores page records and per-cell access flags through SQL text built by appending ids to
 * decrypted fragments. Each method opens a fresh Session from source via DataAccessFactory and
 * closes it in a finally block. Writes go through executeUpdate, while findCell and findRecords
 * read result sets directly and turn rows into AccessFlags or PageInfo objects. No state is kept
 * between calls except the source handed to the constructor.
 */
package com.evnorex.c.h.sql;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.model2.ModelStore;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import unnamed.StringDecryptor;
import com.evnorex.c.h.tree.Session;

/**
 * Jdbc store for page records and their access flags.
 */

final public class JdbcLinkStore implements ModelStore {

    /**
     * Handed unchanged to DataAccessFactory.create on every call, so each operation works on its
     * own session rather than a shared connection.
     */
    private Object source;

    @Override
    public void addRecord(PageInfo pk) throws Exception {
        // The page index and row count pass through Session.checkPositive before any SQL is built;
        // the total page count is appended without that check.
        Session.checkPositive(pk.getPageIndex(), StringDecryptor.decrypt(""));
        Session.checkPositive(pk.getRowCount(), StringDecryptor.decrypt(""));
        int compositeId = pk.getTotalPages();
        // Values are appended in the order total pages, page index, row count, while removeRecord
        // appends the same three as page index, row count, total pages.
        StringBuilder addProcedure = new StringBuilder(StringDecryptor.decrypt(""));
        addProcedure.append(compositeId).append(StringDecryptor.decrypt(""));
        addProcedure.append(pk.getPageIndex()).append(StringDecryptor.decrypt(""));
        addProcedure.append(pk.getRowCount());
        this.executeUpdate(addProcedure.toString());
    }

    @Override
    public void removeRecord(PageInfo pk) throws Exception {
        Session.checkPositive(pk.getPageIndex(), StringDecryptor.decrypt(""));
        Session.checkPositive(pk.getRowCount(), StringDecryptor.decrypt(""));
        int compositeId = pk.getTotalPages();
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
        sb.append(pk.getPageIndex())
          .append(StringDecryptor.decrypt(""));
        sb.append(pk.getRowCount()).append(StringDecryptor.decrypt("")).append(compositeId)
          .append(StringDecryptor.decrypt(""));
        // Unlike addRecord, the affected-row count is kept and passed to checkPositive, so a
        // delete that matches nothing goes to that check.
        int n = this.executeUpdate(sb.toString());
        Session.checkPositive(n, StringDecryptor.decrypt(""));
    }

    /**
     * @return a cell value
     */
    @Override
    public AccessFlags findCell(int row, int col) throws Exception {
        Session client = null;
        AccessFlags value = null;
        ResultSet rs = null;
        try {
            client = DataAccessFactory.create(source);
            StringBuilder query = new StringBuilder(StringDecryptor.decrypt(""));
            query.append(row).append(StringDecryptor.decrypt("")).append(col);
            rs = client.query(query.toString());
            // Only the first row is read; when no row comes back, value stays null and the method
            // returns null.
            if (rs.next()) {
                int n = rs.getInt(StringDecryptor.decrypt(""));
                value = new AccessFlags(n);
            }    
        } finally {
            if (rs != null) {
                rs.close();
            }    
            client.close();
        }
        return value;
    }


    // ----------------------------------------------------------------------------------

    /**
     * @return a list of all the records associated with the compositeId
     */
    @Override
    public List findRecords(int compositeId) throws Exception {
        List list = new ArrayList();
        Session client = null;
        ResultSet rs = null;
        try {
            client = DataAccessFactory.create(source);
            StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(""));
            sb.append(compositeId);
            rs = client.query(sb.toString());
            while (rs.next()) {
                int shapeIndex = rs.getInt(StringDecryptor.decrypt(""));
                int lineWidth = rs.getInt(StringDecryptor.decrypt(""));
                // Each row becomes a PageInfo whose first argument is the compositeId that was
                // asked for, followed by the two integer columns, so every item in the list shares
                // that id.
                PageInfo pk = new PageInfo(compositeId, shapeIndex, lineWidth);
                list.add(pk);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            client.close();
        }
        return list;
    }

    /**
     * Returns the count from Session.execute; the session is closed in the finally block whether
     * execute returns or throws.
     */
    private int executeUpdate(String sql) throws Exception {
        Session client = null;
        try {
            client = DataAccessFactory.create(source);
            return client.execute(sql);
        } finally {
            client.close();
        }
    }

    @Override
    public void deleteRange(int compositeId, int range) throws Exception {
        Session.checkPositive(compositeId, StringDecryptor.decrypt(""));
        Session.checkPositive(range, StringDecryptor.decrypt(""));
        StringBuilder deleteProcedure = new StringBuilder(StringDecryptor.decrypt(""));
        deleteProcedure.append(compositeId).append(StringDecryptor.decrypt(""));
        deleteProcedure.append(range);
        this.executeUpdate(deleteProcedure.toString());
    }

    public JdbcLinkStore(Object source) {
        this.source = source;
    }
}
