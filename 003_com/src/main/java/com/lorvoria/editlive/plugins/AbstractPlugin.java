package com.lorvoria.editlive.plugins;

public abstract class AbstractPlugin {
}
