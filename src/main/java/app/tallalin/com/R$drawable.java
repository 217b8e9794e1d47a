/*
 * Maps drawable resource names to fixed int identifiers in the platform's packed resource-ID form,
 * so other code can name an image or shape with a checked constant instead of a string. Every
 * value has 0x7f in the top byte and 0x08 in the next byte, and differs only in its low 16 bits.
 * Those low bits rise by exactly one from each field to the next, from 0x0029 on the first field
 * to 0x01ca on the last. The class holds only these 418 constants and no methods, so no state is
 * shared and no call order applies.
 */
package app.tallalin.com;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed and ordinary
 * code cannot create an instance. It serves purely as a namespace for constants. In Java the '$'
 * is a legal identifier character, so source that uses this top-level class must spell its name as
 * R$drawable.
 */
public final class R$drawable {
    /**
     * A value reads as three parts: 0x7f in the top byte, 0x08 in the next byte, and the entry
     * index in the low 16 bits, here 0x0029 = 41. Each field is a static final int set from a
     * literal, which makes it a compile-time constant. Java copies such constants into every class
     * that reads them, so a changed number here does not reach callers that were built earlier
     * until they are rebuilt as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
    /**
     * Entry 0x2a = 42 is one above the previous field. The same step of one holds down the whole
     * list, so the k-th field always equals 0x7f080028 + k. All values are therefore distinct, and
     * two names never resolve to the same identifier.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002a;
    public static final int abc_btn_borderless_material = 0x7f08002b;
    /**
     * The names are listed in character-code order, and the values follow that order. A name that
     * is a prefix of another sorts first, so abc_btn_check_material takes 0x2c = 44, one below
     * abc_btn_check_material_anim at 0x2d = 45.
     */
    public static final int abc_btn_check_material = 0x7f08002c;
    public static final int abc_btn_check_material_anim = 0x7f08002d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
    public static final int abc_btn_colored_material = 0x7f080030;
    public static final int abc_btn_default_mtrl_shape = 0x7f080031;
    public static final int abc_btn_radio_material = 0x7f080032;
    public static final int abc_btn_radio_material_anim = 0x7f080033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
    /**
     * The zero-padded suffixes 00001 and 00012 compare the same way as text and as numbers, so the
     * first name keeps the lower entry, 0x36, and the second takes 0x37.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
    public static final int abc_cab_background_internal_bg = 0x7f080038;
    public static final int abc_cab_background_top_material = 0x7f080039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
    public static final int abc_control_background_material = 0x7f08003b;
    public static final int abc_dialog_material_background = 0x7f08003c;
    public static final int abc_edit_text_material = 0x7f08003d;
    /**
     * abc_ic_ab_back_material (0x3e) comes before abc_ic_arrow_drop_right_black_24dp (0x3f)
     * because the names first differ at 'b' against 'r'.
     */
    public static final int abc_ic_ab_back_material = 0x7f08003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
    public static final int abc_ic_clear_material = 0x7f080040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
    public static final int abc_ic_go_search_api_material = 0x7f080042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_menu_overflow_material = 0x7f080045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_search_api_material = 0x7f080049;
    public static final int abc_ic_voice_search_api_material = 0x7f08004a;
    public static final int abc_item_background_holo_dark = 0x7f08004b;
    public static final int abc_item_background_holo_light = 0x7f08004c;
    /**
     * abc_list_divider_material sorts before abc_list_divider_mtrl_alpha because "ma" precedes
     * "mt". This gives entries 0x4d = 77 and 0x4e = 78.
     */
    public static final int abc_list_divider_material = 0x7f08004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;
    public static final int abc_list_focused_holo = 0x7f08004f;
    public static final int abc_list_longpressed_holo = 0x7f080050;
    public static final int abc_list_pressed_holo_dark = 0x7f080051;
    public static final int abc_list_pressed_holo_light = 0x7f080052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080056;
    public static final int abc_list_selector_holo_dark = 0x7f080057;
    public static final int abc_list_selector_holo_light = 0x7f080058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005a;
    public static final int abc_ratingbar_indicator_material = 0x7f08005b;
    public static final int abc_ratingbar_material = 0x7f08005c;
    public static final int abc_ratingbar_small_material = 0x7f08005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;
    public static final int abc_seekbar_thumb_material = 0x7f080063;
    public static final int abc_seekbar_tick_mark_material = 0x7f080064;
    public static final int abc_seekbar_track_material = 0x7f080065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;
    public static final int abc_spinner_textfield_background_material = 0x7f080067;
    public static final int abc_star_black_48dp = 0x7f080068;
    public static final int abc_star_half_black_48dp = 0x7f080069;
    public static final int abc_switch_thumb_material = 0x7f08006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;
    public static final int abc_tab_indicator_material = 0x7f08006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
    /**
     * The abc_text_ names come before the abc_textfield_ names because '_' (0x5f) has a lower
     * character code than 'f'. That puts abc_text_cursor_material at 0x6e and the first
     * abc_textfield_ name at 0x72.
     */
    public static final int abc_text_cursor_material = 0x7f08006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_material = 0x7f080076;
    /**
     * The last abc_ name holds entry 0x77 = 119. Counting from 0x29 gives 119 − 41 + 1 = 79 fields
     * that carry the abc_ prefix.
     */
    public static final int abc_vector_test = 0x7f080077;
    /**
     * As a check of the rule, this is the 80th field, and 0x28 + 80 = 120 = 0x78, which matches
     * its literal.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f080078;
    public static final int admob_close_button_white_circle_black_cross = 0x7f080079;
    public static final int avd_hide_password = 0x7f08007a;
    public static final int avd_show_password = 0x7f08007b;
    /**
     * background_welcome comes after avd_show_password because 'a' precedes 'b'. It is the 84th
     * field, and 0x28 + 84 = 124 = 0x7c.
     */
    public static final int background_welcome = 0x7f08007c;
    public static final int balance_card = 0x7f08007d;
    public static final int banner_man_with_mobile = 0x7f08007e;
    /**
     * The baseline_ names run from 0x7f to 0x99, which is 0x99 − 0x7f + 1 = 27 consecutive
     * entries. They follow banner_man_with_mobile because "ban" sorts before "bas".
     */
    public static final int baseline_add_24 = 0x7f08007f;
    public static final int baseline_add_shopping_cart_24 = 0x7f080080;
    public static final int baseline_balcony_24 = 0x7f080081;
    public static final int baseline_bathroom_24 = 0x7f080082;
    public static final int baseline_bedroom_child_24 = 0x7f080083;
    public static final int baseline_book_24 = 0x7f080084;
    public static final int baseline_call_24 = 0x7f080085;
    public static final int baseline_clear_all_24 = 0x7f080086;
    public static final int baseline_cloud_upload_24 = 0x7f080087;
    public static final int baseline_content_copy_24 = 0x7f080088;
    public static final int baseline_favorite_border_24 = 0x7f080089;
    public static final int baseline_filter_list_24 = 0x7f08008a;
    public static final int baseline_handshake_24 = 0x7f08008b;
    public static final int baseline_history_24 = 0x7f08008c;
    public static final int baseline_image_24 = 0x7f08008d;
    public static final int baseline_location_on_24 = 0x7f08008e;
    public static final int baseline_lock_24 = 0x7f08008f;
    public static final int baseline_lock_open_24 = 0x7f080090;
    public static final int baseline_more_vert_24 = 0x7f080091;
    public static final int baseline_my_location_24 = 0x7f080092;
    public static final int baseline_notifications_24 = 0x7f080093;
    public static final int baseline_payments_24 = 0x7f080094;
    public static final int baseline_power_24 = 0x7f080095;
    public static final int baseline_preview_24 = 0x7f080096;
    public static final int baseline_search_24 = 0x7f080097;
    public static final int baseline_settings_24 = 0x7f080098;
    public static final int baseline_support_agent_24 = 0x7f080099;
    /**
     * The bg_ names follow the baseline_ block because "ba" precedes "bg". This is the 114th
     * field, and 0x28 + 114 = 154 = 0x9a.
     */
    public static final int bg_badge_pill = 0x7f08009a;
    public static final int bg_code_pill = 0x7f08009b;
    public static final int bg_coin_circle = 0x7f08009c;
    public static final int bg_referral_card = 0x7f08009d;
    public static final int blue_button_background = 0x7f08009e;
    public static final int bottom_navigation_color = 0x7f08009f;
    public static final int bottom_sheet_bar = 0x7f0800a0;
    /**
     * The btn_ names are eight consecutive entries from 0xa1 through 0xa8. Within them, the
     * checked and unchecked base names come before their longer _to_ forms because of prefix
     * ordering.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800a1;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a2;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a3;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a4;
    public static final int btn_radio_off_mtrl = 0x7f0800a5;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a6;
    public static final int btn_radio_on_mtrl = 0x7f0800a7;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a8;
    /**
     * btn_show_location (0xa9) comes before button_black (0xaa) because the names first differ at
     * the third character, where 't' precedes 'u'.
     */
    public static final int btn_show_location = 0x7f0800a9;
    public static final int button_black = 0x7f0800aa;
    public static final int button_circle_add = 0x7f0800ab;
    public static final int button_circle_primary = 0x7f0800ac;
    public static final int button_circle_remove = 0x7f0800ad;
    public static final int button_none = 0x7f0800ae;
    public static final int button_primary = 0x7f0800af;
    public static final int button_primary_outline = 0x7f0800b0;
    public static final int button_success = 0x7f0800b1;
    public static final int card_white_border = 0x7f0800b2;
    /**
     * The five cat_ names take 0xb3 through 0xb7. This is the 139th field, and 0x28 + 139 = 179 =
     * 0xb3.
     */
    public static final int cat_bachelor = 0x7f0800b3;
    public static final int cat_family = 0x7f0800b4;
    public static final int cat_hostel = 0x7f0800b5;
    public static final int cat_office = 0x7f0800b6;
    public static final int cat_sublet = 0x7f0800b7;
    public static final int circle_step1 = 0x7f0800b8;
    public static final int common_full_open_on_phone = 0x7f0800b9;
    /**
     * The common_google_signin_btn_ names span 0xba to 0xcb, which is 0xcb − 0xba + 1 = 18 fields.
     * The icon variants come before the text variants because "ic" sorts before "te".
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0800ba;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800bb;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800bc;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800bd;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800be;
    public static final int common_google_signin_btn_icon_light = 0x7f0800bf;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800c0;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800c1;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800c2;
    public static final int common_google_signin_btn_text_dark = 0x7f0800c3;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800c4;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800c5;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800c6;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800c7;
    public static final int common_google_signin_btn_text_light = 0x7f0800c8;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800c9;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800ca;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800cb;
    /**
     * demo_mini_map takes 0xcc = 204 and starts the d names. The 168th field is 0x28 + 164, which
     * gives the same value.
     */
    public static final int demo_mini_map = 0x7f0800cc;
    public static final int design_fab_background = 0x7f0800cd;
    public static final int design_ic_visibility = 0x7f0800ce;
    public static final int design_ic_visibility_off = 0x7f0800cf;
    public static final int design_password_eye = 0x7f0800d0;
    public static final int design_snackbar_background = 0x7f0800d1;
    public static final int dialog_background = 0x7f0800d2;
    public static final int dialog_background_dark = 0x7f0800d3;
    public static final int distance_card = 0x7f0800d4;
    public static final int dot_background = 0x7f0800d5;
    /**
     * The dr_ names follow dot_background because "do" precedes "dr". They take five entries, 0xd6
     * through 0xda.
     */
    public static final int dr_button_primary = 0x7f0800d6;
    public static final int dr_circle = 0x7f0800d7;
    public static final int dr_location_search = 0x7f0800d8;
    public static final int dr_splash = 0x7f0800d9;
    public static final int dr_top_round = 0x7f0800da;
    public static final int edit_text_border = 0x7f0800db;
    public static final int error_button = 0x7f0800dc;
    public static final int error_center_x = 0x7f0800dd;
    public static final int error_circle = 0x7f0800de;
    /**
     * The exo_ names run from 0xdf to 0x12f, which is 303 − 223 + 1 = 81 consecutive fields. This
     * is the 183rd field, and 0x28 + 183 = 223 = 0xdf.
     */
    public static final int exo_edit_mode_logo = 0x7f0800df;
    public static final int exo_ic_audiotrack = 0x7f0800e0;
    public static final int exo_ic_check = 0x7f0800e1;
    public static final int exo_ic_chevron_left = 0x7f0800e2;
    public static final int exo_ic_chevron_right = 0x7f0800e3;
    public static final int exo_ic_default_album_image = 0x7f0800e4;
    public static final int exo_ic_forward = 0x7f0800e5;
    public static final int exo_ic_fullscreen_enter = 0x7f0800e6;
    public static final int exo_ic_fullscreen_exit = 0x7f0800e7;
    public static final int exo_ic_pause_circle_filled = 0x7f0800e8;
    public static final int exo_ic_play_circle_filled = 0x7f0800e9;
    public static final int exo_ic_rewind = 0x7f0800ea;
    public static final int exo_ic_settings = 0x7f0800eb;
    public static final int exo_ic_skip_next = 0x7f0800ec;
    public static final int exo_ic_skip_previous = 0x7f0800ed;
    public static final int exo_ic_speed = 0x7f0800ee;
    public static final int exo_ic_subtitle_off = 0x7f0800ef;
    public static final int exo_ic_subtitle_on = 0x7f0800f0;
    /**
     * exo_icon_ names come after every exo_ic_ name because '_' (0x5f) sorts before 'o' (0x6f) at
     * the seventh character.
     */
    public static final int exo_icon_circular_play = 0x7f0800f1;
    public static final int exo_icon_fastforward = 0x7f0800f2;
    public static final int exo_icon_fullscreen_enter = 0x7f0800f3;
    public static final int exo_icon_fullscreen_exit = 0x7f0800f4;
    public static final int exo_icon_next = 0x7f0800f5;
    public static final int exo_icon_pause = 0x7f0800f6;
    public static final int exo_icon_play = 0x7f0800f7;
    public static final int exo_icon_previous = 0x7f0800f8;
    public static final int exo_icon_repeat_all = 0x7f0800f9;
    public static final int exo_icon_repeat_off = 0x7f0800fa;
    public static final int exo_icon_repeat_one = 0x7f0800fb;
    public static final int exo_icon_rewind = 0x7f0800fc;
    public static final int exo_icon_shuffle_off = 0x7f0800fd;
    public static final int exo_icon_shuffle_on = 0x7f0800fe;
    public static final int exo_icon_stop = 0x7f0800ff;
    /**
     * After 0xff = 255 comes 0x100 = 256. The carry stays inside the 16-bit entry part, so the
     * 0x08 byte is unchanged and the run of values has no gap.
     */
    public static final int exo_icon_vr = 0x7f080100;
    /**
     * The exo_legacy_controls_ names follow the exo_icon_ names because "ic" precedes "le". They
     * take 14 entries, 0x101 through 0x10e.
     */
    public static final int exo_legacy_controls_fastforward = 0x7f080101;
    public static final int exo_legacy_controls_fullscreen_enter = 0x7f080102;
    public static final int exo_legacy_controls_fullscreen_exit = 0x7f080103;
    public static final int exo_legacy_controls_next = 0x7f080104;
    public static final int exo_legacy_controls_pause = 0x7f080105;
    public static final int exo_legacy_controls_play = 0x7f080106;
    public static final int exo_legacy_controls_previous = 0x7f080107;
    public static final int exo_legacy_controls_repeat_all = 0x7f080108;
    public static final int exo_legacy_controls_repeat_off = 0x7f080109;
    public static final int exo_legacy_controls_repeat_one = 0x7f08010a;
    public static final int exo_legacy_controls_rewind = 0x7f08010b;
    public static final int exo_legacy_controls_shuffle_off = 0x7f08010c;
    public static final int exo_legacy_controls_shuffle_on = 0x7f08010d;
    public static final int exo_legacy_controls_vr = 0x7f08010e;
    public static final int exo_notification_fastforward = 0x7f08010f;
    public static final int exo_notification_next = 0x7f080110;
    public static final int exo_notification_pause = 0x7f080111;
    public static final int exo_notification_play = 0x7f080112;
    public static final int exo_notification_previous = 0x7f080113;
    public static final int exo_notification_rewind = 0x7f080114;
    public static final int exo_notification_small_icon = 0x7f080115;
    public static final int exo_notification_stop = 0x7f080116;
    public static final int exo_rounded_rectangle = 0x7f080117;
    /**
     * The exo_styled_controls_ names begin at 0x118 = 280 and end at 0x12f = 303, which makes 24
     * fields.
     */
    public static final int exo_styled_controls_audiotrack = 0x7f080118;
    public static final int exo_styled_controls_check = 0x7f080119;
    public static final int exo_styled_controls_fastforward = 0x7f08011a;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f08011b;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f08011c;
    public static final int exo_styled_controls_next = 0x7f08011d;
    public static final int exo_styled_controls_overflow_hide = 0x7f08011e;
    public static final int exo_styled_controls_overflow_show = 0x7f08011f;
    public static final int exo_styled_controls_pause = 0x7f080120;
    public static final int exo_styled_controls_play = 0x7f080121;
    public static final int exo_styled_controls_previous = 0x7f080122;
    public static final int exo_styled_controls_repeat_all = 0x7f080123;
    public static final int exo_styled_controls_repeat_off = 0x7f080124;
    public static final int exo_styled_controls_repeat_one = 0x7f080125;
    public static final int exo_styled_controls_rewind = 0x7f080126;
    public static final int exo_styled_controls_settings = 0x7f080127;
    public static final int exo_styled_controls_shuffle_off = 0x7f080128;
    public static final int exo_styled_controls_shuffle_on = 0x7f080129;
    public static final int exo_styled_controls_simple_fastforward = 0x7f08012a;
    public static final int exo_styled_controls_simple_rewind = 0x7f08012b;
    public static final int exo_styled_controls_speed = 0x7f08012c;
    public static final int exo_styled_controls_subtitle_off = 0x7f08012d;
    public static final int exo_styled_controls_subtitle_on = 0x7f08012e;
    public static final int exo_styled_controls_vr = 0x7f08012f;
    /**
     * google_g_login (0x130) comes before googleg_disabled_color_18 (0x131) because '_' sorts
     * before 'g' at the seventh character.
     */
    public static final int google_g_login = 0x7f080130;
    public static final int googleg_disabled_color_18 = 0x7f080131;
    public static final int googleg_standard_color_18 = 0x7f080132;
    public static final int gradient_unlock_bar = 0x7f080133;
    public static final int gray_button_background = 0x7f080134;
    public static final int green_button_background = 0x7f080135;
    public static final int header_main_curbe = 0x7f080136;
    /**
     * The ic_ names run from 0x137 to 0x15d, which is 349 − 311 + 1 = 39 fields.
     * ic_arrow_back_black_24 leads because "ic_a" sorts lowest among them.
     */
    public static final int ic_arrow_back_black_24 = 0x7f080137;
    public static final int ic_baseline_arrow_back_24 = 0x7f080138;
    public static final int ic_baseline_arrow_back_ios_24 = 0x7f080139;
    public static final int ic_baseline_calendar_today_24 = 0x7f08013a;
    public static final int ic_baseline_check_circle_24 = 0x7f08013b;
    public static final int ic_baseline_close_24 = 0x7f08013c;
    public static final int ic_baseline_person_pin_24 = 0x7f08013d;
    public static final int ic_cctv = 0x7f08013e;
    public static final int ic_clear_black_24 = 0x7f08013f;
    public static final int ic_clock_black_24dp = 0x7f080140;
    public static final int ic_elevator = 0x7f080141;
    public static final int ic_email = 0x7f080142;
    public static final int ic_fire = 0x7f080143;
    public static final int ic_garage = 0x7f080144;
    public static final int ic_gas = 0x7f080145;
    public static final int ic_globe_grid = 0x7f080146;
    public static final int ic_keyboard_black_24dp = 0x7f080147;
    public static final int ic_lock = 0x7f080148;
    public static final int ic_logout = 0x7f080149;
    /**
     * ic_m3_ comes before ic_menu_ because the digit '3' (0x33) has a lower code than any letter.
     * ic_menu_ then comes before ic_mtrl_ because 'e' precedes 't'.
     */
    public static final int ic_m3_chip_check = 0x7f08014a;
    public static final int ic_m3_chip_checked_circle = 0x7f08014b;
    public static final int ic_m3_chip_close = 0x7f08014c;
    public static final int ic_menu_products = 0x7f08014d;
    public static final int ic_menu_profile = 0x7f08014e;
    public static final int ic_mtrl_checked_circle = 0x7f08014f;
    public static final int ic_mtrl_chip_checked_black = 0x7f080150;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080151;
    public static final int ic_mtrl_chip_close_circle = 0x7f080152;
    public static final int ic_os_notification_fallback_white_24dp = 0x7f080153;
    public static final int ic_place = 0x7f080154;
    public static final int ic_search_black_24 = 0x7f080155;
    public static final int ic_share = 0x7f080156;
    public static final int ic_signs_warning = 0x7f080157;
    public static final int ic_tune = 0x7f080158;
    public static final int ic_upgrade = 0x7f080159;
    public static final int ic_user = 0x7f08015a;
    public static final int ic_video = 0x7f08015b;
    public static final int ic_whatsapp = 0x7f08015c;
    public static final int ic_wifi = 0x7f08015d;
    /**
     * icon_ names come after ic_wifi for the same reason as exo_icon_: '_' sorts before 'o'. This
     * puts icon_balcony at 0x15e = 350.
     */
    public static final int icon_balcony = 0x7f08015e;
    public static final int icon_bath = 0x7f08015f;
    public static final int icon_bed = 0x7f080160;
    public static final int icon_livechat = 0x7f080161;
    public static final int icon_map_set = 0x7f080162;
    public static final int icon_verified = 0x7f080163;
    public static final int icon_warning = 0x7f080164;
    /**
     * This is the 317th field, and 0x28 + 317 = 357 = 0x165. Within the logo_ names, logo_primary
     * comes before logo_white because 'p' precedes 'w'.
     */
    public static final int logo_primary_nonbg_512 = 0x7f080165;
    public static final int logo_white_nonbg_192 = 0x7f080166;
    public static final int logo_white_nonbg_512 = 0x7f080167;
    /**
     * The m3_ names come before material_ because '3' sorts before 'a'. They fill 0x168 through
     * 0x172, which is 11 entries.
     */
    public static final int m3_avd_hide_password = 0x7f080168;
    public static final int m3_avd_show_password = 0x7f080169;
    public static final int m3_bottom_sheet_drag_handle = 0x7f08016a;
    public static final int m3_password_eye = 0x7f08016b;
    public static final int m3_popupmenu_background_overlay = 0x7f08016c;
    public static final int m3_radiobutton_ripple = 0x7f08016d;
    public static final int m3_selection_control_ripple = 0x7f08016e;
    public static final int m3_tabs_background = 0x7f08016f;
    public static final int m3_tabs_line_indicator = 0x7f080170;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080171;
    public static final int m3_tabs_transparent_background = 0x7f080172;
    public static final int material_cursor_drawable = 0x7f080173;
    public static final int material_ic_calendar_black_24dp = 0x7f080174;
    public static final int material_ic_clear_black_24dp = 0x7f080175;
    public static final int material_ic_edit_black_24dp = 0x7f080176;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080177;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080178;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080179;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08017a;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08017b;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08017c;
    /**
     * The mtrl_ names run from 0x17d = 381 to 0x1a1 = 417, which is 37 fields.
     * mtrl_bottomsheet_drag_handle comes first because 'b' is the lowest letter after "mtrl_".
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08017d;
    public static final int mtrl_checkbox_button = 0x7f08017e;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08017f;
    public static final int mtrl_checkbox_button_icon = 0x7f080180;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080181;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080182;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080183;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080184;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080185;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080186;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080187;
    public static final int mtrl_dialog_background = 0x7f080188;
    public static final int mtrl_dropdown_arrow = 0x7f080189;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08018a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08018b;
    public static final int mtrl_ic_cancel = 0x7f08018c;
    public static final int mtrl_ic_check_mark = 0x7f08018d;
    public static final int mtrl_ic_checkbox_checked = 0x7f08018e;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f08018f;
    public static final int mtrl_ic_error = 0x7f080190;
    public static final int mtrl_ic_indeterminate = 0x7f080191;
    public static final int mtrl_navigation_bar_item_background = 0x7f080192;
    public static final int mtrl_popupmenu_background = 0x7f080193;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080194;
    /**
     * The ten mtrl_switch_thumb_ variants sort by suffix. The bare name comes first, then the
     * checked forms, then pressed, then unchecked, so each longer name follows the shorter name it
     * extends.
     */
    public static final int mtrl_switch_thumb = 0x7f080195;
    public static final int mtrl_switch_thumb_checked = 0x7f080196;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080197;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080198;
    public static final int mtrl_switch_thumb_pressed = 0x7f080199;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08019a;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08019b;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08019c;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08019d;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08019e;
    public static final int mtrl_switch_track = 0x7f08019f;
    public static final int mtrl_switch_track_decoration = 0x7f0801a0;
    public static final int mtrl_tabs_default_indicator = 0x7f0801a1;
    /**
     * This is the 378th field, and 0x28 + 378 = 418 = 0x1a2.
     */
    public static final int navigation_empty_icon = 0x7f0801a2;
    public static final int no_img_feed = 0x7f0801a3;
    public static final int no_img_feed_navy = 0x7f0801a4;
    /**
     * The notification_ names take 11 entries, 0x1a5 through 0x1af.
     * notify_panel_notification_icon_bg comes after them because "notifi" sorts before "notify".
     */
    public static final int notification_action_background = 0x7f0801a5;
    public static final int notification_bg = 0x7f0801a6;
    public static final int notification_bg_low = 0x7f0801a7;
    public static final int notification_bg_low_normal = 0x7f0801a8;
    public static final int notification_bg_low_pressed = 0x7f0801a9;
    public static final int notification_bg_normal = 0x7f0801aa;
    public static final int notification_bg_normal_pressed = 0x7f0801ab;
    public static final int notification_icon_background = 0x7f0801ac;
    public static final int notification_template_icon_bg = 0x7f0801ad;
    public static final int notification_template_icon_low_bg = 0x7f0801ae;
    public static final int notification_tile_bg = 0x7f0801af;
    public static final int notify_panel_notification_icon_bg = 0x7f0801b0;
    public static final int outline_contacts_product_24 = 0x7f0801b1;
    public static final int outline_groups_24 = 0x7f0801b2;
    public static final int outline_hangout_video_24 = 0x7f0801b3;
    /**
     * progress_custom1 and progress_ring1 take 0x1b4 and 0x1b5. Their digit suffixes have no
     * effect on the order because the names already differ at "c" against "r".
     */
    public static final int progress_custom1 = 0x7f0801b4;
    public static final int progress_ring1 = 0x7f0801b5;
    public static final int radio_btn_sort_bg = 0x7f0801b6;
    public static final int radio_btn_sort_text = 0x7f0801b7;
    public static final int red_button_background = 0x7f0801b8;
    /**
     * round_arrow_back_24 follows red_button_background because "re" sorts before "ro".
     * rounded_dialog comes next because '_' sorts before 'e'.
     */
    public static final int round_arrow_back_24 = 0x7f0801b9;
    public static final int rounded_dialog = 0x7f0801ba;
    public static final int shape_toast = 0x7f0801bb;
    public static final int spinner_v2_bg = 0x7f0801bc;
    public static final int spring_dot_background = 0x7f0801bd;
    public static final int spring_dot_stroke_background = 0x7f0801be;
    public static final int success_bow = 0x7f0801bf;
    public static final int success_circle = 0x7f0801c0;
    /**
     * test_level_drawable takes 0x1c1 = 449. This is the 409th field, and 0x28 + 409 = 449.
     */
    public static final int test_level_drawable = 0x7f0801c1;
    public static final int tooltip_frame_dark = 0x7f0801c2;
    public static final int tooltip_frame_light = 0x7f0801c3;
    public static final int transparent_background = 0x7f0801c4;
    public static final int upload_shape = 0x7f0801c5;
    public static final int warning_circle = 0x7f0801c6;
    public static final int warning_sigh = 0x7f0801c7;
    public static final int welcome_man = 0x7f0801c8;
    public static final int worm_dot_background = 0x7f0801c9;
    /**
     * The final field holds the largest value, 0x1ca = 458. It is the 418th field, and 0x28 + 418
     * = 458, so the count and the last value agree.
     */
    public static final int worm_dot_stroke_background = 0x7f0801ca;

    /**
     * The only constructor, and it is private, so ordinary code cannot create an instance. The
     * body is empty because every member of the class is static.
     */
    private R$drawable() {
    }
}
