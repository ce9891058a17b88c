/*
 * Install step base that shares the host activity's DeviceViewModel, so every step sees the same
 * loaded device.
 */
package app.install

import androidx.fragment.app.activityViewModels

abstract class DeviceTestFragment : InstallStepFragment() {
    val deviceViewModel by activityViewModels<DeviceViewModel>()
}
