/*
 * Runs the two-pass import that importXmlAsync starts, on its own thread. The first parse uses the
 * handler in MODE_IMPORT to count items, and the handler's endDocument then switches it to
 * MODE_SYNC, so the second parse of the same input writes them. Between the passes the import
 * task's prepare is called again, and the task queue is activated for queued imports. The finally
 * block re-enables verbose SQL, reopens the queue and marks the listener cancelled on every exit
 * path.
 */
package com.evnorex.personal.importer;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.entry.EntryRegistry;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.lang.UnhandledException;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * Background thread that parses an import document twice: the first pass
 * counts the items, the second pass writes them.
 */
final class ParseThread extends Thread {
	/** Variables needed for the import thread. */
	private final ImportThread importListener;
	private final DbSession db;
	private final ItemSaxHandler handler;
	private final File file;
	private final String url;
	private final boolean overwrite;
	/**
	 * Set from ImportTask.exceedsDepth(url); when true, the task queue is activated before the
	 * second pass.
	 */
	private final boolean queued;
	/** Create the thread here. */
	ParseThread(ImportThread importListener, DbSession db, ItemSaxHandler handler, File file, String url,
		boolean overwrite, boolean queued) {
		super();
		this.importListener =  importListener;
		this.db =  db;
		this.handler =  handler;
		this.file =  file;
		this.url =  url;
		this.overwrite =  overwrite;
		this.queued =  queued;
	}

	@Override
	public void run() {
		try {
			handler.listener.saveConfig();
			SAXParserFactory factory = newParserFactory();
			SAXParser    parser = factory.newSAXParser();
			// A null file means resolveFile found no file, so the url string is itself the XML;
			// getBytes uses the platform default charset.
			if (file == null) {
				// Without a file, the text itself is parsed.
				ByteArrayInputStream bis = new ByteArrayInputStream(url.getBytes());
				parser.parse(bis, this.handler);
				bis.close();
			} else {
				parser.parse(file, this.handler);
			}
			// A callback or a version or format check may have stopped the first pass, so the
			// write pass is skipped.
			if (handler.isStopped() && handler.importListener != null) {
				handler.importListener.setCancelled(true);
				return;
			}
			if (handler.isStopped()) {
				return;
			}
			// The fourth argument is false here and true in importXmlAsync's first call, and no
			// listener is passed.
			if (!handler.listener.prepare(handler, this.url, this.overwrite, false, true, null)) {
				// Caught below, where it is logged and reported unless the handler is already
				// stopped.
				throw new UnhandledException(StringDecryptor.decryptXorString(""), null);
			}
			handler.listener.saveConfig();
			// Second pass, which writes the items.
			factory = newParserFactory();
			parser = factory.newSAXParser();
			if (queued) TaskQueue.forKey(db.getCurrentName()).activate(db);
			db.getSqlRunner().setVerbose(false);
			if (file == null) {
				ByteArrayInputStream bis = new ByteArrayInputStream(url.getBytes());
				parser.parse(bis, this.handler);
				bis.close();
			} else {
				parser.parse(file, this.handler);
			}
			EntryRegistry registry = EntryRegistry.getInstance();
			registry.refresh();
		} catch (Exception ex) {
			if (this.importListener != null) this.importListener.setCancelled(true);
			// A stopped handler is not reported as an error.
			if (!handler.isStopped()) {
				ItemSaxHandler.LOG.error(StringDecryptor.decryptXorString(""), ex);
				if (handler.listener != null) handler.listener.reportError(ex);
				handler.setStopped(true);
			}
		} finally {
			if (this.importListener != null) this.importListener.setCancelled(true);
			this.db.getSqlRunner().setVerbose(true);
			TaskQueue.forKey(db.getCurrentName()).reopen();
		}
	}

	/**
	 * Disables external general and parameter entities; the handler's resolveEntity returns an
	 * empty source when no resolver supplies one.
	 */
	private static SAXParserFactory newParserFactory() throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory;
	}
}
