package com.lorvoria.editlive.java2.editor.css;

/**
 * A CSS url(...) value, such as a list's bullet image, kept with the address it names.
 */
public class URLValue {

    private final String value;
    private final String url;

    public URLValue(String value) {
        this.value = value;
        String extracted = com.lorvoria.editlive.util.CSSUtils.extractURLValue(value);
        this.url = extracted != null ? extracted : value;
    }

    /** @return the address inside url(...) */
    public String getURL() {
        return url;
    }

    /** @return the value as the style sheet gave it */
    public String toString() {
        return value;
    }
}
