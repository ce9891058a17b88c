/*
 * Implements GroupApi over two Retrofit services of the same interface. Each call asks select with
 * its ApiSpec which service to use, builds the request and enqueues it, so results arrive later
 * through the given onResult. Calls with a body go through ResultCallback and calls without one
 * through VoidResultCallback, both given the logger. The constructor is private, so instances come
 * from the Factory companion, which builds one Moshi with the group adapters and creates both
 * services from it.
 */
package devicegroup

import api.client.ApiClient
import api.client.ApiResult
import api.client.Result2
import api.client.HeadersProvider
import logging.Logger2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import json.createConverterFactory
import json.defaultMoshiBuilder

class GroupServiceImpl private constructor(defaultRetrofit: GroupApiRetrofit,
                                           slowRetrofit: GroupApiRetrofit,
                                           private val logger: Logger2,
                                           slowApis: () -> List<ApiSpec>) : ServiceEndpointSelector<GroupApiRetrofit>(defaultRetrofit, slowRetrofit, slowApis), GroupApi {

  override fun listGroups(onResult: (Result2<GroupList>) -> Unit) {
    // The GroupList body is read by GroupListAdapter, so groups that fail with JsonDataException
    // are dropped instead of failing the whole call.
    select(GroupApiSpecs.groupsSpec).getGroups().enqueue(ResultCallback(onResult, logger))
  }

  override fun createGroup(params: GroupParams, onResult: (Result2<GroupId>) -> Unit) {
    select(GroupApiSpecs.createGroupSpec).createGroup(params).enqueue(ResultCallback(onResult, logger))
  }

  override fun updateGroup(groupId: String, params: GroupParams, onResult: (ApiResult) -> Unit) {
    select(GroupApiSpecs.updateGroupSpec).updateGroup(groupId, params).enqueue(VoidResultCallback(onResult, logger))
  }

  override fun deleteGroup(groupId: String, onResult: (ApiResult) -> Unit) {
    select(GroupApiSpecs.deleteGroupSpec).deleteGroup(groupId).enqueue(VoidResultCallback(onResult, logger))
  }

  override fun sendCommand(groupId: String, deviceCommand: DeviceCommand, onResult: (ApiResult) -> Unit) {
    select(GroupApiSpecs.sendCommandSpec).sendCommand(groupId, deviceCommand).enqueue(VoidResultCallback(onResult, logger))
  }

  companion object Factory {
    fun create(baseUrl: String,
               slowEnabled: Boolean,
               logger: Logger2,
               headersBuilder: HeadersProvider): GroupServiceImpl {
      // The same baseUrl is used for the normal and the slow endpoint, so both services target one
      // host and differ only in which instance select returns.
      return createFromConfig(ServiceConfig(baseUrl, baseUrl, slowEnabled), logger, headersBuilder)
    }

    fun createFromConfig(apiConfig: ServiceConfig,
                         logger: Logger2,
                         headersBuilder: HeadersProvider): GroupServiceImpl {
      // addGroupAdapter must come before build so the converter factories use GroupListAdapter and
      // CommandPayloadAdapter.
      val moshi = defaultMoshiBuilder().addGroupAdapter().build()

      // Both services share the Moshi instance, headers provider and slow flag; only the URL
      // differs.
      val defaultRetrofit = ApiClient.createService(apiConfig.endpointUrl, apiConfig.isSlowEnabled, headersBuilder, moshi.createConverterFactory())
      val slowRetrofit = ApiClient.createService(apiConfig.slowEndpointUrl, apiConfig.isSlowEnabled, headersBuilder, moshi.createConverterFactory())
      val defaultApi = defaultRetrofit.create(GroupApiRetrofit::class.java)
      val slowApi = slowRetrofit.create(GroupApiRetrofit::class.java)
      // The slow-API list is handed to the selector unchanged; it decides per spec which service
      // is used.
      val slowApis = apiConfig.slowApisConfig
      return GroupServiceImpl(defaultApi, slowApi, logger, slowApis)
    }
  }

}
