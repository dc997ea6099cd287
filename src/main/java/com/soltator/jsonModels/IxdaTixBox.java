/*
 * A box's id, BoxStatus and the date it is scheduled for.
 */
package com.soltator.jsonModels;

import java.io.Serializable;
import java.util.Date;

public class IxdaTixBox implements Serializable {
    public long id;
    public BoxStatus status;
    public Date scheduledFor;
}
