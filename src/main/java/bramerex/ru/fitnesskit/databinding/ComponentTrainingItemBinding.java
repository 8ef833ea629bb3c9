/*
 * Declares the typed handle for the component_training_item layout, holding the bound TrainingItem
 * and static factories that inflate the layout or attach to an existing view. Overloads without a
 * component argument forward to their deprecated twins with DataBindingUtil's default component.
 * Every path casts the library result to this type. setItem is abstract, so the implementing class
 * stores the item and schedules the rebind.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_training_item.
 */
public abstract class ComponentTrainingItemBinding extends ViewDataBinding { 
    /**
     * Last item given to setItem, returned unchanged by getItem; null before any item is set.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem mItem;

    protected ComponentTrainingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item and schedule a rebind; null is allowed and, in the
     * implementing class, clears name and trainer.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentTrainingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTrainingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; a non-null parent also
        // supplies the root's layout params.
        return (ComponentTrainingItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_training_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentTrainingItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTrainingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ComponentTrainingItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_training_item, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentTrainingItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentTrainingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of a component_training_item layout, since the
        // result is cast to this type.
        return (ComponentTrainingItemBinding)bind(bindingComponent, view, R.layout.component_training_item);
    }
}
