/*
 * Holds int constants for string resources, grouped by a shared prefix in each name; the class has
 * no methods or mutable state, and callers read the numbers by field name. Every value here is
 * distinct, so no two names share a number. Each field is a static final int with a constant
 * initializer, so Java copies the value into each compiled caller. Changing a number here does not
 * reach those callers until they are recompiled as well.
 */
package com.mikepenz.iconics.typeface.library.googlematerial;

/**
 * Declared final and holding only static constants, so there is nothing to subclass or create
 * instances for; code refers to the fields through the class name.
 */
public final class R$string {

    /**
     * The abc_ block runs on consecutive values, each one more than the field before it, from
     * 2131886165 here to 2131886191 on abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131886165;
    public static final int abc_action_bar_up_description = 2131886166;
    public static final int abc_action_menu_overflow_description = 2131886167;
    public static final int abc_action_mode_done = 2131886168;
    public static final int abc_activity_chooser_view_see_all = 2131886169;
    public static final int abc_activitychooserview_choose_application = 2131886170;
    public static final int abc_capital_off = 2131886171;
    public static final int abc_capital_on = 2131886172;
    public static final int abc_menu_alt_shortcut_label = 2131886173;
    public static final int abc_menu_ctrl_shortcut_label = 2131886174;
    public static final int abc_menu_delete_shortcut_label = 2131886175;
    public static final int abc_menu_enter_shortcut_label = 2131886176;
    public static final int abc_menu_function_shortcut_label = 2131886177;
    public static final int abc_menu_meta_shortcut_label = 2131886178;
    public static final int abc_menu_shift_shortcut_label = 2131886179;
    public static final int abc_menu_space_shortcut_label = 2131886180;
    public static final int abc_menu_sym_shortcut_label = 2131886181;
    public static final int abc_prepend_shortcut_label = 2131886182;
    public static final int abc_search_hint = 2131886183;
    public static final int abc_searchview_description_clear = 2131886184;
    public static final int abc_searchview_description_query = 2131886185;
    public static final int abc_searchview_description_search = 2131886186;
    public static final int abc_searchview_description_submit = 2131886187;
    public static final int abc_searchview_description_voice = 2131886188;
    public static final int abc_shareactionprovider_share_with = 2131886189;
    public static final int abc_shareactionprovider_share_with_application = 2131886190;
    public static final int abc_toolbar_collapse_description = 2131886191;
    /**
     * Values need not rise with declaration order: this one and the next are larger than the
     * define_ entries below them, and no lookup here depends on field order.
     */
    public static final int search_menu_title = 2131886971;
    public static final int status_bar_notification_info_overflow = 2131886993;
    /**
     * The first three define_ entries step by two (2131886347, 2131886349, 2131886351), so the
     * numbers in between are not named in this class.
     */
    public static final int define_AndroidIconics = 2131886347;
    public static final int define_GoogleMaterialDesignIcons = 2131886349;
    public static final int define_font_GoogleMaterial = 2131886351;
    /**
     * The three processor entries take 2131886354 to 2131886356 in a row, unlike the step of two
     * just above.
     */
    public static final int define_processor_blink_alpha = 2131886354;
    public static final int define_processor_blink_scale = 2131886355;
    public static final int define_processor_spin = 2131886356;
    public static final int googlematerial_version = 2131886536;
    public static final int iconics_lib_version = 2131886544;
    /**
     * The library_AndroidIconics_ entries run consecutively from 2131886769 to 2131886779, eleven
     * names that share one prefix and differ only in suffix.
     */
    public static final int library_AndroidIconics_author = 2131886769;
    public static final int library_AndroidIconics_authorWebsite = 2131886770;
    public static final int library_AndroidIconics_isOpenSource = 2131886771;
    public static final int library_AndroidIconics_libraryDescription = 2131886772;
    public static final int library_AndroidIconics_libraryName = 2131886773;
    public static final int library_AndroidIconics_libraryVersion = 2131886774;
    public static final int library_AndroidIconics_libraryWebsite = 2131886775;
    public static final int library_AndroidIconics_licenseId = 2131886776;
    public static final int library_AndroidIconics_owner = 2131886777;
    public static final int library_AndroidIconics_repositoryLink = 2131886778;
    public static final int library_AndroidIconics_year = 2131886779;
    /**
     * The library_GoogleMaterialDesignIcons_ entries run consecutively from 2131886790 to
     * 2131886798, nine names, with no owner or year suffix in this group.
     */
    public static final int library_GoogleMaterialDesignIcons_author = 2131886790;
    public static final int library_GoogleMaterialDesignIcons_authorWebsite = 2131886791;
    public static final int library_GoogleMaterialDesignIcons_isOpenSource = 2131886792;
    public static final int library_GoogleMaterialDesignIcons_libraryDescription = 2131886793;
    public static final int library_GoogleMaterialDesignIcons_libraryName = 2131886794;
    public static final int library_GoogleMaterialDesignIcons_libraryVersion = 2131886795;
    public static final int library_GoogleMaterialDesignIcons_libraryWebsite = 2131886796;
    public static final int library_GoogleMaterialDesignIcons_licenseId = 2131886797;
    public static final int library_GoogleMaterialDesignIcons_repositoryLink = 2131886798;
}
