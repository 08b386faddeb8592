// Stand-in for Play Core (not served here): the review request the store service runs; it completes the task with the store's answer.
package d7;

import k7.f_2;
import n7.i_2;

public class g_2 implements Runnable {
    public final f_2 service;
    public final i_2 source;
    public final i_2 result;

    public g_2(f_2 service, i_2 source, i_2 result) {
        this.service = service;
        this.source = source;
        this.result = result;
    }

    @Override
    public void run() {
        result.a.setResult(service.a.reviewInfo(service.b));
    }
}
