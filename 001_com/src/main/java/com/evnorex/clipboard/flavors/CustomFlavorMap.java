/*
 * Builds both lookup directions from SystemFlavorMap's default results and then puts the
 * application's mappings on top, so an added entry replaces a default one with the same key.
 * Natives are matched by exact string, while flavors are matched by their human-presentable name.
 * DragDropPanel.dragInProgress is a static flag read on each call, so two calls can differ
 * depending on when they run. With a null argument, every application mapping is added without
 * checking.
 */
package com.evnorex.clipboard.flavors;

import com.evnorex.clipboard.events.DragDropPanel;
import com.evnorex.clipboard.transfer.DropTransferable;
import unnamed.StringDecryptor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.SystemFlavorMap;
import java.util.Map;

/**
 * Flavor map that starts from the system default mapping and adds the
 * application's own flavors to it. The HTML flavor is left out while a
 * drag is in progress.
 */
public final class CustomFlavorMap implements FlavorMap{
	
	@Override
	public Map getFlavorsForNatives(String[] natives){
		Map flavorMap = SystemFlavorMap.getDefaultFlavorMap().getFlavorsForNatives(natives);
		
		if(natives!=null){
			
			for(int i=0;i<natives.length;i++){
				
				// The checks form an else-if chain, so each native adds at most one mapping.
				if(natives[i].equals(StringDecryptor.decryptXorString(""))){
					flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.urlFlavor);
				}else if(natives[i].equals(StringDecryptor.decryptXorString(""))){
					flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.serializedFlavor);
				}else if(!DragDropPanel.dragInProgress && 
							natives[i].equals(StringDecryptor.decryptXorString(""))){
					
					flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.htmlFlavor);
				}
			}
			
		}else{
			// With no natives given, the serialized and URL flavors are always added; HTML depends
			// only on the drag flag.
			flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.serializedFlavor);
			flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.urlFlavor);
			
			if(!DragDropPanel.dragInProgress)flavorMap.put(StringDecryptor.decryptXorString(""), DropTransferable.htmlFlavor);
		}	
		
		return flavorMap;
	}

	@Override
	public Map getNativesForFlavors(DataFlavor[] flavors){
		
		Map flavorMap = SystemFlavorMap.getDefaultFlavorMap().getNativesForFlavors(flavors);

		if(flavors!=null){
			
			for(int i=0;i<flavors.length;i++){
				
				// Matching uses getHumanPresentableName rather than DataFlavor.equals, so any
				// flavor carrying the expected name gets the mapping, whatever its MIME type.
				if(flavors[i].getHumanPresentableName().equals(StringDecryptor.decryptXorString(""))){
					flavorMap.put(flavors[i], StringDecryptor.decryptXorString(""));
				}else if(flavors[i].getHumanPresentableName().equals(StringDecryptor.decryptXorString(""))){
					flavorMap.put(flavors[i], StringDecryptor.decryptXorString(""));
				}else if(!DragDropPanel.dragInProgress && 
							flavors[i].getHumanPresentableName().equals(StringDecryptor.decryptXorString(""))){
					
					flavorMap.put(flavors[i], StringDecryptor.decryptXorString(""));
				}
			}
		}else{
			// A null array adds all three mappings; only the HTML one is gated by the drag flag.
			flavorMap.put(DropTransferable.serializedFlavor, StringDecryptor.decryptXorString(""));
			if(!DragDropPanel.dragInProgress)flavorMap.put(DropTransferable.htmlFlavor, StringDecryptor.decryptXorString(""));
			flavorMap.put(DropTransferable.urlFlavor, StringDecryptor.decryptXorString(""));
		}
		
		return flavorMap;
	}

}
