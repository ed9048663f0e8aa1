/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no initialization order to respect. Every value shares the upper half 0x7f0a, and the
 * lower half counts up by one per field, from 0x7f0a0000 for the first field to 0x7f0a039e for the
 * last, so no two names share a value. The fields are listed in case-sensitive character-code
 * order of their names, and the values follow that listing order. Each field is a static final int
 * set from a literal, so Java treats it as a constant variable: other classes copy the number in
 * at compile time and may use it as a switch case label.
 */
package com.zaldeto.arccustomerapp;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Callers
 * read the fields directly as R$id.name. Because each value is inlined where it is used, a changed
 * value reaches other classes only after they are recompiled.
 */
public final class R$id {

  /**
   * This is the start of the sequence: low half 0x0000, which is 2131361792 in decimal. Each later
   * field is its predecessor plus one, so a field's value minus 0x7f0a0000 equals its zero-based
   * position in the listing. For example, Wave at 0x7f0a0024 is offset 36, the thirty-seventh
   * field.
   */
  public static final int ALT=0x7f0a0000;
  public static final int BOTTOM_END=0x7f0a0001;
  public static final int BOTTOM_START=0x7f0a0002;
  public static final int CTRL=0x7f0a0003;
  /**
   * Ordering compares raw character codes rather than letters. CTRL comes before ChasingDots
   * because capital T (84) is lower than lowercase h (104), although a case-insensitive sort would
   * put ChasingDots first.
   */
  public static final int ChasingDots=0x7f0a0004;
  public static final int Circle=0x7f0a0005;
  public static final int CropOverlayView=0x7f0a0006;
  public static final int CropProgressBar=0x7f0a0007;
  public static final int CubeGrid=0x7f0a0008;
  public static final int DoubleBounce=0x7f0a0009;
  /**
   * The low half is hexadecimal, so after DoubleBounce at 0x7f0a0009 the next value is 0x7f0a000a
   * (ten), not 0x7f0a0010. MultiplePulse, at 0x7f0a0010, is sixteen steps from the start.
   */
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
  /**
   * The same code-point rule puts SYM ahead of SnackbarBtn, because capital Y (89) is lower than
   * lowercase n (110). Both still get consecutive values: 0x7f0a001e, then 0x7f0a001f.
   */
  public static final int SnackbarBtn=0x7f0a001f;
  public static final int TOP_END=0x7f0a0020;
  public static final int TOP_START=0x7f0a0021;
  public static final int ThreeBounce=0x7f0a0022;
  public static final int WanderingCubes=0x7f0a0023;
  public static final int Wave=0x7f0a0024;
  /**
   * From this field down, every name starts with a lowercase letter. Capitals (codes 65 to 90)
   * sort before lowercase letters (97 to 122), so all capitalized names come first. The first
   * lowercase field is offset 37 (0x25), one past Wave.
   */
  public static final int a=0x7f0a0025;
  public static final int aboutLabel=0x7f0a0026;
  public static final int aboutLayout=0x7f0a0027;
  public static final int aboutUs=0x7f0a0028;
  public static final int aboutUsLabel=0x7f0a0029;
  public static final int accelerate=0x7f0a002a;
  /**
   * accessPointResultCV precedes the accessibility_ names because capital P (80) is lower than
   * lowercase i (105). The six accessPoint fields take 0x7f0a002b through 0x7f0a0030, and the
   * accessibility run continues at 0x7f0a0031.
   */
  public static final int accessPointResultCV=0x7f0a002b;
  public static final int accessPointResultIcon=0x7f0a002c;
  public static final int accessPointResultTxt=0x7f0a002d;
  public static final int accessPointResultTxtHEader=0x7f0a002e;
  public static final int accessPointResultUnitTxt=0x7f0a002f;
  public static final int accessPointResultUnitTxt1=0x7f0a0030;
  public static final int accessibility_action_clickable_span=0x7f0a0031;
  public static final int accessibility_actions=0x7f0a0032;
  /**
   * The numbered names sort as text, not as numbers: _10 through _19 follow _1, and _2 comes only
   * after _19. The number in a name therefore does not give its value. For example, _1 is
   * 0x7f0a0034 while _2 is 0x7f0a003f, eleven steps later, and _30 (0x7f0a004b) directly follows
   * _3 (0x7f0a004a).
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
  public static final int accessibility_custom_action_9=0x7f0a0052;
  public static final int accessibility_hint=0x7f0a0053;
  public static final int accessibility_label=0x7f0a0054;
  public static final int accessibility_role=0x7f0a0055;
  public static final int accessibility_state=0x7f0a0056;
  public static final int accessibility_states=0x7f0a0057;
  public static final int account=0x7f0a0058;
  public static final int achievementImg=0x7f0a0059;
  /**
   * The digit 0 (code 48) is lower than every letter and the underscore, so action0 opens the
   * action names at 0x7f0a005a, ahead of both actionItemsRV and the action_ group.
   */
  public static final int action0=0x7f0a005a;
  public static final int actionItemsRV=0x7f0a005b;
  /**
   * The underscore (95) sorts after capitals and before lowercase letters. As a result
   * actionItemsRV (capital I, 73) precedes every action_ name, and actions (lowercase s, 115)
   * follows all of them at 0x7f0a007b.
   */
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
  /**
   * A name that is a prefix of another sorts first, so add (0x7f0a0082) comes before addBtn and
   * every other add name. Inserting a new name in sorted position while keeping the one-per-field
   * sequence would raise every later value by one, and classes compiled against the old numbers
   * would keep them until recompiled.
   */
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
   * The blank line above does not break the sequence: analysisView holds 0x7f0a00aa, and
   * animateToEnd takes the next value, 0x7f0a00ab.
   */
  public static final int animateToEnd=0x7f0a00ab;
  public static final int animateToStart=0x7f0a00ac;
  public static final int anlysisLayout=0x7f0a00ad;
  /**
   * anonymousButton and anonymous_button are separate fields with values 0x7f0a00ae and
   * 0x7f0a00af. A comparison against one never matches the other, so each must be referenced by
   * its exact spelling.
   */
  public static final int anonymousButton=0x7f0a00ae;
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
  /**
   * backBtn, backBtnLayout, backHeader, backLay and backLayout are five distinct fields with
   * consecutive values from 0x7f0a00cd to 0x7f0a00d1. backLay precedes backLayout because it is a
   * prefix of that name.
   */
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
  /**
   * The btn names run in code-point order after the shared prefix. The capital after btn sets the
   * order, so btnAdd (0x7f0a011e) through btnWebsite (0x7f0a0169) form one contiguous block of 76
   * values.
   */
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
   * btnSigin and btnSignIn are separate fields with adjacent values 0x7f0a014c and 0x7f0a014d.
   * Nothing links them, so a lookup by one value does not find the other.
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
  /**
   * btn_holder follows btnWebsite because the underscore (95) is higher than capital W (87). It
   * therefore takes 0x7f0a016a, the value right after the last btn-plus-capital field.
   */
  public static final int btn_holder=0x7f0a016a;
  public static final int bubble=0x7f0a016b;
  public static final int bufferView=0x7f0a016c;
  public static final int bustInputLayout=0x7f0a016d;
  public static final int butt=0x7f0a016e;
  public static final int buttonLayout=0x7f0a016f;
  public static final int buttonPanel=0x7f0a0170;
  public static final int buttonTxt=0x7f0a0171;
  /**
   * The button_ names come after buttonLayout, buttonPanel and buttonTxt for the same
   * underscore-after-capitals reason. They hold nine consecutive values, from 0x7f0a0172 for
   * button_apply to 0x7f0a017a for button_sign_in.
   */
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
  /**
   * cancelBtn, cancelButton, cancel_action and cancel_button are four independent values,
   * 0x7f0a01a7 to 0x7f0a01aa. cancel_button is not derived from cancelButton.
   */
  public static final int cancelBtn=0x7f0a01a7;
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
  public static final int certL=0x7f0a01c5;


