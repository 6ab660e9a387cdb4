/*
 * Shows a month calendar pager above a list of schedule entries for the chosen day, and fetches
 * schedules one month at a time. Each month's reply is cached under a "year-month" key. setupViews
 * builds, in order, the date header, the list adapter, the calendar listener and adapter, and the
 * pager, and then loads the starting month. Date taps, page swipes and finished loads all lead to
 * selectDate, which fills the list from the cache or requests the month and lets the reply call
 * selectDate again. The cache, selectedDate and selectedPosition are shared by all these paths.
 */
package com.torrilin.blackpinksongs.ui.page.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseFragment;
import com.torrilin.blackpinksongs.data.data.DDay;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.DataBase;
import com.torrilin.blackpinksongs.data.data.DataSchedule;
import com.torrilin.blackpinksongs.data.data.api.APISchedule;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list.AdapterScheduleList;
import com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.list.AdapterScheduleListener;
import com.torrilin.blackpinksongs.ui.page.schedule.view.ViewDay;
import com.torrilin.blackpinksongs.ui.view.list.ViewBaseList;
import com.torrilin.blackpinksongs.ui.view.popup.PopupScheduleAlarm;
import com.torrilin.blackpinksongs.util.AppUtils;
import com.torrilin.blackpinksongs.util.Logger;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;
import com.torrilin.blackpinksongs.utils.api.ApiRequests;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FGScheduleCalendar extends BaseFragment {
    public static final String TAG = FGScheduleCalendar.class.getSimpleName();

    @BindView(R.id.tv_date)
    protected TextView tv_date;
    @BindView(R.id.view_calendar)
    protected MonthPager view_calendar;
    @BindView(R.id.list)
    protected ViewBaseList list;
    @BindView(R.id.layer_scroll)
    protected ScrollView layer_scroll;

    private AdapterScheduleList scheduleAdapter;
    /**
     * Pager position of the month on screen; it stays -1 until a page is selected, and
     * updateCalendar then falls back to the pager's current position.
     */
    private int selectedPosition = -1; // 선택된 페이지 위치
    private CalendarDate selectedDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener calendarListener;
    private ArrayList<Calendar> monthViews = new ArrayList<>();

    /**
     * Monthly replies keyed by year + "-" + month, so month 5 of year y is stored under y + "-5".
     * Only loadMonthSchedule's reply fills it, and a key present here stops that month from being
     * requested again.
     */
    private Map<String, APISchedule.DataScheduleDay> scheduleCache = new HashMap<>(); // 캐시


    /**
     * A null bundle is replaced by an empty one, so setupViews can call getArguments() without a
     * null check.
     */
    public static FGScheduleCalendar newInstance(Bundle arg) {
        if (arg == null) {
            arg = new Bundle();
        }
        FGScheduleCalendar fragment = new FGScheduleCalendar();
        fragment.setArguments(arg);
        return fragment;
    }

    public static FGScheduleCalendar newInstance() {
        return newInstance(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_schedule, null);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupViews() {
        // Order matters here: selectedDate must exist before loadMonthSchedule reads it, and the
        // adapters built in initScheduleList must exist before a load reply calls selectDate.
        initDate();
        initScheduleList();
        loadMonthSchedule(selectedDate.year, selectedDate.month, selectedDate.getDay());

        // A positive PARAM_SCHEDULE_IDX in the arguments opens that schedule's detail screen at
        // once, passing on the index, the title (empty by default) and the ad flag (false by
        // default).
        if (getArguments().getInt("PARAM_SCHEDULE_IDX", 0) > 0) {
            Logger.debug("DEVLOG", "2 :");

            Intent intent = new Intent(context, ACScheduleDetail.class);
            intent.putExtra("PARAM_SCHEDULE_IDX", getArguments().getInt("PARAM_SCHEDULE_IDX", 0));
            intent.putExtra("PARAM_SCHEDULE_TITLE", getArguments().getString("PARAM_SCHEDULE_TITLE", ""));
            intent.putExtra("PARAM_SCHEDULE_AD", getArguments().getBoolean("PARAM_SCHEDULE_AD", false));
            context.startActivity(intent);

        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every row is rebound each time the fragment resumes, so the list is redrawn after
        // returning from another screen.
        scheduleAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_report)
    protected void click_btn_report() {
        startActivity(new Intent(activity, ACScheduleReq.class));
    }

    @OnClick(R.id.btn_before)
    protected void onClick_btn_before() {
        // Moves the pager one month back; the page change triggers onPageSelected, which selects
        // and, if needed, loads that month.
        view_calendar.setCurrentItem(view_calendar.getCurrentPosition() - 1);
    }

    @OnClick(R.id.btn_after)
    protected void onClick_btn_after() {
        view_calendar.setCurrentItem(view_calendar.getCurrentPosition() + 1);
    }

    private void initDate() {
        selectedDate = new CalendarDate();
        tv_date.setText(selectedDate.getYear() + "." + selectedDate.getMonth());
    }

    private void initScheduleList() {
        initCalendarListener();
        // ViewDay draws each day cell and asks the provider below whether a day has a schedule to
        // mark.
        ViewDay decoView = new ViewDay(context);
        // 일정있음 이벤트 정의
        decoView.setScheduleProvider(new ViewDay.ScheduleProvider() {
            @Override
            public DataSchedule findSchedule(int year, int month, int day) {
                String key = year + "-" + month;
                if (scheduleCache.containsKey(key)) {
                    for (DDay dDay : scheduleCache.get(key).getDays()) {
                        if (dDay.getDay() == day) {
                            ArrayList<DataSchedule> datas = dDay.getSchedule_list();
                            if (datas.size() > 0) {
                                DataSchedule schedule = datas.get(0);
                                schedule.setIcon_type(dDay.getIcon_type());
                                return schedule;
                            }
                        }
                    }
                }
                return null;
            }
        });

        //주관,월간,주간 설정
        calendarAdapter = new CalendarViewAdapter(context, calendarListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, decoView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType viewType) {

            }
        });

        // Tapping a row opens the detail screen with the schedule's index and title; tapping its
        // alarm opens PopupScheduleAlarm and rebinds the list once the alarm changes.
        scheduleAdapter = new AdapterScheduleList(activity, new AdapterScheduleListener() {
            @Override
            public void onMainViewClick(DataSchedule schedule) {
                Intent intent = new Intent(activity, ACScheduleDetail.class);
                intent.putExtra("PARAM_SCHEDULE_IDX", schedule.getSchedule_idx());
                intent.putExtra("PARAM_SCHEDULE_TITLE", schedule.getTitle());
                startActivity(intent);
            }

            @Override
            public void onAlarmClick(DataSchedule schedule) {
                PopupScheduleAlarm dialog = new PopupScheduleAlarm(activity);
                dialog.setAlarmData(schedule.getSchedule_idx(), schedule.getMillisecond(), schedule.getTitle(), new PopupScheduleAlarm.OnAlarmChangedListener() {
                    @Override
                    public void onChanged() {
                        scheduleAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }

            @Override
            public void onLastItemVisible(int itemCount) {

            }

            @Override
            public void onItemClick(DataBase item) {

            }
        });

        // The list's column count comes from the list_max_cloumn integer resource.
        list.setup(activity, scheduleAdapter, AppUtils.getInteger(R.integer.list_max_cloumn), "");


        initViewPager();
    }

    private void initCalendarListener() {
        calendarListener = new OnSelectDateListener() {
            //날짜 선택 이벤트(목록의 데이터를 날짜에 해당하는 데이터로 출력)
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day goes straight to selectDate, which may start a month load.
                selectDate(date.year, date.month, date.day);
            }

            //월 선택 이벤트(달력의 월을 선택된 위치로 변경
            @Override
            public void onSelectOtherMonth(int offset) {
                // Another month was picked inside the grid, so the pager moves by that offset.
                view_calendar.selectOtherMonth(offset);
            }
        };
    }

    //날짜 선택 애니메션 설정
    private void initViewPager() {
        view_calendar.setAdapter(calendarAdapter);
        view_calendar.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        view_calendar.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Fades neighbouring months with alpha = sqrt(1 - |position|): the centred page
                // (0) is opaque, a page at 0.75 gets sqrt(0.25) = 0.5, and a page fully off screen
                // (±1) is invisible.
                view.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        view_calendar.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                monthViews = calendarAdapter.getPagers();
                // Pages are reused, so the position is folded onto the adapter's page list with a
                // modulo; with three pages, position 1001 uses entry 2. That page's seed date
                // becomes the selected date and the header text.
                if (monthViews.get(position % monthViews.size()) != null) {
                    CalendarDate date = monthViews.get(position % monthViews.size()).getSeedDate();
                    selectedDate = date;
                    tv_date.setText(date.getYear() + "." + date.getMonth());
                    selectDate(date.getYear(), date.getMonth(), date.getDay());
                }

                list.showEmpty(scheduleAdapter.getItemCount() == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    /**
     * Clears the list, then fills it with the matching day's schedules if the month is cached. If
     * the month is cached but has no entry for the day, the list stays empty. An uncached month
     * starts a load whose reply calls selectDate again, and that call finds the cache filled, so
     * no second request is made. In both cases the calendar is redrawn and the empty view is
     * toggled.
     */
    private void selectDate(int year, int month, int day) {
        Logger.debug("DEVLOG", "");
        String key = year + "-" + month;
        scheduleAdapter.clear();

        if (scheduleCache.containsKey(key)) {
            for (DDay dDay : scheduleCache.get(key).getDays()) {
                if (dDay.getDay() == day) {
                    scheduleAdapter.setSchedules(dDay.getSchedule_list());
                    break;
                }
            }
        } else {
            loadMonthSchedule(year, month, day);
        }
        updateCalendar(year, month, day);
        list.showEmpty(scheduleAdapter.getItemCount() == 0);
    }

    private void updateCalendar(int year, int month, int day) {
        // Before any page has been selected, the pager's current position is used.
        if (selectedPosition < 0) selectedPosition = view_calendar.getCurrentPosition();
        monthViews = calendarAdapter.getPagers();
        // The selected date is stored through a static call on the adapter class, so every month
        // page shares it. Only the page on screen is redrawn, folded by the same modulo used in
        // onPageSelected.
        CalendarViewAdapter.saveSelectedDate(new CalendarDate(year, month, day));
        monthViews.get(selectedPosition % monthViews.size()).update();
    }

    /**
     * Returns at once for a cached month; otherwise it requests that month. On reply it caches
     * data.message, then reselects the day if day is positive, or only redraws the calendar
     * markers if day is 0 or less. onError does nothing, so the month stays uncached and is
     * requested again the next time it is selected.
     */
    private void loadMonthSchedule(final int year, final int month, final int day) {
        String key = year + "-" + month;
        if (scheduleCache.containsKey(key))
            return;

        ApiRequests.loadScheduleList(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onResponse(DAPIBase response) {
                APISchedule data = (APISchedule) response;
                scheduleCache.put(year + "-" + month, data.message);
                if (day > 0) {
                    selectDate(year, month, day);
                } else {
                    updateCalendar(year, month, day);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean onResult(int code) {
                return false;
            }

            @Override
            public void onError(Throwable t) {

            }
        }), year, month);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
