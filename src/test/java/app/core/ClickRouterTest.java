/*
 * Checks that ClickRouter passes a dispatched RequestEvent to the attached handler, and that
 * dispatching before attach throws IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ClickRouterTest {
    @Test
    public void requestGoesToTheAttachedHost() {
        // A one-slot array lets the lambda store the event, because a Java lambda cannot assign a
        // captured local.
        RequestEvent[] seen = new RequestEvent[1];
        ClickRouter router = new ClickRouter(new RouterConfig());
        router.attach((ClickHandler) event -> seen[0] = event);
        RequestEvent event = new RequestEvent();

        router.dispatchRequest(event);

        assertSame(event, seen[0]);
    }

    @Test(expected = IllegalStateException.class)
    public void requestBeforeAttachThrows() {
        new ClickRouter(new RouterConfig()).dispatchRequest(new RequestEvent());
    }
}
