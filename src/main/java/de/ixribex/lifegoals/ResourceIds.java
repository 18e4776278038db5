/*
 * Holds integer identifiers under fixed names in the nested Id class, so other code can refer to
 * an entry by name instead of by its number. Every field is a static final int set from a literal,
 * which makes each one a compile-time constant. The Java compiler copies the number into any class
 * that reads it, and the constant can serve as a case label in a switch. Because of that copying,
 * a changed value only reaches code that is recompiled against this file.
 */
package de.ixribex.lifegoals;

/**
 * Declares no members of its own; its only content is the nested Id class, reached as
 * ResourceIds.Id.name.
 */
public final class ResourceIds {
    /**
     * A static nested class, so its fields are read without any ResourceIds instance; every field
     * is public, so code in any package can use them.
     */
    public static final class Id {
        /**
         * Each value is written here and never computed. The entries are listed by name, so
         * neighbouring lines do not carry neighbouring numbers: action0 is 2131755161, while the
         * next entry, action_add, is 2131755183.
         */
        public static final int action0 = 2131755161;
        public static final int action_add = 2131755183;
        public static final int action_bar = 2131755114;
        public static final int action_bar_activity_content = 2131755008;
        public static final int action_bar_container = 2131755113;
        public static final int action_bar_root = 2131755109;
        public static final int action_bar_spinner = 2131755009;
        public static final int action_bar_subtitle = 2131755080;
        public static final int action_bar_title = 2131755079;
        public static final int action_container = 2131755158;
        public static final int action_context_bar = 2131755115;
        public static final int action_divider = 2131755165;
        public static final int action_image = 2131755159;
        public static final int action_menu_divider = 2131755010;
        public static final int action_menu_presenter = 2131755011;
        public static final int action_mode_bar = 2131755111;
        public static final int action_mode_bar_stub = 2131755110;
        public static final int action_mode_close_button = 2131755081;
        public static final int action_send = 2131755182;
        public static final int action_settings = 2131755184;
        public static final int action_text = 2131755160;
        public static final int actions = 2131755174;
        public static final int activity_chooser_view_content = 2131755082;
        public static final int add = 2131755050;
        public static final int alertTitle = 2131755102;
        public static final int all = 2131755027;
        public static final int always = 2131755072;
        public static final int auto = 2131755052;
        public static final int basic = 2131755028;
        public static final int beginning = 2131755070;
        public static final int bottom = 2131755053;
        public static final int buttonPanel = 2131755089;
        public static final int cancel_action = 2131755162;
        public static final int card = 2131755153;
        public static final int center = 2131755054;
        public static final int center_horizontal = 2131755055;
        public static final int center_vertical = 2131755056;
        public static final int chains = 2131755029;
        public static final int checkbox = 2131755105;
        public static final int chronometer = 2131755170;
        public static final int clip_horizontal = 2131755065;
        public static final int clip_vertical = 2131755066;
        public static final int collapseActionView = 2131755073;
        /**
         * cont and container are separate constants with different values, 2131755135 and
         * 2131755130, so one cannot stand in for the other.
         */
        public static final int cont = 2131755135;
        public static final int container = 2131755130;
        public static final int contentPanel = 2131755092;
        public static final int coordinator = 2131755141;
        public static final int custom = 2131755099;
        public static final int customPanel = 2131755098;
        /**
         * Paired names such as datePicker2 and timePicker2 each carry their own value, and so do
         * fragment (2131755137) and fragment2 (2131755138) and toolbar (2131755136) and toolbar2
         * (2131755131). A lookup that uses the wrong member of a pair gets a different number.
         */
        public static final int datePicker2 = 2131755133;
        public static final int decor_content_parent = 2131755112;
        public static final int default_activity_button = 2131755085;
        public static final int design_bottom_sheet = 2131755143;
        public static final int design_menu_item_action_area = 2131755150;
        public static final int design_menu_item_action_area_stub = 2131755149;
        public static final int design_menu_item_text = 2131755148;
        public static final int design_navigation_view = 2131755147;
        public static final int disableHome = 2131755034;
        public static final int edit_query = 2131755116;
        public static final int end = 2131755057;
        public static final int end_padder = 2131755179;
        public static final int enterAlways = 2131755040;
        public static final int enterAlwaysCollapsed = 2131755041;
        public static final int exitUntilCollapsed = 2131755042;
        public static final int expand_activities_button = 2131755083;
        public static final int expanded_menu = 2131755104;
        public static final int fill = 2131755067;
        public static final int fill_horizontal = 2131755068;
        public static final int fill_vertical = 2131755058;
        public static final int fixed = 2131755077;
        public static final int fragment = 2131755137;
        public static final int fragment2 = 2131755138;
        /**
         * The four goal_ entries hold consecutive values from 2131755154 to 2131755157, in the
         * order goal_textView, goal_check, goal_add, goal_collapse, which is not the order in
         * which they are listed here.
         */
        public static final int goal_add = 2131755156;
        public static final int goal_check = 2131755155;
        public static final int goal_collapse = 2131755157;
        public static final int goal_textView = 2131755154;
        public static final int graph = 2131755129;
        public static final int home = 2131755012;
        public static final int homeAsUp = 2131755035;
        public static final int icon = 2131755087;
        public static final int icon_group = 2131755175;
        public static final int ifRoom = 2131755074;
        public static final int image = 2131755084;
        public static final int info = 2131755171;
        public static final int item_touch_helper_previous_elevation = 2131755013;
        public static final int largeLabel = 2131755140;
        public static final int left = 2131755059;
        public static final int line1 = 2131755176;
        public static final int line3 = 2131755178;
        public static final int listMode = 2131755031;
        public static final int list_item = 2131755086;
        public static final int masked = 2131755181;
        public static final int media_actions = 2131755164;
        public static final int middle = 2131755071;
        public static final int mini = 2131755069;
        public static final int multiply = 2131755045;
        public static final int navigation_header_container = 2131755146;
        public static final int never = 2131755075;
        public static final int none = 2131755030;
        public static final int normal = 2131755032;
        public static final int notification_background = 2131755173;
        public static final int notification_main_column = 2131755167;
        public static final int notification_main_column_container = 2131755166;
        public static final int packed = 2131755024;
        public static final int parallax = 2131755063;
        public static final int parent = 2131755023;
        public static final int parentPanel = 2131755091;
        public static final int pin = 2131755064;
        public static final int progress_circular = 2131755014;
        public static final int progress_horizontal = 2131755015;
        public static final int radio = 2131755107;
        public static final int recyclerView = 2131755152;
        public static final int right = 2131755060;
        public static final int right_icon = 2131755172;
        public static final int right_side = 2131755168;
        public static final int screen = 2131755046;
        public static final int scroll = 2131755043;
        public static final int scrollIndicatorDown = 2131755097;
        public static final int scrollIndicatorUp = 2131755093;
        public static final int scrollView = 2131755094;
        public static final int scrollable = 2131755078;
        public static final int search_badge = 2131755118;
        public static final int search_bar = 2131755117;
        public static final int search_button = 2131755119;
        public static final int search_close_btn = 2131755124;
        public static final int search_edit_frame = 2131755120;
        public static final int search_go_btn = 2131755126;
        public static final int search_mag_icon = 2131755121;
        public static final int search_plate = 2131755122;
        public static final int search_src_text = 2131755123;
        public static final int search_voice_btn = 2131755127;
        public static final int select_dialog_listview = 2131755128;
        public static final int shortcut = 2131755106;
        public static final int showCustom = 2131755036;
        public static final int showHome = 2131755037;
        public static final int showTitle = 2131755038;
        public static final int smallLabel = 2131755139;
        public static final int snackbar_action = 2131755145;
        public static final int snackbar_text = 2131755144;
        public static final int snap = 2131755044;
        public static final int spacer = 2131755090;
        public static final int split_action_bar = 2131755016;
        public static final int spread = 2131755025;
        public static final int spread_inside = 2131755026;
        public static final int src_atop = 2131755047;
        public static final int src_in = 2131755048;
        public static final int src_over = 2131755049;
        public static final int start = 2131755061;
        public static final int status_bar_latest_event_content = 2131755163;
        public static final int submenuarrow = 2131755108;
        public static final int submit_area = 2131755125;
        public static final int tabMode = 2131755033;
        public static final int text = 2131755132;
        public static final int text2 = 2131755177;
        public static final int textSpacerNoButtons = 2131755096;
        public static final int textSpacerNoTitle = 2131755095;
        public static final int text_input_password_toggle = 2131755151;
        public static final int textinput_counter = 2131755017;
        public static final int textinput_error = 2131755018;
        public static final int time = 2131755169;
        public static final int timePicker2 = 2131755134;
        public static final int title = 2131755088;
        public static final int titleDividerNoCustom = 2131755103;
        public static final int title_template = 2131755101;
        public static final int toolbar = 2131755136;
        public static final int toolbar2 = 2131755131;
        public static final int top = 2131755062;
        public static final int topPanel = 2131755100;
        public static final int touch_outside = 2131755142;
        public static final int transition_current_scene = 2131755019;
        public static final int transition_scene_layoutid_cache = 2131755020;
        public static final int up = 2131755021;
        public static final int useLogo = 2131755039;
        public static final int view_offset_helper = 2131755022;
        public static final int visible = 2131755180;
        public static final int withText = 2131755076;
        public static final int wrap_content = 2131755051;
    }
}
