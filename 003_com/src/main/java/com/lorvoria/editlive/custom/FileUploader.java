package com.lorvoria.editlive.custom;

/**
 * A host program's own uploader for the files the editor would upload; the editor keeps it for
 * the host program and calls nothing on it.
 */
public interface FileUploader {
}
