package services;

import presenter.ServiceImpl;

/** Acts on purchase orders for the screen it belongs to, until the screen is destroyed. */
public final class OrderPresenter {
    public ServiceImpl host;

    public OrderPresenter(ServiceImpl host) {
        this.host = host;
    }

    public void destroy() {
        host = null;
    }
}
