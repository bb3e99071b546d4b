package com.lorvoria.editlive.java2.webdav;

public class WebDAVBrowser {
}
