/*
 * Holds one transferred item as four strings (origin, category, payload and kind) and converts
 * them to and from a single delimited string. parse splits a string at three separators and builds
 * an instance only when all four fields are found, while serialize joins the fields back together.
 * The constructor chooses the supported flavors from the kind. getTransferData answers the node
 * flavors with the serialized record and the text, string, file and html flavors with the payload
 * alone. An instance whose kind matches none of the constructor's three cases supports no flavor.
 */
package com.evnorex.personal.view.transfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import com.evnorex.personal.filedialog.FileDialogs;

import unnamed.StringDecryptor;

public class ClipboardPayload
{
   // kind of payload
   public static final String
      nodeKind = StringDecryptor.decryptXorString("");

   public static final String
      treeKind = StringDecryptor.decryptXorString("");

   public static final String
      folderKind = StringDecryptor.decryptXorString("");

   public static final String
      linkKind = StringDecryptor.decryptXorString("");

   public static final String
      rootKind = StringDecryptor.decryptXorString("");

   // flavors
   public static final DataFlavor
      treeFlavor = NodeFlavor.treeNodeFlavor;

   public static final DataFlavor
      folderFlavor = NodeFlavor.folderNodeFlavor;

   public static final DataFlavor
      linkFlavor = NodeFlavor.linkNodeFlavor;

   public static final DataFlavor
      classFlavor = NodeFlavor.classNodeFlavor;

   public static final DataFlavor
      textFlavor = ItemStore.textFlavor;

   public static final DataFlavor
      htmlFlavor = ItemStore.htmlFlavor;

   public static final DataFlavor
      plainFlavor = ItemStore.plainFlavor;

   public static final DataFlavor
      stringFlavor = ItemStore.stringFlavor;

   public static final DataFlavor
      fileFlavor = ItemStore.fileFlavor;

   // kind of node the clipboard is attached to
   protected String
      kind;

   // origin/source of the clipboard data.
   protected String
      origin;

   // category of the clipboard data
   protected String
      category;

   // payload
   protected String
      payload;

   // tells which clipboard flavors can be supported
   protected DataFlavor[]
      supportedFlavors;

   /**
    * Fields come in the order origin, category, payload, kind. Each separator is searched for
    * after the previous one, and the kind is everything after the third, so it may itself contain
    * separators. Empty fields are kept as empty strings. htmlFlavor is passed through to choose
    * between the HTML and file flavors.
    */
   public static
   ClipboardPayload parse (String string, boolean htmlFlavor)
   {
      ClipboardPayload
         clipboard = null;
      int
         index1;
      int
         index2;
      int
         index3;
      String
         kind = null;
      String
         origin = null;
      String
         category = null;
      String
         payload = null;

      if ((string != null) && (-1 != (index1 = string.indexOf(StringDecryptor.decryptXorString("")))))
      {
         origin = string.substring(0, index1);

         if (-1 != (index2 = string.indexOf(StringDecryptor.decryptXorString(""), index1 + 1)))
         {
            category = string.substring(index1 + 1, index2);

            if (-1 != (index3 = string.indexOf(StringDecryptor.decryptXorString(""), index2 + 1)))
            {
               payload = string.substring(index2 + 1, index3);
               kind = string.substring(index3 + 1);
            }
         }
      }
      // If any separator is missing, a later field stays null, so the result is null rather than a
      // partial payload; a null input also gives null.
      if ((origin != null) && (category != null) && (payload != null) && (kind != null))
      {
         clipboard = new ClipboardPayload(origin, category, payload, kind, htmlFlavor);
      }
      return(clipboard);
   }

   // returns attached node type
   public
   String getKind ()
   {
      return(kind);
   }

   // returns attached object category
   public
   String getCategory ()
   {
      return(category);
   }

   // returns object origin
   public
   String getOrigin ()
   {
      return(origin);
   }

   public
   String getPayload ()
   {
      return(payload);
   }

   // return an object representing the transfer data
   public
   Object getTransferData (DataFlavor flavor)
      throws UnsupportedFlavorException
   {
      // Node flavors get the whole serialized record so the receiver can parse it back into
      // fields; the other handled flavors get only the payload, as a new String.
      if (supportsFlavor(flavor))
      {
         if (flavor.equals(ClipboardPayload.treeFlavor))
         {
            return(ClipboardPayload.serialize(this));
         }
         else if (flavor.equals(ClipboardPayload.folderFlavor))
         {
            return(ClipboardPayload.serialize(this));
         }
         else if (flavor.equals(ClipboardPayload.linkFlavor))
         {
            return(ClipboardPayload.serialize(this));
         }
         else if (flavor.equals(ClipboardPayload.classFlavor))
         {
            return(ClipboardPayload.serialize(this));
         }
         else if (flavor.equals(ClipboardPayload.textFlavor))
         {
            return(new String(this.payload));
         }
         else if (flavor.equals(ClipboardPayload.stringFlavor))
         {
            return(new String(this.payload));
         }
         else if (flavor.equals(ClipboardPayload.fileFlavor))
         {
            return(new String(this.payload));
         }
         else if (flavor.equals(ClipboardPayload.htmlFlavor))
         {
            return(new String(this.payload));
         }
      }
      // Reached when supportsFlavor is false or when the flavor matches none of the branches
      // above.
      throw new UnsupportedFlavorException(flavor);
   }

