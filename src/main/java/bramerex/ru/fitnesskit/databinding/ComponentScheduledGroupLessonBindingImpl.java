/*
 * Fills the scheduled group lesson row from a GroupLessonItem. The constructor finds the views
 * once, clears their binding tags and marks a full refresh. setItem sets a dirty bit and asks for
 * a rebind, and the library later calls executeBindings, which reads the item and writes five
 * texts. mDirtyFlags is the state these steps share: bit 0x1 means the item changed, bit 0x2 means
 * a full refresh, and executeBindings takes and clears both under the object's lock.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bramerex.ru.fitnesskit.BR;
import bramerex.ru.fitnesskit.R;

/**
 * Binds a GroupLessonItem: times, lesson name, trainer and place; the colour strip is mapped by id only.
 */
public class ComponentScheduledGroupLessonBindingImpl extends ComponentScheduledGroupLessonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the colour strip is found by its id, in slot 6. The root sits in slot 0 and the
        // five tagged text views in slots 1 to 5, so the array passed below has size 7.
        sViewsWithIds.put(R.id.colorLessonImageView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView startTimeView;
    @NonNull
    private final android.widget.TextView endTimeView;
    @NonNull
    private final android.widget.TextView lessonNameView;
    @NonNull
    private final android.widget.TextView trainerView;
    @NonNull
    private final android.widget.TextView placeView;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ComponentScheduledGroupLessonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns one array slot per bound view, filled
        // from the view tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentScheduledGroupLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        this.endTimeView = (android.widget.TextView) bindings[2];
        // Sets the tag back to null once mapBindings has used it to find the view.
        this.endTimeView.setTag(null);
        this.lessonNameView = (android.widget.TextView) bindings[3];
        this.lessonNameView.setTag(null);
        this.placeView = (android.widget.TextView) bindings[5];
        this.placeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[1];
        this.startTimeView.setTag(null);
        this.trainerView = (android.widget.TextView) bindings[4];
        this.trainerView.setTag(null);
        // Tags the root with this binding, so a later bind or DataBindingUtil.getBinding on the
        // root returns this same object.
        setRootTag(root);
        // Forces the first pass, so the texts are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full refresh bit. 0x2 still lies inside the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        if (BR.item == variableId) {
            // A value of any other non-null type fails here with ClassCastException.
            setItem((bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a full refresh that is already pending; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A setItem that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStartTime = null;
        java.lang.String itemEndTime = null;
        java.lang.String itemLessonName = null;
        java.lang.String itemUserName = null;
        java.lang.String itemUserLastName = null;
        java.lang.String trainerName = null;
        java.lang.String itemPlace = null;
        bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem item = mItem;

        // Either bit leads to a full read; there is no separate path for each property, so every
        // text is refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every string stays null, and each text view is then given null.
            if (item != null) {
                itemStartTime = item.getStartTime();
                itemEndTime = item.getEndTime();
                itemLessonName = item.getLessonName();
                itemUserName = item.getUserName();
                itemUserLastName = item.getUserLastName();
                itemPlace = item.getPlace();
            }
            // Joins the first and last name with one space; for example, "A" and "B" give "A B".
            trainerName = itemUserName + " " + itemUserLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeView, itemEndTime);
            TextViewBindingAdapter.setText(this.lessonNameView, itemLessonName);
            TextViewBindingAdapter.setText(this.placeView, itemPlace);
            TextViewBindingAdapter.setText(this.startTimeView, itemStartTime);
            TextViewBindingAdapter.setText(this.trainerView, trainerName);
        }
    }
}
