/*
 * Declares the typed binding for the time picker row and its inflate and bind entry points. All of
 * them resolve through the library's ViewDataBinding helpers with the component_time_picker_item
 * layout id. The TimePickerView is public so that code holding the binding can configure it
 * directly; the binding itself writes nothing to it. The TimePickerItem given to setItem is stored
 * for getItem and marks a pass as pending.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_time_picker_item.
 */
public abstract class ComponentTimePickerItemBinding extends ViewDataBinding { 
    /**
     * Assigned once in the constructor from the mapped view array; the field is final.
     */
    @NonNull
    public final bramerex.ru.fitnesskit.ui.components.views.TimePickerView timePickerPersonalTraining;
    /**
     * Null until setItem runs. The subclass only stores it, and getItem returns it.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem mItem;

    protected ComponentTimePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , bramerex.ru.fitnesskit.ui.components.views.TimePickerView timePickerPersonalTraining
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Keeps the picker that the subclass found by its id in the view tree.
        this.timePickerPersonalTraining = timePickerPersonalTraining;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTimePickerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Delegates using the default binding component, which may be null.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimePickerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The layout id passed here makes inflateInternal return a binding of this family, which
        // the cast relies on.
        return (ComponentTimePickerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_time_picker_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTimePickerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimePickerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent whose layout params could apply.
        return (ComponentTimePickerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_time_picker_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTimePickerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTimePickerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a tree inflated from component_time_picker_item.
        return (ComponentTimePickerItemBinding)bind(bindingComponent, view, R.layout.component_time_picker_item);
    }
}
