package com.lorvoria.editlive.applets;

public class ELJApplet {
}
