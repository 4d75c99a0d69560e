/*
 * Wraps a Runnable so that disposing runs it; ReferenceDisposable holds the Runnable and calls
 * releaseValue.
 */
package rx.disposable;

final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    /**
     * Runs the action; ReferenceDisposable lets this happen at most once.
     */
    @Override
    protected void releaseValue(Runnable runnable) {
        runnable.run();
    }
}
