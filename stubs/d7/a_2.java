// Stand-in for Play Core (not served here): the review exception; error code -1 means no store app.
package d7;

public class a_2 extends Exception {
    public final int errorCode;
    public final int status;

    public a_2(int errorCode, int status) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
        this.status = status;
    }
}
