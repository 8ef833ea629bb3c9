/*
 * Declares the typed binding for a timetable row and the static inflate and bind calls that create
 * it through the library's ViewDataBinding helpers with the component_timetable layout id. Two
 * views are public: the colour strip, which no expression fills, and the teacher text. The
 * subclass fills the teacher text from the lesson's trainer, and callers can also reach it
 * directly. Row state is the TimeTableLessonData passed to setItem.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_timetable; the colour strip and the teacher text are public for the screen.
 */
public abstract class ComponentTimetableBinding extends ViewDataBinding { 
    /**
     * Colour strip of the row. Nothing in the binding writes to it, so the screen sets it after
     * inflating.
     */
    @NonNull
    public final android.widget.ImageView colorLessonImageView;
    /**
     * Holds the trainer's full name after each pass; text written here by other code is replaced
     * on the next pass.
     */
    @NonNull
    public final android.widget.TextView teacherTextView;
    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData mItem;

    protected ComponentTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView colorLessonImageView
        , android.widget.TextView teacherTextView
        ) {
        // The subclass passes 0 for _localFieldCount, since it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorLessonImageView = colorLessonImageView;
        this.teacherTextView = teacherTextView;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTimetableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates using the default binding component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimetableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is false, parent only supplies the layout params for the root.
        return (ComponentTimetableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTimetableBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimetableBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is returned detached, with no container for its layout params.
        return (ComponentTimetableBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_timetable, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTimetableBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimetableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a tree inflated from component_timetable.
        return (ComponentTimetableBinding)bind(bindingComponent, view, R.layout.component_timetable);
    }
}
