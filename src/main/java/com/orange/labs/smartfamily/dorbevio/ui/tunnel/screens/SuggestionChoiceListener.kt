/*
 * Callback for when a device suggestion is checked or unchecked.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

interface SuggestionChoiceListener {

   fun onChoiceChanged(choice: DeviceListItemView, isChecked: Boolean)

}
