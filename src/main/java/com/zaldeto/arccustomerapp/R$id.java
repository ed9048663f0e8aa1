package com.zaldeto.arccustomerapp;

/**
 * Generated table of view and attribute IDs for the app package, one static final int per name,
 * matched at runtime by findViewById and layout lookups. Because the fields are compile-time
 * constants, code that reads them gets the number copied in at build time, so editing a value here
 * without regenerating every dependent class leaves callers holding the old number. The table is
 * rebuilt from the resource sources, so changes belong in those sources, not in this file.
 */
public final class R$id {

  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: PP is the package (0x7f for the
   * app's own resources), TT is the resource type, and EEEE is the entry index. Every field here
   * shares the prefix 0x7f0a, so they all belong to one type, and ALT holds entry 0.
   */
  public static final int ALT=0x7f0a0000;
  /**
   * Entry indices go up by exactly one per field in declaration order, with no gaps or repeats.
   * For example, ALT is 0x7f0a0000 and BOTTOM_END is 0x7f0a0001. Inserting or removing a name
   * shifts every later index, which is another reason never to hard-code these numbers elsewhere.
   */
  public static final int BOTTOM_END=0x7f0a0001;
  public static final int BOTTOM_START=0x7f0a0002;
  public static final int CTRL=0x7f0a0003;
  /**
   * Names are ordered by character code, not case-insensitively, so every capitalised name such as
   * ChasingDots comes before any lowercase name. This is why Wave at 0x7f0a0024 comes before a at
   * 0x7f0a0025.
   */
  public static final int ChasingDots=0x7f0a0004;
  public static final int Circle=0x7f0a0005;
  public static final int CropOverlayView=0x7f0a0006;
  public static final int CropProgressBar=0x7f0a0007;
  public static final int CubeGrid=0x7f0a0008;
  public static final int DoubleBounce=0x7f0a0009;
  public static final int FUNCTION=0x7f0a000a;
  public static final int FadingCircle=0x7f0a000b;
  public static final int FoldingCube=0x7f0a000c;
  public static final int GoalL=0x7f0a000d;
  public static final int ImageView_image=0x7f0a000e;
  public static final int META=0x7f0a000f;
  public static final int MultiplePulse=0x7f0a0010;
  public static final int MultiplePulseRing=0x7f0a0011;
  public static final int NO_DEBUG=0x7f0a0012;
  public static final int OFCard=0x7f0a0013;
  public static final int OFListInfo=0x7f0a0014;
  public static final int OFListLabel=0x7f0a0015;
  public static final int Pulse=0x7f0a0016;
  public static final int PulseRing=0x7f0a0017;
  public static final int RotatingCircle=0x7f0a0018;
  public static final int RotatingPlane=0x7f0a0019;
  public static final int SHIFT=0x7f0a001a;
  public static final int SHOW_ALL=0x7f0a001b;
  public static final int SHOW_PATH=0x7f0a001c;
  public static final int SHOW_PROGRESS=0x7f0a001d;
  public static final int SYM=0x7f0a001e;
  public static final int SnackbarBtn=0x7f0a001f;
  public static final int TOP_END=0x7f0a0020;
  public static final int TOP_START=0x7f0a0021;
  public static final int ThreeBounce=0x7f0a0022;
  public static final int WanderingCubes=0x7f0a0023;
  public static final int Wave=0x7f0a0024;
  /**
   * The lowercase block starts here. The single-letter name is kept exactly as declared in the
   * resource sources, and nothing here says what view uses it.
   */
  public static final int a=0x7f0a0025;
  public static final int aboutLabel=0x7f0a0026;
  public static final int aboutLayout=0x7f0a0027;
  public static final int aboutUs=0x7f0a0028;
  public static final int aboutUsLabel=0x7f0a0029;
  public static final int accelerate=0x7f0a002a;
  public static final int accessPointResultCV=0x7f0a002b;
  public static final int accessPointResultIcon=0x7f0a002c;
  public static final int accessPointResultTxt=0x7f0a002d;
  public static final int accessPointResultTxtHEader=0x7f0a002e;
  public static final int accessPointResultUnitTxt=0x7f0a002f;
  public static final int accessPointResultUnitTxt1=0x7f0a0030;
  public static final int accessibility_action_clickable_span=0x7f0a0031;
  public static final int accessibility_actions=0x7f0a0032;
  /**
   * In character order, suffixes sort as strings, not numbers: _10 through _19 come before _2, and
   * _30 and _31 follow _3. For example, accessibility_custom_action_10 is 0x7f0a0035, while
   * accessibility_custom_action_2 is 0x7f0a003f. Anyone looking up an ID by its number must not
   * assume the numeric suffix matches the index.
   */
  public static final int accessibility_custom_action_0=0x7f0a0033;
  public static final int accessibility_custom_action_1=0x7f0a0034;
  public static final int accessibility_custom_action_10=0x7f0a0035;
  public static final int accessibility_custom_action_11=0x7f0a0036;
  public static final int accessibility_custom_action_12=0x7f0a0037;
  public static final int accessibility_custom_action_13=0x7f0a0038;
  public static final int accessibility_custom_action_14=0x7f0a0039;
  public static final int accessibility_custom_action_15=0x7f0a003a;
  public static final int accessibility_custom_action_16=0x7f0a003b;
  public static final int accessibility_custom_action_17=0x7f0a003c;
  public static final int accessibility_custom_action_18=0x7f0a003d;
  public static final int accessibility_custom_action_19=0x7f0a003e;
  public static final int accessibility_custom_action_2=0x7f0a003f;
  public static final int accessibility_custom_action_20=0x7f0a0040;
  public static final int accessibility_custom_action_21=0x7f0a0041;
  public static final int accessibility_custom_action_22=0x7f0a0042;
  public static final int accessibility_custom_action_23=0x7f0a0043;
  public static final int accessibility_custom_action_24=0x7f0a0044;
  public static final int accessibility_custom_action_25=0x7f0a0045;
  public static final int accessibility_custom_action_26=0x7f0a0046;
  public static final int accessibility_custom_action_27=0x7f0a0047;
  public static final int accessibility_custom_action_28=0x7f0a0048;
  public static final int accessibility_custom_action_29=0x7f0a0049;
  public static final int accessibility_custom_action_3=0x7f0a004a;
  public static final int accessibility_custom_action_30=0x7f0a004b;
  public static final int accessibility_custom_action_31=0x7f0a004c;
  public static final int accessibility_custom_action_4=0x7f0a004d;
  public static final int accessibility_custom_action_5=0x7f0a004e;
  public static final int accessibility_custom_action_6=0x7f0a004f;
  public static final int accessibility_custom_action_7=0x7f0a0050;
  public static final int accessibility_custom_action_8=0x7f0a0051;
  /**
   * The 32 custom action entries, suffixes 0 to 31, take indices 0x33 through 0x52. That is 0x52 -
   * 0x33 + 1 = 32 consecutive slots.
   */
  public static final int accessibility_custom_action_9=0x7f0a0052;
  public static final int accessibility_hint=0x7f0a0053;
  public static final int accessibility_label=0x7f0a0054;
  public static final int accessibility_role=0x7f0a0055;
  public static final int accessibility_state=0x7f0a0056;
  public static final int accessibility_states=0x7f0a0057;
  public static final int account=0x7f0a0058;
  public static final int achievementImg=0x7f0a0059;
  public static final int action0=0x7f0a005a;
  public static final int actionItemsRV=0x7f0a005b;
  public static final int action_add=0x7f0a005c;
  public static final int action_add_users=0x7f0a005d;
  public static final int action_bar=0x7f0a005e;
  public static final int action_bar_activity_content=0x7f0a005f;
  public static final int action_bar_container=0x7f0a0060;
  public static final int action_bar_root=0x7f0a0061;
  public static final int action_bar_spinner=0x7f0a0062;
  public static final int action_bar_subtitle=0x7f0a0063;
  public static final int action_bar_title=0x7f0a0064;
  public static final int action_container=0x7f0a0065;
  public static final int action_context_bar=0x7f0a0066;
  public static final int action_copy=0x7f0a0067;
  public static final int action_delete=0x7f0a0068;
  public static final int action_divider=0x7f0a0069;
  public static final int action_edit=0x7f0a006a;
  public static final int action_empty_btn=0x7f0a006b;
  public static final int action_forward=0x7f0a006c;
  public static final int action_image=0x7f0a006d;
  public static final int action_leave=0x7f0a006e;
  public static final int action_menu_divider=0x7f0a006f;
  public static final int action_menu_presenter=0x7f0a0070;
  public static final int action_mode_bar=0x7f0a0071;
  public static final int action_mode_bar_stub=0x7f0a0072;
  public static final int action_mode_close_button=0x7f0a0073;
  public static final int action_mute=0x7f0a0074;
  public static final int action_reply=0x7f0a0075;
  public static final int action_save=0x7f0a0076;
  public static final int action_search=0x7f0a0077;
  public static final int action_text=0x7f0a0078;
  public static final int action_up_btn=0x7f0a0079;
  public static final int action_voice_btn=0x7f0a007a;
  public static final int actions=0x7f0a007b;
  public static final int activitiesRV=0x7f0a007c;
  public static final int activityField=0x7f0a007d;
  public static final int activityLbl=0x7f0a007e;
  public static final int activityName=0x7f0a007f;
  public static final int activityPoints=0x7f0a0080;
  public static final int activity_chooser_view_content=0x7f0a0081;
  public static final int add=0x7f0a0082;
  public static final int addBtn=0x7f0a0083;
  public static final int addCommentLayout=0x7f0a0084;
  public static final int addDeleteLayout=0x7f0a0085;
  public static final int addFoodImg=0x7f0a0086;
  public static final int addMeal=0x7f0a0087;
  public static final int addNewLayout=0x7f0a0088;
  public static final int addNewSetBtn=0x7f0a0089;
  public static final int addPostImg=0x7f0a008a;
  public static final int addPostLbl=0x7f0a008b;
  public static final int addPostRelative=0x7f0a008c;
  public static final int addPostTxt=0x7f0a008d;
  public static final int addRatingLayout=0x7f0a008e;
  public static final int addSetCard=0x7f0a008f;
  public static final int addSetTitle=0x7f0a0090;
  public static final int addUpdateLbl=0x7f0a0091;
  public static final int addUserButton=0x7f0a0092;
  public static final int additionalDetails=0x7f0a0093;
  public static final int additionalDetailsHeader=0x7f0a0094;
  /**
   * Names differing only by case or by a typo are separate resources with separate IDs. For
   * example, addressHEader and the many ...TxtHEader fields are distinct from any correctly cased
   * spelling, so a lookup must use the exact spelling declared here.
   */
  public static final int addressHEader=0x7f0a0095;
  public static final int addressTitle=0x7f0a0096;
  public static final int adjust_height=0x7f0a0097;
  public static final int adjust_width=0x7f0a0098;
  public static final int advertisementLayout=0x7f0a0099;
  public static final int advertisementRV=0x7f0a009a;
  public static final int ageField=0x7f0a009b;
  public static final int album_cover=0x7f0a009c;
  public static final int album_media_count=0x7f0a009d;
  public static final int album_name=0x7f0a009e;
  public static final int alcoholLayout=0x7f0a009f;
  public static final int alertTitle=0x7f0a00a0;
  public static final int aligned=0x7f0a00a1;
  public static final int all=0x7f0a00a2;
  public static final int allTrainerLayout=0x7f0a00a3;
  public static final int allTrainerLbl=0x7f0a00a4;
  public static final int allTrainersRV=0x7f0a00a5;
  public static final int alreadyMemberL=0x7f0a00a6;
  public static final int always=0x7f0a00a7;
  public static final int ampmLabel=0x7f0a00a8;
  public static final int analysisReport=0x7f0a00a9;
  public static final int analysisView=0x7f0a00aa;

  /**
   * The index continues unbroken across the blank line. animateToEnd at 0x7f0a00ab directly
   * follows analysisView at 0x7f0a00aa, so the gap in the listing carries no meaning.
   */
  public static final int animateToEnd=0x7f0a00ab;
  public static final int animateToStart=0x7f0a00ac;
  public static final int anlysisLayout=0x7f0a00ad;
  public static final int anonymousButton=0x7f0a00ae;
  /**
   * anonymousButton and anonymous_button are two distinct IDs, 0x7f0a00ae and 0x7f0a00af. Each may
   * be referenced by different layouts, so merging them would break whichever lookups use the
   * other one.
   */
  public static final int anonymous_button=0x7f0a00af;
  public static final int anyDizzinessLayout=0x7f0a00b0;
  public static final int anyJointProblemLayout=0x7f0a00b1;
  public static final int apiKeyInput=0x7f0a00b2;
  public static final int appBarLayout=0x7f0a00b3;
  public static final int appIconImageView=0x7f0a00b4;
  public static final int appVersionLbl=0x7f0a00b5;
  public static final int appbar=0x7f0a00b6;
  public static final int apple_signin_button=0x7f0a00b7;
  public static final int appointmentsRV=0x7f0a00b8;
  public static final int asConfigured=0x7f0a00b9;
  public static final int async=0x7f0a00ba;
  public static final int attachmentButton=0x7f0a00bb;
  public static final int attachmentButtonSpace=0x7f0a00bc;
  public static final int authCodeEditTxt=0x7f0a00bd;
  public static final int authCodeInfoTxt=0x7f0a00be;
  public static final int authCodeLayout=0x7f0a00bf;
  public static final int auto=0x7f0a00c0;
  public static final int autoComplete=0x7f0a00c1;
  public static final int autoCompleteToEnd=0x7f0a00c2;
  public static final int autoCompleteToStart=0x7f0a00c3;
  public static final int availabilityCardView=0x7f0a00c4;
  public static final int availabilityImageView=0x7f0a00c5;
  public static final int avatarImageView=0x7f0a00c6;
  public static final int avgIntakeL=0x7f0a00c7;
  public static final int avgWOTime=0x7f0a00c8;
  public static final int avgWOTimeLabel=0x7f0a00c9;
  public static final int awardL=0x7f0a00ca;
  public static final int awardsDiv=0x7f0a00cb;
  public static final int awardsRV=0x7f0a00cc;
  public static final int backBtn=0x7f0a00cd;
  public static final int backBtnLayout=0x7f0a00ce;
  public static final int backHeader=0x7f0a00cf;
  public static final int backLay=0x7f0a00d0;
  public static final int backLayout=0x7f0a00d1;
  public static final int background=0x7f0a00d2;
  public static final int backgroundImg=0x7f0a00d3;
  public static final int barrier=0x7f0a00d4;
  public static final int baseline=0x7f0a00d5;
  public static final int basicDetailsHeader=0x7f0a00d6;
  public static final int batchInfoLayout=0x7f0a00d7;
  public static final int batchesLbl=0x7f0a00d8;
  public static final int bdayLabel=0x7f0a00d9;
  public static final int beginning=0x7f0a00da;
  public static final int bevel=0x7f0a00db;
  public static final int bgView=0x7f0a00dc;
  public static final int billDetailsLayout=0x7f0a00dd;
  public static final int billLayout=0x7f0a00de;
  public static final int blocking=0x7f0a00df;
  public static final int blogList=0x7f0a00e0;
  public static final int blogTitle=0x7f0a00e1;
  public static final int blogsLayout=0x7f0a00e2;
  public static final int blogsRV=0x7f0a00e3;
  public static final int bmiResultCV=0x7f0a00e4;
  public static final int bmiResultIcon=0x7f0a00e5;
  public static final int bmiResultTxt=0x7f0a00e6;
  public static final int bmiResultTxtHEader=0x7f0a00e7;
  public static final int bmiResultUnitTxt=0x7f0a00e8;
  public static final int bmiResultUnitTxt1=0x7f0a00e9;
  public static final int bmrResultCV=0x7f0a00ea;
  public static final int bmrResultIcon=0x7f0a00eb;
  public static final int bmrResultTxt=0x7f0a00ec;
  public static final int bmrResultTxtHEader=0x7f0a00ed;
  public static final int bmrResultUnitTxt=0x7f0a00ee;
  public static final int bmrResultUnitTxt1=0x7f0a00ef;
  public static final int bntPerformanceStats=0x7f0a00f0;
  public static final int bodyFatCV=0x7f0a00f1;
  public static final int bodyFatField=0x7f0a00f2;
  public static final int bodyFatLayout=0x7f0a00f3;
  public static final int bodyFatResultIcon=0x7f0a00f4;
  public static final int bodyFatResultTxt=0x7f0a00f5;
  public static final int bodyFatResultUnitTxt=0x7f0a00f6;
  public static final int bodyFatResultUnitTxt1=0x7f0a00f7;
  public static final int bodyFatTxtHEader=0x7f0a00f8;
  public static final int bodyLayout=0x7f0a00f9;
  public static final int bodyMeasurementImg=0x7f0a00fa;
  public static final int bodyPart=0x7f0a00fb;
  public static final int bodyPartLayout=0x7f0a00fc;
  public static final int bodyPartList=0x7f0a00fd;
  public static final int bodyPartListLayout=0x7f0a00fe;
  public static final int bodyPartRV=0x7f0a00ff;
  /**
   * bodyPartRV and bodyPartsRV differ by one letter and hold different values, 0x7f0a00ff and
   * 0x7f0a0100. Here the entry index rolls past 0xff into a third hex digit with no effect on the
   * type byte.
   */
  public static final int bodyPartsRV=0x7f0a0100;
  public static final int bodyStatsHeader=0x7f0a0101;
  public static final int bodyStatsView=0x7f0a0102;
  public static final int bold=0x7f0a0103;
  public static final int bookedBg=0x7f0a0104;
  public static final int bookedInfoL=0x7f0a0105;
  public static final int bookedLayout=0x7f0a0106;
  public static final int botImg=0x7f0a0107;
  public static final int bottom=0x7f0a0108;
  public static final int bottomNavigationView=0x7f0a0109;
  public static final int bottomScrolling=0x7f0a010a;
  public static final int bottomSheetCancelImg=0x7f0a010b;
  public static final int bottomSheetContainer=0x7f0a010c;
  public static final int bottomSheetTitleTxt=0x7f0a010d;
  public static final int bottom_toolbar=0x7f0a010e;
  public static final int bounce=0x7f0a010f;
  public static final int branchName=0x7f0a0110;
  public static final int branchTxt=0x7f0a0111;
  public static final int browseBtnContainer=0x7f0a0112;
  public static final int browseCV=0x7f0a0113;
  public static final int browseMemberShipsBtn=0x7f0a0114;
  public static final int browseMemberShipsBtn2=0x7f0a0115;
  public static final int browser_actions_header_text=0x7f0a0116;
  public static final int browser_actions_menu_item_icon=0x7f0a0117;
  public static final int browser_actions_menu_item_text=0x7f0a0118;
  public static final int browser_actions_menu_items=0x7f0a0119;
  public static final int browser_actions_menu_view=0x7f0a011a;
  public static final int btCancel=0x7f0a011b;
  public static final int btSave=0x7f0a011c;
  public static final int btn=0x7f0a011d;
  public static final int btnAdd=0x7f0a011e;
  public static final int btnAddCart=0x7f0a011f;
  public static final int btnAddRating=0x7f0a0120;
  public static final int btnAddRecipe=0x7f0a0121;
  public static final int btnAlternateFoods=0x7f0a0122;
  public static final int btnApplyCoupon=0x7f0a0123;
  public static final int btnBillDetails=0x7f0a0124;
  public static final int btnBuy=0x7f0a0125;
  public static final int btnBuyCourse=0x7f0a0126;
  public static final int btnBuyNow=0x7f0a0127;
  public static final int btnCalculate=0x7f0a0128;
  public static final int btnCalculateMacros=0x7f0a0129;
  public static final int btnCall=0x7f0a012a;
  public static final int btnCancel=0x7f0a012b;
  public static final int btnChangePlan=0x7f0a012c;
  public static final int btnClientAddMeasurement=0x7f0a012d;
  public static final int btnCommunityProfile=0x7f0a012e;
  public static final int btnContactGym=0x7f0a012f;
  public static final int btnContinue=0x7f0a0130;
  public static final int btnCreatePlan=0x7f0a0131;
  public static final int btnDimissUpload=0x7f0a0132;
  public static final int btnDirections=0x7f0a0133;
  public static final int btnDismiss=0x7f0a0134;
  public static final int btnDismissRating=0x7f0a0135;
  public static final int btnEnableAuthLay=0x7f0a0136;
  public static final int btnFilter=0x7f0a0137;
  public static final int btnForgotPassword=0x7f0a0138;
  public static final int btnGetPlan=0x7f0a0139;
  public static final int btnGoToFCDetails=0x7f0a013a;
  public static final int btnGoToSignIn=0x7f0a013b;
  public static final int btnLastWODetails=0x7f0a013c;
  public static final int btnLayout=0x7f0a013d;
  public static final int btnLogMoreExercise=0x7f0a013e;
  public static final int btnLogout=0x7f0a013f;
  public static final int btnMail=0x7f0a0140;
  public static final int btnMoreOptions=0x7f0a0141;
  public static final int btnNegative=0x7f0a0142;
  public static final int btnOffer=0x7f0a0143;
  public static final int btnPay=0x7f0a0144;
  public static final int btnPositive=0x7f0a0145;
  public static final int btnRecordWO=0x7f0a0146;
  public static final int btnRemoveCoupon=0x7f0a0147;
  public static final int btnReset=0x7f0a0148;
  public static final int btnResetApp=0x7f0a0149;
  public static final int btnSelectPlan=0x7f0a014a;
  public static final int btnSetCalories=0x7f0a014b;
  /**
   * btnSigin and btnSignIn are separate entries, 0x7f0a014c and 0x7f0a014d. Renaming either one
   * changes which layout element a lookup finds.
   */
  public static final int btnSigin=0x7f0a014c;
  public static final int btnSignIn=0x7f0a014d;
  public static final int btnSignUp=0x7f0a014e;
  public static final int btnSkip=0x7f0a014f;
  public static final int btnSort=0x7f0a0150;
  public static final int btnStandardPlan=0x7f0a0151;
  public static final int btnStartTracking=0x7f0a0152;
  public static final int btnStartWO=0x7f0a0153;
  public static final int btnStartWOInfo=0x7f0a0154;
  public static final int btnStartWOLayout=0x7f0a0155;
  public static final int btnSubmit=0x7f0a0156;
  public static final int btnSubmitSet=0x7f0a0157;
  public static final int btnTerms=0x7f0a0158;
  public static final int btnTestimonials=0x7f0a0159;
  public static final int btnTiming=0x7f0a015a;
  public static final int btnTrackDirectly=0x7f0a015b;
  public static final int btnTrainers=0x7f0a015c;
  public static final int btnTxt=0x7f0a015d;
  public static final int btnUploadWOVideo=0x7f0a015e;
  public static final int btnVerifyCode=0x7f0a015f;
  public static final int btnViewFcCobtact=0x7f0a0160;
  public static final int btnViewFcInfo=0x7f0a0161;
  public static final int btnViewFcVideo=0x7f0a0162;
  public static final int btnViewLogs=0x7f0a0163;
  public static final int btnViewOffer=0x7f0a0164;
  public static final int btnViewPlan=0x7f0a0165;
  public static final int btnViewTimeline=0x7f0a0166;
  public static final int btnViewWOPlan=0x7f0a0167;
  public static final int btnVolume=0x7f0a0168;
  public static final int btnWebsite=0x7f0a0169;
  public static final int btn_holder=0x7f0a016a;
  public static final int bubble=0x7f0a016b;
  public static final int bufferView=0x7f0a016c;
  public static final int bustInputLayout=0x7f0a016d;
  public static final int butt=0x7f0a016e;
  public static final int buttonLayout=0x7f0a016f;
  public static final int buttonPanel=0x7f0a0170;
  public static final int buttonTxt=0x7f0a0171;
  public static final int button_apply=0x7f0a0172;
  public static final int button_back=0x7f0a0173;
  public static final int button_continue=0x7f0a0174;
  public static final int button_create=0x7f0a0175;
  public static final int button_done=0x7f0a0176;
  public static final int button_next=0x7f0a0177;
  public static final int button_preview=0x7f0a0178;
  public static final int button_resend_email=0x7f0a0179;
  public static final int button_sign_in=0x7f0a017a;
  public static final int buyBtn=0x7f0a017b;
  public static final int buyMembershipCard=0x7f0a017c;
  public static final int buyNowBtn=0x7f0a017d;
  public static final int buyPointImg=0x7f0a017e;
  public static final int buyPointLayout=0x7f0a017f;
  public static final int buyReedemTxt=0x7f0a0180;
  public static final int calBreakdownChart=0x7f0a0181;
  public static final int calBreakdownView=0x7f0a0182;
  public static final int calChart=0x7f0a0183;
  public static final int calendarImg=0x7f0a0184;
  public static final int calendarView=0x7f0a0185;
  public static final int callBtn=0x7f0a0186;
  public static final int callFAB=0x7f0a0187;
  public static final int callImg=0x7f0a0188;
  public static final int callLayout=0x7f0a0189;
  public static final int calorieHeaderL=0x7f0a018a;
  public static final int calorieL=0x7f0a018b;
  public static final int calorieLbl=0x7f0a018c;
  public static final int caloriesField=0x7f0a018d;
  public static final int caloriesL=0x7f0a018e;
  public static final int caloriesLbl=0x7f0a018f;
  public static final int caloriesMeter=0x7f0a0190;
  public static final int caloriesResultCV=0x7f0a0191;
  public static final int caloriesResultIcon=0x7f0a0192;
  public static final int caloriesResultTxt=0x7f0a0193;
  public static final int caloriesResultTxtHEader=0x7f0a0194;
  public static final int caloriesResultUnitTxt=0x7f0a0195;
  public static final int caloriesResultUnitTxt1=0x7f0a0196;
  public static final int calvesInputLayout=0x7f0a0197;
  public static final int campaignCV=0x7f0a0198;
  public static final int campaignImg=0x7f0a0199;
  public static final int campaignLayout=0x7f0a019a;
  public static final int campaignNameTxt=0x7f0a019b;
  public static final int campaignPointLayout=0x7f0a019c;
  public static final int campaignPointsLayout=0x7f0a019d;
  public static final int campaignPointsLbl=0x7f0a019e;
  public static final int campaignPointsRankCV=0x7f0a019f;
  public static final int campaignPointsTxt=0x7f0a01a0;
  public static final int campaignRL=0x7f0a01a1;
  public static final int campaignRV=0x7f0a01a2;
  public static final int campaignRankLayout=0x7f0a01a3;
  public static final int campaignRankLbl=0x7f0a01a4;
  public static final int campaignRankTxt=0x7f0a01a5;
  public static final int campaignTxt=0x7f0a01a6;
  public static final int cancelBtn=0x7f0a01a7;
  /**
   * Several near-duplicate names, such as cancelBtn, cancelButton, cancel_action and
   * cancel_button, each get their own value. A view found with one of them is not reachable
   * through another.
   */
  public static final int cancelButton=0x7f0a01a8;
  public static final int cancel_action=0x7f0a01a9;
  public static final int cancel_button=0x7f0a01aa;
  public static final int captionEdit=0x7f0a01ab;
  public static final int cardView=0x7f0a01ac;
  public static final int cardView2=0x7f0a01ad;
  public static final int cardViewRecipe=0x7f0a01ae;
  public static final int card_store_list=0x7f0a01af;
  public static final int card_view=0x7f0a01b0;
  public static final int cardioAddUpdateLbl=0x7f0a01b1;
  public static final int cardioAnlysisLayout=0x7f0a01b2;
  public static final int cardioExerciseLogHeader=0x7f0a01b3;
  public static final int cardioImg=0x7f0a01b4;
  public static final int cardioLbl=0x7f0a01b5;
  public static final int catalyst_redbox_title=0x7f0a01b6;
  public static final int categoriesRV=0x7f0a01b7;
  public static final int categoriesSMBtn=0x7f0a01b8;
  public static final int categoryLabel=0x7f0a01b9;
  public static final int categoryLayout=0x7f0a01ba;
  public static final int categoryLbl=0x7f0a01bb;
  public static final int categoryTenureLayout=0x7f0a01bc;
  public static final int categoryTitle=0x7f0a01bd;
  public static final int caterTo=0x7f0a01be;
  public static final int caterToLabel=0x7f0a01bf;
  public static final int center=0x7f0a01c0;
  public static final int centerCrop=0x7f0a01c1;
  public static final int centerInside=0x7f0a01c2;
  public static final int center_horizontal=0x7f0a01c3;
  public static final int center_vertical=0x7f0a01c4;
  /**
   * certL is the last entry shown, at index 0x01c5, so this range covers 0x01c6 = 454 consecutive
   * IDs starting from ALT at 0.
   */
  public static final int certL=0x7f0a01c5;
}
