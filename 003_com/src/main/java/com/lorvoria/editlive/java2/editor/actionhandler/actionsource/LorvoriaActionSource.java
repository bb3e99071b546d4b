package com.lorvoria.editlive.java2.editor.actionhandler.actionsource;

public interface LorvoriaActionSource {
}
