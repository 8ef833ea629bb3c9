/*
 * Declares the typed view fields and static entry points for the service row layout, leaving
 * setItem to a subclass. Each inflate or bind overload without a component forwards
 * DataBindingUtil's default component to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.component_service and cast the result to
 * this type. getItem returns whatever setItem last stored in mItem.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

public abstract class ComponentServiceBinding extends ViewDataBinding { 
    @NonNull
    public final android.widget.TextView active;
    @NonNull
    public final android.widget.ImageView arrow;
    @NonNull
    public final android.widget.TextView name;
    @Bindable
    protected bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem mItem;

    /**
     * The subclass supplies the three views in this order, along with its count of observed fields
     * (0 in the shown subclass).
     */
    protected ComponentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView active
        , android.widget.ImageView arrow
        , android.widget.TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.arrow = arrow;
        this.name = name;
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem getItem() {
        return mItem;
    }
    @NonNull
    public static ComponentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; otherwise parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because the library creates a binding of this type for
        // R.layout.component_service.
        return (ComponentServiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_service, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ComponentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the root is neither attached nor given layout parameters from one.
        return (ComponentServiceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.component_service, null, false, bindingComponent);
    }
    @NonNull
    public static ComponentServiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentServiceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a component_service layout for the cast to hold.
        return (ComponentServiceBinding)bind(bindingComponent, view, R.layout.component_service);
    }
}
