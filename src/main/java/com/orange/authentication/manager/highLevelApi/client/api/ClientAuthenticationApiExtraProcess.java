package com.orange.authentication.manager.highLevelApi.client.api;

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity;

/**
 * Create a ClientAuthenticationApiExtraProcess 
 * to add a special process, for 
 * example to download information from the backend. 
 * Set it with {@link ClientAuthenticationApiConfiguration#setExtraProcess(ClientAuthenticationApiExtraProcess)}.
 */
public interface ClientAuthenticationApiExtraProcess {

	/**
	 * this method is called when the credentials were successfully authenticated.
	 */
	public void runExtraProcessOnAuthenticationSuccess(ClientAuthenticationApiExtraProcessListener c);
	/**
	 * this method is called when an account is removed.
	 */
	public void runExtraProcessOnAccountRemoved(String login, String errorString);
	/**
	 * this method is called when an account is disconnected from the SSO.
	 */
	public void runExtraProcessOnAccountDisconnectedFromSso(LowLevelAuthenticationIdentity iden);
	/**
	 * 
	 * you can store the message for the progress bar
	 */
	public void setMessageForProgresssBar(String message);
	/**
	 * 
	 * you can display the message of the progress bar 
	 */
	public String getMessageForProgresssBar();

}
