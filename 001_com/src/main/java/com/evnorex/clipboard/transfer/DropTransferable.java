/*
 * Serves transfer data for a fixed set of custom data flavors and reads incoming drops into a
 * TransferAttributes object. A static initializer builds the shared flavor list once; that order
 * decides both what getTransferDataFlavors reports and the order in which readDrop tries flavors.
 * An instance wraps either a URL or a content string with a second string. getTransferData turns
 * the content into zero-padded byte streams, or returns the URL. The static readDrop calls
 * readDropFlavor for each listed flavor the drop offers, which sets the attributes' name or
 * subtitle, and certain failure messages are kept in a static slot that takePendingMessage hands
 * out and clears.
 */
package com.evnorex.clipboard.transfer;

import com.evnorex.clipboard.flavors.FileReferenceFlavor;
import com.evnorex.clipboard.flavors.HtmlFlavor;
import com.evnorex.clipboard.flavors.MimeTypeFlavor;
import com.evnorex.clipboard.flavors.ObjectReferenceFlavor;
import com.evnorex.clipboard.flavors.UnicodeTextFlavor;
import com.evnorex.clipboard.flavors.PlainTextFlavor;
import com.evnorex.clipboard.flavors.RtfFlavor;
import com.evnorex.clipboard.flavors.SerializedTextFlavor;
import com.evnorex.clipboard.flavors.UriListFlavor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class handles all the Transferable tasks to support the various data flavors
 * used for drag and drop and the clipboard.
 */
public final class DropTransferable implements Transferable, ClipboardOwner{
  /**
   * Text served by the byte-stream flavors; it is set only by the two-string constructor.
   */
  private String content;
  /**
   * Returned as is for the URL flavor; it is set only by the URL constructor.
   */
  private URL url;
  /**
   * Placed after the content inside the object-reference flavor's payload.
   */
  private String enc;
  /**
   * Shared by the whole class: readDropFlavor sets it and takePendingMessage clears it.
   */
  private static String pendingMessage=null;
  public static UriListFlavor localFlavor;
  public static UnicodeTextFlavor plainFlavor=null;
  public static SerializedTextFlavor serializedFlavor=null;
  public static RtfFlavor linkFlavor=null;
  public static PlainTextFlavor textFlavor = null;
  public static ObjectReferenceFlavor stringFlavor=null;
  public static HtmlFlavor htmlFlavor=null;
  public static FileReferenceFlavor imageFlavor=null;
  public static DataFlavor urlFlavor=null;
  /**
   * When true, readDrop prints each listed flavor that the drop does not offer.
   */
  public static boolean verbose=true;
  /**
   * Filled once by the static initializer. Its order is the read order in readDrop and the order
   * getTransferDataFlavors returns.
   */
  final private static List flavors = new ArrayList();

  //**************************
  //TRANSFERABLE METHODS
  //**************************
  static {
      // A failure part way through stops the remaining flavors from being added and leaves their
      // static fields null, so the list can be shorter than eight entries.
      try {
            urlFlavor =new MimeTypeFlavor();
            flavors.add(urlFlavor);
            htmlFlavor=new HtmlFlavor();
            flavors.add(htmlFlavor);
            serializedFlavor=new SerializedTextFlavor();
            flavors.add(serializedFlavor);
            linkFlavor=new RtfFlavor();
            flavors.add(linkFlavor);
            localFlavor=new UriListFlavor();
            flavors.add(localFlavor);

            textFlavor=new PlainTextFlavor();
            flavors.add(textFlavor);
            plainFlavor =new UnicodeTextFlavor();
            flavors.add(plainFlavor);
            stringFlavor = new ObjectReferenceFlavor();
            flavors.add(stringFlavor);
    } catch (Exception ex) {
      System.err.println(ex.getMessage());
    }
  }
  @Override
  public boolean isDataFlavorSupported(DataFlavor fl) {
     // List.contains compares with equals, so an equal flavor built elsewhere also counts as
     // supported.
     return flavors.contains(fl);
  }

  public DropTransferable(URL dropURL) {
    url = dropURL;
  }

