package com.hlgames.lib.ui;

/** Engine stand-in: the slot side's name for the form manager. */
public class FormManager extends com.hlgames.lib.form.FormManager {
}
