package app.device.model

/**
 * Interface for models that implements "notify" field
 */
interface NotifyDeviceModel : DeviceModel {
	/**
	 * Nullable and mutable, so implementers can change it after construction.
	 */
	var notify: Boolean?
}