	/**
	 * The different layout from here down has no effect on values. certL is 0x7f0a01c5, and this
	 * field continues with 0x7f0a01c6, offset 454 from the first field.
	 */
	public static final int certfiedImg=0x7f0a01c6;

	public static final int certsDiv=0x7f0a01c7;

	public static final int certsRV=0x7f0a01c8;

	public static final int chain=0x7f0a01c9;

	public static final int chains=0x7f0a01ca;

	public static final int challengeImg=0x7f0a01cb;

	public static final int challengesLayout=0x7f0a01cc;

	public static final int challengesRV=0x7f0a01cd;

	public static final int challengesSMBtn=0x7f0a01ce;

	public static final int challengesTitle=0x7f0a01cf;

	public static final int changeBranchBtn=0x7f0a01d0;

	public static final int changeBranchLayout=0x7f0a01d1;

	public static final int changeBtn=0x7f0a01d2;

	public static final int changeCategoryLayout=0x7f0a01d3;

	public static final int changeGoal=0x7f0a01d4;

	public static final int changeWOPlan=0x7f0a01d5;

	public static final int chart=0x7f0a01d6;

	public static final int chartNew=0x7f0a01d7;

	public static final int chat=0x7f0a01d8;

	public static final int chatActionBar=0x7f0a01d9;

	public static final int chatBtn=0x7f0a01da;

	public static final int chatContainer=0x7f0a01db;

	public static final int chatFAB=0x7f0a01dc;

	public static final int chatView=0x7f0a01dd;

	/**
	 * checKinTimeInfoL comes before checkInCalendarV because capital K (75) is lower than
	 * lowercase k (107). The two names differ in letter case and hold different values, 0x7f0a01de
	 * and 0x7f0a01df.
	 */
	public static final int checKinTimeInfoL=0x7f0a01de;

