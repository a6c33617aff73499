package com.github.brinevex.rateme;

public final class R {

    /**
     * Styleable resources
     */
    public static final class styleable {

        /**
         * Attributes that can be used with a FontFamily.
         *
         * @see #FontFamily_fontProviderAuthority
         * @see #FontFamily_fontProviderCerts
         * @see #FontFamily_fontProviderFetchStrategy
         * @see #FontFamily_fontProviderFetchTimeout
         * @see #FontFamily_fontProviderPackage
         * @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily = {
                2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
                2130968743
        };

        /**
         * Attributes that can be used with a FontFamilyFont.
         *
         * @see #FontFamilyFont_android_font
         * @see #FontFamilyFont_android_fontStyle
         * @see #FontFamilyFont_android_fontWeight
         * @see #FontFamilyFont_font
         * @see #FontFamilyFont_fontStyle
         * @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = {
                android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                2130968736, 2130968744, 2130968745
        };

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:font
         */
        public static final int FontFamilyFont_android_font = 0;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontStyle
         */
        public static final int FontFamilyFont_android_fontStyle = 2;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         *
         * @attr name android:fontWeight
         */
        public static final int FontFamilyFont_android_fontWeight = 1;

        /**
         * <p>This symbol is the offset where the {@link R.attr#font}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_font = 3;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontStyle}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontStyle = 4;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontWeight}
         * attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontWeight = 5;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderAuthority}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderAuthority = 0;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderCerts}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderCerts = 1;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderFetchStrategy}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderFetchTimeout}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderPackage}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderPackage = 4;

        /**
         * <p>This symbol is the offset where the {@link R.attr#fontProviderQuery}
         * attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderQuery = 5;
    };

    /**
     * Style resources.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689730;
        public static final int TextAppearance_Compat_Notification_Info = 2131689731;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689733;
        public static final int TextAppearance_Compat_Notification_Time = 2131689736;
        public static final int TextAppearance_Compat_Notification_Title = 2131689738;
        public static final int Widget_Compat_NotificationActionContainer = 2131689858;
        public static final int Widget_Compat_NotificationActionText = 2131689859;
    };

    /**
     * String resources.
     */
    public static final class string {
        public static final int rateme__email_subject = 2131624068;

        /**
         * Icon content description
         */
        public static final int rateme__icon_content_description = 2131624069;

        public static final int rateme__dialog_feedback_message = 2131624063;
        public static final int rateme__dialog_first_button_rate = 2131624064;
        public static final int rateme__dialog_first_message = 2131624065;
        public static final int rateme__dialog_first_thanks = 2131624066;
        public static final int rateme__dialog_first_title = 2131624067;
        public static final int status_bar_notification_info_overflow = 2131624080;
    };

    /**
     * Layout resources.
     */
    public static final class layout {
        public static final int notification_action = 2131427394;
        public static final int notification_action_tombstone = 2131427395;
        public static final int notification_template_custom_big = 2131427402;
        public static final int notification_template_icon_group = 2131427403;
        public static final int notification_template_part_chronometer = 2131427407;
        public static final int notification_template_part_time = 2131427408;

        public static final int rateme__dialog_message = 2131427409;

        /**
         * Dialog title
         */
        public static final int rateme__dialog_title = 2131427410;

        /**
         * Dialog message for the feedback dialog
         */
        public static final int rateme__feedback_dialog_message = 2131427411;

        /**
         * Dialog title for the feedback dialog
         */
        public static final int rateme__feedback_dialog_title = 2131427412;
    };

    /**
     * Integer resources.
     */
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    };

    /**
     * ID resources.
     */
    public static final class id {
        public static final int buttonCancel = 2131296319;
        public static final int buttonClose = 2131296320;

        /**
         * Rating dialog rate me button
         */
        public static final int buttonRateMe = 2131296322;

        /**
         * Rating dialog share button
         */
        public static final int buttonShare = 2131296323;

        public static final int buttonThanks = 2131296324;
        public static final int buttonYes = 2131296325;
        public static final int line3 = 2131296408;
        public static final int rating_dialog_message = 2131296453;
        public static final int mail_dialog_message = 2131296414;

        /**
         * Mail dialog application icon
         */
        public static final int app_icon_dialog_mail = 2131296308;

        public static final int action_image = 2131296275;
        public static final int notification_main_column = 2131296436;

        /**
         * Rating bar to choose the rating
         */
        public static final int ratingBar = 2131296452;

