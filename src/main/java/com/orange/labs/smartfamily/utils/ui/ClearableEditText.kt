/*
 * An edit text that shows a tinted clear icon in its right compound drawable slot while it has
 * focus and holds text, and empties the text when that icon is tapped. During construction the
 * view registers itself as its own touch, focus and text listener. Listeners set from outside are
 * only stored, and are called after the view's own handling, so the icon logic keeps working
 * whatever callers register.
 */
package com.orange.labs.smartfamily.utils.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.orange.maison.connectee.R

class ClearableEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs), View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Assigned in init before any listener is attached, so the callbacks below never see it
     * uninitialised.
     */
    private lateinit var clearTextIcon: Drawable

    /**
     * Caller-supplied listeners, kept here so the view itself can stay the registered listener.
     */
    private var userFocusListener: View.OnFocusChangeListener? = null
    private var userTouchListener: View.OnTouchListener? = null

    init {
        initClearIcon(context)
    }

    private fun initClearIcon(context: Context) {
        // The !! throws during construction if the drawable cannot be loaded.
        val iconVector = ContextCompat.getDrawable(context, R.drawable.ic_cancel_material)!!
        val icon = DrawableCompat.wrap(iconVector)
        DrawableCompat.setTint(icon, currentHintTextColor)
        clearTextIcon = icon

        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon would not show.
        clearTextIcon.setBounds(0, 0, icon.intrinsicHeight, icon.intrinsicHeight)
        setClearIconVisible(false)

        // Calls super so that the overrides below, which only store a user listener, are bypassed.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)

        addTextChangedListener(this)

    }

    private fun setClearIconVisible(isVisible: Boolean) {
        // onTouch checks this visible flag to decide whether the tap zone is active.
        clearTextIcon.setVisible(isVisible, false)

        val compounds = compoundDrawables
        val endDrawable = if (isVisible) clearTextIcon else null

        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(compounds[0], compounds[1], endDrawable, compounds[3])
    }

    fun clearText() {
        setText("")
    }

    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused) {
            text?.let {
                setClearIconVisible(it.isNotEmpty())
            }
        } else {
            setClearIconVisible(false)
        }
        // Runs after the icon update, whichever way focus moved.
        userFocusListener?.onFocusChange(view, isFocused)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // clearText triggers this with empty text, which hides the icon again.
        if (isFocused && text != null) {
            setClearIconVisible(text.isNotEmpty())
        }
    }

    override fun afterTextChanged(p0: Editable?) = Unit
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit


    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent?.let {
            val x = it.x.toInt()

            if (clearTextIcon.isVisible) {
                // Example: width 500, right padding 20, icon 48 gives 500 - 20 - 48 - 16 = 416, so
                // a touch at x = 420 counts as hitting the icon.
                val clearStart = width - paddingRight - clearTextIcon.intrinsicWidth - 4 * 4

                if (x > clearStart) {
                    if (it.action == MotionEvent.ACTION_UP) {
                        clearText()
                    }
                    // Down and move events in the zone are consumed as well, so only ACTION_UP
                    // clears, and the user listener never sees touches there.
                    return true
                }
            }
        }

        // Returns false when no user listener is set.
        return userTouchListener?.onTouch(view, motionEvent) ?: false
    }

    // The view stays registered as its own listener; external listeners are kept and called from it

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        this.userFocusListener = listener
    }

    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        this.userTouchListener = listener
    }
}
