package models

/** The input of TopUpGetRoamingInternetPackageOperatorsList, which takes no parameters: it is sent as {}. */
class RoamingOperatorsInput
