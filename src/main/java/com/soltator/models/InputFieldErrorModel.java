package com.soltator.models;

import com.soltator.views.designcomponents.ClickablePatternType;
import com.soltator.views.designcomponents.ErrorMessageType;

/** A message for an input field: a blocking error or a warning, optionally with a tappable part (e.g. a suggested email). */
public class InputFieldErrorModel {
    public final ErrorMessageType errorMessageType;
    public final String errorString;
    public final boolean errorClickable;
    public final ClickablePatternType clickablePatternType;

    public InputFieldErrorModel(ErrorMessageType errorMessageType, String errorString, boolean errorClickable, ClickablePatternType clickablePatternType) {
        this.errorMessageType = errorMessageType;
        this.errorString = errorString;
        this.errorClickable = errorClickable;
        this.clickablePatternType = clickablePatternType;
    }

    public InputFieldErrorModel(ErrorMessageType errorMessageType, String errorString) {
        this(errorMessageType, errorString, false, null);
    }
}
