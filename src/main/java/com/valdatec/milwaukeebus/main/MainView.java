/*
 * Root view of the main screen that binds its own inflated layout. It connects a pager to the tab
 * bar and hands out its toolbar through the MainScreen interface.
 */
package com.valdatec.milwaukeebus.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.valdatec.milwaukeebus.R;
import com.valdatec.milwaukeebus.databinding.ViewMainBinding;

import org.jetbrains.annotations.NotNull;

public class MainView extends CoordinatorLayout implements MainScreen {
    private ViewMainBinding binding;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview no binding is made, so binding stays null there;
        // setPagerAdapter relies on it being set.
        if (!isInEditMode()) {
            binding = DataBindingUtil.bind(this);
        }
    }

    @Override
    public void setPagerAdapter(@NotNull PagerAdapter adapter) {
        binding.pager.setAdapter(adapter);
        // The tab bar builds its tabs from the pager's adapter, so the adapter is set on the pager
        // first.
        binding.tabBar.setupWithViewPager(binding.pager);
    }

    @NotNull
    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }
}
