/*
 * Declares the typed binding for the component_freeze_remain layout, bound to a FreezeRemainItem
 * from membership details. The factory methods inflate or bind through the base class with this
 * layout id and cast the result. The subclass implements setItem and the view updates. This class
 * keeps the bindable item returned by getItem.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for component_freeze_remain.
 */
public abstract class ComponentFreezeRemainBinding extends ViewDataBinding { 
    /**
     * The subclass's setItem is the only writer. The field is null until set, or after null is
     * passed.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem mItem;

    /**
     * The subclass passes 0, so the base class registers no observable fields.
     */
    protected ComponentFreezeRemainBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Stores the item, marks it dirty and schedules a rebind, so the views update in a later pass.
     */
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentFreezeRemainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFreezeRemainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if component_freeze_remain is mapped to a different
        // binding class.
        return (ComponentFreezeRemainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_freeze_remain, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentFreezeRemainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFreezeRemainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false for attaching keeps the inflated root detached.
        return (ComponentFreezeRemainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_freeze_remain, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentFreezeRemainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentFreezeRemainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Hands the layout id to the base class so it builds the binding for this layout.
        return (ComponentFreezeRemainBinding)bind(bindingComponent, view, R.layout.component_freeze_remain);
    }
}
