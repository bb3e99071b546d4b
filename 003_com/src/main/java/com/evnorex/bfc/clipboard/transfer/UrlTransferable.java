/*
 * Carries one link, given either as a URL or as a link address plus text, to the clipboard or a
 * drag, and reads links back out of a drop. A static block builds the shared flavor list once, and
 * its order drives both what getTransferDataFlavors offers and the order in which extractUrls
 * tries the flavors of a drop. Outgoing data is served as zero-terminated byte streams or as the
 * URL object itself. Incoming data is decoded per flavor and handed to a DataMap as a URL or a
 * name, while one specific read failure is held in pendingError until a caller collects it.
 */
package com.evnorex.bfc.clipboard.transfer;

import com.evnorex.bfc.clipboard.natives.ByteTextFlavor;
import com.evnorex.bfc.clipboard.natives.FileGroupDescriptorFlavor;
import com.evnorex.bfc.clipboard.natives.PlainUrlFlavor;
import com.evnorex.bfc.clipboard.natives.UrlObjectFlavor;
import com.evnorex.bfc.clipboard.natives.LocalUrlFlavor;
import com.evnorex.bfc.clipboard.natives.TextStreamFlavor;
import com.evnorex.bfc.clipboard.natives.UniformResourceLocatorFlavor;
import com.evnorex.bfc.clipboard.natives.HtmlLinkFlavor;
import com.evnorex.bfc.clipboard.natives.ReservedFlavor;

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
 * This class facilitates the transfer of URLs between 
 * the application and an external transfer source. 
 */
public class UrlTransferable implements Transferable, ClipboardOwner {
	public static boolean 						logging = true;

	/**
	 * Set only by extractFromFlavor and read once through takePendingError, which clears it.
	 */
	private static 	String 						pendingError = null;

	public static 	TextStreamFlavor 			textFlavor = null;
	public static 	UrlObjectFlavor 			urlObjectFlavor = null;
	public static 	UniformResourceLocatorFlavor urlFlavor = null;

	public static   ByteTextFlavor				byteTextFlavor = null;
	public static 	PlainUrlFlavor				plainUrlFlavor = null;

	public static   HtmlLinkFlavor              htmlLinkFlavor = null;

	public static   FileGroupDescriptorFlavor   fileGroupFlavor = null;
	public static 	ReservedFlavor 				reservedFlavor = null;
	public static 	DataFlavor 					localUrlFlavor = null;

	public final static List flavors = new ArrayList();

	/**
	 * If any flavor constructor throws, the fields after it stay null and those flavors are never
	 * added to the list.
	 */
	static 
	{
		try 
		{
			localUrlFlavor = new LocalUrlFlavor();
			flavors.add(localUrlFlavor);
			fileGroupFlavor = new FileGroupDescriptorFlavor();
			flavors.add(fileGroupFlavor);			
			urlFlavor = new UniformResourceLocatorFlavor();
			flavors.add(urlFlavor);
			urlObjectFlavor = new UrlObjectFlavor();
			flavors.add(urlObjectFlavor);
			textFlavor = new TextStreamFlavor();
			flavors.add(textFlavor);
			byteTextFlavor = new ByteTextFlavor();
			flavors.add(byteTextFlavor);
			plainUrlFlavor = new PlainUrlFlavor();
			flavors.add(plainUrlFlavor);
			htmlLinkFlavor = new HtmlLinkFlavor();
    		flavors.add(htmlLinkFlavor);
		} 
		catch(Exception e1) 
		{
            System.err.println(e1.getMessage());
		}
	}
	
	/**
	 * Returns the held error and clears it, so a second call returns null until another error is
	 * recorded.
	 */
	public static String takePendingError(){
		String res = pendingError;
		pendingError = null;
		return res;
	}

	public static boolean hasPendingError(){
		if ( pendingError!=null ){
			return true;
		}
		else{
			return false;
		}
	}

	private URL url;

	private String linkText;

	private String linkUrl;

	public UrlTransferable(URL url) {this.url = url;}
	
