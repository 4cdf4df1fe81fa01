/*
 * Builds a string from a random 1000–9999 prefix, the reversed password, today's yyyyMMdd and a
 * random six-digit suffix, then encrypts it with AESUtils under a fixed key; any exception yields
 * null.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

public class PasswordUtils {
    public static String getpassword(String password){
        int front=(int)(Math.random()*9000+1000);
        int end=(int)(Math.random()* 900000+100000);

        StringBuffer buffer=new StringBuffer(password);
        String buff=buffer.reverse().toString();
        String passwords=front+""+buff+""+JXDateUtil.getFormatedDateTime10(System.currentTimeMillis())+""+end;
        try {
            return AESUtils.encrypt("YOUR_AES_KEY_HERE",passwords);
        }catch (Exception e){
            return null;
        }

    }
}
