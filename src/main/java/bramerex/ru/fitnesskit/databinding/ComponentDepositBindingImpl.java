/*
 * Concrete binding that writes a DepositItem's formatted name and its amount into two TextViews.
 * The amount is already a string, so no formatting happens here. setItem sets dirty bit 0x1, and
 * invalidateAll sets 0x2; each requests a rebind. executeBindings takes and clears the flags under
 * the lock and writes both texts when either bit is set. Edits inside the item are not observed
 * and need another setItem or invalidateAll.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a deposit row of the account screen: formatted name and amount; the arrow is static.
 */
public class ComponentDepositBindingImpl extends ComponentDepositBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView amountView;
    /**
     * Dirty bits: 0x1 means the item was replaced and 0x2 means a full refresh. The starting -1 is
     * overwritten with 0x2 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ComponentDepositBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: slot 0 is the root layout, slot 1 is the name and slot 2 is the
        // amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.amountView = (android.widget.TextView) bindings[2];
        // Clears the marker tag that located the view once it has been captured.
        this.amountView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 bit. This is harmless, because both bits share the 0x3
                // test.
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
            setItem((bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem) variable);
        }
        else {
            // Unknown variable ids leave the binding untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an update arriving mid-bind sets
        // a new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameFormatted = null;
        java.lang.String itemAmount = null;
        bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem item = mItem;

        // With a null item both strings stay null, so the name and amount views are cleared
        // together rather than showing old values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemNameFormatted = item.getNameFormatted();
                itemAmount = item.getAmount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemNameFormatted);
            TextViewBindingAdapter.setText(this.amountView, itemAmount);
        }
    }
}
