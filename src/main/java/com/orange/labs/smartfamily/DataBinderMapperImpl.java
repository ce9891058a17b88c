/*
 * Turns a layout resource id plus its inflated root view into the matching data binding object,
 * and answers the reverse lookups from root tag to layout id and from binding variable id to its
 * name. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to
 * 185. getDataBinder then picks one of four bind methods by (index - 1) / 50. That method compares
 * the root view's tag with the exact "layout/<name>_0" string for that layout before it constructs
 * the binding. The View[] overload of getDataBinder covers only the 27 layouts whose bindings take
 * an array of roots, and it reads the tag from the first view. The other two tables are built in
 * static initializers of nested holder classes, and the shown code never writes to them
 * afterwards, so a mapper object carries no state of its own.
 */
package com.orange.labs.smartfamily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutSettingsBindingImpl;
import app.databinding.AboutThirdPartyBinding;
import app.databinding.LoadingOnboardingBinding;
import app.databinding.AmbianceBindingImpl;
import app.databinding.AppLinkBinding;
import app.databinding.AwningBinding;
import app.databinding.IconItemBinding;
import app.databinding.BluetoothActivationBinding;
import app.databinding.BluetoothNoticeBinding;
import app.databinding.BulbGroupSettingsBinding;
import app.databinding.ColorBulbBinding;
import app.databinding.BulbsChoiceBindingImpl;
import app.databinding.CameraBinding;
import app.databinding.CameraDeviceBinding;
import app.databinding.CameraHelpBinding;
import app.databinding.CameraHeaderBinding;
import app.databinding.CameraLinkBinding;
import app.databinding.CameraOptionsBinding;
import app.databinding.CameraOptionsBinding2;
import app.databinding.CameraSettingsBindingImpl;
import app.databinding.CareIllustrationBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CloudRecordingBinding;
import app.databinding.ColoredLightBulbBinding;
import app.databinding.ColoredLightBulbBinding2;
import app.databinding.ColoredLightBulbDetailsBinding2;
import app.databinding.ConfigProgressBinding;
import app.databinding.ConfigureHeaderBinding;
import app.databinding.ConfigureHeaderBinding2;
import app.databinding.CguConditionBinding;
import app.databinding.CustomChoiceBinding;
import app.databinding.DashboardDevicesBindingImpl;
import app.databinding.DashboardFooterBindingImpl;
import app.databinding.HomeFragmentBinding;
import app.databinding.DeactivationBinding;
import app.databinding.DeepLinkCameraItemBindingImpl;
import app.databinding.DeviceCardBinding;
import app.databinding.DeviceCardBindingImpl;
import app.databinding.DeviceCatalogBinding;
import app.databinding.DeviceConfigureBinding;
import app.databinding.DeviceDetailsBinding;
import app.databinding.DeviceFoundBinding;
import app.databinding.DeviceGroupsBinding;
import app.databinding.DeviceHeaderBinding;
import app.databinding.DeviceIconBinding;
import app.databinding.DeviceIconBinding2;
import app.databinding.DeviceInfoTextBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.DeviceListBindingImpl;
import app.databinding.DeviceMotionSensorBinding;
import app.databinding.DeviceNameBinding;
import app.databinding.DeviceNameEditBinding;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.DeviceStateBindingImpl;
import app.databinding.DeviceStatusBinding;
import app.databinding.DeviceSummaryBinding;
import app.databinding.DeviceTypeBinding;
import app.databinding.DevicesBindingImpl;
import app.databinding.DevicesChoiceBindingImpl;
import app.databinding.DevicesScreenBinding;
import app.databinding.DevSettingsBindingImpl;
import app.databinding.DoorSensorBinding;
import app.databinding.DoorSensorDetailsBinding;
import app.databinding.EditParameterBindingImpl;
import app.databinding.EditProfileBindingImpl;
import app.databinding.EditTextBinding;
import app.databinding.ErrorActivityBindingImpl;
import app.databinding.ErrorBannerBinding;
import app.databinding.EventListBinding;
import app.databinding.FinishButtonBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.DlinkActivationBinding;
import app.databinding.GridBinding;
import app.databinding.GroupControlsBinding;
import app.databinding.GroupDetailBinding;
import app.databinding.GroupEditBinding;
import app.databinding.GroupDetailsEditSelectDevicesBindingImpl;
import app.databinding.GroupItemBindingImpl;
import app.databinding.GroupPowerSwitchBinding;
import app.databinding.GroupsListBinding;
import app.databinding.GroupsListBinding2;
import app.databinding.HomeStatusBinding;
import app.databinding.HueBridgeLinkBinding;
import app.databinding.HueInstructionsBindingImpl;
import app.databinding.HueLightBulbBinding;
import app.databinding.IconBinding;
import app.databinding.ImageBinding;
import app.databinding.InstructionsBinding;
import app.databinding.InstructionsBinding2;
import app.databinding.ItemHeaderBinding;
import app.databinding.LabelScreenBinding;
import app.databinding.LearnMoreBinding;
import app.databinding.MainBinding;
import app.databinding.MaintenanceBinding2;
import app.databinding.MessageDialogBinding;
import app.databinding.MiniCardBinding;
import app.databinding.MotionSensorBinding;
import app.databinding.NeedHelpBinding;
import app.databinding.DordatixAppLinkBinding;
import app.databinding.DordatixEnergyBinding;
import app.databinding.OnboardingCareBindingImpl;
import app.databinding.OnboardingEligibilityErrorBindingImpl;
import app.databinding.OnboardingLoginBindingImpl;
import app.databinding.PagerBindingImpl;
import app.databinding.PagerIndicatorBindingImpl;
import app.databinding.PairingAnimationBinding;
import app.databinding.PairingAnimationBinding2;
import app.databinding.PairingAnimationBinding3;
import app.databinding.PairingAnimationBinding4;
import app.databinding.PairingBinding;
import app.databinding.PairingErrorBinding2;
import app.databinding.PairingHelpBinding;
import app.databinding.PeriodHeaderBinding;
import app.databinding.PlugStateBinding;
import app.databinding.PrivacySettingsBinding;
import app.databinding.ProfileAccountBindingImpl;
import app.databinding.RcuHandlingBinding;
import app.databinding.ReactivationBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.ResetDeviceBindingImpl;
import app.databinding.ScheduleDaysBinding;
import app.databinding.SelectableDeviceBinding;
import app.databinding.SelectLocationBinding;
import app.databinding.SelectNameLocationBinding;
import app.databinding.SetupTuyaSmartplugBindingImpl;
import app.databinding.SetupPelteTixBindingImpl;
import app.databinding.SetupWaterLeakSensorBindingImpl;
import app.databinding.ShutterBinding;
import app.databinding.ShutterBinding2;
import app.databinding.ShutterDetailsBinding;
import app.databinding.ShutterDetailsBinding2;
import app.databinding.ShutterInfosBinding;
import app.databinding.SlideshowBinding;
import app.databinding.SlideshowStepBinding2;
import app.databinding.SmartPlugsGroupBinding;
import app.databinding.SmartplugDetailsBinding;
import app.databinding.SmartplugDetailsBindingImpl;
import app.databinding.DorbevioCatalogBindingImpl;
import app.databinding.DorbevioEditBindingImpl;
import app.databinding.DorbevioStoreBinding;
import app.databinding.DorbevioTunnelConfigurationBindingImpl;
import app.databinding.DorbevioTunnelSelectionBinding;
import app.databinding.DorbeVioScheduleBinding;
import app.databinding.SmartusesListBinding;
import app.databinding.LorvivikLinkBinding;
import app.databinding.LorvivikSummaryBinding;
import app.databinding.SpeedBinding;
import app.databinding.SplashscreenBinding;
import app.databinding.StatusScreenBinding;
import app.databinding.StepDescriptionBindingImpl;
import app.databinding.ThermostatBinding;
import app.databinding.ThermostatControlBinding;
import app.databinding.ThermostatDetailsBinding;
import app.databinding.ThirdPartyAccountBinding;
import app.databinding.ThirdPartyAccountsBindingImpl;
import app.databinding.ThirdPartyConfigureBinding;
import app.databinding.ThirdPartyTuyaAccountDetailBindingImpl;
import app.databinding.TimelineItemBindingImpl;
import app.databinding.TimelineSeparatorBinding2;
import app.databinding.TimeItemBinding;
import app.databinding.ConfigurationWarningBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.ToggleButtonsBinding;
import app.databinding.TuyaSetupBindingImpl;
import app.databinding.TuyaSummaryBinding;
import app.databinding.TunnelSuggestionsBinding;
import app.databinding.UsageListBinding;
import app.databinding.VoiceAssistantsBindingImpl;
import app.databinding.PelteTixBinding;
import app.databinding.PelteTixBindingImpl;
import app.databinding.WaterLeakDetailsBinding;
import app.databinding.WaterLeakSensorBinding;
import app.databinding.WeatherStationBinding;
import app.databinding.WeekDayScheduleBinding;
import app.databinding.WebContentBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewBinding4;
import app.databinding.WifiCredentialsBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ViewPagerBinding2;
import app.databinding.ViewPagerBinding3;
import app.databinding.ViewPagerBinding4;
import app.databinding.ViewPagerBinding5;

