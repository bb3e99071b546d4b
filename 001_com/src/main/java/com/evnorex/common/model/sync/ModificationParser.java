package com.evnorex.common.model.sync;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ModificationLog;
import com.evnorex.common.model.NodeRecordStore;
import com.evnorex.common.model.Setting;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.model.XmlWriter2;

import java.io.File;
import java.io.IOException;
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

public final class ModificationParser extends DefaultHandler 
{
	ItemStore localStore;
	com.evnorex.personal.model2.RecordStore resolver;
	NodeRecordStore nodeStore;

	private StringBuilder text = new StringBuilder();
	boolean inItem = false;
	boolean inModification = false;
	Setting currentItem = null;
	ModificationLog.Modification currentModification = null;
	ModificationLog changeLog;
	static final Logger log = LoggerFactory.getLogger(ModificationParser.class);

	HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
	
	public ModificationParser(DbSession session)
	{
		this.changeLog = new ModificationLog(session, false);
		this.localStore = new ItemStore(session);
		this.resolver = new com.evnorex.personal.model2.RecordStore(session);
		this.nodeStore = new NodeRecordStore(session);
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
	                Attributes attributes) throws SAXException {
		// reset
		text.setLength(0);
		if (qName.equals(StringDecryptor.decryptXorString("")))
		{
			inItem = true;
			currentItem = new Setting();
		}
		else if (qName.equals(StringDecryptor.decryptXorString("")))
		{
			inModification = true;
			currentModification = new ModificationLog.Modification();
		}
    }

	@Override
	public void endElement(String uri, String localName, String qName)
	                throws SAXException {
		
		String value = normalize(text.toString());

		if (qName.equals(StringDecryptor.decryptXorString("")))
		{
			inItem = false;
			int currentNodeId = currentItem.code;
			nodeStore.save(currentItem);
			idMap.put(currentNodeId, currentItem.code);
			log.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(currentItem.description).append(StringDecryptor.decryptXorString("")).append(currentNodeId).append(StringDecryptor.decryptXorString("")).append(currentItem.code).toString());
			currentItem = null;
		}
		else if (qName.equals(StringDecryptor.decryptXorString("")))
		{
			inModification = false;
			changeLog.onChanged(null, currentModification.kind, currentModification.rowVersion, currentModification.modificationId, currentModification.modifiedAt.getTime(), currentModification.nodeId, 2);
			if (currentModification.modificationId == 2)
			{
				Node2 [] items;
				if ((items = localStore.loadChildKeys(currentModification.kind)) != null)
				{
					for(Node2 item : items)
					{
						int itemId;
						if (ValueUtil.isNotTrue(item))
						{
							itemId = ValueUtil.intOrDefault(item);
							changeLog.onChanged(null, itemId, 2, 1, currentModification.modifiedAt.getTime(), currentModification.nodeId, 2);
						}
						else
						{
							itemId = ValueUtil.intOrDefault(item);
							changeLog.onChanged(null, itemId, 2, 9, currentModification.modifiedAt.getTime(), currentModification.nodeId, 2);
						}
					}
				}
			}
			currentModification = null;
		}

		if (inItem)
		{
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentItem.code = Integer.parseInt(value);
			}
			else if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentItem.url = value;
			}
			else if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentItem.description = value;
			}
			else if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentItem.label = value;
			}
			else if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentItem.name = value;
			}
		}
		
		if (inModification)
		{
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentModification.modificationId = Integer.parseInt(value);
				return;
			}
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				int nodeCode;
				
				// resolve the referenced id according to the modification type
				switch(currentModification.modificationId)
				{
					case 1:
					case 4:
					case 5:
					case 7:
						nodeCode = ValueUtil.intOrDefault(localStore.findByName(value, true));
						break;
					case 2:
						nodeCode = localStore.countByTag(value);
						break;
					case 3:
						nodeCode = localStore.findIdByName(value);
						break;
					case 6:
					case 9:
						nodeCode = localStore.getIdForKey(value);
						break;
					case 8:
						nodeCode = resolver.countRecords(value);
						break;
					default:
						nodeCode = -1;
						log.error(StringDecryptor.decryptXorString(""), new Exception(StringDecryptor.decryptXorString("")));
				}
				currentModification.kind = nodeCode;
				return;
			}
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentModification.rowVersion = Integer.parseInt(value);
				return;
			}
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				int oldCode = Integer.parseInt(value);
				Integer newCode;
				if ((newCode = idMap.get(oldCode)) != null)
				{
					currentModification.nodeId = newCode;
				}
				else
				{
					log.error(StringDecryptor.decryptXorString(""));
					currentModification.nodeId = 0;
				}
				return;
			}
			if (qName.equals(StringDecryptor.decryptXorString("")))
			{
				currentModification.modifiedAt = XmlWriter2.parseDate(value);
				return;
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
	                throws SAXException {
		text.append(new String(ch, start, length));
	}

	private String normalize(String s) 
	{
		return StringEscapeUtils.unescapeXml(StringEscapeUtils.unescapeXml(s));
	}

	public void parse(File file) throws ParserConfigurationException, SAXException, IOException
    {
    	SAXParserFactory factory = SAXParserFactory.newInstance();
    	// keep external entities and DTDs from being resolved
    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    	SAXParser parser = factory.newSAXParser();
        parser.parse(file, this);
    }
};
