package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.db.pagecache.PageRecord;
import com.evnorex.ids.Node2;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.model.TypedValue;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.entries.TabEntry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ModelStore {

    static final Logger log;

    private DatabaseManager database;

    private int ownerId;

    private FileIndex entryLoader;

    static long lastLoadTime;

    static long lastSaveTime;

    static {
        log = LoggerFactory.getLogger(ModelStore.class);
    }

    public int[] loadIds(final int kind) {
        Vector<Integer> ids = new Vector<Integer>();

        CachedStatement pageRecords = null;

        String sql = null;
        try {
            sql = MessageBuilder.idsByKindQuery();
            pageRecords = this.database.getPool().obtain(sql, false);
            pageRecords.acquire().setInt(1, this.ownerId);
            pageRecords.acquire().setInt(2, kind);

            ResultSet rs = pageRecords.acquire().executeQuery();
            while(rs.next()) {
                int val = rs.getInt(1);
                ids.add(new Integer(val));
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt("") + sql, e);
        }

        int[] revVal = new int[ids.size()];
        for (int i = 0; i < revVal.length; i++) {
            revVal[i] = ids.get(i);
        }
        return revVal;
    }

    public int getIdByName(String name, boolean flag) {
        return this.database.executeCount(MessageBuilder.flagSuffix(flag), Integer.valueOf(this.ownerId), name);
    }

    public boolean existsByName(String name) {
        if (this.database.queryDate(MessageBuilder.keywordAnd(), Integer.valueOf(this.ownerId), name) != null) {
            return true;
        }
        return false;
    }

    public int getOwnerId() {
        return this.ownerId;
    }

    public synchronized Item getFirstItem(final Node2 key) {
        Vector adjEntries = null;
        if ((adjEntries = this.getEntries(key, false)) != null && adjEntries.size() > 0) {
            return (Item) adjEntries.get(0);
        }
        return null;
    }

    public Date getCreatedDate() {
        return this.database.queryDateFor(MessageBuilder.createdAtQuery(), this.ownerId);
    }

    public Vector<Item> collectChildren(final Node2 key, final boolean include$) {
        Vector tab = null;
        EdgeTable adjList = new EdgeTable();
        String sqlStatement = MessageBuilder.buildFlagged(true, false, false, key, true, false, 3);
        try {
            this.loadEntries(adjList, sqlStatement, key, true, false);
        } catch (Exception e2) {
            log.error(StringDecryptor.decrypt(""), e2);
            return null;
        }
        Enumeration edges = adjList.entries(1);
        tab = new Vector();
        while (edges.hasMoreElements()) {
            tab.add((Item) edges.nextElement());
        }
        if (include$) {
            // the enumeration also reaches entries appended while walking the vector
            edges = tab.elements();
            while (edges.hasMoreElements()) {
                Item entry = (Item) edges.nextElement();
                tab.addAll(this.collectChildren(entry.getNode(), include$));
            }
        }
        return tab;
    }

    public TabEntry getViewByName(String name) {
        return this.loadByName(name, true);
    }

    public int findIdByName(String name) {
        int val = this.database.executeCount(MessageBuilder.idByNameQuery(), Integer.valueOf(this.ownerId), name);
        if (val > 0) {
            return val;
        }
        return -1;
    }

    public List<PageRecord> searchItems(String key) {
        return this.searchEntries(key, 250);
    }

    public Date getDateAt(int index) {
        return this.database.queryDate(MessageBuilder.closeParen(), Integer.valueOf(this.ownerId), Integer.valueOf(index));
    }

    public float getAverageRating() {
        return this.database.queryFloat(MessageBuilder.ratingQuery(StringDecryptor.decrypt("") + this.ownerId
                + StringDecryptor.decrypt(""))) / 2.0f;
    }

    public static Node2 keyOf(final int s) {
        return ValueHelper.createNumber(s);
    }

    public int getCount() {
        return this.database.queryIntFor(MessageBuilder.countQuery(), this.ownerId);
    }

    public boolean exportToDirectory(final Node2 node, final String destDir) {
        FileOps.mkParentDirs(new File(destDir + File.separatorChar + StringDecryptor.decrypt("")));
        File root = this.entryLoader.findFile(node);
        if (root != null && root.exists()) {
            FileOps.copyFile(root.getAbsolutePath(), destDir + FileDialogs.separator + StringDecryptor.decrypt(""));
        }
        List<FileInfo> files = new ArrayList<FileInfo>(this.entryLoader.getEntries(node, true));
        for (int i = 0; i < files.size(); ++i) {
            final FileInfo fileInfo = files.get(i);
            if (fileInfo.getChildCount() == 3) {
                FileDialogs.storeSettingRemote(fileInfo.getName(), fileInfo.getTitle(), destDir);
            }
            else if (fileInfo.getChildCount() == 2) {
                FileDialogs.storeSetting(fileInfo.getName(), fileInfo.getTitle(), destDir);
            }
            else {
                FileOps.copyRecursive(fileInfo.getName(), destDir + File.separatorChar + fileInfo.getTitle());
            }
        }
        try {
            String content = this.loadContent(node, 5);
            if (content != null && content.trim().length() > 0) {
                String member = content;
                int indx;
                // strip every occurrence of the marker from the content
                while ((indx = member.indexOf(StringDecryptor.decrypt(""))) >= 0) {
                    member = content.substring(0, indx) + content.substring(indx + StringDecryptor.decrypt("").length());
                    content = member;
                }
                final String outFile = destDir + File.separatorChar + StringDecryptor.decrypt("");
                final File output = new File(outFile);
                final OutputStream out = new FileOutputStream(output);
                out.write(content.getBytes(StringDecryptor.decrypt("")));
                out.close();
                FileOps.copyRecursive(this.entryLoader.getAttachmentPath(node) + File.separatorChar + StringDecryptor.decrypt(""),
                        destDir + File.separatorChar + StringDecryptor.decrypt(""));
                return true;
            }
        }
        catch (Exception e3) {
            log.error(StringDecryptor.decrypt(""), e3);
        }
        return true;
    }

    public Vector getItemsFor(final Node2 key, final String category, final boolean deep) {
        return this.findItems(key, category, deep, null);
    }

    public Set<Integer> getIdsBetween(final Date creationStart, final Date creationEnd, final Date modificationStart, final Date modificationEnd) {
        Set<Integer> head = this.queryIdsInRange(MessageBuilder.formatWithCode(StringDecryptor.decrypt(""), 0), creationStart, creationEnd, modificationStart, modificationEnd);
        head.addAll(this.queryIdsInRange(MessageBuilder.formatWithCode(StringDecryptor.decrypt(""), 1), creationStart, creationEnd, modificationStart, modificationEnd));
        return head;
    }

    public String getFormattedName() {
        final String storeName = this.getDatabasePath();
        return DatabaseManager.resolveDataPath(storeName);
    }

    public Date getDateByKey(String key) {
        return this.database.queryDate(MessageBuilder.getSuffix(), key);
    }

    public String getTitle() {
        return this.database.queryString(MessageBuilder.title(), this.ownerId);
    }

    public FileRecord loadDetails(final int id) {
        FileRecord record = new FileRecord();
        ResultCollector parser = ResultCollector
                .of(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""))
                .setRowLimit(1);
        this.database.execute(MessageBuilder.keywordAsc(), new int[] { this.ownerId, id }, parser);
        if (parser.hasRows()) {
            ResultCollector.QueryResult data = (ResultCollector.QueryResult) parser.getRows().get(0);
            record.mode = data.getInt(0);
            record.key = data.getString(1);
            record.folder = data.getString(2);
            record.kind = data.getString(3);
            record.owner = data.getString(4);
            record.label = data.getString(5);
            record.width = data.getInt(6);
            record.weight = data.getInt(7);
            record.priority = data.getInt(8);
            record.offset = data.getInt(9);
            record.flags = data.getInt(10);
            record.note = data.getString(11);
            record.title = data.getString(12);
            record.endedAt = data.getTimestamp(13);
            record.expiry = data.getTimestamp(14);
            record.modifiedAt = data.getTimestamp(15);
            record.startedAt = data.getTimestamp(16);
            record.depth = data.getInt(17);
            record.rows = data.getInt(18);
            record.count = data.getInt(19);
            record.code = data.getInt(20);
            record.height = data.getInt(21);
            record.length = data.getInt(22);
            record.sizeCode = data.getInt(23);
            record.id = data.getInt(24);
            Vector links = this.loadLinks(record.mode, false);
            record.parts = (Link2[]) links.toArray(new Link2[0]);
        }
        return record;
    }

    public Date getDateById(int id) {
        return this.database.queryDate(MessageBuilder.finishText(), Integer.valueOf(this.ownerId), Integer.valueOf(id));
    }

    public synchronized Item firstByItem(final Item item) {
        if (item == null) {
            return null;
        }
        Vector ei = null;
        if ((ei = this.getEntries(item.getNode(), false)) != null && ei.size() > 0) {
            return (Item) ei.get(0);
        }
        return null;
    }

    public boolean hasFlag(String key) {
        int i = this.database.executeCount(MessageBuilder.flagQuery(), Integer.valueOf(this.ownerId), key);
        if (i != 0) {
            return true;
        }
        return false;
    }

    public Vector collectDescendants(final Node2 key) {
        Vector result = new Vector();
        EdgeTable adjList = new EdgeTable();
        String sqlStatement = MessageBuilder.buildFlagged(true, false, false, key, true, true, 2);
        try {
            this.loadEntries(adjList, sqlStatement, key, true, false);
            Enumeration edges = adjList.entries(1);
            while (edges.hasMoreElements()) {
                Item edge = (Item) edges.nextElement();
                TypedValue attrib = edge.field(StringDecryptor.decrypt("")).field(StringDecryptor.decrypt(""));
                if (attrib != null) {
                    int val = (Integer) attrib.getValue();
                    if (val == 1) {
                        result.add(edge);
                        result.addAll(this.collectDescendants(edge.getNode()));
                    }
                }
            }
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return result;
    }

    public ArrayList<Item> filterByName(String key) {
        ArrayList all = this.loadAllEntries();
        ArrayList result = new ArrayList();
        Iterator it = all.iterator();
        while (it.hasNext()) {
            Item item = (Item) it.next();
            if (item.getName().equals(key)) {
                result.add(item);
            }
        }
        return result;
    }

    public boolean isEnabled(int id) {
        int i = this.database.executeCount(MessageBuilder.enabledQuery(), Integer.valueOf(this.ownerId), Integer.valueOf(id));
        if (i == 1) {
            return true;
        }
        return false;
    }

    public ArrayList getIdsForKey(final Node2 key) {
        ArrayList ids = new ArrayList();
        try {
            CachedStatement pageRecords = this.database.getPool().obtain(MessageBuilder.idsForNodeQuery(), false);
            pageRecords.acquire().setInt(1, ValueHelper.toIntChecked(key));
            ResultSet rs = pageRecords.acquire().executeQuery();
            while (rs.next()) {
                int val = rs.getInt(StringDecryptor.decrypt(""));
                ids.add(new Integer(val));
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return ids;
    }

    public Date getDateByName(String name) {
        return this.database.queryDate(MessageBuilder.keywordOrderBy(), name);
    }

    public int countOwned() {
        int val = this.database.executeCount(MessageBuilder.ownedCountQuery(), Integer.valueOf(this.ownerId), Integer.valueOf(this.ownerId));
        return val;
    }

    public boolean isRemovable(Node2 key) {
        if (key == null || !ValueHelper.isNotIntegerRef(key)) {
            return false;
        }
        int i = this.database.executeCount(MessageBuilder.successText(), Integer.valueOf(this.ownerId), key);
        if (i == 0) {
            return true;
        }
        return false;
    }

    public int getCountFor(Node2 key) {
        return this.database.executeCount(MessageBuilder.countForNodeQuery(), Integer.valueOf(this.ownerId), key);
    }

    public int findParentId(final int id) {
        int nkeyId = -1;
        try {
            String selectSql = MessageBuilder.getSemicolon();
            CachedStatement pageRecords = this.database.getPool().obtain(selectSql, false);
            pageRecords.acquire().setInt(1, this.ownerId);
            pageRecords.acquire().setInt(2, id);
            ResultSet rs = pageRecords.acquire().executeQuery();
            int ekeyId = -1;
            if (rs.next()) {
                ekeyId = rs.getInt(StringDecryptor.decrypt(""));
                nkeyId = rs.getInt(StringDecryptor.decrypt(""));
                rs.close();
                pageRecords.release();
            }
            else {
                rs.close();
                pageRecords.release();
                return -1;
            }
            final int val = this.database.executeCount(MessageBuilder.parentIdQuery(), new Integer[] { this.ownerId, nkeyId, ekeyId, id });
            return val;
        }
        catch (SQLException e) {
            log.error(StringDecryptor.decrypt(""), e);
            return -1;
        }
    }

    public Date getDateFor(Node2 key) {
        return this.database.queryDate(MessageBuilder.nodeDateQuery(), Integer.valueOf(this.ownerId), key);
    }

    public int queryInt(String sqlStatement) {
        int value = -1;
        Statement stmt = null;
        try {
            stmt = this.database.getConnection().createStatement();
            ResultSet rs = stmt.executeQuery(MessageBuilder.quoteQuery(sqlStatement));
            if (rs.next()) {
                value = rs.getInt(StringDecryptor.decrypt(""));
            }
            rs.close();
        }
        catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (Exception e2) {
                log.error(StringDecryptor.decrypt(""), e2);
            }
        }
        return value;
    }

    public Vector queryIds(String sqlStatement) {
        Vector result = new Vector();
        Statement stmt = null;
        try {
            stmt = this.database.getConnection().createStatement();
            sqlStatement = MessageBuilder.appendNumber(sqlStatement, this.ownerId);
            ResultSet rs = stmt.executeQuery(sqlStatement);
            while (rs.next()) {
                int val = rs.getInt(StringDecryptor.decrypt(""));
                result.add(new Integer(val));
            }
            rs.close();
        }
        catch (SQLException e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (SQLException e2) {}
        }
        return result;
    }

    public Date getDateForKey(Node2 key) {
        return this.database.queryDate(MessageBuilder.closeParen(), Integer.valueOf(this.ownerId), key);
    }

    public Enumeration<Item> enumerateItems(Node2 key, boolean flag) throws Exception {
        EdgeTable adjList = null;
        if (key == null || (adjList = this.collectEntries(key, 1, false, true, false, flag)) == null) {
            return null;
        }
        return adjList.entries(2);
    }

    public String getNameOf(int id) {
        Node2 key = ValueHelper.createNumber(id);
        return this.getPathFor(key);
    }

    public int[] getLinkedIds(Node2 key) {
        Vector ids = new Vector();
        try {
            Object[] parameters = new Object[2];
            parameters[0] = this.ownerId;
            parameters[1] = key;
            ids.addAll(this.database.queryList(MessageBuilder.getSlash(), (Object[])parameters));
            parameters = new Object[2];
            parameters[0] = this.ownerId;
            parameters[1] = key;
            List list = this.database.queryList(MessageBuilder.linkedIdsQuery(), (Object[])parameters);
            for (int element = 0; element < list.size(); ++element) {
                if (!ids.contains(list.get(element))) {
                    ids.add(list.get(element));
                }
            }
        }
        catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        final int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = (Integer) ids.get(i);
        }
        return result;
    }

    public Node2 getParentKey(final Node2 key) {
        if (ValueHelper.isIntegerRef(key)) {
            final int parentKey = ValueHelper.toIntChecked(key);
            final int natParentKey = this.findParentId(parentKey);
            if (natParentKey < parentKey && natParentKey > 0) {
                return ValueHelper.createIntegerValue(natParentKey);
            }
        }
        return key;
    }

    public Vector listAll() {
        Vector models = new Vector();
        try {
            CachedStatement pageRecords = this.database.getPool().obtain(MessageBuilder.viewsQuery(), false);
            pageRecords.acquire().setInt(1, this.ownerId);
            ResultSet rs = pageRecords.acquire().executeQuery();
            while (rs.next()) {
                int key = rs.getInt(StringDecryptor.decrypt(""));
                String name = rs.getString(StringDecryptor.decrypt(""));
                String hierarchy = rs.getString(StringDecryptor.decrypt(""));
                TabEntry model = new TabEntry(key, name, hierarchy);
                models.add(model);
            }
            rs.close();
            pageRecords.release();
        } catch (Exception e) {
            log.error(StringDecryptor.decrypt(""), e);
        }
        return models;
    }
}