	public static final int checkInCalendarV=0x7f0a01df;

	public static final int checkInLayout=0x7f0a01e0;

	public static final int checkInQABtn=0x7f0a01e1;

	public static final int checkInQAImg=0x7f0a01e2;

	public static final int checkInRV=0x7f0a01e3;

	public static final int checkInReportLayout=0x7f0a01e4;

	public static final int checkInTime=0x7f0a01e5;

	public static final int checkInTimeL=0x7f0a01e6;

	public static final int checkInTitleTxt=0x7f0a01e7;

	public static final int checkIns=0x7f0a01e8;

	public static final int checkInsLabel=0x7f0a01e9;

	public static final int checkInsLayout=0x7f0a01ea;

	public static final int checkInsLbl=0x7f0a01eb;

	public static final int checkInsTxt=0x7f0a01ec;

	public static final int checkOutBtn=0x7f0a01ed;

	public static final int checkOutCard=0x7f0a01ee;

	public static final int check_view=0x7f0a01ef;

	public static final int checkbox=0x7f0a01f0;

	public static final int checked=0x7f0a01f1;

	public static final int checkedInCard=0x7f0a01f2;

	public static final int checkedInTxt=0x7f0a01f3;

	public static final int checkinsHeader=0x7f0a01f4;

	public static final int checkoutBtn=0x7f0a01f5;

	public static final int checkoutTitle=0x7f0a01f6;

	public static final int chestInputLayout=0x7f0a01f7;

	public static final int chevron=0x7f0a01f8;

	public static final int chip=0x7f0a01f9;

	public static final int chip_group=0x7f0a01fa;

	public static final int chkTerm=0x7f0a01fb;

	public static final int chooseWOInfo=0x7f0a01fc;

	public static final int chooseWOTitle=0x7f0a01fd;

	public static final int chronometer=0x7f0a01fe;

	public static final int circular=0x7f0a01ff;

	public static final int classImage=0x7f0a0200;

	public static final int classesLayout=0x7f0a0201;

	public static final int classesRV=0x7f0a0202;

	public static final int classesSMBtn=0x7f0a0203;

	public static final int classesTitle=0x7f0a0204;

	public static final int clear_text=0x7f0a0205;

	/**
	 * clienProfile sorts ahead of the client names because capital P (80) is lower than lowercase
	 * t (116). It holds 0x7f0a0206, five steps before clientProfile at 0x7f0a020b, and the two are
	 * unrelated numbers.
	 */
	public static final int clienProfile=0x7f0a0206;

	public static final int clientListsRV=0x7f0a0207;

	public static final int clientNameTxt=0x7f0a0208;

	public static final int clientPicRL=0x7f0a0209;

	public static final int clientPostRV=0x7f0a020a;

	public static final int clientProfile=0x7f0a020b;

	public static final int clientRelative=0x7f0a020c;

	/**
	 * clip_horizontal and clip_vertical follow clientRelative because p (112) comes after i (105)
	 * at the fourth character. Their values are 0x7f0a020d and 0x7f0a020e.
	 */
	public static final int clip_horizontal=0x7f0a020d;

	public static final int clip_vertical=0x7f0a020e;

	public static final int closeImg=0x7f0a020f;

	public static final int coach=0x7f0a0210;

	public static final int codeAppliedLayout=0x7f0a0211;

	public static final int codeEditTxt=0x7f0a0212;

	public static final int codePhoneNumberEditTxt=0x7f0a0213;

	public static final int collapseActionView=0x7f0a0214;

	public static final int collapsingToolbar=0x7f0a0215;

	public static final int color=0x7f0a0216;

	public static final int colorImg=0x7f0a0217;

	public static final int colorView=0x7f0a0218;

	public static final int column=0x7f0a0219;

	public static final int column_reverse=0x7f0a021a;

	public static final int combinationAddLbl=0x7f0a021b;

	public static final int combinationHeader=0x7f0a021c;

	public static final int combineResultLayout=0x7f0a021d;

	public static final int combineResultTxtHEader=0x7f0a021e;

	public static final int combinedGoBack=0x7f0a021f;

	public static final int combinedSaveToLogs=0x7f0a0220;

	public static final int commentRecyclerView=0x7f0a0221;

	public static final int commentRelative=0x7f0a0222;

	public static final int commentTextInput=0x7f0a0223;

	public static final int community=0x7f0a0224;

	public static final int communityBgImg=0x7f0a0225;

	public static final int communityCard=0x7f0a0226;

	public static final int communityProfileDiv=0x7f0a0227;

	public static final int competitiveInfo=0x7f0a0228;

	public static final int conferenceName=0x7f0a0229;

	public static final int confirmPasswordLayout=0x7f0a022a;

	public static final int confirm_button=0x7f0a022b;

