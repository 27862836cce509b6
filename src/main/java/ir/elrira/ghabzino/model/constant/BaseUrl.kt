/*
 * Holds three numbered server base strings as compile-time constants, each stored as opaque text
 * rather than as a readable address.
 */
package ir.elrira.ghabzino.model.constant

object BaseUrl {
    const val BaseUrl_Server1 = "aHR0cHM6Ly9hcHBsaWNhdGlvbi5iaWxsaW5nc3lzdGVtLmF5YW50ZWNoLmlyL1dlYlNlcnZpY2VzL0NvcmUuc3Zj"
    const val BaseUrl_Server2 = "aHR0cHM6Ly9hcHBsaWNhdGlvbjIuYmlsbGluZ3N5c3RlbS5heWFudGVjaC5pci9XZWJTZXJ2aWNlcy9Db3JlLnN2Yw"
    const val BaseUrl_Server3 = "aHR0cHM6Ly9hcHBsaWNhdGlvbjMuYmlsbGluZ3N5c3RlbS5heWFudGVjaC5pci9XZWJTZXJ2aWNlcy9Db3JlLnN2Yw=="
}
