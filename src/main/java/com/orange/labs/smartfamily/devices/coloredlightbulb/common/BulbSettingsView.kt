/*
 * Hosts a tabbed light-bulb control panel with a color picker, a temperature picker, an ambiance
 * grid and a brightness seekbar, and turns user input into calls on a BulbSettingsListener.
 * Selecting a tab goes through changeTab, which keeps or replaces colorMode with a LightColor of
 * the matching kind before updating the binding and the listener. Picker callbacks and seekbar
 * releases update colorMode or dimmerLevel first and then notify the listener. Both setters ignore
 * null and unchanged values, so the binding is rewritten only on a real change. No tabs exist
 * until setTabs is called, and the pickers feed this view only while it is attached to a window.
 */
package com.orange.labs.smartfamily.devices.coloredlightbulb.common

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.gridlayout.widget.GridLayout
import app.bulb.Ambiance
import app.bulb.BulbSettingsListener
import app.bulb.ambiances
import app.color.ColorConverter
import top.defaults.colorpicker.ColorListener
import top.defaults.colorpicker.TemperatureListener
import com.google.android.material.tabs.TabLayout
import com.orange.maison.connectee.R
import app.databinding.BulbSettingsViewBinding
import app.databinding.ViewAmbianceBinding
import lightcolor.LightColor
import logging.Logger2
import app.ui.util2.NoOpAnimatorListener

class BulbSettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ColorListener, TemperatureListener {
    fun changeTab(tabFlag: TabIndex) {
        // AMBIANCE_TAB falls to the empty branch, so it leaves colorMode as it is and only the
        // selection and the listener are updated.
        when (tabFlag) {
            // A HueSaturation that is already set is kept. A null value or a Temperature is
            // replaced by the default hue and saturation.
            TabIndex.COLOR_TAB -> colorMode = this.colorMode?.takeIf { it is LightColor.HueSaturation } ?: LightColor.defaultHueSaturation
            TabIndex.WHITE_TAB -> colorMode = this.colorMode?.takeIf { it is LightColor.Temperature } ?: LightColor.defaultTemperature
            else -> {}
        }
        binding.setSelectedTab(tabFlag)
        // The listener is told about every tab, including the ambiance tab.
        listener?.onTabSelected(tabFlag)
    }

    var listener: BulbSettingsListener? = null
    internal var binding: BulbSettingsViewBinding
    var colorMode: LightColor? = null
        set(value) {
            // A duplicate or null value is dropped, so once colorMode is set it can never go back
            // to null.
            val tmp = value?.takeIf { it != field }
            if (tmp != null) {
                field = tmp
                binding.viewModel = tmp
            }
        }

    var dimmerLevel: Int? = null
        set(value) {
            // The value is clamped to 1..100 before the duplicate check. For example, 0 becomes 1
            // and 150 becomes 100, and a clamped value equal to the current one does nothing.
            val tmp = value?.coerceIn(1, 100)
                ?.takeIf { it != field }
            if (tmp != null) {
                field = tmp
                binding.brightness = tmp
            }
        }


