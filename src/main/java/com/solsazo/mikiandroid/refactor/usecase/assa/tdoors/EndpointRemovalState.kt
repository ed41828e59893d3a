/*
 * Names the stages of endpoint removal, gives each a fixed number, and converts between numbers
 * and states in both directions.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

enum class EndpointRemovalState(val stateAsNumber:Int) {

    NO_STATE(0),
    TDOORS(1), //               removal from t-doors
    SDK_UNREGISTER(2), //       removal from assa-sdk
    LOCAL_STORAGE(3); //        removal from local storage completed

    companion object {
        /**
         * Searches the values in order. An unknown number such as 7 throws
         * IllegalArgumentException instead of returning null.
         */
        fun fromNumber(num:Int) : EndpointRemovalState =
            values()
                .firstOrNull { it.stateAsNumber == num }
                ?: throw IllegalArgumentException("Invalid state EndpointRemovalState number ($num)")

        /**
         * Returns the state's stateAsNumber, so SDK_UNREGISTER gives 2.
         */
        fun toNumber(state:EndpointRemovalState) : Int {
            return when (val tmp = values().firstOrNull { it == state }) {
                null -> throw IllegalArgumentException("Invalid state ($state)")
                else -> tmp.stateAsNumber
            }
        }
    }
}
