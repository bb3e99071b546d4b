/*
 * Exports the modifications in a date range, together with a user map, as an indented XML
 * document. findModifications supplies both; the users are written first, then each modification,
 * with its item turned into a text label by a lookup chosen by recordId, all through XmlWriter2 on
 * a SAX serializer. ModelXmlParser reads this layout back and turns the labels into ids again.
 */
package com.evnorex.common.model.history;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ModificationRepository;
import com.evnorex.common.model.UserRecord;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.model.XmlWriter2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.xml.sax.ContentHandler;

import unnamed.StringDecryptor;

/**
 * Writes the users and modifications of a time range to an XML file.
 */
public final class ModelXmlWriter {
	private static final String CHARSET = StringDecryptor.decrypt(""); //$NON-NLS-1$ 
	public static final String ROOT_ELEMENT = StringDecryptor.decrypt("");//$NON-NLS-1$
	ModelStore itemStore;
	PageCache idResolver;
	ModificationRepository modificationStore;

	public ModelXmlWriter(DatabaseManager database) {
		modificationStore = new ModificationRepository(database, true);
		itemStore = new ModelStore(database);
		idResolver = new PageCache(database);
	}

	/**
	 * Write a file
	 * 
	 * @throws Exception
	 */
	public void write(File path, Date from, Date to) throws Exception {
		// The result map carries the modification list and the user map under two keys; both casts
		// are unchecked.
		HashMap<String, Object> results = modificationStore.findModifications(from, to);
		ArrayList<ModificationRepository.Modification> modifications = (ArrayList<ModificationRepository.Modification>) results
				.get(StringDecryptor.decrypt("")); //$NON-NLS-1$
		HashMap<Integer, UserRecord> userMap = (HashMap<Integer, UserRecord>) results
				.get(StringDecryptor.decrypt("")); //$NON-NLS-1$

		// Output uses the charset named here, and the serializer indents nested elements by two
		// spaces.
		OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(path),
				StringDecryptor.decrypt("")); 
		OutputFormat of = new OutputFormat(StringDecryptor.decrypt(""), //$NON-NLS-1$
				StringDecryptor.decrypt(""), true); //$NON-NLS-1$
		of.setIndent(2);
		of.setIndenting(true);
		XMLSerializer serializer = new XMLSerializer(osw, of);
		// SAX2.0 ContentHandler.
		ContentHandler hd = serializer.asContentHandler();
		hd.startDocument();
		XmlWriter2 mysaxer = new XmlWriter2(hd);

		// start root
		mysaxer.start(StringDecryptor.decrypt(""));

		// write users
		mysaxer.start(StringDecryptor.decrypt(""));
		// Null entries in the user map are skipped.
		for (UserRecord i : userMap.values()) {
			if (i == null) {
				continue;
			}

			mysaxer.start(StringDecryptor.decrypt(""));

			// ModelXmlParser picks user fields by element name, not by position.
			mysaxer.element(StringDecryptor.decrypt(""), i.id);
			mysaxer.element(StringDecryptor.decrypt(""), i.guid);
			mysaxer.element(StringDecryptor.decrypt(""), i.lastName);
			mysaxer.element(StringDecryptor.decrypt(""), i.username);
			mysaxer.element(StringDecryptor.decrypt(""), i.firstName);

			mysaxer.end(StringDecryptor.decrypt("")); // $NON-NLS-1$
		}

		// Users are closed before any modification starts, matching the parser's need to map users
		// first.
		mysaxer.end(StringDecryptor.decrypt("")); // $NON-NLS-1$

		// write modifications
		mysaxer.start(StringDecryptor.decrypt(""));

		for (ModificationRepository.Modification i : modifications) {
			mysaxer.start(StringDecryptor.decrypt("")); // $NON-NLS-1$

			// recordId is written before the label, because the parser needs it to choose its
			// lookup.
			mysaxer.element(StringDecryptor.decrypt(""), i.recordId);
			String itemLabel = null;
			// The cases mirror the parser's resolution switch; an unknown recordId throws and ends
			// the whole write.
			switch (i.recordId) {
			case 1:
			case 4:
			case 5:
			case 7:
				itemLabel = itemStore.textOfNode(ValueHelper.createNumber(i.itemId));
				break;
			case 2:
				itemLabel = itemStore.labelOfNode(i.itemId);
				break;
			case 3:
				itemLabel = itemStore.valueOfNode(i.itemId);
				break;
			case 6:
			case 9:
				itemLabel = itemStore.pathOfNode(i.itemId);
				break;
			case 8:
				itemLabel =idResolver.lookupName(i.itemId);
				break;
			default:
				throw new Exception(StringDecryptor.decrypt("")); 
			}
			mysaxer.element(StringDecryptor.decrypt(""), // $NON-NLS-1$
					itemLabel);
			mysaxer.element(StringDecryptor.decrypt(""), i.ownerId);
			mysaxer.element(StringDecryptor.decrypt(""), i.pageId);
			mysaxer.element(StringDecryptor.decrypt(""), i.modifiedAt);

			mysaxer.end(StringDecryptor.decrypt("")); // $NON-NLS-1$
		}

		mysaxer.end(StringDecryptor.decrypt("")); // $NON-NLS-1$

		// end root
		mysaxer.end(StringDecryptor.decrypt(""));

		// endDocument finishes the serializer's output before close flushes and releases the file.
		hd.endDocument();
		osw.close();

	}

}
