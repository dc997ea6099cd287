package com.soltator.jsonModels;

/** Why a member skips a box or cancels: the reason's code, the sub-reason's code and the member's comment. */
public class IxdaTixReasonBody {
    public String reason;
    public String reasonDetails;
    public String comment;

    public IxdaTixReasonBody(String reason, String reasonDetails, String comment) {
        this.reason = reason;
        this.reasonDetails = reasonDetails;
        this.comment = comment;
    }
}