	public static final int confirmation_code=0x7f0a022c;

	public static final int confirmation_code_layout=0x7f0a022d;

	public static final int contactBtn=0x7f0a022e;

	public static final int contactFirstLine=0x7f0a022f;

	public static final int contactGymBtn=0x7f0a0230;

	public static final int contactLine1=0x7f0a0231;

	public static final int contactLine2=0x7f0a0232;

	public static final int contactSecLine=0x7f0a0233;

	public static final int contactText=0x7f0a0234;

	public static final int container=0x7f0a0235;

	public static final int content=0x7f0a0236;

	public static final int contentPanel=0x7f0a0237;

	public static final int continousDays=0x7f0a0238;

	public static final int continousDaysTitle=0x7f0a0239;

	public static final int controls_container=0x7f0a023a;

	public static final int coordinator=0x7f0a023b;

	public static final int copyRightLabel=0x7f0a023c;

	public static final int copyrightLbl=0x7f0a023d;

	public static final int cos=0x7f0a023e;

	public static final int count=0x7f0a023f;

	public static final int country_list=0x7f0a0240;

	public static final int couponCode=0x7f0a0241;

	public static final int couponCodeMsg=0x7f0a0242;

	public static final int couponPriceL=0x7f0a0243;

	public static final int couponPriceTxt=0x7f0a0244;

	public static final int courseImg=0x7f0a0245;

	public static final int courseInfoImg=0x7f0a0246;

	public static final int coursesLayout=0x7f0a0247;

	public static final int coursesRV=0x7f0a0248;

	public static final int coursesSMBtn=0x7f0a0249;

	public static final int coursesTitle=0x7f0a024a;

	public static final int coverPic=0x7f0a024b;

	public static final int createAc=0x7f0a024c;

	public static final int createdBy=0x7f0a024d;

	public static final int createdByL=0x7f0a024e;

	public static final int createdByLayout=0x7f0a024f;

	/**
	 * The crop_image_menu_ names follow cropImageView because the underscore sorts after capital
	 * I. Within the group, flip comes before flip_horizontally and flip_vertically because it is a
	 * prefix of both.
	 */
	public static final int cropImageView=0x7f0a0250;

	public static final int crop_image_menu_crop=0x7f0a0251;

	public static final int crop_image_menu_flip=0x7f0a0252;

	public static final int crop_image_menu_flip_horizontally=0x7f0a0253;

	public static final int crop_image_menu_flip_vertically=0x7f0a0254;

	public static final int crop_image_menu_rotate_left=0x7f0a0255;

	public static final int crop_image_menu_rotate_right=0x7f0a0256;

	public static final int crossBtn=0x7f0a0257;

	public static final int cross_device_linking_body=0x7f0a0258;

	public static final int currentCheckins=0x7f0a0259;

	public static final int currentCheckinsTitle=0x7f0a025a;

	public static final int currentGoalL=0x7f0a025b;

	public static final int currentLogLayout=0x7f0a025c;

	public static final int currentLogLbl=0x7f0a025d;

	public static final int currentLogRV=0x7f0a025e;

	public static final int currentLogTitleTxt=0x7f0a025f;

	public static final int currentTrafficLayout=0x7f0a0260;

	public static final int currentWeightL=0x7f0a0261;

	public static final int custom=0x7f0a0262;

	public static final int customPanel=0x7f0a0263;

	public static final int custom_action_left_button=0x7f0a0264;

	public static final int custom_action_right_button=0x7f0a0265;

	public static final int cut=0x7f0a0266;

	public static final int cvTotalRedeem=0x7f0a0267;

	public static final int dailogContainer=0x7f0a0268;

	public static final int dailyIntakeL=0x7f0a0269;

	public static final int dailyIntakeLayout=0x7f0a026a;

	public static final int danceCV=0x7f0a026b;

	public static final int danceCoursesLayout=0x7f0a026c;

	public static final int danceCoursesRV=0x7f0a026d;

	public static final int danceCoursesSMBtn=0x7f0a026e;

	public static final int danceCoursesTitle=0x7f0a026f;

	public static final int danceImg=0x7f0a0270;

	public static final int dark=0x7f0a0271;

	public static final int dataLayout=0x7f0a0272;

	public static final int dateChartView=0x7f0a0273;

	public static final int dateFilterLayout=0x7f0a0274;

	public static final int dateImg=0x7f0a0275;

	public static final int dateL=0x7f0a0276;

	public static final int dateLabel=0x7f0a0277;

	public static final int dateLayout=0x7f0a0278;

	public static final int dateLbl=0x7f0a0279;

	public static final int datePaymemtRelative=0x7f0a027a;

	public static final int dateSelectImg=0x7f0a027b;

	public static final int dateSelectedTxt=0x7f0a027c;

	public static final int dateTxt=0x7f0a027d;

