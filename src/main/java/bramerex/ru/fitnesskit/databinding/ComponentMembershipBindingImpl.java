/*
 * Binds a membership item to a row layout: the item's name and date fill two text views, and its
 * status sets the badge's title, text colour and background. setItem or invalidateAll marks a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under
 * the object's lock and, if either bit was set, reads the item and writes every bound view. The
 * views are located once in the constructor and kept for the binding's life.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

public class ComponentMembershipBindingImpl extends ComponentMembershipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow carries no binding tag, so it is located by id and put in slot 4 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView dateView;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation. The field starts with
     * all bits set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentMembershipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: slot 0 is the root, slots 1 to 3 are the tagged views bound
        // below, and slot 4 is the arrow from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentMembershipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags only served to locate views in mapBindings, so they are cleared once
        // each view is held in a field.
        this.active.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until setItem runs, that bind writes nulls and colour 0 into
        // the views.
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
            // True while any dirty bit is set, meaning the views do not yet reflect the latest
            // item or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false. A value of another type fails
        // the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed under the same lock that executeBindings uses to read and clear the
            // flags. A set made during a bind therefore survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change can reach here and
        // nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them together means a later setItem starts a fresh pass
            // instead of being swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        java.lang.String itemName = null;
        bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem item = mItem;
        java.lang.String statusTitle = null;
        android.graphics.drawable.Drawable statusBackground = null;
        bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status itemStatus = null;
        int statusTextColor = 0;
        int statusBackgroundId = 0;

        // Both bits lead to the same full update; for example, after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item or a null status, the texts and the background become null and the
            // colour stays 0; no resource is looked up.
            if (item != null) {
                itemDate = item.getDate();
                itemName = item.getName();
                itemStatus = item.getStatus();
            }
            if (itemStatus != null) {
                statusTitle = itemStatus.getTitle();
                statusTextColor = itemStatus.getTextColor();
                statusBackgroundId = itemStatus.getBackground();
                // status colour and background are resource ids
                statusTextColor = ContextCompat.getColor(getRoot().getContext(), statusTextColor);
                statusBackground = ContextCompat.getDrawable(getRoot().getContext(), statusBackgroundId);
            }
        }
        // All five view writes happen together, so the badge and the texts always come from the
        // same snapshot of the item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.active, statusTitle);
            this.active.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.active, statusBackground);
            TextViewBindingAdapter.setText(this.dateView, itemDate);
            this.name.setText(itemName);
        }
    }
}
