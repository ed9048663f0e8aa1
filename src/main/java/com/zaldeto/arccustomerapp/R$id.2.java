package com.zaldeto.arccustomerapp;

/**
 * Holds the view ID constants that layouts and code use to look up views. Each value has three
 * parts: 0x7f is the app's own package, 0x0a is the "id" resource type, and the low 16 bits are
 * the entry index. For example, 0x7f0a01c6 splits into package 0x7f, type 0x0a and entry 0x01c6,
 * which is entry 454. The values must match the resource table packaged with the app, or lookups
 * will find the wrong view or none. These are compile-time constants, so any class that reads one
 * copies the number into its own bytecode. If a value here changes, every class that uses it must
 * be recompiled too.
 */
public final class R$id {

	/**
	 * The entries run in steps of one with no gaps, and the order follows the alphabetical order
	 * of the names. Adding or removing an ID moves every value after it. Code should refer to
	 * views by name and never store or compare these raw numbers.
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
	 * Java names are case-sensitive, so this field and checkInTimeL are different IDs with
	 * different values. Renaming one to match the other would make two fields with the same name,
	 * which will not compile.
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

	/**
	 * This field and checkOutBtn differ only in letter case, and each one names a different view.
	 * A finder call has to use the exact spelling from the layout, or it gets a different view or
	 * null.
	 */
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
	 * This field and clientProfile are separate IDs, and each keeps its own value. Correcting the
	 * spelling here would change which view the ID points to.
	 */
	public static final int clienProfile=0x7f0a0206;

	public static final int clientListsRV=0x7f0a0207;

	public static final int clientNameTxt=0x7f0a0208;

	public static final int clientPicRL=0x7f0a0209;

	public static final int clientPostRV=0x7f0a020a;

	public static final int clientProfile=0x7f0a020b;

	public static final int clientRelative=0x7f0a020c;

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

	/**
	 * Names with underscores and names in camel case share one flat namespace. Only the exact
	 * spelling decides which constant a reference gets.
	 */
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
	 * The layouts reach divider, divider2 and the numbered div fields one by one. No code can
	 * build these names in a loop, because each value is a separate constant.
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

	public static final int emptyChart=0x7f0a0321;

	public static final int emptyHeaderL=0x7f0a0322;

	public static final int emptyL=0x7f0a0323;

	public static final int emptyLayout=0x7f0a0324;

	public static final int emptyText=0x7f0a0325;

	public static final int empty_view=0x7f0a0326;

	public static final int empty_view_content=0x7f0a0327;

	public static final int end=0x7f0a0328;

	public static final int end_padder=0x7f0a0329;

	public static final int enterAdd1Label=0x7f0a032a;

	public static final int enterAdd2Label=0x7f0a032b;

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

	public static final int etPinCode=0x7f0a0389;

	/**
	 * This field and etPinCode above differ only in case, and they have separate values. They
	 * point to two different views.
	 */
	public static final int etPincode=0x7f0a038a;

	public static final int etPostComment=0x7f0a038b;

	public static final int etProtein=0x7f0a038c;

	public static final int etQty=0x7f0a038d;

	public static final int etQuantity=0x7f0a038e;

	public static final int etRefrenceCode=0x7f0a038f;

	public static final int etReps=0x7f0a0390;

	public static final int etRepsLayput=0x7f0a0391;

	public static final int etRoadArea=0x7f0a0392;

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
	 * This is the last entry in this class, at index 0x039e. Any new ID that sorts after it gets
	 * the next number in turn.
	 */
	public static final int etSubCutaneous=0x7f0a039e;
}
