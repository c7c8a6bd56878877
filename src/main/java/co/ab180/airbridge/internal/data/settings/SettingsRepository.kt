/* The device aliases live with the rest of the device information. */
package co.ab180.airbridge.internal.data.settings

typealias SettingsRepository = co.ab180.airbridge.internal.data.device.DeviceInfoProvider
