package com.evnorex.loader.index;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermEnum;

/**
 * Reads the tokens of one field of an index while its reader is open.
 */
public final class IndexTokenizer implements AnalyzerTokens {

    private final Set tokens = new HashSet();

    public IndexTokenizer(IndexReader reader, String field) throws IOException {
        TermEnum terms = reader.terms(new Term(field, ""));
        try {
            do {
                Term term = terms.term();
                if (term == null || !term.field().equals(field)) {
                    break;
                }
                tokens.add(term.text());
            } while (terms.next());
        } finally {
            terms.close();
        }
    }
}
