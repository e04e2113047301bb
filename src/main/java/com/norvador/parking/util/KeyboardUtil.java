/*
 * Binds one shared KeyboardView to a current target TextView. setKeyboardType swaps between three
 * preloaded layouts, show and hide toggle visibility, and setmTextView moves input to another
 * field. Key presses reach the listener, which edits whichever TextView is current at that moment.
 * The activity must already have set its content view, because the constructor looks the view up
 * by id.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import com.norvador.parking.R;

/**
 * 车牌输入键盘，驱动页面里的 R.id.keyboard_view。每个车牌格是一个 TextView，按键把该格的文字
 * 替换为所按的字符，删除键清空该格，完成键收起键盘。
 * 键盘类型：1 省份简称，2 字母与数字，3 字母、数字与特殊车牌用字。
 */
public class KeyboardUtil {

    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CHAR = 2;
    public static final int TYPE_SPECIAL = 3;

    private final KeyboardView keyboardView;
    private final Keyboard provinceKeyboard;
    private final Keyboard charKeyboard;
    private final Keyboard specialKeyboard;
    /**
     * Not final: setmTextView replaces it, and it may be null, in which case every key except
     * cancel does nothing.
     */
    private TextView mTextView;

    public KeyboardUtil(Activity activity, TextView textView) {
        mTextView = textView;
        provinceKeyboard = new Keyboard(activity, R.xml.util_plate_province);
        charKeyboard = new Keyboard(activity, R.xml.util_plate_char);
        specialKeyboard = new Keyboard(activity, R.xml.util_plate_special);
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // listener is a field initializer, and field initializers run before the constructor body
        // wherever they appear in the class, so it is already set here.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    public void setmTextView(TextView textView) {
        mTextView = textView;
    }

    public void setKeyboardType(int type) {
        // Any value other than TYPE_PROVINCE or TYPE_SPECIAL selects the character keyboard.
        Keyboard keyboard = type == TYPE_PROVINCE ? provinceKeyboard : type == TYPE_SPECIAL ? specialKeyboard : charKeyboard;
        // The identity check skips setting the same Keyboard again.
        if (keyboardView.getKeyboard() != keyboard) {
            keyboardView.setKeyboard(keyboard);
        }
    }

    public void showKeyboard() {
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    private final KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Cancel is handled before the null check, so the keyboard can be hidden even when
            // there is no target field.
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (mTextView == null) {
                return;
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                mTextView.setText("");
            } else if (primaryCode > 0) {
                // Positive codes are Unicode code points, and the field's whole text is replaced,
                // so each TextView holds one character. Negative codes other than cancel and
                // delete are ignored.
                mTextView.setText(new String(Character.toChars(primaryCode)));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };
}
