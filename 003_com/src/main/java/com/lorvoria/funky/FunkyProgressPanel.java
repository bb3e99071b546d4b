package com.lorvoria.funky;

public class FunkyProgressPanel {
}
