// Stand-in for Google datatransport: a log tag.
package diagnostics;

public class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
