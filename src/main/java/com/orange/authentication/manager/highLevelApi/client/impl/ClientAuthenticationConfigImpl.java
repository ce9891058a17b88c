/*
 * Holds the settings of the client authentication screens and passes the ones it does not keep
 * itself to one low-level configuration object created with each instance. Filter types, country
 * code, service id, platform and extra authentication parameters have no field here and are read
 * from or written to that low-level object. So getFilterRule, getFilterTitle, getHelpMessage and
 * hasPhoneNumberLoginOnly get their answers by comparing its current filter-type array with the
 * array of each filter rule constant. The instance also acts as the low-level extra process:
 * setExtraProcess registers it, and account-removal callbacks then pass through it to the client's
 * process. Other settings are plain fields whose defaults are set at declaration or in the
 * constructor.
 */
package com.orange.authentication.manager.highLevelApi.client.impl;

import com.orange.maison.connectee.R;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiExtraProcess;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration;
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform;
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationConfigurationImpl;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiEnforcementConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiExtraProcess;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFilterRule;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFingerPrintConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiForgottenUrl;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiRalviRexConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiSsoConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Client Sdk Authentication configuration
 */

public class ClientAuthenticationConfigImpl implements ClientAuthenticationApiConfiguration, LowLevelAuthenticationApiExtraProcess {

    /**
     * Login starts as null until setLogin is called.
     */
    private static final String defaultLogin               = null;
    /**
     * Both short-session texts start empty rather than null, and their getters return them
     * unchanged.
     */
    private String shortSessionWarning = "";
    private String shortSessionWarningTitle = "";


    /**
     * Unset until setEnforcementMessage is called; getEnforcementMessage turns null or empty into
     * null and caps the length.
     */
    private String enforcementMessage;
    /**
     * getHelpMessage compares helpMessage with this value to decide whether to build a message
     * from resources, so this value marks a help message that has not been chosen yet.
     */
    private static final String emptyString = "";
    private static final ClientAuthenticationApiExtraProcess defaultExtraProcess = null;
    /**
     * Overwritten on every getFilterTitle call; no other method reads it.
     */
    private String filterTitle;
    private String helpMessage;

    private String imageFooter;
    private String accountType;
    private Boolean backArrowVisible;
    /**
     * Kept in step with accountType only by setOrangeDesign; the constructor sets the matching
     * account type directly.
     */
    private boolean orangeDesign = true;
    private String  login = defaultLogin;
    private String  forgottenUrl = ClientAuthenticationApiForgottenUrl.PROD.toString();
    private String  createPasswordUrl = "https://password-reset.example/?";
    private boolean defaultStaySignedOptIn = true;
    /**
     * Null until setExtraProcess is called; the account-removal callback checks for null before
     * forwarding.
     */
    private ClientAuthenticationApiExtraProcess extraProcess = defaultExtraProcess;
    private Boolean helpOpenAtStartup;
    private Boolean enforcementWithCookie;
    private boolean loginWithLiveboxPrimaryAccount;

    private ClientAuthenticationApiSsoConfiguration ssoConfiguration;
    private ClientAuthenticationApiFingerPrintConfiguration fpConfiguration;
    private ClientAuthenticationApiRalviRexConfiguration ralviRexConfiguration;
    private ClientAuthenticationApiNsruConfiguration nsruConfiguration;
    private String alternativeTitle;
    /**
     * Keeps the filter types, country code, service id, platform and extra parameters that many
     * methods below delegate to.
     */
    private LowLevelAuthenticationConfiguration lowLevelConfiguration = new LowLevelAuthenticationConfigurationImpl();
    private ClientAuthenticationApiEnforcementConfiguration enforcementConfiguration;

    /**
     * Constructor
     * @param pContext Android context
     */
    public ClientAuthenticationConfigImpl(Context pContext) {

        // These defaults match the design flag's initial true value. The help message starts at
        // the empty marker, so getHelpMessage fills it from resources on first use.
        accountType = "Acme";
        ssoConfiguration = ClientAuthenticationApiSsoConfiguration.NO_RE_AUTHENTICATION;
        nsruConfiguration = new NsruConfigImpl();
        fpConfiguration = new FingerPrintConfigImpl();
        fpConfiguration.setFingerPrintMandatoryForSso(false);
        ralviRexConfiguration = new RalviRexConfigImpl();
        enforcementConfiguration = ClientAuthenticationApiEnforcementConfiguration.STANDARD_MODE_MC_FP_PWD;
        alternativeTitle = null;
        backArrowVisible = true;
        helpOpenAtStartup = false;
        helpMessage = emptyString;
        enforcementWithCookie = false;
        loginWithLiveboxPrimaryAccount = true;

    }

