/*
 * Stands in for the home backend with canned data: getHomes2 answers from a JSON asset until
 * createHome has run, and after that it answers with the home created in memory. That home lives
 * in the companion object, so every instance shares it and it lasts for the whole process. Token,
 * member-removal and usage-tracking calls report Completed at once and do nothing else.
 */
package home

import android.content.Context
import api.client.ApiResult
import api.client.Result2
import api.client.ResultWithBody
import client.BaseDeviceService
import client.MoshiProvider
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationApiError
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.HomeProfile
import com.orange.smartlife.client.home.HomeStatus
import com.orange.smartlife.client.home.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.events.AppEvent
import app.events.EventLog
import logging.Logger2
import okio.Buffer
import java.lang.reflect.Type

class MockHomeService(context: Context): BaseDeviceService(context), HomeService {

        override fun getHomes2(onResult: (Result2<List<Home>>) -> Unit) {
            Logger2.log("getHomes()")
            delayResponse(onResult, readMockHomes())
        }

        override fun updateMemberToken(memberId: String, token: String, onResult: (ApiResult) -> Unit) {
            onResult(ApiResult.Completed)
        }

        override fun syncUsage(onResult: (ApiResult) -> Unit) {
            delayResponse(onResult)
        }

        override fun removeMember(memberId: String, onResult: (ApiResult) -> Unit) {
            onResult(ApiResult.Completed)
        }

        override fun trackUsage(id: String?, onResult: (ApiResult) -> Unit) {
            onResult(ApiResult.Completed)
        }

        override fun createHome(params: HomeCreationParams, onResult: (ResultWithBody<Home, HomeCreationApiError>) -> Unit) {
            // The creation params are recorded in EventLog before the home is built.
            EventLog.add(AppEvent.CreateHomeEvent(params))
            // The new home has one member whose first argument is null and whose only notification
            // token is the joining user's Firebase token; its status is PENDING.
            val newHome = Home(
                "encodedCuculv",
                listOf(
                    Member(
                        null,
                        notificationTokens = listOf(params.joinUser.notificationConfig.firebaseToken)
                    )
                ),
                HomeProfile.PROD,
                HomeStatus.PENDING
            )
            createdHome = newHome
            // Success is delivered synchronously on the calling thread, not through delayResponse
            // as in getHomes2.
            onResult(ResultWithBody.Success(newHome))
        }

        // Returns the home created in this session, or else the mock homes read from the assets
        private fun readMockHomes(): List<Home> {

            val cachedHome = createdHome
            return if (cachedHome != null) {
                listOf(cachedHome)
            } else {
                // Throws if the asset is missing, and !! throws if the JSON is the literal null;
                // use closes the stream either way. A new adapter for List<Home> is built on every
                // read.
                context.assets.open("mock/${mockFileName}").buffered().use {
                    val listType: Type = Types.newParameterizedType(MutableList::class.java, Home::class.java)
                    val adapter: JsonAdapter<List<Home>> = MoshiProvider.moshi.adapter(listType)
                    adapter.fromJson(Buffer().readFrom(it))!!
                }
            }
        }

        companion object {
            private var mockFileName = "getHomes.json"
            private var createdHome: Home? = null
        }
    }
