/*
 * Checks reading and writing lists of Home through Moshi, using a list adapter built for the
 * element type Home. With the default builder, the mock homes are expected to read exactly and
 * write back unchanged, entries lacking activationStatus are dropped, and missing fields take
 * defaults. Adding addHomeUserAdapter makes unknown operator values fall back to OFR.
 */
package com.orange.smartlife.client.home

import app.home.addHomeUserAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.defaultMoshiBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeJsonTest {

    /**
     * Moshi needs the parameterized list type spelled out at runtime, since generic element types
     * are erased.
     */
    private fun homesAdapter(moshi: Moshi): JsonAdapter<List<Home>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Home::class.java))

    private val homes = homesAdapter(defaultMoshiBuilder().build())

    // The shape of assets/mock/getHomes.json
    private val mockHomes = """
        [
          {
            "liveObjectsHomeId": "home-1",
            "members": [ { "_id": "member-1", "trackingId": "tracking-1", "notificationTokens": ["token-1"] } ],
            "profile": "PROD",
            "activationStatus": "ACTIVATED",
            "userOperator": "OFR"
          }
        ]
    """

    @Test
    fun mockHomesReadAndWriteBackTheSame() {
        val read = homes.fromJson(mockHomes)!!
        assertEquals(
            listOf(Home("home-1", listOf(Member("member-1", "tracking-1", listOf("token-1"))), HomeProfile.PROD, HomeStatus.ACTIVATED, HomeUserOperator.OFR)),
            read
        )
        // Writing the read list and reading it again must give an equal list, so no field is lost
        // on output.
        assertEquals(read, homes.fromJson(homes.toJson(read)))
    }

    @Test
    fun homesWithoutActivationStatusAreLeftOutAndOtherFieldsTakeDefaults() {
        // The first entry keeps only its status, with every other field at its default; the second
        // lacks activationStatus and is dropped.
        assertEquals(listOf(Home(homeStatus = HomeStatus.PENDING)), homes.fromJson("""[{"activationStatus": "PENDING"}, {"profile": "FUT"}]"""))
    }

    @Test
    fun unknownOperatorFallsBackToOfrWithTheHomeUserAdapter() {
        val lenient = homesAdapter(defaultMoshiBuilder().addHomeUserAdapter().build())
        // XYZ is not a known operator, so the lenient adapter yields OFR, while a known value such
        // as OCA passes through unchanged.
        assertEquals(HomeUserOperator.OFR, lenient.fromJson("""[{"activationStatus": "SUSPENDED", "userOperator": "XYZ"}]""")!!.single().userOperator)
        assertEquals(HomeUserOperator.OCA, lenient.fromJson("""[{"activationStatus": "SUSPENDED", "userOperator": "OCA"}]""")!!.single().userOperator)
    }
}
