/*
 * Defines a callback contract whose implementers receive string messages through one method.
 */
package net.seldezo.dev.jrmgxlibview;

public interface JrmgxRenderableViewDelegate {
    public void sendMessage(String message);
}
