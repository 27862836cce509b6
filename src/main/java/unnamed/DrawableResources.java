/*
 * Holds named int values as public static fields, one per name. The values rise strictly from top
 * to bottom in the same order as the names sorted by character code, so no two fields share a
 * value, and a value added for a new name must fall between its neighbours to keep that order. The
 * sequence has gaps that no field here uses. Because the fields are not final, they are not
 * compile-time constants, so readers see whatever value is stored at the time of the read and any
 * code can reassign one. The class is abstract and declares no instance members.
 */
package unnamed;

public abstract class DrawableResources {
	/**
	 * The background_ entries run without a gap from 2131231011 to 2131231049: thirty-nine values
	 * for thirty-nine names.
	 */
	public static int background_bill_status = 2131231011;
	public static int background_bottom_navigation_item_text = 2131231012;
	public static int background_bottom_sheet = 2131231013;
	public static int background_check_disable = 2131231014;
	public static int background_check_enable = 2131231015;
	public static int background_checked = 2131231016;
	public static int background_circle = 2131231017;
	public static int background_circle_stroke = 2131231018;
	public static int background_component_button_icon = 2131231019;
	public static int background_component_input = 2131231020;
	public static int background_dotted = 2131231021;
	public static int background_dotted_color_primary = 2131231022;
	public static int background_drop_down_component = 2131231023;
	public static int background_filled_button = 2131231024;
	public static int background_filled_button_small = 2131231025;
	public static int background_gradient = 2131231026;
	public static int background_gradient_full = 2131231027;
	public static int background_numpad = 2131231028;
	public static int background_outlined_button = 2131231029;
	public static int background_outlined_button_radius_8 = 2131231030;
	public static int background_payment_gateway_selected = 2131231031;
	public static int background_payment_gateway_unselected = 2131231032;
	public static int background_radius_12 = 2131231033;
	public static int background_radius_16 = 2131231034;
	public static int background_radius_16_alpha = 2131231035;
	public static int background_radius_8 = 2131231036;
	public static int background_result_full = 2131231037;
	public static int background_row_spinner_drop_down_component = 2131231038;
	public static int background_row_violation_type_selected = 2131231039;
	public static int background_row_violation_type_unselected = 2131231040;
	public static int background_stroke_1_radius24 = 2131231041;
	public static int background_stroke_2_radius24 = 2131231042;
	public static int background_stroke_radius_12 = 2131231043;
	public static int background_stroke_radius_12_alpha = 2131231044;
	public static int background_stroke_radius_12_transparent = 2131231045;
	public static int background_stroke_radius_12_warning = 2131231046;
	public static int background_stroke_radius_4_transparent = 2131231047;
	public static int background_top_app_bar_radius = 2131231048;
	public static int background_top_radius = 2131231049;
	/**
	 * From here the single names are spaced apart: bsi at 2131231050 is followed by collapse at
	 * 2131231060, skipping nine values.
	 */
	public static int bsi = 2131231050;
	public static int collapse = 2131231060;
	/**
	 * cursor skips 2131231061 to 2131231081, and divider,
	 * foreground_disable_radius_main_black_alpha and green_circle each skip a few more.
	 */
	public static int cursor = 2131231082;
	public static int divider = 2131231089;
	public static int foreground_disable_radius_main_black_alpha = 2131231092;
	public static int green_circle = 2131231095;
	/**
	 * The two history_label_ values sit next to each other and lead without a gap into ic_about_us
	 * at 2131231098.
	 */
	public static int history_label_inquiry_result = 2131231096;
	public static int history_label_payment_receipt = 2131231097;
	public static int ic_about_us = 2131231098;
	public static int ic_about_us_contact_number = 2131231099;
	public static int ic_about_us_email = 2131231100;
	public static int ic_about_us_instagram = 2131231101;
	public static int ic_about_us_telegram = 2131231102;
	public static int ic_about_us_twitter = 2131231103;
	public static int ic_active_plates = 2131231104;
	public static int ic_active_sessions = 2131231105;
	public static int ic_add = 2131231106;
	public static int ic_add_image = 2131231107;
	/**
	 * 2131231108 is skipped between ic_add_image and ic_arrow_down; from here to ic_bullet the
	 * values are consecutive again.
	 */
	public static int ic_arrow_down = 2131231109;
	public static int ic_arrow_drop_down = 2131231110;
	public static int ic_arrow_left = 2131231111;
	public static int ic_arrow_up = 2131231112;
	public static int ic_authentication = 2131231113;
	public static int ic_auto_lock = 2131231114;
	public static int ic_back = 2131231115;
	public static int ic_backspace = 2131231116;
	public static int ic_bank = 2131231117;
	public static int ic_bill_download_image = 2131231118;
	public static int ic_bill_electricity = 2131231119;
	public static int ic_bill_fixed_line = 2131231120;
	public static int ic_bill_gas = 2131231121;
	public static int ic_bill_get_details = 2131231122;
	public static int ic_bill_image_download = 2131231123;
	public static int ic_bill_mobile = 2131231124;
	public static int ic_bill_paper = 2131231125;
	public static int ic_bill_settlement = 2131231126;
	public static int ic_bill_water = 2131231127;
	/**
	 * Each bottom-menu item's _disabled value is exactly one below its _enabled value, because
	 * disabled sorts first. The four pairs cover 2131231128 to 2131231135.
	 */
	public static int ic_bottom_menu_bill_cart_disabled = 2131231128;
	public static int ic_bottom_menu_bill_cart_enabled = 2131231129;
	public static int ic_bottom_menu_history_disabled = 2131231130;
	public static int ic_bottom_menu_history_enabled = 2131231131;
	public static int ic_bottom_menu_home_disabled = 2131231132;
	public static int ic_bottom_menu_home_enabled = 2131231133;
	public static int ic_bottom_menu_menu_disabled = 2131231134;
	public static int ic_bottom_menu_menu_enabled = 2131231135;
	public static int ic_bullet = 2131231136;
	/**
	 * ic_camera jumps from ic_bullet's 2131231136 to 2131231143, leaving six values unused.
	 */
	public static int ic_camera = 2131231143;
	public static int ic_car_annual_toll = 2131231144;
	public static int ic_car_annual_toll_file_filling = 2131231145;
	public static int ic_car_documents = 2131231146;
	public static int ic_car_tax = 2131231147;
	public static int ic_car_toll = 2131231148;
	public static int ic_card_to_card = 2131231149;
	public static int ic_cart_top_app_bar = 2131231150;
	/**
	 * The four ic_category_ backgrounds take consecutive values, 2131231151 to 2131231154, in the
	 * sorted order bill, payment, travel, vehicle.
	 */
	public static int ic_category_bill_background = 2131231151;
	public static int ic_category_payment_background = 2131231152;
	public static int ic_category_travel_background = 2131231153;
	public static int ic_category_vehicle_background = 2131231154;
	public static int ic_change_font_size = 2131231155;
	public static int ic_change_password = 2131231156;
	public static int ic_charge = 2131231157;
	public static int ic_check = 2131231158;
	public static int ic_check_circle = 2131231159;
	public static int ic_checkpoint = 2131231160;
	/**
	 * ic_clock and ic_close each skip one value, 2131231161 and 2131231163. The run from
	 * ic_collapse_indicator onward is then unbroken up to 2131231196.
	 */
	public static int ic_clock = 2131231162;
	public static int ic_close = 2131231164;
	public static int ic_collapse_indicator = 2131231165;
	public static int ic_contacts = 2131231166;
	public static int ic_copy = 2131231167;
	public static int ic_crypto_currency = 2131231168;
	public static int ic_dark_mode = 2131231169;
	public static int ic_delete = 2131231170;
	public static int ic_delete_top_app_bar = 2131231171;
	public static int ic_departure_tax = 2131231172;
	public static int ic_dot = 2131231173;
	public static int ic_download_file = 2131231174;
	public static int ic_driving = 2131231175;
	public static int ic_driving_license = 2131231176;
	public static int ic_edit = 2131231177;
	public static int ic_edit_fill = 2131231178;
	public static int ic_erase_all = 2131231179;
	public static int ic_euro = 2131231180;
	public static int ic_finger_print = 2131231181;
	public static int ic_freeway = 2131231182;
	public static int ic_freeway_details = 2131231183;
	public static int ic_freeway_toll = 2131231184;
	public static int ic_gallery = 2131231185;
	public static int ic_ghabzino_corporate = 2131231186;
	public static int ic_ghabzino_web = 2131231187;
	public static int ic_help = 2131231188;
	public static int ic_history = 2131231189;
	public static int ic_info = 2131231190;
	public static int ic_info_2 = 2131231191;
	public static int ic_insurance = 2131231192;
	public static int ic_insurance_purchase = 2131231193;
	public static int ic_internet = 2131231194;
	public static int ic_kahroba = 2131231195;
	public static int ic_kahroba_settings = 2131231196;

