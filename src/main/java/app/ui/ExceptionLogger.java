package app.ui;

public class ExceptionLogger {
    public Exception exception;
    public String methodName;
    public String tag;

    /**
     * Keeps the last exception in fields, overwriting earlier ones, then prints tag, method and
     * stack trace to stdout.
     */
    public void logException(String tag, String methodName, Exception exception) {
        this.tag = tag;
        this.methodName = methodName;
        this.exception = exception;
        StringBuilder sb = new StringBuilder();
        sb.append("Exception Class: ");
        sb.append(this.tag);
        System.out.println(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Exception Method: ");
        sb2.append(this.methodName);
        System.out.println(sb2.toString());
        this.exception.printStackTrace();
    }
}
