/*
 * Declares the typed binding for the scheduled group lesson row and the static ways to get one.
 * inflate builds the view tree from component_scheduled_group_lesson and returns its binding. bind
 * wraps a view that was already inflated from that layout. Every route ends in the library's
 * ViewDataBinding helpers, which pick the concrete subclass for the layout id, so callers only
 * ever hold this abstract type. The row has one variable, the item; its setter is left to the
 * subclass, which stores the item and schedules the text refresh.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_scheduled_group_lesson; the colour strip is public so the screen can paint it.
 */
public abstract class ComponentScheduledGroupLessonBinding extends ViewDataBinding { 
    /**
     * Colour strip at the side of the row. No binding expression writes to it, so code holding the
     * binding sets its look after inflating.
     */
    @NonNull
    public final android.widget.ImageView colorLessonImageView;
    /**
     * Current row data. It is null until setItem runs, and getItem returns it unchanged; the
     * subclass reads it when it refreshes the texts.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem mItem;

    protected ComponentScheduledGroupLessonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView colorLessonImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorLessonImageView = colorLessonImageView;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentScheduledGroupLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentScheduledGroupLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent at once; when it is false,
        // parent only supplies the layout params.
        return (ComponentScheduledGroupLessonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_scheduled_group_lesson, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentScheduledGroupLessonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentScheduledGroupLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the root's layout params are not resolved against any container, and
        // the root is not attached anywhere.
        return (ComponentScheduledGroupLessonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_scheduled_group_lesson, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentScheduledGroupLessonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentScheduledGroupLessonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a tree inflated from this layout; the layout id chooses the
        // binding type that the cast expects.
        return (ComponentScheduledGroupLessonBinding)bind(bindingComponent, view, R.layout.component_scheduled_group_lesson);
    }
}
