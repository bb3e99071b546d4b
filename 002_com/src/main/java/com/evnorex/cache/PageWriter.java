package com.evnorex.cache;

import com.evnorex.scheduling.factory.ConstantWeight;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.IndexWriter;
import unnamed.StringDecryptor;

/**
 * PageWriter provides the capability of writing directly to the index.
 * It is created via a SearchIndex object and is a helper class, assisting
 * the SearchIndex to perform simple tasks.
 * @see SearchIndex
 */
public final class PageWriter {
	
	/**
	 * first writing mode
	 */
	public static final int MODE_FIRST = 1;
	
	/**
	 * second writing mode
	 */
	public static final int MODE_SECOND = 2;
	
	/**
	 * third writing mode
	 */
	public static final int MODE_THIRD = 3;
	
	/**
	 * all writing (default)
	 */
	public static final int MODE_ALL = 0;
	
	/**
	 * not writing
	 */
	private static final int MODE_NONE = 0;
	
	/**
	 * canonical limit
	 */
	private static final int DEFAULT_LIMIT = 100;
	
	/**
	 * index object which created the writer
	 */
	private SearchIndex page;
	
	/**
	 * actual writer object used for index writing 
	 */
	private IndexReader indexWriter;
	
	/**
	 * document writer used for writing documents
	 */
	private IndexWriter docWriter;
	
	/**
	 * first mode enabled
	 */
	private boolean firstEnabled;
	
	/**
	 * second mode enabled
	 */
	private boolean secondEnabled;
	
	/**
	 * third mode enabled
	 */
	private boolean thirdEnabled;
	
	/**
	 * internal limit for max writes (when enabled)
	 */
	private int limit;
	
	/**
	 * close object, close writers
	 * @see #close()
	 */
	@Override
	protected void finalize() throws Throwable {
		close();
	}
	
	/**
	 * Create a writer for the given index with all modes enabled.
	 */
	protected PageWriter(SearchIndex page) {
		this(page, MODE_ALL);
	}
	
	/**
	 * Create a writer for the given index in the given mode.
	 */
	protected PageWriter(SearchIndex page, int mode) {
		int max = DEFAULT_LIMIT;
        this.page = page;
		indexWriter = null;
		docWriter = null;
		firstEnabled = (mode == MODE_FIRST) || (mode == MODE_ALL);
		secondEnabled = (mode == MODE_SECOND) || (mode == MODE_ALL);
		thirdEnabled = (mode == MODE_THIRD) || (mode == MODE_ALL);
		limit = max;
	}
	
	/**
	 * Opens the writers needed by the enabled modes.
	 * @exception Exception
	 */
	public void open() throws Exception {
		page.setReadOnly(true);
		if (firstEnabled) {
			docWriter = new IndexWriter(page.getDirectory(), page.getAnalyzer(), false);
			docWriter.setSimilarity(new ConstantWeight());
			docWriter.setMaxBufferedDocs(page.getBufferedDocs());
			docWriter.setMergeFactor(page.getMergeFactor());
			docWriter.setMaxMergeDocs(page.getMaxMergeDocs());
			docWriter.setMaxFieldLength(limit);
		}
		if (secondEnabled || thirdEnabled) {
			indexWriter = IndexReader.open(page.getDirectory());
		}
	}
	
