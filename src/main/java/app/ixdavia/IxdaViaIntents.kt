/*
 * Turns a catalog entry into an explicit Intent for its activity, copying its extras when present.
 */
package app.ixdavia

import android.content.Context
import android.content.Intent
import app.ixdavia.IxdaViaCatalog.IxdaViaRes

fun IxdaViaRes.createIntent(context: Context): Intent {
    val intent = Intent(context, clazz)
    extras?.let { intent.putExtras(it) }
    return intent
}
