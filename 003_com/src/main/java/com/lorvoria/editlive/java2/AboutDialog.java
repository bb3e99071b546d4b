package com.lorvoria.editlive.java2;

public class AboutDialog {
}
