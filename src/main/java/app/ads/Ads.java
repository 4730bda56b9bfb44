package app.ads;

/**
 * Global switch for ads.
 */
public class Ads {

    /**
     * Whether ads are enabled.
     */
    public static final boolean ENABLED = true;

    /**
     * Holds only constants; the protected constructor still allows subclasses.
     */
    protected Ads() {
    }
}
