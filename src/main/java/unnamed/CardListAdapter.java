/*
 * Adapts three row types in one class, chosen by constructor and stored in kind. Kind 0 shows
 * DirectPaymentCard rows whose click area reports the card and its position. Kind 1 shows
 * ActiveSession rows whose action view reports the session ID to a SessionListListener. Kind 2
 * shows details rows and, after the base bind, runs a DispatchingFunction on the binding.
 * getBindingInflater picks the row binding for each kind, and the bind overrides send kinds 0 and
 * 1 to the typed bindItem overload.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.List;

public final class CardListAdapter extends BaseItemAdapter {
	public final int kind;
	/**
	 * Holds the Function1 listener for kind 0, the SessionListListener for kind 1 and the text for
	 * kind 2.
	 */
	public final Object payload;

	public CardListAdapter(BaseActivity baseActivity, List list, Function1<? super DirectPaymentCard, Unit> listener, Function3<? super DirectPaymentCard, ? super Integer, ? super Integer, Unit> clickOrDispatchAction) {
		super(list, clickOrDispatchAction, 0);

		this.kind = 0;
		// Only null-checks baseActivity; it is not stored.
		baseActivity.getClass();
		this.payload = listener;
	}

	public CardListAdapter(List list, SessionListListener listener) {
		super(list, null, 0);
		this.kind = 1;
		list.getClass();
		this.payload = listener;
	}

	public CardListAdapter(List list, String text) {
		super(list, null, 0);
		this.kind = 2;
		list.getClass();
		text.getClass();
		this.payload = text;
	}

	@Override
	public ItemViewHolder2 createItemHolder(ViewGroup viewGroup, int i) {
		switch (this.kind) {
			case 0:
				// Card rows send clicks on clickArea to the item click callback, with the holder's
				// card and position.
				ItemViewHolder2 holder = super.createItemHolder(viewGroup, i);
				CardRowBinding cardBinding = (CardRowBinding) holder.binding;
				// The position is read again at click time, because a recycled holder can show
				// another item. Clicks are dropped while the position is NO_POSITION, and the
				// third argument is always 0.
				cardBinding.clickArea.setOnClickListener(v -> { if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) bindingInflater.invoke(items.get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition(), 0); });
				return holder;
			default:
				return super.createItemHolder(viewGroup, i);
		}
	}

	@Override
	public final Function3 getBindingInflater() {
		switch (this.kind) {
			case 0:
				// Kind 0 inflates card rows, kind 1 session rows, and any other kind a details
				// list.
				return (Function3<LayoutInflater, ViewGroup, Boolean, CardRowBinding>) CardRowBinding::inflate;
			case 1:
				return (Function3<LayoutInflater, ViewGroup, Boolean, SessionRowBinding>) SessionRowBinding::inflate;
			default:
				return (Function3<LayoutInflater, ViewGroup, Boolean, DetailsListBinding>) DetailsListBinding::inflate;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder viewHolderBase, int i) {
		switch (this.kind) {
			case 0:
				// Kinds 0 and 1 reach the typed overload through this cast, so their rows get card
				// or session data. Kind 2 gets only the base binding here.
				bindItem((ItemViewHolder2) viewHolderBase, i);
				return;
			case 1:
				bindItem((ItemViewHolder2) viewHolderBase, i);
				return;
			default:
				super.onBindViewHolder(viewHolderBase, i);
				return;
		}
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (this.kind) {
			case 0:
				return createItemHolder(parent, viewType);
			default:
				return super.onCreateViewHolder(parent, viewType);
		}
	}

	@Override
	public void bindItem(RecyclerViewHolder recyclerViewHolder, int i) {
		switch (this.kind) {
			case 0:
				// Mirrors onBindViewHolder, so every bind path for kinds 0 and 1 ends in the typed
				// overload.
				bindItem((ItemViewHolder2) recyclerViewHolder, i);
				return;
			case 1:
				bindItem((ItemViewHolder2) recyclerViewHolder, i);
				return;
			default:
				super.bindItem(recyclerViewHolder, i);
				return;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i, List list) {
		switch (this.kind) {
			case 2:
				// Kind 2 binds through the base bindItem, then runs DispatchingFunction with code
				// 4 on the row binding. The payloads list must be non-null.
				ItemViewHolder2 vh = (ItemViewHolder2) viewHolderBase;
				list.getClass();
				bindItem((RecyclerViewHolder) vh, i);
				new DispatchingFunction(vh, this, i, 4).invoke(vh.binding);
				return;
			default:
				super.onBindViewHolder(viewHolderBase, i, list);
		}
	}

	public void bindItem(ItemViewHolder2 vh, int i) {
		switch (this.kind) {
			case 0:
				vh.getClass();
				super.bindItem(vh, i);
				DirectPaymentCard card = (DirectPaymentCard) items.get(i);
				CardRowBinding cardBinding = (CardRowBinding) vh.binding;
				String bankShowName = card.getBankShowName();
				String maskedPan = card.getMaskedPan();
				String bankIcon = card.getBankIcon();
				int onPressBackColor = R.color.row_shaparak_card_item_back_color;
				// The row uses the card's bank name, masked PAN and bank icon, with a no-op
				// callback and a fixed pressed background colour.
				CardRows.bindCardRow(cardBinding, bankShowName, maskedPan, false, () -> Unit.INSTANCE, true, false, false, bankIcon, onPressBackColor);
				return;
			default:
				// The default branch assumes kind 1, because payload is cast to
				// SessionListListener below.
				vh.getClass();
				super.bindItem(vh, i);
				ActiveSession activeSession = (ActiveSession) items.get(i);
				SessionRowBinding sessionBinding = (SessionRowBinding) vh.binding;
				// An empty name, or a name equal to the fixed placeholder literal, is replaced by
				// HashHelper.concat of the application type show name, " - " and the user agent.
				// For example, an empty name with type "Web" and agent "Chrome" gives that
				// three-part value.
				sessionBinding.nameView.setText((activeSession.getName().length() == 0 || NullSafeEquals.areEqual(activeSession.getName(), "بدون نام")) ? HashHelper.concat(activeSession.getApplicationTypeShowName(), " - ", activeSession.getUserAgent()) : activeSession.getName());
				sessionBinding.ipAddressView.setText(activeSession.getIpAddress());
				sessionBinding.loginDateView.setText(activeSession.getLoginDateTime());
				ScreenHelpersKt.loadImage(sessionBinding.iconView, activeSession.getApplicationTypeIcon());
				// The click reports the ID of the session captured for this bind. A holder that is
				// bound again gets a new listener.
				sessionBinding.actionView.setOnClickListener(v -> ((SessionListListener) payload).onSessionSelected(activeSession.getID()));
		}
	}
}
