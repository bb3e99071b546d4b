package com.lorvoria.editlive.java2.editor;

public class Uploader {
}
