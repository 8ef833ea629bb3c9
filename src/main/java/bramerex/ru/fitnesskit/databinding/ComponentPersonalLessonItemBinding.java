/*
 * Couples the component_personal_lesson_item layout with a PersonalLessonItem and exposes eleven
 * of the layout's views as public final fields. They are a LinearLayout, a SecondaryButton, two
 * ImageViews, four TextViews, a ProfileView and two plain Views used as separators. A subclass
 * constructor supplies all eleven views, which are assigned once and never replaced. The static
 * inflate and bind methods create or attach a binding for this layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_personal_lesson_item; ComponentPersonalLessonItemBindingImpl supplies the views from its slot array.
 */
public abstract class ComponentPersonalLessonItemBinding extends ViewDataBinding { 
    /**
     * These fields are assigned only in the constructor, and since they are final, code holding
     * the binding reaches the same view objects for its whole life.
     */
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    /**
     * Typed as the app's SecondaryButton, so callers can use that type directly without casting.
     */
    @NonNull
    public final bramerex.ru.fitnesskit.ui.SecondaryButton cancel;
    @NonNull
    public final android.widget.ImageView chat;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.widget.ImageView phone;
    @NonNull
    public final android.widget.TextView place;
    /**
     * Typed as the app's ProfileView, so callers can call its own methods without a cast.
     */
    @NonNull
    public final bramerex.ru.fitnesskit.ui.components.views.ProfileView profile;
    /**
     * Typed only as View, like separator2 below.
     */
    @NonNull
    public final android.view.View separator1;
    @NonNull
    public final android.view.View separator2;
    @NonNull
    public final android.widget.TextView startTime;
    @Bindable
    protected bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem mItem;

    /**
     * Parameters arrive in alphabetical order of field name and are stored one to one. Several
     * share a type, such as the four TextViews, so a swapped argument would compile and store the
     * wrong view in a field.
     */
    protected ComponentPersonalLessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonsLayout
        , bramerex.ru.fitnesskit.ui.SecondaryButton cancel
        , android.widget.ImageView chat
        , android.widget.TextView date
        , android.widget.TextView endTime
        , android.widget.ImageView phone
        , android.widget.TextView place
        , bramerex.ru.fitnesskit.ui.components.views.ProfileView profile
        , android.view.View separator1
        , android.view.View separator2
        , android.widget.TextView startTime
        ) {
        // The superclass receives the component, root and observable-field count before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.cancel = cancel;
        this.chat = chat;
        this.date = date;
        this.endTime = endTime;
        this.phone = phone;
        this.place = place;
        this.profile = profile;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.startTime = startTime;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem getItem() {
        return mItem;
    }
    /**
     * Forwards with the default component; attachToParent decides whether the root is added to
     * parent.
     */
    @NonNull
    public static ComponentPersonalLessonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates this layout's id and returns the binding for it, which is cast here
     * to this type.
     */
    @NonNull
    @Deprecated
    public static ComponentPersonalLessonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ComponentPersonalLessonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_personal_lesson_item, parent, attachToParent, bindingComponent);
    }
    /**
     * Detached inflation: no parent, and attachToParent is false.
     */
    @NonNull
    public static ComponentPersonalLessonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentPersonalLessonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ComponentPersonalLessonItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_personal_lesson_item, null, false, bindingComponent);
    }
    /**
     * Returns the binding for an existing view. The cast holds only for views inflated from
     * component_personal_lesson_item.
     */
    @NonNull
    public static ComponentPersonalLessonItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentPersonalLessonItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ComponentPersonalLessonItemBinding)bind(bindingComponent, view, R.layout.component_personal_lesson_item);
    }
}
