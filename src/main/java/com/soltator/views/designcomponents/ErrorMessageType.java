package com.soltator.views.designcomponents;

/** How an input field's message is shown: a blocking error or a warning. */
public enum ErrorMessageType {
    BLOCKER, WARNING
}
