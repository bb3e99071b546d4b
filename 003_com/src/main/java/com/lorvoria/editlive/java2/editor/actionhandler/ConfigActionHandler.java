package com.lorvoria.editlive.java2.editor.actionhandler;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.actions.SynonymsAction;
import com.lorvoria.editlive.java2.editor.actionhandler.actionsource.LorvoriaActionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The editor's actions as its configuration sets them out: the menus of "menuBar", the toolbars of
 * "toolbars" and the items of "contextMenu". An item names its command ("name") and may give its
 * label ("text"); a custom item (customMenuItem, customToolbarButton) raises event 82 with its name,
 * a separator element stands as a null item, and a subMenu holds items of its own. Each action
 * raises its command's event to the editor's listeners.
 */
public class ConfigActionHandler implements ActionHandler {

    /** The editor events of the commands, by name: {event, the state's on event, its off event}. */
    private static final Map COMMANDS = new HashMap();

    static {
        command("undo", 3, 0, 0);
        command("redo", 2, 0, 0);
        command("cut", 31, 0, 0);
        command("copy", 32, 0, 0);
        command("paste", 33, 0, 0);
        command("selectall", 34, 0, 0);
        command("bold", 35, 28, 27);
        command("italic", 36, 26, 25);
        command("underline", 37, 24, 23);
        command("bulletlist", 38, 0, 0);
        command("numberlist", 39, 0, 0);
        command("inserttable", 40, 0, 0);
        command("hyperlink", 43, 0, 0);
        command("find", 44, 0, 0);
        command("thesaurus", 45, 0, 0);
        command("spellcheck", 46, 0, 0);
        command("indent", 72, 0, 0);
        command("outdent", 73, 0, 0);
        command("save", 80, 0, 0);
        command("designview", 29, 0, 0);
        command("codeview", 30, 0, 0);
    }

    private static void command(String name, int event, int onEvent, int offEvent) {
        COMMANDS.put(name, new int[] {event, onEvent, offEvent});
    }

    private final EditorCommandHandler commandHandler;
    private final XMLConfig config;
    private final Map actions = new HashMap();
    private final EventListener listener;

    public ConfigActionHandler(final EditorCommandHandler commandHandler) {
        this.commandHandler = commandHandler;
        this.config = commandHandler.getConfig();
        listener = new EventListener() {
            public void raiseEvent(TextEvent e) {
                commandHandler.broadcastEditorEvent(e);
            }
        };
    }

    public LorvoriaAction getAction(String name) {
        Map settings = new HashMap();
        settings.put("name", name);
        return getAction(settings);
    }

    public LorvoriaAction getAction(Map settings) {
        String name = String.valueOf(settings.get("name")).toLowerCase();
        String element = (String) settings.get("XMLID");
        boolean custom = element != null && element.startsWith("custom");
        String key = custom ? element + ":" + name : name;
        LorvoriaAction action = (LorvoriaAction) actions.get(key);
        if (action != null) {
            return action;
        }
        int[] command = (int[]) COMMANDS.get(name);
        if (custom) {
            action = new LorvoriaAction(name);
            listen(action, 82, name, 0);
        } else if ("synonyms".equals(name)) {
            action = new SynonymsAction(this, listener);
        } else if (command != null) {
            action = new LorvoriaAction(name);
            listen(action, command[0], null, -1);
            if (command[1] != 0) {
                commandHandler.registerEditorListener(new ActionToggler(action, command[1], command[2]));
            }
        } else if (element != null) {
            // a configured item that the editor doesn't know: a plugin's
            LorvoriaActionSource source = commandHandler.getPluginLoader();
            action = source == null ? null : source.create(name);
        }
        if (action == null) {
            return null;
        }
        Object text = settings.get("text");
        if (text != null && String.valueOf(text).length() > 0) {
            action.putValue(Action.NAME, text);
        }
        actions.put(key, action);
        return action;
    }

    private void listen(LorvoriaAction action, int event, Object extraObject, int extraInt) {
        EventFiringActionListener firer = new EventFiringActionListener(event, extraObject, extraInt);
        firer.addEventListener(listener);
        action.addActionListener(firer);
    }

    public EditorCommandHandler getCommandHandler() {
        return commandHandler;
    }

    public EditorCommandHandler getCurrentCommandHandler() {
        return commandHandler;
    }

    public LorvoriaAction getContextMenu() {
        Node node = config == null ? null : config.getNodeFor("contextMenu");
        return node == null ? null : createMenu((Element) node);
    }

    public LorvoriaAction[] getMenubar() {
        return createMenus("menuBar");
    }

    public LorvoriaAction[] getToolbars() {
        return createMenus("toolbars");
    }

    /** @return an action for each child element of the element the path names, its items as sub-items */
    private LorvoriaAction[] createMenus(String path) {
        List menus = new ArrayList();
        Node node = config == null ? null : config.getNodeFor(path);
        if (node != null) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                if (children.item(i) instanceof Element) {
                    menus.add(createMenu((Element) children.item(i)));
                }
            }
        }
        return (LorvoriaAction[]) menus.toArray(new LorvoriaAction[menus.size()]);
    }

    private LorvoriaAction createMenu(Element menu) {
        LorvoriaAction action = new LorvoriaAction(menu.getAttribute("text").length() > 0 ? menu.getAttribute("text") : menu.getAttribute("name"));
        List items = new ArrayList();
        NodeList children = menu.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element)) {
                continue;
            }
            Element item = (Element) children.item(i);
            if (item.getTagName().toLowerCase().endsWith("separator")) {
                items.add(null);
            } else if (item.getTagName().equalsIgnoreCase("subMenu")) {
                items.add(createMenu(item));
            } else {
                Map settings = new Hashtable();
                for (int a = 0; a < item.getAttributes().getLength(); a++) {
                    settings.put(item.getAttributes().item(a).getNodeName(), item.getAttributes().item(a).getNodeValue());
                }
                settings.put("XMLID", item.getTagName());
                LorvoriaAction entry = getAction(settings);
                if (entry != null) {
                    items.add(entry);
                }
            }
        }
        action.setSubItems(items);
        return action;
    }
}
