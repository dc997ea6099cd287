package com.soltator.activities;

/** The signed-in user's wish list (the profile opens it with no user extra); a row opens the wine page. */
public class MyWishlistActivity extends WishListedWinesActivity {
}
