/*
 * Enum with one constant, PROD_FR, so only one value can be chosen.
 */
package com.orange.authentication.manager.highLevelApi.client.api

enum class RalviRexApiCodeConfUrl {
    PROD_FR
}