	public static final int date_picker_actions=0x7f0a027e;

	public static final int dayCard=0x7f0a027f;

	public static final int dayLayout=0x7f0a0280;

	public static final int dayName=0x7f0a0281;

	public static final int dayTxt=0x7f0a0282;

	public static final int decelerate=0x7f0a0283;

	public static final int decelerateAndComplete=0x7f0a0284;

	public static final int decor_content_parent=0x7f0a0285;

	public static final int decorated_disabled=0x7f0a0286;

	public static final int defaultUnitLayout=0x7f0a0287;

	public static final int default_activity_button=0x7f0a0288;

	public static final int defaults=0x7f0a0289;

	/**
	 * delete (0x7f0a028a) precedes deleteAppointment and deleteBtn, since a prefix always sorts
	 * ahead of its longer forms. deleteThreadsButton comes last in the group because capital T
	 * (84) is higher than capital B (66).
	 */
	public static final int delete=0x7f0a028a;

	public static final int deleteAppointment=0x7f0a028b;

	public static final int deleteBtn=0x7f0a028c;

	public static final int deleteThreadsButton=0x7f0a028d;

	public static final int deltaRelative=0x7f0a028e;

	public static final int description=0x7f0a028f;

	public static final int descriptionLbl=0x7f0a0290;

	public static final int descriptionTxt=0x7f0a0291;

	public static final int design_bottom_sheet=0x7f0a0292;

	public static final int design_menu_item_action_area=0x7f0a0293;

	public static final int design_menu_item_action_area_stub=0x7f0a0294;

	public static final int design_menu_item_text=0x7f0a0295;

	public static final int design_navigation_view=0x7f0a0296;

	public static final int detailLayout=0x7f0a0297;

	public static final int detailsLayout=0x7f0a0298;

	public static final int dialogAvatar=0x7f0a0299;

	public static final int dialogContainer=0x7f0a029a;

	public static final int dialogDate=0x7f0a029b;

	public static final int dialogDivider=0x7f0a029c;

	public static final int dialogDividerContainer=0x7f0a029d;

	public static final int dialogLastMessage=0x7f0a029e;

	public static final int dialogLastMessageUserAvatar=0x7f0a029f;

	public static final int dialogName=0x7f0a02a0;

	public static final int dialogRootLayout=0x7f0a02a1;

	public static final int dialogUnreadBubble=0x7f0a02a2;

	public static final int dialog_button=0x7f0a02a3;

	public static final int dialogsList=0x7f0a02a4;

	public static final int diet=0x7f0a02a5;

	public static final int dietActionsLbl=0x7f0a02a6;

	public static final int dietActionsRV=0x7f0a02a7;

	public static final int dietHeaderLay=0x7f0a02a8;

	public static final int dietLogLayout=0x7f0a02a9;

	public static final int dietRV=0x7f0a02aa;

	public static final int dietReminderCV=0x7f0a02ab;

	public static final int dietReminderRL=0x7f0a02ac;

	public static final int dimensions=0x7f0a02ad;

	public static final int direct=0x7f0a02ae;

	public static final int disableHome=0x7f0a02af;

	public static final int disablePostScroll=0x7f0a02b0;

	public static final int disableScroll=0x7f0a02b1;

	public static final int disclosureIndicator=0x7f0a02b2;

	public static final int dismissBtn=0x7f0a02b3;

	public static final int distanceDistanceSpeedSetsHeader=0x7f0a02b4;

	public static final int distanceHeaderL=0x7f0a02b5;

	public static final int distanceL=0x7f0a02b6;

	public static final int distanceLbl=0x7f0a02b7;

	public static final int distancePaceSetsHeader=0x7f0a02b8;

	public static final int distancePaceSetsRTAddLbl=0x7f0a02b9;

	public static final int distanceRTAddLbl=0x7f0a02ba;

	public static final int distanceTimeL=0x7f0a02bb;

	public static final int distanceTimeLbl=0x7f0a02bc;

	/**
	 * div is followed by div1 through div9 in numeric order only because each suffix is a single
	 * digit. Those ten fields span 0x7f0a02bd to 0x7f0a02c6, and divAddress follows at 0x7f0a02c7
	 * because capital A (65) is higher than the digit 9 (57).
	 */
	public static final int div=0x7f0a02bd;

	public static final int div1=0x7f0a02be;

	public static final int div2=0x7f0a02bf;

	public static final int div3=0x7f0a02c0;

	public static final int div4=0x7f0a02c1;

	public static final int div5=0x7f0a02c2;

	public static final int div6=0x7f0a02c3;

	public static final int div7=0x7f0a02c4;

	public static final int div8=0x7f0a02c5;

	public static final int div9=0x7f0a02c6;

	public static final int divAddress=0x7f0a02c7;

	public static final int divChallenge=0x7f0a02c8;

	public static final int divContactEmail=0x7f0a02c9;

