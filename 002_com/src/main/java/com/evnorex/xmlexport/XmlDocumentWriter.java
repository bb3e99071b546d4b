/*
 * A SAX handler that appends one text record to a destination file each time a node tag closes. A
 * node tag pushes a ParseNode labelled from its name attribute. A content tag raises contentDepth
 * and gives the innermost node a buffer. A capture tag raises captureDepth. Text is collected only
 * while both counts are above zero. parse sets this shared state up before each run and clears it
 * after.
 */
package com.evnorex.xmlexport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

final class XmlDocumentWriter extends DefaultHandler
{
     private static final String reservedText = StringDecryptor.decrypt("");
     private static final String spareText = StringDecryptor.decrypt("");
     private static final String extraText = StringDecryptor.decrypt("");
     private static final String fixedText = StringDecryptor.decrypt("");
     private File inputFile;
     /**
      * Nodes for the node tags currently open, innermost at index 0.
      */
     private Vector nodeStack;
     private File outputFile;
     /**
      * Number of capture tags currently open.
      */
     private int captureDepth;
     /**
      * Number of content tags currently open.
      */
     private int contentDepth;

     public XmlDocumentWriter(File xmlFile)
     {
          this.inputFile = xmlFile;
          this.nodeStack = null;
          this.contentDepth = 0;
          this.captureDepth = 0;
          this.outputFile = null;
     }

     /**
      * Synchronized because the fields are per-run state shared with the callbacks. If an
      * exception escapes, the clean-up below is skipped, but the next call resets these fields
      * first.
      */
     public synchronized void parse(File destFile) throws Exception
     {
          this.nodeStack = new Vector();
          this.contentDepth = 0;
          this.captureDepth = 0;
          this.outputFile = destFile;

          SAXParserFactory spf = SAXParserFactory.newInstance();
          // Keep external entities out of the parsed document
          spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
          spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          SAXParser saxParser = null;
          saxParser = spf.newSAXParser();

          try
          {
               saxParser.parse(this.inputFile, this);
          }
          catch (SAXException saxe)
          {
               // Callback exceptions arrive wrapped in SAXException; rethrowing the wrapped
               // exception exposes the underlying cause.
               Exception ex = saxe.getException();
               if (ex != null)// substitute the embedded exception
               {
                    throw (ex);
               }
               else
               {
                    throw (saxe);
               }
          }

          // Clean up
          this.nodeStack = null;
          this.contentDepth = 0;
          this.captureDepth = 0;
          this.outputFile = null;
     }

     public void startElement(String namespaceURI, String sName, String qName,
               Attributes attrs) throws SAXException
     {
          if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               ParseNode newEntry = new ParseNode();

               String nameText = StringDecryptor.decrypt("");
               // The label comes from the node tag's own attribute, and only the first match is
               // used. Without that attribute the node keeps its default text.
               for (int i = 0; i < attrs.getLength(); i++)
               {
                    if (attrs.getQName(i).equals(StringDecryptor.decrypt("")) == true)
                    {
                         nameText = attrs.getValue(i);
                         break;
                    }
               }

               if (nameText.length() > 0)
               {
                    newEntry.setText(nameText);
               }

               nodeStack.add(0, newEntry);
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               // The count is raised even with no open node, but a buffer is made only for an
               // existing node, and only once per node.
               contentDepth++;

               if (nodeStack.size() > 0)
               {
                    ParseNode topEntry = (ParseNode) nodeStack.get(0);

                    if (topEntry.getContent() == null)
                    {
                         topEntry.setContent(new TextBuffer());
                    }
               }
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               // Raised whether or not a node is open; characters also needs contentDepth above
               // zero.
               captureDepth++;
          }
     }

     /**
      * Appends the label plus a separator, then the trimmed content plus a separator only if it is
      * non-empty, then a fixed trailer. Errors are printed and not rethrown, so parsing goes on.
      */
     private void writeNode(ParseNode entry, File destFile)
     {
          if (destFile != null)
          {
               TextBuffer content = entry.getContent();
               String nameToWrite = entry.getText();
               String bodyToWrite = (content != null) ? content.getText().trim() : StringDecryptor.decrypt("");

               OutputStreamWriter writer = null;

               try
               {
                    // Append mode: the first record creates the file and each later one adds to
                    // it. The character encoding is named by a string from StringDecryptor.
                    writer = new OutputStreamWriter(new FileOutputStream(destFile,
                              true), StringDecryptor.decrypt(""));

                    writer.write(nameToWrite + StringDecryptor.decrypt(""));

                    if (bodyToWrite.length() > 0)
                    {
                         writer.write(bodyToWrite + StringDecryptor.decrypt(""));
                    }

                    writer.write(StringDecryptor.decrypt(""));
               }
               catch (Exception e)
               {
                    System.out.println(e.getMessage());
                    e.printStackTrace();
               }

               // Closed outside the try so the file is also released after a failed write.
               if (writer != null)
               {
                    try
                    {
                         writer.close();
                    }
                    catch (Exception ce)
                    {
                         System.out.println(ce.getMessage());
                         ce.printStackTrace();
                    }
               }
          }
     }

     public void endElement(String namespaceURI, String sName, String qName)
                     throws SAXException
     {
          if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               // Written as soon as its tag closes, so nested nodes come out before the nodes that
               // enclose them.
               ParseNode node = (ParseNode) nodeStack.remove(0);
               writeNode(node, outputFile);
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               contentDepth--;
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               captureDepth--;
          }
     }

     public void characters(char[] buffer, int offset, int length)
                     throws SAXException
     {
          // Both counts must be positive, so text is kept only when it sits inside a capture tag
          // and a content tag at once, in either nesting order; text directly inside a content tag
          // alone is dropped.
          if ((captureDepth > 0) && (contentDepth > 0) && (nodeStack.size() > 0))
          {
               ParseNode topEntry = (ParseNode) nodeStack.get(0);
               TextBuffer content = topEntry.getContent();

               if (content != null)
               {
                    if (length > 0)
                    {
                         content.append(new String(buffer, offset, length));
                    }
               }
          }
     }
}
