/*
 * One order line: a vintage and its bottle count.
 */
package com.soltator.jsonModels;

import com.soltator.databasemanager.models.Vintage;
import java.io.Serializable;

public class PurchaseItem implements Serializable {
    public Vintage vintage;
    public int bottleCount;
}