	public static final int divEnroll=0x7f0a02ca;

	public static final int divFirstVariant=0x7f0a02cb;

	public static final int divLocationChange=0x7f0a02cc;

	public static final int divProductDesc=0x7f0a02cd;

	public static final int divProductVariants=0x7f0a02ce;

	public static final int divRatings=0x7f0a02cf;

	public static final int divSecondVariant=0x7f0a02d0;

	public static final int divSocialLink=0x7f0a02d1;

	public static final int divWOPlan1=0x7f0a02d2;

	public static final int divWOPlan2=0x7f0a02d3;

	/**
	 * divider follows divWOPlan2 because capital W (87) is lower than lowercase i (105). It holds
	 * 0x7f0a02d4, offset 724 from the first field.
	 */
	public static final int divider=0x7f0a02d4;

	public static final int divider2=0x7f0a02d5;

	public static final int dobEditTxt=0x7f0a02d6;

	public static final int dobField=0x7f0a02d7;

	public static final int dobLay=0x7f0a02d8;

	public static final int dobLbl=0x7f0a02d9;

	public static final int dobTxt=0x7f0a02da;

	public static final int doctorPrescritionForBPLayout=0x7f0a02db;

	public static final int doneBtn=0x7f0a02dc;

	public static final int doneFab=0x7f0a02dd;

	public static final int down=0x7f0a02de;

	public static final int dp=0x7f0a02df;

	public static final int dpImg=0x7f0a02e0;

	public static final int dragDown=0x7f0a02e1;

	public static final int dragEnd=0x7f0a02e2;

	public static final int dragLeft=0x7f0a02e3;

	public static final int dragRight=0x7f0a02e4;

	public static final int dragStart=0x7f0a02e5;

	public static final int dragUp=0x7f0a02e6;

	public static final int drop=0x7f0a02e7;

	public static final int drop_shadow_bottom=0x7f0a02e8;

	public static final int drop_shadow_top=0x7f0a02e9;

	public static final int dropdown_menu=0x7f0a02ea;

	public static final int dummyImg=0x7f0a02eb;

	public static final int dummyView=0x7f0a02ec;

	public static final int dynamic=0x7f0a02ed;

	public static final int e=0x7f0a02ee;

	/**
	 * The eContactPerson names start with a capital after the leading e, so they come before
	 * earnedLinear and every other name whose second letter is lowercase.
	 */
	public static final int eContactPersonEmail=0x7f0a02ef;

	public static final int eContactPersonFName=0x7f0a02f0;

	public static final int eContactPersonLName=0x7f0a02f1;

	public static final int eContactPersonRelationLabel=0x7f0a02f2;

	public static final int earnedLinear=0x7f0a02f3;

	public static final int earnedPoints=0x7f0a02f4;

	public static final int easeIn=0x7f0a02f5;

	public static final int easeInOut=0x7f0a02f6;

	public static final int easeOut=0x7f0a02f7;

	public static final int ecommerceCV=0x7f0a02f8;

	public static final int ecommerceImg=0x7f0a02f9;

	public static final int edit=0x7f0a02fa;

	public static final int editAppointment=0x7f0a02fb;

	public static final int editBtn=0x7f0a02fc;

	public static final int editCoverImg=0x7f0a02fd;

	public static final int editDP=0x7f0a02fe;

	public static final int editFoodImg=0x7f0a02ff;

	public static final int editMeal=0x7f0a0300;

	public static final int editMealImg=0x7f0a0301;

	public static final int editText=0x7f0a0302;

	public static final int edit_phone_number=0x7f0a0303;

	public static final int edit_query=0x7f0a0304;

	/**
	 * The edt names run from 0x7f0a0305 to 0x7f0a0313. edtEmergencyPhoneLabel comes directly after
	 * edtEmergencyPhone because it extends that name.
	 */
	public static final int edtAddress1=0x7f0a0305;

	public static final int edtAddress2=0x7f0a0306;

	public static final int edtCity=0x7f0a0307;

	public static final int edtCountry=0x7f0a0308;

	public static final int edtCouponCode=0x7f0a0309;

	public static final int edtEmergencyEmail=0x7f0a030a;

	public static final int edtEmergencyFName=0x7f0a030b;

	public static final int edtEmergencyLName=0x7f0a030c;

	public static final int edtEmergencyPhone=0x7f0a030d;

	public static final int edtEmergencyPhoneLabel=0x7f0a030e;

	public static final int edtEmergencyRelation=0x7f0a030f;

	public static final int edtInput=0x7f0a0310;

	public static final int edtLandmark=0x7f0a0311;

	public static final int edtPincode=0x7f0a0312;

	public static final int edtState=0x7f0a0313;

	/**
	 * email is a prefix of every name that follows it in this group, so it takes the group's first
	 * value, 0x7f0a0314. email_button and the other email_ names come after the email-plus-capital
	 * names.
	 */
	public static final int email=0x7f0a0314;