/**
 * Each layout is known here under three keys that must stay in step: its LAYOUT_ constant (the
 * local index), its R.layout id in both static tables, and its literal tag string, which appears
 * in a bind method case and again in InnerLayoutIdLookup. Adding a layout therefore takes a new
 * constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and in InnerLayoutIdLookup, a case in the bind
 * method whose group holds the new index, and, if its binding takes a View array, a case in the
 * View[] overload as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index 1. Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as "not mapped here". (1 - 1) / 50 = 0 sends it to
   * bindFirstGroup, which wraps the about screen in AboutSettingsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Index 2, group 0. The CGU about screen is bound with WebViewBinding, while index 3 uses
   * WebViewBinding2 and index 74 uses WebViewBinding4. These numbered classes are separate types,
   * so one cannot stand in for another in a case.
   */
  private static final int LAYOUT_ACTIVITYABOUTCGU = 2;

  /**
   * Index 3, group 0, bound with WebViewBinding2. Each index maps to exactly one binding class, so
   * two layouts that look alike still need their own constant, their own table entries and their
   * own case.
   */
  private static final int LAYOUT_ACTIVITYABOUTGDPR = 3;

  /**
   * Index 4, group 0. The awning details activity is built as ShutterDetailsBinding. The class
   * name does not follow the layout name, so find the binding for a layout through its case, not
   * by its spelling.
   */
  private static final int LAYOUT_ACTIVITYAWNINGDETAILS = 4;

  /**
   * Index 5, group 0, BulbsChoiceBindingImpl. Like every activity_ layout from index 1 to 74, it
   * is constructed from the bare root View and has no case in the View[] overload.
   */
  private static final int LAYOUT_ACTIVITYBULBSCHOICETAB = 5;

  /**
   * Index 6, group 0. The camera details layout maps to CameraBinding, which is a different class
   * from CameraDeviceBinding used by the camera list item at index 78.
   */
  private static final int LAYOUT_ACTIVITYCAMERADETAILS = 6;

  /**
   * Index 7, group 0, CameraHelpBinding. Its case accepts only the tag
   * "layout/activity_camera_install_help_0" and throws IllegalArgumentException on any other tag.
   */
  private static final int LAYOUT_ACTIVITYCAMERAINSTALLHELP = 7;

  /**
   * Index 8, group 0. The CGU acceptance layout is bound with CguConditionBinding, separately from
   * index 9, which uses WebPageBinding.
   */
  private static final int LAYOUT_ACTIVITYCGUACCEPT = 8;

  /**
   * Index 9, group 0, WebPageBinding. Indices 8 and 9 share nothing in this class; each has its
   * own table entries and its own case.
   */
  private static final int LAYOUT_ACTIVITYCGUDISPLAY = 9;

  /**
   * Index 10, group 0, ColoredLightBulbDetailsBinding2. The similar names ColoredLightBulbBinding2
   * (index 54) and ColoredLightBulbBinding (index 79) belong to other layouts and take different
   * constructor arguments.
   */
  private static final int LAYOUT_ACTIVITYCOLOREDLIGHTBULBDETAILS = 10;

  /**
   * Index 11, group 0. The colored bulb group details activity is built as
   * BulbGroupSettingsBinding, from the single root View.
   */
  private static final int LAYOUT_ACTIVITYCOLOREDLIGHTBULBGROUPDETAILS = 11;

  /**
   * Index 12, group 0, ViewPagerBinding5. The other numbered ViewPagerBinding classes go to
   * indices 40, 41, 42 and 45, one class per layout.
   */
  private static final int LAYOUT_ACTIVITYCREATEGROUP = 12;

  /**
   * Index 13, group 0, DeactivationBinding. It is separate from ReactivationBinding, which index
   * 35 uses.
   */
  private static final int LAYOUT_ACTIVITYDEACTIVATESERVICE = 13;

  /**
   * Index 14, group 0. The device edit activity uses DeviceNameEditBinding, not DeviceNameBinding,
   * which belongs to the choice item at index 159.
   */
  private static final int LAYOUT_ACTIVITYDEVICEEDIT = 14;

  /**
   * Index 15, group 0. The device events list activity is bound with EventListBinding.
   */
  private static final int LAYOUT_ACTIVITYDEVICEEVENTSLIST = 15;

  /**
   * Index 16, group 0. The location picker activity uses SelectLocationBinding, unlike the install
   * configure fragment at index 93, which uses SelectNameLocationBinding.
   */
  private static final int LAYOUT_ACTIVITYDEVICESELECTLOCATION = 16;

  /**
   * Index 17, group 0, DevicesChoiceBindingImpl, from the bare root View.
   */
  private static final int LAYOUT_ACTIVITYDEVICESCHOICETAB = 17;

  /**
   * Index 18, group 0. The devtool activity is bound with DevSettingsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYDEVTOOL = 18;

  /**
   * Index 19, group 0, DoorSensorDetailsBinding. The door sensor list item at index 86 uses
   * DoorSensorBinding, which takes a View array instead.
   */
  private static final int LAYOUT_ACTIVITYDOORSENSORDETAILS = 19;

  /**
   * Index 20, group 0. The own-member edit activity is built as ProfileAccountBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYEDITOWNMEMBER = 20;

  /**
   * Index 21, group 0, ErrorActivityBindingImpl for the error activity.
   */
  private static final int LAYOUT_ACTIVITYERROR = 21;

  /**
   * Index 22, group 0. The group details edit activity uses GroupEditBinding, and its device
   * selection step at index 23 has a binding of its own.
   */
  private static final int LAYOUT_ACTIVITYGROUPDETAILSEDIT = 22;

  /**
   * Index 23, group 0, GroupDetailsEditSelectDevicesBindingImpl. This is the longest tag compared
   * in group 0 apart from the eligibility error at index 34.
   */
  private static final int LAYOUT_ACTIVITYGROUPDETAILSEDITSELECTDEVICES = 23;

  /**
   * Index 24, group 0. The home activity is bound with MainBinding.
   */
  private static final int LAYOUT_ACTIVITYHOME = 24;

  /**
   * Index 25, group 0. The licences activity uses AboutThirdPartyBinding.
   */
  private static final int LAYOUT_ACTIVITYLICENCES = 25;

  /**
   * Index 26, group 0. The light bulb install help activity is built as OnboardingCareBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLIGHTBULBINSTALLHELP = 26;

  /**
   * Index 27, group 0, MaintenanceBinding2.
   */
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 27;

  /**
   * Index 28, group 0. MotionSensorBinding serves the details activity, while the motion sensor
   * list item at index 151 uses DeviceMotionSensorBinding with a View array.
   */
  private static final int LAYOUT_ACTIVITYMOTIONSENSORDETAILS = 28;

  /**
   * Index 29, group 0. The smart uses list activity uses SmartusesListBinding.
   */
  private static final int LAYOUT_ACTIVITYMYSMARTUSESLIST = 29;

  /**
   * Index 30, group 0, StepDescriptionBindingImpl for the first onboarding creation screen.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGCREATEAUTHENTICATION = 30;

  /**
   * Index 31, group 0. The onboarding set-name screen uses EditProfileBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGCREATESETNAME = 31;

  /**
   * Index 32, group 0. The onboarding finalize screen is bound with LoadingOnboardingBinding.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGFINALIZEHOME = 32;

  /**
   * Index 33, group 0, OnboardingLoginBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGLOGIN = 33;

  /**
   * Index 34, group 0, OnboardingEligibilityErrorBindingImpl. The tag compared for it is the
   * longest in the first group.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGNOTPRINCIPALELIGIBILITYERROR = 34;

  /**
   * Index 35, group 0. The onboarding reactivate screen uses ReactivationBinding.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGREACTIVATESERVICE = 35;

  /**
   * Index 36, group 0. The pairing error activity uses PairingErrorBinding2.
   */
  private static final int LAYOUT_ACTIVITYPAIRINGERROR = 36;

  /**
   * Index 37, group 0, PairingHelpBinding.
   */
  private static final int LAYOUT_ACTIVITYPAIRINGHELP = 37;

  /**
   * Index 38, group 0. The RCU handling activity is bound with RcuHandlingBinding.
   */
  private static final int LAYOUT_ACTIVITYRCUHANDLING = 38;

  /**
   * Index 39, group 0. The reset service activity is built as ResetDeviceBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYRESETSERVICE = 39;

  /**
   * Index 40, group 0. Colored light bulb setup uses ViewPagerBinding, the unnumbered member of
   * the ViewPagerBinding family.
   */
  private static final int LAYOUT_ACTIVITYSETUPCOLOREDLIGHTBULB = 40;

  /**
   * Index 41, group 0, ViewPagerBinding2 for door sensor setup.
   */
  private static final int LAYOUT_ACTIVITYSETUPDOORSENSOR = 41;

  /**
   * Index 42, group 0, ViewPagerBinding3, again one numbered pager binding per setup layout.
   */
  private static final int LAYOUT_ACTIVITYSETUPHUECOLOREDLIGHTBULB = 42;

  /**
   * Index 43, group 0. Motion sensor setup uses PagerIndicatorBindingImpl instead of a
   * ViewPagerBinding variant.
   */
  private static final int LAYOUT_ACTIVITYSETUPMOTIONSENSOR = 43;

  /**
   * Index 44, group 0. Smart plug setup is bound with PagerBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSETUPSMARTPLUG = 44;

  /**
   * Index 45, group 0, ViewPagerBinding4 for the third party setup activity.
   */
  private static final int LAYOUT_ACTIVITYSETUPTHIRDPARTY = 45;

  /**
   * Index 46, group 0. Its case builds the setup binding for its smart plug setup layout from the
   * bare root View, like the other setup activities.
   */
  private static final int LAYOUT_ACTIVITYSETUPTUYASMARTPLUG = 46;

  /**
   * Index 47, group 0. Wall switch setup uses SetupPelteTixBindingImpl, apart from PelteTixBinding
   * (index 72) and PelteTixBindingImpl (index 183).
   */
  private static final int LAYOUT_ACTIVITYSETUPWALLSWITCH = 47;

  /**
   * Index 48, group 0, SetupWaterLeakSensorBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSETUPWATERLEAKSENSOR = 48;

  /**
   * Index 49, group 0. The shutter details activity uses ShutterBinding, while the awning details
   * at index 4 use ShutterDetailsBinding.
   */
  private static final int LAYOUT_ACTIVITYSHUTTERDETAILS = 49;

  /**
   * Index 50, the last index of group 0: (50 - 1) / 50 = 0, so it still goes to bindFirstGroup,
   * which builds GroupControlsBinding. Index 51 is the first one that moves to group 1.
   */
  private static final int LAYOUT_ACTIVITYSHUTTERGROUPDETAILS = 50;

  /**
   * Index 51, the first index of group 1: (51 - 1) / 50 = 1, so bindSecondGroup builds
   * SlideshowBinding. Moving a constant across this boundary also means moving its case to the
   * other bind method.
   */
  private static final int LAYOUT_ACTIVITYSLIDESHOW = 51;

  /**
   * Index 52, group 1. The smart plug details activity uses SmartplugDetailsBindingImpl with a
   * single View, while the smart plug item at index 154 uses SmartplugDetailsBinding with a View
   * array.
   */
  private static final int LAYOUT_ACTIVITYSMARTPLUGDETAILS = 52;

  /**
   * Index 53, group 1, SmartPlugsGroupBinding for the smart plug group details activity.
   */
  private static final int LAYOUT_ACTIVITYSMARTPLUGGROUPDETAILS = 53;

  /**
   * Index 54, group 1. The constant says SMARTUSE but its layout is
   * activity_dorbevio_colored_light_bulb_settings, bound with ColoredLightBulbBinding2 from one
   * View.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSECOLOREDLIGHTBULBSETTINGS = 54;

  /**
   * Index 55, group 1, DorbevioStoreBinding for activity_dorbevio_details.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSEDETAILS = 55;

  /**
   * Index 56, group 1, DorbevioEditBindingImpl for activity_dorbevio_edit.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSEEDIT = 56;

  /**
   * Index 57, group 1. The edit parameter activity uses EditParameterBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSEEDITPARAMETER = 57;

  /**
   * Index 58, group 1. The recap activity is built as StatusScreenBinding.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSERECAP = 58;

  /**
   * Index 59, group 1, ShutterDetailsBinding2, the second shutter details binding after index 4.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSESHUTTERSETTINGS = 59;

  /**
   * Index 60, group 1. The smart plug settings activity uses DeviceDetailsBinding.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSESMARTPLUGSETTINGS = 60;

  /**
   * Index 61, group 1. The tunnel configuration activity is built as
   * DorbevioTunnelConfigurationBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSMARTUSETUNNELCONFIGURATION = 61;

  /**
   * Index 62, group 1, RecyclerViewBinding for activity_lorvivik_devices_list. The constant's name
   * and the layout's name differ, and only the put in the static block links them.
   */
  private static final int LAYOUT_ACTIVITYSOMFYDEVICESLIST = 62;

  /**
   * Index 63, group 1, SplashscreenBinding.
   */
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 63;

  /**
   * Index 64, group 1. The thermostat details activity uses ThermostatDetailsBinding, unlike the
   * thermostat item (index 156) and the thermostat display (index 178).
   */
  private static final int LAYOUT_ACTIVITYTHERMOSTATDETAILS = 64;

  /**
   * Index 65, group 1. The account choice tab uses ThirdPartyAccountsBindingImpl, plural, while
   * each row at index 179 uses ThirdPartyAccountBinding.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYACCOUNTCHOICETAB = 65;

  /**
   * Index 66, group 1. This third party account detail is bound with ConfigureHeaderBinding, and
   * the next index uses ConfigureHeaderBinding2.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYDLINKACCOUNTDETAIL = 66;

  /**
   * Index 67, group 1, ConfigureHeaderBinding2 for activity_third_party_dordatix_account_detail.
   * The constant and the layout are named differently.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYNETATMOACCOUNTDETAIL = 67;

  /**
   * Index 68, group 1, ThirdPartyConfigureBinding for
   * activity_third_party_lorvivik_account_detail.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYSOMFYACCOUNTDETAIL = 68;

  /**
   * Index 69, group 1. Like the three account detail layouts before it, this one is constructed
   * from the bare root View.
   */
  private static final int LAYOUT_ACTIVITYTHIRDPARTYTUYAACCOUNTDETAIL = 69;

  /**
   * Index 70, group 1, VoiceAssistantsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYVOICEASSISTANTS = 70;

  /**
   * Index 71, group 1. The deploy waiting activity is bound with MessageDialogBinding.
   */
  private static final int LAYOUT_ACTIVITYWAITINGFORSMARTUSEDEPLOY = 71;

  /**
   * Index 72, group 1. The wall switch details activity uses PelteTixBinding with one View; see
   * index 183 for the item view.
   */
  private static final int LAYOUT_ACTIVITYWALLSWITCHDETAILS = 72;

  /**
   * Index 73, group 1. The water leak details activity uses WaterLeakDetailsBinding, separate from
   * the water leak item at index 184.
   */
  private static final int LAYOUT_ACTIVITYWATERLEAKSENSORDETAILS = 73;

  /**
   * Index 74, group 1, WebViewBinding4, the last activity_ layout in this table.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 74;

  /**
   * Index 75, group 1. It is the first layout whose binding, AwningBinding, takes a View array.
   * bindSecondGroup wraps the root in a one-element array, and the View[] overload passes the
   * caller's array straight through.
   */
  private static final int LAYOUT_AWNINGITEMVIEW = 75;

  /**
   * Index 76, group 1. banner_view is built as IconItemBinding from a View array, and both
   * getDataBinder overloads have a case for it.
   */
  private static final int LAYOUT_BANNERVIEW = 76;

  /**
   * Index 77, group 1, ColorBulbBinding from a View array.
   */
  private static final int LAYOUT_BULBSETTINGSVIEW = 77;

  /**
   * Index 78, group 1, CameraDeviceBinding from a View array for the camera list item.
   */
  private static final int LAYOUT_CAMERAITEMVIEW = 78;

  /**
   * Index 79, group 1. ColoredLightBulbBinding takes a View array here, and it has a case in both
   * overloads.
   */
  private static final int LAYOUT_COLOREDLIGHTBULBITEMVIEW = 79;

  /**
   * Index 80, group 1. The dashboard group item uses GroupDetailBinding, built from a View array.
   */
  private static final int LAYOUT_DASHBOARDGROUPITEMVIEW = 80;

  /**
   * Index 81, group 1. The switchable group item uses GroupPowerSwitchBinding, built from a View
   * array.
   */
  private static final int LAYOUT_DASHBOARDSWITCHABLEGROUPITEMVIEW = 81;

  /**
   * Index 82, group 1, DeepLinkCameraItemBindingImpl, again from a View array.
   */
  private static final int LAYOUT_DEEPLINKCAMERAITEMVIEW = 82;

  /**
   * Index 83, group 1, TitleSubtitleBindingImpl from a View array.
   */
  private static final int LAYOUT_DEVICEDETAILSINFOS = 83;

  /**
   * Index 84, group 1, ConfigurationWarningBinding from a View array.
   */
  private static final int LAYOUT_DEVICEINFOS = 84;

  /**
   * Index 85, group 1. disconnected_object_message breaks the run of View-array items:
   * NeedHelpBinding takes one View, and the View[] overload returns null for this layout.
   */
  private static final int LAYOUT_DISCONNECTEDOBJECTMESSAGE = 85;

  /**
   * Index 86, group 1, DoorSensorBinding from a View array, the last View-array layout in group 1.
   */
  private static final int LAYOUT_DOORSENSORITEMVIEW = 86;

  /**
   * Index 87, group 1. The dashboard devices fragment uses DashboardDevicesBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDDEVICES = 87;

  /**
   * Index 88, group 1, DashboardFooterBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDFOOTER = 88;

  /**
   * Index 89, group 1. The dashboard groups fragment is bound with GroupsListBinding2, while the
   * group list fragment at index 106 uses GroupsListBinding.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDGROUPS = 89;

  /**
   * Index 90, group 1, LorvivikLinkBinding for fragment_dashboard_lorvivik. The constant name does
   * not follow the layout name.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDSOMFY = 90;

  /**
   * Index 91, group 1. The dashboard tab fragment uses HomeFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDTAB = 91;

  /**
   * Index 92, group 1. The install step before pairing is bound with InstructionsBinding, and
   * index 136 uses InstructionsBinding2.
   */
  private static final int LAYOUT_FRAGMENTDEVICEINSTALLBEFOREPAIRING = 92;

  /**
   * Index 93, group 1, SelectNameLocationBinding for the install configure fragment.
   */
  private static final int LAYOUT_FRAGMENTDEVICEINSTALLCONFIGURE = 93;

  /**
   * Index 94, group 1, PairingAnimationBinding, the first of four numbered pairing animation
   * bindings (see 111, 138 and 167).
   */
  private static final int LAYOUT_FRAGMENTDEVICEINSTALLPAIRING = 94;

  /**
   * Index 95, group 1. The install test switch fragment uses PlugStateBinding.
   */
  private static final int LAYOUT_FRAGMENTDEVICEINSTALLTESTSWITCH = 95;

  /**
   * Index 96, group 1. The device usage selection fragment uses FragmentContainerBindingImpl,
   * while index 121 uses FragmentContainerBinding.
   */
  private static final int LAYOUT_FRAGMENTDEVICESELECTUSAGE = 96;

  /**
   * Index 97, group 1. This cloud activation fragment is bound with CloudRecordingBinding.
   */
  private static final int LAYOUT_FRAGMENTDLINKCLOUDACTIVATION = 97;

  /**
   * Index 98, group 1. The cloud activation waiting fragment has its own binding class, built from
   * one View.
   */
  private static final int LAYOUT_FRAGMENTDLINKCLOUDACTIVATIONWAITING = 98;

  /**
   * Index 99, group 1, AppLinkBinding for this prerequisite fragment.
   */
  private static final int LAYOUT_FRAGMENTDLINKPREREQUISITE = 99;

  /**
   * Index 100, the last index of group 1: (100 - 1) / 50 = 1. Its case builds DeviceFoundBinding.
   */
  private static final int LAYOUT_FRAGMENTDLINKRESUME = 100;

  /**
   * Index 101, the first index of group 2: (101 - 1) / 50 = 2, so bindThirdGroup builds
   * SpeedBinding for the generic install main help.
   */
  private static final int LAYOUT_FRAGMENTGENERICDEVICEINSTALLMAINHELP = 101;

  /**
   * Index 102, group 2. The generic install more-help fragment uses CareIllustrationBinding.
   */
  private static final int LAYOUT_FRAGMENTGENERICDEVICEINSTALLMOREHELP = 102;

  /**
   * Index 103, group 2. The group creation name step uses DeviceConfigureBinding.
   */
  private static final int LAYOUT_FRAGMENTGROUPCREATIONCONFIGURENAME = 103;

  /**
   * Index 104, group 2, DeviceGroupsBinding for the device type choice step.
   */
  private static final int LAYOUT_FRAGMENTGROUPCREATIONDEVICETYPECHOICE = 104;

  /**
   * Index 105, group 2, DeviceListBindingImpl for the devices selection step.
   */
  private static final int LAYOUT_FRAGMENTGROUPCREATIONDEVICESSELECT = 105;

  /**
   * Index 106, group 2, GroupsListBinding, not the GroupsListBinding2 of index 89.
   */
  private static final int LAYOUT_FRAGMENTGROUPLIST = 106;

  /**
   * Index 107, group 2. The home status header uses HomeStatusBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMESTATUSHEADER = 107;

  /**
   * Index 108, group 2. This pairing fragment has its own binding class, constructed from one
   * View.
   */
  private static final int LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPAIRING = 108;

  /**
   * Index 109, group 2. This prerequisite fragment is built from a single View, like its
   * neighbours.
   */
  private static final int LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPREREQUISITE = 109;

  /**
   * Index 110, group 2. This resume fragment is built from a single View.
   */
  private static final int LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBRESUME = 110;

  /**
   * Index 111, group 2. This waiting fragment reuses the pairing animation family as
   * PairingAnimationBinding2.
   */
  private static final int LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBWAITINGPAIRING = 111;

  /**
   * Index 112, group 2, DordatixAppLinkBinding for fragment_dordatix_prerequisite. The constant
   * name differs from the layout name.
   */
  private static final int LAYOUT_FRAGMENTNETATMOPREREQUISITE = 112;

  /**
   * Index 113, group 2, DordatixEnergyBinding for fragment_dordatix_resume.
   */
  private static final int LAYOUT_FRAGMENTNETATMORESUME = 113;

  /**
   * Index 114, group 2. The routines tile fragment uses GridBinding.
   */
  private static final int LAYOUT_FRAGMENTROUTINESTILE = 114;

  /**
   * Index 115, group 2. fragment_select_usage uses UsageListBinding, separate from
   * fragment_device_select_usage at index 96.
   */
  private static final int LAYOUT_FRAGMENTSELECTUSAGE = 115;

  /**
   * Index 116, group 2. Worked path: getDataBinder finds 116 for R.layout.fragment_settings,
   * computes (116 - 1) / 50 = 2 and calls bindThirdGroup, which returns PrivacySettingsBinding for
   * the tag "layout/fragment_settings_0".
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 116;

  /**
   * Index 117, group 2, SlideshowStepBinding2 for one slideshow step.
   */
  private static final int LAYOUT_FRAGMENTSLIDESHOWSTEP = 117;

  /**
   * Index 118, group 2. The tunnel camera link recap uses CameraLinkBinding; from here to 133 the
   * constants say SMARTUSETUNNEL while the layouts say dorbevio_tunnel.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELCAMERALINKRECAP = 118;

  /**
   * Index 119, group 2, CameraHeaderBinding for the tunnel camera recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELCAMERARECAP = 119;

  /**
   * Index 120, group 2. Tunnel camera selection uses CameraOptionsBinding, while the camera
   * parameters layout at 155 uses CameraOptionsBinding2.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELCAMERASELECTION = 120;

  /**
   * Index 121, group 2, FragmentContainerBinding for the tunnel composite fragment.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELCOMPOSITE = 121;

  /**
   * Index 122, group 2, DevicesBindingImpl for the tunnel devices recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESRECAP = 122;

  /**
   * Index 123, group 2, DevicesScreenBinding for tunnel devices selection.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESSELECTION = 123;

  /**
   * Index 124, group 2, TimeItemBinding for the hour-or-duration recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELHOURORDURATIONRECAP = 124;

  /**
   * Index 125, group 2. The hour-or-duration input uses TunnelSuggestionsBinding.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELINPUTHOURORDURATION = 125;

  /**
   * Index 126, group 2, LabelScreenBinding for the tunnel label step.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELLABEL = 126;

  /**
   * Index 127, group 2. The label edit step uses EditTextBinding.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELLABELEDIT = 127;

  /**
   * Index 128, group 2, ItemHeaderBinding for the label recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELLABELRECAP = 128;

  /**
   * Index 129, group 2, PeriodHeaderBinding for the period recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELPERIODRECAP = 129;

  /**
   * Index 130, group 2. The tunnel schedule uses DorbeVioScheduleBinding, with that mixed
   * capitalisation.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELSCHEDULE = 130;

  /**
   * Index 131, group 2, CameraSettingsBindingImpl for the camera link setup step.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELSETUPCAMERALINK = 131;

  /**
   * Index 132, group 2, ScheduleDaysBinding for the weekly period recap.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYPERIODRECAP = 132;

  /**
   * Index 133, group 2. The weekly schedule fragment uses WeekDayScheduleBinding, while the day
   * row at 182 uses ToggleButtonsBinding.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYSCHEDULE = 133;

  /**
   * Index 134, group 2. fragment_smartuses is bound with DeviceCatalogBinding.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSES = 134;

  /**
   * Index 135, group 2, DorbevioCatalogBindingImpl for the smart uses catalog.
   */
  private static final int LAYOUT_FRAGMENTSMARTUSESCATALOG = 135;

  /**
   * Index 136, group 2, InstructionsBinding2 for fragment_lorvivik_prerequisite.
   */
  private static final int LAYOUT_FRAGMENTSOMFYPREREQUISITE = 136;

  /**
   * Index 137, group 2, LorvivikSummaryBinding for fragment_lorvivik_resume.
   */
  private static final int LAYOUT_FRAGMENTSOMFYRESUME = 137;

  /**
   * Index 138, group 2. The third party waiting fragment uses PairingAnimationBinding3.
   */
  private static final int LAYOUT_FRAGMENTTHIRDPARTYWAITING = 138;

  /**
   * Index 139, group 2, WebContentBinding for the third party webview fragment.
   */
  private static final int LAYOUT_FRAGMENTTHIRDPARTYWEBVIEW = 139;

  /**
   * Index 140, group 2. This bluetooth activation fragment uses BluetoothActivationBinding.
   */
  private static final int LAYOUT_FRAGMENTTUYADEVICEBLUETOOTHACTIVATION = 140;

  /**
   * Index 141, group 2. This device intro fragment uses BluetoothNoticeBinding.
   */
  private static final int LAYOUT_FRAGMENTTUYADEVICEINTRO = 141;

  /**
   * Index 142, group 2. This device pairing fragment uses PairingBinding, which is not one of the
   * PairingAnimationBinding classes.
   */
  private static final int LAYOUT_FRAGMENTTUYADEVICEPAIRING = 142;

  /**
   * Index 143, group 2, WifiCredentialsBinding for this credentials step.
   */
  private static final int LAYOUT_FRAGMENTTUYADEVICEWIFICREDENTIALS = 143;

  /**
   * Index 144, group 2. This prerequisite fragment is built from a single View.
   */
  private static final int LAYOUT_FRAGMENTTUYAPREREQUISITE = 144;

  /**
   * Index 145, group 2. This resume fragment is built from a single View.
   */
  private static final int LAYOUT_FRAGMENTTUYARESUME = 145;

  /**
   * Index 146, group 2. The wall switch usage details fragment uses FinishButtonBinding.
   */
  private static final int LAYOUT_FRAGMENTWALLSWITCHUSAGEDETAILS = 146;

  /**
   * Index 147, group 2. Each group details row uses DeviceSummaryBinding from one View, and it has
   * no View[] case.
   */
  private static final int LAYOUT_GROUPDETAILSITEMVIEW = 147;

  /**
   * Index 148, group 2, GroupItemBindingImpl for the group list row.
   */
  private static final int LAYOUT_GROUPLISTGROUPITEMVIEW = 148;

  /**
   * Index 149, group 2. The low battery message uses LearnMoreBinding.
   */
  private static final int LAYOUT_LOWLEVELBATTERYMESSAGE = 149;

  /**
   * Index 150, the last index of group 2: (150 - 1) / 50 = 2. It is the only group 2 layout built
   * from a View array (ConfigProgressBinding), so the View[] overload has a case for it.
   */
  private static final int LAYOUT_MCMEDIAPLAYER = 150;

  /**
   * Index 151, the first index of group 3: (151 - 1) / 50 = 3. bindFourthGroup builds
   * DeviceMotionSensorBinding from a one-element View array.
   */
  private static final int LAYOUT_MOTIONSENSORITEMVIEW = 151;

  /**
   * Index 152, group 3. The selectable group item uses DeviceStatusBinding, built from a View
   * array.
   */
  private static final int LAYOUT_SELECTABLEGROUPITEMVIEW = 152;

  /**
   * Index 153, group 3, ShutterInfosBinding from a View array for the shutter item.
   */
  private static final int LAYOUT_SHUTTERITEMVIEW = 153;

  /**
   * Index 154, group 3, SmartplugDetailsBinding from a View array, not the single-View
   * SmartplugDetailsBindingImpl of index 52.
   */
  private static final int LAYOUT_SMARTPLUGITEMVIEW = 154;

  /**
   * Index 155, group 3, CameraOptionsBinding2 for dorbevio_camera_parameters. The View[] overload
   * returns null for this layout.
   */
  private static final int LAYOUT_SMARTUSECAMERAPARAMETERS = 155;

  /**
   * Index 156, group 3, ThermostatBinding from a View array. It is the first case in the View[]
   * overload's switch, though the order of cases there does not matter.
   */
  private static final int LAYOUT_THERMOSTATITEMVIEW = 156;

  /**
   * Index 157, group 3. view_ambiance uses AmbianceBindingImpl with one View. Asking the View[]
   * overload for it gives null.
   */
  private static final int LAYOUT_VIEWAMBIANCE = 157;

  /**
   * Index 158, group 3. The catalog's link to my smart uses is bound with MiniCardBinding.
   */
  private static final int LAYOUT_VIEWCATALOGGOTOMYSMARTUSES = 158;

  /**
   * Index 159, group 3, DeviceNameBinding for the device choice item.
   */
  private static final int LAYOUT_VIEWDEVICECHOICEITEM = 159;

  /**
   * Index 160, group 3. The device choice subtype item uses DeviceHeaderBinding.
   */
  private static final int LAYOUT_VIEWDEVICECHOICESUBTYPEITEM = 160;

  /**
   * Index 161, group 3, TimelineItemBindingImpl for one device event row.
   */
  private static final int LAYOUT_VIEWDEVICEEVENTLISTITEM = 161;

  /**
   * Index 162, group 3, DeviceIconBinding from a View array, while view_usage at 180 uses
   * DeviceIconBinding2.
   */
  private static final int LAYOUT_VIEWDEVICEICONANDSTATE = 162;

  /**
   * Index 163, group 3, DeviceTypeBinding from one View.
   */
  private static final int LAYOUT_VIEWDEVICETYPEINFO = 163;

  /**
   * Index 164, group 3. The smart plug details item uses DeviceInfoTextBinding.
   */
  private static final int LAYOUT_VIEWITEMSMARTPLUGDETAILS = 164;

  /**
   * Index 165, group 3, DeviceCardBinding for view_mysmartuses.
   */
  private static final int LAYOUT_VIEWMYSMARTUSES = 165;

  /**
   * Index 166, group 3. The places list item uses CheckableItemBinding.
   */
  private static final int LAYOUT_VIEWPLACESLISTITEM = 166;

  /**
   * Index 167, group 3. The routine button is built as PairingAnimationBinding4 from a View array.
   */
  private static final int LAYOUT_VIEWROUTINEBUTTON = 167;

  /**
   * Index 168, group 3, ShutterBinding2 from a View array for the shutter slider.
   */
  private static final int LAYOUT_VIEWSHUTTERSLIDER = 168;

  /**
   * Index 169, group 3. The slideshow bullet uses ImageBinding with one View.
   */
  private static final int LAYOUT_VIEWSLIDESHOWBULLET = 169;

  /**
   * Index 170, group 3, DeviceCardBindingImpl for view_dorbevio_catalog.
   */
  private static final int LAYOUT_VIEWSMARTUSECATALOG = 170;

  /**
   * Index 171, group 3, IconBinding for the catalog device type.
   */
  private static final int LAYOUT_VIEWSMARTUSECATALOGDEVICETYPE = 171;

  /**
   * Index 172, group 3, DeviceItemBinding for the recap device item.
   */
  private static final int LAYOUT_VIEWSMARTUSERECAPDEVICEITEM = 172;

  /**
   * Index 173, group 3. The plain tunnel device selection item uses SelectableDeviceBinding;
   * indices 174 and 177 cover the stateful and switchable variants.
   */
  private static final int LAYOUT_VIEWSMARTUSETUNNELDEVICESELECTIONITEM = 173;

  /**
   * Index 174, group 3, DeviceStateBindingImpl for the stateful selection item.
   */
  private static final int LAYOUT_VIEWSMARTUSETUNNELSTATEFULDEVICESELECTIONITEM = 174;

  /**
   * Index 175, group 3, CustomChoiceBinding for the suggestion custom choice.
   */
  private static final int LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONCUSTOMCHOICE = 175;

  /**
   * Index 176, group 3. The suggestion list item is built as ErrorBannerBinding from a View array.
   */
  private static final int LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONLISTITEM = 176;

  /**
   * Index 177, group 3, DorbevioTunnelSelectionBinding for the switchable selection item.
   */
  private static final int LAYOUT_VIEWSMARTUSETUNNELSWITCHABLEDEVICESELECTIONITEM = 177;

  /**
   * Index 178, group 3, ThermostatControlBinding from a View array.
   */
  private static final int LAYOUT_VIEWTHERMOSTATDISPLAY = 178;

  /**
   * Index 179, group 3, ThirdPartyAccountBinding for one account choice row.
   */
  private static final int LAYOUT_VIEWTHIRDPARTYACCOUNTCHOICEITEM = 179;

  /**
   * Index 180, group 3, DeviceIconBinding2 from a View array for view_usage.
   */
  private static final int LAYOUT_VIEWUSAGE = 180;

  /**
   * Index 181, group 3. The video record row uses TimelineSeparatorBinding2 with one View.
   */
  private static final int LAYOUT_VIEWVIDEORECORDLISTITEM = 181;

  /**
   * Index 182, group 3, ToggleButtonsBinding from a View array for the week day schedule.
   */
  private static final int LAYOUT_VIEWWEEKDAYSCHEDULE = 182;

  /**
   * Index 183, group 3, PelteTixBindingImpl from a View array.
   */
  private static final int LAYOUT_WALLSWITCHITEMVIEW = 183;

  /**
   * Index 184, group 3, WaterLeakSensorBinding from a View array.
   */
  private static final int LAYOUT_WATERLEAKSENSORITEMVIEW = 184;

  /**
   * Index 185, the highest index: (185 - 1) / 50 = 3. WeatherStationBinding is built from a View
   * array. Indices 186 to 200 would still route to bindFourthGroup, but 201 gives group 4, which
   * getDataBinder's switch has no case for, so it would return null.
   */
  private static final int LAYOUT_WEATHERSTATIONITEMVIEW = 185;

  /**
   * Keys are R.layout resource ids and values are local indices 1 to 185. The capacity of 185
   * equals the number of puts below, so the array does not grow while the static block runs.
   * Resource ids are arbitrary ints, which is why this table is needed to get a dense index that
   * switches and the group arithmetic can use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(185);

  static {
    // Entries follow the order of the constants, but SparseIntArray keeps its keys sorted by
    // resource id and finds them by binary search, so the put order has no effect. Each resource
    // id must appear once; a second put for the same id would replace the index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_cgu, LAYOUT_ACTIVITYABOUTCGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_gdpr, LAYOUT_ACTIVITYABOUTGDPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_awning_details, LAYOUT_ACTIVITYAWNINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bulbs_choice_tab, LAYOUT_ACTIVITYBULBSCHOICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_details, LAYOUT_ACTIVITYCAMERADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_install_help, LAYOUT_ACTIVITYCAMERAINSTALLHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cgu_accept, LAYOUT_ACTIVITYCGUACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cgu_display, LAYOUT_ACTIVITYCGUDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colored_light_bulb_details, LAYOUT_ACTIVITYCOLOREDLIGHTBULBDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coloredlightbulb_group_details, LAYOUT_ACTIVITYCOLOREDLIGHTBULBGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deactivate_service, LAYOUT_ACTIVITYDEACTIVATESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_edit, LAYOUT_ACTIVITYDEVICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_events_list, LAYOUT_ACTIVITYDEVICEEVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_select_location, LAYOUT_ACTIVITYDEVICESELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_choice_tab, LAYOUT_ACTIVITYDEVICESCHOICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devtool, LAYOUT_ACTIVITYDEVTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_door_sensor_details, LAYOUT_ACTIVITYDOORSENSORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_own_member, LAYOUT_ACTIVITYEDITOWNMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_details_edit, LAYOUT_ACTIVITYGROUPDETAILSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_details_edit_select_devices, LAYOUT_ACTIVITYGROUPDETAILSEDITSELECTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licences, LAYOUT_ACTIVITYLICENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_bulb_install_help, LAYOUT_ACTIVITYLIGHTBULBINSTALLHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_sensor_details, LAYOUT_ACTIVITYMOTIONSENSORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mysmartuses_list, LAYOUT_ACTIVITYMYSMARTUSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_create_authentication, LAYOUT_ACTIVITYONBOARDINGCREATEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_create_set_name, LAYOUT_ACTIVITYONBOARDINGCREATESETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_finalize_home, LAYOUT_ACTIVITYONBOARDINGFINALIZEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_login, LAYOUT_ACTIVITYONBOARDINGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_not_principal_eligibility_error, LAYOUT_ACTIVITYONBOARDINGNOTPRINCIPALELIGIBILITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding_reactivate_service, LAYOUT_ACTIVITYONBOARDINGREACTIVATESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pairing_error, LAYOUT_ACTIVITYPAIRINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pairing_help, LAYOUT_ACTIVITYPAIRINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rcu_handling, LAYOUT_ACTIVITYRCUHANDLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_service, LAYOUT_ACTIVITYRESETSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_colored_light_bulb, LAYOUT_ACTIVITYSETUPCOLOREDLIGHTBULB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_door_sensor, LAYOUT_ACTIVITYSETUPDOORSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_hue_colored_light_bulb, LAYOUT_ACTIVITYSETUPHUECOLOREDLIGHTBULB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_motion_sensor, LAYOUT_ACTIVITYSETUPMOTIONSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_smartplug, LAYOUT_ACTIVITYSETUPSMARTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_third_party, LAYOUT_ACTIVITYSETUPTHIRDPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_tuya_smartplug, LAYOUT_ACTIVITYSETUPTUYASMARTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_wall_switch, LAYOUT_ACTIVITYSETUPWALLSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_water_leak_sensor, LAYOUT_ACTIVITYSETUPWATERLEAKSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shutter_details, LAYOUT_ACTIVITYSHUTTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shutter_group_details, LAYOUT_ACTIVITYSHUTTERGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slideshow, LAYOUT_ACTIVITYSLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smartplug_details, LAYOUT_ACTIVITYSMARTPLUGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smartplug_group_details, LAYOUT_ACTIVITYSMARTPLUGGROUPDETAILS);
    // From here through index 61 the constants say SMARTUSE while the layouts are named
    // activity_dorbevio_*. Only these puts link a layout to its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_colored_light_bulb_settings, LAYOUT_ACTIVITYSMARTUSECOLOREDLIGHTBULBSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_details, LAYOUT_ACTIVITYSMARTUSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_edit, LAYOUT_ACTIVITYSMARTUSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_edit_parameter, LAYOUT_ACTIVITYSMARTUSEEDITPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_recap, LAYOUT_ACTIVITYSMARTUSERECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_shutter_settings, LAYOUT_ACTIVITYSMARTUSESHUTTERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_smart_plug_settings, LAYOUT_ACTIVITYSMARTUSESMARTPLUGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dorbevio_tunnel_configuration, LAYOUT_ACTIVITYSMARTUSETUNNELCONFIGURATION);
    // The constant and the layout name differ here too; lookups use the resource id, so renaming
    // the constant alone changes nothing at runtime.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lorvivik_devices_list, LAYOUT_ACTIVITYSOMFYDEVICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermostat_details, LAYOUT_ACTIVITYTHERMOSTATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_account_choice_tab, LAYOUT_ACTIVITYTHIRDPARTYACCOUNTCHOICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_dlink_account_detail, LAYOUT_ACTIVITYTHIRDPARTYDLINKACCOUNTDETAIL);
    // This put and the one after it pair constants with layouts whose names do not match; the bind
    // methods switch on the constant, and their tag strings follow the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_dordatix_account_detail, LAYOUT_ACTIVITYTHIRDPARTYNETATMOACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_lorvivik_account_detail, LAYOUT_ACTIVITYTHIRDPARTYSOMFYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_tuya_account_detail, LAYOUT_ACTIVITYTHIRDPARTYTUYAACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_assistants, LAYOUT_ACTIVITYVOICEASSISTANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waiting_for_dorbevio_deploy, LAYOUT_ACTIVITYWAITINGFORSMARTUSEDEPLOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_switch_details, LAYOUT_ACTIVITYWALLSWITCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_leak_sensor_details, LAYOUT_ACTIVITYWATERLEAKSENSORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.awning_item_view, LAYOUT_AWNINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view, LAYOUT_BANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulb_settings_view, LAYOUT_BULBSETTINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item_view, LAYOUT_CAMERAITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colored_light_bulb_item_view, LAYOUT_COLOREDLIGHTBULBITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_group_item_view, LAYOUT_DASHBOARDGROUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_switchable_group_item_view, LAYOUT_DASHBOARDSWITCHABLEGROUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deep_link_camera_item_view, LAYOUT_DEEPLINKCAMERAITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_details_infos, LAYOUT_DEVICEDETAILSINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_infos, LAYOUT_DEVICEINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disconnected_object_message, LAYOUT_DISCONNECTEDOBJECTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.door_sensor_item_view, LAYOUT_DOORSENSORITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_devices, LAYOUT_FRAGMENTDASHBOARDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_footer, LAYOUT_FRAGMENTDASHBOARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_groups, LAYOUT_FRAGMENTDASHBOARDGROUPS);
    // fragment_dashboard_lorvivik goes to the constant at index 90, whose name does not follow the
    // layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_lorvivik, LAYOUT_FRAGMENTDASHBOARDSOMFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_tab, LAYOUT_FRAGMENTDASHBOARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_install_before_pairing, LAYOUT_FRAGMENTDEVICEINSTALLBEFOREPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_install_configure, LAYOUT_FRAGMENTDEVICEINSTALLCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_install_pairing, LAYOUT_FRAGMENTDEVICEINSTALLPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_install_test_switch, LAYOUT_FRAGMENTDEVICEINSTALLTESTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_select_usage, LAYOUT_FRAGMENTDEVICESELECTUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlink_cloud_activation, LAYOUT_FRAGMENTDLINKCLOUDACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlink_cloud_activation_waiting, LAYOUT_FRAGMENTDLINKCLOUDACTIVATIONWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlink_prerequisite, LAYOUT_FRAGMENTDLINKPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dlink_resume, LAYOUT_FRAGMENTDLINKRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_device_install_main_help, LAYOUT_FRAGMENTGENERICDEVICEINSTALLMAINHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_device_install_more_help, LAYOUT_FRAGMENTGENERICDEVICEINSTALLMOREHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_creation_configure_name, LAYOUT_FRAGMENTGROUPCREATIONCONFIGURENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_creation_device_type_choice, LAYOUT_FRAGMENTGROUPCREATIONDEVICETYPECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_creation_devices_select, LAYOUT_FRAGMENTGROUPCREATIONDEVICESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_list, LAYOUT_FRAGMENTGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_status_header, LAYOUT_FRAGMENTHOMESTATUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hue_colored_light_bulb_pairing, LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hue_colored_light_bulb_prerequisite, LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hue_colored_light_bulb_resume, LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hue_colored_light_bulb_waiting_pairing, LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBWAITINGPAIRING);
    // The two dordatix fragments map to indices 112 and 113 under differently named constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dordatix_prerequisite, LAYOUT_FRAGMENTNETATMOPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dordatix_resume, LAYOUT_FRAGMENTNETATMORESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routines_tile, LAYOUT_FRAGMENTROUTINESTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_usage, LAYOUT_FRAGMENTSELECTUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slideshow_step, LAYOUT_FRAGMENTSLIDESHOWSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_camera_link_recap, LAYOUT_FRAGMENTSMARTUSETUNNELCAMERALINKRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_camera_recap, LAYOUT_FRAGMENTSMARTUSETUNNELCAMERARECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_camera_selection, LAYOUT_FRAGMENTSMARTUSETUNNELCAMERASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_composite, LAYOUT_FRAGMENTSMARTUSETUNNELCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_devices_recap, LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_devices_selection, LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_hour_or_duration_recap, LAYOUT_FRAGMENTSMARTUSETUNNELHOURORDURATIONRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_input_hour_or_duration, LAYOUT_FRAGMENTSMARTUSETUNNELINPUTHOURORDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_label, LAYOUT_FRAGMENTSMARTUSETUNNELLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_label_edit, LAYOUT_FRAGMENTSMARTUSETUNNELLABELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_label_recap, LAYOUT_FRAGMENTSMARTUSETUNNELLABELRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_period_recap, LAYOUT_FRAGMENTSMARTUSETUNNELPERIODRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_schedule, LAYOUT_FRAGMENTSMARTUSETUNNELSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_setup_camera_link, LAYOUT_FRAGMENTSMARTUSETUNNELSETUPCAMERALINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_weekly_period_recap, LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYPERIODRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dorbevio_tunnel_weekly_schedule, LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartuses, LAYOUT_FRAGMENTSMARTUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartuses_catalog, LAYOUT_FRAGMENTSMARTUSESCATALOG);
    // The lorvivik fragments map to indices 136 and 137.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lorvivik_prerequisite, LAYOUT_FRAGMENTSOMFYPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lorvivik_resume, LAYOUT_FRAGMENTSOMFYRESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_waiting, LAYOUT_FRAGMENTTHIRDPARTYWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_party_webview, LAYOUT_FRAGMENTTHIRDPARTYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_device_bluetooth_activation, LAYOUT_FRAGMENTTUYADEVICEBLUETOOTHACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_device_intro, LAYOUT_FRAGMENTTUYADEVICEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_device_pairing, LAYOUT_FRAGMENTTUYADEVICEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_device_wifi_credentials, LAYOUT_FRAGMENTTUYADEVICEWIFICREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_prerequisite, LAYOUT_FRAGMENTTUYAPREREQUISITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuya_resume, LAYOUT_FRAGMENTTUYARESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wall_switch_usage_details, LAYOUT_FRAGMENTWALLSWITCHUSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_details_item_view, LAYOUT_GROUPDETAILSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_list_group_item_view, LAYOUT_GROUPLISTGROUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lowlevel_battery_message, LAYOUT_LOWLEVELBATTERYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_media_player, LAYOUT_MCMEDIAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.motion_sensor_item_view, LAYOUT_MOTIONSENSORITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_group_item_view, LAYOUT_SELECTABLEGROUPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shutter_item_view, LAYOUT_SHUTTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smartplug_item_view, LAYOUT_SMARTPLUGITEMVIEW);
    // dorbevio_camera_parameters maps to index 155; its name sorts differently from its
    // neighbours, but the index decides the group, not the name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dorbevio_camera_parameters, LAYOUT_SMARTUSECAMERAPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thermostat_item_view, LAYOUT_THERMOSTATITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ambiance, LAYOUT_VIEWAMBIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_catalog_go_to_my_smartuses, LAYOUT_VIEWCATALOGGOTOMYSMARTUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_choice_item, LAYOUT_VIEWDEVICECHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_choice_subtype_item, LAYOUT_VIEWDEVICECHOICESUBTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_event_list_item, LAYOUT_VIEWDEVICEEVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_icon_and_state, LAYOUT_VIEWDEVICEICONANDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_device_type_info, LAYOUT_VIEWDEVICETYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_smartplug_details, LAYOUT_VIEWITEMSMARTPLUGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mysmartuses, LAYOUT_VIEWMYSMARTUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_places_list_item, LAYOUT_VIEWPLACESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_routine_button, LAYOUT_VIEWROUTINEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shutter_slider, LAYOUT_VIEWSHUTTERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_slideshow_bullet, LAYOUT_VIEWSLIDESHOWBULLET);
    // The dorbevio catalog and tunnel item views map to indices 170 to 177 under SMARTUSE
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_catalog, LAYOUT_VIEWSMARTUSECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_catalog_device_type, LAYOUT_VIEWSMARTUSECATALOGDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_recap_device_item, LAYOUT_VIEWSMARTUSERECAPDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_tunnel_device_selection_item, LAYOUT_VIEWSMARTUSETUNNELDEVICESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_tunnel_stateful_device_selection_item, LAYOUT_VIEWSMARTUSETUNNELSTATEFULDEVICESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_tunnel_suggestion_custom_choice, LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONCUSTOMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_tunnel_suggestion_list_item, LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dorbevio_tunnel_switchable_device_selection_item, LAYOUT_VIEWSMARTUSETUNNELSWITCHABLEDEVICESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_thermostat_display, LAYOUT_VIEWTHERMOSTATDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_third_party_account_choice_item, LAYOUT_VIEWTHIRDPARTYACCOUNTCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_usage, LAYOUT_VIEWUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_record_list_item, LAYOUT_VIEWVIDEORECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_day_schedule, LAYOUT_VIEWWEEKDAYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wall_switch_item_view, LAYOUT_WALLSWITCHITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_leak_sensor_item_view, LAYOUT_WATERLEAKSENSORITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_station_item_view, LAYOUT_WEATHERSTATIONITEMVIEW);
  }

  /**
   * Builds the binding for local indices 1 to 50. Each case accepts one tag, the layout's
   * "layout/<name>_0" string. Any other tag makes the case throw IllegalArgumentException with the
   * layout name and the tag it received. Every index from 1 to 50 has a case, so the trailing null
   * is reached only when the method is called with an index outside its group.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component,
      View view, int localIdx, Object tag) {
    switch(localIdx) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so this works for any Object tag: a non-String
        // tag compares false and leads to the throw. getDataBinder has already rejected a null tag
        // before calling this method.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutSettingsBindingImpl(component, view);
        }
        // The message concatenates the tag, using its toString, so the exception text shows what
        // the view actually carried.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTCGU: {
        if ("layout/activity_about_cgu_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_cgu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTGDPR: {
        if ("layout/activity_about_gdpr_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_gdpr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWNINGDETAILS: {
        if ("layout/activity_awning_details_0".equals(tag)) {
          return new ShutterDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_awning_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULBSCHOICETAB: {
        if ("layout/activity_bulbs_choice_tab_0".equals(tag)) {
          return new BulbsChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulbs_choice_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERADETAILS: {
        if ("layout/activity_camera_details_0".equals(tag)) {
          return new CameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAINSTALLHELP: {
        if ("layout/activity_camera_install_help_0".equals(tag)) {
          return new CameraHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_install_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCGUACCEPT: {
        if ("layout/activity_cgu_accept_0".equals(tag)) {
          return new CguConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cgu_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCGUDISPLAY: {
        if ("layout/activity_cgu_display_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cgu_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLOREDLIGHTBULBDETAILS: {
        if ("layout/activity_colored_light_bulb_details_0".equals(tag)) {
          return new ColoredLightBulbDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_colored_light_bulb_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLOREDLIGHTBULBGROUPDETAILS: {
        if ("layout/activity_coloredlightbulb_group_details_0".equals(tag)) {
          return new BulbGroupSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coloredlightbulb_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          // ViewPagerBinding5 is one of five numbered pager bindings. Each has its own case, and
          // swapping the numbers between cases would bind the wrong layout's fields.
          return new ViewPagerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEACTIVATESERVICE: {
        if ("layout/activity_deactivate_service_0".equals(tag)) {
          return new DeactivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deactivate_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEEDIT: {
        if ("layout/activity_device_edit_0".equals(tag)) {
          return new DeviceNameEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEEVENTSLIST: {
        if ("layout/activity_device_events_list_0".equals(tag)) {
          return new EventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_events_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESELECTLOCATION: {
        if ("layout/activity_device_select_location_0".equals(tag)) {
          return new SelectLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESCHOICETAB: {
        if ("layout/activity_devices_choice_tab_0".equals(tag)) {
          return new DevicesChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices_choice_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVTOOL: {
        if ("layout/activity_devtool_0".equals(tag)) {
          return new DevSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devtool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOORSENSORDETAILS: {
        if ("layout/activity_door_sensor_details_0".equals(tag)) {
          return new DoorSensorDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_door_sensor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITOWNMEMBER: {
        if ("layout/activity_edit_own_member_0".equals(tag)) {
          return new ProfileAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_own_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERROR: {
        if ("layout/activity_error_0".equals(tag)) {
          return new ErrorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAILSEDIT: {
        if ("layout/activity_group_details_edit_0".equals(tag)) {
          return new GroupEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_details_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAILSEDITSELECTDEVICES: {
        if ("layout/activity_group_details_edit_select_devices_0".equals(tag)) {
          return new GroupDetailsEditSelectDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_details_edit_select_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // The home activity's binding is built here, so a change to activity_home's root tag
          // must be made both in this literal and in the matching key of InnerLayoutIdLookup.
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENCES: {
        if ("layout/activity_licences_0".equals(tag)) {
          return new AboutThirdPartyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_licences is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTBULBINSTALLHELP: {
        if ("layout/activity_light_bulb_install_help_0".equals(tag)) {
          return new OnboardingCareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_bulb_install_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new MaintenanceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTIONSENSORDETAILS: {
        if ("layout/activity_motion_sensor_details_0".equals(tag)) {
          return new MotionSensorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_sensor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSMARTUSESLIST: {
        if ("layout/activity_mysmartuses_list_0".equals(tag)) {
          return new SmartusesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mysmartuses_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGCREATEAUTHENTICATION: {
        if ("layout/activity_onboarding_create_authentication_0".equals(tag)) {
          return new StepDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_create_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGCREATESETNAME: {
        if ("layout/activity_onboarding_create_set_name_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_create_set_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGFINALIZEHOME: {
        if ("layout/activity_onboarding_finalize_home_0".equals(tag)) {
          return new LoadingOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_finalize_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGLOGIN: {
        if ("layout/activity_onboarding_login_0".equals(tag)) {
          return new OnboardingLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGNOTPRINCIPALELIGIBILITYERROR: {
        if ("layout/activity_onboarding_not_principal_eligibility_error_0".equals(tag)) {
          return new OnboardingEligibilityErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_not_principal_eligibility_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGREACTIVATESERVICE: {
        if ("layout/activity_onboarding_reactivate_service_0".equals(tag)) {
          return new ReactivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_reactivate_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRINGERROR: {
        if ("layout/activity_pairing_error_0".equals(tag)) {
          return new PairingErrorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pairing_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRINGHELP: {
        if ("layout/activity_pairing_help_0".equals(tag)) {
          return new PairingHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pairing_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRCUHANDLING: {
        if ("layout/activity_rcu_handling_0".equals(tag)) {
          return new RcuHandlingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rcu_handling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETSERVICE: {
        if ("layout/activity_reset_service_0".equals(tag)) {
          return new ResetDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPCOLOREDLIGHTBULB: {
        if ("layout/activity_setup_colored_light_bulb_0".equals(tag)) {
          // The setup activities at indices 40 to 45 each get a different pager class. Check the
          // exact class when editing any one of them.
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_colored_light_bulb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPDOORSENSOR: {
        if ("layout/activity_setup_door_sensor_0".equals(tag)) {
          return new ViewPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_door_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPHUECOLOREDLIGHTBULB: {
        if ("layout/activity_setup_hue_colored_light_bulb_0".equals(tag)) {
          return new ViewPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_hue_colored_light_bulb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPMOTIONSENSOR: {
        if ("layout/activity_setup_motion_sensor_0".equals(tag)) {
          return new PagerIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_motion_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPSMARTPLUG: {
        if ("layout/activity_setup_smartplug_0".equals(tag)) {
          return new PagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_smartplug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPTHIRDPARTY: {
        if ("layout/activity_setup_third_party_0".equals(tag)) {
          return new ViewPagerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_third_party is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPTUYASMARTPLUG: {
        if ("layout/activity_setup_tuya_smartplug_0".equals(tag)) {
          return new SetupTuyaSmartplugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_tuya_smartplug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPWALLSWITCH: {
        if ("layout/activity_setup_wall_switch_0".equals(tag)) {
          return new SetupPelteTixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_wall_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUPWATERLEAKSENSOR: {
        if ("layout/activity_setup_water_leak_sensor_0".equals(tag)) {
          return new SetupWaterLeakSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup_water_leak_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHUTTERDETAILS: {
        if ("layout/activity_shutter_details_0".equals(tag)) {
          return new ShutterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shutter_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHUTTERGROUPDETAILS: {
        if ("layout/activity_shutter_group_details_0".equals(tag)) {
          return new GroupControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shutter_group_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an index that has no case here; getDataBinder passes only 1 to 50 to this
    // method.
    return null;
  }

  /**
   * Handles indices 51 to 100. It is the first group that mixes constructor forms: indices 75 to
   * 84 and 86 wrap the single root in a one-element View[] because their bindings take a View
   * array, while 85 and all other layouts pass the View itself.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localIdx, Object tag) {
    switch(localIdx) {
      case  LAYOUT_ACTIVITYSLIDESHOW: {
        if ("layout/activity_slideshow_0".equals(tag)) {
          return new SlideshowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slideshow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTPLUGDETAILS: {
        if ("layout/activity_smartplug_details_0".equals(tag)) {
          return new SmartplugDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smartplug_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTPLUGGROUPDETAILS: {
        if ("layout/activity_smartplug_group_details_0".equals(tag)) {
          return new SmartPlugsGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smartplug_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSECOLOREDLIGHTBULBSETTINGS: {
        if ("layout/activity_dorbevio_colored_light_bulb_settings_0".equals(tag)) {
          return new ColoredLightBulbBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_colored_light_bulb_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSEDETAILS: {
        if ("layout/activity_dorbevio_details_0".equals(tag)) {
          return new DorbevioStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSEEDIT: {
        if ("layout/activity_dorbevio_edit_0".equals(tag)) {
          return new DorbevioEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSEEDITPARAMETER: {
        if ("layout/activity_dorbevio_edit_parameter_0".equals(tag)) {
          return new EditParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_edit_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSERECAP: {
        if ("layout/activity_dorbevio_recap_0".equals(tag)) {
          return new StatusScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSESHUTTERSETTINGS: {
        if ("layout/activity_dorbevio_shutter_settings_0".equals(tag)) {
          return new ShutterDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_shutter_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSESMARTPLUGSETTINGS: {
        if ("layout/activity_dorbevio_smart_plug_settings_0".equals(tag)) {
          return new DeviceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_smart_plug_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTUSETUNNELCONFIGURATION: {
        if ("layout/activity_dorbevio_tunnel_configuration_0".equals(tag)) {
          return new DorbevioTunnelConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dorbevio_tunnel_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOMFYDEVICESLIST: {
        if ("layout/activity_lorvivik_devices_list_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lorvivik_devices_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splashscreen_0".equals(tag)) {
          return new SplashscreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHERMOSTATDETAILS: {
        if ("layout/activity_thermostat_details_0".equals(tag)) {
          return new ThermostatDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thermostat_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYACCOUNTCHOICETAB: {
        if ("layout/activity_third_party_account_choice_tab_0".equals(tag)) {
          return new ThirdPartyAccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_account_choice_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYDLINKACCOUNTDETAIL: {
        if ("layout/activity_third_party_dlink_account_detail_0".equals(tag)) {
          return new ConfigureHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_dlink_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYNETATMOACCOUNTDETAIL: {
        if ("layout/activity_third_party_dordatix_account_detail_0".equals(tag)) {
          return new ConfigureHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_dordatix_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYSOMFYACCOUNTDETAIL: {
        if ("layout/activity_third_party_lorvivik_account_detail_0".equals(tag)) {
          return new ThirdPartyConfigureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_lorvivik_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTYTUYAACCOUNTDETAIL: {
        if ("layout/activity_third_party_tuya_account_detail_0".equals(tag)) {
          return new ThirdPartyTuyaAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_tuya_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICEASSISTANTS: {
        if ("layout/activity_voice_assistants_0".equals(tag)) {
          return new VoiceAssistantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_assistants is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITINGFORSMARTUSEDEPLOY: {
        if ("layout/activity_waiting_for_dorbevio_deploy_0".equals(tag)) {
          return new MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waiting_for_dorbevio_deploy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLSWITCHDETAILS: {
        if ("layout/activity_wall_switch_details_0".equals(tag)) {
          return new PelteTixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wall_switch_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERLEAKSENSORDETAILS: {
        if ("layout/activity_water_leak_sensor_details_0".equals(tag)) {
          return new WaterLeakDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_water_leak_sensor_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_AWNINGITEMVIEW: {
        if ("layout/awning_item_view_0".equals(tag)) {
          // Wrapping the root as new View[]{view} lets this binding use the same constructor as
          // the View[] overload below, which hands over the caller's array unchanged.
          return new AwningBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for awning_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERVIEW: {
        if ("layout/banner_view_0".equals(tag)) {
          return new IconItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BULBSETTINGSVIEW: {
        if ("layout/bulb_settings_view_0".equals(tag)) {
          return new ColorBulbBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for bulb_settings_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAITEMVIEW: {
        if ("layout/camera_item_view_0".equals(tag)) {
          return new CameraDeviceBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for camera_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_COLOREDLIGHTBULBITEMVIEW: {
        if ("layout/colored_light_bulb_item_view_0".equals(tag)) {
          return new ColoredLightBulbBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for colored_light_bulb_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDGROUPITEMVIEW: {
        if ("layout/dashboard_group_item_view_0".equals(tag)) {
          return new GroupDetailBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dashboard_group_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDSWITCHABLEGROUPITEMVIEW: {
        if ("layout/dashboard_switchable_group_item_view_0".equals(tag)) {
          return new GroupPowerSwitchBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dashboard_switchable_group_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEEPLINKCAMERAITEMVIEW: {
        if ("layout/deep_link_camera_item_view_0".equals(tag)) {
          return new DeepLinkCameraItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for deep_link_camera_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEDETAILSINFOS: {
        if ("layout/device_details_infos_0".equals(tag)) {
          // device_details_infos uses TitleSubtitleBindingImpl and device_infos
          // ConfigurationWarningBinding, a subclass of TitleSubtitleBinding.
          return new TitleSubtitleBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for device_details_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEINFOS: {
        if ("layout/device_infos_0".equals(tag)) {
          return new ConfigurationWarningBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for device_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCONNECTEDOBJECTMESSAGE: {
        if ("layout/disconnected_object_message_0".equals(tag)) {
          // NeedHelpBinding takes a single View even though the entries around it take View
          // arrays, so the View[] overload returns null for disconnected_object_message.
          return new NeedHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for disconnected_object_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DOORSENSORITEMVIEW: {
        if ("layout/door_sensor_item_view_0".equals(tag)) {
          return new DoorSensorBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for door_sensor_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDDEVICES: {
        if ("layout/fragment_dashboard_devices_0".equals(tag)) {
          // The dashboard fragments from here to index 91 take the bare root View and have no
          // View[] case.
          return new DashboardDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDFOOTER: {
        if ("layout/fragment_dashboard_footer_0".equals(tag)) {
          return new DashboardFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDGROUPS: {
        if ("layout/fragment_dashboard_groups_0".equals(tag)) {
          return new GroupsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDSOMFY: {
        if ("layout/fragment_dashboard_lorvivik_0".equals(tag)) {
          return new LorvivikLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_lorvivik is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDTAB: {
        if ("layout/fragment_dashboard_tab_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINSTALLBEFOREPAIRING: {
        if ("layout/fragment_device_install_before_pairing_0".equals(tag)) {
          return new InstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_install_before_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINSTALLCONFIGURE: {
        if ("layout/fragment_device_install_configure_0".equals(tag)) {
          return new SelectNameLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_install_configure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINSTALLPAIRING: {
        if ("layout/fragment_device_install_pairing_0".equals(tag)) {
          return new PairingAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_install_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINSTALLTESTSWITCH: {
        if ("layout/fragment_device_install_test_switch_0".equals(tag)) {
          return new PlugStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_install_test_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESELECTUSAGE: {
        if ("layout/fragment_device_select_usage_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_select_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLINKCLOUDACTIVATION: {
        if ("layout/fragment_dlink_cloud_activation_0".equals(tag)) {
          return new CloudRecordingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlink_cloud_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLINKCLOUDACTIVATIONWAITING: {
        if ("layout/fragment_dlink_cloud_activation_waiting_0".equals(tag)) {
          return new DlinkActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlink_cloud_activation_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLINKPREREQUISITE: {
        if ("layout/fragment_dlink_prerequisite_0".equals(tag)) {
          return new AppLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlink_prerequisite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDLINKRESUME: {
        if ("layout/fragment_dlink_resume_0".equals(tag)) {
          return new DeviceFoundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dlink_resume is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, since each index in that range has a case
    // above.
    return null;
  }

  /**
   * Handles indices 101 to 150. Every case except the last passes the single root View. Index 150,
   * the media player layout, is the only one in this group built from a one-element View[], and it
   * is the only one in this group with a case in the View[] overload.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localIdx, Object tag) {
    switch(localIdx) {
      case  LAYOUT_FRAGMENTGENERICDEVICEINSTALLMAINHELP: {
        if ("layout/fragment_generic_device_install_main_help_0".equals(tag)) {
          // Like every case, this throws instead of returning null when the tag does not match, so
          // a tag mismatch surfaces as an exception and is not mistaken for an unmapped layout.
          return new SpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_device_install_main_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERICDEVICEINSTALLMOREHELP: {
        if ("layout/fragment_generic_device_install_more_help_0".equals(tag)) {
          return new CareIllustrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_device_install_more_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCREATIONCONFIGURENAME: {
        if ("layout/fragment_group_creation_configure_name_0".equals(tag)) {
          return new DeviceConfigureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_creation_configure_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCREATIONDEVICETYPECHOICE: {
        if ("layout/fragment_group_creation_device_type_choice_0".equals(tag)) {
          return new DeviceGroupsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_creation_device_type_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCREATIONDEVICESSELECT: {
        if ("layout/fragment_group_creation_devices_select_0".equals(tag)) {
          return new DeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_creation_devices_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPLIST: {
        if ("layout/fragment_group_list_0".equals(tag)) {
          return new GroupsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMESTATUSHEADER: {
        if ("layout/fragment_home_status_header_0".equals(tag)) {
          return new HomeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_status_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPAIRING: {
        if ("layout/fragment_hue_colored_light_bulb_pairing_0".equals(tag)) {
          return new HueBridgeLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hue_colored_light_bulb_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBPREREQUISITE: {
        if ("layout/fragment_hue_colored_light_bulb_prerequisite_0".equals(tag)) {
          return new HueInstructionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hue_colored_light_bulb_prerequisite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBRESUME: {
        if ("layout/fragment_hue_colored_light_bulb_resume_0".equals(tag)) {
          return new HueLightBulbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hue_colored_light_bulb_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUECOLOREDLIGHTBULBWAITINGPAIRING: {
        if ("layout/fragment_hue_colored_light_bulb_waiting_pairing_0".equals(tag)) {
          return new PairingAnimationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hue_colored_light_bulb_waiting_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETATMOPREREQUISITE: {
        if ("layout/fragment_dordatix_prerequisite_0".equals(tag)) {
          return new DordatixAppLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dordatix_prerequisite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETATMORESUME: {
        if ("layout/fragment_dordatix_resume_0".equals(tag)) {
          return new DordatixEnergyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dordatix_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTINESTILE: {
        if ("layout/fragment_routines_tile_0".equals(tag)) {
          return new GridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_routines_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTUSAGE: {
        if ("layout/fragment_select_usage_0".equals(tag)) {
          return new UsageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDESHOWSTEP: {
        if ("layout/fragment_slideshow_step_0".equals(tag)) {
          return new SlideshowStepBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slideshow_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELCAMERALINKRECAP: {
        if ("layout/fragment_dorbevio_tunnel_camera_link_recap_0".equals(tag)) {
          return new CameraLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_camera_link_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELCAMERARECAP: {
        if ("layout/fragment_dorbevio_tunnel_camera_recap_0".equals(tag)) {
          return new CameraHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_camera_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELCAMERASELECTION: {
        if ("layout/fragment_dorbevio_tunnel_camera_selection_0".equals(tag)) {
          return new CameraOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_camera_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELCOMPOSITE: {
        if ("layout/fragment_dorbevio_tunnel_composite_0".equals(tag)) {
          // FragmentContainerBinding here and FragmentContainerBindingImpl at index 96 are
          // separate classes for separate layouts; each case names one of them.
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESRECAP: {
        if ("layout/fragment_dorbevio_tunnel_devices_recap_0".equals(tag)) {
          return new DevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_devices_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELDEVICESSELECTION: {
        if ("layout/fragment_dorbevio_tunnel_devices_selection_0".equals(tag)) {
          return new DevicesScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_devices_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELHOURORDURATIONRECAP: {
        if ("layout/fragment_dorbevio_tunnel_hour_or_duration_recap_0".equals(tag)) {
          return new TimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_hour_or_duration_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELINPUTHOURORDURATION: {
        if ("layout/fragment_dorbevio_tunnel_input_hour_or_duration_0".equals(tag)) {
          return new TunnelSuggestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_input_hour_or_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELLABEL: {
        if ("layout/fragment_dorbevio_tunnel_label_0".equals(tag)) {
          return new LabelScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_label is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELLABELEDIT: {
        if ("layout/fragment_dorbevio_tunnel_label_edit_0".equals(tag)) {
          return new EditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_label_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELLABELRECAP: {
        if ("layout/fragment_dorbevio_tunnel_label_recap_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_label_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELPERIODRECAP: {
        if ("layout/fragment_dorbevio_tunnel_period_recap_0".equals(tag)) {
          return new PeriodHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_period_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELSCHEDULE: {
        if ("layout/fragment_dorbevio_tunnel_schedule_0".equals(tag)) {
          return new DorbeVioScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELSETUPCAMERALINK: {
        if ("layout/fragment_dorbevio_tunnel_setup_camera_link_0".equals(tag)) {
          return new CameraSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_setup_camera_link is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYPERIODRECAP: {
        if ("layout/fragment_dorbevio_tunnel_weekly_period_recap_0".equals(tag)) {
          return new ScheduleDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_weekly_period_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSETUNNELWEEKLYSCHEDULE: {
        if ("layout/fragment_dorbevio_tunnel_weekly_schedule_0".equals(tag)) {
          return new WeekDayScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dorbevio_tunnel_weekly_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSES: {
        if ("layout/fragment_smartuses_0".equals(tag)) {
          return new DeviceCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smartuses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTUSESCATALOG: {
        if ("layout/fragment_smartuses_catalog_0".equals(tag)) {
          return new DorbevioCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smartuses_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOMFYPREREQUISITE: {
        if ("layout/fragment_lorvivik_prerequisite_0".equals(tag)) {
          return new InstructionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lorvivik_prerequisite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOMFYRESUME: {
        if ("layout/fragment_lorvivik_resume_0".equals(tag)) {
          return new LorvivikSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lorvivik_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDPARTYWAITING: {
        if ("layout/fragment_third_party_waiting_0".equals(tag)) {
          return new PairingAnimationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_party_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHIRDPARTYWEBVIEW: {
        if ("layout/fragment_third_party_webview_0".equals(tag)) {
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_third_party_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYADEVICEBLUETOOTHACTIVATION: {
        if ("layout/fragment_tuya_device_bluetooth_activation_0".equals(tag)) {
          return new BluetoothActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_device_bluetooth_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYADEVICEINTRO: {
        if ("layout/fragment_tuya_device_intro_0".equals(tag)) {
          return new BluetoothNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_device_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYADEVICEPAIRING: {
        if ("layout/fragment_tuya_device_pairing_0".equals(tag)) {
          return new PairingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_device_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYADEVICEWIFICREDENTIALS: {
        if ("layout/fragment_tuya_device_wifi_credentials_0".equals(tag)) {
          return new WifiCredentialsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_device_wifi_credentials is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYAPREREQUISITE: {
        if ("layout/fragment_tuya_prerequisite_0".equals(tag)) {
          return new TuyaSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_prerequisite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUYARESUME: {
        if ("layout/fragment_tuya_resume_0".equals(tag)) {
          return new TuyaSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tuya_resume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLSWITCHUSAGEDETAILS: {
        if ("layout/fragment_wall_switch_usage_details_0".equals(tag)) {
          return new FinishButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wall_switch_usage_details is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPDETAILSITEMVIEW: {
        if ("layout/group_details_item_view_0".equals(tag)) {
          return new DeviceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_details_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPLISTGROUPITEMVIEW: {
        if ("layout/group_list_group_item_view_0".equals(tag)) {
          return new GroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_list_group_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOWLEVELBATTERYMESSAGE: {
        if ("layout/lowlevel_battery_message_0".equals(tag)) {
          return new LearnMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lowlevel_battery_message is invalid. Received: " + tag);
      }
      case  LAYOUT_MCMEDIAPLAYER: {
        if ("layout/mc_media_player_0".equals(tag)) {
          // ConfigProgressBinding takes a View array, so the single root is wrapped. The View[]
          // overload builds the same class from the caller's array.
          return new ConfigProgressBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for mc_media_player is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 150.
    return null;
  }

  /**
   * Handles indices 151 to 185, the last group, since (185 - 1) / 50 = 3. Of its 35 cases, 15
   * build their binding from a one-element View[] (151 to 154, 156, 162, 167, 168, 176, 178, 180
   * and 182 to 185), and each of those 15 also has a case in the View[] overload. The other 20
   * take the bare View.
   */
  private final ViewDataBinding bindFourthGroup(DataBindingComponent component, View view,
      int localIdx, Object tag) {
    switch(localIdx) {
      case  LAYOUT_MOTIONSENSORITEMVIEW: {
        if ("layout/motion_sensor_item_view_0".equals(tag)) {
          // This is the first of the group's View-array bindings; the single root becomes a
          // one-element array.
          return new DeviceMotionSensorBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for motion_sensor_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLEGROUPITEMVIEW: {
        if ("layout/selectable_group_item_view_0".equals(tag)) {
          return new DeviceStatusBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for selectable_group_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHUTTERITEMVIEW: {
        if ("layout/shutter_item_view_0".equals(tag)) {
          return new ShutterInfosBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for shutter_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTPLUGITEMVIEW: {
        if ("layout/smartplug_item_view_0".equals(tag)) {
          return new SmartplugDetailsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for smartplug_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTUSECAMERAPARAMETERS: {
        if ("layout/dorbevio_camera_parameters_0".equals(tag)) {
          // dorbevio_camera_parameters lies among View[] item views but takes a single View, and
          // it has no case in the View[] overload.
          return new CameraOptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dorbevio_camera_parameters is invalid. Received: " + tag);
      }
      case  LAYOUT_THERMOSTATITEMVIEW: {
        if ("layout/thermostat_item_view_0".equals(tag)) {
          return new ThermostatBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for thermostat_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAMBIANCE: {
        if ("layout/view_ambiance_0".equals(tag)) {
          // AmbianceBindingImpl takes one View, so view_ambiance works only through the
          // single-View overload.
          return new AmbianceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ambiance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATALOGGOTOMYSMARTUSES: {
        if ("layout/view_catalog_go_to_my_smartuses_0".equals(tag)) {
          return new MiniCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_catalog_go_to_my_smartuses is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICECHOICEITEM: {
        if ("layout/view_device_choice_item_0".equals(tag)) {
          return new DeviceNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICECHOICESUBTYPEITEM: {
        if ("layout/view_device_choice_subtype_item_0".equals(tag)) {
          return new DeviceHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_choice_subtype_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEEVENTLISTITEM: {
        if ("layout/view_device_event_list_item_0".equals(tag)) {
          return new TimelineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_event_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICEICONANDSTATE: {
        if ("layout/view_device_icon_and_state_0".equals(tag)) {
          return new DeviceIconBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_device_icon_and_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEVICETYPEINFO: {
        if ("layout/view_device_type_info_0".equals(tag)) {
          return new DeviceTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_type_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSMARTPLUGDETAILS: {
        if ("layout/view_item_smartplug_details_0".equals(tag)) {
          return new DeviceInfoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_smartplug_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYSMARTUSES: {
        if ("layout/view_mysmartuses_0".equals(tag)) {
          // DeviceCardBinding is used for view_mysmartuses, while DeviceCardBindingImpl is used
          // for view_dorbevio_catalog.
          return new DeviceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mysmartuses is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLACESLISTITEM: {
        if ("layout/view_places_list_item_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_places_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWROUTINEBUTTON: {
        if ("layout/view_routine_button_0".equals(tag)) {
          return new PairingAnimationBinding4(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_routine_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHUTTERSLIDER: {
        if ("layout/view_shutter_slider_0".equals(tag)) {
          return new ShutterBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_shutter_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDESHOWBULLET: {
        if ("layout/view_slideshow_bullet_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_slideshow_bullet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSECATALOG: {
        if ("layout/view_dorbevio_catalog_0".equals(tag)) {
          // DeviceCardBindingImpl is constructed directly for the catalog card, with the same
          // single-View argument form as DeviceCardBinding at index 165.
          return new DeviceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSECATALOGDEVICETYPE: {
        if ("layout/view_dorbevio_catalog_device_type_0".equals(tag)) {
          return new IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_catalog_device_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSERECAPDEVICEITEM: {
        if ("layout/view_dorbevio_recap_device_item_0".equals(tag)) {
          return new DeviceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_recap_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSETUNNELDEVICESELECTIONITEM: {
        if ("layout/view_dorbevio_tunnel_device_selection_item_0".equals(tag)) {
          return new SelectableDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_device_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSETUNNELSTATEFULDEVICESELECTIONITEM: {
        if ("layout/view_dorbevio_tunnel_stateful_device_selection_item_0".equals(tag)) {
          return new DeviceStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_stateful_device_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONCUSTOMCHOICE: {
        if ("layout/view_dorbevio_tunnel_suggestion_custom_choice_0".equals(tag)) {
          return new CustomChoiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_suggestion_custom_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONLISTITEM: {
        if ("layout/view_dorbevio_tunnel_suggestion_list_item_0".equals(tag)) {
          // ErrorBannerBinding is the binding for the suggestion list item, built from a View
          // array in both overloads.
          return new ErrorBannerBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_suggestion_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMARTUSETUNNELSWITCHABLEDEVICESELECTIONITEM: {
        if ("layout/view_dorbevio_tunnel_switchable_device_selection_item_0".equals(tag)) {
          return new DorbevioTunnelSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_switchable_device_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTHERMOSTATDISPLAY: {
        if ("layout/view_thermostat_display_0".equals(tag)) {
          return new ThermostatControlBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_thermostat_display is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTHIRDPARTYACCOUNTCHOICEITEM: {
        if ("layout/view_third_party_account_choice_item_0".equals(tag)) {
          return new ThirdPartyAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_third_party_account_choice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSAGE: {
        if ("layout/view_usage_0".equals(tag)) {
          return new DeviceIconBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_usage is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEORECORDLISTITEM: {
        if ("layout/view_video_record_list_item_0".equals(tag)) {
          return new TimelineSeparatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_record_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEEKDAYSCHEDULE: {
        if ("layout/view_week_day_schedule_0".equals(tag)) {
          return new ToggleButtonsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_week_day_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLSWITCHITEMVIEW: {
        if ("layout/wall_switch_item_view_0".equals(tag)) {
          // PelteTixBindingImpl is used for this item view, while PelteTixBinding is used for
          // activity_wall_switch_details.
          return new PelteTixBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for wall_switch_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERLEAKSENSORITEMVIEW: {
        if ("layout/water_leak_sensor_item_view_0".equals(tag)) {
          return new WaterLeakSensorBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for water_leak_sensor_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERSTATIONITEMVIEW: {
        if ("layout/weather_station_item_view_0".equals(tag)) {
          return new WeatherStationBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for weather_station_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 151 to 185, for example an index added above 185 without a
    // matching case.
    return null;
  }

  /**
   * Returns the two mappers this one depends on: the base adapters mapper from the data binding
   * library and the one from the authentication package. This class never calls them itself; they
   * are handed back to the data binding runtime for layouts and ids that this mapper does not
   * cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.authentication.manager.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout resource id for a root tag "layout/<layout name>_0", or 0 for a tag this mapper does
   * not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is also the result for an unknown tag, so
    // callers see one "not found" value.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initializes that nested class, so its 185 puts run on
    // the first call to getLayoutId, not when this mapper is created.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids a NullPointerException when a missing key would
    // otherwise be unboxed to int.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The name of a binding variable id from BR, or null for an id BR does not declare.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. SparseArray.get returns null for an id that was
    // never put, which is the documented null result.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the tag-to-layout-id table in a nested class so that Java class initialization builds it
   * on first access and at most once, even under concurrent first calls.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal, character for character, the tags tested in the bind methods; if one side
     * changes without the other, getLayoutId and getDataBinder disagree about the same layout. The
     * 185 is a sizing hint for the 185 puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(185);

    static {
      // Each key is "layout/" + the layout name + "_0", the same form the bind methods require of
      // a root view's tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_about_cgu_0", R.layout.activity_about_cgu);
      sKeys.put("layout/activity_about_gdpr_0", R.layout.activity_about_gdpr);
      sKeys.put("layout/activity_awning_details_0", R.layout.activity_awning_details);
      sKeys.put("layout/activity_bulbs_choice_tab_0", R.layout.activity_bulbs_choice_tab);
      sKeys.put("layout/activity_camera_details_0", R.layout.activity_camera_details);
      sKeys.put("layout/activity_camera_install_help_0", R.layout.activity_camera_install_help);
      sKeys.put("layout/activity_cgu_accept_0", R.layout.activity_cgu_accept);
      sKeys.put("layout/activity_cgu_display_0", R.layout.activity_cgu_display);
      sKeys.put("layout/activity_colored_light_bulb_details_0", R.layout.activity_colored_light_bulb_details);
      sKeys.put("layout/activity_coloredlightbulb_group_details_0", R.layout.activity_coloredlightbulb_group_details);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_deactivate_service_0", R.layout.activity_deactivate_service);
      sKeys.put("layout/activity_device_edit_0", R.layout.activity_device_edit);
      sKeys.put("layout/activity_device_events_list_0", R.layout.activity_device_events_list);
      sKeys.put("layout/activity_device_select_location_0", R.layout.activity_device_select_location);
      sKeys.put("layout/activity_devices_choice_tab_0", R.layout.activity_devices_choice_tab);
      sKeys.put("layout/activity_devtool_0", R.layout.activity_devtool);
      sKeys.put("layout/activity_door_sensor_details_0", R.layout.activity_door_sensor_details);
      sKeys.put("layout/activity_edit_own_member_0", R.layout.activity_edit_own_member);
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_group_details_edit_0", R.layout.activity_group_details_edit);
      sKeys.put("layout/activity_group_details_edit_select_devices_0", R.layout.activity_group_details_edit_select_devices);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_licences_0", R.layout.activity_licences);
      sKeys.put("layout/activity_light_bulb_install_help_0", R.layout.activity_light_bulb_install_help);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_motion_sensor_details_0", R.layout.activity_motion_sensor_details);
      sKeys.put("layout/activity_mysmartuses_list_0", R.layout.activity_mysmartuses_list);
      sKeys.put("layout/activity_onboarding_create_authentication_0", R.layout.activity_onboarding_create_authentication);
      sKeys.put("layout/activity_onboarding_create_set_name_0", R.layout.activity_onboarding_create_set_name);
      sKeys.put("layout/activity_onboarding_finalize_home_0", R.layout.activity_onboarding_finalize_home);
      sKeys.put("layout/activity_onboarding_login_0", R.layout.activity_onboarding_login);
      sKeys.put("layout/activity_onboarding_not_principal_eligibility_error_0", R.layout.activity_onboarding_not_principal_eligibility_error);
      sKeys.put("layout/activity_onboarding_reactivate_service_0", R.layout.activity_onboarding_reactivate_service);
      sKeys.put("layout/activity_pairing_error_0", R.layout.activity_pairing_error);
      sKeys.put("layout/activity_pairing_help_0", R.layout.activity_pairing_help);
      sKeys.put("layout/activity_rcu_handling_0", R.layout.activity_rcu_handling);
      sKeys.put("layout/activity_reset_service_0", R.layout.activity_reset_service);
      sKeys.put("layout/activity_setup_colored_light_bulb_0", R.layout.activity_setup_colored_light_bulb);
      sKeys.put("layout/activity_setup_door_sensor_0", R.layout.activity_setup_door_sensor);
      sKeys.put("layout/activity_setup_hue_colored_light_bulb_0", R.layout.activity_setup_hue_colored_light_bulb);
      sKeys.put("layout/activity_setup_motion_sensor_0", R.layout.activity_setup_motion_sensor);
      sKeys.put("layout/activity_setup_smartplug_0", R.layout.activity_setup_smartplug);
      sKeys.put("layout/activity_setup_third_party_0", R.layout.activity_setup_third_party);
      sKeys.put("layout/activity_setup_tuya_smartplug_0", R.layout.activity_setup_tuya_smartplug);
      sKeys.put("layout/activity_setup_wall_switch_0", R.layout.activity_setup_wall_switch);
      sKeys.put("layout/activity_setup_water_leak_sensor_0", R.layout.activity_setup_water_leak_sensor);
      sKeys.put("layout/activity_shutter_details_0", R.layout.activity_shutter_details);
      sKeys.put("layout/activity_shutter_group_details_0", R.layout.activity_shutter_group_details);
      sKeys.put("layout/activity_slideshow_0", R.layout.activity_slideshow);
      sKeys.put("layout/activity_smartplug_details_0", R.layout.activity_smartplug_details);
      sKeys.put("layout/activity_smartplug_group_details_0", R.layout.activity_smartplug_group_details);
      sKeys.put("layout/activity_dorbevio_colored_light_bulb_settings_0", R.layout.activity_dorbevio_colored_light_bulb_settings);
      sKeys.put("layout/activity_dorbevio_details_0", R.layout.activity_dorbevio_details);
      sKeys.put("layout/activity_dorbevio_edit_0", R.layout.activity_dorbevio_edit);
      sKeys.put("layout/activity_dorbevio_edit_parameter_0", R.layout.activity_dorbevio_edit_parameter);
      sKeys.put("layout/activity_dorbevio_recap_0", R.layout.activity_dorbevio_recap);
      sKeys.put("layout/activity_dorbevio_shutter_settings_0", R.layout.activity_dorbevio_shutter_settings);
      sKeys.put("layout/activity_dorbevio_smart_plug_settings_0", R.layout.activity_dorbevio_smart_plug_settings);
      sKeys.put("layout/activity_dorbevio_tunnel_configuration_0", R.layout.activity_dorbevio_tunnel_configuration);
      sKeys.put("layout/activity_lorvivik_devices_list_0", R.layout.activity_lorvivik_devices_list);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/activity_thermostat_details_0", R.layout.activity_thermostat_details);
      sKeys.put("layout/activity_third_party_account_choice_tab_0", R.layout.activity_third_party_account_choice_tab);
      sKeys.put("layout/activity_third_party_dlink_account_detail_0", R.layout.activity_third_party_dlink_account_detail);
      sKeys.put("layout/activity_third_party_dordatix_account_detail_0", R.layout.activity_third_party_dordatix_account_detail);
      sKeys.put("layout/activity_third_party_lorvivik_account_detail_0", R.layout.activity_third_party_lorvivik_account_detail);
      sKeys.put("layout/activity_third_party_tuya_account_detail_0", R.layout.activity_third_party_tuya_account_detail);
      sKeys.put("layout/activity_voice_assistants_0", R.layout.activity_voice_assistants);
      sKeys.put("layout/activity_waiting_for_dorbevio_deploy_0", R.layout.activity_waiting_for_dorbevio_deploy);
      sKeys.put("layout/activity_wall_switch_details_0", R.layout.activity_wall_switch_details);
      sKeys.put("layout/activity_water_leak_sensor_details_0", R.layout.activity_water_leak_sensor_details);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/awning_item_view_0", R.layout.awning_item_view);
      sKeys.put("layout/banner_view_0", R.layout.banner_view);
      sKeys.put("layout/bulb_settings_view_0", R.layout.bulb_settings_view);
      sKeys.put("layout/camera_item_view_0", R.layout.camera_item_view);
      sKeys.put("layout/colored_light_bulb_item_view_0", R.layout.colored_light_bulb_item_view);
      sKeys.put("layout/dashboard_group_item_view_0", R.layout.dashboard_group_item_view);
      sKeys.put("layout/dashboard_switchable_group_item_view_0", R.layout.dashboard_switchable_group_item_view);
      sKeys.put("layout/deep_link_camera_item_view_0", R.layout.deep_link_camera_item_view);
      sKeys.put("layout/device_details_infos_0", R.layout.device_details_infos);
      sKeys.put("layout/device_infos_0", R.layout.device_infos);
      sKeys.put("layout/disconnected_object_message_0", R.layout.disconnected_object_message);
      sKeys.put("layout/door_sensor_item_view_0", R.layout.door_sensor_item_view);
      sKeys.put("layout/fragment_dashboard_devices_0", R.layout.fragment_dashboard_devices);
      sKeys.put("layout/fragment_dashboard_footer_0", R.layout.fragment_dashboard_footer);
      sKeys.put("layout/fragment_dashboard_groups_0", R.layout.fragment_dashboard_groups);
      sKeys.put("layout/fragment_dashboard_lorvivik_0", R.layout.fragment_dashboard_lorvivik);
      sKeys.put("layout/fragment_dashboard_tab_0", R.layout.fragment_dashboard_tab);
      sKeys.put("layout/fragment_device_install_before_pairing_0", R.layout.fragment_device_install_before_pairing);
      sKeys.put("layout/fragment_device_install_configure_0", R.layout.fragment_device_install_configure);
      sKeys.put("layout/fragment_device_install_pairing_0", R.layout.fragment_device_install_pairing);
      sKeys.put("layout/fragment_device_install_test_switch_0", R.layout.fragment_device_install_test_switch);
      sKeys.put("layout/fragment_device_select_usage_0", R.layout.fragment_device_select_usage);
      sKeys.put("layout/fragment_dlink_cloud_activation_0", R.layout.fragment_dlink_cloud_activation);
      sKeys.put("layout/fragment_dlink_cloud_activation_waiting_0", R.layout.fragment_dlink_cloud_activation_waiting);
      sKeys.put("layout/fragment_dlink_prerequisite_0", R.layout.fragment_dlink_prerequisite);
      sKeys.put("layout/fragment_dlink_resume_0", R.layout.fragment_dlink_resume);
      sKeys.put("layout/fragment_generic_device_install_main_help_0", R.layout.fragment_generic_device_install_main_help);
      sKeys.put("layout/fragment_generic_device_install_more_help_0", R.layout.fragment_generic_device_install_more_help);
      sKeys.put("layout/fragment_group_creation_configure_name_0", R.layout.fragment_group_creation_configure_name);
      sKeys.put("layout/fragment_group_creation_device_type_choice_0", R.layout.fragment_group_creation_device_type_choice);
      sKeys.put("layout/fragment_group_creation_devices_select_0", R.layout.fragment_group_creation_devices_select);
      sKeys.put("layout/fragment_group_list_0", R.layout.fragment_group_list);
      sKeys.put("layout/fragment_home_status_header_0", R.layout.fragment_home_status_header);
      sKeys.put("layout/fragment_hue_colored_light_bulb_pairing_0", R.layout.fragment_hue_colored_light_bulb_pairing);
      sKeys.put("layout/fragment_hue_colored_light_bulb_prerequisite_0", R.layout.fragment_hue_colored_light_bulb_prerequisite);
      sKeys.put("layout/fragment_hue_colored_light_bulb_resume_0", R.layout.fragment_hue_colored_light_bulb_resume);
      sKeys.put("layout/fragment_hue_colored_light_bulb_waiting_pairing_0", R.layout.fragment_hue_colored_light_bulb_waiting_pairing);
      sKeys.put("layout/fragment_dordatix_prerequisite_0", R.layout.fragment_dordatix_prerequisite);
      sKeys.put("layout/fragment_dordatix_resume_0", R.layout.fragment_dordatix_resume);
      sKeys.put("layout/fragment_routines_tile_0", R.layout.fragment_routines_tile);
      sKeys.put("layout/fragment_select_usage_0", R.layout.fragment_select_usage);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_slideshow_step_0", R.layout.fragment_slideshow_step);
      sKeys.put("layout/fragment_dorbevio_tunnel_camera_link_recap_0", R.layout.fragment_dorbevio_tunnel_camera_link_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_camera_recap_0", R.layout.fragment_dorbevio_tunnel_camera_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_camera_selection_0", R.layout.fragment_dorbevio_tunnel_camera_selection);
      sKeys.put("layout/fragment_dorbevio_tunnel_composite_0", R.layout.fragment_dorbevio_tunnel_composite);
      sKeys.put("layout/fragment_dorbevio_tunnel_devices_recap_0", R.layout.fragment_dorbevio_tunnel_devices_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_devices_selection_0", R.layout.fragment_dorbevio_tunnel_devices_selection);
      sKeys.put("layout/fragment_dorbevio_tunnel_hour_or_duration_recap_0", R.layout.fragment_dorbevio_tunnel_hour_or_duration_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_input_hour_or_duration_0", R.layout.fragment_dorbevio_tunnel_input_hour_or_duration);
      sKeys.put("layout/fragment_dorbevio_tunnel_label_0", R.layout.fragment_dorbevio_tunnel_label);
      sKeys.put("layout/fragment_dorbevio_tunnel_label_edit_0", R.layout.fragment_dorbevio_tunnel_label_edit);
      sKeys.put("layout/fragment_dorbevio_tunnel_label_recap_0", R.layout.fragment_dorbevio_tunnel_label_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_period_recap_0", R.layout.fragment_dorbevio_tunnel_period_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_schedule_0", R.layout.fragment_dorbevio_tunnel_schedule);
      sKeys.put("layout/fragment_dorbevio_tunnel_setup_camera_link_0", R.layout.fragment_dorbevio_tunnel_setup_camera_link);
      sKeys.put("layout/fragment_dorbevio_tunnel_weekly_period_recap_0", R.layout.fragment_dorbevio_tunnel_weekly_period_recap);
      sKeys.put("layout/fragment_dorbevio_tunnel_weekly_schedule_0", R.layout.fragment_dorbevio_tunnel_weekly_schedule);
      sKeys.put("layout/fragment_smartuses_0", R.layout.fragment_smartuses);
      sKeys.put("layout/fragment_smartuses_catalog_0", R.layout.fragment_smartuses_catalog);
      sKeys.put("layout/fragment_lorvivik_prerequisite_0", R.layout.fragment_lorvivik_prerequisite);
      sKeys.put("layout/fragment_lorvivik_resume_0", R.layout.fragment_lorvivik_resume);
      sKeys.put("layout/fragment_third_party_waiting_0", R.layout.fragment_third_party_waiting);
      sKeys.put("layout/fragment_third_party_webview_0", R.layout.fragment_third_party_webview);
      sKeys.put("layout/fragment_tuya_device_bluetooth_activation_0", R.layout.fragment_tuya_device_bluetooth_activation);
      sKeys.put("layout/fragment_tuya_device_intro_0", R.layout.fragment_tuya_device_intro);
      sKeys.put("layout/fragment_tuya_device_pairing_0", R.layout.fragment_tuya_device_pairing);
      sKeys.put("layout/fragment_tuya_device_wifi_credentials_0", R.layout.fragment_tuya_device_wifi_credentials);
      sKeys.put("layout/fragment_tuya_prerequisite_0", R.layout.fragment_tuya_prerequisite);
      sKeys.put("layout/fragment_tuya_resume_0", R.layout.fragment_tuya_resume);
      sKeys.put("layout/fragment_wall_switch_usage_details_0", R.layout.fragment_wall_switch_usage_details);
      sKeys.put("layout/group_details_item_view_0", R.layout.group_details_item_view);
      sKeys.put("layout/group_list_group_item_view_0", R.layout.group_list_group_item_view);
      sKeys.put("layout/lowlevel_battery_message_0", R.layout.lowlevel_battery_message);
      sKeys.put("layout/mc_media_player_0", R.layout.mc_media_player);
      sKeys.put("layout/motion_sensor_item_view_0", R.layout.motion_sensor_item_view);
      sKeys.put("layout/selectable_group_item_view_0", R.layout.selectable_group_item_view);
      sKeys.put("layout/shutter_item_view_0", R.layout.shutter_item_view);
      sKeys.put("layout/smartplug_item_view_0", R.layout.smartplug_item_view);
      sKeys.put("layout/dorbevio_camera_parameters_0", R.layout.dorbevio_camera_parameters);
      sKeys.put("layout/thermostat_item_view_0", R.layout.thermostat_item_view);
      sKeys.put("layout/view_ambiance_0", R.layout.view_ambiance);
      sKeys.put("layout/view_catalog_go_to_my_smartuses_0", R.layout.view_catalog_go_to_my_smartuses);
      sKeys.put("layout/view_device_choice_item_0", R.layout.view_device_choice_item);
      sKeys.put("layout/view_device_choice_subtype_item_0", R.layout.view_device_choice_subtype_item);
      sKeys.put("layout/view_device_event_list_item_0", R.layout.view_device_event_list_item);
      sKeys.put("layout/view_device_icon_and_state_0", R.layout.view_device_icon_and_state);
      sKeys.put("layout/view_device_type_info_0", R.layout.view_device_type_info);
      sKeys.put("layout/view_item_smartplug_details_0", R.layout.view_item_smartplug_details);
      sKeys.put("layout/view_mysmartuses_0", R.layout.view_mysmartuses);
      sKeys.put("layout/view_places_list_item_0", R.layout.view_places_list_item);
      sKeys.put("layout/view_routine_button_0", R.layout.view_routine_button);
      sKeys.put("layout/view_shutter_slider_0", R.layout.view_shutter_slider);
      sKeys.put("layout/view_slideshow_bullet_0", R.layout.view_slideshow_bullet);
      sKeys.put("layout/view_dorbevio_catalog_0", R.layout.view_dorbevio_catalog);
      sKeys.put("layout/view_dorbevio_catalog_device_type_0", R.layout.view_dorbevio_catalog_device_type);
      sKeys.put("layout/view_dorbevio_recap_device_item_0", R.layout.view_dorbevio_recap_device_item);
      sKeys.put("layout/view_dorbevio_tunnel_device_selection_item_0", R.layout.view_dorbevio_tunnel_device_selection_item);
      sKeys.put("layout/view_dorbevio_tunnel_stateful_device_selection_item_0", R.layout.view_dorbevio_tunnel_stateful_device_selection_item);
      sKeys.put("layout/view_dorbevio_tunnel_suggestion_custom_choice_0", R.layout.view_dorbevio_tunnel_suggestion_custom_choice);
      sKeys.put("layout/view_dorbevio_tunnel_suggestion_list_item_0", R.layout.view_dorbevio_tunnel_suggestion_list_item);
      sKeys.put("layout/view_dorbevio_tunnel_switchable_device_selection_item_0", R.layout.view_dorbevio_tunnel_switchable_device_selection_item);
      sKeys.put("layout/view_thermostat_display_0", R.layout.view_thermostat_display);
      sKeys.put("layout/view_third_party_account_choice_item_0", R.layout.view_third_party_account_choice_item);
      sKeys.put("layout/view_usage_0", R.layout.view_usage);
      sKeys.put("layout/view_video_record_list_item_0", R.layout.view_video_record_list_item);
      sKeys.put("layout/view_week_day_schedule_0", R.layout.view_week_day_schedule);
      sKeys.put("layout/wall_switch_item_view_0", R.layout.wall_switch_item_view);
      sKeys.put("layout/water_leak_sensor_item_view_0", R.layout.water_leak_sensor_item_view);
      sKeys.put("layout/weather_station_item_view_0", R.layout.weather_station_item_view);
    }
  }

  /**
   * Holds the binding-variable-name table and initializes it lazily on first access, the same way
   * as InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is only an initial capacity; SparseArray grows as puts are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Each BR id is stored with its field name as a string, so convertBrIdToString can turn an
      // id back into the name. If two BR fields shared an id, the later put would win.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.accepted, "accepted");
      sKeys.put(BR.ambiance, "ambiance");
      sKeys.put(BR.clickListener, "clickListener");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.awning, "awning");
      sKeys.put(BR.batteryLevel, "batteryLevel");
      sKeys.put(BR.batteryText, "batteryText");
      sKeys.put(BR.bulbState, "bulbState");
      sKeys.put(BR.camera, "camera");
      sKeys.put(BR.consumptionText, "consumptionText");
      sKeys.put(BR.details, "details");
      sKeys.put(BR.device, "device");
      sKeys.put(BR.deviceState, "deviceState");
      sKeys.put(BR.firstText, "firstText");
      sKeys.put(BR.group, "group");
      sKeys.put(BR.helpVisible, "helpVisible");
      sKeys.put(BR.index, "index");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.motionSensor, "motionSensor");
      sKeys.put(BR.periodText, "periodText");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.secondText, "secondText");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.sensor, "sensor");
      sKeys.put(BR.shutter, "shutter");
      sKeys.put(BR.skipVisible, "skipVisible");
      sKeys.put(BR.smartplug, "smartplug");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.thermostat, "thermostat");
      sKeys.put(BR.thirdText, "thirdText");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.waterLeakSensor, "waterLeakSensor");
      sKeys.put(BR.weatherStation, "weatherStation");
      sKeys.put(BR.activationState, "activationState");
      sKeys.put(BR.showCancel, "showCancel");
      sKeys.put(BR.pelteTix, "pelteTix");
      sKeys.put(BR.showRetry, "showRetry");
      sKeys.put(BR.powerText, "powerText");
      sKeys.put(BR.brightness, "brightness");
      sKeys.put(BR.selectedTab, "selectedTab");
      sKeys.put(BR.tabsVisible, "tabsVisible");
      sKeys.put(BR.powerOn, "powerOn");
      sKeys.put(BR.lastUpdateText, "lastUpdateText");
      sKeys.put(BR.warningIcon, "warningIcon");
      sKeys.put(BR.baseViewModel, "baseViewModel");
    }
  }

  /**
   * Single-root entry point. An unmapped layout id yields index 0 and a null result. A mapped id
   * with a null root tag throws RuntimeException, and a wrong tag makes the chosen bind method
   * throw IllegalArgumentException. Example: the id of view_week_day_schedule gives 182, (182 - 1)
   * / 50 = 3, and bindFourthGroup returns ToggleButtonsBinding built from new View[]{view}.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key returns 0 from SparseIntArray.get; since no constant is 0, that value means
    // the layout is not mapped here.
    int localIdx = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Negative indices cannot occur, because the table holds only 1 to 185, so this test excludes
    // only the unmapped 0.
    if(localIdx > 0) {
      // Only the root view's tag is read. Its value is the "layout/<name>_0" string that every
      // case compares against.
      final Object tag = view.getTag();
      // A mapped layout whose root carries no tag is treated as an error rather than as unmapped.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one bind method per group
      switch((localIdx - 1) / 50) {
        // Index 1 to 50: (localIdx - 1) / 50 is 0.
        case 0:  {
          return bindFirstGroup(component, view, localIdx, tag);
        }
        // Index 51 to 100 gives 1; integer division rounds 99 / 50 down to 1.
        case 1:  {
          return bindSecondGroup(component, view, localIdx, tag);
        }
        // Index 101 to 150 gives 2.
        case 2:  {
          return bindThirdGroup(component, view, localIdx, tag);
        }
        // Index 151 to 185 gives 3, the highest value the current constants produce.
        case 3:  {
          return bindFourthGroup(component, view, localIdx, tag);
        }
      }
    }
    // Returned for an unmapped layout id, or for a group number with no case, which would need an
    // index above 200.
    return null;
  }

  /**
   * Multi-root entry point for bindings built from several root views. Only the 27 layouts listed
   * in its switch are handled; any other mapped layout, such as activity_about or view_ambiance,
   * falls through to null even though the single-View overload can bind it. Example: the id of
   * view_usage gives 180 and returns DeviceIconBinding2 over the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray as in the single-View overload, with the same rule that 0 means
    // unmapped.
    int localIdx = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localIdx > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the local index directly instead of the group arithmetic, because its 27
      // cases fit in one method.
      switch(localIdx) {
        // The thermostat item comes first in this switch, although its index is 156; a switch does
        // not depend on case order.
        case  LAYOUT_THERMOSTATITEMVIEW: {
          if ("layout/thermostat_item_view_0".equals(tag)) {
            return new ThermostatBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for thermostat_item_view is invalid. Received: " + tag);
        }
        // DeviceIconBinding receives the caller's full array here, whereas the single-View path
        // wraps one root.
        case  LAYOUT_VIEWDEVICEICONANDSTATE: {
          if ("layout/view_device_icon_and_state_0".equals(tag)) {
            return new DeviceIconBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_device_icon_and_state is invalid. Received: " + tag);
        }
        case  LAYOUT_AWNINGITEMVIEW: {
          if ("layout/awning_item_view_0".equals(tag)) {
            return new AwningBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for awning_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERVIEW: {
          if ("layout/banner_view_0".equals(tag)) {
            return new IconItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BULBSETTINGSVIEW: {
          if ("layout/bulb_settings_view_0".equals(tag)) {
            return new ColorBulbBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for bulb_settings_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAITEMVIEW: {
          if ("layout/camera_item_view_0".equals(tag)) {
            return new CameraDeviceBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for camera_item_view is invalid. Received: " + tag);
        }
        // Index 79. ColoredLightBulbBinding is used here, not ColoredLightBulbBinding2, which
        // belongs to activity_dorbevio_colored_light_bulb_settings and takes one View.
        case  LAYOUT_COLOREDLIGHTBULBITEMVIEW: {
          if ("layout/colored_light_bulb_item_view_0".equals(tag)) {
            return new ColoredLightBulbBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for colored_light_bulb_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDGROUPITEMVIEW: {
          if ("layout/dashboard_group_item_view_0".equals(tag)) {
            return new GroupDetailBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_group_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSWITCHABLEGROUPITEMVIEW: {
          if ("layout/dashboard_switchable_group_item_view_0".equals(tag)) {
            return new GroupPowerSwitchBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for dashboard_switchable_group_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEEPLINKCAMERAITEMVIEW: {
          if ("layout/deep_link_camera_item_view_0".equals(tag)) {
            return new DeepLinkCameraItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for deep_link_camera_item_view is invalid. Received: " + tag);
        }
        // Index 83. TitleSubtitleBindingImpl is used here, while device_infos uses
        // ConfigurationWarningBinding. The two must not be swapped between the two layouts.
        case  LAYOUT_DEVICEDETAILSINFOS: {
          if ("layout/device_details_infos_0".equals(tag)) {
            return new TitleSubtitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for device_details_infos is invalid. Received: " + tag);
        }
        // Index 84, the partner of device_details_infos above. Both overloads pair this layout
        // with ConfigurationWarningBinding.
        case  LAYOUT_DEVICEINFOS: {
          if ("layout/device_infos_0".equals(tag)) {
            return new ConfigurationWarningBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for device_infos is invalid. Received: " + tag);
        }
        // The one group 2 layout that also builds from a View array; it appears here between the
        // group 1 and group 3 item views.
        case  LAYOUT_MCMEDIAPLAYER: {
          if ("layout/mc_media_player_0".equals(tag)) {
            return new ConfigProgressBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for mc_media_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MOTIONSENSORITEMVIEW: {
          if ("layout/motion_sensor_item_view_0".equals(tag)) {
            return new DeviceMotionSensorBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for motion_sensor_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTABLEGROUPITEMVIEW: {
          if ("layout/selectable_group_item_view_0".equals(tag)) {
            return new DeviceStatusBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for selectable_group_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHUTTERITEMVIEW: {
          if ("layout/shutter_item_view_0".equals(tag)) {
            return new ShutterInfosBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for shutter_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTPLUGITEMVIEW: {
          if ("layout/smartplug_item_view_0".equals(tag)) {
            return new SmartplugDetailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for smartplug_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHUTTERSLIDER: {
          if ("layout/view_shutter_slider_0".equals(tag)) {
            return new ShutterBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_shutter_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSMARTUSETUNNELSUGGESTIONLISTITEM: {
          if ("layout/view_dorbevio_tunnel_suggestion_list_item_0".equals(tag)) {
            return new ErrorBannerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_dorbevio_tunnel_suggestion_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTHERMOSTATDISPLAY: {
          if ("layout/view_thermostat_display_0".equals(tag)) {
            return new ThermostatControlBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_thermostat_display is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSAGE: {
          if ("layout/view_usage_0".equals(tag)) {
            return new DeviceIconBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWROUTINEBUTTON: {
          if ("layout/view_routine_button_0".equals(tag)) {
            return new PairingAnimationBinding4(component, views);
          }
          throw new IllegalArgumentException("The tag for view_routine_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORSENSORITEMVIEW: {
          if ("layout/door_sensor_item_view_0".equals(tag)) {
            return new DoorSensorBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for door_sensor_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWEEKDAYSCHEDULE: {
          if ("layout/view_week_day_schedule_0".equals(tag)) {
            return new ToggleButtonsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_week_day_schedule is invalid. Received: " + tag);
        }
        // Index 183. PelteTixBindingImpl is used here, while activity_wall_switch_details uses
        // PelteTixBinding with one View.
        case  LAYOUT_WALLSWITCHITEMVIEW: {
          if ("layout/wall_switch_item_view_0".equals(tag)) {
            return new PelteTixBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for wall_switch_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WATERLEAKSENSORITEMVIEW: {
          if ("layout/water_leak_sensor_item_view_0".equals(tag)) {
            return new WaterLeakSensorBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for water_leak_sensor_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERSTATIONITEMVIEW: {
          if ("layout/weather_station_item_view_0".equals(tag)) {
            return new WeatherStationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for weather_station_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unmapped layout id and for any mapped layout without a case in this switch.
    return null;
  }
}
