package presenter;

import services.OrderPresenter;

/** A screen that acts on purchase orders through an order presenter. */
public interface ServiceImpl {
    OrderPresenter getPresenter();
}
