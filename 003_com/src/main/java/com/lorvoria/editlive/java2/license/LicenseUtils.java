package com.lorvoria.editlive.java2.license;

public class LicenseUtils {
}
