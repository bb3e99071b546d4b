package com.lorvoria.editlive.util.guiutils;

public class AlignmentComboBox {
}
