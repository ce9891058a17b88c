package app.ui.ext

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/**
 * Registers a new TextWatcher on each call, so calling twice fires the callback twice per edit.
 * Only the final text is reported.
 */
fun TextInputEditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable turns into the string "null", since Kotlin's toString on a nullable
            // value gives that.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
    })
}
