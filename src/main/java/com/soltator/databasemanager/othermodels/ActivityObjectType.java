package com.soltator.databasemanager.othermodels;

public enum ActivityObjectType {
    user_vintage, story, grouped, web_content, menu_scan, user, style, toplist, topStories, onboarding, header, registerNow
}
