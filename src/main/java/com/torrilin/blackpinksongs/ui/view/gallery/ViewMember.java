/*
 * Shows categories in four fixed image-and-name slots and opens a song list screen for the slot
 * that is tapped. set replaces the stored categories, treating null as empty, and then calls
 * updateViews, which fills the slots in list order by loading each image URL and setting each
 * name. Each of the four click handlers reads the category at its own index, builds a DataSongList
 * from the constant 5 and that category's index and name, and starts ACSongList with it under the
 * extra key PARAM_DATA_SONG_LIST. The handlers depend on categories having been set first.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataSongList;
import com.torrilin.blackpinksongs.ui.page.song_list.ACSongList;
import com.torrilin.blackpinksongs.ui.view.circle_imageview.CircleImageView;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;

public class ViewMember extends RelativeLayout {
    @BindView(R.id.img_1)
    CircleImageView img_1;
    @BindView(R.id.img_2)
    CircleImageView img_2;
    @BindView(R.id.img_3)
    CircleImageView img_3;
    @BindView(R.id.img_4)
    CircleImageView img_4;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Kept in the order given to set; position 0 feeds slot 1 and the first click handler,
     * position 3 the fourth.
     */
    ArrayList<DataCategoryList> categories = new ArrayList<DataCategoryList>();
    private Context context;
    private LayoutInflater inflater;
    private View rootView;

    public ViewMember(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = this.inflater.inflate(R.layout.view_member, this, true);
        ButterKnife.bind(this, this.rootView);
    }

    @OnClick
    public void click_member_1() {
        try {
            // With no categories, get throws and the catch below swallows it, so the tap does
            // nothing; the same holds for indexes 1 to 3 in the other handlers.
            DataCategoryList category = this.categories.get(0);
            // The first argument is the fixed value 5 in every handler; only the category fields
            // vary.
            DataSongList dataSongList = new DataSongList(5, category.getCategory_idx(), category.getCategory_name());
            Intent intent = new Intent(this.context, ACSongList.class);
            intent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick
    public void click_member_2() {
        try {
            DataCategoryList category = this.categories.get(1);
            DataSongList dataSongList = new DataSongList(5, category.getCategory_idx(), category.getCategory_name());
            Intent intent = new Intent(this.context, ACSongList.class);
            intent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick
    public void click_member_3() {
        try {
            DataCategoryList category = this.categories.get(2);
            DataSongList dataSongList = new DataSongList(5, category.getCategory_idx(), category.getCategory_name());
            Intent intent = new Intent(this.context, ACSongList.class);
            intent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick
    public void click_member_4() {
        try {
            DataCategoryList category = this.categories.get(3);
            DataSongList dataSongList = new DataSongList(5, category.getCategory_idx(), category.getCategory_name());
            Intent intent = new Intent(this.context, ACSongList.class);
            intent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
            this.context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void set(ArrayList<DataCategoryList> newCategories) {
        this.categories.clear();
        // A null list leaves categories empty, so updateViews changes no slot and every click
        // handler falls into its catch.
        if (newCategories != null) {
            this.categories.addAll(newCategories);
        }
        updateViews();
    }

    public ViewMember(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public void updateViews() {
        // These arrays map each slot position to its view so that one loop can fill them.
        CircleImageView[] imageViews = {this.img_1, this.img_2, this.img_3, this.img_4};
        TextView[] nameViews = {this.tv_1, this.tv_2, this.tv_3, this.tv_4};
        // i pairs each category with the slot at the same position: the third category goes to
        // img_3 and tv_3.
        int i = 0;
        for (DataCategoryList category : this.categories) {
            AppUtils.loadImage(this.context, imageViews[i], category.getCategory_image_url());
            nameViews[i].setText(category.getCategory_name());
            i++;
        }
    }

    public ViewMember(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }
}
