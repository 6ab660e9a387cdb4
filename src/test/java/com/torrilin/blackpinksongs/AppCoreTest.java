/*
 * Checks how DRequest.callbackResponse hands a reply to its ApiCallback. A null reply goes to
 * onResult as 400, and a reply with code 409 goes to onResult as 409; in both cases the call
 * returns true. A reply with code 200 goes to onResponse and the call returns false.
 */
package com.torrilin.blackpinksongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torrilin.blackpinksongs.data.data.DRequest;
import com.torrilin.blackpinksongs.data.data.api.DAPIBase;
import com.torrilin.blackpinksongs.utils.api.ApiCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {

    @Test
    public void requestRoutesResponsesByCode() {
        // Each callback invocation is recorded as text, so both the order and the arguments can be
        // compared in one assertion.
        final List<String> calls = new ArrayList<>();
        DRequest request = new DRequest(null, null, new ApiCallback() {
            public void onResponse(DAPIBase data) { calls.add("response " + data.code()); }
            public boolean onResult(int result) { calls.add("result " + result); return true; }
            public void onComplete() { }
            public void onError(Throwable e) { }
        });
        Gson gson = new Gson();
        // A null reply is reported to onResult with the code 400.
        assertTrue(request.callbackResponse(null));
        assertTrue(request.callbackResponse(gson.fromJson("{\"code\":409}", DAPIBase.class)));
        assertFalse(request.callbackResponse(gson.fromJson("{\"code\":200}", DAPIBase.class)));
        // One entry per call shows that each reply reached exactly one callback method, in the
        // order the calls were made.
        assertEquals("[result 400, result 409, response 200]", calls.toString());
    }
}
