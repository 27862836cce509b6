/*
 * Copies layout resource ids from the generated R class into static int fields, one per layout,
 * under the same names as in R.layout. The values are read from R when this class is first
 * initialised. The fields are not final, so a read returns whatever value was last assigned to
 * that field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

/**
 * Declared abstract, so it cannot be instantiated directly; every member is a static field.
 */
public abstract class ResourceIds {
    public static int activity_base = R.layout.activity_base;
    public static int bottom_sheet_source_card = R.layout.bottom_sheet_source_card;
    public static int component_input_card = R.layout.component_input_card;
    public static int component_receipt_result = R.layout.component_receipt_result;
    public static int fragment_base_result_main_content = R.layout.fragment_base_result_main_content;
    public static int fragment_menu_top_content = R.layout.fragment_menu_top_content;
    public static int fragment_message_details = R.layout.fragment_message_details;
    public static int fragment_mobile_insurance_enter_owner_data = R.layout.fragment_mobile_insurance_enter_owner_data;
    public static int fragment_result_bills_electricity_summary = R.layout.fragment_result_bills_electricity_summary;
    /**
     * The ids are listed alphabetically; from this line on they are list row layouts, each an
     * R.layout id that LayoutInflater can inflate.
     */
    public static int row_charge_type = R.layout.row_charge_type;
    public static int row_in_app_payment_input_type_bill = R.layout.row_in_app_payment_input_type_bill;
    public static int row_in_app_payment_input_type_enter_card = R.layout.row_in_app_payment_input_type_enter_card;
    public static int row_menu_item = R.layout.row_menu_item;
    public static int row_mobile_insurance_plans = R.layout.row_mobile_insurance_plans;
    public static int row_shaparak_bank_item = R.layout.row_shaparak_bank_item;
    public static int row_tehran_municipality_payment_item = R.layout.row_tehran_municipality_payment_item;
    public static int row_traffic_file_inquiry_type = R.layout.row_traffic_file_inquiry_type;
    public static int row_vehicle_authenticity_type_multi_key_value_items = R.layout.row_vehicle_authenticity_type_multi_key_value_items;
    public static int row_violation_type_info_item = R.layout.row_violation_type_info_item;
}
