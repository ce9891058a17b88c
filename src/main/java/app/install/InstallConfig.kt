/*
 * Catalogues every install flow the app can run. Each entry names the family reported for
 * analytics, which is either a device kind, a brand or a group type, and the step the flow starts
 * at. InstallViewModel.start stores the chosen config and shows its first step. The config then
 * also picks the error category used for install failures.
 */
package app.install

import app.analytics.Routable
import app.device.DeviceKind
import app.groupcreation.UndefinedGroupTypeParam
import app.setup.SetupStep
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.ColoredLightBulbInstallStep
import com.orange.labs.smartfamily.devices.dlink.install.DlinkInstallStep
import com.orange.labs.smartfamily.devices.doorsensor.install.DoorSensorInstallStep
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.HueColoredLightBulbInstallStep
import com.orange.labs.smartfamily.devices.motionsensor.install.MotionSensorInstallStep
import com.orange.labs.smartfamily.devices.smartplug.install.InstallStep as SmartPlugInstallStep
import com.orange.labs.smartfamily.devices.tuyable.install.TuyaInstallStep
import com.orange.labs.smartfamily.devices.peltetix.install.PelteTixInstallStep
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallStep
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.groups.creation.GroupCreationStep

/**
 * secondStep is nullable and is null for the brand-driven flows and the group flow.
 */
enum class InstallConfig(
  val family: Routable,
  val firstStep: InstallStep,
  val secondStep: InstallStep?
) {
  /**
   * Colored and dimmable bulbs run the same steps, so only the family and the error category tell
   * them apart.
   */
  COLORED_LIGHT_BULB(DeviceKind.COLORED_LIGHT_BULB, ColoredLightBulbInstallStep.STEP_1_0_SCREW_BULB, ColoredLightBulbInstallStep.STEP_3_TEST_BULB),

  DIMMABLE_LIGHT_BULB(DeviceKind.DIMMABLE_LIGHT_BULB, ColoredLightBulbInstallStep.STEP_1_0_SCREW_BULB, ColoredLightBulbInstallStep.STEP_3_TEST_BULB),

  DOOR_SENSOR(DeviceKind.DOOR_WINDOW_SENSOR, DoorSensorInstallStep.STEP_1_0_BATTERY, DoorSensorInstallStep.STEP_3_CONFIGURE_USAGE),

  /**
   * Reports a brand rather than a device kind as its family, so its route is the brand key.
   */
  HUE_COLORED_LIGHT_BULB(DeviceBrand.HUE, HueColoredLightBulbInstallStep.STEP_1_PREREQUISITE, null),

  MOTION_SENSOR(DeviceKind.MOTION_SENSOR, MotionSensorInstallStep.STEP_1_0_BATTERY, MotionSensorInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION),

  /**
   * Shares SetupStep's first step with LORVIVIK and TUYA, so the config, not the step, tells these
   * flows apart.
   */
  DORDATIX_ENERGY(DeviceBrand.DORDATIX_ENERGY, SetupStep.STEP_1_PREREQUISITE, null),

  SMARTPLUG(DeviceKind.SMARTPLUG, SmartPlugInstallStep.STEP_1_1_BEFORE_PAIRING, SmartPlugInstallStep.STEP_2_TEST_USAGE),

  WALL_SWITCH(DeviceKind.WALL_SWITCH, PelteTixInstallStep.STEP_1_0_BATTERY, PelteTixInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION),

  WATER_LEAK_SENSOR(DeviceKind.WATER_LEAK_SENSOR, WaterLeakSensorInstallStep.STEP_1_0_BATTERY, WaterLeakSensorInstallStep.STEP_3_CONFIGURE_NAME_AND_LOCATION),

  LORVIVIK(DeviceBrand.LORVIVIK, SetupStep.STEP_1_PREREQUISITE, null),

  DLINK(DeviceBrand.DLINK, DlinkInstallStep.STEP_1_PREREQUISITE, null),

  TUYA(DeviceBrand.SMARTLIFE, SetupStep.STEP_1_PREREQUISITE, null),

  /**
   * Tuya plug and bulb share both steps and differ only by family, and both get the standard error
   * category.
   */
  TUYA_SMARTPLUG(DeviceKind.TUYA_SMARTPLUG, TuyaInstallStep.STEP_1_INTRO_NOTICE, TuyaInstallStep.STEP_6_TEST_USAGE),

  TUYA_LIGHTBULB(DeviceKind.TUYA_LIGHTBULB, TuyaInstallStep.STEP_1_INTRO_NOTICE, TuyaInstallStep.STEP_6_TEST_USAGE),

  /**
   * The family is a single UndefinedGroupTypeParam instance, created once with this enum constant.
   */
  GROUP(UndefinedGroupTypeParam(), GroupCreationStep.STEP_1_DEVICE_TYPE_CHOICE, null);

  /**
   * Seven configs map to their own category. Every other config, including any config added later,
   * falls through to STANDARD. For example, TUYA_SMARTPLUG and GROUP both give STANDARD.
   */
  fun getInstallError(): ErrorCategory =
    when (this) {
      SMARTPLUG -> ErrorCategory.SMARTPLUG_INSTALLATION
      MOTION_SENSOR -> ErrorCategory.MOTION_SENSOR_INSTALLATION
      DOOR_SENSOR -> ErrorCategory.DOOR_SENSOR_INSTALLATION
      COLORED_LIGHT_BULB -> ErrorCategory.COLORED_LIGHT_BULB_INSTALLATION
      DIMMABLE_LIGHT_BULB -> ErrorCategory.DIMMABLE_LIGHT_BULB_INSTALLATION
      WATER_LEAK_SENSOR -> ErrorCategory.WATER_LEAK_SENSOR_INSTALLATION
      WALL_SWITCH -> ErrorCategory.WALL_SWITCH_INSTALLATION
      else -> ErrorCategory.STANDARD
    }

}