	/**
	 * 2131231197 is unused; ic_label through ic_logout then take 2131231198 to 2131231204 in
	 * order.
	 */
	public static int ic_label = 2131231198;
	public static int ic_launcher_background = 2131231199;
	public static int ic_launcher_foreground = 2131231200;
	public static int ic_list = 2131231201;
	public static int ic_logo = 2131231202;
	public static int ic_logo_and_name = 2131231203;
	public static int ic_logout = 2131231204;

	/**
	 * Values 2131231205 to 2131231207 are skipped before ic_menu_options.
	 */
	public static int ic_menu_options = 2131231208;
	public static int ic_messages = 2131231209;
	public static int ic_minus = 2131231210;
	public static int ic_mobile_insurance = 2131231211;
	public static int ic_motor_tax = 2131231212;

	/**
	 * Four values, 2131231213 to 2131231216, are skipped before ic_negative_point, and one more is
	 * skipped before the ic_operator_ entries.
	 */
	public static int ic_negative_point = 2131231217;
	public static int ic_new_bill_notification = 2131231218;

	/**
	 * The ic_operator_ entries come in _off/_on pairs, with _off one below _on, covering
	 * 2131231220 to 2131231227.
	 */
	public static int ic_operator_irancell_off = 2131231220;
	public static int ic_operator_irancell_on = 2131231221;
	public static int ic_operator_irancell_tdlte_off = 2131231222;
	public static int ic_operator_irancell_tdlte_on = 2131231223;
	public static int ic_operator_mci_off = 2131231224;
	public static int ic_operator_mci_on = 2131231225;
	public static int ic_operator_rightel_off = 2131231226;
	public static int ic_operator_rightel_on = 2131231227;
	public static int ic_park_toll = 2131231228;
	public static int ic_passport = 2131231229;
	public static int ic_password_hide = 2131231230;
	public static int ic_pin = 2131231231;
	public static int ic_pin_location = 2131231232;
	public static int ic_plate_number_history = 2131231233;
	public static int ic_pollice_wallet = 2131231234;
	public static int ic_post_tracking = 2131231235;
	public static int ic_price_label = 2131231236;
	public static int ic_privacy_policy = 2131231237;
	public static int ic_profile = 2131231238;

