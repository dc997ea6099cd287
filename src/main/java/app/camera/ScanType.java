/*
 * Scan kinds; ScanImageSaver stores rows only for QUICK_COMPARE and SINGLE.
 */
package app.camera;

public enum ScanType {
    QUICK_COMPARE,
    WINE_LIST,
    SINGLE
}
