/*
 * Holds one identity built from a WT API answer or read back from a store: cookie attributes, the
 * SDK token and hash, the login, MSISDN, email and the raw answer fields. Several setters are
 * aliases that write the same field, for example setDomain and setCookieDomain, setSecure and
 * setCookieSecure, putParameter and addRawWassupField, and markStored and setPersisted. The
 * account kind is kept as an int. setUit stores it as both uit and intType, and getType,
 * getFilterType, isMobileType and getAvailableTypes all derive from intType through
 * LowLevelFilterType.of. Only the hash decides sameness and storability: setHashSdk copies into
 * it, and isEqualsTo and isStorable read nothing else.
 */
package com.orange.authentication.lowLevelApi.impl;

import android.text.TextUtils;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity;
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType;

import java.util.HashMap;

/**
 * An identity answered by the WT API (or read back from a store): its session cookie, its token
 * and hash, the login the user gave and the raw fields of the answer.
 */
public class LowLevelAuthenticationIdentityImpl implements LowLevelAuthenticationIdentity {

    /**
     * Set once from the constructor's platform name, and returned unchanged by getUssoUri.
     */
    private final String ussoUri;
    /**
     * Stays 0 until setIntType or setUit is called; the filter type is LowLevelFilterType.of this
     * value.
     */
    private int intType;
    private String origin;
    private String userGivenLogin;
    private String msisdn = "";
    private String email = ""; // the answer carries none; the identity type promises a value
    private String cookieValue;
    private String cookieName;
    private String cookieDomain;
    private String cookiePath;
    private boolean cookieSecure;
    private String cookieExpiryDate;
    private Integer mss;
    private String hierarchicalLevel;
    private boolean lastUsed;
    private String processId;
    private String hash;
    private String hashSdk;
    private String tokenSdk;
    /**
     * The sentinel -1 stays until setUit is called; setIntType alone does not change it.
     */
    private int uit = -1;
    private String uip;
    private String ulo;
    private String uidpm;
    private int uidpmValue;
    private String tag;
    private String pulo;
    private boolean persisted;
    private boolean autoRefresh;
    private long startTime;
    /**
     * Final and returned directly by getRawWassupFields, so changes made to the returned map
     * change this identity.
     */
    private final HashMap<String, String> rawWassupFields = new HashMap<>();

    public LowLevelAuthenticationIdentityImpl(String platformName) {
        this.ussoUri = platformName;
    }

    @Override public String getCookieName() { return cookieName; }
    public void setCookieName(String cookieName) { this.cookieName = cookieName; }
    @Override public String getCookieDomain() { return cookieDomain; }
    public void setCookieDomain(String cookieDomain) { this.cookieDomain = cookieDomain; }
    /**
     * Same effect as setCookieDomain.
     */
    public void setDomain(String domain) { this.cookieDomain = domain; }
    @Override public String getCookiePath() { return cookiePath; }
    public void setCookiePath(String cookiePath) { this.cookiePath = cookiePath; }
    /**
     * Same effect as setCookiePath.
     */
    public void setPath(String path) { this.cookiePath = path; }
    @Override public String getCookieExpiryDate() { return cookieExpiryDate; }
    public void setCookieExpiryDate(String cookieExpiryDate) { this.cookieExpiryDate = cookieExpiryDate; }

    /**
     * The expiry in the cookie date format (yyyyMMddHHmmss, GMT); null leaves none.
     */
    public void setExpiryDate(java.util.Date date) {
        if (date == null) {
            cookieExpiryDate = null;
        } else {
            // The formatter is local to the call because SimpleDateFormat keeps mutable state, and
            // one shared across threads could mix results.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
            // Without forcing GMT, the device's default time zone would shift the stored hours.
            format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
            cookieExpiryDate = format.format(date);
        }
    }

    @Override public HashMap<String, String> getRawWassupFields() { return rawWassupFields; }
    @Override public String getRawWassupValue(String key) { return rawWassupFields.get(key); }
    public void addRawWassupField(String key, String value) { rawWassupFields.put(key, value); }
    /**
     * Same effect as addRawWassupField; a repeated key replaces the earlier value.
     */
    public void putParameter(String key, String value) { rawWassupFields.put(key, value); }

    @Override
    public boolean isEqualsTo(LowLevelAuthenticationIdentity another) {
        // Only the hash strings are compared, not the cookie or the login. TextUtils.equals treats
        // two nulls as equal, so two identities with no hash compare as equal.
        return another instanceof LowLevelAuthenticationIdentityImpl
                && TextUtils.equals(hash, ((LowLevelAuthenticationIdentityImpl) another).hash);
    }

