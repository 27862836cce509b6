package ir.elrira.ayannetworking.api

/** The stages of one call, in order: NOT_USED until it is sent, LOADING, then SUCCESSFUL or FAILED. */
enum class CallingState { NOT_USED, LOADING, SUCCESSFUL, FAILED }
