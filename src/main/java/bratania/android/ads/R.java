package bratania.android.ads;

public final class R {

  public static final class attr {
    public static final int adSize = 2130903074;
    public static final int adSizes = 2130903075;
    public static final int adUnitId = 2130903076;
  }

  public static final class integer {
    public static final int google_play_services_version = 2131296266;
  }

  public static final class string {
    public static final int common_google_play_services_unknown_issue = 2131558434;
    public static final int s1 = 2131558559;
    public static final int s2 = 2131558560;
    public static final int s3 = 2131558561;
    public static final int s4 = 2131558562;
    public static final int s5 = 2131558563;
    public static final int s6 = 2131558564;
    public static final int s7 = 2131558565;
  }

  public static final class id {
    public static final int auto = 2131230761;
    public static final int center = 2131230768;
    public static final int none = 2131230857;
    public static final int normal = 2131230858;
    public static final int radio = 2131230868;
    public static final int text = 2131230916;
    public static final int text2 = 2131230917;
    public static final int wrap_content = 2131230945;
  }

  public static final class styleable {
    public static final int[] AdsAttrs = {
      2130903074, 2130903075, 2130903076
    };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
  }

  public static final class style {
    public static final int Theme_IAPTheme = 2131624280;
  }
}
