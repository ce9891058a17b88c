/*
 * Stateless helpers for building and signing the low level authentication requests, all in the
 * companion object so callers need no instance. A request string is HMAC-signed with a key picked
 * by whether its target URL is a production platform, and parameters come from a sorted map so the
 * query string is the same on every run. The other helpers derive header and cookie values from
 * the device, the app package, the URL host and the current time, and share no mutable state
 * between calls.
 */
package com.orange.authentication.lowLevelApi.impl

import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Various helpers used by the low level authentication implementation.
 */
class AuthHelpers {

	companion object Helpers {

		fun computeSignature(tocompute: String, url: String): String? {
			// The production check compares prefixes against four base URLs, so any URL under one
			// of them counts as production and every other URL gets the non-production key.
			val mcUrl = LowLevelMcAuthenticationPlatform.Companion.getUrl(LowLevelMcAuthenticationPlatform.Companion.getMcPlatform(LowLevelAuthenticationPlatform.PROD_FR))
			val isProdPlatform = (url.startsWith(mcUrl)
				|| url.startsWith(LowLevelAuthenticationPlatform.Companion.getUrl(LowLevelAuthenticationPlatform.PROD_FR))
				|| url.startsWith(LowLevelAuthenticationPlatform.Companion.getUrl(LowLevelAuthenticationPlatform.PROD_FREE_NATIONAL_FR))
				|| url.startsWith(LowLevelAuthenticationPlatform.Companion.getUrl(LowLevelAuthenticationPlatform.PROD_FREE_ROAMING)))
			// The key is decoded before the try block, so a decoding failure is thrown to the
			// caller instead of producing null.
			val ssoKey = Base64.decode(SsoAccountRemover.getSigningKey(isProdPlatform), Base64.DEFAULT)
			try {
				val sha = "HmacSHA256"
				val mac = Mac.getInstance(sha)
				val secret = SecretKeySpec(ssoKey, sha)
				mac.init(secret)
				val toComputeBytes = tocompute.toByteArray(Charset.forName("UTF-8"))
				// The MAC runs over the UTF-8 bytes, and NO_WRAP keeps the Base64 text on one line
				// so it can be used whole as a header value after the prefix.
				return "SDKAPI-" + Base64.encodeToString(mac.doFinal(toComputeBytes), Base64.NO_WRAP)
			} catch (e: Exception) {
			}

			// Reached only when the MAC setup or computation threw; callers get null instead of a
			// partial signature.
			return null
		}

		fun buildQueryString(params: TreeMap<String, String?>, hashedParameter: String?, isOperator3G: Boolean, parametersWithNoValue: ArrayList<String> = ArrayList()): String {
			val res = java.lang.StringBuffer()
			var isFirst = true
			// A TreeMap iterates in key order, so {b=2, a=1, c=""} yields "a=1&b=2&c", with c
			// written without "=" because its value is empty.
			for ((k, v) in params) {
				if (isFirst) {
					isFirst = false
				} else {
					res.append("&")
				}
				if (isOperator3G) {
					// Locale.ROOT keeps the lowercasing independent of the device language.
					res.append(k.lowercase(Locale.ROOT))
				} else {
					res.append(k)
				}
				if (!parametersWithNoValue.contains(k) && !TextUtils.isEmpty(v)) {
					res.append("=")
					// The value of the parameter named by hashedParameter is written as asterisks
					// instead of its real content.
					res.append(if (k == hashedParameter) "********" else v)
				}
			}
			val queryString = res.toString()
			// The replacement applies to the whole string, so "forceupdate" is also rewritten
			// inside values, and only when keys were not lowercased.
			return if (queryString.contains("forceupdate") && !isOperator3G) {
				queryString.replace("forceupdate", "ForceUpdate")
			} else queryString
		}

		fun getExpiryDate(): Date {
			// The six months are added in the device's default time zone and calendar.
			val calendar = Calendar.getInstance()
			calendar.add(Calendar.MONTH, 6)
			return calendar.time
		}

		/**
		 * Stores the raw pulo header value from the backend on the identity when the origin allows it.
		 */
		fun saveWassupValue(ident: LowLevelAuthenticationIdentityImpl, origin: AuthOrigin) {
			if (origin.keepsPuloValue()) {
				val pulo = ident.getRawWassupValue("pulo")
				if (null != pulo && pulo.length > 0) {
					ident.savePuloValue(pulo)
				}
			}
		}

		/**
		 * Since this getter returns true, every user agent built below ends with the HL suffix.
		 */
		val isHighLevelEnabled: Boolean
		get() = true

	/**
	 * Returns a User Agent built out from application informations.
	 *
	 */ fun buildUserAgent(applicationContext: Context): String {
		with(applicationContext) {

			var appLabel = applicationInfo.loadLabel(packageManager).toString()

			// underscores separate the user agent fields, so they are replaced in each value
			appLabel = appLabel.replace("_".toRegex(), "-")

			var versionName = "noversion"
			val pkgInfos: PackageInfo?
			try {
				pkgInfos = packageManager.getPackageInfo(packageName, 0)
				// If getPackageInfo throws, the version stays "noversion" and the rest of the user
				// agent is still built.
				versionName = pkgInfos.versionName + "-" + pkgInfos.versionCode

			} catch (e: Exception) {
				// nothing
			}

			versionName = versionName.replace("_".toRegex(), "-")
			val manufacturer = Build.MANUFACTURER.replace("_".toRegex(), "-")
			val model = Build.MODEL.replace("_".toRegex(), "-")
			val sdkVersion = Build.VERSION.SDK_INT.toString().replace("_".toRegex(), "-")

			// Example: label "My_App", version "2.1-30", maker "Acme", model "X1", SDK 33 gives
			// "My-App_Android_2.1-30_Acme_X1_33_LL-10.1.9-1" before the HL suffix.
			var userAgent = "${appLabel}_Android_${versionName}_${manufacturer}_${model}_${sdkVersion}_LL-10.1.9-1"
			if (isHighLevelEnabled) {
				userAgent += "_HL-10.1.9-1"
			}

			return userAgent
		}
	}

	/**
	 * Appends an encoded path to the given url.
	 */
	fun appendPath(url: String, pathToAppend: String): String {
		val builder = Uri.parse(url).buildUpon()
		builder.appendEncodedPath(pathToAppend)
		return builder.toString()
	}

	/**
	 * Returns the cookie domain for a given url: a leading dot followed by the last two labels of the host.
	 */
	fun getCookieDomain(url: String): String {
		val uri = Uri.parse(url)
		// A URL without a host throws here instead of returning a domain.
		val host = uri.host!!
		// Dropping trailing empty tokens lets a host ending with a dot still yield its last two
		// real labels.
		val tokens = host.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
		if (tokens.size <= 2) {
			return "." + uri.host
		}
		val domain = StringBuilder()
		for (i in tokens.size - 2..tokens.size - 1) {
			domain.append(".").append(tokens[i])
		}
		return domain.toString()
	}

	fun getSessionFlag(ident: LowLevelAuthenticationIdentityImpl, cooses: String): String? {
		var ret: String? = null

		if (ident.hasUitFlag()) {
			ret = "uit"
		}

		// Checked after the UIT flag, so an empty cooses value wins and the result is "cooses"
		// even when the identity has that flag; null is returned when neither applies.
		if (TextUtils.isEmpty(cooses)) {
			ret = "cooses"
		}

		return ret
	}

	val timestamp: String?
		get() {
			// A new formatter on each call avoids sharing a SimpleDateFormat, which is not
			// thread-safe, and with the GMT zone the Z pattern always prints the offset as
			// "+0000".
			val utcFormat = SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.US)
			utcFormat.timeZone = TimeZone.getTimeZone("GMT")
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = System.currentTimeMillis()
			return utcFormat.format(calendar.time)
		}
	}
}
