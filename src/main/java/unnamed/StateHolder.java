/*
 * Packs several unrelated roles into one object, chosen by kind, with an int state and an untyped
 * data slot whose meaning depends on that kind. Kind 0 holds alert dialog parameters and a theme
 * id, which build turns into a dialog. Kind 8 is a state set parsed from XML and queried by
 * findMatchingState. Kind 7 is an int array with a bitmask of set slots. The append,
 * ensureCapacity, recycle and toString methods treat data as a char buffer with state as its
 * length. Other kinds hold range arrays or a list. Apart from toString, no method checks kind, so
 * calling one that doesn't match what data holds throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

public final class StateHolder implements OnViewActionListener {

    /**
     * Fixed at construction; only toString reads it.
     */
    public final int kind;

    /**
     * Meaning varies by kind: theme resource id, used char count, a bitmask of set slots, or a
     * default state id.
     */
    public int state;

    public Object data;

    /**
     * The flag is not stored; state stays 0 and data null.
     */
    public StateHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public StateHolder(int confs, int kind, Object obj) {
        this.kind = kind;
        this.data = obj;
        this.state = confs;
    }

    /**
     * Wraps a single range as a one-element array under kind 10.
     */
    public StateHolder(int confs, MutableRange conf) {
        this.kind = 10;
        this.state = confs;
        this.data = new MutableRange[]{
                conf
        };
    }

    public StateHolder(MutableRange outer, MutableRange inner) {
        this.kind = 10;
        // 0b00111110 is 62, with bits 1 to 5 set and bits 0, 6 and 7 clear.
        this.state = 0b00111110;
        this.data = new MutableRange[]{
                outer, inner
        };
    }

    public StateHolder(int state, MutableRange[] confs) {
        this.kind = 9;
        this.state = state;
        this.data = confs;
    }

    public StateHolder(Context context) {
        this.kind = 0;
        // The theme id is resolved from 0 first and then resolved again from that result for the
        // wrapper; the first result becomes state, which build passes to AlertDialogBuilder.
        int resId = AlertDialogBuilder.resolveDialogTheme(context, 0);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, AlertDialogBuilder.resolveDialogTheme(context, resId));
        this.data = new AlertParams(themedContext);
        this.state = resId;
    }

    public StateHolder(int kind) {
        this.kind = kind;
        // Kind 6 starts with bits 0 to 7 set and no data. Kind 7 gets a 10-slot int array with an
        // empty mask. Any other kind gets state 1 and a one-element list holding null.
        switch (kind) {
            case 6 -> {
                this.state = 0b11111111;
                this.data = null;
            }
            case 7 -> this.data = new int[10];
            default -> {
                this.state = 1;
                this.data = Collections.singletonList(null);
            }
        }
    }

    public StateHolder(ArrayList list) {
        this.kind = 3;
        this.state = 0;
        this.data = list;
    }

    /**
     * Requires data to be AlertParams, so this works only for holders made by the Context
     * constructor.
     */
    public AlertDialogBuilder build() {
        AlertParams alertParams = (AlertParams) this.data;
        ContextThemeWrapper themeContext = alertParams.mContext;
        final AlertDialogBuilder dialog = new AlertDialogBuilder(themeContext, this.state);
        AlertController alert = dialog.alert;
        View customView = alertParams.mCustomTitleView;
        // A custom title view takes precedence, and then neither title nor icon is applied.
        if (customView != null) {
            alert.mCustomTitleView = customView;
        } else {
            CharSequence title = alertParams.mTitle;
            if (title != null) {
                alert.mTitle = title;
                TextView titleView = alert.mTitleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = alertParams.mIcon;
            if (icon != null) {
                alert.mIcon = icon;
                ImageView iconView = alert.mIconView;
                if (iconView != null) {
                    // Visibility 0 is View.VISIBLE; the icon view is shown only when an icon is
                    // given.
                    iconView.setVisibility(0);
                    alert.mIconView.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = alertParams.mNegativeButtonText;
        if (message != null) {
            DialogClickListener onClickListener = alertParams.mNegativeButtonListener;
            alert.getClass();
            // A null listener still sets the button text but leaves no message, so a click sends
            // nothing; otherwise the message has what = -2.
            Message msg = onClickListener != null ? alert.mHandler.obtainMessage(-2, onClickListener) : null;
            alert.mButtonNegativeText = message;
            alert.mButtonNegativeMessage = msg;
        }
        ListAdapter listAdapter = alertParams.mAdapter;
        if (listAdapter != null) {
            int layout;
            // The list view is inflated from the controller's list layout with no parent.
            AlertController$RecycleListView listView = (AlertController$RecycleListView) alertParams.mInflater.inflate(alert.mListLayout, null);
            layout = alertParams.mIsSingleChoice ? alert.mSingleChoiceItemLayout : alert.mListItemLayout;
            ListAdapter adapter = alertParams.mAdapter;
            if (adapter == null) {
                adapter = new CheckedItemAdapter(alertParams.mContext, layout, android.R.id.text1, null);
            }
            alert.mAdapter = adapter;
            alert.mCheckedItem = alertParams.mCheckedItem;
            if (alertParams.mOnClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(0, alertParams, alert));
            }
            if (alertParams.mIsSingleChoice) {
                // Choice mode 1 is ListView.CHOICE_MODE_SINGLE.
                listView.setChoiceMode(1);
            }
            alert.mListView = listView;
        }
        View view = alertParams.mView;
        if (view != null) {
            alert.mView = view;
            // A supplied custom view replaces the default content and drops any explicit spacing.
            alert.mViewSpacingSpecified = false;
        }
        // Every dialog built here is cancelable, closes on outside touches and starts with no
        // cancel or dismiss listener; a key listener is attached only if one was set.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener onKeyListener = alertParams.mOnKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Override
    public boolean onAction(View v) {
        ((BottomSheetBehavior) data).H(state);
        return true;
    }

    /**
     * Throws ClassCastException when data holds anything other than ShadowParams or null.
     */
    public boolean isAttached() {
        return (ShadowParams) data != null;
    }

    public StateHolder(Context context, XmlResourceParser xml) {
        // State defaults to -1 when the XML gives no defaultState attribute.
        this.kind = 8;
        this.state = -1;
        this.data = new SparseArray();
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(xml), MotionAttrs.StateSet);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            if (attr == MotionAttrs.StateSet_defaultState) {
                this.state = array.getResourceId(attr, this.state);
            }
        }
        // Attributes are read before the tag loop, and the array is recycled before parsing goes
        // on.
        array.recycle();
        int eventType;
        StateEntry entry = null;
        try {
            // Pull-parser events 1, 2 and 3 are END_DOCUMENT, START_TAG and END_TAG; the loop
            // stops at the end of the document or at the closing StateSet tag.
            for (eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                if (eventType != 2) {
                    if ((eventType == 3) && "StateSet".equals(xml.getName())) {
                        break;
                    }
                } else {
                    String tagName = xml.getName();
                    switch (tagName) {
                        case "LayoutDescription" -> {
                        }
                        case "StateSet" -> {
                        }
                        case "State" -> {
                            // Each State tag becomes the current entry, keyed by its id; a later
                            // State with the same id replaces the earlier one in the map.
                            entry = new StateEntry(context, xml);
                            ((SparseArray) this.data).put(entry.id, entry);
                        }
                        case "Variant" -> {
                            // A Variant is attached to the most recent State; a Variant before any
                            // State is parsed and then dropped.
                            VariantEntry variantEntry = new VariantEntry(context, xml);
                            if (entry != null) {
                                entry.variants.add(variantEntry);
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
        }
    }

    /**
     * The argument is used as a state id, not a width. With -1 the first stored entry is used;
     * otherwise the entry with that id is looked up, and a missing id gives -1.
     */
    public int findMatchingState(int width) {
        SparseArray sparseArray = (SparseArray) this.data;
        int index = 0;
        if (-1 == width) {
            StateEntry entry = width == -1 ? (StateEntry) sparseArray.valueAt(0) : (StateEntry) sparseArray.get(-1);
            if (entry == null) {
                return -1;
            }
            ArrayList variants = entry.variants;
            while (true) {
                if (index >= variants.size()) {
                    index = -1;
                    break;
                }
                VariantEntry v = (VariantEntry) variants.get(index);
                // Each variant is tested against the fixed value -1. A NaN bound always passes, so
                // a variant matches only if every non-NaN min is at most -1 and every non-NaN max
                // is at least -1.
                float constraintWidth = -1.0F;
                float maxHeight = v.maxHeight;
                float maxWidth = v.maxWidth;
                float minHeight = v.minHeight;
                float minWidth = v.minWidth;
                if ((Float.isNaN(minWidth) || !(constraintWidth < minWidth)) && ((Float.isNaN(minHeight) || !(constraintWidth < minHeight)) && ((Float.isNaN(maxWidth) || !(constraintWidth > maxWidth)) && (Float.isNaN(maxHeight) || !(constraintWidth > maxHeight))))) {
                    break;
                }
                index++;
            }
            // For the -1 lookup, having no matching variant returns -1 rather than the entry's own
            // constraint id.
            if (-1 == index) {
                return -1;
            }
            if (index == -1) {
                return entry.constraintId;
            }
            return ((VariantEntry) variants.get(index)).constraintId;
        } else {
            // Example: for id 5 whose only variant has minWidth 0, -1 < 0 fails the test, so the
            // state's own constraintId is returned.
            StateEntry stateSet = (StateEntry) sparseArray.get(width);
            if (stateSet == null) {
                return -1;
            }
            ArrayList variants = stateSet.variants;
            while (true) {
                if (index >= variants.size()) {
                    index = -1;
                    break;
                }
                VariantEntry v = (VariantEntry) variants.get(index);
                float constraintWidth = -1.0F;
                float maxHeight = v.maxHeight;
                float maxWidth = v.maxWidth;
                float minHeight = v.minHeight;
                float minWidth = v.minWidth;
                if ((Float.isNaN(minWidth) || !(constraintWidth < minWidth)) && ((Float.isNaN(minHeight) || !(constraintWidth < minHeight)) && ((Float.isNaN(maxWidth) || !(constraintWidth > maxWidth)) && (Float.isNaN(maxHeight) || !(constraintWidth > maxHeight))))) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                return stateSet.constraintId;
            }
            return ((VariantEntry) variants.get(index)).constraintId;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                // Treats data as a char buffer and returns its first state chars.
                return new String((char[]) data, 0, state);
            default:
                return super.toString();
        }
    }

    public void append(String str) {
        // Throws NullPointerException on null; an empty string leaves the buffer untouched.
        str.getClass();
        int length = str.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(this.state, length);
        char[] buffer = (char[]) this.data;
        int offset = this.state;
        str.getChars(0, str.length(), buffer, offset);
        // The length advances only after the chars are copied at the old end.
        this.state += length;
    }

    /**
     * Grows when the buffer is not strictly larger than size + extra, to the larger of that sum
     * and twice size. Example: length 16, size 10, extra 6 gives required 16, which triggers
     * growth to 20.
     */
    public void ensureCapacity(int size, int extra) {
        int required = size + extra;
        char[] buffer = (char[]) this.data;
        if (buffer.length <= required) {
            int newCapacity = size * 2;
            if (required < newCapacity) {
                required = newCapacity;
            }
            this.data = Arrays.copyOf(buffer, required);
        }
    }

    public void recycle() {
        CharBufferPool pool = CharBufferPool.INSTANCE;
        char[] buffer = (char[]) this.data;
        pool.getClass();
        buffer.getClass();
        // The pool is shared, so the total is checked and updated under its lock. A buffer that
        // would push the total to MAX_CHARS or beyond is not added.
        synchronized (pool) {
            int total = pool.totalChars;
            if (buffer.length + total < SegmentLimits.MAX_CHARS) {
                pool.totalChars = total + buffer.length;
                pool.buffers.addLast(buffer);
            }
        }
    }

    public void setValue(int index, int value) {
        int[] values = (int[]) this.data;
        // Indices past the array are ignored without changing the mask.
        if (index >= values.length) {
            return;
        }
        // Marks the slot as set in the mask; for example, index 3 ORs 8 into state.
        this.state = (1 << index) | this.state;
        values[index] = value;
    }
}
