/*
 * Builds an 8-byte tag from a body's CRC32 followed by the current second, then Base64-encodes it.
 * An empty or null body yields an empty string.
 */
package com.zalvara.edun.lockdj.core.ws.utils;

import android.text.TextUtils;

import com.zalvara.edun.utils.EncodeUtils;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

/**
 *  FCC校验算法
 *  Base64(CRC32(body) + 秒级时间戳)
 */
public class FCCUtils {

    public static String getFcc(String body) {
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        final CRC32 crc32 = new CRC32();
        crc32.update(body.getBytes());
        // The int cast keeps all 32 bits of the CRC; large values only read as negative.
        final int hash = (int) crc32.getValue();
        final int timestamp = (int) (System.currentTimeMillis() / 1000);
        final ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.putInt(hash);
        byteBuffer.putInt(timestamp);
        byteBuffer.flip();
        return EncodeUtils.base64Encode2String(byteBuffer.array());
    }
}
