package com.lorvoria.editlive.util;

public class PluginViewUtils {
}
