// Stand-in for Play Core in-app update (not served here): update options (type 0 flexible, 1 immediate).
package c7;

public class c_2 {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
