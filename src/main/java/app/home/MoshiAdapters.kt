/*
 * Lets a Moshi builder register HomeUserOperatorAdapter in one chained call, as
 * HomeRepository.create does.
 */
package app.home

import com.orange.smartlife.client.home.HomeUserOperatorAdapter
import com.squareup.moshi.Moshi

fun Moshi.Builder.addHomeUserAdapter() = add(HomeUserOperatorAdapter())
