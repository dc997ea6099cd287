/*
 * Reports size changes, either both width and height or height alone.
 */
package app.chat.client;

public interface ChatSizeListener {

    void onSizeChanged(int width, int height);

    void onHeightChanged(int height);
}
