package com.evnorex.config.format;

import com.evnorex.scheduling.factory.UnitWeights;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.IndexWriter;

import unnamed.StringDecryptor;

/**
 Controls access to search (read-only) or update (read/write) indexes.
 */

public final class IndexSession {

	/**
	 Enables indexing, searching and maintenance.
	 */

	public final static int MODE_DEFAULT = 0;

	/**
	 Indexing mode.
	 */

	public final static int MODE_INDEX = 1;

	/**
	 Maintenance mode.
	 */

	public final static int MODE_MAINTAIN = 3;

	/**
	 Search mode.
	 */

	public final static int MODE_SEARCH = 2;

	/**
	 Request all privileges.
	 */

	private final static int MODE_ALL = 0;

	/* @field DEFAULT_BATCH_SIZE */

	private final static int DEFAULT_BATCH_SIZE = 100;

	/* @field config */

	private SearchIndex config;

	/* @field indexWriter */

	private IndexWriter indexWriter;

	/* @field indexAccess */

	private IndexReader indexAccess;

	/* @field indexingEnabled */

	private boolean indexingEnabled;

	/* @field searchingEnabled */

	private boolean searchingEnabled;

	/* @field maintenanceEnabled */

	private boolean maintenanceEnabled;

	/* @field batchSize */

	private int batchSize;

	public void setBatchSize(int value) {
		this.batchSize = value;
	}

	public void removeByTerm(String field, String value) throws Exception {
		Term term = null;

		if (this.indexAccess != null && field != null && field.length() > 0) {
			if (value == null) {
				value = StringDecryptor.decryptXorString("");
			}

			term = new Term(field, value);
			if (this.indexWriter != null) {
				this.indexWriter.deleteDocuments(term);
			} else {
				this.indexAccess.deleteDocuments(term);
			}
		}
	}

	protected IndexSession(SearchIndex config) {
		this(config, IndexSession.MODE_DEFAULT);
	}

	/**
	 Creates a session on a search index; the index itself is opened by open().
	 @param config a search index environment.
	 @param mode one of the MODE_* constants.
	 */

	protected IndexSession(SearchIndex config, int mode) {
		super();
		this.config = config;
		this.indexAccess = null;
		this.indexWriter = null;
		this.indexingEnabled = mode == IndexSession.MODE_INDEX || mode == IndexSession.MODE_DEFAULT ? true : false;
		this.searchingEnabled = mode == IndexSession.MODE_SEARCH || mode == IndexSession.MODE_DEFAULT ? true : false;
		this.maintenanceEnabled = mode == IndexSession.MODE_MAINTAIN || mode == IndexSession.MODE_DEFAULT ? true : false;
		this.batchSize = DEFAULT_BATCH_SIZE;
	}

	/**
	 Opens index for access. Sets read-only state for the SearchIndex itself.
	 The index needs to be closed with close().
	 */

	public void open() throws Exception {
		/* lock this index object for use */

		this.config.setReadOnly(true);

		/* initialize indexing access */

		if (this.indexingEnabled) {
			this.indexWriter = new IndexWriter(this.config.getIndexDir(),
				this.config.getLockFactory(), false);
				this.indexWriter.setSimilarity(new UnitWeights());
				this.indexWriter.setMaxFieldLength(this.config.getMaxFieldLength());
				this.indexWriter.setMaxBufferedDocs(this.config.getBufferedDocs());
				this.indexWriter.setMergeFactor(this.config.getMergeFactor());
				this.indexWriter.setMaxMergeDocs(this.batchSize);
		}

		/* initialize searching and maintenance access */

		if (this.searchingEnabled || this.maintenanceEnabled) {
			this.indexAccess = IndexReader.open(this.config.getIndexDir());
		}
	}

	/**
	 Updates a given entry in the index. This is performed as a sequence
	 of two operations---first, entry is removed, then it's added again.
	 @param entry a dictionary entry.
	 @exception Exception thrown if an error occurs.
	 */

	public void updateEntry(DictionaryProvider entry) throws Exception {
		org.apache.lucene.document.Document document = null;

		if (this.indexWriter != null) {
			/* first, remove the entry from the index */

			this.removeEntry(entry);

			/* next, add new entry */

			if ((document = this.config.getConverter().writeEntry(entry)) != null) {
				this.indexWriter.addDocument(document);
			}
		}
	}

	/**
	 Searches for an entry with a given code. The dictionary prefix, if not
	 null/empty, is pre-pended to the code.
	 @param code entry code, must _not_ start with the dictionary id (may be null).
	 @param prefix an optional dictionary prefix (may be null).
	 @return an entry object; null if not found.
	 @exception Exception thrown if an error occurs.
	 */

