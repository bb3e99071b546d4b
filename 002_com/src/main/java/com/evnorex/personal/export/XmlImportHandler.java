/*
 * Streams an XML export through SAX, storing the text of each closed element in per-record fields
 * and handing each finished record to a sink chosen by the numeric mode in state. startElement
 * clears the text buffer and either raises a section flag or resets a record's fields. characters
 * appends text. endElement uses the section flags to pick the reader that stores the text, and a
 * record's closing element triggers the sink call. Mode 2 writes to a ModelUpdater, mode 3 to a
 * ThoughtWriter, and other modes mostly to a PasteHelper. The static parse methods build a handler
 * and run the parser, and the cancelled flag silences every callback.
 */
package com.evnorex.personal.export;

import org.apache.commons.lang.StringEscapeUtils;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.SchemaResolver;
import com.evnorex.common.model.PasteHelper;
import com.evnorex.common.model.history.ModelUpdater;
import com.evnorex.common.model.history.XmlFormatException;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.settings.XmlSerializer;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang.UnhandledException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * One instance keeps one parse's state in plain fields. Each record's fields are reused from
 * record to record, so the matching reset method must run when a record element opens, or values
 * from the previous record leak into the next sink call.
 */
public final class XmlImportHandler extends DefaultHandler {
	static final Logger log = LoggerFactory.getLogger(XmlImportHandler.class);

	/**
	 * Lower bound used by parseDate; MAX_DATE further down is the upper bound. GregorianCalendar
	 * months are zero-based, so the 0 here selects the first month of the year.
	 */
	static final GregorianCalendar MIN_DATE;

	static {
		MIN_DATE = new GregorianCalendar(2000, 0, 1);
	}

	@Override
	public void characters(char[] buffer, int start, int length) throws SAXException {
		if (isCancelled()) {
			return;
		}
		this.textBuffer.append(new String(buffer, start, length));
	}

	/**
	 * Clears the fields that readHeaderField fills for one preference entry. lineNumber is not
	 * cleared, so an entry without its own line element reuses the previous entry's value.
	 */
	private void resetEntry() {
		this.heading = null;
		this.label = null;
		this.beginDate = null;
		this.startedAt = null;
		this.validTo = null;
		this.isFlagged = false;
		this.isDefault = false;
		this.statusCode = 0;
	}

