/*
 * Checks how RetrofitUtil.parseApiError turns an HTTP error into an ApiErrorResponse, using
 * httpError to wrap a code and a JSON body in a Retrofit HttpException. A body with title and
 * detail but no status keeps its detail, takes the HTTP code as its status and counts as parsed.
 */
package com.selranex.walia.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {

    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void errorBodyWithoutStatusTakesTheHttpCode() {
        ApiErrorResponse error = RetrofitUtil.INSTANCE.parseApiError(
                httpError(409, "{\"title\":\"Conflict\",\"detail\":\"Room exists\"}"));
        assertEquals("Room exists", error.getDetail());
        assertEquals(Integer.valueOf(409), error.getStatus());
        assertTrue(error.isCorrectParsed());
    }

    @Test
    public void emptyErrorBodyFallsBackToTheHttpCodeUnparsed() {
        // An empty body still yields an error whose status is the HTTP code, but it is flagged as
        // not parsed.
        ApiErrorResponse error = RetrofitUtil.INSTANCE.parseApiError(httpError(503, ""));
        assertEquals(Integer.valueOf(503), error.getStatus());
        assertFalse(error.isCorrectParsed());
    }
}
