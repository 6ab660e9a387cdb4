/*
 * Maps string resource names to integer identifiers in public static final int fields, which other
 * code passes where a string resource is expected. Most values are set at declaration and become
 * compile-time constants copied into callers. The menu shortcut labels and a few other entries are
 * blank finals, filled in by the static initializer when the class is first initialized.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * Numbers follow name order regardless of how a field is initialized: this one is 2131623982,
     * the statically assigned abc_action_bar_up_description is 2131623983, and
     * abc_action_menu_overflow_description is 2131623984.
     */
    public static final int abc_action_bar_home_description = 2131623982;
    public static final int abc_action_menu_overflow_description = 2131623984;
    public static final int abc_action_mode_done = 2131623985;
    public static final int abc_activity_chooser_view_see_all = 2131623986;
    public static final int abc_activitychooserview_choose_application = 2131623987;
    public static final int abc_capital_off = 2131623988;
    public static final int abc_capital_on = 2131623989;
    public static final int abc_font_family_body_1_material = 2131623990;
    public static final int abc_font_family_body_2_material = 2131623991;
    public static final int abc_font_family_button_material = 2131623992;
    public static final int abc_font_family_caption_material = 2131623993;
    public static final int abc_font_family_display_1_material = 2131623994;
    public static final int abc_font_family_display_2_material = 2131623995;
    public static final int abc_font_family_display_3_material = 2131623996;
    public static final int abc_font_family_display_4_material = 2131623997;
    public static final int abc_font_family_headline_material = 2131623998;
    public static final int abc_font_family_menu_material = 2131623999;
    public static final int abc_font_family_subhead_material = 2131624000;
    public static final int abc_font_family_title_material = 2131624001;
    public static final int abc_search_hint = 2131624012;
    public static final int abc_searchview_description_clear = 2131624013;
    public static final int abc_searchview_description_query = 2131624014;
    public static final int abc_searchview_description_submit = 2131624016;
    public static final int abc_searchview_description_voice = 2131624017;
    public static final int abc_shareactionprovider_share_with = 2131624018;
    public static final int abc_shareactionprovider_share_with_application = 2131624019;
    public static final int abc_toolbar_collapse_description = 2131624020;
    public static final int search_menu_title = 2131624158;
    public static final int status_bar_notification_info_overflow = 2131624165;
    /**
     * These blank finals are not constant expressions, so a read from another class loads the
     * value at run time and triggers this class's initialization first.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_searchview_description_search;

    static {
        // Every blank final declared above must be assigned here exactly once, or the class fails
        // to compile; the nine menu shortcut labels take the consecutive numbers 2131624002 to
        // 2131624010.
        abc_action_bar_up_description = 2131623983;
        abc_menu_alt_shortcut_label = 2131624002;
        abc_menu_ctrl_shortcut_label = 2131624003;
        abc_menu_delete_shortcut_label = 2131624004;
        abc_menu_enter_shortcut_label = 2131624005;
        abc_menu_function_shortcut_label = 2131624006;
        abc_menu_meta_shortcut_label = 2131624007;
        abc_menu_shift_shortcut_label = 2131624008;
        abc_menu_space_shortcut_label = 2131624009;
        abc_menu_sym_shortcut_label = 2131624010;
        abc_prepend_shortcut_label = 2131624011;
        abc_searchview_description_search = 2131624015;
    }

    /**
     * Private and empty, so the class is never instantiated from outside and serves only as a
     * holder of static fields.
     */
    private R$string() {
    }
}
