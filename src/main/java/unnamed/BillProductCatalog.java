/*
 * Builds the catalog of inquiry and payment products as ProductModel values, each carrying its
 * input fields, display texts, optional selections and analytics abbreviation, and groups them
 * into the sections that getHomeSections and getPopularProductsSection return. getProduct is the
 * single factory: every list builder, getPopularProducts and getProductInputsByInquiryType obtain
 * models by passing a string key to it, and a key it does not recognize yields a blank placeholder
 * model rather than null. getPopularProducts turns SummaryItem keys into catalog keys and fills
 * each slot it cannot map with a positional default from getDefaultPopularProducts. No state is
 * kept between calls: each call builds new lists and new models, and the activity argument is read
 * only for a theme color and a biometric check.
 */
package unnamed;

import ir.elrira.ghabzino.model.applogic.input.InputViewType;
import androidx.core.content.ContextCompat;
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation;
import ir.elrira.ghabzino.model.applogic.product.IconSingleSelection;
import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Declared abstract with only static methods and no fields, so callers use it without an instance
 * and new cannot construct it directly.
 */
public abstract class BillProductCatalog {
   
  /**
   * Returns a new mutable ArrayList of ten freshly built models for the bill and mobile section;
   * the order of the add calls is the order getHomeSections hands to the first ProductsSection.
   * Adding a product here needs a key that getProduct has a case for, because an unknown key still
   * returns a model, the blank one from the default case, instead of failing, so a misspelling
   * shows up as an empty tile rather than an error.
   */
  public static final List<ProductModel> getBillAndMobileProducts(MainActivity context) {
    List<ProductModel> l = new ArrayList<ProductModel>();
    l.add(getProduct("FIXED_LINE", context));
    l.add(getProduct("GAS", context));
    l.add(getProduct("WATER", context));
    l.add(getProduct("ELECTRICITY", context));
    l.add(getProduct("MOBILE", context));
    l.add(getProduct("TEHRAN_MUNICIPALITY_TOLL", context));
    l.add(getProduct("CHARGE", context));
    l.add(getProduct("INTERNET", context));
    l.add(getProduct("ROAMING", context));
    l.add(getProduct("OTHER_BILLS", context));
    return l;
  }

  /**
   * Picks a fallback product for one position of the popular list. The eight-entry table holds
   * CAR_TOLL at index 1, CAR_ANNUAL_TOLL at index 2 and OTHER_BILLS at 0 and 3 through 7, so index
   * 1 gives CAR_TOLL, index 2 gives CAR_ANNUAL_TOLL and index 5 gives OTHER_BILLS. All eight
   * entries are constructed on every call, each as a new model, and only one of them is returned.
   */
  static public final ProductModel getDefaultPopularProducts(MainActivity context, int index) {
    List<ProductModel> l = new ArrayList<ProductModel>();
    l.add(getProduct("OTHER_BILLS", context));
    l.add(getProduct("CAR_TOLL", context));
    l.add(getProduct("CAR_ANNUAL_TOLL", context));
    l.add(getProduct("OTHER_BILLS", context));
    l.add(getProduct("OTHER_BILLS", context));
    l.add(getProduct("OTHER_BILLS", context));
    l.add(getProduct("OTHER_BILLS", context));
    l.add(getProduct("OTHER_BILLS", context));
    // ListUtils.getOrNull takes the index first and the list second; whenever it returns null, the
    // next line substitutes OTHER_BILLS, and since getProduct itself never returns null the method
    // never returns null either.
    ProductModel productModel = (ProductModel) ListUtils.getOrNull(index, l);
    return productModel == null ? getProduct("OTHER_BILLS", context) : productModel;
  }

  /**
   * Gives a status string for a product key: exactly "PARK_TOLL" maps to "Removed" and every other
   * key, including keys getProduct has no case for and differently cased spellings, maps to
   * "Enable". The test calls equals on the key, so a null key throws NullPointerException instead
   * of falling through to "Enable".
   */
  static public final String getDefaultProductStatus(String key) {
    return key.equals("PARK_TOLL") ? "Removed" : "Enable";
  }

  /**
   * Assembles the four fixed sections in order: bill and mobile, vehicle, payment, then travel,
   * each filled by its own builder. Every section here passes an empty string as the third
   * ProductsSection argument, whereas getPopularProductsSection passes "popular". The popular
   * section is not part of this list; it is built separately from SummaryItem data by
   * getPopularProductsSection.
   */
  static public final List<TaggedSection<?>> getHomeSections(MainActivity context) {
    List<TaggedSection<?>> l = new ArrayList<TaggedSection<?>>();
    // Section titles are literal strings given as the first argument; the product lists are
    // rebuilt on every call, so two calls never share ProductModel instances.
    l.add(new ProductsSection("قبض و موبایل", getBillAndMobileProducts(context), ""));
    l.add(new ProductsSection("خودرو و موتور", getVehicleProducts(context), ""));
    l.add(new ProductsSection("خدمات بانکی", getPaymentProducts(context), ""));
    l.add(new ProductsSection("خدمات سفر", getTravelProducts(context), ""));
    return l;
  }

  /**
   * Supplies the three operator choices for the MOBILE product's IconSingleSelection. Each item
   * carries an on drawable, an off drawable, false in the fourth position and a key ending in
   * MobileBillInquiry; the first item's key is also a case in getPopularProducts, where it maps to
   * MOBILE. The Kotlin listOf call over an array returns a fixed-size list, so adding to it throws
   * UnsupportedOperationException.
   */
  static public final List<SingleSelectionItem> getOperators() {
    return CollectionsKt.listOf(new SingleSelectionItem[]{
        new SingleSelectionItem(null, Integer.valueOf(DrawableResources.ic_operator_mci_on), Integer.valueOf(DrawableResources.ic_operator_mci_off), false, "MCIMobileBillInquiry", null, null),
        new SingleSelectionItem(null, Integer.valueOf(DrawableResources.ic_operator_irancell_on), Integer.valueOf(DrawableResources.ic_operator_irancell_off), false, "MtnMobileBillInquiry", null, null),
        new SingleSelectionItem(null, Integer.valueOf(DrawableResources.ic_operator_rightel_on), Integer.valueOf(DrawableResources.ic_operator_rightel_off), false, "RightelMobileBillInquiry", null, null)});
  }

  /**
   * Builds the payment section with the card-to-card product as its single entry; the result is a
   * mutable ArrayList like the bill list, unlike the fixed-size list getVehicleProducts returns.
   */
  static public final List<ProductModel> getPaymentProducts(MainActivity context) {
    List<ProductModel> l = new ArrayList<ProductModel>();
    l.add(getProduct("CARD_TO_CARD", context));
    return l;
  }

