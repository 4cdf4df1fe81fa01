/*
 * Opens the SQLite database named by strings[0] at schema version 1 and creates its contents with
 * one stored SQL statement. Creation errors are logged and dropped. Upgrades run a second
 * statement and then the creation path again. Downgrades do nothing, so a file written at a higher
 * version is opened as is.
 */
package cn.jiguang.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jiguang.log.Logger;

final class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Slot 0 is the database name, 1 and 4 are the SQL run on upgrade and create, and 2 and 3 are
     * the log text and tag.
     */
    private static final String[] strings;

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
                        // Each char is XORed with one of five fixed keys, chosen by its position
                        // modulo 5.
                        switch (index % 5) {
                            case 0:
                                key = 10;
                                break;
                            case 1:
                                key = 89;
                                break;
                            case 2:
                                key = 63;
                                break;
                            case 3:
                                key = 24;
                                break;
                            default:
                                key = 32;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        index++;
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

    /**
     * Always opens at version 1 with the default cursor factory.
     */
    public DbOpenHelper(Context context) {
        this(context, strings[0], null, 1);
    }

    /**
     * Only context and name are used; the factory and version arguments are replaced by null and 1
     * in the super call.
     */
    private DbOpenHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, null, 1);
    }

    /**
     * Runs when the file has no schema yet. A failing statement is logged at debug level and
     * swallowed, so no exception from it reaches the caller that opened the database.
     */
    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL(strings[4]);
        } catch (Exception e) {
            Logger.debug(strings[3], strings[2]);
        }
    }

    /**
     * Runs statement 1 before re-entering onCreate. Unlike onCreate, an error in statement 1 is
     * not caught and reaches whoever opened the database.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL(strings[1]);
        onCreate(sQLiteDatabase);
    }

    /**
     * Left empty so a stored version above 1 is accepted unchanged; the base SQLiteOpenHelper
     * onDowngrade throws instead.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
