/*
 * Gives a list of groups its own class so the Moshi factory can match it.
 */
package devicegroup

import com.orange.smartlife.client.group.Group

class GroupList @JvmOverloads constructor(groups: Collection<Group> = emptyList()) : ArrayList<Group>(groups)
