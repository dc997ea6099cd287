/*
 * Uploads one file given both as a Base64 string and as a byte array, returning a Completable.
 */
package app.chat.client;

import async.Completable;

public interface ChatUploader {

    Completable uploadFile(String base64FileStringContent, byte[] byteArray);
}
