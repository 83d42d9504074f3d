/*
 * Drives refused requests through the app's UserRepository and checks the exception each one ends
 * in. One server serves the whole class. Each test signs up a user through Launch and makes a
 * request the server turns down. It then passes that request to failure(), which awaits it and
 * returns the exception it failed with.
 */
package com.dorlato.yolo.data;

import com.dorlato.yolo.Launch;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.di.Injector;
import com.dorlato.yolo.exception.AuthenticationException;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.model.User;

import io.reactivex.Single;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The error paths of BaseDataSource.execute, through the app's repositories as the Dagger graph
 * joins them (Retrofit, the headers, the AES interceptor, the server setting) against the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataSourceTest {

    @BeforeClass
    public static void backend() {
        Launch.server();
    }

    private static UserRepository users() {
        return Injector.INSTANCE.getApplicationComponent().provideDemoRepository();
    }

    @Test
    public void refusedRequestsCarryMessageAndCode() {
        UserEntity user = Launch.signUp("refused");
        ServerException wrong = (ServerException) failure(users().loginuser(new User.UserBuilder()
                .setEmail(user.getEmail()).setPassword("wrong1").setLogin_type("S").build()));
        assertEquals(0, wrong.getCode());
        assertEquals("Invalid email or password", wrong.getMessage());

        // A social log-in with an id fresh from System.nanoTime, so that no account has it; the
        // server answers with code 11.
        ServerException unknown = (ServerException) failure(users().loginuser(new User.UserBuilder()
                .setEmail("g@example.com").setSocial_id("g" + System.nanoTime()).setLogin_type("G").build()));
        assertEquals(11, unknown.getCode());
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("sign up"));
        // A refused log-in leaves the session as it was.
        assertEquals(user.getUserId(), Injector.INSTANCE.getApplicationComponent().session().getUserId());
    }

    @Test
    public void unknownTokenEndsInAuthenticationException() {
        UserEntity user = Launch.signUp("ended");
        // The same request first succeeds, so the failure after logout comes from the ended token
        // and not from the request itself.
        assertEquals(user.getUserName(), Launch.await(users().getUserDetails(user.getUserId())).data.getUserName());
        Launch.await(users().logoutUser());
        assertTrue(failure(users().getUserDetails(user.getUserId())) instanceof AuthenticationException);
    }

    /**
     * Launch.await is expected to throw an AssertionError that carries the request's error as its
     * cause. The AssertionError for a request that succeeded is thrown outside the try, so it is
     * never caught here.
     */
    private static Throwable failure(Single<?> call) {
        try {
            Launch.await(call);
        } catch (AssertionError e) {
            return e.getCause();
        }
        throw new AssertionError("the request was not refused");
    }
}
