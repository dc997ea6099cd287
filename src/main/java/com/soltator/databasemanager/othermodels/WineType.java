package com.soltator.databasemanager.othermodels;

public enum WineType {
}
