package com.evnorex.personal.timestamp;

import com.evnorex.common.node.Node2;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.cache.TemplateValue;
import com.evnorex.app.config.ConfigSection;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.app.config.DataAccessor;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.filedialog.FileDialogs;

import java.io.File;
import java.util.Date;

import unnamed.StringDecryptor;

/**
 * The {@code FileDateComparator} class compares the modification dates of
 * two items.
 */
public final class FileDateComparator implements DataAccessor {

	/** Document facade. */
	protected DocumentFacade context;

	/** File resolver object. */
	protected ConfigSection delegate;

	/**
	 * Delegates the resolution to the file resolver.
	 */
	public Entry resolveTarget(Entry aProxy) {
		return delegate.resolveView(aProxy);
	}

	/**
	 * {@link DataAccessor} interface method.
	 */
	@Override
	public boolean isLess(Request i1, Request i2) {
		final Date d1 = getLastModified(i1);
		final Date d2 = getLastModified(i2);

		if((d1 != null && d2 == null) ||
				(d1 != null && (d2 != null && d1.before(d2)))) {
			return true;
		}

		return false;
	}

	/**
	 * Resolves the items listed in the specified container through the file
	 * resolver.
	 */
	public ConfigEntry resolveQuery(ConfigEntry aQuery) {
		return delegate.resolve(aQuery);
	}

	/**
	 * {@link DataAccessor} interface method.
	 */
	@Override
	public boolean isGreater(Request i1, Request i2) {
		final Date d1 = getLastModified(i1);
		final Date d2 = getLastModified(i2);

		if((d1 == null && d2 != null) ||
				(d1 != null && (d2 != null && d1.after(d2)))) {
			return true;
		}

		return false;
	}

	/**
	 * Retrieves the date of the specified file.
	 *
	 * @param i
	 *            the file item.
	 * @return the {@link Date} object corresponding to that file.
	 */
	protected Date getLastModified(final Request i) {
		Date d = null;
		String extension = i.getType();
		if(extension == null && FileDialogs.isSwingPlatform()) {
			extension = StringDecryptor.decryptXorString("");
		}

		if(extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString("")) ||
				extension.equals(StringDecryptor.decryptXorString(""))) {
			// cast to Node2 object
			Node2 n = DocumentFacade.parseNode(i.getId());

			if(n != null) {
				// locate thought
				Thought t = context.findOrCreate(n, false, false);

				// if the resource has no thought, return null
				if(t != null) {
					d = context.getModifiedDate(n);
				}
			}

		}

		// resource referenced through a property
		else if(extension.equals(StringDecryptor.decryptXorString(""))) {
			// look up resource
			TemplateValue p = i.getAttribute(StringDecryptor.decryptXorString(""));

			if(p != null) {
				// cast to Node2 object
				Node2 n = DocumentFacade.parseNode(p.getText());

				if(n != null) {
					// locate thought
					Thought t = context.findOrCreate(n, false, false);

					// if the resource has no thought, return null
					if(t != null) {
						d = context.getModifiedDate(n);
					}
				}
			}
		}

		// check for external folder file shortcuts
		else if(extension.equals(StringDecryptor.decryptXorString("")) && !FileDialogs.isSwingPlatform()) {
			// look up resource
			TemplateValue p = i.getAttribute(StringDecryptor.decryptXorString(""));

			if(p != null) {
				// cast to Node2 object
				Node2 n = DocumentFacade.parseNode(p.getText());

				// get doc id
				int docId = Integer.parseInt(i.getId());

				if(n != null) {
					// locate thought
					Thought t = context.findOrCreate(n, false, false);

					// if the resource has no thought, return null
					if(t != null) {
						File refFile = context.getDocumentFile(docId);
						if(refFile != null) {
							d = new Date(refFile.lastModified());
						}
						else {
							d = context.getModifiedDate(n);
						}
					}
				}
			}

		}

		// monitored folder file
		else if(extension.equals(StringDecryptor.decryptXorString("")) && FileDialogs.isSwingPlatform()) {
			// resolve node
			Node2 n = (Node2)i.getNode();

			// get doc id
			int docId = i.getIndex();

			// get actual file
			File refFile = context.getDocumentFile(docId);
			if(refFile != null) {
				d = new Date(refFile.lastModified());
			}
			else {
				d = context.getModifiedDate(n);
			}
		}

		else if((extension.equals(StringDecryptor.decryptXorString("")) || extension.equals(StringDecryptor.decryptXorString("")) ||
				extension.equals(StringDecryptor.decryptXorString(""))) && FileDialogs.isSwingPlatform()) {

			// use the item path
			File f = new File(i.getPath());

			if(f != null) {
				d = new Date(f.lastModified());
			}
		}
		else if(extension.equals(StringDecryptor.decryptXorString(""))) {
			// look up resource
			TemplateValue thoughtRes = i.getAttribute(StringDecryptor.decryptXorString(""));

			if(thoughtRes != null) {
				// extract thought id
				int thoughtId = Integer.parseInt(thoughtRes.getText());

				// look up record
				RecordInfo r = context.getRecord(thoughtId);

				if(r != null) {
					d = r.createdAt;
				}
			}
		}

		// return the computed time
		return d;
	}

	/**
	 * Constructor.
	 *
	 * @param s
	 *            the database settings.
	 */
	public FileDateComparator(final DbProvider s) {
		// open document facade
		context = DocumentFacade.getInstance(s);

		// create file resolver
		delegate = new ConfigSection(this);
	}

	/**
	 * {@link DataAccessor} interface method.
	 */
	@Override
	public boolean isSame(Request i1, Request i2) {
		final Date d1 = getLastModified(i1);
		final Date d2 = getLastModified(i2);

		if((d1 == null && d2 == null) ||
				(d1 != null && (d2 != null && d1.equals(d2)))) {
			return true;
		}

		return false;
	}
}