    fun notifyDimmerLevel(level: Int) {
        this.dimmerLevel = level
        // The listener gets the raw argument, not the clamped value. It is called even when the
        // setter ignored an unchanged level.
        listener?.onTemperatureChanged(level)
    }

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)

        // Passing true attaches the inflated layout directly to this LinearLayout.
        binding = BulbSettingsViewBinding.inflate(inflater, this, true).apply {
            bulbSettingsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tag is cast to TabIndex, so every tab must be created through addTab,
                    // which sets that tag.
                    changeTab(tab.tag as TabIndex)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            luminosityLevelSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The label follows every progress change, but the listener is notified only
                    // when the touch is released.
                    luminosityLevelValue.text = context.getString(R.string.lightbulb_details_luminosity_format, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    onNewSeekbarValue(seekBar)
                }

            })
            // One grid cell is inflated for each ambiance, once, at construction.
            ambiances.forEach {
                buildAmbianceView(inflater, ambiancesGrid, it)
            }
        }
    }

    /**
     * A tab is added only when check passes. It is selected only if it equals defaultTab, so an
     * initialTab missing from the request selects nothing here.
     */
    private fun addTab(layout: TabLayout, tabType: TabIndex, tabNameResource: Int, defaultTab: TabIndex, check: () -> Boolean) {
        if (check()) {
            layout.newTab().also {
                it.setTag(tabType)
                it.setText(tabNameResource)
            }.also {
                layout.addTab(it, tabType == defaultTab)
            }
        }
    }


    fun setTabs(requestedTabs: List<TabIndex>, initialTab: TabIndex = TabIndex.COLOR_TAB, powerOn: Boolean = true) {
        with(binding) {
            requestedTabs.apply {
                // Existing tabs are cleared first so that repeated calls do not add duplicates.
                bulbSettingsTabs.removeAllTabs()
                addTab(this@with.bulbSettingsTabs, TabIndex.COLOR_TAB, R.string.lightbulb_details_color, initialTab) {
                    requestedTabs.contains(TabIndex.COLOR_TAB)
                }
                addTab(this@with.bulbSettingsTabs, TabIndex.WHITE_TAB, R.string.lightbulb_details_temperature, initialTab) {
                    requestedTabs.contains(TabIndex.WHITE_TAB)
                }
                addTab(this@with.bulbSettingsTabs, TabIndex.AMBIANCE_TAB, R.string.lightbulb_details_ambiances, initialTab) {
                    requestedTabs.contains(TabIndex.AMBIANCE_TAB)
                }
            }
            // The tab strip is hidden when the list is empty.
            setTabsVisible(requestedTabs.isNotEmpty())
            setSelectedTab(initialTab)
            setPowerOn(powerOn)
        }
    }

    private fun getScreenWidth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as Activity).windowManager.currentWindowMetrics.bounds.width()
        } else {
            Point().also { display.getSize(it) }.x
        }
    }

    override fun onAttachedToWindow() {
        binding.apply {
            super.onAttachedToWindow()
            // Both pickers get a height of 75% of the screen width, for example 810 px on a screen
            // 1080 px wide.
            with((0.75f * getScreenWidth()).toInt()) {
                colorPicker.layoutParams.height = this
                temperaturePicker.layoutParams.height = this
            }
            // This registration is undone in onDetachedFromWindow, so picker events reach this
            // view only while it is attached.
            colorPicker.addListener(this@BulbSettingsView)
            temperaturePicker.addListener(this@BulbSettingsView)
        }
    }

    override fun onDetachedFromWindow() {
        binding.apply {
            colorPicker.removeListener(this@BulbSettingsView)
            temperaturePicker.removeListener(this@BulbSettingsView)
            super.onDetachedFromWindow()
        }
    }

    companion object {
        /**
         * The listener is notified right after playback starts, not when the animation ends. The
         * end callback only hides the animation and makes the accessibility announcement.
         */
        private fun onAmbianceClicked(binding: ViewAmbianceBinding, settingsView: BulbSettingsView, ambiance: Ambiance, it: View) {
            binding.animationAmbiance.also {
                it.setVisibility(View.VISIBLE)
                it.addAnimatorListener(object : NoOpAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The listener removes itself so that clicking again does not stack end
                        // callbacks from earlier plays.
                        it.removeAnimatorListener(this)
                        binding.animationAmbiance.setVisibility(View.GONE)
                        binding.animationAmbiance.announceForAccessibility(it.getContext().getString(R.string.lightbulb_details_ambiances_execution_succeedeed))
                    }
                })
                it.playAnimation()
                settingsView.listener?.onAmbianceSelected(ambiance)
            }
        }
    }

    private fun onNewSeekbarValue(seekBar: SeekBar) {
        with(seekBar) {
            if (progress == 0) {
                // Zero is raised to 1 so the bar matches the 1..100 floor that the dimmerLevel
                // setter applies.
                progress = 1
            }
            notifyDimmerLevel(progress)
        }
    }

    private fun buildAmbianceView(inflater: LayoutInflater, grid: ViewGroup, ambiance: Ambiance): ViewAmbianceBinding {
        // The click handler captures this cell's binding and its ambiance, so each cell reports
        // its own ambiance.
        return ViewAmbianceBinding.inflate(inflater, grid, true).also { view ->
            view.setAmbiance(ambiance)
            view.root.also {
                it.setLayoutParams(cellLayoutParams())
                it.setOnClickListener {
                    onAmbianceClicked(view, this, ambiance, it)
                }
            }
        }
    }

    private fun cellLayoutParams(): GridLayout.LayoutParams = GridLayout.LayoutParams().also {
        // Equal weights, together with a width of 0, make the columns share the grid width evenly.
        it.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1.0f)
        it.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1.0f)
        it.width = 0
        context.resources.getDimensionPixelSize(R.dimen.very_small_margin).apply {
            it.setMargins(this, this, this, this)
        }
    }

    /**
     * Called when a color has just been selected.
     */
    override fun onColorSelected(colorIn: Int, fromUser: Boolean) {
        // Only user-driven changes are forwarded, so setting a picker from code does not call back
        // into the listener.
        if (fromUser) {
            Logger2.info("onColor()")
            // Elements 0 and 1 of the converter's result are used as hue and saturation.
            ColorConverter.toHueSaturation(colorIn).let {
                LightColor.HueSaturation(it[0], it[1])
            }.also {
                colorMode = it
                // The listener is called even when the setter ignored a value equal to the current
                // one.
                listener?.onColorModeChanged(it)
            }
        }
    }

    /**
     * Called when a temperature has just been selected.
     */
    override fun onTemperatureSelected(temperature: Int, fromUser: Boolean) {
        // As with color, only user-driven temperature changes update colorMode and reach the
        // listener.
        if (fromUser) {
            Logger2.debug("onTemperature()")
            LightColor.Temperature(temperature).also {
                colorMode = it
                listener?.onColorModeChanged(it)
            }
        }
    }
}
