// Stand-in for ZXing's ReaderException base: a checked exception with a shared empty stack trace.
package http;

public abstract class ExceptionBase extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
