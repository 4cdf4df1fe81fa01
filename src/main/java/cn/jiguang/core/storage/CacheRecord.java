/*
 * A plain mutable record of eleven fields, five strings and six ints, each with a getter and a
 * setter and no logic between them. Strings start empty and ints start at zero, so toString gives
 * a full line even before any setter runs. Nothing is validated: setters store exactly what they
 * get, including null or negative numbers.
 */
package cn.jiguang.core.storage;

public final class CacheRecord {
    /**
     * Defaults are non-null, so callers of the string getters see empty text rather than null
     * until a setter stores null.
     */
    private String data = "";
    /**
     * No unit or range is enforced on the int fields; ttl and expires are stored and returned as
     * given.
     */
    private int expires = 0;
    private int hits = 0;
    private String key = "";
    private String path = "";
    private int priority = 0;
    private int retries = 0;
    private int size = 0;
    private String tag = "";
    private int ttl = 0;
    private String value = "";

    /**
     * Holds the labels that toString puts before each field; the indices do not follow field
     * order.
     */
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Eleven slots are filled 0 to 10, one per pass of the outer loop; step 9 stores slot 10
        // and publishes the array.
        String[] decoded = new String[11];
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
                                key = 69;
                                break;
                            case 1:
                                key = 67;
                                break;
                            case 2:
                                key = 118;
                                break;
                            case 3:
                                key = 38;
                                break;
                            default:
                                key = 99;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        index++;
                        // Breaks after one char, so each round of the outer loop handles a single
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
                    // Each case stores the finished string and sets the next slot; slot 10 is the
                    // last one written.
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
                            slot = 3;
                            step = 2;
                            break;
                        case 2:
                            decoded[slot] = value;
                            source = "";
                            step = 3;
                            slot = 4;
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
                            slot = 10;
                            source = "";
                            step = 9;
                            break;
                        case 9:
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

    public final String getKey() {
        return this.key;
    }

    /**
     * Stores the raw int with no bound check, so zero and negative values are kept.
     */
    public final void setPriority(int i) {
        this.priority = i;
    }

    /**
     * Accepts null, which then shows up as the text null in toString through string concatenation.
     */
    public final void setKey(String str) {
        this.key = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setRetries(int i) {
        this.retries = i;
    }

    public final void setValue(String str) {
        this.value = str;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setHits(int i) {
        this.hits = i;
    }

    public final void setTag(String str) {
        this.tag = str;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setSize(int i) {
        this.size = i;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    public final String getData() {
        return this.data;
    }

    public final void setTtl(int i) {
        this.ttl = i;
    }

    public final void setData(String str) {
        this.data = str;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setExpires(int i) {
        this.expires = i;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final int getHits() {
        return this.hits;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTtl() {
        return this.ttl;
    }

    public final int getExpires() {
        return this.expires;
    }

    /**
     * Builds one line in the order key, value, tag, path, data, priority, retries, hits, size,
     * ttl, expires, with each value preceded by its label.
     */
    @Override
    public final String toString() {
        // Labels come from slots 9, 1, 6, 10, 0, 4, 2, 3, 7, 8 and 5 in that order, so reordering
        // the table means changing these indices together.
        return strings[9] + this.key + strings[1] + this.value + strings[6] + this.tag + strings[10] + this.path + strings[0] + this.data + strings[4] + this.priority + strings[2] + this.retries + strings[3] + this.hits + strings[7] + this.size + strings[8] + this.ttl + strings[5] + this.expires + "";
    }
}
