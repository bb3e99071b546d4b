package com.lorvoria.editlive.java2.webdav;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.pool.ThreadPool;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.EntityEnclosingMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Browses the directories of WebDAV repositories: a list of the repositories, a status line and
 * the entries of the current directory. A double click opens a directory, or on a file fires the
 * action listener. Directories are read with a PROPFIND request of depth 1, on a worker thread.
 * Files are shown only if they match a mime type filter or a name ending filter (when any are
 * given).
 */
public class WebDAVBrowser extends JPanel implements RepositoryConsumer {

    private static final Log log = LogFactory.getLog(WebDAVBrowser.class);

    private static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/><D:getcontenttype/></D:prop></D:propfind>";

    private final ThreadPool threadPool;
    private final String rootLabel;
    private final String[] mimeFilters;
    private final String[] nameFilters;
    private final Icon folderIcon;
    private final Icon fileIcon;
    private final boolean directoriesOnly;

    private final DefaultComboBoxModel repositories = new DefaultComboBoxModel();
    private final JComboBox repositoryBox = new JComboBox(repositories);
    private final DefaultListModel entries = new DefaultListModel();
    private final JList list = new JList(entries);
    private final JLabel status = new JLabel(" ");

    private String currentDirectory;
    private ActionListener actionListener;
    private ListSelectionListener listSelectionListener;

    public WebDAVBrowser(ThreadPool threadPool, String rootLabel, String[] mimeFilters, String[] nameFilters,
            Icon folderIcon, Icon fileIcon) {
        this(threadPool, rootLabel, mimeFilters, nameFilters, folderIcon, fileIcon, false);
    }

