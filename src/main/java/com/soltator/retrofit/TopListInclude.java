package com.soltator.retrofit;

/** How much of each top list a vintage's details carry. */
public enum TopListInclude {
    basic,
    reference
}
