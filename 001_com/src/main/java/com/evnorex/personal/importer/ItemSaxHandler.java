package com.evnorex.personal.importer;

import org.apache.commons.lang.StringEscapeUtils;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.SaxEntityResolver;
import com.evnorex.common.model.ThoughtImporter;
import com.evnorex.common.model.sync.ModelException;
import com.evnorex.common.model.sync.RecordCollector;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.EntryRegistry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * ItemSaxHandler provides the SAX handler for reading exported XML data.
 * <p>
 * Depending on the mode, the parsed sections are passed to a {@link ThoughtImporter},
 * a {@link RecordCollector} or a {@link ThoughtStore}.
 * </p>
 */
public final class ItemSaxHandler extends DefaultHandler {

	/**
	 * First pass of an import, which only counts the items.
	 */
	public static final int MODE_IMPORT = 0;
	
	/**
	 * Second pass of an import, which writes the items.
	 */
	public static final int MODE_SYNC = 1;
	
	/**
	 * Mode that passes the parsed records to a collector.
	 */
	public static final int MODE_PREVIEW = 2;

	/**
	 * Mode that passes the parsed records to a thought store.
	 */
	public static final int MODE_STORE = 3;
	
	/** 
	 * Latest date accepted from the XML.
	 */
	final static GregorianCalendar MAX_DATE = new GregorianCalendar(2500,0,1);
	
	/** 
	 * Earliest date accepted from the XML.
	 */
	final static GregorianCalendar DEFAULT_MIN_DATE = new GregorianCalendar(2000,0,1);

	final static Logger LOG = LoggerFactory.getLogger(ItemSaxHandler.class);
	
	/** Sequence number used in the status messages. */
	private int seq = 0;

	boolean fullImport = false;

	boolean finished = false;
	
	/** Localized strings */
	private LocalizedStrings formatter = LocalizedStrings.getInstance();

	/** Callback asked after each element whether the parse should stop. */
	ProgressListener callback = null;
	
	/** Import mode used during this session. */
	private int mode = -1;
	
	/** Buffer for holding character strings content between XML tags.*/
	private StringBuilder textBuffer = new StringBuilder();

	private ThoughtImporter importer;
	/** Collector used in the preview mode. */
	private RecordCollector collector;
	/** Store used in the store mode. */
	private ThoughtStore recordSink;

	/** Counters of the sections read in the first pass. */
	private int detailCount = 0;
	private int entryCount = 0;
	private int sectionCount = 0;
	private int linkCount = 0;
	private int recordCount = 0;
	private int metaCount = 0;

	/** Temporary fields for the header section. */
	private String headerName, headerLabel;
	private Date headerCreated, headerModified, headerVisited;
	private boolean headerFlag, headerOption;
	private int headerNumber, headerCount;

	/** Temporary fields for the detail section. */
	private String title = null, subtitle = null, description = null;
	private Date createdDate = null, modifiedDate = null, publishedDate = null, updatedDate = null;
	private int pageCount = 0, sizeValue = 0, widthValue = 0;
	private Date startDate, endDate, expiryDate;

	/** Temporary fields for the record section. */
	private String recordId, recordName, recordLabel, recordText, recordNote, recordIcon, recordLink;
	private int recordKind, recordAccess, recordFlags, recordStatus, recordColor, recordOrder, recordLevel;
	private Date recordCreated, recordModified, recordActivated, recordChanged;
	
	/** Temporary fields for the meta section. */
	private String metaId, metaName, metaValue, metaOwner;
	private Date metaCreated, metaModified, metaDeleted;

	/** Temporary fields for the entry section. */
	private String isbn, heading, author, genre;
	private Date returnDate, firstDate, secondDate;
	
	/** Temporary fields for the link section. */
	private String linkId, linkName, linkTarget, linkSource, linkLabel, linkPath;
	private int linkKind;
	private long linkSize;
	private Date linkCreated, linkModified, linkVisited;

	/** Fields that are not read. */
	private String spareText, extraText;
	private int spareNumber, spareCount, extraCount;
	private Date reserveDate, extraDate;

	/** Result of the last call to the thought store. */
	private boolean resultFlag;

	/** The import task. */
	ImportTask listener = null;
	ImportThread importListener = null;
	
	/** Reference to SAX entity resolver. */
	private SaxEntityResolver entityResolver = null;

