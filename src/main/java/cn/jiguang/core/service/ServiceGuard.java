/*
 * Tracks one process-wide readiness flag, state, which starts at -1 (not yet checked) and becomes
 * 1 for ready or 0 for stopped; isReady and isStopped only read it. detectState sets the flag by
 * looking for a file in the app's files directory. It polls up to ten times with 100 ms sleeps, so
 * it can block its caller for about a second. start and scheduleCheck hand the check to a thread
 * or to TaskExecutor and return at once.
 */
package cn.jiguang.core.service;

import android.content.Context;

import java.io.File;

import cn.jiguang.core.task.TaskExecutor;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AndroidUtil;

public final class ServiceGuard {
    /**
     * Read by isReady and isStopped; while it is still -1 both return false.
     */
    public static int state = -1;
    static final String[] strings;

    /**
     * Returns immediately. A new StateCheckThread is created on each call, so two calls start two
     * threads.
     */
    public static void start(Context context) {
        new StateCheckThread(context).start();
    }

    public static boolean isStopped() {
        return state == 0;
    }

    public static void scheduleCheck() {
        // Unlike start, this queues the check on the shared TaskExecutor instead of a new thread.
        TaskExecutor.getInstance().execute(new StateCheckTask());
    }

    public static boolean isReady() {
        return state == 1;
    }

    // Waits briefly for the marker file in the files directory and records the resulting state.
    static void detectState(Context context) {
        // When no check is needed, the state is set to 0 at once with no file lookup.
        if (!AndroidUtil.needsStateCheck(context)) {
            state = 0;
            return;
        }
        // Allows up to ten lookups. A file that appears 350 ms in is found on the fifth lookup, at
        // remaining 6, and state becomes 1.
        int remaining = 10;
        while (remaining > 0) {
            try {
                File file = new File(context.getFilesDir(), strings[3]);
                Logger.debug(strings[2], strings[0] + remaining);
                if (!file.exists()) {
                    remaining--;
                    Thread.sleep(100L);
                    continue;
                }
                state = 1;
            } catch (InterruptedException e) {
                // An interrupted sleep sets state 1 but keeps polling, since continue returns to
                // the loop test; the state can then no longer become 0 below.
                state = 1;
                continue;
            } catch (Exception e) {
                // Any other exception is taken as ready and ends the loop.
                Logger.info(strings[2], strings[4]);
                state = 1;
            }
            break;
        }
        // Only a still-unset state becomes 0 here. Ten misses without an interrupt give 0, while a
        // 1 left by an earlier call or an interrupt is kept.
        if (state == -1) {
            state = 0;
        }
        Logger.debug(strings[2], strings[1] + state);
    }

    // Decodes the obfuscated string table.
    static {
        // Five slots are filled 0 to 4, one per pass of the outer loop; step 3 stores slot 4 and
        // publishes the array.
        String[] decoded = new String[5];
        String source = "";
        int step = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The XOR key is chosen by position modulo 5, one of five fixed values.
                        switch (index % 5) {
                            case 0:
                                key = 82;
                                break;
                            case 1:
                                key = 87;
                                break;
                            case 2:
                                key = 23;
                                break;
                            case 3:
                                key = 39;
                                break;
                            default:
                                key = 118;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        index++;
                        // Breaks after one char, so each round of the outer loop advances one
                        // position.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = index;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            source = "";
                            slot = 2;
                            step = 1;
                            break;
                        case 1:
                            decoded[slot] = value;
                            source = "";
                            step = 2;
                            slot = 3;
                            break;
                        case 2:
                            decoded[slot] = value;
                            slot = 4;
                            source = "";
                            step = 3;
                            break;
                        case 3:
                            decoded[slot] = value;
                            strings = decoded;
                            break decode;
                        default:
                            decoded[slot] = value;
                            source = "";
                            step = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }
}
