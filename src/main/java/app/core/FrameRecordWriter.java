/*
 * Writes a frame record as three named fields, name, importance as an int, and frames, in that
 * order through the writer passed as context; one shared stateless INSTANCE serves all calls.
 */
package app.core;

import java.io.IOException;

public final class FrameRecordWriter implements MessagingEventExtension {
   public static final FrameRecordWriter INSTANCE = new FrameRecordWriter();
   public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
   public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
   public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");

   @Override
   public final void write(Object value, Object context) throws IOException {
      // The casts throw ClassCastException unless the value is a FrameRecordData and the context a
      // FieldWriter.
      FrameRecord record = (FrameRecord) value;
      FieldWriter writer = (FieldWriter) context;
      writer.writeField(NAME_KEY, ((FrameRecordData) record).name);
      writer.writeInt(IMPORTANCE_KEY, ((FrameRecordData) record).importance);
      writer.writeField(FRAMES_KEY, ((FrameRecordData) record).frames);
   }
}