  @Override
  public Object getTransferData(DataFlavor fl)
      throws UnsupportedFlavorException, java.io.IOException {
    // RtfFlavor and SerializedTextFlavor match by type and the rest by equals. A flavor that
    // matches here is never tested by the later branches.
    if (fl instanceof  RtfFlavor || fl instanceof  SerializedTextFlavor ||
        fl.equals(textFlavor) || fl.equals(localFlavor) || fl.equals(plainFlavor)) {
      // Content followed by a single zero byte
      String result = content.toString();
      byte[] dataChars = result.getBytes(unnamed.StringDecoder.decode(""));
      // The array is one byte longer than the encoded text, and the copy loop fills only the first
      // dataChars.length bytes, so the last byte stays zero; five encoded bytes give a six-byte
      // stream ending in 0.
      byte[] buflen = new byte[dataChars.length+1];
      byte[] data = result.getBytes(unnamed.StringDecoder.decode(""));
      for (int i = 0; i < dataChars.length; i++) {
        buflen[i] = data[i];
      }
       return new ByteArrayInputStream(buflen, 0, buflen.length);
    } else if (fl.equals(stringFlavor)) {
      // Wrapped content and reference followed by two zero bytes
      String buff = unnamed.StringDecoder.decode("") + content.toString()
          + unnamed.StringDecoder.decode("") + enc + unnamed.StringDecoder.decode("");
      byte[] dataChars = buff.getBytes(unnamed.StringDecoder.decode(""));
      // Two spare bytes stay zero after the encoded wrapper; ten encoded bytes give a twelve-byte
      // stream.
      byte[] buflen = new byte[dataChars.length + 2];
      for (int i = 0; i < dataChars.length; i++) {
        buflen[i] = dataChars[i];
      }
      ByteArrayInputStream mem =
          new ByteArrayInputStream(buflen, 0, buflen.length);
      return mem;
    } else if (fl.equals(plainFlavor)) {
      String str = content.toString();
      byte[] dataChars = str.getBytes(unnamed.StringDecoder.decode(""));
      byte[] buflen = new byte[dataChars.length + 2];
      for (int i = 0; i < dataChars.length; i++) {
        buflen[i] = dataChars[i];
      }
      ByteArrayInputStream mem =
          new ByteArrayInputStream(buflen, 2, buflen.length);
      return mem;
    } else if (urlFlavor.equals(fl)){
      // The URL object itself is returned, not a stream.
      return url;
    }
    // Any flavor not matched by a branch above ends here.
    throw new UnsupportedFlavorException(fl);
  }

  @Override
  public void lostOwnership(Clipboard cb, Transferable ts) {
    // Only logs the clipboard name and the new transferable; no state changes.
    System.out.println(unnamed.StringDecoder.decode("")+cb.getName());
    System.out.println(unnamed.StringDecoder.decode("")+ts);
  }

  public static boolean hasPendingMessage() {
    return pendingMessage!=null;
  }
  /**
   * Instances built here leave url null.
   */
  public DropTransferable(String content, String enc) {
    this.content=content;
    this.enc=enc;
  }

  //**************************
  //STATIC DnD METHODS
  //**************************
  public static void readDrop(DropTargetDropEvent dt, TransferAttributes dropAttributes)
      throws Exception {
    DataFlavor fl;

    // The drop is ignored unless it offers at least one of these four flavors, so the HTML or
    // plain-text flavor alone never starts a read.
    if (!dt.isDataFlavorSupported(linkFlavor) &&
        !dt.isDataFlavorSupported(serializedFlavor) &&
        !dt.isDataFlavorSupported(localFlavor) &&
        !dt.isDataFlavorSupported(urlFlavor)) {
      return;
    }
    int index=0;
    // Every listed flavor the drop offers is read in list order, so a later flavor can overwrite a
    // name set by an earlier one.
    for (Iterator dataTypes = flavors.iterator(); dataTypes.hasNext(); ) {
      fl = (DataFlavor) dataTypes.next();
      if (dt.isDataFlavorSupported(fl)) {
        // A failure in one flavor is logged, and the loop goes on with the next flavor.
        try {
          readDropFlavor(dt, fl, dropAttributes);

        } catch (Exception e) {
          System.out.println(unnamed.StringDecoder.decode("")+fl.toString());
        }
      }else
        if (verbose) {
          System.out.println(unnamed.StringDecoder.decode("")+fl.toString());
        }
    }
  }

