/*
 * Single-method callback fired when a choice row is tapped, receiving the IxdaViaRes that row was
 * bound to.
 */
package app.ixdavia

fun interface IxdaViaListener {
    fun onDeviceChosen(choice: IxdaViaCatalog.IxdaViaRes)
}
