/*
 * A FlavorMap that starts from the system default mapping in each direction and then adds or
 * overrides entries for the application's own flavors. When called with null it adds its whole set
 * of entries; when called with an array it adds entries only for the members that match. The
 * reader flavor is mapped only while DragDropPanel.dragging is false, so the result depends on
 * that static flag at the moment of the call.
 */
package com.evnorex.dnd.flavor;

import com.evnorex.dnd.DragDropPanel;
import com.evnorex.c.a.c.transfer.DataTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.SystemFlavorMap;
import java.util.Map;

/**
 * Flavor map that adds the application's own flavor/native pairs to the
 * mappings of the system default flavor map.
 */
public final class CustomFlavorMap implements FlavorMap {

    @Override
    public Map getNativesForFlavors (DataFlavor[] flavors) {
        // ask default map
        Map map = SystemFlavorMap.getDefaultFlavorMap().getNativesForFlavors(flavors);
        // Under the FlavorMap contract, null asks for every mapping, so the else branch adds each
        // of the map's own entries, with the reader entry subject to the dragging flag.
        if (flavors != null) {
            for (int index = 0; index < flavors.length; index++) {
                // Flavors are matched by human-presentable name, not by MIME type, so any flavor
                // carrying that name is mapped.
                if (flavors[index].getHumanPresentableName().equals(unnamed.z.c("")))
                    map.put(flavors[index], unnamed.z.c(""));
                else if (flavors[index].getHumanPresentableName().equals(unnamed.z.c("")))
                    map.put(flavors[index], unnamed.z.c(""));
                else if (!DragDropPanel.dragging && flavors[index].getHumanPresentableName().equals(unnamed.z.c("")))
                    map.put(flavors[index], unnamed.z.c(""));
            }
        } else {
            map.put(DataTransferable.htmlFlavor, unnamed.z.c(""));
            // The reader flavor is left out while DragDropPanel.dragging is true.
            if (!DragDropPanel.dragging)
                map.put(DataTransferable.readerFlavor, unnamed.z.c(""));
            map.put(DataTransferable.urlFlavor, unnamed.z.c(""));
        }
        return map;
    }

    @Override
    public Map getFlavorsForNatives (String[] natives) {
        // ask default map
        Map map = SystemFlavorMap.getDefaultFlavorMap().getFlavorsForNatives(natives);
        // This is the reverse direction: each recognized native string is mapped to its flavor,
        // checked in the same order as above.
        if (natives != null) {
            for (int i = 0; i < natives.length; i++) {
                if (natives[i].equals(unnamed.z.c("")))
                    map.put(unnamed.z.c(""), DataTransferable.urlFlavor);
                else if (natives[i].equals(unnamed.z.c("")))
                    map.put(unnamed.z.c(""), DataTransferable.htmlFlavor);
                else if (!DragDropPanel.dragging && natives[i].equals(unnamed.z.c("")))
                    map.put(unnamed.z.c(""), DataTransferable.readerFlavor);
            }
        } else {
            map.put(unnamed.z.c(""), DataTransferable.htmlFlavor);
            map.put(unnamed.z.c(""), DataTransferable.urlFlavor);
            // The reader flavor is again added only while DragDropPanel.dragging is false.
            if (!DragDropPanel.dragging)
                map.put(unnamed.z.c(""), DataTransferable.readerFlavor);
        }
        return map;
    }
}
