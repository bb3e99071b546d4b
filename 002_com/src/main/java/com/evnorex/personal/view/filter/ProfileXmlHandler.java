package com.evnorex.personal.view.filter;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.TabEntry;

/**
 * Reads a search filter from the file that SearchFilter.toString() wrote (see ItemStore.loadItem).
 */
final class ProfileXmlHandler extends DefaultHandler {

	private final PersonalFacade facade;

	/* filter being read */
	private SearchFilter filter;

	/* name of the list element that is open (thoughts, keywords, pages, labels), null outside one */
	private String list;

	/* text of the element that is open */
	private StringBuffer text;

	public ProfileXmlHandler(SyncTarget iSyncTarget) {
		facade = PersonalFacade.forTarget(iSyncTarget);
	}

	/**
	 * Parses the file; returns the filter it holds.
	 */
	public SearchFilter load(File file) throws Exception {
		filter = new SearchFilter(facade, file);
		list = null;
		text = new StringBuffer();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// external entities are never resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser saxParser = factory.newSAXParser();
		try {
			saxParser.parse(file, this);
		} catch (SAXException se) {
			Exception e = se.getException();
			throw e != null ? e : se;
		}
		return filter;
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if (qName.equals(SearchFilter.KEY_THOUGHTS) || qName.equals(SearchFilter.KEY_KEYWORDS)
				|| qName.equals(SearchFilter.KEY_PAGES) || qName.equals(SearchFilter.KEY_LABELS)) {
			list = qName;
			if (qName.equals(SearchFilter.KEY_PAGES)) {
				String logic = attributes.getValue(SearchFilter.KEY_LOGIC);
				if (logic != null) {
					filter.setLogic(logic.equals(SearchFilter.VALUE_ANY) ? SearchFilter.LOGIC_ANY : SearchFilter.LOGIC_ALL);
				}
			}
		} else if (qName.equals(SearchFilter.KEY_NONE)) {
			// the entry "none" of the list that is open
			if (SearchFilter.KEY_THOUGHTS.equals(list)) {
				filter.addThought(null);
			} else if (SearchFilter.KEY_KEYWORDS.equals(list)) {
				filter.addKeyword(null);
			} else if (SearchFilter.KEY_PAGES.equals(list)) {
				String value = attributes.getValue(SearchFilter.KEY_TYPE);
				if (SearchFilter.KEY_EXCLUDED_PAGE.equals(value)) {
					filter.excludePage(null);
				} else {
					filter.includePage(null);
				}
			}
		} else if (qName.equals(SearchFilter.KEY_THOUGHT)) {
			int id = toInt(attributes.getValue(SearchFilter.KEY_ID));
			if (id > 0) {
				Item thought = facade.getItem(PersonalFacade.integerKey(id), false, false);
				if (thought != null) {
					filter.addThought(thought);
				}
			}
		} else if (qName.equals(SearchFilter.KEY_INCLUDED_PAGE) || qName.equals(SearchFilter.KEY_EXCLUDED_PAGE)) {
			TabEntry page = findPage(toInt(attributes.getValue(SearchFilter.KEY_ID)));
			if (page != null) {
				if (qName.equals(SearchFilter.KEY_INCLUDED_PAGE)) {
					filter.includePage(page);
				} else {
					filter.excludePage(page);
				}
			}
		} else if (qName.equals(SearchFilter.KEY_MODE)) {
			int mode = toInt(attributes.getValue(SearchFilter.KEY_TYPE));
			if (mode >= 0) {
				filter.setMode(mode);
			}
		}
	}

	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String qName) {
		if (qName.equals(SearchFilter.KEY_KEYWORD) || qName.equals(SearchFilter.KEY_LABEL)) {
			String value = text.toString().trim();
			if (value.length() > 0) {
				if (qName.equals(SearchFilter.KEY_KEYWORD)) {
					filter.addKeyword(value);
				} else {
					filter.addLabel(value);
				}
			}
		} else if (qName.equals(list)) {
			list = null;
		}
		text.setLength(0);
	}

	/* the page (tab) with the given id, null if there is none */
	private TabEntry findPage(int id) {
		Vector pages = facade.getPages();
		for (int i = 0; pages != null && i < pages.size(); i++) {
			TabEntry page = (TabEntry) pages.get(i);
			if (page != null && page.getId() == id) {
				return page;
			}
		}
		return null;
	}

	private static int toInt(String value) {
		try {
			return value == null ? -1 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