	/**
	 * set limit, applies only if the first mode is enabled
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	/**
	 * get limit
	 */
	public int getLimit() {
		return limit;
	}
	/**
	 * default write of name value pair
	 */
	public void writeDefault() throws Exception {
		if (indexWriter != null) {
			if (docWriter != null) {
				docWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), page.getIndexName()));
			} else {
				indexWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), page.getIndexName()));
			}
		}
	}
	
	/**
	 * set attribute value pair 
	 */
	public void setValue(String value) throws Exception {
		if (indexWriter != null) {
			if (docWriter != null) {
				docWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), (value != null ? value : StringDecryptor.decrypt(""))));
			} else {
				indexWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), (value != null ? value : StringDecryptor.decrypt(""))));
			}
		}
	}
	
	/**
	 * set attribute name value pair 
	 */
	public void setAttribute(String name, String value) throws Exception {
		if (indexWriter == null) {
			return;
		}
		if ((name == null) || (name.length() <= 0)) {
			return;
		}
		if (docWriter != null) {
			docWriter.deleteDocuments(new Term(name, (value != null ? value : StringDecryptor.decrypt(""))));
		} else {
			indexWriter.deleteDocuments(new Term(name, (value != null ? value : StringDecryptor.decrypt(""))));
		}
	}
	
	/**
	 * @param name
	 * @param prefix
	 */
	public void appendAttribute(String name, String prefix) throws Exception {
		if (indexWriter == null) {
			return;
		}
		if ((name == null) || (name.length() <= 0)) {
			return;
		}
		StringBuilder buffer = new StringBuilder();
		if ((prefix != null) && (prefix.length() > 0)) {
			buffer.append(prefix);			
			buffer.append(StringDecryptor.decrypt(""));
		}
		buffer.append(name);
		if (docWriter != null) {
			docWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), buffer.toString()));
		} else {
			indexWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), buffer.toString()));
		}
	}
	
	/**
	 * read entry from writer
	 */
	public PageEntry readAttribute(String name, String prefix) throws Exception {
		Term lookup;
        org.apache.lucene.index.TermDocs docs;
		PageEntry entry = null;
        if (indexWriter == null) {
        	return entry; // invalid
        }
		if ((name == null) || (name.length() <= 0)) {
			return entry; // invalid
		}
		StringBuilder term = new StringBuilder();
		if ((prefix != null) && (prefix.length() > 0)) {
			term.append(prefix);
			term.append(StringDecryptor.decrypt(""));
		}
		term.append(name);
		
		// use the index writer to read back the information
        docs = null;
        lookup = null;
		try {
			lookup = new Term(StringDecryptor.decrypt(""), term.toString());
			docs = indexWriter.termDocs(lookup);
			if (docs.next()) {
				entry = page.getConverter().fromDocument(indexWriter.document(docs.doc()));
			}
		}
		finally {
			if (docs != null) {
				docs.close();
			}
		}
		return entry;
	}
	
	/**
	 * @param page the entry whose prefixed name is written
	 */
	public void writeEntry(PageEntry page) throws Exception {
		if (indexWriter == null && docWriter == null) {
			return;
		}
		String name = page.getName();
		String prefix = page.getPrefix();
		if ((name == null) || (name.length() <= 0)) {
			return;
		}
		StringBuilder term = new StringBuilder();
		if ((prefix != null) && (prefix.length() > 0)) {
			term.append(prefix);			
			term.append(StringDecryptor.decrypt(""));
		}
		term.append(name);
		
		// use the document writer when it is open, as it holds the index lock
		if (docWriter != null) {
			docWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), term.toString()));
		} else {
			indexWriter.deleteDocuments(new Term(StringDecryptor.decrypt(""), term.toString()));
		}
	}
    

	
	/**
	 * Actually use the indexing writer to write out the supplied entry to the 
	 * directory structure.
	 * @param entry the page entry object to be written
	 * @exception Exception
	 */
	public void write(PageEntry entry) throws Exception {
		if (docWriter == null) {
			return;
		}
		// index the entry for terms as well
		writeEntry(entry);
        org.apache.lucene.document.Document disk;
		if ((disk = page.getConverter().toDocument(entry)) != null) {
			docWriter.addDocument(disk);
		}
	}

	/**
	 * Close everything up.
	 * @exception Exception
	 */
	public void close() throws Exception {		
		if (docWriter != null) {
			docWriter.optimize();
			docWriter.close();
			docWriter = null;
		}
		if (indexWriter != null) {
			indexWriter.close();
			indexWriter = null;
		}
		page.setReadOnly(false);
	}
}
