/*
 * Provides one shared exception instance whose stack trace is emptied once when the class loads.
 */
package http;

public final class NoStackTraceException extends ExceptionBase{
    public static final NoStackTraceException INSTANCE=new NoStackTraceException();

    static {
        INSTANCE.setStackTrace(ExceptionBase.EMPTY_STACK_TRACE);
    }
}
