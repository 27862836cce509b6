package vb

/** The name some screens give the newer API client. */
typealias GhabzinoApiServer = unnamed.ApiClient