	/**
	 * No value is skipped here: ic_radio_button_checked follows ic_profile's 2131231238 directly.
	 */
	public static int ic_radio_button_checked = 2131231239;
	public static int ic_radio_button_unchecked = 2131231240;
	public static int ic_rate_application = 2131231241;
	public static int ic_refresh = 2131231242;
	public static int ic_remove_password = 2131231243;
	public static int ic_roaming = 2131231244;
	public static int ic_scanner = 2131231245;
	public static int ic_search = 2131231246;

	/**
	 * 2131231247 is skipped; the run from ic_security_password to ic_wallet_new is then unbroken
	 * up to 2131231272.
	 */
	public static int ic_security_password = 2131231248;
	public static int ic_share = 2131231249;
	public static int ic_share_top_app_bar = 2131231250;
	public static int ic_sort = 2131231251;
	public static int ic_successful = 2131231252;
	public static int ic_support = 2131231253;
	public static int ic_switch = 2131231254;
	public static int ic_tag = 2131231255;
	public static int ic_tap_finger = 2131231256;
	public static int ic_tax = 2131231257;
	public static int ic_technical_inspection = 2131231258;
	public static int ic_tehran_municipality = 2131231259;
	public static int ic_third_party_insurance = 2131231260;
	public static int ic_topup = 2131231261;
	public static int ic_traffic_fines_car = 2131231262;
	public static int ic_traffic_fines_motor = 2131231263;
	/**
	 * The three ic_typed_error_ variants take consecutive values in sorted order: negative,
	 * neutral, positive.
	 */
	public static int ic_typed_error_negative = 2131231264;
	public static int ic_typed_error_neutral = 2131231265;
	public static int ic_typed_error_positive = 2131231266;
	public static int ic_update = 2131231267;
	public static int ic_ussd = 2131231268;
	public static int ic_vehicle_authenticity = 2131231269;
	public static int ic_vehicle_tax = 2131231270;
	public static int ic_visa_or_master_card = 2131231271;
	public static int ic_wallet_new = 2131231272;

