package com.soltator.jsonModels;

import com.soltator.restmanager.models.CheckoutPriceBackend;
import java.util.List;

public class Subtotal {
    public long requestedPriceId;
    public long bottleTypeId;
    public List<CheckoutPriceBackend> otherSizes;
}
