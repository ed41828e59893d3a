/*
 * Shared constants for the ASSA door-opening feature. They hold a default web error code, a
 * default door-open time in seconds, intent extra keys for door and reservation details, and
 * preference keys for stored credentials, endpoint state and debug data.
 */
package com.solsazo.mikiandroid.refactor

const val CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB = "2358"
const val CONST_DEFAULT_DOOR_OPEN_SECONDS = 7L
const val EXTRA_ASSA_DOOR_NUMBER = "assa_door_number"
const val EXTRA_ASSA_DOOR_OPEN_TIME = "assa_door_open_time"
const val EXTRA_ASSA_RESERVATION_ID = "assa_reservation_id"
const val EXTRA_ASSA_FACILITY_CODE = "assa_facility_code"

const val PREF_ASSA_TENANT_TOKEN = "assa_tenant_token"
const val PREF_ASSA_MOBILE_KEYS = "assa_mobile_keys"
const val PREF_ASSA_ENDPOINT_ID = "assa_last_endpoint_id"
const val PREF_ASSA_ENDPOINT_REMOVAL_STATE = "assa_endpoint_removal_state"
/**
 * The four debug keys hold the latest TSM and reader timestamps and the last SDK and reader codes.
 */
const val PREF_ASSA_DEBUG_TSM_TIMESTAMP = "assa_debug_tsm_timestamp"
const val PREF_ASSA_DEBUG_SDK_LAST_ERROR_CODE = "assa_debug_last_sdk_error"
const val PREF_ASSA_DEBUG_READER_LAST_RESULT_CODE = "assa_debug_reader_result_code"
const val PREF_ASSA_DEBUG_READER_TIMESTAMP = "assa_debug_reader_timestamp"