	/** Count of total bytes expected to be read during a read operation. */
	private long totalBytes = 0L;
	/** Count of bytes actually read during a read operation. */
	private long progressBytes = 0L;
	/** Current progress element. */
	private String currentElement = StringDecryptor.decryptXorString("");
	/** Element start time. */
	private long startTime = 0L;
	/** Event count since last element start. */
	private long eventCount = 0L;

	/** Reference to the repository interface. */
	private DbSession appContext;
	
	/** Flag that indicates whether the task queue is reopened at the end of the document. */
	boolean needsFlush = false;

	/** Indicates we are in a record section.  */
	private boolean inRecord = false;
	/** Indicates we are in a document section. */
	private boolean inSection = false;
	/** Indicates we are in a header section. */
	private boolean inHeader = false;
	/** Indicates we are in a detail section. */
	private boolean inDetail = false;
	/** Indicates we are in a meta block. */
	private boolean inMeta = false;
	/** Indicates we are in an entry section. */
	private boolean inEntry = false;
	/** Indicates we are in a link section. */
	private boolean inLink = false;
			
	/** Set once the document version has been accepted. */
	private boolean versionChecked = false;
	/** Set once the document format has been accepted. */
	private boolean formatChecked = false;
	/** Document section values. */
	private String docTitle = null, docSubtitle = null, docType = null, docRef = null;
	private Date docStamp = null, docDate = null;
	/** Lowest document version that is accepted. */
	private int minVersion = 5519;

	/** Flag that's set when a stop request is received. */
	private boolean stopped = false;

    /**
     * Creates a SAX handler that passes the parsed records to a thought store.
     *
     * @param db The database session.
     * @param resolver Reference to the DTD Entity resolver.
     * @param ts The thought store.
     */
    private ItemSaxHandler(DbSession db, SaxEntityResolver resolver, ThoughtStore ts) {
		appContext = db;
		entityResolver = resolver;
		collector = null;
		importer = null;
		recordSink = ts;

		this.resultFlag = false;
		this.importListener = null;

		this.mode = MODE_STORE;

		this.reset();
    }
    
	/**
	 * Creates a SAX handler that imports items from an external source.
	 *
	 * @param db
	 *            The database session.
	 * @param resolver
	 *            Reference to the DTD Entity resolver.
	 * @param rc
	 *            Collector for the parsed records; without one, an importer is created.
	 * @param destNode
	 *            Target node for the imported items.
	 * @param inputMode
	 *            Mode of this handler.
	 * @param listener
	 *            Import listener.
	 * @param cbListener
	 *            Progress callback.
	 * @param flag
	 *            Option flag passed to the importer.
	 */
	private ItemSaxHandler(DbSession db, SaxEntityResolver resolver, 
		RecordCollector rc, Node2 destNode, 
		int inputMode, ImportThread listener, ProgressListener cbListener,
		boolean flag) {
		if (rc == null) {
			// Only an import without a collector writes the data.
			importer = new ThoughtImporter(this, db, destNode, listener, flag);
		}
		
		appContext = db;
		entityResolver = resolver;
		collector = rc;

		this.mode = inputMode;
		this.importListener = listener;
		this.callback = cbListener;

		this.reset();
	}

	/**
	 * Sets the number of bytes read so far.
	 *
	 * @param progress Progress amount as reported by the input stream.
	 */
	public void setProgress(long progress) {
		progressBytes = progress;
	}

	/**
	 * Sets the stopped flag.
	 *
	 * @param flag Flag that indicates whether or not the stopped flag should be set.
	 */
	public void setStopped(boolean flag) {
		stopped = flag;
	}

	/**
	 * Method that can be called to return the stopped flag.
	 * @return True if the import operation has been stopped, false if it should continue.
	 */
	public boolean isStopped() {
		return stopped;
	}

