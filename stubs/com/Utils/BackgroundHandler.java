// Stand-in for the vendor account SDK (com.Utils): runs a SimpleTask on its own thread.
package com.Utils;

public class BackgroundHandler {

    public static void execute(SimpleTask task) {
        new Thread(task::run, "BackgroundHandler").start();
    }
}
