/*
 * Adapts values before passing them to a delegate FlowCollector, in one of two ways fixed by the
 * constructor. The single-argument form unwraps store states: it forwards a StateChangeEvent's
 * type and rethrows a ResultULong's exception. The form that takes a store reads the DATA_NAME
 * preference and emits it wrapped in PreferenceValue.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreWrapper : FlowCollector<Any?> {
    // 0: unwraps the store's state, 1: wraps the stored preference value
    @JvmField
    val mode: Int
    @JvmField
    val delegate: FlowCollector<Any?>

    constructor(delegate: FlowCollector<Any?>) {
        mode = 0
        this.delegate = delegate
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> when (val state = value as StoreState) {
                is ResultULong ->
                    throw state.exception
                is StateChangeEvent ->
                    delegate.emit(state.type)
                is ErrorResult2, is FinalState -> {
                    // Error and final states are never forwarded; they go to Errors.fail instead.
                    Errors.fail(
                        "This is a bug in DataStore. " +
                            "Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                else -> UnexpectedState.raise()
            }
            else -> {
                val data = value as Preferences
                // A missing key puts null inside PreferenceValue rather than raising an error,
                // because Preferences get returns null for absent keys.
                delegate.emit(PreferenceValue(data[PreferenceKeys.DATA_NAME]))
            }
        }
    }

    constructor(delegate: FlowCollector<Any?>, store: SettingsStore) {
        mode = 1
        this.delegate = delegate
    }
}
