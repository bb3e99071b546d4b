package com.lorvoria.funky;

public class RoundRectangleBorder {
}
