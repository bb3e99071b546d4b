package com.lorvoria.editlive.common;

public class AppletHostConfigurationManager {
}
