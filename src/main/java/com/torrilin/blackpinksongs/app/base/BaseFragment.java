package com.torrilin.blackpinksongs.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrilin.blackpinksongs.data.data.DataAppMenu;
import com.torrilin.blackpinksongs.listener.MenuClickListener;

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
    // The same disposables under the names the pages use.
    protected CompositeDisposable requestKey = disposables, requestTag = disposables, handler = disposables, token = disposables;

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
        // A page overrides the one of these that it uses.
        setupViews();
        initData();
        b();
        onInitialize();
        setupList();
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
    }

    @Override
    public void onDestroyView() {
        release();
        a();
        onRelease();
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

    public void setupViews() {
    }

    public void initData() {
    }

    public void b() {
    }

    public void onInitialize() {
    }

    public void setupList() {
    }

    public void loadData() {
    }

    public void onActivityCreated() {
    }

    public void release() {
    }

    public void a() {
    }

    public void onRelease() {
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

    public void c(int resId) {
        setTitle(resId);
    }

    public void c(String title) {
        setTitle(title);
    }

    public void setToolbarVisible(boolean visible) {
        if (activity.m_toolbar != null)
            activity.m_toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTopBar(boolean visible) {
        setToolbarVisible(visible);
    }

    public void showLoading() {
        activity.showLoading();
    }

    public void showProgress() {
        activity.showLoading();
    }

    public void showProgress(String msg, boolean cancelable) {
        activity.showLoadingDialog(msg, cancelable);
    }

    public void hideLoading() {
        activity.dismissLoadingDialog();
    }

    public void hideProgress() {
        activity.dismissLoadingDialog();
    }
}
