package com.lorvoria.funky;

public class ProgressSpinner {
}
