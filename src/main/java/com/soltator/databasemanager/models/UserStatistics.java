package com.soltator.databasemanager.models;

public class UserStatistics {
}
