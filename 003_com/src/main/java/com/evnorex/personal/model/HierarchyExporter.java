package com.evnorex.personal.model;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.format.HtmlNoteParser;
import com.evnorex.personal.view.MainFrame;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes thoughts as an outline: one thought a line, indented by one tab for each level below the
 * thought it hangs from. The roots are the given thoughts that have no parent among the given ones;
 * below each root come its children, and theirs, each thought once.
 */
public class HierarchyExporter {

    private final PhoenixAPI api;

    public HierarchyExporter(BrainSession session) {
        api = PhoenixAPI.getInstance(session);
    }

    public HierarchyExporter(MainFrame mainFrame) {
        api = PhoenixAPI.getInstance(mainFrame);
    }

    /**
     * The outline of the given thought ids. With includeText, the plain text of each thought's
     * notes follows its line, one level deeper.
     */
    public String export(List ids, boolean includeText) {
        return build(ids, null, includeText);
    }

    /**
     * As export; res gets one ThoughtId[] whose entries line up with the lines of the outline.
     */
    public String exportWithIds(List ids, List res, boolean includeText) {
        List lineIds = new ArrayList();
        String output = build(ids, lineIds, includeText);
        res.add(lineIds.toArray(new ThoughtId[lineIds.size()]));
        return output;
    }

    private String build(List ids, List lineIds, boolean includeText) {
        StringBuffer out = new StringBuffer();
        Set done = new HashSet();
        for (int i = 0; i < ids.size(); i++) {
            ThoughtId id = (ThoughtId) ids.get(i);
            if (!hasParentAmong(id, ids)) {
                append(id, 0, out, lineIds, done, includeText);
            }
        }
        // Thoughts that only hang from each other (a loop) have no root: the first one left
        // starts the outline.
        for (int i = 0; i < ids.size(); i++) {
            ThoughtId id = (ThoughtId) ids.get(i);
            if (!done.contains(id)) {
                append(id, 0, out, lineIds, done, includeText);
            }
        }
        return out.toString();
    }

    private boolean hasParentAmong(ThoughtId id, List ids) {
        try {
            Enumeration parents = api.getParents(id);
            while (parents != null && parents.hasMoreElements()) {
                Thought parent = (Thought) parents.nextElement();
                if (ids.contains(parent.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void append(ThoughtId id, int depth, StringBuffer out, List lineIds, Set done, boolean includeText) {
        if (!done.add(id)) {
            return;
        }
        indent(out, depth);
        out.append(api.getThoughtName(id)).append('\n');
        if (lineIds != null) {
            lineIds.add(id);
        }
        if (includeText) {
            appendNotes(id, depth + 1, out);
        }
        try {
            Enumeration children = api.getChildren(id);
            while (children != null && children.hasMoreElements()) {
                Thought child = (Thought) children.nextElement();
                append(child.getId(), depth + 1, out, lineIds, done, includeText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void appendNotes(ThoughtId id, int depth, StringBuffer out) {
        try {
            String html = api.getHTMLNotes(id);
            if (html == null) {
                return;
            }
            // read as HTML: entities become the characters they stand for, each block a line
            String text = HtmlNoteParser.toText(html.replaceAll("(?is)<head\\b.*?</head>", ""));
            String[] lines = text.split("\r\n|\r|\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].replaceAll("^[\\x00-\\x20\u00a0]+|[\\x00-\\x20\u00a0]+$", "");
                if (line.length() > 0) {
                    indent(out, depth);
                    out.append(line).append('\n');
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void indent(StringBuffer out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append('\t');
        }
    }
}
