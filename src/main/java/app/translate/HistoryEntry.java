package app.translate;

/**
 * One stored translation: the row id, the input and output text, their language codes and the
 * favourite flag ("1" favourite, "0" history).
 */
public class HistoryEntry {
    public String translationId;
    public String inputText;
    public String outputText;
    public String sourceTag;
    public String targetTag;
    public String favorite;

    /**
     * The argument order matches the column order in TranslationDatabase.read: id, input, output,
     * lan1, lan2, favourite. Every field is a string, including the id.
     */
    public HistoryEntry(String translationId, String inputText, String outputText, String sourceTag, String targetTag, String favorite) {
        this.translationId = translationId;
        this.inputText = inputText;
        this.outputText = outputText;
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.favorite = favorite;
    }
}
