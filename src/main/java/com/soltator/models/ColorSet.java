package com.soltator.models;

public class ColorSet {
}
