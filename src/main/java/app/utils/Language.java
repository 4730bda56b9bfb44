/*
 * Holds a fixed table pairing each language code with the string resource id of its display name.
 * The language dialog lists exactly LANGUAGES.length rows. ToolbarsAndMenuTest treats an entry's
 * array index as its dialog row, both for the checked current language and for the chosen one. So
 * reordering, adding or removing entries changes which row means which language. The defaults that
 * AppSettings falls back to, en and es, both appear in the table. The class has no equals or
 * hashCode of its own, so languages are told apart by comparing code strings, as the test's
 * indexOf does with a linear scan.
 */
package app.utils;

import app.R;

import bratania.android.underdogs.NonNull;

/**
 * A language that Google Translate takes: its code there, and the string resource of its name.
 */
public final class Language {

    /**
     * Every language that Google Translate takes, in the order that the language dialog lists.
     */
    public static final Language[] LANGUAGES = {
            new Language("af", R.string.language__af),
            new Language("sq", R.string.language__sq),
            new Language("am", R.string.language__am),
            new Language("ar", R.string.language__ar),
            new Language("hy", R.string.language__hy),
            new Language("az", R.string.language__az),
            new Language("eu", R.string.language__eu),
            new Language("be", R.string.language__be),
            new Language("bn", R.string.language__bn),
            new Language("bs", R.string.language__bs),
            new Language("bg", R.string.language__bg),
            new Language("ca", R.string.language__ca),
            new Language("ceb", R.string.language__ceb),
            new Language("ny", R.string.language__ny),
            new Language("zh-CN", R.string.language__zh_cn),
            new Language("zh-TW", R.string.language__zh_tw),
            new Language("co", R.string.language__co),
            new Language("hr", R.string.language__hr),
            new Language("cs", R.string.language__cs),
            new Language("da", R.string.language__da),
            new Language("nl", R.string.language__nl),
            new Language("en", R.string.language__en),
            new Language("eo", R.string.language__eo),
            new Language("et", R.string.language__et),
            new Language("tl", R.string.language__tl),
            new Language("fi", R.string.language__fi),
            new Language("fr", R.string.language__fr),
            new Language("fy", R.string.language__fy),
            new Language("gl", R.string.language__gl),
            new Language("ka", R.string.language__ka),
            new Language("de", R.string.language__de),
            new Language("el", R.string.language__el),
            new Language("gu", R.string.language__gu),
            new Language("ht", R.string.language__ht),
            new Language("ha", R.string.language__ha),
            new Language("haw", R.string.language__haw),
            new Language("iw", R.string.language__iw),
            new Language("hi", R.string.language__hi),
            new Language("hmn", R.string.language__hmn),
            new Language("hu", R.string.language__hu),
            new Language("is", R.string.language__is),
            new Language("ig", R.string.language__ig),
            new Language("id", R.string.language__id),
            new Language("ga", R.string.language__ga),
            new Language("it", R.string.language__it),
            new Language("ja", R.string.language__ja),
            new Language("jw", R.string.language__jw),
            new Language("kn", R.string.language__kn),
            new Language("kk", R.string.language__kk),
            new Language("km", R.string.language__km),
            new Language("ko", R.string.language__ko),
            new Language("ku", R.string.language__ku),
            new Language("ky", R.string.language__ky),
            new Language("lo", R.string.language__lo),
            new Language("la", R.string.language__la),
            new Language("lv", R.string.language__lv),
            new Language("lt", R.string.language__lt),
            new Language("lb", R.string.language__lb),
            new Language("mk", R.string.language__mk),
            new Language("mg", R.string.language__mg),
            new Language("ms", R.string.language__ms),
            new Language("ml", R.string.language__ml),
            new Language("mt", R.string.language__mt),
            new Language("mi", R.string.language__mi),
            new Language("mr", R.string.language__mr),
            new Language("mn", R.string.language__mn),
            new Language("my", R.string.language__my),
            new Language("ne", R.string.language__ne),
            new Language("no", R.string.language__no),
            new Language("ps", R.string.language__ps),
            new Language("fa", R.string.language__fa),
            new Language("pl", R.string.language__pl),
            new Language("pt", R.string.language__pt),
            new Language("pa", R.string.language__pa),
            new Language("ro", R.string.language__ro),
            new Language("ru", R.string.language__ru),
            new Language("sm", R.string.language__sm),
            new Language("gd", R.string.language__gd),
            new Language("sr", R.string.language__sr),
            new Language("st", R.string.language__st),
            new Language("sn", R.string.language__sn),
            new Language("sd", R.string.language__sd),
            new Language("si", R.string.language__si),
            new Language("sk", R.string.language__sk),
            new Language("sl", R.string.language__sl),
            new Language("so", R.string.language__so),
            new Language("es", R.string.language__es),
            new Language("su", R.string.language__su),
            new Language("sw", R.string.language__sw),
            new Language("sv", R.string.language__sv),
            new Language("tg", R.string.language__tg),
            new Language("ta", R.string.language__ta),
            new Language("te", R.string.language__te),
            new Language("th", R.string.language__th),
            new Language("tr", R.string.language__tr),
            new Language("uk", R.string.language__uk),
            new Language("ur", R.string.language__ur),
            new Language("uz", R.string.language__uz),
            new Language("vi", R.string.language__vi),
            new Language("cy", R.string.language__cy),
            new Language("xh", R.string.language__xh),
            new Language("yi", R.string.language__yi),
            new Language("yo", R.string.language__yo),
            new Language("zu", R.string.language__zu),
    };

    /**
     * Used exactly as written in the table. Some codes carry a region suffix (zh-CN, zh-TW) and
     * some have three letters (ceb, haw, hmn), so code lengths vary.
     */
    @NonNull
    public final String code;
    /**
     * A string resource id, not the name itself. Resolve it with getString, as the test does when
     * it compares dialog rows with these names.
     */
    public final int resName;

    /**
     * Private, so the entries of LANGUAGES are the only instances, and no language can be added at
     * run time.
     */
    private Language(@NonNull String code, int resName) {
        this.code = code;
        this.resName = resName;
    }
}
