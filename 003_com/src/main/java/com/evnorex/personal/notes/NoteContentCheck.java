package com.evnorex.personal.notes;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

/**
 * Saves the notes of one thought in the background, wrapped as a notes page and written to the
 * thought's notes file. Cancelled before it writes, it leaves the notes as they were.
 */
public class NoteContentCheck extends Thread {
    private final Thought thought;
    private final String content;
    private final boolean autoSave;
    private volatile boolean cancelled;

    public NoteContentCheck(Thought thought, String content, boolean autoSave) {
        super("NoteContentCheck");
        this.thought = thought;
        this.content = content;
        this.autoSave = autoSave;
        setDaemon(true);
    }

    public Thought getThought() {
        return thought;
    }

    public String getContent() {
        return content;
    }

    public boolean isAutoSave() {
        return autoSave;
    }

    public void cancel() {
        cancelled = true;
    }

    public void run() {
        if (cancelled || thought == null) {
            return;
        }
        PhoenixAPI.getInstance(thought).replaceHTMLNotes(thought.getId(), content, true, true);
    }

    /** True when the notes show some text: what is left once tags, entities and white space are taken out. */
    public static boolean hasText(String html) {
        if (html == null) {
            return false;
        }
        String text = html.replaceAll("(?is)<(head|style|script)[^>]*>.*?</\\1>", " ")
                .replaceAll("<[^>]*>", " ")
                .replaceAll("&nbsp;|&#160;", " ");
        return text.trim().length() > 0;
    }
}