   // returns flavors supported by this clipboard data
   public
   DataFlavor[] getTransferDataFlavors ()
   {
      // Returns the internal array itself, which is null when the kind matched none of the
      // constructor's cases.
      return(supportedFlavors);
   }

   // Returns true if dataFlavor is one of the data flavor
   // supported by this transferable; false otherwise.
   public
   boolean supportsFlavor (DataFlavor flavor)
   {
      int
         index;

      // A null list, from an unmatched kind, or a null flavor never matches.
      if ((supportedFlavors == null) || (flavor == null))
      {
         return(false);
      }
      else
      {
         for(index = 0; index < supportedFlavors.length; index++)
         {
            // Matching uses equals rather than identity, and the first hit ends the search.
            if (supportedFlavors[index].equals(flavor))
            {
               return(true);
            }
         }
         return(false);
      }
   }

   /**
    * Joins the four fields in the order parse reads them, starting from a string obtained from
    * StringDecryptor and putting a separator before category, payload and kind. A null field adds
    * nothing, so its separators still appear and parse would return it as an empty string. Returns
    * null only for a null argument.
    */
   public static
   String serialize (ClipboardPayload clipboard)
   {
      String
         data = null;

      if (clipboard != null)
      {
         data = StringDecryptor.decryptXorString("");

         if (clipboard.origin != null)
         {
            data += clipboard.origin;
         }
         data += StringDecryptor.decryptXorString("");

         if (clipboard.category != null)
         {
            data += clipboard.category;
         }
         data += StringDecryptor.decryptXorString("");

         if (clipboard.payload != null)
         {
            data += clipboard.payload;
         }
         data += StringDecryptor.decryptXorString("");

         if (clipboard.kind != null)
         {
            data += clipboard.kind;
         }
      }
      return(data);
   }

   /**
    * Stores the fields as given and builds the flavor array once; nothing else in this class
    * assigns supportedFlavors.
    */
   protected
   ClipboardPayload (String origin, String category, String payload, String kind, boolean htmlFlavor)
   {
      this.origin = origin;

      this.category = category;

      this.payload = payload;

      this.kind = kind;

      // flavors depend on the kind of payload
      this.supportedFlavors = null;

      if (this.kind != null)
      {
         // First case: the tree flavor, then the class flavor, then a text flavor, then the HTML
         // or file flavor depending on htmlFlavor.
         if (this.kind.equals(StringDecryptor.decryptXorString("")))
         {
            this.supportedFlavors = new DataFlavor[4];
            this.supportedFlavors[0] = treeFlavor;
            this.supportedFlavors[1] = classFlavor;
            this.supportedFlavors[2] = textFlavor;
            // In embedded mode, the plain flavor replaces the text flavor in slot 2.
            if(FileDialogs.isEmbeddedMode())
            {
               this.supportedFlavors[2] = plainFlavor;
            }
            if(htmlFlavor)
            {
               this.supportedFlavors[3] = ClipboardPayload.htmlFlavor;
            }
            else
            {
               this.supportedFlavors[3] = fileFlavor;
            }
         }
         else if (this.kind.equals(StringDecryptor.decryptXorString("")))
         {
            // Second case: the same layout with the folder flavor first and no embedded-mode swap.
            this.supportedFlavors = new DataFlavor[4];
            this.supportedFlavors[0] = folderFlavor;
            this.supportedFlavors[1] = classFlavor;
            this.supportedFlavors[2] = textFlavor;
            if(htmlFlavor)
            {
               this.supportedFlavors[3] = ClipboardPayload.htmlFlavor;
            }
            else
            {
               this.supportedFlavors[3] = fileFlavor;
            }
         }
         else if (this.kind.equals(StringDecryptor.decryptXorString("")))
         {
            // Third case: link, class, string and file flavors, with htmlFlavor ignored.
            this.supportedFlavors = new DataFlavor[4];
            this.supportedFlavors[0] = linkFlavor;
            this.supportedFlavors[1] = classFlavor;
            this.supportedFlavors[2] = stringFlavor;
            this.supportedFlavors[3] = fileFlavor;
         }
      }
   }
}
