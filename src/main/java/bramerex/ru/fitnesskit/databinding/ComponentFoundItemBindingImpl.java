/*
 * Declares the typed binding for the component_found_item layout, bound to a FoundItem from string
 * search. The static inflate and bind methods pass this layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result. A subclass supplies setItem and
 * updates the views, while this class holds the bindable item that getItem returns.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds the found value of a FoundItem.
 */
public class ComponentFoundItemBindingImpl extends ComponentFoundItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The single text view carries a binding expression, so no view needs to be found by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView valueView;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. The constructor replaces the
     * starting -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentFoundItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 the root layout and 1 the value text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentFoundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (android.widget.TextView) bindings[1];
        // Clears the tag the view was found by.
        this.valueView.setTag(null);
        setRootTag(root);
        // The first pass writes null text when no item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Both bits pass the same 0x3 check, so nothing is
                // lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. A wrong type throws ClassCastException, and other ids return
        // false.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the new item before the text is updated.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock ensures a setItem arriving during this pass leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemValue = null;
        bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // If the item is null, the value stays null and the text view is emptied.
                itemValue = item.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, itemValue);
        }
    }
}
