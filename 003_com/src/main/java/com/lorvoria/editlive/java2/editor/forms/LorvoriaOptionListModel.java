package com.lorvoria.editlive.java2.editor.forms;

public class LorvoriaOptionListModel {
}
