/*
 * Concrete binding that fills a debts row with name, date and a cost text made from the cost and a
 * currency symbol. setItem sets dirty bit 0x1, and invalidateAll sets 0x2; each requests a rebind.
 * executeBindings takes and clears the flags under the lock and writes all three texts when either
 * bit is set. The card holding the cost text is found by id only and never written by the binding.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

/**
 * Binds a DebtItem: name, date and the cost badge inside the card; the card is mapped by id only.
 */
public class ComponentDebtsItemBindingImpl extends ComponentDebtsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the card's id to slot 4, because the card has no expression tag and can only be
        // located by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewActive, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView dateView;
    private long mDirtyFlags = -1L;

    public ComponentDebtsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 is the name, 2 is the date, 3 is the cost text and 4 is the
        // card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentDebtsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        // Clears marker tags only on the views that were tagged for binding. The card, found by
        // id, is left alone.
        this.active.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit. This is harmless, since executeBindings tests both
                // bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem) variable);
        }
        else {
            // Unknown variable ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means an update that lands mid-bind raises
        // a new bit and triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDate = null;
        float itemCost = 0f;
        java.lang.String costText = null;
        bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemDate = item.getDate();
                // With a null item, the name and date stay null and the cost stays 0f, so the row
                // shows empty texts beside a cost of 0.0 and the symbol.
                itemCost = item.getCost();
            }
            // cost + " " + currency symbol
            costText = itemCost + " " + bramerex.ru.fitnesskit.modules.payment.PaymentSettings.CURRENCY_SYMBOL;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.active, costText);
            TextViewBindingAdapter.setText(this.dateView, itemDate);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
