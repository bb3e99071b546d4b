package com.evnorex.store.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.RAMDirectory;
import org.junit.Test;

public class IndexSearcherTest {

    private static IndexReader index(String field, String text) throws Exception {
        RAMDirectory directory = new RAMDirectory();
        IndexWriter writer = new IndexWriter(directory, new WhitespaceAnalyzer(), true,
                IndexWriter.MaxFieldLength.UNLIMITED);
        Document document = new Document();
        document.add(new Field(field, text, Field.Store.NO, Field.Index.ANALYZED));
        document.add(new Field("title", "runner", Field.Store.NO, Field.Index.ANALYZED));
        writer.addDocument(document);
        writer.close();
        return IndexReader.open(directory, true);
    }

    @Test
    public void findsTheTermsOfTheFieldWhoseStemOrPlainFormMatches() throws Exception {
        WordList words = new IndexSearcher(index("body", "running runs run house"), "body").search("runs");

        assertTrue(words.contains("running"));
        assertTrue(words.contains("runs"));
        assertTrue(words.contains("run"));
        assertEquals(3, words.size());
    }
}
