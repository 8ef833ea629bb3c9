/*
 * Declares the typed handle for the select_club_item layout, holding the bound ClubItem and static
 * factories to inflate the layout or attach to an existing view. Overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component, and every path
 * casts the library result to this type. setItem is abstract, so an implementing class must store
 * the item and schedule the views' update.
 */
package bramerex.ru.fitnesskit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bramerex.ru.fitnesskit.R;

/**
 * Abstract binding for select_club_item.
 */
public abstract class SelectClubItemBinding extends ViewDataBinding { 
    /**
     * Last item stored by an implementation of setItem, returned unchanged by getItem; null until
     * one is set.
     */
    @Bindable
    protected bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem mItem;

    protected SelectClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem Item);
    @Nullable
    public bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem getItem() {
        return mItem;
    }
    @NonNull
    public static SelectClubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectClubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; a non-null parent also
        // supplies the layout params for the root.
        return (SelectClubItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.select_club_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static SelectClubItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectClubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment: the caller adds the returned root view to a container
        // itself.
        return (SelectClubItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.select_club_item, null, false, bindingComponent);
    }
    @NonNull
    public static SelectClubItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectClubItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of a select_club_item layout, since the result is
        // cast to this type.
        return (SelectClubItemBinding)bind(bindingComponent, view, R.layout.select_club_item);
    }
}
