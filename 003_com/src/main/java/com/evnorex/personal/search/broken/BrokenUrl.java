package com.evnorex.personal.search.broken;

import java.util.Date;

/**
 * A web page attachment that could not be downloaded: the thought, the URL, the error and when.
 */
public class BrokenUrl {

    private final String thoughtId;
    private final String url;
    private final String message;
    private final Date date;

    public BrokenUrl(String thoughtId, String url, String message, Date date) {
        this.thoughtId = thoughtId;
        this.url = url;
        this.message = message;
        this.date = date;
    }

    public String getThoughtId() { return thoughtId; }
    public String getUrl() { return url; }
    public String getMessage() { return message; }
    public Date getDate() { return date; }
}