  /**
   * Translates SummaryItem keys into catalog products in two passes, keeping exactly one output
   * entry per input item in the same order. The first pass switches on each key and records null
   * for keys it has no case for and for the park toll key; the second pass replaces each null with
   * getDefaultPopularProducts for that position. For keys [GasBillInquiry, SomethingUnknown,
   * CarTaxInquiry] the first pass gives [GAS, null, CAR_TAX] and the result is [GAS, CAR_TOLL,
   * CAR_TAX], because position 1 defaults to CAR_TOLL.
   */
  static public final List<ProductModel> getPopularProducts(MainActivity context, List<SummaryItem> popular) {
    List<ProductModel> products = new ArrayList<ProductModel>();
    // The list itself must be non-null, since iterating a null list throws NullPointerException;
    // getPopularProductsSection screens out null and empty lists before calling here.
    for (SummaryItem summaryItem : popular) {
      ProductModel productModel;
      // A null element in the list, or an item whose getKey returns null, throws
      // NullPointerException at this switch, because dereferencing the item and switching on a
      // null String both fail.
      switch (summaryItem.getKey()) {
        // Most cases translate a summary key into a differently spelled catalog key, such as this
        // one to TECHNICAL_INSPECTION; a few further down pass the same string on unchanged
        // because getProduct uses that very string as its case label.
        case "TechnicalExaminationCertificateInquiry":
          productModel = getProduct("TECHNICAL_INSPECTION", context);
          break;
        case "FreewayTollBillInquiry":
          productModel = getProduct("FREEWAY_TOLL", context);
          break;
        case "CarAnnualTollBillInquiry":
          productModel = getProduct("CAR_ANNUAL_TOLL", context);
          break;
        case "CarTollBillInquiry":
          productModel = getProduct("CAR_TOLL", context);
          break;
        case "CarTaxInquiry":
          productModel = getProduct("CAR_TAX", context);
          break;
        case "MotorTaxInquiry":
          productModel = getProduct("MOTOR_TAX", context);
          break;
        // The catalog key drops the Inquiry suffix of the summary key; getProduct has a
        // ThirdPartyInsurance case and no ThirdPartyInsuranceInquiry case, so passing the summary
        // spelling would reach the blank default model.
        case "ThirdPartyInsuranceInquiry":
          productModel = getProduct("ThirdPartyInsurance", context);
          break;
        case "FixedLineBillInquiry":
          productModel = getProduct("FIXED_LINE", context);
          break;
        case "GasBillInquiry":
          productModel = getProduct("GAS", context);
          break;
        case "WaterBillInquiry":
          productModel = getProduct("WATER", context);
          break;
        case "ElectricityBillInquiry":
          productModel = getProduct("ELECTRICITY", context);
          break;
        // Only this operator's key is mapped to MOBILE; the other two keys from getOperators have
        // no case here and, like any unmatched key, become null and then a positional default.
        case "MCIMobileBillInquiry":
          productModel = getProduct("MOBILE", context);
          break;
        // The TDLTE and plain internet package summary keys go to different catalog keys, although
        // getProduct builds both with the same first argument, TopUpInternetPackageInquiry, and
        // tells them apart by key, title and abbreviation.
        case "TopUpInternetPackageTDLTEInquiry":
          productModel = getProduct("INTERNET_TDLTE", context);
          break;
        case "TopUpInternetPackageInquiry":
          productModel = getProduct("INTERNET", context);
          break;
        case "TopUpRoamingPackageInquiry":
          productModel = getProduct("ROAMING", context);
          break;
        case "TopUpChargeInquiry":
          productModel = getProduct("CHARGE", context);
          break;
        // Summary keys spelled with Naji map to catalog keys spelled with Naja here and in the
        // next four cases; the catalog spelling must match the getProduct case label exactly,
        // since String cases are compared with equals.
        case "NajiServiceDrivingLicenseNegativePointInquiry":
          productModel = getProduct("NajaDrivingLicenceNegativePoint", context);
          break;
        case "NajiServiceDrivingLicenseStatusInquiry":
          productModel = getProduct("NajaDrivingLicenceStatus", context);
          break;
        case "NajiServicePlateNumbersInquiry":
          productModel = getProduct("NajaPlateNumbers", context);
          break;
        case "NajiServicePassportStatusInquiry":
          productModel = getProduct("NajaServicePassportStatus", context);
          break;
        case "NajiServiceCarIdentificationDocumentsStatusInquiry":
          productModel = getProduct("NajaCarIdentificationDocumentsStatus", context);
          break;
        // Both the first vehicle authenticity key and its V2 form further down pass through
        // unchanged; getProduct has separate cases for them, with three input fields for this one
        // and two for V2.
        case "NajiServiceVehicleAuthenticityInquiry":
          productModel = getProduct("NajiServiceVehicleAuthenticityInquiry", context);
          break;
        case "NajiServicePlateNumberHistoryInquiry":
          productModel = getProduct("NajiServicePlateNumberHistoryInquiry", context);
          break;
        case "VehicleParkTollBillInquiry":
          // getProduct has no "PARK_TOLL" case, and getDefaultProductStatus reports that key as
          // "Removed". A null placeholder goes in, so the loop below replaces it with a popular
          // default.
          productModel = null;
          break;
        case "DepartureTaxInquiry":
          productModel = getProduct("DepartureTax", context);
          break;
        case "TehranMunicipalityDirectTollBillInquiry":
          productModel = getProduct("TEHRAN_MUNICIPALITY_TOLL", context);
          break;
        case "CardTransferInquiry":
          productModel = getProduct("CARD_TO_CARD", context);
          break;
        case "NajiServiceVehicleAuthenticityInquiryV2":
          productModel = getProduct("NajiServiceVehicleAuthenticityInquiryV2", context);
          break;
        // Both plate-based traffic fine keys map to the AGGREGATED catalog variants, which ask
        // only for a plate, and not to TRAFFIC_FINES_BY_PLATE or its motor form, which ask for a
        // national ID and a mobile number.
        case "TrafficFinesInquiryByPlateNumber":
          productModel = getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE", context);
          break;
        case "MotorTrafficFinesInquiryByPlateNumber":
          productModel = getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR", context);
          break;
        // Any key not listed is recorded as null so the second pass can fill its slot; nothing is
        // dropped, which keeps every later position aligned with its entry in the default table.
        default:
          productModel = null;
          break;
      }
      // Adding null as well as real models keeps every item's position, so the index counted in
      // the second pass equals the item's position in the popular list.
      products.add(productModel);
    }
    // The second pass fills a separate list instead of overwriting entries in products, so
    // products keeps its nulls and is simply discarded when the method returns.
    List<ProductModel> newList = new ArrayList<ProductModel>();
    int index = 0;
    for (Object item : products) {
      // The counter can only become negative by wrapping past Integer.MAX_VALUE;
      // CollectionsKt.throwIndexOverflow raises an exception in that case, so the default lookup
      // never receives a wrapped index.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      // The loop variable is typed Object, so each element is cast back; every element is either a
      // ProductModel or null, and casting null succeeds.
      ProductModel product = (ProductModel) item;
      if (product == null) {
        // The default depends on position, not on the key that failed: an unmapped key at index 2
        // becomes CAR_ANNUAL_TOLL, while the same key at index 4 becomes OTHER_BILLS.
        product = getDefaultPopularProducts(context, index);
      }
      newList.add(product);
      index++;
    }
    return newList;
  }

