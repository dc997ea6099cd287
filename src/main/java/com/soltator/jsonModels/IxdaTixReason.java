package com.soltator.jsonModels;

import java.io.Serializable;
import java.util.ArrayList;

public class IxdaTixReason implements Serializable {
    public String code;
    public String title;
    /** The finer reasons offered once this one is picked (ReasonActivityWithBottomSheetBehaviour's SUB_REASONS). */
    public ArrayList<IxdaTixReason> subReasons;
}
