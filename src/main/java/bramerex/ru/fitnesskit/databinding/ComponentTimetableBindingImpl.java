/*
 * Fills a timetable row from a TimeTableLessonData. Building the binding maps six child views,
 * passes the colour strip and the teacher text up to the parent, keeps the other four and
 * schedules a first pass. Each setItem sets a dirty bit and asks for a rebind. executeBindings
 * reads the start time, end time, name, place and trainer from the item, builds the trainer's full
 * name and writes all five texts. mDirtyFlags carries the pending work between these calls under
 * the object's lock.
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
 * Binds a TimeTableLessonData: times, name, teacher name and place; the colour strip is mapped by id only.
 */
public class ComponentTimetableBindingImpl extends ComponentTimetableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The colour strip is the only view found by its id, in slot 6. Slots 1 to 5 hold tagged
        // text views and slot 0 holds the root.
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
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView placeView;
    /**
     * All bits set marks a pass as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ComponentTimetableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.endTimeView = (android.widget.TextView) bindings[2];
        this.endTimeView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.placeView = (android.widget.TextView) bindings[5];
        this.placeView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[1];
        this.startTimeView.setTag(null);
        // The teacher view lives in the parent's field, so its tag is cleared through that field,
        // after super has assigned it.
        this.teacherTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the five texts are written even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full refresh bit, which the 0x3 mask covers.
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
            setItem((bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full refresh; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed together, so a setItem during this pass schedules a new one instead
            // of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemStartTime = null;
        java.lang.String itemEndTime = null;
        java.lang.String itemName = null;
        java.lang.String itemPlace = null;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData itemTrainer = null;
        java.lang.String itemTrainerName = null;
        bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData item = mItem;

        // Either bit triggers a full read of the item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemStartTime = item.getStartTime();
                itemEndTime = item.getEndTime();
                itemName = item.getName();
                itemPlace = item.getPlace();
                // The trainer is read as an object so that its two names can be joined below.
                itemTrainer = item.getTrainer();
            }
            // With a null item or a null trainer, the teacher text stays null.
            if (itemTrainer != null) {
                // Joins the name and last name with one space; for example, "A" and "B" give "A
                // B".
                itemTrainerName = itemTrainer.getName() + " " + itemTrainer.getLastName();
            }
        }
        // All five views are written together whenever either bit was set; a null string is passed
        // through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeView, itemEndTime);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.placeView, itemPlace);
            TextViewBindingAdapter.setText(this.startTimeView, itemStartTime);
            TextViewBindingAdapter.setText(this.teacherTextView, itemTrainerName);
        }
    }
}