	public static final int emailEditTxt=0x7f0a0315;

	public static final int emailEditView=0x7f0a0316;

	public static final int emailField=0x7f0a0317;

	public static final int emailLabel=0x7f0a0318;

	public static final int emailLay=0x7f0a0319;

	public static final int email_button=0x7f0a031a;

	public static final int email_footer_tos_and_pp_text=0x7f0a031b;

	public static final int email_layout=0x7f0a031c;

	public static final int email_top_layout=0x7f0a031d;

	public static final int email_tos_and_pp_text=0x7f0a031e;

	public static final int emergencyContactDetails=0x7f0a031f;

	public static final int emergencyHeader=0x7f0a0320;

	/**
	 * emptyText precedes empty_view because capital T is lower than the underscore. empty_view
	 * precedes empty_view_content because it is a prefix of it, giving 0x7f0a0326 and 0x7f0a0327.
	 */
	public static final int emptyChart=0x7f0a0321;

	public static final int emptyHeaderL=0x7f0a0322;

	public static final int emptyL=0x7f0a0323;

	public static final int emptyLayout=0x7f0a0324;

	public static final int emptyText=0x7f0a0325;

	public static final int empty_view=0x7f0a0326;

	public static final int empty_view_content=0x7f0a0327;

	/**
	 * end and end_padder hold 0x7f0a0328 and 0x7f0a0329. The enter names follow them because t
	 * (116) is higher than the underscore (95) at the fourth character.
	 */
	public static final int end=0x7f0a0328;

	public static final int end_padder=0x7f0a0329;

	public static final int enterAdd1Label=0x7f0a032a;

	public static final int enterAdd2Label=0x7f0a032b;

	/**
	 * enterAlways precedes enterAlwaysCollapsed because it is a prefix of that name.
	 * enterCityLabel comes after both, since capital C is higher than capital A.
	 */
	public static final int enterAlways=0x7f0a032c;

	public static final int enterAlwaysCollapsed=0x7f0a032d;

	public static final int enterCityLabel=0x7f0a032e;

	public static final int enterCodeLayout=0x7f0a032f;

	public static final int enterCountryLabel=0x7f0a0330;

	public static final int enterDOBLabel=0x7f0a0331;

	public static final int enterDOBTxt=0x7f0a0332;

	public static final int enterFName=0x7f0a0333;

	public static final int enterFNameLabel=0x7f0a0334;

	public static final int enterGenderLabel=0x7f0a0335;

	public static final int enterGoalLabel=0x7f0a0336;

	public static final int enterGoalTxt=0x7f0a0337;

	public static final int enterHeightLabel=0x7f0a0338;

	public static final int enterHeightTxt=0x7f0a0339;

	public static final int enterLName=0x7f0a033a;

	public static final int enterLNameLabel=0x7f0a033b;

	public static final int enterLandLabel=0x7f0a033c;

	public static final int enterPinCodeLabel=0x7f0a033d;

	public static final int enterStateLabel=0x7f0a033e;

	public static final int enterTimeLayout=0x7f0a033f;

	public static final int enterWeightLabel=0x7f0a0340;

	public static final int enterWeightTxt=0x7f0a0341;

	public static final int errorBtn=0x7f0a0342;

	public static final int errorCardView=0x7f0a0343;

	public static final int errorDescription=0x7f0a0344;

	public static final int errorL=0x7f0a0345;

	public static final int errorLayout=0x7f0a0346;

	public static final int errorTitle=0x7f0a0347;

	public static final int errorTxnId=0x7f0a0348;

	public static final int errorTxt=0x7f0a0349;

	/**
	 * The et names form one long run, from etAddNote at 0x7f0a034a to etSubCutaneous at the end.
	 * Within it, etBMA, etBMI and etBMR come before etBloodPressure, because capital M (77) is
	 * lower than lowercase l (108).
	 */
	public static final int etAddNote=0x7f0a034a;

	public static final int etAdditionalNote=0x7f0a034b;

	public static final int etAnyMedicine=0x7f0a034c;

	public static final int etAnyPreExisitingInjury=0x7f0a034d;

	public static final int etAnySurgery=0x7f0a034e;

	public static final int etBMA=0x7f0a034f;

	public static final int etBMI=0x7f0a0350;

	public static final int etBMR=0x7f0a0351;

	public static final int etBloodPressure=0x7f0a0352;

	public static final int etBodyFact=0x7f0a0353;

	public static final int etBuildingName=0x7f0a0354;

	public static final int etCalories=0x7f0a0355;

	public static final int etCalves=0x7f0a0356;

	public static final int etCarbs=0x7f0a0357;

	public static final int etChest=0x7f0a0358;

	public static final int etCity=0x7f0a0359;

	public static final int etComment=0x7f0a035a;

	public static final int etComplain=0x7f0a035b;

