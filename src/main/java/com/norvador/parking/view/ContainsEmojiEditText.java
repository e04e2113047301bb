/*
 * Drops emoji-range characters from typed or pasted text by adding one InputFilter after the
 * filters the view already has. The filter copies the source only when it meets the first rejected
 * character.
 */
package com.norvador.parking.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情符号的输入框：输入或粘贴的表情字符被过滤掉。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copying the existing array keeps earlier filters, such as a length limit set from XML,
        // working alongside the new one.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null until the first rejected character, then starts as the clean
                // prefix; "ab", then a character in 0x2600–0x27BF, then "c" gives "abc".
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.append(c);
                    }
                }
                // A null return tells the framework to accept the source unchanged, so text
                // without emoji is never copied.
                return sb;
            }
        };
        setFilters(filters);
    }

    /** 代理对（补充平面字符）、杂项符号/装饰符号区、变体选择符和零宽连接符都算表情。 */
    private static boolean isEmoji(char c) {
        // Each half of a surrogate pair is rejected separately, so every supplementary-plane
        // character is removed whole.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D || c == 0x20E3;
    }
}
