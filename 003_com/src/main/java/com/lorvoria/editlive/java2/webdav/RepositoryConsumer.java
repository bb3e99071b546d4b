package com.lorvoria.editlive.java2.webdav;

public interface RepositoryConsumer {
}
