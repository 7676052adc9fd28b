/*
 * Single-method callback that takes no arguments; ListenerRegistry holds one shared instance.
 */
package com.telteza.sishupath.story.action;

public interface CompletionListener {
    void onComplete();
}
