package app.core;

// A router host that takes click requests.
public interface ClickHandler {
    void handleClick(RequestEvent event);

    // the call form the router uses: hands the event to the handler
    static void handleClick(ClickHandler handler, RequestEvent event) {
        handler.handleClick(event);
    }
}
