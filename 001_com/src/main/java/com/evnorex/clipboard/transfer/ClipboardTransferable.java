/*
 * Wraps one Thought and hands it out in three forms: its serialized text or its plain text as byte
 * streams, or the Thought object itself. Supported flavors go into a single static list shared by
 * all instances. The static block prints any construction failure, and the flavor that failed and
 * all later ones are left unregistered. getTransferData picks its branch by comparing the request
 * with DropTransferable's flavors for the two text forms and with the local dataFlavor for the
 * object.
 */
package com.evnorex.clipboard.transfer;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.clipboard.flavors.PlainTextFlavor;
import com.evnorex.clipboard.flavors.SerializedTextFlavor;
import com.evnorex.clipboard.flavors.UnicodeTextFlavor;
import com.evnorex.clipboard.flavors.UriListFlavor;
import unnamed.StringDecryptor;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Transferable that offers a node's content as serialized text, as plain
 * text, or as the node object itself.
 */
public final class ClipboardTransferable implements Transferable, ClipboardOwner{
		
	public static SerializedTextFlavor serializedFlavor = null;	
	public static UnicodeTextFlavor unicodeTextFlavor = null;
	public static PlainTextFlavor plainTextFlavor = null;
	public static DataFlavor dataFlavor = null;
	public static UriListFlavor imageFlavor = null;
	
	public static boolean ownershipLost = false;
	
	private Thought content;
	
	/**
	 * The order of the adds sets the order that getTransferDataFlavors reports.
	 */
	public static final List supportedFlavors = new ArrayList();
	
	@Override
	public DataFlavor[] getTransferDataFlavors(){
	
		// The array is sized to the list, so toArray fills this array rather than allocating
		// another.
		DataFlavor[] flavors = new DataFlavor[supportedFlavors.size()];
		return (DataFlavor[]) (supportedFlavors.toArray(flavors));
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor){
		
		return supportedFlavors.contains(flavor);
	}
	
	static {
		
		try{
			unicodeTextFlavor = new UnicodeTextFlavor();
			supportedFlavors.add(unicodeTextFlavor);

			serializedFlavor = new SerializedTextFlavor();
			supportedFlavors.add(serializedFlavor);

			plainTextFlavor = new PlainTextFlavor();
			supportedFlavors.add(plainTextFlavor);
			
			// The two-argument constructor takes a MIME type and a name; an invalid type raises an
			// exception that the catch below prints.
			dataFlavor = new DataFlavor(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			supportedFlavors.add(dataFlavor);

		}catch(Exception e){
			System.err.println(e.getMessage());
		}
	}

	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) { 

		// Only logs the clipboard name and the replaced contents; ownershipLost is left unchanged.
		System.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append
							(clipboard.getName()).toString());
		System.out.println(new StringBuilder(StringDecryptor.decryptXorString("")).append
							(contents).toString());
		
	}

	@Override
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException{
		
		if(flavor.equals(DropTransferable.serializedFlavor)){
			
			String text = content.getSerializedText();
			
			// Both getBytes calls use the same charset, so the length equals the whole array;
			// three single-byte characters give bytes 0 to 2.
			InputStream isStream = new ByteArrayInputStream(text.getBytes(StringDecryptor.decryptXorString("")), 0, 
										text.getBytes(StringDecryptor.decryptXorString("")).length);
									
			return isStream;
						
		}else if(flavor.equals(DropTransferable.textFlavor)){
			
			String text = content.getPlainText();

			InputStream isStream = new ByteArrayInputStream(text.getBytes(StringDecryptor.decryptXorString("")), 0, 
										text.getBytes(StringDecryptor.decryptXorString("")).length);
									
			return isStream;
						
		}else if(dataFlavor.equals(flavor)){
			
			// Returns the held Thought reference itself, not a copy.
			return content;
			
		}else{
			
			// Any flavor not matched above is refused with UnsupportedFlavorException.
			throw new UnsupportedFlavorException(flavor);
		}
	}
	
	/**
	 * content is what every getTransferData branch reads; a null here fails only when data is
	 * requested.
	 */
	public ClipboardTransferable(Thought content) {
		
		this.content = content;
	}
		
	@Override
	public String toString(){
		
		return StringDecryptor.decryptXorString("");
	}
}
