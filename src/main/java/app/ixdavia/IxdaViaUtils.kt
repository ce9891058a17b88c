/*
 * Extension helpers that turn IxdaViaRes entries into bound IxdaViaView rows and append them to a
 * ViewGroup.
 */
package app.ixdavia

import android.content.Context
import android.view.ViewGroup

fun IxdaViaCatalog.IxdaViaRes.createChoiceView(ctx: Context): IxdaViaView =
    IxdaViaView(ctx).also { it.bind(this) }

fun ViewGroup.addChoiceViews(
    choices: List<IxdaViaCatalog.IxdaViaRes>,
    listener: IxdaViaListener?
) {
    // Rows are added in list order and share one listener; an empty list adds nothing, and a null
    // listener leaves taps with no effect.
    choices.forEach { choice ->
        addView(choice.createChoiceView(context).also { it.listener = listener })
    }
}
