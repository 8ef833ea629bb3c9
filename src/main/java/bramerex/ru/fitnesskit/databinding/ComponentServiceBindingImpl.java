/*
 * Fills a service row from a ServiceItem: the name, the date, a remaining-count text built from a
 * fixed prefix and the item's count, and a status badge. The badge's title, text colour and
 * background come from the item's status. setItem or invalidateAll set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags under the object's lock and, when
 * either bit is set, reads the item and rewrites every bound view. The arrow is located by id but
 * never written.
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

public class ComponentServiceBindingImpl extends ComponentServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow carries no binding tag, so it is located by id into slot 5.
        sViewsWithIds.put(R.id.arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView remainingView;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the constructor's invalidateAll turns
     * the initial all-ones value into 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root at 0, tagged views at 1 to 4, and the arrow at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags only served to locate views, so they are cleared once each view is held
        // in a field.
        this.active.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[2];
        this.dateView.setTag(null);
        this.remainingView = (android.widget.TextView) bindings[3];
        this.remainingView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting a pending 0x1 loses nothing, since both bits lead to the same full
                // update.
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
        // Only BR.item is accepted; a value of another type fails the cast to ServiceItem.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings clears under, so an item set
            // during a bind schedules another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 passed to the superclass), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together ensure changes made after this point are left for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        java.lang.String itemName = null;
        // "Осталось " + count
        java.lang.String remainingText = null;
        int itemCount = 0;
        java.lang.String statusTitle = null;
        int statusTextColor = 0;
        int statusBackgroundId = 0;
        android.graphics.drawable.Drawable statusBackground = null;
        bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status itemStatus = null;
        bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the count stays 0, so the remaining text still shows the prefix
            // followed by 0.
            if (item != null) {
                itemDate = item.getDate();
                itemName = item.getName();
                itemStatus = item.getStatus();
                itemCount = item.getCount();
            }
            if (itemStatus != null) {
                statusTitle = itemStatus.getTitle();
                statusTextColor = itemStatus.getTextColor();
                statusBackgroundId = itemStatus.getBackground();
                // status colour and background are resource ids
                statusTextColor = ContextCompat.getColor(getRoot().getContext(), statusTextColor);
                statusBackground = ContextCompat.getDrawable(getRoot().getContext(), statusBackgroundId);
            }
            // For example, a count of 3 yields the prefix followed by 3; the int is appended by
            // string concatenation.
            remainingText = "Осталось " + itemCount;
        }
        // All six view writes run together, so the badge, texts and count always come from one
        // snapshot of the item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.active, statusTitle);
            this.active.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.active, statusBackground);
            TextViewBindingAdapter.setText(this.dateView, itemDate);
            TextViewBindingAdapter.setText(this.remainingView, remainingText);
            this.name.setText(itemName);
        }
    }
}
