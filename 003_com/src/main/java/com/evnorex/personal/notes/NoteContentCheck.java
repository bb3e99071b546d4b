package com.evnorex.personal.notes;

import com.evnorex.bfc.brain.Thought;

/**
 * A notes update as the notes editor starts it: the notes image saver, which saves the notes of
 * one thought in the background, with their images and linked files copied under the thought's
 * files. Cancelled before it writes, it leaves the notes as they were.
 */
public class NoteContentCheck extends NotesImageSaver {

    public NoteContentCheck(Thought thought, String content, boolean autoSave) {
        super(thought, content, autoSave);
    }

    public Thought getThought() {
        return super.getThought();
    }

    public String getContent() {
        return getOriginalNotes();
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
