/*
 * Builds a message banner whose layout depends on a style attribute read at construction. Title,
 * label, status icon, background colour and action text can come from XML attributes or from later
 * setter calls. The init block reads the attributes, inflates the layout through the overridable
 * inflateLayout and binds the child views by id. It then applies status, title and label, then
 * action, in that order. Empty or null text hides the matching view instead of leaving blank
 * space.
 */
package com.orange.ob1.ui

import com.orange.maison.connectee.R
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import clicks.UiUtils

open class Ob1MessageView(context: Context, attrs: AttributeSet) : LinearLayout(
    context, attrs
) {
    /**
     * Each status gives one colour resource id for its icon and one for its background. The
     * declaration order must match the integer values of the status attribute, because init uses
     * that integer as an index into values().
     */
    enum class Status {
        SUCCESS {
            override fun getIcon(): Int {
                return R.color.SUCCESS_ICON
            }

            override fun getColor(): Int {
                return R.color.SUCCESS_COLOR
            }
        },
        ERROR {
            override fun getIcon(): Int {
                return R.color.ERROR_ICON
            }

            override fun getColor(): Int {
                return R.color.ERROR_COLOR
            }
        },
        WARNING {
            override fun getIcon(): Int {
                return R.color.WARNING_ICON
            }

            override fun getColor(): Int {
                return R.color.WARNING_COLOR
            }
        },
        INFO {
            override fun getIcon(): Int {
                return R.color.INFO_ICON
            }

            override fun getColor(): Int {
                return R.color.INFO_COLOR
            }
        };

        abstract fun getIcon(): Int

        abstract fun getColor(): Int
    }

    /**
     * The declaration order matches the integer style attribute, which init uses as an index: 0 is
     * NORMAL and 1 is COMPACT.
     */
    enum class MessageStyle {
        NORMAL, COMPACT, NORMAL_WITH_LINK, COMPACT_WITH_LINK
    }

    protected val messageStyle: MessageStyle
    val tvTitle: TextView
    val tvLabel: TextView
    val ivIcon: ImageView
    val btAction: TextView
    protected val llMain: View

    /**
     * This runs from init before the child views are bound and before any subclass fields are
     * initialised. An override must inflate a layout that holds all five ob1_message_view ids.
     */
    open fun inflateLayout() {
        val layoutInflater = LayoutInflater.from(getContext())
        val layout: Int
        // The when is exhaustive over the enum, so a new style will not compile until it gets a
        // layout here. COMPACT_WITH_LINK shares the compact layout.
        layout = when (messageStyle) {
            MessageStyle.COMPACT, MessageStyle.COMPACT_WITH_LINK -> R.layout.ob1_message_view_compact
            MessageStyle.NORMAL_WITH_LINK -> R.layout.ob1_message_view_normal_with_link
            MessageStyle.NORMAL -> R.layout.ob1_message_view_normal
        }
        // Passing this as the root attaches the inflated views directly to this LinearLayout.
        layoutInflater.inflate(layout, this)
    }

    open fun setTitleAndLabel(title: CharSequence?, label: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = GONE
        }
        if (!TextUtils.isEmpty(label)) {
            tvLabel.text = label
            tvLabel.visibility = VISIBLE
        } else {
            tvLabel.visibility = GONE
        }
        // This check comes after the branches, so COMPACT hides the label even when text is given.
        // COMPACT_WITH_LINK still shows it.
        if (messageStyle == MessageStyle.COMPACT) {
            tvLabel.visibility = GONE
        }
    }

    fun setAction(action: CharSequence?) {
        if (!TextUtils.isEmpty(action)) {
            btAction.text = action
            btAction.visibility = VISIBLE
            // setPadding replaces all four sides, so any padding set in the layout is lost. With
            // an action shown the label has no bottom padding; without one it gets 21 dp,
            // converted through UiUtils.dpToPx.
            tvLabel.setPadding(0, 0, 0, 0)
        } else {
            btAction.visibility = GONE
            tvLabel.setPadding(
                0,
                0,
                0,
                UiUtils.dpToPx(
                    getContext(),
                    21
                )
            )
        }
    }

    fun setLabel(@StringRes label: Int) {
        // A resource id of 0 counts as none and hides the label. This overload does not apply the
        // COMPACT rule.
        if (label != 0) {
            tvLabel.setText(label)
            tvLabel.visibility = VISIBLE
        } else {
            tvLabel.visibility = GONE
        }
    }

    /**
     * This and setStatus both set llMain's background, so whichever runs last decides the colour.
     */
    fun setMessageBackgroundColor(@ColorInt color: Int) {
        llMain.setBackgroundColor(color)
    }

    fun setStatus(status: Status?) {
        // A null status leaves the current icon and background untouched.
        if (status != null) {
            ivIcon.setImageResource(
                UiUtils.getIconResource(
                    getContext(),
                    status.getIcon()
                )
            )
            llMain.setBackgroundColor(
                UiUtils.resolveColor(
                    getContext(),
                    status.getColor()
                )
            )
        }
    }

    fun setTitle(@StringRes title: Int) {
        if (title != 0) {
            tvTitle.visibility = VISIBLE
            tvTitle.setText(title)
        } else {
            tvTitle.visibility = GONE
        }
    }

    /**
     * This overload applies the same empty and COMPACT rules as setTitleAndLabel.
     */
    open fun setLabel(label: CharSequence?) {
        if (!TextUtils.isEmpty(label)) {
            tvLabel.text = label
            tvLabel.visibility = VISIBLE
        } else {
            tvLabel.visibility = GONE
        }
        if (messageStyle == MessageStyle.COMPACT) {
            tvLabel.visibility = GONE
        }
    }

    open fun setTitle(title: CharSequence?) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = GONE
        }
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.OB1_MESSAGE_VIEW)
        // The style value, 0 (NORMAL) when absent, indexes MessageStyle.values() and must lie in
        // 0..3. For example, 3 selects COMPACT_WITH_LINK.
        messageStyle = MessageStyle.values()[if (typedArray.hasValue(R.styleable.OB1_MESSAGE_VIEW_STYLE)) typedArray.getInt(
            R.styleable.OB1_MESSAGE_VIEW_STYLE,
            0
        ) else 0]
        // messageStyle must already be assigned here, because inflateLayout reads it.
        inflateLayout()
        tvTitle = findViewById<TextView>(R.id.ob1_message_view_tv_title)
        tvLabel = findViewById<TextView>(R.id.ob1_message_view_tv_label)
        ivIcon = findViewById<ImageView>(R.id.ob1_message_view_iv_icon)
        btAction = findViewById<TextView>(R.id.ob1_message_view_bt_action)
        llMain = findViewById<View>(R.id.ob1_message_view_ll_main)
        // Status is applied only when the attribute is present. Its integer indexes
        // Status.values(), so 2 gives WARNING.
        if (typedArray.hasValue(R.styleable.OB1_MESSAGE_VIEW_STATUS)) {
            setStatus(
                Status.values()[typedArray.getInt(R.styleable.OB1_MESSAGE_VIEW_STATUS, 0)]
            )
        }
        // getString returns null for an unset attribute, and the setters hide the view for null.
        setTitleAndLabel(
            typedArray.getString(R.styleable.OB1_MESSAGE_VIEW_TITLE),
            typedArray.getString(R.styleable.OB1_MESSAGE_VIEW_LABEL)
        )
        setAction(typedArray.getString(R.styleable.OB1_MESSAGE_VIEW_ACTION))
        // Recycling comes after the last attribute read, since the array must not be used
        // afterwards.
        typedArray.recycle()
    }
}
