/*
 * Inflates three layouts through their bindings with one themed inflater and compares each field
 * with the view that findViewById returns from the binding's root. assertSame is used, so a field
 * must be the very view instance, not just an equal one. The third test also passes a parent with
 * attach set to true and checks what the parent receives.
 */
package ir.elrira.ghabzino

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityBaseBinding
import unnamed.MessageDetailsBinding
import unnamed.RowShaparakBankItemBinding

/**
 * Inflates the base activity's, the message screen's and a bank row's bindings, each through
 * its inflate() (the code's own inflater once that is in the build), and checks that the fields
 * hold the layout's views.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    /**
     * A single inflater serves every test, wrapping the application context in the
     * MaterialComponents Light theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun activityBase() {
        val binding = ActivityBaseBinding.inflate(inflater)
        // For the base layout the root view is itself the main relative layout, so both fields
        // must be one instance.
        assertSame(binding.root, binding.mainRl)
        assertSame(binding.root.findViewById(R.id.activityLayoutContainerFl), binding.contentContainer)
        assertSame(binding.root.findViewById(R.id.errorRl), binding.noNetworkLayout)
        // retryButton is a nested binding, so its button field is matched against the id looked up
        // from the outer root.
        assertSame(binding.root.findViewById(R.id.retryBtnComponent), binding.retryButton.button)
        assertSame(binding.root.findViewById(R.id.splashOverlay), binding.splashOverlay)
    }

    @Test
    fun messageDetailsFragment() {
        val binding = MessageDetailsBinding.inflate(inflater)
        assertSame(binding.root.findViewById(R.id.messageTitle), binding.messageTitle)
        assertSame(binding.root.findViewById(R.id.messageDescription), binding.messageDescription)
        // messageBtn2 is also a nested binding, so the id lookup is matched against its button
        // field.
        assertSame(binding.root.findViewById(R.id.messageBtn2), binding.messageBtn2.button)
    }

    @Test
    fun bankRowAttachedToItsParent() {
        val parent = FrameLayout(inflater.context)
        // With attach set to true the row is added to parent, so the parent must hold exactly one
        // child and that child must be the binding's root.
        val binding = RowShaparakBankItemBinding.inflate(inflater, parent, true)
        assertEquals(1, parent.childCount)
        assertSame(parent.getChildAt(0), binding.root)
        assertSame(binding.root.findViewById(R.id.bankNameTv), binding.bankNameTv)
        assertSame(binding.root.findViewById(R.id.bankIconIv), binding.bankIconIv)
    }
}
