/*
 * Both constructors install the filter, so emoji are stripped whether the view is made in code or
 * from XML.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不接受表情符号的输入框：输入或粘贴的表情（补充平面字符、杂项符号）被去掉。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null until the first emoji. Returning null tells Android to accept
                // the input unchanged, so plain text is never copied.
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    // Works on whole code points, so a surrogate pair is kept or dropped as one.
                    int cp = Character.codePointAt(source, i);
                    int n = Character.charCount(cp);
                    if (isEmoji(cp)) {
                        if (kept == null) {
                            // Copies everything before the first emoji; later non-emoji code
                            // points are appended. Example: a, then an emoji, then b gives "ab".
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source, i, i + n);
                    }
                    i += n;
                }
                return kept;
            }
        }});
    }

    static boolean isEmoji(int codePoint) {
        // Besides code points from 0x1F000 up and the 0x2600 to 0x27BF symbol blocks, it drops the
        // variation selector FE0F and the zero-width joiner, which join emoji sequences.
        return codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint <= 0x27BF) || codePoint == 0xFE0F || codePoint == 0x200D;
    }
}
