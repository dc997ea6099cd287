package com.soltator.databasemanager.models;

public class Review {
}
