/*
 * Binds a payment list for a RecyclerView. Position 0 is a header row that shows how many fines
 * are selected beside a three-state check box; the other rows are fines or bills with their own
 * check boxes. Selection lives on the PaymentItem objects in items: selectAll, clearSelection and
 * toggleItem change it and refresh the list, and getSelectedItems reads it back. A header click
 * reports through onSelectionChanged, then headerBinder, then onDetailsClick. viewTypeDetail
 * records the expanded fine row, so a rebind opens only that row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ir.elrira.whygoogle.helper.NumberExtensionsKt;
import kotlin.jvm.functions.Function3;

public final class PaymentItemAdapter extends BaseItemAdapter {
   /**
    * Adapter position of the expanded fine row, or -1 when none is open; it starts at 1, the first
    * row after the header, so that row first binds open.
    */
   public int viewTypeDetail;
   
   /**
    * Receives true when the header box was not fully checked at click time, otherwise false.
    */
   public final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onSelectionChanged;
   /**
    * Invoked with no argument after onSelectionChanged on each header click.
    */
   public final kotlin.jvm.functions.Function0<kotlin.Unit> headerBinder;
   /**
    * Receives whether any payable row is selected, read after the two callbacks above have run.
    */
   public final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onDetailsClick;
   /**
    * Receives a CarPlateNumber that carries only a fine's unique id when that fine's image action
    * runs.
    */
   public final kotlin.jvm.functions.Function1<? super CarPlateNumber, kotlin.Unit> onToggle   ;
   public final kotlin.jvm.functions.Function2<Object, ? super Integer, kotlin.Unit> onItemSelected   ;

   public PaymentItemAdapter(
      ArrayList itemList,
      kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onSelectionChanged,
      kotlin.jvm.functions.Function0<kotlin.Unit> headerBinder,
      kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onDetailsClick,
      kotlin.jvm.functions.Function1<? super CarPlateNumber, kotlin.Unit> onToggle   ,
      kotlin.jvm.functions.Function2<Object, ? super Integer, kotlin.Unit> onItemSelected
   ) {
      super(itemList, null, 1);
      this.onSelectionChanged = onSelectionChanged;
      this.headerBinder = headerBinder;
      this.onDetailsClick = onDetailsClick;
      this.onToggle = onToggle;
      this.onItemSelected = onItemSelected;
      this.viewTypeDetail = 1;
   }

   /**
    * Binds one row from displayItems according to its binding type. A header binding with an item
    * that is not HeaderData, or a check-box binding with an item that is neither
    * TrafficFinesDetail nor Bill, gets only the base binding.
    */
   public final void bindPaymentHolder(final DefaultRequestHolder holder, final int position) {
      // The base method is called explicitly: this class's bindItem routes back here and would
      // recurse.
      super.bindItem(holder, position);
      final Object item = this.displayItems.get(position);
      Object itemBinding = holder.binding;
      if (itemBinding instanceof HeaderViewBinding) {
         HeaderViewBinding headerBinding = (HeaderViewBinding)itemBinding;
         if (item instanceof HeaderData) {
            var headerData = (HeaderData)item;
            headerBinding.title.setText(headerData.selectedCount + " از " + headerData.totalCount + " جریمه");
            var checkBox = headerBinding.checkBox;

            var totalCount = headerData.totalCount;
            var currentItems = this.items;

            // Counts unpayable rows: PaymentItems that are not HeaderData and whose
            // isValidForPayment is false.
            var filteredItems = new ArrayList();
            for (var item2 : currentItems) {
               var itemRow = (item2 instanceof PaymentItem) ? (PaymentItem) item2 : null;
               if (itemRow != null && !(itemRow instanceof HeaderData) && !itemRow.isValidForPayment()) {
                  filteredItems.add(item2);
               }
            }
            var untargetedFinesCount = filteredItems.size();

            // Example: total 5 with 5 unpayable rows leaves nothing to select, so the box is
            // disabled and unchecked.
            if (totalCount == untargetedFinesCount) {
               checkBox.setEnabled(false);
               checkBox.setChecked(false);
            } else {
               MaterialCheckBox checkBox2 = headerBinding.checkBox;

               var totalCount2 = headerData.totalCount;
               var currentItems2 = this.items;

               // The same unpayable count as above, computed again to choose among the three box
               // states.
               var filteredItems2 = new ArrayList();
               for (var item2 : currentItems2) {
                  var itemRow = (item2 instanceof PaymentItem) ? (PaymentItem) item2 : null;
                  if (itemRow != null && !(itemRow instanceof HeaderData) && !itemRow.isValidForPayment()) {
                     filteredItems2.add(item2);
                  }
               }

               var untargetedFinesCount2 = filteredItems2.size();
               
               // Payable rows still unselected. Example: total 10, 3 unpayable and 4 selected give
               // 3, so the box shows the indeterminate state (2); 0 gives checked, and a value
               // equal to the payable count gives unchecked.
               var unselectedCount = totalCount2 - untargetedFinesCount2 - headerData.selectedCount;
               if (unselectedCount == 0) {
                  checkBox2.setChecked(true);
               } else if (unselectedCount == totalCount2 - untargetedFinesCount2) {
                  checkBox2.setChecked(false);
               } else {
                  checkBox2.setCheckedState(2);
               }
            }
            // A touch on the box goes to the header's action instead of ticking the box itself.
            checkBox.setOnTouchListener((v, event) -> {
               if (event.getAction() == MotionEvent.ACTION_UP) {
                  headerBinding.detailsButton.performClick();
               }
               // Only ACTION_UP clicks, so one tap fires one click even though down and move
               // events also arrive.
               return true;
            });
            // Selects every payable row unless all are selected already, which clears them; then
            // the totals and the continue button follow the new selection.
            headerBinding.detailsButton.setOnClickListener(v -> {
               // The state is read before anything changes, so an unchecked or indeterminate box
               // passes true.
               onSelectionChanged.invoke(headerBinding.checkBox.getCheckedState() != MaterialCheckBox.STATE_CHECKED);
               headerBinder.invoke();
               onDetailsClick.invoke(!getSelectedItems().isEmpty());
            });
         }
      } else if (itemBinding instanceof CheckBoxItemBinding) {
         CheckBoxItemBinding itemBinder = (CheckBoxItemBinding)itemBinding;
         if (item instanceof TrafficFinesDetail) {
            TrafficFinesDetail detail = (TrafficFinesDetail)item;
            // The image action asks for this fine's images: the request carries its unique id.
            kotlin.jvm.functions.Function0<Object> trafficFinesNavigation = () -> {
               CarPlateNumber input = new CarPlateNumber(null, null, null, null);
               input.setTrafficFineItemUniqueID(detail.getUniqueID());
               onToggle.invoke(input);
               return kotlin.Unit.INSTANCE;
            };
            Context context = holder.itemView.getContext();
            // The amount is formatted with a unit label.
            String billAmountDisplay = NumberExtensionsKt.formatAmountWithUnit(detail.getAmount(), "ریال");
            // A row shows checked only if it is both selected and payable, so a selected unpayable
            // fine appears unchecked.
            boolean isSelected = detail.isSelected() && detail.isValidForPayment();
            boolean isPayable = detail.isValidForPayment();
            String infoItemList = detail.getDateTime();
            List billInfoItems = java.util.Arrays.asList(new SummaryItem[]{new SummaryItem("نوع:", detail.getDelivery(), null, false, false, null, null, false, null, false, null), new SummaryItem("سریال:", detail.getSerialNumber(), null, false, false, null, null, false, null, false, null), new SummaryItem("مکان:", detail.getLocationShowName(), null, false, false, null, null, false, null, false, null), new SummaryItem("شرح تخلف:", detail.getType(), null, false, false, null, null, false, null, false, null), new SummaryItem("کد تخلف:", detail.getTypeCode(), null, false, false, null, null, false, null, false, null)});
            // Unpayable rows show their payment status text; payable rows pass null.
            String statusDescription = detail.isValidForPayment() ? null : detail.getPaymentStatusShowName();
            // The row binds expanded only when its adapter position equals viewTypeDetail.
            boolean isExpanded = holder.getAdapterPosition() == this.viewTypeDetail;
            // The image action is passed only for fines that have an image; otherwise it is null.
            kotlin.jvm.functions.Function0<Object> trafficFinesNavigation2 = detail.getHasImage() ? trafficFinesNavigation : null;
            // The details toggle goes through toggleDetails with this holder, which updates
            // viewTypeDetail.
            AppUtils.bindCheckBoxItem(itemBinder, context, billAmountDisplay, isSelected, isPayable, true, "زمان جریمه:", infoItemList, billInfoItems, statusDescription, isExpanded, (kotlin.jvm.functions.Function1<Object, Object>) o -> toggleDetails(itemBinder, holder), trafficFinesNavigation2, new DispatchingFunction(this, detail, position, 2), 8192);
            // The arrow follows the expanded view's actual visibility after binding.
            itemBinder.arrowView.setImageResource(ViewVisibility.isExpanded(itemBinder.expandedView) ? DrawableResources.ic_arrow_up : DrawableResources.ic_arrow_down);
            boolean isPayable2 = detail.isValidForPayment();
            // Unpayable fines get a disabled check box.
            itemBinder.checkBox.setEnabled(isPayable2);
         } else if (item instanceof Bill) {
            Bill bill = (Bill)item;
            Context context2 = holder.itemView.getContext();
            String billAmountDisplay2 = NumberExtensionsKt.formatAmountWithUnit(bill.getAmount(), "ریال");
            // Bills use getFinalValidForPayment for payability, pass no detail list, never bind
            // expanded and get no image action.
            boolean isSelected2 = bill.isSelected() && bill.getFinalValidForPayment();
            boolean isPayable3 = bill.getFinalValidForPayment();
            String infoItemList2 = bill.getIssueDateTime();
            String statusDescription2 = bill.getFinalValidForPayment() ? null : bill.getPaymentStatusShowName();
            AppUtils.bindCheckBoxItem(itemBinder, context2, billAmountDisplay2, isSelected2, isPayable3, false, "تاریخ:", infoItemList2, null, statusDescription2, false, null, null, new DispatchingFunction(this, bill, position, 3), 15872);
         }
      }
   }

   @Override
   public Function3 getBindingInflater(int viewType) {
      // View type 0 inflates the header layout; any other type inflates the check-box row.
      return viewType == 0 ? (Function3<LayoutInflater, ViewGroup, Boolean, HeaderViewBinding>) HeaderViewBinding::inflate : (Function3<LayoutInflater, ViewGroup, Boolean, CheckBoxItemBinding>) CheckBoxItemBinding::inflate;
   }
   // Position 0 holds the header row.
   @Override
   public int getItemViewType(int position) {
      return (position == 0) ? 0 : 1;
   }

   @Override
   public final void bindItem(RecyclerViewHolder holder, int position) {
      // The cast requires every holder here to be a DefaultRequestHolder.
      bindPaymentHolder((DefaultRequestHolder) holder, position);
   }

   @Override
   public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
      bindPaymentHolder((DefaultRequestHolder) holder, position);
   }
   
   /**
    * Copies both counts into the HeaderData object already at index 0 of items, then redraws
    * position 0. If index 0 holds something else, only the redraw happens; an empty items list
    * makes get(0) throw.
    */
   public final void updateHeader(HeaderData headerData) {
      Object obj = this.items.get(0);
      HeaderData updatedHeaderData = (obj instanceof HeaderData) ? (HeaderData) obj : null;
      if (updatedHeaderData != null) {
         updatedHeaderData.totalCount = headerData.totalCount;
         updatedHeaderData.selectedCount = headerData.selectedCount;
      }
      notifyItemChanged(0);
   }

   /**
    * Marks every payable PaymentItem selected in two passes, collecting first and then setting,
    * and leaves unpayable rows as they are.
    */
   public final void selectAll() {
      Object next;
      var selectionStatus = true;
      Iterable items = this.items;
      var list = new ArrayList();
      Iterator iterator = items.iterator();
      while (true) {
         boolean hasNext = iterator.hasNext();
         PaymentItem paymentItem = null;
         if (!hasNext) {
            break;
         }
         Object item = iterator.next();
         if (item instanceof PaymentItem) {
            paymentItem = (PaymentItem) item;
         }

         if (paymentItem != null && paymentItem.isValidForPayment()) {
            list.add(item);
         }
      }
      iterator = list.iterator();
      while (iterator.hasNext()) {
         next = iterator.next();
         PaymentItem previousSelection = (next instanceof PaymentItem) ? (PaymentItem) next : null;
         if (previousSelection != null) {
            previousSelection.setSelected(selectionStatus);
         }
      }

      // The same list goes back through setItems before the change notice, so the whole list
      // rebinds.
      this.setItems(this.items);
      this.notifyDataChanged();
   }

   /**
    * Works like selectAll with false: only payable rows are cleared, so a selected unpayable row
    * keeps its flag, though it still displays unchecked.
    */
   public final void clearSelection() {
      Object next;
      var selectionStatus = false;
      Iterable items = this.items;
      var list = new ArrayList();
      Iterator iterator = items.iterator();
      while (true) {
         boolean hasNext = iterator.hasNext();
         PaymentItem paymentItem = null;
         if (!hasNext) {
            break;
         }
         Object item = iterator.next();
         if (item instanceof PaymentItem) {
            paymentItem = (PaymentItem) item;
         }

         if (paymentItem != null && paymentItem.isValidForPayment()) {
            list.add(item);
         }
      }
      iterator = list.iterator();
      while (iterator.hasNext()) {
         next = iterator.next();
         PaymentItem previousSelection = (next instanceof PaymentItem) ? (PaymentItem) next : null;
         if (previousSelection != null) {
            previousSelection.setSelected(selectionStatus);
         }
      }

      this.setItems(this.items);
      this.notifyDataChanged();
   }

   /**
    * Skips index 0, the header, and returns payable rows marked selected, in list order. Every
    * later entry is cast to PaymentItem, so any other type throws ClassCastException; an empty
    * items list makes subList(1, 0) throw.
    */
   public final List<PaymentItem> getSelectedItems() {
      Iterable selectedItems = this.items.subList(1, this.items.size());
      if (selectedItems != null) {
         var list = new ArrayList();
         Iterator iterator = selectedItems.iterator();
         while (iterator.hasNext()) {
            Object next = iterator.next();
            PaymentItem item = (PaymentItem)next;
            if (item.isSelected() && item.isValidForPayment()) {
               list.add(next);
            }
         }
         return list;
      }
      return java.util.Collections.emptyList();
   }

   /**
    * Flips the selected flag of the first PaymentItem whose id equals itemId, compared
    * null-safely, then redraws the given position, which the caller must pass as that item's
    * position. If nothing matches, nothing flips but the position is still redrawn; a null itemId
    * stops at the first entry that is not a PaymentItem or has a null id.
    */
   public final void toggleItem(int position, String itemId) {
      Iterator iterator = this.items.iterator();
      PaymentItem targetItem;
      Object nextValue;
      PaymentItem paymentItem;

      do {
         boolean hasNext = iterator.hasNext();
         targetItem = null;
         if (!hasNext) {
            nextValue = null;
            break;
         }
         nextValue = iterator.next();
         paymentItem = (nextValue instanceof PaymentItem) ? (PaymentItem) nextValue : null;
      } while (!NullSafeEquals.areEqual(paymentItem != null ? paymentItem.getId() : null, itemId));

      if (nextValue instanceof PaymentItem) {
         targetItem = (PaymentItem) nextValue;
      }

      if (targetItem != null) {
         targetItem.setSelected(!targetItem.isSelected());
      }

      this.notifyItemChanged(position);
   }

   /** The row's details open or close (animated); the row open before is refreshed and this one becomes the open one only if it opened. */
   private Object toggleDetails(CheckBoxItemBinding binding, RecyclerViewHolder holder) {
      // The transition must begin before the visibility change so that the change animates.
      android.transition.TransitionManager.beginDelayedTransition(binding.container);
      android.view.View expandedView = binding.expandedView;
      ViewVisibility.setVisible(expandedView, !ViewVisibility.isExpanded(expandedView));
      binding.arrowView.setImageResource(ViewVisibility.isExpanded(expandedView) ? DrawableResources.ic_arrow_up : DrawableResources.ic_arrow_down);
      int position = holder.getAdapterPosition();
      // The previously expanded item is refreshed only when a different row was toggled.
      if (position != this.viewTypeDetail && this.viewTypeDetail >= 0) {
         notifyItemChanged(this.viewTypeDetail);
      }
      // Example: opening row 3 while row 1 is open refreshes row 1, which rebinds closed because
      // the recorded position is now 3; closing row 3 again records -1.
      this.viewTypeDetail = ViewVisibility.isExpanded(expandedView) ? holder.getAdapterPosition() : -1;
      return kotlin.Unit.INSTANCE;
   }
}
