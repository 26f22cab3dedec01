package app.core;

public final class UnsupportedMessagingExtension implements MessagingEventExtension
{

    public static final UnsupportedMessagingExtension INSTANCE = new UnsupportedMessagingExtension();


    static
    {
        ExtensionRegistry.of("messagingClientEventExtension");
    }


    /**
     * Always throws, so any call fails; the message argument is never read.
     */
    @Override
    public void accept(Object object, Object message)
    {

        throw ExceptionFactory.create(object);

    }
}