	/**
	 * With this constructor url stays null, so only paths that read linkUrl produce data.
	 */
	public UrlTransferable(String linkUrl, String linkText){
		this.linkUrl = linkUrl;
		this.linkText = linkText;
	}

	public DataFlavor[] getTransferDataFlavors() 
	{
		DataFlavor[] f = new DataFlavor[flavors.size()];
		return (DataFlavor[])flavors.toArray(f);
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor) 
	{
		return flavors.contains(flavor);
	}
	
	@Override
	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException
	{
		// Covers any subclass instance of the two URL flavor types as well as three exact flavors,
		// and prefers linkUrl, falling back to url when the URL constructor was used.
		if(
				(flavor instanceof UrlObjectFlavor) 
			|| 	(flavor instanceof UniformResourceLocatorFlavor)
			|| 	flavor.equals(byteTextFlavor)
			||  flavor.equals(textFlavor)
			||	flavor.equals(plainUrlFlavor)
			) 
		{
			// null-terminated ASCII bytes of the link
			String url = (linkUrl != null) ? linkUrl : this.url.toString();		
			int length = url.getBytes("ascii").length+1;
    		byte[] dataTo = new byte[length];
    		byte[] dataFrom = url.getBytes("ascii");
    		for (int i=0; i<length-1;i++)
    			dataTo[i] = dataFrom[i];
    		return new ByteArrayInputStream(dataTo, 0, dataTo.length);		
		} 
		else if (flavor.equals(htmlLinkFlavor)){
    		// Builds an anchor from linkUrl and linkText, the pair given by the two-string
    		// constructor.
    		String url = "<a href=\""+linkUrl.toString()+"\">"+linkText+"</a>";
    		byte[] dataFrom = url.getBytes("unicode");
    		// Java's "unicode" charset writes UTF-16 with a leading byte-order mark; the two added
    		// zero bytes form a 16-bit terminator, so a 17-character anchor gives 2 + 34 + 2 = 38
    		// bytes.
    		int length = dataFrom.length+2;
    		byte[] dataTo = new byte[length];
    		for(int i=0; i<length-2; i++)
    			dataTo[i] = dataFrom[i];
    		return new ByteArrayInputStream(dataTo, 0, dataTo.length);
		}
		else if (flavor.equals(plainUrlFlavor)){
    		String url = linkUrl.toString();
    		byte[] dataFrom = url.getBytes("unicode");
    		int length = dataFrom.length+2;
    		byte[] dataTo = new byte[length];
    		for(int i=0; i<length-2; i++)
    			dataTo[i] = dataFrom[i];
    		return new ByteArrayInputStream(dataTo, 2, dataTo.length);
		}
		else if(localUrlFlavor.equals(flavor)) 
		{
			// Returns the URL object itself, which is null for an instance built from the string
			// pair.
			return url;
		}
		
		throw new UnsupportedFlavorException(flavor);
	}

	public String toString() 
	{
		return "UrlTransferable";
	}
	
	public void lostOwnership(Clipboard clipboard, Transferable contents) 
	{
    	System.out.println("URLTransferable lost ownership of "+clipboard.getName());
    	System.out.println("data: "+contents);
	}
	
    /**
     * Extract the URL objects from a drop event.
     * <p>
     * Extract supported URL representations of the URL(s) being
     * dragged over Java and pass them to the given map.
     * <p>
     * The transfer flavors (representations of URL) are not fixed.
     * Rather, they vary depending on the contents of the variable
     * "flavors".
     *
     * @param e the drop event
     * @param map the map to hold the URL string
     */
    public static void extractUrls(DropTargetDropEvent e, DataMap map) throws Exception {
	    // Returns at once unless the drop offers at least one of these four flavors; any other
	    // supported flavor is then tried in the loop below.
	    if(
	    		!e.isDataFlavorSupported(urlObjectFlavor) 
	    	&& 	!e.isDataFlavorSupported(urlFlavor) 
	    	&&  !e.isDataFlavorSupported(textFlavor) 
	    	&& 	!e.isDataFlavorSupported(localUrlFlavor)
	    	) {
    		return;
	    }
		// Walks the whole shared list in its fixed order and extracts from every supported flavor,
		// so the map may receive several setUrl or setName calls from one drop.
		Iterator it = flavors.iterator();
		int count = 0;
		while(it.hasNext()) 
		{
    		DataFlavor df = (DataFlavor)it.next();
			if(e.isDataFlavorSupported(df)) 
			{
				extractFromFlavor(e, df, map);
			} 
			else 
			{
				if(logging)
					System.out.println("++++Flavor not supported, flavor="+df.toString());
			}
		}
	}
	