	/**
	 * @return The mode of this handler.
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * This method override is called anytime when the parser encounters a raw character
	 * block (with no embedded delimiters).
	 *
	 * @param ch
	 *            Character array with characters available.
	 * @param start
	 *            Offset into the character array.
	 * @param length
	 *            Length of characters that were found within the character
	 *            array.
	 * @exception org.xml.sax.SAXException
	 *                This operation can be thrown if an error occurs.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
	    throws org.xml.sax.SAXException {
		if (isStopped()) return;
		textBuffer.append(new String(ch, start, length));
	}

	/**
	 * This method override is called anytime when the parser encounters a
	 * closing delimiter of an XML element.
	 *
	 * @param uri
	 *            URI of element being completed within the XML stream.
	 * @param localName
	 *            Local name of element being completed within the XML stream.
	 * @param qName The qualified name of the XML element.
	 * @exception org.xml.sax.SAXException
	 *                This operation can be thrown if an error occurs.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
	    throws org.xml.sax.SAXException {
		if (isStopped()) return;

		if (uri == null) uri = StringDecryptor.decryptXorString("");
		if (localName == null) localName = StringDecryptor.decryptXorString("");
		if (qName == null) qName = StringDecryptor.decryptXorString("");
		
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			endSectionField(StringDecryptor.decryptXorString(""));
			inSection = false;
			resetStatus();
		} else if (inSection) {
			endSectionField(qName);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			inHeader = false;
		} else if (inHeader) {
			endHeaderField(qName);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			inDetail = false;
			resetStatus();
		} else if (inDetail) {
			endDetailField(qName);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			resetStatus();
			if (importer != null && mode == MODE_SYNC) {
				importer.createLinks();
			}
			if (mode == MODE_PREVIEW && collector != null) {
				collector.flush();
			}
			inRecord = false;
			resetStatus();
		} else if (inRecord) {
			endRecordField(qName);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			inMeta = false;
		} else if (inMeta) {
			endMetaField(qName);
		} else {
			// The first pass of an import skips the remaining sections.
			if (mode == MODE_IMPORT) return;
			if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inEntry = false;
				resetStatus();
			} else if (inEntry) {
				endEntryField(qName);
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inLink = false;
				resetStatus();
			} else if (inLink) {
				endLinkField(qName);
			}
		}
	}

	/**
	 * Called at the end of the document.  After the first pass of an import the
	 * mode switches to {@link #MODE_SYNC}.
	 */
	@Override
	public void endDocument() throws SAXException {
		if (isStopped()) return;
		if (mode == MODE_PREVIEW && collector != null) {
			collector.setDocumentInfo(docTitle, docSubtitle, docType, docDate);
			collector.finish();
		} else if (importer != null) {
			importer.finishImport(fullImport, docSubtitle);
		}
		if (needsFlush) {
			TaskQueue.forKey(appContext.getCurrentName()).reopen();
		}
		if (mode != MODE_IMPORT) {
			if (listener != null) {
				listener.flushPending();
				listener.finish(this);
			}
			if (importListener != null) {
				importListener.setCancelled(true);
			}
			TaskQueue.forKey(appContext.getCurrentName()).reopen();
			return;
		}
		mode = MODE_SYNC;
	}

	/**
	 * Parses a date after trimming the text.
	 *
	 * @param value
	 *            Date contained within XML date element.
	 * @return Date object filled with the same date/time represented in the
	 *         XML text Date value passed.
	 */
	private Date parseTrimmedDate(String value) {
		return parseDate(value.trim());
	}

	/**
	 * Clears the fields of the entry section.
	 */
	private void resetEntry() {
		if (mode == MODE_IMPORT) ++entryCount;

		if (this.mode != MODE_STORE) {
			showStatus(formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + 
				StringDecryptor.decryptXorString("") + ++seq + StringDecryptor.decryptXorString("") 
				+ formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + entryCount);
		}
		isbn = null;
		heading = null;
		author = null;
		genre = null;
		secondDate = null;
		returnDate = null;
		firstDate = null;
	}

	/**
	 * Resolves a path to an existing file.
	 *
	 * @param path The path or URI of the file.
	 * @return The file, or null if none was found.
	 */
	public static File resolveFile(String path) {
		File file = new File(path);
		if (file.isFile()) {
			return file;
		}
		file = null;
		if (path.indexOf(StringDecryptor.decryptXorString("")) == -1) {
			return null;
		}
		
		if (path.indexOf(StringDecryptor.decryptXorString("")) != -1 && path.indexOf(StringDecryptor.decryptXorString("")) != -1) {
			String temp = extractBetween(path);
			file = new File(temp);
			if (file.exists()) {
				return file;
			}
			return null;
		}
		return null;
	}

