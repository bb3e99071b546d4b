/*
 * A SAX handler that turns an XML file into text records appended to a destination file. An entry
 * tag pushes a new ParseEntry onto the front of elementStack. A name tag inside an entry adds its
 * name attribute to that entry's name. A text tag raises depth and gives the entry a body, and
 * characters collects text only while depth is above zero. When an entry tag closes, its entry is
 * removed and written at once. parse sets this state before the run and clears it after, so the
 * callbacks work only during a parse call.
 */
package com.evnorex.archive;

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

final class XmlTextExtractor extends DefaultHandler
{
     private static final String reservedText = StringDecryptor.decrypt("");
     private static final String spareText = StringDecryptor.decrypt("");
     private static final String extraText = StringDecryptor.decrypt("");
     private static final String fixedText = StringDecryptor.decrypt("");
     private File inputFile;
     /**
      * Entries for the entry tags currently open, innermost at index 0, so text and names go to
      * the nearest enclosing entry.
      */
     private Vector elementStack;
     private File outputFile;
     /**
      * Number of text tags currently open. Nested ones are counted, so capture continues until the
      * outermost one closes.
      */
     private int depth;

     public XmlTextExtractor(File xmlFile)
     {
          this.inputFile = xmlFile;
          this.elementStack = null;
          this.depth = 0;
          this.outputFile = null;
     }

     /**
      * Because an entry is written as soon as its tag closes, an inner entry is written before the
      * outer entry that encloses it.
      */
     public void endElement(String namespaceURI, String sName, String qName)
                     throws SAXException
     {
          if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               ParseEntry entry = (ParseEntry) elementStack.remove(0);
               writeEntry(entry, outputFile);
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               // nothing to do for this element
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               depth--;
          }
     }

     /**
      * Synchronized because the handler's fields hold per-run state that the callbacks share. If
      * an exception escapes, the clean-up at the end is skipped, but the next call resets the same
      * fields first.
      */
     public synchronized void parse(File destFile) throws Exception
     {
          this.elementStack = new Vector();
          this.depth = 0;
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
               // Exceptions raised inside callbacks arrive wrapped in SAXException; rethrowing the
               // wrapped exception gives the caller the underlying cause.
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
          this.elementStack = null;
          this.depth = 0;
          this.outputFile = null;
     }

     /**
      * Opens the destination in append mode for each entry, so the first write creates the file
      * and later records follow in closing-tag order. It writes the name plus a separator, then
      * the trimmed body plus a separator only if that body is non-empty, then a fixed trailer.
      * Errors are printed, not rethrown, so one failed record does not stop the parse.
      */
     private void writeEntry(ParseEntry entry, File destFile)
     {
          if (destFile != null)
          {
               TextAccumulator content = entry.getBody();
               String nameToWrite = entry.getName();
               String bodyToWrite = (content != null) ? content.getText().trim() : StringDecryptor.decrypt("");

               OutputStreamWriter writer = null;

               try
               {
                    // The character encoding is named by a string from StringDecryptor.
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

               // Closing outside the try also releases the file when a write failed partway;
               // whatever was written before the failure is flushed.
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

     public void startElement(String namespaceURI, String sName, String qName,
               Attributes attrs) throws SAXException
     {
          if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               ParseEntry newEntry = new ParseEntry();
               elementStack.add(0, newEntry);
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               // A name tag outside any entry is ignored.
               if (elementStack.size() > 0)
               {
                    String nameText = StringDecryptor.decrypt("");
                    // Only the first matching attribute is used. A second name tag in the same
                    // entry appends after a separator; for example, names A then B give A, the
                    // separator, then B.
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
                         ParseEntry topEntry = (ParseEntry) elementStack.get(0);
                         String existingName = topEntry.getName();

                         if (existingName.length() > 0)
                         {
                              topEntry.setName(existingName + StringDecryptor.decrypt("") + nameText);
                         }
                         else
                         {
                              topEntry.setName(nameText);
                         }
                    }
               }
          }
          else if (qName.equals(StringDecryptor.decrypt("")) == true)
          {
               depth++;

               if (elementStack.size() > 0)
               {
                    ParseEntry topEntry = (ParseEntry) elementStack.get(0);

                    // The body is created once per entry, so several text tags in one entry share
                    // a single accumulator.
                    if (topEntry.getBody() == null)
                    {
                         topEntry.setBody(new TextAccumulator());
                    }
               }
          }
          else
          {
               // disregard unknown elements
          }
     }

     /**
      * SAX may split one run of text across several calls; appending each piece in turn rebuilds
      * the whole run. Text outside a text tag, or outside any entry, is dropped.
      */
     public void characters(char[] buffer, int offset, int length)
                     throws SAXException
     {
          if ((depth > 0) && (elementStack.size() > 0))
          {
               ParseEntry topEntry = (ParseEntry) elementStack.get(0);
               TextAccumulator content = topEntry.getBody();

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
