/*
 * Exports nodes from a PersonalFacade into one XML file, with companion text files and copied
 * attachments in an output folder. export creates sub-folders and builds a DOM document with a
 * leading element for the root item. It then calls source.visitItems with this exporter, which
 * calls back onRecord for each record. onRecord appends one element per exported node, copies its
 * attachments, writes a text file and adds child references. After the walk, export serialises the
 * document through a Transformer and checks a cancel flag to ask the user how to finish. The
 * document and root fields are set by export and read by onRecord, so the callbacks only work
 * during an export.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.settings.XmlSerializer;
import com.evnorex.personal.view.EncodedStrings;

import java.io.BufferedWriter;
import java.io.File;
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

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.StringDecryptor;

/**
 * Walks the brain and writes it out as an XML document. Options control
 * whether attached files are copied, tags are included, text files are
 * written and whether only the selected nodes are exported.
 */
public final class XmlExporter extends XmlSerializer implements SyncCallback {
     private Document document; 
     private Element root; 
     /**
      * When false, items and entries whose flag is set are left out.
      */
     private boolean filterEnabled; 
     private boolean copyFiles; 
     /**
      * Node2 keys compared with contains; read only when useSelection is true.
      */
     Vector selectedItems;
     private File outputDir; 
     private PersonalFacade source; 
     private boolean includeTags; 
     private boolean includeLinks; 
     /**
      * One formatter per exporter, used for the creation and edit dates of every node element.
      */
     private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt("")); 

     static final Logger log = LoggerFactory.getLogger(XmlExporter.class);
     private int version; 
     boolean useSelection; 

     /**
      * Returns false only when cancellation is flagged; records that are missing, skipped or
      * failing return true.
      */
     @Override
     public boolean onRecord(Node2 node, int index, int count, ResultSet record)
     {
         // Abort quickly if exporting has been blocked in the meantime.
         if (FeatureAvailability.isCancelled()) return false;

         // The last call (index == count) clears the status bar. Otherwise two placeholders in the
         // progress text are replaced, for example index 3 and count 50.
         if (index == count)
         {            
             Launcher.getMainWindow().setStatus(null);
         }
         else
         {
             EncodedStrings s = EncodedStrings.getInstance();
             String encodedString = s.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
             encodedString = s.replace(encodedString, StringDecryptor.decrypt(""), Integer.toString(index));
             encodedString = s.replace(encodedString, StringDecryptor.decrypt(""), Integer.toString(count));
             Launcher.getMainWindow().setStatus(encodedString);
         } 
                     
         
         // A missing item or a non-numeric key produces no element but does not stop the walk.
         Item item = source.findItem(node, false, false);
         if (item == null || ValueHelper.isNotNumberType(node)) return true;
         Node2 node2 = item.getNode();
         // The skip check needs the Item's flags, so it comes after the lookup.
         if (isSkipped(item)) return true;

         Element element = document.createElementNS(null, StringDecryptor.decrypt(""));
         element.setAttribute(StringDecryptor.decrypt(""), ValueHelper.toIntChecked(node2) + "");

         String createDate = dateFormat.format(source.getCreated(node2));
         element.setAttribute(StringDecryptor.decrypt(""), createDate);

         String editDate = dateFormat.format(source.getModified(node2));
         element.setAttribute(StringDecryptor.decrypt(""), editDate);

         // The name element is created here but appended last, so in document order it follows the
         // attachments, tags, text-file link and child references.
         Element nodeName = createStringElement(document, StringDecryptor.decrypt(""), item.getName());
         File[] attachments = source.getFiles(node2);
         
         // Directories are ignored, and each copy goes to a free name chosen by uniqueFile. A
         // failed copy is logged and gets no link element, so the XML lists only files that were
         // copied.
         if (copyFiles && attachments != null) 
         {
             for (int i = 0; i < attachments.length; i++) 
             {
                 if (attachments[i].isDirectory()) continue;
                     
                 File attachment = attachments[i];
                 File copy = uniqueFile(outputDir.getAbsolutePath() + StringDecryptor.decrypt("") + attachment.getName());
                 
                 try 
                 {
                     FileUtils.copyFile(attachment, copy);
                 } 
                 catch (IOException aE) 
                 {
                     log.error(new StringBuilder(StringDecryptor.decrypt("")).append(aE.getMessage()).toString());
                     continue;
                 }
                 
                 Element linkElement = createStringElement(document, StringDecryptor.decrypt(""), attachment.getName());
                 linkElement.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                 linkElement.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                 element.appendChild(linkElement);
             }
         }
         
         int[] tagKeywords = source.getLinkIds(node2);
         // The tag ids are fetched in every case but written only when includeTags is set, each
         // resolved to a name element.
         if (includeTags && tagKeywords != null)
         {
             for (int i = 0; i < tagKeywords.length; i++)
             {
                 String tag = source.getTabName(tagKeywords[i]);
                 Element tagElem = createStringElement(document, StringDecryptor.decrypt(""), tag);
                 tagElem.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                 tagElem.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                 element.appendChild(tagElem);
             }
         }

         // Both branches write a text file and add an element whose attribute holds that file's
         // name. With includeLinks, a failure fetching the node text is ignored and s stays null.
         if (includeLinks)
         {
            String s = null;
            try 
            {
                 s = source.getNodeText(node);
            } 
            catch (Exception aE) 
            {
                 // No display name to worry about.
            }
             
            Element linkElement = document.createElementNS(null, StringDecryptor.decrypt(""));
            linkElement.setAttribute(StringDecryptor.decrypt(""), 
                 writeTextFile(ValueHelper.toIntChecked(node2), s, outputDir.getAbsolutePath() + StringDecryptor.decrypt("")));
            element.appendChild(linkElement);
         }
         else
         {
            String s = StringDecryptor.decrypt("");
             
            Element linkElement2 = document.createElementNS(null, StringDecryptor.decrypt(""));
            linkElement2.setAttribute(StringDecryptor.decrypt(""), 
                 writeTextFile(ValueHelper.toIntChecked(node2), s, outputDir.getAbsolutePath() + StringDecryptor.decrypt("")));
            element.appendChild(linkElement2);
         }

         // Each reference list has its own try block, so a failure listing one kind does not lose
         // the other two.
         try 
         {
             appendItems(element, StringDecryptor.decrypt(""), source.listFileEntries(node2));
         } 
         catch (Exception aE) 
         {
             log.error(StringDecryptor.decrypt(""), aE);
         }
         
         try 
         {
             appendItems(element, StringDecryptor.decrypt(""), source.listDirectoryEntries(node2));
         } 
         catch (Exception aE) 
         {
             log.error(StringDecryptor.decrypt(""), aE);
         }

         try 
         {
             appendItems(element, StringDecryptor.decrypt(""), source.openStream(node2));
         } 
         catch (Exception aE) 
         {
             log.error(StringDecryptor.decrypt(""), aE);
         }
         
         element.appendChild(nodeName);
         root.appendChild(element);
         return true;
     }

     @Override
     public void onFinished(boolean abnormal) 
     {               
     }
     
     /**
      * A negative integer key counts as unsaved, for example -1, while 0 and above do not. If the
      * key cannot be converted, the node is treated as saved.
      */
     private boolean isUnsaved(Node2 node)
     {
         try 
         {
             int intKey = ValueHelper.toIntChecked(node);
             
             if (intKey >= 0) 
             {
                 return false;
             }
             else
             {
                 return true;
             }
            } 
         catch (Exception aE) 
         {
             return false;
         }
     }

     /**
      * Checks run in order: unsaved, then flagged while filterEnabled is false, then not selected
      * while useSelection is true.
      */
     private boolean isSkipped(Item item)
     {
         if (isUnsaved(item.getNode())) return true;
         
         if (!filterEnabled && StateChecks.isFlagSet(item))
         {
             return true;
         }
         
         if (useSelection && !selectedItems.contains(item.getNode()))
         {
             return true;
         }
         
         return false; 
     }

     /**
      * The target is wrapped in a new PersonalFacade that serves every lookup during the export.
      */
     public XmlExporter(SyncTarget target, File outputDir, boolean filterEnabled, boolean copyFiles, boolean includeTags, 
                        boolean includeLinks, int version, boolean useSelection, Vector selectedItems)
     {
         super(null);
         this.source = new PersonalFacade(target);
         this.outputDir = outputDir;
         this.filterEnabled = filterEnabled;
         this.copyFiles = copyFiles; 
         this.includeTags = includeTags; 
         this.includeLinks = includeLinks;
         this.version = version;
         this.useSelection = useSelection; 
         this.selectedItems = selectedItems;
     }

     /**
      * The file name is the node id plus a suffix. It is returned even if writing failed, so the
      * element still names that file.
      */
     public String writeTextFile(int id, String text, String dir)
     {
         String fname = id+StringDecryptor.decrypt("");
         try
         {
            BufferedWriter writer = new BufferedWriter(new FileWriter(dir + StringDecryptor.decrypt("") + fname));
            writer.write(text);
            writer.close();
         }
         catch (Exception aE)
         {
             
             log.error(StringDecryptor.decrypt(""), aE);
         } 
         return fname;        
     }
       
     private void makeDir(String dname)
     {
         // The return value of mkdir is ignored, so an existing folder is accepted without error.
         new File(outputDir, dname).mkdir();
     }

     public boolean export(Item rootItem, File outputFile)
     {
         // Clearing the document before the try keeps a previous export's tree from being reused.
         document = null;
         
         // Make sure the output folder has the usual sub-folders.
         DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
         makeDir(StringDecryptor.decrypt(""));
         makeDir(StringDecryptor.decrypt(""));

         FileOutputStream oStream = null; 
         PrintWriter pWriter = null; 
         
         try 
         {
             // createNewFile does nothing if the file exists, and FileOutputStream then truncates
             // it.
             outputFile.createNewFile(); 
             oStream = new FileOutputStream(outputFile);
             pWriter = new PrintWriter(oStream);
             
             DocumentBuilder builder = builderFactory.newDocumentBuilder();
             DOMImplementation domImpl = builder.getDOMImplementation();
             document = domImpl.createDocument(null, StringDecryptor.decrypt(""), null);
             
             root = document.getDocumentElement();
             
             // The root item supplies only its key; the name element uses source.currentTitle in
             // lower case.
             String nodeKey = ValueHelper.toIntChecked(rootItem.getNode()) + "";
             Element node = document.createElementNS(null, StringDecryptor.decrypt(""));
              
             node.setAttribute(StringDecryptor.decrypt(""), nodeKey);                                
             String createDate = dateFormat.format(new Date());
             node.setAttribute(StringDecryptor.decrypt(""), createDate);

             node.setAttribute(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             Element nodeName = createStringElement(document, StringDecryptor.decrypt(""), source.currentTitle().toLowerCase()); 
             node.appendChild(nodeName);
             root.appendChild(node);
             // visitItems drives the onRecord callbacks that fill root; everything they add is in
             // place before serialisation starts.
             source.visitItems(this, false);
         } 
         catch (Exception aE) 
         {
             log.error(StringDecryptor.decrypt(""), aE);
             // Any failure while building the tree returns false before anything is serialised.
             return false;
         }

         // Use the DOM serialisation methods to write the document.       
         DOMSource domSource = new DOMSource(document);
         StreamResult streamSource = new StreamResult(pWriter);
         TransformerFactory tFactory = TransformerFactory.newInstance();
         Transformer transformer = null;
         
         try 
         {
             transformer = tFactory.newTransformer();
             transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             transformer.setParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
             transformer.transform(domSource, streamSource);
             // The writer is closed before the stream so that its buffered output is flushed into
             // the file.
             pWriter.close();
             oStream.close();
             
             // The cancel flag is checked only after the file has been written, and it is reset so
             // the next export starts clear. A confirm answer other than 0 returns true; 0 returns
             // false.
             if (FeatureAvailability.isCancelled()) 
             {
                FeatureAvailability.setCancelled(false);
                EncodedStrings s = EncodedStrings.getInstance(); 

                if (Launcher.askConfirm((Object) s.getStringWithoutMnemonic(
                    StringDecryptor.decrypt("")), Launcher.getSettingsPath(), 0) != 0) 
                {
                   Launcher.getMainWindow().setStatus(s.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                   return true;
                } 
                else 
                {
                    Launcher.getMainWindow().setStatus(s.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
                    return false;
                } 
            }

             return true; 
         } 
         catch (Exception aE) 
         {
             log.error(StringDecryptor.decrypt(""), aE);
             return true;
         }
     }

     /**
      * Each entry that isSkippedEntry accepts becomes an empty child element named tagName that
      * carries only the entry's integer key.
      */
     private void appendItems(Element element, String tagName, Enumeration e)
     { 
         while(e.hasMoreElements())
         {
             Item item = (Item)e.nextElement();
             Node2 node = item.getNode();
             
             if (isSkippedEntry(node)) continue;
             
             Element childElement = document.createElementNS(null, tagName);
             childElement.setAttribute(StringDecryptor.decrypt(""), ValueHelper.toIntChecked(node) + "");
             element.appendChild(childElement);
         }
     }     
     
     /**
      * Returns the path as given if nothing exists there. Otherwise it tries base plus a counter
      * 1, 2, 3 and so on, plus suffix, until a name is free.
      */
     private File uniqueFile(String fpath) 
     {
         int n = 1;
         File f = new File(fpath);
         String base = fpath;
         String suffix = StringDecryptor.decrypt("");
         int pos = fpath.lastIndexOf(StringDecryptor.decrypt(""));
 
         if (f.getName().indexOf(StringDecryptor.decrypt("")) != -1) 
         {
             fpath = fpath.substring(0, pos);
             suffix = fpath.substring(pos, fpath.length());
         }
 
         while (f.exists())
         {
             f = new File(base + n++ + suffix);
         }
 
         return f;
     }
 
     /**
      * Applies the same three rules as isSkipped, but reads the flag through source.hasFlag
      * because only a Node2 is at hand.
      */
     private boolean isSkippedEntry(Node2 node)
     {
         if (isUnsaved(node)) return true;
         
         if (!filterEnabled && source.hasFlag(node))
         {
             return true;
         }
         
         if (useSelection && !selectedItems.contains(node))
         {
             return true;
         }
         
         return false; 
     }
}
