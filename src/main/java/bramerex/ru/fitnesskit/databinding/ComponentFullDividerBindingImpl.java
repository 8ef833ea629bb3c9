/*
 * Implements the full-divider binding with one mapped view, the root, and no bound expressions.
 * setItem and invalidateAll each set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the object lock, so hasPendingBindings turns false once a pass has run.
 * With nothing to write, the stored item only serves getItem and property listeners.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bramerex.ru.fitnesskit.BR;

/**
 * Full-width divider; FullDividerItem carries nothing to bind.
 */
public class ComponentFullDividerBindingImpl extends ComponentFullDividerBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings finds views only by tag.
     */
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
    private final android.view.View rootLayout;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The initial -1L sets every bit until
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentFullDividerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot, the tagged root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ComponentFullDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.view.View) bindings[0];
        // Clears the tag that mapBindings used to find the view. setRootTag then links this
        // binding to root, so later lookups on the same view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setItem and executeBindings running on other
        // threads.
        synchronized(this) {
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
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // under BR.item that is not a FullDividerItem fails the cast.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.ui.components.items.FullDividerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.FullDividerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after construction the flags are 0x2; setItem ORs in 0x1, giving 0x3 until
            // the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a setItem that arrives during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