	/**
	 * Opens an item in the group section. In counting mode 0 it only raises topLevelCount, and
	 * notifyProgress stays silent. In the later pass the message pairs the pre-incremented
	 * sequenceNumber with that total: the third item of 40 shows 3 against 40. Merge mode 3 shows
	 * no progress.
	 */
	private void beginGroup() {
		if (this.state == STATE_IDLE) {
			this.topLevelCount += 1;
		}
		if (this.state != 3) {
			notifyProgress(
					new StringBuilder(String.valueOf(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt(""))
							.append(++this.sequenceNumber)
							.append(StringDecryptor.decrypt("")).append(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
							.append(StringDecryptor.decrypt("")).append(this.topLevelCount).toString());
		}
		// These two start from a fixed string rather than null, so an item that lacks those
		// elements still passes non-null text to the sink.
		this.identifier = StringDecryptor.decrypt("");
		this.secondaryText = StringDecryptor.decrypt("");
		this.note = null;
		this.createdOn = null;
		this.fromTime = null;
		this.lastSeen = null;
		this.closedDate = null;
		this.errorLevel = 0;
		this.hexValue = 0;
		this.seq = 0;
		this.deadline = null;
		this.modifiedDate = null;
		this.endDate = null;
	}

	/**
	 * Tries the injected resolver first. Otherwise it returns an empty source, so any DTD or
	 * external entity reads as empty content and the parser does not open the system id itself.
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
		if (this.resolver != null) {
			InputSource is;
			if ((is = this.resolver.resolve(publicId, systemId)) != null) {
				return is;
			}
		}
		return new InputSource(new StringReader(""));
	}

	/**
	 * Collects the fields of one link element, one closed child at a time. The record's closing
	 * element makes the call to the sink for the current mode. In mode 3, succeeded takes the
	 * writer's return value, so the last link decides what parseString reports.
	 */
	private void commitLink(String elementName) {
		String t = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.key = t;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.secondaryName = t;
		} else {
			if (elementName.equals(StringDecryptor.decrypt(""))) {
				this.alias = t;
			} else if (elementName.equals(StringDecryptor.decrypt(""))) {
				this.category = t;
			} else if (elementName.equals(StringDecryptor.decrypt(""))) {
				this.sentAt = parseDate(t);
			} else if (elementName.equals(StringDecryptor.decrypt(""))) {
				this.endTime = parseDate(t);
			} else if (elementName.equals(StringDecryptor.decrypt(""))) {
				this.time = parseDate(t);
			} else if (elementName.equals(StringDecryptor.decrypt(""))) {
				// A link without a category element gets a fixed default before it is handed to
				// any sink.
				if (this.category == null) {
					this.category = StringDecryptor.decrypt("");
				}
				if ((this.state == 2)
						&& (this.recordSink != null)) {
					this.recordSink.addFileChange(this.key, this.secondaryName, this.alias, this.category, this.sentAt,
							this.endTime, this.time);
				} else if ((this.state == 1)
						&& (this.modelSink != null)) {
					this.modelSink.registerNode(this.key, this.alias, this.category, this.secondaryName);
				} else if ((this.state == 3)
						&& (this.elementWriter != null)) {
					this.succeeded = this.elementWriter.linkThought(this.key, this.secondaryName, this.alias,
							this.category, this.sentAt, this.endTime, this.time);
				}
			}
		}
	}

	/**
	 * Reads the fields of a preference entry. Mode 2 ignores this section entirely. Integer fields
	 * use Integer.parseInt without a catch, so non-numeric text throws NumberFormatException out
	 * of endElement and ends the parse.
	 */
	private void readHeaderField(String elementName) {
		if (this.state == 2) {
			return;
		}
		String t = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.heading = t;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.label = t;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.beginDate = parseDate(t);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.startedAt = parseDate(t);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.validTo = parseDate(t);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// Matching ignores case, and any other text, including an empty element, clears the
			// flag, so the flag follows the latest element rather than accumulating.
			if (t.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
				this.isFlagged = true;
			} else {
				this.isFlagged = false;
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			if (t.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
				this.isDefault = true;
			} else {
				this.isDefault = false;
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.statusCode = Integer.parseInt(t);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.lineNumber = Integer.parseInt(t);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// The entry is committed when its last element closes. The element name itself is
			// passed as the first argument, together with the line number and flags read so far.
			if (this.modelSink != null) {
				this.modelSink.addEdgeIfAbsent(elementName, t, this.lineNumber, this.isFlagged, this.isDefault);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (isCancelled()) {
			return;
		}
		// SAX may pass null names when namespace processing is off. They are replaced with a fixed
		// string so the equals calls below cannot fail.
		if (uri == null) {
			uri = StringDecryptor.decrypt("");
		}
		if (localName == null) {
			localName = StringDecryptor.decrypt("");
		}
		if (qName == null) {
			qName = StringDecryptor.decrypt("");
		}
		if (qName.equals(StringDecryptor.decrypt(""))) {
			// The header's own closing element is also passed to commitField under a fixed name,
			// so any header logic keyed to that name runs once, after every header field.
			commitField(StringDecryptor.decrypt(""));
			this.inHeader = false;
			resetCounter();
		} else if (this.inHeader) {
			commitField(qName);
		} else if (qName.equals(StringDecryptor.decrypt(""))) {
			this.inPreferences = false;
		} else if (this.inPreferences) {
			readHeaderField(qName);
		} else if (qName.equals(StringDecryptor.decrypt(""))) {
			this.inGroup = false;
			resetCounter();
		} else if (this.inGroup) {
			readItemField(qName);
		} else if (qName.equals(StringDecryptor.decrypt(""))) {
			// End of the record section. Entries collected during the section are flushed here in
			// bulk: pending entries in mode 1, pending names in mode 2. They therefore reach the
			// model only after every entry of the section has been read.
			resetCounter();
			if ((this.modelSink != null) && (this.state == 1)) {
				this.modelSink.processPendingEntries();
			}
			if ((this.state == 2)
					&& (this.recordSink != null)) {
				this.recordSink.applyPendingNames();
			}
			this.inRecord = false;
			resetCounter();
		} else {
			if (this.inRecord) {
				readEntryField(qName);
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inLinks = false;
			} else if (this.inLinks) {
				commitSetting(qName);
			} else {
				// In counting mode the details and section contents are not read at all, so the
				// first pass stops here for those elements.
				if (this.state == 0) {
					return;
				}
				if (qName.equals(StringDecryptor.decrypt(""))) {
					this.inDetails = false;
					resetCounter();
				} else if (this.inDetails) {
					commitLink(qName);
				} else {
					if (qName.equals(StringDecryptor.decrypt(""))) {
						this.inSection = false;
						resetCounter();
					} else {
						if (this.inSection) {
							readRecordField(qName);
						}
					}
				}
			}
		}
	}

	/**
	 * Silent in counting mode 0 so the first pass shows no per-item messages. It also does nothing
	 * when no ProgressWorker was given.
	 */
	public void notifyProgress(String announcement) {
		if (this.state == 0) {
			return;
		}
		if (this.progressListener != null) {
			this.progressListener.setMessage(announcement);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		if (isCancelled()) {
			return;
		}
		if ((this.state == 2)
				&& (this.recordSink != null)) {
			this.recordSink.updateStateDate(this.sourceName, this.dataType, this.sourceUrl, this.updatedAt);
			this.recordSink.commit();
		} else if (this.modelSink != null) {
			this.modelSink.finishSync(this.forceRefresh, this.dataType);
		}
		if (this.needsRefresh) {
			TaskManager.forFile(this.context.getPath()).enable();
		}
		if (this.state != STATE_IDLE) {
			if (this.loadMonitor != null) {
				this.loadMonitor.refreshView();
				this.loadMonitor.finish(this);
			}
			if (this.progressListener != null) {
				this.progressListener.cancel(true);
			}
			TaskManager.getPolicy().apply();
		} else {
			this.state = STATE_READ;
		}
	}

	/**
	 * Once true, characters, startElement, endElement and endDocument all return at once. The
	 * parser still reads to the end of the input, but nothing more is recorded or committed.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/** Starts the progress count again (as resetCounter). */
	public void reset() {
		resetCounter();
	}

	/**
	 * Restarts the per-section item numbering shown in progress messages and refreshes the
	 * ProgressWorker. Counting mode skips it, so the totals gathered there stay untouched.
	 */
	public void resetCounter() {
		if (this.state == 0) {
			return;
		}
		this.sequenceNumber = 0;
		if (this.progressListener != null) {
			this.progressListener.refresh();
		}
	}

	private void resetFlags() {
		this.cancelled = false;
		this.needsRefresh = false;
	}

	/**
	 * Merge mode 3 entry point for XML already held in memory. The string is encoded with the
	 * platform default charset. Any exception is logged together with the whole input and
	 * swallowed. The result is the ThoughtWriter's answer for the last record written, and false
	 * if parsing failed before any record closed.
	 */
	public static boolean parseString(DatabaseManager ctx, SchemaResolver resolver, String xmlStr) {
		XmlImportHandler handler = new XmlImportHandler(ctx, resolver, new ThoughtWriter(ctx));
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			ByteArrayInputStream bis = new ByteArrayInputStream(xmlStr.getBytes());
			parser.parse(bis, handler);
			bis.close();
		} catch (Exception e) {
			log.error(
					new StringBuilder(StringDecryptor.decrypt("")).append(xmlStr).append(StringDecryptor.decrypt(""))
							.toString(),
					e);
		}
		return handler.succeeded;
	}

	/**
	 * Fed by the counting stream in parseSaxFile after every read, so startElement can report
	 * bytes consumed against fileSize.
	 */
	public void setBytesRead(long bytesRead) {
		this.bytesRead = bytesRead;
	}

	/**
	 * Opens one link in the details section. In counting mode it only raises groupCount, which
	 * later serves as the total shown in link progress messages.
	 */
	private void resetLink() {
		if (this.state == 0) {
			this.groupCount += 1;
		}
		if (this.state != 3) {
			notifyProgress(
					new StringBuilder(String.valueOf(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt(""))
							.append(++this.sequenceNumber)
							.append(StringDecryptor.decrypt("")).append(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
							.append(StringDecryptor.decrypt("")).append(this.groupCount).toString());
		}
		this.key = null;
		this.secondaryName = null;
		this.alias = null;
		this.category = null;
		this.time = null;
		this.sentAt = null;
		this.endTime = null;
	}

	/**
	 * Text the serializer cannot parse gives null, and that null is stored unchanged in the
	 * caller's field. An out-of-range date is logged and replaced by the time of the call.
	 */
	private Date parseDate(String text) {
		Date d;
		if ((d = XmlSerializer.parseDate(text)) == null) {
			return null;
		}
		// dates outside the supported range are replaced by the current time
		if ((d.after(MAX_DATE.getTime())) || (d.before(MIN_DATE.getTime()))) {
			log.warn(new StringBuilder(StringDecryptor.decrypt("")).append(text).append(StringDecryptor.decrypt(""))
					.append(d).toString());
			d = new Date();
		}
		return d;
	}

	/**
	 * Gathers the fields of one entry in the record section and sends them to a sink when the
	 * entry's closing element ends. The date fields and the hex field catch their own parse errors
	 * and keep the value resetItem set. The plain integer fields use Integer.parseInt without a
	 * catch, so bad text there propagates out of endElement.
	 */
	private void readEntryField(String elementName) throws SAXException {
		String text = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.uniqueId = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.parentId = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.groupKey = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.typeCode = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.owner = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.recordText = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.location = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.remark = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.fromDate = parseDate(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.modifiedAfter = parseDate(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.createdDate = parseDate(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.lastAccessed = parseDate(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.totalCount = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				long l;
				// The text is read as base-16 into a long, and the cast keeps its low 32 bits; the
				// all-ones mask leaves the value unchanged. For example, "1a" gives 26 and
				// "ffffffff" gives 4294967295L, which becomes -1. Text that does not fit a long
				// throws, is logged, and leaves checksum at 0.
				this.checksum = (int) ((l = Long.parseLong(text, 16)) & 0xFFFFFFFFFFFFFFFFL);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.depth = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.flags = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			int level = Integer.parseInt(text);
			this.level = level;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.amount = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// Sink failures are logged and swallowed, so one rejected entry does not stop the rest
			// of the document. Mode 3 also keeps the writer's result in succeeded. Any mode other
			// than 2 or 3 goes to the PasteHelper when one exists.
			try {
				if ((this.state == 2)
						&& (this.recordSink != null)) {
					this.recordSink.recordEntryChange(this.uniqueId, this.parentId, this.groupKey, this.typeCode, this.level,
							this.flags, this.owner, this.recordText,
							this.location, this.remark, this.fromDate, this.modifiedAfter, this.createdDate,
							this.lastAccessed, this.totalCount,
							this.checksum, this.depth, this.amount);
				} else if ((this.state == 3)
						&& (this.elementWriter != null)) {
					this.succeeded = this.elementWriter.saveThought(this.uniqueId, this.parentId, this.groupKey,
							this.typeCode, this.level, this.flags,
							this.owner, this.recordText, this.location, this.remark, this.fromDate, this.modifiedAfter,
							this.createdDate, this.lastAccessed,
							this.totalCount, this.checksum, this.depth, this.amount);
				} else if (this.modelSink != null) {
					this.modelSink.addThought(this.groupKey, this.owner, this.uniqueId, this.parentId, this.recordText,
							this.totalCount, this.checksum,
							this.fromDate, this.createdDate, this.typeCode, this.level, this.flags, this.lastAccessed,
							this.remark, this.location,
							this.amount, this.modifiedAfter, this.depth);
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/**
	 * Reads one entry of the links section outside counting mode. Its dates are trimmed before
	 * parsing, unlike the other sections, so surrounding whitespace in the element text does not
	 * make parsing fail.
	 */
	private void commitSetting(String elementName) {
		if (this.state == 0) {
			return;
		}
		String text = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.refId = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.kind = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.message = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.publishDate = parseTrimmedDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.validFrom = parseTrimmedDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.expiry = parseTrimmedDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.code = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// On the entry's closing element, mode 2 records the event; any other mode updates
			// link times through the PasteHelper. Mode 3 has no PasteHelper, so there the entry is
			// dropped.
			if ((this.state == 2)
					&& (this.recordSink != null)) {
				this.recordSink.recordFieldEvent(this.refId, this.kind, this.message, this.publishDate, this.validFrom,
						this.code, this.expiry);
			} else if (this.modelSink != null) {
				this.modelSink.updateLinkTimes(this.code, this.refId, this.kind, this.message, this.publishDate,
						this.validFrom, this.expiry);
			}
		}
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public int getState() {
		return this.state;
	}

	/**
	 * SAX has already decoded entities once, so this second unescape turns text that was escaped
	 * twice back into plain characters: "&amp;lt;" arrives as "&lt;" and becomes "<". A fixed
	 * substring replacement follows.
	 */
	private static String decodeText(String value) {
		return StringUtils2.replace(StringEscapeUtils.unescapeXml(value), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		try {
			if (isCancelled()) {
				return;
			}
			this.textBuffer.setLength(0);
			if (uri == null) {
				uri = StringDecryptor.decrypt("");
			}
			if (localName == null) {
				localName = StringDecryptor.decrypt("");
			}
			if (qName == null) {
				qName = StringDecryptor.decrypt("");
			}
			// Works as a boolean: it stays 1 only when one of the section elements matched.
			byte trackedStart = 1;
			if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inHeader = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inPreferences = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inLinks = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inGroup = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inDetails = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inSection = true;
			} else if (qName.equals(StringDecryptor.decrypt(""))) {
				this.inRecord = true;
			} else {
				trackedStart = 0;
			}
			if (trackedStart != 0) {
				this.currentElement = qName;
				this.startTime = System.currentTimeMillis();
				this.elementCount = 0L;
			} else {
				byte counted = 1;
				if ((this.inPreferences) && (qName.equals(StringDecryptor.decrypt("")))) {
					resetEntry();
				} else if ((this.inLinks) && (qName.equals(StringDecryptor.decrypt("")))) {
					resetMeta();
				} else if ((this.inGroup) && (qName.equals(StringDecryptor.decrypt("")))) {
					beginGroup();
				} else if ((this.inDetails) && (qName.equals(StringDecryptor.decrypt("")))) {
					resetLink();
				} else if ((this.inSection) && (qName.equals(StringDecryptor.decrypt("")))) {
					beginRecord();
				} else if ((this.inRecord) && (qName.equals(StringDecryptor.decrypt("")))) {
					resetItem();
				} else {
					counted = 0;
				}
				if (counted != 0) {
					this.elementCount += 1L;
				}
			}
			log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(this.bytesRead)
					.append(StringDecryptor.decrypt("")).append(this.fileSize).toString());
			// The callback receives the average time per counted record since the current section
			// opened, using integer division: 5 records after 2000 ms give 400. It gives 0 before
			// the first record. Returning true cancels the rest of the parse.
			if (this.progressCallback != null) {
				long elapsedTime = System.currentTimeMillis() - this.startTime;
				long timePerElement = 0L;
				if (this.elementCount > 0L) {
					timePerElement = elapsedTime / this.elementCount;
				}
				if (this.progressCallback.onProgress(this.currentElement, this.elementCount, timePerElement,
						this.bytesRead, this.fileSize)) {
					setCancelled(true);
				}
			}
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * The argument comes from the text buffer and is never null, so trim is safe to call here.
	 */
	private Date parseTrimmedDate(String t) {
		return parseDate(t.trim());
	}

	/**
	 * Gathers the fields of one record in the section, then sends them in mode 2 or mode 1 when
	 * the closing element ends. Mode 3 stores the fields but passes them nowhere. priority and
	 * size start at -10 from beginRecord. A size that fails to parse is logged and keeps -10,
	 * while a bad priority throws out of endElement.
	 */
	private void readRecordField(String elementName) {
		String text = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.shortName = text;
		}
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.name = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.fileName = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.subject = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.priority = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.version = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.size = Long.parseLong(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.description = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.validUntil = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.lastUpdated = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.archivedOn = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			if ((this.state == 2)
					&& (this.recordSink != null)) {
				this.recordSink.syncAttachment(this.name, this.shortName, this.fileName, this.priority, this.version,
						this.subject, this.size, this.description,
						this.validUntil, this.lastUpdated, this.archivedOn);
			} else if ((this.state == 1)
					&& (this.modelSink != null)) {
				this.modelSink.addAttachment(this.fileName, this.priority, this.shortName, this.version, this.size,
						this.description, this.validUntil,
						this.lastUpdated);
			}
		}
	}

	/**
	 * Mode 2 import from a file into the given ModelUpdater. Because tw is passed, no PasteHelper
	 * is created in that constructor. monitor becomes the ProgressWorker and progressListener the
	 * per-element callback. Parse failures reach the caller as XmlFormatException.
	 */
	public static void parseFile(DatabaseManager context, File file, ModelUpdater tw, ProgressWorker monitor,
			SchemaResolver resolver, AppController loadMonitor, ProgressListener progressListener) throws XmlFormatException {
		XmlImportHandler handler = null;
		(handler = new XmlImportHandler(context, resolver, tw, null, 2, monitor, progressListener, true)).loadMonitor = loadMonitor;
		parseSaxFile(file, handler, context);
	}

	/**
	 * Gathers the fields of one item in the group section and sends them to a sink on the item's
	 * closing element. Outside modes 2 and 3, the creation, modification and end dates ignore the
	 * file's text and take the time of the call. An imported copy therefore counts as new there,
	 * while save and merge keep the recorded dates.
	 */
	private void readItemField(String elementName) throws SAXException {
		String text = decodeText(this.textBuffer.toString());
		if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.identifier = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.secondaryText = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.note = text;
			// Whitespace-only notes become null, so the sink never gets a blank note.
			if ((this.note != null) && (this.note.trim().length() == 0)) {
				this.note = null;
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			if ((this.state != 2) && (this.state != 3)) {
				this.createdOn = new Date();
			} else {
				this.createdOn = parseDate(text);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.fromTime = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.lastSeen = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.closedDate = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.errorLevel = Integer.parseInt(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				long l;
				// Same base-16 read as checksum: the low 32 bits of the parsed long are kept, so
				// "ff" gives 255. Bad text is logged and the value stays 0 from beginGroup.
				this.hexValue = (int) ((l = Long.parseLong(text, 16)) & 0xFFFFFFFFFFFFFFFFL);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				this.seq = Integer.parseInt(text);
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.deadline = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			if ((this.state != 2) && (this.state != 3)) {
				this.modifiedDate = new Date();
			} else {
				this.modifiedDate = parseDate(text);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			try {
				if ((this.state != 2) && (this.state != 3)) {
					this.endDate = new Date();
				} else {
					this.endDate = parseDate(text);
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// Mode 2 records the note and mode 3 updates the thought, keeping the result in
			// succeeded. Any other mode queues it in the PasteHelper. Sink failures are logged so
			// the remaining items still load.
			try {
				if ((this.state == 2)
						&& (this.recordSink != null)) {
					this.recordSink.recordNote(this.identifier, this.secondaryText, this.note, this.createdOn,
							this.fromTime, this.lastSeen, this.closedDate,
							this.errorLevel, this.hexValue, this.seq, this.deadline, this.modifiedDate, this.endDate);
				} else if ((this.state == 3)
						&& (this.elementWriter != null)) {
					this.succeeded = this.elementWriter.updateThought(this.identifier, this.secondaryText, this.note,
							new Integer(this.errorLevel),
							new Integer(this.hexValue), new Integer(this.seq), this.modifiedDate, this.endDate,
							this.deadline, this.lastSeen, this.createdOn,
							this.fromTime, this.closedDate);
				} else if (this.modelSink != null) {
					this.modelSink.queueThought(this.identifier, this.secondaryText, this.note, this.createdOn,
							this.fromTime, this.lastSeen, this.closedDate, this.errorLevel, this.hexValue, this.seq,
							this.deadline, this.modifiedDate, this.endDate);
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/**
	 * Runs one file parse with context progress paused, and resumes it by flushing in finally
	 * whether or not parsing succeeds. fileSize is set before parsing so progress can be shown
	 * against it. Any failure marks the handler cancelled and is rethrown as XmlFormatException
	 * carrying only the message.
	 */
	private static void parseSaxFile(File file, XmlImportHandler handler, DatabaseManager context)
			throws XmlFormatException {
		context.getProgress().pause();
		InputStream is = null;
		try {
			if (handler.loadMonitor != null) {
				handler.loadMonitor.saveSettings();
			}
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			handler.fileSize = file.length();
			// counts the bytes consumed so the handler can report progress
			is = new FileInputStream(file) {
				private long bytesSoFar = 0L;

				// Counts one byte per successful read. End of stream (-1) adds nothing, but the
				// total is still reported.
				@Override
				public int read() throws IOException {
					int b;
					if ((b = super.read()) != -1) {
						this.bytesSoFar += 1L;
					}
					handler.setBytesRead(this.bytesSoFar);
					return b;
				}

				@Override
				public int read(byte[] buffer, int offset, int len) throws IOException {
					int b;
					if ((b = super.read(buffer, offset, len)) != -1) {
						this.bytesSoFar += b;
					}
					handler.setBytesRead(this.bytesSoFar);
					return b;
				}

				@Override
				public int read(byte[] buffer) throws IOException {
					int b;
					if ((b = super.read(buffer)) != -1) {
						this.bytesSoFar += b;
					}
					handler.setBytesRead(this.bytesSoFar);
					return b;
				}
			};
			// The registry is refreshed only when the parse returns normally. The catch below
			// skips it.
			parser.parse(is, handler);
			EntryRegistry.getInstance().refresh();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
			handler.setCancelled(true);
			throw new XmlFormatException(e.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					log.error(StringDecryptor.decrypt(""), e);
				}
			}
			context.getProgress().flush();
		}
	}

	/**
	 * Clears one links entry. In counting mode it also raises entryCount.
	 */
	private void resetMeta() {
		if (this.state == 0) {
			this.entryCount += 1;
		}
		this.refId = null;
		this.kind = null;
		this.message = null;
		this.publishDate = null;
		this.validFrom = null;
		this.code = null;
		this.expiry = null;
	}

	/**
	 * Returns the text between the end of the first marker and the start of the second. If the
	 * first marker sits at index 3 with length 2 and the second at 10, characters 5 to 9 are
	 * returned. A missing marker gives index -1 and makes substring throw, so resolveFile checks
	 * for both markers before calling this.
	 */
	private static String extractBetween(String value) {
		value = value.substring(value.indexOf(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("").length(),
				value.indexOf(StringDecryptor.decrypt("")));
		return value;
	}

	/**
	 * A path naming an existing regular file is used directly. Otherwise the path must contain the
	 * markers, and the text between them must name something that exists; exists also accepts a
	 * directory. Null tells the caller to parse the argument itself as XML text.
	 */
	public static File resolveFile(String xmlPath) {
		File f;
		if ((f = new File(xmlPath)).isFile()) {
			return f;
		}
		f = null;
		if (xmlPath
				.indexOf(StringDecryptor.decrypt("")) == -1) {
			return null;
		}
		if ((xmlPath.indexOf(StringDecryptor.decrypt("")) != -1)
				&& (xmlPath.indexOf(StringDecryptor.decrypt("")) != -1)) {
			xmlPath = extractBetween(xmlPath);
			if ((f = new File(xmlPath)).exists()) {
				return f;
			}
			return null;
		}
		return null;
	}

	/**
	 * Runs an import on a new thread and returns without waiting. The handler starts in counting
	 * mode 0. endDocument then switches it to STATE_READ, so the second parse on the same handler
	 * does the import with the totals already known. loadMonitor must be non-null, since beginSave
	 * is called on it without a check. The caller learns the outcome only through the monitors.
	 */
	public static void parseAsync(DatabaseManager context, String xml, Node2 target, boolean ignoreDateRanges,
			ProgressWorker monitor, SchemaResolver resolver, AppController loadMonitor,
			boolean clearBeforeImport, boolean forceFullRefresh) {
		XmlImportHandler handler = null;
		try {
			(handler = new XmlImportHandler(context, resolver, null, target, 0, monitor, null,
					clearBeforeImport)).loadMonitor = loadMonitor;
			handler.forceRefresh = forceFullRefresh;
			final boolean isLocal = AppController.isAllowedPath(xml);
			// beginSave may refuse before anything is parsed. The handler is then cancelled and
			// the monitor stopped, and no thread starts.
			if (!handler.loadMonitor.beginSave(handler, xml, ignoreDateRanges, true, true, monitor)) {
				handler.setCancelled(true);
				if (monitor != null) {
					monitor.cancel(true);
				}
				return;
			}
			final XmlImportHandler h = handler;
			final String xmlCopy = xml;
			final boolean validate = ignoreDateRanges;
			final DatabaseManager context2 = context;
			final File file = resolveFile(xml);
			// first pass checks the document, second pass imports it
			new Thread() {
				@Override
				public void run() {
					try {
						h.loadMonitor.saveSettings();
						SAXParserFactory factory = SAXParserFactory.newInstance();
						SAXParser parser = factory.newSAXParser();
						if (file == null) {
							ByteArrayInputStream bis = new ByteArrayInputStream(xmlCopy.getBytes());
							parser.parse(bis, h);
							bis.close();
						} else {
							parser.parse(file, h);
						}
						// A cancel during the counting pass, from the progress callback or a
						// failed version check in commitField, stops here, before the second
						// beginSave and before any data is written.
						if ((h.isCancelled()) && (h.progressListener != null)) {
							h.progressListener.cancel(true);
							return;
						}
						if (h.isCancelled()) {
							return;
						}
						// The second call passes false where the first passed true and gives no
						// monitor. A refusal here throws, is caught below and is shown as an
						// error.
						if (!h.loadMonitor.beginSave(h, xmlCopy, validate, false, true, null)) {
							throw new UnhandledException(StringDecryptor.decrypt(""), null);
						}
						h.loadMonitor.saveSettings();
						factory = SAXParserFactory.newInstance();
						parser = factory.newSAXParser();
						// Background tasks for the database file are paused during the import only
						// when the source passed the allowed-path check taken before the thread
						// started. The finally block re-enables them in every case.
						if (isLocal) {
							TaskManager.forFile(context2.getPath()).pause(context2);
						}
						context2.getExecutor().setVerbose(false);
						if (file == null) {
							ByteArrayInputStream bis = new ByteArrayInputStream(xmlCopy.getBytes());
							parser.parse(bis, h);
							bis.close();
						} else {
							parser.parse(file, h);
						}
						EntryRegistry.getInstance().refresh();
					} catch (Exception e) {
						// When the handler was already cancelled, the error is not logged or
						// shown, because cancellation is expected to stop the parse.
						if (monitor != null) {
							monitor.cancel(true);
						}
						if (h.isCancelled()) {
							return;
						}
						XmlImportHandler.log.error(StringDecryptor.decrypt(""), e);
						if (h.loadMonitor != null) {
							h.loadMonitor.showError(e);
						}
						h.setCancelled(true);
					} finally {
						// Restores verbose execution and re-enables tasks even after a failure, so
						// a broken import does not leave the database paused.
						if (monitor != null) {
							monitor.cancel(true);
						}
						context2.getExecutor().setVerbose(true);
						TaskManager.forFile(context2.getPath()).enable();
					}
				}
			}.start();
		} catch (Exception e) {
			if (!handler.isCancelled()) {
				log.error(StringDecryptor.decrypt(""), e);
			}
		}
	}

	/**
	 * Opens a record in the section. The -10 values for priority and size stand for "not given",
	 * because numeric fields cannot hold null. In counting mode it only raises itemCount for the
	 * later progress total.
	 */
	private void beginRecord() {
		if (this.state == 0) {
			this.itemCount += 1;
		}
		if (this.state != 3) {
			notifyProgress(
					new StringBuilder(String.valueOf(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt(""))
							.append(++this.sequenceNumber)
							.append(StringDecryptor.decrypt("")).append(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
							.append(StringDecryptor.decrypt("")).append(this.itemCount).toString());
		}
		this.name = null;
		this.shortName = null;
		this.fileName = null;
		this.subject = null;
		this.priority = -10;
		this.version = null;
		this.size = -10L;
		this.description = null;
		this.validUntil = null;
		this.archivedOn = null;
		this.lastUpdated = null;
	}

	/**
	 * Writes the header contents to a fixed file name under the ModelStore root, replacing any
	 * earlier contents. timestamp comes from an earlier header element, so if that element is
	 * missing or comes after the contents, the value is null (or stale) and the write is skipped
	 * or judged against the wrong time.
	 */
	private void writeCacheFile(String contents, Date timestamp) {
		ModelStore saver = new ModelStore(this.context);
		File file = new File(saver.getRootDir(), StringDecryptor.decrypt(""));
		if (timestamp == null) {
			return;
		}
		// keep a newer file that is already on disk
		if ((file.exists())
				&& (file.lastModified() > timestamp.getTime())) {
			return;
		}
		try {
			FileWriter fw;
			(fw = new FileWriter(file, false)).write(contents);
			fw.close();
		} catch (IOException e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * Stores header fields and checks two version elements. Those checks cancel the import through
	 * setCancelled, which makes the remaining callbacks silent.
	 */
	private void commitField(String elementName) {
		String text = decodeText(this.textBuffer.toString());
		// With no PasteHelper, the same element is stored as sourceName when a ModelUpdater
		// exists. If neither sink exists, it falls through to the later name tests.
		if ((elementName.equals(StringDecryptor.decrypt("")))
				&& (this.modelSink != null)) {
			this.modelSink.setBaseName(text);
		} else if ((elementName.equals(StringDecryptor.decrypt("")))
				&& (this.recordSink != null)) {
			this.sourceName = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.dataType = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.updatedAt = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.sourceUrl = text;
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			this.timestamp = parseDate(text);
		} else if (elementName.equals(StringDecryptor.decrypt(""))) {
			// Only mode 2 writes the contents to disk; other modes read the element and drop it.
			if (this.state == 2) {
				writeCacheFile(text, this.timestamp);
			}
		} else if ((!elementName.equals(StringDecryptor.decrypt("")))
				&& ((!elementName.equals(StringDecryptor.decrypt(""))) || (this.minVersionReached))) {
			if ((!elementName.equals(StringDecryptor.decrypt("")))
					&& ((!elementName.equals(StringDecryptor.decrypt(""))) || (this.checkedVersion))) {
				// The root path goes to the ModelUpdater in mode 2, which assumes recordSink is
				// set there. In modes 0 and 1 it goes to the PasteHelper. If the path and base
				// name both match the open database, the PasteHelper is suspended.
				if (elementName.equals(StringDecryptor.decrypt(""))) {
					String target = text;
					if (this.state == 2) {
						this.recordSink.setRootPath(text);
					} else if ((this.state != 3)
							&& ((this.state == 0) || (this.state == 1))) {
						this.modelSink.setTargetFolder(text);
					}
					if ((this.modelSink == null)
							|| (!this.context.getDir().toString().equals(target))
							|| (!this.context.getPath()
									.equals(this.modelSink.getBaseName()))) {
						return;
					}
					this.modelSink.setSuspended(true);
				}
			} else {
				// Format check: 10 is both the default and the accepted value. Text that cannot be
				// parsed, or the follow-up element arriving before the format element, therefore
				// passes. Text "11" cancels the import, and checkedVersion stops the check from
				// running again.
				int targetFormatId = 10;
				if (elementName.equals(StringDecryptor.decrypt(""))) {
					try {
						targetFormatId = Integer.parseInt(text);
					} catch (Exception e) {
						log.error(StringDecryptor.decrypt(""), e);
					}
				}
				if (targetFormatId != 10) {
					if (this.loadMonitor != null) {
						this.loadMonitor.saveSetting();
					}
					setCancelled(true);
					return;
				}
				this.checkedVersion = true;
			}
		} else {
			// Minimum version check: "5519" passes and "5518" cancels. Text that cannot be parsed,
			// or the follow-up element before the version element, leaves version at 0, which is
			// below the minimum, so the import is cancelled.
			int version = 0;
			if (elementName.equals(StringDecryptor.decrypt(""))) {
				try {
					version = Integer.parseInt(text);
				} catch (Exception e) {
					log.error(StringDecryptor.decrypt(""), e);
				}
			}
			if (version < this.minSupportedVersion) {
				if (this.loadMonitor != null) {
					this.loadMonitor.saveSetting();
				}
				setCancelled(true);
				return;
			}
			this.minVersionReached = true;
		}
	}

	/**
	 * Merge handler used by parseString: mode 3 with no ModelUpdater or PasteHelper, so every
	 * record goes to the given ThoughtWriter. No progress objects are set, so progress and timing
	 * callbacks do nothing.
	 */
	private XmlImportHandler(DatabaseManager context, SchemaResolver resolver, ThoughtWriter writer) {
		this.progressListener = null;
		this.progressCallback = null;
		this.sequenceNumber = 0;
		this.needsRefresh = false;
		this.cancelled = false;
		this.forceRefresh = false;
		this.isClosed = false;
		this.textBuffer = new StringBuilder();
		this.topLevelCount = 0;
		this.groupCount = 0;
		this.pending = 0;
		this.itemCount = 0;
		this.errorCount = 0;
		this.entryCount = 0;
		this.identifier = null;
		this.secondaryText = null;
		this.note = null;
		this.createdOn = null;
		this.fromTime = null;
		this.lastSeen = null;
		this.closedDate = null;
		this.errorLevel = 0;
		this.hexValue = 0;
		this.seq = 0;
		this.inHeader = false;
		this.inPreferences = false;
		this.inGroup = false;
		this.inLinks = false;
		this.inDetails = false;
		this.inSection = false;
		this.inRecord = false;
		this.state = -1;
		this.resolver = null;
		this.bytesRead = 0L;
		this.fileSize = 0L;
		this.currentElement = StringDecryptor.decrypt("");
		this.startTime = 0L;
		this.elementCount = 0L;
		this.minVersionReached = false;
		this.checkedVersion = false;
		this.sourceName = null;
		this.dataType = null;
		this.sourceUrl = null;
		this.timestamp = null;
		this.tag = null;
		this.updatedAt = null;
		this.minSupportedVersion = 5519;
		this.context = context;
		this.resolver = resolver;
		this.recordSink = null;
		this.modelSink = null;
		this.elementWriter = writer;
		this.succeeded = false;
		this.progressListener = null;
		this.state = 3;
		resetFlags();
	}

	/**
	 * General handler for modes 0 to 2. A PasteHelper that calls back into this handler is built
	 * only when tw is null, so a ModelUpdater and a PasteHelper never coexist. The loader is
	 * stored as the ProgressWorker and the listener as the per-element callback; ignoreDateRanges
	 * goes only to the PasteHelper.
	 */
	private XmlImportHandler(DatabaseManager context, SchemaResolver resolver, ModelUpdater tw, Node2 toAdjust,
			int state, ProgressWorker loader, ProgressListener listener, boolean ignoreDateRanges) {
		this.progressListener = null;
		this.progressCallback = null;
		this.sequenceNumber = 0;
		this.needsRefresh = false;
		this.cancelled = false;
		this.forceRefresh = false;
		this.isClosed = false;
		this.textBuffer = new StringBuilder();
		this.topLevelCount = 0;
		this.groupCount = 0;
		this.pending = 0;
		this.itemCount = 0;
		this.errorCount = 0;
		this.entryCount = 0;
		this.identifier = null;
		this.secondaryText = null;
		this.note = null;
		this.createdOn = null;
		this.fromTime = null;
		this.lastSeen = null;
		this.closedDate = null;
		this.errorLevel = 0;
		this.hexValue = 0;
		this.seq = 0;
		this.inHeader = false;
		this.inPreferences = false;
		this.inGroup = false;
		this.inLinks = false;
		this.inDetails = false;
		this.inSection = false;
		this.inRecord = false;
		this.state = -1;
		this.resolver = null;
		this.bytesRead = 0L;
		this.fileSize = 0L;
		this.currentElement = StringDecryptor.decrypt("");
		this.startTime = 0L;
		this.elementCount = 0L;
		this.minVersionReached = false;
		this.checkedVersion = false;
		this.sourceName = null;
		this.dataType = null;
		this.sourceUrl = null;
		this.timestamp = null;
		this.tag = null;
		this.updatedAt = null;
		this.minSupportedVersion = 5519;
		if (tw == null) {
			this.modelSink = new PasteHelper(this, context, toAdjust, loader, ignoreDateRanges);
		}
		this.context = context;
		this.resolver = resolver;
		this.recordSink = tw;
		this.state = state;
		this.progressListener = loader;
		this.progressCallback = listener;
		resetFlags();
	}

	/**
	 * Opens one entry in the record section. In counting mode it also raises errorCount, which the
	 * later pass shows as the total in entry progress messages. owner starts from a fixed string,
	 * so a missing owner element passes non-null text to the sinks.
	 */
	private void resetItem() {
		if (this.state == 0) {
			this.errorCount += 1;
		}
		if (this.state != 3) {
			notifyProgress(
					new StringBuilder(String.valueOf(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))).append(StringDecryptor.decrypt(""))
							.append(++this.sequenceNumber)
							.append(StringDecryptor.decrypt("")).append(this.settings.getStringWithoutMnemonic(StringDecryptor.decrypt("")))
							.append(StringDecryptor.decrypt("")).append(this.errorCount).toString());
		}
		this.uniqueId = null;
		this.parentId = null;
		this.groupKey = null;
		this.flags = 0;
		this.typeCode = 0;
		this.owner = StringDecryptor.decrypt("");
		this.recordText = null;
		this.location = null;
		this.remark = null;
		this.fromDate = null;
		this.modifiedAfter = null;
		this.createdDate = null;
		this.lastAccessed = null;
		this.totalCount = 0;
		this.checksum = 0;
		this.depth = 0;
		this.amount = 0;
	}

	/**
	 * The mode 2 destination. It is set only through the general constructor.
	 */
	private ModelUpdater recordSink = null;
	boolean needsRefresh = false;
	private SchemaResolver resolver = null;
	private DatabaseManager context;
	private String recordText;
	private long elementCount;
	private boolean isDefault;
	private Date closedDate;
	private Date endTime;
	private String key;
	ProgressListener progressCallback;
	private String alias;
	private int depth;
	/**
	 * Processing mode: 0 counts, 1 reads into the PasteHelper, 2 saves to the ModelUpdater, 3
	 * merges through the ThoughtWriter. Both constructors replace the initial -1, and endDocument
	 * moves it from 0 to 1.
	 */
	private int state = -1;
	public static final int STATE_IDLE = 0;
	public static final int STATE_READ = 1;
	public static final int STATE_SAVE = 2;
	public static final int STATE_MERGE = 3;
	boolean forceRefresh = false;
	private String shortName;
	private int typeCode;
	/**
	 * Holds the text of the element being read. startElement empties it, and the reader methods
	 * decode it when the element closes.
	 */
	private StringBuilder textBuffer;
	private Date time;
	private int seq;
	private String category;
	/**
	 * Position of the current item within its section. It is pre-incremented for each message and
	 * set back to 0 by resetCounter.
	 */
	private int sequenceNumber;
	private Date modifiedDate;
	private int flags;
	private String kind;
	private String refId;
	private int ordinalCount;
	boolean isClosed = false;
	private long fileSize;
	private String subject;
	private String groupKey;
	private int errorLevel;
	private String remark;
	private String extra;
	private Date fromDate;
	private Date archivedOn;
	private int level;
	private Date publishDate;
	private boolean inRecord;
	private String owner;
	private String fileName;
	private Date createdDate;
	private boolean inPreferences;
	private Date lastUpdated;
	private boolean inSection;
	private String uniqueId;
	private String parentId;
	private Date fromTime;
	private Date lastSeen;
	private int amount;
	/**
	 * Receives progress messages from notifyProgress and is cancelled in endDocument. parseAsync
	 * and parseFile supply it.
	 */
	ProgressWorker progressListener = null;
	private String identifier;
	private AppController loadMonitor = null;
	private Date beginDate;
	private String description;
	private int attempt;
	private int statusCode;
	private int pending;
	private Date startedAt;
	private int hexValue;
	private long startTime;
	private String code;
	private String version;
	private int tally;
	private int priority;
	private String name;
	private boolean inLinks;
	private long size;
	/**
	 * The destination for modes 0 and 1, created in the general constructor when no ModelUpdater
	 * is given. It is null in modes 2 and 3.
	 */
	private PasteHelper modelSink = null;
	private Date lastAccessed;
	private String tag;
	private Date modifiedAfter;
	/**
	 * Read by every SAX callback. It can be set by the progress callback, the version checks,
	 * parseSaxFile failures or callers of setCancelled.
	 */
	private boolean cancelled = false;
	private int lineNumber;
	private String note;
	private String location;
	private Date validFrom;
	private int checksum;
	private String label;
	private boolean inGroup;
	private String message;
	private Date createdOn;
	private boolean isFlagged;
	private String secondaryName;
	private Date deadline;
	private Date validTo;
	private int totalCount;
	private int entryCount;
	private int itemCount;
	private boolean inDetails;
	/**
	 * Lowest value of the version element that commitField accepts without cancelling.
	 */
	private int minSupportedVersion;
	private Date sentAt;
	private Date updatedAt;
	private String dataType;
	private long bytesRead;
	private String currentElement;
	private String heading;
	private String secondaryText;
	private Date expiry;
	private Date endDate;
	private Date recordedAt;
	private String recordData;
	private String sourceUrl;
	private String sourceName;
	/**
	 * Upper bound paired with MIN_DATE in parseDate. The month is zero-based here as well.
	 */
	static final GregorianCalendar MAX_DATE = new GregorianCalendar(2500, 0, 1);
	/**
	 * Set once the format element has been accepted, so that check does not run again for the rest
	 * of the header.
	 */
	private boolean checkedVersion;
	private boolean minVersionReached;
	/**
	 * Supplies the localized text that the record-opening methods use to build progress messages.
	 */
	private EncodedStrings settings = EncodedStrings.getInstance();
	private Date timestamp;
	private Date validUntil;
	private boolean inHeader;
	private int topLevelCount;
	private int groupCount;
	private Date beginTime;
	private ThoughtWriter elementWriter;
	/**
	 * Result of the latest ThoughtWriter call in mode 3. parseString returns it, and it stays
	 * false if no record closed.
	 */
	private boolean succeeded;
	private int errorCount;
}
