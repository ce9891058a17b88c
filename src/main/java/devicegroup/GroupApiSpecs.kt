/*
 * Method and path pairs for each group route, passed to select in GroupServiceImpl to choose the
 * endpoint.
 */
package devicegroup

import com.orange.smartlife.client.ApiSpec

object GroupApiSpecs {
  val groupsSpec = ApiSpec("GET", "/home/groups")
  val createGroupSpec = ApiSpec("POST", "/home/groups")
  val updateGroupSpec = ApiSpec("PUT", "/home/groups/{groupId}")
  val deleteGroupSpec = ApiSpec("DELETE", "/home/groups/{groupId}")
  val sendCommandSpec = ApiSpec("POST", "/home/groups/{groupId}/commands")
}
