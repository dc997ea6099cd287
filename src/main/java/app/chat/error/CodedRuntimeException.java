/*
 * Unchecked exception without a message that carries a mutable int code, 0 unless passed to the
 * constructor.
 */
package app.chat.error;

public final class CodedRuntimeException extends RuntimeException {
   private static final long serialVersionUID = 7906596804233893092L;
   public int code;

   public CodedRuntimeException() {
      this.code = 0;
   }

   public CodedRuntimeException(int code) {
      this.code = code;
   }
}
