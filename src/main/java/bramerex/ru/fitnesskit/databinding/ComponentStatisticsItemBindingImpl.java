/*
 * Writes a StatisticsItem into a row with a DiagramWithText and two text views. Views are found by
 * their tags when the row is built. Each change to the item sets a dirty bit and schedules a pass.
 * executeBindings reads the name, description, percent text and percent value from the item and
 * pushes them to the views in one go. mDirtyFlags is the only state these calls share, and it is
 * read and reset under the object's lock.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a StatisticsItem: the diagram with its percent text, the name and the description.
 */
public class ComponentStatisticsItemBindingImpl extends ComponentStatisticsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a tag, so no id table is needed. The array holds the root and
        // three children, size 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final bramerex.ru.fitnesskit.ui.components.views.DiagramWithText diagramView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView descriptionView;
    /**
     * All bits set marks a pass as pending before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ComponentStatisticsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentStatisticsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.diagramView = (bramerex.ru.fitnesskit.ui.components.views.DiagramWithText) bindings[1];
        this.diagramView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // If no item has been set, the first pass sets the diagram value to 0 and gives the texts
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards any earlier bits; 0x2 still falls inside the 0x3 mask.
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
        // Any other variable id is refused and false is returned.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.ui.components.items.StatisticsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.StatisticsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR merges with a pending full refresh; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset inside the lock, so a setItem during this pass leaves its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        java.lang.String itemPercent = null;
        // Stays 0f when the item is null, so the diagram is drawn with value 0.
        float itemPercentValue = 0f;
        bramerex.ru.fitnesskit.ui.components.items.StatisticsItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemDescription = item.getDescription();
                itemPercent = item.getPercent();
                itemPercentValue = item.getPercentValue();
            }
        }
        // The same mask as above, so the views are written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            // The diagram gets its text first and then its numeric value, and both come from the
            // item read above.
            this.diagramView.setText(itemPercent);
            this.diagramView.setValue(itemPercentValue);
            TextViewBindingAdapter.setText(this.nameView, itemName);
        }
    }
}
