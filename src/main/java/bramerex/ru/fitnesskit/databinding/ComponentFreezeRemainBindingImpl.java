/*
 * Shows a membership's freeze figures in two text views. Each pass turns the item's two integer
 * counts into strings before writing them. setItem sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and each requests a rebind. executeBindings takes and clears the mask under the lock and writes
 * both views when either bit is set.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a FreezeRemainItem: total freeze days and the days left.
 */
public class ComponentFreezeRemainBindingImpl extends ComponentFreezeRemainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both text views carry binding expressions, so no view is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView totalView;
    @NonNull
    private final android.widget.TextView balanceView;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The constructor replaces the
     * starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentFreezeRemainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root layout, 1 the total view and 2 the balance view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentFreezeRemainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.balanceView = (android.widget.TextView) bindings[2];
        // Clears the tag each view was located by.
        this.balanceView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalView = (android.widget.TextView) bindings[1];
        this.totalView.setTag(null);
        setRootTag(root);
        // The first pass runs even without an item, so the views start at "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Both bits meet the same 0x3 test, so no update is
                // skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains uncleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the new item before either view changes.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setItem's bit for the next pass.
            mDirtyFlags = 0;
        }
        // The counts default to 0, so a null item shows "0" in both views rather than empty text.
        int itemTotalFreezeCount = 0;
        int itemFreezeBalance = 0;
        java.lang.String totalText = null;
        java.lang.String balanceText = null;
        bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTotalFreezeCount = item.getTotalFreezeCount();
                itemFreezeBalance = item.getFreezeBalance();
            }
            // String.valueOf turns each count into its decimal text. For example, a total of 10
            // and a balance of 3 become "10" and "3", and a negative count keeps its minus sign.
            totalText = java.lang.String.valueOf(itemTotalFreezeCount);
            balanceText = java.lang.String.valueOf(itemFreezeBalance);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together because they share the 0x3 mask.
            TextViewBindingAdapter.setText(this.balanceView, balanceText);
            TextViewBindingAdapter.setText(this.totalView, totalText);
        }
    }
}
