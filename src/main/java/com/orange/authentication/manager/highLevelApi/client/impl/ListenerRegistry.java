package com.orange.authentication.manager.highLevelApi.client.impl;

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener;

import java.util.Hashtable;

/**
 * Holds one listener per application uid in a static map that is created on first use. Hashtable
 * synchronizes each single call.
 */
public class ListenerRegistry {
	
	private static Hashtable<Integer, ClientAuthenticationApiListener> listeners = null;

	/**
	 * Returns the listener registered for the given id, or null if there is none.
	 * 
	 * @param pid the id of the application to support
	 */
	public static ClientAuthenticationApiListener getListener(int pid) {
		ClientAuthenticationApiListener ref = null;

		if (listeners != null) {
			Object oRef = listeners.get(pid);
			if (oRef != null) {
				ref = (ClientAuthenticationApiListener) oRef;
			}
		}
		return ref;
	}

	/**
	 * 
	 * used by this package internal mechanism
	 * 
	 * 
	 * @param pid
	 * @param listener
	 */
	protected static void putListener(int pid, ClientAuthenticationApiListener listener) {
		if (listeners == null) {
			listeners = new Hashtable<Integer, ClientAuthenticationApiListener>();
		}
		// A later put for the same id replaces the earlier listener. Hashtable throws
		// NullPointerException for a null listener.
		listeners.put(pid, listener);
	}
	
	/**
	 * Any call to this method will reset the listener  
	 * 
	 * @param pid
	 * 
	 */
	public static void removeListener(int pid) {
		// Creating the map first makes removal on an untouched registry a no-op.
		if (listeners == null) {
			listeners = new Hashtable<Integer, ClientAuthenticationApiListener>();
		}
		listeners.remove(pid);
	}
}
