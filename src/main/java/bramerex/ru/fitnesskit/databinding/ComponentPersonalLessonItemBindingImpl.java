/*
 * Binds a PersonalLessonItem to a lesson card: button text, date, start and end times, and place
 * go into text views. The profile view receives the lesson name, the user image, a combined first
 * and last name, and two visibility switches. The button strip, phone and chat icons, and two
 * separators are located by id and handed to the parent without being written. setItem and
 * invalidateAll mark mDirtyFlags and request a rebind. executeBindings then snapshots the flags
 * under the lock and, when either bit is set, reads every item getter and updates all bound views
 * at once.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

public class ComponentPersonalLessonItemBindingImpl extends ComponentPersonalLessonItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views carry no binding tag, so they are located by id into slots 7 to 11.
        sViewsWithIds.put(R.id.buttonsLayout, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.chat, 9);
        sViewsWithIds.put(R.id.separator1, 10);
        sViewsWithIds.put(R.id.separator2, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; the initial all-ones value is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ComponentPersonalLessonItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: root at 0, the six tagged views at 1 to 6, and the id-located
        // views at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ComponentPersonalLessonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must reach the parent constructor parameter of the matching type and role; a
        // wrong slot fails the cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (bramerex.ru.fitnesskit.ui.SecondaryButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (bramerex.ru.fitnesskit.ui.components.views.ProfileView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views written in executeBindings, plus the root, had binding tags to clear.
        this.cancel.setTag(null);
        this.date.setTag(null);
        this.endTime.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.place.setTag(null);
        this.profile.setTag(null);
        this.startTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting any pending 0x1 is harmless because both bits produce the same full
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
        // Only BR.item is accepted; a value of another type fails the cast to PersonalLessonItem.
        if (BR.item == variableId) {
            setItem((bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings clears under, so a change made
            // during a bind triggers another one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed atomically, so the views reflect the item as it was at
            // this moment.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field userLastName
        java.lang.String itemUserLastName = null;
        // field endTime
        java.lang.String itemEndTime = null;
        // field place
        java.lang.String itemPlace = null;
        // field userName + " " + userLastName
        java.lang.String profileName = null;
        // field startTime
        java.lang.String itemStartTime = null;
        // field buttonText
        java.lang.String itemButtonText = null;
        // field backgroundImageVisible
        boolean itemBackgroundImageVisible = false;
        // field arrowVisible
        boolean itemArrowVisible = false;
        // field date
        java.lang.String itemDate = null;
        // field userImage
        java.lang.String itemUserImage = null;
        bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem item = mItem;
        // field lessonName
        java.lang.String itemLessonName = null;
        // field userName
        java.lang.String itemUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every string stays null and both visibility flags stay false.
            if (item != null) {
                itemBackgroundImageVisible = item.getBackgroundImageVisible();
                itemEndTime = item.getEndTime();
                itemUserName = item.getUserName();
                itemPlace = item.getPlace();
                itemButtonText = item.getButtonText();
                itemLessonName = item.getLessonName();
                itemStartTime = item.getStartTime();
                itemArrowVisible = item.getArrowVisible();
                itemDate = item.getDate();
                itemUserImage = item.getUserImage();
                itemUserLastName = item.getUserLastName();
            }
            // For example, userName "A" and userLastName "B" give "A B". With a null item, or null
            // parts, string concatenation writes "null" for each missing part, giving "null null".
            profileName = itemUserName + " " + itemUserLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All ten view updates run together whenever either dirty bit was set, so the card
            // always reflects one snapshot of the item.
            TextViewBindingAdapter.setText(this.cancel, itemButtonText);
            TextViewBindingAdapter.setText(this.date, itemDate);
            TextViewBindingAdapter.setText(this.endTime, itemEndTime);
            TextViewBindingAdapter.setText(this.place, itemPlace);
            // The profile view receives its five values through its own setters; what each setter
            // does with them lies in ProfileView.
            this.profile.setAddition(itemLessonName);
            this.profile.setArrowVisibility(itemArrowVisible);
            this.profile.setBackgroundImageVisibility(itemBackgroundImageVisible);
            this.profile.setImage(itemUserImage);
            this.profile.setName(profileName);
            TextViewBindingAdapter.setText(this.startTime, itemStartTime);
        }
    }
}