    /**
     * Returns the field itself, so changes made through it affect the filter-based getters of this
     * class.
     */
    public LowLevelAuthenticationConfiguration getLowLevelConfiguration() {

        return lowLevelConfiguration;
    }

    @Override
    public void addExtraAuthenticationParameter(
            final String pValue) {
        // The low-level configuration keeps these parameters; getExtraAuthenticationParameters and
        // removeAllExtraAuthenticationParameter act on the same collection.
        lowLevelConfiguration.addExtraAuthenticationParameter(pValue);
    }

    /**
     * Starts from the default title, then takes the title of the first rule whose filter types
     * equal the low-level ones element by element. Arrays.equals is used, so order counts. With no
     * match the default stays. MOBILE_OR_MERGED formats its string with the account type, and
     * MOBILE_OR_INTERNET_OR_MERGED_NSRU, NO_RULE and NONE all fall back to the default title. The
     * title is recomputed on each call, so it follows later setFilterRule or setOrangeDesign
     * calls.
     */
    public String getFilterTitle(Context context) {
        filterTitle = context.getResources().getString(R.string.filterTitleDefault);
        if (Arrays.equals(ClientAuthenticationApiFilterRule.BUSINESS.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleBusiness);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleInternetOrMerged);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED_NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleNsru);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleMobileOrInternetOrMerged);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED_NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleDefault);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleMobileOrMerged, getAccountType());
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.NO_RULE.getFilterTypes(), lowLevelConfiguration.getFilterTypes())
                || Arrays.equals(ClientAuthenticationApiFilterRule.NONE.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleDefault);
        } else if (Arrays.equals(ClientAuthenticationApiFilterRule.NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
            filterTitle = context.getResources().getString(R.string.filterTitleNsru);
        }
        return filterTitle;
    }

    @Override
    public void disableLowLevelTrustManagerServerCheck() {
        // Only the low-level configuration is changed; this class keeps no flag of its own for it.
        lowLevelConfiguration.disableLowLevelTrustManagerServerCheck();
    }

    @Override
    public String getAccountType() { return accountType; }

    @Override
    public String getAlternativeTitle() {
        return alternativeTitle;
    }

    @Override
    public String[] getAvailableForgottenUrls() {
        return ClientAuthenticationApiForgottenUrl.Companion.getArray();
    }

    @Override
    public String[] getAvailablePlatforms(){
        return lowLevelConfiguration.getAvailablePlatforms();
    }

    @Override
    public String getCountryHeader() {
        // The country header is stored as the low-level country code, and setCountryHeader writes
        // that same value.
        return lowLevelConfiguration.getCountryCode();
    }

    @Override
    public String getCreatePasswordUrl() {
        return this.createPasswordUrl;
    }

    @Override
    public ClientAuthenticationApiEnforcementConfiguration getEnforcementConfiguration() {
        return this.enforcementConfiguration;
    }
    @Override
    public String getEnforcementMessage() {
        // Null and empty both give null, so callers never receive an empty message.
        if (TextUtils.isEmpty(enforcementMessage)) return null;
        // Messages under 240 characters pass through, and longer ones are cut to their first 240.
        // For example, 300 characters give 240, and exactly 240 give the same text back through
        // substring.
        if (enforcementMessage.length()<240) return enforcementMessage;
        return enforcementMessage.substring(0,240);
    }

    @Override
    public ArrayList getExtraAuthenticationParameters() {
        return lowLevelConfiguration.getExtraAuthenticationParameters();
    }


    @Override
    public ClientAuthenticationApiExtraProcess getExtraProcess() {
        return this.extraProcess;
    }

    @Deprecated
    @Override
    public ClientAuthenticationApiFingerPrintConfiguration getFPConfiguration() {
        return fpConfiguration;
    }

    @Override
    public ClientAuthenticationApiFilterRule getFilterRule() {
        // NO_RULE is the answer when no constant's filter types match.
        ClientAuthenticationApiFilterRule filterRule = ClientAuthenticationApiFilterRule.NO_RULE;
        List<ClientAuthenticationApiFilterRule> filterRules = Arrays.asList(ClientAuthenticationApiFilterRule.values());
        for (ClientAuthenticationApiFilterRule rule : filterRules) {
            // Values are scanned in declaration order and the first match wins, so if two
            // constants share a filter-type array, the earlier one is reported.
            if(Arrays.equals(rule.getFilterTypes(), lowLevelConfiguration.getFilterTypes()))
            {
                filterRule = rule;
                break;
            }
        }
        return filterRule;
    }

    @Override
    public String[] getFilterRuleNames(){
        // Names come out in enum declaration order, the same order as values().
        List<String> names= new ArrayList<>();
        for(ClientAuthenticationApiFilterRule rule:ClientAuthenticationApiFilterRule.values()){
            names.add(rule.name());
        }
        return names.toArray(new String[names.size()]);
    }
    @Override
    public String getForgottenUrl() {
        return this.forgottenUrl;
    }

    @Override
    public String getHelpMessage(Context context) {
        // A message is built only while helpMessage still equals the empty marker. Once built or
        // set to other text, it is returned as is, so a later filter or design change does not
        // update it. Setting "" through setHelpMessage brings the lookup back, null makes this
        // method return null, and with no matching rule it returns "".
        if(emptyString.equals(helpMessage)) {
            if (Arrays.equals(ClientAuthenticationApiFilterRule.BUSINESS.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageBusiness);
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageInternetOrMerged);
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED_NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageInternetOrMergedNsru);
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                // Several variants format their string with the account type, so the text depends
                // on the design flag at the time the message is first built.
                helpMessage = context.getResources().getString(R.string.helpMessageMobileOrInternetOrMerged,getAccountType());
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED_NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageDefault,getAccountType());
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageMobileOrMerged, getAccountType());
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.NO_RULE.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageDefault, getAccountType());
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.NONE.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageDefault, getAccountType());
            } else if (Arrays.equals(ClientAuthenticationApiFilterRule.NSRU.getFilterTypes(), lowLevelConfiguration.getFilterTypes())) {
                helpMessage = context.getResources().getString(R.string.helpMessageNsru);
            }
        }
        return helpMessage;
    }

    @Override
    public String getImageFooter() {
        return imageFooter;
    }

    @Override
    public String getLogin() {
        return this.login;
    }

    @Override
    public String getLowLevelApiVersion() {
        return lowLevelConfiguration.getLowLevelApiVersion();
    }

    @Override
    public LowLevelAuthenticationPlatform getLowLevelAuthenticationPlatform() {
        return lowLevelConfiguration.getLowLevelAuthenticationPlatform();
    }

    @Override
    public ClientAuthenticationApiRalviRexConfiguration getRalviRexConfiguration() {
        return ralviRexConfiguration;
    }

    @Override
    public ClientAuthenticationApiNsruConfiguration getNsruConfiguration() {
        return nsruConfiguration;
    }

    @Override
    public String getServiceId() {
        return lowLevelConfiguration.getServiceId();
    }

    @Override
    public String getShortSessionWarning() {
        return this.shortSessionWarning;
    }

    @Override
    public String getShortSessionWarningTitle() {
        return this.shortSessionWarningTitle;
    }

    @Override
    public ClientAuthenticationApiSsoConfiguration getSsoConfiguration() { return ssoConfiguration; }

    @Override
    public boolean hasDefaultStaySignedOptIn() {
        return this.defaultStaySignedOptIn;
    }

    @Override
    public boolean hasEnforcementWithCookie() { return this.enforcementWithCookie; }

    @Override
    public boolean hasLoginWithLiveboxPrimaryAccount() {
        return loginWithLiveboxPrimaryAccount;
    }

    @Override
    public boolean hasOrangeDesign() {
        return orangeDesign;
    }

    @Override
    public boolean hasPhoneNumberLoginOnly(){
        // True only when the low-level filter types equal those of BUSINESS or MOBILE_OR_MERGED.
        return Arrays.equals(ClientAuthenticationApiFilterRule.BUSINESS.getFilterTypes(), lowLevelConfiguration.getFilterTypes())||
                Arrays.equals(ClientAuthenticationApiFilterRule.MOBILE_OR_MERGED.getFilterTypes(), lowLevelConfiguration.getFilterTypes());
    }
    @Override
    public Boolean isBackArrowVisible() {
        return backArrowVisible;
    }

    @Override
    public Boolean isHelpOpenAtStatup() { return helpOpenAtStartup; }

    @Override
    public void removeAllExtraAuthenticationParameter() {
        lowLevelConfiguration.removeAllExtraAuthenticationParameter();
    }

    @Override
    public void runExtraProcessOnAccountRemovedFromStoredIdentities(String pIdentifier,
                                                                    String pIdentifierType) {
        // Called through the low-level configuration after setExtraProcess has registered this
        // instance; it forwards only when a client process is set.
        if(extraProcess!=null)extraProcess.runExtraProcessOnAccountRemoved(pIdentifier,pIdentifierType);
    }

    @Override
    public void setAlternativeTitle(String alternativeTitle) {
        this.alternativeTitle = alternativeTitle;
    }

    @Override
    public void setBackArrowVisibility(Boolean visibility) {
        this.backArrowVisible = visibility;
    }

    @Override
    public void setCountryHeader(final String pCountryHeader) {
        lowLevelConfiguration.setCountryCode(pCountryHeader);
    }

    @Override
    public void setDefaultStaySignedOptIn(boolean staySignedOptIn) {
        this.defaultStaySignedOptIn = staySignedOptIn;
    }

    @Override
    public void setEnforcementConfiguration(ClientAuthenticationApiEnforcementConfiguration enforcementConfiguration) {
        this.enforcementConfiguration = enforcementConfiguration;
    }

    @Override
    public void setEnforcementMessage(String message){this.enforcementMessage=message;}

    @Override
    public void setEnforcementWithCookie(boolean enforcementWithCookie) {
        this.enforcementWithCookie = enforcementWithCookie;
    }

    @Override
    public void setExtraProcess(
            final ClientAuthenticationApiExtraProcess pExtraProcess) {

        extraProcess = pExtraProcess;
        // Registers this object, not pExtraProcess, with the low-level layer, so its callbacks
        // reach runExtraProcessOnAccountRemovedFromStoredIdentities. This happens even when
        // pExtraProcess is null, in which case the callback does nothing.
        lowLevelConfiguration.setExtraProcess(this);
    }

    @Deprecated
    @Override
    public void setFPConfiguration(ClientAuthenticationApiFingerPrintConfiguration configuration) {
        this.fpConfiguration = configuration;
    }
    @Override
    public void setFilterRule(ClientAuthenticationApiFilterRule filterRule){
        // Only the rule's filter-type array is stored, and getFilterRule later recovers a rule by
        // matching it. A null rule throws NullPointerException here.
        lowLevelConfiguration.setFilteredTypes(filterRule.getFilterTypes());
    }
    @Override
    public void setForgottenUrl(String forgottenUrlToApply) {
        // Any string is accepted; it is not checked against getAvailableForgottenUrls.
        this.forgottenUrl = forgottenUrlToApply;
    }

    @Override
    public void setHelpMessage(String message) {
        // A value equal to the empty string makes getHelpMessage pick a resource message again on
        // its next call.
        this.helpMessage = message;
    }

    @Override
    public void setHelpOpenAtStartup(Boolean openHelpAtStartup) {
                this.helpOpenAtStartup = openHelpAtStartup;
    }

    @Override
    public void setImageFooter(String img) {
        this.imageFooter = img;
    }

    @Override
    public void setLogin(String login) {
        this.login = login;
    }

    @Override
    public void setLoginWithLiveboxPrimaryAccount(boolean loginWithLiveboxPrimaryAccount) {
        this.loginWithLiveboxPrimaryAccount = loginWithLiveboxPrimaryAccount;
    }

    @Override
    public void setLowLevelAuthenticationPlatform(LowLevelAuthenticationPlatform lowLevelAuthenticationPlatform) {
        lowLevelConfiguration.setLowLevelAuthenticationPlatform(lowLevelAuthenticationPlatform);
    }

    @Override
    public void setRalviRexConfiguration(ClientAuthenticationApiRalviRexConfiguration configuration) {
        this.ralviRexConfiguration = configuration ;
    }

    @Override
    public void setNsruConfiguration(ClientAuthenticationApiNsruConfiguration configuration) {
        this.nsruConfiguration = configuration ;
    }
    @Override
    public void setOrangeDesign(boolean isOrangeDesign) {
        orangeDesign = isOrangeDesign;
        // Changing the design also switches accountType between its two fixed values. This changes
        // titles and help messages built afterwards, but not a help message already built.
        accountType = orangeDesign?"Acme":"Zenith";
    }
    @Override
    public void setServiceId(
            final String pServiceId) {
        lowLevelConfiguration.setServiceId(pServiceId);
    }

    @Override
    public void setShortSessionWarning(String warning) {
        this.shortSessionWarning = warning;
    }

    @Override
    public void setShortSessionWarningTitle(String warning) {
        this.shortSessionWarningTitle = warning;
    }
    @Override
    public void setSsoConfiguration(ClientAuthenticationApiSsoConfiguration ssoConfiguration){ this.ssoConfiguration = ssoConfiguration; }
}
