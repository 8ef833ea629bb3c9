/*
 * Fills the membership-details item view from a MembershipInfoItem: name, days left, the end date
 * after a fixed prefix, and a status badge. The badge's title, text colour and background come
 * from the item's status. setItem or invalidateAll set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the flags under the lock before writing the views. The
 * description views and the submit button are located by id and passed to the parent but never
 * written here.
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

public class ComponentMembershipInfoItemBindingImpl extends ComponentMembershipInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no binding tag, so they are located by id into slots 5 to 8.
        sViewsWithIds.put(R.id.statusDescription, 5);
        sViewsWithIds.put(R.id.daysLeftDescription, 6);
        sViewsWithIds.put(R.id.endDateDescription, 7);
        sViewsWithIds.put(R.id.submitButton, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the constructor's invalidateAll resets
     * the initial all-ones value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentMembershipInfoItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: root at 0, tagged views 1 to 4, and id-located views 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentMembershipInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order; each must match the parent constructor's
        // parameter of the same role, for example slot 6 goes third as daysLeftDescription.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (bramerex.ru.fitnesskit.ui.DefaultButton) bindings[8]
            );
        // Only the four tagged views and the root had binding tags; the id-located views need no
        // clearing.
        this.active.setTag(null);
        this.daysLeft.setTag(null);
        this.endDate.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing can drop bit 0x1, but both bits trigger the same full
                // update, so nothing is lost.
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
        // Only BR.item is recognised; other ids return false without side effects.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // This is set under the lock that executeBindings clears under, so an item set
            // mid-bind schedules another pass.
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
            // Snapshot and clear happen atomically, so later changes are seen by the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDaysLeft = null;
        java.lang.String endDateText = null;
        java.lang.String itemDate = null;
        bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem item = mItem;
        java.lang.String statusTitle = null;
        android.graphics.drawable.Drawable statusBackground = null;
        bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status itemStatus = null;
        int statusTextColor = 0;
        int statusBackgroundId = 0;

        // With a null item every text stays null except the end date, which becomes the prefix
        // followed by "null". The status is also null, so the colour stays 0 and the background
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDate = item.getDate();
                itemName = item.getName();
                itemDaysLeft = item.getDaysLeft();
                itemStatus = item.getStatus();
            }
            // "до <date>"
            endDateText = "до " + itemDate;
            if (itemStatus != null) {
                statusTitle = itemStatus.getTitle();
                statusTextColor = itemStatus.getTextColor();
                statusBackgroundId = itemStatus.getBackground();
                // status colour and background are resource ids
                statusTextColor = ContextCompat.getColor(getRoot().getContext(), statusTextColor);
                statusBackground = ContextCompat.getDrawable(getRoot().getContext(), statusBackgroundId);
            }
        }
        // Every bound view is rewritten whenever either dirty bit was set, even if only one value
        // differs.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.active, statusTitle);
            this.active.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.active, statusBackground);
            TextViewBindingAdapter.setText(this.daysLeft, itemDaysLeft);
            TextViewBindingAdapter.setText(this.endDate, endDateText);
            this.name.setText(itemName);
        }
    }
}
