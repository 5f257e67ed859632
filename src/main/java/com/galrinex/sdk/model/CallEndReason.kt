package com.galrinex.sdk.model

/** Why a call ended, as the call result carries it under galrinex.CALL_END_REASON. */
enum class CallEndReason {
    HANG_UP
}