  public static String takePendingMessage() {
    // The message is read and cleared together, so each stored message is returned once.
    String oldPend = pendingMessage;
    pendingMessage=null;
    return oldPend;
  }

  public static void readDropFlavor(DropTargetDropEvent dt, DataFlavor fl, TransferAttributes dropAttributes)
      throws Exception {
    String charSet = "";
    Object arr = null;
    InputStream strm = null;
    InputStreamReader rd = null;
    try {
      // A null result is turned into an exception so that it takes the same path as a failed read.
      arr = dt.getTransferable().getTransferData(fl);
      if (arr == null) {
        throw new Exception(unnamed.StringDecoder.decode("") +
                            fl.getHumanPresentableName());
      }
    } catch (Exception e) {
      // Only a message equal to the decoded text is stored for later pickup. Other failures are
      // logged. Either way the method returns without touching the attributes.
      if (e.getMessage().equals(unnamed.StringDecoder.decode(""))) {
        pendingMessage = e.getMessage();
      }
      else {
        System.err.println(unnamed.StringDecoder.decode("") + fl.toString() + unnamed.StringDecoder.decode("") +
                           dt.getTransferable().
                           getTransferData(fl));
        e.printStackTrace();
      }
      return;
    }

    StringBuilder buff;
    int count=0;
    int next;
    // Stream results of the text, serialized or URI-list flavors are decoded with the charset
    // named by the flavor's parameter and become the attributes' name.
    if ((fl instanceof SerializedTextFlavor || fl instanceof PlainTextFlavor || fl instanceof UriListFlavor)
        && arr instanceof InputStream) {

      strm = (InputStream) arr;

      charSet = fl.getParameter(unnamed.StringDecoder.decode(""));

      rd = new InputStreamReader(strm, charSet);

      buff = new StringBuilder();
      next=-1;
      while ( (next = rd.read()) != -1) {
        // Zero characters, such as the padding written by getTransferData, are dropped.
        if (next == 0) {
          continue;
        }
        buff.append( (char) next);
      }
      rd.close();
      strm.close();

      System.out.println(unnamed.StringDecoder.decode("")+buff);
      dropAttributes.setName(buff.toString());
    }
    else if((fl instanceof RtfFlavor || fl.equals(urlFlavor)) && arr instanceof URL) {
      URL urlDrop = (URL)arr;
      dropAttributes.setName(urlDrop.toString());
    }
    else if (fl instanceof HtmlFlavor && arr instanceof InputStream) {

      strm = (InputStream) arr;
      InputStreamReader data = null;
      charSet = fl.getParameter(unnamed.StringDecoder.decode(""));

      data = new InputStreamReader(strm, charSet);

      // Skip the fixed-size header
      while (count < 76) {
        data.read();
        count++;
      }

      buff = new StringBuilder();
      next=-1;
      while ( (next = data.read()) >= 0) {
        if (next == 0) {
          continue;
        }
        // A character whose low byte is 128 or more casts to a negative byte and becomes a space.
        // For example 0xE9 turns into ' ', while 0x0141, whose low byte is 0x41, is kept.
        if ( (byte) next < 0) {
          next = (int) ' ';
        }
        buff.append( (char) next);
      }
      String subtot;
      int end;
      // The marker is searched in a lowercase copy, so case is ignored, but the cut is taken from
      // the original text. If the marker is absent, subtot stays the whole body in lowercase.
      subtot = buff.toString().toLowerCase();
      end = subtot.lastIndexOf(unnamed.StringDecoder.decode(""));
      if (end != -1) {
        subtot = buff.toString().substring(0, end);
      }
      data.close();
      strm.close();
      // The HTML path fills the subtitle, not the name.
      dropAttributes.setSubtitle(subtot);
    }
  }

  @Override
  public DataFlavor[] getTransferDataFlavors() {
    // The array is sized from the list, so toArray fills it and returns it in list order.
    DataFlavor[] target = new DataFlavor[flavors.size()];
    return (DataFlavor[]) flavors.toArray(target);
  }

  @Override
  public String toString() {
    // Returns a fixed decoded text rather than the content or the URL.
    return unnamed.StringDecoder.decode("");
  }

}
