package com.lorvoria.editlive.common;

public class EventUtils {
}
