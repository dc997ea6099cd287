/*
 * Fixed set of twelve constants; renaming one changes its name() string.
 */
package com.soltator.databasemanager.othermodels;

public enum ActivityObjectType {
    grouped, header, onboarding, registerNow, story, topStories, user_vintage, web_content, menu_scan, user, toplist, style
}
