/*
 * Both methods print the given string to standard output, since each local debug flag is always
 * true.
 */
package com.telteza.sishupath.story.util;

public class Logger {

    public static void logMessage(String message){
        boolean DEBUG = true;
        if (DEBUG) {
            System.out.println(message);
        }
    }
    public static void logText(String text) {
        boolean DEBUG = true;
        if (DEBUG) {
            System.out.println(text);
        }
    }
}