	/**
	 * This method is called whenever an element is started in the XML stream.
	 *
	 * @param uri
	 *            URI of element being started within the XML stream.
	 * @param localName
	 *            Local name of element being started within the XML stream.
	 * @param qName
	 *            Name of element being started within the XML stream.
	 * @param attributes
	 *            Attributes for the current XML element.
	 * @exception org.xml.sax.SAXException
	 *                This operation can be thrown if an error occurs.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
	    Attributes attributes)
	    throws org.xml.sax.SAXException {
		try {
			if (isStopped())
				return;
	
			// Reset the text buffer then process the new tag.
			textBuffer.setLength(0);
			
			if (uri == null) uri = StringDecryptor.decryptXorString("");
			if (localName == null) localName = StringDecryptor.decryptXorString("");
			if (qName == null) qName = StringDecryptor.decryptXorString("");
			
			// Store whether this element started a new section.
			boolean sectionStart = true;
			if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inSection = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inHeader = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inMeta = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inDetail = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inEntry = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inLink = true;
			} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
				inRecord = true;
			} else {
				sectionStart = false;
			}
			if (sectionStart) {
				currentElement = qName;
				startTime = System.currentTimeMillis();
				eventCount = 0l;
			} else {
				// Store whether this element started a new item within a section.
				boolean itemStart = true;
				if (inHeader && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetHeader();
				} else if (inMeta && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetMeta();
				} else if (inDetail && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetDetail();
				} else if (inEntry && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetEntry();
				} else if (inLink && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetLink();
				} else if (inRecord && qName.equals(StringDecryptor.decryptXorString(""))) {
					resetRecord();
				} else {
					itemStart = false;
				}
				if (itemStart) ++eventCount;
			}
			LOG.debug(StringDecryptor.decryptXorString("") + progressBytes + StringDecryptor.decryptXorString("") + totalBytes);
			if (callback != null) {
				long writeElapsedMillis = System.currentTimeMillis() - startTime;
				long writeElapsedMillisElapsedPerEvent = 0;
				if (eventCount > 0l) {
					writeElapsedMillisElapsedPerEvent = writeElapsedMillis / eventCount;
				}
				// If the callback indicates the operation should stop, then set the stop
				// flag within this class.
				if (callback.checkProgress(
				    currentElement, eventCount, writeElapsedMillisElapsedPerEvent, progressBytes, totalBytes)) {
					setStopped(true);
				}
			}
		} catch (Exception ex) {
			LOG.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	/**
	 * Resolves an entity through the entity resolver, falling back to an empty source.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		InputSource source;
		if (entityResolver != null && (source = entityResolver.resolveEntity(publicId, systemId)) != null) {
			return source;
		}
		return new InputSource(new StringReader(""));
	}
	
	/** Extracts the part of a URI between two markers.
	 *
	 * @param orgURI The URI.
	 * @return The extracted path.
	 */
	private static String extractBetween(String orgURI) {
		int startIdx = orgURI.indexOf(StringDecryptor.decryptXorString(""));
		orgURI = orgURI.substring(startIdx + StringDecryptor.decryptXorString("").length(), orgURI.indexOf(StringDecryptor.decryptXorString("")));
		return orgURI;
	}
	
	/** The name the menu and main window callers use for importXmlAsync. */
	public static void importFile(DbSession db, String url, Node2 dstNode, boolean overwrite,
			ImportThread listener, SaxEntityResolver resolver, ImportTask importer, boolean flag, boolean fullImport) {
		importXmlAsync(db, url, dstNode, overwrite, listener, resolver, importer, flag, fullImport);
	}

	/**
	 * Imports an XML document in a background thread.  The first pass counts the
	 * items, the second pass writes them.
	 *
	 * @param db The database session.
	 * @param url Path or text of the document.
	 * @param dstNode Target node for the imported items.
	 * @param overwrite Overwrite option passed to the import task.
	 * @param listener Import listener.
	 * @param resolver Entity resolver.
	 * @param importer The import task.
	 * @param flag Option flag passed to the importer.
	 * @param fullImport Whether a full import is done.
	 */
	public static void importXmlAsync(DbSession db, String url, Node2 dstNode, boolean overwrite,
			ImportThread listener, SaxEntityResolver resolver, ImportTask importer, boolean flag, boolean fullImport) {
		ItemSaxHandler handler = null;
		try {
			handler = new ItemSaxHandler(db, resolver, null, dstNode, MODE_IMPORT, listener, null, flag);
			handler.listener = importer;
			handler.fullImport = fullImport;
			boolean queued = ImportTask.exceedsDepth(url);
			if (!handler.listener.prepare(handler, url, overwrite, true, true, listener)) {
				handler.setStopped(true);
				if (listener != null) listener.setCancelled(true);
				return;
			}
			
			File file = resolveFile(url);
			new ParseThread(listener, db, handler, file, url, overwrite, queued).start();
		} catch (Exception ex) {
			if (!handler.isStopped()) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		}
	}