    @Override public String getCookieValue() { return cookieValue; }
    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }
    /**
     * Same effect as setCookieValue.
     */
    public void updateCookieValue(String cookieValue) { this.cookieValue = cookieValue; }

    @Override public String getUssoUri() { return ussoUri; }
    @Override public String getOrigin() { return origin; }
    public void setOrigin(String origin) { this.origin = origin; }
    @Override public Integer getMss() { return mss; }

    public void setMss(String mss) {
        try {
            // Null or empty input gives null, and "42" gives 42. A non-number such as "4x" throws
            // NumberFormatException, which the catch below turns into null as well.
            this.mss = TextUtils.isEmpty(mss) ? null : Integer.valueOf(mss);
        } catch (NumberFormatException e) {
            this.mss = null;
        }
    }

    @Override public String getHierarchicalLevel() { return hierarchicalLevel; }
    public void setHierarchicalLevel(String hierarchicalLevel) { this.hierarchicalLevel = hierarchicalLevel; }
    /**
     * Always a one-element array holding the name of the current filter type.
     */
    @Override public String[] getAvailableTypes() { return new String[]{getType()}; }
    /**
     * An unset level gives an empty array rather than an array holding null.
     */
    @Override public String[] getAvailableHierarchicalLevel() { return hierarchicalLevel == null ? new String[0] : new String[]{hierarchicalLevel}; }
    @Override public String[] getAvailableOrigins() { return origin == null ? new String[0] : new String[]{origin}; }
    @Override public String getType() { return getFilterType().name(); }
    @Override public String getUserGivenLogin() { return userGivenLogin; }
    public void setUserGivenLogin(String userGivenLogin) { this.userGivenLogin = userGivenLogin; }
    public void applyUserGivenLogin(String userGivenLogin) { this.userGivenLogin = userGivenLogin; }
    @Override public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    @Override public String getMsisdn() { return msisdn; }
    public void setMsisdn(String msisdn) { this.msisdn = msisdn; }
    @Override public boolean isMobileType() { return getFilterType() == LowLevelFilterType.MOBILE; }
    /**
     * Derived on each call from intType, so a later setUit or setIntType changes the type,
     * isMobileType and getAvailableTypes.
     */
    @Override public LowLevelFilterType getFilterType() { return LowLevelFilterType.Companion.of(intType); }
    /**
     * Storable only with a non-empty hash, which setHashSdk and setHash provide.
     */
    @Override public boolean isStorable() { return !TextUtils.isEmpty(hash); }
    /**
     * origin is the argument to equals, so a null origin simply gives false here and in the next
     * two checks.
     */
    @Override public boolean isLoginPasswordAuthenticationOrigin() { return AuthOrigin.CREDENTIALS.equals(origin); }
    @Override public boolean isCollectiveImplicitAuthenticationOrigin() { return AuthOrigin.IMPLICIT.equals(origin); }
    @Override public boolean isRalviRexAuthenticationOrigin() { return AuthOrigin.MOBILE_CONNECT.equals(origin); }
    @Override public boolean isCookieSecure() { return cookieSecure; }
    public void setCookieSecure(boolean secure) { this.cookieSecure = secure; }
    /**
     * Same effect as setCookieSecure.
     */
    public void setSecure(boolean secure) { this.cookieSecure = secure; }

    public int getIntType() { return intType; }
    public void setIntType(int intType) { this.intType = intType; }
    public boolean isLastUsed() { return lastUsed; }
    public void setLastUsed(boolean lastUsed) { this.lastUsed = lastUsed; }
    public String getProcessId() { return processId; }
    public void setProcessId(String processId) { this.processId = processId; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    public String getHashSdk() { return hashSdk; }

    /**
     * The SDK hash also names the identity in the stores.
     */
    public void setHashSdk(String hashSdk) {
        this.hashSdk = hashSdk;
        // Calling setHash afterwards can make hash and hashSdk differ.
        this.hash = hashSdk;
    }

    /**
     * An empty token and a missing token both read as null.
     */
    public String getToken() { return TextUtils.isEmpty(tokenSdk) ? null : tokenSdk; }
    public void setTokenSdk(String tokenSdk) { this.tokenSdk = tokenSdk; }

    /**
     * The identity type given by the WT API.
     */
    public void setUit(int uit) {
        this.uit = uit;
        // Also setting intType makes getFilterType follow the answer's type right away.
        this.intType = uit;
    }

    /** True while the answer gave no identity type (uit): AuthHelpers.getSessionFlag names it as the missing field. */
    public boolean hasUitFlag() { return uit == -1; }
    public void setUip(String uip) { this.uip = uip; }
    public void setUlo(String ulo) { this.ulo = ulo; }
    public void setUidpm(String uidpm) { this.uidpm = uidpm; }
    public void setUidpmValue(int uidpmValue) { this.uidpmValue = uidpmValue; }
    public void setTag(String tag) { this.tag = tag; }
    public void savePuloValue(String pulo) { this.pulo = pulo; }
    public boolean isPersisted() { return persisted; }
    public void setPersisted(boolean persisted) { this.persisted = persisted; }
    /**
     * Same effect as setPersisted.
     */
    public void markStored(boolean stored) { this.persisted = stored; }
    public void setAutoRefresh(boolean autoRefresh) { this.autoRefresh = autoRefresh; }
    /**
     * Records the current wall-clock time in milliseconds.
     */
    public void setStartTimer() { this.startTime = System.currentTimeMillis(); }
}
