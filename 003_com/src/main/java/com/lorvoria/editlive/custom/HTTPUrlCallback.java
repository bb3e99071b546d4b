package com.lorvoria.editlive.custom;

import java.net.URL;

/**
 * Lets a host program change each address before the editor requests it.
 */
public interface HTTPUrlCallback {

    URL transformUrl(URL url);
}
