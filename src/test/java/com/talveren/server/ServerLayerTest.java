/*
 * Tests the network and storage layer beneath the screens directly: APIAction calls against the
 * test back end, session handling, DbHelper persistence, and AsyncTaskManager callbacks. A login
 * opens a session that later APIAction instances reuse. The session ends on logout or when
 * PersistentCookieStore is cleared; after that, extendToken answers 900. The async test records
 * each callback as a string and checks both results without assuming their order.
 */
package com.talveren.server;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.talveren.server.network.async.AsyncTaskManager;
import com.talveren.server.network.async.OnDataListener;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.network.http.PersistentCookieStore;
import com.talveren.server.response.LoginResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.UserInfoResponse;
import com.talveren.server.utils.DbHelper;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ServerLayerTest extends BackendTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loginOpensASessionThatLaterCallsUse() throws Exception {
        // The login result carries the uid, shop id and a file-server directory under the back
        // end's base URL.
        APIAction action = new APIAction(app);
        LoginResponse login = action.login("seller01", "Seller@123", "1");
        assertEquals(200, login.getCode());
        assertEquals(10001, login.getResult().getUid());
        assertEquals(2001, login.getResult().getShopid());
        assertTrue(login.getResult().getFtpserverdir().startsWith(backend.baseUrl()));

        // A new APIAction still gets 200, so the session is not held by the instance that logged
        // in.
        Response refreshed = new APIAction(app).extendToken();
        assertEquals(200, refreshed.getCode());
    }

    @Test
    public void wrongPasswordAnswersTheBackEndsMessage() throws Exception {
        LoginResponse login = new APIAction(app).login("seller01", "wrong", "1");
        // The back end's status and message are returned in the response, not thrown.
        assertEquals(401, login.getCode());
        assertEquals("用户名或密码错误", login.getMessage());
    }

    @Test
    public void callsWithoutOrAfterASessionAnswer900() throws Exception {
        APIAction action = new APIAction(app);
        // Before any login, the answer is 900.
        assertEquals(900, ((Response) action.extendToken()).getCode());

        action.login("seller01", "Seller@123", "1");
        assertEquals(200, ((Response) action.loginOut()).getCode());
        // After loginOut, the same call answers 900 again.
        assertEquals(900, ((Response) action.extendToken()).getCode());

        action.login("seller01", "Seller@123", "1");
        // Clearing the stored cookies alone is enough to lose the session.
        new PersistentCookieStore(app).clear();
        assertEquals(900, ((Response) action.extendToken()).getCode());
    }

    @Test
    public void dbHelperStoresTheLoginResultAndFindsItAgain() throws Exception {
        LoginResponse login = new APIAction(app).login("seller01", "Seller@123", "1");
        // getInstance runs before the static calls that follow; its return value is not used.
        DbHelper.getInstance(app);
        DbHelper.saveOrUpdate(login.getResult());

        UserInfoResponse found = (UserInfoResponse) DbHelper.findFirst(
                Selector.from(UserInfoResponse.class).where("uid", "=", 10001));
        assertNotNull(found);
        assertEquals("鲜果优选旗舰店", found.getShopname());
        // The token saved with the login result is read back unchanged.
        assertEquals(login.getResult().getToken(), found.getToken());
        assertEquals(1, DbHelper.count(UserInfoResponse.class));
        DbHelper.saveOrUpdate(login.getResult());
        // Saving the same result again updates it rather than adding a second row.
        assertEquals(1, DbHelper.count(UserInfoResponse.class));
    }

    @Test
    public void asyncTaskManagerReportsResultsAndErrorsOnTheMainThread() {
        final List<String> events = new ArrayList<>();
        OnDataListener listener = new OnDataListener() {
            @Override
            public Object doInBackground(int requestCode, String params) throws HttpException {
                // Request code 2 calls an endpoint the back end lacks, which is reported as
                // failure state 404.
                if (requestCode == 2) return new APIAction(app).get("no/such/endpoint", Response.class);
                // The params string carries the password for the login request.
                return new APIAction(app).login("seller01", params, "1");
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Each success records its request code, the response code, and whether the
                // callback ran on the main thread.
                events.add(requestCode + ":" + ((LoginResponse) result).getCode() + ":" + (Thread.currentThread() == app.getMainLooper().getThread()));
            }

            @Override
            public void onFailure(int requestCode, int state, Object result) {
                events.add(requestCode + ":failure:" + state);
            }
        };
        AsyncTaskManager manager = AsyncTaskManager.getInstance(app);
        // This request passes the password as params; the one below passes none.
        manager.request("Seller@123", 1, listener);
        manager.request(2, listener);
        waitFor("both callbacks", () -> events.size() == 2);
        // contains is used because the two callbacks may arrive in either order.
        assertTrue(events.toString(), events.contains("1:200:true"));
        assertTrue(events.toString(), events.contains("2:failure:404"));
    }
}
