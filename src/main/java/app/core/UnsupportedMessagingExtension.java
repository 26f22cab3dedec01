/*
 * Its one shared instance rejects every write by throwing what Preconditions.create builds from
 * the target object.
 */
package app.core;

public final class UnsupportedMessagingExtension implements MessagingEventExtension
{

    public static final UnsupportedMessagingExtension INSTANCE = new UnsupportedMessagingExtension();


    static
    {
        FieldDescriptor.of("messagingClientEventExtension");
    }


    @Override
    public void write(Object object, Object message)
    {

        throw Preconditions.create(object);

    }
}
