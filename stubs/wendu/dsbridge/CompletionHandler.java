/*
 * Stand-in for the dsbridge library's CompletionHandler: how a native method answers a page's call.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Answers the call and ends it. */
    void complete(T value);

    void complete();

    /** Answers the call and keeps it open for further answers. */
    void setProgressData(T value);
}
