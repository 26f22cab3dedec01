package app.core;

/** The in-app update component: the client that asks the store about updates of this app. */
public final class AppComponent {
    public final UpdateClient client;

    public AppComponent(UpdateClient client) {
        this.client = client;
    }
}
