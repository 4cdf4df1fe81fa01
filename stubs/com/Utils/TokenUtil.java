// Stand-in for the vendor account SDK (com.Utils): sign-in tokens, kept by name in memory and read from the token file the account service writes.
package com.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TokenUtil {
    private static final long WAIT_MS = 10_000;
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    public static String getToken(String name) {
        return TOKENS.get(name);
    }

    public static void saveToken(String name, String token) {
        if (token == null) TOKENS.remove(name);
        else TOKENS.put(name, token);
    }

    /** Waits up to 10 s for the file at path to hold a token; null when none appears. */
    public static String waitReadToken(Context context, String path) {
        File file = new File(path);
        long end = System.nanoTime() + WAIT_MS * 1_000_000L;
        while (System.nanoTime() < end) {
            if (file.isFile()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                    String token = in.readLine();
                    if (token != null && !token.trim().isEmpty()) return token.trim();
                } catch (IOException ignored) {
                    // written at this moment; read again
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
