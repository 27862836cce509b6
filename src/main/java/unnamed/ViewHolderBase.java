/*
 * Base holder for a RecyclerView item view, tracking its positions, item ID, view type, bit flags,
 * payloads and scrap membership. Positions move through offsetPosition, state bits are set through
 * addFlags, and resetState clears everything before reuse. Each is* query reads a single bit of
 * flags. adjustRecyclableCount keeps a counter that turns the not-recyclable bit on and off, so
 * its false and true calls must be balanced. Positions and the item ID use -1 for unknown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public abstract class ViewHolderBase {
   public static final List EMPTY_LIST;
   public RecyclerView recyclerView;
   public WeakReference weakReference;
   /**
    * Bits read by isBound (1), isUpdated (2), isInvalid (4), isRemoved (8), isRecyclable (16),
    * isReturnedFromScrap (32), isIgnored (128) and isTmpDetached (256). Bit 512 marks an undefined
    * adapter position, and bit 1024 makes getUnmodifiedPayloads return empty.
    */
   public int flags;
   public int position;
   /**
    * Position before the first offset since the last reset, or -1 if none.
    */
   public int oldPosition;
   public long itemId;
   public int itemViewType;
   /**
    * Stays -1 until offsetPosition first copies position into it; getLayoutPosition prefers it
    * whenever it is set.
    */
   public int preLayoutPosition;
   public ViewHolderBase shadowedHolder;
   public ViewHolderBase shadowingHolder;
   public ArrayList payloads;
   public List unmodifiedPayloads;
   /**
    * Count of outstanding not-recyclable requests from adjustRecyclableCount, never left below 0.
    */
   public int recyclableCount;
   /**
    * Non-null exactly when isScrap reports true.
    */
   public androidx.recyclerview.widget.i scrapContainer;
   /**
    * Selects the changeScrap or the attachedScrap label in toString.
    */
   public boolean inChangeScrap;
   public int extraFlags;
   public int pendingAdapterPosition;
   public final View itemView;

   static {
      EMPTY_LIST = Collections.emptyList();
   }

   public ViewHolderBase(View view) {
      this.position = -1;
      this.oldPosition = -1;
      this.itemId = -1L;
      this.itemViewType = -1;
      this.preLayoutPosition = -1;
      this.shadowedHolder = null;
      this.shadowingHolder = null;
      this.payloads = null;
      this.unmodifiedPayloads = null;
      this.recyclableCount = 0;
      this.scrapContainer = null;
      this.inChangeScrap = false;
      this.extraFlags = 0;
      this.pendingAdapterPosition = -1;
      // A null view fails before itemView would be assigned.
      if (view == null) {
         Errors.fail("itemView may not be null");
         throw null;
      } else {
         this.itemView = view;
      }
   }

   public final void addFlags(int flagsToAdd) {
      this.flags |= flagsToAdd;
   }

   public final int getAdapterPosition() {
      RecyclerView owner = this.recyclerView;
      // -1 when the holder belongs to no RecyclerView; otherwise the RecyclerView computes the
      // position.
      return owner == null ? -1 : owner.getAdapterPositionFor(this);
   }

   public final int getLayoutPosition() {
      // Example: position 5 offset by +2 with applyToPreLayout false keeps pLpos 5, so 5 is
      // returned until reset.
      int layoutPosition = this.preLayoutPosition;
      if (layoutPosition == -1) {
         layoutPosition = this.position;
      }

      return layoutPosition;
   }

   public final List getUnmodifiedPayloads() {
      // Bit 1024, or a null or empty payload list, yields the shared immutable empty list.
      if ((this.flags & 1024) == 0) {
         ArrayList payload = this.payloads;
         if (payload == null || payload.size() == 0) {
             return EMPTY_LIST;
         }
      } else {
         return EMPTY_LIST;
      }
       return unmodifiedPayloads;
   }

   public final boolean isAttachedToOtherParent() {
      View view = this.itemView;
      // A view with no parent counts as not attached elsewhere.
      return view.getParent() != null && view.getParent() != this.recyclerView;
   }

   public final boolean isBound() {
      return (this.flags & 1) != 0;
   }

   public final boolean isInvalid() {
      return (this.flags & 4) != 0;
   }

   public final boolean isRecyclable() {
      // Bit 16 or transient state on the item view each block recycling.
      if ((this.flags & 16) == 0) {
          WeakHashMap transientState = ViewTagStore.TRANSIENT_STATE;
         if (!this.itemView.hasTransientState()) {
            return true;
         }
      }

      return false;
   }

   public final boolean isRemoved() {
      return (this.flags & 8) != 0;
   }

   public final boolean isScrap() {
      return this.scrapContainer != null;
   }

   public final boolean isTmpDetached() {
      return (this.flags & 256) != 0;
   }

   public final boolean isUpdated() {
      return (this.flags & 2) != 0;
   }

   public final void offsetPosition(final int offset, boolean applyToPreLayout) {
      // The first call after a reset freezes oldPosition and the pre-layout position, so later
      // offsets are measured from that state. Example: position 3 offset by -1 with
      // applyToPreLayout true gives oldPosition 3, pLpos 2 and position 2.
      if (this.oldPosition == -1) {
         this.oldPosition = this.position;
      }

      int layoutPosition = this.preLayoutPosition;
      if (layoutPosition == -1) {
         layoutPosition = this.position;
         this.preLayoutPosition = layoutPosition;
      }

      if (applyToPreLayout) {
         this.preLayoutPosition = layoutPosition + offset;
      }

      this.position += offset;
      View view = this.itemView;
      // Marks the item's layout params so their insets are recomputed for the new position.
      if (view.getLayoutParams() != null) {
          RecyclerLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
         params.insetsDirty = true;
      }
   }

   /**
    * Clears flags, positions, counters and links before reuse. The payload list is emptied and
    * kept; itemViewType is not reset.
    */
   public final void resetState() {
      this.flags = 0;
      this.position = -1;
      this.oldPosition = -1;
      this.itemId = -1L;
      this.preLayoutPosition = -1;
      this.recyclableCount = 0;
      this.shadowedHolder = null;
      this.shadowingHolder = null;
      ArrayList payloadList = this.payloads;
      if (payloadList != null) {
         payloadList.clear();
      }

      this.flags &= -1025;
      this.extraFlags = 0;
      this.pendingAdapterPosition = -1;
      RecyclerView.clearNestedRecyclerViewIfNotNested(this);
   }

   /**
    * A false call increments the counter and a true call decrements it. Bit 16 is set when a false
    * call brings the count to 1 and cleared when a true call brings it to 0. Example: false,
    * false, true leaves count 1 with the bit set, and one more true clears it. An unbalanced true
    * is clamped back to 0.
    */
   public final void adjustRecyclableCount(boolean recyclable) {
       int count;
       if (recyclable) {
           count = this.recyclableCount - 1;
       } else {
           count = this.recyclableCount + 1;
       }

       this.recyclableCount = count;
       if (count < 0) {
           this.recyclableCount = 0;
           this.toString();
       } else if (!recyclable && count == 1) {
           this.flags |= 16;
       } else if (recyclable) {
           if (count == 0) {
               this.flags &= -17;
           }
       }

   }

   public final boolean isIgnored() {
      return (this.flags & 128) != 0;
   }

   public final boolean isReturnedFromScrap() {
      return (this.flags & 32) != 0;
   }

   @Override
   public final String toString() {
       // Anonymous classes have an empty simple name, so a fixed label is used instead.
       String name = getClass().isAnonymousClass() ? "ViewHolder" : this.getClass().getSimpleName();
       StringBuilder builder = new StringBuilder(
           name
              + "{"
              + Integer.toHexString(this.hashCode())
              + " position=" + this.position + ""
              + this.itemId
              + ", oldPos=" + this.oldPosition + ", pLpos:" + this.preLayoutPosition
       );

       if (this.isScrap()) {
           builder.append(" scrap ");
           builder.append(this.inChangeScrap ? "[changeScrap]" : "[attachedScrap]");
       }

       if (this.isInvalid()) {
           builder.append(" invalid");
       }

       if (!this.isBound()) {
           builder.append(" unbound");
       }

       if ((this.flags & 2) != 0) {
           builder.append(" update");
       }

       if (this.isRemoved()) {
           builder.append(" removed");
       }

       if (this.isIgnored()) {
           builder.append(" ignored");
       }

       if (this.isTmpDetached()) {
           builder.append(" tmpDetached");
       }

       // The count shown is 0 when only transient state blocks recycling.
       if (!this.isRecyclable()) {
           builder.append(" not recyclable(" + this.recyclableCount + ")");
       }

       // Bit 512 or an invalid holder both mean the adapter position cannot be known.
       if ((this.flags & 512) != 0 || this.isInvalid()) {
           builder.append(" undefined adapter position");
       }

       if (this.itemView.getParent() == null) {
           builder.append(" no parent");
       }

       builder.append("}");
       return builder.toString();
   }
}
