/*
 * Shows a ProfileItem in three mapped views: the root LinearLayout, a ProfileView and a TextView
 * for the club. setItem and invalidateAll set dirty bits and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and reads five values from the item. It then writes
 * the club through TextViewBindingAdapter.setText and the rest through ProfileView setters. A null
 * item writes null strings and false for arrow visibility.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a ProfileItem: name, photo, addition text and arrow through the profile view, and the club name below it.
 */
public class ComponentProfileBindingImpl extends ComponentProfileBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so all three views are
     * found by tag.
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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final bramerex.ru.fitnesskit.ui.components.views.ProfileView profileView;
    @NonNull
    private final android.widget.TextView clubView;
    /**
     * 0x1 flags a new item and 0x2 a full invalidation. -1L sets every bit until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the profile view and 2 the club view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Views are taken in reverse slot order. The order does not matter, since each comes from
        // its own index, and each tag is cleared right after it is read.
        this.clubView = (android.widget.TextView) bindings[2];
        this.clubView.setTag(null);
        this.profileView = (bramerex.ru.fitnesskit.ui.components.views.ProfileView) bindings[1];
        this.profileView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on root, then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending item bit; 0x2 alone still passes the 0x3 mask.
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
        // Accepts only BR.item. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.ui.components.items.ProfileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.ProfileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: the flags are 0 after a pass; setItem sets 0x1, and 0x1 & 0x3 is nonzero,
            // so the next pass rewrites the club and all four ProfileView properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so concurrent changes mark flags for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemImage = null;
        java.lang.String itemAddition = null;
        // Defaults used when the item is null: null for each string and false for arrow
        // visibility.
        boolean itemArrowVisible = false;
        java.lang.String itemClub = null;
        bramerex.ru.fitnesskit.ui.components.items.ProfileItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemImage = item.getImage();
                itemAddition = item.getAddition();
                // All five getters run whenever either bit is set. There is no per-property dirty
                // bit, so any item change rewrites every view.
                itemArrowVisible = item.getArrowVisible();
                itemClub = item.getClub();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied in this order: the club text, then the addition, arrow visibility, image and
            // name on the profile view.
            TextViewBindingAdapter.setText(this.clubView, itemClub);
            this.profileView.setAddition(itemAddition);
            this.profileView.setArrowVisibility(itemArrowVisible);
            this.profileView.setImage(itemImage);
            this.profileView.setName(itemName);
        }
    }
}
