/*
 * Hands out the ReferrerLifecycle built by the component that ReferrerComponentHolder holds,
 * asking that component on every call.
 */
package ir.dorravo.attribution.di

import holder.ReferrerComponentHolder
import lifecycle.ReferrerLifecycle

internal object ReferrerLifecycle_Provider {
  fun get(): ReferrerLifecycle = ReferrerComponentHolder.referrerComponent.referrerLifecycle()
}