	public static final int etConfirmPassword=0x7f0a035c;

	public static final int etContactNo=0x7f0a035d;

	public static final int etCountry=0x7f0a035e;

	/**
	 * etCountryCode and etCountryCodeLayout are adjacent because one is a prefix of the other.
	 * Their values are 0x7f0a035f and 0x7f0a0360.
	 */
	public static final int etCountryCode=0x7f0a035f;

	public static final int etCountryCodeLayout=0x7f0a0360;

	public static final int etDailyTotalWater=0x7f0a0361;

	public static final int etDietDetails=0x7f0a0362;

	public static final int etDistance=0x7f0a0363;

	public static final int etExerciseRoutine=0x7f0a0364;

	public static final int etFats=0x7f0a0365;

	public static final int etFibers=0x7f0a0366;

	public static final int etFirstChildDOB=0x7f0a0367;

	public static final int etFirstChildLocation=0x7f0a0368;

	public static final int etFirstChildName=0x7f0a0369;

	public static final int etFoodName=0x7f0a036a;

	public static final int etFoodSearch=0x7f0a036b;

	public static final int etForeArm=0x7f0a036c;

	public static final int etHeartCondition=0x7f0a036d;

	public static final int etHeartRate=0x7f0a036e;

	public static final int etHeightFeet=0x7f0a036f;

	public static final int etHeightInches=0x7f0a0370;

	public static final int etHips=0x7f0a0371;

	public static final int etHrs=0x7f0a0372;

	public static final int etKnees=0x7f0a0373;

	public static final int etLocality=0x7f0a0374;

	public static final int etLowerAbdomen=0x7f0a0375;

	/**
	 * etMinWeight comes before etMins because capital W (87) is lower than lowercase s (115). That
	 * gives the order etMinReps, etMinWeight, etMins, with values 0x7f0a037a to 0x7f0a037c.
	 */
	public static final int etMaxReps=0x7f0a0376;

	public static final int etMaxWeight=0x7f0a0377;

	public static final int etMealName=0x7f0a0378;

	public static final int etMidway=0x7f0a0379;

	public static final int etMinReps=0x7f0a037a;

	public static final int etMinWeight=0x7f0a037b;

	public static final int etMins=0x7f0a037c;

	public static final int etMuscleMass=0x7f0a037d;

	public static final int etName=0x7f0a037e;

	public static final int etNeck=0x7f0a037f;

	public static final int etNote=0x7f0a0380;

	public static final int etOptionName=0x7f0a0381;

	public static final int etOtherReasonPhysicalActivity=0x7f0a0382;

	public static final int etPainForm=0x7f0a0383;

	public static final int etPassword=0x7f0a0384;

	public static final int etPasswordLayout=0x7f0a0385;

	public static final int etPersonName=0x7f0a0386;

	public static final int etPhoneNoLayout=0x7f0a0387;

	public static final int etPhoneNumber=0x7f0a0388;

	/**
	 * etPinCode and etPincode differ only by the case of one letter and hold separate values,
	 * 0x7f0a0389 and 0x7f0a038a. Capital C sorts first, so etPinCode holds the lower number.
	 */
	public static final int etPinCode=0x7f0a0389;

	public static final int etPincode=0x7f0a038a;

	public static final int etPostComment=0x7f0a038b;

	public static final int etProtein=0x7f0a038c;

	public static final int etQty=0x7f0a038d;

	public static final int etQuantity=0x7f0a038e;

	public static final int etRefrenceCode=0x7f0a038f;

	public static final int etReps=0x7f0a0390;

	public static final int etRepsLayput=0x7f0a0391;

	public static final int etRoadArea=0x7f0a0392;

	/**
	 * etSearch (0x7f0a0393) precedes the five etSearch names that extend it. Those five follow in
	 * order of the capital that comes next: Course, Exercise, Product and Recipe.
	 */
	public static final int etSearch=0x7f0a0393;

	public static final int etSearchCourse=0x7f0a0394;

	public static final int etSearchExercise=0x7f0a0395;

	public static final int etSearchProduct=0x7f0a0396;

	public static final int etSearchRecipe=0x7f0a0397;

	public static final int etSecondChildDOB=0x7f0a0398;

	public static final int etSecondChildName=0x7f0a0399;

	public static final int etSets=0x7f0a039a;

	public static final int etShoulder=0x7f0a039b;

	public static final int etStart=0x7f0a039c;

	public static final int etState=0x7f0a039d;

	/**
	 * This is the last field and the highest value: 0x7f0a039e, or 2131362718, offset 926 from the
	 * first, so the table holds 927 values with no gaps. The shared upper half 0x7f0a holds only
	 * while the low half stays at or below 0xffff, which leaves 64609 more steps. The int range
	 * itself leaves 16120929 values before 0x7fffffff.
	 */
	public static final int etSubCutaneous=0x7f0a039e;
}
