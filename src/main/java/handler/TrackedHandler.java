/*
 * Abstract BaseHandler that gives onUpdate and the logging and error-reporting hooks empty bodies,
 * so a subclass overrides only the ones it needs, and holds one Options object attached through
 * withOptions.
 */
package handler;

public abstract class TrackedHandler<T> extends BaseHandler<T> {

    @Override
    public void onUpdate(String opt, String type, T newV) {}

    public abstract static class Options { }

    private Options options;
    public final Options getOptions() { return options; }

    public void logEntry(int level, String msg, String tag) {}
    public void logEntryWith(int level, String msg, String tag, T v) {}
    public <E extends Throwable> void reportError(int code, E e) {}

    /**
     * Returns this so the call can be chained after construction; getOptions returns null until
     * this has been called.
     */
    public final TrackedHandler<T> withOptions(Options holder) {
        this.options = holder;
        return this;
    }

    public TrackedHandler() {
        super();
    }

    public TrackedHandler(T initialValue) {
        super(initialValue);
    }

    public TrackedHandler(T initialValue, Object initializer) {
        super(initialValue, initializer);
    }

    public TrackedHandler(T initialValue, Object initializer, String closure) {
        super(initialValue, initializer, closure);
    }
}
