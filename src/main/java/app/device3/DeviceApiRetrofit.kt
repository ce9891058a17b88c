/*
 * Declares the Retrofit routes for the device backend. Each method pairs one HTTP verb and
 * relative path with a Call whose type is the decoded response body, or Void when nothing is read
 * back. Retrofit generates the implementation. DeviceService gets one of two generated instances
 * from its selector and calls the method that matches the spec it passed in. A method only builds
 * a Call, so nothing goes over the network until the caller enqueues or executes it.
 */
package app.device3

import com.orange.smartlife.client.device.CameraCloudRecordingState
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceNotificationProperties
import com.orange.smartlife.client.device.DeviceProperties
import com.orange.smartlife.client.device.EnergyConsumption
import com.orange.smartlife.client.device.FinalizeDeviceInstallationParams
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.device.LiveboxWifiInfo
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoRecordStream
import com.orange.smartlife.client.device.VideoStream
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them relative to each service's base URL,
 * keeping any path segment that URL carries. DeviceApiSpecs holds the same routes written with a
 * leading slash.
 */
interface DeviceApiRetrofit {

    @Headers("content-type:application/json")
    @PUT("home/livebox/startPairing")
    fun startPairing(): Call<Void>

    @Headers("content-type:application/json")
    @GET("home/livebox/wifi")
    fun getLiveboxWifiInfo(): Call<LiveboxWifiInfo>

    @Headers("content-type:application/json")
    @PUT("home/devices/{groupId}/{deviceId}/installation")
    fun finalizeInstallation(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Body params: FinalizeDeviceInstallationParams
    ): Call<Void>

    @Headers("content-type:application/json")
    @PUT("home/devices/{groupId}/{deviceId}/properties")
    fun updateProperties(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Body deviceProperties: DeviceProperties
    ): Call<Void>

    @Headers("content-type:application/json")
    @PUT("home/devices/{groupId}/{deviceId}/properties/notification")
    fun updateNotificationProperties(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Body deviceNotificationProperties: DeviceNotificationProperties
    ): Call<Void>

    /**
     * This DELETE sends no body, and the Void type means any response body is discarded instead of
     * converted.
     */
    @Headers("content-type:application/json")
    @DELETE("home/devices/{groupId}/{deviceId}")
    fun deleteDevice(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
    ): Call<Void>

    /**
     * Commands use POST, while the property routes above use PUT; the DeviceCommand body is
     * serialized by the converter factory the service was built with.
     */
    @Headers("content-type:application/json")
    @POST("home/devices/{groupId}/{deviceId}/commands")
    fun sendCommand(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Body deviceCommand: DeviceCommand
    ): Call<Void>

    @Headers("content-type:application/json")
    @GET("home/installation")
    fun getInstallation(): Call<Installation>

    /**
     * Returns a single DeviceList object rather than a List, unlike the events, consumption and
     * record routes below.
     */
    @Headers("content-type:application/json")
    @GET("home/devices")
    fun getDevices(): Call<DeviceList>

    @Headers("content-type:application/json")
    @GET("home/devices/{groupId}/{deviceId}/events")
    fun getAlarmEvents(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String
    ): Call<List<DeviceAlarmEvent>>

    /**
     * The time range is fixed by the route itself, so no date parameters are sent.
     */
    @Headers("content-type:application/json")
    @GET("home/devices/{groupId}/{deviceId}/last_week_energy_consumptions")
    fun getEnergyConsumptions(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String
    ): Call<List<EnergyConsumption>>

    @Headers("content-type:application/json")
    @GET("home/devices/{groupId}/{deviceId}/video_stream")
    fun getVideoStream(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String
    ): Call<VideoStream>

    @Headers("content-type:application/json")
    @PUT("home/devices/{groupId}/{deviceId}/properties/cloud_recording")
    fun setCloudRecording(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Body cameraCloudRecordingState: CameraCloudRecordingState
    ): Call<Void>

    @Headers("content-type:application/json")
    @GET("home/devices/{groupId}/{deviceId}/video_records")
    fun getVideoRecords(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String
    ): Call<List<VideoRecord>>

    /**
     * The only route with three path variables: recordId selects one record under the device's
     * video_records path.
     */
    @Headers("content-type:application/json")
    @GET("home/devices/{groupId}/{deviceId}/video_records/{recordId}/stream")
    fun getVideoRecordStream(
        @Path("groupId") groupId: String,
        @Path("deviceId") deviceId: String,
        @Path("recordId") recordId: String
    ): Call<VideoRecordStream>
}
