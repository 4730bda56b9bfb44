package bratania.android.wls;

public final class R {
  public static final class attr {
    public static final int res_f869b0ab__display_name = 0x7f030121;
    public static final int res_f869b0ab__dx = 0x7f030122;
    public static final int res_f869b0ab__dy = 0x7f030123;
    public static final int res_f869b0ab__font = 0x7f030124;
    public static final int res_f869b0ab__font__style = 0x7f030125;
    public static final int res_f869b0ab__fonts = 0x7f030126;
    public static final int res_f869b0ab__padding_bottom = 0x7f030127;
    public static final int res_f869b0ab__padding_left = 0x7f030128;
    public static final int res_f869b0ab__padding_right = 0x7f030129;
    public static final int res_f869b0ab__padding_top = 0x7f03012a;
    public static final int res_f869b0ab__uri = 0x7f03012b;
  }
  public static final class bool {
    public static final int res_f869b0ab__apis__10_plus = 0x7f040007;
    public static final int res_f869b0ab__apis__11_plus = 0x7f040008;
    public static final int res_f869b0ab__apis__12_plus = 0x7f040009;
    public static final int res_f869b0ab__apis__13_plus = 0x7f04000a;
    public static final int res_f869b0ab__apis__14_plus = 0x7f04000b;
    public static final int res_f869b0ab__apis__15_plus = 0x7f04000c;
    public static final int res_f869b0ab__apis__16_plus = 0x7f04000d;
    public static final int res_f869b0ab__apis__17_plus = 0x7f04000e;
    public static final int res_f869b0ab__apis__18_plus = 0x7f04000f;
    public static final int res_f869b0ab__apis__19_plus = 0x7f040010;
    public static final int res_f869b0ab__apis__20_plus = 0x7f040011;
    public static final int res_f869b0ab__apis__21_plus = 0x7f040012;
    public static final int res_f869b0ab__apis__22_plus = 0x7f040013;
    public static final int res_f869b0ab__apis__23_plus = 0x7f040014;
    public static final int res_f869b0ab__apis__24_plus = 0x7f040015;
    public static final int res_f869b0ab__apis__25_plus = 0x7f040016;
    public static final int res_f869b0ab__apis__26_plus = 0x7f040017;
    public static final int res_f869b0ab__apis__27_plus = 0x7f040018;
    public static final int res_f869b0ab__apis__28_plus = 0x7f040019;
    public static final int res_f869b0ab__apis__29_plus = 0x7f04001a;
    public static final int res_f869b0ab__apis__30_plus = 0x7f04001b;
    public static final int res_f869b0ab__apis__4_plus = 0x7f04001c;
    public static final int res_f869b0ab__apis__5_plus = 0x7f04001d;
    public static final int res_f869b0ab__apis__6_plus = 0x7f04001e;
    public static final int res_f869b0ab__apis__7_plus = 0x7f04001f;
    public static final int res_f869b0ab__apis__8_plus = 0x7f040020;
    public static final int res_f869b0ab__apis__9_plus = 0x7f040021;
    public static final int res_f869b0ab__apis__less_than_10 = 0x7f040022;
    public static final int res_f869b0ab__apis__less_than_11 = 0x7f040023;
    public static final int res_f869b0ab__apis__less_than_12 = 0x7f040024;
    public static final int res_f869b0ab__apis__less_than_13 = 0x7f040025;
    public static final int res_f869b0ab__apis__less_than_14 = 0x7f040026;
    public static final int res_f869b0ab__apis__less_than_15 = 0x7f040027;
    public static final int res_f869b0ab__apis__less_than_16 = 0x7f040028;
    public static final int res_f869b0ab__apis__less_than_17 = 0x7f040029;
    public static final int res_f869b0ab__apis__less_than_18 = 0x7f04002a;
    public static final int res_f869b0ab__apis__less_than_19 = 0x7f04002b;
    public static final int res_f869b0ab__apis__less_than_20 = 0x7f04002c;
    public static final int res_f869b0ab__apis__less_than_21 = 0x7f04002d;
    public static final int res_f869b0ab__apis__less_than_22 = 0x7f04002e;
    public static final int res_f869b0ab__apis__less_than_23 = 0x7f04002f;
    public static final int res_f869b0ab__apis__less_than_24 = 0x7f040030;
    public static final int res_f869b0ab__apis__less_than_25 = 0x7f040031;
    public static final int res_f869b0ab__apis__less_than_26 = 0x7f040032;
    public static final int res_f869b0ab__apis__less_than_27 = 0x7f040033;
    public static final int res_f869b0ab__apis__less_than_28 = 0x7f040034;
    public static final int res_f869b0ab__apis__less_than_29 = 0x7f040035;
    public static final int res_f869b0ab__apis__less_than_30 = 0x7f040036;
    public static final int res_f869b0ab__apis__less_than_4 = 0x7f040037;
    public static final int res_f869b0ab__apis__less_than_5 = 0x7f040038;
    public static final int res_f869b0ab__apis__less_than_6 = 0x7f040039;
    public static final int res_f869b0ab__apis__less_than_7 = 0x7f04003a;
    public static final int res_f869b0ab__apis__less_than_8 = 0x7f04003b;
    public static final int res_f869b0ab__apis__less_than_9 = 0x7f04003c;
  }
  public static final class dimen {
    public static final int res_f869b0ab__action_icon__size = 0x7f0600a6;
    public static final int res_f869b0ab__app_widget__margin = 0x7f0600a7;
    public static final int res_f869b0ab__app_widget__min_width_1_cell = 0x7f0600a8;
    public static final int res_f869b0ab__app_widget__min_width_1p5_cells = 0x7f0600a9;
    public static final int res_f869b0ab__app_widget__min_width_2_cells = 0x7f0600aa;
    public static final int res_f869b0ab__app_widget__min_width_2p5_cells = 0x7f0600ab;
    public static final int res_f869b0ab__app_widget__min_width_3_cells = 0x7f0600ac;
    public static final int res_f869b0ab__app_widget__min_width_3p5_cells = 0x7f0600ad;
    public static final int res_f869b0ab__app_widget__min_width_4_cells = 0x7f0600ae;
    public static final int res_f869b0ab__app_widget__min_width_5_cells = 0x7f0600af;
    public static final int res_f869b0ab__app_widget__min_width_6_cells = 0x7f0600b0;
    public static final int res_f869b0ab__text_size__small = 0x7f0600b1;
  }
  public static final class id {
    public static final int bold = 0x7f08002c;
    public static final int italic = 0x7f080078;
    public static final int normal = 0x7f08008a;
  }
  public static final class integer {
    public static final int res_f869b0ab__menu_order__max = 0x7f09000c;
  }
  public static final class style {
    public static final int Res_F869B0AB__BaseThemeHelper_Translucent_NoActionBar = 0x7f0e00e8;
    public static final int Res_F869B0AB__BaseTheme_Translucent_NoActionBar = 0x7f0e00e9;
    public static final int Res_F869B0AB__Theme_Translucent_NoActionBar = 0x7f0e00ea;
  }
  public static final class styleable {
    public static final int[] Res_f869b0ab_Font = {
      0x7f030121, 0x7f030122, 0x7f030123, 0x7f030125, 
      0x7f030127, 0x7f030128, 0x7f030129, 0x7f03012a, 
      0x7f03012b
    };
    public static final int Res_f869b0ab_Font_res_f869b0ab__display_name = 0;
    public static final int Res_f869b0ab_Font_res_f869b0ab__dx = 1;
    public static final int Res_f869b0ab_Font_res_f869b0ab__dy = 2;
    public static final int Res_f869b0ab_Font_res_f869b0ab__font__style = 3;
    public static final int Res_f869b0ab_Font_res_f869b0ab__padding_bottom = 4;
    public static final int Res_f869b0ab_Font_res_f869b0ab__padding_left = 5;
    public static final int Res_f869b0ab_Font_res_f869b0ab__padding_right = 6;
    public static final int Res_f869b0ab_Font_res_f869b0ab__padding_top = 7;
    public static final int Res_f869b0ab_Font_res_f869b0ab__uri = 8;
  }
}
