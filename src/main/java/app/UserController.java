package app;

import android.os.UserHandle;

import kotlin.jvm.functions.Function2;

// Handles a user profile with the given options, through the handler it was made with.
public final class UserController {
    public final Function2<UserHandle, Options, Object> handler;

    public UserController(Function2<UserHandle, Options, Object> handler) {
        this.handler = handler;
    }

    public static Object handle(UserController controller, UserHandle user, Options options) {
        return controller.handler.invoke(user, options);
    }
}
