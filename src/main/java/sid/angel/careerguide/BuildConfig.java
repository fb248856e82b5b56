package sid.angel.careerguide;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
