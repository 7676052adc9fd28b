/*
 * Supplies fixed int identifiers in two nested tables, one of image names and one of audio clip
 * names, with no methods or mutable state. In each table the names run in ascending character
 * order and the values climb by one per entry, so a value reflects where its name sorts, not any
 * part, rhyme or story number inside it. Every field is a static final int set from a literal, so
 * Java copies the number into each class that reads it, and a changed value reaches only callers
 * that are compiled again. Both tables are plain ints, so passing an image id where an audio id is
 * expected still compiles.
 */
package com.telteza.sishupath.story;

/**
 * Drawable and raw resource ids for story UI and audio wiring.
 */
public final class StoryIds {

    /**
     * Holds 235 image constants spanning 2131165191 to 2131165425, each one step above the
     * previous, so the entry at zero-based position n holds 2131165191 + n.
     */
    public static final class DrawableIds {
        /**
         * First entry and lowest value; it sorts ahead of every abc_ name because the underscore
         * in "a_" ranks below the letter b in character order.
         */
        public static final int a_aa_k_kha = 2131165191;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
        public static final int abc_action_bar_item_background_material = 2131165193;
        public static final int abc_btn_borderless_material = 2131165194;
        /**
         * The plain name and its _anim variant differ only by the added suffix, so the shorter
         * name takes 2131165195 and the _anim one takes the next value.
         */
        public static final int abc_btn_check_material = 2131165195;
        public static final int abc_btn_check_material_anim = 2131165196;
        /**
         * The numeric suffixes are compared as text, and with equal width 000 comes before 015, so
         * this value is one below the next line's.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
        public static final int abc_btn_colored_material = 2131165199;
        public static final int abc_btn_default_mtrl_shape = 2131165200;
        public static final int abc_btn_radio_material = 2131165201;
        public static final int abc_btn_radio_material_anim = 2131165202;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
        /**
         * The five-digit suffixes 00001 and 00012 are also ordered as text; their values differ by
         * one, not by eleven.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
        public static final int abc_cab_background_internal_bg = 2131165207;
        public static final int abc_cab_background_top_material = 2131165208;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
        public static final int abc_control_background_material = 2131165210;
        public static final int abc_dialog_material_background = 2131165211;
        public static final int abc_edit_text_material = 2131165212;
        public static final int abc_ic_ab_back_material = 2131165213;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
        public static final int abc_ic_clear_material = 2131165215;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
        public static final int abc_ic_go_search_api_material = 2131165217;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
        public static final int abc_ic_menu_overflow_material = 2131165220;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
        public static final int abc_ic_search_api_material = 2131165224;
        public static final int abc_ic_star_black_16dp = 2131165225;
        public static final int abc_ic_star_black_36dp = 2131165226;
        public static final int abc_ic_star_black_48dp = 2131165227;
        public static final int abc_ic_star_half_black_16dp = 2131165228;
        public static final int abc_ic_star_half_black_36dp = 2131165229;
        public static final int abc_ic_star_half_black_48dp = 2131165230;
        public static final int abc_ic_voice_search_api_material = 2131165231;
        public static final int abc_item_background_holo_dark = 2131165232;
        public static final int abc_item_background_holo_light = 2131165233;
        /**
         * abc_list_divider_material precedes abc_list_divider_mtrl_alpha because after the shared
         * "m" the letter a ranks below t, giving 2131165234 and 2131165235.
         */
        public static final int abc_list_divider_material = 2131165234;
        public static final int abc_list_divider_mtrl_alpha = 2131165235;
        public static final int abc_list_focused_holo = 2131165236;
        public static final int abc_list_longpressed_holo = 2131165237;
        public static final int abc_list_pressed_holo_dark = 2131165238;
        public static final int abc_list_pressed_holo_light = 2131165239;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
        public static final int abc_list_selector_background_transition_holo_light = 2131165241;
        public static final int abc_list_selector_disabled_holo_dark = 2131165242;
        public static final int abc_list_selector_disabled_holo_light = 2131165243;
        public static final int abc_list_selector_holo_dark = 2131165244;
        public static final int abc_list_selector_holo_light = 2131165245;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;
        public static final int abc_popup_background_mtrl_mult = 2131165247;
        public static final int abc_ratingbar_indicator_material = 2131165248;
        public static final int abc_ratingbar_material = 2131165249;
        public static final int abc_ratingbar_small_material = 2131165250;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
        public static final int abc_seekbar_thumb_material = 2131165256;
        public static final int abc_seekbar_tick_mark_material = 2131165257;
        public static final int abc_seekbar_track_material = 2131165258;
        public static final int abc_spinner_mtrl_am_alpha = 2131165259;
        public static final int abc_spinner_textfield_background_material = 2131165260;
        public static final int abc_switch_thumb_material = 2131165261;
        public static final int abc_switch_track_mtrl_alpha = 2131165262;
        public static final int abc_tab_indicator_material = 2131165263;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
        public static final int abc_text_cursor_material = 2131165265;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;
        public static final int abc_text_select_handle_left_mtrl_light = 2131165267;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;
        public static final int abc_text_select_handle_right_mtrl_light = 2131165271;
        public static final int abc_textfield_activated_mtrl_alpha = 2131165272;
        public static final int abc_textfield_default_mtrl_alpha = 2131165273;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;
        public static final int abc_textfield_search_material = 2131165276;
        public static final int abc_vector_test = 2131165277;
        public static final int airplane = 2131165278;
        public static final int amar_prothom_gonit_boi = 2131165279;
        /**
         * The hide and show password entries are adjacent, 2131165280 and 2131165281, ordered by h
         * before s.
         */
        public static final int avd_hide_password = 2131165280;
        public static final int avd_show_password = 2131165281;
        public static final int balon_rv = 2131165282;
        /**
         * A name that is a whole prefix of another sorts first, so bg takes 2131165283 and every
         * longer bg_ name follows it.
         */
        public static final int bg = 2131165283;
        public static final int bg_backward = 2131165284;
        /**
         * These three names share bg_chap. The two nav toggles come first because the underscore
         * after chap ranks below the t in bg_chapte, and between them text_toggle leads since e
         * ranks below o.
         */
        public static final int bg_chap_nav_text_toggle = 2131165285;
        public static final int bg_chap_nav_toggle = 2131165286;
        public static final int bg_chapte = 2131165287;
        public static final int bg_drawing = 2131165288;
        public static final int bg_forward = 2131165289;
        public static final int bg_home_btn_text = 2131165290;
        public static final int bg_list_nav = 2131165291;
        /**
         * bg_play_button precedes bg_playback (2131165292 versus 2131165293) because after
         * "bg_play" the underscore ranks below b.
         */
        public static final int bg_play_button = 2131165292;
        public static final int bg_playback = 2131165293;
        public static final int bg_seekbar = 2131165294;
        public static final int bg_splash = 2131165295;
        public static final int bg_white_border = 2131165296;
        /**
         * bird_c is a prefix of bird_copy, so it gets the lower value, 2131165297, and bird_copy
         * gets the next one.
         */
        public static final int bird_c = 2131165297;
        public static final int bird_copy = 2131165298;
        public static final int board_b = 2131165299;
        public static final int boat = 2131165300;
        public static final int boatman = 2131165301;
        public static final int btn_checkbox_checked_mtrl = 2131165302;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165303;
        public static final int btn_checkbox_unchecked_mtrl = 2131165304;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165305;
        public static final int btn_radio_off_mtrl = 2131165306;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131165307;
        public static final int btn_radio_on_mtrl = 2131165308;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131165309;
        public static final int chora_boi = 2131165310;
        public static final int circle = 2131165311;
        public static final int design_bottom_navigation_item_background = 2131165312;
        public static final int design_fab_background = 2131165313;
        public static final int design_ic_visibility = 2131165314;
        public static final int design_ic_visibility_off = 2131165315;
        public static final int design_password_eye = 2131165316;
        public static final int design_snackbar_background = 2131165317;
        public static final int drawing_kid = 2131165318;
        public static final int eso_cheno = 2131165319;
        public static final int home_bg = 2131165320;
        public static final int home_view_border = 2131165321;
        public static final int ic_animal_cat = 2131165322;
        /**
         * ic_animal_dog, ic_animal_dog_face and ic_animal_dog_sit take 2131165323 to 2131165325 in
         * that order: the bare name is a prefix of the other two, and face comes before sit.
         */
        public static final int ic_animal_dog = 2131165323;
        public static final int ic_animal_dog_face = 2131165324;
        public static final int ic_animal_dog_sit = 2131165325;
        public static final int ic_animal_horse = 2131165326;
        public static final int ic_animal_pawprint = 2131165327;
        public static final int ic_animal_rat = 2131165328;
        public static final int ic_backward = 2131165329;
        public static final int ic_bird_chicken = 2131165330;
        public static final int ic_bird_dove = 2131165331;
        public static final int ic_eraser = 2131165332;
        public static final int ic_facebook = 2131165333;
        public static final int ic_facebook_page = 2131165334;
        public static final int ic_fish_a = 2131165335;
        public static final int ic_fish_b = 2131165336;
        public static final int ic_fish_clown_fish = 2131165337;
        public static final int ic_food_ice_cream = 2131165338;
        public static final int ic_forward = 2131165339;
        public static final int ic_home_a = 2131165340;
        public static final int ic_home_b = 2131165341;
        public static final int ic_home_c = 2131165342;
        public static final int ic_insect_beetle = 2131165343;
        public static final int ic_insect_butterfly = 2131165344;
        public static final int ic_insect_fly = 2131165345;
        public static final int ic_insect_ladybug = 2131165346;
        public static final int ic_insect_louse = 2131165347;
        public static final int ic_launcher_background = 2131165348;
        public static final int ic_launcher_foreground = 2131165349;
        public static final int ic_logout = 2131165350;
        public static final int ic_mtrl_chip_checked_black = 2131165351;
        public static final int ic_mtrl_chip_checked_circle = 2131165352;
        public static final int ic_mtrl_chip_close_circle = 2131165353;
        /**
         * ic_new and ic_next split at the third letter of the word, w before x, so ic_new is
         * 2131165354 and ic_next is 2131165355.
         */
        public static final int ic_new = 2131165354;
        public static final int ic_next = 2131165355;
        /**
         * ic_palete and ic_palette are separate constants with adjacent values, 2131165356 and
         * 2131165357, and a reference to one never yields the other's id.
         */
        public static final int ic_palete = 2131165356;
        public static final int ic_palette = 2131165357;
        public static final int ic_pause = 2131165358;
        public static final int ic_pencil = 2131165359;
        public static final int ic_play_arrow = 2131165360;
        public static final int ic_prev = 2131165361;
        public static final int ic_rating = 2131165362;
        public static final int ic_save_gallery = 2131165363;
        public static final int ic_sea_animal_crab = 2131165364;
        public static final int ic_share = 2131165365;
        public static final int ic_sports_ball = 2131165366;
        public static final int ic_sports_beach_ball = 2131165367;
        public static final int ic_sports_cricket_a = 2131165368;
        /**
         * The prefix rule puts cricket_b at 2131165369 and cricket_ball at 2131165370, and
         * cricket_c follows at 2131165371 since b ranks below c. The ball entry therefore sits
         * between the lettered b and c entries.
         */
        public static final int ic_sports_cricket_b = 2131165369;
        public static final int ic_sports_cricket_ball = 2131165370;
        public static final int ic_sports_cricket_c = 2131165371;
        public static final int ic_sports_cricket_d = 2131165372;
        public static final int ic_sports_cricket_e = 2131165373;
        public static final int ic_sports_trophy_a = 2131165374;
        public static final int ic_sports_trophy_b = 2131165375;
        public static final int ic_sports_trophy_c = 2131165376;
        public static final int ic_uvochor_frog = 2131165377;
        public static final int ic_uvochor_snail = 2131165378;
        public static final int ic_whatsapp = 2131165379;
        public static final int img_arabiann = 2131165380;
        /**
         * The trailing underscore belongs to the field name, so callers must write img_board_
         * exactly; the same holds for img_splash_ below.
         */
        public static final int img_board_ = 2131165381;
        public static final int img_color = 2131165382;
        public static final int img_ishop = 2131165383;
        public static final int img_moral = 2131165384;
        public static final int img_poem = 2131165385;
        public static final int img_splash_ = 2131165386;
        public static final int khela_diye_pora = 2131165387;
        /**
         * large, medium and small are spread apart (2131165388, 2131165390, 2131165422) because
         * placement follows spelling, so they do not form a contiguous size range.
         */
        public static final int large = 2131165388;
        public static final int list_item_text_bg = 2131165389;
        public static final int medium = 2131165390;
        public static final int mtrl_snackbar_background = 2131165391;
        public static final int mtrl_tabs_default_indicator = 2131165392;
        public static final int music_toggle = 2131165393;
        public static final int navigation_empty_icon = 2131165394;
        public static final int notification_action_background = 2131165395;
        /**
         * notification_bg heads six bg variants on 2131165396 to 2131165401; each shorter name
         * precedes the longer names it begins, so bg_low comes before bg_low_normal and
         * bg_low_pressed.
         */
        public static final int notification_bg = 2131165396;
        public static final int notification_bg_low = 2131165397;
        public static final int notification_bg_low_normal = 2131165398;
        public static final int notification_bg_low_pressed = 2131165399;
        public static final int notification_bg_normal = 2131165400;
        public static final int notification_bg_normal_pressed = 2131165401;
        public static final int notification_icon_background = 2131165402;
        public static final int notification_template_icon_bg = 2131165403;
        public static final int notification_template_icon_low_bg = 2131165404;
        public static final int notification_tile_bg = 2131165405;
        /**
         * notify_ follows every notification_ name because after "notif" the letter y ranks above
         * i.
         */
        public static final int notify_panel_notification_icon_bg = 2131165406;
        public static final int play_badge = 2131165407;
        public static final int prothom_path_plus = 2131165408;
        public static final int rect_to_circle = 2131165409;
        public static final int rope = 2131165410;
        public static final int rounded_corner = 2131165411;
        public static final int sahajpath = 2131165412;
        public static final int sahajpath_b = 2131165413;
        public static final int sb_thumb = 2131165414;
        public static final int sb_thumb_fish = 2131165415;
        public static final int sb_thumb_fish_c = 2131165416;
        public static final int school_van = 2131165417;
        /**
         * sishupath sorts before sishur_prothom_path because after "sishu" the letter p ranks
         * below r, and sishupath_plus fits between them.
         */
        public static final int sishupath = 2131165418;
        public static final int sishupath_plus = 2131165419;
        public static final int sishur_prothom_path = 2131165420;
        public static final int sishur_prothom_path_plus = 2131165421;
        public static final int small = 2131165422;
        public static final int tooltip_frame_dark = 2131165423;
        public static final int tooltip_frame_light = 2131165424;
        /**
         * Last and highest image value: 2131165191 plus 234 steps gives 2131165425, matching the
         * 235 entries.
         */
        public static final int white_circle = 2131165425;
    }

