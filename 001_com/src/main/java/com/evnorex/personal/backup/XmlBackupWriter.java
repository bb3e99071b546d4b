/*
 * Writes a backup of the store as an XML document plus side files under backupDir. writeBackup
 * sets up the DOM document and a header element, then hands this writer to the store. onRow builds
 * one element per accepted node, holding its dates, copies of its output files, file-index names,
 * a text file for its content, and child elements listing related node ids. isExcluded, isFiltered
 * and isSkipped decide which nodes and references are left out. The finished document is
 * serialized to dest, and a cancel during the run makes the user choose the outcome.
 */
package com.evnorex.personal.backup;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.model.XmlWriter2;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.BufferedWriter;
import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.StringDecryptor;

public final class XmlBackupWriter
  extends XmlWriter2
  implements ResultHandler
{
  private File backupDir;
  /**
   * When false, linked nodes and nodes with an enabled setting are left out.
   */
  private boolean useFilter;
  Vector selectedItems;
  private Element xmlRoot;
  private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
  private int retentionCount;
  /**
   * Chooses whether each node's text file holds content read from the store or a fixed string.
   */
  private boolean writeAbsolutePaths;
  private DocumentFacade store;
  private Document document;
  /**
   * When set, each node's output files are copied into backupDir.
   */
  private boolean includeFiles;
  static final Logger LOG = LoggerFactory.getLogger(XmlBackupWriter.class);
  /**
   * When set, each node's file-index names are listed.
   */
  private boolean includeIndexes;
  /**
   * When set, only nodes contained in selectedItems are written.
   */
  boolean selectionOnly;
  
  public XmlBackupWriter(DbProvider source, File backupDir, boolean useFilter, boolean includeFiles, boolean includeIndexes, boolean writeAbsolutePaths, int retentionCount, boolean selectionOnly, Vector selectedItems)
  {
    super(null);
    this.store = new DocumentFacade(source);
    this.backupDir = backupDir;
    this.useFilter = useFilter;
    this.includeFiles = includeFiles;
    this.includeIndexes = includeIndexes;
    this.writeAbsolutePaths = writeAbsolutePaths;
    this.retentionCount = retentionCount;
    this.selectionOnly = selectionOnly;
    this.selectedItems = selectedItems;
  }
  
  // Appends a counter to the path until no file of that name exists
  private File uniqueFile(String path)
  {
    int i = 1;
    File file = new File(path);
    String base = path;
    String ext = StringDecryptor.decrypt("");
    int idx = path.lastIndexOf(StringDecryptor.decrypt(""));
    File current = null;
    boolean pending;
    if (file.getName().indexOf(StringDecryptor.decrypt("")) != -1)
    {
      String baseName = path.substring(0, idx);
      ext = baseName.substring(idx, baseName.length());
      current = file;
      pending = true;
    }
    else
    {
      pending = false;
    }
    // pending alternates two steps. When it is true, the candidate in current is tested, and if
    // that candidate exists the next name is built as base plus counter i (1, 2, …) plus ext. When
    // it is false, the new name becomes current. Candidates are therefore path, then base1ext,
    // base2ext and so on until one does not exist.
    for (;;)
    {
      if (pending)
      {
        if (!current.exists()) {
          return file;
        }
        file = new File(new StringBuilder(String.valueOf(base)).append(i++).append(ext).toString());
        pending = false;
      }
      else
      {
        current = file;
        pending = true;
      }
    }
  }
  
  private boolean isFiltered(Thought node)
  {
    // Checks run in order: negative key, then filter setting, then selection; any match leaves the
    // node out.
    if (isExcluded(node.getRef())) {
      return true;
    }
    if ((!this.useFilter) && (SettingChecker.hasEnabledValue(node))) {
      return true;
    }
    if ((this.selectionOnly) && (!this.selectedItems.contains(node.getRef()))) {
      return true;
    }
    return false;
  }
  
  private void appendItems(Element parent, String childName, Enumeration items)
  {
    // The loop variable always refers to items, so this drains the enumeration once.
    for (Enumeration e = items; e.hasMoreElements(); e = items)
    {
      Node2 node = ((Thought)items.nextElement()).getRef();
      if (!isSkipped(node))
      {
        Element child = document.createElementNS(null, childName);
        child.setAttribute(StringDecryptor.decrypt(""), new StringBuilder().append(ValueUtil.intOrDefault(node)).toString());
        parent.appendChild(child);
      }
    }
  }
  
  /**
   * Applies the same three rules as isFiltered, but on a raw reference, with the filter test
   * asking the store whether the node is linked.
   */
  private boolean isSkipped(Node2 node)
  {
    if (isExcluded(node)) {
      return true;
    }
    if ((!this.useFilter) && (this.store.isLinked(node))) {
      return true;
    }
    if ((this.selectionOnly) && (!this.selectedItems.contains(node))) {
      return true;
    }
    return false;
  }
  
  private void makeDir(String name)
  {
    File dir = new File(this.backupDir, name);
    // Creates only the last path level; mkdir returns false without error when the directory
    // already exists.
    dir.mkdir();
  }
  
  @Override
  public void onComplete(boolean deleted) {}
  
  @Override
  public boolean onRow(Node2 node, int rowNumber, int totalRowCount, ResultSet rs)
  {
    // Cancellation is the only path that returns false; every other row, whether written or
    // skipped, returns true.
    if (BackupState.isCancelled()) {
      return false;
    } else {
      LocalizedStrings ls;
      String msg;
      // The last row clears the status bar; other rows show a progress message with rowNumber and
      // totalRowCount filled in, e.g. 3 and 50.
      if (rowNumber == totalRowCount)
      {
        Launcher.getMainFrame().setStatusText((String)null);
      }
      else
      {
        ls = LocalizedStrings.getInstance();
        msg = ls.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        msg = ls.replaceText(msg, StringDecryptor.decrypt(""), Integer.toString(rowNumber));
        msg = ls.replaceText(msg, StringDecryptor.decrypt(""), Integer.toString(totalRowCount));
        Launcher.getMainFrame().setStatusText(msg);
      }
      Thought model2;
      // A null result from findOrCreate skips the row.
      if ((model2 = this.store.findOrCreate(node, false, false)) != null)
      {
        // Nodes for which ValueUtil.isNotNull holds are skipped before any element is built.
        if (ValueUtil.isNotNull(node)) {
          return true;
        }
        Node2 linkedToNode = model2.getRef();
        if (isFiltered(model2)) {
          return true;
        }
        Element n = document.createElementNS(null, StringDecryptor.decrypt(""));
        n.setAttribute(StringDecryptor.decrypt(""), new StringBuilder().append(ValueUtil.intOrDefault(linkedToNode)).toString());
        n.setAttribute(StringDecryptor.decrypt(""), dateFormat.format(this.store.getDeadline(linkedToNode)));
        n.setAttribute(StringDecryptor.decrypt(""), dateFormat.format(this.store.getModifiedDate(linkedToNode)));
        // The name element is appended last, after all child entries.
        Element name = createStringElement(document, StringDecryptor.decrypt(""), model2.getName());
        File[] files = this.store.getOutputFiles(linkedToNode);
        File dst;
        Element child;
        // Directories among the output files are skipped. Each file is copied to a free name in
        // backupDir, and a copy that fails is logged and left out of the XML.
        if ((this.includeFiles) && (files != null)) {
          for (int i = 0; i < files.length; i++)
          {
            if (!files[i].isDirectory())
            {
              dst = files[i];
              // uniqueFile keeps earlier copies with the same name from being overwritten.
              File toFile = uniqueFile(new StringBuilder(String.valueOf(this.backupDir.getAbsolutePath())).append(StringDecryptor.decrypt("")).append(dst.getName()).toString());
              try
              {
                FileUtils.copyFile(dst, toFile);
                child = createStringElement(document, StringDecryptor.decrypt(""), dst.getName());
                child.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                child.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                n.appendChild(child);
              }
              catch (IOException ex)
              {
                LOG.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
              }
            }
          }
        }
        int[] keys = this.store.getFileIndexes(linkedToNode);
        if ((this.includeIndexes) && (keys != null)) {
          for (int i = 0; i < keys.length; i++)
          {
            String fileName = this.store.getFileName(keys[i]);
            child = createStringElement(document, StringDecryptor.decrypt(""), fileName);
            child.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            child.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            n.appendChild(child);
          }
        }
        String content = null;
        // Both branches write a text file through writeText and record its name; only the content
        // differs.
        if (this.writeAbsolutePaths)
        {
          try
          {
            // A failed read leaves content null.
            content = this.store.readContent(node);
          }
          catch (Exception ex)
          {
            content = null;
          }
          child = document.createElementNS(null, StringDecryptor.decrypt(""));
          child.setAttribute(StringDecryptor.decrypt(""), writeText(ValueUtil.intOrDefault(linkedToNode), content, new StringBuilder(String.valueOf(this.backupDir.getAbsolutePath())).append(StringDecryptor.decrypt("")).toString()));
          n.appendChild(child);
        }
        else
        {
          content = StringDecryptor.decrypt("");
          child = document.createElementNS(null, StringDecryptor.decrypt(""));
          child.setAttribute(StringDecryptor.decrypt(""), writeText(ValueUtil.intOrDefault(linkedToNode), content, new StringBuilder(String.valueOf(this.backupDir.getAbsolutePath())).append(StringDecryptor.decrypt("")).toString()));
          n.appendChild(child);
        }
        try
        {
          // Each of the three lists has its own try, so a failure in one still lets the others be
          // added; entries appended before the failure stay in place.
          appendItems(n, StringDecryptor.decrypt(""), this.store.enumerateNodes(linkedToNode));
        }
        catch (Exception ex)
        {
          LOG.error(StringDecryptor.decrypt(""), ex);
        }
        try
        {
          appendItems(n, StringDecryptor.decrypt(""), this.store.enumerateLinks(linkedToNode));
        }
        catch (Exception ex)
        {
          LOG.error(StringDecryptor.decrypt(""), ex);
        }
        try
        {
          appendItems(n, StringDecryptor.decrypt(""), this.store.enumerateItems(linkedToNode));
        }
        catch (Exception ex)
        {
          LOG.error(StringDecryptor.decrypt(""), ex);
        }
        n.appendChild(name);
        this.xmlRoot.appendChild(n);
        return true;
      }
      return true;
    }
  }
  
  /**
   * Writes content to a file named by path, a fixed piece and the index-based name, where index 42
   * gives a name starting with 42. The name is returned even if writing failed, since failures are
   * only logged; a null content makes write throw, and that is logged the same way.
   */
  public String writeText(int index, String content, String path)
  {
    String name = new StringBuilder(String.valueOf(index)).append(StringDecryptor.decrypt("")).toString();
    try
    {
      BufferedWriter bw = new BufferedWriter(new FileWriter(new StringBuilder(String.valueOf(path)).append(StringDecryptor.decrypt("")).append(name).toString()));
      bw.write(content);
      bw.close();
    }
    catch (Exception ex)
    {
      LOG.error(StringDecryptor.decrypt(""), ex);
    }
    return name;
  }
  
  public boolean writeBackup(Thought targetNode, File dest)
  {
    this.document = null;
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Two subdirectories of backupDir are created before the output file is opened.
    makeDir(StringDecryptor.decrypt(""));
    makeDir(StringDecryptor.decrypt(""));
    FileOutputStream fos;
    PrintWriter openStream;
    try
    {
      // createNewFile does nothing when dest exists; the FileOutputStream then truncates it.
      dest.createNewFile();
      fos = new FileOutputStream(dest);
      openStream = new PrintWriter(fos);
      DocumentBuilder db = dbf.newDocumentBuilder();
      DOMImplementation domImpl = db.getDOMImplementation();
      this.document = domImpl.createDocument(null, StringDecryptor.decrypt(""), null);
      this.xmlRoot = this.document.getDocumentElement();
      Node2 linkedToNode = targetNode.getRef();
      String targetId = new StringBuilder().append(ValueUtil.intOrDefault(linkedToNode)).toString();
      Element root = this.document.createElementNS(null, StringDecryptor.decrypt(""));
      root.setAttribute(StringDecryptor.decrypt(""), targetId);
      root.setAttribute(StringDecryptor.decrypt(""), this.dateFormat.format(new Date()));
      root.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      // The store's last key is written in lower case inside the header element.
      Element itemType = createStringElement(this.document, StringDecryptor.decrypt(""), this.store.getLastKey().toLowerCase());
      root.appendChild(itemType);
      this.xmlRoot.appendChild(root);
      // onRow writes into document and xmlRoot, so both are set up before this writer is handed to
      // the store.
      this.store.addWithDefault(this, false);
    }
    catch (Exception e)
    {
      // Any failure while building the document returns false before anything is serialized.
      LOG.error(StringDecryptor.decrypt(""), e);
      return false;
    }
    DOMSource domSource = new DOMSource(this.document);
    StreamResult sr = new StreamResult(openStream);
    TransformerFactory tf = TransformerFactory.newInstance();
    try
    {
      Transformer transformer = tf.newTransformer();
      transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      transformer.setParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      transformer.transform(domSource, sr);
      openStream.close();
      fos.close();
      // Without a cancel, the write counts as done. On a cancel, the flag is reset first so the
      // next run starts clear, and the askYesNo answer then picks the status message and the
      // result: non-zero returns true, zero returns false.
      if (!BackupState.isCancelled()) {
        return true;
      }
      BackupState.setCancelled(false);
      
      LocalizedStrings ls = LocalizedStrings.getInstance();
      String msg = ls.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      if (Launcher.askYesNo((Object)msg, Launcher.getTitleWithLicense(), 0) != 0)
      {
        msg = ls.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        Launcher.getMainFrame().setStatusText(msg);
        return true;
      }
      msg = ls.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Launcher.getMainFrame().setStatusText(msg);
      return false;
    }
    catch (Exception e)
    {
      LOG.error(StringDecryptor.decrypt(""), e);
      return true;
    }
  }
  
  private boolean isExcluded(Node2 model)
  {
    try
    {
      // Nodes with a negative key are excluded, so -1 is left out and 0 is kept; if reading the
      // key throws, the node is kept.
      int key = ValueUtil.intOrDefault(model);
      if (key >= 0) {
        return false;
      }
      return true;
    }
    catch (Exception ex) {}
    return false;
  }
}
