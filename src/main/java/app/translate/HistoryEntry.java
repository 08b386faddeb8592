package app.translate;

/**
 * One stored translation: the row id, the input and output text, their language codes and the
 * favourite flag ("1" favourite, "0" history).
 */
public class HistoryEntry {
    public String translationId;
    public String sourceLang;
    public String targetLang;
    public String sourceTag;
    public String targetTag;
    public String favorite;

    public HistoryEntry(String translationId, String sourceLang, String targetLang, String sourceTag, String targetTag, String favorite) {
        this.translationId = translationId;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.favorite = favorite;
    }
}
