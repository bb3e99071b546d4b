package com.lorvoria.editlive.java2.webdav;

/**
 * Takes the repositories the configuration offers.
 */
public interface RepositoryConsumer {

    void addRepository(Repository repository);
}
