/*
 * AWT panel that hosts a GameCanvas and, when closed, builds a NavigationController over a fresh
 * FileCacheManager and hands it to the canvas. initContent has to run before close or connect,
 * because connect's finally block calls getContent().setSettings. The stopped flag makes close
 * take effect once. main first fetches the links around one path through
 * FileCacheManager.collectLinks and logs each item's name. It then opens a 600x400 frame holding
 * the panel, initializes the panel and closes it straight away.
 */
package com.evnorex.personal.filecache;

import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.core.GameCanvas;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class MainPanel extends Panel {

	protected NavigationController connection;

	static final Logger LOG = LoggerFactory.getLogger(MainPanel.class);

	protected GameCanvas content;

	public GameCanvas getContent() {
		return content;
	}

	public NavigationController getConnection() {
		return connection;
	}

	/**
	 * Only shuts the canvas down, and does nothing before initContent has created it.
	 */
	public void refresh() {
		if (content != null) {
			content.shutdown();
		}

	}

	protected boolean stopped = false;

	public void close() {
		if (content != null) {
			// Guards against connecting and refreshing a second time.
			if (stopped == false) {
				connect(false);
				content.refreshView();
				stopped = true;

			}

		}
	}

	public static void main(String[] args) {

		FileCacheManager m = null;
		m = new FileCacheManager(null);
		Node2 key = PathUtil.wrap(StringDecryptor.decrypt(""));
		try {

			EdgeTable chi = null;
			// Fetches links one step from the key with all three boolean flags set; each item
			// found is logged by name.
			chi = m.collectLinks(key, 1, true, true, true);
			Enumeration e = chi.entries(1);
			while (e.hasMoreElements()) {
				Item entry = (Item) e.nextElement();
				LOG.debug(entry.getName());
			}

		} catch (Exception ex) {
			LOG.error(StringDecryptor.decrypt(""), ex);
		}

		// main entry
		Frame window = new Frame(StringDecryptor.decrypt(""));
		Panel p = new MainPanel();
		window.setSize(600, 400);
		window.setVisible(true);
		window.add(p);
		((MainPanel) p).initContent();

		((MainPanel) p).close();
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

	}

	// internal

	protected void connect(boolean debug) {
		try {
			FileCacheManager m = null;
			m = new FileCacheManager(null);
			if (m != null) {
				connection = new NavigationController(m);
				if (connection != null) {
					connection.setStartName(StringDecryptor.decrypt(""));
					connection.openSession(StringDecryptor.decrypt(""));
				}
			}
		} catch (Exception e) {
			LOG.error(StringDecryptor.decrypt(""), e);
		} finally {
			// Runs even when building the connection threw, so the canvas may receive null or a
			// partly configured controller.
			getContent().setSettings(connection);
		}

	}

	public void initContent() {
		if (content == null) {
			content = new GameCanvas();
			this.add(content);
			content.start();
		}

	}
}
