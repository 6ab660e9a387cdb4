package com.torrilin.blackpinksongs.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrilin.blackpinksongs.data.data.DataAppMenu;
import com.torrilin.blackpinksongs.listener.DelayCallback;
import com.torrilin.blackpinksongs.listener.MenuClickListener;
import com.torrilin.blackpinksongs.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base fragment of every ACBase page: binds the views of the root view, then runs the setup
 * hooks; the release hooks run before the views are unbound. The requests of the fragment go
 * into disposables, which is disposed with the fragment.
 */
public abstract class BaseFragment extends Fragment implements EasyPermissions.RationaleCallbacks {
    protected ACBase activity;
    protected Context context;
    protected View rootView;

    protected CompositeDisposable disposables = new CompositeDisposable();

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (ACBase) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Requests end while the views they fill are still bound (their completion runs on disposal).
        disposables.clear();
        release();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Runs once the views are bound.
     */
    public void setupViews() {
    }

    public void loadData() {
    }

    /**
     * Runs before the views are unbound.
     */
    public void release() {
    }

    public boolean canLoadMore() {
        return true;
    }

    /**
     * True when the fragment handled back itself (ACBase then does nothing more).
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True when back pops this fragment off the activity's back stack.
     */
    public boolean canGoBack() {
        return getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0;
    }

    public void onRationaleDenied() {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        onRationaleDenied();
    }

    public void initToolbar() {
        setToolbarVisible(true);
    }

    public void setupMenuButtons(ArrayList<DataAppMenu> menuList, MenuClickListener listener) {
        activity.setupMenuButtons(menuList, listener);
    }

    public void setTitle(int resId) {
        activity.setToolbarTitle(resId);
    }

    public void setTitle(String title) {
        activity.setToolbarTitle(title);
    }

    public void setToolbarVisible(boolean visible) {
        if (activity.m_toolbar != null)
            activity.m_toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        activity.showLoading();
    }

    public void showLoading(String msg, boolean cancelable) {
        activity.showLoadingDialog(msg, cancelable);
    }

    public void hideLoading() {
        activity.dismissLoadingDialog();
    }

    /**
     * From any thread: hides the loading view and shows the message on the main thread.
     */
    protected void hideLoadingWithToast(final int resId) {
        AppUtils.runDelayed(disposables, 100, new DelayCallback() {
            @Override
            public void onReady() {
                hideLoading();
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
