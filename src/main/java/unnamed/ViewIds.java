/*
 * Holds a flat table of integer identifiers, one public static int field per named view element,
 * with no methods and no logic of its own. Callers read a field by name and pass the int wherever
 * an identifier is expected; the class itself never reads or writes any of them. The fields are
 * listed in plain character-code order of their names, and each value is larger than the one above
 * it, so the list is also a table sorted by number. No field is final, so every entry is an
 * ordinary shared static variable rather than a compile-time constant.
 */
package unnamed;

/**
 * Declared abstract with no abstract members, so `new ViewIds()` is rejected but there is nothing
 * to implement; every field is reached statically as ViewIds.someName. None of the fields is
 * final, so none is a constant expression. A reference such as ViewIds.titleTv is read from the
 * class at run time rather than copied into the caller when it is compiled. Such a field also
 * cannot appear as a case label in a switch, so code that branches on these ids has to compare
 * them with == or look them up instead.
 */
public abstract class ViewIds {
    /**
     * Lowest value in the table. From here through accessLevelTitleTv the eight values run without
     * a break, 2131361808 up to 2131361815, one per line. Each field is public, static and not
     * final, so it is a single variable shared by all code that loads this class. Assigning a new
     * number to it changes the id that every later reader sees.
     */
    public static int acceptTermsAndConditionsCb = 2131361808;
    public static int acceptTermsAndConditionsLl = 2131361809;
    public static int acceptTermsAndConditionsTv = 2131361810;
    public static int accessLevelDataRl = 2131361811;
    public static int accessLevelDescriptionTv = 2131361812;
    public static int accessLevelIconIv = 2131361813;
    public static int accessLevelStatusRl = 2131361814;
    public static int accessLevelTitleTv = 2131361815;
    /**
     * The sequence jumps here from 2131361815 to 2131361852, so the 36 numbers in between belong
     * to no field of this class. Adding 1 to one id therefore does not in general give the id of
     * the next name in the list.
     */
    public static int actionIv = 2131361852;
    /**
     * Mixed naming styles still sort by plain character codes. '_' comes after every capital
     * letter, so action_bar follows actionIv, and its value, 2131361854, is the larger of the two.
     */
    public static int action_bar = 2131361854;
    public static int activePlatesCountTv = 2131361872;
    public static int activePlatesLl = 2131361873;
    public static int activityLayoutContainerFl = 2131361874;
    /**
     * Names that differ only by a suffix are separate fields with separate values.
     * addBillToCartBtn is 2131361877 and addBillToCartBtnComponent just below is 2131361878, so
     * using one in place of the other quietly addresses a different element.
     */
    public static int addBillToCartBtn = 2131361877;
    public static int addBillToCartBtnComponent = 2131361878;
    public static int addNewCardBtnComponent = 2131361879;
    public static int addressInputComponent = 2131361880;
    public static int addressTextTv = 2131361881;
    public static int addressTv = 2131361882;
    public static int amountCb = 2131361890;
    public static int amountComponent = 2131361891;
    public static int amountInputComponent = 2131361892;
    public static int amountLl = 2131361893;
    public static int amountTextTv = 2131361894;
    public static int amountTv = 2131361895;
    public static int anotherLoginMethodTv = 2131361898;
    public static int answerTv = 2131361899;
    public static int appLogoIv = 2131361902;
    public static int applySelectionButtonComponent = 2131361903;
    public static int areaTextTv = 2131361905;
    public static int areaTv = 2131361906;
    public static int arrowDownIv = 2131361907;
    public static int arrowIv = 2131361908;
    public static int arrowLeftIv = 2131361909;
    public static int attachDateTv = 2131361912;
    public static int authenticationButtonComponent = 2131361913;
    public static int authenticationLevelsRv = 2131361914;
    public static int backIv = 2131361921;
    public static int backSpaceTv = 2131361922;
    public static int badgeIv = 2131361924;
    public static int badgeTv = 2131361925;
    public static int bankIconIv = 2131361926;
    public static int bankIv = 2131361927;
    public static int bankNameTv = 2131361928;
    public static int bankRv = 2131361929;
    public static int banksListRv = 2131361930;
    public static int bannerIv = 2131361931;
    /**
     * These five underscore fields sit between bannerIv and bannersRv because '_' sorts after 'I'
     * and before 's'. Their values, 2131361932 to 2131361936, are consecutive, and bannersRv
     * follows at 2131361937.
     */
    public static int banner_body = 2131361932;
    public static int banner_content_root = 2131361933;
    public static int banner_image = 2131361934;
    public static int banner_root = 2131361935;
    public static int banner_title = 2131361936;
    public static int bannersRv = 2131361937;
    public static int baseMotionLayoutTransition = 2131361939;
    public static int baseRootRl = 2131361940;
    public static int billAndMobileIv = 2131361946;
    public static int billAndMobileLl = 2131361947;
    public static int billAndMobileTv = 2131361948;
    public static int billCardRl = 2131361949;
    public static int billCartBottomNavigationItemLayout = 2131361950;
    public static int billCartTransition = 2131361951;
    public static int billCartTv = 2131361952;
    public static int billCountRl = 2131361953;
    public static int billCountTv = 2131361954;
    public static int billDetailsBtnComponent = 2131361955;
    public static int billDetailsLl = 2131361956;
    public static int billDetailsTextTv = 2131361957;
    public static int billExtraInfoRv = 2131361958;
    public static int billImageBtnComponent = 2131361959;
    public static int billImageLl = 2131361960;
    public static int billImageTextTv = 2131361961;
    public static int billInfoComponent = 2131361962;
    public static int billNameTv = 2131361963;
    public static int billPaymentComponent = 2131361964;
    public static int billPaymentMethodRl = 2131361965;
    public static int billPaymentMethodTextTv = 2131361966;
    public static int billPaymentMethodTv = 2131361967;
    public static int billPaymentTypesRv = 2131361968;
    public static int billResultSummaryComponent = 2131361969;
    public static int billServicesRv = 2131361970;
    public static int billSettlementPreCheckDataRl = 2131361971;
    public static int billShowNameTv = 2131361972;
    public static int billTypeFilterRl = 2131361973;
    public static int billTypeIconIv = 2131361974;
    public static int billTypeNameTv = 2131361975;
    public static int billTypeShowNameTv = 2131361976;
    public static int billTypeTv = 2131361977;
    public static int billsRv = 2131361978;
    public static int birthdateInputComponent = 2131361979;
    public static int body_scroll = 2131361981;
    public static int bottomContainerFl = 2131361983;
    public static int bottomContentContainer = 2131361984;
    public static int bottomContentCv = 2131361985;
    /**
     * bottomLayoutCl (2131361986) and bottomLayoutRl (2131361987) differ only in their last two
     * letters. They are still two independent numbers, and neither is derived from the other.
     */
    public static int bottomLayoutCl = 2131361986;
    public static int bottomLayoutRl = 2131361987;
    public static int bottomLineIv = 2131361988;
    public static int bottomNavigation = 2131361989;
    public static int bottomNavigationItemBackground = 2131361990;
    public static int bottomNavigationItemIv = 2131361991;
    public static int bottomNavigationItemRl = 2131361992;
    public static int bottomNavigationItemTv = 2131361993;
    public static int bottomNavigationLl = 2131361994;
    public static int bottomViewHolder = 2131361995;
    /**
     * The values skip from 2131361995 to 2131362007 here, and the field names switch to a leading
     * "btn" style. Neither affects sorting: "bt" comes after "bo" and before "bu", so this field
     * lands ahead of the building fields.
     */
    public static int btnSendImages = 2131362007;
    public static int buildingInfoDetailsRv = 2131362010;
    public static int buildingInfoRv = 2131362011;
    public static int buildingUnitItemRl = 2131362012;
    public static int buildingUnitItemRoot = 2131362013;
    public static int buildingsRv = 2131362014;
    /**
     * The bare name button (2131362015) precedes buttonComponent (2131362016) because a name that
     * is a prefix of another sorts before it. The same rule places end, linear, nested, start and
     * checkbox ahead of their longer forms further down.
     */
    public static int button = 2131362015;
    public static int buttonComponent = 2131362016;
    public static int buttonFilledIconRootRl = 2131362017;
    public static int buttonOutlinedIconRootRl = 2131362018;
    public static int buttonTextTv = 2131362020;
    public static int buttonsLl = 2131362021;
    public static int callSupportBtnComponent = 2131362024;
    public static int canNotTransferStatusTv = 2131362025;
    public static int canTransferStatusTv = 2131362026;
    public static int cancelBtn = 2131362027;
    public static int cancelTv = 2131362028;
    public static int captureA = 2131362031;
    public static int captureB = 2131362032;
    public static int captureMethodIv = 2131362033;
    public static int captureMethodRl = 2131362034;
    public static int captureMethodTv = 2131362035;
    public static int captureMethodsRv = 2131362036;
    public static int carIdentificationDocumentsStatusRv = 2131362038;
    public static int carPlateErrorTv = 2131362039;
    public static int carPlateLetterTv = 2131362040;
    public static int carPlateLettersRv = 2131362041;
    public static int carPlateLl = 2131362042;
    public static int carPlateNumberComponent = 2131362043;
    public static int cardBackgroundIv = 2131362044;
    public static int cardDescription = 2131362045;
    public static int cardExpirationDateLl = 2131362046;
    public static int cardPanRl = 2131362047;
    public static int cardPasswordComponent = 2131362048;
    public static int cardRoot = 2131362049;
    public static int cardStatusShowNameTv = 2131362050;
    public static int cardTitle = 2131362051;
    public static int cardView = 2131362052;
    public static int card_content_root = 2131362053;
    public static int carsRv = 2131362056;
    public static int cartIv = 2131362057;
    public static int certificateRl = 2131362064;
    public static int certificateTextTv = 2131362065;
    public static int changePinIv = 2131362070;
    public static int changePinRl = 2131362071;
    public static int changePinTv = 2131362072;
    public static int chargeAmountCounterComponent = 2131362073;
    public static int chargeAmountTv = 2131362074;
    public static int chargeTypeRv = 2131362075;
    public static int chargeTypeTv = 2131362076;
    public static int chargeWalletAmountTv = 2131362077;
    public static int chargeWalletBtnComponent = 2131362078;
    public static int chargesRv = 2131362079;
    public static int checkIv = 2131362080;
    /**
     * Five fields share the checkbox stem and hold 2131362081 through 2131362085. A caller must
     * name the exact field it wants, since each stem variant has its own value.
     */
    public static int checkbox = 2131362081;
    public static int checkboxCb = 2131362082;
    public static int checkboxComponent = 2131362083;
    public static int checkboxLl = 2131362084;
    public static int checkboxTv = 2131362085;
    public static int checkpointIv = 2131362087;
    public static int chooseBillPaymentTypeTv = 2131362088;
    public static int chooseCardComponent = 2131362089;
    public static int chooseInternationalPaymentGatewayTv = 2131362090;
    public static int chooseViolationTv = 2131362091;
    public static int clearBtn = 2131362096;
    public static int clearSelectionButtonComponent = 2131362097;
    public static int clockLl = 2131362101;
    public static int closeIv = 2131362103;
    public static int collapseIndicatorIv = 2131362106;
    public static int collapseIndicatorRl = 2131362107;
    public static int collapse_button = 2131362108;
    public static int communicationsResultCv = 2131362111;
    public static int componentInputIconRl = 2131362113;
    public static int componentInquiryHistoryRootRl = 2131362114;
    public static int confirmAddressBtnComponent = 2131362116;
    public static int confirmBtn = 2131362117;
    public static int confirmBtnComponent = 2131362118;
    public static int confirmBuildingInfoBtnComponent = 2131362119;
    public static int confirmBuildingInfoCb = 2131362120;
    public static int confirmBuildingInfoLl = 2131362121;
    public static int confirmBuildingInfoTv = 2131362122;
    public static int confirmButtonComponent = 2131362123;
    public static int confirmDestinationCardBtnComponent = 2131362124;
    public static int confirmIv = 2131362125;
    public static int confirmOtpCodeBtn = 2131362126;
    public static int confirmOtpCodeComponent = 2131362127;
    public static int confirmPhoneNumberBtn = 2131362128;
    public static int confirmTermsAndConditionsTv = 2131362129;
    public static int contactUsLl = 2131362132;
    public static int contactUsTitleTv = 2131362133;
    public static int containerFl = 2131362135;
    public static int containerLl = 2131362136;
    public static int continueBtn = 2131362141;
    public static int countInputComponent = 2131362145;
    public static int counterComponent = 2131362146;
    public static int countryCallingCodeTv = 2131362148;
    public static int countryCodeRl = 2131362149;
    public static int countryCodeTv = 2131362150;
    public static int countryCodesRv = 2131362151;
    public static int countryFlagIv = 2131362152;
    public static int countryNameTv = 2131362153;
    public static int createPasswordRl = 2131362155;
    public static int currencyPaymentGuideButton = 2131362156;
    public static int currentAccessLevelTv = 2131362157;
    public static int currentSessionLayout = 2131362158;
    public static int currentSessionTextTv = 2131362159;
    public static int cvv2InputComponent = 2131362164;
    public static int cvv2Ll = 2131362165;
    public static int dataResultComponent = 2131362167;
    public static int dataRl = 2131362168;
    public static int dateKeyTv = 2131362169;
    public static int dateTv = 2131362170;
    public static int dateValueTv = 2131362171;
    /**
     * The three date pickers are far apart: dayNumberPicker is 2131362173, monthNumberPicker
     * 2131362557 and yearNumberPicker 2131363154. Their placement follows the alphabet, not the
     * order day, month, year, so that order cannot be read from the numbers.
     */
    public static int dayNumberPicker = 2131362173;
    public static int decreaseBtnComponent = 2131362177;
    public static int deleteAllSessionsTv = 2131362179;
    public static int deleteBillIv = 2131362180;
    public static int deleteCardIv = 2131362181;
    public static int deleteIv = 2131362182;
    public static int descriptionTextTv = 2131362185;
    public static int descriptionTv = 2131362186;
    public static int destinationCardInputComponent = 2131362192;
    public static int detachDateTv = 2131362193;
    public static int detailLl = 2131362194;
    public static int detailRl = 2131362195;
    public static int detailsBtnComponent = 2131362196;
    public static int detailsDropDownTv = 2131362197;
    public static int detailsItemsRv = 2131362198;
    public static int detailsLl = 2131362199;
    public static int detailsTextTv = 2131362200;
    public static int detailsTv = 2131362201;
    public static int directionTextTv = 2131362205;
    public static int directionTv = 2131362206;
    public static int disableView = 2131362211;
    /**
     * The numbered divider names happen to be consecutive, 2131362214, 2131362215 and 2131362216,
     * because the digits '1', '2' and '3' sort directly after each other. Spelled-out numbers
     * elsewhere in the table do not behave this way.
     */
    public static int divider1V = 2131362214;
    public static int divider2V = 2131362215;
    public static int divider3V = 2131362216;
    public static int dividerLineEndView = 2131362217;
    public static int dividerLineStartView = 2131362218;
    public static int dividerView = 2131362219;
    public static int doneBtnComponent = 2131362220;
    public static int dottedView = 2131362221;
    public static int downloadCertificateBtnComponent = 2131362222;
    public static int downloadImagesButtonComponent = 2131362223;
    public static int downloadPdfIv = 2131362224;
    public static int downloadTaxCalculationBtnComponent = 2131362225;
    public static int dropDownIv = 2131362234;
    public static int dropDownUpIv = 2131362235;
    public static int editIv = 2131362243;
    public static int editPhoneNumberTv = 2131362244;
    /**
     * The digit-word fields are scattered by alphabet. eightTv is 2131362247, fiveTv 2131362321,
     * fourTv 2131362337, nineTv 2131362616, oneTv 2131362647, sevenTv 2131362880, sixTv
     * 2131362903, threeTv 2131363029, twoTv 2131363087 and zeroTv 2131363155. Mapping an id back
     * to its digit therefore needs an explicit comparison per field, because no arithmetic on
     * these values yields the digit.
     */
    public static int eightTv = 2131362247;
    public static int emailIv = 2131362249;
    public static int emojiIv = 2131362251;
    public static int emptyBillCartTv = 2131362252;
    public static int emptyBillDescriptionTv = 2131362253;
    public static int emptyCartIv = 2131362254;
    public static int emptyCartRl = 2131362255;
    /**
     * The bare names end (2131362257) and start (2131362934) are distinct from endTransition
     * (2131362260) and startTransition (2131362938). The endIconIv and startIconIv fields sit
     * between each pair, since 'I' sorts before 'T'.
     */
    public static int end = 2131362257;
    public static int endIconIv = 2131362258;
    public static int endTransition = 2131362260;
    public static int enterCardComponent = 2131362264;
    public static int enterOtpCodeComponent = 2131362265;
    public static int enterOtpCodeDescriptionTv = 2131362266;
    public static int enterOtpCodeTitleTv = 2131362267;
    public static int errorIv = 2131362268;
    public static int errorMessageTv = 2131362269;
    public static int errorRl = 2131362270;
    public static int errorTextTv = 2131362271;
    public static int errorTitleTv = 2131362272;
    public static int errorTv = 2131362273;
    public static int eventTv = 2131362275;
    public static int expandAndCollapseTransition = 2131362277;
    public static int expirationDateComponent = 2131362280;
    public static int extraDescriptionTv = 2131362281;
    public static int extraInfoRv = 2131362282;
    public static int extraItemsRv = 2131362283;
    public static int extraItemsTitleTv = 2131362284;
    public static int extraOptionEndIv = 2131362285;
    public static int extraOptionRl = 2131362286;
    public static int extraOptionStartIv = 2131362287;
    public static int extraOptionTv = 2131362288;
    public static int factorComponent = 2131362289;
    public static int filledBtnComponent = 2131362298;
    public static int filledButton = 2131362299;
    public static int filterIv = 2131362300;
    public static int filterTv = 2131362301;
    public static int filtersLl = 2131362302;
    public static int fingerPrintTv = 2131362303;
    public static int fingerprintSwitchComponent = 2131362304;
    public static int firstKeyTv = 2131362309;
    public static int firstKeyValueLl = 2131362310;
    public static int firstKeyValueTextTv = 2131362311;
    public static int firstKeyValueTv = 2131362312;
    /**
     * firstRowKeyValueLayout is 2131362313 and secondRowKeyValueLayout is 2131362852. Names that
     * read as a pair can be hundreds of values apart, so no offset between first and second forms
     * holds across the table.
     */
    public static int firstRowKeyValueLayout = 2131362313;
    public static int firstRowLl = 2131362314;
    public static int firstValueTv = 2131362315;
    public static int fiveTv = 2131362321;
    public static int fixedLineCityCodeLayout = 2131362323;
    public static int fixedLineIconLayout = 2131362324;
    public static int fixedLineNumberLayout = 2131362325;
    public static int floorTextTv = 2131362330;
    public static int floorTv = 2131362331;
    public static int forgetTv = 2131362335;
    public static int forwardIv = 2131362336;
    public static int fourTv = 2131362337;
    public static int fourthLl = 2131362338;
    public static int fragmentContainerFl = 2131362340;
    public static int ghabzinoLogoAndSiteRl = 2131362344;
    public static int ghabzinoLogoCenterIv = 2131362345;
    public static int ghabzinoLogoIv = 2131362346;
    public static int ghabzinoORGBtnComponent = 2131362347;
    public static int ghabzinoORGDescriptionTv = 2131362348;
    public static int ghabzinoORGIv = 2131362349;
    public static int ghabzinoORGTitleTv = 2131362350;
    public static int gridLayout = 2131362361;
    public static int guideLine = 2131362365;
    public static int headerRl = 2131362367;
    public static int helpIv = 2131362369;
    public static int helpMessageLl = 2131362370;
    public static int helpMessageRl = 2131362371;
    public static int hideBtn = 2131362372;
    public static int hintTv = 2131362375;
    public static int historyBottomNavigationItemLayout = 2131362376;
    public static int historyDataRl = 2131362377;
    public static int historyDataTextTv = 2131362378;
    public static int historyDataValueTv = 2131362379;
    public static int historyItemsRv = 2131362380;
    public static int historyTv = 2131362381;
    public static int homeBottomNavigationItemLayout = 2131362384;
    public static int iconAndImageRl = 2131362390;
    public static int iconIv = 2131362391;
    public static int imageIv = 2131362398;
    public static int imageRl = 2131362399;
    public static int imageShareBtnComponent = 2131362400;
    public static int image_view = 2131362403;
    public static int imeiCodeInputComponent = 2131362404;
    public static int img_status = 2131362405;
    public static int inactivePlatesCountTv = 2131362407;
    public static int inactivePlatesLl = 2131362408;
    public static int increaseBtnComponent = 2131362410;
    public static int infoComponent = 2131362413;
    public static int infoIv = 2131362414;
    public static int infoKeyTv = 2131362415;
    public static int infoLl = 2131362416;
    public static int infoRv = 2131362417;
    public static int infoValueTv = 2131362418;
    public static int inputComponent = 2131362419;
    /**
     * inputEditText (2131362420) and textInputEditText (2131363005) are separate fields with
     * different values, despite sharing most of their name.
     */
    public static int inputEditText = 2131362420;
    public static int inputIconButton = 2131362421;
    public static int inputsRv = 2131362422;
    public static int inquiryBtn = 2131362423;
    public static int inquiryCountTv = 2131362424;
    public static int inquiryDescriptionTv = 2131362425;
    public static int inquiryTitleTv = 2131362426;
    public static int insiderContentFl = 2131362427;
    public static int instagramIv = 2131362428;
    public static int insuranceDetailsLl = 2131362429;
    public static int insuranceDetailsRv = 2131362430;
    public static int insuranceDetailsTv = 2131362431;
    public static int insuranceIconIv = 2131362432;
    public static int insuranceInfoRv = 2131362433;
    public static int insurancePriceLl = 2131362434;
    public static int insurancePriceTv = 2131362435;
    public static int insuranceTitleLl = 2131362436;
    public static int insuranceTitleTv = 2131362437;
    public static int internationalPaymentGatewaysRv = 2131362438;
    public static int internetPackageDurationTv = 2131362439;
    public static int internetPackagePriceTv = 2131362440;
    public static int internetPackageTitleTv = 2131362441;
    public static int internetPackageTypeShowNameTv = 2131362442;
    public static int internetPackageTypesRv = 2131362443;
    public static int internetPackagesRv = 2131362444;
    public static int irLl = 2131362447;
    public static int irRl = 2131362448;
    public static int irTv = 2131362449;
    public static int isSelectedRb = 2131362450;
    public static int itemCheckedCb = 2131362452;
    public static int itemListRv = 2131362453;
    public static int itemTitleRl = 2131362454;
    public static int itemsACTV = 2131362456;
    public static int itemsRv = 2131362457;
    public static int keyTv = 2131362460;
    public static int keyValueDottedCl = 2131362461;
    public static int keyValueItemsRv = 2131362462;
    public static int keyValueLl = 2131362463;
    public static int keyValuesRv = 2131362464;
    public static int labelIv = 2131362465;
    public static int letterTv = 2131362472;
    /**
     * linear (2131362476) and linearHolder (2131362477) are adjacent in both name and value. Like
     * every short name here, linear is a full field of its own and not an alias for the longer
     * one.
     */
    public static int linear = 2131362476;
    public static int linearHolder = 2131362477;
    public static int loadingProgressBar = 2131362481;
    public static int loadingRl = 2131362482;
    public static int lockIv = 2131362483;
    public static int logcatRl = 2131362484;
    public static int loginMethodIconIv = 2131362485;
    public static int loginMethodNameTv = 2131362486;
    public static int loginMethodsCl = 2131362487;
    public static int loginMethodsRv = 2131362488;
    public static int loginSignUpDescriptionTv = 2131362489;
    public static int loginSignUpTitleTv = 2131362490;
    public static int loginToolbarCl = 2131362491;
    public static int logoIv = 2131362492;
    public static int logsRv = 2131362493;
    public static int mainActivityRootRl = 2131362496;
    public static int mainCardRl = 2131362497;
    public static int mainContentContainer = 2131362498;
    public static int mainContentLl = 2131362499;
    public static int mainLl = 2131362500;
    public static int maskedPanTv = 2131362504;
    /**
     * The values jump from 2131362504 to 2131362529 here, a gap of 25 unused numbers. A test of
     * whether an int is one of these ids cannot rely on the range alone.
     */
    public static int menuBottomNavigationItemLayout = 2131362529;
    public static int menuItemsRv = 2131362530;
    /**
     * messageBtn1 to messageBtn3 hold the consecutive values 2131362532, 2131362533 and
     * 2131362534. Nothing in the class ties them together, however, and since they are not final,
     * each can be reassigned on its own.
     */
    public static int messageBtn1 = 2131362532;
    public static int messageBtn2 = 2131362533;
    public static int messageBtn3 = 2131362534;
    public static int messageDateTimeTv = 2131362535;
    public static int messageDescription = 2131362536;
    public static int messageIconIv = 2131362537;
    public static int messageIv = 2131362538;
    public static int messageLayout = 2131362539;
    public static int messageRl = 2131362540;
    public static int messageStatusIv = 2131362541;
    public static int messageSummaryTv = 2131362542;
    public static int messageTitle = 2131362543;
    public static int messageTitleTv = 2131362544;
    public static int messageTv = 2131362545;
    /**
     * message_body (2131362546) and message_title (2131362547) are different fields from
     * messageDescription (2131362536), messageTitle (2131362543) and messageTitleTv (2131362544).
     * Names this close still resolve to different numbers.
     */
    public static int message_body = 2131362546;
    public static int message_title = 2131362547;
    public static int messagesRv = 2131362548;
    public static int minusBtnComponent = 2131362551;
    public static int mobileInsurancePlansRv = 2131362552;
    public static int modal_content_root = 2131362553;
    public static int modal_portrait_inner_layout = 2131362554;
    public static int modal_root = 2131362555;
    public static int monthInputComponent = 2131362556;
    public static int monthNumberPicker = 2131362557;
    public static int moreInfoRv = 2131362564;
    public static int moreIv = 2131362565;
    public static int motionLayout = 2131362566;
    public static int motorPlateErrorTv = 2131362568;
    public static int motorPlateLl = 2131362569;
    public static int motorPlateNumberComponent = 2131362570;
    /**
     * Here "One" and "Two" happen to sort in their natural order, so the two motor plate section
     * fields hold 2131362571 and 2131362572 in that sequence.
     */
    public static int motorPlateSectionOneEt = 2131362571;
    public static int motorPlateSectionTwoEt = 2131362572;
    /**
     * Another break in the sequence: the value before this is 2131362572 and this one is
     * 2131362597, so 24 numbers in between belong to no field.
     */
    public static int nameTv = 2131362597;
    public static int nationalCodeInputComponent = 2131362598;
    public static int navigationBarBackground = 2131362599;
    public static int neshanMapComponent = 2131362608;
    /**
     * nested (2131362609) and nestedScrollView (2131362610) are separate fields, and
     * neshanMapComponent sits just before them because 'h' sorts ahead of 't'.
     */
    public static int nested = 2131362609;
    public static int nestedScrollView = 2131362610;
    public static int neverBtnComponent = 2131362612;
    public static int newInquiryBtnComponent = 2131362615;
    public static int nineTv = 2131362616;
    public static int noChargeHistoryIv = 2131362617;
    public static int noChargeHistoryTv = 2131362618;
    public static int noHistoryIv = 2131362619;
    public static int noHistoryRl = 2131362620;
    public static int noHistoryTv = 2131362621;
    public static int noMessagesIv = 2131362622;
    public static int noMessagesRl = 2131362623;
    public static int noNetTv = 2131362624;
    public static int numpadComponent = 2131362642;
    public static int offlinePaymentIv = 2131362644;
    public static int oneTv = 2131362647;
    public static int optionForwardIv = 2131362662;
    public static int optionSwitchCompat = 2131362663;
    public static int optionTextTv = 2131362664;
    public static int optionsRcl = 2131362665;
    public static int otherSessionsRv = 2131362666;
    public static int otherSessionsTextTv = 2131362667;
    public static int otpCodeInput = 2131362668;
    public static int outlinedBtnComponent = 2131362670;
    public static int outlinedButton = 2131362671;
    public static int p1 = 2131362674;
    public static int p2 = 2131362675;
    public static int p3 = 2131362676;
    public static int p4 = 2131362677;
    public static int paidAndUnpaidBillsRl = 2131362679;
    public static int paidBillsRv = 2131362680;
    public static int parentMl = 2131362683;
    public static int passwordInputComponent = 2131362687;
    public static int passwordLl = 2131362688;
    public static int passwordRl = 2131362689;
    public static int patternRl = 2131362693;
    public static int payBillBtnComponent = 2131362694;
    public static int paymentBillsRv = 2131362695;
    public static int paymentBtnComponent = 2131362696;
    /**
     * Two families differ only in the case of one letter. paymentDeadLineLl, paymentDeadLineTextTv
     * and paymentDeadLineTv hold 2131362697 to 2131362699. paymentDeadlineLl,
     * paymentDeadlineTextTv and paymentDeadlineTv below hold 2131362700 to 2131362702. Java names
     * are case-sensitive, so each spelling is its own field, and the wrong case silently picks the
     * other number.
     */
    public static int paymentDeadLineLl = 2131362697;
    public static int paymentDeadLineTextTv = 2131362698;
    public static int paymentDeadLineTv = 2131362699;
    /**
     * The lower-case spelling sorts after the capital one because 'l' follows 'L' in character
     * codes. That is why this family comes second and carries the higher values.
     */
    public static int paymentDeadlineLl = 2131362700;
    public static int paymentDeadlineTextTv = 2131362701;
    public static int paymentDeadlineTv = 2131362702;
    public static int paymentDetailRl = 2131362703;
    public static int paymentGatewayDescriptionInfoIv = 2131362704;
    public static int paymentGatewayDescriptionRl = 2131362705;
    public static int paymentGatewayDescriptionTv = 2131362706;
    public static int paymentGatewayIv = 2131362707;
    public static int paymentGatewayLl = 2131362708;
    public static int paymentGatewayRootRl = 2131362709;
    public static int paymentGatewayRv = 2131362710;
    public static int paymentGatewayShowNameTv = 2131362711;
    public static int paymentGatewayTv = 2131362712;
    public static int paymentInfoComponent = 2131362713;
    public static int paymentItemsRv = 2131362714;
    public static int paymentIv = 2131362715;
    public static int paymentLl = 2131362716;
    public static int paymentSectionRl = 2131362717;
    public static int paymentStatusComponent = 2131362718;
    public static int paymentTv = 2131362719;
    public static int phoneIv = 2131362723;
    public static int phoneNumberInput = 2131362724;
    public static int phoneNumberInputLl = 2131362725;
    public static int pinInputComponent = 2131362727;
    public static int pinIv = 2131362728;
    public static int pinValidationConditionsRv = 2131362729;
    public static int plateLetterRl = 2131362730;
    public static int plateLetterTv = 2131362731;
    public static int plateNumberIv = 2131362732;
    public static int plateNumberSerialLl = 2131362733;
    public static int plateNumberSerialTv = 2131362734;
    public static int plateNumberStatusIv = 2131362735;
    public static int plateNumberStatusLl = 2131362736;
    public static int plateNumberStatusTv = 2131362737;
    public static int plateNumberTv = 2131362738;
    /**
     * The spelled-out section names are ordered by alphabet. plateSectionFourEt is 2131362739,
     * plateSectionOneEt 2131362740 and plateSectionThreeEt 2131362741, so the numeric order of
     * these values does not follow the order of the words.
     */
    public static int plateSectionFourEt = 2131362739;
    public static int plateSectionOneEt = 2131362740;
    public static int plateSectionThreeEt = 2131362741;
    public static int platesRv = 2131362742;
    public static int plusBtnComponent = 2131362743;
    public static int policeCameraPictureBtnComponent = 2131362744;
    public static int policeCameraPictureLl = 2131362745;
    public static int policeCameraPictureTv = 2131362746;
    public static int postDetailsRv = 2131362749;
    public static int prevInquiriesRv = 2131362752;
    public static int previousCardsRv = 2131362753;
    public static int priceLl = 2131362754;
    public static int priceTextTv = 2131362755;
    public static int priceTv = 2131362756;
    public static int primary_button = 2131362757;
    public static int productDescriptionTv = 2131362758;
    public static int productIconIv = 2131362759;
    public static int productIv = 2131362760;
    public static int productRl = 2131362761;
    public static int productTitleTv = 2131362762;
    public static int productTv = 2131362763;
    public static int profileIv = 2131362764;
    public static int profileRl = 2131362765;
    public static int progressBar = 2131362766;
    public static int pulseView = 2131362770;
    public static int questionTv = 2131362771;
    public static int radioBtn = 2131362774;
    public static int radioGroupComponent = 2131362775;
    public static int rateBtnComponent = 2131362776;
    public static int ratingLl = 2131362777;
    public static int receiptComponent = 2131362779;
    public static int receiptResultComponent = 2131362780;
    public static int receiptResultComponentCv = 2131362781;
    /**
     * relative (2131362783) is a plain one-word field like linear and nested. It holds its own id
     * and is not linked to any field with a similar stem.
     */
    public static int relative = 2131362783;
    public static int remTimeTv = 2131362784;
    public static int remainingTimeTv = 2131362785;
    public static int repeatedPinInputComponent = 2131362786;
    public static int resendOtpCodeTv = 2131362788;
    public static int resultComponent = 2131362790;
    public static int resultIconIv = 2131362791;
    public static int resultTextTv = 2131362792;
    public static int resultsRv = 2131362793;
    public static int retryBtnComponent = 2131362794;
    public static int retryTv = 2131362795;
    public static int returnBtnComponent = 2131362796;
    public static int rialPaymentButton = 2131362799;
    /**
     * Four root fields differ only in their last two letters and hold 2131362805 through
     * 2131362808. They are four independent ids, not variants of one value.
     */
    public static int rootCl = 2131362805;
    public static int rootFl = 2131362806;
    public static int rootLl = 2131362807;
    public static int rootRl = 2131362808;
    public static int rowMenuItemRootRl = 2131362811;
    public static int rowSectionsBannerRl = 2131362812;
    public static int rowSectionsProductRl = 2131362813;
    public static int rowTechnicalInspectionRootRl = 2131362814;
    public static int ruleTv = 2131362817;
    public static int saveBtnComponent = 2131362818;
    public static int saveCardCb = 2131362819;
    public static int saveDestinationCardCb = 2131362820;
    public static int scannerBtn = 2131362825;
    public static int scannerIconBtnComponent = 2131362826;
    public static int scannerIconComponent = 2131362827;
    public static int searchInput = 2131362834;
    public static int searchInputComponent = 2131362835;
    /**
     * secondInputComponent (2131362846) and thirdInputComponent (2131363027) lie far apart,
     * because many other names fall between "sec" and "thi" in the alphabet.
     */
    public static int secondInputComponent = 2131362846;
    public static int secondKeyValueLl = 2131362847;
    public static int secondKeyValueTextTv = 2131362848;
    public static int secondKeyValueTv = 2131362849;
    public static int secondOptionBtn = 2131362850;
    public static int secondOptionTv = 2131362851;
    public static int secondRowKeyValueLayout = 2131362852;
    public static int secondRowLl = 2131362853;
    /**
     * secondary_button (2131362854) sorts after secondRowLl (2131362853) because capital 'R' comes
     * before lower-case 'a'. This places it ahead of the "section" fields even though it shares
     * only the "sec" prefix with them.
     */
    public static int secondary_button = 2131362854;
    public static int sectionProductsRv = 2131362855;
    public static int sectionTitleTv = 2131362856;
    public static int sectionsRl = 2131362857;
    public static int sectionsRv = 2131362858;
    public static int securityDescriptionTv = 2131362859;
    public static int securityItemRv = 2131362860;
    public static int securityTitleTv = 2131362861;
    public static int selectAllCb = 2131362862;
    public static int selectAllLl = 2131362863;
    public static int selectAllTv = 2131362864;
    public static int selectCb = 2131362865;
    public static int selectPaymentGatewaysComponent = 2131362866;
    public static int selectRb = 2131362867;
    public static int selectedItemsCountTv = 2131362870;
    public static int sendOtpBtnComponent = 2131362872;
    public static int separatorTv = 2131362873;
    public static int separatorView = 2131362874;
    public static int serviceIconIv = 2131362875;
    public static int serviceShowNameTv = 2131362876;
    /**
     * The session fields sessionIPTv, sessionNameTv and sessionPlatformTv hold 2131362877 to
     * 2131362879. Capital 'I' before 'N' before 'P' fixes their order and values.
     */
    public static int sessionIPTv = 2131362877;
    public static int sessionNameTv = 2131362878;
    public static int sessionPlatformTv = 2131362879;
    public static int sevenTv = 2131362880;
    public static int shareBtn = 2131362881;
    public static int shareIv = 2131362882;
    public static int shareLayoutRl = 2131362883;
    public static int shareLl = 2131362884;
    public static int shimmerEffect = 2131362887;
    public static int showBtn = 2131362889;
    public static int showHistoryBtnComponent = 2131362891;
    public static int showMoreTv = 2131362893;
    public static int showNameTv = 2131362894;
    public static int showResultTv = 2131362895;
    public static int simpleTextViewComponent = 2131362897;
    public static int singleSelectItemsRv = 2131362899;
    public static int singleSelectRl = 2131362900;
    public static int singleSelectTitleTv = 2131362901;
    public static int singleSelectionIconComponent = 2131362902;
    public static int sixTv = 2131362903;
    public static int slider = 2131362907;
    public static int spacerView = 2131362918;
    public static int splashLogoIv = 2131362920;
    public static int splashOverlay = 2131362921;
    public static int splashProgressBar = 2131362922;
    public static int start = 2131362934;
    public static int startIconIv = 2131362936;
    public static int startTransition = 2131362938;
    public static int statusBarBackground = 2131362939;
    public static int statusDescriptionTv = 2131362943;
    public static int statusIv = 2131362944;
    public static int statusRl = 2131362945;
    public static int statusShowNameTv = 2131362946;
    public static int statusStampComponent = 2131362947;
    public static int statusTitleTv = 2131362948;
    public static int statusTv = 2131362949;
    public static int storyTitleTv = 2131362952;
    public static int storyTv = 2131362953;
    public static int successfulIv = 2131362957;
    public static int successfulPaymentsLl = 2131362958;
    public static int successfulPaymentsTv = 2131362959;
    public static int successfulTextTv = 2131362960;
    public static int suggestionServicesComponent = 2131362961;
    public static int suggestionServicesRv = 2131362962;
    public static int suggestionsRv = 2131362963;
    public static int suggestionsTv = 2131362964;
    public static int supportItemsRv = 2131362965;
    public static int swipeRefreshLayout = 2131362967;
    public static int switchCompat = 2131362968;
    /**
     * Holds 2131362981 like any other entry. The class gives it no different type or rule despite
     * its underscore naming style, and it sorts before takePhotoBtn because 'g' precedes 'k'.
     */
    public static int tag_text_watcher = 2131362981;
    public static int takePhotoBtn = 2131362986;
    public static int targetTitleTv = 2131362987;
    public static int targetTv = 2131362988;
    public static int taxCalculationDetailsRv = 2131362989;
    public static int taxCalculationRl = 2131362990;
    public static int taxCalculationRv = 2131362991;
    public static int taxCalculationTextTv = 2131362992;
    public static int telegramAccountBtnComponent = 2131362993;
    public static int telegramIv = 2131362994;
    public static int tempView = 2131362995;
    public static int termsAndConditionsCb = 2131362996;
    public static int termsAndConditionsLl = 2131362997;
    public static int termsAndConditionsRl = 2131362998;
    public static int termsAndConditionsTextTv = 2131362999;
    public static int termsAndConditionsTv = 2131363000;
    public static int textContainer = 2131363003;
    /**
     * textInputEditText, textInputEditTextFirst and textInputEditTextSecond are 2131363005 to
     * 2131363007, and the three textInputLayout fields follow at 2131363008 to 2131363010. In each
     * trio the plain name comes first because it is a prefix of the other two.
     */
    public static int textInputEditText = 2131363005;
    public static int textInputEditTextFirst = 2131363006;
    public static int textInputEditTextSecond = 2131363007;
    public static int textInputLayout = 2131363008;
    public static int textInputLayoutFirst = 2131363009;
    public static int textInputLayoutSecond = 2131363010;
    public static int textShareBtnComponent = 2131363011;
    public static int textTv = 2131363016;
    public static int textView = 2131363017;
    public static int thirdInputComponent = 2131363027;
    public static int thirdRowLl = 2131363028;
    public static int threeTv = 2131363029;
    public static int timerTv = 2131363031;
    public static int titleIv = 2131363034;
    public static int titleLl = 2131363035;
    public static int titleTv = 2131363036;
    public static int toastText = 2131363038;
    public static int tollBillsRv = 2131363040;
    public static int tooltipTv = 2131363041;
    public static int topAppBarCl = 2131363043;
    public static int topContentContainer = 2131363044;
    public static int topLayoutInfoRl = 2131363045;
    public static int topLineIv = 2131363046;
    public static int topRl = 2131363048;
    public static int topUpInternetPackageRl = 2131363049;
    /**
     * topUpInternetPackageRl (2131363049) and topupLl (2131363051) differ by case, and the capital
     * 'U' sorts first. The value 2131363050 between them belongs to no field.
     */
    public static int topupLl = 2131363051;
    public static int totalAmountLl = 2131363052;
    public static int totalAmountTv = 2131363053;
    public static int totalBillsLl = 2131363054;
    public static int totalBillsTv = 2131363055;
    public static int totalDebtLl = 2131363056;
    public static int totalDebtTextTv = 2131363057;
    public static int totalDebtTv = 2131363058;
    public static int totalImagesLl = 2131363059;
    public static int totalImagesTextTv = 2131363060;
    public static int totalImagesTv = 2131363061;
    public static int totalPaymentLl = 2131363062;
    public static int totalPaymentTextTv = 2131363063;
    public static int totalPaymentTv = 2131363064;
    public static int traceNumberLl = 2131363066;
    public static int traceNumberTv = 2131363067;
    public static int travelIv = 2131363078;
    public static int travelLl = 2131363079;
    public static int travelTv = 2131363080;
    public static int tvDescA = 2131363082;
    public static int tvDescB = 2131363083;
    public static int tvVin = 2131363084;
    /**
     * tvDescA, tvDescB, tvVin and tv_title run from 2131363082 to 2131363085. The underscore form
     * sorts last of the four, for the same character-code reason as action_bar.
     */
    public static int tv_title = 2131363085;
    public static int twitterIv = 2131363086;
    public static int twoTv = 2131363087;
    public static int typedErrorIv = 2131363088;
    public static int typedErrorTv = 2131363089;
    public static int unitTv = 2131363092;
    public static int unsuccessfulPaymentsLl = 2131363094;
    public static int unsuccessfulPaymentsTv = 2131363095;
    public static int upgradeAccessLevelTv = 2131363097;
    public static int usePasswordTv = 2131363099;
    public static int userDataComponent = 2131363100;
    public static int userDataLl = 2131363101;
    /**
     * userNameTv (2131363102) and usernameTv (2131363104) differ only in one capital letter.
     * userPhoneNumberTv sits between them because 'P' falls between 'N' and 'n'.
     */
    public static int userNameTv = 2131363102;
    public static int userPhoneNumberTv = 2131363103;
    public static int usernameTv = 2131363104;
    public static int valueShowNameTv = 2131363105;
    public static int valueTv = 2131363106;
    public static int vectorIv = 2131363107;
    public static int vehicleBrandTv = 2131363108;
    public static int vehicleDataResultComponent = 2131363109;
    public static int vehicleIv = 2131363110;
    public static int vehicleLl = 2131363111;
    public static int vehicleModelTv = 2131363112;
    public static int vehicleResultExtraInfoRv = 2131363113;
    public static int vehicleResultSelectionRl = 2131363114;
    public static int vehicleResultSelectionRoot = 2131363115;
    public static int vehicleTaxBillsRv = 2131363116;
    public static int vehicleTv = 2131363117;
    public static int vehicleTypeTv = 2131363118;
    public static int versionTv = 2131363119;
    public static int viewFinder = 2131363122;
    public static int viewHolder = 2131363123;
    public static int viewPager = 2131363124;
    public static int violationTypesRl = 2131363132;
    public static int violationTypesRv = 2131363133;
    public static int visionTitleTv = 2131363136;
    public static int visionTv = 2131363137;
    public static int walletBalanceLl = 2131363138;
    public static int walletBalanceTextTv = 2131363139;
    public static int walletBalanceTv = 2131363140;
    public static int warningTv = 2131363141;
    public static int yearInputComponent = 2131363153;
    public static int yearNumberPicker = 2131363154;
    /**
     * Highest value in the table, 2131363155. Every value lies between 2131361808 and this one.
     * All are positive and about sixteen million below Integer.MAX_VALUE (2147483647), so they fit
     * an int with room to spare. A range check using these two ends accepts every field, but it
     * also accepts the unused numbers in the gaps.
     */
    public static int zeroTv = 2131363155;
}
