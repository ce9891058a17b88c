/*
 * A password field that tells an optional listener when the Back key is released, before the input
 * method handles the key, then hands the key on to the normal pre-IME handling.
 */
package com.orange.authentication.manager.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;

import listener.KeyCodeListener;

public class PasswordEditText extends TextInputEditText {

    private KeyCodeListener keyCodeListener;

    public PasswordEditText(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The callback fires only on ACTION_UP, so one Back press calls onKeyBack once; with no
        // listener set, nothing is called.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyCodeListener != null) {
            keyCodeListener.onKeyBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyCodeListeners(KeyCodeListener keyCodeListener) {
        this.keyCodeListener = keyCodeListener;
    }
}