        public static final int tag_transition_group = 2131296503;
        public static final int title = 2131296521;
        public static final int confirmDialogTitle = 2131296345;
        public static final int app_icon_dialog_rating = 2131296309;
        public static final int actions = 2131296283;
        public static final int action_text = 2131296282;
        public static final int notification_main_column_container = 2131296437;
        public static final int dialog_title = 2131296366;
        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int async = 2131296311;
        public static final int blocking = 2131296316;
        public static final int chronometer = 2131296339;
        public static final int forever = 2131296384;
        public static final int icon = 2131296391;
        public static final int icon_group = 2131296392;
        public static final int info = 2131296399;
        public static final int italic = 2131296402;
        public static final int line1 = 2131296407;
        public static final int normal = 2131296434;
        public static final int notification_background = 2131296435;
        public static final int right_icon = 2131296457;
        public static final int right_side = 2131296458;
        public static final int text = 2131296504;
        public static final int text2 = 2131296505;
        public static final int time = 2131296513;
    };

    /**
     * Drawable resources.
     */
    public static final class drawable {
        public static final int notification_action_background = 2131230859;
        public static final int notification_bg = 2131230860;
        public static final int notification_bg_low = 2131230861;
        public static final int notification_bg_low_normal = 2131230862;
        public static final int notification_bg_low_pressed =
                2131230863;
        public static final int notification_bg_normal =
                2131230864;
        public static final int notification_bg_normal_pressed =
                2131230865;
        public static final int notification_icon_background = 2131230866;
        public static final int notification_template_icon_bg = 2131230867;
        public static final int notification_template_icon_low_bg = 2131230868;
        public static final int notification_tile_bg = 2131230869;
        public static final int notify_panel_notification_icon_bg =
                2131230870;
    };

    /**
     * Dimension resources.
     */
    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165268;
        public static final int compat_button_inset_vertical_material = 2131165269;
        public static final int compat_button_padding_horizontal_material = 2131165270;
        public static final int compat_button_padding_vertical_material = 2131165271;
        public static final int compat_control_corner_material = 2131165272;
        public static final int notification_action_icon_size = 2131165329;
        public static final int notification_action_text_size = 2131165330;
        public static final int notification_big_circle_margin = 2131165331;
        public static final int notification_content_margin_start = 2131165332;
        public static final int notification_large_icon_height = 2131165333;
        public static final int notification_large_icon_width = 2131165334;
        public static final int notification_main_column_padding_top = 2131165335;
        public static final int notification_media_narrow_margin = 2131165336;
        public static final int notification_right_icon_size = 2131165337;
        public static final int notification_right_side_padding_top = 2131165338;
        public static final int notification_small_icon_background_padding = 2131165339;
        public static final int notification_small_icon_size_as_large = 2131165340;
        public static final int notification_subtext_size = 2131165341;
        public static final int notification_top_pad = 2131165342;
        public static final int notification_top_pad_large_text = 2131165343;

        /**
         * Text size of the rateme buttons
         */
        public static final int rateme__button_title_size = 2131165344;

        /**
         * Default padding
         */
        public static final int rateme__default_padding = 2131165345;

        /**
         * Dialog title height
         */
        public static final int rateme__dialog_title_height = 2131165346;

        /**
         * Horizontal spacing
         */
        public static final int rateme__horizontal_spacing = 2131165347;

        /**
         * Small horizontal spacing
         */
        public static final int rateme__horizontal_spacing_small = 2131165348;

        /**
         * Icon size
         */
        public static final int rateme__icon_size = 2131165349;

        /**
         * Small padding
         */
        public static final int rateme__small_padding = 2131165350;

        /**
         * Text size
         */
        public static final int rateme__text_size = 2131165351;
    };

    /**
     * Color resources.
     */
    public static final class color {
        public static final int ripple_material_light = 2131099752;
        public static final int secondary_text_default_material_light = 2131099754;
        public static final int notification_action_color_filter = 2131099739;
        public static final int notification_icon_bg_color = 2131099740;
    };

    /**
     * Boolean resources.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    };

    /**
     * Attribute resources.
     */
    public static final class attr {
        public static final int font = 2130968736;
        public static final int fontProviderAuthority = 2130968738;
        public static final int fontProviderCerts = 2130968739;
        public static final int fontProviderFetchStrategy = 2130968740;
        public static final int fontProviderFetchTimeout = 2130968741;
        public static final int fontProviderPackage = 2130968742;
        public static final int fontProviderQuery = 2130968743;
        public static final int fontStyle = 2130968744;
        public static final int fontWeight = 2130968745;
    };
}
