/*
 * Collects static helpers that build an exception message and throw it, plus a small instance
 * whose limit picks how apply behaves. Every static helper throws on every call and never returns
 * normally. The instance methods attach and subscribe do nothing. The apply method either
 * serializes a message to bytes (limit 0) or returns null.
 */
package unnamed;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

public final class ErrorThrower implements Mapper, SessionAttachable, FlowableOnSubscribe, ResultSink {
   public final int limit;

   /**
    * Fixes limit at 15, so apply takes the null-returning branch; source is not stored.
    */
   public ErrorThrower(MapperSource source) {
      this.limit = 15;
   }

   public static void throwUnsupportedAlgorithm(Object algorithm) throws InvalidKeySpecException {
      throw new InvalidKeySpecException("Unsupported algorithm: " + algorithm);
   }

   public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
      // Each part is turned into text by string concatenation, so a null part appears as "null",
      // and cause becomes the exception's cause.
      throw new IllegalStateException("" + first + second + third, cause);
   }

   public static void throwIllegalArgumentPrefixed(Object value, String prefix) {
      // The prefix comes first and then the value: prefix "bad: " with value 7 gives "bad: 7".
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwRuntime(String message) {
      throw new RuntimeException(message);
   }

   public static void throwFormattedIllegalState(String prefix, Object first, Object second) {
      throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString().toString());
   }

   public static void throwIllegalStateConcatenated(String prefix, Object first, Object second, Object third) {
      throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
   }

   public static void throwIllegalStateFormatted4(String prefix, Object first, Object second, Object third, Object fourth) {
      throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString().toString());
   }

   public static void throwRuntimeWithCause(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }

   public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
      // The index is appended to the caller's builder, so that builder is changed before the
      // throw.
      builder.append(index);
      throw new IndexOutOfBoundsException(builder.toString());
   }

   public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwInvalidKey(Throwable cause) throws InvalidKeyException {
      throw new InvalidKeyException(cause);
   }

   public static void throwIllegalStateFromObject(Object value) {
      // A null value makes toString throw NullPointerException before the IllegalStateException is
      // built.
      throw new IllegalStateException(value.toString());
   }

   public static void throwIllegalStatePrefixed(Object value, String prefix) {
      throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
   }

   public static void throwInvalidKeySpec(String message) throws InvalidKeySpecException {
      throw new InvalidKeySpecException(message);
   }

   public static void throwFormattedError(String prefix, Object first, Object second) {
      throw new FormattedStateException(new StringBuilder(prefix).append(first).append(second).toString());
   }

   public static void throwFormattedErrorClosed(String prefix, Object first, Object second, Object third) {
      // A closing parenthesis is appended: prefix "size(" with parts 1, "," and 2 gives
      // "size(1,2)".
      throw new ClosedFormattedException(new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString());
   }

   public static void throwInvalidKeyPrefixed(Object value, String prefix) throws InvalidKeyException {
      throw new InvalidKeyException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwIllegalArgumentFormatted(String prefix, Object first, Object second) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString().toString());
   }

   public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString().toString());
   }

   public static void throwIllegalArgumentConcatenated(String prefix, Object first, Object second) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
   }

   public static void throwIllegalStateWithPrefix(Object value, String prefix) {
      throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwIllegalArgument(int value, String prefix) {
      // The int is appended as decimal text after the prefix.
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
   }

   /**
    * With streamLength 10 and contentLength 12 the message reads "Content-Length (12) and stream
    * length (10) disagree".
    */
   public static void throwContentLengthMismatch(int streamLength, long contentLength) {
      // the checked IOException is thrown without being declared
      throw ErrorThrower.<RuntimeException>sneakyThrow(
            new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree"));
   }

   @Override
   public Object apply(Object value) {
      // Limit 0 serializes. Every other value, including the 15 set by the MapperSource
      // constructor, returns null without reading the list.
      switch (this.limit) {
      case 0: {
         Base64Encoder message = (Base64Encoder) value;
         MessageSerializer serializer = TypeSetHolder.serializer;
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         try {
            // Bytes written before any IOException stay in the stream, so a failed write returns a
            // partial array, possibly an empty one.
            serializer.writeTo(message, stream);
         } catch (IOException e) {
            // ignored, whatever was written is returned
         }
         return stream.toByteArray();
      }
      default: {
         List list = (List) value;
         return null;
      }
      }
   }

   @Override
   public void attach(Session session) {
   }

   @Override
   public void subscribe(FlowableEmitter emitter) {
   }

   public ErrorThrower(int limit) {
      this.limit = limit;
   }

   /**
    * Erasure removes the cast to T, so any Throwable, checked or not, leaves unchanged. The
    * RuntimeException return type lets a caller write throw sneakyThrow(...) even though the
    * method never returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
