/*
 * Base activity shared by the app's screens. A subclass's setContentView call drives setup: it
 * applies settings, inflates the layout, binds the toolbar, menu and drawer views with
 * ButterKnife, sets the default title and then calls initViews. onPostCreate then picks the start
 * icon: a drawer menu on ACMain and a back arrow elsewhere. Lifecycle callbacks report to
 * AppHolder, EventBus registration lasts only from onResume to onPause, and onDestroy calls
 * releaseResources before disposing RxJava subscriptions and unbinding views. Back presses go
 * through currentFragment, the once-a-day exit dialog and a two-press exit.
 */
package com.torrilin.blackpinksongs.app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.listener.MenuClickListener;
import com.torrilin.blackpinksongs.data.data.DataAppMenu;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.app.AppState;
import com.torrilin.blackpinksongs.ui.page.main.ACMain;
import com.torrilin.blackpinksongs.ui.view.popup.DlgExit;
import com.torrilin.blackpinksongs.ui.view.popup.DlgLoading;
import com.torrilin.blackpinksongs.util.AdManager;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ACBase extends AppCompatActivity {
    /**
     * These are bound as optional views, so any of them is null on a layout without that id. The
     * title and start-icon setters check for null, but setupMenuButtons needs all four menu
     * buttons to be present.
     */
    @BindView(R.id.btn_menu_1)
    ViewGroup btn_menu_1;
    @BindView(R.id.btn_menu_2)
    ViewGroup btn_menu_2;
    @BindView(R.id.btn_menu_3)
    ViewGroup btn_menu_3;
    @BindView(R.id.btn_menu_4)
    ViewGroup btn_menu_4;

    @BindView(R.id.ic_menu_1)
    ImageView ic_menu_1;
    @BindView(R.id.ic_menu_2)
    ImageView ic_menu_2;
    @BindView(R.id.ic_menu_4)
    ImageView ic_menu_4;

    @BindView(R.id.iv_start_icon)
    ImageView iv_start_icon;

    @BindView(R.id.layer_title)
    ViewGroup layer_title;
    @BindView(R.id.tv_tool_title)
    TextView tv_tool_title;

    @BindView(R.id.m_toolbar)
    ViewGroup m_toolbar;
    @BindView(R.id.tool_start)
    ViewGroup tool_start;
    @BindView(R.id.tool_menu)
    ViewGroup tool_menu;

    @BindView(R.id.tv_menu3)
    TextView tv_menu3;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    private Unbinder unbinder;
    /**
     * When true and no fragment consumes back, back leads to the exit dialog or two-press exit
     * instead of default handling. showFragment also overwrites it.
     */
    private boolean exitOnBack = false;

    /**
     * Set by the first press in handleDoubleBackExit and cleared two seconds later by
     * backPressedResetTask.
     */
    private boolean backPressedOnce = false;
    /**
     * Created during activity construction, so it posts to that thread's looper, the main thread.
     */
    private Handler handler = new Handler();
    /**
     * The last fragment passed to showFragment; onBackPressed consults it.
     */
    private BaseFragment currentFragment;

    /**
     * Subclasses add their subscriptions here, and all of them are disposed in onDestroy.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private Runnable backPressedResetTask = new Runnable() {
        @Override
        public void run() {
            backPressedOnce = false;
        }
    };

    private void exitApp() {
        // Finishes every activity that AppHolder tracks through the lifecycle callbacks below.
        AppHolder.getInstance().finishAll();
    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(AppUtils.getString(resId));
    }

    public void setToolbarTitle(String sTitle) {

        if(tv_tool_title!=null)
            tv_tool_title.setText(sTitle);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes toolbar up-navigation through the same back handling as a hardware back press.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * Does nothing while a dialog is showing. A dialog that exists but is not showing is replaced
     * by a new one.
     */
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            return;

        loadingDialog = new DlgLoading(this);
        loadingDialog.show();
    }

    /**
     * The reference is cleared only when the dialog was showing, and any exception from dismiss is
     * ignored.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides all four slots, then places each entry. Entries titled "schedule" or "report" go to
     * slot 3 with a fixed label wherever they appear, and if both are present the later one wins.
     * Other entries are placed by list index: 0 goes to button 1, 1 to button 2, 2 to button 4,
     * and index 3 or higher is not shown. For example, [home, schedule, list] puts home on button
     * 1, schedule on button 3 and list on button 4, and button 2 stays hidden.
     */
    public void setupMenuButtons(ArrayList<DataAppMenu> menuList, final MenuClickListener listener) {
        btn_menu_1.setVisibility(View.GONE);
        btn_menu_2.setVisibility(View.GONE);
        btn_menu_3.setVisibility(View.GONE);
        btn_menu_4.setVisibility(View.GONE);

        for (int i = 0; i < menuList.size(); i++) {
            final DataAppMenu menu = menuList.get(i);

            if (menu.getTitle().equals("schedule")) {
                btn_menu_3.setVisibility(View.VISIBLE);
                btn_menu_3.setTag(menu);
                btn_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The menu is read from the tag at click time, so the entry assigned to
                        // slot 3 last is the one passed.
                        listener.onMenuClick((DataAppMenu) btn_menu_3.getTag());
                    }
                });
                tv_menu3.setText("스케쥴");
            } else if (menu.getTitle().equals("report")) {
                btn_menu_3.setVisibility(View.VISIBLE);
                btn_menu_3.setTag(menu);
                btn_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMenuClick((DataAppMenu) btn_menu_3.getTag());
                    }
                });
                tv_menu3.setText("제보");
            } else {
                // Slots are chosen by position in the list, not by a count of shown buttons, so a
                // schedule or report entry at index 0 leaves button 1 hidden.
                switch (i) {
                    case 0: {
                        btn_menu_1.setVisibility(View.VISIBLE);
                        btn_menu_1.setTag(menu);
                        ic_menu_1.setBackgroundResource(menu.getIconResId());
                        btn_menu_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onMenuClick((DataAppMenu) btn_menu_1.getTag());
                            }
                        });
                        break;
                    }
                    case 1: {
                        btn_menu_2.setVisibility(View.VISIBLE);
                        btn_menu_2.setTag(menu);
                        ic_menu_2.setBackgroundResource(menu.getIconResId());
                        btn_menu_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onMenuClick((DataAppMenu) btn_menu_2.getTag());
                            }
                        });
                        break;
                    }
                    case 2: {
                        btn_menu_4.setVisibility(View.VISIBLE);
                        btn_menu_4.setTag(menu);
                        ic_menu_4.setBackgroundResource(menu.getIconResId());
                        btn_menu_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                listener.onMenuClick((DataAppMenu) btn_menu_4.getTag());
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unlike showLoading, this always replaces a showing dialog, so the new message and cancelable
     * setting take effect.
     */
    public void showLoadingDialog(CharSequence msg, boolean cancelable) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = new DlgLoading(this);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.showMessage(msg);
        loadingDialog.show();
    }

    public void setExitOnBack(boolean exitOnBack) {
        this.exitOnBack = exitOnBack;
    }

    public void setBackStartIcon() {

        if(iv_start_icon!=null) {
            iv_start_icon.setVisibility(View.VISIBLE);
            iv_start_icon.setBackgroundResource(R.drawable.ic_toolbar_back);

            // Uses tool_start without a null check, so a layout that has iv_start_icon also needs
            // tool_start.
            tool_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public void setMenuStartIcon() {
        if(iv_start_icon!=null) {
            iv_start_icon.setVisibility(View.VISIBLE);
            iv_start_icon.setBackgroundResource(R.drawable.ic_main_header_menu);

            tool_start.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View view) {
                    // drawerLayout must be bound on screens that use this icon.
                    drawerLayout.openDrawer(Gravity.START);
                }
            });
        }
    }

    /**
     * Returns silently on a zero container id or a null fragment. The cast requires a
     * BaseFragment; any other Fragment throws ClassCastException.
     */
    public void showFragment(int containerViewId, androidx.fragment.app.Fragment fragment, String tag, boolean isReplace, boolean exitOnBack) {
        if (containerViewId == 0) return;
        if (fragment == null) return;
        currentFragment = (BaseFragment) fragment;
        this.exitOnBack = exitOnBack;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Uses add, not replace, so earlier fragments stay in the container under the new one.
        transaction.add(containerViewId, fragment, tag);
        if (isReplace) {
            // The back-stack entry is what lets super.onBackPressed pop this fragment when
            // canGoBack is true.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Precedence: a fragment that handles back itself, then a fragment that can go back, then,
     * when exitOnBack is set, the exit dialog at most once per calendar day and the two-press
     * exit on other presses, else default handling.
     */
    @Override
    public void onBackPressed() {

        if (this.currentFragment != null && currentFragment.onBackPressed()) {
            // The fragment handled back itself.
        } else if (this.currentFragment != null && currentFragment.canGoBack()) {
            super.onBackPressed();
        } else if (exitOnBack) {
            // Today's date is recorded before the dialog shows, so even cancelling it means later
            // presses that day use the two-press exit.
            if (AppState.getInstance().shouldShowExitDialog()) {
                AppState.getInstance().setExitDialogTodayTime();
                DlgExit dlgExit = new DlgExit(this);
                dlgExit.setListener(new DlgExit.ExitListener() {
                    @Override
                    public void onExit() {
                        exitApp();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dlgExit.show();
            } else {
                handleDoubleBackExit();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Runs before inflation, so whatever it changes is already in effect when the layout is
        // inflated.
        AppUtils.applySettings(this);
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so the views exist, and initViews runs after it
        // so subclasses can use the bound fields.
        unbinder = ButterKnife.bind(this);
        getApplicationContext();
        // Sets the app name as the default title. A subclass can replace it in initViews, which
        // runs next.
        setToolbarTitle(R.string.app_name);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with AppHolder so exitApp can finish it later.
        AppHolder.getInstance().onActivityCreated(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppHolder.getInstance().onActivityPaused(this);
        // Paired with the register call in onResume. EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHolder.getInstance().onActivityResumed(this);
        // Events are delivered only while this activity is in the foreground.
        EventBus.getDefault().register(this);
        AdManager.getInstance().onResume(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Subclass cleanup runs before unbind, so bound views are still reachable inside
        // releaseResources.
        releaseResources();

        AppHolder.getInstance().onActivityDestroyed(this);
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shared by showLoading, showLoadingDialog and dismissLoadingDialog, and public so other code
     * can inspect it.
     */
    public DlgLoading loadingDialog;

    protected abstract void initViews();

    protected abstract void releaseResources();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, when the subclass has already called setContentView and the views
        // are bound.
        if(this  instanceof ACMain)
            setMenuStartIcon();
        else
            setBackStartIcon();
    }

    // A second back press within two seconds exits the app.
    public void handleDoubleBackExit() {
        if (backPressedOnce) {
            exitApp();
            // exitApp finishes the activities AppHolder tracks, and finishAffinity then also
            // finishes this task's activities.
            finishAffinity();
        } else {
            backPressedOnce = true;

            Toast.makeText(getApplicationContext(), R.string.msg_exit_again, Toast.LENGTH_LONG).show();
            // Each first press posts a new reset, which ends the two-second window for a second
            // press.
            handler.postDelayed(backPressedResetTask, 2000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusFunc(DataBase dataBase) {
    }
}