	/**
	 * Extract information related to a specific flavor, and pass the extracted information
	 * to the given map.
	 * @param e1 the drop event
	 * @param df the flavor to extract
	 * @param map the map receiving the extracted information
	 */
	public static void extractFromFlavor(DropTargetDropEvent e1, DataFlavor df, DataMap map) throws Exception {
	    Object data = null;
	    try 
	    {
			data = e1.getTransferable().getTransferData(df);			
			if(data==null) 
			{
				String errMsg = "Couldn't get transfer data from: "+df.getHumanPresentableName();
				throw new Exception(errMsg);
			}
	    } 
	    catch(Exception ex) 
	    {
	    	// This one exception message is kept for the caller instead of being printed; every
	    	// failure ends extraction for this flavor without throwing.
	    	if("unknown protocol: message".equals(ex.getMessage())){
	    		pendingError = ex.getMessage();
	    		return;
	    	}
	    	else{
	    		System.err.println("Error getting, flavor = "+df.toString()+", Transferable = "+e1.getTransferable());
	            ex.printStackTrace();
	            return;		
	    	}
	    }
	
		if (
				(
						(
								(df instanceof UniformResourceLocatorFlavor) 
							|| 	(df instanceof ByteTextFlavor) 
							||	(df instanceof TextStreamFlavor)
						)
			    	&& (data instanceof InputStream)
				)
		)
		{
			InputStream input = (InputStream)data;		
			InputStreamReader isr = null;
			// The stream is decoded with the charset parameter carried by the flavor itself.
			String encoding = df.getParameter("charset");
			isr = new InputStreamReader(input, encoding);
			
			StringBuffer str = new StringBuffer();
			int in = -1;
			while( (in=isr.read()) != -1) {
				// Zero characters, such as the terminator written by the source, are dropped
				// rather than ending the read.
				if(in != 0) {
					str.append((char)in);
				}
			}
			isr.close();
			System.out.println("URL Text:"+str);
			map.setUrl(str.toString());
		} 
		else if (
				(df instanceof UrlObjectFlavor || df.equals(localUrlFlavor))
				&& (data instanceof URL)
		) 
		{
			// Object-valued flavors already deliver a URL, so only its string form is passed on.
			URL url = (URL)data;
			map.setUrl(url.toString());
		} 
		else if (
				(df instanceof FileGroupDescriptorFlavor)
				&& (data instanceof InputStream)
		) 
		{
			InputStream input = (InputStream)data;					
			InputStreamReader isr = null;
			String encoding = df.getParameter("charset");
			isr = new InputStreamReader(input, encoding);
			// skip the descriptor header preceding the file name
			int cnt=0;
			// The condition uses post-increment, so exactly 76 characters are read and discarded.
			while( (cnt++)<76 ) {
				isr.read();
			}

			StringBuffer str = new StringBuffer();
			int in = -1;
			while( (in=isr.read()) >= 0) {
				if(in != 0) {
					// A character whose low byte is negative as a signed byte becomes a space; for
					// example 0xE9 casts to -23 and is replaced.
					if((byte)in < 0)
						in = ' ';
					str.append((char)in);
				}
			}
			isr.close();
			// The lowercased copy is used only to find the suffix, so ".url" matches
			// case-insensitively; for "Home.URL" the index is 4.
			String s = str.toString().toLowerCase();
			int index = s.lastIndexOf(".url");
			if(index!=-1) {
			    // The cut is taken from the original text, keeping its case, so "Home.URL" becomes
			    // "Home"; without the suffix the lowercased text is passed on.
			    s = (str.toString()).substring(0, index);
			}
			
			map.setName(s);
		}
    }
}
