/*
 * Keeps one ErrorListener and one CompletionListener in static fields, so all code in the process
 * sees the same pair, and each setter call replaces the previous listener.
 */
package com.telteza.sishupath.story.action;

public class ListenerRegistry {
    /**
     * Public, so callers may also read or assign it directly; it is null until something sets it.
     */
    public static ErrorListener errorListener;
    public static CompletionListener completionListener;

    public static void setErrorListener(ErrorListener errorListener) {
        ListenerRegistry.errorListener = errorListener;
    }

    public static void setCompletionListener(CompletionListener completionListener) {
        ListenerRegistry.completionListener = completionListener;
    }

}
