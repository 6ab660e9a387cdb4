/*
 * Holds the main and other category lists. get() builds all_category once from main_category and
 * caches it, so later changes to main_category are not reflected. getCategory() reshuffles
 * other_category in place on every call.
 */
package com.torrilin.blackpinksongs.data.data;

import com.torrilin.blackpinksongs.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class DataMainCategory extends DataBase {
    private static final String TAG = DataMainCategory.class.getSimpleName();
    public ArrayList<DataCategoryList> all_category;
    public ArrayList<DataCategoryList> main_category;
    public ArrayList<DataCategoryList> other_category;

    /**
     * If all_category is already set, it is returned as is, even when main_category has other
     * entries.
     */
    public ArrayList<DataCategoryList> get() {
        if (all_category == null) {
            all_category = new ArrayList<>();
            if (main_category != null)
                all_category.addAll(main_category);
        }
        Logger.log("HSSEO", "COUNT : " + all_category.size());
        return all_category;
    }

    public ArrayList<DataCategoryList> getCategory() {
        if (other_category == null)
            other_category = new ArrayList<>();
        shuffleOtherCategory();
        Logger.log("HSSEO", "COUNT : " + other_category.size());
        return other_category;
    }

    public void shuffleOtherCategory() {
        // Seeding with nanoTime gives a different order on each call. other_category must be
        // non-null; getCategory ensures this first.
        long seed = System.nanoTime();
        Collections.shuffle(other_category, new Random(seed));
    }
}
