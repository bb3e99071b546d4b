package com.lorvoria.editlive.custom;

import java.util.ArrayList;
import java.util.List;

/**
 * HTTP headers, in the order they were added, for a host program's upload callback.
 */
public class HTTPHeaders {

    private final List headers = new ArrayList();

    public void addRequestHeader(String name, String value) {
        headers.add(new String[] {name, value});
    }

    /** @return the headers, each a two-element array of name and value */
    public List getHeaders() {
        return headers;
    }
}
