/*
 * Prints the tag, method name and stack trace of a caught exception to standard output, keeping
 * the latest three in fields that each call overwrites.
 */
package app.ui;

public class ExceptionLogger {
    public Exception exception;
    public String methodName;
    public String tag;

    public void logException(String tag, String methodName, Exception exception) {
        this.tag = tag;
        this.methodName = methodName;
        this.exception = exception;
        System.out.println("Exception Class: " + this.tag);
        System.out.println("Exception Method: " + this.methodName);
        this.exception.printStackTrace();
    }
}
