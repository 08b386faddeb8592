package app.translate;

import java.util.ArrayList;

/**
 * Shared static state read across screens; the item lists start null until a screen fills them.
 */
public class TranslationState {

    public static int actionCount = 1;
    public static int fontSize = 20;

    public static ArrayList<HistoryEntry> historyItems;
    public static ArrayList<HistoryEntry> favoriteItems;

    public static String themeColor;
    public static String outputTextColor;
    public static String inputTextColor;

    /**
     * Empty by default, so an unset translation is the empty string rather than null.
     */
    public static String translatedText = "";
}
