/*
 * Builds the submenu of color swatches for a color menu or button, looking in three places in
 * order: a matching submenu under any configured menu bar, then the wysiwygEditor.colorPalette
 * node, then the built-in palettes. Each swatch is an action named by its color string, carrying a
 * parsed Color, whose click reaches the constructor's listener through an
 * EventFiringActionListener holding this action's event command. A final "more colors" item
 * carries a null color instead.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.EventFiringActionListener;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.text.html.StyleSheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LorvoriaColorAction extends LorvoriaAction {

    /**
     * Ten theme colors used first when no palette is configured.
     */
    private static final String[] themeColors = {
            "#ffffff",
            "#000000",
            "#FAF3E8",
            "#1F497D",
            "#5C83B4",
            "#C0504D",
            "#9DBB61",
            "#8066A0",
            "#4BACC6",
            "#F59D56"};

    /**
     * Fifty shades, written as five rows of ten like the ten theme colors.
     */
    private static final String[] shadeColors = {
            "#D8D8D8", "#7F7F7F", "#BBB6AE", "#C7D1DE", "#D6E0EC", "#EFD3D2", "#E6EED7", "#DFD8E7", "#D2EAF0", "#FCE6D4",
            "#BFBFBF", "#727272", "#A29D96", "#8FA4BE", "#ADC1D9", "#DFA7A6", "#CEDDB0", "#BFB2CF", "#A5D5E2", "#FACEAA",
            "#A5A5A5", "#595959", "#7D7974", "#57769D", "#84A2C6", "#CF7B79", "#B5CC88", "#9F8CB7", "#78C0D4", "#F7B580",
            "#8C8C8C", "#3F3F3F", "#575551", "#17365D", "#456287", "#903C39", "#758C48", "#604C78", "#388194", "#B77540",
            "#7F7F7F", "#262626", "#3E3C3A", "#0F243E", "#2E415A", "#602826", "#4E5D30", "#403350", "#255663", "#7A4E2B"
    };

    private static final String[] standardColors = {"#BA1419", "#ED1C24", "#FFC20E", "#FFF200", "#9DDA4E", "#22B14C", "#00B7EF", "#0072BC", "#2F3699", "#6F3198"};

    private EventListener listener;
    private int eventCommand;
    private XMLConfig config;
    private String colorName;

    /**
     * The name serves both as the displayed label and as the key for finding this color's submenu
     * in the menu bar config.
     */
    public LorvoriaColorAction(String actionName, XMLConfig config2, EventListener listener, String name, Icon icon, int eventCommand) {
        super(name, icon);
        this.listener = listener;
        this.eventCommand = eventCommand;
        this.config = config2;
        colorName = name;
        // Marks the parent action with a boolean under "color", whereas each swatch stores a Color
        // under the same key.
        this.putValue("color", Boolean.TRUE);
    }

    protected List createStaticSubItems() {
        Vector toolbars = config.getList("menuBar");

        for (int i = 0; i < toolbars.size(); i++) {
            Hashtable bar = (Hashtable) toolbars.get(i);
            String idAttribute = (String) bar.get("XMLID"); //we get the id from the xml
            if (bar.get("name") != null) {
                //or from a "name" attribute if supplied
                idAttribute = (String) bar.get("name");
            }

            // Looks for an element named after this color action under the bar's subMenu; a bar
            // without one, or whose node has no element children, lets the loop try the next bar.
            Node n = config.getNodeFor("menuBar." + idAttribute + ".subMenu", colorName);
            if (n != null) {

                List result = new ArrayList(); //store the new submenu items

                NodeList children = n.getChildNodes();
                StyleSheet ss = new StyleSheet(); //used to map string colours to Java colours.
                for (int j = 0; j < children.getLength(); j++) {
                    Node child = children.item(j);
                    if (child.getNodeType() == Node.ELEMENT_NODE) {
                        Element el = (Element) child;
                        LorvoriaAction entry = createColorAction(ss, el.getAttribute("name"));
                        result.add(entry);
                    }
                }
                // Only a non-empty config submenu is returned here, and it always ends with the
                // "more" item.
                if (result.size() > 0) {
                    //more colors...
                    result.add(createMoreAction());
                    return result;
                }
            }
        }

        //load colours from the xml config
        List colors = new ArrayList(); //store the new submenu items
        Node colorPalette = config.getNodeFor("wysiwygEditor.colorPalette");

        if (colorPalette != null) {
            //get the colorPalette sub-nodes
            NodeList colorChildren = colorPalette.getChildNodes();
            for (int j = 0; j < colorChildren.getLength(); j++) {
                Node colorChild = colorChildren.item(j);
				/*
				 * Note that because of the way the xml config parsing is done, the element
				 * node is in fact the color node, with name and value as the attributes.
				 */
                Node colorAttribute = colorChild.getAttributes().getNamedItem("name");
                // Children without a name attribute are skipped.
                if (colorAttribute != null) {
                    LorvoriaAction colorAction = createColorAction(new StyleSheet(), (colorAttribute.getNodeValue()));
                    colors.add(colorAction);
                }
            }
            // Only the exact value "false" drops the "more" item; any other or missing value keeps
            // it.
            Node moreColorsAtt = colorPalette.getAttributes().getNamedItem("showMoreColors");
            //if no 'more colors' option is wanted, there's nothing more to do.
            if (moreColorsAtt != null && moreColorsAtt.getNodeValue().equals("false")) {
                return colors;
            }
        }
        else {
            //load up the hard-coded default colors
            LorvoriaAction divider = new LorvoriaAction();
            // One disabled action is added twice as the separator between the three built-in
            // groups, giving 10 + 1 + 50 + 1 + 10 entries before "more".
            divider.setEnabled(false);
            addColors(colors, themeColors);
            colors.add(divider);
            addColors(colors, shadeColors);
            colors.add(divider);
            addColors(colors, standardColors);
        }

        //finish with a 'more colors' option.
        LorvoriaAction more = createMoreAction();
        colors.add(more);

        return colors;
    }

    protected LorvoriaAction createMoreAction() {
        LorvoriaAction more = new LorvoriaAction(Languages.getString(299));
        // Passing a null color makes the "more" item fire the same command as the swatches,
        // differing only in its missing color string.
        attachColorListener(null, more);
        return more;
    }

    private void addColors(List targetList, String[] colors) {
        StyleSheet ss = new StyleSheet();
        for (int i = 0; i < colors.length; i++) {
            LorvoriaAction color = createColorAction(ss, colors[i]);
            targetList.add(color);
        }
    }

    protected LorvoriaAction createColorAction(StyleSheet ss, String color) {
        LorvoriaAction action = new LorvoriaAction(color);
        // With a null StyleSheet the swatch gets no Color value and keeps only its name.
        if (ss != null) {
            action.putValue("color", ss.stringToColor(color));
        }
        attachColorListener(color, action);
        return action;
    }

    private void attachColorListener(String color, LorvoriaAction action) {
        // Each item gets its own listener bound to the command, the item's color string and -1,
        // and forwarding to the listener given to the constructor.
        EventFiringActionListener listener = new EventFiringActionListener(eventCommand, color, -1);
        listener.addEventListener(this.listener);
        action.addActionListener(listener);
    }

}
