package ir.elrira.ghabzino.ui.base

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.ui.activity.MainActivity

/** The application's second server client, as the older screens reach it through their host. */
val MainActivity.ghabzinoApi2: AyanApi get() = (application as GhabzinoApplication).ghabzinoApi2

/** The application's first server client, as the older dialogs reach it through their host. */
val MainActivity.ghabzinoApi: AyanApi get() = (application as GhabzinoApplication).ghabzinoApi
