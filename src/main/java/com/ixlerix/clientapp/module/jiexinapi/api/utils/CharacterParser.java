/*
 * One instance is built when the class loads, and getInstance returns it every time, so callers
 * share it without locking.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

/**
 * Parser of Chinese characters for the A-Z sorted lists; one instance serves the whole app.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
