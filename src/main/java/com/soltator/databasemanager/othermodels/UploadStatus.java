/*
 * Two constants, Completed and Failed, both with capitalised names.
 */
package com.soltator.databasemanager.othermodels;

public enum UploadStatus {
    Completed, Failed
}
