/*
 * Maps each drawable name to a fixed int resource identifier, the kind of value Android drawable
 * lookups such as Resources.getDrawable accept. Most fields are constant expressions set where
 * they are declared. Ten are blank finals that the static block fills in when the class is
 * initialized. Apart from these fields the class holds no state, and it cannot be instantiated.
 */
package com.google.android.material;

/**
 * Declared final with a private constructor, so it serves only as a namespace for its static
 * fields, which callers read as R$drawable.name.
 */
public final class R$drawable {
    /**
     * A worked example of the ID layout: 2131230967 is 0x7F0800F7, which under Android's
     * package/type/entry split reads as package 0x7F, type 0x08 and entry 0x00F7. Because each
     * initializer here is a constant expression, javac copies the number into every class that
     * reads the field, so changing a value only takes effect in readers that are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230967;
    public static final int abc_action_bar_item_background_material = 2131230968;
    public static final int abc_btn_borderless_material = 2131230969;
    public static final int abc_btn_check_material = 2131230970;
    public static final int abc_btn_check_material_anim = 2131230971;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230972;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230973;
    public static final int abc_btn_colored_material = 2131230974;
    public static final int abc_btn_default_mtrl_shape = 2131230975;
    public static final int abc_btn_radio_material = 2131230976;
    public static final int abc_btn_radio_material_anim = 2131230977;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230978;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230979;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230980;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230981;
    public static final int abc_cab_background_internal_bg = 2131230982;
    public static final int abc_cab_background_top_material = 2131230983;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230984;
    public static final int abc_control_background_material = 2131230985;
    public static final int abc_dialog_material_background = 2131230986;
    public static final int abc_edit_text_material = 2131230987;
    /**
     * From here through abc_vector_test the values rise by exactly one per field, from 2131230967
     * up to 2131231045, in step with the alphabetical order of the names.
     */
    public static final int abc_ic_ab_back_material = 2131230988;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230989;
    public static final int abc_ic_clear_material = 2131230990;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230991;
    public static final int abc_ic_go_search_api_material = 2131230992;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230993;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230994;
    public static final int abc_ic_menu_overflow_material = 2131230995;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230996;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230997;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230998;
    public static final int abc_ic_search_api_material = 2131230999;
    public static final int abc_ic_voice_search_api_material = 2131231000;
    public static final int abc_item_background_holo_dark = 2131231001;
    public static final int abc_item_background_holo_light = 2131231002;
    public static final int abc_list_divider_material = 2131231003;
    public static final int abc_list_divider_mtrl_alpha = 2131231004;
    public static final int abc_list_focused_holo = 2131231005;
    public static final int abc_list_longpressed_holo = 2131231006;
    public static final int abc_list_pressed_holo_dark = 2131231007;
    public static final int abc_list_pressed_holo_light = 2131231008;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231009;
    public static final int abc_list_selector_background_transition_holo_light = 2131231010;
    public static final int abc_list_selector_disabled_holo_dark = 2131231011;
    public static final int abc_list_selector_disabled_holo_light = 2131231012;
    public static final int abc_list_selector_holo_dark = 2131231013;
    public static final int abc_list_selector_holo_light = 2131231014;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231015;
    public static final int abc_popup_background_mtrl_mult = 2131231016;
    public static final int abc_ratingbar_indicator_material = 2131231017;
    public static final int abc_ratingbar_material = 2131231018;
    public static final int abc_ratingbar_small_material = 2131231019;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231020;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231021;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231022;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231023;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231024;
    public static final int abc_seekbar_thumb_material = 2131231025;
    public static final int abc_seekbar_tick_mark_material = 2131231026;
    public static final int abc_seekbar_track_material = 2131231027;
    public static final int abc_spinner_mtrl_am_alpha = 2131231028;
    public static final int abc_spinner_textfield_background_material = 2131231029;
    public static final int abc_star_black_48dp = 2131231030;
    public static final int abc_star_half_black_48dp = 2131231031;
    public static final int abc_switch_thumb_material = 2131231032;
    public static final int abc_switch_track_mtrl_alpha = 2131231033;
    public static final int abc_tab_indicator_material = 2131231034;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231035;
    public static final int abc_text_cursor_material = 2131231036;
    public static final int abc_text_select_handle_left_mtrl = 2131231037;
    public static final int abc_text_select_handle_middle_mtrl = 2131231038;
    public static final int abc_text_select_handle_right_mtrl = 2131231039;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231040;
    public static final int abc_textfield_default_mtrl_alpha = 2131231041;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231042;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231043;
    public static final int abc_textfield_search_material = 2131231044;
    public static final int abc_vector_test = 2131231045;
    /**
     * The sequence jumps from 2131231045 to 2131231073 here. IDs need not be consecutive, but each
     * must stay distinct from every other drawable ID in this class, including the ones set in the
     * static block.
     */
    public static final int avd_hide_password = 2131231073;
    public static final int avd_show_password = 2131231074;
    public static final int btn_checkbox_checked_mtrl = 2131231146;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231147;
    public static final int btn_checkbox_unchecked_mtrl = 2131231148;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231149;
    public static final int btn_radio_off_mtrl = 2131231157;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231158;
    public static final int btn_radio_on_mtrl = 2131231159;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231160;
    /**
     * design_ic_visibility_off ends at 2131231359 and design_snackbar_background takes 2131231361.
     * The value in between, 2131231360, belongs to design_password_eye in the static block, so
     * both groups draw on one number sequence.
     */
    public static final int design_fab_background = 2131231357;
    public static final int design_ic_visibility = 2131231358;
    public static final int design_ic_visibility_off = 2131231359;
    public static final int design_snackbar_background = 2131231361;
    /**
     * Across all declared-with-value fields, values keep rising with the names' alphabetical
     * order, even where the gaps grow large, as from 2131231361 to 2131231951 here.
     */
    public static final int ic_clock_black_24dp = 2131231951;
    public static final int ic_keyboard_black_24dp = 2131232136;
    public static final int ic_m3_chip_check = 2131232176;
    public static final int ic_m3_chip_checked_circle = 2131232177;
    public static final int ic_m3_chip_close = 2131232178;
    public static final int ic_mtrl_checked_circle = 2131232201;
    public static final int ic_mtrl_chip_checked_black = 2131232202;
    public static final int ic_mtrl_chip_checked_circle = 2131232203;
    public static final int ic_mtrl_chip_close_circle = 2131232204;
    public static final int m3_appbar_background = 2131232670;
    public static final int m3_popupmenu_background_overlay = 2131232671;
    public static final int m3_radiobutton_ripple = 2131232672;
    public static final int m3_selection_control_ripple = 2131232673;
    public static final int m3_tabs_background = 2131232674;
    public static final int m3_tabs_line_indicator = 2131232675;
    public static final int m3_tabs_rounded_line_indicator = 2131232676;
    public static final int m3_tabs_transparent_background = 2131232677;
    /**
     * material_cursor_drawable at 2131232692 and material_ic_clear_black_24dp at 2131232694 leave
     * 2131232693 open. The static block assigns that value to material_ic_calendar_black_24dp,
     * which keeps the alphabetical order intact across both kinds of field.
     */
    public static final int material_cursor_drawable = 2131232692;
    public static final int material_ic_clear_black_24dp = 2131232694;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232696;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232697;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232698;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232699;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232700;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232701;
    /**
     * mtrl_bottomsheet_drag_handle takes 2131232726 and the next field here starts at 2131232730.
     * The three values in between, 2131232727 to 2131232729, go to the mtrl_checkbox_button fields
     * set in the static block.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131232726;
    /**
     * These six checkbox icon entries run from 2131232730 to 2131232735 in the alphabetical order
     * of their state-pair suffixes.
     */
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232730;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232731;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232732;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232733;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232734;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232735;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232736;
    public static final int mtrl_dialog_background = 2131232737;
    /**
     * The skipped 2131232738 is mtrl_dropdown_arrow, and the skipped 2131232741 two lines down is
     * mtrl_ic_cancel; both are assigned in the static block.
     */
    public static final int mtrl_ic_arrow_drop_down = 2131232739;
    public static final int mtrl_ic_arrow_drop_up = 2131232740;
    public static final int mtrl_ic_check_mark = 2131232742;
    public static final int mtrl_ic_checkbox_checked = 2131232743;
    public static final int mtrl_ic_checkbox_unchecked = 2131232744;
    public static final int mtrl_ic_error = 2131232745;
    public static final int mtrl_ic_indeterminate = 2131232746;
    /**
     * The value 2131232747 just below this one is given to mtrl_navigation_bar_item_background in
     * the static block.
     */
    public static final int mtrl_popupmenu_background = 2131232748;
    public static final int mtrl_popupmenu_background_overlay = 2131232749;
    /**
     * The switch thumb entries take ten consecutive values, 2131232750 to 2131232759, in name
     * order.
     */
    public static final int mtrl_switch_thumb = 2131232750;
    public static final int mtrl_switch_thumb_checked = 2131232751;
    public static final int mtrl_switch_thumb_checked_pressed = 2131232752;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232753;
    public static final int mtrl_switch_thumb_pressed = 2131232754;
    public static final int mtrl_switch_thumb_pressed_checked = 2131232755;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232756;
    public static final int mtrl_switch_thumb_unchecked = 2131232757;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232758;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232759;
    public static final int mtrl_switch_track = 2131232760;
    public static final int mtrl_switch_track_decoration = 2131232761;
    public static final int mtrl_tabs_default_indicator = 2131232762;
    /**
     * Between mtrl_tabs_default_indicator at 2131232762 and this field, the static block places
     * navigation_empty_icon at 2131232781.
     */
    public static final int notification_action_background = 2131232799;
    public static final int notification_bg = 2131232801;
    public static final int notification_bg_low = 2131232802;
    public static final int notification_bg_low_normal = 2131232803;
    public static final int notification_bg_low_pressed = 2131232804;
    public static final int notification_bg_normal = 2131232805;
    public static final int notification_bg_normal_pressed = 2131232806;
    public static final int notification_icon_background = 2131232807;
    public static final int notification_template_icon_bg = 2131232808;
    public static final int notification_template_icon_low_bg = 2131232809;
    public static final int notification_tile_bg = 2131232810;
    public static final int notify_panel_notification_icon_bg = 2131232811;
    public static final int test_level_drawable = 2131233295;
    /**
     * The last declared-with-value field, tooltip_frame_light, holds 2131233314, the highest of
     * these values.
     */
    public static final int tooltip_frame_dark = 2131233313;
    public static final int tooltip_frame_light = 2131233314;
    /**
     * These ten fields have no initializer, so they are not constant variables and javac does not
     * inline them. Readers fetch the value from this class at run time. Java requires each of them
     * to be assigned exactly once in the static block, so adding a field here without an
     * assignment there, or assigning one twice, fails to compile.
     */
    public static final int design_password_eye;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_edit_black_24dp;
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_navigation_bar_item_background;
    public static final int navigation_empty_icon;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each value below fits a hole in the numbered sequence above. 2131231360 sits between
        // design_ic_visibility_off and design_snackbar_background, which keeps every ID in the
        // class distinct.
        design_password_eye = 2131231360;
        material_ic_calendar_black_24dp = 2131232693;
        material_ic_edit_black_24dp = 2131232695;
        // These three consecutive values, 2131232727 to 2131232729, fill the range between
        // mtrl_bottomsheet_drag_handle and the checkbox icon entries.
        mtrl_checkbox_button = 2131232727;
        mtrl_checkbox_button_checked_unchecked = 2131232728;
        mtrl_checkbox_button_icon = 2131232729;
        mtrl_dropdown_arrow = 2131232738;
        mtrl_ic_cancel = 2131232741;
        mtrl_navigation_bar_item_background = 2131232747;
        // 2131232781 is the only value assigned between 2131232762 and 2131232799, so it does not
        // collide with any other drawable ID here.
        navigation_empty_icon = 2131232781;
    }

    /**
     * Private and empty, so no instance can be created from outside this class; only the static
     * fields are meant to be used.
     */
    private R$drawable() {}
}