  /**
   * Wraps the popular products in a section tagged "popular", in contrast to the empty tag of the
   * four fixed sections.
   */
  static public final ProductsSection getPopularProductsSection(MainActivity context, List<SummaryItem> details) {
    // A null or empty details list gives an empty product list without calling getPopularProducts,
    // which would throw on null; a non-empty list gives exactly as many products as it has items,
    // each either mapped or filled by the positional default.
    List<ProductModel> products = (details == null || details.isEmpty()) ? CollectionsKt.emptyList() : getPopularProducts(context, details);
    return new ProductsSection("خدمات پرکاربرد", products, "popular");
  }

  /**
   * Maps a key to a newly constructed ProductModel, so every call returns a distinct object and
   * two calls with the same key never return the same instance. Arguments follow one layout: a
   * string that getProductInputsByInquiryType also compares against, the key, an icon, two texts,
   * the list of InputView fields, a further text, then the optional SpanText,
   * RadioSingleSelection, IconSingleSelection and ExtraOption with null when absent, an
   * abbreviation string with its ProductEventNameAbbreviation, and trailing flags.
   */
  static public final ProductModel getProduct(String key, BaseActivity<?> context) {
    // A switch on a String compares with hashCode and equals, so keys are case-sensitive and a
    // null key throws NullPointerException; keys without a case reach the default at the end.
    switch (key) {
      // Cases that build a SpanText read a color through ContextCompat.getColor, and the biometric
      // case reads the device state; these are the only places context is used, so the other cases
      // leave it untouched.
      case "FIXED_LINE":
        return new ProductModel("FixedLineBillInquiry", "FIXED_LINE", DrawableResources.ic_bill_fixed_line, "تلفن ثابت", "برای مشاهده نتیجه، کد شهر و شماره تلفن را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.FixedLine, 2, null, null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "استعلام جزئیات قبض تلفن", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "FLBI", ProductEventNameAbbreviation.FLBI, false, false, null, null, false);
      // The RadioSingleSelection offers two inquiry variants, the first passed true and the second
      // false in the fourth SingleSelectionItem argument; the model's own first argument,
      // AggregateGasBillInquiry, differs from both item keys.
      case "GAS":
        return new ProductModel("AggregateGasBillInquiry", "GAS", DrawableResources.ic_bill_gas, "گاز", "برای استعلام، شناسه قبض گاز را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Bill, 2, "شناسه قبض گاز", null, null, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "نمایش جزئیات قبض گاز", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), new RadioSingleSelection("روش استعلام را انتخاب کنید.", CollectionsKt.listOf(new SingleSelectionItem[]{new SingleSelectionItem("شناسه قبض", null, null, true, "GasBillInquiryByBillID", null, null), new SingleSelectionItem("شماره اشتراک", null, null, false, "GasBillInquiry", null, null)})), null, null, "GBI", ProductEventNameAbbreviation.GBI, false, false, null, null, false);
      case "WATER":
        return new ProductModel("WaterBillInquiry", "WATER", DrawableResources.ic_bill_water, "آب", "برای استعلام، شناسه قبض آب را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Bill, 2, "شناسه قبض آب", null, null, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "استعلام جزئیات قبض آب", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "WBI", ProductEventNameAbbreviation.WBI, false, false, null, null, false);
      case "ELECTRICITY":
        return new ProductModel("ElectricityBillInquiry", "ELECTRICITY", DrawableResources.ic_bill_electricity, "برق", "برای استعلام، شناسه قبض برق را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Bill, 2, "شناسه قبض برق", null, null, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "تایید", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "EBI", ProductEventNameAbbreviation.EBI, false, false, null, null, false);
      // No method in this file requests ELECTRICITY_DETAILS; it is reached only by callers of
      // getProduct, and its single field is a mobile number rather than the bill identifier
      // ELECTRICITY asks for.
      case "ELECTRICITY_DETAILS":
        return new ProductModel("ElectricityExtendedBillInquiry", "ELECTRICITY_DETAILS", DrawableResources.ic_bill_electricity, "مشاهده جزئیات قبض", "برای مشاهده جزئیات قبض، شماره موبایل مشترک (شماره\u200cای که پیامک قبض به آن ارسال می\u200cشود) را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.MobileNumber, 2, "شماره موبایل مشترک", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید و ادامه", null, null, null, null, "DETAIL_EBI", ProductEventNameAbbreviation.DETAIL_EBI, false, false, null, null, true);
      // MOBILE is the only product whose IconSingleSelection is filled, with the three items from
      // getOperators; CHARGE, INTERNET, INTERNET_TDLTE and ROAMING pass the same prompt with an
      // empty list.
      case "MOBILE":
        return new ProductModel("AggregateMobileBillInquiry", "MOBILE", DrawableResources.ic_bill_mobile, "تلفن همراه", "برای مشاهده نتیجه، شماره موبایل را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Mobile, 2, "شماره موبایل", null, 11, Integer.valueOf(DrawableResources.ic_contacts), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "استعلام جزئیات قبض موبایل", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, new IconSingleSelection("در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.", getOperators()), null, "MBI", ProductEventNameAbbreviation.MBI, false, false, null, null, false);
      case "MOBILE_INSURANCE":
        return new ProductModel("MobileInsurance", "MOBILE_INSURANCE", DrawableResources.ic_mobile_insurance, "بیمه موبایل", "قیمت موبایل خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.EditText, 2, "قیمت موبایل (ریال)", null, 20, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "", ProductEventNameAbbreviation.MII, false, false, null, null, false);
      case "TEHRAN_MUNICIPALITY_TOLL":
        return new ProductModel("TehranMunicipalityDirectTollBillInquiry", "TEHRAN_MUNICIPALITY_TOLL", DrawableResources.ic_tehran_municipality, "عوارض ملک", "برای مشاهده نتیجه، کد شناسایی ملک را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Bill, 2, "کد ملک", null, 25, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "استعلام عوارض ملک", new SpanText("شناسه قبض و پرداخت را دارید؟ پرداخت با قبض کاغذی", 29, 48, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "PTI", ProductEventNameAbbreviation.PTI, false, false, null, null, false);
      case "CHARGE":
        return new ProductModel("TopUpChargeInquiry", "CHARGE", DrawableResources.ic_charge, "شارژ", "برای خرید شارژ، شماره موبایل خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Mobile, 2, "شماره موبایل", null, 11, Integer.valueOf(DrawableResources.ic_contacts), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, new IconSingleSelection("در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.", CollectionsKt.emptyList()), null, "TCI", ProductEventNameAbbreviation.TCI, false, false, null, null, false);
      case "INTERNET":
        return new ProductModel("TopUpInternetPackageInquiry", "INTERNET", DrawableResources.ic_internet, "بسته اینترنت", "برای خرید بسته اینترنت،\u200c شماره موبایل خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Mobile, 2, "شماره موبایل", null, 11, Integer.valueOf(DrawableResources.ic_contacts), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, new IconSingleSelection("در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.", CollectionsKt.emptyList()), null, "TIPI", ProductEventNameAbbreviation.TIPI, false, false, null, null, false);
      // INTERNET_TDLTE and ROAMING reuse the first argument and the input field of INTERNET; they
      // differ in key, title, abbreviation and, for ROAMING, the icon, so anything that reads only
      // the first argument treats all three alike.
      case "INTERNET_TDLTE":
        return new ProductModel("TopUpInternetPackageInquiry", "INTERNET_TDLTE", DrawableResources.ic_internet, "TD-LTE ایرانسل", "برای خرید بسته اینترنت،\u200c شماره موبایل خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Mobile, 2, "شماره موبایل", null, 11, Integer.valueOf(DrawableResources.ic_contacts), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, new IconSingleSelection("در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.", CollectionsKt.emptyList()), null, "TDLTE", ProductEventNameAbbreviation.TDLTE, false, false, null, null, false);
      case "ROAMING":
        return new ProductModel("TopUpInternetPackageInquiry", "ROAMING", DrawableResources.ic_roaming, "بسته رومینگ", "برای خرید بسته رومینگ،\u200c شماره موبایل خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.Mobile, 2, "شماره موبایل", null, 11, Integer.valueOf(DrawableResources.ic_contacts), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, new IconSingleSelection("در صورت ترابرد، اپراتور فعلی خود را انتخاب کنید.", CollectionsKt.emptyList()), null, "RTIPI", ProductEventNameAbbreviation.RTIPI, false, false, null, null, false);
      // OTHER_BILLS is the fallback product of getDefaultPopularProducts and the last entry of the
      // bill section; it asks for two fields, the first with a scanner icon and the second a plain
      // EditText.
      case "OTHER_BILLS":
        return new ProductModel("PaperBillInquiry", "OTHER_BILLS", DrawableResources.ic_bill_paper, "قبض کاغذی", "برای استعلام و پرداخت قبض، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.Bill, 2, "شناسه قبض", null, null, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.EditText, 2, "شناسه پرداخت", null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "نمایش جزئیات قبض", null, null, null, null, "PBI", ProductEventNameAbbreviation.PBI, false, false, null, null, false);
      // The two card fields carry names through the fourth InputView argument, and the last field
      // differs from the other three in its second and ninth arguments; this product also carries
      // an ExtraOption with a bank icon and an arrow icon.
      case "CARD_TO_CARD":
        return new ProductModel("CardTransferInquiry", "CARD_TO_CARD", DrawableResources.ic_card_to_card, "کارت به کارت", "برای کارت به کارت، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.Card, 2, "شماره کارت مبدأ", "SourceCard", null, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.Card, 2, "شماره کارت مقصد", "DestinationCard", null, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.Amount, 2, "مبلغ (ریال)", null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.EditText, 1, "توضیحات (اختیاری)", null, null, null, null, 2, true, false, null, null, null, null, null, true, null, null)}), "تایید", null, null, null, new ExtraOption("مشاهده بانک\u200cهای مبدأ تحت پوشش سپهرپی", DrawableResources.ic_bank, DrawableResources.ic_arrow_left), "CTCT", ProductEventNameAbbreviation.CTCT, true, false, null, null, false);
      // The first vehicle authenticity product collects a barcode, the owner's national ID and the
      // buyer's national ID, each with a named key, and offers two inquiry methods in a
      // RadioSingleSelection; getVehicleProducts lists the V2 product instead, so this one is
      // reached through getPopularProducts or other callers of getProduct.
      case "NajiServiceVehicleAuthenticityInquiry":
        return new ProductModel("NajiServiceVehicleAuthenticityInquiry", "NajiServiceVehicleAuthenticityInquiry", DrawableResources.ic_vehicle_authenticity, "سوابق خودرو", "برای استعلام وضعیت سوابق خودرو اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.Bill, 2, "بارکد کارت خودرو", "Barcode", 20, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, Integer.valueOf(DrawableResources.ic_help), null, Integer.valueOf(ColorResources.color_primary), null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", "OwnerNationalID", 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی خریدار خودرو", "BuyerNationalID", 10, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "تایید", null, new RadioSingleSelection("روش استعلام را انتخاب کنید.", CollectionsKt.listOf(new SingleSelectionItem[]{new SingleSelectionItem("بارکد کارت خودرو", null, null, true, "NajiServiceVehicleAuthenticityInquiryByVehicleCard", null, null), new SingleSelectionItem("شماره برگه سبز", null, null, false, "NajiServiceVehicleAuthenticityInquiryByVehicleDocument", null, null)})), null, null, "VAI", ProductEventNameAbbreviation.VAI, false, false, null, null, false);
      // The StepTwo variant shares the V2 first argument and abbreviation but asks for a date
      // picker and a mobile number instead; its key keeps the StepTwo suffix, so the two steps
      // stay distinguishable by key.
      case "NajiServiceVehicleAuthenticityInquiryV2StepTwo":
        return new ProductModel("NajiServiceVehicleAuthenticityInquiryV2", "NajiServiceVehicleAuthenticityInquiryV2StepTwo", DrawableResources.ic_vehicle_authenticity, "سوابق خودرو", "تاریخ تولد و شماره موبایل مالک خودرو زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.DatePicker, 2, "تاریخ تولد مالک خودرو", null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام سوابق خودرو", null, null, null, null, "VAI", ProductEventNameAbbreviation.VAI, false, false, null, null, true);
      // V2 takes the barcode and the owner's national ID only; unlike the first version, its owner
      // field has no named key, and the last constructor argument is true here as in its StepTwo
      // variant.
      case "NajiServiceVehicleAuthenticityInquiryV2":
        return new ProductModel("NajiServiceVehicleAuthenticityInquiryV2", "NajiServiceVehicleAuthenticityInquiryV2", DrawableResources.ic_vehicle_authenticity, "سوابق خودرو", "برای استعلام وضعیت قابل معامله بودن خودرو اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.Bill, 2, "بارکد کارت خودرو", "Barcode", 20, Integer.valueOf(DrawableResources.ic_scanner), Integer.valueOf(ColorResources.color_primary), 2, false, false, null, Integer.valueOf(DrawableResources.ic_help), null, Integer.valueOf(ColorResources.color_primary), null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "تایید", null, new RadioSingleSelection("روش استعلام را انتخاب کنید.", CollectionsKt.listOf(new SingleSelectionItem[]{new SingleSelectionItem("بارکد کارت خودرو", null, null, true, "NajiServiceVehicleAuthenticityInquiryByVehicleCard", null, null), new SingleSelectionItem("شماره برگه سبز", null, null, false, "NajiServiceVehicleAuthenticityInquiryByVehicleDocument", null, null)})), null, null, "VAI", ProductEventNameAbbreviation.VAI, false, false, null, null, true);
      // The plate history product asks for a car plate only; the national ID and mobile number are
      // asked by its StepTwo case further down.
      case "NajiServicePlateNumberHistoryInquiry":
        return new ProductModel("NajiServicePlateNumberHistoryInquiry", "NajiServicePlateNumberHistoryInquiry", DrawableResources.ic_plate_number_history, "تاریخچه پلاک خودرو", "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "PHI", ProductEventNameAbbreviation.PHI, true, true, null, null, true);
      case "NajaServicePassportStatus":
        return new ProductModel("NajiServicePassportStatusInquiry", "NajaServicePassportStatus", DrawableResources.ic_passport, "وضعیت گذرنامه", "برای استعلام گذرنامه، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام وضعیت گذرنامه", null, null, null, null, "PSI", ProductEventNameAbbreviation.PSI, false, false, null, null, false);
      // Built with an empty input list and empty texts, and no method in this file requests it.
      case "NajiServicePassportImageInquiry":
        return new ProductModel("NajiServicePassportImageInquiry", "NajiServicePassportImageInquiry", DrawableResources.ic_passport, "دریافت تصویر گذرنامه", "", CollectionsKt.emptyList(), "", null, null, null, null, "PSI", ProductEventNameAbbreviation.PSI, false, false, null, null, false);
      // Car document tracking is split into this plate step and a StepTwo case asking for the
      // owner's national ID and mobile number; both share their first argument and the CDSI
      // abbreviation, and both pass true as the last argument.
      case "NajaCarIdentificationDocumentsStatus":
        return new ProductModel("NajiServiceCarIdentificationDocumentsStatusInquiry", "NajaCarIdentificationDocumentsStatus", DrawableResources.ic_car_documents, "پیگیری کارت و سند خودرو", "برای رهگیری مدارک، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "CDSI", ProductEventNameAbbreviation.CDSI, true, true, null, null, true);
      case "NajaCarIdentificationDocumentsStatusStepTwo":
        return new ProductModel("NajiServiceCarIdentificationDocumentsStatusInquiry", "NajaCarIdentificationDocumentsStatusStepTwo", DrawableResources.ic_car_documents, "پیگیری کارت و سند خودرو", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "پیگیری مدارک خودرو", null, null, null, null, "CDSI", ProductEventNameAbbreviation.CDSI, false, false, null, null, true);
      // The model built here has NajiServicePlateNumberHistoryInquiry as its second argument, the
      // same key as the first step rather than its own case label, so a model from either case
      // reports the same key and differs only in inputs, texts and flags.
      case "NajiServicePlateNumberHistoryInquiryStepTwo":
        return new ProductModel("NajiServicePlateNumberHistoryInquiry", "NajiServicePlateNumberHistoryInquiry", DrawableResources.ic_plate_number_history, "تاریخچه پلاک خودرو", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "تاریخچه پلاک خودرو", null, null, null, null, "PHI", ProductEventNameAbbreviation.PHI, false, false, null, null, true);
      // The StepTwo case sits before the first step in the switch, which changes nothing because
      // String cases are matched by equality, not by order.
      case "NajaDrivingLicenceNegativePointStepTwo":
        return new ProductModel("NajiServiceDrivingLicenseNegativePointInquiry", "NajaDrivingLicenceNegativePointStepTwo", DrawableResources.ic_negative_point, "نمره منفی", "کد ملی و شماره موبایل راننده را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی صاحب گواهینامه", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل صاحب گواهینامه", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام نمره منفی", null, null, null, null, "DLNPI", ProductEventNameAbbreviation.DLNPI, false, false, null, null, true);
      // The first step asks only for a licence number through InputViewType.LicenseNumber; both
      // steps share their first argument and the DLNPI abbreviation.
      case "NajaDrivingLicenceNegativePoint":
        return new ProductModel("NajiServiceDrivingLicenseNegativePointInquiry", "NajaDrivingLicenceNegativePoint", DrawableResources.ic_negative_point, "نمره منفی", "برای استعلام نمره منفی، شماره گواهینامه خود را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.LicenseNumber, 2, "شماره گواهینامه", null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "DLNPI", ProductEventNameAbbreviation.DLNPI, false, false, null, null, true);
      case "NajaDrivingLicenceStatus":
        return new ProductModel("NajiServiceDrivingLicenseStatusInquiry", "NajaDrivingLicenceStatus", DrawableResources.ic_driving_license, "وضعیت گواهینامه", "برای استعلام گواهینامه رانندگی، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام گواهینامه", null, null, null, null, "DLSI", ProductEventNameAbbreviation.DLSI, false, false, null, null, false);
      case "NajaPlateNumbers":
        return new ProductModel("NajiServicePlateNumbersInquiry", "NajaPlateNumbers", DrawableResources.ic_active_plates, "پلاک‌های فعال", "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 2, "شماره موبایل", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام پلاک‌های فعال", null, null, null, null, "APNI", ProductEventNameAbbreviation.APNI, false, false, null, null, false);
      // Its second field passes 3 where most fields pass 2, as do the mobile number fields of
      // FREEWAY_TOLL_DETAILED and the traffic fine cases.
      case "ThirdPartyInsurance":
        return new ProductModel("ThirdPartyInsuranceInquiry", "ThirdPartyInsurance", DrawableResources.ic_third_party_insurance, "بیمه شخص ثالث", "برای استعلام، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.UniqueInsurancePolicy, 3, "کد یکتای بیمه‌نامه", null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام بیمه شخص ثالث", null, null, null, null, "TPII", ProductEventNameAbbreviation.TPII, false, false, null, null, false);
      // FREEWAY_TOLL asks for a plate and carries an ExtraOption; FREEWAY_TOLL_DETAILED below
      // shares its first argument and abbreviation but asks for the owner's national ID and mobile
      // number instead.
      case "FREEWAY_TOLL":
        return new ProductModel("AggregateFreewayTollBillInquiry", "FREEWAY_TOLL", DrawableResources.ic_freeway_toll, "عوارض آزادراه", "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "استعلام عوارض آزادراهی", null, null, null, new ExtraOption("مشاهده آزادراه\u200cهای تحت پوشش سپهرپی", DrawableResources.ic_freeway, DrawableResources.ic_arrow_left), "FTBI", ProductEventNameAbbreviation.FTBI, true, true, null, null, false);
      case "FREEWAY_TOLL_DETAILED":
        return new ProductModel("AggregateFreewayTollBillInquiry", "FREEWAY_TOLL_DETAILED", DrawableResources.ic_freeway_toll, "عوارض آزادراهی", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام عوارض آزادراهی", null, null, null, null, "FTBI", ProductEventNameAbbreviation.FTBI, false, false, null, null, true);
      // CAR_TOLL is listed in the vehicle section and also fills position 1 of the default popular
      // table.
      case "CAR_TOLL":
        return new ProductModel("CarTollBillInquiry", "CAR_TOLL", DrawableResources.ic_car_toll, "طرح ترافیک", "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "استعلام عوارض طرح ترافیک", null, null, null, null, "TPTI", ProductEventNameAbbreviation.TPTI, true, true, null, null, false);
      // TECHNICAL_INSPECTION asks for a plate and a VIN; the VIN-only case below uses its own
      // first argument and passes false in place of the second trailing true used here.
      case "TECHNICAL_INSPECTION":
        return new ProductModel("TechnicalExaminationCertificateInquiry", "TECHNICAL_INSPECTION", DrawableResources.ic_technical_inspection, "معاینه فنی", "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null), new InputView(InputViewType.VIN, 1, "شماره VIN خودرو", null, null, null, null, 2, false, true, null, Integer.valueOf(DrawableResources.ic_help), null, Integer.valueOf(ColorResources.color_primary), null, true, null, null)}), "استعلام معاینه فنی", null, null, null, null, "TECI", ProductEventNameAbbreviation.TECI, true, true, null, null, false);
      case "TechnicalExaminationCertificateByVinInquiry":
        return new ProductModel("NajiServiceTechnicalExaminationCertificateByVinInquiry", "TechnicalExaminationCertificateByVinInquiry", DrawableResources.ic_technical_inspection, "معاینه فنی", "برای مشاهده نتیجه، شماره VIN خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.VIN, 1, "شماره VIN خودرو", null, null, null, null, 2, false, true, null, Integer.valueOf(DrawableResources.ic_help), null, Integer.valueOf(ColorResources.color_primary), null, true, null, null)), "استعلام معاینه فنی", null, null, null, null, "TECI", ProductEventNameAbbreviation.TECI, true, false, null, null, false);
      // CAR_TAX and MOTOR_TAX carry first arguments ending in V2, while getPopularProducts reaches
      // them from the summary keys CarTaxInquiry and MotorTaxInquiry.
      case "CAR_TAX":
        return new ProductModel("CarTaxInquiryV2", "CAR_TAX", DrawableResources.ic_car_tax, "مالیات انتقال خودرو", "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام مالیات نقل و انتقال", null, null, null, null, "CTTI", ProductEventNameAbbreviation.CTTI, true, true, null, null, false);
      case "MOTOR_TAX":
        return new ProductModel("MotorTaxInquiryV2", "MOTOR_TAX", DrawableResources.ic_motor_tax, "مالیات انتقال موتور", "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.MotorPlate, 2, null, null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام مالیات نقل و انتقال", null, null, null, null, "MTTI", ProductEventNameAbbreviation.MTTI, false, false, null, null, false);
      // This case and the WITH_IMAGES case below share identical inputs, texts and SpanText and
      // differ only in first argument and key; their motor counterparts repeat the same pattern.
      case "TRAFFIC_FINES_BY_PLATE":
        return new ProductModel("TrafficFinesInquiryByPlateNumber", "TRAFFIC_FINES_BY_PLATE", DrawableResources.ic_traffic_fines_car, "خلافی خودرو", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام خلافی", new SpanText("استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)", 32, 46, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "CTFI", ProductEventNameAbbreviation.CTFI, false, false, null, null, true);
      case "AGGREGATED_TRAFFIC_FINES_BY_PLATE":
        return new ProductModel("AggregateTrafficFinesInquiryByPlateNumber", "AGGREGATED_TRAFFIC_FINES_BY_PLATE", DrawableResources.ic_traffic_fines_car, "خلافی خودرو", "برای مشاهده نتیجه، شماره پلاک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "CTFI", ProductEventNameAbbreviation.CTFI, true, true, null, null, false);
      case "TRAFFIC_FINES_BY_PLATE_DETAILS_WITH_IMAGES":
        return new ProductModel("TrafficFinesInquiryByPlateNumberWithImage", "TRAFFIC_FINES_BY_PLATE_DETAILS_WITH_IMAGES", DrawableResources.ic_traffic_fines_car, "خلافی خودرو", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام خلافی", new SpanText("استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)", 32, 46, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "CTFI", ProductEventNameAbbreviation.CTFI, false, false, null, null, true);
      case "TRAFFIC_FINES_BY_PLATE_MOTOR":
        return new ProductModel("MotorTrafficFinesInquiryByPlateNumber", "TRAFFIC_FINES_BY_PLATE_MOTOR", DrawableResources.ic_traffic_fines_motor, "خلافی موتور", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک موتور", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک موتور", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام خلافی", new SpanText("استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)", 32, 46, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "MTFI", ProductEventNameAbbreviation.MTFI, false, false, null, null, true);
      case "TRAFFIC_FINES_BY_PLATE_MOTOR_DETAILS_WITH_IMAGES":
        return new ProductModel("MotorTrafficFinesInquiryByPlateNumberWithImage", "TRAFFIC_FINES_BY_PLATE_MOTOR_DETAILS_WITH_IMAGES", DrawableResources.ic_traffic_fines_motor, "خلافی موتور", "کد ملی و شماره موبایل مالک پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.NationalID, 2, "کد ملی مالک موتور", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.MobileNumber, 3, "شماره موبایل مالک موتور", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام خلافی", new SpanText("استعلام خلافی بدون اطلاعات مالک (خلافی تجمیعی)", 32, 46, ContextCompat.getColor(context, ColorResources.color_primary), true, null), null, null, null, "MTFI", ProductEventNameAbbreviation.MTFI, false, false, null, null, true);
      // The aggregated motor variant asks only for a motor plate, which is why getPopularProducts
      // maps the motor plate summary key here.
      case "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR":
        return new ProductModel("AggregateMotorTrafficFinesInquiryByPlateNumber", "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR", DrawableResources.ic_traffic_fines_motor, "خلافی موتور", "برای مشاهده خلافی، پلاک وسیله نقلیه را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.MotorPlate, 2, null, null, null, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "MTFI", ProductEventNameAbbreviation.MTFI, false, false, null, null, false);
      // CAR_ANNUAL_TOLL asks for a plate; getProductInputsByInquiryType appends the inputs of
      // CAR_ANNUAL_TOLL_STEP_TWO after this one's to form the full field list.
      case "CAR_ANNUAL_TOLL":
        return new ProductModel("CarAnnualTollBillInquiryV2", "CAR_ANNUAL_TOLL", DrawableResources.ic_car_annual_toll, "عوارض سالیانه", "برای مشاهده نتیجه، اطلاعات زیر را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.CarPlate, 2, null, null, null, null, null, 2, false, true, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "CATI", ProductEventNameAbbreviation.CATI, true, true, null, null, true);
      case "CAR_ANNUAL_TOLL_STEP_TWO":
        return new ProductModel("CarAnnualTollBillInquiryV2", "CAR_ANNUAL_TOLL_STEP_TWO", DrawableResources.ic_car_annual_toll, "عوارض سالیانه", "اطلاعات خودرو، با شماره پلاک زیر را وارد کنید.", CollectionsKt.listOf(new InputView[]{new InputView(InputViewType.VIN, 1, "شماره VIN خودرو", null, null, null, null, 2, false, false, null, Integer.valueOf(DrawableResources.ic_help), null, Integer.valueOf(ColorResources.color_primary), null, true, null, null), new InputView(InputViewType.NationalID, 2, "کد ملی مالک خودرو", null, 10, null, null, 2, false, false, null, null, null, null, null, true, null, null)}), "استعلام عوارض سالیانه", null, null, null, null, "CATI", ProductEventNameAbbreviation.CATI, false, false, null, null, true);
      // The two file-filling cases share an icon, title and CATI_REGISTER abbreviation; the image
      // variant has no inputs, while CAR_ANNUAL_TOLL_FILE_FILLING below asks for a mobile number.
      case "CAR_ANNUAL_TOLL_FILE_FILLING_SEND_IMAGE":
        return new ProductModel("CarAnnualTollBillInquiryV2", "CAR_ANNUAL_TOLL_FILE_FILLING_SEND_IMAGE", DrawableResources.ic_car_annual_toll_file_filling, "ثبت اطلاعات خودرو", "", CollectionsKt.emptyList(), "تایید و ادامه", null, null, null, null, "CATI_REGISTER", ProductEventNameAbbreviation.CATI_REGISTER, false, false, null, null, false);
      case "CAR_ANNUAL_TOLL_FILE_FILLING":
        return new ProductModel("CarAnnualTollBillFileRegistration", "CAR_ANNUAL_TOLL_FILE_FILLING", DrawableResources.ic_car_annual_toll_file_filling, "ثبت اطلاعات خودرو", "برای ثبت اطلاعات، شماره موبایل مالک خودرو را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.MobileNumber, 2, "شماره موبایل مالک خودرو", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید", null, null, null, null, "CATI_REGISTER", ProductEventNameAbbreviation.CATI_REGISTER, false, false, null, null, false);
      // The braces give inputs its own scope inside the switch, so the variable name cannot clash
      // with another case.
      case "KAHROBA":
        {
          // arrayListOf returns a mutable list because a third field may be appended below; the
          // listOf lists used by the other cases are fixed-size and would throw
          // UnsupportedOperationException on add.
          List<InputView> inputs = CollectionsKt.arrayListOf(new InputView[]{new InputView(InputViewType.Pin, 2, "رمز عبور", "pin", 6, null, null, 2, false, false, null, null, null, null, null, true, null, null), new InputView(InputViewType.Pin, 2, "تکرار رمز عبور", "repeatedPin", 6, null, null, 2, false, false, null, null, null, null, null, true, null, null)});
          // Fingerprint login is offered only when the device reports it can authenticate.
          if (androidx.biometric.BiometricManager.from(context).canAuthenticate(15) == 0) {
            // Reached when canAuthenticate with 15, the value of BiometricManager's
            // BIOMETRIC_STRONG, returns 0, its BIOMETRIC_SUCCESS; the switch field then comes
            // third, after both pin fields.
            inputs.add(new InputView(InputViewType.Switch, 2, "ورود با اثر انگشت", null, null, null, null, 2, false, false, Integer.valueOf(DrawableResources.ic_finger_print), null, null, null, null, false, null, null));
          }
          // The resulting model has two or three inputs depending on the device, so the same key
          // can produce different input lists on different devices.
          return new ProductModel("Kahroba", "KAHROBA", DrawableResources.ic_kahroba, "خرید بدون کارت (کهربا)", "برای استفاده از این خدمت، رمز عبور خود را تعیین کنید.", inputs, "تایید", null, null, null, null, "KAHROBA", ProductEventNameAbbreviation.KAHROBA, false, false, null, null, false);
        }
      case "KAHROBA_DEVICE_NOT_SUPPORT_NFC":
        return new ProductModel("Kahroba", "KAHROBA_DEVICE_NOT_SUPPORT_NFC", DrawableResources.ic_kahroba, "خرید بدون کارت (کهربا)", "", CollectionsKt.emptyList(), "بازگشت", null, null, null, null, "KAHROBA", ProductEventNameAbbreviation.KAHROBA, false, false, null, null, false);
      // This case returns a model whose second argument is KAHROBA rather than its own label, with
      // an empty input list, so code reading the key from the model sees the same value as for the
      // first case.
      case "KAHROBA_CARD_LIST":
        return new ProductModel("Kahroba", "KAHROBA", DrawableResources.ic_kahroba, "خرید بدون کارت (کهربا)", "لیست کارت‌های شما به صورت زیر است. ", CollectionsKt.emptyList(), "افزودن کارت", null, null, null, null, "KAHROBA", ProductEventNameAbbreviation.KAHROBA, false, false, null, null, false);
      // Each case from here through the traffic fine image cases builds a model with an empty
      // input list and empty second and third texts, carrying only its first argument, key, icon,
      // title and abbreviations.
      case "INSURANCE":
        return new ProductModel("InsuranceBuy", "INSURANCE", DrawableResources.ic_insurance_purchase, "خرید بیمه", "", CollectionsKt.emptyList(), "", null, null, null, null, "IB", ProductEventNameAbbreviation.IB, false, false, null, null, false);
      case "CarTaxBillCalculationInquiry":
        return new ProductModel("VehicleTaxBillCalculationInquiry", "CarTaxBillCalculationInquiry", DrawableResources.ic_car_tax, "محاسبه مالیات نقل و انتقال خودرو", "", CollectionsKt.emptyList(), "", null, null, null, null, "CALC_CTTI", ProductEventNameAbbreviation.CALC_CTTI, false, false, null, null, false);
      case "CarTaxBillGetSettlementCertificate":
        return new ProductModel("VehicleTaxBillGetSettlementCertificate", "CarTaxBillGetSettlementCertificate", DrawableResources.ic_car_tax, "مفاصا حساب مالیات نقل و انتقال", "", CollectionsKt.emptyList(), "", null, null, null, null, "CTTI_ML", ProductEventNameAbbreviation.CTTI_ML, false, false, null, null, false);
      case "CAR_ANNUAL_TOLL_BILL_GET_SETTLEMENT_CERTIFICATE":
        return new ProductModel("CarAnnualTollBillGetSettlementCertificate", "CAR_ANNUAL_TOLL_BILL_GET_SETTLEMENT_CERTIFICATE", DrawableResources.ic_car_annual_toll, "دریافت مفاصا حساب", "", CollectionsKt.emptyList(), "", null, null, null, null, "CATI_ML", ProductEventNameAbbreviation.CATI_ML, false, false, null, null, false);
      case "MotorTaxBillCalculationInquiry":
        return new ProductModel("VehicleTaxBillCalculationInquiry", "MotorTaxBillCalculationInquiry", DrawableResources.ic_motor_tax, "محاسبه مالیات نقل و انتقال موتور", "", CollectionsKt.emptyList(), "", null, null, null, null, "CALC_MTTI", ProductEventNameAbbreviation.CALC_MTTI, false, false, null, null, false);
      case "MotorTaxBillGetSettlementCertificate":
        return new ProductModel("VehicleTaxBillGetSettlementCertificate", "MotorTaxBillGetSettlementCertificate", DrawableResources.ic_motor_tax, "مفاصا حساب مالیات نقل و انتقال", "", CollectionsKt.emptyList(), "", null, null, null, null, "MTTI_ML", ProductEventNameAbbreviation.MTTI_ML, false, false, null, null, false);
      // The bill image cases all share ic_bill_image_download and differ in first argument, key,
      // title and abbreviation.
      case "BILL_IMAGE_MOBILE_MCI":
        return new ProductModel("MCIMobileBillImage", "BILL_IMAGE_MOBILE_MCI", DrawableResources.ic_bill_image_download, "تصویر قبض همراه اول", "", CollectionsKt.emptyList(), "", null, null, null, null, "MCI_BILL_IMAGE", ProductEventNameAbbreviation.BILL_IMAGE_MCI, false, false, null, null, false);
      case "BILL_IMAGE_FIXED_LINE":
        return new ProductModel("FixedLineBillImage", "BILL_IMAGE_FIXED_LINE", DrawableResources.ic_bill_image_download, "تصویر قبض تلفن ثابت", "", CollectionsKt.emptyList(), "", null, null, null, null, "MCI_BILL_IMAGE", ProductEventNameAbbreviation.BILL_IMAGE_MCI, false, false, null, null, false);
      case "BILL_IMAGE_ELECTRICITY":
        return new ProductModel("ElectricityBillImage", "BILL_IMAGE_ELECTRICITY", DrawableResources.ic_bill_image_download, "تصویر قبض برق", "", CollectionsKt.emptyList(), "", null, null, null, null, "EBI_BILL_IMAGE", ProductEventNameAbbreviation.BILL_IMAGE_EBI, false, false, null, null, false);
      case "BILL_IMAGE_WATER":
        return new ProductModel("WaterBillImage", "BILL_IMAGE_WATER", DrawableResources.ic_bill_image_download, "تصویر قبض آب", "", CollectionsKt.emptyList(), "", null, null, null, null, "WBI_BILL_IMAGE", ProductEventNameAbbreviation.BILL_IMAGE_WBI, false, false, null, null, false);
      case "BILL_IMAGE_GAS":
        return new ProductModel("GasBillImage", "BILL_IMAGE_GAS", DrawableResources.ic_bill_image_download, "تصویر قبض گاز", "", CollectionsKt.emptyList(), "", null, null, null, null, "GBI_BILL_IMAGE", ProductEventNameAbbreviation.BILL_IMAGE_GBI, false, false, null, null, false);
      case "NajiTrafficFinesResultImages":
        return new ProductModel("TrafficFinesInquiryGetImage", "NajiTrafficFinesResultImages", DrawableResources.ic_driving, "تصویر قبض خلافی خودرو", "", CollectionsKt.emptyList(), "", null, null, null, null, "TFimage", ProductEventNameAbbreviation.TFimage, false, false, null, null, false);
      case "NajiTrafficFinesWithImageInquiryGetImage":
        return new ProductModel("TrafficFinesWithImageInquiryGetImage", "NajiTrafficFinesWithImageInquiryGetImage", DrawableResources.ic_driving, "تصویر قبض خلافی خودرو", "", CollectionsKt.emptyList(), "", null, null, null, null, "TFimage", ProductEventNameAbbreviation.TFimage, false, false, null, null, false);
      // Shares its first argument with BILL_IMAGE_ELECTRICITY, but unlike that empty-input case it
      // asks for a mobile number, so the two keys lead to different forms for the same first
      // argument.
      case "ELECTRICITY_BILL_IMAGE":
        return new ProductModel("ElectricityBillImage", "ELECTRICITY_BILL_IMAGE", DrawableResources.ic_bill_image_download, "دریافت تصویر قبض", "برای دریافت تصویر قبض، شماره موبایل مشترک (شماره‌ای که پیامک قبض به آن ارسال می‌شود) را وارد کنید.", CollectionsKt.listOf(new InputView(InputViewType.MobileNumber, 2, "شماره موبایل مشترک", null, 11, null, null, 2, false, false, null, null, null, null, null, true, null, null)), "تایید و ادامه", null, null, null, null, "BILL_IMAGE_EBI", ProductEventNameAbbreviation.BILL_IMAGE_EBI, false, false, null, null, false);
      // Unknown keys, including PARK_TOLL, get a placeholder with empty strings, the logo icon, no
      // inputs, a SpanText built with -1 positions and a null color, and whatever abbreviation
      // Companion.getValueOf gives for an empty string. Returning this instead of null spares the
      // list builders null checks, but a misspelled key appears as a blank product rather than an
      // error.
      default:
        return new ProductModel("", "", DrawableResources.ic_logo, "", "", CollectionsKt.emptyList(), "", new SpanText("", -1, -1, null, false, null), null, null, null, "", ProductEventNameAbbreviation.Companion.getValueOf(""), false, false, null, null, false);
    }
  }

  /**
   * Returns the combined field list for the annual car toll inquiry and an empty list for every
   * other type, so only the two CarAnnualTollBillInquiry spellings, with or without V2, produce
   * fields.
   */
  static public final List<InputView> getProductInputsByInquiryType(BaseActivity<?> context, String inquiryType) {
    List<InputView> list = new ArrayList<>();
    // equals is called on inquiryType, so a null value throws NullPointerException; any other
    // string returns the new empty list.
    if (!inquiryType.equals("CarAnnualTollBillInquiryV2") && !inquiryType.equals("CarAnnualTollBillInquiry")) {
      return list;
    }
    // Fields are appended in order: the plate from CAR_ANNUAL_TOLL, then the VIN and owner
    // national ID from CAR_ANNUAL_TOLL_STEP_TWO, giving three entries. The result is a new
    // ArrayList, so callers may add or remove entries without touching either model's own list.
    list.addAll(getProduct("CAR_ANNUAL_TOLL", context).getInputs());
    list.addAll(getProduct("CAR_ANNUAL_TOLL_STEP_TWO", context).getInputs());
    return list;
  }

  /**
   * Builds the travel section with the passport status product as its single entry in a mutable
   * ArrayList.
   */
  static public final List<ProductModel> getTravelProducts(MainActivity context) {
    List<ProductModel> l = new ArrayList<ProductModel>();
    l.add(getProduct("NajaServicePassportStatus", context));
    return l;
  }

  /**
   * Returns a fixed-size list of seventeen vehicle products built in this order; unlike the
   * ArrayList builders above, adding to it throws UnsupportedOperationException, and it lists the
   * V2 authenticity product rather than the first version.
   */
  static public final List<ProductModel> getVehicleProducts(MainActivity context) {
    return CollectionsKt.listOf(new ProductModel[]{
        getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE", context),
        getProduct("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR", context),
        getProduct("FREEWAY_TOLL", context),
        getProduct("CAR_ANNUAL_TOLL", context),
        getProduct("CAR_TOLL", context),
        getProduct("CAR_TAX", context),
        getProduct("MOTOR_TAX", context),
        getProduct("NajaPlateNumbers", context),
        getProduct("NajaCarIdentificationDocumentsStatus", context),
        getProduct("NajaDrivingLicenceNegativePoint", context),
        getProduct("NajaDrivingLicenceStatus", context),
        getProduct("TECHNICAL_INSPECTION", context),
        getProduct("TechnicalExaminationCertificateByVinInquiry", context),
        getProduct("ThirdPartyInsurance", context),
        getProduct("INSURANCE", context),
        getProduct("NajiServiceVehicleAuthenticityInquiryV2", context),
        getProduct("NajiServicePlateNumberHistoryInquiry", context)});
  }
}
