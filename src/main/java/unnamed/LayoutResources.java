/*
 * Holds named int values as public static, non-final fields, like DrawableResources but in a range
 * that does not overlap it: every value here lies between 2131558400 and 2131558801. Values rise
 * strictly in the character-code order of the names, so none repeat. Gaps between runs belong to
 * no field here, and any code can reassign a field.
 */
package unnamed;

public abstract class LayoutResources {
	/**
	 * The abc_ entries are consecutive from 2131558400 to 2131558427: twenty-eight names.
	 */
	public static int abc_action_bar_title_item = 2131558400;
	public static int abc_action_bar_up_container = 2131558401;
	public static int abc_action_menu_item_layout = 2131558402;
	public static int abc_action_menu_layout = 2131558403;
	public static int abc_action_mode_bar = 2131558404;
	public static int abc_action_mode_close_item_material = 2131558405;
	public static int abc_activity_chooser_view = 2131558406;
	public static int abc_activity_chooser_view_list_item = 2131558407;
	public static int abc_alert_dialog_button_bar_material = 2131558408;
	public static int abc_alert_dialog_material = 2131558409;
	public static int abc_alert_dialog_title_material = 2131558410;
	public static int abc_cascading_menu_item_layout = 2131558411;
	public static int abc_dialog_title_material = 2131558412;
	public static int abc_expanded_menu_layout = 2131558413;
	public static int abc_list_menu_item_checkbox = 2131558414;
	public static int abc_list_menu_item_icon = 2131558415;
	public static int abc_list_menu_item_layout = 2131558416;
	public static int abc_list_menu_item_radio = 2131558417;
	public static int abc_popup_menu_header_item_layout = 2131558418;
	public static int abc_popup_menu_item_layout = 2131558419;
	public static int abc_screen_content_include = 2131558420;
	public static int abc_screen_simple = 2131558421;
	public static int abc_screen_simple_overlay_action_mode = 2131558422;
	public static int abc_screen_toolbar = 2131558423;
	public static int abc_search_dropdown_item_icons_2line = 2131558424;
	public static int abc_search_view = 2131558425;
	public static int abc_select_dialog_material = 2131558426;
	public static int abc_tooltip = 2131558427;
	/**
	 * Values 2131558428 to 2131558535 are skipped before custom_dialog, the widest gap in the
	 * class.
	 */
	public static int custom_dialog = 2131558536;
	/**
	 * The design_ entries run unbroken from 2131558537 to 2131558551.
	 */
	public static int design_bottom_navigation_item = 2131558537;
	public static int design_bottom_sheet_dialog = 2131558538;
	public static int design_layout_snackbar = 2131558539;
	public static int design_layout_snackbar_include = 2131558540;
	public static int design_layout_tab_icon = 2131558541;
	public static int design_layout_tab_text = 2131558542;
	public static int design_menu_item_action_area = 2131558543;
	public static int design_navigation_item = 2131558544;
	public static int design_navigation_item_header = 2131558545;
	public static int design_navigation_item_separator = 2131558546;
	public static int design_navigation_item_subheader = 2131558547;
	public static int design_navigation_menu = 2131558548;
	public static int design_navigation_menu_item = 2131558549;
	public static int design_text_input_end_icon = 2131558550;
	public static int design_text_input_start_icon = 2131558551;
	/**
	 * image skips the eighty values 2131558552 to 2131558631.
	 */
	public static int image = 2131558632;
	public static int ime_base_split_test_activity = 2131558633;
	public static int ime_secondary_split_test_activity = 2131558634;
	/**
	 * 2131558635 is skipped; the m3_ and material_ entries then run unbroken from 2131558636 to
	 * 2131558654.
	 */
	public static int m3_alert_dialog = 2131558636;
	public static int m3_alert_dialog_actions = 2131558637;
	public static int m3_alert_dialog_title = 2131558638;
	public static int m3_auto_complete_simple_item = 2131558639;
	public static int m3_side_sheet_dialog = 2131558640;
	public static int material_chip_input_combo = 2131558641;
	public static int material_clock_display = 2131558642;
	public static int material_clock_display_divider = 2131558643;
	public static int material_clock_period_toggle = 2131558644;
	public static int material_clock_period_toggle_land = 2131558645;
	public static int material_clockface_textview = 2131558646;
	public static int material_clockface_view = 2131558647;
	public static int material_radial_view_group = 2131558648;
	public static int material_textinput_timepicker = 2131558649;
	public static int material_time_chip = 2131558650;
	public static int material_time_input = 2131558651;
	public static int material_timepicker = 2131558652;
	public static int material_timepicker_dialog = 2131558653;
	public static int material_timepicker_textinput_display = 2131558654;
	/**
	 * Two values are skipped before mtrl_alert_dialog; the mtrl_ entries are then consecutive up
	 * to 2131558688.
	 */
	public static int mtrl_alert_dialog = 2131558657;
	public static int mtrl_alert_dialog_actions = 2131558658;
	public static int mtrl_alert_dialog_title = 2131558659;
	public static int mtrl_alert_select_dialog_item = 2131558660;
	public static int mtrl_alert_select_dialog_multichoice = 2131558661;
	public static int mtrl_alert_select_dialog_singlechoice = 2131558662;
	public static int mtrl_auto_complete_simple_item = 2131558663;
	public static int mtrl_calendar_day = 2131558664;
	public static int mtrl_calendar_day_of_week = 2131558665;
	public static int mtrl_calendar_days_of_week = 2131558666;
	public static int mtrl_calendar_horizontal = 2131558667;
	public static int mtrl_calendar_month = 2131558668;
	public static int mtrl_calendar_month_labeled = 2131558669;
	public static int mtrl_calendar_month_navigation = 2131558670;
	public static int mtrl_calendar_months = 2131558671;
	public static int mtrl_calendar_vertical = 2131558672;
	public static int mtrl_calendar_year = 2131558673;
	public static int mtrl_layout_snackbar = 2131558674;
	public static int mtrl_layout_snackbar_include = 2131558675;
	public static int mtrl_navigation_rail_item = 2131558676;
	public static int mtrl_picker_actions = 2131558677;
	public static int mtrl_picker_dialog = 2131558678;
	public static int mtrl_picker_fullscreen = 2131558679;
	public static int mtrl_picker_header_dialog = 2131558680;
	public static int mtrl_picker_header_fullscreen = 2131558681;
	public static int mtrl_picker_header_selection_text = 2131558682;
	public static int mtrl_picker_header_title_text = 2131558683;
	public static int mtrl_picker_header_toggle = 2131558684;
	public static int mtrl_picker_text_input_date = 2131558685;
	public static int mtrl_picker_text_input_date_range = 2131558686;
	public static int mtrl_search_bar = 2131558687;
	public static int mtrl_search_view = 2131558688;
	/**
	 * The notification_ entries come in adjacent pairs separated by gaps: 2131558691 to 2131558696
	 * and 2131558699 to 2131558701 are unused.
	 */
	public static int notification_action = 2131558689;
	public static int notification_action_tombstone = 2131558690;
	public static int notification_template_custom_big = 2131558697;
	public static int notification_template_icon_group = 2131558698;
	public static int notification_template_part_chronometer = 2131558702;
	public static int notification_template_part_time = 2131558703;
	/**
	 * This entry stands alone between gaps of forty-eight and thirty-nine values.
	 */
	public static int row_naji_passport_status_result_type_has_not_passport = 2131558752;
	/**
	 * The three select_dialog_ entries are consecutive, 2131558792 to 2131558794.
	 */
	public static int select_dialog_item_material = 2131558792;
	public static int select_dialog_multichoice_material = 2131558793;
	public static int select_dialog_singlechoice_material = 2131558794;
	/**
	 * This is the last and largest value, reached after skipping 2131558795 to 2131558800.
	 */
	public static int support_simple_spinner_dropdown_item = 2131558801;
}
