/*
 * Retrofit routes for the group endpoints under home/groups, each returning a Call that does
 * nothing until it is enqueued or executed. Paths are relative to the Retrofit base URL, and
 * groupId is put into the path as given.
 */
package devicegroup

import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.group.GroupId
import com.orange.smartlife.client.group.GroupParams
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.Call

interface GroupApiRetrofit {

  @GET("home/groups")
  @Headers("content-type:application/json")
  fun getGroups(): Call<GroupList>

  @POST("home/groups")
  @Headers("content-type:application/json")
  fun createGroup(@Body params: GroupParams): Call<GroupId>

  @Headers("content-type:application/json")
  @PUT("home/groups/{groupId}")
  fun updateGroup(@Path("groupId") groupId: String, @Body params: GroupParams): Call<Void>

  @DELETE("home/groups/{groupId}")
  @Headers("content-type:application/json")
  fun deleteGroup(@Path("groupId") groupId: String): Call<Void>

  /**
   * Posts the command to the group's commands sub-path instead of to each device.
   */
  @POST("home/groups/{groupId}/commands")
  @Headers("content-type:application/json")
  fun sendCommand(@Path("groupId") groupId: String, @Body deviceCommand: DeviceCommand): Call<Void>
}
