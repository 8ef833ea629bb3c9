/*
 * Connects the time picker row layout to its binding, with no expressions. The constructor maps
 * the root by its tag and the TimePickerView by its id. It then hands the picker to the parent
 * constructor, tags the root and marks a full refresh. setItem only records the item and a dirty
 * bit. executeBindings clears the bits and writes nothing, so the picker's contents depend on
 * whatever code configures it through the public field.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

/**
 * Holds the time picker, mapped by id only; the fragment passes the busy times to it when the row is bound.
 */
public class ComponentTimePickerItemBindingImpl extends ComponentTimePickerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The picker is found by its id in slot 1 and the root takes slot 0, giving an array size
        // of 2.
        sViewsWithIds.put(R.id.timePickerPersonalTraining, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits set means a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ComponentTimePickerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentTimePickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bramerex.ru.fitnesskit.ui.components.views.TimePickerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass; here that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.item == variableId) {
            // A value of any other non-null type fails with ClassCastException.
            setItem((bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Records a pending pass, although that pass leaves the picker untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; the item is never read back into the view.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
