/*
 * Extends AuthConnector with the session cookie, null when there is none.
 */
package lormebex

import app.auth2.AuthConnector

interface WassupAuthenticationManager : AuthConnector {

  val cookie: String?
}