	/**
	 * Reads the records of a file into a collector.
	 *
	 * @param db database interface.
	 * @param file The file to read.
	 * @param collector collector to use during the import operation.
	 * @param importListener Import listener.
	 * @param entityResolver entity resolver.
	 * @param listener import task.
	 * @param callback Progress listener callback.
	 * @throws ModelException Exception that can be throw if an error occurs.
	 */
	public static void importRecords(DbSession db, File file, RecordCollector collector, ImportThread importListener,
	    SaxEntityResolver entityResolver, ImportTask listener, ProgressListener callback) throws ModelException {
		ItemSaxHandler handler = new ItemSaxHandler(db, entityResolver, collector, null, MODE_PREVIEW, importListener, callback, true);
		handler.listener = listener;
		parseFileInto(file, handler, db);
	}
	
	/**
	 * Parses a file with the handler while tracking the bytes read.
	 * @param file Target file to open as an importer stream.
	 * @param handler Reference the content handler.
	 * @param db The database session.
	 * @throws ModelException Exception that can be thrown if an error occurs.
	 */
	private static void parseFileInto(File file, ItemSaxHandler handler, DbSession db) throws ModelException {
		db.getProgress().pause();

		InputStream fs = null;
		try {
			if (handler.listener != null) handler.listener.saveConfig();
			SAXParserFactory factory = newParserFactory();
			SAXParser    parser = factory.newSAXParser();
			handler.totalBytes = file.length();
			fs = new FileInputStream(file) {
				// Each read reports the total bytes read to the handler.
				@Override
				public int read() throws IOException {
					int nread = super.read();
					if (nread != -1) bytesRead ++;
					handler.setProgress(bytesRead);
					return nread;
				}
				@Override
				public int read(byte[] buffer) throws IOException {
					int nread = super.read(buffer);
					if (nread != -1) bytesRead += nread;
					handler.setProgress(bytesRead);
					return nread;
				}
				@Override
				public int read(byte[] buffer, int offset, int length) throws IOException {
					int nread = super.read(buffer, offset, length);
					if (nread != -1) bytesRead += nread;
					handler.setProgress(bytesRead);
					return nread;
				}
				// Last total count.
				private long bytesRead = 0;
			};
			parser.parse(fs, handler);
			EntryRegistry registry = EntryRegistry.getInstance();
			registry.refresh();
		} catch (Exception ex) {
			LOG.error(StringDecryptor.decryptXorString(""), ex);
			handler.setStopped(true);
			throw new ModelException(ex.getMessage());
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (Exception e) {
					LOG.error(StringDecryptor.decryptXorString(""), e);
				}
			}
			db.getProgress().resume();
		}
	}
	
	/**
	 * Called whenever an end element tag is found for the detail section.
	 * @param qName Tag name to compare against the list of supported types.
	 * @throws SAXException Exception that can be thrown if an error occurs.
	 */
	private void endDetailField(String qName) throws org.xml.sax.SAXException {
		String field = normalizeText(textBuffer.toString());
		
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    title = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    subtitle = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    description = field;
			// Ensure that the value isn't set to an empty string.
		    if (description != null && description.trim().length() == 0) {
		    	description = null;
		    }
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
            if( (mode == MODE_PREVIEW) || (mode == MODE_STORE) ) {
    			createdDate = parseDate(field);
            } else {
                createdDate = new Date();
            }
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    modifiedDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			publishedDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			updatedDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    pageCount = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				// The value is written in hexadecimal.
				long temp = Long.parseLong(field, 16);
				sizeValue = (int)(0xffffffff & temp);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				widthValue = Integer.parseInt(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			startDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
	        if( (mode == MODE_PREVIEW) || (mode == MODE_STORE) ) {
	        	endDate = parseDate(field);
	        } else {
	        	endDate = new Date();
	        }
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
		        if( (mode == MODE_PREVIEW) || (mode == MODE_STORE) ) {
		        	expiryDate = parseDate(field);
		        } else {
		        	expiryDate = new Date();
		        }
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
		    try {
				if (mode == MODE_PREVIEW && collector != null) {
					collector.addNodeRecord(title, 
													 subtitle,
													 description,
													 createdDate,
													 modifiedDate,
													 publishedDate,
													 updatedDate,
													 pageCount, sizeValue, widthValue, startDate, endDate, expiryDate);
				} else if (mode == MODE_STORE && recordSink != null) {
					 resultFlag = recordSink.saveEntry(title, subtitle, description,
							 new Integer(pageCount), new Integer(sizeValue), new Integer(widthValue),
							 endDate, expiryDate, startDate, publishedDate, createdDate, modifiedDate, updatedDate);					
				} else if (importer != null) {
					importer.addNodeEntry(title, subtitle, description, 
							createdDate, modifiedDate, publishedDate, updatedDate, 
							pageCount, sizeValue, widthValue, startDate, endDate, expiryDate);
				}
		    } catch (Exception ex) {
		    	LOG.error(StringDecryptor.decryptXorString(""), ex);
		    }
		}
	}

	/**
	 * Called whenever an end element tag is found for the document section.
	 * A document with a lower version or another format stops the parse.
	 * @param qName Tag name to compare against the list of supported types.
	 */
	private void endSectionField(String qName) {
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString("")) && importer != null) {
			importer.setSourceName(field);
		} else if (qName.equals(StringDecryptor.decryptXorString("")) && collector != null) {
			docTitle = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			docSubtitle = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			docDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			docType = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			docStamp = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (mode == MODE_PREVIEW) {
				saveDocumentStamp(field, docStamp);
			}
		} else if (!qName.equals(StringDecryptor.decryptXorString("")) && (!qName.equals(StringDecryptor.decryptXorString("")) || versionChecked)) {
			if (!qName.equals(StringDecryptor.decryptXorString("")) && (!qName.equals(StringDecryptor.decryptXorString("")) || formatChecked)) {
				if (qName.equals(StringDecryptor.decryptXorString(""))) {
					String sourceId = field;
					if (mode == MODE_PREVIEW) {
						collector.setSourceId(field);
					} else if (mode != MODE_STORE && (mode == MODE_IMPORT || mode == MODE_SYNC)) {
						importer.setDataDir(field);
					}
					if (importer != null && appContext.getDir().toString().equals(sourceId)
							&& appContext.getCurrentName().equals(importer.getSourceName())) {
						importer.setReadOnly(true);
					}
				}
			} else {
				int format = 10;
				if (qName.equals(StringDecryptor.decryptXorString(""))) {
					try {
						format = Integer.parseInt(field);
					} catch (Exception ex) {
						LOG.error(StringDecryptor.decryptXorString(""), ex);
					}
				}
				if (format != 10) {
					if (listener != null) {
						listener.showDone();
					}
					setStopped(true);
					return;
				}
				formatChecked = true;
			}
		} else {
			int version = 0;
			if (qName.equals(StringDecryptor.decryptXorString(""))) {
				try {
					version = Integer.parseInt(field);
				} catch (Exception ex) {
					LOG.error(StringDecryptor.decryptXorString(""), ex);
				}
			}
			if (version < minVersion) {
				if (listener != null) {
					listener.showDone();
				}
				setStopped(true);
				return;
			}
			versionChecked = true;
		}
	}

	/**
	 * Clears the fields of the record section.
	 */
	private void resetRecord() {
		if (mode == MODE_IMPORT) {
			recordCount++;
		}
		if (mode != MODE_STORE) {
			showStatus(formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + 
				StringDecryptor.decryptXorString("") + ++seq + StringDecryptor.decryptXorString("") 
				+ formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + recordCount);
		}
		recordId = null;
		recordName = null;
		recordLabel = null;
		recordFlags = 0;
		recordKind = 0;
		recordText = StringDecryptor.decryptXorString("");
		recordNote = null;
		recordIcon = null;
		recordLink = null;
		recordCreated = null;
		recordModified = null;
		recordActivated = null;
		recordChanged = null;
		recordStatus = 0;
		recordColor = 0;
		recordOrder = 0;
		recordLevel = 0;
	}

	/**
	 * Called whenever an end element tag is found for the header section.
	 * @param qName Tag name to compare against the list of supported types.
	 */
	private void endHeaderField(String qName) {
		if (mode == MODE_PREVIEW) {
			return;
		}
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerName = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerLabel = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerCreated = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerModified = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerVisited = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (field.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
				headerFlag = true;
			} else {
				headerFlag = false;
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (field.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
				headerOption = true;
			} else {
				headerOption = false;
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerNumber = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			headerCount = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString("")) && importer != null) {
			importer.addRelationIfMissing(qName, field, headerCount, headerFlag, headerOption);
		}
	}
	
	/**
	 * Clears the fields of the meta section.
	 */
	private void resetMeta() {
		if (mode == MODE_IMPORT) {
			metaCount++;
		}
		metaId = null;
		metaName = null;
		metaValue = null;
		metaCreated = null;
		metaModified = null;
		metaOwner = null;
		metaDeleted = null;
	}

	/**
	 * Called whenever an end element tag is found for the record section.
	 * @param qName Tag name to compare against the list of supported types.
	 * @throws SAXException Exception that can be thrown if an error occurs.
	 */
	private void endRecordField(String qName) throws org.xml.sax.SAXException {
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordId = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordName = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordLabel = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordKind = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordText = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordNote = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordIcon = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordLink = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				recordCreated = parseDate(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				recordModified = parseDate(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				recordActivated = parseDate(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				recordChanged = parseDate(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordStatus = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				// The value is written in hexadecimal.
				long temp = Long.parseLong(field, 16);
				recordColor = (int)(0xffffffff & temp);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordOrder = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordFlags = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordAccess = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			recordLevel = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				if (mode == MODE_PREVIEW && collector != null) {
					collector.addThoughtRecord(recordId, recordName, recordLabel, recordKind, recordAccess, recordFlags,
							recordText, recordNote, recordIcon, recordLink, recordCreated, recordModified,
							recordActivated, recordChanged, recordStatus, recordColor, recordOrder, recordLevel);
				} else if (mode == MODE_STORE && recordSink != null) {
					resultFlag = recordSink.saveThought(recordId, recordName, recordLabel, recordKind, recordAccess,
							recordFlags, recordText, recordNote, recordIcon, recordLink, recordCreated, recordModified,
							recordActivated, recordChanged, recordStatus, recordColor, recordOrder, recordLevel);
				} else if (importer != null) {
					importer.addThought(recordLabel, recordText, recordId, recordName, recordNote, recordStatus,
							recordColor, recordCreated, recordActivated, recordKind, recordAccess, recordFlags,
							recordChanged, recordLink, recordIcon, recordLevel, recordModified, recordOrder);
				}
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		}
	}

	/**
	 * Clears the fields of the detail section.
	 */
	private void resetDetail() {
		if (mode == MODE_IMPORT) {
			detailCount++;
		}
		if (mode != MODE_STORE) {
			showStatus(formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + 
				StringDecryptor.decryptXorString("") + ++seq + StringDecryptor.decryptXorString("") 
				+ formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + detailCount);
		}
		title = StringDecryptor.decryptXorString("");
		subtitle = StringDecryptor.decryptXorString("");
		description = null;
		createdDate = null;
		modifiedDate = null;
		publishedDate = null;
		updatedDate = null;
		pageCount = 0;
		sizeValue = 0;
		widthValue = 0;
		startDate = null;
		endDate = null;
		expiryDate = null;
	}

	/**
	 * Clears the fields of the link section.
	 */
	private void resetLink() {
		if (mode == MODE_IMPORT) {
			linkCount++;
		}
		if (mode != MODE_STORE) {
			showStatus(formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + 
				StringDecryptor.decryptXorString("") + ++seq + StringDecryptor.decryptXorString("") 
				+ formatter.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + linkCount);
		}
		linkId = null;
		linkName = null;
		linkTarget = null;
		linkSource = null;
		linkKind = -10;
		linkLabel = null;
		linkSize = -10L;
		linkPath = null;
		linkCreated = null;
		linkVisited = null;
		linkModified = null;
	}

	/**
	 * Parses an XML string into a thought store.
	 *
	 * @param db database instance.
	 * @param resolver entity resolver.
	 * @param xml XML document to parse.
	 * @return The result of the last call to the thought store.
	 */
	public static boolean parseString(DbSession db, SaxEntityResolver resolver, String xml) {
		ItemSaxHandler handler = 
			new ItemSaxHandler(db, resolver, new ThoughtStore(db));

		try {
			SAXParserFactory factory = newParserFactory();
			SAXParser    parser = factory.newSAXParser();
			ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes());
			parser.parse(bis, handler);
			bis.close();
		} catch (Exception ex) {
			LOG.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(xml)
			    .append(StringDecryptor.decryptXorString("")).toString(), ex);
		}
		return handler.resultFlag;
	}

	/**
	 * Writes the text to a file in the data directory unless that file is newer
	 * than the given date.
	 *
	 * @param text Text to write.
	 * @param stamp Date of the text.
	 */
	private void saveDocumentStamp(String text, Date stamp) {
		ItemStore store = new ItemStore(appContext);
		File file = new File(store.getDirectory(), StringDecryptor.decryptXorString(""));
		if (stamp == null) {
			return;
		}
		if (file.exists() && file.lastModified() > stamp.getTime()) {
			return;
		}
		try {
			FileWriter writer = new FileWriter(file, false);
			writer.write(text);
			writer.close();
		} catch (IOException ex) {
			LOG.error(StringDecryptor.decryptXorString(""), ex);
		}
	}

	/**
	 * Called whenever an end element tag is found for the meta section.
	 * @param qName Tag name to compare against the list of supported types.
	 */
	private void endMetaField(String qName) {
		if (mode == MODE_IMPORT) {
			return;
		}
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaId = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaName = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaValue = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaCreated = parseTrimmedDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaModified = parseTrimmedDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaDeleted = parseTrimmedDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			metaOwner = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (mode == MODE_PREVIEW && collector != null) {
				collector.addMetadataRecord(metaId, metaName, metaValue, metaCreated, metaModified, metaOwner, metaDeleted);
			} else if (importer != null) {
				importer.updateLinkDates(metaOwner, metaId, metaName, metaValue, metaCreated, metaModified, metaDeleted);
			}
		}
	}

	/**
	 * Called whenever an end element tag is found for the entry section.
	 * @param qName Tag name to compare against the list of supported types.
	 */
	private void endEntryField(String qName) {
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			isbn = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			heading = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			author = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			genre = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			returnDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			firstDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			secondDate = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (genre == null) {
				genre = StringDecryptor.decryptXorString("");
			}
			if (mode == MODE_PREVIEW && collector != null) {
				collector.addEntryRecord(isbn, heading, author, genre, returnDate, firstDate, secondDate);
			} else if (mode == MODE_SYNC && importer != null) {
				importer.registerNode(isbn, author, genre, heading);
			} else if (mode == MODE_STORE && recordSink != null) {
				resultFlag = recordSink.attachThought(isbn, heading, author, genre, returnDate, firstDate, secondDate);
			}
		}
	}

	/**
	 * Called whenever an end element tag is found for the link section.
	 * @param qName Tag name to compare against the list of supported types.
	 */
	private void endLinkField(String qName) {
		String field = normalizeText(textBuffer.toString());
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkName = field;
		}
		if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkId = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkTarget = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkSource = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkKind = Integer.parseInt(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkLabel = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			try {
				linkSize = Long.parseLong(field);
			} catch (Exception ex) {
				LOG.error(StringDecryptor.decryptXorString(""), ex);
			}
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkPath = field;
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkCreated = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkModified = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			linkVisited = parseDate(field);
		} else if (qName.equals(StringDecryptor.decryptXorString(""))) {
			if (mode == MODE_PREVIEW && collector != null) {
				collector.addLinkRecord(linkId, linkName, linkTarget, linkKind, linkLabel, linkSource, linkSize,
						linkPath, linkCreated, linkModified, linkVisited);
			} else if (mode == MODE_SYNC && importer != null) {
				importer.attachFile(linkTarget, linkKind, linkName, linkLabel, linkSize, linkPath, linkCreated, linkModified);
			}
		}
	}

	/**
	 * Passes a status message to the import listener.
	 *
	 * @param text The message.
	 */
	public void showStatus(String text) {
		if (mode == MODE_IMPORT) {
			return;
		}
		if (importListener != null) {
			importListener.setStatus(text);
		}
	}

	/**
	 * Resets the sequence number and clears the status of the import listener.
	 */
	public void resetStatus() {
		if (mode == MODE_IMPORT) {
			return;
		}
		seq = 0;
		if (importListener != null) {
			importListener.clearStatus();
		}
	}

	/**
	 * Clears the fields of the header section.
	 */
	private void resetHeader() {
		headerName = null;
		headerLabel = null;
		headerCreated = null;
		headerModified = null;
		headerVisited = null;
		headerFlag = false;
		headerOption = false;
		headerNumber = 0;
	}

	/**
	 * Reset the instance back to an initial state.
	 */
	private void reset() {
		stopped = false;
		needsFlush = false;
	}

	private static SAXParserFactory newParserFactory() throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory;
	}

	private static String normalizeText(String value) {
		String result = StringEscapeUtils.unescapeXml(value);
		result = TextUtil.replaceAll(result, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		return result;
	}

	/**
	 * Parses a date.  A date outside the accepted range is replaced by the
	 * current date.
	 *
	 * @param text Text date string value to parse.
	 * @return Date object for the value that was parsed, or null.
	 */
	private Date parseDate(String text) {
		Date result;
		if ((result = XmlWriter2.parseDate(text)) == null) return null; 

		if (result.after(MAX_DATE.getTime()) || result.before(DEFAULT_MIN_DATE.getTime())) {
			LOG.warn(StringDecryptor.decryptXorString("") +
				text + StringDecryptor.decryptXorString("") + result);
			result = new Date();
		}
		
		return result;
	}
}
