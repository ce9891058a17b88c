/*
 * Holds one integer id per data binding variable name. A binding and the code that sets or
 * notifies a variable refer to it by this id rather than by its name, so each name must keep its
 * number on both sides.
 */
package com.orange.maison.connectee;

/**
 * What the data binding compiler generates for this app: the ids of the binding variables the
 * bindings accept in setVariable (2 and 45 are the values the bindings test).
 */
public class BR {
    /**
     * Id 0 names no variable: in androidx data binding, a change notified with this id means every
     * property may have changed.
     */
    public static final int _all = 0;
    public static final int accepted = 1;
    /**
     * The fields are not in numeric order. The 55 constants cover 0 to 54 with each value used
     * once, so the next free id is 55.
     */
    public static final int activationState = 43;
    public static final int ambiance = 2;
    public static final int awning = 5;
    public static final int baseViewModel = 54;
    public static final int batteryLevel = 6;
    public static final int batteryText = 7;
    public static final int brightness = 48;
    /**
     * The field sits among names near its own, not near its value; code reads the constant, so its
     * place in the source changes nothing.
     */
    public static final int selectedTab = 49;
    public static final int bulbState = 11;
    public static final int bulbBrightness = 8;
    public static final int bulbPowerOnControlCanPressColorTab = 9;
    public static final int bulbPowerOnControlPowerOnState = 10;
    public static final int bulbTabIndex = 12;
    public static final int camera = 13;
    public static final int clickListener = 3;
    public static final int tabsVisible = 50;
    public static final int consumptionText = 14;
    public static final int details = 16;
    public static final int device = 17;
    public static final int deviceState = 18;
    public static final int detailText = 15;
    public static final int dorbevioViewModel = 19;
    public static final int firstText = 20;
    public static final int group = 21;
    public static final int helpVisible = 22;
    public static final int index = 23;
    public static final int item = 24;
    public static final int lastUpdateText = 52;
    public static final int message = 25;
    public static final int model = 4;
    public static final int motionSensor = 26;
    public static final int pelteTix = 45;
    public static final int periodText = 27;
    public static final int position = 28;
    public static final int powerOn = 51;
    public static final int powerText = 47;
    public static final int secondText = 29;
    public static final int selected = 30;
    public static final int sensor = 31;
    public static final int showCancel = 44;
    public static final int showRetry = 46;
    public static final int shutter = 32;
    public static final int skipVisible = 33;
    public static final int smartplug = 34;
    public static final int state = 35;
    public static final int status = 36;
    public static final int thermostat = 37;
    public static final int thirdText = 38;
    public static final int title = 39;
    public static final int viewModel = 40;
    public static final int warningIcon = 53;
    public static final int waterLeakSensor = 41;
    public static final int weatherStation = 42;
}