	/**
	 * Two values, 2131231273 and 2131231274, are skipped before the in_app_payment_ pair.
	 */
	public static int in_app_payment_successful = 2131231275;
	public static int in_app_payment_unsuccessful = 2131231276;
	/**
	 * 2131231277 is skipped; the line_ and logo entries then run unbroken from 2131231278 to
	 * 2131231284.
	 */
	public static int line_dotted = 2131231278;
	public static int line_dotted_gap_4 = 2131231279;
	public static int line_dotted_vertically = 2131231280;
	public static int line_vertically = 2131231281;
	/**
	 * These logo values are separate from ic_logo and ic_logo_and_name, which hold 2131231202 and
	 * 2131231203.
	 */
	public static int logo = 2131231282;
	public static int logo_and_name_horizontal = 2131231283;
	public static int logo_green = 2131231284;

	/**
	 * This is the widest gap in the class: 2131231285 to 2131231363 hold no field here. 2131231365
	 * is also skipped between the two ocr_ entries.
	 */
	public static int ocr_ic_camera = 2131231364;

	public static int ocr_ic_check = 2131231366;
	/**
	 * pattern skips 2131231367 to 2131231373.
	 */
	public static int pattern = 2131231374;

	/**
	 * pushIcon and push_icon are two separate fields with adjacent values. pushIcon comes first
	 * because an uppercase letter sorts before an underscore.
	 */
	public static int pushIcon = 2131231376;
	public static int push_icon = 2131231377;
	public static int radio_button = 2131231378;

	/**
	 * splash_screen skips 2131231379, and the next entry skips 2131231381 to 2131231383.
	 */
	public static int splash_screen = 2131231380;

	/**
	 * This name sorts before every vector_ name, so its value is just below that group's.
	 */
	public static int vactor_car_plate_left_section = 2131231384;
	/**
	 * The vector_ entries run unbroken from 2131231385 to 2131231403.
	 */
	public static int vector_background_history_card = 2131231385;
	public static int vector_empty_cart = 2131231386;
	public static int vector_ghabzino_org = 2131231387;
	public static int vector_ghabzino_watermark = 2131231388;
	public static int vector_hourglass = 2131231389;
	public static int vector_kahroba = 2131231390;
	public static int vector_kahroba_device_not_support_nfc = 2131231391;
	public static int vector_kahroba_payment_result = 2131231392;
	public static int vector_kahroba_place_device_near_pos = 2131231393;
	public static int vector_no_history = 2131231394;
	public static int vector_no_messages = 2131231395;
	public static int vector_notification_disabled = 2131231396;
	public static int vector_notification_enabled = 2131231397;
	public static int vector_password = 2131231398;
	public static int vector_police_wallet = 2131231399;
	public static int vector_rate = 2131231400;
	public static int vector_vehicle_authenticity_barcode_hint = 2131231401;
	public static int vector_vehicle_authenticity_greenpaper_hint = 2131231402;
	public static int vector_vehicle_vin = 2131231403;

	/**
	 * warning_circle holds the largest value in the class, 2131231404, directly after the last
	 * vector_ entry.
	 */
	public static int warning_circle = 2131231404;
}
