package com.soltator.databasemanager.othermodels;

public class Context {
}
