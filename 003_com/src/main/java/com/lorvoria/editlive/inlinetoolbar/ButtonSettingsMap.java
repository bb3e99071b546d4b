package com.lorvoria.editlive.inlinetoolbar;

public class ButtonSettingsMap {
}
