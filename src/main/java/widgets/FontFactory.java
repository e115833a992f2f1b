package widgets;

import android.content.Context;
import android.graphics.Typeface;

public class FontFactory {
    public static Typeface firstFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface secondFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface thirdFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface fourthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface fifthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface sixthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface seventhFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface eighthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface ninthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface tenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface eleventhFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twelfthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface thirteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface fourteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface fifteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface sixteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface seventeenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface eighteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface nineteenthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twentiethFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twentyFirstFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twentySecondFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twentyThirdFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
    public static Typeface twentyFourthFont(Context context) { throw new UnsupportedOperationException("issue 9"); }
}
