/*
 * Renders one day cell of a month calendar onto a shared canvas. The calendar calls drawDay with a
 * Day, which drawDay stores. refresh then fills the number, the selection look and the schedule
 * icon (looked up through the optional ScheduleProvider), and measures and lays the view out on
 * its own. drawDay finally translates the canvas to the day's column and row before drawing, and
 * copy makes further renderers that share the same provider.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataSchedule;
import com.ldf.calendar.view.Day;

@SuppressLint("ViewConstructor")
public class ViewDay extends RelativeLayout implements IDayRenderer {
    protected Context context;
    private View rootView;
    private LayoutInflater inflater;

    /**
     * Set by drawDay before each refresh; refresh reads it without a null check.
     */
    protected Day day;

    @BindView(R.id.view_select) View view_select;
    @BindView(R.id.tv_day) TextView tv_day;
    @BindView(R.id.iv_schedule) ImageView iv_schedule;

    /**
     * Optional; while null, no day shows a schedule icon.
     */
    private ScheduleProvider scheduleProvider;

    public ViewDay(Context context) {
        super(context);
        initialize( context );
    }

    public void initialize(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_calendar_day, this, true);
        ButterKnife.bind(this, rootView);
    }

    /**
     * day must already be set, which the drawing callback does first. UNSPECIFIED specs
     * let the cell take its content size, since no parent lays it out.
     */
    public void refresh(){
        DataSchedule schedule = null;
        if(scheduleProvider != null) schedule = scheduleProvider.findSchedule(day.getDate().year, day.getDate().month, day.getDate().day);
        tv_day.setText(String.valueOf(day.getDate().day));

        updateDayColor( day.getState() );
        updateSchedule( day.getState(), schedule );
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setScheduleProvider(ScheduleProvider provider) {
        this.scheduleProvider = provider;
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refresh();

        // Saving and restoring keeps this translation from shifting the next cell drawn on the
        // same canvas. The vertical offset is day.getPosRow() times this cell's measured height.
        int count = canvas.save();
        //move to (x,y)
        canvas.translate(computeOffsetX(canvas, day), day.getPosRow() * getMeasuredHeight());
        draw(canvas);
        canvas.restoreToCount( count );
    }

    /**
     * Centers the cell within one seventh of the canvas width. Example: a canvas 700 wide gives
     * columns of 100; a cell measured 60 wide leaves 40, half is 20, so column 3 starts at 20 + 3
     * * 100 = 320. A cell wider than its column gives a negative margin and spills left.
     */
    private int computeOffsetX(Canvas canvas, Day day){
        int canvasWidth = canvas.getWidth();
        int columnWidth = canvasWidth / 7;
        int spaceX = columnWidth - getMeasuredWidth();
        int halfSpaceX = spaceX / 2;

        return halfSpaceX + (day.getPosCol() * columnWidth);
    }

    /**
     * The icon depends on both the day state and the schedule's icon type; with no schedule the
     * icon is removed from layout.
     */
    private void updateSchedule(State dayType, DataSchedule schedule) {
        if(schedule != null){
            iv_schedule.setVisibility( VISIBLE );
            iv_schedule.setBackgroundResource( getIconRes(dayType, schedule.getIcon_type()) );
        }else{
            iv_schedule.setVisibility( GONE );
        }
    }

    /**
     * Selected days show the highlight with white text, days of the previous or next month use a
     * muted color, and all other states use the primary text color.
     */
    private void updateDayColor(State dayType) {
        if(dayType == State.SELECT){
            view_select.setVisibility(VISIBLE);
            tv_day.setTextColor(Color.WHITE);
        }else if(dayType == State.NEXT_MONTH || dayType == State.PAST_MONTH){
            view_select.setVisibility(GONE);
            tv_day.setTextColor(getResources().getColor(R.color.color_day_other_month));
        }else{
            view_select.setVisibility(GONE);
            tv_day.setTextColor(getResources().getColor(R.color.color_text_primary));
        }
    }

    @Override
    public IDayRenderer copy() {
        // Returns a fresh cell with the same provider but no day; it gets one on its first
        // drawDay.
        ViewDay view = new ViewDay( context );
        view.setScheduleProvider( scheduleProvider );
        return view;
    }

    private int getIconRes(State dayType, int scheduleType){
        // Rows are icon types 1 to 6; columns are selected, normal and other-month.
        int[][] arrIcons = {
                {R.drawable.ic_day_type1_select, R.drawable.ic_day_type1, R.drawable.ic_day_type1_other},
                {R.drawable.ic_day_type2_select, R.drawable.ic_day_type2, R.drawable.ic_day_type2_other},
                {R.drawable.ic_day_type3_select, R.drawable.ic_day_type3, R.drawable.ic_day_type3_other},
                {R.drawable.ic_day_type4_select, R.drawable.ic_day_type4, R.drawable.ic_day_type4_other},
                {R.drawable.ic_day_type5_select, R.drawable.ic_day_type5, R.drawable.ic_day_type5_other},
                {R.drawable.ic_day_type6_select, R.drawable.ic_day_type6, R.drawable.ic_day_type6_other},
        };
        int index4Day = 1;
        if(dayType == State.SELECT){
            index4Day = 0;
        }else if(dayType == State.NEXT_MONTH || dayType == State.PAST_MONTH){
            index4Day = 2;
        }
        // An icon type outside 1 to 6 indexes out of bounds and falls back to the first type's
        // selected icon. Example: type 3 on a next-month day returns arrIcons[2][2]; type 0
        // returns arrIcons[0][0].
        try {
            return arrIcons[scheduleType - 1][index4Day];
        }catch (Exception Ex){
            return arrIcons[0][0];
        }
    }

    /**
     * Supplies the schedule for a date; refresh treats a null result as no schedule.
     */
    public interface ScheduleProvider {
        DataSchedule findSchedule(int year, int month, int day);
    }
}
