/*
 * Runs service commands posted as Android messages on the looper given at construction. Each
 * `what` code becomes a call on the owning ServiceCore, the request manager, the remote layer or
 * the report helper. A message whose data bundle names another process skips the local switch and
 * goes, with its bundle, to RemoteDispatcher. Some codes only schedule further messages to this
 * same handler: 1006 arms 1011 after three seconds and 1007 arms 1010 after 200 ms, so reconnects
 * and pending work run later on the same thread. Exceptions from any branch are swallowed.
 */
package cn.jiguang.core.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.common.report.ReportHelper;
import cn.jiguang.core.CoreGlobals;
import cn.jiguang.core.remote.RemoteCaller;
import cn.jiguang.core.remote.RemoteDispatcher;
import cn.jiguang.core.remote.RemoteManager;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AndroidUtil;
import cn.jiguang.util.StringUtil;

/**
 * Keeps no state of its own besides the owner reference. Its timers live in the looper's message
 * queue, so removeMessages and delayed sends on this instance are the only way to cancel or
 * restart them.
 */
final class MessageHandler extends Handler {
    /**
     * The ServiceCore whose context, pending field and methods every local branch uses; it is set
     * once in the constructor.
     */
    final ServiceCore owner;

    /**
     * Filled once by the static block. Index 0 serves as the log tag and 14 as the bundle key for
     * the target process. Index 4 is the key of the long id read by the 73xx codes and 7402; the
     * other entries are log texts and bundle keys.
     */
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Slots are filled in order 0 to 14, one per pass of the outer loop. The starting step of
        // -1 selects the default branch, which fills slot 0 first.
        String[] decoded = new String[15];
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
            // Each round XORs one char, then tests whether the end is reached; the outer label
            // lets the final step leave both loops at once.
            while (true) {
                if (pending != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key = 72;
                        // The key depends on the char's position modulo 5, so the same char value
                        // decodes differently at different positions.
                        switch (index % 5) {
                            case 0:
                                key = 78;
                                break;
                            case 1:
                            case 3:
                                break;
                            case 2:
                                key = 54;
                                break;
                            default:
                                key = 47;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        index++;
                        // When the array has chars, this breaks after one char, so the outer loop
                        // advances a single position per round.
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
                    // Each case stores the finished string and sets the slot and source for the
                    // next pass; case 13 stores the last slot and publishes the array to strings.
                    switch (step) {
                        case 0:
                            decoded[slot] = value;
                            source = "";
                            step = 1;
                            slot = 2;
                            break;
                        case 1:
                            decoded[slot] = value;
                            source = "";
                            step = 2;
                            slot = 3;
                            break;
                        case 2:
                            decoded[slot] = value;
                            source = "";
                            slot = 4;
                            step = 3;
                            break;
                        case 3:
                            decoded[slot] = value;
                            source = "";
                            step = 4;
                            slot = 5;
                            break;
                        case 4:
                            decoded[slot] = value;
                            source = "";
                            slot = 6;
                            step = 5;
                            break;
                        case 5:
                            decoded[slot] = value;
                            source = "";
                            step = 6;
                            slot = 7;
                            break;
                        case 6:
                            decoded[slot] = value;
                            source = "";
                            step = 7;
                            slot = 8;
                            break;
                        case 7:
                            decoded[slot] = value;
                            source = "";
                            step = 8;
                            slot = 9;
                            break;
                        case 8:
                            decoded[slot] = value;
                            source = "";
                            step = 9;
                            slot = 10;
                            break;
                        case 9:
                            decoded[slot] = value;
                            source = "";
                            step = 10;
                            slot = 11;
                            break;
                        case 10:
                            decoded[slot] = value;
                            source = "";
                            step = 11;
                            slot = 12;
                            break;
                        case 11:
                            decoded[slot] = value;
                            source = "";
                            step = 12;
                            slot = 13;
                            break;
                        case 12:
                            decoded[slot] = value;
                            slot = 14;
                            source = "";
                            step = 13;
                            break;
                        case 13:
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

    /**
     * handleMessage runs later, on the looper's thread, so a sender gets no result back from
     * posting a message.
     */
    public MessageHandler(ServiceCore eVar, Looper looper) {
        super(looper);
        this.owner = eVar;
    }

    @Override
    public final void handleMessage(Message message) {
        Bundle bdl;
        super.handleMessage(message);
        // Every message is logged in full before any filtering, including those later forwarded to
        // another process.
        Logger.debug(strings[0], strings[6] + message.toString());
        // The whole body is wrapped so that an exception from any branch is dropped without
        // logging instead of leaving handleMessage.
        try {
            // Without a data bundle the name stays empty and the message is treated as local.
            String strProcess = "";
            bdl = message.getData();
            if (bdl != null) {
                strProcess = bdl.getString(strings[14]);
            }
            // A message is local when no process is named or the name equals this process.
            // Otherwise the switch is skipped and control falls to the remote dispatch below.
            if (StringUtil.isEmpty(strProcess) || strProcess.equals(CoreGlobals.processName)) {
                switch (message.what) {
                    case 1001:
                        // 1001 refreshes device state from the application context first, then
                        // sends a keepalive over the remote channel.
                        Logger.info(strings[0], strings[10]);
                        AndroidUtil.refreshState(this.owner.context.getApplicationContext());
                        RemoteCaller.send(this.owner.context, JCoreInternalMessage.MSG_KEEPALIVE);
                        return;
                    case 1002:
                        ReportHelper.report(this.owner.context, true);
                        return;
                    case 1003:
                        this.owner.reset();
                        return;
                    case 1004:
                        ServiceCore.setEnabled(this.owner, true);
                        return;
                    case 1005:
                        ServiceCore.setEnabled(this.owner, false);
                        return;
                    case 1006:
                        // Clears any queued reconnect and pending-work messages, then schedules
                        // one reconnect 3000 ms out. A second 1006 at 2000 ms cancels the first
                        // and pushes the reconnect to 5000 ms, so a burst collapses into one
                        // reconnect.
                        removeMessages(1011);
                        removeMessages(1010);
                        sendEmptyMessageDelayed(1011, 3000);
                        return;
                    case 1007:
                        // This is not deduplicated: two 1007 messages give two 1010 runs, and a
                        // later 1006 cancels any still queued.
                        sendEmptyMessageDelayed(1010, 200);
                        return;
                    case 1010:
                        // The owner's pending field is read here, on the looper thread when 1010
                        // runs, not when 1007 arrived.
                        ServiceCore.handlePending(this.owner, this.owner.pending);
                        return;
                    case 1011:
                        this.owner.reconnect();
                        return;
                    case 1022:
                        ServiceCore.handleRefresh(this.owner);
                        return;
                    case 1031:
                        AndroidUtil.refreshState(this.owner.context.getApplicationContext());
                        return;
                    case 1032:
                        RemoteManager.getInstance().bind(this.owner.context);
                        return;
                    // The 73xx codes take a long id from the data bundle under strings[4].
                    // Message.getData creates an empty bundle when none was set, so a missing id
                    // reaches ServiceCore as 0.
                    case 7301:
                        ServiceCore.handleTimeout(this.owner, message.getData().getLong(strings[4]));
                        return;
                    case 7303:
                        ServiceCore.handleRequest(this.owner, message.getData().getLong(strings[4]));
                        return;
                    case 7304:
                        ServiceCore.handleResponse(this.owner, message.getData().getLong(strings[4]));
                        return;
                    case 7306:
                        // 7306 also passes arg2, which the sender must fill alongside the id.
                        ServiceCore.handleResult(this.owner, message.getData().getLong(strings[4]), message.arg2);
                        return;
                    case 7307:
                        // Clears the shared busy flag directly rather than through ServiceCore.
                        ConnectionState.busy.set(false);
                        return;
                    case 7401:
                        Bundle statusData = message.getData();
                        if (statusData == null) {
                            Logger.error(strings[0], strings[2]);
                            return;
                        }
                        // Reads type, payload and name under three keys and forwards them in the
                        // order payload, name, type. Absent keys give 0 and null from Bundle.
                        int type = statusData.getInt(strings[1]);
                        byte[] payload = statusData.getByteArray(strings[8]);
                        String name = statusData.getString(strings[9]);
                        RequestManager.getInstance().send(payload, name, type);
                        return;
                    case 7402:
                        Bundle action = message.getData();
                        if (action == null) {
                            Logger.error(strings[0], strings[7]);
                            return;
                        }
                        String actionName = action.getString(strings[9]);
                        // Resends with the id under strings[4], the name and whatever object was
                        // attached as obj, without checking its type.
                        RequestManager.getInstance().resend(message.getData().getLong(strings[4]), actionName, message.obj);
                        return;
                    case 7403:
                        // Only a Request object is cancelled; null and other types are logged as
                        // warnings and dropped.
                        if (message.obj == null) {
                            Logger.warn(strings[0], strings[12]);
                            return;
                        } else if (message.obj instanceof Request) {
                            RequestManager.getInstance().cancel((Request) message.obj);
                            return;
                        } else {
                            Logger.warn(strings[0], strings[11]);
                            return;
                        }
                    case 7404:
                        if (message.obj == null) {
                            Logger.warn(strings[0], strings[5]);
                            return;
                        } else if (message.obj instanceof Request) {
                            RequestManager.getInstance().submit((Request) message.obj);
                            return;
                        } else {
                            Logger.warn(strings[0], strings[13]);
                            return;
                        }
                    default:
                        // Unknown codes are logged with their number and otherwise ignored.
                        Logger.warn(strings[0], strings[3] + message.what);
                        return;
                }
            }
            // Reached only when a different process is named. init runs on every forwarded
            // message, directly before dispatch with the process name and the original bundle.
            RemoteDispatcher.init();
            RemoteDispatcher.dispatch(this.owner.context, strProcess, bdl);
        } catch (Exception e) {
        }
    }
}
