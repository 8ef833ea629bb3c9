/*
 * Concrete binding that applies a DefaultButtonItem's title and its top and bottom margins to the
 * button. setItem sets dirty bit 0x1, and invalidateAll sets 0x2; both request a rebind.
 * executeBindings then takes and clears the flags under the lock and, when either bit is set,
 * writes the title and converts both margins from dp to pixels. Nothing inside the item is
 * observed, so edits to it need another setItem or invalidateAll.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bramerex.ru.fitnesskit.util.UIUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a DefaultButtonItem: the button title and its top and bottom margins.
 */
public class ComponentDefaultButtonItemBindingImpl extends ComponentDefaultButtonItemBinding {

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
    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means a full refresh. The initial -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ComponentDefaultButtonItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the root layout and slot 1 is the button handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentDefaultButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bramerex.ru.fitnesskit.ui.DefaultButton) bindings[1]
            );
        // Clears the marker tag that located the button once it has been mapped.
        this.button.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1. The shared 0x3 test in executeBindings still covers
                // it.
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
            setItem((bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem) variable);
        }
        else {
            // Other variable ids are ignored and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means an item set during the update raises
        // a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        float itemMarginTop = 0f;
        float itemMarginBottom = 0f;
        bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem item = mItem;

        // A null item leaves the title null and both margins at 0f, which removes any earlier
        // margins.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemMarginTop = item.getMarginTop();
                itemMarginBottom = item.getMarginBottom();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.button, itemTitle);
            // margins are given in dp
            android.view.ViewGroup.MarginLayoutParams buttonParams = (android.view.ViewGroup.MarginLayoutParams) this.button.getLayoutParams();
            // The (int) cast truncates instead of rounding. For example, if 5 dp converts to 7.5
            // pixels, the margin becomes 7.
            buttonParams.topMargin = (int) UIUtils.convertDpToPixel(itemMarginTop);
            buttonParams.bottomMargin = (int) UIUtils.convertDpToPixel(itemMarginBottom);
            // Setting the mutated parameters back makes the view pick up the new margins on its
            // next layout.
            this.button.setLayoutParams(buttonParams);
        }
    }
}
