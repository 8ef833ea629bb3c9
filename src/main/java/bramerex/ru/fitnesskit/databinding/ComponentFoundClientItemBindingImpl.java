/*
 * Shows a client search result in a single ProfileView, rebinding whenever a dirty bit is set.
 * setItem sets bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings
 * takes and clears the mask under the lock, reads name, last name, phone and image from the item,
 * and pushes them into the profile view. Two profile view options are switched off on every pass.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bramerex.ru.fitnesskit.BR;

/**
 * Binds a FoundClientItem to a profile row: name and last name, photo, and the phone as the addition.
 */
public class ComponentFoundClientItemBindingImpl extends ComponentFoundClientItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The profile view has a binding expression and no view is reached by id alone, so no id
        // table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final bramerex.ru.fitnesskit.ui.components.views.ProfileView profileView;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The constructor turns the
     * starting -1 into 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentFoundClientItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots come back: 0 the root layout and 1 the ProfileView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentFoundClientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.profileView = (bramerex.ru.fitnesskit.ui.components.views.ProfileView) bindings[1];
        // Clears the tag the view was located by once it is captured.
        this.profileView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A first full pass sets up the profile view even if no item is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Both bits meet the same 0x3 test, so the result does
                // not change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set.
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
            setItem((bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new item before the profile view has been refreshed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask under the lock means a setItem that arrives mid-pass raises a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemLastName = null;
        java.lang.String profileName = null;
        java.lang.String itemPhone = null;
        java.lang.String itemImage = null;
        bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemName = item.getName();
                itemLastName = item.getLastName();
                itemPhone = item.getPhone();
                itemImage = item.getImage();
            }
            // Java string concatenation turns a null part into the text "null". For example,
            // "Anna" and "Ivanova" give "Anna Ivanova", a null last name gives "Anna null", and a
            // null item gives "null null".
            profileName = itemName + " " + itemLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.profileView.setAddition(itemPhone);
            // Set to false on every pass regardless of the item, so these options never show in
            // search rows.
            this.profileView.setArrowVisibility(false);
            this.profileView.setBackgroundImageVisibility(false);
            // With a null item, the phone and image passed to the profile view are null.
            this.profileView.setImage(itemImage);
            this.profileView.setName(profileName);
        }
    }
}
