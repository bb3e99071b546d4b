/*
 * Imports users and modifications from an XML file through SAX callbacks and saves each record to
 * the database when its closing tag arrives. startElement opens a UserRecord or Modification and
 * clears the text buffer, characters collects text, and endElement decodes that text into the open
 * record or saves the record. Saved users fill idMap, which later modifications use to translate
 * user ids, so users must come before those modifications in the file.
 */
package com.evnorex.common.model.history;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ModificationRepository;
import com.evnorex.common.model.UserInfoDao;
import com.evnorex.common.model.UserRecord;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.model.XmlWriter2;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * SAX handler that imports users and modifications from an XML file.
 */
public final class ModelXmlParser extends DefaultHandler {
	ModificationRepository.Modification currentModification;
	UserRecord currentItem;
	/**
	 * Maps a user's id in the file to the id it has after saveUserInfo.
	 */
	HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
	static final Logger LOG = LoggerFactory.getLogger(ModelXmlParser.class); // $NON-NLS-1$ 
	ModificationRepository modificationStore;
	ModelStore itemStore;
	PageCache idResolver;
	UserInfoDao userInfoDao;

	// parsing state
	boolean inItem = false;
	/**
	 * Set by a record's opening tag and cleared by its closing tag, so endElement knows which
	 * record's fields to fill.
	 */
	boolean inModification = false;
	/**
	 * Cleared at every start tag, so a leaf element's end tag sees only its own text.
	 */
	private StringBuilder textBuffer = new StringBuilder();

	public ModelXmlParser(DatabaseManager database) {
		modificationStore = new ModificationRepository(database, false);
		itemStore = new ModelStore(database);
		idResolver = new PageCache(database);
		userInfoDao = new UserInfoDao(database);
	}

	/**
	 * Parse a file
	 * 
	 * @param path
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void parse(File path) throws ParserConfigurationException,
			SAXException, IOException {
		// Disables external general and parameter entities, then sends all events to this handler.
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		// external entities are not resolved
		parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = parserFactory.newSAXParser();
		parser.parse(path, this);
	}

	private String decodeText(String val) {
		// Unescapes twice, so &amp;lt; becomes &lt; and then <.
		return StringEscapeUtils.unescapeXml(StringEscapeUtils.unescapeXml(val));
	}

	/**
	 * And end tag.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		String valueText = decodeText(textBuffer.toString());
		// The file id is read before saveUserInfo, and the id read from currentItem afterwards is
		// what idMap stores for it.
		if (qName.equals(StringDecryptor.decrypt(""))) {
			inItem = false;
			int oldId = currentItem.id;
			userInfoDao.saveUserInfo(currentItem);
			idMap.put(oldId, currentItem.id);
			LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(currentItem.lastName).append( // $NON-NLS-1$
					StringDecryptor.decrypt("")).append(oldId).append(StringDecryptor.decrypt("")).append( // $NON-NLS-1$ 
					currentItem.id).toString());
			currentItem = null;
		} else if (qName.equals(StringDecryptor.decrypt(""))) {
			inModification = false;
			// modifiedAt must be set by now, or getTime throws a NullPointerException.
			modificationStore.update(null, currentModification.itemId,
					currentModification.ownerId, currentModification.recordId,
					currentModification.modifiedAt.getTime(),
					currentModification.pageId, ItemKind.TYPE_2);
			// For recordId 2, each child node gets its own update with the same time and pageId,
			// passing 1 when isNotIntegerRef holds and 9 otherwise.
			if (currentModification.recordId == ItemKind.TYPE_2) {
				Node2[] nodes = itemStore.loadChildren(currentModification.itemId);
				if (nodes != null) {
					for (Node2 n : nodes) {
						if (ValueHelper.isNotIntegerRef(n)) {
							int nodeId = ValueHelper.toIntChecked(n);
							modificationStore.update(null, nodeId,
									ItemKind.TYPE_2,
									1,
									currentModification.modifiedAt.getTime(),
									currentModification.pageId, ItemKind.TYPE_2);
						} else {
							int nodeId = ValueHelper.toIntChecked(n);
							modificationStore.update(null, nodeId,
									ItemKind.TYPE_2,
									9,
									currentModification.modifiedAt.getTime(),
									currentModification.pageId, ItemKind.TYPE_2);
						}
					}
				}
			}
			currentModification = null;
		}
		// The closing user tag already cleared inItem above, so it is not treated as a field here;
		// a non-numeric id makes parseInt throw.
		if (inItem) {
			if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentItem.id = Integer.parseInt(valueText);
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentItem.guid = valueText;
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentItem.lastName = valueText;
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentItem.firstName = valueText;
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentItem.username = valueText;
			}

		}
		if (inModification) {
			if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				currentModification.recordId = Integer.parseInt(valueText);
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$

				String rawId = valueText;
				int resolvedId = -1;
				// Uses the recordId already parsed, so that element must come first within a
				// modification; unknown codes are logged and leave itemId at -1.
				switch (currentModification.recordId) {
				case 1:
				case 4:
				case 5:
				case 7:
					resolvedId = ValueHelper.toIntChecked(
							itemStore.findByName(rawId, true));
					break;
				case 2:
					rawId = valueText;
					resolvedId = (itemStore.countMatches(rawId));
					break;
				case 3:
					rawId = valueText;
					resolvedId = (itemStore.findIdByName(rawId));
					break;
				case 6:
				case 9:
					rawId = valueText;
					resolvedId = (itemStore.getIdByKey(rawId));
					break;
				case 8:
					rawId = valueText;
					resolvedId = idResolver.countRecords(rawId);
					break;
				default:
					LOG.error(StringDecryptor.decrypt(""), // $NON-NLS-1$ 
							new Exception(StringDecryptor.decrypt(""))); // $NON-NLS-1$ 

				}
				currentModification.itemId = resolvedId;
			} else if (qName.equals(StringDecryptor.decrypt(""))) { // $NON-NLS-1$ 
				// File user ids missing from idMap are logged and stored as 0.
				int sourceUserId = Integer.parseInt(valueText);
				Integer targetUserId = idMap.get(sourceUserId);
				if (targetUserId == null) {
					LOG.error(StringDecryptor.decrypt("")); // $NON-NLS-1$ 
					currentModification.pageId = 0;
				} else {
					currentModification.pageId = targetUserId;
				}

			} else if (qName.equals(
					StringDecryptor.decrypt(""))) { // $NON-NLS-1$
				// Parsed with XmlWriter2.parseDate; update needs this value when the modification
				// closes.
				Date d = XmlWriter2.parseDate(valueText);
				currentModification.modifiedAt = d;
			}
		}
	}

	/**
	 * Text.
	 */
	@Override
	public void characters(char ch[], int start, int length)
			throws SAXException {
		// SAX may split one run of text across several calls, hence append rather than assign.
		textBuffer.append(new String(ch, start, length));
	}

	/**
	 * And start tag.
	 */
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) throws SAXException {
		// Drops text left from the previous element.
		textBuffer.setLength(0);

		// Opening a user or modification starts a fresh record for the following field elements to
		// fill.
		if (qName.equals(StringDecryptor.decrypt(""))) {
			inItem = true;
			currentItem = new UserRecord();
		} else if (qName.equals(StringDecryptor.decrypt(""))) {
			inModification = true;
			currentModification = new ModificationRepository.Modification();
		}

	}

}
