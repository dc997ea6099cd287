package com.soltator.views.designcomponents;

/** What the tappable part of an input field's message is. */
public enum ClickablePatternType {
    EMAIL
}