    /**
     * Holds 89 audio constants from 2131623936 to 2131624024, again consecutive and in name order.
     * The whole range lies above the image range, so no audio value equals any image value here.
     */
    public static final class StoryAudio {
        /**
         * Story 1 parts 1_1 to 1_9 are single-digit, so text order matches part order and part k
         * is 2131623936 + (k − 1); for 1_9 that is 2131623936 + 8 = 2131623944.
         */
        public static final int arab_story_1_1 = 2131623936;
        public static final int arab_story_1_2 = 2131623937;
        public static final int arab_story_1_3 = 2131623938;
        public static final int arab_story_1_4 = 2131623939;
        public static final int arab_story_1_5 = 2131623940;
        public static final int arab_story_1_6 = 2131623941;
        public static final int arab_story_1_7 = 2131623942;
        public static final int arab_story_1_8 = 2131623943;
        public static final int arab_story_1_9 = 2131623944;
        public static final int arab_story_2_1 = 2131623945;
        /**
         * In story 2, text order departs from numeric order: 2_10 comes straight after 2_1, so
         * adding one to arab_story_2_1 (2131623945) lands on 2_10 (2131623946), and 2_2 only
         * arrives at 2131623947. Walking parts by incrementing the id therefore reaches part 10
         * second.
         */
        public static final int arab_story_2_10 = 2131623946;
        public static final int arab_story_2_2 = 2131623947;
        public static final int arab_story_2_3 = 2131623948;
        public static final int arab_story_2_4 = 2131623949;
        public static final int arab_story_2_5 = 2131623950;
        public static final int arab_story_2_6 = 2131623951;
        public static final int arab_story_2_7 = 2131623952;
        public static final int arab_story_2_8 = 2131623953;
        public static final int arab_story_2_9 = 2131623954;
        /**
         * The a_part_ series runs from a to e on 2131623955 through 2131623959, then g at
         * 2131623960. The entry named story_a_part_f carries the prefix story_ rather than
         * arab_story_, so it sorts among the story_ entries at 2131624005.
         */
        public static final int arab_story_a_part_a = 2131623955;
        public static final int arab_story_a_part_b = 2131623956;
        public static final int arab_story_a_part_c = 2131623957;
        public static final int arab_story_a_part_d = 2131623958;
        public static final int arab_story_a_part_e = 2131623959;
        public static final int arab_story_a_part_g = 2131623960;
        /**
         * Ten fisherman parts, a to j, hold 2131623961 to 2131623970, so letter position works as
         * an offset: part d is 2131623961 + 3 = 2131623964.
         */
        public static final int arab_story_fisherman_monster_fish_a = 2131623961;
        public static final int arab_story_fisherman_monster_fish_b = 2131623962;
        public static final int arab_story_fisherman_monster_fish_c = 2131623963;
        public static final int arab_story_fisherman_monster_fish_d = 2131623964;
        public static final int arab_story_fisherman_monster_fish_e = 2131623965;
        public static final int arab_story_fisherman_monster_fish_f = 2131623966;
        public static final int arab_story_fisherman_monster_fish_g = 2131623967;
        public static final int arab_story_fisherman_monster_fish_h = 2131623968;
        public static final int arab_story_fisherman_monster_fish_i = 2131623969;
        public static final int arab_story_fisherman_monster_fish_j = 2131623970;
        /**
         * Five tailor parts, a to e, span 2131623971 to 2131623975 and end just below the first
         * rhyme.
         */
        public static final int arab_story_tailor_hunchback_a = 2131623971;
        public static final int arab_story_tailor_hunchback_b = 2131623972;
        public static final int arab_story_tailor_hunchback_c = 2131623973;
        public static final int arab_story_tailor_hunchback_d = 2131623974;
        public static final int arab_story_tailor_hunchback_e = 2131623975;
        /**
         * Rhyme numbers are zero-padded to two digits, so text order matches numeric order. The
         * numbers are not consecutive but the ids are, so a rhyme number cannot be turned into an
         * id by offset: rhyme_02 is 2131623976 and rhyme_11 is 2131623984, eight apart, not nine.
         */
        public static final int rhyme_02 = 2131623976;
        public static final int rhyme_03 = 2131623977;
        public static final int rhyme_04 = 2131623978;
        public static final int rhyme_05 = 2131623979;
        public static final int rhyme_06 = 2131623980;
        public static final int rhyme_07 = 2131623981;
        public static final int rhyme_08 = 2131623982;
        public static final int rhyme_09 = 2131623983;
        public static final int rhyme_11 = 2131623984;
        public static final int rhyme_12 = 2131623985;
        public static final int rhyme_13 = 2131623986;
        /**
         * rhyme_16 sits directly above rhyme_13 at 2131623987, and rhyme_20 follows at 2131623988.
         */
        public static final int rhyme_16 = 2131623987;
        public static final int rhyme_20 = 2131623988;
        public static final int rhyme_21 = 2131623989;
        public static final int rhyme_22 = 2131623990;
        public static final int rhyme_23 = 2131623991;
        public static final int rhyme_24 = 2131623992;
        public static final int rhyme_25 = 2131623993;
        public static final int rhyme_26 = 2131623994;
        public static final int rhyme_27 = 2131623995;
        public static final int rhyme_28 = 2131623996;
        public static final int rhyme_29 = 2131623997;
        public static final int rhyme_30 = 2131623998;
        public static final int rhyme_31 = 2131623999;
        public static final int rhyme_32 = 2131624000;
        public static final int rhyme_33 = 2131624001;
        public static final int rhyme_34 = 2131624002;
        public static final int rhyme_35 = 2131624003;
        /**
         * rhyme_36 is the highest rhyme at 2131624004; the next value goes to a story_ name.
         */
        public static final int rhyme_36 = 2131624004;
        /**
         * story_a_part_f sorts before story_a_sarthoporer_sasti because after "story_a_" the
         * letter p ranks below s.
         */
        public static final int story_a_part_f = 2131624005;
        /**
         * From here the story_ letters a to s run in order on 2131624006 to 2131624024, so letter
         * index i (a = 0) maps to 2131624006 + i; story_s_boka_nekre is 2131624006 + 18.
         */
        public static final int story_a_sarthoporer_sasti = 2131624006;
        public static final int story_b_boka_mach = 2131624007;
        public static final int story_c_lej_hin_seal = 2131624008;
        public static final int story_d_lovi_chashi = 2131624009;
        public static final int story_e_obiswasi_bondhu = 2131624010;
        public static final int story_f_ekti_murgi_o_mukto = 2131624011;
        public static final int story_g_ekti_singho = 2131624012;
        public static final int story_h_gadha_gorbo = 2131624013;
        public static final int story_i_singho_gadha_morog = 2131624014;
        public static final int story_j_kamar_o_kukur = 2131624015;
        public static final int story_k_jabnar_patre_kukur = 2131624016;
        public static final int story_l_eagle_o_bulbul = 2131624017;
        public static final int story_m_kukur_o_protibimbo = 2131624018;
        public static final int story_n_osoth_bondhu = 2131624019;
        public static final int story_o_edur_o_biral = 2131624020;
        public static final int story_p_teko_lok = 2131624021;
        public static final int story_q_gupto_sompod = 2131624022;
        public static final int story_r_raja_o_makarsha = 2131624023;
        /**
         * Last and highest audio value, 2131624024, which is 2131623936 + 88 for the 89 entries.
         */
        public static final int story_s_boka_nekre = 2131624024;
    }
}
