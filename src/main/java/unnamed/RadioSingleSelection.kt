/*
 * Describes a titled single-choice group of items that always reports itself as the radio kind of
 * Selection.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RadioSingleSelection(
            @SerializedName("title")
            override val title: String,
            @SerializedName("items")
            override var items: List<SingleSelectionItem>
) : Selection() {
            /**
             * This property stores nothing; its getter returns Radio for every instance.
             */
            @get:SerializedName("type")
            override val type: Selection.SelectionType
                        get() = Selection.SelectionType.Radio
}
