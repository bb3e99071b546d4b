package com.evnorex.clipboard.transfer;

import unnamed.StringDecryptor;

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
 * Transferable for a list of files, offered as a Java file list or as a
 * string of their paths.
 */
public final class FileListTransferable implements Transferable, ClipboardOwner{

	public static boolean enabled = false;
	
	private List files;
	
	public static final List flavors = new ArrayList();
	
	public FileListTransferable(){}
	
	@Override
	public DataFlavor[] getTransferDataFlavors(){
		
		DataFlavor[] dFlavors = new DataFlavor[flavors.size()];
		
		return (DataFlavor[])flavors.toArray(dFlavors);
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor){
		
		return flavors.contains(flavor);
	}
	
	
	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) { }

	@Override
	public Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException{

		if(flavor.equals(DataFlavor.javaFileListFlavor)){
			
			return files;
			
		}else if(flavor.equals(DataFlavor.stringFlavor)){
			
			return toString();
			
		}else{
			throw new UnsupportedFlavorException(flavor);
		}
	}
	

	/**
	 * A drop applied to a DropTarget ends up here.  We examine the
	 * Transferable data, then populate the attributes object with whatever
	 * made it in.
	 * 
	 * @param e A DropTargetDropEvent object.
	 * @param attributes The attributes to be populated.
	 */
	public static void importDrop(DropTargetDropEvent e, TransferAttributes attributes) throws Exception{

		DataFlavor uriListFlavor = null;
		try{
			uriListFlavor = new DataFlavor(StringDecryptor.decryptXorString(""));
		}catch(Exception ex){
			ex.printStackTrace();
		}

		if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor) && 
			!e.isDataFlavorSupported(uriListFlavor)){
			
			return;
		}

		Object fileList = null;

		try{
			if(e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)){
			
				Object files = e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
	
				if(files!=null)fileList = files;

			// without a Java file list, the list is parsed from its string form
			}else{
				
				e.getTransferable().getTransferDataFlavors();

				Object object = e.getTransferable().getTransferData(uriListFlavor);

				if(object!=null){
					fileList = parseUriList((String)object);
				}
			}
			
			if(fileList==null){
				String message = new StringBuilder(StringDecryptor.decryptXorString(""))
                                    .append(DataFlavor.javaFileListFlavor.getHumanPresentableName()).toString();

				throw new Exception(message);
			}
			
		}catch(UnsupportedFlavorException ex){
			System.err.println(ex);
		}catch(IOException ex){
			System.err.println(ex);
		}catch (Exception ex) { 
		    System.err.println(ex.getMessage());
		    return;
		}

		populateAttributes(attributes, fileList);
	}
	
	@Override
	public String toString(){
		
		String firstPart = StringDecryptor.decryptXorString("");
		
		if(this.files == null)return firstPart;
		for(Iterator files = this.files.iterator(); files.hasNext(); ){
			
			File file = (File)files.next();
			
			firstPart = new StringBuilder(String.valueOf(firstPart)).append(file.getPath()).toString();

			if(files.hasNext())firstPart = new StringBuilder(String.valueOf(firstPart)).append(StringDecryptor.decryptXorString("")).toString();
		}		
		
		return firstPart;
	}
	
	/**
	 * Parses the string form of a list into File objects.  An entry that
	 * cannot be made into a File is kept as its URI.
	 * 
	 * @param s The transferable represented as a java string.
	 * @return A list of File objects, and of URI objects for entries that are not files.
	 */
	private static List parseUriList(String s){

		List fileList = new ArrayList(1);

		StringTokenizer st = new StringTokenizer(s, StringDecryptor.decryptXorString(""));

		while(st.hasMoreTokens()){

			String token;
			
			if(!(token = st.nextToken()).startsWith(StringDecryptor.decryptXorString("")))
				try{
					URI uri = new URI(token);
					try{
						File file = new File(uri);
						fileList.add(file);
						
					}catch(Exception e1){
						fileList.add(uri);
					}
				}catch(URISyntaxException e){
					e.printStackTrace();
				}catch (IllegalArgumentException e) {
            		e.printStackTrace();
        		}catch(Exception e){
					e.printStackTrace();
				}
		}
		
		return fileList;
	}
	
	/**
	 * @param entries The File objects this Transferable offers.
	 */
	public FileListTransferable(List entries){
		
		this.files = entries;
	}
	
	/**
	 * Registers the supported flavors: the Java file list and plain strings.
	 */
	static {
		
		try{
			flavors.add(DataFlavor.javaFileListFlavor);
			flavors.add(DataFlavor.stringFlavor);

		}catch(Exception e){
			System.err.println(e.getMessage());
		} 
	}	

	private static void populateAttributes(TransferAttributes attributes, Object values){
		
		if (values instanceof List){
			List fileList = (List)values;

			List transferData = new ArrayList();
			List transferSpecs = new ArrayList();
			
			for(int i=0; i<fileList.size(); i++){
				if(fileList.get(i) instanceof URI){
					URI uri = (URI)fileList.get(i);
					transferSpecs.add(uri.toString());	
				}else{
					transferData.add(fileList.get(i));
				}
			}
			
			if(transferData.size()>0)attributes.setOptions(transferData);
			if(transferSpecs.size()>0)attributes.setNames(transferSpecs);
				
			for(int i=0; i<transferData.size(); i++){

				Object datum;
			
				if((datum = transferData.get(i)) instanceof File){
													
					attributes.setSubject(datum.toString());
				}
			}

			return;
		}
	}
	
}
