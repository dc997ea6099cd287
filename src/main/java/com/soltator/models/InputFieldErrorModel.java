package com.soltator.models;

public class InputFieldErrorModel {
}
