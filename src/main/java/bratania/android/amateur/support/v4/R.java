package bratania.android.amateur.support.v4;

public final class R {

  public static final class attr {
    public static final int font = 2130903208;
    public static final int fontProviderAuthority = 2130903210;
    public static final int fontProviderCerts = 2130903211;
    public static final int fontProviderFetchStrategy = 2130903212;
    public static final int fontProviderFetchTimeout = 2130903213;
    public static final int fontProviderPackage = 2130903214;
    public static final int fontProviderQuery = 2130903215;
    public static final int fontStyle = 2130903216;
    public static final int fontWeight = 2130903217;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034194;
    public static final int notification_icon_bg_color = 2131034195;
    public static final int notification_material_background_media_default_color = 2131034196;
    public static final int primary_text_default_material_dark = 2131034202;
    public static final int ripple_material_light = 2131034207;
    public static final int secondary_text_default_material_dark = 2131034208;
    public static final int secondary_text_default_material_light = 2131034209;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099722;
    public static final int compat_button_inset_vertical_material = 2131099723;
    public static final int compat_button_padding_horizontal_material = 2131099724;
    public static final int compat_button_padding_vertical_material = 2131099725;
    public static final int compat_control_corner_material = 2131099726;
    public static final int notification_action_icon_size = 2131099795;
    public static final int notification_action_text_size = 2131099796;
    public static final int notification_big_circle_margin = 2131099797;
    public static final int notification_content_margin_start = 2131099798;
    public static final int notification_large_icon_height = 2131099799;
    public static final int notification_large_icon_width = 2131099800;
    public static final int notification_main_column_padding_top = 2131099801;
    public static final int notification_media_narrow_margin = 2131099802;
    public static final int notification_right_icon_size = 2131099803;
    public static final int notification_right_side_padding_top = 2131099804;
    public static final int notification_small_icon_background_padding = 2131099805;
    public static final int notification_small_icon_size_as_large = 2131099806;
    public static final int notification_subtext_size = 2131099807;
    public static final int notification_top_pad = 2131099808;
    public static final int notification_top_pad_large_text = 2131099809;
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165305;
    public static final int notification_bg = 2131165306;
    public static final int notification_bg_low = 2131165307;
    public static final int notification_bg_low_normal = 2131165308;
    public static final int notification_bg_low_pressed = 2131165309;
    public static final int notification_bg_normal = 2131165310;
    public static final int notification_bg_normal_pressed = 2131165311;
    public static final int notification_icon_background = 2131165312;
    public static final int notification_template_icon_bg = 2131165313;
    public static final int notification_template_icon_low_bg = 2131165314;
    public static final int notification_tile_bg = 2131165315;
    public static final int notify_panel_notification_icon_bg = 2131165316;
  }

  public static final class id {
    public static final int action0 = 2131230726;
    public static final int action_container = 2131230743;
    public static final int action_divider = 2131230745;
    public static final int action_image = 2131230746;
    public static final int action_text = 2131230752;
    public static final int actions = 2131230753;
    public static final int async = 2131230760;
    public static final int blocking = 2131230763;
    public static final int cancel_action = 2131230767;
    public static final int chronometer = 2131230772;
    public static final int end_padder = 2131230795;
    public static final int forever = 2131230827;
    public static final int icon = 2131230834;
    public static final int icon_group = 2131230836;
    public static final int info = 2131230839;
    public static final int italic = 2131230840;
    public static final int line1 = 2131230844;
    public static final int line3 = 2131230845;
    public static final int media_actions = 2131230850;
    public static final int normal = 2131230858;
    public static final int notification_background = 2131230859;
    public static final int notification_main_column = 2131230860;
    public static final int notification_main_column_container = 2131230861;
    public static final int right_icon = 2131230871;
    public static final int right_side = 2131230872;
    public static final int status_bar_latest_event_content = 2131230910;
    public static final int tag_transition_group = 2131230915;
    public static final int text = 2131230916;
    public static final int text2 = 2131230917;
    public static final int time = 2131230925;
    public static final int title = 2131230926;
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 2131296261;
    public static final int status_bar_notification_info_maxnum = 2131296270;
  }

  public static final class layout {
    public static final int notification_action = 2131361849;
    public static final int notification_action_tombstone = 2131361850;
    public static final int notification_media_action = 2131361851;
    public static final int notification_media_cancel_action = 2131361852;
    public static final int notification_template_big_media = 2131361853;
    public static final int notification_template_big_media_custom = 2131361854;
    public static final int notification_template_big_media_narrow = 2131361855;
    public static final int notification_template_big_media_narrow_custom = 2131361856;
    public static final int notification_template_custom_big = 2131361857;
    public static final int notification_template_icon_group = 2131361858;
    public static final int notification_template_lines_media = 2131361859;
    public static final int notification_template_media = 2131361860;
    public static final int notification_template_media_custom = 2131361861;
    public static final int notification_template_part_chronometer = 2131361862;
    public static final int notification_template_part_time = 2131361863;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131558569;
  }

  public static final class styleable {
    public static final int[] FontFamily = {
      2130903210, 2130903211, 2130903212, 2130903213,
      2130903214, 2130903215
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 2130903208,
      2130903216, 2130903217
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131624233;
    public static final int TextAppearance_Compat_Notification_Info = 2131624234;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131624235;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131624236;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624237;
    public static final int TextAppearance_Compat_Notification_Media = 2131624238;
    public static final int TextAppearance_Compat_Notification_Time = 2131624239;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131624240;
    public static final int TextAppearance_Compat_Notification_Title = 2131624241;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131624242;
    public static final int Widget_Compat_NotificationActionContainer = 2131624362;
    public static final int Widget_Compat_NotificationActionText = 2131624363;
  }
}
