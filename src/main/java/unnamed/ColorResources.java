/*
 * Holds color resource ids as public static int fields, plus one helper that turns an optional id
 * into a resolved color int. The fields are meant to be passed to getColor or
 * ContextCompat.getColor. They are not final, so any code can overwrite one, and every later read
 * of that field then sees the new id. The values are ordered ids, not colors, so they only mean
 * anything when they are resolved against the app's resources through a Context.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ColorResources {
    /**
     * Each value must match a color resource compiled into the app. A wrong id makes the lookup
     * fail or return a different color.
     */
    public static int background_bottom_navigation_item_solid_color = 2131099678;
    public static int background_edittext_solid_enable_disable = 2131099679;
    public static int background_edittext_stroke_enable_disable = 2131099680;
    public static int background_filled_button_enable_disable = 2131099681;
    /**
     * Ids rise in field order but are not contiguous. background_filled_button_enable_disable is
     * 2131099681 and this field is 2131099684, so a neighbour's id cannot be worked out by adding
     * one.
     */
    public static int background_gradient_end_color = 2131099684;
    public static int background_gradient_start_color = 2131099685;
    public static int background_outlined_button_enable_disable = 2131099688;
    public static int black = 2131099690;
    public static int black_alpha = 2131099691;
    public static int bottom_menu_item_background = 2131099692;
    public static int bottom_menu_item_foreground = 2131099693;
    public static int bottom_menu_item_selected = 2131099694;
    public static int bottom_menu_item_unselected = 2131099695;
    public static int bottom_navigation_fill_color_disabled = 2131099696;
    public static int bottom_navigation_fill_color_enabled = 2131099697;
    public static int bs_add_new_bill_to_cart_item_back_tint = 2131099708;
    public static int bs_general_terms_back = 2131099709;
    public static int bs_post_tracking_receipt_component_back_color = 2131099710;
    /**
     * The _disable and _enable fields for the same part take consecutive ids, here 2131099711 and
     * 2131099712. The related _enable_disable field has its own separate id.
     */
    public static int button_filled_background_solid_disable = 2131099711;
    public static int button_filled_background_solid_enable = 2131099712;
    public static int button_outlined_background_solid = 2131099715;
    public static int button_outlined_background_stroke_disable = 2131099716;
    public static int button_outlined_background_stroke_enable = 2131099717;
    public static int button_textColor_disable = 2131099718;
    public static int button_textColor_enable = 2131099719;
    public static int button_text_color_enable_disable = 2131099720;
    public static int checkbox_checked_unchecked = 2131099731;
    public static int checkpoint_color = 2131099732;
    public static int collapse_indicator_color = 2131099733;
    public static int colorAccent = 2131099734;
    public static int colorPrimary = 2131099737;
    public static int colorPrimaryDark = 2131099738;
    public static int colorStamp = 2131099744;
    public static int color_accent = 2131099745;
    public static int color_accent_dark = 2131099746;
    public static int color_accent_light = 2131099747;
    public static int color_accent_second = 2131099748;
    public static int color_primary = 2131099749;
    public static int color_primary_alpha20 = 2131099750;
    public static int color_primary_alpha8 = 2131099751;
    public static int color_primary_dark = 2131099752;
    public static int color_primary_light = 2131099753;
    public static int com_plate_number_back_tint = 2131099754;
    public static int com_receipt_result_ghabzino_text = 2131099755;
    public static int component_info_icon_background = 2131099767;
    public static int default_background_color = 2131099772;
    public static int drawable_dash_color = 2131099816;
    public static int drawable_line_dotted_color = 2131099817;
    public static int drawable_solid_color = 2131099818;
    public static int drawable_top_stroke_color = 2131099819;
    /**
     * The four edittext background ids run 2131099820 to 2131099823, solid before stroke and
     * disable before enable within each.
     */
    public static int edittext_background_solid_disable = 2131099820;
    public static int edittext_background_solid_enable = 2131099821;
    public static int edittext_background_stroke_disable = 2131099822;
    public static int edittext_background_stroke_enable = 2131099823;
    public static int edittext_textColor_disable = 2131099824;
    public static int edittext_textColor_enable = 2131099825;
    public static int enable_disable_radio_button_color = 2131099826;
    public static int f_base_result_back_drawable_large_square = 2131099831;
    public static int f_base_result_back_drawable_medium_square = 2131099832;
    public static int f_base_result_back_drawable_root = 2131099833;
    public static int f_base_result_back_drawable_squares = 2131099834;
    public static int f_base_result_back_drawable_squares2 = 2131099835;
    public static int f_base_result_back_drawable_squares_primary = 2131099836;
    public static int f_base_result_back_payment_section = 2131099837;
    public static int f_base_result_bill_card_back = 2131099838;
    public static int f_base_result_bill_card_stroke = 2131099839;
    public static int f_history_details_messages_rv_back = 2131099840;
    public static int f_history_search_component_back = 2131099841;
    public static int f_history_trust_to_ghabzino_tv = 2131099842;
    public static int f_menu_current_access_level_tv = 2131099843;
    public static int f_menu_profile_iv = 2131099844;
    public static int f_menu_row_iv = 2131099845;
    public static int f_menu_row_iv_back = 2131099846;
    public static int gray1 = 2131099849;
    public static int gray2 = 2131099850;
    public static int gray3 = 2131099851;
    public static int gray4 = 2131099852;
    /**
     * gray4_1 and gray4_2 take the two ids right after gray4, 2131099853 and 2131099854. The
     * suffixed shades therefore sort between gray4 and gray5 in id order, and gray8_1 and gray8_2
     * do the same after gray8.
     */
    public static int gray4_1 = 2131099853;
    public static int gray4_2 = 2131099854;
    public static int gray5 = 2131099855;
    public static int gray6 = 2131099856;
    public static int gray7 = 2131099857;
    public static int gray8 = 2131099858;
    public static int gray8_1 = 2131099859;
    public static int gray8_2 = 2131099860;
    public static int gray9 = 2131099861;
    public static int history_item_label_inquiry_result = 2131099875;
    public static int history_item_label_payment_receipt = 2131099876;
    public static int home_divider = 2131099877;
    public static int ic_freeway_tint = 2131099878;
    public static int ic_label_tint = 2131099879;
    public static int ic_launcher_background = 2131099880;
    public static int ic_pin_tint = 2131099881;
    public static int icon_tint = 2131099882;
    public static int info = 2131099883;
    public static int iv_close_tint = 2131099885;
    public static int iv_forward_tint = 2131099886;
    public static int light = 2131099887;
    /**
     * Ids jump here from 2131099887 for light to 2131100543, a gap of 656. Fields from this point
     * on do not continue the earlier run.
     */
    public static int navigation_bar_color = 2131100543;
    public static int ocr_fragment_background = 2131100552;
    public static int radio_button_checked_fill_color = 2131100573;
    public static int radio_button_checked_stroke_color = 2131100574;
    public static int radio_button_checked_unchecked = 2131100575;
    public static int radio_button_unchecked_fill_color = 2131100576;
    public static int radio_button_unchecked_stroke_color = 2131100577;
    public static int row_history_details_message_drawable_tint = 2131100582;
    public static int row_kahroba_pin_validation_conditions_icon_tint = 2131100583;
    public static int row_key_value_back_even_position = 2131100584;
    public static int row_key_value_back_odd_position = 2131100585;
    public static int row_key_value_background = 2131100586;
    public static int row_products_item_back_tint_default = 2131100587;
    public static int row_shaparak_card_item_back_color = 2131100588;
    public static int row_simple_data_back_tint = 2131100589;
    public static int row_vehicle_authenticity_message_icon_tint_fail = 2131100590;
    public static int row_vehicle_authenticity_message_icon_tint_success = 2131100591;
    public static int scrollbar_thumb_color = 2131100592;
    public static int scrollbar_track_color = 2131100593;
    public static int service_bills = 2131100599;
    public static int service_car = 2131100600;
    public static int service_car_alpha = 2131100601;
    public static int service_charge = 2131100602;
    public static int service_financial = 2131100603;
    public static int service_hamrah_aval = 2131100604;
    public static int service_icon_background_tint = 2131100605;
    public static int service_irancell = 2131100606;
    public static int service_rightel = 2131100607;
    /**
     * state_warning_1 and state_warning_2 follow state_warning on the next two ids, 2131100611 and
     * 2131100612, in the same suffix order as the gray shades.
     */
    public static int state_error = 2131100608;
    public static int state_success = 2131100609;
    public static int state_warning = 2131100610;
    public static int state_warning_1 = 2131100611;
    public static int state_warning_2 = 2131100612;
    public static int status_bar_color = 2131100613;
    public static int switch_thumb_color_enable_disable = 2131100614;
    public static int switch_track_color_enable_disable = 2131100621;
    public static int text_black = 2131100624;
    public static int text_color_edittext_enable_disable = 2131100625;
    public static int text_color_hint_edittext_enable_disable = 2131100626;
    public static int text_description = 2131100627;
    public static int text_details = 2131100628;
    public static int text_key = 2131100630;
    public static int text_value = 2131100631;
    /**
     * The thumb fields and the track fields each give one id to every combination of checked or
     * unchecked with disabled or enabled. The first track id, 2131100638, is three above the last
     * thumb id, 2131100635.
     */
    public static int thumb_color_checked_disabled = 2131100632;
    public static int thumb_color_checked_enabled = 2131100633;
    public static int thumb_color_unchecked_disabled = 2131100634;
    public static int thumb_color_unchecked_enabled = 2131100635;
    public static int track_color_checked_disabled = 2131100638;
    public static int track_color_checked_enabled = 2131100639;
    public static int track_color_unchecked_disabled = 2131100640;
    public static int track_color_unchecked_enabled = 2131100641;
    public static int transparent = 2131100642;
    /**
     * white1 to white4 take the next four ids after white, 2131100650 to 2131100653, the highest
     * ids in the class.
     */
    public static int white = 2131100649;
    public static int white1 = 2131100650;
    public static int white2 = 2131100651;
    public static int white3 = 2131100652;
    public static int white4 = 2131100653;

    /**
     * The color that the color resource id names, in the context's theme; no id (an input without
     * an icon tint) is no color.
     */
    public static int getColor(Context context, Integer id) {
        // A null id yields 0, which as an ARGB color int is fully transparent black. A non-null id
        // is unboxed and resolved against the context's theme by ContextCompat.getColor, which
        // throws Resources.NotFoundException when the app has no color with that id.
        return id == null ? 0 : ContextCompat.getColor(context, id);
    }
}