    public WebDAVBrowser(ThreadPool threadPool, String rootLabel, String[] mimeFilters, String[] nameFilters,
            Icon folderIcon, Icon fileIcon, boolean directoriesOnly) {
        super(new BorderLayout());
        this.threadPool = threadPool;
        this.rootLabel = rootLabel;
        this.mimeFilters = mimeFilters == null ? new String[0] : mimeFilters;
        this.nameFilters = nameFilters == null ? new String[0] : nameFilters;
        this.folderIcon = folderIcon;
        this.fileIcon = fileIcon;
        this.directoriesOnly = directoriesOnly;

        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
                super.getListCellRendererComponent(l, value, index, selected, focus);
                Entry entry = (Entry) value;
                setText(entry.toString());
                setIcon(entry.directory ? WebDAVBrowser.this.folderIcon : WebDAVBrowser.this.fileIcon);
                return this;
            }
        });
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (listSelectionListener != null && !e.getValueIsAdjusting()) {
                    listSelectionListener.valueChanged(new ListSelectionEvent(WebDAVBrowser.this,
                            e.getFirstIndex(), e.getLastIndex(), false));
                }
            }
        });
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                Entry entry = (Entry) list.getSelectedValue();
                if (e.getClickCount() != 2 || entry == null) {
                    return;
                }
                if (entry.directory) {
                    connect(entry.url);
                } else if (actionListener != null) {
                    actionListener.actionPerformed(new ActionEvent(WebDAVBrowser.this, ActionEvent.ACTION_PERFORMED, entry.url));
                }
            }
        });
        repositoryBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                connect();
            }
        });

        add(repositoryBox, BorderLayout.NORTH);
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);
    }

    public void addRepository(Repository repository) {
        repositories.addElement(repository);
    }

    public Repository getCurrentRepository() {
        return (Repository) repositories.getSelectedItem();
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setListSelectionListener(ListSelectionListener listener) {
        this.listSelectionListener = listener;
    }

    /** @return the URL of the selected file or directory, or null */
    public String getSelectedURL() {
        Entry entry = (Entry) list.getSelectedValue();
        return entry == null ? null : entry.url;
    }

    public String getCurrentDirectory() {
        return currentDirectory;
    }

    /** Lists the default directory of the current repository. */
    public void connect() {
        connect(null);
    }

    /** Lists the directory given, or with null the default directory of the current repository. */
    public void connect(String url) {
        Repository repository = getCurrentRepository();
        if (url == null) {
            if (repository == null || repository.getBaseDir() == null) {
                status.setText(rootLabel == null ? " " : rootLabel);
                return;
            }
            try {
                String dir = repository.getDefaultDir();
                url = dir == null || dir.length() == 0 ? repository.getBaseDir().toString()
                        : new URL(repository.getBaseDir(), dir).toString();
            } catch (java.net.MalformedURLException e) {
                status.setText(e.getMessage());
                return;
            }
        }
        final String directory = url.endsWith("/") ? url : url + "/";
        currentDirectory = directory;
        entries.clear();
        status.setText(directory);
        Runnable task = new Runnable() {
            public void run() {
                final List found = new ArrayList();
                String message = directory;
                try {
                    list(directory, found);
                } catch (Exception e) {
                    log.error("Unable to list " + directory, e);
                    message = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                final String text = message;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (!directory.equals(currentDirectory)) {
                            return;
                        }
                        for (int i = 0; i < found.size(); i++) {
                            entries.addElement(found.get(i));
                        }
                        status.setText(text);
                    }
                });
            }
        };
        if (threadPool != null) {
            threadPool.borrowObject().setTask(task);
        } else {
            new Thread(task).start();
        }
    }

    private void list(String directory, List found) throws Exception {
        HttpClient client = EditorCommandHandler.getHttpClient();
        PropFind method = new PropFind(directory);
        method.setRequestHeader("Depth", "1");
        method.setRequestEntity(new StringRequestEntity(PROPFIND_BODY, "text/xml", "UTF-8"));
        try {
            int code = client.executeMethod(method);
            if (code != 207) {
                throw new java.io.IOException("HTTP " + code + " " + method.getStatusText());
            }
            InputStream in = method.getResponseBodyAsStream();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(in);
            NodeList responses = doc.getElementsByTagNameNS("DAV:", "response");
            URL base = new URL(directory);
            for (int i = 0; i < responses.getLength(); i++) {
                Element response = (Element) responses.item(i);
                String href = text(response, "href");
                if (href == null) {
                    continue;
                }
                String entryUrl = new URL(base, href).toString();
                if (entryUrl.equals(directory) || (entryUrl + "/").equals(directory)) {
                    continue;
                }
                boolean isDir = response.getElementsByTagNameNS("DAV:", "collection").getLength() > 0;
                if (isDir || (!directoriesOnly && accepts(entryUrl, text(response, "getcontenttype")))) {
                    found.add(new Entry(entryUrl, isDir));
                }
            }
        } finally {
            method.releaseConnection();
        }
    }

    private boolean accepts(String url, String contentType) {
        if (mimeFilters.length == 0 && nameFilters.length == 0) {
            return true;
        }
        for (int i = 0; i < mimeFilters.length; i++) {
            if (contentType != null && contentType.toLowerCase().startsWith(mimeFilters[i].toLowerCase())) {
                return true;
            }
        }
        String lower = url.toLowerCase();
        for (int i = 0; i < nameFilters.length; i++) {
            if (lower.endsWith("." + nameFilters[i].toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static String text(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("DAV:", name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    /** The WebDAV request that reads the properties of a resource and its members. */
    private static class PropFind extends EntityEnclosingMethod {
        PropFind(String uri) {
            super(uri);
        }

        public String getName() {
            return "PROPFIND";
        }
    }

    /** A file or directory of the current directory. */
    private static class Entry {
        final String url;
        final boolean directory;

        Entry(String url, boolean directory) {
            this.url = url;
            this.directory = directory;
        }

        public String toString() {
            String name = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
            name = name.substring(name.lastIndexOf('/') + 1);
            try {
                return java.net.URLDecoder.decode(name, "UTF-8");
            } catch (Exception e) {
                return name;
            }
        }
    }
}
