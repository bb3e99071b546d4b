package com.lorvoria.editlive.java2.webdav;

import java.net.URL;

/**
 * A WebDAV folder tree that the configuration offers for opening and uploading files: where it
 * is, the folder to start in, its name, the web address its files are served from, and the login
 * to use.
 */
public class Repository {

    private final URL baseDir;
    private final String defaultDir;
    private final String name;
    private final String baseMapping;
    private final String customDescription;
    private final boolean useMimeType;
    private final String username;
    private final String password;

    public Repository(URL baseDir, String defaultDir, String name, String baseMapping, String customDescription,
            boolean useMimeType, String username, String password) {
        this.baseDir = baseDir;
        this.defaultDir = defaultDir;
        this.name = name;
        this.baseMapping = baseMapping;
        this.customDescription = customDescription;
        this.useMimeType = useMimeType;
        this.username = username;
        this.password = password;
    }

    public URL getBaseDir() {
        return baseDir;
    }

    public String getDefaultDir() {
        return defaultDir;
    }

    public String getName() {
        return name;
    }

    /** @return the web address the repository's files are served from, or null */
    public String getBaseMapping() {
        return baseMapping;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public boolean isUseMimeType() {
        return useMimeType;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String toString() {
        return name;
    }
}
