/*
 * A closed set of two outcomes, Ok and Failure, each a singleton object.
 */
package app.device3

sealed class ResultState {
    object Ok : ResultState()
    object Failure : ResultState()
}
