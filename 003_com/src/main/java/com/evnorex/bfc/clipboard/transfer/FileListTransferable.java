package com.evnorex.bfc.clipboard.transfer;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class facilitates the transfer of files between 
 * the application and an external transfer source. In this class
 * the data is represented as a list of File objects.
 */
public class FileListTransferable implements Transferable, ClipboardOwner {
	public static boolean 						logging = false;

	public final static List					flavors = new ArrayList();

	/**
	 * The file list comes first in the reported flavors, ahead of the string form.
	 */
	static 
	{
		try 
		{
			flavors.add(DataFlavor.javaFileListFlavor);
			flavors.add(DataFlavor.stringFlavor);
		} 
		catch(Exception e1) 
		{
            System.err.println(e1.getMessage());
		}
	}

	private List files;
    
    public FileListTransferable() {}

	public FileListTransferable(List files) {
	    this.files = files;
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
		if(flavor.equals(DataFlavor.javaFileListFlavor)) 
		{
			// This is the list given to the constructor, not a copy.
			return files;
		} 
		else if (flavor.equals(DataFlavor.stringFlavor)) 
		{
		    return toString();
		} 
		
		throw new UnsupportedFlavorException(flavor);
	}

	/**
	 * Paths are joined by "; ", e.g. "a.txt; b.txt". An empty list gives "".
	 */
	public String toString() 
	{
        String filesList = "";
        if(files == null)
            return filesList;
        Iterator i = files.iterator();
        while(i.hasNext()) {
            filesList += ((File)(i.next())).getPath();
            if(i.hasNext())
                filesList += "; ";
        }
        
        return filesList;
 	}

    public void lostOwnership(Clipboard clipboard, Transferable contents) 
	{
	}

    /**
     * Extract the file objects from a drop event.
     * @param e the drop event
     * @param map the map to hold message containing the file list
     */
    public static void extractFiles(DropTargetDropEvent e, DataMap map) throws Exception {
    	DataFlavor uriListFlavor = null;

     	try 
     	{
     		// The text/uri-list form is used by sources that don't offer a Java file list.
     		uriListFlavor = new DataFlavor("text/uri-list;class=java.lang.String");
     	}
 		catch(Exception ex) 
 		{
 			ex.printStackTrace();
 		}

     	if(
    			!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor) 
    		&&	!e.isDataFlavorSupported(uriListFlavor)
    		) 
	    {
    		return;
	    }
		
		Object data = null;
		
		try {
			// When both flavors are offered, the Java file list is preferred.
			if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) 
			{
				data = e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			} 
			else 
			{
				String stringData = (String)e.getTransferable().getTransferData(uriListFlavor);
				if(stringData != null) 
				{
					data = parseUriList(stringData);
				}
			}
			if (data == null) 
			{
				String errMsg = "Couldn't get transfer data from: "+DataFlavor.javaFileListFlavor.getHumanPresentableName();
				throw new Exception(errMsg);
			}
		} 
		catch(Exception ex) 
		{
	        // On any failure the map is left untouched.
	        System.err.println(ex.getMessage());
	        return;		
		}
	
	    deliverFiles(map, data);
    }

	/**
	 * Parse the text/uri-list format.
	 * @param stringData the string data contained in the transfer data.
	 * @return a list of File objects.
	 */
	private static List parseUriList(String stringData) 
	{
		List list = new ArrayList(1);
		// Splitting on CR and LF together means CRLF line ends yield no empty tokens.
		StringTokenizer st = new StringTokenizer(stringData, "\r\n");
		while(st.hasMoreTokens())
		{
			String s = st.nextToken();
			if(s.startsWith("#")) 
			{
				// the line is a comment
				continue;
			}
			try
			{
				URI uri = new URI(s);
				File file = new File(uri);
				list.add(file);
			} 
			catch (URISyntaxException | IllegalArgumentException e) 
			{
				// the URI is not a valid 'file' URI
			}
		}
		// The list may be empty. It is still not null, so extraction goes ahead and delivers no
		// files.
		return list;
	}

	private static void deliverFiles(DataMap map, Object data)
	{
        if(data instanceof List)
    	{
    	    List fileList = (List)data;
    	    
    	    // The whole list is passed on, but only its File entries are added one by one as
    	    // paths.
    	    map.setFiles(fileList);
    	    
    	    for (int i=0;i<fileList.size();i++) { 
    	        Object obj = fileList.get(i);
    	        if(obj instanceof File) {
    	            map.addFile(obj.toString());
    	        }
    	    }
    	}
	}
}
