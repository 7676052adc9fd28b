/*
 * Single-method callback that receives an int code; ListenerRegistry holds one shared instance.
 */
package com.telteza.sishupath.story.action;

public interface ErrorListener {
    void onError(int code);
}
