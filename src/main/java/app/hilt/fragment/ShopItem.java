package app.hilt.fragment;

import java.io.Serializable;

/** The shop item that the home screen was asked to show first (the merchandizing page's "top_shop_item"). */
public class ShopItem implements Serializable {
}
