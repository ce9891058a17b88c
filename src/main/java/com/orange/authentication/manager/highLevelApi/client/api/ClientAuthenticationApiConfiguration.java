package com.orange.authentication.manager.highLevelApi.client.api;

import android.content.Context;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform;

import java.util.ArrayList;

/**
 * The configuration of the authentication engine. Get it from the client API.
 * @see ClientAuthenticationApi#createAuthenticationConfiguration()
 */
public interface ClientAuthenticationApiConfiguration {

	/**
	 * Login kind selectors, values 0 to 2. No method in this interface takes or returns them.
	 */
	int EMAIL_AND_PHONE_NUMBER = 0;
	int EMAIL_ONLY = 1;
	int PHONE_NUMBER_ONLY = 2;

	/**
	 * The login name.
	 * <p>
	 * See also {@link ClientAuthenticationApiConfiguration#getLogin()}
	 */
	void setLogin(String login);

	/**
	 * @return the current login
	 */
	String getLogin();

	/**
	 * Instruct the User interface to use the specific brand design/template
	 */
	void setOrangeDesign(boolean isOrangeDesign);

	/**
	 * @return whether the brand design is requested
	 */
	boolean hasOrangeDesign();

	/**
	 * Request a login with the Livebox primary account.
	 */
	void setLoginWithLiveboxPrimaryAccount(boolean LiveboxPrimaryAccount);

	/**
	 * @return whether a login with the Livebox primary account is requested
	 */
	boolean hasLoginWithLiveboxPrimaryAccount();

	/**
	 * @return whether a login with only phone numbers is requested
	 */
	boolean hasPhoneNumberLoginOnly();

	/**
	 * the help screen shown by default.
	 */
	void setHelpOpenAtStartup(final Boolean bool);

	/**
	 * Pairs with setHelpOpenAtStartup. The boxed Boolean may be null, so check before unboxing.
	 */
	Boolean isHelpOpenAtStatup();
	
	/**
	 * Service id provided by your identity manager provider.
	 */
	void setServiceId(String string);

	/**
	 * @return service id
	 */
	String getServiceId();

    /**
     * Boxed Boolean pair; the getter's value may be null, so check before unboxing.
     */
    void setBackArrowVisibility(final Boolean bool);
    Boolean isBackArrowVisible();
	/**
	 * Switches off the check of certificate validity for the https connection used to fetch the password or authenticate a user.
	 *   
	 * This should be used only for development needs. It is not secured.
	 */
	void disableLowLevelTrustManagerServerCheck();


	/**
	 * all platforms available on the device
	 */
	String[] getAvailablePlatforms();

	/**
	 * Which low level API version is used.
	 */
	String getLowLevelApiVersion();

	/**
	 * Raw ArrayList, so elements come back as Object and need a cast.
	 */
	ArrayList getExtraAuthenticationParameters();

	/**
	 * Add an extra parameter to the authentication process.
	 */
	void addExtraAuthenticationParameter(String nv);
	
	/**
	 * Reset the extra parameters
	 */
	void removeAllExtraAuthenticationParameter();

	/**
	 * The HTTP header to be used when the low level api contacts the authentication provider.
	 */
	void setCountryHeader(String countryHeader);

	/**
	 * @return the country header
	 */
	String getCountryHeader();

	/**
	 * Returns the process given to setExtraProcess.
	 */
	ClientAuthenticationApiExtraProcess getExtraProcess();

	/**
	 * Set a ClientAuthenticationApiExtraProcess 
	 * to add a special process, for 
	 * example to download information from the backend.
	 */
	void setExtraProcess(ClientAuthenticationApiExtraProcess ext);
	

	/**
	 * @return the names of the filter rules
	 */
	String[] getFilterRuleNames();
	/**
	 * Pairs with setFilterRule; getFilterRuleNames lists the rule names.
	 */
	ClientAuthenticationApiFilterRule getFilterRule();

	/**
	 * @deprecated
	 */
	@Deprecated
	ClientAuthenticationApiFingerPrintConfiguration getFPConfiguration();
	/**
	 * @deprecated
	 */
	@Deprecated
	void setFPConfiguration(ClientAuthenticationApiFingerPrintConfiguration config);

	/**
	 * Read side of setImageFooter, setShortSessionWarning and setShortSessionWarningTitle below.
	 */
	String getImageFooter();
	String getShortSessionWarning();
	String getShortSessionWarningTitle();

	/**
	 * The platform object the low level API works against.
	 */
	void setLowLevelAuthenticationPlatform(LowLevelAuthenticationPlatform platform);
	LowLevelAuthenticationPlatform getLowLevelAuthenticationPlatform();
	
	/**
	 * Add an alternative title to the authentication procedure.
	 */
	void setAlternativeTitle(String title);
	/**
	 * @return the alternative title
	 */
	public String getAlternativeTitle();

	/**
	 * Set the help message
	 */
	void setHelpMessage(String message);
	/**
	 * @return the help message
	 */
	String getHelpMessage(Context context); 

	void setImageFooter(String url);
	void setShortSessionWarning(String value);
	void setShortSessionWarningTitle(String value);

	/**
	 * @return the available forgotten URLs
	 */
	String[] getAvailableForgottenUrls();
	void setForgottenUrl(String url);
	String getForgottenUrl(); 
    
	/**
	 * the url to create a password
	 */
	String getCreatePasswordUrl();

	/**
	 * get the account type used by the authentication procedure.
	 */
	String getAccountType();


	/**
	 * whether the stay signed default option is opt-in
	 */
	boolean hasDefaultStaySignedOptIn();
	/**
	 * Sets the value read back by hasDefaultStaySignedOptIn.
	 */
	void setDefaultStaySignedOptIn(boolean defaultOptin);


	/**
	 * Set the message shown for an enforcement.
	 */
	void setEnforcementMessage(String message);

	/**
	 * Enforcement flag pair; the message itself is set separately with setEnforcementMessage.
	 */
	boolean hasEnforcementWithCookie();
	void setEnforcementWithCookie(boolean enforcementWithCookie);

	/**
	 * @return the enforcement message
	 */
	String getEnforcementMessage();
	
	

	/**
	 * Each sub-configuration below has a setter that replaces the whole object.
	 */
	void setEnforcementConfiguration(ClientAuthenticationApiEnforcementConfiguration config);
	ClientAuthenticationApiEnforcementConfiguration getEnforcementConfiguration();

	void setFilterRule(ClientAuthenticationApiFilterRule newRules);

	ClientAuthenticationApiSsoConfiguration getSsoConfiguration();
	void setSsoConfiguration(ClientAuthenticationApiSsoConfiguration config);
	
	ClientAuthenticationApiRalviRexConfiguration getRalviRexConfiguration();
	void setRalviRexConfiguration(ClientAuthenticationApiRalviRexConfiguration config);

	ClientAuthenticationApiNsruConfiguration getNsruConfiguration();
	void setNsruConfiguration(ClientAuthenticationApiNsruConfiguration config);
}
