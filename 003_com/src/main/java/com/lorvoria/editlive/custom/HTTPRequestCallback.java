package com.lorvoria.editlive.custom;

/**
 * A host program's part in the editor's image uploads: it adds headers to each upload request and
 * is shown the headers of each response.
 */
public interface HTTPRequestCallback {

    /** @return the headers to send with the upload of the file, or null for none */
    HTTPHeaders getRequestHeaders(String filePath);

    /** Shows the callback the headers of an upload's response. */
    void handleResponseHeaders(HTTPHeaders responseHeaders);
}
