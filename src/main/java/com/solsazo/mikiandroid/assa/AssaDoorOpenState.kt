/*
 * Lists the states the door-opening screen can show: setup, permission and device checks,
 * scanning, the reader outcome, and the specific reasons a door stayed locked.
 */
package com.solsazo.mikiandroid.assa

enum class AssaDoorOpenState {
    IDLE,
    INITIALIZING,
    NO_BLUETOOTH_PERMISSION,
    NO_LOCATION_PERMISSION,
    NO_LOCATION_PERMISSION_PERMANENT,
    NO_BLUETOOTH_PERMISSION_PERMANENT,
    PERMISSIONS_OK,
    BLUETOOTH_OFF,
    LOCATION_OFF,
    BLUETOOTH_LOCATION_OFF,
    DEVICES_OK,
    SCANNING,
    READER_OPEN,
    DOOR_OPEN,
    READER_FAIL,
    GENERAL_ERROR,
    DOOR_FAILED,
    DOOR_FAILED_KEY_EXPIRED,
    DOOR_FAILED_KEY_NOT_VALID_YET,
    DOOR_FAILED_WRONG_ROOM,
    DOOR_FAILED_LOW_BATTERY
}