	public DictionaryProvider findEntry(String code, String prefix) throws Exception {
		Term ref = null;
		org.apache.lucene.index.TermDocs hits = null;
		StringBuilder digest = null;
		org.apache.lucene.document.Document document = null;
		DictionaryProvider entry = null;

		if (this.indexAccess != null && code != null && code.length() > 0) {
			/* construct a search reference */

			digest = new StringBuilder();

			if (prefix != null && prefix.length() > 0) {
				digest.append(prefix);
				digest.append(StringDecryptor.decryptXorString(""));
			}

			digest.append(code);

			/* search the index */

			try {
				ref = new Term(StringDecryptor.decryptXorString(""),
					digest.toString());

				hits = this.indexAccess.termDocs(ref);

				if (hits.next()) {
					document = this.indexAccess.document(hits.doc());
					entry = this.config.getConverter().readEntry(document);
				}
			} finally {
				if (hits != null) {
					hits.close();
				}
			}
		}

		return entry;
	}

	/**
	 Returns the batch size for this object.
	 @return batch size.
	 */

	public int getBatchSize() {
		return this.batchSize;
	}

	/**
	 Finalizes this object.
	 @exception Throwable thrown if an error occurs.
	 */

	@Override
	protected void finalize() throws Throwable {
		this.close();
	}

	/**
	 Removes an entry from the index.
	 @param code entry code.
	 @param prefix an optional dictionary prefix.
	 @exception Exception thrown if an error occurs.
	 */

	public void removeEntry(String code, String prefix) throws Exception {
		Term ref = null;
		StringBuilder digest = null;

		if (this.indexAccess != null && code != null && code.length() > 0) {
			digest = new StringBuilder();

			if (prefix != null && prefix.length() > 0) {
				digest.append(prefix);
				digest.append(StringDecryptor.decryptXorString(""));
			}

			digest.append(code);
			ref = new Term(StringDecryptor.decryptXorString(""),
				digest.toString());
			if (this.indexWriter != null) {
				this.indexWriter.deleteDocuments(ref);
			} else {
				this.indexAccess.deleteDocuments(ref);
			}
		}
	}

	/**
	 Removes entries matching a given value.
	 @param digest the value to match; null stands for an empty value.
	 @exception Exception thrown if an error occurs.
	 */

	public void removeEntry(String digest) throws Exception {
		Term ref = null;

		if (this.indexAccess != null) {
			if (digest == null) {
				digest = StringDecryptor.decryptXorString("");
			}

			ref = new Term(StringDecryptor.decryptXorString(""), digest);
			if (this.indexWriter != null) {
				this.indexWriter.deleteDocuments(ref);
			} else {
				this.indexAccess.deleteDocuments(ref);
			}
		}
	}

	/**
	 Removes all entries that had a given source path.
	 @exception Exception thrown if an error occurs.
	 */

	public void removeSourcePath() throws Exception {
		Term ref = null;

		if (this.indexAccess != null) {
			ref = new Term(StringDecryptor.decryptXorString(""), this.config.getName());
			if (this.indexWriter != null) {
				this.indexWriter.deleteDocuments(ref);
			} else {
				this.indexAccess.deleteDocuments(ref);
			}
		}
	}

	/**
	 Closes the index, if necessary, performing any write operations
	 which may be pending. Releases read-only mode of the index, thus
	 allowing for future access.
	 */

	public void close() throws Exception {
		if (this.indexWriter != null) {
			this.indexWriter.optimize();
			this.indexWriter.close();
			this.indexWriter = null;
		}

		if (this.indexAccess != null) {
			this.indexAccess.close();
			this.indexAccess = null;
		}

		this.config.setReadOnly(false);
	}

	/**
	 Removes an entry from the index.
	 @param entry a dictionary entry.
	 @exception Exception thrown if an error occurs.
	 */

	public void removeEntry(DictionaryProvider entry) throws Exception {
		String code = null;
		String prefix = null;
		Term ref = null;
		StringBuilder digest = null;

		if (this.indexAccess != null || this.indexWriter != null) {
			code = entry.getCode();
			prefix = entry.getLanguage();

			if (code != null && code.length() > 0) {
				digest = new StringBuilder();

				if (prefix != null && prefix.length() > 0) {
					digest.append(prefix);
					digest.append(StringDecryptor.decryptXorString(""));
				}

				digest.append(code);
				ref = new Term(StringDecryptor.decryptXorString(""),
					digest.toString());

				/* the writer holds the index lock, so it deletes when it is open */

				if (this.indexWriter != null) {
					this.indexWriter.deleteDocuments(ref);
				} else {
					this.indexAccess.deleteDocuments(ref);
				}
			}
		}
	}
}
