/*
 * Declares the abstract binding type for an advanced settings layout built from switches, spinners
 * and linear layouts. Concrete subclasses look the views up in the inflated root. They hand those
 * views, with the binding component, the root and the observable-slot count, to the single
 * protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it is used only through a subclass that implements the abstract ViewDataBinding
 * methods such as executeBindings, invalidateAll, hasPendingBindings, onFieldChange and
 * setVariable.
 */
public abstract class AdvancedSettingsBinding extends ViewDataBinding {

    /**
     * Views arrive in this fixed parameter order, so a subclass must cast each entry of its
     * bindings array to the type in the matching position. A mismatched cast fails with
     * ClassCastException while the binding is being built.
     */
    protected AdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout advancedCustomPairingLayout
        , androidx.appcompat.widget.SwitchCompat advancedRequirePinSwitch
        , android.widget.LinearLayout advancedSettingsLayoutFrequency
        , androidx.appcompat.widget.SwitchCompat autostartSwitch
        , androidx.appcompat.widget.SwitchCompat autostartSwitch10
        , android.widget.LinearLayout btsSettingLayout
        , android.widget.LinearLayout checkEnergyActionsConfirm2
        , android.widget.Spinner checkEnergyActionsConfirmType
        , android.widget.LinearLayout checkEnergyActionsConfirmType2
        , android.widget.Spinner checkEnergyActionsConfirmType3
        , android.widget.Spinner checkEnergyActionsConfirmType4
        , androidx.appcompat.widget.SwitchCompat checkEnergyActionsConfirmType5
        , androidx.appcompat.widget.SwitchCompat checkEnergyActionsConfirmType6
        , androidx.appcompat.widget.SwitchCompat checkSimulSwitch
        , androidx.appcompat.widget.SwitchCompat checkboxBypassPing
        , androidx.appcompat.widget.SwitchCompat checkboxectoShowRaw
        , androidx.appcompat.widget.SwitchCompat checkboxl3Guard
        , androidx.appcompat.widget.SwitchCompat checkboxlookMacAddress
        , androidx.appcompat.widget.SwitchCompat checkboxnameMacAddress
        , androidx.appcompat.widget.SwitchCompat checkedSoundTestMode
        , androidx.appcompat.widget.SwitchCompat checkedStartActionsIgnoredA2dpLess
        , androidx.appcompat.widget.SwitchCompat checkedUseBle
        , androidx.appcompat.widget.SwitchCompat displayCsStatus
        , androidx.appcompat.widget.SwitchCompat displayInstallID
        , androidx.appcompat.widget.SwitchCompat displayUseDarkTheme
        , androidx.appcompat.widget.SwitchCompat displayVibrate
        , androidx.appcompat.widget.SwitchCompat ectoForceDisplayStreaming
        , androidx.appcompat.widget.SwitchCompat ectoHasBle
        , androidx.appcompat.widget.SwitchCompat ectoRecorderSwitch
        , androidx.appcompat.widget.SwitchCompat ectoSpanSwitch
        , androidx.appcompat.widget.SwitchCompat startActionsFakeReboot
        , android.widget.Spinner fileSizeUnlimited
        , android.widget.LinearLayout fileSizeUnlimited5
        , androidx.appcompat.widget.SwitchCompat sourceFilesafileStereo
        , android.widget.LinearLayout useAlgorithm16
        , android.widget.Spinner sourceFilesafileDuration
        , android.widget.Spinner useAlgorithm
        , androidx.appcompat.widget.SwitchCompat useCypherAll
        ) {
            // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
            // field listeners; a subclass that observes nothing passes 0.
            super(_bindingComponent, _root, _localFieldCount);
    }
}
