/*
 * Sends the app's login request through RequestManager to a locally started server and reads
 * Volley's answer off the Robolectric main looper. The right password returns user data and a
 * session key. The wrong one returns a failure code and message.
 */
package com.qualevik.chq.qipei.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.qualevik.chq.qipei.ScreenTestSupport;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.qualevik.chq.qipei.http.reqmodel.ReqLoginModel;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;
import com.qualevik.chq.qipei.util.CredentialUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
        RequestManager.init(context);
    }

    @Test
    public void loginAnswersTheUserAndAWrongPasswordItsFailure() throws Exception {
        RespLoginModel ok = login("13800000001", "123456");
        // 0001 is the code the server gives the accepted login.
        assertEquals("0001", ok.respCode);
        assertEquals("泉城汽配城", ok.data.nickname);
        assertNotNull(ok.sessionKey);

        RespLoginModel wrong = login("13800000001", "654321");
        // The wrong password comes back with code 0003 and its message.
        assertEquals("0003", wrong.respCode);
        assertEquals("密码错误", wrong.respInfo);
    }

    /** Built as LoginActivity.login builds it, queued as BaseActivity.sendRequest queues it. */
    private RespLoginModel login(String userName, String password) throws InterruptedException {
        // A one-element array lets the response lambda hand its value back.
        final RespLoginModel[] answer = new RespLoginModel[1];
        ReqLoginModel reqModel = new ReqLoginModel();
        // The password is sent as its MD5, the same form the app uses.
        reqModel.password = CredentialUtils.md5(password);
        reqModel.userName = userName;
        String json = new Gson().toJson(reqModel);
        ApiRequest<RespLoginModel> request = new ApiRequest<RespLoginModel>(Request.Method.POST, ApiUrls.LOGIN_URL,
                RespLoginModel.class, AuthHeaders.build(null), json, response -> answer[0] = response, null);
        RequestManager.addRequest(request, request.getUrl(), context);
        // Volley answers on the main looper.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }
}
