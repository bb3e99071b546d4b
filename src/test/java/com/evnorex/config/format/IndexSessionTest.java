package com.evnorex.config.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.PageWriter;
import com.evnorex.cache.TemplateValue;
import com.evnorex.config.KeyValueMap;
import com.evnorex.config.Store;
import com.evnorex.util.Attributes2;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Updating an entry that the index already holds, in a session that only indexes and in one that may do all;
    removing one in a session that may do all; the index's writer; how the index's own document holds a field. */
public class IndexSessionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An empty settings store (its file's element names stay hidden, so none can be read). */
    static Store store() throws Exception {
        java.lang.reflect.Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Store store = (Store) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(Store.class);
        set(KeyValueMap.class, store, "map", new Attributes2());
        set(Store.class, store, "map", new Attributes2());
        set(Store.class, store, "resolver", new com.evnorex.config.ConfigReader(store));
        return store;
    }

    private static void set(Class type, Object target, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static DictionaryProvider entry(final String code) {
        return new DictionaryProvider() {
            public String[] getSupportedFormats() { return null; }
            public String getDirectory() { return "dict"; }
            public DictionarySource lookup(String name) { return null; }
            public String getLanguage() { return "en"; }
            public String getCode() { return code; }
            public String getDisplayName() { return "title"; }
            public Object getEngine() { return "text"; }
        };
    }

    private static PageEntry page(final String name) {
        return new PageEntry() {
            public String getPageName() { return "pages"; }
            public String getName() { return name; }
            public String getDescription() { return "title"; }
            public String getPrefix() { return "en"; }
            public TemplateValue getChild(String name) { return null; }
            public String[] getNames() { return new String[0]; }
            public Object getObject() { return "text"; }
        };
    }

    @Test
    public void anUpdatedEntryIsHeldOnce() throws Exception {
        for (int mode : new int[] { IndexSession.MODE_INDEX, IndexSession.MODE_DEFAULT }) {
            SearchIndex index = new SearchIndex("dict", new File(folder.newFolder(), "dict"), store(), false);
            for (int i = 0; i < 2; i++) {
                IndexSession session = index.openCursor(mode);
                session.open();
                session.updateEntry(entry("k1"));
                session.close();
            }
            assertEquals(1, index.numDocs());
        }
    }

    @Test
    public void anUpdatedPageIsHeldOnce() throws Exception {
        for (int mode : new int[] { PageWriter.MODE_FIRST, PageWriter.MODE_ALL }) {
            com.evnorex.cache.SearchIndex index = new com.evnorex.cache.SearchIndex("pages", new File(folder.newFolder(), "pages"), store(), false);
            for (int i = 0; i < 2; i++) {
                PageWriter writer = index.openSession(mode);
                writer.open();
                writer.write(page("k1"));
                writer.close();
            }
            assertEquals(1, index.countDocuments());
        }
    }

    @Test
    public void aSessionThatMayDoAllRemovesAnEntry() throws Exception {
        SearchIndex index = new SearchIndex("dict", new File(folder.newFolder(), "dict"), store(), false);
        index.indexDocument(entry("k1"), false);
        IndexSession session = index.openCursor(IndexSession.MODE_DEFAULT);
        session.open();
        session.removeEntry("k1", "en");
        session.close();
        assertEquals(0, index.numDocs());

        com.evnorex.cache.SearchIndex pages = new com.evnorex.cache.SearchIndex("pages", new File(folder.newFolder(), "pages"), store(), false);
        PageWriter writer = pages.openSession(PageWriter.MODE_FIRST);
        writer.open();
        writer.write(page("k1"));
        writer.close();
        writer = pages.openSession(PageWriter.MODE_ALL);
        writer.open();
        writer.appendAttribute("k1", "en");
        writer.close();
        assertEquals(0, pages.countDocuments());
    }

    @Test
    public void openingTheWriterKeepsTheEntriesAndReplacesAnEntryIndexedAgain() throws Exception {
        SearchIndex index = new SearchIndex("dict", new File(folder.newFolder(), "dict"), store(), false);
        index.indexDocument(entry("k1"), false);
        index.indexDocument(entry("k2"), false);
        index.openWriter();
        index.indexDocument(entry("k1"), false);
        index.closeWriter();
        assertEquals(2, index.numDocs());

        com.evnorex.cache.SearchIndex pages = new com.evnorex.cache.SearchIndex("pages", new File(folder.newFolder(), "pages"), store(), false);
        pages.index(page("k1"), false);
        pages.index(page("k2"), false);
        pages.openWriter();
        pages.index(page("k1"), false);
        pages.closeWriter();
        assertEquals(2, pages.countDocuments());
    }

    @Test
    public void theFieldsOfTheIndexDocumentAreReportedAsHeld() throws Exception {
        File dir = new File(folder.newFolder(), "dict");
        SearchIndex index = new SearchIndex("dict", dir, store(), false);
        org.apache.lucene.document.Document document = new org.apache.lucene.document.Document();
        document.add(new org.apache.lucene.document.Field("", "dict", org.apache.lucene.document.Field.Store.NO,
            org.apache.lucene.document.Field.Index.NOT_ANALYZED));
        document.add(new org.apache.lucene.document.Field("kept", "v", org.apache.lucene.document.Field.Store.YES,
            org.apache.lucene.document.Field.Index.NO));
        document.add(new org.apache.lucene.document.Field("key", "v", org.apache.lucene.document.Field.Store.YES,
            org.apache.lucene.document.Field.Index.NOT_ANALYZED));
        org.apache.lucene.index.IndexWriter writer = new org.apache.lucene.index.IndexWriter(dir, index.getLockFactory(), false);
        writer.addDocument(document);
        writer.close();
        assertTrue(index.hasStoredField("kept"));
        assertFalse(index.isIndexedField("kept"));
        assertFalse(index.isTokenized("key"));
    }
}
