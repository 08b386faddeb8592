// Stand-in for Play Core (not served here): the review manager, over the store's review service.
package b1;

import k7.f_2;
import review.ResultHolder;

public class a_2 extends ResultHolder {
    public final f_2 n;

    public a_2(f_2 service) {
        this.n = service;
    }
}
