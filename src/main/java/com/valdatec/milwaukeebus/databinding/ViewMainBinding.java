/*
 * Binds the view_main layout. mapBindings walks the root once and fills an array: the root goes at
 * index 0, and tabBar and pager go at the indexes that sViewsWithIds gives. The layout has no
 * variables or observed fields, so every binding hook does nothing, and invalidateAll only
 * schedules an empty rebind. bind is the entry that DataBinderMapper calls, and it checks the
 * root's tag first.
 */
package com.valdatec.milwaukeebus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.main.MainView;

/**
 * Binding for the view_main layout: the tab bar and the pager, found by id. It has no variables.
 */
public class ViewMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 and 2 are the slots in the bindings array that mapBindings fills for these
        // ids; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    private final MainView mainView;
    public final TabLayout tabBar;
    public final ViewPager pager;

    public ViewMainBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields, 0 here because the layout binds
        // nothing observable.
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainView = (MainView) bindings[0];
        // Clears the layout tag from the root; setRootTag below then attaches this binding to the
        // root.
        this.mainView.setTag(null);
        this.tabBar = (TabLayout) bindings[1];
        this.pager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound, so there is never pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ViewMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/view_main_0, otherwise this throws.
        if (!"layout/view_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMainBinding(bindingComponent, view);
    }
}
