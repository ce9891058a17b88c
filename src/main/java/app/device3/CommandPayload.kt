package app.device3

/**
 * Base of the payloads a DeviceCommand carries (Set*CommandPayload); CommandPayloadAdapter writes
 * each one with the adapter of its concrete class.
 */
abstract class CommandPayload
